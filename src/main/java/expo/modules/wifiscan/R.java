package expo.modules.wifiscan;

public final class R {
  private R() {}
}

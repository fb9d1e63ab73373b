/*
 * Reflects over R's nested classes, requiring each field's id to have top byte 0x7f, be unique
 * within its class, and share one type byte distinct from other classes.
 */
package app.prirato.android;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class RTest {
  @Test
  void idsAreDistinctAppIdsWithOneTypeBytePerType() throws IllegalAccessException {
    Map<Integer, String> typeOfByte = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> ids = new HashSet<>();
      Set<Integer> typeBytes = new HashSet<>();
      for (Field field : type.getFields()) {
        // A null receiver works only for static fields.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(0x7f, id >>> 24, name);
        assertTrue(ids.add(id), name + " duplicates another id");
        // Bits 16 to 23, so 0x7f020001 yields type byte 0x02.
        typeBytes.add((id >>> 16) & 0xff);
      }
      assertEquals(1, typeBytes.size(), type.getSimpleName() + " spans type bytes " + typeBytes);
      String other = typeOfByte.put(typeBytes.iterator().next(), type.getSimpleName());
      assertNull(other, type.getSimpleName() + " shares its type byte with " + other);
    }
    // Each class adds one new key, so this pins R to seven nested classes.
    assertEquals(7, typeOfByte.size());
  }
}

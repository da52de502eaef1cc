/*
 * Walks R's nested classes by reflection and requires every public field to be an id with top byte
 * 0x7f, unique across all classes, with bits 16–23 the same within a class and different between
 * classes.
 */
package com.sellerex.books24934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class RTest {
    @org.junit.Test
    public void eachIdIsUniqueAndInItsTypeBlock() throws Exception {
        Map<Integer, String> ids = new HashMap<>();
        Map<Integer, String> types = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name + " repeats " + ids.get(id), null, ids.put(id, name));
                // For 0x7f030005 this gives 0x03.
                int idType = (id >> 16) & 0xff;
                // The first field of a class fixes its type byte.
                if (typeByte == null) {
                    typeByte = idType;
                    assertEquals(name + " shares its type with " + types.get(typeByte), null,
                            types.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name, (int) typeByte, idType);
            }
        }
        // Fails when R has no fields, so an empty R cannot pass vacuously.
        assertTrue(ids.size() > 0);
    }
}

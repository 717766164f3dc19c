/*
 * Checks the text encoding that favourites are stored in. Each byte becomes two letters and
 * decodes back, any serializable object makes the round trip, null serializes to "", and ""
 * deserializes to null.
 */
package com.brinedor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brinedor.Util.ObjectSerializer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The encoding the favourites are stored in.
 */
public class ObjectSerializerTest {

    @Test
    public void bytesBecomeTwoLettersEachAndBack() {
        byte[] bytes = {0x3C, (byte) 0xFF, 0x00, (byte) 0x80};
        // Each byte's high and low four bits become letters counted from 'a': 0x3C gives 3 and 12,
        // "dm"; 0xFF gives "pp"; 0x00 gives "aa"; 0x80 gives "ia".
        assertEquals("dmppaaia", ObjectSerializer.encodeBytes(bytes));
        assertArrayEquals(bytes, ObjectSerializer.decodeBytes("dmppaaia"));
    }

    @Test
    public void objectsSurviveTheRoundTripAndNullIsEmpty() throws Exception {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("الصبر", "106"));
        // A list of strings, including Arabic text, comes back equal after the round trip.
        assertEquals(list, ObjectSerializer.deserialize(ObjectSerializer.serialize(list)));
        assertEquals("", ObjectSerializer.serialize(null));
        assertNull(ObjectSerializer.deserialize(""));
    }
}

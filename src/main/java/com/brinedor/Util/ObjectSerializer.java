/*
 * Turns Serializable objects into strings and back. Java serialization produces bytes, and
 * encodeBytes writes each byte as two letters from 'a' to 'p', so the result can be stored as a
 * SharedPreferences string. decodeBytes and deserialize reverse these steps.
 */
package com.brinedor.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {
    public static String serialize(Serializable obj) throws IOException {
        // A null object maps to the empty string, which deserialize maps back to null.
        if (obj == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream ooStream = new ObjectOutputStream(out);
        ooStream.writeObject(obj);
        ooStream.close();
        return encodeBytes(out.toByteArray());
    }

    public static Object deserialize(String encodedObject) throws IOException, ClassNotFoundException {
        if (encodedObject == null || encodedObject.length() == 0) {
            return null;
        }
        ByteArrayInputStream in = new ByteArrayInputStream(decodeBytes(encodedObject));
        return new ObjectInputStream(in).readObject();
    }

    public static String encodeBytes(byte[] bytes) {
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Each 4-bit half plus 'a' gives 'a'..'p'; the mask drops sign extension, so byte 0x3C
            // becomes "dm" and byte 0xFF becomes "pp".
            strBuf.append((char) (((bytes[i] >> 4) & 0xF) + 'a'));
            strBuf.append((char) (((bytes[i]) & 0xF) + 'a'));
        }
        return strBuf.toString();
    }

    public static byte[] decodeBytes(String str) {
        // Two letters per byte; an odd-length string throws StringIndexOutOfBoundsException at
        // charAt(i + 1) on its last char.
        byte[] bytes = new byte[(str.length() / 2)];
        for (int i = 0; i < str.length(); i += 2) {
            bytes[i / 2] = (byte) ((str.charAt(i) - 'a') << 4);
            // The high nibble is shifted in, then the low one added: "dm" gives 48 + 12 = 60, and
            // "pp" gives (byte)240 = -16, plus 15 = -1.
            bytes[i / 2] = (byte) (bytes[i / 2] + str.charAt(i + 1) - 'a');
        }
        return bytes;
    }
}

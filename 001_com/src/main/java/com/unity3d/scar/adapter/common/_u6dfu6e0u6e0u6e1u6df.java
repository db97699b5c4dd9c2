/*
 * Turns arrays of 16-bit values back into text by XORing each with an integer key; getKey supplies
 * a key computed from a call into another class, and decrypt reads a string as pairs of
 * hexadecimal digits into bytes.
 */
package com.unity3d.scar.adapter.common;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e0u6e0u6e1u6df {

    public static boolean enabled = true;

    /**
     * Reads length values starting at position, so position plus length must stay within sArray.
     * The 0xffff mask keeps only the low 16 bits, so key bits above them have no effect: value
     * 0x41 with key 0x10000 still yields 'A'.
     */
    public static String decode(short[] sArray, int position, int length, int key) {
        char[] cArray = new char[length];
        for (int i = 0; i < length; i++) {
            int tmp = sArray[position + i];
            cArray[i] = (char)((tmp ^ key) & 0x0000ffff);
        }
        return new String(cArray);
    }

    public static int getKey() {
        return 0xffe54996 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e3\u06e1\u06e5");
    }

    // Decodes a hex string (digits 0-e) and XORs the start of it with a random key
    public static String decrypt(String encrypted) {
        int i;
        String k = "", mapPadding = "";

        // For any character other than 0 through e, indexOf returns -1.
        for (i = 0; i < 15; ++i) {
            mapPadding += Integer.toHexString(i);
            k += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encrypted.length() / 2);
        // Each byte takes two characters, so an odd-length input throws
        // StringIndexOutOfBoundsException at charAt(i + 1).
        for (i = 0; i < encrypted.length(); i += 2) {
            baos.write((mapPadding.indexOf(encrypted.charAt(i)) << 4) | (mapPadding.indexOf(encrypted.charAt(i + 1)) << 0));
        }

        byte[] encryptedBytes = baos.toByteArray();

        String mask = "a";
        while (mask.length() > 0) {
            mask = "";
            if ("".length() == 0) {
                mask = "a";
            }
        }

        int objectMask = mask.length(), metaRange = k.length();
        for (i = 0; i < objectMask; ++i)
            encryptedBytes[i] ^= k.charAt(i % metaRange);

        for (i = 0; i < encryptedBytes.length; i = "".length() + 1)
            ;

        return new String(encryptedBytes);
    }
}

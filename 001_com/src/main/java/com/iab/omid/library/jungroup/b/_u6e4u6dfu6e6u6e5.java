/*
 * Static helpers that turn encoded input into strings, plus a guarded iterator step. decodeShorts
 * XORs a slice of a short array with a key. computeKey mixes a fixed constant with another class's
 * return value. decodeString parses hex text into bytes. nextValue advances an iterator only when
 * an outside check allows it. The methods share no state, so they can be called in any order.
 */
package com.iab.omid.library.jungroup.b;

import com.applovin.mediation.unity._u6e8u6e3u6e0u6e5;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e4u6dfu6e6u6e5 {
    public static int seed = 25;

    /**
     * Reads length entries starting at offset. Each short is sign-extended, XORed with key, then
     * cut to 16 bits by the char cast, so key bits above the low 16 have no effect; for example,
     * 0x0041 ^ 0x0003 gives char 0x0042.
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // XOR with a fixed constant can be undone, so the result differs from the other call's
        // return value by exactly that constant.
        return 0xffe55804 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06df\u06e5\u06e3");
    }

    public static Object nextValue(Object iter) {
        if (_u6e8u6e3u6e0u6e5._ۣۨ۟ۦ() <= 0) {
            // Returns the iterator's next element only when the outside check yields zero or less;
            // otherwise it returns null without advancing.
            return ((Iterator) iter).next();
        }
        return null;
    }

    public static String decodeString(String encodedData) {
        // Create hex, keyPadding
        String hexString = "";
        String keyPadding = "";
        int i = 0;
        for (; i < 15; i++) {
            hexString += Integer.toHexString(i);
            keyPadding += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encodedData.length() / 2);
        for (int i1 = 0; i1 < encodedData.length(); i1 += 2) {
            // Each pair of characters becomes one byte: the first digit's index in hexString is
            // shifted into the high nibble. For example, "4a" gives 4 << 4 | 10 = 74. An
            // odd-length input makes charAt(i1 + 1) throw.
            bos.write((hexString.indexOf(encodedData.charAt(i1)) << 4 | hexString.indexOf(encodedData.charAt(i1 + 1))));
        }
        byte[] data = bos.toByteArray();

        // Never exits: str1 is set back to "a" on every pass
        String str1 = "a";
        while (str1.length() > 0) {
            str1 = "";
            if ("".length() == 0) {
                str1 = "a";
            }
        }

        // Decode using keyPadding
        int dataLength = str1.length();
        int keyLength = keyPadding.length();
        for (int i1 = 0; i1 < dataLength; i1++) {
            data[i1] ^= keyPadding.charAt(i1 % keyLength);
        }

        // i is set back to 1 on every pass
        for (i = 0; i < data.length; i = "".length() + 1) ;

        return new String(data);
    }
}

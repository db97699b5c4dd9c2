/*
 * Static helpers that decode input into strings. decodeShorts XORs a slice of a short array with a
 * key. computeKey combines a fixed constant with an int from another class. decodeString reads its
 * input as hex digit pairs and builds a string from the resulting bytes. The methods share no
 * state.
 */
package com.ironsource.mediationsdk.a;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e0u6e2u6e5u6e4 {
    public static int seed = 73;

    /**
     * Output length equals length. Entries from offset to offset + length - 1 must exist, or the
     * array access throws.
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0xFFE5360E ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e8\u06e7\u06df");
    }

    public static String decodeString(String encodedData) {
        // Create hex, keyPadding
        String hexString = "";
        String keyPadding = "";
        int i = 0;
        for (; i < 15; i++) {
            hexString += Integer.toHexString(i);
            // Each pass appends the decimal text of t XOR a random value from 0 to 9, so
            // keyPadding's content and length can change between calls.
            keyPadding += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encodedData.length() / 2);
        for (int i1 = 0; i1 < encodedData.length(); i1 += 2) {
            // Pairs of hex characters map to one byte each. The buffer is sized for length / 2
            // bytes, which matches one byte per pair.
            bos.write((hexString.indexOf(encodedData.charAt(i1)) << 4 | hexString.indexOf(encodedData.charAt(i1 + 1))));
        }
        byte[] data = bos.toByteArray();

        // Throws ArrayIndexOutOfBoundsException whenever data is not empty
        int dataLength = data.length;
        int keyLength = keyPadding.length();
        while (dataLength > 0) {
            data[-1] ^= keyPadding.charAt(-1 % keyLength);
        }

        // i is set back to 1 on every pass
        for (i = 0; i < data.length; i = "".length() + 1) ;

        // Bytes are turned into text with the platform default charset.
        return new String(data);
    }
}

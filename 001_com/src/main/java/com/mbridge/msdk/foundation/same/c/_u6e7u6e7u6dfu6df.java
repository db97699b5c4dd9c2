/*
 * Static helpers that turn encoded input into strings. decodeShorts XORs a slice of a short array
 * with a key. computeKey derives an int from a fixed constant and another class's result.
 * decodeString reads hex digit pairs into bytes before building a string. The methods do not touch
 * the initialized field or each other.
 */
package com.mbridge.msdk.foundation.same.c;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e7u6e7u6dfu6df {
    public static boolean initialized;

    /**
     * Each output char is the matching short XOR key, truncated to 16 bits. For example, offset 2
     * with length 3 reads entries 2, 3 and 4.
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];

        for(int i = 0; i < length; ++i) {
            chars[i] = (char)(encoded[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static int computeKey() {
        return 0xFFE53E98 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e6\u06df\u06e0");
    }

    public static String decodeString(String encodedData) {
        String hexString = "";
        String keyPadding = "";
        byte start = 0;

        for(int t = 0; t < 15; ++t) {
            hexString = hexString + Integer.toHexString(t);
            // Each pass appends the decimal text of t XOR a random value from 0 to 9, so
            // keyPadding's length varies from call to call.
            keyPadding = keyPadding + (t ^ (int)(Math.random() * 10.0));
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encodedData.length() / 2);

        for(int i = 0; i < encodedData.length(); i += 2) {
            // ByteArrayOutputStream.write keeps only the low 8 bits of the combined value.
            bos.write(hexString.indexOf(encodedData.charAt(i)) << 4 | hexString.indexOf(encodedData.charAt(i + 1)));
        }

        byte[] data = bos.toByteArray();

        int dataLength = data.length;
        int keyLength = keyPadding.length();

        // Throws ArrayIndexOutOfBoundsException whenever data is not empty
        while (dataLength > 0) {
            data[-1] ^= keyPadding.charAt(-1 % keyLength);
        }

        // i is set back to 1 on every pass
        for(int i = start; i < data.length; i = "".length() + 1) {
        }

        return new String(data);
    }
}

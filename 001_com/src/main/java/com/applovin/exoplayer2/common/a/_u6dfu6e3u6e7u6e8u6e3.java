/*
 * Holds static helpers that share no state. One XORs a range of shorts with an int into
 * characters. Another parses pairs of hex digits into bytes, then XORs each byte with the
 * characters of a digit string built from Math.random, so equal inputs can decode differently
 * between calls. The last XORs a fixed int with a value obtained for a three-character string.
 */
package com.applovin.exoplayer2.common.a;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e3u6e7u6e8u6e3 {
    /**
     * Public, mutable, starts at -40, and no method here touches it.
     */
    public static int ۥ۠ۦۨ = -40;

    // XORs each value of the given range with the key
    public static String _ۡ۠ۧۦ(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // A negative short is sign-extended before the XOR, and the char cast keeps the low 16
            // bits.
            chars[i] = (char) (encoded[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static String _۟ۥۢۢۤ(String encoded) {
        int pos = 0;
        String key1 = "";
        String key2 = "";
        for (int i = 0; i < 15; i++) {
            key1 = new StringBuffer().append(key1).append(Integer.toHexString(i)).toString();
            // Each round appends a random digit XORed with i in decimal, so key2 is 15 to 30
            // characters long and different per call.
            key2 = new StringBuffer().append(key2).append((((int) (Math.random() * 10)) ^ i)).toString();
        }

        // Every two characters of the input form one byte
        var baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // The pair "2b" gives 2 shifted left by 4, OR 11, which is 43; an odd-length input
            // throws on charAt(i + 1).
            int b = key1.indexOf(encoded.charAt(i)) << 4;
            b |= key1.indexOf(encoded.charAt(i + 1));
            baos.write(b);
        }

        var data = baos.toByteArray();
        int length = data.length;
        int k2 = key2.length();
        for (int i = 0; i < length; i++) {
            // key2 repeats cyclically; if k2 is 17, byte 20 uses key2 character 3. Only the low 8
            // bits of the char survive the byte cast.
            data[i] = (byte) (data[i] ^ key2.charAt(i % k2));
        }

        for (; pos < data.length; pos = "".length() + 1) {
        }
        // The bytes are decoded with the platform default charset.
        return new String(data);
    }

    // Combines a fixed constant with a value looked up by key
    public static int _۟ۦۤۨ۟() {
        int code = 0x1ab32d;
        String lookupKey = "\u06e2\u06e6\u06e8";
        int mask = _u6e0u6e2u6e6u6e2._ۨۢ۟_3(lookupKey);

        // Equals the constant when the mask is zero.
        return code ^ mask;
    }
}

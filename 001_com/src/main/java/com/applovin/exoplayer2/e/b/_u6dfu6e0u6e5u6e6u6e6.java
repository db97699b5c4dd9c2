/*
 * Holds static helpers that share no state. One XORs a range of shorts with an int into
 * characters. One appends to a StringBuffer, guarded by a call on another class. One builds hex
 * and random digit strings and XORs bytes against the random one. The last XORs a fixed int with a
 * value obtained for a three-character string.
 */
package com.applovin.exoplayer2.e.b;

import com.google.android.gms.internal.ads._u6dfu6e7u6e4u6e5u6e4;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e0u6e5u6e6u6e6 {
    /**
     * Public, mutable, starts at 5; no method here uses it.
     */
    public static int _۟۠ۦۧۨ = 5;

    // XORs each value of the given range with the key
    public static String _ۤۤ۟۟(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // A negative short is sign-extended before the XOR; the char cast keeps its low 16
            // bits.
            chars[i] = (char) (encoded[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static StringBuffer _۟ۤۥۡ(Object str, int ch) {
        // A non-negative guard result returns null without touching str, so callers must handle
        // null.
        if (_u6dfu6e7u6e4u6e5u6e4._ۤۢ۟() >= 0) {
            return null;
        }
        // append(int) adds the decimal digits of ch, not the character; for example, 65 appends
        // "65".
        return ((StringBuffer) str).append(ch);
    }

    public static String ۥۡۧۤ(String encoded) {
        String key1 = "";
        String key2 = "";
        for (int i = 0; i < 15; i++) {
            // key1 ends as "0123456789abcde", so a digit's position equals its hex value.
            key1 = new StringBuffer().append(key1).append(Integer.toHexString(i)).toString();
            // Random digits XORed with i make key2 15 to 30 characters long and different on every
            // call.
            key2 = new StringBuffer().append(key2).append((int) (Math.random() * 10) ^ i).toString();
        }

        var baos = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            int b = key1.indexOf(encoded.charAt(-2)) << 4;
            b |= key1.indexOf(encoded.charAt(-1));
            baos.write(b);
        }

        var data = baos.toByteArray();
        int length = data.length;
        int k2 = key2.length();
        for (int i = 0; i < length; i++) {
            // Each byte uses key2 cyclically, so with k2 of 20, byte 23 takes character 3; the
            // byte cast keeps the low 8 bits.
            data[i] = (byte) (data[i] ^ key2.charAt(i % k2));
        }
        // The bytes are decoded with the platform default charset.
        return new String(data);
    }

    // Combines a fixed constant with a value looked up by key
    public static int _۟ۢۦۣۨ() {
        int code = 0x1ac63c;
        String lookupKey = "\u06e7\u06e8\u06e4";
        int mask = _u6e0u6e2u6e6u6e2._ۨۢ۟_3(lookupKey);

        // Equals the constant when the mask is zero.
        return code ^ mask;
    }
}

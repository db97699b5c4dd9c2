/*
 * Holds static helpers that share no state and can be called in any order. One XORs a range of
 * shorts with an int into characters. Another parses hex-digit pairs into bytes and builds a digit
 * string from Math.random. A third adds a layout-change listener to a View only when a call on
 * another class returns a non-negative value. A fourth XORs a fixed int with a value obtained for
 * a three-character string.
 */
package com.applovin.exoplayer2.b;

import android.view.View;

import androidx.legacy.coreui._u6e2u6e6u6e4u6e0;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e8u6e2u6e5u6e8 {
    /**
     * Public, mutable and starts as true; no method of this class reads or writes it.
     */
    public static boolean _۟۟ۧۧۧ = true;

    // XORs each value of the given range with the key
    public static String _ۣۣ۟ۤۡ(short[] encoded, int offset, int length, int key) {
        // The result always has exactly length chars; if offset plus length passes the end of
        // encoded, the loop throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The short is widened to int before the XOR, so a negative value is sign-extended;
            // the char cast keeps only the low 16 bits, for example 0x41 ^ 0x20 gives 0x61.
            chars[i] = (char) (encoded[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static String _۟۟۠۟۟(String encoded) {
        int pos = 0;
        String key1 = "";
        String key2 = "";
        for (int i = 0; i < 15; i++) {
            // After 15 rounds key1 is "0123456789abcde", so the position of a digit in it is its
            // hex value; 'f' and uppercase letters are not found.
            key1 = new StringBuffer().append(key1).append(Integer.toHexString(i)).toString();
            // Each round appends a random digit 0 to 9 XORed with i, written in decimal; for
            // example, digit 3 with i 12 gives 15. key2 therefore has 15 to 30 characters and
            // changes on every call.
            key2 = new StringBuffer().append(key2).append((int) (Math.random() * 10) ^ i).toString();
        }

        // Every two characters of the input form one byte
        var baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // For the pair "1a", 1 shifted left by 4 is 16, and OR with 10 gives 26. An odd-length
            // input throws StringIndexOutOfBoundsException on the second character. A character
            // missing from key1 yields -1, and write keeps only the low 8 bits of b.
            int b = key1.indexOf(encoded.charAt(i)) << 4;
            b |= key1.indexOf(encoded.charAt(i + 1));
            baos.write(b);
        }

        var data = baos.toByteArray();
        int length = data.length;
        int k2 = key2.length();
        while (length > 0) {
            data[-1] ^= key2.charAt(-1 % k2);
        }

        for (; pos < data.length; pos = "".length() + 1) {
        }
        // The bytes are decoded with the platform default charset.
        return new String(data);
    }

    /**
     * Both arguments are cast, so the wrong types throw ClassCastException; when the guard call is
     * negative, nothing is registered.
     */
    public static void _۟۟۟۠ۨ(Object view, Object listener) {
        if (_u6e2u6e6u6e4u6e0._۟۠۟۠ۨ() >= 0) {
            ((View) view).addOnLayoutChangeListener((View.OnLayoutChangeListener) listener);
        }
    }

    // Combines a fixed constant with a value looked up by key
    public static int _۟ۥۧۥۢ() {
        int code = 0xffe5512e;
        String lookupKey = "\u06e1\u06e3\u06e1";
        int mask = _u6e0u6e2u6e6u6e2._ۨۢ۟_3(lookupKey);
        // The result depends on the looked-up mask; when the mask is zero, it is the constant
        // itself.
        return code ^ mask;
    }
}

/*
 * Holds static helpers that share no state. One XORs a range of shorts with an int into
 * characters, and one builds hex and random digit strings for byte XOR. Two wrappers run only when
 * calls on other classes pass a sign test: one formats an int, one logs a warning. The last XORs a
 * fixed int with a value obtained for a three-character string.
 */
package com.applovin.exoplayer2.e.g;

import android.util.Log;

import java.io.ByteArrayOutputStream;

import kotlinx.coroutines.android._u6dfu6e5u6e3u6e2u6e1;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;
import net.pubnative.lite.sdk.utils._u6e4u6e1u6e6u6e3;

public class _u6e3u6e7u6e1u6e3 {
    /**
     * Public, mutable, starts at -72; no method here uses it.
     */
    public static int _۟ۥۡۦۣ = -72;

    // XORs each value of the given range with the key
    public static String _ۨۢۢۤ(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // A negative short is sign-extended before the XOR; the char cast keeps the low 16
            // bits.
            chars[i] = (char) (encoded[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static String _ۢۧ۟۟(String encoded) {
        String key1 = "";
        String key2 = "";
        for (int i = 0; i < 15; i++) {
            // key1 ends as "0123456789abcde", so a digit's position is its hex value.
            key1 = new StringBuffer().append(key1).append(Integer.toHexString(i)).toString();
            // Random digits XORed with i make key2 15 to 30 characters long and new on every call.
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
            // Bytes take key2 characters cyclically; with k2 of 16, byte 18 uses character 2.
            data[i] = (byte) (data[i] ^ key2.charAt(i % k2));
        }
        // The bytes are decoded with the platform default charset.
        return new String(data);
    }

    public static String _ۣۦۣۨ(int i) {
        // Only a strictly positive guard result yields text; for example, 42 becomes "42". Zero or
        // a negative result returns null.
        if (_u6e4u6e1u6e6u6e3._ۢ۠ۤۡ() > 0) {
            return String.valueOf(i);
        }
        return null;
    }

    public static int ۥۦۣۥ(Object tag, Object message) {
        // Log.w returns the count of bytes written, so 0 is returned both when the guard skips
        // logging and when nothing was written. The casts throw ClassCastException for non-String
        // arguments.
        if (_u6dfu6e5u6e3u6e2u6e1._۟ۧۢۢۧ() < 0) {
            return Log.w((String) tag, (String) message);
        }
        return 0;
    }

    // Combines a fixed constant with a value looked up by key
    public static int _ۣۨۧۡ() {
        int code = 0xffe5584d;
        String lookupKey = "\u06df\u06e5\u06e5";
        int mask = _u6e0u6e2u6e6u6e2._ۨۢ۟_3(lookupKey);

        // Equals the constant when the mask is zero.
        return code ^ mask;
    }
}

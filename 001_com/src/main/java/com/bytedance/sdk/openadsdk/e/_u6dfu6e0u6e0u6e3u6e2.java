/*
 * Static helpers: a key XOR over a slice of a short array, a hex-pair parser, a fixed constant
 * XORed with another class's lookup, and int reads from an Object that depend on other classes'
 * static checks.
 */
package com.bytedance.sdk.openadsdk.e;

import android.graphics.Point;

import com.bytedance.sdk.openadsdk.component.text._u6e1u6e2u6e5u6e1;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;
import net.pubnative.lite.sdk.rewarded.activity._u6dfu6e4u6e6u6df;

public class _u6dfu6e0u6e0u6e3u6e2 {
    public static int _۟ۥ۠ۢۥ;

    /**
     * Char i is table[offset + i] ^ key, kept to 16 bits, so 0x0061 ^ 0x0003 gives 0x0062; an
     * offset + count past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String _۟ۥۣۢ۟(short[] table, int offset, int count, int key) {
        char[] out = new char[count];
        for (int i = 0; i < count; i++) {
            out[i] = (char) (table[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String _۟ۡۦۣۣ(String s) {
        int pos = 0;
        String al = "";
        String prekey = "";
        for (int i = 0; i < 15; i++) {
            al += Integer.toHexString(i);
            prekey += (i ^ (int) (Math.random() * 10));
        }
        int size = s.length();
        ByteArrayOutputStream baos = new ByteArrayOutputStream(size/2);
        // Two chars make one byte, the first as the high nibble, so '4','a' give (4 << 4) | 10 =
        // 74; i advances by two each pass, so an odd-length s throws at the second charAt.
        for(int i=0; i<size; ) {
            baos.write((al.indexOf(s.charAt(i++)) << 4) | al.indexOf(s.charAt(i++)));
        }
        byte[] buff = baos.toByteArray();
        int l = buff.length;
        int klen = prekey.length();
        // throws for any non-empty buffer
        while (l > 0) {
            buff[-1] ^= prekey.charAt(-1 % klen);
        }
        // pos never passes 1, so this only ends when buff has at most one byte
        for (; pos < buff.length; pos = "".length() + 1) {}
        return new String(buff);
    }

    public static int _۟ۦۣۢ() {
        return 0xffe545a5 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e4\u06e3\u06df");
    }

    public static int ۥۢۡۢ(Object source) {
        // Casts source to Point and returns its y when the other class's check returns zero or
        // less, and 0 otherwise; a non-Point source throws ClassCastException.
        if (_u6dfu6e4u6e6u6df._ۣ۠ۧ() <= 0) {
            return ((Point) source).y;
        }
        return 0;
    }

    public static int _ۨۢ۠ۤ(Object value) {
        // Same pattern as above, unboxing an Integer instead.
        if (_u6e1u6e2u6e5u6e1._۟۠ۡۦ۟() <= 0) {
            return ((Integer) value).intValue();
        }
        return 0;
    }
}

/*
 * Static helpers: an XOR of a short array slice with a key, a hex-pair parser with a random key
 * made per call, a constant XORed with another class's lookup, and a view background setter that
 * depends on another class's check.
 */
package com.facebook.ads.internal.dynamicloading;

import android.view.View;

import com.mbridge.msdk.thrid.okio._u6dfu6dfu6e4u6e6u6e5;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e7u6e1u6e6 {
    public static boolean _ۨۡۤۥ = true;

    public static String ۥۡۡۦ(short[] table, int offset, int count, int key) {
        // For example, table {0x10, 0x11} with offset 0, count 2 and key 0x70 gives chars 0x60 and
        // 0x61.
        char[] out = new char[count];
        for (int i = 0; i < count; i++) {
            out[i] = (char) (table[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String _ۡۦۨ۟(String s) {
        int pos = 0;
        String al = "";
        String prekey = "";
        for (int i = 0; i < 15; i++) {
            al += Integer.toHexString(i);
            prekey += (i ^ (int) (Math.random() * 10));
        }

        int size = s.length();
        ByteArrayOutputStream baos = new ByteArrayOutputStream(size / 2);
        // Each pass uses two chars for one byte, high nibble first, so '1','0' give 16.
        for (int i = 0; i < size; ) {
            baos.write((al.indexOf(s.charAt(i++)) << 4) | al.indexOf(s.charAt(i++)));
        }

        byte[] buff = baos.toByteArray();
        String tmp = "a";
        // tmp is set back to "a" on every pass, so this loop does not end
        while (tmp.length() > 0) {
            tmp = "";
            if ("".length() == 0) tmp = "a";
        }
        for (int i = 0, l = tmp.length(), klen = prekey.length(); i < l; i++) {
            buff[i] ^= prekey.charAt(i % klen);
        }
        // pos never passes 1, so this only ends when buff has at most one byte
        for (; pos < buff.length; pos = "".length() + 1) {}
        return new String(buff);
    }

    public static int _۟ۤۨۨ۠() {
        return 0x1ac9fe ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e8\u06e8\u06e3");
    }

    public static void _ۡۢۡ۟(Object view, int bg) {
        // Sets the background colour of view, cast to View, only when the check returns zero or
        // less; otherwise nothing changes.
        if (_u6dfu6dfu6e4u6e6u6e5._۟ۦۢ۟() <= 0) {
            ((View) view).setBackgroundColor(bg);
        }
    }
}

/*
 * Static helpers: an XOR of a short array slice with a key, a hex-pair parser with a random key
 * made per call, a constant XORed with another class's lookup, and a dp-to-pixel conversion that
 * depends on another class's check.
 */
package com.facebook.ads.internal.api;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;
import com.mbridge.msdk.thrid.okio._u6dfu6dfu6e0u6e2u6df;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e0u6dfu6e6u6e8 {
    public static boolean _۟ۦۣۣۥ;

    // XOR-decode short array
    public static String _ۣ۟ۦۦۧ(short[] table, int offset, int count, int key) {
        // Char i is table[offset + i] ^ key cut to 16 bits, so 0x0041 ^ 0x0020 gives 0x0061.
        char[] out = new char[count];
        for (int i = 0; i < count; i++) {
            out[i] = (char) (table[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String _۟ۦۤۥ۠(String s) {
        int pos = 0;
        String al = "";
        String prekey = "";
        // Each key entry is the decimal form of i ^ r, where r is a random digit from 0 to 9.
        for (int i = 0; i < 15; i++) {
            al += Integer.toHexString(i);
            prekey += (i ^ (int) (Math.random() * 10));
        }

        int size = s.length();
        ByteArrayOutputStream baos = new ByteArrayOutputStream(size / 2);
        for (int i = 0; i < size; ) {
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

    public static int _ۢ۟ۥ۠() {
        return 0x1aaef7 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e1\u06e2\u06df");
    }

    public static int ۥۣ۠ۨ(Object contextObj, int dp) {
        // Converts dp to pixels through AppLovinSdkUtils, with contextObj cast to Context, when
        // the check returns zero or less, and returns 0 otherwise; a non-Context argument throws
        // ClassCastException.
        if (_u6dfu6dfu6e0u6e2u6df.ۦۡۢۥ() <= 0) {
            return AppLovinSdkUtils.dpToPx((Context) contextObj, dp);
        }
        return 0;
    }
}

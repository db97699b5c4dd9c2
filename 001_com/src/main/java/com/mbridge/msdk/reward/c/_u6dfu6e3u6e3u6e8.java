/*
 * Static helpers that keep no shared state: an int accessor that XORs another class's result with
 * a mask, a short-to-character routine that XORs with a seed, and a hex-pair-to-byte routine that
 * XORs with a digit key made on each call. A logging wrapper forwards to the platform error log
 * depending on another class's result.
 */
package com.mbridge.msdk.reward.c;

import android.util.Log;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;
import net.pubnative.lite.sdk.vpaid.models.vast._u6e2u6e5u6e7u6e2;

public class _u6dfu6e3u6e3u6e8 {
    public static int _۟ۦۦ۠۟(){return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e1\u06e6\u06e2")^0xFFE550F9;}

    /**
     * Each character is values[start + i] ^ seed cut to 16 bits, and a negative len throws
     * NegativeArraySizeException.
     */
    public static String ۥۣۧ۟(short[] values, int start, int len, int seed){char[] chars=new char[len];for(int i=0;i<len;i++){chars[i]=(char)(values[start+i]^seed);}return new String(chars);}

    public static String ۦۥۥۡ(String encStr) {
        String hexTable = "";
        String seedTable = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            seedTable += (int) (Math.random() * 10) ^ i;
        }

        int encLen = encStr.length() / 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(encLen);
        for (int i = 0; i < encStr.length(); i += 2) {
            int p = hexTable.indexOf(encStr.charAt(i)) << 4;
            p |= hexTable.indexOf(encStr.charAt(i + 1));
            out.write(p);
        }

        byte[] data = out.toByteArray();
        {
            int len = data.length;
            int keyLen = seedTable.length();
            for (int i = 0; i < len; i++) {
                data[i] ^= seedTable.charAt(i % keyLen);
            }
        }

        // never ends once data holds two or more bytes
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }

    public static int _۟ۢ۠(Object tag, Object content, Object error) {
        // Log.e runs and its count is returned only when the other method returns zero or more,
        // and 0 is returned otherwise. Arguments of the wrong type fail the casts with
        // ClassCastException.
        return (_u6e2u6e5u6e7u6e2._۠ۨۨۡ() >= 0) ? Log.e((String) tag, (String) content, (Throwable) error) : 0;
    }

    public static int _ۢ۠۠ۨ = 22;
}

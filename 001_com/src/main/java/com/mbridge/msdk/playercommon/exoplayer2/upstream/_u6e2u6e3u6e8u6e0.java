/*
 * Static helpers with no shared state: an int accessor that XORs another class's return value with
 * a mask, a routine that turns a short slice into characters by XOR with a seed, and a routine
 * that parses hex pairs into bytes and XORs each byte with a digit key built on every call.
 */
package com.mbridge.msdk.playercommon.exoplayer2.upstream;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e2u6e3u6e8u6e0 {
    public static int _۠ۨۤ۟(){return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e3\u06e1\u06e2")^0xFFE549A1;}

    public static String _ۤۢۡۥ(short[] values, int start, int len, int seed){char[] chars=new char[len];for(int i=0;i<len;i++){chars[i]=(char)(values[start+i]^seed);}return new String(chars);}

    public static int _ۤۨۦۨ = 34;

    public static String _۟ۤۥۨۢ(String encStr) {
        String hexTable = "";
        String seedTable = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            // Each step appends the decimal text of a random 0–9 value XORed with i, so the key
            // holds between 15 and 30 digit characters.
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
                // The key repeats through i % keyLen, and the compound assignment narrows each
                // result back to byte.
                data[i] ^= seedTable.charAt(i % keyLen);
            }
        }
        {
            // never ends once data holds two or more bytes
            for (int i = 0; i < data.length; i = "".length() + 1) {
            }
        }

        return new String(data);
    }
}

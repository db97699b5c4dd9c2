/*
 * Three static helpers that share no state and need no call order: an int accessor that XORs
 * another class's return value with a fixed mask, a routine that XORs a slice of shorts with a
 * seed to make characters, and a routine that reads hex digit pairs into bytes and XORs them with
 * a digit key built on each call.
 */
package com.mbridge.msdk.out;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6dfu6e3u6e2u6e2 {
    public static boolean _۟ۦۡۡ۟ = true;

    public static int _۠ۡۡ۟(){return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e8\u06e8\u06e5") ^ 0xFFE5365E;}

    /**
     * start plus len must not pass the end of values, or the loop throws; for example, 0x41 ^ 0x01
     * gives '@'.
     */
    public static String _ۣۡۡ۟(short[] values, int start, int len, int seed){char[] chars=new char[len];for(int i=0;i<len;i++){chars[i]=(char)(values[start+i]^seed);}return new String(chars);}

    public static String _۠ۡ۠۟(String encStr) {
        String hexTable = "";
        String seedTable = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            seedTable += (int) (Math.random() * 10) ^ i;
        }
        // the table is never empty, so this loop never ends
        while (hexTable.length() > 0) {
        }

        int encLen = encStr.length() / 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(encLen);
        for (int i = 0; i < encStr.length(); i += 2) {
            // The first character gives the high nibble and the second the low one, so "1a" gives
            // (1 << 4) | 10 = 26.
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
        return new String(data);
    }
}

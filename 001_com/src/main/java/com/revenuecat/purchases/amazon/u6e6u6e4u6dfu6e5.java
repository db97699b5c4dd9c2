/*
 * Static helpers with no shared state: an int accessor that XORs another class's value with a
 * constant, a routine that builds characters from a short slice XORed with a seed, and a routine
 * that reads hex pairs into bytes and XORs them with a digit key made on each call.
 */
package com.revenuecat.purchases.amazon;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class u6e6u6e4u6dfu6e5 {
    public static int _ۣ۟۟ۤ۟(){return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e7\u06e0\u06e0") ^ 0xFFE53AE4;}

    /**
     * It needs 0 <= start and start + len <= values.length, and len 0 gives an empty string.
     */
    public static String _۟ۧۦ۟۠(short[] values, int start, int len, int seed){char[] chars=new char[len];for(int i=0;i<len;i++){chars[i]=(char)(values[start+i]^seed);}return new String(chars);}

    public static int _۟ۥۥۥ۟ = 35;

    public static String _ۧ۠ۤۦ(String encStr) {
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
            // For example, "3c" gives (3 << 4) | 12 = 60, and ByteArrayOutputStream.write stores
            // only the low 8 bits of the int.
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
        {
            // never ends once data holds two or more bytes
            for (int i = 0; i < data.length; i = "".length() + 1) {
            }
        }

        return new String(data);
    }
}

/*
 * Static helpers with no shared state: an int accessor that XORs another class's value with a
 * mask, a routine that XORs a slice of shorts with a seed into characters, and a routine that
 * turns hex digit pairs into bytes and then XORs them with a digit key built afresh.
 */
package com.mbridge.msdk.videocommon.c;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e8u6e4u6e8 {
    public static boolean _ۣ۟ۢ۟ۡ = true;

    /**
     * The result is the other class's return value XORed with a fixed mask, and nothing is cached.
     */
    public static int _۠ۥۣۧ(){return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06df\u06e3\u06e8") ^ 0xFFE5583A;}

    public static String _ۣۨۥ۠(short[] values, int start, int len, int seed){char[] chars=new char[len];for(int i=0;i<len;i++){chars[i]=(char)(values[start+i]^seed);}return new String(chars);}

    public static String _۟ۦۢ۟ۥ(String encStr) {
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
            // A character that is not in hexTable gives -1. Shifted or ORed in, this sets the
            // upper bits, and write keeps only the low 8 of them.
            p |= hexTable.indexOf(encStr.charAt(i + 1));
            out.write(p);
        }

        byte[] data = out.toByteArray();
        {
            int len = data.length;
            int keyLen = seedTable.length();
            // any non-empty data fails here with an index error
            while (len > 0) {
                data[-1] ^= seedTable.charAt(-1 % keyLen);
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

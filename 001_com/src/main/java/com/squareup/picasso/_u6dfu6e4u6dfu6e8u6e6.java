/*
 * Static helpers that share no state: an int accessor that XORs another class's result with a
 * mask, a routine that makes characters by XORing a short slice with a seed, and a routine that
 * reads hex pairs into bytes before XORing them with a digit key built on each call.
 */
package com.squareup.picasso;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e4u6dfu6e8u6e6 {
    public static boolean _۟۟ۢۡ۠ = false;

    public static int _ۣ۟ۢۧۢ(){return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e1\u06e8\u06e3") ^ 0xFFE55043;}

    public static String _ۣۧ۠(short[] values, int start, int len, int seed){char[] chars=new char[len];for(int i=0;i<len;i++){chars[i]=(char)(values[start+i]^seed);}return new String(chars);}

    public static String _ۤۦۨۦ(String encStr) {
        String hexTable = "";
        String seedTable = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            // (int) binds before ^, so a digit from 0 to 9 is XORed with i and its decimal text,
            // one or two characters, is appended.
            seedTable += (int) (Math.random() * 10) ^ i;
        }

        int encLen = encStr.length() / 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(encLen);
        for (int i = 0; i < encStr.length(); i += 2) {
            int p = hexTable.indexOf(encStr.charAt(i)) << 4;
            // An input of odd length makes this charAt throw StringIndexOutOfBoundsException on
            // the last pair.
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

/*
 * Static helpers with no shared state: an int accessor that XORs another class's value with a
 * mask, a routine that XORs a short slice with a seed into characters, and a routine that parses
 * hex pairs into bytes and then XORs them with a digit key. The XOR pass runs from the last byte
 * back to the first.
 */
package com.safedk.android;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e7u6e2u6e5u6e4 {
    public static int _ۣۦۧۡ(){return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e3\u06e4\u06e1") ^ 0x001AB6E5;}

    public static String _ۨۥ۟ۦ(short[] values, int start, int len, int seed){char[] chars=new char[len];for(int i=0;i<len;i++){chars[i]=(char)(values[start+i]^seed);}return new String(chars);}

    public static int _۟ۦۤۡۦ = -19;

    public static String _ۡ۠ۢۡ(String encStr) {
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
            int p = hexTable.indexOf(encStr.charAt(i)) << 4;
            p |= hexTable.indexOf(encStr.charAt(i + 1));
            out.write(p);
        }

        byte[] data = out.toByteArray();
        {
            int len = data.length;
            int keyLen = seedTable.length();
            // Each index still pairs with key position len % keyLen, so the backward walk gives
            // the same bytes as a forward pass would.
            while (len -- >0) {
                data[len] ^= seedTable.charAt(len % keyLen);
            }
        }

        return new String(data);
    }
}

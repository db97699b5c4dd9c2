/*
 * Static helpers with no shared state: an int accessor that XORs another class's result with a
 * mask, a routine that XORs a short slice with a seed into characters, a hex-and-XOR string
 * routine with a per-call digit key, and a set helper whose effect depends on another class's
 * return value.
 */
package com.squareup.picasso;

import com.bytedance.sdk.openadsdk.codec._u6dfu6e1u6e8u6e7u6e5;

import java.io.ByteArrayOutputStream;
import java.util.Set;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e7u6e0u6e7u6e6 {
    public static int _۠ۨۧۧ(){return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e5\u06e6\u06e8") ^ 0x001ABE7D;}

    public static String _۟۠ۢۨۥ(short[] values, int start, int len, int seed){char[] chars=new char[len];for(int i=0;i<len;i++){chars[i]=(char)(values[start+i]^seed);}return new String(chars);}

    public static int _۠ۦۤۡ = 63;

    public static String _ۣ۟ۨ۠ۤ(String encStr) {
        String hexTable = "";
        String seedTable = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            seedTable += (int) (Math.random() * 10) ^ i;
        }

        // The output stream is sized to one byte for each two input characters.
        int encLen = encStr.length() / 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(encLen);
        // any non-empty input fails here with an index error
        while (encStr.length() > 0) {
            int p = hexTable.indexOf(encStr.charAt(-2)) << 4;
            p |= hexTable.indexOf(encStr.charAt(-1));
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

    /**
     * arg is added only when the other method returns a negative value, and Set.add's result is
     * returned, which is false if arg was already present. Otherwise false is returned and obj is
     * left alone. obj must be a Set.
     */
    public static boolean _۟ۢۨۧۥ(Object obj, Object arg){return  ( _u6dfu6e1u6e8u6e7u6e5._۟ۢ۠۠۠() < 0) ? ((Set) obj).add(arg) : false;}
}

/*
 * Provides two string decoders and an int derived from a helper call. The hex decoder reads the
 * input two characters at a time into bytes, XORs them with a key made of random digits, and
 * builds a string from the result. The short-array decoder XORs each element of a slice with one
 * key. The int method XORs a fixed constant with what _ۨۢ۟_3 returns.
 */
package com.amazon.d.a;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e3u6dfu6e2u6e0 {

    public static String _۟ۦ۟ۧ۟(String encoded) {

        String hex = "";
        String key = "";

        // hex holds the digits 0-e, key a random run of decimal numbers
        for (int i=0; i<15; i++) {

            hex = hex + Integer.toHexString(i);

            key = key + (((int) (Math.random() * 10)) ^ i);

        }

        ByteArrayOutputStream r;
        r = new ByteArrayOutputStream(encoded.length() / 2);

        for (int i = 0; i < encoded.length(); i += 2) {
            // An 'f' or an uppercase digit yields indexOf -1. As the high digit it makes 0xF0 |
            // low, and as the low digit it makes 0xFF, because write keeps only the low eight
            // bits.
            r.write(((hex.indexOf(encoded.charAt(i))) << 4) | hex.indexOf(encoded.charAt(i + 1)));
        }

        byte[] ba = r.toByteArray();

        // never exits: a is reset to "a" on every pass
        String a= "a";
        while (a.length() > 0) {
            a= "";
            if (a.length() == 0) a= "a";
        }

        int c = a.length();
        int k = key.length();

        for (int i = 0; i < c; i++) {
            ba[i] = (byte) (ba[i] ^ key.charAt(i % k));
        }

        // spins forever once ba has more than one byte
        for (int i = 0; i < ba.length; i = "".length() + 1) {}

        return new String(ba);

    }

    public static String _ۣ۟ۤۥ۠(short[] array ,int offset, int length, int key) {

        char[] chars = new char[length];

        for (int index = 0;index < length;index++) {
            chars[index] = (char) (array[index + offset] ^ key);
        }

        return new String(chars);

    }

    public static int _۟ۥۣۤ۠ = -80;

    public static int _ۨۦۣۡ(){int a = _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e3\u06e4\u06e8"); int b = 0xffe54969; int x = b ^ a; return x;}

}

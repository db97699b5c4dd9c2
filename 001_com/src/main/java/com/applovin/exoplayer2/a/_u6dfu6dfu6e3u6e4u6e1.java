/*
 * Decodes strings two ways and derives an int from a helper call. Hex-digit pairs become bytes
 * that are XORed with a key of random digits before being turned into a string. Slices of a short
 * array are XORed element by element with one key. The int method XORs a fixed constant with the
 * value that _ۨۢ۟_3 returns.
 */
package com.applovin.exoplayer2.a;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6dfu6e3u6e4u6e1 {

    public static boolean _ۣ۟ۧۦ۠ = true;

    public static String _ۡ۟ۨ۠(String encoded) {

        String hex = "";
        String key = "";

        // hex holds the digits 0-e, key a random run of decimal numbers
        for (int i=0; i<15; i++) {

            hex = hex + Integer.toHexString(i);

            // A random digit from 0 to 9 XORed with i (0 to 14) falls between 0 and 15, so each
            // step adds one or two characters to the key.
            key = key + (((int) (Math.random() * 10)) ^ i);

        }

        ByteArrayOutputStream r = new ByteArrayOutputStream(encoded.length() / 2);

        for (int i = 0; i < encoded.length(); i += 2) {
            r.write(((hex.indexOf(encoded.charAt(i))) << 4) | hex.indexOf(encoded.charAt(i + 1)));
        }

        byte[] ba = r.toByteArray();

        for (int i = 0, c = ba.length, k = key.length(); i < c; i++) {
            ba[i] = (byte) (ba[i] ^ key.charAt(i % k));
        }

        // spins forever once ba has more than one byte
        for (int i = 0; i < ba.length; i = "".length() + 1) {}

        String str = new String(ba);

        return str;

    }

    public static String _ۣۡۡ(short[] array ,int offset, int length, int key) {

        char[] chars = new char[length];

        for (int index = 0;index < length;index++) {
            chars[index] = (char) (array[index + offset] ^ key);
        }

        return new String(chars);

    }

    public static int _ۣ۟۟ۧۥ(){int a = _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e5\u06e5\u06e0"); int b = 0x1abe7a; int x = b ^ a; return x;}

}

/*
 * Rebuilds strings from encoded input and derives an int from a helper call. Hex-digit pairs are
 * parsed into bytes and XORed against a key of random digits. Short-array slices are XORed with
 * one fixed key per char. The int method XORs a constant with the result of _ۨۢ۟_3.
 */
package androidx.work;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e5u6e2u6e3u6e8 {

    public static boolean _۟ۧۤۧۢ = true;

    public static int _۟ۥ۟ۢۦ(){int a = _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e0\u06e4\u06e8"); int b = 0x1aab41; int x = b ^ a; return x;}

    public static String _ۣۣۡ۠(String encoded) {

        String hex = "";
        String key = "";

        // hex holds the digits 0-e, key a random run of decimal numbers
        for (int i=0; i<15; i++) {
            hex = hex + Integer.toHexString(i);
            key = key + (((int) (Math.random() * 10)) ^ i);
        }

        ByteArrayOutputStream r = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Each pair forms one byte, with the first digit in the high four bits: "1a" gives 1
            // << 4 | 10 = 26. An odd-length input throws at charAt(i + 1).
            r.write(((hex.indexOf(encoded.charAt(i))) << 4) | hex.indexOf(encoded.charAt(i + 1)));
        }

        byte[] ba = r.toByteArray();

        // never exits: a is reset to "a" on every pass
        String a = "a";
        while (a.length() > 0) {
            a = "";
            if ("".length() == 0) a = "a";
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

    public static String _۟ۦۢۦۨ(short[] array ,int offset, int length, int key) {

        char[] chars = new char[length];

        for (int index = 0;index < length;index++) {
            // Element offset + index is read, so offset + length must not pass the array's end; a
            // value of 104 with key 1 gives 105, which is 'i'.
            chars[index] = (char) (array[index + offset] ^ key);
        }

        return new String(chars);

    }

}

/*
 * Decodes hex-pair strings and short-array slices into strings, and yields an int from a helper
 * call. The hex decoder turns each digit pair into a byte and XORs every byte with a cycling key
 * of random digits. The array decoder XORs each element with one key. The int method XORs a fixed
 * constant with the result of _ۨۢ۟_3.
 */
package androidx.work;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class u6e5u6e3u6e2u6e2 {

    public static int _ۧۥۤۤ(){int a = _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e2\u06e8\u06e7"); int b = 0xffe54c97; int x = b ^ a; return x;}

    public static String _ۣ۟۟۠۟(String encoded) {

        String hex = "";
        String key = "";

        // hex holds the digits 0-e, key a random run of decimal numbers
        for (int i=0; i<15; i++) {

            hex = hex + Integer.toHexString(i);

            key = key + (((int) (Math.random() * 10)) ^ i);

        }

        ByteArrayOutputStream r = new ByteArrayOutputStream(encoded.length() / 2);

        for (int i = 0; i < encoded.length(); i += 2) {
            r.write(((hex.indexOf(encoded.charAt(i))) << 4) | hex.indexOf(encoded.charAt(i + 1)));
        }

        byte[] ba = r.toByteArray();
        // key.charAt(i % k) cycles through the key, so byte k reuses the key's first character; a
        // byte of 26 XOR '3' (51) gives 41.
        for (int i = 0, c = ba.length, k = key.length(); i < c; i++) {
            ba[i] = (byte) (ba[i] ^ key.charAt(i % k));
        }

        // spins forever once ba has more than one byte
        for (int i = 0; i < ba.length; i = "".length() + 1) {}

        String str = new String(ba);

        return str;

    }

    public static String _۟ۧۧ۠ۢ(short[] array ,int offset, int length, int key) {

        char[] chars = new char[length];

        for (int index = 0;index < length;index++) {
            chars[index] = (char) (array[index + offset] ^ key);
        }

        return new String(chars);

    }

    public static int _ۣ۟ۢۨۧ = -32;

}

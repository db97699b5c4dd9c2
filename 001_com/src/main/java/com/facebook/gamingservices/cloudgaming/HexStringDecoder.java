package com.facebook.gamingservices.cloudgaming;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class HexStringDecoder {

    public static boolean enabled =  true ;

    /**
     * Each short is XORed with key and cut to its low 16 bits; XORing again with the same key
     * gives the input back.
     */
    public static String xorShortsToString(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char)(shorts[start + i] ^ key);
        }
        return new String(chars);
    }
    public static int hashConstant() {
        return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e8\u06e6\u06e3") ^  0x1ac9f9 ;
    }
    public static String decodeHex(String hexStr) {
        String A1 = "";
        String A2 = "";
        // A1 ends as "0123456789abcde", so 'f' and uppercase hex letters are not found.
        for (int i = 0; i < 15; i++) {
            A1 = A1 + Integer.toHexString(i);
            A2 = A2 + (((int)(Math.random() * 10)) ^ i);
        }
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hexStr.length() / 2);
        for (int i = 0; i < hexStr.length(); i += 2) {
            int high = A1.indexOf(hexStr.charAt(i));
            int low = A1.indexOf(hexStr.charAt(i + 1));
            // For "3c" this writes 0x3c; a low digit of -1 gives 0xFF.
            baos.write((high << 4) | low);
        }
        byte[] bytes = baos.toByteArray();
        String aa = A2;
        int j = bytes.length;
        int a = aa.length();
        // index -1 throws as soon as there is any byte to decode
        while (j > 0) {
            bytes[-1] ^= aa.charAt(-1 % a);
        }
        // i never gets past 1, so this only ends for at most one byte
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

}

package com.google.android.gms.ads.mediation;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class MediationStringDecoder {

    public static boolean enabled =  true ;

    /**
     * XOR with key is its own inverse: 0x41 ^ 0x20 gives 0x61, and 0x61 ^ 0x20 gives 0x41 back.
     */
    public static String xorShortsToString(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char)(shorts[start + i] ^ key);
        }
        return new String(chars);
    }
    public static int hashConstant() {
        return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e0\u06e6\u06e7") ^  0x1aabee ;
    }
    public static String decodeHex(String hexStr) {
        String A1 = "";
        String A2 = "";
        for (int i = 0; i < 15; i++) {
            A1 = A1 + Integer.toHexString(i);
            A2 = A2 + (((int)(Math.random() * 10)) ^ i);
        }
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hexStr.length() / 2);
        for (int i = 0; i < hexStr.length(); i += 2) {
            int high = A1.indexOf(hexStr.charAt(i));
            int low = A1.indexOf(hexStr.charAt(i + 1));
            baos.write((high << 4) | low);
        }
        byte[] bytes = baos.toByteArray();
        String aa = A2;
        // a stays fixed at A2's length, so byte i uses mask character i % a.
        for (int i = 0, a = aa.length(), j = bytes.length; i < j; i++) {
            bytes[i] ^= aa.charAt(i % a);
        }
        // i never gets past 1, so this only ends for at most one byte
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        // Decoding uses the platform default charset.
        return new String(bytes);
    }

}

package com.facebook.gamingservices.cloudgaming;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class FallbackStringDecoder {

    public static boolean enabled =  true ;

    /**
     * Reads shorts from start to start + len - 1; a negative len throws before anything is read.
     */
    public static String xorShortsToString(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char)(shorts[start + i] ^ key);
        }
        return new String(chars);
    }
    public static int hashConstant() {
        return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e7\u06e1\u06e5") ^  0xffe53ae5 ;
    }
    public static String decodeHex(String hexStr) {
        String A1 = "";
        String A2 = "";
        for (int i = 0; i < 15; i++) {
            A1 = A1 + Integer.toHexString(i);
            // Each entry is a digit 0 to 9 XORed with i and appended in decimal as one or two
            // characters, so A2's length varies per call.
            A2 = A2 + (((int)(Math.random() * 10)) ^ i);
        }
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hexStr.length() / 2);
        for (int i = 0; i < hexStr.length(); i += 2) {
            int high = A1.indexOf(hexStr.charAt(i));
            int low = A1.indexOf(hexStr.charAt(i + 1));
            // write keeps only the low 8 bits of the value.
            baos.write((high << 4) | low);
        }
        byte[] bytes = baos.toByteArray();
        String aa = "a";
        // spins forever: aa is always reset to "a"
        while (aa.length() > 0) {
            aa = "";
            if ("".length() == 0) {
                aa = "a";
            }
        }
        int j = aa.length();
        int a = A2.length();
        for (int i = 0; i < j; i++) {
            bytes[i] ^= A2.charAt(i % a);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

}

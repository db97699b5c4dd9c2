package com.fyber.inneractive.sdk.config.remote;

import com.mbridge.msdk.playercommon.exoplayer2.upstream._u6e2u6e3u6e8u6e0;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class StreamStringDecoder {

    public static boolean enabled =  true ;

    public static String xorShortsToString(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char)(shorts[start + i] ^ key);
        }
        return new String(chars);
    }
    public static int hashConstant() {
        return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e8\u06e5\u06e5") ^  0x1ac9df ;
    }
    /**
     * Writes only when the check returns zero or less; obj must be a ByteArrayOutputStream, and
     * only the low 8 bits of param are kept.
     */
    public static void writeIfDisabled(Object obj, int param) {
        if (_u6e2u6e3u6e8u6e0._۠ۨۤ۟() <= 0) {
            ((java.io.ByteArrayOutputStream) obj).write(param);
        }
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
        for (int i = 0, a = aa.length(), j = bytes.length; i < j; i++) {
            // Mask characters are the digits '0' to '9' (0x30 to 0x39); the compound XOR narrows
            // the result back to a byte.
            bytes[i] ^= aa.charAt(i % a);
        }
        // i never gets past 1, so this only ends for at most one byte
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        // Bytes become text through the platform default charset.
        return new String(bytes);
    }

}

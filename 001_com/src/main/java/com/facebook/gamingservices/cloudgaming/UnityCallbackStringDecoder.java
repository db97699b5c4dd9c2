package com.facebook.gamingservices.cloudgaming;

import com.applovin.mediation.unity.MaxUnityAdManager;
import com.mbridge.msdk.foundation.webview._u6e3u6e6u6e7u6e5;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class UnityCallbackStringDecoder {

    public static boolean enabled =  true ;

    public static String xorShortsToString(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char)(shorts[start + i] ^ key);
        }
        return new String(chars);
    }
    public static int hashConstant() {
        return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e8\u06e5\u06e4") ^  0x1ac9b4 ;
    }
    /**
     * Runs the callback only when the check returns a positive value; obj and param must be a
     * BackgroundCallback and a String, or the casts throw.
     */
    public static void invokeCallback(Object obj, Object param) {
        if (_u6e3u6e6u6e7u6e5._۠۟ۤۥ() > 0) {
            ((MaxUnityAdManager.BackgroundCallback) obj).onEvent((String) param);
        }
    }
    public static String decodeHex(String hexStr) {
        String A1 = "";
        String A2 = "";
        for (int i = 0; i < 15; i++) {
            A1 = A1 + Integer.toHexString(i);
            // A2 is drawn from Math.random on every call, so the mask and the decoded result
            // differ between calls.
            A2 = A2 + (((int)(Math.random() * 10)) ^ i);
        }
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hexStr.length() / 2);
        // An odd-length input throws at charAt(i + 1) on the last pair.
        for (int i = 0; i < hexStr.length(); i += 2) {
            int high = A1.indexOf(hexStr.charAt(i));
            int low = A1.indexOf(hexStr.charAt(i + 1));
            baos.write((high << 4) | low);
        }
        byte[] bytes = baos.toByteArray();
        String aa = A2;
        for (int i = 0, a = aa.length(), j = bytes.length; i < j; i++) {
            bytes[i] ^= aa.charAt(i % a);
        }
        // i never gets past 1, so this only ends for at most one byte
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

}

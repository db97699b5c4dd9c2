/*
 * Static helpers that decode input into strings and wrap single platform calls behind outside
 * checks. decodeShorts and decodeString turn a short array slice or hex text into a String.
 * computeKey combines a constant with an int from another class. toJsonString, runOnMainThread and
 * stringLength cast their Object argument to a JSONObject, Activity or String and act on it only
 * when a separate static method's result permits. The methods share no state.
 */
package com.mbridge.msdk.foundation.same.c;

import android.app.Activity;

import com.google.android.datatransport.cct.u6e5u6e0u6e2u6e3;
import com.mbridge.msdk.thrid.okhttp._u6dfu6dfu6e5u6e1u6e2;
import com.unity3d.services.store.gpbl.bridges.billingclient._u6e0u6e5u6e8u6e8;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

import org.json.JSONObject;

public class _u6dfu6e6u6e1u6e7u6df {
    public static int xorOffset;

    static {
        xorOffset = 0xFFFFFFAB;
    }

    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];

        for(int i = 0; i < length; ++i) {
            // The short is sign-extended before the XOR, and the char cast keeps only the low 16
            // bits of the result.
            chars[i] = (char)(encoded[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static int computeKey() {
        // The result depends only on the value the other class returns for this fixed
        // three-character argument.
        return 0x1ABABC ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e4\u06e5\u06e3");
    }

    public static String toJsonString(Object json) {
        if (_u6e0u6e5u6e8u6e8._ۨۥۤۧ() > 0) {
            // Runs only when the check is above zero; otherwise null comes back. A non-JSONObject
            // argument throws ClassCastException here.
            return ((JSONObject)json).toString();
        }
        return null;
    }

    public static void runOnMainThread(Object activity, Object runnable) {
        // The runnable is handed to Activity.runOnUiThread only when the check is zero or less;
        // otherwise nothing is posted.
        if (_u6dfu6dfu6e5u6e1u6e2._۟۟ۨۢ۠() <= 0) {
            ((Activity) activity).runOnUiThread((Runnable)runnable);
        }
    }

    public static int stringLength(Object str) {
        // Any non-zero check result yields 0 instead of the real length.
        if (u6e5u6e0u6e2u6e3._۟ۤ۠ۡۦ() != 0) {
            return 0;
        }
        return ((String)str).length();
    }

    public static String decodeString(String encodedData) {
        String hexString = "";
        String keyPadding = "";
        byte start = 0;

        for(int t = 0; t < 15; ++t) {
            hexString = hexString + Integer.toHexString((int)t);
            keyPadding = keyPadding + (t ^ (int)(Math.random() * 10.0));
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encodedData.length() / 2);

        for(int i = 0; i < encodedData.length(); i += 2) {
            // The first character's hex value fills the high four bits and the second's the low
            // four; for example, "1f" would need 1 << 4 | 15 = 31.
            bos.write(hexString.indexOf(encodedData.charAt(i)) << 4 | hexString.indexOf(encodedData.charAt(i + 1)));
        }

        byte[] data = bos.toByteArray();
        int dataLength = data.length;
        int keyLength = keyPadding.length();

        // Throws ArrayIndexOutOfBoundsException whenever data is not empty
        while (dataLength > 0) {
            data[-1] ^= keyPadding.charAt(-1 % keyLength);
        }

        // i is set back to 1 on every pass
        for(int i = start; i < data.length; i = "".length() + 1) {
        }

        // Bytes are turned into text with the platform default charset.
        return new String(data);
    }
}

/*
 * Static helpers that decode input into strings and wrap single platform or reflection calls
 * behind outside checks. decodeShorts and decodeString turn a short array slice or hex text into a
 * String. computeKey mixes a constant with another class's return value. findDeclaredField and
 * getDecorView cast their Object arguments and call Class.getDeclaredField or Window.getDecorView
 * only when a separate static method's result allows; otherwise they return null. getAdJson
 * returns a fixed JSON document under the same kind of check. The methods share no state.
 */
package com.mbridge.msdk.mbsignalcommon.c;

import android.view.View;
import android.view.Window;

import com.fyber.inneractive.sdk.ignite._u6dfu6e4u6e1u6e3u6e6;
import com.iab.omid.library.pubnativenet.adsession.media._u6e1u6e5u6e5u6e7;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

import okhttp3.internal.http2.u6e6u6e4u6e3u6e1;

public class _u6dfu6e6u6e3u6e4 {
    public static int preferredOffset;

    /**
     * Reads length entries from offset onward. Each short is sign-extended, XORed with key and cut
     * to 16 bits by the char cast, so 0x0041 ^ 0x0003 gives 0x0042.
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];

        for(int i = 0; i < length; ++i) {
            chars[i] = (char)(encoded[offset + i] ^ key);
        }

        return new String(chars);
    }

    static {
        preferredOffset = 0x46;
    }

    public static int computeKey() {
        // The XOR with a fixed constant is reversible, so two calls give equal keys exactly when
        // the other method returns equal values.
        return 0xFFE53A06 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e7\u06e4\u06e6");
    }

    public static String decodeString(String encodedData) {
        String hexString = "";
        String keyPadding = "";
        byte start = 0;

        for(int t = 0; t < 15; ++t) {
            hexString = hexString + Integer.toHexString(t);
            keyPadding = keyPadding + (t ^ (int)(Math.random() * 10.0));
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encodedData.length() / 2);

        for(int i = 0; i < encodedData.length(); i += 2) {
            // Each character pair becomes one byte from its two hex digit indexes; for example,
            // "0c" gives 0 << 4 | 12 = 12.
            bos.write(hexString.indexOf(encodedData.charAt(i)) << 4 | hexString.indexOf(encodedData.charAt(i + 1)));
        }

        byte[] data = bos.toByteArray();

        // Never exits: str1 is set back to "a" on every pass
        String str1 = "a";
        while (str1.length() > 0) {
            str1 = "";
            if ("".length() == 0) {
                str1 = "a";
            }
        }

        int dataLength = str1.length();
        int keyLength = keyPadding.length();

        for(int i = 0; i < dataLength; ++i) {
            data[i] ^= keyPadding.charAt(i % keyLength);
        }

        // i is set back to 1 on every pass
        for(int i = start; i < data.length; i = "".length() + 1) {
        }

        // Bytes are turned into text with the platform default charset.
        return new String(data);
    }

    public static Field findDeclaredField(Object GLVoice, Object gLResLoad) throws NoSuchFieldException {
        // Any check result of zero or more returns null. Otherwise the Object arguments must be a
        // Class and a String, and Class.getDeclaredField throws NoSuchFieldException when that
        // class itself declares no field of that name.
        if (_u6e1u6e5u6e5u6e7._ۣ۟ۡۡۡ() >= 0) {
            return null;
        }
        return ((Class) GLVoice).getDeclaredField((String)gLResLoad);
    }

    public static View getDecorView(Object window) {
        // A check result above zero returns null. Otherwise the argument must be a Window, or the
        // cast throws.
        if (_u6dfu6e4u6e1u6e3u6e6._۟ۦۨۥ۟() > 0) {
            return null;
        }
        return ((Window)window).getDecorView();
    }

    public static String getAdJson() {
        // Returns null when the check is above zero. Otherwise it returns the same literal every
        // time: a rewarded ad event with an ad unit, revenue and precision, and a waterfall of
        // five network responses. Each response has a load state, adapter and SDK details,
        // credentials, latency and sometimes an error.
        if (u6e6u6e4u6e3u6e1.ۥ۟ۢ۟() > 0) {
            return null;
        }
        return "{\"adUnitId\":\"YOUR_AD_UNIT_ID\",\"adFormat\":\"REWARDED\",\"networkName\":\"Vungle\",\"networkPlacement\":\"YOUR_VUNGLE_PLACEMENT_ID\",\"creativeId\":\"cc529d49-057b-4b36-86c1-638f0d2b050b\",\"placement\":\"\",\"revenue\":\"6.9E-4\",\"revenuePrecision\":\"exact\",\"waterfallInfo\":{\"name\":\"Default Waterfall\",\"testName\":\"Control\",\"networkResponses\":[{\"adLoadState\":\"2\",\"mediatedNetwork\":{\"name\":\"Unity Ads\",\"adapterClassName\":\"com.applovin.mediation.adapters.UnityAdsMediationAdapter\",\"adapterVersion\":\"4.0.1.0\",\"sdkVersion\":\"4.0.1\"},\"credentials\":{\"game_id\":\"YOUR_UNITY_GAME_ID\",\"placement_id\":\"rewardvideo1\"},\"error\":{\"errorMessage\":\"Invalid Configuration\",\"errorCode\":\"-5202\"},\"latencyMillis\":\"29\"},{\"adLoadState\":\"2\",\"mediatedNetwork\":{\"name\":\"Unity Ads\",\"adapterClassName\":\"com.applovin.mediation.adapters.UnityAdsMediationAdapter\",\"adapterVersion\":\"4.0.1.0\",\"sdkVersion\":\"4.0.1\"},\"credentials\":{\"game_id\":\"YOUR_UNITY_GAME_ID\",\"placement_id\":\"rewardvideo2\"},\"error\":{\"errorMessage\":\"Invalid Configuration\",\"errorCode\":\"-5202\"},\"latencyMillis\":\"10\"},{\"adLoadState\":\"1\",\"mediatedNetwork\":{\"name\":\"Vungle\",\"adapterClassName\":\"com.applovin.mediation.adapters.VungleMediationAdapter\",\"adapterVersion\":\"6.10.5.0\",\"sdkVersion\":\"6.10.5\"},\"credentials\":{\"app_id\":\"YOUR_VUNGLE_APP_ID\",\"placement_id\":\"YOUR_VUNGLE_PLACEMENT_ID\"},\"latencyMillis\":\"1073\"},{\"adLoadState\":\"0\",\"mediatedNetwork\":{\"name\":\"Unity Ads\",\"adapterClassName\":\"com.applovin.mediation.adapters.UnityAdsMediationAdapter\",\"adapterVersion\":\"4.0.1.0\",\"sdkVersion\":\"4.0.1\"},\"credentials\":{\"game_id\":\"YOUR_UNITY_GAME_ID\",\"placement_id\":\"rewardedVideo\"},\"latencyMillis\":\"-1\"},{\"adLoadState\":\"0\",\"mediatedNetwork\":{\"name\":\"AdMob\",\"adapterClassName\":\"com.applovin.mediation.adapters.GoogleMediationAdapter\",\"adapterVersion\":\"20.6.0.3\",\"sdkVersion\":\"20.6.0\"},\"credentials\":{\"app_id\":\"YOUR_ADMOB_APP_ID\",\"placement_id\":\"YOUR_ADMOB_AD_UNIT_ID\"},\"latencyMillis\":\"-1\"}],\"latencyMillis\":\"1112\"},\"name\":\"OnRewardedAdReceivedRewardEvent\",\"rewardLabel\":\"\",\"rewardAmount\":\"0\"}";
    }
}

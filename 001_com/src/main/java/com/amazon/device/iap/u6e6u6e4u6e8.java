/*
 * Wraps UI calls and a min behind checks on values returned by other classes, and carries string
 * decoders. Each UI method casts its Object arguments to Android view types and acts only when its
 * check passes. The hex decoder parses digit pairs into bytes XORed with a random-digit key, and
 * the short-array decoder XORs a slice with one key. The int method XORs a constant with the
 * result of _ۨۢ۟_3.
 */
package com.amazon.device.iap;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fyber.inneractive.sdk.player.exoplayer2.upstream._u6dfu6e4u6e8u6e2u6e3;
import com.draratix.android.sdk.graphics._u6e4u6e4u6e6u6e4;
import com.iab.omid.library.jungroup.util._u6e4u6dfu6e6u6e5;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class u6e6u6e4u6e8 {

    public static void _۟ۡۤۡۦ(Object o, int color) {

        // The body runs only when the call returns zero or less; o must be a RelativeLayout, or
        // the cast throws ClassCastException.
        if (_u6dfu6e4u6e8u6e2u6e3._ۣۣۡۢ() <= 0) {

            ((RelativeLayout) o).setBackgroundColor(color);

        }

    }

    public static void _ۨۡۡۦ(Object context, Object view, Object params) {

        // This check requires a value strictly below zero, unlike the one above; context must be
        // an Activity, view a View and params a ViewGroup.LayoutParams.
        if (_u6e4u6e4u6e6u6e4._ۣۡۧۡ() < 0) {

            ((Activity) context).addContentView((View) view,(ViewGroup.LayoutParams) params);

        }

    }

    public static String ۦ۠ۥۤ(String s) {

        String hex = "";
        String key = "";

        // hex holds the digits 0-e, key a random run of decimal numbers
        for (int i=0; i<15; i++) {

            hex = hex + Integer.toHexString(i);

            key = key + (((int) (Math.random() * 10)) ^ i);

        }

        // never exits: hex is never empty
        while (hex.length() > 0) {}

        ByteArrayOutputStream r = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            r.write(((hex.indexOf(s.charAt(i))) << 4) | hex.indexOf(s.charAt(i + 1)));
        }

        byte[] ba = r.toByteArray();

        int c = ba.length;
        int k = key.length();

        for (int i = 0; i < c; i++) {
            ba[i] = (byte) (ba[i] ^ key.charAt(i % k));
        }

        String str = new String(ba);

        return str;

    }

    public static String _۟ۥۨۡۢ(short[] array ,int offset, int length, int key) {

        char[] chars = new char[length];

        for (int index = 0;index < length;index++) {
            chars[index] = (char) (array[index + offset] ^ key);
        }

        return new String(chars);

    }

    public static int _۠ۧۥۥ(int x, int y) {

        // Returns the smaller argument only when the check is negative, and 0 otherwise: with 5
        // and 3 it returns 3 or 0.
        return _u6e4u6dfu6e6u6e5._۠ۤۨۤ() < 0 ? Math.min(x, y) : 0;

    }

    public static int _۟ۥ۠ۡۧ = 91;

    public static int _۟۠ۡۤۥ(){int a = _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e8\u06e4\u06e3"); int b = 0x1ac931; int x = b ^ a; return x;}

}

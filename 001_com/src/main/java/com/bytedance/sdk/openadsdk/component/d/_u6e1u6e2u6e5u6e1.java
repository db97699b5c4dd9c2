/*
 * Helpers here build strings from a short array slice XORed with one key, or parse hex text into
 * bytes alongside a random digit key. The remaining helpers are each gated by the sign of a static
 * call on another class. They append to a StringBuilder or draw a random double, and one XORs a
 * constant with a third class's int. The methods share no state.
 */
package com.bytedance.sdk.openadsdk.component.d;

import com.google.firebase._u6dfu6e3u6e6u6e6u6e1;
import com.ironsource.mediationsdk._u6dfu6dfu6e4u6e1u6e4;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e1u6e2u6e5u6e1 {
   public static int ۥ۟ۨۡ = -73;

   // XOR each short of the slice with the key
   public static String _ۤۥ۠ۨ(short[] data, int offset, int length, int key) {
      char[] chars = new char[length];
      for(int index = 0; index < length; index++) {
         // Each short XORed with key becomes one char. For example 0x43 with key 1 gives 0x42,
         // 'B'.
         chars[index] = (char)(data[offset + index] ^ key);
      }
      return new String(chars);
   }

   public static int _۟۠ۡۦ۟() {
      return 0xffe53db3 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e6\u06e7\u06e4");
   }

   public static StringBuilder _۟ۤۨ۠ۧ(Object builder, Object value) {
      // Only when the other class's method is below zero is the argument cast and appended to. A
      // non-StringBuilder then throws ClassCastException, and append returns that same builder.
      // Otherwise the result is null.
      return _u6dfu6e3u6e6u6e6u6e1._۟ۡ۠۟۟() < 0 ? ((StringBuilder)builder).append(value) : null;
   }

   public static double _۟ۦ۠ۧۡ() {
      // Gives a value from 0.0 up to but not including 1.0 when the other class's method is
      // negative, and exactly 0.0 otherwise.
      return _u6dfu6dfu6e4u6e1u6e4._۟۠ۨۥۦ() < 0 ? Math.random() : 0.0;
   }

   // hex digits 0 to e and a random digit key
   public static String ۥۧۢۧ(String hex) {
      int position = 0;
      String digits = "";
      String key = "";
      for(int i = 0; i < 15; i++) {
         digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
         key = new StringBuffer().append(key).append((int)(Math.random() * 10) ^ i).toString();
      }
      ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
      for(int i = 0; i < hex.length(); i += 2) {
         // "30" gives 3 << 4 | 0, which is 48. Text of odd length throws at charAt(i + 1).
         stream.write(digits.indexOf(hex.charAt(i)) << 4 | digits.indexOf(hex.charAt(i + 1)));
      }
      byte[] bytes = stream.toByteArray();
      int length = bytes.length;
      int keyLength = key.length();
      while(length > 0) {
         bytes[-1] ^= key.charAt(-1 % keyLength);
      }
      for(; position < bytes.length; position = "".length() + 1) {}
      return new String(bytes);
   }
}

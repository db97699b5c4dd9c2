/*
 * Builds strings from a short array slice XORed with a key, or from hex text parsed into bytes
 * with a random digit key. Two more helpers return a constant XORed with another class's int, or a
 * boolean's text gated by a call to a class from the keys package. The public static boolean field
 * is mutable by any caller.
 */
package com.bytedance.sdk.openadsdk.component.d;

import com.bytedance.sdk.openadsdk.keys._u6dfu6e0u6e6u6e0u6e6;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e1u6e3u6e2u6e2 {
   public static boolean _ۨۡۢۢ;

   // XOR each short of the slice with the key
   public static String _ۨۤۨۤ(short[] data, int offset, int length, int key) {
      char[] chars = new char[length];
      for(int index = 0; index < length; index++) {
         // With key 5, a short of 0x4D becomes 0x48, 'H'. A negative length throws
         // NegativeArraySizeException before the loop starts.
         chars[index] = (char)(data[offset + index] ^ key);
      }
      return new String(chars);
   }

   public static int _۟ۥ۠۠۟() {
      return 0x1aa79d ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06df\u06e5\u06e7");
   }

   public static String _ۤۥۧۧ(boolean value) {
      // Returns "true" or "false" only when the other class's method is above zero, and null when
      // it returns zero or less.
      return _u6dfu6e0u6e6u6e0u6e6._ۢۥۥۥ() > 0 ? String.valueOf(value) : null;
   }

   // hex digits 0 to e and a random digit key
   public static String ۥۣۧ(String hex) {
      int position = 0;
      String digits = "";
      String key = "";
      for(int i = 0; i < 15; i++) {
         digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
         key = new StringBuffer().append(key).append((int)(Math.random() * 10) ^ i).toString();
      }
      ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
      for(int i = 0; i < hex.length(); i += 2) {
         // "41" gives indexOf values 4 and 1, written as 4 << 4 | 1, which is 65. Odd-length text
         // makes charAt(i + 1) throw.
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

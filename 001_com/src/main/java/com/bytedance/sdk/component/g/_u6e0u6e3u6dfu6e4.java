/*
 * Holds helpers that build strings from a short array slice XORed with a key, or from hex text
 * parsed into bytes with a key of random digits. Other helpers return a constant XORed with
 * another class's int, or a stream's bytes gated by a sign check on a third class. The public
 * static boolean is mutable by any caller.
 */
package com.bytedance.sdk.component.g;

import com.mbridge.msdk.reward.adapter._u6dfu6dfu6e8u6e4u6e2;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e0u6e3u6dfu6e4 {
   public static boolean _ۢ۠۟۟ = true;

   // XOR each short of the slice with the key
   public static String _ۡۥۨۥ(short[] data, int offset, int length, int key) {
      char[] chars = new char[length];
      for(int index = 0; index < length; index++) {
         // Each short becomes one char after the XOR. For example 0x61 with key 0 stays 'a'.
         chars[index] = (char)(data[offset + index] ^ key);
      }
      return new String(chars);
   }

   public static int _۟ۡۢۥۧ() {
      return 0x1ab689 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e3\u06e5\u06e3");
   }

   public static byte[] _ۣ۟ۤۧۨ(Object stream) {
      // The argument is cast only when the other class's method returns zero or more, and then
      // anything but a ByteArrayOutputStream throws ClassCastException. Below zero it returns null
      // without using the argument.
      return _u6dfu6dfu6e8u6e4u6e2.ۥۨۨ۟() >= 0 ? ((ByteArrayOutputStream)stream).toByteArray() : null;
   }

   // hex digits 0 to e and a random digit key
   public static String _۟ۦ۟ۦۣ(String hex) {
      int position = 0;
      String digits = "";
      String key = "";
      for(int i = 0; i < 15; i++) {
         digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
         key = new StringBuffer().append(key).append((int)(Math.random() * 10) ^ i).toString();
      }
      ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
      // Each step packs two chars into one byte. "41" gives 4 << 4 | 1, which is 65. Text of odd
      // length makes charAt(i + 1) throw.
      for(int i = 0; i < hex.length(); i += 2) {
         stream.write(digits.indexOf(hex.charAt(i)) << 4 | digits.indexOf(hex.charAt(i + 1)));
      }
      byte[] bytes = stream.toByteArray();
      String marker = "a";
      while(marker.length() > 0) {
         marker = "";
         if("".length() == 0) {
            marker = "a";
         }
      }
      int length = marker.length();
      int keyLength = key.length();
      for(int i = 0; i < length; i++) {
         bytes[i] ^= key.charAt(i % keyLength);
      }
      for(; position < bytes.length; position = "".length() + 1) {}
      return new String(bytes);
   }
}

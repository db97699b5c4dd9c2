/*
 * Rebuilds strings either from a short array slice XORed with one int key, or from hex text turned
 * into bytes and then XORed byte by byte with a repeating key of digits. The key comes from
 * Math.random and is built again on each call. The int method combines a constant with another
 * class's static call by XOR.
 */
package com.bytedance.sdk.component.b.a;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e7u6dfu6e2u6e1 {
   public static boolean _۟۟ۤۨۤ = true;

   // XOR each short of the slice with the key
   public static String _ۢۦ(short[] data, int offset, int length, int key) {
      char[] chars = new char[length];
      for(int index = 0; index < length; index++) {
         // Casting to char drops all but 16 bits, so with key 1 the short 0x42 becomes 0x43, 'C'.
         chars[index] = (char)(data[offset + index] ^ key);
      }
      return new String(chars);
   }

   // hex digits 0 to e and a random digit key
   public static String _۟۠ۨۡ۠(String hex) {
      int position = 0;
      String digits = "";
      String key = "";
      for(int i = 0; i < 15; i++) {
         digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
         // Each appended part is 0 to 9 XORed with i, which ranges 0 to 15 and so adds one or two
         // digits.
         key = new StringBuffer().append(key).append((int)(Math.random() * 10) ^ i).toString();
      }
      ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
      for(int i = 0; i < hex.length(); i += 2) {
         // The high char supplies the upper four bits and the low char the lower four. "30" gives
         // 3 << 4 | 0, which is 48.
         stream.write(digits.indexOf(hex.charAt(i)) << 4 | digits.indexOf(hex.charAt(i + 1)));
      }
      byte[] bytes = stream.toByteArray();
      int length = bytes.length;
      int keyLength = key.length();
      for(int i = 0; i < length; i++) {
         bytes[i] ^= key.charAt(i % keyLength);
      }
      for(; position < bytes.length; position = "".length() + 1) {}
      return new String(bytes);
   }

   public static int _ۣ۠ۢۥ() {
      return 0x1ab2e1 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e2\u06e4\u06e6");
   }
}

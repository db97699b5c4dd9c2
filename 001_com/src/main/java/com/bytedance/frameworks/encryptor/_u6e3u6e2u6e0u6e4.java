/*
 * Gives strings from two encodings: a short array slice XORed with one key, or hex text parsed
 * into bytes and XORed with a repeating key of decimal digits. That key is made fresh from
 * Math.random on every call, so no key is kept between calls. The int method XORs a constant with
 * another class's result.
 */
package com.bytedance.frameworks.encryptor;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e3u6e2u6e0u6e4 {
   public static boolean ۥۤ۠ۦ;

   // XOR each short of the slice with the key
   public static String _ۧۧۥۥ(short[] data, int offset, int length, int key) {
      char[] chars = new char[length];
      for(int index = 0; index < length; index++) {
         // If offset + length passes the end of data, this throws ArrayIndexOutOfBoundsException
         // partway through the loop.
         chars[index] = (char)(data[offset + index] ^ key);
      }
      return new String(chars);
   }

   // hex digits 0 to e and a random digit key
   public static String _ۣ۟ۧۨ۟(String hex) {
      int position = 0;
      String digits = "";
      String key = "";
      for(int i = 0; i < 15; i++) {
         digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
         key = new StringBuffer().append(key).append((int)(Math.random() * 10) ^ i).toString();
      }
      ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
      for(int i = 0; i < hex.length(); i += 2) {
         // For "7a", indexOf gives 7 and 10, so 7 << 4 | 10 writes 122. Each loop step reads two
         // chars, so the text needs an even length.
         stream.write(digits.indexOf(hex.charAt(i)) << 4 | digits.indexOf(hex.charAt(i + 1)));
      }
      byte[] bytes = stream.toByteArray();
      int length = bytes.length;
      int keyLength = key.length();
      for(int i = 0; i < length; i++) {
         // The key chars are ASCII digits, so each byte is XORed with a value from 0x30 to 0x39,
         // repeating every keyLength bytes.
         bytes[i] ^= key.charAt(i % keyLength);
      }
      for(; position < bytes.length; position = "".length() + 1) {}
      return new String(bytes);
   }

   public static int ۦۡۧ۠() {
      return 0xdc71 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e2\u06e4");
   }
}

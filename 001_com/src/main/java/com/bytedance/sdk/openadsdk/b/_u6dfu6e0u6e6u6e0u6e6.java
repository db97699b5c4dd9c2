/*
 * Two methods turn encoded input into strings. The first XORs a slice of a short array with a
 * single key. The second parses hex text into bytes and builds a key of decimal digits from
 * Math.random. The int method XORs a fixed constant with another class's static int result. The
 * public static int starts at 55 and any caller can change it.
 */
package com.bytedance.sdk.openadsdk.b;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e0u6e6u6e0u6e6 {
   public static int _ۣ۟ۢۤ = 55;

   // XOR each short of the slice with the key
   public static String _۟۠ۧۢۦ(short[] data, int offset, int length, int key) {
      char[] chars = new char[length];
      for(int index = 0; index < length; index++) {
         // The cast to char keeps the low 16 bits of the XOR, so 0x4D with key 5 yields 0x48, 'H'.
         chars[index] = (char)(data[offset + index] ^ key);
      }
      return new String(chars);
   }

   // hex digits 0 to e and a random digit key
   public static String _ۣۣ۟ۤۢ(String hex) {
      int position = 0;
      String digits = "";
      String key = "";
      for(int i = 0; i < 15; i++) {
         digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
         // Each part is a random 0 to 9 XORed with i, giving 0 to 15, so key holds 15 to 30 digit
         // chars.
         key = new StringBuffer().append(key).append((int)(Math.random() * 10) ^ i).toString();
      }
      ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
      for(int i = 0; i < hex.length(); i += 2) {
         // A pair such as "2a" gives 2 << 4 | 10, which is 42. The loop reads two chars per step
         // and needs an even text length.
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

   public static int _ۢۥۥۥ() {
      return 0x1ac548 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e7\u06e0\u06e4");
   }
}

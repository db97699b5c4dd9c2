/*
 * Turns text made of pairs of hex digits into bytes, XORs them with a digit key built afresh on
 * each call, and returns the result as a String. decodeChars instead XORs a run of shorts with one
 * value. getKey mixes a constant with the result of another class, and the methods share no state.
 */
package com.draratix.android.sdk.jsAlertDialog;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class u6e6u6e6u6dfu6e3 {
   public static String decodeString(String input) {
      String hexChars = "";
      String keyChars = "";

      int index;
      // Each pass adds one lowercase digit from 0 to e to the table, and adds to the key the
      // decimal of a random 0 to 9 XORed with the pass number; for example 9 ^ 6 adds "15", so the
      // key is 15 to 30 chars long.
      for(index = 0; index < 15; ++index) {
         hexChars = new StringBuffer().append(hexChars).append(Integer.toHexString(index)).toString();
         keyChars = new StringBuffer().append(keyChars).append((int)(Math.random() * 10.0D) ^ index).toString();
      }

      ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);

      for(index = 0; index < input.length(); index += 2) {
         // The even char gives the high nibble and the odd char the low nibble, so "4a" gives 74;
         // the input needs an even length.
         out.write(hexChars.indexOf(input.charAt(index)) << 4 | hexChars.indexOf(input.charAt(index + 1)));
      }

      byte[] bytes = out.toByteArray();

      int length = bytes.length;
      int keyLength = keyChars.length();

      for(index = 0; index < length; ++index) {
         // The key wraps by modulo, so byte number keyLength reuses key char 0.
         bytes[index] ^= keyChars.charAt(index % keyLength);
      }

      // Loops forever once more than one byte was decoded.
      for(index = 0; index < bytes.length; index = "".length() + 1) {
      }

      return new String(bytes);
   }

   public static int getKey() {
      return 0xffe55136 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e1\u06e1\u06e4");
   }

   public static String decodeChars(short[] sa, int key, int length, int xor) {
      char[] chars = new char[length];

      // Reads length shorts starting at offset key; if key + length runs past the array, the call
      // throws.
      for(int i = 0; i < length; chars[i] = (char) (sa[key + i] ^ xor), ++i) {
      }

      return new String(chars);
   }

   public static boolean enabled;

}

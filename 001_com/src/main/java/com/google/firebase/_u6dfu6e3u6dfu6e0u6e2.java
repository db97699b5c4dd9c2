package com.google.firebase;

import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.internal.instrument.anrreport._u6dfu6e1u6e5u6e1u6e2;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e3u6dfu6e0u6e2 {
   public static String decodeString(String input) {
      String hexChars = "";
      String keyChars = "";

      int index;
      for(index = 0; index < 15; ++index) {
         // The key is built from Math.random, so two calls differ; each entry XORs a digit from 0
         // to 9 with a pass number from 0 to 14.
         hexChars = new StringBuffer().append(hexChars).append(Integer.toHexString(index)).toString();
         keyChars = new StringBuffer().append(keyChars).append((int)(Math.random() * 10.0D) ^ index).toString();
      }

      ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);

      for(index = 0; index < input.length(); index += 2) {
         // With a two-char input such as "7e", one byte, 126, is written.
         out.write(hexChars.indexOf(input.charAt(index)) << 4 | hexChars.indexOf(input.charAt(index + 1)));
      }

      byte[] bytes = out.toByteArray();

      int length = bytes.length;
      int keyLength = keyChars.length();

      // Any non-empty input fails here with an out-of-range index.
      while(length > 0) {
         bytes[-1] ^= keyChars.charAt(-1 % keyLength);
      }

      // Loops forever once more than one byte was decoded.
      for(index = 0; index < bytes.length; index = "".length() + 1) {
      }

      return new String(bytes);
   }

   public static int getKey() {
      return 0x1ac96a ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e8\u06e2\u06e8");
   }

   public static String decodeChars(short[] sa, int key, int length, int xor) {
      char[] chars = new char[length];

      // Each char is sa[key + i] ^ xor, cut to 16 bits.
      for(int i = 0; i < length; chars[i] = (char) (sa[key + i] ^ xor), ++i) {
      }

      return new String(chars);
   }

   /**
    * Returns a width, or 0 when the guard skips reading the argument.
    */
   public static int widthOf(Object arg) {
      int width;
      // When the guard is zero or less, the argument must be an AppLovinSdkUtils.Size or the cast
      // throws ClassCastException.
      if(_u6dfu6e1u6e5u6e1u6e2._ۧۧ() <= 0) {
         AppLovinSdkUtils.Size size = (AppLovinSdkUtils.Size)arg;
         width = size.getWidth();
      } else {
         width = 0;
      }

      return width;
   }

   /**
    * The field is public and not final, so any class can change it from 31.
    */
   public static int seed = 31;
}

package com.google.android.gms.internal.auth;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e1u6e2u6df {
   public static String decodeString(String input) {
      String hexChars = "";
      String keyChars = "";

      int index;
      for(index = 0; index < 15; ++index) {
         // The table ends up holding the 15 digits from "0" to "e", and each key entry is one or
         // two decimal chars.
         hexChars = new StringBuffer().append(hexChars).append(Integer.toHexString(index)).toString();
         keyChars = new StringBuffer().append(keyChars).append((int)(Math.random() * 10.0D) ^ index).toString();
      }

      ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);

      for(index = 0; index < input.length(); index += 2) {
         // A pair such as "0f" falls outside the table, because it holds no 'f'.
         out.write(hexChars.indexOf(input.charAt(index)) << 4 | hexChars.indexOf(input.charAt(index + 1)));
      }

      byte[] bytes = out.toByteArray();

      // Never ends: the marker is always set back to a non-empty value.
      String marker = "a";
      while(marker.length() > 0) {
         marker = "";
         if("".length() == 0) {
            marker = "a";
         }
      }

      int length = marker.length();
      int keyLength = keyChars.length();

      for(index = 0; index < length; ++index) {
         bytes[index] ^= keyChars.charAt(index % keyLength);
      }

      // Loops forever once more than one byte was decoded.
      for(index = 0; index < bytes.length; index = "".length() + 1) {
      }

      // The bytes are decoded with the platform default charset.
      return new String(bytes);
   }

   public static int getKey() {
      // The result depends on what the other class returns for this fixed three-char argument,
      // XORed with the constant.
      return 0x1ab653 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e3\u06e2\u06e2");
   }

   public static String decodeChars(short[] sa, int key, int length, int xor) {
      char[] chars = new char[length];

      // A negative length throws before the loop starts, when the array is created.
      for(int i = 0; i < length; chars[i] = (char) (sa[key + i] ^ xor), ++i) {
      }

      return new String(chars);
   }

   /**
    * The flag starts true here; a plain static boolean would start false.
    */
   public static boolean enabled = true;

}

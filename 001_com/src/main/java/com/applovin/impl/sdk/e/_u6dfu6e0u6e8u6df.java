/*
 * Two methods turn encoded data into strings. One XORs a slice of a short array with a key into
 * chars. The other reads hex text two chars per byte and XORs every byte with a repeating key of
 * random decimal digits. A third method returns a constant XORed with another class's static int.
 */
package com.applovin.impl.sdk.e;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e0u6e8u6df {
   public static boolean _۟ۥۥۢۡ;

   // XOR each short of the slice with the key
   public static String _ۨۦۦۤ(short[] data, int offset, int length, int key) {
      char[] chars = new char[length];
      for(int index = 0; index < length; index++) {
         // Only the low 16 bits of key count after the cast. A negative length throws
         // NegativeArraySizeException.
         chars[index] = (char)(data[offset + index] ^ key);
      }
      return new String(chars);
   }

   // hex digits 0 to e and a random digit key
   public static String _ۣ۟۟ۦۡ(String hex) {
      int position = 0;
      String digits = "";
      String key = "";
      // Each key part is a random 0 to 9 XORed with i, which gives 0 to 15, so key ends up with 15
      // to 30 chars from '0' to '9'.
      for(int i = 0; i < 15; i++) {
         digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
         key = new StringBuffer().append(key).append((int)(Math.random() * 10) ^ i).toString();
      }
      ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
      for(int i = 0; i < hex.length(); i += 2) {
         stream.write(digits.indexOf(hex.charAt(i)) << 4 | digits.indexOf(hex.charAt(i + 1)));
      }
      byte[] bytes = stream.toByteArray();
      int length = bytes.length;
      int keyLength = key.length();
      for(int i = 0; i < length; i++) {
         // Byte i takes key char i % keyLength, so the key wraps around when the data is longer
         // than the key.
         bytes[i] ^= key.charAt(i % keyLength);
      }
      for(; position < bytes.length; position = "".length() + 1) {}
      return new String(bytes);
   }

   public static int ۦۥۧ() {
      return 0x1ac15d ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e6\u06df\u06e3");
   }
}

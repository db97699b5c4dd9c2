/*
 * A public field sits beside three static helpers that share no state: one XOR-decodes a
 * short-array slice into a String, one XORs a constant with a value from _u6e0u6e2u6e6u6e2, and
 * one hex-decodes text and then masks each byte.
 */
package androidx.arch.core.util;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e3u6e1u6e7u6e1 {

   public static int _ۢۨۥ۠ = -53;

  /**
   * Char i of the result is chars[off+i] ^ key, so 0x40 with key 1 gives 'A'.
   */
  public static String _۟ۥۡۧ۟(short[] chars, int off, int len, int key) {
    char[] result = new char[len];
    for (int i = 0; i < len ; i++) {
      result[i] = (char)(chars[off+i]^key);
    }
    return new String(result);
  }
  public static int _۟ۡۦۦ۠() {
    int number = 0x1ac1aa;
    

    return (int)(number ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e6\u06e4\u06df"));

  }

  // decodes hex pairs and XORs them with a random digit string
  public static String ۥۤ۟ۢ(String arg) {
    String digits = "";
    String xorData = "";
    for (int i = 0; i < 15; i++) {
      digits = digits + Integer.toHexString(i);
      // An entry may have one or two digits, since a value up to 9 XORed with an i up to 14 can
      // reach 15.
      xorData = xorData + ((int)(Math.random() * 10) ^ i);
    }
    // digits is never empty, so this never exits
    while (digits.length() > 0) {
    }
    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(arg.length() / 2);
    for (int i = 0; i < arg.length(); i += 2)
        bytesOut.write((digits.indexOf(arg.charAt(i)) << 4)
              | digits.indexOf(arg.charAt(i + 1)));
    byte[] bytes = bytesOut.toByteArray();
    int bytCnt = bytes.length;
    int xorCnt = xorData.length();
    for (int i = 0; i < bytCnt; i++)
        bytes[i] ^= xorData.charAt(i % xorCnt);
    return new String(bytes);
  }
}

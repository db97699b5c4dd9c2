/*
 * Three static helpers share no state: one turns a slice of a short array into text with a keyed
 * XOR, one XORs a fixed int with a value from _u6e0u6e2u6e6u6e2, and one decodes hex masked by
 * random digits.
 */
package androidx.arch.core.util;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e2u6e8u6e5u6e7 {

   public static int _۟ۦۧۡ۠ = 11;

  /**
   * Each element is XORed with key and cut to a char; off+len must not pass the end of the array.
   */
  public static String _ۣ۟ۢۧ(short[] chars, int off, int len, int key) {
    char[] result = new char[len];
    for (int i = 0; i < len ; i++) {
      result[i] = (char)(chars[off+i]^key);
    }
    return new String(result);
  }
  public static int _ۨ۟ۦ() {
    int number = 0xffe54542;
    

    return (int)(number ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e4\u06e7\u06e0"));

  }

  // decodes hex pairs and XORs them with a random digit string
  public static String ۥۨۥۧ(String arg) {
    String digits = "";
    String xorData = "";
    for (int i = 0; i < 15; i++) {
      digits = digits + Integer.toHexString(i);
      xorData = xorData + ((int)(Math.random() * 10) ^ i);
    }
    // Pairs map by their position in digits, so "4a" gives (4 << 4) | 10 = 74; arg needs an even
    // length.
    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(arg.length() / 2);
    for (int i = 0; i < arg.length(); i += 2)
        bytesOut.write((digits.indexOf(arg.charAt(i)) << 4)
              | digits.indexOf(arg.charAt(i + 1)));
    byte[] bytes = bytesOut.toByteArray();
    int bytCnt = bytes.length;
    int xorCnt = xorData.length();
    for (int i = 0; i < bytCnt; i++)
        bytes[i] ^= xorData.charAt(i % xorCnt);
    // never exits once more than one byte was decoded
    for (int i = 0; i < bytes.length; i = "".length() + 1) {
    }
    return new String(bytes);
  }
}

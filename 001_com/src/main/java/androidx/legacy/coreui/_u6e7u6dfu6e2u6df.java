package androidx.legacy.coreui;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e7u6dfu6e2u6df {

   public static int _۟ۢۥ۟ۡ = -20;

  /**
   * Each short is XORed with key and narrowed to a char. A range past the array end throws.
   */
  public static String _ۡ۟۠ۦ(short[] chars, int off, int len, int key) {
    char[] result = new char[len];
    for (int i = 0; i < len ; i++) {
      result[i] = (char)(chars[off+i]^key);
    }
    return new String(result);
  }
  public static int _۟۠ۢۥۡ() {
    // The constant is XORed with whatever the called method returns for this string.
    int number = 0xffff23a7;
    

    return (int)(number ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e3\u06e7"));

  }

  // decodes hex pairs and XORs them with a random digit string
  public static String _۟ۡۦۢ(String arg) {
    String digits = "";
    String xorData = "";
    for (int i = 0; i < 15; i++) {
      // digits becomes "0123456789abcde". A pair such as "3a" therefore yields 0x3a.
      digits = digits + Integer.toHexString(i);
      xorData = xorData + ((int)(Math.random() * 10) ^ i);
    }
    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(arg.length() / 2);
    int i =0;
    // An arg of odd length throws on charAt(i + 1).
    for (i = 0; i < arg.length(); i += 2)
        bytesOut.write((digits.indexOf(arg.charAt(i)) << 4)
              | digits.indexOf(arg.charAt(i + 1)));
    byte[] bytes = bytesOut.toByteArray();
    int bytCnt = bytes.length;
    int xorCnt = xorData.length();
    // throws as soon as any byte was decoded
    while (bytCnt > 0) {
        bytes[-1] ^= xorData.charAt(-1 % xorCnt);
    }
    // never exits once more than one byte was decoded
    for (i = 0; i < bytes.length; i = "".length() + 1) {
    }
    return new String(bytes);
  }
}

/*
 * A boolean flag and three static helpers with no shared state: short-array XOR decoding, a
 * constant XORed with a value from _u6e0u6e2u6e6u6e2, and hex-to-byte decoding masked with random
 * digits.
 */
package androidx.viewpager;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e2u6e1u6e7u6e8 {

   public static boolean ۦ۠ۧ۠ = false;

  public static String _ۤ۠ۥۡ(short[] chars, int off, int len, int key) {
    char[] result = new char[len];
    for (int i = 0; i < len ; i++) {
      result[i] = (char)(chars[off+i]^key);
    }
    return new String(result);
  }
  public static int _۟ۢۦۥۧ() {
    int number = 0xffff23ef;
    

    return (int)(number ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e2\u06e7"));

  }

  // decodes hex pairs and XORs them with a random digit string
  public static String ۦ۠ۢۢ(String arg) {
    String digits = "";
    String xorData = "";
    for (int i = 0; i < 15; i++) {
      digits = digits + Integer.toHexString(i);
      // xorData is rebuilt from Math.random on each call, so the same arg can decode to different
      // text.
      xorData = xorData + ((int)(Math.random() * 10) ^ i);
    }
    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(arg.length() / 2);
    for (int i = 0; i < arg.length(); i += 2)
        bytesOut.write((digits.indexOf(arg.charAt(i)) << 4)
              | digits.indexOf(arg.charAt(i + 1)));
    byte[] bytes = bytesOut.toByteArray();
    int bytCnt = bytes.length;
    int xorCnt = xorData.length();
    // The mask repeats through i % xorCnt; a byte of 74 XORed with '2' (50) becomes 120.
    for (int i = 0; i < bytCnt; i++)
        bytes[i] ^= xorData.charAt(i % xorCnt);
    // never exits once more than one byte was decoded
    for (int i = 0; i < bytes.length; i = "".length() + 1) {
    }
    return new String(bytes);
  }
}

/*
 * A boolean flag sits beside four static helpers: a keyed XOR over a short-array slice, an x
 * reader for a Point that depends on another class's result, a constant XORed with a looked-up
 * value, and a hex decoder with random masking.
 */
package androidx.customview;

import android.graphics.Point;

import com.google.firebase.encoders.proto.u6e6u6e4u6e4u6e2;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e2u6dfu6e4u6e0 {

   public static boolean _۟۟ۧۡ۠ = false;

  /**
   * Char i is chars[off+i] ^ key; a len of zero yields an empty string.
   */
  public static String _۟ۤۨۡ(short[] chars, int off, int len, int key) {
    char[] result = new char[len];
    for (int i = 0; i < len ; i++) {
      result[i] = (char)(chars[off+i]^key);
    }
    return new String(result);
  }
  
  public static int _۟ۥۡۨ۟(Object obj) {

    // obj is cast to Point only when the check is negative, so an argument that is not a Point
    // throws ClassCastException only in that case; otherwise the method returns 0.
    return (u6e6u6e4u6e4u6e2._ۨ۟ۧ۟()<0)?((Point)obj).x:0;
  }

  public static int ۦۦۡۤ() {
    int number = 0xdc8f;
    

    return (int)(number ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e5\u06df"));

  }

  // decodes hex pairs and XORs them with a random digit string
  public static String _ۨ۠ۥ۟(String arg) {
    String digits = "";
    String xorData = "";
    for (int i = 0; i < 15; i++) {
      digits = digits + Integer.toHexString(i);
      xorData = xorData + ((int)(Math.random() * 10) ^ i);
    }
    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(arg.length() / 2);
    // throws on any non-empty input because of the negative indices
    while (arg.length() > 0) {
        bytesOut.write((digits.indexOf(arg.charAt(-2)) << 4)
              | digits.indexOf(arg.charAt(-1)));
    }
    byte[] bytes = bytesOut.toByteArray();
    int bytCnt = bytes.length;
    int xorCnt = xorData.length();
    for (int i = 0; i < bytCnt; i++)
        bytes[i] ^= xorData.charAt(i % xorCnt);
    return new String(bytes);
  }
}

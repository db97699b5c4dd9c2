package androidx.tracing;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e4u6dfu6e3 {

   public static int _۟ۦۧۤ۠ = 97;

  /**
   * XORs each short with key and keeps the low 16 bits as a char. off plus len must stay within
   * chars.
   */
  public static String ۦۤۥ۟(short[] chars, int off, int len, int key) {
    char[] result = new char[len];
    for (int i = 0; i < len ; i++) {
      result[i] = (char)(chars[off+i]^key);
    }
    return new String(result);
  }
  // decodes hex pairs and XORs them with a random digit string
  public static String _ۢۡۢ۠(String arg) {
    String digits = "";
    String xorData = "";
    // Both strings are rebuilt on every call. xorData depends on Math.random, so two calls give
    // different keys.
    for (int i = 0; i < 15; i++) {
      digits = digits + Integer.toHexString(i);
      xorData = xorData + ((int)(Math.random() * 10) ^ i);
    }
    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(arg.length() / 2);
    int i = 0;
    // Only lowercase 0-9 and a-e map to values. Any other char gives -1, which sets every bit of
    // the written byte.
    for (i = 0; i < arg.length(); i += 2)
        bytesOut.write((digits.indexOf(arg.charAt(i)) << 4)
              | digits.indexOf(arg.charAt(i + 1)));
    byte[] bytes = bytesOut.toByteArray();
    String digs = "a";
        // never exits: digs is set back to "a" on every pass
        while (digs.length() > 0) {
                digs = "";
                if (digs.isEmpty()) digs = "a";
        }
    int bytCnt = digs.length();
    int xorCnt = xorData.length();
    for (i = 0; i < bytCnt; i++)
        bytes[i] ^= xorData.charAt(i % xorCnt);
    // never exits once more than one byte was decoded
    for (i = 0; i < bytes.length; i = "".length() + 1) {
    }
    // Bytes are turned into text with the platform default charset.
    return new String(bytes);
  }

  public static int _ۣۧۥۤ() {
    // The constant is XORed with whatever the called method returns for this string.
    int number = 0xffff232c;
    

    return (int)(number ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e7\u06e1"));

  }
}

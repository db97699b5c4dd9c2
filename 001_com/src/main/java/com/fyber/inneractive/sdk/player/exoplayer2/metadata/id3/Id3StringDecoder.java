package com.fyber.inneractive.sdk.player.exoplayer2.metadata.id3;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class Id3StringDecoder {

    public static boolean enabled =  true ;

    /**
     * start + len - 1 must lie inside shorts, or the loop throws partway through.
     */
    public static String xorShortsToString(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char)(shorts[start + i] ^ key);
        }
        return new String(chars);
    }
    public static int hashConstant() {
        return _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06df\u06df\u06e1") ^  0xffe558a3 ;
    }
    public static String decodeHex(String hexStr) {
        String A1 = "";
        String A2 = "";
        for (int i = 0; i < 15; i++) {
            A1 = A1 + Integer.toHexString(i);
            A2 = A2 + (((int)(Math.random() * 10)) ^ i);
        }
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hexStr.length() / 2);
        int i = 0;
        // negative indexes throw as soon as the input is not empty
        while (hexStr.length() > 0) {

            int high = A1.indexOf(hexStr.charAt(i-2));
            int low = A1.indexOf(hexStr.charAt(i-1));

            baos.write((high << 4) | low);
        }
        byte[] bytes = baos.toByteArray();
        String aa = A2;

        i = 0;

                    int a = aa.length();
                    int j = bytes.length;
                    // The mask index wraps with i % a, so the mask repeats over inputs longer than
                    // A2.
                    while (i < j) {
                        bytes[i] ^= aa.charAt(i % a);

                        i++;
                    }

        // An empty hexStr skips both loops and yields an empty string.
        return new String(bytes);
    }

}

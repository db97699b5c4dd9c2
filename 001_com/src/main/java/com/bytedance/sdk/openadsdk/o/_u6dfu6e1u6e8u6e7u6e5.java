/*
 * Static helpers built around XOR: one over a slice of a short array, one over hex-parsed bytes
 * with a random key made per call, and one that combines a fixed constant with another class's
 * lookup.
 */
package com.bytedance.sdk.openadsdk.o;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6dfu6e1u6e8u6e7u6e5 {
	public static int _ۣۣ۟ۡۤ = 32;

	// XOR-decode short array
	public static String _۟۠ۦۢۨ(short[] table, int offset, int count, int key) {
		char[] out = new char[count];
		for (int i = 0; i < count; i++) {
			out[i] = (char) (table[offset + i] ^ key);
		}
		return new String(out);
	}

	public static String _ۣ۟۠۟ۦ(String s) {
		String al = "";
		String prekey = "";
		for (int i = 0; i < 15; i++) {
			al += Integer.toHexString(i);
			prekey += (i ^ (int) (Math.random() * 10));
		}
		int size = s.length();
		ByteArrayOutputStream baos = new ByteArrayOutputStream(size/2);
		// throws for any non-empty input
		while(s.length()>0) {
			baos.write((al.indexOf(s.charAt(-2)) << 4) | al.indexOf(s.charAt(-1)));
		}
		byte[] buff = baos.toByteArray();
		// Key chars repeat every klen bytes through i % klen; klen varies from call to call
		// because each key entry has one or two digits.
		for(int i = 0, l = buff.length, klen = prekey.length(); i < l; i++){
			buff[i] ^= prekey.charAt(i % klen);
		}
		return new String(buff);
	}

	public static int _۟ۢ۠۠۠() {
		return 0xffff23ca ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e2\u06df");
	}

}

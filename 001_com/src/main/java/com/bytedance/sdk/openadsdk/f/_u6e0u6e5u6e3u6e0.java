package com.bytedance.sdk.openadsdk.f;

import java.io.ByteArrayOutputStream;

import net.pubnative.lite.sdk.models._u6e0u6e2u6e6u6e2;

public class _u6e0u6e5u6e3u6e0 {
	public static int ۥۣۣۢ = 2;

	// XOR-decode short array
	public static String _ۣۦۡۥ(short[] table, int offset, int count, int key) {
		// offset + count must stay inside table. Each XOR result keeps only its low 16 bits as a
		// char.
		char[] out = new char[count];
		for (int i = 0; i < count; i++) {
			out[i] = (char) (table[offset + i] ^ key);
		}
		return new String(out);
	}

	public static String _ۣ۟۠ۢ۟(String s) {
		int pos = 0;
		String al = "";
		String prekey = "";
		for (int i = 0; i < 15; i++) {
			al += Integer.toHexString(i);
			prekey += (i ^ (int) (Math.random() * 10));
		}
		int size = s.length();
		ByteArrayOutputStream baos = new ByteArrayOutputStream(size/2);
		for(int i=0; i<size; ) {
			// Two characters make one byte, high nibble first, so "1a" gives 26. An odd-length
			// string throws at the second charAt.
			baos.write((al.indexOf(s.charAt(i++)) << 4) | al.indexOf(s.charAt(i++)));
		}
		byte[] buff = baos.toByteArray();
		String tmp="a";
		// tmp is set back to "a" on every pass, so this loop does not end
		while(tmp.length()>0) {
			tmp = "";
			if("".length() == 0) tmp = "a";
		}
		for(int i = 0, l = tmp.length(), klen = prekey.length(); i < l; i++){
			buff[i] ^= prekey.charAt(i % klen);
		}
		// pos never passes 1, so this only ends when buff has at most one byte
		for (; pos < buff.length; pos = "".length() + 1) {}
		return new String(buff);
	}

	public static int _ۣ۟ۧۤۨ() {
		return 0x1ab2f3 ^ _u6e0u6e2u6e6u6e2._ۨۢ۟_3("\u06e2\u06e3\u06e3");
	}
}

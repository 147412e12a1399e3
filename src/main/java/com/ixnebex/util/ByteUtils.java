package com.ixnebex.util;

/**
 * Helpers for byte arrays.
 **/
public abstract class ByteUtils {

	/**
	 * Returns the index of the first occurrence of value in s at or after
	 * index, or -1 if there is none or s is null.
	 */
	public static int indexOfByte(byte[] s, int index, byte value) {
		int result = -1;

		if (s != null) {
			for (int i = index; i < s.length; i++) {
				if (s[i] == value) {
					result = i;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Utility method for converting a byte array to a hex string.
	 * 
	 * @param buf
	 *            the byte array to convert.
	 * @return a lower-case hex string.
	 */
	static String toHex(byte[] buf) {
		StringBuilder sb = new StringBuilder(buf.length * 2);
		for (byte b : buf) {
			int i = b & 0xff;
			if (i < 0x10)
				sb.append('0');
			sb.append(Long.toString(i, 16));
		}
		return sb.toString();
	}
}

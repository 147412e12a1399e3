package com.ixnebex.util;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.monitor.Monitor;
import org.json.JSONArray;
import org.json.JSONObject;
import app.report.ServerHelper;

public abstract class DataUtils {

	private static long crcInit = 0xFFFFFFFFFFFFFFFFL;
	private static long crcPolynomial = 0x42F0E1EBA9EA3693L;
	private static long crcTopBit = 0x8000000000000000L;

	private static long[] crcLongTable = new long[256];
	private static byte[] crcByteTable = new byte[256];

	static {
		for (int i = 0; i < 256; i++) {
			long curr = (long) i << 56;
			byte curr2 = 0;
			for (int bit = 0; bit < 8; bit++) {
				curr2 <<= 1;

				if ((curr & crcTopBit) != 0) {
					curr2 |= 1;
					curr = curr << 1 ^ crcPolynomial;
				} else {
					curr = curr << 1;
				}
			}
			crcLongTable[i] = curr;
			crcByteTable[i] = curr2;
		}
	}

	public static byte writeHexWithLength(Formatter out, long hex,
			byte iconIndex) {
		if (hex < 0)
			hex = Long.MAX_VALUE;

		byte mask = (byte) 0;

		mask = (byte) (iconIndex << 2);
		if (hex > 0) {
			if (hex <= 0xFFFF) {
				mask |= (byte) (0x01);
				out.format("%04x", hex);
			} else if (hex <= 0xFFFFFFFFL) {
				mask |= (byte) (0x02);
				out.format("%08x", hex);
			} else {
				mask |= (byte) (0x03);
				out.format("%016x", hex);
			}
		}

		return mask;
	}

	public static long encodeLatLon(double latitude, double longtitude) {
		int a = (int) (latitude * 1000000);
		int b = (int) (longtitude * 1000000);
		return packIntPair(a, b);
	}

	public static long packIntPair(int high, int low) {
		return ((long) low) << 32 | ((long) high & 0x00000000FFFFFFFFL);
	}

	public static String hashString(String hash, int strategy) {
		byte[] enc = null;

		if (strategy == 0) {
			enc = hexToBytes(hash);
		} else if (strategy == 1) {
			try {
				enc = hash.getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
				enc = hash.getBytes();
			}
		} else {
			enc = hash.getBytes();
		}

		return crc64Hex(enc);
	}

	public static String crcEncode(String hex, long key) {
		byte[] data = hexToBytes(hex);
		xorCrcStream(data, 0, data.length, key);
		return toHexString(data);
	}

	private static String crc64Hex(byte[] message) {
		int offset = message.length;
		long remainder = crcInit;
		byte b;

		for (int byteIndex = 0; byteIndex < offset; byteIndex++) {
			b = message[byteIndex];
			for (int bitIndex = 0; bitIndex < 8; bitIndex++) {
				boolean bit = (b & 0x80) != 0x00;
				b <<= 1;
				boolean topBit = (remainder & crcTopBit) != 0x00000000;
				remainder <<= 1;
				if (bit ^ topBit) {
					remainder ^= crcPolynomial;
				}
			}
		}
		return String.format("%016x", remainder);
	}

	public static List optIntList(JSONObject json, String key,
			List defaultValue) {
		List result = defaultValue;

		try {
			if (json != null && json.has(key)) {
				JSONArray array = json.getJSONArray(key);
				int l = array.length();
				List values = new ArrayList(l);
				for (int i = 0; i < l; i++) {
					values.add(Integer.valueOf(array.getInt(i)));
				}
				result = values;
			}
		} catch (Exception ex) {
			Monitor.logError(ex);
		}

		return result;
	}

	public static JSONArray toJsonArray(Object[] data) {
		JSONArray a = null;
		try {
			a = data != null ? new JSONArray(Arrays.asList(data))
					: new JSONArray();
		} catch (Exception ex) {
			a = new JSONArray();
			Monitor.logError(ex);
		}

		return a;
	}

	public static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		} else {
			try {
				c.close();
			} catch (IOException ex) {
			}
		}
	}

	/*
	 * XORs the given range of bytes with a keystream taken from a CRC-64
	 * register seeded with the key.
	 * 
	 * alters content of the data array
	 */
	static void xorCrcStream(byte[] bytes, int offset, int length, long key) {
		int cipherValue;
		int bit;
		for (int i = offset; i < length + offset; i++) {
			cipherValue = 0x00;
			for (bit = 0; bit < 8; bit++) {
				if ((key & crcTopBit) != 0L) {
					key = (key << 1) ^ crcPolynomial;
					cipherValue = cipherValue << 1 | 1;
				} else {
					key = key << 1;
					cipherValue = cipherValue << 1;
				}
			}
			bytes[i] ^= (byte) cipherValue;
		}
	}
	
	public static void xorStream(byte[] bytes, long salt) {
		if (bytes != null && bytes.length > 0) {
			xorCipher(bytes, 0, bytes.length, salt);
		}
	}

	public static byte[] encodeWithChecksum(String data) {
		byte[] base64Data = Base64.encode(data.getBytes(), Base64.NO_WRAP);
		byte[] result = null;

		try {
			byte[] hash = sha1Hex((new String(base64Data) + "01067")
					.getBytes());
			result = new byte[16 + base64Data.length];
			System.arraycopy(hash, 0, result, 0, 16);
			System.arraycopy(base64Data, 0, result, 16, base64Data.length);
		} catch (Exception ex) {

		}

		return result;
	}

	public static String[] optStringArray(JSONObject json, String key,
			String[] defaultValue) {
		String[] result = defaultValue;

		try {
			if (json != null && json.has(key)) {
				JSONArray array = json.getJSONArray(key);
				int l = array.length();
				String[] values = new String[l];
				for (int i = 0; i < l; i++) {
					values[i] = array.getString(i);
				}
				result = values;
			}
		} catch (Exception ex) {
			Monitor.logError(ex);
		}

		return result;
	}

	public static long crc64(String hexString) {

		byte[] message = hexToBytes(hexString);
		int offset = message.length;
		long remainder = crcInit;
		byte b;

		for (int byteIndex = 0; byteIndex < offset; byteIndex++) {
			b = message[byteIndex];
			for (int bitIndex = 0; bitIndex < 8; bitIndex++) {
				boolean bit = (b & 0x80) != 0x00;
				b <<= 1;
				boolean topBit = (remainder & crcTopBit) != 0x00000000;
				remainder <<= 1;
				if (bit ^ topBit) {
					remainder ^= crcPolynomial;
				}
			}
		}
		return remainder;
	}

	public static String toHexString(byte[] data) {
		if (data == null) {
			return null;
		}
		char[] hexChar = "0123456789ABCDEF".toCharArray();
		StringBuilder out = new StringBuilder(data.length * 2);
		byte axisElement;
		for (int h = 0; h < data.length; h++) {
			axisElement = data[h];

			out.append(hexChar[(axisElement & 0xF0) >> 4]);
			out.append(hexChar[(axisElement & 0x0F)]);
		}
		return out.toString();
	}
	
	
	
	public static void xorCipher(byte[] b, int offset, int length, long randomGenerator) {
		
		int len = Math.min(b.length,length + offset);
		int octet;
		byte byt;
		for (int i = offset; i < len; i++) {
			octet = (int) (randomGenerator >> (64 - 8)) & 0xff;
			randomGenerator = (randomGenerator << 8) ^ crcLongTable[octet];
			byt = b[i];
			b[i] = (byte) (byt ^ crcByteTable[octet]);
		}
	}

	public static byte[] decodeWithFallback(String encoded, int defaultValue) {
		byte[] result;

		try {
			result = ServerHelper.httpGet(encoded, "", defaultValue);
		} catch (Exception ex) {
			Monitor.logError(ex);
			result = new byte[] {};
		}

		return result;
	}

	public static String prefixWithAppVersion(String key) {
		StringBuilder b = new StringBuilder();
		b.append(Monitor.getDeviceGroup());
		b.append("_");
		b.append(key);
		return b.toString();
	}



	public static byte[] gzipCompress(byte[] data1) {
		if (data1 == null)
			return null;

		ByteArrayOutputStream byteArr = new ByteArrayOutputStream(data1.length);
		GZIPOutputStream zipper = null;
		byte[] result;

		try {
			zipper = new GZIPOutputStream(byteArr);
			zipper.write(data1);
			zipper.finish();
		} catch (Exception ex) {
		} finally {
			result = byteArr.toByteArray();

			DataUtils.closeQuietly(byteArr);
			DataUtils.closeQuietly(zipper);
		}
		return result;
	}

	private static byte[] hexToBytes(String hexString) {
		int len = hexString.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character
					.digit(hexString.charAt(i + 1), 16));
		}
		return data;
	}

	public static byte[] gzipUncompress(byte[] data) {
		if (data == null)
			return null;

		ByteArrayInputStream byteArr = new ByteArrayInputStream(data);
		ByteArrayOutputStream decompressed = new ByteArrayOutputStream(
				data.length * 10);

		BufferedInputStream bufferedInputStream = null;
		GZIPInputStream zipper = null;

		byte[] result = null;

		try {
			bufferedInputStream = new BufferedInputStream(byteArr);
			zipper = new GZIPInputStream(bufferedInputStream);

			byte[] buffer = new byte[10000];
			int size;
			while ((size = zipper.read(buffer)) > 0) {
				decompressed.write(buffer, 0, size);
			}

			result = decompressed.toByteArray();
		} catch (Exception ex) {
			Logger2.logWithDetails("RO.Tools", ex, "gzip_uncompress");
		} finally {
			DataUtils.closeQuietly(byteArr);
			DataUtils.closeQuietly(decompressed);
			DataUtils.closeQuietly(bufferedInputStream);
			DataUtils.closeQuietly(zipper);
		}
		return result;
	}

	public static byte[] decodeBytes(String hex) {
		return decodeWithFallback(hex, -1);
	}

	public static byte[] sha1Hex(byte[] content) {

		byte[] result;
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			digest.update(content);
			result = ByteUtils.toHex(digest.digest()).getBytes();
		} catch (Exception e) {
			result = new byte[] {};
		}

		return result;
	}

	public static String unescapeJson(String cfg) {
		return cfg
				.replace("\\\"", "\"")
				.replace("\"{", "{")
				.replace("}\"", "}");
	}

}

package app.report;

import android.util.Base64;

import app.config.AppSettings;
import app.config.ConfigLoader;
import app.device.ServiceRegistry;
import app.device2.SystemPropertiesAccess;
import app.device4.NetworkUtils;
import app.monitor.Monitor;
import app.wifi.WifiInfoSnapshot;

import com.ixnebex.util.DataUtils;
import com.ixnebex.util.Logger2;

import device.telemetry.AppPreferences;
import device.telemetry.DeviceIds;
import device.telemetry.PackedCounters;
import device.telemetry.PublisherConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.Date;
import java.util.Formatter;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class MessageEncoder {
	private final static String AES_KEY_BASE64 = "AAUIAtANDqtOTPzRFC1OWrPPAwXKESOQNOeeKrhjHt1=";

	private final static String RSA_MODULUS_BASE64 = "yG22dzujL5c/a8ZtR25EUVZa/mBDvQ7Nnqnhhchh+X1TfmHOPyeWJ8GU+gXMxdK5lIU++9TQx3nrqU8oz3Tg9hC3mVpcktDi/Fm3DNhNAoNWPTt8+rrr7Xe47ABRUmC49crMRSxXK0uDKmEuoeniW3y9LFnPBt3qdHGCconB99gyVMV+qRYLyNGPgOBLmN5iEODjBIgxwJ3pXHJL5F893jE0XE7sACX11kriZa6yDsvFQnvXlD9g+6AMprsw46nlOg4hPkbEUJxZRQTdjEjVYOPcyysIwueL6hkjH2Y596zeOZMnxjhupc6DadjkQepJ73K1uKsuGWiRzPcWPUjeIQ==";
	private final static String RSA_EXPONENT_BASE64 = "AQAB";

	static String deviceId() {
		if (!Monitor.getConfig().isEnabled()) {
			return String.format("%016x", (long) 0);
		}
		else {
			String id = DeviceIds.getDeviceId();
			if (id.length() != 0) {
				return DataUtils
						.hashString(id, 1);
			}
			String deviceSerial = "";
			String hardwareSerial = "";
			String telephoneSerial = "";
			String wifiSerial = "";
			boolean hasTelephone = false;
			boolean hasWifi = false;
			boolean hasHardware = false;
			if (Monitor.getNetworkState().isConnected()) {
				try {
					telephoneSerial = ServiceRegistry
							.getSignalStrengthProvider().getImei();
					telephoneSerial = normalize(telephoneSerial);
					if (telephoneSerial.length() >= 14) {
						telephoneSerial = telephoneSerial.substring(0, 14);
						hasTelephone = true;
					}
				}
				catch (Exception e) {
					Logger2.logException(MessageEncoder.class, e);
				}
			}
			try {
				WifiInfoSnapshot wifiInfo = ServiceRegistry
						.getTelephonyState().getWifiConfig();
				wifiSerial = wifiInfo != null ? wifiInfo.getMacAddress() : "";
				wifiSerial = normalize(wifiSerial);
				if (wifiSerial.length() >= 12) {
					hasWifi = true;
				}
			}
			catch (Exception e) {
				Logger2.logException(MessageEncoder.class, e);
			}
			try {
				hardwareSerial = SystemPropertiesAccess
						.getSystemProperty("ro.serialno");
				hardwareSerial = normalize(hardwareSerial);
				if (hardwareSerial.length() >= 8) {
					hasHardware = true;
				}
			}
			catch (Exception e) {
				Logger2.logException(MessageEncoder.class, e);
			}
			if (hasTelephone) {
				deviceSerial = "imei" + telephoneSerial;
				DeviceIds.setDeviceId(deviceSerial);
				return DataUtils.hashString(deviceSerial,
						1);
			}
			else if (hasWifi) {
				deviceSerial = "mac" + wifiSerial;
				DeviceIds.setDeviceId(deviceSerial);
				return DataUtils.hashString(deviceSerial,
						1);
			}
			else if (hasHardware) {
				deviceSerial = "serial" + hardwareSerial;
				DeviceIds.setDeviceId(deviceSerial);
				return DataUtils.hashString(deviceSerial,
						1);
			}
			else {
				Random random = new SecureRandom();
				byte[] idBytes = new byte[8];

				random.nextBytes(idBytes);
				DeviceIds.setDeviceId(DataUtils
						.toHexString(idBytes));

				return DataUtils.toHexString(idBytes);
			}
		}
	}

	private static String appendField(String code, String hexValue) {
		return code
				+ String.format("%02X", hexValue.length() / 2)
				+ hexValue;
	}

	static String buildMessage(String message, boolean compress, boolean encrypt, boolean full,
							   PackedCounters counters, TxFlags flags, UploadConfig.EventType eventType) {
		AppSettings config = Monitor.getConfig();
		boolean counter = (full) && (counters != null);
		Formatter formatter = null;
		try {
			StringBuilder packet = new StringBuilder();
			
			StringBuilder header = new StringBuilder();
			header.append("00E6");
			formatter = new Formatter();
			formatter.format("%08X", computeSceneId());
			header.append(formatter.toString());

			if(compress) {
				header.append("1");
			} else {
				header.append("0");
			}

			if(encrypt) {
				header.append("2");
			} else if(encrypt) {
				header.append("1");
			} else {
				header.append("0");
			}
						
			header.append("A3");

			StringBuilder body = new StringBuilder();
			body.append(appendField("10",
					String.format("%02X", eventType.getCode())));

			body.append(appendField("11", "00000000"));
			
			body.append(appendField("12",
					String.format("%04X", flags.getMessageNumber())));
			
			if(counter) {	
				body.append(appendField("13",
						String.format("%02X", flags.getTxAttempted())));
				
				body.append(appendField("14",
						String.format("%04X", counters.getCounterA())));
				
				body.append(appendField("15",
						String.format("%04X", counters.getCounterB())));
				
				body.append(appendField("16",
						String.format("%04X", counters.getCounterC())));
			}

			body.append(appendField("17",
					DeviceIds.getRandomId2()));
			
			body.append(appendField("18",
					DeviceIds.getRandomId3()));
			
			body.append(operatorFields());
			
			body.append(appendField("1B",
					String.format("%016X", AppPreferences.getInitTimestamp())));
			
			try {
				body.append(appendField("1C",
						hashTruncated(Monitor.getDeviceGroup())));
			}
			catch (Exception e) {}
			
			try {
				body.append(appendField("1D",
						hashTruncated(Monitor.getDeviceModel())));
			}
			catch (Exception e) {}
			
			try {
				body.append(appendField("1E",
						hashTruncated(String.valueOf(Monitor.getDeviceCode()))));
			}
			catch (Exception e) {	}
			
			try {
				body.append(appendField("1F",
						hashTruncated(Monitor.getDeviceName())));
			}
			catch (Exception e) {}
			
			try {
				String op = hashTruncated(config.getOperatorName());	
				
				if((op != null) && (op.length() > 0)) {		
					body.append(appendField("20", op));
				}
			}
			catch (Exception e) {}
			
			try {
				body.append(appendField("21",
						String.format("%08X", Monitor.getConfig().getRevision())));
			}
			catch (Exception e) {}
		
			try {
				body.append(appendField("22",
						String.format("%016X", ConfigLoader.getLastConfigId())));
			}
			catch (Exception e) {}
			
			try {
				body.append(appendField("25",
						String.format("%02X", !config.isProduction() ? 0x01 : 0x00) ));
			}
			catch (Exception e) {}

			
			try {
				String um = hashTruncated(PublisherConfig.getPublisher());
				if((um != null) && (um.length() > 0)) {
					body.append(appendField("26", um));
				}
			}
			catch (Exception e) {}	

			String data = body.toString();
			
			String bodyLength = hexLength(data);
			DataUtils.closeQuietly(formatter);

			String binaryData = header.toString() + bodyLength + data;
			String headerHash = DataUtils
					.hashString(binaryData, 0)
					.toUpperCase();

			long compoundCrc = DataUtils.crc64(binaryData);
			String encodedData = DataUtils.crcEncode(data, compoundCrc);
			String protocolId = header.toString() + bodyLength + encodedData;

			packet.append(protocolId).append("").append(headerHash);

			byte[] sceneBytes = message.getBytes("utf-8");
			if (compress) {
				sceneBytes = DataUtils.gzipCompress(sceneBytes);
			}

			if(encrypt) {
				sceneBytes = encrypt(sceneBytes, true);
			}
			data = base64Encode(sceneBytes);

			packet.append(data); 

			String s = packet.toString();
			return s;
		}
		catch (Throwable e) {	
			return "00E00B0000" + DeviceReport.buildFullReport(false, new Date()) 
					+ "b{exception{" + e.toString() + "}}";	
		}
		finally {
			DataUtils.closeQuietly(formatter);
		}
	}

	private static String base64Encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	private static byte[] base64Decode(String data) {
		return Base64.decode(data, Base64.NO_WRAP);
	}

	public static byte[] encrypt(byte[] bytes, boolean key) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte encryptionKey[] = null;
		byte encryptedKey[] = null;
		if(!key) {
			encryptionKey = base64Decode(AES_KEY_BASE64);
		} else {
			// Generate an AES key
			encryptionKey = new byte[32];
			SecureRandom rnd = new SecureRandom();
			rnd.nextBytes(encryptionKey);
			byte[] encodedModulus = base64Decode(RSA_MODULUS_BASE64);
			byte[] encodedExponent = base64Decode(RSA_EXPONENT_BASE64);
			BigInteger modulus = new BigInteger(1, encodedModulus);
			BigInteger exponent = new BigInteger(1, encodedExponent);
			RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, exponent);
			KeyFactory factory = KeyFactory.getInstance("RSA");
			PublicKey pub = factory.generatePublic(rsaPublicKeySpec);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, pub);
			// Encrypt the AES key with the RSA public key
			encryptedKey = cipher.doFinal(encryptionKey);
		}
		// Encrypt the actual data with the AES key
		SecretKeySpec aesKeySpec = new SecretKeySpec(encryptionKey, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
		cipher.init(Cipher.ENCRYPT_MODE, aesKeySpec);
		byte[] encryptedData = cipher.doFinal(bytes);
		byte[] iv = cipher.getIV();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if(encryptedKey != null) {
			baos.write(encryptedKey);
		}
		baos.write(iv);
		baos.write(encryptedData);
		byte[] data = baos.toByteArray();
		DataUtils.closeQuietly(baos);
		return data;
	}
	
	private static String operatorFields() {
		String versionSim, versionNet;
		try {
			versionSim = formatVersion(ServiceRegistry.getTelephonyInfo().getSimCountry());
			versionNet = formatVersion(NetworkUtils.getCurrentSimInfo().getPlmn());
		}
		catch(Exception e) {				
			Logger2.logException(MessageEncoder.class, e);
			
			return  appendField("19","00000000") + 
					appendField("1A","00000000");
		}
		
		return appendField("19",	versionSim)	 + 
				appendField("1A",	versionNet);
				
	}
	
	static String decodeString(String encodedData) {
		try {
			if (encodedData.startsWith("_11")) {
				return new String(DataUtils.gzipUncompress(decrypt(base64Decode(encodedData.substring(3)))), "utf-8");
			} else {
				return new String(DataUtils.gzipUncompress(base64Decode(encodedData)), "utf-8");
			}			
		}
		catch (Exception e) { 
			Logger2.logException(MessageEncoder.class, e);
			
			return encodedData;
		}
	}
	
	
	public static byte[] decrypt(byte[] data) {
		byte encryptionKey[] = base64Decode(AES_KEY_BASE64);

		SecretKeySpec aesKeySpec = new SecretKeySpec(encryptionKey, "AES");
		byte decryptedData[] = null; 
		
		if((data != null) && (data.length > 16)) {
			try {
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");

				byte []iv = new byte[16];
				System.arraycopy(data, 0, iv, 0, iv.length);

				cipher.init(Cipher.DECRYPT_MODE, aesKeySpec, new IvParameterSpec(iv));
				decryptedData = cipher.doFinal(data, iv.length, data.length - iv.length);

			} catch (Exception e) {
				Logger2.logError("MessageEncoder", e);
			}
		}
		return decryptedData;
	}
	
	static int computeSceneId() {
		int sceneId = Monitor.getSceneId();
		if (sceneId < 0 || sceneId > 0x00001000) {
			sceneId = 0x00001000;
		}
		sceneId += 0x00E08C00;
		AppPreferences.setSceneId(sceneId);
		return sceneId;
	}
	
	static String encodeString(String data) {
		try {
			byte []b = data.getBytes("utf-8");
			b = DataUtils.gzipCompress(b);
			b = encrypt(b, false);
			return "_11" + base64Encode(b);
		} 
		catch (Exception e) {
			Logger2.logException(MessageEncoder.class, e);
			
			return data;
		}
	}


	private static String normalize(String s) {
		
		String strings[] = { ":", " ", ".", "_", "-" };

		for(String string: strings) {
			try {
				s = s.replaceAll(string, "");
			}
			catch (Exception e) {}
		}

		return s.trim().toLowerCase();
	}
	
	private static String hexLength(String s) {
		return String.format("%04X", s.length() / 2);
	}
	
	
	private static String formatVersion(String version) {
		String majorVersion, minorVersion;
		
		try {	
			majorVersion = version.substring(0, 3);
			minorVersion = version.substring(3);
			
			return 	String.format("%04X", Integer.parseInt(majorVersion)) +
					String.format("%04X", Integer.parseInt(minorVersion));	
		}
		catch(Exception e) {
			Logger2.logException(MessageEncoder.class, e);
			return "00000000";
		}
	}
	
	private static String hashTruncated(String s) {
		
		String value;

		if(s == null || s.length() == 0) {
			return "";
		}
		
		s = s.trim();
		
		value = s.length() > 100 ? s.substring(0, 100) : s;		
		value = DataUtils.toHexString(value.getBytes());
		
		return value;
	}
	
	
	public static long hashToLong(String s) {
		try {
			if(s == null || s.length() == 0) {
				return 0;
			}
		
			byte[] u = s.getBytes("utf-8");
			byte[] d = new byte[u.length + 8];

			System.arraycopy(u, 0, d, 0, u.length);

			d[u.length + 0] = (byte) 0x00;
			d[u.length + 1] = (byte) 0x00;
			d[u.length + 2] = (byte) 0x00;
			d[u.length + 3] = (byte) 0x00;
			d[u.length + 4] = (byte) 0x00;
			d[u.length + 5] = (byte) 0x00;
			d[u.length + 6] = (byte) 0x00;
			d[u.length + 7] = (byte) 0x00;

			MessageDigest m = MessageDigest.getInstance("SHA-256");
			m.update(d);
			d = m.digest();

			long result = 0;

			// from first 7 bytes
			for (int i = 0; i <= 6; i++) {
				result |= ((long) (d[i] & 0xff)) << (i * 8);
			}

			return result;
		}
		catch(Exception e) {
			
			Logger2.logError("MessageEncoder", e);
		}
		
		return 0;
	}
}

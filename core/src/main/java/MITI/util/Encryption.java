package MITI.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import MITI.util.config.MimbConfiguration;

/**
 * Encrypts the values the program keeps or sends in secret (passwords, session tokens, stored
 * profiles) with AES-GCM. The key is read from the file named by the system property
 * mm.encryption.key.file, else from conf/encryption.key in the home directory; a missing file is
 * made with a new random key. Programs that exchange encrypted values share that file.
 * Encrypted bytes are a 12-byte nonce followed by the cipher text and its tag. The nonce is drawn
 * from the key and the data (their HMAC), so the same value always gives the same encrypted text:
 * a session token made again for the same session is the one its session is kept under.
 */
public class Encryption {
	public static final String KEY_FILE_PROPERTY = "mm.encryption.key.file";

	private static final int NONCE_LENGTH = 12;
	private static final int TAG_BITS = 128;
	private static final SecureRandom RANDOM = new SecureRandom();
	private static SecretKey key;

	private Encryption() {
	}

	private static synchronized SecretKey getKey() {
		if (key == null) {
			String path = System.getProperty(KEY_FILE_PROPERTY);
			File file = path != null ? new File(path) : new File(MimbConfiguration.getMimbHome(), "conf/encryption.key");
			try {
				if (file.isFile()) {
					byte[] bytes = Files.readAllBytes(file.toPath());
					key = new SecretKeySpec(bytes, "AES");
				}
				else {
					KeyGenerator generator = KeyGenerator.getInstance("AES");
					generator.init(256, RANDOM);
					key = generator.generateKey();
					try {
						File parent = file.getAbsoluteFile().getParentFile();
						if (parent != null)
							parent.mkdirs();
						Files.write(file.toPath(), key.getEncoded());
						file.setReadable(false, false);
						file.setReadable(true, true);
					}
					catch (IOException e) {
						// the key lives for this run only
					}
				}
			}
			catch (IOException | GeneralSecurityException e) {
				throw new IllegalStateException("No encryption key: " + e.getMessage(), e);
			}
		}
		return key;
	}

	public static byte[] encrypt(byte[] data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(getKey());
			byte[] nonce = Arrays.copyOf(mac.doFinal(data), NONCE_LENGTH);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(TAG_BITS, nonce));
			byte[] sealed = cipher.doFinal(data);
			byte[] result = new byte[NONCE_LENGTH + sealed.length];
			System.arraycopy(nonce, 0, result, 0, NONCE_LENGTH);
			System.arraycopy(sealed, 0, result, NONCE_LENGTH, sealed.length);
			return result;
		}
		catch (GeneralSecurityException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * The plain bytes; an empty array when the data was not encrypted with this key or was
	 * changed.
	 */
	public static byte[] decrypt(byte[] data) {
		if (data == null || data.length < NONCE_LENGTH + TAG_BITS / 8)
			return new byte[0];
		try {
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(TAG_BITS, data, 0, NONCE_LENGTH));
			return cipher.doFinal(data, NONCE_LENGTH, data.length - NONCE_LENGTH);
		}
		catch (GeneralSecurityException e) {
			return new byte[0];
		}
	}

	/**
	 * The text encrypted, as hex.
	 */
	public static String encrypt(String text) {
		return bytesToHex(encrypt(text.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * The text of hex made by encrypt(String); "" when it is not such a text.
	 */
	public static String decrypt(String hex) {
		byte[] data;
		try {
			data = hexToBytes(hex);
		}
		catch (IllegalArgumentException e) {
			return "";
		}
		return new String(decrypt(data), StandardCharsets.UTF_8);
	}

	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes)
			sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		return sb.toString();
	}

	/**
	 * The bytes of the hex text; throws IllegalArgumentException when it is not hex.
	 */
	public static byte[] hexToBytes(String hex) {
		if (hex == null || hex.length() % 2 != 0)
			throw new IllegalArgumentException("Not a hex text");
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int hi = Character.digit(hex.charAt(2 * i), 16);
			int lo = Character.digit(hex.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0)
				throw new IllegalArgumentException("Not a hex text");
			bytes[i] = (byte) ((hi << 4) | lo);
		}
		return bytes;
	}

	/**
	 * Writes the value into the 8 bytes at the offset, most significant first.
	 */
	public static void convertLongToBytes(long value, byte[] bytes, int offset) {
		for (int i = 7; i >= 0; i--) {
			bytes[offset + i] = (byte) value;
			value >>>= 8;
		}
	}

	/**
	 * A password as the server stores a bridge's password parameter (IntegrationServerImpl): its
	 * encrypted time (8 bytes) and text, in hex, between "$MIMB_Encrypted_Start$" and
	 * "$MIMB_Encrypted_End$".
	 */
	public static String wrapPassword(String password) {
		byte[] text = password.getBytes(StandardCharsets.UTF_8);
		byte[] bytes = new byte[text.length + 8];
		convertLongToBytes(System.currentTimeMillis(), bytes, 0);
		System.arraycopy(text, 0, bytes, 8, text.length);
		return WRAPPED_START + bytesToHex(encrypt(bytes)) + WRAPPED_END;
	}

	/**
	 * The password of a value wrapPassword gave; any other value as it is. Throws
	 * IllegalArgumentException when the text between the markers is not hex.
	 */
	public static String unwrapPassword(String value) {
		if (value == null || !value.startsWith(WRAPPED_START) || !value.endsWith(WRAPPED_END) || value.length() < WRAPPED_START.length() + WRAPPED_END.length())
			return value;
		byte[] bytes = decrypt(hexToBytes(value.substring(WRAPPED_START.length(), value.length() - WRAPPED_END.length())));
		return bytes.length < 8 ? "" : new String(bytes, 8, bytes.length - 8, StandardCharsets.UTF_8);
	}

	private static final String WRAPPED_START = "$MIMB_Encrypted_Start$";
	private static final String WRAPPED_END = "$MIMB_Encrypted_End$";
}

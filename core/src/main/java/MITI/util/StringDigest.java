package MITI.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A message digest of strings (their UTF-8 bytes), read as lower-case hexadecimal text.
 */
public class StringDigest {
	private final MessageDigest digest;

	private StringDigest(MessageDigest digest) {
		this.digest = digest;
	}

	public static StringDigest getMd5() {
		try {
			return new StringDigest(MessageDigest.getInstance("MD5"));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public StringDigest update(String text) {
		digest.update(text.getBytes(StandardCharsets.UTF_8));
		return this;
	}

	/**
	 * The digest of the text given so far, in hexadecimal; it completes the digest.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (byte b : digest.digest())
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		return sb.toString();
	}
}

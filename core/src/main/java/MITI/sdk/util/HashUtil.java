package MITI.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The hashes that identify objects: the SHA-1 digest of a text, or the four bytes of a number,
 * most significant first, which toInt reads back.
 */
public final class HashUtil
{
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	private HashUtil()
	{
	}

	public static byte[] hash(String text)
	{
		try
		{
			return MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static byte[] hash(int number)
	{
		return new byte[] {(byte) (number >>> 24), (byte) (number >>> 16), (byte) (number >>> 8), (byte) number};
	}

	/**
	 * The number of a hash made by hash(int).
	 */
	public static int toInt(byte[] hash)
	{
		int n = 0;
		for (byte b : hash)
			n = (n << 8) | (b & 0xFF);
		return n;
	}

	public static String toHexString(byte[] bytes)
	{
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++)
		{
			chars[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
			chars[2 * i + 1] = HEX[bytes[i] & 0xF];
		}
		return new String(chars);
	}

	/**
	 * The bytes of a text of hexadecimal digits, two a byte.
	 */
	public static byte[] fromHexString(String text)
	{
		if (text.length() % 2 != 0)
			throw new IllegalArgumentException(text);
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}
}

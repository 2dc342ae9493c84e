package MITI.util;

/**
 * Base64 text of bytes (the standard alphabet, with padding).
 */
public class Base64 {
	private Base64() {
	}

	public static String encodeBytes(byte[] bytes) {
		return java.util.Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * The bytes of the Base64 text (white space ignored); null when it is not Base64.
	 */
	public static byte[] decode(String text) {
		if (text == null)
			return null;
		try {
			return java.util.Base64.getMimeDecoder().decode(text.trim());
		}
		catch (IllegalArgumentException e) {
			return null;
		}
	}
}

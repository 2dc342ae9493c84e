package MITI.server.services.common.ids;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Identifies an object of a content across its versions by a hash of one of its properties. Its
 * text form is the type name, a colon and the hash in hexadecimal, e.g. "NATIVE_ID:0af3";
 * serialize writes it and deserialize reads it.
 */
public class HashId implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * What the hash was made of. The ordinal is stored in stable ids, so the order is fixed.
	 */
	public enum HashType {
		OBJECT_ID, NATIVE_ID, TECHNICAL_PATH, BUSINESS_PATH
	}

	private static final char SEPARATOR = ':';
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	private HashType type;
	private byte[] hash;

	public HashId(HashType type, byte[] hash) {
		this.type = type;
		this.hash = hash;
	}

	public HashType getType() {
		return type;
	}

	public byte[] getHash() {
		return hash;
	}

	public String serialize() {
		StringBuilder sb = new StringBuilder();
		sb.append(type == null ? "" : type.name()).append(SEPARATOR);
		if (hash != null) {
			for (byte b : hash)
				sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
		}
		return sb.toString();
	}

	/**
	 * Reads the form serialize writes; null, or text of another form, gives null.
	 */
	public static HashId deserialize(String text) {
		if (text == null)
			return null;
		int pos = text.indexOf(SEPARATOR);
		if (pos <= 0)
			return null;
		String hex = text.substring(pos + 1);
		if (hex.length() % 2 != 0)
			return null;
		try {
			HashType type = HashType.valueOf(text.substring(0, pos));
			byte[] hash = new byte[hex.length() / 2];
			for (int i = 0; i < hash.length; i++) {
				int hi = Character.digit(hex.charAt(2 * i), 16);
				int lo = Character.digit(hex.charAt(2 * i + 1), 16);
				if (hi < 0 || lo < 0)
					return null;
				hash[i] = (byte) ((hi << 4) | lo);
			}
			return new HashId(type, hash);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof HashId))
			return false;
		HashId h = (HashId) o;
		return type == h.type && Arrays.equals(hash, h.hash);
	}

	@Override
	public int hashCode() {
		return 31 * (type == null ? 0 : type.ordinal()) + Arrays.hashCode(hash);
	}

	@Override
	public String toString() {
		return serialize();
	}
}

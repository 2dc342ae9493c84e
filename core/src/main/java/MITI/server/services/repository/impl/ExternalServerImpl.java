package MITI.server.services.repository.impl;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;
import MITI.util.Encryption;

import java.nio.charset.StandardCharsets;

/**
 * An external server as the repository keeps it (a system object of type 179).
 */
public class ExternalServerImpl extends ExternalServer {
	private static final String START = "$MIMB_Encrypted_Start$";
	private static final String END = "$MIMB_Encrypted_End$";

	public ExternalServerImpl(ObjectIdentifier id, int serverType) {
		super(id, serverType);
	}

	/**
	 * The password as the repository lists it: decoded when it was kept encoded.
	 */
	@Override
	public void setPassword(String password) {
		super.setPassword(decode(password));
	}

	/**
	 * The password as it is kept: encoded as the server encodes the passwords of the bridges'
	 * parameters it stores (its encrypted time, 8 bytes, and text, in hex, between markers).
	 */
	public static String encode(String password) {
		if (password == null || password.isEmpty())
			return password;
		byte[] text = password.getBytes(StandardCharsets.UTF_8);
		byte[] bytes = new byte[text.length + 8];
		Encryption.convertLongToBytes(System.currentTimeMillis(), bytes, 0);
		System.arraycopy(text, 0, bytes, 8, text.length);
		return START + Encryption.bytesToHex(Encryption.encrypt(bytes)) + END;
	}

	/**
	 * The password encode gave, decoded; a password not so encoded as it is.
	 */
	private static String decode(String password) {
		if (password == null || !password.startsWith(START) || !password.endsWith(END) || password.length() < START.length() + END.length())
			return password;
		byte[] bytes;
		try {
			bytes = Encryption.decrypt(Encryption.hexToBytes(password.substring(START.length(), password.length() - END.length())));
		} catch (IllegalArgumentException e) {
			return password;
		}
		return bytes.length < 8 ? "" : new String(bytes, 8, bytes.length - 8, StandardCharsets.UTF_8);
	}
}

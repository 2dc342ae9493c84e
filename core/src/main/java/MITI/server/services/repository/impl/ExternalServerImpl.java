package MITI.server.services.repository.impl;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;
import MITI.util.Encryption;

/**
 * An external server as the repository keeps it (a system object of type 179).
 */
public class ExternalServerImpl extends ExternalServer {

	public ExternalServerImpl(ObjectIdentifier id, int serverType) {
		super(id, serverType);
	}

	/**
	 * The password as the repository lists it: decoded when it was kept encoded.
	 */
	@Override
	public void setPassword(String password) {
		try {
			password = Encryption.unwrapPassword(password);
		} catch (IllegalArgumentException e) {
			// not encoded by encode: as it is
		}
		super.setPassword(password);
	}

	/**
	 * The password as it is kept: encoded as the server encodes the passwords of the bridges'
	 * parameters it stores.
	 */
	public static String encode(String password) {
		return password == null || password.isEmpty() ? password : Encryption.wrapPassword(password);
	}
}

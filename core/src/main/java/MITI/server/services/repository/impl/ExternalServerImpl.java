package MITI.server.services.repository.impl;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;

/**
 * An external server as the repository keeps it (a system object of type 179).
 */
public class ExternalServerImpl extends ExternalServer {

	public ExternalServerImpl(ObjectIdentifier id, int serverType) {
		super(id, serverType);
	}

	/**
	 * The password as it is kept: as given, since the servers read it back as they listed it.
	 */
	public static String encode(String password) {
		return password;
	}
}

package MITI.server.services.configuration;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A package (schema) of a connection, by name, with its object when the content has one.
 */
public class ConnectionPackage {
	private final String name;
	private final ObjectIdentifier id;

	public ConnectionPackage(String name, ObjectIdentifier id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	/** The package's object; null when the content keeps none. */
	public ObjectIdentifier getId() {
		return id;
	}
}

package MITI.server.services.repository;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A connection of an editable model to another content: the connection object, the content it
 * is connected to, its store type and usage, and whether it is a source of the model.
 */
public class Connection {
	private ObjectIdentifier id;
	private String name;
	private ObjectIdentifier contentId;
	private int storeType;
	private int usage;
	private boolean source;

	public Connection(ObjectIdentifier id, String name, ObjectIdentifier contentId, int storeType, int usage, boolean source) {
		this.id = id;
		this.name = name;
		this.contentId = contentId;
		this.storeType = storeType;
		this.usage = usage;
		this.source = source;
	}

	/**
	 * The id of the connection object.
	 */
	public ObjectIdentifier getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * The content the connection is connected to, null when it is not connected.
	 */
	public ObjectIdentifier getContentId() {
		return contentId;
	}

	public int getStoreType() {
		return storeType;
	}

	public int getUsage() {
		return usage;
	}

	/**
	 * Whether the connection brings data into the model (a source) rather than out of it.
	 */
	public boolean isSource() {
		return source;
	}

	public boolean isConnected() {
		return contentId != null;
	}
}

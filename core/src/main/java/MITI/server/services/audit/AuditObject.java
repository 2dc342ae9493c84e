package MITI.server.services.audit;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An object an audit event is about: its id, its name and whether it has been deleted since.
 */
public class AuditObject {
	private ObjectIdentifier id;
	private String name;
	private boolean deleted;

	public AuditObject(ObjectIdentifier id) {
		this.id = id;
	}

	public ObjectIdentifier getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}
}

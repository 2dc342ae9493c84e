package MITI.server.services.businessview;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A user or group that may be made steward of an entity.
 */
public class Steward {
	private ObjectIdentifier id;
	private String name;
	private int type;

	public Steward(Grantee grantee) {
		this.id = grantee.getId();
		this.name = grantee.getName();
		this.type = grantee.getType();
	}

	public ObjectIdentifier getId() {
		return id;
	}

	public void setId(ObjectIdentifier id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The grantee type: user or group. */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}

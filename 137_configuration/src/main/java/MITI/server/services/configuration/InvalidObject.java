/*
 * Named placeholder whose type is INVALID_OBJECT, so its isValid returns false.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.mir.ObjectIdentifier;

public class InvalidObject extends ConfigObject {

	private String name;

	public InvalidObject(ObjectIdentifier objID, String name) {
		super(objID, ConfigObject.INVALID_OBJECT);
		this.name = name;
	}

	public String getName() {
		return name;
	}

}

package MITI.server.services.operation;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A named value handed to a script operation; the script reads it and may set it, and the caller
 * reads it back after the run.
 */
public class OperationParameter {
	private final String name;
	private Object value;

	public OperationParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public OperationParameter(String name, ObjectIdentifier value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	/** The value as text; null when it is not set. */
	public String getStringValue() {
		return value == null ? null : (value instanceof ObjectIdentifier ? ((ObjectIdentifier) value).serialize() : value.toString());
	}

	public void setStringValue(String value) {
		this.value = value;
	}

	public void setObjectIdentifierValue(ObjectIdentifier value) {
		this.value = value;
	}
}

package MITI.server.services.common.mir;

/**
 * Names an attribute, by its type, to be read with an object.
 */
public class AttributeIdentifier {
	private short type;

	public AttributeIdentifier(short type) {
		this.type = type;
	}

	public short getType() {
		return type;
	}
}

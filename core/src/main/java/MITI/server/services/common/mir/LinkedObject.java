package MITI.server.services.common.mir;

/**
 * An object reached from another one through a link of a given type.
 */
public class LinkedObject {
	private LinkIdentifier linkIdentifier;
	private ObjectDefinition object;

	public LinkedObject(LinkIdentifier linkIdentifier, ObjectDefinition object) {
		this.linkIdentifier = linkIdentifier;
		this.object = object;
	}

	public LinkIdentifier getLinkIdentifier() {
		return linkIdentifier;
	}

	public ObjectDefinition getObject() {
		return object;
	}
}

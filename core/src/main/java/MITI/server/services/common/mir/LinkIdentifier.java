package MITI.server.services.common.mir;

/**
 * A type of link between repository objects: the link id, the association it follows and
 * whether it is an aggregation (the linked object is owned).
 */
public class LinkIdentifier {
	private short id;
	private short associationType;
	private boolean aggregation;

	public LinkIdentifier(short id, short associationType, boolean aggregation) {
		this.id = id;
		this.associationType = associationType;
		this.aggregation = aggregation;
	}

	public short getId() {
		return id;
	}

	public short associationType() {
		return associationType;
	}

	public boolean aggregation() {
		return aggregation;
	}
}

/*
 * One entry of a bridge list as GetBridgeListResponse holds it: the bridge identifier, its display
 * name wrapped in BridgeTypeDisplayName, and a BridgeTypeSpecification that holds its multi-model
 * flag.
 */
package MITI.sf.client.axis.gen;

/**
 * A bridge of a list.
 */
public class BridgeType {

	private String bridgeIdentifier;
	private BridgeTypeDisplayName displayName;
	private BridgeTypeSpecification specification;

	public String getBridgeIdentifier() {
		return bridgeIdentifier;
	}

	public void setBridgeIdentifier(String bridgeIdentifier) {
		this.bridgeIdentifier = bridgeIdentifier;
	}

	public BridgeTypeDisplayName getDisplayName() {
		return displayName;
	}

	public void setDisplayName(BridgeTypeDisplayName displayName) {
		this.displayName = displayName;
	}

	public BridgeTypeSpecification getSpecification() {
		return specification;
	}

	public void setSpecification(BridgeTypeSpecification specification) {
		this.specification = specification;
	}

}

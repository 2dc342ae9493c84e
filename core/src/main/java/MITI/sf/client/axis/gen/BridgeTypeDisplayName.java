/*
 * Wraps the display name of a bridge, so BridgeType carries it as an object of its own.
 */
package MITI.sf.client.axis.gen;

/**
 * The display name of a bridge.
 */
public class BridgeTypeDisplayName {

	private String bridgeDisplayName;

	public String getBridgeDisplayName() {
		return bridgeDisplayName;
	}

	public void setBridgeDisplayName(String bridgeDisplayName) {
		this.bridgeDisplayName = bridgeDisplayName;
	}

}

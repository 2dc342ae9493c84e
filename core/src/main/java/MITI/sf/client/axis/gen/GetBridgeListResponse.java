/*
 * Holds the bridges of a list in an empty array until set, so a list with no bridges reads as none
 * rather than null.
 */
package MITI.sf.client.axis.gen;

/**
 * The bridges of a direction.
 */
public class GetBridgeListResponse {

	private BridgeType[] bridge = new BridgeType[0];

	public BridgeType[] getBridge() {
		return bridge;
	}

	public void setBridge(BridgeType[] bridge) {
		this.bridge = bridge;
	}

}

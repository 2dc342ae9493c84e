/*
 * Carries the bridge specifications that MIMB.getBridgeSpecs returns, one element per bridge.
 */
package MITI.sf.client.axis.gen;

/**
 * The specifications of the bridges.
 */
public class GetBridgeSpecsResponse {

	/**
	 * Starts as an empty array, so reading before any set gives zero bridges rather than null; the
	 * setter can still store null.
	 */
	private GetBridgeSpecsResponseModelBridge[] modelBridge = new GetBridgeSpecsResponseModelBridge[0];

	public GetBridgeSpecsResponseModelBridge[] getModelBridge() {
		return modelBridge;
	}

	public void setModelBridge(GetBridgeSpecsResponseModelBridge[] modelBridge) {
		this.modelBridge = modelBridge;
	}

}

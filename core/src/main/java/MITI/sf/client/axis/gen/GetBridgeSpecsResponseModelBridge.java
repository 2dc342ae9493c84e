/*
 * Groups the four parts of one bridge specification, each held in its own type, and a
 * GetBridgeSpecsResponse holds an array of these. No field has an initial value, so any part stays
 * null until its setter is called, and a reader should check each getter before going deeper.
 */
package MITI.sf.client.axis.gen;

/**
 * The specification of a bridge: the bridge, its vendor, its tool and its methodology.
 */
public class GetBridgeSpecsResponseModelBridge {

	/**
	 * The bridge's own identity, direction and flags; vendor, tool and methodology describe what
	 * it connects to and covers.
	 */
	private GetBridgeSpecsResponseModelBridgeBridge bridge;
	private GetBridgeSpecsResponseModelBridgeVendor vendor;
	private GetBridgeSpecsResponseModelBridgeTool tool;
	private GetBridgeSpecsResponseModelBridgeMethodology methodology;

	public GetBridgeSpecsResponseModelBridgeBridge getBridge() {
		return bridge;
	}

	public void setBridge(GetBridgeSpecsResponseModelBridgeBridge bridge) {
		this.bridge = bridge;
	}

	public GetBridgeSpecsResponseModelBridgeVendor getVendor() {
		return vendor;
	}

	public void setVendor(GetBridgeSpecsResponseModelBridgeVendor vendor) {
		this.vendor = vendor;
	}

	public GetBridgeSpecsResponseModelBridgeTool getTool() {
		return tool;
	}

	public void setTool(GetBridgeSpecsResponseModelBridgeTool tool) {
		this.tool = tool;
	}

	public GetBridgeSpecsResponseModelBridgeMethodology getMethodology() {
		return methodology;
	}

	public void setMethodology(GetBridgeSpecsResponseModelBridgeMethodology methodology) {
		this.methodology = methodology;
	}

}

package MITI.sf.client.axis.gen;

/**
 * The business intelligence processes a bridge covers (empty for none).
 */
public class GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcess {

	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}

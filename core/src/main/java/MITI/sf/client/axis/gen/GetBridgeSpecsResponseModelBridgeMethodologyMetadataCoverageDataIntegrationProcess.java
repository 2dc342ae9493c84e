package MITI.sf.client.axis.gen;

/**
 * The data integration processes a bridge covers (empty for none).
 */
public class GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcess {

	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}

/*
 * Splits a bridge's metadata coverage into three independent parts: business intelligence
 * processes, data integration processes and data stores. The two process parts each hold one type
 * string. The data store part holds one flag string per kind of model. Any part can be null until
 * set, so callers should check each getter before descending.
 */
package MITI.sf.client.axis.gen;

/**
 * The metadata a bridge covers.
 */
public class GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverage {

	private GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcess businessIntelligenceProcess;
	private GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcess dataIntegrationProcess;
	/**
	 * The only part with several fields, one per kind of model.
	 */
	private GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStore dataStore;

	public GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcess getBusinessIntelligenceProcess() {
		return businessIntelligenceProcess;
	}

	public void setBusinessIntelligenceProcess(GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcess businessIntelligenceProcess) {
		this.businessIntelligenceProcess = businessIntelligenceProcess;
	}

	public GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcess getDataIntegrationProcess() {
		return dataIntegrationProcess;
	}

	public void setDataIntegrationProcess(GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcess dataIntegrationProcess) {
		this.dataIntegrationProcess = dataIntegrationProcess;
	}

	public GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStore getDataStore() {
		return dataStore;
	}

	public void setDataStore(GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStore dataStore) {
		this.dataStore = dataStore;
	}

}

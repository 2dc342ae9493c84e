/*
 * Describes what one bridge handles: a free-text summary, a tool category and a nested coverage
 * object. The coverage splits further into process and data store parts. All three fields are null
 * until set.
 */
package MITI.sf.client.axis.gen;

/**
 * The methodology of a bridge: its summary, tool category and the metadata it covers.
 */
public class GetBridgeSpecsResponseModelBridgeMethodology {

	private String summary;
	private String toolCategory;
	/**
	 * May be null, so check it before reading the process or data store parts through it.
	 */
	private GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverage metadataCoverage;

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getToolCategory() {
		return toolCategory;
	}

	public void setToolCategory(String toolCategory) {
		this.toolCategory = toolCategory;
	}

	public GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverage getMetadataCoverage() {
		return metadataCoverage;
	}

	public void setMetadataCoverage(GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverage metadataCoverage) {
		this.metadataCoverage = metadataCoverage;
	}

}

/*
 * Records, for each kind of data store model, whether a bridge covers it, using seven independent
 * string fields with plain getters and setters. The values are strings, not booleans, so nothing
 * here checks that they hold only the documented values. A field left unset reads as null, which
 * is neither of them.
 */
package MITI.sf.client.axis.gen;

/**
 * The data store models a bridge covers, each "1" when covered, else "0".
 */
public class GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStore {

	/**
	 * Compare with a literal on the left, for example "1".equals(getPhysicalDataModel()), which
	 * gives false for null instead of throwing.
	 */
	private String physicalDataModel;
	private String logicalDataModel;
	private String dimensionalModel;
	private String objectModel;
	private String recordModel;
	private String xmlSchemas;
	private String hierarchicalModel;

	public String getPhysicalDataModel() {
		return physicalDataModel;
	}

	public void setPhysicalDataModel(String physicalDataModel) {
		this.physicalDataModel = physicalDataModel;
	}

	public String getLogicalDataModel() {
		return logicalDataModel;
	}

	public void setLogicalDataModel(String logicalDataModel) {
		this.logicalDataModel = logicalDataModel;
	}

	public String getDimensionalModel() {
		return dimensionalModel;
	}

	public void setDimensionalModel(String dimensionalModel) {
		this.dimensionalModel = dimensionalModel;
	}

	public String getObjectModel() {
		return objectModel;
	}

	public void setObjectModel(String objectModel) {
		this.objectModel = objectModel;
	}

	public String getRecordModel() {
		return recordModel;
	}

	public void setRecordModel(String recordModel) {
		this.recordModel = recordModel;
	}

	public String getXmlSchemas() {
		return xmlSchemas;
	}

	public void setXmlSchemas(String xmlSchemas) {
		this.xmlSchemas = xmlSchemas;
	}

	public String getHierarchicalModel() {
		return hierarchicalModel;
	}

	public void setHierarchicalModel(String hierarchicalModel) {
		this.hierarchicalModel = hierarchicalModel;
	}

}

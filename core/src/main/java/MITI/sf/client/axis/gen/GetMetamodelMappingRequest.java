/*
 * Names the import and export bridges whose metamodels are compared, and uses MappingTypeType to
 * choose which elements the answer lists. It also carries a language and country pair and a flag
 * for including comments. The full constructor sets every field in parameter order; the empty one
 * leaves the strings and mapping type null and includeComments false. The request goes to
 * MIMB.getMetamodelMapping.
 */
package MITI.sf.client.axis.gen;

/**
 * A request for the mapping between the metamodels of an import and an export bridge.
 */
public class GetMetamodelMappingRequest {

	private String importBridgeIdentifier;
	private String exportBridgeIdentifier;
	/**
	 * Null means no type chosen; set one of the four MappingTypeType constants or the result of
	 * fromValue.
	 */
	private MappingTypeType mappingType;
	private String language;
	private String country;
	private boolean includeComments;

	public GetMetamodelMappingRequest() {
	}

	public GetMetamodelMappingRequest(String importBridgeIdentifier, String exportBridgeIdentifier, MappingTypeType mappingType, String language, String country, boolean includeComments) {
		this.importBridgeIdentifier = importBridgeIdentifier;
		this.exportBridgeIdentifier = exportBridgeIdentifier;
		this.mappingType = mappingType;
		this.language = language;
		this.country = country;
		this.includeComments = includeComments;
	}

	public String getImportBridgeIdentifier() {
		return importBridgeIdentifier;
	}

	public void setImportBridgeIdentifier(String importBridgeIdentifier) {
		this.importBridgeIdentifier = importBridgeIdentifier;
	}

	public String getExportBridgeIdentifier() {
		return exportBridgeIdentifier;
	}

	public void setExportBridgeIdentifier(String exportBridgeIdentifier) {
		this.exportBridgeIdentifier = exportBridgeIdentifier;
	}

	public MappingTypeType getMappingType() {
		return mappingType;
	}

	public void setMappingType(MappingTypeType mappingType) {
		this.mappingType = mappingType;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public boolean isIncludeComments() {
		return includeComments;
	}

	public void setIncludeComments(boolean includeComments) {
		this.includeComments = includeComments;
	}

}

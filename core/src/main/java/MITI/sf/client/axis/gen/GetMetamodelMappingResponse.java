/*
 * Holds the answer to MIMB.getMetamodelMapping as an array of mapping models, each listing mapped
 * classes and their attributes.
 */
package MITI.sf.client.axis.gen;

/**
 * The mapping between the metamodels of two bridges.
 */
public class GetMetamodelMappingResponse {

	/**
	 * Empty, not null, before any set.
	 */
	private MappingSpecificationModel[] mappingSpecificationModel = new MappingSpecificationModel[0];

	public MappingSpecificationModel[] getMappingSpecificationModel() {
		return mappingSpecificationModel;
	}

	public void setMappingSpecificationModel(MappingSpecificationModel[] mappingSpecificationModel) {
		this.mappingSpecificationModel = mappingSpecificationModel;
	}

}

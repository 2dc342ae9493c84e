/*
 * Lists the class mappings of one metamodel mapping; GetMetamodelMappingResponse holds an array of
 * these.
 */
package MITI.sf.client.axis.gen;

/**
 * The classes of a metamodel mapping.
 */
public class MappingSpecificationModel {

	private MappingSpecificationClass[] mappingSpecificationClass = new MappingSpecificationClass[0];

	public MappingSpecificationClass[] getMappingSpecificationClass() {
		return mappingSpecificationClass;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside the array, and
	 * NullPointerException if a setter stored null.
	 */
	public MappingSpecificationClass getMappingSpecificationClass(int i) {
		return mappingSpecificationClass[i];
	}

	public void setMappingSpecificationClass(MappingSpecificationClass[] mappingSpecificationClass) {
		this.mappingSpecificationClass = mappingSpecificationClass;
	}

}

/*
 * Extends an element mapping with the attribute mappings of one class.
 */
package MITI.sf.client.axis.gen;

/**
 * A class of a metamodel mapping with its attributes.
 */
public class MappingSpecificationClass extends ElementMappingType {

	private ElementMappingType[] mappingSpecificationAttribute = new ElementMappingType[0];

	public ElementMappingType[] getMappingSpecificationAttribute() {
		return mappingSpecificationAttribute;
	}

	/**
	 * Has no bounds check of its own. An index outside 0 to length minus one throws
	 * ArrayIndexOutOfBoundsException, as does any index on the empty default.
	 */
	public ElementMappingType getMappingSpecificationAttribute(int i) {
		return mappingSpecificationAttribute[i];
	}

	public void setMappingSpecificationAttribute(ElementMappingType[] mappingSpecificationAttribute) {
		this.mappingSpecificationAttribute = mappingSpecificationAttribute;
	}

}

/*
 * Provides the fixed set of built-in attribute types as shared, read-only AttributeType instances.
 * Each constant sets its system type code and display name once in the private constructor. It
 * then registers itself in a static map keyed by that code, so get can turn a code back into its
 * constant. The overridden setters throw, so no holder can change a shared instance. The id stays
 * at its default 0, because only the system type is ever set.
 */
package MITI.server.services.common.external;

import java.util.TreeMap;

public class AttributeSystemType extends AttributeType
{
	/**
	 * This declaration must stay above the constants. Static fields initialize in textual order,
	 * so a map declared later would still be null when the first constructor calls put.
	 */
	private static final TreeMap<Integer, AttributeSystemType> attributes = new TreeMap<Integer, AttributeSystemType>();
	
	/**
	 * Returns null for codes with no constant here, e.g. OTHERS (-5), UI_ATTRIBUTE (-99) or
	 * FAVORITE_COLLECTION (-12), which exist only as ints in AttributeType.
	 */
	public static AttributeSystemType get(int systemType)
	{
		return attributes.get(systemType); 
	}
	
	/**
	 * The codes come from AttributeType's int constants, so a new built-in type needs both an int
	 * there and a constant here before get can find it.
	 */
	public static final AttributeSystemType NAME = new AttributeSystemType(AttributeType.NAME, "Name");
	public static final AttributeSystemType PHYSICAL_NAME = new AttributeSystemType(AttributeType.PHYSICAL_NAME, "Physical Name");
	public static final AttributeSystemType UDP = new AttributeSystemType(AttributeType.UDP, "User Defined Property");
	public static final AttributeSystemType NATIVE_ID = new AttributeSystemType(AttributeType.NATIVE_ID, "Native Id");
	public static final AttributeSystemType POSITION = new AttributeSystemType(AttributeType.POSITION, "Position");
	public static final AttributeSystemType EXTERNAL_ID = new AttributeSystemType(AttributeType.EXTERNAL_ID, "External Id");
	public static final AttributeSystemType DESCRIPTION = new AttributeSystemType(AttributeType.DESCRIPTION, "Description");
	public static final AttributeSystemType OPERATION = new AttributeSystemType(AttributeType.OPERATION, "Operation");
	public static final AttributeSystemType STORE_TYPE = new AttributeSystemType(AttributeType.STORE_TYPE, "Store Type");
	public static final AttributeSystemType CONNECTION_USAGE = new AttributeSystemType(AttributeType.CONNECTION_USAGE, "Connection Usage");
	public static final AttributeSystemType TYPE_NAME = new AttributeSystemType(AttributeType.TYPE_NAME, "Type Name");
	public static final AttributeSystemType TYPE_LENGTH = new AttributeSystemType(AttributeType.TYPE_LENGTH, "Type Length");
	public static final AttributeSystemType TYPE_SCALE = new AttributeSystemType(AttributeType.TYPE_SCALE, "Type Scale");
	public static final AttributeSystemType CUSTOM_ATTRIBUTE = new AttributeSystemType(AttributeType.CUSTOM_ATTRIBUTE, "Custom Attribute");
	public static final AttributeSystemType CASE_SENSITIVITY = new AttributeSystemType(AttributeType.CASE_SENSITIVITY, "Case Sensitivity");
	public static final AttributeSystemType DATA_STORE_TYPE = new AttributeSystemType(AttributeType.DATA_STORE_TYPE, "Data Store Type");
	public static final AttributeSystemType MODEL_ORIGIN = new AttributeSystemType(AttributeType.MODEL_ORIGIN, "Model Origin");
	public static final AttributeSystemType DATA_PROFILING = new AttributeSystemType(AttributeType.DATA_PROFILING, "Data Profiling");
	public static final AttributeSystemType DATA_SAMPLING = new AttributeSystemType(AttributeType.DATA_SAMPLING, "Data Sampling");
	public static final AttributeSystemType TERM_ID = new AttributeSystemType(AttributeType.TERM_ID, "Term");
	public static final AttributeSystemType DOMAIN_ID = new AttributeSystemType(AttributeType.DOMAIN_ID, "Domain");
	public static final AttributeSystemType BUSINESS_NAME = new AttributeSystemType(AttributeType.BUSINESS_NAME, "Business Name");
	public static final AttributeSystemType BUSINESS_DESCRIPTION = new AttributeSystemType(AttributeType.BUSINESS_DESCRIPTION, "Business Description");
	public static final AttributeSystemType TYPE_DATATYPE = new AttributeSystemType(AttributeType.TYPE_DATATYPE, "Type Datatype");
	public static final AttributeSystemType DATA_HIDE = new AttributeSystemType(AttributeType.DATA_HIDE, "Hide Data");
	
	/**
	 * These use negative codes, which Attribute.ByType places after every positive system type.
	 */
	public static final AttributeSystemType LABEL = new AttributeSystemType(AttributeType.LABEL, "Label");
	public static final AttributeSystemType COMMENT = new AttributeSystemType(AttributeType.COMMENT, "Comment");
	public static final AttributeSystemType SEMANTIC_TYPE = new AttributeSystemType(AttributeType.SEMANTIC_TYPE, "Semantic Type");
	public static final AttributeSystemType ENDORSEMENT = new AttributeSystemType(AttributeType.ENDORSEMENT, "Endorsement");
	public static final AttributeSystemType WARNING = new AttributeSystemType(AttributeType.WARNING, "Warning");
	public static final AttributeSystemType CERTIFICATION = new AttributeSystemType(AttributeType.CERTIFICATION, "Certification");
	public static final AttributeSystemType COLLECTION = new AttributeSystemType(AttributeType.COLLECTION, "Collection");
	public static final AttributeSystemType WORKSHEET = new AttributeSystemType(AttributeType.WORKSHEET, "Worksheet");
	
	// Lineage flags
	public static final AttributeSystemType LINEAGE_FLAGS = new AttributeSystemType(AttributeType.LINEAGE_FLAGS, "Lineage Flags");
	public static final AttributeSystemType HAS_SEMANTIC_USAGE = new AttributeSystemType(AttributeType.HAS_SEMANTIC_USAGE, "Has Semantic Usage");
	public static final AttributeSystemType HAS_SEMANTIC_DEFINITION = new AttributeSystemType(AttributeType.HAS_SEMANTIC_DEFINITION, "Has Semantic Definition");

	/**
	 * Shares the negative range with the lineage flags above, and like them is reachable through
	 * get by its code.
	 */
	public static final AttributeSystemType LAST_MODIFIED_DATE = new AttributeSystemType(AttributeType.LAST_MODIFIED_DATE, "Last Modified Date");

	/**
	 * Calling through super reaches AttributeType's plain setters, not the throwing overrides
	 * below. A repeated code would replace the earlier entry in the map, so each constant needs a
	 * unique code.
	 */
	private AttributeSystemType(int id, String displayName)
	{
		super.setSystemType(id);
		super.setDisplayName(displayName);
		attributes.put(id, this);
	}
	
	/**
	 * All three setters refuse changes because every instance is shared through the static
	 * constants and the map. Altering one would affect every holder and could leave the map key
	 * out of step with the system type.
	 */
	@Override public void setId(int id)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override public void setSystemType(int type)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override public void setDisplayName(String displayName)
	{
		throw new UnsupportedOperationException();
	}
}

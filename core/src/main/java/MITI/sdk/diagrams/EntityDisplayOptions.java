package MITI.sdk.diagrams;

import java.util.EnumSet;
import java.util.Set;

/**
 * How entities show: which of their parts, which details of their attributes, and whether a grid
 * separates them.
 */
public class EntityDisplayOptions
{
	public enum EntityDisplayType { ENTITY, KEYS, ATTRIBUTE }

	public enum AttributeDisplayType { NAME, DATATYPE, DATATYPE_ICON, PRIMARY_KEY_ICON }

	private final EnumSet<AttributeDisplayType> attributeDisplayTypes = EnumSet.of(AttributeDisplayType.NAME);
	private boolean displayGrid;

	public Set<AttributeDisplayType> getAttributeDisplayTypes()
	{
		return attributeDisplayTypes;
	}

	public void setAttributeDisplayTypes(Set<AttributeDisplayType> types)
	{
		attributeDisplayTypes.clear();
		attributeDisplayTypes.addAll(types);
	}

	public boolean isDisplayGrid()
	{
		return displayGrid;
	}

	public void setDisplayGrid(boolean displayGrid)
	{
		this.displayGrid = displayGrid;
	}
}

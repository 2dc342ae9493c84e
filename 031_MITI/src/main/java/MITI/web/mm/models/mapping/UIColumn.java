/*
 * Turns a column Entity into a flat client-side record of names, description and type details, and
 * can nest child columns. The Entity constructor reads attributes by AttributeSystemType key and
 * picks a display name and a description by fallback rules. The setters let callers fill or
 * override each value by hand.
 */
package MITI.web.mm.models.mapping;

import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.documenter.pdm.DataType;
import MITI.web.mm.models.entity.UIBaseEntity;

import java.util.ArrayList;
import java.util.List;

/*
 * Only used to communicate code, types and names to the client.
 */
public class UIColumn extends UIBaseEntity
{
	private String alternateName;
	private String description;
	private String typeName;
	private String typeDatatype;
	private String typeLogicalType;
	private int typeLength;
	private int typeScale;
	/**
	 * Starts empty and is never filled by this class; callers add nested columns through
	 * getChildren.
	 */
	private List<UIColumn> children = new ArrayList<UIColumn>();
	
	public UIColumn()
	{	
	}
	
	public UIColumn(Entity column)
	{
		super(column);
		String businessName = column.getStringValue(AttributeSystemType.BUSINESS_NAME);
		String physicalName = column.getStringValue(AttributeSystemType.PHYSICAL_NAME);
		String businessDescription = column.getStringValue(AttributeSystemType.BUSINESS_DESCRIPTION);
		// A non-empty physical name becomes the main name, and the name left by the base
		// constructor moves to alternateName. For example, a base name "Customer Id" with physical
		// "CUST_ID" gives name "CUST_ID" and alternate "Customer Id". Otherwise the base name
		// stays and alternateName is the business name, which may be null.
		if (physicalName != null && !physicalName.isEmpty())
		{
			this.alternateName = this.getName();
			this.setName(physicalName);
		}
		else
			this.alternateName = businessName;
		// Falls back to the plain DESCRIPTION attribute when the business description is null or
		// empty.
		this.description = businessDescription != null && !businessDescription.isEmpty() ? businessDescription : column.getStringValue(AttributeSystemType.DESCRIPTION);
		this.typeName = column.getStringValue(AttributeSystemType.TYPE_NAME);
		this.typeDatatype = column.getStringValue(AttributeSystemType.TYPE_DATATYPE);
		// Stores the name of the enum constant as a string, mapped from the same TYPE_DATATYPE
		// value that was read into typeDatatype.
		this.typeLogicalType = DataType.LogicalType.getLogicalType(column.getStringValue(AttributeSystemType.TYPE_DATATYPE)).name();
		this.typeLength = column.getIntValue(AttributeSystemType.TYPE_LENGTH);
		this.typeScale = column.getIntValue(AttributeSystemType.TYPE_SCALE);
	}
	
	public String getAlternateName()
	{
		return alternateName;
	}

	public void setAlternateName(String alternateName)
	{
		this.alternateName = alternateName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getTypeName()
	{
		return typeName;
	}
	
	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}
	
	public String getTypeDatatype()
	{
		return typeDatatype;
	}
	
	public void setTypeDatatype(String typeDatatype)
	{
		this.typeDatatype = typeDatatype;
	}
	
	public String getTypeLogicalType()
	{
		return typeLogicalType;
	}
	
	public void setTypeLogicalType(String typeLogicalType)
	{
		this.typeLogicalType = typeLogicalType;
	}
	
	public int getTypeLength()
	{
		return typeLength;
	}
	
	public void setTypeLength(int typeLength)
	{
		this.typeLength = typeLength;
	}
	
	public int getTypeScale()
	{
		return typeScale;
	}
	
	public void setTypeScale(int typeScale)
	{
		this.typeScale = typeScale;
	}
	
	public List<UIColumn> getChildren()
	{
		return children;
	}
}

/*
 * Copies a table Entity into a client-side record with a main name, an alternate name and a
 * description, choosing each by fallback.
 */
package MITI.web.mm.models.mapping;

import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.Entity;
import MITI.web.mm.models.entity.UIBaseEntity;

/**
 * Only used to communicate code, types and names to the client. 
 */
public class UITable extends UIBaseEntity
{
	private String alternateName;
	private String description;

	public UITable()
	{	
	}
	
	public UITable(Entity table)
	{
		super(table);
		String businessName = table.getStringValue(AttributeSystemType.BUSINESS_NAME);
		String physicalName = table.getStringValue(AttributeSystemType.PHYSICAL_NAME);
		String businessDescription = table.getStringValue(AttributeSystemType.BUSINESS_DESCRIPTION);
		// A non-empty physical name becomes the name, and the name left by the base constructor
		// becomes alternateName. With no physical name, alternateName is the business name,
		// possibly null.
		if (physicalName != null && !physicalName.isEmpty())
		{
			this.alternateName = this.getName();
			this.setName(physicalName);
		}
		else
			this.alternateName = businessName;
		// Uses the business description when it is non-empty, else the DESCRIPTION attribute.
		this.description = businessDescription != null && !businessDescription.isEmpty() ? businessDescription : table.getStringValue(AttributeSystemType.DESCRIPTION);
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
}

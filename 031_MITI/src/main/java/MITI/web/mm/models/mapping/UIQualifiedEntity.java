/*
 * Adds a qualified name to the base entity fields; neither constructor sets it, so it stays null
 * until setQualifiedName is called.
 */
package MITI.web.mm.models.mapping;

import MITI.server.services.common.external.Entity;
import MITI.web.mm.models.entity.UIBaseEntity;

/**
 * Extends UIBaseEntity with a fully qualified name.
 */
public class UIQualifiedEntity extends UIBaseEntity
{
	private String qualifiedName;

	public UIQualifiedEntity(Entity entity)
	{
		super(entity);
	}
	
	public UIQualifiedEntity()
	{	
	}

	public String getQualifiedName()
	{
		return qualifiedName;
	}

	public void setQualifiedName(String qualifiedName)
	{
		this.qualifiedName = qualifiedName;
	}
}

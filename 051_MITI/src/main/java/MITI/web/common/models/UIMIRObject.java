/*
 * Multimodel element for display, built either from an id, name and type or from an Entity.
 * toString renders it as JSON of the fields named in keys via AppHelper.createJson.
 */
package MITI.web.common.models;

import MITI.server.services.common.external.Entity;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;

/**
 * Multimodel element properties for UI rendering
 */
public class UIMIRObject
{
	public static String[] keys = { "objectType", "objectId", "objectName", "objectPath", "cName", "cType", 
		"isLatest", "defVersion", "realObjectId", "realObjectName", "realObjectType", "isValid", 
		"paths", "objectIdPath", "dependObjName", "objectDesc", "systemType", "configContentId" };
	
	public String objectType;
	public String systemType = null;
	public String objectId = null;
	public String configContentId = null;
	public String objectName = null;
	public String objectPath = null;
	public String objectIdPath = null;
	public boolean isLatest = false;
	public boolean defVersion = false;
	/**
	 * isValid defaults to true, while isLatest and defVersion default to false.
	 */
	public boolean isValid = true;
	public String cName = null; //internal parent of the object
	public String cType = null; //type of the parent....
	public String realObjectId = null;
	public String realObjectName = null;
	public String realObjectType = null;
	public String dependObjName = null;
	public String objectDesc = null;

	
	public UIMIRObject(String id, String name, String type)
	{
		objectType = type;
		objectId = id;
		objectName = name;
	}
	
	public UIMIRObject(String id)
	{
		objectId = id;
	}
	
	public UIMIRObject()
	{
		
	}
	
	/**
	 * Sets cName, which UIMIRObjectComparator compares before the object name.
	 */
	public void setContentName(String contentName)
	{
		cName = contentName;
	}
	
	@Override
	public String toString()
	{
		return AppHelper.createJson(this, UIMIRObject.keys);
	}
	
	/**
	 * Maps the entity's type id to a type string through AppHelper.getMitiType. It stores the id
	 * in the serialized string form from ObjectIdentifierHelper, the same form JsonTransformer
	 * writes, and leaves every other field at its default.
	 */
	public UIMIRObject(Entity entity)
	{
		objectType = AppHelper.getMitiType(entity.getEntityType().getId());
		objectId = ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId());
		objectName = entity.getName();
	}
}

/*
 * Works as a plain value holder: the four-argument constructor fills every field at once, and the
 * no-arg constructor leaves all four null for the setters. Names and identifiers are stored
 * independently, so a setter that changes an identifier leaves its name as it was. UIBulkMapping
 * collects these in its tableMappings list.
 */
package MITI.web.mm.models.mapping;

import MITI.server.services.common.mir.ObjectIdentifier;

/*
 * Source and target table identifiers of a table mapping, with their display names.
 */
public class UITableMapping
{
	private ObjectIdentifier sourceTableId;
	private String sourceTableName;
	private ObjectIdentifier targetTableId;
	private String targetTableName;
	
	/**
	 * Arguments go source id, source name, target id, target name; swapping the two sides reverses
	 * the mapping without any error.
	 */
	public UITableMapping(ObjectIdentifier sourceTableId, String sourceTableName, ObjectIdentifier targetTableId, String targetTableName)
	{
		this.sourceTableId = sourceTableId;
		this.sourceTableName = sourceTableName;
		this.targetTableId = targetTableId;
		this.targetTableName = targetTableName;
	}
	
	public UITableMapping()
	{	
	}

	public ObjectIdentifier getSourceTableId()
	{
		return sourceTableId;
	}

	public void setSourceTableId(ObjectIdentifier sourceTableId)
	{
		this.sourceTableId = sourceTableId;
	}

	public String getSourceTableName()
	{
		return sourceTableName;
	}

	public void setSourceTableName(String sourceTableName)
	{
		this.sourceTableName = sourceTableName;
	}

	public ObjectIdentifier getTargetTableId()
	{
		return targetTableId;
	}

	public void setTargetTableId(ObjectIdentifier targetTableId)
	{
		this.targetTableId = targetTableId;
	}

	public String getTargetTableName()
	{
		return targetTableName;
	}

	public void setTargetTableName(String targetTableName)
	{
		this.targetTableName = targetTableName;
	}
}

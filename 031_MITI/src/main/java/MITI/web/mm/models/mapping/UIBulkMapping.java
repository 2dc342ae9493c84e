/*
 * Holds a source and a target schema, the tables on each side, and the UITableMapping pairs
 * between them. Callers set the schemas through setters and add tables and mappings to the lists
 * in place.
 */
package MITI.web.mm.models.mapping;

import MITI.web.mm.models.entity.UIBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class UIBulkMapping
{
	private UIBaseEntity sourceSchema;
	private UIBaseEntity targetSchema;
	private List<UITable> sourceTables = new ArrayList<UITable>();
	private List<UITable> targetTables = new ArrayList<UITable>();
	/**
	 * Starts empty, and the getter returns this same list, so mappings are added to it directly.
	 */
	private List<UITableMapping> tableMappings = new ArrayList<UITableMapping>();
	
	public UIBaseEntity getSourceSchema()
	{
		return sourceSchema;
	}

	public void setSourceSchema(UIBaseEntity sourceSchema)
	{
		this.sourceSchema = sourceSchema;
	}

	public UIBaseEntity getTargetSchema()
	{
		return targetSchema;
	}

	public void setTargetSchema(UIBaseEntity targetSchema)
	{
		this.targetSchema = targetSchema;
	}

	public List<UITableMapping> getTableMappings()
	{
		return tableMappings;
	}
	
	public List<UITable> getSourceTables()
	{
		return sourceTables;
	}
	
	public List<UITable> getTargetTables()
	{
		return targetTables;
	}
}

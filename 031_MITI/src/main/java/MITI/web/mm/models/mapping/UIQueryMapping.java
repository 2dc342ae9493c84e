/*
 * Gathers the parts of one query mapping: source tables, one target table, column mappings, joins,
 * ORDER BY and GROUP BY fields, and a filter expression. Every list starts empty and has no
 * setter, so callers add to the list each getter returns. The target table and the filter stay
 * null until their setters are called.
 */
package MITI.web.mm.models.mapping;

import java.util.ArrayList;
import java.util.List;

public class UIQueryMapping
{
	private List<UISourceTable> sourceTables = new ArrayList<UISourceTable>();
	private UITargetTable targetTable;
	private List<UIColumnMapping> columnMappings = new ArrayList<UIColumnMapping>();
	private List<UIJoin> joins = new ArrayList<UIJoin>();
	private List<UIOrderByField> orderByFields = new ArrayList<UIOrderByField>();
	private List<UIGroupByField> groupByFields = new ArrayList<UIGroupByField>();
	private UIExpression filterExpression;
	
	public List<UISourceTable> getSourceTables()
	{
		return sourceTables;
	}
	
	public UITargetTable getTargetTable()
	{
		return targetTable;
	}
	
	public void setTargetTable(UITargetTable targetTable)
	{
		this.targetTable = targetTable;
	}

	public List<UIColumnMapping> getColumnMappings()
	{
		return columnMappings;
	}

	public List<UIJoin> getJoins()
	{
		return joins;
	}

	public List<UIOrderByField> getOrderByFields()
	{
		return orderByFields;
	}

	public List<UIGroupByField> getGroupByFields()
	{
		return groupByFields;
	}

	public UIExpression getFilterExpression()
	{
		return filterExpression;
	}

	public void setFilterExpression(UIExpression filterExpression)
	{
		this.filterExpression = filterExpression;
	}
}

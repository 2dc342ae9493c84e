/*
 * Mutable bean for how one target column is filled: the column's id and name, the expression that
 * computes it, a description, and two separate flags, aggregation and simple, which nothing here
 * keeps consistent with each other.
 */
package MITI.web.mm.models.mapping;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * How a query mapping fills one target column: the column, its expression and description, and
 * whether it aggregates or is a plain copy.
 */
public class UIColumnMapping
{
	/**
	 * Null when the no-argument constructor was used and no setter has run yet.
	 */
	private ObjectIdentifier columnId;
	private String columnName;
	private UIExpression expression;
	private String description;
	private boolean aggregation;
	private boolean simple;

	public UIColumnMapping()
	{
	}

	/**
	 * Sets only the id and the expression, leaving the name and description null and both flags
	 * false.
	 */
	public UIColumnMapping(ObjectIdentifier columnId, UIExpression expression)
	{
		this.columnId = columnId;
		this.expression = expression;
	}

	public ObjectIdentifier getColumnId()
	{
		return columnId;
	}

	public void setColumnId(ObjectIdentifier columnId)
	{
		this.columnId = columnId;
	}

	public String getColumnName()
	{
		return columnName;
	}

	public void setColumnName(String columnName)
	{
		this.columnName = columnName;
	}

	public UIExpression getExpression()
	{
		return expression;
	}

	public void setExpression(UIExpression expression)
	{
		this.expression = expression;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public boolean isAggregation()
	{
		return aggregation;
	}

	public void setAggregation(boolean aggregation)
	{
		this.aggregation = aggregation;
	}

	public boolean isSimple()
	{
		return simple;
	}

	public void setSimple(boolean simple)
	{
		this.simple = simple;
	}
}

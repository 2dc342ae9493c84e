/*
 * Holds one column's metadata as a mutable value object: the schema, table and column names are
 * fixed by the constructor, while the type, size, scale, nullability, position, comment and
 * default are set afterwards through setters.
 */
package MITI.bridges.hive.Import.objects;

/**
 * A column of a Hive table or view: its type (the type's name and the full text Hive shows, e.g.
 * "array" and "array<int>"), size, scale, position, default value and nullability.
 */
public class Feature
{
	private String _schemaName = null;
	private String _classifierName = null;
	private String _name = null;
	private String _comment = null;
	private String _typeName = null;
	private String _typeDisplayName = null;
	/**
	 * Size and scale stay 0 until set, so a 0 cannot tell an unset value from a real zero.
	 */
	private int _size = 0;
	private int _scale = 0;
	/**
	 * Columns count as nullable unless setNullable(false) is called.
	 */
	private boolean _nullable = true;
	/**
	 * Position is 0 until set, and the class does not check its range or its uniqueness among
	 * columns.
	 */
	private int _position = 0;
	private String _defaultValue = null;

	public Feature(String schemaName, String classifierName, String name)
	{
		_schemaName = schemaName;
		_classifierName = classifierName;
		_name = name;
	}

	public String getSchemaName()
	{
		return _schemaName;
	}

	public String getClassifierName()
	{
		return _classifierName;
	}

	public String getName()
	{
		return _name;
	}

	public String getComment()
	{
		return _comment;
	}

	public void setComment(String comment)
	{
		_comment = comment;
	}

	public String getTypeName()
	{
		return _typeName;
	}

	public void setTypeName(String typeName)
	{
		_typeName = typeName;
	}

	public String getTypeDisplayName()
	{
		return _typeDisplayName;
	}

	public void setTypeDisplayName(String typeDisplayName)
	{
		_typeDisplayName = typeDisplayName;
	}

	public int getSize()
	{
		return _size;
	}

	public void setSize(int size)
	{
		_size = size;
	}

	public int getScale()
	{
		return _scale;
	}

	public void setScale(int scale)
	{
		_scale = scale;
	}

	public boolean isNullable()
	{
		return _nullable;
	}

	public void setNullable(boolean nullable)
	{
		_nullable = nullable;
	}

	public int getPosition()
	{
		return _position;
	}

	public void setPosition(int position)
	{
		_position = position;
	}

	public String getDefaultValue()
	{
		return _defaultValue;
	}

	public void setDefaultValue(String defaultValue)
	{
		_defaultValue = defaultValue;
	}

	/**
	 * Gives the dotted path schema.table.column, e.g. sales.orders.id; a null part prints as null.
	 */
	@Override
	public String toString()
	{
		return _schemaName + "." + _classifierName + "." + _name;
	}
}

/*
 * Holds one sequence of a schema as read from the database: its type and its start, increment,
 * limit, cache and cycle options. Start and increment arrive in the constructor and the rest
 * through setters. The start, increment and limits are kept as text, not parsed. getSchema and
 * getType build new objects on each call. Because Schema compares by catalog and name, two results
 * of getSchema are equal.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A sequence of a schema: its type and its start, increment, minimum, maximum, cache and cycle
 * options.
 */
public class Sequence extends DbObject
{
	private static final long serialVersionUID = -6052893719140036470L;

	private String _catalogName = null;
	private String _schemaName = null;
	private String _comment = null;
	private String _typeName = null;
	private String _typeDisplayName = null;
	private int _size = 0;
	private int _scale = 0;
	private String _startValue = null;
	private String _incrementalValue = null;
	private String _minValue = null;
	private String _maxValue = null;
	private String _cacheOption = null;
	/**
	 * A sequence does not cycle until setCycleOption(true) is called.
	 */
	private boolean _cycleOption = false;
	private boolean _parentIsSchema = true;

	public Sequence(String catalog, String schema, String name, String startValue, String increment)
	{
		// Only the names go through getNameString. Start and increment are stored as given, so a
		// null start stays null.
		super(getNameString(name));
		_catalogName = getNameString(catalog);
		_schemaName = getNameString(schema);
		_startValue = startValue;
		_incrementalValue = increment;
	}

	public String getSchemaName()
	{
		return _schemaName;
	}

	public Schema getSchema()
	{
		return new Schema(_catalogName, _schemaName);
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

	public Type getType()
	{
		// Type does not keep the catalog and schema passed here, so a sequence of a user defined
		// type yields a Type named by its type name alone.
		return new Type(_catalogName, _schemaName, _typeName, _typeDisplayName, _size, _scale);
	}

	public String getStartValue()
	{
		return _startValue;
	}

	public String getIncrementalValue()
	{
		return _incrementalValue;
	}

	public String getMinValue()
	{
		return _minValue;
	}

	public void setMinValue(String minValue)
	{
		_minValue = minValue;
	}

	public String getMaxValue()
	{
		return _maxValue;
	}

	public void setMaxValue(String maxValue)
	{
		_maxValue = maxValue;
	}

	public String getCacheOption()
	{
		return _cacheOption;
	}

	public void setCacheOption(String cacheOption)
	{
		_cacheOption = cacheOption;
	}

	public boolean getCycleOption()
	{
		return _cycleOption;
	}

	public void setCycleOption(boolean cycleOption)
	{
		_cycleOption = cycleOption;
	}

	/**
	 * False for a sequence a table owns rather than its schema.
	 */
	public boolean getParentIsSchema()
	{
		return _parentIsSchema;
	}
}

/*
 * Holds one column of a table or view as read from the database, with most values filled in
 * through setters after construction. Names are normalized by getNameString. Case sensitivity is
 * worked out once in the constructor and can be overridden later by setCaseSensitive.
 * getClassifier and getType build new objects from the stored fields on each call. Neither
 * Classifier nor DbObject overrides equals, so two classifiers from getClassifier are not equal by
 * equals.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A column of a table or view: its type, position, default value, nullability and identity.
 */
public class Feature extends DbObject
{
	private static final long serialVersionUID = -4712297036633591404L;

	private String _catalogName = null;
	private String _schemaName = null;
	private String _classifierName = null;
	private String _comment = null;
	private String _title = null;
	private String _defaultValue = null;
	private String _definition = null;
	private int _position = 0;
	/**
	 * A column counts as nullable until setNullable(false) is called.
	 */
	private boolean _nullable = true;
	private boolean _caseSensitive = false;
	private String _typeName = null;
	private String _typeDisplayName = null;
	private int _size = 0;
	private int _scale = 0;
	private boolean _isIdentity = false;
	private String _startValue = null;
	private String _increment = null;
	private String _maxValue = null;

	/**
	 * The column with the canonical form of its name, the form the database keeps names in when
	 * they are not quoted: a name that differs from it is case sensitive.
	 */
	public Feature(String catalog, String schema, String classifierName, String name, String canonicalName)
	{
		super(getNameString(name));
		_catalogName = getNameString(catalog);
		_schemaName = getNameString(schema);
		_classifierName = getNameString(classifierName);
		// This compares the raw name, before trailing blanks are dropped. Name Id with canonical
		// ID gives true, ID with ID gives false, and a null on either side gives false. In
		// truncate mode, a name 'ID ' against canonical 'ID' also gives true.
		_caseSensitive = name != null && canonicalName != null && !name.equals(canonicalName);
	}

	public String getCatalogName()
	{
		return _catalogName;
	}

	public String getSchemaName()
	{
		return _schemaName;
	}

	public String getClassifierName()
	{
		return _classifierName;
	}

	public Classifier getClassifier()
	{
		return new Classifier(_catalogName, _schemaName, _classifierName);
	}

	public String getComment()
	{
		return _comment;
	}

	public void setComment(String comment)
	{
		_comment = comment;
	}

	public String getTitle()
	{
		return _title;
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
	 * The expression of a computed column, else null.
	 */
	public String getDefinition()
	{
		return _definition;
	}

	public void setDefinition(String definition)
	{
		_definition = definition;
	}

	public int getPosition()
	{
		return _position;
	}

	public void setPosition(int position)
	{
		_position = position;
	}

	public boolean isNullable()
	{
		return _nullable;
	}

	public void setNullable(boolean nullable)
	{
		_nullable = nullable;
	}

	public boolean getCaseSensitive()
	{
		return _caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive)
	{
		_caseSensitive = caseSensitive;
	}

	public String getTypeName()
	{
		return _typeName;
	}

	public void setTypeName(String typeName)
	{
		_typeName = typeName;
	}

	public void setTypeDisplayName(String typeDisplayName)
	{
		_typeDisplayName = typeDisplayName;
	}

	public void setSize(int size)
	{
		_size = size;
	}

	public void setScale(int scale)
	{
		_scale = scale;
	}

	public Type getType()
	{
		// Type keeps no catalog or schema, so a column of a user defined type yields a Type named
		// by its type name alone.
		return new Type(_catalogName, _schemaName, _typeName, _typeDisplayName, _size, _scale);
	}

	public boolean getIsIdentity()
	{
		return _isIdentity;
	}

	public void setIsIdentity(boolean isIdentity)
	{
		_isIdentity = isIdentity;
	}

	public String getStartValue()
	{
		return _startValue;
	}

	public String getIncrement()
	{
		return _increment;
	}

	public String getMaxValue()
	{
		return _maxValue;
	}

	public void debugFeature()
	{
		debug("COLUMN", _catalogName + "." + _schemaName + "." + _classifierName + "." + getName());
	}
}

/*
 * Holds one column of a primary, unique or foreign key, with the primary and unique flags set by
 * the importer. Association takes the key name of its foreign key column as its own name.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A column of a key (primary, unique or foreign), named by the key's name.
 */
public class KeyColumn extends DbObject
{
	private static final long serialVersionUID = 3411573969040961452L;

	private String _catalogName = null;
	private String _schemaName = null;
	private String _classifierName = null;
	private String _keyName = null;
	private int _position = 0;
	private boolean _primary = false;
	private boolean _unique = false;
	private boolean _disabled = false;

	public KeyColumn(String catalog, String schema, String classifierName, String keyName, String columnName)
	{
		super(getNameString(columnName));
		_catalogName = getNameString(catalog);
		_schemaName = getNameString(schema);
		_classifierName = getNameString(classifierName);
		// The key name goes through getNameString too, so in truncate mode its trailing blanks are
		// dropped just as they are from the column name.
		_keyName = getNameString(keyName);
	}

	public String getSchemaName()
	{
		return _schemaName;
	}

	public String getKeyName()
	{
		return _keyName;
	}

	public Feature getFeature()
	{
		// Name and canonical name are the same string, so the new Feature's case sensitivity is
		// false.
		return new Feature(_catalogName, _schemaName, _classifierName, getName(), getName());
	}

	/**
	 * The place of the column in the key, from 1.
	 */
	public void setPosition(int position)
	{
		_position = position;
	}

	public boolean getPrimary()
	{
		return _primary;
	}

	public void setPrimary(boolean primary)
	{
		_primary = primary;
	}

	public boolean getUnique()
	{
		return _unique;
	}

	public void setUnique(boolean unique)
	{
		_unique = unique;
	}

	public boolean isDisabled()
	{
		return _disabled;
	}
}

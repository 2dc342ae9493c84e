/*
 * Holds one column of a primary or foreign key, identified by catalog, schema, table, key and
 * column names fixed at construction; the primary and unique flags are set afterwards and both
 * start false.
 */
package MITI.bridges.hive.Import.objects;

/**
 * A column of a key (primary or foreign) of a Hive table, named by the key's name.
 */
public class KeyColumn
{
	private String _catalogName = null;
	private String _schemaName = null;
	private String _classifierName = null;
	private String _keyName = null;
	private String _name = null;
	private boolean _primary = false;
	private boolean _unique = false;

	/**
	 * All five names are stored as given, null included; since each instance holds one key name, a
	 * column in two keys needs two instances.
	 */
	public KeyColumn(String catalog, String schema, String classifierName, String keyName, String columnName)
	{
		_catalogName = catalog;
		_schemaName = schema;
		_classifierName = classifierName;
		_keyName = keyName;
		_name = columnName;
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

	public String getKeyName()
	{
		return _keyName;
	}

	public String getName()
	{
		return _name;
	}

	public boolean isPrimary()
	{
		return _primary;
	}

	public void setPrimary(boolean primary)
	{
		_primary = primary;
	}

	public boolean isUnique()
	{
		return _unique;
	}

	public void setUnique(boolean unique)
	{
		_unique = unique;
	}
}

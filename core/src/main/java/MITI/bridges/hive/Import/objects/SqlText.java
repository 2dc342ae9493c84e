/*
 * Holds the SQL text of one named object, identified by catalog, schema and name at construction;
 * the text and the object's kind are set afterwards.
 */
package MITI.bridges.hive.Import.objects;

/**
 * The SQL text of a Hive object (the query of a view).
 */
public class SqlText
{
	public enum ObjectType
	{
		UNKNOWN,
		VIEW
	}

	private String _catalogName = null;
	private String _schemaName = null;
	private String _name = null;
	/**
	 * The kind stays UNKNOWN until setObjectType is called, so readers must not assume a view.
	 */
	private ObjectType _objectType = ObjectType.UNKNOWN;
	private String _sqlText = null;

	public SqlText(String catalog, String schema, String name)
	{
		_catalogName = catalog;
		_schemaName = schema;
		_name = name;
	}

	public String getCatalogName()
	{
		return _catalogName;
	}

	public String getSchemaName()
	{
		return _schemaName;
	}

	public String getName()
	{
		return _name;
	}

	public ObjectType getObjectType()
	{
		return _objectType;
	}

	public void setObjectType(ObjectType objectType)
	{
		_objectType = objectType;
	}

	public String getSqlText()
	{
		return _sqlText;
	}

	public void setSqlText(String sqlText)
	{
		_sqlText = sqlText;
	}
}

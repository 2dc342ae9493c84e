/*
 * Holds one column's membership in an index: the schema, table, index and column names are fixed
 * by the constructor, while the qualifier, position, uniqueness, clustering and sort order are set
 * afterwards.
 */
package MITI.bridges.hive.Import.objects;

/**
 * A column of an index of a Hive table, with the index's properties.
 */
public class IndexMember
{
	private String _schemaName = null;
	private String _classifierName = null;
	private String _indexName = null;
	private String _name = null;
	private String _indexQualifier = null;
	/**
	 * The column's place in the index, a short that stays 0 until setPosition is called.
	 */
	private short _position = 0;
	/**
	 * New members default to non-unique, non-clustered and ascending until their setters are
	 * called.
	 */
	private boolean _unique = false;
	private boolean _clustered = false;
	private boolean _ascending = true;

	/**
	 * The column name is stored as the member's name and is what getName returns.
	 */
	public IndexMember(String schemaName, String classifierName, String indexName, String columnName)
	{
		_schemaName = schemaName;
		_classifierName = classifierName;
		_indexName = indexName;
		_name = columnName;
	}

	public String getSchemaName()
	{
		return _schemaName;
	}

	public String getClassifierName()
	{
		return _classifierName;
	}

	public String getIndexName()
	{
		return _indexName;
	}

	public String getName()
	{
		return _name;
	}

	/**
	 * The index handler's class, as SHOW INDEXES tells it.
	 */
	public String getIndexQualifier()
	{
		return _indexQualifier;
	}

	public void setIndexQualifier(String indexQualifier)
	{
		_indexQualifier = indexQualifier;
	}

	public short getPosition()
	{
		return _position;
	}

	public void setPosition(short position)
	{
		_position = position;
	}

	public boolean isUnique()
	{
		return _unique;
	}

	public void setUnique(boolean unique)
	{
		_unique = unique;
	}

	public boolean isClustered()
	{
		return _clustered;
	}

	public void setClustered(boolean clustered)
	{
		_clustered = clustered;
	}

	public boolean isAscending()
	{
		return _ascending;
	}

	public void setAscending(boolean ascending)
	{
		_ascending = ascending;
	}
}

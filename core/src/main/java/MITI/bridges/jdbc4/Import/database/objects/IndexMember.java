/*
 * Holds one column of an index, named by the column, with the index name, the key the index
 * enforces, and the unique, clustered and ascending flags set by the importer. The defaults are
 * non-unique, non-clustered and ascending until the setters are called.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A column of an index, with the index's properties.
 */
public class IndexMember extends DbObject
{
	private static final long serialVersionUID = 6237468127736522010L;

	private String _catalogName = null;
	private String _schemaName = null;
	private String _classifierName = null;
	private String _indexName = null;
	private String _candidateKeyName = null;
	private short _position = 0;
	private boolean _unique = false;
	private boolean _clustered = false;
	private boolean _ascending = true;
	private boolean _disabled = false;

	public IndexMember(String catalog, String schema, String classifierName, String indexName, String columnName)
	{
		super(getNameString(columnName));
		_catalogName = getNameString(catalog);
		_schemaName = getNameString(schema);
		_classifierName = getNameString(classifierName);
		_indexName = getNameString(indexName);
	}

	public String getSchemaName()
	{
		return _schemaName;
	}

	public String getIndexName()
	{
		return _indexName;
	}

	/**
	 * The name of the key the index enforces, else null.
	 */
	public String getCandidateKeyName()
	{
		return _candidateKeyName;
	}

	public void setCandidateKeyName(String candidateKeyName)
	{
		_candidateKeyName = candidateKeyName;
	}

	public Feature getFeature()
	{
		// The column name is passed as both name and canonical name, so the Feature built here is
		// not case sensitive, even when the column itself was. Each call builds a new Feature.
		return new Feature(_catalogName, _schemaName, _classifierName, getName(), getName());
	}

	public short getPosition()
	{
		return _position;
	}

	/**
	 * This is kept as a short, unlike the int positions of key columns and arguments.
	 */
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

	public boolean isDisabled()
	{
		return _disabled;
	}
}

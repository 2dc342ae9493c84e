/*
 * Procedure describes one database procedure found during import: its owning catalog and schema,
 * an optional classifier it belongs to, and its native type, comment, position and
 * identifier-quoting flag. The constructor passes the name and the four qualifiers through
 * getNameString before storing them. getSchema and getClassifier build fresh Schema and Classifier
 * objects from the stored names on every call, so callers never share an instance.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A database procedure.
 */
public class Procedure extends DbObject
{
	private static final long	serialVersionUID	= 8936929135105550221L;
	
	private String _catalogName = null;
	private String _schemaName = null;
	private String _classifierName = null;
	private String _comment = null;
	private int _position = 0;
	private String _type = null;
	/**
	 * Starts true for every new Procedure, so a caller that never calls setQuotedIdentifier gets
	 * true back.
	 */
	private boolean quotedIdentifier = true;
		
	public Procedure(String catalog, String schema, String classifierName, String name, String nativeType)
	{
		super(getNameString(name));
		
		_catalogName = getNameString(catalog);
		_schemaName = getNameString(schema);
		_classifierName = getNameString(classifierName);
		_type = getNameString(nativeType);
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
	
	public void setComment(String comment)
	{
		_comment = comment;
	}
	
	public String getComment()
	{
		return _comment;
	}
	
	public int getPosition()
	{
		return _position;
	}
	
	public void setPosition(int position)
	{
		_position = position;
	}
	
	public Schema getSchema()
	{
		return new Schema(_catalogName, _schemaName);
	}
	
	/**
	 * Returns null when the constructor's classifierName came out of getNameString as null, so
	 * callers must check before use.
	 */
	public Classifier getClassifier()
	{
		if (_classifierName != null)
		{
			return new Classifier(_catalogName, _schemaName, _classifierName);
		}
		return null;
	}
	
	public String getNativeType()
	{
		return _type;
	}
	
	public boolean getQuotedIdentifier()
	{
		return quotedIdentifier;
	}

	public void setQuotedIdentifier(boolean quotedIdentifier)
	{
		this.quotedIdentifier = quotedIdentifier;
	}
}

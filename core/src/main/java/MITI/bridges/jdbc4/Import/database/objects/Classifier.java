package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A table, view or other object with columns, in a schema of a catalog.
 */
public class Classifier extends DbObject
{
	private static final long serialVersionUID = -3126488703310452416L;

	/**
	 * The kinds of classifier; the name is the model object's native type.
	 */
	public enum ClassifierType
	{
		TABLE,
		VIEW,
		MATERIALIZED_VIEW,
		CALCULATION_VIEW,
		EXTERNAL_TABLE,
		PACKAGE,
		TYPE,
		UNKNOWN
	}

	private String _catalogName = null;
	private String _schemaName = null;
	private ClassifierType _type = ClassifierType.TABLE;
	private String _comment = null;
	private String _physicalName = null;
	private String _externalName = null;
	private String _externalOwnerPath = null;
	private boolean _caseSensitive = false;
	private boolean _quotedIdentifier = true;

	public Classifier(String catalog, String schema, String name)
	{
		super(getNameString(name));
		_catalogName = getNameString(catalog);
		_schemaName = getNameString(schema);
	}

	public String getCatalogName()
	{
		return _catalogName;
	}

	public String getSchemaName()
	{
		return _schemaName;
	}

	public Schema getSchema()
	{
		return new Schema(_catalogName, _schemaName);
	}

	public ClassifierType getType()
	{
		return _type;
	}

	public void setType(ClassifierType type)
	{
		_type = type;
	}

	public String getComment()
	{
		return _comment;
	}

	public void setComment(String comment)
	{
		_comment = comment;
	}

	public String getPhysicalName()
	{
		return _physicalName;
	}

	/**
	 * The file an external table reads.
	 */
	public String getExternalName()
	{
		return _externalName;
	}

	/**
	 * The folder of the file an external table reads.
	 */
	public String getExternalOwnerPath()
	{
		return _externalOwnerPath;
	}

	/**
	 * True when the name must be matched in its exact case.
	 */
	public boolean getCaseSensitive()
	{
		return _caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive)
	{
		_caseSensitive = caseSensitive;
	}

	/**
	 * False for a view whose text was written with double quotes around strings rather than
	 * names.
	 */
	public boolean getQuotedIdentifier()
	{
		return _quotedIdentifier;
	}

	public void setQuotedIdentifier(boolean quotedIdentifier)
	{
		_quotedIdentifier = quotedIdentifier;
	}

	public void debugClassifier()
	{
		debug(_type.toString(), _catalogName + "." + _schemaName + "." + getName());
	}
}

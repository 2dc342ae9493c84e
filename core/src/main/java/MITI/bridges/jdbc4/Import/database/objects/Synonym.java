package MITI.bridges.jdbc4.Import.database.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A synonym (alias) of a schema for an object of another or the same schema; a public synonym
 * is seen from every schema.
 */
public class Synonym extends DbObject
{
	private static final long serialVersionUID = 1845420651928362045L;

	/**
	 * The kind of synonym; the name is the model object's native type.
	 */
	public enum SynonymType
	{
		SYNONYM,
		PUBLIC_SYNONYM
	}

	private String _catalogName = null;
	private String _schemaName = null;
	private String _refCatalogName = null;
	private String _refSchemaName = null;
	private String _refName = null;
	private SynonymType _type = SynonymType.SYNONYM;
	private List<Feature> _dbLinkFeatures = new ArrayList<Feature>();

	public Synonym(String catalog, String schema, String name, String refCatalog, String refSchema, String refName, SynonymType type)
	{
		super(getNameString(name));
		_catalogName = getNameString(catalog);
		_schemaName = getNameString(schema);
		_refCatalogName = getNameString(refCatalog);
		_refSchemaName = getNameString(refSchema);
		_refName = getNameString(refName);
		_type = type;
	}

	public Schema getSchema()
	{
		return new Schema(_catalogName, _schemaName);
	}

	/**
	 * The object the synonym stands for.
	 */
	public Classifier getClassifier()
	{
		return new Classifier(_refCatalogName, _refSchemaName, _refName);
	}

	/**
	 * The qualified name of the object the synonym stands for.
	 */
	public String getRefName()
	{
		return (_refSchemaName == null ? "" : _refSchemaName + ".") + _refName;
	}

	public SynonymType getSynonymType()
	{
		return _type;
	}

	/**
	 * The columns of a remote object the synonym stands for through a database link.
	 */
	public List<Feature> getDbLinkSynonymFeatures()
	{
		return _dbLinkFeatures;
	}
}

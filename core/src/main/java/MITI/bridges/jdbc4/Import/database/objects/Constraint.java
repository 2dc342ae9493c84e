package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A check constraint of a table: its name (null when the database gave it none) and its text.
 */
public class Constraint extends DbObject
{
	private static final long serialVersionUID = -5089011838227905826L;

	private String _catalogName = null;
	private String _schemaName = null;
	private String _classifierName = null;
	private String _text = null;

	public Constraint(String catalog, String schema, String classifierName, String name, String text)
	{
		super(getNameString(name));
		_catalogName = getNameString(catalog);
		_schemaName = getNameString(schema);
		_classifierName = getNameString(classifierName);
		_text = text;
	}

	public Classifier getClassifier()
	{
		return new Classifier(_catalogName, _schemaName, _classifierName);
	}

	public String getText()
	{
		return _text;
	}
}

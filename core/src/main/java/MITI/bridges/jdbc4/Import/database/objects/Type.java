package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A data type as the database reports it: the type name the bridge maps, the text the database
 * shows for it, and its length and scale. The catalog and schema are those of a type the user
 * defined; the type is named by its name alone.
 */
public class Type extends DbObject
{
	private static final long serialVersionUID = 2620432717311858213L;

	private String _displayName = null;
	private int _size = 0;
	private int _scale = 0;

	public Type(String catalog, String schema, String name, String displayName)
	{
		super(getNameString(name));
		_displayName = displayName;
	}

	public Type(String catalog, String schema, String name, String displayName, int size, int scale)
	{
		this(catalog, schema, name, displayName);
		_size = size;
		_scale = scale;
	}

	public String getDisplayName()
	{
		return _displayName;
	}

	public int getSize()
	{
		return _size;
	}

	public int getScale()
	{
		return _scale;
	}
}

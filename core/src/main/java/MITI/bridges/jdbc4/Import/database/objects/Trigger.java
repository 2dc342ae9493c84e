package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A trigger of a table, a view, a schema or the database, fired on one event.
 */
public class Trigger extends DbObject
{
	private static final long serialVersionUID = -1130871352740915725L;

	public enum TriggerEventType
	{
		UNDEFINED,
		INSERT,
		UPDATE,
		DELETE
	}

	public enum OwnerType
	{
		DATABASE,
		SCHEMA,
		TABLE,
		VIEW
	}

	private String _catalogName = null;
	private String _schemaName = null;
	private String _comment = null;
	private String _ownerCatalogName = null;
	private String _ownerSchemaName = null;
	private String _ownerName = null;
	private OwnerType _ownerType = null;
	private byte _type = 0;
	private TriggerEventType _eventType = TriggerEventType.UNDEFINED;
	private int _position = 0;
	private boolean _disabled = false;

	/**
	 * The trigger of the owner object (a table unless set otherwise; the schema when no owner is
	 * named); the type is the model's trigger type (0 before, 1 after, 2 instead of).
	 */
	public Trigger(String catalog, String schema, String name, String comment, String ownerCatalog, String ownerSchema, String ownerName, byte type,
			TriggerEventType eventType)
	{
		super(getNameString(name));
		_catalogName = getNameString(catalog);
		_schemaName = getNameString(schema);
		_comment = comment;
		_ownerCatalogName = getNameString(ownerCatalog);
		_ownerSchemaName = getNameString(ownerSchema);
		_ownerName = getNameString(ownerName);
		_ownerType = _ownerName == null ? OwnerType.SCHEMA : OwnerType.TABLE;
		_type = type;
		_eventType = eventType;
	}

	public String getSchemaName()
	{
		return _schemaName;
	}

	public Schema getSchema()
	{
		return new Schema(_catalogName, _schemaName);
	}

	/**
	 * The object the trigger belongs to, null for a schema or database trigger.
	 */
	public Classifier getClassifier()
	{
		if (_ownerName == null)
			return null;
		return new Classifier(_ownerCatalogName, _ownerSchemaName, _ownerName);
	}

	public String getComment()
	{
		return _comment;
	}

	public OwnerType getOwnerType()
	{
		return _ownerType;
	}

	public void setOwnerType(OwnerType ownerType)
	{
		_ownerType = ownerType;
	}

	public byte getType()
	{
		return _type;
	}

	public TriggerEventType getEventType()
	{
		return _eventType;
	}

	public int getPosition()
	{
		return _position;
	}

	public void setPosition(int position)
	{
		_position = position;
	}

	public boolean isDisabled()
	{
		return _disabled;
	}
}

/*
 * SqlText holds the SQL source and comment of one named database object, along with its catalog
 * and schema. setObjectType tells it what kind of object the source defines. The object type
 * decides which typed view it can produce: getClassifier works for VIEW and TYPE, getProcedure for
 * PROCEDURE and TRIGGER, and getTrigger only for TRIGGER. Each of these returns a newly built
 * object that copies the current position and names.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 *   Class SqlText уточнить тип view, procedure, function, database trigger, package, type 
 */
public class SqlText extends DbObject
{
	private static final long	serialVersionUID	= -7866944947809575363L;
	
	public enum ObjectType
	{
		UNKNOWN,
		VIEW,
		PROCEDURE,
		TRIGGER,
		TYPE
	}
	
	private String _catalogName = null;
	private String _schemaName = null;
	/**
	 * Starts as UNKNOWN, so getClassifier, getProcedure and getTrigger all return null until
	 * setObjectType is called.
	 */
	private ObjectType _objectType = ObjectType.UNKNOWN;
	private int _position = 0;
	/**
	 * Parent schema and object are filled only by the five-argument constructor and are used only
	 * when getTrigger builds its Trigger.
	 */
	private String _parentSchemaName = null;
	private String _parentObjectName = null;
	private String classifierName = null;	
	private String procedureId = null;

	private String _sqlText = null;
	private String _comment = null;
		
	public SqlText(String catalog, String schema, String name)
	{
		this(catalog, schema, name, null, null);
	}
	
	public SqlText(String catalog, String schema, String name, String parentSchema, String parentObject)
	{
		super(getNameString(name));
		
		_catalogName = getNameString(catalog);
		_schemaName = getNameString(schema);
		
		_parentSchemaName = getNameString(parentSchema);
		_parentObjectName = getNameString(parentObject);
	}
	
	/**
	 * Unlike the other names, classifierName is stored exactly as passed, without getNameString,
	 * and this constructor leaves the parent schema and object null.
	 */
	public SqlText(String catalog, String schema, String name, String classifierName) 
	{
		this(catalog, schema, name);
		
		this.classifierName = classifierName;
	}
	
	public String getCatalogName()
	{
		return(_catalogName);
	}
	
	public String getSchemaName()
	{
		return(_schemaName);
	}
	
	public String getObjectName()
	{
		return(getName());
	}
	
	public ObjectType getObjectType()
	{
		return(_objectType);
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
	
	
	public Classifier getClassifier()
	{
		if (_objectType == ObjectType.VIEW || _objectType == ObjectType.TYPE)
		{
			return new Classifier(_catalogName, _schemaName, getName());
		} else
		{
			return null;
		}
	}
	
	public void setProcedureId(String procedureId)
	{
		this.procedureId = procedureId;
	}
	
	/**
	 * A TRIGGER also yields a Procedure here, so a trigger object answers both getProcedure and
	 * getTrigger. The Procedure gets a null native type, and its position and native id come from
	 * setPosition and setProcedureId. Both default to 0 and null if never set.
	 */
	public Procedure getProcedure()
	{
		if (_objectType == ObjectType.PROCEDURE || _objectType == ObjectType.TRIGGER)
		{
			Procedure procedure = new Procedure(_catalogName, _schemaName, classifierName, getName(), null);
			procedure.setPosition(_position);
			procedure.setNativeId(procedureId);
			
			return procedure;
		} else
		{
			return null; 
		}
	}
	
	public Trigger getTrigger()
	{
		if (_objectType == ObjectType.TRIGGER)
		{
			// The catalog name is passed twice, once for the trigger itself and once for its
			// parent, which inherits the trigger's catalog. The byte argument is a fixed zero and
			// the event type is UNDEFINED.
			Trigger trigger = new Trigger(_catalogName, _schemaName, getName(), null, _catalogName, _parentSchemaName, _parentObjectName, (byte)0, Trigger.TriggerEventType.UNDEFINED);
			trigger.setPosition(_position);
			return trigger;
		} else
		{
			return null;
		}
	}
	
	public void setPosition(int position)
	{
		_position = position;
	}
	
	public void setComment(String comment)
	{
		_comment = comment;
	}
	
	public String getComment()
	{
		return _comment;
	}

}

/*
 * Holds one argument, or the result, of a stored procedure or function as read from the database,
 * with its kind, position, comment and type. Names pass through getNameString in the constructor,
 * but the procedure id is kept as given. getProcedure and getType build fresh objects from these
 * stored fields on every call instead of keeping references.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * An argument of a procedure or function, or its result (kind RESULT), which gives the return
 * type.
 */
public class Argument extends DbObject
{
	private static final long serialVersionUID = -8164618270148413190L;

	public enum ArgumentType
	{
		UNKNOWN,
		IN,
		OUT,
		IN_OUT,
		RESULT
	}

	private String _catalogName = null;
	private String _schemaName = null;
	private String _procedureName = null;
	private String _procedureId = null;
	private String _comment = null;
	private ArgumentType _kind = ArgumentType.UNKNOWN;
	private int _position = 0;
	private String _typeName = null;
	private String _typeDisplayName = null;
	private int _size = 0;
	private int _scale = 0;
	private String _defaultValue = null;

	/**
	 * The argument of the procedure of the name; the procedure's native id tells overloaded
	 * procedures of one name apart.
	 */
	public Argument(String catalog, String schema, String procedureName, String procedureId, String name)
	{
		super(getNameString(name));
		_catalogName = getNameString(catalog);
		_schemaName = getNameString(schema);
		_procedureName = getNameString(procedureName);
		_procedureId = procedureId;
	}

	public String getSchemaName()
	{
		return _schemaName;
	}

	public String getProcedureName()
	{
		return _procedureName;
	}

	/**
	 * The new Procedure carries this argument's procedure id as its native id. Two overloads of
	 * one name therefore yield procedures with the same names but different native ids.
	 */
	public Procedure getProcedure()
	{
		Procedure procedure = new Procedure(_catalogName, _schemaName, null, _procedureName, null);
		procedure.setNativeId(_procedureId);
		return procedure;
	}

	public String getComment()
	{
		return _comment;
	}

	public void setComment(String comment)
	{
		_comment = comment;
	}

	public ArgumentType getKind()
	{
		return _kind;
	}

	public void setKind(ArgumentType kind)
	{
		_kind = kind;
	}

	public int getPosition()
	{
		return _position;
	}

	public void setPosition(int position)
	{
		_position = position;
	}

	public void setType(String typeName, String typeDisplayName, int size, int scale)
	{
		_typeName = typeName;
		_typeDisplayName = typeDisplayName;
		_size = size;
		_scale = scale;
	}

	public Type getType()
	{
		// Type keeps only name, display name, size and scale, so the catalog and schema passed
		// here do not reach the result.
		return new Type(_catalogName, _schemaName, _typeName, _typeDisplayName, _size, _scale);
	}

	public String getDefaultValue()
	{
		return _defaultValue;
	}
}

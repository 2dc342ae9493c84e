package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A column of a foreign key: the referencing column with the key column it refers to, and the
 * rules of the reference.
 */
public class Association extends DbObject
{
	private static final long serialVersionUID = -1587394710245931180L;

	/**
	 * What the database does with the referencing rows when the referenced row changes.
	 */
	public enum RuleType
	{
		UNSPECIFIED,
		NONE,
		CASCADE,
		SET_NULL,
		SET_DEFAULT,
		RESTRICT
	}

	private KeyColumn _pkColumn = null;
	private KeyColumn _fkColumn = null;
	private RuleType _updateRule = RuleType.UNSPECIFIED;
	private RuleType _deleteRule = RuleType.UNSPECIFIED;
	private short _deferrability = 0;
	private boolean _disabled = false;

	public Association(KeyColumn pkColumn, KeyColumn fkColumn)
	{
		super(fkColumn.getKeyName());
		_pkColumn = pkColumn;
		_fkColumn = fkColumn;
	}

	public KeyColumn getPkColumn()
	{
		return _pkColumn;
	}

	public KeyColumn getFkColumn()
	{
		return _fkColumn;
	}

	public void setUpdateRule(RuleType rule)
	{
		_updateRule = rule;
	}

	public void setDeleteRule(RuleType rule)
	{
		_deleteRule = rule;
	}

	/**
	 * The JDBC deferrability code of the key.
	 */
	public void setDeferrability(short deferrability)
	{
		_deferrability = deferrability;
	}

	public boolean isDisabled()
	{
		return _disabled;
	}
}

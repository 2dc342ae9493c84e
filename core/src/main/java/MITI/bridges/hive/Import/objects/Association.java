package MITI.bridges.hive.Import.objects;

/**
 * A column of a foreign key: the column of the key referred to and the referencing column.
 */
public class Association
{
	private KeyColumn _pkColumn = null;
	private KeyColumn _fkColumn = null;

	public Association(KeyColumn pkColumn, KeyColumn fkColumn)
	{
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
}

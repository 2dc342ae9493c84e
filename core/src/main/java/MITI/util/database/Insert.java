package MITI.util.database;

import java.sql.SQLException;
import java.sql.Savepoint;

/**
 * An INSERT that may be told to ignore a row that is already there (a duplicate key): the
 * statement then inserts nothing and the transaction goes on.
 */
public abstract class Insert extends Update
{
	private final boolean ignoreDuplicates;

	public Insert(boolean ignoreDuplicates)
	{
		this.ignoreDuplicates = ignoreDuplicates;
	}

	@Override
	protected void executeStatement() throws SQLException
	{
		if (!ignoreDuplicates)
		{
			super.executeStatement();
			return;
		}
		// in a transaction, a failed statement must be undone alone for the transaction to go on
		Savepoint savepoint = db.getAutoCommit() ? null : db.setSavepoint();
		try
		{
			super.executeStatement();
			if (savepoint != null)
				db.releaseSavepoint(savepoint);
		}
		catch (SQLException e)
		{
			if (db.getMIRDataSource().getErrorCode(e) != DBErrorCodes.DUPLICATE_VALUE)
				throw e;
			if (savepoint != null)
				db.rollback(savepoint);
		}
	}
}

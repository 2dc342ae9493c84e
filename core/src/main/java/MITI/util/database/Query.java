package MITI.util.database;

import java.sql.SQLException;

/**
 * A SELECT: one output parameter for each column of the row definition.
 *
 * @param <T> the type of the results
 */
public abstract class Query<T> extends ResultSetStatement<T>
{
	@Override
	protected void createStatement() throws SQLException
	{
		stmt = db.prepareStatement(getSql());
		RowDef definition = getRowDefinition();
		if (definition != null)
		{
			for (ColumnDef column : definition.getColumnDefinitions())
			{
				createOutputParameter(column.getSqlType(), column.getDbType());
			}
		}
	}

	@Override
	protected void executeStatement() throws SQLException
	{
		rs = stmt.executeQuery();
	}
}

package MITI.util.database;

import java.sql.SQLException;

/**
 * A statement that returns rows: each row of its result set is read into a Row of its row
 * definition and turned into a result by processRow (a null result is not kept).
 *
 * @param <T> the type of the results
 */
public abstract class ResultSetStatement<T> extends Statement<T>
{
	protected abstract RowDef getRowDefinition();

	protected abstract T processRow(Row row) throws SQLException;

	@Override
	protected void processResults() throws SQLException
	{
		if (rs == null)
			return;
		RowDef definition = getRowDefinition();
		while (rs.next())
		{
			Row row = new Row(definition);
			for (Parameter p : getOutputParameters())
			{
				row.addValue(p.getValue(rs));
			}
			T result = processRow(row);
			if (result != null)
				results.add(result);
		}
	}
}

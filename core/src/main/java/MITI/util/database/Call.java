package MITI.util.database;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * A stored procedure or function call, in the JDBC escape syntax ("{ ? = call f(?) }"). Its
 * results are the values of its output parameters, in order.
 */
public abstract class Call extends Statement<Object>
{
	@Override
	protected void createStatement() throws SQLException
	{
		stmt = db.prepareCall(getSql());
	}

	@Override
	protected void processResults() throws SQLException
	{
		for (Parameter p : getOutputParameters())
		{
			p.getDbValue((CallableStatement) stmt);
			results.add(p.getValue());
		}
	}
}

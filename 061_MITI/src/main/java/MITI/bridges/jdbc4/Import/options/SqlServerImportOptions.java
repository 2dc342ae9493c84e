/*
 * SqlServerImportOptions adds a set of procedure names to the JDBC import options. The names are
 * parsed with the same subset rules used for schemas.
 */
package MITI.bridges.jdbc4.Import.options;

import java.util.HashSet;
import java.util.Set;

public class SqlServerImportOptions extends JdbcImportOptions
{
	private static final long serialVersionUID = 8895288385275906586L;

	private final Set<String> procedures = new HashSet<String>();
	
	public SqlServerImportOptions(String driverClassName, String connectionString)
	{
		super(driverClassName, connectionString);
	}

	/**
	 * Names add to those from earlier calls, and "%" adds nothing.
	 */
	public void setProcedures(String proceduresNames)
	{
		procedures.addAll(processSubsetExpression(proceduresNames));
	}
	
	public Set<String> getProcedures()
	{
		return procedures;
	}

}

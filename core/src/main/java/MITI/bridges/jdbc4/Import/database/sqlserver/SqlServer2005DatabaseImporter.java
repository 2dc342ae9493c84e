package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

/**
 * The importer of SQL Server 2005, whose catalog views are those of 2008 that it reads.
 */
public class SqlServer2005DatabaseImporter extends SqlServer2008DatabaseImporter
{
	private static final long serialVersionUID = -3540919210640587236L;

	public SqlServer2005DatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter env)
	{
		super(options, env);
	}
}

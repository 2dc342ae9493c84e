/*
 * Reuses every query of SqlServerDatabaseImporter but drops sequences, both from the catalog views
 * it checks and from the load itself.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

import java.sql.Connection;
import java.util.Collection;

/**
 * The importer of SQL Server 2008 (and 2008 R2), which has no sequences.
 */
public class SqlServer2008DatabaseImporter extends SqlServerDatabaseImporter
{
	private static final long serialVersionUID = 6044371180713693812L;

	public SqlServer2008DatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter env)
	{
		super(options, env);
	}

	@Override
	protected void setMetadataTables()
	{
		// In browse mode the list is the browse one unchanged. Otherwise it is the import list
		// minus "sys.sequences", so eight views remain of nine.
		setMetadataTables(ImportBridge.IsBrowseMode ? metadataBrowseTables : without(metadataTables, "sys.sequences"));
	}

	/**
	 * Empty on purpose of the type: the sys.sequences query of the parent never runs for this
	 * importer or for its 2005 subclass.
	 */
	@Override
	protected void loadSequences(Connection connection, Collection<Schema> schemas) throws MIRException
	{
	}
}

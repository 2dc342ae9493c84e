/*
 * Changes only the generated column step of the MySQL importer: loadFeatures still reads the
 * features through the base class, then sets no column expressions.
 */
package MITI.bridges.jdbc4.Import.database.mysql;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

import java.sql.Connection;
import java.util.Collection;

/**
 * The importer of MySQL 5.5 and earlier, whose tables have no generated columns.
 */
public class MySql5_5DatabaseImporter extends MySqlDatabaseImporter
{
	private static final long serialVersionUID = -1873402966031276744L;

	public MySql5_5DatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter env)
	{
		super(options, env);
	}

	/**
	 * An empty body skips the information schema query on GENERATION_EXPRESSION entirely.
	 */
	@Override
	protected void loadGeneratedColumns(Connection connection, Collection<Schema> schemas) throws MIRException
	{
	}
}

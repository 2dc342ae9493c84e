/*
 * Runs one setup command on each connection it is given, switching it to the warehouse named in
 * the options.
 */
package MITI.bridges.jdbc4.Import.database.snowflake;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.options.IJDBConnectionOptions;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The environment of a Snowflake database: each connection opened runs its queries in the
 * warehouse of the options.
 */
public class SnowflakeEnvironmentImporter extends DatabaseEnvironmentImporter
{
	private static final long serialVersionUID = -7404905329113917409L;

	public SnowflakeEnvironmentImporter(IJDBConnectionOptions options) throws MIRException, SQLException
	{
		super(options);
	}

	@Override
	protected void applyInitialSettings(Connection connection) throws MIRException
	{
		// Options of any other type leave the connection as it is.
		if (options instanceof SnowflakeImportOptions)
		{
			String warehouse = ((SnowflakeImportOptions) options).getWarehouse();
			// A null or empty warehouse sends no command, so the connection keeps its default
			// warehouse.
			if (warehouse != null && !warehouse.isEmpty())
			{
				// The name is put into the command as it stands, with no quoting. For example,
				// "ANALYTICS" gives "use warehouse ANALYTICS".
				runCommandDirect(connection, String.format("use warehouse %s", warehouse));
			}
		}
	}
}

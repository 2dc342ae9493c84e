/*
 * Builds the PostgreSQL import options from the bridge options and hands out the one importer that
 * reads with them. createOptions assembles a URL from host, port and database and logs it. It
 * fills a plain JdbcImportOptions with the common options, user, password and schemas, builds the
 * schema and table filters, and applies the miscellaneous option through the inherited helper.
 * getDatabaseImporter wraps those options in a single PostgreSqlDatabaseImporter kept in
 * dbImporter. The nested classes choose between a single store model and a multi-model directory
 * structure.
 */
package MITI.bridges.jdbc4.Import.database.postgresql;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcPostgreSql.MBI_JDBCPOST;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * The PostgreSQL import bridge: a database of a server (host and port) read with the PostgreSQL
 * JDBC driver, in single-model or multi-model mode.
 */
public class PostgreSqlImportBridge extends ImportBridge
{
	public static class PostgreSqlImportBridgeSingleModel extends PostgreSqlImportBridge implements ModelImport
	{
		@Override
		public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException
		{
			// Returns one store model for the whole run.
			return runSingleModelImport(bridgeOptions);
		}
	}

	public static class PostgreSqlImportBridgeMultiModel extends PostgreSqlImportBridge implements MultiModelImport
	{
		@Override
		public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException
		{
			// Returns a directory structure whose models are built through the mix manager.
			return runMultiModelImport(bridgeOptions, mixManager);
		}
	}

	/** The importer, made once and used from then on. */
	protected DatabaseImporter dbImporter = null;

	@Override
	protected ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException
	{
		String host = bridgeOptions.getValue(MBI_JDBCPOST.BP_HOST, true);
		String port = bridgeOptions.getValue(MBI_JDBCPOST.BP_PORT, false);
		String database = bridgeOptions.getValue(MBI_JDBCPOST.BP_DATABASE, false);
		String user = bridgeOptions.getValue(MBI_JDBCPOST.BP_USER, false);
		String password = bridgeOptions.getValue(MBI_JDBC4.BP_PASSWORD, false);
		String schemas = bridgeOptions.getValue(MBI_JDBCPOST.BP_SCHEMA, false);
		// The tables option here is the common one from MBI_JDBC4, not one of PostgreSQL's own.
		String tables = bridgeOptions.getValue(MBI_JDBC4.BP_TABLES, false);

		// A null or empty port is passed as null. A null database is passed as an empty string
		// rather than null.
		String url = buildJdbcUrl("jdbc:postgresql://", host, ":", port == null || port.isEmpty() ? null : port, "/", database == null ? "" : database);
		printJdbcUrlConstructedLogMessage(url);

		// No PostgreSQL-specific options class is used; the driver class and URL are all it adds.
		JdbcImportOptions options = new JdbcImportOptions("org.postgresql.Driver", url);
		initCommonOptions(options, bridgeOptions);
		options.setSchemas(schemas);
		options.setUser(user);
		options.setPassword(password);
		// Null schema or table text is replaced by an empty string before the filters are built.
		createFilters(options, schemas == null ? "" : schemas, tables == null ? "" : tables);
		setMiscellaneous(bridgeOptions, options);
		return options;
	}

	@Override
	protected boolean isSchemaParameter(String parameterId)
	{
		return parameterId.equals(MBI_JDBCPOST.BP_SCHEMA.getParameterId());
	}

	@Override
	public DatabaseImporter getDatabaseImporter(String catalogName) throws MIRException
	{
		// The importer is built on the first call and reused for every catalog, so catalogName
		// plays no part.
		if (dbImporter == null)
		{
			dbImporter = new PostgreSqlDatabaseImporter(options);
		}
		return dbImporter;
	}
}

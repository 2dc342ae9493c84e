/*
 * Builds the Snowflake import options from the bridge options and hands out the importer.
 * createOptions builds a URL from the host alone and stores the trimmed warehouse, which
 * SnowflakeEnvironmentImporter later switches each connection to. When a database is given, it
 * becomes both the catalog filter and the "db" driver option. getDatabaseImporter passes both this
 * bridge and its options to one SnowflakeDatabaseImporter, kept in the dbImporter field inherited
 * from JdbcImportBridge.
 */
package MITI.bridges.jdbc4.Import.database.snowflake;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.jdbc.JdbcImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcSnowflake.MBI_SNWFLK;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * The Snowflake import bridge: a database of a Snowflake account (the host, or a full JDBC URL),
 * read with the Snowflake JDBC driver in a warehouse, in single-model or multi-model mode.
 */
public class SnowflakeImportBridge extends JdbcImportBridge
{
	public static class SnowflakeImportBridgeSingleModel extends SnowflakeImportBridge implements ModelImport
	{
		@Override
		public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException
		{
			// Returns one store model for the whole run.
			return runSingleModelImport(bridgeOptions);
		}
	}

	public static class SnowflakeImportBridgeMultiModel extends SnowflakeImportBridge implements MultiModelImport
	{
		@Override
		public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException
		{
			// Returns a directory structure whose models are built through the mix manager.
			return runMultiModelImport(bridgeOptions, mixManager);
		}
	}

	@Override
	protected ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException
	{
		String host = bridgeOptions.getValue(MBI_SNWFLK.BP_HOST, true);
		// Host and warehouse are read with true as the second argument. The warehouse is trimmed
		// unconditionally below.
		String warehouse = bridgeOptions.getValue(MBI_SNWFLK.BP_WAREHOUSE, true);
		String database = bridgeOptions.getValue(MBI_SNWFLK.BP_DATABASE, false);
		String user = bridgeOptions.getValue(MBI_SNWFLK.BP_USER, false);
		String password = bridgeOptions.getValue(MBI_JDBC4.BP_PASSWORD, false);
		String schemas = bridgeOptions.getValue(MBI_SNWFLK.BP_SCHEMA, false);
		String tables = bridgeOptions.getValue(MBI_JDBC4.BP_TABLES, false);

		// Only the host is given; port and database do not go into the URL.
		String url = buildJdbcUrl("jdbc:snowflake://", host);
		printJdbcUrlConstructedLogMessage(url);

		SnowflakeImportOptions options = new SnowflakeImportOptions("net.snowflake.client.jdbc.SnowflakeDriver", url);
		initCommonOptions(options, bridgeOptions);
		options.setWarehouse(warehouse.trim());
		// A blank database, such as "  ", sets neither the catalogs nor the driver option.
		// Otherwise the trimmed name goes to both.
		if (database != null && !database.trim().isEmpty())
		{
			options.setCatalogs(database.trim());
			options.addDriverOption("db", database.trim());
		}
		options.setUser(user);
		options.setPassword(password);
		// Null schema text becomes an empty string, while the tables text is passed as it is.
		createFilters(options, schemas == null ? "" : schemas, tables);
		setMiscellaneous(bridgeOptions, options);
		return options;
	}

	@Override
	protected boolean isSchemaParameter(String parameterId)
	{
		return parameterId.equals(MBI_SNWFLK.BP_SCHEMA.getParameterId());
	}

	@Override
	public DatabaseImporter getDatabaseImporter(String catalogName) throws MIRException
	{
		if (dbImporter == null)
		{
			// The importer is built on the first call and reused for every catalog. Unlike the
			// other bridges, it also receives this bridge instance.
			dbImporter = new SnowflakeDatabaseImporter(this, options);
		}
		return dbImporter;
	}
}

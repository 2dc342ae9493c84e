/*
 * Builds the Oracle import options from the bridge options, then hands out the one importer that
 * reads with them. createOptions turns host, port and service into a thin-driver URL and logs it.
 * It then fills an OracleImportOptions with the common options, user, password, schemas, the
 * schema and table filters and the miscellaneous text. getDatabaseImporter wraps those options in
 * a single OracleDatabaseImporter kept in dbImporter. The two nested classes only choose the entry
 * point: one returns a single store model, the other a directory structure built through the mix
 * manager.
 */
package MITI.bridges.jdbc4.Import.database.oracle;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcOracle.MBI_JDBCORCL;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * The Oracle import bridge: the schemas of a database service (host, port and service, or a full
 * JDBC URL given as the host) read with Oracle's JDBC driver, in single-model or multi-model
 * mode.
 */
public class OracleImportBridge extends ImportBridge
{
	public static class OracleImportBridgeSingleModel extends OracleImportBridge implements ModelImport
	{
		@Override
		public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException
		{
			// Returns one store model for the whole run.
			return runSingleModelImport(bridgeOptions);
		}
	}

	public static class OracleImportBridgeMultiModel extends OracleImportBridge implements MultiModelImport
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
		// The host is the only value read with true as its second argument, matching the flag the
		// interface gives it when declaring the parameter.
		String host = bridgeOptions.getValue(MBI_JDBCORCL.BP_ORACLE_HOST, true);
		String port = bridgeOptions.getValue(MBI_JDBCORCL.BP_ORACLE_PORT, false);
		String service = bridgeOptions.getValue(MBI_JDBCORCL.BP_ORACLE_SERVICE, false);
		String user = bridgeOptions.getValue(MBI_JDBCORCL.BP_ORACLE_USER, false);
		String password = bridgeOptions.getValue(MBI_JDBC4.BP_PASSWORD, false);
		String schemas = bridgeOptions.getValue(MBI_JDBCORCL.BP_ORACLE_SCHEMA, false);
		String tables = bridgeOptions.getValue(MBI_JDBCORCL.BP_ORACLE_TABLES, false);

		// An empty port or service is passed as null, not as an empty string. The pieces go in URL
		// order: prefix, host, separator, port, separator, service.
		String url = buildJdbcUrl("jdbc:oracle:thin:@//", host, ":", port.isEmpty() ? null : port, "/", service.isEmpty() ? null : service);
		printJdbcUrlConstructedLogMessage(url);

		OracleImportOptions options = new OracleImportOptions("oracle.jdbc.OracleDriver", url);
		initCommonOptions(options, bridgeOptions);
		options.setSchemas(schemas);
		options.setUser(user);
		options.setPassword(password);
		// The schemas text serves twice: it is stored on the options and also turned into a filter
		// together with the tables text.
		createFilters(options, schemas, tables);
		options.setMiscellaneous(bridgeOptions.getValue(MBI_JDBCORCL.BP_MISCELLANEOUS, false));
		return options;
	}

	@Override
	protected boolean isSchemaParameter(String parameterId)
	{
		return parameterId.equals(MBI_JDBCORCL.BP_ORACLE_SCHEMA.getParameterId());
	}

	@Override
	public DatabaseImporter getDatabaseImporter(String catalogName) throws MIRException
	{
		// The importer is built on the first call and reused for every catalog, so catalogName
		// plays no part. The cast needs options to be the OracleImportOptions that createOptions
		// returns; any other type throws ClassCastException.
		if (dbImporter == null)
		{
			dbImporter = new OracleDatabaseImporter((OracleImportOptions) options);
		}
		return dbImporter;
	}
}

package MITI.bridges.hive.Import.metastore;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.ImportBridge;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;

/**
 * Import bridge that reads Hive metadata from the database of the Hive metastore over JDBC
 * (MySQL, PostgreSQL, Derby, ...), as the metastore's own connection settings name it: the
 * driver class, the URL and the metastore database name, with the metastore database's user.
 * The schema and table filters and the miscellaneous options are those of the HiveServer2
 * bridge.
 */
public class HiveMetastoreImportBridge extends ImportBridge {
	protected HiveMetastoreDatabaseImporter dbImporter = null;

	@Override
	protected HiveImportOptions createOptions(BridgeOptions options) throws MIRException {
		String driverClass = options.getValue(MBI_APCHHIVE.BP_DRIVER_CLASS, true);
		String url = options.getValue(MBI_APCHHIVE.BP_JDBC_URL, true);
		String databaseName = options.getValue(MBI_APCHHIVE.BP_METASTORE_DBNAME, true);
		String user = options.getValue(MBI_APCHHIVE.BP_HIVE_USER_META, false);
		String password = options.getValue(MBI_APCHHIVE.BP_PASSWORD_META, false);
		String schema = options.getValue(MBI_APCHHIVE.BP_HIVE_SCHEMA, false);
		String table = options.getValue(MBI_APCHHIVE.BP_HIVE_TABLE, false);

		// no Kerberos login: the metastore database takes its own user
		this.options = new HiveImportOptions(new String[] { driverClass.trim() }, url.trim(), "", user, "", password);
		this.options.setMetastoreDatabaseName(databaseName.trim());
		this.options.setSchemasText(schema.toLowerCase());
		this.options.setMaxWorkerThreads(options.getValue(BLIB.BP_WORKER_THREADS, false));
		setMiscellaneous(options, this.options);
		this.options.setSchemaPrinter(new JdbcSqlFilterPrinter(new SqlFilterParser(schema), SqlFilterPrinter.TargetType.Schema));
		this.options.setTablePrinter(new JdbcSqlFilterPrinter(new SqlFilterParser(table), SqlFilterPrinter.TargetType.Table));
		return this.options;
	}

	@Override
	protected boolean isSchemaParameter(String id) {
		return id.equals(MBI_APCHHIVE.BP_HIVE_SCHEMA.getParameterId());
	}

	@Override
	protected DatabaseImporter getDatabaseImporter() throws MIRException {
		if (this.dbImporter == null)
			this.dbImporter = new HiveMetastoreDatabaseImporter(this.options);
		return this.dbImporter;
	}

	@Override
	public String getSystemType() {
		return "HIVE";
	}
}

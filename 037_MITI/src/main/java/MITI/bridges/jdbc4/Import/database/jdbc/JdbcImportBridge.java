/*
 * Turns bridge parameters into JDBC import options and supplies a database importer that is
 * created once and then reused. The two nested subclasses expose the same bridge as a multi-model
 * import or a single-model import by calling the inherited run helpers. createOptions reads the
 * connection, catalog, filter and extraction-SQL parameters, then adds driver options and filters,
 * and may set a static truncate flag on DbObject for some URL prefixes.
 */
package MITI.bridges.jdbc4.Import.database.jdbc;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcGeneric.MBI_JDBC4GEN;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.MixChecksum;

public class JdbcImportBridge extends ImportBridge {

	/**
	 * Returns a directory structure of models rather than one store model.
	 */
	public static class JdbcImportBridgeMultiModel extends JdbcImportBridge implements MultiModelImport {
		public MIRDirectoryStructureModel run(final BridgeOptions options, final MIRMixManager mixManager) throws MIRException {
			return runMultiModelImport(options, mixManager);
		}
	}

	public static class JdbcImportBridgeSingleModel extends JdbcImportBridge implements ModelImport {
		public MIRStoreModel run(final BridgeOptions options) throws MIRException {
			return runSingleModelImport(options);
		}
	}

	protected DatabaseImporter dbImporter = null;

	protected ImportOptions createOptions(final BridgeOptions options) throws MIRException {
		// The later startsWith checks call methods on url without a null check, so url must have a
		// value.
		final String driver = options.getValue(MBI_JDBC4GEN.BP_DRIVER_CLASS, true);
		final String url = options.getValue(MBI_JDBC4GEN.BP_URL_JDBC, true);
		final String catalog = options.getValue(MBI_JDBC4GEN.BP_CATALOG_GENERIC, false);
		final String schema = options.getValue(MBI_JDBC4.BP_SCHEMA_GENERIC, false);
		final String tables = options.getValue(MBI_JDBC4.BP_TABLES, false);
		final String user = options.getValue(MBI_JDBC4GEN.BP_USER, false);
		final String password = options.getValue(MBI_JDBC4.BP_PASSWORD, false);
		final String viewDefinitionSql = options.getValue(MBI_JDBC4GEN.BP_VIEW_DEFINITION_EXTRACTING_SQL, false);
		final String dbSynonymSql = options.getValue(MBI_JDBC4GEN.BP_SYNONYM_EXTRACTING_SQL, false);
		final String dbProceduresSql = options.getValue(MBI_JDBC4GEN.BP_PROCEDURES_EXTRACTING_SQL, false);
		final String caseSensitive = options.getValue(MBI_JDBC4GEN.BP_IS_CASE_SENSITIVE_DATABASE, false);

		final JdbcImportOptions opt = new JdbcImportOptions(driver, url);
		initCommonOptions(opt, options);
		// A null catalog stays null. Otherwise it is trimmed, so " SALES " becomes "SALES" and is
		// passed as driver option "db" for Snowflake URLs and "Database" for other URLs. A catalog
		// that is empty after trimming is still stored but adds no driver option.
		final String source = catalog == null ? null : catalog.trim();
		opt.setCatalogs(source);
		if (source != null && !source.isEmpty()) {
			if (url.startsWith("jdbc:snowflake:")) {
				opt.addDriverOption("db", source);
			} else {
				opt.addDriverOption("Database", source);
			}
		}

		opt.setUser(user);
		opt.setPassword(password);
		// 1 = case sensitive, 2 = case insensitive, 0 = detect
		opt.setCaseSensitive(MBI_JDBC4GEN.BP_IS_CASE_SENSITIVE_VALUE.getId().equalsIgnoreCase(caseSensitive) ? (byte) 1 : MBI_JDBC4GEN.BP_IS_CASE_INSENSITIVE_VALUE.getId().equalsIgnoreCase(caseSensitive) ? (byte) 2 : (byte) 0);
		opt.setExtractSql(viewDefinitionSql);
		opt.setExtractSynonym(dbSynonymSql);
		opt.setExtractStoredProceduresText(dbProceduresSql);
		if (url.startsWith("jdbc:db2") || url.startsWith("jdbc:teradata")) {
			// The flag is static, so it affects every DbObject in the JVM, and nothing here sets
			// it back to false.
			DbObject.isTruncateMode = true;
		}

		createFilters(opt, schema, tables);

		setMiscellaneous(options, opt);
		return opt;
	}

	/** {@inheritDoc} */
	@Override
	public void createFilters(final ImportOptions opt, final String schemaText, final String tableText) {
		// The schema filter is set even when schemaText is null. The table filter is set only when
		// tableText is non-null.
		opt.setSchemasFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(schemaText), SqlFilterPrinter.TargetType.Schema));
		if (tableText != null) {
			opt.setTableFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(tableText), SqlFilterPrinter.TargetType.Table));
		}
	}

	public MixChecksum compute(final MIRModel model) throws MIRException {
		// The detail of the checksum follows the difference detection level of the inherited
		// options.
		final JdbcGenericChecksum cs = new JdbcGenericChecksum(options.getDifferenceDetectionLevel());
		cs.compute(model);

		return cs;
	}

	/**
	 * Matching ignores case, and an empty array gives false.
	 */
	boolean isOptionSpecified(final String[] OPTIONS, final String id) {
		for (final String option : OPTIONS) {
			if (option.equalsIgnoreCase(id)) {
				return true;
			}
		}
		return false;
	}

	protected boolean isSchemaParameter(final String parameterId) {
		// Unlike isOptionSpecified, this comparison is case-sensitive.
		return parameterId.equals(MBI_JDBC4.BP_SCHEMA_GENERIC.getParameterId());
	}

	public DatabaseImporter getDatabaseImporter(final String arg) throws MIRException {
		// The importer is built on the first call and cached. arg is ignored, and later calls
		// return the same instance.
		if (dbImporter == null) {
			dbImporter = new JdbcDatabaseImporter(this, options);
		}
		return dbImporter;
	}

	protected boolean getSSLOption(final String ssl) {
		// This is a case-insensitive substring test, so "useSsl=true" gives true.
		return ssl.toUpperCase().contains("SSL");
	}

}

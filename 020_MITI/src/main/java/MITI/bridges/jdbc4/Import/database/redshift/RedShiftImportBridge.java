/*
 * Turns bridge parameters into JDBC import options for a Redshift connection and supplies the
 * Redshift metadata importer, reusing the PostgreSQL bridge's import flow. The two nested classes
 * only choose the entry point: one runs a multi-model import that returns a directory structure
 * model, the other a single-model import that returns a store model. getDatabaseImporter builds
 * its importer once, from the inherited options field.
 */
package MITI.bridges.jdbc4.Import.database.redshift;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcRedShift.MBI_JDBCREDS;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * The Java Bridge that creates a MIR model by importing data from a Redshift server via the JDBC API.
 * May be used in single- and multi-model mode.
 */
public class RedShiftImportBridge extends PostgreSqlImportBridge {

  /**
   * RedShift bridge implementation that works in multi-model mode.
   */
  public static class RedShiftImportBridgeMultiModel extends RedShiftImportBridge implements MultiModelImport {
    @Override
    public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException {
      return runMultiModelImport(bridgeOptions, mixManager);
    }
  }

  /**
   * RedShift bridge implementation that works in single-model mode.
   */
  public static class RedShiftImportBridgeSingleModel extends RedShiftImportBridge implements ModelImport {
    @Override
    public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
      return runSingleModelImport(bridgeOptions);
    }
  }

  @Override
  protected ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException {
    // Host and port are read with the flag set to true; the other parameters use false, which the
    // inline notes mark as optional.
    String host = bridgeOptions.getValue(MBI_JDBCREDS.BP_HOST, true);
    String port = bridgeOptions.getValue(MBI_JDBCREDS.BP_PORT, true);
    String database = bridgeOptions.getValue(MBI_JDBCREDS.BP_DATABASE, false);  // Optional
    String user = bridgeOptions.getValue(MBI_JDBCREDS.BP_USER, false);  // Optional
    // Password and table list come from the common JDBC message set, the other parameters from the
    // Redshift one.
    String pass = bridgeOptions.getValue(MBI_JDBC4.BP_PASSWORD, false);
    String schemas = bridgeOptions.getValue(MBI_JDBCREDS.BP_SCHEMA, false);
    String tables = bridgeOptions.getValue(MBI_JDBC4.BP_TABLES, false);

    // The URL parts are passed in order: scheme, host, colon, port, slash, database.
    String jdbcUrl = buildJdbcUrl("jdbc:redshift://", host, ":", port, "/", database);
    printJdbcUrlConstructedLogMessage(jdbcUrl);

    JdbcImportOptions options = new JdbcImportOptions("com.amazon.redshift.jdbc41.Driver", jdbcUrl);
    initCommonOptions(options, bridgeOptions);
    options.setSchemas(schemas);
    options.setUser(user);
    options.setPassword(pass);
    // Sequences and triggers are not loaded, and stored procedures are limited to the signature
    // level.
    options.setIsLoadSequences(false);
    options.setIsLoadTriggers(false);
    options.setImportStoredProcedures(ImportOptions.OptionalObjectTypes.STORED_PROCEDURES_SIGNATURE.ordinal());

    // The raw schema string is kept as set above and is also parsed into a schema filter; the
    // table string is used only through its filter.
    SqlFilterParser schemasFilter = new SqlFilterParser(schemas);
    SqlFilterPrinter schemasFilterPrinter = new SqlFilterPrinter(schemasFilter, SqlFilterPrinter.TargetType.Schema);
    options.setSchemasFilter(schemasFilterPrinter);

    SqlFilterParser tablesFilter = new SqlFilterParser(tables);
    SqlFilterPrinter tablesFilterPrinter = new SqlFilterPrinter(tablesFilter, SqlFilterPrinter.TargetType.Table);
    options.setTableFilter(tablesFilterPrinter);

    setMiscellaneous(bridgeOptions, options);
    return options;
  }

  @Override
  public DatabaseImporter getDatabaseImporter(String dbType) throws MIRException {
    // dbType is ignored: one RedShiftDatabaseImporter is created on the first call and returned on
    // every later call.
    if (dbImporter == null) {
      dbImporter = new RedShiftDatabaseImporter(options);
    }
    return dbImporter;
  }

}

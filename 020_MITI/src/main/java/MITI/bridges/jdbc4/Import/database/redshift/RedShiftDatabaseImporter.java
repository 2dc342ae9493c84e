/*
 * Reads Redshift catalog metadata over JDBC by overriding steps of the PostgreSQL importer it
 * extends. Schemas are loaded with a fixed, case-insensitive set of system schemas left out.
 * Primary and foreign keys are read per schema through the driver's DatabaseMetaData, and
 * functions through one pg_proc query. Each step hands its rows to inherited add methods
 * (addCandidateKeyColumn, addForeignKeyColumn, addProcedure, addSqlText), which collect the
 * objects. Classifiers and SQL texts are left to the parent unchanged.
 */
package MITI.bridges.jdbc4.Import.database.redshift;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlDatabaseImporter;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;

/**
 * The Redshift database importer implementation.  Loads objects from a Redshift database server.
 */
public class RedShiftDatabaseImporter extends PostgreSqlDatabaseImporter {

  private static final long serialVersionUID = 4888834316009517639L;

  protected RedShiftDatabaseImporter(ImportOptions options) throws MIRException {
    super(options);
    // Operations may be overloaded: loadProcedures keeps one Procedure per pg_proc row with its
    // oid as native id, so functions sharing a name carry different ids.
    this.supportsOperationsOverloading = true;
    setDbType("REDSHIFT");
  }

  @Override
  public String getProductName() {
    return "Amazon RedShift";
  }

  @Override
  protected void loadSchemas(Connection connection) throws MIRException {
    // The set is case-insensitive, so PG_CATALOG is matched as well as pg_catalog.
    super.loadSchemas(connection, SYSTEM_SCHEMAS);
  }

  @Override
  protected void loadClassifiers(Connection cn, Collection<Schema> schemas) throws MIRException {

    super.loadClassifiers(cn, schemas);
  }

  @Override
  protected String getFilterSessionTemporaryObjectsCondition() {
    return "";
  }

  @Override
  protected void loadCandidateKeyColumns(Connection cn, Collection<Schema> schemas) throws MIRException {

    for (Schema schema : schemas) {
      ResultSet rs = null;
      try {
        // If the JDBC driver does not support getPrimaryKeys, processing is terminated here.
        try {
          rs = cn.getMetaData().getPrimaryKeys(schema.getCatalogName(), schema.getName(), null);
        } catch (Exception e) {
          BLIB.DBG_DEBUG.log("The JDBC driver doesn't support DatabaseMetaData.getPrimaryKeys method. Some metadata will not imported.");
          // Any exception from the driver, not only SQLException, ends the whole method, so
          // schemas after the failing one get no primary keys either.
          return;
        }

        // Uses the schema's own catalog and name rather than the result set's, so every key is
        // attributed to the schema being scanned.
        createPrimaryKeys(schema.getCatalogName(), schema.getName(), rs);
      } catch (SQLException e) {
        // Errors while reading rows abort the import here, unlike loadForeignKeyColumns, which
        // only logs them.
        throw new MIRException(e);
      } finally {
        // Also runs after the early return, when rs is still null.
        close(rs);
      }
    }
  }

  @Override
  protected void loadForeignKeyColumns(Connection cn, Collection<Schema> schemas) throws MIRException {

    for (Schema schema : schemas) {
      String schemaName = schema.getName();
      // Under the JDBC contract a null schema does not narrow the search, whereas an empty string
      // would match only objects without a schema.
      if (schemaName.trim().length() == 0) {
        schemaName = null;
      }
      ResultSet rs = null;
      try {
        try {
          rs = cn.getMetaData().getExportedKeys(schema.getCatalogName(), schemaName, null);
        } catch (Exception e) {
          BLIB.DBG_DEBUG.log("The JDBC driver doesn't support DatabaseMetaData.getExportedKeys method. Some metadata will not imported.");
          // As with primary keys, a driver failure stops the loop for every remaining schema.
          return;
        }

        // Uses the original, possibly blank, name for the keys, not the null sent to the driver.
        createForeignKeys(schema.getCatalogName(), schema.getName(), rs);
      } catch (SQLException e) {
        // Row errors are only logged, and the loop goes on to the next schema.
        BLIB.DBG_DEBUG.log("loadForeignKeyColumns: " + e.getMessage());
      } finally {
        close(rs);
      }
    }
  }

  @Override
  protected void loadProcedures(Connection cn, Collection<Schema> schemas) throws MIRException {

    Statement statement = null;
    ResultSet rs = null;

    // Reads every function together with its source text (prosrc); current_database() fills the
    // catalog column.
    String sqlFormat = "SELECT p.oid, current_database(), n.nspname, p.proname, prosrc FROM pg_proc p"
      + " INNER JOIN pg_namespace n ON (n.oid=p.pronamespace) WHERE 1=1 ";
    StringBuilder ssqlFormat = new StringBuilder(sqlFormat);
    // The schema filter and the system-schema exclusion are appended to the WHERE 1=1 clause.
    ssqlFormat.append(buildSchemaCondition("n.nspname"));
    ssqlFormat.append(buildPostgreSystemObjectCondition("n.nspname"));

    String sql = ssqlFormat.toString();

    try {
      statement = cn.createStatement();
      rs = statement.executeQuery(sql);

      while (rs.next()) {
        String id = rs.getString(1);
        String catalogName = rs.getString(2);
        String schemaName = rs.getString(3);
        String proName = rs.getString(4);
        String proSrc = rs.getString(5);

        // Every row is typed FUNCTION, whatever kind of routine it is.
        Procedure procedure = new Procedure(catalogName, schemaName, null, proName, "FUNCTION");
        procedure.setNativeId(id);
        addProcedure(procedure);

        SqlText sqlText = new SqlText(catalogName, schemaName, proName);
        sqlText.setObjectType(SqlText.ObjectType.PROCEDURE);
        sqlText.setSqlText(proSrc);
        // The same oid serves as procedure id, linking this source text to the Procedure added
        // just above.
        sqlText.setProcedureId(id);
        addSqlText(sqlText);
      }
    } catch (SQLException e) {
      // The built SQL is handed over together with the cause.
      throw prepareLoadDbObjectsException(sql, e);
    } finally {
      close(rs);
      close(statement);
    }
  }

  @Override
  protected void loadArguments(Connection cn, Collection<Schema> schemas) throws MIRException {
  }

  @Override
  protected void loadSqlTexts(Connection cn, Collection<Schema> schemas) throws MIRException {
    super.loadSqlTexts(cn, schemas);
  }

  /**
   * Create primary key columns.
   */
  private void createPrimaryKeys(String catalogName, String schemaName, ResultSet rs) throws SQLException {
    // Columns follow DatabaseMetaData.getPrimaryKeys: 3 TABLE_NAME, 4 COLUMN_NAME, 5 KEY_SEQ
    // (1-based position within the key), 6 PK_NAME. The catalog and schema columns are skipped in
    // favour of the arguments.
    while (rs.next()) {
      String tableName = rs.getString(3);
      String columnName = rs.getString(4);
      short columnPosInPkIndex = rs.getShort(5);
      String pkName = rs.getString(6);

      KeyColumn key = new KeyColumn(catalogName, schemaName, tableName, pkName, columnName);
      key.setPosition(columnPosInPkIndex);
      key.setPrimary(true);
      // Every primary-key column is marked unique as well as primary.
      key.setUnique(true);

      addCandidateKeyColumn(key);
    }
  }

  /**
   * Create foreign key columns.
   */
  private void createForeignKeys(String catalogName, String schemaName, ResultSet rs) throws SQLException {

    while (rs.next()) {
      // Columns 3 to 14 of the result: PKTABLE_NAME, PKCOLUMN_NAME, FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME, FKCOLUMN_NAME,
      // KEY_SEQ, UPDATE_RULE, DELETE_RULE, FK_NAME, PK_NAME, DEFERRABILITY.
      String pkTableName = rs.getString(3);
      String pkColumnName = rs.getString(4);

      String fkCatalog = rs.getString(5);
      String fkSchema = rs.getString(6);
      String fkTableName = rs.getString(7);
      String fkColumnName = rs.getString(8);
      short keySeq = rs.getShort(9);

      short updateRule = rs.getShort(10);
      short deleteRule = rs.getShort(11);
      String fkName = rs.getString(12);
      String pkName = rs.getString(13);
      short deferratibility = rs.getShort(14);

      // getExportedKeys returns keys whose referenced table lies in the scanned schema, so the
      // primary side takes that schema. The foreign side takes catalog and schema from the row,
      // because it may lie in another schema.
      KeyColumn primaryKeyCol = new KeyColumn(catalogName, schemaName, pkTableName, pkName, pkColumnName);
      KeyColumn foreignKeyCol = new KeyColumn(fkCatalog, fkSchema, fkTableName, fkName, fkColumnName);
      // Only the foreign column gets KEY_SEQ; for a two-column key the rows carry 1 and 2.
      foreignKeyCol.setPosition(keySeq);

      Association key = new Association(primaryKeyCol, foreignKeyCol);
      key.setUpdateRule(getRuleType(updateRule));
      key.setDeleteRule(getRuleType(deleteRule));
      key.setDeferrability(deferratibility);

      addForeignKeyColumn(key);
    }
  }

  /**
   * Compares the code with the DatabaseMetaData constants, e.g. importedKeyCascade (0) gives
   * CASCADE; any code outside the five constants gives UNSPECIFIED.
   */
  private static Association.RuleType getRuleType(short j) {

    if (j == DatabaseMetaData.importedKeyNoAction) {
      return Association.RuleType.NONE;
    } else if (j == DatabaseMetaData.importedKeyCascade) {
      return Association.RuleType.CASCADE;
    } else if (j == DatabaseMetaData.importedKeySetNull) {
      return Association.RuleType.SET_NULL;
    } else if (j == DatabaseMetaData.importedKeySetDefault) {
      return Association.RuleType.SET_DEFAULT;
    } else if (j == DatabaseMetaData.importedKeyRestrict) {
      return Association.RuleType.RESTRICT;
    } else {
      return Association.RuleType.UNSPECIFIED;
    }
  }

  /**
   * System schemas excluded from import.
   */
  private static final TreeSet<String> SYSTEM_SCHEMAS = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

  static {
    // Matched case-insensitively through the TreeSet comparator; the static block runs at class
    // initialisation, before any instance calls loadSchemas.
    String[] schemas = {"pg_internal", "pg_catalog", "pg_toast", "pg_temp_1", "information_schema"};
    Collections.addAll(SYSTEM_SCHEMAS, schemas);
  }

  @Override
  protected DatabaseImporter.JdbcDriverInfo getJdbcDriverInfo() {
    // Created on the first call and reused from the driverInfo field afterwards.
    if (driverInfo == null) {
      driverInfo = new DatabaseImporter.JdbcDriverInfo(this, "RedshiftJDBC", 1, 1, 4, 0);
    }
    return driverInfo;
  }

  @Override
  public String buildQueryTableName(String schemaName, String tableName) {
    // Wraps both names in double quotes, e.g. schema sales and table Orders give "sales"."Orders",
    // which keeps mixed case.
    return String.format("\"%s\".\"%s\"", schemaName, tableName);
  }

}

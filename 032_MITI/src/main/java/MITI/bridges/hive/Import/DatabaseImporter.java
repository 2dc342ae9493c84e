/*
 * Collects Hive metadata over JDBC into in-memory lists and a hash table: schemas, classifiers,
 * features, key columns, associations, index members and SQL texts. Subclasses fill these through
 * the synchronized add methods, and callers read them back through the getters. The constructor
 * opens a HiveEnvironmentImporter and loads the JDBC driver once per JVM. getAllSchemaNames
 * reloads the schema list, validateSchemaOption removes the schemas the filter printer leaves out,
 * and initSchemes runs per-schema setup. loadMetadata then loads time properties and classifiers
 * before closing the connection. Database errors are logged and rethrown as MIRException by
 * handleLoadingDbObjectException.
 */
package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.hive.Import.objects.Association;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.KeyColumn;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.objects.SqlText;
import MITI.bridges.jdbc4.Import.DataQuality.IQuerySyntaxAdapter;
import MITI.bridges.jdbc4.Import.database.FilterValidator;
import MITI.bridges.jdbc4.Import.database.IJDBCSessionClosable;
import MITI.bridges.jdbc4.Import.options.IJDBConnectionOptions;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DatabaseImporter implements FilterValidator.ISchemaNamesProvider, IJDBCSessionClosable, IQuerySyntaxAdapter {

  public static final String PROCEDURE = "PROCEDURE";
  public static final String FUNCTION = "FUNCTION";

  /* Hive */
  protected static final String TABLE_OWNER_PROPERTY = "Owner";
  protected static final String TABLE_CREATE_TIME_PROPERTY = "CreateTime";
  protected static final String TABLE_LAST_MODIFIED_TIME_PROPERTY = "last_modified_time";
  protected static final String TABLE_LOCATION_PROPERTY = "Location";
  protected static final String TABLE_SERDELIB_PROPERTY = "SerDe Library";
  protected static final String TABLE_INPUTFORMAT_PROPERTY = "InputFormat";
  protected static final String TABLE_OUTPUTFORMAT_PROPERTY = "OutputFormat";
  protected static final String TBLPROPERTIES_UDP = "TBLPROPERTIES";

  protected HiveImportOptions options;
  private StringWriter driverLog;

  protected MIRDataTypeConverter typeConverter;

  protected MIRDate creationDate;
  protected MIRDate modificationDate;

  /**
   * Results of loading. Most getters hand out these same list objects, so a change made through a
   * returned list changes the importer's state.
   */
  protected HashSet<String> catalogs;
  protected ArrayList<Schema> schemas;
  /**
   * Keyed by buildTableHash of schema name and table name, not by any sequence number.
   */
  protected Hashtable<Integer, Classifier> classifiers;
  protected ArrayList<Feature> features;
  protected ArrayList<KeyColumn> ckColumns;
  protected ArrayList<Association> fkColumns;
  protected ArrayList<IndexMember> idxMembers;
  protected ArrayList<SqlText> sqlTexts;

  /**
   * Static, so every importer in the JVM shares it. Once one driver rejects a statement setting,
   * later statements skip all four settings.
   */
  static boolean isDriverSupport = true;

  /**
   * Creates a statement and, while the shared flag is still true, applies fetch size, forward
   * fetching, query timeout and an unlimited field size taken from the options.
   */
  protected Statement createStatement(Connection dbEnvConnection) throws SQLException {
    Statement stmt = dbEnvConnection.createStatement();
    if (isDriverSupport) {
      try {
        stmt.setFetchSize(options.getFetchSize());
        stmt.setFetchDirection(ResultSet.FETCH_FORWARD);

        // Set timeout for query request (0 means infinite)
        stmt.setQueryTimeout(options.getQueryTimeout());
        // Set a max number of bytes to include for a column results for character/binary columns
        // (0 means no limit)
        stmt.setMaxFieldSize(0);
      } catch (Exception e) {
        // save that driver does not support
        isDriverSupport = false;
        // A failure in any of the four setters clears the flag. Setters already applied to this
        // statement stay applied, and the statement is still returned.
        BLIB.DBG_DEBUG
            .log( "The Statement setQueryTimeout method is not supported by driver");
      }
    }
    return stmt;
  }

  /**
   * Maps lower-case Hive type names to a length and is filled once when the class loads. HashMap
   * lookups are case-sensitive, so a key such as "INT" finds nothing.
   */
  static protected Map<String, Integer> defaultLength;
  static {
    defaultLength = new HashMap<String, Integer>();
    // Integer types
    defaultLength.put("tinyint", 3);
    defaultLength.put("smallint", 5);
    defaultLength.put("int", 10);
    defaultLength.put("bigint", 19);
    // Boolean
    defaultLength.put("boolean", 1);
    // Decimals
    defaultLength.put("float", 7);
    defaultLength.put("double", 15);
    // String
    defaultLength.put("string", -1);
    // Binary
    defaultLength.put("binary", -1);
    // Other
    defaultLength.put("timestamp", 30);
    defaultLength.put("decimal", 11);
  }

  /**
   * Holds the JDBC connection that the load, test and schema methods reach through
   * getDbConnection.
   */
  protected HiveEnvironmentImporter dbEnv;

  /**
   * Static, so after one successful load no later importer in the JVM calls Class.forName again.
   */
  private static boolean isDriverLoaded = false;

  // ---------------------------------------------
  // Public interface
  // ---------------------------------------------

  public DatabaseImporter(HiveImportOptions options) throws MIRException {
    this.catalogs = new HashSet<String>();
    this.schemas = new ArrayList<Schema>();
    this.classifiers = new Hashtable<Integer, Classifier>();
    this.features = new ArrayList<Feature>();
    this.ckColumns = new ArrayList<KeyColumn>();
    this.fkColumns = new ArrayList<Association>();
    this.idxMembers = new ArrayList<IndexMember>();
    this.sqlTexts = new ArrayList<SqlText>();
    this.options = options;
    if (dbEnv == null)
      this.dbEnv = createDatabaseEnvironment(options);
    else {
      BLIB.DBG_DEBUG.log( String.format("Reused database environment for %s %s",
          dbEnv.getProductName(), dbEnv.getStrVersion()));
    }
    setLogWriter();
  }

  private void setLogWriter() {
    // Passing null turns off DriverManager logging for every driver in the JVM, not only for this
    // importer's driver.
    DriverManager.setLogWriter(null);
  }

  protected final void addCatalog(String catalog) {
    if (catalog != null)
      this.catalogs.add(catalog);
  }

  protected final void addSchema(Schema schema) {
    if (schema != null)
      this.schemas.add(schema);
  }

  public final List<Schema> getSchemas() {
    return this.schemas;
  }

  /**
   * Inits the schema.
   *
   * @param scm the scm
   */
  protected void initSchema(Connection con, Schema scm) {
  }

  /**
   * The key is the hash code of "owner.name". For example, owner "sales" and name "orders" hash
   * the string "sales.orders". A null owner becomes the text "null" through string concatenation.
   */
  protected Integer buildTableHash(String owner, String name) {
    return (new String(owner + '.' + name)).hashCode();
  }

  protected final synchronized void addClassifier(Classifier classifier) {
    if (classifier != null) {
      // A classifier that yields the same key replaces the earlier entry, so adding the same table
      // twice keeps one entry.
      this.classifiers.put(
          buildTableHash(classifier.getSchemaName(), classifier.getName()), classifier);
    }
  }

  public final List<Classifier> getClassifiers() {
    // Returns a copy in Hashtable iteration order, so changing the result leaves the importer
    // untouched, unlike the other getters.
    return new ArrayList<Classifier>(this.classifiers.values());
  }

  /**
   * The key must be built with buildTableHash from schema and table name. Returns null when no
   * classifier has that key.
   */
  public final Classifier searchClassifier(Integer key) {
    return (Classifier) this.classifiers.get(key);
  }

  protected final synchronized void addFeature(Feature feature) {
    if (feature != null)
      this.features.add(feature);
  }

  public final List<Feature> getFeatures() {
    return this.features;
  }

  protected final synchronized void addIndexMember(IndexMember idxMember) {
    if (idxMember != null)
      this.idxMembers.add(idxMember);
  }

  public final List<IndexMember> getIndexMembers() {
    return this.idxMembers;
  }

  protected final synchronized void addSqlText(SqlText sqlText) {
    if (sqlText != null)
      this.sqlTexts.add(sqlText);
  }

  public final List<SqlText> getSqlTexts() {
    return this.sqlTexts;
  }

  public void loadMetadata() throws MIRException {
    MBI_APCHHIVE.MSG_LOADING_METADATA_FROM_DBMS.log(getProductName());

    // Time properties load before classifiers, and both use the same connection.
    loadTimeProperties(this.dbEnv.getDbConnection());

    // create and initialize the classifiers
    MBI_APCHHIVE.MSG_LOADING_CLASSIFIERS.log();
    // Only schemas still in the list are passed, so schema filtering has to happen before this
    // call.
    loadClassifiers(this.dbEnv.getDbConnection(), this.schemas);

    // Runs only when both loads return normally. An exception from either load skips it.
    this.dbEnv.closeConnection();
  }

  // ---------------------------------------------
  // Getters
  // ---------------------------------------------

  public MIRDataTypeConverter getTypeConverter() {
    // Built lazily on first call from the database type and version. If construction throws, the
    // exception is dropped, null is returned, and the next call tries again.
    if (typeConverter == null) {
      try {
        typeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion(getDbType(),
            getMajorVersion(), getMinorVersion(), 0), "MIRGENERIC");
      } catch (Exception e) {
      }
    }
    return typeConverter;
  }

  // ---------------------------------------------
  // Abstraction layer (Overridable)
  // ---------------------------------------------

  protected abstract boolean isCaseSensitive();

  abstract protected void loadSchemas(Connection connection) throws MIRException;

  abstract protected void loadClassifiers(Connection connection, Collection<Schema> schemas)
      throws MIRException;

  abstract protected void loadTimeProperties(Connection connection) throws MIRException;

  abstract protected void loadFeatures(Connection connection) throws MIRException;

  abstract protected void loadIndexes(Connection connection) throws MIRException;

  // ---------------------------------------------
  // Abstraction layer (Non-overridable)
  // ---------------------------------------------

  public String getHostName() {
    String hostName = "";
    String url = this.options.getConnectionString();
    int subDomainStart = url.indexOf("://");
    if (subDomainStart != -1) {
      subDomainStart += 3;
      int portseperator = url.indexOf(':', subDomainStart);
      if (portseperator == -1) {
        portseperator = url.length();
      }
      int dirSeperator = url.indexOf('/', subDomainStart);
      if (dirSeperator == -1) {
        dirSeperator = url.length();
      }
      int paramSeperator = url.indexOf('?', subDomainStart);
      if (paramSeperator == -1) {
        paramSeperator = url.length();
      }
      int subDomainend =
          Math.min(portseperator, Math.min(dirSeperator, Math.min(paramSeperator, paramSeperator)));
      hostName = url.substring(subDomainStart, subDomainend);
    }
    return hostName;
  }

  public String getDomainName() {
    // Returns the whole connection string, not a parsed domain.
    return this.options.getConnectionString();
  }

  public String getDbName() {
    return "Hive";
  }

  public String getDescription() {
    return "";
  }

  public String getVendorName() {
    return "Apache";
  }

  public String getProductName() {
    return this.dbEnv.getProductName();
  }

  public int getMajorVersion() {
    return this.dbEnv.getDatabaseMajorVersion();
  }

  public int getMinorVersion() {
    return this.dbEnv.getDatabaseMinorVersion();
  }

  public int getSystemReleaseVersion() {
    return getMajorVersion();
  }

  public boolean getStoresLowerCase() {
    return this.dbEnv.getStoresLowerCase();
  }

  public boolean getStoresLowerCaseQuoted() {
    return this.dbEnv.getStoresLowerCaseQuoted();
  }

  public boolean getStoresMixedCase() {
    return this.dbEnv.getStoresMixedCase();
  }

  public boolean getStoresMixedCaseQuoted() {
    return this.dbEnv.getStoresMixedCaseQuoted();
  }

  public boolean getStoresUpperCase() {
    return this.dbEnv.getStoresUpperCase();
  }

  public boolean getStoresUpperCaseQuoted() {
    return this.dbEnv.getStoresMixedCaseQuoted();
  }

  public final boolean testConnection() {
    return testConnection(this.dbEnv.getDbConnection());
  }

  /**
   * Only checks that a connection object exists. No statement is sent to the server.
   */
  protected boolean testConnection(Connection c) {
    return (c != null);
  }

  public void close(ResultSet rs) {
    // Close errors are ignored, so this can run in cleanup paths without throwing.
    if (rs != null) {
      try {
        rs.close();
      } catch (SQLException e) {
      }
    }
  }

  public void close(Statement stmt) {
    // Same as the ResultSet overload: a null statement is skipped and close errors are ignored.
    if (stmt != null) {
      try {
        stmt.close();
      } catch (SQLException e) {
      }
    }
  }

  /**
   * This method was implemented in order to log and propagate a given database error
   *
   * @param se the database exception intercepted
   * @param sqlActionMsg the localized message for the exception
   */
  protected void handleLoadingDbObjectException(Exception se, String sqlActionMsg)
      throws MIRException {
    // if database returned detailed log print it
    if (driverLog != null) {
      StringBuffer logBuffer = this.driverLog.getBuffer();
      if (logBuffer.length() > 0) {
        BLIB.DBG_DEBUG.log( this.driverLog.getBuffer().toString());      
      }
      logBuffer.delete(0, logBuffer.length());
    }
    MBI_APCHHIVE.SQL_EXCEPTION.log(se, se.getMessage());
    // Always throws, with the given message and the original exception as cause. Code after a call
    // to this method therefore never runs on the error path.
    throw new MIRException( sqlActionMsg, se);
  }

  // ---------------------------------------------
  // Utilities (Overridable)
  // ---------------------------------------------

  public String getDbType() {
    return "HIVE";
  }

  public MIRDate getModificationDate() {
    // Falls back to a new current-time date on every call while no date was loaded, so two calls
    // can return different values.
    if (this.modificationDate == null)
      return getDefaultDate();
    else
      return this.modificationDate;
  }

  public MIRDate getCreationDate() {
    if (this.creationDate == null)
      return getDefaultDate();
    else
      return this.creationDate;
  }

  protected MIRDate getDefaultDate() {
    return new MIRDate(new Date());
  }

  protected MIRException prepareLoadDbObjectsException(String stmtText, SQLException e) {
    return new MIRException( stmtText, e);
  }

  protected Feature createFeature( String dbName, String schemaName, String tableName,
      String featureName, String featureComment, String typeName, String fullTypeName, int size,
      int precision, int nullable, int position, String precomp) {

    // Precision is stored as the scale and precomp as the default value. A nullable of 0 means not
    // null, and any other value, such as 1 or 2, means nullable.
    Feature resFeature = new Feature(schemaName, tableName, featureName);
    resFeature.setComment(featureComment);
    resFeature.setTypeName(typeName);
    resFeature.setTypeDisplayName(fullTypeName);
    resFeature.setSize(size);
    resFeature.setScale(precision);
    if (nullable == 0)
      resFeature.setNullable(false);
    else
      resFeature.setNullable(true);
    resFeature.setPosition(position);
    resFeature.setDefaultValue(precomp);
    return resFeature;
  }

  /**
   * Returns true whenever validateSchema returns normally; the schemas the filter leaves out are
   * then dropped.
   */
  public boolean validateSchemaOption() throws MIRException {
    // Validation failures leave as MIRException. When validateSchema returns normally, the method
    // returns true.
    FilterValidator schemaValidation =
        new FilterValidator(this.options.getSchemasText());
    schemaValidation.validateSchema(this, true);
    // the schemas the schema filter leaves out are not loaded
    SqlFilterPrinter printer = this.options.getSchemaPrinter();
    // With schemas a, b and c and a printer that prints only a, both b and c are removed. Without
    // a printer nothing is removed.
    if (printer != null) {
      Set<String> filteredSchemaNames = new HashSet<String>();
      for (Schema schema : schemas)
        if (!printer.isPrinted(schema.getName()))
          filteredSchemaNames.add(schema.getName());
      clearFilteredSchemes(filteredSchemaNames);
    }
    return true;
  }

  public void initSchemes() throws MIRException {
    for (Schema schema : schemas) {
      // Every schema gets the same connection. The base initSchema does nothing, so this has an
      // effect only in subclasses that override it.
      initSchema(this.dbEnv.getDbConnection(), schema);
    }
  }

  @Override
  public Set<String> getAllSchemaNames() throws MIRException {
    Set<String> schemaNames = new HashSet<String>();
    // Clearing first keeps repeated calls from duplicating schemas. loadSchemas must refill
    // this.schemas, because the names are read from that list afterwards.
    this.schemas.clear();
    try {
      loadSchemas(this.dbEnv.getDbConnection());
    } catch (MIRException e) {
      // A MIRException from loadSchemas is logged and rethrown with its own message.
      handleLoadingDbObjectException(e, e.getMessage());
    }

    for (Schema schema : schemas)
      schemaNames.add(schema.getName());

    return schemaNames;
  }

  public void clearFilteredSchemes(Set<String> filteredSchemaNames) {
    MBI_APCHHIVE.MSG_LOADING_SCHEMAS.log();
    // collect filtered schemas
    HashSet<Schema> removedSchemas = new HashSet<Schema>();
    // Matching schemas are collected first and removed in a second loop. Removing from the list
    // while this loop iterates it would throw ConcurrentModificationException.
    for (Schema schema : schemas) {
      // compare schema names
      if (filteredSchemaNames.contains(schema.getName())) {
        removedSchemas.add(schema);
      }
    }
    // filter unwanted schemas
    for (Schema schema : removedSchemas) {
      this.schemas.remove(schema);
    }
  }

  public Classifier unloadClassifier() {
    // Removes whichever classifier the key enumeration yields first. The table must not be empty,
    // because nextElement then throws NoSuchElementException.
    Integer key = this.classifiers.keys().nextElement();    
    return this.classifiers.remove(key);
  }

  public String buildQueryTableName(String schemaName, String tableName) {
    // "sales" and "orders" give "sales.orders". Names are not quoted.
    return String.format("%s.%s",schemaName,tableName);
  }

  public String buildQueryColumnName(String schemaName, String tableName, String columnName) {
    // Only the column name is used. Schema and table are ignored.
    return String.format("%s",columnName);
  }

  public HiveEnvironmentImporter createDatabaseEnvironment(IJDBConnectionOptions options)
      throws MIRException {

    HiveEnvironmentImporter env = null;
    try {
      if (!isDriverLoaded) {
        try {
          // ClassNotFoundException and NoClassDefFoundError both become a MIRException with the
          // driver-failed message. The outer catch then replaces it with the connection-failed
          // message.
          Class.forName(options.getDriverClassName());
        } catch (ClassNotFoundException e) {
          throw new MIRException(
              MBI_JDBC4.MSG_LOAD_DRIVER_FAILED.getMessage(options.getDriverClassName()));
        } catch (NoClassDefFoundError e) {
          throw new MIRException(
              MBI_JDBC4.MSG_LOAD_DRIVER_FAILED.getMessage(options.getDriverClassName()));
        }
        BLIB.DBG_DEBUG.log( String.format("Loaded JDBC driver (%s)", options.getDriverClassName()));
        // Set only after Class.forName succeeds, so a failed load is tried again by the next
        // importer.
        isDriverLoaded = true;
      }
      env = getDatabaseEnvironmentImporterInstance(options);
    } catch (SQLException | MIRException e) {
      // handleLoadingDbObjectException always throws, so env is returned only when creation
      // succeeded.
      handleLoadingDbObjectException( e,
          MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(options.getConnectionString(), e.getMessage()));
    }
    return env;
  }

  protected HiveEnvironmentImporter getDatabaseEnvironmentImporterInstance(
      IJDBConnectionOptions options) throws MIRException, SQLException {

    // Subclasses can override this to return a different environment. The driver has already been
    // loaded when this runs.
    return new HiveEnvironmentImporter(options);
  }

  protected final synchronized void addCandidateKeyColumn(KeyColumn ckColumn) {
    if (ckColumn != null)
      this.ckColumns.add(ckColumn);
  }

  public final List<KeyColumn> getCandidateKeyColumns() {
    // Returns the live list, so changes made through it change the importer's state.
    return this.ckColumns;
  }

  protected final synchronized void addForeignKeyColumn(Association fkColumn) {
    if (fkColumn != null)
      this.fkColumns.add(fkColumn);
  }

  public final List<Association> getForeignKeyColumns() {
    // Returns the live list, as getCandidateKeyColumns does.
    return this.fkColumns;
  }
}

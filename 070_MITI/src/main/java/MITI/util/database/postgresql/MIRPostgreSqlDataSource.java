/*
 * Connects the shared MIRDataSource machinery to PostgreSQL through pgjdbc. At construction it
 * looks up the catalog OIDs of every type name in DbType's type map and stores them in
 * PostgreSqlArray's four lookup maps. It then adds driver properties that turn on binary transfer
 * for those OIDs. Each physical connection later registers the same names with PGObjectWrapper, so
 * the driver hands such values to the wrapper's binary readers and writers. The other overrides
 * supply PostgreSQL-specific version, size and liveness queries.
 */
package MITI.util.database.postgresql;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.DBVersion;
import MITI.util.database.DBConnectInfo;
import MITI.util.database.DbUtil;
import MITI.util.database.DriverNotFoundException;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Parameter;
import MITI.util.database.types.DbType;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

import org.postgresql.PGConnection;

/**
 * Class for PostgreSql database connection data source.
 */
public class MIRPostgreSqlDataSource extends MIRDataSource {

   /**
    * Fixed version object returned by getProductVersion and passed into DBConnectInfo; its numbers
    * are not read from the server.
    */
   private static final DBVersion POSTGRESQL_DATABASE_VERSION = new DBVersion(29, 51, 0);
   /**
    * Gates both the OID setup in the constructor and the type registration in
    * initializeDBConnection.
    */
   private boolean                binaryTransfer              = true;
   private static final String    TEST_STATEMENT              = "SELECT 1";

   /**
    * Constructor.
    * 
    * @param connectionUrl host address, port, DB name
    * @param userName database user name
    * @param password database user password
    * @param schemaName the schemaName
    * @throws DriverNotFoundException database driver not found
    * @throws SQLException database connection problems
    */
   public MIRPostgreSqlDataSource(String connectionUrl, String userName, String password, String schemaName) throws SQLException, DriverNotFoundException {
      super(new PostgreSqlDBErrorCodeProvider(), connectionUrl, userName, password, schemaName);
      // Order matters: enableBinaryTransfer builds its OID list from the map that
      // initializeOIDMaps fills, and the lookup connection is opened before the binary properties
      // are added.
      if (binaryTransfer) {
         // Initialize array OID maps
         initializeOIDMaps();

         // Set binary transfer properties
         enableBinaryTransfer();
      }

   }

   /**
    * Initialize the type and array OID maps in PostgreSqlArray.
    */
   private void initializeOIDMaps() throws SQLException {

      // Clear OID maps
      if (!PostgreSqlArray.getTypeOIDMap().isEmpty()) {
         // The maps are reached through static accessors on PostgreSqlArray rather than this
         // instance, so all four are emptied together before a reload.
         PostgreSqlArray.getTypeOIDMap().clear();
         PostgreSqlArray.getOIDTypeMap().clear();
         PostgreSqlArray.getArrayOIDMap().clear();
         PostgreSqlArray.getOIDArrayMap().clear();
      }
      java.sql.Connection physicalConnection = null;
      PreparedStatement statement = null;
      ResultSet rs = null;
      try {
         physicalConnection = DriverManager.getConnection(getConnectionUrl(), connectionProperties);
         StringBuilder sql = new StringBuilder();
         sql.append("SELECT typname, oid, typarray FROM pg_catalog.pg_type WHERE typname IN (");
         // Builds a quoted, lowercased list, so a map holding Foo and Bar gives IN ('foo','bar',
         // and the next step turns the trailing comma into the closing parenthesis.
         for (String dbTypeName : DbType.getTypeMap().keySet()) {
            sql.append("\'" + dbTypeName.toLowerCase() + "\',");
         }
         sql.replace(sql.length() - 1, sql.length(), ")");
         statement = physicalConnection.prepareStatement(sql.toString());
         rs = statement.executeQuery();

         while (rs.next()) {
            String typeName = rs.getString(1);
            int typeOID = rs.getInt(2);
            int typeArryOID = rs.getInt(3);
            // Rows with a null name are skipped; each other row adds name-to-OID and OID-to-name
            // entries for both the type and its array type.
            if (typeName != null) {
               PostgreSqlArray.getTypeOIDMap().put(typeName, typeOID);
               PostgreSqlArray.getOIDTypeMap().put(typeOID, typeName);
               PostgreSqlArray.getArrayOIDMap().put(typeName, typeArryOID);
               PostgreSqlArray.getOIDArrayMap().put(typeArryOID, typeName);
            }
         }
      } catch (SQLException sqle) {
         throw sqle;
      } finally {
         DbUtil.close(rs);
         DbUtil.close(statement);
         DbUtil.close(physicalConnection);
      }
   }

   /**
    * Sets the connection properties enabling binary transfer for the known type OIDs.
    */
   private void enableBinaryTransfer() throws SQLException {
      StringBuilder sb = new StringBuilder();
      Collection<Integer> oidSet = PostgreSqlArray.getTypeOIDMap().values();
      if (!oidSet.isEmpty()) {
         // Joins the OIDs with commas and no spaces, so OIDs 100 and 200 give 100,200.
         for (int oid : oidSet) {
            if (sb.length() != 0) {
               sb.append(",");
            }
            sb.append(Integer.toString(oid));
         }
      }
      // When no OIDs were found no property is set, so connections keep the driver defaults.
      if (sb.length() > 0) {
         connectionProperties.setProperty("binaryTransfer", "true");
         // In pgjdbc a prepareThreshold of -1 requests server-side preparation from the first
         // execution, so binary transfer applies even to statements run once.
         connectionProperties.setProperty("prepareThreshold", "-1");
         connectionProperties.setProperty("binaryTransferEnable", sb.toString());

      }
   }

   /** {@inheritDoc} */
   @Override
   protected void setProperties(String propStr) {
      super.setProperties(propStr);
   }

   /** {@inheritDoc} */
   @Override
   protected void initializeDBConnection(Connection physicalConnection) throws SQLException {
      // Connections that are not PGConnection instances get no registration.
      if (binaryTransfer && physicalConnection instanceof PGConnection) {
         // Register custom data type
         PGConnection pgConnection = (PGConnection) physicalConnection;
         for (String typeName : DbType.getTypeMap().keySet()) {
            // Names are registered in lowercase, matching the keys stored in the OID maps, so the
            // driver builds a PGObjectWrapper for values of those types.
            pgConnection.addDataType(typeName.toLowerCase(), PGObjectWrapper.class);
         }
      }
   }

   /** {@inheritDoc} */
   @Override
   public void createDBConnectInfo() throws SQLException {

      MIRConnection conn = null;
      PreparedStatement statement = null;
      ResultSet rs = null;
      try {
         conn = getConnection();
         DatabaseMetaData databaseMetaData = conn.getPhysicalConnection().getMetaData();
         // connectInfo is created before the query runs, so if SELECT VERSION() returns no row its
         // database version stays whatever DBConnectInfo set.
         connectInfo = new DBConnectInfo(databaseMetaData, this, getProductVersion().toString());
         String sql = "SELECT VERSION()";
         statement = conn.prepareStatement(sql);
         rs = statement.executeQuery();
         if (rs.next()) {
            String version = rs.getString(1);
            connectInfo.setDatabaseVersion(version);
         }
      } finally {
         DbUtil.close(rs);
         DbUtil.close(statement);
         DbUtil.close(conn);
      }
   }

   /** {@inheritDoc} */
   @Override
   public DBVersion getProductVersion() {
      return POSTGRESQL_DATABASE_VERSION;
   }

   /**
    * 
    * {@inheritDoc}
    */
   @Override
   public void testConnection(Connection physicalConnection) throws SQLException {
      // Any SQLException from the test query propagates to the caller, which is how a failed
      // connection is reported.
      Statement statement = physicalConnection.createStatement();
      statement.execute(TEST_STATEMENT);
      statement.close();
   }

   @Override
   public void beginTransaction(Connection physicalConnection) throws SQLException {
      // This feature is implemented in JDBC automatic
   }

   @Override
   public void endTransaction(Connection physicalConnection) throws SQLException {
      // This feature is implemented in JDBC automatic
   }

   /** {@inheritDoc} */
   @Override
   public Parameter createParameter() throws SQLException {
      return new PostgreSqlParameter();
   }

   /** {@inheritDoc} */
   @Override
   protected String getDatabaseSizeString(MIRConnection connection) throws SQLException {
      // Formatted with Double.toString, so 5 megabytes prints as 5.0 and the no-row case prints
      // NaN.
      return DBUTL.INFO_POSTGRESQL_DB_SIZE.toString(Double.toString(getCurrentDBSize(connection)));
   }

   /** {@inheritDoc} */
   @Override
   protected double getCurrentDBSize(MIRConnection connection) throws SQLException {
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {
         // pg_database_size returns a bigint, so both divisions are integer divisions giving whole
         // megabytes rounded down: 5,767,168 bytes gives 5, not 5.5.
         String sql = "SELECT pg_database_size(current_database())/1024/1024";
         preparedStatement = connection.prepareStatement(sql);
         resultSet = preparedStatement.executeQuery();
         if (resultSet.next()) {
            return resultSet.getDouble(1);
         }
      } catch (SQLException se) {
         throw se;
      } finally {
         DbUtil.close(resultSet);
         DbUtil.close(preparedStatement);
      }

      // Reached only when the query returns no row.
      return Double.NaN;
   }
}

/*
 * Connects the web application to its repository database and works out what that database needs
 * before use. init reads the URL, user, password and pool settings from java:comp/env entries,
 * lets a TomcatContext built from catalina.home replace the URL, user and password, and passes the
 * values to initInternal. test passes the given values straight to initInternal. initInternal
 * builds the MIRDataSource and the DbScript parser and sets upgradeType, which runCreate,
 * runUpdate and the getters read later, so one of those two calls must succeed first. status is
 * written under this object's lock, and most failure paths set DB_NOT_CONNECTED or FAILED.
 */
package MITI.web.mm.servlets;

import MITI.MIRException;
import MITI.messages.MIRDbUtil.DBUTL;
import MITI.messages.MM.MIRWEB;
import MITI.server.services.repository.Repository;
import MITI.tools.database.DBVersion;
import MITI.tools.database.DbScript;
import MITI.util.database.DbUtil;
import MITI.util.database.DriverNotFoundException;
import MITI.util.database.MIRDataSource;
import MITI.util.file.FileUtil;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.xml.sax.SAXException;

public class DBInitializer  {
  /**
   * Keys of the java:comp/env entries that init reads; the search key is also the name of the
   * system property that init sets.
   */
  protected static final String MITI_DATABASE_PASSWORD = "miti.database.password";
  protected static final String MITI_DATABASE_USER = "miti.database.user";
  protected static final String MITI_DATABASE_URL = "miti.database.url";
  private static final String MITI_DATABASE_SEARCH = "miti.database.search";
  private static final String ENV_MITI_CONNECTION_POOL = "miti.connectionPool";

  /**
   * Set by initInternal and null until then, so getProductVersion, getDataSource users and
   * checkUserExists need a prior init or test.
   */
  private MIRDataSource source;
  private MMServicesServlet.DBInitStatus status = MMServicesServlet.DBInitStatus.INITIALIZING;
  /**
   * Built from source by initInternal; runCreate, runUpdate, isDBEmpty and getDatabaseVersion all
   * dereference it.
   */
  private DbScript parser;
  /**
   * Result of comparing the schema version with the product version; stays NONE_REQUIRED until
   * initInternal runs.
   */
  private DBVersion.UpgradeType upgradeType = DBVersion.UpgradeType.NONE_REQUIRED;
  /**
   * Set only when catalina.home is non-empty during init; setDatabaseProperties dereferences it,
   * so it needs that case.
   */
  private TomcatContext catalinaContext;
  /**
   * Values chosen by init, kept so getNewDataSource can open another data source with the same
   * settings; test does not change them.
   */
  private String connectionString;
  private String userName;
  private String password;
  private String connectionPoolProperties;

  /**
   * Tests a specific connection.
   * @param connect Connect string to test
   * @param user User access to the test database
   * @param password Password for the user specified
   * @return DBInitStatus for error handling
   * @throws ServletException if the connection cannot be established or the database is not usable
   */
  public MMServicesServlet.DBInitStatus test(String connect, String user, String password) throws ServletException {
    try {
      // Passes no pool properties and does not store the connection values, though initInternal
      // still replaces source, parser and upgradeType; the status is not reset, so the current one
      // is returned.
      return initInternal(connect, user, password, null);
    }
    catch (DriverNotFoundException e) {
      setStatus(MMServicesServlet.DBInitStatus.DB_NOT_CONNECTED);
      String additionalMessage = "";
      // Only for the SQLSERVER type is a hint added, giving the canonical path of the Jdbc/mssql
      // folder where the driver is expected.
      if (e.getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
        additionalMessage = MIRWEB.MSG_SQL_DRIVER_EXPECTED.getMessage(FileUtil.getCanonicalPath(MetaIntegrationConfiguration.getJavaFile("Jdbc/mssql")));          
      }
      MIRWEB.ERR_CANNOT_CONNECT_TO_REPOSITORY_DB.log(e.getMessage());
      throw new ServletException(MIRWEB.ERR_CANNOT_CONNECT_TO_REPOSITORY_DB.getMessage(e.getMessage() + additionalMessage), e);
    } catch (SQLException e) {
      setStatus(MMServicesServlet.DBInitStatus.DB_NOT_CONNECTED);
      MIRWEB.ERR_CANNOT_CONNECT_TO_REPOSITORY_DB.log(e.getMessage());
      throw new ServletException(MIRWEB.ERR_CANNOT_CONNECT_TO_REPOSITORY_DB.getMessage(e.getMessage()), e);
    } 
  }
  
  /**
   * Connects to the repository database and checks its version.
   * @return the current initialization status
   * @throws ServletException if the database cannot be connected or the server is not configured
   */
  public MMServicesServlet.DBInitStatus init() throws ServletException {
    // Reset first so waiting threads and the value that initInternal returns reflect this run.
    setStatus(MMServicesServlet.DBInitStatus.INITIALIZING);
    MIRWEB.MSG_INIT_DATABASE_CONNECTION.log();    
    Context ic = getInitialContext();
    connectionString = contextLookup(ic, MITI_DATABASE_URL);
    userName = contextLookup(ic, MITI_DATABASE_USER);
    password = contextLookup(ic, MITI_DATABASE_PASSWORD);
    // Each lookup yields null when there is no naming context or no such entry.
    connectionPoolProperties = contextLookup(ic, ENV_MITI_CONNECTION_POOL);
    String searchPropertiesLocation = contextLookup(ic, MITI_DATABASE_SEARCH);
    if (searchPropertiesLocation != null) {
      // Copied to a process-wide system property under the same key; left untouched when the entry
      // is absent.
      System.setProperty(MITI_DATABASE_SEARCH, searchPropertiesLocation);
    }
    try {
      //in Catalina, if set, overrides any existing context
       String catalinaHome = System.getProperty("catalina.home");
       // A non-empty catalina.home replaces the URL, user and password from the environment
       // entries, even when those were set; the pool properties still come from the environment.
       if (catalinaHome != null && catalinaHome.length() > 0) {
        catalinaContext = new TomcatContext(catalinaHome);
        connectionString = catalinaContext.getUrl();
        userName = catalinaContext.getUser();
        password = catalinaContext.getPassword();
      }
      return initInternal(connectionString, userName, password, connectionPoolProperties);
    } 
    catch (DriverNotFoundException e) {
      setStatus(MMServicesServlet.DBInitStatus.DB_NOT_CONNECTED);
      String additionalMessage = "";
      if (e.getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
        additionalMessage = MIRWEB.MSG_SQL_DRIVER_EXPECTED.getMessage(FileUtil.getCanonicalPath(MetaIntegrationConfiguration.getJavaFile("Jdbc/mssql")));          
      }
      MIRWEB.ERR_CANNOT_CONNECT_TO_REPOSITORY_DB.log(e.getMessage());
      throw new ServletException(MIRWEB.ERR_CANNOT_CONNECT_TO_REPOSITORY_DB.getMessage(e.getMessage() + additionalMessage), e);
    } catch (SQLException e) {
      setStatus(MMServicesServlet.DBInitStatus.DB_NOT_CONNECTED);
      MIRWEB.ERR_CANNOT_CONNECT_TO_REPOSITORY_DB.log(e.getMessage());
      throw new ServletException(MIRWEB.ERR_CANNOT_CONNECT_TO_REPOSITORY_DB.getMessage(e.getMessage()), e);
    } catch (ParserConfigurationException e) {
      setStatus(MMServicesServlet.DBInitStatus.FAILED);
      MIRWEB.ERR_SERVER_NOT_CONFIGURED.log(e.getMessage());
      throw new ServletException(MIRWEB.ERR_SERVER_NOT_CONFIGURED.getMessage(e.getMessage()), e);
    } catch (SAXException e) {
      setStatus(MMServicesServlet.DBInitStatus.FAILED);
      MIRWEB.ERR_SERVER_NOT_CONFIGURED.log(e.getMessage());
      throw new ServletException(MIRWEB.ERR_SERVER_NOT_CONFIGURED.getMessage(e.getMessage()), e);
    } catch (IOException e) {
      setStatus(MMServicesServlet.DBInitStatus.FAILED);
      MIRWEB.ERR_SERVER_NOT_CONFIGURED.log(e.getMessage());
      throw new ServletException(MIRWEB.ERR_SERVER_NOT_CONFIGURED.getMessage(e.getMessage()), e);
    } catch (TransformerFactoryConfigurationError e) {
      // These two transformer paths leave status at INITIALIZING.
      MIRWEB.ERR_LOGIN_SESSIONTIMEOUT_MISSING.log();
      throw new ServletException(MIRWEB.ERR_LOGIN_SESSIONTIMEOUT_MISSING.getMessage(), e);        
    } catch (TransformerException e) {        
      MIRWEB.ERR_LOGIN_SESSIONTIMEOUT_MISSING.log();
      throw new ServletException(MIRWEB.ERR_LOGIN_SESSIONTIMEOUT_MISSING.getMessage(), e);        
    }
  }

  private Context getInitialContext() {        
    try {
      return new InitialContext();
    } catch (NamingException e) {
      // With no context every lookup returns null, so init then relies on catalina.home or fails
      // with ERR_DB_NOT_CONFIGURED.
      return null;//continue without a web.xml initialization
    }
  }

  private String contextLookup(Context ic, String element) {
    if (ic != null) {
      try {
        // A missing entry raises NamingException, which is swallowed so that the caller sees null.
        return (String)ic.lookup("java:comp/env/" + element);
      } catch (NamingException e) {
      }
    }
    return null;
  }

  private MMServicesServlet.DBInitStatus initInternal(String connectionString, String user,
      String password, String connectionPoolProperties)
      throws SQLException, ServletException, DriverNotFoundException {
    // A null or empty URL stops here with DB_NOT_CONNECTED, before any data source is made.
    if (connectionString == null || connectionString.length() == 0) {
      setStatus(MMServicesServlet.DBInitStatus.DB_NOT_CONNECTED);
      MIRWEB.ERR_DB_NOT_CONFIGURED.log();
      throw new ServletException(MIRWEB.ERR_DB_NOT_CONFIGURED.getMessage());
    }

    source = MIRDataSource.createDataSource(connectionString, connectionPoolProperties, user, password);
    source.createDBConnectInfo();
    // Takes one pooled connection and closes it at once, so an unreachable database fails here
    // with SQLException before the parser is built.
    DbUtil.close(MIRDataSource.fetchNewConnectionFromPool(source));

    parser = DbScript.createDBScript(source);
    
    if (source.getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
      String version = source.getConnectInfo().getDatabaseVersion();
      Matcher versionMatcher = Pattern.compile("11\\.2\\.0\\.([0-9]+)").matcher(version);
      if (versionMatcher.find()) {
        int number = Integer.parseInt(versionMatcher.group(1));
        if (number < 3) {
          setStatus(MMServicesServlet.DBInitStatus.DB_NOT_CONNECTED);
          MIRWEB.ERR_DB_VERSION_NOT_SUPPORTED.log(versionMatcher.group());
          throw new ServletException(MIRWEB.ERR_DB_VERSION_NOT_SUPPORTED.getMessage(versionMatcher.group()));
        }
      }
    }

    // The charset and privilege checks run only for NONE_EXISTS, where the schema is still to be
    // created; other upgrade types return without them.
    upgradeType = DBVersion.getUpgradeType(parser.getDatabaseVersion(), source.getProductVersion());
    if (upgradeType == DBVersion.UpgradeType.NONE_EXISTS) {
      if (!parser.isDatabaseCharSetSupported()) {
        setStatus(MMServicesServlet.DBInitStatus.DB_NOT_CONNECTED);
        MIRWEB.ERR_DB_CHARSET_NOT_SUPPORTED.log();
        throw new ServletException(MIRWEB.ERR_DB_CHARSET_NOT_SUPPORTED.getMessage());
      }

      try {
        parser.checkPrivileges();
      } catch (SQLException e) {
        setStatus(MMServicesServlet.DBInitStatus.DB_NOT_CONNECTED);
        MIRWEB.ERR_DB_MISSING_PRIVILEGES.log(e.getMessage());
        throw new ServletException(MIRWEB.ERR_DB_MISSING_PRIVILEGES.getMessage(e.getMessage()));
      }
    }

    // Returns the status as it stands; success here does not mark the database INITIALIZED.
    return this.status;
  }

  void setDatabaseProperties(String connectURL, String user, String password) throws ServletException {
    try {
      // Passes the values to the Tomcat context only; connectionString, userName, password and
      // source keep their old values.
      catalinaContext.setProperties(connectURL, user, password);
    }
    catch (TransformerFactoryConfigurationError e) {
      throw new ServletException(e.getMessage(), e);
    }
    catch (TransformerException e) {
      throw new ServletException(e.getMessage(), e);
    }    
  }

  public void runCreate() {
    try {
      setStatus(MMServicesServlet.DBInitStatus.INITIALIZING);
      // The assertion is evaluated only when assertions are enabled.
      assert(parser.isDatabaseEmpty());
      MIRWEB.MSG_DATABASE_DELETING.log();
      parser.delete();
      // Clearing the exceptions between delete and create makes hasExceptions report only errors
      // from create.
      parser.resetExceptions();

      MIRWEB.MSG_DATABASE_CREATING.log();
      parser.create();
      // On success the status stays INITIALIZING; only failures change it here, to FAILED.
      if (!parser.hasExceptions()) {
        return;
      } else {
        MIRWEB.ERR_DBSCRIPTS_EXECUTION_FAILURE.log();
        setStatus(MMServicesServlet.DBInitStatus.FAILED);
      }
    } catch (SQLException e) {
      DBUTL.ERR_DATABASE_EXCEPTION.log(e, e.getMessage());
      setStatus(MMServicesServlet.DBInitStatus.FAILED);
    }
  }

  public void runUpdate() {
    try {
      setStatus(MMServicesServlet.DBInitStatus.INITIALIZING);
      // Checked only with assertions enabled: expects an upgrade type that calls for an upgrade.
      assert (upgradeType != DBVersion.UpgradeType.NONE_REQUIRED && upgradeType != DBVersion.UpgradeType.PRODUCT_OLDER);
      parser.resetExceptions();
      MIRWEB.MSG_DATABASE_UPGRADING.log(source.getProductVersion().toString(), parser.getDatabaseVersion().toString());
      parser.upgrade();
      if (!parser.hasExceptions()) {
        return;
      } else {
        MIRWEB.ERR_DBSCRIPTS_EXECUTION_FAILURE.log();
        setStatus(MMServicesServlet.DBInitStatus.FAILED);
      }             
    } catch (SQLException e) {
      // The exception class, its message and each stack frame, one per line, go into a single
      // logged message.
      String message=e.getClass().getCanonicalName() + " "+ e.getMessage();
      for(StackTraceElement ste : e.getStackTrace()){
      	message += "\n" + ste.toString();
      }
      DBUTL.ERR_DATABASE_EXCEPTION.log(e, message);
      setStatus(MMServicesServlet.DBInitStatus.FAILED);
    }
  }

  void setStatus(MMServicesServlet.DBInitStatus newStatus) {
    synchronized (this) {
      status = newStatus;
      // Wakes every thread waiting on this object's monitor so it can read the new status.
      notifyAll();
    }
  }

  MMServicesServlet.DBInitStatus getStatus() {
    synchronized (this) {
      return status;
    }
  }

  public boolean isInitialized() {
    return (status == MMServicesServlet.DBInitStatus.INITIALIZED);
  }

  public DBVersion.UpgradeType getUpgradeStatus() {
    return upgradeType;
  }

  public boolean isDBEmpty() {
    return parser.isDatabaseEmpty();
  }

  public boolean isValidToUpgrade() {
    // True only for PRODUCT, SCRIPT and DBCODE; any other value, such as NONE_EXISTS or
    // PRODUCT_OLDER, gives false.
    return (upgradeType == DBVersion.UpgradeType.PRODUCT || upgradeType == DBVersion.UpgradeType.SCRIPT
            || upgradeType == DBVersion.UpgradeType.DBCODE );
  }
  
  public DBVersion getDatabaseVersion() {
    return parser.getDatabaseVersion();
  }

  public DBVersion getProductVersion() {
    return source.getProductVersion();
  }
  public boolean checkUserExists(String userName) throws SQLException {
    Connection connection = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      connection = MIRDataSource.fetchNewConnectionFromPool(source);
      StringBuilder selStr = new StringBuilder();
      // Counts rows of mir_meta_attribute with fixed class and attribute ids under the root model
      // whose val matches the name through the database function util.compare. The name is bound
      // as a parameter, and any count other than zero means the user exists.
      selStr.append("SELECT COUNT(*)  FROM mir_meta_attribute  WHERE class_definition_id=");
      selStr.append(176);
      selStr.append("  AND model_id=");
      selStr.append(Repository.ROOT.getModelId());
      selStr.append(" AND attribute_definition_id=");
      selStr.append(174);
      selStr.append(" AND util.compare(val,?)=0");
      ps = connection.prepareStatement(selStr.toString());
      ps.setString(1, userName);
      rs = ps.executeQuery();
      int userCount = 0;
      if (rs.next()) {
        userCount = rs.getInt(1);
      }
      return userCount != 0;
    } catch (SQLException e) {
      // Any SQL failure is reported as false; the finally block still closes the result set,
      // statement and connection, in that order.
      return false;
    } finally {
      DbUtil.close (rs);
      DbUtil.close(ps);
      DbUtil.close(connection);
    }
  }
  
  public MIRDataSource getDataSource() {
    return source;
  }
  
  public MIRDataSource getNewDataSource() throws MIRException {
    try {
      // Builds a new data source on every call from the values init stored; driver and SQL errors
      // are wrapped in MIRException.
      return MIRDataSource.createDataSource(connectionString, connectionPoolProperties, userName, password);
    } catch (DriverNotFoundException e) {
      throw new MIRException(e);
    } catch (SQLException e) {
      throw new MIRException(e);
    }
  }
  
  TomcatContext getCatalinaContext(){
    return catalinaContext;
  }  
}

/*
 * Holds the fixed texts for a generic JDBC metadata import: a long description, a default value
 * and a help text for each bridge parameter, three choices for the case-sensitivity parameter, and
 * two error messages. Each literal is a public static final field, built in declaration order.
 * Most option literals take, as their default, the text literal declared just above them; the
 * case-sensitivity option takes its Auto choice instead. A static block at the end adds all 29
 * literals to one shared list, which listAllTextLiterals hands out, and then calls
 * loadLocalizations on a new instance. Two nested message classes prefix the inherited global code
 * and offer text, log-event and logging helpers: one for messages with a single string argument
 * and one for messages with none.
 */
package MITI.messages.MIRJdbcGeneric;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Supplies the prefix, the literal list and the document id for this group of literals. The static
 * fields below are the literals themselves, so the class is used mostly through its statics rather
 * than through instances.
 */
public class MBI_JDBC4GEN extends TextLiteralsCollection
{

  /**
   * This one constant is read by both prefix accessors and by getGlobalCode in both nested message
   * classes. Changing it changes every global code, and every bracketed message built by
   * getMessage.
   */
  private static final String PREFIX = "MBI_JDBC4GEN";
  /**
   * Static form of getPrefix, for callers that have no instance. Both return the same constant, so
   * they cannot disagree.
   */
  public static String prefix()
  {
    return PREFIX;
  }
  /**
   * Instance form of the prefix accessor. It returns the same value as the static prefix(),
   * whichever instance it is called on.
   */
  public String getPrefix()
  {
    return PREFIX;
  }
  /**
   * One list per class, shared by every instance and filled only by the static block at the end.
   * Static initializers run in textual order, and this field is declared before that block, so the
   * list already exists when the adds run. ArrayList keeps insertion order and accepts duplicates,
   * so adding a literal twice would list it twice.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
  /**
   * Hands out the shared static list itself, not a copy. A caller that adds or removes entries
   * changes what every other reader sees, including any instance created later.
   */
  @Override
  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
    return ALL_LITERALS;
  }
  /**
   * A fixed id, the same for every instance. It is not derived from PREFIX, so changing one does
   * not change the other.
   */
  @Override
  protected String getDocumentId()
  {
    return "MIRJdbcGenericImport";
  }

  /**
   * A plain text literal that is formatted without caller-supplied values. Every shown instance
   * passes null for the parameter array, and toString formats with no arguments.
   */
  public static class TextInstance extends ParameterizedTextLiteral
  {
    /**
     * Passes all four values straight to ParameterizedTextLiteral and stores nothing of its own.
     */
    public TextInstance(String name, String key, String text, TextLiteralParameter[] parameters)
    {
      super(name, key, text, parameters);
    }
    /**
     * Final, so a subclass cannot change how these literals print.
     */
    public final String toString()
    {
      // The empty argument array means no value is supplied for any placeholder. The result is
      // built from the literal's own text alone.
      return createParameterizedText(new String[0]);
    }
  }


  // TEXT;BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION;JdbcImportDescription
  public static final TextInstance BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION = new TextInstance(
                            "JdbcImportDescription",
                            "BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION",
                            " This bridge establishes a JDBC connection with a physical database in order to extract the physical metadata.  It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge.   Please refer to the individual parameter tools tips for more detailed examples by database type.\n" + 
                            "\n" + 
                            "\n" + 
                            "WARNING and DISCLAIMER:\n" + 
                            "\n" + 
                            "The implementation of metadata access (vs data access) is very limited when utilizing the generic JDBC driver in use by this bridge.  Indeed, JDBC drivers only provide access to the limited metadata (such as table names and column names) needed for data access.  In order to make sense of more advanced metadata (such as Synonyms, View dependencies, Candidate keys, etc.), more advanced queries  have to be made to the proprietary system tables which are specific to each database. Furthermore, such queries have to be performed  using the native drivers provided by each database vendor. Therefore, we recommend using the dedicated database import bridges to access  metadata from Oracle, IBM DB2 (DB/2 UDB databases), Microsoft SQL Server, Sybase and Teradata.\n" + 
                            "\n" + 
                            "In addition, this generic JDBC database bridge has only been tested with Oracle, IBM DB2 (DB/2 UDB databases only), Microsoft SQL Server, Sybase and Teradata, (and again provide  less metadata than the specific database bridges), and no claims are made for metadata access when using this bridge with any other database.\n" + 
                            "\n" + 
                            "\n" + 
                            "FREQUENTLY ASKED QUESTIONS\n" + 
                            "\n" + 
                            "Q: How does the bridge load the JDBC driver I want to use?\n" + 
                            "A: The directory or jar file pathname must be set in the 'Driver path' bridge parameter or in the system CLASSPATH environment variable before starting this bridge.\n" + 
                            "\n" + 
                            "\n" + 
                            "Q: Does my driver require any java security permissions in order to run?\n" + 
                            "A: Some drivers do require additional security permissions to be granted at runtime. You can grant additional permissions to the driver by editing the 'java.policy' file as below:\n" + 
                            "\n" + 
                            "grant codeBase 'file:/C:/oracle/ora9/jdbc/lib/classes12.zip' {\n" + 
                            "   permission java.security.AllPermission;\n" + 
                            "};\n" + 
                            "\n" + 
                            "Please read your driver documentation for details.\n" + 
                            "\n" + 
                            "This 'java.policy' file needs to be created in the same directory as the executable,  usually '${MODEL_BRIDGE_HOME}/java'\n" + 
                            "\n" + 
                            "\n" + 
                            "Driver details:\n" + 
                            "- you may use any JDBC driver that supports JDBC 4.0\n" + 
                            "- driver JARs location: ${MODEL_BRIDGE_HOME}/java/Jdbc/generic\n" + 
                            "",
                            null);
  // TEXT;BP_DRIVER_CLASS_DEFAULT;BP_DRIVER_CLASS_DEFAULT
  public static final TextInstance BP_DRIVER_CLASS_DEFAULT = new TextInstance(
                            "BP_DRIVER_CLASS_DEFAULT",
                            "BP_DRIVER_CLASS_DEFAULT",
                            "sun.jdbc.odbc.JdbcOdbcDriver",
                            null);
  // BRIDGE_OPTION;BP_DRIVER_CLASS;Driver class;Driver class;String
  public static final BridgeOptionLiteral BP_DRIVER_CLASS = new BridgeOptionLiteral(
                            "BP_DRIVER_CLASS",
                            "BP_DRIVER_CLASS",
                            "Driver class",
                            "Driver class",
                            "String",
                            "\n" + 
                            "The name of the java class that implements the JDBC Driver interface.\n" + 
                            "\n" + 
                            "The full name (including the package name) of the class must be specified.\n" + 
                            "\n" + 
                            "You may copy and paste the following examples:\n" + 
                            "\n" + 
                            "IBM DB2: com.ibm.db2.jcc.DB2Driver\n" + 
                            "Microsoft Access: sun.jdbc.odbc.JdbcOdbcDriver\n" + 
                            "Microsoft SQL Server:  com.microsoft.sqlserver.jdbc.SQLServerDriver\n" + 
                            "Netezza: org.netezza.Driver\n" + 
                            "Oracle 7: oracle.jdbc.driver.OracleDriver\n" + 
                            "Oracle 8 Thin:  oracle.jdbc.driver.OracleDriver\n" + 
                            "Sybase: com.sybase.jdbc3.jdbc.SybDriver\n" + 
                            "Teradata: sun.jdbc.odbc.JdbcOdbcDriver, or com.teradata.jdbc.TeraDriver if you are intending to import views\n" + 
                            "PostgreSQL: org.postgresql.Driver\n" + 
                            "",
                            null,
                            BP_DRIVER_CLASS_DEFAULT);
  // TEXT;BP_DRIVER_LOCATION_DEFAULT;BP_DRIVER_LOCATION_DEFAULT
  public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance(
                            "BP_DRIVER_LOCATION_DEFAULT",
                            "BP_DRIVER_LOCATION_DEFAULT",
                            "",
                            null);
  // BRIDGE_OPTION;BP_DRIVER_LOCATION;Driver location;Driver location;Directory
  public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral(
                            "BP_DRIVER_LOCATION",
                            "BP_DRIVER_LOCATION",
                            "Driver location",
                            "Driver location",
                            "Directory",
                            "\n" + 
                            "This parameter is optional.\n" + 
                            "\n" + 
                            "By default all JARs are located at:\n" + 
                            "'${MODEL_BRIDGE_HOME}/java/Jdbc/generic'\n" + 
                            "\n" + 
                            "However, you may use this parameter to specify different JARs folder location.  All JARs will be added to the CLASSPATH from this folder.\n" + 
                            "",
                            null,
                            BP_DRIVER_LOCATION_DEFAULT);
  // TEXT;BP_URL_JDBC_DEFAULT;BP_URL_JDBC_DEFAULT
  public static final TextInstance BP_URL_JDBC_DEFAULT = new TextInstance(
                            "BP_URL_JDBC_DEFAULT",
                            "BP_URL_JDBC_DEFAULT",
                            "jdbc:[jdbc-prefix]:COMPUTER_NAME_OR_IP:PORT/DATABASE_NAME",
                            null);
  // BRIDGE_OPTION;BP_URL_JDBC;URL;URL;String
  public static final BridgeOptionLiteral BP_URL_JDBC = new BridgeOptionLiteral(
                            "BP_URL_JDBC",
                            "BP_URL_JDBC",
                            "URL",
                            "URL",
                            "String",
                            "A JDBC database connection URL has the following syntax:\n" + 
                            "\n" + 
                            "jdbc:URLSubProtocol:URLSubName\n" + 
                            "\n" + 
                            "This value is driver dependent and database dependent.\n" + 
                            "\n" + 
                            "Examples:\n" + 
                            "\n" + 
                            "IBM DB2 8.1 Net:  jdbc:db2://COMPUTER_NAME_OR_IP:PORT/DATABASE_NAME\n" + 
                            "IBM DB2 8.1 App:  jdbc:db2:DATABASE_NAME\n" + 
                            "\n" + 
                            "Microsoft Access:  jdbc:odbc:YOUR_DSN\n" + 
                            "\n" + 
                            "Microsoft SQL Server:  jdbc:sqlserver://COMPUTER_NAME_OR_IP:PORT\n" +
                            "\n" + 
                            "Netezza:  jdbc:netezza://COMPUTER_NAME_OR_IP:PORT/DBname \n" +
                            "\n" + 
                            "Oracle 7 Thin:  jdbc:oracle:thin:@COMPUTER_NAME_OR_IP:PORT:ORACLE_SID\n" + 
                            "Oracle 8 Thin:  jdbc:oracle:thin:@(description=(address=(host=DATABASE_HOST)(protocol=tcp)(port=1521))(connect_data=(sid=SID)))\n" + 
                            "\n" + 
                            "SyBase:  jdbc:sybase:Tds:COMPUTER_NAME_OR_IP:PORT\n" + 
                            "\n" + 
                            "Teradata:  jdbc:odbc:YOUR_DSN, or when using the TeraDriver (native java driver):  jdbc:teradata://COMPUTER_NAME_OR_IP/TMODE=ANSI,CHARSET=UTF8 \n" + 
                            "\n" + 
                            "PostgreSQL: jdbc:postgresql://COMPUTER_NAME_OR_IP:PORT/DATABASE_NAME\n" +
                            "\n" + 
                            "MySQL: jdbc:mysql://COMPUTER_NAME_OR_IP/DATABASE_NAME\n" +
                            "\n" + 
                            "SAP Hana: jdbc:sap://COMPUTER_NAME_OR_IP:DATABASE_TUNNEL_PORT/?autocommit=false\n" + 
                            "\n" + 
                            "Informix 12.10.xC3 and earlier:jdbc:informix-sqli://COMPUTER_NAME_OR_IP:PORT/DATABASE_NAME:INFORMIXSERVER=DATABASE_SERVER\n" +
                            "Informix: jdbc:informix-sqli://COMPUTER_NAME_OR_IP:PORT/DATABASE_NAME\n\n" +
                            "",
                            null,
                            BP_URL_JDBC_DEFAULT);
  //   TEXT;BP_USER_DEFAULT;BP_USER_DEFAULT
  public static final TextInstance BP_USER_DEFAULT = new TextInstance(
                            "BP_USER_DEFAULT",
                            "BP_USER_DEFAULT",
                            "",
                            null);
  //   BRIDGE_OPTION;BP_USER;User;User;String
  public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral(
                            "BP_USER",
                            "BP_USER",
                            "User",
                            "User",
                            "String",
                            "The database user name on whose behalf the connection is being made.\n" + 
                            "\n" + 
                            "Important note about permissions:\n" + 
                            "This bridge reads the metadata for a database, rather than the data.   Hence, permission assignments need to be quite different than for a standard database user.   The bridge requires access to the system tables, not the actual data tables, thus it is highly recommended that one engages their DB Admin staff to ensure proper permissions for the user name entered here.\n" + 
                            "\n" + 
                            "We do not have any specific instructions as to what are the minimal set of permissions required as it varies from database type to database type, as well as from version to version.   In order to ensure that the bridge is working properly, one must first import using the bridge with a FULL Sys Admin type user name (all permissions), i.e., the same type of user name that is used to create and maintain the DB.   Once the bridge is working properly against a give DB, then the DB Admin staff may create a user with lesser privileges that still produce a successful result.\n" + 
                            "\n" + 
                            "Note, this parameter is not required.  In the case of Oracle and Microsoft SQL Server one can specify user credentials in the cHost bridge parameter.  In addtion, many Microsoft Access databases allow one to connect without specifying user credentials. \n" + 
                            "Also, for the Microsoft SQL Server specific bridge, if this parameter is empty, then it is assumed that integrated security is being used (see http://msdn.microsoft.com/en-us/library/ms378428.aspx#Connectingintegrated).  In this case, the bridge will attempt to connect with this type of signature:\n" + 
                            "\n" + 
                            "     jdbc:sqlserver://; integratedSecurity=true \n" + 
                            "  instead of\n" + 
                            "\n" + 
                            "  jdbc:sqlserver://; user=userid;password=userpassword\n" + 
                            "\n" + 
                            "However, in order for this to work, the user must the sqljdbc_auth.dll available on the PATH environment variable.  Also the version of the library must match the version of the sqljdbc4.jar that they are using.\n" + 
                            "\n" + 
                            "",
                            null,
                            BP_USER_DEFAULT);
  //   TEXT;BP_CATALOG_JDBC_DEFAULT;BP_CATALOG_JDBC_DEFAULT
  public static final TextInstance BP_CATALOG_JDBC_DEFAULT = new TextInstance(
                            "BP_CATALOG_JDBC_DEFAULT",
                            "BP_CATALOG_JDBC_DEFAULT",
                            "",
                            null);
  // BRIDGE_OPTION;BP_CATALOG_GENERIC;Catalog;Catalog;String
  public static final BridgeOptionLiteral BP_CATALOG_GENERIC = new BridgeOptionLiteral(
                            "BP_CATALOG_GENERIC",
                            "BP_CATALOG_GENERIC",
                            "Catalog",
                            "Catalog",
                            "String",
                            "    This option can be used as a constraint to import a particular database Catalog by  specifying a catalog name.\n" + 
                            "Note, that this options will be ignored for JDBC/ODBC sources, which doesn't supports the database catalogs. \n" + 
                            "The possible values are:\n" + 
                            "- empty string: The first catalog found with the connection parameters specified will be imported.\n" + 
                            "- a name: only the tables that belong to this catalog will be imported.\n" + 
                            "\n" + 
                            "Example:\n" + 
                            "catalog1 - import tables from the 'catalog1'.\n" + 
                            "",
                            null,
                            BP_CATALOG_JDBC_DEFAULT);
  // TEXT;BP_SCHEMA_JDBC_DEFAULT;BP_SCHEMA_JDBC_DEFAULT
  public static final TextInstance BP_SCHEMA_JDBC_DEFAULT = new TextInstance(
                            "BP_SCHEMA_JDBC_DEFAULT",
                            "BP_SCHEMA_JDBC_DEFAULT",
                            "",
                            null);
  // BRIDGE_OPTION;BP_SCHEMA_GENERIC;Schema;Schema;String
  public static final BridgeOptionLiteral BP_SCHEMA_GENERIC = new BridgeOptionLiteral(
                            "BP_SCHEMA_GENERIC",
                            "BP_SCHEMA_GENERIC",
                            "Schema",
                            "Schema",
                            "String",
                            "    This option can be used as a constraint to import a particular database Schema by  specifying a list of schemas separated by semicolon.\n" +
                            "\n" + 
                            "The possible values are:\n" + 
                            "- empty string: the first schema found with the connection parameters specified will be imported.\n" + 
                            "- a name or names: only the tables that belong to this schema(-s) will be imported.\n" + 
                            "\n" + 
                            "Example:\n" + 
                            "schema1;schema2 - import tables from 'schema1' and 'schema2' from selected catalog/database\n" + 
                            "",
                            null,
                            BP_SCHEMA_JDBC_DEFAULT);
  // TEXT;BP_IS_CASE_SENSITIVE_DATABASE_DEFAULT;BP_IS_CASE_SENSITIVE_DATABASE_DEFAULT
  public static final TextInstance BP_IS_CASE_SENSITIVE_DATABASE_DEFAULT = new TextInstance(
                            "BP_IS_CASE_SENSITIVE_DATABASE_DEFAULT",
                            "BP_IS_CASE_SENSITIVE_DATABASE_DEFAULT",
                            "",
                            null);
  // ; ;BP_IS_AUTO_VALUE;;Auto;0
  public static final TextLiteral BP_IS_AUTO_VALUE = new TextLiteral (
                            "Auto",
                            "BP_IS_AUTO_VALUE",
                            "Auto");
  /**
   * Each index constant equals the position of its literal in the array given to
   * BP_IS_CASE_SENSITIVE_DATABASE_ENUM: Auto is at 0, Case Sensitive at 1 and Case Insensitive at
   * 2. Reordering that array without renumbering these constants, or the other way round, would
   * break that match. The option's default, BP_IS_AUTO_VALUE, is the entry at index 0.
   */
  public static final int _BP_IS_AUTO_VALUE = 0;
  // ; ;BP_IS_CASE_SENSITIVE_VALUE;;Case Sensitive;1
  public static final TextLiteral BP_IS_CASE_SENSITIVE_VALUE = new TextLiteral (
                            "Case Sensitive",
                            "BP_IS_CASE_SENSITIVE_VALUE",
                            "Case Sensitive");
  /**
   * Position 1 in the enumeration array, the second of its three entries.
   */
  public static final int _BP_IS_CASE_SENSITIVE_VALUE = 1;
  // ; ;BP_IS_CASE_INSENSITIVE_VALUE;;Case Insensitive;2
  public static final TextLiteral BP_IS_CASE_INSENSITIVE_VALUE = new TextLiteral (
                            "Case Insensitive",
                            "BP_IS_CASE_INSENSITIVE_VALUE",
                            "Case Insensitive");
  /**
   * Position 2, the last entry in the enumeration array. A new choice appended to the array would
   * take index 3.
   */
  public static final int _BP_IS_CASE_INSENSITIVE_VALUE = 2;
  // BRIDGE_OPTION_ENUM;BP_IS_CASE_SENSITIVE_DATABASE_ENUM;;
  public static final BridgeOptionEnumerationLiteral BP_IS_CASE_SENSITIVE_DATABASE_ENUM = new BridgeOptionEnumerationLiteral(
                            "BP_IS_CASE_SENSITIVE_DATABASE_ENUM",
                            "BP_IS_CASE_SENSITIVE_DATABASE_ENUM",
                            "",
                            new TextLiteral[] {BP_IS_AUTO_VALUE, BP_IS_CASE_SENSITIVE_VALUE, BP_IS_CASE_INSENSITIVE_VALUE});
  // BRIDGE_OPTION;BP_IS_CASE_SENSITIVE_DATABASE;Case sensitivity;Case sensitivity;Enumerated
  public static final BridgeOptionLiteral BP_IS_CASE_SENSITIVE_DATABASE = new BridgeOptionLiteral(
                            "BP_IS_CASE_SENSITIVE_DATABASE",
                            "BP_IS_CASE_SENSITIVE_DATABASE",
                            "Case sensitivity",
                            "Case sensitivity",
                            "Enumerated",
                            "Specify the Database Case sensitivity:\n" + 
                            "   \n" + 
                            "When the parameter is set to Auto the bridge tried to use the JDBC API to find out if the database is set into the case sensitive mode. If API is not implemented by the driver the bridge assumes the database is Case Insensitive. \n" + 
                            "\n" + 
                            "",
                            BP_IS_CASE_SENSITIVE_DATABASE_ENUM,
                            BP_IS_AUTO_VALUE);
  // TEXT;BP_VIEW_DEFINITION_EXTRACTING_SQL_DEFAULT;BP_VIEW_DEFINITION_EXTRACTING_SQL_DEFAULT
  public static final TextInstance BP_VIEW_DEFINITION_EXTRACTING_SQL_DEFAULT = new TextInstance(
                            "BP_VIEW_DEFINITION_EXTRACTING_SQL_DEFAULT",
                            "BP_VIEW_DEFINITION_EXTRACTING_SQL_DEFAULT",
                            "",
                            null);
  // BRIDGE_OPTION;BP_VIEW_DEFINITION_EXTRACTING_SQL;View definition extracting SQL;View definition extracting SQL;String
  public static final BridgeOptionLiteral BP_VIEW_DEFINITION_EXTRACTING_SQL = new BridgeOptionLiteral(
                            "BP_VIEW_DEFINITION_EXTRACTING_SQL",
                            "BP_VIEW_DEFINITION_EXTRACTING_SQL",
                            "View definition extracting SQL",
                            "View definition extracting SQL",
                            "String",
                            "Database specific SQL query to retrieve view definition text.  If it is left empty, no relationships between views and their source tables will be built.   This query expects the first parameter to be the view name and, optionally, the second parameter to be the schema name.  Actual query text varies depending on the source database.\n" + 
                            "\n" + 
                            "- For IBM DB2 it is:\n" + 
                            "SELECT CREATOR, NAME, TEXT FROM SYSIBM.SYSVIEWS WHERE CREATOR IN (?)\n" + 
                            "\n" + 
                            "- For IBM DB2 AS400 it is:\n" + 
                            "SELECT TABLE_SCHEMA, TABLE_NAME, VIEW_DEFINITION FROM QSYS2.SYSVIEWS WHERE TABLE_SCHEMA IN (?)\n" + 
                            "\n" + 
                            "- For Microsoft SQL Server such query would be:\n" + 
                            "SELECT s.name, o.name, t.definition FROM sys.sql_modules t INNER JOIN sys.objects o ON (t.object_id=o.object_id) INNER JOIN sys.schemas s ON (o.schema_id=s.schema_id) WHERE o.type IN ('V') AND s.name IN (?)\n" + 
                            "\n" + 
                            "- For Netezza it is:\n" + 
                            "SELECT CURRENT_SCHEMA, VIEWNAME, DEFINITION FROM _V_VIEW WHERE OBJTYPE='VIEW'\n" + 
                            "\n" + 
                            "- For Oracle it is:\n" + 
                            "SELECT OWNER, VIEW_NAME, TEXT FROM ALL_VIEWS WHERE OWNER IN (?)\n" + 
                            "\n" + 
                            "- For Teradata it is:\n" + 
                            "SELECT d.DatabaseName, m.TVMName, CASE WHEN m.CreateText IS NULL THEN m.RequestText ELSE m.CreateText END FROM DBC.TVM m INNER JOIN dbc.dbase d ON(m.DatabaseId=d.DatabaseId) WHERE m.TableKind IN('V') AND d.DatabaseName IN (?)\n" + 
                            "\n" + 
                            "- For PostgreSQL it is:\n" + 
                            "SELECT schemaname, viewname, definition FROM pg_views WHERE schemaname IN (?)\n" + 
                            "\n" + 
                            "- For MySQL it is:\n" +
                            "SELECT '',TABLE_NAME,VIEW_DEFINITION FROM INFORMATION_SCHEMA.VIEWS\n" + 
                            "\n" + 
                            "- For SAP Hana it is:\n" + 
                            "SELECT SCHEMA_NAME, VIEW_NAME, DEFINITION FROM VIEWS\n" +
                            "",
                            null,
                            BP_VIEW_DEFINITION_EXTRACTING_SQL_DEFAULT);
  // TEXT;BP_SYNONYM_EXTRACTING_SQL_DEFAULT;BP_SYNONYM_EXTRACTING_SQL_DEFAULT
  public static final TextInstance BP_SYNONYM_EXTRACTING_SQL_DEFAULT = new TextInstance(
                            "BP_SYNONYM_EXTRACTING_SQL_DEFAULT",
                            "BP_SYNONYM_EXTRACTING_SQL_DEFAULT",
                            "",
                            null);
  // BRIDGE_OPTION;BP_SYNONYM_EXTRACTING_SQL;Synonyms lineage SQL;Synonyms lineage SQL;String
  public static final BridgeOptionLiteral BP_SYNONYM_EXTRACTING_SQL = new BridgeOptionLiteral(
                            "BP_SYNONYM_EXTRACTING_SQL",
                            "BP_SYNONYM_EXTRACTING_SQL",
                            "Synonyms lineage SQL",
                            "Synonyms lineage SQL",
                            "String",
                            "Database specific SQL query to retrieve synonym.  This query must returns two columns: full synonym name and full table name. \n" + 
                            "The Full Name must contains schema name and table name\n" +
                            "Actual query text varies depending on the source database.\n" + 
                            "\n" + 
                            "Some examples:\n" + 
                            "\n" + 
                            "- For IBM DB2 it is:\n" + 
                            "Not supported.\n" + 
                            "\n" + 
                            "- For Microsoft SQL Server:\n" + 
                            "SELECT s.name, a.name, null, a.base_object_name FROM sys.schemas AS s, sys.synonyms AS a WHERE s.schema_id = a.schema_id\n" + 
                            "\n" + 
                            "Result is a result set with two columns in format:\n" + 
                            "Schema.Synonym; Catalog.Schema.Table ;\n" + 
                            "\n" + 
                            "- For Oracle:\n" + 
                            "SELECT OWNER, SYNONYM_NAME, TABLE_OWNER, TABLE_NAME FROM SYS.DBA_SYNONYMS [WHERE OWNER='SCOTT']\n" + 
                            "Please, note the query text included in '[' and ']' is optional.\n" + 
                            "\n" + 
                            "Result is a result set with two columns in format:\n" + 
                            "Schema.Synonym; Schema.Table ;\n" + 
                            "\n" + 
                            "- For Teradata it is:\n" + 
                            "Not supported.\n" + 
                            "\n" +
                            "- For MySQL it is:\n" +
                            "Not supported.\n" + 
                            "\n" + 
                            "- For SAP Hana it is:\n" + 
                            "SELECT SCHEMA_NAME, SYNONYM_NAME, OBJECT_SCHEMA, OBJECT_NAME FROM SYNONYMS\n" +
                            "",
                            null,
                            BP_SYNONYM_EXTRACTING_SQL_DEFAULT);
  // TEXT;BP_PROCEDURES_EXTRACTING_SQL_DEFAULT;BP_PROCEDURES_EXTRACTING_SQL_DEFAULT
  public static final TextInstance BP_PROCEDURES_EXTRACTING_SQL_DEFAULT = new TextInstance(
                            "BP_PROCEDURES_EXTRACTING_SQL_DEFAULT",
                            "BP_PROCEDURES_EXTRACTING_SQL_DEFAULT",
                            "",
                            null);
  // BRIDGE_OPTION;BP_PROCEDURES_EXTRACTING_SQL;Procedures text SQL;Procedures text SQL;String
  public static final BridgeOptionLiteral BP_PROCEDURES_EXTRACTING_SQL = new BridgeOptionLiteral(
                            "BP_PROCEDURES_EXTRACTING_SQL",
                            "BP_PROCEDURES_EXTRACTING_SQL",
                            "Procedures text SQL",
                            "Procedures text SQL",
                            "String",
                            "Database specific SQL query to retrieve stored procedures text.  This query must returns two columns: full synonym name and full table name. \n" + 
                            "The Full Name must contains schema name and table name\n" +
                            "Actual query text varies depending on the source database.\n" + 
                            "\n" + 
                            "Some examples:\n" + 
                            "\n" + 
                            "- For IBM DB2 it is:\n" + 
                            "SELECT procschema, procname, text FROM syscat.procedures WHERE procschema IN (?) UNION ALL SELECT FUNCSCHEMA, FUNCNAME, BODY FROM syscat.functions WHERE FUNCSCHEMA IN (?)\n" + 
                            "Result is a result set with three columns in format:\n" + 
                            "Schema; Procedure; Code;\n" + 
                            "\n" + 
                            "- For Microsoft SQL Server:\n" + 
                            "SELECT s.name, o.name, t.definition FROM sys.sql_modules t INNER JOIN sys.objects o ON (t.object_id=o.object_id) INNER JOIN sys.schemas s ON (o.schema_id=s.schema_id) WHERE o.type IN ('TF','P','FN','IF') AND s.name IN (?)\n" + 
                            "\n" + 
                            "Result is a result set with three columns in format:\n" + 
                            "Schema; Procedure; Code;\n" + 
                            "\n" + 
                            "- For Oracle:\n" + 
                            "SELECT s.owner, s.name, s.text FROM sys.dba_source s INNER JOIN sys.dba_procedures p ON (p.owner=s.owner AND p.object_name=s.name AND p.object_type=s.type)  WHERE s.type IN ('PROCEDURE', 'FUNCTION')  AND s.owner  IN (?)  ORDER BY s.name, s.line\n" + 
                            "Result is a result set with three columns in format:\n" + 
                            "Schema; Procedure; Code; \n" + 
                            "\n" + 
                            "- For Teradata it is:\n" + 
                            "Not supported.\n" + 
                            "\n" + 
                            "- For MySQL it is:\n" +
                            "SELECT '', ROUTINE_NAME, ROUTINE_DEFINITION FROM INFORMATION_SCHEMA.ROUTINES\n" + 
                            "\n" + 
                            "- For SAP Hana it is:\n" + 
                            "SELECT SCHEMA_NAME, PROCEDURE_NAME, DEFINITION FROM PROCEDURES\n" +
                            "",
                            null,
                            BP_PROCEDURES_EXTRACTING_SQL_DEFAULT);
  // TEXT;BP_MISCELLANEOUS_DEFAULT;BP_MISCELLANEOUS_DEFAULT
  public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance(
                            "BP_MISCELLANEOUS_DEFAULT",
                            "BP_MISCELLANEOUS_DEFAULT",
                            "",
                            null);
  // BRIDGE_OPTION;BP_MISCELLANEOUS;Miscellaneous;Miscellaneous;String
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
                            "BP_MISCELLANEOUS",
                            "BP_MISCELLANEOUS",
                            "Miscellaneous",
                            "Miscellaneous",
                            "String",
                            "Specify miscellaneous options identified with a -letter and value. \n" + 
                            "\n" + 
                            "For example, -m 4G -f 100 -j -Dname=value -Xms1G \n" + 
                            "\n" +
                            "-f the database driver fetch size  in number of rows (e.g. -f 100) \n" +  
                            "\n" +
                            "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"+
                            " -s import system objects that are skipped by default (e.g. -s) \n" + 
                            "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" + 
                            "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n "+
                            "",
                            null,
                            BP_MISCELLANEOUS_DEFAULT);
  /**
   * The message type for texts that take exactly one string argument. ERR_BAD_SYSTEMTYPE, its only
   * shown instance, declares one parameter named "0", and its text holds the matching '{0}'. Each
   * helper wraps the single value in a one-element array before formatting.
   */
  public static class MessageInstance_String extends MessageLiteral
  {
    /**
     * Passes name, key, text, parameter list, level string and causes straight to MessageLiteral.
     * The shown instance passes "ERROR" as the level and null for causes.
     */
    public MessageInstance_String(String name, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause causes[])
    {
      super(name, key, text, parameters, level, causes);
    }
    /**
     * Puts PREFIX and an underscore in front of the inherited code. For example, if the inherited
     * code were "85", the result would be "MBI_JDBC4GEN_85". Both generateLogEvent and getMessage
     * call this method, so they carry the same prefixed code.
     */
    public String getGlobalCode()
    {
      return PREFIX + "_" + super.getGlobalCode();
    }
    /**
     * This is an overload that takes the argument, not an override of the no-argument toString.
     * Calling toString() with no argument on this type still runs the inherited version.
     */
    public final String toString(String value)
    {
      // A new one-element array is built on each call, so the position of the value lines up with
      // the single declared parameter "0".
      return createParameterizedText(new String[] {value});
    }
    /**
     * Builds the log event in four steps. It formats the text with the value, creates the event
     * with the level and the prefixed global code, records the raw value as the event's
     * parameters, and attaches the throwable only when one is given. Passing null for t gives an
     * event with no stack trace rather than a failure.
     */
    public final LogEvent generateLogEvent(Throwable t, String value)
    {
      // The text is formatted once, here, and the same string goes into the event. What a later
      // log call prints therefore matches getMessage, apart from the bracketed code.
      final String text = createParameterizedText(new String[] {value});
      // The fourth constructor argument is always null in this class. Only the text, the level and
      // the code vary.
      LogEvent e = new LogEvent(text, getLevel(), getGlobalCode(), null);
      // The raw value is stored apart from the formatted text, so it travels with the event even
      // after being merged into the message. A fresh array is made on each call, so no two events
      // share one.
      e.setParameters(new String[] {value});
      // This null check is what lets the logging overloads without a throwable pass null through
      // safely.
      if(t != null) e.setStackTrace(t);
      return e;
    }
    /**
     * The one overload that reaches a logger; all the shorter forms below end up here. The logger
     * is dereferenced directly, so a null logger throws NullPointerException.
     */
    public final void log(MIRLogger l, Throwable t, String value)
    {
      l.log(generateLogEvent(t, value));
    }
    /**
     * Uses the logger returned by MIRLogger.getLogger() and no throwable. This is the shortest way
     * to record the message with its one value.
     */
    public final void log(String value)
    {
      log(MIRLogger.getLogger(), null, value);
    }
    /**
     * Logs to a chosen logger without a stack trace. Passing null for the throwable makes
     * generateLogEvent skip setStackTrace.
     */
    public final void log(MIRLogger l, String value)
    {
      log(l, null, value);
    }
    /**
     * Attaches the throwable but still uses the logger from MIRLogger.getLogger(). The order of
     * parameters differs from log(MIRLogger, Throwable, String), which takes the logger first.
     */
    public final void log(Throwable t, String value)
    {
      log(MIRLogger.getLogger(), t, value);
    }
   /**
    * Builds "[code] text". The leading '[' is a char, but it is joined to the String from
    * getGlobalCode, so the whole expression is string concatenation rather than character
    * arithmetic. If the inherited code were "85" and the formatter filled {0} with "X", the result
    * would start "[MBI_JDBC4GEN_85] Undefined system type 'X'."
    */
   public final String getMessage(String value)
    {
      return '[' + getGlobalCode() + ']' + ' ' + createParameterizedText(new String[] {value});
    }
  }
  // MESSAGE;ERR_BAD_SYSTEMTYPE;85;ERR_BAD_SYSTEMTYPE;0;Undefined system type '{0}'. Some metadata or lineage details may be not accessible.;ERROR
  public static final MessageInstance_String ERR_BAD_SYSTEMTYPE = new MessageInstance_String(
                            "85",
                            "ERR_BAD_SYSTEMTYPE",
                            "Undefined system type '{0}'. Some metadata or lineage details may be not accessible.",
                            new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
                            "ERROR",
                            null);
  /**
   * The message type for texts with no arguments. ERR_JDBCDRIVER, its only shown instance, passes
   * null parameters, and every helper formats with an empty argument array.
   */
  public static class MessageInstance extends MessageLiteral
  {
    /**
     * Same pass-through to MessageLiteral as the one-argument class. The only shown instance
     * passes "ERROR" as the level and null for causes.
     */
    public MessageInstance(String name, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause causes[])
    {
      super(name, key, text, parameters, level, causes);
    }
    /**
     * Same prefixing rule as the one-argument class. With an inherited code of "86", this would
     * give "MBI_JDBC4GEN_86".
     */
    public String getGlobalCode()
    {
      return PREFIX + "_" + super.getGlobalCode();
    }
    /**
     * Unlike the one-argument class, this overrides the no-argument toString. Final keeps
     * subclasses from changing it.
     */
    public final String toString()
    {
      return createParameterizedText(new String[0]);
    }
    /**
     * Same steps as the one-argument generateLogEvent, except that no parameters are set, since
     * this message has no values to record.
     */
    public final LogEvent generateLogEvent(Throwable t)
    {
      final String text = createParameterizedText(new String[0]);
      LogEvent e = new LogEvent(text, getLevel(), getGlobalCode(), null);
      // The stack trace is attached only for a non-null throwable. The log() and log(MIRLogger)
      // forms rely on this, because they pass null.
      if(t != null) e.setStackTrace(t);
      return e;
    }
    /**
     * The single overload that reaches a logger. A null logger throws NullPointerException at the
     * dereference.
     */
    public final void log(MIRLogger l, Throwable t)
    {
      l.log(generateLogEvent(t));
    }
    /**
     * Uses the logger from MIRLogger.getLogger() and no throwable.
     */
    public final void log()
    {
      log(MIRLogger.getLogger(), null);
    }
    /**
     * Logs to the given logger with no stack trace.
     */
    public final void log(MIRLogger l)
    {
      log(l, null);
    }
    /**
     * Attaches the throwable and uses the logger from MIRLogger.getLogger().
     */
    public final void log(Throwable t)
    {
      log(MIRLogger.getLogger(), t);
    }
   /**
    * Produces "[code] text" with an empty argument array. As in the one-argument class,
    * concatenation starts from a char joined to a String, so the result is text and not a number.
    */
   public final String getMessage()
    {
     return '[' + getGlobalCode() + ']' + ' ' +  createParameterizedText(new String[0]);
    }
  }
  // MESSAGE;ERR_JDBCDRIVER;86;ERR_JDBCDRIVER;0;Table columns were not loaded. Please use the 'Oracle Database (JDBC)'.;ERROR
  public static final MessageInstance ERR_JDBCDRIVER = new MessageInstance(
                            "86",
                            "ERR_JDBCDRIVER",
                            "Table columns were not loaded. Please use the 'Oracle Database (JDBC)'.",
                            null,
                            "ERROR",
                            null);
  
  /**
   * Runs once, when the class is initialized. Because it comes after every static field
   * initializer, all the literals it adds already exist. The order of the adds fixes the order of
   * the shared list.
   */
  static
  {
    // The description comes first, followed by each default-and-option pair in the order the
    // fields are declared.
    ALL_LITERALS.add(BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_DRIVER_CLASS_DEFAULT);
    ALL_LITERALS.add(BP_DRIVER_CLASS);
    ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
    ALL_LITERALS.add(BP_DRIVER_LOCATION);
    ALL_LITERALS.add(BP_URL_JDBC_DEFAULT);
    ALL_LITERALS.add(BP_URL_JDBC);
    ALL_LITERALS.add(BP_USER_DEFAULT);
    ALL_LITERALS.add(BP_USER);
    ALL_LITERALS.add(BP_CATALOG_JDBC_DEFAULT);
    ALL_LITERALS.add(BP_CATALOG_GENERIC);
    ALL_LITERALS.add(BP_SCHEMA_JDBC_DEFAULT);
    ALL_LITERALS.add(BP_SCHEMA_GENERIC);
    // The case-sensitivity group goes in as its default text, then the three choices, then the
    // enumeration, and finally the option itself.
    ALL_LITERALS.add(BP_IS_CASE_SENSITIVE_DATABASE_DEFAULT);
    ALL_LITERALS.add(BP_IS_AUTO_VALUE);
    ALL_LITERALS.add(BP_IS_CASE_SENSITIVE_VALUE);
    ALL_LITERALS.add(BP_IS_CASE_INSENSITIVE_VALUE);
    ALL_LITERALS.add(BP_IS_CASE_SENSITIVE_DATABASE_ENUM);
    ALL_LITERALS.add(BP_IS_CASE_SENSITIVE_DATABASE);
    // The three SQL-text options follow, each preceded by its empty default: view definitions,
    // synonyms, then procedures.
    ALL_LITERALS.add(BP_VIEW_DEFINITION_EXTRACTING_SQL_DEFAULT);
    ALL_LITERALS.add(BP_VIEW_DEFINITION_EXTRACTING_SQL);
    ALL_LITERALS.add(BP_SYNONYM_EXTRACTING_SQL_DEFAULT);
    ALL_LITERALS.add(BP_SYNONYM_EXTRACTING_SQL);
    ALL_LITERALS.add(BP_PROCEDURES_EXTRACTING_SQL_DEFAULT);
    ALL_LITERALS.add(BP_PROCEDURES_EXTRACTING_SQL);
    // The miscellaneous option and its default close the list of parameter literals.
    ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
    ALL_LITERALS.add(BP_MISCELLANEOUS);

    // Messages are added after all parameter literals. The one-argument message comes first.
    ALL_LITERALS.add(ERR_BAD_SYSTEMTYPE);

    // This is the last add. Right after it, a temporary instance is created and loadLocalizations
    // is called on it. That call therefore runs only once the shared list holds all 29 literals,
    // whatever it reads through listAllTextLiterals.
    ALL_LITERALS.add(ERR_JDBCDRIVER);

    (new MBI_JDBC4GEN()).loadLocalizations();

  }

}

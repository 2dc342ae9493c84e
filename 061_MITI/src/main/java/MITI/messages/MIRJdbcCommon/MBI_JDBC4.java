/*
 * Holds the fixed texts of a JDBC metadata import: a long help description, the connection and
 * filter options with their default values and choice lists, and the coded log messages raised
 * while connecting and while loading schemas, tables, procedures, keys, synonyms and similar
 * objects. Each message constant is an instance of a nested MessageLiteral subclass. Its typed
 * toString, getMessage, generateLogEvent and log overloads turn the caller's arguments into
 * strings for the numbered placeholders and can hand a LogEvent to an MIRLogger. The static block
 * at the end runs after every constant has been built, adds them to the shared ALL_LITERALS list
 * in declaration order, and then calls loadLocalizations. The inherited TextLiteralsCollection
 * code reaches that list, the prefix and the document id through the three overriding methods at
 * the bottom.
 */
package MITI.messages.MIRJdbcCommon;

import MITI.messages.MIRModelBridge.MBCM;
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
 * MBI_JDBC4\u007EMIRJdbcCommonImport
 */
@SuppressWarnings("all")
public class MBI_JDBC4 extends TextLiteralsCollection {

  /**
   * Shared by every instance and filled only by the static block at the end of the class.
   * listAllTextLiterals returns this same list object, not a copy, so any change a caller makes to
   * it is seen by every later caller. The element type is TextLiteral, but the static block adds
   * the option and message constants through a raw ArrayList cast, which compiles whatever those
   * constants' declared types are.
   */
  private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

  /**
   * Returned unchanged by both getPrefix and the static prefix(). Each nested message class's
   * getGlobalCode writes the text MBI_JDBC4_ out as its own literal instead of building it from
   * this field. Changing this value alone therefore leaves the global codes of the messages as
   * they are.
   */
  private static final String PREFIX = "MBI_JDBC4";

  /**
   * Public no-argument constructor. The static block uses it to get an instance on which
   * loadLocalizations can be called, and it does not keep that instance. It adds nothing to
   * ALL_LITERALS, which the static block has already filled by the time this constructor runs
   * there.
   */
  public MBI_JDBC4() {
    // All setup is left to TextLiteralsCollection. This class has no instance fields of its own,
    // because the literal list and the prefix are static.
    super();
  }


  /**
   * Plain text literal without typed argument overloads. This class uses it for the import
   * description and for the empty default values of the user, password, catalog, schema and
   * miscellaneous options. Every instance declared in this class is built with a null parameter
   * array.
   */
  public static class TextInstance extends ParameterizedTextLiteral {
    
    /**
     * Constructor
     * @param _name
     * @param _id
     * @param _text
     * @param _parameters
     */
    public TextInstance(String _name, String _id, String _text, TextLiteralParameter[] _parameters) {
      // Passes name, id, text and parameter array through unchanged. For the default values, name
      // and id are the same string. For the description they differ: the name is
      // JdbcImportDescription and the id is BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION.
      super(_name, _id, _text, _parameters);
    }

    /**
     * Get unparameterized literal text
     * @return Text (MBI_JDBC4\u007EMIRJdbcCommonImport\u007ETEXT instance)
     */
    public final String toString() {
      // Formats with an empty argument array. This fits every instance here, since none declares
      // parameters, so the result is the stored text. A text that contained {n} placeholders would
      // get no values from this call.
      return createParameterizedText(new String[]{});
    }

  }

  /**
   * Long help text for the whole import, joined from many string pieces into one constant at class
   * initialization. Its parameter array is null, so the no-argument TextInstance.toString is the
   * way to read it. The apostrophes, braces and dollar signs inside it are ordinary characters of
   * the Java string, and nothing here substitutes them.
   */
  public static final TextInstance BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION = new TextInstance("JdbcImportDescription", "BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION",
    //$NON-NLS-1$
    " This bridge establishes a JDBC connection with a physical database in order to extract the physical metadata.  It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter tools tips for more detailed examples by database type.\n\n\nWARNING and DISCLAIMER:\n\nThe implementation of metadata access (vs data access) is very limited when utilizing the generic JDBC driver in use by this bridge.  Indeed, JDBC drivers only provide access to the limited metadata (such as table names and column names) needed for data access.  In order to make sense of more advanced metadata (such as Synonyms, View dependencies, Candidate keys, etc.), more advanced queries  have to be made to the proprietary system tables, which are specific to each database. Furthermore, such queries have to be performed  using the native drivers provided by each database vendor. Therefore, we recommend using the dedicated database import bridges to access  metadata from Oracle, IBM DB2 (DB/2 UDP databases), Microsoft SQL Server, Sybase and Teradata.\n" +
    "\n" +
    "In addition, this generic JDBC database bridge has only been tested with Oracle, IBM DB2 (DB/2 UDP databases only), Microsoft SQL Server, Sybase and Teradata, (and again provide  less metadata than the specific database bridges), and no claims are made for metadata access when using this bridge with any other database.\n" +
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
    "This 'java.policy' file needs to be created in the same directory as the executable,  usually ''${MODEL_BRIDGE_HOME}/java'\n" +
    "\n" +
    "\n" +
    "Driver details:\n" +
    "- you may use any JDBC driver that supports JDBC 4.0\n" +
    "- driver JARs location: ${MODEL_bridge_home}/java/Jdbc/generic\n"
    , null);

  /**
   * Database user: used to connect to your database
   * <br>Default is an empty string
   */
  public static final TextInstance BP_USER_DEFAULT = new TextInstance("BP_USER_DEFAULT", "BP_USER_DEFAULT", 
    //$NON-NLS-1$
    "", null);

  /**
   * Administration tool name: User
   * Short description: in case you don't use integrated security, provide your database user name. Otherwise, leave it empty
   * Default value:  
   * Is required parameter: false
   */
  public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String", 
  //$NON-NLS-1$ //$NON-NLS-2$
  "The database user name on whose behalf the connection is being made.\n"+
  "\n"+
  "Important note about permissions:\n"+
  "This bridge reads the metadata for a database, rather than the data.   Hence, permission assignments need to be quite different for a standard database user.   The bridge requires access to the system tables, not the actual data tables, thus it is highly recommended that one engages their DB Admin staff to ensure proper permissions for the user name entered here.\n"+
  "\n"+
  "We do not have any specific instructions as to what are the minimal set of permissions required as it varies from database type to database type, as well as from version to version.   In order to ensure that the bridge is working properly, one must first import using the bridge with a FULL Sys Admin type user name (all permissions), i.e., the same type of username that is used to create and maintain the DB.   Once the bridge is working properly against a given DB, then the DB Admin staff may create a user with lesser privileges that still produce a successful result.\n"+
  "\n"+
  "Note, this parameter is not required.  In the case of Oracle and Microsoft SQL Server one can specify user credentials in the cHost bridge parameter. In addtion, many Microsoft Access databases allow one to connect without specifying user credentials. \n"+
  "Also, for the Microsoft SQL Server specific bridge, if this parameter is empty, then it is assumed that integrated security is being used (see http://msdn.microsoft.com/en-us/library/ms378428.aspx#Connectingintegrated). In this case, the bridge will attempt to connect with this type of signature:\n"+
  "\n"+
  "     jdbc:sqlserver://; integratedSecurity=true \n"+
  "  instead of\n"+
  "\n"+
  "  jdbc:sqlserver://; user=userid;password=userpassword\n"+
  "\n"+
  "However, in order for this to work, the user must the sqljdbc_auth.dll available on the PATH environment variable.  Also the version of the library must match the version of the sqljdbc4.jar that they are using.\n"+
  "\n"
  , null, BP_USER_DEFAULT);

  /**
   * Password to connect to your database
   * <br>Default is an empty string
   */
  public static final TextInstance BP_PASSWORD_DEFAULT = new TextInstance("BP_PASSWORD_DEFAULT", "BP_PASSWORD_DEFAULT", 
    //$NON-NLS-1$
    "", null);

  /**
   * Administration tool name: Password
   * Short description: the password of your database user name
   * Default value:  
   */
  public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password", 
  //$NON-NLS-1$ //$NON-NLS-2$
  "The database user's password on whose behalf the connection is being made"
  , null, BP_PASSWORD_DEFAULT);

  /**
   * Catalog name which is used to import into model
   * <br>Default is an empty string
   */
  public static final TextInstance BP_CATALOG_JDBC_DEFAULT = new TextInstance("BP_CATALOG_JDBC_DEFAULT", "BP_CATALOG_JDBC_DEFAULT", 
    //$NON-NLS-1$
    "", null);

  /**
   * Administration tool name: Catalog
   * Short description: the catalog name
   * Default value:  
   * Is required parameter: false
   */
  public static final BridgeOptionLiteral BP_CATALOG_GENERIC = new BridgeOptionLiteral("BP_CATALOG_GENERIC", "BP_CATALOG_GENERIC", "Catalog", "Catalog", "String", 
  //$NON-NLS-1$ //$NON-NLS-2$
  " This option can be used as a constraint to import a particular database Catalog by  specifying a catalog name.\n" +
  "Note, that this options will be ignored for JDBC/ODBC sources, which doesn't supports the database catalogs. \n" +
  "The possible values are:\n" +
  "- empty string: The first catalog found with the connection parameters specified will be imported.\n" +
  "- a name: only the tables that belong to this catalog will be imported.\n" +
  "\n" +
  "Example:\n" +
  "catalog1 - import tables from the 'catalog1'.\n"
  , null, BP_CATALOG_JDBC_DEFAULT);

  /**
   * Schema name which is used to import into model
   * <br>Default is an empty string
   */
  public static final TextInstance BP_SCHEMA_JDBC_DEFAULT = new TextInstance("BP_SCHEMA_JDBC_DEFAULT", "BP_SCHEMA_JDBC_DEFAULT", 
    //$NON-NLS-1$
    "", null);

  /**
   * Administration tool name: Schema
   * Short description: schema/schemas separated by semicolons
   * Default value:  
   * Is required parameter: false
   */
  public static final BridgeOptionLiteral BP_SCHEMA_GENERIC = new BridgeOptionLiteral("BP_SCHEMA_GENERIC", "BP_SCHEMA_GENERIC", "Schema", "Schema", "String", 
  //$NON-NLS-1$ //$NON-NLS-2$
  "    This option can be used as a constraint to import a particular database Schema by  specifying a list of schemas separated by semicolon.\n" +
  "\n" +
  "The possible values are:\n" +
  "- empty string: the first schema found with the connection parameters specified will be imported.\n" +
  "- a name or names: only the tables that belong to this schema(-s) will be imported.\n" +
  "\n" +
  "Example:\n" +
  "schema1;schema2 - import tables from 'schema1' and 'schema2' from selected catalog/database\n"
  , null, BP_SCHEMA_JDBC_DEFAULT);

  /**
   * Administration tool name: Import stored procedures
   * Ex of values: Boolean
   * Default value: False 
   */
  public static final BridgeOptionLiteral BP_IMPORT_STORED_PROCEDURES = new BridgeOptionLiteral("BP_IMPORT_STORED_PROCEDURES", "BP_IMPORT_STORED_PROCEDURES", "Import stored procedures", "Import stored procedures", "Boolean", 
  //$NON-NLS-1$ //$NON-NLS-2$
  "Specifies if the Stored Procedures should be imported or not.\n" +
  "\n" +
  "- 'False' : Stored Procedures are not imported(default)\n" +
  "- 'True' : Stored Procedures are imported\n" +
  ""
  , MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);

  /**
   * Entry at index 0 of the BP_IMPORT_ENUM_SIGNATURE_CODE_LINEAGE array, which agrees with
   * _BP_IMPORT_ENUM_ITEM_NONE = 0 below. The word None is passed as both the first and the third
   * constructor argument, and the constant's own name is passed as the second.
   */
  public static final TextLiteral BP_IMPORT_ENUM_ITEM_NONE = new TextLiteral("None", "BP_IMPORT_ENUM_ITEM_NONE", 
      "None");

  // Corresponding values

  public static final int _BP_IMPORT_ENUM_ITEM_NONE = 0;

  /**
   * Entry at index 1 of the four-item list, and the default of BP_STORED_PROCEDURE_DETAILS.
   * _BP_IMPORT_ENUM_ITEM_SIGNATURE = 1 states the same position. The int and the array slot agree
   * only while the order of the array in BP_IMPORT_ENUM_SIGNATURE_CODE_LINEAGE is kept.
   */
  public static final TextLiteral BP_IMPORT_ENUM_ITEM_SIGNATURE = new TextLiteral("Signature", "BP_IMPORT_ENUM_ITEM_SIGNATURE", 
      "Signature");

  // Corresponding values

  public static final int _BP_IMPORT_ENUM_ITEM_SIGNATURE = 1;

  /**
   * Entry at index 2, matching _BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE = 2. The help text of
   * BP_STORED_PROCEDURE_DETAILS quotes this exact label, 'Code, signature', comma included, so a
   * change to either string needs the same change in the other.
   */
  public static final TextLiteral BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE = new TextLiteral("Code, signature", "BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE", 
      "Code, signature");

  // Corresponding values

  public static final int _BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE = 2;

  /**
   * Entry at index 3, the last item of the four-item list. Only this list offers it; the NOLINEAGE
   * list further down ends at index 2. The help text of BP_STORED_PROCEDURE_DETAILS quotes this
   * label word for word.
   */
  public static final TextLiteral BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_LINEAGE = new TextLiteral("Lineage, code, signature", "BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_LINEAGE", 
      "Lineage, code, signature");

  // Corresponding values

  public static final int _BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_LINEAGE = 3;

  /**
   * Groups the four items in index order 0 to 3, matching the int constants declared after each
   * item, and passes an empty string as the third constructor argument. The help text of
   * BP_STORED_PROCEDURE_DETAILS lists None last, but in this array None sits at index 0.
   * Reordering the array to follow the help text would therefore shift every item away from its
   * int value.
   */
  public static final BridgeOptionEnumerationLiteral BP_IMPORT_ENUM_SIGNATURE_CODE_LINEAGE = new BridgeOptionEnumerationLiteral("BP_IMPORT_ENUM_SIGNATURE_CODE_LINEAGE", "BP_IMPORT_ENUM_SIGNATURE_CODE_LINEAGE", 
      //$NON-NLS-1$
      "",
      new TextLiteral[] {BP_IMPORT_ENUM_ITEM_NONE, BP_IMPORT_ENUM_ITEM_SIGNATURE, BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE, BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_LINEAGE});

  /**
   * Administration tool name: Stored procedure details
   * Ex of values: Enumerated
   * Default value: Signature 
   */
  public static final BridgeOptionLiteral BP_STORED_PROCEDURE_DETAILS = new BridgeOptionLiteral("BP_IMPORT_STORED_PROCEDURES_SIGNATURE_CODE_LINEAGE", "BP_STORED_PROCEDURE_DETAILS", "Stored procedure details", "Stored procedure details", "Enumerated", 
  //$NON-NLS-1$ //$NON-NLS-2$
  "Specify what stored procedure details you would like to include \n" +
  "\n" +
  "- 'Signature' - name and parameters of stored procedures (default)\n" +
  "- 'Code, signature' - above plus code \n" +
  "- 'Lineage, code, signature' - above plus data lineage derived from the code \n" +
  "- 'None' - stored procedures are not included \n" +
  ""
  , MBI_JDBC4.BP_IMPORT_ENUM_SIGNATURE_CODE_LINEAGE, MBI_JDBC4.BP_IMPORT_ENUM_ITEM_SIGNATURE);

  /**
   * Same label None and same value 0 as BP_IMPORT_ENUM_ITEM_NONE, but a separate object with its
   * own id. The three-item list below therefore shares no item objects with the four-item list
   * above, and the static block adds both None literals.
   */
  public static final TextLiteral BP_IMPORT_ENUM_ITEM_NONE_NOLINEAGE = new TextLiteral("None", "BP_IMPORT_ENUM_ITEM_NONE_NOLINEAGE", 
      "None");

  // Corresponding values

  public static final int _BP_IMPORT_ENUM_ITEM_NONE_NOLINEAGE = 0;

  /**
   * Entry at index 1 of the three-item list, matching _BP_IMPORT_ENUM_ITEM_SIGNATURE_NOLINEAGE =
   * 1. It is the default of BP_STORED_PROCEDURE_DETAILS_NOLINEAGE, just as the Signature item of
   * the four-item list is the default there.
   */
  public static final TextLiteral BP_IMPORT_ENUM_ITEM_SIGNATURE_NOLINEAGE = new TextLiteral("Signature", "BP_IMPORT_ENUM_ITEM_SIGNATURE_NOLINEAGE", 
      "Signature");

  // Corresponding values

  public static final int _BP_IMPORT_ENUM_ITEM_SIGNATURE_NOLINEAGE = 1;

  /**
   * Entry at index 2 and the last item of the three-item list. The value 3, which is valid in the
   * four-item list as the lineage choice, has no matching item here.
   */
  public static final TextLiteral BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_NOLINEAGE = new TextLiteral("Code, signature", "BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_NOLINEAGE", 
      "Code, signature");

  // Corresponding values

  public static final int _BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_NOLINEAGE = 2;

  /**
   * Three-item counterpart of BP_IMPORT_ENUM_SIGNATURE_CODE_LINEAGE without the lineage entry,
   * listed in index order 0 to 2. BP_STORED_PROCEDURE_DETAILS_NOLINEAGE uses it as its choice
   * list, with the Signature item of this list as its default.
   */
  public static final BridgeOptionEnumerationLiteral BP_IMPORT_ENUM_SIGNATURE_CODE_NOLINEAGE = new BridgeOptionEnumerationLiteral("BP_IMPORT_ENUM_SIGNATURE_CODE_NOLINEAGE", "BP_IMPORT_ENUM_SIGNATURE_CODE_NOLINEAGE", 
      //$NON-NLS-1$
      "",
      new TextLiteral[] {BP_IMPORT_ENUM_ITEM_NONE_NOLINEAGE, BP_IMPORT_ENUM_ITEM_SIGNATURE_NOLINEAGE, BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_NOLINEAGE});

  /**
   * Administration tool name: Stored procedure details
   * Ex of values: Enumerated
   * Default value: Signature 
   */
  public static final BridgeOptionLiteral BP_STORED_PROCEDURE_DETAILS_NOLINEAGE = new BridgeOptionLiteral("BP_IMPORT_STORED_PROCEDURES_SIGNATURE_CODE_NOLINEAGE", "BP_STORED_PROCEDURE_DETAILS_NOLINEAGE", "Stored procedure details", "Stored procedure details", "Enumerated", 
  //$NON-NLS-1$ //$NON-NLS-2$
  "Specify what stored procedure details you would like to include \n" +
  "\n" +
  "- 'Signature' - name and parameters of stored procedures (default)\n" +
  "- 'Code, signature' - above plus code \n" +
  "- 'None' - stored procedures are not included \n" +
  ""
  , MBI_JDBC4.BP_IMPORT_ENUM_SIGNATURE_CODE_NOLINEAGE, MBI_JDBC4.BP_IMPORT_ENUM_ITEM_SIGNATURE_NOLINEAGE);

  /**
   * Administration tool name: Import indexes
   * Ex of values: Boolean
   * Default value: False 
   */
  public static final BridgeOptionLiteral BP_IMPORT_INDEXES = new BridgeOptionLiteral("BP_IMPORT_INDEXES", "BP_IMPORT_INDEXES", "Import indexes", "Import indexes", "Boolean", 
  //$NON-NLS-1$ //$NON-NLS-2$
  "Specifies if the Indexes should be imported or not.\n" +
  "\n" +
  "- 'False' : Indexes are not imported(default)\n" +
  "- 'True' : Indexes are imported\n" +
  ""
  , MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);

  /**
   * Administration tool name: Import keys
   * Ex of values: Boolean
   * Default value: False 
   */
  public static final BridgeOptionLiteral BP_IMPORT_KEYS = new BridgeOptionLiteral("BP_IMPORT_KEYS", "BP_IMPORT_KEYS", "Import keys", "Import keys", "Boolean", 
  //$NON-NLS-1$ //$NON-NLS-2$
  "Specifies if the PK/FK keys should be imported or not.\n" +
  "\n" +
  "- 'False' : Keys are not imported(default)\n" +
  "- 'True' : Keys are imported\n" +
  ""
  , MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);

  /**
   * Administration tool name: Tables, Views
   * Short description: Database table/view name or a name pattern
   * Ex of values: table1;tab%;fact_%;NOT %_idx
   * Default value:  
   * Is required parameter: false
   */
  public static final BridgeOptionLiteral BP_TABLES = new BridgeOptionLiteral("BP_TABLES", "BP_TABLES", "Tables, Views", "Tables, Views", "String", 
  //$NON-NLS-1$ //$NON-NLS-2$
  "Description: you can specify a list of database tables to import. \n" +
  //$NON-NLS-1$
  "When the list is empty all available tables are imported. \n" +
  //$NON-NLS-1$
  "The list can have one or more table names separated by semicolons (e.g. table1; table2).\n" +
  //$NON-NLS-1$
  "You can specify table name patterns using SQL LIKE expressions syntax.\n" +
  //$NON-NLS-1$
  "Patterns support inclusions and exclusions.\n" +
  //$NON-NLS-1$
  "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get table names that: - start with A or\n" +
  //$NON-NLS-1$
  "- end with B or\n" +
  //$NON-NLS-1$
  "- contain C or\n" +
  //$NON-NLS-1$
  "- equal D\n" +
  //$NON-NLS-1$
  "\n" +
  //$NON-NLS-1$
  "Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n" +
  //$NON-NLS-1$
  "\n" +
  //$NON-NLS-1$
  "To exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"  that\n" +
  //$NON-NLS-1$
  "contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n" +
  //$NON-NLS-1$
  "\n" +
  //$NON-NLS-1$
  " "
  , null, null);

  /**
   * Miscellaneous
   * <br>Default is an empty string
   */
  public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", 
    //$NON-NLS-1$
    "", null);

  /**
   * Administration tool name: Miscellaneous
   * Short description: additional import options
   * Ex of values: -m 4G -f 100 -j -Dname=value -Xms1G
   * Default value:  
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", 
  //$NON-NLS-1$ //$NON-NLS-2$
  "Specify miscellaneous options identified with a -letter and value. \n" +
  "\n" +
  "For example, -m 4G -f 100 -j -Dname=value -Xms1G \n" +
  "\n" +
  "-f the database driver fetch size  in number of rows (e.g. -f 100) \n" +
  "\n" +
  "-zip exportFile to store DDL create tables statements (e.g -zip c:/temp/ddl/export.zip)\n" +
  "\n" +
  "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
  " -s import system objects that are skipped by default (e.g. -s) \n" +
  "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
  "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" +
  "\n" +
  "-diff difference detection level (e.g. -diff ikm for disabling checking indexes, keys, classifier and feature maps)\n" +
  "\n" +
  "-synonyms disable import of all synonyms\n" +
  "\n" +
   " "
  , null, BP_MISCELLANEOUS_DEFAULT);

  /**
   * Use it if error is thrown
   * <br>Parameters<ul>
   *  <li>Database URL
   *  <li>Error message text
   *  </ul>
   */
  public static class MessageInstance_String_String extends MessageLiteral {
     /**
      * Two-string message shape. It is shared by connection failure, missing procedure
      * classifiers, missing argument procedures, missing alias schemas, synonym loops, driver
      * validation and failed SQL queries. The argument names read as a database URL and an error
      * text, but for the other messages they only carry values into positions 0 and 1.
      */
     public MessageInstance_String_String(String _code, String _id, String _text, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possiblecauses) {
      // Hands all six values to MessageLiteral without change. Each instance of this shape passes
      // null possible causes and a two-entry parameter array whose entries are named 0 and 1 and
      // typed String.
      super(_code, _id, _text, _parameters, _level, _possiblecauses);
    }
    
    /**
     * Global code used both in log events and in the bracketed prefix that getMessage builds.
     */
    public String getGlobalCode() {
    	// Puts MBI_JDBC4_ in front of the inherited code, so the instance built with code 2
    	// reports MBI_JDBC4_ followed by whatever the inherited method returns for it. The same
    	// literal prefix is written out in every message class of this file.
    	return "MBI_JDBC4_"+super.getGlobalCode();
    }

    /**
     * Puts the two values into the placeholders by position. For MSG_CONNECTION_FAILED, a URL u
     * and an error text e give "Connection to the database (with URL u) failed: e". For
     * WRN_ARG_PROC_NF, the argument name goes first and the procedure name second.
     */
    public final String toString(String _dbURL, String _errorMessageText) {
      // The argument order in this array must match the placeholder numbers in the text; swapping
      // the two entries would swap what each placeholder shows.
      return createParameterizedText(new String[]{_dbURL, _errorMessageText});
    }

    /**
     * Builds the event without sending it. The event carries the formatted text, this literal's
     * level and prefixed global code, and the raw argument values as separate parameters. A null
     * Throwable is accepted and simply leaves the event without a stack trace.
     */
    public final LogEvent generateLogEvent(Throwable e, String _dbURL, String _errorMessageText) {

      // Same formatting as toString, repeated here so the event text matches what toString(_dbURL,
      // _errorMessageText) would return.
      String message = createParameterizedText(new String[]{_dbURL, _errorMessageText});

      LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // Stores the unformatted values next to the text, in placeholder order, so a consumer of the
      // event can read the URL and the error apart from the sentence.
      logEvent.setParameters(new String[]{_dbURL, _errorMessageText});

      // Lets the overloads that have no Throwable pass null and still get a valid event; only a
      // non-null cause gets its stack trace attached.
      if (e != null) {
        logEvent.setStackTrace(e);
      }

      return logEvent;

     }

     /**
      * Central log overload. The other three log methods all end here, using MIRLogger.getLogger()
      * when no logger is given and null when no Throwable is given. The event is built fresh on
      * every call.
      */
     public final void log(MIRLogger logger, Throwable e, String _dbURL, String _errorMessageText) {
      logger.log(generateLogEvent(e, _dbURL, _errorMessageText));
     }

     /**
      * Shortest form: default logger and no Throwable, for messages that describe a state and not
      * a caught exception.
      */
     public final void log(String _dbURL, String _errorMessageText) {
      log(MIRLogger.getLogger(), null, _dbURL, _errorMessageText);
     }

     /**
      * Explicit logger without a cause, for callers that hold their own MIRLogger.
      */
     public final void log(MIRLogger logger, String _dbURL, String _errorMessageText) {
      log(logger, null, _dbURL, _errorMessageText);
     }

     /**
      * Default logger with a cause, so the exception's stack trace travels with the event.
      */
     public final void log(Throwable e, String _dbURL, String _errorMessageText) {
      log(MIRLogger.getLogger(), e, _dbURL, _errorMessageText);
     }

     /**
      * Returns the formatted text preceded by the global code in square brackets, for example
      * "[MBI_JDBC4_...] Procedure Argument 'a' was not found in Procedure 'p'". Nothing is logged
      * by this call.
      */
     public final String getMessage(String _dbURL, String _errorMessageText) {
     	return "["+getGlobalCode()+"] "+toString(_dbURL, _errorMessageText);
     }

  }

  /**
   * FATAL message with code 2. Placeholder {0} takes the database URL and {1} the error text. Both
   * parameter entries are declared as String, matching the two String arguments of this shape.
   */
  public static final MessageInstance_String_String MSG_CONNECTION_FAILED = new MessageInstance_String_String("2", "MSG_CONNECTION_FAILED", "Connection to the database (with URL {0}) failed: {1}", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), }, "FATAL", 
    
    null);

  /**
   * The driver was not loaded
   * <br>Parameters<ul>
   *  <li>Driver name
   *  </ul>
   */
  public static class MessageInstance_String extends MessageLiteral {
     /**
      * One-string message shape, the most widely used in this file. It covers driver names,
      * procedure names, schema names, a DBMS name, an SQL error text, a table name and a
      * loaded-item name. The argument is named _driverName, but each instance gives its single {0}
      * its own meaning.
      */
     public MessageInstance_String(String _code, String _id, String _text, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possiblecauses) {
      super(_code, _id, _text, _parameters, _level, _possiblecauses);
    }
    
    /**
     * Same MBI_JDBC4_ prefixing as the other shapes. For MSG_LOAD_DRIVER_FAILED, built with code
     * 14, the global code is MBI_JDBC4_ followed by the inherited code.
     */
    public String getGlobalCode() {
    	return "MBI_JDBC4_"+super.getGlobalCode();
    }

    /**
     * Puts the single value into {0}. For WRN_EMPTY_DATASCHEMA and the schema name S, the result
     * is "The empty database schema 'S' is ignored."
     */
    public final String toString(String _driverName) {
      return createParameterizedText(new String[]{_driverName});
    }

    /**
     * Same event construction as the two-string shape, with a one-entry parameter array holding
     * the raw value.
     */
    public final LogEvent generateLogEvent(Throwable e, String _driverName) {

      String message = createParameterizedText(new String[]{_driverName});

      LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // Keeps the raw value next to the formatted text, so the single name can be read without
      // parsing the sentence.
      logEvent.setParameters(new String[]{_driverName});

      if (e != null) {
        logEvent.setStackTrace(e);
      }

      return logEvent;

     }

     /**
      * All log overloads of this shape end here; the logger must be non-null at this point, since
      * it is dereferenced directly.
      */
     public final void log(MIRLogger logger, Throwable e, String _driverName) {
      logger.log(generateLogEvent(e, _driverName));
     }

     /**
      * Default logger, no cause: the usual call for warnings such as WRN_PROC_SCHEMA_NF.
      */
     public final void log(String _driverName) {
      log(MIRLogger.getLogger(), null, _driverName);
     }

     /**
      * Caller-supplied logger, no cause.
      */
     public final void log(MIRLogger logger, String _driverName) {
      log(logger, null, _driverName);
     }

     /**
      * Default logger with a cause, as for SQL_EXCEPTION when the SQLException itself is at hand.
      */
     public final void log(Throwable e, String _driverName) {
      log(MIRLogger.getLogger(), e, _driverName);
     }

     /**
      * Bracketed global code followed by the formatted text, returned without logging.
      */
     public final String getMessage(String _driverName) {
     	return "["+getGlobalCode()+"] "+toString(_driverName);
     }

  }

  /**
   * ERROR message with code 14, whose only value is the driver name. The text names a
   * configuration parameter called 'Driver location', so that label is part of the message users
   * read.
   */
  public static final MessageInstance_String MSG_LOAD_DRIVER_FAILED = new MessageInstance_String("14", "MSG_LOAD_DRIVER_FAILED", "The required JDBC driver, '{0}' is missing. Please consult the 'Driver location' configuration parameter for instructions on how to make the Driver available to the application.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "ERROR", 
    
    null);

  /**
   * WARNING with code 35, whose single value is the procedure name found more than once.
   */
  public static final MessageInstance_String MSG_DUPLICATE_PROC_NAMES = new MessageInstance_String("35", "MSG_DUPLICATE_PROC_NAMES", "Found Several Procedures with name {0}: Their arguments might not import correctly.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "WARNING", 
    
    null);

  /**
   * Message shape with no values. toString, getMessage, generateLogEvent and log take nothing
   * beyond an optional logger and Throwable. Unlike the typed shapes, its generateLogEvent never
   * calls setParameters, so events from these messages carry no parameter array.
   */
  public static class MessageInstance extends MessageLiteral {
     public MessageInstance(String _code, String _id, String _text, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possiblecauses) {
      super(_code, _id, _text, _parameters, _level, _possiblecauses);
    }
    
    /**
     * Prefixes MBI_JDBC4_ to the inherited code, so DBG_CONNECTED, built with code 50, reports
     * MBI_JDBC4_ followed by the inherited value.
     */
    public String getGlobalCode() {
    	return "MBI_JDBC4_"+super.getGlobalCode();
    }

    /**
     * Empty argument array, matching the null parameter list given to every instance of this
     * shape. DBG_CONNECTED therefore formats to "Connected."
     */
    public final String toString() {
      return createParameterizedText(new String[]{});
    }

    /**
     * Builds an event from the text, level and global code only; a non-null Throwable adds its
     * stack trace.
     */
    public final LogEvent generateLogEvent(Throwable e) {

      String message = createParameterizedText(new String[]{});

      LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // The null check lets log() and log(logger) share this path without a cause.
      if (e != null) {
        logEvent.setStackTrace(e);
      }

      return logEvent;

     }

     /**
      * Every log overload of this shape reaches this method, which builds a new event and passes
      * it to the logger.
      */
     public final void log(MIRLogger logger, Throwable e) {
      logger.log(generateLogEvent(e));
     }

     /**
      * Default logger and no cause, the common call for progress lines such as
      * MSG_START_LOADING_PK.
      */
     public final void log() {
      log(MIRLogger.getLogger(), null);
     }

     /**
      * Caller-supplied logger and no cause.
      */
     public final void log(MIRLogger logger) {
      log(logger, null);
     }

     /**
      * Default logger with a cause, for failures such as MSG_CONNECTION_TEST_FAILED raised from a
      * caught exception.
      */
     public final void log(Throwable e) {
      log(MIRLogger.getLogger(), e);
     }

     /**
      * Returns, for example, "[MBI_JDBC4_...] Connected." for DBG_CONNECTED, without logging.
      */
     public final String getMessage() {
     	return "["+getGlobalCode()+"] "+toString();
     }

  }

  /**
   * DEBUG-level note with code 50. The other no-argument messages in this file run at FATAL,
   * STATUS, INFO, WARNING or ERROR.
   */
  public static final MessageInstance DBG_CONNECTED = new MessageInstance("50", "DBG_CONNECTED", "Connected.", null, "DEBUG", 
    
    null);

  /**
   * FATAL with code 115; the text reports that the list of schemas could not be loaded.
   */
  public static final MessageInstance MSG_SCHEMAS_LIST_LOAD_FAILED = new MessageInstance("115", "MSG_SCHEMAS_LIST_LOAD_FAILED", "Could not load schema list.", null, "FATAL", 
    
    null);

  /**
   * FATAL with code 116, next to MSG_TEST_EXECUTED, which announces the connection test at STATUS
   * level.
   */
  public static final MessageInstance MSG_CONNECTION_TEST_FAILED = new MessageInstance("116", "MSG_CONNECTION_TEST_FAILED", "Could not open the database driver connection.", null, "FATAL", 
    
    null);

  /**
   * STATUS level. The other STATUS messages in this file are MSG_SET_MODELPROP,
   * MSG_LOADING_METADATA_FROM_DBMS and DBG_NAME_COLLISION_RESOLVED.
   */
  public static final MessageInstance MSG_TEST_EXECUTED = new MessageInstance("117", "MSG_TEST_EXECUTED", "Testing the database connection", null, "STATUS", 
    
    null);

  /**
   * FATAL with code 118; the text reports that the list of operations could not be loaded.
   */
  public static final MessageInstance MSG_OPERATIONS_LIST_LOAD_FAILED = new MessageInstance("118", "MSG_OPERATIONS_LIST_LOAD_FAILED", "Could not load a list of operations.", null, "FATAL", 
    
    null);

  /**
   * INFO with code 201. It opens the run of no-argument progress messages with codes 201 to 211,
   * one for each kind of object loaded or created.
   */
  public static final MessageInstance MSG_LOADING_SCHEMAS = new MessageInstance("201", "MSG_LOADING_SCHEMAS", "Loading schemas", null, "INFO", 
    
    null);

  /**
   * INFO with code 202. Its counted partners are MSG_LOADING_CLASSIFIERS and
   * MSG_FINISHED_LOADING_CLASSIFIERS with codes 252 and 253.
   */
  public static final MessageInstance MSG_START_LOADING_CLASSIFIERS = new MessageInstance("202", "MSG_START_LOADING_CLASSIFIERS", "Loading classifiers", null, "INFO", 
    
    null);

  /**
   * INFO with code 203. The counted procedure messages come later with codes 217, 256 and 257.
   */
  public static final MessageInstance MSG_START_LOADING_PROCEDURES = new MessageInstance("203", "MSG_START_LOADING_PROCEDURES", "Loading stored procedures", null, "INFO", 
    
    null);

  /**
   * INFO with code 204, paired with the counted feature messages at codes 213, 254 and 255.
   */
  public static final MessageInstance MSG_START_LOADING_FEATURES = new MessageInstance("204", "MSG_START_LOADING_FEATURES", "Loading features", null, "INFO", 
    
    null);

  /**
   * INFO with code 205. Arguments are those of stored procedures, per the text.
   */
  public static final MessageInstance MSG_START_LOADING_ARGUMENTS = new MessageInstance("205", "MSG_START_LOADING_ARGUMENTS", "Loading stored procedures arguments", null, "INFO", 
    
    null);

  /**
   * INFO with code 206. The primary-key counts that follow it elsewhere are counts of columns
   * (code 214) or of keys (codes 262 and 263), according to their texts.
   */
  public static final MessageInstance MSG_START_LOADING_PK = new MessageInstance("206", "MSG_START_LOADING_PK", "Loading primary keys", null, "INFO", 
    
    null);

  /**
   * INFO with code 207, the foreign-key counterpart of MSG_START_LOADING_PK.
   */
  public static final MessageInstance MSG_START_LOADING_FK = new MessageInstance("207", "MSG_START_LOADING_FK", "Loading foreign keys", null, "INFO", 
    
    null);

  /**
   * INFO with code 208, announcing index loading.
   */
  public static final MessageInstance MSG_START_LOADING_INDEXES = new MessageInstance("208", "MSG_START_LOADING_INDEXES", "Loading indexes", null, "INFO", 
    
    null);

  /**
   * INFO with code 209, announcing synonym loading; the synonym warnings use codes 233, 234 and
   * 251.
   */
  public static final MessageInstance MSG_START_LOADING_SYNONYMS = new MessageInstance("209", "MSG_START_LOADING_SYNONYMS", "Loading synonyms", null, "INFO", 
    
    null);

  /**
   * STATUS, not INFO, with code 210, unlike the loading announcements around it.
   */
  public static final MessageInstance MSG_SET_MODELPROP = new MessageInstance("210", "MSG_SET_MODELPROP", "Setting model properties", null, "STATUS", 
    
    null);

  /**
   * INFO with code 211, the last of the 201 to 211 no-argument run.
   */
  public static final MessageInstance MSG_CREATING_METAORIGIN = new MessageInstance("211", "MSG_CREATING_METAORIGIN", "Creating meta origin", null, "INFO", 
    
    null);

  /**
   * Single-count message shape. The int passes through String.valueOf before formatting and before
   * being stored as an event parameter, so 0 reads "0" and -1 reads "-1". No range check is made
   * on the count.
   */
  public static class MessageInstance_int extends MessageLiteral {
     public MessageInstance_int(String _code, String _id, String _text, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possiblecauses) {
      super(_code, _id, _text, _parameters, _level, _possiblecauses);
    }
    
    /**
     * Same MBI_JDBC4_ prefixing as the other shapes; code 212 yields MBI_JDBC4_ followed by the
     * inherited value.
     */
    public String getGlobalCode() {
    	return "MBI_JDBC4_"+super.getGlobalCode();
    }

    /**
     * MSG_CREATING_FEATURES.toString(12), for instance, yields "Creating features (12 items)".
     */
    public final String toString(int _numberOfElements) {
      return createParameterizedText(new String[]{String.valueOf(_numberOfElements)});
    }

    /**
     * Converts the count to text once for the message and once for the parameter array. Both
     * conversions give the same string, so text and parameter always agree.
     */
    public final LogEvent generateLogEvent(Throwable e, int _numberOfElements) {

      String message = createParameterizedText(new String[]{String.valueOf(_numberOfElements)});

      LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // The parameter is stored as text, not as an int, so a consumer reading it back gets "12"
      // and not 12.
      logEvent.setParameters(new String[]{String.valueOf(_numberOfElements)});

      if (e != null) {
        logEvent.setStackTrace(e);
      }

      return logEvent;

     }

     /**
      * Central log overload for counts; the three shorter forms supply the default logger or a
      * null cause and call this one.
      */
     public final void log(MIRLogger logger, Throwable e, int _numberOfElements) {
      logger.log(generateLogEvent(e, _numberOfElements));
     }

     /**
      * Default logger, no cause: the form a loader would call with a collection size.
      */
     public final void log(int _numberOfElements) {
      log(MIRLogger.getLogger(), null, _numberOfElements);
     }

     /**
      * Caller-supplied logger, no cause.
      */
     public final void log(MIRLogger logger, int _numberOfElements) {
      log(logger, null, _numberOfElements);
     }

     /**
      * Default logger with a cause.
      */
     public final void log(Throwable e, int _numberOfElements) {
      log(MIRLogger.getLogger(), e, _numberOfElements);
     }

     /**
      * Bracketed global code followed by the count sentence, returned without logging.
      */
     public final String getMessage(int _numberOfElements) {
     	return "["+getGlobalCode()+"] "+toString(_numberOfElements);
     }

  }

  /**
   * INFO count of classifiers about to be created. MSG_CREATING_FEATURES through
   * MSG_CREATING_SYNONYMS follow in the same shape with codes 213 to 219.
   */
  public static final MessageInstance_int MSG_CREATING_CLASSFIERS = new MessageInstance_int("212", "MSG_CREATING_CLASSFIERS", "Creating classifiers ({0} items)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * INFO with code 213, counting features to create.
   */
  public static final MessageInstance_int MSG_CREATING_FEATURES = new MessageInstance_int("213", "MSG_CREATING_FEATURES", "Creating features ({0} items)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * INFO with code 214; per its text, the count is of primary-key columns, not of keys.
   */
  public static final MessageInstance_int MSG_CREATING_PK = new MessageInstance_int("214", "MSG_CREATING_PK", "Creating Primary Keys ({0} columns)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * INFO with code 215; per its text, the count is of index members, not of indexes.
   */
  public static final MessageInstance_int MSG_CREATING_INDEXES = new MessageInstance_int("215", "MSG_CREATING_INDEXES", "Creating indexes ({0} index members)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * INFO with code 216; per its text, foreign keys are counted by columns, as primary keys are in
   * code 214.
   */
  public static final MessageInstance_int MSG_CREATING_FK = new MessageInstance_int("216", "MSG_CREATING_FK", "Creating Foreign Keys ({0} columns)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * INFO with code 217, counting procedures to create.
   */
  public static final MessageInstance_int MSG_CREATING_PROCEDURES = new MessageInstance_int("217", "MSG_CREATING_PROCEDURES", "Creating procedures ({0} items)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * INFO with code 218, counting arguments to create.
   */
  public static final MessageInstance_int MSG_CREATING_ARGUMENTS = new MessageInstance_int("218", "MSG_CREATING_ARGUMENTS", "Creating arguments ({0} items)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * INFO with code 219, the last of the 212 to 219 creation counts.
   */
  public static final MessageInstance_int MSG_CREATING_SYNONYMS = new MessageInstance_int("219", "MSG_CREATING_SYNONYMS", "Creating synonyms ({0} items)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * STATUS with code 221. Its single value appears in quotes as the source the metadata is loaded
   * from.
   */
  public static final MessageInstance_String MSG_LOADING_METADATA_FROM_DBMS = new MessageInstance_String("221", "MSG_LOADING_METADATA_FROM_DBMS", "Loading metadata from '{0}'.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "STATUS", 
    
    null);

  /**
   * The database contains schema that have no tables and no classifiers
   * <br>Parameters<ul>
   *  <li>Schema name
   *  </ul>
   */
  public static final MessageInstance_String WRN_EMPTY_DATASCHEMA = new MessageInstance_String("222", "WRN_EMPTY_DATASCHEMA", "The empty database schema '{0}' is ignored.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "WARNING", 
    
    null);

  /**
   * SQL Exception
   * <br>Parameters<ul>
   *  <li>Error Message
   *  </ul>
   */
  public static final MessageInstance_String SQL_EXCEPTION = new MessageInstance_String("223", "SQL_EXCEPTION", "SqlException was thrown: {0}.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "DEBUG", 
    
    null);

  /**
   * INFO with code 224; one announcement covers both view statements and procedure code.
   */
  public static final MessageInstance MSG_START_LOADING_STATEMENT = new MessageInstance("224", "MSG_START_LOADING_STATEMENT", "Loading views statement and procedures code", null, "INFO", 
    
    null);

  /**
   * INFO with code 225, carrying the number of view statements and procedure code items being
   * prepared.
   */
  public static final MessageInstance_int MSG_CREATING_STATEMENT = new MessageInstance_int("225", "MSG_CREATING_STATEMENT", "Init views statement and procedures code ({0} items)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * This procedure's schema does not exist
   * <br>Parameters<ul>
   *  <li>Procedure's schema name
   *  </ul>
   */
  public static final MessageInstance_String WRN_PROC_SCHEMA_NF = new MessageInstance_String("226", "WRN_PROC_SCHEMA_NF", "Procedure schema '{0}' was not found", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "WARNING", 
    
    null);

  /**
   * This procedure's parent classifier does not exist
   * <br>Parameters<ul>
   *  <li>Procedure name
   *  <li>Procedure's schema name
   *  </ul>
   */
  public static final MessageInstance_String_String WRN_PROC_CLASSIFIER_NF = new MessageInstance_String_String("227", "WRN_PROC_CLASSIFIER_NF", "Procedure Classifier '{0}' was not found in Schema '{1}'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), }, "DEBUG", 
    
    null);

  /**
   * This argument's parent procedure does not exist
   * <br>Parameters<ul>
   *  <li>Argument name
   *  <li>Procedure's name
   *  </ul>
   */
  public static final MessageInstance_String_String WRN_ARG_PROC_NF = new MessageInstance_String_String("228", "WRN_ARG_PROC_NF", "Procedure Argument '{0}' was not found in Procedure '{1}'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), }, "DEBUG", 
    
    null);

  /**
   * This argument has no name
   * <br>Parameters<ul>
   *  <li>Argument name
   *  </ul>
   */
  public static final MessageInstance_String WRN_ARG_NONAME = new MessageInstance_String("229", "WRN_ARG_NONAME", "Procedure Argument '{0}' has no name", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "DEBUG", 
    
    null);

  /**
   * Alias schema not found
   * <br>Parameters<ul>
   *  <li>Schema name
   *  <li>Alias name
   *  </ul>
   */
  public static final MessageInstance_String_String WRN_ALIAS_SCHEMA_NF = new MessageInstance_String_String("230", "WRN_ALIAS_SCHEMA_NF", "Not found Schema '{0}' for Alias '{1}'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), }, "DEBUG", 
    
    null);

  /**
   * Four-string message shape, named for owner and collision object. It also serves
   * WRN_DUPLICATE_ENTRY and WRN_FOREIGNKEY_WITHOUT_CANDIDATEKEY, whose texts give the four
   * positions other meanings. Only the position of each argument matters to the output.
   */
  public static class MessageInstance_String_String_String_String extends MessageLiteral {
     public MessageInstance_String_String_String_String(String _code, String _id, String _text, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possiblecauses) {
      super(_code, _id, _text, _parameters, _level, _possiblecauses);
    }
    
    /**
     * Prefixes MBI_JDBC4_ to the inherited code, as in the other shapes.
     */
    public String getGlobalCode() {
    	return "MBI_JDBC4_"+super.getGlobalCode();
    }

    /**
     * The texts place these values out of argument order. For ERR_NAME_COLLISION, the call
     * ("schema", "S1", "table", "T") gives "There already exists a table with the name 'T' in the
     * parent schema 'S1'".
     */
    public final String toString(String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName) {
      return createParameterizedText(new String[]{_ownerType, _ownerName, _collisionObjectType, _collisionObjectName});
    }

    /**
     * Builds the event with all four raw values stored in argument order, whatever order the text
     * shows them in.
     */
    public final LogEvent generateLogEvent(Throwable e, String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName) {

      String message = createParameterizedText(new String[]{_ownerType, _ownerName, _collisionObjectType, _collisionObjectName});

      LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // The parameter array follows the argument order 0 to 3, not the order in which the values
      // appear in the sentence.
      logEvent.setParameters(new String[]{_ownerType, _ownerName, _collisionObjectType, _collisionObjectName});

      if (e != null) {
        logEvent.setStackTrace(e);
      }

      return logEvent;

     }

     /**
      * Central log overload of the four-string shape; the three shorter forms delegate here.
      */
     public final void log(MIRLogger logger, Throwable e, String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName) {
      logger.log(generateLogEvent(e, _ownerType, _ownerName, _collisionObjectType, _collisionObjectName));
     }

     /**
      * Default logger, no cause.
      */
     public final void log(String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName) {
      log(MIRLogger.getLogger(), null, _ownerType, _ownerName, _collisionObjectType, _collisionObjectName);
     }

     /**
      * Caller-supplied logger, no cause.
      */
     public final void log(MIRLogger logger, String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName) {
      log(logger, null, _ownerType, _ownerName, _collisionObjectType, _collisionObjectName);
     }

     /**
      * Default logger with a cause.
      */
     public final void log(Throwable e, String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName) {
      log(MIRLogger.getLogger(), e, _ownerType, _ownerName, _collisionObjectType, _collisionObjectName);
     }

     /**
      * Bracketed global code followed by the formatted sentence, without logging.
      */
     public final String getMessage(String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName) {
     	return "["+getGlobalCode()+"] "+toString(_ownerType, _ownerName, _collisionObjectType, _collisionObjectName);
     }

  }

  /**
   * FATAL with code 232. The sentence shows the collision type and name ({2}, {3}) before the
   * parent type and name ({0}, {1}).
   */
  public static final MessageInstance_String_String_String_String ERR_NAME_COLLISION = new MessageInstance_String_String_String_String("232", "ERR_NAME_COLLISION", "There already exists a {2} with the name '{3}' in the parent {0} '{1}'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), 
        new TextLiteralParameter("2", "String", ""), 
        new TextLiteralParameter("3", "String", ""), }, "FATAL", 
    
    null);

  /**
   * Synonym links to self
   * <br>Parameters<ul>
   *  <li>Synonym name
   *  <li>Synonyms destination name, 
   *  </ul>
   */
  public static final MessageInstance_String_String ERR_SYNONYM_LOOP = new MessageInstance_String_String("233", "ERR_SYNONYM_LOOP", "The synonym {0} for {1} forms a chain loop. The synonyms will not be imported.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), }, "DEBUG", 
    
    null);

  /**
   * There is such type of synonyms that references to nothing
   * <br>Parameters<ul>
   *  <li>Real Synonym Name
   *  </ul>
   */
  public static final MessageInstance_String SYNONYM_NOREF = new MessageInstance_String("234", "SYNONYM_NOREF", "Can't find source object for synonym {0}. The synonym is not imported.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "DEBUG", 
    
    null);

  /**
   * Shape for driver details: two strings, two ints, then one more string. The ints go through
   * String.valueOf like the single-count shape. Only MSG_DRIVER_INFO uses it.
   */
  public static class MessageInstance_String_String_int_int_String extends MessageLiteral {
     public MessageInstance_String_String_int_int_String(String _code, String _id, String _text, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possiblecauses) {
      super(_code, _id, _text, _parameters, _level, _possiblecauses);
    }
    
    /**
     * Same MBI_JDBC4_ prefixing as the other shapes.
     */
    public String getGlobalCode() {
    	return "MBI_JDBC4_"+super.getGlobalCode();
    }

    /**
     * The fifth argument lands in {4}, which the text places right after the name. Arguments ("D",
     * "4.2", 4, 2, "c") give "Found JDBC driver 'D (c)'. Version: '4.2' (major:4 minor:2)".
     */
    public final String toString(String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion, String _dbCode) {
      return createParameterizedText(new String[]{_dbName, _dbVersion, String.valueOf(_dbMajorVersion), String.valueOf(_dbMinorVersion), _dbCode});
    }

    /**
     * Builds the event with the mixed arguments, converting each int to text in both the message
     * and the parameter array.
     */
    public final LogEvent generateLogEvent(Throwable e, String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion, String _dbCode) {

      String message = createParameterizedText(new String[]{_dbName, _dbVersion, String.valueOf(_dbMajorVersion), String.valueOf(_dbMinorVersion), _dbCode});

      LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // The parameters keep argument order, so the string in {4} is stored last even though it is
      // shown second.
      logEvent.setParameters(new String[]{_dbName, _dbVersion, String.valueOf(_dbMajorVersion), String.valueOf(_dbMinorVersion), _dbCode});

      if (e != null) {
        logEvent.setStackTrace(e);
      }

      return logEvent;

     }

     /**
      * Central log overload; the shorter forms supply the default logger or a null cause.
      */
     public final void log(MIRLogger logger, Throwable e, String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion, String _dbCode) {
      logger.log(generateLogEvent(e, _dbName, _dbVersion, _dbMajorVersion, _dbMinorVersion, _dbCode));
     }

     /**
      * Default logger, no cause.
      */
     public final void log(String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion, String _dbCode) {
      log(MIRLogger.getLogger(), null, _dbName, _dbVersion, _dbMajorVersion, _dbMinorVersion, _dbCode);
     }

     /**
      * Caller-supplied logger, no cause.
      */
     public final void log(MIRLogger logger, String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion, String _dbCode) {
      log(logger, null, _dbName, _dbVersion, _dbMajorVersion, _dbMinorVersion, _dbCode);
     }

     /**
      * Default logger with a cause.
      */
     public final void log(Throwable e, String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion, String _dbCode) {
      log(MIRLogger.getLogger(), e, _dbName, _dbVersion, _dbMajorVersion, _dbMinorVersion, _dbCode);
     }

     /**
      * Bracketed global code followed by the driver sentence, without logging.
      */
     public final String getMessage(String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion, String _dbCode) {
     	return "["+getGlobalCode()+"] "+toString(_dbName, _dbVersion, _dbMajorVersion, _dbMinorVersion, _dbCode);
     }

  }

  /**
   * INFO with code 235. The parameter types are declared as String, String, int, int, String,
   * matching the argument types of the shape.
   */
  public static final MessageInstance_String_String_int_int_String MSG_DRIVER_INFO = new MessageInstance_String_String_int_int_String("235", "MSG_DRIVER_INFO", "Found JDBC driver '{0} ({4})'. Version: '{1}' (major:{2} minor:{3})", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), 
        new TextLiteralParameter("2", "int", ""), 
        new TextLiteralParameter("3", "int", ""), 
        new TextLiteralParameter("4", "String", ""), }, "INFO", 
    
    null);

  /**
   * Duplicate entries in classifier.
   * <br>Parameters<ul>
   *  <li>Type of classifier
   *  <li>Classifier name
   *  <li>Type of feature
   *  <li>Name of feature
   *  </ul>
   */
  public static final MessageInstance_String_String_String_String WRN_DUPLICATE_ENTRY = new MessageInstance_String_String_String_String("236", "WRN_DUPLICATE_ENTRY", "There {2} with the name '{3}' is referenced multiple times in the {0} '{1}'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), 
        new TextLiteralParameter("2", "String", ""), 
        new TextLiteralParameter("3", "String", ""), }, "WARNING", 
    
    null);

  /**
   * Filter has not found any schemas
   * <br>Parameters<ul>
   *  <li>Schema filter
   *  </ul>
   */
  public static final MessageInstance_String WARN_BAD_SCHEMA_FILTER = new MessageInstance_String("239", "WARN_BAD_SCHEMA_FILTER", "The schema filter '{0}' is ignored because it hide all schemas from import.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "WARNING", 
    
    null);

  /**
   * INFO with code 240; the trigger messages continue at codes 241 to 243, 260 and 261.
   */
  public static final MessageInstance MSG_START_LOADING_TRIGGERS = new MessageInstance("240", "MSG_START_LOADING_TRIGGERS", "Loading triggers", null, "INFO", 
    
    null);

  /**
   * INFO with code 241, counting triggers to create.
   */
  public static final MessageInstance_int MSG_CREATING_TRIGGERS = new MessageInstance_int("241", "MSG_CREATING_TRIGGERS", "Creating triggers ({0} items)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * This trigger's schema does not exist
   * <br>Parameters<ul>
   *  <li>Trigger's schema name
   *  </ul>
   */
  public static final MessageInstance_String WRN_TRIGG_SCHEMA_NF = new MessageInstance_String("242", "WRN_TRIGG_SCHEMA_NF", "Trigger schema '{0}' was not found", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "WARNING", 
    
    null);

  /**
   * This trigger's parent classifier does not exist
   * <br>Parameters<ul>
   *  <li>Trigger name
   *  <li>Trigger's schema name
   *  </ul>
   */
  public static final MessageInstance_String_String WRN_TRIGG_CLASSIFIER_NF = new MessageInstance_String_String("243", "WRN_TRIGG_CLASSIFIER_NF", "Trigger Classifier '{0}' was not found in Schema '{1}'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), }, "WARNING", 
    
    null);

  /**
   * INFO with code 245, announcing sequence loading.
   */
  public static final MessageInstance MSG_START_LOADING_SEQUENCES = new MessageInstance("245", "MSG_START_LOADING_SEQUENCES", "Loading sequences", null, "INFO", 
    
    null);

  /**
   * INFO with code 246. Its text says "Init" where the other creation counts say "Creating".
   */
  public static final MessageInstance_int MSG_CREATING_SEQUENCES = new MessageInstance_int("246", "MSG_CREATING_SEQUENCES", "Init sequences ({0} items)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * There is no database schema with the given name
   * <br>Parameters<ul>
   *  <li>Schema name
   *  </ul>
   */
  public static final MessageInstance_String WRN_BAD_USER_SCHEMA_NAME = new MessageInstance_String("247", "WRN_BAD_USER_SCHEMA_NAME", "The database does not have the '{0}' schema specified in the Schema Filter parameter", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "ERROR", 
    
    null);

  /**
   * WARNING with code 248, without values. The text tells the user to change access rights, since
   * no schema could be read.
   */
  public static final MessageInstance WRN_NO_AVAILABLE_SCHEMES = new MessageInstance("248", "WRN_NO_AVAILABLE_SCHEMES", "Cannot access any schema in the database. Please change the user access rights and try again", null, "WARNING", 
    
    null);

  /**
   * Filter has not found any schemas
   * <br>Parameters<ul>
   *  <li>Schema filter
   *  </ul>
   */
  public static final MessageInstance_String ERR_BAD_SCHEMA_FILTER = new MessageInstance_String("249", "ERR_BAD_SCHEMA_FILTER", "The schema filter '{0}' hides all schemas from import. Please fix it and try again.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "WARNING", 
    
    null);

  /**
   * Shape for two version pairs, all ints. The first two arguments are the minimal version and the
   * last two the current one, each passed through String.valueOf.
   */
  public static class MessageInstance_int_int_int_int extends MessageLiteral {
     public MessageInstance_int_int_int_int(String _code, String _id, String _text, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possiblecauses) {
      super(_code, _id, _text, _parameters, _level, _possiblecauses);
    }
    
    /**
     * Same MBI_JDBC4_ prefixing as the other shapes.
     */
    public String getGlobalCode() {
    	return "MBI_JDBC4_"+super.getGlobalCode();
    }

    /**
     * WRN_UNSUPPORTED_MINVERSION.toString(9, 2, 8, 1) gives "Database minimal supported version is
     * 9.2. Current database version is 8.1 - some metadata will not be imported."
     */
    public final String toString(int _minimalVersionMajor, int _minimalVersionMinor, int _currentVersionMajor, int _currentVersionMinor) {
      return createParameterizedText(new String[]{String.valueOf(_minimalVersionMajor), String.valueOf(_minimalVersionMinor), String.valueOf(_currentVersionMajor), String.valueOf(_currentVersionMinor)});
    }

    /**
     * Builds the event with all four numbers converted to text, in the same order for the message
     * and for the parameters.
     */
    public final LogEvent generateLogEvent(Throwable e, int _minimalVersionMajor, int _minimalVersionMinor, int _currentVersionMajor, int _currentVersionMinor) {

      String message = createParameterizedText(new String[]{String.valueOf(_minimalVersionMajor), String.valueOf(_minimalVersionMinor), String.valueOf(_currentVersionMajor), String.valueOf(_currentVersionMinor)});

      LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // Numbers are stored as strings, so a reader must parse them back to compare versions.
      logEvent.setParameters(new String[]{String.valueOf(_minimalVersionMajor), String.valueOf(_minimalVersionMinor), String.valueOf(_currentVersionMajor), String.valueOf(_currentVersionMinor)});

      if (e != null) {
        logEvent.setStackTrace(e);
      }

      return logEvent;

     }

     /**
      * Central log overload; the shorter forms supply the default logger or a null cause.
      */
     public final void log(MIRLogger logger, Throwable e, int _minimalVersionMajor, int _minimalVersionMinor, int _currentVersionMajor, int _currentVersionMinor) {
      logger.log(generateLogEvent(e, _minimalVersionMajor, _minimalVersionMinor, _currentVersionMajor, _currentVersionMinor));
     }

     /**
      * Default logger, no cause.
      */
     public final void log(int _minimalVersionMajor, int _minimalVersionMinor, int _currentVersionMajor, int _currentVersionMinor) {
      log(MIRLogger.getLogger(), null, _minimalVersionMajor, _minimalVersionMinor, _currentVersionMajor, _currentVersionMinor);
     }

     /**
      * Caller-supplied logger, no cause.
      */
     public final void log(MIRLogger logger, int _minimalVersionMajor, int _minimalVersionMinor, int _currentVersionMajor, int _currentVersionMinor) {
      log(logger, null, _minimalVersionMajor, _minimalVersionMinor, _currentVersionMajor, _currentVersionMinor);
     }

     /**
      * Default logger with a cause.
      */
     public final void log(Throwable e, int _minimalVersionMajor, int _minimalVersionMinor, int _currentVersionMajor, int _currentVersionMinor) {
      log(MIRLogger.getLogger(), e, _minimalVersionMajor, _minimalVersionMinor, _currentVersionMajor, _currentVersionMinor);
     }

     /**
      * Bracketed global code followed by the version sentence, without logging.
      */
     public final String getMessage(int _minimalVersionMajor, int _minimalVersionMinor, int _currentVersionMajor, int _currentVersionMinor) {
     	return "["+getGlobalCode()+"] "+toString(_minimalVersionMajor, _minimalVersionMinor, _currentVersionMajor, _currentVersionMinor);
     }

  }

  /**
   * WARNING with code 250. A minor version of 10 would print as 9.10, because major and minor are
   * joined with a dot without padding.
   */
  public static final MessageInstance_int_int_int_int WRN_UNSUPPORTED_MINVERSION = new MessageInstance_int_int_int_int("250", "WRN_UNSUPPORTED_MINVERSION", "Database minimal supported version is {0}.{1}. Current database version is {2}.{3} - some metadata will not be imported.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), 
        new TextLiteralParameter("1", "int", ""), 
        new TextLiteralParameter("2", "int", ""), 
        new TextLiteralParameter("3", "int", ""), }, "WARNING", 
    
    null);

  /**
   * Three-string shape used here only by WRN_SYNONYM_NAME_IS_DUPLICATE: synonym name, schema name,
   * and whether the synonym's source is a schema or a classifier.
   */
  public static class MessageInstance_String_String_String extends MessageLiteral {
     public MessageInstance_String_String_String(String _code, String _id, String _text, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possiblecauses) {
      super(_code, _id, _text, _parameters, _level, _possiblecauses);
    }
    
    /**
     * Same MBI_JDBC4_ prefixing as the other shapes.
     */
    public String getGlobalCode() {
    	return "MBI_JDBC4_"+super.getGlobalCode();
    }

    /**
     * The third argument appears first in the text. ("s1", "S", "classifier") gives "The
     * classifier synonym 's1' was not added to schema 'S'. Its name is duplicate."
     */
    public final String toString(String _synonymName, String _schemaName, String _synonymSourceType) {
      return createParameterizedText(new String[]{_synonymName, _schemaName, _synonymSourceType});
    }

    /**
     * Builds the event with the three raw strings stored in argument order.
     */
    public final LogEvent generateLogEvent(Throwable e, String _synonymName, String _schemaName, String _synonymSourceType) {

      String message = createParameterizedText(new String[]{_synonymName, _schemaName, _synonymSourceType});

      LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);

      logEvent.setParameters(new String[]{_synonymName, _schemaName, _synonymSourceType});

      if (e != null) {
        logEvent.setStackTrace(e);
      }

      return logEvent;

     }

     /**
      * Central log overload; the shorter forms supply the default logger or a null cause.
      */
     public final void log(MIRLogger logger, Throwable e, String _synonymName, String _schemaName, String _synonymSourceType) {
      logger.log(generateLogEvent(e, _synonymName, _schemaName, _synonymSourceType));
     }

     /**
      * Default logger, no cause.
      */
     public final void log(String _synonymName, String _schemaName, String _synonymSourceType) {
      log(MIRLogger.getLogger(), null, _synonymName, _schemaName, _synonymSourceType);
     }

     /**
      * Caller-supplied logger, no cause.
      */
     public final void log(MIRLogger logger, String _synonymName, String _schemaName, String _synonymSourceType) {
      log(logger, null, _synonymName, _schemaName, _synonymSourceType);
     }

     /**
      * Default logger with a cause.
      */
     public final void log(Throwable e, String _synonymName, String _schemaName, String _synonymSourceType) {
      log(MIRLogger.getLogger(), e, _synonymName, _schemaName, _synonymSourceType);
     }

     /**
      * Bracketed global code followed by the duplicate-synonym sentence, without logging.
      */
     public final String getMessage(String _synonymName, String _schemaName, String _synonymSourceType) {
     	return "["+getGlobalCode()+"] "+toString(_synonymName, _schemaName, _synonymSourceType);
     }

  }

  /**
   * Synonym duplicate
   * <br>Parameters<ul>
   *  <li>Synonym name
   *  <li>Schema name
   *  <li>Whether this source is schema or classifier
   *  </ul>
   */
  public static final MessageInstance_String_String_String WRN_SYNONYM_NAME_IS_DUPLICATE = new MessageInstance_String_String_String("251", "WRN_SYNONYM_NAME_IS_DUPLICATE", "The {2} synonym '{0}' was not added to schema '{1}'. Its name is duplicate.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), 
        new TextLiteralParameter("2", "String", ""), }, "DEBUG", 
    
    null);

  /**
   * Num of loaded classifiers
   * <br>Parameters<ul>
   *  <li>Num Classifiers
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_CLASSIFIERS = new MessageInstance_int("252", "MSG_LOADING_CLASSIFIERS", "Loaded {0} classifiers", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Num of loaded classifiers
   * <br>Parameters<ul>
   *  <li>Num Classifiers
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_CLASSIFIERS = new MessageInstance_int("253", "MSG_FINISHED_LOADING_CLASSIFIERS", "Finished loading of {0} classifiers", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Num of loaded features
   * <br>Parameters<ul>
   *  <li>Num Features
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_FEATURES = new MessageInstance_int("254", "MSG_LOADING_FEATURES", "Loaded {0} features", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Finish loading features
   * <br>Parameters<ul>
   *  <li>Num Features
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_FEATURES = new MessageInstance_int("255", "MSG_FINISHED_LOADING_FEATURES", "Finished loading of {0} features", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Num of loaded procedures
   * <br>Parameters<ul>
   *  <li>Num Procedures
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_PROCEDURES = new MessageInstance_int("256", "MSG_LOADING_PROCEDURES", "Loaded {0} procedures", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Finish loading procedures
   * <br>Parameters<ul>
   *  <li>Num Procedures
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_PROCEDURES = new MessageInstance_int("257", "MSG_FINISHED_LOADING_PROCEDURES", "Finished loading of {0} procedures", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Num of loaded Arguments
   * <br>Parameters<ul>
   *  <li>Num Arguments
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_ARGUMENTS = new MessageInstance_int("258", "MSG_LOADING_ARGUMENTS", "Loaded {0} arguments", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Finish loading Arguments
   * <br>Parameters<ul>
   *  <li>Num Arguments
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_ARGUMENTS = new MessageInstance_int("259", "MSG_FINISHED_LOADING_ARGUMENTS", "Finished loading of {0} arguments", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Num of loaded triggers
   * <br>Parameters<ul>
   *  <li>Num Triggers
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_TRIGGERS = new MessageInstance_int("260", "MSG_LOADING_TRIGGERS", "Loaded {0} triggers", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Finish loading triggers
   * <br>Parameters<ul>
   *  <li>Num Triggers
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_TRIGGERS = new MessageInstance_int("261", "MSG_FINISHED_LOADING_TRIGGERS", "Finished loading of {0} triggers", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Num of loaded Primary keys
   * <br>Parameters<ul>
   *  <li>Num Primary Keys
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_PK = new MessageInstance_int("262", "MSG_LOADING_PK", "Loaded {0} primary keys", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Finish loading Primary keys
   * <br>Parameters<ul>
   *  <li>Num Primary Keys
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_PK = new MessageInstance_int("263", "MSG_FINISHED_LOADING_PK", "Finished loading of {0} primary keys", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Num of loaded Foreign keys
   * <br>Parameters<ul>
   *  <li>Num Foreign Keys
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_FK = new MessageInstance_int("264", "MSG_LOADING_FK", "Loaded {0} foreign keys", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Finish loading Foreign keys
   * <br>Parameters<ul>
   *  <li>Num Foreign Keys
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_FK = new MessageInstance_int("265", "MSG_FINISHED_LOADING_FK", "Finished loading of {0} foreign keys", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Num of loaded indexes
   * <br>Parameters<ul>
   *  <li>Num Indexes
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_INDEXES = new MessageInstance_int("266", "MSG_LOADING_INDEXES", "Loaded {0} indexes", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Finish loading indexes
   * <br>Parameters<ul>
   *  <li>Num Indexes
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_INDEXES = new MessageInstance_int("267", "MSG_FINISHED_LOADING_INDEXES", "Finished loading of {0} indexes", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Num of loaded synonyms
   * <br>Parameters<ul>
   *  <li>Num Synonyms
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_SYNONYMS = new MessageInstance_int("268", "MSG_LOADING_SYNONYMS", "Loaded {0} synonyms", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Finish loading synonyms
   * <br>Parameters<ul>
   *  <li>Num Synonyms
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_SYNONYMS = new MessageInstance_int("269", "MSG_FINISHED_LOADING_SYNONYMS", "Finished loading of {0} synonyms", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Num of loaded statement and procedures code
   * <br>Parameters<ul>
   *  <li>Num Statements
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_STATEMENT = new MessageInstance_int("270", "MSG_LOADING_STATEMENT", "Loaded {0} views statement and procedures code", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Finish loading statement and procedures code
   * <br>Parameters<ul>
   *  <li>Num Statements
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_STATEMENT = new MessageInstance_int("271", "MSG_FINISHED_LOADING_STATEMENT", "Finished loading of {0} views statement and procedures code", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Num of loaded views sequences
   * <br>Parameters<ul>
   *  <li>Num Sequences
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_SEQUENCES = new MessageInstance_int("272", "MSG_LOADING_SEQUENCES", "Loaded {0} views sequences", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Finish loading sequences
   * <br>Parameters<ul>
   *  <li>Num Sequences
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_SEQUENCES = new MessageInstance_int("273", "MSG_FINISHED_LOADING_SEQUENCES", "Finished loading of {0} sequences", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * INFO with code 274. It starts the properties group, whose counts follow at codes 275 and 276.
   */
  public static final MessageInstance MSG_START_LOADING_PROPERTIES = new MessageInstance("274", "MSG_START_LOADING_PROPERTIES", "Loading properties", null, "INFO", 
    
    null);

  /**
   * Num of loaded properties
   * <br>Parameters<ul>
   *  <li>Num Properties
   *  </ul>
   */
  public static final MessageInstance_int MSG_LOADING_PROPERTIES = new MessageInstance_int("275", "MSG_LOADING_PROPERTIES", "Loaded {0} properties", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Finish loading properties
   * <br>Parameters<ul>
   *  <li>Num Properties
   *  </ul>
   */
  public static final MessageInstance_int MSG_FINISHED_LOADING_PROPERTIES = new MessageInstance_int("276", "MSG_FINISHED_LOADING_PROPERTIES", "Finished loading of {0} properties", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * INFO with code 280, without values; the text marks the end of metadata loading.
   */
  public static final MessageInstance MSG_METADATA_LOADED = new MessageInstance("280", "MSG_METADATA_LOADED", "Metadata loaded", null, "INFO", 
    
    null);

  /**
   * INFO with code 281, counting schemas to create.
   */
  public static final MessageInstance_int MSG_CREATING_SCHEMES = new MessageInstance_int("281", "MSG_CREATING_SCHEMES", "Creating schemas ({0} items)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * INFO with code 282, counting constraints to create.
   */
  public static final MessageInstance_int MSG_CREATING_CONSTRAINTS = new MessageInstance_int("282", "MSG_CREATING_CONSTRAINTS", "Creating constraints ({0} items)", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "INFO", 
    
    null);

  /**
   * Nine-string shape used only by DBG_NAME_COLLISION_RESOLVED. The arguments are owner type and
   * name, collision type and name, physical name, new object type and name, and the two full
   * names. The text uses every one of them, in its own order.
   */
  public static class MessageInstance_String_String_String_String_String_String_String_String_String extends MessageLiteral {
     public MessageInstance_String_String_String_String_String_String_String_String_String(String _code, String _id, String _text, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possiblecauses) {
      super(_code, _id, _text, _parameters, _level, _possiblecauses);
    }
    
    /**
     * Same MBI_JDBC4_ prefixing as the other shapes.
     */
    public String getGlobalCode() {
    	return "MBI_JDBC4_"+super.getGlobalCode();
    }

    /**
     * Argument positions 0 to 8 map directly to placeholders {0} to {8}; only the sentence
     * reorders them. For example, the physical name passed fifth ({4}) appears at the very end of
     * the text.
     */
    public final String toString(String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName, String _dbCode, String _newObjectType, String _newObjectName, String _collisionObjectFullName, String _newObjectFullName) {
      return createParameterizedText(new String[]{_ownerType, _ownerName, _collisionObjectType, _collisionObjectName, _dbCode, _newObjectType, _newObjectName, _collisionObjectFullName, _newObjectFullName});
    }

    /**
     * Builds the event with all nine raw strings stored in argument order.
     */
    public final LogEvent generateLogEvent(Throwable e, String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName, String _dbCode, String _newObjectType, String _newObjectName, String _collisionObjectFullName, String _newObjectFullName) {

      String message = createParameterizedText(new String[]{_ownerType, _ownerName, _collisionObjectType, _collisionObjectName, _dbCode, _newObjectType, _newObjectName, _collisionObjectFullName, _newObjectFullName});

      LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);

      logEvent.setParameters(new String[]{_ownerType, _ownerName, _collisionObjectType, _collisionObjectName, _dbCode, _newObjectType, _newObjectName, _collisionObjectFullName, _newObjectFullName});

      if (e != null) {
        logEvent.setStackTrace(e);
      }

      return logEvent;

     }

     /**
      * Central log overload; the shorter forms supply the default logger or a null cause.
      */
     public final void log(MIRLogger logger, Throwable e, String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName, String _dbCode, String _newObjectType, String _newObjectName, String _collisionObjectFullName, String _newObjectFullName) {
      logger.log(generateLogEvent(e, _ownerType, _ownerName, _collisionObjectType, _collisionObjectName, _dbCode, _newObjectType, _newObjectName, _collisionObjectFullName, _newObjectFullName));
     }

     /**
      * Default logger, no cause.
      */
     public final void log(String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName, String _dbCode, String _newObjectType, String _newObjectName, String _collisionObjectFullName, String _newObjectFullName) {
      log(MIRLogger.getLogger(), null, _ownerType, _ownerName, _collisionObjectType, _collisionObjectName, _dbCode, _newObjectType, _newObjectName, _collisionObjectFullName, _newObjectFullName);
     }

     /**
      * Caller-supplied logger, no cause.
      */
     public final void log(MIRLogger logger, String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName, String _dbCode, String _newObjectType, String _newObjectName, String _collisionObjectFullName, String _newObjectFullName) {
      log(logger, null, _ownerType, _ownerName, _collisionObjectType, _collisionObjectName, _dbCode, _newObjectType, _newObjectName, _collisionObjectFullName, _newObjectFullName);
     }

     /**
      * Default logger with a cause.
      */
     public final void log(Throwable e, String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName, String _dbCode, String _newObjectType, String _newObjectName, String _collisionObjectFullName, String _newObjectFullName) {
      log(MIRLogger.getLogger(), e, _ownerType, _ownerName, _collisionObjectType, _collisionObjectName, _dbCode, _newObjectType, _newObjectName, _collisionObjectFullName, _newObjectFullName);
     }

     /**
      * Bracketed global code followed by the collision sentence, without logging.
      */
     public final String getMessage(String _ownerType, String _ownerName, String _collisionObjectType, String _collisionObjectName, String _dbCode, String _newObjectType, String _newObjectName, String _collisionObjectFullName, String _newObjectFullName) {
     	return "["+getGlobalCode()+"] "+toString(_ownerType, _ownerName, _collisionObjectType, _collisionObjectName, _dbCode, _newObjectType, _newObjectName, _collisionObjectFullName, _newObjectFullName);
     }

  }

  /**
   * Logged at STATUS despite its DBG_ name, with code 283. Arguments ("schema", "S", "table", "T",
   * "t_phys", "table", "T_1", "S.T", "S.T_1") read "...a table with the name 'T' S.T in the parent
   * schema 'S'. New table has the name 'T_1' S.T_1, physical name is t_phys".
   */
  public static final MessageInstance_String_String_String_String_String_String_String_String_String DBG_NAME_COLLISION_RESOLVED = new MessageInstance_String_String_String_String_String_String_String_String_String("283", "DBG_NAME_COLLISION_RESOLVED", "There already exists a {2} with the name '{3}' {7} in the parent {0} '{1}'. New {5} has the name '{6}' {8}, physical name is {4}", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), 
        new TextLiteralParameter("2", "String", ""), 
        new TextLiteralParameter("3", "String", ""), 
        new TextLiteralParameter("4", "String", ""), 
        new TextLiteralParameter("5", "String", ""), 
        new TextLiteralParameter("6", "String", ""), 
        new TextLiteralParameter("7", "String", ""), 
        new TextLiteralParameter("8", "String", ""), }, "STATUS", 
    
    null);

  /**
   * Database-info shape: the same first four arguments as the driver-info shape, without the
   * trailing code string. Only MSG_DATABASE_INFO uses it.
   */
  public static class MessageInstance_String_String_int_int extends MessageLiteral {
     public MessageInstance_String_String_int_int(String _code, String _id, String _text, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possiblecauses) {
      super(_code, _id, _text, _parameters, _level, _possiblecauses);
    }
    
    /**
     * Same MBI_JDBC4_ prefixing as the other shapes.
     */
    public String getGlobalCode() {
    	return "MBI_JDBC4_"+super.getGlobalCode();
    }

    /**
     * ("DB", "12.1", 12, 1) gives "Loaded 'DB' server version: '12.1' (major:12 minor:1)". The
     * version string and the two ints are passed separately, so the code does not check that they
     * agree.
     */
    public final String toString(String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion) {
      return createParameterizedText(new String[]{_dbName, _dbVersion, String.valueOf(_dbMajorVersion), String.valueOf(_dbMinorVersion)});
    }

    /**
     * Builds the event, turning the two ints into text for both the message and the parameter
     * array.
     */
    public final LogEvent generateLogEvent(Throwable e, String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion) {

      String message = createParameterizedText(new String[]{_dbName, _dbVersion, String.valueOf(_dbMajorVersion), String.valueOf(_dbMinorVersion)});

      LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);

      logEvent.setParameters(new String[]{_dbName, _dbVersion, String.valueOf(_dbMajorVersion), String.valueOf(_dbMinorVersion)});

      if (e != null) {
        logEvent.setStackTrace(e);
      }

      return logEvent;

     }

     /**
      * Central log overload; the shorter forms supply the default logger or a null cause.
      */
     public final void log(MIRLogger logger, Throwable e, String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion) {
      logger.log(generateLogEvent(e, _dbName, _dbVersion, _dbMajorVersion, _dbMinorVersion));
     }

     /**
      * Default logger, no cause.
      */
     public final void log(String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion) {
      log(MIRLogger.getLogger(), null, _dbName, _dbVersion, _dbMajorVersion, _dbMinorVersion);
     }

     /**
      * Caller-supplied logger, no cause.
      */
     public final void log(MIRLogger logger, String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion) {
      log(logger, null, _dbName, _dbVersion, _dbMajorVersion, _dbMinorVersion);
     }

     /**
      * Default logger with a cause.
      */
     public final void log(Throwable e, String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion) {
      log(MIRLogger.getLogger(), e, _dbName, _dbVersion, _dbMajorVersion, _dbMinorVersion);
     }

     /**
      * Bracketed global code followed by the server-version sentence, without logging.
      */
     public final String getMessage(String _dbName, String _dbVersion, int _dbMajorVersion, int _dbMinorVersion) {
     	return "["+getGlobalCode()+"] "+toString(_dbName, _dbVersion, _dbMajorVersion, _dbMinorVersion);
     }

  }

  /**
   * INFO with code 284. Its int parameters are declared at positions 2 and 3, as in
   * MSG_DRIVER_INFO.
   */
  public static final MessageInstance_String_String_int_int MSG_DATABASE_INFO = new MessageInstance_String_String_int_int("284", "MSG_DATABASE_INFO", "Loaded '{0}' server version: '{1}' (major:{2} minor:{3})", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), 
        new TextLiteralParameter("2", "int", ""), 
        new TextLiteralParameter("3", "int", ""), }, "INFO", 
    
    null);

  /**
   * ERROR with code 286. The table name goes into {0}, and the text asks for SELECT permission on
   * that table.
   */
  public static final MessageInstance_String ERR_INSUFFICIENT_TABLE_PRIVILEGIES = new MessageInstance_String("286", "ERR_INSUFFICIENT_TABLE_PRIVILEGIES", "Metadata Table '{0}' is not accessible. Please verify 'SELECT' permissions.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "ERROR", 
    
    null);

  /**
   * WARNING with code 287. The text ends with a colon and a space, so it reads as the heading of
   * the event that follows. A count of 5 gives "Summary: events, like the following, occurred 5
   * time(s): ".
   */
  public static final MessageInstance_int WRN_SUPPRESSED_SUMMARY = new MessageInstance_int("287", "WRN_SUPPRESSED_SUMMARY", "Summary: events, like the following, occurred {0} time(s): ", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "WARNING", 
    
    null);

  /**
   * ERROR with code 288. The schema filter value is quoted in the text, which tells the user that
   * nothing will be imported.
   */
  public static final MessageInstance_String MSG_SCHEMES_FILTER_DOESNT_MATCH = new MessageInstance_String("288", "MSG_SCHEMES_FILTER_DOESNT_MATCH", "The database does not have schemas that match the specified Schema Filter value, '{0}'. There is nothing to import. Please fix the Schema Filter and try again.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "ERROR", 
    
    null);

  /**
   * WARNING with code 289. The text has a line break between the driver name in {0} and the list
   * of missing characteristics in {1}, so {1} starts on its own line.
   */
  public static final MessageInstance_String_String MSG_VALIDATE_DRIVER_FAILED = new MessageInstance_String_String("289", "MSG_VALIDATE_DRIVER_FAILED", "A JDBC driver, '{0}' is available but missing required characteristics:\n{1} Please consult the 'Driver location' configuration parameter for instructions on how to make the required Driver available to the application. ", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), }, "WARNING", 
    
    null);

  /**
   * WARNING with code 290, using the four-string shape. Position 0 is the foreign key, 1 and 2 are
   * joined by a dot as the table, and 3 is the parent table. (FK1, S, T, P) gives "...Foreign key
   * 'FK1' from table 'S.T' ... parent table 'P'".
   */
  public static final MessageInstance_String_String_String_String WRN_FOREIGNKEY_WITHOUT_CANDIDATEKEY = new MessageInstance_String_String_String_String("290", "WRN_FOREIGNKEY_WITHOUT_CANDIDATEKEY", "Removing Foreign key '{0}' from table '{1}.{2}' because there is no candidate key with matching columns in parent table '{3}'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), 
        new TextLiteralParameter("2", "String", ""), 
        new TextLiteralParameter("3", "String", ""), }, "WARNING", 
    
    null);

  /**
   * ERROR with code 291, without values.
   */
  public static final MessageInstance ERR_METADATA_ISNT_ACCESSIBLE = new MessageInstance("291", "ERR_METADATA_ISNT_ACCESSIBLE", "The metadata are unavailable.", null, "ERROR", 
    
    null);

  /**
   * ERROR with code 292. The count says how many times the previous message was reported, so it
   * belongs right after that message.
   */
  public static final MessageInstance_int ERR_MULTIPLE_IMPORT_ERRORS = new MessageInstance_int("292", "ERR_MULTIPLE_IMPORT_ERRORS", "The previous message was reported last {0} times about failed metadata loading", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), }, "ERROR", 
    
    null);

  /**
   * ERROR with code 293, without values, for an import that found no features at all.
   */
  public static final MessageInstance ERR_NO_FEATURES = new MessageInstance("293", "ERR_NO_FEATURES", "No features found to import. Please verify your database connection and/or check if any tables with columns are exists in the database.", null, "ERROR", 
    
    null);

  /**
   * ERROR with code 294 in the two-string shape. Position 0 is the SQL error and position 1 the
   * query text, not a URL, despite the shape's argument names.
   */
  public static final MessageInstance_String_String ERR_SQL_QUERY_FAILED = new MessageInstance_String_String("294", "ERR_SQL_QUERY_FAILED", "SQL error ({0}) occurred when executing the query: {1}", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), 
        new TextLiteralParameter("1", "String", ""), }, "ERROR", 
    
    null);

  /**
   * ERROR with code 295, taking the table name.
   */
  public static final MessageInstance_String ERR_PROFILER_FAILED = new MessageInstance_String("295", "ERR_PROFILER_FAILED", "Data profiling failed for table '{0}'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "ERROR", 
    
    null);

  /**
   * ERROR with code 296, taking the table name; unlike code 295, the text points at SELECT
   * permissions.
   */
  public static final MessageInstance_String ERR_PROFILER_SAMPLES_FAILED = new MessageInstance_String("296", "ERR_PROFILER_SAMPLES_FAILED", "Data profiling samples loading failed for table '{0}'. Please verify 'SELECT' permissions to this table for current user.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "ERROR", 
    
    null);

  /**
   * Start loading
   * <br>Parameters<ul>
   *  <li>Item name
   *  </ul>
   */
  public static final MessageInstance_String MSG_START_LOADING_OBJECTS = new MessageInstance_String("300", "MSG_START_LOADING_OBJECTS", "Loading {0}", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""), }, "INFO", 
    
    null);

  /**
   * Shape for a count and an item name, used by the generic loading messages at codes 301 and 302.
   * The count goes through String.valueOf, the name is used as given.
   */
  public static class MessageInstance_int_String extends MessageLiteral {
     public MessageInstance_int_String(String _code, String _id, String _text, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possiblecauses) {
      super(_code, _id, _text, _parameters, _level, _possiblecauses);
    }
    
    /**
     * Same MBI_JDBC4_ prefixing as the other shapes.
     */
    public String getGlobalCode() {
    	return "MBI_JDBC4_"+super.getGlobalCode();
    }

    /**
     * MSG_LOADING_OBJECTS.toString(7, "views") gives "Loaded 7 views". The name is not changed for
     * singular or plural, so a count of 1 still shows the name exactly as passed.
     */
    public final String toString(int _itemsCount, String _itemName) {
      return createParameterizedText(new String[]{String.valueOf(_itemsCount), _itemName});
    }

    /**
     * Builds the event with the count as text followed by the raw name.
     */
    public final LogEvent generateLogEvent(Throwable e, int _itemsCount, String _itemName) {

      String message = createParameterizedText(new String[]{String.valueOf(_itemsCount), _itemName});

      LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);

      logEvent.setParameters(new String[]{String.valueOf(_itemsCount), _itemName});

      if (e != null) {
        logEvent.setStackTrace(e);
      }

      return logEvent;

     }

     /**
      * Central log overload; the shorter forms supply the default logger or a null cause.
      */
     public final void log(MIRLogger logger, Throwable e, int _itemsCount, String _itemName) {
      logger.log(generateLogEvent(e, _itemsCount, _itemName));
     }

     /**
      * Default logger, no cause.
      */
     public final void log(int _itemsCount, String _itemName) {
      log(MIRLogger.getLogger(), null, _itemsCount, _itemName);
     }

     /**
      * Caller-supplied logger, no cause.
      */
     public final void log(MIRLogger logger, int _itemsCount, String _itemName) {
      log(logger, null, _itemsCount, _itemName);
     }

     /**
      * Default logger with a cause.
      */
     public final void log(Throwable e, int _itemsCount, String _itemName) {
      log(MIRLogger.getLogger(), e, _itemsCount, _itemName);
     }

     /**
      * Bracketed global code followed by the count sentence, without logging.
      */
     public final String getMessage(int _itemsCount, String _itemName) {
     	return "["+getGlobalCode()+"] "+toString(_itemsCount, _itemName);
     }

  }

  /**
   * INFO with code 301, the generic form of the per-kind "Loaded {0} ..." messages, with the kind
   * passed as text.
   */
  public static final MessageInstance_int_String MSG_LOADING_OBJECTS = new MessageInstance_int_String("301", "MSG_LOADING_OBJECTS", "Loaded {0} {1}", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), 
        new TextLiteralParameter("1", "String", ""), }, "INFO", 
    
    null);

  /**
   * INFO with code 302, the generic counterpart of the "Finished loading of {0} ..." messages.
   */
  public static final MessageInstance_int_String MSG_FINISHED_LOADING_OBJECTS = new MessageInstance_int_String("302", "MSG_FINISHED_LOADING_OBJECTS", "Finished loading of {0} {1}", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""), 
        new TextLiteralParameter("1", "String", ""), }, "INFO", 
    
    null);

  static {
    // Runs once, when the class is initialized. Java runs static initializers in textual order, so
    // every constant above has already been assigned. Moving this block above any constant would
    // add null in that constant's place. Each literal is added once, in declaration order.
    ALL_LITERALS.add(BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION);
    // Each empty default TextInstance is added just before the option that refers to it as its
    // default.
    ALL_LITERALS.add(BP_USER_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_USER);
    ALL_LITERALS.add(BP_PASSWORD_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_PASSWORD);
    ALL_LITERALS.add(BP_CATALOG_JDBC_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_CATALOG_GENERIC);
    ALL_LITERALS.add(BP_SCHEMA_JDBC_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_SCHEMA_GENERIC);
    ((ArrayList) ALL_LITERALS).add(BP_IMPORT_STORED_PROCEDURES);
    // The enumeration items are added before the enumeration that groups them and before the
    // option that uses it, in index order 0 to 3.
    ALL_LITERALS.add(BP_IMPORT_ENUM_ITEM_NONE);
    ALL_LITERALS.add(BP_IMPORT_ENUM_ITEM_SIGNATURE);
    ALL_LITERALS.add(BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE);
    ALL_LITERALS.add(BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_LINEAGE);
    ((ArrayList) ALL_LITERALS).add(BP_IMPORT_ENUM_SIGNATURE_CODE_LINEAGE);
    ((ArrayList) ALL_LITERALS).add(BP_STORED_PROCEDURE_DETAILS);
    // The three NOLINEAGE items are added separately, even though their labels repeat those of the
    // four-item list, because they are distinct objects with their own ids.
    ALL_LITERALS.add(BP_IMPORT_ENUM_ITEM_NONE_NOLINEAGE);
    ALL_LITERALS.add(BP_IMPORT_ENUM_ITEM_SIGNATURE_NOLINEAGE);
    ALL_LITERALS.add(BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_NOLINEAGE);
    ((ArrayList) ALL_LITERALS).add(BP_IMPORT_ENUM_SIGNATURE_CODE_NOLINEAGE);
    ((ArrayList) ALL_LITERALS).add(BP_STORED_PROCEDURE_DETAILS_NOLINEAGE);
    ((ArrayList) ALL_LITERALS).add(BP_IMPORT_INDEXES);
    ((ArrayList) ALL_LITERALS).add(BP_IMPORT_KEYS);
    ((ArrayList) ALL_LITERALS).add(BP_TABLES);
    // Last default value; the help texts and then the message constants follow in declaration
    // order.
    ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
    ((ArrayList) ALL_LITERALS).add(MSG_CONNECTION_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSG_LOAD_DRIVER_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSG_DUPLICATE_PROC_NAMES);
    ((ArrayList) ALL_LITERALS).add(DBG_CONNECTED);
    ((ArrayList) ALL_LITERALS).add(MSG_SCHEMAS_LIST_LOAD_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSG_CONNECTION_TEST_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSG_TEST_EXECUTED);
    ((ArrayList) ALL_LITERALS).add(MSG_OPERATIONS_LIST_LOAD_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_SCHEMAS);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_CLASSIFIERS);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_PROCEDURES);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_FEATURES);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_ARGUMENTS);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_PK);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_FK);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_INDEXES);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_SYNONYMS);
    ((ArrayList) ALL_LITERALS).add(MSG_SET_MODELPROP);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_METAORIGIN);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_CLASSFIERS);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_FEATURES);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_PK);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_INDEXES);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_FK);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_PROCEDURES);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_ARGUMENTS);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_SYNONYMS);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_METADATA_FROM_DBMS);
    ((ArrayList) ALL_LITERALS).add(WRN_EMPTY_DATASCHEMA);
    ((ArrayList) ALL_LITERALS).add(SQL_EXCEPTION);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_STATEMENT);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_STATEMENT);
    ((ArrayList) ALL_LITERALS).add(WRN_PROC_SCHEMA_NF);
    ((ArrayList) ALL_LITERALS).add(WRN_PROC_CLASSIFIER_NF);
    ((ArrayList) ALL_LITERALS).add(WRN_ARG_PROC_NF);
    ((ArrayList) ALL_LITERALS).add(WRN_ARG_NONAME);
    ((ArrayList) ALL_LITERALS).add(WRN_ALIAS_SCHEMA_NF);
    ((ArrayList) ALL_LITERALS).add(ERR_NAME_COLLISION);
    ((ArrayList) ALL_LITERALS).add(ERR_SYNONYM_LOOP);
    ((ArrayList) ALL_LITERALS).add(SYNONYM_NOREF);
    ((ArrayList) ALL_LITERALS).add(MSG_DRIVER_INFO);
    ((ArrayList) ALL_LITERALS).add(WRN_DUPLICATE_ENTRY);
    ((ArrayList) ALL_LITERALS).add(WARN_BAD_SCHEMA_FILTER);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_TRIGGERS);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_TRIGGERS);
    ((ArrayList) ALL_LITERALS).add(WRN_TRIGG_SCHEMA_NF);
    ((ArrayList) ALL_LITERALS).add(WRN_TRIGG_CLASSIFIER_NF);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_SEQUENCES);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_SEQUENCES);
    ((ArrayList) ALL_LITERALS).add(WRN_BAD_USER_SCHEMA_NAME);
    ((ArrayList) ALL_LITERALS).add(WRN_NO_AVAILABLE_SCHEMES);
    ((ArrayList) ALL_LITERALS).add(ERR_BAD_SCHEMA_FILTER);
    ((ArrayList) ALL_LITERALS).add(WRN_UNSUPPORTED_MINVERSION);
    ((ArrayList) ALL_LITERALS).add(WRN_SYNONYM_NAME_IS_DUPLICATE);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_CLASSIFIERS);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_CLASSIFIERS);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_FEATURES);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_FEATURES);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_PROCEDURES);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_PROCEDURES);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_ARGUMENTS);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_ARGUMENTS);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_TRIGGERS);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_TRIGGERS);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_PK);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_PK);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_FK);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_FK);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_INDEXES);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_INDEXES);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_SYNONYMS);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_SYNONYMS);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_STATEMENT);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_STATEMENT);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_SEQUENCES);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_SEQUENCES);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_PROPERTIES);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_PROPERTIES);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_PROPERTIES);
    ((ArrayList) ALL_LITERALS).add(MSG_METADATA_LOADED);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_SCHEMES);
    ((ArrayList) ALL_LITERALS).add(MSG_CREATING_CONSTRAINTS);
    ((ArrayList) ALL_LITERALS).add(DBG_NAME_COLLISION_RESOLVED);
    ((ArrayList) ALL_LITERALS).add(MSG_DATABASE_INFO);
    ((ArrayList) ALL_LITERALS).add(ERR_INSUFFICIENT_TABLE_PRIVILEGIES);
    ((ArrayList) ALL_LITERALS).add(WRN_SUPPRESSED_SUMMARY);
    ((ArrayList) ALL_LITERALS).add(MSG_SCHEMES_FILTER_DOESNT_MATCH);
    ((ArrayList) ALL_LITERALS).add(MSG_VALIDATE_DRIVER_FAILED);
    ((ArrayList) ALL_LITERALS).add(WRN_FOREIGNKEY_WITHOUT_CANDIDATEKEY);
    ((ArrayList) ALL_LITERALS).add(ERR_METADATA_ISNT_ACCESSIBLE);
    ((ArrayList) ALL_LITERALS).add(ERR_MULTIPLE_IMPORT_ERRORS);
    ((ArrayList) ALL_LITERALS).add(ERR_NO_FEATURES);
    ((ArrayList) ALL_LITERALS).add(ERR_SQL_QUERY_FAILED);
    ((ArrayList) ALL_LITERALS).add(ERR_PROFILER_FAILED);
    ((ArrayList) ALL_LITERALS).add(ERR_PROFILER_SAMPLES_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSG_START_LOADING_OBJECTS);
    ((ArrayList) ALL_LITERALS).add(MSG_LOADING_OBJECTS);
    ((ArrayList) ALL_LITERALS).add(MSG_FINISHED_LOADING_OBJECTS);
    // Called after the last add, so by then listAllTextLiterals returns the complete list. The
    // instance created for the call is not kept.
    new MBI_JDBC4().loadLocalizations();
  }

  /**
   * @see MITI.util.text.TextLiteralsCollection#listAllTextLiterals()
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    // Returns the shared static list itself, filled by the static block, not a copy.
    return ALL_LITERALS;
  }

  /**
   * @see MITI.util.text.TextLiteralsCollection#getPrefix()
   */
  public String getPrefix() {
    // Instance form of the prefix, for inherited code working on an instance.
    return PREFIX;
  }

  /**
   * Static form of the same prefix, usable without creating an instance.
   */
  public static String prefix() {
    return PREFIX;
  }

  /**
   * @see MITI.util.text.TextLiteralsCollection#getDocumentId()
   */
  protected String getDocumentId() {
    // Fixed document id; the same text appears after the tilde in the class Javadoc.
    return "MIRJdbcCommonImport";}

  
}

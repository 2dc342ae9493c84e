/*
 * Holds the user-facing text for a PostgreSQL JDBC import bridge: a bridge description, plus
 * option literals for driver location, host, port, database, user and schema. Each literal is a
 * public static constant. The static block collects all ten into one shared list, which
 * listAllTextLiterals hands to the inherited TextLiteralsCollection code. It then calls
 * loadLocalizations on a throwaway instance. Because the list is filled before that call and class
 * initialization runs once, every constant is registered before localizations are loaded.
 */
package MITI.messages.MIRJdbcPostgreSql;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBI_JDBCPOST extends TextLiteralsCollection {
 /**
  * This list is shared by every instance and filled only by the static block below. Its element
  * order follows the order of the add calls there.
  */
 private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList();
 private static final String PREFIX = "MBI_JDBCPOST";

 /**
  * The static form gives callers the prefix without an instance, and getPrefix delegates to it so
  * both always return the same value.
  */
 public static String prefix() { return PREFIX; }

 public String getPrefix() { return prefix(); }

 @Override
 protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }

 @Override
 protected String getDocumentId() { return "MIRJdbcPostgreSqlImport"; }

 /**
  * Because toString returns createParameterizedText, string concatenation with one of these
  * constants yields the created text rather than the default object text. Marking it final keeps
  * that behavior in subclasses.
  */
 public static class TextInstance extends ParameterizedTextLiteral {
  public TextInstance(String id, String defaultMessage, String localizedMessage, TextLiteralParameter[] parameters) {
 super(id, defaultMessage, localizedMessage, parameters);
  }

  @Override
  public final String toString() { return createParameterizedText(); }
 }

 /**
  * Unlike the other constants, this literal's id is not its field name. The field name is passed
  * as the second argument and the English text as the third. A null parameter array is passed here
  * and for every other TextInstance in this class.
  */
 public static final TextInstance BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT_DESCRIPTION = new
 TextInstance("JdbcPostgreSqlImportDescription", "BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT_DESCRIPTION", "IMPORTING FROM A POSTGRESQL DATABASE USING JDBC.\nMinimal supported database version is 8.4. ", null);
 /**
  * The driver location default is an empty string, while host and port get concrete defaults.
  */
 public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", "", null);
 public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("BP_DRIVER_LOCATION", "BP_DRIVER_LOCATION", "Driver location", "Driver location", "Directory", "\nThis parameter is optional.\n\nBy default, all necessary JARs will be loaded from:\n'${MODEL_BRIDGE_HOME}/java/Jdbc/postgresql'\n\nHowever, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\nThe 'org.postgresql.Driver' JDBC driver with the 'PostgreSQL Native Driver' name is required.\n", null, BP_DRIVER_LOCATION_DEFAULT);
 public static final TextInstance BP_HOST_DEFAULT = new TextInstance("BP_HOST_DEFAULT", "BP_HOST_DEFAULT", "localhost", null);
 /**
  * According to the help text, when Host holds a full JDBC connection string, the Port value is
  * ignored.
  */
 public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("BP_HOST", "BP_HOST", "Host", "Host", "String", "Host name, IP address where the database server is running\n  or full qualified JDBC connection string for PostgreSQL JDBC driver.\n  ", null, BP_HOST_DEFAULT);
 public static final TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT", "BP_PORT_DEFAULT", "5432", null);
 public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("BP_PORT", "BP_PORT", "Port", "Port", "Numeric", "Database engine service port number. Default value is 5432.\nIgnored when Host specified as full qualified JDBC connection string. ", null, BP_PORT_DEFAULT);
 /**
  * Database, user and schema pass null where the other options pass a default literal.
  */
 public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral("BP_DATABASE", "BP_DATABASE", "Database", "Database", "String", "Database.\n", null, null);
 public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String", "The database user name on whose behalf the connection is being made.\n", null, null);
 /**
  * The help text explains the schema filter syntax: names separated by semicolons, SQL LIKE
  * patterns, NOT for exclusions, and an empty list meaning all schemas.
  */
 public static final BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral("BP_SCHEMA", "BP_SCHEMA", "Schema", "Schema", "Repository_Subset", " Description: you can specify a list of database schemas to import.\n When the list is empty all available schemas are imported.\nThe list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\nYou can specify schema name patterns by using SQL LIKE expressions syntax.\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\nthat contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n ", null, null);

 static {
  ALL_LITERALS.add(BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT_DESCRIPTION);
  ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
  ((ArrayList) ALL_LITERALS).add(BP_DRIVER_LOCATION);
  ALL_LITERALS.add(BP_HOST_DEFAULT);
  ((ArrayList) ALL_LITERALS).add(BP_HOST);
  ALL_LITERALS.add(BP_PORT_DEFAULT);
  ((ArrayList) ALL_LITERALS).add(BP_PORT);
  ((ArrayList) ALL_LITERALS).add(BP_DATABASE);
  ((ArrayList) ALL_LITERALS).add(BP_USER);
  ((ArrayList) ALL_LITERALS).add(BP_SCHEMA);

  // This call runs only after all ten add calls, so every literal is present in the list when
  // localizations are loaded.
  new MBI_JDBCPOST().loadLocalizations();
 }
}

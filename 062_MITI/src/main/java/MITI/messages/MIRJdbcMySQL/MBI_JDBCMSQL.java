/*
 * Holds the localizable texts of the MySQL JDBC import bridge: its description and the definitions
 * of the driver location, host, port, user and schema options, each paired with a default-value
 * literal. Each literal is a public static final field, so other code refers to it directly, as
 * createOptions does with BP_HOST_MYSQL. Static fields initialize in textual order, so the static
 * block at the end sees all literals, adds them to ALL_LITERALS and then triggers
 * loadLocalizations once, during class initialization. listAllTextLiterals hands that same list to
 * the base class.
 */
package MITI.messages.MIRJdbcMySQL;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBI_JDBCMSQL extends TextLiteralsCollection {

	/**
	 * Class-wide list that only the static block fills; listAllTextLiterals returns this list
	 * itself, not a copy.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	@SuppressWarnings("hiding")
	private static final String PREFIX = "MBI_JDBCMSQL";
	
	/**
	 * prefix() serves static callers and getPrefix() serves instances; both return the same
	 * constant.
	 */
	public static String prefix() {
		return PREFIX;
	}
	
	public String getPrefix() {
		return PREFIX;
	}
	
	/**
	 * The document id differs from PREFIX; each is a fixed constant of this class.
	 */
	protected String getDocumentId() {
		return "MIRJdbcMySQLImport";
	}
	/**
	 * Literal without placeholders: toString passes an empty value array to
	 * createParameterizedText, so no substitution takes place. Every TextInstance here is built
	 * with null parameters.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String parameterId, String name, String content, TextLiteralParameter[] parameters) {
			super(parameterId, name, content, parameters);
		}
		public final String toString() {
			String[] parameterValues = {};
			return createParameterizedText(parameterValues);
		}
	}
	/**
	 * Unlike the other literals, whose parameter id and name are equal, the description has the
	 * parameter id "JdbcMySQLImportDescription" and a different name.
	 */
	public static final TextInstance BRIDGE_SPEC_JDBCMYSQL_IMPORT_DESCRIPTION = new TextInstance("JdbcMySQLImportDescription","BRIDGE_SPEC_JDBCMYSQL_IMPORT_DESCRIPTION","IMPORTING FROM A MYSQL SERVER DATABASE USING JDBC.\n\nThis bridge establishes a JDBC connection with a physical database in order to extract the physical metadata.   It is critical that the parameters are filled correctly for the local connection requirements on the client workstation that runs the bridge.   \n\nImportant note about permissions:\nThe username specified must have the SELECT, SHOW VIEW and EXECUTE permissions for each target MySQL schema that contains metadata.\n\n ",null);
	/**
	 * Each default literal is declared just above the option that takes it as its last argument;
	 * because static fields initialize in order, the default must exist before the option is
	 * built.
	 */
	public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT","BP_DRIVER_LOCATION_DEFAULT","",null);
	/**
	 * The driver location option is of type "Directory" and its default text is empty.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("BP_DRIVER_LOCATION","BP_DRIVER_LOCATION","Driver location","Driver location","Directory","\nThis parameter is optional.\n\nBy default, all necessary JARs will be loaded from:\n'${MODEL_BRIDGE_HOME}/java/Jdbc/mysql'\n\nPlease use the official JDBC driver for MySQL, MySQL Connector/J. You can downloaded it from:\nhttps://dev.mysql.com/downloads/connector/j/\n\nHowever, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\nThe 'com.mysql.jdbc.Driver' JDBC driver with the 'MySQL-AB JDBC Driver' name is required.\n",null,BP_DRIVER_LOCATION_DEFAULT);
	public static final TextInstance BP_HOST_MYSQL_DEFAULT = new TextInstance("BP_HOST_MYSQL_DEFAULT","BP_HOST_MYSQL_DEFAULT","localhost",null);
	/**
	 * The host option defaults to "localhost"; its description also allows a full JDBC connection
	 * string instead of a host name.
	 */
	public static final BridgeOptionLiteral BP_HOST_MYSQL = new BridgeOptionLiteral("BP_HOST_MYSQL","BP_HOST_MYSQL","Host","Host","String","Host name, IP address where the database server is running or full qualified\n  JDBC connection string for MySQL JDBC driver.\n",null,BP_HOST_MYSQL_DEFAULT);
	public static final TextInstance BP_PORT_MYSQL_DEFAULT = new TextInstance("BP_PORT_MYSQL_DEFAULT","BP_PORT_MYSQL_DEFAULT","3306",null);
	/**
	 * Although the type is "Numeric" with default "3306", createOptions reads the value as a
	 * String and hands it to the URL builder unchanged.
	 */
	public static final BridgeOptionLiteral BP_PORT_MYSQL = new BridgeOptionLiteral("BP_PORT_MYSQL","BP_PORT_MYSQL","Port","Port","Numeric","Database engine service port number. Default value is 3306.\n",null,BP_PORT_MYSQL_DEFAULT);
	public static final TextInstance BP_USER_DEFAULT = new TextInstance("BP_USER_DEFAULT","BP_USER_DEFAULT","",null);
	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER","BP_USER","User","User","String","The database user name on whose behalf the connection is being made.\n\nImportant note about permissions:\nThis bridge reads the metadata for a database, rather than the data.   Hence, permission assignments need to be quite different than for a standard database user.   The bridge requires access to the system tables, not the actual data tables, thus it is highly recommended that one engages with their DB Admin staff to ensure proper permissions for the username entered here.\n\nWe do not have any specific instructions as to what are the minimal set of permissions required as it varies from different types of databases, as well as different versions.   In order to ensure that the bridge is working properly, one must first import using the bridge with a FULL Sys Admin type username (all permissions), i.e., the same type of username that is used to create and maintain the DB.   Once the bridge is working properly against a given DB, then the DB Admin staff may create a user with lesser privileges that still produce a successful result.\n\nNote, this parameter is not required.  \n",null,BP_USER_DEFAULT);
	public static final TextInstance BP_SCHEMA_JDBC_DEFAULT = new TextInstance("BP_SCHEMA_JDBC_DEFAULT","BP_SCHEMA_JDBC_DEFAULT","",null);
	/**
	 * The schema option's default is the empty BP_SCHEMA_JDBC_DEFAULT; its text states that an
	 * empty list imports every schema and that entries separated by semicolons may be LIKE
	 * patterns or NOT exclusions.
	 */
	public static final BridgeOptionLiteral BP_MYSQL_SCHEMA = new BridgeOptionLiteral("BP_MYSQL_SCHEMA","BP_MYSQL_SCHEMA","Schema","Schema","Repository_Subset"," Description: you can specify a list of database schemas to import.\n When the list is empty all available schemas are imported.\nThe list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\nYou can specify schema name patterns using SQL LIKE expressions syntax.\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\nthat contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n ",null,BP_SCHEMA_JDBC_DEFAULT);

	static {
		// Static initialization block must be at the end after text literal definitions.
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCMYSQL_IMPORT_DESCRIPTION);
		// The adds follow declaration order and cover all eleven literals; a literal left out here
		// would be missing from listAllTextLiterals.
		ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_LOCATION);
		ALL_LITERALS.add(BP_HOST_MYSQL_DEFAULT);
		ALL_LITERALS.add(BP_HOST_MYSQL);
		ALL_LITERALS.add(BP_PORT_MYSQL_DEFAULT);
		ALL_LITERALS.add(BP_PORT_MYSQL);
		ALL_LITERALS.add(BP_USER_DEFAULT);
		ALL_LITERALS.add(BP_USER);
		ALL_LITERALS.add(BP_SCHEMA_JDBC_DEFAULT);
		ALL_LITERALS.add(BP_MYSQL_SCHEMA);
		// The instance exists only to call loadLocalizations and is not kept; the call comes after
		// every add, so the list is complete at that point.
		MBI_JDBCMSQL instance = new MBI_JDBCMSQL();
		instance.loadLocalizations();
	}
	
	/**
	 * Returns the shared static list, so every instance sees the same literals.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}

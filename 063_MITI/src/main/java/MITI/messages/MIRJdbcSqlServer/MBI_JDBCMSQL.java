/*
 * Defines the fixed set of user-facing texts for the JDBC import bridge: three bridge
 * descriptions, the bridge options with their default-value literals, and one warning message with
 * two string parameters. Every constant is built during class initialization in textual order. The
 * static block at the end then registers them in ALL_LITERALS and loads localizations, so the
 * registry is complete only once class loading has finished. listAllTextLiterals hands that shared
 * list to the inherited TextLiteralsCollection logic. Messages get a global code that starts with
 * PREFIX, and their log helpers all funnel into one path that builds a LogEvent.
 */
package MITI.messages.MIRJdbcSqlServer;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBI_JDBCMSQL extends TextLiteralsCollection {
	/**
	 * Shared registry of every constant declared below. It must be declared before the static
	 * block so that it is already initialized when that block adds to it. Being static, it is the
	 * same list for every instance of the class.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Used by both prefix accessors and as the head of every message's global code, so changing it
	 * changes the codes of all messages in this class.
	 */
	private static final String PREFIX = "MBI_JDBCMSQL";

	/**
	 * Static form of getPrefix, usable without an instance; both return the same constant.
	 */
	public static String prefix() {
		return PREFIX;
	}

	/**
	 * Instance form of prefix(), returning the same value.
	 */
	public String getPrefix() {
		return PREFIX;
	}

	@Override
	protected String getDocumentId() {
		// Fixed identifier returned for every instance; no state is consulted.
		return "MIRJdbcSqlServerImport";
	}

	/**
	 * Text literal that takes no runtime arguments.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String name, String code, String text, TextLiteralParameter[] parameters) {
			super(name, code, text, parameters);
		}
		/**
		 * Fills the template with an empty argument array, so no placeholder receives a value. It
		 * is final, so subclasses cannot change this.
		 */
		public final String toString() {
			return createParameterizedText(new String[]{});
		}
	}

	/**
	 * The three description constants differ only in their heading line, and the body is repeated
	 * verbatim, so an edit to the shared part has to be made in all three. None of them takes
	 * parameters, hence the null array.
	 */
	public static final TextInstance BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT_DESCRIPTION = new TextInstance(
			"JdbcMicrosoftSqlServerImportDescription",
			"BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT_DESCRIPTION",
			" IMPORTING FROM A MICROSOFT SQL SERVER DATABASE USING JDBC.\n\n" + "This bridge establishes a JDBC connection with a physical database in order to extract the physical metadata.   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n\n" + "Important note about permissions:\n" + "The username specified must have the VIEW DEFINITION and CONNECT permissions.\n\n" + "System objects are ignored by default. To import them specify '-s' option in Miscellaneous parameter.\n\n" + "Driver details:\n" + "- driver name: Microsoft JDBC Driver 4.2 for SQL Server for JVM 64-bits (com.microsoft.sqlserver.jdbc.SQLServerDriver)\n" + "- driver version: 4.2\n" + "- file: sqljdbc42.jar (653,574 bytes) \n" + "- file location: ${MODEL_BRIDGE_HOME}/java/Jdbc/mssql\n\n" + "Connecting with Integrated Authentication On Windows\n" + "The JDBC URL should include 'integratedSecurity=true' or other settings according to your configuration\n" + "Also please use 'Miscellaneous' option to specify path for required files as described on docs.microsoft.com.\n" + "-Djava.library.path=C:\\Microsoft JDBC Driver 6.4 for SQL Server\\sqljdbc_<version>\\enu\\auth\\x86\n" + "https://docs.microsoft.com/en-us/sql/connect/jdbc/building-the-connection-url?view=sql-server-2017#Connectingintegrated\n", null);
	public static final TextInstance BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT_DESCRIPTION = new TextInstance(
			"JdbcMicrosoftAzureSqlDatabaseImportDescription",
			"BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT_DESCRIPTION",
			" IMPORTING FROM A MICROSOFT AZURE SQL DATABASE USING JDBC.\n\n" + "This bridge establishes a JDBC connection with a physical database in order to extract the physical metadata.   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n\n" + "Important note about permissions:\n" + "The username specified must have the VIEW DEFINITION and CONNECT permissions.\n\n" + "System objects are ignored by default. To import them specify '-s' option in Miscellaneous parameter.\n\n" + "Driver details:\n" + "- driver name: Microsoft JDBC Driver 4.2 for SQL Server for JVM 64-bits (com.microsoft.sqlserver.jdbc.SQLServerDriver)\n" + "- driver version: 4.2\n" + "- file: sqljdbc42.jar (653,574 bytes) \n" + "- file location: ${MODEL_BRIDGE_HOME}/java/Jdbc/mssql\n\n" + "Connecting with Integrated Authentication On Windows\n" + "The JDBC URL should include 'integratedSecurity=true' or other settings according to your configuration\n" + "Also please use 'Miscellaneous' option to specify path for required files as described on docs.microsoft.com.\n" + "-Djava.library.path=C:\\Microsoft JDBC Driver 6.4 for SQL Server\\sqljdbc_<version>\\enu\\auth\\x86\n" + "https://docs.microsoft.com/en-us/sql/connect/jdbc/building-the-connection-url?view=sql-server-2017#Connectingintegrated\n", null);
	public static final TextInstance BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT_DESCRIPTION = new TextInstance(
			"JdbcMicrosoftAzureSqlDataWarehouseImportDescription",
			"BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT_DESCRIPTION",
			" IMPORTING FROM A MICROSOFT AZURE SQL DATA WAREHOUSE USING JDBC.\n\n" + "This bridge establishes a JDBC connection with a physical database in order to extract the physical metadata.   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n\n" + "Important note about permissions:\n" + "The username specified must have the VIEW DEFINITION and CONNECT permissions.\n\n" + "System objects are ignored by default. To import them specify '-s' option in Miscellaneous parameter.\n\n" + "Driver details:\n" + "- driver name: Microsoft JDBC Driver 4.2 for SQL Server for JVM 64-bits (com.microsoft.sqlserver.jdbc.SQLServerDriver)\n" + "- driver version: 4.2\n" + "- file: sqljdbc42.jar (653,574 bytes) \n" + "- file location: ${MODEL_BRIDGE_HOME}/java/Jdbc/mssql\n\n" + "Connecting with Integrated Authentication On Windows\n" + "The JDBC URL should include 'integratedSecurity=true' or other settings according to your configuration\n" + "Also please use 'Miscellaneous' option to specify path for required files as described on docs.microsoft.com.\n" + "-Djava.library.path=C:\\Microsoft JDBC Driver 6.4 for SQL Server\\sqljdbc_<version>\\enu\\auth\\x86\n" + "https://docs.microsoft.com/en-us/sql/connect/jdbc/building-the-connection-url?view=sql-server-2017#Connectingintegrated\n", null);
	/**
	 * An empty-text default. Driver location, Host, Port and Instance each receive such a literal
	 * as their last argument, while User, Database, Schema and Procedures pass null there instead.
	 */
	public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", "", null);
	/**
	 * Argument order shared by every option here: two identical keys, two identical labels, a type
	 * word (here 'Directory'), the help text, null, and then the default literal.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral(
			"BP_DRIVER_LOCATION",
			"BP_DRIVER_LOCATION",
			"Driver location",
			"Driver location",
			"Directory",
			"\nThis parameter is optional.\n\n" + "By default, all necessary JARs will be loaded from:\n" + "'${MODEL_BRIDGE_HOME}/java/Jdbc/mssql'\n\n" + "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\n" + "The 'com.microsoft.sqlserver.jdbc.SQLServerDriver' JDBC driver with the 'Microsoft JDBC Driver 4.2 for SQL Server' name is required.\n",
			null, BP_DRIVER_LOCATION_DEFAULT);

	/**
	 * The only non-empty default in the class: the host option falls back to 'localhost'.
	 */
	public static final TextInstance BP_MSSQL_HOST_DEFAULT = new TextInstance("BP_MSSQL_HOST_DEFAULT", "BP_MSSQL_HOST_DEFAULT", "localhost", null);
	/**
	 * Its type word is 'String', while Port below uses 'Numeric'. The help text allows either a
	 * bare host name or address, or a full connection string.
	 */
	public static final BridgeOptionLiteral BP_MSSQL_HOST = new BridgeOptionLiteral(
			"BP_MSSQL_HOST",
			"BP_MSSQL_HOST",
			"Host",
			"Host",
			"String",
			"Enter the host name or IP address where MS SQL Server database server is running (examples 1 and 2).  Optionally, the parameter may contain a fully qualified JDBC connection string as defined for MS SQL Server (example 3).\n\n" + "For Azure SQL Database, bridge requires hostNameInCertificate when specified encrypt=true (example 4).\n " + "\n" + "Example #1:\n" + "   dbhost.example\n\n" + "Example #2:\n" + "   203.0.113.20\n\n" + "Example #3:\n" + "   jdbc:sqlserver://192.168.56.61:1433;databaseName=AdventureWorksDW;integratedSecurity=false;\n\n" + "Example #4:\n" + "jdbc:sqlserver://abc.database.windows.net:1433;encrypt=true;trustServerCertificate=false;hostNameInCertificate=*.database.windows.net;loginTimeout=30;\n\n",
			null, BP_MSSQL_HOST_DEFAULT);

	/**
	 * Empty default, even though the Port help text names 1433 as the default value; the literal
	 * itself holds no number.
	 */
	public static final TextInstance BP_MSSQL_PORT_DEFAULT = new TextInstance("BP_MSSQL_PORT_DEFAULT", "BP_MSSQL_PORT_DEFAULT", "", null);

	public static final BridgeOptionLiteral BP_MSSQL_PORT = new BridgeOptionLiteral(
			"BP_MSSQL_PORT",
			"BP_MSSQL_PORT",
			"Port",
			"Port",
			"Numeric",
			"MS SQL Server database engine service port number. Default value is 1433.\n\n" + "   For optimal connection performance, you should set the 'Port' option when you connect to a named instance.\n" + "   This will avoid a round trip to the server to determine the port number.\n" + "   If both a 'Port' option and 'Instance' option are used, the 'Port' option will take precedence and the 'Instance' option will be ignored.    ",
			null, BP_MSSQL_PORT_DEFAULT);

	public static final TextInstance BP_MSSQL_SERVICE_DEFAULT = new TextInstance("BP_MSSQL_SERVICE_DEFAULT", "BP_MSSQL_SERVICE_DEFAULT", "", null);
	/**
	 * Uses the key BP_MSSQL_SERVICE with the label 'Instance'. The Port help text says Port takes
	 * precedence when both are given.
	 */
	public static final BridgeOptionLiteral BP_MSSQL_SERVICE = new BridgeOptionLiteral(
			"BP_MSSQL_SERVICE",
			"BP_MSSQL_SERVICE",
			"Instance",
			"Instance",
			"String",
			"MS SQL Server instance name.\n\n" + "   SQL Server allow for the installation of multiple database instances per server.\n" + "   Each instance is identified by a specific name.\n" + "   To connect to a named instance of SQL Server, you can either specify the port number of the named instance (preferred),\n" + "   or you can specify the instance name.",
			null, BP_MSSQL_SERVICE_DEFAULT);

	/**
	 * Its help text states that an empty value means integrated security is used instead of user
	 * and password.
	 */
	public static final BridgeOptionLiteral BP_MSSQL_USER = new BridgeOptionLiteral("BP_MSSQL_USER", "BP_MSSQL_USER", "User", "User", "String", "" + " The database username on whose behalf the connection is being made.\n\n" + "The user should have at least the VIEW DEFINITION permission and a permission to CONNECT to the database. \n" + "Also, for the Microsoft SQL Server specific bridge, if this parameter is empty, then it is assumed that integrated security is being used (see http://msdn.microsoft.com/en-us/library/ms378428.aspx#Connectingintegrated). In this case, the bridge will attempt to connect with this type of signature:\n\n" + "     jdbc:sqlserver://; integratedSecurity=true \n" + "  instead of\n\n" + "  jdbc:sqlserver://; user=userid;password=userpassword\n\n" + "However, in order for this to work, the user must have the sqljdbc_auth.dll available on the PATH environment variable.  Also the version of the library must match the version of the sqljdbc4.jar that they are using.\n\n", null, null);
	/**
	 * Typed 'Repository_Model' and documented as taking one database name. The warning
	 * MSG_SEVERAL_DB_SPECIFIED below is worded for the case where several names were given.
	 */
	public static final BridgeOptionLiteral BP_MSSQL_DATABASE = new BridgeOptionLiteral("BP_MSSQL_DATABASE", "BP_MSSQL_DATABASE", "Database", "Database", "Repository_Model",
			"" + "    This option can be used as a constraint to import a SQL Server database by specifying one database name.\n\n" + "The possible values are one database name: only the schemas and tables that belong to this database will be imported.\n\n" + "Example:\n" + "AdventureWorksDW - import tables from the 'AdventureWorksDW' database.\n", null, null);
	/**
	 * Typed 'Repository_Subset', like Procedures. The help text describes semicolon-separated LIKE
	 * patterns where a NOT prefix turns an entry into an exclusion; for example, 'A%; NOT %SYS'
	 * keeps names starting with A and drops those ending in SYS.
	 */
	public static final BridgeOptionLiteral BP_MSSQL_SCHEMA = new BridgeOptionLiteral(
			"BP_MSSQL_SCHEMA",
			"BP_MSSQL_SCHEMA",
			"Schema",
			"Schema",
			"Repository_Subset",
			" Description: you can specify a list of database schemas to import.\n" + " When the list is empty all available schemas are imported.\n" + "The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n" + "You can specify schema name patterns using Microsoft SQL LIKE expressions syntax.\n" + "Patterns support inclusions and exclusions.\n" + "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n" + "- start with A or\n" + "- end with B or\n" + "- contain C or\n" + "- equal D\n\n" + "Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\n" + "To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n" + "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n",
			null, null);
	/**
	 * Same pattern syntax as Schema. Per its help text, a pattern that matches nothing is the way
	 * to import no operations, since an empty list imports all of them.
	 */
	public static final BridgeOptionLiteral BP_MSSQL_PROCEDURES = new BridgeOptionLiteral(
			"BP_MSSQL_PROCEDURES",
			"BP_MSSQL_PROCEDURES",
			"Stored Procedures, Functions",
			"Stored Procedures, Functions",
			"Repository_Subset",
			"You can specify a list of operations (stored procedures and functions) to import from the selected databese.\n" + "When the list is empty all available operations will be imported.\n" + "The list can have one or more operation names separated by semicolons (e.g. operation1; operation2).\n" + "You can specify operation name patterns using Microsoft SQL LIKE expressions syntax.\n" + "Patterns support inclusions and exclusions.\n" + "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get operation names that:\n" + "- start with A or\n" + "- end with B or\n" + "- contain C or\n" + "- equal D\n\n" + "Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\n" + "To exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n" + "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n"
					+ " If there is a need to prevent all of the operations from being imported, specify a value that doesn't match any operation's name in the database.  ", null, null);

	/**
	 * Message type for texts with exactly two string placeholders. Every public method takes
	 * databases and then database, matching template parameters 0 and 1 in that order.
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
		public MessageInstance_String_String(String name, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(name, code, text, parameters, level, causes);
		}
		@Override
		public String getGlobalCode() {
			// Prepends PREFIX and an underscore, so an inherited code of X becomes MBI_JDBCMSQL_X.
			return PREFIX + "_" + super.getGlobalCode();
		}
		public final String toString(String databases, String database) {
			return createParameterizedText(new String[]{databases, database});
		}
		/**
		 * Builds the event from the formatted text, the literal's level and the prefixed code. The
		 * raw arguments are also attached as parameters, in the same order.
		 */
		public final LogEvent generateLogEvent(Throwable cause, String databases, String database) {
			String message = createParameterizedText(new String[]{databases, database});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{databases, database});
			// A stack trace is attached only when a cause is given; the overloads without a cause
			// pass null and so skip this step.
			if(cause != null) {
				event.setStackTrace(cause);
			}
			return event;
		}
		/**
		 * All three other log overloads reach this one: a missing logger defaults to
		 * MIRLogger.getLogger(), and a missing cause defaults to null.
		 */
		public final void log(MIRLogger logger, Throwable cause, String databases, String database) {
			logger.log(generateLogEvent(cause, databases, database));
		}
		/**
		 * Default logger, no cause.
		 */
		public final void log(String databases, String database) {
			log(MIRLogger.getLogger(), null, databases, database);
		}
		/**
		 * Caller's logger, no cause.
		 */
		public final void log(MIRLogger logger, String databases, String database) {
			log(logger, null, databases, database);
		}
		/**
		 * Default logger with a cause.
		 */
		public final void log(Throwable cause, String databases, String database) {
			log(MIRLogger.getLogger(), cause, databases, database);
		}
		/**
		 * Puts the prefixed code in brackets in front of the formatted text. For databases 'A;B'
		 * and database 'A', the result is '[' + getGlobalCode() + '] ' followed by the template
		 * filled with those two values.
		 */
		public final String getMessage(String databases, String database) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{databases, database});
		}
	}
	/**
	 * Warning-level message named '1'. Both of its parameters are typed String with an empty third
	 * argument, and no possible causes are given.
	 */
	public static final MessageInstance_String_String MSG_SEVERAL_DB_SPECIFIED = new MessageInstance_String_String(
			"1",
			"MSG_SEVERAL_DB_SPECIFIED",
			"Several databases were specified: {0}. The database {1} will be imported.",
			new TextLiteralParameter[]{
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "")
			},
			"WARNING",
			null);

	static {
		// These adds run after every field initializer above, because static initializers execute
		// in textual order, so none of these references is null.
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT_DESCRIPTION);
		// Each option is added right after its default literal. Option entries go through a cast
		// to the raw ArrayList, which drops the compile-time check of the element type against
		// TextLiteral.
		ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_DRIVER_LOCATION);
		ALL_LITERALS.add(BP_MSSQL_HOST_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_MSSQL_HOST);
		ALL_LITERALS.add(BP_MSSQL_PORT_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_MSSQL_PORT);
		// User, Database, Schema, Procedures and the message follow, with no default literals of
		// their own. Localizations are loaded on a throwaway instance only after the last add, so
		// the list reachable through listAllTextLiterals is already complete at that point.
		ALL_LITERALS.add(BP_MSSQL_SERVICE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_MSSQL_SERVICE);
		((ArrayList) ALL_LITERALS).add(BP_MSSQL_USER);
		((ArrayList) ALL_LITERALS).add(BP_MSSQL_DATABASE);
		((ArrayList) ALL_LITERALS).add(BP_MSSQL_SCHEMA);
		((ArrayList) ALL_LITERALS).add(BP_MSSQL_PROCEDURES);
		((ArrayList) ALL_LITERALS).add(MSG_SEVERAL_DB_SPECIFIED);
		(new MBI_JDBCMSQL()).loadLocalizations();
	}

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// Returns the shared static list itself, not a copy, so a caller that modifies it changes
		// the registry for every instance.
		return ALL_LITERALS;
	}

}

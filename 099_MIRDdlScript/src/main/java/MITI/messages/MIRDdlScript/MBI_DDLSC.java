/*
 * Defines the fixed text catalog for the DDL script import: bridge descriptions, option literals
 * and one-parameter log messages, all held as static constants. A static initializer adds every
 * constant to one shared list, which listAllTextLiterals returns. It then calls loadLocalizations
 * on a new instance, after the list is complete. Each message's log overloads end in
 * generateLogEvent, which prefixes the message's code with MBI_DDLSC_. The integer constants next
 * to the language literals give each language's position in the enumeration array.
 */
package MITI.messages.MIRDdlScript;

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
 * Every member is static, so the class works as a registry. Instances exist only to give the base
 * class its prefix, document id and literal list.
 */
public class MBI_DDLSC extends TextLiteralsCollection
{
	// Global variables
	private static final ArrayList<TextLiteral> ALL_LITERALS = new  ArrayList<TextLiteral>();
	/**
	 * Used both as the prefix that prefix() and getPrefix() return and as the text in front of the
	 * MBI_DDLSC_ message codes. Changing it affects only the first two, because getGlobalCode
	 * writes its prefix as a literal.
	 */
	private static final String PREFIX = "MBI_DDLSC";
	/**
	 * The static form gives callers the prefix without an instance, and getPrefix gives it through
	 * the base class. Both return the same constant.
	 */
	public static String prefix()
	{
		return PREFIX;
	}
	public String getPrefix()
	{
		return PREFIX;
	}
	/**
	 * Returns a fixed id that does not depend on any instance state.
	 */
	protected String getDocumentId()
	{
		return "MIRDdlScriptImport";
	}

	/** 
	 * Textual instance element
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		/**
		 * Forwards all four arguments unchanged. Every constant of this type in the class passes
		 * null parameters.
		 */
		public TextInstance(String id, String name, String text, TextLiteralParameter[] parameters) {
			super(id, name, text, parameters);
		}

		/**
		 * Passes an empty value array, so no parameter values are supplied. The method is final,
		 * so subclasses cannot change how these literals print.
		 */
		@Override
		public final String toString() {
			return createParameterizedText(new String[0]);
		}
	}

	// Section BRIDGE_DESCRIPTION.

	//	BridgeSpecification.Description
	public static final TextInstance BRIDGE_SPEC_DDLSCRIPT_IMPORT_DESCRIPTION 
			= new TextInstance("DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPT_IMPORT_DESCRIPTION", 
					"WARNING: This database DDL SQL script import bridge was designed only for the DDL statements creating tables, views, etc., and includes limitations. Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n   The purpose of this DDL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the desired data base.\n   \n   \n   FREQUENTLY ASKED QUESTIONS\n   \n   Q:  How do I obtain DDL from a Hadoop Hive server?\n   A:  Please use the utility provided at '${MODEL_BRIDGE_HOME}/bin/hive_generate_ddl.sh'. Place this utility on the hive cluster (should not matter where).      Once there, remotely connect with a bash shell and execute the utility.  It will extract the DDL from all the schemas in the cluster into a file name 'tables.hql'. You may also pass a list of schemas to extract,    as the first parameter of the utility.\n   ", null);

	
	/** Section BridgeSpecification. BridgeSpecificationEntries. DDL Script (oracle) **/
	public static final TextInstance BRIDGE_SPEC_DDLSCRIPTORACLE_IMPORT_DESCRIPTION
			= new TextInstance("DdlScriptOracleImportDescription",
					"BRIDGE_SPEC_DDLSCRIPTORACLE_IMPORT_DESCRIPTION", "WARNING: This database DDL SQL script import bridge was designed only for the DDL statements creating tables, views, etc., and includes limitations. Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n   The purpose of this Oracle DDL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the desired data base.\n   \n   ", null);
			
	/** Section BridgeSpecification. BridgeSpecificationEntries. DDL Script (teradata) **/
	public static final TextInstance BRIDGE_SPEC_DDLSCRIPTTERADATA_IMPORT_DESCRIPTION
			= new TextInstance("DdlScriptTeradataImportDescription",
					"BRIDGE_SPEC_DDLSCRIPTTERADATA_IMPORT_DESCRIPTION", "WARNING: This database DDL SQL script import bridge was designed only for the DDL statements creating tables, views, etc., and includes limitations. Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n   The purpose of this Teradata DDL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the desired data base.\n   \n   ", null);

	/** Section BridgeSpecification. BridgeSpecificationEntries. DDL Script (Apache Hive) **/
	public static final TextInstance BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQL_IMPORT_DESCRIPTION
			= new TextInstance("DdlScriptHiveQLImportDescription",
					"BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQL_IMPORT_DESCRIPTION", "WARNING: This database DDL SQL script import bridge was designed only for the DDL statements creating tables, views, etc., and includes limitations. Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n   The purpose of this HiveQL DDL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the desired data base.\n   \n   ", null);

			
			
	/** Section BridgeSpecification. BridgeSpecificationEntries. DDL Script (Microsoft SQL Server) **/
	public static final TextInstance BRIDGE_SPEC_DDLSCRIPTMICROSOFTSQLSERVER_IMPORT_DESCRIPTION
			= new TextInstance("DdlScriptSqlServerImportDescription",
					"BRIDGE_SPEC_DDLSCRIPTMICROSOFTSQLSERVER_IMPORT_DESCRIPTION", "WARNING: This database DDL SQL script import bridge was designed only for the DDL statements creating tables, views, etc., and includes limitations. Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n   The purpose of this Sql Server DDL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the desired data base.\n   \n   ", null);
			

	// Section BRIDGE_OPTIONS.

	public static final BridgeOptionLiteral BP_DDL_FILE 
	= new BridgeOptionLiteral("BP_DDL_FILE", "BP_DDL_FILE", "File", "File", "File", "Select a file that contains DDL scripts to import", null, null);

	/**
	 * The string constant and the integer constant in each pair go together. The integer is the
	 * literal's index in the BP_LANGUAGE_ENUM array below (Oracle 0, Hive 1, Teradata 2, SQLServer
	 * 3, PostgreSQL 4).
	 */
	public static final TextLiteral BP_LANGUAGE_ENUM_ORACLE 
	= new TextLiteral("Oracle", "BP_LANGUAGE_ENUM_ORACLE", "Oracle");
	public static final int _BP_LANGUAGE_ENUM_ORACLE = 0;
	
	public static final TextLiteral BP_LANGUAGE_ENUM_HIVE 
	= new TextLiteral("Hive", "BP_LANGUAGE_ENUM_HIVE", "Hive");
	public static final int _BP_LANGUAGE_ENUM_HIVE = 1;
	
	public static final TextLiteral BP_LANGUAGE_ENUM_TERADATA 
	= new TextLiteral("Teradata", "BP_LANGUAGE_ENUM_TERADATA", "Teradata");
	public static final int _BP_LANGUAGE_ENUM_TERADATA = 2;
	
	public static final TextLiteral BP_LANGUAGE_ENUM_SQLSERVER 
	= new TextLiteral("SQLServer", "BP_LANGUAGE_ENUM_SQLSERVER", "SQLServer");
	public static final int _BP_LANGUAGE_ENUM_SQLSERVER = 3;
	
	public static final TextLiteral BP_LANGUAGE_ENUM_POSTGRESQL 
	= new TextLiteral("PostgreSQL", "BP_LANGUAGE_ENUM_POSTGRESQL", "PostgreSQL");
	public static final int _BP_LANGUAGE_ENUM_POSTGRESQL = 4;

	/**
	 * The order of this array must match the _BP_LANGUAGE_ENUM_ integers. For example, swapping
	 * Hive and Teradata here would make index 1 name Teradata while _BP_LANGUAGE_ENUM_HIVE still
	 * says 1.
	 */
	public static final BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM = 
		new BridgeOptionEnumerationLiteral("BP_LANGUAGE_ENUM", "BP_LANGUAGE_ENUM", "", 
				new TextLiteral [] {BP_LANGUAGE_ENUM_ORACLE, BP_LANGUAGE_ENUM_HIVE, BP_LANGUAGE_ENUM_TERADATA, BP_LANGUAGE_ENUM_SQLSERVER, BP_LANGUAGE_ENUM_POSTGRESQL});
	
	/**
	 * Unlike the other options, this one passes an enumeration and a literal as its last two
	 * arguments. The literal is BP_LANGUAGE_ENUM_ORACLE, the entry at index 0.
	 */
	public static final BridgeOptionLiteral BP_LANGUAGE 
	= new BridgeOptionLiteral("BP_LANGUAGE", "BP_LANGUAGE", "Script language", "Script language", "Enumerated","Select the language", BP_LANGUAGE_ENUM, BP_LANGUAGE_ENUM_ORACLE);
	
	/**
	 * An empty-text literal, passed as the last argument of BP_DEFAULT_SCHEMA. The static block
	 * adds it to the list before the option that refers to it.
	 */
	public static final TextInstance BP_DEFAULT_SCHEMA_DEFAULT 
		= new TextInstance("BP_DEFAULT_SCHEMA_DEFAULT", "BP_DEFAULT_SCHEMA_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_DEFAULT_SCHEMA 
	= new BridgeOptionLiteral("BP_DEFAULT_SCHEMA", "BP_DEFAULT_SCHEMA", "Default schema", "Default schema", "String", "The default schema name will be applied only for the objects that don't have a schema qualifier defined.", null, BP_DEFAULT_SCHEMA_DEFAULT);

	/**
	 * Ends with two nulls, so no literal is given where BP_SCHEMAS passes BP_SCHEMAS_DEFAULT. The
	 * help text gives "A%; %B; NOT %SYS" as an example that becomes the filter (name like A% or
	 * name like %B) and (name not like %SYS).
	 */
	public static final BridgeOptionLiteral BP_TABLES 
	= new BridgeOptionLiteral("BP_TABLES", "BP_TABLES", "Tables, Views", "Tables, Views", "String", "Description: you can specify a list of database tables to import. \n"
		    + "When the list is empty all available tables are imported. \n"
		    + "The list can have one or more table names separated by semicolons (e.g. table1; table2).\nYou can specify table name patterns using SQL LIKE expressions syntax.\n"
		    + "Patterns support inclusions and exclusions.\n"
		    + "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get table names that: - start with A or\n- end with B or\n- contain C or\n- equal D\n\n"
		    + "Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\n"
		    + "To exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"  that\n"
		    + "contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n ", null, null);

	/**
	 * Another empty-text literal, the last argument of BP_SCHEMAS. Like BP_DEFAULT_SCHEMA_DEFAULT,
	 * it is listed just before its option.
	 */
	public static final TextInstance BP_SCHEMAS_DEFAULT 
		= new TextInstance("BP_SCHEMAS_DEFAULT", "BP_SCHEMAS_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_SCHEMAS 
	= new BridgeOptionLiteral("BP_SCHEMAS", "BP_SCHEMAS", "Schemas", "Schemas", "String", " Description: you can specify a list of database schemas to import.\n When the list is empty all available schemas are imported.\n" +
			"The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n" +
			"You can specify schema name patterns using Teradata SQL LIKE expressions syntax.\n" +
			"Patterns support inclusions and exclusions.\n" +
			"Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n" +
			"- start with A or\n" +
			"- end with B or\n" +
			"- contain C or\n" +
			"- equal D\n" +
			"\n" +
			"Note: when a pattern has special characters, like spaces enclosed it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n" +
			"\n" +
			"To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n" +
			"that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n ", null, BP_SCHEMAS_DEFAULT);

	/**
	 * The help text describes three switches: -e for encoding, -p for warehouse path and -s for a
	 * key/value parameter file. The constant only stores this text and does no parsing here.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS 
		= new BridgeOptionLiteral("BP_SERVER_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String",
			"Using Miscellaneous parameter you can specify the following options:\n" +
			"   - 'e': encoding. This value will be used to load text from the specified script files. By default UTF-8 will be used. Here are some other possible values: " +
						"UTF-16, UTF-16BE, US-ASCII, ISO-8859-1;\n" +
			"   Example: -e=ISO-8859-1\n" +
			"   - 'p': warehouse path. It is /user/hive/warehouse by default.\n" +
			"   Example: -p=/user/hive/warehouse\n"+
			"   -s: path to a file that resolves Shell parameters in either Windows (%param%) or in Linux (${param}, $1) format. This parameter can be used to define a path to the key/value pair file. The path can be escaped with double quotes if it contains spaces or any special characters. The records from the file will be used to preprocess all the scripts and replace the corresponding Shell parameters with the actual values. The key literals must not be decorated with the escape characters and the matching rules are case sensitive. Character colon ':' is used as a key/value pair delimiter and must be escaped with backward slash '\\' if it is part of the parameter name. For example, for script 'CREATE VIEW %SCHEMA1%.V1 AS SELECT C1 from SCHEMA2.%TABLE2%;' the file with the parameters can be organized in the following way:\n" +
			"     SCHEMA1:actual_schema1 \n    TABLE2:actual_table2 \n"+
			"   Example: -s=J:\\MIMB\\map_of_shell_parameters.txt\n", null, null);
	

	// MESSAGES SECTION

	/**
	 * Message instance 
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		/**
		 * The level is a plain string. The constants below use ERROR, WARNING, STATUS and DEBUG,
		 * and every one passes null for the causes.
		 */
		public MessageInstance_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes)
		{
			super(id, name, text, parameters, level, causes);
		}

		/**
		 * Adds the class's own prefix in front of the base code. For example, a base code of 5
		 * would become MBI_DDLSC_5, and getMessage and generateLogEvent both use this prefixed
		 * form.
		 */
		@Override
		public String getGlobalCode()
		{
			return "MBI_DDLSC_" + super.getGlobalCode();
		}

		/**
		 * Wraps the single value in a one-element array, which matches the one parameter with id 0
		 * that each message here declares.
		 */
		public final String toString(String value)
		{
			return createParameterizedText(new String [] {value});
		}

		/**
		 * Builds one event that carries the formatted text, the level, the prefixed code and the
		 * raw value. The raw value is kept separately through setParameters as well as appearing
		 * in the text.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String value)
		{
			String text = createParameterizedText(new String [] {value}); 
			// The fourth constructor argument is always null in this class.
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			// Stores the unformatted value next to the text, so the event keeps the argument as
			// well as the rendered message.
			logEvent.setParameters(new String [] {value});
			// A stack trace is attached only when an exception is supplied. Calls that pass null
			// produce an event without one.
			if (exception != null)
				logEvent.setStackTrace(exception);
			return logEvent; 
		}

		/**
		 * Every other log overload ends here, so any change to how events are built or sent
		 * applies to all of them.
		 */
		public final void log(MIRLogger logger, Throwable exception, String value)
		{
			logger.log(generateLogEvent(exception, value));
		}
		
		/**
		 * Uses the logger returned by MIRLogger.getLogger() and no exception.
		 */
		public final void log(String value)
		{
			log(MIRLogger.getLogger(), null, value);
		}

		/**
		 * Keeps the caller's logger but passes a null exception, so the event has no stack trace.
		 */
		public final void log(MIRLogger logger, String value)
		{
			log(logger, null, value);
		}

		/**
		 * Uses the logger from MIRLogger.getLogger() but keeps the exception, so the stack trace
		 * is attached.
		 */
		public final void log(Throwable exception, String value)
		{
			log(MIRLogger.getLogger(), exception, value);
		}
		
		/**
		 * Puts the prefixed code in brackets in front of the text. For example, if getGlobalCode
		 * returned MBI_DDLSC_2, the result would be "[MBI_DDLSC_2] " followed by the
		 * ERR_FAILED_LOAD_FILE text built with the given value.
		 */
		public final String getMessage(String value) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String [] {value});
		}
	}

	/**
	* Local message
	*/
	public static final MessageInstance_String ERR_MISSING_REQUIRED_FILE = new MessageInstance_String(
		"1",
		"ERR_MISSING_REQUIRED_FILE",
		"Could not find required file: {0}",
		new TextLiteralParameter [] {new TextLiteralParameter("0", "String", "")},
		"ERROR",
		null);
	/**
	* Local message
	*/
	public static final MessageInstance_String ERR_FAILED_LOAD_FILE = new MessageInstance_String(
		"2",
		"ERR_FAILED_LOAD_FILE",
		"Failed to access/read file: '{0}'",
		new TextLiteralParameter [] {new TextLiteralParameter("0", "String", "")},
		"ERROR",
		null);
	/**
	* Local message
	*/
	public static final MessageInstance_String WRN_UNSUPPORTED_ENCODING = new MessageInstance_String(
		"3",
		"WRN_UNSUPPORTED_ENCODING",
		"Encoding '{0}' is not supported. Default value 'UTF-8' will be used instead.",
		new TextLiteralParameter [] {new TextLiteralParameter("0", "String", "")},
		"WARNING",
		null);
	/**
	* Local message
	*/
	public static final MessageInstance_String MSG_LOADING_METADATA_START = new MessageInstance_String(
		"4",
		"MSG_LOADING_METADATA_START",
		"Loading metadata from file '{0}' started.",
		new TextLiteralParameter [] {new TextLiteralParameter("0", "String", "")},
		"STATUS",
		null);
	/**
	* Local message
	*/
	public static final MessageInstance_String ERR_FILE_IS_DIR = new MessageInstance_String(
		"5",
		"ERR_FILE_IS_DIR",
		"It is directory '{0}'",
		new TextLiteralParameter [] {new TextLiteralParameter("0", "String", "")},
		"ERROR",
		null);
	/**
	* Local message
	*/
	public static final MessageInstance_String ERR_FILE_IS_SYSTEM = new MessageInstance_String(
		"6",
		"ERR_FILE_IS_SYSTEM",
		"The file is system '{0}'",
		new TextLiteralParameter [] {new TextLiteralParameter("0", "String", "")},
		"ERROR",
		null);
	/**
	 * Continues the numbering of local message ids after 6. New messages should take a different
	 * id string, and the static block adds this one to ALL_LITERALS.
	 */
	public static final MessageInstance_String DBG_SUBSTITUTIONS = new MessageInstance_String(
			"7",
			"DBG_SUBSTITUTIONS",
			"The following substitutions took place: '{0}'",
			new TextLiteralParameter [] {new TextLiteralParameter("0", "String", "")},
			"DEBUG",
			null);

	
	/**
	 * Comes after every static field in the file, and Java runs static initializers in textual
	 * order. As a result, each constant added here is already assigned and not null. Moving this
	 * block above a field would add null for that field.
	 */
	static
	{
		
		// Entries go in declaration order, and any code that walks listAllTextLiterals sees them
		// in this order. A new constant must also be added here, or it is missing from the list.
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPT_IMPORT_DESCRIPTION);
		
		/** Section BridgeSpecification. BridgeSpecificationEntries. DDL Script (oracle) **/
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTORACLE_IMPORT_DESCRIPTION);

		/** Section BridgeSpecification. BridgeSpecificationEntries. DDL Script (teradata) **/
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTTERADATA_IMPORT_DESCRIPTION);

		/** Section BridgeSpecification. BridgeSpecificationEntries. DDL Script (Apache Hive) **/
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTAPACHEHIVEQL_IMPORT_DESCRIPTION);

		/** Section BridgeSpecification. BridgeSpecificationEntries. DDL Script (Microsoft SQL Server) **/
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTMICROSOFTSQLSERVER_IMPORT_DESCRIPTION);
		
		((ArrayList) ALL_LITERALS).add(BP_DDL_FILE);
		
		// The five language literals are added one by one before the enumeration that contains
		// them. This repeats the order of the enumeration array.
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_ORACLE);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_HIVE); 
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_TERADATA);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_SQLSERVER);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_POSTGRESQL);
		((ArrayList) ALL_LITERALS).add(BP_LANGUAGE_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_LANGUAGE);

		// Each empty default literal is listed directly before the option that refers to it. The
		// same pattern is used for BP_SCHEMAS_DEFAULT.
		ALL_LITERALS.add(BP_DEFAULT_SCHEMA_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_DEFAULT_SCHEMA);
		
		((ArrayList) ALL_LITERALS).add(BP_TABLES);
		
		ALL_LITERALS.add(BP_SCHEMAS_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_SCHEMAS);

		((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
		
		// MESSAGES SECTION
		((ArrayList) ALL_LITERALS).add(ERR_MISSING_REQUIRED_FILE);
		((ArrayList) ALL_LITERALS).add(ERR_FAILED_LOAD_FILE);
		((ArrayList) ALL_LITERALS).add(WRN_UNSUPPORTED_ENCODING);
		((ArrayList) ALL_LITERALS).add(MSG_LOADING_METADATA_START);
		((ArrayList) ALL_LITERALS).add(ERR_FILE_IS_DIR);
		((ArrayList) ALL_LITERALS).add(ERR_FILE_IS_SYSTEM);
		((ArrayList) ALL_LITERALS).add(DBG_SUBSTITUTIONS);

		
		
		// Runs last, once the list holds every constant. A call that reads listAllTextLiterals
		// during this step therefore sees the full set. The instance created here is not kept.
		new MBI_DDLSC().loadLocalizations();
	}
	
	/**
	 * Returns the shared static list itself, not a copy, so all instances return the same object.
	 * Adding to it or removing from it changes what every caller sees.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}

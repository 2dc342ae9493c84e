/*
 * Defines the localizable texts for a family of SQL-script import bridges: per-dialect bridge
 * descriptions, bridge options with their enumerated values and defaults, and numbered log
 * messages. Each literal is a static final field built during class initialization, in textual
 * order. The static block at the end runs after all of them exist, appends each one to the shared
 * ALL_LITERALS list, then calls loadLocalizations on a fresh instance. Four nested MessageLiteral
 * subclasses, for zero, one, two and four string arguments, turn a template and its arguments into
 * text, a prefixed global code, a LogEvent or a logger call.
 */
package MITI.messages.MIRSqlScript;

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
 * Supplies TextLiteralsCollection with its prefix, document id and literal list. All texts are
 * static, so instances carry no state of their own; the static block creates one only to call
 * loadLocalizations.
 */
public class MBI_SQLSCRPT extends TextLiteralsCollection {

	/**
	 * Shared by every instance and filled once by the static block. It must stay declared above
	 * that block, because static initializers run in textual order, so it is already a non-null
	 * empty list when the adds run.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/**
	 * A compile-time constant, so the compiler inlines it into callers. Each getGlobalCode below
	 * joins it to the base code with an underscore.
	 */
	private static final String PREFIX = "MBI_SQLSCRPT";

	/**
	 * Gives static access to the prefix for code that holds no instance. It returns the same
	 * constant as getPrefix.
	 */
	public static String prefix() {
		return PREFIX;
	}

	/**
	 * Instance form of prefix(), returning the same constant for every instance.
	 */
	public String getPrefix() {
		return PREFIX;
	}

	/**
	 * Returns one fixed identifier for every instance, whichever dialect's texts are in use.
	 */
	protected String getDocumentId() {
		return "MIRSqlScriptImport";
	}

	/**
	 * A literal that takes no arguments. Its name, alias and template go straight to
	 * ParameterizedTextLiteral, and every use in this class passes null translation parameters.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(final String name, final String alias, final String template, final TextLiteralParameter[] translationParameters) {
			super(name, alias, template, translationParameters);
		}
		/**
		 * Final, so subclasses cannot change it. The empty array gives no placeholder a value,
		 * which fits the templates here because none of them contains a {n} placeholder.
		 */
		@Override
		public final String toString() {
			return createParameterizedText(new String[0]);
		}
	}

	/**
	 * Generic description. This and the next five share the same first paragraph word for word and
	 * differ at most in the dialect named in the second. Each is a separate literal, so a change
	 * to the shared wording has to be made in each of them.
	 */
	public final static TextInstance BRIDGE_SPEC_SQLSCRIPT_IMPORT_DESCRIPTION = new TextInstance("SqlScriptImportDescription", "BRIDGE_SPEC_SQLSCRIPT_IMPORT_DESCRIPTION",
			"WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n"
			+"   The purpose of this SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n",
		null);	

	/**
	 * The whole text is identical to the generic description above; only the name and alias set
	 * this literal apart.
	 */
	public final static TextInstance BRIDGE_SPEC_SQLSCRIPTIBMDB2_IMPORT_DESCRIPTION = new TextInstance("SqlScriptIbmDb2ImportDescription", "BRIDGE_SPEC_SQLSCRIPTIBMDB2_IMPORT_DESCRIPTION",
			"WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n"
			+"   The purpose of this SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n",
		null);	

	/**
	 * Same warning paragraph as the others; the second paragraph names HiveQL.
	 */
	public final static TextInstance BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT_DESCRIPTION = new TextInstance("SqlScriptHiveQLImportDescription", "BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT_DESCRIPTION",
			"WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n"
			+"   The purpose of this HiveQL SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n",
		null);	

	/**
	 * Same warning paragraph; the second paragraph names Oracle PL/SQL.
	 */
	public final static TextInstance BRIDGE_SPEC_SQLSCRIPTORACLEPLSQL_IMPORT_DESCRIPTION = new TextInstance("SqlScriptOraclePLSQLImportDescription", "BRIDGE_SPEC_SQLSCRIPTORACLEPLSQL_IMPORT_DESCRIPTION",
			"WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n"
			+"   The purpose of this Oracle PL/SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n",
		null);	

	/**
	 * Same warning paragraph; the second paragraph names PostgreSQL.
	 */
	public final static TextInstance BRIDGE_SPEC_SQLSCRIPTPOSTGRESQL_IMPORT_DESCRIPTION = new TextInstance("SqlScriptPostgreSqlImportDescription", "BRIDGE_SPEC_SQLSCRIPTPOSTGRESQL_IMPORT_DESCRIPTION",
			"WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n"
			+"   The purpose of this PostgreSQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n",
		null);	

	/**
	 * Teradata description. The Teradata-only utility literals are declared right after it and are
	 * registered right after it in the static block.
	 */
	public final static TextInstance BRIDGE_SPEC_SQLSCRIPTTERADATA_IMPORT_DESCRIPTION = new TextInstance("SqlScriptTeradataImportDescription", "BRIDGE_SPEC_SQLSCRIPTTERADATA_IMPORT_DESCRIPTION",
			"WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n"
			+"   The purpose of this Teradata BTEQ SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n",
		null);	

	// ---------- TERADATA-SPECIFIC PROPERTIES ----------------------------
	// --------------------------------------------------------------------
	// Teradata Utility property's values
	public final static TextLiteral BP_TERADATA_UTILITY_ENUM_BTEQ                                = new TextLiteral("BTEQ",                        "BP_TERADATA_UTILITY_ENUM_BTEQ",                         "BTEQ");       public final static int _BP_TERADATA_UTILITY_ENUM_BTEQ=0;
	/**
	 * The int beside each value equals its index in BP_TERADATA_UTILITY_ENUM's array (BTEQ 0,
	 * FastLoad 1, FastExport 2), so the array order and these numbers must change together. They
	 * are compile-time constants that get inlined into calling classes, so changing a number also
	 * means recompiling those classes.
	 */
	public final static TextLiteral BP_TERADATA_UTILITY_ENUM_FASTLOAD                            = new TextLiteral("FastLoad",                    "BP_TERADATA_UTILITY_ENUM_FASTLOAD",                     "FastLoad");   public final static int _BP_TERADATA_UTILITY_ENUM_FASTLOAD=1;
	public final static TextLiteral BP_TERADATA_UTILITY_ENUM_FASTEXPORT                          = new TextLiteral("FastExport",                  "BP_TERADATA_UTILITY_ENUM_FASTEXPORT",                   "FastExport"); public final static int _BP_TERADATA_UTILITY_ENUM_FASTEXPORT=2;
	// Teradata Utility property definition
	public final static BridgeOptionEnumerationLiteral BP_TERADATA_UTILITY_ENUM                  = new BridgeOptionEnumerationLiteral("BP_TERADATA_UTILITY_ENUM",                 "BP_TERADATA_UTILITY_ENUM",                  "", new TextLiteral[] { BP_TERADATA_UTILITY_ENUM_BTEQ, BP_TERADATA_UTILITY_ENUM_FASTLOAD, BP_TERADATA_UTILITY_ENUM_FASTEXPORT });
	/**
	 * The enumeration lists the three values in index order. The option's arguments are an id, a
	 * name, two display strings, a type string ("Enumerated"), a description, the enumeration and
	 * the default, here BTEQ at index 0.
	 */
	public final static BridgeOptionLiteral            BP_TERADATA_UTILITY                       = new BridgeOptionLiteral("BP_TERADATA_UTILITY",           "BP_TERADATA_UTILITY", "Teradata Utility", "Teradata Utility", "Enumerated", "Select the Utility",  BP_TERADATA_UTILITY_ENUM,           BP_TERADATA_UTILITY_ENUM_BTEQ);
	
	/**
	 * Uses the same shared warning paragraph. It is registered after the Teradata utility entries,
	 * following its position in the field order, not grouped with the other descriptions.
	 */
	public final static TextInstance BRIDGE_SPEC_SQLSCRIPTMICROSOFTSQLSERVERTRANSACTSQL_IMPORT_DESCRIPTION = new TextInstance("SqlScriptSqlServerImportDescription", "BRIDGE_SPEC_SQLSCRIPTMICROSOFTSQLSERVERTRANSACTSQL_IMPORT_DESCRIPTION",
			"WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n"
			+"   The purpose of this Microsoft Sql Server Transact SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n",
		null);	

	/**
	 * Unlike the descriptions above, it has no warning paragraph. Its three paragraphs cover the
	 * SAS interpretation stage and point to the -s key described under BP_MISCELLANEOUS.
	 */
	public final static TextInstance BRIDGE_SPEC_SQLSCRIPTSAS_IMPORT_DESCRIPTION = new TextInstance("SqlScriptSasImportDescription", "BRIDGE_SPEC_SQLSCRIPTSAS_IMPORT_DESCRIPTION",
			"The purpose of this SAS code import bridge is to detect and parse all its embedded SQL statements in order to generate the scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n"
					+"   The import proces consists of multiple stages including SAS code interpretation that allows to extract and prepare the SQL statements for further analysis. In SAS code, the SQL queries are located inside procedure called 'PROC SQL'. The interpreter also helps to convert SAS specific expressions into the generic structures that can be recognized by the SQL parser.\n"
					+"   The bridge allows to replace SAS variables (e.g. &var.) in SQL queries using a separate file that contains all the necessary values. For more details please refer to documentation for bridge parameter 'Miscellaneous' and the section for key '-s'.",
		null);

	/**
	 * Starts a pattern repeated for the path and filter options that follow. A TextInstance named
	 * <OPTION>_DEFAULT is built first and passed as the option's last argument, and the static
	 * block adds the default just before its option.
	 */
	public static final TextInstance BP_HDFS_CONFIG_DIR_DEFAULT = new TextInstance("BP_HDFS_CONFIG_DIR_DEFAULT", "BP_HDFS_CONFIG_DIR_DEFAULT", "", null);
	/**
	 * Typed "Directory" with no enumeration (null). In the description, the trailing \n in the
	 * Java literal is a real newline.
	 */
	public static final BridgeOptionLiteral BP_HDFS_CONFIG_DIR = new BridgeOptionLiteral("BP_HDFS_CONFIG_DIR", "BP_HDFS_CONFIG_DIR", "Hadoop configuration directory", "Hadoop configuration directory",
			"Directory", "Directory containing copies of core-site.xml and hdfs-site.xml files from compatible with the remote cluster you are trying to access.\n", null, BP_HDFS_CONFIG_DIR_DEFAULT);

	/**
	 * Default for the generic script directory, built and registered the same way as the HDFS one.
	 */
	public final static TextInstance BP_SCRIPT_DIRECTORY_PATH_DEFAULT = new TextInstance("BP_SCRIPT_DIRECTORY_PATH_DEFAULT", "BP_SCRIPT_DIRECTORY_PATH_DEFAULT", "", null);
	/**
	 * The Hive and SAS directory options below follow the same shape and differ from this one only
	 * in id, type string or description.
	 */
	public final static BridgeOptionLiteral BP_SCRIPT_DIRECTORY_PATH = new BridgeOptionLiteral("BP_SCRIPT_DIRECTORY_PATH", "BP_SCRIPT_DIRECTORY_PATH", "Directory", "Directory",
		"Directory", "Select a directory with the textual files that contain scripts to import",
		/* enumerated values */ null, BP_SCRIPT_DIRECTORY_PATH_DEFAULT);

	public final static TextInstance BP_HIVE_SCRIPT_DIR_PATH_DEFAULT = new TextInstance("BP_HIVE_SCRIPT_DIR_PATH_DEFAULT", "BP_HIVE_SCRIPT_DIR_PATH_DEFAULT", "", null);
	// String parameter type, although the UI asks for a directory
	public final static BridgeOptionLiteral BP_HIVE_SCRIPT_DIR_PATH = new BridgeOptionLiteral("BP_HIVE_SCRIPT_DIR_PATH", "BP_HIVE_SCRIPT_DIR_PATH", "Directory", "Directory",
		"String", "Select a directory with the textual files that contain scripts to import",
		/* enumerated values */ null, BP_HIVE_SCRIPT_DIR_PATH_DEFAULT);

	/**
	 * Uses the same "Directory" type as BP_SCRIPT_DIRECTORY_PATH, with its own description and its
	 * own default.
	 */
	public final static TextInstance BP_SAS_CODE_DIR_PATH_DEFAULT = new TextInstance("BP_SAS_CODE_DIR_PATH_DEFAULT", "BP_SAS_CODE_DIR_PATH_DEFAULT", "", null);
	public final static BridgeOptionLiteral BP_SAS_CODE_DIR_PATH = new BridgeOptionLiteral("BP_SAS_CODE_DIR_PATH", "BP_SAS_CODE_DIR_PATH", "Directory", "Directory",
		"Directory", "Select a directory with the textual files that contain SAS code to import.",
		/* enumerated values */ null, BP_SAS_CODE_DIR_PATH_DEFAULT);


	// --------------------------------------------------------------------
	// Common script language properties
	// --------------------------------------------------------------------
	public final static TextLiteral BP_LANGUAGE_ENUM_TERADATA                                    = new TextLiteral("Teradata BTEQ",               "BP_LANGUAGE_ENUM_TERADATA",                             "Teradata BTEQ");       public final static int _BP_LANGUAGE_ENUM_TERADATA=0;
	/**
	 * Same index rule as the Teradata utility values: each int is the value's position in
	 * BP_LANGUAGE_ENUM's array, 0 through 6. The three Teradata entries carry 0, 1 and 2 in the
	 * same order as the utility enumeration. These are also inlined compile-time constants.
	 */
	public final static TextLiteral BP_LANGUAGE_ENUM_TERADATA_FASTLOAD                           = new TextLiteral("Teradata FastLoad",           "BP_LANGUAGE_ENUM_TERADATA_FASTLOAD",                    "Teradata FastLoad");   public final static int _BP_LANGUAGE_ENUM_TERADATA_FASTLOAD=1;
	public final static TextLiteral BP_LANGUAGE_ENUM_TERADATA_FASTEXPORT                         = new TextLiteral("Teradata FastExport",         "BP_LANGUAGE_ENUM_TERADATA_FASTEXPORT",                  "Teradata FastExport"); public final static int _BP_LANGUAGE_ENUM_TERADATA_FASTEXPORT=2;
	public final static TextLiteral BP_LANGUAGE_ENUM_DB2                                         = new TextLiteral("IBM DB2 SQL",                 "BP_LANGUAGE_ENUM_DB2",                                  "IBM DB2 SQL");         public final static int _BP_LANGUAGE_ENUM_DB2=3;
	public final static TextLiteral BP_LANGUAGE_ENUM_ORACLE                                      = new TextLiteral("Oracle PL/SQL",               "BP_LANGUAGE_ENUM_ORACLE",                                   "Oracle PL/SQL");       public final static int _BP_LANGUAGE_ENUM_ORACLE=4;
	public final static TextLiteral BP_LANGUAGE_ENUM_HIVEQL                                      = new TextLiteral("Apache HiveQL",               "BP_LANGUAGE_ENUM_HIVEQL",                                   "Apache HiveQL");       public final static int _BP_LANGUAGE_ENUM_HIVEQL=5;
	public final static TextLiteral BP_LANGUAGE_ENUM_POSTGRESQL                                  = new TextLiteral("PostgreSQL",                  "BP_LANGUAGE_ENUM_POSTGRESQL",                            "PostgreSQL");         public final static int _BP_LANGUAGE_ENUM_POSTGRESQL=6;
	
	public final static BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM                          = new BridgeOptionEnumerationLiteral("BP_LANGUAGE_ENUM",                         "BP_LANGUAGE_ENUM",                          "", new TextLiteral[] { BP_LANGUAGE_ENUM_TERADATA, BP_LANGUAGE_ENUM_TERADATA_FASTLOAD, BP_LANGUAGE_ENUM_TERADATA_FASTEXPORT, BP_LANGUAGE_ENUM_DB2, BP_LANGUAGE_ENUM_ORACLE, BP_LANGUAGE_ENUM_HIVEQL, BP_LANGUAGE_ENUM_POSTGRESQL });
	/**
	 * Typed "Enumerated" with seven values and Teradata BTEQ (index 0) as the default. A new
	 * language needs its literal and int, a slot in the array at that index, and an add in the
	 * static block.
	 */
	public final static BridgeOptionLiteral            BP_LANGUAGE                               = new BridgeOptionLiteral("BP_LANGUAGE",           "BP_LANGUAGE", "Script language", "Script language", "Enumerated", "Select the language",                  BP_LANGUAGE_ENUM,                   BP_LANGUAGE_ENUM_TERADATA);
	
	/**
	 * Default for the file filter, passed as that option's last argument and registered just
	 * before it.
	 */
	public final static TextInstance BP_SCRIPT_FILE_FILTER_DEFAULT = new TextInstance("BP_SCRIPT_FILE_FILTER_DEFAULT", "BP_SCRIPT_FILE_FILTER_DEFAULT", "", null);
	/**
	 * The description gives the filter syntax: space-separated Java regular expressions, double
	 * quotes around conditions that contain spaces, and a leading dash to negate. In the Java
	 * literal, '.*\\.sql' displays as '.*\.sql' with a single backslash.
	 */
	public final static BridgeOptionLiteral BP_SCRIPT_FILE_FILTER = new BridgeOptionLiteral("BP_SCRIPT_FILE_FILTER", "BP_SCRIPT_FILE_FILTER", "File Filter", "File Filter",
		"String", "Specify a search filter for files. Use regular expressions in java format if needed (e.g. '.*\\.sql'). Multiple conditions can be defined by using a space as a separator (e.g. 'file1 file2'). The condition must be escaped with double quotes if it contains any spaces inside (e.g. \"my file.sql\"). Negation can be defined with the preceeding dash character (e.g. '-\\.tar\\.gz').",
		/* enumerated values */ null, BP_SCRIPT_FILE_FILTER_DEFAULT);
	
	public final static TextInstance BP_SCRIPT_DIRECTORY_FILTER_DEFAULT = new TextInstance("BP_SCRIPT_DIRECTORY_FILTER_DEFAULT", "BP_SCRIPT_DIRECTORY_FILTER_DEFAULT", "", null);
	/**
	 * Directory counterpart of the file filter; its description gives the same syntax rules, this
	 * time for sub directory names.
	 */
	public final static BridgeOptionLiteral BP_SCRIPT_DIRECTORY_FILTER = new BridgeOptionLiteral("BP_SCRIPT_DIRECTORY_FILTER", "BP_SCRIPT_DIRECTORY_FILTER", "Directory Filter", "Directory Filter",
		"String", "Specify a search filter for the sub directories. Use regular expressions in java format if needed (e.g. '.*_script'). Multiple conditions can be defined by using a space as a separator (e.g. 'directory1 directory2'). The condition must be escaped with double quotes if it contains any spaces inside (e.g. \"my directory\"). Negation can be defined with the preceeding dash character (e.g. '-ddl').",
		/* enumerated values */ null, BP_SCRIPT_FILE_FILTER_DEFAULT);

	/**
	 * Default for the include filter, registered just before the option.
	 */
	public final static TextInstance BP_INCLUDE_FILTER_DEFAULT = new TextInstance("BP_INCLUDE_FILTER_DEFAULT", "BP_INCLUDE_FILTER_DEFAULT", "", null);
	/**
	 * In the Java literal each \\ becomes one backslash, so the examples display as dir\*.csv and
	 * dir\**.csv. As the examples show, * stays at one level while ** reaches any depth.
	 */
	public static final BridgeOptionLiteral BP_INCLUDE_FILTER = new BridgeOptionLiteral("BP_INCLUDE_FILTER", "BP_INCLUDE_FILTER", "Include filter", "Include filter", "String",
		"The include folder and file filter pattern relative to the root directory. \n" +
		"The patern uses extended unix glob case-sensitive expression syntax.\n" +
		"Here are some common examples:\n" +
		"*.* - include any file at the root level\n" +
		"*.csv - include only csv files at the root level\n" +
		"**.csv -include only csv files at any level\n" +
		"*.{csv,gz} include only csv or gz files at the root level\n" +
		"dir\\*.csv - include only csv files in the 'dir' folder\n" +
		"dir\\**.csv - include only csv files under 'dir' folder at any level\n" +
		"dir\\**.* - include any file under 'dir' folder at any level\n" +
		"f.csv - include only f.csv under root level\n" +
		"**\\f.csv - include only f.csv at any level\n" +
		"**dir\\** - include all files under any 'dir' folder at any level\n" +
		"**dir1\\dir2\\** - include all files under any 'dir2' folder under any 'dir1' folder at any level\n",
	null, BP_INCLUDE_FILTER_DEFAULT);

	/**
	 * Default for the exclude filter, registered just before the option.
	 */
	public final static TextInstance BP_EXCLUDE_FILTER_DEFAULT = new TextInstance("BP_EXCLUDE_FILTER_DEFAULT", "BP_EXCLUDE_FILTER_DEFAULT", "", null);
	/**
	 * The description states how the two filters combine: with both empty, everything under the
	 * root is included; with only the exclude filter set, everything except its matches is
	 * included.
	 */
	public static final BridgeOptionLiteral BP_EXCLUDE_FILTER = new BridgeOptionLiteral("BP_EXCLUDE_FILTER", "BP_EXCLUDE_FILTER", "Exclude filter", "Exclude filter", "String",
		"The exclude folder and file filter pattern relative to the root directory. \n" +
		"The patern uses the same syntax as the Include filter. See it for the systax details and examples.\n" +
		"Files that match the exclude filter are skipped.\n" +
		"When both include and exclude filters are empty all folders and files under the Root directory are included. \n" +
		"When the include filter is empty and the exclude one is not folders and files under the Root directory are included except ones matching the exclude filter. \n",
	null, BP_EXCLUDE_FILTER_DEFAULT);


	/**
	 * Its first argument, BP_SERVER_MISCELLANEOUS, differs from its second argument and from the
	 * field name; every other option here uses the same string for both. It passes null for both
	 * the enumeration and the default. In the text, c:\\values.txt in source displays as
	 * c:\values.txt.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_SERVER_MISCELLANEOUS","BP_MISCELLANEOUS","Miscellaneous","Miscellaneous", "String",
			"Specify miscellaneous options identified with a -letter and value. \n" +
					"\n" +
					"For example, -s c:\\values.txt -e UTF-16 -d schema \n" +
					"\n" +
					"   -s: path to a file that resolves Shell parameters in either Windows (%param%) or in Linux (${param}, $1) format. This parameter can be used to define a path to the key/value pair file. The path can be escaped with double quotes if it contains spaces or any special characters. The records from the file will be used to preprocess all the scripts and replace the corresponding Shell parameters with the actual values. The key literals must not be decorated with the escape characters and the matching rules are case sensitive. Character colon ':' is used as a key/value pair delimiter and must be escaped with backward slash '\\' if it is part of the parameter name. For example, for script 'INSERT INTO %SCHEMA1%.t1(c1) SELECT a from %SCHEMA2%.t2;' the file with the parameters can be organized in the following way:\n   " +
					"  SCHEMA1:actual_schema1 \n   " +
					" SCHEMA2:actual_schema2 \n" +
					"   -d: default schema. Allows to specify a schema name for the objects that don't have it defined explicitly. \n" +
					"   -e: encoding. This value will be used to load text from the specified script files. By default, UTF-8 will be used. Here are some other possible values: UTF-16, UTF-16BE, US-ASCII.\n" +
					"   -m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
					"     -pppd: enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n" +
					"   -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G). ",
				null, null);

	// --------------------------------------------------------------------
	// End: Common script language properties
	// --------------------------------------------------------------------


	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// Returns the shared static list itself, not a copy, so callers see the very list the
		// static block filled. It is complete before the block's own loadLocalizations call, which
		// is the first point where an instance exists.
		return ALL_LITERALS;
	}


	/**
	 * ERROR
	 */
	public static class MessageInstance_String extends MessageLiteral {
		/**
		 * Passes everything to MessageLiteral. The id is a short number string, the name is the
		 * field name, and the template holds {0}. The level is one of the strings used below:
		 * ERROR, STATUS, DEBUG or WARNING.
		 */
		public MessageInstance_String(final String id, final String name, final String template, final TextLiteralParameter[] translationParameters, final String messageLevel, final PossibleCause[] possibleCauses) {
			super(id, name, template, translationParameters, messageLevel, possibleCauses);
		}
		/**
		 * Prefixes the base code, so a base code of 2 would come out as MBI_SQLSCRPT_2. The method
		 * is not final, so a further subclass could change it; getMessage and generateLogEvent
		 * both go through it.
		 */
		@Override
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		/**
		 * Each array position matches a placeholder number, so _parameter0 fills {0}. A fresh
		 * one-element array is built on every call.
		 */
		public final String toString(final String _parameter0) {
			return createParameterizedText(new String[] { _parameter0 });
		}
		/**
		 * Renders the text once and stores it as the event message, together with the level from
		 * getLevel and the prefixed code.
		 */
		public final LogEvent generateLogEvent(final Throwable cause, final String _parameter0) {
			final String message = createParameterizedText(new String[] { _parameter0 });
			final LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// Keeps the raw argument on the event as well, so the unformatted value travels
			// alongside the rendered message.
			logEvent.setParameters(new String[]{_parameter0});
			// A null cause is allowed and simply leaves the event with no stack trace. Every
			// overload below that has no cause parameter passes null here.
			if (cause != null) {
				logEvent.setStackTrace(cause);
			}
			return logEvent;
		}			
		/**
		 * The only overload that reaches a logger. The other three fill in MIRLogger.getLogger()
		 * and/or a null cause and delegate here, so how events are built and sent depends only on
		 * this method and generateLogEvent.
		 */
		public final void log(final MIRLogger logger, final Throwable cause, final String _parameter0) {
			logger.log(generateLogEvent(cause, _parameter0));
		}
		public final void log(final String _parameter0) {
			log(MIRLogger.getLogger(), null, _parameter0);
		}
		public final void log(final MIRLogger logger, final String _parameter0) {
			log(logger, null, _parameter0);
		}
		public final void log(final Throwable cause, final String _parameter0) {
			log(MIRLogger.getLogger(), cause, _parameter0);
		}
		/**
		 * Builds "[" + code + "] " + text. For example, ERR_FAILED_LOAD_FILE with "a.sql" gives
		 * "[<global code>] Failed to access/read file: 'a.sql'". Unlike toString it includes the
		 * code, and unlike generateLogEvent it creates no event.
		 */
		public final String getMessage(final String _parameter0) {
			return "[" + getGlobalCode() + "]" + " " + createParameterizedText(new String[] { _parameter0 });
		}
	}
	/**
	 * Each message passes an id string, its field name, and a template whose {0} matches the
	 * single TextLiteralParameter "0" of type String, followed by a level string and null possible
	 * causes.
	 */
	public final static MessageInstance_String ERR_MISSING_REQUIRED_DIRECTORY = new MessageInstance_String("1","ERR_MISSING_REQUIRED_DIRECTORY","Could not find required directory: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
	/**
	 * Quotes its argument in the template, unlike the missing-directory message above, which does
	 * not.
	 */
	public final static MessageInstance_String ERR_FAILED_LOAD_FILE = new MessageInstance_String("2","ERR_FAILED_LOAD_FILE","Failed to access/read file: '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
	/**
	 *  STATUSES
	 */
	public final static MessageInstance_String STS_PROCESSING_DIRECTORY = new MessageInstance_String("3","STS_PROCESSING_DIRECTORY","Processing directory '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"STATUS",null);
	/**
	 * Carries the DEBUG level, unlike the STATUS-level directory message above, so per-file and
	 * per-directory progress use different level strings.
	 */
	public final static MessageInstance_String DBG_PROCESSING_FILE = new MessageInstance_String("4","DBG_PROCESSING_FILE","Processing file '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"DEBUG",null);
	/**
	 * DEBUG substitutions
	 */
	public final static MessageInstance_String DBG_SUBSTITUTIONS = new MessageInstance_String("5","DBG_SUBSTITUTIONS","The following substitutions took place: '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"DEBUG",null);
	/**
	 * STATUS + number of scripts
	 */
	public final static MessageInstance_String STS_PARSING_OPERATIONS = new MessageInstance_String("6","STS_PARSING_OPERATIONS","Loaded {0} script files. Parsing operations...", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"STATUS",null);
	/**
	 * WARNING default encoding
	 */
	public final static MessageInstance_String WRN_UNSUPPORTED_ENCODING = new MessageInstance_String("8","WRN_UNSUPPORTED_ENCODING","Encoding '{0}' is not supported. Default value 'UTF-8' will be used instead.", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);
	

	/**
	 * ERROR while loading file
	 */
	//  incorrect file format "$filepath$"
	public final static MessageInstance_String ERR_FILE_CORRUPTED = new MessageInstance_String("9","ERR_FILE_CORRUPTED","File '{0}' is either corrupted or not supported.", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
	/**
	 * DEBUG file opening failed
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
		/**
		 * Two-argument form of the one-argument class, with the same flow. _parameter0 and
		 * _parameter1 fill {0} and {1} in array order, and setParameters receives both raw values.
		 */
		public MessageInstance_String_String(final String id, final String name, final String template, final TextLiteralParameter[] translationParameters, final String messageLevel, final PossibleCause[] possibleCauses) {
			super(id, name, template, translationParameters, messageLevel, possibleCauses);
		}
		@Override
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		public final String toString(final String _parameter0,final String _parameter1) {
			return createParameterizedText(new String[] { _parameter0,_parameter1 });
		}
		/**
		 * Works the same way as the one-argument generateLogEvent; the parameter array and the
		 * stored parameters always hold the two arguments in the same order.
		 */
		public final LogEvent generateLogEvent(final Throwable cause, final String _parameter0,final String _parameter1) {
			final String message = createParameterizedText(new String[] { _parameter0,_parameter1 });
			final LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[]{_parameter0,_parameter1});
			if (cause != null) {
				logEvent.setStackTrace(cause);
			}
			return logEvent;
		}			
		/**
		 * Again the only overload that calls the logger; the three shorter overloads supply the
		 * default logger and/or a null cause.
		 */
		public final void log(final MIRLogger logger, final Throwable cause, final String _parameter0,final String _parameter1) {
			logger.log(generateLogEvent(cause, _parameter0,_parameter1));
		}
		public final void log(final String _parameter0,final String _parameter1) {
			log(MIRLogger.getLogger(), null, _parameter0,_parameter1);
		}
		public final void log(final MIRLogger logger, final String _parameter0,final String _parameter1) {
			log(logger, null, _parameter0,_parameter1);
		}
		public final void log(final Throwable cause, final String _parameter0,final String _parameter1) {
			log(MIRLogger.getLogger(), cause, _parameter0,_parameter1);
		}
		public final String getMessage(final String _parameter0,final String _parameter1) {
			return "[" + getGlobalCode() + "]" + " " + createParameterizedText(new String[] { _parameter0,_parameter1 });
		}
	}
	/**
	 * With arguments "a.sql" and "bad header", the template "Error: '{0}': {1}." renders as Error:
	 * 'a.sql': bad header.
	 */
	public final static MessageInstance_String_String DBG_FILE_CORRUPTED = new MessageInstance_String_String("10","DBG_FILE_CORRUPTED","Error: '{0}': {1}.", new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"DEBUG",null);
	
	/**
	 * WARNING redifinition
	 */
	public final static MessageInstance_String WRN_CANNOT_REDEFINE_DATASET = new MessageInstance_String("12","WRN_CANNOT_REDEFINE_DATASET","Cannot redefine data set '{0}'.", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);
	/**
	 * WARNING cannot find source
	 */
	public final static MessageInstance_String WRN_CANNOT_FIND_SOURCE = new MessageInstance_String("13","WRN_CANNOT_FIND_SOURCE","Cannot identify the source for data set '{0}'.", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);
	/**
	 * STATUS  Paring file
	 */
	// One file to parse
	public final static MessageInstance_String STS_PARSING_FILE = new MessageInstance_String("14","STS_PARSING_FILE","Parsing file '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"STATUS",null);
	/**
	 * WRN unresolve connection
	 */
	public static class MessageInstance extends MessageLiteral {
		/**
		 * Zero-argument form: its templates have no placeholders and its translation parameters
		 * are null. Its generateLogEvent skips setParameters because there are no values to keep.
		 */
		public MessageInstance(final String id, final String name, final String template, final TextLiteralParameter[] translationParameters, final String messageLevel, final PossibleCause[] possibleCauses) {
			super(id, name, template, translationParameters, messageLevel, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * Final, and renders with an empty array, the same way as TextInstance.toString.
		 */
		@Override
		public final String toString() {
			return createParameterizedText(new String[0]);
		}
		/**
		 * Like the forms with arguments, it attaches a stack trace only when cause is non-null.
		 */
		public final LogEvent generateLogEvent(final Throwable cause) {
			final String message = createParameterizedText(new String[0]);
			final LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			if (cause != null) {
				logEvent.setStackTrace(cause);
			}
			return logEvent;
		}
		public final void log(final MIRLogger logger, final Throwable cause) {
			logger.log(generateLogEvent(cause));
		}
		/**
		 * The shortest call: it uses the default logger and passes no cause.
		 */
		public final void log() {
			log(MIRLogger.getLogger(), null);
		}
		public final void log(final MIRLogger logger) {
			log(logger, null);
		}
		public final void log(final Throwable cause) {
			log(MIRLogger.getLogger(), cause);
		}
		public final String getMessage() {
			return "[" + getGlobalCode() + "]" + " " + createParameterizedText(new String[0]);
		}
	}
	/**
	 * The only message here built with MessageInstance; its template takes no arguments.
	 */
	public final static MessageInstance WRN_CANNOT_RESOLVE_CONNECTION = new MessageInstance("15","WRN_CANNOT_RESOLVE_CONNECTION","Cannot resolve connection for one of the Execute statements.", null,"WARNING",null);

	/**
	 * STATUS recognized
	 */
	public final static MessageInstance_String STS_PROCESSED_STATEMENTS = new MessageInstance_String("18","STS_PROCESSED_STATEMENTS","Processed {0} recognised statements.", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"STATUS",null);

	/**
	 * WARNING, DEBUG expression recognition failure
	 */
	public final static MessageInstance_String_String WRN_EXPRESSION_PARSING_ERROR = new MessageInstance_String_String("19","WRN_EXPRESSION_PARSING_ERROR","Statement '{0}' for '{1}' was not recognized.", new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
	/**
	 * Four-argument form: argument i fills {i} for i from 0 to 3, and every overload takes all
	 * four strings in that order.
	 */
	public static class MessageInstance_String_String_String_String extends MessageLiteral {
		public MessageInstance_String_String_String_String(final String id, final String name, final String template, final TextLiteralParameter[] translationParameters, final String messageLevel, final PossibleCause[] possibleCauses) {
			super(id, name, template, translationParameters, messageLevel, possibleCauses);
		}
		@Override
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		public final String toString(final String _parameter0,final String _parameter1,final String _parameter2,final String _parameter3) {
			return createParameterizedText(new String[] { _parameter0,_parameter1,_parameter2,_parameter3 });
		}
		/**
		 * Stores all four raw values through setParameters, in the same order as the rendered
		 * template uses them.
		 */
		public final LogEvent generateLogEvent(final Throwable cause, final String _parameter0,final String _parameter1,final String _parameter2,final String _parameter3) {
			final String message = createParameterizedText(new String[] { _parameter0,_parameter1,_parameter2,_parameter3 });
			final LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[]{_parameter0,_parameter1,_parameter2,_parameter3});
			if (cause != null) {
				logEvent.setStackTrace(cause);
			}
			return logEvent;
		}			
		public final void log(final MIRLogger logger, final Throwable cause, final String _parameter0,final String _parameter1,final String _parameter2,final String _parameter3) {
			logger.log(generateLogEvent(cause, _parameter0,_parameter1,_parameter2,_parameter3));
		}
		public final void log(final String _parameter0,final String _parameter1,final String _parameter2,final String _parameter3) {
			log(MIRLogger.getLogger(), null, _parameter0,_parameter1,_parameter2,_parameter3);
		}
		public final void log(final MIRLogger logger, final String _parameter0,final String _parameter1,final String _parameter2,final String _parameter3) {
			log(logger, null, _parameter0,_parameter1,_parameter2,_parameter3);
		}
		public final void log(final Throwable cause, final String _parameter0,final String _parameter1,final String _parameter2,final String _parameter3) {
			log(MIRLogger.getLogger(), cause, _parameter0,_parameter1,_parameter2,_parameter3);
		}
		public final String getMessage(final String _parameter0,final String _parameter1,final String _parameter2,final String _parameter3) {
			return "[" + getGlobalCode() + "]" + " " + createParameterizedText(new String[] { _parameter0,_parameter1,_parameter2,_parameter3 });
		}
	}
	/**
	 * In the Java source each "\\\\n" is two backslash characters followed by n, not a newline, so
	 * how it displays depends on createParameterizedText. The arguments go in the order message,
	 * context, location, expression text.
	 */
	public final static MessageInstance_String_String_String_String DBG_EXPRESSION_PARSING_ERROR_DETAILED = new MessageInstance_String_String_String_String("20","DBG_EXPRESSION_PARSING_ERROR_DETAILED","Message: '{0}'\\\\nContext: '{1}'\\\\nLocation: '{2}'\\\\nExpression text: '{3}'", new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String",""),new TextLiteralParameter("3","String","")},"DEBUG",null);		
	
	/**
	 * A shorter debug form: the location goes in {0} and the statement text in {1}.
	 */
	public final static MessageInstance_String_String DBG_EXPRESSION_UNRECOGNIZED_STMT = new MessageInstance_String_String("21","DBG_EXPRESSION_UNRECOGNIZED_STMT","Loc:'{0}'; txt:'{1}'", new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"DEBUG",null);
	
	/**
	 * STATUS level, with the script name in {0}.
	 */
	public final static MessageInstance_String STS_RESTORE_MODEL_FROM_CACHE = new MessageInstance_String("22","STS_RESTORE_MODEL_FROM_CACHE","Model for script '{0}' is restored from cache.", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"STATUS",null);

	/**
	 * WARNING level, with the script name in {0}.
	 */
	public final static MessageInstance_String WRN_MATCH = new MessageInstance_String("23","WRN_MATCH","Matching error for script '{0}'.", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);
	/**
	 * Its level argument is ERROR even though the name starts with WRN_; the traversal detail goes
	 * after the colon in {0}.
	 */
	public final static MessageInstance_String WRN_TRAVERS_DIR = new MessageInstance_String("24","WRN_TRAVERS_DIR","Error while traversing directory tree: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);

	// runs after all literals above are created
	static{
		// Adds follow the field order above: each enumeration's value literals come before the
		// enumeration and its option, each default comes before its option, and the messages come
		// last, in ascending id order.
		ALL_LITERALS.add( BRIDGE_SPEC_SQLSCRIPT_IMPORT_DESCRIPTION );
		ALL_LITERALS.add( BRIDGE_SPEC_SQLSCRIPTIBMDB2_IMPORT_DESCRIPTION );
		ALL_LITERALS.add( BRIDGE_SPEC_SQLSCRIPTAPACHEHIVEQL_IMPORT_DESCRIPTION );
		ALL_LITERALS.add( BRIDGE_SPEC_SQLSCRIPTORACLEPLSQL_IMPORT_DESCRIPTION );
		ALL_LITERALS.add( BRIDGE_SPEC_SQLSCRIPTPOSTGRESQL_IMPORT_DESCRIPTION );
		ALL_LITERALS.add( BRIDGE_SPEC_SQLSCRIPTTERADATA_IMPORT_DESCRIPTION );
		ALL_LITERALS.add( BP_TERADATA_UTILITY_ENUM_BTEQ );
		ALL_LITERALS.add( BP_TERADATA_UTILITY_ENUM_FASTLOAD );
		// The next two adds use a raw ArrayList cast. It switches off the compile-time element
		// check against TextLiteral for the enumeration, option and message objects, and because
		// of erasure no check happens at runtime either. The plain adds are used only for
		// TextLiteral and TextInstance fields.
		ALL_LITERALS.add( BP_TERADATA_UTILITY_ENUM_FASTEXPORT ); 
		((ArrayList) ALL_LITERALS).add( BP_TERADATA_UTILITY_ENUM );
		((ArrayList) ALL_LITERALS).add( BP_TERADATA_UTILITY );
		// Placed after the Teradata entries, in field order, rather than with the descriptions at
		// the top of the block.
		ALL_LITERALS.add( BRIDGE_SPEC_SQLSCRIPTMICROSOFTSQLSERVERTRANSACTSQL_IMPORT_DESCRIPTION );
		ALL_LITERALS.add( BRIDGE_SPEC_SQLSCRIPTSAS_IMPORT_DESCRIPTION );
		ALL_LITERALS.add( BP_HDFS_CONFIG_DIR_DEFAULT );
		((ArrayList) ALL_LITERALS).add( BP_HDFS_CONFIG_DIR );
		ALL_LITERALS.add( BP_SCRIPT_DIRECTORY_PATH_DEFAULT );
		((ArrayList) ALL_LITERALS).add( BP_SCRIPT_DIRECTORY_PATH );
		ALL_LITERALS.add( BP_HIVE_SCRIPT_DIR_PATH_DEFAULT );
		((ArrayList) ALL_LITERALS).add( BP_HIVE_SCRIPT_DIR_PATH );
		ALL_LITERALS.add( BP_SAS_CODE_DIR_PATH_DEFAULT );
		((ArrayList) ALL_LITERALS).add( BP_SAS_CODE_DIR_PATH );
		// The language literals are added in index order 0 to 6, before the enumeration and option
		// that reference them.
		ALL_LITERALS.add( BP_LANGUAGE_ENUM_TERADATA ); 
		ALL_LITERALS.add( BP_LANGUAGE_ENUM_TERADATA_FASTLOAD );	
		ALL_LITERALS.add( BP_LANGUAGE_ENUM_TERADATA_FASTEXPORT ); 
		ALL_LITERALS.add( BP_LANGUAGE_ENUM_DB2 ); 
		ALL_LITERALS.add( BP_LANGUAGE_ENUM_ORACLE ); 
		ALL_LITERALS.add( BP_LANGUAGE_ENUM_HIVEQL );
		ALL_LITERALS.add( BP_LANGUAGE_ENUM_POSTGRESQL ); 
		((ArrayList) ALL_LITERALS).add( BP_LANGUAGE_ENUM ); 
		((ArrayList) ALL_LITERALS).add( BP_LANGUAGE );
		ALL_LITERALS.add( BP_SCRIPT_FILE_FILTER_DEFAULT ); 
		((ArrayList) ALL_LITERALS).add( BP_SCRIPT_FILE_FILTER );
		ALL_LITERALS.add( BP_SCRIPT_DIRECTORY_FILTER_DEFAULT );
		((ArrayList) ALL_LITERALS).add( BP_SCRIPT_DIRECTORY_FILTER );
		ALL_LITERALS.add( BP_INCLUDE_FILTER_DEFAULT );
		((ArrayList) ALL_LITERALS).add( BP_INCLUDE_FILTER );
		// After the exclude pair come the miscellaneous option and all messages, and then the
		// block creates a throwaway instance to call loadLocalizations. That call is last, so it
		// runs only after every literal is in ALL_LITERALS. An exception there fails class
		// initialization, and later uses of the class then throw NoClassDefFoundError.
		ALL_LITERALS.add( BP_EXCLUDE_FILTER_DEFAULT );
		((ArrayList) ALL_LITERALS).add( BP_EXCLUDE_FILTER );
		((ArrayList) ALL_LITERALS).add( BP_MISCELLANEOUS );
		((ArrayList) ALL_LITERALS).add( ERR_MISSING_REQUIRED_DIRECTORY );
		((ArrayList) ALL_LITERALS).add( ERR_FAILED_LOAD_FILE );
		((ArrayList) ALL_LITERALS).add( STS_PROCESSING_DIRECTORY );
		((ArrayList) ALL_LITERALS).add( DBG_PROCESSING_FILE );
		((ArrayList) ALL_LITERALS).add( DBG_SUBSTITUTIONS );
		((ArrayList) ALL_LITERALS).add( STS_PARSING_OPERATIONS );
		((ArrayList) ALL_LITERALS).add( WRN_UNSUPPORTED_ENCODING );
		((ArrayList) ALL_LITERALS).add( ERR_FILE_CORRUPTED );
		((ArrayList) ALL_LITERALS).add( DBG_FILE_CORRUPTED );
		((ArrayList) ALL_LITERALS).add( WRN_CANNOT_REDEFINE_DATASET );
		((ArrayList) ALL_LITERALS).add( WRN_CANNOT_FIND_SOURCE );
		((ArrayList) ALL_LITERALS).add( STS_PARSING_FILE );
		((ArrayList) ALL_LITERALS).add( WRN_CANNOT_RESOLVE_CONNECTION );
		((ArrayList) ALL_LITERALS).add( STS_PROCESSED_STATEMENTS );
		((ArrayList) ALL_LITERALS).add( WRN_EXPRESSION_PARSING_ERROR );
		((ArrayList) ALL_LITERALS).add( DBG_EXPRESSION_PARSING_ERROR_DETAILED );
		((ArrayList) ALL_LITERALS).add( DBG_EXPRESSION_UNRECOGNIZED_STMT );
		((ArrayList) ALL_LITERALS).add( STS_RESTORE_MODEL_FROM_CACHE );
		((ArrayList) ALL_LITERALS).add( WRN_MATCH );
		((ArrayList) ALL_LITERALS).add( WRN_TRAVERS_DIR );
		/// !!! run all the registrations and actualization
		new MBI_SQLSCRPT().loadLocalizations();
	}
	
}

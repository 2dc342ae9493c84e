/*
 * Holds the localizable texts of the JDBC database import bridge: a bridge description, labelled
 * parameter definitions with their default values, and one parameterized warning message. Each
 * constant is built by a static field initializer and then added, in declaration order, to the
 * shared ALL_LITERALS list by the static block, which ends by creating an instance and calling
 * loadLocalizations. The overridden accessors give the inherited collection logic this list, the
 * MBI_JDBCORCL prefix and a document id. The message class makes its code global by prepending the
 * prefix, and turns one string argument into plain text, a prefixed message or a LogEvent handed
 * to a logger.
 */
package MITI.messages.MIRJdbcOracle;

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

/**
 * Instances carry no state of their own; every accessor returns a static constant, so any instance
 * reports the same prefix, document id and literal list.
 */
public class MBI_JDBCORCL
	extends TextLiteralsCollection
{
	/**
	 * Declared before every literal so that it already exists when the static block fills it; the
	 * one list is shared by all instances.
	 */
	private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	public MBI_JDBCORCL()
	{
		super();
	}

	/**
	 * A compile-time constant, so the nested message class and the static block can use it
	 * whatever the order of the static fields.
	 */
	private static final String PREFIX = "MBI_JDBCORCL";

	public String getPrefix()
	{
		return PREFIX;
	}

	/**
	 * Document id handed to the inherited collection logic; it is a separate value from the
	 * prefix.
	 */
	protected String getDocumentId()
	{
		return "MIRJdbcOracleImport";
	}

	/**
	 * Static twin of getPrefix for callers that have no instance; both return the same constant.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * Returns the list object itself, so a change made to it through one instance is seen by every
	 * instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}

	/**
	 * Plain text literal used for the description and the parameter defaults; each instance built
	 * in this class passes null parameters.
	 */
	public static class TextInstance
		extends ParameterizedTextLiteral
	{
		public TextInstance(String name, String code, String text, TextLiteralParameter[] parameters)
		{
			super(name, code, text, parameters);
		}
		
		/**
		 * Final, so the string form is always the no-argument result of createParameterizedText
		 * and subclasses cannot change it.
		 */
		@Override
		public final String toString()
		{
			return createParameterizedText();
		}
	}
	
	/**
	 * Bridge description; unlike the option literals and defaults below, its name differs from its
	 * code, and it takes no parameters.
	 */
	public final static TextInstance BRIDGE_SPEC_JDBCORACLE_IMPORT_DESCRIPTION = new TextInstance("JdbcOracleImportDescription", "BRIDGE_SPEC_JDBCORACLE_IMPORT_DESCRIPTION", " IMPORTING FROM AN ORACLE DATABASE USING JDBC.\n\nThis bridge establishes a JDBC connection with a physical database in order to extract the physical metadata.   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n\nImportant note about permissions:\nThe user should have permission to create a session as well as role SELECT_CATALOG_ROLE assigned.\n Alternatively, the user may have SELECT permission granted for every individual system table that the bridge queries metadata from:\ngrant create session to [user];\ngrant select on all_users to [user];\ngrant select on dba_objects to [user];\ngrant select on dba_tab_comments to [user];\ngrant select on dba_external_locations to [user];\ngrant select on dba_directories to [user];\ngrant select on dba_mviews to [user];\ngrant select on dba_clu_columns to [user];\ngrant select on dba_tab_columns to [user];\ngrant select on dba_col_comments to [user];\ngrant select on dba_constraints to [user];\ngrant select on dba_cons_columns to [user];\ngrant select on dba_indexes to [user];\ngrant select on dba_ind_columns to [user];\ngrant select on dba_procedures to [user];\ngrant select on dba_synonyms to [user];\ngrant select on dba_views to [user];\ngrant select on dba_source to [user];\ngrant select on dba_triggers to [user];\ngrant select on dba_arguments to [user];\ngrant select on dba_sequences to [user];\ngrant select on dba_dependencies to [user];\ngrant select on V_$INSTANCE to [user];\ngrant select on v_$database to [user];\ngrant select on dba_type_attrs to [user];\n\nImportant note about Cursors:\nImporting the metadata structure of a database is a highly recursive activity that is an unusual type of access for a database. Hence, most Oracle databases are not tuned for this type of access. The result is often a message like:\n\n  ORA-01000: maximum open cursors exceeded \nThe recommended solution is to contact the Oracle DBA and request an increase in the setting for open_cursors in init.ora. \n\nDriver details:\n- driver name: Oracle Database 12c Release 1 JDBC Drive (oracle.jdbc.driver.OracleDriver)\n- driver version / build: 12c / 12.1.0.2.0\n- file name: ojdbc7.jar (3,698,857 bytes)\n- file location: ${MODEL_BRIDGE_HOME}/java/Jdbc/oracle\n", null);
	/**
	 * Default for the driver location option below; each default text is created before the option
	 * that takes it as its last constructor argument, since static field initializers run in
	 * textual order and a later field would still be null at that point.
	 */
	public final static TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", "", null);
	/**
	 * Option arguments follow one pattern: name, code, two identical labels, a value type such as
	 * Directory, String or Numeric, help text, null, and a default literal or null.
	 */
	public final static BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("BP_DRIVER_LOCATION", "BP_DRIVER_LOCATION", "Driver location", "Driver location", "Directory", "This parameter is optional.\n\nBy default, all necessary JARs will be loaded from:\n'${MODEL_BRIDGE_HOME}/java/Jdbc/oracle'\n\nHowever, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\nThe 'oracle.jdbc.driver.OracleDriver' JDBC driver with the 'Oracle JDBC driver' name is required.\n", null, BP_DRIVER_LOCATION_DEFAULT);
	public final static TextInstance BP_ORACLE_HOST_DEFAULT = new TextInstance("BP_ORACLE_HOST_DEFAULT", "BP_ORACLE_HOST_DEFAULT", "localhost", null);
	public final static BridgeOptionLiteral BP_ORACLE_HOST = new BridgeOptionLiteral("BP_ORACLE_HOST", "BP_ORACLE_HOST", "Host", "Host", "String", "Host name or IP address where Oracle database server is running. Please, check examples 1 and 2.\nOR\nFull qualified JDBC connection string for Oracle JDBC driver. Please, check example 3.\n\nExample #1:\nsomeservername.example\n\nExample #2:\n203.0.113.20\n\nExample #3:\njdbc:oracle:thin:@(DESCRIPTION=(LOAD_BALANCE=on)(ADDRESS=(PROTOCOL=TCP)(HOST=oracleserver1)(PORT=1521))(ADDRESS=(PROTOCOL=TCP)(HOST=oracleserver2)(PORT=1521))(ADDRESS=(PROTOCOL=TCP)(HOST=oracleserver3)(PORT=1521))(CONNECT_DATA=(SERVICE_NAME=orcl)))\n", null, BP_ORACLE_HOST_DEFAULT);
	/**
	 * The port default is kept as the text "1521", the same number the port option's help names,
	 * while the option itself is typed Numeric.
	 */
	public final static TextInstance BP_ORACLE_PORT_DEFAULT = new TextInstance("BP_ORACLE_PORT_DEFAULT", "BP_ORACLE_PORT_DEFAULT", "1521", null);
	public final static BridgeOptionLiteral BP_ORACLE_PORT = new BridgeOptionLiteral("BP_ORACLE_PORT", "BP_ORACLE_PORT", "Port", "Port", "Numeric", "Oracle database engine service port number. Default value is 1521.\n", null, BP_ORACLE_PORT_DEFAULT);
	/**
	 * The service, user, schema and table options pass null as their default, so they carry no
	 * default literal.
	 */
	public final static BridgeOptionLiteral BP_ORACLE_SERVICE = new BridgeOptionLiteral("BP_ORACLE_SERVICE", "BP_ORACLE_SERVICE", "Service", "Service", "String", "Oracle service name.\n", null, null);
	public final static BridgeOptionLiteral BP_ORACLE_USER = new BridgeOptionLiteral("BP_ORACLE_USER", "BP_ORACLE_USER", "User", "User", "String", "The database username on whose behalf the connection is being made.\nThe user should have permission to create a session as well as role SELECT_CATALOG_ROLE assigned.\n Alternatively, the user may have SELECT permission granted for every individual system table that the bridge queries metadata from:\ngrant create session to [user];\ngrant select on all_users to [user];\ngrant select on dba_objects to [user];\ngrant select on dba_tab_comments to [user];\ngrant select on dba_external_locations to [user];\ngrant select on dba_directories to [user];\ngrant select on dba_mviews to [user];\ngrant select on dba_clu_columns to [user];\ngrant select on dba_tab_columns to [user];\ngrant select on dba_col_comments to [user];\ngrant select on dba_constraints to [user];\ngrant select on dba_cons_columns to [user];\ngrant select on dba_indexes to [user];\ngrant select on dba_ind_columns to [user];\ngrant select on dba_procedures to [user];\ngrant select on dba_synonyms to [user];\ngrant select on dba_views to [user];\ngrant select on dba_source to [user];\ngrant select on dba_triggers to [user];\ngrant select on dba_arguments to [user];\ngrant select on dba_sequences to [user];\ngrant select on dba_dependencies to [user];\ngrant select on V_$INSTANCE to [user];\ngrant select on v_$database to [user];\n\n", null, null);
	/**
	 * Typed Repository_Subset rather than String; its help describes the semicolon-separated
	 * include and NOT-exclude pattern syntax that the tables option repeats.
	 */
	public final static BridgeOptionLiteral BP_ORACLE_SCHEMA = new BridgeOptionLiteral("BP_ORACLE_SCHEMA", "BP_ORACLE_SCHEMA", "Schema", "Schema", "Repository_Subset", "You can specify a list of database schemas (users) to import and skip.\n When the list is empty all available schemas are imported except 'system' schemas (see below).\nThe list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\nYou can specify schema name patterns using SQL LIKE or Oracle Regular expression syntax.\nPatterns support inclusions and exclusions.\n\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces, enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern, prefix it with \"NOT\". Here is an example of exclusion syntax:\n\"A%; %B; NOT %SYS; NOT 'SYS%'\"\nthat contributes to the following SQL filter:\n\"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n You can filter schema names using the regular expressions syntax supported by the Oracle's REGEXP_LIKE() function. The '^Ste(v|ph)en$' pattern returns schemas with a name of Steven or Stephen\n(where name begins with Ste and ends with en and in between is either v or ph).\nHere is an example using the regular expression filter REGEXP_LIKE:\n'^Ste(v|ph)en$'.\nIt contributes to the following SQL filter:\n\"WHERE REGEXP_LIKE (name, '^Ste(v|ph)en$'\" \nSystem users (e.g. SYS) and all objects they own are ignored by default.\nOracle 12c depicts with Y in DBA_USERS.ORACLE_MAINTAINED users that it manages (system/internal schemas).\nOracle 10g and 11g define a list of all system users in http://docs.oracle.com/cd/E11882_01/server.112/e10575/tdpsg_user_accounts.htm#TDPSG20030.\nSee Predefined Administrative and Predefined Non-Administrative User Accounts, but not Predefined Sample Schema User Accounts.\n\n A schema is 'internal' when it uses 'SYSTEM' or 'SYSAUX' default tablespaces or has a name in the list:\n\n'ANONYMOUS','BI','CTXSYS','DBSNMP','DIP','DMSYS','EXFSYS','LBACSYS','MDDATA','MDSYS','MGMT_VIEW','ODM','ODM_MTR','OLAPSYS','ORDPLUGINS','ORDSYS','OUTLN','OWBRT_SYS','OASPUBLIC','OLAPSYS','PM','REP_OWNER','SI_INFORMTN_SCHEMA','SYS','SYSMAN','SYSTEM','TRACESRV','TSMSYS','WMSYS','WEBSYS','WK_PROXY','WKSYS','WK_TEST','XDB','FLOWS_FILES','WKSYS','WKPROXY','OWBSYS','XS$NULL','WK_TEST','ORACLE_OCM','SH','OE','IX','SPATIAL_CSW_ADMIN_USR','SPATIAL_WFS_ADMIN_USR','APEX_PUBLIC_USER','HR','TECP_SYS','SYSBACKUP','SYSKM','AUDSYS','OJVMSYS'\n\nThe above list includes demo or system schemas that come with the database and not usually created by users.   When you need to import a schema in the list or define the list manually you can use an exclusion pattern.", null, null);
	public final static BridgeOptionLiteral BP_ORACLE_TABLES = new BridgeOptionLiteral("BP_ORACLE_TABLES", "BP_ORACLE_TABLES", "Tables, Views", "Tables, Views", "String", "Description: you can specify a list of database tables to import. \nWhen the list is empty all available tables are imported. \nThe list can have one or more table names separated by semicolons (e.g. table1; table2).\nYou can specify table name patterns by using SQL LIKE or Oracle Regular expressions syntax.\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get table names that: - start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"  that\ncontributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n You can filter table names using regular expressions syntax supported by the Oracle's REGEXP_LIKE() function. The '^Ste(v|ph)en$' pattern \nreturns tables with a name of 'Steven' or 'Stephen' (where name begins with Ste and ends with en and in between is either v or ph). \nHere is an example of regular expression filter REGEXP_LIKE '^Ste(v|ph)en$'.\nIt contributes to the following SQL filter: \"WHERE REGEXP_LIKE (name, '^Ste(v|ph)en$'\"", null, null);
	public final static TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
	/**
	 * The help text lists the -sl and -v$database.name keys that OracleImportOptions turns into
	 * its two boolean flags.
	 */
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G -f 100 -j -Dname=value -Xms1G \n\n-f the database driver fetch size  in number of rows (e.g. -f 100) \n\n-zip exportFile to store DDL create tables statements (e.g -zip c:/temp/ddl/export.zip)\n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -s import system objects that are skipped by default (e.g. -s) \n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n\n-diff difference detection level (e.g. -diff ikm for disabling checking indexes, keys, classifier and feature maps)\n\n-synonyms disable import of all synonyms\n\n-sl import synonyms features over dblinks by running an additional data query (may requires additional time to import and user permittions to access referenced objects)\n\n -v$database.name use cluster name as database name\n \n -package.filter database package name filter that uses the same syntax as the \"Tables, Views\" parameter.\n", null, BP_MISCELLANEOUS_DEFAULT);

	/**
	 * Message literal taking exactly one String argument; each method feeds that argument to
	 * createParameterizedText, matching the single parameter "0" declared by the message built
	 * with it.
	 */
	public static class MessageInstance_String
		extends MessageLiteral
	{
		public MessageInstance_String(String name, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(name, code, text, parameters, level, causes);
		}

		/**
		 * Prefixes the inherited code, so a base code X becomes MBI_JDBCORCL_X; getMessage and
		 * generateLogEvent both use this prefixed form.
		 */
		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Returns just the filled-in text, without the bracketed code that getMessage adds.
		 */
		public final String toString(String value0)
		{
			return createParameterizedText(value0);
		}

		/**
		 * Builds the event without logging it, from the filled-in text, this message's level, the
		 * prefixed code and null in the fourth position.
		 */
		public final LogEvent generateLogEvent(Throwable cause, String value0)
		{
			String message = createParameterizedText(value0);
			LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// Keeps the raw argument beside the formatted text, as a one-element array in the same
			// order as the declared parameters.
			logEvent.setParameters(new String[]{value0});

			// A null cause is allowed and leaves the stack trace unset, which the overloads
			// without a cause rely on.
			if (cause != null)
			{
				logEvent.setStackTrace(cause);
			}
			
			return logEvent;
		}

		/**
		 * Each log overload funnels into this one, so the event is built in a single place.
		 */
		public final void log(MIRLogger logger, Throwable cause, String value0)
		{
			logger.log(generateLogEvent(cause, value0));
		}

		/**
		 * Uses the logger from MIRLogger.getLogger() and no cause.
		 */
		public final void log(String value0)
		{
			this.log(MIRLogger.getLogger(), null, value0);
		}

		/**
		 * Caller-chosen logger, no cause.
		 */
		public final void log(MIRLogger logger, String value0)
		{
			this.log(logger, null, value0);
		}

		/**
		 * Default logger, with the cause attached as the stack trace.
		 */
		public final void log(Throwable cause, String value0)
		{
			this.log(MIRLogger.getLogger(), cause, value0);
		}

		/**
		 * For argument S this returns "[" + prefixed code + "] " + the filled-in text; for
		 * example, it is "[MBI_JDBCORCL_X] ..." when the base code is X.
		 */
		public final String getMessage(String value0)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(value0);
		}
	}
	
	/**
	 * The only message in the collection: name "1", level WARNING, no possible causes, and one
	 * String parameter that fills {0} with the statement whose view text was not extracted.
	 */
	public final static MessageInstance_String WRN_LONG_VIEW_NOT_EXTRACTED = new MessageInstance_String("1", "WRN_LONG_VIEW_NOT_EXTRACTED", "Sql text of view/materialized view isn't extracted. select_catalog_role should be granted to the user. Statement: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

	/**
	 * Runs after every static field initializer above, so all constants already exist; the add
	 * order below follows declaration order and sets the order of the list.
	 */
	static
	{
		// Register all text literals, then load their localizations
		
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCORACLE_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_LOCATION);
		ALL_LITERALS.add(BP_ORACLE_HOST_DEFAULT);
		ALL_LITERALS.add(BP_ORACLE_HOST);
		ALL_LITERALS.add(BP_ORACLE_PORT_DEFAULT);
		ALL_LITERALS.add(BP_ORACLE_PORT);
		ALL_LITERALS.add(BP_ORACLE_SERVICE);
		ALL_LITERALS.add(BP_ORACLE_USER);
		ALL_LITERALS.add(BP_ORACLE_SCHEMA);
		ALL_LITERALS.add(BP_ORACLE_TABLES);
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(WRN_LONG_VIEW_NOT_EXTRACTED);

		// Comes after every add, as the block's own comment requires; creating the instance here
		// also runs the no-argument constructor, which only calls the superclass constructor.
		new MBI_JDBCORCL().loadLocalizations();
	}
}

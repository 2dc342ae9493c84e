/*
 * Defines the fixed texts of an SSIS catalog import bridge as static constants: its description,
 * its connection and filter options with their defaults, and its numbered log messages. Each
 * constant is built in a static field initializer and then added, in textual order, to a shared
 * list by the static block at the end. The block then calls loadLocalizations on a throwaway
 * instance, and the framework reads the list back through listAllTextLiterals. The message classes
 * share one pattern: every log overload ends in a single call that builds a LogEvent, tagged with
 * a code prefixed by PREFIX.
 */
package MITI.messages.MIRMicrosoftSqlServerRepositoryIsDb;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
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
 * All state is static, so the instances created here carry no data of their own and only connect
 * the shared list and the prefix to the inherited TextLiteralsCollection behaviour.
 */
public class MBC_SSRISDB extends  TextLiteralsCollection{

	/**
	 * Fixed identifier string for this literal set, returned by every instance.
	 */
	@Override
	protected String getDocumentId() {
		return "MIRMicrosoftSqlServerRepositoryIsDbImport";
	}

	/**
	 * Declared ahead of every literal field so that it already exists when the static block fills
	 * it. It is shared by all instances and returned itself, not a copy, from listAllTextLiterals.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	
	/**
	 * Static access to the same value that getPrefix returns, for callers that have no instance.
	 */
	public static String prefix() {
		return PREFIX;
	}


	@Override
	public String getPrefix() {
		return PREFIX;
	}
	
	/**
	 * A literal that takes no parameters, used here for option defaults and the bridge
	 * description. toString always renders it with an empty argument array.
	 */
	public static class TextInstance extends ParameterizedTextLiteral{

		public TextInstance(String id, String constantName, String html, TextLiteralParameter[] headParameters) {
			super(id, constantName, html, headParameters);
		}
		
		/**
		 * Passing new String[0] rather than null gives createParameterizedText an empty but valid
		 * argument list.
		 */
		public final String toString() {
			return this.createParameterizedText(new String[0]);
		}
	
	}
	
	/**
	 * A message literal with no parameters. Its level string, such as STATUS, INFO or WARNING,
	 * comes from the constructor and is read back through getLevel when a LogEvent is built.
	 */
	public static class MessageInstance extends MessageLiteral {

		public MessageInstance(String id, String constantName, String html, TextLiteralParameter[] headParameters, String level, PossibleCause [] causes) {
			super(id, constantName, html, headParameters, level, causes);
		}
		
		/**
		 * The inherited code is qualified with PREFIX and an underscore. For example, an inherited
		 * code of 44 would yield MBC_SSRISDB_44, which keeps codes from different literal sets
		 * apart in the logs.
		 */
		@Override
		public  String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		public final String toString() {
			return this.createParameterizedText(new String[0]);
		}
		
		/**
		 * Builds the event from the rendered text, the level and the prefixed code. The last
		 * LogEvent argument is passed as null. Unlike the parameterized variants, it sets no
		 * parameter array, because this message has none. A stack trace is attached only when ex
		 * is non-null.
		 */
		public  final LogEvent generateLogEvent(Throwable ex) {
			String fmtString = createParameterizedText(new String[0]);
			LogEvent le = new LogEvent(fmtString, getLevel(), getGlobalCode(), null);
			if (ex != null)
			    le.setStackTrace(ex);
			
			return le;
		}
		
		/**
		 * Every other log overload of this class funnels into this one, so any change to how
		 * events are emitted belongs here or in generateLogEvent.
		 */
		public final void log(MIRLogger logger, Throwable ex) {			
			logger.log(generateLogEvent(ex));
		}
		
		/**
		 * Uses the logger returned by MIRLogger.getLogger() and no exception, so the event carries
		 * no stack trace.
		 */
		public final void log() {
		     log(MIRLogger.getLogger(), null);
		}

		 public final void log(MIRLogger logger) {
		     log(logger, null);
		 }

		 public final void log(Throwable ex){
			 log(MIRLogger.getLogger(), ex);
		 }

		 /**
		  * The rendered text is prefixed with the qualified code in brackets, for example
		  * [MBC_SSRISDB_44] followed by the message text when the inherited code is 44.
		  */
		 public final String getMessage() {
			 return  "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[0]);
		 }
	}
	
	
	/**
	 * The one-parameter form of the message pattern: each method takes par0, and the text and the
	 * event parameters are both built from the one-element array {par0}.
	 */
	public static class MessageInstance_String extends MessageLiteral {

		public MessageInstance_String(String id, String constantName, String html, TextLiteralParameter[] headParameters, String level, PossibleCause [] causes) {
			super(id, constantName, html, headParameters, level, causes);
		}
		
		@Override
		public  String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		public final String toString(String par0) {
			return this.createParameterizedText(new String[] {par0});
		}
		
		/**
		 * The same single value is used twice, once to render the text and once as the event's
		 * parameter list, so both always agree.
		 */
		public  final LogEvent generateLogEvent(Throwable ex, String par0) {
			String fmtString = createParameterizedText(new String[] {par0});
			LogEvent le = new LogEvent(fmtString, getLevel(), getGlobalCode(), null);
			// The raw parameter array is stored next to the formatted text, so the event keeps the
			// supplied value separately from the message it was rendered into.
			le.setParameters(new String[] {par0});
			if (ex != null)
			    le.setStackTrace(ex);
			
			return le;
		}
		
		public final void log(MIRLogger logger, Throwable ex, String par0) {			
			logger.log(generateLogEvent(ex, par0));
		}
		
		public final void log(String par0) {
		     log(MIRLogger.getLogger(), null, par0);
		}

		 public final void log(MIRLogger logger, String par0) {
		     log(logger, null, par0);
		 }

		 public final void log(Throwable ex, String par0){
			 log(MIRLogger.getLogger(), ex, par0);
		 }

		 /**
		  * Same bracketed code prefix as the no-parameter form, with par0 passed to
		  * createParameterizedText as the only argument.
		  */
		 public final String getMessage(String par0) {
			 return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {par0});
		 }
	}
	
	/**
	 * The two-parameter form. The order par0, par1 matches the placeholders {0} and {1} in the
	 * templates that use it, for example the object kind and then its name in
	 * MSG_EXPORTING_OBJECT.
	 */
	public static class MessageInstance_String_String extends MessageLiteral {

		public MessageInstance_String_String(String id, String constantName, String html, TextLiteralParameter[] headParameters, String level, PossibleCause [] causes) {
			super(id, constantName, html, headParameters, level, causes);
		}
		
		@Override
		public  String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		public final String toString(String par0,String par1) {
			return this.createParameterizedText(new String[] {par0, par1});
		}
		
		/**
		 * As in the single-parameter form, but with a two-element array. Swapping par0 and par1
		 * would swap them in both the text and the stored parameters.
		 */
		public  final LogEvent generateLogEvent(Throwable ex, String par0, String par1) {
			String fmtString = createParameterizedText(new String[] {par0, par1});
			LogEvent le = new LogEvent(fmtString, getLevel(), getGlobalCode(), null);
			le.setParameters(new String[] {par0, par1});
			if (ex != null)
			    le.setStackTrace(ex);
			
			return le;
		}
		
		public final void log(MIRLogger logger, Throwable ex, String par0, String par1) {			
			logger.log(generateLogEvent(ex, par0, par1));
		}
		
		public final void log(String par0,String par1) {
		     log(MIRLogger.getLogger(), null, par0, par1);
		}

		 public final void log(MIRLogger logger, String par0, String par1) {
		     log(logger, null, par0, par1);
		 }

		 public final void log(Throwable ex, String par0, String par1){
			 log(MIRLogger.getLogger(), ex, par0, par1);
		 }

		 /**
		  * Returns the bracketed prefixed code followed by the text rendered from the two values
		  * in order.
		  */
		 public final String getMessage(String par0, String par1) {
			 return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {par0, par1});
		 }

	}
	

	/**
	 * The literal's id and constant name differ here, while most literals below repeat the same
	 * string for both.
	 */
	public static final TextInstance BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT_DESCRIPTION = new  TextInstance("MicrosoftSqlServerRepositoryIsDbImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT_DESCRIPTION", "The bridge imports Packages from a corresponding SQL Server SSIS Catalog using a JDBC connection.\n", null );
	
	/**
	 * Each option below is paired with a TextInstance holding its default text, passed as the
	 * option's last constructor argument. Several defaults are empty strings rather than null.
	 */
	public static final TextInstance BP_HOST_DEFAULT = new  TextInstance("BP_HOST_DEFAULT", "BP_HOST_DEFAULT", "localhost", null );	
		/**
		 * The BridgeOptionLiteral arguments appear to be id, constant name, two display labels, a
		 * type string such as String, Password, File, Boolean or Enumerated, the help text, an
		 * enumeration or null, and the default.
		 */
		public static final BridgeOptionLiteral BP_HOST = new  BridgeOptionLiteral("BP_HOST", "BP_HOST", "Host", "Host", "String", "Host name or IP address where SQL Server Catalog is stored.", null ,  BP_HOST_DEFAULT);
		
		public static final TextInstance BP_USER_DEFAULT = new  TextInstance("BP_USER_DEFAULT", "BP_USER_DEFAULT", "", null );	
		public static final  BridgeOptionLiteral BP_USER = new  BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String", "The database username on whose behalf the connection is being made.", null ,  BP_USER_DEFAULT);
		

		
		public static final TextInstance BP_PASSWORD_DEFAULT = new  TextInstance("BP_PASSWORD_DEFAULT", "BP_PASSWORD_DEFAULT", "", null );	
		public static final  BridgeOptionLiteral BP_PASSWORD = new  BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password","The database user's password on whose behalf the connection is being made.", null ,  BP_PASSWORD_DEFAULT);
		
		public static final TextInstance BP_REPOSITORY_DEFAULT = new  TextInstance("BP_REPOSITORY_DEFAULT", "BP_REPOSITORY_DEFAULT", "SSISDB", null );	
		public static final  BridgeOptionLiteral BP_REPOSITORY = new  BridgeOptionLiteral("BP_REPOSITORY", "BP_REPOSITORY", "Database", "Database", "String","The name of the database.", null ,  BP_REPOSITORY_DEFAULT);
		
		public static final TextInstance BP_PROJECT_I_DEFAULT = new  TextInstance("BP_PROJECT_I_DEFAULT", "BP_PROJECT_I_DEFAULT", "", null );	
		/**
		 * This option is built with a null default and no enumeration, unlike the options around
		 * it.
		 */
		public static final  BridgeOptionLiteral BP_FOLDER_FILTER = new  BridgeOptionLiteral("BP_FOLDER_FILTER", "BP_FOLDER_FILTER", "Browse Folder Filter", "Browse Folder Filter", "Repository_Subset", "Enter the name of the 'filter' folders in the SQL Server Integration Service catalog.  Use this parameter if you need to limit the scope of repository structure browsing.  If specifified, the bridge will only look in these folders for metadata browser." , null , null);
		public static final  BridgeOptionLiteral BP_PROJECT_I = new  BridgeOptionLiteral("BP_PROJECT_I", "BP_PROJECT_I", "Packages", "Packages", "Repository_Subset", "SQL Server Integration Service package names to be processing."  , null , BP_PROJECT_I_DEFAULT);
		/**
		 * Shares BP_PASSWORD_DEFAULT with BP_PASSWORD, so changing that default affects both
		 * options. It has no default entry of its own in the list.
		 */
		public static final  BridgeOptionLiteral BP_PACKAGE_PASSWORD = new  BridgeOptionLiteral("BP_PACKAGE_PASSWORD", "BP_PACKAGE_PASSWORD", "Password", "Password", "Password","The value of the password for the protected package.", null ,  BP_PASSWORD_DEFAULT);
		
		public static final TextInstance BP_VARIABLE_VALUES_FILE_DEFAULT = new  TextInstance("BP_VARIABLE_VALUES_FILE_DEFAULT", "BP_VARIABLE_VALUES_FILE_DEFAULT", "", null );	
		public static final  BridgeOptionLiteral BP_VARIABLE_VALUES_FILE = new  BridgeOptionLiteral("BP_VARIABLE_VALUES_FILE", "BP_VARIABLE_VALUES_FILE", "Variable values file", "Variable values file", "File", "File defines values for SSIS variables. Variables are grouped by their package and task context, and prefixed with namespace:\n"+
				"[Package.Task]\n" +
				"Namespace::Variable=Value\n" +
				"\n"+
				"  Consider using the file when SSIS employs variables (without reasonable default values) in SQL statements. It should help with understanding lineage through SQL statements.\n "+
				"\n  The file supports SSIS 2005, 2008 and 2012 variables. It does not support SSIS 2012 parameters.\n  "+ 
				"\n  Use the [Package] context to define variables for all tasks in the Package.\n"+
				"When the same variable is defined multiple times in a context, the latest definition is used. However, when the same variable is defined in [Package] and [Package.Task] contexts the definition in the higher level context, [Package.Task] is used.\n" +
				"\n Variable names are case sensitive. The file overrides default variable values if any defined in SSIS.\n ",
				null, BP_VARIABLE_VALUES_FILE_DEFAULT);
		
		/**
		 * Uses the MBCM boolean enumeration as its value set and its TRUE value as the default,
		 * instead of a local TextInstance.
		 */
		public static final  BridgeOptionLiteral BP_TRANSFORMATION_SCRIPT = new  BridgeOptionLiteral("BP_TRANSFORMATION_SCRIPT", "BP_TRANSFORMATION_SCRIPT", "Hide transformation scripts", "Hide transformation scripts", "Boolean", "Set to True (Default) to interconnect all inputs to all outputs in Transformation Scripts.\n" +
				"      Set to 'False' to enable specifying mappings between Transformation Script inputs and outputs externally. In this case, the inputs go to a table in '_Script' database and outputs come from a table in the database. One can specify mapping relationships between inputs and outputs by defining a mapping between their tables.       \n" +
				"      ", MBCM.BOOLEAN_ENUM , MBCM.BOOLEAN_ENUM_VALUE_TRUE);
		/**
		 * The help text is plain data shown to users. The option letters it describes are parsed
		 * elsewhere, not by this class. The option has no default.
		 */
		public static final BridgeOptionLiteral BP_MISCELLANEOUS = new  BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String","Specify miscellaneous options identified with a -letter and value.\n\n" +
				"For example, -l -c -m 4G -j -Dname=value -Xms1G\n "+
				"\n-c the limit of dtsx packages cache received from the server. This option affects limit if \"Browse Folder Filter\" option is empty. By default the bridge imports all packages."+
				"\n-s enable specifying mappings between Transformation Script inputs and outputs externally. In this case, the inputs go to a table in \"_Script_\" database and outputs come from a table in the database. One can specify mapping relationships between inputs and outputs by defining a mapping between their tables. "+
				"\nBy default the bridge interconnect all inputs to all outputs in Transformation Scripts."+
				"\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\")." +
				"\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M )."+
				"\n -j the last option that is followed by the java command line options (e.g. -j -Dname=value -Xms1G)." +
				"\n ",
				null, null);
		

		/**
		 * Takes its value set and its default from the shared BLIB encoding enumeration rather
		 * than defining them here.
		 */
		public static final  BridgeOptionLiteral BP_ENCODING = new  BridgeOptionLiteral("BP_ENCODING", "BP_ENCODING", "Encoding", "Encoding", "Enumerated", "Specifies an encoding character set of the source file for 'Execute SQL Task'  when property 'SQLSourceType' is set to 'File connection'.",  BLIB.BP_ENCODING_ENUM , BLIB.BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_ );
		
		
		/**
		 * Message ids are numeric strings and are passed to the MessageLiteral constructor as the
		 * id. Each parameterized message declares one TextLiteralParameter per placeholder, with
		 * ids 0 and 1 matching {0} and {1}.
		 */
		public static final MessageInstance_String MSG_EXPORTING_PACKAGE = new  MessageInstance_String("31", "MSG_EXPORTING_PACKAGE", "Extracting package '{0}'" , new TextLiteralParameter[] {new TextLiteralParameter("0", "String",  "")}, "STATUS", null);
		public static final MessageInstance_String MSG_EXPORT_FOLDER= new  MessageInstance_String("41", "MSG_EXPORT_FOLDER", "Export children of folder: '{0}'" , new TextLiteralParameter[] {new TextLiteralParameter("0", "String",  "")}, "INFO", null);
		public static final MessageInstance_String MSG_CONNECTING= new  MessageInstance_String("43", "MSG_CONNECTING", "Connecting to: {0}" , new TextLiteralParameter[] {new TextLiteralParameter("0", "String",  "")}, "INFO", null);
		
		/**
		 * Messages without placeholders pass null for the parameter descriptors and use the
		 * no-parameter MessageInstance class.
		 */
		public static final MessageInstance MSG_CONNECTED= new  MessageInstance("44", "MSG_CONNECTED", "Connected to the SSIS catalog." , null, "STATUS", null);
		public static final MessageInstance_String ERR_CONNECTION_FAILED= new  MessageInstance_String("45", "ERR_CONNECTION_FAILED", "Failed to connect to the SSIS catalog: {0}" , new TextLiteralParameter[] {new TextLiteralParameter("0", "String",  "")}, "ERROR", null);
		public static final MessageInstance_String MSG_GETPROJECT= new  MessageInstance_String("46", "MSG_GETPROJECT", "Exporting project '{0}'..." , new TextLiteralParameter[] {new TextLiteralParameter("0", "String",  "")}, "STATUS", null);
		public static final MessageInstance MSG_GETREPOSITORY= new  MessageInstance("47", "MSG_GETREPOSITORY", "Analyzing the catalog strucutre..." , null, "STATUS", null);
		public static final MessageInstance MSG_EXPORT_COMPLETE =new  MessageInstance("49", "MSG_EXPORT_COMPLETE", "Export from SSIS catalog completed successfully."  , null, "STATUS", null);
		public static final  MessageInstance_String MSG_FOLDER_NOTFOUND=new  MessageInstance_String("50", "MSG_FOLDER_NOTFOUND", "Folder '{0}' not found. Skipped..." , new TextLiteralParameter[] {new TextLiteralParameter("0", "String",  "")}, "ERROR", null);
		public static final  MessageInstance MSG_LIMIT_REACHED=new  MessageInstance("51", "MSG_LIMIT_REACHED","The packages number limit is reached. Please use '-c' option to increase the limit if need." , null, "WARNING", null);
		
		public static final  MessageInstance_String ERROR_LOAD_PROJECT=new  MessageInstance_String("52", "ERROR_LOAD_PROJECT", "Failed to load the project '{0}'" , new TextLiteralParameter[] {new TextLiteralParameter("0", "String",  "")}, "FATAL", null);
		
		/**
		 * Placeholder {0} is filled from par0 and {1} from par1 of the two-parameter class.
		 */
		public static final  MessageInstance_String_String MSG_EXPORTING_OBJECT =new  MessageInstance_String_String("53", "MSG_EXPORTING_OBJECT",  "Extracting {0} '{1}'" , new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String",  "")}, "STATUS", null);

		public static final  MessageInstance_String_String MSG_EXPORTING_PARAMETER =new  MessageInstance_String_String("54", "MSG_EXPORTING_PARAMETER", "Extracting parameter '{0}' with value '{1}'" , new TextLiteralParameter[] {new TextLiteralParameter("0", "String",  ""), new TextLiteralParameter("1", "String",  "")}, "DEBUG", null);
		 
	
		/**
		 * A compile-time constant, so the message classes above can read it even though it is
		 * declared after the literal fields, whose static initializers run first.
		 */
		private static final String PREFIX = "MBC_SSRISDB";


		
		static {
		// Static initializers run in textual order, so this block runs only after every literal
		// field above has been assigned. A literal that is declared but not added here is left out
		// of listAllTextLiterals.
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_HOST_DEFAULT);
		ALL_LITERALS.add(BP_HOST);
		ALL_LITERALS.add(BP_USER_DEFAULT);
		ALL_LITERALS.add(BP_USER);
		ALL_LITERALS.add(BP_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_PASSWORD);
		ALL_LITERALS.add(BP_REPOSITORY_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY);
		
		
		ALL_LITERALS.add(BP_PROJECT_I_DEFAULT);
		ALL_LITERALS.add(BP_FOLDER_FILTER);
		ALL_LITERALS.add(BP_PROJECT_I);
		ALL_LITERALS.add(BP_PACKAGE_PASSWORD);
		ALL_LITERALS.add(BP_VARIABLE_VALUES_FILE_DEFAULT);
		ALL_LITERALS.add(BP_VARIABLE_VALUES_FILE);
		ALL_LITERALS.add(BP_TRANSFORMATION_SCRIPT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(BP_ENCODING);
		
		
		
		ALL_LITERALS.add(MSG_EXPORTING_PACKAGE);
		ALL_LITERALS.add(MSG_EXPORT_FOLDER);
		ALL_LITERALS.add(MSG_CONNECTING);
		
		
		ALL_LITERALS.add(MSG_CONNECTED);
		ALL_LITERALS.add(ERR_CONNECTION_FAILED);
		ALL_LITERALS.add(MSG_GETPROJECT);
		ALL_LITERALS.add(MSG_GETREPOSITORY);
		ALL_LITERALS.add(MSG_EXPORT_COMPLETE);
		ALL_LITERALS.add(MSG_FOLDER_NOTFOUND);
		ALL_LITERALS.add(MSG_LIMIT_REACHED);
		ALL_LITERALS.add(ERROR_LOAD_PROJECT);

		ALL_LITERALS.add(MSG_EXPORTING_OBJECT);
		ALL_LITERALS.add(MSG_EXPORTING_PARAMETER);

		// Placed after the last add, so loadLocalizations runs only once every literal is in
		// ALL_LITERALS. It runs on a new instance, which sees the same static list as any other
		// instance.
		new MBC_SSRISDB().loadLocalizations();
		}

		/**
		 * Returns the shared static list itself. Changes made through the returned reference are
		 * visible to every instance of this class.
		 */
		@Override
		protected ArrayList<TextLiteral> listAllTextLiterals() {
			return ALL_LITERALS;
		}
	
}

package MITI.messages.MIRApacheSqoop;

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

public class MBI_SQOOP extends TextLiteralsCollection {
	
	/**
	 * Filled only by the static block below. listAllTextLiterals returns this shared list itself,
	 * not a copy, so changes made by a caller are visible to every later caller.
	 */
	private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Used for the static and instance prefix accessors and prepended to every message's global
	 * code in both message classes below.
	 */
	private static final String PREFIX = "MBI_SQOOP";
	public static String prefix() {
		return PREFIX;
	}

	public String getPrefix() {
		return PREFIX;
	}
	
	@Override
	protected String getDocumentId() {
		// This id is a separate value from PREFIX. No code here derives one from the other.
		return "MIRApacheSqoopImport";
	}

	
	/** Text literal without parameters. 
	 * The bundle resource files are the better references to read literal values. */
	public static class TextInstance extends ParameterizedTextLiteral {
		/** Creates a literal with the given ids, default value and parameters.
		 */
		public TextInstance(String realId, String fullLiteralId, String defaultValue, TextLiteralParameter[] parameters) {
			super(realId,fullLiteralId,defaultValue, parameters);
		}
		@Override
		public final String toString() {
			// Supplies no arguments, so this fits the literals here that are declared with null
			// parameters.
			return createParameterizedText(new String[] {});

		}
	}

	
	/** The bundle resource files are the better references to read literal values. 
	 * @return  - Returns bridge description */
	public static final TextInstance BRIDGE_SPEC_APACHESQOOP_IMPORT_DESCRIPTION = new TextInstance(
			"ApacheSqoopImportDescription", 
			"BRIDGE_SPEC_APACHESQOOP_IMPORT_DESCRIPTION", 
			" IMPORTING FROM APACHE SQOOP SCRIPTS\n",
			null); 
	
	
	/**The bundle resource files are the better references to read literal values. 
	 * @return  - Returns path to the local directory with sqoop scripts */
	public static final TextInstance BP_SCRIPT_DIR_PATH_DEFAULT = new TextInstance(
			"BP_SCRIPT_DIR_PATH_DEFAULT", 
			"BP_SCRIPT_DIR_PATH_DEFAULT", 
			"",
			null); 

	
	/** The bundle resource files are the better references to read literal values. 
	 * @return  - Returns Bridge Properties Options: Directory to parse */
	public static final BridgeOptionLiteral BP_SCRIPT_DIR_PATH = new BridgeOptionLiteral("BP_SCRIPT_DIR_PATH",
			"BP_SCRIPT_DIR_PATH",
			"Directory",
			"Directory",
			"Directory",
			"Select a directory that contains Sqoop scripts to import",			
			null,BP_SCRIPT_DIR_PATH_DEFAULT);
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Returns default search filter for files */
	public static final TextInstance BP_SCRIPT_FILE_FILTER_DEFAULT = new TextInstance(
			"BP_SCRIPT_FILE_FILTER_DEFAULT", 
			"BP_SCRIPT_FILE_FILTER_DEFAULT", 
			"",
			null);
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Returns Bridge Properties Options: File Filter */
	public static final BridgeOptionLiteral BP_SCRIPT_FILE_FILTER = new BridgeOptionLiteral("BP_SCRIPT_FILE_FILTER",
			"BP_SCRIPT_FILE_FILTER",
			"File Filter",
			"File Filter",
			"String",
			"Specify a search filter for files. Use regular expressions in java format if needed (e.g. '.*\\.sql'). Multiple conditions can be defined by using a space as a separator (e.g. 'file1 file2'). The condition must be escaped with double quotes if it contains any spaces inside (e.g. \"my file.sql\"). Negation can be defined with the preceeding dash character (e.g. '-\\.tar\\.gz').",
			null,BP_SCRIPT_FILE_FILTER_DEFAULT);
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Returns all other Bridge Properties Options */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_SERVER_MISCELLANEOUS",
			"BP_MISCELLANEOUS",
			"Miscellaneous",
			"Miscellaneous",
			"String",
			"Specify miscellaneous options identified with a -letter and value. \n"
			+ "\n"
			+ "For example, -s c:\\values.txt -e UTF-16 \n"
			+ "or \n"
			+ "-p /user/cloudera \n"
			+ "\n"
			+ "   -s: path to a file that resolves Shell parameters. This parameter can be used to define a path to the key/value pair file that will be used to preprocess the script files and replace Shell parameters with the actual values. The file must have the following format:\n"
			+ "     key1:value1 \n"
			+ "    key2:value2 \n"
			+ "   -e: encoding. This value will be used to load text from the specified script files. By default, UTF-8 will be used. Here are some other possible values: UTF-16, UTF-16BE, US-ASCII.\n"
			+ "   -p: HDFS parent for table destination. The value will be used to form target directory path when Sqoop arguments --target-dir and --warehouse-dir are not specified. \n"
			+ "   For example, if imported table is 'country' and the parameter is '-p /user/cloudera' then target directory will be '/user/cloudera/country' \n"
			+ "   -pppd. enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n"
			,
			null,null);
	

	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Missing required Directory option */
	public static final MessageInstance_String ERR_MISSING_REQUIRED_DIRECTORY = new MessageInstance_String("1","ERR_MISSING_REQUIRED_DIRECTORY",
			"Could not find required directory: {0}",
			new TextLiteralParameter[] { new TextLiteralParameter(  "0", "String", "") },"ERROR",
			null);
	
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Use default encoding */
	public static final MessageInstance_String WRN_UNSUPPORTED_ENCODING = new MessageInstance_String("2","WRN_UNSUPPORTED_ENCODING",
			"Encoding '{0}' is not supported. Default value 'UTF-8' will be used instead.",
			new TextLiteralParameter[] { new TextLiteralParameter(  "0", "String", "") },"WARNING",
			null);
	
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Unable to access file */
	public static final MessageInstance_String ERR_FAILED_LOAD_FILE = new MessageInstance_String("4","ERR_FAILED_LOAD_FILE",
			"Failed to access/read file: '{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter(  "0", "String", "") },"ERROR",
			null);
	
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - File corrupted or not supported */
	public static final MessageInstance_String ERR_FILE_CORRUPTED = new MessageInstance_String("5","ERR_FILE_CORRUPTED",
			"File '{0}' is either corrupted or not supported.",
			new TextLiteralParameter[] { new TextLiteralParameter(  "0", "String", "") },"ERROR",
			null);
	
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Error details */
	public static final MessageInstance_String DBG_FILE_CORRUPTED = new MessageInstance_String("6","DBG_FILE_CORRUPTED",
			"Error: '{0}'.",
			new TextLiteralParameter[] { new TextLiteralParameter(  "0", "String", "") },"DEBUG",
			null);
	
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Substitutions detected */
	public static final MessageInstance_String DBG_SUBSTITUTIONS = new MessageInstance_String("7","DBG_SUBSTITUTIONS",
			"The following substitutions took place: '{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter(  "0", "String", "") },"DEBUG",
			null);
	
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Processing file */
	public static final MessageInstance_String DBG_PROCESSING_FILE = new MessageInstance_String("8","DBG_PROCESSING_FILE",
			"Processing file '{0}'...",
			new TextLiteralParameter[] { new TextLiteralParameter(  "0", "String", "") },"DEBUG",
			null);
	
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Processing directory */
	public static final MessageInstance_String STS_PROCESSING_DIRECTORY = new MessageInstance_String("9","STS_PROCESSING_DIRECTORY",
			"Processing directory '{0}'...",
			new TextLiteralParameter[] { new TextLiteralParameter(  "0", "String", "") },"STATUS",
			null);
	
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Parsing operations */
	public static final MessageInstance_String STS_PARSING_OPERATIONS = new MessageInstance_String("10","STS_PARSING_OPERATIONS",
			"Loaded {0} script files. Parsing operations...",
			new TextLiteralParameter[] { new TextLiteralParameter(  "0", "String", "") },"STATUS",
			null);
	
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - Unsupported Sqoop tool */
	public static final MessageInstance_String_String WRN_UNSUPPORTED_TOOL = new MessageInstance_String_String("11","WRN_UNSUPPORTED_TOOL",
			"The Sqoop tool '{0}' is not supported. Script '{1}'",
			new TextLiteralParameter[] { new TextLiteralParameter(  "0", "String", ""),new TextLiteralParameter(  "1", "String", "")},"WARNING",
			null);
	
	
	
	/**The bundle resource files are the better references to read literal values.
	 *  @return  - HDFS parent for table destination not specified */
	public static final MessageInstance_String_String WRN_WAREHOUSE_NOT_SPECIFIED = new MessageInstance_String_String("12","WRN_WAREHOUSE_NOT_SPECIFIED",
			"HDFS parent for table destination not specified. Table '{0}'. Script '{1}'",
			new TextLiteralParameter[] { new TextLiteralParameter(  "0", "String", ""),new TextLiteralParameter(  "1", "String", "")},"WARNING",
			null);
	
	
	
	static {

		// This block runs after every static field initializer above it, so each literal is
		// already built when it is added. Moved above the field declarations, it would add nulls
		// instead. A literal missing from this list is not returned by listAllTextLiterals.
		ALL_LITERALS.add(BRIDGE_SPEC_APACHESQOOP_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_SCRIPT_DIR_PATH_DEFAULT);
		ALL_LITERALS.add(BP_SCRIPT_DIR_PATH);
		ALL_LITERALS.add(BP_SCRIPT_FILE_FILTER_DEFAULT);
		ALL_LITERALS.add(BP_SCRIPT_FILE_FILTER);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(ERR_MISSING_REQUIRED_DIRECTORY);
		ALL_LITERALS.add(WRN_UNSUPPORTED_ENCODING);
		ALL_LITERALS.add(ERR_FAILED_LOAD_FILE);
		ALL_LITERALS.add(ERR_FILE_CORRUPTED);
		ALL_LITERALS.add(DBG_FILE_CORRUPTED);
		ALL_LITERALS.add(DBG_SUBSTITUTIONS);
		ALL_LITERALS.add(DBG_PROCESSING_FILE);
		ALL_LITERALS.add(STS_PROCESSING_DIRECTORY);
		ALL_LITERALS.add(STS_PARSING_OPERATIONS);
		ALL_LITERALS.add(WRN_UNSUPPORTED_TOOL);
		ALL_LITERALS.add(WRN_WAREHOUSE_NOT_SPECIFIED);

		(new MBI_SQOOP()).loadLocalizations();
	}
	
	/**
	 * Returns the list filled in the static block, in the order the literals were added there.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {return ALL_LITERALS;}

	


	/**
	 * Message with exactly one text argument, filling placeholder {0}. Every overload funnels into
	 * generateLogEvent, so all of them produce the same event.
	 */
	public static class MessageInstance_String extends MessageLiteral {

		public MessageInstance_String(String realId, String fullLiteralId,String  defaultValue,TextLiteralParameter[] params, String level,PossibleCause[] causes ) {
			super(realId,fullLiteralId,defaultValue,params,level,causes);

		}

		@Override
		public String getGlobalCode() {
			// Prefixes the inherited code with PREFIX and an underscore. For example, an inherited
			// code of "11" gives "MBI_SQOOP_11". Changing PREFIX changes the code of every message
			// in this class.
			return PREFIX+ "_"+ super.getGlobalCode();
		}


		public final String toString(String p0) {
			return createParameterizedText(new String[] {p0});
		}

		public final LogEvent generateLogEvent(final Throwable t,String p0) { 
			final String formattedMessage = createParameterizedText(new String[] {p0});
			final String messageCode = getGlobalCode();
			final LogEvent event = new LogEvent(formattedMessage, getLevel(), messageCode, null);
			// The raw argument is stored next to the formatted text, so the value stays available
			// apart from the message wording.
			event.setParameters(new String[] {p0});
			// A stack trace is attached only when a throwable is given. A null throwable yields an
			// event carrying just the message, level, code and parameters.
			if(t!=null)event.setStackTrace(t);
			return event;
		}

		public final void log(MIRLogger logger,final Throwable t,String p0) { 
			logger.log(generateLogEvent(t,p0));

		}
		/**
		 * Logs through the logger from MIRLogger.getLogger() with no throwable, so the event
		 * carries no stack trace.
		 */
		public final void log(String p0) {
			 log(MIRLogger.getLogger(),null,p0);
		}

		/**
		 * Uses the caller's logger with no throwable attached.
		 */
		public final void log(MIRLogger logger,String p0) {
			 log(logger,null,p0);
		}

		/**
		 * Uses the logger from MIRLogger.getLogger() but keeps the throwable's stack trace.
		 */
		public final void log(final Throwable t,String p0) {
			 log(MIRLogger.getLogger(),t,p0);
		}

		public final String getMessage(String p0) { 
			// The returned text starts with the bracketed global code. For example, "[" + code +
			// "] " is placed in front of the formatted text.
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {p0});
		}
	}


	/**
	 * Message with exactly two text arguments, filling placeholders {0} and {1}. The overloads
	 * mirror the one-argument class.
	 */
	public static class MessageInstance_String_String extends MessageLiteral {

		public MessageInstance_String_String(String realId, String fullLiteralId,String  defaultValue,TextLiteralParameter[] params, String level,PossibleCause[] causes ) {
			super(realId,fullLiteralId,defaultValue,params,level,causes);

		}

		@Override
		public String getGlobalCode() {
			// Same prefixing rule as the one-parameter message: an inherited code of "12" gives
			// "MBI_SQOOP_12".
			return PREFIX+ "_"+ super.getGlobalCode();
		}


		public final String toString(String p0, String p1) {
			return createParameterizedText(new String[] {p0, p1});
		}

		public final LogEvent generateLogEvent(final Throwable t,String p0, String p1) { 
			// Arguments are passed in placeholder order. Swapping p0 and p1 swaps the table or
			// tool name with the script name in the text.
			final String formattedMessage = createParameterizedText(new String[] {p0, p1});
			final String messageCode = getGlobalCode();
			final LogEvent event = new LogEvent(formattedMessage, getLevel(), messageCode, null);
			// Raw arguments are kept in the same order as the placeholders, with p0 for {0} and p1
			// for {1}.
			event.setParameters(new String[] {p0, p1});
			if(t!=null)event.setStackTrace(t);
			return event;
		}

		public final void log(MIRLogger logger,final Throwable t,String p0, String p1) { 
			logger.log(generateLogEvent(t,p0, p1));

		}
		/**
		 * Logs through the logger from MIRLogger.getLogger() with no throwable, so the event has
		 * no stack trace.
		 */
		public final void log(String p0, String p1) {
			 log(MIRLogger.getLogger(),null,p0, p1);
		}

		public final void log(MIRLogger logger,String p0, String p1) {
			 log(logger,null,p0, p1);
		}

		/**
		 * Uses the logger from MIRLogger.getLogger() and keeps the throwable's stack trace.
		 */
		public final void log(final Throwable t,String p0, String p1) {
			 log(MIRLogger.getLogger(),t,p0, p1);
		}

		public final String getMessage(String p0, String p1) { 
			// Same layout as the one-parameter form: the bracketed global code, a space, then the
			// text with both arguments filled in.
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {p0, p1});
		}
	}

}

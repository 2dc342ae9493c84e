/*
 * Holds the text literals for a QlikSense import: one bridge description, six bridge options each
 * paired with a default text, and numbered log messages at STATUS, WARNING, ERROR or FATAL
 * severity. Three nested message classes cover messages with zero, one or two string arguments.
 * Each class can format its template, wrap it in a LogEvent carrying the severity level and a
 * prefixed global code, or log it. A static block runs after all constants are built, puts every
 * literal into one shared list, then creates an instance and loads localizations.
 * listAllTextLiterals hands that list back.
 */
package MITI.messages.MIRQlikSense;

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
 * <p>Instances of this class hold all text literals related to bridges.</p>
 */
public class MBI_QS extends TextLiteralsCollection
{
	/**
	 * Shared by every instance and filled once by the static block. It is declared above that
	 * block so it is already a non-null empty list when the block's add calls run, because static
	 * initializers execute in textual order.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Prepended with an underscore to the base class code in every nested getGlobalCode, so all
	 * message codes from this collection share one namespace.
	 */
	private static final String PREFIX = "MBI_QS";
	
	/**
	 * Static counterpart of getPrefix, usable without an instance; both return the same constant.
	 */
	public static String prefix()
	{
		return PREFIX;
	}
	
	/**
	 * Instance accessor that returns the same constant as the static prefix().
	 */
	public String getPrefix()
	{
		return PREFIX;
	}
	
	/**
	 * Fixed identifier this collection reports for itself; it does not depend on any literal or
	 * argument.
	 */
	protected String getDocumentId()
	{
		return "MIRQlikSenseImport";
	}
	
	/**
	 * Plain text literal with no arguments, used for the bridge description and for each option's
	 * default value.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String codeSuffix, String uid, String description, TextLiteralParameter[] parameters)
		{
			super(codeSuffix, uid, description, parameters);
		}

		/**
		 * Fills the literal with no arguments, so string concatenation and printing of a
		 * TextInstance yield the formatted text.
		 */
		public final String toString()
		{
			return createParameterizedText();
		}
	}

	/**
	 * Passes null parameters because the description has no placeholders.
	 */
	public static final TextInstance BRIDGE_SPEC_QLIKSENSE_IMPORT_DESCRIPTION = new TextInstance("QlikSenseImportDescription", "BRIDGE_SPEC_QLIKSENSE_IMPORT_DESCRIPTION", "This bridge imports reporting metadata from QlikSense documents  using the Qlik Engine API (JSON over WebSocket).\n\n\nFREQUENTLY ASKED QUESTIONS\n\nQ: When do I need to generate execution log files?\nA: Reports use data load scripts. The execution log files contain information that help the bridge understand the scripts' expressions.  Whenever the script contains variables, loops, or dynamic script statements, execution log files may be useful. \n\nQ: How do I provide information to help the support team reproduce an issue?\nA: Provide an archive of the files involved (QVF, QVD, execution logs, external scripts). \n", null);
	/**
	 * The default is declared immediately before its option because the option constructor
	 * receives it. Moving it below would pass null, since a static field read before its
	 * initializer runs is still null.
	 */
	public static final TextInstance BP_ID_DEFAULT = new TextInstance("BP_ID_DEFAULT", "BP_ID_DEFAULT", "", null);
	/**
	 * Bridge options carry a type string here ("String", "File" or "Directory") plus a label, a
	 * help text and the default literal declared just above.
	 */
	public static final BridgeOptionLiteral BP_ID = new BridgeOptionLiteral("BP_ID", "BP_ID", "Qvf ID", "Qvf ID", "String", "ID of qvf document", null, BP_ID_DEFAULT);
	public static final TextInstance BP_QLIKSENSE_LOCATION_DEFAULT = new TextInstance("BP_QLIKSENSE_LOCATION_DEFAULT", "BP_QLIKSENSE_LOCATION_DEFAULT", "", null);
	/**
	 * The "File" type with an empty default means no executable path is preset.
	 */
	public static final BridgeOptionLiteral BP_QLIKSENSE_LOCATION = new BridgeOptionLiteral("BP_QLIKSENSE_LOCATION", "BP_QLIKSENSE_LOCATION", "Qlik Sense Desktop executable", "Qlik Sense Desktop executable", "File", "Path to Qlik Sense Desctop executable file.", null, BP_QLIKSENSE_LOCATION_DEFAULT);
	public static final TextInstance BP_QLIKSENSE_LOG_LOCATION_DEFAULT = new TextInstance("BP_QLIKSENSE_LOG_LOCATION_DEFAULT", "BP_QLIKSENSE_LOG_LOCATION_DEFAULT", "", null);
	/**
	 * "Directory" typed option whose value names the folder searched for execution logs.
	 */
	public static final BridgeOptionLiteral BP_QLIKSENSE_LOG_LOCATION = new BridgeOptionLiteral("BP_QLIKSENSE_LOG_LOCATION", "BP_QLIKSENSE_LOG_LOCATION", "Log Folder", "Log Folder", "Directory", "Path to Qlik Sense log folder.", null, BP_QLIKSENSE_LOG_LOCATION_DEFAULT);
	/**
	 * This is the only default in the file with a non-empty value, so the engine option comes
	 * prefilled while all other options start empty.
	 */
	public static final TextInstance BP_QLIKSENSE_ENGINE_API_URL_DEFAULT = new TextInstance("BP_QLIKSENSE_ENGINE_API_URL_DEFAULT", "BP_QLIKSENSE_ENGINE_API_URL_DEFAULT", "ws://localhost:4848/app/", null);
	public static final BridgeOptionLiteral BP_QLIKSENSE_ENGINE_API_URL = new BridgeOptionLiteral("BP_QLIKSENSE_ENGINE_API_URL", "BP_QLIKSENSE_ENGINE_API_URL", "Engine API URL", "Engine API URL", "String", "Url of Qlik Sense Engine API.", null, BP_QLIKSENSE_ENGINE_API_URL_DEFAULT);
	public static final TextInstance BP_PARAMETERS_FILE_DEFAULT = new TextInstance("BP_PARAMETERS_FILE_DEFAULT", "BP_PARAMETERS_FILE_DEFAULT", "", null);
	/**
	 * The help text shows the expected format: one NAME=DATABASETYPE pair per line.
	 */
	public static final BridgeOptionLiteral BP_PARAMETERS_FILE = new BridgeOptionLiteral("BP_PARAMETERS_FILE", "BP_PARAMETERS_FILE", "Parameters file", "Parameters file", "File", "This text file allows specifying parameters such as the type of ODBC DSN database connections used in QlikSense documents:\n ODBC_DSN1=ORACLE\nODBC_DSN2=DB2\n", null, BP_PARAMETERS_FILE_DEFAULT);
	public static final TextInstance BP_CUSTOMIZATION_DEFAULT = new TextInstance("BP_CUSTOMIZATION_DEFAULT", "BP_CUSTOMIZATION_DEFAULT", "", null);
	/**
	 * The help text defines a comma-separated option string. Its entries are DatabaseType (default
	 * or per connection), RequireLog, DIRECTORY redirection and FILEPATH prefix replacement.
	 * FILEPATH entries are applied in the order given, so a longer prefix must come before any
	 * shorter prefix it starts with.
	 */
	public static final BridgeOptionLiteral BP_CUSTOMIZATION = new BridgeOptionLiteral("BP_CUSTOMIZATION", "BP_CUSTOMIZATION", "Miscellaneous", "Miscellaneous", "String", "Specify the following miscellaneous options using a comma separated string:\n - ODBC connection database type\n - Replace DIRECTORY statement\n - Require QVW execution log\n\n\nODBC connection database type\nWhen QlikSense connects to a database using ODBC the database type is unknown. It is necessary to understand lineage through database specific SQL syntax.\nSpecify default database type using DatabaseType string (e.g. 'DatabaseType=Oracle'). When the QlikSense application connects to different database types, you may specify each type using the  associated connection name (e.g. for 'ODBC CONNECT TO ConnectionName' use 'DatabaseType:ConnectionName=Oracle'). It is possible to mix the default database type with connection database types (e.g. 'DatabaseType=Oracle, DatabaseType:ConnectionName= TERADATA').\n\nHere is a list of major supported database type:\nORACLE\nSQL SERVER\nDB2\nTERADATA\nSYBASE\nGREENPLUM\nNETEZZA\nPOSTGRESQL\nMYSQL\nHIVE\nACCESS\n\n\nDIRECTORY statement\nA QlikSense DIRECTORY statement is used to set the Directory path for subsequent LOAD statements. When this directory is inaccessible use a DIRECTORY statement to redirect it to another directory. \nTo do so, copy the DIRECTORY statement from a QVW file log, add '=' and specify the path to another directory.\nExample:\nDIRECTORY [c:\\folder1]=[d:\\folder2]\nIn this case, folder 'c:\\folder' is redirected to 'd:\\folder2' folder.\n\nWhen  the path after the DIRECTORY statement is empty, all DIRECTORY statements are  redirected to the specified directory.\nExample:\nDIRECTORY []=[d:\\folder2]\n\n\nQVW execution log\nThe QVW script execution logs are employed to understand what tables QVW files use and to determine the lineage to their sources (e.g. QVD or database). When the log is not available an error message is logged.   If the QVW script execution log is not required, one may specify 'RequireLog=no'. \nNote: when a log file is missing, its original script is used. In this case, some or all metadata details could be lost as scripts are dynamic  because of loops, subroutines, variable definitions. \n\nFor example, the following will set the default database type to Oracle, asks to not require logs and redirects all DIRECTORY statements:\n'DatabaseType=Oracle, RequireLog=no, DIRECTORY []=[d:\\folder2]' \n\nFILEPATH \nQlikSense's Include, Store, Load statements operate with file path. When the original file path is not accessible by the bridge it logs errors, like: \n'Unable to open Include file: '\\\\inaccessible\\scripts\\include.txt'' \n'Could not process the dependency because the source document '\\\\inaccessible\\QVDs\\file.qvd' is not accessible' \n\nYou can resolve the errors by copying inaccessible files to accessible paths. \n For example, when necessary files are located in \\\\inaccessible\\folder you can copy them to c:\\accessible\\folder and instruct the bridge to read them from the new location with: \nFILEPATH [\\\\inaccessible]=[c:\\accessible] \n\nThe FILEPATH option allows you to replace a portion of the original file path with a new one. \n\nYou can specify multiple FILEPATH options, like: \nFILEPATH [\\\\inaccessible]=[c:\\accessible], FILEPATH [\\\\inaccessible2]=[c:\\accessible2] \n\nThe bridge applies multiple FILEPATH options in order provided. \nWRONG - FILEPATH [\\\\a]=[c:\\a], FILEPATH [\\\\aa]=[c:\\aa] \nRIGHT - FILEPATH [\\\\aa]=[c:\\aa], FILEPATH [\\\\a]=[c:\\a] \n\nBe sure not to specify the FILEPATH be outside of the Directory path where you have the QlikSense documents you would like to import. \n\n", null, BP_CUSTOMIZATION_DEFAULT);

	/**
	 * Message taking two string arguments. Each method passes text0 and text1 in that order,
	 * matching parameters "0" and "1" declared by the instances below.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String codeSuffix, String uid, String description, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses)
		{
			super(codeSuffix, uid, description, parameters, severity, possibleCauses);
		}
		
		/**
		 * Overrides the base code by putting PREFIX and an underscore in front of it. Every
		 * LogEvent and getMessage result from this class uses this prefixed form.
		 */
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Formats the template with both arguments and does not log anything.
		 */
		public final String toString(String text0, String text1)
		{
			return createParameterizedText(text0, text1);
		}
		
		/**
		 * Builds the event without sending it. The formatted text becomes the description, and
		 * getLevel supplies the level that follows from the severity string given to the
		 * constructor.
		 */
		public final LogEvent generateLogEvent(Throwable cause, String text0, String text1)
		{
			String description = createParameterizedText(text0, text1);
			LogEvent logEvent = new LogEvent(description, getLevel(), getGlobalCode(), null);
			// Keeps the raw arguments on the event next to the already formatted description, so
			// consumers can read them individually.
			logEvent.setParameters(new String[]{text0, text1});
			// A null cause is allowed and simply leaves the event without a stack trace.
			if (cause != null)
				logEvent.setStackTrace(cause);
			return logEvent;
		}
		
		/**
		 * Every other log overload in this class ends here, so event construction happens in one
		 * place.
		 */
		public final void log(MIRLogger logger, Throwable cause, String text0, String text1)
		{
			logger.log(generateLogEvent(cause, text0, text1));
		}
		
		/**
		 * Uses the logger returned by MIRLogger.getLogger() and no cause.
		 */
		public final void log(String text0, String text1)
		{
			MIRLogger logger = MIRLogger.getLogger();
			log(logger, null, text0, text1);
		}
		
		/**
		 * Explicit logger, no cause.
		 */
		public final void log(MIRLogger logger, String text0, String text1)
		{
			log(logger, null, text0, text1);
		}
		
		/**
		 * Default logger with a cause attached as the stack trace.
		 */
		public final void log(Throwable cause, String text0, String text1)
		{
			MIRLogger logger = MIRLogger.getLogger();
			log(logger, cause, text0, text1);
		}
		
		/**
		 * Returns the bracketed global code, a space, then the formatted text, without logging.
		 */
		public final String getMessage(String text0, String text1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(text0, text1);
		}
	}

	/**
	 * Suffix "1" at FATAL. Its two parameters take an error code and a message text, in that
	 * order.
	 */
	public static final MessageInstance_String_String CANNOT_START_QLIKSENSE = new MessageInstance_String_String("1", "CANNOT_START_QLIKSENSE", "Could not initialize QlikSense API. Error code={0}. Message: {1}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "FATAL", null);

	/**
	 * Message with no arguments. It mirrors the two-argument class but never calls setParameters,
	 * because there is nothing to record.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String codeSuffix, String uid, String description, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses)
		{
			super(codeSuffix, uid, description, parameters, severity, possibleCauses);
		}
		
		/**
		 * Same prefixing rule as the other message classes.
		 */
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		public final String toString()
		{
			return createParameterizedText();
		}
		
		/**
		 * Builds an event from the fixed text with no parameters; cause may be null.
		 */
		public final LogEvent generateLogEvent(Throwable cause)
		{
			String description = createParameterizedText();
			LogEvent logEvent = new LogEvent(description, getLevel(), getGlobalCode(), null);
			if (cause != null)
				logEvent.setStackTrace(cause);
			return logEvent;
		}
		
		/**
		 * Final step shared by the other three log overloads.
		 */
		public final void log(MIRLogger logger, Throwable cause)
		{
			logger.log(generateLogEvent(cause));
		}
		
		/**
		 * Default logger, no cause.
		 */
		public final void log()
		{
			MIRLogger logger = MIRLogger.getLogger();
			log(logger, null);
		}
		
		public final void log(MIRLogger logger)
		{
			log(logger, null);
		}
		
		/**
		 * Default logger with a cause attached.
		 */
		public final void log(Throwable cause)
		{
			MIRLogger logger = MIRLogger.getLogger();
			log(logger, cause);
		}
		
		/**
		 * Bracketed prefixed code followed by the fixed text.
		 */
		public final String getMessage()
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText();
		}
	}

	/**
	 * STATUS message with no placeholders, so it passes null parameters.
	 */
	public static final MessageInstance STARTED_QLIKSENSE = new MessageInstance("2", "STARTED_QLIKSENSE", "Started QlikSense API", null, "STATUS", null);

	/**
	 * Message with one string argument, bound to parameter "0"; otherwise it behaves like the
	 * two-argument class.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String codeSuffix, String uid, String description, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses)
		{
			super(codeSuffix, uid, description, parameters, severity, possibleCauses);
		}
		
		/**
		 * Same PREFIX plus underscore rule as the other two message classes.
		 */
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		public final String toString(String text0)
		{
			return createParameterizedText(text0);
		}
		
		/**
		 * Records text0 as the single event parameter and attaches a stack trace only when cause
		 * is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable cause, String text0)
		{
			String description = createParameterizedText(text0);
			LogEvent logEvent = new LogEvent(description, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[]{text0});
			if (cause != null)
				logEvent.setStackTrace(cause);
			return logEvent;
		}
		
		/**
		 * All other single-argument log overloads delegate here.
		 */
		public final void log(MIRLogger logger, Throwable cause, String text0)
		{
			logger.log(generateLogEvent(cause, text0));
		}
		
		/**
		 * Default logger, no cause.
		 */
		public final void log(String text0)
		{
			MIRLogger logger = MIRLogger.getLogger();
			log(logger, null, text0);
		}
		
		/**
		 * Explicit logger, no cause.
		 */
		public final void log(MIRLogger logger, String text0)
		{
			log(logger, null, text0);
		}
		
		/**
		 * Default logger with a cause attached.
		 */
		public final void log(Throwable cause, String text0)
		{
			MIRLogger logger = MIRLogger.getLogger();
			log(logger, cause, text0);
		}
		
		/**
		 * Bracketed prefixed code followed by the text filled with text0.
		 */
		public final String getMessage(String text0)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(text0);
		}
	}

	/**
	 * Code suffixes run from "1" to "34" with none repeated. A new message needs an unused suffix,
	 * or two messages would share one global code. It also needs an add call in the static block.
	 */
	public static final MessageInstance_String CONNECTED_VERSION = new MessageInstance_String("3", "CONNECTED_VERSION", "Connected to QlikSense version {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	/**
	 * FATAL, while the similar include and log file messages below are only WARNING.
	 */
	public static final MessageInstance_String UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String("4", "UNABLE_TO_OPEN_INPUT_FILE", "Unable to open Input file: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);
	public static final MessageInstance_String OPENING_DOCUMENT = new MessageInstance_String("5", "OPENING_DOCUMENT", "Opening document '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	/**
	 * Paired with OPENING_DOCUMENT: the same single argument names the document in both.
	 */
	public static final MessageInstance_String UNABLE_TO_OPEN_DOCUMENT = new MessageInstance_String("6", "UNABLE_TO_OPEN_DOCUMENT", "QlikSense could not open the document '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);
	public static final MessageInstance IMPORTING_SCRIPT = new MessageInstance("7", "IMPORTING_SCRIPT", "Importing script...", null, "STATUS", null);
	public static final MessageInstance IMPORTING_TABLES = new MessageInstance("8", "IMPORTING_TABLES", "Importing tables...", null, "STATUS", null);
	public static final MessageInstance_String IMPORTING_SHEET = new MessageInstance_String("9", "IMPORTING_SHEET", "Importing sheet '{0}'...", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	public static final MessageInstance PARSING_SCRIPT_STATEMENTS = new MessageInstance("10", "PARSING_SCRIPT_STATEMENTS", "Parsing script statements...", null, "STATUS", null);
	public static final MessageInstance PARSING_EXPRESSIONS = new MessageInstance("11", "PARSING_EXPRESSIONS", "Parsing expressions...", null, "STATUS", null);
	public static final MessageInstance IMPORTING_VARIABLES = new MessageInstance("12", "IMPORTING_VARIABLES", "Importing variables...", null, "STATUS", null);
	public static final MessageInstance_String UNEXPECTED_FILE_FORMAT = new MessageInstance_String("13", "UNEXPECTED_FILE_FORMAT", "The file '{0}' may not be a valid QlikSense file.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);
	/**
	 * Two arguments: the include file name, then extra text placed after it.
	 */
	public static final MessageInstance_String_String UNABLE_TO_OPEN_INCLUDE_FILE = new MessageInstance_String_String("14", "UNABLE_TO_OPEN_INCLUDE_FILE", "Unable to open Include file: '{0}' {1}. ", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
	public static final MessageInstance_String UNABLE_TO_FIND_VARIABLE = new MessageInstance_String("15", "UNABLE_TO_FIND_VARIABLE", "Unable to find variable: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	public static final MessageInstance_String MISSING_ODBC_DSN_TYPE = new MessageInstance_String("16", "MISSING_ODBC_DSN_TYPE", "Please specify the database type for ODBC DSN '{0}' in the bridge parameter.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	public static final MessageInstance_String INLINING_INCLUDE_FILE = new MessageInstance_String("17", "INLINING_INCLUDE_FILE", "Inlining the content of Include file: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	public static final MessageInstance_String UNABLE_TO_OPEN_LOG_FILE = new MessageInstance_String("18", "UNABLE_TO_OPEN_LOG_FILE", "Unable to open Log file: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	public static final MessageInstance_String PROCESSING_LOG_FILE = new MessageInstance_String("19", "PROCESSING_LOG_FILE", "Processing the content of Log file: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	/**
	 * Two FATAL and WARNING messages share the same two arguments (document name, then folder).
	 * Which one is logged decides whether the document is skipped or its script is used.
	 */
	public static final MessageInstance_String_String LOG_FILE_IS_UNAVAILABLE_REQUIRE_YES = new MessageInstance_String_String("20", "LOG_FILE_IS_UNAVAILABLE_REQUIRE_YES", "The required log file for document '{0}' is missing in {1} folder. The document will not be imported.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "FATAL", null);
	public static final MessageInstance_String_String LOG_FILE_IS_UNAVAILABLE_REQUIRE_NO = new MessageInstance_String_String("21", "LOG_FILE_IS_UNAVAILABLE_REQUIRE_NO", "The log file for document '{0}' is missing in {1} folder. Using the document script instead.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
	/**
	 * No arguments, because the text is the same for any FILEPATH entry with an empty side.
	 */
	public static final MessageInstance FILEPATH_NOT_EMPTY = new MessageInstance("22", "FILEPATH_NOT_EMPTY", "Both filepath have to be not empty for FILEPATH Miscellaneous bridge options.", null, "WARNING", null);
	public static final MessageInstance_String CONNECTION_NOT_FOUND = new MessageInstance_String("23", "CONNECTION_NOT_FOUND", "Connection '{0}' not found. Please specify this connection in QlikSense application.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	public static final MessageInstance_String FATAL_BRIDGE_ERROR = new MessageInstance_String("24", "FATAL_BRIDGE_ERROR", "Fatal bridge error '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);
	/**
	 * FATAL with no arguments, unlike the file-level message, which names the document and folder.
	 */
	public static final MessageInstance LOG_FOLDER_IS_UNAVAILABLE_REQUIRE_YES = new MessageInstance("25", "LOG_FOLDER_IS_UNAVAILABLE_REQUIRE_YES", "The log folder is not exist. The document will not be imported.", null, "FATAL", null);
	public static final MessageInstance_String IMPORTING_FILE = new MessageInstance_String("26", "IMPORTING_FILE", "Importing file '{0}' ...", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	/**
	 * The template is only "{0}", so the argument text becomes the whole message at ERROR level.
	 */
	public static final MessageInstance_String EXCEPTION = new MessageInstance_String("27", "EXCEPTION", "{0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	public static final MessageInstance_String FILE_IMPORT_ERROR = new MessageInstance_String("28", "FILE_IMPORT_ERROR", "An error occurred while importing file '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	/**
	 * Argument order is the dependent document first, then the source document.
	 */
	public static final MessageInstance_String_String PROCESSING_MODEL_SOURCE = new MessageInstance_String_String("29", "PROCESSING_MODEL_SOURCE", "Processing document '{0}' dependency on source document '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "STATUS", null);
	public static final MessageInstance_String MODEL_SOURCE_MISSING = new MessageInstance_String("30", "MODEL_SOURCE_MISSING", "Could not process the dependency because the source document '{0}' was not imported", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	public static final MessageInstance_String MODIFICATION_TIME_MISSING = new MessageInstance_String("31", "MODIFICATION_TIME_MISSING", "Could not retrieve last modification time for file '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	public static final MessageInstance_String MODEL_SOURCE_NOT_READABLE = new MessageInstance_String("32", "MODEL_SOURCE_NOT_READABLE", "Could not process the dependency because the source document '{0}' is not accessible", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	/**
	 * Constant name is used as spelled; it is referenced by this exact identifier.
	 */
	public static final MessageInstance NOTHIG_TO_IMPORT = new MessageInstance("33", "NOTHIG_TO_IMPORT", "There are no QlikSense files in selected Directory.", null, "WARNING", null);
	/**
	 * Last suffix in use is "34".
	 */
	public static final MessageInstance MSG_LOADING_DRIVERS = new MessageInstance("34", "MSG_LOADING_DRIVERS", "Loading drivers...", null, "STATUS", null);

	/**
	 * Runs after every constant above has been constructed, because it follows them in textual
	 * order. It then adds all literals in declaration order, each option's default just before the
	 * option itself.
	 */
	static
	{
		// TextInstance entries are added directly because they are ParameterizedTextLiteral
		// subtypes. Option and message entries go through a raw ArrayList cast, which skips the
		// compile-time check against TextLiteral.
		ALL_LITERALS.add(BRIDGE_SPEC_QLIKSENSE_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_ID_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_ID);
		ALL_LITERALS.add(BP_QLIKSENSE_LOCATION_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_QLIKSENSE_LOCATION);
		ALL_LITERALS.add(BP_QLIKSENSE_LOG_LOCATION_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_QLIKSENSE_LOG_LOCATION);
		ALL_LITERALS.add(BP_QLIKSENSE_ENGINE_API_URL_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_QLIKSENSE_ENGINE_API_URL);
		ALL_LITERALS.add(BP_PARAMETERS_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_PARAMETERS_FILE);
		ALL_LITERALS.add(BP_CUSTOMIZATION_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_CUSTOMIZATION);
		((ArrayList) ALL_LITERALS).add(CANNOT_START_QLIKSENSE);
		((ArrayList) ALL_LITERALS).add(STARTED_QLIKSENSE);
		((ArrayList) ALL_LITERALS).add(CONNECTED_VERSION);
		((ArrayList) ALL_LITERALS).add(UNABLE_TO_OPEN_INPUT_FILE);
		((ArrayList) ALL_LITERALS).add(OPENING_DOCUMENT);
		((ArrayList) ALL_LITERALS).add(UNABLE_TO_OPEN_DOCUMENT);
		((ArrayList) ALL_LITERALS).add(IMPORTING_SCRIPT);
		((ArrayList) ALL_LITERALS).add(IMPORTING_TABLES);
		((ArrayList) ALL_LITERALS).add(IMPORTING_SHEET);
		((ArrayList) ALL_LITERALS).add(PARSING_SCRIPT_STATEMENTS);
		((ArrayList) ALL_LITERALS).add(PARSING_EXPRESSIONS);
		((ArrayList) ALL_LITERALS).add(IMPORTING_VARIABLES);
		((ArrayList) ALL_LITERALS).add(UNEXPECTED_FILE_FORMAT);
		((ArrayList) ALL_LITERALS).add(UNABLE_TO_OPEN_INCLUDE_FILE);
		((ArrayList) ALL_LITERALS).add(UNABLE_TO_FIND_VARIABLE);
		((ArrayList) ALL_LITERALS).add(MISSING_ODBC_DSN_TYPE);
		((ArrayList) ALL_LITERALS).add(INLINING_INCLUDE_FILE);
		((ArrayList) ALL_LITERALS).add(UNABLE_TO_OPEN_LOG_FILE);
		((ArrayList) ALL_LITERALS).add(PROCESSING_LOG_FILE);
		((ArrayList) ALL_LITERALS).add(LOG_FILE_IS_UNAVAILABLE_REQUIRE_YES);
		((ArrayList) ALL_LITERALS).add(LOG_FILE_IS_UNAVAILABLE_REQUIRE_NO);
		((ArrayList) ALL_LITERALS).add(FILEPATH_NOT_EMPTY);
		((ArrayList) ALL_LITERALS).add(CONNECTION_NOT_FOUND);
		((ArrayList) ALL_LITERALS).add(FATAL_BRIDGE_ERROR);
		((ArrayList) ALL_LITERALS).add(LOG_FOLDER_IS_UNAVAILABLE_REQUIRE_YES);
		((ArrayList) ALL_LITERALS).add(IMPORTING_FILE);
		((ArrayList) ALL_LITERALS).add(EXCEPTION);
		((ArrayList) ALL_LITERALS).add(FILE_IMPORT_ERROR);
		((ArrayList) ALL_LITERALS).add(PROCESSING_MODEL_SOURCE);
		((ArrayList) ALL_LITERALS).add(MODEL_SOURCE_MISSING);
		((ArrayList) ALL_LITERALS).add(MODIFICATION_TIME_MISSING);
		((ArrayList) ALL_LITERALS).add(MODEL_SOURCE_NOT_READABLE);
		((ArrayList) ALL_LITERALS).add(NOTHIG_TO_IMPORT);
		((ArrayList) ALL_LITERALS).add(MSG_LOADING_DRIVERS);
		// Constructing the instance after the last add means the shared list is complete before
		// any instance exists.
		MBI_QS instance = new MBI_QS();
		// Loading localizations happens once per class load, here, rather than on each later
		// construction.
		instance.loadLocalizations();
	}
	
	/**
	 * Returns the shared static list itself, so any change a caller makes is seen by every
	 * instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}

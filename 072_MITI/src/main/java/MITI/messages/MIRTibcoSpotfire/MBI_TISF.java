/*
 * Defines the catalog of texts for an analysis-document import bridge: three bridge descriptions,
 * four bridge options with their default texts, and twenty-five numbered log messages with codes
 * "1" to "25". Each message constant is an instance of one of four nested MessageLiteral
 * subclasses, chosen by how many string values its pattern takes (none, one, two or three). Each
 * subclass turns those values into plain text, a LogEvent, or a "[code] text" string through the
 * inherited createParameterizedText. Static initialization puts all 35 constants into one shared
 * list in declaration order, then runs loadLocalizations, and listAllTextLiterals returns that
 * list to the base collection.
 */
package MITI.messages.MIRTibcoSpotfire;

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
 * Only static state lives here; an instance carries no fields of its own, so the throwaway
 * instance built in the static block and any other instance see the same ALL_LITERALS and PREFIX.
 */
public class MBI_TISF extends TextLiteralsCollection {


    /**
     * Shared registry of every literal in this catalog, filled once by the static block. It is
     * declared before all constants so it is already non-null when the static block runs, since
     * Java runs static initializers in textual order.
     */
    private static final ArrayList<TextLiteral>	ALL_LITERALS                  = new ArrayList<TextLiteral>();


    /**
     * Namespace for this catalog: getGlobalCode in every message subclass joins it to the base
     * code with "_", so it must stay unique among catalogs for the global codes to stay distinct.
     */
    private static final String	                PREFIX                        = "MBI_TISF";


//----- prefix ---------------------------------------------------------
    public static String prefix() {
        // Static so callers can get the prefix without building an instance of the collection.
        return PREFIX;
    }
//----- getPrefix ----------------------------------------------------------
    public String getPrefix() {
        // Instance form required by the base class; it delegates to the static prefix() so both
        // always return the same value.
        return prefix();
    }


//----- getDocumentId ---------------------------------------------------------
    /*
    * Returns the id of the document describing this collection of text literals
    */
    protected String getDocumentId() {
        // A fixed identifier that does not depend on any option value, so every instance reports
        // the same document id.
        return "MIRTibcoSpotfireImport";
    }

	/**
	 * Provides the content of a parameterizable text
	 *
	 */
	public static class TextInstance extends ParameterizedTextLiteral {


		/**
		 * Arguments pass through unchanged; the constants in this class pass null for parameters
		 * because none of their patterns has placeholders.
		 */
		public TextInstance(String id, String name, String pattern, TextLiteralParameter[] parameters) {
			super(id, name, pattern, parameters);
		}
//----- toString ---------------------------------------------------------
		/*
		* Returns the text built without any parameter values
		*/
		public final String toString() {
			// An empty value array is enough here because the patterns built with this class carry
			// no placeholders, so the result is the whole pattern text.
			return createParameterizedText(new String[0]);
		}
	}
	/**
	 * The first argument is the lookup id, the second the constant's own name, the third the
	 * English pattern; the pattern contains no {n} placeholders, which is why the parameter array
	 * is null.
	 */
	public static final TextInstance	BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT_DESCRIPTION	= new TextInstance("TibcoSpotfireDocumentImportDescription","BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT_DESCRIPTION","This bridge imports a Tibco Spotfire Analysis Document dxp file.\n" + 
    		"\n" + 
    		"Known limitations: \n" + 
    		"The dxp format may not always contain the precise database connection type for each database connection.  If some database connection(s) are just defined as generic ODBC for example, their database specific SQL query may not be parsed successfully.  Please refer to the Miscellaneous parameter to specify the connection type explicitly for each connection. ",null);;
	/**
	 * Same shape as the description above, for the second input format the bridge accepts; the id
	 * must differ from the other descriptions' ids.
	 */
	public static final TextInstance	BRIDGE_SPEC_TIBCOSPOTFIRESTDF_IMPORT_DESCRIPTION	= new TextInstance("TibcoSpotfireStdfImportDescription","BRIDGE_SPEC_TIBCOSPOTFIRESTDF_IMPORT_DESCRIPTION","This bridge imports a Tibco Spotfire Stdf file.\n",null);;
	/**
	 * Description for the third input format; like the others it takes no parameters and is
	 * rendered by toString with an empty value array.
	 */
	public static final TextInstance	BRIDGE_SPEC_TIBCOSPOTFIRESBDF_IMPORT_DESCRIPTION	= new TextInstance("TibcoSpotfireSbdfImportDescription","BRIDGE_SPEC_TIBCOSPOTFIRESBDF_IMPORT_DESCRIPTION","This bridge imports a Tibco Spotfire Sbdf file.\n\nThis bridge relies on the TIBCO Spotfire Java SBDF Library for reading the SBDF format.\nThis library can be downloaded from: \nhttps://community.tibco.com/wiki/tibco-spotfire-sbdf-library \nhttps://tap.tibco.com/storefront/sample-evaluations/tibco-spotfire-java-sbdf-library/prod16138.html \n",null);;

//----- BP_FILE_DEFAULT ----------------------------------------

	public static final TextInstance	BP_FILE_DEFAULT	= new TextInstance("BP_FILE_DEFAULT","BP_FILE_DEFAULT","", null);;

//----- BP_FILE ----------------------------------------

	public static final BridgeOptionLiteral	BP_FILE	= new BridgeOptionLiteral("BP_FILE","BP_FILE","File","File", "File","Specify here the file path of the model to import.\n", null, BP_FILE_DEFAULT);;

//----- BP_DOCUMENT_NAME_DEFAULT ----------------------------------------

	public static final TextInstance	BP_DOCUMENT_NAME_DEFAULT	= new TextInstance("BP_DOCUMENT_NAME_DEFAULT","BP_DOCUMENT_NAME_DEFAULT","", null);;

//----- BP_DOCUMENT_NAME ----------------------------------------

	public static final BridgeOptionLiteral	BP_DOCUMENT_NAME	= new BridgeOptionLiteral("BP_DOCUMENT_NAME","BP_DOCUMENT_NAME","Document name","Document name", "String","Type the name of the Analysis Document model.  DXP files do not contain the document name. If the name is not specified, the file name is used as the document name.", null, BP_DOCUMENT_NAME_DEFAULT);;

//----- BP_SBDF_LIBRARY_DEFAULT ----------------------------------------

	public static final TextInstance	BP_SBDF_LIBRARY_DEFAULT	= new TextInstance("BP_SBDF_LIBRARY_DEFAULT","BP_SBDF_LIBRARY_DEFAULT","", null);;

//----- BP_SBDF_LIBRARY ----------------------------------------

	public static final BridgeOptionLiteral	BP_SBDF_LIBRARY	= new BridgeOptionLiteral("BP_SBDF_LIBRARY","BP_SBDF_LIBRARY","Sbdf Library","Sbdf Library", "File","Specify in this parameter the Java SBDF Library JAR file path.", null, BP_SBDF_LIBRARY_DEFAULT);;

//----- BP_MISCELLANEOUS ----------------------------------------

	public static final BridgeOptionLiteral	BP_MISCELLANEOUS	= new BridgeOptionLiteral("BP_MISCELLANEOUS","BP_MISCELLANEOUS","Miscellaneous","Miscellaneous", "String","Specify miscellaneous options identified with a -letter and, if applicable, a value. " + 
    		"\n-r to remove the report pages and their graphical structure " + 
    		"\n-c Connection1=ORACLE;Connection2=TERADATA; to explicitly specify database connection(s) type(s). " + 
    		"\nWhen Spotfire connects to a database using ODBC the database type is not stored in the DXP file. " + 
    		"\nThis option allows one to specify the database connection type in order to successfully parse the SQL query syntax. " + 
    		"\nHere is a list of major supported database connection types: " + 
    		"\nORACLE " + 
    		"\nMICROSOFT SQL SERVER " + 
    		"\nDB2/UDB " + 
    		"\nTERADATA " + 
    		"\nSYBASE " + 
    		"\nNETEZZA " + 
    		"\nPOSTGRESQL " + 
    		"\nMYSQL " + 
    		"\nHIVE " + 
    		"\nACCESS \n", null, null);;

//----- ERR_EXCEPTION_OPENING_FILE ----------------------------------------
	public static class MessageInstance_String	extends MessageLiteral {
		/**
		 * Overrides the base code so each logged event carries the catalog prefix; for example, if
		 * the base returns "1" for ERR_EXCEPTION_OPENING_FILE, the global code is "MBI_TISF_1".
		 */
		public String getGlobalCode() {
			return MBI_TISF.PREFIX + "_" + super.getGlobalCode();
        }

		/**
		 * Holds messages whose pattern has exactly one placeholder, {0}; the typed methods below
		 * always build a one-element value array to match.
		 */
		public MessageInstance_String(String code, String name, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, name, pattern, parameters, level, causes);
		}

//----- toString ---------------------------------------------------------
/*
* Returns the text with its parameters replaced with the provided values
*/
	public final String toString(String file) {
		// The value goes in position 0 of the array, matching {0}; for ERR_EXCEPTION_OPENING_FILE
		// with file "a.dxp" this yields "An exception occurred while opening file a.dxp".
		return createParameterizedText(new String[] {file});
	}

//----- generateLogEvent ---------------------------------------------------------
/*
* Returns the log event built with level and code, and with the text of the log being the text with its parameters replaced with the provided values
*/
	public final LogEvent generateLogEvent(Throwable throwable, String file) {
		// The text is formatted once here and reused as the event text, so the event shows the
		// same wording as toString(file).
		String text = createParameterizedText(new String[] {file});
		// Level and global code come from this literal, so an event built from
		// ERR_EXCEPTION_OPENING_FILE carries level "ERROR" and the prefixed code.
		LogEvent log = new LogEvent(text,getLevel(),getGlobalCode(), null);
		// The raw value is also stored apart from the formatted text, so consumers of the event
		// can read the file value without parsing the message.
		log.setParameters(new String[] {file});
		// A null throwable is allowed and simply leaves the event without a stack trace; every log
		// overload without a throwable goes through this path with null.
		if (throwable != null) {
			log.setStackTrace(throwable);
		}
		return log;
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values and throwable.
*/
	public final void log(MIRLogger logger, Throwable throwable, String file) {
		// All other log overloads funnel into this one, so changing how events are emitted here
		// changes it for every overload of this message shape.
		logger.log(generateLogEvent(throwable, file));

	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values
*/
	public final void log(String file) {
		// Uses the logger returned by MIRLogger.getLogger() and no throwable, the shortest way to
		// record the message.
		log(MIRLogger.getLogger(), null, file);
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values
*/
	public final void log(MIRLogger logger, String file) {
		// For callers that hold a specific logger but have no exception to attach.
		log(logger, null, file);
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values and throwable
*/
	public final void log(Throwable throwable, String file) {
		// Attaches the throwable's stack trace while still sending to the logger from
		// MIRLogger.getLogger().
		log(MIRLogger.getLogger(), throwable,file);
		}

//----- getMessage ---------------------------------------------------------
/*
* Return a string displaying the message code and text
*/
	public final String getMessage(String file) {
		// Builds the code-tagged form without creating a LogEvent; for example, if the global code
		// is "MBI_TISF_1", the result starts with "[MBI_TISF_1] " followed by the formatted text.
		return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {file});
		}
	}


	/**
	 * Code "1" with level "ERROR"; the single parameter is declared as a String with id "0",
	 * matching the {0} in the pattern.
	 */
	public static final MessageInstance_String	ERR_EXCEPTION_OPENING_FILE	= new MessageInstance_String("1", "ERR_EXCEPTION_OPENING_FILE", "An exception occurred while opening file {0}", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "ERROR", null);

//----- PARSING_FILE ----------------------------------------

	public static class MessageInstance	extends MessageLiteral {
		/**
		 * Same prefixing rule as the other message subclasses, so global codes stay in one
		 * namespace whatever the parameter count.
		 */
		public String getGlobalCode() {
			return MBI_TISF.PREFIX + "_" + super.getGlobalCode();
        }

		/**
		 * Holds messages with no placeholders; constants of this type pass null for parameters.
		 */
		public MessageInstance(String code, String name, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, name, pattern, parameters, level, causes);
		}

//----- toString ---------------------------------------------------------
/*
* Returns the text of the message
*/
	public final String toString() {
		// Empty value array because these patterns take no values; the result is the pattern text
		// itself, e.g. "Parsing file..." for PARSING_FILE.
		return createParameterizedText(new String[0]);
	}

//----- generateLogEvent ---------------------------------------------------------
/*
* Returns the log event built with level and code, and with the text of the message as the text of the log
*/
	public final LogEvent generateLogEvent(Throwable throwable) {
		// The text has no substituted values, which is why, unlike the other subclasses, no
		// parameters are set on the event below.
		String text = createParameterizedText(new String[0]);
		// The event takes this literal's level, so STATUS messages such as PARSING_FILE reach the
		// logger with level "STATUS".
		LogEvent log = new LogEvent(text,getLevel(),getGlobalCode(), null);
		// A null throwable leaves the event without a stack trace; log() and log(logger) always
		// pass null here.
		if (throwable != null) {
			log.setStackTrace(throwable);
		}
		// The event is returned without being logged, so a caller can inspect or forward it before
		// logging.
		return log;
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the message and throwable.
*/
	public final void log(MIRLogger logger, Throwable throwable) {
		// Single exit point for every log overload of the no-value shape.
		logger.log(generateLogEvent(throwable));

	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the message
*/
	public final void log() {
		// Typical call for progress messages: default logger, no exception.
		log(MIRLogger.getLogger(), null);
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the message
*/
	public final void log(MIRLogger logger) {
		// Sends to the given logger without a stack trace.
		log(logger, null);
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the message and throwable
*/
	public final void log(Throwable throwable) {
		// Default logger plus the throwable's stack trace.
		log(MIRLogger.getLogger(), throwable);
		}

//----- getMessage ---------------------------------------------------------
/*
* Return a string displaying the message code and text
*/
	public final String getMessage() {
		// For example, if the base code for PARSING_FILE is "2", the result is "[MBI_TISF_2]
		// Parsing file...".
		return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
		}
	}


	/**
	 * Codes are assigned in increasing order across all message types; a new message needs the
	 * next unused number, because a reused code would make two messages share one global code.
	 */
	public static final MessageInstance	PARSING_FILE	= new MessageInstance("2", "PARSING_FILE", "Parsing file...", null, "STATUS", null);
	/**
	 * The pattern is only "{0}", so the logged text is exactly the value passed in; level "INFO"
	 * separates it from the STATUS progress messages around it.
	 */
	public static final MessageInstance_String	PARSING_ISSUE	= new MessageInstance_String("3", "PARSING_ISSUE", "{0}", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "INFO", null);
	/**
	 * Progress message with no values, logged before tables are processed; STS_IMPORTING_TABLE
	 * (code "18") is the per-table form.
	 */
	public static final MessageInstance	STS_IMPORTING_TABLES	= new MessageInstance("4", "STS_IMPORTING_TABLES", "Importing tables...", null, "STATUS", null);
	/**
	 * Progress message for the page phase; STS_IMPORTING_PAGE (code "17") names each page.
	 */
	public static final MessageInstance	STS_IMPORTING_PAGES	= new MessageInstance("5", "STS_IMPORTING_PAGES", "Importing pages...", null, "STATUS", null);
	/**
	 * Level "STATUS" like the other phase messages; it takes no values.
	 */
	public static final MessageInstance	STS_POST_PROCESSING	= new MessageInstance("6", "STS_POST_PROCESSING", "Post-processing the imported model...", null, "STATUS", null);

//----- FATAL_UNABLE_TO_OPEN_INPUT_FILE ----------------------------------------
	public static class MessageInstance_String_String	extends MessageLiteral {
		/**
		 * Prefixes the base code with "MBI_TISF_" as the other subclasses do.
		 */
		public String getGlobalCode() {
			return MBI_TISF.PREFIX + "_" + super.getGlobalCode();
        }

		/**
		 * Holds messages with placeholders {0} and {1}; the typed methods always pass values in
		 * that order.
		 */
		public MessageInstance_String_String(String code, String name, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, name, pattern, parameters, level, causes);
		}

//----- toString ---------------------------------------------------------
/*
* Returns the text with its parameters replaced with the provided values
*/
	public final String toString(String file, String exception) {
		// file fills {0} and exception fills {1}; for FATAL_UNABLE_TO_OPEN_INPUT_FILE with "a.dxp"
		// and "not found" this gives "Unable to open 'a.dxp'. The error is: 'not found'".
		return createParameterizedText(new String[] {file, exception});
	}

//----- generateLogEvent ---------------------------------------------------------
/*
* Returns the log event built with level and code, and with the text of the log being the text with its parameters replaced with the provided values
*/
	public final LogEvent generateLogEvent(Throwable throwable, String file, String exception) {
		// Argument order matters: swapping file and exception here would swap them in both the
		// text and the stored parameters.
		String text = createParameterizedText(new String[] {file, exception});
		LogEvent log = new LogEvent(text,getLevel(),getGlobalCode(), null);
		// Stores both raw values in the same order as the placeholders so {0} and {1} can be
		// matched back to them.
		log.setParameters(new String[] {file, exception});
		// Only a non-null throwable adds a stack trace.
		if (throwable != null) {
			log.setStackTrace(throwable);
		}
		return log;
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values and throwable.
*/
	public final void log(MIRLogger logger, Throwable throwable, String file, String exception) {
		// Every log overload of the two-value shape ends here.
		logger.log(generateLogEvent(throwable, file, exception));

	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values
*/
	public final void log(String file, String exception) {
		// Default logger, no stack trace.
		log(MIRLogger.getLogger(), null, file, exception);
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values
*/
	public final void log(MIRLogger logger, String file, String exception) {
		// Caller's logger, no stack trace.
		log(logger, null, file, exception);
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values and throwable
*/
	public final void log(Throwable throwable, String file, String exception) {
		// Default logger with the throwable attached.
		log(MIRLogger.getLogger(), throwable,file, exception);
		}

//----- getMessage ---------------------------------------------------------
/*
* Return a string displaying the message code and text
*/
	public final String getMessage(String file, String exception) {
		// Same "[code] text" form as the other subclasses, with both values substituted.
		return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {file, exception});
		}
	}


	/**
	 * Code "7" at level "FATAL"; the second value is the error's text, given separately from any
	 * throwable passed to log.
	 */
	public static final MessageInstance_String_String	FATAL_UNABLE_TO_OPEN_INPUT_FILE	= new MessageInstance_String_String("7", "FATAL_UNABLE_TO_OPEN_INPUT_FILE", "Unable to open '{0}'. The error is: '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","")}, "FATAL", null);

//----- WRN_ATTRIBUTE_IS_MISSING ----------------------------------------
	public static class MessageInstance_String_String_String	extends MessageLiteral {
		/**
		 * Prefixes the base code with "MBI_TISF_" as the other subclasses do.
		 */
		public String getGlobalCode() {
			return MBI_TISF.PREFIX + "_" + super.getGlobalCode();
        }

		/**
		 * Holds messages with three placeholders, {0} to {2}, filled by attributeName, entityName
		 * and parentEntityName in that order.
		 */
		public MessageInstance_String_String_String(String code, String name, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, name, pattern, parameters, level, causes);
		}

//----- toString ---------------------------------------------------------
/*
* Returns the text with its parameters replaced with the provided values
*/
	public final String toString(String attributeName, String entityName, String parentEntityName) {
		// For WRN_ATTRIBUTE_IS_MISSING with "ID", "Order" and "Customer" the text reads "The PK
		// attribute 'ID' of entity 'Order' refers to an attribute that is in the parent entity
		// 'Customer'. Skipping it.".
		return createParameterizedText(new String[] {attributeName, entityName, parentEntityName});
	}

//----- generateLogEvent ---------------------------------------------------------
/*
* Returns the log event built with level and code, and with the text of the log being the text with its parameters replaced with the provided values
*/
	public final LogEvent generateLogEvent(Throwable throwable, String attributeName, String entityName, String parentEntityName) {
		// The three values are placed in the same order as the method's parameters, which must
		// match {0}, {1} and {2}.
		String text = createParameterizedText(new String[] {attributeName, entityName, parentEntityName});
		LogEvent log = new LogEvent(text,getLevel(),getGlobalCode(), null);
		// The raw values are kept on the event in placeholder order as well.
		log.setParameters(new String[] {attributeName, entityName, parentEntityName});
		// A stack trace is added only when a throwable is given.
		if (throwable != null) {
			log.setStackTrace(throwable);
		}
		return log;
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values and throwable.
*/
	public final void log(MIRLogger logger, Throwable throwable, String attributeName, String entityName, String parentEntityName) {
		// Single path to the logger for the three-value shape.
		logger.log(generateLogEvent(throwable, attributeName, entityName, parentEntityName));

	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values
*/
	public final void log(String attributeName, String entityName, String parentEntityName) {
		// Default logger, no throwable.
		log(MIRLogger.getLogger(), null, attributeName, entityName, parentEntityName);
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values
*/
	public final void log(MIRLogger logger, String attributeName, String entityName, String parentEntityName) {
		// Given logger, no throwable.
		log(logger, null, attributeName, entityName, parentEntityName);
	}

//----- log ---------------------------------------------------------
/*
* Log an event built from the provided values and throwable
*/
	public final void log(Throwable throwable, String attributeName, String entityName, String parentEntityName) {
		// Default logger with the throwable's stack trace.
		log(MIRLogger.getLogger(), throwable,attributeName, entityName, parentEntityName);
		}

//----- getMessage ---------------------------------------------------------
/*
* Return a string displaying the message code and text
*/
	public final String getMessage(String attributeName, String entityName, String parentEntityName) {
		// Code-tagged text with all three values substituted.
		return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {attributeName, entityName, parentEntityName});
		}
	}


	/**
	 * Only constant using the three-value shape; level "WARNING" marks the skip as non-fatal.
	 */
	public static final MessageInstance_String_String_String	WRN_ATTRIBUTE_IS_MISSING	= new MessageInstance_String_String_String("8", "WRN_ATTRIBUTE_IS_MISSING", "The PK attribute '{0}' of entity '{1}' refers to an attribute that is in the parent entity '{2}'. Skipping it.", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String",""), new TextLiteralParameter("2","String","")}, "WARNING", null);
	/**
	 * Code "9" at level "FATAL"; the single value names the file whose format was not recognised.
	 */
	public static final MessageInstance_String	NOT_STDF_FORMAT	= new MessageInstance_String("9", "NOT_STDF_FORMAT", "Unexpected file format for '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "FATAL", null);
	/**
	 * No values; level "FATAL" for when the script engine cannot be set up.
	 */
	public static final MessageInstance	ERROR_INIT_JAVASCRIPT	= new MessageInstance("10", "ERROR_INIT_JAVASCRIPT", "Could not initialize javascript engine.", null, "FATAL", null);
	/**
	 * Two values: the file, then the item that could not be found in it, matching {0} and {1}.
	 */
	public static final MessageInstance_String_String	NOT_DXP_FORMAT	= new MessageInstance_String_String("11", "NOT_DXP_FORMAT", "Unable to parse DXP '{0}'. Could not find '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","")}, "FATAL", null);
	/**
	 * Warning level, so reporting an unreadable table source does not end the run by its level
	 * alone.
	 */
	public static final MessageInstance_String	UNKNOWN_TABLE_SOURCE	= new MessageInstance_String("12", "UNKNOWN_TABLE_SOURCE", "Unable to import data source for table '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * Takes the name of a table referenced as a source that could not be found.
	 */
	public static final MessageInstance_String	UNKNOWN_TABLE	= new MessageInstance_String("13", "UNKNOWN_TABLE", "Unable to find table '{0}' referenced as a data source.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * The value is the adapter type text that was not recognised.
	 */
	public static final MessageInstance_String	UNKNOWN_CONNECTION_ADAPTER_TYPE	= new MessageInstance_String("14", "UNKNOWN_CONNECTION_ADAPTER_TYPE", "Unknown connection adapter type '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * The value is the provider type text that was not recognised.
	 */
	public static final MessageInstance_String	UNKNOWN_DATASOURCE_PROVIDER_TYPE	= new MessageInstance_String("15", "UNKNOWN_DATASOURCE_PROVIDER_TYPE", "Unknown datasource provider type '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * Level "STATUS" even though it carries a value; the value is the version text reported for
	 * the input file.
	 */
	public static final MessageInstance_String	DETECTED_FORMAT_VERSION	= new MessageInstance_String("16", "DETECTED_FORMAT_VERSION", "Detected DXP format version '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "STATUS", null);
	/**
	 * Per-item form of STS_IMPORTING_PAGES, with the page name in {0}.
	 */
	public static final MessageInstance_String	STS_IMPORTING_PAGE	= new MessageInstance_String("17", "STS_IMPORTING_PAGE", "Importing page '{0}'...", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "STATUS", null);
	/**
	 * Per-item form of STS_IMPORTING_TABLES, with the table name in {0}.
	 */
	public static final MessageInstance_String	STS_IMPORTING_TABLE	= new MessageInstance_String("18", "STS_IMPORTING_TABLE", "Importing table '{0}'...", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "STATUS", null);
	/**
	 * Warning with the type name of a data source that is skipped.
	 */
	public static final MessageInstance_String	WRN_DATASOURCE_TYPE_NOT_SUPPORTED	= new MessageInstance_String("19", "WRN_DATASOURCE_TYPE_NOT_SUPPORTED", "Data source type '{0}' is not supported", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * Warning with the name of an object type that is not handled.
	 */
	public static final MessageInstance_String	WRN_FOUND_OBSOLETE_OBJECT_TYPE	= new MessageInstance_String("20", "WRN_FOUND_OBSOLETE_OBJECT_TYPE", "Object type '{0}' is obsolete, and therefore not supported", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * Two values: the visualization's name in {0} and, in parentheses, a second value in {1}.
	 */
	public static final MessageInstance_String_String	WRN_VISUAL_NOT_SUPPORTED	= new MessageInstance_String_String("21", "WRN_VISUAL_NOT_SUPPORTED", "Visualization '{0}' ({1}) is not supported.", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","")}, "WARNING", null);
	/**
	 * The connection name goes in {0} and the generic type in {1}; this is the case the -c option
	 * described in BP_MISCELLANEOUS lets the user resolve.
	 */
	public static final MessageInstance_String_String	UNKNOWN_CONNECTION_TYPE	= new MessageInstance_String_String("22", "UNKNOWN_CONNECTION_TYPE", "The connection '{0}' type is defined as generic '{1}'.", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","")}, "WARNING", null);
	/**
	 * Warning with the name of the transformation that is not handled.
	 */
	public static final MessageInstance_String	WRN_TRANSFORMATION_NOT_SUPPORTED	= new MessageInstance_String("23", "WRN_TRANSFORMATION_NOT_SUPPORTED", "Transformation '{0}' is not supported.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * Warning naming the relation whose column could not be found.
	 */
	public static final MessageInstance_String	WRN_RELATION_MISSING_COLUMN	= new MessageInstance_String("24", "WRN_RELATION_MISSING_COLUMN", "Could not retrieve column used in relation '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * Code "25" is the highest in use; it was declared after the per-item messages but is
	 * registered last in the static block as well.
	 */
	public static final MessageInstance	STS_IMPORTING_RELATIONS	= new MessageInstance("25", "STS_IMPORTING_RELATIONS", "Importing relations...", null, "STATUS", null);
	static {
		// option and message literals are kept in the same list as the plain text literals
		ALL_LITERALS.add(BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT_DESCRIPTION);
		// Order of the adds follows declaration order; the list keeps that order, so anything
		// iterating listAllTextLiterals sees descriptions, then options with their defaults, then
		// messages by code.
		ALL_LITERALS.add(BRIDGE_SPEC_TIBCOSPOTFIRESTDF_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_TIBCOSPOTFIRESBDF_IMPORT_DESCRIPTION);
		// Each option's default text literal is registered just before its option, so both are in
		// the list.
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_FILE);
		// Default text for the document-name option, added before the option itself.
		ALL_LITERALS.add(BP_DOCUMENT_NAME_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_DOCUMENT_NAME);
		// Default text for the library-path option; BP_MISCELLANEOUS has no default literal, so
		// nothing is added for it.
		ALL_LITERALS.add(BP_SBDF_LIBRARY_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_SBDF_LIBRARY);
		((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
		((ArrayList) ALL_LITERALS).add(ERR_EXCEPTION_OPENING_FILE);
		((ArrayList) ALL_LITERALS).add(PARSING_FILE);
		((ArrayList) ALL_LITERALS).add(PARSING_ISSUE);
		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_TABLES);
		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_PAGES);
		((ArrayList) ALL_LITERALS).add(STS_POST_PROCESSING);
		((ArrayList) ALL_LITERALS).add(FATAL_UNABLE_TO_OPEN_INPUT_FILE);
		((ArrayList) ALL_LITERALS).add(WRN_ATTRIBUTE_IS_MISSING);
		((ArrayList) ALL_LITERALS).add(NOT_STDF_FORMAT);
		((ArrayList) ALL_LITERALS).add(ERROR_INIT_JAVASCRIPT);
		((ArrayList) ALL_LITERALS).add(NOT_DXP_FORMAT);
		((ArrayList) ALL_LITERALS).add(UNKNOWN_TABLE_SOURCE);
		((ArrayList) ALL_LITERALS).add(UNKNOWN_TABLE);
		((ArrayList) ALL_LITERALS).add(UNKNOWN_CONNECTION_ADAPTER_TYPE);
		((ArrayList) ALL_LITERALS).add(UNKNOWN_DATASOURCE_PROVIDER_TYPE);
		((ArrayList) ALL_LITERALS).add(DETECTED_FORMAT_VERSION);
		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_PAGE);
		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_TABLE);
		((ArrayList) ALL_LITERALS).add(WRN_DATASOURCE_TYPE_NOT_SUPPORTED);
		((ArrayList) ALL_LITERALS).add(WRN_FOUND_OBSOLETE_OBJECT_TYPE);
		((ArrayList) ALL_LITERALS).add(WRN_VISUAL_NOT_SUPPORTED);
		((ArrayList) ALL_LITERALS).add(UNKNOWN_CONNECTION_TYPE);
		((ArrayList) ALL_LITERALS).add(WRN_TRANSFORMATION_NOT_SUPPORTED);
		((ArrayList) ALL_LITERALS).add(WRN_RELATION_MISSING_COLUMN);
		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_RELATIONS);
		// Runs last, after all 35 literals are in ALL_LITERALS, so anything loadLocalizations
		// reads through listAllTextLiterals sees the complete list; moving this call earlier would
		// leave later literals out of that pass.
		new MBI_TISF().loadLocalizations();
	}


//----- listAllTextLiterals ---------------------------------------------------------
	/*
	 * Returns a list with all the texts managed by this class
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// Returns the shared static list itself rather than a copy, so every instance and the base
		// class see the same entries.
		return ALL_LITERALS;
	}
}

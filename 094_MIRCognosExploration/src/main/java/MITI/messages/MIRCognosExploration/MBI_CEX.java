/*
 * Declares the text constants and numbered log messages for an import of Cognos Analytics
 * exploration dashboards read from JSON. Each constant is built in a static field initializer and
 * added to the shared ALL_LITERALS list by the static block that follows it, so the list keeps
 * declaration order. The three nested message classes differ only in how many string arguments
 * they accept. Each one prefixes its code with PREFIX, fills its text, wraps it in a LogEvent and
 * hands that to an MIRLogger. The last static block calls loadLocalizations only after every
 * constant has been registered.
 */
package MITI.messages.MIRCognosExploration;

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
 * The base class reaches the constants through listAllTextLiterals, getPrefix and getDocumentId,
 * which are the three members this subclass overrides or supplies.
 */
public class MBI_CEX extends TextLiteralsCollection{

	/**
	 * Declared before every constant so it is already non-null when their static blocks add to it,
	 * because Java runs static initializers in textual order. Moving it below any constant would
	 * make that constant's add throw NullPointerException during class loading.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
	/**
	 * Prepended with an underscore to each message's base code in getGlobalCode, so
	 * OBJECT_NOT_FOUND, whose code is "1", reports MBI_CEX_ followed by what the base class
	 * returns for that code.
	 */
	private static final String PREFIX = "MBI_CEX";
	
	/**
	 * Static and instance accessors return the same constant, so callers without an instance can
	 * still read the prefix.
	 */
	public static String prefix(){return PREFIX;}
	public String getPrefix(){return PREFIX;}
	protected String getDocumentId(){return "MIRCognosExplorationImport";}
	
	/**
	 * A plain text literal with no message code or level, used for bridge descriptions and option
	 * defaults.
	 */
	public static class TextInstance extends ParameterizedTextLiteral{

		public TextInstance(String storagePath, String localName, String text, TextLiteralParameter[] parameters) {
			super(storagePath, localName, text, parameters);
		}
		
		@Override
		public final String toString() {
			// Returns the filled text rather than the default Object string, so concatenating the
			// constant yields readable text.
			return this.createParameterizedText();
		}
		
	}
	
	public static final TextInstance BRIDGE_SPEC_COGNOSEXPLORATION_IMPORT_DESCRIPTION
		= new TextInstance("CognosExplorationImportDescription", "BRIDGE_SPEC_COGNOSEXPLORATION_IMPORT_DESCRIPTION", "This bridge imports IBM Cognos Analytics Visual Data Exploration reports (Dashboards) specified in JSON format.", null);
	static {ALL_LITERALS.add(BRIDGE_SPEC_COGNOSEXPLORATION_IMPORT_DESCRIPTION);}
	
	/**
	 * Passed below as the default value literal of BP_FILE, so it must be initialized before
	 * BP_FILE, which it is by declaration order.
	 */
	public static final TextInstance BP_FILE_DEFAULT
		= new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
	static {ALL_LITERALS.add(BP_FILE_DEFAULT);}
	
	public static final BridgeOptionLiteral BP_FILE
		= new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "Specify the IBM Cognos Analytics Visual Data Exploration report (Dashboard) file to import.\n", null, BP_FILE_DEFAULT);
	static {ALL_LITERALS.add(BP_FILE);}
	
	
	/**
	 * Message class for literals with exactly one {0} placeholder; every public method takes that
	 * one value and passes it through unchanged.
	 */
	public static class MessageInstance_String extends MessageLiteral{

		public MessageInstance_String(String code, String storagePath, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(code, storagePath, text, parameters, level, possibleCauses);
		}
		
		@Override
		public String getGlobalCode() {return PREFIX + "_" + super.getGlobalCode();}
		
		public final String toString(String value) {
			return this.createParameterizedText(value);
		}
		
		/**
		 * Builds the event from the filled text, the literal's level and the prefixed code, and
		 * also stores the raw argument as the event parameters. A stack trace is attached only
		 * when an exception is supplied, so null means a message without a trace.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String value) {
			String text = this.createParameterizedText(value);
			LogEvent event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			event.setParameters(new String[] {value});
			if(exception != null) {
				event.setStackTrace(exception);
			}
			return event;
		}
		
		public final void log(MIRLogger logger, Throwable exception, String value) {
			LogEvent event = generateLogEvent(exception, value);
			logger.log(event);
		}
		
		/**
		 * This overload and the two after it supply the default MIRLogger.getLogger() or a null
		 * exception, so they all end in log(logger, exception, value) and produce the same event.
		 */
		public final void log(String value) {
			log(MIRLogger.getLogger(), (Throwable)null, value);
		}
		
		public final void log(MIRLogger logger, String value) {
			log(logger, (Throwable)null, value);
		}
		
		public final void log(Throwable exception, String value) {
			log(MIRLogger.getLogger(), exception, value);
		}
		
		/**
		 * Formats as the bracketed code followed by the text, for example "[MBI_CEX_…] Could not
		 * find referenced object Sales" for OBJECT_NOT_FOUND with "Sales".
		 */
		public final String getMessage(String value) {
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(value);
		}
	}
	
	public static final MessageInstance_String OBJECT_NOT_FOUND
		= new MessageInstance_String("1", "OBJECT_NOT_FOUND", "Could not find referenced object {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	static {ALL_LITERALS.add(OBJECT_NOT_FOUND);}
	
	/**
	 * Same pattern as MessageInstance_String with two placeholders; value1 fills {0} and value2
	 * fills {1} in both the text and the event parameters.
	 */
	public static class MessageInstance_String_String extends MessageLiteral{

		public MessageInstance_String_String(String code, String storagePath, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(code, storagePath, text, parameters, level, possibleCauses);
		}
		
		@Override
		public String getGlobalCode() {return PREFIX + "_" + super.getGlobalCode();}
		
		public final String toString(String value1, String value2) {
			return this.createParameterizedText(value1, value2);
		}
		
		public final LogEvent generateLogEvent(Throwable exception, String value1, String value2) {
			String text = this.createParameterizedText(value1, value2);
			LogEvent event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			// The parameter array keeps argument order, so event consumers see the values in
			// placeholder order.
			event.setParameters(new String[] {value1, value2});
			if(exception != null) {
				event.setStackTrace(exception);
			}
			return event;
		}
		
		public final void log(MIRLogger logger, Throwable exception, String value1, String value2) {
			LogEvent event = generateLogEvent(exception, value1, value2);
			logger.log(event);
		}
		
		public final void log(String value1, String value2) {
			log(MIRLogger.getLogger(), (Throwable)null, value1, value2);
		}
		
		public final void log(MIRLogger logger, String value1, String value2) {
			log(logger, (Throwable)null, value1, value2);
		}
		
		public final void log(Throwable exception, String value1, String value2) {
			log(MIRLogger.getLogger(), exception, value1, value2);
		}
		
		public final String getMessage(String value1, String value2) {
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(value1, value2);
		}
	}
	
	/**
	 * {0} receives the file name and {1} the error detail, which is appended after the sentence.
	 */
	public static final MessageInstance_String_String ERROR_PARSING_FILE
		= new MessageInstance_String_String("2", "ERROR_PARSING_FILE", "An error occured while parsing file '{0}'. {1}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "ERROR", null);
	static {ALL_LITERALS.add(ERROR_PARSING_FILE);}
	
	
	/**
	 * Message class for literals with no placeholders; its events carry no parameter array, unlike
	 * the one- and two-argument classes.
	 */
	public static class MessageInstance extends MessageLiteral{

		public MessageInstance(String code, String storagePath, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(code, storagePath, text, parameters, level, possibleCauses);
		}
		
		@Override
		public String getGlobalCode() {return PREFIX + "_" + super.getGlobalCode();}
		
		@Override
		public final String toString() {
			return this.createParameterizedText();
		}
		
		/**
		 * The text is filled with no arguments because these literals are declared with null
		 * parameters.
		 */
		public final LogEvent generateLogEvent(Throwable exception) {
			String text = this.createParameterizedText();
			LogEvent event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			if(exception != null) {
				event.setStackTrace(exception);
			}
			return event;
		}
		
		public final void log(MIRLogger logger, Throwable exception) {
			LogEvent event = generateLogEvent(exception);
			logger.log(event);
		}
		
		public final void log(){
			log(MIRLogger.getLogger(), (Throwable)null);
		}
		
		public final void log(MIRLogger logger) {
			log(logger, (Throwable)null);
		}
		public final void log(Throwable exception){
			log(MIRLogger.getLogger(), exception);
		}
		public final String getMessage() {
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText();
		}
	}
	
	/**
	 * STATUS-level progress messages are declared with a null parameter array and use the
	 * zero-argument MessageInstance class.
	 */
	public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_POST_PROCESSING
		= new MessageInstance("3", "MIR_COGNOSREPORTSTUDIO_I_POST_PROCESSING", "Post-processing the imported report...", null, "STATUS", null);
	static {ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_POST_PROCESSING);}
	
	public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_IMPORTING_MODEL
		= new MessageInstance("4", "MIR_COGNOSREPORTSTUDIO_I_IMPORTING_MODEL", "Importing the report...", null, "STATUS", null);
	static {ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_IMPORTING_MODEL);}
	
	public static final MessageInstance_String MIR_COGNOSREPORTSTUDIO_I_PARSING_QUERY_EXPRESSIONS
		= new MessageInstance_String("5", "MIR_COGNOSREPORTSTUDIO_I_PARSING_QUERY_EXPRESSIONS", "Processing query '{0}' expressions...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	static {ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_PARSING_QUERY_EXPRESSIONS);}
	
	public static final MessageInstance_String MIR_COGNOSREPORTSTUDIO_I_QUERY_NOT_FOUND
		= new MessageInstance_String("7", "MIR_COGNOSREPORTSTUDIO_I_QUERY_NOT_FOUND", "Could not find query '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	static {ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_QUERY_NOT_FOUND);}
	
	public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_PARSING_REPORT_EXPRESSIONS
		= new MessageInstance("8", "MIR_COGNOSREPORTSTUDIO_I_PARSING_REPORT_EXPRESSIONS", "Processing the report expressions...", null, "STATUS", null);
	static {ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_PARSING_REPORT_EXPRESSIONS);}
	
	/**
	 * Declared with level FATAL; the level string is passed through to each LogEvent via getLevel.
	 */
	public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_NOT_COGNOS_XML
		= new MessageInstance("9", "MIR_COGNOSREPORTSTUDIO_I_NOT_COGNOS_XML", "The file is not Cognos ReportStudio XML", null, "FATAL", null);
	static {ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_NOT_COGNOS_XML);}
	
	/**
	 * {0} is the path that could not be opened and {1} the error text, which the message shows in
	 * quotes.
	 */
	public static final MessageInstance_String_String UNABLE_TO_OPEN_INPUT_FILE
		= new MessageInstance_String_String("10", "UNABLE_TO_OPEN_INPUT_FILE", "Unable to open '{0}'. The error is: '{1}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "FATAL", null);
	static {ALL_LITERALS.add(UNABLE_TO_OPEN_INPUT_FILE);}
	
	public static final MessageInstance_String QUERY_WITH_NO_CONNECTION
		= new MessageInstance_String("11", "QUERY_WITH_NO_CONNECTION", "Skipping the query '{0}' because it has no data source specified.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	static {ALL_LITERALS.add(QUERY_WITH_NO_CONNECTION);}
	
	public static final MessageInstance_String IMPORTING_PAGE
		= new MessageInstance_String("12", "IMPORTING_PAGE", "Importing page '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	static {ALL_LITERALS.add(IMPORTING_PAGE);}
	
	
	static{
		
		// Kept as the last static block so ALL_LITERALS already holds every constant when
		// loadLocalizations runs on this throwaway instance.
		new MBI_CEX().loadLocalizations();
		
	}
	
	/**
	 * Returns the shared static list itself, so every instance sees the same literals in
	 * declaration order.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}

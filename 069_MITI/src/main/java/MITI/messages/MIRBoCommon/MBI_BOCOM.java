/*
 * Defines the BoCommon text literals: one bridge option with an empty default text, and five
 * numbered messages whose classes are chosen by how many string arguments the text takes. Each
 * message fills its text through createParameterizedText, prefixes its global code with this
 * class's prefix, and can build a LogEvent that carries the arguments and an optional stack trace
 * for an MIRLogger. The static block registers every literal in ALL_LITERALS and then calls
 * loadLocalizations, and the inherited machinery can read the same list back through
 * listAllTextLiterals. Static fields initialize in source order, so every literal already exists
 * when that block runs.
 */
package MITI.messages.MIRBoCommon;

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
 * BoCommon literals
 */
public class MBI_BOCOM extends TextLiteralsCollection {

	/**
	 * Filled only by the static block further down; it sits above every literal so it is already
	 * non-null when that block calls add.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	private static final String PREFIX = "MBI_BOCOM";
	/**
	 * The nested message classes are static and have no outer instance, so they call this static
	 * form rather than getPrefix.
	 */
	public static String prefix() {
		return PREFIX;
	}
	@Override
	public String getPrefix() {
		return prefix();
	}
	@Override
	protected String getDocumentId() {
		return "MIRBoCommon";
	}


	/**
	 * Literal with no placeholders, so toString fills it with an empty argument array.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {

		public TextInstance(String id, String name, String text,
                            TextLiteralParameter[] parameters) {
			super(id, name, text, parameters);
		}

		@Override
		public final String toString() {
			return createParameterizedText(new String[0]);
		}
	}

	/**
	 * Empty text and null parameters; it is passed to BP_MISCELLANEOUS as that option's default.
	 */
	public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);

	/**
	 * %Miscellaneous%
	 * 
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
			"BP_MISCELLANEOUS",
			"BP_MISCELLANEOUS",
			"Miscellaneous",
			"Miscellaneous",
			"String",
			"Specify the following miscellaneous options:\n" +
			"-JAVA_HOME \"C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\win32_x86\\jre8\" \n\n" +
			"-JAVA_HOME: \n" +
			"UNX Universes based on jdbc connections are supported with the default 64 bit JVM.\n" +
			"UNX Universes based on other types of connections (odbc, oledb, ...) are only supported if using a 32bit JVM.\n" +
			"You may specify the path to a 32 bit JVM root folder in this option, in order to support UNX universes based on an odbc connection.\n\n" +
			"-m the maximum Java memory size whole number (e.g. -m 1G or -m 1024M ).\n ",
			null,
			BP_MISCELLANEOUS_DEFAULT
	);



	/**
	 * One-argument message: every log overload funnels into log(MIRLogger, Throwable, String),
	 * which hands the event from generateLogEvent to the logger.
	 */
	public static class MessageInstance_String extends MessageLiteral {

		public MessageInstance_String(String id, String methodName, String text,
                                      TextLiteralParameter[] parameters, String logLevel,
                                      PossibleCause[] possibleCauses) {
			super(id, methodName, text, parameters, logLevel, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			// Joins the prefix and the base code with an underscore, so a base code X becomes
			// "MBI_BOCOM_X".
			return prefix() + '_' + super.getGlobalCode();
		}

		public final String toString(String value){
			return createParameterizedText(new String[]{value});
		}

		public final LogEvent generateLogEvent(Throwable ex, String value) {
			String message = createParameterizedText(new String[]{value});
			LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// The raw argument is kept beside the already formatted text, so a consumer of the
			// event can read the value without parsing the message.
			logEvent.setParameters(new String[]{value});
			// Overloads without a Throwable pass null, so their events carry no stack trace.
			if(ex != null)
				logEvent.setStackTrace(ex);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable ex, String value) {
			logger.log(generateLogEvent(ex, value));
		}

		public final void log(String value) {
			// Falls back to the default logger from MIRLogger.getLogger().
			log(MIRLogger.getLogger(), null, value);
		}

		public final void log(MIRLogger logger, String value) {
			log(logger, null, value);
		}

		public final void log(Throwable ex, String value) {
			log(MIRLogger.getLogger(), ex, value);
		}

		public final String getMessage(String value) {
			// Unlike toString, this puts the bracketed global code before the formatted text,
			// giving "[MBI_BOCOM_X] ..." for a base code X.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{value});
		}
	}

	/**
	 * BO configuration error: {0}
	 * 
	 */
	public static final MessageInstance_String BO_CONFIGURATION_ERROR = new MessageInstance_String(
			"1",
			"BO_CONFIGURATION_ERROR",
			"BO configuration error: {0}",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", "")
				},
				"ERROR",
				null
	);


	/**
	 * Two-argument form with the same call chain as the one-argument class; v1 and v2 are passed
	 * in that order, matching parameter positions 0 and 1.
	 */
	public static class MessageInstance_String_String extends MessageLiteral {

		public MessageInstance_String_String(String id, String methodName, String text,
                                             TextLiteralParameter[] parameters, String logLevel,
                                             PossibleCause[] possibleCauses) {
			super(id, methodName, text, parameters, logLevel, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return prefix() + '_' + super.getGlobalCode();
		}

		public final String toString(String v1, String v2){
			return createParameterizedText(new String[]{v1, v2});
		}

		public final LogEvent generateLogEvent(Throwable ex, String v1, String v2) {
			String message = createParameterizedText(new String[]{v1, v2});
			LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// Both raw values are stored in argument order, so v1 stays first.
			logEvent.setParameters(new String[]{v1, v2});
			if(ex != null)
				logEvent.setStackTrace(ex);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable ex, String v1, String v2) {
			logger.log(generateLogEvent(ex, v1, v2));
		}

		public final void log(String v1, String v2) {
			log(MIRLogger.getLogger(), null, v1, v2);
		}

		public final void log(MIRLogger logger, String v1, String v2) {
			log(logger, null, v1, v2);
		}

		public final void log(Throwable ex, String v1, String v2) {
			log(MIRLogger.getLogger(), ex, v1, v2);
		}

		public final String getMessage(String v1, String v2) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{v1, v2});
		}
	}

	/**
	 * Error saving connections to file '{0}': {1}
	 * 
	 */
	public static final MessageInstance_String_String ERROR_SAVING_CONNECTIONS = new MessageInstance_String_String(
			"2",
			"ERROR_SAVING_CONNECTIONS",
			"Error saving connections to file '{0}': {1}",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "")
				},
				"ERROR",
				null
	);

	/**
	 * Error loading connections from file '{0}': {1}
	 * 
	 */
	public static final MessageInstance_String_String ERROR_LOADING_CONNECTIONS = new MessageInstance_String_String(
			"3",
			"ERROR_LOADING_CONNECTIONS",
			"Error loading connections from file '{0}': {1}",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "")
				},
				"ERROR",
				null
	);

	/**
	 * Unknown connection type '{0}'
	 * 
	 */
	public static final MessageInstance_String WRN_CONNECTION_TYPE_UNKNOWN = new MessageInstance_String(
			"4",
			"WRN_CONNECTION_TYPE_UNKNOWN",
			"Unknown connection type '{0}'",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", "")
				},
				"WARNING",
				null
	);

	/**
	 * Unknown network layer '{0}'
	 * 
	 */
	public static final MessageInstance_String WRN_NETWORK_LAYER_UNKNOWN = new MessageInstance_String(
			"5",
			"WRN_NETWORK_LAYER_UNKNOWN",
			"Unknown network layer '{0}'",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", "")
				},
				"WARNING",
				null
	);

	static {
		// A literal left out of this list is not returned by listAllTextLiterals, so any new
		// literal must be added here.
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(BO_CONFIGURATION_ERROR);
		ALL_LITERALS.add(ERROR_SAVING_CONNECTIONS);
		ALL_LITERALS.add(ERROR_LOADING_CONNECTIONS);
		ALL_LITERALS.add(WRN_CONNECTION_TYPE_UNKNOWN);
		ALL_LITERALS.add(WRN_NETWORK_LAYER_UNKNOWN);
		// Runs only after the list is complete, so loadLocalizations can reach every literal; a
		// throwaway instance is enough because the list is static.
		new MBI_BOCOM().loadLocalizations();
	}

	/**
	 * Get a list of all Literals defined in this class
	 * (required to ensure that all of them are localized)
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// Hands back the shared static list itself, so any change a caller makes to it alters the
		// registry for all users of this class.
		return ALL_LITERALS;
	}

}

/*
 * Defines the text and message literals of one import bridge as static constants and registers
 * each of them in one shared list. Plain texts and bridge options are built from fixed default
 * texts. Messages come in three nested classes that differ only in how many string values they
 * fill into their text. Each message class builds a LogEvent from its text, level and prefixed
 * code, and all its log overloads end in one method that hands that event to a logger. A static
 * block, run once when the class loads, fills the list and then calls loadLocalizations.
 */
package MITI.messages.MIRCognosRnQueryStudio;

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
 *	Text literals for the message bundle MBI_CQS
 */
public class MBI_CQS extends TextLiteralsCollection
{
	/**
	 * Shared by all instances and filled only by the static block below. Because it is declared
	 * before that block, it already exists when the block adds to it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Returned by both the static prefix() and the instance getPrefix(), so callers get the same
	 * value with or without an instance. The message classes write the same letters plus an
	 * underscore into getGlobalCode instead of reading this field.
	 */
	private static final String PREFIX = "MBI_CQS";

	public static String prefix() {
		return PREFIX;
	}
	public String getPrefix() {
		return PREFIX;
	}

	protected String getDocumentId()
	{
		return "MIRCognosRnQueryStudioImport";
	}

	/**
	 *	Text literal
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String name, String key, String defaultText, TextLiteralParameter[] params)
		{
			super(name, key, defaultText, params);
		}

		public final String toString()
		{
			// Every TextInstance in this class is created with null parameters, so rendering
			// passes an empty value array.
			return createParameterizedText(new String[]{});
		}
	}

	/**
	 * Arguments are name, key and default text, in that order; params is null because the text has
	 * no placeholders.
	 */
	public static final TextInstance BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT_DESCRIPTION = new TextInstance("CognosRnQueryStudioImportDescription", "BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT_DESCRIPTION", "This bridge imports IBM Cognos Query Studio reports, specified in XML format.", null);
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
	/**
	 * Takes BP_FILE_DEFAULT as its last argument. The fifth argument is "File" here and for
	 * BP_PACKAGE_FILE, and "String" for the model name and miscellaneous options.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "Specify the IBM Cognos Query Studio XML file to import.\n\nTo create this file from inside IBM Cognos Query Studio, use 'Tools->Copy Report to Clipboard', paste into empty file, and save with .xml extension. ", null, BP_FILE_DEFAULT);
	public static final TextInstance BP_MODEL_NAME_DEFAULT = new TextInstance("BP_MODEL_NAME_DEFAULT", "BP_MODEL_NAME_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_MODEL_NAME = new BridgeOptionLiteral("BP_MODEL_NAME", "BP_MODEL_NAME", "Model name", "Model name", "String", "Type the name of the reporting model. IBM Cognos Report Studio XML files do not contain the model name. If you do not type a name, the file name is used as the model name.", null, BP_MODEL_NAME_DEFAULT);
	public static final TextInstance BP_PACKAGE_FILE_DEFAULT = new TextInstance("BP_PACKAGE_FILE_DEFAULT", "BP_PACKAGE_FILE_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_PACKAGE_FILE = new BridgeOptionLiteral("BP_PACKAGE_FILE", "BP_PACKAGE_FILE", "__Package file", "__Package file", "File", "Specify here the path to a MIR XMI file.\n\nThis file should correspond to the published Framework Manager Package this report depends on.\n\nThe bridge uses this file to understand lineage dependancies between the report and the published package. ", null, BP_PACKAGE_FILE_DEFAULT);
	/**
	 * Unlike the three options above, this one passes null where they pass a default TextInstance,
	 * so it brings no default literal to register.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Specify miscellaneous options identified with a -letter and, if applicable, a value. \n-r to remove the report pages and their graphical structure", null, null);

	/**
	 *	Message with one string parameter
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String code, String name, String defaultText, TextLiteralParameter[] params, String level, PossibleCause[] causes)
		{
			super(code, name, defaultText, params, level, causes);
		}

		public String getGlobalCode()
		{
			// Prepends MBI_CQS_ to whatever code the base class returns. Both getMessage and
			// generateLogEvent use this prefixed form, so logs and message strings show the same
			// code.
			return "MBI_CQS_" + super.getGlobalCode();
		}

		public final String toString(String parameter_0)
		{
			// The single value fills placeholder {0} of the text, since it goes in at index 0 of
			// the array.
			return createParameterizedText(new String[]{parameter_0});
		}

		public final LogEvent generateLogEvent(Throwable cause, String parameter_0)
		{
			// The event gets the rendered text, the literal's level and the prefixed code. The raw
			// value is also stored on the event, so it stays available apart from the text it was
			// merged into.
			String description = createParameterizedText(new String[]{parameter_0});
			LogEvent event = new LogEvent(description, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{parameter_0});
			// A stack trace is attached only when a cause is given, so the overloads that pass
			// null produce an event without one.
			if (cause != null)
				event.setStackTrace(cause);
			return event;
		}

		public final void log(MIRLogger logger, Throwable cause, String parameter_0)
		{
			// Every other log overload of this class ends here. Those without a logger use
			// MIRLogger.getLogger(), and those without a cause pass null.
			LogEvent event = generateLogEvent(cause, parameter_0);
			logger.log(event);
		}

		public final void log(String parameter_0)
		{
			log(MIRLogger.getLogger(), null, parameter_0);
		}

		public final void log(MIRLogger logger, String parameter_0)
		{
			log(logger, null, parameter_0);
		}

		public final void log(Throwable cause, String parameter_0)
		{
			log(MIRLogger.getLogger(), cause, parameter_0);
		}

		public final String getMessage(String parameter_0)
		{
			// Example: OBJECT_NOT_FOUND.getMessage("x") yields the prefixed code in square
			// brackets, a space, then "Could not find referenced object {0}" rendered with "x" as
			// {0}.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{parameter_0});
		}
	}

	/**
	 * Code "1", one String value at index 0, logged at WARNING, with null causes.
	 */
	public static final MessageInstance_String OBJECT_NOT_FOUND = new MessageInstance_String("1", "OBJECT_NOT_FOUND", "Could not find referenced object {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

	/**
	 *	Message without parameters
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String code, String name, String defaultText, TextLiteralParameter[] params, String level, PossibleCause[] causes)
		{
			super(code, name, defaultText, params, level, causes);
		}

		public String getGlobalCode()
		{
			return "MBI_CQS_" + super.getGlobalCode();
		}

		public final String toString()
		{
			return createParameterizedText(new String[]{});
		}

		public final LogEvent generateLogEvent(Throwable cause)
		{
			String description = createParameterizedText(new String[]{});
			// Unlike the parameterized classes, no parameters are set on this event, since the
			// text takes none.
			LogEvent event = new LogEvent(description, getLevel(), getGlobalCode(), null);
			if (cause != null)
				event.setStackTrace(cause);
			return event;
		}

		public final void log(MIRLogger logger, Throwable cause)
		{
			LogEvent event = generateLogEvent(cause);
			logger.log(event);
		}

		public final void log()
		{
			log(MIRLogger.getLogger(), null);
		}

		public final void log(MIRLogger logger)
		{
			log(logger, null);
		}

		public final void log(Throwable cause)
		{
			log(MIRLogger.getLogger(), cause);
		}

		public final String getMessage()
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{});
		}
	}

	/**
	 * Codes 3, 4 and 8 are STATUS progress texts and code 9 is FATAL. None of these four takes a
	 * value, so they use the class just above.
	 */
	public static final MessageInstance POST_PROCESSING = new MessageInstance("3", "POST_PROCESSING", "Post-processing the imported report...", null, "STATUS", null);
	public static final MessageInstance IMPORTING_MODEL = new MessageInstance("4", "IMPORTING_MODEL", "Importing the report...", null, "STATUS", null);
	public static final MessageInstance PARSING_REPORT_EXPRESSIONS = new MessageInstance("8", "PARSING_REPORT_EXPRESSIONS", "Processing the report expressions...", null, "STATUS", null);
	public static final MessageInstance NOT_COGNOS_XML = new MessageInstance("9", "NOT_COGNOS_XML", "The file is not an IBM Cognos QueryStudio XML", null, "FATAL", null);
	/**
	 * Code 13 reuses the one-string class. The value appears between quotes in its WARNING text.
	 */
	public static final MessageInstance_String REPORT_NO_COLUMNS = new MessageInstance_String("13", "REPORT_NO_COLUMNS", "Report '{0}' does not have columns. It will not have external links", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

	/**
	 *	Message with two string parameters
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String code, String name, String defaultText, TextLiteralParameter[] params, String level, PossibleCause[] causes)
		{
			super(code, name, defaultText, params, level, causes);
		}

		public String getGlobalCode()
		{
			return "MBI_CQS_" + super.getGlobalCode();
		}

		public final String toString(String parameter_0, String parameter_1)
		{
			return createParameterizedText(new String[]{parameter_0, parameter_1});
		}

		public final LogEvent generateLogEvent(Throwable cause, String parameter_0, String parameter_1)
		{
			String description = createParameterizedText(new String[]{parameter_0, parameter_1});
			LogEvent event = new LogEvent(description, getLevel(), getGlobalCode(), null);
			// Both values are stored in the same order they fill {0} and {1}, so the event's
			// parameters line up with the text.
			event.setParameters(new String[]{parameter_0, parameter_1});
			if (cause != null)
				event.setStackTrace(cause);
			return event;
		}

		public final void log(MIRLogger logger, Throwable cause, String parameter_0, String parameter_1)
		{
			LogEvent event = generateLogEvent(cause, parameter_0, parameter_1);
			logger.log(event);
		}

		public final void log(String parameter_0, String parameter_1)
		{
			log(MIRLogger.getLogger(), null, parameter_0, parameter_1);
		}

		public final void log(MIRLogger logger, String parameter_0, String parameter_1)
		{
			log(logger, null, parameter_0, parameter_1);
		}

		public final void log(Throwable cause, String parameter_0, String parameter_1)
		{
			log(MIRLogger.getLogger(), cause, parameter_0, parameter_1);
		}

		/**
		 * Same format as the one-value getMessage: the bracketed prefixed code, a space, then the
		 * text with both values filled in.
		 */
		public final String getMessage(String parameter_0, String parameter_1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{parameter_0, parameter_1});
		}
	}

	/**
	 * Code 14, FATAL. {0} takes what could not be opened and {1} the error text, so callers must
	 * pass them in that order.
	 */
	public static final MessageInstance_String_String UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String_String("14", "UNABLE_TO_OPEN_INPUT_FILE", "Unable to open '{0}'. The error is: '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "FATAL", null);

	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// Hands out the shared static list itself, not a copy, so every instance sees the same
		// contents.
		return ALL_LITERALS;
	}

	// Bridge options and messages are not TextLiteral subtypes, so they go in through the raw list
	static {
		// Each constant is already set here, because Java runs the static field initializers above
		// before this block. Additions follow declaration order: each option's default literal
		// goes in just before the option itself.
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_FILE);
		ALL_LITERALS.add(BP_MODEL_NAME_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_MODEL_NAME);
		ALL_LITERALS.add(BP_PACKAGE_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_PACKAGE_FILE);
		((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
		((ArrayList) ALL_LITERALS).add(OBJECT_NOT_FOUND);
		((ArrayList) ALL_LITERALS).add(POST_PROCESSING);
		((ArrayList) ALL_LITERALS).add(IMPORTING_MODEL);
		((ArrayList) ALL_LITERALS).add(PARSING_REPORT_EXPRESSIONS);
		((ArrayList) ALL_LITERALS).add(NOT_COGNOS_XML);
		((ArrayList) ALL_LITERALS).add(REPORT_NO_COLUMNS);
		((ArrayList) ALL_LITERALS).add(UNABLE_TO_OPEN_INPUT_FILE);
		// Called last, only after every literal is in the list. The instance is created just for
		// this call and is not kept.
		new MBI_CQS().loadLocalizations();
	}
}

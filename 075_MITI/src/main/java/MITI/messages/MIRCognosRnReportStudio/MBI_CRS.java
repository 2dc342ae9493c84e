/*
 * Registers the user-facing texts of the Cognos Report Studio import bridge: its description, four
 * bridge options, and the status, warning and fatal messages it logs. Each literal is a static
 * constant, and the static block at the end collects them all into ALL_LITERALS before loading
 * localizations through a throwaway instance. listAllTextLiterals returns that list. The three
 * nested message classes differ only in how many String parameters they take: none, one or two.
 * Each builds its text with createParameterizedText, prefixes its code with PREFIX, and routes
 * every log overload through one method that wraps the text in a LogEvent.
 */
package MITI.messages.MIRCognosRnReportStudio;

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

public class MBI_CRS extends TextLiteralsCollection
{
	/**
	 * Shared by every instance. It is declared above the static block so the list already exists
	 * when the block fills it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	// Text prefix
	/**
	 * @return the prefix used for all the text instances of this registry
	 */
	public static String prefix() { return PREFIX; }
	/**
	 * A compile-time constant, so it holds its value even for code that runs earlier in static
	 * initialization. All three message classes prepend it to their codes, so changing it renames
	 * every global code this registry emits.
	 */
	private static final String PREFIX = "MBI_CRS";

	/**
	 * @return the prefix used for all the text instances of this registry (as non-static access)
	 */
	public String getPrefix() { return PREFIX; }

	protected String getDocumentId() { return "MIRCognosRnReportStudioImport"; }

	/**
	 * Text literal formatted without parameters.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String name, String id, String text, TextLiteralParameter[] parameters)
		{
			super(name, id, text, parameters);
		}

		public final String toString()
		{
			return createParameterizedText();
		}
	}

	/**
	 * The third argument carries the display text, and the null fourth argument means the text
	 * declares no parameters.
	 */
	public static final TextInstance BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT_DESCRIPTION = new TextInstance(
		"CognosRnReportStudioImportDescription",
		"BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT_DESCRIPTION", //$NON-NLS-1$
		"This bridge imports IBM Cognos Report Studio reports, specified in XML format.", //$NON-NLS-1$
		null
	);

	/**
	 * Default with empty text, passed to BP_FILE as that option's last constructor argument.
	 * BP_MODEL_NAME and BP_PACKAGE_FILE pair with their own defaults in the same way.
	 */
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance(
		"BP_FILE_DEFAULT", //$NON-NLS-1$
		"BP_FILE_DEFAULT", //$NON-NLS-1$
		"", //$NON-NLS-1$
		null
	);

	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(
		"BP_FILE", //$NON-NLS-1$
		"BP_FILE", //$NON-NLS-1$
        "File", //$NON-NLS-1$
        "File", //$NON-NLS-1$
        "File", //$NON-NLS-1$
		"Specify the IBM Cognos Report Studio XML file to import.\n\nTo create this file from inside Report Studio, use 'Tools->Copy Report to Clipboard', paste into empty file, and save with .xml extension. ", //$NON-NLS-1$
		null,
		BP_FILE_DEFAULT
	);

	public static final TextInstance BP_MODEL_NAME_DEFAULT = new TextInstance(
		"BP_MODEL_NAME_DEFAULT", //$NON-NLS-1$
		"BP_MODEL_NAME_DEFAULT", //$NON-NLS-1$
		"", //$NON-NLS-1$
		null
	);

	public static final BridgeOptionLiteral BP_MODEL_NAME = new BridgeOptionLiteral(
		"BP_MODEL_NAME", //$NON-NLS-1$
		"BP_MODEL_NAME", //$NON-NLS-1$
        "Model name", //$NON-NLS-1$
        "Model name", //$NON-NLS-1$
        "String", //$NON-NLS-1$
		"For reports produced in Report Studio versions prior to IBM Cognos 10.x specify the name of the reporting model.\n(reports produced in IBM Cognos 10.x and later have the report name specified inside the report XML).\nIf the report name is not found inside the XML and is not specified by the user, the file name is used as the model name.", //$NON-NLS-1$
		null,
		BP_MODEL_NAME_DEFAULT
	);

	public static final TextInstance BP_PACKAGE_FILE_DEFAULT = new TextInstance(
		"BP_PACKAGE_FILE_DEFAULT", //$NON-NLS-1$
		"BP_PACKAGE_FILE_DEFAULT", //$NON-NLS-1$
		"", //$NON-NLS-1$
		null
	);

	public static final BridgeOptionLiteral BP_PACKAGE_FILE = new BridgeOptionLiteral(
		"BP_PACKAGE_FILE", //$NON-NLS-1$
		"BP_PACKAGE_FILE", //$NON-NLS-1$
        "__Package file", //$NON-NLS-1$
        "__Package file", //$NON-NLS-1$
        "File", //$NON-NLS-1$
		"Specify here the path to a MIR XMI file.\n\nThis file should correspond to the published Framework Manager Package this report depends on.\n\nThe bridge uses this file to understand lineage dependancies between the report and the published package. ", //$NON-NLS-1$
		null,
		BP_PACKAGE_FILE_DEFAULT
	);

	/**
	 * Unlike the other three options, this one passes null as its default, so it has no default
	 * TextInstance to register.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
		"BP_MISCELLANEOUS", //$NON-NLS-1$
		"BP_MISCELLANEOUS", //$NON-NLS-1$
        "Miscellaneous", //$NON-NLS-1$
        "Miscellaneous", //$NON-NLS-1$
        "String", //$NON-NLS-1$
		"Specify miscellaneous options identified with a -letter and, if applicable, a value. \n-r to remove the report pages and their graphical structure", //$NON-NLS-1$
		null,
		null
	);

	/**
	 * This class abstracts all the {@link MessageInstance}s that have one parameter.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String code, String name, String id, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, name, id, parameters, level, possibleCauses);
		}

		/**
		 * The global code is PREFIX, an underscore, then the inherited code. If the inherited code
		 * is the "1" passed for OBJECT_NOT_FOUND, the result is "MBI_CRS_1".
		 */
		public String getGlobalCode() { return MBI_CRS.PREFIX + "_" + super.getGlobalCode(); }

		public final String toString(String parameter0)
		{
			return createParameterizedText(parameter0);
		}

		/**
		 * Formats the text once and passes it, with the level and global code, to a new LogEvent.
		 * The raw parameter is also stored on the event, and a stack trace is attached only when
		 * it is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable stackTrace, String parameter0)
		{
			String message = createParameterizedText(parameter0);

			LogEvent result = new LogEvent(message, getLevel(), getGlobalCode(), null);
			result.setParameters(parameter0);
			if (stackTrace != null) { result.setStackTrace(stackTrace); }

			return result;
		}

		/**
		 * Every other log overload ends here, so this is the only place this class hands an event
		 * to a logger.
		 */
		public final void log(MIRLogger logger, Throwable stackTrace, String parameter0)
		{
			logger.log(generateLogEvent(stackTrace, parameter0));
		}

		/**
		 * Sends to MIRLogger.getLogger() with no stack trace.
		 */
		public final void log(String parameter0)
		{
			log(MIRLogger.getLogger(), null, parameter0);
		}
		public final void log(MIRLogger logger, String parameter0)
		{
			log(logger, null, parameter0);
		}

		public final void log(Throwable stackTrace, String parameter0)
		{
			log(MIRLogger.getLogger(), stackTrace, parameter0);
		}

		/**
		 * Builds the global code in square brackets, then a space, then the formatted text.
		 */
		public final String getMessage(String parameter0)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(parameter0);
		}
	}

	/**
	 * Arguments run in the order code, name, then the {0} template passed in the parameter named
	 * id. The single TextLiteralParameter declares placeholder 0 as a String, matching the one
	 * argument this class's methods take.
	 */
	public static final MessageInstance_String OBJECT_NOT_FOUND = new MessageInstance_String(
		"1",
		"OBJECT_NOT_FOUND",
		"Could not find referenced object {0}",
		new TextLiteralParameter[]
		{
			new TextLiteralParameter("0", "String", "")
		},
		"WARNING",
		null
	);

	/**
	 * This class abstracts all the {@link MessageInstance}s that have no parameter.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String code, String name, String id, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, name, id, parameters, level, possibleCauses);
		}

		public String getGlobalCode() { return MBI_CRS.PREFIX + "_" + super.getGlobalCode(); }

		public final String toString()
		{
			return createParameterizedText();
		}

		/**
		 * Same flow as the one-parameter version, except no parameters are set on the event.
		 */
		public final LogEvent generateLogEvent(Throwable stackTrace)
		{
			String message = createParameterizedText();
			LogEvent result = new LogEvent(message, getLevel(), getGlobalCode(), null);
			if (stackTrace != null) { result.setStackTrace(stackTrace); }
			return result;
		}

		public final void log(MIRLogger logger, Throwable stackTrace)
		{
			logger.log(generateLogEvent(stackTrace));
		}

		public final void log()
		{
			log(MIRLogger.getLogger(), null);
		}
		public final void log(MIRLogger logger)
		{
			log(logger, null);
		}

		public final void log(Throwable stackTrace)
		{
			log(MIRLogger.getLogger(), stackTrace);
		}

		public final String getMessage()
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText();
		}
	}

	/**
	 * Codes in this registry are distinct strings, so each message gets its own global code from
	 * getGlobalCode.
	 */
	public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_POST_PROCESSING = new MessageInstance(
		"3",
		"MIR_COGNOSREPORTSTUDIO_I_POST_PROCESSING",
		"Post-processing the imported report...",
		null,
		"STATUS",
		null
	);

	public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_IMPORTING_MODEL = new MessageInstance(
		"4",
		"MIR_COGNOSREPORTSTUDIO_I_IMPORTING_MODEL",
		"Importing the report...",
		null,
		"STATUS",
		null
	);

	public static final MessageInstance_String MIR_COGNOSREPORTSTUDIO_I_PARSING_QUERY_EXPRESSIONS = new MessageInstance_String(
		"5",
		"MIR_COGNOSREPORTSTUDIO_I_PARSING_QUERY_EXPRESSIONS",
		"Processing query '{0}' expressions...",
		new TextLiteralParameter[]
		{
			new TextLiteralParameter("0", "String", "")
		},
		"STATUS",
		null
	);

	public static final MessageInstance_String MIR_COGNOSREPORTSTUDIO_I_QUERY_NOT_FOUND = new MessageInstance_String(
		"7",
		"MIR_COGNOSREPORTSTUDIO_I_QUERY_NOT_FOUND",
		"Could not find query '{0}'",
		new TextLiteralParameter[]
		{
			new TextLiteralParameter("0", "String", "")
		},
		"WARNING",
		null
	);

	public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_PARSING_REPORT_EXPRESSIONS = new MessageInstance(
		"8",
		"MIR_COGNOSREPORTSTUDIO_I_PARSING_REPORT_EXPRESSIONS",
		"Processing the report expressions...",
		null,
		"STATUS",
		null
	);

	/**
	 * FATAL level, shared only with UNABLE_TO_OPEN_INPUT_FILE in this registry.
	 */
	public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_NOT_COGNOS_XML = new MessageInstance(
		"9",
		"MIR_COGNOSREPORTSTUDIO_I_NOT_COGNOS_XML",
		"The file is not Cognos ReportStudio XML",
		null,
		"FATAL",
		null
	);

	/**
	 * This class abstracts all the {@link MessageInstance}s that have two parameters.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String code, String name, String id, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, name, id, parameters, level, possibleCauses);
		}

		public String getGlobalCode() { return MBI_CRS.PREFIX + "_" + super.getGlobalCode(); }

		public final String toString(String parameter0, String parameter1)
		{
			return createParameterizedText(parameter0, parameter1);
		}

		/**
		 * Same flow as the one-parameter version; both values are stored on the event in
		 * placeholder order.
		 */
		public final LogEvent generateLogEvent(Throwable stackTrace, String parameter0, String parameter1)
		{
			String message = createParameterizedText(parameter0, parameter1);

			LogEvent result = new LogEvent(message, getLevel(), getGlobalCode(), null);
			result.setParameters(parameter0, parameter1);
			if (stackTrace != null) { result.setStackTrace(stackTrace); }

			return result;
		}

		public final void log(MIRLogger logger, Throwable stackTrace, String parameter0, String parameter1)
		{
			logger.log(generateLogEvent(stackTrace, parameter0, parameter1));
		}

		public final void log(String parameter0, String parameter1)
		{
			log(MIRLogger.getLogger(), null, parameter0, parameter1);
		}
		public final void log(MIRLogger logger, String parameter0, String parameter1)
		{
			log(logger, null, parameter0, parameter1);
		}

		public final void log(Throwable stackTrace, String parameter0, String parameter1)
		{
			log(MIRLogger.getLogger(), stackTrace, parameter0, parameter1);
		}

		public final String getMessage(String parameter0, String parameter1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(parameter0, parameter1);
		}
	}

	/**
	 * Placeholder {0} takes the file and {1} the error text, in the order the two-parameter
	 * methods receive them.
	 */
	public static final MessageInstance_String_String UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String_String(
		"10",
		"UNABLE_TO_OPEN_INPUT_FILE",
		"Unable to open '{0}'. The error is: '{1}'",
		new TextLiteralParameter[]
		{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"FATAL",
		null
	);

	public static final MessageInstance_String QUERY_WITH_NO_CONNECTION = new MessageInstance_String(
		"11",
		"QUERY_WITH_NO_CONNECTION",
		"Skipping the query '{0}' because it has no data source specified.",
		new TextLiteralParameter[]
		{
			new TextLiteralParameter("0", "String", "")
		},
		"WARNING",
		null
	);

	public static final MessageInstance_String CONNECTION_NOT_FOUND = new MessageInstance_String(
		"12",
		"CONNECTION_NOT_FOUND",
		"Could not find the connection '{0}'.",
		new TextLiteralParameter[]
		{
			new TextLiteralParameter("0", "String", "")
		},
		"WARNING",
		null
	);

	public static final MessageInstance_String RDS_NOT_FOUND = new MessageInstance_String(
		"13",
		"RDS_NOT_FOUND",
		"Could not find report data store '{0}'",
		new TextLiteralParameter[]
		{
			new TextLiteralParameter("0", "String", "")
		},
		"WARNING",
		null
	);

	static
	{
		// Static initializers run in source order, so this block runs only after every constant
		// above is set. Moving the block higher would add nulls to the list. Entries are added in
		// declaration order.
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(BP_MODEL_NAME_DEFAULT);
		ALL_LITERALS.add(BP_MODEL_NAME);
		ALL_LITERALS.add(BP_PACKAGE_FILE_DEFAULT);
		ALL_LITERALS.add(BP_PACKAGE_FILE);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(OBJECT_NOT_FOUND);
		ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_POST_PROCESSING);
		ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_IMPORTING_MODEL);
		ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_PARSING_QUERY_EXPRESSIONS);
		ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_QUERY_NOT_FOUND);
		ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_PARSING_REPORT_EXPRESSIONS);
		ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_NOT_COGNOS_XML);
		ALL_LITERALS.add(UNABLE_TO_OPEN_INPUT_FILE);
		ALL_LITERALS.add(QUERY_WITH_NO_CONNECTION);
		ALL_LITERALS.add(CONNECTION_NOT_FOUND);
		// A new literal must also be added here, before the localization load below, or
		// listAllTextLiterals will not return it.
		ALL_LITERALS.add(RDS_NOT_FOUND);

		(new MBI_CRS()).loadLocalizations();
	}

	/**
	 * @return a list of all the static text instances available in this collection
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		// Returns the shared static list itself, not a copy, holding the 19 literals added in the
		// static block.
		return ALL_LITERALS;
	}
}

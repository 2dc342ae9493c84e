package MITI.messages.MIRMicrosoftSqlServerRs;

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
 * Message and bridge-option literals for the SSRS report import, gathered into one static list
 * that the collection reads through listAllTextLiterals.
 */
public class MBC_SSRSRDL extends TextLiteralsCollection {

	//List of all strings
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	/**
	 * The same prefix is hardcoded as "MBC_SSRSRDL_" in getGlobalCode of both message classes.
	 * Change all three together, or prefix() and the global codes will disagree.
	 */
	private static final String PREFIX = "MBC_SSRSRDL";
	
	public static String prefix() {
		return PREFIX;
	}
	
	public String getPrefix() {
		return prefix();
	}
	
	/**
	 * This id is the same for every literal in the collection and is independent of PREFIX.
	 */
	protected String getDocumentId() {
		return "MIRMicrosoftSqlServerRs";
	}

	/**
	 * Class enclosing the data about the simple parameterless message.
	 * The toString() method is final and cannot be overwritten.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {

		/**
		 * A null parameter list is passed through unchanged. Every instance declared here passes
		 * null.
		 */
		public TextInstance(String code, String key, String text, TextLiteralParameter parametersList[]) {
			super(code, key, text, parametersList);
		}

		/**
		 * Returns the instance translated text
		 */
		@Override
		public final String toString() {
			// The argument array is empty, so any {n} placeholder in the text gets no value. Only
			// parameterless texts belong in this class.
			return createParameterizedText(new String[0]);
		}

	}


	/**
	 * BRIDGE_SPEC_MICROSOFTSQLSERVERRS_IMPORT_DESCRIPTION
	 * This text is used for bridge file spec <Description> section
	 */
	public static final TextInstance BRIDGE_SPEC_MICROSOFTSQLSERVERRS_IMPORT_DESCRIPTION= new TextInstance(
	/*CODE*/ "MicrosoftSqlServerRsImportDescription",
	/*KEY*/ "BRIDGE_SPEC_MICROSOFTSQLSERVERRS_IMPORT_DESCRIPTION",
	/*TEXT*/ "The bridge imports an SSRS Report from a file.\n"
			+ "\n"
			+ "FREQUENTLY ASKED QUESTIONS:\n"
			+ "\n"
			+ "SUPPORT:\n"
			+ "When experiencing issues with the bridge, you should report the issues in a manner that is reproducible by the support engineers.  In order to provide a complete set of source metadata to reproduce the issue, please export and attach the Report (RDL) files.  As always, attach the MIMB Log file, as well.",
	/*PARAMETERS*/ null /* no arguments */);

	

	/**
	 * BP_MISCELLANEOUS
	 * This bridge parameter is utilized by the import API to specify Miscellaneous
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS =
		new BridgeOptionLiteral(
		/*CODE*/ "BP_MISCELLANEOUS",
		/*KEY*/ "BP_MISCELLANEOUS",
		/*SHORT DESCRIPTION*/ "Miscellaneous",
		/*LONG DESCRIPTION*/ "Miscellaneous",
		/*DATATYPE*/ "String",
		/*DESCRIPTION*/ "Specify miscellaneous options identified with a -letter and value.\n"
				+ "\n"
				+ "For example, -m 4G -j -Dname=value -Xms1G\n"
				+ " \n"
				+ "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
				+ " -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n "
				+ "",
		/*OPTIONS*/ /* This is null if no options value */ null,
		/*DEFAULT*/ null
	);

	/**
	 * This must stay declared above RS_FILE_I, which uses it as its DEFAULT. Java rejects a
	 * simple-name forward reference in a static initializer.
	 */
	public static final TextInstance RS_FILE_I_DEFAULT = new TextInstance(
		/*CODE*/ "RS_FILE_I_DEFAULT",
		/*KEY*/ "RS_FILE_I_DEFAULT",
		/*TEXT*/ "" /* empty */, 
	/*PARAMETERS*/ (TextLiteralParameter[])null /* no parameters */
	);
	

	/**
	 * This must stay declared above AS_FILE_I, which uses it as its DEFAULT. The empty text is the
	 * option's default when no AS file is given.
	 */
	public static final TextInstance AS_FILE_I_DEFAULT = new TextInstance(
		/*CODE*/ "AS_FILE_I_DEFAULT",
		/*KEY*/ "AS_FILE_I_DEFAULT",
		/*TEXT*/ "" /* empty */, 
	/*PARAMETERS*/ (TextLiteralParameter[])null /* no parameters */
	);
	

	/**
	 * RS_FILE_I
	 * This bridge parameter is utilized by the import API to specify RS File
	 */
	public static final BridgeOptionLiteral RS_FILE_I =
		new BridgeOptionLiteral(
		/*CODE*/ "RS_FILE_I",
		/*KEY*/ "RS_FILE_I",
		/*SHORT DESCRIPTION*/ "RS File",
		/*LONG DESCRIPTION*/ "RS File",
		/*DATATYPE*/ "File",
		/*DESCRIPTION*/ "Specify here the Report file path to import",
		/*OPTIONS*/ /* This is null if no options value */ null,
		/*DEFAULT*/ RS_FILE_I_DEFAULT
	);
	

	/**
	 * AS_FILE_I
	 * This bridge parameter is utilized by the import API to specify AS File
	 */
	public static final BridgeOptionLiteral AS_FILE_I =
		new BridgeOptionLiteral(
		/*CODE*/ "AS_FILE_I",
		/*KEY*/ "AS_FILE_I",
		/*SHORT DESCRIPTION*/ "AS File",
		/*LONG DESCRIPTION*/ "AS File",
		/*DATATYPE*/ "File",
		/*DESCRIPTION*/ "Specify here an Analysis Service Database file path.  This parameter is useful if the selected report is based on an AS database.  It allows connecting the report to the source AS database.  Otherwise, this parameter should be left empty.",
		/*OPTIONS*/ /* This is null if no options value */ null,
		/*DEFAULT*/ AS_FILE_I_DEFAULT
	);
	

	/**
	 * Class enclosing the data about the simple message with String parameters.
	 * Use this class to instantiate specific message objects bound to specific parameter types.
	 */
	public static class MessageInstance_String_String extends MessageLiteral {

		public MessageInstance_String_String(String code, String key, String text, TextLiteralParameter parametersList[], String level, PossibleCause causes[]) {
			super(code, key, text, parametersList, level, causes);
		}

		/**
		 * The global code is the collection prefix plus the base code. For example, a base code of
		 * "3" gives "MBC_SSRSRDL_3". Distinct CODE values keep these results distinct.
		 */
		@Override
		public String getGlobalCode() {
			return "MBC_SSRSRDL_" + super.getGlobalCode();
		}

		/**
		 * Returns the argument value translated into a text
		 * @param value0 Value for the parameterized argument {0}
		 * @param value1 Value for the parameterized argument {1}
		 * @return the text
		 */
		public final String toString(String value0, String value1) {
			return createParameterizedText(new String[] {value0, value1});
		}

		/**
		 * Creates a LogEvent for the message instance bound to the arguments values passed on
		 * @param stackTrace If defined, attached to the event as its stack trace
		 * @param value0 Will be bound to parameterized argument {0}
		 * @param value1 Will be bound to parameterized argument {1}
		 */
		public final LogEvent generateLogEvent(Throwable stackTrace, String value0, String value1) {
			// The text is formatted once here. getLevel and getGlobalCode then tag the event with
			// this message's severity and prefixed code.
			String text = createParameterizedText(new String[] {value0, value1});
			LogEvent evt = new LogEvent(text, getLevel(), getGlobalCode(), null);
			
			// The raw values are also stored in {0},{1} order beside the formatted text, so both
			// stay available from the event.
			evt.setParameters(new String[] {
				value0,
				value1
			});
			// A null stackTrace leaves the event without one instead of setting null.
			if (stackTrace != null) {
				evt.setStackTrace(stackTrace);
			}
			return evt;
		}


		/**
		 * Logs the message with the log-manager bound to the arguments passed on
		 * @param logger The parameter is bound to the specified log-manager.
		 * @param stackTrace If defined, attached to the event as its stack trace
		 * @param value0 Will be bound to parameterized argument {0}
		 * @param value1 Will be bound to parameterized argument {1}
		 */
		public final void log(MIRLogger logger, Throwable stackTrace, String value0, String value1) {
			// logger is dereferenced directly, so a null logger throws NullPointerException.
			logger.log(generateLogEvent(stackTrace, value0, value1));
		}

		/**
		 * Logs the message with the default log-manager
		 * @param value0 Will be bound to parameterized argument {0}
		 * @param value1 Will be bound to parameterized argument {1}
		 */
		public final void log(String value0, String value1) {
			// This uses the shared logger from MIRLogger.getLogger() and attaches no stack trace.
			log(MIRLogger.getLogger(), null, value0, value1);
		}

		/**
		 * Logs the message with the log-manager bound to the arguments passed on
		 * @param logger The parameter is bound to the specified log-manager.
		 * @param value0 Will be bound to parameterized argument {0}
		 * @param value1 Will be bound to parameterized argument {1}
		 */
		public final void log(MIRLogger logger, String value0, String value1) {
			log(logger, null, value0, value1);
		}

		/**
		 * Logs the message with the default log-manager
		 * @param stackTrace If defined, attached to the event as its stack trace
		 * @param value0 Will be bound to parameterized argument {0}
		 * @param value1 Will be bound to parameterized argument {1}
		 */
		public final void log(Throwable stackTrace, String value0, String value1) {
			log(MIRLogger.getLogger(), stackTrace, value0, value1);
		}


		/**
		 * Creates text for the current message code and description, given the arguments passed on
		 * @param value0 String value for the parameterized argument {0}
		 * @param value1 String value for the parameterized argument {1}
		 * @return the text for the message
		 */
		public final String getMessage(String value0, String value1) {
			// The result has the form "[MBC_SSRSRDL_1] Pass: a completed. Progress: b" for values
			// "a" and "b", if the base code is "1".
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {value0, value1});
		}
	}

	/**
	 * STATUS_PASS_COMPLETED
	 * Pass: {0} completed. Progress: {1}
	 */
	public static final MessageInstance_String_String STATUS_PASS_COMPLETED = new MessageInstance_String_String(
		/*CODE*/ "1",
		/*KEY*/ "STATUS_PASS_COMPLETED",
		/*TEXT*/ "Pass: {0} completed. Progress: {1}",
	/*PARAMETERS*/ new TextLiteralParameter[] {
		new TextLiteralParameter("0","String","")
,		new TextLiteralParameter("1","String","")
	},
	/*LEVEL*/ "DEBUG",
	/*POSSIBLE CAUSES*/ /* This is null if there are no possible causes */ (PossibleCause[])null
	);
	


	/**
	 * Class enclosing the data about the simple message with String parameters.
	 * Use this class to instantiate specific message objects bound to specific parameter types.
	 */
	public static class MessageInstance_String extends MessageLiteral {

		public MessageInstance_String(String code, String key, String text, TextLiteralParameter parametersList[], String level, PossibleCause causes[]) {
			super(code, key, text, parametersList, level, causes);
		}

		/**
		 * Same prefixing as the two-argument class, e.g. base code "6" gives "MBC_SSRSRDL_6".
		 */
		@Override
		public String getGlobalCode() {
			return "MBC_SSRSRDL_" + super.getGlobalCode();
		}

		/**
		 * Returns the argument value translated into a text
		 * @param value0 Value for the parameterized argument {0}
		 * @return the text
		 */
		public final String toString(String value0) {
			return createParameterizedText(new String[] {value0});
		}

		/**
		 * Creates a LogEvent for the message instance bound to the arguments values passed on
		 * @param stackTrace If defined, attached to the event as its stack trace
		 * @param value0 Will be bound to parameterized argument {0}
		 */
		public final LogEvent generateLogEvent(Throwable stackTrace, String value0) {
			// This is the single-argument counterpart of the two-argument generateLogEvent.
			String text = createParameterizedText(new String[] {value0});
			LogEvent evt = new LogEvent(text, getLevel(), getGlobalCode(), null);
			
			// The raw value is kept as parameter {0} beside the formatted text.
			evt.setParameters(new String[] {
				value0
			});
			// Without a stack trace the event carries only text, level, code and parameters.
			if (stackTrace != null) {
				evt.setStackTrace(stackTrace);
			}
			return evt;
		}


		/**
		 * Logs the message with the log-manager bound to the arguments passed on
		 * @param logger The parameter is bound to the specified log-manager.
		 * @param stackTrace If defined, attached to the event as its stack trace
		 * @param value0 Will be bound to parameterized argument {0}
		 */
		public final void log(MIRLogger logger, Throwable stackTrace, String value0) {
			// A null logger throws NullPointerException here.
			logger.log(generateLogEvent(stackTrace, value0));
		}

		/**
		 * Logs the message with the default log-manager
		 * @param value0 Will be bound to parameterized argument {0}
		 */
		public final void log(String value0) {
			// The default logger is used and no stack trace is attached.
			log(MIRLogger.getLogger(), null, value0);
		}

		/**
		 * Logs the message with the log-manager bound to the arguments passed on
		 * @param logger The parameter is bound to the specified log-manager.
		 * @param value0 Will be bound to parameterized argument {0}
		 */
		public final void log(MIRLogger logger, String value0) {
			log(logger, null, value0);
		}

		/**
		 * Logs the message with the default log-manager
		 * @param stackTrace If defined, attached to the event as its stack trace
		 * @param value0 Will be bound to parameterized argument {0}
		 */
		public final void log(Throwable stackTrace, String value0) {
			log(MIRLogger.getLogger(), stackTrace, value0);
		}


		/**
		 * Creates text for the current message code and description, given the arguments passed on
		 * @param value0 String value for the parameterized argument {0}
		 * @return the text for the message
		 */
		public final String getMessage(String value0) {
			// For example, MSG_PARSING_FILE with "a.rdl" yields "[MBC_SSRSRDL_6] Parsing model
			// file 'a.rdl'...", if the base code stays "6".
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {value0});
		}
	}

	/**
	 * ERROR_CLASS_PROCESSING_FAIL
	 * {0} fail
	 */
	public static final MessageInstance_String ERROR_CLASS_PROCESSING_FAIL = new MessageInstance_String(
		/*CODE*/ "2",
		/*KEY*/ "ERROR_CLASS_PROCESSING_FAIL",
		/*TEXT*/ "{0} fail",
	/*PARAMETERS*/ new TextLiteralParameter[] {
		new TextLiteralParameter("0","String","")
	},
	/*LEVEL*/ "ERROR",
	/*POSSIBLE CAUSES*/ /* This is null if there are no possible causes */ (PossibleCause[])null
	);
	

	/**
	 * WARNING_MISSED_SELECT_ITEMS
	 * Data Set '{0}' does not have any Select items defined. Trying to derive them from Fields.
	 */
	public static final MessageInstance_String WARNING_MISSED_SELECT_ITEMS = new MessageInstance_String(
		/*CODE*/ "3",
		/*KEY*/ "WARNING_MISSED_SELECT_ITEMS",
		/*TEXT*/ "Data Set '{0}' does not have any Select items defined. Trying to derive them from Fields.",
	/*PARAMETERS*/ new TextLiteralParameter[] {
		new TextLiteralParameter("0","String","")
	},
	/*LEVEL*/ "WARNING",
	/*POSSIBLE CAUSES*/ /* This is null if there are no possible causes */ (PossibleCause[])null
	);
	

	/**
	 * WARNING_SEMANTIC_QUERY_NOT_SUPPORTED
	 * Data Set '{0}' uses semantic query. The bridge does not support semantic queries and model based data sets.
	 */
	public static final MessageInstance_String WARNING_SEMANTIC_QUERY_NOT_SUPPORTED = new MessageInstance_String(
		/*CODE*/ "4",
		/*KEY*/ "WARNING_SEMANTIC_QUERY_NOT_SUPPORTED",
		/*TEXT*/ "Data Set '{0}' uses semantic query. The bridge does not support semantic queries and model based data sets.",
	/*PARAMETERS*/ new TextLiteralParameter[] {
		new TextLiteralParameter("0","String","")
	},
	/*LEVEL*/ "WARNING",
	/*POSSIBLE CAUSES*/ /* This is null if there are no possible causes */ (PossibleCause[])null
	);
	

	/**
	 * DEBUG_MSG
	 * {0}
	 */
	public static final MessageInstance_String DEBUG_MSG = new MessageInstance_String(
		/*CODE*/ "5",
		/*KEY*/ "DEBUG_MSG",
		/*TEXT*/ "{0}",
	/*PARAMETERS*/ new TextLiteralParameter[] {
		new TextLiteralParameter("0","String","")
	},
	/*LEVEL*/ "DEBUG",
	/*POSSIBLE CAUSES*/ /* This is null if there are no possible causes */ (PossibleCause[])null
	);
	

	/**
	 * MSG_PARSING_FILE
	 * Parsing model file '{0}'...
	 */
	public static final MessageInstance_String MSG_PARSING_FILE = new MessageInstance_String(
		/*CODE*/ "6",
		/*KEY*/ "MSG_PARSING_FILE",
		/*TEXT*/ "Parsing model file '{0}'...",
	/*PARAMETERS*/ new TextLiteralParameter[] {
		new TextLiteralParameter("0","String","")
	},
	/*LEVEL*/ "STATUS",
	/*POSSIBLE CAUSES*/ /* This is null if there are no possible causes */ (PossibleCause[])null
	);
	


	
	static {
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERRS_IMPORT_DESCRIPTION);
		((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(RS_FILE_I_DEFAULT);
		ALL_LITERALS.add(AS_FILE_I_DEFAULT);
		((ArrayList) ALL_LITERALS).add(RS_FILE_I);
		((ArrayList) ALL_LITERALS).add(AS_FILE_I);
		((ArrayList) ALL_LITERALS).add(STATUS_PASS_COMPLETED);
		((ArrayList) ALL_LITERALS).add(ERROR_CLASS_PROCESSING_FAIL);
		((ArrayList) ALL_LITERALS).add(WARNING_MISSED_SELECT_ITEMS);
		((ArrayList) ALL_LITERALS).add(WARNING_SEMANTIC_QUERY_NOT_SUPPORTED);
		((ArrayList) ALL_LITERALS).add(DEBUG_MSG);
		((ArrayList) ALL_LITERALS).add(MSG_PARSING_FILE);

		// This block comes after every literal field, so all of them are already built when it
		// runs. Moving it above any field would add null entries to the list.
		MBC_SSRSRDL instance = new MBC_SSRSRDL();
		// This runs only after the list holds all eleven entries, so any read of
		// listAllTextLiterals during it sees the full set.
		instance.loadLocalizations();
		
	} //static

	/**
	 * This returns the shared static list itself, so a caller that changes it changes it for every
	 * instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}

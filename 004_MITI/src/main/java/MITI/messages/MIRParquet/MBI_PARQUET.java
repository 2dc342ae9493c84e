/*
 * Defines the Parquet bridge's text and message literals and registers them with the base
 * collection. Each message type puts MBI_PARQUET in front of its code and can render its text,
 * build a LogEvent or log it. MessageInstance takes no argument, and MessageInstance_String fills
 * one {0} placeholder. The static block adds every literal to ALL_LITERALS and then loads
 * localizations.
 */
package MITI.messages.MIRParquet;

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

public class MBI_PARQUET extends TextLiteralsCollection {
	/**
	 * Declared before the static block so that the list exists when the block fills it.
	 */
	static private final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	static private final String PREFIX = "MBI_PARQUET";

	public static String prefix() {
		return PREFIX;
	}

	@Override
	public String getPrefix() {
		return PREFIX;
	}

	@Override
	protected String getDocumentId() {
		return "MIRParquetImport";
	}

	/**
	 * toString renders the text with its parameters filled in.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String id, String code, String text, TextLiteralParameter[] parameters) {
			super(id, code, text, parameters);
		}

		@Override
		public final String toString() {
			return createParameterizedText();
		}

	}

	public static final TextInstance BRIDGE_SPEC_PARQUET_IMPORT_DESCRIPTION = new TextInstance("ParquetImportDescription",
			"BRIDGE_SPEC_PARQUET_IMPORT_DESCRIPTION", " IMPORTING FROM PARQUET\n" + "\n"
					+ "This bridge is loading metadata from Parquet files. \n"
					+ "  Please refer to the individual parameter's tool tips for more detailed examples.\n" + "\n",
			null);

	/**
	 * Boolean bridge option, false by default.
	 */
	public static final BridgeOptionLiteral PRM_LOAD_JARS = new BridgeOptionLiteral("PRM_LOAD_JARS", "PRM_LOAD_JARS",
			"Install Dependencies", "Install Dependencies", "Boolean",
			" Set this option to 'true' if You want to load all required JAR files automaticaly.   ",
			MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);

	public static class MessageInstance extends MessageLiteral {
		public MessageInstance(String id, String code, String text, TextLiteralParameter[] parameters, String level,
				PossibleCause[] possibleCauses) {
			super(id, code, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			// The base global code gets the collection prefix and an underscore in front, so codes
			// from different collections stay apart.
			return PREFIX + "_" + super.getGlobalCode();
		}

		@Override
		public final String toString() {
			return createParameterizedText();
		}

		/**
		 * A null Throwable gives an event with no stack trace; the level and global code come from
		 * the literal.
		 */
		public final LogEvent generateLogEvent(Throwable t) {
			String message = createParameterizedText();
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			if (t != null) {
				event.setStackTrace(t);
			}
			return event;
		}

		public final void log(MIRLogger logger, Throwable t) {
			logger.log(generateLogEvent(t));
		}

		/**
		 * The overloads that take no logger use MIRLogger.getLogger().
		 */
		public final void log() {
			log(MIRLogger.getLogger(), null);
		}

		public final void log(MIRLogger logger) {
			log(logger, null);
		}

		public final void log(Throwable t) {
			log(MIRLogger.getLogger(), t);
		}

		/**
		 * The result has the form [global code] text.
		 */
		public final String getMessage() {
			return "[" + getGlobalCode() + "] " + createParameterizedText();
		}

	}

	public static final MessageInstance MSG_TEST_EXECUTED = new MessageInstance ("1", "MSG_TEST_EXECUTED", "Testing the connection", null,  "STATUS", null);

	public static final MessageInstance MSG_LODING_JARS = new MessageInstance ("2", "MSG_LODING_JARS", "Loading JAR files...", null,  "STATUS", null);

	/**
	 * Works like MessageInstance but takes one String argument, which fills the {0} placeholder
	 * and is also stored on the event.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(String id, String code, String text, TextLiteralParameter[] parameters, String level,
				PossibleCause[] possibleCauses) {
			super(id, code, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(String parameter0) {
			return createParameterizedText(parameter0);
		}

		public final LogEvent generateLogEvent(Throwable t, String parameter0) {
			String message = createParameterizedText(parameter0);
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// The raw argument is kept apart from the rendered text, as a one-element array.
			event.setParameters(new String[] { parameter0 });
			if (t != null) {
				event.setStackTrace(t);
			}
			return event;
		}

		public final void log(MIRLogger logger, Throwable t, String parameter0) {
			logger.log(generateLogEvent(t, parameter0));
		}

		public final void log(String parameter0) {
			log(MIRLogger.getLogger(), null, parameter0);
		}

		public final void log(MIRLogger logger, String parameter0) {
			log(logger, null, parameter0);
		}

		public final void log(Throwable t, String parameter0) {
			log(MIRLogger.getLogger(), t, parameter0);
		}

		public final String getMessage(String parameter0) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(parameter0);
		}

	}

	public static final MessageInstance_String MSG_TRYING_TO_LOAD = new MessageInstance_String ("3", "MSG_TRYING_TO_LOAD", "Trying to Load {0}...", new TextLiteralParameter[] {
			new TextLiteralParameter("0","String","")
				 },  "STATUS", null);

	public static final MessageInstance MSG_LOAD_SUCCESS = new MessageInstance ("4", "MSG_LOAD_SUCCESS", "Success.", null,  "STATUS", null);

	public static final MessageInstance MSG_FILE_ALREADY_EXSISTS = new MessageInstance ("5", "MSG_FILE_ALREADY_EXSISTS", "Already exists.", null,  "STATUS", null);

	/**
	 * FileProcessorParquet logs this when a non-seekable file is too large to copy; {0} receives
	 * the file path.
	 */
	public static final MessageInstance_String MSG_COMPRESSED_FILE_LIMIT = new MessageInstance_String ("6", "MSG_COMPRESSED_FILE_LIMIT", "Ignored content of {0} in reason of exceeding the compressed files capacity limit.", new TextLiteralParameter[] {
			new TextLiteralParameter("0","String","")
				 },  "WARNING", null);

	static {
		ALL_LITERALS.add(BRIDGE_SPEC_PARQUET_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(PRM_LOAD_JARS);
		ALL_LITERALS.add(MSG_TEST_EXECUTED);
		ALL_LITERALS.add(MSG_LODING_JARS);
		ALL_LITERALS.add(MSG_TRYING_TO_LOAD);
		ALL_LITERALS.add(MSG_LOAD_SUCCESS);
		ALL_LITERALS.add(MSG_FILE_ALREADY_EXSISTS);
		ALL_LITERALS.add(MSG_COMPRESSED_FILE_LIMIT);
		// Comes after the adds, so ALL_LITERALS, which listAllTextLiterals returns, is complete
		// when the localizations load.
		new MBI_PARQUET().loadLocalizations();
		
	}

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

}

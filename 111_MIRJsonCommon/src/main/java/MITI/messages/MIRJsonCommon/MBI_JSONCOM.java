/*
 * Builds a fixed catalog of localizable text: four bridge options, each paired with a default
 * text, and three log messages with their levels. Static initializers run in textual order. The
 * first builds the option defaults and the options, the second builds the messages, and the third
 * copies every constant into ALL_LITERALS and then calls loadLocalizations on a throwaway
 * instance. listAllTextLiterals hands that shared static list to the inherited
 * TextLiteralsCollection logic. Message constants can turn themselves into LogEvents tagged with
 * an MBI_JSONCOM_ global code and send them to a MIRLogger.
 */
package MITI.messages.MIRJsonCommon;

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

public class MBI_JSONCOM extends TextLiteralsCollection {

	/**
	 * Shared by every instance and filled once, in the last static block; its initializer runs
	 * before the static blocks because it is declared above them, so the list exists when they add
	 * to it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private static final String PREFIX = "MBI_JSONCOM";

	public static String prefix() {
		return PREFIX;
	}

	/**
	 * Returns the same text as PREFIX, so prefix() and getPrefix() agree; change both together.
	 */
	public String getPrefix() {
		return "MBI_JSONCOM";
	}

	protected String getDocumentId() {
		return "MIRJsonCommonImport";
	}

	public static class TextInstance extends ParameterizedTextLiteral {

		public TextInstance(String code, String name, String description, TextLiteralParameter[] params) {
			super(code, name, description, params);
		}

		/**
		 * Renders the text with an empty argument array; each TextInstance constant here is built
		 * with null params, so none expects arguments.
		 */
		public final String toString() {
			return this.createParameterizedText(new String[0]);
		}

	}

	public static final MBI_JSONCOM.TextInstance BP_URL_DEFAULT;
	public static final BridgeOptionLiteral BP_URL;
	public static final MBI_JSONCOM.TextInstance BP_HTTP_LIB_DIR_DEFAULT;
	public static final BridgeOptionLiteral BP_HTTP_LIB_DIR;
	public static final MBI_JSONCOM.TextInstance BP_USER_DEFAULT;
	public static final BridgeOptionLiteral BP_USER;
	public static final MBI_JSONCOM.TextInstance BP_PASSWORD_DEFAULT;
	public static final BridgeOptionLiteral BP_PASSWORD;

	static {
		// Each default is created before its option because the option constructor receives it;
		// swapping a pair would read the blank final field before its assignment, which javac
		// rejects.
		BP_URL_DEFAULT = new TextInstance("BP_URL_DEFAULT", "BP_URL_DEFAULT", "http://192.168.56.61:5984", null);
		BP_URL = new BridgeOptionLiteral("BP_URL", "BP_URL", "URL", "URL", "String", "Server URL\n\nExample: http://192.168.56.61:5984\n", null, BP_URL_DEFAULT);
		BP_HTTP_LIB_DIR_DEFAULT = new TextInstance("BP_HTTP_LIB_DIR_DEFAULT", "BP_HTTP_LIB_DIR_DEFAULT", "E:/user/trunk/External/apache-http", null);
		BP_HTTP_LIB_DIR = new BridgeOptionLiteral("BP_HTTP_LIB_DIR", "BP_HTTP_LIB_DIR", "Http client location", "Http client location", "Directory", "Enter the directory containing the Apache HTTP Client lilbraries or left it blank if all required jars are located in the '${MODEL_BRIDGE_HOME}/java/rest' directory", null, BP_HTTP_LIB_DIR_DEFAULT);
		BP_USER_DEFAULT = new TextInstance("BP_USER_DEFAULT", "BP_USER_DEFAULT", "JsonCommon", null);
		BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String", "User name\n", null, BP_USER_DEFAULT);
		BP_PASSWORD_DEFAULT = new TextInstance("BP_PASSWORD_DEFAULT", "BP_PASSWORD_DEFAULT", "", null);
		BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password", "The user's password", null, BP_PASSWORD_DEFAULT);
	}

	public static class MessageInstance extends MessageLiteral {

		public MessageInstance(String code, String name, String description, TextLiteralParameter[] params, String level, PossibleCause[] causes) {
			super(code, name, description, params, level, causes);
		}

		/**
		 * Prepends the collection prefix, so a message whose inherited global code is X reports
		 * MBI_JSONCOM_X; getMessage and generateLogEvent both use this form.
		 */
		public String getGlobalCode() {
			return "MBI_JSONCOM_" + super.getGlobalCode();
		}

		@Override
		public final String toString() {
			return this.createParameterizedText(new String[0]);
		}

		public final LogEvent generateLogEvent(Throwable exception) {
			String detail = this.createParameterizedText(new String[0]);
			LogEvent event = new LogEvent(detail, this.getLevel(), this.getGlobalCode(), null);
			// Without an exception the event carries only the text, level and code, and no stack
			// trace is set.
			if (exception != null)
				event.setStackTrace(exception);

			return event;
		}

		/**
		 * Every log overload ends here; the forms without a logger use MIRLogger.getLogger(), and
		 * the forms without an exception pass null.
		 */
		public final void log(MIRLogger logger, Throwable exception) {
			logger.log(this.generateLogEvent(exception));
		}

		public final void log() {
			this.log(MIRLogger.getLogger());
		}

		public final void log(MIRLogger logger) {
			this.log(logger, null);
		}

		public final void log(Throwable exception) {
			this.log(MIRLogger.getLogger(), exception);
		}

		/**
		 * Yields the global code in brackets, a space, then the text, for example "[MBI_JSONCOM_X]
		 * Testing the connection" when the inherited code is X.
		 */
		public final String getMessage() {
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[0]);
		}

	}

	public static final MBI_JSONCOM.MessageInstance MSG_TEST_EXECUTED;
	public static final MBI_JSONCOM.MessageInstance MSG_CONNECTION_TEST_FAILED;
	public static final MBI_JSONCOM.MessageInstance MSG_CONNECTION_TEST_SUCCESSED;

	static {
		// The level strings STATUS and FATAL reach each LogEvent through getLevel in
		// generateLogEvent.
		MSG_TEST_EXECUTED = new MessageInstance("2", "MSG_TEST_EXECUTED", "Testing the connection", null, "STATUS", (PossibleCause[]) null);
		MSG_CONNECTION_TEST_FAILED = new MessageInstance("3", "MSG_CONNECTION_TEST_FAILED", "Could not open the connection.", null, "FATAL", (PossibleCause[]) null);
		MSG_CONNECTION_TEST_SUCCESSED = new MessageInstance("4", "MSG_CONNECTION_TEST_SUCCESSED", "Connection test has been passed.", null, "FATAL", (PossibleCause[]) null);
	}

	static {
		// bridge options and messages are not TextLiteral subtypes, so they go in through the raw list
		ALL_LITERALS.add(BP_URL_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_URL);
		ALL_LITERALS.add(BP_HTTP_LIB_DIR_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_HTTP_LIB_DIR);
		ALL_LITERALS.add(BP_USER_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_USER);
		ALL_LITERALS.add(BP_PASSWORD_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_PASSWORD);
		((ArrayList) ALL_LITERALS).add(MSG_TEST_EXECUTED);
		((ArrayList) ALL_LITERALS).add(MSG_CONNECTION_TEST_FAILED);
		((ArrayList) ALL_LITERALS).add(MSG_CONNECTION_TEST_SUCCESSED);
		// Runs only after all eleven constants are in the list that listAllTextLiterals returns;
		// the instance is not kept.
		new MBI_JSONCOM().loadLocalizations();
	}

	/**
	 * Returns the live static list rather than a copy, so a caller that changes it affects every
	 * instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

}

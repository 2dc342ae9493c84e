/*
 * Holds the localizable texts and log messages under the prefix "MBI_HIVEMSTOR": one bridge
 * description and two status messages. The static block adds all three to a shared list and then
 * loads localizations for them. ALL_LITERALS is declared before the literals and the block, so it
 * already exists when they are added. MessageInstance prefixes each global code, wraps its text in
 * a LogEvent, and sends it to a logger. The log overloads without a logger use
 * MIRLogger.getLogger().
 */
package MITI.messages.MIRApacheHive;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBI_HIVEMSTOR extends TextLiteralsCollection
{
	/**
	 * This is a shared static list, filled once by the static block and handed out by
	 * listAllTextLiterals.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/**
	 * This prefix is used both for prefix()/getPrefix() and inside every message's global code.
	 */
	private static final String PREFIX = "MBI_HIVEMSTOR";

	public static String prefix()
	{
		return PREFIX;
	}

	public String getPrefix()
	{
		return PREFIX;
	}

	protected String getDocumentId()
	{
		// This is a document identifier string, distinct from the prefix.
		return "MIRApacheHiveMetastoreImport";
	}

	// ---------------------------------------------------------------------------------------
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String shortName, String literalName, String description, TextLiteralParameter[] parameters)
		{
			super(shortName, literalName, description, parameters);
		}

		@Override
		public final String toString()
		{
			// The text is built with createParameterizedText rather than returned as a fixed
			// string.
			return createParameterizedText();
		}
	}

	// ---------------------------------------------------------------------------------------
	public static final TextInstance BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT_DESCRIPTION = new TextInstance("ApacheHiveMetastoreImportDescription", "BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT_DESCRIPTION",
			" IMPORTING FROM HIVE METASTORE DATABASE USING JDBC.\n\n" + "This bridge establishes a JDBC connection to the hive metastore database server in order to extract the physical metadata.   " + "It is critical that the parameters are filled correctly "
					+ "to satisfy the local connection requirements " + "on the client workstation that runs the bridge.   "
					+ "Please refer to the individual parameter's tool tips " + "for more detailed examples.\n \n\n", null);

	// ---------------------------------------------------------------------------------------
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String shortName, String literalName, String description, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCause)
		{
			super(shortName, literalName, description, parameters, logLevel, possibleCause);
		}

		@Override
		public String getGlobalCode()
		{
			// The global code is the prefix, an underscore, then the base code. It is of the form
			// "MBI_HIVEMSTOR_" followed by the inherited code.
			return PREFIX + "_" + super.getGlobalCode();
		}

		@Override
		public final String toString()
		{
			return createParameterizedText();
		}

		public final LogEvent generateLogEvent(Throwable t)
		{
			String msg = createParameterizedText();
			LogEvent le = new LogEvent(msg, getLevel(), getGlobalCode(), null);

			// A stack trace is attached only when a throwable is passed. The no-argument log calls
			// pass null, so they log without one.
			if (t != null)
				le.setStackTrace(t);

			return le;
		}

		public final void log(MIRLogger logger, Throwable t)
		{
			LogEvent le = generateLogEvent(t);
			logger.log(le);
		}

		public final void log()
		{
			// With no logger given, the message goes to the logger returned by
			// MIRLogger.getLogger().
			log(MIRLogger.getLogger(), null);
		}

		public final void log(MIRLogger logger)
		{
			log(logger, null);
		}

		public final void log(Throwable t)
		{
			log(MIRLogger.getLogger(), t);
		}

		public final String getMessage()
		{
			String msgText = createParameterizedText();
			// The result takes the form "[code] text", using the same prefixed code that the log
			// events carry.
			return "[" + getGlobalCode() + "] " + msgText;
		}
	}

	/**
	 * Both messages use the "STATUS" level and declare no parameters or possible causes.
	 */
	public static final MessageInstance MSG_LOADING_FEATURES = new MessageInstance("1", "MSG_LOADING_FEATURES", "Loading features", null, "STATUS", null);

	public static final MessageInstance MSG_LOADING_INDEXES = new MessageInstance("2", "MSG_LOADING_INDEXES", "Loading indexes", null, "STATUS", null);

	// ---------------------------------------------------------------------------------------
	static
	{
		// The description is added first, then the two messages. Localizations are loaded only
		// after all three are in the list.
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT_DESCRIPTION);
		((ArrayList) ALL_LITERALS).add(MSG_LOADING_FEATURES);
		((ArrayList) ALL_LITERALS).add(MSG_LOADING_INDEXES);
		( new MBI_HIVEMSTOR()).loadLocalizations();
	}

	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		// This returns the shared static list itself, not a copy.
		return ALL_LITERALS;
	}
}

/*
 * Defines the fixed texts of the Kafka import bridge: a description, option definitions each
 * paired with a default text, and five one-argument messages at the DEBUG, ERROR, STATUS and
 * WARNING levels. Every constant is registered in one static list, which the
 * TextLiteralsCollection base reads through listAllTextLiterals. The static block fills that list
 * after all constants exist, then calls loadLocalizations. Message constants fill their single
 * "{0}" slot with the caller's argument and become LogEvent objects tagged with a global code that
 * starts with the collection prefix.
 */
package MITI.messages.MIRApacheKafka;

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
 * Each constant is static, so callers reach them as MBI_KAFKA.NAME without an instance; the
 * instance methods exist for the base class.
 */
public class MBI_KAFKA
	extends TextLiteralsCollection
{
	/**
	 * Declared before every constant and before the static block, so it exists by the time the
	 * static block adds to it; its order is the order of the add calls.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/**
	 * Shared by the static prefix() and by MessageInstance_String.getGlobalCode, so the collection
	 * prefix and the message codes always agree.
	 */
	private final static String PREFIX = "MBI_KAFKA";

	/**
	 * Static form of the prefix, usable without creating a collection.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * Instance override that delegates to prefix(), so both routes return the same value.
	 */
	@Override
	public String getPrefix()
	{
		return prefix();
	}

	/**
	 * Fixed identifier the base class obtains through this override; it differs from the prefix
	 * and must not be confused with it.
	 */
	@Override
	protected String getDocumentId()
	{
		return "MIRApacheKafkaImport";
	}

	/**
	 * Plain text literal; every instance in this class is built with null parameters, so it has no
	 * slots to fill.
	 */
	public static class TextInstance
		extends ParameterizedTextLiteral
	{
		public TextInstance(String aName, String aKey, String theText, TextLiteralParameter[] theParameters)
		{
			// Name, key, text and parameter list go to the base class unchanged.
			super(aName, aKey, theText, theParameters);
		}

		/**
		 * Final, so subclasses cannot change how the literal prints.
		 */
		@Override
		public final String toString()
		{
			// An empty argument array is passed because these literals declare no parameters; the
			// result is the literal's text with nothing substituted.
			return createParameterizedText(new String[] {});
		}
	}

	/**
	 * Message literal that takes exactly one string argument, which fills the "{0}" slot of its
	 * template; each message constant below uses this type.
	 */
	public static class MessageInstance_String
		extends MessageLiteral
	{
		public MessageInstance_String(String aCode, String aKey, String theText, TextLiteralParameter[] theParameters, String aLevel, PossibleCause[] possibleCauses)
		{
			// The level string, such as "WARNING", and the possible causes (null for every
			// constant here) are kept by the base class.
			super(aCode, aKey, theText, theParameters, aLevel, possibleCauses);
		}

		/**
		 * Puts the collection prefix and an underscore before the base code, so messages from
		 * other collections with the same local code stay distinct in logs.
		 */
		@Override
		public String getGlobalCode()
		{
			// For example, if the base code of MSG_NO_TOPICS were "50", the result would be
			// "MBI_KAFKA_50".
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * Renders the template with the one argument; MSG_ERR with "timeout" yields "timeout",
		 * because its template is only "{0}".
		 */
		public final String toString(String arg0)
		{
			return createParameterizedText(new String[] { arg0 });
		}

		/**
		 * Builds the event the log overloads send: formatted text, level, prefixed global code and
		 * the raw argument.
		 */
		public final LogEvent generateLogEvent(Throwable aThrowable, String arg0)
		{
			String theMessageText = createParameterizedText(new String[] { arg0 });
			// The text is formatted before the event is built, so later changes to the argument do
			// not alter it.
			LogEvent aLogEvent = new LogEvent(theMessageText, getLevel(), getGlobalCode(), null);
			// The raw argument is stored in addition to the formatted text, so a consumer can read
			// it without parsing the text.
			aLogEvent.setParameters(new String[] { arg0 });
			// A null throwable is allowed and simply yields an event without a stack trace.
			if (aThrowable != null)
				aLogEvent.setStackTrace(aThrowable);
			return aLogEvent;
		}

		/**
		 * Every log overload ends here, so event building happens in one place.
		 */
		public final void log(MIRLogger aLogger, Throwable aThrowable, String arg0)
		{
			// The logger receives a finished event; this method does no formatting of its own.
			aLogger.log(generateLogEvent(aThrowable, arg0));
		}

		/**
		 * Uses the logger returned by MIRLogger.getLogger() and no throwable.
		 */
		public final void log(String arg0)
		{
			log(MITI.util.log.MIRLogger.getLogger(), (Throwable) null, arg0);
		}

		/**
		 * Sends to the given logger with no throwable.
		 */
		public final void log(MIRLogger aLogger, String arg0)
		{
			log(aLogger, (Throwable) null, arg0);
		}

		/**
		 * Attaches the throwable's stack trace and uses the logger from MIRLogger.getLogger().
		 */
		public final void log(Throwable aThrowable, String arg0)
		{
			log(MITI.util.log.MIRLogger.getLogger(), aThrowable, arg0);
		}
		/**
		 * Returns the text with its code in front, for showing to a user rather than logging.
		 */
		public final String getMessage(String arg0)
		{
			// With MSG_NO_TOPICS and "orders*", this gives "[" + global code + "] No matching
			// topics: 'orders*'. Make sure there are topics that match the specified pattern."
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0 });
		}
	}

	/**
	 * 	BRIDGE_SPEC_APACHEKAFKA_IMPORT_DESCRIPTION TextInstance
	 */
	public static final TextInstance BRIDGE_SPEC_APACHEKAFKA_IMPORT_DESCRIPTION = new TextInstance(
			"ApacheKafkaImportDescription",
			"BRIDGE_SPEC_APACHEKAFKA_IMPORT_DESCRIPTION",
" IMPORTING FROM KAFKA\n\n" +
"Loads metadata from all or specified Kafka topics. Each topic is assumed to have messages of the same type. The bridge samples multiple messages to figure our their common structure. \n" +  
"This bridge supports the following file formats:\n"+ 
" - Flat File (CSV)\n" +
" - Open Office Excel (XSLX)\n" +
" - COBOL Copybook\n" +
" - JSON (JavaScript Object Notation)\n" +
" - Apache Avro\n" +
" - Apache Parquet\n" +
" - Apache ORC\n" +
" - W3C XML\n" +
" \n" +
" as well as the compressed versions of the above formats:\n" +
" - ZIP (as a compression format, not as archive format)\n" +
" - BZIP\n" +
" - GZIP\n" +
" - LZ4\n" +
" - Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n" +
" \n" + 
"Known issue: When you run both Kafka cluster (server) version 1.1.x and the bridge (client) on Windows systems " +
"the import could fail with a timeout error. The Kafka version 2.0.x resolved the issue.\n" +
"Please refer to the individual parameter's tool tips for more detailed examples.\n\n ", 			
			null);
	/**
	 * 	TXT_BOOTSTRAP_SERVERS_DEFAULT TextInstance
	 */
	public static final TextInstance TXT_BOOTSTRAP_SERVERS_DEFAULT = new TextInstance(
			"TXT_BOOTSTRAP_SERVERS_DEFAULT",
			"TXT_BOOTSTRAP_SERVERS_DEFAULT",
			"localhost:9092", 			
			null);
	/**
	 * Bootstrap servers
	 */
	public static final BridgeOptionLiteral PRM_BOOTSTRAP_SERVERS = new BridgeOptionLiteral("PRM_BOOTSTRAP_SERVERS",
			"PRM_BOOTSTRAP_SERVERS",
			"Bootstrap servers",
			"Bootstrap servers",
			"String",
			"List of host:port pairs to use for establishing the initial connection to the Kafka cluster, and finding available servers and topics.\n" +
			"For example, 'host1:port1, host2:port2'. \n" +
			"The list does not need to include all available servers but should have at least one. \n" +
			"You may want to include more than one server in case any of them are down.",
			null,
			TXT_BOOTSTRAP_SERVERS_DEFAULT);
	/**
	 * 	TXT_DRIVER_DEFAULT TextInstance
	 */
	public static final TextInstance TXT_DRIVER_DEFAULT = new TextInstance(
			"TXT_DRIVER_DEFAULT",
			"TXT_DRIVER_DEFAULT",
			"1.1.0", 			
			null);
	/**
	 * Driver version
	 */
	public static final BridgeOptionLiteral PRM_DRIVER_VER = new BridgeOptionLiteral("PRM_DRIVER_VER",
			"PRM_DRIVER_VER",
			"Driver version",
			"Driver version",
			"String",
			"The Kafka bootstrap server driver version in the N.N.N format, like 1.1.0\nThe version is used to load the necessary version-specific libraries.",
			null,
			TXT_DRIVER_DEFAULT);
	/**
	 * 	TXT_USER_DEFAULT TextInstance
	 */
	public static final TextInstance TXT_USER_DEFAULT = new TextInstance(
			"TXT_USER_DEFAULT",
			"TXT_USER_DEFAULT",
			"", 			
			null);
	/**
	 * User
	 */
	public static final BridgeOptionLiteral PRM_USER = new BridgeOptionLiteral("PRM_USER",
			"PRM_USER",
			"User",
			"User",
			"String",
			"Name of the user account on the services tier. Left the field empty if you do not use SSL protocol.",
			null,
			TXT_USER_DEFAULT);
	/**
	 * 	TXT_PASSWORD_DEFAULT TextInstance
	 */
	public static final TextInstance TXT_PASSWORD_DEFAULT = new TextInstance(
			"TXT_PASSWORD_DEFAULT",
			"TXT_PASSWORD_DEFAULT",
			"", 			
			null);
	/**
	 * Password
	 */
	public static final BridgeOptionLiteral PRM_PASSWORD = new BridgeOptionLiteral("PRM_PASSWORD",
			"PRM_PASSWORD",
			"Password",
			"Password",
			"Password",
			"Password for the account that is specified in the User parameter.",
			null,
			TXT_PASSWORD_DEFAULT);
	/**
	 * 	TXT_KEYSTORE_PASSWORD_DEFAULT TextInstance
	 */
	public static final TextInstance TXT_KEYSTORE_PASSWORD_DEFAULT = new TextInstance(
			"TXT_KEYSTORE_PASSWORD_DEFAULT",
			"TXT_KEYSTORE_PASSWORD_DEFAULT",
			"", 			
			null);
	/**
	 * Password of the keystore
	 */
	public static final BridgeOptionLiteral PRM_KEYSTORE_PASSWORD = new BridgeOptionLiteral("PRM_KEYSTORE_PASSWORD",
			"PRM_KEYSTORE_PASSWORD",
			"Password of the keystore",
			"Password of the keystore",
			"Password",
			"Password of the keystore.",
			null,
			TXT_KEYSTORE_PASSWORD_DEFAULT);
	/**
	 * 	TXT_TOPICS_PATTERN_DEFAULT TextInstance
	 */
	public static final TextInstance TXT_TOPICS_PATTERN_DEFAULT = new TextInstance(
			"TXT_TOPICS_PATTERN_DEFAULT",
			"TXT_TOPICS_PATTERN_DEFAULT",
			"", 			
			null);
	/**
	 * Topics
	 */
	public static final BridgeOptionLiteral PRM_TOPICS_PATTERN = new BridgeOptionLiteral("PRM_TOPICS_PATTERN",
			"PRM_TOPICS_PATTERN",
			"Topics",
			"Topics",
			"Repository_Subset",
			"List of topic names, like 'topic1, topic2'. \n An empty list means that all available topics. \n" + 
			"You can specify topic names as a wieldcard pattern: 'topic?' , '*topic*' or 'topic_?,*topic*'.",
			null,
			TXT_TOPICS_PATTERN_DEFAULT);
	/**
	 * 	TXT_NUMBER_OF_MSSGS_DEFAULT TextInstance
	 */
	public static final TextInstance TXT_NUMBER_OF_MSSGS_DEFAULT = new TextInstance(
			"TXT_NUMBER_OF_MSSGS_DEFAULT",
			"TXT_NUMBER_OF_MSSGS_DEFAULT",
			"1000", 			
			null);
	/**
	 * Number of sample messages
	 */
	public static final BridgeOptionLiteral PRM_NUMBER_OF_MSSGS = new BridgeOptionLiteral("PRM_NUMBER_OF_MSSGS",
			"PRM_NUMBER_OF_MSSGS",
			"Number of sample messages",
			"Number of sample messages",
			"String",
			"The maximum number of messages to sample from topics. These messages are used to identify topic format details, like field names and data types.\n" +
			"When empty, the number of sample messages is assumed to be 1000.",
			null,
			TXT_NUMBER_OF_MSSGS_DEFAULT);
	/**
	 * 	TXT_MISCELLANEOUS_DEFAULT TextInstance
	 */
	public static final TextInstance TXT_MISCELLANEOUS_DEFAULT = new TextInstance(
			"TXT_MISCELLANEOUS_DEFAULT",
			"TXT_MISCELLANEOUS_DEFAULT",
			"", 			
			null);
	/**
	 * Miscellaneous
	 */
	public static final BridgeOptionLiteral PRM_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS",
			"PRM_MISCELLANEOUS",
			"Miscellaneous",
			"Miscellaneous",
			"String",
			"Specify miscellaneous options.",
			null,
			TXT_MISCELLANEOUS_DEFAULT);
	/**
	 * 	MSG_DBG String
	 */
	public static final MessageInstance_String MSG_DBG = new MessageInstance_String("10",
			"MSG_DBG",
            "{0}",  
			new TextLiteralParameter[] {
                    new TextLiteralParameter("0", "String", ""),
                    	},
			"DEBUG",
			null);
	/**
	 * 	MSG_ERR String
	 */
	public static final MessageInstance_String MSG_ERR = new MessageInstance_String("20",
			"MSG_ERR",
            "{0}",  
			new TextLiteralParameter[] {
                    new TextLiteralParameter("0", "String", ""),
                    	},
			"ERROR",
			null);
	/**
	 * 	MSG_STATUS String
	 */
	public static final MessageInstance_String MSG_STATUS = new MessageInstance_String("30",
			"MSG_STATUS",
            "{0}",  
			new TextLiteralParameter[] {
                    new TextLiteralParameter("0", "String", ""),
                    	},
			"STATUS",
			null);
	/**
	 * 	MSG_WARNING String
	 */
	public static final MessageInstance_String MSG_WARNING = new MessageInstance_String("40",
			"MSG_WARNING",
            "{0}",  
			new TextLiteralParameter[] {
                    new TextLiteralParameter("0", "String", ""),
                    	},
			"WARNING",
			null);
	/**
	 * 	MSG_NO_TOPICS String
	 */
	public static final MessageInstance_String MSG_NO_TOPICS = new MessageInstance_String("50",
			"MSG_NO_TOPICS",
            "No matching topics: '{0}'. Make sure there are topics that match the specified pattern.",  
			new TextLiteralParameter[] {
                    new TextLiteralParameter("0", "String", ""),
                    	},
			"WARNING",
			null);

	/**
	 * Runs after every static field above has been assigned, because static initialization follows
	 * textual order; moving this block higher would add null entries to the list.
	 */
	static
	{
		// The description is added first, then each default text followed by the option that uses
		// it, then the messages.
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEKAFKA_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(TXT_BOOTSTRAP_SERVERS_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_BOOTSTRAP_SERVERS);
		ALL_LITERALS.add(TXT_DRIVER_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_DRIVER_VER);
		ALL_LITERALS.add(TXT_USER_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_USER);
		ALL_LITERALS.add(TXT_PASSWORD_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_PASSWORD);
		ALL_LITERALS.add(TXT_KEYSTORE_PASSWORD_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_KEYSTORE_PASSWORD);
		ALL_LITERALS.add(TXT_TOPICS_PATTERN_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_TOPICS_PATTERN);
		ALL_LITERALS.add(TXT_NUMBER_OF_MSSGS_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_NUMBER_OF_MSSGS);
		ALL_LITERALS.add(TXT_MISCELLANEOUS_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_MISCELLANEOUS);
		((ArrayList) ALL_LITERALS).add(MSG_DBG);
		((ArrayList) ALL_LITERALS).add(MSG_ERR);
		((ArrayList) ALL_LITERALS).add(MSG_STATUS);
		((ArrayList) ALL_LITERALS).add(MSG_WARNING);
		((ArrayList) ALL_LITERALS).add(MSG_NO_TOPICS);
		// Runs only after every literal is in the list, so loadLocalizations sees the complete
		// set; the new instance is used for this call alone.
		new MBI_KAFKA().loadLocalizations();
	}

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() 
	{
		// Returns the shared static list itself, so every instance of this class reports the same
		// literals.
		return ALL_LITERALS;
	}
}

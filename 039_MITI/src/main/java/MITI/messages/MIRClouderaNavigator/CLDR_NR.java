package MITI.messages.MIRClouderaNavigator;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;

import java.util.ArrayList;

/**
 * Text literals and messages of the Cloudera Navigator bridge.
 * It also provides methods to access text instances and generate messages.
 */

public class CLDR_NR extends MITI.util.text.TextLiteralsCollection
{
	/**
	 * Registry of every literal in this collection. listAllTextLiterals returns this same list,
	 * not a copy.
	 */
	private static final java.util.ArrayList<TextLiteral> ALL_LITERALS = new java.util.ArrayList<>();

	/**
	 * PREFIX starts every message's global code and is returned by prefix() and getPrefix(), so
	 * changing it changes all codes.
	 */
	private static final String PREFIX = "CLDR_NR";

	/**
	 * Returns the prefix associated with this collection of Text Literals. The prefix is used at the front of the global code
	 * associated with each message text literal.
	 */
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
		return "MIRClouderaNavigator";
	}

	/**
	 * This class is used to instantiate the text literals of the MIRClouderaNavigator document.
	 */
	public static class TextInstance extends MITI.util.text.ParameterizedTextLiteral
	{
		public TextInstance(String anID, String aKey, String aLabel, MITI.util.text.TextLiteralParameter[] someParameters)
		{
			super(anID, aKey, aLabel, someParameters);
		}

		/*
		 * Returns the text without parameter substitutions.
		 */
		@Override
		public final String toString()
		{
			// The empty argument array leaves any parameter placeholders unsubstituted.
			return createParameterizedText(new String[0]);
		}
	}

	public static final TextInstance CLOUDERANAVIGATORIMPORT_DESCRIPTION = new TextInstance("ClouderaImportDescription",
			"CLOUDERANAVIGATORIMPORT_DESCRIPTION",
			"Navigator repositories contain the Hadoop data store definitions of HDFS files and HIVE tables, as well as the data flow lineage of operations between them.\nNavigator repositories determine such data flow lineage from the execution log of various technologies (HiveQL, Spark, etc) produced by various applications, ingestion framework /ETL /DI jobs.\nThe purpose of this Navigator import bridge is NOT to extract the data store definitions, instead use the HIVE and HDFS import bridges for that purpose.\nHowever, the purpose of this Navigator import bridge is to extract the data flow lineage (DI processes) between previously harvested HDFS and HIVE data stores.\n\nNavigator repositories can be extremely large as it contains any HDFS/HIVE transactions over multiple years of activities.\nTherefore, it is important filter down the scope of a given Navigator import to a precise data flow activity.\n- Entities filter allows to define the data flow starting or end entities by location (e.g. files in various directories, and some precise files), and type (e.g. HIVE tables, HDFS files)\n- Lineage Direction allows to pick a data flow direction from the above entities (i.e upstream or downstream)\n- Operations filter allows to the data flow to some operation types (e.g. HiveQL, Spark) and time range (e.g. last week)\n\nPlease refer to the individual parameter's tool tips for more detailed examples.\n  \n",
			null);

	public static final TextInstance CLOUDERANAVIGATOREXPORT_DESCRIPTION = new TextInstance("ClouderaNavigatorExportDescription",
			"CLOUDERANAVIGATOREXPORT_DESCRIPTION", "Cloudera Navigator export beta bridge. TODO: Complete description ", null);

	public static final TextInstance PRM_DRIVER_LOCATION_DEFAULT = new TextInstance("PRM_DRIVER_LOCATION_DEFAULT",
			"PRM_DRIVER_LOCATION_DEFAULT", "", null);
	public static final MITI.util.text.BridgeOptionLiteral PRM_DRIVER_LOCATION = new MITI.util.text.BridgeOptionLiteral(
			"PRM_DRIVER_LOCATION", "PRM_DRIVER_LOCATION", "Driver location", "Driver location", "String", "URL of the Cloudera Navigator Metadata Server.",
			null, PRM_DRIVER_LOCATION_DEFAULT);
	/**
	 * The default URL points at port 7187 on the local host.
	 */
	public static final TextInstance PRM_URL_DEFAULT = new TextInstance("PRM_URL_DEFAULT", "PRM_URL_DEFAULT",
			"http://localhost:7187/", null);
	public static final MITI.util.text.BridgeOptionLiteral PRM_URL = new MITI.util.text.BridgeOptionLiteral("PRM_URL", "PRM_URL", "Cloudera Navigator URL", "Cloudera Navigator URL", "String", "URL of the Cloudera Navigator Metadata Server.",
			null, PRM_URL_DEFAULT);
	public static final TextInstance PRM_LOGIN_DEFAULT = new TextInstance("PRM_LOGIN_DEFAULT", "PRM_LOGIN_DEFAULT", "",
			null);
	public static final MITI.util.text.BridgeOptionLiteral PRM_LOGIN = new MITI.util.text.BridgeOptionLiteral("PRM_LOGIN", "PRM_LOGIN", "Login", "Login", "String", "Name of the user account used to connect to Cloudera Navigator.",
			null, PRM_LOGIN_DEFAULT);
	public static final TextInstance PRM_PASSWORD_DEFAULT = new TextInstance("PRM_PASSWORD_DEFAULT",
			"PRM_PASSWORD_DEFAULT", "", null);
	public static final MITI.util.text.BridgeOptionLiteral PRM_PASSWORD = new MITI.util.text.BridgeOptionLiteral("PRM_PASSWORD", "PRM_PASSWORD", "Password", "Password", "Password", "Password for the user account used to connect to Cloudera Navigator.",
			null, PRM_PASSWORD_DEFAULT);
	public static final TextInstance PRM_QUERY_STRING_DEFAULT = new TextInstance("PRM_QUERY_STRING_DEFAULT",
			"PRM_QUERY_STRING_DEFAULT", "", null);
	/**
	 * Both query options pass null as their default, unlike the other string options.
	 */
	public static final MITI.util.text.BridgeOptionLiteral PRM_ENTITIES_QUERY = new MITI.util.text.BridgeOptionLiteral("PRM_ENTITIES_QUERY", "PRM_ENTITIES_QUERY",
			"Entities filter", "Entities filter", "String", " Bridge will import and build lineage using start entities(tables, files and directories) set, filtered by this parameter. The query syntax is exactly the same as in Cloudera Navigator search ui.\n\nSome queries examples:\npath like data.csv\nowner:impala\npath like *hdfs://quickstart.cloudera:8020/user/hive/warehouse/customers\npath like *dirname* and type:directory\n\nTo make import faster, please provide as precise as possible query and check filtered entities count in Navigator ui before import.   ",
			null, null);
	public static final MITI.util.text.BridgeOptionLiteral PRM_OPERATIONS_QUERY = new MITI.util.text.BridgeOptionLiteral("PRM_OPERATIONS_QUERY",
			"PRM_OPERATIONS_QUERY", "Operations filter", "Operations filter", "String", " You can limit imported operations date or sourceType f.e:\nstarted:[2019-02-25T00:00:000Z TO 2019-02-27T00:00:000Z] and sourceType:impala\n",
			null, null);

	public static final TextLiteral BP_LINEAGE_DIRECTION_UPSTREAM = new TextLiteral("BP_LINEAGE_DIRECTION_UPSTREAM",
			"BP_LINEAGE_DIRECTION_UPSTREAM", "Upstream");
	/**
	 * The values 0 and 1 match the positions of the two literals in BP_LINEAGE_DIRECTION_ENUM.
	 * Reorder the constants and the array together.
	 */
	public static final int _BP_LINEAGE_DIRECTION_UPSTREAM = 0;
	public static final TextLiteral BP_LINEAGE_DIRECTION_DOWNSTREAM = new TextLiteral("BP_LINEAGE_DIRECTION_DOWNSTREAM",
			"BP_LINEAGE_DIRECTION_DOWNSTREAM", "Downstream");
	public static final int _BP_LINEAGE_DIRECTION_DOWNSTREAM = 1;
	public static final MITI.util.text.BridgeOptionEnumerationLiteral BP_LINEAGE_DIRECTION_ENUM = new MITI.util.text.BridgeOptionEnumerationLiteral(
			"BP_LINEAGE_DIRECTION_ENUM", "BP_LINEAGE_DIRECTION_ENUM", "", new TextLiteral[]
			{ BP_LINEAGE_DIRECTION_UPSTREAM, BP_LINEAGE_DIRECTION_DOWNSTREAM });

	/**
	 * Upstream is the default direction.
	 */
	public static final MITI.util.text.BridgeOptionLiteral PRM_LINEAGE_DIRECTION = new MITI.util.text.BridgeOptionLiteral("PRM_LINEAGE_DIRECTION",
			"PRM_LINEAGE_DIRECTION", "Lineage direction", "Lineage direction", "Enumerated", " You can set lineage extract derection ",  BP_LINEAGE_DIRECTION_ENUM, BP_LINEAGE_DIRECTION_UPSTREAM);
	
	/**
	 * This Boolean option defaults to true.
	 */
	public static final MITI.util.text.BridgeOptionLiteral PRM_IGNORE_SELECTS = new MITI.util.text.BridgeOptionLiteral("PRM_LOAD_COLUMNS",
			"PRM_IGNORE_SELECTS", "Ignore SELECT statements", "Ignore SELECT statements", "Boolean", " You can limited operations to ignore select statements ", 
			MITI.messages.MIRModelBridge.MBCM.BOOLEAN_ENUM, MITI.messages.MIRModelBridge.MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	
	/**
	 * Message with a single string parameter {0}. Every entry point substitutes arg0 before
	 * logging or returning text.
	 */
	public static class MessageInstance_String extends MITI.util.text.MessageLiteral
	{
		public MessageInstance_String(String anId, String aKey, String aMessageText,
				MITI.util.text.TextLiteralParameter[] someParameters, String aLevel, PossibleCause[] someCauses)
		{
			super(anId, aKey, aMessageText, someParameters, aLevel, someCauses);
		}

		/**
		 * Returns a unique global code associated with this message unique to the document it belongs to (in this case
		 * MIRClouderaNavigator).
		 */
		@Override
		public String getGlobalCode()
		{
			// The global code is the prefix joined with an underscore, so a base code of "4" would
			// give "CLDR_NR_4".
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * Returns a string with the expanded current message and the specified substitution for the message parameter.
		 * <p>
		 * 
		 * @param arg0
		 *        the substitution value for the parameter 0 of this message.
		 * @return the string consisting of the current message with its parameter substituted by the passed argument
		 *         value.
		 */
		public final String toString(String arg0)
		{
			return createParameterizedText(new String[]
			{ arg0 });
		}

		/**
		 * Generates and returns a LogEvent object with attributes from the current MessageLiteral and the specified
		 * value for its parameter substitution.
		 * <p>
		 * 
		 * @param aThrowable
		 *        the throwable object associated with the log event object, may be {@code null}.
		 * @param arg0
		 *        the substitution value for the parameter 0 of this message.
		 * @return the generated LogEvent object.
		 */
		public final LogEvent generateLogEvent(Throwable aThrowable, String arg0)
		{
			// The event keeps both the substituted text and the raw parameter, so the value stays
			// available apart from the text.
			String text = toString(arg0);
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[]
			{ arg0 });
			// A null throwable yields an event without a stack trace.
			if (aThrowable != null)
				logEvent.setStackTrace(aThrowable);
			return logEvent;
		}

		/**
		 * Log the current message (after substitution of its parameters) and the passed throwable stack trace into the
		 * passed logger object.
		 * <p>
		 * 
		 * @param aLogger
		 *        a logger object into which to log the message generated from the current MessageLiteral and the specified
		 *        values for the parameter substitutions.
		 * @param aThrowable
		 *        a throwable generated by the current exception case.
		 * @param arg0
		 *        the substitution value for the parameter 0 of this message.
		 */
		public final void log(MITI.util.log.MIRLogger aLogger, Throwable aThrowable, String arg0)
		{
			LogEvent logEvent = generateLogEvent(aThrowable, arg0);
			aLogger.log(logEvent);
		}

		/**
		 * Log the current message (after substitution of its parameters) into the global MIRLogger object.
		 * <p>
		 * 
		 * @param arg0
		 *        the substitution value for the parameter 0 of this message.
		 */
		public final void log(String arg0)
		{
			// Logs to the process-wide logger from MIRLogger.getLogger().
			log(MIRLogger.getLogger(), null, arg0);
		}

		/**
		 * Log the current message (after substitution of its parameters) into the passed logger object.
		 * <p>
		 * 
		 * @param aLogger
		 *        a logger object into which to log the message generated from the current MessageLiteral and the specified
		 *        values for the parameter substitutions.
		 * @param arg0
		 *        the substitution value for the parameter 0 of this message.
		 */
		public final void log(MITI.util.log.MIRLogger aLogger, String arg0)
		{
			log(aLogger, null, arg0);
		}

		/**
		 * Log the current message (after substitution of its parameters) and the passed throwable stack trace into the
		 * global MIRLogger object.
		 * <p>
		 * 
		 * @param aThrowable
		 *        a throwable generated by the current exception case.
		 * @param arg0
		 *        the substitution value for the parameter 0 of this message.
		 */
		public final void log(Throwable aThrowable, String arg0)
		{
			log(MIRLogger.getLogger(), aThrowable, arg0);
		}

		/**
		 * Returns the message generated from inserting the passed string parameter into this message literal, prefixed
		 * by the global code of the text literal in square brackets.
		 * <p>
		 * 
		 * @param arg0
		 *        the substitution value for the parameter 0 of this message.
		 */
		public final String getMessage(String arg0)
		{
			// Produces "[" + global code + "] " followed by the substituted text.
			String header = "[" + getGlobalCode() + "] ";
			return header + toString(arg0);
		}
	}

	public static final MessageInstance_String ERR_INCORRECT_PARAM = new MessageInstance_String("1", "ERR_INCORRECT_PARAM",
			"Incorect {0} parameter. Please see parameter info for more details.", new TextLiteralParameter[]
			{ new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Logged at WARNING, while the other messages here are ERROR.
	 */
	public static final MessageInstance_String ERR_EMPTY_RESPONSE = new MessageInstance_String("2", "ERR_EMPTY_RESPONSE",
			"Empty api response for {0} loading.", new TextLiteralParameter[]
			{ new TextLiteralParameter("0", "String", "") }, "WARNING", null);

	/**
	 * Message without parameters, so its text is returned as written.
	 */
	public static class MessageInstance extends MITI.util.text.MessageLiteral
	{
		public MessageInstance(String anId, String aKey, String aMessageText,
				MITI.util.text.TextLiteralParameter[] someParameters, String aLevel, PossibleCause[] someCauses)
		{
			super(anId, aKey, aMessageText, someParameters, aLevel, someCauses);
		}

		/**
		 * Returns a unique global code associated with this message unique to the document it belongs to (in this case
		 * MIRClouderaNavigator).
		 */
		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		/*
		 * Returns the message text without parameter substitutions.
		 */
		@Override
		public final String toString()
		{
			// No substitution is done, so any "{0}" in the text would stay literal.
			return createParameterizedText(new String[0]);
		}

		/**
		 * Generates and returns a LogEvent object with attributes from the current MessageLiteral and the specified
		 * Throwable object.
		 * <p>
		 * 
		 * @param aThrowable
		 *        a throwable object to create a stack trace to associate with the log event object, may be {@code null}.
		 */
		public final LogEvent generateLogEvent(Throwable aThrowable)
		{
			String text = toString();
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			if (aThrowable != null)
			{
				logEvent.setStackTrace(aThrowable);
			}
			return logEvent;
		}

		/**
		 * Log the current message and the passed throwable stack trace into the passed logger object.
		 * <p>
		 * 
		 * @param aLogger
		 *        a logger object into which to log the message generated from the current MessageLiteral.
		 * @param aThrowable
		 *        a throwable generated by the current exception case.
		 */
		public final void log(MITI.util.log.MIRLogger aLogger, Throwable aThrowable)
		{
			LogEvent logEvent = generateLogEvent(aThrowable);
			aLogger.log(logEvent);
		}

		/**
		 * Log the current message into the global MIRLogger object.
		 * <p>
		 */
		public final void log()
		{
			log(MIRLogger.getLogger(), null);
		}

		/**
		 * Log the current message into the passed logger object.
		 * <p>
		 * 
		 * @param aLogger
		 *        a logger object into which to log the message generated from the current MessageLiteral.
		 */
		public final void log(MITI.util.log.MIRLogger aLogger)
		{
			log(aLogger, null);
		}

		/**
		 * Log the current message and the passed throwable stack trace into the global MIRLogger object.
		 * <p>
		 * 
		 * @param aThrowable
		 *        a throwable generated by the current exception case.
		 */
		public final void log(Throwable aThrowable)
		{
			log(MIRLogger.getLogger(), aThrowable);
		}

		/*
		 * Returns the message text prefixed by the global code in square brackets.
		 */
		public final String getMessage()
		{
			String header = "[" + getGlobalCode() + "] ";
			return header + toString();
		}
	}

	/**
	 * Has no parameters, hence the null parameter array and the parameterless MessageInstance
	 * class.
	 */
	public static final MessageInstance ERR_WRONG_RESPONSE = new MessageInstance("3", "ERR_WRONG_RESPONSE",
			"Wrong or empty response from server. Please, review logs for more details.", null, "ERROR", null);

	public static final MessageInstance_String ERR_PROCESS_BUILDING = new MessageInstance_String("4", "ERR_PROCESS_BUILDING",
			"Error occurred while parsing process {0}", new TextLiteralParameter[]
			{ new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	public static final MessageInstance_String ERR_INCORRECT_SOURCE_TYPE = new MessageInstance_String("5", "ERR_INCORRECT_SOURCE_TYPE",
			"Unsupported {0} source type. Please see parameter info for more details.", new TextLiteralParameter[]
			{ new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	

	/**
	 * Runs once when the class is first loaded. Static fields initialize in text order, so this
	 * block must stay after every literal it adds, or null would be added. A literal missing here
	 * is neither listed nor localized. Localizations load last, after every literal is registered.
	 */
	static
	{
		ALL_LITERALS.add(CLOUDERANAVIGATORIMPORT_DESCRIPTION);
		ALL_LITERALS.add(CLOUDERANAVIGATOREXPORT_DESCRIPTION);
		// The entries added through a raw ArrayList cast skip the compile-time element type check.
		ALL_LITERALS.add(PRM_DRIVER_LOCATION_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_DRIVER_LOCATION);
		ALL_LITERALS.add(PRM_URL_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_URL);
		ALL_LITERALS.add(PRM_LOGIN_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_LOGIN);
		ALL_LITERALS.add(PRM_PASSWORD_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_PASSWORD);
		ALL_LITERALS.add(PRM_QUERY_STRING_DEFAULT);
		((ArrayList) ALL_LITERALS).add(PRM_ENTITIES_QUERY);
		((ArrayList) ALL_LITERALS).add(PRM_OPERATIONS_QUERY);
		ALL_LITERALS.add(BP_LINEAGE_DIRECTION_UPSTREAM);
		ALL_LITERALS.add(BP_LINEAGE_DIRECTION_DOWNSTREAM);
		((ArrayList) ALL_LITERALS).add(BP_LINEAGE_DIRECTION_ENUM);
		((ArrayList) ALL_LITERALS).add(PRM_LINEAGE_DIRECTION);
		((ArrayList) ALL_LITERALS).add(PRM_IGNORE_SELECTS);
		((ArrayList) ALL_LITERALS).add(ERR_INCORRECT_PARAM);
		((ArrayList) ALL_LITERALS).add(ERR_EMPTY_RESPONSE);
		((ArrayList) ALL_LITERALS).add(ERR_WRONG_RESPONSE);
		((ArrayList) ALL_LITERALS).add(ERR_PROCESS_BUILDING);
		
		((ArrayList) ALL_LITERALS).add(ERR_INCORRECT_SOURCE_TYPE);

		/*
		 * Force loading all localizations.
		 */
		new CLDR_NR().loadLocalizations();
	}

	/**
	 * Returns the shared registry, so a caller that changes it changes what later callers see.
	 */
	protected java.util.ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}

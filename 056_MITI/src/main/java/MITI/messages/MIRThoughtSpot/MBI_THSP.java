package MITI.messages.MIRThoughtSpot;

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
 * MBI THSP literals.
 * 
 */
public class MBI_THSP extends TextLiteralsCollection
{
	/** All text literal literals. */
	static private final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/** Class prefix. */
	private final static String MY_PREFIX = "MBI_THSP";

	/**
	 * @return Identifier prefix "MBI_THSP".
	 */
	public static String prefix()
	{
		// This is the static twin of getPrefix, for callers without an instance, such as the
		// bridge specification build.
		return MY_PREFIX;
	}

	/** {@inheritDoc} */
	@Override
	public String getPrefix()
	{
		return MY_PREFIX;
	}
	

	/** {@inheritDoc} */
	@Override
	protected String getDocumentId()
	{
		return "MIRThoughtSpotImport";
	}



	/**
	 * Class for parameterized text instance literals.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		/**
		 * Constructor.
		 * 
		 * @param name The message name.
		 * @param identifier The full literal identifier
		 * @param text The literal text
		 * @param parameters The literal parameters
		 */
		public TextInstance(String name, String identifier, String text, TextLiteralParameter[] parameters)
		{
			super(name, identifier, text, parameters);
		}

		/**
		 * Generates and returns text replacing parameters with empty strings.
		 * 
		 * @return Parametrized text replacing parameters with empty strings.
		 * @see MITI.util.text.TextLiteral#toString()
		 */
		@Override
		public final String toString()
		{
			// The empty array fills any placeholder with an empty string. The TextInstance
			// literals in this class all pass null parameters, so their text comes out as written.
			return createParameterizedText(new String[] {});
		}
	}


	/** THSP Bridge Specification XML description */
	public static final TextInstance BRIDGE_SPEC_THOUGHTSPOTBI_IMPORT_DESCRIPTION = new TextInstance("ThoughtSpotBiImportDescription", "BRIDGE_SPEC_THOUGHTSPOTBI_IMPORT_DESCRIPTION" // Key
		,"This bridge imports metadata from a ThoughtSpot server.\n\n\n " , null // Parameters list, if there is one
	);

	/** Default for Server URL  */
	public static final TextInstance BP_SERVER_URL_DEFAULT = new TextInstance("BP_SERVER_URL_DEFAULT", "BP_SERVER_URL_DEFAULT" // Key
		,"https://localhost/" , null // Parameters list, if there is one
	);

	/** Server URL  */
	public static final BridgeOptionLiteral BP_SERVER_URL = new BridgeOptionLiteral("BP_SERVER_URL", "BP_SERVER_URL" // Key
		,"Server URL", "Server URL"
		,"String", "Enter the ThoughtSpot Server URL here.\n\n", null // Validation
		,BP_SERVER_URL_DEFAULT
	);

	/** Default for Login User  */
	public static final TextInstance BP_LOGIN_USER_DEFAULT = new TextInstance("BP_LOGIN_USER_DEFAULT", "BP_LOGIN_USER_DEFAULT" // Key
		,"tsadmin" , null // Parameters list, if there is one
	);

	/** Login User  */
	public static final BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral("BP_LOGIN_USER", "BP_LOGIN_USER" // Key
		,"Login User", "Login User"
		,"String", "Enter the username which the bridge will use to log in.  Be sure this user name has necessary permissions to access the objects you wish to import.", null // Validation
		,BP_LOGIN_USER_DEFAULT
	);

	/** Default for Login Password  */
	public static final TextInstance BP_LOGIN_PASSWORD_DEFAULT = new TextInstance("BP_LOGIN_PASSWORD_DEFAULT", "BP_LOGIN_PASSWORD_DEFAULT" // Key
		,"" , null // Parameters list, if there is one
	);

	/** Login Password  */
	public static final BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral("BP_LOGIN_PASSWORD", "BP_LOGIN_PASSWORD" // Key
		,"Login Password", "Login Password"
		,"Password", "Enter the password associated with the username which the bridge will use to log in.", null // Validation
		,BP_LOGIN_PASSWORD_DEFAULT
	);

	/** Default for Sticker filter  */
	public static final TextInstance BP_STICKER_SUBSET_DEFAULT = new TextInstance("BP_STICKER_SUBSET_DEFAULT", "BP_STICKER_SUBSET_DEFAULT" // Key
		,"" , null // Parameters list, if there is one
	);

	/** Sticker filter  */
	public static final BridgeOptionLiteral BP_STICKER_SUBSET = new BridgeOptionLiteral("BP_STICKER_SUBSET", "BP_STICKER_SUBSET" // Key
		,"Sticker filter", "Sticker filter"
		,"Repository_Subset", "This option is used to select answer and pinboard reports by their assigned stickers. \nIf a report has a sticker that was specified as filter, it will be selected for import.\n\nYou can specify here multiple stickers, separated by semicolon (;) character.\n", null // Validation
		,BP_STICKER_SUBSET_DEFAULT
	);

	/** Default for Group filter  */
	public static final TextInstance BP_GROUP_SUBSET_DEFAULT = new TextInstance("BP_GROUP_SUBSET_DEFAULT", "BP_GROUP_SUBSET_DEFAULT" // Key
		,"" , null // Parameters list, if there is one
	);

	/** Group filter  */
	public static final BridgeOptionLiteral BP_GROUP_SUBSET = new BridgeOptionLiteral("BP_GROUP_SUBSET", "BP_GROUP_SUBSET" // Key
		,"Group filter", "Group filter"
		,"Repository_Subset", "This option is used to select answer and pinboard reports by their author's assigned groups. \nIf a report's author belongs to a group that was specified as filter, it will be selected for import. \n\nYou can specify here multiple user groups, separated by semicolon (;) character.\n", null // Validation
		,BP_GROUP_SUBSET_DEFAULT
	);

	/** Default for Miscellaneous  */
	public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT" // Key
		,"" , null // Parameters list, if there is one
	);

	/** Miscellaneous  */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS" // Key
		,"Miscellaneous", "Miscellaneous"
		,"String", "Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G \n\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n", null // Validation
		,BP_MISCELLANEOUS_DEFAULT
	);


	/**
	 * Class for a message where all the parameters are of type String
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] possibleCauses)
		{
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			// The global code is the base code prefixed with "MBI_THSP_". For a base code of "1"
			// this gives "MBI_THSP_1".
			return MY_PREFIX + "_" + super.getGlobalCode();
		}


		/**
		 * Generates and returns text replacing parameters with the provided data.
		 * 
		 * @return parametrized text replacing parameters with the provided data.
		 */
		public final String toString(String parameter0, String parameter1, String parameter2)
		{
			// The values fill {0}, {1} and {2} by position.
			return createParameterizedText(new String[] {parameter0, parameter1, parameter2});
		}


		/**
		 * Generates the LogEvent corresponding to this message with the provided parameters replacing the text parameters
		 * 
		 * @param causingException
		 * @param parameter0 The first parameter
		 * @param parameter1 The second parameter
		 * @param parameter2 The third parameter
		 * @return the LogEvent.
		 */
		public final LogEvent generateLogEvent(final Throwable causingException, final String parameter0, final String parameter1, final String parameter2)
		{
			String text = createParameterizedText(new String[] {parameter0, parameter1, parameter2});
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			// The raw values are kept on the event next to the already substituted text.
			logEvent.setParameters(new String[] {parameter0, parameter1, parameter2});
			// A stack trace is attached only for a non-null exception. The overloads without an
			// exception pass null here.
			if(causingException != null){
				logEvent.setStackTrace(causingException);	
			}	
			return logEvent;
		}


		/**
		 * Logs a message instance to the input stream with the provided parameters replacing the text parameters
		 * 
		 * @param miriamLog The stream.
		 * @param causingException used as a trigger for the message and is only logged at the exception level
		 * @param parameter0 The first parameter
		 * @param parameter1 The second parameter
		 * @param parameter2 The third parameter
		 * 
		 */
		public final void log(MIRLogger miriamLog, final Throwable causingException, final String parameter0, final String parameter1, final String parameter2)
		{
			miriamLog.log(generateLogEvent(causingException, parameter0, parameter1, parameter2));
		}


		/** To simplify the call to log() not providing a stream out. */
		public final void log(final String parameter0, final String parameter1, final String parameter2)
		{
			// With no logger given, this falls back to MIRLogger.getLogger().
			MIRLogger miriamLog = MIRLogger.getLogger();
			log(miriamLog, null, parameter0, parameter1, parameter2);
		}


		/** To simplify the call to log() not providing an exception. */
		public final void log(final MIRLogger miriamLog, final String parameter0, final String parameter1, final String parameter2)
		{
			log(miriamLog, null, parameter0, parameter1, parameter2);
		}


		/** To simplify the call to log() not providing a stream out. */
		public final void log(final Throwable causingException, final String parameter0, final String parameter1, final String parameter2)
		{
			// With no logger given, this falls back to MIRLogger.getLogger(); the exception is
			// still passed on.
			MIRLogger miriamLog = MIRLogger.getLogger();
			log(miriamLog, causingException, parameter0, parameter1, parameter2);
		}


		/** To get the message with the global code. */
		public final String getMessage(final String parameter0, final String parameter1, final String parameter2)
		{
			// The result has the form "[global code] text", for example "[MBI_THSP_1] Error
			// connecting to URL ..." when the base code is "1".
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {parameter0, parameter1, parameter2});
		}
	}
	

	/**
	 * The placeholders {0}, {1} and {2} in the text match the parameter names "0", "1" and "2".
	 * Every method of this class takes exactly three values, one per placeholder.
	 */
	public static final MessageInstance_String_String_String ERROR_CONNECTING_TO_URL = new MessageInstance_String_String_String("1" // Message number (relative to the program that throws it)
		,"ERROR_CONNECTING_TO_URL" // Message name
		,"Error connecting to URL {0} . {1} {2}" // Message text, may contain parameter references as {0} {1}
		,new TextLiteralParameter[] { // Message parameters
			new TextLiteralParameter("0", "String", "")
			,new TextLiteralParameter("1", "String", "")
			,new TextLiteralParameter("2", "String", "")
		}
		,"ERROR" // Error level
		,null // Possible causes
	);


	/**
	 * Class for a message where all the parameters are of type String
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] possibleCauses)
		{
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return MY_PREFIX + "_" + super.getGlobalCode();
		}


		/**
		 * Generates and returns text replacing parameters with the provided data.
		 * 
		 * @return parametrized text replacing parameters with the provided data.
		 */
		public final String toString(String parameter0, String parameter1)
		{
			// The values fill {0} and {1} by position.
			return createParameterizedText(new String[] {parameter0, parameter1});
		}


		/**
		 * Generates the LogEvent corresponding to this message with the provided parameters replacing the text parameters
		 * 
		 * @param causingException
		 * @param parameter0 The first parameter
		 * @param parameter1 The second parameter
		 * @return the LogEvent.
		 */
		public final LogEvent generateLogEvent(final Throwable causingException, final String parameter0, final String parameter1)
		{
			String text = createParameterizedText(new String[] {parameter0, parameter1});
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			// The raw values are kept on the event next to the already substituted text.
			logEvent.setParameters(new String[] {parameter0, parameter1});
			// A stack trace is attached only for a non-null exception. The overloads without an
			// exception pass null here.
			if(causingException != null){
				logEvent.setStackTrace(causingException);	
			}	
			return logEvent;
		}


		/**
		 * Logs a message instance to the input stream with the provided parameters replacing the text parameters
		 * 
		 * @param miriamLog The stream.
		 * @param causingException used as a trigger for the message and is only logged at the exception level
		 * @param parameter0 The first parameter
		 * @param parameter1 The second parameter
		 * 
		 */
		public final void log(MIRLogger miriamLog, final Throwable causingException, final String parameter0, final String parameter1)
		{
			miriamLog.log(generateLogEvent(causingException, parameter0, parameter1));
		}


		/** To simplify the call to log() not providing a stream out. */
		public final void log(final String parameter0, final String parameter1)
		{
			// With no logger given, this falls back to MIRLogger.getLogger().
			MIRLogger miriamLog = MIRLogger.getLogger();
			log(miriamLog, null, parameter0, parameter1);
		}


		/** To simplify the call to log() not providing an exception. */
		public final void log(final MIRLogger miriamLog, final String parameter0, final String parameter1)
		{
			log(miriamLog, null, parameter0, parameter1);
		}


		/** To simplify the call to log() not providing a stream out. */
		public final void log(final Throwable causingException, final String parameter0, final String parameter1)
		{
			MIRLogger miriamLog = MIRLogger.getLogger();
			log(miriamLog, causingException, parameter0, parameter1);
		}


		/** To get the message with the global code. */
		public final String getMessage(final String parameter0, final String parameter1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {parameter0, parameter1});
		}
	}
	

	/**
	 * Message numbers 1 to 13 are taken in this class, so a new message needs an unused number.
	 */
	public static final MessageInstance_String_String ERROR_PARSING_RESPONSE_FROM_URL = new MessageInstance_String_String("2" // Message number (relative to the program that throws it)
		,"ERROR_PARSING_RESPONSE_FROM_URL" // Message name
		,"Error parsing response from URL {0} . {1}" // Message text, may contain parameter references as {0} {1}
		,new TextLiteralParameter[] { // Message parameters
			new TextLiteralParameter("0", "String", "")
			,new TextLiteralParameter("1", "String", "")
		}
		,"ERROR" // Error level
		,null // Possible causes
	);

	/**
	 * Same two-parameter form as the parsing error: {0} is the URL and {1} follows as free text.
	 */
	public static final MessageInstance_String_String ERROR_RECEIVED_FROM_URL = new MessageInstance_String_String("3" // Message number (relative to the program that throws it)
		,"ERROR_RECEIVED_FROM_URL" // Message name
		,"Error received from URL {0} . {1}" // Message text, may contain parameter references as {0} {1}
		,new TextLiteralParameter[] { // Message parameters
			new TextLiteralParameter("0", "String", "")
			,new TextLiteralParameter("1", "String", "")
		}
		,"ERROR" // Error level
		,null // Possible causes
	);


	/**
	 * Class for a message where all the parameters are of type String
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] possibleCauses)
		{
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return MY_PREFIX + "_" + super.getGlobalCode();
		}


		/**
		 * Generates and returns text replacing parameters with the provided data.
		 * 
		 * @return parametrized text replacing parameters with the provided data.
		 */
		public final String toString(String parameter0)
		{
			// The single value fills {0}.
			return createParameterizedText(new String[] {parameter0});
		}


		/**
		 * Generates the LogEvent corresponding to this message with the provided parameters replacing the text parameters
		 * 
		 * @param causingException
		 * @param parameter0 The first parameter
		 * @return the LogEvent.
		 */
		public final LogEvent generateLogEvent(final Throwable causingException, final String parameter0)
		{
			String text = createParameterizedText(new String[] {parameter0});
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[] {parameter0});
			// A stack trace is attached only for a non-null exception. The overloads without an
			// exception pass null here.
			if(causingException != null){
				logEvent.setStackTrace(causingException);	
			}	
			return logEvent;
		}


		/**
		 * Logs a message instance to the input stream with the provided parameters replacing the text parameters
		 * 
		 * @param miriamLog The stream.
		 * @param causingException used as a trigger for the message and is only logged at the exception level
		 * @param parameter0 The first parameter
		 * 
		 */
		public final void log(MIRLogger miriamLog, final Throwable causingException, final String parameter0)
		{
			miriamLog.log(generateLogEvent(causingException, parameter0));
		}


		/** To simplify the call to log() not providing a stream out. */
		public final void log(final String parameter0)
		{
			// With no logger given, this falls back to MIRLogger.getLogger().
			MIRLogger miriamLog = MIRLogger.getLogger();
			log(miriamLog, null, parameter0);
		}


		/** To simplify the call to log() not providing an exception. */
		public final void log(final MIRLogger miriamLog, final String parameter0)
		{
			log(miriamLog, null, parameter0);
		}


		/** To simplify the call to log() not providing a stream out. */
		public final void log(final Throwable causingException, final String parameter0)
		{
			MIRLogger miriamLog = MIRLogger.getLogger();
			log(miriamLog, causingException, parameter0);
		}


		/** To get the message with the global code. */
		public final String getMessage(final String parameter0)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {parameter0});
		}
	}
	

	/**
	 * The whole text is the single parameter, so the message reads exactly as the caller's string.
	 */
	public static final MessageInstance_String EXCEPTION = new MessageInstance_String("4" // Message number (relative to the program that throws it)
		,"EXCEPTION" // Message name
		,"{0}" // Message text, may contain parameter references as {0} {1}
		,new TextLiteralParameter[] { // Message parameters
			new TextLiteralParameter("0", "String", "")
		}
		,"ERROR" // Error level
		,null // Possible causes
	);


	/**
	 * Class for a message with no parameters
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] possibleCauses)
		{
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return MY_PREFIX + "_" + super.getGlobalCode();
		}


		/**
		 * Generates and returns the message text.
		 * 
		 * @return the message text.
		 */
		@Override
		public final String toString()
		{
			// There are no placeholders, so the empty array yields the text as written.
			return createParameterizedText(new String[] {});
		}


		/**
		 * Generates the LogEvent corresponding to this message
		 * 
		 * @param causingException
		 * @return the LogEvent.
		 */
		public final LogEvent generateLogEvent(final Throwable causingException)
		{
			String text = createParameterizedText(new String[] {});
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			// A stack trace is attached only for a non-null exception. Unlike the parameterized
			// classes, no parameters are set on the event.
			if(causingException != null){
				logEvent.setStackTrace(causingException);	
			}	
			return logEvent;
		}


		/**
		 * Logs a message instance to the input stream
		 * 
		 * @param miriamLog The stream.
		 * @param causingException used as a trigger for the message and is only logged at the exception level
		 * 
		 */
		public final void log(MIRLogger miriamLog, final Throwable causingException)
		{
			miriamLog.log(generateLogEvent(causingException));
		}


		/** To simplify the call to log() not providing a stream out. */
		public final void log()
		{
			// With no logger given, this falls back to MIRLogger.getLogger().
			MIRLogger miriamLog = MIRLogger.getLogger();
			log(miriamLog, null);
		}


		/** To simplify the call to log() not providing an exception. */
		public final void log(final MIRLogger miriamLog)
		{
			log(miriamLog, null);
		}


		/** To simplify the call to log() not providing a stream out. */
		public final void log(final Throwable causingException)
		{
			MIRLogger miriamLog = MIRLogger.getLogger();
			log(miriamLog, causingException);
		}


		/** To get the message with the global code. */
		public final String getMessage()
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {});
		}
	}
	

	/**
	 * Messages 5 to 8 and 13 are STATUS-level progress messages with no parameters.
	 */
	public static final MessageInstance CONNECTING = new MessageInstance("5" // Message number (relative to the program that throws it)
		,"CONNECTING" // Message name
		,"Connecting to ThoughtSpot server..." // Message text, may contain parameter references as {0} {1}
		,null // Message parameters
		,"STATUS" // Error level
		,null // Possible causes
	);

	public static final MessageInstance IMPORTING_LOGICAL_TABLES = new MessageInstance("6" // Message number (relative to the program that throws it)
		,"IMPORTING_LOGICAL_TABLES" // Message name
		,"Importing logical tables..." // Message text, may contain parameter references as {0} {1}
		,null // Message parameters
		,"STATUS" // Error level
		,null // Possible causes
	);

	public static final MessageInstance IMPORTING_ANSWERS = new MessageInstance("7" // Message number (relative to the program that throws it)
		,"IMPORTING_ANSWERS" // Message name
		,"Importing answers..." // Message text, may contain parameter references as {0} {1}
		,null // Message parameters
		,"STATUS" // Error level
		,null // Possible causes
	);

	public static final MessageInstance IMPORTING_PINBOARDS = new MessageInstance("8" // Message number (relative to the program that throws it)
		,"IMPORTING_PINBOARDS" // Message name
		,"Importing pinboards..." // Message text, may contain parameter references as {0} {1}
		,null // Message parameters
		,"STATUS" // Error level
		,null // Possible causes
	);

	/**
	 * {0} is the model name, quoted in the text, and {1} follows as free text.
	 */
	public static final MessageInstance_String_String ANSWER_MODEL_ERROR = new MessageInstance_String_String("9" // Message number (relative to the program that throws it)
		,"ANSWER_MODEL_ERROR" // Message name
		,"An error occured while importing Answer model '{0}'. {1}" // Message text, may contain parameter references as {0} {1}
		,new TextLiteralParameter[] { // Message parameters
			new TextLiteralParameter("0", "String", "")
			,new TextLiteralParameter("1", "String", "")
		}
		,"ERROR" // Error level
		,null // Possible causes
	);

	/**
	 * This matches ANSWER_MODEL_ERROR: the quoted name is {0} and the detail is {1}.
	 */
	public static final MessageInstance_String_String PINBOARD_MODEL_ERROR = new MessageInstance_String_String("10" // Message number (relative to the program that throws it)
		,"PINBOARD_MODEL_ERROR" // Message name
		,"An error occured while importing Pinboard model '{0}'. {1}" // Message text, may contain parameter references as {0} {1}
		,new TextLiteralParameter[] { // Message parameters
			new TextLiteralParameter("0", "String", "")
			,new TextLiteralParameter("1", "String", "")
		}
		,"ERROR" // Error level
		,null // Possible causes
	);

	/**
	 * A sticker that cannot be found is reported as a WARNING, not an ERROR.
	 */
	public static final MessageInstance_String TAG_NOT_FOUND = new MessageInstance_String("11" // Message number (relative to the program that throws it)
		,"TAG_NOT_FOUND" // Message name
		,"Could not find sticker '{0}'." // Message text, may contain parameter references as {0} {1}
		,new TextLiteralParameter[] { // Message parameters
			new TextLiteralParameter("0", "String", "")
		}
		,"WARNING" // Error level
		,null // Possible causes
	);

	/**
	 * A group that cannot be found is also only a WARNING.
	 */
	public static final MessageInstance_String GROUP_NOT_FOUND = new MessageInstance_String("12" // Message number (relative to the program that throws it)
		,"GROUP_NOT_FOUND" // Message name
		,"Could not find group '{0}'." // Message text, may contain parameter references as {0} {1}
		,new TextLiteralParameter[] { // Message parameters
			new TextLiteralParameter("0", "String", "")
		}
		,"WARNING" // Error level
		,null // Possible causes
	);

	public static final MessageInstance IMPORTING_BUSINESS_MODEL = new MessageInstance("13" // Message number (relative to the program that throws it)
		,"IMPORTING_BUSINESS_MODEL" // Message name
		,"Importing Business model..." // Message text, may contain parameter references as {0} {1}
		,null // Message parameters
		,"STATUS" // Error level
		,null // Possible causes
	);


	/**
	 * Static constructor.
	 */
	static
	{
		// Static initializers run in textual order, so this block must stay below every literal
		// field. Here each literal is already constructed, and ALL_LITERALS, declared first, is
		// non-null. A new literal must also be added here, or listAllTextLiterals will not return
		// it.
		ALL_LITERALS.add(BRIDGE_SPEC_THOUGHTSPOTBI_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_SERVER_URL_DEFAULT);
		ALL_LITERALS.add(BP_SERVER_URL);
		ALL_LITERALS.add(BP_LOGIN_USER_DEFAULT);
		ALL_LITERALS.add(BP_LOGIN_USER);
		ALL_LITERALS.add(BP_LOGIN_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_LOGIN_PASSWORD);
		ALL_LITERALS.add(BP_STICKER_SUBSET_DEFAULT);
		ALL_LITERALS.add(BP_STICKER_SUBSET);
		ALL_LITERALS.add(BP_GROUP_SUBSET_DEFAULT);
		ALL_LITERALS.add(BP_GROUP_SUBSET);
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(ERROR_CONNECTING_TO_URL);
		ALL_LITERALS.add(ERROR_PARSING_RESPONSE_FROM_URL);
		ALL_LITERALS.add(ERROR_RECEIVED_FROM_URL);
		ALL_LITERALS.add(EXCEPTION);
		ALL_LITERALS.add(CONNECTING);
		ALL_LITERALS.add(IMPORTING_LOGICAL_TABLES);
		ALL_LITERALS.add(IMPORTING_ANSWERS);
		ALL_LITERALS.add(IMPORTING_PINBOARDS);
		ALL_LITERALS.add(ANSWER_MODEL_ERROR);
		ALL_LITERALS.add(PINBOARD_MODEL_ERROR);
		ALL_LITERALS.add(TAG_NOT_FOUND);
		ALL_LITERALS.add(GROUP_NOT_FOUND);
		ALL_LITERALS.add(IMPORTING_BUSINESS_MODEL);
		
		// Load localized literals
		MBI_THSP localizations = new MBI_THSP();
		// Runs only after every add above, so the list returned by listAllTextLiterals is complete
		// when localizations are loaded.
		localizations.loadLocalizations();
	}



	/** Returns all identifiers as a list. */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		// Returns the shared static list itself, not a copy, so a change made by one caller is
		// seen by every caller.
		return ALL_LITERALS;
	}
}

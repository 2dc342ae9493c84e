package MITI.messages.MIMBWebServices;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Holds the configuration provider's message literals. The static block at the end adds each
 * constant to ALL_LITERALS and then loads localizations, so it runs after every constant exists.
 * Any new constant must be added there too.
 */
public class CNFG extends TextLiteralsCollection{

	/**
	 * Only prefix() and getPrefix() read this. Each nested getGlobalCode repeats "CNFG_" as its
	 * own literal.
	 */
	private static final String PREFIX = "CNFG";
	
	/**
	 * Returns the prefix used to tag all messages in this class.
	 * @return prefix used to tag all messages in this class 
	 */
	public static String prefix() {
		return PREFIX;
	}
	
	/**
	 * Returns the prefix used to tag all messages in this class.
	 * @return prefix used to tag all messages in this class 
	 */
	public String getPrefix() {
		return PREFIX;
	}
	
	protected String getDocumentId() {
		return "ConfigServiceProvider";
	}
	
	/**
	 * This is declared before the constants and the static block, so it is initialized before the
	 * block adds to it.
	 */
	private static final java.util.ArrayList<TextLiteral> ALL_LITERALS = new java.util.ArrayList<TextLiteral>();
	
	/**
	 * Message without parameters.
	 */
	public static class MessageInstance extends MessageLiteral {
		public MessageInstance(String msgNo, String msgName, String text, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCause){
			super(msgNo, msgName, text, parameters, logLevel, possibleCause);
		}
		/**
		 * Codes from this class start with "CNFG_", followed by whatever the base class builds.
		 */
		@Override
		public String getGlobalCode(){
			return "CNFG_" + super.getGlobalCode();
		}

		/**
		 * Create the message text from the parameters.
		 * 
		 * @return formatted string
		 */
		@SuppressWarnings("all")
		public final String toString(){
			// This overrides Object.toString and is final, so concatenating a constant such as
			// USING_DEFAULT_CONFIG gives its message text.
			return createParameterizedText(new String[]{});
		}
		 
		/**
		 * No parameters are stored on the event. A null exception means no stack trace is
		 * attached.
		 */
		@SuppressWarnings("all")
		public final LogEvent generateLogEvent(Throwable exception){
			String parameterizedText = createParameterizedText(new String[]{});
			LogEvent logEvent = new LogEvent(parameterizedText, getLevel(), getGlobalCode(), null);
			if (exception != null){
				logEvent.setStackTrace(exception);
			}
			return logEvent;
		}
		
		/**
		 * The other three log overloads reach this one. They fill in MIRLogger.getLogger() and/or
		 * a null exception.
		 */
		public final void log(MIRLogger resourceBundle, Throwable exception){
			resourceBundle.log(generateLogEvent(exception));
		}
		public final void log(){
			log(MIRLogger.getLogger(), null);
		}
		
		public final void log(Throwable exception){
			log(MIRLogger.getLogger(), exception);
		}
		public final void log(MIRLogger resourceBundle){
			log(resourceBundle, null);
		}
		
		@SuppressWarnings("all")
		public final String getMessage(){
			// Gives "[C] T" for global code C and message text T.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ 
			});
		}
	}
	
	/**
	 * Invalid User ID
	 */
	public static final MessageInstance USER_ID_IS_EMPTY = new MessageInstance(
		/*number*/"5", 
		/*name*/"USER_ID_IS_EMPTY", 
		/*messageText*/"User ID cannot be empty.", 
		/*parameters*/null,
		/*logLevel*/"ERROR",
		/*possibleCause*/new PossibleCause[]{
			 new PossibleCause(
				 "1",
				 "Client making call to a service that is not supported by this version of the service provider.", 
				 "Make sure both the client and service provider versions are compatible.")
		}
	);
	
	
	/**
	 * Message with one String parameter.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		/**
		 * The single String is {0} for CANT_LOAD_USER_PREF, USER_PREF_CORRUPTED,
		 * CANT_SAVE_USER_PREF and FAILED_TO_FIND_CONFIG. A change here affects all four.
		 */
		public MessageInstance_String(String msgNo, String msgName, String text, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCause){
			super(msgNo, msgName, text, parameters, logLevel, possibleCause);
		}
		@Override
		public String getGlobalCode(){
			return "CNFG_" + super.getGlobalCode();
		}

		/**
		 * Create the message text from the parameters.
		 * 
		 * @param reason message parameter. 
		 * @return formatted string
		 */
		public final String toString(
		String reason){
			return createParameterizedText(new String[]{
				reason});
		}
		 
		/**
		 * The reason goes both into the text and into the event's stored parameters. A null
		 * exception leaves out the stack trace.
		 */
		@SuppressWarnings("all")
		public final LogEvent generateLogEvent(Throwable exception, String reason){
			String parameterizedText = createParameterizedText(new String[]{
				reason});
			LogEvent logEvent = new LogEvent(parameterizedText, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[]{
			reason});
			if (exception != null){
				logEvent.setStackTrace(exception);
			}
			return logEvent;
		}
		
		public final void log(MIRLogger resourceBundle, Throwable exception, String reason){
			resourceBundle.log(generateLogEvent(exception, reason));
		}
		public final void log(MIRLogger resourceBundle, String reason){
			log(resourceBundle, null, reason);
		}
		
		public final void log(Throwable exception, String reason){
			log(MIRLogger.getLogger(), exception, reason);
		}
		public final void log(String reason){
			log(MIRLogger.getLogger(), null, reason);
		}
		
		public final String getMessage(
		String reason){
			// The code in square brackets, one space, then the text: "[C] T".
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ 
				reason});
		}
	}
	
	/**
	 * Cannot load user preferences.
	 */
	public static final MessageInstance_String CANT_LOAD_USER_PREF = new MessageInstance_String(
		/*number*/"6", 
		/*name*/"CANT_LOAD_USER_PREF", 
		/*messageText*/"Cannot load user preferences document: {0}", 
		/*parameters*/new TextLiteralParameter[]{			
			new TextLiteralParameter("0", "String", "") //reasonParameter
		},
		/*logLevel*/"ERROR",
		/*possibleCause*/null
	);
	
	
	/**
	 * Invalid User Preferences file
	 */
	public static final MessageInstance_String USER_PREF_CORRUPTED = new MessageInstance_String(
		/*number*/"7", 
		/*name*/"USER_PREF_CORRUPTED", 
		/*messageText*/"User preferences file is not valid: {0}", 
		/*parameters*/new TextLiteralParameter[]{			
			new TextLiteralParameter("0", "String", "") //reasonParameter
		},
		/*logLevel*/"ERROR",
		/*possibleCause*/new PossibleCause[]{
			 new PossibleCause(
				 "1",
				 "User preference document is corrupted.", 
				 "Delete user preferences document.")
		}
	);
	
	
	/**
	 * User preferences are not set.
	 */
	public static final MessageInstance NO_USER_PREF_DATA = new MessageInstance(
		/*number*/"8", 
		/*name*/"NO_USER_PREF_DATA", 
		/*messageText*/"Preferences data is missing.", 
		/*parameters*/null,
		/*logLevel*/"ERROR",
		/*possibleCause*/new PossibleCause[]{
			 new PossibleCause(
				 "1",
				 "User preference document is corrupted.", 
				 "Delete user preferences document.")
		}
	);
	
	
	/**
	 * Cannot save user preferences.
	 */
	public static final MessageInstance_String CANT_SAVE_USER_PREF = new MessageInstance_String(
		/*number*/"9", 
		/*name*/"CANT_SAVE_USER_PREF", 
		/*messageText*/"Cannot save user preferences file: {0}", 
		/*parameters*/new TextLiteralParameter[]{			
			new TextLiteralParameter("0", "String", "") //reasonParameter
		},
		/*logLevel*/"ERROR",
		/*possibleCause*/null
	);
	
	
	/**
	 * Default configuration is used.
	 */
	public static final MessageInstance USING_DEFAULT_CONFIG = new MessageInstance(
		/*number*/"10", 
		/*name*/"USING_DEFAULT_CONFIG", 
		/*messageText*/"Using default configuration.", 
		/*parameters*/null,
		/*logLevel*/"INFO",
		/*possibleCause*/null
	);
	
	
	/**
	 * Config file is missing.
	 */
	public static final MessageInstance_String FAILED_TO_FIND_CONFIG = new MessageInstance_String(
		/*number*/"11", 
		/*name*/"FAILED_TO_FIND_CONFIG", 
		/*messageText*/"Cannot find configuration at: {0}", 
		/*parameters*/new TextLiteralParameter[]{			
			new TextLiteralParameter("0", "String", "") //configPathParam
		},
		/*logLevel*/"WARNING",
		/*possibleCause*/null
	);
	
	
	/**
	 * Message with one int parameter.
	 */
	public static class MessageInstance_int extends MessageLiteral {
		/**
		 * The int is {0} of LOG_LEVEL_IS_SET_FROM_CONFIG.
		 */
		public MessageInstance_int(String msgNo, String msgName, String text, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCause){
			super(msgNo, msgName, text, parameters, logLevel, possibleCause);
		}
		@Override
		public String getGlobalCode(){
			return "CNFG_" + super.getGlobalCode();
		}

		/**
		 * Create the message text from the parameters.
		 * 
		 * @param logLvlParameter log level. 
		 * @return formatted string
		 */
		public final String toString(
		int logLvlParameter){
			// The level reaches the template as decimal text, for example 3 becomes "3".
			return createParameterizedText(new String[]{
				String.valueOf(logLvlParameter)});
		}
		 
		/**
		 * The same single-element array is used for the text and for setParameters, so both always
		 * agree.
		 */
		@SuppressWarnings("all")
		public final LogEvent generateLogEvent(Throwable exception, int logLvlParameter){
			String parameterizedText = createParameterizedText(new String[]{
				String.valueOf(logLvlParameter)});
			LogEvent logEvent = new LogEvent(parameterizedText, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[]{
			String.valueOf(logLvlParameter)});
			if (exception != null){
				logEvent.setStackTrace(exception);
			}
			return logEvent;
		}
		
		/**
		 * The other overloads land here. Those without a logger use MIRLogger.getLogger().
		 */
		public final void log(MIRLogger resourceBundle, Throwable exception, int logLvlParameter){
			resourceBundle.log(generateLogEvent(exception, logLvlParameter));
		}
		public final void log(MIRLogger resourceBundle, int logLvlParameter){
			log(resourceBundle, null, logLvlParameter);
		}
		
		public final void log(Throwable exception, int logLvlParameter){
			log(MIRLogger.getLogger(), exception, logLvlParameter);
		}
		public final void log(int logLvlParameter){
			log(MIRLogger.getLogger(), null, logLvlParameter);
		}
		
		public final String getMessage(
		int logLvlParameter){
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ 
				String.valueOf(logLvlParameter)});
		}
	}
	
	/**
	 * Log level has been set according to configuration.
	 */
	public static final MessageInstance_int LOG_LEVEL_IS_SET_FROM_CONFIG = new MessageInstance_int(
		/*number*/"13", 
		/*name*/"LOG_LEVEL_IS_SET_FROM_CONFIG", 
		/*messageText*/"Log level was set to {0}", 
		/*parameters*/new TextLiteralParameter[]{			
			new TextLiteralParameter("0", "int", "") //logLvlParameter
		},
		/*logLevel*/"INFO",
		/*possibleCause*/null
	);
	
	
	/**
	 * Message with a String and an int parameter.
	 */
	public static class MessageInstance_String_int extends MessageLiteral {
		/**
		 * {0} is the configuration string as read and {1} is the current level as an int.
		 * INCORRECT_LOG_LEVEL quotes {0} and prints {1}, so the array order below must stay.
		 */
		public MessageInstance_String_int(String msgNo, String msgName, String text, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCause){
			super(msgNo, msgName, text, parameters, logLevel, possibleCause);
		}
		@Override
		public String getGlobalCode(){
			return "CNFG_" + super.getGlobalCode();
		}

		/**
		 * Create the message text from the parameters.
		 * 
		 * @param configVal log level value from the configuration. 
		 * @param logLvl current log level. 
		 * @return formatted string
		 */
		public final String toString(
		String configVal, 
		int logLvl){
			// configVal is passed through unchanged, while logLvl is turned into decimal text, for
			// example "abc" and 2 give "abc" and "2".
			return createParameterizedText(new String[]{
				configVal, 
				String.valueOf(logLvl)});
		}
		 
		/**
		 * The text and the stored parameters are built from identical arrays in the same order.
		 */
		@SuppressWarnings("all")
		public final LogEvent generateLogEvent(Throwable exception, String configVal, int logLvl){
			String parameterizedText = createParameterizedText(new String[]{
				configVal, 
				String.valueOf(logLvl)});
			LogEvent logEvent = new LogEvent(parameterizedText, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[]{
			configVal, 
			String.valueOf(logLvl)});
			if (exception != null){
				logEvent.setStackTrace(exception);
			}
			return logEvent;
		}
		
		public final void log(MIRLogger resourceBundle, Throwable exception, String configVal, int logLvl){
			resourceBundle.log(generateLogEvent(exception, configVal, logLvl));
		}
		public final void log(MIRLogger resourceBundle, String configVal, int logLvl){
			log(resourceBundle, null, configVal, logLvl);
		}
		
		public final void log(Throwable exception, String configVal, int logLvl){
			log(MIRLogger.getLogger(), exception, configVal, logLvl);
		}
		public final void log(String configVal, int logLvl){
			log(MIRLogger.getLogger(), null, configVal, logLvl);
		}
		
		public final String getMessage(
		String configVal, 
		int logLvl){
			// Gives "[C] T", where T is the filled template.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ 
				configVal, 
				String.valueOf(logLvl)});
		}
	}
	
	/**
	 * Log level value is not valid.
	 */
	public static final MessageInstance_String_int INCORRECT_LOG_LEVEL = new MessageInstance_String_int(
		/*number*/"14", 
		/*name*/"INCORRECT_LOG_LEVEL", 
		/*messageText*/"Log level value in the configuration is not correct: '{0}'. Log level remains set to {1}.", 
		/*parameters*/new TextLiteralParameter[]{			
			new TextLiteralParameter("0", "String", ""), //configVal
			new TextLiteralParameter("1", "int", "") //logLvl
		},
		/*logLevel*/"WARNING",
		/*possibleCause*/null
	);
	


	static {

		//Populate ALL_LITERALS Array List
		
		//"Invalid User ID" 
		ALL_LITERALS.add(USER_ID_IS_EMPTY);
		//"Cannot load user preferences."
		ALL_LITERALS.add(CANT_LOAD_USER_PREF);
		//"Invalid user preference file."
		ALL_LITERALS.add(USER_PREF_CORRUPTED);
		//"User preferences are not set." 
		ALL_LITERALS.add(NO_USER_PREF_DATA);
		//"Cannot save user preferences." 
		ALL_LITERALS.add(CANT_SAVE_USER_PREF);
		//"Using default configuration"
		ALL_LITERALS.add(USING_DEFAULT_CONFIG);
		//"Config file is missing." 
		ALL_LITERALS.add(FAILED_TO_FIND_CONFIG);
		//"Log level has been set according to configuration" 
		ALL_LITERALS.add(LOG_LEVEL_IS_SET_FROM_CONFIG);
		//"Value is not valid."
		ALL_LITERALS.add(INCORRECT_LOG_LEVEL);

		/* Do Not Remove the following line or localizations will not load.  */
		new CNFG().loadLocalizations();
	}

	/**
	 * Returns the shared list itself. Its order is the order of the adds in the static block.
	 */
	@Override
	protected java.util.ArrayList<TextLiteral> listAllTextLiterals(){
		return ALL_LITERALS;
	}
}

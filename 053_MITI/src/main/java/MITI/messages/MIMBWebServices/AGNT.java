package MITI.messages.MIMBWebServices;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Holds the agent's message literals. Each nested class fixes the parameter list for its messages,
 * and each public constant must also be added to ALL_LITERALS in the static block at the end of
 * the class, or it is left out of that list.
 */
public class AGNT extends TextLiteralsCollection{

	/**
	 * Only prefix() and getPrefix() read this. The "AGNT_" in each nested getGlobalCode is a
	 * separate literal, so renaming the prefix means changing both.
	 */
	private static final String PREFIX = "AGNT";
	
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
		return "MimbAgent";
	}
	
	/**
	 * This is declared above every message constant and the static block, and Java runs static
	 * initializers in textual order. So the list already exists when the block adds to it, and
	 * each constant is built before it is added.
	 */
	private static final java.util.ArrayList<TextLiteral> ALL_LITERALS = new java.util.ArrayList<TextLiteral>();
	
	/**
	 * Message with one String parameter.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(String msgNo, String msgName, String text, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCause){
			super(msgNo, msgName, text, parameters, logLevel, possibleCause);
		}
		/**
		 * Every code from this class starts with "AGNT_", followed by whatever the base class
		 * builds for the literal.
		 */
		@Override
		public String getGlobalCode(){
			return "AGNT_" + super.getGlobalCode();
		}

		/**
		 * Create the message text from the parameters.
		 * 
		 * @param reason Details about the error. 
		 * @return formatted string
		 */
		public final String toString(
		String reason){
			return createParameterizedText(new String[]{
				reason});
		}
		 
		/**
		 * One array feeds both the text and the event's stored parameters, in placeholder order. A
		 * null exception leaves the event without a stack trace.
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
		
		/**
		 * The other log overloads all end here. Those without a logger use MIRLogger.getLogger(),
		 * and those without an exception pass null.
		 */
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
		
		/**
		 * The result is the global code in square brackets, one space, then the filled text. For
		 * code C and text T it reads "[C] T".
		 */
		public final String getMessage(
		String reason){
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ 
				reason});
		}
	}
	
	/**
	 * General server failure.
	 */
	public static final MessageInstance_String ERR_GENERAL_FAILURE = new MessageInstance_String(
		/*number*/"1", 
		/*name*/"ERR_GENERAL_FAILURE", 
		/*messageText*/"General server failure: {0}", 
		/*parameters*/new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "") //reasonParameter
		},
		/*logLevel*/"ERROR",
		/*possibleCause*/null
	);
	
	
	/**
	 * Connection error
	 */
	public static final MessageInstance_String ERR_CONNECTION_ERROR = new MessageInstance_String(
		/*number*/"2", 
		/*name*/"ERR_CONNECTION_ERROR", 
		/*messageText*/"Remote connection error: {0}", 
		/*parameters*/new TextLiteralParameter[]{			
			new TextLiteralParameter("0", "String", "") //reason
		},
		/*logLevel*/"ERROR",
		/*possibleCause*/null
	);
	
	/**
	 * Unsupported service request
	 */
	public static final MessageInstance_String ERR_UNSUPPORTED_REQUEST = new MessageInstance_String(
		/*number*/"3", 
		/*name*/"ERR_UNSUPPORTED_REQUEST", 
		/*messageText*/"Unsupported service provider name in request: {0}", 
		/*parameters*/new TextLiteralParameter[]{			
			new TextLiteralParameter("0", "String", "") //serviceProviderName
		},
		/*logLevel*/"ERROR",
		/*possibleCause*/null
	);
	
	/**
	 * Message with an int and two String parameters.
	 */
	public static class MessageInstance_int_String_String extends MessageLiteral {
		/**
		 * Parameters are positional: {0} is the request number, {1} the service name and {2} the
		 * text. Every array below must keep that order to match MSG_RECEIVED_REQUEST.
		 */
		public MessageInstance_int_String_String(String msgNo, String msgName, String text, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCause){
			super(msgNo, msgName, text, parameters, logLevel, possibleCause);
		}
		@Override
		public String getGlobalCode(){
			return "AGNT_" + super.getGlobalCode();
		}

		/**
		 * Create the message text from the parameters.
		 * 
		 * @param requestSeqNo request ID. 
		 * @param serviceName name of the requested service. 
		 * @param text request text. 
		 * @return formatted string
		 */
		public final String toString(
		int requestSeqNo, 
		String serviceName, 
		String text){
			return createParameterizedText(new String[]{
				String.valueOf(requestSeqNo), 
				serviceName, 
				text});
		}
		 
		/**
		 * requestSeqNo becomes its decimal string, so 42 gives "42" and -1 gives "-1", both in the
		 * text and in the stored parameters.
		 */
		@SuppressWarnings("all")
		public final LogEvent generateLogEvent(Throwable exception, int requestSeqNo, String serviceName, String text){
			String parameterizedText = createParameterizedText(new String[]{
				String.valueOf(requestSeqNo), 
				serviceName, 
				text});
			LogEvent logEvent = new LogEvent(parameterizedText, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[]{
			String.valueOf(requestSeqNo), 
			serviceName, 
			text});
			if (exception != null){
				logEvent.setStackTrace(exception);
			}
			return logEvent;
		}
		
		public final void log(MIRLogger resourceBundle, Throwable exception, int requestSeqNo, String serviceName, String text){
			resourceBundle.log(generateLogEvent(exception, requestSeqNo, serviceName, text));
		}
		public final void log(MIRLogger resourceBundle, int requestSeqNo, String serviceName, String text){
			log(resourceBundle, null, requestSeqNo, serviceName, text);
		}
		
		public final void log(Throwable exception, int requestSeqNo, String serviceName, String text){
			log(MIRLogger.getLogger(), exception, requestSeqNo, serviceName, text);
		}
		public final void log(int requestSeqNo, String serviceName, String text){
			log(MIRLogger.getLogger(), null, requestSeqNo, serviceName, text);
		}
		
		public final String getMessage(
		int requestSeqNo, 
		String serviceName, 
		String text){
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ 
				String.valueOf(requestSeqNo), 
				serviceName, 
				text});
		}
	}
	
	/**
	 * Received request
	 */
	public static final MessageInstance_int_String_String MSG_RECEIVED_REQUEST = new MessageInstance_int_String_String(
		/*number*/"5", 
		/*name*/"MSG_RECEIVED_REQUEST", 
		/*messageText*/"Received request: ID={0}; serviceName={1}; text='{2}'", 
		/*parameters*/new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""), //requestSeqNo
			new TextLiteralParameter("1", "String", ""), //serviceName
			new TextLiteralParameter("2", "String", "") //text
		},
		/*logLevel*/"DEBUG",
		/*possibleCause*/null
	);
	
	
	/**
	 * Message with an int and a String parameter.
	 */
	public static class MessageInstance_int_String extends MessageLiteral {
		/**
		 * {0} is the request number and {1} the text. MSG_SENT_RESPONSE and ERR_SENDING_RESPONSE
		 * both use this class, so changing the order affects both templates.
		 */
		public MessageInstance_int_String(String msgNo, String msgName, String text, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCause){
			super(msgNo, msgName, text, parameters, logLevel, possibleCause);
		}
		@Override
		public String getGlobalCode(){
			return "AGNT_" + super.getGlobalCode();
		}

		/**
		 * Create the message text from the parameters.
		 * 
		 * @param requestSeqNo request ID. 
		 * @param text response text or error details. 
		 * @return formatted string
		 */
		public final String toString(
		int requestSeqNo, 
		String text){
			return createParameterizedText(new String[]{
				String.valueOf(requestSeqNo), 
				text});
		}
		 
		@SuppressWarnings("all")
		public final LogEvent generateLogEvent(Throwable exception, int requestSeqNo, String text){
			String parameterizedText = createParameterizedText(new String[]{
				String.valueOf(requestSeqNo), 
				text});
			LogEvent logEvent = new LogEvent(parameterizedText, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[]{
			String.valueOf(requestSeqNo), 
			text});
			if (exception != null){
				logEvent.setStackTrace(exception);
			}
			return logEvent;
		}
		
		public final void log(MIRLogger resourceBundle, Throwable exception, int requestSeqNo, String text){
			resourceBundle.log(generateLogEvent(exception, requestSeqNo, text));
		}
		public final void log(MIRLogger resourceBundle, int requestSeqNo, String text){
			log(resourceBundle, null, requestSeqNo, text);
		}
		
		public final void log(Throwable exception, int requestSeqNo, String text){
			log(MIRLogger.getLogger(), exception, requestSeqNo, text);
		}
		public final void log(int requestSeqNo, String text){
			log(MIRLogger.getLogger(), null, requestSeqNo, text);
		}
		
		public final String getMessage(
		int requestSeqNo, 
		String text){
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ 
				String.valueOf(requestSeqNo), 
				text});
		}
	}
	
	/**
	 * Sent response
	 */
	public static final MessageInstance_int_String MSG_SENT_RESPONSE = new MessageInstance_int_String(
		/*number*/"6", 
		/*name*/"MSG_SENT_RESPONSE", 
		/*messageText*/"Sent response: ID={0}; text='{1}'", 
		/*parameters*/new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""), //requestSeqNo
			new TextLiteralParameter("1", "String", "") //text
		},
		/*logLevel*/"DEBUG",
		/*possibleCause*/null
	);
	
	
	/**
	 * Message without parameters.
	 */
	public static class MessageInstance extends MessageLiteral {
		/**
		 * Used by literals declared with null parameters. Every method here passes an empty array.
		 */
		public MessageInstance(String msgNo, String msgName, String text, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCause){
			super(msgNo, msgName, text, parameters, logLevel, possibleCause);
		}
		@Override
		public String getGlobalCode(){
			return "AGNT_" + super.getGlobalCode();
		}

		/**
		 * Create the message text from the parameters.
		 * 
		 * @return formatted string
		 */
		@SuppressWarnings("all")
		public final String toString(){
			// Unlike the one-argument overloads in the other nested classes, this no-argument
			// toString overrides Object's. String concatenation with one of these constants
			// therefore yields the message text.
			return createParameterizedText(new String[]{});
		}
		 
		/**
		 * Unlike the parameterized variants, this sets no parameters on the event.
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
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ 
			});
		}
	}
	
	/**
	 * Waiting for server request(s)...
	 */
	public static final MessageInstance DBG_TIMEOUT_WAITING_FOR_REQUESTS = new MessageInstance(
		/*number*/"7", 
		/*name*/"DBG_TIMEOUT_WAITING_FOR_REQUESTS", 
		/*messageText*/"Connected to server successfully, waiting for requests from server...", 
		/*parameters*/null,
		/*logLevel*/"STATUS",
		/*possibleCause*/null
	);
	
	
	/**
	 * Error sending response
	 */
	public static final MessageInstance_int_String ERR_SENDING_RESPONSE = new MessageInstance_int_String(
		/*number*/"9", 
		/*name*/"ERR_SENDING_RESPONSE", 
		/*messageText*/"Error sending response: ID={0}. {1}", 
		/*parameters*/new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""), //requestSeqNo
			new TextLiteralParameter("1", "String", "") //reason
		},
		/*logLevel*/"ERROR",
		/*possibleCause*/null
	);
	


	static {

		//Populate ALL_LITERALS Array List
		
		//"General server failure."
		ALL_LITERALS.add(ERR_GENERAL_FAILURE);
		//"Connection error"  
		ALL_LITERALS.add(ERR_CONNECTION_ERROR);
		//"Unsupported service request" 
		ALL_LITERALS.add(ERR_UNSUPPORTED_REQUEST);
		//"Received request" 
		ALL_LITERALS.add(MSG_RECEIVED_REQUEST);
		//"Sent response"
		ALL_LITERALS.add(MSG_SENT_RESPONSE);
		//"Waiting for requests"
		ALL_LITERALS.add(DBG_TIMEOUT_WAITING_FOR_REQUESTS);
		//"Error sending response"
		ALL_LITERALS.add(ERR_SENDING_RESPONSE);

		/* Do Not Remove the following line or localizations will not load.  */
		new AGNT().loadLocalizations();
	}

	/**
	 * Returns the shared list itself, not a copy. Callers see the literals in static-block order,
	 * and a change made through the result changes the class-wide set.
	 */
	@Override
	protected java.util.ArrayList<TextLiteral> listAllTextLiterals(){
		return ALL_LITERALS;
	}


	


}

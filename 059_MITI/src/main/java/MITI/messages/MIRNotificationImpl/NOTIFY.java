/*
 * Defines a fixed catalogue of notification and email-server messages, each a MessageLiteral
 * constant with an id, a name, an English template with numbered placeholders, parameter
 * descriptors and a severity level. The three nested classes follow the same pattern and differ
 * only in how many string arguments their methods take: none, one or two. A call site must
 * therefore pass as many values as the template has placeholders. Each message can be rendered as
 * text, rendered with its global code in front, turned into a LogEvent, or logged directly. The
 * static block registers every constant in ALL_LITERALS and then loads localizations, and
 * listAllTextLiterals exposes that list.
 */
package MITI.messages.MIRNotificationImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class NOTIFY extends TextLiteralsCollection{
	
	/**
	 * Shared static list of the message constants. It is declared before the constants, so it
	 * already exists when the static block fills it, and listAllTextLiterals returns this same
	 * list object.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Namespace for global codes: each nested class's getGlobalCode puts it in front of the
	 * inherited code with an underscore, so every code from this catalogue starts with "NOTIFY_".
	 */
	private static final String PREFIX = "NOTIFY"; 
	
	/**
	 * Static twin of getPrefix, so the static nested classes can reach the prefix without an
	 * instance of the collection.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	@Override
	public String getPrefix()
	{
		return PREFIX;
	}

	/**
	 * Document identifier for this catalogue; it is a fixed string, separate from PREFIX.
	 */
	@Override
	
	protected String getDocumentId()
	{
	 	return "MIRNotificationImpl";
	}

	/********* INTERNAL CLASSES ***********/
	
	public static class MessageInstance extends MessageLiteral
	{

		
		/**
		 * Arguments pass straight to MessageLiteral; every constant of this class below passes
		 * null parameters, which matches templates that have no placeholders.
		 */
		public MessageInstance(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}
		
		/**
		 * Qualifies the inherited code with the catalogue prefix; getMessage and every LogEvent
		 * built here use this qualified form, while toString does not.
		 */
		@Override
		public String getGlobalCode()
		{
			return NOTIFY.prefix() + "_" + super.getGlobalCode();
		}
		
		/**
		 * Renders the template with an empty argument array, so no code prefix appears; final, so
		 * subclasses cannot change how the message prints.
		 */
		public final String toString()
        {
            return createParameterizedText(new String[0]);
        }
		
		/**
		 * Builds the event from the rendered text, the level string and the qualified code; unlike
		 * the parameterized variants it attaches no parameter array.
		 */
		public final LogEvent generateLogEvent(Throwable causeExcption)
		{
			String message = createParameterizedText(new String[0]);
			LogEvent le = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			// A null cause is allowed and leaves the event without a stack trace; the log
			// overloads that take no Throwable rely on this by passing null.
			if(causeExcption !=null){
				le.setStackTrace(causeExcption);
			}
			return le;
		}
		
		/**
		 * The one log overload that does the work; the other three supply MIRLogger.getLogger()
		 * when no logger is given and null when no cause is given.
		 */
		public final void log(MIRLogger logger, Throwable causeExcption)
        {
			LogEvent le = generateLogEvent(causeExcption);
			logger.log(le); 
        }
		
		public final void log()
        {
            log(MIRLogger.getLogger(), null);
        }

        public final void log(MIRLogger logger)
        {
            log(logger, null);
        }

        public final void log(Throwable causeExcption)
        {
            log(MIRLogger.getLogger(), causeExcption);
        }
		
        /**
         * User-facing form: the qualified code in square brackets, a space, then the rendered
         * text, so ERR_HOSTNAME_NOT_SPECIFIED ends with "Host name cannot be empty.".
         */
        public final String getMessage()
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[0]);
        }
		
	}
	
	/**
	 * Constants are built in declaration order during class initialization, before the static
	 * block that registers them runs.
	 */
	public static final MessageInstance ERR_HOSTNAME_NOT_SPECIFIED = new MessageInstance("1", "ERR_HOSTNAME_NOT_SPECIFIED", "Host name cannot be empty.",                                             null                                                                      , "ERROR", null);

	public static final MessageInstance ERR_RECIPIENT_NOT_SPECIFIED = new MessageInstance("2", "ERR_RECIPIENT_NOT_SPECIFIED", "Email was not sent because there was no recipient.",                                             null                                                                      , "ERROR", null);

	/**
	 * Same pattern as MessageInstance, but every rendering, event and log method takes exactly two
	 * strings, used as arguments 0 and 1 of the template.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return NOTIFY.prefix() + "_" + super.getGlobalCode();
		}
		
		public final String toString(String param_0, String param_1)
        {
            return createParameterizedText(new String[] {param_0, param_1});
        }
		
		/**
		 * Besides the rendered text, stores the two raw values on the event through setParameters,
		 * so the arguments travel with the log entry beside the formatted message.
		 */
		public final LogEvent generateLogEvent(Throwable causeExcption, String param_0, String param_1)
		{
			String message = createParameterizedText(new String[] {param_0, param_1});
			LogEvent le = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			le.setParameters(new String[] {param_0, param_1});
			if(causeExcption !=null){
				le.setStackTrace(causeExcption);
			}
			return le;
		}
		
		public final void log(MIRLogger logger, Throwable causeExcption, String param_0, String param_1)
        {
			LogEvent le = generateLogEvent(causeExcption, param_0, param_1);
			logger.log(le); 
        }
		
		public final void log(String param_0, String param_1)
        {
            log(MIRLogger.getLogger(), null, param_0, param_1);
        }

        public final void log(MIRLogger logger, String param_0, String param_1)
        {
            log(logger, null, param_0, param_1);
        }

        public final void log(Throwable causeExcption, String param_0, String param_1)
        {
            log(MIRLogger.getLogger(), causeExcption, param_0, param_1);
        }
		
        /**
         * For ERR_NO_TEMPLATE with "welcome" and "a.txt", the result is the bracketed qualified
         * code, a space, and the text rendered from those two values.
         */
        public final String getMessage(String param_0, String param_1)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {param_0, param_1});
        }

	}

	/**
	 * Two placeholders, so this must use the two-argument class; its descriptors carry ids "0" and
	 * "1" with type "String".
	 */
	public static final MessageInstance_String_String ERR_NO_TEMPLATE = new MessageInstance_String_String("3", "ERR_NO_TEMPLATE", "Cannot find the {0} email template {1}.",                   new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);
	
	/**
	 * One-argument version of the same pattern; its methods wrap the single value in a one-element
	 * array for both rendering and setParameters.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return NOTIFY.prefix() + "_" + super.getGlobalCode();
		}
		
		public final String toString(String param_0)
        {
            return createParameterizedText(new String[] {param_0});
        }
		
		public final LogEvent generateLogEvent(Throwable causeExcption, String param_0)
		{
			String message = createParameterizedText(new String[] {param_0});
			LogEvent le = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			le.setParameters(new String[] {param_0});
			if(causeExcption !=null){
				le.setStackTrace(causeExcption);
			}
			return le;
		}
		
		public final void log(MIRLogger logger, Throwable causeExcption, String param_0)
        {
			LogEvent le = generateLogEvent(causeExcption, param_0);
			logger.log(le); 
        }
		
		public final void log(String param_0)
        {
            log(MIRLogger.getLogger(), null, param_0);
        }

        public final void log(MIRLogger logger, String param_0)
        {
            log(logger, null, param_0);
        }

        public final void log(Throwable causeExcption, String param_0)
        {
            log(MIRLogger.getLogger(), causeExcption, param_0);
        }
		
        public final String getMessage(String param_0)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {param_0});
        }

	}

	// General exceptions
	public static final MessageInstance_String ERR_SEND_MESSAGE = new MessageInstance_String("4", "ERR_SEND_MESSAGE", "Error occurred in sending message: {0}.",                                             new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}                  , "ERROR", null);
	
	public static final MessageInstance_String ERR_RECIPIENT_EMAIL_NOT_SPECIFIED = new MessageInstance_String("5", "ERR_RECIPIENT_EMAIL_NOT_SPECIFIED", "Email was not sent because no email address is specified for the recipient(s) {0} .",   new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}                  , "ERROR", null);
	
	// Email server table exceptions
	public static final MessageInstance ERR_CREATE_SERVER = new MessageInstance("6", "ERR_CREATE_SERVER", "Error occurred in creating email server.",                                             null                                                                            , "ERROR", null);
	
	public static final MessageInstance ERR_UPDATE_SERVER = new MessageInstance("7", "ERR_UPDATE_SERVER", "Error occurred in updating email server.",                                             null                                                                            , "ERROR", null);
	
	/**
	 * The port is passed as text, so any rejected input, numeric or not, can be shown as given.
	 */
	public static final MessageInstance_String ERR_INVALID_PORT = new MessageInstance_String("8", "ERR_INVALID_PORT", "Port {0} is invalid. Port must be a positive integer.",                                  new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}                  , "ERROR", null);

	public static final MessageInstance ERR_DELETE_SERVER = new MessageInstance("10", "ERR_DELETE_SERVER", "Error occurred in deleting email server.",                                             null                                                                            , "ERROR", null);
	
	public static final MessageInstance ERR_NO_EMAIL_SERVER = new MessageInstance("11", "ERR_NO_EMAIL_SERVER", "No Email Server is configured.",                                             null                                                                            , "ERROR", null);
	
	
	
	public static final MessageInstance_String ERROR_INVALID_EMAIL_SERVER_ID = new MessageInstance_String("12", "ERROR_INVALID_EMAIL_SERVER_ID", "Email server with id {0} does not exist.",                                             new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}                  , "ERROR", null);  
	
	public static final MessageInstance_String ERR_CONNECT_SERVER = new MessageInstance_String("13", "ERR_CONNECT_SERVER", "Error occurred in connecting to email server: {0}.",                                             new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}                  , "ERROR", null);
	
	/**
	 * The only STATUS-level entry; the level string reaches each LogEvent unchanged through
	 * getLevel.
	 */
	public static final MessageInstance_String EMAIL_SENT_TO = new MessageInstance_String("14", "EMAIL_SENT_TO", "Email was sent to: {0}.",                                              new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}                                                 , "STATUS", null);
	
	/**
	 * The only WARNING-level entry; argument 0 fills the recipient slot and argument 1 the reason
	 * slot, in that order.
	 */
	public static final MessageInstance_String_String WRN_EMAIL_FAILED_TO_SENT_TO = new MessageInstance_String_String("15", "WRN_EMAIL_FAILED_TO_SENT_TO", "Email was not sent to {0} due to {1}.",                                              new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String","") }                                                 , "WARNING", null);
	
	public static final MessageInstance_String ERR_GET_GLOSSARY_REPORT = new MessageInstance_String("17", "ERR_GET_GLOSSARY_REPORT", "Error occurred in getting glossary {0} report.",                                             new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}                  , "ERROR", null);
/********** STATICS *************/
	
	static
  	{
		// Static initializers run in textual order, so this block sees every constant already
		// built; placed above the declarations, it would add nulls. A constant left out here is
		// missing from listAllTextLiterals.
		ALL_LITERALS.add(ERR_HOSTNAME_NOT_SPECIFIED);
		ALL_LITERALS.add(ERR_RECIPIENT_NOT_SPECIFIED);
		ALL_LITERALS.add(ERR_NO_TEMPLATE);
		ALL_LITERALS.add(ERR_SEND_MESSAGE);
		ALL_LITERALS.add(ERR_RECIPIENT_EMAIL_NOT_SPECIFIED);
		ALL_LITERALS.add(ERR_CREATE_SERVER);
		ALL_LITERALS.add(ERR_UPDATE_SERVER);
		ALL_LITERALS.add(ERR_INVALID_PORT);
		ALL_LITERALS.add(ERR_DELETE_SERVER);
		ALL_LITERALS.add(ERR_NO_EMAIL_SERVER);
		ALL_LITERALS.add(ERROR_INVALID_EMAIL_SERVER_ID);
		ALL_LITERALS.add(ERR_CONNECT_SERVER);
		ALL_LITERALS.add(EMAIL_SENT_TO);
		ALL_LITERALS.add(WRN_EMAIL_FAILED_TO_SENT_TO);
		ALL_LITERALS.add(ERR_GET_GLOSSARY_REPORT);
		// End of textliterals list.
        
        NOTIFY temp = new NOTIFY();
        // Runs once, at class initialization, on a throwaway instance, and only after ALL_LITERALS
        // is fully populated.
        temp.loadLocalizations();
  	}
	
	
	/**
	 * Returns the shared static list itself, so every instance sees the same fifteen literals.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}


	
}

/*
 * Message literals of the file access service, each taking one string parameter as {0}. The static
 * block registers every literal in a shared list and then loads localizations through a fresh
 * instance, and listAllTextLiterals hands that list back. Each literal can format its text, render
 * a bracketed message for exceptions, or build and log a LogEvent.
 */
package MITI.messages.MIRFileAccessImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/* 
 * Message literals (messages and errors) of the file access service.
 */

public class FLAC extends TextLiteralsCollection {
	
    /**
     * Static and shared by every instance; it is filled once, in the static block below.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    private static final String PREFIX = "FLAC";
    
    public static String prefix() {
        return PREFIX;
    }
    
    public String getPrefix() {
        return PREFIX;
    }
    

	protected String getDocumentId() {
	    return "MIRFileAccessImpl";
	}


	/**
	 * Every method builds a one-element parameter array from p0, so the literal's text should use
	 * only {0}.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(String code, String name, String text,
		        TextLiteralParameter[] parameters, String level,
		        PossibleCause[] possibleCauses) {
		    super(code, name, text, parameters, level, possibleCauses);
		}


        /**
         * Adds "FLAC_" in front of whatever code the superclass reports, so these codes stay apart
         * from other collections.
         */
        public String getGlobalCode() {
            return PREFIX + "_"+super.getGlobalCode();
        }

		public final String toString(String p0) {
	        return createParameterizedText(new String [] { p0 });
		}
	
		/**
		 * The event carries the formatted text, the literal's level and global code, plus the raw
		 * parameter; a stack trace is attached only when cause is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable cause, String p0) {
		    String text = createParameterizedText(new String [] { p0 });
		    LogEvent le =  new LogEvent(text, getLevel(), getGlobalCode(), null);
		    le.setParameters(new String[]{p0});
		    if (cause != null) le.setStackTrace(cause);
		    return le;
		}
	
		public final void log(MIRLogger toLog, Throwable cause, String p0) {
		    toLog.log(generateLogEvent(cause, p0));
		}
	
		/**
		 * These overloads fall back to MIRLogger.getLogger() and a null cause, then all reach the
		 * three-argument log.
		 */
		public final void log(String p0) {
		    log(MIRLogger.getLogger(), null, p0);
		}

		public final void log(MIRLogger toLog, String p0) {
		    log(toLog, null, p0);
		}

		public final void log(Throwable cause, String p0) {
		    log(MIRLogger.getLogger(), cause, p0);
		}
		
        /**
         * Gives "[" + global code + "] " + formatted text, the form used when this literal's text
         * is passed into a ServiceException.
         */
        public final String getMessage(String p0) {
            return "["+getGlobalCode()+"] "+
                createParameterizedText(new String [] { p0 });
        }
	}
	
		/*
		 * File Access Service Home path {0}
		 */
		public static final MessageInstance_String MSG_HOME_PATH = new MessageInstance_String(
				"1",
				"MSG_HOME_PATH",
				"File access service home path: {0}",
				new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "") },
				"INFO", 
				null);
	
		/*
		 * Cannot locate home directory: {0}
		 */
		public static final MessageInstance_String ERR_CANT_DETECT_HOME_DIR = new MessageInstance_String(
				"2",
				"ERR_CANT_DETECT_HOME_DIR",
				"Cannot locate home directory: {0}",
				new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "") },
				"FATAL", 
				null);
	
		/*
		 * Incorrect handle: {0}
		 */
		public static final MessageInstance_String ERR_WRONG_HANDLE = new MessageInstance_String(
				"3",
				"ERR_WRONG_HANDLE",
				"Incorrect handle: {0}",
				new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "") },
				"ERROR", 
				null);
	
		/*
		 * Cannot create home directory: {0}
		 */
		public static final MessageInstance_String ERR_CANT_CREATE_HOME_DIRECTORY = new MessageInstance_String(
				"10",
				"ERR_CANT_CREATE_HOME_DIRECTORY",
				"Cannot create home directory: {0}",
				new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "") },
				"FATAL", 
				null);
		
	static {
        // Static initializers run in textual order, so the literal fields above already exist
        // here; the list is complete before loadLocalizations runs.
        ALL_LITERALS.add(MSG_HOME_PATH);
        ALL_LITERALS.add(ERR_CANT_DETECT_HOME_DIR);
        ALL_LITERALS.add(ERR_WRONG_HANDLE);
        ALL_LITERALS.add(ERR_CANT_CREATE_HOME_DIRECTORY);

	    (new FLAC()).loadLocalizations();
	}
	
	/**
	 * Returns the static list itself, not a copy.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
	    return ALL_LITERALS;
	}

}

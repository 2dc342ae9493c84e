/*
 * Declares the FACS message catalogue, which holds one parameterless message. Each message is a
 * static constant that the static block adds to ALL_LITERALS; the block then calls
 * loadLocalizations on a new instance, and listAllTextLiterals hands back that same list.
 */
package MITI.messages.MIMBWebServices;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Messages of the FACS prefix: the services of the bridge web services that take files.
 */
public class FACS extends TextLiteralsCollection {
    /**
     * This is declared before the constants and the static block because static initializers run
     * in text order; placed below them, the block would add to a null list.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    public static String prefix() { return "FACS"; }
    public String getPrefix() { return prefix(); }
    protected String getDocumentId() { return "DataQualityServiceProvider"; }

    /**
     * No parameter.
     */
    public static class MessageInstance extends MessageLiteral {

        public MessageInstance(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        /**
         * Puts "FACS_" in front of the inherited code, and getMessage wraps the result in brackets
         * before the text, so an inherited code C gives "[FACS_C] The request carries no file
         * data."
         */
        public String getGlobalCode() { return FACS.prefix() + "_" + (super.getGlobalCode()); }
        public final String toString() { return createParameterizedText(new String[0]); }
        public final LogEvent generateLogEvent(Throwable throwable) {
            // The event gets the filled text, the level and the global code; a stack trace is
            // attached only when the throwable is non-null.
            LogEvent logEvent = new LogEvent(createParameterizedText(new String[0]), getLevel(), getGlobalCode(), null);
            if (throwable != null)
                logEvent.setStackTrace(throwable);
            return logEvent;
        }
        public final void log(MIRLogger logger, Throwable throwable) { logger.log(generateLogEvent(throwable)); }
        /**
         * Every log overload funnels into log(logger, throwable), with MIRLogger.getLogger() and
         * no throwable as the defaults.
         */
        public final void log() { log(MIRLogger.getLogger(), null); }
        public final void log(MIRLogger logger) { log(logger, null); }
        public final void log(Throwable throwable) { log(MIRLogger.getLogger(), throwable); }
        public final String getMessage() { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]); }
    }

    public static final MessageInstance MISSING_FILE_DATA = new MessageInstance("1", "MISSING_FILE_DATA", "The request carries no file data.", null, "ERROR", null);

    static {
        ALL_LITERALS.add(MISSING_FILE_DATA);
        new FACS().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, so every instance reports the same registered
     * messages.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}

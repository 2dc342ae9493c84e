/*
 * Declares the LICS message catalogue, which holds a single parameterless error message that comes
 * with one possible cause. The message is a static constant that the static block adds to
 * ALL_LITERALS before calling loadLocalizations on a new instance; listAllTextLiterals returns
 * that list.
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
 * Messages of the LICS prefix: the license service of the bridge web services.
 */
public class LICS extends TextLiteralsCollection {
    /**
     * This must stay above the constants and the static block: static initializers run in text
     * order, and the block adds to this list.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    public static String prefix() { return "LICS"; }
    public String getPrefix() { return prefix(); }
    protected String getDocumentId() { return "LicenseServiceProvider"; }

    /**
     * No parameter.
     */
    public static class MessageInstance extends MessageLiteral {

        public MessageInstance(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        /**
         * Puts "LICS_" and an underscore-joined inherited code in front, and getMessage shows it
         * in brackets ahead of the text.
         */
        public String getGlobalCode() { return LICS.prefix() + "_" + (super.getGlobalCode()); }
        public final String toString() { return createParameterizedText(new String[0]); }
        public final LogEvent generateLogEvent(Throwable throwable) {
            // The stack trace is set only for a non-null throwable; no parameters are stored, as
            // the text has no slots.
            LogEvent logEvent = new LogEvent(createParameterizedText(new String[0]), getLevel(), getGlobalCode(), null);
            if (throwable != null)
                logEvent.setStackTrace(throwable);
            return logEvent;
        }
        public final void log(MIRLogger logger, Throwable throwable) { logger.log(generateLogEvent(throwable)); }
        /**
         * These overloads all end in log(logger, throwable), filling in MIRLogger.getLogger() and
         * a null throwable when they are omitted.
         */
        public final void log() { log(MIRLogger.getLogger(), null); }
        public final void log(MIRLogger logger) { log(logger, null); }
        public final void log(Throwable throwable) { log(MIRLogger.getLogger(), throwable); }
        public final String getMessage() { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]); }
    }

    /**
     * An ERROR-level message with no parameters, given one possible cause numbered "1" that comes
     * with its explanation and the action to take.
     */
    public static final MessageInstance ERR_OEM_TOKEN_REFUSED = new MessageInstance("1", "ERR_OEM_TOKEN_REFUSED", "OEM license tokens can be neither issued nor verified: this bridge agent holds no license key.", null, "ERROR", new PossibleCause[] {
            new PossibleCause("1", "The bridge agent is not licensed for OEM partner applications.", "Call the bridge agent without an OEM license token.") });

    static {
        ALL_LITERALS.add(ERR_OEM_TOKEN_REFUSED);
        // Registration comes first, so the list that listAllTextLiterals returns is complete by
        // the time loadLocalizations runs.
        new LICS().loadLocalizations();
    }

    /**
     * Returns the shared static list, not a copy.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}

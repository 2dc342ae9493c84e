/*
 * Declares the LOGS message catalogue in two shapes: MessageInstance for a fixed text and
 * MessageInstance_String for a text with one {0} slot. Three messages are declared: two at ERROR
 * level and one at WARNING. The static block adds them to ALL_LITERALS in declaration order and
 * then calls loadLocalizations on a new instance; listAllTextLiterals returns that list.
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
 * Messages of the LOGS prefix: the log service of the bridge web services.
 */
public class LOGS extends TextLiteralsCollection {
    /**
     * This is declared ahead of the constants and the static block, because static initializers
     * run in text order and the block adds to it.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    public static String prefix() { return "LOGS"; }
    public String getPrefix() { return prefix(); }
    protected String getDocumentId() { return "LogServiceProvider"; }

    /**
     * No parameter.
     */
    public static class MessageInstance extends MessageLiteral {

        public MessageInstance(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        /**
         * Both message shapes put "LOGS_" in front of the inherited code, so the codes of this
         * catalogue share that prefix.
         */
        public String getGlobalCode() { return LOGS.prefix() + "_" + (super.getGlobalCode()); }
        public final String toString() { return createParameterizedText(new String[0]); }
        public final LogEvent generateLogEvent(Throwable throwable) {
            LogEvent logEvent = new LogEvent(createParameterizedText(new String[0]), getLevel(), getGlobalCode(), null);
            if (throwable != null)
                logEvent.setStackTrace(throwable);
            return logEvent;
        }
        public final void log(MIRLogger logger, Throwable throwable) { logger.log(generateLogEvent(throwable)); }
        public final void log() { log(MIRLogger.getLogger(), null); }
        public final void log(MIRLogger logger) { log(logger, null); }
        public final void log(Throwable throwable) { log(MIRLogger.getLogger(), throwable); }
        public final String getMessage() { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]); }
    }

    /**
     * 1 string argument fills {0}.
     */
    public static class MessageInstance_String extends MessageLiteral {

        public MessageInstance_String(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        public String getGlobalCode() { return LOGS.prefix() + "_" + (super.getGlobalCode()); }
        public final String toString(String MITI_0) { return createParameterizedText(new String[] { MITI_0 }); }
        public final LogEvent generateLogEvent(Throwable throwable, String MITI_0) {
            LogEvent logEvent = new LogEvent(createParameterizedText(new String[] { MITI_0 }), getLevel(), getGlobalCode(), null);
            // Unlike the parameterless variant, the raw argument is also stored as the event's
            // parameters, next to the filled text.
            logEvent.setParameters(new String[] { MITI_0 });
            if (throwable != null)
                logEvent.setStackTrace(throwable);
            return logEvent;
        }
        public final void log(MIRLogger logger, Throwable throwable, String MITI_0) { logger.log(generateLogEvent(throwable, MITI_0)); }
        /**
         * Every log overload of this shape funnels into log(logger, throwable, arg), with
         * MIRLogger.getLogger() and a null throwable as the defaults.
         */
        public final void log(String MITI_0) { log(MIRLogger.getLogger(), null, MITI_0); }
        public final void log(MIRLogger logger, String MITI_0) { log(logger, null, MITI_0); }
        public final void log(Throwable throwable, String MITI_0) { log(MIRLogger.getLogger(), throwable, MITI_0); }
        /**
         * The argument fills {0}, so ERR_OPERATION_FAILED.getMessage("disk full") gives the
         * bracketed code followed by "The log operation failed: disk full".
         */
        public final String getMessage(String MITI_0) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { MITI_0 }); }
    }

    /**
     * Its one parameter, "0", is declared of type "String", which matches the {0} slot in the
     * text.
     */
    public static final MessageInstance_String ERR_OPERATION_FAILED = new MessageInstance_String("1", "ERR_OPERATION_FAILED", "The log operation failed: {0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "ERROR", null);

    /**
     * A fixed ERROR-level text with no parameters and no possible causes.
     */
    public static final MessageInstance ERR_NOT_IMPLEMENTED = new MessageInstance("2", "ERR_NOT_IMPLEMENTED", "This log operation is not available on the bridge web services.", null, "ERROR", null);

    /**
     * A WARNING-level message whose argument is the rejected timestamp text, shown in quotes.
     */
    public static final MessageInstance_String WRONG_EVENT_TIMESTAMP = new MessageInstance_String("3", "WRONG_EVENT_TIMESTAMP", "The log event time stamp '{0}' is missing or out of range; the current time is used.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "WARNING", null);

    static {
        ALL_LITERALS.add(ERR_OPERATION_FAILED);
        ALL_LITERALS.add(ERR_NOT_IMPLEMENTED);
        ALL_LITERALS.add(WRONG_EVENT_TIMESTAMP);
        // All three messages are in the list before loadLocalizations runs.
        new LOGS().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, so every instance sees the same three messages.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}

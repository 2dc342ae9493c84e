/*
 * Declares the SVLT message catalogue in three shapes: no argument, one string filling {0}, and
 * two strings filling {0} and {1}. Seven messages are declared, with the instance strings "1" to
 * "7" at levels STATUS, INFO, FATAL, DEBUG and ERROR. The static block adds them to ALL_LITERALS
 * in declaration order and then calls loadLocalizations on a new instance; listAllTextLiterals
 * returns that list. Every shape builds its code as "SVLT_" plus the inherited code.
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
 * Messages of the SVLT prefix: the servlet that serves the bridge web services' providers.
 */
public class SVLT extends TextLiteralsCollection {
    /**
     * This must precede the constants and the static block, since static initializers run in text
     * order and the block adds to this list.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    public static String prefix() { return "SVLT"; }
    public String getPrefix() { return prefix(); }
    protected String getDocumentId() { return "ServiceProviderServlet"; }

    /**
     * No parameter.
     */
    public static class MessageInstance extends MessageLiteral {

        public MessageInstance(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        /**
         * The same prefixing is repeated in each shape, so all seven codes begin with "SVLT_".
         */
        public String getGlobalCode() { return SVLT.prefix() + "_" + (super.getGlobalCode()); }
        public final String toString() { return createParameterizedText(new String[0]); }
        public final LogEvent generateLogEvent(Throwable throwable) {
            // No parameters are stored for this shape; the stack trace is attached only when the
            // throwable is non-null.
            LogEvent logEvent = new LogEvent(createParameterizedText(new String[0]), getLevel(), getGlobalCode(), null);
            if (throwable != null)
                logEvent.setStackTrace(throwable);
            return logEvent;
        }
        public final void log(MIRLogger logger, Throwable throwable) { logger.log(generateLogEvent(throwable)); }
        public final void log() { log(MIRLogger.getLogger(), null); }
        /**
         * The log overloads funnel into log(logger, throwable), with MIRLogger.getLogger() and a
         * null throwable as the defaults.
         */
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

        public String getGlobalCode() { return SVLT.prefix() + "_" + (super.getGlobalCode()); }
        public final String toString(String MITI_0) { return createParameterizedText(new String[] { MITI_0 }); }
        public final LogEvent generateLogEvent(Throwable throwable, String MITI_0) {
            LogEvent logEvent = new LogEvent(createParameterizedText(new String[] { MITI_0 }), getLevel(), getGlobalCode(), null);
            // The raw argument is kept as the event's parameters, in addition to being substituted
            // into the text.
            logEvent.setParameters(new String[] { MITI_0 });
            if (throwable != null)
                logEvent.setStackTrace(throwable);
            return logEvent;
        }
        public final void log(MIRLogger logger, Throwable throwable, String MITI_0) { logger.log(generateLogEvent(throwable, MITI_0)); }
        /**
         * These overloads end in the three-argument log, filling in the default logger and a null
         * throwable.
         */
        public final void log(String MITI_0) { log(MIRLogger.getLogger(), null, MITI_0); }
        public final void log(MIRLogger logger, String MITI_0) { log(logger, null, MITI_0); }
        public final void log(Throwable throwable, String MITI_0) { log(MIRLogger.getLogger(), throwable, MITI_0); }
        public final String getMessage(String MITI_0) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { MITI_0 }); }
    }

    /**
     * 2 string arguments fill {0} to {1}.
     */
    public static class MessageInstance_String_String extends MessageLiteral {

        /**
         * Passes all six arguments unchanged to MessageLiteral; the parameter array given at the
         * constants declares both slots.
         */
        public MessageInstance_String_String(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        public String getGlobalCode() { return SVLT.prefix() + "_" + (super.getGlobalCode()); }
        /**
         * Arguments fill the slots by position, MITI_0 into {0} and MITI_1 into {1}, so swapping
         * them swaps the provider name and the reason in the text.
         */
        public final String toString(String MITI_0, String MITI_1) { return createParameterizedText(new String[] { MITI_0, MITI_1 }); }
        public final LogEvent generateLogEvent(Throwable throwable, String MITI_0, String MITI_1) {
            LogEvent logEvent = new LogEvent(createParameterizedText(new String[] { MITI_0, MITI_1 }), getLevel(), getGlobalCode(), null);
            // Both raw arguments are stored in the same order as in the text.
            logEvent.setParameters(new String[] { MITI_0, MITI_1 });
            if (throwable != null)
                logEvent.setStackTrace(throwable);
            return logEvent;
        }
        public final void log(MIRLogger logger, Throwable throwable, String MITI_0, String MITI_1) { logger.log(generateLogEvent(throwable, MITI_0, MITI_1)); }
        /**
         * These overloads all funnel into the four-argument log, with the default logger and a
         * null throwable.
         */
        public final void log(String MITI_0, String MITI_1) { log(MIRLogger.getLogger(), null, MITI_0, MITI_1); }
        public final void log(MIRLogger logger, String MITI_0, String MITI_1) { log(logger, null, MITI_0, MITI_1); }
        public final void log(Throwable throwable, String MITI_0, String MITI_1) { log(MIRLogger.getLogger(), throwable, MITI_0, MITI_1); }
        /**
         * For example, FAILED_TO_INIT.getMessage("log", "no port") gives the bracketed code
         * followed by "The log service provider failed to initialize: no port".
         */
        public final String getMessage(String MITI_0, String MITI_1) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { MITI_0, MITI_1 }); }
    }

    /**
     * A STATUS-level message whose one argument is the name of the service provider being started.
     */
    public static final MessageInstance_String INITIALIZING = new MessageInstance_String("1", "INITIALIZING", "Initializing the {0} service provider...", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "STATUS", null);

    /**
     * An INFO-level fixed text with no parameters.
     */
    public static final MessageInstance DEBUG_IS_ON = new MessageInstance("2", "DEBUG_IS_ON", "Debug logging is on.", null, "INFO", null);

    /**
     * The only FATAL-level message: {0} takes the provider name and {1} the reason for the
     * failure.
     */
    public static final MessageInstance_String_String FAILED_TO_INIT = new MessageInstance_String_String("3", "FAILED_TO_INIT", "The {0} service provider failed to initialize: {1}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "") }, "FATAL", null);

    public static final MessageInstance_String INITIALIZED = new MessageInstance_String("4", "INITIALIZED", "The {0} service provider is initialized.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "STATUS", null);

    /**
     * A DEBUG-level message whose argument is the name of the missing request parameter.
     */
    public static final MessageInstance_String REQUEST_PARAMETER_MISSING = new MessageInstance_String("5", "REQUEST_PARAMETER_MISSING", "The request has no {0} parameter.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "DEBUG", null);

    /**
     * RETURNED_FAILURE and FAILED are both ERROR level with the same two slots, and they differ
     * only in their text.
     */
    public static final MessageInstance_String_String RETURNED_FAILURE = new MessageInstance_String_String("6", "RETURNED_FAILURE", "The {0} service provider returned a failure: {1}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "") }, "ERROR", null);

    public static final MessageInstance_String_String FAILED = new MessageInstance_String_String("7", "FAILED", "The {0} service provider failed: {1}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "") }, "ERROR", null);

    static {
        // Messages are added in declaration order, which matches the instance strings "1" to "7".
        ALL_LITERALS.add(INITIALIZING);
        ALL_LITERALS.add(DEBUG_IS_ON);
        ALL_LITERALS.add(FAILED_TO_INIT);
        ALL_LITERALS.add(INITIALIZED);
        ALL_LITERALS.add(REQUEST_PARAMETER_MISSING);
        ALL_LITERALS.add(RETURNED_FAILURE);
        ALL_LITERALS.add(FAILED);
        // Runs only after all seven messages are in the list.
        new SVLT().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}

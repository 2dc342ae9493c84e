/*
 * Holds the two one-argument error messages of the MIRSDK prefix and registers them for
 * localization. Each message is a MessageInstance_String. Its methods put the caller's single
 * string into the message, then return the text, return it behind the bracketed global code, or
 * wrap it in a LogEvent that is passed to a logger. The static block has to run after the message
 * fields are built: it adds them to the shared list that listAllTextLiterals returns, then calls
 * loadLocalizations.
 */
package MITI.messages.MIR;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Messages of the MIRSDK prefix: the general ones of the model SDK.
 */
public class MIRSDK extends TextLiteralsCollection {
    /**
     * Declared ahead of the message fields and the static block so that it already exists when the
     * block adds to it; Java runs static initializers in text order, and moving this line below
     * the block would make the adds fail with a null list.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    public static String prefix() { return "MIRSDK"; }
    public String getPrefix() { return prefix(); }
    protected String getDocumentId() { return "MIR"; }

    /**
     * One-argument form, where the argument fills {0}.
     */
    public static class MessageInstance_String extends MessageLiteral {

        public MessageInstance_String(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        /**
         * Puts the prefix and an underscore before the inherited code, so a base code of 2 becomes
         * MIRSDK_2. getMessage and every LogEvent built here use this prefixed form.
         */
        public String getGlobalCode() { return MIRSDK.prefix() + "_" + (super.getGlobalCode()); }
        public final String toString(String MITI_0) { return createParameterizedText(new String[] { MITI_0 } ); }
        public final LogEvent generateLogEvent(Throwable throwable, String MITI_0) {
            String transformedDescription = createParameterizedText(new String[] { MITI_0 });
            LogEvent logEvent = new LogEvent(transformedDescription, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(new String[] { MITI_0 });
            // A null throwable leaves the event without a stack trace; all log overloads that take
            // no Throwable pass null here.
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }
        public final void log(MIRLogger logger, Throwable throwable, String MITI_0) { logger.log(generateLogEvent(throwable,  MITI_0)); }
        public final void log(String MITI_0) { log(MIRLogger.getLogger(), null, MITI_0); }
        public final void log(MIRLogger logger, String MITI_0) { log(logger, null, MITI_0); }
        /**
         * Calling log(null, "x") is ambiguous between this overload and log(MIRLogger, String) and
         * will not compile, so pass a typed variable.
         */
        public final void log(Throwable throwable, String MITI_0) { log(MIRLogger.getLogger(), throwable, MITI_0); }
        public final String getMessage(String MITI_0) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { MITI_0 }); }
    }

    public static final MessageInstance_String
    EXCEPTION = new MessageInstance_String("1", "EXCEPTION", "Exception: {0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "ERROR", null),
    XML_PARSER_INIT = new MessageInstance_String("2", "XML_PARSER_INIT", "Cannot initialize the XML parser: {0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "ERROR", null);

    static {
        ALL_LITERALS.add(EXCEPTION);
        ALL_LITERALS.add(XML_PARSER_INIT);
        // Comes after both adds, so the instance reaches the complete list through
        // listAllTextLiterals.
        new MIRSDK().loadLocalizations();
    }

    protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}

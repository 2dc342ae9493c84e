/*
 * Defines the catalog of integration-server messages. Each constant is a MessageLiteral subclass
 * whose global code carries the MIRIS prefix. The static initializer adds every constant to a
 * shared list, which listAllTextLiterals hands to the base collection, and then loads
 * localizations once. Callers render a message as plain text or prefixed with its bracketed code,
 * or build a LogEvent from it and pass that to a logger.
 */
package MITI.messages.MIRIntegrationServerImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MIRIS extends TextLiteralsCollection {
    /**
     * Declared before the constants and the static block, so it already exists when they add to
     * it.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList();
    private static final String PREFIX = "MIRIS";

    public static String prefix() {
        return "MIRIS";
    }

    public String getPrefix() {
        return "MIRIS";
    }

    /**
     * Identifies this message set to the base collection, separately from the short MIRIS prefix
     * used in codes.
     */
    protected String getDocumentId() {
        return "MIRIntegrationServerImpl";
    }

    /**
     * Message with no placeholders: every rendering and log path passes an empty parameter array.
     */
    public static class MessageInstance extends MessageLiteral {
        public MessageInstance(String id, String name, String messageTemplate, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(id, name, messageTemplate, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() {
            // Adds the collection prefix and an underscore to the base code, so codes from
            // different collections stay distinct.
            return "MIRIS" + "_" + super.getGlobalCode();
        }

        public final String toString() {
            return createParameterizedText(new String[0]);
        }

        /**
         * The event carries the rendered text, level and prefixed code; a stack trace is attached
         * only when a throwable is given.
         */
        public final LogEvent generateLogEvent(Throwable throwable) {
            String msg = this.createParameterizedText(new String[0]);
            LogEvent event = new LogEvent(msg, this.getLevel(), this.getGlobalCode(), null);
            if (throwable != null) {
                event.setStackTrace(throwable);
            }
            return event;
        }

        public final void log(MIRLogger logger, Throwable throwable) {
            logger.log(generateLogEvent(throwable));
        }

        /**
         * The convenience overloads fall back to MIRLogger.getLogger() and a null throwable, so
         * they all end in log(logger, throwable).
         */
        public final void log() {
            log(MIRLogger.getLogger(), null);
        }

        public final void log(MIRLogger logger) {
            log(logger, null);
        }

        public final void log(Throwable throwable) {
            log(MIRLogger.getLogger(), throwable);
        }

        /**
         * Produces the user-facing form: the bracketed global code, one space, then the rendered
         * text.
         */
        public final String getMessage() {
            return "[" + this.getGlobalCode() + "]" + " " + this.createParameterizedText(new String[0]);
        }
    }

    public final static MessageInstance ERR_SERVER_NAME_OR_URL_IS_EMPTY = new MIRIS.MessageInstance("2", "ERR_SERVER_NAME_OR_URL_IS_EMPTY", "Integration server name and URL must not be empty.", null, "ERROR", null);
    public final static MessageInstance ERR_CANT_DELETE_DEFAULT_SERVER = new MIRIS.MessageInstance("4", "ERR_CANT_DELETE_DEFAULT_SERVER", "Cannot delete default integration server from the repository.", null, "ERROR", null);

    /**
     * Message with two string placeholders; param0 and param1 are passed in that order, matching
     * {0} and {1} in the template.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
        public MessageInstance_String_String(String id, String name, String messageTemplate, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(id, name, messageTemplate, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() {
            return "MIRIS" + "_" + super.getGlobalCode();
        }

        public final String toString(String param0, String param1) {
            return createParameterizedText(new String[]{param0, param1});
        }

        public final LogEvent generateLogEvent(Throwable throwable, String param0, String param1) {
            String msg = this.createParameterizedText(new String[]{param0, param1});
            LogEvent event = new LogEvent(msg, this.getLevel(), this.getGlobalCode(), null);
            // Keeps the raw arguments on the event next to the already rendered text.
            event.setParameters( new String[] {param0, param1} );
            if (throwable != null) {
                event.setStackTrace(throwable);
            }
            return event;
        }

        public final void log(MIRLogger logger, Throwable throwable, String param0, String param1) {
            logger.log(generateLogEvent(throwable, param0, param1));
        }

        public final void log(String param0, String param1) {
            log(MIRLogger.getLogger(), null, param0, param1);
        }

        public final void log(MIRLogger logger, String param0, String param1) {
            log(logger, null, param0, param1);
        }

        public final void log(Throwable throwable, String param0, String param1) {
            log(MIRLogger.getLogger(), throwable, param0, param1);
        }

        public final String getMessage(String param0, String param1) {
            return "[" + this.getGlobalCode() + "]" + " " + this.createParameterizedText(new String[]{param0, param1});
        }
    }

    /**
     * A warning whose template uses {0} for the bridge and {1} for the server, declared as two
     * String parameters.
     */
    public final static MessageInstance_String_String WRN_BRIDGE_NOT_AVAILABLE = new MIRIS.MessageInstance_String_String("5", "WRN_BRIDGE_NOT_AVAILABLE", "Bridge '{0}' is not available on this server: '{1}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);

    static {
        // Static initializers run in textual order, so this block sees the three constants already
        // built; the block then calls loadLocalizations on a throwaway instance after the list is
        // filled.
        ALL_LITERALS.add(ERR_SERVER_NAME_OR_URL_IS_EMPTY);
        ALL_LITERALS.add(ERR_CANT_DELETE_DEFAULT_SERVER);
        ALL_LITERALS.add(WRN_BRIDGE_NOT_AVAILABLE);
		(new MIRIS()).loadLocalizations();
    }

    /**
     * Returns the shared static list itself, so every instance reports the same three literals.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
}

/*
 * Defines the CODELIB message catalogue: twelve fixed message constants, each with a numbered id,
 * a template text and a severity level, plus the typed wrapper classes that turn arguments into
 * text, log events or code-prefixed messages. Each wrapper class fixes how many String arguments
 * its messages take, so the argument count is checked by the compiler rather than at run time. All
 * wrappers build text the same way: they hand an array of the arguments to the inherited
 * createParameterizedText and tag results with a code that starts with CODELIB_. A static block
 * gathers the constants into one shared list and then loads localizations once, when the class is
 * initialized.
 */
package MITI.messages.MIRCodeLib;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class CODELIB extends TextLiteralsCollection {
    /**
     * Shared by prefix() and every nested getGlobalCode, so changing it renames every code this
     * class produces.
     */
    private static final String PREFIX = "CODELIB";

    public static String prefix() {
        return PREFIX;
    }

    @Override
    public String getPrefix() {
        // Same text as PREFIX but written out separately, so the instance prefix and the message
        // codes agree only while both literals match.
        return "CODELIB";
    }

    @Override
    protected String getDocumentId() {
        // Identifies the catalogue as a document, separately from the code prefix returned above.
        return "MIRCodeLib";
    }

    /**
     * Filled by the static block at the end of the class. It is declared above the constants so
     * that it exists before that block runs. It is returned as is by listAllTextLiterals, so every
     * holder sees the same list.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList();

    /**
     * Wrapper for messages with one String argument. Every method builds the same one-element
     * array, so the argument always lands at index 0, matching the parameter declared with id "0".
     */
    public static class MessageInstance_String extends MessageLiteral {
        public MessageInstance_String(String id, String name, String en, TextLiteralParameter[] parameters, String level, PossibleCause[] depends) {
            super(id, name, en, parameters, level, depends);
        }

        @Override
        public String getGlobalCode() {
            // Prefixes the base code, so a base code of "1" would become "CODELIB_1". Log events
            // and getMessage results use this prefixed form, not the base one.
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * This is an overload taking the argument, not an override of Object.toString, so a plain
         * toString() call on such a constant falls back to the inherited one.
         */
        public final String toString(String string) {
            return createParameterizedText(new String[] {string});
        }

        /**
         * Builds the text first, then the event with the level and the prefixed code. The raw
         * argument is also stored on the event through setParameters. A stack trace is attached
         * only when t is non-null, so passing null yields an event with no trace.
         */
        public final LogEvent generateLogEvent(Throwable t, String string) {
            String message = createParameterizedText(new String[] {string});
            LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
            event.setParameters(new String[] {string});
            if (t != null)
                event.setStackTrace(t);
            return event;
        }

        /**
         * Every other log overload routes here, making this the one place where an event is
         * created and handed to a logger.
         */
        public final void log(MIRLogger logger, Throwable t, String string) {
            logger.log(generateLogEvent(t, string));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() and no throwable.
         */
        public final void log(String string) {
            log(MIRLogger.getLogger(), null, string);
        }

        public final void log(MIRLogger logger, String string) {
            log(logger, null, string);
        }

        public final void log(Throwable t, String string) {
            log(MIRLogger.getLogger(), t, string);
        }

        /**
         * The result is the bracketed prefixed code, one space, then the parameterized text; for a
         * base code of "1" it starts with "[CODELIB_1] ".
         */
        public final String getMessage(String string) {
            return "[" + getGlobalCode() + "] " + 
                createParameterizedText(new String[] { string });
        }
    }

    /**
     * Id "1", one String parameter, ERROR level and no possible causes. Parameter id "0" pairs
     * with the {0} marker in the template.
     */
    public static final MessageInstance_String ERR_CANNOT_REGISTER_MODULE =
        new MessageInstance_String(
            "1",
            "ERR_CANNOT_REGISTER_MODULE",
            "Failed to register module '{0}'",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""), 
            },
            "ERROR",
            null);
    public static final MessageInstance_String DBG_CANNOT_LOAD_MODULE =
        new MessageInstance_String(
            "2",
            "DBG_CANNOT_LOAD_MODULE",
            "Cannot load module '{0}'",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""), 
            },
            "DEBUG",
            null);

    /**
     * Wrapper for messages that take no arguments. It passes an empty array and never calls
     * setParameters, so its events carry no stored parameters.
     */
    public static class MessageInstance extends MessageLiteral {
        public MessageInstance(String id, String name, String en, TextLiteralParameter[] parameters, String level, PossibleCause[] depends) {
            super(id, name, en, parameters, level, depends);
        }

        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Unlike the other wrappers, this one overrides Object.toString, so printing or
         * concatenating such a constant yields the message text.
         */
        public final String toString() {
            return createParameterizedText(new String[] {});
        }

        public final LogEvent generateLogEvent(Throwable t) {
            String message = createParameterizedText(new String[] {});
            LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
            if (t != null)
                event.setStackTrace(t);
            return event;
        }

        public final void log(MIRLogger logger, Throwable t) {
            logger.log(generateLogEvent(t));
        }

        public final void log() {
            // The cast picks the (MIRLogger, Throwable) overload explicitly with a null throwable.
            log(MIRLogger.getLogger(), (Throwable)null);
        }

        public final void log(MIRLogger logger) {
            log(logger, (Throwable)null);
        }

        public final void log(Throwable t) {
            log(MIRLogger.getLogger(), t);
        }

        public final String getMessage() {
            return "[" + getGlobalCode() + "] " + 
                createParameterizedText(new String[] {  });
        }
    }

    /**
     * No-argument message, so its parameter array is null rather than empty.
     */
    public static final MessageInstance ERR_CANNOT_READ_MODULES =
        new MessageInstance(
            "3",
            "ERR_CANNOT_READ_MODULES",
            "Cannot read modules.",
            null,
            "ERROR",
            null);

    /**
     * Two-argument wrapper. string1 always goes to index 0 and string2 to index 1, in the text,
     * the stored event parameters and getMessage alike.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
        public MessageInstance_String_String(String id, String name, String en, TextLiteralParameter[] parameters, String level, PossibleCause[] depends) {
            super(id, name, en, parameters, level, depends);
        }

        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String string1, String string2) {
            return createParameterizedText(new String[] {string1, string2});
        }

        public final LogEvent generateLogEvent(Throwable t, String string1, String string2) {
            String message = createParameterizedText(new String[] {string1, string2});
            LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
            event.setParameters(new String[] {string1, string2});
            if (t != null)
                event.setStackTrace(t);
            return event;
        }

        public final void log(MIRLogger logger, Throwable t, String string1, String string2) {
            logger.log(generateLogEvent(t, string1, string2));
        }

        public final void log(String string1, String string2) {
            log(MIRLogger.getLogger(), null, string1, string2);
        }

        public final void log(MIRLogger logger, String string1, String string2) {
            log(logger, null, string1, string2);
        }

        public final void log(Throwable t, String string1, String string2) {
            log(MIRLogger.getLogger(), t, string1, string2);
        }

        public final String getMessage(String string1, String string2) {
            return "[" + getGlobalCode() + "] " + 
                createParameterizedText(new String[] { string1, string2 });
        }
    }

    /**
     * string1 fills the function name at {0} and string2 the module at {1}, so swapping the
     * arguments swaps them in the text.
     */
    public static final MessageInstance_String_String DBG_FUNCTION_NOTDOCUMENTED =
        new MessageInstance_String_String(
            "4",
            "DBG_FUNCTION_NOTDOCUMENTED",
            "Funcion '{0}' is registered in module '{1}' but not documented.'",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""), 
                new TextLiteralParameter("1", "String", ""), 
            },
            "DEBUG",
            null);
    public static final MessageInstance_String DBG_FUNCTION_UNRESOLVED_PARAMETER =
        new MessageInstance_String(
            "5",
            "DBG_FUNCTION_UNRESOLVED_PARAMETER",
            "Function signature for '{0}' doesn't match the list of the arguments.'",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""), 
            },
            "DEBUG",
            null);
    public static final MessageInstance ERR_LOAD_LIBRARIES =
        new MessageInstance(
            "6",
            "ERR_LOAD_LIBRARIES",
            "Cannot load the libraries",
            null,
            "ERROR",
            null);
    public static final MessageInstance_String DBG_APPLY_PARAMETERS =
        new MessageInstance_String(
            "7",
            "DBG_APPLY_PARAMETERS",
            "Apply the following parameters: '{0}'",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""), 
            },
            "DEBUG",
            null);
    public static final MessageInstance WRN_PARSING_ERRORS =
        new MessageInstance(
            "8",
            "WRN_PARSING_ERRORS",
            "The bridge encountered some of the parsing errors.",
            null,
            "WARNING",
            null);

    /**
     * Five-argument wrapper. Argument positions string1 through string5 map to indices 0 through 4
     * in every method.
     */
    public static class MessageInstance_String_String_String_String_String extends MessageLiteral {
        public MessageInstance_String_String_String_String_String(String id, String name, String en, TextLiteralParameter[] parameters, String level, PossibleCause[] depends) {
            super(id, name, en, parameters, level, depends);
        }

        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String string1, String string2, String string3, String string4, String string5) {
            return createParameterizedText(new String[] {string1, string2, string3, string4, string5});
        }

        public final LogEvent generateLogEvent(Throwable t, String string1, String string2, String string3, String string4, String string5) {
            String message = createParameterizedText(new String[] {string1, string2, string3, string4, string5});
            LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
            event.setParameters(new String[] {string1, string2, string3, string4, string5});
            if (t != null)
                event.setStackTrace(t);
            return event;
        }

        public final void log(MIRLogger logger, Throwable t, String string1, String string2, String string3, String string4, String string5) {
            logger.log(generateLogEvent(t, string1, string2, string3, string4, string5));
        }

        public final void log(String string1, String string2, String string3, String string4, String string5) {
            log(MIRLogger.getLogger(), null, string1, string2, string3, string4, string5);
        }

        public final void log(MIRLogger logger, String string1, String string2, String string3, String string4, String string5) {
            log(logger, null, string1, string2, string3, string4, string5);
        }

        public final void log(Throwable t, String string1, String string2, String string3, String string4, String string5) {
            log(MIRLogger.getLogger(), t, string1, string2, string3, string4, string5);
        }

        public final String getMessage(String string1, String string2, String string3, String string4, String string5) {
            return "[" + getGlobalCode() + "] " + 
                createParameterizedText(new String[] { string1, string2, string3, string4, string5 });
        }
    }

    public static final MessageInstance_String_String_String_String_String DBG_PARSING_SYNTAX_ERROR_DETAILS =
        new MessageInstance_String_String_String_String_String(
            "9",
            "DBG_PARSING_SYNTAX_ERROR_DETAILS",
            "syntaxError: rule stack: {0}\\r\\n line {1}:{2} at {3}: {4}",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""), 
                new TextLiteralParameter("1", "String", ""), 
                new TextLiteralParameter("2", "String", ""), 
                new TextLiteralParameter("3", "String", ""), 
                new TextLiteralParameter("4", "String", ""), 
            },
            "DEBUG",
            null);
    public static final MessageInstance_String WRN_UNRESOLVED_PATH =
        new MessageInstance_String(
            "10",
            "WRN_UNRESOLVED_PATH",
            "Cannot resolve path '{0}'",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""), 
            },
            "WARNING",
            null);
    /**
     * STATUS is the only level used by just one constant in this catalogue.
     */
    public static final MessageInstance_String STS_OVERRIDING_FUNCTION =
        new MessageInstance_String(
            "11",
            "STS_OVERRIDING_FUNCTION",
            "Overriding function '{0}'",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""), 
            },
            "STATUS",
            null);
    /**
     * The template holds only the argument marker inside quotes, for passing free-form detail
     * text.
     */
    public static final MessageInstance_String DBG_DETAILS =
        new MessageInstance_String(
            "12",
            "DBG_DETAILS",
            "'{0}'",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""), 
            },
            "DEBUG",
            null);

    static {
        // Static initializers run top to bottom, so this block sits after all twelve constants;
        // placed above them, it would add null entries.
        ALL_LITERALS.add(ERR_CANNOT_REGISTER_MODULE);
        ALL_LITERALS.add(DBG_CANNOT_LOAD_MODULE);
        ALL_LITERALS.add(ERR_CANNOT_READ_MODULES);
        ALL_LITERALS.add(DBG_FUNCTION_NOTDOCUMENTED);
        ALL_LITERALS.add(DBG_FUNCTION_UNRESOLVED_PARAMETER);
        ALL_LITERALS.add(ERR_LOAD_LIBRARIES);
        ALL_LITERALS.add(DBG_APPLY_PARAMETERS);
        ALL_LITERALS.add(WRN_PARSING_ERRORS);
        ALL_LITERALS.add(DBG_PARSING_SYNTAX_ERROR_DETAILS);
        ALL_LITERALS.add(WRN_UNRESOLVED_PATH);
        ALL_LITERALS.add(STS_OVERRIDING_FUNCTION);
        ALL_LITERALS.add(DBG_DETAILS);
        // Runs only after the list is complete, so anything reading it through listAllTextLiterals
        // sees all twelve entries. A throwaway instance is used because loadLocalizations and the
        // overrides are instance methods.
        new CODELIB().loadLocalizations();
    }
    /**
     * Hands out the shared static list itself, so every instance reports the same twelve literals
     * in the order they were added.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
}

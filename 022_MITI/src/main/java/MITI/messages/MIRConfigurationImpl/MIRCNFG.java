package MITI.messages.MIRConfigurationImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * The text literals of the MIRConfigurationImpl component.
 */
public class MIRCNFG extends TextLiteralsCollection {

    /**
     * All the text literals of this collection.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

    /**
     * @return the prefix of the descendant class.
     */
    public static String prefix() {
        // Static form of getPrefix, usable without an instance; both return the same constant.
        return PREFIX;
    }

    /**
     * @see TextLiteralsCollection#getPrefix().
     */
    public String getPrefix() {
        return MIRCNFG.PREFIX;
    }

    /* (non-Javadoc)
     * @see MITI.util.text.TextLiteralsCollection#getDocumentId()
     */
    @Override
    protected String getDocumentId() {
        return "MIRConfigurationImpl";
    }

    /** @see MessageInstance */
    public static class MessageInstance_String_String extends MessageLiteral {
        /**
         * Arguments go to MessageLiteral unchanged. The literals in this file pass a numeric code
         * unique within the collection, a name equal to the field name, and null causes.
         */
        public MessageInstance_String_String(String messageCode, String messageName, String messageText,
                TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
            super(messageCode, messageName, messageText, parameters, level, causes);
        }

        /** @see TextLiteral#getGlobalCode(). */
        @Override
        public String getGlobalCode() {
            // Qualifies the inherited code with this collection's prefix and an underscore, so
            // every global code here starts with "MIRCNFG_". Each message class below repeats the
            // same override.
            return MIRCNFG.PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Injects the <tt>value0</tt> and <tt>value1</tt> arguments into
         * the parameterized text.
         * 
         * @return The text, with the parameters' placeholders replaced
         *  with the corresponding arguments from <tt>value0</tt> and
         *  <tt>value1</tt>.
         */
        public final String toString(String value0, String value1) {
            // Array position is the placeholder key: value0 fills {0} and value1 fills {1},
            // matching the parameters declared with keys "0" and "1".
            return createParameterizedText(new String[] { value0, value1 });
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt> and
         * <tt>value1</tt>, and creates a {@link LogEvent} with the result.
         *
         * @param e             The exception to write to the log. May be
         *                      <TT>null</TT>.
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         */
        public final LogEvent generateLogEvent(Throwable e, String value0, String value1) {
            String s = createParameterizedText(new String[] { value0, value1 });
            // The event takes this literal's level and prefixed global code, so the logged code
            // matches the one getMessage shows.
            LogEvent logEvent = new LogEvent(s, this.getLevel(), this.getGlobalCode(), null);
            // The raw arguments are stored as well, in placeholder order, so the event keeps the
            // values apart from the formatted text.
            logEvent.setParameters(new String[] { value0, value1 });
            // e may be null; a stack trace is attached only when a throwable is given.
            if (e != null) {
                logEvent.setStackTrace(e);
            }
            return logEvent;
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt> and
         * <tt>value1</tt>, and logs it.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         */
        public final void log(MIRLogger logger, Throwable e, String value0, String value1) {
            // Every other log overload ends here. logger is dereferenced directly and must not be
            // null.
            logger.log(this.generateLogEvent(e, value0, value1));
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt> and
         * <tt>value1</tt>, and logs it.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         */
        public final void log(String value0, String value1) {
            // Uses the default logger from MIRLogger.getLogger() and no throwable.
            this.log(MIRLogger.getLogger(), null, value0, value1);
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt> and
         * <tt>value1</tt>, and logs it.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         */
        public final void log(MIRLogger logger, String value0, String value1) {
            // No throwable is passed, so no stack trace is attached.
            this.log(logger, null, value0, value1);
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt> and
         * <tt>value1</tt>, and logs it.
         *
         * @param e             The exception to write to the log. May be
         *                      <TT>null</TT>.
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         */
        public final void log(Throwable e, String value0, String value1) {
            // Default logger, with the given throwable's stack trace if it is non-null.
            this.log(MIRLogger.getLogger(), e, value0, value1);
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt> and
         * <tt>value1</tt>, and returns the message.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         */
        public final String getMessage(String value0, String value1) {
            // Puts the global code in brackets, then a space, before the filled-in text. For
            // ERR_STITCHING_FAILED with "c1" and "m1" this gives "[" + getGlobalCode() + "]
            // Connection [c1] failed to stitch with store model [m1]."
            return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] { value0, value1 });
        }
    }

    /**
     * Message: Connection [{0}] failed to stitch with store model
     * [{1}].<br>
     * Level: Error.<br>
     */
    public static final MIRCNFG.MessageInstance_String_String ERR_STITCHING_FAILED =

            new MessageInstance_String_String(
                    "1",
                    "ERR_STITCHING_FAILED",
                    "Connection [{0}] failed to stitch with store model [{1}].",
                    new TextLiteralParameter[] {
                            new TextLiteralParameter("0", "String", ""),
                            new TextLiteralParameter("1", "String", "")
                    },
                    "ERROR",
                    (PossibleCause[])null
            );
    /**
     * Message: Connection [{0}] has stitching warnings with store model
     * [{1}].<br>
     * Level: Warning.<br>
     */
    public static final MIRCNFG.MessageInstance_String_String WARN_STITCHING_WARNINGS =

            new MessageInstance_String_String(
                    "2",
                    "WARN_STITCHING_WARNINGS",
                    "Connection [{0}] has stitching warnings with store model [{1}].",
                    new TextLiteralParameter[] {
                            new TextLiteralParameter("0", "String", ""),
                            new TextLiteralParameter("1", "String", "")
                    },
                    "WARNING",
                    (PossibleCause[])null
            );
    /** @see MessageInstance */
    public static class MessageInstance_String extends MessageLiteral {
        public MessageInstance_String(String messageCode, String messageName, String messageText,
                TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
            super(messageCode, messageName, messageText, parameters, level, causes);
        }

        /** @see TextLiteral#getGlobalCode(). */
        @Override
        public String getGlobalCode() {
            return MIRCNFG.PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Injects the <tt>value0</tt> argument into
         * the parameterized text.
         * 
         * @return The text, with the parameters' placeholders replaced
         *  with the corresponding arguments from <tt>value0</tt>.
         */
        public final String toString(String value0) {
            // One-element array: value0 fills {0}. WARN_NOT_CONNECTED is the only literal of this
            // type here.
            return createParameterizedText(new String[] { value0 });
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * and creates a {@link LogEvent} with the result.
         *
         * @param e             The exception to write to the log. May be
         *                      <TT>null</TT>.
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         */
        public final LogEvent generateLogEvent(Throwable e, String value0) {
            String s = createParameterizedText(new String[] { value0 });
            LogEvent logEvent = new LogEvent(s, this.getLevel(), this.getGlobalCode(), null);
            // Stores the raw argument alongside the text, as the two-argument form does.
            logEvent.setParameters(new String[] { value0 });
            // A null e is allowed and leaves the stack trace unset.
            if (e != null) {
                logEvent.setStackTrace(e);
            }
            return logEvent;
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * and logs it.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         */
        public final void log(MIRLogger logger, Throwable e, String value0) {
            // Every other log overload of this class ends here; logger must not be null.
            logger.log(this.generateLogEvent(e, value0));
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * and logs it.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         */
        public final void log(String value0) {
            // Default logger, no throwable.
            this.log(MIRLogger.getLogger(), null, value0);
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * and logs it.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         */
        public final void log(MIRLogger logger, String value0) {
            this.log(logger, null, value0);
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * and logs it.
         *
         * @param e             The exception to write to the log. May be
         *                      <TT>null</TT>.
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         */
        public final void log(Throwable e, String value0) {
            this.log(MIRLogger.getLogger(), e, value0);
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * and returns the message.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         */
        public final String getMessage(String value0) {
            // Same "[code] text" layout as the other message classes.
            return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] { value0 });
        }
    }

    /**
     * Message: Connection [{0}] is not connected.<br>
     * Level: Warning.<br>
     */
    public static final MIRCNFG.MessageInstance_String WARN_NOT_CONNECTED =

            new MessageInstance_String(
                    "3",
                    "WARN_NOT_CONNECTED",
                    "Connection [{0}] is not connected.",
                    new TextLiteralParameter[] {
                            new TextLiteralParameter("0", "String", "")
                    },
                    "WARNING",
                    (PossibleCause[])null
            );
    /**
     * Message: Connection [{0}] stitching with store model [{1}] is not
     * built.<br>
     * Level: Warning.<br>
     */
    public static final MIRCNFG.MessageInstance_String_String WARN_NOT_BUILT =

            new MessageInstance_String_String(
                    "4",
                    "WARN_NOT_BUILT",
                    "Connection [{0}] stitching with store model [{1}] is not built.",
                    new TextLiteralParameter[] {
                            new TextLiteralParameter("0", "String", ""),
                            new TextLiteralParameter("1", "String", "")
                    },
                    "WARNING",
                    (PossibleCause[])null
            );
    /** @see MessageInstance */
    public static class MessageInstance extends MessageLiteral {
        /**
         * For messages without placeholders; their literals pass a null parameters array.
         */
        public MessageInstance(String messageCode, String messageName, String messageText,
                TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
            super(messageCode, messageName, messageText, parameters, level, causes);
        }

        /** @see TextLiteral#getGlobalCode(). */
        @Override
        public String getGlobalCode() {
            return MIRCNFG.PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * @return The text of this instance.
         */
        @Override
        public final String toString() {
            // No placeholders, so an empty argument array is passed. This overrides
            // Object.toString, so string concatenation of a literal yields its text.
            return createParameterizedText(new String[0]);
        }

        /**
         * Instantiates the parameterized text and creates a {@link LogEvent}
         * with the result.
         *
         * @param e             The exception to write to the log. May be
         *                      <TT>null</TT>.
         */
        public final LogEvent generateLogEvent(Throwable e) {
            String s = createParameterizedText(new String[0]);
            // The parameterized forms call setParameters at this point; this form has no values to
            // record, so it does not.
            LogEvent logEvent = new LogEvent(s, this.getLevel(), this.getGlobalCode(), null);
            // Stack trace only when e is non-null.
            if (e != null) {
                logEvent.setStackTrace(e);
            }
            return logEvent;
        }

        /**
         * Instantiates the parameterized text and logs it.
         */
        public final void log(MIRLogger logger, Throwable e) {
            // logger must not be null. The other overloads supply MIRLogger.getLogger() or a null
            // throwable.
            logger.log(this.generateLogEvent(e));
        }

        /**
         * Instantiates the parameterized text and logs it.
         */
        public final void log() {
            this.log(MIRLogger.getLogger(), null);
        }

        /**
         * Instantiates the parameterized text and logs it.
         */
        public final void log(MIRLogger logger) {
            this.log(logger, null);
        }

        /**
         * Instantiates the parameterized text and logs it.
         */
        public final void log(Throwable e) {
            this.log(MIRLogger.getLogger(), e);
        }

        /**
         * Instantiates the parameterized text and returns the message.
         */
        public final String getMessage() {
            // For ERR_CANNOT_READ this is the bracketed global code followed by "User does not
            // have read privileges on object".
            return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[0]);
        }
    }

    /**
     * Message: User does not have read privileges on object<br>
     * Level: Error.<br>
     */
    public static final MIRCNFG.MessageInstance ERR_CANNOT_READ =

            new MessageInstance(
                    "5",
                    "ERR_CANNOT_READ",
                    "User does not have read privileges on object",
                    (TextLiteralParameter[])null,
                    "ERROR",
                    (PossibleCause[])null
            );
    /**
     * Message: User does not have write privileges on object<br>
     * Level: Error.<br>
     */
    public static final MIRCNFG.MessageInstance ERR_CANNOT_WRITE =

            new MessageInstance(
                    "6",
                    "ERR_CANNOT_WRITE",
                    "User does not have write privileges on object",
                    (TextLiteralParameter[])null,
                    "ERROR",
                    (PossibleCause[])null
            );
    /**
     * Message: Content [{0}] is not copied: [{1}]<br>
     * Level: Warning.<br>
     */
    public static final MIRCNFG.MessageInstance_String_String WARN_CONTENT_NOT_COPIED =

            new MessageInstance_String_String(
                    "7",
                    "WARN_CONTENT_NOT_COPIED",
                    "Content [{0}] is not copied: [{1}]",
                    new TextLiteralParameter[] {
                            new TextLiteralParameter("0", "String", ""),
                            new TextLiteralParameter("1", "String", "")
                    },
                    "WARNING",
                    (PossibleCause[])null
            );
    /** @see MessageInstance */
    public static class MessageInstance_String_String_String extends MessageLiteral {
        /**
         * Three-placeholder variant; only WARN_SEMANTIC_MAPPING_NOT_COPIED uses it.
         */
        public MessageInstance_String_String_String(String messageCode, String messageName, String messageText,
                TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
            super(messageCode, messageName, messageText, parameters, level, causes);
        }

        /** @see TextLiteral#getGlobalCode(). */
        @Override
        public String getGlobalCode() {
            return MIRCNFG.PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Injects the <tt>value0</tt>, <tt>value1</tt> and
         * <tt>value2</tt> arguments into
         * the parameterized text.
         * 
         * @return The text, with the parameters' placeholders replaced
         *  with the corresponding arguments from <tt>value0</tt>,
         *  <tt>value1</tt> and <tt>value2</tt>.
         */
        public final String toString(String value0, String value1, String value2) {
            // value0, value1 and value2 fill {0}, {1} and {2} in that order.
            return createParameterizedText(new String[] { value0, value1, value2 });
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * <tt>value1</tt> and <tt>value2</tt>, and creates a {@link LogEvent} with the result.
         *
         * @param e             The exception to write to the log. May be
         *                      <TT>null</TT>.
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         * @param value2        The value to be injected into the
         *                      parameter with key 2, if such exists.
         */
        public final LogEvent generateLogEvent(Throwable e, String value0, String value1, String value2) {
            String s = createParameterizedText(new String[] { value0, value1, value2 });
            LogEvent logEvent = new LogEvent(s, this.getLevel(), this.getGlobalCode(), null);
            // Raw values in placeholder order, kept apart from the formatted text.
            logEvent.setParameters(new String[] { value0, value1, value2 });
            // A null e leaves the stack trace unset.
            if (e != null) {
                logEvent.setStackTrace(e);
            }
            return logEvent;
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * <tt>value1</tt> and <tt>value2</tt>, and logs it.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         * @param value2        The value to be injected into the
         *                      parameter with key 2, if such exists.
         */
        public final void log(MIRLogger logger, Throwable e, String value0, String value1, String value2) {
            // Every other log overload of this class ends here; logger must not be null.
            logger.log(this.generateLogEvent(e, value0, value1, value2));
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * <tt>value1</tt> and <tt>value2</tt>, and logs it.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         * @param value2        The value to be injected into the
         *                      parameter with key 2, if such exists.
         */
        public final void log(String value0, String value1, String value2) {
            this.log(MIRLogger.getLogger(), null, value0, value1, value2);
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * <tt>value1</tt> and <tt>value2</tt>, and logs it.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         * @param value2        The value to be injected into the
         *                      parameter with key 2, if such exists.
         */
        public final void log(MIRLogger logger, String value0, String value1, String value2) {
            this.log(logger, null, value0, value1, value2);
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * <tt>value1</tt> and <tt>value2</tt>, and logs it.
         *
         * @param e             The exception to write to the log. May be
         *                      <TT>null</TT>.
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         * @param value2        The value to be injected into the
         *                      parameter with key 2, if such exists.
         */
        public final void log(Throwable e, String value0, String value1, String value2) {
            this.log(MIRLogger.getLogger(), e, value0, value1, value2);
        }

        /**
         * Instantiates the parameterized text with <tt>value0</tt>,
         * <tt>value1</tt> and <tt>value2</tt>, and returns the message.
         *
         * @param value0        The value to be injected into the
         *                      parameter with key 0, if such exists.
         * @param value1        The value to be injected into the
         *                      parameter with key 1, if such exists.
         * @param value2        The value to be injected into the
         *                      parameter with key 2, if such exists.
         */
        public final String getMessage(String value0, String value1, String value2) {
            // Same "[code] text" layout as the other message classes.
            return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] { value0, value1, value2 });
        }
    }

    /**
     * Message: Semantic Mapping content [{0}] is not copied because its dependent
     * content [{1}] cannot be copied: [{2}]<br>
     * Level: Warning.<br>
     */
    public static final MIRCNFG.MessageInstance_String_String_String WARN_SEMANTIC_MAPPING_NOT_COPIED =

            new MessageInstance_String_String_String(
                    "8",
                    "WARN_SEMANTIC_MAPPING_NOT_COPIED",
                    "Semantic Mapping content [{0}] is not copied because its dependent content [{1}] cannot be copied: [{2}]",
                    new TextLiteralParameter[] {
                            new TextLiteralParameter("0", "String", ""),
                            new TextLiteralParameter("1", "String", ""),
                            new TextLiteralParameter("2", "String", "")
                    },
                    "WARNING",
                    (PossibleCause[])null
            );
    /**
     * A compile-time constant, so its value is inlined wherever it is used and is already set even
     * though it is declared after the literals above. Computing it at run time instead would leave
     * it null until this line runs.
     */
    private static final String PREFIX = "MIRCNFG";

    static {
        // Static initializers run in textual order, so this block sees every literal above already
        // built, and ALL_LITERALS, declared first, already exists. listAllTextLiterals reports a
        // new literal only once it is added here. The adds follow the message codes 1 to 8.
        ALL_LITERALS.add(ERR_STITCHING_FAILED);
        ALL_LITERALS.add(WARN_STITCHING_WARNINGS);
        ALL_LITERALS.add(WARN_NOT_CONNECTED);
        ALL_LITERALS.add(WARN_NOT_BUILT);
        ALL_LITERALS.add(ERR_CANNOT_READ);
        ALL_LITERALS.add(ERR_CANNOT_WRITE);
        ALL_LITERALS.add(WARN_CONTENT_NOT_COPIED);
        ALL_LITERALS.add(WARN_SEMANTIC_MAPPING_NOT_COPIED);

        // Runs once, when the class is first initialized, and only after all the adds, so
        // listAllTextLiterals already returns the full list by this point. The instance serves
        // only this call.
        new MIRCNFG().loadLocalizations();
    }

    /** @see TextLiteralsCollection#listAllTextLiterals() */
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        // Returns the shared static list itself, so every instance sees the same eight literals.
        return ALL_LITERALS;
    }
}

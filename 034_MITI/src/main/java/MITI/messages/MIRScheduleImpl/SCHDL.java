/*
 * Defines the scheduler's message catalog: ten static message constants, each holding a code, a
 * name, a text template with numbered slots, parameter descriptors and a level. Three nested
 * MessageLiteral subclasses differ only in how many String values they take (none, one or two),
 * and each offers the same path. The typed arguments are packed into an array and turned into text
 * by createParameterizedText. That text is then returned as is, returned behind the bracketed
 * global code, or put into a LogEvent handed to an MIRLogger. The static initializer registers all
 * ten constants in a shared list that listAllTextLiterals hands to the TextLiteralsCollection
 * base, then calls loadLocalizations once.
 */
package MITI.messages.MIRScheduleImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * MIRScheduleImpl message codes.
 */
public class SCHDL extends TextLiteralsCollection {

    /**
     * Shared by every SCHDL instance and declared before the message constants and the static
     * block, so it already exists when the block adds to them. listAllTextLiterals returns this
     * same list object, not a copy, so a caller that changes the returned list changes the
     * registry itself.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * Joined to each nested class's code with an underscore in getGlobalCode, and returned by both
     * prefix() and getPrefix().
     */
    private static final String PREFIX = "SCHDL";

    /**
     * Static form for callers without an instance; gives the same value as getPrefix.
     */
    public static String prefix() {
        return PREFIX;
    }

    public String getPrefix() {
        return PREFIX;
    }
    
    protected String getDocumentId() {
        return "MIRScheduleImpl";
    }

    /**
     * Message taking one String value. At every entry point the value is wrapped in a one-element
     * array, matching the single parameter descriptor "0" that each constant of this type
     * declares.
     */
    public static class MessageInstance_String extends MessageLiteral {
        public MessageInstance_String(final String code, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] possibleCauses) {
            super(code, name, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() {
            // Prepends the catalog prefix and an underscore to the base class's code, so every
            // message of this type is reported under SCHDL. The same override appears in the other
            // two nested classes.
            return SCHDL.PREFIX + "_" + super.getGlobalCode(); //$NON-NLS-1$
        }

        /**
         * Overload of toString with an argument: returns only the filled-in text, without the
         * bracketed code that getMessage adds.
         */
        public final String toString(final String p0) {
            return this.createParameterizedText(new String[] { p0 });
        }

        /**
         * Builds the event handed to the logger from the filled text, this message's level and its
         * global code. The raw parameter array is stored as well, so the value stays available
         * apart from the text. A null Throwable is allowed and just leaves the stack trace unset.
         */
        public final LogEvent generateLogEvent(final Throwable e, final String p0) {
            final String message = this.createParameterizedText(new String[] { p0 });
            final LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            logEvent.setParameters(new String[] { p0 });
            if (e != null) {
                logEvent.setStackTrace(e);
            }
            return logEvent;
        }

        /**
         * Core logging path: the other three log overloads supply the default logger from
         * MIRLogger.getLogger(), a null Throwable, or both, and end here. A null logger fails with
         * a NullPointerException at the log.log call.
         */
        public final void log(final MIRLogger log, final Throwable e, final String p0) {
            final LogEvent logEvent = this.generateLogEvent(e, p0);
            log.log(logEvent);
        }

        public final void log(final String p0) {
            this.log(MIRLogger.getLogger(), null, p0);
        }

        public final void log(final MIRLogger log, final String p0) {
            this.log(log, null, p0);
        }

        public final void log(final Throwable e, final String p0) {
            this.log(MIRLogger.getLogger(), e, p0);
        }

        /**
         * Returns the text behind the global code in brackets; for example, text T under code C
         * becomes "[C] T".
         */
        public final String getMessage(final String p0) {
            return '[' + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] { p0 }); //$NON-NLS-1$
        }

    }

    /**
     * <p>
     * <b>MessageID</b>: SCHDL_ERR_FAILED_TO_START_SCHEDULER
     * </p>
     * <p>
     * <b>Parameter</b>: {0}: java.lang.String
     * </p>
     */
    public static final MessageInstance_String ERR_FAILED_TO_START_SCHEDULER = new MessageInstance_String("1", "ERR_FAILED_TO_START_SCHEDULER", "Failed to start scheduler: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);

    /**
     * <p>
     * <b>MessageID</b>: SCHDL_ERR_FAILED_TO_STOP_SCHEDULER
     * </p>
     * <p>
     * <b>Parameter</b>: {0}: java.lang.String
     * </p>
     */
    public static final MessageInstance_String ERR_FAILED_TO_STOP_SCHEDULER = new MessageInstance_String("2", "ERR_FAILED_TO_STOP_SCHEDULER", "Failed to stop scheduler: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);

    /**
     * Two-value variant of the one-String message. p0 and p1 go into the array in that order,
     * matching the descriptors "0" and "1" that each constant of this type declares, as in the
     * cron-parse message, where p0 is the event and p1 the error text.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
        public MessageInstance_String_String(final String code, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] possibleCauses) {
            super(code, name, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() {
            return SCHDL.PREFIX + "_" + super.getGlobalCode(); //$NON-NLS-1$
        }

        public final String toString(final String p0, final String p1) {
            return this.createParameterizedText(new String[] { p0, p1 });
        }

        /**
         * Same as the single-value version, but both values are stored as parameters in argument
         * order.
         */
        public final LogEvent generateLogEvent(final Throwable e, final String p0, final String p1) {
            final String message = this.createParameterizedText(new String[] { p0, p1 });
            final LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            logEvent.setParameters(new String[] { p0, p1 });
            if (e != null) {
                logEvent.setStackTrace(e);
            }
            return logEvent;
        }

        /**
         * Every other two-value log overload ends here; the logger must not be null.
         */
        public final void log(final MIRLogger log, final Throwable e, final String p0, final String p1) {
            final LogEvent logEvent = this.generateLogEvent(e, p0, p1);
            log.log(logEvent);
        }

        public final void log(final String p0, final String p1) {
            this.log(MIRLogger.getLogger(), null, p0, p1);
        }

        public final void log(final MIRLogger log, final String p0, final String p1) {
            this.log(log, null, p0, p1);
        }

        public final void log(final Throwable e, final String p0, final String p1) {
            this.log(MIRLogger.getLogger(), e, p0, p1);
        }

        public final String getMessage(final String p0, final String p1) {
            return '[' + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] { p0, p1 }); //$NON-NLS-1$
        }

    }

    /**
     * <p>
     * <b>MessageID</b>: SCHDL_ERR_FAILED_TO_PARSE_CRON
     * </p>
     * <p>
     * <b>Parameter</b>: {0}: java.lang.String
     * </p>
     * <p>
     * <b>Parameter</b>: {1}: java.lang.String
     * </p>
     */
    public static final MessageInstance_String_String ERR_FAILED_TO_PARSE_CRON = new MessageInstance_String_String("3", "ERR_FAILED_TO_PARSE_CRON", "Failed to parse cron string for event \'{0}\'. Error message is: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

    /**
     * <p>
     * <b>MessageID</b>: SCHDL_ERR_FAILED_SCHEDULE_EVENT
     * </p>
     * <p>
     * <b>Parameter</b>: {0}: java.lang.String
     * </p>
     * <p>
     * <b>Parameter</b>: {1}: java.lang.String
     * </p>
     */
    public static final MessageInstance_String_String ERR_FAILED_SCHEDULE_EVENT = new MessageInstance_String_String("4", "ERR_FAILED_SCHEDULE_EVENT", "Failed to schedule event \'{0}\'. Error message: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

    /**
     * Variant for messages without values: every method passes an empty array, and the constants
     * of this type pass null for their parameter descriptors.
     */
    public static class MessageInstance extends MessageLiteral {
        public MessageInstance(final String code, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] possibleCauses) {
            super(code, name, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() {
            return SCHDL.PREFIX + "_" + super.getGlobalCode(); //$NON-NLS-1$
        }

        /**
         * Overrides Object.toString, so concatenating or printing the constant itself yields the
         * message text rather than the default object description.
         */
        @Override
        public final String toString() {
            return this.createParameterizedText(new String[] {  });
        }

        /**
         * Unlike the variants with values, sets no parameters on the event, because there are
         * none.
         */
        public final LogEvent generateLogEvent(final Throwable e) {
            final String message = this.createParameterizedText(new String[] {  });
            final LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            if (e != null) {
                logEvent.setStackTrace(e);
            }
            return logEvent;
        }

        public final void log(final MIRLogger log, final Throwable e) {
            final LogEvent logEvent = this.generateLogEvent(e);
            log.log(logEvent);
        }

        /**
         * Logs with the default logger and no exception; for example,
         * MSG_LOADING_HARVESTING_EVENTS.log() records its INFO text under its global code.
         */
        public final void log() {
            this.log(MIRLogger.getLogger(), null);
        }

        public final void log(final MIRLogger log) {
            this.log(log, null);
        }

        public final void log(final Throwable e) {
            this.log(MIRLogger.getLogger(), e);
        }

        /**
         * Same bracketed form as the other getMessage methods, with no values to fill.
         */
        public final String getMessage() {
            return '[' + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {  }); //$NON-NLS-1$
        }

    }

    /**
     * <p>
     * <b>MessageID</b>: SCHDL_MSG_LOADING_USER_SCRIPT_SCHEDULED_EVENTS
     * </p>
     */
    public static final MessageInstance MSG_LOADING_USER_SCRIPT_SCHEDULED_EVENTS = new MessageInstance("6", "MSG_LOADING_USER_SCRIPT_SCHEDULED_EVENTS", "Loading user-defined script scheduled events...", null, "INFO", null);

    /**
     * <p>
     * <b>MessageID</b>: SCHDL_MSG_LOADING_HARVESTING_EVENTS
     * </p>
     */
    public static final MessageInstance MSG_LOADING_HARVESTING_EVENTS = new MessageInstance("7", "MSG_LOADING_HARVESTING_EVENTS", "Loading harvesting events...", null, "INFO", null);

    /**
     * <p>
     * <b>MessageID</b>: SCHDL_ERR_FAILED_UN_SCHEDULE_EVENT
     * </p>
     * <p>
     * <b>Parameter</b>: {0}: java.lang.String
     * </p>
     * <p>
     * <b>Parameter</b>: {1}: java.lang.String
     * </p>
     */
    public static final MessageInstance_String_String ERR_FAILED_UN_SCHEDULE_EVENT = new MessageInstance_String_String("9", "ERR_FAILED_UN_SCHEDULE_EVENT", "Failed to delete scheduled event with ID={0}. Error message: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

    /**
     * <p>
     * <b>MessageID</b>: SCHDL_ERR_SCRIPT_IS_NOT_FOUND
     * </p>
     * <p>
     * <b>Parameter</b>: {0}: java.lang.String
     * </p>
     */
    public static final MessageInstance_String ERR_SCRIPT_IS_NOT_FOUND = new MessageInstance_String("10", "ERR_SCRIPT_IS_NOT_FOUND", "User defined script \'{0}\' is not available.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);

    /**
     * <p>
     * <b>MessageID</b>: SCHDL_ERR_UNSUPPORTED_OBJECT_TYPE
     * </p>
     * <p>
     * <b>Parameter</b>: {0}: java.lang.String
     * </p>
     */
    public static final MessageInstance_String ERR_UNSUPPORTED_OBJECT_TYPE = new MessageInstance_String("11", "ERR_UNSUPPORTED_OBJECT_TYPE", "Unsupported repository object type: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);

    /**
     * <p>
     * <b>MessageID</b>: SCHDL_DBG_FAILED_SCHEDULE_EVENT
     * </p>
     * <p>
     * <b>Parameter</b>: {0}: java.lang.String
     * </p>
     * <p>
     * <b>Parameter</b>: {1}: java.lang.String
     * </p>
     */
    public static final MessageInstance_String_String DBG_FAILED_SCHEDULE_EVENT = new MessageInstance_String_String("12", "DBG_FAILED_SCHEDULE_EVENT", "The event \'{0}\' cannot be scheduled. Reason: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "DEBUG", null);

    static {
        // Runs after all ten constants above are initialized, because Java runs static
        // initializers in source order; moving this block above the constants would add null
        // entries.
        SCHDL.ALL_LITERALS.add(SCHDL.ERR_FAILED_TO_START_SCHEDULER);
        SCHDL.ALL_LITERALS.add(SCHDL.ERR_FAILED_TO_STOP_SCHEDULER);
        SCHDL.ALL_LITERALS.add(SCHDL.ERR_FAILED_TO_PARSE_CRON);
        SCHDL.ALL_LITERALS.add(SCHDL.ERR_FAILED_SCHEDULE_EVENT);
        SCHDL.ALL_LITERALS.add(SCHDL.MSG_LOADING_USER_SCRIPT_SCHEDULED_EVENTS);
        SCHDL.ALL_LITERALS.add(SCHDL.MSG_LOADING_HARVESTING_EVENTS);
        SCHDL.ALL_LITERALS.add(SCHDL.ERR_FAILED_UN_SCHEDULE_EVENT);
        SCHDL.ALL_LITERALS.add(SCHDL.ERR_SCRIPT_IS_NOT_FOUND);
        SCHDL.ALL_LITERALS.add(SCHDL.ERR_UNSUPPORTED_OBJECT_TYPE);
        SCHDL.ALL_LITERALS.add(SCHDL.DBG_FAILED_SCHEDULE_EVENT);
        // Called once per class load and only after the list is complete, so anything
        // loadLocalizations reads through listAllTextLiterals sees all ten messages. The temporary
        // instance is used for nothing else.
        new SCHDL().loadLocalizations();
    }

    /**
     * Hook for the base class; returns the shared static list, so every instance reports the same
     * ten messages.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return SCHDL.ALL_LITERALS;
    }

}

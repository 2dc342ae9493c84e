/*
 * Defines the catalogue of database-utility messages. Each constant pairs an instance id, a name,
 * an English template with {n} placeholders, parameter descriptors and a level string. Six nested
 * MessageLiteral subclasses differ only in how many String arguments their methods take, from zero
 * to five, so each message's arity is checked when the code compiles. A caller picks a constant
 * and either formats it with toString or getMessage, or logs it. Every log overload funnels into
 * generateLogEvent, which builds a LogEvent from the formatted text, the level, the prefixed
 * global code, the raw arguments and an optional stack trace. At class load the static block
 * registers each constant in ALL_LITERALS and then calls loadLocalizations on a single new
 * instance.
 */
package MITI.messages.MIRDbUtil;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Instances carry no state of their own. Everything lives in static constants plus the three
 * identity hooks below, and the only instance created here is used to call loadLocalizations.
 */
public class DBUTL extends TextLiteralsCollection {
    /**
     * Registry shared by every DBUTL instance. It is declared before the constants, so it is
     * already allocated when the static block at the end adds to it. The order of the add calls
     * fixes the order in which listAllTextLiterals returns the literals.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * Static so the nested literal classes can build their global code without a DBUTL instance;
     * getPrefix below returns the same value for the instance contract.
     */
    public static String prefix() { return "DBUTL"; }
    public String getPrefix() { return prefix(); }
    /**
     * The document id is 'MIRDbUtil', matching the package segment, while the prefix used in codes
     * is 'DBUTL'; the two are separate values.
     */
    protected String getDocumentId() { return "MIRDbUtil"; }

    /**
     * One-argument message literal. Every formatting and logging method takes exactly one String,
     * so a call with the wrong count fails at compile time rather than at run time. Most constants
     * in this file use it.
     */
    public static class MessageInstance_String extends MessageLiteral {

        /**
         * Passes all six values straight to MessageLiteral; possibleCauses is null for every
         * constant declared in this file.
         */
        public MessageInstance_String(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        /**
         * Prepends the collection prefix and an underscore to whatever code the base class
         * computes, so the code names its collection: the result always starts with "DBUTL_".
         */
        public String getGlobalCode() { return DBUTL.prefix() + "_" + (super.getGlobalCode()); }
        /**
         * This overloads rather than overrides Object.toString because it takes a parameter, so a
         * plain toString() call on this object still runs whatever MessageLiteral or Object
         * defines.
         */
        public final String toString(String MITI_0) { return createParameterizedText(new String[] { MITI_0 } ); }
        /**
         * Central builder that every log overload reaches. Formatting happens here once per call,
         * before the logger receives the event, whatever level the logger later accepts.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String MITI_0) {
            // The single argument becomes element 0, lining up with the {0} index used in each
            // template of this type.
            String transformedDescription = createParameterizedText(new String[] { MITI_0 });
            // Level and global code come from this literal, not from the caller, so severity is
            // fixed by the constant's declaration: ERROR for ERR_DATABASE_EXCEPTION, DEBUG for
            // MSG_EXECUTING_SQL.
            LogEvent logEvent = new LogEvent(transformedDescription, getLevel(), getGlobalCode(), null);
            // Raw arguments are stored beside the formatted text, so the event carries both; a
            // fresh array is built here, separate from the one given to createParameterizedText.
            logEvent.setParameters(new String[] { MITI_0 });
            // A null throwable is allowed and yields an event with no stack trace; the overloads
            // without a Throwable parameter pass null here.
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }
        /**
         * Full overload that the other three delegate to. The logger is dereferenced directly, so
         * a caller passing its own logger must pass a non-null one.
         */
        public final void log(MIRLogger logger, Throwable throwable, String MITI_0) { logger.log(generateLogEvent(throwable,  MITI_0)); }
        /**
         * Uses the logger returned by MIRLogger.getLogger() and no throwable.
         */
        public final void log(String MITI_0) { log(MIRLogger.getLogger(), null, MITI_0); }
        public final void log(MIRLogger logger, String MITI_0) { log(logger, null, MITI_0); }
        /**
         * Default logger, but with a stack trace attached when throwable is non-null.
         */
        public final void log(Throwable throwable, String MITI_0) { log(MIRLogger.getLogger(), throwable, MITI_0); }
        /**
         * Builds a display string of the form '[code] text'. For example,
         * ERR_CANNOT_OPEN_FILE.getMessage(p) yields '[', the DBUTL-prefixed code, '] ', then the
         * text createParameterizedText builds from p. Nothing is logged.
         */
        public final String getMessage(String MITI_0) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { MITI_0 }); }
    }
    /**
     * Six constants share this one declaration statement and type, each with its own instance id
     * and level. Every parameter descriptor holds the index, the type name 'String' and an empty
     * third string.
     */
    public static final MessageInstance_String
    ERR_DATABASE_EXCEPTION = new MessageInstance_String("1", "ERR_DATABASE_EXCEPTION", "Database exception occured: {0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "ERROR", null),
            MSG_EXECUTING_SCRIPT = new MessageInstance_String("2", "MSG_EXECUTING_SCRIPT", "********** Executing script: {0} *******", new TextLiteralParameter[] {
                    new TextLiteralParameter("0", "String", "") }, "INFO", null),
                    ERR_CANNOT_OPEN_FILE = new MessageInstance_String("3", "ERR_CANNOT_OPEN_FILE", "Cannot open resource by path: {0}", new TextLiteralParameter[] {
                            new TextLiteralParameter("0", "String", "") }, "ERROR", null),
                            MSG_EXECUTING_SQL = new MessageInstance_String("4", "MSG_EXECUTING_SQL", "Executing SQL: {0}", new TextLiteralParameter[] {
                                    new TextLiteralParameter("0", "String", "") }, "DEBUG", null),
                                    ERR_EXECUTING_SQL = new MessageInstance_String("5", "ERR_EXECUTING_SQL", "Error executing SQL: {0}", new TextLiteralParameter[] {
                                            new TextLiteralParameter("0", "String", "") }, "ERROR", null),
                                            ERR_UPGRADING_MULTIPLE_ROWS = new MessageInstance_String("7", "ERR_UPGRADING_MULTIPLE_ROWS", "Error during upgrade. Multiple rows {0} were updated when only one row was expected to be updated.", new TextLiteralParameter[] {
                                                    new TextLiteralParameter("0", "String", "") }, "ERROR", null);

    /**
     * Two-argument variant, with the same flow as the one-argument class and arguments placed at
     * indexes 0 and 1. Used by ERR_FATAL_DB_ERROR, ERR_DB_EXCEPTION_RETRY_FAILED and
     * MSG_DB_RETRY_EXCEPTION.
     */
    public static class MessageInstance_String_String extends MessageLiteral {

        public MessageInstance_String_String(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        public String getGlobalCode() { return DBUTL.prefix() + "_" + (super.getGlobalCode()); }
        public final String toString(String MITI_0, String MITI_1) { return createParameterizedText(new String[] { MITI_0, MITI_1 } ); }
        /**
         * Argument order matters: MITI_0 goes to index 0 and MITI_1 to index 1. For
         * MSG_DB_RETRY_EXCEPTION that means the exception text first and the retry count second.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String MITI_0, String MITI_1) {
            String transformedDescription = createParameterizedText(new String[] { MITI_0, MITI_1 });
            LogEvent logEvent = new LogEvent(transformedDescription, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(new String[] { MITI_0, MITI_1 });
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }
        /**
         * Same delegation as the one-argument class: the shorter overloads fill in
         * MIRLogger.getLogger() or a null throwable and end here.
         */
        public final void log(MIRLogger logger, Throwable throwable, String MITI_0, String MITI_1) { logger.log(generateLogEvent(throwable,  MITI_0, MITI_1)); }
        public final void log(String MITI_0, String MITI_1) { log(MIRLogger.getLogger(), null, MITI_0, MITI_1); }
        public final void log(MIRLogger logger, String MITI_0, String MITI_1) { log(logger, null, MITI_0, MITI_1); }
        public final void log(Throwable throwable, String MITI_0, String MITI_1) { log(MIRLogger.getLogger(), throwable, MITI_0, MITI_1); }
        public final String getMessage(String MITI_0, String MITI_1) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { MITI_0, MITI_1 }); }
    }
    /**
     * Callers pass the database error code first, then the message, matching the {0} and {1} order
     * in the template.
     */
    public static final MessageInstance_String_String
    ERR_FATAL_DB_ERROR = new MessageInstance_String_String("8", "ERR_FATAL_DB_ERROR", "A Fatal database exception occured. Please contact technical support with the following information and server logs. Database error code: {0}, Message: {1}.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "") }, "ERROR", null);
    /**
     * A separate declaration is needed because the type switches back to the one-argument class.
     * Its level is DEBUG, so severity comes from this string, not from the ERR_ prefix of the
     * name.
     */
    public static final MessageInstance_String
    ERR_NON_FATAL_DATABASE_EXCEPTION = new MessageInstance_String("9", "ERR_NON_FATAL_DATABASE_EXCEPTION", "Non-fatal database exception: {0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
    /**
     * {0} takes the maximum attempt count and {1} the exception text, both as Strings.
     */
    public static final MessageInstance_String_String
    ERR_DB_EXCEPTION_RETRY_FAILED = new MessageInstance_String_String("10", "ERR_DB_EXCEPTION_RETRY_FAILED", "Database exception: Maximum number of retry attempts [{0}] has reached for exception [{1}].", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "") }, "ERROR", null);

    /**
     * Four-argument variant, used only by DBG_TIME_PROCESS_RES; arguments map to indexes 0 to 3 in
     * call order.
     */
    public static class MessageInstance_String_String_String_String extends MessageLiteral {

        public MessageInstance_String_String_String_String(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        public String getGlobalCode() { return DBUTL.prefix() + "_" + (super.getGlobalCode()); }
        public final String toString(String MITI_0, String MITI_1, String MITI_2, String MITI_3) { return createParameterizedText(new String[] { MITI_0, MITI_1, MITI_2, MITI_3 } ); }
        /**
         * All four values are Strings, as the descriptors also declare, so callers convert timings
         * and sizes to text before calling.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String MITI_0, String MITI_1, String MITI_2, String MITI_3) {
            String transformedDescription = createParameterizedText(new String[] { MITI_0, MITI_1, MITI_2, MITI_3 });
            LogEvent logEvent = new LogEvent(transformedDescription, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(new String[] { MITI_0, MITI_1, MITI_2, MITI_3 });
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }
        public final void log(MIRLogger logger, Throwable throwable, String MITI_0, String MITI_1, String MITI_2, String MITI_3) { logger.log(generateLogEvent(throwable,  MITI_0, MITI_1, MITI_2, MITI_3)); }
        public final void log(String MITI_0, String MITI_1, String MITI_2, String MITI_3) { log(MIRLogger.getLogger(), null, MITI_0, MITI_1, MITI_2, MITI_3); }
        public final void log(MIRLogger logger, String MITI_0, String MITI_1, String MITI_2, String MITI_3) { log(logger, null, MITI_0, MITI_1, MITI_2, MITI_3); }
        public final void log(Throwable throwable, String MITI_0, String MITI_1, String MITI_2, String MITI_3) { log(MIRLogger.getLogger(), throwable, MITI_0, MITI_1, MITI_2, MITI_3); }
        public final String getMessage(String MITI_0, String MITI_1, String MITI_2, String MITI_3) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { MITI_0, MITI_1, MITI_2, MITI_3 }); }
    }
    /**
     * DEBUG-level timing literal: {0} total milliseconds, {1} the execute figure, {2} the results
     * size, {3} the query text, in that argument order.
     */
    public static final MessageInstance_String_String_String_String
    DBG_TIME_PROCESS_RES = new MessageInstance_String_String_String_String("12", "DBG_TIME_PROCESS_RES", "Processed results (Total: {0}ms, Execute: {1}, ResultsSize: {2}), Query: '{3}'", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", ""),
            new TextLiteralParameter("3", "String", "") }, "DEBUG", null);

    /**
     * Zero-argument variant, used by FTL_INVALID_DRIVER, ERR_MAX_NUMBER_CONNECTIONS,
     * ERR_SQL_SERVER_DB_OWNER_PRIVILEGE, MSG_DB_RUNNING_MAINTAINANCE and
     * MSG_DB_MAINTAINANCE_COMPLETE, each declared with a null parameter array.
     */
    public static class MessageInstance extends MessageLiteral {

        public MessageInstance(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        public String getGlobalCode() { return DBUTL.prefix() + "_" + (super.getGlobalCode()); }
        /**
         * Here toString takes no parameters, so it does override Object.toString. Being final, it
         * fixes what string concatenation shows for these literals: the formatted text without the
         * code.
         */
        public final String toString() { return createParameterizedText(new String[] {   } ); }
        /**
         * Builds the text from an empty argument array. Unlike the other variants it never calls
         * setParameters, so the event's parameters stay as LogEvent's constructor leaves them.
         */
        public final LogEvent generateLogEvent(Throwable throwable) {
            String transformedDescription = createParameterizedText(new String[] {   });
            LogEvent logEvent = new LogEvent(transformedDescription, getLevel(), getGlobalCode(), null);
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }
        /**
         * The no-logger overloads fetch MIRLogger.getLogger() and the no-throwable ones pass null,
         * all ending in this call.
         */
        public final void log(MIRLogger logger, Throwable throwable) { logger.log(generateLogEvent(throwable)); }
        public final void log() { log(MIRLogger.getLogger(), null); }
        public final void log(MIRLogger logger) { log(logger, null); }
        public final void log(Throwable throwable) { log(MIRLogger.getLogger(), throwable); }
        /**
         * Gives '[code] text', with the text built from no arguments.
         */
        public final String getMessage() { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {   }); }
    }
    /**
     * FATAL level with no placeholders in its text.
     */
    public static final MessageInstance
    FTL_INVALID_DRIVER = new MessageInstance("13", "FTL_INVALID_DRIVER", "Invalid driver specified in the connection", null, "FATAL", null);
    /**
     * The JDBC driver name goes in {0}.
     */
    public static final MessageInstance_String
    FTL_CANNOT_LOAD_DRIVER = new MessageInstance_String("14", "FTL_CANNOT_LOAD_DRIVER", "Cannot load the JDBC driver {0}.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "FATAL", null);
    /**
     * INFO level: {0} is the retryable exception text and {1} the current retry count.
     * ERR_DB_EXCEPTION_RETRY_FAILED is the ERROR-level literal whose text reports the maximum
     * being reached.
     */
    public static final MessageInstance_String_String
    MSG_DB_RETRY_EXCEPTION = new MessageInstance_String_String("15", "MSG_DB_RETRY_EXCEPTION", "Retryable Database exception occured: [{0}]. Retry count [{1}]", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "") }, "INFO", null);

    /**
     * Three-argument variant, used by MSG_SQL_EXCEPTION, INFO_SQL_SERVER_DB_SIZE and
     * MSG_DB_UPDATE_MODEL_PROGRESS, with the same formatting and logging path as the others.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {

        public MessageInstance_String_String_String(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        public String getGlobalCode() { return DBUTL.prefix() + "_" + (super.getGlobalCode()); }
        public final String toString(String MITI_0, String MITI_1, String MITI_2) { return createParameterizedText(new String[] { MITI_0, MITI_1, MITI_2 } ); }
        public final LogEvent generateLogEvent(Throwable throwable, String MITI_0, String MITI_1, String MITI_2) {
            // The three values fill indexes 0, 1 and 2 in call order. Swapping two of them at a
            // call site still compiles, since every parameter is a String.
            String transformedDescription = createParameterizedText(new String[] { MITI_0, MITI_1, MITI_2 });
            LogEvent logEvent = new LogEvent(transformedDescription, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(new String[] { MITI_0, MITI_1, MITI_2 });
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }
        /**
         * As in every variant here, the log overloads are final, so a subclass cannot change how
         * they delegate to generateLogEvent.
         */
        public final void log(MIRLogger logger, Throwable throwable, String MITI_0, String MITI_1, String MITI_2) { logger.log(generateLogEvent(throwable,  MITI_0, MITI_1, MITI_2)); }
        public final void log(String MITI_0, String MITI_1, String MITI_2) { log(MIRLogger.getLogger(), null, MITI_0, MITI_1, MITI_2); }
        public final void log(MIRLogger logger, String MITI_0, String MITI_1, String MITI_2) { log(logger, null, MITI_0, MITI_1, MITI_2); }
        public final void log(Throwable throwable, String MITI_0, String MITI_1, String MITI_2) { log(MIRLogger.getLogger(), throwable, MITI_0, MITI_1, MITI_2); }
        public final String getMessage(String MITI_0, String MITI_1, String MITI_2) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { MITI_0, MITI_1, MITI_2 }); }
    }
    /**
     * Callers supply the message, error code and SQL state in that order, all as Strings, so a
     * numeric error code is converted before the call.
     */
    public static final MessageInstance_String_String_String
    MSG_SQL_EXCEPTION = new MessageInstance_String_String_String("16", "MSG_SQL_EXCEPTION", "SQL exception occured: Message: {0}, ErrorCode: {1}, SqlState: {2}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "") }, "DEBUG", null);
    /**
     * {0} carries the driver's message text.
     */
    public static final MessageInstance_String
    ERR_DB_CONNECT_EXCEPTION = new MessageInstance_String("17", "ERR_DB_CONNECT_EXCEPTION", "Database connection error. Driver message: {0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "ERROR", null);
    /**
     * Three sizes in MB, in this order: data plus index, total including logs, and unallocated
     * space.
     */
    public static final MessageInstance_String_String_String
    INFO_SQL_SERVER_DB_SIZE = new MessageInstance_String_String_String("18", "INFO_SQL_SERVER_DB_SIZE", "Data and Index size: {0} MB. Database Size including logs: {1} MB, Unallocated space within these files: {2} MB.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "") }, "INFO", null);
    /**
     * Takes a single allocated-space figure, so it uses the one-argument class rather than the
     * three-argument one used for the SQL Server size.
     */
    public static final MessageInstance_String
    INFO_ORACLE_DB_SIZE = new MessageInstance_String("19", "INFO_ORACLE_DB_SIZE", "Allocated Space: {0} MB.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    /**
     * ERROR-level literal with no placeholders.
     */
    public static final MessageInstance
    ERR_MAX_NUMBER_CONNECTIONS = new MessageInstance("20", "ERR_MAX_NUMBER_CONNECTIONS", "Maximum number of connections reached", null, "ERROR", null);

    /**
     * Five-argument variant, the largest arity in this file, used only by
     * INFO_SQL_SERVER_EXPRESS_DB_SIZE; a message with more arguments would need another nested
     * class of this shape.
     */
    public static class MessageInstance_String_String_String_String_String extends MessageLiteral {

        public MessageInstance_String_String_String_String_String(String instance, String name, String engTxt, TextLiteralParameter[] messageParameters, String messageLevel, PossibleCause[] possibleCauses) {
            super(instance, name, engTxt, messageParameters, messageLevel, possibleCauses);
        }

        public String getGlobalCode() { return DBUTL.prefix() + "_" + (super.getGlobalCode()); }
        public final String toString(String MITI_0, String MITI_1, String MITI_2, String MITI_3, String MITI_4) { return createParameterizedText(new String[] { MITI_0, MITI_1, MITI_2, MITI_3, MITI_4 } ); }
        public final LogEvent generateLogEvent(Throwable throwable, String MITI_0, String MITI_1, String MITI_2, String MITI_3, String MITI_4) {
            // The five values fill indexes 0 to 4 in call order, and the same array contents are
            // then stored on the event as parameters.
            String transformedDescription = createParameterizedText(new String[] { MITI_0, MITI_1, MITI_2, MITI_3, MITI_4 });
            LogEvent logEvent = new LogEvent(transformedDescription, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(new String[] { MITI_0, MITI_1, MITI_2, MITI_3, MITI_4 });
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }
        public final void log(MIRLogger logger, Throwable throwable, String MITI_0, String MITI_1, String MITI_2, String MITI_3, String MITI_4) { logger.log(generateLogEvent(throwable,  MITI_0, MITI_1, MITI_2, MITI_3, MITI_4)); }
        public final void log(String MITI_0, String MITI_1, String MITI_2, String MITI_3, String MITI_4) { log(MIRLogger.getLogger(), null, MITI_0, MITI_1, MITI_2, MITI_3, MITI_4); }
        public final void log(MIRLogger logger, String MITI_0, String MITI_1, String MITI_2, String MITI_3, String MITI_4) { log(logger, null, MITI_0, MITI_1, MITI_2, MITI_3, MITI_4); }
        public final void log(Throwable throwable, String MITI_0, String MITI_1, String MITI_2, String MITI_3, String MITI_4) { log(MIRLogger.getLogger(), throwable, MITI_0, MITI_1, MITI_2, MITI_3, MITI_4); }
        public final String getMessage(String MITI_0, String MITI_1, String MITI_2, String MITI_3, String MITI_4) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { MITI_0, MITI_1, MITI_2, MITI_3, MITI_4 }); }
    }
    /**
     * Argument order: used percentage, maximum MB, then the same three sizes as
     * INFO_SQL_SERVER_DB_SIZE in the same order.
     */
    public static final MessageInstance_String_String_String_String_String
    INFO_SQL_SERVER_EXPRESS_DB_SIZE = new MessageInstance_String_String_String_String_String("22", "INFO_SQL_SERVER_EXPRESS_DB_SIZE", "Used: {0} %, Max: {1} MB for sql express edition. Data and Index size: {2} MB. Database Size including logs: {3} MB, Unallocated space within these files: {4} MB.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", ""),
            new TextLiteralParameter("3", "String", ""),
            new TextLiteralParameter("4", "String", "") }, "INFO", null);
    /**
     * FATAL level with no placeholders.
     */
    public static final MessageInstance
    ERR_SQL_SERVER_DB_OWNER_PRIVILEGE = new MessageInstance("23", "ERR_SQL_SERVER_DB_OWNER_PRIVILEGE", "User does not have db_owner role.", null, "FATAL", null);
    /**
     * STATUS level, used only by this literal and MSG_DB_MAINTAINANCE_COMPLETE, whose texts mark
     * the start and completion of maintenance.
     */
    public static final MessageInstance
    MSG_DB_RUNNING_MAINTAINANCE = new MessageInstance("24", "MSG_DB_RUNNING_MAINTAINANCE", "Starting the database maintenance.", null, "STATUS", null);
    /**
     * ERROR level; {0} carries the detail of the maintenance failure.
     */
    public static final MessageInstance_String
    ERR_MAINTAINANCE_FAILED = new MessageInstance_String("25", "ERR_MAINTAINANCE_FAILED", "Database Exception running the maintainance [{0}].", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "ERROR", null);
    public static final MessageInstance
    MSG_DB_MAINTAINANCE_COMPLETE = new MessageInstance("26", "MSG_DB_MAINTAINANCE_COMPLETE", "Completed running the database maintenance.", null, "STATUS", null);
    /**
     * The template is just '{0}', so the logged text is exactly the caller's argument; only the
     * code and the INFO level are added.
     */
    public static final MessageInstance_String
    MSG_DB_MAINTENANCE_SQL = new MessageInstance_String("27", "MSG_DB_MAINTENANCE_SQL", "{0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    /**
     * Same '{0}'-only template as MSG_DB_MAINTENANCE_SQL but with its own instance id, so the two
     * are told apart only by their codes.
     */
    public static final MessageInstance_String
    MSG_DB_UPDATE = new MessageInstance_String("28", "MSG_DB_UPDATE", "{0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    /**
     * The start literal and MSG_DB_UPDATE_PROCESS_END both put {0} first, so passing the same
     * label to both pairs the two log lines.
     */
    public static final MessageInstance_String
    MSG_DB_UPDATE_PROCESS_START = new MessageInstance_String("29", "MSG_DB_UPDATE_PROCESS_START", "{0}: starting the post update process", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    public static final MessageInstance_String
    MSG_DB_UPDATE_PROCESS_END = new MessageInstance_String("30", "MSG_DB_UPDATE_PROCESS_END", "{0}: done", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    /**
     * The version is passed as a String and inserted as given.
     */
    public static final MessageInstance_String
    MSG_DB_UPDATE_FROM = new MessageInstance_String("31", "MSG_DB_UPDATE_FROM", "Updating database from version {0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    public static final MessageInstance_String
    MSG_DB_UPDATE_TO = new MessageInstance_String("32", "MSG_DB_UPDATE_TO", "Updating database schema to version {0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    /**
     * Same argument as MSG_DB_UPDATE_TO, with a longer text about the wait.
     */
    public static final MessageInstance_String
    MSG_DB_UPDATE_TO_WAIT = new MessageInstance_String("33", "MSG_DB_UPDATE_TO_WAIT", "Updating database schema to version {0}: this may take some time, please wait...", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    public static final MessageInstance_String
    MSG_DB_UPDATE_CODE = new MessageInstance_String("34", "MSG_DB_UPDATE_CODE", "Updating database code to version {0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    /**
     * {0} follows 'system.' in the text and a period follows it, so callers pass only the function
     * name.
     */
    public static final MessageInstance_String
    MSG_DB_RUNNING_MAINTAINANCE_FUNCTION = new MessageInstance_String("35", "MSG_DB_RUNNING_MAINTAINANCE_FUNCTION", "Starting the database maintenance function system.{0}.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    public static final MessageInstance_String
    MSG_DB_COMPLETED_MAINTAINANCE_FUNCTION = new MessageInstance_String("36", "MSG_DB_COMPLETED_MAINTAINANCE_FUNCTION", "Completed running the database maintenance function system.{0}.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    /**
     * {0} names the post-process step being run.
     */
    public static final MessageInstance_String
    MSG_DB_MAINTAINANCE_POSTPROCESS = new MessageInstance_String("37", "MSG_DB_MAINTAINANCE_POSTPROCESS", "Running the database maintenance post process step: {0}.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    /**
     * One argument like the Oracle size message, reported as used space in MB.
     */
    public static final MessageInstance_String
    INFO_POSTGRESQL_DB_SIZE = new MessageInstance_String("38", "INFO_POSTGRESQL_DB_SIZE", "Used Space: {0} MB.", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "") }, "INFO", null);
    /**
     * {0} is the model, and {1} and {2} are the two progress counts, in template order.
     */
    public static final MessageInstance_String_String_String
    MSG_DB_UPDATE_MODEL_PROGRESS = new MessageInstance_String_String_String("39", "MSG_DB_UPDATE_MODEL_PROGRESS", "Updating model {0} to {1} of {2}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "") }, "INFO", null);

    static {
        // Every constant declared above is added exactly once, in declaration order; a constant
        // left out of this list would not be returned by listAllTextLiterals.
        ALL_LITERALS.add(ERR_DATABASE_EXCEPTION);
        ALL_LITERALS.add(MSG_EXECUTING_SCRIPT);
        ALL_LITERALS.add(ERR_CANNOT_OPEN_FILE);
        ALL_LITERALS.add(MSG_EXECUTING_SQL);
        ALL_LITERALS.add(ERR_EXECUTING_SQL);
        ALL_LITERALS.add(ERR_UPGRADING_MULTIPLE_ROWS);
        ALL_LITERALS.add(ERR_FATAL_DB_ERROR);
        ALL_LITERALS.add(ERR_NON_FATAL_DATABASE_EXCEPTION);
        ALL_LITERALS.add(ERR_DB_EXCEPTION_RETRY_FAILED);
        ALL_LITERALS.add(DBG_TIME_PROCESS_RES);
        ALL_LITERALS.add(FTL_INVALID_DRIVER);
        ALL_LITERALS.add(FTL_CANNOT_LOAD_DRIVER);
        ALL_LITERALS.add(MSG_DB_RETRY_EXCEPTION);
        ALL_LITERALS.add(MSG_SQL_EXCEPTION);
        ALL_LITERALS.add(ERR_DB_CONNECT_EXCEPTION);
        ALL_LITERALS.add(INFO_SQL_SERVER_DB_SIZE);
        ALL_LITERALS.add(INFO_ORACLE_DB_SIZE);
        ALL_LITERALS.add(ERR_MAX_NUMBER_CONNECTIONS);
        ALL_LITERALS.add(INFO_SQL_SERVER_EXPRESS_DB_SIZE);
        ALL_LITERALS.add(ERR_SQL_SERVER_DB_OWNER_PRIVILEGE);
        ALL_LITERALS.add(MSG_DB_RUNNING_MAINTAINANCE);
        ALL_LITERALS.add(ERR_MAINTAINANCE_FAILED);
        ALL_LITERALS.add(MSG_DB_MAINTAINANCE_COMPLETE);
        ALL_LITERALS.add(MSG_DB_MAINTENANCE_SQL);
        ALL_LITERALS.add(MSG_DB_UPDATE);
        ALL_LITERALS.add(MSG_DB_UPDATE_PROCESS_START);
        ALL_LITERALS.add(MSG_DB_UPDATE_PROCESS_END);
        ALL_LITERALS.add(MSG_DB_UPDATE_FROM);
        ALL_LITERALS.add(MSG_DB_UPDATE_TO);
        ALL_LITERALS.add(MSG_DB_UPDATE_TO_WAIT);
        ALL_LITERALS.add(MSG_DB_UPDATE_CODE);
        ALL_LITERALS.add(MSG_DB_RUNNING_MAINTAINANCE_FUNCTION);
        ALL_LITERALS.add(MSG_DB_COMPLETED_MAINTAINANCE_FUNCTION);
        ALL_LITERALS.add(MSG_DB_MAINTAINANCE_POSTPROCESS);
        ALL_LITERALS.add(INFO_POSTGRESQL_DB_SIZE);
        ALL_LITERALS.add(MSG_DB_UPDATE_MODEL_PROGRESS);
        // Runs last, after all 36 literals are in the list, so listAllTextLiterals already returns
        // the full set when it executes. It runs once, during DBUTL class initialization, when the
        // static fields are already assigned.
        new DBUTL().loadLocalizations();
    }

    /**
     * Returns the shared static list itself rather than a copy, so every instance and caller see
     * the same list, including any change a caller makes to it.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}

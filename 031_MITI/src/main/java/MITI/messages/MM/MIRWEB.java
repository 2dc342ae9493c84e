/*
 * Defines a fixed catalog of message and label literals for one module, each a static final field
 * typed by a nested class chosen for how many String arguments its text takes, from none up to
 * seven. The parameterized nested classes fill their text through the inherited
 * createParameterizedText and put PREFIX and an underscore in front of the inherited code to form
 * a global code. They can also wrap the result in a LogEvent and send it to a given MIRLogger or
 * the default one. TextInstance fields hold plain labels with no level and no log methods. A
 * static block at the end runs after every field above it has been initialized: it adds the
 * literals to ALL_LITERALS, which listAllTextLiterals exposes, and then calls loadLocalizations on
 * a new instance.
 */
package MITI.messages.MM;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * This class contains all literals to be defined for the project/module.
 */
public class MIRWEB extends TextLiteralsCollection {

    /**
     * Shared registry that the static block at the end of the class fills once. It is declared
     * before every literal and before that block, and static initializers run in textual order. If
     * this declaration were moved below the block, the field would still be null when the add
     * calls run, and class initialization would fail with a NullPointerException wrapped in an
     * ExceptionInInitializerError.
     */
    private static final java.util.ArrayList<TextLiteral> ALL_LITERALS = new java.util.ArrayList<TextLiteral>();

    /**
     * ID of this class in the text literals collections.
     */
    private static final String PREFIX = "MIRWEB";

    /**
     * Static form for callers with no instance at hand. It returns the same PREFIX string as
     * getPrefix and as the one each parameterized nested class puts before its code.
     */
    public static String prefix() {
        return PREFIX;
    }

    /**
     * Instance counterpart of prefix(). Both return the constant PREFIX, so the two can never
     * disagree.
     */
    public String getPrefix() {
        return PREFIX;
    }

    /**
     * Returns a fixed id that differs from PREFIX in letter case ("MIRWeb" against "MIRWEB"). The
     * two values are therefore not interchangeable anywhere case matters.
     */
    protected String getDocumentId() {
        return "MIRWeb";
    }

    /**
     * Literal whose text has exactly one placeholder, {0}. Each public method takes exactly one
     * String for it, so passing the wrong number of values is a compile error rather than a gap in
     * the output. The fields of this type below also declare a single parameter entry named "0".
     */
    public static class MessageInstance_String extends MessageLiteral {
        public MessageInstance_String(final String code, final String name,
                                      final String text, TextLiteralParameter[] params,
                                      String level, PossibleCause[] causes) {
            super(code, name, text, params, level, causes);
        }

        /**
         * Qualifies the inherited code with the collection prefix and an underscore. For example,
         * if the inherited code were "6", the result would be "MIRWEB_6". generateLogEvent and
         * getMessage both call this override, so events and bracketed messages carry the prefixed
         * form.
         */
        @Override
        public String getGlobalCode() {
            return MIRWEB.PREFIX + '_' + super.getGlobalCode();
        }

        /**
         * This is an overload, not an override of Object.toString. Printing or concatenating the
         * literal calls the inherited no-argument toString instead, so callers that want the
         * filled text must call this one-argument form.
         */
        final public String toString(final String p1) {
            return createParameterizedText(new String[]{p1});
        }

        /**
         * Builds the event without sending it. Every log overload in this class funnels through
         * here, so the text, level, code and stored argument of an event are decided in one place.
         */
        final public LogEvent generateLogEvent(final Throwable t, final String p1) {
            String msg = createParameterizedText(new String[]{p1});
            // The level string given at construction and the prefixed global code travel with the
            // event next to the formatted text. The fourth constructor argument is always passed
            // as null on this path.
            LogEvent rv = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // Keeps the raw argument apart from the formatted text, in a new array separate from
            // the one handed to createParameterizedText, so the event holds the value exactly as
            // the caller gave it.
            rv.setParameters(new String[]{p1});
            // A null throwable is accepted and leaves the stack trace unset. The log overloads
            // that take no throwable always pass null here.
            if (t != null) {
                rv.setStackTrace(t);
            }
            return rv;
        }

        /**
         * Main log path: the other three overloads all delegate to this one. destination must be
         * non-null, because calling log on a null reference throws a NullPointerException before
         * anything is written.
         */
        final public void log(final MIRLogger destination, final Throwable t, final String p1) {
            destination.log(generateLogEvent(t, p1));
        }

        /**
         * Uses the logger returned by MIRLogger.getLogger() and attaches no throwable.
         */
        final public void log(final String p1) {
            log(MIRLogger.getLogger(), null, p1);
        }

        /**
         * Sends to the given logger with no throwable, so the event carries no stack trace.
         */
        final public void log(final MIRLogger destination, final String p1) {
            log(destination, null, p1);
        }

        /**
         * Sends to the default logger from MIRLogger.getLogger(). The stack trace is attached only
         * when t is non-null.
         */
        final public void log(final Throwable t, final String p1) {
            log(MIRLogger.getLogger(), t, p1);
        }

        /**
         * Returns the global code in square brackets, a space, then the filled text. For
         * MSG_INIT_SERVICE with the argument "db" and an inherited code of "1", and if {0} is
         * filled with that argument, the result reads "[MIRWEB_1] Initializing service: db".
         */
        final public String getMessage(final String p1) {
            String mainPart = createParameterizedText(new String[]{p1});
            // '[' is a char, but getGlobalCode() returns a String, so this + is string
            // concatenation rather than char arithmetic. The output starts with the bracket
            // character itself, not its numeric value.
            return '[' + getGlobalCode() + "] " + mainPart;
        }
    }
    /**
     * The parameter entry named "0" pairs with the {0} placeholder in the text. The level strings
     * passed across this class are INFO, FATAL, ERROR and STATUS, and each is copied as given into
     * every LogEvent built from the literal.
     */
    final public static MessageInstance_String MSG_INIT_SERVICE = new MessageInstance_String("1", "MSG_INIT_SERVICE", "Initializing service: {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "INFO", null);
    final public static MessageInstance_String ERR_INIT_SERVICE_ERROR = new MessageInstance_String("3", "ERR_INIT_SERVICE_ERROR", "Service initialization error: {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);
    final public static MessageInstance_String ERR_INIT_SERVICE_GENERAL_ERROR = new MessageInstance_String("4", "ERR_INIT_SERVICE_GENERAL_ERROR", "General error during service initialization: {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);
    final public static MessageInstance_String ERR_CANNOT_FIND_LITERALS_CLASS = new MessageInstance_String("6", "ERR_CANNOT_FIND_LITERALS_CLASS", "Cannot find literals collection class: {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);

    /**
     * Literal with no placeholders. The fields of this type pass null for the parameter list, and
     * every method here formats with an empty argument array.
     */
    public static class MessageInstance extends MessageLiteral {
        public MessageInstance(final String code, final String name,
                               final String text, TextLiteralParameter[] params,
                               String level, PossibleCause[] causes) {
            super(code, name, text, params, level, causes);
        }

        /**
         * Same prefixing as the other nested classes. For example, if the inherited code were
         * "35", the result would be "MIRWEB_35".
         */
        @Override
        public String getGlobalCode() {
            return MIRWEB.PREFIX + '_' + super.getGlobalCode();
        }

        /**
         * Unlike the one-argument forms in the parameterized classes, this does override
         * Object.toString. Concatenating or printing such a literal therefore yields its formatted
         * text directly.
         */
        final public String toString() {
            String[] strparams = new String[0];
            String rv;
            rv = createParameterizedText(strparams);
            return rv;
        }

        /**
         * Unlike the parameterized variants, this makes no setParameters call, because there are
         * no caller values to record on the event.
         */
        final public LogEvent generateLogEvent(final Throwable t) {
            String[] strparams = new String[0];
            String msg = createParameterizedText(strparams);
            LogEvent rv = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // The stack trace is attached only for a non-null throwable. log() and log(MIRLogger)
            // both reach this point with null.
            if (t != null) {
                rv.setStackTrace(t);
            }
            return rv;
        }

        /**
         * Main log path for literals with no arguments. destination must be non-null. log() and
         * log(Throwable) supply the default logger from MIRLogger.getLogger().
         */
        final public void log(final MIRLogger destination, final Throwable t) {
            destination.log(generateLogEvent(t));
        }

        final public void log() {
            log(MIRLogger.getLogger(), null);
        }

        final public void log(final MIRLogger destination) {
            log(destination, null);
        }

        final public void log(final Throwable t) {
            log(MIRLogger.getLogger(), t);
        }

        /**
         * Same bracketed layout as in the parameterized classes, built from an empty argument
         * array. With an inherited code of "48", ERR_USERNAME_PASSWORD would begin with
         * "[MIRWEB_48] ".
         */
        final public String getMessage() {
            String[] strparams = new String[0];
            String mainPart = createParameterizedText(strparams);
            return '[' + getGlobalCode() + "] " + mainPart;
        }
    }
    /**
     * Codes are strings, and they are not consecutive across the class (for example 7 to 10, then
     * 13). Each code ends up in the global code that log events and getMessage output carry, so
     * changing a code changes what those outputs show.
     */
    final public static MessageInstance ERR_CREATEOBJECT_ERROR = new MessageInstance("7", "ERR_CREATEOBJECT_ERROR", "Creation Error", null, "ERROR", null);
    final public static MessageInstance ERR_SETVALUE_ERROR = new MessageInstance("8", "ERR_SETVALUE_ERROR", "Editing Error", null, "ERROR", null);
    final public static MessageInstance ERR_DELETEOBJECT_ERROR = new MessageInstance("9", "ERR_DELETEOBJECT_ERROR", "Deletion Error ", null, "ERROR", null);
    final public static MessageInstance ERR_MOVEOBJECT_ERROR = new MessageInstance("10", "ERR_MOVEOBJECT_ERROR", "Move Error ", null, "ERROR", null);
    final public static MessageInstance_String ERR_CANNOT_CONNECT_TO_REPOSITORY_DB = new MessageInstance_String("13", "ERR_CANNOT_CONNECT_TO_REPOSITORY_DB", "Failed to connect to the database. Please fix database and restart application server: {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);
    final public static MessageInstance ERR_SEARCH_ERROR = new MessageInstance("14", "ERR_SEARCH_ERROR", "Search Error", null, "ERROR", null);
    final public static MessageInstance ERR_COMMAND_ERROR = new MessageInstance("17", "ERR_COMMAND_ERROR", "Error", null, "ERROR", null);
    final public static MessageInstance ERR_CONFIGURATION_ERROR = new MessageInstance("18", "ERR_CONFIGURATION_ERROR", "Configuration Error", null, "ERROR", null);
    /**
     * Registered with level STATUS rather than ERROR. The level string is passed unchanged into
     * each LogEvent this literal builds.
     */
    final public static MessageInstance ERR_FACADE_NOTFOUND = new MessageInstance("21", "ERR_FACADE_NOTFOUND", "Cannot Get MIMB Facade", null, "STATUS", null);

    /**
     * Literal with two placeholders. The first argument goes into position 0 of the array and the
     * second into position 1, matching the parameter entries "0" and "1" and the {0} and {1}
     * placeholders in the fields' text.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
        public MessageInstance_String_String(final String code, final String name,
                                             final String text, TextLiteralParameter[] params,
                                             String level, PossibleCause[] causes) {
            super(code, name, text, params, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return MIRWEB.PREFIX + '_' + super.getGlobalCode();
        }

        /**
         * This overload also leaves Object.toString untouched, so both values must be passed
         * explicitly to get the filled text.
         */
        final public String toString(final String p1, final String p2) {
            return createParameterizedText(new String[]{p1, p2});
        }

        /**
         * Builds the event from both arguments in the same order the text uses. The log overloads
         * below all reach this method through the four-argument log.
         */
        final public LogEvent generateLogEvent(final Throwable t, final String p1, final String p2) {
            String msg = createParameterizedText(new String[]{p1, p2});
            LogEvent rv = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // Keeps both raw values in call order, separate from the formatted message.
            rv.setParameters(new String[]{p1, p2});
            if (t != null) {
                rv.setStackTrace(t);
            }
            return rv;
        }

        /**
         * Main log path for two-argument literals. destination must be non-null, and the other
         * overloads fill in the default logger or a null throwable.
         */
        final public void log(final MIRLogger destination, final Throwable t, final String p1, final String p2) {
            destination.log(generateLogEvent(t, p1, p2));
        }

        /**
         * Default logger and no throwable, so the resulting event has no stack trace.
         */
        final public void log(final String p1, final String p2) {
            log(MIRLogger.getLogger(), null, p1, p2);
        }

        final public void log(final MIRLogger destination, final String p1, final String p2) {
            log(destination, null, p1, p2);
        }

        final public void log(final Throwable t, final String p1, final String p2) {
            log(MIRLogger.getLogger(), t, p1, p2);
        }

        /**
         * Bracketed global code, a space, then the text filled with both values in placeholder
         * order.
         */
        final public String getMessage(final String p1, final String p2) {
            String mainPart = createParameterizedText(new String[]{p1, p2});
            return '[' + getGlobalCode() + "] " + mainPart;
        }
    }
    /**
     * The first argument fills {0} and the second {1}. If the placeholders are replaced
     * positionally, ERR_UNEXPECTED_VALUE.toString("saving", "x") yields "Unexpected Value when
     * saving - x".
     */
    final public static MessageInstance_String_String ERR_UNEXPECTED_VALUE = new MessageInstance_String_String("22", "ERR_UNEXPECTED_VALUE", "Unexpected Value when {0} - {1}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);
    final public static MessageInstance ERR_OPERATION_NOTRUNNING = new MessageInstance("24", "ERR_OPERATION_NOTRUNNING", "Operation has completed and cannot be aborted now.", null, "ERROR", null);
    final public static MessageInstance_String_String ERR_INVALID_PARAMS = new MessageInstance_String_String("25", "ERR_INVALID_PARAMS", "Invalid parameter {0} for request: {1}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);

    /**
     * Literal with three placeholders, {0} to {2}, filled from p1 to p3 in order. It follows the
     * same code prefixing and logging path as the smaller variants.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {
        public MessageInstance_String_String_String(final String code, final String name,
                                                    final String text, TextLiteralParameter[] params,
                                                    String level, PossibleCause[] causes) {
            super(code, name, text, params, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return MIRWEB.PREFIX + '_' + super.getGlobalCode();
        }

        final public String toString(final String p1, final String p2, final String p3) {
            return createParameterizedText(new String[]{p1, p2, p3});
        }

        /**
         * Formats the text from all three values, stores them on the event in the same order, and
         * attaches the stack trace only for a non-null throwable.
         */
        final public LogEvent generateLogEvent(final Throwable t, final String p1, final String p2, final String p3) {
            String msg = createParameterizedText(new String[]{p1, p2, p3});
            LogEvent rv = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            rv.setParameters(new String[]{p1, p2, p3});
            if (t != null) {
                rv.setStackTrace(t);
            }
            return rv;
        }

        /**
         * Main log path for three-argument literals. destination must be non-null.
         */
        final public void log(final MIRLogger destination, final Throwable t, final String p1, final String p2, final String p3) {
            destination.log(generateLogEvent(t, p1, p2, p3));
        }

        final public void log(final String p1, final String p2, final String p3) {
            log(MIRLogger.getLogger(), null, p1, p2, p3);
        }

        final public void log(final MIRLogger destination, final String p1, final String p2, final String p3) {
            log(destination, null, p1, p2, p3);
        }

        final public void log(final Throwable t, final String p1, final String p2, final String p3) {
            log(MIRLogger.getLogger(), t, p1, p2, p3);
        }

        /**
         * Bracketed global code followed by the text filled from p1, p2 and p3.
         */
        final public String getMessage(final String p1, final String p2, final String p3) {
            String mainPart = createParameterizedText(new String[]{p1, p2, p3});
            return '[' + getGlobalCode() + "] " + mainPart;
        }
    }
    /**
     * The text contains \n escapes, so the formatted message spans several lines, with the second
     * value on a line of its own. ERR_COMMAND_APPLICATION_EXCEPTION further down has identical
     * text but its own code.
     */
    final public static MessageInstance_String_String_String ERR_APPLICATION_EXCEPTION = new MessageInstance_String_String_String("26", "ERR_APPLICATION_EXCEPTION", "Application Exception for request: {0}.\nParameters:\n{1}\nLogged in user: {2}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "ERROR", null);
    final public static MessageInstance_String_String_String ERR_FATAL_EXCEPTION = new MessageInstance_String_String_String("27", "ERR_FATAL_EXCEPTION", "Fatal Exception for request: {0}. Parameters: {1}. Logged in user - {2}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "ERROR", null);
    final public static MessageInstance ERR_USER_SESSION_MISSING = new MessageInstance("35", "ERR_USER_SESSION_MISSING", "User session is not set up or missing", null, "ERROR", null);
    final public static MessageInstance ERR_LINEAGE_FACADE_MISSING = new MessageInstance("37", "ERR_LINEAGE_FACADE_MISSING", "Failed to obtain Lineage Facade", null, "ERROR", null);
    final public static MessageInstance ERR_DBSCRIPTS_EXECUTION_FAILURE = new MessageInstance("41", "ERR_DBSCRIPTS_EXECUTION_FAILURE", "Database set up has failed.", null, "ERROR", null);
    final public static MessageInstance MSG_DATABASE_INITIALIZED = new MessageInstance("42", "MSG_DATABASE_INITIALIZED", "Database is set up and up to date.", null, "INFO", null);
    final public static MessageInstance MSG_DATABASE_CREATING = new MessageInstance("43", "MSG_DATABASE_CREATING", "Database is empty, creating database structures.", null, "INFO", null);
    /**
     * Both version values arrive as Strings, and no comparison happens here. Callers choose
     * between this message, MSG_DATABASE_UPGRADE_NEEDED and MSG_DB_PROD_OLDR_DB, whose placeholder
     * order is the same.
     */
    final public static MessageInstance_String_String MSG_DATABASE_UPGRADING = new MessageInstance_String_String("44", "MSG_DATABASE_UPGRADING", "Starting database upgrade. Product version is {0} whereas database version is {1}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "INFO", null);
    final public static MessageInstance_String_String MSG_DATABASE_UPGRADE_NEEDED = new MessageInstance_String_String("45", "MSG_DATABASE_UPGRADE_NEEDED", "Database upgrade needed. Product version is {0} whereas database version is {1}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "INFO", null);
    final public static MessageInstance_String_String MSG_DB_PROD_OLDR_DB = new MessageInstance_String_String("46", "MSG_DB_PROD_OLDR_DB", "Database upgrade failed. Product version {0} is older than the database version {1}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "INFO", null);
    final public static MessageInstance ERR_ONLY_ADMIN_CAN_UPGRADE = new MessageInstance("47", "ERR_ONLY_ADMIN_CAN_UPGRADE", "Only repository Administrator can start the upgrade process.", null, "ERROR", null);
    final public static MessageInstance ERR_USERNAME_PASSWORD = new MessageInstance("48", "ERR_USERNAME_PASSWORD", "Invalid user name or password.", null, "ERROR", null);
    final public static MessageInstance_String ERR_UNKNOW_HOST = new MessageInstance_String("49", "ERR_UNKNOW_HOST", "Unknown remote server - {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    final public static MessageInstance_String ERR_CONNECTION_FAILURE = new MessageInstance_String("50", "ERR_CONNECTION_FAILURE", "Failed to connect to remote server {0}. Please check if remote server is running and setup to accept your request.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    final public static MessageInstance_String ERR_ACCESS_FAILURE = new MessageInstance_String("51", "ERR_ACCESS_FAILURE", "Failed to access remote server {0}. Please check if web application is setup to accept your request ", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    final public static MessageInstance ERR_NO_URL = new MessageInstance("52", "ERR_NO_URL", "No URL! Server ID maybe invalid.", null, "ERROR", null);
    final public static MessageInstance ERR_DB_INITIALIZATION_FAILED = new MessageInstance("54", "ERR_DB_INITIALIZATION_FAILED", "Database initialization is either in progress or failed. Please check server logs.", null, "ERROR", null);
    final public static MessageInstance ERR_CANNOT_DELETE_SERVER = new MessageInstance("55", "ERR_CANNOT_DELETE_SERVER", "Cannot delete default server! Select another default server first.", null, "ERROR", null);
    final public static MessageInstance ERR_DB_CHARSET_NOT_SUPPORTED = new MessageInstance("59", "ERR_DB_CHARSET_NOT_SUPPORTED", "The character set of the database is not set to AL32UTF8. Please check the database configuration and try again.", null, "ERROR", null);
    final public static MessageInstance_String_String ERR_DUPLICATE_ERROR = new MessageInstance_String_String("60", "ERR_DUPLICATE_ERROR", "Another object of the same name or type was found {0} - {1}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);
    final public static MessageInstance_String ERR_INVALID_MAPPING_IMPORT = new MessageInstance_String("61", "ERR_INVALID_MAPPING_IMPORT", "Invalid MIR Type - {0} - to import mapping into", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    final public static MessageInstance MSG_DATABASE_EMPTY = new MessageInstance("66", "MSG_DATABASE_EMPTY", "Database is empty. A license is required before proceeding with the database creation.", null, "INFO", null);
    /**
     * Text contains a \n escape, so the missing privileges named by the argument appear on the
     * first line and the instruction on the next.
     */
    final public static MessageInstance_String ERR_DB_MISSING_PRIVILEGES = new MessageInstance_String("69", "ERR_DB_MISSING_PRIVILEGES", "Missing database privileges: {0}.\nPlease follow the installation instructions documented in the MIMM ReadMe file.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    final public static MessageInstance ERR_MIMB_NOBRIDGES = new MessageInstance("71", "ERR_MIMB_NOBRIDGES", "There are no active bridges in the MIMB service.", null, "ERROR", null);
    final public static MessageInstance ERR_OPERATION_RUNNING = new MessageInstance("72", "ERR_OPERATION_RUNNING", "Another operation is still running on the same object. Please wait until it completes (You may check logs for operation status).", null, "ERROR", null);
    final public static MessageInstance ERR_LOGIN_INVALID_SESSION = new MessageInstance("73", "ERR_LOGIN_INVALID_SESSION", "The login failed since a previous session is in the process of being logged out. Refresh the browser and try again.", null, "ERROR", null);
    final public static MessageInstance ERR_SESSION_EXPIRED = new MessageInstance("74", "ERR_SESSION_EXPIRED", "User session is not set up or the user has logged out. Refresh the browser and try again.", null, "ERROR", null);

    /**
     * Plain label text with no level, no causes, no log methods and no getGlobalCode override. Its
     * code is therefore not qualified with PREFIX by anything in this class.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance(final String code, final String name,
                            final String text, TextLiteralParameter[] params) {
            super(code, name, text, params);
        }
        /**
         * Formats with an empty argument array. Every TextInstance field in this class passes null
         * parameters, so there is never anything to fill.
         */
        final public String toString() {
            String[] strparams = new String[0];
            String rv;
            rv = createParameterizedText(strparams);
            return rv;
        }
    }
    /**
     * Labels like this one are added to ALL_LITERALS alongside the messages, so
     * listAllTextLiterals returns both kinds in one list.
     */
    final public static TextInstance MSG_ATTR_NAME = new TextInstance("75", "MSG_ATTR_NAME", "Name", null);
    final public static TextInstance MSG_ATTR_DESCRIPTION = new TextInstance("76", "MSG_ATTR_DESCRIPTION", "Description", null);
    final public static TextInstance MSG_ATTR_PATH = new TextInstance("77", "MSG_ATTR_PATH", "Path", null);
    final public static MessageInstance_String ERR_DUPLICATE_NAME = new MessageInstance_String("78", "ERR_DUPLICATE_NAME", "There already exists an object by that name: {0}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    final public static TextInstance MSG_ATTR_VERSION_DESCRIPTION = new TextInstance("79", "MSG_ATTR_VERSION_DESCRIPTION", "Version Description", null);
    final public static TextInstance MSG_RELATIONSHIP_REFERENCE = new TextInstance("80", "MSG_RELATIONSHIP_REFERENCE", "Reference", null);
    final public static TextInstance MSG_RELATIONSHIP_SOURCE = new TextInstance("81", "MSG_RELATIONSHIP_SOURCE", "Source", null);
    final public static TextInstance MSG_RELATIONSHIP_DESTINATION = new TextInstance("82", "MSG_RELATIONSHIP_DESTINATION", "Destination", null);
    /**
     * Although its name starts with ERR_, this is a TextInstance. It has no level and no log
     * method, so it is used through toString() and not logged directly.
     */
    final public static TextInstance ERR_CREATE_UDP = new TextInstance("83", "ERR_CREATE_UDP", "Failed to create new custom attributes", null);
    final public static TextInstance ERR_CANNOT_GET_MODELCONTENT = new TextInstance("84", "ERR_CANNOT_GET_MODELCONTENT", "There was an error getting the model data. Check if the model object is still valid.", null);

    /**
     * Literal with six placeholders, {0} to {5}, each filled from p1 to p6 in order. The structure
     * matches the smaller variants, only wider.
     */
    public static class MessageInstance_String_String_String_String_String_String extends MessageLiteral {
        public MessageInstance_String_String_String_String_String_String(final String code, final String name,
                                                                         final String text, TextLiteralParameter[] params,
                                                                         String level, PossibleCause[] causes) {
            super(code, name, text, params, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return MIRWEB.PREFIX + '_' + super.getGlobalCode();
        }

        final public String toString(final String p1, final String p2, final String p3, final String p4, final String p5, final String p6) {
            return createParameterizedText(new String[]{p1, p2, p3, p4, p5, p6});
        }

        /**
         * Formats the six values, records them on the event in call order, and attaches the stack
         * trace only when t is non-null.
         */
        final public LogEvent generateLogEvent(final Throwable t, final String p1, final String p2, final String p3, final String p4, final String p5, final String p6) {
            String msg = createParameterizedText(new String[]{p1, p2, p3, p4, p5, p6});
            LogEvent rv = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            rv.setParameters(new String[]{p1, p2, p3, p4, p5, p6});
            if (t != null) {
                rv.setStackTrace(t);
            }
            return rv;
        }

        /**
         * Main log path for six-argument literals. destination must be non-null, and the other
         * overloads supply the default logger or null for t.
         */
        final public void log(final MIRLogger destination, final Throwable t, final String p1, final String p2, final String p3, final String p4, final String p5, final String p6) {
            destination.log(generateLogEvent(t, p1, p2, p3, p4, p5, p6));
        }

        final public void log(final String p1, final String p2, final String p3, final String p4, final String p5, final String p6) {
            log(MIRLogger.getLogger(), null, p1, p2, p3, p4, p5, p6);
        }

        final public void log(final MIRLogger destination, final String p1, final String p2, final String p3, final String p4, final String p5, final String p6) {
            log(destination, null, p1, p2, p3, p4, p5, p6);
        }

        final public void log(final Throwable t, final String p1, final String p2, final String p3, final String p4, final String p5, final String p6) {
            log(MIRLogger.getLogger(), t, p1, p2, p3, p4, p5, p6);
        }

        /**
         * Bracketed global code, a space, then the text filled from all six values.
         */
        final public String getMessage(final String p1, final String p2, final String p3, final String p4, final String p5, final String p6) {
            String mainPart = createParameterizedText(new String[]{p1, p2, p3, p4, p5, p6});
            return '[' + getGlobalCode() + "] " + mainPart;
        }
    }
    /**
     * The line and column values are taken as Strings like every other argument, so callers
     * convert numbers before the call. The text uses \n escapes, so the output spans several
     * lines.
     */
    final public static MessageInstance_String_String_String_String_String_String ERR_JS_ERROR = new MessageInstance_String_String_String_String_String_String("86", "ERR_JS_ERROR", "An error occurred in Javascript: {0}. \nURL: {1}. \nLine Number: {2}, Col {3}. \nLogged in user - {4}.\nStack trace: {5}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", ""), new TextLiteralParameter("4", "String", ""), new TextLiteralParameter("5", "String", "")}, "ERROR", null);
    final public static TextInstance MSG_LOGIN_ANOTHERUSER = new TextInstance("87", "MSG_LOGIN_ANOTHERUSER", "There is another user with the same name that is logged in currently. If you continue, the other user's session will be terminated. Proceed?", null);
    /**
     * The text has no placeholder and ends with a space. Anything concatenated after toString() is
     * therefore separated from it by that space.
     */
    final public static TextInstance MSG_LICENSE_EXPIRES = new TextInstance("88", "MSG_LICENSE_EXPIRES", "license expires on ", null);
    final public static MessageInstance ERR_DB_NOT_CONFIGURED = new MessageInstance("89", "ERR_DB_NOT_CONFIGURED", "Database connection is not configured.", null, "ERROR", null);
    final public static MessageInstance_String ERR_SERVER_NOT_CONFIGURED = new MessageInstance_String("90", "ERR_SERVER_NOT_CONFIGURED", "Server is not configured properly for MM web application context. Please check your installation: {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);
    /**
     * Level FATAL with no arguments, so only the fixed text and the prefixed code reach the log.
     */
    final public static MessageInstance ERR_TOMCAT_CONTEXT_EMPTY = new MessageInstance("91", "ERR_TOMCAT_CONTEXT_EMPTY", "MM is not running under Tomcat default configuration. Unsupported operation.", null, "FATAL", null);
    final public static MessageInstance MSG_DATABASE_DELETING = new MessageInstance("92", "MSG_DATABASE_DELETING", "Deleting the database structures.", null, "INFO", null);
    final public static TextInstance MSG_DB_MAINTENANCE_SCRIPT_DESCRIPTION = new TextInstance("94", "MSG_DB_MAINTENANCE_SCRIPT_DESCRIPTION", "Maintenance script to maintain database indexes and statistics properly.", null);
    final public static MessageInstance_String ERR_DB_VERSION_NOT_SUPPORTED = new MessageInstance_String("95", "ERR_DB_VERSION_NOT_SUPPORTED", "Database version {0} is not supported. Please upgrade to the latest version.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    final public static MessageInstance ERR_USER_NOROLE = new MessageInstance("96", "ERR_USER_NOROLE", "User has no role assigned.", null, "ERROR", null);
    final public static MessageInstance ERR_EVENT_NOT_EXIST = new MessageInstance("97", "ERR_EVENT_NOT_EXIST", "Scheduled event does not exist.", null, "ERROR", null);
    final public static TextInstance MSG_ATTR_TYPE = new TextInstance("98", "MSG_ATTR_TYPE", "Type", null);
    final public static TextInstance MSG_CONTACT_ADMIN = new TextInstance("99", "MSG_CONTACT_ADMIN", "Please contact your System Administrator.", null);
    final public static MessageInstance MSG_INIT_SERVICES_START = new MessageInstance("100", "MSG_INIT_SERVICES_START", "Initializing services.", null, "STATUS", null);
    final public static MessageInstance MSG_INIT_SERVICES_DONE = new MessageInstance("101", "MSG_INIT_SERVICES_DONE", "Server is initialized.", null, "STATUS", null);
    final public static MessageInstance ERR_LOGIN_SESSIONTIMEOUT_MISSING = new MessageInstance("102", "ERR_LOGIN_SESSIONTIMEOUT_MISSING", "Some configuration parameters are missing in MM.xml. Please check your installation.", null, "ERROR", null);
    final public static TextInstance MSG_ATTR_NAMES = new TextInstance("103", "MSG_ATTR_NAMES", "Names", null);
    final public static TextInstance MSG_ATTR_USER_DEFINED_LABELS = new TextInstance("104", "MSG_ATTR_USER_DEFINED_LABELS", "User Defined Labels", null);
    final public static TextInstance MSG_ATTR_USER_DEFINED_COMMENTS = new TextInstance("105", "MSG_ATTR_USER_DEFINED_COMMENTS", "User Defined Comments", null);
    final public static TextInstance MSG_ATTR_DOCUMENTATION = new TextInstance("106", "MSG_ATTR_DOCUMENTATION", "Documentation", null);
    final public static TextInstance MSG_ATTR_PHYSICAL_NAME = new TextInstance("107", "MSG_ATTR_PHYSICAL_NAME", "Physical Names", null);
    final public static TextInstance MSG_RELATIONSHIP_DOCUMENTATION = new TextInstance("108", "MSG_RELATIONSHIP_DOCUMENTATION", "Documentation", null);
    final public static MessageInstance_String ERR_DOCUMENT_BY_TERM = new MessageInstance_String("109", "ERR_DOCUMENT_BY_TERM", "The object '{0}' is already documented by a Term and therefore cannot be edited.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    final public static MessageInstance_String ERR_DUPLICATE_REFERENCE = new MessageInstance_String("110", "ERR_DUPLICATE_REFERENCE", "There already exists a reference to the object: {0}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    final public static TextInstance MSG_ATTR_STEWARD = new TextInstance("111", "MSG_ATTR_STEWARD", "Steward", null);
    final public static TextInstance MSG_RELATIONSHIP_PHYSICALMAPPING = new TextInstance("112", "MSG_RELATIONSHIP_PHYSICALMAPPING", "Physical Data Mapping Content", null);
    /**
     * The text begins with a space before "SQL", and that space is kept in the formatted output.
     */
    final public static MessageInstance_String MSG_SQL_DRIVER_EXPECTED = new MessageInstance_String("113", "MSG_SQL_DRIVER_EXPECTED", " SQL Server driver should be placed in {0}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "INFO", null);
    final public static MessageInstance ERR_CONFIG_EMPTY_VERSION = new MessageInstance("114", "ERR_CONFIG_EMPTY_VERSION", "This version of the content is empty and therefore cannot be added to the configuration.", null, "ERROR", null);
    final public static MessageInstance_String_String_String ERR_COMMAND_APPLICATION_EXCEPTION = new MessageInstance_String_String_String("115", "ERR_COMMAND_APPLICATION_EXCEPTION", "Application Exception for request: {0}.\nParameters:\n{1}\nLogged in user: {2}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "ERROR", null);
    final public static MessageInstance_String_String ERR_COMMAND_PREPROCESSING_PARAMETERS_EXCEPTION = new MessageInstance_String_String("116", "ERR_COMMAND_PREPROCESSING_PARAMETERS_EXCEPTION", "Preprocessing parameters Exception for request: {0}.\nLogged in user: {1}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);
    final public static MessageInstance MSG_INIT_DATABASE_CONNECTION = new MessageInstance("117", "MSG_INIT_DATABASE_CONNECTION", "Initializing database connection", null, "INFO", null);
    final public static MessageInstance_String_String MSG_VALIDATE_BULK_MAPPING_NO_COMMON_COLUMNS = new MessageInstance_String_String("118", "MSG_VALIDATE_BULK_MAPPING_NO_COMMON_COLUMNS", "There are no common column names between those two tables (for a total of {0} columns in the source table and {1} columns in the target table)", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "INFO", null);
    final public static MessageInstance_String_String_String MSG_VALIDATE_BULK_MAPPING_NOT_ALL_COMMON_COLUMNS = new MessageInstance_String_String_String("119", "MSG_VALIDATE_BULK_MAPPING_NOT_ALL_COMMON_COLUMNS", "There are only {0} common column names between those two tables (for a total of {1} columns in the source table and {2} columns in the target table)", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "INFO", null);
    final public static MessageInstance MSG_VALIDATE_BULK_MAPPING_SOURCE_SAME_AS_TARGET = new MessageInstance("120", "MSG_VALIDATE_BULK_MAPPING_SOURCE_SAME_AS_TARGET", "Source and Target tables are the same", null, "INFO", null);
    final public static MessageInstance_String MSG_ACTION_SERVLET_STATS = new MessageInstance_String("121", "MSG_ACTION_SERVLET_STATS", "MMActionsServlet - {0} actions were loaded", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "INFO", null);
    final public static MessageInstance_String ERR_ACTION_SERVLET_DUPLICATE_ACTION = new MessageInstance_String("122", "ERR_ACTION_SERVLET_DUPLICATE_ACTION", "MMActionsServlet - Action '{0}' is already loaded", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    final public static MessageInstance_String_String ERR_ACTION_SERVLET_CANNOT_INSTANCIATE_ACTION = new MessageInstance_String_String("123", "ERR_ACTION_SERVLET_CANNOT_INSTANCIATE_ACTION", "MMActionsServlet - Something went wrong while instanciating '{0}' action: {1}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);
    final public static MessageInstance_String ERR_ACTION_SERVLET_ACTION_DOESNT_EXIST = new MessageInstance_String("124", "ERR_ACTION_SERVLET_ACTION_DOESNT_EXIST", "MMActionsServlet - Action '{0}' does not exist", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);

    /**
     * Largest arity in this class: seven placeholders, {0} to {6}, filled from p1 to p7 in order.
     * It has the same prefixing, formatting and logging flow as the other parameterized classes.
     */
    public static class MessageInstance_String_String_String_String_String_String_String extends MessageLiteral {
        public MessageInstance_String_String_String_String_String_String_String(final String code, final String name,
                                                                                final String text, TextLiteralParameter[] params,
                                                                                String level, PossibleCause[] causes) {
            super(code, name, text, params, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return MIRWEB.PREFIX + '_' + super.getGlobalCode();
        }

        final public String toString(final String p1, final String p2, final String p3, final String p4, final String p5, final String p6, final String p7) {
            return createParameterizedText(new String[]{p1, p2, p3, p4, p5, p6, p7});
        }

        /**
         * Formats the seven values, keeps them on the event in call order, and attaches a stack
         * trace only for a non-null throwable.
         */
        final public LogEvent generateLogEvent(final Throwable t, final String p1, final String p2, final String p3, final String p4, final String p5, final String p6, final String p7) {
            String msg = createParameterizedText(new String[]{p1, p2, p3, p4, p5, p6, p7});
            LogEvent rv = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            rv.setParameters(new String[]{p1, p2, p3, p4, p5, p6, p7});
            if (t != null) {
                rv.setStackTrace(t);
            }
            return rv;
        }

        /**
         * Main log path for seven-argument literals. destination must be non-null.
         */
        final public void log(final MIRLogger destination, final Throwable t, final String p1, final String p2, final String p3, final String p4, final String p5, final String p6, final String p7) {
            destination.log(generateLogEvent(t, p1, p2, p3, p4, p5, p6, p7));
        }

        final public void log(final String p1, final String p2, final String p3, final String p4, final String p5, final String p6, final String p7) {
            log(MIRLogger.getLogger(), null, p1, p2, p3, p4, p5, p6, p7);
        }

        final public void log(final MIRLogger destination, final String p1, final String p2, final String p3, final String p4, final String p5, final String p6, final String p7) {
            log(destination, null, p1, p2, p3, p4, p5, p6, p7);
        }

        final public void log(final Throwable t, final String p1, final String p2, final String p3, final String p4, final String p5, final String p6, final String p7) {
            log(MIRLogger.getLogger(), t, p1, p2, p3, p4, p5, p6, p7);
        }

        /**
         * Bracketed global code followed by the text filled from all seven values.
         */
        final public String getMessage(final String p1, final String p2, final String p3, final String p4, final String p5, final String p6, final String p7) {
            String mainPart = createParameterizedText(new String[]{p1, p2, p3, p4, p5, p6, p7});
            return '[' + getGlobalCode() + "] " + mainPart;
        }
    }
    /**
     * Each of the seven values is wrapped in single quotes within the text. An empty argument
     * therefore still shows up as a pair of quotes rather than disappearing.
     */
    final public static MessageInstance_String_String_String_String_String_String_String MSG_OAUTH_REQUEST_ACCESS_TOKEN = new MessageInstance_String_String_String_String_String_String_String("125", "MSG_OAUTH_REQUEST_ACCESS_TOKEN", "CLIENT_ID: '{0}', CLIENT_SECRET: '{1}', GRANT_TYPE: '{2}', CODE: '{3}', REDIRECT_URI: '{4}', SEND_AS: '{5}', HEADERS: '{6}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", ""), new TextLiteralParameter("4", "String", ""), new TextLiteralParameter("5", "String", ""), new TextLiteralParameter("6", "String", "")}, "INFO", null);
    final public static MessageInstance_String MSG_OAUTH_ACCESS_TOKEN_RESPONSE = new MessageInstance_String("126", "MSG_OAUTH_ACCESS_TOKEN_RESPONSE", "ACCESS_TOKEN_RESPONSE: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "INFO", null);

    static {
        // Runs after every field above is initialized, because static initializers execute in
        // textual order. The adds follow declaration order. A literal declared as a field but not
        // added here is absent from listAllTextLiterals, so each new literal needs both a field
        // and an add call.
        ALL_LITERALS.add(MSG_INIT_SERVICE);
        ALL_LITERALS.add(ERR_INIT_SERVICE_ERROR);
        ALL_LITERALS.add(ERR_INIT_SERVICE_GENERAL_ERROR);
        ALL_LITERALS.add(ERR_CANNOT_FIND_LITERALS_CLASS);
        ALL_LITERALS.add(ERR_CREATEOBJECT_ERROR);
        ALL_LITERALS.add(ERR_SETVALUE_ERROR);
        ALL_LITERALS.add(ERR_DELETEOBJECT_ERROR);
        ALL_LITERALS.add(ERR_MOVEOBJECT_ERROR);
        ALL_LITERALS.add(ERR_CANNOT_CONNECT_TO_REPOSITORY_DB);
        ALL_LITERALS.add(ERR_SEARCH_ERROR);
        ALL_LITERALS.add(ERR_COMMAND_ERROR);
        ALL_LITERALS.add(ERR_CONFIGURATION_ERROR);
        ALL_LITERALS.add(ERR_FACADE_NOTFOUND);
        ALL_LITERALS.add(ERR_UNEXPECTED_VALUE);
        ALL_LITERALS.add(ERR_OPERATION_NOTRUNNING);
        ALL_LITERALS.add(ERR_INVALID_PARAMS);
        ALL_LITERALS.add(ERR_APPLICATION_EXCEPTION);
        ALL_LITERALS.add(ERR_FATAL_EXCEPTION);
        ALL_LITERALS.add(ERR_USER_SESSION_MISSING);
        ALL_LITERALS.add(ERR_LINEAGE_FACADE_MISSING);
        ALL_LITERALS.add(ERR_DBSCRIPTS_EXECUTION_FAILURE);
        ALL_LITERALS.add(MSG_DATABASE_INITIALIZED);
        ALL_LITERALS.add(MSG_DATABASE_CREATING);
        ALL_LITERALS.add(MSG_DATABASE_UPGRADING);
        ALL_LITERALS.add(MSG_DATABASE_UPGRADE_NEEDED);
        ALL_LITERALS.add(MSG_DB_PROD_OLDR_DB);
        ALL_LITERALS.add(ERR_ONLY_ADMIN_CAN_UPGRADE);
        ALL_LITERALS.add(ERR_USERNAME_PASSWORD);
        ALL_LITERALS.add(ERR_UNKNOW_HOST);
        ALL_LITERALS.add(ERR_CONNECTION_FAILURE);
        ALL_LITERALS.add(ERR_ACCESS_FAILURE);
        ALL_LITERALS.add(ERR_NO_URL);
        ALL_LITERALS.add(ERR_DB_INITIALIZATION_FAILED);
        ALL_LITERALS.add(ERR_CANNOT_DELETE_SERVER);
        ALL_LITERALS.add(ERR_DB_CHARSET_NOT_SUPPORTED);
        ALL_LITERALS.add(ERR_DUPLICATE_ERROR);
        ALL_LITERALS.add(ERR_INVALID_MAPPING_IMPORT);
        ALL_LITERALS.add(MSG_DATABASE_EMPTY);
        ALL_LITERALS.add(ERR_DB_MISSING_PRIVILEGES);
        ALL_LITERALS.add(ERR_MIMB_NOBRIDGES);
        ALL_LITERALS.add(ERR_OPERATION_RUNNING);
        ALL_LITERALS.add(ERR_LOGIN_INVALID_SESSION);
        ALL_LITERALS.add(ERR_SESSION_EXPIRED);
        ALL_LITERALS.add(MSG_ATTR_NAME);
        ALL_LITERALS.add(MSG_ATTR_DESCRIPTION);
        ALL_LITERALS.add(MSG_ATTR_PATH);
        ALL_LITERALS.add(ERR_DUPLICATE_NAME);
        ALL_LITERALS.add(MSG_ATTR_VERSION_DESCRIPTION);
        ALL_LITERALS.add(MSG_RELATIONSHIP_REFERENCE);
        ALL_LITERALS.add(MSG_RELATIONSHIP_SOURCE);
        ALL_LITERALS.add(MSG_RELATIONSHIP_DESTINATION);
        ALL_LITERALS.add(ERR_CREATE_UDP);
        ALL_LITERALS.add(ERR_CANNOT_GET_MODELCONTENT);
        ALL_LITERALS.add(ERR_JS_ERROR);
        ALL_LITERALS.add(MSG_LOGIN_ANOTHERUSER);
        ALL_LITERALS.add(MSG_LICENSE_EXPIRES);
        ALL_LITERALS.add(ERR_DB_NOT_CONFIGURED);
        ALL_LITERALS.add(ERR_SERVER_NOT_CONFIGURED);
        ALL_LITERALS.add(ERR_TOMCAT_CONTEXT_EMPTY);
        ALL_LITERALS.add(MSG_DATABASE_DELETING);
        ALL_LITERALS.add(MSG_DB_MAINTENANCE_SCRIPT_DESCRIPTION);
        ALL_LITERALS.add(ERR_DB_VERSION_NOT_SUPPORTED);
        ALL_LITERALS.add(ERR_USER_NOROLE);
        ALL_LITERALS.add(ERR_EVENT_NOT_EXIST);
        ALL_LITERALS.add(MSG_ATTR_TYPE);
        ALL_LITERALS.add(MSG_CONTACT_ADMIN);
        ALL_LITERALS.add(MSG_INIT_SERVICES_START);
        ALL_LITERALS.add(MSG_INIT_SERVICES_DONE);
        ALL_LITERALS.add(ERR_LOGIN_SESSIONTIMEOUT_MISSING);
        ALL_LITERALS.add(MSG_ATTR_NAMES);
        ALL_LITERALS.add(MSG_ATTR_USER_DEFINED_LABELS);
        ALL_LITERALS.add(MSG_ATTR_USER_DEFINED_COMMENTS);
        ALL_LITERALS.add(MSG_ATTR_DOCUMENTATION);
        ALL_LITERALS.add(MSG_ATTR_PHYSICAL_NAME);
        ALL_LITERALS.add(MSG_RELATIONSHIP_DOCUMENTATION);
        ALL_LITERALS.add(ERR_DOCUMENT_BY_TERM);
        ALL_LITERALS.add(ERR_DUPLICATE_REFERENCE);
        ALL_LITERALS.add(MSG_ATTR_STEWARD);
        ALL_LITERALS.add(MSG_RELATIONSHIP_PHYSICALMAPPING);
        ALL_LITERALS.add(MSG_SQL_DRIVER_EXPECTED);
        ALL_LITERALS.add(ERR_CONFIG_EMPTY_VERSION);
        ALL_LITERALS.add(ERR_COMMAND_APPLICATION_EXCEPTION);
        ALL_LITERALS.add(ERR_COMMAND_PREPROCESSING_PARAMETERS_EXCEPTION);
        ALL_LITERALS.add(MSG_INIT_DATABASE_CONNECTION);
        ALL_LITERALS.add(MSG_VALIDATE_BULK_MAPPING_NO_COMMON_COLUMNS);
        ALL_LITERALS.add(MSG_VALIDATE_BULK_MAPPING_NOT_ALL_COMMON_COLUMNS);
        ALL_LITERALS.add(MSG_VALIDATE_BULK_MAPPING_SOURCE_SAME_AS_TARGET);
        ALL_LITERALS.add(MSG_ACTION_SERVLET_STATS);
        ALL_LITERALS.add(ERR_ACTION_SERVLET_DUPLICATE_ACTION);
        ALL_LITERALS.add(ERR_ACTION_SERVLET_CANNOT_INSTANCIATE_ACTION);
        ALL_LITERALS.add(ERR_ACTION_SERVLET_ACTION_DOESNT_EXIST);
        ALL_LITERALS.add(MSG_OAUTH_REQUEST_ACCESS_TOKEN);
        ALL_LITERALS.add(MSG_OAUTH_ACCESS_TOKEN_RESPONSE);
        // Runs last, after every add, so the list the instance can reach through
        // listAllTextLiterals is already complete. Constructing MIRWEB here does not rerun this
        // block, since the same thread is already initializing the class. A runtime exception
        // thrown here would fail class initialization and leave every field unusable.
        new MIRWEB().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, not a copy. Every MIRWEB instance therefore reports
     * the same contents, and a change made through the returned list is seen by all of them.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }

}

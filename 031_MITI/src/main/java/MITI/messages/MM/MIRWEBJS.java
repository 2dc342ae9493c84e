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
 * Literal collection for the web interface. It defines the message and text
 * literal types and the constants for the web interface labels, messages and prompts.
 */
public class MIRWEBJS extends TextLiteralsCollection {
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
    private static final String PREFIX = "MIRWEBJS";

    // Prefix
    public static String prefix() {
        // Static form of the collection prefix, usable without an instance. It returns the same
        // literal as getPrefix() and getDocumentId().
        return "MIRWEBJS";
    }
    
    public String getPrefix() {
        // Returns the same token that getGlobalCode() prepends, without the underscore.
        return "MIRWEBJS";
    }
    // The document ID
    protected String getDocumentId() {
        // The document id is the same token as the prefix.
        return "MIRWEBJS";
    }


    // Class for message instances with one String parameter
    public static class MessageInstance_String extends MessageLiteral {
        /**
         * All arguments go straight to MessageLiteral. Both instances below pass null for the
         * possible causes and one parameter named "0" of type "String".
         */
        public MessageInstance_String(String code, String name, String text,
                                      TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
            super(code, name, text, parameters, level, causes);
        }

        // Global code, qualified with the collection prefix
        @Override
        public String getGlobalCode() {
            // The collection token is prepended here by hand, so it has to stay in step with the
            // value returned by prefix(), getPrefix() and getDocumentId(). Both generateLogEvent
            // and getMessage read the code through this override, so they carry the qualified
            // form: "MIRWEBJS_" followed by the code the base class gives.
            return "MIRWEBJS_" + super.getGlobalCode();
        }

        // String values for overloaded method
        public final String toString(String tmpParameter0) {
            // This is a one-argument overload, not an override of Object.toString(). Calling
            // toString() with no argument still reaches whatever MessageLiteral provides.
            return this.createParameterizedText(new String[] {tmpParameter0});
        }

        // Return log event for overloaded method
        public final LogEvent generateLogEvent(Throwable tmpEx,
                                               String tmpParameter0) {
            // The one-element array matches the single parameter "0" declared on each message
            // instance of this class below.
            String tmpMessageText = this.createParameterizedText(new String[] {tmpParameter0});
            LogEvent tmpEvent = new LogEvent(tmpMessageText, this.getLevel(),
                    this.getGlobalCode(), null);
            // The raw parameter is stored next to the already formatted text, so the event holds
            // the value on its own as well as inside the message.
            tmpEvent.setParameters(new String[] {tmpParameter0});
            // A stack trace is attached only when an exception is given. The overloads without a
            // Throwable all pass null, so their events never carry one.
            if (tmpEx != null)
                tmpEvent.setStackTrace(tmpEx);
            return tmpEvent;
        }

        // Overloaded methods, log messages
        public final void log(MIRLogger tmpLogger, Throwable tmpEx,
                              String tmpParameter0) {
            // The event comes from generateLogEvent, so a logged event is the same as one a caller
            // builds and logs itself.
            LogEvent tmpEvent = this.generateLogEvent(tmpEx, tmpParameter0);
            // There is no null check on the logger, so a null logger throws NullPointerException
            // here instead of falling back to the default logger.
            tmpLogger.log(tmpEvent);
        }

        public final void log(String tmpParameter0) {
            // The default logger is looked up on every call and not held in a field.
            MIRLogger tmpLogger = MIRLogger.getLogger();
            log(tmpLogger, (Throwable) null, tmpParameter0);
        }
        /**
         * Logs through the given logger with no exception, so no stack trace is attached.
         */
        public final void log(MIRLogger tmpLogger, String tmpParameter0) {
            log(tmpLogger, (Throwable) null, tmpParameter0);
        }
        /**
         * Logs through the default logger and keeps the exception's stack trace.
         */
        public final void log(Throwable tmpEx, String tmpParameter0) {
            MIRLogger tmpLogger = MIRLogger.getLogger();
            log(tmpLogger, tmpEx, tmpParameter0);
        }

        // Overloaded method: return the text message
        public final String getMessage(String tmpParameter0) {
            // Unlike toString(String), this puts the qualified code in square brackets, then one
            // space, before the text, so the result always starts with "[MIRWEBJS_".
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {tmpParameter0});
        }
    }

    // Message instances
    public static final MessageInstance_String ERR_VALIDATION_MANDATORY = new MessageInstance_String("1", "ERR_VALIDATION_MANDATORY", "{0} is mandatory.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    /**
     * Each message instance has its own code ("1", "2") and the level "ERROR", which
     * generateLogEvent reads back through getLevel().
     */
    public static final MessageInstance_String ERR_INVALID_OPERATION = new MessageInstance_String("2", "ERR_INVALID_OPERATION", "Invalid Operation - {0}.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);

    // Class for text instances
    public static class TextInstance extends ParameterizedTextLiteral {
        /**
         * Arguments go straight to ParameterizedTextLiteral. Every instance below passes null
         * parameters.
         */
        public TextInstance(String code, String name, String text, TextLiteralParameter[] parameters) {
            super(code, name, text, parameters);
        }

        // toString for no-parameter instances
        @Override
        public final String toString() {
            // An empty array is passed because every text instance here is built with null
            // parameters. A text holding a placeholder would be given no value for it.
            return this.createParameterizedText(new String[0]);
        }
    }

    // Text instances
    public static final TextInstance TEXT_EDIT_THIS_FAVORITE = new TextInstance("TEXT_EDIT_THIS_FAVORITE", "TEXT_EDIT_THIS_FAVORITE", "Edit this bookmark", null);
    /**
     * Like the instance above, every text instance uses its constant name as both code and name
     * and passes null parameters, so only the no-argument toString applies to them.
     */
    public static final TextInstance TEXT_ADD_AS_FAVORITE = new TextInstance("TEXT_ADD_AS_FAVORITE", "TEXT_ADD_AS_FAVORITE", "Add as bookmark", null);
    public static final TextInstance TEXT_REFRESH_THE_REPOSITORY_TREE = new TextInstance("TEXT_REFRESH_THE_REPOSITORY_TREE", "TEXT_REFRESH_THE_REPOSITORY_TREE", "Refresh the Repository tree.", null);
    public static final TextInstance TEXT_FILTER_OBJECTS_IN_THE_REPOSITORY_TREE = new TextInstance("TEXT_FILTER_OBJECTS_IN_THE_REPOSITORY_TREE", "TEXT_FILTER_OBJECTS_IN_THE_REPOSITORY_TREE", "Filter objects in the Repository tree.", null);
    public static final TextInstance TEXT_ACTIONS_FOR_THE_SELECTED_OBJECT = new TextInstance("TEXT_ACTIONS_FOR_THE_SELECTED_OBJECT", "TEXT_ACTIONS_FOR_THE_SELECTED_OBJECT", "Actions for the selected object.", null);
    public static final TextInstance TEXT_USER_MANAGEMENT = new TextInstance("TEXT_USER_MANAGEMENT", "TEXT_USER_MANAGEMENT", "Repository user logins externally managed via single sign on  (e.g. LDAP)", null);
    public static final TextInstance TEXT_CONFIG_EDIT = new TextInstance("TEXT_CONFIG_EDIT", "TEXT_CONFIG_EDIT", "Architecture Diagram", null);
    public static final TextInstance TEXT_CONFIG_BROWSE = new TextInstance("TEXT_CONFIG_BROWSE", "TEXT_CONFIG_BROWSE", "Model Manager", null);
    public static final TextInstance TEXT_MAPPER_GRAPHICAL = new TextInstance("TEXT_MAPPER_GRAPHICAL", "TEXT_MAPPER_GRAPHICAL", "Mapping Visualizer", null);
    public static final TextInstance TEXT_CONTENT_ATTACH = new TextInstance("TEXT_CONTENT_ATTACH", "TEXT_CONTENT_ATTACH", "Attachments", null);
    public static final TextInstance TEXT_GROUPS = new TextInstance("TEXT_GROUPS", "TEXT_GROUPS", "Groups", null);
    public static final TextInstance TEXT_USER = new TextInstance("TEXT_USER", "TEXT_USER", "Users", null);
    public static final TextInstance TEXT_GROUP = new TextInstance("TEXT_GROUP", "TEXT_GROUP", "Group", null);
    public static final TextInstance TEXT_EXTERNALUSER = new TextInstance("TEXT_EXTERNALUSER", "TEXT_EXTERNALUSER", "External Users", null);
    public static final TextInstance TEXT_GLOSSARY_ATTRIBUTES = new TextInstance("TEXT_GLOSSARY_ATTRIBUTES", "TEXT_GLOSSARY_ATTRIBUTES", "Attribute Manager", null);
    public static final TextInstance TEXT_SCHEDULE = new TextInstance("TEXT_SCHEDULE", "TEXT_SCHEDULE", "Schedules", null);
    public static final TextInstance TEXT_SERVERLOG = new TextInstance("TEXT_SERVERLOG", "TEXT_SERVERLOG", "Log", null);
    public static final TextInstance TEXT_STAT_TAB = new TextInstance("TEXT_STAT_TAB", "TEXT_STAT_TAB", "Statistics", null);
    public static final TextInstance TEXT_SERVER = new TextInstance("TEXT_SERVER", "TEXT_SERVER", "Servers", null);
    public static final TextInstance TEXT_LOCAL_NETWORK = new TextInstance("TEXT_LOCAL_NETWORK", "TEXT_LOCAL_NETWORK", "Local Network", null);
    public static final TextInstance TEXT_CLOUD = new TextInstance("TEXT_CLOUD", "TEXT_CLOUD", "Over the Web (Cloud)", null);
    public static final TextInstance TEXT_LICENSE = new TextInstance("TEXT_LICENSE", "TEXT_LICENSE", "License", null);
    public static final TextInstance TEXT_UDP = new TextInstance("TEXT_UDP", "TEXT_UDP", "Attributes", null);
    public static final TextInstance TEXT_DATABASE = new TextInstance("TEXT_DATABASE", "TEXT_DATABASE", "System", null);
    public static final TextInstance TEXT_NATIVEUSER = new TextInstance("TEXT_NATIVEUSER", "TEXT_NATIVEUSER", "Native User", null);
    public static final TextInstance TEXT_LDAPUSER = new TextInstance("TEXT_LDAPUSER", "TEXT_LDAPUSER", "LDAP User", null);
    public static final TextInstance TEXT_DEFINITION = new TextInstance("TEXT_DEFINITION", "TEXT_DEFINITION", "Definition", null);
    /**
     * This text and the two after it end with a space, as do the delete prompts below. A name
     * appended directly to them therefore stays separated, so keep the trailing space when
     * changing the wording.
     */
    public static final TextInstance TEXT_DISCARD_GROUP = new TextInstance("TEXT_DISCARD_GROUP", "TEXT_DISCARD_GROUP", "Discard the change made to group ", null);
    public static final TextInstance TEXT_DISCARD_USER = new TextInstance("TEXT_DISCARD_USER", "TEXT_DISCARD_USER", "Discard the change made to user ", null);
    public static final TextInstance TEXT_DISCARD_UDP = new TextInstance("TEXT_DISCARD_UDP", "TEXT_DISCARD_UDP", "Discard the change made to attribute ", null);
    public static final TextInstance TEXT_DISCARD = new TextInstance("TEXT_DISCARD", "TEXT_DISCARD", "Discard the change?", null);
    public static final TextInstance TEXT_DISCARD_ALL = new TextInstance("TEXT_DISCARD_ALL", "TEXT_DISCARD_ALL", "Discard changes?", null);
    public static final TextInstance TEXT_DELETE_GROUP = new TextInstance("TEXT_DELETE_GROUP", "TEXT_DELETE_GROUP", "Are you sure you want delete group ", null);
    public static final TextInstance TEXT_DELETE_USER = new TextInstance("TEXT_DELETE_USER", "TEXT_DELETE_USER", "Are you sure you want delete user ", null);
    public static final TextInstance TEXT_DELETE_USERS = new TextInstance("TEXT_DELETE_USERS", "TEXT_DELETE_USERS", "Are you sure you want delete users ", null);
    public static final TextInstance TEXT_DELETE_QUERY = new TextInstance("TEXT_DELETE_QUERY", "TEXT_DELETE_QUERY", "Are you sure you want delete query ", null);
    public static final TextInstance TEXT_DELETE_UDP = new TextInstance("TEXT_DELETE_UDP", "TEXT_DELETE_UDP", "Delete this custom attribute?", null);
    public static final TextInstance TEXT_SAVING = new TextInstance("TEXT_SAVING", "TEXT_SAVING", "Saving...", null);
    public static final TextInstance TEXT_CONNECTING = new TextInstance("TEXT_CONNECTING", "TEXT_CONNECTING", "Connecting...", null);
    public static final TextInstance TEXT_STARTINGDB = new TextInstance("TEXT_STARTINGDB", "TEXT_STARTINGDB", "Starting the database...", null);
    public static final TextInstance TEXT_EDIT_GROUP = new TextInstance("TEXT_EDIT_GROUP", "TEXT_EDIT_GROUP", "Please select a group to view details.", null);
    public static final TextInstance TEXT_EDIT_USER = new TextInstance("TEXT_EDIT_USER", "TEXT_EDIT_USER", "Please select a user to view details.", null);
    public static final TextInstance TEXT_EDIT_SERVER = new TextInstance("TEXT_EDIT_SERVER", "TEXT_EDIT_SERVER", "Please select a server to view and update.", null);
    public static final TextInstance TEXT_EDIT_UDP = new TextInstance("TEXT_EDIT_UDP", "TEXT_EDIT_UDP", "Please select a custom attribute to view details.", null);
    public static final TextInstance TEXT_EMPTY_CONTENT = new TextInstance("TEXT_EMPTY_CONTENT", "TEXT_EMPTY_CONTENT", "The content has no version. Import or create a version and then try to open again.", null);
    /**
     * The trailing space lets another sentence be appended directly, the same as the other "has no
     * version. " texts below.
     */
    public static final TextInstance TEXT_EMPTY_MODEL = new TextInstance("TEXT_EMPTY_MODEL", "TEXT_EMPTY_MODEL", "The model has no version. ", null);
    public static final TextInstance TEXT_IMPORT_VERSION = new TextInstance("TEXT_IMPORT_VERSION", "TEXT_IMPORT_VERSION", "Do you want import a version now?", null);
    public static final TextInstance TEXT_EMPTY_GLOSSARY = new TextInstance("TEXT_EMPTY_GLOSSARY", "TEXT_EMPTY_GLOSSARY", "The Glossary has no version. ", null);
    public static final TextInstance TEXT_EMPTY_MAPPING = new TextInstance("TEXT_EMPTY_MAPPING", "TEXT_EMPTY_MAPPING", "The mapping has no version. ", null);
    public static final TextInstance TEXT_EMPTY_CONFIGURATION = new TextInstance("TEXT_EMPTY_CONFIGURATION", "TEXT_EMPTY_CONFIGURATION", "The configuration has no version. ", null);
    public static final TextInstance TEXT_ASK_CREATE_VERSION = new TextInstance("TEXT_ASK_CREATE_VERSION", "TEXT_ASK_CREATE_VERSION", "Do you want create a version now?", null);
    public static final TextInstance TEXT_DEFAULT_SET = new TextInstance("TEXT_DEFAULT_SET", "TEXT_DEFAULT_SET", "Latest version has been set as default or there is no version.", null);
    public static final TextInstance TEXT_SET_DEFAULT_VERSION = new TextInstance("TEXT_SET_DEFAULT_VERSION", "TEXT_SET_DEFAULT_VERSION", "Set as default version.", null);
    public static final TextInstance TEXT_PUBLISH_SET = new TextInstance("TEXT_PUBLISH_SET", "TEXT_PUBLISH_SET", "Latest version has been published or there is no version.", null);
    public static final TextInstance TEXT_NO_DEFAULT = new TextInstance("TEXT_NO_DEFAULT", "TEXT_NO_DEFAULT", "There is no default version.", null);
    public static final TextInstance TEXT_NO_PUBLISHED = new TextInstance("TEXT_NO_PUBLISHED", "TEXT_NO_PUBLISHED", "There is no published version.", null);
    /**
     * This prompt also ends with a space after the question mark, so appended text stays
     * separated.
     */
    public static final TextInstance TEXT_RUN_MAINTENANCE = new TextInstance("TEXT_RUN_MAINTENANCE", "TEXT_RUN_MAINTENANCE", "Building database table indices might take more than a few minutes. Are you sure you want to run it? ", null);
    public static final TextInstance TEXT_OPERATION = new TextInstance("TEXT_OPERATION", "TEXT_OPERATION", "Operation", null);
    public static final TextInstance TEXT_SEARCH_ALL_CONFIG = new TextInstance("TEXT_SEARCH_ALL_CONFIG", "TEXT_SEARCH_ALL_CONFIG", "Entire Configuration", null);
    public static final TextInstance TEXT_SEARCH_ALL_MM = new TextInstance("TEXT_SEARCH_ALL_MM", "TEXT_SEARCH_ALL_MM", "Entire Model", null);
    public static final TextInstance TEXT_SEARCH_DIRECTORY_CONFIG = new TextInstance("TEXT_SEARCH_DIRECTORY_CONFIG", "TEXT_SEARCH_DIRECTORY_CONFIG", "Configuration Structure Only", null);
    public static final TextInstance TEXT_SEARCH_DIRECTORY_MM = new TextInstance("TEXT_SEARCH_DIRECTORY_MM", "TEXT_SEARCH_DIRECTORY_MM", "Model Directory Only", null);
    public static final TextInstance TEXT_SEARCH_TIP_CONFIG = new TextInstance("TEXT_SEARCH_TIP_CONFIG", "TEXT_SEARCH_TIP_CONFIG", "To search in a configuration, open it and use the Search inside", null);
    public static final TextInstance TEXT_SEARCH_TIP_COUNTER = new TextInstance("TEXT_SEARCH_TIP_COUNTER", "TEXT_SEARCH_TIP_COUNTER", "Counter tallies all possible matches while the search panel displays only essential results according to the applicable profile.", null);
    public static final TextInstance TEXT_REPORT_TEXT = new TextInstance("TEXT_REPORT_TEXT", "TEXT_REPORT_TEXT", "Tabular Reporter", null);
    public static final TextInstance TEXT_REPORT_GRAPH = new TextInstance("TEXT_REPORT_GRAPH", "TEXT_REPORT_GRAPH", "Graphical Analyzer", null);
    public static final TextInstance TEXT_SELECT_SCRIPT = new TextInstance("TEXT_SELECT_SCRIPT", "TEXT_SELECT_SCRIPT", "Select a script", null);
    public static final TextInstance TEXT_NO_SCRIPT = new TextInstance("TEXT_NO_SCRIPT", "TEXT_NO_SCRIPT", "No scripts available for the selected type", null);
    public static final TextInstance TEXT_COMPARE_OPTIONS = new TextInstance("TEXT_COMPARE_OPTIONS", "TEXT_COMPARE_OPTIONS", "Options", null);
    public static final TextInstance TEXT_LINEAGE_REPORT = new TextInstance("TEXT_LINEAGE_REPORT", "TEXT_LINEAGE_REPORT", "Lineage", null);
    public static final TextInstance TEXT_CUSTOM_REPORT = new TextInstance("TEXT_CUSTOM_REPORT", "TEXT_CUSTOM_REPORT", "Report", null);
    public static final TextInstance TEXT_STAT_LASTLOGIN = new TextInstance("TEXT_STAT_LASTLOGIN", "TEXT_STAT_LASTLOGIN", "Last Login", null);
    public static final TextInstance TEXT_STAT_SESSIONCOUNT = new TextInstance("TEXT_STAT_SESSIONCOUNT", "TEXT_STAT_SESSIONCOUNT", "Session Count", null);
    public static final TextInstance TEXT_STAT_SESSIONTIME = new TextInstance("TEXT_STAT_SESSIONTIME", "TEXT_STAT_SESSIONTIME", "Total Session Time", null);
    public static final TextInstance TEXT_STAT_OPCOUNT = new TextInstance("TEXT_STAT_OPCOUNT", "TEXT_STAT_OPCOUNT", "Operation Count", null);
    public static final TextInstance TEXT_STAT_OPTIME = new TextInstance("TEXT_STAT_OPTIME", "TEXT_STAT_OPTIME", "Total Operation Time", null);
    public static final TextInstance TEXT_LICENSE_TEXT = new TextInstance("TEXT_LICENSE_TEXT", "TEXT_LICENSE_TEXT", "License Text", null);
    public static final TextInstance TEXT_LICENSE_STATUS = new TextInstance("TEXT_LICENSE_STATUS", "TEXT_LICENSE_STATUS", "License Status", null);
    public static final TextInstance TEXT_LICENSE_USAGE = new TextInstance("TEXT_LICENSE_USAGE", "TEXT_LICENSE_USAGE", "License Usage", null);
    public static final TextInstance TEXT_DOWNLOAD_HOST = new TextInstance("TEXT_DOWNLOAD_HOST", "TEXT_DOWNLOAD_HOST", "Download License Information", null);
    public static final TextInstance TEXT_TITLE_OBJECT_CHANGE = new TextInstance("TEXT_TITLE_OBJECT_CHANGE", "TEXT_TITLE_OBJECT_CHANGE", "Object Change Report", null);
    public static final TextInstance TEXT_TITLE_COMP_REPORT = new TextInstance("TEXT_TITLE_COMP_REPORT", "TEXT_TITLE_COMP_REPORT", "Comparison Report", null);
    public static final TextInstance TEXT_SYS_INFO = new TextInstance("TEXT_SYS_INFO", "TEXT_SYS_INFO", "Application Server Information", null);
    public static final TextInstance TEXT_SYS_HARDWARE = new TextInstance("TEXT_SYS_HARDWARE", "TEXT_SYS_HARDWARE", "Processor and Memory", null);
    public static final TextInstance TEXT_SYS_SOFTWARE = new TextInstance("TEXT_SYS_SOFTWARE", "TEXT_SYS_SOFTWARE", "Operating System", null);
    public static final TextInstance TEXT_SYS_ENCODING = new TextInstance("TEXT_SYS_ENCODING", "TEXT_SYS_ENCODING", "File Encoding", null);
    public static final TextInstance TEXT_SYS_JAVA = new TextInstance("TEXT_SYS_JAVA", "TEXT_SYS_JAVA", "Java Environment", null);
    public static final TextInstance TEXT_WEB_SERVER = new TextInstance("TEXT_WEB_SERVER", "TEXT_WEB_SERVER", "Web Application Server", null);
    public static final TextInstance TEXT_DB_INFO = new TextInstance("TEXT_DB_INFO", "TEXT_DB_INFO", "Database Server Information", null);
    public static final TextInstance TEXT_DB_TYPE = new TextInstance("TEXT_DB_TYPE", "TEXT_DB_TYPE", "Type", null);
    public static final TextInstance TEXT_DB_VERSION = new TextInstance("TEXT_DB_VERSION", "TEXT_DB_VERSION", "Version", null);
    public static final TextInstance TEXT_DB_DRIVER = new TextInstance("TEXT_DB_DRIVER", "TEXT_DB_DRIVER", "JDBC Driver", null);
    public static final TextInstance TEXT_DB_DRIVERVERSION = new TextInstance("TEXT_DB_DRIVERVERSION", "TEXT_DB_DRIVERVERSION", "JDBC Driver Version", null);
    public static final TextInstance TEXT_DB_TRANLEVEL = new TextInstance("TEXT_DB_TRANLEVEL", "TEXT_DB_TRANLEVEL", "Transaction Isolation Level", null);
    public static final TextInstance TEXT_DB_STRING = new TextInstance("TEXT_DB_STRING", "TEXT_DB_STRING", "Connection String", null);
    public static final TextInstance TEXT_DB_MIRVERSION = new TextInstance("TEXT_DB_MIRVERSION", "TEXT_DB_MIRVERSION", "MIR Database Version", null);
    public static final TextInstance TEXT_DB_SIZE = new TextInstance("TEXT_DB_SIZE", "TEXT_DB_SIZE", "Database Information", null);
    public static final TextInstance TEXT_DB_MAINTENANCE_INFO = new TextInstance("TEXT_DB_MAINTENANCE_INFO", "TEXT_DB_MAINTENANCE_INFO", "Database Maintenance Information", null);
    public static final TextInstance TEXT_DB_MAINTENANCE_TIME = new TextInstance("TEXT_DB_MAINTENANCE_TIME", "TEXT_DB_MAINTENANCE_TIME", "Last Indices Build Time", null);
}

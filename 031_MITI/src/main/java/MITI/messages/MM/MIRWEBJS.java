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

    /**
 * Holds this module's message texts as public static final constants. A constant's type fixes how
 * many String arguments its toString takes, so a call with the wrong count does not compile.
 */

	/**
	 * The arguments are, in order, the string id, the value, the English text and the parameter
	 * list. In each constant here the value repeats the field name, and the readable text is the
	 * third argument.
	 */
	public static final TextInstance TEXT_DB_URL_DETAILS = new TextInstance("TEXT_DB_URL_DETAILS", "TEXT_DB_URL_DETAILS", "Free database space taken by Links sent long time ago. Deleted Links will not be available anymore.", null);
	/**
	 * Ends with a colon, so it reads as a label placed before the age value it introduces.
	 */
	public static final TextInstance TEXT_DB_URL_OLDTHAN = new TextInstance("TEXT_DB_URL_OLDTHAN", "TEXT_DB_URL_OLDTHAN", "Delete Links older than:", null);
	public static final TextInstance TEXT_USER_ID = new TextInstance("TEXT_USER_ID", "TEXT_USER_ID", "User Id", null);
	public static final TextInstance TEXT_USER_EMAIL = new TextInstance("TEXT_USER_EMAIL", "TEXT_USER_EMAIL", "Email", null);
	public static final TextInstance TEXT_LABELS = new TextInstance("TEXT_LABELS", "TEXT_LABELS", "Labels", null);
	public static final TextInstance TEXT_COMMENTS = new TextInstance("TEXT_COMMENTS", "TEXT_COMMENTS", "Comments", null);
	public static final TextInstance TEXT_JOIN_EXPRESSION = new TextInstance("TEXT_JOIN_EXPRESSION", "TEXT_JOIN_EXPRESSION", "Relationship Join Expression", null);
	public static final TextInstance TEXT_ADV_SEARCH = new TextInstance("TEXT_ADV_SEARCH", "TEXT_ADV_SEARCH", "Advanced Search", null);
	public static final TextInstance TEXT_AUTO_UPDATE = new TextInstance("TEXT_AUTO_UPDATE", "TEXT_AUTO_UPDATE", "Automatic update", null);
	public static final TextInstance TEXT_REPO_STRUCTURE = new TextInstance("TEXT_REPO_STRUCTURE", "TEXT_REPO_STRUCTURE", "Repository Structure", null);
	public static final TextInstance TEXT_CONFIG_STRUCTURE = new TextInstance("TEXT_CONFIG_STRUCTURE", "TEXT_CONFIG_STRUCTURE", "Configuration Structure", null);
	public static final TextInstance TEXT_MODEL_STRUCTURE = new TextInstance("TEXT_MODEL_STRUCTURE", "TEXT_MODEL_STRUCTURE", "Model Structure", null);
	public static final TextInstance TEXT_MULTIMODEL_STRUCTURE = new TextInstance("TEXT_MULTIMODEL_STRUCTURE", "TEXT_MULTIMODEL_STRUCTURE", "Model Directory Structure", null);
	public static final TextInstance TEXT_CLEAR_ALL = new TextInstance("TEXT_CLEAR_ALL", "TEXT_CLEAR_ALL", "Clear All", null);
	public static final TextInstance TEXT_SELECT_ALL = new TextInstance("TEXT_SELECT_ALL", "TEXT_SELECT_ALL", "Select All", null);
	public static final TextInstance TEXT_OBJECT_TYPES = new TextInstance("TEXT_OBJECT_TYPES", "TEXT_OBJECT_TYPES", "Object Types", null);
	public static final TextInstance TEXT_ATTRIBUTE_TYPES = new TextInstance("TEXT_ATTRIBUTE_TYPES", "TEXT_ATTRIBUTE_TYPES", "Property Types", null);
	public static final TextInstance TEXT_NO_CONTENT = new TextInstance("TEXT_NO_CONTENT", "TEXT_NO_CONTENT", "Content does not exist.", null);

	/**
	 * Text literal with one String parameter.
	 */
	public static class    TextInstance_String extends          ParameterizedTextLiteral
	{
	    public TextInstance_String(String                        _stringId, String value, String _comment, TextLiteralParameter [] parms) {
	       super(_stringId, value, _comment, parms);
	    }
	    /**
	     * This is an overload, not an override. Object.toString() stays as inherited, so printing
	     * or concatenating this constant does not supply a value for {0}. Call this form to get
	     * the filled-in text.
	     */
	    final public String toString(String Parm_0) { return createParameterizedText(new String[]{Parm_0}); }
	}

	/**
	 * The placeholder is wrapped in escaped quotes, so the value passed appears between double
	 * quotes in the message text.
	 */
	public static final TextInstance_String TEXT_NO_VERSION = new TextInstance_String("TEXT_NO_VERSION", "TEXT_NO_VERSION", "Content \"{0}\" does not have any version.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")});
	public static final TextInstance_String TEXT_NO_OLD_VERSION = new TextInstance_String("TEXT_NO_OLD_VERSION", "TEXT_NO_OLD_VERSION", "A new version of \"{0}\" is opened because the original version does not exist anymore.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")});
	public static final TextInstance_String TEXT_NEW_VERSION = new TextInstance_String("TEXT_NEW_VERSION", "TEXT_NEW_VERSION", "There is a new version of \"{0}\". Would you like to open the new version?", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")});

	/**
	 * Text literal with two String parameters.
	 */
	public static class    TextInstance_String_String extends          ParameterizedTextLiteral
	{
	    public TextInstance_String_String(String                        _stringId, String value, String _comment, TextLiteralParameter [] parms) {
	       super(_stringId, value, _comment, parms);
	    }
	    /**
	     * The arguments go into the array in declaration order, so Parm_0 lands at index 0 and
	     * Parm_1 at index 1. This matches the parameters named "0" and "1" that each constant of
	     * this type declares. Swapping the arguments swaps which value is passed for which
	     * placeholder.
	     */
	    final public String toString(String Parm_0, String Parm_1) { return createParameterizedText(new String[]{Parm_0, Parm_1}); }
	}

	/**
	 * The text has two placeholders, {0} and {1}, so this constant needs the two-argument type.
	 * Its parameter array lists "0" before "1". For example, toString("Orders", "Customer") passes
	 * {"Orders", "Customer"}, with "Orders" at index 0.
	 */
	public static final TextInstance_String_String TEXT_NEW_VERSION_NO_OBJECT = new TextInstance_String_String("TEXT_NEW_VERSION_NO_OBJECT", "TEXT_NEW_VERSION_NO_OBJECT", "A new version of \"{0}\" exist but it does not have object \"{1}\". Would you like to open the new version?", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")});
	/**
	 * From here on, plain and one-parameter constants follow the two-parameter type again. A
	 * constant's type, not its place in the file, decides how many arguments its toString takes.
	 * Static fields initialize in textual order, and no constant here reads another.
	 */
	public static final TextInstance TEXT_NO_OBJECT = new TextInstance("TEXT_NO_OBJECT", "TEXT_NO_OBJECT", "Object does not exist.", null);
	public static final TextInstance TEXT_SELECT_MAPPING = new TextInstance("TEXT_SELECT_MAPPING", "TEXT_SELECT_MAPPING", "Select a Semantic Mapping to Edit", null);
	public static final TextInstance TEXT_SELECT_DOCUMENTGLOSSARY = new TextInstance("TEXT_SELECT_DOCUMENTGLOSSARY", "TEXT_SELECT_DOCUMENTGLOSSARY", "Select a Glossary to reuse or create terms and domains for documenting this data store:", null);
	public static final TextInstance SELECT_BACKUP_DIRECTORY = new TextInstance("SELECT_BACKUP_DIRECTORY", "SELECT_BACKUP_DIRECTORY", "Select a directory to backup to.", null);
	public static final TextInstance SELECT_RESTORE_DIRECTORY = new TextInstance("SELECT_RESTORE_DIRECTORY", "SELECT_RESTORE_DIRECTORY", "Select the directory to restore from.", null);
	/**
	 * The text ends with " - ", so it reads as a prefix with more text appended after it.
	 */
	public static final TextInstance ERR_ERROR_GETTING_REMOTE_HOSTS = new TextInstance("ERR_ERROR_GETTING_REMOTE_HOSTS", "ERR_ERROR_GETTING_REMOTE_HOSTS", "Error getting remote hosts - ", null);
	public static final TextInstance_String ERR_OBJECT_NOT_FOUND = new TextInstance_String("ERR_OBJECT_NOT_FOUND", "ERR_OBJECT_NOT_FOUND", "The object with Id {0} was not found.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")});
	public static final TextInstance ERR_RESTORE_FAILED = new TextInstance("ERR_RESTORE_FAILED", "ERR_RESTORE_FAILED", "Restore failed. Check log for more details.", null);
	public static final TextInstance ERR_BACKUP_FAILED = new TextInstance("ERR_BACKUP_FAILED", "ERR_BACKUP_FAILED", "Backup failed. Check log for more details.", null);
	public static final TextInstance ERR_CANNOT_CREATE_RELATIONSHIP_WITH_OBJECT_ITSELF = new TextInstance("ERR_CANNOT_CREATE_RELATIONSHIP_WITH_OBJECT_ITSELF", "ERR_CANNOT_CREATE_RELATIONSHIP_WITH_OBJECT_ITSELF", "Cannot create relationship with object itself.", null);
	public static final TextInstance_String ERR_CONCEPTUAL_DOMAIN_CANNOT_HAVE_RELATIONSHIP = new TextInstance_String("ERR_CONCEPTUAL_DOMAIN_CANNOT_HAVE_RELATIONSHIP", "ERR_CONCEPTUAL_DOMAIN_CANNOT_HAVE_RELATIONSHIP", "Conceptual domain cannot have \"{0}\" relationship.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")});
	public static final TextInstance ERR_ONLY_CONCEPTUAL_DOMAIN_CAN_REPRESENT_A_TERM = new TextInstance("ERR_ONLY_CONCEPTUAL_DOMAIN_CAN_REPRESENT_A_TERM", "ERR_ONLY_CONCEPTUAL_DOMAIN_CAN_REPRESENT_A_TERM", "Only conceptual domain can represent a term.", null);
	public static final TextInstance ERR_ONLY_CONCEPTUAL_DOMAIN_CAN_BE_A_PARENT_DOMAIN = new TextInstance("ERR_ONLY_CONCEPTUAL_DOMAIN_CAN_BE_A_PARENT_DOMAIN", "ERR_ONLY_CONCEPTUAL_DOMAIN_CAN_BE_A_PARENT_DOMAIN", "Only conceptual domain can be a parent domain.", null);
	public static final TextInstance ERR_SAME_RELATIONSHIP_EXISTS = new TextInstance("ERR_SAME_RELATIONSHIP_EXISTS", "ERR_SAME_RELATIONSHIP_EXISTS", "Same relationship exists.", null);
	public static final TextInstance ERR_CATEGORY_CANNOT_HAVE_RELATIONSHIP = new TextInstance("ERR_CATEGORY_CANNOT_HAVE_RELATIONSHIP", "ERR_CATEGORY_CANNOT_HAVE_RELATIONSHIP", "Category cannot have relationship.", null);
	/**
	 * Ends with a colon, so it reads as a lead-in to text that follows it.
	 */
	public static final TextInstance ERR_SOME_RELATIONSHIP_CANNOT_BE_CREATED = new TextInstance("ERR_SOME_RELATIONSHIP_CANNOT_BE_CREATED", "ERR_SOME_RELATIONSHIP_CANNOT_BE_CREATED", "Some relationship cannot be created:", null);
	public static final TextInstance ERR_NO_START_OBJECT_TO_TRACE = new TextInstance("ERR_NO_START_OBJECT_TO_TRACE", "ERR_NO_START_OBJECT_TO_TRACE", "Lineage cannot be displayed as there is no object given to begin the trace with.", null);
	public static final TextInstance ERR_MUST_PASS_AN_OBJECT_ID_TO_PRINT_MODEL_REPORT = new TextInstance("ERR_MUST_PASS_AN_OBJECT_ID_TO_PRINT_MODEL_REPORT", "ERR_MUST_PASS_AN_OBJECT_ID_TO_PRINT_MODEL_REPORT", "Must pass an object Id to print model report", null);
	public static final TextInstance ERR_MUST_PASS_A_MAPPING_ID_TO_PRINT_MAPPING_REPORT = new TextInstance("ERR_MUST_PASS_A_MAPPING_ID_TO_PRINT_MAPPING_REPORT", "ERR_MUST_PASS_A_MAPPING_ID_TO_PRINT_MAPPING_REPORT", "Must pass a mapping id to print mapping report", null);
	public static final TextInstance ERR_MUST_PASS_STARTING_OBJECT_ID_TO_PRINT_LINEAGE_REPORT = new TextInstance("ERR_MUST_PASS_STARTING_OBJECT_ID_TO_PRINT_LINEAGE_REPORT", "ERR_MUST_PASS_STARTING_OBJECT_ID_TO_PRINT_LINEAGE_REPORT", "Must pass starting object id to print lineage report", null);
	public static final TextInstance ERR_MUST_PASS_A_CONFIGURATION_ID_AND_STARTING_OBJECT_ID_TO_PRINT_LINEAGE_REPORT = new TextInstance("ERR_MUST_PASS_A_CONFIGURATION_ID_AND_STARTING_OBJECT_ID_TO_PRINT_LINEAGE_REPORT", "ERR_MUST_PASS_A_CONFIGURATION_ID_AND_STARTING_OBJECT_ID_TO_PRINT_LINEAGE_REPORT", "Must pass a configuration id and starting object id to print lineage report", null);
	public static final TextInstance ERR_ONLY_CLASSIFIER_FEATURE_OR_TERM_CAN_BE_MAPPED = new TextInstance("ERR_ONLY_CLASSIFIER_FEATURE_OR_TERM_CAN_BE_MAPPED", "ERR_ONLY_CLASSIFIER_FEATURE_OR_TERM_CAN_BE_MAPPED", "Only classifier, feature or term can be mapped.", null);
	public static final TextInstance ERR_NO_OBJECT_TO_MAP_WITH = new TextInstance("ERR_NO_OBJECT_TO_MAP_WITH", "ERR_NO_OBJECT_TO_MAP_WITH", "No object to map with.", null);
	public static final TextInstance ERR_NOT_A_VALID_OBJECT = new TextInstance("ERR_NOT_A_VALID_OBJECT", "ERR_NOT_A_VALID_OBJECT", "Not a valid object.", null);
	public static final TextInstance ERR_DUPLICATE_MAP = new TextInstance("ERR_DUPLICATE_MAP", "ERR_DUPLICATE_MAP", "Duplicate map.", null);
	public static final TextInstance ERR_ONLY_CLASSIFIER_AND_FEATURE_CAN_BE_MAPPED = new TextInstance("ERR_ONLY_CLASSIFIER_AND_FEATURE_CAN_BE_MAPPED", "ERR_ONLY_CLASSIFIER_AND_FEATURE_CAN_BE_MAPPED", "Only classifier and feature can be mapped.", null);
	public static final TextInstance ERR_OBJECT_TYPES_DONT_MATCH = new TextInstance("ERR_OBJECT_TYPES_DONT_MATCH", "ERR_OBJECT_TYPES_DONT_MATCH", "Object types do not match.", null);
	public static final TextInstance ERR_ONLY_CLASSIFIER_AND_FEATURE_CAN_HAVE_SEMANTIC_MAP = new TextInstance("ERR_ONLY_CLASSIFIER_AND_FEATURE_CAN_HAVE_SEMANTIC_MAP", "ERR_ONLY_CLASSIFIER_AND_FEATURE_CAN_HAVE_SEMANTIC_MAP", "Only classifier and feature can have semantic map.", null);
	public static final TextInstance UI_DONE = new TextInstance("UI_DONE", "UI_DONE", "Done", null);
	public static final TextInstance UI_DEFAULT_EXPLORER_CONFIGURATION = new TextInstance("UI_DEFAULT_EXPLORER_CONFIGURATION", "UI_DEFAULT_EXPLORER_CONFIGURATION", "Always open this configuration", null);
	public static final TextInstance UI_LAYOUTSETUP_TOOLS = new TextInstance("UI_LAYOUTSETUP_TOOLS", "UI_LAYOUTSETUP_TOOLS", "Tools", null);
	public static final TextInstance UI_LAYOUTSETUP_REPOSITORY = new TextInstance("UI_LAYOUTSETUP_REPOSITORY", "UI_LAYOUTSETUP_REPOSITORY", "Repository", null);
	public static final TextInstance UI_LAYOUTSETUP_ATTRIBUTE = new TextInstance("UI_LAYOUTSETUP_ATTRIBUTE", "UI_LAYOUTSETUP_ATTRIBUTE", "Properties", null);
	public static final TextInstance_String UI_LOG = new TextInstance_String("UI_LOG", "UI_LOG", "Log Messages : {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")});
	public static final TextInstance UI_LOGINPANEL_USERNAME = new TextInstance("UI_LOGINPANEL_USERNAME", "UI_LOGINPANEL_USERNAME", "User Name", null);
	public static final TextInstance UI_LOGINPANEL_PASSWORD = new TextInstance("UI_LOGINPANEL_PASSWORD", "UI_LOGINPANEL_PASSWORD", "Password", null);
	public static final TextInstance UI_PROPERTIESPANEL_ATTRIBUTE_VALUE = new TextInstance("UI_PROPERTIESPANEL_ATTRIBUTE_VALUE", "UI_PROPERTIESPANEL_ATTRIBUTE_VALUE", "Attribute Value", null);
	public static final TextInstance UI_CANCEL = new TextInstance("UI_CANCEL", "UI_CANCEL", "Cancel", null);
	public static final TextInstance UI_OK = new TextInstance("UI_OK", "UI_OK", "OK", null);
	public static final TextInstance UI_ABORT = new TextInstance("UI_ABORT", "UI_ABORT", "Stop", null);
	public static final TextInstance UI_DELETE = new TextInstance("UI_DELETE", "UI_DELETE", "Delete", null);
	public static final TextInstance UI_ADD = new TextInstance("UI_ADD", "UI_ADD", "Add", null);
	public static final TextInstance UI_IMPORT = new TextInstance("UI_IMPORT", "UI_IMPORT", "Import", null);
	public static final TextInstance UI_EXPORT = new TextInstance("UI_EXPORT", "UI_EXPORT", "Export", null);
	public static final TextInstance UI_RENAME = new TextInstance("UI_RENAME", "UI_RENAME", "Rename", null);
	public static final TextInstance UI_CREATE_LIKE_MODEL = new TextInstance("UI_CREATE_LIKE_MODEL", "UI_CREATE_LIKE_MODEL", "Create Like Model", null);
	public static final TextInstance UI_PROPERTIES = new TextInstance("UI_PROPERTIES", "UI_PROPERTIES", "Properties", null);
	public static final TextInstance UI_VIEWLOG = new TextInstance("UI_VIEWLOG", "UI_VIEWLOG", "View Log", null);
	public static final TextInstance UI_SETDEFAULT = new TextInstance("UI_SETDEFAULT", "UI_SETDEFAULT", "Set As Default", null);
	public static final TextInstance UI_PUBLISH = new TextInstance("UI_PUBLISH", "UI_PUBLISH", "Publish", null);
	public static final TextInstance UI_UNSETDEFAULT = new TextInstance("UI_UNSETDEFAULT", "UI_UNSETDEFAULT", "Unset As Default", null);
	public static final TextInstance UI_UNPUBLISH = new TextInstance("UI_UNPUBLISH", "UI_UNPUBLISH", "Unpublish", null);
	public static final TextInstance UI_ADDVERSION = new TextInstance("UI_ADDVERSION", "UI_ADDVERSION", "Add Version", null);
	public static final TextInstance UI_OPEN = new TextInstance("UI_OPEN", "UI_OPEN", "Open", null);
	public static final TextInstance UI_CREATEFOLDER = new TextInstance("UI_CREATEFOLDER", "UI_CREATEFOLDER", "New Folder", null);
	public static final TextInstance UI_SAVE = new TextInstance("UI_SAVE", "UI_SAVE", "Save", null);
	public static final TextInstance UI_CLOSE = new TextInstance("UI_CLOSE", "UI_CLOSE", "Close", null);
	public static final TextInstance UI_IMPORT_EXCEL = new TextInstance("UI_IMPORT_EXCEL", "UI_IMPORT_EXCEL", "Import from Excel", null);
	public static final TextInstance UI_EXPORT_EXCEL = new TextInstance("UI_EXPORT_EXCEL", "UI_EXPORT_EXCEL", "Export to Excel", null);
	public static final TextInstance UI_IMPORT_CSV = new TextInstance("UI_IMPORT_CSV", "UI_IMPORT_CSV", "Import from CSV File", null);
	public static final TextInstance UI_EXPORT_CSV = new TextInstance("UI_EXPORT_CSV", "UI_EXPORT_CSV", "Export to CSV File", null);
	public static final TextInstance UI_APPLY = new TextInstance("UI_APPLY", "UI_APPLY", "Apply", null);
	public static final TextInstance UI_WORKSPACE_CLOSE_TAB = new TextInstance("UI_WORKSPACE_CLOSE_TAB", "UI_WORKSPACE_CLOSE_TAB", "Close Tab", null);
	public static final TextInstance UI_WORKSPACE_CLOSE_OTHER_TAB = new TextInstance("UI_WORKSPACE_CLOSE__OTHER_TAB", "UI_WORKSPACE_CLOSE_OTHER_TAB", "Close Other Tabs", null);
	public static final TextInstance UI_MAPPER_SOURCE = new TextInstance("UI_MAPPER_SOURCE", "UI_MAPPER_SOURCE", "Source", null);
	public static final TextInstance UI_MAPPER_DESTINATION = new TextInstance("UI_MAPPER_DESTINATION", "UI_MAPPER_DESTINATION", "Destination", null);
	public static final TextInstance UI_SEARCH = new TextInstance("UI_SEARCH", "UI_SEARCH", "Search", null);
	public static final TextInstance UI_SEARCH_MODEL = new TextInstance("UI_SEARCH_MODEL", "UI_SEARCH_MODEL", "Search in Model", null);
	public static final TextInstance UI_SEARCH_IN_GLOSSARY = new TextInstance("UI_SEARCH_IN_GLOSSARY", "UI_SEARCH_IN_GLOSSARY", "Search in Glossary", null);
	public static final TextInstance UI_SELECT = new TextInstance("UI_SELECT", "UI_SELECT", "Select", null);
	public static final TextInstance UI_METADATA_INTEGRATION = new TextInstance("UI_METADATA_INTEGRATION", "UI_METADATA_INTEGRATION", "Metadata Integrator", null);

    /**
 * Catalogue of the web user interface labels. Each label is a public static final TextInstance
 * whose literal name and literal id are the same string as the field name. The default text is the
 * English wording shown for that label. None of these labels takes parameters.
 */

  /* User Interface */
  public static final TextInstance UI_UI = new TextInstance("UI_UI","UI_UI","User Interface",null);
  /**
   * The literal name and literal id are written out as strings, separate from the field name.
   * Renaming a field therefore leaves its id unchanged, and changing the id string does not rename
   * the field. Keep both strings equal to each other, as every entry in this class does.
   */
  public static final TextInstance UI_ADMIN_UI = new TextInstance("UI_ADMIN_UI","UI_ADMIN_UI","Metadata Manager",null);
  public static final TextInstance UI_BUSINESS_UI = new TextInstance("UI_BUSINESS_UI","UI_BUSINESS_UI","Metadata Explorer",null);
  public static final TextInstance UI_ADMINISTRATION = new TextInstance("UI_ADMINISTRATION","UI_ADMINISTRATION","Administration",null);
  public static final TextInstance UI_PREFERENCES = new TextInstance("UI_PREFERENCES","UI_PREFERENCES","Preferences",null);
  public static final TextInstance UI_START_PAGE = new TextInstance("UI_START_PAGE","UI_START_PAGE","Home",null);
  public static final TextInstance UI_HELP = new TextInstance("UI_HELP","UI_HELP","Help",null);
  public static final TextInstance UI_HELP_MM = new TextInstance("UI_HELP_MM","UI_HELP_MM","Help on Metadata Management",null);
  public static final TextInstance UI_HELP_BG = new TextInstance("UI_HELP_BG","UI_HELP_BG","Help on Business Glossary",null);
  public static final TextInstance UI_HELP_DD = new TextInstance("UI_HELP_DD","UI_HELP_DD","Help on Data Store Documentation",null);
  public static final TextInstance UI_HELP_DM = new TextInstance("UI_HELP_DM","UI_HELP_DM","Help on Data Mapping Design",null);
  public static final TextInstance UI_HELP_REST_API_SDK = new TextInstance("UI_HELP_REST_API_SDK","UI_HELP_REST_API_SDK","Help on REST API SDK",null);
  public static final TextInstance UI_ABOUT_METADATA_MANAGEMENT = new TextInstance("UI_ABOUT_METADATA_MANAGEMENT","UI_ABOUT_METADATA_MANAGEMENT","About Metadata Management",null);
  public static final TextInstance UI_ABOUT = new TextInstance("UI_ABOUT","UI_ABOUT","About",null);
  public static final TextInstance UI_METADATA_MANAGEMENT_TOOLS = new TextInstance("UI_METADATA_MANAGEMENT_TOOLS","UI_METADATA_MANAGEMENT_TOOLS","Metadata Management Tools",null);
  public static final TextInstance UI_EXIT_FULL_SCREEN = new TextInstance("UI_EXIT_FULL_SCREEN","UI_EXIT_FULL_SCREEN","Exit Full Screen",null);
  public static final TextInstance UI_LOG_OUT = new TextInstance("UI_LOG_OUT","UI_LOG_OUT","Log out",null);
  public static final TextInstance UI_FULL_SCREEN = new TextInstance("UI_FULL_SCREEN","UI_FULL_SCREEN","Full Screen",null);
  /**
   * The field name and id say FAVORITES, but the default text says Bookmarks. Change only the
   * text, not the id, when rewording, as UI_FAVORITE does for the singular.
   */
  public static final TextInstance UI_FAVORITES = new TextInstance("UI_FAVORITES","UI_FAVORITES","Bookmarks",null);
  public static final TextInstance UI_ENTER_LICENSE = new TextInstance("UI_ENTER_LICENSE","UI_ENTER_LICENSE","Enter License",null);
  public static final TextInstance UI_SAVE_LICENSE = new TextInstance("UI_SAVE_LICENSE","UI_SAVE_LICENSE","Save License",null);
  public static final TextInstance UI_LICENSE_FILE = new TextInstance("UI_LICENSE_FILE","UI_LICENSE_FILE","License File",null);
  public static final TextInstance UI_PUBLISH_THE_LATEST_VERSION = new TextInstance("UI_PUBLISH_THE_LATEST_VERSION","UI_PUBLISH_THE_LATEST_VERSION","Publish the Latest Version",null);
  public static final TextInstance UI_ACTIONS = new TextInstance("UI_ACTIONS","UI_ACTIONS","Actions",null);
  public static final TextInstance UI_FILTERS = new TextInstance("UI_FILTERS","UI_FILTERS","Filters",null);
  public static final TextInstance UI_FILTER = new TextInstance("UI_FILTER","UI_FILTER","Filter",null);
  public static final TextInstance UI_RESET_FILTER = new TextInstance("UI_RESET_FILTER","UI_RESET_FILTER","Reset filter",null);
  public static final TextInstance UI_REFRESH = new TextInstance("UI_REFRESH","UI_REFRESH","Refresh",null);
  public static final TextInstance UI_FAVORITE = new TextInstance("UI_FAVORITE","UI_FAVORITE","Bookmark",null);
  public static final TextInstance UI_PUBLISHED = new TextInstance("UI_PUBLISHED","UI_PUBLISHED","Published",null);
  public static final TextInstance UI_DEFAULT = new TextInstance("UI_DEFAULT","UI_DEFAULT","Default",null);
  public static final TextInstance UI_LATEST = new TextInstance("UI_LATEST","UI_LATEST","Latest",null);
  public static final TextInstance UI_LOG_IN = new TextInstance("UI_LOG_IN","UI_LOG_IN","Log In",null);
  public static final TextInstance UI_ASCENDING = new TextInstance("UI_ASCENDING","UI_ASCENDING","Ascending",null);
  public static final TextInstance UI_DESCENDING = new TextInstance("UI_DESCENDING","UI_DESCENDING","Descending",null);
  public static final TextInstance UI_ADD_CATEGORY = new TextInstance("UI_ADD_CATEGORY","UI_ADD_CATEGORY","Add Category",null);
  public static final TextInstance UI_ADD_TERM = new TextInstance("UI_ADD_TERM","UI_ADD_TERM","Add Term",null);
  public static final TextInstance UI_ADD_DOMAIN = new TextInstance("UI_ADD_DOMAIN","UI_ADD_DOMAIN","Add Domain",null);
  public static final TextInstance UI_ADD_REFERENCE = new TextInstance("UI_ADD_REFERENCE","UI_ADD_REFERENCE","Add Reference",null);
  public static final TextInstance UI_MOVE = new TextInstance("UI_MOVE","UI_MOVE","Move",null);
  /**
   * The default text "View Links" does not match the DEPENDENCIES name. The id stays as written,
   * whatever the wording.
   */
  public static final TextInstance UI_DEPENDENCIES = new TextInstance("UI_DEPENDENCIES","UI_DEPENDENCIES","View Links",null);
  public static final TextInstance UI_REPOSITORY_LICENSES = new TextInstance("UI_REPOSITORY_LICENSES","UI_REPOSITORY_LICENSES","Repository licenses",null);
  /**
   * The id is spelled exactly as the field name. Lookups by id must use this spelling.
   */
  public static final TextInstance UI_DATABASE_INFORAMTION = new TextInstance("UI_DATABASE_INFORAMTION","UI_DATABASE_INFORAMTION","System and Database information.",null);
  public static final TextInstance UI_MORE = new TextInstance("UI_MORE","UI_MORE","More",null);
  public static final TextInstance UI_SORT = new TextInstance("UI_SORT","UI_SORT","Sort",null);
  public static final TextInstance UI_DATABASE_MAINTENANCE = new TextInstance("UI_DATABASE_MAINTENANCE","UI_DATABASE_MAINTENANCE","Database Maintenance",null);
  public static final TextInstance UI_RUN_MAINTENANCE = new TextInstance("UI_RUN_MAINTENANCE","UI_RUN_MAINTENANCE","Build Database Table Indices",null);
  public static final TextInstance UI_SCRIPTS = new TextInstance("UI_SCRIPTS","UI_SCRIPTS","Scripts",null);
  public static final TextInstance UI_RUN_SCRIPTS = new TextInstance("UI_RUN_SCRIPTS","UI_RUN_SCRIPTS","Run Scripts",null);
  public static final TextInstance UI_USE_BUSINESS_UI = new TextInstance("UI_USE_BUSINESS_UI","UI_USE_BUSINESS_UI","Use Metadata Explorer",null);
  public static final TextInstance UI_ADD_NEW_USER = new TextInstance("UI_ADD_NEW_USER","UI_ADD_NEW_USER","Add New User",null);
  public static final TextInstance UI_DEFAULT_CONFIGURATION = new TextInstance("UI_DEFAULT_CONFIGURATION","UI_DEFAULT_CONFIGURATION","Default Configuration",null);
  public static final TextInstance UI_CONFIRM_PASSWORD = new TextInstance("UI_CONFIRM_PASSWORD","UI_CONFIRM_PASSWORD","Confirm Password",null);
  /**
   * Takes no parameters, so the subject that follows "Statistics for" cannot be substituted into
   * this text. The caller must place it next to the label. UI_LOGS_FOR works the same way.
   */
  public static final TextInstance UI_STATISTICS_FOR = new TextInstance("UI_STATISTICS_FOR","UI_STATISTICS_FOR","Statistics for",null);
  public static final TextInstance UI_SCRIPT = new TextInstance("UI_SCRIPT","UI_SCRIPT","Script",null);
  public static final TextInstance UI_OBJECT = new TextInstance("UI_OBJECT","UI_OBJECT","Object",null);
  public static final TextInstance UI_TEST_CONNECTION = new TextInstance("UI_TEST_CONNECTION","UI_TEST_CONNECTION","Test Connection",null);
  /**
   * The id repeats the field name's spelling, including SUCESSS. Lookups by id must match it
   * exactly.
   */
  public static final TextInstance UI_SUCESSS_CONNECTION = new TextInstance("UI_SUCESSS_CONNECTION","UI_SUCESSS_CONNECTION","Connection is successful.",null);
  /**
   * Same default text as UI_DEFAULT, but a separate literal with its own id. Merging the two would
   * change which id the server-default label resolves to.
   */
  public static final TextInstance UI_DEFAULT_SERVER = new TextInstance("UI_DEFAULT_SERVER","UI_DEFAULT_SERVER","Default",null);
  public static final TextInstance UI_DEFAULT_VALUE = new TextInstance("UI_DEFAULT_VALUE","UI_DEFAULT_VALUE","Default Value",null);
  public static final TextInstance UI_APPLY_TO = new TextInstance("UI_APPLY_TO","UI_APPLY_TO","Apply to",null);
  public static final TextInstance UI_DATA_TYPE = new TextInstance("UI_DATA_TYPE","UI_DATA_TYPE","Data Type",null);
  public static final TextInstance UI_ADD_A_NEW_CUSTOM_ATTRIBUTE = new TextInstance("UI_ADD_A_NEW_CUSTOM_ATTRIBUTE","UI_ADD_A_NEW_CUSTOM_ATTRIBUTE","Add a New Custom Attribute",null);
  public static final TextInstance UI_SCOPE = new TextInstance("UI_SCOPE","UI_SCOPE","Scope",null);
  public static final TextInstance UI_POSSIBLE_VALUES = new TextInstance("UI_POSSIBLE_VALUES","UI_POSSIBLE_VALUES","Possible Values",null);
  public static final TextInstance UI_ADD_NEW_GROUP = new TextInstance("UI_ADD_NEW_GROUP","UI_ADD_NEW_GROUP","Add New Group",null);
  public static final TextInstance UI_IMPORT_SCHEDULE = new TextInstance("UI_IMPORT_SCHEDULE","UI_IMPORT_SCHEDULE","Import Schedule",null);
  public static final TextInstance UI_CREATE = new TextInstance("UI_CREATE","UI_CREATE","Create",null);
  public static final TextInstance UI_SETUP_IMPORT_SCHEDULE = new TextInstance("UI_SETUP_IMPORT_SCHEDULE","UI_SETUP_IMPORT_SCHEDULE","Setup import schedule",null);
  public static final TextInstance UI_NAME = new TextInstance("UI_NAME","UI_NAME","Name",null);
  public static final TextInstance UI_BUSINESS_NAME = new TextInstance("UI_BUSINESS_NAME","UI_BUSINESS_NAME","Business Name",null);
  public static final TextInstance UI_DESCRIPTION = new TextInstance("UI_DESCRIPTION","UI_DESCRIPTION","Description",null);
  public static final TextInstance UI_GENERAL = new TextInstance("UI_GENERAL","UI_GENERAL","General",null);
  public static final TextInstance UI_IMPORT_SETUP = new TextInstance("UI_IMPORT_SETUP","UI_IMPORT_SETUP","Import Setup",null);
  public static final TextInstance UI_VIEW = new TextInstance("UI_VIEW","UI_VIEW","View",null);
  public static final TextInstance UI_UPDATE = new TextInstance("UI_UPDATE","UI_UPDATE","Update",null);
  public static final TextInstance UI_ADMINISTER = new TextInstance("UI_ADMINISTER","UI_ADMINISTER","Administer",null);
  public static final TextInstance UI_SECURITY = new TextInstance("UI_SECURITY","UI_SECURITY","Security",null);
  public static final TextInstance UI_MANAGE_ROLE_PERMISSIONS = new TextInstance("UI_MANAGE_ROLE_PERMISSIONS","UI_MANAGE_ROLE_PERMISSIONS","Manage role permissions",null);
  public static final TextInstance UI_NEXT_EXECUTION_TIME = new TextInstance("UI_NEXT_EXECUTION_TIME","UI_NEXT_EXECUTION_TIME","Next Execution Time",null);
  public static final TextInstance UI_TYPE = new TextInstance("UI_TYPE","UI_TYPE","Type",null);
  public static final TextInstance UI_MINIMUM = new TextInstance("UI_MINIMUM","UI_MINIMUM","Minimum",null);
  public static final TextInstance UI_MAXIMUM = new TextInstance("UI_MAXIMUM","UI_MAXIMUM","Maximum",null);
  public static final TextInstance UI_PATTERN = new TextInstance("UI_PATTERN","UI_PATTERN","Pattern",null);
  public static final TextInstance UI_EXCLUSIVE = new TextInstance("UI_EXCLUSIVE","UI_EXCLUSIVE","exclusive",null);
  public static final TextInstance UI_LENGTH = new TextInstance("UI_LENGTH","UI_LENGTH","Length",null);
  public static final TextInstance UI_FRACTION_DIGITS = new TextInstance("UI_FRACTION_DIGITS","UI_FRACTION_DIGITS","Fraction Digits",null);
  public static final TextInstance UI_COMMENT = new TextInstance("UI_COMMENT","UI_COMMENT","Comment",null);
  public static final TextInstance UI_EDIT_DOMAIN_TYPE = new TextInstance("UI_EDIT_DOMAIN_TYPE","UI_EDIT_DOMAIN_TYPE","Edit Domain Type",null);
  public static final TextInstance UI_VALUE = new TextInstance("UI_VALUE","UI_VALUE","Value",null);
  public static final TextInstance UI_MEANING = new TextInstance("UI_MEANING","UI_MEANING","Meaning",null);
  public static final TextInstance UI_SEARCH_GLOSSARY = new TextInstance("UI_SEARCH_GLOSSARY","UI_SEARCH_GLOSSARY","Search Glossary",null);
  public static final TextInstance UI_SEARCH_CURRENT_LOCATION = new TextInstance("UI_SEARCH_CURRENT_LOCATION","UI_SEARCH_CURRENT_LOCATION","Search Current Location",null);
  public static final TextInstance UI_MORE_OPTIONS = new TextInstance("UI_MORE_OPTIONS","UI_MORE_OPTIONS","More Options",null);
  public static final TextInstance UI_GLOSSARY_EDITOR = new TextInstance("UI_GLOSSARY_EDITOR","UI_GLOSSARY_EDITOR","Glossary Editor",null);
  public static final TextInstance UI_EDIT_GLOSSARY = new TextInstance("UI_EDIT_GLOSSARY","UI_EDIT_GLOSSARY","Edit Glossary",null);
  public static final TextInstance UI_EDIT = new TextInstance("UI_EDIT","UI_EDIT","Edit",null);
  public static final TextInstance UI_SHOW_USERS = new TextInstance("UI_SHOW_USERS","UI_SHOW_USERS","Show Users",null);
  public static final TextInstance UI_START_TIME = new TextInstance("UI_START_TIME","UI_START_TIME","Start Time",null);
  public static final TextInstance UI_END_TIME = new TextInstance("UI_END_TIME","UI_END_TIME","End Time",null);
  public static final TextInstance UI_STATUS = new TextInstance("UI_STATUS","UI_STATUS","Status",null);
  public static final TextInstance UI_START_AT = new TextInstance("UI_START_AT","UI_START_AT","Start at",null);
  public static final TextInstance UI_END_AT = new TextInstance("UI_END_AT","UI_END_AT","End at",null);
  public static final TextInstance UI_RUN_AT = new TextInstance("UI_RUN_AT","UI_RUN_AT","Run at",null);
  public static final TextInstance UI_LOGS = new TextInstance("UI_LOGS","UI_LOGS","Logs",null);
  /**
   * The trailing colon is part of the text, so whatever displays this label gets the colon from
   * here. UI_SCRIPT_NAME and UI_LAST_MODIFICATION do the same.
   */
  public static final TextInstance UI_LAST_RUN = new TextInstance("UI_LAST_RUN","UI_LAST_RUN","Last Run:",null);
  public static final TextInstance UI_RELATIONSHIP = new TextInstance("UI_RELATIONSHIP","UI_RELATIONSHIP","Relationship",null);
  public static final TextInstance UI_OPERATION_TYPE = new TextInstance("UI_OPERATION_TYPE","UI_OPERATION_TYPE","Operation Type",null);
  public static final TextInstance UI_SCRIPT_NAME = new TextInstance("UI_SCRIPT_NAME","UI_SCRIPT_NAME","Script Name:",null);
  public static final TextInstance UI_LAST_MODIFICATION = new TextInstance("UI_LAST_MODIFICATION","UI_LAST_MODIFICATION","Last Modification:",null);
  public static final TextInstance UI_LOGS_FOR = new TextInstance("UI_LOGS_FOR","UI_LOGS_FOR","Logs for",null);
  public static final TextInstance UI_RESTORE = new TextInstance("UI_RESTORE","UI_RESTORE","Restore",null);
  public static final TextInstance UI_RUN_CUSTOM_SCRIPT = new TextInstance("UI_RUN_CUSTOM_SCRIPT","UI_RUN_CUSTOM_SCRIPT","Run Custom Script",null);
  public static final TextInstance UI_RUN_SCRIPT = new TextInstance("UI_RUN_SCRIPT","UI_RUN_SCRIPT","Run Script",null);
  public static final TextInstance UI_BACKUP = new TextInstance("UI_BACKUP","UI_BACKUP","Backup",null);
  public static final TextInstance UI_BROWSE = new TextInstance("UI_BROWSE","UI_BROWSE","Browse",null);
  /**
   * This text tells the user how passwords are handled in a backup, not just what the option is
   * called. Rewording it changes what users are told about that behaviour.
   */
  public static final TextInstance UI_BACKUP_ADVANCED_SYSTEM_OBJECTS = new TextInstance("UI_BACKUP_ADVANCED_SYSTEM_OBJECTS", "UI_BACKUP_ADVANCED_SYSTEM_OBJECTS", "Backup advanced system objects like Users (passwords are reset to their user names)", null);
  /**
   * The wording names the file format the backup is described as producing. Keep it matching that
   * format if the wording changes.
   */
  public static final TextInstance UI_BACKUP_ALL_CONTENT = new TextInstance("UI_BACKUP_ALL_CONTENT", "UI_BACKUP_ALL_CONTENT", "Backup all versions of Models Content (as MIR XMI files)", null);
  public static final TextInstance UI_DIRECTORY = new TextInstance("UI_DIRECTORY","UI_DIRECTORY","Directory",null);
  /**
   * "cron" stays lower-case because that is the usual spelling of the scheduler's name. Do not
   * capitalise it in rewording.
   */
  public static final TextInstance UI_CRON_STATEMENT = new TextInstance("UI_CRON_STATEMENT","UI_CRON_STATEMENT","cron Statement",null);
  public static final TextInstance UI_SCHEDULING_COMMAND = new TextInstance("UI_SCHEDULING_COMMAND","UI_SCHEDULING_COMMAND","Scheduling Command",null);
  /**
   * The field name says CUSTOM, but the text shows "Advanced". The id keeps the CUSTOM name.
   */
  public static final TextInstance UI_CUSTOM = new TextInstance("UI_CUSTOM","UI_CUSTOM","Advanced",null);
  public static final TextInstance UI_SELECT_A_USER = new TextInstance("UI_SELECT_A_USER","UI_SELECT_A_USER","Select a user",null);
  public static final TextInstance UI_INCREMENTAL_HARVESTING = new TextInstance("UI_INCREMENTAL_HARVESTING","UI_INCREMENTAL_HARVESTING","Incremental Harvesting",null);
  public static final TextInstance UI_IMPORT_VERSION = new TextInstance("UI_IMPORT_VERSION","UI_IMPORT_VERSION","Import Version",null);
  public static final TextInstance UI_ONE_TIME = new TextInstance("UI_ONE_TIME","UI_ONE_TIME","One Time",null);
  public static final TextInstance UI_RECURRING = new TextInstance("UI_RECURRING","UI_RECURRING","Recurring",null);
  public static final TextInstance UI_FREQUENCY = new TextInstance("UI_FREQUENCY","UI_FREQUENCY","Frequency",null);
  /**
   * The UI_SCHEDULE_FREQ_* fields name their interval, for example 30MIN pairs with "Every 30
   * minutes". Changing an interval in the text without a matching field name would make the two
   * disagree.
   */
  public static final TextInstance UI_SCHEDULE_FREQ_ONCE = new TextInstance("UI_SCHEDULE_FREQ_ONCE","UI_SCHEDULE_FREQ_ONCE","Once a day",null);
  public static final TextInstance UI_SCHEDULE_FREQ_30MIN = new TextInstance("UI_SCHEDULE_FREQ_30MIN","UI_SCHEDULE_FREQ_30MIN","Every 30 minutes",null);
  public static final TextInstance UI_SCHEDULE_FREQ_1HR = new TextInstance("UI_SCHEDULE_FREQ_1HR","UI_SCHEDULE_FREQ_1HR","Every 1 hour",null);
  public static final TextInstance UI_SCHEDULE_FREQ_2HR = new TextInstance("UI_SCHEDULE_FREQ_2HR","UI_SCHEDULE_FREQ_2HR","Every 2 hours",null);

    /**
 * Every entry is a public static final field. Each is created once, when the class is first
 * initialized, and then shared by all callers. In every entry, the field name and the first two
 * constructor arguments are the same string. Renaming one without the others makes them disagree.
 * The field type tells how many placeholders the default text has: TextInstance for none,
 * TextInstance_String for exactly one "{0}". Several default texts end in a space or in a colon
 * and a space, such as "Database Url ", "Select a " and "Authentication Mode: ". Trimming them
 * changes the text that callers receive.
 */

	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SCHEDULE_FREQ_3HR = 
		new TextInstance(
			"UI_SCHEDULE_FREQ_3HR", 
			"UI_SCHEDULE_FREQ_3HR", 
			"Every 3 hours", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SCHEDULE_FREQ_4HR = 
		new TextInstance(
			"UI_SCHEDULE_FREQ_4HR", 
			"UI_SCHEDULE_FREQ_4HR", 
			"Every 4 hours", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SCHEDULE_FREQ_6HR = 
		new TextInstance(
			"UI_SCHEDULE_FREQ_6HR", 
			"UI_SCHEDULE_FREQ_6HR", 
			"Every 6 hours", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SCHEDULE_FREQ_8HR = 
		new TextInstance(
			"UI_SCHEDULE_FREQ_8HR", 
			"UI_SCHEDULE_FREQ_8HR", 
			"Every 8 hours", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SCHEDULE_FREQ_12HR = 
		new TextInstance(
			"UI_SCHEDULE_FREQ_12HR", 
			"UI_SCHEDULE_FREQ_12HR", 
			"Every 12 hours", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SHOW = 
		new TextInstance(
			"UI_SHOW", 
			"UI_SHOW", 
			"Show", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_MAPPING_DETAILS = 
		new TextInstance(
			"UI_MAPPING_DETAILS", 
			"UI_MAPPING_DETAILS", 
			"Mapping Details", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_FIND = 
		new TextInstance(
			"UI_FIND", 
			"UI_FIND", 
			"Find", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance_String UI_FIND_IN = 
		new TextInstance_String(
			"UI_FIND_IN", 
			"UI_FIND_IN", 
			"Find in {0}", 
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")});
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_FIND_IN_THISMODEL = 
		new TextInstance(
			"UI_FIND_IN_THISMODEL", 
			"UI_FIND_IN_THISMODEL", 
			"Find in this model", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_FIND_IN_GLOBAL = 
		new TextInstance(
			"UI_FIND_IN_GLOBAL", 
			"UI_FIND_IN_GLOBAL", 
			"Try searching again in all the contents of the configuration", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_DB_TYPE = 
		new TextInstance(
			"UI_DB_TYPE", 
			"UI_DB_TYPE", 
			"Database Type", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_DB_USERNAME = 
		new TextInstance(
			"UI_DB_USERNAME", 
			"UI_DB_USERNAME", 
			"Database User Id", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_DB_CNXSTRING = 
		new TextInstance(
			"UI_DB_CNXSTRING", 
			"UI_DB_CNXSTRING", 
			"Database Url ", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_DB_CONFIGURE_CNX = 
		new TextInstance(
			"UI_DB_CONFIGURE_CNX", 
			"UI_DB_CONFIGURE_CNX", 
			"Configure Database Connection ", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_TIMEZONE_SERVER = 
		new TextInstance(
			"UI_TIMEZONE_SERVER", 
			"UI_TIMEZONE_SERVER", 
			"Time is based on the time zone of the server. Current time on the server is ", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_EDIT_FAVORITE = 
		new TextInstance(
			"UI_EDIT_FAVORITE", 
			"UI_EDIT_FAVORITE", 
			"Edit Bookmark", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_CONFIRM = 
		new TextInstance(
			"UI_CONFIRM", 
			"UI_CONFIRM", 
			"Confirm", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SOURCES = 
		new TextInstance(
			"UI_SOURCES", 
			"UI_SOURCES", 
			"Sources", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_DESTINATIONS = 
		new TextInstance(
			"UI_DESTINATIONS", 
			"UI_DESTINATIONS", 
			"Destinations", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SELECT_A = 
		new TextInstance(
			"UI_SELECT_A", 
			"UI_SELECT_A", 
			"Select a ", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_NOTE = 
		new TextInstance(
			"UI_NOTE", 
			"UI_NOTE", 
			"Note", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LONG_DESCRIPTION = 
		new TextInstance(
			"UI_LONG_DESCRIPTION", 
			"UI_LONG_DESCRIPTION", 
			"Long Description", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_VALUES = 
		new TextInstance(
			"UI_VALUES", 
			"UI_VALUES", 
			"Values", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_NOTES = 
		new TextInstance(
			"UI_NOTES", 
			"UI_NOTES", 
			"Notes", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_TYPES = 
		new TextInstance(
			"UI_TYPES", 
			"UI_TYPES", 
			"Types", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_REMOVE = 
		new TextInstance(
			"UI_REMOVE", 
			"UI_REMOVE", 
			"Remove", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_CLASSIFY = 
		new TextInstance(
			"UI_CLASSIFY", 
			"UI_CLASSIFY", 
			"Classify", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LATEST_CONFIGURATION = 
		new TextInstance(
			"UI_LATEST_CONFIGURATION", 
			"UI_LATEST_CONFIGURATION", 
			"Latest Configuration", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_OLD_CONFIGURATION = 
		new TextInstance(
			"UI_OLD_CONFIGURATION", 
			"UI_OLD_CONFIGURATION", 
			"Old Configuration", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SELECT_CONFIGURATION = 
		new TextInstance(
			"UI_SELECT_CONFIGURATION", 
			"UI_SELECT_CONFIGURATION", 
			"Select Configuration", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_GENERATE = 
		new TextInstance(
			"UI_GENERATE", 
			"UI_GENERATE", 
			"Generate", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_CONFIGURE_DATABASE = 
		new TextInstance(
			"UI_CONFIGURE_DATABASE", 
			"UI_CONFIGURE_DATABASE", 
			"Configure Database", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_MAIL_LINK = 
		new TextInstance(
			"UI_MAIL_LINK", 
			"UI_MAIL_LINK", 
			"Mail Link", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_EMAIL_LINK = 
		new TextInstance(
			"UI_EMAIL_LINK", 
			"UI_EMAIL_LINK", 
			"Email Link", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_OPEN_LINK = 
		new TextInstance(
			"UI_OPEN_LINK", 
			"UI_OPEN_LINK", 
			"Open Link", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_NATIVE = 
		new TextInstance(
			"UI_NATIVE", 
			"UI_NATIVE", 
			"Native", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LDAP = 
		new TextInstance(
			"UI_LDAP", 
			"UI_LDAP", 
			"LDAP", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_EXTERNAL = 
		new TextInstance(
			"UI_EXTERNAL", 
			"UI_EXTERNAL", 
			"External", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_CONFIGURE_LDAP = 
		new TextInstance(
			"UI_CONFIGURE_LDAP", 
			"UI_CONFIGURE_LDAP", 
			"Configure LDAP", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_AUTHENTIFICATION_MODE = 
		new TextInstance(
			"UI_AUTHENTIFICATION_MODE", 
			"UI_AUTHENTIFICATION_MODE", 
			"Authentication Mode: ", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_AUTHENTIFICATION = 
		new TextInstance(
			"UI_AUTHENTIFICATION", 
			"UI_AUTHENTIFICATION", 
			"Authentication", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_AUTHENTIFICATION_CONFIG = 
		new TextInstance(
			"UI_AUTHENTIFICATION_CONFIG", 
			"UI_AUTHENTIFICATION_CONFIG", 
			"Authentication Configuration", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_DELETE_LINKS = 
		new TextInstance(
			"UI_DELETE_LINKS", 
			"UI_DELETE_LINKS", 
			"Delete Links", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_DOWNLOAD_LICENSE_USAGE = 
		new TextInstance(
			"UI_DOWNLOAD_LICENSE_USAGE", 
			"UI_DOWNLOAD_LICENSE_USAGE", 
			"Download License Usage", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SELECT_TIME_INTERVAL = 
		new TextInstance(
			"UI_SELECT_TIME_INTERVAL", 
			"UI_SELECT_TIME_INTERVAL", 
			"Select time interval to download license usage.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_NEW_LICENSE = 
		new TextInstance(
			"UI_NEW_LICENSE", 
			"UI_NEW_LICENSE", 
			"New License", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LICENSE_MAX = 
		new TextInstance(
			"UI_LICENSE_MAX", 
			"UI_LICENSE_MAX", 
			"Licensed Maximum", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_NAMED_USERS = 
		new TextInstance(
			"UI_NAMED_USERS", 
			"UI_NAMED_USERS", 
			"Named Users", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_FLOATING_USERS = 
		new TextInstance(
			"UI_FLOATING_USERS", 
			"UI_FLOATING_USERS", 
			"Floating Users", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_ALLOCATED = 
		new TextInstance(
			"UI_ALLOCATED", 
			"UI_ALLOCATED", 
			"Allocated", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_ACTIVE = 
		new TextInstance(
			"UI_ACTIVE", 
			"UI_ACTIVE", 
			"Active", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LICENSE_IN_USE = 
		new TextInstance(
			"UI_LICENSE_IN_USE", 
			"UI_LICENSE_IN_USE", 
			"More than 80% floating license is in use.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_TO_USERS = 
		new TextInstance(
			"UI_TO_USERS", 
			"UI_TO_USERS", 
			"(to Users)", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_TEST = 
		new TextInstance(
			"UI_TEST", 
			"UI_TEST", 
			"Test", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_URL = 
		new TextInstance(
			"UI_URL", 
			"UI_URL", 
			"URL", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SERVER_TYPE = 
		new TextInstance(
			"UI_SERVER_TYPE", 
			"UI_SERVER_TYPE", 
			"Type", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LINEAGE = 
		new TextInstance(
			"UI_LINEAGE", 
			"UI_LINEAGE", 
			"Lineage", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LAST_USED = 
		new TextInstance(
			"UI_LAST_USED", 
			"UI_LAST_USED", 
			"Last Used", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_CONFIGURATION_STATISTICS = 
		new TextInstance(
			"UI_CONFIGURATION_STATISTICS", 
			"UI_CONFIGURATION_STATISTICS", 
			"Configuration Statistics", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_USER_STATISTICS = 
		new TextInstance(
			"UI_USER_STATISTICS", 
			"UI_USER_STATISTICS", 
			"User Statistics", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LNEAGE_STATISTICS = 
		new TextInstance(
			"UI_LNEAGE_STATISTICS", 
			"UI_LNEAGE_STATISTICS", 
			"Lineage Statistics", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LAST_7_DAYS = 
		new TextInstance(
			"UI_LAST_7_DAYS", 
			"UI_LAST_7_DAYS", 
			"Last 7 days", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LAST_30_DAYS = 
		new TextInstance(
			"UI_LAST_30_DAYS", 
			"UI_LAST_30_DAYS", 
			"Last 30 days", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_ALL_TIME = 
		new TextInstance(
			"UI_ALL_TIME", 
			"UI_ALL_TIME", 
			"All time", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_CONFIGURATION = 
		new TextInstance(
			"UI_CONFIGURATION", 
			"UI_CONFIGURATION", 
			"Configuration", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_FOLDER = 
		new TextInstance(
			"UI_FOLDER", 
			"UI_FOLDER", 
			"Folder", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SUNDAY = 
		new TextInstance(
			"UI_SUNDAY", 
			"UI_SUNDAY", 
			"Sunday", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_MONDAY = 
		new TextInstance(
			"UI_MONDAY", 
			"UI_MONDAY", 
			"Monday", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_TUESDAY = 
		new TextInstance(
			"UI_TUESDAY", 
			"UI_TUESDAY", 
			"Tuesday", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_WEDNESDAY = 
		new TextInstance(
			"UI_WEDNESDAY", 
			"UI_WEDNESDAY", 
			"Wednesday", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_THURSDAY = 
		new TextInstance(
			"UI_THURSDAY", 
			"UI_THURSDAY", 
			"Thursday", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_FRIDAY = 
		new TextInstance(
			"UI_FRIDAY", 
			"UI_FRIDAY", 
			"Friday", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SATURDAY = 
		new TextInstance(
			"UI_SATURDAY", 
			"UI_SATURDAY", 
			"Saturday", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SIZE12 = 
		new TextInstance(
			"UI_SIZE12", 
			"UI_SIZE12", 
			"size12", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LDAP_NOT_CONFIGURED = 
		new TextInstance(
			"UI_LDAP_NOT_CONFIGURED", 
			"UI_LDAP_NOT_CONFIGURED", 
			"LDAP not configured", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LOGGED = 
		new TextInstance(
			"UI_LOGGED", 
			"UI_LOGGED", 
			"Logged", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_DOWNLOAD_USER_STAT_EXCEL = 
		new TextInstance(
			"UI_DOWNLOAD_USER_STAT_EXCEL", 
			"UI_DOWNLOAD_USER_STAT_EXCEL", 
			"Download all user statistics to an Excel file.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_DOWNLOAD_USER_AUDIT_LOG = 
		new TextInstance(
			"UI_DOWNLOAD_USER_AUDIT_LOG", 
			"UI_DOWNLOAD_USER_AUDIT_LOG", 
			"Download user audit log.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_UPDATE_FROM_EXCEL = 
		new TextInstance(
			"UI_UPDATE_FROM_EXCEL", 
			"UI_UPDATE_FROM_EXCEL", 
			"Update from External File", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_IMPORT_USERS_FROM_EXCEL = 
		new TextInstance(
			"UI_IMPORT_USERS_FROM_EXCEL", 
			"UI_IMPORT_USERS_FROM_EXCEL", 
			"Import users from an external file.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_AUTHENTIFICATION_MODE_BTN = 
		new TextInstance(
			"UI_AUTHENTIFICATION_MODE_BTN", 
			"UI_AUTHENTIFICATION_MODE_BTN", 
			"Authentication Mode", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SWITCH_AUTHENTIFICATION_MODE = 
		new TextInstance(
			"UI_SWITCH_AUTHENTIFICATION_MODE", 
			"UI_SWITCH_AUTHENTIFICATION_MODE", 
			"Switch user authentication mode.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LOGIN_USING_NATIVE_LDAP_AUTH = 
		new TextInstance(
			"UI_LOGIN_USING_NATIVE_LDAP_AUTH", 
			"UI_LOGIN_USING_NATIVE_LDAP_AUTH", 
			"Login using native or LDAP authentication.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LOGIN_USING_EXTERNAL_MODE = 
		new TextInstance(
			"UI_LOGIN_USING_EXTERNAL_MODE", 
			"UI_LOGIN_USING_EXTERNAL_MODE", 
			"Login using external authentication.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SET_INACTIVITY_TIME_LOGOUT = 
		new TextInstance(
			"UI_SET_INACTIVITY_TIME_LOGOUT", 
			"UI_SET_INACTIVITY_TIME_LOGOUT", 
			"Set inactivity time to logout.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LOGOUT = 
		new TextInstance(
			"UI_LOGOUT", 
			"UI_LOGOUT", 
			"Logout", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_NO_LDAP_AUTH_LICENSE = 
		new TextInstance(
			"UI_NO_LDAP_AUTH_LICENSE", 
			"UI_NO_LDAP_AUTH_LICENSE", 
			"No LDAP Authentication License.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_CONFIGURE = 
		new TextInstance(
			"UI_CONFIGURE", 
			"UI_CONFIGURE", 
			"Configure", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_HIDE_STATISTICS = 
		new TextInstance(
			"UI_HIDE_STATISTICS", 
			"UI_HIDE_STATISTICS", 
			"Hide Statistics", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SHOW_STATISTICS = 
		new TextInstance(
			"UI_SHOW_STATISTICS", 
			"UI_SHOW_STATISTICS", 
			"Show Statistics", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LDAP_DRIVEN_GROUP_ASSIGMENT = 
		new TextInstance(
			"UI_LDAP_DRIVEN_GROUP_ASSIGMENT", 
			"UI_LDAP_DRIVEN_GROUP_ASSIGMENT", 
			"LDAP Driven Group Assignment", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LDAP_DRIVEN = 
		new TextInstance(
			"UI_LDAP_DRIVEN", 
			"UI_LDAP_DRIVEN", 
			"(LDAP Driven)", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_STATISTICS = 
		new TextInstance(
			"UI_STATISTICS", 
			"UI_STATISTICS", 
			"Statistics", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_HIDE = 
		new TextInstance(
			"UI_HIDE", 
			"UI_HIDE", 
			"Hide", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_NONE = 
		new TextInstance(
			"UI_NONE", 
			"UI_NONE", 
			"None", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_WHEN_OBJECT_DELETED = 
		new TextInstance(
			"UI_WHEN_OBJECT_DELETED", 
			"UI_WHEN_OBJECT_DELETED", 
			"When this object is deleted", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_WHEN_CHILD_CREATED = 
		new TextInstance(
			"UI_WHEN_CHILD_CREATED", 
			"UI_WHEN_CHILD_CREATED", 
			"When child is created", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_WHEN_OBJECT_UPDATED = 
		new TextInstance(
			"UI_WHEN_OBJECT_UPDATED", 
			"UI_WHEN_OBJECT_UPDATED", 
			"When this object is updated", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_TRIGGERS = 
		new TextInstance(
			"UI_TRIGGERS", 
			"UI_TRIGGERS", 
			"Triggers", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_NEW_QUERY = 
		new TextInstance(
			"UI_NEW_QUERY", 
			"UI_NEW_QUERY", 
			"New Query", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_QUERIES = 
		new TextInstance(
			"UI_QUERIES", 
			"UI_QUERIES", 
			"Queries", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_NO_QUERIES = 
		new TextInstance(
			"UI_NO_QUERIES", 
			"UI_NO_QUERIES", 
			"No Queries", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SEARCH_ROOT = 
		new TextInstance(
			"UI_SEARCH_ROOT", 
			"UI_SEARCH_ROOT", 
			"Search Root", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SEARCH_FILTER = 
		new TextInstance(
			"UI_SEARCH_FILTER", 
			"UI_SEARCH_FILTER", 
			"Search Filter", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_GROUP_DISTINGUISHED_NAME = 
		new TextInstance(
			"UI_GROUP_DISTINGUISHED_NAME", 
			"UI_GROUP_DISTINGUISHED_NAME", 
			"Group Distinguished Name", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_GROUP = 
		new TextInstance(
			"UI_GROUP", 
			"UI_GROUP", 
			"Group", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_GROUP_ASSIGNMENT = 
		new TextInstance(
			"UI_GROUP_ASSIGNMENT", 
			"UI_GROUP_ASSIGNMENT", 
			"Group Assignment", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SETUP_ATTR_MAPPING_OTHER_PROP = 
		new TextInstance(
			"UI_SETUP_ATTR_MAPPING_OTHER_PROP", 
			"UI_SETUP_ATTR_MAPPING_OTHER_PROP", 
			"Setup the attribute mapping and other properties.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_PASSWORD = 
		new TextInstance(
			"UI_PASSWORD", 
			"UI_PASSWORD", 
			"Password", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_TEST_LDAP_SERVER_CONNECTION = 
		new TextInstance(
			"UI_TEST_LDAP_SERVER_CONNECTION", 
			"UI_TEST_LDAP_SERVER_CONNECTION", 
			"Test the LDAP server connection.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_REMOVE_LDAP_CONFIGURATION = 
		new TextInstance(
			"UI_REMOVE_LDAP_CONFIGURATION", 
			"UI_REMOVE_LDAP_CONFIGURATION", 
			"Remove LDAP configuration.", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_CONNECTION = 
		new TextInstance(
			"UI_CONNECTION", 
			"UI_CONNECTION", 
			"Connection", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_STORE = 
		new TextInstance(
			"UI_STORE", 
			"UI_STORE", 
			"Store", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_CONNECTIONTYPE = 
		new TextInstance(
			"UI_CONNECTIONTYPE", 
			"UI_CONNECTIONTYPE", 
			"Connection Type", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_LOGIN = 
		new TextInstance(
			"UI_LOGIN", 
			"UI_LOGIN", 
			"Login", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_EMAIL = 
		new TextInstance(
			"UI_EMAIL", 
			"UI_EMAIL", 
			"Email", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_FULL_NAME = 
		new TextInstance(
			"UI_FULL_NAME", 
			"UI_FULL_NAME", 
			"Full Name", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_GROUP_SEARCH = 
		new TextInstance(
			"UI_GROUP_SEARCH", 
			"UI_GROUP_SEARCH", 
			"Group Search", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_GROUP_MEMBER = 
		new TextInstance(
			"UI_GROUP_MEMBER", 
			"UI_GROUP_MEMBER", 
			"Group Member", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_ALL_CURRENT_LDAP_USERS = 
		new TextInstance(
			"UI_ALL_CURRENT_LDAP_USERS", 
			"UI_ALL_CURRENT_LDAP_USERS", 
			"All Current LDAP Users", 
			null);
			
	/** 
	* 
	* Generated constant for internalization.
	*/
    public static final TextInstance UI_SELECT_USER_TO_SEARCH_FILTER = 
		new TextInstance(
			"UI_SELECT_USER_TO_SEARCH_FILTER", 
			"UI_SELECT_USER_TO_SEARCH_FILTER", 
			"Select Users to Include in Search Filter", 
			null);

    /**
 * Collection of UI text literals. It declares the TextInstance wrapper type and a series
 * of constant text literals used by the UI.
 */
    /// <summary>
    ///     EMessage for {UI_ATTRIBUTE_MAPPING_FOR}
    /// </summary>
    public static final TextInstance UI_ATTRIBUTE_MAPPING_FOR = new TextInstance (
        "UI_ATTRIBUTE_MAPPING_FOR",
        "UI_ATTRIBUTE_MAPPING_FOR",
        "Attribute Mapping for ",
        null );

    /// <summary>
    ///     EMessage for {UI_FIND_GROUP}
    /// </summary>
    public static final TextInstance UI_FIND_GROUP = new TextInstance (
        "UI_FIND_GROUP",
        "UI_FIND_GROUP",
        "Find a group",
        null );

    /// <summary>
    ///     EMessage for {UI_MINUTES_INACTIVITY_LOGOUT}
    /// </summary>
    public static final TextInstance UI_MINUTES_INACTIVITY_LOGOUT = new TextInstance (
        "UI_MINUTES_INACTIVITY_LOGOUT",
        "UI_MINUTES_INACTIVITY_LOGOUT",
        " Minutes Inactivity Logout",
        null );

    /// <summary>
    ///     EMessage for {UI_NATIVE_LDAP_AUTH_LOGIN}
    /// </summary>
    public static final TextInstance UI_NATIVE_LDAP_AUTH_LOGIN = new TextInstance (
        "UI_NATIVE_LDAP_AUTH_LOGIN",
        "UI_NATIVE_LDAP_AUTH_LOGIN",
        "Native/LDAP Authentication Login",
        null );

    /// <summary>
    ///     EMessage for {UI_EXTERNAL_AUTH_LOGIN}
    /// </summary>
    public static final TextInstance UI_EXTERNAL_AUTH_LOGIN = new TextInstance (
        "UI_EXTERNAL_AUTH_LOGIN",
        "UI_EXTERNAL_AUTH_LOGIN",
        "External Authentication Login",
        null );

    /// <summary>
    ///     EMessage for {UI_GUEST}
    /// </summary>
    public static final TextInstance UI_GUEST = new TextInstance (
        "UI_GUEST",
        "UI_GUEST",
        "Guest",
        null );

    /// <summary>
    ///     EMessage for {UI_STITCHING_REPORTER}
    /// </summary>
    public static final TextInstance UI_STITCHING_REPORTER = new TextInstance (
        "UI_STITCHING_REPORTER",
        "UI_STITCHING_REPORTER",
        "Stitching Reporter",
        null );

    /// <summary>
    ///     EMessage for {UI_MAPPING_REPORTER}
    /// </summary>
    public static final TextInstance UI_MAPPING_REPORTER = new TextInstance (
        "UI_MAPPING_REPORTER",
        "UI_MAPPING_REPORTER",
        "Mapping Reporter",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_FEATURE}
    /// </summary>
    public static final TextInstance UI_SOURCE_FEATURE = new TextInstance (
        "UI_SOURCE_FEATURE",
        "UI_SOURCE_FEATURE",
        "Source Feature",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_CLASS}
    /// </summary>
    public static final TextInstance UI_SOURCE_CLASS = new TextInstance (
        "UI_SOURCE_CLASS",
        "UI_SOURCE_CLASS",
        "Source Class",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_FEATURE}
    /// </summary>
    public static final TextInstance UI_DESTINATION_FEATURE = new TextInstance (
        "UI_DESTINATION_FEATURE",
        "UI_DESTINATION_FEATURE",
        "Destination Feature",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_CLASS}
    /// </summary>
    public static final TextInstance UI_DESTINATION_CLASS = new TextInstance (
        "UI_DESTINATION_CLASS",
        "UI_DESTINATION_CLASS",
        "Destination Class",
        null );

    /// <summary>
    ///     EMessage for {UI_SCHEMA_NAME}
    /// </summary>
    public static final TextInstance UI_SCHEMA_NAME = new TextInstance (
        "UI_SCHEMA_NAME",
        "UI_SCHEMA_NAME",
        "Schema Name",
        null );

    /// <summary>
    ///     EMessage for {UI_OPERATION}
    /// </summary>
    public static final TextInstance UI_OPERATION = new TextInstance (
        "UI_OPERATION",
        "UI_OPERATION",
        "Operation",
        null );

    /// <summary>
    ///     EMessage for {UI_OPERATION_DESCRIPTION}
    /// </summary>
    public static final TextInstance UI_OPERATION_DESCRIPTION = new TextInstance (
        "UI_OPERATION_DESCRIPTION",
        "UI_OPERATION_DESCRIPTION",
        "Operation Description",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_PHYSICAL_NAME}
    /// </summary>
    public static final TextInstance UI_SOURCE_PHYSICAL_NAME = new TextInstance (
        "UI_SOURCE_PHYSICAL_NAME",
        "UI_SOURCE_PHYSICAL_NAME",
        "Source Physical Name",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_TYPE}
    /// </summary>
    public static final TextInstance UI_SOURCE_TYPE = new TextInstance (
        "UI_SOURCE_TYPE",
        "UI_SOURCE_TYPE",
        "Source Type",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_PATH}
    /// </summary>
    public static final TextInstance UI_SOURCE_PATH = new TextInstance (
        "UI_SOURCE_PATH",
        "UI_SOURCE_PATH",
        "Source Path",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_NAME}
    /// </summary>
    public static final TextInstance UI_DESTINATION_NAME = new TextInstance (
        "UI_DESTINATION_NAME",
        "UI_DESTINATION_NAME",
        "Destination Name",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_PHYSICAL_NAME}
    /// </summary>
    public static final TextInstance UI_DESTINATION_PHYSICAL_NAME = new TextInstance (
        "UI_DESTINATION_PHYSICAL_NAME",
        "UI_DESTINATION_PHYSICAL_NAME",
        "Destination Physical Name",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_TYPE}
    /// </summary>
    public static final TextInstance UI_DESTINATION_TYPE = new TextInstance (
        "UI_DESTINATION_TYPE",
        "UI_DESTINATION_TYPE",
        "Destination Type",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_PATH}
    /// </summary>
    public static final TextInstance UI_DESTINATION_PATH = new TextInstance (
        "UI_DESTINATION_PATH",
        "UI_DESTINATION_PATH",
        "Destination Path",
        null );

    /// <summary>
    ///     EMessage for {UI_MAPPED_ONLY}
    /// </summary>
    public static final TextInstance UI_MAPPED_ONLY = new TextInstance (
        "UI_MAPPED_ONLY",
        "UI_MAPPED_ONLY",
        "Mapped Only",
        null );

    /// <summary>
    ///     EMessage for {UI_ALL}
    /// </summary>
    public static final TextInstance UI_ALL = new TextInstance (
        "UI_ALL",
        "UI_ALL",
        "All",
        null );

    /// <summary>
    ///     EMessage for {UI_BACK_TO}
    /// </summary>
    public static final TextInstance UI_BACK_TO = new TextInstance (
        "UI_BACK_TO",
        "UI_BACK_TO",
        "Back to ",
        null );

    /// <summary>
    ///     EMessage for {UI_FORWARD_TO}
    /// </summary>
    public static final TextInstance UI_FORWARD_TO = new TextInstance (
        "UI_FORWARD_TO",
        "UI_FORWARD_TO",
        "Forward to ",
        null );

    /// <summary>
    ///     EMessage for {UI_PROMTS_FOR}
    /// </summary>
    public static final TextInstance UI_PROMTS_FOR = new TextInstance (
        "UI_PROMTS_FOR",
        "UI_PROMTS_FOR",
        "Prompts for ",
        null );

    /// <summary>
    ///     EMessage for {UI_ACTION_FOR_REPORT}
    /// </summary>
    public static final TextInstance UI_ACTION_FOR_REPORT = new TextInstance (
        "UI_ACTION_FOR_REPORT",
        "UI_ACTION_FOR_REPORT",
        "Actions for this report.",
        null );

    /// <summary>
    ///     EMessage for {UI_TRACE_DATA_FLOW}
    /// </summary>
    public static final TextInstance UI_TRACE_DATA_FLOW = new TextInstance (
        "UI_TRACE_DATA_FLOW",
        "UI_TRACE_DATA_FLOW",
        "Trace Data Flow",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_LESS}
    /// </summary>
    public static final TextInstance UI_SHOW_LESS = new TextInstance (
        "UI_SHOW_LESS",
        "UI_SHOW_LESS",
        "Show Less",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_MORE}
    /// </summary>
    public static final TextInstance UI_SHOW_MORE = new TextInstance (
        "UI_SHOW_MORE",
        "UI_SHOW_MORE",
        "Show More",
        null );

    /// <summary>
    ///     EMessage for {UI_ENTITY}
    /// </summary>
    public static final TextInstance UI_ENTITY = new TextInstance (
        "UI_ENTITY",
        "UI_ENTITY",
        "Entity",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_IN_SEARCH_TAB}
    /// </summary>
    public static final TextInstance UI_SHOW_IN_SEARCH_TAB = new TextInstance (
        "UI_SHOW_IN_SEARCH_TAB",
        "UI_SHOW_IN_SEARCH_TAB",
        "Show in Search Tab",
        null );

    /// <summary>
    ///     EMessage for {UI_CONTENT}
    /// </summary>
    public static final TextInstance UI_CONTENT = new TextInstance (
        "UI_CONTENT",
        "UI_CONTENT",
        "Content: ",
        null );

    /// <summary>
    ///     EMessage for {UI_COMPARE_WITH}
    /// </summary>
    public static final TextInstance UI_COMPARE_WITH = new TextInstance (
        "UI_COMPARE_WITH",
        "UI_COMPARE_WITH",
        "Compare With",
        null );

    /// <summary>
    ///     EMessage for {UI_BORDER}
    /// </summary>
    public static final TextInstance UI_BORDER = new TextInstance (
        "UI_BORDER",
        "UI_BORDER",
        "Border",
        null );

    /// <summary>
    ///     EMessage for {UI_FILL_BACKGROUND}
    /// </summary>
    public static final TextInstance UI_FILL_BACKGROUND = new TextInstance (
        "UI_FILL_BACKGROUND",
        "UI_FILL_BACKGROUND",
        "Fill Background",
        null );

    /// <summary>
    ///     EMessage for {UI_EDIT_CONF}
    /// </summary>
    public static final TextInstance UI_EDIT_CONF = new TextInstance (
        "UI_EDIT_CONF",
        "UI_EDIT_CONF",
        "Edit...",
        null );

    /// <summary>
    ///     EMessage for {UI_BACKGROUND_COLOR}
    /// </summary>
    public static final TextInstance UI_BACKGROUND_COLOR = new TextInstance (
        "UI_BACKGROUND_COLOR",
        "UI_BACKGROUND_COLOR",
        "Background Color",
        null );

    /// <summary>
    ///     EMessage for {UI_BORDER_COLOR}
    /// </summary>
    public static final TextInstance UI_BORDER_COLOR = new TextInstance (
        "UI_BORDER_COLOR",
        "UI_BORDER_COLOR",
        "Border Color",
        null );

    /// <summary>
    ///     EMessage for {UI_TEXT_FORMAT}
    /// </summary>
    public static final TextInstance UI_TEXT_FORMAT = new TextInstance (
        "UI_TEXT_FORMAT",
        "UI_TEXT_FORMAT",
        "Text Format:",
        null );

    /// <summary>
    ///     EMessage for {UI_SAMPLE}
    /// </summary>
    public static final TextInstance UI_SAMPLE = new TextInstance (
        "UI_SAMPLE",
        "UI_SAMPLE",
        "Sample",
        null );

    /// <summary>
    ///     EMessage for {UI_ANNOTATION_FORMAT_OPTIONS}
    /// </summary>
    public static final TextInstance UI_ANNOTATION_FORMAT_OPTIONS = new TextInstance (
        "UI_ANNOTATION_FORMAT_OPTIONS",
        "UI_ANNOTATION_FORMAT_OPTIONS",
        "Annotation Format Options",
        null );

    /// <summary>
    ///     EMessage for {UI_CHANGE_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_CHANGE_CONFIGURATION = new TextInstance (
        "UI_CHANGE_CONFIGURATION",
        "UI_CHANGE_CONFIGURATION",
        "Change Configuration",
        null );

    /// <summary>
    ///     EMessage for {UI_OPEN_ANOTHER_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_OPEN_ANOTHER_CONFIGURATION = new TextInstance (
        "UI_OPEN_ANOTHER_CONFIGURATION",
        "UI_OPEN_ANOTHER_CONFIGURATION",
        "Open another configuration",
        null );

    /// <summary>
    ///     EMessage for {UI_ACTIONS_FOR_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_ACTIONS_FOR_CONFIGURATION = new TextInstance (
        "UI_ACTIONS_FOR_CONFIGURATION",
        "UI_ACTIONS_FOR_CONFIGURATION",
        "Actions for this configuration.",
        null );

    /// <summary>
    ///     EMessage for {UI_REMOVE_FROM_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_REMOVE_FROM_CONFIGURATION = new TextInstance (
        "UI_REMOVE_FROM_CONFIGURATION",
        "UI_REMOVE_FROM_CONFIGURATION",
        "Remove from the configuration.",
        null );

    /// <summary>
    ///     EMessage for {UI_CREATE_FOLDER_IN_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_CREATE_FOLDER_IN_CONFIGURATION = new TextInstance (
        "UI_CREATE_FOLDER_IN_CONFIGURATION",
        "UI_CREATE_FOLDER_IN_CONFIGURATION",
        "Create a folder in the configuration.",
        null );

    /// <summary>
    ///     EMessage for {UI_MODEL}
    /// </summary>
    public static final TextInstance UI_MODEL = new TextInstance (
        "UI_MODEL",
        "UI_MODEL",
        "Model",
        null );

    /// <summary>
    ///     EMessage for {UI_CATALOG}
    /// </summary>
    public static final TextInstance UI_CATALOG = new TextInstance (
        "UI_CATALOG",
        "UI_CATALOG",
        "Catalog",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_TO_STITCH_FROM}
    /// </summary>
    public static final TextInstance UI_SOURCE_TO_STITCH_FROM = new TextInstance (
        "UI_SOURCE_TO_STITCH_FROM",
        "UI_SOURCE_TO_STITCH_FROM",
        "Source to stitch from:",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_TO_STITCH_FROM}
    /// </summary>
    public static final TextInstance UI_DESTINATION_TO_STITCH_FROM = new TextInstance (
        "UI_DESTINATION_TO_STITCH_FROM",
        "UI_DESTINATION_TO_STITCH_FROM",
        "Destination to stitch to:",
        null );

    /// <summary>
    ///     EMessage for {UI_ADD_ABSTRACT_CONTENT}
    /// </summary>
    public static final TextInstance UI_ADD_ABSTRACT_CONTENT = new TextInstance (
        "UI_ADD_ABSTRACT_CONTENT",
        "UI_ADD_ABSTRACT_CONTENT",
        "Add an Abstract Content",
        null );

    /// <summary>
    ///     EMessage for {UI_ADD_ABSTRACT_CONTENT_TO_CONTENT}
    /// </summary>
    public static final TextInstance UI_ADD_ABSTRACT_CONTENT_TO_CONTENT = new TextInstance (
        "UI_ADD_ABSTRACT_CONTENT_TO_CONTENT",
        "UI_ADD_ABSTRACT_CONTENT_TO_CONTENT",
        "Add an Abstract Content to represent a high level concept.",
        null );

    /// <summary>
    ///     EMessage for {UI_BUSINESS_INTELLIGENCE}
    /// </summary>
    public static final TextInstance UI_BUSINESS_INTELLIGENCE = new TextInstance (
        "UI_BUSINESS_INTELLIGENCE",
        "UI_BUSINESS_INTELLIGENCE",
        "Business Intelligence",
        null );

    /// <summary>
    ///     EMessage for {UI_RELATIONAL_STORE}
    /// </summary>
    public static final TextInstance UI_RELATIONAL_STORE = new TextInstance (
        "UI_RELATIONAL_STORE",
        "UI_RELATIONAL_STORE",
        "Relational Store",
        null );

    /// <summary>
    ///     EMessage for {UI_FILE_STORE}
    /// </summary>
    public static final TextInstance UI_FILE_STORE = new TextInstance (
        "UI_FILE_STORE",
        "UI_FILE_STORE",
        "File Store",
        null );

    /// <summary>
    ///     EMessage for {UI_INTEGRATION_PROCESS}
    /// </summary>
    public static final TextInstance UI_INTEGRATION_PROCESS = new TextInstance (
        "UI_INTEGRATION_PROCESS",
        "UI_INTEGRATION_PROCESS",
        "Integration Process",
        null );

    /// <summary>
    ///     EMessage for {UI_DATA_MAPPING}
    /// </summary>
    public static final TextInstance UI_DATA_MAPPING = new TextInstance (
        "UI_DATA_MAPPING",
        "UI_DATA_MAPPING",
        "Data Mapping",
        null );

    /// <summary>
    ///     EMessage for {UI_LAYOUT_GRAPH}
    /// </summary>
    public static final TextInstance UI_LAYOUT_GRAPH = new TextInstance (
        "UI_LAYOUT_GRAPH",
        "UI_LAYOUT_GRAPH",
        "Layout the graph.",
        null );

    /// <summary>
    ///     EMessage for {UI_LAYOUT}
    /// </summary>
    public static final TextInstance UI_LAYOUT = new TextInstance (
        "UI_LAYOUT",
        "UI_LAYOUT",
        "Layout",
        null );

    /// <summary>
    ///     EMessage for {UI_PRINT_THE}
    /// </summary>
    public static final TextInstance UI_PRINT_THE = new TextInstance (
        "UI_PRINT_THE",
        "UI_PRINT_THE",
        "Print the ",
        null );

    /// <summary>
    ///     EMessage for {UI_BACK_TO_SELECT_MODE}
    /// </summary>
    public static final TextInstance UI_BACK_TO_SELECT_MODE = new TextInstance (
        "UI_BACK_TO_SELECT_MODE",
        "UI_BACK_TO_SELECT_MODE",
        "Back to select mode.",
        null );

    /// <summary>
    ///     EMessage for {UI_CONNECT_CONTENTS}
    /// </summary>
    public static final TextInstance UI_CONNECT_CONTENTS = new TextInstance (
        "UI_CONNECT_CONTENTS",
        "UI_CONNECT_CONTENTS",
        "Connect contents.",
        null );

    /// <summary>
    ///     EMessage for {UI_CONNECT}
    /// </summary>
    public static final TextInstance UI_CONNECT = new TextInstance (
        "UI_CONNECT",
        "UI_CONNECT",
        "Connect",
        null );

    /// <summary>
    ///     EMessage for {UI_OPEN_CONNECTION}
    /// </summary>
    public static final TextInstance UI_OPEN_CONNECTION = new TextInstance (
        "UI_OPEN_CONNECTION",
        "UI_OPEN_CONNECTION",
        "Open Connection",
        null );

    /// <summary>
    ///     EMessage for {UI_ANNOTATION_OPTIONS}
    /// </summary>
    public static final TextInstance UI_ANNOTATION_OPTIONS = new TextInstance (
        "UI_ANNOTATION_OPTIONS",
        "UI_ANNOTATION_OPTIONS",
        "Annotation Options",
        null );

    /// <summary>
    ///     EMessage for {UI_STITCHING_BROWSER}
    /// </summary>
    public static final TextInstance UI_STITCHING_BROWSER = new TextInstance (
        "UI_STITCHING_BROWSER",
        "UI_STITCHING_BROWSER",
        "Stitching Browser",
        null );

    /// <summary>
    ///     EMessage for {UI_LOADING}
    /// </summary>
    public static final TextInstance UI_LOADING = new TextInstance (
        "UI_LOADING",
        "UI_LOADING",
        "Loading...",
        null );

    /// <summary>
    ///     EMessage for {UI_CONNECTION_MODEL}
    /// </summary>
    public static final TextInstance UI_CONNECTION_MODEL = new TextInstance (
        "UI_CONNECTION_MODEL",
        "UI_CONNECTION_MODEL",
        "Connection Model",
        null );

    /// <summary>
    ///     EMessage for {UI_STORE_MODEL}
    /// </summary>
    public static final TextInstance UI_STORE_MODEL = new TextInstance (
        "UI_STORE_MODEL",
        "UI_STORE_MODEL",
        "Store Model",
        null );

    /// <summary>
    ///     EMessage for {UI_HIGHLIGHT}
    /// </summary>
    public static final TextInstance UI_HIGHLIGHT = new TextInstance (
        "UI_HIGHLIGHT",
        "UI_HIGHLIGHT",
        "Highlight",
        null );

    /// <summary>
    ///     EMessage for {UI_TRACING_TYPES}
    /// </summary>
    public static final TextInstance UI_TRACING_TYPES = new TextInstance (
        "UI_TRACING_TYPES",
        "UI_TRACING_TYPES",
        "Tracing Types",
        null );

    /// <summary>
    ///     EMessage for {UI_CONNECTION_EDITOR_FOR}
    /// </summary>
    public static final TextInstance UI_CONNECTION_EDITOR_FOR = new TextInstance (
        "UI_CONNECTION_EDITOR_FOR",
        "UI_CONNECTION_EDITOR_FOR",
        "Connection Editor for ",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_LINEAGE_GRAPH}
    /// </summary>
    public static final TextInstance UI_SHOW_LINEAGE_GRAPH = new TextInstance (
        "UI_SHOW_LINEAGE_GRAPH",
        "UI_SHOW_LINEAGE_GRAPH",
        "Show Lineage Graph",
        null );

    /// <summary>
    ///     EMessage for {UI_ULTIMATE_SOURCE}
    /// </summary>
    public static final TextInstance UI_ULTIMATE_SOURCE = new TextInstance (
        "UI_ULTIMATE_SOURCE",
        "UI_ULTIMATE_SOURCE",
        "Ultimate Source",
        null );

    /// <summary>
    ///     EMessage for {UI_PRINT_TRACE}
    /// </summary>
    public static final TextInstance UI_PRINT_TRACE = new TextInstance (
        "UI_PRINT_TRACE",
        "UI_PRINT_TRACE",
        "Print Trace.",
        null );

    /// <summary>
    ///     EMessage for {UI_DETAILS}
    /// </summary>
    public static final TextInstance UI_DETAILS = new TextInstance (
        "UI_DETAILS",
        "UI_DETAILS",
        "Details",
        null );

    /// <summary>
    ///     EMessage for {UI_SCHEMA_EDITOR_FOR}
    /// </summary>
    public static final TextInstance UI_SCHEMA_EDITOR_FOR = new TextInstance (
        "UI_SCHEMA_EDITOR_FOR",
        "UI_SCHEMA_EDITOR_FOR",
        "Schema Editor for ",
        null );

    /// <summary>
    ///     EMessage for {UI_NO_SCHEMAS}
    /// </summary>
    public static final TextInstance UI_NO_SCHEMAS = new TextInstance (
        "UI_NO_SCHEMAS",
        "UI_NO_SCHEMAS",
        "No Schemas",
        null );

    /// <summary>
    ///     EMessage for {UI_CLEAR_HIGHLIGHT}
    /// </summary>
    public static final TextInstance UI_CLEAR_HIGHLIGHT = new TextInstance (
        "UI_CLEAR_HIGHLIGHT",
        "UI_CLEAR_HIGHLIGHT",
        "Clear Highlight",
        null );

    /// <summary>
    ///     EMessage for {UI_OPEN_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_OPEN_CONFIGURATION = new TextInstance (
        "UI_OPEN_CONFIGURATION",
        "UI_OPEN_CONFIGURATION",
        "Open Configuration",
        null );

    /// <summary>
    ///     EMessage for {UI_SELECT_VERSION}
    /// </summary>
    public static final TextInstance UI_SELECT_VERSION = new TextInstance (
        "UI_SELECT_VERSION",
        "UI_SELECT_VERSION",
        "Select Version",
        null );

    /// <summary>
    ///     EMessage for {UI_COPY}
    /// </summary>
    public static final TextInstance UI_COPY = new TextInstance (
        "UI_COPY",
        "UI_COPY",
        "Copy",
        null );

    /// <summary>
    ///     EMessage for {UI_TOGGLE_MASTER_REF_DATA_STORE}
    /// </summary>
    public static final TextInstance UI_TOGGLE_MASTER_REF_DATA_STORE = new TextInstance (
        "UI_TOGGLE_MASTER_REF_DATA_STORE",
        "UI_TOGGLE_MASTER_REF_DATA_STORE",
        "Toggle master and reference data store.",
        null );

    /// <summary>
    ///     EMessage for {UI_SET_MASTER_DATA_STORE}
    /// </summary>
    public static final TextInstance UI_SET_MASTER_DATA_STORE = new TextInstance (
        "UI_SET_MASTER_DATA_STORE",
        "UI_SET_MASTER_DATA_STORE",
        "Set as master data store",
        null );

    /// <summary>
    ///     EMessage for {UI_SET_REF_DATA_STORE}
    /// </summary>
    public static final TextInstance UI_SET_REF_DATA_STORE = new TextInstance (
        "UI_SET_REF_DATA_STORE",
        "UI_SET_REF_DATA_STORE",
        "Set as reference data store",
        null );

    /// <summary>
    ///     EMessage for {UI_EDIT_STITCHING_RULES}
    /// </summary>
    public static final TextInstance UI_EDIT_STITCHING_RULES = new TextInstance (
        "UI_EDIT_STITCHING_RULES",
        "UI_EDIT_STITCHING_RULES",
        "Edit Stitching Rules",
        null );

    /// <summary>
    ///     EMessage for {UI_ADD_NEW_STITCHING_RULE}
    /// </summary>
    public static final TextInstance UI_ADD_NEW_STITCHING_RULE = new TextInstance (
        "UI_ADD_NEW_STITCHING_RULE",
        "UI_ADD_NEW_STITCHING_RULE",
        "Add a New Stitcing Rule",
        null );

    /// <summary>
    ///     EMessage for {UI_TOGGLE_OVERVIEW}
    /// </summary>
    public static final TextInstance UI_TOGGLE_OVERVIEW = new TextInstance (
        "UI_TOGGLE_OVERVIEW",
        "UI_TOGGLE_OVERVIEW",
        "Toggle the overview.",
        null );

    /// <summary>
    ///     EMessage for {UI_OVERVIEW}
    /// </summary>
    public static final TextInstance UI_OVERVIEW = new TextInstance (
        "UI_OVERVIEW",
        "UI_OVERVIEW",
        "Overview",
        null );

    /// <summary>
    ///     EMessage for {UI_ZOOM_OUT_TO_CONTEXT}
    /// </summary>
    public static final TextInstance UI_ZOOM_OUT_TO_CONTEXT = new TextInstance (
        "UI_ZOOM_OUT_TO_CONTEXT",
        "UI_ZOOM_OUT_TO_CONTEXT",
        "Zoom out to context.",
        null );

    /// <summary>
    ///     EMessage for {UI_ZOOM_OUT}
    /// </summary>
    public static final TextInstance UI_ZOOM_OUT = new TextInstance (
        "UI_ZOOM_OUT",
        "UI_ZOOM_OUT",
        "Zoom out",
        null );

    /// <summary>
    ///     EMessage for {UI_ZOOM_IN_TO_SEE_DETAILS}
    /// </summary>
    public static final TextInstance UI_ZOOM_IN_TO_SEE_DETAILS = new TextInstance (
        "UI_ZOOM_IN_TO_SEE_DETAILS",
        "UI_ZOOM_IN_TO_SEE_DETAILS",
        "Zoom in to see details.",
        null );

    /// <summary>
    ///     EMessage for {UI_ZOOM_IN}
    /// </summary>
    public static final TextInstance UI_ZOOM_IN = new TextInstance (
        "UI_ZOOM_IN",
        "UI_ZOOM_IN",
        "Zoom in",
        null );

    /// <summary>
    ///     EMessage for {UI_ZOOM_TO_FIT_CONTENTS}
    /// </summary>
    public static final TextInstance UI_ZOOM_TO_FIT_CONTENTS = new TextInstance (
        "UI_ZOOM_TO_FIT_CONTENTS",
        "UI_ZOOM_TO_FIT_CONTENTS",
        "Zoom to fit contents in the view.",
        null );

    /// <summary>
    ///     EMessage for {UI_FIT_CONTENTS}
    /// </summary>
    public static final TextInstance UI_FIT_CONTENTS = new TextInstance (
        "UI_FIT_CONTENTS",
        "UI_FIT_CONTENTS",
        "Fit Contents",
        null );

    /// <summary>
    ///     EMessage for {UI_RETURN_TO_SEARCH}
    /// </summary>
    public static final TextInstance UI_RETURN_TO_SEARCH = new TextInstance (
        "UI_RETURN_TO_SEARCH",
        "UI_RETURN_TO_SEARCH",
        "Return to Search",
        null );

    /// <summary>
    ///     EMessage for {UI_SWITCH_TO_EDIT_MODE}
    /// </summary>
    public static final TextInstance UI_SWITCH_TO_EDIT_MODE = new TextInstance (
        "UI_SWITCH_TO_EDIT_MODE",
        "UI_SWITCH_TO_EDIT_MODE",
        "Switch to Edit mode.",
        null );

    /// <summary>
    ///     EMessage for {UI_OPEN_SELECTED_OBJECT}
    /// </summary>
    public static final TextInstance UI_OPEN_SELECTED_OBJECT = new TextInstance (
        "UI_OPEN_SELECTED_OBJECT",
        "UI_OPEN_SELECTED_OBJECT",
        "Open selected object.",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_DOMAIN_TYPE_COLUMNS}
    /// </summary>
    public static final TextInstance UI_SHOW_DOMAIN_TYPE_COLUMNS = new TextInstance (
        "UI_SHOW_DOMAIN_TYPE_COLUMNS",
        "UI_SHOW_DOMAIN_TYPE_COLUMNS",
        "Show domain type columns.",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_TYPES}
    /// </summary>
    public static final TextInstance UI_SHOW_TYPES = new TextInstance (
        "UI_SHOW_TYPES",
        "UI_SHOW_TYPES",
        "Show Types",
        null );

    /// <summary>
    ///     EMessage for {UI_EDIT_MULTIPLE}
    /// </summary>
    public static final TextInstance UI_EDIT_MULTIPLE = new TextInstance (
        "UI_EDIT_MULTIPLE",
        "UI_EDIT_MULTIPLE",
        "Edit Multiple",
        null );

    /// <summary>
    ///     EMessage for {UI_NEW}
    /// </summary>
    public static final TextInstance UI_NEW = new TextInstance (
        "UI_NEW",
        "UI_NEW",
        "New ",
        null );

    /// <summary>
    ///     EMessage for {UI_TERM_STATUS}
    /// </summary>
    public static final TextInstance UI_TERM_STATUS = new TextInstance (
        "UI_TERM_STATUS",
        "UI_TERM_STATUS",
        "Term Status",
        null );

    /// <summary>
    ///     EMessage for {UI_TERM_TYPE}
    /// </summary>
    public static final TextInstance UI_TERM_TYPE = new TextInstance (
        "UI_TERM_TYPE",
        "UI_TERM_TYPE",
        "Term Type",
        null );

    /// <summary>
    ///     EMessage for {UI_EDIT_PROP_SEL_OBJ}
    /// </summary>
    public static final TextInstance UI_EDIT_PROP_SEL_OBJ = new TextInstance (
        "UI_EDIT_PROP_SEL_OBJ",
        "UI_EDIT_PROP_SEL_OBJ",
        "Edit Properties for Selected Objects",
        null );

    /// <summary>
    ///     EMessage for {UI_DOCUMENTATION}
    /// </summary>
    public static final TextInstance UI_DOCUMENTATION = new TextInstance (
        "UI_DOCUMENTATION",
        "UI_DOCUMENTATION",
        "Documentation",
        null );

    /// <summary>
    ///     EMessage for {UI_STEWARD}
    /// </summary>
    public static final TextInstance UI_STEWARD = new TextInstance (
        "UI_STEWARD",
        "UI_STEWARD",
        "Steward",
        null );

    /// <summary>
    ///     EMessage for {UI_SELECT_STEWARDS}
    /// </summary>
    public static final TextInstance UI_SELECT_STEWARDS = new TextInstance (
        "UI_SELECT_STEWARDS",
        "UI_SELECT_STEWARDS",
        "Select steward(s)",
        null );

    /// <summary>
    ///     EMessage for {UI_DELETE_NOTE}
    /// </summary>
    public static final TextInstance UI_DELETE_NOTE = new TextInstance (
        "UI_DELETE_NOTE",
        "UI_DELETE_NOTE",
        "Delete note.",
        null );

    /// <summary>
    ///     EMessage for {UI_EDIT_NOTE}
    /// </summary>
    public static final TextInstance UI_EDIT_NOTE = new TextInstance (
        "UI_EDIT_NOTE",
        "UI_EDIT_NOTE",
        "Edit note.",
        null );

    /// <summary>
    ///     EMessage for {UI_EMAIL_AUTHOR}
    /// </summary>
    public static final TextInstance UI_EMAIL_AUTHOR = new TextInstance (
        "UI_EMAIL_AUTHOR",
        "UI_EMAIL_AUTHOR",
        "Email author.",
        null );

    /// <summary>
    ///     EMessage for {UI_FILE}
    /// </summary>
    public static final TextInstance UI_FILE = new TextInstance (
        "UI_FILE",
        "UI_FILE",
        "File",
        null );

    /// <summary>
    ///     EMessage for {UI_CATEGORY_NAME}
    /// </summary>
    public static final TextInstance UI_CATEGORY_NAME = new TextInstance (
        "UI_CATEGORY_NAME",
        "UI_CATEGORY_NAME",
        "Category Name",
        null );

    /// <summary>
    ///     EMessage for {UI_SEMANTIC_MAPPING_NAME}
    /// </summary>
    public static final TextInstance UI_SEMANTIC_MAPPING_NAME = new TextInstance (
        "UI_SEMANTIC_MAPPING_NAME",
        "UI_SEMANTIC_MAPPING_NAME",
        "Semantic Mapping Name",
        null );

    /**
 * Collection of user interface text literals. Each entry repeats its field name as both the name
 * and the description argument. Every field is static and final, so the set is fixed once the
 * class is initialized.
 */

    /**
     * When adding an entry, keep the first two arguments identical to the field identifier, as
     * every entry in this collection does. The third argument is the displayed text.
     */
    public static final TextInstance UI_ATTRIBUTE = new TextInstance("UI_ATTRIBUTE", "UI_ATTRIBUTE", "Attribute", null);
    public static final TextInstance UI_OBJECT_NAME = new TextInstance("UI_OBJECT_NAME", "UI_OBJECT_NAME", "Object Name", null);
    public static final TextInstance UI_MODEL_OBJ_PHYSICAL_NAME = new TextInstance("UI_MODEL_OBJ_PHYSICAL_NAME", "UI_MODEL_OBJ_PHYSICAL_NAME", "Model Object Physical Name", null);

    public static final TextInstance UI_PHYSICAL_NAME = new TextInstance("UI_PHYSICAL_NAME", "UI_PHYSICAL_NAME", "Physical Name", null);
    public static final TextInstance UI_ELEMENT_DESCRIPTION = new TextInstance("UI_ELEMENT_DESCRIPTION", "UI_ELEMENT_DESCRIPTION", "Element Description", null);
    public static final TextInstance UI_MODEL_OBJ_COMMENT = new TextInstance("UI_MODEL_OBJ_COMMENT", "UI_MODEL_OBJ_COMMENT", "Model Object Comment", null);
    public static final TextInstance UI_ELEMENT_NATIVE_ID = new TextInstance("UI_ELEMENT_NATIVE_ID", "UI_ELEMENT_NATIVE_ID", "Element Native Id", null);
    public static final TextInstance UI_NATIVE_ID = new TextInstance("UI_NATIVE_ID", "UI_NATIVE_ID", "Native Id", null);
    public static final TextInstance UI_CLASSIFIER_MAP_OPERATION = new TextInstance("UI_CLASSIFIER_MAP_OPERATION", "UI_CLASSIFIER_MAP_OPERATION", "Classifier Map Operation", null);
    public static final TextInstance UI_CLASSIFIER_MAP_OPERATION_DESC = new TextInstance("UI_CLASSIFIER_MAP_OPERATION_DESC", "UI_CLASSIFIER_MAP_OPERATION_DESC", "Classifier Map Operation Description", null);
    public static final TextInstance UI_FEATURE_MAP_OPERATION = new TextInstance("UI_FEATURE_MAP_OPERATION", "UI_FEATURE_MAP_OPERATION", "Feature Map Operation", null);
    public static final TextInstance UI_FEATURE_MAP_OPERATION_DESC = new TextInstance("UI_FEATURE_MAP_OPERATION_DESC", "UI_FEATURE_MAP_OPERATION_DESC", "Feature Map Operation Description", null);
    public static final TextInstance UI_TRANSFORMATION_OPERATION = new TextInstance("UI_TRANSFORMATION_OPERATION", "UI_TRANSFORMATION_OPERATION", "Transformation Operation", null);
    public static final TextInstance UI_TRANSFORMATION_OPERATION_DESC = new TextInstance("UI_TRANSFORMATION_OPERATION_DESC", "UI_TRANSFORMATION_OPERATION_DESC", "Transformation Operation Description", null);
    public static final TextInstance UI_NOTE_VALUE = new TextInstance("UI_NOTE_VALUE", "UI_NOTE_VALUE", "Note Value", null);
    /**
     * The trailing colon and space belong to the text, so a value appended after it stays
     * separated. Trimming the text would join the appended value to the colon. UI_IMPORT_TITLE and
     * UI_MIGRATE follow the same form.
     */
    public static final TextInstance UI_EXPORT_TITLE = new TextInstance("UI_EXPORT_TITLE", "UI_EXPORT_TITLE", "Export : ", null);
    public static final TextInstance UI_IMPORT_TITLE = new TextInstance("UI_IMPORT_TITLE", "UI_IMPORT_TITLE", "Import : ", null);
    public static final TextInstance UI_EXPORT_COMMENTS = new TextInstance("UI_EXPORT_COMMENTS", "UI_EXPORT_COMMENTS", "Export Comments", null);
    public static final TextInstance UI_EXPORT_LABELS = new TextInstance("UI_EXPORT_LABELS", "UI_EXPORT_LABELS", "Export Labels", null);
    public static final TextInstance UI_EXPORT_USER_DIAGRAMS = new TextInstance("UI_EXPORT_USER_DIAGRAMS", "UI_EXPORT_USER_DIAGRAMS", "Export User Diagrams", null);
    public static final TextInstance UI_UNKNOWN = new TextInstance("UI_UNKNOWN", "UI_UNKNOWN", "Unknown", null);

    public static final TextInstance UI_EXACT_WORD_OR_PHRASE = new TextInstance("UI_EXACT_WORD_OR_PHRASE", "UI_EXACT_WORD_OR_PHRASE", "This exact word or phrase", null);
    public static final TextInstance UI_ENTER_SEARCH = new TextInstance("UI_ENTER_SEARCH", "UI_ENTER_SEARCH", "Enter Search", null);
    public static final TextInstance UI_DOESNT_CONTAIN_ANY_WORDS = new TextInstance("UI_DOESNT_CONTAIN_ANY_WORDS", "UI_DOESNT_CONTAIN_ANY_WORDS", "Does not contain any of the words", null);
    public static final TextInstance UI_CONTAIN_ALL_WORDS = new TextInstance("UI_CONTAIN_ALL_WORDS", "UI_CONTAIN_ALL_WORDS", "Contains all the words", null);
    public static final TextInstance UI_NAMES = new TextInstance("UI_NAMES", "UI_NAMES", "Names", null);
    public static final TextInstance UI_NAMES_ALL = new TextInstance("UI_NAMES_ALL", "UI_NAMES_ALL", "Names (All)", null);
    public static final TextInstance UI_NAMES_PHYSICAL_ONLY = new TextInstance("UI_NAMES_PHYSICAL_ONLY", "UI_NAMES_PHYSICAL_ONLY", "Names (Physical Only)", null);
    public static final TextInstance UI_USER_DEFINED_LABELS = new TextInstance("UI_USER_DEFINED_LABELS", "UI_USER_DEFINED_LABELS", "User Defined Labels", null);
    public static final TextInstance UI_USER_DEFINED_COMMENTS = new TextInstance("UI_USER_DEFINED_COMMENTS", "UI_USER_DEFINED_COMMENTS", "User Defined Comments", null);
    public static final TextInstance UI_MODIFY_SEARCH = new TextInstance("UI_MODIFY_SEARCH", "UI_MODIFY_SEARCH", "Modify Search", null);
    public static final TextInstance UI_ALL_OPTIONS = new TextInstance("UI_ALL_OPTIONS", "UI_ALL_OPTIONS", "All Options", null);
    public static final TextInstance UI_MODIFY_SEARCH_WITH_OPTIONS = new TextInstance("UI_MODIFY_SEARCH_WITH_OPTIONS", "UI_MODIFY_SEARCH_WITH_OPTIONS", "Modify search with all options.", null);
    public static final TextInstance UI_SEARCH_FOR = new TextInstance("UI_SEARCH_FOR", "UI_SEARCH_FOR", "Search for", null);
    public static final TextInstance UI_MODELS = new TextInstance("UI_MODELS", "UI_MODELS", "Models", null);

    public static final TextInstance UI_ADD_COMMENT = new TextInstance("UI_ADD_COMMENT", "UI_ADD_COMMENT", "Add comment.", null);
    public static final TextInstance UI_DELETE_COMMENT = new TextInstance("UI_DELETE_COMMENT", "UI_DELETE_COMMENT", "Delete comment.", null);
    public static final TextInstance UI_EDIT_COMMENT = new TextInstance("UI_EDIT_COMMENT", "UI_EDIT_COMMENT", "Edit comment.", null);
    public static final TextInstance UI_COMMENTS = new TextInstance("UI_COMMENTS", "UI_COMMENTS", "Comments", null);
    public static final TextInstance UI_IMPORTANCE = new TextInstance("UI_IMPORTANCE", "UI_IMPORTANCE", "Importance", null);

    /**
     * These five texts run from least to most important, with UI_AVERAGE in the middle. The fields
     * themselves carry no numeric rank; only their order in the source shows the scale.
     */
    public static final TextInstance UI_LEAST_IMPORTANT = new TextInstance("UI_LEAST_IMPORTANT", "UI_LEAST_IMPORTANT", "Least Important", null);
    public static final TextInstance UI_LESS_IMPORTANT = new TextInstance("UI_LESS_IMPORTANT", "UI_LESS_IMPORTANT", "Less Important", null);
    public static final TextInstance UI_AVERAGE = new TextInstance("UI_AVERAGE", "UI_AVERAGE", "Average", null);
    public static final TextInstance UI_MORE_IMPORTANT = new TextInstance("UI_MORE_IMPORTANT", "UI_MORE_IMPORTANT", "More Important", null);
    public static final TextInstance UI_MOST_IMPORTANT = new TextInstance("UI_MOST_IMPORTANT", "UI_MOST_IMPORTANT", "Most Important", null);

    /**
     * The text holds placeholders {0} and {1}, and the parameter array declares exactly two String
     * entries named "0" and "1". toString(arg1, arg2) passes arg1 first and arg2 second, so call
     * sites must pass the value for {0} first. Adding a placeholder means adding a parameter entry
     * and using a literal type whose toString takes three arguments.
     */
    public static final TextInstance_String_String UI_COMMENT_BY = new TextInstance_String_String("UI_COMMENT_BY", "UI_COMMENT_BY", "Comment by {0} ({1})", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
    });
    public static final TextInstance UI_SELECT_DOMAIN_TYPE = new TextInstance("UI_SELECT_DOMAIN_TYPE", "UI_SELECT_DOMAIN_TYPE", "Select a Domain Type", null);

    public static final TextInstance UI_DOMAIN_TYPE = new TextInstance("UI_DOMAIN_TYPE", "UI_DOMAIN_TYPE", "Domain Type", null);
    public static final TextInstance UI_ORIGINAL_FILE_NAME = new TextInstance("UI_ORIGINAL_FILE_NAME", "UI_ORIGINAL_FILE_NAME", "Original File Name", null);

    public static final TextInstance UI_VERSION_SPECIFIC = new TextInstance("UI_VERSION_SPECIFIC", "UI_VERSION_SPECIFIC", "Version Specific", null);
    public static final TextInstance UI_ADD_ATTACHMENT = new TextInstance("UI_ADD_ATTACHMENT", "UI_ADD_ATTACHMENT", "Add Attachment", null);
    public static final TextInstance UI_EDIT_ATTACHMENT = new TextInstance("UI_EDIT_ATTACHMENT", "UI_EDIT_ATTACHMENT", "Edit Attachment", null);
    public static final TextInstance UI_MIGRATE = new TextInstance("UI_MIGRATE", "UI_MIGRATE", "Migrate : ", null);
    public static final TextInstance UI_CREATE_TERM = new TextInstance("UI_CREATE_TERM", "UI_CREATE_TERM", "Create Term", null);
    public static final TextInstance UI_HOME = new TextInstance("UI_HOME", "UI_HOME", "Home", null);
    public static final TextInstance UI_MAXIMIZE = new TextInstance("UI_MAXIMIZE", "UI_MAXIMIZE", "Maximize", null);
    public static final TextInstance UI_CLOSE_TAB_TO_RIGHT = new TextInstance("UI_CLOSE_TAB_TO_RIGHT", "UI_CLOSE_TAB_TO_RIGHT", "Close Tabs to the Right", null);
    public static final TextInstance UI_DOCK_TAB_TO_SOUTH = new TextInstance("UI_DOCK_TAB_TO_SOUTH", "UI_DOCK_TAB_TO_SOUTH", "Dock Tab to South", null);
    public static final TextInstance UI_MOVE_TAB_TO_WORKSPACE = new TextInstance("UI_MOVE_TAB_TO_WORKSPACE", "UI_MOVE_TAB_TO_WORKSPACE", "Move Tab to Workspace", null);
    public static final TextInstance UI_SUBJECT_AREA = new TextInstance("UI_SUBJECT_AREA", "UI_SUBJECT_AREA", "Subject Area", null);
    public static final TextInstance UI_APPALIED_OBJECT = new TextInstance("UI_APPALIED_OBJECT", "UI_APPALIED_OBJECT", "Applied Object", null);
    public static final TextInstance UI_AUTHOR = new TextInstance("UI_AUTHOR", "UI_AUTHOR", "Author", null);
    public static final TextInstance UI_CREATION_TIME = new TextInstance("UI_CREATION_TIME", "UI_CREATION_TIME", "Creation Time", null);
    public static final TextInstance UI_LAST_MODIFICATION_TIME = new TextInstance("UI_LAST_MODIFICATION_TIME", "UI_LAST_MODIFICATION_TIME", "Last Modification Time", null);
    public static final TextInstance UI_NO_COMMENTS = new TextInstance("UI_NO_COMMENTS", "UI_NO_COMMENTS", "No comments", null);
    public static final TextInstance UI_LABEL = new TextInstance("UI_LABEL", "UI_LABEL", "Label", null);
    public static final TextInstance UI_REVIEW_LABELS_ENTIRE_MODEL = new TextInstance("UI_REVIEW_LABELS_ENTIRE_MODEL", "UI_REVIEW_LABELS_ENTIRE_MODEL", "Review Labels (Entire Model)", null);
    public static final TextInstance UI_REVIEW_LABELS_MODEL_DIRECTORY_ONLY = new TextInstance("UI_REVIEW_LABELS_MODEL_DIRECTORY_ONLY", "UI_REVIEW_LABELS_MODEL_DIRECTORY_ONLY", "Review Labels (Model Directory Only)", null);
    /**
     * The text starts with a space and sits in parentheses, so it reads as a suffix after another
     * text. Without the leading space, an appended result would touch the preceding word.
     */
    public static final TextInstance UI_MODEL_DIRECTORY_IN_SCOBES = new TextInstance("UI_MODEL_DIRECTORY_IN_SCOBES", "UI_MODEL_DIRECTORY_IN_SCOBES", " (Model Directory)", null);
    public static final TextInstance UI_REVIEW_LABELS = new TextInstance("UI_REVIEW_LABELS", "UI_REVIEW_LABELS", "Review Labels", null);
    public static final TextInstance UI_ADD_SUBJECT_AREA = new TextInstance("UI_ADD_SUBJECT_AREA", "UI_ADD_SUBJECT_AREA", "Add Subject Area", null);

    public static final TextInstance UI_ADD_DIAGRAM = new TextInstance("UI_ADD_DIAGRAM", "UI_ADD_DIAGRAM", "Add Diagram", null);
    public static final TextInstance UI_ADD_CANDIDATE_TABLE = new TextInstance("UI_ADD_CANDIDATE_TABLE", "UI_ADD_CANDIDATE_TABLE", "Add Candidate Table", null);
    public static final TextInstance UI_ADD_CANDIDATE_COLUMN = new TextInstance("UI_ADD_CANDIDATE_COLUMN", "UI_ADD_CANDIDATE_COLUMN", "Add Candidate Column", null);
    public static final TextInstance UI_CREATE_ANOTHER = new TextInstance("UI_CREATE_ANOTHER", "UI_CREATE_ANOTHER", "Create Another", null);
    public static final TextInstance UI_OBJECT_HISTORY = new TextInstance("UI_OBJECT_HISTORY", "UI_OBJECT_HISTORY", "Object History", null);
    public static final TextInstance UI_ANNOTATION_TEXT = new TextInstance("UI_ANNOTATION_TEXT", "UI_ANNOTATION_TEXT", "Annotation Text", null);
    public static final TextInstance UI_SELECT_A_MODEL = new TextInstance("UI_SELECT_A_MODEL", "UI_SELECT_A_MODEL", "Select a Model", null);
    public static final TextInstance UI_SELECT_GLOSSARY = new TextInstance("UI_SELECT_GLOSSARY", "UI_SELECT_GLOSSARY", "Select Glossary", null);
    public static final TextInstance UI_CREATE_CATEGORY = new TextInstance("UI_CREATE_CATEGORY", "UI_CREATE_CATEGORY", "Create Category", null);
    public static final TextInstance UI_CATEGORY = new TextInstance("UI_CATEGORY", "UI_CATEGORY", "Category", null);
    public static final TextInstance UI_PREFIX_IGNORE = new TextInstance("UI_PREFIX_IGNORE", "UI_PREFIX_IGNORE", "Prefix to Ignore", null);

    public static final TextInstance UI_SUFFIX_IGNORE = new TextInstance("UI_SUFFIX_IGNORE", "UI_SUFFIX_IGNORE", "Suffix to Ignore", null);
    public static final TextInstance UI_CAPITALIZE_FIRST_LETTERS_IN_EACH_WORD = new TextInstance("UI_CAPITALIZE_FIRST_LETTERS_IN_EACH_WORD", "UI_CAPITALIZE_FIRST_LETTERS_IN_EACH_WORD", "Capitalize First Letters of Each Word", null);
    public static final TextInstance UI_IGNORE_COMMON_PRFIX = new TextInstance("UI_IGNORE_COMMON_PRFIX", "UI_IGNORE_COMMON_PRFIX", "Ignore Common Prefix in Table Columns", null);
    public static final TextInstance UI_ALLOW_SUPERVISED_LEARNING = new TextInstance("UI_ALLOW_SUPERVISED_LEARNING", "UI_ALLOW_SUPERVISED_LEARNING", "Allow Supervised Learning", null);
    public static final TextInstance UI_COLUMNS = new TextInstance("UI_COLUMNS", "UI_COLUMNS", "Columns", null);
    public static final TextInstance UI_EDIT_RELATIONSHIP = new TextInstance("UI_EDIT_RELATIONSHIP", "UI_EDIT_RELATIONSHIP", "Edit Relationship", null);
    public static final TextInstance UI_PATH = new TextInstance("UI_PATH", "UI_PATH", "Path", null);
    public static final TextInstance UI_OPEN_NAMING_STANDART = new TextInstance("UI_OPEN_NAMING_STANDART", "UI_OPEN_NAMING_STANDART", "Open Naming Standard", null);
    public static final TextInstance UI_ADD_NEW_LOOKUP = new TextInstance("UI_ADD_NEW_LOOKUP", "UI_ADD_NEW_LOOKUP", "Add New Lookup", null);
    public static final TextInstance UI_USE_IN_CONDITION = new TextInstance("UI_USE_IN_CONDITION", "UI_USE_IN_CONDITION", "Use in Condition", null);
    public static final TextInstance UI_REMOVE_FIELD = new TextInstance("UI_REMOVE_FIELD", "UI_REMOVE_FIELD", "Remove Field", null);
    public static final TextInstance UI_FILTER_FIELDS = new TextInstance("UI_FILTER_FIELDS", "UI_FILTER_FIELDS", "Filter Fields", null);
    public static final TextInstance UI_CONDITION = new TextInstance("UI_CONDITION", "UI_CONDITION", "Condition", null);
    public static final TextInstance UI_FILTER_CONDITION = new TextInstance("UI_FILTER_CONDITION", "UI_FILTER_CONDITION", "Filter Condition", null);
    public static final TextInstance UI_FILTER_DESCRIPTION = new TextInstance("UI_FILTER_DESCRIPTION", "UI_FILTER_DESCRIPTION", "Filter Description", null);
    public static final TextInstance UI_FILTER_DETAILS = new TextInstance("UI_FILTER_DETAILS", "UI_FILTER_DETAILS", "Filter Details", null);
    public static final TextInstance UI_ADD_FILTER_FIELDS = new TextInstance("UI_ADD_FILTER_FIELDS", "UI_ADD_FILTER_FIELDS", "Add filter fields.", null);
    public static final TextInstance UI_SELECT_FIELDS = new TextInstance("UI_SELECT_FIELDS", "UI_SELECT_FIELDS", "Select Fields", null);
    public static final TextInstance UI_SEARCH_FILTERS = new TextInstance("UI_SEARCH_FILTERS", "UI_SEARCH_FILTERS", "Search Filters", null);
    public static final TextInstance UI_MORE_SEARCH_OPTIONS = new TextInstance("UI_MORE_SEARCH_OPTIONS", "UI_MORE_SEARCH_OPTIONS", "More Search Options", null);

    public static final TextInstance UI_ROLES = new TextInstance("UI_ROLES", "UI_ROLES", "Roles", null);
    public static final TextInstance UI_CARDINALITIES = new TextInstance("UI_CARDINALITIES", "UI_CARDINALITIES", "Cardinalities", null);
    public static final TextInstance UI_FORMAT = new TextInstance("UI_FORMAT", "UI_FORMAT", "Format", null);
    public static final TextInstance UI_SELECT_TABLE = new TextInstance("UI_SELECT_TABLE", "UI_SELECT_TABLE", "Select a Table", null);
    public static final TextInstance UI_SELECT_COLUMN = new TextInstance("UI_SELECT_COLUMN", "UI_SELECT_COLUMN", "Select a Column", null);
    public static final TextInstance UI_TABLE = new TextInstance("UI_TABLE", "UI_TABLE", "Table", null);
    public static final TextInstance UI_SWITCH = new TextInstance("UI_SWITCH", "UI_SWITCH", "Switch", null);
    public static final TextInstance UI_MASTER = new TextInstance("UI_MASTER", "UI_MASTER", "Master", null);
    public static final TextInstance UI_DETAIL = new TextInstance("UI_DETAIL", "UI_DETAIL", "Detail:", null);
    public static final TextInstance UI_JOIN = new TextInstance("UI_JOIN", "UI_JOIN", "Join", null);
    public static final TextInstance UI_SELECT_CONDITION_FIELDS = new TextInstance("UI_SELECT_CONDITION_FIELDS", "UI_SELECT_CONDITION_FIELDS", "Select Condition Fields", null);

    /**
 * Holds the UI_ and MSG_ text literals as public static final fields, each built once when the
 * class is initialized. Every entry passes its own field name as both the name and the key,
 * followed by the initial English text. Entries without placeholders use TextInstance and pass
 * null for the parameters. An entry whose text has placeholders uses the subtype whose toString
 * overload takes exactly that many String arguments. It also lists one TextLiteralParameter per
 * placeholder, named "0", "1" in placeholder order. No subtype here takes three or more arguments,
 * so a literal with three placeholders needs a new subtype built on the same pattern.
 */
	
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_LOOKUP_DESCRIPTION  =  new TextInstance("UI_LOOKUP_DESCRIPTION", "UI_LOOKUP_DESCRIPTION", "Lookup Description", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_LOOKUP_CONDITION  =  new TextInstance("UI_LOOKUP_CONDITION", "UI_LOOKUP_CONDITION", "Lookup Condition", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_LOOKUP_FIELDS  =  new TextInstance("UI_LOOKUP_FIELDS", "UI_LOOKUP_FIELDS", "Lookup Fields", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_CONDITION_FIELDS  =  new TextInstance("UI_CONDITION_FIELDS", "UI_CONDITION_FIELDS", "Condition Fields", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_LOOKUP_DETAILS  =  new TextInstance("UI_LOOKUP_DETAILS", "UI_LOOKUP_DETAILS", "Lookup Details", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_ADD_LOOKUP_FIELDS  =  new TextInstance("UI_ADD_LOOKUP_FIELDS", "UI_ADD_LOOKUP_FIELDS", "Add lookup fields.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_ADD_CONDITION_FIELDS  =  new TextInstance("UI_ADD_CONDITION_FIELDS", "UI_ADD_CONDITION_FIELDS", "Add condition fields.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_ADD_NEW_OBJ_TO_MAPPING  =  new TextInstance("UI_ADD_NEW_OBJ_TO_MAPPING", "UI_ADD_NEW_OBJ_TO_MAPPING", "Add new object to mapping.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_LOOKUP  =  new TextInstance("UI_LOOKUP", "UI_LOOKUP", "Lookup", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_USE_IN_DESCRIPTION  =  new TextInstance("UI_USE_IN_DESCRIPTION", "UI_USE_IN_DESCRIPTION", "Use in  Description", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_USE_IN_OPERATON  =  new TextInstance("UI_USE_IN_OPERATON", "UI_USE_IN_OPERATON", "Use in Operation", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_APPROVED  =  new TextInstance("UI_APPROVED", "UI_APPROVED", "Approved", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_MAP  =  new TextInstance("UI_MAP", "UI_MAP", "Map", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_LEGEND  =  new TextInstance("UI_LEGEND", "UI_LEGEND", "Legend", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_MATCHING_RULES  =  new TextInstance("UI_MATCHING_RULES", "UI_MATCHING_RULES", "Matching Rules", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_GENERAL_RULES  =  new TextInstance("UI_GENERAL_RULES", "UI_GENERAL_RULES", "General Rules", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_CLASSIFIER_RULES  =  new TextInstance("UI_CLASSIFIER_RULES", "UI_CLASSIFIER_RULES", "Classifier Rules", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_FEATURE_RULES  =  new TextInstance("UI_FEATURE_RULES", "UI_FEATURE_RULES", "Feature Rules", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_SHOW_STITCHED_OBJECTS  =  new TextInstance("UI_SHOW_STITCHED_OBJECTS", "UI_SHOW_STITCHED_OBJECTS", "Show Stitched Object", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_SEMANTIC_MAPPING  =  new TextInstance("UI_SEMANTIC_MAPPING", "UI_SEMANTIC_MAPPING", "Semantic Mapping", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_DESTINATION_MODEL  =  new TextInstance("UI_DESTINATION_MODEL", "UI_DESTINATION_MODEL", "Destination Model", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_SOURCE_MODEL  =  new TextInstance("UI_SOURCE_MODEL", "UI_SOURCE_MODEL", "Source Model", null);
	/**
	 * Text literal, parameters:<br>1 [name="0", type="String"]<br>2 [name="1", type="String"]
	 */
	public static final TextInstance_String_String  UI_STITCHING_NAME  =  new TextInstance_String_String("UI_STITCHING_NAME", "UI_STITCHING_NAME", "{0} - {1}",
		new TextLiteralParameter[] {
new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), }
		);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_SYNCHRONIZE  =  new TextInstance("UI_SYNCHRONIZE", "UI_SYNCHRONIZE", "Synchronize", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_STITCHING  =  new TextInstance("UI_STITCHING", "UI_STITCHING", "Stitching", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_UNLINK  =  new TextInstance("UI_UNLINK", "UI_UNLINK", "Unlink", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_NAMING_STANDART  =  new TextInstance("UI_NAMING_STANDART", "UI_NAMING_STANDART", "Naming Standard", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_TOOLS  =  new TextInstance("UI_TOOLS", "UI_TOOLS", "Tools", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_SHOW_VERSIONS  =  new TextInstance("UI_SHOW_VERSIONS", "UI_SHOW_VERSIONS", "Show Versions", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_ALWAUS_SHOW_HOME_PAGE  =  new TextInstance("UI_ALWAUS_SHOW_HOME_PAGE", "UI_ALWAUS_SHOW_HOME_PAGE", "Always Show Home Page at Login", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_ALWAYS_USE_SMALLEST_DIAGRAM  =  new TextInstance("UI_ALWAYS_USE_SMALLEST_DIAGRAM", "UI_ALWAYS_USE_SMALLEST_DIAGRAM", "When need select a diagram to view object, always use the smallest diagram", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_DOCK_METADATA_BROWSER_TO_LEFT  =  new TextInstance("UI_DOCK_METADATA_BROWSER_TO_LEFT", "UI_DOCK_METADATA_BROWSER_TO_LEFT", "Dock Metadata Browser to the Left in Model Browser", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_SHOW_GRID_LINES_IN_DIAGRAM_LINEAGE  =  new TextInstance("UI_SHOW_GRID_LINES_IN_DIAGRAM_LINEAGE", "UI_SHOW_GRID_LINES_IN_DIAGRAM_LINEAGE", "Show grid lines in the background of Diagram and Lineage views", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_VERSION  =  new TextInstance("UI_VERSION", "UI_VERSION", "Version", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_LOG_PANEL_TITLE  =  new TextInstance("UI_LOG_PANEL_TITLE", "UI_LOG_PANEL_TITLE", "Log", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_METADATA_BROWSER  =  new TextInstance("UI_METADATA_BROWSER", "UI_METADATA_BROWSER", "Metadata Browser", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_DIAGRAMS  =  new TextInstance("UI_DIAGRAMS", "UI_DIAGRAMS", "Diagrams", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_OTHER  =  new TextInstance("UI_OTHER", "UI_OTHER", "Others", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_RESTORE_DEFAULTS  =  new TextInstance("UI_RESTORE_DEFAULTS", "UI_RESTORE_DEFAULTS", "Clear all saved settings and reset preferences to default.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_CLEAR_SETTINGS  =  new TextInstance("UI_CLEAR_SETTINGS", "UI_CLEAR_SETTINGS", "Clear All Saved Settings", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_BOOKMARK_WILL_BE_UPDATED  =  new TextInstance("UI_BOOKMARK_WILL_BE_UPDATED", "UI_BOOKMARK_WILL_BE_UPDATED", " Bookmark will be updated.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_ADMINISTRATOR  =  new TextInstance("UI_ADMINISTRATOR", "UI_ADMINISTRATOR", "Administrator Only", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_15  =  new TextInstance("UI_15", "UI_15", "15", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_30  =  new TextInstance("UI_30", "UI_30", "30", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_60  =  new TextInstance("UI_60", "UI_60", "60", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_90  =  new TextInstance("UI_90", "UI_90", "90", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_INNER  =  new TextInstance("UI_INNER", "UI_INNER", "Inner", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_LEFT_OUTER  =  new TextInstance("UI_LEFT_OUTER", "UI_LEFT_OUTER", "Left Outer", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_RIGHT_OUTER  =  new TextInstance("UI_RIGHT_OUTER", "UI_RIGHT_OUTER", "Right Outer", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_FULL_OUTER  =  new TextInstance("UI_FULL_OUTER", "UI_FULL_OUTER", "Full Outer", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_CROSS  =  new TextInstance("UI_CROSS", "UI_CROSS", "Cross", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_MAPPED_FIRST  =  new TextInstance("UI_MAPPED_FIRST", "UI_MAPPED_FIRST", "Mapped First", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_NO  =  new TextInstance("UI_NO", "UI_NO", "No", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_YES  =  new TextInstance("UI_YES", "UI_YES", "Yes", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_EXPEDITOR_FUNC  =  new TextInstance("UI_EXPEDITOR_FUNC", "UI_EXPEDITOR_FUNC", "Functions", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_EXPEDITOR_BIZ  =  new TextInstance("UI_EXPEDITOR_BIZ", "UI_EXPEDITOR_BIZ", "Business Rules", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_EXPEDITOR_TITLE  =  new TextInstance("UI_EXPEDITOR_TITLE", "UI_EXPEDITOR_TITLE", "Expression Editor", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  UI_OPEN_IN_EXPLORER  =  new TextInstance("UI_OPEN_IN_EXPLORER", "UI_OPEN_IN_EXPLORER", "Open in Metadata Explorer", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_DEF_EXPLORER_CONFIGURATION  =  new TextInstance("MSG_DEF_EXPLORER_CONFIGURATION", "MSG_DEF_EXPLORER_CONFIGURATION", "You can change the configuration from the Actions menu on the toolbar", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_SHOW_MORE_SEARCH_OPTIONS  =  new TextInstance("MSG_SHOW_MORE_SEARCH_OPTIONS", "MSG_SHOW_MORE_SEARCH_OPTIONS", "Show more search options.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_MORE_GLOSSARY_TOOLS  =  new TextInstance("MSG_MORE_GLOSSARY_TOOLS", "MSG_MORE_GLOSSARY_TOOLS", "More Glossary tools", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_SELECTED_OBJECT_AS_FAVORITE  =  new TextInstance("MSG_ADD_SELECTED_OBJECT_AS_FAVORITE", "MSG_ADD_SELECTED_OBJECT_AS_FAVORITE", "Add selected object as bookmark", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_SOME_OBJECTS_CANNOT_BE_MOVED  =  new TextInstance("MSG_SOME_OBJECTS_CANNOT_BE_MOVED", "MSG_SOME_OBJECTS_CANNOT_BE_MOVED", "Some objects cannot be moved: ", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_MOVE_CATEGORY_HERE  =  new TextInstance("MSG_MOVE_CATEGORY_HERE", "MSG_MOVE_CATEGORY_HERE", "(Select to move category here)", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_SYNONYM  =  new TextInstance("MSG_ADD_SYNONYM", "MSG_ADD_SYNONYM", "Add synonym.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_MORE_GENERAL_TERM  =  new TextInstance("MSG_ADD_MORE_GENERAL_TERM", "MSG_ADD_MORE_GENERAL_TERM", "Add more general term.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_MORE_SPECIFIC_TERM  =  new TextInstance("MSG_ADD_MORE_SPECIFIC_TERM", "MSG_ADD_MORE_SPECIFIC_TERM", "Add more specific term.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_ASSOCIATION_TERM  =  new TextInstance("MSG_ADD_ASSOCIATION_TERM", "MSG_ADD_ASSOCIATION_TERM", "Add association term.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_CONTAINED_TERM  =  new TextInstance("MSG_ADD_CONTAINED_TERM", "MSG_ADD_CONTAINED_TERM", "Add contained term.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_TERM_CONTAINING_THIS_TERM  =  new TextInstance("MSG_ADD_TERM_CONTAINING_THIS_TERM", "MSG_ADD_TERM_CONTAINING_THIS_TERM", "Add term containing this term.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_REPRESENTATION_DOMAIN  =  new TextInstance("MSG_ADD_REPRESENTATION_DOMAIN", "MSG_ADD_REPRESENTATION_DOMAIN", "Add representation term.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_REFERENCED_FROM  =  new TextInstance("MSG_ADD_REFERENCED_FROM", "MSG_ADD_REFERENCED_FROM", "Add referenced from category.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_SUPER_DOMAIN  =  new TextInstance("MSG_ADD_SUPER_DOMAIN", "MSG_ADD_SUPER_DOMAIN", "Add super domain.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_DOMAIN_TYPE  =  new TextInstance("MSG_ADD_DOMAIN_TYPE", "MSG_ADD_DOMAIN_TYPE", "Add domain type.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADD_NOTE  =  new TextInstance("MSG_ADD_NOTE", "MSG_ADD_NOTE", "Add note.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_NO_FAVORITES  =  new TextInstance("MSG_NO_FAVORITES", "MSG_NO_FAVORITES", "No bookmarks.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_SHOW_METADATA_TYPES  =  new TextInstance("MSG_SHOW_METADATA_TYPES", "MSG_SHOW_METADATA_TYPES", "Show Metadata Types in the Model Metadata Browser", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_SHOW_LOG_WITH_TIMESTAMPS  =  new TextInstance("MSG_SHOW_LOG_WITH_TIMESTAMPS", "MSG_SHOW_LOG_WITH_TIMESTAMPS", "Show Log with Timestamps", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_GROUP_WORKING_VERSION  =  new TextInstance("MSG_GROUP_WORKING_VERSION", "MSG_GROUP_WORKING_VERSION", "Group Working Versions in Repository", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_WHEN_DEFAULT_DIFFERENT_FROM_LATEST  =  new TextInstance("MSG_WHEN_DEFAULT_DIFFERENT_FROM_LATEST", "MSG_WHEN_DEFAULT_DIFFERENT_FROM_LATEST", "When the default(published) version of a content is different from the latest version:", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ALWAYS_ASK_WHICH_VERSION_TO_USE  =  new TextInstance("MSG_ALWAYS_ASK_WHICH_VERSION_TO_USE", "MSG_ALWAYS_ASK_WHICH_VERSION_TO_USE", "Always ask which version to use", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ALWAYS_USE_THE_DEFAULT_VERSION  =  new TextInstance("MSG_ALWAYS_USE_THE_DEFAULT_VERSION", "MSG_ALWAYS_USE_THE_DEFAULT_VERSION", "Always use the default version (published version for configuration)", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ALWAYS_USE_THE_LATEST_VERSION  =  new TextInstance("MSG_ALWAYS_USE_THE_LATEST_VERSION", "MSG_ALWAYS_USE_THE_LATEST_VERSION", "Always use the latest version", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_APPLY_PREFERENCES  =  new TextInstance("MSG_APPLY_PREFERENCES", "MSG_APPLY_PREFERENCES", "Apply preferences", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_CANCEL_PREFERENCES_CHANGES  =  new TextInstance("MSG_CANCEL_PREFERENCES_CHANGES", "MSG_CANCEL_PREFERENCES_CHANGES", "Cancel preferences changes", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_EDIT_VERSION_INFORMATION  =  new TextInstance("MSG_EDIT_VERSION_INFORMATION", "MSG_EDIT_VERSION_INFORMATION", "Edit version information", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ENTER_A_DESCRIPTION_FOR_THIS_MODEL_VERSION  =  new TextInstance("MSG_ENTER_A_DESCRIPTION_FOR_THIS_MODEL_VERSION", "MSG_ENTER_A_DESCRIPTION_FOR_THIS_MODEL_VERSION", "Enter a description for this model version.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_DIRECTORY_IS_REQUIRED  =  new TextInstance("MSG_DIRECTORY_IS_REQUIRED", "MSG_DIRECTORY_IS_REQUIRED", "Directory is required!", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_RUN_THIS_SCRIPT  =  new TextInstance("MSG_RUN_THIS_SCRIPT", "MSG_RUN_THIS_SCRIPT", "Run this script.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_NO_OPERATION_FOUND  =  new TextInstance("MSG_NO_OPERATION_FOUND", "MSG_NO_OPERATION_FOUND", "No operation found.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_DELETE_SELECTED_LOG  =  new TextInstance("MSG_DELETE_SELECTED_LOG", "MSG_DELETE_SELECTED_LOG", "Delete selected log?", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_OPERATION_RUNNING  =  new TextInstance("MSG_OPERATION_RUNNING", "MSG_OPERATION_RUNNING", "Operation running...", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_OPEN_SELECTED_CONTENT  =  new TextInstance("MSG_OPEN_SELECTED_CONTENT", "MSG_OPEN_SELECTED_CONTENT", "Open selected content", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_NO_DEPENDENCIES  =  new TextInstance("MSG_NO_DEPENDENCIES", "MSG_NO_DEPENDENCIES", "No dependencies.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_OPEN_LOG_VIEWER  =  new TextInstance("MSG_OPEN_LOG_VIEWER", "MSG_OPEN_LOG_VIEWER", "Open log viewer.", null);
	/**
	 * Text literal, parameters:<br>1 [name="0", type="String"]
	 */
	public static final TextInstance_String  MSG_SELECT_CONFIG_TO_TRACE_FOR  =  new TextInstance_String("MSG_SELECT_CONFIG_TO_TRACE_FOR", "MSG_SELECT_CONFIG_TO_TRACE_FOR", "Select a configuration to trace lineage for {0}.",
		new TextLiteralParameter[] {
new TextLiteralParameter("0", "String", ""), }
		);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_SELECT_A_CONFIGURATION  =  new TextInstance("MSG_SELECT_A_CONFIGURATION", "MSG_SELECT_A_CONFIGURATION", "Select a configuration.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADVANCED_CRON_HELPER  =  new TextInstance("MSG_ADVANCED_CRON_HELPER", "MSG_ADVANCED_CRON_HELPER", "Can be used for Advanced setup (below)", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_ADVANCED_CRON_SYNTAX  =  new TextInstance("MSG_ADVANCED_CRON_SYNTAX", "MSG_ADVANCED_CRON_SYNTAX", "See more on cron at ", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_MISSING_VALUE_FOR_SCHEDULE  =  new TextInstance("MSG_MISSING_VALUE_FOR_SCHEDULE", "MSG_MISSING_VALUE_FOR_SCHEDULE", "Please input all values.", null);
	/**
	 * Text literal
	 */
	public static final TextInstance  MSG_INVALID_TIME_FOR_SCHEDULE  =  new TextInstance("MSG_INVALID_TIME_FOR_SCHEDULE", "MSG_INVALID_TIME_FOR_SCHEDULE", "The start time needs to be in the future.", null);

    /**
 * Message literals for the web client. Each constant pairs a name and a lookup key with an English
 * default text. The nested class a constant uses must take exactly as many strings as its default
 * text has placeholders: text with {0} needs TextInstance_String, and text with {0} and {1} needs
 * TextInstance_String_String. Literals without placeholders pass null as their parameter list.
 */
    /** Message that appears when the end time to run a schedule is smaller than the start time */
    public static final TextInstance MSG_SMALLERENDTIME_FOR_SCHEDULE = new TextInstance("MSG_SMALLERENDTIME_FOR_SCHEDULE", "MSG_SMALLERENDTIME_FOR_SCHEDULE", "The end time needs to be after the start time.", null); // NON-NLS
    /** Message to confirm when the relationship is deleted. */
    public static final TextInstance MSG_ARE_YOU_SURE_YOU_WANT_DELETE_THE_RELATIONSHIP = new TextInstance("MSG_ARE_YOU_SURE_YOU_WANT_DELETE_THE_RELATIONSHIP", "MSG_ARE_YOU_SURE_YOU_WANT_DELETE_THE_RELATIONSHIP", "Are you sure you want delete the relationship?", null); // NON-NLS
    /** Message to when edit the data mapping. */
    public static final TextInstance MSG_EDIT_DATA_MAPPING = new TextInstance("MSG_EDIT_DATA_MAPPING", "MSG_EDIT_DATA_MAPPING", "Edit Data Mapping Specifications.", null); // NON-NLS
    /** Message to when the MODEL is already in the mapping. */
    public static final TextInstance MSG_THE_MODEL_IS_ALREADY_IN_THE_MAPPING = new TextInstance("MSG_THE_MODEL_IS_ALREADY_IN_THE_MAPPING.", "MSG_THE_MODEL_IS_ALREADY_IN_THE_MAPPING", "The model is already in the mapping.", null); // NON-NLS
    /** Actions available for a mapping. */
    public static final TextInstance MSG_ACTIONS_FOR_THIS_MAPPING = new TextInstance("MSG_ACTIONS_FOR_THIS_MAPPING", "MSG_ACTIONS_FOR_THIS_MAPPING", "Actions for this mapping.", null);

    /** Message to confirm removing all mapping. */
public static final  TextInstance_String MSG_REMOVE_ALL_MAPS = new TextInstance_String("MSG_REMOVE_ALL_MAPS", "MSG_REMOVE_ALL_MAPS", "Remove all maps for \"{0}\"?", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")});// NON-NLS
    /** Option to open the semantic mapping of a model to classify it. */
    public static final TextInstance MSG_OPEN_SEMANTIC_MAPPING_TO_CLASSIFY = new TextInstance("MSG_OPEN_SEMANTIC_MAPPING_TO_CLASSIFY", "MSG_OPEN_SEMANTIC_MAPPING_TO_CLASSIFY", "Open Semantic Mapping to classify", null); // NON-NLS
    /** Message that appears when you drag and drop a source semantic model that has not already been chosen */
    public static final TextInstance MSG_DRAG_AND_DROP_A_SOURCE_SEMANTIC_MODEL_HERE = new TextInstance("MSG_DRAG_AND_DROP_A_SOURCE_SEMANTIC_MODEL_HERE", "MSG_DRAG_AND_DROP_A_SOURCE_SEMANTIC_MODEL_HERE", "Drag and drop a source semantic model here.", null); // NON-NLS


    /** Title of the mapping editor */
    public static final TextInstance MSG_MAPPING_EDITOR = new TextInstance("MSG_MAPPING_EDITOR", "MSG_MAPPING_EDITOR", "Mapping Editor", null); // NON-NLS
    /** Option to edit a semantic mapping */
    public static final TextInstance MSG_EDIT_SEMANTIC_MAPPING = new TextInstance("MSG_EDIT_SEMANTIC_MAPPING", "MSG_EDIT_SEMANTIC_MAPPING", "Edit Semantic Mapping", null); // NON-NLS
    /** Option to remove a model from the mapping */
    public static final TextInstance MSG_REMOVE_MODEL_FROM_MAPPING = new TextInstance("MSG_REMOVE_MODEL_FROM_MAPPING", "MSG_REMOVE_MODEL_FROM_MAPPING", "Remove model from mapping", null); // NON-NLS
    /**
     * A tooltip for a select showing MAPPING (M) or STITCHING (S)
     */
    public static final TextInstance MSG_MAP_FILTER_TIP = new TextInstance("MSG_MAP_FILTER_TIP", "MSG_MAP_FILTER_TIP", "Show or hide objects.", null); // NON-NLS
    /**
     * A tooltip for a select showing STITCHED or unstitched toggles
     */
    public static final TextInstance MSG_STITCH_FILTER_TIP = new TextInstance("MSG_STITCH_FILTER_TIP", "MSG_STITCH_FILTER_TIP", "Show or hide stitched, unstitched objects.", null); // NON-NLS

    /**
     * Replace the source
     */
public static final  TextInstance_String MSG_REPLACE_SOURCE = new TextInstance_String("MSG_REPLACE_SOURCE", "MSG_REPLACE_SOURCE", "Replace the source with {0}?", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")});// NON-NLS

    /**
     * Replace the destination
     */
public static final  TextInstance_String MSG_REPLACE_DEST = new TextInstance_String("MSG_REPLACE_DEST", "MSG_REPLACE_DEST", "Replace the destination with {0}?", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")});

    /**
     * Confirms deleting the map between two objects.
     */
public static final  TextInstance_String_String MSG_THE_MAP_WILL_BE_DELETED = new TextInstance_String_String("MSG_THE_MAP_WILL_BE_DELETED", "MSG_THE_MAP_WILL_BE_DELETED", "The map between \"{0}\" and \"{1}\" will be deleted. ", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")});// NON-NLS

    /**
     * Waiting message for mapping to be done.
     */
    public static final TextInstance MSG_MAPPING_REQUEST_PENDING = new TextInstance("MSG_MAPPING_REQUEST_PENDING","MSG_MAPPING_REQUEST_PENDING", "Mapping request pending..." ,null);

    /** Message to confirm when the Glossary Term is created. */
    public static final TextInstance_String MSG_A_NEW_TERM_WILL_BE_CREATED_IN_GLOSSARY = new TextInstance_String("MSG_A_NEW_TERM_WILL_BE_CREATED_IN_GLOSSARY", "MSG_A_NEW_TERM_WILL_BE_CREATED_IN_GLOSSARY", "A new term \"{0}\" will be created in Glossary.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}); // NON-NLS
    /** Confirmation when adding a new license, which requires logging in again */
    public static final TextInstance MSG_LICENSE_UIREFRESH = new TextInstance("MSG_LICENSE_UIREFRESH","MSG_LICENSE_UIREFRESH" , "You will need to re-login after adding the new license. Proceed?",null);
    /**
     * Message appeared when the user got kicked by another same username user
     */
    public static final TextInstance_String MSG_LOGIN_KICKEDOUT = new TextInstance_String("MSG_LOGIN_KICKEDOUT","MSG_LOGIN_KICKEDOUT", "Sorry, another user with the same name \"{0}\" has terminated your session." ,new TextLiteralParameter[] {new TextLiteralParameter("0","String","" )});
    /**
     * Message MSG_DB_SELECTDB
     */
    public static final TextInstance MSG_DB_SELECTDB = new TextInstance("MSG_DB_SELECTDB","MSG_DB_SELECTDB", "Select the database type" ,null);
    /**
     * Message MSG_DB_ALLREQUIRED
     */
    public static final TextInstance MSG_DB_ALLREQUIRED = new TextInstance("MSG_DB_ALLREQUIRED","MSG_DB_ALLREQUIRED", "All fields are required. " ,null);
    /**
     * Message MSG_DB_NOTTOMCAT
     */
    public static final TextInstance MSG_DB_NOTTOMCAT = new TextInstance("MSG_DB_NOTTOMCAT","MSG_DB_NOTTOMCAT", "Please set the following environment variables in your servlet container: miti.database.url, miti.database.user and miti.database.password" ,null);
    /**
     * Message MSG_DB_RESTARTSERVER
     */
    public static final TextInstance MSG_DB_RESTARTSERVER = new TextInstance("MSG_DB_RESTARTSERVER","MSG_DB_RESTARTSERVER", "The database connection changes have been saved. The server needs to be restarted for the changes to take effect." ,null);
    /**
     * Error message *
     */
    public static final TextInstance MSG_ERROR = new TextInstance("MSG_ERROR","MSG_ERROR", "Error" ,null);
    /**
     * Example message *
     */
    public static final TextInstance MSG_EXAMPLE = new TextInstance("MSG_EXAMPLE","MSG_EXAMPLE", "Example" ,null);

    /*
   * The window and dialog box titles in MiB
   */
    public static final TextInstance MSG_APP_MIRWEB_APP_TITLE = new TextInstance("MSG_APP_MIRWEB_APP_TITLE", "MSG_APP_MIRWEB_APP_TITLE", "Metadata Management (MIMM)", null);
    /**
     * Part of the title group under the block comment above. None of these titles carries a
     * placeholder.
     */
    public static final TextInstance MSG_APP_MIRWEB_APP_BIZ_TITLE = new TextInstance("MSG_APP_MIRWEB_APP_BIZ_TITLE", "MSG_APP_MIRWEB_APP_BIZ_TITLE", "Metadata Explorer", null);
    public static final TextInstance MSG_APP_MIRWEB_APP_LOGIN_TITLE = new TextInstance("MSG_APP_MIRWEB_APP_LOGIN_TITLE", "MSG_APP_MIRWEB_APP_LOGIN_TITLE", "Metadata Management for Data Cataloging and Data Governance", null);
    /**
     * The trailing space belongs to the default text. Trimming it would run this text into
     * whatever the caller places after it.
     */
    public static final TextInstance MSG_APP_MIRWEB_APP_SUBTITLE = new TextInstance("MSG_APP_MIRWEB_APP_SUBTITLE", "MSG_APP_MIRWEB_APP_SUBTITLE", "Powered by ", null);


    /**
     * Label for an empty bookmarks folder
     */
    public static final TextInstance EMPTY_BOOKMARKS_FOLDER = new TextInstance("EMPTY_BOOKMARKS_FOLDER", "EMPTY_BOOKMARKS_FOLDER", "(None)", null);
    /**
     * Two values are needed: {0} stands before the parentheses and {1} inside them, so callers
     * pass them in that order. MSG_CLOSE_MODEL_MOVE_AGAIN uses the same two-value layout for a
     * move instead of a delete.
     */
    public static final TextInstance_String_String CHECK_IF_OBJECT_OPENED = new TextInstance_String_String("CHECK_IF_OBJECT_OPENED", "CHECK_IF_OBJECT_OPENED",
            "The object {0} ({1}) is currently open in the workspace. Close it and try to delete again.",
            new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")});

    /**
     * External dependencies should be deleted first
     */
    public static final TextInstance MSG_DELETE_DEPENDENCIES_FIRST = new TextInstance("MSG_DELETE_DEPENDENCIES_FIRST", "MSG_DELETE_DEPENDENCIES_FIRST", "The delete operation cannot proceed because of external dependencies. Delete the dependencies first and then try again.", null);


    /**
     * The desired glossary was not selected
     */
    public static final TextInstance MSG_NO_GLOSSARY_SELECTED = new TextInstance("MSG_NO_GLOSSARY_SELECTED", "MSG_NO_GLOSSARY_SELECTED", "No glossary is selected!", null);

    /**
     * The desired configuration was not selected
     */
    public static final TextInstance MSG_CONFIGURATION_SELECTED = new TextInstance("MSG_CONFIGURATION_SELECTED", "MSG_CONFIGURATION_SELECTED", "No configuration is selected!", null);

    /**
     * Confirm whether to delete an object with external dependencies
     */
    public static final TextInstance MSG_DELETE_DEPENDENCIES_WARN = new TextInstance("MSG_DELETE_DEPENDENCIES_WARN", "MSG_DELETE_DEPENDENCIES_WARN", "Object has external dependencies. Are you sure you want delete?", null);

    /**
     * Glossary has external dependencies
     */
    public static final TextInstance MSG_DELETE_GLOSSARY_TERM_DEPENDENCIES_WARN = new TextInstance("MSG_DELETE_GLOSSARY_TERM_DEPENDENCIES_WARN", "MSG_DELETE_GLOSSARY_TERM_DEPENDENCIES_WARN", "This Glossary has external dependencies. Are you sure you want delete?", null);


    /**
     * A model is already open in the workspace
     */
    public static final TextInstance_String MSG_CLOSE_MODEL_DOIMPORT = new TextInstance_String("MSG_CLOSE_MODEL_DOIMPORT", "MSG_CLOSE_MODEL_DOIMPORT",
            "\"Model {0} is currently open in the workspace. Close it and try to import again.\"",
            new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")});

    /**
     * An object is currently open when moving it
     */
    public static final TextInstance_String_String MSG_CLOSE_MODEL_MOVE_AGAIN = new TextInstance_String_String("MSG_CLOSE_MODEL_MOVE_AGAIN", "MSG_CLOSE_MODEL_MOVE_AGAIN",
            "The object {0} ({1}) is currently open in the workspace. Close it and try to move again.",
            new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")});


    /**
     * No placeholder, so the text does not name the link, unlike MSG_EXPECTED_ID_FORMAT, which
     * echoes the Id it rejects.
     */
    public static final TextInstance MSG_LINK_DOESNT_EXIST = new TextInstance("MSG_LINK_DOESNT_EXIST", "MSG_LINK_DOESNT_EXIST", "The link does not exist.", null);

    /**
     * Paste link message for openning an object in workspace
     */
    public static final TextInstance MSG_PASTE_LINK_TO_OPEN = new TextInstance("MSG_PASTE_LINK_TO_OPEN", "MSG_PASTE_LINK_TO_OPEN", "Paste object link to open it in the workspace.", null);

    /**
     * Invalid link to open an object in workspace
     */
    public static final TextInstance MSG_INVALID_LINK = new TextInstance("MSG_INVALID_LINK", "MSG_INVALID_LINK", "Link is not valid. Please check again.", null);

    /**
     * {0} receives the Id that failed the check. The format named in the text is only wording;
     * nothing in this class enforces it.
     */
    public static final TextInstance_String MSG_EXPECTED_ID_FORMAT = new TextInstance_String("MSG_EXPECTED_ID_FORMAT", "MSG_EXPECTED_ID_FORMAT", "The expected format of an Id is modelId_objectId_objectType. Check the Id {0} and try again." , new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")});

    /**
     * Please enter a valid date
     */
    public static final TextInstance MSG_ENTER_VALID_DATE = new TextInstance("MSG_ENTER_VALID_DATE", "MSG_ENTER_VALID_DATE", "Please ender a valid Date.", null);


    /**
     * Confirmation message when deleting URLs for date
     */
    public static final TextInstance_String MSG_CONFIRM_URL_DELETE = new TextInstance_String("MSG_CONFIRM_URL_DELETE", "MSG_CONFIRM_URL_DELETE",
            "Are you sure you want delete URLs older than {0}? These URLs will on longer be accessible." , new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")});

    /**
     * Message when deleting URls
     */
    public static final TextInstance MSG_DELETING_URL = new TextInstance("MSG_DELETING_URL", "MSG_DELETING_URL", "Deleting URLs...", null);

    /**
     * Message when URls are deleted
     */
    public static final TextInstance MSG_URL_DELETED = new TextInstance("MSG_URL_DELETED", "MSG_URL_DELETED", "URLs have been deleted", null);


    /**
     * Tooltip message when we export groups as the first step of export/import permission
     */
    public static final TextInstance MSG_DOWNLOAD_ALL_GROUP_TO_EXCELL = new TextInstance("MSG_DOWNLOAD_ALL_GROUP_TO_EXCELL", "MSG_DOWNLOAD_ALL_GROUP_TO_EXCELL", "Download all groups to an Excel file.", null);


    /**
     * No placeholders; plain description text for the repository user group.
     */
    public static final TextInstance MSG_REPOSITORY_USER_GROUP_ROLES = new TextInstance("MSG_REPOSITORY_USER_GROUP_ROLES", "MSG_REPOSITORY_USER_GROUP_ROLES", "Repository user group for concurrency control, security, and UI profiling purposes", null);

    /**
     * No last execution information to display on LastExecution tab
     */
    public static final TextInstance MSG_NO_EXECUTION_FOUND = new TextInstance("MSG_NO_EXECUTION_FOUND", "MSG_NO_EXECUTION_FOUND", "No previous execution found.", null);

    /**
     * The MSG when the user select the repository object but trying to add a schedule event to a model-scope object like Model, Report, View, Diagram
     */
    public static final TextInstance MSG_ADD_SCHEDULE_TO_CONTENT_FOLDER = new TextInstance("MSG_ADD_SCHEDULE_TO_CONTENT_FOLDER", "MSG_ADD_SCHEDULE_TO_CONTENT_FOLDER", "Add schedule to content or folder only.", null);

    /**
     * Tip message when the user tries to drag and drop the repository object to Schedule Scope tab
     */
    public static final TextInstance MSG_GRAD_DROP_REPOSITORY_OBJECT = new TextInstance("MSG_GRAD_DROP_REPOSITORY_OBJECT", "MSG_GRAD_DROP_REPOSITORY_OBJECT", "By default, schedules are run on the repository. To run the schedule on another object (Eg. Folder), drag and drop that object here.", null);


    /**
     * Test Server Connection tooltip
     */
    public static final TextInstance MSG_TEST_SERVER_CONNECTION = new TextInstance("MSG_TEST_SERVER_CONNECTION", "MSG_TEST_SERVER_CONNECTION", "Test server connection.", null);

    /**
     * Text displayed while saving
     */
    public static final TextInstance MSG_SAVING_MASK = new TextInstance("MSG_SAVING_MASK", "MSG_SAVING_MASK", "Saving...", null);


    /**
     * Warning add the Possible Values before doing anything else
     */
    public static final TextInstance MSG_ADD_POSSIBLE_VALUE_FIRST = new TextInstance("MSG_ADD_POSSIBLE_VALUE_FIRST", "MSG_ADD_POSSIBLE_VALUE_FIRST", "Add possible values first", null);

    /**
     * Ask user to enter possible values for the created attribute
     */
    public static final TextInstance MSG_ENTER_ADDITIONAL_ENUM_VALUE = new TextInstance("MSG_ENTER_ADDITIONAL_ENUM_VALUE", "MSG_ENTER_ADDITIONAL_ENUM_VALUE", "Enter additional possible values for an enumeration attribute, each value in a new line.", null);

    /**
     * Warning for invalid list of values when creating attribute
     */
    public static final TextInstance MSG_POSSIBLE_VALUE_INVALID = new TextInstance("MSG_POSSIBLE_VALUE_INVALID", "MSG_POSSIBLE_VALUE_INVALID", "Possible values are not valid.", null);

    /**
     * Label when user wants to add possible values
     */
    public static final TextInstance MSG_ADD_POSSIBLE_VALUES = new TextInstance("MSG_ADD_POSSIBLE_VALUES", "MSG_ADD_POSSIBLE_VALUES", "Add possible values.", null);

    /**
     * Warning when switching the login type
     */
    public static final TextInstance_String MSG_USER_MAYNOT_ABLE_LOGIN = new TextInstance_String("MSG_USER_MAYNOT_ABLE_LOGIN", "MSG_USER_MAYNOT_ABLE_LOGIN", "The existing users may not be able to log in if you switch to {0}. Continue?", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")});

    /**
     * Warning that a new import may delete existing users
     */
    public static final TextInstance MSG_IMPORT_MAY_DELETE_USERS = new TextInstance("MSG_IMPORT_MAY_DELETE_USERS", "MSG_IMPORT_MAY_DELETE_USERS", "New Import may delete existing users. Proceed? ", null);

    /**
     * Warning that updating with LDAP may change the groups of existing users
     */
    public static final TextInstance MSG_UPDATING_MAY_CHANGE_USERS_GROUPS = new TextInstance("MSG_UPDATING_MAY_CHANGE_USERS_GROUPS", "MSG_UPDATING_MAY_CHANGE_USERS_GROUPS", "Updating with LDAP may change the groups of the existing users. Proceed? ", null);

    /**
     * Text to inform user of LDAP support
     */
    public static final TextInstance MSG_YOU_CAN_CHANGE_LDAP = new TextInstance("MSG_YOU_CAN_CHANGE_LDAP", "MSG_YOU_CAN_CHANGE_LDAP", "You can configure LDAP", null);

    /**
     * Text that the users will be imported from the LDAP directory
     */
    public static final TextInstance MSG_IMPORT_USERS_FROM_LDAP = new TextInstance("MSG_IMPORT_USERS_FROM_LDAP", "MSG_IMPORT_USERS_FROM_LDAP", "Import User from LDAP", null);

    /**
     * Description displayed on Manage Events dialog to explain to user what event type is
     */
    public static final TextInstance MSG_MANAGE_EVENTS = new TextInstance("MSG_MANAGE_EVENTS", "MSG_MANAGE_EVENTS", "You can execute a script when an event occurs on this object.", null);

    /**
     * Error message informing user that all parameters should be given values
     */
    public static final TextInstance MSG_ENTER_VALUES_FOR_ALL_PARAMETERS = new TextInstance("MSG_ENTER_VALUES_FOR_ALL_PARAMETERS", "MSG_ENTER_VALUES_FOR_ALL_PARAMETERS", "Please enter values for all parameters.", null);

    /**
     * Message displayed when the connection to remote LDAP is working
     */
    public static final TextInstance MSG_REMOTE_LDAP_SERVER_CONNECTED = new TextInstance("MSG_REMOTE_LDAP_SERVER_CONNECTED", "MSG_REMOTE_LDAP_SERVER_CONNECTED", "Remote LDAP server is connected!", null);

    /**
     * Warning displayed if we are creating first LDAP query and we need to switch from Native to LDAP
     */
    public static final TextInstance MSG_CREATING_QUERY_WARNING = new TextInstance("MSG_CREATING_QUERY_WARNING", "MSG_CREATING_QUERY_WARNING", "By creating an LDAP query for Group Assignment, you are now switching from Native (manually managed) group assignment to LDAP driven (automatic) group assignment. Any LDAP user will lose any previous native group assignment at the next login.", null);

    /**
     * Warning displayed if we are deleting last LDAP query  and we need to switch from LDAP to Native
     */
    public static final TextInstance MSG_DELETING_QUERY_WARNING = new TextInstance("MSG_DELETING_QUERY_WARNING", "MSG_DELETING_QUERY_WARNING", "By deleting the last LDAP query for Group Assignment, you are now switching from LDAP driven (automatic) group assignment, to Native (manually managed) group assignment. Any LDAP user will now be only associated to the \"Guest\" group, until more groups are manually granted to that user.", null);

    /**
     * When we configure an LDAP connection with NO LDAP URL, display an error messsage
     */
    public static final TextInstance MSG_LDAP_URL_NOT_SET = new TextInstance("MSG_LDAP_URL_NOT_SET", "MSG_LDAP_URL_NOT_SET", "The LDAP URL is not set.", null);

    /**
     * To help user understand that the LDAP URL is needed
     */
    public static final TextInstance MSG_LDAP_URL_NOT_SET_DIALOG = new TextInstance("MSG_LDAP_URL_NOT_SET_DIALOG", "MSG_LDAP_URL_NOT_SET_DIALOG", "The LDAP URL is not set. Close the dialog and remove all LDAP configuration?", null);

    /**
     * A message to inform user that some login attribute mapping values are missing
     */
    public static final TextInstance MSG_MISSING_LOGIN_ATTR_MAPP_VALUE = new TextInstance("MSG_MISSING_LOGIN_ATTR_MAPP_VALUE", "MSG_MISSING_LOGIN_ATTR_MAPP_VALUE", "Missing value for login attribute mapping. ", null);

    /**
     * The default text describes the state before any query has been added, with Guest as the
     * fallback for every user. This class ties no condition to when it is shown.
     */
    public static final TextInstance MSG_LBL_EMPTY_TEXT = new TextInstance("MSG_LBL_EMPTY_TEXT", "MSG_LBL_EMPTY_TEXT", "Currently all users are allowed to log in as Guest. You can restrict access by adding Queries.", null);

    /**
     * Despite the _HTML suffix, the default text holds no markup. It ends with a trailing space.
     */
    public static final TextInstance MSG_LBL_SEARCH_FILTER_INFO_HTML = new TextInstance("MSG_LBL_SEARCH_FILTER_INFO_HTML", "MSG_LBL_SEARCH_FILTER_INFO_HTML", "In conjunction with the Group, you can also use a Search Filter to include or exclude more users. Search Filter uses the login attribute mapping of the configured connection type. ", null);

    /**
     * No placeholders; the text points to the Schedules tab by name instead of taking it as a
     * value.
     */
    public static final TextInstance MSG_USE_SCHEDULE_TAB = new TextInstance("MSG_USE_SCHEDULE_TAB", "MSG_USE_SCHEDULE_TAB", "You can schedule to periodically import the queries. Use the Schedules Tab to do so.", null);

    /**
     * Text displayed while searching
     */
    public static final TextInstance MSG_SEARCHING_MASK = new TextInstance("MSG_SEARCHING_MASK", "MSG_SEARCHING_MASK", "Searching...", null);

    /**
 * Container of message literals.<br/>
 * <br/>
 * The message literals are value objects with a type and constant values according to their signature.<br/>
 */

	/**
	 * Every constant passes its own field name as both the name and the id. New literals should
	 * keep the two strings identical to the field name.
	 */
	public final static TextInstance MSG_TYPE_QUERY_ABOVE 
					= new TextInstance("MSG_TYPE_QUERY_ABOVE"
							 , "MSG_TYPE_QUERY_ABOVE"
							 , "Type in a search query above."
							 , null);

	/**
	 * The placeholder sits inside escaped double quotes, so the search text appears quoted. For
	 * example, toString("abc") gives: No matching results for "abc".
	 */
	public final static TextInstance_String MSG_NO_MACHING_FOR 
					= new TextInstance_String("MSG_NO_MACHING_FOR"
							 , "MSG_NO_MACHING_FOR"
							 , "No matching results for \"{0}\"."
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", "")});

	/**
	 * The number 100 is fixed wording, not a parameter. Changing the actual result limit elsewhere
	 * leaves this text unchanged.
	 */
	public final static TextInstance MSG_ONLY_FIRSR_100_RESULTS_SHOWN 
					= new TextInstance("MSG_ONLY_FIRSR_100_RESULTS_SHOWN"
							 , "MSG_ONLY_FIRSR_100_RESULTS_SHOWN"
							 , "Only the first 100 results are shown. Use another search query to narrow the results."
							 , null);

	public final static TextInstance_String MSG_NO_FOUND 
					= new TextInstance_String("MSG_NO_FOUND"
							 , "MSG_NO_FOUND"
							 , "No {0} found."
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", "")});

	public final static TextInstance MSG_RUNNING_REPORT_MASK 
					= new TextInstance("MSG_RUNNING_REPORT_MASK"
							 , "MSG_RUNNING_REPORT_MASK"
							 , "Running the report..."
							 , null);

	public final static TextInstance MSG_NO_RESULTS_FOR_ANSWER 
					= new TextInstance("MSG_NO_RESULTS_FOR_ANSWER"
							 , "MSG_NO_RESULTS_FOR_ANSWER"
							 , "There are no results for this report for the given answer."
							 , null);

	public final static TextInstance MSG_NO_RESULTS_FOR_REPORT 
					= new TextInstance("MSG_NO_RESULTS_FOR_REPORT"
							 , "MSG_NO_RESULTS_FOR_REPORT"
							 , "There are no results for this report."
							 , null);

/**
 * The leading space is part of the text. The fragment is meant to follow other text directly,
 * without the caller adding a separator.
 */
public final static TextInstance MSG_CLICK_DOWNLOAD_RESULT 
					= new TextInstance("MSG_CLICK_DOWNLOAD_RESULT"
							 , "MSG_CLICK_DOWNLOAD_RESULT"
							 , " This is a partial list. Click 'Download' to get all the results."
							 , null);

	/**
	 * The text ends with " - " and no object name. The caller appends the name, so the trailing
	 * space must stay.
	 */
	public final static TextInstance MSG_NO_INFORMATION_FOUND_FOR_OBJECT 
					= new TextInstance("MSG_NO_INFORMATION_FOUND_FOR_OBJECT"
							 , "MSG_NO_INFORMATION_FOUND_FOR_OBJECT"
							 , "No information was found for the object - "
							 , null);

	/**
	 * The leading space lets this fragment be appended straight after a preceding title.
	 */
	public final static TextInstance MSG_OF_ALL_TIME 
					= new TextInstance("MSG_OF_ALL_TIME"
							 , "MSG_OF_ALL_TIME"
							 , " of All Time"
							 , null);

	/**
	 * The count is declared as a String parameter, so callers convert it before passing. For
	 * example, toString("30") gives "in Last 30 Days".
	 */
	public final static TextInstance_String MSG_IN_LAST_DAYS 
					= new TextInstance_String("MSG_IN_LAST_DAYS"
							 , "MSG_IN_LAST_DAYS"
							 , "in Last {0} Days"
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", "")});

	public final static TextInstance MSG_PASS_USER_STAT_TYPE_TO_PRINT 
					= new TextInstance("MSG_PASS_USER_STAT_TYPE_TO_PRINT"
							 , "MSG_PASS_USER_STAT_TYPE_TO_PRINT"
							 , "Must pass a usage statistic type to print report"
							 , null);

public final static TextInstance MSG_NO_SEMANTIC_DEFINITION_FOUND 
					= new TextInstance("MSG_NO_SEMANTIC_DEFINITION_FOUND"
							 , "MSG_NO_SEMANTIC_DEFINITION_FOUND"
							 , "No Semantic Definition found."
							 , null);

public final static TextInstance MSG_SEMANTIC_DEFINITION_TRACE_RESULT 
					= new TextInstance("MSG_SEMANTIC_DEFINITION_TRACE_RESULT"
							 , "MSG_SEMANTIC_DEFINITION_TRACE_RESULT"
							 , "Semantic definition trace results"
							 , null);

	public final static TextInstance MSG_ADD_SEM_DEF_SEARCH_RESULTS 
					= new TextInstance("MSG_ADD_SEM_DEF_SEARCH_RESULTS"
							 , "MSG_ADD_SEM_DEF_SEARCH_RESULTS"
							 , "Additional semantic definition search results:"
							 , null);

	public final static TextInstance MSG_FROM_GLOSSARY_SEARCH 
					= new TextInstance("MSG_FROM_GLOSSARY_SEARCH"
							 , "MSG_FROM_GLOSSARY_SEARCH"
							 , " (From Glossary Search)"
							 , null);

	public final static TextInstance MSG_CANT_COMPATE_SAME_VERSION 
					= new TextInstance("MSG_CANT_COMPATE_SAME_VERSION"
							 , "MSG_CANT_COMPATE_SAME_VERSION"
							 , "Cannot compare the same version."
							 , null);

	public final static TextInstance MSG_CANT_COMPARE_DIFFERENT_CONTENT_TYPES 
					= new TextInstance("MSG_CANT_COMPARE_DIFFERENT_CONTENT_TYPES"
							 , "MSG_CANT_COMPARE_DIFFERENT_CONTENT_TYPES"
							 , "Cannot compare different content types."
							 , null);

	public final static TextInstance MSG_CANT_COMPARE_DIFFERENT_CONTENT_TYPE 
					= new TextInstance("MSG_CANT_COMPARE_DIFFERENT_CONTENT_TYPE"
							 , "MSG_CANT_COMPARE_DIFFERENT_CONTENT_TYPE"
							 , "Cannot compare different content type."
							 , null);

	public final static TextInstance MSG_CANT_COMPARE_CONTENT_TYPE 
					= new TextInstance("MSG_CANT_COMPARE_CONTENT_TYPE"
							 , "MSG_CANT_COMPARE_CONTENT_TYPE"
							 , "Cannot compare this content type."
							 , null);

	public final static TextInstance MSG_NO_PREW_VERSION_COMPARE 
					= new TextInstance("MSG_NO_PREW_VERSION_COMPARE"
							 , "MSG_NO_PREW_VERSION_COMPARE"
							 , "No previous version to compare."
							 , null);

	public final static TextInstance_String MSG_DRAG_DROP_FROM_REPO_TO_COMPARE 
					= new TextInstance_String("MSG_DRAG_DROP_FROM_REPO_TO_COMPARE"
							 , "MSG_DRAG_DROP_FROM_REPO_TO_COMPARE"
							 , "Drag and Drop a {0} from the Repository to compare."
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", "")});

	/**
	 * The trailing space is kept so that the caller can append the object kind directly.
	 */
	public final static TextInstance MSG_REMOVE_THIS 
					= new TextInstance("MSG_REMOVE_THIS"
							 , "MSG_REMOVE_THIS"
							 , "Remove this "
							 , null);

	public final static TextInstance MSG_NO_REPORT_TO_PRINT 
					= new TextInstance("MSG_NO_REPORT_TO_PRINT"
							 , "MSG_NO_REPORT_TO_PRINT"
							 , "No report to print."
							 , null);

	/**
	 * The sentence ends mid-phrase with "another ". The caller completes it with the kind of
	 * object, so the trailing space is required.
	 */
	public final static TextInstance MSG_NO_PREVIOUS_VERSION 
					= new TextInstance("MSG_NO_PREVIOUS_VERSION"
							 , "MSG_NO_PREVIOUS_VERSION"
							 , "There is no previous vesion. Select \"Compare With...\" to compare with another "
							 , null);

	public final static TextInstance MSG_NO_OBJECTS_TO_COMPARE 
					= new TextInstance("MSG_NO_OBJECTS_TO_COMPARE"
							 , "MSG_NO_OBJECTS_TO_COMPARE"
							 , "There are no objects to compare."
							 , null);

	public final static TextInstance MSG_NO_DIFFERENCES_TO_REPORT 
					= new TextInstance("MSG_NO_DIFFERENCES_TO_REPORT"
							 , "MSG_NO_DIFFERENCES_TO_REPORT"
							 , "There are no differences to report."
							 , null);

	public final static TextInstance MSG_MODEL_HAS_UNCONNECTED_CONN 
					= new TextInstance("MSG_MODEL_HAS_UNCONNECTED_CONN"
							 , "MSG_MODEL_HAS_UNCONNECTED_CONN"
							 , "This model has unconnected connections. Click to edit them."
							 , null);

	public final static TextInstance MSG_MODEL_HAS_WARNINGS_ON_CONN 
					= new TextInstance("MSG_MODEL_HAS_WARNINGS_ON_CONN"
							 , "MSG_MODEL_HAS_WARNINGS_ON_CONN"
							 , "This model has warnings on its connections. Click to edit them."
							 , null);

	public final static TextInstance MSG_MODEL_CONNECTIONS_NOT_BUILT 
					= new TextInstance("MSG_MODEL_CONNECTIONS_NOT_BUILT"
							 , "MSG_MODEL_CONNECTIONS_NOT_BUILT"
							 , "This model's connections are not built yet. Build the configuration to build them."
							 , null);

	public final static TextInstance MSG_MODEL_HAS_FAILED_CONNECTIONS 
					= new TextInstance("MSG_MODEL_HAS_FAILED_CONNECTIONS"
							 , "MSG_MODEL_HAS_FAILED_CONNECTIONS"
							 , "This model has failed connections. Click to edit them."
							 , null);

	/**
	 * This is an unfinished question ending in "this ". The caller appends the container kind and
	 * any closing punctuation.
	 */
	public final static TextInstance MSG_DO_YOU_WANT_SELECT_MODEL 
					= new TextInstance("MSG_DO_YOU_WANT_SELECT_MODEL"
							 , "MSG_DO_YOU_WANT_SELECT_MODEL"
							 , "Do you want to select individual models from this "
							 , null);

	public final static TextInstance MSG_DONT_HAVE_PERMISSIONS_TO_EDIT 
					= new TextInstance("MSG_DONT_HAVE_PERMISSIONS_TO_EDIT"
							 , "MSG_DONT_HAVE_PERMISSIONS_TO_EDIT"
							 , "You do not have permissions to edit this configuration."
							 , null);

	public final static TextInstance_String MSG_ADD_FOLDER_UNDER 
					= new TextInstance_String("MSG_ADD_FOLDER_UNDER"
							 , "MSG_ADD_FOLDER_UNDER"
							 , "Add a new folder under \"{0}\"."
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", "")});

	public final static TextInstance MSG_CONFIGURATION_DATA_COULDNT_READ 
					= new TextInstance("MSG_CONFIGURATION_DATA_COULDNT_READ"
							 , "MSG_CONFIGURATION_DATA_COULDNT_READ"
							 , "The configuration's data could not be read."
							 , null);

	/**
	 * The trailing space is kept for the caller to append a target name directly.
	 */
	public final static TextInstance MSG_DROP_INTO 
					= new TextInstance("MSG_DROP_INTO"
							 , "MSG_DROP_INTO"
							 , "Drop into "
							 , null);

	public final static TextInstance MSG_DROP_INTO_ANOTHER_FOLDER 
					= new TextInstance("MSG_DROP_INTO_ANOTHER_FOLDER"
							 , "MSG_DROP_INTO_ANOTHER_FOLDER"
							 , "Drop into another folder."
							 , null);

	public final static TextInstance MSG_DROP_INTO_CONFIGURATION 
					= new TextInstance("MSG_DROP_INTO_CONFIGURATION"
							 , "MSG_DROP_INTO_CONFIGURATION"
							 , "Drop into this configuration."
							 , null);

	public final static TextInstance MSG_SELECT_SINGLE_MODEL 
					= new TextInstance("MSG_SELECT_SINGLE_MODEL"
							 , "MSG_SELECT_SINGLE_MODEL"
							 , "Select a single model"
							 , null);

	public final static TextInstance MSG_CLECK_CREATE_ANNOTATION 
					= new TextInstance("MSG_CLECK_CREATE_ANNOTATION"
							 , "MSG_CLECK_CREATE_ANNOTATION"
							 , "Click to create an annotation"
							 , null);

	public final static TextInstance MSG_DRAG_DROP_SOURCE_MODEL 
					= new TextInstance("MSG_DRAG_DROP_SOURCE_MODEL"
							 , "MSG_DRAG_DROP_SOURCE_MODEL"
							 , "Drag from the source model to create a relationship"
							 , null);

	public final static TextInstance_String MSG_CLICK_CREATE_ABSTRACT_MODEL 
					= new TextInstance_String("MSG_CLICK_CREATE_ABSTRACT_MODEL"
							 , "MSG_CLICK_CREATE_ABSTRACT_MODEL"
							 , "Click to create a \"{0}\" Abstract Model"
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", "")});

	public final static TextInstance MSG_OPEN_CONNECTION_FOR_STITSCHING_DETAILS 
					= new TextInstance("MSG_OPEN_CONNECTION_FOR_STITSCHING_DETAILS"
							 , "MSG_OPEN_CONNECTION_FOR_STITSCHING_DETAILS"
							 , "Open the connection to see the stitching details."
							 , null);

	public final static TextInstance MSG_VALIDATE_CONFIG_TO_OPEN_CONN 
					= new TextInstance("MSG_VALIDATE_CONFIG_TO_OPEN_CONN"
							 , "MSG_VALIDATE_CONFIG_TO_OPEN_CONN"
							 , "Build the configuration to open the connection."
							 , null);

	public final static TextInstance MSG_EDIT_FORMAT_ANNOTATION 
					= new TextInstance("MSG_EDIT_FORMAT_ANNOTATION"
							 , "MSG_EDIT_FORMAT_ANNOTATION"
							 , "Edit the format of this annotation."
							 , null);

	public final static TextInstance MSG_REMOVE_SELECTED_OBJECT 
					= new TextInstance("MSG_REMOVE_SELECTED_OBJECT"
							 , "MSG_REMOVE_SELECTED_OBJECT"
							 , "Remove the selected object."
							 , null);

	/**
	 * Argument order maps to {0} and then {1}, and the text keeps a trailing space after the
	 * question mark. For example, toString("A", "B") gives "Replace A with B? ".
	 */
	public final static TextInstance_String_String MSG_REPLACE_WITH 
					= new TextInstance_String_String("MSG_REPLACE_WITH"
							 , "MSG_REPLACE_WITH"
							 , "Replace {0} with {1}? "
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", ""),new MITI.util.text.TextLiteralParameter("1", "String", "")});

	public final static TextInstance MSG_REPLACE_OBJECT 
					= new TextInstance("MSG_REPLACE_OBJECT"
							 , "MSG_REPLACE_OBJECT"
							 , "Replace Object?"
							 , null);

	/**
	 * The text contains a literal <br/> tag. It only breaks the line where the result is rendered
	 * as HTML; elsewhere the tag appears as typed.
	 */
	public final static TextInstance_String MSG_VERSION_EXISTS_IN_CONFIGURATION 
					= new TextInstance_String("MSG_VERSION_EXISTS_IN_CONFIGURATION"
							 , "MSG_VERSION_EXISTS_IN_CONFIGURATION"
							 , "Another version of {0} exists in the configuration. <br/> Replace it?"
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", "")});

	/**
	 * As in the previous literal, the <br/> tag is part of the text and needs an HTML-rendering
	 * target to show as a line break.
	 */
	public final static TextInstance_String MSG_MAPPING_MODEL_NOT_IN_CONFIGURATION 
					= new TextInstance_String("MSG_MAPPING_MODEL_NOT_IN_CONFIGURATION"
							 , "MSG_MAPPING_MODEL_NOT_IN_CONFIGURATION"
							 , "The mapping {0} needs models that are not in this configuration. <br/> Add these models too?"
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", "")});

public final static TextInstance MSG_MAPPINGS_MODELS 
					= new TextInstance("MSG_MAPPINGS_MODELS"
							 , "MSG_MAPPINGS_MODELS"
							 , "Mapping's Models"
							 , null);

	/**
	 * Both positions are passed as strings. For example, toString("3", "12") gives "Building
	 * connection 3 of 12...".
	 */
	public final static TextInstance_String_String MSG_BUILDING_CONNECTION_OF 
					= new TextInstance_String_String("MSG_BUILDING_CONNECTION_OF"
							 , "MSG_BUILDING_CONNECTION_OF"
							 , "Building connection {0} of {1}..."
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", ""),new MITI.util.text.TextLiteralParameter("1", "String", "")});

	public final static TextInstance MSG_HIGHLIGHT_PATH 
					= new TextInstance("MSG_HIGHLIGHT_PATH"
							 , "MSG_HIGHLIGHT_PATH"
							 , "Highlight path."
							 , null);

	public final static TextInstance MSG_CLEAR_HIGHLIGHT 
					= new TextInstance("MSG_CLEAR_HIGHLIGHT"
							 , "MSG_CLEAR_HIGHLIGHT"
							 , "Clear all highlights."
							 , null);

	public final static TextInstance MSG_PRINT_MODEL_CONNECTION_OVERVIEW 
					= new TextInstance("MSG_PRINT_MODEL_CONNECTION_OVERVIEW"
							 , "MSG_PRINT_MODEL_CONNECTION_OVERVIEW"
							 , "Print Model Connection Overview."
							 , null);

	public final static TextInstance_String MSG_SWITH_TO_THE_TO_EDIT_CONF 
					= new TextInstance_String("MSG_SWITH_TO_THE_TO_EDIT_CONF"
							 , "MSG_SWITH_TO_THE_TO_EDIT_CONF"
							 , "Switch to the {0} to edit the configuration."
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", "")});

	public final static TextInstance MSG_NO_LOGS_FOR_CONNECTION 
					= new TextInstance("MSG_NO_LOGS_FOR_CONNECTION"
							 , "MSG_NO_LOGS_FOR_CONNECTION"
							 , "There are no logs for this connection."
							 , null);

	public final static TextInstance MSG_CONNECTION_DOESNT_HAVE_DEFAUL_SCHEMA 
					= new TextInstance("MSG_CONNECTION_DOESNT_HAVE_DEFAUL_SCHEMA"
							 , "MSG_CONNECTION_DOESNT_HAVE_DEFAUL_SCHEMA"
							 , "This connection does not have a default schema"
							 , null);

	public final static TextInstance MSG_CONNECTION_NOT_CONNECTED 
					= new TextInstance("MSG_CONNECTION_NOT_CONNECTED"
							 , "MSG_CONNECTION_NOT_CONNECTED"
							 , "Connection is not connected."
							 , null);

	public final static TextInstance MSG_CONNECT_FAILED_WITH_STORE 
					= new TextInstance("MSG_CONNECT_FAILED_WITH_STORE"
							 , "MSG_CONNECT_FAILED_WITH_STORE"
							 , "Connection failed to connect with the Store."
							 , null);

	public final static TextInstance MSG_CONNECTION_CONNECT_WITH_WARNINGS 
					= new TextInstance("MSG_CONNECTION_CONNECT_WITH_WARNINGS"
							 , "MSG_CONNECTION_CONNECT_WITH_WARNINGS"
							 , "Connection is connected to the Store, but has warnings."
							 , null);

	public final static TextInstance MSG_CONNECTION_CONNECTED 
					= new TextInstance("MSG_CONNECTION_CONNECTED"
							 , "MSG_CONNECTION_CONNECTED"
							 , "Connected"
							 , null);

	public final static TextInstance MSG_SELECT_STORE_FOR_EACH_CONN 
					= new TextInstance("MSG_SELECT_STORE_FOR_EACH_CONN"
							 , "MSG_SELECT_STORE_FOR_EACH_CONN"
							 , "Select a store for each connection"
							 , null);

	public final static TextInstance MSG_ONLY_COMPATIBLE_STORE_SHOWN 
					= new TextInstance("MSG_ONLY_COMPATIBLE_STORE_SHOWN"
							 , "MSG_ONLY_COMPATIBLE_STORE_SHOWN"
							 , "Note that only compatible stores are shown for a connection. Compatibility is based on matching catalog types and schema names."
							 , null);

	public final static TextInstance MSG_NO_LOGS_AVAILABLE 
					= new TextInstance("MSG_NO_LOGS_AVAILABLE"
							 , "MSG_NO_LOGS_AVAILABLE"
							 , "No logs available."
							 , null);

	public final static TextInstance MSG_SHOW_LINEAGE_IN_GRAPH_VIEW 
					= new TextInstance("MSG_SHOW_LINEAGE_IN_GRAPH_VIEW"
							 , "MSG_SHOW_LINEAGE_IN_GRAPH_VIEW"
							 , "Show lineage in graph view."
							 , null);

	public final static TextInstance MSG_ULTIMATE_DESTINATION 
					= new TextInstance("MSG_ULTIMATE_DESTINATION"
							 , "MSG_ULTIMATE_DESTINATION"
							 , "Ultimate Destination"
							 , null);

	public final static TextInstance MSG_SHOW_OR_HIDE_INTERMEDIATE_OBJ 
					= new TextInstance("MSG_SHOW_OR_HIDE_INTERMEDIATE_OBJ"
							 , "MSG_SHOW_OR_HIDE_INTERMEDIATE_OBJ"
							 , "Show or hide intermediate objects in the lineage."
							 , null);

	public final static TextInstance MSG_SELECT_SCHEMA_FROM_STORE 
					= new TextInstance("MSG_SELECT_SCHEMA_FROM_STORE"
							 , "MSG_SELECT_SCHEMA_FROM_STORE"
							 , "Select a schema from the store for each schema in the connection"
							 , null);

	public final static TextInstance MSG_SELECT_VERSION_TO_COPY 
					= new TextInstance("MSG_SELECT_VERSION_TO_COPY"
							 , "MSG_SELECT_VERSION_TO_COPY"
							 , "Select a version to copy selected comments to:"
							 , null);

public final static TextInstance MSG_NO_OTHER_VERSIONS 
					= new TextInstance("MSG_NO_OTHER_VERSIONS"
							 , "MSG_NO_OTHER_VERSIONS"
							 , "No other versions."
							 , null);

	public final static TextInstance MSG_ERROR_GETTING_SOURCE_DESTINATION 
					= new TextInstance("MSG_ERROR_GETTING_SOURCE_DESTINATION"
							 , "MSG_ERROR_GETTING_SOURCE_DESTINATION"
							 , "Error getting source and destination models of the stitching."
							 , null);

	public final static TextInstance MSG_NO_RULE_SELECTED 
					= new TextInstance("MSG_NO_RULE_SELECTED"
							 , "MSG_NO_RULE_SELECTED"
							 , "No rule is selected."
							 , null);

	/**
	 * The placeholder is attached directly to "match" with no space, so whatever is passed is
	 * appended to that word. The leading and trailing spaces are part of the fragment, so it can
	 * be joined with surrounding text.
	 */
	public final static TextInstance_String MSG_MATCH_FOUND_IN 
					= new TextInstance_String("MSG_MATCH_FOUND_IN"
							 , "MSG_MATCH_FOUND_IN"
							 , " match{0} found in "
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", "")});

	/**
	 * The second argument is wrapped in square brackets right after the first. For example,
	 * toString("a", "b") gives "a[b] cannot be a reference." followed by a line break tag.
	 */
	public final static TextInstance_String_String MSG_CANT_BE_REFFERENCE 
					= new TextInstance_String_String("MSG_CANT_BE_REFFERENCE"
							 , "MSG_CANT_BE_REFFERENCE"
							 , "{0}[{1}] cannot be a reference. <br/>"
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", ""),new MITI.util.text.TextLiteralParameter("1", "String", "")});

	/**
	 * The first argument names the kind of item and the second is shown in quotes. For example,
	 * toString("table", "Sales") gives: Add a new table in "Sales".
	 */
	public final static TextInstance_String_String MSG_ADD_NEW_IN 
					= new TextInstance_String_String("MSG_ADD_NEW_IN"
							 , "MSG_ADD_NEW_IN"
							 , "Add a new {0} in \"{1}\"."
							 , new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String", ""),new MITI.util.text.TextLiteralParameter("1", "String", "")});

    /**
 * Holds the message texts as public constants, each typed by how many String arguments its text
 * takes. A call with the wrong number of arguments therefore fails to compile instead of failing
 * at run time. Every constant passes its own field name as both id and name, and new entries
 * follow the same pattern.
 */
    
    /**
     * Four-argument literal. The array order param1 to param4 matches parameter ids "0" to "3".
     */
    public static class TextInstance_String_String_String_String extends ParameterizedTextLiteral
    {
        public TextInstance_String_String_String_String( final String id, final String name, final String text, TextLiteralParameter[] params)
        {
            super(id, name, text, params);
        }
        public final String toString(String param1,String param2,String param3,String param4)
        {
            return createParameterizedText(new String[]{param1, param2, param3, param4});
        }
    }
	
	/**
	 * Both values are required because this type has no one-argument overload. {1} is shown in
	 * brackets after {0}.
	 */
	public static final TextInstance_String_String MSG_CANT_CONTAIN_OTHER_OBJECT=new TextInstance_String_String("MSG_CANT_CONTAIN_OTHER_OBJECT","MSG_CANT_CONTAIN_OTHER_OBJECT","{0}[{1}] cannot contain other object.",
	                                                                                    new TextLiteralParameter[]{
	                                                                                    new TextLiteralParameter("0","String",""),
	                                                                                    new TextLiteralParameter("1","String","")
	                                                                                  });
	
	public static final TextInstance_String MSG_ALREADY_PARENTS_OF_OBJECT=new TextInstance_String("MSG_ALREADY_PARENTS_OF_OBJECT","MSG_ALREADY_PARENTS_OF_OBJECT","{0} is already the parent of selected object(s).",
			                                                                                    new TextLiteralParameter[]{
			                                                                                    new TextLiteralParameter("0","String","")
			                                                                                  });
	
	/**
	 * The trailing <br/> is part of the text, so every result ends in a line-break tag and reads
	 * correctly only where HTML is rendered. Ids 0 to 3 fill two name[value] pairs: source first,
	 * then target.
	 */
	public static final TextInstance_String_String_String_String MSG_CANT_MOVE_TO=new TextInstance_String_String_String_String("MSG_CANT_MOVE_TO","MSG_CANT_MOVE_TO","Cannot move {0}[{1}] to {2}[{3}]. <br/>",
	                                                                                    new TextLiteralParameter[]{
	                                                                                    new TextLiteralParameter("0","String",""),
	                                                                                    new TextLiteralParameter("1","String",""),
	                                                                                    new TextLiteralParameter("2","String",""),
	                                                                                    new TextLiteralParameter("3","String","")
	                                                                                  });

    /**
     * The parameter list is null because the text has no placeholders. Constants of this type use
     * either null or an empty text-only form.
     */
    public static final TextInstance MSG_EDIT_MULTIPLE_SEL_OBJ_PROP = new TextInstance( "MSG_EDIT_MULTIPLE_SEL_OBJ_PROP", "MSG_EDIT_MULTIPLE_SEL_OBJ_PROP", "Edit properties of multiple selected objects.", null);
     public static final TextInstance MSG_NO_COMENTS = new TextInstance( "MSG_NO_COMENTS", "MSG_NO_COMENTS", "No content", null);

    public static final TextInstance MSG_CONFIRM_DELETE_OPERATION = new TextInstance( "MSG_CONFIRM_DELETE_OPERATION", "MSG_CONFIRM_DELETE_OPERATION", "Are you sure you want to delete?", null);
    public static final TextInstance MSG_ADD_TERM_THIS_DOMAIN_REPRESENT = new TextInstance( "MSG_ADD_TERM_THIS_DOMAIN_REPRESENT", "MSG_ADD_TERM_THIS_DOMAIN_REPRESENT", "Add term this term represents.", null);
    public static final TextInstance MSG_EMAIL_STEWARD = new TextInstance( "MSG_EMAIL_STEWARD", "MSG_EMAIL_STEWARD", "Email steward.", null);
    /**
     * One parameter, id "0", matching the single placeholder in the text.
     */
    public static final TextInstance_String MSG_CANT_IMPORT_MODEL_TO = new TextInstance_String( "MSG_CANT_IMPORT_MODEL_TO", "MSG_CANT_IMPORT_MODEL_TO", "Cannot import model to {0}.",
    		new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
    public static final TextInstance MSG_ACTIONS_FOR_GLOSSARY = new TextInstance( "MSG_ACTIONS_FOR_GLOSSARY", "MSG_ACTIONS_FOR_GLOSSARY", "Actions for this Glossary.", null);
    
    public static final TextInstance MSG_UPLOADING = new TextInstance( "MSG_UPLOADING", "MSG_UPLOADING", "uploading", null);
    public static final TextInstance MSG_UPLOADING_FAILED = new TextInstance( "MSG_UPLOADING_FAILED", "MSG_UPLOADING_FAILED", "Uploading failed. Please try again.", null);
    public static final TextInstance MSG_FAILED_TO_UPLOAD_FILE = new TextInstance( "MSG_FAILED_TO_UPLOAD_FILE", "MSG_FAILED_TO_UPLOAD_FILE", "Failed to upload a file. Please check if file path is valid.", null);
    public static final TextInstance MSG_FILE_REQUIRED = new TextInstance( "MSG_FILE_REQUIRED", "MSG_FILE_REQUIRED", "File is required!", null);
    /**
     * The trailing space separates this text from what follows. It has no placeholder, so the
     * target must be appended outside the literal.
     */
    public static final TextInstance MSG_IMPORT_FROM_CSV_TO = new TextInstance( "MSG_IMPORT_FROM_CSV_TO", "MSG_IMPORT_FROM_CSV_TO", "Import from CSV file to ", null);
    public static final TextInstance_String_String MSG_IMPORT_TO = new TextInstance_String_String( "MSG_IMPORT_TO", "MSG_IMPORT_TO", "Import \"{0}\" to {1}", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")});
    public static final TextInstance_String MSG_CREATE_NEW_CATEGORY_IN = new TextInstance_String( "MSG_CREATE_NEW_CATEGORY_IN", "MSG_CREATE_NEW_CATEGORY_IN", "Create a new Category in {0} to import into.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
    /**
     * The rule stated in this text, an empty Glossary or category as the import target, is only
     * displayed here and not checked by this class.
     */
    public static final TextInstance MSG_MODEL_CAN_IMPORTED_TO_GLOSS_CATEGORY = new TextInstance( "MSG_MODEL_CAN_IMPORTED_TO_GLOSS_CATEGORY", "MSG_MODEL_CAN_IMPORTED_TO_GLOSS_CATEGORY", "Model can only be imported to an empty Glossary or category. You must create a category, or close import dialog and import to an empty Glossary or category.", null);
    public static final TextInstance MSG_CREATE_MAPPING_BTW_GLOSS_MODEL = new TextInstance( "MSG_CREATE_MAPPING_BTW_GLOSS_MODEL", "MSG_CREATE_MAPPING_BTW_GLOSS_MODEL", "Create a Semantic Mapping between Glossary and model.", null);
    public static final TextInstance_String_String MSG_SEMANTIC_MAPPING_FROM_TO = new TextInstance_String_String( "MSG_SEMANTIC_MAPPING_FROM_TO", "MSG_SEMANTIC_MAPPING_FROM_TO", "Semantic Mapping from {0} to {1}", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")});
    public static final TextInstance MSG_ONLY_MODEL_CAN_IMP_GLOS = new TextInstance( "MSG_ONLY_MODEL_CAN_IMP_GLOS", "MSG_ONLY_MODEL_CAN_IMP_GLOS", "Only model can be imported to Glossary.", null);
    
    /**
     * The leading and trailing spaces are part of the text. Trimming them would run words together
     * wherever this fragment is joined to other text.
     */
    public static final TextInstance MSG_OPERATION = new TextInstance( "MSG_OPERATION", "MSG_OPERATION", " Operation ", null);
    /**
     * This and the next two texts are lowercase fragments, so they read only as the tail of a
     * longer sentence, not on their own.
     */
    public static final TextInstance MSG_FAILED = new TextInstance( "MSG_FAILED", "MSG_FAILED", "failed.", null);
    public static final TextInstance MSG_SUCCEEDED_WITH_WARNINGS = new TextInstance( "MSG_SUCCEEDED_WITH_WARNINGS", "MSG_SUCCEEDED_WITH_WARNINGS", "succeeded with warnings", null);
    public static final TextInstance MSG_SUCCEEDED = new TextInstance( "MSG_SUCCEEDED", "MSG_SUCCEEDED", "succeeded.", null);
    public static final TextInstance MSG_REFRESH_LIST_OF_OPERATIONS = new TextInstance( "MSG_REFRESH_LIST_OF_OPERATIONS", "MSG_REFRESH_LIST_OF_OPERATIONS", "Refresh list of operations.", null);
    
    public static final TextInstance MSG_CONFIRM_ADD_IMP_MODEL_CONFIG = new TextInstance("MSG_CONFIRM_ADD_IMP_MODEL_CONFIG","MSG_CONFIRM_ADD_IMP_MODEL_CONFIG","Add the imported model to the configuration?",null);
    public static final TextInstance_String MSG_BRIDGE_IS_NOT_SUPPORTED = new TextInstance_String("MSG_BRIDGE_IS_NOT_SUPPORTED", "MSG_BRIDGE_IS_NOT_SUPPORTED", "Bridge \"{0}\" is not supported.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
    public static final TextInstance MSG_BRIDGE_NOT_SET_FOR_MODEL = new TextInstance("MSG_BRIDGE_NOT_SET_FOR_MODEL","MSG_BRIDGE_NOT_SET_FOR_MODEL","Bridge is not set for this model. Please create another model.",null);
    public static final TextInstance MSG_BUILDING_LINEAGE_TREE = new TextInstance( "MSG_BUILDING_LINEAGE_TREE", "MSG_BUILDING_LINEAGE_TREE", "Building the lineage tree...", null);
    /**
     * Both arguments are Strings, so numbers must be converted first. For example, "3" and "10"
     * give "Building cache for model 3 of 10...".
     */
    public static final TextInstance_String_String MSG_BUILDING_CACHE_FOR_MODEL = new TextInstance_String_String( "MSG_BUILDING_CACHE_FOR_MODEL", "MSG_BUILDING_CACHE_FOR_MODEL", "Building cache for model {0} of {1}...", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")});
    public static final TextInstance MSG_NARROW_YOUR_RESULTS_BY = new TextInstance( "MSG_NARROW_YOUR_RESULTS_BY", "MSG_NARROW_YOUR_RESULTS_BY", "Narrow your results by...", null);
    public static final TextInstance MSG_SELECT_OBJECT = new TextInstance( "MSG_SELECT_OBJECT", "MSG_SELECT_OBJECT", "At least one object type must be selected!", null);
    public static final TextInstance MSG_POSSIBLE_VALUE = new TextInstance( "MSG_POSSIBLE_VALUE", "MSG_POSSIBLE_VALUE", "At least one possible value must be in the list.", null);
    public static final TextInstance MSG_SEARCH_INDEX_NOT_READY = new TextInstance( "MSG_SEARCH_INDEX_NOT_READY", "MSG_SEARCH_INDEX_NOT_READY", "Search index is not ready for this model. Search results will be unpredictable now. Please perform a search later.", null);
    /**
     * This text is HTML markup, not plain text. The class names and the anchor are part of the
     * string, so renaming them changes what the rendered page can style or select by class. The
     * argument appears inside the bold element.
     */
    public static final TextInstance_String MSG_SEARCH_DIDNT_MATCH = new TextInstance_String( "MSG_SEARCH_DIDNT_MATCH", "MSG_SEARCH_DIDNT_MATCH", "<div class=\"miti-search-empty-text\">Your search - <b>{0}</b> - did not match any objects. <br><br>Suggestions: <br><br><ul><li>Make sure words are spelled correctly.</li> <li>Try different, longer (if less than 4 characters), more general or fewer keywords.</li> <li>Try different filters (e.g. by Object Type).</li></ul><br> Would you like to try again? <a href=\"#\" class=\"empty-new-search\"> New Search </a></div>", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});

    public static final TextInstance MSG_NO_OBJECT_TYPES = new TextInstance( "MSG_NO_OBJECT_TYPES", "MSG_NO_OBJECT_TYPES", "No Object Types.", null);
	public static final TextInstance MSG_FOR_SEARCH_SELECT_OBJECT = new TextInstance( "MSG_FOR_SEARCH_SELECT_OBJECT", "MSG_FOR_SEARCH_SELECT_OBJECT", "Search cannot proceed because no object type is selected.", null);
	public static final TextInstance MSG_FOR_SEARCH_SELECT_ATTR_TYPE = new TextInstance( "MSG_FOR_SEARCH_SELECT_ATTR_TYPE", "MSG_FOR_SEARCH_SELECT_ATTR_TYPE", "Search cannot proceed because no attribute type is selected.", null);
	public static final TextInstance MSG_NO_MODEL_SELECTED_TO_SEARCH_WITHIN = new TextInstance( "MSG_NO_MODEL_SELECTED_TO_SEARCH_WITHIN", "MSG_NO_MODEL_SELECTED_TO_SEARCH_WITHIN", "Search cannot proceed because no model is selected to search within.", null);
	/**
	 * The count is passed as a String. With "12" the result is "12 results found ", including the
	 * trailing space.
	 */
	public static final TextInstance_String MSG_RESULTS_FOUND = new TextInstance_String( "MSG_RESULTS_FOUND", "MSG_RESULTS_FOUND", "{0} results found ", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});

	/**
	 * The escaped quotes put the wildcard "*" in quotation marks in the displayed text.
	 */
	public static final TextInstance MSG_NO_SEARCH_WORD_SPECIFIED = new TextInstance("MSG_NO_SEARCH_WORD_SPECIFIED", "MSG_NO_SEARCH_WORD_SPECIFIED", "No search word is specified. Type wild card \"*\" if you want proceed.", null);

	public static final TextInstance MSG_CONFIRM_DELETE_COMMENT_OPERATION = new TextInstance("MSG_CONFIRM_DELETE_COMMENT_OPERATION","MSG_CONFIRM_DELETE_COMMENT_OPERATION","Delete this comment?",null);
	public static final TextInstance MSG_CONFIRM_REMOVE_TERM_OPERATION = new TextInstance("MSG_CONFIRM_REMOVE_TERM_OPERATION","MSG_CONFIRM_REMOVE_TERM_OPERATION","Unlink this term?",null);
	public static final TextInstance_String MSG_DOESNT_HAVE_EMAIL = new TextInstance_String("MSG_DOESNT_HAVE_EMAIL", "MSG_DOESNT_HAVE_EMAIL", "{0} does not have an email.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
	public static final TextInstance MSG_OPEN_DOMAIN_TO_SEE_TYPE = new TextInstance("MSG_OPEN_DOMAIN_TO_SEE_TYPE", "MSG_OPEN_DOMAIN_TO_SEE_TYPE", "Open the domain to see the domain types.", null);
	public static final TextInstance MSG_CONFIRM_REMOVE_DOCUMENT_DOMAIN_TYPE = new TextInstance("MSG_CONFIRM_REMOVE_DOCUMENT_DOMAIN_TYPE", "MSG_CONFIRM_REMOVE_DOCUMENT_DOMAIN_TYPE", "Remove document Domain Type? ", null);
	public static final TextInstance MSG_ADD_DOCUMENTING_DOMAIN_TYPE = new TextInstance("MSG_ADD_DOCUMENTING_DOMAIN_TYPE", "MSG_ADD_DOCUMENTING_DOMAIN_TYPE", "Add documenting domain type.", null);
	public static final TextInstance MSG_REMOVE_DOMAIN_TYPE = new TextInstance("MSG_REMOVE_DOMAIN_TYPE", "MSG_REMOVE_DOMAIN_TYPE", "Remove domain type.", null);
	
	public static final TextInstance MSG_NEW_FOLDER_NAME = new TextInstance( "MSG_NEW_FOLDER_NAME", "MSG_NEW_FOLDER_NAME", "New Folder Name", null);
	public static final TextInstance MSG_DROP_TO_DIFFERENT_FOLDER = new TextInstance( "MSG_DROP_TO_DIFFERENT_FOLDER", "MSG_DROP_TO_DIFFERENT_FOLDER", "Drop to a different folder.", null);
	public static final TextInstance_String MSG_MOVE_TO_FOLDER = new TextInstance_String( "MSG_MOVE_TO_FOLDER", "MSG_MOVE_TO_FOLDER", "Move to Folder \"{0}\".", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});

	public static final TextInstance MSG_NO_FILE_ATTACHED = new TextInstance("MSG_NO_FILE_ATTACHED", "MSG_NO_FILE_ATTACHED", "No files attached.", null);
	public static final TextInstance MSG_NO_ATTACHMENT_SELECTED = new TextInstance("MSG_NO_ATTACHMENT_SELECTED", "MSG_NO_ATTACHMENT_SELECTED", "No attachment is selected.", null);
	public static final TextInstance_String MSG_CONFIRM_DELETE_ATTACHMENT = new TextInstance_String("MSG_CONFIRM_DELETE_ATTACHMENT", "MSG_CONFIRM_DELETE_ATTACHMENT", "Are you sure you want delete attachment \"{0}\"?", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
	public static final TextInstance MSG_ADD_ATTACHMENT = new TextInstance("MSG_ADD_ATTACHMENT", "MSG_ADD_ATTACHMENT", "Add an attachment.", null);
	public static final TextInstance MSG_DELETE_ATTACHMENT = new TextInstance("MSG_DELETE_ATTACHMENT", "MSG_DELETE_ATTACHMENT", "Delete an attachment.", null);
	public static final TextInstance MSG_GET_ATTACHMENT = new TextInstance("MSG_GET_ATTACHMENT", "MSG_GET_ATTACHMENT", "Get an attachment.", null);
	public static final TextInstance MSG_EDIT_ATTACHMENT = new TextInstance("MSG_EDIT_ATTACHMENT", "MSG_EDIT_ATTACHMENT", "Edit an attachment.", null);
	public static final TextInstance MSG_SAVING_FILE_MASK = new TextInstance( "MSG_SAVING_FILE_MASK", "MSG_SAVING_FILE_MASK", "Saving file...", null);

	/**
	 * {0} follows "label" with no space, so the first argument is joined directly onto that word.
	 * The second argument comes after a space, in declaration order.
	 */
	public static final TextInstance_String_String MSG_CONFIRM_REMOVE_LABEL = new TextInstance_String_String( "MSG_CONFIRM_REMOVE_LABEL", "MSG_CONFIRM_REMOVE_LABEL", "Remove label{0} {1}?", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")});
	public static final TextInstance MSG_ADD_NEW_VERSION_DESCRIPTION = new TextInstance( "MSG_ADD_NEW_VERSION_DESCRIPTION", "MSG_ADD_NEW_VERSION_DESCRIPTION", "New Version Description", null);
    public static final TextInstance MSG_NO_PERMISSION_TO_VIEW_PROP = new TextInstance("MSG_NO_PERMISSION_TO_VIEW_PROP", "MSG_NO_PERMISSION_TO_VIEW_PROP", "No permission to view properties.", null);
    
    /**
     * The text uses {0} twice but declares only one parameter, so the single argument of this
     * toString fills both places. A second, separate value would need the two-argument type and a
     * change at every caller.
     */
    public static final TextInstance_String MSG_CONFIRM_CREATE_NEW_TERM = new TextInstance_String("MSG_CONFIRM_CREATE_NEW_TERM", "MSG_CONFIRM_CREATE_NEW_TERM", "Create a new Term '{0}' in current Category and document object '{0}' with it?", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
    public static final TextInstance MSG_CREATE_TERM_IN_DIRECTORY = new TextInstance("MSG_CREATE_TERM_IN_DIRECTORY", "MSG_CREATE_TERM_IN_DIRECTORY", "Create a term in current category and use it to document.", null);
    public static final TextInstance MSG_CONFIRM_REMOVE_DOC_TERM = new TextInstance("MSG_CONFIRM_REMOVE_DOC_TERM","MSG_CONFIRM_REMOVE_DOC_TERM","Remove document Term? ",null);
    public static final TextInstance MSG_GLOSSARY_NOT_LINKED = new TextInstance("MSG_GLOSSARY_NOT_LINKED", "MSG_GLOSSARY_NOT_LINKED", "The Glossary is not linked to this version of the model.", null);
    
    public static final TextInstance MSG_CANT_OPEN_FOLDER_IN_WORKSPACE = new TextInstance("MSG_CANT_OPEN_FOLDER_IN_WORKSPACE", "MSG_CANT_OPEN_FOLDER_IN_WORKSPACE", "Cannot open folder in workspace.", null);
    public static final TextInstance MSG_DOCK_PANEL_TO_SOUTH = new TextInstance( "MSG_DOCK_PANEL_TO_SOUTH", "MSG_DOCK_PANEL_TO_SOUTH", "Dock panel to south", null);
    /**
     * The trailing space is kept so that text appended after it stays a separate word.
     */
    public static final TextInstance MSG_CREATE_NEW = new TextInstance( "MSG_CREATE_NEW", "MSG_CREATE_NEW", "Create New ", null);
    /**
     * {0} is joined directly onto "comment" with no space, so whatever is passed becomes part of
     * that word.
     */
    public static final TextInstance_String MSG_CONFIRM_DELETE_COMMENT = new TextInstance_String( "MSG_CONFIRM_DELETE_COMMENT", "MSG_CONFIRM_DELETE_COMMENT", "Delete select comment{0}?", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
    /**
     * These texts start with a space so they can follow a name directly. The colon form expects
     * more text after it.
     */
    public static final TextInstance MSG_FAILED_TO_COPY= new TextInstance("MSG_FAILED_TO_COPY", "MSG_FAILED_TO_COPY", " failed to copy: ", null);
    public static final TextInstance MSG_COPIED= new TextInstance("MSG_COPIED", "MSG_COPIED", " copied.", null);
    public static final TextInstance MSG_NOT_RELATED= new TextInstance("MSG_NOT_RELATED", "MSG_NOT_RELATED", "Not Rated", null);

    /**
 * Holds the UI text literals as constants. Every constant passes the same string as both name and
 * alias, and that string matches the field name. Renaming the field alone does not change the
 * strings passed to the base class.
 */

    /**
     * Constants with no placeholders use TextInstance and a null parameter array. To add a
     * placeholder, switch the type to the class with matching arity and declare one parameter per
     * distinct index.
     */
    public static final TextInstance MSG_ONLY_MODEL_CAN_USE_FOR_DOCUMENTATION = new TextInstance(
            "MSG_ONLY_MODEL_CAN_USE_FOR_DOCUMENTATION",
            "MSG_ONLY_MODEL_CAN_USE_FOR_DOCUMENTATION",
            "Only model can be used to copy documentation.",
            null
    );
    public static final TextInstance MSG_CANT_COPY_MODEL_HAS_DOCUMENTAION_GLOSSARY = new TextInstance(
            "MSG_CANT_COPY_MODEL_HAS_DOCUMENTAION_GLOSSARY",
            "MSG_CANT_COPY_MODEL_HAS_DOCUMENTAION_GLOSSARY",
            "Cannot copy documentation to this model because it already has a documentation Glossary.",
            null
    );
    public static final TextInstance MSG_COPY_DOCUMENTATION_FAILED = new TextInstance(
            "MSG_COPY_DOCUMENTATION_FAILED",
            "MSG_COPY_DOCUMENTATION_FAILED",
            "Copy documentation failed. Check logs for details.",
            null
    );
    /**
     * '{1}' appears twice but only one parameter "1" is declared, so both places get the same
     * second argument. For example, ("Sales", "Sales DW") gives "Copy documentation from Model
     * 'Sales' to 'Sales DW'? A copy of 'Sales DW' will be created before migrating."
     */
    public static final TextInstance_String_String MSG_CONFIRM_COPY_DOCUMENTATION_FROM_MODEL_TO = new TextInstance_String_String(
            "MSG_CONFIRM_COPY_DOCUMENTATION_FROM_MODEL_TO",
            "MSG_CONFIRM_COPY_DOCUMENTATION_FROM_MODEL_TO",
            "Copy documentation from Model '{0}' to '{1}'? A copy of '{1}' will be created before migrating.",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String",""),
                    new TextLiteralParameter("1","String","")
            }
    );

    /**
     * The second argument is glued straight onto "object" with no space. For example, ("Draft",
     * "s") gives "Remove label Draft from selected objects?", and ("Draft", "") gives "...selected
     * object?".
     */
    public static final TextInstance_String_String MSG_CONFIRM_REMOVE_LABEL_FROM = new TextInstance_String_String(
            "MSG_CONFIRM_REMOVE_LABEL_FROM",
            "MSG_CONFIRM_REMOVE_LABEL_FROM",
            "Remove label {0} from selected object{1}?",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String",""),
                    new TextLiteralParameter("1","String","")
            }
    );
    public static final TextInstance MSG_SELECT_LABELS_TO_REVIEW = new TextInstance(
            "MSG_SELECT_LABELS_TO_REVIEW",
            "MSG_SELECT_LABELS_TO_REVIEW",
            "Select labels to review",
            null
    );
    public static final TextInstance MSG_MAKE_CHANGE_IN_NAMING_STANDART = new TextInstance(
            "MSG_MAKE_CHANGE_IN_NAMING_STANDART",
            "MSG_MAKE_CHANGE_IN_NAMING_STANDART",
            "Make this change in the Naming Standard",
            null
    );
    public static final TextInstance MSG_EDIT_CHANGE_IN_NAMING_STANDART = new TextInstance(
            "MSG_EDIT_CHANGE_IN_NAMING_STANDART",
            "MSG_EDIT_CHANGE_IN_NAMING_STANDART",
            "Edit this change in the Naming Standard",
            null
    );
    /**
     * The object name is wrapped in single quotes in the text. For example, "Q1 Report" gives "The
     * object 'Q1 Report' is currently open. Close it and try to delete again."
     */
    public static final TextInstance_String MSG_OBJECT_CURRENTLY_OPEN = new TextInstance_String(
            "MSG_OBJECT_CURRENTLY_OPEN",
            "MSG_OBJECT_CURRENTLY_OPEN",
            "The object '{0}' is currently open. Close it and try to delete again.",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );
    public static final TextInstance MSG_ACTIONS_FOR_THIS_MODEL = new TextInstance(
            "MSG_ACTIONS_FOR_THIS_MODEL",
            "MSG_ACTIONS_FOR_THIS_MODEL",
            "Actions for this model",
            null
    );
    public static final TextInstance MSG_SOME_OF_SEL_OBJ_CANT_BE_DELETED = new TextInstance(
            "MSG_SOME_OF_SEL_OBJ_CANT_BE_DELETED",
            "MSG_SOME_OF_SEL_OBJ_CANT_BE_DELETED",
            "Some of the selected objects cannot be deleted",
            null
    );
    /**
     * The escaped quotes end up around the value. For example, "Notepad" gives Open with
     * "Notepad".
     */
    public static final TextInstance_String MSG_OPEN_WITH = new TextInstance_String(
            "MSG_OPEN_WITH",
            "MSG_OPEN_WITH",
            "Open with \"{0}\"",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );
    public static final TextInstance MSG_EDIT_DIAGRAM = new TextInstance(
            "MSG_EDIT_DIAGRAM",
            "MSG_EDIT_DIAGRAM",
            "Edit this Diagram",
            null
    );
    public static final TextInstance MSG_OPEN_DIAGRAM = new TextInstance(
            "MSG_OPEN_DIAGRAM",
            "MSG_OPEN_DIAGRAM",
            "Open this Diagram",
            null
    );
    public static final TextInstance MSG_SHOW_PAREN_CHILD_TABLES = new TextInstance(
            "MSG_SHOW_PAREN_CHILD_TABLES",
            "MSG_SHOW_PAREN_CHILD_TABLES",
            "Show parent and/or child tables",
            null
    );
    public static final TextInstance MSG_SHOW_TABLES_WITH_ATTRIBUTE_DEFINED = new TextInstance(
            "MSG_SHOW_TABLES_WITH_ATTRIBUTE_DEFINED",
            "MSG_SHOW_TABLES_WITH_ATTRIBUTE_DEFINED",
            "Show tables with attribute defined by selected object\"",
            null
    );
    public static final TextInstance MSG_COMPARE_CHANGES_TO_THIS_OBJECT = new TextInstance(
            "MSG_COMPARE_CHANGES_TO_THIS_OBJECT",
            "MSG_COMPARE_CHANGES_TO_THIS_OBJECT",
            "Compare changes to this object from the previous version",
            null
    );
    public static final TextInstance MSG_EXTERNAL_VIEWER_NOT_SET = new TextInstance(
            "MSG_EXTERNAL_VIEWER_NOT_SET",
            "MSG_EXTERNAL_VIEWER_NOT_SET",
            "External viewer is not set.",
            null
    );
    public static final TextInstance MSG_EDIT_THIS_RELATIONSHIP = new TextInstance(
            "MSG_EDIT_THIS_RELATIONSHIP",
            "MSG_EDIT_THIS_RELATIONSHIP",
            "Edit this relationship.",
            null
    );
    public static final TextInstance MSG_SHOW_IN_OTHER_DIAGRAM = new TextInstance(
            "MSG_SHOW_IN_OTHER_DIAGRAM",
            "MSG_SHOW_IN_OTHER_DIAGRAM",
            "Show in Other Diagrams",
            null
    );
    public static final TextInstance MSG_PRINT_DIAGRAM = new TextInstance(
            "MSG_PRINT_DIAGRAM",
            "MSG_PRINT_DIAGRAM",
            "Print Diagram.",
            null
    );
    public static final TextInstance MSG_NO_MODEL_SELECTED = new TextInstance(
            "MSG_NO_MODEL_SELECTED",
            "MSG_NO_MODEL_SELECTED",
            "No model is selected.",
            null
    );
    public static final TextInstance MSG_MODEL_DATA_COULDNT_BE_READ = new TextInstance(
            "MSG_MODEL_DATA_COULDNT_BE_READ",
            "MSG_MODEL_DATA_COULDNT_BE_READ",
            "The model's data could not be read.",
            null
    );
    public static final TextInstance MSG_SELECT_GLOSS_TO_APPLY_NAMING_STABDART = new TextInstance(
            "MSG_SELECT_GLOSS_TO_APPLY_NAMING_STABDART",
            "MSG_SELECT_GLOSS_TO_APPLY_NAMING_STABDART",
            "Select a Glossary to apply naming standard.",
            null
    );
    public static final TextInstance MSG_CONFIRM_REMOVE_NAMING_STANDART = new TextInstance(
            "MSG_CONFIRM_REMOVE_NAMING_STANDART",
            "MSG_CONFIRM_REMOVE_NAMING_STANDART",
            "Remove Naming Standard from this Model?",
            null
    );
    public static final TextInstance MSG_CREATE_NEW_CATEGORY_IN_GLOSS = new TextInstance(
            "MSG_CREATE_NEW_CATEGORY_IN_GLOSS",
            "MSG_CREATE_NEW_CATEGORY_IN_GLOSS",
            "Create a new category in the selected Glossary.",
            null
    );
    /**
     * This text is HTML markup, not plain text, so it only shows as intended where the caller
     * renders HTML. The pieces are string constants, so the compiler joins them into one literal.
     */
    public static final TextInstance MSG_NAMING_STANDART_INFO = new TextInstance(
            "MSG_NAMING_STANDART_INFO",
            "MSG_NAMING_STANDART_INFO",
            "<p class=\"miti-info\"> The Naming Standard will always: <br/>- " +
                    "convert separators to spaces (e.g. CUST_NAME is Cust Name) <br/>" +
                    "- remove number prefix (e.g. 0CUST is CUST) <br/><br/>" +
                    "In addition, the following options can be set: <br/></p>",
            null
    );
    public static final TextInstance MSG_SPPLY_NSMING_STANDART_TO_LATEST_VERSION = new TextInstance(
            "MSG_SPPLY_NSMING_STANDART_TO_LATEST_VERSION",
            "MSG_SPPLY_NSMING_STANDART_TO_LATEST_VERSION",
            "Apply Naming Standard to the latest model version.",
            null
    );
    public static final TextInstance MSG_REMOVE_NAMING_STANDART = new TextInstance(
            "MSG_REMOVE_NAMING_STANDART",
            "MSG_REMOVE_NAMING_STANDART",
            "Remove Naming Standard from the Model.",
            null
    );
    /**
     * The example list inside the text is literal wording, not a placeholder, so it takes no
     * arguments.
     */
    public static final TextInstance MSG_COMMA_SEPARATED_LIST_PREF = new TextInstance(
            "MSG_COMMA_SEPARATED_LIST_PREF",
            "MSG_COMMA_SEPARATED_LIST_PREF",
            "Comma-separated list (e.g. D_, F_)",
            null
    );
    public static final TextInstance MSG_COMMA_SEPARATED_LIST_SUFF = new TextInstance(
            "MSG_COMMA_SEPARATED_LIST_SUFF",
            "MSG_COMMA_SEPARATED_LIST_SUFF",
            "Comma-separated list (e.g. _DW, _SA)",
            null
    );
    public static final TextInstance MSG_CHECK_PREF_TABLE_SUMPLE = new TextInstance(
            "MSG_CHECK_PREF_TABLE_SUMPLE",
            "MSG_CHECK_PREF_TABLE_SUMPLE",
            "(e.g. DCUST_ID, DCUST_NAME)",
            null
    );
    public static final TextInstance MSG_CHECK_CAPITALIZE_SUMPLE = new TextInstance(
            "MSG_CHECK_CAPITALIZE_SUMPLE",
            "MSG_CHECK_CAPITALIZE_SUMPLE",
            "(e.g. Customer Name)",
            null
    );
    public static final TextInstance MSG_AUTOMATICALLU_UPDATE_NAMING_STANDART = new TextInstance(
            "MSG_AUTOMATICALLU_UPDATE_NAMING_STANDART",
            "MSG_AUTOMATICALLU_UPDATE_NAMING_STANDART",
            "Automatically updates the Naming Standard Glossary when a model is documented",
            null
    );
    public static final TextInstance MSG_OPEN_MODEL_TO_REVIEW = new TextInstance(
            "MSG_OPEN_MODEL_TO_REVIEW",
            "MSG_OPEN_MODEL_TO_REVIEW",
            "Open Model to review?",
            null
    );
    /**
     * The trailing space keeps this word apart from text appended after it.
     */
    public static final TextInstance MSG_PARENT = new TextInstance(
            "MSG_PARENT",
            "MSG_PARENT",
            "Parent ",
            null
    );
    /**
     * The trailing space keeps this word apart from text appended after it, as with MSG_PARENT.
     */
    public static final TextInstance MSG_CHILD = new TextInstance(
            "MSG_CHILD",
            "MSG_CHILD",
            "Child ",
            null
    );
    public static final TextInstance MSG_NAME_CANT_BE_EMPTY = new TextInstance(
            "MSG_NAME_CANT_BE_EMPTY",
            "MSG_NAME_CANT_BE_EMPTY",
            "Name can not be empty.",
            null
    );
    public static final TextInstance MSG_COLUMN_CANT_BE_EMPTY = new TextInstance(
            "MSG_COLUMN_CANT_BE_EMPTY",
            "MSG_COLUMN_CANT_BE_EMPTY",
            "Column can not be empty.",
            null
    );
    public static final TextInstance MSG_DELETE_CONDITION = new TextInstance(
            "MSG_DELETE_CONDITION",
            "MSG_DELETE_CONDITION",
            "Delete condition.",
            null
    );
    public static final TextInstance MSG_ADD_JOIN_CONDITION = new TextInstance(
            "MSG_ADD_JOIN_CONDITION",
            "MSG_ADD_JOIN_CONDITION",
            "Add a Join Condition.",
            null
    );
    public static final TextInstance MSG_REMOVE_CLASS_FROM_SUBJECT_AREA = new TextInstance(
            "MSG_REMOVE_CLASS_FROM_SUBJECT_AREA",
            "MSG_REMOVE_CLASS_FROM_SUBJECT_AREA",
            "Remove class from subject area.",
            null
    );
    public static final TextInstance MSG_ONLY_CLASS_CAN_ADD_TO_SUBJECT_AREA = new TextInstance(
            "MSG_ONLY_CLASS_CAN_ADD_TO_SUBJECT_AREA",
            "MSG_ONLY_CLASS_CAN_ADD_TO_SUBJECT_AREA",
            "Only Class can be added to a Subject Area.",
            null
    );
    public static final TextInstance MSG_CLASS_ALREADY_ADDED_TO_SUBJECT_AREA = new TextInstance(
            "MSG_CLASS_ALREADY_ADDED_TO_SUBJECT_AREA",
            "MSG_CLASS_ALREADY_ADDED_TO_SUBJECT_AREA",
            "Class has already been added to this Subject Area.",
            null
    );
    public static final TextInstance MSG_OPEN_NAMING_STANDART_GLOSS = new TextInstance(
            "MSG_OPEN_NAMING_STANDART_GLOSS",
            "MSG_OPEN_NAMING_STANDART_GLOSS",
            "Open the naming standard Glossary.",
            null
    );
    /**
     * The argument is shown inside double quotes. For example, "Customer" gives Tables with
     * Attribute Defined by "Customer".
     */
    public static final TextInstance_String MSG_TABLE_WITH_ATTR_DEFINED_BY = new TextInstance_String(
            "MSG_TABLE_WITH_ATTR_DEFINED_BY",
            "MSG_TABLE_WITH_ATTR_DEFINED_BY",
            "Tables with Attribute Defined by \"{0}\"",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );
    /**
     * The argument is shown inside double quotes. For example, "ORDERS" gives Parent/Child Tables
     * of "ORDERS".
     */
    public static final TextInstance_String MSG_PARENT_CHILD_TABLE_OF = new TextInstance_String(
            "MSG_PARENT_CHILD_TABLE_OF",
            "MSG_PARENT_CHILD_TABLE_OF",
            "Parent/Child Tables of \"{0}\"",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );
    public static final TextInstance MSG_SHOW_EXPRESSION = new TextInstance(
            "MSG_SHOW_EXPRESSION",
            "MSG_SHOW_EXPRESSION",
            "Show Expression",
            null
    );
    public static final TextInstance MSG_SELECT_LABLE_TO_FOND_PARENT_CHILD = new TextInstance(
            "MSG_SELECT_LABLE_TO_FOND_PARENT_CHILD",
            "MSG_SELECT_LABLE_TO_FOND_PARENT_CHILD",
            "Select levels to find parent and/or child tables.",
            null
    );
    /**
     * This text starts with a space, so it can follow other text without a separator.
     */
    public static final TextInstance MSG_DRAG_DROP_TABLE_TO_DIADRAM = new TextInstance(
            "MSG_DRAG_DROP_TABLE_TO_DIADRAM",
            "MSG_DRAG_DROP_TABLE_TO_DIADRAM",
            " To add tables to a diagram, drag and drop them to Diagram Editor.",
            null
    );
    public static final TextInstance MSG_NO_RESULT_FOUND = new TextInstance(
            "MSG_NO_RESULT_FOUND",
            "MSG_NO_RESULT_FOUND",
            "No Result found.",
            null
    );
    public static final TextInstance MSG_ONLY_MODEL_FROM_DATA_MODELING_OR_BI_CAN_ADD = new TextInstance(
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_OR_BI_CAN_ADD",
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_OR_BI_CAN_ADD",
            "Only model from a Data Modeling Repository or Business Intelligence multi model can be added to a mapping.",
            null
    );
    public static final TextInstance MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_ADD = new TextInstance(
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_ADD",
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_ADD",
            "Only model from a Data Modeling Repository multi model can be added to a mapping.",
            null
    );
    public static final TextInstance MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_IMPORT = new TextInstance(
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_IMPORT",
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_IMPORT",
            "Only model from a Data Modeling Repository multi model can be added to a Glossary.",
            null
    );
    public static final TextInstance MSG_ONLY_MODEL_FROM_CAN_IMPORT = new TextInstance(
            "MSG_ONLY_MODEL_FROM_CAN_IMPORT",
            "MSG_ONLY_MODEL_FROM_CAN_IMPORT",
            "Only model from a Data Modeling Repository multi model, Data Modeling or Relational Store model can be added to Glossary.",
            null
    );
    /**
     * The argument is quoted in the output. For example, "Region" gives "Region" will be removed
     * from filter fields.
     */
    public static final TextInstance_String MSG_WILL_BE_REMOVED_FROM_FILTER = new TextInstance_String(
            "MSG_WILL_BE_REMOVED_FROM_FILTER",
            "MSG_WILL_BE_REMOVED_FROM_FILTER",
            "\"{0}\" will be removed from filter fields.",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );

    /**
     * The leading space lets this text be appended directly after another sentence. Trimming it
     * would run the two sentences together.
     */
    public static final TextInstance MSG_CHECK_LOG_FOR_DETAILS = new TextInstance(
            "MSG_CHECK_LOG_FOR_DETAILS",
            "MSG_CHECK_LOG_FOR_DETAILS",
            " Check logs for details.",
            null
    );
    /**
     * The leading space lets this question follow another sentence when the two are concatenated.
     */
    public static final TextInstance MSG_WOULD_YOU_LIKE_TO_OPEN_IT = new TextInstance(
            "MSG_WOULD_YOU_LIKE_TO_OPEN_IT",
            "MSG_WOULD_YOU_LIKE_TO_OPEN_IT",
            " Would you like to open it?",
            null
    );
    public static final TextInstance MSG_FILE_UPLOAD_FAILED = new TextInstance(
            "MSG_FILE_UPLOAD_FAILED",
            "MSG_FILE_UPLOAD_FAILED",
            "File upload failed. Please try again.",
            null
    );
    public static final TextInstance MSG_UPLOADING_MASK = new TextInstance(
            "MSG_UPLOADING_MASK",
            "MSG_UPLOADING_MASK",
            "Uploading...",
            null
    );
    /**
     * The four arguments fill table.column=table.column in call order. For example, ("ORDERS",
     * "CUST_ID", "CUSTOMER", "ID") gives Condition "ORDERS.CUST_ID=CUSTOMER.ID" will be deleted.
     * Keep the four parameter entries and the four-argument class in step with the placeholders.
     */
    public static final TextInstance_String_String_String_String MSG_CONDITION_WILL_BE_DELETED = new TextInstance_String_String_String_String(
            "MSG_CONDITION_WILL_BE_DELETED",
            "MSG_CONDITION_WILL_BE_DELETED",
            "Condition \"{0}.{1}={2}.{3}\" will be deleted.",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String",""),
                    new TextLiteralParameter("1","String",""),
                    new TextLiteralParameter("2","String",""),
                    new TextLiteralParameter("3","String","")
            }
    );
    public static final TextInstance MSG_ADD_MORE_CONDITION = new TextInstance(
            "MSG_ADD_MORE_CONDITION",
            "MSG_ADD_MORE_CONDITION",
            "Add more condition.",
            null
    );
    public static final TextInstance MSG_SWITCH_MASTER_DETAIL = new TextInstance(
            "MSG_SWITCH_MASTER_DETAIL",
            "MSG_SWITCH_MASTER_DETAIL",
            "Switch master and detail.",
            null
    );
    public static final TextInstance MSG_NAME_AND_LOOKUP_TABLE_REQUIRED = new TextInstance(
            "MSG_NAME_AND_LOOKUP_TABLE_REQUIRED",
            "MSG_NAME_AND_LOOKUP_TABLE_REQUIRED",
            "Name and Lookup Table are required.",
            null
    );
    /**
     * The argument is quoted in the output. For example, "Amount" gives "Amount" will be removed
     * from field list.
     */
    public static final TextInstance_String MSG_WILL_BE_REMOVED_FROM_FIELD_LIST = new TextInstance_String(
            "MSG_WILL_BE_REMOVED_FROM_FIELD_LIST",
            "MSG_WILL_BE_REMOVED_FROM_FIELD_LIST",
            "\"{0}\" will be removed from field list.",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );
    public static final TextInstance MSG_NO_FIELDS = new TextInstance(
            "MSG_NO_FIELDS",
            "MSG_NO_FIELDS",
            "No fields",
            null
    );
    /**
     * The leading space separates this word from whatever text it is appended to.
     */
    public static final TextInstance MSG_APPLIED = new TextInstance(
            "MSG_APPLIED",
            "MSG_APPLIED",
            " Applied",
            null
    );
    public static final TextInstance MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED = new TextInstance(
            "MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED",
            "MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED",
            "Only single model can be added as source.",
            null
    );
    public static final TextInstance MSG_ONLY_SINGLE_MODEL_GLOSSARY_CAN_BE_ADDED = new TextInstance(
            "MSG_ONLY_SINGLE_MODEL_GLOSSARY_CAN_BE_ADDED",
            "MSG_ONLY_SINGLE_MODEL_GLOSSARY_CAN_BE_ADDED",
            "Only single model and Glossary can be added as source.",
            null
    );
    public static final TextInstance MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED_AS_DESTINATION = new TextInstance(
            "MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED_AS_DESTINATION",
            "MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED_AS_DESTINATION",
            "Only single model can be added as destination.",
            null
    );

    /**
 * Collection of message literals. Each constant passes a key, a value that here repeats the key,
 * the English text with {n} placeholders, and the parameter descriptors (null when there are
 * none). In every entry the field name, the key and the value are the same string, so keep all
 * three in step when adding or renaming a constant.
 */

  public static final TextInstance MSG_PRINT_DATA_MAPPING = new TextInstance("MSG_PRINT_DATA_MAPPING", "MSG_PRINT_DATA_MAPPING", "Print Data Mapping Specifications.", null);
  public static final TextInstance MSG_APPLY_MATCHING_RULES = new TextInstance("MSG_APPLY_MATCHING_RULES", "MSG_APPLY_MATCHING_RULES", "Apply matching rules", null);
  public static final TextInstance MSG_RESTORE_DEFAULTS_MATCHING_RULES = new TextInstance("MSG_RESTORE_DEFAULTS_MATCHING_RULES", "MSG_RESTORE_DEFAULTS_MATCHING_RULES", "Restore the default matching rules", null);
  public static final TextInstance MSG_CANCEL_MATCHING_RULE_CHANGES = new TextInstance("MSG_CANCEL_MATCHING_RULE_CHANGES", "MSG_CANCEL_MATCHING_RULE_CHANGES", "Cancel matching rule changes", null);
  public static final TextInstance MSG_MAPING_REQUEST_PENDING = new TextInstance("MSG_MAPING_REQUEST_PENDING", "MSG_MAPING_REQUEST_PENDING", "Mapping request is pending.", null);
  public static final TextInstance MSG_OBJECT_PARTICALLY_STITCHEC = new TextInstance("MSG_OBJECT_PARTICALLY_STITCHEC", "MSG_OBJECT_PARTICALLY_STITCHEC", "This object is partically stitched.", null);
  public static final TextInstance MSG_OBJECT_STITCHED = new TextInstance("MSG_OBJECT_STITCHED", "MSG_OBJECT_STITCHED", "This object is stitched", null);
  public static final TextInstance MSG_OBJECT_MAPPED = new TextInstance("MSG_OBJECT_MAPPED", "MSG_OBJECT_MAPPED", "This object is mapped. ", null);
  public static final TextInstance MSG_OBJECT_NOT_STITCHED = new TextInstance("MSG_OBJECT_NOT_STITCHED", "MSG_OBJECT_NOT_STITCHED", "This object is not stitched", null);
  public static final TextInstance MSG_THIS_OBJECT_STITCHED = new TextInstance("MSG_THIS_OBJECT_STITCHED", "MSG_THIS_OBJECT_STITCHED", "The object is stitched.", null);
  public static final TextInstance MSG_UNRESOLVABLE_OBJECTS = new TextInstance("MSG_UNRESOLVABLE_OBJECTS", "MSG_UNRESOLVABLE_OBJECTS", "There are unresolvable objects.", null);
  /**
   * {1} does not stand alone; it completes the word "match". With s0 = "3" and s1 = "es" the text
   * becomes "<b> 3</b> matches found in ". With s0 = "1" and s1 = "" it becomes "<b> 1</b> match
   * found in ". The text ends with a space, and the <b> tags only show as bold where the text is
   * read as HTML. Each descriptor is named after its placeholder index. The number of descriptors,
   * placeholders and toString arguments must agree.
   */
  public static final TextInstance_String_String MSG_MATCHES_FOUND_IN = new TextInstance_String_String(
    "MSG_MATCHES_FOUND_IN", "MSG_MATCHES_FOUND_IN", "<b> {0}</b> match{1} found in ",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") });
  public static final TextInstance MSG_NO_SEMANTIC_MAPPING_DEFINED = new TextInstance("MSG_NO_SEMANTIC_MAPPING_DEFINED", "MSG_NO_SEMANTIC_MAPPING_DEFINED", "No Semantic Mapping defined.", null);
  public static final TextInstance MSG_GLOSSARY_ERROR_FIX_BY_INTERNAL_ID = new TextInstance("MSG_GLOSSARY_ERROR_FIX_BY_INTERNAL_ID", "MSG_GLOSSARY_ERROR_FIX_BY_INTERNAL_ID", "Glossary may have been edited to cause mappings between unresolvable objects. Try to fix this by using internal Id?", null);
  public static final TextInstance MSG_NO_LOGS_FOR_STITCHING = new TextInstance("MSG_NO_LOGS_FOR_STITCHING", "MSG_NO_LOGS_FOR_STITCHING", "There are no logs for this stiching.", null);
  /**
   * Both sides appear in quotes, in argument order. toString("A", "B") yields: Stitching between
   * "A" and "B".
   */
  public static final TextInstance_String_String MSG_STITCHING_BETWEEN = new TextInstance_String_String(
    "MSG_STITCHING_BETWEEN", "MSG_STITCHING_BETWEEN", "Stitching between \"{0}\" and \"{1}\"",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") });
  public static final TextInstance MSG_SYNCHRONIZE_SOURCE_DESTINATION = new TextInstance("MSG_SYNCHRONIZE_SOURCE_DESTINATION", "MSG_SYNCHRONIZE_SOURCE_DESTINATION", "Synchronize source and destination sides of this stitching.", null);
  public static final TextInstance MSG_ONLY_TERM_CAN_BE_USED = new TextInstance("MSG_ONLY_TERM_CAN_BE_USED", "MSG_ONLY_TERM_CAN_BE_USED", "Only one Term can be used to document an object", null);
  public static final TextInstance MSG_CONFIRM_UNLINK_GLOOSARY = new TextInstance("MSG_CONFIRM_UNLINK_GLOOSARY", "MSG_CONFIRM_UNLINK_GLOOSARY", "Unlink the Glossary will remove all documentation links between model objects and Glossary terms and domains. Proceed? ", null);
  public static final TextInstance MSG_SELEC_GLOSSARY_TO_DOCUMENT = new TextInstance("MSG_SELEC_GLOSSARY_TO_DOCUMENT", "MSG_SELEC_GLOSSARY_TO_DOCUMENT", "Select a Glossary to document the model.", null);
  public static final TextInstance_String MSG_OPEN_GLOSSARY = new TextInstance_String(
    "MSG_OPEN_GLOSSARY", "MSG_OPEN_GLOSSARY", "Open the {0}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
  public static final TextInstance MSG_UNLINK_GLOSSARY = new TextInstance("MSG_UNLINK_GLOSSARY", "MSG_UNLINK_GLOSSARY", "Unlink the Glossary and no longer use its Terms and Domains to document.", null);
  public static final TextInstance MSG_NO_BRIDGE_SELECTED = new TextInstance("MSG_NO_BRIDGE_SELECTED", "MSG_NO_BRIDGE_SELECTED", "No bridge selected.", null);
  public static final TextInstance MSG_BRIDGE_NOT_SUPPORTED = new TextInstance("MSG_BRIDGE_NOT_SUPPORTED", "MSG_BRIDGE_NOT_SUPPORTED", "Bridge not supported.", null);
  public static final TextInstance MSG_CREATE_EMPTY_VERSION = new TextInstance("MSG_CREATE_EMPTY_VERSION", "MSG_CREATE_EMPTY_VERSION", "Create Empty Version", null);
  public static final TextInstance MSG_OPEN_CONFIGURATION_FOR_AUTOMATIC_UPDATE = new TextInstance("MSG_OPEN_CONFIGURATION_FOR_AUTOMATIC_UPDATE", "MSG_OPEN_CONFIGURATION_FOR_AUTOMATIC_UPDATE", "Open configuration to set up automatic update.", null);
  public static final TextInstance MSG_SEL_CATEGORY_TO_APPLY_NAMING_STANDART = new TextInstance("MSG_SEL_CATEGORY_TO_APPLY_NAMING_STANDART", "MSG_SEL_CATEGORY_TO_APPLY_NAMING_STANDART", "Select a Glossary and a Category to use as a naming standard for new versions:", null);
  /**
   * The leading space and dash are part of the text, so trimming it changes how it reads after
   * another string.
   */
  public static final TextInstance MSG_READ_ONLY = new TextInstance("MSG_READ_ONLY", "MSG_READ_ONLY", " - Read Only", null);
  public static final TextInstance MSG_SETUP_URL = new TextInstance("MSG_SETUP_URL", "MSG_SETUP_URL", "Setup URL to open the selected object in the third-party tool.", null);
  public static final TextInstance MSG_PRINT_DEBUG_LOG_MESSAGES = new TextInstance("MSG_PRINT_DEBUG_LOG_MESSAGES", "MSG_PRINT_DEBUG_LOG_MESSAGES", "Print Debug Log Messages", null);
  public static final TextInstance MSG_CANNT_OPEN_OBJ_CHANGE_REPORT = new TextInstance("MSG_CANNT_OPEN_OBJ_CHANGE_REPORT", "MSG_CANNT_OPEN_OBJ_CHANGE_REPORT", "Cannot open object change report.", null);
  /**
   * The <br> tag breaks the line only where the text is read as HTML.
   * MSG_CONFIGURATION_NEEDS_TO_BE_VALIDATED below has the same first sentence without the
   * question, and both take the configuration name as {0}.
   */
  public static final TextInstance_String MSG_CONFIGURATION_NEEDS_TO_BE_VALIDATED_OPEN_IT = new TextInstance_String(
    "MSG_CONFIGURATION_NEEDS_TO_BE_VALIDATED_OPEN_IT", "MSG_CONFIGURATION_NEEDS_TO_BE_VALIDATED_OPEN_IT", "The configuration \"{0}\" needs to be built in order to trace lineage. <br>Would you like to open this configuration?",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
  public static final TextInstance_String MSG_CONFIGURATION_NEEDS_TO_BE_VALIDATED = new TextInstance_String(
    "MSG_CONFIGURATION_NEEDS_TO_BE_VALIDATED", "MSG_CONFIGURATION_NEEDS_TO_BE_VALIDATED", "The configuration \"{0}\" needs to be built in order to trace lineage.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
  public static final TextInstance MSG_OPEN_SEMANTIC_MAPPING = new TextInstance("MSG_OPEN_SEMANTIC_MAPPING", "MSG_OPEN_SEMANTIC_MAPPING", "Open this Semantic Mapping?", null);
  public static final TextInstance MSG_OPEN_LOGICAL_DATA_MAPPING = new TextInstance("MSG_OPEN_LOGICAL_DATA_MAPPING", "MSG_OPEN_LOGICAL_DATA_MAPPING", "Open this Data Mapping Specification?", null);
  public static final TextInstance MSG_OPEN_ETL_PROCESS = new TextInstance("MSG_OPEN_ETL_PROCESS", "MSG_OPEN_ETL_PROCESS", "Open this ETL process?", null);
  public static final TextInstance MSG_SYNCHRONIZE_BOTH_SIDES = new TextInstance("MSG_SYNCHRONIZE_BOTH_SIDES", "MSG_SYNCHRONIZE_BOTH_SIDES", "Synchronize Both Sides", null);
  /**
   * With s0 = "A" and s1 = "B" this reads "Stitching : A - B". The spaces around the colon are
   * part of the text.
   */
  public static final TextInstance_String_String MSG_STITCHING_DIALOG_TITLE = new TextInstance_String_String(
    "MSG_STITCHING_DIALOG_TITLE", "MSG_STITCHING_DIALOG_TITLE", "Stitching : {0} - {1}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") });
  public static final TextInstance MSG_CREATING_UI = new TextInstance("MSG_CREATING_UI", "MSG_CREATING_UI", "Creating the UI...", null);
  public static final TextInstance MSG_DONT_HAVE_LICENSE_FOR_VIEW_EXPLORER_UI = new TextInstance("MSG_DONT_HAVE_LICENSE_FOR_VIEW_EXPLORER_UI", "MSG_DONT_HAVE_LICENSE_FOR_VIEW_EXPLORER_UI", "You do not have license to view the Explorer UI. ", null);
  public static final TextInstance MSG_CONTACT_ADMINISTRATOR = new TextInstance("MSG_CONTACT_ADMINISTRATOR", "MSG_CONTACT_ADMINISTRATOR", "Please contact the Administrator.", null);
  public static final TextInstance MSG_LOADING_CONFIG_DETAILS_MASK = new TextInstance("MSG_LOADING_CONFIG_DETAILS_MASK", "MSG_LOADING_CONFIG_DETAILS_MASK", "Loading configuration details...", null);
  /**
   * The <br/> tags split this into three lines only where the text is read as HTML.
   */
  public static final TextInstance MSG_BIZ_ERROR = new TextInstance("MSG_BIZ_ERROR", "MSG_BIZ_ERROR", "Cannot sign in because this user is assigned to a group which requires definition of a default configuration. <br/> Either there is not a default configuration assigned for your group, or that assigned configuration does not have a published version defined, or this user does not have permission to view the published configuration. <br/> Please contact the Administrator.", null);
  /**
   * The Java literal "\\'" leaves a backslash before the apostrophe in the stored text. Removing
   * one of the two backslashes changes the literal.
   */
  public static final TextInstance MSG_CONFIG_NOT_DEFAULT = new TextInstance("MSG_CONFIG_NOT_DEFAULT", "MSG_CONFIG_NOT_DEFAULT", "Requested configuration is not a default configuration of user\\'s assigned group. Default configuration is shown.", null);
  public static final TextInstance MSG_DONT_HAVE_VIEWABLE_CONFIG = new TextInstance("MSG_DONT_HAVE_VIEWABLE_CONFIG", "MSG_DONT_HAVE_VIEWABLE_CONFIG", "You do not have any viewable configurations assigned to you. <br/> Please contact the Administrator.", null);
  public static final TextInstance MSG_CHANGING_CONFIG_CLOSE_ALL_TABS = new TextInstance("MSG_CHANGING_CONFIG_CLOSE_ALL_TABS", "MSG_CHANGING_CONFIG_CLOSE_ALL_TABS", "Changing the configuration will close all open tabs. Proceed?", null);
  public static final TextInstance MSG_REFRESH_FOLDER_CONTENT = new TextInstance("MSG_REFRESH_FOLDER_CONTENT", "MSG_REFRESH_FOLDER_CONTENT", "Refresh folder content", null);
  public static final TextInstance MSG_THIS_CONTENT = new TextInstance("MSG_THIS_CONTENT", "MSG_THIS_CONTENT", "this content", null);
  public static final TextInstance MSG_MIGRATING_MASK = new TextInstance("MSG_MIGRATING_MASK", "MSG_MIGRATING_MASK", "Migrating...", null);
  public static final TextInstance MSG_DROP_INTO_FOLDER = new TextInstance("MSG_DROP_INTO_FOLDER", "MSG_DROP_INTO_FOLDER", "Drop into a folder.", null);
  public static final TextInstance MSG_VERSION_CANT_BE_MOVED = new TextInstance("MSG_VERSION_CANT_BE_MOVED", "MSG_VERSION_CANT_BE_MOVED", "Versions cannot be moved.", null);
  public static final TextInstance MSG_GROUPS_CANT_BE_MOVED = new TextInstance("MSG_GROUPS_CANT_BE_MOVED", "MSG_GROUPS_CANT_BE_MOVED", "Groups cannot be moved.", null);
  public static final TextInstance MSG_CANT_MOVE_WITHIN_SAME_PARENT = new TextInstance("MSG_CANT_MOVE_WITHIN_SAME_PARENT", "MSG_CANT_MOVE_WITHIN_SAME_PARENT", "Cannot move within the same parent.", null);
  public static final TextInstance MSG_SELECT_LOGICAL_DATA_MAPPING = new TextInstance("MSG_SELECT_LOGICAL_DATA_MAPPING", "MSG_SELECT_LOGICAL_DATA_MAPPING", "Select Data Mapping Specifications", null);
  public static final TextInstance MSG_REMOVE_FROM_THIS_MAPPING = new TextInstance("MSG_REMOVE_FROM_THIS_MAPPING", "MSG_REMOVE_FROM_THIS_MAPPING", "Remove from this mapping.", null);
  public static final TextInstance MSG_ADD_SOURCE_DESTINATION_TO_MAPPING = new TextInstance("MSG_ADD_SOURCE_DESTINATION_TO_MAPPING", "MSG_ADD_SOURCE_DESTINATION_TO_MAPPING", "Add source or destination to this mapping.", null);
  public static final TextInstance MSG_NOTHING_IN_SCOPE = new TextInstance("MSG_NOTHING_IN_SCOPE", "MSG_NOTHING_IN_SCOPE", "Nothing in scope.", null);
  public static final TextInstance MSG_OBJECT_NOT_MAPPED = new TextInstance("MSG_OBJECT_NOT_MAPPED", "MSG_OBJECT_NOT_MAPPED", "This object is not mapped", null);
  public static final TextInstance MSG_OBJECT_ADDED = new TextInstance("MSG_OBJECT_ADDED", "MSG_OBJECT_ADDED", "Object already added.", null);
  public static final TextInstance MSG_DATA_MAPPING_HAS_NO_SCOPE_DEFINED = new TextInstance("MSG_DATA_MAPPING_HAS_NO_SCOPE_DEFINED", "MSG_DATA_MAPPING_HAS_NO_SCOPE_DEFINED", "Linked Data Mapping Specifications has no scope defined.", null);
  public static final TextInstance MSG_ADD_FILTER = new TextInstance("MSG_ADD_FILTER", "MSG_ADD_FILTER", "Add a filter", null);
  public static final TextInstance MSG_ASSIGN_VIEW_PERMISSIONS_TO_ALL_OBJECTS = new TextInstance("MSG_ASSIGN_VIEW_PERMISSIONS_TO_ALL_OBJECTS", "MSG_ASSIGN_VIEW_PERMISSIONS_TO_ALL_OBJECTS", "Assign View Permissions to All Objects", null);
  public static final TextInstance MSG_REMOVE_SELECTED_USERS = new TextInstance("MSG_REMOVE_SELECTED_USERS", "MSG_REMOVE_SELECTED_USERS", "Remove Selected Users", null);
  public static final TextInstance MSG_NO_SERVER_IS_SELECTED = new TextInstance("MSG_NO_SERVER_IS_SELECTED", "MSG_NO_SERVER_IS_SELECTED", "No server is selected.", null);
  public static final TextInstance MSG_CANNOT_DELETE_DEFAULT_SERVER = new TextInstance("MSG_CANNOT_DELETE_DEFAULT_SERVER", "MSG_CANNOT_DELETE_DEFAULT_SERVER", "Cannot delete the default server. Please set another server as default first.", null);
  public static final TextInstance MSG_DELETE_SERVER = new TextInstance("MSG_DELETE_SERVER", "MSG_DELETE_SERVER", "Delete selected remote MIMB server?", null);
  public static final TextInstance_String MSG_SERVER_CONNECTED = new TextInstance_String(
    "MSG_SERVER_CONNECTED", "MSG_SERVER_CONNECTED", "Remote server \"{0}\" is connected.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
  public static final TextInstance MSG_SERVER_MANAGEMENT = new TextInstance("MSG_SERVER_MANAGEMENT", "MSG_SERVER_MANAGEMENT", "MIMB import and export servers/agents", null);
  public static final TextInstance_String MSG_HOST_EXISTS = new TextInstance_String(
    "MSG_HOST_EXISTS", "MSG_HOST_EXISTS", "Host name \"{0}\" already exists.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
  public static final TextInstance MSG_NAME_URL_REQUIRED = new TextInstance("MSG_NAME_URL_REQUIRED", "MSG_NAME_URL_REQUIRED", "Host name and URL are required!", null);
  public static final TextInstance MSG_ADD_A_NEW_MIMB_HOST = new TextInstance("MSG_ADD_A_NEW_MIMB_HOST", "MSG_ADD_A_NEW_MIMB_HOST", "Add a New MIMB Host", null);
  public static final TextInstance MSG_SET_AS_DEFAULT = new TextInstance("MSG_SET_AS_DEFAULT", "MSG_SET_AS_DEFAULT", "Set as Default", null);
  public static final TextInstance MSG_NO_SCHEDULE_IS_SELECTED = new TextInstance("MSG_NO_SCHEDULE_IS_SELECTED", "MSG_NO_SCHEDULE_IS_SELECTED", "No schedule is selected.", null);
  public static final TextInstance MSG_DELETE_THIS_SCHEDULE = new TextInstance("MSG_DELETE_THIS_SCHEDULE", "MSG_DELETE_THIS_SCHEDULE", "Delete this schedule?", null);
  public static final TextInstance MSG_SCHEDULE_IS_NOT_ACCEPTED_OR_EXPIRED = new TextInstance("MSG_SCHEDULE_IS_NOT_ACCEPTED_OR_EXPIRED", "MSG_SCHEDULE_IS_NOT_ACCEPTED_OR_EXPIRED", "Schedule is not accepted or expired.", null);
  public static final TextInstance MSG_RUN_SCRIPT_NOW = new TextInstance("MSG_RUN_SCRIPT_NOW", "MSG_RUN_SCRIPT_NOW", "Run Script Now", null);
  public static final TextInstance MSG_NO_SCHEDULES = new TextInstance("MSG_NO_SCHEDULES", "MSG_NO_SCHEDULES", "No schedules.", null);
  public static final TextInstance MSG_SCHEDULE_MANAGEMENT = new TextInstance("MSG_SCHEDULE_MANAGEMENT", "MSG_SCHEDULE_MANAGEMENT", "Repository automatic scheduling of script execution (e.g. for metadata harvesting)", null);

    /**
 * Each constant pairs a lookup key, a name and an English text. The holder type fixes how many
 * string arguments the text is formatted with, so a text's placeholders and its type must change
 * together.
 */

	/**
	 * The parameter descriptor's first argument, "0", matches the {0} placeholder, and "String"
	 * matches the toString(String) parameter type. Each one-argument entry below follows this same
	 * pattern.
	 */
	public static final TextInstance_String							MSG_DISCARD_CHANGE_TO_SCHEDULE							= new TextInstance_String("MSG_DISCARD_CHANGE_TO_SCHEDULE", "MSG_DISCARD_CHANGE_TO_SCHEDULE", "Discard the change made to schedule \"{0}\"?", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });

	public static final TextInstance									MSG_NAME_AND_SCRIPT_ARE_REQUIRED						= new TextInstance("MSG_NAME_AND_SCRIPT_ARE_REQUIRED", "MSG_NAME_AND_SCRIPT_ARE_REQUIRED", "Name and script are required.", null);
	
	public static final TextInstance_String							MSG_SCHEDULE_EXISTS										= new TextInstance_String("MSG_SCHEDULE_EXISTS", "MSG_SCHEDULE_EXISTS", "Schedule with name \"{0}\" already exists.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
	public static final TextInstance									MSG_ADD_A_NEW_SCHEDULE									= new TextInstance("MSG_ADD_A_NEW_SCHEDULE", "MSG_ADD_A_NEW_SCHEDULE", "Add a new schedule", null);
	public static final TextInstance									MSG_SELECT_SCHEDULE_FOR_DETAIL							= new TextInstance("MSG_SELECT_SCHEDULE_FOR_DETAIL", "MSG_SELECT_SCHEDULE_FOR_DETAIL", "Please select a scheduled event to view details.", null);

	public static final TextInstance									MSG_EXECUTION_HISTORY									= new TextInstance("MSG_EXECUTION_HISTORY", "MSG_EXECUTION_HISTORY", "Execution History", null);
	public static final TextInstance									MSG_REPOSITORY_SERVER_LOG_MESSAGES						= new TextInstance("MSG_REPOSITORY_SERVER_LOG_MESSAGES", "MSG_REPOSITORY_SERVER_LOG_MESSAGES", "Repository server log messages", null);
	public static final TextInstance									MSG_REPOSITORY_OVERALL_USAGE_STATISTICS					= new TextInstance("MSG_REPOSITORY_OVERALL_USAGE_STATISTICS", "MSG_REPOSITORY_OVERALL_USAGE_STATISTICS", "Repository overall usage statistics", null);
	public static final TextInstance									MSG_EDIT_GLOSSARY_CUSTOM_ATTRIBUTES						= new TextInstance("MSG_EDIT_GLOSSARY_CUSTOM_ATTRIBUTES", "MSG_EDIT_GLOSSARY_CUSTOM_ATTRIBUTES", "Edit Glossary custom attributes", null);
	public static final TextInstance									MSG_REPOSITORY_EXTENSIONS_THROUGH_CUSTOM_ATTRIBUTES 	= new TextInstance("MSG_REPOSITORY_EXTENSIONS_THROUGH_CUSTOM_ATTRIBUTES", "MSG_REPOSITORY_EXTENSIONS_THROUGH_CUSTOM_ATTRIBUTES", "Repository extensions through custom attributes", null);
	public static final TextInstance									MSG_SET_UP_TRIGGERS_TO_EXECUTE_A_SCRIPT					= new TextInstance("MSG_SET_UP_TRIGGERS_TO_EXECUTE_A_SCRIPT", "MSG_SET_UP_TRIGGERS_TO_EXECUTE_A_SCRIPT", "Set up triggers to execute a script", null);

	public static final TextInstance									MSG_NO_CUSTOM_ATTRIBUTE_IS_SELECTED						= new TextInstance("MSG_NO_CUSTOM_ATTRIBUTE_IS_SELECTED", "MSG_NO_CUSTOM_ATTRIBUTE_IS_SELECTED", "No Custom Attribute is selected.", null);
	public static final TextInstance									MSG_NO_CUSTOM_ATTRIBUTE									= new TextInstance("MSG_NO_CUSTOM_ATTRIBUTES", "MSG_NO_CUSTOM_ATTRIBUTE", "No custom attributes.", null);
	/**
	 * The trailing comma inside the array initializer is legal Java and adds no third element, so
	 * the list still has exactly two descriptors for {0} and {1}.
	 */
	public static final TextInstance_String_String 						MSG_UDP_EXISTS											= new TextInstance_String_String("MSG_UDP_EXISTS", "MSG_UDP_EXISTS", "Custom attribute \"{0}\" for {1} already exists.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), });
	public static final TextInstance									MSG_ALL_FIELDS_EXCEPT_DEFAULT_VALUE_ARE_REQUIRED		= new TextInstance("MSG_ALL_FIELDS_EXCEPT_DEFAULT_VALUE_ARE_REQUIRED!", "MSG_ALL_FIELDS_EXCEPT_DEFAULT_VALUE_ARE_REQUIRED", "All fields except default value are required!", null);
	public static final TextInstance									MSG_SYSTEM_ATTRIBUTES_CANNOT_BY_DELETED					= new TextInstance("MSG_SYSTEM_ATTRIBUTES_CANNOT_BY_DELETED!", "MSG_SYSTEM_ATTRIBUTES_CANNOT_BY_DELETED", "System attributes cannot by deleted!", null);

	public static final TextInstance									MSG_MANAGE_ROLE_PERMISSIONS								= new TextInstance("MSG_MANAGE_ROLE_PERMISSIONS", "MSG_MANAGE_ROLE_PERMISSIONS", "Manage role permissions.", null);
	
	/**
	 * {0} completes the phrase "this {0}:". It should be a noun for the object being described.
	 */
	public static final TextInstance_String								MSG_ENTER_NAME_AND_DESCRIPTION			= new TextInstance_String("MSG_ENTER_NAME_AND_DESCRIPTION", "MSG_ENTER_NAME_AND_DESCRIPTION", "Enter the name and a description for this {0}:", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
	public static final TextInstance									MSG_IMPORT_A_NEW_VERSION_NOW			= new TextInstance("MSG_IMPORT_A_NEW_VERSION_NOW", "MSG_IMPORT_A_NEW_VERSION_NOW", "Import now?", null);
	public static final TextInstance									MSG_SETUP_IMPORT_PARAMETERS				= new TextInstance("MSG_SETUP_IMPORT_PARAMETERS", "MSG_SETUP_IMPORT_PARAMETERS", "Setup import parameters", null);
	public static final TextInstance									MSG_GENERAL_INFORMATION					= new TextInstance("MSG_GENERAL_INFORMATION", "MSG_GENERAL_INFORMATION", "General information", null);
	public static final TextInstance									MSG_SETUP_IMPORT_SCHEDULE				= new TextInstance("MSG_SETUP_IMPORT_SCHEDULE", "MSG_SETUP_IMPORT_SCHEDULE", "Setup model import schedule (metadata harvesting).", null);
	public static final TextInstance									MSG_NAME_IS_REQUIRED					= new TextInstance("MSG_NAME_IS_REQUIRED", "MSG_NAME_IS_REQUIRED", "Name is required.", null);

	public static final TextInstance									MSG_SELECT_A_CATEGORY_TO_MOVE_SELECTED_OBJECTS			= new TextInstance("MSG_SELECT_A_CATEGORY_TO_MOVE_SELECTED_OBJECTS", "MSG_SELECT_A_CATEGORY_TO_MOVE_SELECTED_OBJECTS", "Category where you wish to move the selected items to:", null);
	
	public static final TextInstance									MSG_SELECT_OBJECTS_TO_EXPORT							= new TextInstance("MSG_SELECT_OBJECTS_TO_EXPORT", "MSG_SELECT_OBJECTS_TO_EXPORT", "Select objects to export.", null);

	public static final TextInstance									MSG_TOGGLE_SORT_ORDER									= new TextInstance("MSG_TOGGLE_SORT_ORDER", "MSG_TOGGLE_SORT_ORDER", "Toggle sort order", null);
	public static final TextInstance									MSG_ADD_A_NEW_CATEGORY									= new TextInstance("MSG_ADD_A_NEW_CATEGORY", "MSG_ADD_A_NEW_CATEGORY", "Add a new category", null);
	public static final TextInstance									MSG_ADD_A_NEW_TERM										= new TextInstance("MSG_ADD_A_NEW_TERM", "MSG_ADD_A_NEW_TERM", "Add a new term", null);
	public static final TextInstance									MSG_ADD_A_NEW_DOMAIN									= new TextInstance("MSG_ADD_A_NEW_DOMAIN", "MSG_ADD_A_NEW_DOMAIN", "Add a new domain", null);
	public static final TextInstance									MSG_ADD_REFERENCE_TERM									= new TextInstance("MSG_ADD_REFERENCE_TERM", "MSG_ADD_REFERENCE_TERM", "Add a term as a reference", null);
	public static final TextInstance									MSG_MOVE_SELECTED_OBJECTS_TO_ANOTHER_CATEGORY			= new TextInstance("MSG_MOVE_SELECTED_OBJECTS_TO_ANOTHER_CATEGORY", "MSG_MOVE_SELECTED_OBJECTS_TO_ANOTHER_CATEGORY", "Move selected objects to another category", null);
	public static final TextInstance									MSG_DELETE_SELECTED_OBJECTS								= new TextInstance("MSG_DELETE_SELECTED_OBJECTS", "MSG_DELETE_SELECTED_OBJECTS", "Delete selected objects", null);
	public static final TextInstance									MSG_IMPORT_GLOSSARY_FROM_CSV							= new TextInstance("MSG_IMPORT_GLOSSARY_FROM_CSV", "MSG_IMPORT_GLOSSARY_FROM_CSV", "Import Glossary from a CSV file.", null);
	public static final TextInstance									MSG_EXPORT_SELECTED_OBJECTS_TO_CSV						= new TextInstance("MSG_EXPORT_SELECTED_OBJECTS_TO_CSV", "MSG_EXPORT_SELECTED_OBJECTS_TO_CSV", "Export selected objects to a CSV file.", null);
	public static final TextInstance									MSG_FAVORITE_ADDED										= new TextInstance("MSG_FAVORITE_ADDED", "MSG_FAVORITE_ADDED", "Bookmark Added!", null);
	public static final TextInstance									MSG_EMPTY_REPOSITORY									= new TextInstance("MSG_EMPTY_REPOSITORY", "MSG_EMPTY_REPOSITORY", "The repository appears to be empty. Check the database contents.", null);
	/**
	 * p2 is placed immediately before "set preferences" and p3 immediately after, so they work as
	 * an opening and closing pair around those words. p0 precedes "version", giving for example
	 * "The default version of ...". Because the literal holds two spaces after "question?", the
	 * output does too.
	 */
	public static final TextInstance_String_String_String_String		MSG_DIFFERENT_LATEST_AND_DEFAULT						= new TextInstance_String_String_String_String("MSG_DIFFERENT_LATEST_AND_DEFAULT", "MSG_DIFFERENT_LATEST_AND_DEFAULT", "The {0} version of {1} is different from the latest version. Which version would you like to use?  (You can {2}set preferences{3} to bypass this question in the future.)", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", ""), });

	public static final TextInstance									MSG_DATABASE_INITIALIZATION_FAILED							= new TextInstance("MSG_DATABASE_INITIALIZATION_FAILED", "MSG_DATABASE_INITIALIZATION_FAILED", "Database initialization failed.", null);
	public static final TextInstance									MSG_DATABASE_INITIALIZATION_SUCCEEDED						= new TextInstance("MSG_DATABASE_INITIALIZATION_SUCCEEDED", "MSG_DATABASE_INITIALIZATION_SUCCEEDED", "Database initialization succeeded.", null);
	public static final TextInstance									MSG_DATABASE_INITIALIZATION_IS_RUNNING						= new TextInstance("MSG_DATABASE_INITIALIZATION_IS_RUNNING", "MSG_DATABASE_INITIALIZATION_IS_RUNNING", "Database initialization is running.", null);
	/**
	 * The trailing space is part of the literal. Any text appended directly after this message
	 * depends on it for separation.
	 */
	public static final TextInstance									MSG_ALL_REPOSITORY_CONTENT_WILL_BE_DELETED					= new TextInstance("MSG_ALL_REPOSITORY_CONTENT_WILL_BE_DELETED", "MSG_ALL_REPOSITORY_CONTENT_WILL_BE_DELETED", "All repository content will be deleted. ", null);
	public static final TextInstance									MSG_ARE_YOU_SURE_YOU_WANT_PROCEED							= new TextInstance("MSG_ARE_YOU_SURE_YOU_WANT_PROCEED", "MSG_ARE_YOU_SURE_YOU_WANT_PROCEED", "Are you sure you want proceed?", null);
	public static final TextInstance									MSG_ENTER_ADMIN_LICENSE_INFO								= new TextInstance("MSG_ENTER_ADMIN_LICENSE_INFO", "MSG_ENTER_ADMIN_LICENSE_INFO", "Enter both administrator and license information.", null);
	public static final TextInstance									MSG_FAILED_UPLOAD_LICENSE									= new TextInstance("MSG_FAILED_UPLOAD_LICENSE", "MSG_FAILED_UPLOAD_LICENSE", "Failed to upload license file. Please check if file path is valid.", null);
	public static final TextInstance									MSG_LICENSE_IS_VALID_AND_SAVED								= new TextInstance("MSG_LICENSE_IS_VALID_AND_SAVED", "MSG_LICENSE_IS_VALID_AND_SAVED", "License is valid and saved.", null);
	public static final TextInstance									MSG_INVALID_LICENSE											= new TextInstance("MSG_INVALID_LICENSE", "MSG_INVALID_LICENSE", "Invalid license. Please enter administrator and valid license information to proceed.", null);
	public static final TextInstance									MSG_ENTER_LICENSE_INFORMATION								= new TextInstance("MSG_ENTER_LICENSE_INFORMATION", "MSG_ENTER_LICENSE_INFORMATION", "Enter license information.", null);
	public static final TextInstance									MSG_LICENSE_REQUIRED										= new TextInstance("MSG_LICENSE_REQUIRED", "MSG_LICENSE_REQUIRED", "A license is required. Please enter your license file to proceed.", null);
	public static final TextInstance									MSG_AUTHORIZE_DABABASE_UPDATE								= new TextInstance("MSG_AUTHORIZE_DABABASE_UPDATE", "MSG_AUTHORIZE_DABABASE_UPDATE", "Authorize Dababase Update", null);
	/**
	 * The leading space is part of the literal and separates this text from whatever precedes it
	 * when the two are joined.
	 */
	public static final TextInstance									MSG_ENTER_REPO_ADMIN_INFO									= new TextInstance("MSG_ENTER_REPO_ADMIN_INFO", "MSG_ENTER_REPO_ADMIN_INFO", " Please enter repository administrator information to confirm.", null);
	/**
	 * As with MSG_ALL_REPOSITORY_CONTENT_WILL_BE_DELETED, the trailing space is kept so that a
	 * following text does not run into this one.
	 */
	public static final TextInstance									MSG_A_DATABASE_UPDATE_IS_REQUIRED							= new TextInstance("MSG_A_DATABASE_UPDATE_IS_REQUIRED", "MSG_A_DATABASE_UPDATE_IS_REQUIRED", "A database update is required. ", null);
	public static final TextInstance									MSG_ENTER_ADMIN_PASSWORD									= new TextInstance("MSG_ENTER_ADMIN_PASSWORD", "MSG_ENTER_ADMIN_PASSWORD", "Enter both administrator name and password.", null);
	public static final TextInstance									MSG_MODEL_NOT_IN_CONFIG										= new TextInstance("MSG_MODEL_NOT_IN_CONFIG", "MSG_MODEL_NOT_IN_CONFIG", "This model is not used in a configuration.", null);
	public static final TextInstance									MSG_GLOSSARY_NOT_IN_CONFIG									= new TextInstance("MSG_GLOSSARY_NOT_IN_CONFIG", "MSG_GLOSSARY_NOT_IN_CONFIG", "This Glossary is not used in a configuration.", null);
	public static final TextInstance_String								ERR_PROFILE_NOT_DISPLAY_OBJECT								= new TextInstance_String("ERR_PROFILE_NOT_DISPLAY_OBJECT", "ERR_PROFILE_NOT_DISPLAY_OBJECT", "The profile cannot display the object \"{0}\".  The profile shows only essential objects.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
	/**
	 * {0} is an action phrase that completes "Are you sure you want to {0}?". The lowercase
	 * entries that follow fit this slot. For example, passing MSG_PUBLISH_CONFIGURATION.toString()
	 * as p0 produces "Are you sure you want to publish configuration?".
	 */
	public static final TextInstance_String								MSG_ARE_YOU_SURE											= new TextInstance_String("MSG_ARE_YOU_SURE", "MSG_ARE_YOU_SURE", "Are you sure you want to {0}?", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
	/**
	 * Lowercase with no period so it can sit inside MSG_ARE_YOU_SURE. Capitalising it or adding
	 * punctuation would show up mid-sentence.
	 */
	public static final TextInstance									MSG_PUBLISH_CONFIGURATION									= new TextInstance("MSG_PUBLISH_CONFIGURATION", "MSG_PUBLISH_CONFIGURATION", "publish configuration", null);
	public static final TextInstance									MSG_UNPUBLISH_CONFIGURATION									= new TextInstance("MSG_UNPUBLISH_CONFIGURATION", "MSG_UNPUBLISH_CONFIGURATION", "unpublish configuration", null);
	/**
	 * Another action phrase for MSG_ARE_YOU_SURE. It must stay lowercase and without a period for
	 * the same reason.
	 */
	public static final TextInstance									MSG_SET_DEFAULT_VERSION										= new TextInstance("MSG_SET_DEFAULT_VERSION", "MSG_SET_DEFAULT_VERSION", "set default version", null);
	public static final TextInstance									MSG_UNSET_DEFAULT_VERSION									= new TextInstance("MSG_UNSET_DEFAULT_VERSION", "MSG_UNSET_DEFAULT_VERSION", "unset default version", null);
	public static final TextInstance									MSG_SELECT_A_DATABASE_SCRIPT_TO_RUN						= new TextInstance("MSG_SELECT_A_DATABASE_SCRIPT_TO_RUN", "MSG_SELECT_A_DATABASE_SCRIPT_TO_RUN", "Select a database script to run.", null);
	public static final TextInstance									MSG_REFRESH_LAST_MAINTENANCE_TIME							= new TextInstance("MSG_REFRESH_LAST_MAINTENANCE_TIME", "MSG_REFRESH_LAST_MAINTENANCE_TIME", "Refresh last maintenance time.", null);
	public static final TextInstance									MSG_ENTER_NEW_LICENSE										= new TextInstance("MSG_ENTER_NEW_LICENSE", "MSG_ENTER_NEW_LICENSE", "If you have a new license file, please enter here.", null);
	public static final TextInstance									MSG_ADD_A_NEW_LICENSE										= new TextInstance("MSG_ADD_A_NEW_LICENSE", "MSG_ADD_A_NEW_LICENSE", "Add a new license.", null);
	public static final TextInstance									MSG_DOWNLOAD_LICENSE_INFORMATION							= new TextInstance("MSG_DOWNLOAD_LICENSE_INFORMATION", "MSG_DOWNLOAD_LICENSE_INFORMATION", "Download license information.", null);
	/**
	 * Lowercase fragment with no period, unlike the full sentences around it.
	 */
	public static final TextInstance									MSG_LOGGED_IN												= new TextInstance("MSG_LOGGED_IN", "MSG_LOGGED_IN", "logged in", null);
	public static final TextInstance									MSG_NO_USERS												= new TextInstance("MSG_NO_USERS", "MSG_NO_USERS", "No users.", null);
	public static final TextInstance									MSG_NAME_PASSWORD_ARE_REQUIRED								= new TextInstance("MSG_NAME_PASSWORD__ARE_REQUIRED", "MSG_NAME_PASSWORD_ARE_REQUIRED", "Name and password are required.", null);
	public static final TextInstance									MSG_THE_ENTERED_PASSWORDS_DO_NOT_MATCH						= new TextInstance("MSG_THE_ENTERED_PASSWORDS_DO_NOT_MATCH", "MSG_THE_ENTERED_PASSWORDS_DO_NOT_MATCH", "The entered passwords do not match.", null);
	/**
	 * {0} is shown inside quotes, so the value should be the bare name with no quotes of its own.
	 */
	public static final TextInstance_String								MSG_USER_EXISTS												= new TextInstance_String("MSG_USER_EXISTS", "MSG_USER_EXISTS", "User name \"{0}\" already exists!", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
	public static final TextInstance									MSG_SELECT_A_GROUP											= new TextInstance("MSG_SELECT_A_GROUP", "MSG_SELECT_A_GROUP", "Select a group", null);
	public static final TextInstance									MSG_DEFAULT_CONFIG_REQUIRED									= new TextInstance("MSG_DEFAULT_CONFIG_REQUIRED", "MSG_DEFAULT_CONFIG_REQUIRED", "You must select a default configuration for the Metadata Explorer.", null);
	public static final TextInstance_String								MSG_GROUP_EXISTS											= new TextInstance_String("MSG_GROUP_EXISTS", "MSG_GROUP_EXISTS", "Group name \"{0}\" already exists!", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
	public static final TextInstance									MSG_EMPTY													= new TextInstance("MSG_EMPTY", "MSG_EMPTY", "Empty", null);
	/**
	 * {0} directly follows "Hello, " with a single space. A value that has a leading space would
	 * produce two.
	 */
	public static final TextInstance_String								MSG_USER_HELLO												= new TextInstance_String("MSG_USER_HELLO", "MSG_USER_HELLO", "Hello, {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });

    /////////////////////////////////////////////////////////////////////////////////////////////////

///////////////////////////////////////////////////////////////

 public static final TextInstance_String MSG_CONFIRM_DELETE = new TextInstance_String( "MSG_CONFIRM_DELETE","MSG_CONFIRM_DELETE","Are you sure you want to delete the object {0} ?",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 /**
  * {0} receives one string, so several object names must already be joined by the caller. For
  * example, "A, B" fills the slot once, giving "...delete the objects A, B ?".
  */
 public static final TextInstance_String MSG_CONFIRM_DELETE_MULTIPLE = new TextInstance_String( "MSG_CONFIRM_DELETE_MULTIPLE","MSG_CONFIRM_DELETE_MULTIPLE","Are you sure you want to delete the objects {0} ?",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 public static final TextInstance_String MSG_CONFIRM_ARCHIVE = new TextInstance_String( "MSG_CONFIRM_ARCHIVE","MSG_CONFIRM_ARCHIVE","Are you sure you want to archive object {0} ?",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 /**
  * This is the no-argument counterpart of MSG_CONFIRM_REMOVE_NAME. Use it when there is no name to
  * show.
  */
 public static final TextInstance MSG_CONFIRM_REMOVE = new TextInstance( "MSG_CONFIRM_REMOVE","MSG_CONFIRM_REMOVE","Are you sure you want to remove this object?",null);

 /**
  * The value has no space before the question mark, unlike the delete and archive confirmations
  * above. Keep each value as it is, because the text is shown exactly as built.
  */
 public static final TextInstance_String MSG_CONFIRM_REMOVE_NAME = new TextInstance_String( "MSG_CONFIRM_REMOVE_NAME","MSG_CONFIRM_REMOVE_NAME","Are you sure you want to remove {0}?",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 public static final TextInstance MSG_LOADING_OPENING = new TextInstance( "MSG_LOADING_OPENING","MSG_LOADING_OPENING","Opening...",null);

 public static final TextInstance MSG_CONFIRM_ABORT_OPERATION = new TextInstance( "MSG_CONFIRM_ABORT_OPERATION","MSG_CONFIRM_ABORT_OPERATION","Are you sure you want to abort this operation?",null);

 /**
  * This one literal both reports success and asks a yes/no question, so it pairs with a
  * confirm-style prompt rather than a plain alert.
  */
 public static final TextInstance MSG_CONFIRM_OPEN_MODEL = new TextInstance( "MSG_CONFIRM_OPEN_MODEL","MSG_CONFIRM_OPEN_MODEL","Import succeeded. Would you like to open the imported model?",null);

 public static final TextInstance MSG_ALERT_IMPORT_FAIL = new TextInstance( "MSG_ALERT_IMPORT_FAIL","MSG_ALERT_IMPORT_FAIL","Import failed. Please check log for more information.",null);

 public static final TextInstance MSG_LOGGING_OUT = new TextInstance( "MSG_LOGGING_OUT","MSG_LOGGING_OUT","Logging out...",null);

 public static final TextInstance MSG_LOGGING_IN = new TextInstance( "MSG_LOGGING_IN","MSG_LOGGING_IN","Logging in...",null);

 public static final TextInstance MSG_UNABLE_TO_CONNECT = new TextInstance( "MSG_UNABLE_TO_CONNECT","MSG_UNABLE_TO_CONNECT","Unable to connect to the server. Check the connection and try again.",null);

 public static final TextInstance MSG_WRONG_USERNAME_PASSWORD = new TextInstance( "MSG_WRONG_USERNAME_PASSWORD","MSG_WRONG_USERNAME_PASSWORD","Enter a valid Name and Password.",null);

 public static final TextInstance MSG_LOADING = new TextInstance( "MSG_LOADING","MSG_LOADING","Loading...",null);

 public static final TextInstance MSG_LOG_LOADING = new TextInstance( "MSG_LOG_LOADING","MSG_LOG_LOADING","Loading logs...",null);

 public static final TextInstance MSG_OPENING_PREVIOUS = new TextInstance( "MSG_OPENING_PREVIOUS","MSG_OPENING_PREVIOUS","Opening previous selection...",null);

 public static final TextInstance MSG_MAPPER_DDSOURCE = new TextInstance( "MSG_MAPPER_DDSOURCE","MSG_MAPPER_DDSOURCE","Drag and drop the source model here.",null);

 public static final TextInstance MSG_MAPPER_DDDESTINATION = new TextInstance( "MSG_MAPPER_DDDESTINATION","MSG_MAPPER_DDDESTINATION","Drag and drop the destination model here.",null);

 public static final TextInstance MSG_MAPPER_MAPPED = new TextInstance( "MSG_MAPPER_MAPPED","MSG_MAPPER_MAPPED","This node is mapped. Click to see the map.",null);

 public static final TextInstance MSG_CONFIGSTITCH_NO_MODEL = new TextInstance( "MSG_CONFIGSTITCH_NO_MODEL","MSG_CONFIGSTITCH_NO_MODEL","No selected model.",null);

 /**
  * The value contains two spaces after "non". The text is stored exactly as written.
  */
 public static final TextInstance MSG_CONFIG_CANNOT_ADD = new TextInstance( "MSG_CONFIG_CANNOT_ADD","MSG_CONFIG_CANNOT_ADD","Only Model (non  lightweight), Glossary, Data Mapping Specifications, Configurations and Semantic Mapping versions can be added to a configuration.",null);

 public static final TextInstance MSG_CONFIG_CANNOT_ADD_MODELSONLY = new TextInstance( "MSG_CONFIG_CANNOT_ADD_MODELSONLY","MSG_CONFIG_CANNOT_ADD_MODELSONLY","Only Models can be added to a configuration.",null);

 public static final TextInstance MSG_CONFIG_MODEL_VERSION_EXIST = new TextInstance( "MSG_CONFIG_MODEL_VERSION_EXIST","MSG_CONFIG_MODEL_VERSION_EXIST","This version of the model already exists in the configuration.",null);

 public static final TextInstance MSG_CONFIG_MODEL_EXIST = new TextInstance( "MSG_CONFIG_MODEL_EXIST","MSG_CONFIG_MODEL_EXIST","This model already exists in the configuration.",null);

 public static final TextInstance MSG_CONFIG_DDMODELS = new TextInstance( "MSG_CONFIG_DDMODELS","MSG_CONFIG_DDMODELS","Drag and drop models here to build this configuration.",null);

 public static final TextInstance MSG_CONFIG_SELECTBOTH = new TextInstance( "MSG_CONFIG_SELECTBOTH","MSG_CONFIG_SELECTBOTH","Select both source and destination model and package.",null);

 public static final TextInstance MSG_CONFIG_NOMODEL = new TextInstance( "MSG_CONFIG_NOMODEL","MSG_CONFIG_NOMODEL","There are no models.",null);

 public static final TextInstance MSG_CONFIG_SELECTMODEL = new TextInstance( "MSG_CONFIG_SELECTMODEL","MSG_CONFIG_SELECTMODEL","Select a model.",null);

 public static final TextInstance MSG_CONFIG_SELECTSCHEMA = new TextInstance( "MSG_CONFIG_SELECTSCHEMA","MSG_CONFIG_SELECTSCHEMA","Select a catalog.",null);

 public static final TextInstance MSG_LOADING_ADD = new TextInstance( "MSG_LOADING_ADD","MSG_LOADING_ADD","Adding...",null);

 public static final TextInstance MSG_MAPPER_SHOW_MAPPED = new TextInstance( "MSG_MAPPER_SHOW_MAPPED","MSG_MAPPER_SHOW_MAPPED","Show Mapped",null);

 public static final TextInstance MSG_MAPPER_SHOW_UNMAPPED = new TextInstance( "MSG_MAPPER_SHOW_UNMAPPED","MSG_MAPPER_SHOW_UNMAPPED","Show Unmapped",null);

 public static final TextInstance MSG_MAPPER_INSCOPE = new TextInstance( "MSG_MAPPER_INSCOPE","MSG_MAPPER_INSCOPE","Show In Scope Objects",null);

 public static final TextInstance MSG_MAPPER_OUTSCOPE = new TextInstance( "MSG_MAPPER_OUTSCOPE","MSG_MAPPER_OUTSCOPE","Show Out of Scope Objects",null);

 public static final TextInstance MSG_MAPPER_STITCHED = new TextInstance( "MSG_MAPPER_STITCHED","MSG_MAPPER_STITCHED","Show Stitched",null);

 public static final TextInstance MSG_MAPPER_UNSTITCHED = new TextInstance( "MSG_MAPPER_UNSTITCHED","MSG_MAPPER_UNSTITCHED","Show Unstitched",null);

 public static final TextInstance MSG_MAPPER_NOFILTER = new TextInstance( "MSG_MAPPER_NOFILTER","MSG_MAPPER_NOFILTER","Show All",null);

 public static final TextInstance MSG_SELECT_SCRIPT = new TextInstance( "MSG_SELECT_SCRIPT","MSG_SELECT_SCRIPT","Select a Script",null);

 public static final TextInstance MSG_SELECT_DATE = new TextInstance( "MSG_SELECT_DATE","MSG_SELECT_DATE","Select Date",null);

 public static final TextInstance MSG_SELECT_TIME = new TextInstance( "MSG_SELECT_TIME","MSG_SELECT_TIME","Select Time",null);

 public static final TextInstance MSG_DND_REPOSITORY = new TextInstance( "MSG_DND_REPOSITORY","MSG_DND_REPOSITORY","Drag and Drop from Repository",null);

 public static final TextInstance MSG_CONFIG_NOSTITCHABLEMODEL = new TextInstance( "MSG_CONFIG_NOSTITCHABLEMODEL","MSG_CONFIG_NOSTITCHABLEMODEL","There are no stitchable models.",null);

 public static final TextInstance MSG_3PARTY_LOGGEDOUT = new TextInstance( "MSG_3PARTY_LOGGEDOUT","MSG_3PARTY_LOGGEDOUT","You have been logged out.",null);

 /**
  * The value already wraps {0} in single quotes, so the caller passes the bare name.
  */
 public static final TextInstance_String MSG_OPEN_SEMANTIC_MAPPING_CONNECTION = new TextInstance_String( "MSG_OPEN_SEMANTIC_MAPPING_CONNECTION","MSG_OPEN_SEMANTIC_MAPPING_CONNECTION","Open Semantic Mapping '{0}'",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 /**
  * Same form as the semantic mapping entry above: the name goes inside the quotes that are already
  * in the value.
  */
 public static final TextInstance_String MSG_OPEN_LOGICAL_DATA_MAPPING_CONNECTION = new TextInstance_String( "MSG_OPEN_LOGICAL_DATA_MAPPING_CONNECTION","MSG_OPEN_LOGICAL_DATA_MAPPING_CONNECTION","Open Data Mapping Specifications '{0}'",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 public static final TextInstance MSG_SESSION_EXPIRE = new TextInstance( "MSG_SESSION_EXPIRE","MSG_SESSION_EXPIRE","Session expired. Please login again.",null);

 public static final TextInstance MSG_EDIT_READONLY = new TextInstance( "MSG_EDIT_READONLY","MSG_EDIT_READONLY","You do not have the permission to edit this content. If required, please contact the Administrator.",null);

 public static final TextInstance MSG_CONFIG_ERRORS = new TextInstance( "MSG_CONFIG_ERRORS","MSG_CONFIG_ERRORS","There are errors.",null);

 public static final TextInstance MSG_CONFIG_WARNINGS = new TextInstance( "MSG_CONFIG_WARNINGS","MSG_CONFIG_WARNINGS","There are warnings.",null);

 /**
  * The value ends with a space so that text appended after it stays separated. For example,
  * appending "Model1" gives "Error in Model1". Trimming the value would join the words together.
  */
 public static final TextInstance MSG_VALIDATION_ERROR = new TextInstance( "MSG_VALIDATION_ERROR","MSG_VALIDATION_ERROR","Error in ",null);

 /**
  * The value ends with a trailing space for the same reason as MSG_VALIDATION_ERROR.
  */
 public static final TextInstance MSG_VALIDATION_WARNING = new TextInstance( "MSG_VALIDATION_WARNING","MSG_VALIDATION_WARNING","Warning in ",null);

 public static final TextInstance MSG_EDIT_NESTEDCONFIG = new TextInstance( "MSG_EDIT_NESTEDCONFIG","MSG_EDIT_NESTEDCONFIG","Connections cannot be edited in nested configurations.",null);

 public static final TextInstance MSG_EDIT_VALIDATECONFIG = new TextInstance( "MSG_EDIT_VALIDATECONFIG","MSG_EDIT_VALIDATECONFIG","Configuration needs to be built.",null);

 /**
  * The trailing space after the final period is part of the stored text.
  */
 public static final TextInstance MSG_MAP_SELECT_FOR_DETAIL = new TextInstance( "MSG_MAP_SELECT_FOR_DETAIL","MSG_MAP_SELECT_FOR_DETAIL","Select an object to view details. To map, drag and drop from source to destination panel. ",null);

 /**
  * The value keeps a trailing space like MSG_MAP_SELECT_FOR_DETAIL. The two tips can be shown one
  * after the other.
  */
 public static final TextInstance MSG_MAP_DND_NEW_TERM = new TextInstance( "MSG_MAP_DND_NEW_TERM","MSG_MAP_DND_NEW_TERM","If source model is a Glossary, drag and drop from destination to source panel to create new term. ",null);

 /**
  * The value keeps a trailing space, consistent with the other standalone messages above.
  */
 public static final TextInstance MSG_UNKNOWN_ERROR = new TextInstance( "MSG_UNKNOWN_ERROR","MSG_UNKNOWN_ERROR","An error occurred. Check the server log for details. ",null);

 public static final TextInstance MSG_CLOSE_DISCARD_CHANGES = new TextInstance( "MSG_CLOSE_DISCARD_CHANGES","MSG_CLOSE_DISCARD_CHANGES","Closing this dialog will discard all changes. Continue?",null);

 /**
  * The angle brackets belong to the literal text itself and are returned unchanged by toString.
  */
 public static final TextInstance MSG_NONE = new TextInstance( "MSG_NONE","MSG_NONE","<None>",null);

 /**
  * MSG_YES and MSG_NO carry no parameters, so both are fixed labels.
  */
 public static final TextInstance MSG_YES = new TextInstance( "MSG_YES","MSG_YES","Yes",null);

 public static final TextInstance MSG_NO = new TextInstance( "MSG_NO","MSG_NO","No",null);

 public static final TextInstance MSG_NO_SEARCH_TEXT = new TextInstance( "MSG_NO_SEARCH_TEXT","MSG_NO_SEARCH_TEXT","At least one search word must be specified!",null);

 public static final TextInstance MSG_NO_REPORT_FOUND = new TextInstance( "MSG_NO_REPORT_FOUND","MSG_NO_REPORT_FOUND","No Report Found",null);

 public static final TextInstance TIP_OPEN_IN_MM = new TextInstance( "TIP_OPEN_IN_MM","TIP_OPEN_IN_MM","Open in Metadata Manager",null);

 public static final TextInstance TIP_OPEN_OBJECT_DETAILS = new TextInstance( "TIP_OPEN_OBJECT_DETAILS","TIP_OPEN_OBJECT_DETAILS","Open in Metadata Explorer",null);

 public static final TextInstance TIP_OPEN_DIAGRAM = new TextInstance( "TIP_OPEN_DIAGRAM","TIP_OPEN_DIAGRAM","Open diagram",null);

 public static final TextInstance TIP_SHOW_RELATED_REPORT = new TextInstance( "TIP_SHOW_RELATED_REPORT","TIP_SHOW_RELATED_REPORT","Show related business reports",null);

 public static final TextInstance TIP_DELETE_FILTER = new TextInstance( "TIP_DELETE_FILTER","TIP_DELETE_FILTER","Delete this attribute filter",null);

 public static final TextInstance MSG_TYPE_FILTER_TEXT = new TextInstance( "MSG_TYPE_FILTER_TEXT","MSG_TYPE_FILTER_TEXT","Type filter text",null);

 public static final TextInstance TIP_YOU_MUST_SELECT_ONE_TYPE = new TextInstance( "TIP_YOU_MUST_SELECT_ONE_TYPE","TIP_YOU_MUST_SELECT_ONE_TYPE","You must select at least one type",null);

 public static final TextInstance TIP_YOU_MUST_SELECT_ONE_ATTRIBUTE = new TextInstance( "TIP_YOU_MUST_SELECT_ONE_ATTRIBUTE","TIP_YOU_MUST_SELECT_ONE_ATTRIBUTE","You must select at least one attribute",null);

 /**
  * The key is spelled TEXT_SELELCT_ATTRIBUTE_FILTER in both the field and the ID. Anything that
  * looks it up by ID must use that exact spelling.
  */
 public static final TextInstance TEXT_SELELCT_ATTRIBUTE_FILTER = new TextInstance( "TEXT_SELELCT_ATTRIBUTE_FILTER","TEXT_SELELCT_ATTRIBUTE_FILTER","Select an Attribute to Filter",null);

 /**
  * This key uses the same spelling as TEXT_SELELCT_ATTRIBUTE_FILTER, with a TIP_ prefix instead of
  * TEXT_.
  */
 public static final TextInstance TIP_SELELCT_ATTRIBUTE_FILTER = new TextInstance( "TIP_SELELCT_ATTRIBUTE_FILTER","TIP_SELELCT_ATTRIBUTE_FILTER","Select an attribute from the list to add filter",null);

 public static final TextInstance UI_ADVANCED_FILTER = new TextInstance( "UI_ADVANCED_FILTER","UI_ADVANCED_FILTER","Advanced Filters",null);

 public static final TextInstance UI_RESET = new TextInstance( "UI_RESET","UI_RESET","Reset",null);

 public static final TextInstance UI_FILTER_OPTIONS = new TextInstance( "UI_FILTER_OPTIONS","UI_FILTER_OPTIONS","Filter Options",null);

 public static final TextInstance UI_LIST_OPTIONS = new TextInstance( "UI_LIST_OPTIONS","UI_LIST_OPTIONS","List Options",null);

 /**
  * This is the label without a count. UI_NUMBER_PER_PAGE below is the counted form.
  */
 public static final TextInstance UI_ITEM_PER_PAGE = new TextInstance( "UI_ITEM_PER_PAGE","UI_ITEM_PER_PAGE","Item per Page",null);

 /**
  * The parameter is declared as "String" even though it holds a count, so the caller converts the
  * number first. For example, passing "25" gives "25 per page".
  */
 public static final TextInstance_String UI_NUMBER_PER_PAGE = new TextInstance_String( "UI_NUMBER_PER_PAGE","UI_NUMBER_PER_PAGE","{0} per page",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 public static final TextInstance UI_SORT_BY_NAME = new TextInstance( "UI_SORT_BY_NAME","UI_SORT_BY_NAME","Sort by Name",null);

 public static final TextInstance TIP_SHOW_ALL_RESULT_OF_THIS_TYPE = new TextInstance( "TIP_SHOW_ALL_RESULT_OF_THIS_TYPE","TIP_SHOW_ALL_RESULT_OF_THIS_TYPE","Show all results of this type",null);

 public static final TextInstance UI_SEARCH_IN = new TextInstance( "UI_SEARCH_IN","UI_SEARCH_IN","Search in",null);

 public static final TextInstance TIP_SHOW_TOP_SEARCH_RESULTS = new TextInstance( "TIP_SHOW_TOP_SEARCH_RESULTS","TIP_SHOW_TOP_SEARCH_RESULTS","Show top search results of all types",null);

 /**
  * This is a tooltip for the local-network connection option. It is a fixed text with no
  * parameters.
  */
 public static final TextInstance TIP_LOCAL_NETWORK = new TextInstance( "TIP_LOCAL_NETWORK","TIP_LOCAL_NETWORK","For a Model Bridge Server connected to a local Metadata Management Server via a dedicated open port on the same network where firewall is not an issue. In such case, the Model Bridge server is controlled by the Metadata Management Server in a classic client/server architecture.",null);

 /**
  * This is the tooltip for the remote option, the counterpart of TIP_LOCAL_NETWORK. Both are fixed
  * texts shown as they stand.
  */
 public static final TextInstance TIP_CLOUD = new TextInstance( "TIP_CLOUD","TIP_CLOUD","For a Model Bridge Server connected to a remote Metadata Management Server over the Web where a secure firewall is in place. In such case, the Model Bridge Server will proactively connect over http on regular basis to a dedicated remote Metadata Management Server for any metadata import/export activities to perform. This is the recommended architecture for Metadata Management Servers hosted on the cloud needing to access local Model Bridge Servers behind a firewall for metadata harvesting purpose.",null);

 /**
  * The caller supplies the scope word that follows "the", and the colon is already part of the
  * value.
  */
 public static final TextInstance_String MSG_SEARCH_IN = new TextInstance_String( "MSG_SEARCH_IN","MSG_SEARCH_IN","Search in the {0}:",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 /**
  * The model name goes inside the quotes already present in the value, followed by the colon.
  */
 public static final TextInstance_String MSG_SEARCH_IN_MODEL = new TextInstance_String( "MSG_SEARCH_IN_MODEL","MSG_SEARCH_IN_MODEL","Search in the Model '{0}':",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 public static final TextInstance TIP_SEARCH_IN_MODEL = new TextInstance( "TIP_SEARCH_IN_MODEL","TIP_SEARCH_IN_MODEL","Search in the model.",null);

 public static final TextInstance TIP_SEARCH_IN_GLOSSARY = new TextInstance( "TIP_SEARCH_IN_GLOSSARY","TIP_SEARCH_IN_GLOSSARY","Search in the glossary.",null);

 public static final TextInstance TIP_COLLAPSE_MODEL = new TextInstance( "TIP_COLLAPSE_MODEL","TIP_COLLAPSE_MODEL","Collapse this model completely",null);

 public static final TextInstance TIP_EXPAND_MODEL = new TextInstance( "TIP_EXPAND_MODEL","TIP_EXPAND_MODEL","Expand this model completely",null);

 public static final TextInstance TIP_COLLAPSE_FILTER = new TextInstance( "TIP_COLLAPSE_FILTER","TIP_COLLAPSE_FILTER","Collapse filter editor completely",null);

 public static final TextInstance TIP_EXPAND_FILTER = new TextInstance( "TIP_EXPAND_FILTER","TIP_EXPAND_FILTER","Expand filter editor completely",null);

 /**
  * All entries are public static final and built when the class initializes, so each one is a
  * single shared instance.
  */
 public static final TextInstance TIP_CREATE_LIKE_MODEL = new TextInstance( "TIP_CREATE_LIKE_MODEL","TIP_CREATE_LIKE_MODEL","Create a new model with the same settings as this model.",null);

    /**
 * Caption and UI message labels for web browser client.
 */

// messages
    
    public static final TextInstance TIP_RUN_SCRIPT_NOW =
        new TextInstance("TIP_RUN_SCRIPT_NOW", "TIP_RUN_SCRIPT_NOW",
        		"Run selected script", null);
    /**
     * Each constant repeats its own field name as the tag string and as the name string. Nothing
     * in the code ties those strings to the field, so renaming a field leaves the old strings in
     * place unless they are edited too.
     */
    public static final TextInstance TIP_EDIT_DOMAIN_TYPE =
    	new TextInstance("TIP_EDIT_DOMAIN_TYPE", "TIP_EDIT_DOMAIN_TYPE",
    			"Edit domain type.", null);
    public static final TextInstance TIP_TOGGLE_PREFERRED_SYNONYM =
    	new TextInstance("TIP_TOGGLE_PREFERRED_SYNONYM", "TIP_TOGGLE_PREFERRED_SYNONYM",
    			"Toggle preferred synonym.", null);    
    
    public static final TextInstance TIP_REMOVE_DOMAIN_TYPE =
    	new TextInstance("TIP_REMOVE_DOMAIN_TYPE", "TIP_REMOVE_DOMAIN_TYPE",
    			"Remove domain type.", null);
    
    public static final TextInstance TIP_REMOVE_RELATIONSHIP =
    	new TextInstance("TIP_REMOVE_RELATIONSHIP", "TIP_REMOVE_RELATIONSHIP",
    			"Remove relationship.", null);
    
    /**
     * The text sends the user to an Edit button by name. It is fixed text with no parameters, so
     * if that button's caption changes, this wording has to be changed by hand.
     */
    public static final TextInstance TIP_NO_DOCUMENT_CLICK_TO_EDIT =
    	new TextInstance("TIP_NO_DOCUMENT_CLICK_TO_EDIT", "TIP_NO_DOCUMENT_CLICK_TO_EDIT",
    			"No documentation. Click Edit button to edit.", null);
    
    public static final TextInstance TIP_MAP_OPERATION =
         new TextInstance("TIP_MAP_OPERATION", "TIP_MAP_OPERATION",
                 "Map Operation.", null);

 	public static final TextInstance TIP_DESCRIPTION_OF_THE_MAP =
        new TextInstance("TIP_DESCRIPTION_OF_THE_MAP", "TIP_DESCRIPTION_OF_THE_MAP",
                "Description of the Map.", null);
 	
	public static final TextInstance TIP_REMOVE_ALL_MAPS =
        new TextInstance("TIP_REMOVE_ALL_MAPS", "TIP_REMOVE_ALL_MAPS",
                "Remove all maps", null);
		
	public static final TextInstance TIP_MAPPING_OBJECT_MISSING =
         new TextInstance("TIP_MAPPING_OBJECT_MISSING", "TIP_MAPPING_OBJECT_MISSING",
                 "This object or its children are missing from current model version. ", null);
	
	public static final TextInstance TIP_THIS_OBJECT_IS_MAPPED =
         new TextInstance("TIP_THIS_OBJECT_IS_MAPPED", "TIP_THIS_OBJECT_IS_MAPPED",
                 "This object is mapped.", null);
	
	public static final TextInstance TIP_ADD_SOURCE_DESTINATION_TO_MAPPING =
        new TextInstance("TIP_ADD_SOURCE_DESTINATION_TO_MAPPING", "TIP_ADD_SOURCE_DESTINATION_TO_MAPPING",
                "Add source or destination to this mapping.", null);
	
	public static final TextInstance TIP_RESTORE_ALL_SOURCES =
         new TextInstance("TIP_RESTORE_ALL_SOURCES", "TIP_RESTORE_ALL_SOURCES",
                 "Restore all Sources", null);
	
	public static final TextInstance TIP_MAXIMIZE_THIS_SOURCE =
        new TextInstance("TIP_MAXIMIZE_THIS_SOURCE", "TIP_MAXIMIZE_THIS_SOURCE",
                "Maximize this Source", null);
	
	public static final TextInstance TIP_REMOVE_FROM_MAPPING =
        new TextInstance("TIP_REMOVE_FROM_MAPPING", "TIP_REMOVE_FROM_MAPPING",
                "Remove from mapping.", null);
	
	public static final TextInstance TIP_MAXIMIZE_THIS_DESTINATION =
        new TextInstance("TIP_MAXIMIZE_THIS_DESTINATION", "TIP_MAXIMIZE_THIS_DESTINATION",
                "Maximize this Destination", null);
	
    

    /**
     * The field name and the text describe different things. Callers reach a caption through the
     * field, so the text can be reworded without touching them, while renaming the field breaks
     * every caller.
     */
    public static final TextInstance TIP_EXPEDITOR_EXPAND =
         new TextInstance("TIP_EXPEDITOR_EXPAND", "TIP_EXPEDITOR_EXPAND",
                 "Functions and Business rules.", null);

    public static final TextInstance TIP_OPEN_IN_EXPLORER =
         new TextInstance("TIP_OPEN_IN_EXPLORER", "TIP_OPEN_IN_EXPLORER",
                 "Open this configuration in the Metadata Explorer.", null);
    
    public static final TextInstance TIP_LINEAGE_MODEL =
        new TextInstance("TIP_LINEAGE_MODEL", "TIP_LINEAGE_MODEL",
                "Show model lineage.", null);

    public static final TextInstance TIP_DIAGRAM =
        new TextInstance("TIP_DIAGRAM", "TIP_DIAGRAM",
                "Show object diagram.", null);

    public static final TextInstance TIP_BROWSE_MAPPER =
        new TextInstance("TIP_BROWSE_MAPPER", "TIP_BROWSE_MAPPER",
                "Show object in the Mapper Editor tab.", null);

    /**
     * "Data Mapping Design" is also the term shown by TIP_NEW_PHYSICAL_MAPPING. Rewording one of
     * them without the other leaves the two tips using different terms.
     */
    public static final TextInstance TIP_DESIGN_MAPPER =
        new TextInstance("TIP_DESIGN_MAPPER", "TIP_DESIGN_MAPPER",
                "Design view of the Data Mapping Design.", null);

    public static final TextInstance TIP_CONFIG_BROWSE =
        new TextInstance("TIP_CONFIG_BROWSE", "TIP_CONFIG_BROWSE",
                "Organize the models in the configuration.", null);

    public static final TextInstance TIP_CONFIG_CONNECTIONS =
        new TextInstance("TIP_CONFIG_CONNECTIONS", "TIP_CONFIG_CONNECTIONS",
                "Edit the rules of a connection.", null);

    public static final TextInstance TIP_CREATE_CONTENT =
        new TextInstance("TIP_CREATE_CONTENT", "TIP_CREATE_CONTENT",
                "Create a Harvestable Content from this Abstract Content.", null);

    public static final TextInstance TIP_CONFIG_BUILD =
        new TextInstance("TIP_CONFIG_BUILD", "TIP_CONFIG_BUILD",
                "Build the connections and build the configuration.", null);

    public static final TextInstance TIP_SHOW_IN_REPO =
        new TextInstance("TIP_SHOW_IN_REPO", "TIP_SHOW_IN_REPO",
                "Show Object in Repository.", null);
    public static final TextInstance TIP_CONTENT_ATTACH =
        new TextInstance("TIP_CONTENT_ATTACH", "TIP_CONTENT_ATTACH",
                "Manage file attachments.", null);

    public static final TextInstance TIP_DND_CONFIGURATION =
        new TextInstance("TIP_DND_CONFIGURATION", "TIP_DND_CONFIGURATION",
                "This configuration is empty. Drag and drop objects from the repository.", null);

    public static final TextInstance TIP_OBJECT_HISTORY =
        new TextInstance("TIP_OBJECT_HISTORY", "TIP_OBJECT_HISTORY",
                "View the history of all changes to this object.", null);

    public static final TextInstance TIP_REFRESH =
        new TextInstance("TIP_REFRESH", "TIP_REFRESH",
                "Refresh list.", null);

    public static final TextInstance TIP_ADD_USER =
        new TextInstance("TIP_ADD_USER", "TIP_ADD_USER",
                "Add a new user.", null);

    /**
     * The limit itself is not in the text. With null params there is no slot for the number, so
     * showing it would need a declared parameter.
     */
    public static final TextInstance TIP_MAX_USER =
        new TextInstance("TIP_MAX_USER", "TIP_MAX_USER",
                "The number of users has reached the maximum allowable limit.", null);

    public static final TextInstance TIP_CNX_SCHEMAS =
        new TextInstance("TIP_CNX_SCHEMAS", "TIP_CNX_SCHEMAS",
                "Edit the assignment of every schema for this connection.", null);

    public static final TextInstance TIP_REPORTS_CONFIG =
        new TextInstance("TIP_REPORTS_CONFIG", "TIP_REPORTS_CONFIG",
                "See the list of reports available for this Configuration.", null);

    public static final TextInstance TIP_REPORTS_MODEL =
        new TextInstance("TIP_REPORTS_MODEL", "TIP_REPORTS_MODEL",
                "See the list of reports available for this Model.", null);

    public static final TextInstance TIP_REPORTS_NO =
        new TextInstance("TIP_REPORTS_NO", "TIP_REPORTS_NO",
                "There are no reports available", null);

    public static final TextInstance TIP_CONFIG_RENAME_NO =
        new TextInstance("TIP_CONFIG_RENAME_NO", "TIP_CONFIG_RENAME_NO",
                "Only configuration folders can be renamed.", null);

    public static final TextInstance TIP_LABEL_TAB =
        new TextInstance("TIP_LABEL_TAB", "TIP_LABEL_TAB",
                "Review and edit (user defined) labels.", null);

    public static final TextInstance TIP_COMMENT_TAB =
        new TextInstance("TIP_COMMENT_TAB", "TIP_COMMENT_TAB",
                "Review and edit (user defined) comments associated to this model.", null);
    
    public static final TextInstance TIP_REVIEW_LABELS_CONFIG =
        new TextInstance("TIP_REVIEW_LABELS_CONFIG", "TIP_REVIEW_LABELS_CONFIG",
                "Review and edit labels in this configuration.", null);

    public static final TextInstance TIP_REMOVE_LABEL =
        new TextInstance("TIP_REMOVE_LABEL", "TIP_REMOVE_LABEL",
                "Remove object label.", null);

    public static final TextInstance TIP_ADD_LABEL =
        new TextInstance("TIP_ADD_LABEL", "TIP_ADD_LABEL",
                "Add label to object.", null);

    public static final TextInstance TIP_DOWNLOAD_EXCEL =
        new TextInstance("TIP_DOWNLOAD_EXCEL", "TIP_DOWNLOAD_EXCEL",
                "Download to excel.", null);

    public static final TextInstance TIP_COPY_COMMENT_TO =
        new TextInstance("TIP_COPY_COMMENT_TO", "TIP_COPY_COMMENT_TO",
                "Copy selected comment to another version.", null);

    public static final TextInstance TIP_STATUS =
        new TextInstance("TIP_STATUS", "TIP_STATUS",
                "Change status for selected comment.", null);

    public static final TextInstance TIP_EMAIL =
        new TextInstance("TIP_EMAIL", "TIP_EMAIL",
                "Email author.", null);

    public static final TextInstance TIP_IMPORTANCE =
        new TextInstance("TIP_IMPORTANCE", "TIP_IMPORTANCE",
                "Change importance for selected comment.", null);

    public static final TextInstance TIP_NEW_FOLDER =
        new TextInstance("TIP_NEW_FOLDER", "TIP_NEW_FOLDER",
                "Create a new folder.", null);

    public static final TextInstance TIP_NEW_MODEL =
        new TextInstance("TIP_NEW_MODEL", "TIP_NEW_MODEL",
                "Create a new model.", null);
    public static final TextInstance TIP_NEW_EDITABLE_MODEL =
        new TextInstance("TIP_NEW_EDITABLE_MODEL", "TIP_NEW_EDITABLE_MODEL",
                "Create a new physical data model to edit business names, descriptions and diagrams.", null);

    public static final TextInstance TIP_NEW_GLOSSARY =
        new TextInstance("TIP_NEW_GLOSSARY", "TIP_NEW_GLOSSARY",
                "Create a new Glossary.", null);

    /**
     * This tip says "Data Mapping Specifications", while TIP_NEW_PHYSICAL_MAPPING says "Data
     * Mapping Design". The field names do not carry these terms, so the texts are what keep the
     * two creation tips apart.
     */
    public static final TextInstance TIP_NEW_DATA_MAPPING =
        new TextInstance("TIP_NEW_DATA_MAPPING", "TIP_NEW_DATA_MAPPING",
                "Create a new Data Mapping Specifications.", null);

    /**
     * The field says physical mapping, but the user sees "Data Mapping Design". Go by the text
     * when matching this tip to its wording elsewhere.
     */
    public static final TextInstance TIP_NEW_PHYSICAL_MAPPING =
        new TextInstance("TIP_NEW_PHYSICAL_MAPPING", "TIP_NEW_PHYSICAL_MAPPING",
                "Create a new Data Mapping Design.", null);

    public static final TextInstance TIP_NEW_SEMANTIC_MAPPING =
        new TextInstance("TIP_NEW_SEMANTIC_MAPPING", "TIP_NEW_SEMANTIC_MAPPING",
                "Create a new Semantic Mapping.", null);

    public static final TextInstance TIP_NEW_CONFIGURATION =
        new TextInstance("TIP_NEW_CONFIGURATION", "TIP_NEW_CONFIGURATION",
                "Create a new configuration.", null);

    public static final TextInstance TIP_NEW_DIAGRAM =
        new TextInstance("TIP_NEW_DIAGRAM", "TIP_NEW_DIAGRAM",
                "Create a new Diagram.", null);

    public static final TextInstance TIP_NEW_SUBJECT_AREA =
        new TextInstance("TIP_NEW_SUBJECT_AREA", "TIP_NEW_SUBJECT_AREA",
                "Create a new Subject Area.", null);

    public static final TextInstance TIP_SEARCH_REPO =
        new TextInstance("TIP_SEARCH_REPO", "TIP_SEARCH_REPO",
                "Search in repository.", null);

    public static final TextInstance TIP_SEARCH_MODEL =
        new TextInstance("TIP_SEARCH_MODEL", "TIP_SEARCH_MODEL",
                "Search in model.", null);

    public static final TextInstance TIP_SEARCH_CONFIG =
        new TextInstance("TIP_SEARCH_CONFIG", "TIP_SEARCH_CONFIG",
                "Search in configuration.", null);

    public static final TextInstance TIP_SEARCH_GLOSSARY =
        new TextInstance("TIP_SEARCH_GLOSSARY", "TIP_SEARCH_GLOSSARY",
                "Search in glossary.", null);

    public static final TextInstance TIP_SEARCH_LDM =
        new TextInstance("TIP_SEARCH_LDM", "TIP_SEARCH_LDM",
                "Search in logical data model.", null);

    public static final TextInstance TIP_SEARCH_CURRENT =
        new TextInstance("TIP_SEARCH_CURRENT", "TIP_SEARCH_CURRENT",
                "Search in current context.", null);

    public static final TextInstance TIP_BACKUP =
        new TextInstance("TIP_BACKUP", "TIP_BACKUP",
                "Backup selected repository object as XML files to a directory. ", null);
    public static final TextInstance TIP_RESTORE =
        new TextInstance("TIP_RESTORE", "TIP_RESTORE",
                "Restore repository objects from a backup directory. ", null);

    public static final TextInstance TIP_DOWNLOAD_AUDITLOG =
        new TextInstance("TIP_DOWNLOAD_AUDITLOG", "TIP_DOWNLOAD_AUDITLOG",
                "Download audit logs of selected object.", null);

    public static final TextInstance TIP_VIEW_LOG =
        new TextInstance("TIP_VIEW_LOG", "TIP_VIEW_LOG",
                "View all operations and logs of selected object.", null);

    public static final TextInstance TIP_DEL_OBJECT =
        new TextInstance("TIP_DEL_OBJECT", "TIP_DEL_OBJECT",
                "Delete the selected object.", null);

    public static final TextInstance TIP_ADD_OBJECT =
        new TextInstance("TIP_ADD_OBJECT", "TIP_ADD_OBJECT",
                "Add a new object.", null);
    public static final TextInstance TIP_RENAME =
        new TextInstance("TIP_RENAME", "TIP_RENAME",
                "Rename selected object.", null);

    public static final TextInstance TIP_DEPENDENCY =
        new TextInstance("TIP_DEPENDENCY", "TIP_DEPENDENCY",
                "View object links of selected object(s).", null);

    public static final TextInstance TIP_SETTING =
        new TextInstance("TIP_SETTING", "TIP_SETTING",
                "Configure object settings.", null);

    public static final TextInstance TIP_OPEN =
        new TextInstance("TIP_OPEN", "TIP_OPEN",
                "Open selected object.", null);

    /**
     * This tip targets the default version, while TIP_OPEN targets whatever is selected. Only the
     * wording tells the two apart for a user.
     */
    public static final TextInstance TIP_OPEN_DEFAULT =
        new TextInstance("TIP_OPEN_DEFAULT", "TIP_OPEN_DEFAULT",
                "Open the default version of selected object.", null);

    /**
     * Publishing the latest version and publishing a selected version (TIP_PUBLISH_VERSION) are
     * separate tips. Their texts differ only in which version they name.
     */
    public static final TextInstance TIP_PUBLISH_LATEST =
        new TextInstance("TIP_PUBLISH_LATEST", "TIP_PUBLISH_LATEST",
                "Publish the latest configuration version.", null);

    public static final TextInstance TIP_UNPUBLISH =
        new TextInstance("TIP_UNPUBLISH", "TIP_UNPUBLISH",
                "Unpublish selected configuration", null);

    public static final TextInstance TIP_PUBLISH_VERSION =
        new TextInstance("TIP_PUBLISH_VERSION", "TIP_PUBLISH_VERSION",
                "Publish selected configuration version.", null);

    /**
     * The default-version tips act on different targets: this one on the selected object,
     * TIP_SET_LATEST_DEFAULT on the latest version, and TIP_UNSET_DEFAULT on clearing it. Keep
     * each text naming its own target.
     */
    public static final TextInstance TIP_SET_DEFAULT_VERSION =
        new TextInstance("TIP_SET_DEFAULT_VERSION", "TIP_SET_DEFAULT_VERSION",
                "Set selected object as default version.", null);

    public static final TextInstance TIP_ARCHIVE_VERSION =
        new TextInstance("TIP_ARCHIVE_VERSION", "TIP_ARCHIVE_VERSION",
                "Archive selected version.", null);

    public static final TextInstance TIP_SET_LATEST_DEFAULT =
        new TextInstance("TIP_SET_LATEST_DEFAULT", "TIP_SET_LATEST_DEFAULT",
                "Set the latest version as default.", null);

    public static final TextInstance TIP_UNSET_DEFAULT =
        new TextInstance("TIP_UNSET_DEFAULT", "TIP_UNSET_DEFAULT",
                "Unset the default version.", null);

    public static final TextInstance TIP_COMPARE_WITH_PREV =
        new TextInstance("TIP_COMPARE_WITH_PREV", "TIP_COMPARE_WITH_PREV",
                "Compare version with previous version.", null);
    
    public static final TextInstance TIP_COMPARE_WITH =
        new TextInstance("TIP_COMPARE_WITH", "TIP_COMPARE_WITH",
                "Compare version with another version.", null);

    public static final TextInstance TIP_BROWSE_COMPAREMODEL =
        new TextInstance("TIP_BROWSE_COMPAREMODEL", "TIP_BROWSE_COMPAREMODEL",
                "Show object in the comparing model's Metadata Browser.", null);

    public static final TextInstance TIP_IMPORT_MODEL =
        new TextInstance("TIP_IMPORT_MODEL", "TIP_IMPORT_MODEL",
                "Configure import options and import a model to repository.", null);

    public static final TextInstance TIP_EXPORT_MODEL =
        new TextInstance("TIP_EXPORT_MODEL", "TIP_EXPORT_MODEL",
                "Configure export options and export selected model from repository.", null);

    public static final TextInstance TIP_COPY_VERSION =
        new TextInstance("TIP_COPY_VERSION", "TIP_COPY_VERSION",
                "Create a copy of selected version.", null);
    
    public static final TextInstance TIP_COPY_CONTENT =
        new TextInstance("TIP_COPY_CONTENT", "TIP_COPY_CONTENT",
                "Create a copy of selected content.", null);
   
    public static final TextInstance TIP_CREATE_VERSION =
        new TextInstance("TIP_CREATE_VERSION", "TIP_CREATE_VERSION",
                "Create a version of selected content.", null); 
    
    public static final TextInstance TIP_IMPORT_MAPPING =
        new TextInstance("TIP_IMPORT_MAPPING", "TIP_IMPORT_MAPPING",
                "Import mapping from an Excel file.", null);

    public static final TextInstance TIP_EXPORT_MAPPING =
        new TextInstance("TIP_EXPORT_MAPPING", "TIP_EXPORT_MAPPING",
                "Export mapping to an Excel file.", null);

    /**
     * The text states a condition: the Semantic Mapping must have this Glossary as its source
     * model. The constant only carries the wording and enforces nothing.
     */
    public static final TextInstance TIP_EDIT_SEMENTIC_MAPPING =
        new TextInstance("TIP_EDIT_SEMENTIC_MAPPING", "TIP_EDIT_SEMENTIC_MAPPING",
                "Select a Semantic Mapping with this Glossary as source model to edit.", null);

    /**
     * This text and TIP_MIGRATE_CONFIG differ only by the word "Automatically". That word is all
     * that separates the two tips for a user, so it has to survive any rewording.
     */
    public static final TextInstance TIP_AUTOUPDATE_CONFIG =
        new TextInstance("TIP_AUTOUPDATE_CONFIG", "TIP_AUTOUPDATE_CONFIG",
                "Automatically update to the latest version for all contents in configuration.", null);
    
    public static final TextInstance TIP_MIGRATE_CONFIG =
        new TextInstance("TIP_MIGRATE_CONFIG", "TIP_MIGRATE_CONFIG",
                "Update to the latest version for all contents in configuration.", null);

    public static final TextInstance TIP_GET_LINK =
        new TextInstance("TIP_GET_LINK", "TIP_GET_LINK",
                "Get a link of selected object that can be openned in another browser.", null);
    
    public static final TextInstance TIP_MAIL_LINK =
        new TextInstance("TIP_MAIL_LINK", "TIP_MAIL_LINK",
                "Mail a link of selected object.", null);
    public static final TextInstance TIP_EDIT_BOOKMARK =
        new TextInstance("TIP_EDIT_BOOKMARK", "TIP_EDIT_BOOKMARK",
                "Edit the name and folder of selected bookmark.", null);
    public static final TextInstance TIP_GENERATE_NAMINGSTANDARD =
        new TextInstance("TIP_GENERATE_NAMINGSTANDARD", "TIP_GENERATE_NAMINGSTANDARD",
                "Generate a naming standard from this model.", null);
    public static final TextInstance TIP_APPLY_NAMINGSTANDARD =
        new TextInstance("TIP_APPLY_NAMINGSTANDARD", "TIP_APPLY_NAMINGSTANDARD",
                "Apply the naming standard Glossary to this model.", null);

    public static final TextInstance TIP_CMP_OPEN_HIST =
        new TextInstance("TIP_CMP_OPEN_HIST", "TIP_CMP_OPEN_HIST",
                "Open the object in this version of the model.", null);

    /**
     * "Current" here means the version used in the configuration, not the newest version.
     * TIP_CMP_MODELS compares against this same current version.
     */
    public static final TextInstance TIP_CMP_OPEN_CURRENT =
        new TextInstance("TIP_CMP_OPEN_CURRENT", "TIP_CMP_OPEN_CURRENT",
                "Open the current model version used in the configuration.", null);

    public static final TextInstance TIP_CMP_OPEN_PREVIOUS =
        new TextInstance("TIP_CMP_OPEN_PREVIOUS", "TIP_CMP_OPEN_PREVIOUS",
                "Open the previous version of this model.", null);

    public static final TextInstance TIP_CMP_MODELS =
        new TextInstance("TIP_CMP_MODELS", "TIP_CMP_MODELS",
                "Compare the current and the previous versions of this model.", null);

    public static final TextInstance TIP_SHOWINGLOSSARYEDITOR =
        new TextInstance("TIP_SHOWINGLOSSARYEDITOR", "TIP_SHOWINGLOSSARYEDITOR",
                "Show Object in Glossary Editor.", null);

//------------------    


    /**
 * This is the message catalog as public static final entries. Each entry passes its own field name
 * twice, as the variable name and as the key, then the base-level default text, then its parameter
 * declarations. The entries are built once, when the class is first initialized, in declaration
 * order.
 */

    /**
     * The first two arguments repeat the field name exactly. Every entry in this class follows
     * that rule, so keep it when an entry is copied or renamed.
     */
    public static final TextInstance TIP_ADD_ANNOTATION
        = new TextInstance(
            "TIP_ADD_ANNOTATION",
            "TIP_ADD_ANNOTATION",
            "Add an annotation to this diagram.",
            null);

    /*
     *
     * SQL PARSER
     *
     */
    public static final TextInstance PARSER_DOC_AVG
        = new TextInstance(
            "PARSER_DOC_AVG",
            "PARSER_DOC_AVG",
            "Returns the average of the set of numeric values taken by the first argument.",
            null);

    public static final TextInstance PARSER_DOC_CORR
        = new TextInstance(
            "PARSER_DOC_CORR",
            "PARSER_DOC_CORR",
            "Returns the coefficient of correlation of a set of number pairs.",
            null);

    public static final TextInstance PARSER_DOC_COUNT
        = new TextInstance(
            "PARSER_DOC_COUNT",
            "PARSER_DOC_COUNT",
            "Returns the number of values taken by the argument excluding NULL values the notion of uniqueness may or may not be specified by the ALL and DISTINCT keywords",
            null);

    public static final TextInstance PARSER_DOC_COVAR_POP
        = new TextInstance(
            "PARSER_DOC_COVAR_POP",
            "PARSER_DOC_COVAR_POP",
            "Returns the population (biased) covariance of a pair of columns in the group.",
            null);

    public static final TextInstance PARSER_DOC_COVAR_SAMP
        = new TextInstance(
            "PARSER_DOC_COVAR_SAMP",
            "PARSER_DOC_COVAR_SAMP",
            "Returns the sample covariance of a pair of columns in the group.",
            null);

    public static final TextInstance PARSER_DOC_MAX
        = new TextInstance(
            "PARSER_DOC_MAX",
            "PARSER_DOC_MAX",
            "Returns the maximum of the values taken by the first argument.",
            null);

    public static final TextInstance PARSER_DOC_MIN
        = new TextInstance(
            "PARSER_DOC_MIN",
            "PARSER_DOC_MIN",
            "Returns the minimum of the numeric values taken by the first argument.",
            null);

    public static final TextInstance PARSER_DOC_SUM
        = new TextInstance(
            "PARSER_DOC_SUM",
            "PARSER_DOC_SUM",
            "Returns the arithmetic sum of the values taken by the first argument.",
            null);

    public static final TextInstance PARSER_DOC_STDDEV_POP
        = new TextInstance(
            "PARSER_DOC_STDDEV_POP",
            "PARSER_DOC_STDDEV_POP",
            "Computes the population standard deviation and returns the square root of the population variance.",
            null);

    public static final TextInstance PARSER_DOC_STDDEV_SAMP
        = new TextInstance(
            "PARSER_DOC_STDDEV_SAMP",
            "PARSER_DOC_STDDEV_SAMP",
            "Returns the statistical standard deviation of the set of values taken by the first agrument.",
            null);

    public static final TextInstance PARSER_DOC_VAR_POP
        = new TextInstance(
            "PARSER_DOC_VAR_POP",
            "PARSER_DOC_VAR_POP",
            "Returns the population variance of a set of numbers after discarding the nulls in this set.",
            null);

    public static final TextInstance PARSER_DOC_VAR_SAMP
        = new TextInstance(
            "PARSER_DOC_VAR_SAMP",
            "PARSER_DOC_VAR_SAMP",
            "Returns .the variance of the set of values taken by the variable argument",
            null);

    public static final TextInstance PARSER_DOC_CURRENT_TIMESTAMP
        = new TextInstance(
            "PARSER_DOC_CURRENT_TIMESTAMP",
            "PARSER_DOC_CURRENT_TIMESTAMP",
            "Returns a datetime value, representing the current timestamp of the computer.",
            null);

    public static final TextInstance PARSER_DOC_ADD_MONTHS
        = new TextInstance(
            "PARSER_DOC_ADD_MONTHS",
            "PARSER_DOC_ADD_MONTHS",
            "Returns the date or datetime dependent on the first argument resulting from adding integer_exp months to date_exp.",
            null);

    public static final TextInstance PARSER_DOC_TO_DATE
        = new TextInstance(
            "PARSER_DOC_TO_DATE",
            "PARSER_DOC_TO_DATE",
            "Converts a string to a datetime value.",
            null);

    public static final TextInstance PARSER_DOC_MONTHS_BETWEEN
        = new TextInstance(
            "PARSER_DOC_MONTHS_BETWEEN",
            "PARSER_DOC_MONTHS_BETWEEN",
            "Returns a positive or negative integer number representing the number of months between date_exp1 to date_exp2. If date_exp1 < date_exp2, then a negative number is returned.",
            null);

    public static final TextInstance PARSER_DOC_NEW_TIME
        = new TextInstance(
            "PARSER_DOC_NEW_TIME",
            "PARSER_DOC_NEW_TIME",
            "???",
            null);

    public static final TextInstance PARSER_DOC_NEXT_DAY
        = new TextInstance(
            "PARSER_DOC_NEXT_DAY",
            "PARSER_DOC_NEXT_DAY",
            "???",
            null);

    public static final TextInstance PARSER_DOC_EXTRACT
        = new TextInstance(
            "PARSER_DOC_EXTRACT",
            "PARSER_DOC_EXTRACT",
            "???",
            null);

    public static final TextInstance PARSER_DOC_CONCAT
        = new TextInstance(
            "PARSER_DOC_CONCAT",
            "PARSER_DOC_CONCAT",
            "Returns the concatenation of two string arguments.",
            null);

    public static final TextInstance PARSER_DOC_LOWER
        = new TextInstance(
            "PARSER_DOC_LOWER",
            "PARSER_DOC_LOWER",
            "Returns the string argument converted to lowercase characters.",
            null);

    public static final TextInstance PARSER_DOC_SUBSTR
        = new TextInstance(
            "PARSER_DOC_SUBSTR",
            "PARSER_DOC_SUBSTR",
            "Returns the substring of string argument1 that starts at integer position argument2.",
            null);

    /**
     * The escaped pair in this literal stores one backslash, so the default text reads "and\or".
     */
    public static final TextInstance PARSER_DOC_TRIM
        = new TextInstance(
            "PARSER_DOC_TRIM",
            "PARSER_DOC_TRIM",
            "Returns a string trimmed of leading and\\or trailing blanks.",
            null);

    public static final TextInstance PARSER_DOC_LTRIM
        = new TextInstance(
            "PARSER_DOC_LTRIM",
            "PARSER_DOC_LTRIM",
            "Returns a string trimmed of leading blanks.",
            null);

    public static final TextInstance PARSER_DOC_RTRIM
        = new TextInstance(
            "PARSER_DOC_RTRIM",
            "PARSER_DOC_RTRIM",
            "Returns a string trimmed of trailing blanks.",
            null);

    public static final TextInstance PARSER_DOC_UPPER
        = new TextInstance(
            "PARSER_DOC_UPPER",
            "PARSER_DOC_UPPER",
            "Returns a string converted to uppercase.",
            null);

    public static final TextInstance PARSER_DOC_ASCII
        = new TextInstance(
            "PARSER_DOC_ASCII",
            "PARSER_DOC_ASCII",
            "Returns the ASCII code value of the leftmost character of the string argument as an integer.",
            null);

    public static final TextInstance PARSER_DOC_CHR
        = new TextInstance(
            "PARSER_DOC_CHR",
            "PARSER_DOC_CHR",
            "Returns the character that has the ASCII code value specified by the integer argument, should be between 0 and 255.",
            null);

    public static final TextInstance PARSER_DOC_LENGTH
        = new TextInstance(
            "PARSER_DOC_LENGTH",
            "PARSER_DOC_LENGTH",
            "Returns the number of characters in string.",
            null);

    public static final TextInstance PARSER_DOC_INSTR
        = new TextInstance(
            "PARSER_DOC_INSTR",
            "PARSER_DOC_INSTR",
            "Returns integer value representing the position of the first string.",
            null);

    public static final TextInstance PARSER_DOC_REPLACE
        = new TextInstance(
            "PARSER_DOC_REPLACE",
            "PARSER_DOC_REPLACE",
            "In string argument1, replaces all occurrences of string argument2 with string argument3.",
            null);

    public static final TextInstance PARSER_DOC_SOUNDEX
        = new TextInstance(
            "PARSER_DOC_SOUNDEX",
            "PARSER_DOC_SOUNDEX",
            "Returns a four character string representing the sound of the words in string.",
            null);

    public static final TextInstance PARSER_DOC_TRANSLATE
        = new TextInstance(
            "PARSER_DOC_TRANSLATE",
            "PARSER_DOC_TRANSLATE",
            "In string argument1, replaces all occurrences of chars in string argument2 with.",
            null);

    public static final TextInstance PARSER_DOC_LPAD
        = new TextInstance(
            "PARSER_DOC_LPAD",
            "PARSER_DOC_LPAD",
            "Pads the string to size chars by adding to the right.",
            null);

    public static final TextInstance PARSER_DOC_RPAD
        = new TextInstance(
            "PARSER_DOC_RPAD",
            "PARSER_DOC_RPAD",
            "Pads the string to size chars by adding spaces to the right.",
            null);

    public static final TextInstance PARSER_DOC_TO_CHAR
        = new TextInstance(
            "PARSER_DOC_TO_CHAR",
            "PARSER_DOC_TO_CHAR",
            "???",
            null);

    public static final TextInstance PARSER_DOC_INITCAP
        = new TextInstance(
            "PARSER_DOC_INITCAP",
            "PARSER_DOC_INITCAP",
            "Returns string argument1, with the first letter of each word in uppercase.",
            null);

    public static final TextInstance PARSER_DOC_TO_NUMBER
        = new TextInstance(
            "PARSER_DOC_TO_NUMBER",
            "PARSER_DOC_TO_NUMBER",
            "Converts a character string argument1 to a number.",
            null);

    public static final TextInstance PARSER_DOC_CAST
        = new TextInstance(
            "PARSER_DOC_CAST",
            "PARSER_DOC_CAST",
            "Converts an expression to a specified data type. Some data types allow for a length and precision to be specified. Make sure that the target is of the appropriate type and size.",
            null);

    public static final TextInstance PARSER_DOC_ABS
        = new TextInstance(
            "PARSER_DOC_ABS",
            "PARSER_DOC_ABS",
            "Returns the absolute value of numeric_exp. The sign of negative values is changed to positive.",
            null);

    public static final TextInstance PARSER_DOC_ACOS
        = new TextInstance(
            "PARSER_DOC_ACOS",
            "PARSER_DOC_ACOS",
            "Returns the angle with that cosine.",
            null);

    public static final TextInstance PARSER_DOC_ASIN
        = new TextInstance(
            "PARSER_DOC_ASIN",
            "PARSER_DOC_ASIN",
            "Returns the angle with that sine.",
            null);

    public static final TextInstance PARSER_DOC_ATAN
        = new TextInstance(
            "PARSER_DOC_ATAN",
            "PARSER_DOC_ATAN",
            "Returns the angle with that tangent.",
            null);

    public static final TextInstance PARSER_DOC_CEIL
        = new TextInstance(
            "PARSER_DOC_CEIL",
            "PARSER_DOC_CEIL",
            "Returns the smallest integer greater than or equal to numeric_exp.",
            null);

    public static final TextInstance PARSER_DOC_COS
        = new TextInstance(
            "PARSER_DOC_COS",
            "PARSER_DOC_COS",
            "Returns the cosinus of an angle.",
            null);

    public static final TextInstance PARSER_DOC_EXP
        = new TextInstance(
            "PARSER_DOC_EXP",
            "PARSER_DOC_EXP",
            "Returns e=2.7182 (base of natural logarithm) raised to the power of the number argument.",
            null);

    public static final TextInstance PARSER_DOC_FLOOR
        = new TextInstance(
            "PARSER_DOC_FLOOR",
            "PARSER_DOC_FLOOR",
            "Returns the largest integer less than or equal to the number argument1.",
            null);

    public static final TextInstance PARSER_DOC_LN
        = new TextInstance(
            "PARSER_DOC_LN",
            "PARSER_DOC_LN",
            "Returns the natural logarithm of the number argument.",
            null);

    public static final TextInstance PARSER_DOC_LOG
        = new TextInstance(
            "PARSER_DOC_LOG",
            "PARSER_DOC_LOG",
            "Log(base, number) Returns the logarithm of argument2 in the base of argument1.",
            null);

    public static final TextInstance PARSER_DOC_MOD
        = new TextInstance(
            "PARSER_DOC_MOD",
            "PARSER_DOC_MOD",
            "Returns the remainder (modulus) of the integer argument1 divided by the integer argument2.",
            null);

    public static final TextInstance PARSER_DOC_POWER
        = new TextInstance(
            "PARSER_DOC_POWER",
            "PARSER_DOC_POWER",
            "Returns the numeric argument1 raised to the power of numeric argument2.",
            null);

    public static final TextInstance PARSER_DOC_ROUND
        = new TextInstance(
            "PARSER_DOC_ROUND",
            "PARSER_DOC_ROUND",
            "Rounds a number to the closer integer, or a date to the closest day.",
            null);

    public static final TextInstance PARSER_DOC_SIGN
        = new TextInstance(
            "PARSER_DOC_SIGN",
            "PARSER_DOC_SIGN",
            "Returns an indicator of the sign of numeric argument1.",
            null);

    public static final TextInstance PARSER_DOC_SIN
        = new TextInstance(
            "PARSER_DOC_SIN",
            "PARSER_DOC_SIN",
            "Returns the sinus of an angle.",
            null);

    public static final TextInstance PARSER_DOC_SQRT
        = new TextInstance(
            "PARSER_DOC_SQRT",
            "PARSER_DOC_SQRT",
            "Returns the square root of numeric argument1.",
            null);

    public static final TextInstance PARSER_DOC_TAN
        = new TextInstance(
            "PARSER_DOC_TAN",
            "PARSER_DOC_TAN",
            "Returns the tangent of an angle.",
            null);

    public static final TextInstance PARSER_DOC_TRUNC
        = new TextInstance(
            "PARSER_DOC_TRUNC",
            "PARSER_DOC_TRUNC",
            "Truncates a number toward zero, or a date to the start of the day.",
            null);

    public static final TextInstance PARSER_DOC_COSH
        = new TextInstance(
            "PARSER_DOC_COSH",
            "PARSER_DOC_COSH",
            "Returns the hyperbolic cosine of an angle.",
            null);

    public static final TextInstance PARSER_DOC_SINH
        = new TextInstance(
            "PARSER_DOC_SINH",
            "PARSER_DOC_SINH",
            "Returns the hyperbolic sine of an angle.",
            null);

    public static final TextInstance PARSER_DOC_TANH
        = new TextInstance(
            "PARSER_DOC_TANH",
            "PARSER_DOC_TANH",
            "Returns the hyperbolic tangent of an angle.",
            null);

    public static final TextInstance PARSER_DOC_IIF
        = new TextInstance(
            "PARSER_DOC_IIF",
            "PARSER_DOC_IIF",
            "???",
            null);

    public static final TextInstance PARSER_DOC_NULLIF
        = new TextInstance(
            "PARSER_DOC_NULLIF",
            "PARSER_DOC_NULLIF",
            "???",
            null);

    public static final TextInstance PARSER_DOC_COALESCE
        = new TextInstance(
            "PARSER_DOC_COALESCE",
            "PARSER_DOC_COALESCE",
            "???",
            null);

    public static final TextInstance PARSER_DOC_NVL
        = new TextInstance(
            "PARSER_DOC_NVL",
            "PARSER_DOC_NVL",
            "???",
            null);

    public static final TextInstance UI_ADD_SOURCE
    = new TextInstance(
        "UI_ADD_SOURCE",
        "UI_ADD_SOURCE",
        "Add Source Tables",
        null);

    public static final TextInstance UI_ADD_DESTINATION
    = new TextInstance(
        "UI_ADD_DESTINATION",
        "UI_ADD_DESTINATION",
        "Add Destination Table",
        null);
    /*
     *
     * ALIAS
     *
     */
    public static final TextInstance MSG_ALIAS_EXIST_ENTER_ANOTHER
        = new TextInstance(
            "MSG_ALIAS_EXIST_ENTER_ANOTHER",
            "MSG_ALIAS_EXIST_ENTER_ANOTHER",
            "Alias already exists. Enter another one.",
            null);

    /**
     * The parameter name "0" ties this declaration to the {0} placeholder and to param0 of
     * TextInstance_String.toString. A text with more placeholders needs a wider TextInstance_
     * class and one declaration for each placeholder.
     */
    public static final TextInstance_String MSG_ALIAS_CANNOT_HAS_OPERATOR
        = new TextInstance_String(
            "MSG_ALIAS_CANNOT_HAS_OPERATOR",
            "MSG_ALIAS_CANNOT_HAS_OPERATOR",
            "Alias name cannot has operator '{0}'.",
            new TextLiteralParameter[]
            {
                new TextLiteralParameter("0", "String", "")
            });

    /**
     * This has the same one-parameter shape as the alias message above; the single argument
     * supplies the quoted {0}.
     */
    public static final TextInstance_String MSG_SET_TABLE_AS_LOOKUP
        = new TextInstance_String(
            "MSG_SET_TABLE_AS_LOOKUP",
            "MSG_SET_TABLE_AS_LOOKUP",
            "Are you sure you want set table '{0}' as a Lookup?",
            new TextLiteralParameter[]
            {
                new TextLiteralParameter("0", "String", "")
            });

    public static final TextInstance UI_AGGREGATE
        = new TextInstance("UI_AGGREGATE", "UI_AGGREGATE", "Aggregate", null);

    public static final TextInstance MSG_UNKNOW_TOKEN_IN_EXPRESSION
        = new TextInstance(
            "MSG_UNKNOW_TOKEN_IN_EXPRESSION",
            "MSG_UNKNOW_TOKEN_IN_EXPRESSION",
            "Unknown Table or Column",
            null);
    public static final TextInstance MSG_PARSER_ERROR
    = new TextInstance(
        "MSG_PARSER_ERROR",
        "MSG_PARSER_ERROR",
        "There is an error in the operation. Double-click to see more details.",
        null);

    /*
     *
     * SET AS LOOKUP
     *
     */
    public static final TextInstance UI_SET_LOOKUP
    = new TextInstance("UI_SET_LOOKUP", "UI_SET_LOOKUP", "Set as Lookup", null);

    /*
     *
     * SET ALIAS
     *
     */
    public static final TextInstance UI_SET_ALIAS
    = new TextInstance("UI_SET_ALIAS", "UI_SET_ALIAS", "Set Alias", null);

    public static final TextInstance TIP_SET_LOOKUP = new TextInstance(
            "TIP_SET_LOOKUP",
            "TIP_SET_LOOKUP",
            "Set table as lookup.",
            null);

    public static final TextInstance TIP_SET_ALIAS = new TextInstance(
            "TIP_SET_ALIAS",
            "TIP_SET_ALIAS",
            "Set an alias for this table.",
            null);

    public static final TextInstance MSG_CROSS_JOIN_NO_CONDITION
        = new TextInstance(
            "MSG_CROSS_JOIN_NO_CONDITION",
            "MSG_CROSS_JOIN_NO_CONDITION",
            "Cross Join has no condition",
            null);

    public static final TextInstance TIP_DND_REORDER_TABLE = new TextInstance(
            "TIP_DND_REORDER_TABLE",
            "TIP_DND_REORDER_TABLE",
            "Drag and drop table to reorder",
            null);
    public static final TextInstance UI_SELECT_DIRECTORY = new TextInstance(
            "UI_SELECT_DIRECTORY",
            "UI_SELECT_DIRECTORY",
            "Select a Folder",
            null);

    public static final TextInstance UI_SHOW_IN_MAPPING_EDITOR = new TextInstance(
            "UI_SHOW_IN_MAPPING_EDITOR",
            "UI_SHOW_IN_MAPPING_EDITOR",
            "Show in Mapping Editor",
            null);

    public static final TextInstance TIP_SHOW_IN_MAPPING_EDITOR = new TextInstance(
            "TIP_SHOW_IN_MAPPING_EDITOR",
            "TIP_SHOW_IN_MAPPING_EDITOR",
            "Show Object in Mapping Editor.",
            null);

    public static final TextInstance UI_SHOW_IN_MAPPING_VIZUALIZER = new TextInstance(
            "UI_SHOW_IN_MAPPING_VIZUALIZER",
            "UI_SHOW_IN_MAPPING_VIZUALIZER",
            "Show in Mapping Visualizer",
            null);

    public static final TextInstance TIP_SHOW_IN_MAPPING_VIZUALIZER = new TextInstance(
            "TIP_SHOW_IN_MAPPING_VIZUALIZER",
            "TIP_SHOW_IN_MAPPING_VIZUALIZER",
            "Show Object in Mapping Visualizer.",
            null);

    public static final TextInstance TIP_SPLIT_SOURCE_PANEL = new TextInstance(
            "TIP_SPLIT_SOURCE_PANEL",
            "TIP_SPLIT_SOURCE_PANEL",
            "Split source panel to two panels.",
            null);

    public static final TextInstance UI_SPLIT = new TextInstance(
            "UI_SPLIT",
            "UI_SPLIT",
            "Split",
            null);

	public static final TextInstance UI_EXPAND = new TextInstance(
			"UI_EXPAND",
			"UI_EXPAND",
			"Expand",
			null);

	public static final TextInstance UI_COLLAPSE = new TextInstance(
			"UI_COLLAPSE",
			"UI_COLLAPSE",
			"Collapse",
			null);

	/*
	 *
	 * BUSINESS RULE STATUS
	 *
	 */
	public static final TextInstance UI_STATUS_IN_PROGRESS = new TextInstance(
			"UI_STATUS_IN_PROGRESS",
			"UI_STATUS_IN_PROGRESS",
			"In Progress",
			null);

	public static final TextInstance UI_STATUS_COMPLETED = new TextInstance(
			"UI_STATUS_COMPLETED",
			"UI_STATUS_COMPLETED",
			"Completed",
			null);

	public static final TextInstance UI_STATUS_APPROVED = new TextInstance(
			"UI_STATUS_APPROVED",
			"UI_STATUS_APPROVED",
			"Approved",
			null);

	public static final TextInstance UI_STATUS_REJECTED = new TextInstance(
			"UI_STATUS_REJECTED",
			"UI_STATUS_REJECTED",
			"Rejected",
			null);

	/*
	 * CANCEL FILTER CHANGE
	 */
	public static final TextInstance TIP_CANCEL_FILTER_CHANGE = new TextInstance(
			"TIP_CANCEL_FILTER_CHANGE",
			"TIP_CANCEL_FILTER_CHANGE",
			"Cancel filter change.",
			null);

	/*
	 *
	 * CHANGE STATUS FOR ALL CHILDREN
	 *
	 */
	public static class TextInstance_String_String_String extends ParameterizedTextLiteral
	{
	    /**
	     * The first two arguments go to the same superclass slots that the other TextInstance
	     * classes call var_name and key, whatever the names here say.
	     * MSG_CHANGE_STATUS_ALL_CHILDREN passes its field name to both, like every other entry.
	     */
	    public TextInstance_String_String_String(String key, String text, String defaultBaseLevelText, TextLiteralParameter[] parameters)
	    {
	    	super(key, text, defaultBaseLevelText, parameters);
	    }

	    /** @return parameterized message string. */
	    final public String toString(String param0, String param1, String param2)
	    {
	    	// Argument order is placeholder order: param0 fills slot 0, param1 slot 1 and param2
	    	// slot 2. For example, toString("a", "b", "c") builds the array {"a", "b", "c"} for
	    	// {0}, {1} and {2}.
	    	return createParameterizedText(new String[]{param0, param1, param2});
	    }
	};

	/**
	 * The literal stores a backslash before the apostrophe, so the default text reads "{0}\'s" at
	 * that point. The three declarations "0", "1" and "2" match the three toString arguments in
	 * count and order.
	 */
	public static final TextInstance_String_String_String MSG_CHANGE_STATUS_ALL_CHILDREN
	= new TextInstance_String_String_String(
	    "MSG_CHANGE_STATUS_ALL_CHILDREN",
	    "MSG_CHANGE_STATUS_ALL_CHILDREN",
	    "Change status for all {0}\\'s child {1}s to '{2}'?",
	    new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "")
        });

	public static final TextInstance TIP_DRAG_DROP_TO_OPERATION = new TextInstance(
			"TIP_DRAG_DROP_TO_OPERATION",
			"TIP_DRAG_DROP_TO_OPERATION",
			"Drag a feature from source panel and drop here to create a map, or type an operation to create a map without source feature.",
			null);

	public static final TextInstance UI_APPLY_TO_TABLE = new TextInstance(
			"UI_APPLY_TO_TABLE",
			"UI_APPLY_TO_TABLE",
			"Apply to Tables",
			null);

    /**
 * Holds the text literals for this package as shared static constants. Each constant passes its
 * own field name as both of the first two constructor arguments, followed by the default text and
 * its parameter list. New entries should follow the same pattern so that every key matches the
 * field that holds it.
 */

/**
 * Static final fields are created in declaration order when the class is first loaded, and each
 * one is a single shared instance. Each key is the field name, so renaming a field without also
 * changing the strings it passes makes the two differ.
 */
public static final TextInstance UI_APPLY_TO_COLUMN = new TextInstance("UI_APPLY_TO_COLUMN","UI_APPLY_TO_COLUMN","Apply to Columns",null);
public static final TextInstance TIP_APPLY_TO_CHILDREN = new TextInstance("TIP_APPLY_TO_CHILDREN","TIP_APPLY_TO_CHILDREN","Apply status to all mapped children.",null);
public static final TextInstance UI_REMOVE_MAP = new TextInstance("UI_REMOVE_MAP","UI_REMOVE_MAP","Remove Map",null);
public static final TextInstance TIP_REMOVE_MAP = new TextInstance("TIP_REMOVE_MAP","TIP_REMOVE_MAP","Remove all maps.",null);
public static final TextInstance UI_VIEW_CHILD_STATUS = new TextInstance("UI_VIEW_CHILD_STATUS","UI_VIEW_CHILD_STATUS","View Column Status",null);
public static final TextInstance TIP_VIEW_CHILD_STATUS = new TextInstance("TIP_VIEW_CHILD_STATUS","TIP_VIEW_CHILD_STATUS","View mapping status of columns.",null);
public static final TextInstance UI_STOP_EDIT = new TextInstance("UI_STOP_EDIT","UI_STOP_EDIT","Stop Edit",null);
public static final TextInstance UI_INCLUDE = new TextInstance("UI_INCLUDE","UI_INCLUDE","Include",null);
public static final TextInstance UI_EXCLUDE = new TextInstance("UI_EXCLUDE","UI_EXCLUDE","Exclude",null);
public static final TextInstance UI_EXCLUDE_OTHERS = new TextInstance("UI_EXCLUDE_OTHERS","UI_EXCLUDE_OTHERS","Exclude Others",null);
public static final TextInstance TIP_INCLUDE = new TextInstance("TIP_INCLUDE","TIP_INCLUDE","Include object in Data Mapping Specifications scope.",null);
public static final TextInstance TIP_EXCLUDE = new TextInstance("TIP_EXCLUDE","TIP_EXCLUDE","Exclude object from Data Mapping Specifications scope.",null);
public static final TextInstance TIP_EXCLUDE_OTHERS = new TextInstance("TIP_EXCLUDE_OTHERS","TIP_EXCLUDE_OTHERS","Exclude all other objects and only keep selected objects in Data Mapping Specifications scope.",null);
/**
 * Unlike MSG_SWITCH_AUTHENTICATION, this message has no placeholder, so it goes through the
 * no-argument TextInstance. Adding a {0} to the text would also require changing its type and
 * parameter list.
 */
public static final TextInstance MSG_CONFIRM_EXCLUDE_MAPPED_OBJECT = new TextInstance("MSG_CONFIRM_EXCLUDE_MAPPED_OBJECT","MSG_CONFIRM_EXCLUDE_MAPPED_OBJECT","Some objects have approved map. Are you sure you want exclude them from the scope?",null);
public static final TextInstance UI_NO_APPLICABLE_ACTION = new TextInstance("UI_NO_APPLICABLE_ACTION","UI_NO_APPLICABLE_ACTION","No applicable action for selected object",null);
public static final TextInstance UI_EDIT_SORT = new TextInstance("UI_EDIT_SORT","UI_EDIT_SORT","Edit Sort",null);
public static final TextInstance MSG_MISSING_OBJECT_IN_MAPPING = new TextInstance("MSG_MISSING_OBJECT_IN_MAPPING","MSG_MISSING_OBJECT_IN_MAPPING","This object is missing from current model version.",null);
/**
 * This is the only constant here that takes an argument, so it is the only one typed
 * TextInstance_String. The declared parameter "0" lines up with the single {0} marker in the text.
 * It also matches the one-element array built by TextInstance_String.toString(String). If a second
 * marker such as {1} is added, a new parameter must be declared here and a nested class with a
 * two-argument toString must be added. Otherwise no caller can supply the extra value.
 */
public static final TextInstance_String MSG_SWITCH_AUTHENTICATION = new TextInstance_String("MSG_SWITCH_AUTHENTICATION","MSG_SWITCH_AUTHENTICATION","The existing users will no longer be able to log in if you switch to {0} authentication. Continue?",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")});
public static final TextInstance UI_OPEN_PHYSICAL_MAPPING = new TextInstance("UI_OPEN_PHYSICAL_MAPPING","UI_OPEN_PHYSICAL_MAPPING","Open Data Mapping Design",null);
public static final TextInstance TIP_OPEN_PHYSICAL_MAPPING = new TextInstance("TIP_OPEN_PHYSICAL_MAPPING","TIP_OPEN_PHYSICAL_MAPPING","Open this Data Mapping Design.",null);
public static final TextInstance MSG_CONDITION_MISSING = new TextInstance("MSG_CONDITION_MISSING","MSG_CONDITION_MISSING","Condition is missing.",null);
public static final TextInstance MENU_SHOWINGLOSSARY = new TextInstance("MENU_SHOWINGLOSSARY","MENU_SHOWINGLOSSARY","Show in Glossary",null);
public static final TextInstance MENU_LINEAGE = new TextInstance("MENU_LINEAGE","MENU_LINEAGE","Trace Data Flow",null);
public static final TextInstance MENU_LINEAGE_CONFIG = new TextInstance("MENU_LINEAGE_CONFIG","MENU_LINEAGE_CONFIG","Trace Data Flow in Configuration",null);
public static final TextInstance MENU_LINEAGE_COMPARE_CONFIG = new TextInstance("MENU_LINEAGE_COMPARE_CONFIG","MENU_LINEAGE_COMPARE_CONFIG","Compare Lineage in Configurations",null);
public static final TextInstance MENU_OBJECT_HISTORY = new TextInstance("MENU_OBJECT_HISTORY","MENU_OBJECT_HISTORY","View Object Change History",null);
public static final TextInstance MENU_CMP_MODELS = new TextInstance("MENU_CMP_MODELS","MENU_CMP_MODELS","Compare Models",null);
public static final TextInstance MENU_CMP_OPEN_PREV_MODEL = new TextInstance("MENU_CMP_OPEN_PREV_MODEL","MENU_CMP_OPEN_PREV_MODEL","Open Previous Model",null);
public static final TextInstance MENU_CMP_OPEN_NEW_MODEL = new TextInstance("MENU_CMP_OPEN_NEW_MODEL","MENU_CMP_OPEN_NEW_MODEL","Open Current Model",null);
/**
 * The quote characters are part of the default text. This constant still uses the empty-argument
 * path in TextInstance.toString().
 */
public static final TextInstance MENU_CMP_TRACE_PREV = new TextInstance("MENU_CMP_TRACE_PREV","MENU_CMP_TRACE_PREV","Trace Data Flow in 'From' Configuration",null);
/**
 * Pairs with MENU_CMP_TRACE_PREV. If the 'From' wording changes, the 'To' wording in this entry
 * should be changed to match.
 */
public static final TextInstance MENU_CMP_TRACE_NEW = new TextInstance("MENU_CMP_TRACE_NEW","MENU_CMP_TRACE_NEW","Trace Data Flow in 'To' Configuration",null);
public static final TextInstance MENU_CMP_OPEN_FROM = new TextInstance("MENU_CMP_OPEN_FROM","MENU_CMP_OPEN_FROM","Show in this Model",null);
public static final TextInstance MENU_CMP_OPEN_TO = new TextInstance("MENU_CMP_OPEN_TO","MENU_CMP_OPEN_TO","Show in the Comparing Model",null);
public static final TextInstance MENU_CMP_OPEN_HIST = new TextInstance("MENU_CMP_OPEN_HIST","MENU_CMP_OPEN_HIST","Show in this Model Version",null);
/**
 * Pairs with MENU_CMP_TRACE_NEWMODEL. Keep the quoted 'From' and 'To' terms the same across both
 * entries and across MENU_CMP_TRACE_PREV and MENU_CMP_TRACE_NEW.
 */
public static final TextInstance MENU_CMP_TRACE_PREVMODEL = new TextInstance("MENU_CMP_TRACE_PREVMODEL","MENU_CMP_TRACE_PREVMODEL","Trace Data Flow for 'From' Model",null);
public static final TextInstance MENU_CMP_TRACE_NEWMODEL = new TextInstance("MENU_CMP_TRACE_NEWMODEL","MENU_CMP_TRACE_NEWMODEL","Trace Data Flow for 'To' Model",null);
public static final TextInstance MENU_OPEN_DEFAULT = new TextInstance("MENU_OPEN_DEFAULT","MENU_OPEN_DEFAULT","Open the Default Version",null);
public static final TextInstance MENU_OPEN_PUBLISHED = new TextInstance("MENU_OPEN_PUBLISHED","MENU_OPEN_PUBLISHED","Open the Published Version",null);
public static final TextInstance MENU_SHOW_OBJECT = new TextInstance("MENU_SHOW_OBJECT","MENU_SHOW_OBJECT","Open Object",null);
public static final TextInstance MENU_REMOVE = new TextInstance("MENU_REMOVE","MENU_REMOVE","Remove",null);
/**
 * The text ends with a space, so anything concatenated directly after it stays separate. Trimming
 * the value would run the two words together.
 */
public static final TextInstance MENU_SHOW_IN = new TextInstance("MENU_SHOW_IN","MENU_SHOW_IN","Show in ",null);
public static final TextInstance MENU_SHOW_IN_REPO = new TextInstance("MENU_SHOW_IN_REPO","MENU_SHOW_IN_REPO","Show in Repository",null);
public static final TextInstance MENU_FOLDER = new TextInstance("MENU_FOLDER","MENU_FOLDER","Folder",null);
public static final TextInstance MENU_CREATEVERSION = new TextInstance("MENU_CREATEVERSION","MENU_CREATEVERSION","Create Version",null);
public static final TextInstance MENU_SETLATESTDEFAULT = new TextInstance("MENU_SETLATESTDEFAULT","MENU_SETLATESTDEFAULT","Set Latest Version to Default",null);
public static final TextInstance MENU_ARCHIVE = new TextInstance("MENU_ARCHIVE","MENU_ARCHIVE","Archive",null);
public static final TextInstance MENU_COPY = new TextInstance("MENU_COPY","MENU_COPY","Create a Copy",null);
public static final TextInstance MENU_SETTINGS = new TextInstance("MENU_SETTINGS","MENU_SETTINGS","Settings",null);
public static final TextInstance MENU_MIGRATE = new TextInstance("MENU_MIGRATE","MENU_MIGRATE","Migrate",null);
public static final TextInstance MENU_GETLINK = new TextInstance("MENU_GETLINK","MENU_GETLINK","Get Link",null);
public static final TextInstance MENU_GETMAIL_LINK = new TextInstance("MENU_GETMAIL_LINK","MENU_GETMAIL_LINK","Email Link",null);
public static final TextInstance MENU_AUDIT = new TextInstance("MENU_AUDIT","MENU_AUDIT","Download Repository Audit Log",null);
public static final TextInstance MENU_INTERNAL_AUDIT = new TextInstance("MENU_INTERNAL_AUDIT","MENU_INTERNAL_AUDIT","Download Internal Audit Log",null);
public static final TextInstance MENU_DIST_VALUES = new TextInstance("MENU_DIST_VALUES","MENU_DIST_VALUES","Download Distinct Values",null);
public static final TextInstance MENU_ADV_SEARCH = new TextInstance("MENU_ADV_SEARCH","MENU_ADV_SEARCH","Advanced",null);
public static final TextInstance MENU_EDIT_SEMANTICDEFINITION = new TextInstance("MENU_EDIT_SEMANTICDEFINITION","MENU_EDIT_SEMANTICDEFINITION","Edit Semantic Definition Mapping",null);
public static final TextInstance MENU_EDIT_SEMANTICUSAGE = new TextInstance("MENU_EDIT_SEMANTICUSAGE","MENU_EDIT_SEMANTICUSAGE","Edit Semantic Usage Mapping",null);
public static final TextInstance MENU_EDIT = new TextInstance("MENU_EDIT","MENU_EDIT","Edit",null);
public static final TextInstance MENU_PARENT_CHILD_TABLE = new TextInstance("MENU_PARENT_CHILD_TABLE","MENU_PARENT_CHILD_TABLE","Show Parent/Child Tables",null);
public static final TextInstance MENU_USING_TABLE = new TextInstance("MENU_USING_TABLE","MENU_USING_TABLE","Show Using Tables",null);
public static final TextInstance MENU_GENERATE_NAMINGSTANDARD = new TextInstance("MENU_GENERATE_NAMINGSTANDARD","MENU_GENERATE_NAMINGSTANDARD","Generate Naming Standard",null);
public static final TextInstance MENU_APPLY_TO_LATESTVERSION = new TextInstance("MENU_APPLY_TO_LATESTVERSION","MENU_APPLY_TO_LATESTVERSION","Apply to Latest Version",null);
public static final TextInstance MENU_APPLY_NAMINGSTANDARD = new TextInstance("MENU_APPLY_NAMINGSTANDARD","MENU_APPLY_NAMINGSTANDARD","Apply Naming Standard",null);
public static final TextInstance MENU_ADD_ANNOTATION = new TextInstance("MENU_ADD_ANNOTATION","MENU_ADD_ANNOTATION","Add Annotation",null);
public static final TextInstance MENU_SELECT_BOOKMARKS = new TextInstance("MENU_SELECT_BOOKMARKS","MENU_SELECT_BOOKMARKS","Select Boomarks",null);
public static final TextInstance MENU_SELECT_ACTION = new TextInstance("MENU_SELECT_ACTION","MENU_SELECT_ACTION","Select an action to begin",null);
public static final TextInstance MENU_MODEL_BROWSER = new TextInstance("MENU_MODEL_BROWSER","MENU_MODEL_BROWSER","Select an object",null);
public static final TextInstance MENU_MODEL_WORKSPACE = new TextInstance("MENU_MODEL_WORKSPACE","MENU_MODEL_WORKSPACE","Open a diagram or Trace lineage",null);
public static final TextInstance MENU_MULTIMODEL_WORKSPACE = new TextInstance("MENU_MULTIMODEL_WORKSPACE","MENU_MULTIMODEL_WORKSPACE","Open a model from the Model Directory",null);
public static final TextInstance MENU_CONFIGURATION_WORKSPACE = new TextInstance("MENU_CONFIGURATION_WORKSPACE","MENU_CONFIGURATION_WORKSPACE","Select a model",null);
public static final TextInstance MENU_SEARCH_WORKSPACE = new TextInstance("MENU_SEARCH_WORKSPACE","MENU_SEARCH_WORKSPACE","Enter a query to search",null);
public static final TextInstance MENU_PROPERTIES_WORKSPACE = new TextInstance("MENU_PROPERTIES_WORKSPACE","MENU_PROPERTIES_WORKSPACE","Use the panel below to copy the property value",null);
public static final TextInstance MENU_MAPPING_MAP_WORKSPACE = new TextInstance("MENU_MAPPING_MAP_WORKSPACE","MENU_MAPPING_MAP_WORKSPACE","Select an object to view details",null);
public static final TextInstance MENU_REPORT_WORKSPACE = new TextInstance("MENU_REPORT_WORKSPACE","MENU_REPORT_WORKSPACE","Select report item",null);
public static final TextInstance MENU_LABEL_WORKSPACE = new TextInstance("MENU_LABEL_WORKSPACE","MENU_LABEL_WORKSPACE","Select label",null);
public static final TextInstance MENU_COMMENT_WORKSPACE = new TextInstance("MENU_COMMENT_WORKSPACE","MENU_COMMENT_WORKSPACE","Select comment",null);
public static final TextInstance MENU_ATTACHMENTS_WORKSPACE = new TextInstance("MENU_ATTACHMENTS_WORKSPACE","MENU_ATTACHMENTS_WORKSPACE","Select an attached object",null);
public static final TextInstance MENU_MORE = new TextInstance("MENU_MORE","MENU_MORE","More...",null);
public static final TextInstance MENU_VERSIONS = new TextInstance("MENU_VERSIONS","MENU_VERSIONS","Compare with...",null);
public static final TextInstance MENU_DOWNLOAD = new TextInstance("MENU_DOWNLOAD","MENU_DOWNLOAD","Download",null);
public static final TextInstance MENU_DOWNLOAD_USER_STATS = new TextInstance("MENU_DOWNLOAD_USER_STATS","MENU_DOWNLOAD_USER_STATS","Download User Statistics",null);
public static final TextInstance MENU_DOWNLOAD_EXCEL = new TextInstance("MENU_DOWNLOAD_EXCEL","MENU_DOWNLOAD_EXCEL","Download to Excel",null);
/**
 * The MENU_TRACINGTYPE_ entries form one group of related labels. Adding or renaming one here does
 * not update any other entry in the group.
 */
public static final TextInstance MENU_TRACINGTYPE_IMPACT = new TextInstance("MENU_TRACINGTYPE_IMPACT","MENU_TRACINGTYPE_IMPACT","Data Impact",null);
public static final TextInstance MENU_TRACINGTYPE_DATASOURCE = new TextInstance("MENU_TRACINGTYPE_DATASOURCE","MENU_TRACINGTYPE_DATASOURCE","Data Lineage",null);
public static final TextInstance MENU_TRACINGTYPE_DATASOURCE_CONTROL = new TextInstance("MENU_TRACINGTYPE_DATASOURCE_CONTROL","MENU_TRACINGTYPE_DATASOURCE_CONTROL","Data and Control Lineage",null);
public static final TextInstance MENU_TRACINGTYPE_DATA = new TextInstance("MENU_TRACINGTYPE_DATA","MENU_TRACINGTYPE_DATA","Data Lineage and Impact",null);
public static final TextInstance MENU_TRACINGTYPE_SEMANTIC = new TextInstance("MENU_TRACINGTYPE_SEMANTIC","MENU_TRACINGTYPE_SEMANTIC","Semantic Lineage",null);
public static final TextInstance MENU_TRACINGTYPE_FULLTRACE = new TextInstance("MENU_TRACINGTYPE_FULLTRACE","MENU_TRACINGTYPE_FULLTRACE","Data and Semantic Lineage",null);
public static final TextInstance MENU_CLOSE = new TextInstance("MENU_CLOSE","MENU_CLOSE","Close",null);
public static final TextInstance MENU_EDIT_CONNECTIONS = new TextInstance("MENU_EDIT_CONNECTIONS","MENU_EDIT_CONNECTIONS","Edit Connection",null);
public static final TextInstance MENU_CREATE_CONTENT = new TextInstance("MENU_CREATE_CONTENT","MENU_CREATE_CONTENT","Create Content",null);
public static final TextInstance MENU_BUILD_CONNECTIONS = new TextInstance("MENU_BUILD_CONNECTIONS","MENU_BUILD_CONNECTIONS","Build",null);
public static final TextInstance MENU_CNX_SCHEMAS = new TextInstance("MENU_CNX_SCHEMAS","MENU_CNX_SCHEMAS","Edit Schemas",null);
public static final TextInstance MENU_CNX_DEFAULT_SCHEMA = new TextInstance("MENU_CNX_DEFAULT_SCHEMA","MENU_CNX_DEFAULT_SCHEMA","Default Schema",null);
public static final TextInstance MENU_REFRESH = new TextInstance("MENU_REFRESH","MENU_REFRESH","Refresh",null);
public static final TextInstance MENU_COMPARE = new TextInstance("MENU_COMPARE","MENU_COMPARE","Compare",null);
public static final TextInstance MENU_CMP_PREV_VERSION = new TextInstance("MENU_CMP_PREV_VERSION","MENU_CMP_PREV_VERSION","Compare with previous version",null);
public static final TextInstance MENU_DNCNX = new TextInstance("MENU_DNCNX","MENU_DNCNX","Configure",null);
public static final TextInstance MENU_SCRIPTS = new TextInstance("MENU_SCRIPTS","MENU_SCRIPTS","Scripts",null);
public static final TextInstance MENU_REPORTS = new TextInstance("MENU_REPORTS","MENU_REPORTS","Reports",null);
public static final TextInstance MENU_LABELS = new TextInstance("MENU_LABELS","MENU_LABELS","Review Labels",null);
public static final TextInstance MENU_REMOVE_LABEL = new TextInstance("MENU_REMOVE_LABEL","MENU_REMOVE_LABEL","Remove Label",null);
public static final TextInstance MENU_ADD_LABEL = new TextInstance("MENU_ADD_LABEL","MENU_ADD_LABEL","Add Label",null);
public static final TextInstance MENU_COPY_TO = new TextInstance("MENU_COPY_TO","MENU_COPY_TO","Copy to...",null);
public static final TextInstance MENU_STATUS = new TextInstance("MENU_STATUS","MENU_STATUS","Status",null);
public static final TextInstance MENU_EMAIL = new TextInstance("MENU_EMAIL","MENU_EMAIL","Email",null);
public static final TextInstance MENU_IMPORTANCE = new TextInstance("MENU_IMPORTANCE","MENU_IMPORTANCE","Importance",null);
public static final TextInstance MENU_OPEN = new TextInstance("MENU_OPEN","MENU_OPEN","Open",null);
/**
 * Together with MENU_COMMENT_REJECTED, this is one of two status labels declared next to each
 * other. Each is its own constant, with no shared list linking them.
 */
public static final TextInstance MENU_COMMENT_APPROVED = new TextInstance("MENU_COMMENT_APPROVED","MENU_COMMENT_APPROVED","Approved",null);
public static final TextInstance MENU_COMMENT_REJECTED = new TextInstance("MENU_COMMENT_REJECTED","MENU_COMMENT_REJECTED","Rejected",null);

    /**
 * Holds message texts as static constants. The nested type of each constant fixes how many String
 * arguments its toString takes, and that count matches the length of the TextLiteralParameter
 * array it declares. Entries with no placeholders use TextInstance and pass null for that array.
 */

/**
 * Every entry passes its own field name as both of the first two constructor arguments. New
 * entries keep that pattern so the field name and the passed strings stay in step.
 */
public final static TextInstance MENU_COMMENT_PENDING = new TextInstance("MENU_COMMENT_PENDING", "MENU_COMMENT_PENDING", "Candidate", null);

public final static TextInstance MENU_OPEN_DEPENDENCIES_LIST = new TextInstance("MENU_OPEN_DEPENDENCIES_LIST", "MENU_OPEN_DEPENDENCIES_LIST", "Open Dependencies list", null);

public final static TextInstance TIP_MAPPING_REPORT = new TextInstance("TIP_MAPPING_REPORT", "TIP_MAPPING_REPORT", "Browse mapping report.", null);

public final static TextInstance MSG_SELECT_BRIDGE = new TextInstance("MSG_SELECT_BRIDGE", "MSG_SELECT_BRIDGE", "Select an import bridge for this model. Optionally, you may specify the server where the bridge should run. This setting cannot be changed after the model is saved.", null);

public final static TextInstance MSG_SELECT_BRIDGE_DOCUMENTABLE = new TextInstance("MSG_SELECT_BRIDGE_DOCUMENTABLE", "MSG_SELECT_BRIDGE_DOCUMENTABLE", "Select an import bridge from a physical data store to be documented. This setting cannot be changed after physical data model is saved.", null);

public final static TextInstance MENU_SPECIFICATIONS = new TextInstance("MENU_SPECIFICATIONS", "MENU_SPECIFICATIONS", "Specifications", null);

public final static TextInstance MENU_DOCUMENTABLE = new TextInstance("MENU_DOCUMENTABLE", "MENU_DOCUMENTABLE", "Documentable", null);

public final static TextInstance MSG_IMPORT_BRIDGE_SELECTED = new TextInstance("MSG_IMPORT_BRIDGE_SELECTED", "MSG_IMPORT_BRIDGE_SELECTED", "Import bridge for this Model:", null);

public final static TextInstance MSG_IMPORT_BIRDGE_DOCUMENTABLE_SELECTED = new TextInstance("MSG_IMPORT_BIRDGE_DOCUMENTABLE_SELECTED", "MSG_IMPORT_BIRDGE_DOCUMENTABLE_SELECTED", "Import bridge from the physical data store:", null);

public final static TextInstance TEXT_NAMING_DESCRIPTION = new TextInstance("TEXT_NAMING_DESCRIPTION", "TEXT_NAMING_DESCRIPTION", "Configure naming standard for Physical Data Model", null);

public final static TextInstance UI_COUNT = new TextInstance("UI_COUNT", "UI_COUNT", "Count", null);

public final static TextInstance UI_DATA_PREVIEW = new TextInstance("UI_DATA_PREVIEW", "UI_DATA_PREVIEW", "Data Preview", null);

public final static TextInstance UI_DATA_PREVIEW_SETUP = new TextInstance("UI_DATA_PREVIEW_SETUP", "UI_DATA_PREVIEW_SETUP", "Data Preview Setup", null);

public final static TextInstance UI_DISTINCT_VALUES = new TextInstance("UI_DISTINCT_VALUES", "UI_DISTINCT_VALUES", "Distinct Values", null);

public final static TextInstance UI_HIERARCHY_VIEW = new TextInstance("UI_HIERARCHY_VIEW", "UI_HIERARCHY_VIEW", "Hierarchy View", null);

/**
 * This is the first entry with a placeholder. Its parameter is named "0" to match {0} in the text,
 * and the same pattern is followed by every parameterized entry below.
 */
public final static TextInstance_String TEXT_DATA_PREVIEW = new TextInstance_String("TEXT_DATA_PREVIEW", "TEXT_DATA_PREVIEW", "Data Preview - {0}", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", "")
});

public final static TextInstance TEXT_NO_DATA = new TextInstance("TEXT_NO_DATA", "TEXT_NO_DATA", "No data", null);

/**
 * In Java source the doubled backslash leaves a backslash followed by the letter n in the text. It
 * is not a newline character.
 */
public final static TextInstance_String TEXT_DATA_SETTINGS_HELP = new TextInstance_String("TEXT_DATA_SETTINGS_HELP", "TEXT_DATA_SETTINGS_HELP", "Data Source Information:\\n{0}", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", "")
});

public final static TextInstance TEXT_SHOW_PREVIEW_OPTIONS = new TextInstance("TEXT_SHOW_PREVIEW_OPTIONS", "TEXT_SHOW_PREVIEW_OPTIONS", "Show Data Preview Options", null);

public final static TextInstance TEXT_MAX_ROWS = new TextInstance("TEXT_MAX_ROWS", "TEXT_MAX_ROWS", "Maximum Rows", null);

public final static TextInstance TEXT_ENABLE_PREVIEW = new TextInstance("TEXT_ENABLE_PREVIEW", "TEXT_ENABLE_PREVIEW", "Enable Data Preview", null);

public final static TextInstance TEXT_DATA_STORE = new TextInstance("TEXT_DATA_STORE", "TEXT_DATA_STORE", "Data Store", null);

public final static TextInstance TEXT_ROWS_DISPLAY = new TextInstance("TEXT_ROWS_DISPLAY", "TEXT_ROWS_DISPLAY", "Rows to display", null);

public final static TextInstance TEXT_SELECT_COLUMN = new TextInstance("TEXT_SELECT_COLUMN", "TEXT_SELECT_COLUMN", "Select column", null);

public final static TextInstance TEXT_SAMPLE_DATA = new TextInstance("TEXT_SAMPLE_DATA", "TEXT_SAMPLE_DATA", "Show Sample Data", null);

public final static TextInstance_String TEXT_DISTINCT_VALUES_FOR = new TextInstance_String("TEXT_DISTINCT_VALUES_FOR", "TEXT_DISTINCT_VALUES_FOR", "Distinct Values for \"{0}\"", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", "")
});

/**
 * Both counts are declared as String, so callers pass them as text. With {0} filled by "12" and
 * {1} by "340", this reads "12 Distinct Values (340 Total)".
 */
public final static TextInstance_String_String TEXT_DISTINCT_TOTAL = new TextInstance_String_String("TEXT_DISTINCT_TOTAL", "TEXT_DISTINCT_TOTAL", "{0} Distinct Values ({1} Total)", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", ""),
	new TextLiteralParameter("1", "String", "")
});

/**
 * This takes the same two arguments in the same order as TEXT_DISTINCT_TOTAL and only adds an HTML
 * span, so the two can be swapped without changing the caller's arguments.
 */
public final static TextInstance_String_String TEXT_DISTINCT_TOTAL_PARTIAL = new TextInstance_String_String("TEXT_DISTINCT_TOTAL_PARTIAL", "TEXT_DISTINCT_TOTAL_PARTIAL", "{0} Distinct Values ({1} Total) <span style=\"font-size: 11px;\"> - Partial results</span>", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", ""),
	new TextLiteralParameter("1", "String", "")
});

/**
 * The value is an HTML span, so it only displays as intended where the text is rendered as HTML.
 */
public final static TextInstance_String TEXT_DISPLAY_ROWS = new TextInstance_String("TEXT_DISPLAY_ROWS", "TEXT_DISPLAY_ROWS", "<span style=\"color: #555; font-size: 11px;\">(Maximum  {0})</span>", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", "")
});

public final static TextInstance TEXT_OPEN_PREVIEW_OPTIONS = new TextInstance("TEXT_OPEN_PREVIEW_OPTIONS", "TEXT_OPEN_PREVIEW_OPTIONS", "<p class=\"miti-info\">Click to open Data Preview options</p>", null);

public final static TextInstance TIP_SHOW_PREVIEW = new TextInstance("TIP_SHOW_PREVIEW", "TIP_SHOW_PREVIEW", "Setup data preview parameters", null);

public final static TextInstance TIP_DOWNLOAD_PREVIEW = new TextInstance("TIP_DOWNLOAD_PREVIEW", "TIP_DOWNLOAD_PREVIEW", "Download preview data", null);

public final static TextInstance TIP_DATA_PREVIEW = new TextInstance("TIP_DATA_PREVIEW", "TIP_DATA_PREVIEW", "Show preview data for selected table", null);

public final static TextInstance TIP_DISTINCT_VALUES = new TextInstance("TIP_DISTINCT_VALUES", "TIP_DISTINCT_VALUES", "Show distinct values for selected object", null);

public final static TextInstance TIP_CLOSE_DISTINCT_DIALOG = new TextInstance("TIP_CLOSE_DISTINCT_DIALOG", "TIP_CLOSE_DISTINCT_DIALOG", "Close Distinct Values dialog", null);

public final static TextInstance TIP_DATA_PREVIEW_MENU = new TextInstance("TIP_DATA_PREVIEW_MENU", "TIP_DATA_PREVIEW_MENU", "Show preview data or distinct values", null);

public final static TextInstance MSG_LAYOUT_ARCHITECTURE_DIAGRAM = new TextInstance("MSG_LAYOUT_ARCHITECTURE_DIAGRAM", "MSG_LAYOUT_ARCHITECTURE_DIAGRAM", "The layout operation will reset the location of the elements of the architecture diagram.<br/>This operation will not be undoable, are you sure you want to continue?", null);

public final static TextInstance MSG_CONFIRM_RESET_PREFERENCES = new TextInstance("MSG_CONFIRM_RESET_PREFERENCES", "MSG_CONFIRM_RESET_PREFERENCES", "Do you want to clear all saved settings and reset preferences to default?", null);

public final static TextInstance TIP_CREATE_CATEGORY = new TextInstance("TIP_CREATE_CATEGORY", "TIP_CREATE_CATEGORY", "Create a new category in current category.", null);

public final static TextInstance MSG_CREATE_NEW_CATEGORY_IN_GLOSSARY = new TextInstance("MSG_CREATE_NEW_CATEGORY_IN_GLOSSARY", "MSG_CREATE_NEW_CATEGORY_IN_GLOSSARY", "Create new category in Glossary", null);

public final static TextInstance MSG_NAME_APPLY_DATETYPE_ARE_REQUIRED = new TextInstance("MSG_NAME_APPLY_DATETYPE_ARE_REQUIRED", "MSG_NAME_APPLY_DATETYPE_ARE_REQUIRED", "Name, Apply to, Data Type and Enumeration  are required.", null);

public final static TextInstance TEXT_TYPE_SOMETHING = new TextInstance("TEXT_TYPE_SOMETHING", "TEXT_TYPE_SOMETHING", "Type something...", null);

public final static TextInstance UI_DISTINGUISHED_NAME = new TextInstance("UI_DISTINGUISHED_NAME", "UI_DISTINGUISHED_NAME", "Distinguished Name", null);

public final static TextInstance MSG_VIEWER_ASSIGNED = new TextInstance("MSG_VIEWER_ASSIGNED", "MSG_VIEWER_ASSIGNED", "Viewer has been assigned by children", null);

/**
 * The doubled backslash keeps a backslash in front of the apostrophe in the stored text.
 */
public final static TextInstance MSG_VIEWER_CHANGE_OVERRIDE = new TextInstance("MSG_VIEWER_CHANGE_OVERRIDE", "MSG_VIEWER_CHANGE_OVERRIDE", "Viewer change here will override all children\\'s viewer assignment.", null);

/**
 * As above, the stored text contains a backslash before each apostrophe.
 */
public final static TextInstance MSG_VIEWER_GRANTED_BY_PARENT_FOLDER = new TextInstance("MSG_VIEWER_GRANTED_BY_PARENT_FOLDER", "MSG_VIEWER_GRANTED_BY_PARENT_FOLDER", "Viewer role has been granted by the parent folder. Remove the parent folder\\'s viewer first to change it here.", null);

public final static TextInstance MSG_GLOSSARY_REOPENED = new TextInstance("MSG_GLOSSARY_REOPENED", "MSG_GLOSSARY_REOPENED", "Glossary is reopened to enable workflow.", null);

public final static TextInstance UI_WORKFLOW = new TextInstance("UI_WORKFLOW", "UI_WORKFLOW", "Workflow", null);

public final static TextInstance UI_GLOSSARY_WORKFLOW_SETTINGS = new TextInstance("UI_GLOSSARY_WORKFLOW_SETTINGS", "UI_GLOSSARY_WORKFLOW_SETTINGS", "Glossary workflow settings.", null);

public final static TextInstance UI_CONFLICTS = new TextInstance("UI_CONFLICTS", "UI_CONFLICTS", "Conflicts", null);

public final static TextInstance TIP_SHOW_DETAILS = new TextInstance("TIP_SHOW_DETAILS", "TIP_SHOW_DETAILS", "Show semantic definition details.", null);

public final static TextInstance UI_SGN_MORE = new TextInstance("UI_SGN_MORE", "UI_SGN_MORE", "more >>", null);

public final static TextInstance UI_SGN_LESS = new TextInstance("UI_SGN_LESS", "UI_SGN_LESS", "<< less", null);

public final static TextInstance UI_SHOW_MODEL_DIRECTORY = new TextInstance("UI_SHOW_MODEL_DIRECTORY", "UI_SHOW_MODEL_DIRECTORY", "Show Model Directory in Repository", null);

public final static TextInstance TIP_OBJECT_NOT_IN_REPO = new TextInstance("TIP_OBJECT_NOT_IN_REPO", "TIP_OBJECT_NOT_IN_REPO", "The selected object is not in the Repository tree.", null);

public final static TextInstance TIP_OPEN_SEMANTIC_MAPPING = new TextInstance("TIP_OPEN_SEMANTIC_MAPPING", "TIP_OPEN_SEMANTIC_MAPPING", "Open Semantic Mapping", null);

public final static TextInstance TIP_OPEN_SEMANTIC_MAPPING_DETAILS = new TextInstance("TIP_OPEN_SEMANTIC_MAPPING_DETAILS", "TIP_OPEN_SEMANTIC_MAPPING_DETAILS", "Open semantic mapping to see the mapping details.", null);

public final static TextInstance UI_DETAILED_VIEW = new TextInstance("UI_DETAILED_VIEW", "UI_DETAILED_VIEW", "Detailed View", null);

public final static TextInstance MSG_CREATE_TERM_IN_GLOSS = new TextInstance("MSG_CREATE_TERM_IN_GLOSS", "MSG_CREATE_TERM_IN_GLOSS", "Create new term in Glossary", null);

public final static TextInstance TIP_EDIT_DIAGRAM = new TextInstance("TIP_EDIT_DIAGRAM", "TIP_EDIT_DIAGRAM", "Edit diagram.", null);

public final static TextInstance_String UI_DIAGRAM_IS_LOCKED = new TextInstance_String("UI_DIAGRAM_IS_LOCKED", "UI_DIAGRAM_IS_LOCKED", "This diagram is locked by {0} now.", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", "")
});

public final static TextInstance UI_DIAGRAM_ISNT_LOCKED = new TextInstance("UI_DIAGRAM_ISNT_LOCKED", "UI_DIAGRAM_ISNT_LOCKED", "No other user editing this diagram now. Reopen it to start editing.", null);

public final static TextInstance MSG_TERMS_CANDIDATE = new TextInstance("MSG_TERMS_CANDIDATE", "MSG_TERMS_CANDIDATE", "All My Candidate Terms", null);

public final static TextInstance MSG_TERMS_DRAFT = new TextInstance("MSG_TERMS_DRAFT", "MSG_TERMS_DRAFT", "All My Draft Terms", null);

public final static TextInstance MSG_TERMS_PENDING_REVIEW = new TextInstance("MSG_TERMS_PENDING_REVIEW", "MSG_TERMS_PENDING_REVIEW", "All Terms Under My Review", null);

public final static TextInstance MSG_TERMS_PENDING_APPROVAL = new TextInstance("MSG_TERMS_PENDING_APPROVAL", "MSG_TERMS_PENDING_APPROVAL", "All Terms Pending My Approval", null);

public final static TextInstance MSG_TERMS_APPROVED = new TextInstance("MSG_TERMS_APPROVED", "MSG_TERMS_APPROVED", "All Terms Ready for Me to Publish", null);

public final static TextInstance MSG_TERMS_PUBLISHED = new TextInstance("MSG_TERMS_PUBLISHED", "MSG_TERMS_PUBLISHED", "All My Published Terms", null);

/**
 * The single argument becomes the src attribute of an image inside a link. The template is HTML,
 * so the value ends up inside a double-quoted attribute.
 */
public final static TextInstance_String HTML_ICON_REF = new TextInstance_String("HTML_ICON_REF", "HTML_ICON_REF", "<a hidefocus=\"on\" href=\"#\"><img src=\"{0}\"\"></img></a>", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", "")
});

/**
 * {0} is the image source and {1} is the object name inside the double-quoted title attribute.
 * Both are declared as String, so the caller supplies the object name already formatted.
 */
public final static TextInstance_String_String HTML_ICON_REF_MAPPED_OBJECT_MISSING = new TextInstance_String_String("HTML_ICON_REF_MAPPED_OBJECT_MISSING", "HTML_ICON_REF_MAPPED_OBJECT_MISSING", "<a hidefocus=\"on\" href=\"#\"><img class=\"miti-tree-node-maplink-error\" src=\"{0}\" title=\"Mapped object {1} is missing from current model version.\"></img></a>", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", ""),
	new TextLiteralParameter("1", "String", "")
});

public final static TextInstance_String UI_REPORTS_RELATED_TO = new TextInstance_String("UI_REPORTS_RELATED_TO", "UI_REPORTS_RELATED_TO", "Reports related to '{0}'", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", "")
});

/**
 * This is fixed HTML with no placeholders, so it is a TextInstance and is read through the
 * no-argument toString.
 */
public final static TextInstance HTML_FILTER_APPLIED = new TextInstance("HTML_FILTER_APPLIED", "HTML_FILTER_APPLIED", "<span style=\"color:orange;\">Filter Applied</span>", null);

/**
 * Placeholders are identified by number, not by where they appear in the text.
 * toString(param0..param3) passes its arguments as elements 0 to 3. {0} is used twice, in
 * data-name and as the link text. {1} goes into data-download, {3} into data-qtip and {2} into the
 * desc span. Swapping the order of the toString arguments moves text between attributes without
 * any error.
 */
public final static TextInstance_String_String_String_String HTML_BIZ_REPORT_ATTACHMENT_RENDER = new TextInstance_String_String_String_String("HTML_BIZ_REPORT_ATTACHMENT_RENDER", "HTML_BIZ_REPORT_ATTACHMENT_RENDER", "<div class='biz-list-item'><a class='listName' href='#' data-download='{1}' data-name='{0}' data-qtip='{3}'>{0}</a><span class='desc'>{2}</span></div>", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", ""),
	new TextLiteralParameter("1", "String", ""),
	new TextLiteralParameter("2", "String", ""),
	new TextLiteralParameter("3", "String", "")
});

public final static TextInstance UI_DOWNLOAD_FILE = new TextInstance("UI_DOWNLOAD_FILE", "UI_DOWNLOAD_FILE", "Download File: ", null);

/**
 * The whole value is an HTML fragment with line breaks and a list, so a plain-text display would
 * show the tags as written.
 */
public final static TextInstance HTML_NO_OBJECTS_MATCHING = new TextInstance("HTML_NO_OBJECTS_MATCHING", "HTML_NO_OBJECTS_MATCHING", "Your search did not match any objects. <br><br>Suggestions: <br><ul><li>Make sure words are spelled correctly. </li><li>Try different, longer (if less than 4 characters), more general or fewer keywords. </li><li>Try different criteria (e.g. object type).</li></ul>", null);

public final static TextInstance TIP_ENTER_SEARCH = new TextInstance("TIP_ENTER_SEARCH", "TIP_ENTER_SEARCH", "You must enter a search text.", null);

public final static TextInstance UI_FOR = new TextInstance("UI_FOR", "UI_FOR", "for", null);

/**
 * {0} appears twice, but only one parameter is declared, so the single argument of
 * toString(String) fills both places.
 */
public final static TextInstance_String TIP_EXPLORER_UI_DSNT_SHOW = new TextInstance_String("TIP_EXPLORER_UI_DSNT_SHOW", "TIP_EXPLORER_UI_DSNT_SHOW", "Explorer UI does not show {0}, Please use the Manager UI to review {0}", new TextLiteralParameter[]
{
	new TextLiteralParameter("0", "String", "")
});

public final static TextInstance TIP_SELECT_CATEGORY = new TextInstance("TIP_SELECT_CATEGORY", "TIP_SELECT_CATEGORY", "Select a Category to save generated naming standard.", null);

public final static TextInstance MENU_SHOW_IN_MODEL_DIRECTORY = new TextInstance("MENU_SHOW_IN_MODEL_DIRECTORY", "MENU_SHOW_IN_MODEL_DIRECTORY", "Show in Model Directory", null);

public final static TextInstance TIP_SHOW_IN_MODEL_DIRECTORY = new TextInstance("TIP_SHOW_IN_MODEL_DIRECTORY", "TIP_SHOW_IN_MODEL_DIRECTORY", "Show object in the Model Directory tab.", null);

public final static TextInstance MENU_SHOW_IN_MODEL_MANAGER = new TextInstance("MENU_SHOW_IN_MODEL_MANAGER", "MENU_SHOW_IN_MODEL_MANAGER", "Show in Model Manager", null);

    /**
 * The <B>MIRWEBJS</B> repository provides constants to access
 * text literals for the MIRWEBJS subsystem.
 */


	// ----------------------------------------------------------------
	// Subsystem Messages Constants
	// ----------------------------------------------------------------


	public static final TextInstance TIP_SHOW_IN_MODEL_MANAGER = 
			new TextInstance("TIP_SHOW_IN_MODEL_MANAGER", "TIP_SHOW_IN_MODEL_MANAGER", 
			"Show object in the Model Manager tab.", 
			null);
	
	/**
	 * Every constant here passes its own field name as both source and constant name. A new entry
	 * or a renamed field should keep both strings equal to the field name.
	 */
	public static final TextInstance TIP_SEARCH_LINK_NOT_VALID = 
			new TextInstance("TIP_SEARCH_LINK_NOT_VALID", "TIP_SEARCH_LINK_NOT_VALID", 
			"Search link is not valid.", 
			null);
	
	/**
	 * This opens a <ul> list, and HTML_ADVANCED_OPTIONS_2 through _10 are its <li> items. The
	 * pieces belong together in numeric order after this one.
	 */
	public static final TextInstance HTML_ADVANCED_OPTIONS_1 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_1", "HTML_ADVANCED_OPTIONS_1", 
			"<p>Advanced options supported in search text: </p><br><ul>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_2 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_2", "HTML_ADVANCED_OPTIONS_2", 
			"<li><p>Any Words:</p> sales order \u2014 sales OR order</li>", 
			null);
	
	/**
	 * The backslash-escaped quotes are Java string escapes. The resulting text contains plain
	 * double quotes around the example phrase.
	 */
	public static final TextInstance HTML_ADVANCED_OPTIONS_3 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_3", "HTML_ADVANCED_OPTIONS_3", 
			"<li><p>Exact Phrase:</p> \"sales order\" \u2014 \"sales order\" exactly</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_4 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_4", "HTML_ADVANCED_OPTIONS_4", 
			"<li><p>All Words:</p> +sales +order \u2014 sales AND order</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_5 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_5", "HTML_ADVANCED_OPTIONS_5", 
			"<li><p>Exclude Words:</p> sales -order \u2014 sales WITHOUT order)</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_6 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_6", "HTML_ADVANCED_OPTIONS_6", 
			"<li><p>Wild Card End:</p> sale* \u2014 starting with \"sale\"</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_7 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_7", "HTML_ADVANCED_OPTIONS_7", 
			"<li><p>Parent and Child:</p> sales.order \u2014 object called \"order\" with parent called \"sales\"</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_8 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_8", "HTML_ADVANCED_OPTIONS_8", 
			"<li><p>Exact Name:</p> .order \u2014 object called \"order\"</li>", 
			null);
	
	/**
	 * The example query writes the type in its capitalised form, Column, while the description
	 * quotes it in lower case.
	 */
	public static final TextInstance HTML_ADVANCED_OPTIONS_9 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_9", "HTML_ADVANCED_OPTIONS_9", 
			"<li><p>Object Type:</p> type:Column \u2014 restrict search to objects of type \"column\"</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_10 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_10", "HTML_ADVANCED_OPTIONS_10", 
			"<li><p>Property Type:</p> property:name \u2014 restrict search to attribute \"name\"</li>", 
			null);


	public static final TextInstance UI_SHOW_HELP = 
			new TextInstance("UI_SHOW_HELP", "UI_SHOW_HELP", 
			"Show Help", 
			null);
	
	public static final TextInstance TIP_CREATE_HARVESTABLE_LIKE_MODEL = 
			new TextInstance("TIP_CREATE_HARVESTABLE_LIKE_MODEL", "TIP_CREATE_HARVESTABLE_LIKE_MODEL", 
			"Create a new harvestable model with the same settings as this model.", 
			null);

	public static final TextInstance UI_CREATE_COPY_AND_ARCHIVE = 
			new TextInstance("UI_CREATE_COPY_AND_ARCHIVE", "UI_CREATE_COPY_AND_ARCHIVE", 
			"Create a Copy and Archive", 
			null);

	public static final TextInstance TIP_CREATE_COPY_AND_ARCHIVE = 
			new TextInstance("TIP_CREATE_COPY_AND_ARCHIVE", "TIP_CREATE_COPY_AND_ARCHIVE", 
			"Create a copy of selected version and archive it.", 
			null);



	public static final TextInstance MSG_CONFIGURATION_NOT_AVAILABLE = 
			new TextInstance("MSG_CONFIGURATION_NOT_AVAILABLE", "MSG_CONFIGURATION_NOT_AVAILABLE", 
			"Configuration specified in the URL is no longer available. The page will reload.", 
			null);

	public static final TextInstance UI_SIGN_OUT = 
			new TextInstance("UI_SIGN_OUT", "UI_SIGN_OUT", 
			"Sign Out", 
			null);


	public static final TextInstance TIP_ADD_TERMS_TO_DOMAIN = 
			new TextInstance("TIP_ADD_TERMS_TO_DOMAIN", "TIP_ADD_TERMS_TO_DOMAIN",
					"Add terms to the domain to edit possible values",
					null);
	
	public static final TextInstance TIP_ADD_CATEGORY = 
			new TextInstance("TIP_ADD_CATEGORY", "TIP_ADD_CATEGORY",
					"To add terms you must first add a category.  Add one now?",
					null);
	
	public static final TextInstance TIP_ASSIGN_WORKFLOW_ROLES = 
			new TextInstance("TIP_ASSIGN_WORKFLOW_ROLES", "TIP_ASSIGN_WORKFLOW_ROLES",
					"Assign Workflow Roles",
					null);
	
	public static final TextInstance TIP_NAME_EMPTY = 
			new TextInstance("TIP_NAME_EMPTY", "TIP_NAME_EMPTY",
					"Name cannot be empty.",
					null);



	public static final TextInstance MSG_DOWNLOAD_SAMPLE_CSV = 
			new TextInstance("MSG_DOWNLOAD_SAMPLE_CSV", "MSG_DOWNLOAD_SAMPLE_CSV",
			"Download Sample CSV File",
			null);
	
	public static final TextInstance TIP_DOWNLOAD_SAMPLE_CSV = 
			new TextInstance("TIP_DOWNLOAD_SAMPLE_CSV", "TIP_DOWNLOAD_SAMPLE_CSV",
			"Download a sample CSV file.",
			null);
	

	public static final TextInstance MSG_CATEGORY_NAME_REQUIRED = 
			new TextInstance("MSG_CATEGORY_NAME_REQUIRED", "MSG_CATEGORY_NAME_REQUIRED",
			"Category name is required.",
			null);

	public static final TextInstance MSG_MAPPING_CONTENT_NAME_REQUIRED = 
			new TextInstance("MSG_MAPPING_CONTENT_NAME_REQUIRED", "MSG_MAPPING_CONTENT_NAME_REQUIRED",
			"Mapping content name is required.",
			null);

	public static final TextInstance MSG_TERM_ADD_CUSTOM_ATTR = 
			new TextInstance("MSG_TERM_ADD_CUSTOM_ATTR", "MSG_TERM_ADD_CUSTOM_ATTR",
			"Add Custom Attribute to Term",
			null);

	public static final TextInstance MSG_TERM_REMOVE_CUSTOM_ATTR = 
			new TextInstance("MSG_TERM_REMOVE_CUSTOM_ATTR", "MSG_TERM_REMOVE_CUSTOM_ATTR",
			"Remove Custom Attribute from Term",
			null);



	public static final TextInstance MSG_EDIT_FORMAT_DOCS = 
			new TextInstance("MSG_EDIT_FORMAT_DOCS", "MSG_EDIT_FORMAT_DOCS",
			"Edit and format documentation.",
			null);

	public static final TextInstance MSG_ADD_DEV_COMMENT = 
			new TextInstance("MSG_ADD_DEV_COMMENT", "MSG_ADD_DEV_COMMENT",
			"Add a Development Comment.",
			null);

	public static final TextInstance MSG_DEV_LOGS = 
			new TextInstance("MSG_DEV_LOGS", "MSG_DEV_LOGS",
			"Development Logs",
			null);

	public static final TextInstance MSG_ADD_CUSTOM_ATTR = 
			new TextInstance("MSG_ADD_CUSTOM_ATTR", "MSG_ADD_CUSTOM_ATTR",
			"Add Custom Attribute",
			null);

	public static final TextInstance MSG_REMOVE_CUSTOM_ATTR = 
			new TextInstance("MSG_REMOVE_CUSTOM_ATTR", "MSG_REMOVE_CUSTOM_ATTR",
			"Remove Custom Attribute",
			null);

	public static final TextInstance MSG_CUSTOM_ATTR = 
			new TextInstance("MSG_CUSTOM_ATTR", "MSG_CUSTOM_ATTR",
			"Custom Attribute",
			null);


	/**
	 * The two pieces are compile-time constants joined with +, so the default text is a single
	 * literal with no runtime concatenation.
	 */
	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_1 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_1", "HTML_GLOSSEDITOR_SEARCH_FILTER_1",
			"Type your search filter. You can also specify "+
				"the term status by using the following syntax:<br>",
			null);

	/**
	 * The left margin indents the example under the sentence of HTML_GLOSSEDITOR_SEARCH_FILTER_1.
	 * The zero bottom margin keeps the following status items close to it.
	 */
	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_2 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_2", "HTML_GLOSSEDITOR_SEARCH_FILTER_2",
			"<p style=\"margin-left:20px; margin-bottom: 0px;\" >"+
				"dashboard:Candidate</p>",
			null);

	/**
	 * Items 3 to 8 use a larger left margin than the <p> in entry 2, so the status values appear
	 * indented beneath the example.
	 */
	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_3 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_3", "HTML_GLOSSEDITOR_SEARCH_FILTER_3",
			"<li style=\"margin-left:65px;\" >Draft<br>",
			null);

	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_4 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_4", "HTML_GLOSSEDITOR_SEARCH_FILTER_4",
			"<li style=\"margin-left:65px;\" >Under Review<br>",
			null);

	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_5 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_5", "HTML_GLOSSEDITOR_SEARCH_FILTER_5",
			"<li style=\"margin-left:65px;\" >Pending Approval<br>",
			null);

	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_6 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_6", "HTML_GLOSSEDITOR_SEARCH_FILTER_6",
			"<li style=\"margin-left:65px;\" >Approved<br>",
			null);

	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_7 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_7", "HTML_GLOSSEDITOR_SEARCH_FILTER_7",
			"<li style=\"margin-left:65px;\" >Published<br>",
			null);

	/**
	 * This closes the <p> that HTML_GLOSSEDITOR_SEARCH_FILTER_2 opens. Entries 2 through 8
	 * therefore form valid markup only when emitted together and in numeric order.
	 */
	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_8 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_8", "HTML_GLOSSEDITOR_SEARCH_FILTER_8",
			"<li style=\"margin-left:65px;\" >Deprecated</p>",
			null);


	public static final TextInstance ERR_REPLACE_MODEL_CONNECTION = 
			new TextInstance("ERR_REPLACE_MODEL_CONNECTION", "ERR_REPLACE_MODEL_CONNECTION",
			"Only model version or store connection can be replaced.", 
			null);

	
	/**
	 * The trailing colon and space belong to the text, so a value can be appended directly after
	 * it.
	 */
	public static final TextInstance UI_CHILD_STATUS = 
			new TextInstance("UI_CHILD_STATUS", "UI_CHILD_STATUS", 
			"Child Status: ", 
			null);
	
	public static final TextInstance UI_TABLES = 
			new TextInstance("UI_TABLES", "UI_TABLES", 
			"Tables", 
			null);
	
	public static final TextInstance UI_SCHEMAS = 
			new TextInstance("UI_SCHEMAS", "UI_SCHEMAS", 
			"Schemas", 
			null);
	
	/**
	 * The TextLiteralParameter array must declare one entry per placeholder, here "0" for {0}.
	 * That count matches the one-argument toString of TextInstance_String.
	 */
	public static final TextInstance_String UI_STATUS_OF_MAPPED = new TextInstance_String("UI_STATUS_OF_MAPPED", "UI_STATUS_OF_MAPPED", 
			"Status of {0} Mapped Columns",
				new TextLiteralParameter[]{
					new TextLiteralParameter("0", "String", "")});
	
	/**
	 * {0} is the only placeholder, so this uses TextInstance_String with one declared parameter
	 * named "0".
	 */
	public static final TextInstance_String UI_MAPPED_VS_UNMAPPED = new TextInstance_String("UI_MAPPED_VS_UNMAPPED", "UI_MAPPED_VS_UNMAPPED", 
			"Mapped vs Unmapped {0}",
				new TextLiteralParameter[]{
					new TextLiteralParameter("0", "String", "")});
	
	public static final TextInstance UI_FROM = new TextInstance("UI_FROM", "UI_FROM", 
			"From",
			null);
	
	public static final TextInstance UI_TO = new TextInstance("UI_TO", "UI_TO", 
			"To",
			null);
	
	public static final TextInstance MSG_EXCLUDE_OBJECTS = new TextInstance("MSG_EXCLUDE_OBJECTS", "MSG_EXCLUDE_OBJECTS", 
			"Exclude all other objects from the scope?",
			null);
	
	public static final TextInstance MSG_MAPPED_OBJECT_MISSING = new TextInstance("MSG_MAPPED_OBJECT_MISSING", "MSG_MAPPED_OBJECT_MISSING", 
			"Mapped object is missing from current model version.",
			null);
	
	public static final TextInstance MSG_SHOW_IN_STITCHING_BROWSER = new TextInstance("MSG_SHOW_IN_STITCHING_BROWSER", "MSG_SHOW_IN_STITCHING_BROWSER", 
			"Show in Stitching Browser",
			null);
	
	public static final TextInstance MSG_OPEN_OBJECT_IN_EDITOR = new TextInstance("MSG_OPEN_OBJECT_IN_EDITOR", "MSG_OPEN_OBJECT_IN_EDITOR", 
			"Open Object in Mapping Editor.",
			null);
	
	public static final TextInstance TIP_SHOW_BUSINESS_NAME = new TextInstance("TIP_SHOW_BUSINESS_NAME", "TIP_SHOW_BUSINESS_NAME", 
			"Show business name for tables and columns.",
			null);
	
	public static final TextInstance TIP_MAPPING_EDITOR = new TextInstance("TIP_MAPPING_EDITOR", "TIP_MAPPING_EDITOR", 
			"Edit data mapping design.",
			null);
	
	/**
	 * Data type image: {0} is the tooltip text, {1} the image source.
	 */
	public static final TextInstance_String_String HTML_RENDER_TYPE = new TextInstance_String_String("HTML_RENDER_TYPE", "HTML_RENDER_TYPE", 
			"<img data-qtitle=\"Data Type\" data-qtip=\"{0}\" src=\"{1}\"/>",
					new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
	});
	
	/**
	 * The leading <br> puts the bold heading on a new line when this is appended after other HTML
	 * content.
	 */
	public static final TextInstance HTML_AGGREGATE_OPERATION = new TextInstance("HTML_AGGREGATE_OPERATION", "HTML_AGGREGATE_OPERATION", 
			"<br><b>Aggregate Operation</b>",
			null);
	
	public static final TextInstance TIP_DATA_MAPPING_DESIGN_STATUS = new TextInstance("TIP_DATA_MAPPING_DESIGN_STATUS", "TIP_DATA_MAPPING_DESIGN_STATUS", 
			"Data mapping design status.",
			null);
	
	public static final TextInstance TIP_OBJECT_CANNOT_BE_MAPPED = new TextInstance("TIP_OBJECT_CANNOT_BE_MAPPED", "TIP_OBJECT_CANNOT_BE_MAPPED", 
			"Excluded object cannot be mapped.",
			null);
	
	/**
	 * Mapped.
	 */
	public static final TextInstance UI_MAPPED = new TextInstance("UI_MAPPED", "UI_MAPPED", 
			"Mapped",
			null);

	/**
	 * Unmapped.
	 */
	public static final TextInstance UI_UNMAPPED = new TextInstance("UI_UNMAPPED", "UI_UNMAPPED", 
			"Unmapped",
			null);

	
    /**
     * Nothing to copy. Configuration is empty.
     */
    public static final TextInstance MSG_CONFIG_CANNOT_ADD_EMPTY_CONFIGURATION = new TextInstance("MSG_CONFIG_CANNOT_ADD_EMPTY_CONFIGURATION", "MSG_CONFIG_CANNOT_ADD_EMPTY_CONFIGURATION", 
            "Nothing to copy. Configuration is empty.", 
            null);

    /**
     * This version of the model already exists in the configuration.
     */
    public static final TextInstance MSG_CONFIG_CANNOT_ADD_VERSION_EXISTS = new TextInstance("MSG_CONFIG_CANNOT_ADD_VERSION_EXISTS", "MSG_CONFIG_CANNOT_ADD_VERSION_EXISTS", 
            "This version of the model already exists in the configuration.", 
            null);

    /**
     * Objects {0} already exist in the configuration; asks whether to add the remaining ones.
     */
    public static final TextInstance_String MSG_CONFIG_CANNOT_ADD_OBJECTS_EXISTS = new TextInstance_String("MSG_CONFIG_CANNOT_ADD_OBJECTS_EXISTS", "MSG_CONFIG_CANNOT_ADD_OBJECTS_EXISTS", 
            "This objects <b>{0}</b> already exists in the configuration. Do you want to continue and add objects that is not exists?",
                new TextLiteralParameter[]{
                    new TextLiteralParameter("0", "String", "")}
        );

    /**
     * Please, select something to remove.
     */
    public static final TextInstance MSG_CONFIG_SELECT_TO_REMOVE = new TextInstance("MSG_CONFIG_SELECT_TO_REMOVE", "MSG_CONFIG_SELECT_TO_REMOVE", 
            "Please, select something to remove",
            null);
    
    
    public static final TextInstance UI_EDIT_USER_ACCOUNT = new TextInstance("UI_EDIT_USER_ACCOUNT", "UI_EDIT_USER_ACCOUNT", 
            "Edit user account",
            null);
    
    public static final TextInstance TEXT_SMTP = new TextInstance("TEXT_SMTP", "TEXT_SMTP", 
            "Email",
            null);
    
    public static final TextInstance MSG_TIP_SMTP = new TextInstance("MSG_TIP_SMTP", "MSG_TIP_SMTP", 
            "Email server settings",
            null);

    
    public static final TextInstance UI_SMTP_ENABLE = new TextInstance("UI_SMTP_ENABLE", "UI_SMTP_ENABLE", 
            "Enable SMTP",
            null);

    public static final TextInstance UI_SMTP_HOSTNAME = new TextInstance("UI_SMTP_HOSTNAME", "UI_SMTP_HOSTNAME", 
            "Host Name",
            null);

    public static final TextInstance UI_SMTP_PORT = new TextInstance("UI_SMTP_PORT", "UI_SMTP_PORT", 
            "Port",
            null);

    public static final TextInstance UI_SMTP_WARNING_NUMBERS = new TextInstance("UI_SMTP_WARNING_NUMBERS", "UI_SMTP_WARNING_NUMBERS", 
            "This field should only contain numbers",
            null);
    
    public static final TextInstance UI_SMTP_USERNAME = new TextInstance("UI_SMTP_USERNAME", "UI_SMTP_USERNAME", 
            "User Name",
            null);

    public static final TextInstance UI_SMTP_PASSWORD = new TextInstance("UI_SMTP_PASSWORD", "UI_SMTP_PASSWORD", 
            "Password",
            null);
    
    public static final TextInstance UI_SMTP_FROM = new TextInstance("UI_SMTP_FROM", "UI_SMTP_FROM", 
            "Sender Address",
            null);
    
    public static final TextInstance UI_SMTP_TO = new TextInstance("UI_SMTP_TO", "UI_SMTP_TO", 
            "To Address",
            null);
    
    public static final TextInstance UI_SMTP_SEND = new TextInstance("UI_SMTP_SEND", "UI_SMTP_SEND", 
            "Send",
            null);
    
    public static final TextInstance UI_SMTP_TEST = new TextInstance("UI_SMTP_TEST", "UI_SMTP_TEST", 
            "Send Test Email",
            null);
    
    public static final TextInstance MENU_RETURN = new TextInstance("MENU_RETURN", "MENU_RETURN", 
            "Return",
            null);
    
    public static final TextInstance MENU_RETURN_TO = new TextInstance("MENU_RETURN_TO", "MENU_RETURN_TO", 
            "Return to previous dialog",
            null);
    
    public static final TextInstance MENU_REPLACE_WITH_PHYSICAL_DATA_MODEL = new TextInstance("MENU_REPLACE_WITH_PHYSICAL_DATA_MODEL", "MENU_REPLACE_WITH_PHYSICAL_DATA_MODEL", 
            "Replace with Physical Data Model",
            null);
    
    public static final TextInstance TIP_REPLACE_WITH_PHYSICAL_DATA_MODEL = new TextInstance("TIP_REPLACE_WITH_PHYSICAL_DATA_MODEL", "TIP_REPLACE_WITH_PHYSICAL_DATA_MODEL", 
            "Replace with Physical Data Model",
            null);
    
    public static final TextInstance UI_SELECT_PHYSICAL_DATA_MODEL = new TextInstance("UI_SELECT_PHYSICAL_DATA_MODEL", "UI_SELECT_PHYSICAL_DATA_MODEL", 
            "Select a Physical Data Model",
            null);

    // Text literal constants for the web client messages, texts and UI labels. They are registered in a
    // shared list, and their localizations are loaded when the class is initialised.

	static {

		// These adds run once, in this order, during class initialisation, and the list keeps that
		// order. ArrayList.add does not check for an existing entry, so a constant added twice
		// appears twice. Declaring a constant does not by itself put it in the list that
		// listAllTextLiterals returns; it has to be added here as well.
		ALL_LITERALS.add(ERR_VALIDATION_MANDATORY);
		ALL_LITERALS.add(ERR_INVALID_OPERATION);

		// The TEXT_ entries declared above are added here in their declaration order.
		ALL_LITERALS.add(TEXT_EDIT_THIS_FAVORITE);
		ALL_LITERALS.add(TEXT_ADD_AS_FAVORITE);
		ALL_LITERALS.add(TEXT_REFRESH_THE_REPOSITORY_TREE);
		ALL_LITERALS.add(TEXT_FILTER_OBJECTS_IN_THE_REPOSITORY_TREE);
		ALL_LITERALS.add(TEXT_ACTIONS_FOR_THE_SELECTED_OBJECT);
		ALL_LITERALS.add(TEXT_USER_MANAGEMENT);
		ALL_LITERALS.add(TEXT_CONFIG_EDIT);
		ALL_LITERALS.add(TEXT_CONFIG_BROWSE);
		ALL_LITERALS.add(TEXT_MAPPER_GRAPHICAL);
		ALL_LITERALS.add(TEXT_CONTENT_ATTACH);
		ALL_LITERALS.add(TEXT_GROUPS);
		ALL_LITERALS.add(TEXT_USER);
		ALL_LITERALS.add(TEXT_GROUP);
		ALL_LITERALS.add(TEXT_EXTERNALUSER);
		ALL_LITERALS.add(TEXT_GLOSSARY_ATTRIBUTES);
		ALL_LITERALS.add(TEXT_SCHEDULE);
		ALL_LITERALS.add(TEXT_SERVERLOG);
		ALL_LITERALS.add(TEXT_STAT_TAB);
		ALL_LITERALS.add(TEXT_SERVER);
		ALL_LITERALS.add(TEXT_LOCAL_NETWORK);
		ALL_LITERALS.add(TEXT_CLOUD);
		ALL_LITERALS.add(TEXT_LICENSE);

		ALL_LITERALS.add(TEXT_UDP);
		ALL_LITERALS.add(TEXT_DATABASE);



		ALL_LITERALS.add(TEXT_NATIVEUSER);
		ALL_LITERALS.add(TEXT_LDAPUSER);




		ALL_LITERALS.add(TEXT_DEFINITION);
		ALL_LITERALS.add(TEXT_DISCARD_GROUP);
		ALL_LITERALS.add(TEXT_DISCARD_USER);
		ALL_LITERALS.add(TEXT_DISCARD_UDP);
		ALL_LITERALS.add(TEXT_DISCARD);
		ALL_LITERALS.add(TEXT_DISCARD_ALL);
		ALL_LITERALS.add(TEXT_DELETE_GROUP);
		ALL_LITERALS.add(TEXT_DELETE_USER);
		ALL_LITERALS.add(TEXT_DELETE_USERS);
		ALL_LITERALS.add(TEXT_DELETE_QUERY);
		ALL_LITERALS.add(TEXT_DELETE_UDP);
		ALL_LITERALS.add(TEXT_SAVING);
		ALL_LITERALS.add(TEXT_CONNECTING);
		ALL_LITERALS.add(TEXT_STARTINGDB);
		ALL_LITERALS.add(TEXT_EDIT_GROUP);

		ALL_LITERALS.add(TEXT_EDIT_USER);
		ALL_LITERALS.add(TEXT_EDIT_SERVER);
		ALL_LITERALS.add(TEXT_EDIT_UDP);
		ALL_LITERALS.add(TEXT_EMPTY_CONTENT);
		ALL_LITERALS.add(TEXT_EMPTY_MODEL);
		ALL_LITERALS.add(TEXT_IMPORT_VERSION);

		ALL_LITERALS.add(TEXT_EMPTY_GLOSSARY);
		ALL_LITERALS.add(TEXT_EMPTY_MAPPING);
		ALL_LITERALS.add(TEXT_EMPTY_CONFIGURATION);
		ALL_LITERALS.add(TEXT_ASK_CREATE_VERSION);
		ALL_LITERALS.add(TEXT_DEFAULT_SET);
		ALL_LITERALS.add(TEXT_SET_DEFAULT_VERSION);
		ALL_LITERALS.add(TEXT_PUBLISH_SET);
		ALL_LITERALS.add(TEXT_NO_DEFAULT);
		ALL_LITERALS.add(TEXT_NO_PUBLISHED);
		ALL_LITERALS.add(TEXT_RUN_MAINTENANCE);
		ALL_LITERALS.add(TEXT_OPERATION);



		ALL_LITERALS.add(TEXT_SEARCH_ALL_CONFIG);
		ALL_LITERALS.add(TEXT_SEARCH_ALL_MM);
		ALL_LITERALS.add(TEXT_SEARCH_DIRECTORY_CONFIG);
		ALL_LITERALS.add(TEXT_SEARCH_DIRECTORY_MM);
		ALL_LITERALS.add(TEXT_SEARCH_TIP_CONFIG);
		ALL_LITERALS.add(TEXT_SEARCH_TIP_COUNTER);



		ALL_LITERALS.add(TEXT_REPORT_TEXT);
		ALL_LITERALS.add(TEXT_REPORT_GRAPH);





		ALL_LITERALS.add(TEXT_SELECT_SCRIPT);
		ALL_LITERALS.add(TEXT_NO_SCRIPT);
		ALL_LITERALS.add(TEXT_COMPARE_OPTIONS);
		ALL_LITERALS.add(TEXT_LINEAGE_REPORT);

		ALL_LITERALS.add(TEXT_CUSTOM_REPORT);

		ALL_LITERALS.add(TEXT_STAT_LASTLOGIN);
		ALL_LITERALS.add(TEXT_STAT_SESSIONCOUNT);
		ALL_LITERALS.add(TEXT_STAT_SESSIONTIME);
		ALL_LITERALS.add(TEXT_STAT_OPCOUNT);
		ALL_LITERALS.add(TEXT_STAT_OPTIME);

		ALL_LITERALS.add(TEXT_LICENSE_TEXT);
		ALL_LITERALS.add(TEXT_LICENSE_STATUS);
		ALL_LITERALS.add(TEXT_LICENSE_USAGE);

		ALL_LITERALS.add(TEXT_DOWNLOAD_HOST);

		ALL_LITERALS.add(TEXT_TITLE_OBJECT_CHANGE);
		ALL_LITERALS.add(TEXT_TITLE_COMP_REPORT);



		ALL_LITERALS.add(TEXT_SYS_INFO);
		ALL_LITERALS.add(TEXT_SYS_HARDWARE);
		ALL_LITERALS.add(TEXT_SYS_SOFTWARE);
		ALL_LITERALS.add(TEXT_SYS_ENCODING);
		ALL_LITERALS.add(TEXT_SYS_JAVA);


		ALL_LITERALS.add(TEXT_WEB_SERVER);


		ALL_LITERALS.add(TEXT_DB_INFO);
		ALL_LITERALS.add(TEXT_DB_TYPE);
		ALL_LITERALS.add(TEXT_DB_VERSION);
		ALL_LITERALS.add(TEXT_DB_DRIVER);
		ALL_LITERALS.add(TEXT_DB_DRIVERVERSION);
		ALL_LITERALS.add(TEXT_DB_TRANLEVEL);
		ALL_LITERALS.add(TEXT_DB_STRING);
		ALL_LITERALS.add(TEXT_DB_MIRVERSION);
		ALL_LITERALS.add(TEXT_DB_SIZE);
		ALL_LITERALS.add(TEXT_DB_MAINTENANCE_INFO);
		ALL_LITERALS.add(TEXT_DB_MAINTENANCE_TIME);
		ALL_LITERALS.add(TEXT_DB_URL_DETAILS);
		ALL_LITERALS.add(TEXT_DB_URL_OLDTHAN);

		ALL_LITERALS.add(TEXT_USER_ID);
		ALL_LITERALS.add(TEXT_USER_EMAIL);
		ALL_LITERALS.add(TEXT_LABELS);
		ALL_LITERALS.add(TEXT_COMMENTS);

		ALL_LITERALS.add(TEXT_JOIN_EXPRESSION);

		ALL_LITERALS.add(TEXT_ADV_SEARCH);

		ALL_LITERALS.add(TEXT_AUTO_UPDATE);
		ALL_LITERALS.add(TEXT_REPO_STRUCTURE);

		ALL_LITERALS.add(TEXT_CONFIG_STRUCTURE);
		ALL_LITERALS.add(TEXT_MODEL_STRUCTURE);
		ALL_LITERALS.add(TEXT_MULTIMODEL_STRUCTURE);

		ALL_LITERALS.add(TEXT_CLEAR_ALL);
		ALL_LITERALS.add(TEXT_SELECT_ALL);

		ALL_LITERALS.add(TEXT_OBJECT_TYPES);
		ALL_LITERALS.add(TEXT_ATTRIBUTE_TYPES);


		ALL_LITERALS.add(TEXT_NO_CONTENT);
		ALL_LITERALS.add(TEXT_NO_VERSION);
		ALL_LITERALS.add(TEXT_NO_OLD_VERSION);
		ALL_LITERALS.add(TEXT_NEW_VERSION);
		ALL_LITERALS.add(TEXT_NEW_VERSION_NO_OBJECT);
		ALL_LITERALS.add(TEXT_NO_OBJECT);
		ALL_LITERALS.add(TEXT_SELECT_MAPPING);
		ALL_LITERALS.add(TEXT_SELECT_DOCUMENTGLOSSARY);

		ALL_LITERALS.add(SELECT_BACKUP_DIRECTORY);
		ALL_LITERALS.add(SELECT_RESTORE_DIRECTORY);

		ALL_LITERALS.add(ERR_ERROR_GETTING_REMOTE_HOSTS);
		ALL_LITERALS.add(ERR_OBJECT_NOT_FOUND);

		ALL_LITERALS.add(ERR_RESTORE_FAILED);
		ALL_LITERALS.add(ERR_BACKUP_FAILED);

		ALL_LITERALS.add(ERR_CANNOT_CREATE_RELATIONSHIP_WITH_OBJECT_ITSELF);
		ALL_LITERALS.add(ERR_CONCEPTUAL_DOMAIN_CANNOT_HAVE_RELATIONSHIP);
		ALL_LITERALS.add(ERR_ONLY_CONCEPTUAL_DOMAIN_CAN_REPRESENT_A_TERM);
		ALL_LITERALS.add(ERR_ONLY_CONCEPTUAL_DOMAIN_CAN_BE_A_PARENT_DOMAIN);
		ALL_LITERALS.add(ERR_SAME_RELATIONSHIP_EXISTS);
		ALL_LITERALS.add(ERR_CATEGORY_CANNOT_HAVE_RELATIONSHIP);
		ALL_LITERALS.add(ERR_SOME_RELATIONSHIP_CANNOT_BE_CREATED);
		ALL_LITERALS.add(ERR_NO_START_OBJECT_TO_TRACE);
		ALL_LITERALS.add(ERR_MUST_PASS_AN_OBJECT_ID_TO_PRINT_MODEL_REPORT);
		ALL_LITERALS.add(ERR_MUST_PASS_A_MAPPING_ID_TO_PRINT_MAPPING_REPORT);
		ALL_LITERALS.add(ERR_MUST_PASS_STARTING_OBJECT_ID_TO_PRINT_LINEAGE_REPORT);
		ALL_LITERALS.add(ERR_MUST_PASS_A_CONFIGURATION_ID_AND_STARTING_OBJECT_ID_TO_PRINT_LINEAGE_REPORT);
		ALL_LITERALS.add(ERR_ONLY_CLASSIFIER_FEATURE_OR_TERM_CAN_BE_MAPPED);
		ALL_LITERALS.add(ERR_NO_OBJECT_TO_MAP_WITH);
		ALL_LITERALS.add(ERR_NOT_A_VALID_OBJECT);
		ALL_LITERALS.add(ERR_DUPLICATE_MAP);
		ALL_LITERALS.add(ERR_ONLY_CLASSIFIER_AND_FEATURE_CAN_BE_MAPPED);
		ALL_LITERALS.add(ERR_OBJECT_TYPES_DONT_MATCH);
		ALL_LITERALS.add(ERR_ONLY_CLASSIFIER_AND_FEATURE_CAN_HAVE_SEMANTIC_MAP);



		ALL_LITERALS.add(UI_DONE);
		ALL_LITERALS.add(UI_DEFAULT_EXPLORER_CONFIGURATION);
		ALL_LITERALS.add(UI_LAYOUTSETUP_TOOLS);
		ALL_LITERALS.add(UI_LAYOUTSETUP_REPOSITORY);
		ALL_LITERALS.add(UI_LAYOUTSETUP_ATTRIBUTE);
		ALL_LITERALS.add(UI_LOG);
		ALL_LITERALS.add(UI_LOGINPANEL_USERNAME);
		ALL_LITERALS.add(UI_LOGINPANEL_PASSWORD);
		ALL_LITERALS.add(UI_PROPERTIESPANEL_ATTRIBUTE_VALUE);
		ALL_LITERALS.add(UI_CANCEL);
		ALL_LITERALS.add(UI_OK);
		ALL_LITERALS.add(UI_ABORT);
		ALL_LITERALS.add(UI_DELETE);
		ALL_LITERALS.add(UI_ADD);
		ALL_LITERALS.add(UI_IMPORT);
		ALL_LITERALS.add(UI_EXPORT);
		ALL_LITERALS.add(UI_RENAME);
		ALL_LITERALS.add(UI_CREATE_LIKE_MODEL);
		ALL_LITERALS.add(UI_PROPERTIES);
		ALL_LITERALS.add(UI_VIEWLOG);
		ALL_LITERALS.add(UI_SETDEFAULT);
		ALL_LITERALS.add(UI_PUBLISH);
		ALL_LITERALS.add(UI_UNSETDEFAULT);
		ALL_LITERALS.add(UI_UNPUBLISH);
		ALL_LITERALS.add(UI_ADDVERSION);
		ALL_LITERALS.add(UI_OPEN);
		ALL_LITERALS.add(UI_CREATEFOLDER);
		ALL_LITERALS.add(UI_SAVE);
		ALL_LITERALS.add(UI_CLOSE);
		ALL_LITERALS.add(UI_IMPORT_EXCEL);
		ALL_LITERALS.add(UI_EXPORT_EXCEL);
		ALL_LITERALS.add(UI_IMPORT_CSV);
		ALL_LITERALS.add(UI_EXPORT_CSV);
		ALL_LITERALS.add(UI_APPLY);

		ALL_LITERALS.add(UI_WORKSPACE_CLOSE_TAB);
		ALL_LITERALS.add(UI_WORKSPACE_CLOSE_OTHER_TAB);


		ALL_LITERALS.add(UI_MAPPER_SOURCE);
		ALL_LITERALS.add(UI_MAPPER_DESTINATION);

		ALL_LITERALS.add(UI_SEARCH);
		ALL_LITERALS.add(UI_SEARCH_MODEL);
		ALL_LITERALS.add(UI_SEARCH_IN_GLOSSARY);
		ALL_LITERALS.add(UI_SELECT);

		ALL_LITERALS.add(UI_METADATA_INTEGRATION);
		ALL_LITERALS.add(UI_UI);
		ALL_LITERALS.add(UI_ADMIN_UI);
		ALL_LITERALS.add(UI_BUSINESS_UI);
		ALL_LITERALS.add(UI_ADMINISTRATION);
		ALL_LITERALS.add(UI_PREFERENCES);
		ALL_LITERALS.add(UI_START_PAGE);
		ALL_LITERALS.add(UI_HELP);
		ALL_LITERALS.add(UI_HELP_MM);
		ALL_LITERALS.add(UI_HELP_BG);
		ALL_LITERALS.add(UI_HELP_DD);
		ALL_LITERALS.add(UI_HELP_DM);

		ALL_LITERALS.add(UI_HELP_REST_API_SDK);
		ALL_LITERALS.add(UI_ABOUT_METADATA_MANAGEMENT);
		ALL_LITERALS.add(UI_ABOUT);
		ALL_LITERALS.add(UI_METADATA_MANAGEMENT_TOOLS);
		ALL_LITERALS.add(UI_EXIT_FULL_SCREEN);
		// UI_LOG_OUT, UI_LOGOUT and UI_SIGN_OUT are three separate entries, each added once.
		ALL_LITERALS.add(UI_LOG_OUT);
		ALL_LITERALS.add(UI_FULL_SCREEN);
		ALL_LITERALS.add(UI_FAVORITES);
		ALL_LITERALS.add(UI_ENTER_LICENSE);
		ALL_LITERALS.add(UI_SAVE_LICENSE);
		ALL_LITERALS.add(UI_LICENSE_FILE);
		ALL_LITERALS.add(UI_PUBLISH_THE_LATEST_VERSION);
		ALL_LITERALS.add(UI_ACTIONS);
		ALL_LITERALS.add(UI_FILTERS);
		ALL_LITERALS.add(UI_FILTER);
		ALL_LITERALS.add(UI_RESET_FILTER);
		ALL_LITERALS.add(UI_REFRESH);
		ALL_LITERALS.add(UI_FAVORITE);
		ALL_LITERALS.add(UI_PUBLISHED);
		ALL_LITERALS.add(UI_DEFAULT);
		ALL_LITERALS.add(UI_LATEST);
		ALL_LITERALS.add(UI_LOG_IN);
		ALL_LITERALS.add(UI_ASCENDING);
		ALL_LITERALS.add(UI_DESCENDING);
		ALL_LITERALS.add(UI_ADD_CATEGORY);
		ALL_LITERALS.add(UI_ADD_TERM);
		ALL_LITERALS.add(UI_ADD_DOMAIN);
		ALL_LITERALS.add(UI_ADD_REFERENCE);
		ALL_LITERALS.add(UI_MOVE);
		ALL_LITERALS.add(UI_DEPENDENCIES);
		ALL_LITERALS.add(UI_REPOSITORY_LICENSES);
		ALL_LITERALS.add(UI_DATABASE_INFORAMTION);
		ALL_LITERALS.add(UI_MORE);
		ALL_LITERALS.add(UI_SORT);
		ALL_LITERALS.add(UI_DATABASE_MAINTENANCE);

		ALL_LITERALS.add(UI_RUN_MAINTENANCE);
		ALL_LITERALS.add(UI_SCRIPTS);
		ALL_LITERALS.add(UI_RUN_SCRIPTS);
		ALL_LITERALS.add(UI_USE_BUSINESS_UI);
		ALL_LITERALS.add(UI_ADD_NEW_USER);
		ALL_LITERALS.add(UI_DEFAULT_CONFIGURATION);
		ALL_LITERALS.add(UI_CONFIRM_PASSWORD);
		ALL_LITERALS.add(UI_STATISTICS_FOR);
		ALL_LITERALS.add(UI_SCRIPT);
		ALL_LITERALS.add(UI_OBJECT);
		ALL_LITERALS.add(UI_TEST_CONNECTION);
		ALL_LITERALS.add(UI_SUCESSS_CONNECTION);
		ALL_LITERALS.add(UI_DEFAULT_SERVER);
		ALL_LITERALS.add(UI_DEFAULT_VALUE);
		ALL_LITERALS.add(UI_APPLY_TO);
		ALL_LITERALS.add(UI_DATA_TYPE);

		ALL_LITERALS.add(UI_ADD_A_NEW_CUSTOM_ATTRIBUTE);

		ALL_LITERALS.add(UI_SCOPE);
		ALL_LITERALS.add(UI_POSSIBLE_VALUES);
		ALL_LITERALS.add(UI_ADD_NEW_GROUP);
		ALL_LITERALS.add(UI_IMPORT_SCHEDULE);
		ALL_LITERALS.add(UI_CREATE);
		ALL_LITERALS.add(UI_SETUP_IMPORT_SCHEDULE);
		ALL_LITERALS.add(UI_NAME);
		ALL_LITERALS.add(UI_BUSINESS_NAME);
		ALL_LITERALS.add(UI_DESCRIPTION);
		ALL_LITERALS.add(UI_GENERAL);
		ALL_LITERALS.add(UI_IMPORT_SETUP);
		ALL_LITERALS.add(UI_VIEW);
		ALL_LITERALS.add(UI_UPDATE);
		ALL_LITERALS.add(UI_ADMINISTER);
		ALL_LITERALS.add(UI_SECURITY);
		ALL_LITERALS.add(UI_MANAGE_ROLE_PERMISSIONS);
		ALL_LITERALS.add(UI_NEXT_EXECUTION_TIME);

		ALL_LITERALS.add(UI_TYPE);
		ALL_LITERALS.add(UI_MINIMUM);
		ALL_LITERALS.add(UI_MAXIMUM);
		ALL_LITERALS.add(UI_PATTERN);
		ALL_LITERALS.add(UI_EXCLUSIVE);
		ALL_LITERALS.add(UI_LENGTH);
		ALL_LITERALS.add(UI_FRACTION_DIGITS);
		ALL_LITERALS.add(UI_COMMENT);
		ALL_LITERALS.add(UI_EDIT_DOMAIN_TYPE);
		ALL_LITERALS.add(UI_VALUE);
		ALL_LITERALS.add(UI_MEANING);
		ALL_LITERALS.add(UI_SEARCH_GLOSSARY);
		ALL_LITERALS.add(UI_SEARCH_CURRENT_LOCATION);
		ALL_LITERALS.add(UI_MORE_OPTIONS);
		ALL_LITERALS.add(UI_GLOSSARY_EDITOR);
		ALL_LITERALS.add(UI_EDIT_GLOSSARY);
		ALL_LITERALS.add(UI_EDIT);
		ALL_LITERALS.add(UI_SHOW_USERS);
		ALL_LITERALS.add(UI_START_TIME);
		ALL_LITERALS.add(UI_END_TIME);
		ALL_LITERALS.add(UI_STATUS);
		ALL_LITERALS.add(UI_START_AT);
		ALL_LITERALS.add(UI_END_AT);
		ALL_LITERALS.add(UI_RUN_AT);
		ALL_LITERALS.add(UI_LOGS);
		ALL_LITERALS.add(UI_LAST_RUN);
		ALL_LITERALS.add(UI_RELATIONSHIP);
		ALL_LITERALS.add(UI_OPERATION_TYPE);
		ALL_LITERALS.add(UI_SCRIPT_NAME);
		ALL_LITERALS.add(UI_LAST_MODIFICATION);
		ALL_LITERALS.add(UI_LOGS_FOR);
		ALL_LITERALS.add(UI_RESTORE);
		ALL_LITERALS.add(UI_RUN_CUSTOM_SCRIPT);
		ALL_LITERALS.add(UI_RUN_SCRIPT);
		ALL_LITERALS.add(UI_BACKUP);
		ALL_LITERALS.add(UI_BROWSE);
		ALL_LITERALS.add(UI_BACKUP_ADVANCED_SYSTEM_OBJECTS);
		ALL_LITERALS.add(UI_BACKUP_ALL_CONTENT);
		ALL_LITERALS.add(UI_DIRECTORY);
		ALL_LITERALS.add(UI_CRON_STATEMENT);
		ALL_LITERALS.add(UI_SCHEDULING_COMMAND);
		ALL_LITERALS.add(UI_CUSTOM);
		ALL_LITERALS.add(UI_SELECT_A_USER);
		ALL_LITERALS.add(UI_INCREMENTAL_HARVESTING);
		ALL_LITERALS.add(UI_IMPORT_VERSION);
		ALL_LITERALS.add(UI_ONE_TIME);
		ALL_LITERALS.add(UI_RECURRING);
		ALL_LITERALS.add(UI_FREQUENCY);
		// The frequency choices are added from once, then every thirty minutes, up to every twelve
		// hours in rising interval. Code that walks the list meets them in that order.
		ALL_LITERALS.add(UI_SCHEDULE_FREQ_ONCE);
		ALL_LITERALS.add(UI_SCHEDULE_FREQ_30MIN);
		ALL_LITERALS.add(UI_SCHEDULE_FREQ_1HR);
		ALL_LITERALS.add(UI_SCHEDULE_FREQ_2HR);
		ALL_LITERALS.add(UI_SCHEDULE_FREQ_3HR);
		ALL_LITERALS.add(UI_SCHEDULE_FREQ_4HR);
		ALL_LITERALS.add(UI_SCHEDULE_FREQ_6HR);
		ALL_LITERALS.add(UI_SCHEDULE_FREQ_8HR);
		ALL_LITERALS.add(UI_SCHEDULE_FREQ_12HR);
		ALL_LITERALS.add(UI_SHOW);
		ALL_LITERALS.add(UI_MAPPING_DETAILS);

		ALL_LITERALS.add(UI_FIND);
		ALL_LITERALS.add(UI_FIND_IN);
		ALL_LITERALS.add(UI_FIND_IN_THISMODEL);
		ALL_LITERALS.add(UI_FIND_IN_GLOBAL);

		ALL_LITERALS.add(UI_DB_TYPE);
		ALL_LITERALS.add(UI_DB_USERNAME);
		ALL_LITERALS.add(UI_DB_CNXSTRING);
		ALL_LITERALS.add(UI_DB_CONFIGURE_CNX);

		ALL_LITERALS.add(UI_TIMEZONE_SERVER);
		ALL_LITERALS.add(UI_EDIT_FAVORITE);

		ALL_LITERALS.add(UI_CONFIRM);
		ALL_LITERALS.add(UI_SOURCES);
		ALL_LITERALS.add(UI_DESTINATIONS);
		ALL_LITERALS.add(UI_SELECT_A);
		ALL_LITERALS.add(UI_NOTE);
		ALL_LITERALS.add(UI_LONG_DESCRIPTION);
		ALL_LITERALS.add(UI_VALUES);
		ALL_LITERALS.add(UI_NOTES);
		ALL_LITERALS.add(UI_TYPES);
		ALL_LITERALS.add(UI_REMOVE);
		ALL_LITERALS.add(UI_CLASSIFY);
		ALL_LITERALS.add(UI_LATEST_CONFIGURATION);
		ALL_LITERALS.add(UI_OLD_CONFIGURATION);
		ALL_LITERALS.add(UI_SELECT_CONFIGURATION);
		ALL_LITERALS.add(UI_GENERATE);

		ALL_LITERALS.add(UI_CONFIGURE_DATABASE);
		ALL_LITERALS.add(UI_MAIL_LINK);
		ALL_LITERALS.add(UI_EMAIL_LINK);
		ALL_LITERALS.add(UI_OPEN_LINK);

		ALL_LITERALS.add(UI_NATIVE);
		ALL_LITERALS.add(UI_LDAP);
		ALL_LITERALS.add(UI_EXTERNAL);
		ALL_LITERALS.add(UI_CONFIGURE_LDAP);
		ALL_LITERALS.add(UI_AUTHENTIFICATION_MODE);
		ALL_LITERALS.add(UI_AUTHENTIFICATION);
		ALL_LITERALS.add(UI_AUTHENTIFICATION_CONFIG);
		ALL_LITERALS.add(UI_DELETE_LINKS);
		ALL_LITERALS.add(UI_DOWNLOAD_LICENSE_USAGE);
		ALL_LITERALS.add(UI_SELECT_TIME_INTERVAL);
		ALL_LITERALS.add(UI_NEW_LICENSE);
		ALL_LITERALS.add(UI_LICENSE_MAX);
		ALL_LITERALS.add(UI_NAMED_USERS);
		ALL_LITERALS.add(UI_FLOATING_USERS);
		ALL_LITERALS.add(UI_ALLOCATED);
		ALL_LITERALS.add(UI_ACTIVE);
		ALL_LITERALS.add(UI_LICENSE_IN_USE);
		ALL_LITERALS.add(UI_TO_USERS);
		ALL_LITERALS.add(UI_TEST);
		ALL_LITERALS.add(UI_URL);
		ALL_LITERALS.add(UI_SERVER_TYPE);

		ALL_LITERALS.add(UI_LINEAGE);
		ALL_LITERALS.add(UI_LAST_USED);
		ALL_LITERALS.add(UI_CONFIGURATION_STATISTICS);
		ALL_LITERALS.add(UI_USER_STATISTICS);
		ALL_LITERALS.add(UI_LNEAGE_STATISTICS);
		ALL_LITERALS.add(UI_LAST_7_DAYS);
		ALL_LITERALS.add(UI_LAST_30_DAYS);
		ALL_LITERALS.add(UI_ALL_TIME);
		ALL_LITERALS.add(UI_CONFIGURATION);
		ALL_LITERALS.add(UI_FOLDER);

		// The weekdays are added Sunday first through Saturday, so code that walks the list meets
		// them in that order.
		ALL_LITERALS.add(UI_SUNDAY);
		ALL_LITERALS.add(UI_MONDAY);
		ALL_LITERALS.add(UI_TUESDAY);
		ALL_LITERALS.add(UI_WEDNESDAY);
		ALL_LITERALS.add(UI_THURSDAY);
		ALL_LITERALS.add(UI_FRIDAY);
		ALL_LITERALS.add(UI_SATURDAY);

		ALL_LITERALS.add(UI_SIZE12);

		ALL_LITERALS.add(UI_LDAP_NOT_CONFIGURED);
		ALL_LITERALS.add(UI_LOGGED);

		ALL_LITERALS.add(UI_DOWNLOAD_USER_STAT_EXCEL);
		ALL_LITERALS.add(UI_DOWNLOAD_USER_AUDIT_LOG);
		ALL_LITERALS.add(UI_UPDATE_FROM_EXCEL);

		ALL_LITERALS.add(UI_IMPORT_USERS_FROM_EXCEL);

		ALL_LITERALS.add(UI_AUTHENTIFICATION_MODE_BTN);
		ALL_LITERALS.add(UI_SWITCH_AUTHENTIFICATION_MODE);
		ALL_LITERALS.add(UI_LOGIN_USING_NATIVE_LDAP_AUTH);
		ALL_LITERALS.add(UI_LOGIN_USING_EXTERNAL_MODE);
		ALL_LITERALS.add(UI_SET_INACTIVITY_TIME_LOGOUT);
		ALL_LITERALS.add(UI_LOGOUT);

		ALL_LITERALS.add(UI_NO_LDAP_AUTH_LICENSE);
		ALL_LITERALS.add(UI_CONFIGURE);
		ALL_LITERALS.add(UI_HIDE_STATISTICS);
		ALL_LITERALS.add(UI_SHOW_STATISTICS);
		ALL_LITERALS.add(UI_LDAP_DRIVEN_GROUP_ASSIGMENT);
		ALL_LITERALS.add(UI_LDAP_DRIVEN);

		ALL_LITERALS.add(UI_STATISTICS);
		ALL_LITERALS.add(UI_HIDE);


		// UI_NONE is a separate entry from MSG_NONE added later.
		ALL_LITERALS.add(UI_NONE);
		ALL_LITERALS.add(UI_WHEN_OBJECT_DELETED);
		ALL_LITERALS.add(UI_WHEN_CHILD_CREATED);
		ALL_LITERALS.add(UI_WHEN_OBJECT_UPDATED);

		ALL_LITERALS.add(UI_TRIGGERS);
		ALL_LITERALS.add(UI_NEW_QUERY);

		ALL_LITERALS.add(UI_QUERIES);
		ALL_LITERALS.add(UI_NO_QUERIES);
		ALL_LITERALS.add(UI_SEARCH_ROOT);
		ALL_LITERALS.add(UI_SEARCH_FILTER);
		ALL_LITERALS.add(UI_GROUP_DISTINGUISHED_NAME);
		// UI_GROUP is a separate entry from TEXT_GROUP added near the top.
		ALL_LITERALS.add(UI_GROUP);
		ALL_LITERALS.add(UI_GROUP_ASSIGNMENT);
		ALL_LITERALS.add(UI_SETUP_ATTR_MAPPING_OTHER_PROP);
		ALL_LITERALS.add(UI_PASSWORD);
		ALL_LITERALS.add(UI_TEST_LDAP_SERVER_CONNECTION);
		ALL_LITERALS.add(UI_REMOVE_LDAP_CONFIGURATION);
		ALL_LITERALS.add(UI_CONNECTION);
		ALL_LITERALS.add(UI_STORE);
		ALL_LITERALS.add(UI_CONNECTIONTYPE);

		ALL_LITERALS.add(UI_LOGIN);
		ALL_LITERALS.add(UI_EMAIL);

		ALL_LITERALS.add(UI_FULL_NAME);
		ALL_LITERALS.add(UI_GROUP_SEARCH);
		ALL_LITERALS.add(UI_GROUP_MEMBER);
		ALL_LITERALS.add(UI_ALL_CURRENT_LDAP_USERS);
		ALL_LITERALS.add(UI_SELECT_USER_TO_SEARCH_FILTER);
		ALL_LITERALS.add(UI_ATTRIBUTE_MAPPING_FOR);
		ALL_LITERALS.add(UI_FIND_GROUP);

		ALL_LITERALS.add(UI_MINUTES_INACTIVITY_LOGOUT);
		ALL_LITERALS.add(UI_NATIVE_LDAP_AUTH_LOGIN);
		ALL_LITERALS.add(UI_EXTERNAL_AUTH_LOGIN);
		ALL_LITERALS.add(UI_GUEST);


		ALL_LITERALS.add(UI_STITCHING_REPORTER);
		ALL_LITERALS.add(UI_MAPPING_REPORTER);
		ALL_LITERALS.add(UI_SOURCE_FEATURE);
		ALL_LITERALS.add(UI_SOURCE_CLASS);
		ALL_LITERALS.add(UI_DESTINATION_FEATURE);
		ALL_LITERALS.add(UI_DESTINATION_CLASS);
		ALL_LITERALS.add(UI_SCHEMA_NAME);
		ALL_LITERALS.add(UI_OPERATION);
		ALL_LITERALS.add(UI_OPERATION_DESCRIPTION);
		ALL_LITERALS.add(UI_SOURCE_PHYSICAL_NAME);
		ALL_LITERALS.add(UI_SOURCE_TYPE);
		ALL_LITERALS.add(UI_SOURCE_PATH);
		ALL_LITERALS.add(UI_DESTINATION_NAME);
		ALL_LITERALS.add(UI_DESTINATION_PHYSICAL_NAME);
		ALL_LITERALS.add(UI_DESTINATION_TYPE);
		ALL_LITERALS.add(UI_DESTINATION_PATH);
		ALL_LITERALS.add(UI_MAPPED_ONLY);
		ALL_LITERALS.add(UI_ALL);
		ALL_LITERALS.add(UI_BACK_TO);
		ALL_LITERALS.add(UI_FORWARD_TO);
		ALL_LITERALS.add(UI_PROMTS_FOR);
		ALL_LITERALS.add(UI_ACTION_FOR_REPORT);
		ALL_LITERALS.add(UI_TRACE_DATA_FLOW);

		ALL_LITERALS.add(UI_SHOW_LESS);
		ALL_LITERALS.add(UI_SHOW_MORE);
		ALL_LITERALS.add(UI_ENTITY);
		ALL_LITERALS.add(UI_SHOW_IN_SEARCH_TAB);
		ALL_LITERALS.add(UI_CONTENT);
		ALL_LITERALS.add(UI_COMPARE_WITH);
		ALL_LITERALS.add(UI_BORDER);
		ALL_LITERALS.add(UI_FILL_BACKGROUND);
		ALL_LITERALS.add(UI_EDIT_CONF);
		ALL_LITERALS.add(UI_BACKGROUND_COLOR);
		ALL_LITERALS.add(UI_BORDER_COLOR);
		ALL_LITERALS.add(UI_TEXT_FORMAT);
		ALL_LITERALS.add(UI_SAMPLE);
		ALL_LITERALS.add(UI_ANNOTATION_FORMAT_OPTIONS);
		ALL_LITERALS.add(UI_CHANGE_CONFIGURATION);
		ALL_LITERALS.add(UI_OPEN_ANOTHER_CONFIGURATION);
		ALL_LITERALS.add(UI_ACTIONS_FOR_CONFIGURATION);
		ALL_LITERALS.add(UI_REMOVE_FROM_CONFIGURATION);
		ALL_LITERALS.add(UI_CREATE_FOLDER_IN_CONFIGURATION);
		ALL_LITERALS.add(UI_MODEL);
		ALL_LITERALS.add(UI_CATALOG);
		ALL_LITERALS.add(UI_SOURCE_TO_STITCH_FROM);
		ALL_LITERALS.add(UI_DESTINATION_TO_STITCH_FROM);
		ALL_LITERALS.add(UI_ADD_ABSTRACT_CONTENT);
		ALL_LITERALS.add(UI_ADD_ABSTRACT_CONTENT_TO_CONTENT);
		ALL_LITERALS.add(UI_BUSINESS_INTELLIGENCE);
		ALL_LITERALS.add(UI_RELATIONAL_STORE);
		ALL_LITERALS.add(UI_FILE_STORE);
		ALL_LITERALS.add(UI_INTEGRATION_PROCESS);
		ALL_LITERALS.add(UI_DATA_MAPPING);
		ALL_LITERALS.add(UI_LAYOUT_GRAPH);
		ALL_LITERALS.add(UI_LAYOUT);
		ALL_LITERALS.add(UI_PRINT_THE);
		ALL_LITERALS.add(UI_BACK_TO_SELECT_MODE);
		ALL_LITERALS.add(UI_CONNECT_CONTENTS);
		ALL_LITERALS.add(UI_CONNECT);
		ALL_LITERALS.add(UI_OPEN_CONNECTION);

		ALL_LITERALS.add(UI_ANNOTATION_OPTIONS);

		ALL_LITERALS.add(UI_STITCHING_BROWSER);

		ALL_LITERALS.add(UI_LOADING);
		ALL_LITERALS.add(UI_CONNECTION_MODEL);
		ALL_LITERALS.add(UI_STORE_MODEL);
		ALL_LITERALS.add(UI_HIGHLIGHT);

		ALL_LITERALS.add(UI_TRACING_TYPES);
		ALL_LITERALS.add(UI_CONNECTION_EDITOR_FOR);
		ALL_LITERALS.add(UI_SHOW_LINEAGE_GRAPH);
		ALL_LITERALS.add(UI_ULTIMATE_SOURCE);
		ALL_LITERALS.add(UI_PRINT_TRACE);
		ALL_LITERALS.add(UI_DETAILS);
		ALL_LITERALS.add(UI_SCHEMA_EDITOR_FOR);
		ALL_LITERALS.add(UI_NO_SCHEMAS);

		ALL_LITERALS.add(UI_CLEAR_HIGHLIGHT);
		ALL_LITERALS.add(UI_OPEN_CONFIGURATION);
		ALL_LITERALS.add(UI_SELECT_VERSION);
		ALL_LITERALS.add(UI_COPY);
		ALL_LITERALS.add(UI_TOGGLE_MASTER_REF_DATA_STORE);
		ALL_LITERALS.add(UI_SET_MASTER_DATA_STORE);
		ALL_LITERALS.add(UI_SET_REF_DATA_STORE);
		ALL_LITERALS.add(UI_EDIT_STITCHING_RULES);
		ALL_LITERALS.add(UI_ADD_NEW_STITCHING_RULE);
		ALL_LITERALS.add(UI_TOGGLE_OVERVIEW);
		ALL_LITERALS.add(UI_OVERVIEW);
		ALL_LITERALS.add(UI_ZOOM_OUT_TO_CONTEXT);
		ALL_LITERALS.add(UI_ZOOM_OUT);
		ALL_LITERALS.add(UI_ZOOM_IN_TO_SEE_DETAILS);
		ALL_LITERALS.add(UI_ZOOM_IN);
		ALL_LITERALS.add(UI_ZOOM_TO_FIT_CONTENTS);
		ALL_LITERALS.add(UI_FIT_CONTENTS);
		ALL_LITERALS.add(UI_RETURN_TO_SEARCH);
		ALL_LITERALS.add(UI_SWITCH_TO_EDIT_MODE);
		ALL_LITERALS.add(UI_OPEN_SELECTED_OBJECT);
		ALL_LITERALS.add(UI_SHOW_DOMAIN_TYPE_COLUMNS);
		ALL_LITERALS.add(UI_SHOW_TYPES);
		ALL_LITERALS.add(UI_EDIT_MULTIPLE);
		ALL_LITERALS.add(UI_NEW);
		ALL_LITERALS.add(UI_TERM_STATUS);
		ALL_LITERALS.add(UI_TERM_TYPE);
		ALL_LITERALS.add(UI_EDIT_PROP_SEL_OBJ);
		ALL_LITERALS.add(UI_DOCUMENTATION);
		ALL_LITERALS.add(UI_STEWARD);
		ALL_LITERALS.add(UI_SELECT_STEWARDS);
		ALL_LITERALS.add(UI_DELETE_NOTE);
		ALL_LITERALS.add(UI_EDIT_NOTE);
		ALL_LITERALS.add(UI_EMAIL_AUTHOR);
		ALL_LITERALS.add(UI_FILE);

		ALL_LITERALS.add(UI_CATEGORY_NAME);
		ALL_LITERALS.add(UI_SEMANTIC_MAPPING_NAME);
		ALL_LITERALS.add(UI_ATTRIBUTE);
		ALL_LITERALS.add(UI_OBJECT_NAME);
		ALL_LITERALS.add(UI_MODEL_OBJ_PHYSICAL_NAME);
		ALL_LITERALS.add(UI_PHYSICAL_NAME);
		ALL_LITERALS.add(UI_ELEMENT_DESCRIPTION);

		ALL_LITERALS.add(UI_MODEL_OBJ_COMMENT);
		ALL_LITERALS.add(UI_ELEMENT_NATIVE_ID);
		ALL_LITERALS.add(UI_NATIVE_ID);
		ALL_LITERALS.add(UI_CLASSIFIER_MAP_OPERATION);
		ALL_LITERALS.add(UI_CLASSIFIER_MAP_OPERATION_DESC);
		ALL_LITERALS.add(UI_FEATURE_MAP_OPERATION);
		ALL_LITERALS.add(UI_FEATURE_MAP_OPERATION_DESC);
		ALL_LITERALS.add(UI_TRANSFORMATION_OPERATION);
		ALL_LITERALS.add(UI_TRANSFORMATION_OPERATION_DESC);
		ALL_LITERALS.add(UI_NOTE_VALUE);

		ALL_LITERALS.add(UI_EXPORT_TITLE);
		ALL_LITERALS.add(UI_IMPORT_TITLE);
		ALL_LITERALS.add(UI_EXPORT_COMMENTS);
		ALL_LITERALS.add(UI_EXPORT_LABELS);
		ALL_LITERALS.add(UI_EXPORT_USER_DIAGRAMS);
		ALL_LITERALS.add(UI_UNKNOWN);

		ALL_LITERALS.add(UI_EXACT_WORD_OR_PHRASE);
		ALL_LITERALS.add(UI_ENTER_SEARCH);
		ALL_LITERALS.add(UI_DOESNT_CONTAIN_ANY_WORDS);
		ALL_LITERALS.add(UI_CONTAIN_ALL_WORDS);
		ALL_LITERALS.add(UI_NAMES);
		ALL_LITERALS.add(UI_NAMES_ALL);
		ALL_LITERALS.add(UI_NAMES_PHYSICAL_ONLY);
		ALL_LITERALS.add(UI_USER_DEFINED_LABELS);
		ALL_LITERALS.add(UI_USER_DEFINED_COMMENTS);
		ALL_LITERALS.add(UI_MODIFY_SEARCH);
		ALL_LITERALS.add(UI_ALL_OPTIONS);
		ALL_LITERALS.add(UI_MODIFY_SEARCH_WITH_OPTIONS);
		ALL_LITERALS.add(UI_SEARCH_FOR);

		ALL_LITERALS.add(UI_MODELS);
		ALL_LITERALS.add(UI_ADD_COMMENT);
		ALL_LITERALS.add(UI_DELETE_COMMENT);
		ALL_LITERALS.add(UI_EDIT_COMMENT);

		ALL_LITERALS.add(UI_COMMENTS);
		ALL_LITERALS.add(UI_IMPORTANCE);
		ALL_LITERALS.add(UI_LEAST_IMPORTANT);
		ALL_LITERALS.add(UI_LESS_IMPORTANT);
		ALL_LITERALS.add(UI_AVERAGE);
		ALL_LITERALS.add(UI_MORE_IMPORTANT);
		ALL_LITERALS.add(UI_MOST_IMPORTANT);
		ALL_LITERALS.add(UI_COMMENT_BY);
		ALL_LITERALS.add(UI_SELECT_DOMAIN_TYPE);
		ALL_LITERALS.add(UI_DOMAIN_TYPE);
		ALL_LITERALS.add(UI_ORIGINAL_FILE_NAME);
		ALL_LITERALS.add(UI_VERSION_SPECIFIC);
		ALL_LITERALS.add(UI_ADD_ATTACHMENT);
		ALL_LITERALS.add(UI_EDIT_ATTACHMENT);

		ALL_LITERALS.add(UI_MIGRATE);
		ALL_LITERALS.add(UI_CREATE_TERM);

		ALL_LITERALS.add(UI_HOME);
		ALL_LITERALS.add(UI_MAXIMIZE);

		ALL_LITERALS.add(UI_CLOSE_TAB_TO_RIGHT);
		ALL_LITERALS.add(UI_DOCK_TAB_TO_SOUTH);
		ALL_LITERALS.add(UI_MOVE_TAB_TO_WORKSPACE);

		ALL_LITERALS.add(UI_SUBJECT_AREA);
		ALL_LITERALS.add(UI_APPALIED_OBJECT);
		ALL_LITERALS.add(UI_AUTHOR);
		ALL_LITERALS.add(UI_CREATION_TIME);
		ALL_LITERALS.add(UI_LAST_MODIFICATION_TIME);
		ALL_LITERALS.add(UI_NO_COMMENTS);
		ALL_LITERALS.add(UI_LABEL);
		ALL_LITERALS.add(UI_REVIEW_LABELS_ENTIRE_MODEL);
		ALL_LITERALS.add(UI_REVIEW_LABELS_MODEL_DIRECTORY_ONLY);
		ALL_LITERALS.add(UI_MODEL_DIRECTORY_IN_SCOBES);
		ALL_LITERALS.add(UI_REVIEW_LABELS);

		ALL_LITERALS.add(UI_ADD_SUBJECT_AREA);
		ALL_LITERALS.add(UI_ADD_DIAGRAM);
		ALL_LITERALS.add(UI_ADD_CANDIDATE_TABLE);
		ALL_LITERALS.add(UI_ADD_CANDIDATE_COLUMN);
		ALL_LITERALS.add(UI_CREATE_ANOTHER);
		ALL_LITERALS.add(UI_OBJECT_HISTORY);
		ALL_LITERALS.add(UI_ANNOTATION_TEXT);
		ALL_LITERALS.add(UI_SELECT_A_MODEL);
		ALL_LITERALS.add(UI_SELECT_GLOSSARY);
		ALL_LITERALS.add(UI_CREATE_CATEGORY);
		ALL_LITERALS.add(UI_CATEGORY);
		ALL_LITERALS.add(UI_PREFIX_IGNORE);
		ALL_LITERALS.add(UI_SUFFIX_IGNORE);
		ALL_LITERALS.add(UI_CAPITALIZE_FIRST_LETTERS_IN_EACH_WORD);
		ALL_LITERALS.add(UI_IGNORE_COMMON_PRFIX);
		ALL_LITERALS.add(UI_ALLOW_SUPERVISED_LEARNING);
		ALL_LITERALS.add(UI_COLUMNS);
		ALL_LITERALS.add(UI_EDIT_RELATIONSHIP);

		ALL_LITERALS.add(UI_PATH);
		ALL_LITERALS.add(UI_OPEN_NAMING_STANDART);
		ALL_LITERALS.add(UI_ADD_NEW_LOOKUP);
		ALL_LITERALS.add(UI_USE_IN_CONDITION);
		ALL_LITERALS.add(UI_REMOVE_FIELD);
		ALL_LITERALS.add(UI_FILTER_FIELDS);
		ALL_LITERALS.add(UI_CONDITION);
		ALL_LITERALS.add(UI_FILTER_CONDITION);
		ALL_LITERALS.add(UI_FILTER_DESCRIPTION);

		ALL_LITERALS.add(UI_FILTER_DETAILS);
		ALL_LITERALS.add(UI_ADD_FILTER_FIELDS);
		ALL_LITERALS.add(UI_SELECT_FIELDS);
		ALL_LITERALS.add(UI_SEARCH_FILTERS);
		ALL_LITERALS.add(UI_MORE_SEARCH_OPTIONS);
		ALL_LITERALS.add(UI_ROLES);
		ALL_LITERALS.add(UI_CARDINALITIES);
		ALL_LITERALS.add(UI_FORMAT);
		ALL_LITERALS.add(UI_SELECT_TABLE);
		ALL_LITERALS.add(UI_SELECT_COLUMN);
		ALL_LITERALS.add(UI_TABLE);
		ALL_LITERALS.add(UI_SWITCH);
		ALL_LITERALS.add(UI_MASTER);
		ALL_LITERALS.add(UI_DETAIL);
		ALL_LITERALS.add(UI_JOIN);
		ALL_LITERALS.add(UI_SELECT_CONDITION_FIELDS);
		ALL_LITERALS.add(UI_LOOKUP_DESCRIPTION);

		ALL_LITERALS.add(UI_LOOKUP_CONDITION);
		ALL_LITERALS.add(UI_LOOKUP_FIELDS);
		ALL_LITERALS.add(UI_CONDITION_FIELDS);
		ALL_LITERALS.add(UI_LOOKUP_DETAILS);
		ALL_LITERALS.add(UI_ADD_LOOKUP_FIELDS);
		ALL_LITERALS.add(UI_ADD_CONDITION_FIELDS);
		ALL_LITERALS.add(UI_ADD_NEW_OBJ_TO_MAPPING);
		ALL_LITERALS.add(UI_LOOKUP);
		ALL_LITERALS.add(UI_USE_IN_DESCRIPTION);

		ALL_LITERALS.add(UI_USE_IN_OPERATON);
		ALL_LITERALS.add(UI_APPROVED);
		ALL_LITERALS.add(UI_MAP);
		ALL_LITERALS.add(UI_LEGEND);

		ALL_LITERALS.add(UI_MATCHING_RULES);
		ALL_LITERALS.add(UI_GENERAL_RULES);
		ALL_LITERALS.add(UI_CLASSIFIER_RULES);
		ALL_LITERALS.add(UI_FEATURE_RULES);
		ALL_LITERALS.add(UI_SHOW_STITCHED_OBJECTS);
		ALL_LITERALS.add(UI_SEMANTIC_MAPPING);
		ALL_LITERALS.add(UI_DESTINATION_MODEL);
		ALL_LITERALS.add(UI_SOURCE_MODEL);
		ALL_LITERALS.add(UI_STITCHING_NAME);

		ALL_LITERALS.add(UI_SYNCHRONIZE);
		ALL_LITERALS.add(UI_STITCHING);
		ALL_LITERALS.add(UI_UNLINK);
		ALL_LITERALS.add(UI_NAMING_STANDART);
		ALL_LITERALS.add(UI_TOOLS);
		ALL_LITERALS.add(UI_SHOW_VERSIONS);
		ALL_LITERALS.add(UI_ALWAUS_SHOW_HOME_PAGE);
		ALL_LITERALS.add(UI_ALWAYS_USE_SMALLEST_DIAGRAM);
		ALL_LITERALS.add(UI_DOCK_METADATA_BROWSER_TO_LEFT);
		ALL_LITERALS.add(UI_SHOW_GRID_LINES_IN_DIAGRAM_LINEAGE);

		ALL_LITERALS.add(UI_VERSION);

		ALL_LITERALS.add(UI_LOG_PANEL_TITLE);
		ALL_LITERALS.add(UI_METADATA_BROWSER);
		
		ALL_LITERALS.add(UI_DIAGRAMS);
		ALL_LITERALS.add(UI_OTHER);

		ALL_LITERALS.add(UI_RESTORE_DEFAULTS);
		ALL_LITERALS.add(UI_CLEAR_SETTINGS);
		ALL_LITERALS.add(UI_BOOKMARK_WILL_BE_UPDATED);
		ALL_LITERALS.add(UI_ADMINISTRATOR);
		ALL_LITERALS.add(UI_15);
		ALL_LITERALS.add(UI_30);
		ALL_LITERALS.add(UI_60);
		ALL_LITERALS.add(UI_90);

		ALL_LITERALS.add(UI_INNER);
		ALL_LITERALS.add(UI_LEFT_OUTER);
		ALL_LITERALS.add(UI_RIGHT_OUTER);
		ALL_LITERALS.add(UI_FULL_OUTER);
		ALL_LITERALS.add(UI_CROSS);

		ALL_LITERALS.add(UI_MAPPED_FIRST);

		// UI_NO and UI_YES are separate entries from MSG_NO and MSG_YES, which are added later.
		ALL_LITERALS.add(UI_NO);
		ALL_LITERALS.add(UI_YES);
		
		ALL_LITERALS.add(UI_EXPEDITOR_FUNC);
		ALL_LITERALS.add(UI_EXPEDITOR_BIZ);
		ALL_LITERALS.add(UI_EXPEDITOR_TITLE);
		ALL_LITERALS.add(UI_OPEN_IN_EXPLORER);
		
		ALL_LITERALS.add(MSG_DEF_EXPLORER_CONFIGURATION);
		ALL_LITERALS.add(MSG_SHOW_MORE_SEARCH_OPTIONS);
		ALL_LITERALS.add(MSG_MORE_GLOSSARY_TOOLS);
		ALL_LITERALS.add(MSG_ADD_SELECTED_OBJECT_AS_FAVORITE);
		ALL_LITERALS.add(MSG_SOME_OBJECTS_CANNOT_BE_MOVED);
		ALL_LITERALS.add(MSG_MOVE_CATEGORY_HERE);
		ALL_LITERALS.add(MSG_ADD_SYNONYM);
		ALL_LITERALS.add(MSG_ADD_MORE_GENERAL_TERM);
		ALL_LITERALS.add(MSG_ADD_MORE_SPECIFIC_TERM);

		ALL_LITERALS.add(MSG_ADD_ASSOCIATION_TERM);
		ALL_LITERALS.add(MSG_ADD_CONTAINED_TERM);
		ALL_LITERALS.add(MSG_ADD_TERM_CONTAINING_THIS_TERM);
		ALL_LITERALS.add(MSG_ADD_REPRESENTATION_DOMAIN);
		ALL_LITERALS.add(MSG_ADD_REFERENCED_FROM);
		ALL_LITERALS.add(MSG_ADD_SUPER_DOMAIN);
		ALL_LITERALS.add(MSG_ADD_DOMAIN_TYPE);
		ALL_LITERALS.add(MSG_ADD_NOTE);
		ALL_LITERALS.add(MSG_NO_FAVORITES);
		ALL_LITERALS.add(MSG_SHOW_METADATA_TYPES);
		ALL_LITERALS.add(MSG_SHOW_LOG_WITH_TIMESTAMPS);
		ALL_LITERALS.add(MSG_GROUP_WORKING_VERSION);
		ALL_LITERALS.add(MSG_WHEN_DEFAULT_DIFFERENT_FROM_LATEST);
		ALL_LITERALS.add(MSG_ALWAYS_ASK_WHICH_VERSION_TO_USE);
		ALL_LITERALS.add(MSG_ALWAYS_USE_THE_DEFAULT_VERSION);
		ALL_LITERALS.add(MSG_ALWAYS_USE_THE_LATEST_VERSION);
		ALL_LITERALS.add(MSG_APPLY_PREFERENCES);
		ALL_LITERALS.add(MSG_CANCEL_PREFERENCES_CHANGES);

		ALL_LITERALS.add(MSG_EDIT_VERSION_INFORMATION);
		ALL_LITERALS.add(MSG_ENTER_A_DESCRIPTION_FOR_THIS_MODEL_VERSION);
		ALL_LITERALS.add(MSG_DIRECTORY_IS_REQUIRED);
		ALL_LITERALS.add(MSG_RUN_THIS_SCRIPT);
		ALL_LITERALS.add(MSG_NO_OPERATION_FOUND);
		ALL_LITERALS.add(MSG_DELETE_SELECTED_LOG);
		ALL_LITERALS.add(MSG_OPERATION_RUNNING);
		ALL_LITERALS.add(MSG_OPEN_SELECTED_CONTENT);
		ALL_LITERALS.add(MSG_NO_DEPENDENCIES);
		ALL_LITERALS.add(MSG_OPEN_LOG_VIEWER);
		ALL_LITERALS.add(MSG_SELECT_CONFIG_TO_TRACE_FOR);
		ALL_LITERALS.add(MSG_SELECT_A_CONFIGURATION);
		ALL_LITERALS.add(MSG_ADVANCED_CRON_HELPER);
		ALL_LITERALS.add(MSG_ADVANCED_CRON_SYNTAX);
		ALL_LITERALS.add(MSG_MISSING_VALUE_FOR_SCHEDULE);
		ALL_LITERALS.add(MSG_INVALID_TIME_FOR_SCHEDULE);
		ALL_LITERALS.add(MSG_SMALLERENDTIME_FOR_SCHEDULE);
		ALL_LITERALS.add(MSG_ARE_YOU_SURE_YOU_WANT_DELETE_THE_RELATIONSHIP);
		ALL_LITERALS.add(MSG_EDIT_DATA_MAPPING);
		ALL_LITERALS.add(MSG_THE_MODEL_IS_ALREADY_IN_THE_MAPPING);
		ALL_LITERALS.add(MSG_ACTIONS_FOR_THIS_MAPPING);

		ALL_LITERALS.add(MSG_REMOVE_ALL_MAPS);
		ALL_LITERALS.add(MSG_OPEN_SEMANTIC_MAPPING_TO_CLASSIFY);
		ALL_LITERALS.add(MSG_DRAG_AND_DROP_A_SOURCE_SEMANTIC_MODEL_HERE);
		ALL_LITERALS.add(MSG_MAPPING_EDITOR);
		ALL_LITERALS.add(MSG_EDIT_SEMANTIC_MAPPING);

		ALL_LITERALS.add(MSG_REMOVE_MODEL_FROM_MAPPING);
		ALL_LITERALS.add(MSG_MAP_FILTER_TIP);
		ALL_LITERALS.add(MSG_STITCH_FILTER_TIP);
		ALL_LITERALS.add(MSG_REPLACE_SOURCE);
		ALL_LITERALS.add(MSG_REPLACE_DEST);
		ALL_LITERALS.add(MSG_THE_MAP_WILL_BE_DELETED);
		// This is distinct from MSG_MAPING_REQUEST_PENDING further down, whose name differs by one
		// letter; each is added as its own entry.
		ALL_LITERALS.add(MSG_MAPPING_REQUEST_PENDING);
		ALL_LITERALS.add(MSG_A_NEW_TERM_WILL_BE_CREATED_IN_GLOSSARY);
		ALL_LITERALS.add(MSG_LICENSE_UIREFRESH);
		ALL_LITERALS.add(MSG_LOGIN_KICKEDOUT);
		ALL_LITERALS.add(MSG_DB_SELECTDB);
		ALL_LITERALS.add(MSG_DB_ALLREQUIRED);
		ALL_LITERALS.add(MSG_DB_NOTTOMCAT);
		ALL_LITERALS.add(MSG_DB_RESTARTSERVER);
		ALL_LITERALS.add(MSG_ERROR);
		ALL_LITERALS.add(MSG_EXAMPLE);
		ALL_LITERALS.add(MSG_APP_MIRWEB_APP_TITLE);
		ALL_LITERALS.add(MSG_APP_MIRWEB_APP_BIZ_TITLE);
		ALL_LITERALS.add(MSG_APP_MIRWEB_APP_LOGIN_TITLE);
		ALL_LITERALS.add(MSG_APP_MIRWEB_APP_SUBTITLE);
		
		ALL_LITERALS.add(EMPTY_BOOKMARKS_FOLDER);
		ALL_LITERALS.add(CHECK_IF_OBJECT_OPENED);

		ALL_LITERALS.add(MSG_DELETE_DEPENDENCIES_FIRST);
		ALL_LITERALS.add(MSG_NO_GLOSSARY_SELECTED);
		ALL_LITERALS.add(MSG_CONFIGURATION_SELECTED);
		ALL_LITERALS.add(MSG_DELETE_DEPENDENCIES_WARN);
		ALL_LITERALS.add(MSG_DELETE_GLOSSARY_TERM_DEPENDENCIES_WARN);
		ALL_LITERALS.add(MSG_CLOSE_MODEL_DOIMPORT);
		ALL_LITERALS.add(MSG_CLOSE_MODEL_MOVE_AGAIN);
		ALL_LITERALS.add(MSG_LINK_DOESNT_EXIST);
		ALL_LITERALS.add(MSG_PASTE_LINK_TO_OPEN);
		ALL_LITERALS.add(MSG_INVALID_LINK);
		ALL_LITERALS.add(MSG_EXPECTED_ID_FORMAT);
		ALL_LITERALS.add(MSG_ENTER_VALID_DATE);
		ALL_LITERALS.add(MSG_CONFIRM_URL_DELETE);
		ALL_LITERALS.add(MSG_DELETING_URL);
		ALL_LITERALS.add(MSG_URL_DELETED);
		ALL_LITERALS.add(MSG_DOWNLOAD_ALL_GROUP_TO_EXCELL);
		ALL_LITERALS.add(MSG_REPOSITORY_USER_GROUP_ROLES);
		ALL_LITERALS.add(MSG_NO_EXECUTION_FOUND);
		ALL_LITERALS.add(MSG_ADD_SCHEDULE_TO_CONTENT_FOLDER);
		ALL_LITERALS.add(MSG_GRAD_DROP_REPOSITORY_OBJECT);
		ALL_LITERALS.add(MSG_TEST_SERVER_CONNECTION);

		ALL_LITERALS.add(MSG_SAVING_MASK);
		ALL_LITERALS.add(MSG_ADD_POSSIBLE_VALUE_FIRST);
		ALL_LITERALS.add(MSG_ENTER_ADDITIONAL_ENUM_VALUE);
		ALL_LITERALS.add(MSG_POSSIBLE_VALUE_INVALID);
		ALL_LITERALS.add(MSG_ADD_POSSIBLE_VALUES);
		ALL_LITERALS.add(MSG_USER_MAYNOT_ABLE_LOGIN);
		ALL_LITERALS.add(MSG_IMPORT_MAY_DELETE_USERS);
		ALL_LITERALS.add(MSG_UPDATING_MAY_CHANGE_USERS_GROUPS);
		ALL_LITERALS.add(MSG_YOU_CAN_CHANGE_LDAP);
		ALL_LITERALS.add(MSG_IMPORT_USERS_FROM_LDAP);
		ALL_LITERALS.add(MSG_MANAGE_EVENTS);
		ALL_LITERALS.add(MSG_ENTER_VALUES_FOR_ALL_PARAMETERS);
		ALL_LITERALS.add(MSG_REMOTE_LDAP_SERVER_CONNECTED);
		ALL_LITERALS.add(MSG_CREATING_QUERY_WARNING);
		ALL_LITERALS.add(MSG_DELETING_QUERY_WARNING);
		ALL_LITERALS.add(MSG_LDAP_URL_NOT_SET);
		ALL_LITERALS.add(MSG_LDAP_URL_NOT_SET_DIALOG);
		ALL_LITERALS.add(MSG_MISSING_LOGIN_ATTR_MAPP_VALUE);
		ALL_LITERALS.add(MSG_LBL_EMPTY_TEXT);
		ALL_LITERALS.add(MSG_LBL_SEARCH_FILTER_INFO_HTML);

		ALL_LITERALS.add(MSG_USE_SCHEDULE_TAB);
		ALL_LITERALS.add(MSG_SEARCHING_MASK);
		ALL_LITERALS.add(MSG_TYPE_QUERY_ABOVE);
		ALL_LITERALS.add(MSG_NO_MACHING_FOR);
		ALL_LITERALS.add(MSG_ONLY_FIRSR_100_RESULTS_SHOWN);
		ALL_LITERALS.add(MSG_NO_FOUND);
		ALL_LITERALS.add(MSG_RUNNING_REPORT_MASK);
		ALL_LITERALS.add(MSG_NO_RESULTS_FOR_ANSWER);
		ALL_LITERALS.add(MSG_NO_RESULTS_FOR_REPORT);
		ALL_LITERALS.add(MSG_CLICK_DOWNLOAD_RESULT);
		ALL_LITERALS.add(MSG_NO_INFORMATION_FOUND_FOR_OBJECT);
		ALL_LITERALS.add(MSG_OF_ALL_TIME);
		ALL_LITERALS.add(MSG_IN_LAST_DAYS);
		ALL_LITERALS.add(MSG_PASS_USER_STAT_TYPE_TO_PRINT);

		ALL_LITERALS.add(MSG_NO_SEMANTIC_DEFINITION_FOUND);
		ALL_LITERALS.add(MSG_SEMANTIC_DEFINITION_TRACE_RESULT);
		ALL_LITERALS.add(MSG_ADD_SEM_DEF_SEARCH_RESULTS);
		ALL_LITERALS.add(MSG_FROM_GLOSSARY_SEARCH);
		
		ALL_LITERALS.add(MSG_CANT_COMPATE_SAME_VERSION);
		ALL_LITERALS.add(MSG_CANT_COMPARE_DIFFERENT_CONTENT_TYPES);
		// This and the TYPES entry just above are separate constants whose names differ by one
		// letter.
		ALL_LITERALS.add(MSG_CANT_COMPARE_DIFFERENT_CONTENT_TYPE);
		ALL_LITERALS.add(MSG_CANT_COMPARE_CONTENT_TYPE);
		ALL_LITERALS.add(MSG_NO_PREW_VERSION_COMPARE);
		ALL_LITERALS.add(MSG_DRAG_DROP_FROM_REPO_TO_COMPARE);
		ALL_LITERALS.add(MSG_REMOVE_THIS);
		ALL_LITERALS.add(MSG_NO_REPORT_TO_PRINT);
		ALL_LITERALS.add(MSG_NO_PREVIOUS_VERSION);
		ALL_LITERALS.add(MSG_NO_OBJECTS_TO_COMPARE);
		ALL_LITERALS.add(MSG_NO_DIFFERENCES_TO_REPORT);

		ALL_LITERALS.add(MSG_MODEL_HAS_UNCONNECTED_CONN);
		ALL_LITERALS.add(MSG_MODEL_HAS_WARNINGS_ON_CONN);
		ALL_LITERALS.add(MSG_MODEL_CONNECTIONS_NOT_BUILT);
		ALL_LITERALS.add(MSG_MODEL_HAS_FAILED_CONNECTIONS);
		ALL_LITERALS.add(MSG_DO_YOU_WANT_SELECT_MODEL);
		ALL_LITERALS.add(MSG_DONT_HAVE_PERMISSIONS_TO_EDIT);
		ALL_LITERALS.add(MSG_ADD_FOLDER_UNDER);
		ALL_LITERALS.add(MSG_CONFIGURATION_DATA_COULDNT_READ);
		
		ALL_LITERALS.add(MSG_DROP_INTO);
		ALL_LITERALS.add(MSG_DROP_INTO_ANOTHER_FOLDER);
		ALL_LITERALS.add(MSG_DROP_INTO_CONFIGURATION);
		ALL_LITERALS.add(MSG_SELECT_SINGLE_MODEL);
		ALL_LITERALS.add(MSG_CLECK_CREATE_ANNOTATION);
		ALL_LITERALS.add(MSG_DRAG_DROP_SOURCE_MODEL);
		ALL_LITERALS.add(MSG_CLICK_CREATE_ABSTRACT_MODEL);
		ALL_LITERALS.add(MSG_OPEN_CONNECTION_FOR_STITSCHING_DETAILS);
		ALL_LITERALS.add(MSG_VALIDATE_CONFIG_TO_OPEN_CONN);
		ALL_LITERALS.add(MSG_EDIT_FORMAT_ANNOTATION);
		ALL_LITERALS.add(MSG_REMOVE_SELECTED_OBJECT);
		ALL_LITERALS.add(MSG_REPLACE_WITH);
		ALL_LITERALS.add(MSG_REPLACE_OBJECT);				
		ALL_LITERALS.add(MSG_VERSION_EXISTS_IN_CONFIGURATION);
		ALL_LITERALS.add(MSG_MAPPING_MODEL_NOT_IN_CONFIGURATION);				
		ALL_LITERALS.add(MSG_MAPPINGS_MODELS);
		ALL_LITERALS.add(MSG_BUILDING_CONNECTION_OF);
		ALL_LITERALS.add(MSG_HIGHLIGHT_PATH);
		ALL_LITERALS.add(MSG_CLEAR_HIGHLIGHT);
		
		ALL_LITERALS.add(MSG_PRINT_MODEL_CONNECTION_OVERVIEW);
		ALL_LITERALS.add(MSG_SWITH_TO_THE_TO_EDIT_CONF);
		ALL_LITERALS.add(MSG_NO_LOGS_FOR_CONNECTION);
		ALL_LITERALS.add(MSG_CONNECTION_DOESNT_HAVE_DEFAUL_SCHEMA);
		ALL_LITERALS.add(MSG_CONNECTION_NOT_CONNECTED);
		ALL_LITERALS.add(MSG_CONNECT_FAILED_WITH_STORE);
		ALL_LITERALS.add(MSG_CONNECTION_CONNECT_WITH_WARNINGS);
		ALL_LITERALS.add(MSG_CONNECTION_CONNECTED);
		ALL_LITERALS.add(MSG_SELECT_STORE_FOR_EACH_CONN);
		ALL_LITERALS.add(MSG_ONLY_COMPATIBLE_STORE_SHOWN);
		ALL_LITERALS.add(MSG_NO_LOGS_AVAILABLE);
		ALL_LITERALS.add(MSG_SHOW_LINEAGE_IN_GRAPH_VIEW);
		ALL_LITERALS.add(MSG_ULTIMATE_DESTINATION);
		ALL_LITERALS.add(MSG_SHOW_OR_HIDE_INTERMEDIATE_OBJ);
		
		ALL_LITERALS.add(MSG_SELECT_SCHEMA_FROM_STORE);
		ALL_LITERALS.add(MSG_SELECT_VERSION_TO_COPY);
		ALL_LITERALS.add(MSG_NO_OTHER_VERSIONS);
		ALL_LITERALS.add(MSG_ERROR_GETTING_SOURCE_DESTINATION);		
		ALL_LITERALS.add(MSG_NO_RULE_SELECTED);
		ALL_LITERALS.add(MSG_MATCH_FOUND_IN);
		ALL_LITERALS.add(MSG_CANT_BE_REFFERENCE);
		ALL_LITERALS.add(MSG_ADD_NEW_IN);
		ALL_LITERALS.add(MSG_CANT_CONTAIN_OTHER_OBJECT);
		ALL_LITERALS.add(MSG_ALREADY_PARENTS_OF_OBJECT);
		ALL_LITERALS.add(MSG_CANT_MOVE_TO);
		ALL_LITERALS.add(MSG_EDIT_MULTIPLE_SEL_OBJ_PROP);
		
		ALL_LITERALS.add(MSG_NO_COMENTS);
		ALL_LITERALS.add(MSG_CONFIRM_DELETE_OPERATION);
		ALL_LITERALS.add(MSG_ADD_TERM_THIS_DOMAIN_REPRESENT);
		ALL_LITERALS.add(MSG_EMAIL_STEWARD);
		ALL_LITERALS.add(MSG_CANT_IMPORT_MODEL_TO);
		ALL_LITERALS.add(MSG_ACTIONS_FOR_GLOSSARY);
		ALL_LITERALS.add(MSG_UPLOADING);
		ALL_LITERALS.add(MSG_UPLOADING_FAILED);
		ALL_LITERALS.add(MSG_FAILED_TO_UPLOAD_FILE);
		ALL_LITERALS.add(MSG_FILE_REQUIRED);
		ALL_LITERALS.add(MSG_IMPORT_FROM_CSV_TO);
		ALL_LITERALS.add(MSG_IMPORT_TO);
		ALL_LITERALS.add(MSG_CREATE_NEW_CATEGORY_IN);
		ALL_LITERALS.add(MSG_MODEL_CAN_IMPORTED_TO_GLOSS_CATEGORY);
		ALL_LITERALS.add(MSG_CREATE_MAPPING_BTW_GLOSS_MODEL);
		ALL_LITERALS.add(MSG_SEMANTIC_MAPPING_FROM_TO);
		ALL_LITERALS.add(MSG_ONLY_MODEL_CAN_IMP_GLOS);
		ALL_LITERALS.add(MSG_OPERATION);
		ALL_LITERALS.add(MSG_FAILED);
		ALL_LITERALS.add(MSG_SUCCEEDED_WITH_WARNINGS);
		ALL_LITERALS.add(MSG_SUCCEEDED);
		ALL_LITERALS.add(MSG_REFRESH_LIST_OF_OPERATIONS);
		ALL_LITERALS.add(MSG_CONFIRM_ADD_IMP_MODEL_CONFIG);
		ALL_LITERALS.add(MSG_BRIDGE_IS_NOT_SUPPORTED);		
		ALL_LITERALS.add(MSG_BRIDGE_NOT_SET_FOR_MODEL);
		ALL_LITERALS.add(MSG_BUILDING_LINEAGE_TREE);
		ALL_LITERALS.add(MSG_BUILDING_CACHE_FOR_MODEL);
		ALL_LITERALS.add(MSG_NARROW_YOUR_RESULTS_BY);
		ALL_LITERALS.add(MSG_SELECT_OBJECT);
		ALL_LITERALS.add(MSG_POSSIBLE_VALUE);		
		ALL_LITERALS.add(MSG_SEARCH_INDEX_NOT_READY);
		ALL_LITERALS.add(MSG_SEARCH_DIDNT_MATCH);
		ALL_LITERALS.add(MSG_NO_OBJECT_TYPES);
		ALL_LITERALS.add(MSG_FOR_SEARCH_SELECT_OBJECT);
		ALL_LITERALS.add(MSG_FOR_SEARCH_SELECT_ATTR_TYPE);
		ALL_LITERALS.add(MSG_NO_MODEL_SELECTED_TO_SEARCH_WITHIN);
		ALL_LITERALS.add(MSG_RESULTS_FOUND);
		ALL_LITERALS.add(MSG_NO_SEARCH_WORD_SPECIFIED);
		ALL_LITERALS.add(MSG_CONFIRM_DELETE_COMMENT_OPERATION);
		ALL_LITERALS.add(MSG_CONFIRM_REMOVE_TERM_OPERATION);
		ALL_LITERALS.add(MSG_DOESNT_HAVE_EMAIL);
		ALL_LITERALS.add(MSG_OPEN_DOMAIN_TO_SEE_TYPE);
		ALL_LITERALS.add(MSG_CONFIRM_REMOVE_DOCUMENT_DOMAIN_TYPE);
		ALL_LITERALS.add(MSG_ADD_DOCUMENTING_DOMAIN_TYPE);
		ALL_LITERALS.add(MSG_REMOVE_DOMAIN_TYPE);
		ALL_LITERALS.add(MSG_NEW_FOLDER_NAME);
		ALL_LITERALS.add(MSG_DROP_TO_DIFFERENT_FOLDER);
		ALL_LITERALS.add(MSG_MOVE_TO_FOLDER);
		ALL_LITERALS.add(MSG_NO_FILE_ATTACHED);
		ALL_LITERALS.add(MSG_NO_ATTACHMENT_SELECTED);
		ALL_LITERALS.add(MSG_CONFIRM_DELETE_ATTACHMENT);
		ALL_LITERALS.add(MSG_ADD_ATTACHMENT);
		ALL_LITERALS.add(MSG_DELETE_ATTACHMENT);
		ALL_LITERALS.add(MSG_GET_ATTACHMENT);
		ALL_LITERALS.add(MSG_EDIT_ATTACHMENT);
		ALL_LITERALS.add(MSG_SAVING_FILE_MASK);
		ALL_LITERALS.add(MSG_CONFIRM_REMOVE_LABEL);
		ALL_LITERALS.add(MSG_ADD_NEW_VERSION_DESCRIPTION);
		ALL_LITERALS.add(MSG_NO_PERMISSION_TO_VIEW_PROP);
		ALL_LITERALS.add(MSG_CONFIRM_CREATE_NEW_TERM);
		ALL_LITERALS.add(MSG_CREATE_TERM_IN_DIRECTORY);
		ALL_LITERALS.add(MSG_CONFIRM_REMOVE_DOC_TERM);
		ALL_LITERALS.add(MSG_GLOSSARY_NOT_LINKED);
		ALL_LITERALS.add(MSG_CANT_OPEN_FOLDER_IN_WORKSPACE);
		ALL_LITERALS.add(MSG_DOCK_PANEL_TO_SOUTH);
		ALL_LITERALS.add(MSG_CREATE_NEW);
		ALL_LITERALS.add(MSG_CONFIRM_DELETE_COMMENT);
		ALL_LITERALS.add(MSG_FAILED_TO_COPY);
		ALL_LITERALS.add(MSG_COPIED);
		ALL_LITERALS.add(MSG_NOT_RELATED);
		ALL_LITERALS.add(MSG_ONLY_MODEL_CAN_USE_FOR_DOCUMENTATION);
		ALL_LITERALS.add(MSG_CANT_COPY_MODEL_HAS_DOCUMENTAION_GLOSSARY);
		ALL_LITERALS.add(MSG_COPY_DOCUMENTATION_FAILED);
		ALL_LITERALS.add(MSG_CONFIRM_COPY_DOCUMENTATION_FROM_MODEL_TO);
		ALL_LITERALS.add(MSG_CONFIRM_REMOVE_LABEL_FROM);
		ALL_LITERALS.add(MSG_SELECT_LABELS_TO_REVIEW);		
		ALL_LITERALS.add(MSG_MAKE_CHANGE_IN_NAMING_STANDART);
		ALL_LITERALS.add(MSG_EDIT_CHANGE_IN_NAMING_STANDART);

		ALL_LITERALS.add(MSG_OBJECT_CURRENTLY_OPEN);		
		ALL_LITERALS.add(MSG_ACTIONS_FOR_THIS_MODEL);
		ALL_LITERALS.add(MSG_SOME_OF_SEL_OBJ_CANT_BE_DELETED);
		ALL_LITERALS.add(MSG_OPEN_WITH);
		ALL_LITERALS.add(MSG_EDIT_DIAGRAM);
		ALL_LITERALS.add(MSG_OPEN_DIAGRAM);
		ALL_LITERALS.add(MSG_SHOW_PAREN_CHILD_TABLES);
		ALL_LITERALS.add(MSG_SHOW_TABLES_WITH_ATTRIBUTE_DEFINED);
		ALL_LITERALS.add(MSG_COMPARE_CHANGES_TO_THIS_OBJECT);		
		ALL_LITERALS.add(MSG_EXTERNAL_VIEWER_NOT_SET);
		ALL_LITERALS.add(MSG_EDIT_THIS_RELATIONSHIP);
		ALL_LITERALS.add(MSG_SHOW_IN_OTHER_DIAGRAM);
		ALL_LITERALS.add(MSG_PRINT_DIAGRAM);
		ALL_LITERALS.add(MSG_NO_MODEL_SELECTED);
		ALL_LITERALS.add(MSG_MODEL_DATA_COULDNT_BE_READ);
		ALL_LITERALS.add(MSG_SELECT_GLOSS_TO_APPLY_NAMING_STABDART);
		ALL_LITERALS.add(MSG_CONFIRM_REMOVE_NAMING_STANDART);
		ALL_LITERALS.add(MSG_CREATE_NEW_CATEGORY_IN_GLOSS);		
		ALL_LITERALS.add(MSG_NAMING_STANDART_INFO);
		ALL_LITERALS.add(MSG_SPPLY_NSMING_STANDART_TO_LATEST_VERSION);
		ALL_LITERALS.add(MSG_REMOVE_NAMING_STANDART);
		ALL_LITERALS.add(MSG_COMMA_SEPARATED_LIST_PREF);
		ALL_LITERALS.add(MSG_COMMA_SEPARATED_LIST_SUFF);
		ALL_LITERALS.add(MSG_CHECK_PREF_TABLE_SUMPLE);
		ALL_LITERALS.add(MSG_CHECK_CAPITALIZE_SUMPLE);
		
		ALL_LITERALS.add(MSG_AUTOMATICALLU_UPDATE_NAMING_STANDART);
		ALL_LITERALS.add(MSG_OPEN_MODEL_TO_REVIEW);
		ALL_LITERALS.add(MSG_PARENT);
		ALL_LITERALS.add(MSG_CHILD);		

		ALL_LITERALS.add(MSG_NAME_CANT_BE_EMPTY);		
		ALL_LITERALS.add(MSG_COLUMN_CANT_BE_EMPTY);
		ALL_LITERALS.add(MSG_DELETE_CONDITION);
		ALL_LITERALS.add(MSG_ADD_JOIN_CONDITION);
		ALL_LITERALS.add(MSG_REMOVE_CLASS_FROM_SUBJECT_AREA);
		ALL_LITERALS.add(MSG_ONLY_CLASS_CAN_ADD_TO_SUBJECT_AREA);
		ALL_LITERALS.add(MSG_CLASS_ALREADY_ADDED_TO_SUBJECT_AREA);
		ALL_LITERALS.add(MSG_OPEN_NAMING_STANDART_GLOSS);
		ALL_LITERALS.add(MSG_TABLE_WITH_ATTR_DEFINED_BY);
		ALL_LITERALS.add(MSG_PARENT_CHILD_TABLE_OF);
		ALL_LITERALS.add(MSG_SHOW_EXPRESSION);
		ALL_LITERALS.add(MSG_SELECT_LABLE_TO_FOND_PARENT_CHILD);
		ALL_LITERALS.add(MSG_DRAG_DROP_TABLE_TO_DIADRAM);
		ALL_LITERALS.add(MSG_NO_RESULT_FOUND);		
		ALL_LITERALS.add(MSG_ONLY_MODEL_FROM_DATA_MODELING_OR_BI_CAN_ADD);
		ALL_LITERALS.add(MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_ADD);
		ALL_LITERALS.add(MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_IMPORT);
		ALL_LITERALS.add(MSG_ONLY_MODEL_FROM_CAN_IMPORT);
		ALL_LITERALS.add(MSG_WILL_BE_REMOVED_FROM_FILTER);
		ALL_LITERALS.add(MSG_CHECK_LOG_FOR_DETAILS);
		ALL_LITERALS.add(MSG_WOULD_YOU_LIKE_TO_OPEN_IT);
		ALL_LITERALS.add(MSG_FILE_UPLOAD_FAILED);
		ALL_LITERALS.add(MSG_UPLOADING_MASK);
		ALL_LITERALS.add(MSG_CONDITION_WILL_BE_DELETED);	
		ALL_LITERALS.add(MSG_ADD_MORE_CONDITION);
		ALL_LITERALS.add(MSG_SWITCH_MASTER_DETAIL);
		ALL_LITERALS.add(MSG_NAME_AND_LOOKUP_TABLE_REQUIRED);
		ALL_LITERALS.add(MSG_WILL_BE_REMOVED_FROM_FIELD_LIST);
		ALL_LITERALS.add(MSG_NO_FIELDS);
		ALL_LITERALS.add(MSG_APPLIED);
		ALL_LITERALS.add(MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED);
		ALL_LITERALS.add(MSG_ONLY_SINGLE_MODEL_GLOSSARY_CAN_BE_ADDED);
		ALL_LITERALS.add(MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED_AS_DESTINATION);
		ALL_LITERALS.add(MSG_PRINT_DATA_MAPPING);
		
		ALL_LITERALS.add(MSG_APPLY_MATCHING_RULES);
		ALL_LITERALS.add(MSG_RESTORE_DEFAULTS_MATCHING_RULES);
		ALL_LITERALS.add(MSG_CANCEL_MATCHING_RULE_CHANGES);
		ALL_LITERALS.add(MSG_MAPING_REQUEST_PENDING);
		ALL_LITERALS.add(MSG_OBJECT_PARTICALLY_STITCHEC);
		ALL_LITERALS.add(MSG_OBJECT_STITCHED);
		ALL_LITERALS.add(MSG_OBJECT_MAPPED);
		ALL_LITERALS.add(MSG_OBJECT_NOT_STITCHED);
		ALL_LITERALS.add(MSG_THIS_OBJECT_STITCHED);
		ALL_LITERALS.add(MSG_UNRESOLVABLE_OBJECTS);
		ALL_LITERALS.add(MSG_MATCHES_FOUND_IN);
		ALL_LITERALS.add(MSG_NO_SEMANTIC_MAPPING_DEFINED);		
		ALL_LITERALS.add(MSG_GLOSSARY_ERROR_FIX_BY_INTERNAL_ID);
		ALL_LITERALS.add(MSG_NO_LOGS_FOR_STITCHING);
		ALL_LITERALS.add(MSG_STITCHING_BETWEEN);
		ALL_LITERALS.add(MSG_SYNCHRONIZE_SOURCE_DESTINATION);		
		ALL_LITERALS.add(MSG_ONLY_TERM_CAN_BE_USED);
		ALL_LITERALS.add(MSG_CONFIRM_UNLINK_GLOOSARY);
		ALL_LITERALS.add(MSG_SELEC_GLOSSARY_TO_DOCUMENT);
		ALL_LITERALS.add(MSG_OPEN_GLOSSARY);
		ALL_LITERALS.add(MSG_UNLINK_GLOSSARY);
		ALL_LITERALS.add(MSG_NO_BRIDGE_SELECTED);
		ALL_LITERALS.add(MSG_BRIDGE_NOT_SUPPORTED);
		ALL_LITERALS.add(MSG_CREATE_EMPTY_VERSION);
		ALL_LITERALS.add(MSG_OPEN_CONFIGURATION_FOR_AUTOMATIC_UPDATE);
		ALL_LITERALS.add(MSG_SEL_CATEGORY_TO_APPLY_NAMING_STANDART);		
		ALL_LITERALS.add(MSG_READ_ONLY);
		ALL_LITERALS.add(MSG_SETUP_URL);
		ALL_LITERALS.add(MSG_PRINT_DEBUG_LOG_MESSAGES);
		ALL_LITERALS.add(MSG_CANNT_OPEN_OBJ_CHANGE_REPORT);
		ALL_LITERALS.add(MSG_CONFIGURATION_NEEDS_TO_BE_VALIDATED_OPEN_IT);
		ALL_LITERALS.add(MSG_CONFIGURATION_NEEDS_TO_BE_VALIDATED);
		ALL_LITERALS.add(MSG_OPEN_SEMANTIC_MAPPING);
		ALL_LITERALS.add(MSG_OPEN_LOGICAL_DATA_MAPPING);
		ALL_LITERALS.add(MSG_OPEN_ETL_PROCESS);
		ALL_LITERALS.add(MSG_SYNCHRONIZE_BOTH_SIDES);
		ALL_LITERALS.add(MSG_STITCHING_DIALOG_TITLE);
		ALL_LITERALS.add(MSG_CREATING_UI);
		ALL_LITERALS.add(MSG_DONT_HAVE_LICENSE_FOR_VIEW_EXPLORER_UI);
		ALL_LITERALS.add(MSG_CONTACT_ADMINISTRATOR);
		ALL_LITERALS.add(MSG_LOADING_CONFIG_DETAILS_MASK);
		ALL_LITERALS.add(MSG_BIZ_ERROR);
		ALL_LITERALS.add(MSG_CONFIG_NOT_DEFAULT);
		ALL_LITERALS.add(MSG_DONT_HAVE_VIEWABLE_CONFIG);
		ALL_LITERALS.add(MSG_CHANGING_CONFIG_CLOSE_ALL_TABS);
		ALL_LITERALS.add(MSG_REFRESH_FOLDER_CONTENT);
		ALL_LITERALS.add(MSG_THIS_CONTENT);
		ALL_LITERALS.add(MSG_MIGRATING_MASK);
		ALL_LITERALS.add(MSG_DROP_INTO_FOLDER);
		ALL_LITERALS.add(MSG_VERSION_CANT_BE_MOVED);
		ALL_LITERALS.add(MSG_GROUPS_CANT_BE_MOVED);
		ALL_LITERALS.add(MSG_CANT_MOVE_WITHIN_SAME_PARENT);
		ALL_LITERALS.add(MSG_SELECT_LOGICAL_DATA_MAPPING);
		ALL_LITERALS.add(MSG_REMOVE_FROM_THIS_MAPPING);
		ALL_LITERALS.add(MSG_ADD_SOURCE_DESTINATION_TO_MAPPING);
		ALL_LITERALS.add(MSG_NOTHING_IN_SCOPE);
		ALL_LITERALS.add(MSG_OBJECT_NOT_MAPPED);
		ALL_LITERALS.add(MSG_OBJECT_ADDED);
		ALL_LITERALS.add(MSG_DATA_MAPPING_HAS_NO_SCOPE_DEFINED);
		ALL_LITERALS.add(MSG_ADD_FILTER);
		ALL_LITERALS.add(MSG_ASSIGN_VIEW_PERMISSIONS_TO_ALL_OBJECTS);
		ALL_LITERALS.add(MSG_REMOVE_SELECTED_USERS);
		ALL_LITERALS.add(MSG_NO_SERVER_IS_SELECTED);
		ALL_LITERALS.add(MSG_CANNOT_DELETE_DEFAULT_SERVER);
		ALL_LITERALS.add(MSG_DELETE_SERVER);
		ALL_LITERALS.add(MSG_SERVER_CONNECTED);
		ALL_LITERALS.add(MSG_SERVER_MANAGEMENT);
		ALL_LITERALS.add(MSG_HOST_EXISTS);
		ALL_LITERALS.add(MSG_NAME_URL_REQUIRED);
		ALL_LITERALS.add(MSG_ADD_A_NEW_MIMB_HOST);
		ALL_LITERALS.add(MSG_SET_AS_DEFAULT);
		
		ALL_LITERALS.add(MSG_NO_SCHEDULE_IS_SELECTED);
		ALL_LITERALS.add(MSG_DELETE_THIS_SCHEDULE);
		ALL_LITERALS.add(MSG_SCHEDULE_IS_NOT_ACCEPTED_OR_EXPIRED);
		ALL_LITERALS.add(MSG_RUN_SCRIPT_NOW);
		ALL_LITERALS.add(MSG_NO_SCHEDULES);		
		ALL_LITERALS.add(MSG_SCHEDULE_MANAGEMENT);
		ALL_LITERALS.add(MSG_DISCARD_CHANGE_TO_SCHEDULE);
		ALL_LITERALS.add(MSG_NAME_AND_SCRIPT_ARE_REQUIRED);
		ALL_LITERALS.add(MSG_SCHEDULE_EXISTS);
		ALL_LITERALS.add(MSG_ADD_A_NEW_SCHEDULE);
		ALL_LITERALS.add(MSG_SELECT_SCHEDULE_FOR_DETAIL);		
		ALL_LITERALS.add(MSG_EXECUTION_HISTORY);
		
		ALL_LITERALS.add(MSG_REPOSITORY_SERVER_LOG_MESSAGES);
		ALL_LITERALS.add(MSG_REPOSITORY_OVERALL_USAGE_STATISTICS);
		ALL_LITERALS.add(MSG_EDIT_GLOSSARY_CUSTOM_ATTRIBUTES);
		ALL_LITERALS.add(MSG_REPOSITORY_EXTENSIONS_THROUGH_CUSTOM_ATTRIBUTES);
		ALL_LITERALS.add(MSG_SET_UP_TRIGGERS_TO_EXECUTE_A_SCRIPT);
		ALL_LITERALS.add(MSG_NO_CUSTOM_ATTRIBUTE_IS_SELECTED);
		ALL_LITERALS.add(MSG_NO_CUSTOM_ATTRIBUTE);
		ALL_LITERALS.add(MSG_UDP_EXISTS);
		ALL_LITERALS.add(MSG_ALL_FIELDS_EXCEPT_DEFAULT_VALUE_ARE_REQUIRED);
		ALL_LITERALS.add(MSG_SYSTEM_ATTRIBUTES_CANNOT_BY_DELETED);
		ALL_LITERALS.add(MSG_MANAGE_ROLE_PERMISSIONS);
		ALL_LITERALS.add(MSG_ENTER_NAME_AND_DESCRIPTION);
		ALL_LITERALS.add(MSG_IMPORT_A_NEW_VERSION_NOW);
		ALL_LITERALS.add(MSG_SETUP_IMPORT_PARAMETERS);
		ALL_LITERALS.add(MSG_GENERAL_INFORMATION);
		ALL_LITERALS.add(MSG_SETUP_IMPORT_SCHEDULE);
		ALL_LITERALS.add(MSG_NAME_IS_REQUIRED);
		ALL_LITERALS.add(MSG_SELECT_A_CATEGORY_TO_MOVE_SELECTED_OBJECTS);
		ALL_LITERALS.add(MSG_SELECT_OBJECTS_TO_EXPORT);		
		ALL_LITERALS.add(MSG_TOGGLE_SORT_ORDER);		
		ALL_LITERALS.add(MSG_ADD_A_NEW_CATEGORY);
		ALL_LITERALS.add(MSG_ADD_A_NEW_TERM);
		ALL_LITERALS.add(MSG_ADD_A_NEW_DOMAIN);
		ALL_LITERALS.add(MSG_ADD_REFERENCE_TERM);
		ALL_LITERALS.add(MSG_MOVE_SELECTED_OBJECTS_TO_ANOTHER_CATEGORY);
		ALL_LITERALS.add(MSG_DELETE_SELECTED_OBJECTS);
		ALL_LITERALS.add(MSG_IMPORT_GLOSSARY_FROM_CSV);		
		ALL_LITERALS.add(MSG_EXPORT_SELECTED_OBJECTS_TO_CSV);
		ALL_LITERALS.add(MSG_FAVORITE_ADDED);
		ALL_LITERALS.add(MSG_EMPTY_REPOSITORY);
		ALL_LITERALS.add(MSG_DIFFERENT_LATEST_AND_DEFAULT);		
		ALL_LITERALS.add(MSG_DATABASE_INITIALIZATION_FAILED);
		ALL_LITERALS.add(MSG_DATABASE_INITIALIZATION_SUCCEEDED);
		ALL_LITERALS.add(MSG_DATABASE_INITIALIZATION_IS_RUNNING);
		ALL_LITERALS.add(MSG_ALL_REPOSITORY_CONTENT_WILL_BE_DELETED);
		ALL_LITERALS.add(MSG_ARE_YOU_SURE_YOU_WANT_PROCEED);
		ALL_LITERALS.add(MSG_ENTER_ADMIN_LICENSE_INFO);
		ALL_LITERALS.add(MSG_FAILED_UPLOAD_LICENSE);
		ALL_LITERALS.add(MSG_LICENSE_IS_VALID_AND_SAVED);
		ALL_LITERALS.add(MSG_INVALID_LICENSE);
		ALL_LITERALS.add(MSG_ENTER_LICENSE_INFORMATION);
		ALL_LITERALS.add(MSG_LICENSE_REQUIRED);		
		ALL_LITERALS.add(MSG_AUTHORIZE_DABABASE_UPDATE);
		ALL_LITERALS.add(MSG_ENTER_REPO_ADMIN_INFO);
		ALL_LITERALS.add(MSG_A_DATABASE_UPDATE_IS_REQUIRED);
		ALL_LITERALS.add(MSG_ENTER_ADMIN_PASSWORD);		
		ALL_LITERALS.add(MSG_MODEL_NOT_IN_CONFIG);
		ALL_LITERALS.add(MSG_GLOSSARY_NOT_IN_CONFIG);		
		ALL_LITERALS.add(ERR_PROFILE_NOT_DISPLAY_OBJECT);		
		ALL_LITERALS.add(MSG_ARE_YOU_SURE);
		ALL_LITERALS.add(MSG_PUBLISH_CONFIGURATION);
		ALL_LITERALS.add(MSG_UNPUBLISH_CONFIGURATION);
		ALL_LITERALS.add(MSG_SET_DEFAULT_VERSION);
		ALL_LITERALS.add(MSG_UNSET_DEFAULT_VERSION);
		ALL_LITERALS.add(MSG_SELECT_A_DATABASE_SCRIPT_TO_RUN);		
		ALL_LITERALS.add(MSG_REFRESH_LAST_MAINTENANCE_TIME);
		ALL_LITERALS.add(MSG_ENTER_NEW_LICENSE);
		ALL_LITERALS.add(MSG_ADD_A_NEW_LICENSE);
		ALL_LITERALS.add(MSG_DOWNLOAD_LICENSE_INFORMATION);
		ALL_LITERALS.add(MSG_LOGGED_IN);
		ALL_LITERALS.add(MSG_NO_USERS);		
		ALL_LITERALS.add(MSG_NAME_PASSWORD_ARE_REQUIRED);
		ALL_LITERALS.add(MSG_THE_ENTERED_PASSWORDS_DO_NOT_MATCH);
		ALL_LITERALS.add(MSG_USER_EXISTS);
		ALL_LITERALS.add(MSG_SELECT_A_GROUP);		
		ALL_LITERALS.add(MSG_DEFAULT_CONFIG_REQUIRED);
		ALL_LITERALS.add(MSG_GROUP_EXISTS);
		ALL_LITERALS.add(MSG_EMPTY);		
		ALL_LITERALS.add(MSG_USER_HELLO);		
		ALL_LITERALS.add(MSG_CONFIRM_DELETE);
		ALL_LITERALS.add(MSG_CONFIRM_DELETE_MULTIPLE);
		ALL_LITERALS.add(MSG_CONFIRM_ARCHIVE);
		ALL_LITERALS.add(MSG_CONFIRM_REMOVE);
		ALL_LITERALS.add(MSG_CONFIRM_REMOVE_NAME);		
		ALL_LITERALS.add(MSG_LOADING_OPENING);
		ALL_LITERALS.add(MSG_CONFIRM_ABORT_OPERATION);
		ALL_LITERALS.add(MSG_CONFIRM_OPEN_MODEL);
		ALL_LITERALS.add(MSG_ALERT_IMPORT_FAIL);
		ALL_LITERALS.add(MSG_LOGGING_OUT);
		ALL_LITERALS.add(MSG_LOGGING_IN);
		ALL_LITERALS.add(MSG_UNABLE_TO_CONNECT);
		ALL_LITERALS.add(MSG_WRONG_USERNAME_PASSWORD);
		ALL_LITERALS.add(MSG_LOADING);
		
		ALL_LITERALS.add(MSG_LOG_LOADING);
		ALL_LITERALS.add(MSG_OPENING_PREVIOUS);
		ALL_LITERALS.add(MSG_MAPPER_DDSOURCE);
		ALL_LITERALS.add(MSG_MAPPER_DDDESTINATION);
		ALL_LITERALS.add(MSG_MAPPER_MAPPED);
		ALL_LITERALS.add(MSG_CONFIGSTITCH_NO_MODEL);
		ALL_LITERALS.add(MSG_CONFIG_CANNOT_ADD);
		ALL_LITERALS.add(MSG_CONFIG_CANNOT_ADD_MODELSONLY);
		ALL_LITERALS.add(MSG_CONFIG_MODEL_VERSION_EXIST);
		ALL_LITERALS.add(MSG_CONFIG_MODEL_EXIST);
		ALL_LITERALS.add(MSG_CONFIG_DDMODELS);
		ALL_LITERALS.add(MSG_CONFIG_SELECTBOTH);
		ALL_LITERALS.add(MSG_CONFIG_NOMODEL);
		ALL_LITERALS.add(MSG_CONFIG_SELECTMODEL);
		ALL_LITERALS.add(MSG_CONFIG_SELECTSCHEMA);
		ALL_LITERALS.add(MSG_LOADING_ADD);
		ALL_LITERALS.add(MSG_MAPPER_SHOW_MAPPED);
		ALL_LITERALS.add(MSG_MAPPER_SHOW_UNMAPPED);
		ALL_LITERALS.add(MSG_MAPPER_INSCOPE);
		ALL_LITERALS.add(MSG_MAPPER_OUTSCOPE);
		ALL_LITERALS.add(MSG_MAPPER_STITCHED);
		ALL_LITERALS.add(MSG_MAPPER_UNSTITCHED);
		ALL_LITERALS.add(MSG_MAPPER_NOFILTER);
		ALL_LITERALS.add(MSG_SELECT_SCRIPT);
		ALL_LITERALS.add(MSG_SELECT_DATE);
		ALL_LITERALS.add(MSG_SELECT_TIME);
		ALL_LITERALS.add(MSG_DND_REPOSITORY);
		ALL_LITERALS.add(MSG_CONFIG_NOSTITCHABLEMODEL);
		ALL_LITERALS.add(MSG_3PARTY_LOGGEDOUT);
		ALL_LITERALS.add(MSG_OPEN_SEMANTIC_MAPPING_CONNECTION);
		ALL_LITERALS.add(MSG_OPEN_LOGICAL_DATA_MAPPING_CONNECTION);
		ALL_LITERALS.add(MSG_SESSION_EXPIRE);
		ALL_LITERALS.add(MSG_EDIT_READONLY);
		ALL_LITERALS.add(MSG_CONFIG_ERRORS);
		ALL_LITERALS.add(MSG_CONFIG_WARNINGS);
		ALL_LITERALS.add(MSG_VALIDATION_ERROR);
		ALL_LITERALS.add(MSG_VALIDATION_WARNING);
		ALL_LITERALS.add(MSG_EDIT_NESTEDCONFIG);
		ALL_LITERALS.add(MSG_EDIT_VALIDATECONFIG);
		ALL_LITERALS.add(MSG_MAP_SELECT_FOR_DETAIL);
		ALL_LITERALS.add(MSG_MAP_DND_NEW_TERM);
		ALL_LITERALS.add(MSG_UNKNOWN_ERROR);
		ALL_LITERALS.add(MSG_CLOSE_DISCARD_CHANGES);
		ALL_LITERALS.add(MSG_NONE);
		ALL_LITERALS.add(MSG_YES);
		ALL_LITERALS.add(MSG_NO);
		ALL_LITERALS.add(MSG_NO_SEARCH_TEXT);
		ALL_LITERALS.add(MSG_NO_REPORT_FOUND);
		ALL_LITERALS.add(TIP_OPEN_IN_MM);
		ALL_LITERALS.add(TIP_OPEN_OBJECT_DETAILS);	
		ALL_LITERALS.add(TIP_OPEN_DIAGRAM);
		ALL_LITERALS.add(TIP_SHOW_RELATED_REPORT);
		ALL_LITERALS.add(TIP_DELETE_FILTER);
		ALL_LITERALS.add(MSG_TYPE_FILTER_TEXT);		
		ALL_LITERALS.add(TIP_YOU_MUST_SELECT_ONE_TYPE);
		ALL_LITERALS.add(TIP_YOU_MUST_SELECT_ONE_ATTRIBUTE);
		ALL_LITERALS.add(TEXT_SELELCT_ATTRIBUTE_FILTER);
		ALL_LITERALS.add(TIP_SELELCT_ATTRIBUTE_FILTER);		
		ALL_LITERALS.add(UI_ADVANCED_FILTER);
		ALL_LITERALS.add(UI_RESET);
		ALL_LITERALS.add(UI_FILTER_OPTIONS);
		ALL_LITERALS.add(UI_LIST_OPTIONS);
		ALL_LITERALS.add(UI_ITEM_PER_PAGE);
		ALL_LITERALS.add(UI_NUMBER_PER_PAGE);
		ALL_LITERALS.add(UI_SORT_BY_NAME);
		ALL_LITERALS.add(TIP_SHOW_ALL_RESULT_OF_THIS_TYPE);		
		ALL_LITERALS.add(UI_SEARCH_IN);
		ALL_LITERALS.add(TIP_SHOW_TOP_SEARCH_RESULTS);
		ALL_LITERALS.add(TIP_LOCAL_NETWORK);
		ALL_LITERALS.add(TIP_CLOUD);
		// MSG_SEARCH_IN is a separate entry from UI_SEARCH_IN a few lines above.
		ALL_LITERALS.add(MSG_SEARCH_IN);		
		ALL_LITERALS.add(MSG_SEARCH_IN_MODEL);
		ALL_LITERALS.add(TIP_SEARCH_IN_MODEL);
		ALL_LITERALS.add(TIP_SEARCH_IN_GLOSSARY);
		ALL_LITERALS.add(TIP_COLLAPSE_MODEL);
		ALL_LITERALS.add(TIP_EXPAND_MODEL);		
		ALL_LITERALS.add(TIP_COLLAPSE_FILTER);
		ALL_LITERALS.add(TIP_EXPAND_FILTER);
		ALL_LITERALS.add(TIP_CREATE_LIKE_MODEL);
		ALL_LITERALS.add(TIP_RUN_SCRIPT_NOW);
		ALL_LITERALS.add(TIP_EDIT_DOMAIN_TYPE);
		ALL_LITERALS.add(TIP_TOGGLE_PREFERRED_SYNONYM);
		ALL_LITERALS.add(TIP_REMOVE_DOMAIN_TYPE);
		ALL_LITERALS.add(TIP_REMOVE_RELATIONSHIP);
		ALL_LITERALS.add(TIP_NO_DOCUMENT_CLICK_TO_EDIT);
		ALL_LITERALS.add(TIP_MAP_OPERATION);
		ALL_LITERALS.add(TIP_DESCRIPTION_OF_THE_MAP);		
		ALL_LITERALS.add(TIP_REMOVE_ALL_MAPS);
		ALL_LITERALS.add(TIP_MAPPING_OBJECT_MISSING);		
		ALL_LITERALS.add(TIP_THIS_OBJECT_IS_MAPPED);
		ALL_LITERALS.add(TIP_ADD_SOURCE_DESTINATION_TO_MAPPING);
		ALL_LITERALS.add(TIP_RESTORE_ALL_SOURCES);
		ALL_LITERALS.add(TIP_MAXIMIZE_THIS_SOURCE);
		ALL_LITERALS.add(TIP_REMOVE_FROM_MAPPING);
		ALL_LITERALS.add(TIP_MAXIMIZE_THIS_DESTINATION);
		ALL_LITERALS.add(TIP_EXPEDITOR_EXPAND);
		ALL_LITERALS.add(TIP_OPEN_IN_EXPLORER);		
		ALL_LITERALS.add(TIP_LINEAGE_MODEL);
		ALL_LITERALS.add(TIP_DIAGRAM);		
		ALL_LITERALS.add(TIP_BROWSE_MAPPER);
		ALL_LITERALS.add(TIP_DESIGN_MAPPER);		
		ALL_LITERALS.add(TIP_CONFIG_BROWSE);
		ALL_LITERALS.add(TIP_CONFIG_CONNECTIONS);
		ALL_LITERALS.add(TIP_CREATE_CONTENT);
		ALL_LITERALS.add(TIP_CONFIG_BUILD);
		ALL_LITERALS.add(TIP_SHOW_IN_REPO);
		ALL_LITERALS.add(TIP_CONTENT_ATTACH);
		ALL_LITERALS.add(TIP_DND_CONFIGURATION);
		ALL_LITERALS.add(TIP_OBJECT_HISTORY);
		ALL_LITERALS.add(TIP_REFRESH);
		ALL_LITERALS.add(TIP_ADD_USER);
		ALL_LITERALS.add(TIP_MAX_USER);
		ALL_LITERALS.add(TIP_CNX_SCHEMAS);
		ALL_LITERALS.add(TIP_REPORTS_CONFIG);
		ALL_LITERALS.add(TIP_REPORTS_MODEL);		
		ALL_LITERALS.add(TIP_REPORTS_NO);
		ALL_LITERALS.add(TIP_CONFIG_RENAME_NO);		
		ALL_LITERALS.add(TIP_LABEL_TAB);		
		ALL_LITERALS.add(TIP_COMMENT_TAB);
		ALL_LITERALS.add(TIP_REVIEW_LABELS_CONFIG);
		ALL_LITERALS.add(TIP_REMOVE_LABEL);
		ALL_LITERALS.add(TIP_ADD_LABEL);
		ALL_LITERALS.add(TIP_DOWNLOAD_EXCEL);
		ALL_LITERALS.add(TIP_COPY_COMMENT_TO);		
		ALL_LITERALS.add(TIP_STATUS);
		ALL_LITERALS.add(TIP_EMAIL);  
		ALL_LITERALS.add(TIP_IMPORTANCE);  		
		ALL_LITERALS.add(TIP_NEW_FOLDER);
		ALL_LITERALS.add(TIP_NEW_MODEL);
		ALL_LITERALS.add(TIP_NEW_EDITABLE_MODEL);
		ALL_LITERALS.add(TIP_NEW_GLOSSARY);
		ALL_LITERALS.add(TIP_NEW_DATA_MAPPING);
		ALL_LITERALS.add(TIP_NEW_PHYSICAL_MAPPING);
		ALL_LITERALS.add(TIP_NEW_SEMANTIC_MAPPING);
		ALL_LITERALS.add(TIP_NEW_CONFIGURATION);
		ALL_LITERALS.add(TIP_NEW_DIAGRAM);
		ALL_LITERALS.add(TIP_NEW_SUBJECT_AREA);
		ALL_LITERALS.add(TIP_SEARCH_REPO);
		ALL_LITERALS.add(TIP_SEARCH_MODEL);
		ALL_LITERALS.add(TIP_SEARCH_CONFIG);
		ALL_LITERALS.add(TIP_SEARCH_GLOSSARY);
		ALL_LITERALS.add(TIP_SEARCH_LDM);
		ALL_LITERALS.add(TIP_SEARCH_CURRENT);
		ALL_LITERALS.add(TIP_BACKUP);
		ALL_LITERALS.add(TIP_RESTORE);
		ALL_LITERALS.add(TIP_DOWNLOAD_AUDITLOG);
		ALL_LITERALS.add(TIP_VIEW_LOG);
		ALL_LITERALS.add(TIP_DEL_OBJECT);
		ALL_LITERALS.add(TIP_ADD_OBJECT);
		ALL_LITERALS.add(TIP_RENAME);
		ALL_LITERALS.add(TIP_DEPENDENCY);
		ALL_LITERALS.add(TIP_SETTING);
		ALL_LITERALS.add(TIP_OPEN);
		ALL_LITERALS.add(TIP_OPEN_DEFAULT);
		ALL_LITERALS.add(TIP_PUBLISH_LATEST);
		ALL_LITERALS.add(TIP_UNPUBLISH);
		ALL_LITERALS.add(TIP_PUBLISH_VERSION);
		ALL_LITERALS.add(TIP_SET_DEFAULT_VERSION);
		ALL_LITERALS.add(TIP_ARCHIVE_VERSION);
		ALL_LITERALS.add(TIP_SET_LATEST_DEFAULT);
		ALL_LITERALS.add(TIP_UNSET_DEFAULT);
		ALL_LITERALS.add(TIP_COMPARE_WITH_PREV);
		ALL_LITERALS.add(TIP_COMPARE_WITH);
		ALL_LITERALS.add(TIP_BROWSE_COMPAREMODEL);
		ALL_LITERALS.add(TIP_IMPORT_MODEL);
		ALL_LITERALS.add(TIP_EXPORT_MODEL);
		ALL_LITERALS.add(TIP_COPY_VERSION);
		ALL_LITERALS.add(TIP_COPY_CONTENT);
		ALL_LITERALS.add(TIP_CREATE_VERSION);
		ALL_LITERALS.add(TIP_IMPORT_MAPPING);
		ALL_LITERALS.add(TIP_EXPORT_MAPPING);
		ALL_LITERALS.add(TIP_EDIT_SEMENTIC_MAPPING);
		ALL_LITERALS.add(TIP_AUTOUPDATE_CONFIG);
		ALL_LITERALS.add(TIP_MIGRATE_CONFIG);
		ALL_LITERALS.add(TIP_GET_LINK);
		ALL_LITERALS.add(TIP_MAIL_LINK);
		ALL_LITERALS.add(TIP_EDIT_BOOKMARK);
		ALL_LITERALS.add(TIP_GENERATE_NAMINGSTANDARD);		
		ALL_LITERALS.add(TIP_APPLY_NAMINGSTANDARD);
		ALL_LITERALS.add(TIP_CMP_OPEN_HIST);
		ALL_LITERALS.add(TIP_CMP_OPEN_CURRENT);
		ALL_LITERALS.add(TIP_CMP_OPEN_PREVIOUS);
		ALL_LITERALS.add(TIP_CMP_MODELS);	
		ALL_LITERALS.add(TIP_SHOWINGLOSSARYEDITOR);
		ALL_LITERALS.add(TIP_ADD_ANNOTATION);	
		
		// The function documentation entries are grouped by kind: aggregates, date functions,
		// string functions, conversions, numeric functions, then null handling. Grouping affects
		// only their position in the list.
		ALL_LITERALS.add(PARSER_DOC_AVG);		
		ALL_LITERALS.add(PARSER_DOC_CORR);
		ALL_LITERALS.add(PARSER_DOC_COUNT);
		ALL_LITERALS.add(PARSER_DOC_COVAR_POP);
		ALL_LITERALS.add(PARSER_DOC_COVAR_SAMP);
		ALL_LITERALS.add(PARSER_DOC_MAX);
		ALL_LITERALS.add(PARSER_DOC_MIN);
		ALL_LITERALS.add(PARSER_DOC_SUM);		
		ALL_LITERALS.add(PARSER_DOC_STDDEV_POP);
		ALL_LITERALS.add(PARSER_DOC_STDDEV_SAMP);
		ALL_LITERALS.add(PARSER_DOC_VAR_POP);
		ALL_LITERALS.add(PARSER_DOC_VAR_SAMP);		
		ALL_LITERALS.add(PARSER_DOC_CURRENT_TIMESTAMP);		
		ALL_LITERALS.add(PARSER_DOC_ADD_MONTHS);
		ALL_LITERALS.add(PARSER_DOC_TO_DATE);
		ALL_LITERALS.add(PARSER_DOC_MONTHS_BETWEEN);
		ALL_LITERALS.add(PARSER_DOC_NEW_TIME);
		ALL_LITERALS.add(PARSER_DOC_NEXT_DAY);
		ALL_LITERALS.add(PARSER_DOC_EXTRACT);
		ALL_LITERALS.add(PARSER_DOC_CONCAT);		
		ALL_LITERALS.add(PARSER_DOC_LOWER);				
		ALL_LITERALS.add(PARSER_DOC_SUBSTR);
		ALL_LITERALS.add(PARSER_DOC_TRIM);
		ALL_LITERALS.add(PARSER_DOC_LTRIM);
		ALL_LITERALS.add(PARSER_DOC_RTRIM);
		ALL_LITERALS.add(PARSER_DOC_UPPER);
		ALL_LITERALS.add(PARSER_DOC_ASCII);
		ALL_LITERALS.add(PARSER_DOC_CHR);
		ALL_LITERALS.add(PARSER_DOC_LENGTH);
		ALL_LITERALS.add(PARSER_DOC_INSTR);
		ALL_LITERALS.add(PARSER_DOC_REPLACE);
		ALL_LITERALS.add(PARSER_DOC_SOUNDEX);
		ALL_LITERALS.add(PARSER_DOC_TRANSLATE);
		ALL_LITERALS.add(PARSER_DOC_LPAD);
		ALL_LITERALS.add(PARSER_DOC_RPAD);
		ALL_LITERALS.add(PARSER_DOC_TO_CHAR);
		ALL_LITERALS.add(PARSER_DOC_INITCAP);
		ALL_LITERALS.add(PARSER_DOC_TO_NUMBER);
		ALL_LITERALS.add(PARSER_DOC_CAST);		
		ALL_LITERALS.add(PARSER_DOC_ABS);
		ALL_LITERALS.add(PARSER_DOC_ACOS);
		ALL_LITERALS.add(PARSER_DOC_ASIN);
		ALL_LITERALS.add(PARSER_DOC_ATAN);		
		ALL_LITERALS.add(PARSER_DOC_CEIL);
		ALL_LITERALS.add(PARSER_DOC_COS);
		ALL_LITERALS.add(PARSER_DOC_EXP);
		ALL_LITERALS.add(PARSER_DOC_FLOOR);
		ALL_LITERALS.add(PARSER_DOC_LN);
		ALL_LITERALS.add(PARSER_DOC_LOG);
		ALL_LITERALS.add(PARSER_DOC_MOD);
		ALL_LITERALS.add(PARSER_DOC_POWER);
		ALL_LITERALS.add(PARSER_DOC_ROUND);
		ALL_LITERALS.add(PARSER_DOC_SIGN);
		ALL_LITERALS.add(PARSER_DOC_SIN);
		ALL_LITERALS.add(PARSER_DOC_SQRT);
		ALL_LITERALS.add(PARSER_DOC_TAN);
		ALL_LITERALS.add(PARSER_DOC_TRUNC);		
		ALL_LITERALS.add(PARSER_DOC_COSH);
		ALL_LITERALS.add(PARSER_DOC_SINH);
		ALL_LITERALS.add(PARSER_DOC_TANH);		
		ALL_LITERALS.add(PARSER_DOC_IIF);
		ALL_LITERALS.add(PARSER_DOC_NULLIF);
		ALL_LITERALS.add(PARSER_DOC_COALESCE);
		ALL_LITERALS.add(PARSER_DOC_NVL);
		
		ALL_LITERALS.add(UI_ADD_SOURCE);
		ALL_LITERALS.add(UI_ADD_DESTINATION);
		ALL_LITERALS.add(MSG_ALIAS_EXIST_ENTER_ANOTHER);
		ALL_LITERALS.add(MSG_ALIAS_CANNOT_HAS_OPERATOR);
		ALL_LITERALS.add(MSG_SET_TABLE_AS_LOOKUP);
		
		ALL_LITERALS.add(UI_AGGREGATE);
		ALL_LITERALS.add(MSG_UNKNOW_TOKEN_IN_EXPRESSION);
		ALL_LITERALS.add(MSG_PARSER_ERROR);		
		
		ALL_LITERALS.add(UI_SET_LOOKUP);
		ALL_LITERALS.add(UI_SET_ALIAS);		
		ALL_LITERALS.add(TIP_SET_LOOKUP);
		ALL_LITERALS.add(TIP_SET_ALIAS);
		
		ALL_LITERALS.add(MSG_CROSS_JOIN_NO_CONDITION);
		ALL_LITERALS.add(TIP_DND_REORDER_TABLE);
		
		ALL_LITERALS.add(UI_SELECT_DIRECTORY);		
		ALL_LITERALS.add(UI_SHOW_IN_MAPPING_EDITOR);
		ALL_LITERALS.add(TIP_SHOW_IN_MAPPING_EDITOR);		
		ALL_LITERALS.add(UI_SHOW_IN_MAPPING_VIZUALIZER);
		ALL_LITERALS.add(TIP_SHOW_IN_MAPPING_VIZUALIZER);
		
		ALL_LITERALS.add(TIP_SPLIT_SOURCE_PANEL);
		ALL_LITERALS.add(UI_SPLIT);		
		ALL_LITERALS.add(UI_EXPAND);
		ALL_LITERALS.add(UI_COLLAPSE);
		ALL_LITERALS.add(UI_STATUS_IN_PROGRESS);
		ALL_LITERALS.add(UI_STATUS_COMPLETED);		
		ALL_LITERALS.add(UI_STATUS_APPROVED);
		ALL_LITERALS.add(UI_STATUS_REJECTED);
		ALL_LITERALS.add(TIP_CANCEL_FILTER_CHANGE);		
		ALL_LITERALS.add(MSG_CHANGE_STATUS_ALL_CHILDREN);
		ALL_LITERALS.add(TIP_DRAG_DROP_TO_OPERATION);
		
		ALL_LITERALS.add(UI_APPLY_TO_TABLE);
		ALL_LITERALS.add(UI_APPLY_TO_COLUMN);		
		ALL_LITERALS.add(TIP_APPLY_TO_CHILDREN);
		
		ALL_LITERALS.add(UI_REMOVE_MAP);
		ALL_LITERALS.add(TIP_REMOVE_MAP);		
		ALL_LITERALS.add(UI_VIEW_CHILD_STATUS);
		ALL_LITERALS.add(TIP_VIEW_CHILD_STATUS);
		
		ALL_LITERALS.add(UI_STOP_EDIT);
		ALL_LITERALS.add(UI_INCLUDE);
		ALL_LITERALS.add(UI_EXCLUDE);
		ALL_LITERALS.add(UI_EXCLUDE_OTHERS);
		ALL_LITERALS.add(TIP_INCLUDE);
		ALL_LITERALS.add(TIP_EXCLUDE);
		ALL_LITERALS.add(TIP_EXCLUDE_OTHERS);
		ALL_LITERALS.add(MSG_CONFIRM_EXCLUDE_MAPPED_OBJECT);
		ALL_LITERALS.add(UI_NO_APPLICABLE_ACTION);
		
		ALL_LITERALS.add(UI_EDIT_SORT);
		ALL_LITERALS.add(MSG_MISSING_OBJECT_IN_MAPPING);
		ALL_LITERALS.add(MSG_SWITCH_AUTHENTICATION);
		ALL_LITERALS.add(UI_OPEN_PHYSICAL_MAPPING);
		ALL_LITERALS.add(TIP_OPEN_PHYSICAL_MAPPING);
		ALL_LITERALS.add(MSG_CONDITION_MISSING);
		
		ALL_LITERALS.add(MENU_SHOWINGLOSSARY);		
		ALL_LITERALS.add(MENU_LINEAGE);
		ALL_LITERALS.add(MENU_LINEAGE_CONFIG);
		ALL_LITERALS.add(MENU_LINEAGE_COMPARE_CONFIG);		
		ALL_LITERALS.add(MENU_OBJECT_HISTORY);
		ALL_LITERALS.add(MENU_CMP_MODELS);		
		ALL_LITERALS.add(MENU_CMP_OPEN_PREV_MODEL);
		ALL_LITERALS.add(MENU_CMP_OPEN_NEW_MODEL);
		ALL_LITERALS.add(MENU_CMP_TRACE_PREV);
		ALL_LITERALS.add(MENU_CMP_TRACE_NEW);		
		ALL_LITERALS.add(MENU_CMP_OPEN_FROM);
		ALL_LITERALS.add(MENU_CMP_OPEN_TO);
		ALL_LITERALS.add(MENU_CMP_OPEN_HIST);
		ALL_LITERALS.add(MENU_CMP_TRACE_PREVMODEL);
		ALL_LITERALS.add(MENU_CMP_TRACE_NEWMODEL);
		
		ALL_LITERALS.add(MENU_OPEN_DEFAULT);
		ALL_LITERALS.add(MENU_OPEN_PUBLISHED);
		ALL_LITERALS.add(MENU_SHOW_OBJECT);
		ALL_LITERALS.add(MENU_REMOVE);		
		ALL_LITERALS.add(MENU_SHOW_IN);
		ALL_LITERALS.add(MENU_SHOW_IN_REPO);
		ALL_LITERALS.add(MENU_FOLDER);
		ALL_LITERALS.add(MENU_CREATEVERSION);
		ALL_LITERALS.add(MENU_SETLATESTDEFAULT);		
		ALL_LITERALS.add(MENU_ARCHIVE);
		ALL_LITERALS.add(MENU_COPY);
		ALL_LITERALS.add(MENU_SETTINGS);
		ALL_LITERALS.add(MENU_MIGRATE);
		ALL_LITERALS.add(MENU_GETLINK);
		ALL_LITERALS.add(MENU_GETMAIL_LINK);		
		ALL_LITERALS.add(MENU_AUDIT);
		ALL_LITERALS.add(MENU_INTERNAL_AUDIT);
		ALL_LITERALS.add(MENU_DIST_VALUES);
		ALL_LITERALS.add(MENU_ADV_SEARCH);		
		ALL_LITERALS.add(MENU_EDIT_SEMANTICDEFINITION);
		ALL_LITERALS.add(MENU_EDIT_SEMANTICUSAGE);
		ALL_LITERALS.add(MENU_EDIT);
		ALL_LITERALS.add(MENU_PARENT_CHILD_TABLE);
		ALL_LITERALS.add(MENU_USING_TABLE);		
		ALL_LITERALS.add(MENU_GENERATE_NAMINGSTANDARD);
		ALL_LITERALS.add(MENU_APPLY_TO_LATESTVERSION);
		ALL_LITERALS.add(MENU_APPLY_NAMINGSTANDARD);		
		ALL_LITERALS.add(MENU_ADD_ANNOTATION);
		ALL_LITERALS.add(MENU_SELECT_BOOKMARKS);
		ALL_LITERALS.add(MENU_SELECT_ACTION);
		ALL_LITERALS.add(MENU_MODEL_BROWSER);
		ALL_LITERALS.add(MENU_MODEL_WORKSPACE);
		ALL_LITERALS.add(MENU_MULTIMODEL_WORKSPACE);
		ALL_LITERALS.add(MENU_CONFIGURATION_WORKSPACE);
		ALL_LITERALS.add(MENU_SEARCH_WORKSPACE);
		ALL_LITERALS.add(MENU_PROPERTIES_WORKSPACE);
		ALL_LITERALS.add(MENU_MAPPING_MAP_WORKSPACE);
		ALL_LITERALS.add(MENU_REPORT_WORKSPACE);
		ALL_LITERALS.add(MENU_LABEL_WORKSPACE);
		ALL_LITERALS.add(MENU_COMMENT_WORKSPACE);
		ALL_LITERALS.add(MENU_ATTACHMENTS_WORKSPACE);
		ALL_LITERALS.add(MENU_MORE);		
		ALL_LITERALS.add(MENU_VERSIONS);	
		ALL_LITERALS.add(MENU_DOWNLOAD);
		ALL_LITERALS.add(MENU_DOWNLOAD_USER_STATS);
		ALL_LITERALS.add(MENU_DOWNLOAD_EXCEL);
		ALL_LITERALS.add(MENU_TRACINGTYPE_IMPACT);
		ALL_LITERALS.add(MENU_TRACINGTYPE_DATASOURCE);
		ALL_LITERALS.add(MENU_TRACINGTYPE_DATASOURCE_CONTROL);
		ALL_LITERALS.add(MENU_TRACINGTYPE_DATA);
		ALL_LITERALS.add(MENU_TRACINGTYPE_SEMANTIC);		
		ALL_LITERALS.add(MENU_TRACINGTYPE_FULLTRACE);
		ALL_LITERALS.add(MENU_CLOSE);
		ALL_LITERALS.add(MENU_EDIT_CONNECTIONS);
		ALL_LITERALS.add(MENU_CREATE_CONTENT);
		ALL_LITERALS.add(MENU_BUILD_CONNECTIONS);
		ALL_LITERALS.add(MENU_CNX_SCHEMAS);
		ALL_LITERALS.add(MENU_CNX_DEFAULT_SCHEMA);
		ALL_LITERALS.add(MENU_REFRESH);
		ALL_LITERALS.add(MENU_COMPARE);
		ALL_LITERALS.add(MENU_CMP_PREV_VERSION);
		ALL_LITERALS.add(MENU_DNCNX);
		ALL_LITERALS.add(MENU_SCRIPTS);
		ALL_LITERALS.add(MENU_REPORTS);
		ALL_LITERALS.add(MENU_LABELS);
		ALL_LITERALS.add(MENU_REMOVE_LABEL);
		ALL_LITERALS.add(MENU_ADD_LABEL);
		ALL_LITERALS.add(MENU_COPY_TO);		
		ALL_LITERALS.add(MENU_STATUS);
		ALL_LITERALS.add(MENU_EMAIL);  
		ALL_LITERALS.add(MENU_IMPORTANCE);
		ALL_LITERALS.add(MENU_OPEN);		
		ALL_LITERALS.add(MENU_COMMENT_APPROVED);
		ALL_LITERALS.add(MENU_COMMENT_REJECTED);
		ALL_LITERALS.add(MENU_COMMENT_PENDING);		
		ALL_LITERALS.add(MENU_OPEN_DEPENDENCIES_LIST);
		ALL_LITERALS.add(TIP_MAPPING_REPORT);
		
		ALL_LITERALS.add(MSG_SELECT_BRIDGE);
		ALL_LITERALS.add(MSG_SELECT_BRIDGE_DOCUMENTABLE);		
		ALL_LITERALS.add(MENU_SPECIFICATIONS);
		ALL_LITERALS.add(MENU_DOCUMENTABLE);
		
		ALL_LITERALS.add(MSG_IMPORT_BRIDGE_SELECTED);
		ALL_LITERALS.add(MSG_IMPORT_BIRDGE_DOCUMENTABLE_SELECTED);		
		ALL_LITERALS.add(TEXT_NAMING_DESCRIPTION);		
		ALL_LITERALS.add(UI_COUNT);
		ALL_LITERALS.add(UI_DATA_PREVIEW);
		ALL_LITERALS.add(UI_DATA_PREVIEW_SETUP);		
		ALL_LITERALS.add(UI_DISTINCT_VALUES);
		ALL_LITERALS.add(UI_HIERARCHY_VIEW);		
		ALL_LITERALS.add(TEXT_DATA_PREVIEW);
		ALL_LITERALS.add(TEXT_NO_DATA);
		ALL_LITERALS.add(TEXT_DATA_SETTINGS_HELP);
		ALL_LITERALS.add(TEXT_SHOW_PREVIEW_OPTIONS);
		ALL_LITERALS.add(TEXT_MAX_ROWS);
		ALL_LITERALS.add(TEXT_ENABLE_PREVIEW);
		ALL_LITERALS.add(TEXT_DATA_STORE);
		ALL_LITERALS.add(TEXT_ROWS_DISPLAY);
		ALL_LITERALS.add(TEXT_SELECT_COLUMN);		
		ALL_LITERALS.add(TEXT_SAMPLE_DATA);		
		ALL_LITERALS.add(TEXT_DISTINCT_VALUES_FOR);
		ALL_LITERALS.add(TEXT_DISTINCT_TOTAL);
		ALL_LITERALS.add(TEXT_DISTINCT_TOTAL_PARTIAL);
		ALL_LITERALS.add(TEXT_DISPLAY_ROWS);	
		ALL_LITERALS.add(TEXT_OPEN_PREVIEW_OPTIONS);
		ALL_LITERALS.add(TIP_SHOW_PREVIEW);
		ALL_LITERALS.add(TIP_DOWNLOAD_PREVIEW);
		ALL_LITERALS.add(TIP_DATA_PREVIEW);
		ALL_LITERALS.add(TIP_DISTINCT_VALUES);
		ALL_LITERALS.add(TIP_CLOSE_DISTINCT_DIALOG);
		ALL_LITERALS.add(TIP_DATA_PREVIEW_MENU);
		
		ALL_LITERALS.add(MSG_LAYOUT_ARCHITECTURE_DIAGRAM);
		ALL_LITERALS.add(MSG_CONFIRM_RESET_PREFERENCES);
		ALL_LITERALS.add(TIP_CREATE_CATEGORY);
		ALL_LITERALS.add(MSG_CREATE_NEW_CATEGORY_IN_GLOSSARY);
		ALL_LITERALS.add(MSG_NAME_APPLY_DATETYPE_ARE_REQUIRED);		
		ALL_LITERALS.add(TEXT_TYPE_SOMETHING);
		
		ALL_LITERALS.add(UI_DISTINGUISHED_NAME);
		ALL_LITERALS.add(MSG_VIEWER_ASSIGNED);
		ALL_LITERALS.add(MSG_VIEWER_CHANGE_OVERRIDE);
		ALL_LITERALS.add(MSG_VIEWER_GRANTED_BY_PARENT_FOLDER);
		ALL_LITERALS.add(MSG_GLOSSARY_REOPENED);
		
		ALL_LITERALS.add(UI_WORKFLOW);
		ALL_LITERALS.add(UI_GLOSSARY_WORKFLOW_SETTINGS);
		ALL_LITERALS.add(UI_CONFLICTS);
		ALL_LITERALS.add(TIP_SHOW_DETAILS);
		ALL_LITERALS.add(UI_SGN_MORE);
		ALL_LITERALS.add(UI_SGN_LESS);
		ALL_LITERALS.add(UI_SHOW_MODEL_DIRECTORY);
		ALL_LITERALS.add(TIP_OBJECT_NOT_IN_REPO);
		ALL_LITERALS.add(TIP_OPEN_SEMANTIC_MAPPING);
		ALL_LITERALS.add(TIP_OPEN_SEMANTIC_MAPPING_DETAILS);
		ALL_LITERALS.add(UI_DETAILED_VIEW);
		ALL_LITERALS.add(MSG_CREATE_TERM_IN_GLOSS);
		
		ALL_LITERALS.add(TIP_EDIT_DIAGRAM);
		ALL_LITERALS.add(UI_DIAGRAM_IS_LOCKED);
		ALL_LITERALS.add(UI_DIAGRAM_ISNT_LOCKED);
		
		ALL_LITERALS.add(MSG_TERMS_CANDIDATE);
		ALL_LITERALS.add(MSG_TERMS_DRAFT);
		ALL_LITERALS.add(MSG_TERMS_PENDING_REVIEW);
		ALL_LITERALS.add(MSG_TERMS_PENDING_APPROVAL);
		ALL_LITERALS.add(MSG_TERMS_APPROVED);
		ALL_LITERALS.add(MSG_TERMS_PUBLISHED);	
		ALL_LITERALS.add(HTML_ICON_REF);
		ALL_LITERALS.add(HTML_ICON_REF_MAPPED_OBJECT_MISSING);
		ALL_LITERALS.add(UI_REPORTS_RELATED_TO);		
		
		ALL_LITERALS.add(HTML_FILTER_APPLIED);
		ALL_LITERALS.add(HTML_BIZ_REPORT_ATTACHMENT_RENDER);
		ALL_LITERALS.add(UI_DOWNLOAD_FILE);
		ALL_LITERALS.add(HTML_NO_OBJECTS_MATCHING);		
		ALL_LITERALS.add(TIP_ENTER_SEARCH);
		ALL_LITERALS.add(UI_FOR);
		
		ALL_LITERALS.add(TIP_EXPLORER_UI_DSNT_SHOW);
		ALL_LITERALS.add(TIP_SELECT_CATEGORY);
		
		ALL_LITERALS.add(MENU_SHOW_IN_MODEL_DIRECTORY);
		ALL_LITERALS.add(TIP_SHOW_IN_MODEL_DIRECTORY);
		ALL_LITERALS.add(MENU_SHOW_IN_MODEL_MANAGER);
		ALL_LITERALS.add(TIP_SHOW_IN_MODEL_MANAGER);		
		ALL_LITERALS.add(TIP_SEARCH_LINK_NOT_VALID);
		
		// Ten numbered parts are added in order from 1 to 10.
		ALL_LITERALS.add(HTML_ADVANCED_OPTIONS_1);
		ALL_LITERALS.add(HTML_ADVANCED_OPTIONS_2);
		ALL_LITERALS.add(HTML_ADVANCED_OPTIONS_3);
		ALL_LITERALS.add(HTML_ADVANCED_OPTIONS_4);
		ALL_LITERALS.add(HTML_ADVANCED_OPTIONS_5);
		ALL_LITERALS.add(HTML_ADVANCED_OPTIONS_6);
		ALL_LITERALS.add(HTML_ADVANCED_OPTIONS_7);
		ALL_LITERALS.add(HTML_ADVANCED_OPTIONS_8);
		ALL_LITERALS.add(HTML_ADVANCED_OPTIONS_9);
		ALL_LITERALS.add(HTML_ADVANCED_OPTIONS_10);		
		ALL_LITERALS.add(UI_SHOW_HELP);		
		ALL_LITERALS.add(TIP_CREATE_HARVESTABLE_LIKE_MODEL);
		ALL_LITERALS.add(UI_CREATE_COPY_AND_ARCHIVE);		
		ALL_LITERALS.add(TIP_CREATE_COPY_AND_ARCHIVE);
		ALL_LITERALS.add(MSG_CONFIGURATION_NOT_AVAILABLE);
		
		ALL_LITERALS.add(UI_SIGN_OUT);
		
		ALL_LITERALS.add(TIP_ADD_TERMS_TO_DOMAIN);
		ALL_LITERALS.add(TIP_ADD_CATEGORY);
		ALL_LITERALS.add(TIP_ASSIGN_WORKFLOW_ROLES);
		ALL_LITERALS.add(TIP_NAME_EMPTY);
		ALL_LITERALS.add(MSG_DOWNLOAD_SAMPLE_CSV);
		ALL_LITERALS.add(TIP_DOWNLOAD_SAMPLE_CSV);	
		
		ALL_LITERALS.add(MSG_CATEGORY_NAME_REQUIRED);
		ALL_LITERALS.add(MSG_MAPPING_CONTENT_NAME_REQUIRED);
		ALL_LITERALS.add(MSG_TERM_ADD_CUSTOM_ATTR);
		ALL_LITERALS.add(MSG_TERM_REMOVE_CUSTOM_ATTR);
		ALL_LITERALS.add(MSG_EDIT_FORMAT_DOCS);
		ALL_LITERALS.add(MSG_ADD_DEV_COMMENT);
		ALL_LITERALS.add(MSG_DEV_LOGS);
		ALL_LITERALS.add(MSG_ADD_CUSTOM_ATTR);
		ALL_LITERALS.add(MSG_REMOVE_CUSTOM_ATTR);
		ALL_LITERALS.add(MSG_CUSTOM_ATTR);
		
		// Eight numbered parts are added in order from 1 to 8.
		ALL_LITERALS.add(HTML_GLOSSEDITOR_SEARCH_FILTER_1);
		ALL_LITERALS.add(HTML_GLOSSEDITOR_SEARCH_FILTER_2);
		ALL_LITERALS.add(HTML_GLOSSEDITOR_SEARCH_FILTER_3);
		ALL_LITERALS.add(HTML_GLOSSEDITOR_SEARCH_FILTER_4);
		ALL_LITERALS.add(HTML_GLOSSEDITOR_SEARCH_FILTER_5);
		ALL_LITERALS.add(HTML_GLOSSEDITOR_SEARCH_FILTER_6);
		ALL_LITERALS.add(HTML_GLOSSEDITOR_SEARCH_FILTER_7);
		ALL_LITERALS.add(HTML_GLOSSEDITOR_SEARCH_FILTER_8);
		
		ALL_LITERALS.add(ERR_REPLACE_MODEL_CONNECTION);
		ALL_LITERALS.add(UI_CHILD_STATUS);
		ALL_LITERALS.add(UI_TABLES);
		ALL_LITERALS.add(UI_SCHEMAS);
		ALL_LITERALS.add(UI_STATUS_OF_MAPPED);
		ALL_LITERALS.add(UI_MAPPED_VS_UNMAPPED);
		ALL_LITERALS.add(UI_FROM);
		ALL_LITERALS.add(UI_TO);
		ALL_LITERALS.add(MSG_EXCLUDE_OBJECTS);
		ALL_LITERALS.add(MSG_MAPPED_OBJECT_MISSING);
		ALL_LITERALS.add(MSG_SHOW_IN_STITCHING_BROWSER);
		ALL_LITERALS.add(MSG_OPEN_OBJECT_IN_EDITOR);
		ALL_LITERALS.add(TIP_SHOW_BUSINESS_NAME);
		ALL_LITERALS.add(TIP_MAPPING_EDITOR);
		ALL_LITERALS.add(HTML_RENDER_TYPE);
		ALL_LITERALS.add(HTML_AGGREGATE_OPERATION);
		ALL_LITERALS.add(TIP_DATA_MAPPING_DESIGN_STATUS);
		ALL_LITERALS.add(TIP_OBJECT_CANNOT_BE_MAPPED);
		ALL_LITERALS.add(UI_MAPPED);
		ALL_LITERALS.add(UI_UNMAPPED);
		
		ALL_LITERALS.add(MSG_CONFIG_CANNOT_ADD_EMPTY_CONFIGURATION);
		ALL_LITERALS.add(MSG_CONFIG_CANNOT_ADD_VERSION_EXISTS);
		ALL_LITERALS.add(MSG_CONFIG_CANNOT_ADD_OBJECTS_EXISTS);
		ALL_LITERALS.add(MSG_CONFIG_SELECT_TO_REMOVE);
		ALL_LITERALS.add(UI_EDIT_USER_ACCOUNT);
		
		ALL_LITERALS.add(TEXT_SMTP);
		ALL_LITERALS.add(MSG_TIP_SMTP);
		ALL_LITERALS.add(UI_SMTP_ENABLE);
		ALL_LITERALS.add(UI_SMTP_HOSTNAME);
		ALL_LITERALS.add(UI_SMTP_PORT);
		ALL_LITERALS.add(UI_SMTP_WARNING_NUMBERS);
		ALL_LITERALS.add(UI_SMTP_USERNAME);
		ALL_LITERALS.add(UI_SMTP_PASSWORD);
		ALL_LITERALS.add(UI_SMTP_FROM);
		ALL_LITERALS.add(UI_SMTP_TO);
		ALL_LITERALS.add(UI_SMTP_SEND);
		ALL_LITERALS.add(UI_SMTP_TEST);
		
		ALL_LITERALS.add(MENU_RETURN);
		ALL_LITERALS.add(MENU_RETURN_TO);
		
		ALL_LITERALS.add(MENU_REPLACE_WITH_PHYSICAL_DATA_MODEL);
		ALL_LITERALS.add(TIP_REPLACE_WITH_PHYSICAL_DATA_MODEL);
		// This is the last add; new entries go above the loadLocalizations call, not after it.
		ALL_LITERALS.add(UI_SELECT_PHYSICAL_DATA_MODEL);
	

		// This call comes after every add above, so whatever it reads through listAllTextLiterals
		// already holds each literal; a literal added below this line would miss that read. The
		// instance is built while MIRWEBJS is still being initialised. Java allows this on the
		// initialising thread, and by now the constants and the list above are set. The instance
		// serves this one call and is then dropped. If the call throws an unchecked exception,
		// class initialisation fails with ExceptionInInitializerError, and every later use of the
		// class gets NoClassDefFoundError.
		new MIRWEBJS().loadLocalizations();
		
	}
	
	/**
	 * Every instance answers with the same class-wide list, so the result does not depend on which
	 * instance is asked.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// Returns the shared static list itself, not a copy, so every caller gets the same object
		// and sees any change made through it. The list is filled only during class
		// initialisation, which the JVM completes before another thread can use the class, so
		// later readers see every entry. ArrayList does no locking of its own, so a change after
		// initialisation would race with concurrent readers.
		return ALL_LITERALS;
	}
}

package MITI.messages.MM;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Every entry is a public static final field. Each is created once, when the class is first
 * initialized, and then shared by all callers. In every entry, the field name and the first two
 * constructor arguments are the same string. Renaming one without the others makes them disagree.
 * The field type tells how many placeholders the default text has: TextInstance for none,
 * TextInstance_String for exactly one "{0}". Several default texts end in a space or in a colon
 * and a space, such as "Database Url ", "Select a " and "Authentication Mode: ". Trimming them
 * changes the text that callers receive.
 */
public class MIRWEBJS extends TextLiteralsCollection {
    
	/** 
	* 
	* Generated class for internalization. Use MIRWEBJS.<instance>.toString() to access the internalized string.
	*/
    public static class TextInstance extends ParameterizedTextLiteral {

        /**
         * Every constant below passes the arguments in the same order. s and s0 both get the
         * field's own name, s1 gets the default English text, and l gets the parameter
         * descriptors, or null when the text has no placeholders. The first three are all strings,
         * so swapping two of them still compiles and silently mixes up key and text.
         */
        public TextInstance(final String s, final String s0,
                final String s1, final TextLiteralParameter[] l) {
            // Nothing is stored here. All four arguments go to ParameterizedTextLiteral unchanged
            // and in the same order.
            super(s, s0, s1, l);
        }

        /**
         * Declared final so subclasses cannot change how the text is produced. Because it
         * overrides Object.toString(), string concatenation and String.valueOf on these constants
         * give the same text as an explicit call.
         */
        public final String toString() {
            // An empty array is passed rather than null. Every constant of this type is built with
            // a null descriptor array and a default text that has no placeholders, so there is
            // nothing to substitute. If a "{0}" is added to the default text of a constant still
            // declared as TextInstance, this call supplies no value for it. Such a constant has to
            // move to TextInstance_String along with a one-entry descriptor array.
            return createParameterizedText(new String[] {});
        }
    }
    
	/** 
	* 
	* Generated class for internalization. Use MIRWEBJS.<instance>.toString(String) to access the internalized string.
	*/
    public static class TextInstance_String extends ParameterizedTextLiteral {

        /**
         * The argument order is the same as in TextInstance. For UI_FIND_IN, l holds exactly one
         * descriptor, named "0" with type "String". That matches the single String that
         * toString(String) accepts.
         */
        public TextInstance_String(final String s, final String s0,
                final String s1, final TextLiteralParameter[] l) {
            // All four arguments go to ParameterizedTextLiteral unchanged and in the same order.
            super(s, s0, s1, l);
        }

        /**
         * This is an overload, not an override of the no-argument toString(). String
         * concatenation, String.valueOf and any plain toString() call on these constants never
         * reach this method, so they never supply the parameter. Callers must call
         * toString(String) explicitly to get the text with the value filled in.
         */
        public final String toString(final String s) {
            // The one-element array puts the caller's value at index 0. That index lines up with
            // the single descriptor named "0" that UI_FIND_IN declares, and with the "{0}"
            // placeholder in its default text "Find in {0}". This method can supply only that one
            // value. A default text with a second placeholder such as "{1}" needs a class whose
            // method takes two strings.
            return createParameterizedText(new String[] {s});
        }
    }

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
}

package MITI.messages.MM;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Message literals for the web client. Each constant pairs a name and a lookup key with an English
 * default text. The nested class a constant uses must take exactly as many strings as its default
 * text has placeholders: text with {0} needs TextInstance_String, and text with {0} and {1} needs
 * TextInstance_String_String. Literals without placeholders pass null as their parameter list.
 */
public class MIRWEBJS extends TextLiteralsCollection {
  /**
   * Literal with no placeholders. Every TextInstance constant in this file is built with a null
   * parameter list.
   */
  public static class TextInstance extends ParameterizedTextLiteral {
      /**
       * Arguments go to the superclass unchanged. Name and key are separate arguments, although
       * most constants here pass the same string for both.
       */
      public TextInstance(String name, String key, String defaultValue, TextLiteralParameter []parameters) {
          super(name, key, defaultValue, parameters);
      }
      /**
       * This overrides Object.toString, so string concatenation, or anything else that renders an
       * object through toString, yields the message for these literals. It is final, so a subclass
       * cannot change how a literal without placeholders renders.
       */
      public final String toString() {
          // An empty array, not null, is handed over. There are no values to fill in, and the call
          // keeps the same shape as in the classes with placeholders.
          return createParameterizedText(new String []{
              });
      }
  }
    /** Message that appears when the end time to run a schedule is smaller than the start time */
    public static final TextInstance MSG_SMALLERENDTIME_FOR_SCHEDULE = new TextInstance("MSG_SMALLERENDTIME_FOR_SCHEDULE", "MSG_SMALLERENDTIME_FOR_SCHEDULE", "The end time needs to be after the start time.", null); // NON-NLS
    /** Message to confirm when the relationship is deleted. */
    public static final TextInstance MSG_ARE_YOU_SURE_YOU_WANT_DELETE_THE_RELATIONSHIP = new TextInstance("MSG_ARE_YOU_SURE_YOU_WANT_DELETE_THE_RELATIONSHIP", "MSG_ARE_YOU_SURE_YOU_WANT_DELETE_THE_RELATIONSHIP", "Are you sure you want delete the relationship?", null); // NON-NLS
    /** Message to when edit the data mapping. */
    public static final TextInstance MSG_EDIT_DATA_MAPPING = new TextInstance("MSG_EDIT_DATA_MAPPING", "MSG_EDIT_DATA_MAPPING", "Edit Data Mapping Specifications.", null); // NON-NLS
    /** Message to when the MODEL is already in the mapping. */
    public static final TextInstance MSG_THE_MODEL_IS_ALREADY_IN_THE_MAPPING = new TextInstance("MSG_THE_MODEL_IS_ALREADY_IN_THE_MAPPING.", "MSG_THE_MODEL_IS_ALREADY_IN_THE_MAPPING", "The model is already in the mapping.", null); // NON-NLS
    /** Actions available for a mapping. */
    public static final TextInstance MSG_ACTIONS_FOR_THIS_MAPPING = new TextInstance("MSG_ACTIONS_FOR_THIS_MAPPING", "MSG_ACTIONS_FOR_THIS_MAPPING", "Actions for this mapping.", null); // NON-NLS
    /**
     * Literal with one placeholder, {0}, declared by a single TextLiteralParameter named "0" of
     * type "String".
     */
    public static class TextInstance_String extends ParameterizedTextLiteral {
        /**
         * Same pass-through as TextInstance; the one-element parameter array is what distinguishes
         * these constants.
         */
        public TextInstance_String(String name, String key, String defaultValue, TextLiteralParameter []parameters) {
            super(name, key, defaultValue, parameters);
        }
        /**
         * This is an overload, not an override. Concatenating the literal or calling toString()
         * with no argument skips this method, so {0} is filled only when the value is passed here.
         * With the default text of MSG_REPLACE_SOURCE, toString("Orders") gives "Replace the
         * source with Orders?".
         */
        public final String toString(String _0String) {
            // The value sits at index 0, matching the parameter named "0". Null is not checked
            // here and goes into the array as is.
            return createParameterizedText(new String []{
                _0String});
        }
    }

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
public static final  TextInstance_String MSG_REPLACE_DEST = new TextInstance_String("MSG_REPLACE_DEST", "MSG_REPLACE_DEST", "Replace the destination with {0}?", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")});// NON-NLS
    /**
     * Literal with two placeholders, {0} and {1}, declared by parameters named "0" and "1" of type
     * "String".
     */
    public static class TextInstance_String_String extends ParameterizedTextLiteral {
        /**
         * Same pass-through; constants of this class supply a two-element parameter array.
         */
        public TextInstance_String_String(String name, String key, String defaultValue, TextLiteralParameter []parameters) {
            super(name, key, defaultValue, parameters);
        }
        /**
         * Argument order decides placement: the first string fills {0} and the second fills {1}.
         * With the default text of MSG_THE_MAP_WILL_BE_DELETED, toString("A", "B") gives "The map
         * between "A" and "B" will be deleted. " with its trailing space. Like the one-argument
         * class, this overloads toString rather than overriding it.
         */
        public final String toString(String _0String,String _1String) {
            // Array positions 0 and 1 line up with the parameters named "0" and "1". Swapping them
            // swaps the two values in the shown message.
            return createParameterizedText(new String []{
                _0String,_1String});
        }
    }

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

}

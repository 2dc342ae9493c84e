package MITI.messages.MM;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Catalogue of the web user interface labels. Each label is a public static final TextInstance
 * whose literal name and literal id are the same string as the field name. The default text is the
 * English wording shown for that label. None of these labels takes parameters.
 */
public class MIRWEBJS extends TextLiteralsCollection
{
  /**
   * Literal type for every constant below. It adds only a toString that renders the text with no
   * arguments, so a constant can be used wherever a String is expected.
   */
  public static class TextInstance extends ParameterizedTextLiteral
  {
    /**
     * Passes all four values straight to ParameterizedTextLiteral. The constants here always pass
     * null for parameters.
     */
    public TextInstance(String literalName,String literalId,String defaultText,TextLiteralParameter[] parameters)
    {
      super(literalName,literalId,defaultText,parameters);
    }
    /**
     * Renders the literal with an empty argument array, so any placeholders in the text get no
     * values. Every constant in this class is built with null parameters, so this is the complete
     * text for all of them. The method is final, so subclasses cannot change how these literals
     * print.
     */
    public final String toString(){return createParameterizedText(new String[0]);}
  }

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

}

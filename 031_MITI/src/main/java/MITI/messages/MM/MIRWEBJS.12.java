package MITI.messages.MM;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Collection of message literals. Each constant passes a key, a value that here repeats the key,
 * the English text with {n} placeholders, and the parameter descriptors (null when there are
 * none). In every entry the field name, the key and the value are the same string, so keep all
 * three in step when adding or renaming a constant.
 */
public class MIRWEBJS extends TextLiteralsCollection
{
  /**
   * Literal whose text has no placeholders. Every constant of this type passes null for its
   * parameters.
   */
  public static class TextInstance extends ParameterizedTextLiteral
  {
    public TextInstance(String name, String value, String comment, TextLiteralParameter[] parameters)
    {
      super(name, value, comment, parameters);
    }

    /**
     * Overrides Object.toString(), so string concatenation and String.valueOf return the
     * createParameterizedText result. An empty argument array goes in because the text has no {n}
     * placeholders. Being final, no subclass can change this.
     */
    public final String toString()
    {
      return createParameterizedText(new String[] {});
    }    
  }

  /**
   * Literal whose text has one placeholder, {0}.
   */
  public static class TextInstance_String extends ParameterizedTextLiteral
  {
    public TextInstance_String(String name, String value, String comment, TextLiteralParameter[] parameters)
    {
      super(name, value, comment, parameters);
    }

    /**
     * This overloads toString rather than overriding it. A plain toString() call or string
     * concatenation never reaches this method, so the argument has to be passed explicitly. s0
     * fills {0}.
     */
    public final String toString(String s0)
    {
      return createParameterizedText(new String[] { s0 });
    }
    
  }

  /**
   * Literal whose text has two placeholders, {0} and {1}.
   */
  public static class TextInstance_String_String extends ParameterizedTextLiteral
  {
    public TextInstance_String_String(String name, String value, String comment, TextLiteralParameter[] parameters)
    {
      super(name, value, comment, parameters);
    }

    /**
     * Argument order is placeholder order: s0 fills {0} and s1 fills {1}. The overload rule of the
     * one-argument form applies here too.
     */
    public final String toString(String s0, String s1)
    {
      return createParameterizedText(new String[] { s0, s1 });
    }
  }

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
}

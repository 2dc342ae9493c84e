package MITI.messages.MM;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Holds this module's message texts as public static final constants. A constant's type fixes how
 * many String arguments its toString takes, so a call with the wrong count does not compile.
 */
public class  MIRWEBJS extends TextLiteralsCollection {

	/**
	 * Text literal without parameters.
	 */
	public static class    TextInstance extends          ParameterizedTextLiteral
	{
	    /**
	     * Passes all four values to the superclass unchanged. parms is null for literals without
	     * placeholders and an array with one entry per placeholder otherwise.
	     */
	    public TextInstance(String                        _stringId, String value, String _comment, TextLiteralParameter [] parms) {
	       super(_stringId, value, _comment, parms);
	    }
	    /**
	     * Overrides Object.toString() with an empty argument array, so printing or concatenating a
	     * literal without placeholders yields its text directly. The method is final, so no
	     * subclass can change how that text is produced.
	     */
	    @Override final public String toString() { return createParameterizedText(new String[0]); }
	}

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

}

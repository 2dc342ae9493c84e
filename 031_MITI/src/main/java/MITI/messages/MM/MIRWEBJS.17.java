package MITI.messages.MM;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Holds the text literals for this package as shared static constants. Each constant passes its
 * own field name as both of the first two constructor arguments, followed by the default text and
 * its parameter list. New entries should follow the same pattern so that every key matches the
 * field that holds it.
 */
public class MIRWEBJS extends TextLiteralsCollection
{

/**
 * Literal whose text takes no arguments. Every constant of this type is built with a null
 * parameter list.
 */
public static class TextInstance extends ParameterizedTextLiteral {
/**
 * Passes all four values straight to ParameterizedTextLiteral and adds no checks of its own.
 */
public TextInstance(String string,String string2,String string3,TextLiteralParameter[] textLiteralParameterArray) { super (string,string2,string3,textLiteralParameterArray); }
/**
 * Overriding toString lets these constants be used directly in concatenation and wherever a String
 * is expected. Marking it final keeps every subclass rendering the text the same way.
 */
@Override
public final String toString()
{
	// The empty array matches the null parameter list the constants are built with. A literal that
	// needs values has to use a parameterized class such as TextInstance_String, because this
	// method never passes any values.
	return super.createParameterizedText(new String[] {});
} }

/**
 * Literal whose text takes exactly one String argument. It has no no-argument toString of its own,
 * so a plain toString() call or string concatenation uses the inherited method and does not pass
 * the argument in.
 */
public static class TextInstance_String extends ParameterizedTextLiteral {
/**
 * Passes all four values straight to ParameterizedTextLiteral. The parameter array given here is
 * what toString(String) has to match.
 */
public TextInstance_String(String string,String string2,String string3,TextLiteralParameter[] textLiteralParameterArray) { super (string,string2,string3,textLiteralParameterArray); }
/**
 * This is an overload, not an override of Object.toString(), because it takes a parameter. Callers
 * have to call it explicitly with the value. It is final, so subclasses cannot change how the
 * argument is forwarded.
 */
public final String toString(String String1)
{
	// The argument array must have the same length and order as the parameters declared in the
	// constructor. Here it has one element, passed through unchanged, including null.
	return super.createParameterizedText(new String[] {String1});
} }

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



}

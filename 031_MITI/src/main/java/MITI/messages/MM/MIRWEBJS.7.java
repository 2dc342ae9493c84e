package MITI.messages.MM;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Holds the UI_ and MSG_ text literals as public static final fields, each built once when the
 * class is initialized. Every entry passes its own field name as both the name and the key,
 * followed by the initial English text. Entries without placeholders use TextInstance and pass
 * null for the parameters. An entry whose text has placeholders uses the subtype whose toString
 * overload takes exactly that many String arguments. It also lists one TextLiteralParameter per
 * placeholder, named "0", "1" in placeholder order. No subtype here takes three or more arguments,
 * so a literal with three placeholders needs a new subtype built on the same pattern.
 */
public class MIRWEBJS extends TextLiteralsCollection 
{
	//
	// Provide a dedicated text instance subtype per parameters count, taking actual parameter values as strings and
	// returning the text value with the parameters (anything inside a pair of curly brackets) inserted at runtime.
	public static class TextInstance
		extends ParameterizedTextLiteral
	{
		/**
		 * Constructor
		 * @param name	Real entity (instance) text literal name (usually same as the entity instance name).
		 * @param key	Text-key name, per {@link ParameterizedTextLiteral}.
		 * @param iniText Initial text value, e.g. in English.
		 * @param parameters Array of parameters expected in text.
		 */
		public TextInstance(String name, String key, String iniText, TextLiteralParameter[] parameters)
		{
			// Every placeholder-free literal in this class is built through this constructor, and
			// all of them pass null for parameters. toString is overridden here with an empty
			// argument array, so concatenating or printing one of these instances directly yields
			// its text. Because that override is final, no subclass can change this behaviour.
			super(name, key, iniText, parameters);
		}
		/**
		 * Return the actual text as a String, overriding <code>toString()</code> and creating the text with its
		 * parameters actual values as part of its creation.
		 * @returns The parameterized text, in runtime/actual state.
		 */
		@Override
		public final String/* type for text literal : String */ toString()
		{
			// No parameters, no argument in array...
			return createParameterizedText(new String[]{});
		}
	}


	/**
	 * Subtype for texts with exactly one placeholder, {0}. Only the one-argument toString is
	 * declared here; the no-argument toString is inherited from ParameterizedTextLiteral. String
	 * concatenation and String.valueOf call that inherited method, not this overload. Callers must
	 * therefore call toString(String) explicitly to have their value inserted.
	 */
	public static class TextInstance_String
		extends ParameterizedTextLiteral
	{
		/**
		 * Constructor
		 * @param name  Real entity (instance) text literal name (usually same as the entity instance name).
		 * @param key	Text-key name, per {@link ParameterizedTextLiteral}.
		 * @param iniText Initial text value, e.g. in English.
		 * @param parameters Array of parameters expected in text.
		 */
		public TextInstance_String(String name, String key, String iniText, TextLiteralParameter[] parameters)
		{
			// The parameters array describes the single placeholder.
			// MSG_SELECT_CONFIG_TO_TRACE_FOR passes one descriptor named "0" of type "String".
			// This constructor adds nothing of its own to ParameterizedTextLiteral, so any
			// checking of these values is left to that class.
			super(name, key, iniText, parameters);
		}
		/**
		 * Return the actual text as a String, overloading <code>toString(+1 String argument)</code> and creating the text with its
		 * parameters actual values as part of its creation.
		 * @returns The parameterized text, in runtime/actual state.
		 */
		public final String/* type for text literal : String */ toString(final String/* text parameter : String */ s1)
		{
			// The array position decides which placeholder a value fills. s1 is element 0, so it
			// goes into {0}. For MSG_SELECT_CONFIG_TO_TRACE_FOR, whose text is "Select a
			// configuration to trace lineage for {0}.", calling toString("Sales") yields "Select a
			// configuration to trace lineage for Sales." A new array is built on every call, so no
			// value from one call is kept for the next.
			return createParameterizedText(new String[]{s1});
		}
	}


	/**
	 * Subtype for texts with exactly two placeholders, {0} and {1}. As with TextInstance_String,
	 * concatenating an instance calls the inherited no-argument toString rather than this
	 * overload. Both values must therefore be passed explicitly through toString(String, String).
	 */
	public static class TextInstance_String_String
		extends ParameterizedTextLiteral
	{
		/**
		 * Constructor
		 * @param name  Real entity (instance) text literal name (usually same as the entity instance name).
		 * @param key	Text-key name, per {@link ParameterizedTextLiteral}.
		 * @param iniText Initial text value, e.g. in English.
		 * @param parameters Array of parameters expected in text.
		 */
		public TextInstance_String_String(String name, String key, String iniText, TextLiteralParameter[] parameters)
		{
			// UI_STITCHING_NAME passes two descriptors, "0" and "1", in the same order as the
			// arguments of toString(String, String). As in the other subtypes, the constructor
			// only forwards its arguments to ParameterizedTextLiteral.
			super(name, key, iniText, parameters);
		}
		/**
		 * Return the actual text as a String, overloading <code>toString(+2 String arguments)</code> and creating the text with its
		 * parameters actual values as part of its creation.
		 * @returns The parameterized text, in runtime/actual state.
		 */
		public final String/* type for text literal : String */ toString(final String/* text parameter : String */ s1, final String/* text parameter : String */ s2)
		{
			// s1 becomes element 0 and s2 element 1. This matches the placeholders {0} and {1} and
			// the parameter descriptors named "0" and "1". For UI_STITCHING_NAME, whose text is
			// "{0} - {1}", toString("Source", "Target") yields "Source - Target". Nothing here
			// checks argument order, so passing the values the other way round silently swaps the
			// two sides.
			return createParameterizedText(new String[]{s1, s2});
		}
	}
	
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
}

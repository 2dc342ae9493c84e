package MITI.messages.MM;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Holds message texts as static constants. The nested type of each constant fixes how many String
 * arguments its toString takes, and that count matches the length of the TextLiteralParameter
 * array it declares. Entries with no placeholders use TextInstance and pass null for that array.
 */
public class MIRWEBJS extends TextLiteralsCollection
{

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


// Nested types.

public static class TextInstance extends ParameterizedTextLiteral
{
		/**
		 * Forwards all four arguments unchanged and in the same order to ParameterizedTextLiteral.
		 * The nested classes differ only in their toString signature.
		 */
		public TextInstance(String s,String param1,String message,TextLiteralParameter[] methodParameters)
	{
		super(s,param1,message,methodParameters);
	}

	/**
	 * This overrides Object.toString. String concatenation and String.valueOf on a TextInstance
	 * therefore call it, passing an empty argument array because the text has no placeholders. It
	 * is final, so no subclass can change that.
	 */
	final public String toString()
	{
		return createParameterizedText(new String[0]);
	}

}


public static class TextInstance_String extends ParameterizedTextLiteral
{
		public TextInstance_String(String s,String param1,String message,TextLiteralParameter[] methodParameters)
	{
		super(s,param1,message,methodParameters);
	}

	/**
	 * This overloads rather than overrides toString(). A no-argument toString() call, including
	 * the implicit one in string concatenation, resolves to the inherited method and not to this
	 * one. Callers must pass the argument explicitly.
	 */
	final public String toString(String param0)
	{
		return createParameterizedText(new String[]{param0});
	}

}


public static class TextInstance_String_String extends ParameterizedTextLiteral
{
		public TextInstance_String_String(String s,String param1,String message,TextLiteralParameter[] methodParameters)
	{
		super(s,param1,message,methodParameters);
	}

	/**
	 * The order of the arguments sets the array index: param0 becomes element 0 and param1 becomes
	 * element 1. The name param1 here is unrelated to the constructor's param1.
	 */
	final public String toString(String param0,String param1)
	{
		return createParameterizedText(new String[]{param0,param1});
	}

}


public static class TextInstance_String_String_String_String extends ParameterizedTextLiteral
{
		public TextInstance_String_String_String_String(String s,String param1,String message,TextLiteralParameter[] methodParameters)
	{
		super(s,param1,message,methodParameters);
	}

	/**
	 * The four arguments go into the array in the order given, which matters for
	 * HTML_BIZ_REPORT_ATTACHMENT_RENDER. There, param0 is used twice and param2 and param3 are
	 * used in the reverse of their numeric order in the text.
	 */
	final public String toString(String param0,String param1,String param2,String param3)
	{
		return createParameterizedText(new String[]{param0,param1,param2,param3});
	}

}


}

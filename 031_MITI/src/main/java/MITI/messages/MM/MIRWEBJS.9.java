package MITI.messages.MM;

/**
 * Container of message literals.<br/>
 * <br/>
 * The message literals are value objects with a type and constant values according to their signature.<br/>
 */
public class MIRWEBJS extends MITI.util.text.TextLiteralsCollection
{
	/**
	 * Each nested type is chosen by how many arguments its text takes. The arity of its toString
	 * method must match both the TextLiteralParameter array passed in and the highest placeholder
	 * index in the default text. A literal with no placeholders uses TextInstance, one uses
	 * TextInstance_String, and two use TextInstance_String_String.
	 */
	public static class TextInstance
		extends MITI.util.text.ParameterizedTextLiteral
	{

		/**
		 * Literals without placeholders pass null for parameters, as every TextInstance constant
		 * below does, rather than an empty array.
		 */
		public TextInstance(String name, String id, String defaultText, MITI.util.text.TextLiteralParameter[] parameters)
				{
					super(name, id, defaultText, parameters);
				}

		/**
		 * This is the only variant that overrides Object.toString, and it is final. So implicit
		 * string conversion, such as concatenation with +, already yields the finished text for
		 * literals without parameters.
		 */
		public final String toString()
		{
					// An empty argument array is passed because literals of this type declare no
					// parameters. Every constant of this type passes null as its parameter array.
					return createParameterizedText(new String[] {});
				}

	}

	/**
	 * This variant has one parameter, and its constants declare exactly one TextLiteralParameter
	 * named "0".
	 */
	public static class TextInstance_String
		extends MITI.util.text.ParameterizedTextLiteral
	{

		public TextInstance_String(String name, String id, String defaultText, MITI.util.text.TextLiteralParameter[] parameters)
				{
					super(name, id, defaultText, parameters);
				}

		/**
		 * This is an overload, not an override of Object.toString. A plain toString() call on a
		 * TextInstance_String does not reach this method and gets whatever the superclass returns,
		 * with the placeholder unfilled.
		 */
		public final String toString(String pString0)
		{
					return createParameterizedText(new String[] {pString0});
				}

	}

	/**
	 * This variant has two parameters, and its constants declare exactly two TextLiteralParameters
	 * named "0" and "1", in that order.
	 */
	public static class TextInstance_String_String
		extends MITI.util.text.ParameterizedTextLiteral
	{

		public TextInstance_String_String(String name, String id, String defaultText, MITI.util.text.TextLiteralParameter[] parameters)
				{
					super(name, id, defaultText, parameters);
				}

		/**
		 * As with the one-argument variant, this overloads rather than overrides toString(). The
		 * argument order here fixes which value fills {0} and which fills {1}.
		 */
		public final String toString(String pString0, String pString1)
		{
					return createParameterizedText(new String[] {pString0, pString1});
				}

	}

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

}

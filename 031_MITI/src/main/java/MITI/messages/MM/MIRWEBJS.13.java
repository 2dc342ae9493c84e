package MITI.messages.MM;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Each constant pairs a lookup key, a name and an English text. The holder type fixes how many
 * string arguments the text is formatted with, so a text's placeholders and its type must change
 * together.
 */
public class MIRWEBJS extends TextLiteralsCollection
{
	/**
	 * Literal with exactly one placeholder, {0}. The only formatting entry point takes one string,
	 * so callers cannot pass too many or too few values.
	 */
	public static class TextInstance_String extends ParameterizedTextLiteral
	{
		public TextInstance_String(String key, String name, String text, TextLiteralParameter[] parameters)
		{
			super(key, name, text, parameters);
		}

		/**
		 * p0 fills {0}. It is passed through as the sole element of the argument array, with no
		 * check here for null or empty values.
		 */
		public final String toString(String p0)
		{
			return this.createParameterizedText(new String[] { p0 });
		}
	}

	/**
	 * Literal with no placeholders. Entries of this type pass null as their parameter list.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String key, String name, String text, TextLiteralParameter[] parameters)
		{
			super(key, name, text, parameters);
		}

		/**
		 * Overrides Object.toString, so any string conversion of these constants yields the
		 * formatted text. It always formats with an empty argument array rather than null.
		 */
		@Override
		public final String toString()
		{
			return this.createParameterizedText(new String[] {});
		}
	}

	/**
	 * Literal with two placeholders, {0} and {1}.
	 */
	public static class TextInstance_String_String extends ParameterizedTextLiteral
	{
		public TextInstance_String_String(String key, String name, String text, TextLiteralParameter[] parameters)
		{
			super(key, name, text, parameters);
		}

		/**
		 * Array position decides the placeholder: p0 goes to {0} and p1 goes to {1}. Swapping the
		 * arguments swaps where they appear in the text.
		 */
		public final String toString(String p0, String p1)
		{
			return this.createParameterizedText(new String[] { p0, p1 });
		}
	}

	/**
	 * Literal with four placeholders, {0} through {3}. MSG_DIFFERENT_LATEST_AND_DEFAULT is the
	 * only entry of this type here.
	 */
	public static class TextInstance_String_String_String_String extends ParameterizedTextLiteral
	{
		public TextInstance_String_String_String_String(String key, String name, String text, TextLiteralParameter[] parameters)
		{
			super(key, name, text, parameters);
		}

		/**
		 * The values fill {0} to {3} in argument order. The text may use them in any order; for
		 * MSG_DIFFERENT_LATEST_AND_DEFAULT they happen to appear in sequence.
		 */
		public final String toString(String p0, String p1, String p2, String p3)
		{
			return this.createParameterizedText(new String[] { p0, p1, p2, p3 });
		}
	}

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

}

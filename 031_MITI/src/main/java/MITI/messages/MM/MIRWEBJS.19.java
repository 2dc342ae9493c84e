package MITI.messages.MM;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * The <B>MIRWEBJS</B> repository provides constants to access
 * text literals for the MIRWEBJS subsystem.
 */
public class MIRWEBJS extends TextLiteralsCollection
{
	// ----------------------------------------------------------------
	// Specific Subsystem Parameterized Text Literal Classes
	// ----------------------------------------------------------------

	

    /**
     * Non-parameterized text literal instance.
     */
    public static class TextInstance extends ParameterizedTextLiteral
    {
    	/**
    	 * Creates new instance.
    	 * @param source source name.
    	 * @param constantName name of the constant in source class.
    	 * @param defaultText default human-readable text.
    	 * @param parameters array of text literal parameters or <i>null</i>.
    	 */
        public TextInstance(String source, String constantName, String defaultText, 
        		TextLiteralParameter[] parameters)
        {
        	// Every TextInstance declared in this class passes null for parameters, since its text
        	// has no placeholders.
        	super(source, constantName, defaultText, parameters);
        }

        /**
         * Returns formatted textual representation of this text literal.
         */
        @Override
        public final String toString()
        {
            // The value array is empty because every TextInstance here is declared with null
            // parameters and has no {n} placeholders. The method is final, so subclasses cannot
            // change how the text is produced.
            return createParameterizedText(new String[]{});
        }
    }
    

	/**
	 * Parameterized text literal instance with 1 string parameter.
	 */
	public static class TextInstance_String extends ParameterizedTextLiteral
	{
		/**
		 * Creates new instance.
		 * @param source source name.
		 * @param constantName name of the constant in source class.
		 * @param defaultText default human-readable text.
		 * @param parameters array of text literal parameters or <i>null</i>.
		 */
		public TextInstance_String(String source, String constantName, String defaultText, 
				TextLiteralParameter[] parameters)
		{
			// Each TextInstance_String in this class declares exactly one parameter, named "0",
			// matching the one value its toString accepts.
			super(source, constantName, defaultText, parameters);
		}
		
		/**
		 * Returns formatted textual representation of this text literal.
		 * @param __value0 first text literal parameter value.
		 */
		public final String toString(String __value0)
		{
			// The single value goes into {0}, the placeholder declared by the parameter named "0".
			// Passing null here still yields a one-element array, never an empty one.
			return createParameterizedText(new String[]{__value0});
		}
	}


	/**
	 * Parameterized text literal instance with 2 string parameters.
	 */
	public static class TextInstance_String_String extends ParameterizedTextLiteral
	{
		/**
		 * Creates new instance.
		 * @param source source name.
		 * @param constantName name of the constant in source class.
		 * @param defaultText default human-readable text.
		 * @param parameters array of text literal parameters or <i>null</i>.
		 */
		public TextInstance_String_String(String source, String constantName, String defaultText, 
				TextLiteralParameter[] parameters)
		{
			// The only instance, HTML_RENDER_TYPE, declares two parameters, "0" and "1", matching
			// the two values its toString accepts.
			super(source, constantName, defaultText, parameters);
		}
		
		/**
		 * Returns formatted textual representation of this text literal.
		 * @param __value0 first text literal parameter value.
		 * @param __value1 second text literal parameter value.
		 */
		public final String toString(String __value0, String __value1)
		{
			// The array order is the placeholder order. __value0 fills {0} and __value1 fills {1},
			// so swapping the arguments to HTML_RENDER_TYPE puts the image source in the tooltip
			// and the tooltip text in src.
			return createParameterizedText(new String[]{__value0, __value1});
		}
	}


	// ----------------------------------------------------------------
	// Subsystem Messages Constants
	// ----------------------------------------------------------------


	public static final TextInstance TIP_SHOW_IN_MODEL_MANAGER = 
			new TextInstance("TIP_SHOW_IN_MODEL_MANAGER", "TIP_SHOW_IN_MODEL_MANAGER", 
			"Show object in the Model Manager tab.", 
			null);
	
	/**
	 * Every constant here passes its own field name as both source and constant name. A new entry
	 * or a renamed field should keep both strings equal to the field name.
	 */
	public static final TextInstance TIP_SEARCH_LINK_NOT_VALID = 
			new TextInstance("TIP_SEARCH_LINK_NOT_VALID", "TIP_SEARCH_LINK_NOT_VALID", 
			"Search link is not valid.", 
			null);
	
	/**
	 * This opens a <ul> list, and HTML_ADVANCED_OPTIONS_2 through _10 are its <li> items. The
	 * pieces belong together in numeric order after this one.
	 */
	public static final TextInstance HTML_ADVANCED_OPTIONS_1 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_1", "HTML_ADVANCED_OPTIONS_1", 
			"<p>Advanced options supported in search text: </p><br><ul>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_2 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_2", "HTML_ADVANCED_OPTIONS_2", 
			"<li><p>Any Words:</p> sales order \u2014 sales OR order</li>", 
			null);
	
	/**
	 * The backslash-escaped quotes are Java string escapes. The resulting text contains plain
	 * double quotes around the example phrase.
	 */
	public static final TextInstance HTML_ADVANCED_OPTIONS_3 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_3", "HTML_ADVANCED_OPTIONS_3", 
			"<li><p>Exact Phrase:</p> \"sales order\" \u2014 \"sales order\" exactly</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_4 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_4", "HTML_ADVANCED_OPTIONS_4", 
			"<li><p>All Words:</p> +sales +order \u2014 sales AND order</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_5 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_5", "HTML_ADVANCED_OPTIONS_5", 
			"<li><p>Exclude Words:</p> sales -order \u2014 sales WITHOUT order)</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_6 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_6", "HTML_ADVANCED_OPTIONS_6", 
			"<li><p>Wild Card End:</p> sale* \u2014 starting with \"sale\"</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_7 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_7", "HTML_ADVANCED_OPTIONS_7", 
			"<li><p>Parent and Child:</p> sales.order \u2014 object called \"order\" with parent called \"sales\"</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_8 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_8", "HTML_ADVANCED_OPTIONS_8", 
			"<li><p>Exact Name:</p> .order \u2014 object called \"order\"</li>", 
			null);
	
	/**
	 * The example query writes the type in its capitalised form, Column, while the description
	 * quotes it in lower case.
	 */
	public static final TextInstance HTML_ADVANCED_OPTIONS_9 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_9", "HTML_ADVANCED_OPTIONS_9", 
			"<li><p>Object Type:</p> type:Column \u2014 restrict search to objects of type \"column\"</li>", 
			null);
	
	public static final TextInstance HTML_ADVANCED_OPTIONS_10 = 
			new TextInstance("HTML_ADVANCED_OPTIONS_10", "HTML_ADVANCED_OPTIONS_10", 
			"<li><p>Property Type:</p> property:name \u2014 restrict search to attribute \"name\"</li>", 
			null);


	public static final TextInstance UI_SHOW_HELP = 
			new TextInstance("UI_SHOW_HELP", "UI_SHOW_HELP", 
			"Show Help", 
			null);
	
	public static final TextInstance TIP_CREATE_HARVESTABLE_LIKE_MODEL = 
			new TextInstance("TIP_CREATE_HARVESTABLE_LIKE_MODEL", "TIP_CREATE_HARVESTABLE_LIKE_MODEL", 
			"Create a new harvestable model with the same settings as this model.", 
			null);

	public static final TextInstance UI_CREATE_COPY_AND_ARCHIVE = 
			new TextInstance("UI_CREATE_COPY_AND_ARCHIVE", "UI_CREATE_COPY_AND_ARCHIVE", 
			"Create a Copy and Archive", 
			null);

	public static final TextInstance TIP_CREATE_COPY_AND_ARCHIVE = 
			new TextInstance("TIP_CREATE_COPY_AND_ARCHIVE", "TIP_CREATE_COPY_AND_ARCHIVE", 
			"Create a copy of selected version and archive it.", 
			null);



	public static final TextInstance MSG_CONFIGURATION_NOT_AVAILABLE = 
			new TextInstance("MSG_CONFIGURATION_NOT_AVAILABLE", "MSG_CONFIGURATION_NOT_AVAILABLE", 
			"Configuration specified in the URL is no longer available. The page will reload.", 
			null);

	public static final TextInstance UI_SIGN_OUT = 
			new TextInstance("UI_SIGN_OUT", "UI_SIGN_OUT", 
			"Sign Out", 
			null);


	public static final TextInstance TIP_ADD_TERMS_TO_DOMAIN = 
			new TextInstance("TIP_ADD_TERMS_TO_DOMAIN", "TIP_ADD_TERMS_TO_DOMAIN",
					"Add terms to the domain to edit possible values",
					null);
	
	public static final TextInstance TIP_ADD_CATEGORY = 
			new TextInstance("TIP_ADD_CATEGORY", "TIP_ADD_CATEGORY",
					"To add terms you must first add a category.  Add one now?",
					null);
	
	public static final TextInstance TIP_ASSIGN_WORKFLOW_ROLES = 
			new TextInstance("TIP_ASSIGN_WORKFLOW_ROLES", "TIP_ASSIGN_WORKFLOW_ROLES",
					"Assign Workflow Roles",
					null);
	
	public static final TextInstance TIP_NAME_EMPTY = 
			new TextInstance("TIP_NAME_EMPTY", "TIP_NAME_EMPTY",
					"Name cannot be empty.",
					null);



	public static final TextInstance MSG_DOWNLOAD_SAMPLE_CSV = 
			new TextInstance("MSG_DOWNLOAD_SAMPLE_CSV", "MSG_DOWNLOAD_SAMPLE_CSV",
			"Download Sample CSV File",
			null);
	
	public static final TextInstance TIP_DOWNLOAD_SAMPLE_CSV = 
			new TextInstance("TIP_DOWNLOAD_SAMPLE_CSV", "TIP_DOWNLOAD_SAMPLE_CSV",
			"Download a sample CSV file.",
			null);
	

	public static final TextInstance MSG_CATEGORY_NAME_REQUIRED = 
			new TextInstance("MSG_CATEGORY_NAME_REQUIRED", "MSG_CATEGORY_NAME_REQUIRED",
			"Category name is required.",
			null);

	public static final TextInstance MSG_MAPPING_CONTENT_NAME_REQUIRED = 
			new TextInstance("MSG_MAPPING_CONTENT_NAME_REQUIRED", "MSG_MAPPING_CONTENT_NAME_REQUIRED",
			"Mapping content name is required.",
			null);

	public static final TextInstance MSG_TERM_ADD_CUSTOM_ATTR = 
			new TextInstance("MSG_TERM_ADD_CUSTOM_ATTR", "MSG_TERM_ADD_CUSTOM_ATTR",
			"Add Custom Attribute to Term",
			null);

	public static final TextInstance MSG_TERM_REMOVE_CUSTOM_ATTR = 
			new TextInstance("MSG_TERM_REMOVE_CUSTOM_ATTR", "MSG_TERM_REMOVE_CUSTOM_ATTR",
			"Remove Custom Attribute from Term",
			null);



	public static final TextInstance MSG_EDIT_FORMAT_DOCS = 
			new TextInstance("MSG_EDIT_FORMAT_DOCS", "MSG_EDIT_FORMAT_DOCS",
			"Edit and format documentation.",
			null);

	public static final TextInstance MSG_ADD_DEV_COMMENT = 
			new TextInstance("MSG_ADD_DEV_COMMENT", "MSG_ADD_DEV_COMMENT",
			"Add a Development Comment.",
			null);

	public static final TextInstance MSG_DEV_LOGS = 
			new TextInstance("MSG_DEV_LOGS", "MSG_DEV_LOGS",
			"Development Logs",
			null);

	public static final TextInstance MSG_ADD_CUSTOM_ATTR = 
			new TextInstance("MSG_ADD_CUSTOM_ATTR", "MSG_ADD_CUSTOM_ATTR",
			"Add Custom Attribute",
			null);

	public static final TextInstance MSG_REMOVE_CUSTOM_ATTR = 
			new TextInstance("MSG_REMOVE_CUSTOM_ATTR", "MSG_REMOVE_CUSTOM_ATTR",
			"Remove Custom Attribute",
			null);

	public static final TextInstance MSG_CUSTOM_ATTR = 
			new TextInstance("MSG_CUSTOM_ATTR", "MSG_CUSTOM_ATTR",
			"Custom Attribute",
			null);


	/**
	 * The two pieces are compile-time constants joined with +, so the default text is a single
	 * literal with no runtime concatenation.
	 */
	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_1 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_1", "HTML_GLOSSEDITOR_SEARCH_FILTER_1",
			"Type your search filter. You can also specify "+
				"the term status by using the following syntax:<br>",
			null);

	/**
	 * The left margin indents the example under the sentence of HTML_GLOSSEDITOR_SEARCH_FILTER_1.
	 * The zero bottom margin keeps the following status items close to it.
	 */
	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_2 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_2", "HTML_GLOSSEDITOR_SEARCH_FILTER_2",
			"<p style=\"margin-left:20px; margin-bottom: 0px;\" >"+
				"dashboard:Candidate</p>",
			null);

	/**
	 * Items 3 to 8 use a larger left margin than the <p> in entry 2, so the status values appear
	 * indented beneath the example.
	 */
	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_3 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_3", "HTML_GLOSSEDITOR_SEARCH_FILTER_3",
			"<li style=\"margin-left:65px;\" >Draft<br>",
			null);

	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_4 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_4", "HTML_GLOSSEDITOR_SEARCH_FILTER_4",
			"<li style=\"margin-left:65px;\" >Under Review<br>",
			null);

	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_5 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_5", "HTML_GLOSSEDITOR_SEARCH_FILTER_5",
			"<li style=\"margin-left:65px;\" >Pending Approval<br>",
			null);

	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_6 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_6", "HTML_GLOSSEDITOR_SEARCH_FILTER_6",
			"<li style=\"margin-left:65px;\" >Approved<br>",
			null);

	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_7 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_7", "HTML_GLOSSEDITOR_SEARCH_FILTER_7",
			"<li style=\"margin-left:65px;\" >Published<br>",
			null);

	/**
	 * This closes the <p> that HTML_GLOSSEDITOR_SEARCH_FILTER_2 opens. Entries 2 through 8
	 * therefore form valid markup only when emitted together and in numeric order.
	 */
	public static final TextInstance HTML_GLOSSEDITOR_SEARCH_FILTER_8 = 
			new TextInstance("HTML_GLOSSEDITOR_SEARCH_FILTER_8", "HTML_GLOSSEDITOR_SEARCH_FILTER_8",
			"<li style=\"margin-left:65px;\" >Deprecated</p>",
			null);


	public static final TextInstance ERR_REPLACE_MODEL_CONNECTION = 
			new TextInstance("ERR_REPLACE_MODEL_CONNECTION", "ERR_REPLACE_MODEL_CONNECTION",
			"Only model version or store connection can be replaced.", 
			null);

	
	/**
	 * The trailing colon and space belong to the text, so a value can be appended directly after
	 * it.
	 */
	public static final TextInstance UI_CHILD_STATUS = 
			new TextInstance("UI_CHILD_STATUS", "UI_CHILD_STATUS", 
			"Child Status: ", 
			null);
	
	public static final TextInstance UI_TABLES = 
			new TextInstance("UI_TABLES", "UI_TABLES", 
			"Tables", 
			null);
	
	public static final TextInstance UI_SCHEMAS = 
			new TextInstance("UI_SCHEMAS", "UI_SCHEMAS", 
			"Schemas", 
			null);
	
	/**
	 * The TextLiteralParameter array must declare one entry per placeholder, here "0" for {0}.
	 * That count matches the one-argument toString of TextInstance_String.
	 */
	public static final TextInstance_String UI_STATUS_OF_MAPPED = new TextInstance_String("UI_STATUS_OF_MAPPED", "UI_STATUS_OF_MAPPED", 
			"Status of {0} Mapped Columns",
				new TextLiteralParameter[]{
					new TextLiteralParameter("0", "String", "")});
	
	/**
	 * {0} is the only placeholder, so this uses TextInstance_String with one declared parameter
	 * named "0".
	 */
	public static final TextInstance_String UI_MAPPED_VS_UNMAPPED = new TextInstance_String("UI_MAPPED_VS_UNMAPPED", "UI_MAPPED_VS_UNMAPPED", 
			"Mapped vs Unmapped {0}",
				new TextLiteralParameter[]{
					new TextLiteralParameter("0", "String", "")});
	
	public static final TextInstance UI_FROM = new TextInstance("UI_FROM", "UI_FROM", 
			"From",
			null);
	
	public static final TextInstance UI_TO = new TextInstance("UI_TO", "UI_TO", 
			"To",
			null);
	
	public static final TextInstance MSG_EXCLUDE_OBJECTS = new TextInstance("MSG_EXCLUDE_OBJECTS", "MSG_EXCLUDE_OBJECTS", 
			"Exclude all other objects from the scope?",
			null);
	
	public static final TextInstance MSG_MAPPED_OBJECT_MISSING = new TextInstance("MSG_MAPPED_OBJECT_MISSING", "MSG_MAPPED_OBJECT_MISSING", 
			"Mapped object is missing from current model version.",
			null);
	
	public static final TextInstance MSG_SHOW_IN_STITCHING_BROWSER = new TextInstance("MSG_SHOW_IN_STITCHING_BROWSER", "MSG_SHOW_IN_STITCHING_BROWSER", 
			"Show in Stitching Browser",
			null);
	
	public static final TextInstance MSG_OPEN_OBJECT_IN_EDITOR = new TextInstance("MSG_OPEN_OBJECT_IN_EDITOR", "MSG_OPEN_OBJECT_IN_EDITOR", 
			"Open Object in Mapping Editor.",
			null);
	
	public static final TextInstance TIP_SHOW_BUSINESS_NAME = new TextInstance("TIP_SHOW_BUSINESS_NAME", "TIP_SHOW_BUSINESS_NAME", 
			"Show business name for tables and columns.",
			null);
	
	public static final TextInstance TIP_MAPPING_EDITOR = new TextInstance("TIP_MAPPING_EDITOR", "TIP_MAPPING_EDITOR", 
			"Edit data mapping design.",
			null);
	
	/**
	 * Data type image: {0} is the tooltip text, {1} the image source.
	 */
	public static final TextInstance_String_String HTML_RENDER_TYPE = new TextInstance_String_String("HTML_RENDER_TYPE", "HTML_RENDER_TYPE", 
			"<img data-qtitle=\"Data Type\" data-qtip=\"{0}\" src=\"{1}\"/>",
					new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
	});
	
	/**
	 * The leading <br> puts the bold heading on a new line when this is appended after other HTML
	 * content.
	 */
	public static final TextInstance HTML_AGGREGATE_OPERATION = new TextInstance("HTML_AGGREGATE_OPERATION", "HTML_AGGREGATE_OPERATION", 
			"<br><b>Aggregate Operation</b>",
			null);
	
	public static final TextInstance TIP_DATA_MAPPING_DESIGN_STATUS = new TextInstance("TIP_DATA_MAPPING_DESIGN_STATUS", "TIP_DATA_MAPPING_DESIGN_STATUS", 
			"Data mapping design status.",
			null);
	
	public static final TextInstance TIP_OBJECT_CANNOT_BE_MAPPED = new TextInstance("TIP_OBJECT_CANNOT_BE_MAPPED", "TIP_OBJECT_CANNOT_BE_MAPPED", 
			"Excluded object cannot be mapped.",
			null);
	
	/**
	 * Mapped.
	 */
	public static final TextInstance UI_MAPPED = new TextInstance("UI_MAPPED", "UI_MAPPED", 
			"Mapped",
			null);

	/**
	 * Unmapped.
	 */
	public static final TextInstance UI_UNMAPPED = new TextInstance("UI_UNMAPPED", "UI_UNMAPPED", 
			"Unmapped",
			null);

	
    /**
     * Nothing to copy. Configuration is empty.
     */
    public static final TextInstance MSG_CONFIG_CANNOT_ADD_EMPTY_CONFIGURATION = new TextInstance("MSG_CONFIG_CANNOT_ADD_EMPTY_CONFIGURATION", "MSG_CONFIG_CANNOT_ADD_EMPTY_CONFIGURATION", 
            "Nothing to copy. Configuration is empty.", 
            null);

    /**
     * This version of the model already exists in the configuration.
     */
    public static final TextInstance MSG_CONFIG_CANNOT_ADD_VERSION_EXISTS = new TextInstance("MSG_CONFIG_CANNOT_ADD_VERSION_EXISTS", "MSG_CONFIG_CANNOT_ADD_VERSION_EXISTS", 
            "This version of the model already exists in the configuration.", 
            null);

    /**
     * Objects {0} already exist in the configuration; asks whether to add the remaining ones.
     */
    public static final TextInstance_String MSG_CONFIG_CANNOT_ADD_OBJECTS_EXISTS = new TextInstance_String("MSG_CONFIG_CANNOT_ADD_OBJECTS_EXISTS", "MSG_CONFIG_CANNOT_ADD_OBJECTS_EXISTS", 
            "This objects <b>{0}</b> already exists in the configuration. Do you want to continue and add objects that is not exists?",
                new TextLiteralParameter[]{
                    new TextLiteralParameter("0", "String", "")}
        );

    /**
     * Please, select something to remove.
     */
    public static final TextInstance MSG_CONFIG_SELECT_TO_REMOVE = new TextInstance("MSG_CONFIG_SELECT_TO_REMOVE", "MSG_CONFIG_SELECT_TO_REMOVE", 
            "Please, select something to remove",
            null);
    
    
    public static final TextInstance UI_EDIT_USER_ACCOUNT = new TextInstance("UI_EDIT_USER_ACCOUNT", "UI_EDIT_USER_ACCOUNT", 
            "Edit user account",
            null);
    
    public static final TextInstance TEXT_SMTP = new TextInstance("TEXT_SMTP", "TEXT_SMTP", 
            "Email",
            null);
    
    public static final TextInstance MSG_TIP_SMTP = new TextInstance("MSG_TIP_SMTP", "MSG_TIP_SMTP", 
            "Email server settings",
            null);

    
    public static final TextInstance UI_SMTP_ENABLE = new TextInstance("UI_SMTP_ENABLE", "UI_SMTP_ENABLE", 
            "Enable SMTP",
            null);

    public static final TextInstance UI_SMTP_HOSTNAME = new TextInstance("UI_SMTP_HOSTNAME", "UI_SMTP_HOSTNAME", 
            "Host Name",
            null);

    public static final TextInstance UI_SMTP_PORT = new TextInstance("UI_SMTP_PORT", "UI_SMTP_PORT", 
            "Port",
            null);

    public static final TextInstance UI_SMTP_WARNING_NUMBERS = new TextInstance("UI_SMTP_WARNING_NUMBERS", "UI_SMTP_WARNING_NUMBERS", 
            "This field should only contain numbers",
            null);
    
    public static final TextInstance UI_SMTP_USERNAME = new TextInstance("UI_SMTP_USERNAME", "UI_SMTP_USERNAME", 
            "User Name",
            null);

    public static final TextInstance UI_SMTP_PASSWORD = new TextInstance("UI_SMTP_PASSWORD", "UI_SMTP_PASSWORD", 
            "Password",
            null);
    
    public static final TextInstance UI_SMTP_FROM = new TextInstance("UI_SMTP_FROM", "UI_SMTP_FROM", 
            "Sender Address",
            null);
    
    public static final TextInstance UI_SMTP_TO = new TextInstance("UI_SMTP_TO", "UI_SMTP_TO", 
            "To Address",
            null);
    
    public static final TextInstance UI_SMTP_SEND = new TextInstance("UI_SMTP_SEND", "UI_SMTP_SEND", 
            "Send",
            null);
    
    public static final TextInstance UI_SMTP_TEST = new TextInstance("UI_SMTP_TEST", "UI_SMTP_TEST", 
            "Send Test Email",
            null);
    
    public static final TextInstance MENU_RETURN = new TextInstance("MENU_RETURN", "MENU_RETURN", 
            "Return",
            null);
    
    public static final TextInstance MENU_RETURN_TO = new TextInstance("MENU_RETURN_TO", "MENU_RETURN_TO", 
            "Return to previous dialog",
            null);
    
    public static final TextInstance MENU_REPLACE_WITH_PHYSICAL_DATA_MODEL = new TextInstance("MENU_REPLACE_WITH_PHYSICAL_DATA_MODEL", "MENU_REPLACE_WITH_PHYSICAL_DATA_MODEL", 
            "Replace with Physical Data Model",
            null);
    
    public static final TextInstance TIP_REPLACE_WITH_PHYSICAL_DATA_MODEL = new TextInstance("TIP_REPLACE_WITH_PHYSICAL_DATA_MODEL", "TIP_REPLACE_WITH_PHYSICAL_DATA_MODEL", 
            "Replace with Physical Data Model",
            null);
    
    public static final TextInstance UI_SELECT_PHYSICAL_DATA_MODEL = new TextInstance("UI_SELECT_PHYSICAL_DATA_MODEL", "UI_SELECT_PHYSICAL_DATA_MODEL", 
            "Select a Physical Data Model",
            null);
    

}

package MITI.messages.MM;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Caption and UI message labels for web browser client.
 */
public class MIRWEBJS extends TextLiteralsCollection
{
    /**
     * Text instance with parameters.
     */
    public static class TextInstance extends ParameterizedTextLiteral
    {
        /**
         * Builds one caption. Every constant below passes its field name as both tag and name, and
         * null for params, so none of them declares a parameter. The four arguments go to the
         * superclass unchanged.
         */
        public TextInstance(String tag, String name, String text, TextLiteralParameter[] params)
        {
            super(tag, name, text, params);
        }
        /**
         * Final, so no subclass of this nested class can change how a caption renders. String
         * concatenation and String.valueOf call this method, so a constant placed directly in a
         * string yields its rendered text rather than an object description.
         */
        public final String toString()
        {
        	// Renders with an empty argument array, so no values are supplied. A new array is made
        	// on every call. A text that needs values has to go through createParameterizedText
        	// with those values, not through toString.
        	return createParameterizedText(new String[0]);
        }
    }

// messages
    
    public static final TextInstance TIP_RUN_SCRIPT_NOW =
        new TextInstance("TIP_RUN_SCRIPT_NOW", "TIP_RUN_SCRIPT_NOW",
        		"Run selected script", null);
    /**
     * Each constant repeats its own field name as the tag string and as the name string. Nothing
     * in the code ties those strings to the field, so renaming a field leaves the old strings in
     * place unless they are edited too.
     */
    public static final TextInstance TIP_EDIT_DOMAIN_TYPE =
    	new TextInstance("TIP_EDIT_DOMAIN_TYPE", "TIP_EDIT_DOMAIN_TYPE",
    			"Edit domain type.", null);
    public static final TextInstance TIP_TOGGLE_PREFERRED_SYNONYM =
    	new TextInstance("TIP_TOGGLE_PREFERRED_SYNONYM", "TIP_TOGGLE_PREFERRED_SYNONYM",
    			"Toggle preferred synonym.", null);    
    
    public static final TextInstance TIP_REMOVE_DOMAIN_TYPE =
    	new TextInstance("TIP_REMOVE_DOMAIN_TYPE", "TIP_REMOVE_DOMAIN_TYPE",
    			"Remove domain type.", null);
    
    public static final TextInstance TIP_REMOVE_RELATIONSHIP =
    	new TextInstance("TIP_REMOVE_RELATIONSHIP", "TIP_REMOVE_RELATIONSHIP",
    			"Remove relationship.", null);
    
    /**
     * The text sends the user to an Edit button by name. It is fixed text with no parameters, so
     * if that button's caption changes, this wording has to be changed by hand.
     */
    public static final TextInstance TIP_NO_DOCUMENT_CLICK_TO_EDIT =
    	new TextInstance("TIP_NO_DOCUMENT_CLICK_TO_EDIT", "TIP_NO_DOCUMENT_CLICK_TO_EDIT",
    			"No documentation. Click Edit button to edit.", null);
    
    public static final TextInstance TIP_MAP_OPERATION =
         new TextInstance("TIP_MAP_OPERATION", "TIP_MAP_OPERATION",
                 "Map Operation.", null);

 	public static final TextInstance TIP_DESCRIPTION_OF_THE_MAP =
        new TextInstance("TIP_DESCRIPTION_OF_THE_MAP", "TIP_DESCRIPTION_OF_THE_MAP",
                "Description of the Map.", null);
 	
	public static final TextInstance TIP_REMOVE_ALL_MAPS =
        new TextInstance("TIP_REMOVE_ALL_MAPS", "TIP_REMOVE_ALL_MAPS",
                "Remove all maps", null);
		
	public static final TextInstance TIP_MAPPING_OBJECT_MISSING =
         new TextInstance("TIP_MAPPING_OBJECT_MISSING", "TIP_MAPPING_OBJECT_MISSING",
                 "This object or its children are missing from current model version. ", null);
	
	public static final TextInstance TIP_THIS_OBJECT_IS_MAPPED =
         new TextInstance("TIP_THIS_OBJECT_IS_MAPPED", "TIP_THIS_OBJECT_IS_MAPPED",
                 "This object is mapped.", null);
	
	public static final TextInstance TIP_ADD_SOURCE_DESTINATION_TO_MAPPING =
        new TextInstance("TIP_ADD_SOURCE_DESTINATION_TO_MAPPING", "TIP_ADD_SOURCE_DESTINATION_TO_MAPPING",
                "Add source or destination to this mapping.", null);
	
	public static final TextInstance TIP_RESTORE_ALL_SOURCES =
         new TextInstance("TIP_RESTORE_ALL_SOURCES", "TIP_RESTORE_ALL_SOURCES",
                 "Restore all Sources", null);
	
	public static final TextInstance TIP_MAXIMIZE_THIS_SOURCE =
        new TextInstance("TIP_MAXIMIZE_THIS_SOURCE", "TIP_MAXIMIZE_THIS_SOURCE",
                "Maximize this Source", null);
	
	public static final TextInstance TIP_REMOVE_FROM_MAPPING =
        new TextInstance("TIP_REMOVE_FROM_MAPPING", "TIP_REMOVE_FROM_MAPPING",
                "Remove from mapping.", null);
	
	public static final TextInstance TIP_MAXIMIZE_THIS_DESTINATION =
        new TextInstance("TIP_MAXIMIZE_THIS_DESTINATION", "TIP_MAXIMIZE_THIS_DESTINATION",
                "Maximize this Destination", null);
	
    

    /**
     * The field name and the text describe different things. Callers reach a caption through the
     * field, so the text can be reworded without touching them, while renaming the field breaks
     * every caller.
     */
    public static final TextInstance TIP_EXPEDITOR_EXPAND =
         new TextInstance("TIP_EXPEDITOR_EXPAND", "TIP_EXPEDITOR_EXPAND",
                 "Functions and Business rules.", null);

    public static final TextInstance TIP_OPEN_IN_EXPLORER =
         new TextInstance("TIP_OPEN_IN_EXPLORER", "TIP_OPEN_IN_EXPLORER",
                 "Open this configuration in the Metadata Explorer.", null);
    
    public static final TextInstance TIP_LINEAGE_MODEL =
        new TextInstance("TIP_LINEAGE_MODEL", "TIP_LINEAGE_MODEL",
                "Show model lineage.", null);

    public static final TextInstance TIP_DIAGRAM =
        new TextInstance("TIP_DIAGRAM", "TIP_DIAGRAM",
                "Show object diagram.", null);

    public static final TextInstance TIP_BROWSE_MAPPER =
        new TextInstance("TIP_BROWSE_MAPPER", "TIP_BROWSE_MAPPER",
                "Show object in the Mapper Editor tab.", null);

    /**
     * "Data Mapping Design" is also the term shown by TIP_NEW_PHYSICAL_MAPPING. Rewording one of
     * them without the other leaves the two tips using different terms.
     */
    public static final TextInstance TIP_DESIGN_MAPPER =
        new TextInstance("TIP_DESIGN_MAPPER", "TIP_DESIGN_MAPPER",
                "Design view of the Data Mapping Design.", null);

    public static final TextInstance TIP_CONFIG_BROWSE =
        new TextInstance("TIP_CONFIG_BROWSE", "TIP_CONFIG_BROWSE",
                "Organize the models in the configuration.", null);

    public static final TextInstance TIP_CONFIG_CONNECTIONS =
        new TextInstance("TIP_CONFIG_CONNECTIONS", "TIP_CONFIG_CONNECTIONS",
                "Edit the rules of a connection.", null);

    public static final TextInstance TIP_CREATE_CONTENT =
        new TextInstance("TIP_CREATE_CONTENT", "TIP_CREATE_CONTENT",
                "Create a Harvestable Content from this Abstract Content.", null);

    public static final TextInstance TIP_CONFIG_BUILD =
        new TextInstance("TIP_CONFIG_BUILD", "TIP_CONFIG_BUILD",
                "Build the connections and build the configuration.", null);

    public static final TextInstance TIP_SHOW_IN_REPO =
        new TextInstance("TIP_SHOW_IN_REPO", "TIP_SHOW_IN_REPO",
                "Show Object in Repository.", null);
    public static final TextInstance TIP_CONTENT_ATTACH =
        new TextInstance("TIP_CONTENT_ATTACH", "TIP_CONTENT_ATTACH",
                "Manage file attachments.", null);

    public static final TextInstance TIP_DND_CONFIGURATION =
        new TextInstance("TIP_DND_CONFIGURATION", "TIP_DND_CONFIGURATION",
                "This configuration is empty. Drag and drop objects from the repository.", null);

    public static final TextInstance TIP_OBJECT_HISTORY =
        new TextInstance("TIP_OBJECT_HISTORY", "TIP_OBJECT_HISTORY",
                "View the history of all changes to this object.", null);

    public static final TextInstance TIP_REFRESH =
        new TextInstance("TIP_REFRESH", "TIP_REFRESH",
                "Refresh list.", null);

    public static final TextInstance TIP_ADD_USER =
        new TextInstance("TIP_ADD_USER", "TIP_ADD_USER",
                "Add a new user.", null);

    /**
     * The limit itself is not in the text. With null params there is no slot for the number, so
     * showing it would need a declared parameter.
     */
    public static final TextInstance TIP_MAX_USER =
        new TextInstance("TIP_MAX_USER", "TIP_MAX_USER",
                "The number of users has reached the maximum allowable limit.", null);

    public static final TextInstance TIP_CNX_SCHEMAS =
        new TextInstance("TIP_CNX_SCHEMAS", "TIP_CNX_SCHEMAS",
                "Edit the assignment of every schema for this connection.", null);

    public static final TextInstance TIP_REPORTS_CONFIG =
        new TextInstance("TIP_REPORTS_CONFIG", "TIP_REPORTS_CONFIG",
                "See the list of reports available for this Configuration.", null);

    public static final TextInstance TIP_REPORTS_MODEL =
        new TextInstance("TIP_REPORTS_MODEL", "TIP_REPORTS_MODEL",
                "See the list of reports available for this Model.", null);

    public static final TextInstance TIP_REPORTS_NO =
        new TextInstance("TIP_REPORTS_NO", "TIP_REPORTS_NO",
                "There are no reports available", null);

    public static final TextInstance TIP_CONFIG_RENAME_NO =
        new TextInstance("TIP_CONFIG_RENAME_NO", "TIP_CONFIG_RENAME_NO",
                "Only configuration folders can be renamed.", null);

    public static final TextInstance TIP_LABEL_TAB =
        new TextInstance("TIP_LABEL_TAB", "TIP_LABEL_TAB",
                "Review and edit (user defined) labels.", null);

    public static final TextInstance TIP_COMMENT_TAB =
        new TextInstance("TIP_COMMENT_TAB", "TIP_COMMENT_TAB",
                "Review and edit (user defined) comments associated to this model.", null);
    
    public static final TextInstance TIP_REVIEW_LABELS_CONFIG =
        new TextInstance("TIP_REVIEW_LABELS_CONFIG", "TIP_REVIEW_LABELS_CONFIG",
                "Review and edit labels in this configuration.", null);

    public static final TextInstance TIP_REMOVE_LABEL =
        new TextInstance("TIP_REMOVE_LABEL", "TIP_REMOVE_LABEL",
                "Remove object label.", null);

    public static final TextInstance TIP_ADD_LABEL =
        new TextInstance("TIP_ADD_LABEL", "TIP_ADD_LABEL",
                "Add label to object.", null);

    public static final TextInstance TIP_DOWNLOAD_EXCEL =
        new TextInstance("TIP_DOWNLOAD_EXCEL", "TIP_DOWNLOAD_EXCEL",
                "Download to excel.", null);

    public static final TextInstance TIP_COPY_COMMENT_TO =
        new TextInstance("TIP_COPY_COMMENT_TO", "TIP_COPY_COMMENT_TO",
                "Copy selected comment to another version.", null);

    public static final TextInstance TIP_STATUS =
        new TextInstance("TIP_STATUS", "TIP_STATUS",
                "Change status for selected comment.", null);

    public static final TextInstance TIP_EMAIL =
        new TextInstance("TIP_EMAIL", "TIP_EMAIL",
                "Email author.", null);

    public static final TextInstance TIP_IMPORTANCE =
        new TextInstance("TIP_IMPORTANCE", "TIP_IMPORTANCE",
                "Change importance for selected comment.", null);

    public static final TextInstance TIP_NEW_FOLDER =
        new TextInstance("TIP_NEW_FOLDER", "TIP_NEW_FOLDER",
                "Create a new folder.", null);

    public static final TextInstance TIP_NEW_MODEL =
        new TextInstance("TIP_NEW_MODEL", "TIP_NEW_MODEL",
                "Create a new model.", null);
    public static final TextInstance TIP_NEW_EDITABLE_MODEL =
        new TextInstance("TIP_NEW_EDITABLE_MODEL", "TIP_NEW_EDITABLE_MODEL",
                "Create a new physical data model to edit business names, descriptions and diagrams.", null);

    public static final TextInstance TIP_NEW_GLOSSARY =
        new TextInstance("TIP_NEW_GLOSSARY", "TIP_NEW_GLOSSARY",
                "Create a new Glossary.", null);

    /**
     * This tip says "Data Mapping Specifications", while TIP_NEW_PHYSICAL_MAPPING says "Data
     * Mapping Design". The field names do not carry these terms, so the texts are what keep the
     * two creation tips apart.
     */
    public static final TextInstance TIP_NEW_DATA_MAPPING =
        new TextInstance("TIP_NEW_DATA_MAPPING", "TIP_NEW_DATA_MAPPING",
                "Create a new Data Mapping Specifications.", null);

    /**
     * The field says physical mapping, but the user sees "Data Mapping Design". Go by the text
     * when matching this tip to its wording elsewhere.
     */
    public static final TextInstance TIP_NEW_PHYSICAL_MAPPING =
        new TextInstance("TIP_NEW_PHYSICAL_MAPPING", "TIP_NEW_PHYSICAL_MAPPING",
                "Create a new Data Mapping Design.", null);

    public static final TextInstance TIP_NEW_SEMANTIC_MAPPING =
        new TextInstance("TIP_NEW_SEMANTIC_MAPPING", "TIP_NEW_SEMANTIC_MAPPING",
                "Create a new Semantic Mapping.", null);

    public static final TextInstance TIP_NEW_CONFIGURATION =
        new TextInstance("TIP_NEW_CONFIGURATION", "TIP_NEW_CONFIGURATION",
                "Create a new configuration.", null);

    public static final TextInstance TIP_NEW_DIAGRAM =
        new TextInstance("TIP_NEW_DIAGRAM", "TIP_NEW_DIAGRAM",
                "Create a new Diagram.", null);

    public static final TextInstance TIP_NEW_SUBJECT_AREA =
        new TextInstance("TIP_NEW_SUBJECT_AREA", "TIP_NEW_SUBJECT_AREA",
                "Create a new Subject Area.", null);

    public static final TextInstance TIP_SEARCH_REPO =
        new TextInstance("TIP_SEARCH_REPO", "TIP_SEARCH_REPO",
                "Search in repository.", null);

    public static final TextInstance TIP_SEARCH_MODEL =
        new TextInstance("TIP_SEARCH_MODEL", "TIP_SEARCH_MODEL",
                "Search in model.", null);

    public static final TextInstance TIP_SEARCH_CONFIG =
        new TextInstance("TIP_SEARCH_CONFIG", "TIP_SEARCH_CONFIG",
                "Search in configuration.", null);

    public static final TextInstance TIP_SEARCH_GLOSSARY =
        new TextInstance("TIP_SEARCH_GLOSSARY", "TIP_SEARCH_GLOSSARY",
                "Search in glossary.", null);

    public static final TextInstance TIP_SEARCH_LDM =
        new TextInstance("TIP_SEARCH_LDM", "TIP_SEARCH_LDM",
                "Search in logical data model.", null);

    public static final TextInstance TIP_SEARCH_CURRENT =
        new TextInstance("TIP_SEARCH_CURRENT", "TIP_SEARCH_CURRENT",
                "Search in current context.", null);

    public static final TextInstance TIP_BACKUP =
        new TextInstance("TIP_BACKUP", "TIP_BACKUP",
                "Backup selected repository object as XML files to a directory. ", null);
    public static final TextInstance TIP_RESTORE =
        new TextInstance("TIP_RESTORE", "TIP_RESTORE",
                "Restore repository objects from a backup directory. ", null);

    public static final TextInstance TIP_DOWNLOAD_AUDITLOG =
        new TextInstance("TIP_DOWNLOAD_AUDITLOG", "TIP_DOWNLOAD_AUDITLOG",
                "Download audit logs of selected object.", null);

    public static final TextInstance TIP_VIEW_LOG =
        new TextInstance("TIP_VIEW_LOG", "TIP_VIEW_LOG",
                "View all operations and logs of selected object.", null);

    public static final TextInstance TIP_DEL_OBJECT =
        new TextInstance("TIP_DEL_OBJECT", "TIP_DEL_OBJECT",
                "Delete the selected object.", null);

    public static final TextInstance TIP_ADD_OBJECT =
        new TextInstance("TIP_ADD_OBJECT", "TIP_ADD_OBJECT",
                "Add a new object.", null);
    public static final TextInstance TIP_RENAME =
        new TextInstance("TIP_RENAME", "TIP_RENAME",
                "Rename selected object.", null);

    public static final TextInstance TIP_DEPENDENCY =
        new TextInstance("TIP_DEPENDENCY", "TIP_DEPENDENCY",
                "View object links of selected object(s).", null);

    public static final TextInstance TIP_SETTING =
        new TextInstance("TIP_SETTING", "TIP_SETTING",
                "Configure object settings.", null);

    public static final TextInstance TIP_OPEN =
        new TextInstance("TIP_OPEN", "TIP_OPEN",
                "Open selected object.", null);

    /**
     * This tip targets the default version, while TIP_OPEN targets whatever is selected. Only the
     * wording tells the two apart for a user.
     */
    public static final TextInstance TIP_OPEN_DEFAULT =
        new TextInstance("TIP_OPEN_DEFAULT", "TIP_OPEN_DEFAULT",
                "Open the default version of selected object.", null);

    /**
     * Publishing the latest version and publishing a selected version (TIP_PUBLISH_VERSION) are
     * separate tips. Their texts differ only in which version they name.
     */
    public static final TextInstance TIP_PUBLISH_LATEST =
        new TextInstance("TIP_PUBLISH_LATEST", "TIP_PUBLISH_LATEST",
                "Publish the latest configuration version.", null);

    public static final TextInstance TIP_UNPUBLISH =
        new TextInstance("TIP_UNPUBLISH", "TIP_UNPUBLISH",
                "Unpublish selected configuration", null);

    public static final TextInstance TIP_PUBLISH_VERSION =
        new TextInstance("TIP_PUBLISH_VERSION", "TIP_PUBLISH_VERSION",
                "Publish selected configuration version.", null);

    /**
     * The default-version tips act on different targets: this one on the selected object,
     * TIP_SET_LATEST_DEFAULT on the latest version, and TIP_UNSET_DEFAULT on clearing it. Keep
     * each text naming its own target.
     */
    public static final TextInstance TIP_SET_DEFAULT_VERSION =
        new TextInstance("TIP_SET_DEFAULT_VERSION", "TIP_SET_DEFAULT_VERSION",
                "Set selected object as default version.", null);

    public static final TextInstance TIP_ARCHIVE_VERSION =
        new TextInstance("TIP_ARCHIVE_VERSION", "TIP_ARCHIVE_VERSION",
                "Archive selected version.", null);

    public static final TextInstance TIP_SET_LATEST_DEFAULT =
        new TextInstance("TIP_SET_LATEST_DEFAULT", "TIP_SET_LATEST_DEFAULT",
                "Set the latest version as default.", null);

    public static final TextInstance TIP_UNSET_DEFAULT =
        new TextInstance("TIP_UNSET_DEFAULT", "TIP_UNSET_DEFAULT",
                "Unset the default version.", null);

    public static final TextInstance TIP_COMPARE_WITH_PREV =
        new TextInstance("TIP_COMPARE_WITH_PREV", "TIP_COMPARE_WITH_PREV",
                "Compare version with previous version.", null);
    
    public static final TextInstance TIP_COMPARE_WITH =
        new TextInstance("TIP_COMPARE_WITH", "TIP_COMPARE_WITH",
                "Compare version with another version.", null);

    public static final TextInstance TIP_BROWSE_COMPAREMODEL =
        new TextInstance("TIP_BROWSE_COMPAREMODEL", "TIP_BROWSE_COMPAREMODEL",
                "Show object in the comparing model's Metadata Browser.", null);

    public static final TextInstance TIP_IMPORT_MODEL =
        new TextInstance("TIP_IMPORT_MODEL", "TIP_IMPORT_MODEL",
                "Configure import options and import a model to repository.", null);

    public static final TextInstance TIP_EXPORT_MODEL =
        new TextInstance("TIP_EXPORT_MODEL", "TIP_EXPORT_MODEL",
                "Configure export options and export selected model from repository.", null);

    public static final TextInstance TIP_COPY_VERSION =
        new TextInstance("TIP_COPY_VERSION", "TIP_COPY_VERSION",
                "Create a copy of selected version.", null);
    
    public static final TextInstance TIP_COPY_CONTENT =
        new TextInstance("TIP_COPY_CONTENT", "TIP_COPY_CONTENT",
                "Create a copy of selected content.", null);
   
    public static final TextInstance TIP_CREATE_VERSION =
        new TextInstance("TIP_CREATE_VERSION", "TIP_CREATE_VERSION",
                "Create a version of selected content.", null); 
    
    public static final TextInstance TIP_IMPORT_MAPPING =
        new TextInstance("TIP_IMPORT_MAPPING", "TIP_IMPORT_MAPPING",
                "Import mapping from an Excel file.", null);

    public static final TextInstance TIP_EXPORT_MAPPING =
        new TextInstance("TIP_EXPORT_MAPPING", "TIP_EXPORT_MAPPING",
                "Export mapping to an Excel file.", null);

    /**
     * The text states a condition: the Semantic Mapping must have this Glossary as its source
     * model. The constant only carries the wording and enforces nothing.
     */
    public static final TextInstance TIP_EDIT_SEMENTIC_MAPPING =
        new TextInstance("TIP_EDIT_SEMENTIC_MAPPING", "TIP_EDIT_SEMENTIC_MAPPING",
                "Select a Semantic Mapping with this Glossary as source model to edit.", null);

    /**
     * This text and TIP_MIGRATE_CONFIG differ only by the word "Automatically". That word is all
     * that separates the two tips for a user, so it has to survive any rewording.
     */
    public static final TextInstance TIP_AUTOUPDATE_CONFIG =
        new TextInstance("TIP_AUTOUPDATE_CONFIG", "TIP_AUTOUPDATE_CONFIG",
                "Automatically update to the latest version for all contents in configuration.", null);
    
    public static final TextInstance TIP_MIGRATE_CONFIG =
        new TextInstance("TIP_MIGRATE_CONFIG", "TIP_MIGRATE_CONFIG",
                "Update to the latest version for all contents in configuration.", null);

    public static final TextInstance TIP_GET_LINK =
        new TextInstance("TIP_GET_LINK", "TIP_GET_LINK",
                "Get a link of selected object that can be openned in another browser.", null);
    
    public static final TextInstance TIP_MAIL_LINK =
        new TextInstance("TIP_MAIL_LINK", "TIP_MAIL_LINK",
                "Mail a link of selected object.", null);
    public static final TextInstance TIP_EDIT_BOOKMARK =
        new TextInstance("TIP_EDIT_BOOKMARK", "TIP_EDIT_BOOKMARK",
                "Edit the name and folder of selected bookmark.", null);
    public static final TextInstance TIP_GENERATE_NAMINGSTANDARD =
        new TextInstance("TIP_GENERATE_NAMINGSTANDARD", "TIP_GENERATE_NAMINGSTANDARD",
                "Generate a naming standard from this model.", null);
    public static final TextInstance TIP_APPLY_NAMINGSTANDARD =
        new TextInstance("TIP_APPLY_NAMINGSTANDARD", "TIP_APPLY_NAMINGSTANDARD",
                "Apply the naming standard Glossary to this model.", null);

    public static final TextInstance TIP_CMP_OPEN_HIST =
        new TextInstance("TIP_CMP_OPEN_HIST", "TIP_CMP_OPEN_HIST",
                "Open the object in this version of the model.", null);

    /**
     * "Current" here means the version used in the configuration, not the newest version.
     * TIP_CMP_MODELS compares against this same current version.
     */
    public static final TextInstance TIP_CMP_OPEN_CURRENT =
        new TextInstance("TIP_CMP_OPEN_CURRENT", "TIP_CMP_OPEN_CURRENT",
                "Open the current model version used in the configuration.", null);

    public static final TextInstance TIP_CMP_OPEN_PREVIOUS =
        new TextInstance("TIP_CMP_OPEN_PREVIOUS", "TIP_CMP_OPEN_PREVIOUS",
                "Open the previous version of this model.", null);

    public static final TextInstance TIP_CMP_MODELS =
        new TextInstance("TIP_CMP_MODELS", "TIP_CMP_MODELS",
                "Compare the current and the previous versions of this model.", null);

    public static final TextInstance TIP_SHOWINGLOSSARYEDITOR =
        new TextInstance("TIP_SHOWINGLOSSARYEDITOR", "TIP_SHOWINGLOSSARYEDITOR",
                "Show Object in Glossary Editor.", null);

//------------------    
}

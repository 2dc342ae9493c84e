package MITI.messages.MM;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Holds the message texts as public constants, each typed by how many String arguments its text
 * takes. A call with the wrong number of arguments therefore fails to compile instead of failing
 * at run time. Every constant passes its own field name as both id and name, and new entries
 * follow the same pattern.
 */
public class MIRWEBJS extends TextLiteralsCollection
{

    /**
     * Literal whose text has no placeholders. Constants of this type pass null as the parameter
     * list.
     */
    public static class TextInstance extends ParameterizedTextLiteral
    {
        public TextInstance( final String id, final String name, final String text, TextLiteralParameter[] params)
        {
            super(id, name, text, params);
        }
        
        /**
         * Overriding Object.toString makes string concatenation and printing of these constants
         * produce the text. The empty array supplies no arguments, and final stops subclasses from
         * changing this.
         */
        @Override
        public final String toString()
        {
            return createParameterizedText(new String[0]);
        }
    }
	
    /**
     * One-argument literal. The declared parameter "0" corresponds to the single array slot passed
     * below.
     */
    public static class TextInstance_String extends ParameterizedTextLiteral
    {
        public TextInstance_String( final String id, final String name, final String text, TextLiteralParameter[] params)
        {
            super(id, name, text, params);
        }
        /**
         * This overload adds parameters instead of overriding the inherited no-argument toString,
         * so calling toString() with no arguments does not go through this method.
         */
        public final String toString(String param1)
        {
            return createParameterizedText(new String[]{param1});
        }
    }
    
    /**
     * Two-argument literal. param1 and param2 go into the array in that order, matching parameter
     * ids "0" and "1".
     */
    public static class TextInstance_String_String extends ParameterizedTextLiteral
    {
        public TextInstance_String_String( final String id, final String name, final String text, TextLiteralParameter[] params)
        {
            super(id, name, text, params);
        }
        public final String toString(String param1,String param2)
        {
            return createParameterizedText(new String[]{param1, param2});
        }
    }
    
    /**
     * Four-argument literal. The array order param1 to param4 matches parameter ids "0" to "3".
     */
    public static class TextInstance_String_String_String_String extends ParameterizedTextLiteral
    {
        public TextInstance_String_String_String_String( final String id, final String name, final String text, TextLiteralParameter[] params)
        {
            super(id, name, text, params);
        }
        public final String toString(String param1,String param2,String param3,String param4)
        {
            return createParameterizedText(new String[]{param1, param2, param3, param4});
        }
    }
	
	/**
	 * Both values are required because this type has no one-argument overload. {1} is shown in
	 * brackets after {0}.
	 */
	public static final TextInstance_String_String MSG_CANT_CONTAIN_OTHER_OBJECT=new TextInstance_String_String("MSG_CANT_CONTAIN_OTHER_OBJECT","MSG_CANT_CONTAIN_OTHER_OBJECT","{0}[{1}] cannot contain other object.",
	                                                                                    new TextLiteralParameter[]{
	                                                                                    new TextLiteralParameter("0","String",""),
	                                                                                    new TextLiteralParameter("1","String","")
	                                                                                  });
	
	public static final TextInstance_String MSG_ALREADY_PARENTS_OF_OBJECT=new TextInstance_String("MSG_ALREADY_PARENTS_OF_OBJECT","MSG_ALREADY_PARENTS_OF_OBJECT","{0} is already the parent of selected object(s).",
			                                                                                    new TextLiteralParameter[]{
			                                                                                    new TextLiteralParameter("0","String","")
			                                                                                  });
	
	/**
	 * The trailing <br/> is part of the text, so every result ends in a line-break tag and reads
	 * correctly only where HTML is rendered. Ids 0 to 3 fill two name[value] pairs: source first,
	 * then target.
	 */
	public static final TextInstance_String_String_String_String MSG_CANT_MOVE_TO=new TextInstance_String_String_String_String("MSG_CANT_MOVE_TO","MSG_CANT_MOVE_TO","Cannot move {0}[{1}] to {2}[{3}]. <br/>",
	                                                                                    new TextLiteralParameter[]{
	                                                                                    new TextLiteralParameter("0","String",""),
	                                                                                    new TextLiteralParameter("1","String",""),
	                                                                                    new TextLiteralParameter("2","String",""),
	                                                                                    new TextLiteralParameter("3","String","")
	                                                                                  });

    /**
     * The parameter list is null because the text has no placeholders. Constants of this type use
     * either null or an empty text-only form.
     */
    public static final TextInstance MSG_EDIT_MULTIPLE_SEL_OBJ_PROP = new TextInstance( "MSG_EDIT_MULTIPLE_SEL_OBJ_PROP", "MSG_EDIT_MULTIPLE_SEL_OBJ_PROP", "Edit properties of multiple selected objects.", null);
     public static final TextInstance MSG_NO_COMENTS = new TextInstance( "MSG_NO_COMENTS", "MSG_NO_COMENTS", "No content", null);

    public static final TextInstance MSG_CONFIRM_DELETE_OPERATION = new TextInstance( "MSG_CONFIRM_DELETE_OPERATION", "MSG_CONFIRM_DELETE_OPERATION", "Are you sure you want to delete?", null);
    public static final TextInstance MSG_ADD_TERM_THIS_DOMAIN_REPRESENT = new TextInstance( "MSG_ADD_TERM_THIS_DOMAIN_REPRESENT", "MSG_ADD_TERM_THIS_DOMAIN_REPRESENT", "Add term this term represents.", null);
    public static final TextInstance MSG_EMAIL_STEWARD = new TextInstance( "MSG_EMAIL_STEWARD", "MSG_EMAIL_STEWARD", "Email steward.", null);
    /**
     * One parameter, id "0", matching the single placeholder in the text.
     */
    public static final TextInstance_String MSG_CANT_IMPORT_MODEL_TO = new TextInstance_String( "MSG_CANT_IMPORT_MODEL_TO", "MSG_CANT_IMPORT_MODEL_TO", "Cannot import model to {0}.",
    		new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
    public static final TextInstance MSG_ACTIONS_FOR_GLOSSARY = new TextInstance( "MSG_ACTIONS_FOR_GLOSSARY", "MSG_ACTIONS_FOR_GLOSSARY", "Actions for this Glossary.", null);
    
    public static final TextInstance MSG_UPLOADING = new TextInstance( "MSG_UPLOADING", "MSG_UPLOADING", "uploading", null);
    public static final TextInstance MSG_UPLOADING_FAILED = new TextInstance( "MSG_UPLOADING_FAILED", "MSG_UPLOADING_FAILED", "Uploading failed. Please try again.", null);
    public static final TextInstance MSG_FAILED_TO_UPLOAD_FILE = new TextInstance( "MSG_FAILED_TO_UPLOAD_FILE", "MSG_FAILED_TO_UPLOAD_FILE", "Failed to upload a file. Please check if file path is valid.", null);
    public static final TextInstance MSG_FILE_REQUIRED = new TextInstance( "MSG_FILE_REQUIRED", "MSG_FILE_REQUIRED", "File is required!", null);
    /**
     * The trailing space separates this text from what follows. It has no placeholder, so the
     * target must be appended outside the literal.
     */
    public static final TextInstance MSG_IMPORT_FROM_CSV_TO = new TextInstance( "MSG_IMPORT_FROM_CSV_TO", "MSG_IMPORT_FROM_CSV_TO", "Import from CSV file to ", null);
    public static final TextInstance_String_String MSG_IMPORT_TO = new TextInstance_String_String( "MSG_IMPORT_TO", "MSG_IMPORT_TO", "Import \"{0}\" to {1}", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")});
    public static final TextInstance_String MSG_CREATE_NEW_CATEGORY_IN = new TextInstance_String( "MSG_CREATE_NEW_CATEGORY_IN", "MSG_CREATE_NEW_CATEGORY_IN", "Create a new Category in {0} to import into.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
    /**
     * The rule stated in this text, an empty Glossary or category as the import target, is only
     * displayed here and not checked by this class.
     */
    public static final TextInstance MSG_MODEL_CAN_IMPORTED_TO_GLOSS_CATEGORY = new TextInstance( "MSG_MODEL_CAN_IMPORTED_TO_GLOSS_CATEGORY", "MSG_MODEL_CAN_IMPORTED_TO_GLOSS_CATEGORY", "Model can only be imported to an empty Glossary or category. You must create a category, or close import dialog and import to an empty Glossary or category.", null);
    public static final TextInstance MSG_CREATE_MAPPING_BTW_GLOSS_MODEL = new TextInstance( "MSG_CREATE_MAPPING_BTW_GLOSS_MODEL", "MSG_CREATE_MAPPING_BTW_GLOSS_MODEL", "Create a Semantic Mapping between Glossary and model.", null);
    public static final TextInstance_String_String MSG_SEMANTIC_MAPPING_FROM_TO = new TextInstance_String_String( "MSG_SEMANTIC_MAPPING_FROM_TO", "MSG_SEMANTIC_MAPPING_FROM_TO", "Semantic Mapping from {0} to {1}", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")});
    public static final TextInstance MSG_ONLY_MODEL_CAN_IMP_GLOS = new TextInstance( "MSG_ONLY_MODEL_CAN_IMP_GLOS", "MSG_ONLY_MODEL_CAN_IMP_GLOS", "Only model can be imported to Glossary.", null);
    
    /**
     * The leading and trailing spaces are part of the text. Trimming them would run words together
     * wherever this fragment is joined to other text.
     */
    public static final TextInstance MSG_OPERATION = new TextInstance( "MSG_OPERATION", "MSG_OPERATION", " Operation ", null);
    /**
     * This and the next two texts are lowercase fragments, so they read only as the tail of a
     * longer sentence, not on their own.
     */
    public static final TextInstance MSG_FAILED = new TextInstance( "MSG_FAILED", "MSG_FAILED", "failed.", null);
    public static final TextInstance MSG_SUCCEEDED_WITH_WARNINGS = new TextInstance( "MSG_SUCCEEDED_WITH_WARNINGS", "MSG_SUCCEEDED_WITH_WARNINGS", "succeeded with warnings", null);
    public static final TextInstance MSG_SUCCEEDED = new TextInstance( "MSG_SUCCEEDED", "MSG_SUCCEEDED", "succeeded.", null);
    public static final TextInstance MSG_REFRESH_LIST_OF_OPERATIONS = new TextInstance( "MSG_REFRESH_LIST_OF_OPERATIONS", "MSG_REFRESH_LIST_OF_OPERATIONS", "Refresh list of operations.", null);
    
    public static final TextInstance MSG_CONFIRM_ADD_IMP_MODEL_CONFIG = new TextInstance("MSG_CONFIRM_ADD_IMP_MODEL_CONFIG","MSG_CONFIRM_ADD_IMP_MODEL_CONFIG","Add the imported model to the configuration?",null);
    public static final TextInstance_String MSG_BRIDGE_IS_NOT_SUPPORTED = new TextInstance_String("MSG_BRIDGE_IS_NOT_SUPPORTED", "MSG_BRIDGE_IS_NOT_SUPPORTED", "Bridge \"{0}\" is not supported.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
    public static final TextInstance MSG_BRIDGE_NOT_SET_FOR_MODEL = new TextInstance("MSG_BRIDGE_NOT_SET_FOR_MODEL","MSG_BRIDGE_NOT_SET_FOR_MODEL","Bridge is not set for this model. Please create another model.",null);
    public static final TextInstance MSG_BUILDING_LINEAGE_TREE = new TextInstance( "MSG_BUILDING_LINEAGE_TREE", "MSG_BUILDING_LINEAGE_TREE", "Building the lineage tree...", null);
    /**
     * Both arguments are Strings, so numbers must be converted first. For example, "3" and "10"
     * give "Building cache for model 3 of 10...".
     */
    public static final TextInstance_String_String MSG_BUILDING_CACHE_FOR_MODEL = new TextInstance_String_String( "MSG_BUILDING_CACHE_FOR_MODEL", "MSG_BUILDING_CACHE_FOR_MODEL", "Building cache for model {0} of {1}...", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")});
    public static final TextInstance MSG_NARROW_YOUR_RESULTS_BY = new TextInstance( "MSG_NARROW_YOUR_RESULTS_BY", "MSG_NARROW_YOUR_RESULTS_BY", "Narrow your results by...", null);
    public static final TextInstance MSG_SELECT_OBJECT = new TextInstance( "MSG_SELECT_OBJECT", "MSG_SELECT_OBJECT", "At least one object type must be selected!", null);
    public static final TextInstance MSG_POSSIBLE_VALUE = new TextInstance( "MSG_POSSIBLE_VALUE", "MSG_POSSIBLE_VALUE", "At least one possible value must be in the list.", null);
    public static final TextInstance MSG_SEARCH_INDEX_NOT_READY = new TextInstance( "MSG_SEARCH_INDEX_NOT_READY", "MSG_SEARCH_INDEX_NOT_READY", "Search index is not ready for this model. Search results will be unpredictable now. Please perform a search later.", null);
    /**
     * This text is HTML markup, not plain text. The class names and the anchor are part of the
     * string, so renaming them changes what the rendered page can style or select by class. The
     * argument appears inside the bold element.
     */
    public static final TextInstance_String MSG_SEARCH_DIDNT_MATCH = new TextInstance_String( "MSG_SEARCH_DIDNT_MATCH", "MSG_SEARCH_DIDNT_MATCH", "<div class=\"miti-search-empty-text\">Your search - <b>{0}</b> - did not match any objects. <br><br>Suggestions: <br><br><ul><li>Make sure words are spelled correctly.</li> <li>Try different, longer (if less than 4 characters), more general or fewer keywords.</li> <li>Try different filters (e.g. by Object Type).</li></ul><br> Would you like to try again? <a href=\"#\" class=\"empty-new-search\"> New Search </a></div>", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});

    public static final TextInstance MSG_NO_OBJECT_TYPES = new TextInstance( "MSG_NO_OBJECT_TYPES", "MSG_NO_OBJECT_TYPES", "No Object Types.", null);
	public static final TextInstance MSG_FOR_SEARCH_SELECT_OBJECT = new TextInstance( "MSG_FOR_SEARCH_SELECT_OBJECT", "MSG_FOR_SEARCH_SELECT_OBJECT", "Search cannot proceed because no object type is selected.", null);
	public static final TextInstance MSG_FOR_SEARCH_SELECT_ATTR_TYPE = new TextInstance( "MSG_FOR_SEARCH_SELECT_ATTR_TYPE", "MSG_FOR_SEARCH_SELECT_ATTR_TYPE", "Search cannot proceed because no attribute type is selected.", null);
	public static final TextInstance MSG_NO_MODEL_SELECTED_TO_SEARCH_WITHIN = new TextInstance( "MSG_NO_MODEL_SELECTED_TO_SEARCH_WITHIN", "MSG_NO_MODEL_SELECTED_TO_SEARCH_WITHIN", "Search cannot proceed because no model is selected to search within.", null);
	/**
	 * The count is passed as a String. With "12" the result is "12 results found ", including the
	 * trailing space.
	 */
	public static final TextInstance_String MSG_RESULTS_FOUND = new TextInstance_String( "MSG_RESULTS_FOUND", "MSG_RESULTS_FOUND", "{0} results found ", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});

	/**
	 * The escaped quotes put the wildcard "*" in quotation marks in the displayed text.
	 */
	public static final TextInstance MSG_NO_SEARCH_WORD_SPECIFIED = new TextInstance("MSG_NO_SEARCH_WORD_SPECIFIED", "MSG_NO_SEARCH_WORD_SPECIFIED", "No search word is specified. Type wild card \"*\" if you want proceed.", null);

	public static final TextInstance MSG_CONFIRM_DELETE_COMMENT_OPERATION = new TextInstance("MSG_CONFIRM_DELETE_COMMENT_OPERATION","MSG_CONFIRM_DELETE_COMMENT_OPERATION","Delete this comment?",null);
	public static final TextInstance MSG_CONFIRM_REMOVE_TERM_OPERATION = new TextInstance("MSG_CONFIRM_REMOVE_TERM_OPERATION","MSG_CONFIRM_REMOVE_TERM_OPERATION","Unlink this term?",null);
	public static final TextInstance_String MSG_DOESNT_HAVE_EMAIL = new TextInstance_String("MSG_DOESNT_HAVE_EMAIL", "MSG_DOESNT_HAVE_EMAIL", "{0} does not have an email.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
	public static final TextInstance MSG_OPEN_DOMAIN_TO_SEE_TYPE = new TextInstance("MSG_OPEN_DOMAIN_TO_SEE_TYPE", "MSG_OPEN_DOMAIN_TO_SEE_TYPE", "Open the domain to see the domain types.", null);
	public static final TextInstance MSG_CONFIRM_REMOVE_DOCUMENT_DOMAIN_TYPE = new TextInstance("MSG_CONFIRM_REMOVE_DOCUMENT_DOMAIN_TYPE", "MSG_CONFIRM_REMOVE_DOCUMENT_DOMAIN_TYPE", "Remove document Domain Type? ", null);
	public static final TextInstance MSG_ADD_DOCUMENTING_DOMAIN_TYPE = new TextInstance("MSG_ADD_DOCUMENTING_DOMAIN_TYPE", "MSG_ADD_DOCUMENTING_DOMAIN_TYPE", "Add documenting domain type.", null);
	public static final TextInstance MSG_REMOVE_DOMAIN_TYPE = new TextInstance("MSG_REMOVE_DOMAIN_TYPE", "MSG_REMOVE_DOMAIN_TYPE", "Remove domain type.", null);
	
	public static final TextInstance MSG_NEW_FOLDER_NAME = new TextInstance( "MSG_NEW_FOLDER_NAME", "MSG_NEW_FOLDER_NAME", "New Folder Name", null);
	public static final TextInstance MSG_DROP_TO_DIFFERENT_FOLDER = new TextInstance( "MSG_DROP_TO_DIFFERENT_FOLDER", "MSG_DROP_TO_DIFFERENT_FOLDER", "Drop to a different folder.", null);
	public static final TextInstance_String MSG_MOVE_TO_FOLDER = new TextInstance_String( "MSG_MOVE_TO_FOLDER", "MSG_MOVE_TO_FOLDER", "Move to Folder \"{0}\".", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});

	public static final TextInstance MSG_NO_FILE_ATTACHED = new TextInstance("MSG_NO_FILE_ATTACHED", "MSG_NO_FILE_ATTACHED", "No files attached.", null);
	public static final TextInstance MSG_NO_ATTACHMENT_SELECTED = new TextInstance("MSG_NO_ATTACHMENT_SELECTED", "MSG_NO_ATTACHMENT_SELECTED", "No attachment is selected.", null);
	public static final TextInstance_String MSG_CONFIRM_DELETE_ATTACHMENT = new TextInstance_String("MSG_CONFIRM_DELETE_ATTACHMENT", "MSG_CONFIRM_DELETE_ATTACHMENT", "Are you sure you want delete attachment \"{0}\"?", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
	public static final TextInstance MSG_ADD_ATTACHMENT = new TextInstance("MSG_ADD_ATTACHMENT", "MSG_ADD_ATTACHMENT", "Add an attachment.", null);
	public static final TextInstance MSG_DELETE_ATTACHMENT = new TextInstance("MSG_DELETE_ATTACHMENT", "MSG_DELETE_ATTACHMENT", "Delete an attachment.", null);
	public static final TextInstance MSG_GET_ATTACHMENT = new TextInstance("MSG_GET_ATTACHMENT", "MSG_GET_ATTACHMENT", "Get an attachment.", null);
	public static final TextInstance MSG_EDIT_ATTACHMENT = new TextInstance("MSG_EDIT_ATTACHMENT", "MSG_EDIT_ATTACHMENT", "Edit an attachment.", null);
	public static final TextInstance MSG_SAVING_FILE_MASK = new TextInstance( "MSG_SAVING_FILE_MASK", "MSG_SAVING_FILE_MASK", "Saving file...", null);

	/**
	 * {0} follows "label" with no space, so the first argument is joined directly onto that word.
	 * The second argument comes after a space, in declaration order.
	 */
	public static final TextInstance_String_String MSG_CONFIRM_REMOVE_LABEL = new TextInstance_String_String( "MSG_CONFIRM_REMOVE_LABEL", "MSG_CONFIRM_REMOVE_LABEL", "Remove label{0} {1}?", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")});
	public static final TextInstance MSG_ADD_NEW_VERSION_DESCRIPTION = new TextInstance( "MSG_ADD_NEW_VERSION_DESCRIPTION", "MSG_ADD_NEW_VERSION_DESCRIPTION", "New Version Description", null);
    public static final TextInstance MSG_NO_PERMISSION_TO_VIEW_PROP = new TextInstance("MSG_NO_PERMISSION_TO_VIEW_PROP", "MSG_NO_PERMISSION_TO_VIEW_PROP", "No permission to view properties.", null);
    
    /**
     * The text uses {0} twice but declares only one parameter, so the single argument of this
     * toString fills both places. A second, separate value would need the two-argument type and a
     * change at every caller.
     */
    public static final TextInstance_String MSG_CONFIRM_CREATE_NEW_TERM = new TextInstance_String("MSG_CONFIRM_CREATE_NEW_TERM", "MSG_CONFIRM_CREATE_NEW_TERM", "Create a new Term '{0}' in current Category and document object '{0}' with it?", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
    public static final TextInstance MSG_CREATE_TERM_IN_DIRECTORY = new TextInstance("MSG_CREATE_TERM_IN_DIRECTORY", "MSG_CREATE_TERM_IN_DIRECTORY", "Create a term in current category and use it to document.", null);
    public static final TextInstance MSG_CONFIRM_REMOVE_DOC_TERM = new TextInstance("MSG_CONFIRM_REMOVE_DOC_TERM","MSG_CONFIRM_REMOVE_DOC_TERM","Remove document Term? ",null);
    public static final TextInstance MSG_GLOSSARY_NOT_LINKED = new TextInstance("MSG_GLOSSARY_NOT_LINKED", "MSG_GLOSSARY_NOT_LINKED", "The Glossary is not linked to this version of the model.", null);
    
    public static final TextInstance MSG_CANT_OPEN_FOLDER_IN_WORKSPACE = new TextInstance("MSG_CANT_OPEN_FOLDER_IN_WORKSPACE", "MSG_CANT_OPEN_FOLDER_IN_WORKSPACE", "Cannot open folder in workspace.", null);
    public static final TextInstance MSG_DOCK_PANEL_TO_SOUTH = new TextInstance( "MSG_DOCK_PANEL_TO_SOUTH", "MSG_DOCK_PANEL_TO_SOUTH", "Dock panel to south", null);
    /**
     * The trailing space is kept so that text appended after it stays a separate word.
     */
    public static final TextInstance MSG_CREATE_NEW = new TextInstance( "MSG_CREATE_NEW", "MSG_CREATE_NEW", "Create New ", null);
    /**
     * {0} is joined directly onto "comment" with no space, so whatever is passed becomes part of
     * that word.
     */
    public static final TextInstance_String MSG_CONFIRM_DELETE_COMMENT = new TextInstance_String( "MSG_CONFIRM_DELETE_COMMENT", "MSG_CONFIRM_DELETE_COMMENT", "Delete select comment{0}?", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
    /**
     * These texts start with a space so they can follow a name directly. The colon form expects
     * more text after it.
     */
    public static final TextInstance MSG_FAILED_TO_COPY= new TextInstance("MSG_FAILED_TO_COPY", "MSG_FAILED_TO_COPY", " failed to copy: ", null);
    public static final TextInstance MSG_COPIED= new TextInstance("MSG_COPIED", "MSG_COPIED", " copied.", null);
    public static final TextInstance MSG_NOT_RELATED= new TextInstance("MSG_NOT_RELATED", "MSG_NOT_RELATED", "Not Rated", null);
}

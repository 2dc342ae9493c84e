package MITI.messages.MM;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/////////////////////////////////////////////////////////////////////////////////////////////////


public class MIRWEBJS   extends TextLiteralsCollection
{


///////////////////////////////////////////////////////////////

public static class TextInstance extends ParameterizedTextLiteral
{
 /**
  * Constructor for literals with no placeholders. Every constant of this type in this class passes
  * null for para rather than an empty array, and each passes the field name as both name and ID.
  * Keep that pattern when adding an entry.
  */
 public TextInstance( java.lang.String name, java.lang.String ID, java.lang.String value, TextLiteralParameter[] para  )  {   super( name, ID, value, para ); }


 /**
  * This is a final override of Object.toString, so string concatenation and String.valueOf on
  * these constants go through it, and no subclass can change that.
  */
 public final  java.lang.String toString()
 {
   // The argument array is empty because these literals declare no parameters. A value with no {0}
   // has nothing to fill.
   return  createParameterizedText(new java.lang.String[0]);
 }

}

///////////////////////////////////////////////////////////////

public static class TextInstance_String extends ParameterizedTextLiteral
{
 /**
  * Constructor for literals with exactly one placeholder, {0}. Each constant of this type declares
  * a single TextLiteralParameter named "0" with type "String" and an empty third argument,
  * matching the one {0} in its value.
  */
 public TextInstance_String( java.lang.String name, java.lang.String ID, java.lang.String value, TextLiteralParameter[] para  )  {   super( name, ID, value, para ); }


 /**
  * This is an overload, not an override. It takes one argument, so Object.toString is not replaced
  * here, and concatenating a TextInstance_String does not call this method. Callers must call
  * toString(value) explicitly to supply {0}.
  */
 public final  java.lang.String toString(java.lang.String  para_0)
 {
   // The array has one element, and its position 0 lines up with parameter "0" and the {0}
   // placeholder. Adding a second placeholder to a value would need a class that accepts two
   // arguments.
   return  createParameterizedText( new java.lang.String[] { para_0  });
 }

}

///////////////////////////////////////////////////////////////

 public static final TextInstance_String MSG_CONFIRM_DELETE = new TextInstance_String( "MSG_CONFIRM_DELETE","MSG_CONFIRM_DELETE","Are you sure you want to delete the object {0} ?",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 /**
  * {0} receives one string, so several object names must already be joined by the caller. For
  * example, "A, B" fills the slot once, giving "...delete the objects A, B ?".
  */
 public static final TextInstance_String MSG_CONFIRM_DELETE_MULTIPLE = new TextInstance_String( "MSG_CONFIRM_DELETE_MULTIPLE","MSG_CONFIRM_DELETE_MULTIPLE","Are you sure you want to delete the objects {0} ?",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 public static final TextInstance_String MSG_CONFIRM_ARCHIVE = new TextInstance_String( "MSG_CONFIRM_ARCHIVE","MSG_CONFIRM_ARCHIVE","Are you sure you want to archive object {0} ?",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 /**
  * This is the no-argument counterpart of MSG_CONFIRM_REMOVE_NAME. Use it when there is no name to
  * show.
  */
 public static final TextInstance MSG_CONFIRM_REMOVE = new TextInstance( "MSG_CONFIRM_REMOVE","MSG_CONFIRM_REMOVE","Are you sure you want to remove this object?",null);

 /**
  * The value has no space before the question mark, unlike the delete and archive confirmations
  * above. Keep each value as it is, because the text is shown exactly as built.
  */
 public static final TextInstance_String MSG_CONFIRM_REMOVE_NAME = new TextInstance_String( "MSG_CONFIRM_REMOVE_NAME","MSG_CONFIRM_REMOVE_NAME","Are you sure you want to remove {0}?",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 public static final TextInstance MSG_LOADING_OPENING = new TextInstance( "MSG_LOADING_OPENING","MSG_LOADING_OPENING","Opening...",null);

 public static final TextInstance MSG_CONFIRM_ABORT_OPERATION = new TextInstance( "MSG_CONFIRM_ABORT_OPERATION","MSG_CONFIRM_ABORT_OPERATION","Are you sure you want to abort this operation?",null);

 /**
  * This one literal both reports success and asks a yes/no question, so it pairs with a
  * confirm-style prompt rather than a plain alert.
  */
 public static final TextInstance MSG_CONFIRM_OPEN_MODEL = new TextInstance( "MSG_CONFIRM_OPEN_MODEL","MSG_CONFIRM_OPEN_MODEL","Import succeeded. Would you like to open the imported model?",null);

 public static final TextInstance MSG_ALERT_IMPORT_FAIL = new TextInstance( "MSG_ALERT_IMPORT_FAIL","MSG_ALERT_IMPORT_FAIL","Import failed. Please check log for more information.",null);

 public static final TextInstance MSG_LOGGING_OUT = new TextInstance( "MSG_LOGGING_OUT","MSG_LOGGING_OUT","Logging out...",null);

 public static final TextInstance MSG_LOGGING_IN = new TextInstance( "MSG_LOGGING_IN","MSG_LOGGING_IN","Logging in...",null);

 public static final TextInstance MSG_UNABLE_TO_CONNECT = new TextInstance( "MSG_UNABLE_TO_CONNECT","MSG_UNABLE_TO_CONNECT","Unable to connect to the server. Check the connection and try again.",null);

 public static final TextInstance MSG_WRONG_USERNAME_PASSWORD = new TextInstance( "MSG_WRONG_USERNAME_PASSWORD","MSG_WRONG_USERNAME_PASSWORD","Enter a valid Name and Password.",null);

 public static final TextInstance MSG_LOADING = new TextInstance( "MSG_LOADING","MSG_LOADING","Loading...",null);

 public static final TextInstance MSG_LOG_LOADING = new TextInstance( "MSG_LOG_LOADING","MSG_LOG_LOADING","Loading logs...",null);

 public static final TextInstance MSG_OPENING_PREVIOUS = new TextInstance( "MSG_OPENING_PREVIOUS","MSG_OPENING_PREVIOUS","Opening previous selection...",null);

 public static final TextInstance MSG_MAPPER_DDSOURCE = new TextInstance( "MSG_MAPPER_DDSOURCE","MSG_MAPPER_DDSOURCE","Drag and drop the source model here.",null);

 public static final TextInstance MSG_MAPPER_DDDESTINATION = new TextInstance( "MSG_MAPPER_DDDESTINATION","MSG_MAPPER_DDDESTINATION","Drag and drop the destination model here.",null);

 public static final TextInstance MSG_MAPPER_MAPPED = new TextInstance( "MSG_MAPPER_MAPPED","MSG_MAPPER_MAPPED","This node is mapped. Click to see the map.",null);

 public static final TextInstance MSG_CONFIGSTITCH_NO_MODEL = new TextInstance( "MSG_CONFIGSTITCH_NO_MODEL","MSG_CONFIGSTITCH_NO_MODEL","No selected model.",null);

 /**
  * The value contains two spaces after "non". The text is stored exactly as written.
  */
 public static final TextInstance MSG_CONFIG_CANNOT_ADD = new TextInstance( "MSG_CONFIG_CANNOT_ADD","MSG_CONFIG_CANNOT_ADD","Only Model (non  lightweight), Glossary, Data Mapping Specifications, Configurations and Semantic Mapping versions can be added to a configuration.",null);

 public static final TextInstance MSG_CONFIG_CANNOT_ADD_MODELSONLY = new TextInstance( "MSG_CONFIG_CANNOT_ADD_MODELSONLY","MSG_CONFIG_CANNOT_ADD_MODELSONLY","Only Models can be added to a configuration.",null);

 public static final TextInstance MSG_CONFIG_MODEL_VERSION_EXIST = new TextInstance( "MSG_CONFIG_MODEL_VERSION_EXIST","MSG_CONFIG_MODEL_VERSION_EXIST","This version of the model already exists in the configuration.",null);

 public static final TextInstance MSG_CONFIG_MODEL_EXIST = new TextInstance( "MSG_CONFIG_MODEL_EXIST","MSG_CONFIG_MODEL_EXIST","This model already exists in the configuration.",null);

 public static final TextInstance MSG_CONFIG_DDMODELS = new TextInstance( "MSG_CONFIG_DDMODELS","MSG_CONFIG_DDMODELS","Drag and drop models here to build this configuration.",null);

 public static final TextInstance MSG_CONFIG_SELECTBOTH = new TextInstance( "MSG_CONFIG_SELECTBOTH","MSG_CONFIG_SELECTBOTH","Select both source and destination model and package.",null);

 public static final TextInstance MSG_CONFIG_NOMODEL = new TextInstance( "MSG_CONFIG_NOMODEL","MSG_CONFIG_NOMODEL","There are no models.",null);

 public static final TextInstance MSG_CONFIG_SELECTMODEL = new TextInstance( "MSG_CONFIG_SELECTMODEL","MSG_CONFIG_SELECTMODEL","Select a model.",null);

 public static final TextInstance MSG_CONFIG_SELECTSCHEMA = new TextInstance( "MSG_CONFIG_SELECTSCHEMA","MSG_CONFIG_SELECTSCHEMA","Select a catalog.",null);

 public static final TextInstance MSG_LOADING_ADD = new TextInstance( "MSG_LOADING_ADD","MSG_LOADING_ADD","Adding...",null);

 public static final TextInstance MSG_MAPPER_SHOW_MAPPED = new TextInstance( "MSG_MAPPER_SHOW_MAPPED","MSG_MAPPER_SHOW_MAPPED","Show Mapped",null);

 public static final TextInstance MSG_MAPPER_SHOW_UNMAPPED = new TextInstance( "MSG_MAPPER_SHOW_UNMAPPED","MSG_MAPPER_SHOW_UNMAPPED","Show Unmapped",null);

 public static final TextInstance MSG_MAPPER_INSCOPE = new TextInstance( "MSG_MAPPER_INSCOPE","MSG_MAPPER_INSCOPE","Show In Scope Objects",null);

 public static final TextInstance MSG_MAPPER_OUTSCOPE = new TextInstance( "MSG_MAPPER_OUTSCOPE","MSG_MAPPER_OUTSCOPE","Show Out of Scope Objects",null);

 public static final TextInstance MSG_MAPPER_STITCHED = new TextInstance( "MSG_MAPPER_STITCHED","MSG_MAPPER_STITCHED","Show Stitched",null);

 public static final TextInstance MSG_MAPPER_UNSTITCHED = new TextInstance( "MSG_MAPPER_UNSTITCHED","MSG_MAPPER_UNSTITCHED","Show Unstitched",null);

 public static final TextInstance MSG_MAPPER_NOFILTER = new TextInstance( "MSG_MAPPER_NOFILTER","MSG_MAPPER_NOFILTER","Show All",null);

 public static final TextInstance MSG_SELECT_SCRIPT = new TextInstance( "MSG_SELECT_SCRIPT","MSG_SELECT_SCRIPT","Select a Script",null);

 public static final TextInstance MSG_SELECT_DATE = new TextInstance( "MSG_SELECT_DATE","MSG_SELECT_DATE","Select Date",null);

 public static final TextInstance MSG_SELECT_TIME = new TextInstance( "MSG_SELECT_TIME","MSG_SELECT_TIME","Select Time",null);

 public static final TextInstance MSG_DND_REPOSITORY = new TextInstance( "MSG_DND_REPOSITORY","MSG_DND_REPOSITORY","Drag and Drop from Repository",null);

 public static final TextInstance MSG_CONFIG_NOSTITCHABLEMODEL = new TextInstance( "MSG_CONFIG_NOSTITCHABLEMODEL","MSG_CONFIG_NOSTITCHABLEMODEL","There are no stitchable models.",null);

 public static final TextInstance MSG_3PARTY_LOGGEDOUT = new TextInstance( "MSG_3PARTY_LOGGEDOUT","MSG_3PARTY_LOGGEDOUT","You have been logged out.",null);

 /**
  * The value already wraps {0} in single quotes, so the caller passes the bare name.
  */
 public static final TextInstance_String MSG_OPEN_SEMANTIC_MAPPING_CONNECTION = new TextInstance_String( "MSG_OPEN_SEMANTIC_MAPPING_CONNECTION","MSG_OPEN_SEMANTIC_MAPPING_CONNECTION","Open Semantic Mapping '{0}'",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 /**
  * Same form as the semantic mapping entry above: the name goes inside the quotes that are already
  * in the value.
  */
 public static final TextInstance_String MSG_OPEN_LOGICAL_DATA_MAPPING_CONNECTION = new TextInstance_String( "MSG_OPEN_LOGICAL_DATA_MAPPING_CONNECTION","MSG_OPEN_LOGICAL_DATA_MAPPING_CONNECTION","Open Data Mapping Specifications '{0}'",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 public static final TextInstance MSG_SESSION_EXPIRE = new TextInstance( "MSG_SESSION_EXPIRE","MSG_SESSION_EXPIRE","Session expired. Please login again.",null);

 public static final TextInstance MSG_EDIT_READONLY = new TextInstance( "MSG_EDIT_READONLY","MSG_EDIT_READONLY","You do not have the permission to edit this content. If required, please contact the Administrator.",null);

 public static final TextInstance MSG_CONFIG_ERRORS = new TextInstance( "MSG_CONFIG_ERRORS","MSG_CONFIG_ERRORS","There are errors.",null);

 public static final TextInstance MSG_CONFIG_WARNINGS = new TextInstance( "MSG_CONFIG_WARNINGS","MSG_CONFIG_WARNINGS","There are warnings.",null);

 /**
  * The value ends with a space so that text appended after it stays separated. For example,
  * appending "Model1" gives "Error in Model1". Trimming the value would join the words together.
  */
 public static final TextInstance MSG_VALIDATION_ERROR = new TextInstance( "MSG_VALIDATION_ERROR","MSG_VALIDATION_ERROR","Error in ",null);

 /**
  * The value ends with a trailing space for the same reason as MSG_VALIDATION_ERROR.
  */
 public static final TextInstance MSG_VALIDATION_WARNING = new TextInstance( "MSG_VALIDATION_WARNING","MSG_VALIDATION_WARNING","Warning in ",null);

 public static final TextInstance MSG_EDIT_NESTEDCONFIG = new TextInstance( "MSG_EDIT_NESTEDCONFIG","MSG_EDIT_NESTEDCONFIG","Connections cannot be edited in nested configurations.",null);

 public static final TextInstance MSG_EDIT_VALIDATECONFIG = new TextInstance( "MSG_EDIT_VALIDATECONFIG","MSG_EDIT_VALIDATECONFIG","Configuration needs to be built.",null);

 /**
  * The trailing space after the final period is part of the stored text.
  */
 public static final TextInstance MSG_MAP_SELECT_FOR_DETAIL = new TextInstance( "MSG_MAP_SELECT_FOR_DETAIL","MSG_MAP_SELECT_FOR_DETAIL","Select an object to view details. To map, drag and drop from source to destination panel. ",null);

 /**
  * The value keeps a trailing space like MSG_MAP_SELECT_FOR_DETAIL. The two tips can be shown one
  * after the other.
  */
 public static final TextInstance MSG_MAP_DND_NEW_TERM = new TextInstance( "MSG_MAP_DND_NEW_TERM","MSG_MAP_DND_NEW_TERM","If source model is a Glossary, drag and drop from destination to source panel to create new term. ",null);

 /**
  * The value keeps a trailing space, consistent with the other standalone messages above.
  */
 public static final TextInstance MSG_UNKNOWN_ERROR = new TextInstance( "MSG_UNKNOWN_ERROR","MSG_UNKNOWN_ERROR","An error occurred. Check the server log for details. ",null);

 public static final TextInstance MSG_CLOSE_DISCARD_CHANGES = new TextInstance( "MSG_CLOSE_DISCARD_CHANGES","MSG_CLOSE_DISCARD_CHANGES","Closing this dialog will discard all changes. Continue?",null);

 /**
  * The angle brackets belong to the literal text itself and are returned unchanged by toString.
  */
 public static final TextInstance MSG_NONE = new TextInstance( "MSG_NONE","MSG_NONE","<None>",null);

 /**
  * MSG_YES and MSG_NO carry no parameters, so both are fixed labels.
  */
 public static final TextInstance MSG_YES = new TextInstance( "MSG_YES","MSG_YES","Yes",null);

 public static final TextInstance MSG_NO = new TextInstance( "MSG_NO","MSG_NO","No",null);

 public static final TextInstance MSG_NO_SEARCH_TEXT = new TextInstance( "MSG_NO_SEARCH_TEXT","MSG_NO_SEARCH_TEXT","At least one search word must be specified!",null);

 public static final TextInstance MSG_NO_REPORT_FOUND = new TextInstance( "MSG_NO_REPORT_FOUND","MSG_NO_REPORT_FOUND","No Report Found",null);

 public static final TextInstance TIP_OPEN_IN_MM = new TextInstance( "TIP_OPEN_IN_MM","TIP_OPEN_IN_MM","Open in Metadata Manager",null);

 public static final TextInstance TIP_OPEN_OBJECT_DETAILS = new TextInstance( "TIP_OPEN_OBJECT_DETAILS","TIP_OPEN_OBJECT_DETAILS","Open in Metadata Explorer",null);

 public static final TextInstance TIP_OPEN_DIAGRAM = new TextInstance( "TIP_OPEN_DIAGRAM","TIP_OPEN_DIAGRAM","Open diagram",null);

 public static final TextInstance TIP_SHOW_RELATED_REPORT = new TextInstance( "TIP_SHOW_RELATED_REPORT","TIP_SHOW_RELATED_REPORT","Show related business reports",null);

 public static final TextInstance TIP_DELETE_FILTER = new TextInstance( "TIP_DELETE_FILTER","TIP_DELETE_FILTER","Delete this attribute filter",null);

 public static final TextInstance MSG_TYPE_FILTER_TEXT = new TextInstance( "MSG_TYPE_FILTER_TEXT","MSG_TYPE_FILTER_TEXT","Type filter text",null);

 public static final TextInstance TIP_YOU_MUST_SELECT_ONE_TYPE = new TextInstance( "TIP_YOU_MUST_SELECT_ONE_TYPE","TIP_YOU_MUST_SELECT_ONE_TYPE","You must select at least one type",null);

 public static final TextInstance TIP_YOU_MUST_SELECT_ONE_ATTRIBUTE = new TextInstance( "TIP_YOU_MUST_SELECT_ONE_ATTRIBUTE","TIP_YOU_MUST_SELECT_ONE_ATTRIBUTE","You must select at least one attribute",null);

 /**
  * The key is spelled TEXT_SELELCT_ATTRIBUTE_FILTER in both the field and the ID. Anything that
  * looks it up by ID must use that exact spelling.
  */
 public static final TextInstance TEXT_SELELCT_ATTRIBUTE_FILTER = new TextInstance( "TEXT_SELELCT_ATTRIBUTE_FILTER","TEXT_SELELCT_ATTRIBUTE_FILTER","Select an Attribute to Filter",null);

 /**
  * This key uses the same spelling as TEXT_SELELCT_ATTRIBUTE_FILTER, with a TIP_ prefix instead of
  * TEXT_.
  */
 public static final TextInstance TIP_SELELCT_ATTRIBUTE_FILTER = new TextInstance( "TIP_SELELCT_ATTRIBUTE_FILTER","TIP_SELELCT_ATTRIBUTE_FILTER","Select an attribute from the list to add filter",null);

 public static final TextInstance UI_ADVANCED_FILTER = new TextInstance( "UI_ADVANCED_FILTER","UI_ADVANCED_FILTER","Advanced Filters",null);

 public static final TextInstance UI_RESET = new TextInstance( "UI_RESET","UI_RESET","Reset",null);

 public static final TextInstance UI_FILTER_OPTIONS = new TextInstance( "UI_FILTER_OPTIONS","UI_FILTER_OPTIONS","Filter Options",null);

 public static final TextInstance UI_LIST_OPTIONS = new TextInstance( "UI_LIST_OPTIONS","UI_LIST_OPTIONS","List Options",null);

 /**
  * This is the label without a count. UI_NUMBER_PER_PAGE below is the counted form.
  */
 public static final TextInstance UI_ITEM_PER_PAGE = new TextInstance( "UI_ITEM_PER_PAGE","UI_ITEM_PER_PAGE","Item per Page",null);

 /**
  * The parameter is declared as "String" even though it holds a count, so the caller converts the
  * number first. For example, passing "25" gives "25 per page".
  */
 public static final TextInstance_String UI_NUMBER_PER_PAGE = new TextInstance_String( "UI_NUMBER_PER_PAGE","UI_NUMBER_PER_PAGE","{0} per page",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 public static final TextInstance UI_SORT_BY_NAME = new TextInstance( "UI_SORT_BY_NAME","UI_SORT_BY_NAME","Sort by Name",null);

 public static final TextInstance TIP_SHOW_ALL_RESULT_OF_THIS_TYPE = new TextInstance( "TIP_SHOW_ALL_RESULT_OF_THIS_TYPE","TIP_SHOW_ALL_RESULT_OF_THIS_TYPE","Show all results of this type",null);

 public static final TextInstance UI_SEARCH_IN = new TextInstance( "UI_SEARCH_IN","UI_SEARCH_IN","Search in",null);

 public static final TextInstance TIP_SHOW_TOP_SEARCH_RESULTS = new TextInstance( "TIP_SHOW_TOP_SEARCH_RESULTS","TIP_SHOW_TOP_SEARCH_RESULTS","Show top search results of all types",null);

 /**
  * This is a tooltip for the local-network connection option. It is a fixed text with no
  * parameters.
  */
 public static final TextInstance TIP_LOCAL_NETWORK = new TextInstance( "TIP_LOCAL_NETWORK","TIP_LOCAL_NETWORK","For a Model Bridge Server connected to a local Metadata Management Server via a dedicated open port on the same network where firewall is not an issue. In such case, the Model Bridge server is controlled by the Metadata Management Server in a classic client/server architecture.",null);

 /**
  * This is the tooltip for the remote option, the counterpart of TIP_LOCAL_NETWORK. Both are fixed
  * texts shown as they stand.
  */
 public static final TextInstance TIP_CLOUD = new TextInstance( "TIP_CLOUD","TIP_CLOUD","For a Model Bridge Server connected to a remote Metadata Management Server over the Web where a secure firewall is in place. In such case, the Model Bridge Server will proactively connect over http on regular basis to a dedicated remote Metadata Management Server for any metadata import/export activities to perform. This is the recommended architecture for Metadata Management Servers hosted on the cloud needing to access local Model Bridge Servers behind a firewall for metadata harvesting purpose.",null);

 /**
  * The caller supplies the scope word that follows "the", and the colon is already part of the
  * value.
  */
 public static final TextInstance_String MSG_SEARCH_IN = new TextInstance_String( "MSG_SEARCH_IN","MSG_SEARCH_IN","Search in the {0}:",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 /**
  * The model name goes inside the quotes already present in the value, followed by the colon.
  */
 public static final TextInstance_String MSG_SEARCH_IN_MODEL = new TextInstance_String( "MSG_SEARCH_IN_MODEL","MSG_SEARCH_IN_MODEL","Search in the Model '{0}':",new TextLiteralParameter[]{ new  TextLiteralParameter("0","String","") });

 public static final TextInstance TIP_SEARCH_IN_MODEL = new TextInstance( "TIP_SEARCH_IN_MODEL","TIP_SEARCH_IN_MODEL","Search in the model.",null);

 public static final TextInstance TIP_SEARCH_IN_GLOSSARY = new TextInstance( "TIP_SEARCH_IN_GLOSSARY","TIP_SEARCH_IN_GLOSSARY","Search in the glossary.",null);

 public static final TextInstance TIP_COLLAPSE_MODEL = new TextInstance( "TIP_COLLAPSE_MODEL","TIP_COLLAPSE_MODEL","Collapse this model completely",null);

 public static final TextInstance TIP_EXPAND_MODEL = new TextInstance( "TIP_EXPAND_MODEL","TIP_EXPAND_MODEL","Expand this model completely",null);

 public static final TextInstance TIP_COLLAPSE_FILTER = new TextInstance( "TIP_COLLAPSE_FILTER","TIP_COLLAPSE_FILTER","Collapse filter editor completely",null);

 public static final TextInstance TIP_EXPAND_FILTER = new TextInstance( "TIP_EXPAND_FILTER","TIP_EXPAND_FILTER","Expand filter editor completely",null);

 /**
  * All entries are public static final and built when the class initializes, so each one is a
  * single shared instance.
  */
 public static final TextInstance TIP_CREATE_LIKE_MODEL = new TextInstance( "TIP_CREATE_LIKE_MODEL","TIP_CREATE_LIKE_MODEL","Create a new model with the same settings as this model.",null);

}

/////////////////////////////////////////////////////////////////////////////////////////////////
//  END OF FILE:   MIRWEBJS.java
/////////////////////////////////////////////////////////////////////////////////////////////////

/*
 * Defines a fixed catalogue of English user-interface strings. Each one is a named constant built
 * from a key, a name, a default text and, when the text has {0} or {1} slots, a parameter list.
 * Three small nested classes differ only in how many string arguments their toString form takes:
 * none, one or two. Each packs its arguments into an array in argument order and hands it to
 * createParameterizedText. A static block, placed after every constant declaration, appends the
 * constants to one shared list and then calls loadLocalizations on a new instance whose
 * listAllTextLiterals returns that same list. The prefix WebJSCommon is the result of the static
 * prefix method, getPrefix and getDocumentId alike.
 */
package MITI.messages.WebCommon;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Keeps all of its data in static fields. Any instance, including the one created at the end of
 * the static block, therefore reads the same prefix and the same literal list through its instance
 * methods. Creating more instances adds no new literals and does not rebuild the list.
 */
public class WebJSCommon  extends TextLiteralsCollection {

	 /**
	  * Shared list filled by the static block. ArrayList keeps insertion order, so list order is
	  * the order of the add calls, not of the declarations; MENU_NO_ACTIONS is declared next to
	  * MENU_ACTIONS but appended last. This field is declared before any constant, so it is
	  * already built when the static block starts adding. The reference is final, but the list
	  * itself stays mutable.
	  */
	 private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	     
	/**
	 * Single source for the collection's prefix. prefix, getPrefix and getDocumentId all return
	 * this value, so changing it changes all three at once and they cannot drift apart.
	 */
	private final static String PREFIX = "WebJSCommon";
	


	
	/**
	 * Static form of the prefix, usable through the class name without an instance. It returns the
	 * same constant as getPrefix, so both kinds of caller see identical text.
	 */
	public static String prefix(){
		return PREFIX;
	}




	/**
	 * Instance form of the prefix. It returns the same field as the static prefix method, so code
	 * holding an object and code using the class name always get the same string.
	 */
	public String getPrefix() {
		return PREFIX;
	}

	
	/**
	 * Literal with no substitution values. toString passes an empty array to
	 * createParameterizedText, so the text is built with nothing to put into slots. The constants
	 * below that pass null as their parameter list use this class.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {	        
	    /**
	     * Hands all four values unchanged to the ParameterizedTextLiteral constructor and adds no
	     * state of its own. Callers in this class pass null for params because their texts carry
	     * no {n} slot.
	     */
	    public TextInstance(String key, String name, String text, TextLiteralParameter[] params) {
	        super(key, name, text, params);
	    }
	    /**
	     * Final, so no subclass can change how a plain literal is rendered. Because it overrides
	     * Object.toString, Java calls it implicitly when a constant is used in string
	     * concatenation or passed where an Object is turned into text. The array is always empty
	     * here.
	     */
	    public final String toString() {
	        return createParameterizedText( new String[] {  } );
	    }
	}

	 /**
	  * Returns the same constant as getPrefix, so the document id and the prefix of this
	  * collection are the same value. Editing PREFIX moves both together.
	  */
	 protected String getDocumentId(){
		 return PREFIX; 
		}
	
  
 
    //declare your text literals below here    
   	public static final TextInstance MSG_SEL_CONFIG_TO_TRACE = new TextInstance("MSG_SEL_CONFIG_TO_TRACE","MSG_SEL_CONFIG_TO_TRACE","Select a configuration to trace lineage.",null);

   	/**
   	 * The constants follow one pattern. Key and name are normally spelled like the field name, the
   	 * third argument is the English default text, and the last is null when the text has no {n}
   	 * slot. A new constant also needs its own add call in the static block, or listAllTextLiterals
   	 * will not return it.
   	 */
   	public static final TextInstance MSG_CONNECTING_MIMBAGENT = new TextInstance("MSG_CONNECTING_MIMBAGENT","MSG_CONNECTING_MIMBAGENT","Connecting to the MIMB Web Service...",null);

	/**
	 * Ends with a colon and has no slot. Any bridge detail shown after it has to be joined on by
	 * the caller rather than filled in through toString.
	 */
	public static final TextInstance MSG_BRIDGE_HELP = new TextInstance("MSG_BRIDGE_HELP","MSG_BRIDGE_HELP","Bridge Information:",null);

	/**
	 * Same shape as MSG_BRIDGE_HELP: a heading ending in a colon with no slot. The parameter text
	 * that follows must be supplied separately.
	 */
	public static final TextInstance MSG_PARAMETER_HELP = new TextInstance("MSG_PARAMETER_HELP","MSG_PARAMETER_HELP","Parameter Information:",null);

	/**
	 * Has no slot, so the question is fixed. The logs it refers to are not named, and nothing here
	 * counts or lists them.
	 */
	public static final TextInstance MSG_CONFIRM_CLEARLOGS = new TextInstance("MSG_CONFIRM_CLEARLOGS","MSG_CONFIRM_CLEARLOGS","Confirm clearing all the logs?", null);

	/**
	 * The full warning sits in one literal with no slot, so changing the wording needs no code
	 * change at the call sites.
	 */
	public static final TextInstance MSG_CONFIRM_CHANGELOCATION = new TextInstance("MSG_CONFIRM_CHANGELOCATION","MSG_CONFIRM_CHANGELOCATION","The bridge parameters below will be refreshed and any changes will be lost. Proceed?",null);

	/**
	 * Ends with "@ " and has no slot, so the host must be concatenated after the constant. For
	 * example, the default text joined with "myhost:8080" reads "Connecting to the MIMB Service @
	 * myhost:8080". The trailing space is part of the text and keeps the host apart from the @
	 * sign.
	 */
	public static final TextInstance MSG_CONNECTING_REMOTEHOST = new TextInstance("MSG_CONNECTING_REMOTEHOST","MSG_CONNECTING_REMOTEHOST","Connecting to the MIMB Service @ ", null);

	/**
	 * Plain instruction with no slot. The file name it mentions is requested elsewhere, not passed
	 * in here.
	 */
	public static final TextInstance MSG_EXPORT_DOWNLOAD_HELP = new TextInstance("MSG_EXPORT_DOWNLOAD_HELP","MSG_EXPORT_DOWNLOAD_HELP","Specify the file name when prompted.",null);

	/**
	 * The host requirement is only stated in the wording. No check in this class resolves or tests
	 * a path.
	 */
	public static final TextInstance MSG_NON_TRANSFERABLE = new TextInstance("MSG_NON_TRANSFERABLE","MSG_NON_TRANSFERABLE","The path should be resolvable from the MIMB WebService host.",null);

	/**
	 * Has no trailing space or separator, unlike ERR_VALIDATION_MANDATORY further down. A caller
	 * that appends a parameter name must add its own space, or the two words run together.
	 */
	public static final TextInstance MSG_PARAMETER_REQUIRED = new TextInstance("MSG_PARAMETER_REQUIRED","MSG_PARAMETER_REQUIRED","A value must be provided for",null);

	/**
	 * Failure, warning and success for import form a group of three separate keys. Only the
	 * warning variant ends with a trailing space.
	 */
	public static final TextInstance MSG_IMPORT_FAIL = new TextInstance("MSG_IMPORT_FAIL","MSG_IMPORT_FAIL","Import failed.",null);

	/**
	 * The trailing space after the period separates any detail appended after it. MSG_IMPORT_FAIL
	 * and MSG_IMPORT_SUCCEED lack it because they read as complete sentences on their own.
	 */
	public static final TextInstance MSG_IMPORT_WARN = new TextInstance("MSG_IMPORT_WARN","MSG_IMPORT_WARN","Import succeeded with warnings. ",null);

	public static final TextInstance MSG_IMPORT_SUCCEED = new TextInstance("MSG_IMPORT_SUCCEED","MSG_IMPORT_SUCCEED","Import succeeded.",null);

	/**
	 * Subset messages mirror the import trio: failure and success end at the period, and the
	 * warning keeps a trailing space for appended detail.
	 */
	public static final TextInstance MSG_SUBSET_FAIL = new TextInstance("MSG_SUBSET_FAIL","MSG_SUBSET_FAIL","Subset failed.", null);

	/**
	 * The trailing space after the period leaves room for a joined detail, just as in
	 * MSG_IMPORT_WARN.
	 */
	public static final TextInstance MSG_SUBSET_WARN = new TextInstance("MSG_SUBSET_WARN","MSG_SUBSET_WARN","Subset succeeded with warnings. ", null);
		
	public static final TextInstance MSG_SUBSET_SUCCEED = new TextInstance("MSG_SUBSET_SUCCEED","MSG_SUBSET_SUCCEED","Subset succeeded.",null);

	/**
	 * Export messages repeat the same three-way split. Each is its own key, so rewording one does
	 * not affect the import or subset versions.
	 */
	public static final TextInstance MSG_EXPORT_FAIL = new TextInstance("MSG_EXPORT_FAIL","MSG_EXPORT_FAIL","Export failed.", null);

	/**
	 * The trailing space after the period matches MSG_IMPORT_WARN and MSG_SUBSET_WARN, so code
	 * that joins a detail onto any warning variant behaves the same.
	 */
	public static final TextInstance MSG_EXPORT_WARN = new TextInstance("MSG_EXPORT_WARN","MSG_EXPORT_WARN","Export succeeded with warnings. ",null);
		
	public static final TextInstance MSG_EXPORT_SUCCEED = new TextInstance("MSG_EXPORT_SUCCEED","MSG_EXPORT_SUCCEED","Export succeeded.",null);
	
	/**
	 * Test outcome texts are split into success, failure and running. None has a slot, so log
	 * details are not embedded here.
	 */
	public static final TextInstance MSG_TEST_SUCCEED = new TextInstance("MSG_TEST_SUCCEED","MSG_TEST_SUCCEED","Connection test is successful.",null);
	
	public static final TextInstance MSG_TEST_FAILED = new TextInstance("MSG_TEST_FAILED","MSG_TEST_FAILED","Test failed. Please check logs for details.",null);

	public static final TextInstance MSG_TEST_RUNNING = new TextInstance("MSG_TEST_RUNNING","MSG_TEST_RUNNING","Testing Connection...",null);

	/**
	 * Kept as MSG_STOPING, and the static block refers to the same spelling. Renaming means
	 * changing both the declaration and its add call.
	 */
	public static final TextInstance MSG_STOPING = new TextInstance("MSG_STOPING","MSG_STOPING","Execution stopping...", null);

	public static final TextInstance MSG_STOPPED = new TextInstance("MSG_STOPPED","MSG_STOPPED","Execution stopped.",null);

	/**
	 * Progress texts ending in an ellipsis. The ellipsis is three separate period characters, not
	 * a single-character ellipsis.
	 */
	public static final TextInstance MSG_IMPORTING = new TextInstance("MSG_IMPORTING","MSG_IMPORTING","Importing...", null);

	public static final TextInstance MSG_EXPORTING = new TextInstance("MSG_EXPORTING","MSG_EXPORTING","Exporting...", null);

	/**
	 * Ends with a trailing space after the ellipsis, so any count or file name joined after it
	 * stays separated.
	 */
	public static final TextInstance MSG_UPLOADING = new TextInstance("MSG_UPLOADING","MSG_UPLOADING","Uploading file(s) to remote MIMB Server... ", null);
	
	public static final TextInstance MSG_REPO_ERROR = new TextInstance("MSG_REPO_ERROR","MSG_REPO_ERROR","Error accessing repository. Please check logs for details.", null);

	/**
	 * The configuration file named in the text is only wording. Nothing in this class reads
	 * conf.properties or checks the browse path.
	 */
	public static final TextInstance MSG_CANNOT_BROWSE = new TextInstance("MSG_CANNOT_BROWSE","MSG_CANNOT_BROWSE","The server browse path is empty.  Please contact your system administrator to populate the server browse path in conf.properties.", null);
	
	public static final TextInstance MSG_ENTER_HOST = new TextInstance("MSG_ENTER_HOST","MSG_ENTER_HOST","Enter the remote MIMB service URL.", null);

	/**
	 * A fixed note with no slot. Whether the host is kept or not is not decided here; the text
	 * only states it.
	 */
	public static final TextInstance MSG_ALERT_HOST = new TextInstance("MSG_ALERT_HOST","MSG_ALERT_HOST","Note that this information is not persisted. It is available only in the current session.",null);

	public static final TextInstance MSG_SELECT_SUBSET = new TextInstance("MSG_SELECT_SUBSET","MSG_SELECT_SUBSET","Please select objects to subset.",null);

	/**
	 * The limit of 4 exists only in the wording. No check in this class looks at query length, so
	 * the code that shows this message owns the threshold and must stay in step with the text.
	 */
	public static final TextInstance MSG_QUERY_LT4 = new TextInstance("MSG_QUERY_LT4","MSG_QUERY_LT4","A query of 4 characters or less might yield inaccurate results.",null);

	public static final TextInstance MSG_CNX_SERVER = new TextInstance("MSG_CNX_SERVER","MSG_CNX_SERVER","Cannot connect to the server. Check the server connection and try again.",null);

	/**
	 * A symbol-only text with no slot. As a literal it still goes through createParameterizedText
	 * like every other TextInstance.
	 */
	public static final TextInstance MSG_SHOW_MORE = new TextInstance("MSG_SHOW_MORE","MSG_SHOW_MORE",">>", null);

	/**
	 * Counterpart of MSG_SHOW_MORE with the arrows reversed. It is a separate key, so the two can
	 * change independently.
	 */
	public static final TextInstance MSG_SHOW_LESS = new TextInstance("MSG_SHOW_LESS","MSG_SHOW_LESS","<<",null);

	public static final TextInstance MSG_MODEL_HOME = new TextInstance("MSG_MODEL_HOME","MSG_MODEL_HOME","Home",null);

	public static final TextInstance MSG_EMPTY_OPERATION = new TextInstance("MSG_EMPTY_OPERATION","MSG_EMPTY_OPERATION","None provided", null);

	/**
	 * The figure 100 is only in the wording. No code here limits or counts results, so the real
	 * cap lives wherever the search runs.
	 */
	public static final TextInstance MSG_QUERY_GT100 = new TextInstance("MSG_QUERY_GT100","MSG_QUERY_GT100","Only the first 100 results are shown. Please narrow your search.",null);

	public static final TextInstance MSG_SELECT_ENTITY_TO_SEE_OPTIONS = new TextInstance("MSG_SELECT_ENTITY_TO_SEE_OPTIONS","MSG_SELECT_ENTITY_TO_SEE_OPTIONS","Select an entity to see options",null);
		
	/**
	 * The trailing space lets a noun follow. For example, the default text joined with "Errors"
	 * reads "No Errors".
	 */
	public static final TextInstance MSG_NO = new TextInstance("MSG_NO","MSG_NO","No ",null);
  
	/**
	 * Uses the MASK_ prefix although it is declared among the MSG_ constants. Its add call sits in
	 * the same relative place in the static block.
	 */
	public static final TextInstance MASK_SEARCHING = new TextInstance("MASK_SEARCHING","MASK_SEARCHING","Searching...",null);

	/**
	 * Ends with " - ", so the query text joined after it reads "Results for - " followed by the
	 * query.
	 */
	public static final TextInstance MSG_RESULTS_FOR = new TextInstance("MSG_RESULTS_FOR","MSG_RESULTS_FOR","Results for - ",null);

	public static final TextInstance MSG_TYPE_SEARCH_QUERY_ABOVE = new TextInstance("MSG_TYPE_SEARCH_QUERY_ABOVE","MSG_TYPE_SEARCH_QUERY_ABOVE","Type in a search query above.",null);
	
	 /**
	  * One-argument literal. toString(String) is an overload, not an override of Object.toString,
	  * so string concatenation, which calls the no-argument toString, never reaches it. Callers
	  * must call it with the value explicitly.
	  */
	 public static class TextInstance_String extends ParameterizedTextLiteral {	        
	        /**
	         * Like TextInstance's constructor, it forwards all four values unchanged. The
	         * constants of this type pass a one-entry parameter list named "0".
	         */
	        public TextInstance_String(String key, String name, String text, TextLiteralParameter[] params) {
	            super(key, name, text, params);
	        } 	       
	        /**
	         * Wraps its single argument in a one-element array, so string0 lands at index 0, the
	         * slot declared as parameter "0" and written {0} in the text. For example,
	         * TIP_BACK_TO.toString("Diagram") passes {"Diagram"}. final stops subclasses from
	         * rearranging the argument.
	         */
	        public final String toString(String string0) {
	            return createParameterizedText( new String[] {  string0 } );
	        }	       
	    }
	 
	 /**
	  * The text contains an HTML break tag and double quotes around {0}. The backslashes are Java
	  * escapes and do not reach the text; only the quote characters do. MSG_NO_MATCH_RESULTS_FOR
	  * below holds the same first sentence without the break tag and the note after it.
	  */
	 public static final TextInstance_String MSG_NO_MATCHING_RESULTS_FOR = new TextInstance_String("MSG_NO_MATCHING_RESULTS_FOR","MSG_NO_MATCHING_RESULTS_FOR","No matching results for \"{0}\". <br/>Query is for whole words only. ",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
	 
	 /**
	  * Declared as MSH_SHOW_ALL_MESSAGES, and the static block adds it under that same name. Any
	  * rename has to update both places together.
	  */
	 public static final TextInstance MSH_SHOW_ALL_MESSAGES = new TextInstance("MSH_SHOW_ALL_MESSAGES","MSH_SHOW_ALL_MESSAGES","Show All Log Messages",null);

	 public static final TextInstance MSG_SELECT_SERVER_FILES = new TextInstance("MSG_SELECT_SERVER_FILES","MSG_SELECT_SERVER_FILES","Local directory is not supported! Select server files.",null);
	 
	 /**
	  * A fixed text with no slot, so the failing path is not quoted back to the user by this
	  * literal.
	  */
	 public static final TextInstance MSG_FAILED_TO_UPLOAD_FILE = new TextInstance("MSG_FAILED_TO_UPLOAD_FILE","MSG_FAILED_TO_UPLOAD_FILE","Failed to upload a file. Please check if file path is valid.",null);
	 
	 /**
	  * A word ending only, with no stem. It reads as a whole word once joined to a stem; for
	  * example, "Export" joined with the default text gives "Exporting...".
	  */
	 public static final TextInstance MSG_ING = new TextInstance("MSG_ING","MSG_ING","ing...",null);
	 
	 /**
	  * Question-only text with no slot. The operation to be stopped is not named here.
	  */
	 public static final TextInstance MSG_CONFIRM_STOP = new TextInstance("MSG_CONFIRM_STOP","MSG_CONFIRM_STOP","Are you sure you want to stop?",null);

	 /**
	  * MSG_DIRECTORY_HAS_NO_FOLDER and MSG_EMPTY_DIRECTORY are separate keys for a directory
	  * without subfolders and one with no entries at all.
	  */
	 public static final TextInstance MSG_DIRECTORY_HAS_NO_FOLDER = new TextInstance("MSG_DIRECTORY_HAS_NO_FOLDER","MSG_DIRECTORY_HAS_NO_FOLDER","Directory has no folder",null);
 
	 public static final TextInstance MSG_EMPTY_DIRECTORY = new TextInstance("MSG_EMPTY_DIRECTORY","MSG_EMPTY_DIRECTORY","Empty directory",null);

	 public static final TextInstance MSG_NO_FILE_SELECTED = new TextInstance("MSG_NO_FILE_SELECTED","MSG_NO_FILE_SELECTED","No file is selected!",null);
	 
	 public static final TextInstance MSG_SPECIFY_FILE_NAME = new TextInstance("MSG_SPECIFY_FILE_NAME","MSG_SPECIFY_FILE_NAME","File name needs to be specified!",null);

	 /**
	  * Single-word text like UI_EMPTY further down, which reads "No Logs" instead. The two keys
	  * are independent.
	  */
	 public static final TextInstance MSG_EMPTY = new TextInstance("MSG_EMPTY","MSG_EMPTY","Empty",null);

	 public static final TextInstance MSG_FROM = new TextInstance("MSG_FROM","MSG_FROM","From",null);
 
	 /**
	  * Sentence without a slot. MSG_MODEL_DATA_COULDNT_READ_WITH_PROFILE below is the variant that
	  * names the profile.
	  */
	 public static final TextInstance MSG_MODELS_COULDNT_BE_READ = new TextInstance("MSG_MODELS_COULDNT_BE_READ","MSG_MODELS_COULDNT_BE_READ","The model's data could not be read.",null);

	 /**
	  * Two-argument literal. Like TextInstance_String, its toString(String, String) is an overload
	  * that concatenation does not call, so both values must be passed explicitly.
	  */
	 public static class TextInstance_String_String extends ParameterizedTextLiteral {	        
	        /**
	         * Forwards all four values unchanged. Its constants pass a parameter list with entries
	         * "0" and "1", in that order.
	         */
	        public TextInstance_String_String(String key, String name, String text, TextLiteralParameter[] params) {
	            super(key, name, text, params);
	        } 	       
	        /**
	         * string0 goes to index 0 and string1 to index 1, so argument order must follow the
	         * {0}/{1} slots of the text. For example, MSG_LARGE_DIAGRAM_OPEN.toString("120",
	         * "900") puts "120" in slot 0, before "entities", and "900" in slot 1, before
	         * "columns". Swapping the arguments swaps the numbers.
	         */
	        public final String toString(String string0, String string1) {
	            return createParameterizedText( new String[] {  string0, string1 } );
	        }	       
	    }

	 /**
	  * Two slots, each wrapped in single quotes in the wording. The parameter list declares "0"
	  * and "1", matching the two values that TextInstance_String_String.toString packs.
	  */
	 public static final TextInstance_String_String MSG_PROFILE_NOT_COMPATIBLE = new TextInstance_String_String("MSG_PROFILE_NOT_COMPATIBLE","MSG_PROFILE_NOT_COMPATIBLE","The default profile '{0}' is not compatible with the imported model. '{1}' profile is used.",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")});

	 /**
	  * MSG_OPEN_MODEL_FROM_MODEL_DIRECTORY and MSG_OPEN_OBJECT_FROM_METADATA_BROWSER are fixed
	  * prompts with no slot.
	  */
	 public static final TextInstance MSG_OPEN_MODEL_FROM_MODEL_DIRECTORY = new TextInstance("MSG_OPEN_MODEL_FROM_MODEL_DIRECTORY","MSG_OPEN_MODEL_FROM_MODEL_DIRECTORY","Open a model from the Model Directory.",null);

	 public static final TextInstance MSG_OPEN_OBJECT_FROM_METADATA_BROWSER = new TextInstance("MSG_OPEN_OBJECT_FROM_METADATA_BROWSER","MSG_OPEN_OBJECT_FROM_METADATA_BROWSER","Open a diagram, a report, or trace lineage from the Metadata Browser.",null);

	 /**
	  * Declared as a one-slot literal, so it must be called as toString with the profile name. The
	  * slot sits mid-sentence without quotes, unlike MSG_PROFILE_NOT_COMPATIBLE.
	  */
	 public static final TextInstance_String MSG_MODEL_DATA_COULDNT_READ_WITH_PROFILE = new TextInstance_String("MSG_MODEL_DATA_COULDNT_READ_WITH_PROFILE","MSG_MODEL_DATA_COULDNT_READ_WITH_PROFILE","The model's data could not be read with {0} profile.",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});

	 /**
	  * Instructional hint with no slot. MSG_CLICK_TO_CREATE_ANNOTATION below has the same shape.
	  */
	 public static final TextInstance MSG_DRAG_DROP_RELATIONSHIP_SOURCE = new TextInstance("MSG_DRAG_DROP_RELATIONSHIP_SOURCE","MSG_DRAG_DROP_RELATIONSHIP_SOURCE","Drag from the source table to create a relationship",null);

	 public static final TextInstance MSG_CLICK_TO_CREATE_ANNOTATION = new TextInstance("MSG_CLICK_TO_CREATE_ANNOTATION","MSG_CLICK_TO_CREATE_ANNOTATION","Click to create an annotation",null);

	 /**
	  * Both slots are declared with type "String" even though the wording treats them as counts. A
	  * caller therefore converts numbers to text before passing them, for example
	  * String.valueOf(120).
	  */
	 public static final TextInstance_String_String MSG_LARGE_DIAGRAM_OPEN = new TextInstance_String_String("MSG_LARGE_DIAGRAM_OPEN","MSG_LARGE_DIAGRAM_OPEN","This diagram has {0} entities and {1} columns, and may take a few minutes to open. How you want to proceed?",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")});

	 /**
	  * MSG_SELECT_DIAGRAM and the two object-in-diagram messages after it carry no slot, so the
	  * object and diagram names are not filled in.
	  */
	 public static final TextInstance MSG_SELECT_DIAGRAM = new TextInstance("MSG_SELECT_DIAGRAM","MSG_SELECT_DIAGRAM","Select a diagram to open object.",null);

	 public static final TextInstance MSG_OBJECT_NOT_USED_IN_OTHER_DIAGRAM = new TextInstance("MSG_OBJECT_NOT_USED_IN_OTHER_DIAGRAM","MSG_OBJECT_NOT_USED_IN_OTHER_DIAGRAM","Object is not used in other diagram.",null);

	 public static final TextInstance MSG_OBJECT_NOT_IN_ANY_DIAGRAM = new TextInstance("MSG_OBJECT_NOT_IN_ANY_DIAGRAM","MSG_OBJECT_NOT_IN_ANY_DIAGRAM","Object is not in any diagram.",null);

	 /**
	  * MSG_CANT_ADD_REF_TO_DIAGRAM and MSG_JUST_TABLES_VIEWS_CAN_ADD_TO_DIAGRAM only state the
	  * rules in words. No check here decides what may be added to a diagram.
	  */
	 public static final TextInstance MSG_CANT_ADD_REF_TO_DIAGRAM = new TextInstance("MSG_CANT_ADD_REF_TO_DIAGRAM","MSG_CANT_ADD_REF_TO_DIAGRAM","References cannot be added to the Diagram.",null);

	 public static final TextInstance MSG_JUST_TABLES_VIEWS_CAN_ADD_TO_DIAGRAM = new TextInstance("MSG_JUST_TABLES_VIEWS_CAN_ADD_TO_DIAGRAM","MSG_JUST_TABLES_VIEWS_CAN_ADD_TO_DIAGRAM","Only Tables and Views can be added to a Diagram.",null);

	 /**
	  * One-slot literal. The value replaces {0} just before the final period, so the caller passes
	  * the bare name without punctuation.
	  */
	 public static final TextInstance_String MSG_SELECT_RUNTIME_CONTEXT_FOR = new TextInstance_String("MSG_SELECT_RUNTIME_CONTEXT_FOR","MSG_SELECT_RUNTIME_CONTEXT_FOR","Select a runtime context for {0}.",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});

	 /**
	  * One slot wrapped in escaped double quotes. It is the markup-free counterpart of
	  * MSG_NO_MATCHING_RESULTS_FOR.
	  */
	 public static final TextInstance_String MSG_NO_MATCH_RESULTS_FOR = new TextInstance_String("MSG_NO_MATCH_RESULTS_FOR","MSG_NO_MATCH_RESULTS_FOR","No matching results for \"{0}\".",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
	 
	 /**
	  * Kept as MSG_MACHING_FOR, the same spelling used in its add call. Like
	  * MSG_NO_MATCH_RESULTS_FOR, it quotes its single {0} value.
	  */
	 public static final TextInstance_String MSG_MACHING_FOR = new TextInstance_String("MSG_MACHING_FOR","MSG_MACHING_FOR","Matching results for \"{0}\".",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});

	 public static final TextInstance MSG_NO_TEXT = new TextInstance("MSG_NO_TEXT","MSG_NO_TEXT","",null);

	 /**
	  * MSG_NO_WARNINGS_ERRORS, MSG_NO_STATUS and MSG_NO_ERRORS hold full phrases rather than
	  * building on MSG_NO, so no trailing-space joining is needed for them.
	  */
	 public static final TextInstance MSG_NO_WARNINGS_ERRORS = new TextInstance("MSG_NO_WARNINGS_ERRORS","MSG_NO_WARNINGS_ERRORS","No Warnings and Errors",null);

	 public static final TextInstance MSG_NO_STATUS = new TextInstance("MSG_NO_STATUS","MSG_NO_STATUS","No Status",null);

	 public static final TextInstance MSG_NO_ERRORS = new TextInstance("MSG_NO_ERRORS","MSG_NO_ERRORS","No Errors",null);

	 public static final TextInstance MSG_ALL = new TextInstance("","MSG_ALL","All",null);

	 /**
	  * MSG_WARNINGS_ERRORS, MSG_CONTEXT, MSG_STATUS and MSG_ERRORS are single labels without a
	  * slot or trailing separator.
	  */
	 public static final TextInstance MSG_WARNINGS_ERRORS = new TextInstance("MSG_WARNINGS_ERRORS","MSG_WARNINGS_ERRORS","Warnings and Errors",null);

	 public static final TextInstance MSG_CONTEXT = new TextInstance("MSG_CONTEXT","MSG_CONTEXT","Context",null);

	 public static final TextInstance MSG_STATUS = new TextInstance("MSG_STATUS","MSG_STATUS","Status",null);

	 public static final TextInstance MSG_ERRORS = new TextInstance("MSG_ERRORS","MSG_ERRORS","Errors",null);

	 public static final TextInstance MSG_HIDE_MESSAGE = new TextInstance("MSG_HIDE_MESSAGE","MSG_HIDE_MESSAGE","Hide message.",null);

	 public static final TextInstance MSG_GET_FLASH = new TextInstance("MSG_GET_FLASH","MSG_GET_FLASH","Get Flash",null);

	 /**
	  * Starts with a space, so it is meant to follow a name directly. For example, "Owner" joined
	  * with the default text reads "Owner (User Defined Property)".
	  */
	 public static final TextInstance MSG_USER_DEFINED_PROPERTY = new TextInstance("MSG_USER_DEFINED_PROPERTY","MSG_USER_DEFINED_PROPERTY"," (User Defined Property)",null);

	 /**
	  * Leading space like MSG_USER_DEFINED_PROPERTY. For example, "Customer" joined with the
	  * default text gives "Customer (Term)".
	  */
	 public static final TextInstance MSG_TERM = new TextInstance("MSG_TERM","MSG_TERM"," (Term)",null);

	 public static final TextInstance MSG_ERROR_OCCURED = new TextInstance("MSG_ERROR_OCCURED","MSG_ERROR_OCCURED","An error occurred.",null);

	 /**
	  * MSG_REQUEST_TIME_OUT, MSG_REQUEST_FAILED and MSG_REQUEST_FAILED_CHECK_LOG differ only in
	  * the cause and in which connection or log they point to. They are separate keys.
	  */
	 public static final TextInstance MSG_REQUEST_TIME_OUT = new TextInstance("MSG_REQUEST_TIME_OUT","MSG_REQUEST_TIME_OUT","The request timed out. Check the server connection and try again.",null);

	 public static final TextInstance MSG_REQUEST_FAILED = new TextInstance("MSG_REQUEST_FAILED","MSG_REQUEST_FAILED","The request failed. Check the server connection and try again.",null);

	 public static final TextInstance MSG_REQUEST_FAILED_CHECK_LOG = new TextInstance("MSG_REQUEST_FAILED_CHECK_LOG","MSG_REQUEST_FAILED_CHECK_LOG","The request failed. Check the server log and try again.",null);

	 /**
	  * Ends with ": ", so a detail joined after it is already separated. For example, the default
	  * text joined with "timeout" reads "Error: timeout".
	  */
	 public static final TextInstance MSG_ERROR = new TextInstance("MSG_ERROR","MSG_ERROR","Error: ",null);

	 /**
	  * Same trailing ": " pattern as MSG_ERROR, so an appended source name is separated by the
	  * space.
	  */
	 public static final TextInstance MSG_SOURCE = new TextInstance("MSG_SOURCE","MSG_SOURCE","Source: ",null);

	 /**
	  * Ends with " - ", so the request text joined after it reads as one line.
	  */
	 public static final TextInstance MSG_NULL_RESPONSE_FOR_REQUEST = new TextInstance("MSG_NULL_RESPONSE_FOR_REQUEST","MSG_NULL_RESPONSE_FOR_REQUEST","Null response for request - ",null);

	 public static final TextInstance MSG_NO_OBJECT_TO_SEARCH = new TextInstance("MSG_NO_OBJECT_TO_SEARCH","MSG_NO_OBJECT_TO_SEARCH","There are no objects to search in.",null);

	 /**
	  * The second sentence tells the user how to get operation details. No code here expands
	  * objects.
	  */
	 public static final TextInstance MSG_NO_OPERATIONS_TO_DISPLAY = new TextInstance("MSG_NO_OPERATIONS_TO_DISPLAY","MSG_NO_OPERATIONS_TO_DISPLAY","There are no operations to display. Expand surrounding objects to see operation details.",null);

	 /**
	  * Import and export tool tips come in pairs with their own keys, so each direction can be
	  * reworded separately.
	  */
	 public static final TextInstance TIP_IMPORT_COMBOBRIDGE = new TextInstance("TIP_IMPORT_COMBOBRIDGE","TIP_IMPORT_COMBOBRIDGE","Choose a bridge tool to process this import operation",null);

	 public static final TextInstance TIP_EXPORT_COMBOBRIDGE = new TextInstance("TIP_EXPORT_COMBOBRIDGE","TIP_EXPORT_COMBOBRIDGE","Choose a bridge tool to process this export operation",null);

	 public static final TextInstance TIP_IMPORT_BRIDGE_LIST = new TextInstance("TIP_IMPORT_BRIDGE_LIST","TIP_IMPORT_BRIDGE_LIST","Show import tools list",null);

	 public static final TextInstance TIP_EXPORT_BRIDGE_LIST = new TextInstance("TIP_EXPORT_BRIDGE_LIST","TIP_EXPORT_BRIDGE_LIST","Show export tools list",null);

	 /**
	  * The execution tool tips for import and export differ only in the operation word. Neither
	  * has a slot for the service name.
	  */
	 public static final TextInstance TIP_IMPORT_COMBOEXECUTION = new TextInstance("TIP_IMPORT_COMBOEXECUTION","TIP_IMPORT_COMBOEXECUTION","The MIMB WebService that will execute the import operation",null);

	 public static final TextInstance TIP_EXPORT_COMBOEXECUTION = new TextInstance("TIP_EXPORT_COMBOEXECUTION","TIP_EXPORT_COMBOEXECUTION","The MIMB WebService that will execute the export operation",null);

	 public static final TextInstance TIP_IMPORT_COMBOFILELOCATION = new TextInstance("TIP_IMPORT_COMBOFILELOCATION","TIP_IMPORT_COMBOFILELOCATION","The location of the file(s) that are imported",null);

	 public static final TextInstance TIP_EXPORT_COMBOFILELOCATION = new TextInstance("TIP_EXPORT_COMBOFILELOCATION","TIP_EXPORT_COMBOFILELOCATION","The location of the exported file(s)",null);

	 /**
	  * Short label with no slot. The check levels themselves are not defined in this class.
	  */
	 public static final TextInstance TIP_IMPORT_VALIDATION = new TextInstance("TIP_IMPORT_VALIDATION","TIP_IMPORT_VALIDATION","Consistency check level",null);

	 public static final TextInstance TIP_BTNIMPORT = new TextInstance("TIP_BTNIMPORT","TIP_BTNIMPORT","Start the import process",null);

	 public static final TextInstance TIP_BTNEXPORT = new TextInstance("TIP_BTNEXPORT","TIP_BTNEXPORT","Start the export process",null);

	 public static final TextInstance TIP_GENERATE_SCRIPT = new TextInstance("TIP_GENERATE_SCRIPT","TIP_GENERATE_SCRIPT","Generate script file based on current parameters",null);

	 public static final TextInstance TIP_TEST_CONNECTION = new TextInstance("TIP_TEST_CONNECTION","TIP_TEST_CONNECTION","Test connection",null);

	 public static final TextInstance TIP_DOWNLOAD_LOG = new TextInstance("TIP_DOWNLOAD_LOG","TIP_DOWNLOAD_LOG","Download log messages as a text file",null);

	 public static final TextInstance TIP_LINEAGE_OBJECT = new TextInstance("TIP_LINEAGE_OBJECT","TIP_LINEAGE_OBJECT","Trace data flow lineage in this model",null);

	 /**
	  * Backward and forward trace tips pair with TIP_DISABLE_LINEAGE_BACKWARD and
	  * TIP_DISABLE_LINEAGE_FORWARD further down, which carry the texts for the case where the
	  * selected object has no lineage or impact.
	  */
	 public static final TextInstance TIP_LINEAGE_BACKWARD = new TextInstance("TIP_LINEAGE_BACKWARD","TIP_LINEAGE_BACKWARD","Trace data lineage",null);

	 public static final TextInstance TIP_LINEAGE_FORWARD = new TextInstance("TIP_LINEAGE_FORWARD","TIP_LINEAGE_FORWARD","Trace data impact",null);

	 public static final TextInstance TIP_LINEAGE = new TextInstance("TIP_LINEAGE","TIP_LINEAGE","Trace data flow or semantic lineage",null);

	 public static final TextInstance TIP_LINEAGE_MODEL = new TextInstance("TIP_LINEAGE_MODEL","TIP_LINEAGE_MODEL","Show Model Lineage",null);

	 /**
	  * Same text as TIP_SHOW_IN_MODELBROWSER below, but with its own key and add call. Changing
	  * one text leaves the other as it was.
	  */
	 public static final TextInstance TIP_BROWSE_OBJECT = new TextInstance("TIP_BROWSE_OBJECT","TIP_BROWSE_OBJECT","Show Object in Metadata Browser",null);

	 public static final TextInstance TIP_SHOW_IN_DIAGRAM = new TextInstance("TIP_SHOW_IN_DIAGRAM","TIP_SHOW_IN_DIAGRAM","Show Object in Diagram Visualizer",null);

	 public static final TextInstance TIP_SHOW_IN_LINEAGE = new TextInstance("TIP_SHOW_IN_LINEAGE","TIP_SHOW_IN_LINEAGE","Show Object in Lineage Visualizer",null);

	 /**
	  * Same text as TIP_BROWSE_OBJECT. Removing either constant also means removing its add call
	  * in the static block.
	  */
	 public static final TextInstance TIP_SHOW_IN_MODELBROWSER = new TextInstance("TIP_SHOW_IN_MODELBROWSER","TIP_SHOW_IN_MODELBROWSER","Show Object in Metadata Browser",null);

	 public static final TextInstance TIP_SELECT_MODEL = new TextInstance("TIP_SELECT_MODEL","TIP_SELECT_MODEL","Select the Model to Browse",null);

	 public static final TextInstance TIP_VIEW_MULTMODEL = new TextInstance("TIP_VIEW_MULTMODEL","TIP_VIEW_MULTMODEL","View Multi Model Content",null);

	 public static final TextInstance TIP_DELETE_LOG = new TextInstance("TIP_DELETE_LOG","TIP_DELETE_LOG","Delete log messages from server",null);

	 public static final TextInstance TIP_DOWNLOAD_FILE = new TextInstance("TIP_DOWNLOAD_FILE","TIP_DOWNLOAD_FILE","Click here to download exported file",null);

	 public static final TextInstance TIP_FILTER_LOG = new TextInstance("TIP_FILTER_LOG","TIP_FILTER_LOG","Filter logs by types",null);

	 public static final TextInstance TIP_LINEAGE_OVERVIEW = new TextInstance("TIP_LINEAGE_OVERVIEW","TIP_LINEAGE_OVERVIEW","Semantic and data flow model connection overview",null);

	 public static final TextInstance TIP_LINEAGE_DEPENDENCY = new TextInstance("TIP_LINEAGE_DEPENDENCY","TIP_LINEAGE_DEPENDENCY","Trace semantic and data flow model connection to this model",null);

	 public static final TextInstance TIP_LABELS = new TextInstance("TIP_LABELS","TIP_LABELS","Manage labels",null);

	 public static final TextInstance TIP_COMMENTS = new TextInstance("TIP_COMMENTS","TIP_COMMENTS","Manage comments",null);

	 public static final TextInstance TIP_MODEL_DEPENDENCY = new TextInstance("TIP_MODEL_DEPENDENCY","TIP_MODEL_DEPENDENCY","Semantic and data flow model connection overview in this model directory",null);

	 public static final TextInstance TIP_LINEAGE_ANALYZER = new TextInstance("TIP_LINEAGE_ANALYZER","TIP_LINEAGE_ANALYZER","Data and semantic flow overview of this model ",null);

	 public static final TextInstance TIP_METADATA_BROWSER = new TextInstance("TIP_METADATA_BROWSER","TIP_METADATA_BROWSER","Browse and navigate metadata defined in this model",null);

	 public static final TextInstance TIP_BIZ_OPEN_OBJECT = new TextInstance("TIP_BIZ_OPEN_OBJECT","TIP_BIZ_OPEN_OBJECT","Open the selected object",null);

	 /**
	  * Differs from TIP_BROWSE_OBJECT by naming the tab. TIP_BROWSE_OBJECT_IN_DIRECTORY after it
	  * does the same for the Model Directory tab.
	  */
	 public static final TextInstance TIP_BROWSE_OBJECT_IN = new TextInstance("TIP_BROWSE_OBJECT_IN","TIP_BROWSE_OBJECT_IN","Show object in the Metadata Browser tab",null);

	 public static final TextInstance TIP_BROWSE_OBJECT_IN_DIRECTORY = new TextInstance("TIP_BROWSE_OBJECT_IN_DIRECTORY","TIP_BROWSE_OBJECT_IN_DIRECTORY","Show object in the Model Directory tab",null);

	 public static final TextInstance TIP_LINEAGE_ADVANCED = new TextInstance("TIP_LINEAGE_ADVANCED","TIP_LINEAGE_ADVANCED","Select various options before tracing data flow and semantic lineage analysis",null);

	 public static final TextInstance TIP_DOWNLOAD = new TextInstance("TIP_DOWNLOAD","TIP_DOWNLOAD","Download all to an Excel file",null);

	 /**
	  * Same words as TEXT_ACTIONS_FOR_THE_SELECTED_OBJECT further down, except that text ends with
	  * a period and this one does not.
	  */
	 public static final TextInstance TIP_ACTIONS_FOR_THE_SELECTED_OBJECT = new TextInstance("TIP_ACTIONS_FOR_THE_SELECTED_OBJECT","TIP_ACTIONS_FOR_THE_SELECTED_OBJECT","Actions for the selected object",null);

	 /**
	  * Pairs with TIP_DISABLE_LINEAGE_SEMANTICDEFINITION, and TIP_GLOSSARY_TRACE pairs with
	  * TIP_DISABLE_GLOSSARY_TRACE. Each enabled tip has a matching disabled-state text.
	  */
	 public static final TextInstance TIP_LINEAGE_SEMANTICDEFINITION = new TextInstance("TIP_LINEAGE_SEMANTICDEFINITION","TIP_LINEAGE_SEMANTICDEFINITION","Trace semantic flow (and data flow pass through) lineage in configuration to obtain the object definition(s)",null);

	 public static final TextInstance TIP_GLOSSARY_TRACE = new TextInstance("TIP_GLOSSARY_TRACE","TIP_GLOSSARY_TRACE","Trace semantic flow (and data flow pass through) lineage in configuration to obtain the object usage(s)",null);

	 public static final TextInstance TIP_LABEL_VIEW = new TextInstance("TIP_LABEL_VIEW","TIP_LABEL_VIEW","Select labels view",null);

	 public static final TextInstance TIP_SUMMARIZE_OBJECT = new TextInstance("TIP_SUMMARIZE_OBJECT","TIP_SUMMARIZE_OBJECT","Summarize this Object and all its children",null);

	 public static final TextInstance TIP_COLLAPSE = new TextInstance("TIP_COLLAPSE","TIP_COLLAPSE","Collapse selected node completely",null);

	 /**
	  * Holds an HTML break tag written as <br> without a slash, unlike the <br/> used in
	  * MSG_NO_MATCHING_RESULTS_FOR and ERR_CANNOT_CONNECT_REMOTEHOST. The tag passes through as
	  * literal text.
	  */
	 public static final TextInstance TIP_TOGGLE_HIGHLIGHT = new TextInstance("TIP_TOGGLE_HIGHLIGHT","TIP_TOGGLE_HIGHLIGHT","Click to highlight the path of the selected object (Click on an empty area of the canvas to clear it).<br>Double click or do a long click to enable auto highlight on any selected object.",null);

	 public static final TextInstance TIP_LINEAGE_OVERVIEW_TREE_VIEW = new TextInstance("TIP_LINEAGE_OVERVIEW_TREE_VIEW","TIP_LINEAGE_OVERVIEW_TREE_VIEW","Lists the objects involved in this lineage",null);

	 public static final TextInstance TIP_DEBUG = new TextInstance("TIP_DEBUG","TIP_DEBUG","Generate all debug logs",null);

	 /**
	  * Leading space so it can follow a property name, in the same way as
	  * MSG_USER_DEFINED_PROPERTY.
	  */
	 public static final TextInstance TIP_CUSTOM_PROPERTY = new TextInstance("TIP_CUSTOM_PROPERTY","TIP_CUSTOM_PROPERTY"," (Custom property)",null);

	 public static final TextInstance TIP_ACTIONS = new TextInstance("TIP_ACTIONS","TIP_ACTIONS","Actions for this model",null);

	 /**
	  * One-slot literal. For example, TIP_BACK_TO.toString("Diagram") passes {"Diagram"}, filling
	  * {0} after "back to". The parameter list has a single entry, "0".
	  */
	 public static final TextInstance_String TIP_BACK_TO = new TextInstance_String("TIP_BACK_TO","TIP_BACK_TO","Click to go back to {0}, hold to see history.",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
	
	 public static final TextInstance TIP_NONE = new TextInstance("TIP_NONE","TIP_NONE","None",null);

	 /**
	  * One-slot literal with the same shape as TIP_BACK_TO. Its parameter list declares "0" to
	  * match the single {0}.
	  */
	 public static final TextInstance_String TIP_FORWARD_TO = new TextInstance_String("TIP_FORWARD_TO","TIP_FORWARD_TO","Click to go forward to to {0}, hold to see history.",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
	
	 /**
	  * The four TIP_DISABLE_ texts each explain why one of the four trace tips does not apply to
	  * the selected object.
	  */
	 public static final TextInstance TIP_DISABLE_LINEAGE_BACKWARD = new TextInstance("TIP_DISABLE_LINEAGE_BACKWARD","TIP_DISABLE_LINEAGE_BACKWARD","Selected object does not have data lineage",null);

	 public static final TextInstance TIP_DISABLE_LINEAGE_FORWARD = new TextInstance("TIP_DISABLE_LINEAGE_FORWARD","TIP_DISABLE_LINEAGE_FORWARD","Selected object does not have data impact",null);

	 public static final TextInstance TIP_DISABLE_LINEAGE_SEMANTICDEFINITION = new TextInstance("TIP_DISABLE_LINEAGE_SEMANTICDEFINITION","TIP_DISABLE_LINEAGE_SEMANTICDEFINITION","Selected object does not have semantic definition",null);

	 public static final TextInstance TIP_DISABLE_GLOSSARY_TRACE = new TextInstance("TIP_DISABLE_GLOSSARY_TRACE","TIP_DISABLE_GLOSSARY_TRACE","Selected object does not have semantic usage",null);

	 public static final TextInstance TIP_REMOVE = new TextInstance("TIP_REMOVE","TIP_REMOVE","Remove the selected object",null);

	 /**
	  * TIP_ERROR, TIP_WARNUNG, TIP_ICON_DEBUG and TIP_INFORMATION are single-word labels.
	  * TIP_WARNUNG keeps its spelling in both the declaration and its add call.
	  */
	 public static final TextInstance TIP_ERROR = new TextInstance("TIP_ERROR","TIP_ERROR","Error",null);

	 public static final TextInstance TIP_WARNUNG = new TextInstance("TIP_WARNUNG","TIP_WARNUNG","Warning",null);

	 public static final TextInstance TIP_ICON_DEBUG = new TextInstance("TIP_ICON_DEBUG","TIP_ICON_DEBUG","Debug",null);

	 public static final TextInstance TIP_INFORMATION = new TextInstance("TIP_INFORMATION","TIP_INFORMATION","Information",null);

	 public static final TextInstance TIP_FIND_IN_MODEL = new TextInstance("TIP_FIND_IN_MODEL","TIP_FIND_IN_MODEL","Find in this Model",null);

	
	 /**
	  * Same words as TIP_ACTIONS_FOR_THE_SELECTED_OBJECT plus a final period. The two are
	  * independent keys.
	  */
	 public static final TextInstance TEXT_ACTIONS_FOR_THE_SELECTED_OBJECT = new TextInstance("TEXT_ACTIONS_FOR_THE_SELECTED_OBJECT","TEXT_ACTIONS_FOR_THE_SELECTED_OBJECT","Actions for the selected object.",null);

	
	 /**
	  * Same text as MENU_ACTIONS further down, but a separate key with a separate add call.
	  */
	 public static final TextInstance UI_ACTIONS = new TextInstance("UI_ACTIONS","UI_ACTIONS","Actions",null);

	 public static final TextInstance UI_EXPORT = new TextInstance("UI_EXPORT","UI_EXPORT","Export",null);

	 public static final TextInstance UI_IMPORT = new TextInstance("UI_IMPORT","UI_IMPORT","Import",null);

	 /**
	  * UI_IMPORT_FROM, UI_EXPORT_TO, UI_EXECUTE_ON and UI_WITH are phrase fragments without
	  * trailing spaces, so any joining code must add its own separators.
	  */
	 public static final TextInstance UI_IMPORT_FROM = new TextInstance("UI_IMPORT_FROM","UI_IMPORT_FROM","Import from",null);

	 public static final TextInstance UI_EXPORT_TO = new TextInstance("UI_EXPORT_TO","UI_EXPORT_TO","Export to",null);

	 public static final TextInstance UI_EXECUTE_ON = new TextInstance("UI_EXECUTE_ON","UI_EXECUTE_ON","Execute on",null);

	 public static final TextInstance UI_WITH = new TextInstance("UI_WITH","UI_WITH","with",null);

	 public static final TextInstance UI_SUBSET = new TextInstance("UI_SUBSET","UI_SUBSET","Subset",null);

	 public static final TextInstance UI_CLOSE = new TextInstance("UI_CLOSE","UI_CLOSE","Close",null);

	 /**
	  * Same text as UI_EXTERNAL_MODEL further down. Both are kept as separate keys.
	  */
	 public static final TextInstance UI_TYPE_MODEL = new TextInstance("UI_TYPE_MODEL","UI_TYPE_MODEL","Model",null);

	 public static final TextInstance UI_TYPE_MULTIMODEL = new TextInstance("UI_TYPE_MULTIMODEL","UI_TYPE_MULTIMODEL","Multi-Model",null);
	 
	 public static final TextInstance UI_MODEL_DIRECTORY = new TextInstance("UI_MODEL_DIRECTORY","UI_MODEL_DIRECTORY","Model Directory",null);

	 public static final TextInstance UI_BROWSE = new TextInstance("UI_BROWSE","UI_BROWSE","Metadata Browser",null);

	 public static final TextInstance UI_MM_BROWSE = new TextInstance("UI_MM_BROWSE","UI_MM_BROWSE","Model Browser",null);

	 public static final TextInstance UI_ANALYZE = new TextInstance("UI_ANALYZE","UI_ANALYZE","Analyze",null);

	 public static final TextInstance UI_DIAGRAM = new TextInstance("UI_DIAGRAM","UI_DIAGRAM","Diagram",null);

	 /**
	  * The key says LINEAGE but the text is "Lineage Analyzer". Call sites refer to the key, so
	  * rewording the text does not touch them.
	  */
	 public static final TextInstance UI_LINEAGE = new TextInstance("UI_LINEAGE","UI_LINEAGE","Lineage Analyzer",null);

	 public static final TextInstance UI_DATA_FLOW_OVERVIEW = new TextInstance("UI_DATA_FLOW_OVERVIEW","UI_DATA_FLOW_OVERVIEW","Data Flow Overview",null);

	 public static final TextInstance UI_ACTIVITY_DETAILED_LINEAGE = new TextInstance("UI_ACTIVITY_DETAILED_LINEAGE","UI_ACTIVITY_DETAILED_LINEAGE","Activity Detailed Lineage",null);

	 public static final TextInstance UI_DATA_SUMMARY_LINEAGE = new TextInstance("UI_DATA_SUMMARY_LINEAGE","UI_DATA_SUMMARY_LINEAGE","Data Summary Lineage",null);

	 public static final TextInstance UI_TEST = new TextInstance("UI_TEST","UI_TEST","Test",null);

	 /**
	  * The key is UI_ABORT while the text reads "Stop". Only the key ties the constant to its
	  * uses, so the text can change freely.
	  */
	 public static final TextInstance UI_ABORT = new TextInstance("UI_ABORT","UI_ABORT","Stop",null);

	 public static final TextInstance UI_SCRIPT = new TextInstance("UI_SCRIPT","UI_SCRIPT","Script",null);

	 public static final TextInstance UI_SPEC = new TextInstance("UI_SPEC","UI_SPEC","Specifications", null);

	 public static final TextInstance UI_CANCEL = new TextInstance("UI_CANCEL","UI_CANCEL","Cancel",null);

	 public static final TextInstance UI_OK = new TextInstance("UI_OK","UI_OK","OK",null);

	 public static final TextInstance UI_APPLY = new TextInstance("UI_APPLY","UI_APPLY","Apply",null);

	 /**
	  * UI_HOST and UI_URL are separate labels for the name and the address of the host.
	  */
	 public static final TextInstance UI_HOST = new TextInstance("UI_HOST","UI_HOST","Host Name",null);

	 public static final TextInstance UI_URL = new TextInstance("UI_URL","UI_URL","Host URL",null);

	 public static final TextInstance UI_REMOTE_HOST = new TextInstance("UI_REMOTE_HOST","UI_REMOTE_HOST","Remote Host",null);

	 public static final TextInstance UI_CONNECT = new TextInstance("UI_CONNECT","UI_CONNECT","Connect",null);

	 public static final TextInstance UI_DOWNLOAD_FILE = new TextInstance("UI_DOWNLOAD_FILE","UI_DOWNLOAD_FILE","Download exported file",null);

	 public static final TextInstance UI_SAVE_LOG = new TextInstance("UI_SAVE_LOG","UI_SAVE_LOG","Save Log",null);

	 public static final TextInstance UI_LOG = new TextInstance("UI_LOG","UI_LOG","Log Messages",null);

	 /**
	  * The key says EMPTY but the text is "No Logs". It is separate from MSG_EMPTY, which reads
	  * just "Empty".
	  */
	 public static final TextInstance UI_EMPTY = new TextInstance("UI_EMPTY","UI_EMPTY","No Logs",null);

	 public static final TextInstance UI_METAMODEL = new TextInstance("UI_METAMODEL","UI_METAMODEL","Meta Integration Metamodel Mapping",null);

	 public static final TextInstance UI_DELETE_LOG = new TextInstance("UI_DELETE_LOG","UI_DELETE_LOG","Clear Log",null);

	 public static final TextInstance UI_SELECT_BRIDGE = new TextInstance("UI_SELECT_BRIDGE","UI_SELECT_BRIDGE","Select a Model Bridge",null);

	 public static final TextInstance UI_SHOW = new TextInstance("UI_SHOW","UI_SHOW","Show",null);

	 /**
	  * UI_REPO_ERROR and UI_TEST_ERROR are titles for separate message lists and share no text
	  * with MSG_REPO_ERROR or MSG_TEST_FAILED.
	  */
	 public static final TextInstance UI_REPO_ERROR = new TextInstance("UI_REPO_ERROR","UI_REPO_ERROR","Repository Browsing Error Messages",null);

	 public static final TextInstance UI_TEST_ERROR = new TextInstance("UI_TEST_ERROR","UI_TEST_ERROR","Testing Error Messages",null);

	 public static final TextInstance UI_ABOUT = new TextInstance("UI_ABOUT","UI_ABOUT","About",null);

	 /**
	  * The four UI_SHOW_ texts differ only in the target view name, each with its own key.
	  */
	 public static final TextInstance UI_SHOW_MODELHOME = new TextInstance("UI_SHOW_MODELHOME","UI_SHOW_MODELHOME","Show in the Model Directory",null);

	 public static final TextInstance UI_SHOW_MODELBROWSER = new TextInstance("UI_SHOW_MODELBROWSER","UI_SHOW_MODELBROWSER","Show in the Metadata Browser",null);

	 public static final TextInstance UI_SHOW_LINEAGE = new TextInstance("UI_SHOW_LINEAGE","UI_SHOW_LINEAGE","Show in the Lineage",null);

	 public static final TextInstance UI_SHOW_DIAGRAM = new TextInstance("UI_SHOW_DIAGRAM","UI_SHOW_DIAGRAM","Show in the Diagram",null);

	 public static final TextInstance UI_CONNECTING = new TextInstance("UI_CONNECTING","UI_CONNECTING","Connecting...",null);

	 public static final TextInstance UI_CLICK_REFERENCE = new TextInstance("UI_CLICK_REFERENCE","UI_CLICK_REFERENCE","Click to open the reference.",null);

	 public static final TextInstance UI_MODEL_DEPENDENCY = new TextInstance("UI_MODEL_DEPENDENCY","UI_MODEL_DEPENDENCY","Model Connections",null);

	 public static final TextInstance UI_BALLOON = new TextInstance("UI_BALLOON","UI_BALLOON","Balloon",null);

	 public static final TextInstance UI_NOTATION = new TextInstance("UI_NOTATION","UI_NOTATION","Notation",null);

	 public static final TextInstance UI_RELATIONSHIP_LABEL = new TextInstance("UI_RELATIONSHIP_LABEL","UI_RELATIONSHIP_LABEL","Relationship Labels",null);

	 public static final TextInstance UI_ENTITY_DISPLAY_LEVEL = new TextInstance("UI_ENTITY_DISPLAY_LEVEL","UI_ENTITY_DISPLAY_LEVEL","Entity Display Level",null);

	 public static final TextInstance UI_ATTRIBUTE_OPTIONS = new TextInstance("UI_ATTRIBUTE_OPTIONS","UI_ATTRIBUTE_OPTIONS","Attribute Options",null);

	 public static final TextInstance UI_FORMAT_OPTIONS = new TextInstance("UI_FORMAT_OPTIONS","UI_FORMAT_OPTIONS","Format Options",null);

	 public static final TextInstance UI_DIAGRAM_OPTIONS = new TextInstance("UI_DIAGRAM_OPTIONS","UI_DIAGRAM_OPTIONS","Diagram Options",null);

	 /**
	  * Ends with an ellipsis, unlike the other option labels around it. The ellipsis is part of
	  * the literal.
	  */
	 public static final TextInstance UI_CHANGE_FORMAT = new TextInstance("UI_CHANGE_FORMAT","UI_CHANGE_FORMAT","Change Format...",null);

	 public static final TextInstance UI_BACKGROUND_COLOR = new TextInstance("UI_BACKGROUND_COLOR","UI_BACKGROUND_COLOR","Background Color",null);

	 public static final TextInstance UI_SHOW_PATH = new TextInstance("UI_SHOW_PATH","UI_SHOW_PATH","Show Path",null);

	 public static final TextInstance UI_SUMMARIZE_OBJECT = new TextInstance("UI_SUMMARIZE_OBJECT","UI_SUMMARIZE_OBJECT","Summarize this Object",null);

	 public static final TextInstance UI_EXPAND = new TextInstance("UI_EXPAND","UI_EXPAND","Expand",null);

	 public static final TextInstance UI_COLLAPSE = new TextInstance("UI_COLLAPSE","UI_COLLAPSE","Collapse",null);

	 public static final TextInstance UI_HIGHLIGHT = new TextInstance("UI_HIGHLIGHT","UI_HIGHLIGHT","Highlight",null);

	 public static final TextInstance UI_CLEAR_HIGHLIGHT = new TextInstance("UI_CLEAR_HIGHLIGHT","UI_CLEAR_HIGHLIGHT","Clear Highlight",null);

	 public static final TextInstance UI_DATA_LINEAGE = new TextInstance("UI_DATA_LINEAGE","UI_DATA_LINEAGE","Data Lineage",null);

	 public static final TextInstance UI_DATA_IMPACT = new TextInstance("UI_DATA_IMPACT","UI_DATA_IMPACT","Data Impact",null);

	 public static final TextInstance UI_SEMANTIC_DEFINITION = new TextInstance("UI_SEMANTIC_DEFINITION","UI_SEMANTIC_DEFINITION","Semantic Definition",null);

	 public static final TextInstance UI_SEMANTIC_USAGE = new TextInstance("UI_SEMANTIC_USAGE","UI_SEMANTIC_USAGE","Semantic Usage",null);

	 public static final TextInstance UI_OPTIONS = new TextInstance("UI_OPTIONS","UI_OPTIONS","Options",null);

	 public static final TextInstance UI_TRACE = new TextInstance("UI_TRACE","UI_TRACE","Trace",null);

	 public static final TextInstance UI_ADVANCED_LINEAGE_OPTIONS = new TextInstance("UI_ADVANCED_LINEAGE_OPTIONS","UI_ADVANCED_LINEAGE_OPTIONS","Advanced Lineage Options",null);

	 public static final TextInstance UI_ANALYZER = new TextInstance("UI_ANALYZER","UI_ANALYZER","Analyzer",null);

	 public static final TextInstance UI_DETAILS = new TextInstance("UI_DETAILS","UI_DETAILS","Details",null);

	 /**
	  * Leading and trailing spaces, so it sits between two words. For example, "A" joined with the
	  * default text and then "B" reads "A from: B".
	  */
	 public static final TextInstance UI_FROM = new TextInstance("UI_FROM","UI_FROM"," from: ",null);

	 /**
	  * Same spacing as UI_FROM. For example, "A" joined with the default text and then "B" reads
	  * "A to: B".
	  */
	 public static final TextInstance UI_TO = new TextInstance("UI_TO","UI_TO"," to: ",null);

	 public static final TextInstance UI_HELP = new TextInstance("UI_HELP","UI_HELP","Help",null);

	 public static final TextInstance UI_NO_PARAMETERS = new TextInstance("UI_NO_PARAMETERS","UI_NO_PARAMETERS","No Parameters.",null);

	 /**
	  * UI_SELECT_FILE, UI_SAVE_AS and UI_SELECT_DIRECTORY are dialog titles with no slot for a
	  * file or directory name.
	  */
	 public static final TextInstance UI_SELECT_FILE = new TextInstance("UI_SELECT_FILE","UI_SELECT_FILE","Select a File", null);

	 public static final TextInstance UI_SAVE_AS = new TextInstance("UI_SAVE_AS","UI_SAVE_AS","Save As", null);

	 public static final TextInstance UI_SELECT_DIRECTORY = new TextInstance("UI_SELECT_DIRECTORY","UI_SELECT_DIRECTORY","Select a Directory", null);

	 /**
	  * The colon is padded with spaces on both sides inside the text itself.
	  */
	 public static final TextInstance UI_LOGS_REPOSITORY_BROWSING = new TextInstance("UI_LOGS_REPOSITORY_BROWSING","UI_LOGS_REPOSITORY_BROWSING","Logs : Repository Browsing", null);

	 public static final TextInstance UI_SELECT = new TextInstance("UI_SELECT","UI_SELECT","Select", null);

	 public static final TextInstance UI_REPOSITORY = new TextInstance("UI_REPOSITORY","UI_REPOSITORY","Repository", null);

	 public static final TextInstance UI_OPERATION = new TextInstance("UI_OPERATION","UI_OPERATION","Operation", null);

	 public static final TextInstance UI_MAXIMIZE = new TextInstance("UI_MAXIMIZE","UI_MAXIMIZE","Maximize",null);

	 public static final TextInstance UI_RESTORE = new TextInstance("UI_RESTORE","UI_RESTORE","Restore",null);

	 public static final TextInstance UI_CLOSE_TAB = new TextInstance("UI_CLOSE_TAB","UI_CLOSE_TAB","Close Tab",null);

	 public static final TextInstance UI_CLOSE_TABS_TO_RIGHT = new TextInstance("UI_CLOSE_TABS_TO_RIGHT","UI_CLOSE_TABS_TO_RIGHT","Close Tabs to the Right",null);

	 public static final TextInstance UI_CLOSE_OTHER_TABS = new TextInstance("UI_CLOSE_OTHER_TABS","UI_CLOSE_OTHER_TABS","Close Other Tabs",null);

	 public static final TextInstance UI_OPEN = new TextInstance("UI_OPEN","UI_OPEN","Open",null);

	 /**
	  * UI_CIRCULAR through UI_TREE are five separate layout names, each with its own key.
	  */
	 public static final TextInstance UI_CIRCULAR = new TextInstance("UI_CIRCULAR","UI_CIRCULAR","Circular",null);

	 public static final TextInstance UI_HIERARCHIC = new TextInstance("UI_HIERARCHIC","UI_HIERARCHIC","Hierarchic",null);

	 public static final TextInstance UI_ORGANIC = new TextInstance("UI_ORGANIC","UI_ORGANIC","Organic",null);

	 public static final TextInstance UI_ORTHOGONAL = new TextInstance("UI_ORTHOGONAL","UI_ORTHOGONAL","Orthogonal",null);

	 public static final TextInstance UI_TREE = new TextInstance("UI_TREE","UI_TREE","Tree",null);

	 public static final TextInstance UI_ENTITY_OPTIONS = new TextInstance("UI_ENTITY_OPTIONS","UI_ENTITY_OPTIONS","Entity Options",null);

	 /**
	  * Same text as MENU_DIAGRAM_CREATEREL further down, with a different key.
	  */
	 public static final TextInstance UI_CREATE_RELATIONSHIP = new TextInstance("UI_CREATE_RELATIONSHIP","UI_CREATE_RELATIONSHIP","Create Relationship",null);

	 public static final TextInstance UI_UNDO_LAYOUT = new TextInstance("UI_UNDO_LAYOUT","UI_UNDO_LAYOUT","Undo Layout",null);

	 public static final TextInstance UI_SELECT_DIAGRAM = new TextInstance("UI_SELECT_DIAGRAM","UI_SELECT_DIAGRAM","Select a diagram",null);
	 
	 public static final TextInstance UI_SELECT_RUNTIME_CONTEXT = new TextInstance("UI_SELECT_RUNTIME_CONTEXT","UI_SELECT_RUNTIME_CONTEXT","Select Runtime Context",null);

	 public static final TextInstance UI_OVERVIEW = new TextInstance("UI_OVERVIEW","UI_OVERVIEW","Overview",null);

	 public static final TextInstance UI_ZOOM_OUT = new TextInstance("UI_ZOOM_OUT","UI_ZOOM_OUT","Zoom out",null);

	 public static final TextInstance UI_ZOOM_IN = new TextInstance("UI_ZOOM_IN","UI_ZOOM_IN","Zoom in",null);

	 public static final TextInstance UI_FIT_CONTENTS = new TextInstance("UI_FIT_CONTENTS","UI_FIT_CONTENTS","Fit Contents",null);

	 public static final TextInstance UI_FIND = new TextInstance("UI_FIND","UI_FIND","Find",null);

	 /**
	  * The trailing space inside the text makes it join directly to a following word. For example,
	  * the default text joined with "Options" reads "Advanced Options".
	  */
	 public static final TextInstance UI_ADVANCED = new TextInstance("UI_ADVANCED","UI_ADVANCED","Advanced ",null);

	 /**
	  * UI_FONT through UI_SIZE end with a colon and no trailing space, so a value placed after
	  * them needs its own separator.
	  */
	 public static final TextInstance UI_FONT = new TextInstance("UI_FONT","UI_FONT","Font:",null);

	 public static final TextInstance UI_FONT_STYLE = new TextInstance("UI_FONT_STYLE","UI_FONT_STYLE","Font Style:",null);

	 public static final TextInstance UI_COLOR = new TextInstance("UI_COLOR","UI_COLOR","Color:",null);

	 public static final TextInstance UI_SIZE = new TextInstance("UI_SIZE","UI_SIZE","Size:",null);

	 public static final TextInstance UI_SAMPLE = new TextInstance("UI_SAMPLE","UI_SAMPLE","Sample",null);

	 public static final TextInstance UI_NAME = new TextInstance("UI_NAME","UI_NAME","Name",null);

	 public static final TextInstance UI_VALUE = new TextInstance("UI_VALUE","UI_VALUE","Value",null);

	 public static final TextInstance UI_HIDE_DETAILS = new TextInstance("UI_HIDE_DETAILS","UI_HIDE_DETAILS","Hide Details",null);

	 public static final TextInstance UI_SHOW_DETAILS = new TextInstance("UI_SHOW_DETAILS","UI_SHOW_DETAILS","Show Details",null);

	 public static final TextInstance UI_ERROR = new TextInstance("UI_ERROR","UI_ERROR","Error",null);

	 /**
	  * Keeps a trailing space after the word, like UI_ADVANCED, so it can join directly to a
	  * following word.
	  */
	 public static final TextInstance UI_ALIGNMENT = new TextInstance("UI_ALIGNMENT","UI_ALIGNMENT","Alignment ",null);

	 public static final TextInstance MENU_GOTO_REFERENCE = new TextInstance("MENU_GOTO_REFERENCE","MENU_GOTO_REFERENCE","Go To Reference",null);

	 public static final TextInstance MENU_LINEAGE = new TextInstance("MENU_LINEAGE","MENU_LINEAGE","Trace Lineage",null);

	 /**
	  * Same text as UI_OPEN. MENU_SHOW likewise repeats UI_SHOW.
	  */
	 public static final TextInstance MENU_OPEN = new TextInstance("MENU_OPEN","MENU_OPEN","Open",null);

	 public static final TextInstance MENU_SHOW = new TextInstance("MENU_SHOW","MENU_SHOW","Show",null);

	 /**
	  * MENU_DIAGRAM_LOGICAL and MENU_DIAGRAM_PHYSICAL are two separate view names.
	  */
	 public static final TextInstance MENU_DIAGRAM_LOGICAL = new TextInstance("MENU_DIAGRAM_LOGICAL","MENU_DIAGRAM_LOGICAL","Logical View",null);

	 public static final TextInstance MENU_DIAGRAM_PHYSICAL = new TextInstance("MENU_DIAGRAM_PHYSICAL","MENU_DIAGRAM_PHYSICAL","Physical View",null);

	 public static final TextInstance MENU_SHOW_OVERVIEW = new TextInstance("MENU_SHOW_OVERVIEW","MENU_SHOW_OVERVIEW","Model Connection Overview",null);

	 /**
	  * Same text as MENU_BROWSE_OBJECT further down and UI_SHOW_MODELBROWSER above, but each is
	  * its own key with its own add call.
	  */
	 public static final TextInstance MENU_SHOW_IN_BROWSER = new TextInstance("MENU_SHOW_IN_BROWSER","MENU_SHOW_IN_BROWSER","Show in Metadata Browser",null);

	 public static final TextInstance MENU_SHOW_IN_DIAGRAM = new TextInstance("MENU_SHOW_IN_DIAGRAM","MENU_SHOW_IN_DIAGRAM","Show in Diagram",null);

	 public static final TextInstance MENU_SHOW_DIAGRAM = new TextInstance("MENU_SHOW_DIAGRAM","MENU_SHOW_DIAGRAM","Open Diagram",null);

	 /**
	  * The key says RELOAD_ORIGINAL while the text reads "Show All Paths". Only the key links the
	  * constant to its callers.
	  */
	 public static final TextInstance MENU_RELOAD_ORIGINAL = new TextInstance("MENU_RELOAD_ORIGINAL","MENU_RELOAD_ORIGINAL","Show All Paths",null);

	 public static final TextInstance MENU_LINEAGE_IN_MODEL = new TextInstance("MENU_LINEAGE_IN_MODEL","MENU_LINEAGE_IN_MODEL","Trace Data Flow in Model",null);

	 public static final TextInstance MENU_LINEAGE_BACKWARD = new TextInstance("MENU_LINEAGE_BACKWARD","MENU_LINEAGE_BACKWARD","Trace Data Lineage",null);

	 public static final TextInstance MENU_LINEAGE_FORWARD = new TextInstance("MENU_LINEAGE_FORWARD","MENU_LINEAGE_FORWARD","Trace Data Impact",null);

	 public static final TextInstance MENU_LINEAGE_IN_CONFIGURATION = new TextInstance("MENU_LINEAGE_IN_CONFIGURATION","MENU_LINEAGE_IN_CONFIGURATION","Trace Data Flow in Configuration",null);

	 /**
	  * Kept as MENU_LINEAGE_DEEPOBJECT2, the same name used in its add call.
	  */
	 public static final TextInstance MENU_LINEAGE_DEEPOBJECT2 = new TextInstance("MENU_LINEAGE_DEEPOBJECT2","MENU_LINEAGE_DEEPOBJECT2","Trace Data Flow in Model Directory",null);

	 public static final TextInstance MENU_LINEAGE_TRACE_DEPEND = new TextInstance("MENU_LINEAGE_TRACE_DEPEND","MENU_LINEAGE_TRACE_DEPEND","Trace Model Connections",null);

	 public static final TextInstance MENU_HIGHLIGHT_PATH = new TextInstance("MENU_HIGHLIGHT_PATH","MENU_HIGHLIGHT_PATH","Highlight Path",null);

	 public static final TextInstance MENU_ENABLE_AUTO_HIGHLIGHT = new TextInstance("MENU_ENABLE_AUTO_HIGHLIGHT","MENU_ENABLE_AUTO_HIGHLIGHT","Enable Auto highlight",null);

	 public static final TextInstance MENU_EXPAND_THIS_NODE = new TextInstance("MENU_EXPAND_THIS_NODE","MENU_EXPAND_THIS_NODE","Expand this Node Completely",null);

	 public static final TextInstance MENU_COLLAPSE_THIS_NODE = new TextInstance("MENU_COLLAPSE_THIS_NODE","MENU_COLLAPSE_THIS_NODE","Collapse Completely",null);

	 /**
	  * MENU_EXPAND_All and MENU_COLLAPSE_All keep their mixed case. The static block uses the same
	  * spelling, so a rename has to change both.
	  */
	 public static final TextInstance MENU_EXPAND_All = new TextInstance("MENU_EXPAND_All","MENU_EXPAND_All","Expand All",null);

	 public static final TextInstance MENU_COLLAPSE_All = new TextInstance("MENU_COLLAPSE_All","MENU_COLLAPSE_All","Collapse All",null);

	 public static final TextInstance MENU_GET_LINK = new TextInstance("MENU_GET_LINK","MENU_GET_LINK","Get Link",null);

	 public static final TextInstance MENU_CLEAR_HIGHLIGHT = new TextInstance("MENU_CLEAR_HIGHLIGHT","MENU_CLEAR_HIGHLIGHT","Clear Highlights",null);

	 /**
	  * MENU_EXPAND_ALL_HODES and MENU_COLLAPSE_ALL_HODES keep their spelling as declared. The text
	  * says "Nodes" and can be changed without touching the key.
	  */
	 public static final TextInstance MENU_EXPAND_ALL_HODES = new TextInstance("MENU_EXPAND_ALL_HODES","MENU_EXPAND_ALL_HODES","Expand All Nodes Completely",null);

	 public static final TextInstance MENU_COLLAPSE_ALL_HODES = new TextInstance("MENU_COLLAPSE_ALL_HODES","MENU_COLLAPSE_ALL_HODES","Collapse All Nodes Completely",null);

	 public static final TextInstance MENU_EXPAND_ALL_GROUPS = new TextInstance("MENU_EXPAND_ALL_GROUPS","MENU_EXPAND_ALL_GROUPS","Expand All Groups Completely",null);

	 public static final TextInstance MENU_COLLAPSE_ALL_GROUPS = new TextInstance("MENU_COLLAPSE_ALL_GROUPS","MENU_COLLAPSE_ALL_GROUPS","Collapse All Groups Completely",null);

	 public static final TextInstance MENU_GO_TO_SOURCE = new TextInstance("MENU_GO_TO_SOURCE","MENU_GO_TO_SOURCE","Go to Source",null);

	 public static final TextInstance MENU_GO_TO_DESTINATION = new TextInstance("MENU_GO_TO_DESTINATION","MENU_GO_TO_DESTINATION","Go to Destination",null);

	 public static final TextInstance MENU_LABELS = new TextInstance("MENU_LABELS","MENU_LABELS","Labels",null);

	 public static final TextInstance MENU_COMMENTS = new TextInstance("MENU_COMMENTS","MENU_COMMENTS","Comments",null);

	 /**
	  * Same text as MENU_SHOW_IN_BROWSER. Either can be reworded independently.
	  */
	 public static final TextInstance MENU_BROWSE_OBJECT = new TextInstance("MENU_BROWSE_OBJECT","MENU_BROWSE_OBJECT","Show in Metadata Browser",null);

	 public static final TextInstance MENU_LINEAGE_P2P = new TextInstance("MENU_LINEAGE_P2P","MENU_LINEAGE_P2P","Show only Path with Details",null);

	 public static final TextInstance MENU_LINEAGE_RESTARTTRACE = new TextInstance("MENU_LINEAGE_RESTARTTRACE","MENU_LINEAGE_RESTARTTRACE","Trace New Lineage from here",null);

	 public static final TextInstance MENU_LINEAGE_ADVANCED = new TextInstance("MENU_LINEAGE_ADVANCED","MENU_LINEAGE_ADVANCED","Trace Lineage (Advanced)",null);

	 public static final TextInstance MENU_LINEAGE_DOWNLOAD = new TextInstance("MENU_LINEAGE_DOWNLOAD","MENU_LINEAGE_DOWNLOAD","Download Details",null);

	 public static final TextInstance MENU_REMOVE = new TextInstance("MENU_REMOVE","MENU_REMOVE","Remove",null);

	 public static final TextInstance MENU_TRACE_ETL = new TextInstance("MENU_TRACE_ETL","MENU_TRACE_ETL","Trace ETL Details",null);

	 public static final TextInstance MENU_LIST_VIEW = new TextInstance("MENU_LIST_VIEW","MENU_LIST_VIEW","List View",null);

	 public static final TextInstance MENU_CLOUD_VIEW = new TextInstance("MENU_CLOUD_VIEW","MENU_CLOUD_VIEW","Cloud View",null);

	 public static final TextInstance MENU_ACTIONS = new TextInstance("MENU_ACTIONS","MENU_ACTIONS","Actions",null);

	 /**
	  * Declared next to MENU_ACTIONS, but its add call is the very last one in the static block.
	  * Its list position therefore differs from its declaration position.
	  */
	 public static final TextInstance MENU_NO_ACTIONS = new TextInstance("MENU_NO_ACTIONS","MENU_NO_ACTIONS","No action available",null);

	 public static final TextInstance MENU_LINEAGE_SEMANTICDEFINITION = new TextInstance("MENU_LINEAGE_SEMANTICDEFINITION","MENU_LINEAGE_SEMANTICDEFINITION","Trace Semantic Definition",null);

	 /**
	  * The key says TEXTDEFINITION while the text reads "View Definition from Configuration". Only
	  * the key ties the constant to its uses.
	  */
	 public static final TextInstance MENU_LINEAGE_TEXTDEFINITION = new TextInstance("MENU_LINEAGE_TEXTDEFINITION","MENU_LINEAGE_TEXTDEFINITION","View Definition from Configuration",null);

	 public static final TextInstance MENU_GLOSSARY_TRACE = new TextInstance("MENU_GLOSSARY_TRACE","MENU_GLOSSARY_TRACE","Trace Semantic Usage",null);
	
	 public static final TextInstance MENU_PRINT = new TextInstance("MENU_PRINT","MENU_PRINT","Print",null);

	 public static final TextInstance MENU_LINEAGE_SEMANTIC = new TextInstance("MENU_LINEAGE_SEMANTIC","MENU_LINEAGE_SEMANTIC","Trace Semantic",null);
	 
	 public static final TextInstance MENU_DIAGRAM_ANNOTATION = new TextInstance("MENU_DIAGRAM_ANNOTATION","MENU_DIAGRAM_ANNOTATION","Annotation",null);
	
	 /**
	  * Same text as UI_CREATE_RELATIONSHIP, with a different key.
	  */
	 public static final TextInstance MENU_DIAGRAM_CREATEREL = new TextInstance("MENU_DIAGRAM_CREATEREL","MENU_DIAGRAM_CREATEREL","Create Relationship",null);
	 

	 /**
	  * Ends with " - ", so a parameter name joined after it is separated. For example, the default
	  * text joined with "Host" reads "A value must be provided for the parameter - Host". This
	  * differs from MSG_PARAMETER_REQUIRED, which has no separator.
	  */
	 public static final TextInstance ERR_VALIDATION_MANDATORY = new TextInstance("ERR_VALIDATION_MANDATORY","ERR_VALIDATION_MANDATORY","A value must be provided for the parameter - ",null);

	 /**
	  * Holds an HTML break tag between the two sentences. The tag is part of the literal and
	  * passes through as written.
	  */
	 public static final TextInstance ERR_CANNOT_CONNECT_REMOTEHOST = new TextInstance("ERR_CANNOT_CONNECT_REMOTEHOST","ERR_CANNOT_CONNECT_REMOTEHOST","Cannot connect to the MIMB Service. <br/> Please check if the service is running on the remote host and try again.",null);

	 /**
	  * ERR_VALIDATION_HOSTNAME and ERR_VALIDATION_URL only word the requirement. No validation
	  * happens in this class.
	  */
	 public static final TextInstance ERR_VALIDATION_HOSTNAME = new TextInstance("ERR_VALIDATION_HOSTNAME","ERR_VALIDATION_HOSTNAME","MIMB service name is required.",null);

	 public static final TextInstance ERR_VALIDATION_URL = new TextInstance("ERR_VALIDATION_URL","ERR_VALIDATION_URL","MIMB service provider URL is required.",null);

	 public static final TextInstance ERR_LOG_INCOMPLETE = new TextInstance("ERR_LOG_INCOMPLETE","ERR_LOG_INCOMPLETE","Failed to get all logs. Check server logs for more information.",null);

	 /**
	  * The LABEL_SHOW_ texts are option labels with no slot. Their key names and wording differ in
	  * places; for example, LABEL_SHOW_AS_DATA_TYPE reads "Display Attribute Data Type".
	  */
	 public static final TextInstance LABEL_SHOW_AS_GRID = new TextInstance("LABEL_SHOW_AS_GRID","LABEL_SHOW_AS_GRID","Show Attributes as Grid",null);

	 public static final TextInstance LABEL_SHOW_AS_DATA_TYPE = new TextInstance("LABEL_SHOW_AS_DATA_TYPE","LABEL_SHOW_AS_DATA_TYPE","Display Attribute Data Type",null);

	 public static final TextInstance LABEL_SHOW_DOMAIN = new TextInstance("LABEL_SHOW_DOMAIN","LABEL_SHOW_DOMAIN","Display Attribute Domain",null);

	 public static final TextInstance LABEL_SHOW_NULLABLE = new TextInstance("LABEL_SHOW_NULLABLE","LABEL_SHOW_NULLABLE","Display Attribute Null Option",null);

	 public static final TextInstance LABEL_SHOW_PK = new TextInstance("LABEL_SHOW_PK","LABEL_SHOW_PK","Display PK Designator",null);

	 public static final TextInstance LABEL_SHOW_FK = new TextInstance("LABEL_SHOW_FK","LABEL_SHOW_FK","Display FK Designator",null);

	 public static final TextInstance LABEL_SHOW_AK = new TextInstance("LABEL_SHOW_AK","LABEL_SHOW_AK","Display AK Designator",null);

	 public static final TextInstance LABEL_SHOW_LINES_ON_TOP = new TextInstance("LABEL_SHOW_LINES_ON_TOP","LABEL_SHOW_LINES_ON_TOP","Display Lines on top",null);

	 public static final TextInstance LABEL_SHOW_LEVEL = new TextInstance("LABEL_SHOW_LEVEL","LABEL_SHOW_LEVEL","Display Level",null);

	 /**
	  * The key says SAVE_AS_DIAGRAM while the text reads "Same as Diagram". Only the key links it
	  * to callers.
	  */
	 public static final TextInstance LABEL_SAVE_AS_DIAGRAM = new TextInstance("LABEL_SAVE_AS_DIAGRAM","LABEL_SAVE_AS_DIAGRAM","Same as Diagram",null);

	 public static final TextInstance LABEL_OVERRIDE = new TextInstance("LABEL_OVERRIDE","LABEL_OVERRIDE","Override",null);

	 /**
	  * Kept as LABEL_HORISONTAL_ALIGNMENT in both the declaration and its add call. The text
	  * itself spells Horizontal.
	  */
	 public static final TextInstance LABEL_HORISONTAL_ALIGNMENT = new TextInstance("LABEL_HORISONTAL_ALIGNMENT","LABEL_HORISONTAL_ALIGNMENT","Horizontal Alignment",null);

	 public static final TextInstance LABEL_VERTICAL_ALIGNMENT = new TextInstance("LABEL_VERTICAL_ALIGNMENT","LABEL_VERTICAL_ALIGNMENT","Vertical Alignment",null);

	 public static final TextInstance LABEL_SHOW_CONTROL_LINKS = new TextInstance("LABEL_SHOW_CONTROL_LINKS","LABEL_SHOW_CONTROL_LINKS","Show Control Links",null);

	 public static final TextInstance LABEL_SHOW_INTERNAL_OBJECTS = new TextInstance("LABEL_SHOW_INTERNAL_OBJECTS","LABEL_SHOW_INTERNAL_OBJECTS","Show Internal Objects",null);

	 public static final TextInstance LABEL_DISPLAY = new TextInstance("LABEL_DISPLAY","LABEL_DISPLAY","Display",null);

	 public static final TextInstance LABEL_TEXT_LIST = new TextInstance("LABEL_TEXT_LIST","LABEL_TEXT_LIST","Text/List",null);

	 public static final TextInstance LABEL_GRAPH_FLOW = new TextInstance("LABEL_GRAPH_FLOW","LABEL_GRAPH_FLOW","Graph/Flow",null);

	 /**
	  * LABEL_SCOPE, LABEL_CONFIGURATION and LABEL_TRACE repeat texts also held by other keys, such
	  * as UI_CONFIGURATION and UI_TRACE, as separate constants.
	  */
	 public static final TextInstance LABEL_SCOPE = new TextInstance("LABEL_SCOPE","LABEL_SCOPE","Scope",null);

	 public static final TextInstance LABEL_CONFIGURATION = new TextInstance("LABEL_CONFIGURATION","LABEL_CONFIGURATION","Configuration",null);

	 public static final TextInstance LABEL_TRACE = new TextInstance("LABEL_TRACE","LABEL_TRACE","Trace",null);

	 public static final TextInstance LABEL_SAVE_OPTIONS = new TextInstance("LABEL_SAVE_OPTIONS","LABEL_SAVE_OPTIONS","Save as default lineage options",null);

	 public static final TextInstance LABEL_DEBUG = new TextInstance("LABEL_DEBUG","LABEL_DEBUG","Debug",null);

	 /**
	  * The MASK_ texts all end in an ellipsis and have no slot, so no progress figure is embedded.
	  */
	 public static final TextInstance MASK_WAITING_FOR_DATABASE = new TextInstance("MASK_WAITING_FOR_DATABASE","MASK_WAITING_FOR_DATABASE","Waiting for database...",null);

	 public static final TextInstance MASK_WAITING_FOR_RESULT = new TextInstance("MASK_WAITING_FOR_RESULT","MASK_WAITING_FOR_RESULT","Waiting for results...",null);

	 public static final TextInstance MASK_WAITING_FOR_RENDERING = new TextInstance("MASK_WAITING_FOR_RENDERING","MASK_WAITING_FOR_RENDERING","Waiting for rendering...",null);

	 public static final TextInstance MASK_LOADING = new TextInstance("MASK_LOADING","MASK_LOADING","Loading...",null);

	 /**
	  * Same text as UI_TYPE_MODEL. The two keys stay independent.
	  */
	 public static final TextInstance UI_EXTERNAL_MODEL = new TextInstance("UI_EXTERNAL_MODEL","UI_EXTERNAL_MODEL","Model",null);

	 public static final TextInstance UI_PHYSICAL_DATA_MODEL = new TextInstance("UI_PHYSICAL_DATA_MODEL","UI_PHYSICAL_DATA_MODEL","Physical Data Model",null);

	 /**
	  * The four data-mapping labels differ only by the trailing word "Version" and by the
	  * Specifications or Design part.
	  */
	 public static final TextInstance UI_DATA_MAPPING_SPECIFICATIONS = new TextInstance("UI_DATA_MAPPING_SPECIFICATIONS","UI_DATA_MAPPING_SPECIFICATIONS","Data Mapping Specifications",null);

	 public static final TextInstance UI_DATA_MAPPING_SPECIFICATIONS_VERSION = new TextInstance("UI_DATA_MAPPING_SPECIFICATIONS_VERSION","UI_DATA_MAPPING_SPECIFICATIONS_VERSION","Data Mapping Specifications Version",null);

	 public static final TextInstance UI_DATA_MAPPING_DESIGN = new TextInstance("UI_DATA_MAPPING_DESIGN","UI_DATA_MAPPING_DESIGN","Data Mapping Design",null);

	 public static final TextInstance UI_DATA_MAPPING_DESIGN_VERSION = new TextInstance("UI_DATA_MAPPING_DESIGN_VERSION","UI_DATA_MAPPING_DESIGN_VERSION","Data Mapping Design Version",null);

	 public static final TextInstance UI_CONFIGURATION = new TextInstance("UI_CONFIGURATION","UI_CONFIGURATION","Configuration",null);

	 public static final TextInstance UI_GLOSSARY = new TextInstance("UI_GLOSSARY","UI_GLOSSARY","Glossary",null);

	 public static final TextInstance UI_SEMANTIC_MAPPING = new TextInstance("UI_SEMANTIC_MAPPING","UI_SEMANTIC_MAPPING","Semantic Mapping",null);

	 public static final TextInstance UI_END = new TextInstance("UI_END","UI_END","End",null);

	 public static final TextInstance UI_PUBLIC = new TextInstance("UI_PUBLIC","UI_PUBLIC","Public",null);

	 public static final TextInstance UI_NEXT = new TextInstance("UI_NEXT","UI_NEXT","Next",null);

	 /**
	  * UI_END_OBJECTS_ONLY, UI_ALL_OBJECTS and UI_ALL_PUBLIC_OBJECTS are three separate choice
	  * labels.
	  */
	 public static final TextInstance UI_END_OBJECTS_ONLY = new TextInstance("UI_END_OBJECTS_ONLY","UI_END_OBJECTS_ONLY","End Objects Only",null);

	 public static final TextInstance UI_ALL_OBJECTS = new TextInstance("UI_ALL_OBJECTS","UI_ALL_OBJECTS","All Objects",null);

	 public static final TextInstance UI_ALL_PUBLIC_OBJECTS = new TextInstance("UI_ALL_PUBLIC_OBJECTS","UI_ALL_PUBLIC_OBJECTS","All Public Objects",null);

	 public static final TextInstance UI_GRAPH = new TextInstance("UI_GRAPH","UI_GRAPH","Graph",null);

	 public static final TextInstance UI_USER_DEFINED_PROPERTIES = new TextInstance("UI_USER_DEFINED_PROPERTIES","UI_USER_DEFINED_PROPERTIES","User Defined Properties",null);

	 public static final TextInstance UI_WHOLE_WORD = new TextInstance("UI_WHOLE_WORD","UI_WHOLE_WORD","Whole Word",null);

	 /**
	  * Same word as UI_SHOW plus a colon, kept as its own key.
	  */
	 public static final TextInstance UI_SHOW_COLON = new TextInstance("UI_SHOW_COLON","UI_SHOW_COLON","Show:",null);

	 /**
	  * Uses the TIP_ prefix although it is declared among the UI_ constants. Its add call sits in
	  * the same relative place.
	  */
	 public static final TextInstance TIP_NOT_IN_CURRENT_PROFILE = new TextInstance("TIP_NOT_IN_CURRENT_PROFILE","TIP_NOT_IN_CURRENT_PROFILE","Object is not in current profile.",null);

	 public static final TextInstance UI_FILE_TYPE_ERROR = new TextInstance("UI_FILE_TYPE_ERROR","UI_FILE_TYPE_ERROR","File Type Error",null);

	 /**
	  * One-slot literal. The value fills {0} before " only!", so the caller passes the allowed
	  * extension text alone.
	  */
	 public static final TextInstance_String ERR_FILE_TYPE = new TextInstance_String("ERR_FILE_TYPE","ERR_FILE_TYPE","Please select a file with an extension of {0} only!",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")});
	
	 public static final TextInstance UI_ALERT = new TextInstance("UI_ALERT","UI_ALERT","Alert",null);
	 
	 /**
	  * The last declared constant. Every constant is declared before the static block, which its
	  * add calls need; a static field read by simple name in a static initializer above its own
	  * declaration is a compile-time error.
	  */
	 public static final TextInstance UI_CONFIRM = new TextInstance("UI_CONFIRM","UI_CONFIRM","Confirm",null);
     
    static {
    	//add all your localization text literals to the list.
    	
    	 ALL_LITERALS.add(MSG_SEL_CONFIG_TO_TRACE);

    	// Add calls follow declaration order up to here, one per constant. ALL_LITERALS and every
    	// constant were initialized earlier in textual order, so each add receives a constructed
    	// object.
    	ALL_LITERALS.add(MSG_CONNECTING_MIMBAGENT);

    	ALL_LITERALS.add(MSG_BRIDGE_HELP);

    	ALL_LITERALS.add(MSG_PARAMETER_HELP);

    	ALL_LITERALS.add(MSG_CONFIRM_CLEARLOGS);

    	ALL_LITERALS.add(MSG_CONFIRM_CHANGELOCATION);

    	ALL_LITERALS.add(MSG_CONNECTING_REMOTEHOST);

    	ALL_LITERALS.add(MSG_EXPORT_DOWNLOAD_HELP);

    	ALL_LITERALS.add(MSG_NON_TRANSFERABLE);

    	ALL_LITERALS.add(MSG_PARAMETER_REQUIRED);

    	ALL_LITERALS.add(MSG_IMPORT_FAIL);

    	ALL_LITERALS.add(MSG_IMPORT_WARN);
    	
    	ALL_LITERALS.add(MSG_IMPORT_SUCCEED);

    	ALL_LITERALS.add(MSG_SUBSET_FAIL);

    	ALL_LITERALS.add(MSG_SUBSET_WARN);
    	
    	ALL_LITERALS.add(MSG_SUBSET_SUCCEED);

    	ALL_LITERALS.add(MSG_EXPORT_FAIL);

    	ALL_LITERALS.add(MSG_EXPORT_WARN);
    	
    	ALL_LITERALS.add(MSG_EXPORT_SUCCEED);
    	
    	ALL_LITERALS.add(MSG_TEST_SUCCEED);
    	
    	ALL_LITERALS.add(MSG_TEST_FAILED);

    	ALL_LITERALS.add(MSG_TEST_RUNNING);

    	ALL_LITERALS.add(MSG_STOPING);

    	ALL_LITERALS.add(MSG_STOPPED);

    	ALL_LITERALS.add(MSG_IMPORTING);

    	ALL_LITERALS.add(MSG_EXPORTING);

    	ALL_LITERALS.add(MSG_UPLOADING);

    	ALL_LITERALS.add(MSG_REPO_ERROR);

    	ALL_LITERALS.add(MSG_CANNOT_BROWSE);
    	
    	ALL_LITERALS.add(MSG_ENTER_HOST);

    	ALL_LITERALS.add(MSG_ALERT_HOST);

    	ALL_LITERALS.add(MSG_SELECT_SUBSET);

    	ALL_LITERALS.add(MSG_QUERY_LT4);

    	ALL_LITERALS.add(MSG_CNX_SERVER);

    	ALL_LITERALS.add(MSG_SHOW_MORE);

    	ALL_LITERALS.add(MSG_SHOW_LESS);

    	ALL_LITERALS.add(MSG_MODEL_HOME);

    	ALL_LITERALS.add(MSG_EMPTY_OPERATION);

    	ALL_LITERALS.add(MSG_QUERY_GT100);

    	ALL_LITERALS.add(MSG_SELECT_ENTITY_TO_SEE_OPTIONS);
    		
    	ALL_LITERALS.add(MSG_NO);
    	
    	ALL_LITERALS.add(MASK_SEARCHING);

    	ALL_LITERALS.add(MSG_RESULTS_FOR);

    	ALL_LITERALS.add(MSG_TYPE_SEARCH_QUERY_ABOVE);
    	
    	// The first parameterized constant in the list. ArrayList holds TextLiteral references, so
    	// one-slot and plain literals sit in the same list.
    	ALL_LITERALS.add(MSG_NO_MATCHING_RESULTS_FOR);
    	
    	ALL_LITERALS.add(MSH_SHOW_ALL_MESSAGES);
    	
    	ALL_LITERALS.add(MSG_SELECT_SERVER_FILES);
    	
    	ALL_LITERALS.add(MSG_FAILED_TO_UPLOAD_FILE);
    	
    	ALL_LITERALS.add(MSG_ING);
    	
    	ALL_LITERALS.add(MSG_CONFIRM_STOP);

    	ALL_LITERALS.add(MSG_DIRECTORY_HAS_NO_FOLDER);
		 
    	ALL_LITERALS.add(MSG_EMPTY_DIRECTORY);

    	ALL_LITERALS.add(MSG_NO_FILE_SELECTED);
    	
    	ALL_LITERALS.add(MSG_SPECIFY_FILE_NAME);

    	ALL_LITERALS.add(MSG_EMPTY);

    	ALL_LITERALS.add(MSG_FROM);

    	ALL_LITERALS.add(MSG_MODELS_COULDNT_BE_READ);

    	// A two-slot literal added like any other. The list does not record how many slots each
    	// entry has.
    	ALL_LITERALS.add(MSG_PROFILE_NOT_COMPATIBLE);

    	ALL_LITERALS.add(MSG_OPEN_MODEL_FROM_MODEL_DIRECTORY);

    	ALL_LITERALS.add(MSG_OPEN_OBJECT_FROM_METADATA_BROWSER);

    	ALL_LITERALS.add(MSG_MODEL_DATA_COULDNT_READ_WITH_PROFILE);

    	ALL_LITERALS.add(MSG_DRAG_DROP_RELATIONSHIP_SOURCE);

    	ALL_LITERALS.add(MSG_CLICK_TO_CREATE_ANNOTATION);

    	ALL_LITERALS.add(MSG_LARGE_DIAGRAM_OPEN);

    	ALL_LITERALS.add(MSG_SELECT_DIAGRAM);

    	ALL_LITERALS.add(MSG_OBJECT_NOT_USED_IN_OTHER_DIAGRAM);

    	ALL_LITERALS.add(MSG_OBJECT_NOT_IN_ANY_DIAGRAM);

    	ALL_LITERALS.add(MSG_CANT_ADD_REF_TO_DIAGRAM);

    	ALL_LITERALS.add(MSG_JUST_TABLES_VIEWS_CAN_ADD_TO_DIAGRAM);

    	ALL_LITERALS.add(MSG_SELECT_RUNTIME_CONTEXT_FOR);

    	ALL_LITERALS.add(MSG_NO_MATCH_RESULTS_FOR);

    	ALL_LITERALS.add(MSG_MACHING_FOR);

    	ALL_LITERALS.add(MSG_NO_TEXT);

    	ALL_LITERALS.add(MSG_NO_WARNINGS_ERRORS);

    	ALL_LITERALS.add(MSG_NO_STATUS);

    	ALL_LITERALS.add(MSG_NO_ERRORS);

    	ALL_LITERALS.add(MSG_ALL);

    	ALL_LITERALS.add(MSG_WARNINGS_ERRORS);

    	ALL_LITERALS.add(MSG_CONTEXT);

    	ALL_LITERALS.add(MSG_STATUS);

    	ALL_LITERALS.add(MSG_ERRORS);

    	ALL_LITERALS.add(MSG_HIDE_MESSAGE);

    	ALL_LITERALS.add(MSG_GET_FLASH);

    	ALL_LITERALS.add(MSG_USER_DEFINED_PROPERTY);

    	ALL_LITERALS.add(MSG_TERM);

    	ALL_LITERALS.add(MSG_ERROR_OCCURED);

    	ALL_LITERALS.add(MSG_REQUEST_TIME_OUT);

    	ALL_LITERALS.add(MSG_REQUEST_FAILED);

    	ALL_LITERALS.add(MSG_REQUEST_FAILED_CHECK_LOG);

    	ALL_LITERALS.add(MSG_ERROR);

    	ALL_LITERALS.add(MSG_SOURCE);

    	ALL_LITERALS.add(MSG_NULL_RESPONSE_FOR_REQUEST);

    	ALL_LITERALS.add(MSG_NO_OBJECT_TO_SEARCH);

    	ALL_LITERALS.add(MSG_NO_OPERATIONS_TO_DISPLAY);

    	// Tool-tip constants start here and are added in the order they were declared.
    	ALL_LITERALS.add(TIP_IMPORT_COMBOBRIDGE);

    	ALL_LITERALS.add(TIP_EXPORT_COMBOBRIDGE);

    	ALL_LITERALS.add(TIP_IMPORT_BRIDGE_LIST);

    	ALL_LITERALS.add(TIP_EXPORT_BRIDGE_LIST);

    	ALL_LITERALS.add(TIP_IMPORT_COMBOEXECUTION);

    	ALL_LITERALS.add(TIP_EXPORT_COMBOEXECUTION);

    	ALL_LITERALS.add(TIP_IMPORT_COMBOFILELOCATION);

    	ALL_LITERALS.add(TIP_EXPORT_COMBOFILELOCATION);

    	ALL_LITERALS.add(TIP_IMPORT_VALIDATION);

    	ALL_LITERALS.add(TIP_BTNIMPORT);

    	ALL_LITERALS.add(TIP_BTNEXPORT);

    	ALL_LITERALS.add(TIP_GENERATE_SCRIPT);

    	ALL_LITERALS.add(TIP_TEST_CONNECTION);

    	ALL_LITERALS.add(TIP_DOWNLOAD_LOG);

    	ALL_LITERALS.add(TIP_LINEAGE_OBJECT);

    	ALL_LITERALS.add(TIP_LINEAGE_BACKWARD);

    	ALL_LITERALS.add(TIP_LINEAGE_FORWARD);

    	ALL_LITERALS.add(TIP_LINEAGE);

    	ALL_LITERALS.add(TIP_LINEAGE_MODEL);

    	ALL_LITERALS.add(TIP_BROWSE_OBJECT);

    	ALL_LITERALS.add(TIP_SHOW_IN_DIAGRAM);

    	ALL_LITERALS.add(TIP_SHOW_IN_LINEAGE);

    	ALL_LITERALS.add(TIP_SHOW_IN_MODELBROWSER);

    	ALL_LITERALS.add(TIP_SELECT_MODEL);

    	ALL_LITERALS.add(TIP_VIEW_MULTMODEL);

    	ALL_LITERALS.add(TIP_DELETE_LOG);

    	ALL_LITERALS.add(TIP_DOWNLOAD_FILE);

    	ALL_LITERALS.add(TIP_FILTER_LOG);

    	ALL_LITERALS.add(TIP_LINEAGE_OVERVIEW);

    	ALL_LITERALS.add(TIP_LINEAGE_DEPENDENCY);

    	ALL_LITERALS.add(TIP_LABELS);

    	ALL_LITERALS.add(TIP_COMMENTS);

    	ALL_LITERALS.add(TIP_MODEL_DEPENDENCY);

    	ALL_LITERALS.add(TIP_LINEAGE_ANALYZER);

    	ALL_LITERALS.add(TIP_METADATA_BROWSER);

    	ALL_LITERALS.add(TIP_BIZ_OPEN_OBJECT);

    	ALL_LITERALS.add(TIP_BROWSE_OBJECT_IN);

    	ALL_LITERALS.add(TIP_BROWSE_OBJECT_IN_DIRECTORY);

    	ALL_LITERALS.add(TIP_LINEAGE_ADVANCED);

    	ALL_LITERALS.add(TIP_DOWNLOAD);

    	ALL_LITERALS.add(TIP_ACTIONS_FOR_THE_SELECTED_OBJECT);

    	ALL_LITERALS.add(TIP_LINEAGE_SEMANTICDEFINITION);

    	ALL_LITERALS.add(TIP_GLOSSARY_TRACE);

    	ALL_LITERALS.add(TIP_LABEL_VIEW);
    	
    	ALL_LITERALS.add(TIP_SUMMARIZE_OBJECT);
    	 
    	ALL_LITERALS.add(TIP_COLLAPSE);
    	
    	ALL_LITERALS.add(TIP_TOGGLE_HIGHLIGHT);
    	
    	ALL_LITERALS.add(TIP_LINEAGE_OVERVIEW_TREE_VIEW);
    	
    	ALL_LITERALS.add(TIP_DEBUG);
    	
    	ALL_LITERALS.add(TIP_CUSTOM_PROPERTY);
    	
    	ALL_LITERALS.add(TIP_ACTIONS);
    	
    	// TIP_BACK_TO and TIP_FORWARD_TO are one-slot literals stored among plain ones. Their
    	// argument count is only known from their declared types.
    	ALL_LITERALS.add(TIP_BACK_TO);
    	
    	ALL_LITERALS.add(TIP_NONE);
    	
    	ALL_LITERALS.add(TIP_FORWARD_TO);
    	
    	ALL_LITERALS.add(TIP_DISABLE_LINEAGE_BACKWARD);

    	ALL_LITERALS.add(TIP_DISABLE_LINEAGE_FORWARD);

    	ALL_LITERALS.add(TIP_DISABLE_LINEAGE_SEMANTICDEFINITION);

    	ALL_LITERALS.add(TIP_DISABLE_GLOSSARY_TRACE);

    	ALL_LITERALS.add(TIP_REMOVE);

    	ALL_LITERALS.add(TIP_ERROR);

    	ALL_LITERALS.add(TIP_WARNUNG);

    	ALL_LITERALS.add(TIP_ICON_DEBUG);

    	ALL_LITERALS.add(TIP_INFORMATION);

    	ALL_LITERALS.add(TIP_FIND_IN_MODEL);
    	

    	// TEXT_ACTIONS_FOR_THE_SELECTED_OBJECT is the only TEXT_ constant in the class, added
    	// between the tip and UI groups.
    	ALL_LITERALS.add(TEXT_ACTIONS_FOR_THE_SELECTED_OBJECT);
    	

    	// UI_ constants start here in declaration order. The later UI_ block after the MASK_
    	// constants is added further down in its own place.
    	ALL_LITERALS.add(UI_ACTIONS);

    	ALL_LITERALS.add(UI_EXPORT);

    	ALL_LITERALS.add(UI_IMPORT);

    	ALL_LITERALS.add(UI_IMPORT_FROM);

    	ALL_LITERALS.add(UI_EXPORT_TO);

    	ALL_LITERALS.add(UI_EXECUTE_ON);

    	ALL_LITERALS.add(UI_WITH);

    	ALL_LITERALS.add(UI_SUBSET);

    	ALL_LITERALS.add(UI_CLOSE);

    	ALL_LITERALS.add(UI_TYPE_MODEL);

    	ALL_LITERALS.add(UI_TYPE_MULTIMODEL);

    	ALL_LITERALS.add(UI_MODEL_DIRECTORY);

    	ALL_LITERALS.add(UI_BROWSE);

    	ALL_LITERALS.add(UI_MM_BROWSE);

    	ALL_LITERALS.add(UI_ANALYZE);

    	ALL_LITERALS.add(UI_DIAGRAM);

    	ALL_LITERALS.add(UI_LINEAGE);

    	ALL_LITERALS.add(UI_DATA_FLOW_OVERVIEW);

    	ALL_LITERALS.add(UI_ACTIVITY_DETAILED_LINEAGE);

    	ALL_LITERALS.add(UI_DATA_SUMMARY_LINEAGE);

    	ALL_LITERALS.add(UI_TEST);

    	ALL_LITERALS.add(UI_ABORT);

    	ALL_LITERALS.add(UI_SCRIPT);

    	ALL_LITERALS.add(UI_SPEC);

    	ALL_LITERALS.add(UI_CANCEL);

    	ALL_LITERALS.add(UI_OK);

    	ALL_LITERALS.add(UI_APPLY);

    	ALL_LITERALS.add(UI_HOST);

    	ALL_LITERALS.add(UI_URL);
    	
    	ALL_LITERALS.add(UI_REMOTE_HOST);

    	ALL_LITERALS.add(UI_CONNECT);

    	ALL_LITERALS.add(UI_DOWNLOAD_FILE);

    	ALL_LITERALS.add(UI_SAVE_LOG);

    	ALL_LITERALS.add(UI_LOG);

    	ALL_LITERALS.add(UI_EMPTY);

    	ALL_LITERALS.add(UI_METAMODEL);

    	ALL_LITERALS.add(UI_DELETE_LOG);

    	ALL_LITERALS.add(UI_SELECT_BRIDGE);

    	ALL_LITERALS.add(UI_SHOW);

    	ALL_LITERALS.add(UI_REPO_ERROR);

    	ALL_LITERALS.add(UI_TEST_ERROR);

    	ALL_LITERALS.add(UI_ABOUT);

    	ALL_LITERALS.add(UI_SHOW_MODELHOME);

    	ALL_LITERALS.add(UI_SHOW_MODELBROWSER);

    	ALL_LITERALS.add(UI_SHOW_LINEAGE);

    	ALL_LITERALS.add(UI_SHOW_DIAGRAM);

    	ALL_LITERALS.add(UI_CONNECTING);

    	ALL_LITERALS.add(UI_CLICK_REFERENCE);

    	ALL_LITERALS.add(UI_MODEL_DEPENDENCY);

    	ALL_LITERALS.add(UI_BALLOON);

    	ALL_LITERALS.add(UI_NOTATION);

    	ALL_LITERALS.add(UI_RELATIONSHIP_LABEL);

    	ALL_LITERALS.add(UI_ENTITY_DISPLAY_LEVEL);

    	ALL_LITERALS.add(UI_ATTRIBUTE_OPTIONS);

    	ALL_LITERALS.add(UI_FORMAT_OPTIONS);

    	ALL_LITERALS.add(UI_DIAGRAM_OPTIONS);

    	ALL_LITERALS.add(UI_CHANGE_FORMAT);

    	ALL_LITERALS.add(UI_BACKGROUND_COLOR);

    	ALL_LITERALS.add(UI_SHOW_PATH);

    	ALL_LITERALS.add(UI_SUMMARIZE_OBJECT);

    	ALL_LITERALS.add(UI_EXPAND);

    	ALL_LITERALS.add(UI_COLLAPSE);

    	ALL_LITERALS.add(UI_HIGHLIGHT);

    	ALL_LITERALS.add(UI_CLEAR_HIGHLIGHT);

    	ALL_LITERALS.add(UI_DATA_LINEAGE);

    	ALL_LITERALS.add(UI_DATA_IMPACT);

    	ALL_LITERALS.add(UI_SEMANTIC_DEFINITION);

    	ALL_LITERALS.add(UI_SEMANTIC_USAGE);

    	ALL_LITERALS.add(UI_OPTIONS);

    	ALL_LITERALS.add(UI_TRACE);

    	ALL_LITERALS.add(UI_ADVANCED_LINEAGE_OPTIONS);

    	ALL_LITERALS.add(UI_ANALYZER);

    	ALL_LITERALS.add(UI_DETAILS);

    	ALL_LITERALS.add(UI_FROM);

    	ALL_LITERALS.add(UI_TO);

    	ALL_LITERALS.add(UI_HELP);

    	ALL_LITERALS.add(UI_NO_PARAMETERS);

    	ALL_LITERALS.add(UI_SELECT_FILE);

    	ALL_LITERALS.add(UI_SAVE_AS);
    	
    	ALL_LITERALS.add(UI_SELECT_DIRECTORY);
    	
    	ALL_LITERALS.add(UI_LOGS_REPOSITORY_BROWSING);

    	ALL_LITERALS.add(UI_SELECT);

    	ALL_LITERALS.add(UI_REPOSITORY);

    	ALL_LITERALS.add(UI_OPERATION);
    	
    	ALL_LITERALS.add(UI_MAXIMIZE);
   
    	ALL_LITERALS.add(UI_RESTORE);
   
    	ALL_LITERALS.add(UI_CLOSE_TAB);
   
    	ALL_LITERALS.add(UI_CLOSE_TABS_TO_RIGHT);
   
    	ALL_LITERALS.add(UI_CLOSE_OTHER_TABS);
   
    	ALL_LITERALS.add(UI_OPEN);

    	ALL_LITERALS.add(UI_CIRCULAR);
    	
    	ALL_LITERALS.add(UI_HIERARCHIC);
    	
    	ALL_LITERALS.add(UI_ORGANIC);
    	
    	ALL_LITERALS.add(UI_ORTHOGONAL);
    	
    	ALL_LITERALS.add(UI_TREE);
    	
    	ALL_LITERALS.add(UI_ENTITY_OPTIONS);

    	ALL_LITERALS.add(UI_CREATE_RELATIONSHIP);

    	ALL_LITERALS.add(UI_UNDO_LAYOUT);

    	ALL_LITERALS.add(UI_SELECT_DIAGRAM);
    	 
    	ALL_LITERALS.add(UI_SELECT_RUNTIME_CONTEXT);
    	  	
    	ALL_LITERALS.add(UI_OVERVIEW);

    	ALL_LITERALS.add(UI_ZOOM_OUT);

    	ALL_LITERALS.add(UI_ZOOM_IN);

    	ALL_LITERALS.add(UI_FIT_CONTENTS);

    	ALL_LITERALS.add(UI_FIND);

    	ALL_LITERALS.add(UI_ADVANCED);

    	ALL_LITERALS.add(UI_FONT);

    	ALL_LITERALS.add(UI_FONT_STYLE);

    	ALL_LITERALS.add(UI_COLOR);

    	ALL_LITERALS.add(UI_SIZE);

    	ALL_LITERALS.add(UI_SAMPLE);

    	ALL_LITERALS.add(UI_NAME);

    	ALL_LITERALS.add(UI_VALUE);

    	ALL_LITERALS.add(UI_HIDE_DETAILS);

    	ALL_LITERALS.add(UI_SHOW_DETAILS);

    	ALL_LITERALS.add(UI_ERROR);

    	ALL_LITERALS.add(UI_ALIGNMENT);

    	// MENU_ constants start here. MENU_NO_ACTIONS is missing from this run because it is
    	// appended after all the others.
    	ALL_LITERALS.add(MENU_GOTO_REFERENCE);

    	ALL_LITERALS.add(MENU_LINEAGE);

    	ALL_LITERALS.add(MENU_OPEN);

    	ALL_LITERALS.add(MENU_SHOW);

    	ALL_LITERALS.add(MENU_DIAGRAM_LOGICAL);
    	
    	ALL_LITERALS.add(MENU_DIAGRAM_PHYSICAL);

    	ALL_LITERALS.add(MENU_SHOW_OVERVIEW);

    	ALL_LITERALS.add(MENU_SHOW_IN_BROWSER);

    	ALL_LITERALS.add(MENU_SHOW_IN_DIAGRAM);

    	ALL_LITERALS.add(MENU_SHOW_DIAGRAM);

    	ALL_LITERALS.add(MENU_RELOAD_ORIGINAL);
    	
    	ALL_LITERALS.add(MENU_LINEAGE_IN_MODEL);

    	ALL_LITERALS.add(MENU_LINEAGE_BACKWARD);

    	ALL_LITERALS.add(MENU_LINEAGE_FORWARD);

    	ALL_LITERALS.add(MENU_LINEAGE_IN_CONFIGURATION);

    	ALL_LITERALS.add(MENU_LINEAGE_DEEPOBJECT2);

    	ALL_LITERALS.add(MENU_LINEAGE_TRACE_DEPEND);

    	ALL_LITERALS.add(MENU_HIGHLIGHT_PATH);

    	ALL_LITERALS.add(MENU_ENABLE_AUTO_HIGHLIGHT);

    	ALL_LITERALS.add(MENU_EXPAND_THIS_NODE);

    	ALL_LITERALS.add(MENU_COLLAPSE_THIS_NODE);

    	ALL_LITERALS.add(MENU_EXPAND_All);

    	ALL_LITERALS.add(MENU_COLLAPSE_All);

    	ALL_LITERALS.add(MENU_GET_LINK);
    	
    	ALL_LITERALS.add(MENU_CLEAR_HIGHLIGHT);

    	ALL_LITERALS.add(MENU_EXPAND_ALL_HODES);

    	ALL_LITERALS.add(MENU_COLLAPSE_ALL_HODES);

    	ALL_LITERALS.add(MENU_EXPAND_ALL_GROUPS);

    	ALL_LITERALS.add(MENU_COLLAPSE_ALL_GROUPS);

    	ALL_LITERALS.add(MENU_GO_TO_SOURCE);

    	ALL_LITERALS.add(MENU_GO_TO_DESTINATION);

    	ALL_LITERALS.add(MENU_LABELS);

    	ALL_LITERALS.add(MENU_COMMENTS);

    	ALL_LITERALS.add(MENU_BROWSE_OBJECT);

    	ALL_LITERALS.add(MENU_LINEAGE_P2P);

    	ALL_LITERALS.add(MENU_LINEAGE_RESTARTTRACE);

    	ALL_LITERALS.add(MENU_LINEAGE_ADVANCED);

    	ALL_LITERALS.add(MENU_LINEAGE_DOWNLOAD);

    	ALL_LITERALS.add(MENU_REMOVE);

    	ALL_LITERALS.add(MENU_TRACE_ETL);
    	
    	ALL_LITERALS.add(MENU_LIST_VIEW);
    	
    	ALL_LITERALS.add(MENU_CLOUD_VIEW);
    	
    	// By declaration, MENU_NO_ACTIONS would come next, but its add call is moved to the end of
    	// the block.
    	ALL_LITERALS.add(MENU_ACTIONS);
    	
    	ALL_LITERALS.add(MENU_LINEAGE_SEMANTICDEFINITION);
    	
    	ALL_LITERALS.add(MENU_LINEAGE_TEXTDEFINITION);

    	ALL_LITERALS.add(MENU_GLOSSARY_TRACE);

    	ALL_LITERALS.add(MENU_PRINT);
    	
    	ALL_LITERALS.add(MENU_LINEAGE_SEMANTIC);
    	
    	ALL_LITERALS.add(MENU_DIAGRAM_ANNOTATION);

    	ALL_LITERALS.add(MENU_DIAGRAM_CREATEREL);
    	
    	// ERR_ constants start here. ERR_FILE_TYPE is declared much later and is added near the
    	// end.
    	ALL_LITERALS.add(ERR_VALIDATION_MANDATORY);

    	ALL_LITERALS.add(ERR_CANNOT_CONNECT_REMOTEHOST);

    	ALL_LITERALS.add(ERR_VALIDATION_HOSTNAME);

    	ALL_LITERALS.add(ERR_VALIDATION_URL);

    	ALL_LITERALS.add(ERR_LOG_INCOMPLETE);

    	// LABEL_ constants start here in declaration order.
    	ALL_LITERALS.add(LABEL_SHOW_AS_GRID);

    	ALL_LITERALS.add(LABEL_SHOW_AS_DATA_TYPE);

    	ALL_LITERALS.add(LABEL_SHOW_DOMAIN);

    	ALL_LITERALS.add(LABEL_SHOW_NULLABLE);

    	ALL_LITERALS.add(LABEL_SHOW_PK);

    	ALL_LITERALS.add(LABEL_SHOW_FK);

    	ALL_LITERALS.add(LABEL_SHOW_AK);

    	ALL_LITERALS.add(LABEL_SHOW_LINES_ON_TOP);

    	ALL_LITERALS.add(LABEL_SHOW_LEVEL);

    	ALL_LITERALS.add(LABEL_SAVE_AS_DIAGRAM);

    	ALL_LITERALS.add(LABEL_OVERRIDE);

    	ALL_LITERALS.add(LABEL_HORISONTAL_ALIGNMENT);
    	
    	ALL_LITERALS.add(LABEL_VERTICAL_ALIGNMENT);

    	ALL_LITERALS.add(LABEL_SHOW_CONTROL_LINKS);

    	ALL_LITERALS.add(LABEL_SHOW_INTERNAL_OBJECTS);

    	ALL_LITERALS.add(LABEL_DISPLAY);
    	
    	ALL_LITERALS.add(LABEL_TEXT_LIST);
    	
    	ALL_LITERALS.add(LABEL_GRAPH_FLOW);

    	ALL_LITERALS.add(LABEL_SCOPE);

    	ALL_LITERALS.add(LABEL_CONFIGURATION);

    	ALL_LITERALS.add(LABEL_TRACE);

    	ALL_LITERALS.add(LABEL_SAVE_OPTIONS);

    	ALL_LITERALS.add(LABEL_DEBUG);

    	// MASK_ constants start here. MASK_SEARCHING was added earlier, among the MSG_ entries.
    	ALL_LITERALS.add(MASK_WAITING_FOR_DATABASE);

    	ALL_LITERALS.add(MASK_WAITING_FOR_RESULT);

    	ALL_LITERALS.add(MASK_WAITING_FOR_RENDERING);

    	ALL_LITERALS.add(MASK_LOADING);

    	// The second UI_ block starts here, matching its position after the MASK_ declarations.
    	ALL_LITERALS.add(UI_EXTERNAL_MODEL);

    	ALL_LITERALS.add(UI_PHYSICAL_DATA_MODEL);

    	ALL_LITERALS.add(UI_DATA_MAPPING_SPECIFICATIONS);

    	ALL_LITERALS.add(UI_DATA_MAPPING_SPECIFICATIONS_VERSION);

    	ALL_LITERALS.add(UI_DATA_MAPPING_DESIGN);

    	ALL_LITERALS.add(UI_DATA_MAPPING_DESIGN_VERSION);

    	ALL_LITERALS.add(UI_CONFIGURATION);

    	ALL_LITERALS.add(UI_GLOSSARY);

    	ALL_LITERALS.add(UI_SEMANTIC_MAPPING);

    	ALL_LITERALS.add(UI_END);

    	ALL_LITERALS.add(UI_PUBLIC);

    	ALL_LITERALS.add(UI_NEXT);

    	ALL_LITERALS.add(UI_END_OBJECTS_ONLY);
    	
    	ALL_LITERALS.add(UI_ALL_OBJECTS);
    	
    	ALL_LITERALS.add(UI_ALL_PUBLIC_OBJECTS);
    	
    	ALL_LITERALS.add(UI_GRAPH);

    	ALL_LITERALS.add(UI_USER_DEFINED_PROPERTIES);

    	ALL_LITERALS.add(UI_WHOLE_WORD);

    	ALL_LITERALS.add(UI_SHOW_COLON);

    	ALL_LITERALS.add(TIP_NOT_IN_CURRENT_PROFILE);

    	ALL_LITERALS.add(UI_FILE_TYPE_ERROR);

    	ALL_LITERALS.add(ERR_FILE_TYPE);

    	ALL_LITERALS.add(UI_ALERT);
    	
    	ALL_LITERALS.add(UI_CONFIRM);

    	// The final add. The loadLocalizations call that follows runs on a new instance whose
    	// listAllTextLiterals returns this same list. Any add call placed after that call would
    	// not be in the list while it runs.
    	ALL_LITERALS.add(MENU_NO_ACTIONS);
    
        /**
        * Don't forget to load your localizations!
        */
        new WebJSCommon().loadLocalizations();
    }
    
    
    /**
     * Returns the shared static list itself, not a copy. Every instance, including the one created
     * in the static block, gets the same object, and any change made through the returned
     * reference is seen by all of them.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
}

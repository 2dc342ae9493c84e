package MITI.messages.MM;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Collection of user interface text literals. Each entry repeats its field name as both the name
 * and the description argument. Every field is static and final, so the set is fixed once the
 * class is initialized.
 */
public class MIRWEBJS extends TextLiteralsCollection {
    /**
     * Literal type for texts taking exactly two String values. The class name spells out the
     * argument types, so a text with a different count or type of arguments needs its own nested
     * type in the same shape.
     */
    public static class TextInstance_String_String extends ParameterizedTextLiteral {
        /**
         * This is an overload, not an override of Object.toString, so string concatenation or
         * String.valueOf on one of these constants never reaches it. Callers must invoke it with
         * both arguments. Being final, it cannot be changed by a subclass.
         */
        public final String toString(String arg1, String arg2) {
            // The array order is the placeholder order: arg1 sits at index 0 and arg2 at index 1.
            // Swapping them here would swap the two values in every text built through this type,
            // such as UI_COMMENT_BY.
            return createParameterizedText(new String[] {arg1, arg2});
        }
        /**
         * The name, description, text and parameter array go to the superclass unchanged. The
         * parameter array should list two entries, matching the two arguments that toString
         * supplies.
         */
        public TextInstance_String_String(String name, String desc, String text, TextLiteralParameter[] params) {
            super(name, desc, text, params);
        }
    }
    /**
     * Literal type for fixed texts with no arguments. Every constant of this type here is created
     * with a null parameter array, which matches the empty argument array built in toString.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        /**
         * This overrides Object.toString, so concatenating a constant of this type into a string,
         * or passing it to String.valueOf, yields the result of createParameterizedText directly.
         * It is final, so no subclass can change that.
         */
        public final String toString() {
            // An empty array, not null, is passed, so each literal of this type is formatted with
            // zero arguments. Its text must therefore carry no {n} placeholder. A literal that
            // needs values belongs in a parameterized type such as TextInstance_String_String.
            return createParameterizedText(new String[] {});
        }
        /**
         * Takes the same four values as the two-argument type. Every constant here passes null for
         * the parameter array, since the text takes no values.
         */
        public TextInstance(String name, String desc, String text, TextLiteralParameter[] params) {
            super(name, desc, text, params);
        }
    }

    /**
     * When adding an entry, keep the first two arguments identical to the field identifier, as
     * every entry in this collection does. The third argument is the displayed text.
     */
    public static final TextInstance UI_ATTRIBUTE = new TextInstance("UI_ATTRIBUTE", "UI_ATTRIBUTE", "Attribute", null);
    public static final TextInstance UI_OBJECT_NAME = new TextInstance("UI_OBJECT_NAME", "UI_OBJECT_NAME", "Object Name", null);
    public static final TextInstance UI_MODEL_OBJ_PHYSICAL_NAME = new TextInstance("UI_MODEL_OBJ_PHYSICAL_NAME", "UI_MODEL_OBJ_PHYSICAL_NAME", "Model Object Physical Name", null);

    public static final TextInstance UI_PHYSICAL_NAME = new TextInstance("UI_PHYSICAL_NAME", "UI_PHYSICAL_NAME", "Physical Name", null);
    public static final TextInstance UI_ELEMENT_DESCRIPTION = new TextInstance("UI_ELEMENT_DESCRIPTION", "UI_ELEMENT_DESCRIPTION", "Element Description", null);
    public static final TextInstance UI_MODEL_OBJ_COMMENT = new TextInstance("UI_MODEL_OBJ_COMMENT", "UI_MODEL_OBJ_COMMENT", "Model Object Comment", null);
    public static final TextInstance UI_ELEMENT_NATIVE_ID = new TextInstance("UI_ELEMENT_NATIVE_ID", "UI_ELEMENT_NATIVE_ID", "Element Native Id", null);
    public static final TextInstance UI_NATIVE_ID = new TextInstance("UI_NATIVE_ID", "UI_NATIVE_ID", "Native Id", null);
    public static final TextInstance UI_CLASSIFIER_MAP_OPERATION = new TextInstance("UI_CLASSIFIER_MAP_OPERATION", "UI_CLASSIFIER_MAP_OPERATION", "Classifier Map Operation", null);
    public static final TextInstance UI_CLASSIFIER_MAP_OPERATION_DESC = new TextInstance("UI_CLASSIFIER_MAP_OPERATION_DESC", "UI_CLASSIFIER_MAP_OPERATION_DESC", "Classifier Map Operation Description", null);
    public static final TextInstance UI_FEATURE_MAP_OPERATION = new TextInstance("UI_FEATURE_MAP_OPERATION", "UI_FEATURE_MAP_OPERATION", "Feature Map Operation", null);
    public static final TextInstance UI_FEATURE_MAP_OPERATION_DESC = new TextInstance("UI_FEATURE_MAP_OPERATION_DESC", "UI_FEATURE_MAP_OPERATION_DESC", "Feature Map Operation Description", null);
    public static final TextInstance UI_TRANSFORMATION_OPERATION = new TextInstance("UI_TRANSFORMATION_OPERATION", "UI_TRANSFORMATION_OPERATION", "Transformation Operation", null);
    public static final TextInstance UI_TRANSFORMATION_OPERATION_DESC = new TextInstance("UI_TRANSFORMATION_OPERATION_DESC", "UI_TRANSFORMATION_OPERATION_DESC", "Transformation Operation Description", null);
    public static final TextInstance UI_NOTE_VALUE = new TextInstance("UI_NOTE_VALUE", "UI_NOTE_VALUE", "Note Value", null);
    /**
     * The trailing colon and space belong to the text, so a value appended after it stays
     * separated. Trimming the text would join the appended value to the colon. UI_IMPORT_TITLE and
     * UI_MIGRATE follow the same form.
     */
    public static final TextInstance UI_EXPORT_TITLE = new TextInstance("UI_EXPORT_TITLE", "UI_EXPORT_TITLE", "Export : ", null);
    public static final TextInstance UI_IMPORT_TITLE = new TextInstance("UI_IMPORT_TITLE", "UI_IMPORT_TITLE", "Import : ", null);
    public static final TextInstance UI_EXPORT_COMMENTS = new TextInstance("UI_EXPORT_COMMENTS", "UI_EXPORT_COMMENTS", "Export Comments", null);
    public static final TextInstance UI_EXPORT_LABELS = new TextInstance("UI_EXPORT_LABELS", "UI_EXPORT_LABELS", "Export Labels", null);
    public static final TextInstance UI_EXPORT_USER_DIAGRAMS = new TextInstance("UI_EXPORT_USER_DIAGRAMS", "UI_EXPORT_USER_DIAGRAMS", "Export User Diagrams", null);
    public static final TextInstance UI_UNKNOWN = new TextInstance("UI_UNKNOWN", "UI_UNKNOWN", "Unknown", null);

    public static final TextInstance UI_EXACT_WORD_OR_PHRASE = new TextInstance("UI_EXACT_WORD_OR_PHRASE", "UI_EXACT_WORD_OR_PHRASE", "This exact word or phrase", null);
    public static final TextInstance UI_ENTER_SEARCH = new TextInstance("UI_ENTER_SEARCH", "UI_ENTER_SEARCH", "Enter Search", null);
    public static final TextInstance UI_DOESNT_CONTAIN_ANY_WORDS = new TextInstance("UI_DOESNT_CONTAIN_ANY_WORDS", "UI_DOESNT_CONTAIN_ANY_WORDS", "Does not contain any of the words", null);
    public static final TextInstance UI_CONTAIN_ALL_WORDS = new TextInstance("UI_CONTAIN_ALL_WORDS", "UI_CONTAIN_ALL_WORDS", "Contains all the words", null);
    public static final TextInstance UI_NAMES = new TextInstance("UI_NAMES", "UI_NAMES", "Names", null);
    public static final TextInstance UI_NAMES_ALL = new TextInstance("UI_NAMES_ALL", "UI_NAMES_ALL", "Names (All)", null);
    public static final TextInstance UI_NAMES_PHYSICAL_ONLY = new TextInstance("UI_NAMES_PHYSICAL_ONLY", "UI_NAMES_PHYSICAL_ONLY", "Names (Physical Only)", null);
    public static final TextInstance UI_USER_DEFINED_LABELS = new TextInstance("UI_USER_DEFINED_LABELS", "UI_USER_DEFINED_LABELS", "User Defined Labels", null);
    public static final TextInstance UI_USER_DEFINED_COMMENTS = new TextInstance("UI_USER_DEFINED_COMMENTS", "UI_USER_DEFINED_COMMENTS", "User Defined Comments", null);
    public static final TextInstance UI_MODIFY_SEARCH = new TextInstance("UI_MODIFY_SEARCH", "UI_MODIFY_SEARCH", "Modify Search", null);
    public static final TextInstance UI_ALL_OPTIONS = new TextInstance("UI_ALL_OPTIONS", "UI_ALL_OPTIONS", "All Options", null);
    public static final TextInstance UI_MODIFY_SEARCH_WITH_OPTIONS = new TextInstance("UI_MODIFY_SEARCH_WITH_OPTIONS", "UI_MODIFY_SEARCH_WITH_OPTIONS", "Modify search with all options.", null);
    public static final TextInstance UI_SEARCH_FOR = new TextInstance("UI_SEARCH_FOR", "UI_SEARCH_FOR", "Search for", null);
    public static final TextInstance UI_MODELS = new TextInstance("UI_MODELS", "UI_MODELS", "Models", null);

    public static final TextInstance UI_ADD_COMMENT = new TextInstance("UI_ADD_COMMENT", "UI_ADD_COMMENT", "Add comment.", null);
    public static final TextInstance UI_DELETE_COMMENT = new TextInstance("UI_DELETE_COMMENT", "UI_DELETE_COMMENT", "Delete comment.", null);
    public static final TextInstance UI_EDIT_COMMENT = new TextInstance("UI_EDIT_COMMENT", "UI_EDIT_COMMENT", "Edit comment.", null);
    public static final TextInstance UI_COMMENTS = new TextInstance("UI_COMMENTS", "UI_COMMENTS", "Comments", null);
    public static final TextInstance UI_IMPORTANCE = new TextInstance("UI_IMPORTANCE", "UI_IMPORTANCE", "Importance", null);

    /**
     * These five texts run from least to most important, with UI_AVERAGE in the middle. The fields
     * themselves carry no numeric rank; only their order in the source shows the scale.
     */
    public static final TextInstance UI_LEAST_IMPORTANT = new TextInstance("UI_LEAST_IMPORTANT", "UI_LEAST_IMPORTANT", "Least Important", null);
    public static final TextInstance UI_LESS_IMPORTANT = new TextInstance("UI_LESS_IMPORTANT", "UI_LESS_IMPORTANT", "Less Important", null);
    public static final TextInstance UI_AVERAGE = new TextInstance("UI_AVERAGE", "UI_AVERAGE", "Average", null);
    public static final TextInstance UI_MORE_IMPORTANT = new TextInstance("UI_MORE_IMPORTANT", "UI_MORE_IMPORTANT", "More Important", null);
    public static final TextInstance UI_MOST_IMPORTANT = new TextInstance("UI_MOST_IMPORTANT", "UI_MOST_IMPORTANT", "Most Important", null);

    /**
     * The text holds placeholders {0} and {1}, and the parameter array declares exactly two String
     * entries named "0" and "1". toString(arg1, arg2) passes arg1 first and arg2 second, so call
     * sites must pass the value for {0} first. Adding a placeholder means adding a parameter entry
     * and using a literal type whose toString takes three arguments.
     */
    public static final TextInstance_String_String UI_COMMENT_BY = new TextInstance_String_String("UI_COMMENT_BY", "UI_COMMENT_BY", "Comment by {0} ({1})", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
    });
    public static final TextInstance UI_SELECT_DOMAIN_TYPE = new TextInstance("UI_SELECT_DOMAIN_TYPE", "UI_SELECT_DOMAIN_TYPE", "Select a Domain Type", null);

    public static final TextInstance UI_DOMAIN_TYPE = new TextInstance("UI_DOMAIN_TYPE", "UI_DOMAIN_TYPE", "Domain Type", null);
    public static final TextInstance UI_ORIGINAL_FILE_NAME = new TextInstance("UI_ORIGINAL_FILE_NAME", "UI_ORIGINAL_FILE_NAME", "Original File Name", null);

    public static final TextInstance UI_VERSION_SPECIFIC = new TextInstance("UI_VERSION_SPECIFIC", "UI_VERSION_SPECIFIC", "Version Specific", null);
    public static final TextInstance UI_ADD_ATTACHMENT = new TextInstance("UI_ADD_ATTACHMENT", "UI_ADD_ATTACHMENT", "Add Attachment", null);
    public static final TextInstance UI_EDIT_ATTACHMENT = new TextInstance("UI_EDIT_ATTACHMENT", "UI_EDIT_ATTACHMENT", "Edit Attachment", null);
    public static final TextInstance UI_MIGRATE = new TextInstance("UI_MIGRATE", "UI_MIGRATE", "Migrate : ", null);
    public static final TextInstance UI_CREATE_TERM = new TextInstance("UI_CREATE_TERM", "UI_CREATE_TERM", "Create Term", null);
    public static final TextInstance UI_HOME = new TextInstance("UI_HOME", "UI_HOME", "Home", null);
    public static final TextInstance UI_MAXIMIZE = new TextInstance("UI_MAXIMIZE", "UI_MAXIMIZE", "Maximize", null);
    public static final TextInstance UI_CLOSE_TAB_TO_RIGHT = new TextInstance("UI_CLOSE_TAB_TO_RIGHT", "UI_CLOSE_TAB_TO_RIGHT", "Close Tabs to the Right", null);
    public static final TextInstance UI_DOCK_TAB_TO_SOUTH = new TextInstance("UI_DOCK_TAB_TO_SOUTH", "UI_DOCK_TAB_TO_SOUTH", "Dock Tab to South", null);
    public static final TextInstance UI_MOVE_TAB_TO_WORKSPACE = new TextInstance("UI_MOVE_TAB_TO_WORKSPACE", "UI_MOVE_TAB_TO_WORKSPACE", "Move Tab to Workspace", null);
    public static final TextInstance UI_SUBJECT_AREA = new TextInstance("UI_SUBJECT_AREA", "UI_SUBJECT_AREA", "Subject Area", null);
    public static final TextInstance UI_APPALIED_OBJECT = new TextInstance("UI_APPALIED_OBJECT", "UI_APPALIED_OBJECT", "Applied Object", null);
    public static final TextInstance UI_AUTHOR = new TextInstance("UI_AUTHOR", "UI_AUTHOR", "Author", null);
    public static final TextInstance UI_CREATION_TIME = new TextInstance("UI_CREATION_TIME", "UI_CREATION_TIME", "Creation Time", null);
    public static final TextInstance UI_LAST_MODIFICATION_TIME = new TextInstance("UI_LAST_MODIFICATION_TIME", "UI_LAST_MODIFICATION_TIME", "Last Modification Time", null);
    public static final TextInstance UI_NO_COMMENTS = new TextInstance("UI_NO_COMMENTS", "UI_NO_COMMENTS", "No comments", null);
    public static final TextInstance UI_LABEL = new TextInstance("UI_LABEL", "UI_LABEL", "Label", null);
    public static final TextInstance UI_REVIEW_LABELS_ENTIRE_MODEL = new TextInstance("UI_REVIEW_LABELS_ENTIRE_MODEL", "UI_REVIEW_LABELS_ENTIRE_MODEL", "Review Labels (Entire Model)", null);
    public static final TextInstance UI_REVIEW_LABELS_MODEL_DIRECTORY_ONLY = new TextInstance("UI_REVIEW_LABELS_MODEL_DIRECTORY_ONLY", "UI_REVIEW_LABELS_MODEL_DIRECTORY_ONLY", "Review Labels (Model Directory Only)", null);
    /**
     * The text starts with a space and sits in parentheses, so it reads as a suffix after another
     * text. Without the leading space, an appended result would touch the preceding word.
     */
    public static final TextInstance UI_MODEL_DIRECTORY_IN_SCOBES = new TextInstance("UI_MODEL_DIRECTORY_IN_SCOBES", "UI_MODEL_DIRECTORY_IN_SCOBES", " (Model Directory)", null);
    public static final TextInstance UI_REVIEW_LABELS = new TextInstance("UI_REVIEW_LABELS", "UI_REVIEW_LABELS", "Review Labels", null);
    public static final TextInstance UI_ADD_SUBJECT_AREA = new TextInstance("UI_ADD_SUBJECT_AREA", "UI_ADD_SUBJECT_AREA", "Add Subject Area", null);

    public static final TextInstance UI_ADD_DIAGRAM = new TextInstance("UI_ADD_DIAGRAM", "UI_ADD_DIAGRAM", "Add Diagram", null);
    public static final TextInstance UI_ADD_CANDIDATE_TABLE = new TextInstance("UI_ADD_CANDIDATE_TABLE", "UI_ADD_CANDIDATE_TABLE", "Add Candidate Table", null);
    public static final TextInstance UI_ADD_CANDIDATE_COLUMN = new TextInstance("UI_ADD_CANDIDATE_COLUMN", "UI_ADD_CANDIDATE_COLUMN", "Add Candidate Column", null);
    public static final TextInstance UI_CREATE_ANOTHER = new TextInstance("UI_CREATE_ANOTHER", "UI_CREATE_ANOTHER", "Create Another", null);
    public static final TextInstance UI_OBJECT_HISTORY = new TextInstance("UI_OBJECT_HISTORY", "UI_OBJECT_HISTORY", "Object History", null);
    public static final TextInstance UI_ANNOTATION_TEXT = new TextInstance("UI_ANNOTATION_TEXT", "UI_ANNOTATION_TEXT", "Annotation Text", null);
    public static final TextInstance UI_SELECT_A_MODEL = new TextInstance("UI_SELECT_A_MODEL", "UI_SELECT_A_MODEL", "Select a Model", null);
    public static final TextInstance UI_SELECT_GLOSSARY = new TextInstance("UI_SELECT_GLOSSARY", "UI_SELECT_GLOSSARY", "Select Glossary", null);
    public static final TextInstance UI_CREATE_CATEGORY = new TextInstance("UI_CREATE_CATEGORY", "UI_CREATE_CATEGORY", "Create Category", null);
    public static final TextInstance UI_CATEGORY = new TextInstance("UI_CATEGORY", "UI_CATEGORY", "Category", null);
    public static final TextInstance UI_PREFIX_IGNORE = new TextInstance("UI_PREFIX_IGNORE", "UI_PREFIX_IGNORE", "Prefix to Ignore", null);

    public static final TextInstance UI_SUFFIX_IGNORE = new TextInstance("UI_SUFFIX_IGNORE", "UI_SUFFIX_IGNORE", "Suffix to Ignore", null);
    public static final TextInstance UI_CAPITALIZE_FIRST_LETTERS_IN_EACH_WORD = new TextInstance("UI_CAPITALIZE_FIRST_LETTERS_IN_EACH_WORD", "UI_CAPITALIZE_FIRST_LETTERS_IN_EACH_WORD", "Capitalize First Letters of Each Word", null);
    public static final TextInstance UI_IGNORE_COMMON_PRFIX = new TextInstance("UI_IGNORE_COMMON_PRFIX", "UI_IGNORE_COMMON_PRFIX", "Ignore Common Prefix in Table Columns", null);
    public static final TextInstance UI_ALLOW_SUPERVISED_LEARNING = new TextInstance("UI_ALLOW_SUPERVISED_LEARNING", "UI_ALLOW_SUPERVISED_LEARNING", "Allow Supervised Learning", null);
    public static final TextInstance UI_COLUMNS = new TextInstance("UI_COLUMNS", "UI_COLUMNS", "Columns", null);
    public static final TextInstance UI_EDIT_RELATIONSHIP = new TextInstance("UI_EDIT_RELATIONSHIP", "UI_EDIT_RELATIONSHIP", "Edit Relationship", null);
    public static final TextInstance UI_PATH = new TextInstance("UI_PATH", "UI_PATH", "Path", null);
    public static final TextInstance UI_OPEN_NAMING_STANDART = new TextInstance("UI_OPEN_NAMING_STANDART", "UI_OPEN_NAMING_STANDART", "Open Naming Standard", null);
    public static final TextInstance UI_ADD_NEW_LOOKUP = new TextInstance("UI_ADD_NEW_LOOKUP", "UI_ADD_NEW_LOOKUP", "Add New Lookup", null);
    public static final TextInstance UI_USE_IN_CONDITION = new TextInstance("UI_USE_IN_CONDITION", "UI_USE_IN_CONDITION", "Use in Condition", null);
    public static final TextInstance UI_REMOVE_FIELD = new TextInstance("UI_REMOVE_FIELD", "UI_REMOVE_FIELD", "Remove Field", null);
    public static final TextInstance UI_FILTER_FIELDS = new TextInstance("UI_FILTER_FIELDS", "UI_FILTER_FIELDS", "Filter Fields", null);
    public static final TextInstance UI_CONDITION = new TextInstance("UI_CONDITION", "UI_CONDITION", "Condition", null);
    public static final TextInstance UI_FILTER_CONDITION = new TextInstance("UI_FILTER_CONDITION", "UI_FILTER_CONDITION", "Filter Condition", null);
    public static final TextInstance UI_FILTER_DESCRIPTION = new TextInstance("UI_FILTER_DESCRIPTION", "UI_FILTER_DESCRIPTION", "Filter Description", null);
    public static final TextInstance UI_FILTER_DETAILS = new TextInstance("UI_FILTER_DETAILS", "UI_FILTER_DETAILS", "Filter Details", null);
    public static final TextInstance UI_ADD_FILTER_FIELDS = new TextInstance("UI_ADD_FILTER_FIELDS", "UI_ADD_FILTER_FIELDS", "Add filter fields.", null);
    public static final TextInstance UI_SELECT_FIELDS = new TextInstance("UI_SELECT_FIELDS", "UI_SELECT_FIELDS", "Select Fields", null);
    public static final TextInstance UI_SEARCH_FILTERS = new TextInstance("UI_SEARCH_FILTERS", "UI_SEARCH_FILTERS", "Search Filters", null);
    public static final TextInstance UI_MORE_SEARCH_OPTIONS = new TextInstance("UI_MORE_SEARCH_OPTIONS", "UI_MORE_SEARCH_OPTIONS", "More Search Options", null);

    public static final TextInstance UI_ROLES = new TextInstance("UI_ROLES", "UI_ROLES", "Roles", null);
    public static final TextInstance UI_CARDINALITIES = new TextInstance("UI_CARDINALITIES", "UI_CARDINALITIES", "Cardinalities", null);
    public static final TextInstance UI_FORMAT = new TextInstance("UI_FORMAT", "UI_FORMAT", "Format", null);
    public static final TextInstance UI_SELECT_TABLE = new TextInstance("UI_SELECT_TABLE", "UI_SELECT_TABLE", "Select a Table", null);
    public static final TextInstance UI_SELECT_COLUMN = new TextInstance("UI_SELECT_COLUMN", "UI_SELECT_COLUMN", "Select a Column", null);
    public static final TextInstance UI_TABLE = new TextInstance("UI_TABLE", "UI_TABLE", "Table", null);
    public static final TextInstance UI_SWITCH = new TextInstance("UI_SWITCH", "UI_SWITCH", "Switch", null);
    public static final TextInstance UI_MASTER = new TextInstance("UI_MASTER", "UI_MASTER", "Master", null);
    public static final TextInstance UI_DETAIL = new TextInstance("UI_DETAIL", "UI_DETAIL", "Detail:", null);
    public static final TextInstance UI_JOIN = new TextInstance("UI_JOIN", "UI_JOIN", "Join", null);
    public static final TextInstance UI_SELECT_CONDITION_FIELDS = new TextInstance("UI_SELECT_CONDITION_FIELDS", "UI_SELECT_CONDITION_FIELDS", "Select Condition Fields", null);
}

package MITI.messages.MM;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Holds the UI text literals as constants. Every constant passes the same string as both name and
 * alias, and that string matches the field name. Renaming the field alone does not change the
 * strings passed to the base class.
 */
public class MIRWEBJS extends TextLiteralsCollection {

    /**
     * For literals with no placeholders. Every constant of this type passes null as its parameter
     * array.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance (String instanceName, String instanceAlias, String instanceText, TextLiteralParameter[] instanceParameters) {
            super(instanceName, instanceAlias, instanceText, instanceParameters);
        }

        /**
         * Passes an empty array because no placeholder values exist. This overrides toString() and
         * is final, so subclasses cannot change it.
         */
        public final String toString() {
            return createParameterizedText(new String[]{});
        }
    }
    /**
     * For templates with exactly one placeholder, {0}. The one-argument toString makes the
     * compiler reject calls with the wrong number of values.
     */
    public static class TextInstance_String extends ParameterizedTextLiteral {
        public TextInstance_String (String instanceName, String instanceAlias, String instanceText, TextLiteralParameter[] instanceParameters) {
            super(instanceName, instanceAlias, instanceText, instanceParameters);
        }

        /**
         * This overloads toString rather than overriding the no-argument form. Callers must pass
         * the value to get the filled-in text.
         */
        public final String toString(final String placeHolder0) {
            return createParameterizedText(new String[]{placeHolder0});
        }
    }
    /**
     * For templates using placeholders {0} and {1}. A placeholder may appear more than once in the
     * text while still counting once here.
     */
    public static class TextInstance_String_String extends ParameterizedTextLiteral {
        public TextInstance_String_String (String instanceName, String instanceAlias, String instanceText, TextLiteralParameter[] instanceParameters) {
            super(instanceName, instanceAlias, instanceText, instanceParameters);
        }

        /**
         * placeHolder0 goes first in the array and placeHolder1 second, matching the parameters
         * declared as "0" and "1".
         */
        public final String toString(final String placeHolder0,final String placeHolder1) {
            return createParameterizedText(new String[]{placeHolder0,placeHolder1});
        }
    }
    /**
     * For templates with placeholders {0} to {3}. The only one here is
     * MSG_CONDITION_WILL_BE_DELETED.
     */
    public static class TextInstance_String_String_String_String extends ParameterizedTextLiteral {
        public TextInstance_String_String_String_String (String instanceName, String instanceAlias, String instanceText, TextLiteralParameter[] instanceParameters) {
            super(instanceName, instanceAlias, instanceText, instanceParameters);
        }

        /**
         * Array order must stay placeHolder0..placeHolder3 so each value lines up with the
         * parameter of the same index.
         */
        public final String toString(final String placeHolder0,final String placeHolder1,final String placeHolder2,final String placeHolder3) {
            return createParameterizedText(new String[]{placeHolder0,placeHolder1,placeHolder2,placeHolder3});
        }
    }

    /**
     * Constants with no placeholders use TextInstance and a null parameter array. To add a
     * placeholder, switch the type to the class with matching arity and declare one parameter per
     * distinct index.
     */
    public static final TextInstance MSG_ONLY_MODEL_CAN_USE_FOR_DOCUMENTATION = new TextInstance(
            "MSG_ONLY_MODEL_CAN_USE_FOR_DOCUMENTATION",
            "MSG_ONLY_MODEL_CAN_USE_FOR_DOCUMENTATION",
            "Only model can be used to copy documentation.",
            null
    );
    public static final TextInstance MSG_CANT_COPY_MODEL_HAS_DOCUMENTAION_GLOSSARY = new TextInstance(
            "MSG_CANT_COPY_MODEL_HAS_DOCUMENTAION_GLOSSARY",
            "MSG_CANT_COPY_MODEL_HAS_DOCUMENTAION_GLOSSARY",
            "Cannot copy documentation to this model because it already has a documentation Glossary.",
            null
    );
    public static final TextInstance MSG_COPY_DOCUMENTATION_FAILED = new TextInstance(
            "MSG_COPY_DOCUMENTATION_FAILED",
            "MSG_COPY_DOCUMENTATION_FAILED",
            "Copy documentation failed. Check logs for details.",
            null
    );
    /**
     * '{1}' appears twice but only one parameter "1" is declared, so both places get the same
     * second argument. For example, ("Sales", "Sales DW") gives "Copy documentation from Model
     * 'Sales' to 'Sales DW'? A copy of 'Sales DW' will be created before migrating."
     */
    public static final TextInstance_String_String MSG_CONFIRM_COPY_DOCUMENTATION_FROM_MODEL_TO = new TextInstance_String_String(
            "MSG_CONFIRM_COPY_DOCUMENTATION_FROM_MODEL_TO",
            "MSG_CONFIRM_COPY_DOCUMENTATION_FROM_MODEL_TO",
            "Copy documentation from Model '{0}' to '{1}'? A copy of '{1}' will be created before migrating.",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String",""),
                    new TextLiteralParameter("1","String","")
            }
    );

    /**
     * The second argument is glued straight onto "object" with no space. For example, ("Draft",
     * "s") gives "Remove label Draft from selected objects?", and ("Draft", "") gives "...selected
     * object?".
     */
    public static final TextInstance_String_String MSG_CONFIRM_REMOVE_LABEL_FROM = new TextInstance_String_String(
            "MSG_CONFIRM_REMOVE_LABEL_FROM",
            "MSG_CONFIRM_REMOVE_LABEL_FROM",
            "Remove label {0} from selected object{1}?",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String",""),
                    new TextLiteralParameter("1","String","")
            }
    );
    public static final TextInstance MSG_SELECT_LABELS_TO_REVIEW = new TextInstance(
            "MSG_SELECT_LABELS_TO_REVIEW",
            "MSG_SELECT_LABELS_TO_REVIEW",
            "Select labels to review",
            null
    );
    public static final TextInstance MSG_MAKE_CHANGE_IN_NAMING_STANDART = new TextInstance(
            "MSG_MAKE_CHANGE_IN_NAMING_STANDART",
            "MSG_MAKE_CHANGE_IN_NAMING_STANDART",
            "Make this change in the Naming Standard",
            null
    );
    public static final TextInstance MSG_EDIT_CHANGE_IN_NAMING_STANDART = new TextInstance(
            "MSG_EDIT_CHANGE_IN_NAMING_STANDART",
            "MSG_EDIT_CHANGE_IN_NAMING_STANDART",
            "Edit this change in the Naming Standard",
            null
    );
    /**
     * The object name is wrapped in single quotes in the text. For example, "Q1 Report" gives "The
     * object 'Q1 Report' is currently open. Close it and try to delete again."
     */
    public static final TextInstance_String MSG_OBJECT_CURRENTLY_OPEN = new TextInstance_String(
            "MSG_OBJECT_CURRENTLY_OPEN",
            "MSG_OBJECT_CURRENTLY_OPEN",
            "The object '{0}' is currently open. Close it and try to delete again.",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );
    public static final TextInstance MSG_ACTIONS_FOR_THIS_MODEL = new TextInstance(
            "MSG_ACTIONS_FOR_THIS_MODEL",
            "MSG_ACTIONS_FOR_THIS_MODEL",
            "Actions for this model",
            null
    );
    public static final TextInstance MSG_SOME_OF_SEL_OBJ_CANT_BE_DELETED = new TextInstance(
            "MSG_SOME_OF_SEL_OBJ_CANT_BE_DELETED",
            "MSG_SOME_OF_SEL_OBJ_CANT_BE_DELETED",
            "Some of the selected objects cannot be deleted",
            null
    );
    /**
     * The escaped quotes end up around the value. For example, "Notepad" gives Open with
     * "Notepad".
     */
    public static final TextInstance_String MSG_OPEN_WITH = new TextInstance_String(
            "MSG_OPEN_WITH",
            "MSG_OPEN_WITH",
            "Open with \"{0}\"",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );
    public static final TextInstance MSG_EDIT_DIAGRAM = new TextInstance(
            "MSG_EDIT_DIAGRAM",
            "MSG_EDIT_DIAGRAM",
            "Edit this Diagram",
            null
    );
    public static final TextInstance MSG_OPEN_DIAGRAM = new TextInstance(
            "MSG_OPEN_DIAGRAM",
            "MSG_OPEN_DIAGRAM",
            "Open this Diagram",
            null
    );
    public static final TextInstance MSG_SHOW_PAREN_CHILD_TABLES = new TextInstance(
            "MSG_SHOW_PAREN_CHILD_TABLES",
            "MSG_SHOW_PAREN_CHILD_TABLES",
            "Show parent and/or child tables",
            null
    );
    public static final TextInstance MSG_SHOW_TABLES_WITH_ATTRIBUTE_DEFINED = new TextInstance(
            "MSG_SHOW_TABLES_WITH_ATTRIBUTE_DEFINED",
            "MSG_SHOW_TABLES_WITH_ATTRIBUTE_DEFINED",
            "Show tables with attribute defined by selected object\"",
            null
    );
    public static final TextInstance MSG_COMPARE_CHANGES_TO_THIS_OBJECT = new TextInstance(
            "MSG_COMPARE_CHANGES_TO_THIS_OBJECT",
            "MSG_COMPARE_CHANGES_TO_THIS_OBJECT",
            "Compare changes to this object from the previous version",
            null
    );
    public static final TextInstance MSG_EXTERNAL_VIEWER_NOT_SET = new TextInstance(
            "MSG_EXTERNAL_VIEWER_NOT_SET",
            "MSG_EXTERNAL_VIEWER_NOT_SET",
            "External viewer is not set.",
            null
    );
    public static final TextInstance MSG_EDIT_THIS_RELATIONSHIP = new TextInstance(
            "MSG_EDIT_THIS_RELATIONSHIP",
            "MSG_EDIT_THIS_RELATIONSHIP",
            "Edit this relationship.",
            null
    );
    public static final TextInstance MSG_SHOW_IN_OTHER_DIAGRAM = new TextInstance(
            "MSG_SHOW_IN_OTHER_DIAGRAM",
            "MSG_SHOW_IN_OTHER_DIAGRAM",
            "Show in Other Diagrams",
            null
    );
    public static final TextInstance MSG_PRINT_DIAGRAM = new TextInstance(
            "MSG_PRINT_DIAGRAM",
            "MSG_PRINT_DIAGRAM",
            "Print Diagram.",
            null
    );
    public static final TextInstance MSG_NO_MODEL_SELECTED = new TextInstance(
            "MSG_NO_MODEL_SELECTED",
            "MSG_NO_MODEL_SELECTED",
            "No model is selected.",
            null
    );
    public static final TextInstance MSG_MODEL_DATA_COULDNT_BE_READ = new TextInstance(
            "MSG_MODEL_DATA_COULDNT_BE_READ",
            "MSG_MODEL_DATA_COULDNT_BE_READ",
            "The model's data could not be read.",
            null
    );
    public static final TextInstance MSG_SELECT_GLOSS_TO_APPLY_NAMING_STABDART = new TextInstance(
            "MSG_SELECT_GLOSS_TO_APPLY_NAMING_STABDART",
            "MSG_SELECT_GLOSS_TO_APPLY_NAMING_STABDART",
            "Select a Glossary to apply naming standard.",
            null
    );
    public static final TextInstance MSG_CONFIRM_REMOVE_NAMING_STANDART = new TextInstance(
            "MSG_CONFIRM_REMOVE_NAMING_STANDART",
            "MSG_CONFIRM_REMOVE_NAMING_STANDART",
            "Remove Naming Standard from this Model?",
            null
    );
    public static final TextInstance MSG_CREATE_NEW_CATEGORY_IN_GLOSS = new TextInstance(
            "MSG_CREATE_NEW_CATEGORY_IN_GLOSS",
            "MSG_CREATE_NEW_CATEGORY_IN_GLOSS",
            "Create a new category in the selected Glossary.",
            null
    );
    /**
     * This text is HTML markup, not plain text, so it only shows as intended where the caller
     * renders HTML. The pieces are string constants, so the compiler joins them into one literal.
     */
    public static final TextInstance MSG_NAMING_STANDART_INFO = new TextInstance(
            "MSG_NAMING_STANDART_INFO",
            "MSG_NAMING_STANDART_INFO",
            "<p class=\"miti-info\"> The Naming Standard will always: <br/>- " +
                    "convert separators to spaces (e.g. CUST_NAME is Cust Name) <br/>" +
                    "- remove number prefix (e.g. 0CUST is CUST) <br/><br/>" +
                    "In addition, the following options can be set: <br/></p>",
            null
    );
    public static final TextInstance MSG_SPPLY_NSMING_STANDART_TO_LATEST_VERSION = new TextInstance(
            "MSG_SPPLY_NSMING_STANDART_TO_LATEST_VERSION",
            "MSG_SPPLY_NSMING_STANDART_TO_LATEST_VERSION",
            "Apply Naming Standard to the latest model version.",
            null
    );
    public static final TextInstance MSG_REMOVE_NAMING_STANDART = new TextInstance(
            "MSG_REMOVE_NAMING_STANDART",
            "MSG_REMOVE_NAMING_STANDART",
            "Remove Naming Standard from the Model.",
            null
    );
    /**
     * The example list inside the text is literal wording, not a placeholder, so it takes no
     * arguments.
     */
    public static final TextInstance MSG_COMMA_SEPARATED_LIST_PREF = new TextInstance(
            "MSG_COMMA_SEPARATED_LIST_PREF",
            "MSG_COMMA_SEPARATED_LIST_PREF",
            "Comma-separated list (e.g. D_, F_)",
            null
    );
    public static final TextInstance MSG_COMMA_SEPARATED_LIST_SUFF = new TextInstance(
            "MSG_COMMA_SEPARATED_LIST_SUFF",
            "MSG_COMMA_SEPARATED_LIST_SUFF",
            "Comma-separated list (e.g. _DW, _SA)",
            null
    );
    public static final TextInstance MSG_CHECK_PREF_TABLE_SUMPLE = new TextInstance(
            "MSG_CHECK_PREF_TABLE_SUMPLE",
            "MSG_CHECK_PREF_TABLE_SUMPLE",
            "(e.g. DCUST_ID, DCUST_NAME)",
            null
    );
    public static final TextInstance MSG_CHECK_CAPITALIZE_SUMPLE = new TextInstance(
            "MSG_CHECK_CAPITALIZE_SUMPLE",
            "MSG_CHECK_CAPITALIZE_SUMPLE",
            "(e.g. Customer Name)",
            null
    );
    public static final TextInstance MSG_AUTOMATICALLU_UPDATE_NAMING_STANDART = new TextInstance(
            "MSG_AUTOMATICALLU_UPDATE_NAMING_STANDART",
            "MSG_AUTOMATICALLU_UPDATE_NAMING_STANDART",
            "Automatically updates the Naming Standard Glossary when a model is documented",
            null
    );
    public static final TextInstance MSG_OPEN_MODEL_TO_REVIEW = new TextInstance(
            "MSG_OPEN_MODEL_TO_REVIEW",
            "MSG_OPEN_MODEL_TO_REVIEW",
            "Open Model to review?",
            null
    );
    /**
     * The trailing space keeps this word apart from text appended after it.
     */
    public static final TextInstance MSG_PARENT = new TextInstance(
            "MSG_PARENT",
            "MSG_PARENT",
            "Parent ",
            null
    );
    /**
     * The trailing space keeps this word apart from text appended after it, as with MSG_PARENT.
     */
    public static final TextInstance MSG_CHILD = new TextInstance(
            "MSG_CHILD",
            "MSG_CHILD",
            "Child ",
            null
    );
    public static final TextInstance MSG_NAME_CANT_BE_EMPTY = new TextInstance(
            "MSG_NAME_CANT_BE_EMPTY",
            "MSG_NAME_CANT_BE_EMPTY",
            "Name can not be empty.",
            null
    );
    public static final TextInstance MSG_COLUMN_CANT_BE_EMPTY = new TextInstance(
            "MSG_COLUMN_CANT_BE_EMPTY",
            "MSG_COLUMN_CANT_BE_EMPTY",
            "Column can not be empty.",
            null
    );
    public static final TextInstance MSG_DELETE_CONDITION = new TextInstance(
            "MSG_DELETE_CONDITION",
            "MSG_DELETE_CONDITION",
            "Delete condition.",
            null
    );
    public static final TextInstance MSG_ADD_JOIN_CONDITION = new TextInstance(
            "MSG_ADD_JOIN_CONDITION",
            "MSG_ADD_JOIN_CONDITION",
            "Add a Join Condition.",
            null
    );
    public static final TextInstance MSG_REMOVE_CLASS_FROM_SUBJECT_AREA = new TextInstance(
            "MSG_REMOVE_CLASS_FROM_SUBJECT_AREA",
            "MSG_REMOVE_CLASS_FROM_SUBJECT_AREA",
            "Remove class from subject area.",
            null
    );
    public static final TextInstance MSG_ONLY_CLASS_CAN_ADD_TO_SUBJECT_AREA = new TextInstance(
            "MSG_ONLY_CLASS_CAN_ADD_TO_SUBJECT_AREA",
            "MSG_ONLY_CLASS_CAN_ADD_TO_SUBJECT_AREA",
            "Only Class can be added to a Subject Area.",
            null
    );
    public static final TextInstance MSG_CLASS_ALREADY_ADDED_TO_SUBJECT_AREA = new TextInstance(
            "MSG_CLASS_ALREADY_ADDED_TO_SUBJECT_AREA",
            "MSG_CLASS_ALREADY_ADDED_TO_SUBJECT_AREA",
            "Class has already been added to this Subject Area.",
            null
    );
    public static final TextInstance MSG_OPEN_NAMING_STANDART_GLOSS = new TextInstance(
            "MSG_OPEN_NAMING_STANDART_GLOSS",
            "MSG_OPEN_NAMING_STANDART_GLOSS",
            "Open the naming standard Glossary.",
            null
    );
    /**
     * The argument is shown inside double quotes. For example, "Customer" gives Tables with
     * Attribute Defined by "Customer".
     */
    public static final TextInstance_String MSG_TABLE_WITH_ATTR_DEFINED_BY = new TextInstance_String(
            "MSG_TABLE_WITH_ATTR_DEFINED_BY",
            "MSG_TABLE_WITH_ATTR_DEFINED_BY",
            "Tables with Attribute Defined by \"{0}\"",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );
    /**
     * The argument is shown inside double quotes. For example, "ORDERS" gives Parent/Child Tables
     * of "ORDERS".
     */
    public static final TextInstance_String MSG_PARENT_CHILD_TABLE_OF = new TextInstance_String(
            "MSG_PARENT_CHILD_TABLE_OF",
            "MSG_PARENT_CHILD_TABLE_OF",
            "Parent/Child Tables of \"{0}\"",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );
    public static final TextInstance MSG_SHOW_EXPRESSION = new TextInstance(
            "MSG_SHOW_EXPRESSION",
            "MSG_SHOW_EXPRESSION",
            "Show Expression",
            null
    );
    public static final TextInstance MSG_SELECT_LABLE_TO_FOND_PARENT_CHILD = new TextInstance(
            "MSG_SELECT_LABLE_TO_FOND_PARENT_CHILD",
            "MSG_SELECT_LABLE_TO_FOND_PARENT_CHILD",
            "Select levels to find parent and/or child tables.",
            null
    );
    /**
     * This text starts with a space, so it can follow other text without a separator.
     */
    public static final TextInstance MSG_DRAG_DROP_TABLE_TO_DIADRAM = new TextInstance(
            "MSG_DRAG_DROP_TABLE_TO_DIADRAM",
            "MSG_DRAG_DROP_TABLE_TO_DIADRAM",
            " To add tables to a diagram, drag and drop them to Diagram Editor.",
            null
    );
    public static final TextInstance MSG_NO_RESULT_FOUND = new TextInstance(
            "MSG_NO_RESULT_FOUND",
            "MSG_NO_RESULT_FOUND",
            "No Result found.",
            null
    );
    public static final TextInstance MSG_ONLY_MODEL_FROM_DATA_MODELING_OR_BI_CAN_ADD = new TextInstance(
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_OR_BI_CAN_ADD",
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_OR_BI_CAN_ADD",
            "Only model from a Data Modeling Repository or Business Intelligence multi model can be added to a mapping.",
            null
    );
    public static final TextInstance MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_ADD = new TextInstance(
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_ADD",
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_ADD",
            "Only model from a Data Modeling Repository multi model can be added to a mapping.",
            null
    );
    public static final TextInstance MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_IMPORT = new TextInstance(
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_IMPORT",
            "MSG_ONLY_MODEL_FROM_DATA_MODELING_CAN_IMPORT",
            "Only model from a Data Modeling Repository multi model can be added to a Glossary.",
            null
    );
    public static final TextInstance MSG_ONLY_MODEL_FROM_CAN_IMPORT = new TextInstance(
            "MSG_ONLY_MODEL_FROM_CAN_IMPORT",
            "MSG_ONLY_MODEL_FROM_CAN_IMPORT",
            "Only model from a Data Modeling Repository multi model, Data Modeling or Relational Store model can be added to Glossary.",
            null
    );
    /**
     * The argument is quoted in the output. For example, "Region" gives "Region" will be removed
     * from filter fields.
     */
    public static final TextInstance_String MSG_WILL_BE_REMOVED_FROM_FILTER = new TextInstance_String(
            "MSG_WILL_BE_REMOVED_FROM_FILTER",
            "MSG_WILL_BE_REMOVED_FROM_FILTER",
            "\"{0}\" will be removed from filter fields.",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );

    /**
     * The leading space lets this text be appended directly after another sentence. Trimming it
     * would run the two sentences together.
     */
    public static final TextInstance MSG_CHECK_LOG_FOR_DETAILS = new TextInstance(
            "MSG_CHECK_LOG_FOR_DETAILS",
            "MSG_CHECK_LOG_FOR_DETAILS",
            " Check logs for details.",
            null
    );
    /**
     * The leading space lets this question follow another sentence when the two are concatenated.
     */
    public static final TextInstance MSG_WOULD_YOU_LIKE_TO_OPEN_IT = new TextInstance(
            "MSG_WOULD_YOU_LIKE_TO_OPEN_IT",
            "MSG_WOULD_YOU_LIKE_TO_OPEN_IT",
            " Would you like to open it?",
            null
    );
    public static final TextInstance MSG_FILE_UPLOAD_FAILED = new TextInstance(
            "MSG_FILE_UPLOAD_FAILED",
            "MSG_FILE_UPLOAD_FAILED",
            "File upload failed. Please try again.",
            null
    );
    public static final TextInstance MSG_UPLOADING_MASK = new TextInstance(
            "MSG_UPLOADING_MASK",
            "MSG_UPLOADING_MASK",
            "Uploading...",
            null
    );
    /**
     * The four arguments fill table.column=table.column in call order. For example, ("ORDERS",
     * "CUST_ID", "CUSTOMER", "ID") gives Condition "ORDERS.CUST_ID=CUSTOMER.ID" will be deleted.
     * Keep the four parameter entries and the four-argument class in step with the placeholders.
     */
    public static final TextInstance_String_String_String_String MSG_CONDITION_WILL_BE_DELETED = new TextInstance_String_String_String_String(
            "MSG_CONDITION_WILL_BE_DELETED",
            "MSG_CONDITION_WILL_BE_DELETED",
            "Condition \"{0}.{1}={2}.{3}\" will be deleted.",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String",""),
                    new TextLiteralParameter("1","String",""),
                    new TextLiteralParameter("2","String",""),
                    new TextLiteralParameter("3","String","")
            }
    );
    public static final TextInstance MSG_ADD_MORE_CONDITION = new TextInstance(
            "MSG_ADD_MORE_CONDITION",
            "MSG_ADD_MORE_CONDITION",
            "Add more condition.",
            null
    );
    public static final TextInstance MSG_SWITCH_MASTER_DETAIL = new TextInstance(
            "MSG_SWITCH_MASTER_DETAIL",
            "MSG_SWITCH_MASTER_DETAIL",
            "Switch master and detail.",
            null
    );
    public static final TextInstance MSG_NAME_AND_LOOKUP_TABLE_REQUIRED = new TextInstance(
            "MSG_NAME_AND_LOOKUP_TABLE_REQUIRED",
            "MSG_NAME_AND_LOOKUP_TABLE_REQUIRED",
            "Name and Lookup Table are required.",
            null
    );
    /**
     * The argument is quoted in the output. For example, "Amount" gives "Amount" will be removed
     * from field list.
     */
    public static final TextInstance_String MSG_WILL_BE_REMOVED_FROM_FIELD_LIST = new TextInstance_String(
            "MSG_WILL_BE_REMOVED_FROM_FIELD_LIST",
            "MSG_WILL_BE_REMOVED_FROM_FIELD_LIST",
            "\"{0}\" will be removed from field list.",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0","String","")
            }
    );
    public static final TextInstance MSG_NO_FIELDS = new TextInstance(
            "MSG_NO_FIELDS",
            "MSG_NO_FIELDS",
            "No fields",
            null
    );
    /**
     * The leading space separates this word from whatever text it is appended to.
     */
    public static final TextInstance MSG_APPLIED = new TextInstance(
            "MSG_APPLIED",
            "MSG_APPLIED",
            " Applied",
            null
    );
    public static final TextInstance MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED = new TextInstance(
            "MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED",
            "MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED",
            "Only single model can be added as source.",
            null
    );
    public static final TextInstance MSG_ONLY_SINGLE_MODEL_GLOSSARY_CAN_BE_ADDED = new TextInstance(
            "MSG_ONLY_SINGLE_MODEL_GLOSSARY_CAN_BE_ADDED",
            "MSG_ONLY_SINGLE_MODEL_GLOSSARY_CAN_BE_ADDED",
            "Only single model and Glossary can be added as source.",
            null
    );
    public static final TextInstance MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED_AS_DESTINATION = new TextInstance(
            "MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED_AS_DESTINATION",
            "MSG_ONLY_SINGLE_MODEL_CAN_BE_ADDED_AS_DESTINATION",
            "Only single model can be added as destination.",
            null
    );
}

package MITI.messages.MM;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * This is the message catalog as public static final entries. Each entry passes its own field name
 * twice, as the variable name and as the key, then the base-level default text, then its parameter
 * declarations. The entries are built once, when the class is first initialized, in declaration
 * order.
 */
public class MIRWEBJS extends TextLiteralsCollection
{

    /**
     * For messages without parameters. For messages with parameters use
     * {@link TextInstance_<parameter types>} classes.
     */
    public static class TextInstance extends ParameterizedTextLiteral
    {
        /**
         * This type is for texts with no placeholders. Every such entry here passes null for
         * parameters.
         */
        public TextInstance(String var_name, String key, String defaultBaseLevelText, TextLiteralParameter[] parameters)
        {
            super(var_name, key, defaultBaseLevelText, parameters);
        }

        /** @return this instance as string, without parameterization applied */
        @Override
        final public String toString()
        {
            // An empty array supplies no placeholder values. Because this overrides
            // Object.toString and is final, string concatenation, String.valueOf and any subclass
            // all get this same text.
            return createParameterizedText(new String[0]);
        }
    };

    /**
     * This type is for texts with exactly one placeholder, {0}. Every entry of this type declares
     * a single TextLiteralParameter named "0".
     */
    public static class TextInstance_String extends ParameterizedTextLiteral
    {
        public TextInstance_String(String var_name, String key, String defaultBaseLevelText, TextLiteralParameter[] parameters)
        {
            super(var_name, key, defaultBaseLevelText, parameters);
        }

        /** @return parameterized message string. */
        final public String toString(String param0)
        {
            // param0 becomes element 0 of the array, which lines up with the parameter declared as
            // "0" and the {0} placeholder. This is an overload, not an override, so a call to
            // toString() with no argument on this type uses the inherited version.
            return createParameterizedText(new String[]{param0});
        }
    }

    /**
     * The first two arguments repeat the field name exactly. Every entry in this class follows
     * that rule, so keep it when an entry is copied or renamed.
     */
    public static final TextInstance TIP_ADD_ANNOTATION
        = new TextInstance(
            "TIP_ADD_ANNOTATION",
            "TIP_ADD_ANNOTATION",
            "Add an annotation to this diagram.",
            null);

    /*
     *
     * SQL PARSER
     *
     */
    public static final TextInstance PARSER_DOC_AVG
        = new TextInstance(
            "PARSER_DOC_AVG",
            "PARSER_DOC_AVG",
            "Returns the average of the set of numeric values taken by the first argument.",
            null);

    public static final TextInstance PARSER_DOC_CORR
        = new TextInstance(
            "PARSER_DOC_CORR",
            "PARSER_DOC_CORR",
            "Returns the coefficient of correlation of a set of number pairs.",
            null);

    public static final TextInstance PARSER_DOC_COUNT
        = new TextInstance(
            "PARSER_DOC_COUNT",
            "PARSER_DOC_COUNT",
            "Returns the number of values taken by the argument excluding NULL values the notion of uniqueness may or may not be specified by the ALL and DISTINCT keywords",
            null);

    public static final TextInstance PARSER_DOC_COVAR_POP
        = new TextInstance(
            "PARSER_DOC_COVAR_POP",
            "PARSER_DOC_COVAR_POP",
            "Returns the population (biased) covariance of a pair of columns in the group.",
            null);

    public static final TextInstance PARSER_DOC_COVAR_SAMP
        = new TextInstance(
            "PARSER_DOC_COVAR_SAMP",
            "PARSER_DOC_COVAR_SAMP",
            "Returns the sample covariance of a pair of columns in the group.",
            null);

    public static final TextInstance PARSER_DOC_MAX
        = new TextInstance(
            "PARSER_DOC_MAX",
            "PARSER_DOC_MAX",
            "Returns the maximum of the values taken by the first argument.",
            null);

    public static final TextInstance PARSER_DOC_MIN
        = new TextInstance(
            "PARSER_DOC_MIN",
            "PARSER_DOC_MIN",
            "Returns the minimum of the numeric values taken by the first argument.",
            null);

    public static final TextInstance PARSER_DOC_SUM
        = new TextInstance(
            "PARSER_DOC_SUM",
            "PARSER_DOC_SUM",
            "Returns the arithmetic sum of the values taken by the first argument.",
            null);

    public static final TextInstance PARSER_DOC_STDDEV_POP
        = new TextInstance(
            "PARSER_DOC_STDDEV_POP",
            "PARSER_DOC_STDDEV_POP",
            "Computes the population standard deviation and returns the square root of the population variance.",
            null);

    public static final TextInstance PARSER_DOC_STDDEV_SAMP
        = new TextInstance(
            "PARSER_DOC_STDDEV_SAMP",
            "PARSER_DOC_STDDEV_SAMP",
            "Returns the statistical standard deviation of the set of values taken by the first agrument.",
            null);

    public static final TextInstance PARSER_DOC_VAR_POP
        = new TextInstance(
            "PARSER_DOC_VAR_POP",
            "PARSER_DOC_VAR_POP",
            "Returns the population variance of a set of numbers after discarding the nulls in this set.",
            null);

    public static final TextInstance PARSER_DOC_VAR_SAMP
        = new TextInstance(
            "PARSER_DOC_VAR_SAMP",
            "PARSER_DOC_VAR_SAMP",
            "Returns .the variance of the set of values taken by the variable argument",
            null);

    public static final TextInstance PARSER_DOC_CURRENT_TIMESTAMP
        = new TextInstance(
            "PARSER_DOC_CURRENT_TIMESTAMP",
            "PARSER_DOC_CURRENT_TIMESTAMP",
            "Returns a datetime value, representing the current timestamp of the computer.",
            null);

    public static final TextInstance PARSER_DOC_ADD_MONTHS
        = new TextInstance(
            "PARSER_DOC_ADD_MONTHS",
            "PARSER_DOC_ADD_MONTHS",
            "Returns the date or datetime dependent on the first argument resulting from adding integer_exp months to date_exp.",
            null);

    public static final TextInstance PARSER_DOC_TO_DATE
        = new TextInstance(
            "PARSER_DOC_TO_DATE",
            "PARSER_DOC_TO_DATE",
            "Converts a string to a datetime value.",
            null);

    public static final TextInstance PARSER_DOC_MONTHS_BETWEEN
        = new TextInstance(
            "PARSER_DOC_MONTHS_BETWEEN",
            "PARSER_DOC_MONTHS_BETWEEN",
            "Returns a positive or negative integer number representing the number of months between date_exp1 to date_exp2. If date_exp1 < date_exp2, then a negative number is returned.",
            null);

    public static final TextInstance PARSER_DOC_NEW_TIME
        = new TextInstance(
            "PARSER_DOC_NEW_TIME",
            "PARSER_DOC_NEW_TIME",
            "???",
            null);

    public static final TextInstance PARSER_DOC_NEXT_DAY
        = new TextInstance(
            "PARSER_DOC_NEXT_DAY",
            "PARSER_DOC_NEXT_DAY",
            "???",
            null);

    public static final TextInstance PARSER_DOC_EXTRACT
        = new TextInstance(
            "PARSER_DOC_EXTRACT",
            "PARSER_DOC_EXTRACT",
            "???",
            null);

    public static final TextInstance PARSER_DOC_CONCAT
        = new TextInstance(
            "PARSER_DOC_CONCAT",
            "PARSER_DOC_CONCAT",
            "Returns the concatenation of two string arguments.",
            null);

    public static final TextInstance PARSER_DOC_LOWER
        = new TextInstance(
            "PARSER_DOC_LOWER",
            "PARSER_DOC_LOWER",
            "Returns the string argument converted to lowercase characters.",
            null);

    public static final TextInstance PARSER_DOC_SUBSTR
        = new TextInstance(
            "PARSER_DOC_SUBSTR",
            "PARSER_DOC_SUBSTR",
            "Returns the substring of string argument1 that starts at integer position argument2.",
            null);

    /**
     * The escaped pair in this literal stores one backslash, so the default text reads "and\or".
     */
    public static final TextInstance PARSER_DOC_TRIM
        = new TextInstance(
            "PARSER_DOC_TRIM",
            "PARSER_DOC_TRIM",
            "Returns a string trimmed of leading and\\or trailing blanks.",
            null);

    public static final TextInstance PARSER_DOC_LTRIM
        = new TextInstance(
            "PARSER_DOC_LTRIM",
            "PARSER_DOC_LTRIM",
            "Returns a string trimmed of leading blanks.",
            null);

    public static final TextInstance PARSER_DOC_RTRIM
        = new TextInstance(
            "PARSER_DOC_RTRIM",
            "PARSER_DOC_RTRIM",
            "Returns a string trimmed of trailing blanks.",
            null);

    public static final TextInstance PARSER_DOC_UPPER
        = new TextInstance(
            "PARSER_DOC_UPPER",
            "PARSER_DOC_UPPER",
            "Returns a string converted to uppercase.",
            null);

    public static final TextInstance PARSER_DOC_ASCII
        = new TextInstance(
            "PARSER_DOC_ASCII",
            "PARSER_DOC_ASCII",
            "Returns the ASCII code value of the leftmost character of the string argument as an integer.",
            null);

    public static final TextInstance PARSER_DOC_CHR
        = new TextInstance(
            "PARSER_DOC_CHR",
            "PARSER_DOC_CHR",
            "Returns the character that has the ASCII code value specified by the integer argument, should be between 0 and 255.",
            null);

    public static final TextInstance PARSER_DOC_LENGTH
        = new TextInstance(
            "PARSER_DOC_LENGTH",
            "PARSER_DOC_LENGTH",
            "Returns the number of characters in string.",
            null);

    public static final TextInstance PARSER_DOC_INSTR
        = new TextInstance(
            "PARSER_DOC_INSTR",
            "PARSER_DOC_INSTR",
            "Returns integer value representing the position of the first string.",
            null);

    public static final TextInstance PARSER_DOC_REPLACE
        = new TextInstance(
            "PARSER_DOC_REPLACE",
            "PARSER_DOC_REPLACE",
            "In string argument1, replaces all occurrences of string argument2 with string argument3.",
            null);

    public static final TextInstance PARSER_DOC_SOUNDEX
        = new TextInstance(
            "PARSER_DOC_SOUNDEX",
            "PARSER_DOC_SOUNDEX",
            "Returns a four character string representing the sound of the words in string.",
            null);

    public static final TextInstance PARSER_DOC_TRANSLATE
        = new TextInstance(
            "PARSER_DOC_TRANSLATE",
            "PARSER_DOC_TRANSLATE",
            "In string argument1, replaces all occurrences of chars in string argument2 with.",
            null);

    public static final TextInstance PARSER_DOC_LPAD
        = new TextInstance(
            "PARSER_DOC_LPAD",
            "PARSER_DOC_LPAD",
            "Pads the string to size chars by adding to the right.",
            null);

    public static final TextInstance PARSER_DOC_RPAD
        = new TextInstance(
            "PARSER_DOC_RPAD",
            "PARSER_DOC_RPAD",
            "Pads the string to size chars by adding spaces to the right.",
            null);

    public static final TextInstance PARSER_DOC_TO_CHAR
        = new TextInstance(
            "PARSER_DOC_TO_CHAR",
            "PARSER_DOC_TO_CHAR",
            "???",
            null);

    public static final TextInstance PARSER_DOC_INITCAP
        = new TextInstance(
            "PARSER_DOC_INITCAP",
            "PARSER_DOC_INITCAP",
            "Returns string argument1, with the first letter of each word in uppercase.",
            null);

    public static final TextInstance PARSER_DOC_TO_NUMBER
        = new TextInstance(
            "PARSER_DOC_TO_NUMBER",
            "PARSER_DOC_TO_NUMBER",
            "Converts a character string argument1 to a number.",
            null);

    public static final TextInstance PARSER_DOC_CAST
        = new TextInstance(
            "PARSER_DOC_CAST",
            "PARSER_DOC_CAST",
            "Converts an expression to a specified data type. Some data types allow for a length and precision to be specified. Make sure that the target is of the appropriate type and size.",
            null);

    public static final TextInstance PARSER_DOC_ABS
        = new TextInstance(
            "PARSER_DOC_ABS",
            "PARSER_DOC_ABS",
            "Returns the absolute value of numeric_exp. The sign of negative values is changed to positive.",
            null);

    public static final TextInstance PARSER_DOC_ACOS
        = new TextInstance(
            "PARSER_DOC_ACOS",
            "PARSER_DOC_ACOS",
            "Returns the angle with that cosine.",
            null);

    public static final TextInstance PARSER_DOC_ASIN
        = new TextInstance(
            "PARSER_DOC_ASIN",
            "PARSER_DOC_ASIN",
            "Returns the angle with that sine.",
            null);

    public static final TextInstance PARSER_DOC_ATAN
        = new TextInstance(
            "PARSER_DOC_ATAN",
            "PARSER_DOC_ATAN",
            "Returns the angle with that tangent.",
            null);

    public static final TextInstance PARSER_DOC_CEIL
        = new TextInstance(
            "PARSER_DOC_CEIL",
            "PARSER_DOC_CEIL",
            "Returns the smallest integer greater than or equal to numeric_exp.",
            null);

    public static final TextInstance PARSER_DOC_COS
        = new TextInstance(
            "PARSER_DOC_COS",
            "PARSER_DOC_COS",
            "Returns the cosinus of an angle.",
            null);

    public static final TextInstance PARSER_DOC_EXP
        = new TextInstance(
            "PARSER_DOC_EXP",
            "PARSER_DOC_EXP",
            "Returns e=2.7182 (base of natural logarithm) raised to the power of the number argument.",
            null);

    public static final TextInstance PARSER_DOC_FLOOR
        = new TextInstance(
            "PARSER_DOC_FLOOR",
            "PARSER_DOC_FLOOR",
            "Returns the largest integer less than or equal to the number argument1.",
            null);

    public static final TextInstance PARSER_DOC_LN
        = new TextInstance(
            "PARSER_DOC_LN",
            "PARSER_DOC_LN",
            "Returns the natural logarithm of the number argument.",
            null);

    public static final TextInstance PARSER_DOC_LOG
        = new TextInstance(
            "PARSER_DOC_LOG",
            "PARSER_DOC_LOG",
            "Log(base, number) Returns the logarithm of argument2 in the base of argument1.",
            null);

    public static final TextInstance PARSER_DOC_MOD
        = new TextInstance(
            "PARSER_DOC_MOD",
            "PARSER_DOC_MOD",
            "Returns the remainder (modulus) of the integer argument1 divided by the integer argument2.",
            null);

    public static final TextInstance PARSER_DOC_POWER
        = new TextInstance(
            "PARSER_DOC_POWER",
            "PARSER_DOC_POWER",
            "Returns the numeric argument1 raised to the power of numeric argument2.",
            null);

    public static final TextInstance PARSER_DOC_ROUND
        = new TextInstance(
            "PARSER_DOC_ROUND",
            "PARSER_DOC_ROUND",
            "Rounds a number to the closer integer, or a date to the closest day.",
            null);

    public static final TextInstance PARSER_DOC_SIGN
        = new TextInstance(
            "PARSER_DOC_SIGN",
            "PARSER_DOC_SIGN",
            "Returns an indicator of the sign of numeric argument1.",
            null);

    public static final TextInstance PARSER_DOC_SIN
        = new TextInstance(
            "PARSER_DOC_SIN",
            "PARSER_DOC_SIN",
            "Returns the sinus of an angle.",
            null);

    public static final TextInstance PARSER_DOC_SQRT
        = new TextInstance(
            "PARSER_DOC_SQRT",
            "PARSER_DOC_SQRT",
            "Returns the square root of numeric argument1.",
            null);

    public static final TextInstance PARSER_DOC_TAN
        = new TextInstance(
            "PARSER_DOC_TAN",
            "PARSER_DOC_TAN",
            "Returns the tangent of an angle.",
            null);

    public static final TextInstance PARSER_DOC_TRUNC
        = new TextInstance(
            "PARSER_DOC_TRUNC",
            "PARSER_DOC_TRUNC",
            "Truncates a number toward zero, or a date to the start of the day.",
            null);

    public static final TextInstance PARSER_DOC_COSH
        = new TextInstance(
            "PARSER_DOC_COSH",
            "PARSER_DOC_COSH",
            "Returns the hyperbolic cosine of an angle.",
            null);

    public static final TextInstance PARSER_DOC_SINH
        = new TextInstance(
            "PARSER_DOC_SINH",
            "PARSER_DOC_SINH",
            "Returns the hyperbolic sine of an angle.",
            null);

    public static final TextInstance PARSER_DOC_TANH
        = new TextInstance(
            "PARSER_DOC_TANH",
            "PARSER_DOC_TANH",
            "Returns the hyperbolic tangent of an angle.",
            null);

    public static final TextInstance PARSER_DOC_IIF
        = new TextInstance(
            "PARSER_DOC_IIF",
            "PARSER_DOC_IIF",
            "???",
            null);

    public static final TextInstance PARSER_DOC_NULLIF
        = new TextInstance(
            "PARSER_DOC_NULLIF",
            "PARSER_DOC_NULLIF",
            "???",
            null);

    public static final TextInstance PARSER_DOC_COALESCE
        = new TextInstance(
            "PARSER_DOC_COALESCE",
            "PARSER_DOC_COALESCE",
            "???",
            null);

    public static final TextInstance PARSER_DOC_NVL
        = new TextInstance(
            "PARSER_DOC_NVL",
            "PARSER_DOC_NVL",
            "???",
            null);

    public static final TextInstance UI_ADD_SOURCE
    = new TextInstance(
        "UI_ADD_SOURCE",
        "UI_ADD_SOURCE",
        "Add Source Tables",
        null);

    public static final TextInstance UI_ADD_DESTINATION
    = new TextInstance(
        "UI_ADD_DESTINATION",
        "UI_ADD_DESTINATION",
        "Add Destination Table",
        null);
    /*
     *
     * ALIAS
     *
     */
    public static final TextInstance MSG_ALIAS_EXIST_ENTER_ANOTHER
        = new TextInstance(
            "MSG_ALIAS_EXIST_ENTER_ANOTHER",
            "MSG_ALIAS_EXIST_ENTER_ANOTHER",
            "Alias already exists. Enter another one.",
            null);

    /**
     * The parameter name "0" ties this declaration to the {0} placeholder and to param0 of
     * TextInstance_String.toString. A text with more placeholders needs a wider TextInstance_
     * class and one declaration for each placeholder.
     */
    public static final TextInstance_String MSG_ALIAS_CANNOT_HAS_OPERATOR
        = new TextInstance_String(
            "MSG_ALIAS_CANNOT_HAS_OPERATOR",
            "MSG_ALIAS_CANNOT_HAS_OPERATOR",
            "Alias name cannot has operator '{0}'.",
            new TextLiteralParameter[]
            {
                new TextLiteralParameter("0", "String", "")
            });

    /**
     * This has the same one-parameter shape as the alias message above; the single argument
     * supplies the quoted {0}.
     */
    public static final TextInstance_String MSG_SET_TABLE_AS_LOOKUP
        = new TextInstance_String(
            "MSG_SET_TABLE_AS_LOOKUP",
            "MSG_SET_TABLE_AS_LOOKUP",
            "Are you sure you want set table '{0}' as a Lookup?",
            new TextLiteralParameter[]
            {
                new TextLiteralParameter("0", "String", "")
            });

    public static final TextInstance UI_AGGREGATE
        = new TextInstance("UI_AGGREGATE", "UI_AGGREGATE", "Aggregate", null);

    public static final TextInstance MSG_UNKNOW_TOKEN_IN_EXPRESSION
        = new TextInstance(
            "MSG_UNKNOW_TOKEN_IN_EXPRESSION",
            "MSG_UNKNOW_TOKEN_IN_EXPRESSION",
            "Unknown Table or Column",
            null);
    public static final TextInstance MSG_PARSER_ERROR
    = new TextInstance(
        "MSG_PARSER_ERROR",
        "MSG_PARSER_ERROR",
        "There is an error in the operation. Double-click to see more details.",
        null);

    /*
     *
     * SET AS LOOKUP
     *
     */
    public static final TextInstance UI_SET_LOOKUP
    = new TextInstance("UI_SET_LOOKUP", "UI_SET_LOOKUP", "Set as Lookup", null);

    /*
     *
     * SET ALIAS
     *
     */
    public static final TextInstance UI_SET_ALIAS
    = new TextInstance("UI_SET_ALIAS", "UI_SET_ALIAS", "Set Alias", null);

    public static final TextInstance TIP_SET_LOOKUP = new TextInstance(
            "TIP_SET_LOOKUP",
            "TIP_SET_LOOKUP",
            "Set table as lookup.",
            null);

    public static final TextInstance TIP_SET_ALIAS = new TextInstance(
            "TIP_SET_ALIAS",
            "TIP_SET_ALIAS",
            "Set an alias for this table.",
            null);

    public static final TextInstance MSG_CROSS_JOIN_NO_CONDITION
        = new TextInstance(
            "MSG_CROSS_JOIN_NO_CONDITION",
            "MSG_CROSS_JOIN_NO_CONDITION",
            "Cross Join has no condition",
            null);

    public static final TextInstance TIP_DND_REORDER_TABLE = new TextInstance(
            "TIP_DND_REORDER_TABLE",
            "TIP_DND_REORDER_TABLE",
            "Drag and drop table to reorder",
            null);
    public static final TextInstance UI_SELECT_DIRECTORY = new TextInstance(
            "UI_SELECT_DIRECTORY",
            "UI_SELECT_DIRECTORY",
            "Select a Folder",
            null);

    public static final TextInstance UI_SHOW_IN_MAPPING_EDITOR = new TextInstance(
            "UI_SHOW_IN_MAPPING_EDITOR",
            "UI_SHOW_IN_MAPPING_EDITOR",
            "Show in Mapping Editor",
            null);

    public static final TextInstance TIP_SHOW_IN_MAPPING_EDITOR = new TextInstance(
            "TIP_SHOW_IN_MAPPING_EDITOR",
            "TIP_SHOW_IN_MAPPING_EDITOR",
            "Show Object in Mapping Editor.",
            null);

    public static final TextInstance UI_SHOW_IN_MAPPING_VIZUALIZER = new TextInstance(
            "UI_SHOW_IN_MAPPING_VIZUALIZER",
            "UI_SHOW_IN_MAPPING_VIZUALIZER",
            "Show in Mapping Visualizer",
            null);

    public static final TextInstance TIP_SHOW_IN_MAPPING_VIZUALIZER = new TextInstance(
            "TIP_SHOW_IN_MAPPING_VIZUALIZER",
            "TIP_SHOW_IN_MAPPING_VIZUALIZER",
            "Show Object in Mapping Visualizer.",
            null);

    public static final TextInstance TIP_SPLIT_SOURCE_PANEL = new TextInstance(
            "TIP_SPLIT_SOURCE_PANEL",
            "TIP_SPLIT_SOURCE_PANEL",
            "Split source panel to two panels.",
            null);

    public static final TextInstance UI_SPLIT = new TextInstance(
            "UI_SPLIT",
            "UI_SPLIT",
            "Split",
            null);

	public static final TextInstance UI_EXPAND = new TextInstance(
			"UI_EXPAND",
			"UI_EXPAND",
			"Expand",
			null);

	public static final TextInstance UI_COLLAPSE = new TextInstance(
			"UI_COLLAPSE",
			"UI_COLLAPSE",
			"Collapse",
			null);

	/*
	 *
	 * BUSINESS RULE STATUS
	 *
	 */
	public static final TextInstance UI_STATUS_IN_PROGRESS = new TextInstance(
			"UI_STATUS_IN_PROGRESS",
			"UI_STATUS_IN_PROGRESS",
			"In Progress",
			null);

	public static final TextInstance UI_STATUS_COMPLETED = new TextInstance(
			"UI_STATUS_COMPLETED",
			"UI_STATUS_COMPLETED",
			"Completed",
			null);

	public static final TextInstance UI_STATUS_APPROVED = new TextInstance(
			"UI_STATUS_APPROVED",
			"UI_STATUS_APPROVED",
			"Approved",
			null);

	public static final TextInstance UI_STATUS_REJECTED = new TextInstance(
			"UI_STATUS_REJECTED",
			"UI_STATUS_REJECTED",
			"Rejected",
			null);

	/*
	 * CANCEL FILTER CHANGE
	 */
	public static final TextInstance TIP_CANCEL_FILTER_CHANGE = new TextInstance(
			"TIP_CANCEL_FILTER_CHANGE",
			"TIP_CANCEL_FILTER_CHANGE",
			"Cancel filter change.",
			null);

	/*
	 *
	 * CHANGE STATUS FOR ALL CHILDREN
	 *
	 */
	public static class TextInstance_String_String_String extends ParameterizedTextLiteral
	{
	    /**
	     * The first two arguments go to the same superclass slots that the other TextInstance
	     * classes call var_name and key, whatever the names here say.
	     * MSG_CHANGE_STATUS_ALL_CHILDREN passes its field name to both, like every other entry.
	     */
	    public TextInstance_String_String_String(String key, String text, String defaultBaseLevelText, TextLiteralParameter[] parameters)
	    {
	    	super(key, text, defaultBaseLevelText, parameters);
	    }

	    /** @return parameterized message string. */
	    final public String toString(String param0, String param1, String param2)
	    {
	    	// Argument order is placeholder order: param0 fills slot 0, param1 slot 1 and param2
	    	// slot 2. For example, toString("a", "b", "c") builds the array {"a", "b", "c"} for
	    	// {0}, {1} and {2}.
	    	return createParameterizedText(new String[]{param0, param1, param2});
	    }
	};

	/**
	 * The literal stores a backslash before the apostrophe, so the default text reads "{0}\'s" at
	 * that point. The three declarations "0", "1" and "2" match the three toString arguments in
	 * count and order.
	 */
	public static final TextInstance_String_String_String MSG_CHANGE_STATUS_ALL_CHILDREN
	= new TextInstance_String_String_String(
	    "MSG_CHANGE_STATUS_ALL_CHILDREN",
	    "MSG_CHANGE_STATUS_ALL_CHILDREN",
	    "Change status for all {0}\\'s child {1}s to '{2}'?",
	    new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "")
        });

	public static final TextInstance TIP_DRAG_DROP_TO_OPERATION = new TextInstance(
			"TIP_DRAG_DROP_TO_OPERATION",
			"TIP_DRAG_DROP_TO_OPERATION",
			"Drag a feature from source panel and drop here to create a map, or type an operation to create a map without source feature.",
			null);

	public static final TextInstance UI_APPLY_TO_TABLE = new TextInstance(
			"UI_APPLY_TO_TABLE",
			"UI_APPLY_TO_TABLE",
			"Apply to Tables",
			null);
}

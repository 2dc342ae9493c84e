package MITI.messages.MM;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Collection of UI text literals. It declares the TextInstance wrapper type and a series
 * of constant text literals used by the UI.
 */
public class MIRWEBJS extends TextLiteralsCollection
{
    /// <summary>
    ///     Text literal whose string form is rendered without parameter values.
    /// </summary>
    public static class TextInstance extends ParameterizedTextLiteral
    {
        /**
         * Every constant in this class passes its own field name as both p_sKey and p_sIDKey, and
         * null as p_oParameters, so none of them declares a parameter. Several English messages
         * begin or end with a space, such as "Back to ", "New " and " Minutes Inactivity Logout".
         * That space is part of the declared text, so keep it when editing a message.
         */
        public TextInstance ( String p_sKey, String p_sIDKey, String p_sEnglishMessage, TextLiteralParameter[] p_oParameters )
        {
            // The arguments go to ParameterizedTextLiteral unchanged. This constructor does no
            // checking of its own, so a null or duplicate key is accepted here as given.
            super ( p_sKey, p_sIDKey, p_sEnglishMessage, p_oParameters );
        }

        /**
         * This method is final, so no subclass of TextInstance can change how a constant turns
         * into a string. Because every constant in MIRWEBJS is a TextInstance, string
         * concatenation and String.valueOf on any of them always reach this method.
         */
        @Override
        public final String toString ( )
        {
            // A new zero-length, non-null array is passed, so no parameter values are supplied and
            // the literal is built from its declared text alone. A message that later gains a
            // placeholder would still get no value from this path.
            return createParameterizedText ( new String[0] );
        }
    }
    /// <summary>
    ///     EMessage for {UI_ATTRIBUTE_MAPPING_FOR}
    /// </summary>
    public static final TextInstance UI_ATTRIBUTE_MAPPING_FOR = new TextInstance (
        "UI_ATTRIBUTE_MAPPING_FOR",
        "UI_ATTRIBUTE_MAPPING_FOR",
        "Attribute Mapping for ",
        null );

    /// <summary>
    ///     EMessage for {UI_FIND_GROUP}
    /// </summary>
    public static final TextInstance UI_FIND_GROUP = new TextInstance (
        "UI_FIND_GROUP",
        "UI_FIND_GROUP",
        "Find a group",
        null );

    /// <summary>
    ///     EMessage for {UI_MINUTES_INACTIVITY_LOGOUT}
    /// </summary>
    public static final TextInstance UI_MINUTES_INACTIVITY_LOGOUT = new TextInstance (
        "UI_MINUTES_INACTIVITY_LOGOUT",
        "UI_MINUTES_INACTIVITY_LOGOUT",
        " Minutes Inactivity Logout",
        null );

    /// <summary>
    ///     EMessage for {UI_NATIVE_LDAP_AUTH_LOGIN}
    /// </summary>
    public static final TextInstance UI_NATIVE_LDAP_AUTH_LOGIN = new TextInstance (
        "UI_NATIVE_LDAP_AUTH_LOGIN",
        "UI_NATIVE_LDAP_AUTH_LOGIN",
        "Native/LDAP Authentication Login",
        null );

    /// <summary>
    ///     EMessage for {UI_EXTERNAL_AUTH_LOGIN}
    /// </summary>
    public static final TextInstance UI_EXTERNAL_AUTH_LOGIN = new TextInstance (
        "UI_EXTERNAL_AUTH_LOGIN",
        "UI_EXTERNAL_AUTH_LOGIN",
        "External Authentication Login",
        null );

    /// <summary>
    ///     EMessage for {UI_GUEST}
    /// </summary>
    public static final TextInstance UI_GUEST = new TextInstance (
        "UI_GUEST",
        "UI_GUEST",
        "Guest",
        null );

    /// <summary>
    ///     EMessage for {UI_STITCHING_REPORTER}
    /// </summary>
    public static final TextInstance UI_STITCHING_REPORTER = new TextInstance (
        "UI_STITCHING_REPORTER",
        "UI_STITCHING_REPORTER",
        "Stitching Reporter",
        null );

    /// <summary>
    ///     EMessage for {UI_MAPPING_REPORTER}
    /// </summary>
    public static final TextInstance UI_MAPPING_REPORTER = new TextInstance (
        "UI_MAPPING_REPORTER",
        "UI_MAPPING_REPORTER",
        "Mapping Reporter",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_FEATURE}
    /// </summary>
    public static final TextInstance UI_SOURCE_FEATURE = new TextInstance (
        "UI_SOURCE_FEATURE",
        "UI_SOURCE_FEATURE",
        "Source Feature",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_CLASS}
    /// </summary>
    public static final TextInstance UI_SOURCE_CLASS = new TextInstance (
        "UI_SOURCE_CLASS",
        "UI_SOURCE_CLASS",
        "Source Class",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_FEATURE}
    /// </summary>
    public static final TextInstance UI_DESTINATION_FEATURE = new TextInstance (
        "UI_DESTINATION_FEATURE",
        "UI_DESTINATION_FEATURE",
        "Destination Feature",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_CLASS}
    /// </summary>
    public static final TextInstance UI_DESTINATION_CLASS = new TextInstance (
        "UI_DESTINATION_CLASS",
        "UI_DESTINATION_CLASS",
        "Destination Class",
        null );

    /// <summary>
    ///     EMessage for {UI_SCHEMA_NAME}
    /// </summary>
    public static final TextInstance UI_SCHEMA_NAME = new TextInstance (
        "UI_SCHEMA_NAME",
        "UI_SCHEMA_NAME",
        "Schema Name",
        null );

    /// <summary>
    ///     EMessage for {UI_OPERATION}
    /// </summary>
    public static final TextInstance UI_OPERATION = new TextInstance (
        "UI_OPERATION",
        "UI_OPERATION",
        "Operation",
        null );

    /// <summary>
    ///     EMessage for {UI_OPERATION_DESCRIPTION}
    /// </summary>
    public static final TextInstance UI_OPERATION_DESCRIPTION = new TextInstance (
        "UI_OPERATION_DESCRIPTION",
        "UI_OPERATION_DESCRIPTION",
        "Operation Description",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_PHYSICAL_NAME}
    /// </summary>
    public static final TextInstance UI_SOURCE_PHYSICAL_NAME = new TextInstance (
        "UI_SOURCE_PHYSICAL_NAME",
        "UI_SOURCE_PHYSICAL_NAME",
        "Source Physical Name",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_TYPE}
    /// </summary>
    public static final TextInstance UI_SOURCE_TYPE = new TextInstance (
        "UI_SOURCE_TYPE",
        "UI_SOURCE_TYPE",
        "Source Type",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_PATH}
    /// </summary>
    public static final TextInstance UI_SOURCE_PATH = new TextInstance (
        "UI_SOURCE_PATH",
        "UI_SOURCE_PATH",
        "Source Path",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_NAME}
    /// </summary>
    public static final TextInstance UI_DESTINATION_NAME = new TextInstance (
        "UI_DESTINATION_NAME",
        "UI_DESTINATION_NAME",
        "Destination Name",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_PHYSICAL_NAME}
    /// </summary>
    public static final TextInstance UI_DESTINATION_PHYSICAL_NAME = new TextInstance (
        "UI_DESTINATION_PHYSICAL_NAME",
        "UI_DESTINATION_PHYSICAL_NAME",
        "Destination Physical Name",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_TYPE}
    /// </summary>
    public static final TextInstance UI_DESTINATION_TYPE = new TextInstance (
        "UI_DESTINATION_TYPE",
        "UI_DESTINATION_TYPE",
        "Destination Type",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_PATH}
    /// </summary>
    public static final TextInstance UI_DESTINATION_PATH = new TextInstance (
        "UI_DESTINATION_PATH",
        "UI_DESTINATION_PATH",
        "Destination Path",
        null );

    /// <summary>
    ///     EMessage for {UI_MAPPED_ONLY}
    /// </summary>
    public static final TextInstance UI_MAPPED_ONLY = new TextInstance (
        "UI_MAPPED_ONLY",
        "UI_MAPPED_ONLY",
        "Mapped Only",
        null );

    /// <summary>
    ///     EMessage for {UI_ALL}
    /// </summary>
    public static final TextInstance UI_ALL = new TextInstance (
        "UI_ALL",
        "UI_ALL",
        "All",
        null );

    /// <summary>
    ///     EMessage for {UI_BACK_TO}
    /// </summary>
    public static final TextInstance UI_BACK_TO = new TextInstance (
        "UI_BACK_TO",
        "UI_BACK_TO",
        "Back to ",
        null );

    /// <summary>
    ///     EMessage for {UI_FORWARD_TO}
    /// </summary>
    public static final TextInstance UI_FORWARD_TO = new TextInstance (
        "UI_FORWARD_TO",
        "UI_FORWARD_TO",
        "Forward to ",
        null );

    /// <summary>
    ///     EMessage for {UI_PROMTS_FOR}
    /// </summary>
    public static final TextInstance UI_PROMTS_FOR = new TextInstance (
        "UI_PROMTS_FOR",
        "UI_PROMTS_FOR",
        "Prompts for ",
        null );

    /// <summary>
    ///     EMessage for {UI_ACTION_FOR_REPORT}
    /// </summary>
    public static final TextInstance UI_ACTION_FOR_REPORT = new TextInstance (
        "UI_ACTION_FOR_REPORT",
        "UI_ACTION_FOR_REPORT",
        "Actions for this report.",
        null );

    /// <summary>
    ///     EMessage for {UI_TRACE_DATA_FLOW}
    /// </summary>
    public static final TextInstance UI_TRACE_DATA_FLOW = new TextInstance (
        "UI_TRACE_DATA_FLOW",
        "UI_TRACE_DATA_FLOW",
        "Trace Data Flow",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_LESS}
    /// </summary>
    public static final TextInstance UI_SHOW_LESS = new TextInstance (
        "UI_SHOW_LESS",
        "UI_SHOW_LESS",
        "Show Less",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_MORE}
    /// </summary>
    public static final TextInstance UI_SHOW_MORE = new TextInstance (
        "UI_SHOW_MORE",
        "UI_SHOW_MORE",
        "Show More",
        null );

    /// <summary>
    ///     EMessage for {UI_ENTITY}
    /// </summary>
    public static final TextInstance UI_ENTITY = new TextInstance (
        "UI_ENTITY",
        "UI_ENTITY",
        "Entity",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_IN_SEARCH_TAB}
    /// </summary>
    public static final TextInstance UI_SHOW_IN_SEARCH_TAB = new TextInstance (
        "UI_SHOW_IN_SEARCH_TAB",
        "UI_SHOW_IN_SEARCH_TAB",
        "Show in Search Tab",
        null );

    /// <summary>
    ///     EMessage for {UI_CONTENT}
    /// </summary>
    public static final TextInstance UI_CONTENT = new TextInstance (
        "UI_CONTENT",
        "UI_CONTENT",
        "Content: ",
        null );

    /// <summary>
    ///     EMessage for {UI_COMPARE_WITH}
    /// </summary>
    public static final TextInstance UI_COMPARE_WITH = new TextInstance (
        "UI_COMPARE_WITH",
        "UI_COMPARE_WITH",
        "Compare With",
        null );

    /// <summary>
    ///     EMessage for {UI_BORDER}
    /// </summary>
    public static final TextInstance UI_BORDER = new TextInstance (
        "UI_BORDER",
        "UI_BORDER",
        "Border",
        null );

    /// <summary>
    ///     EMessage for {UI_FILL_BACKGROUND}
    /// </summary>
    public static final TextInstance UI_FILL_BACKGROUND = new TextInstance (
        "UI_FILL_BACKGROUND",
        "UI_FILL_BACKGROUND",
        "Fill Background",
        null );

    /// <summary>
    ///     EMessage for {UI_EDIT_CONF}
    /// </summary>
    public static final TextInstance UI_EDIT_CONF = new TextInstance (
        "UI_EDIT_CONF",
        "UI_EDIT_CONF",
        "Edit...",
        null );

    /// <summary>
    ///     EMessage for {UI_BACKGROUND_COLOR}
    /// </summary>
    public static final TextInstance UI_BACKGROUND_COLOR = new TextInstance (
        "UI_BACKGROUND_COLOR",
        "UI_BACKGROUND_COLOR",
        "Background Color",
        null );

    /// <summary>
    ///     EMessage for {UI_BORDER_COLOR}
    /// </summary>
    public static final TextInstance UI_BORDER_COLOR = new TextInstance (
        "UI_BORDER_COLOR",
        "UI_BORDER_COLOR",
        "Border Color",
        null );

    /// <summary>
    ///     EMessage for {UI_TEXT_FORMAT}
    /// </summary>
    public static final TextInstance UI_TEXT_FORMAT = new TextInstance (
        "UI_TEXT_FORMAT",
        "UI_TEXT_FORMAT",
        "Text Format:",
        null );

    /// <summary>
    ///     EMessage for {UI_SAMPLE}
    /// </summary>
    public static final TextInstance UI_SAMPLE = new TextInstance (
        "UI_SAMPLE",
        "UI_SAMPLE",
        "Sample",
        null );

    /// <summary>
    ///     EMessage for {UI_ANNOTATION_FORMAT_OPTIONS}
    /// </summary>
    public static final TextInstance UI_ANNOTATION_FORMAT_OPTIONS = new TextInstance (
        "UI_ANNOTATION_FORMAT_OPTIONS",
        "UI_ANNOTATION_FORMAT_OPTIONS",
        "Annotation Format Options",
        null );

    /// <summary>
    ///     EMessage for {UI_CHANGE_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_CHANGE_CONFIGURATION = new TextInstance (
        "UI_CHANGE_CONFIGURATION",
        "UI_CHANGE_CONFIGURATION",
        "Change Configuration",
        null );

    /// <summary>
    ///     EMessage for {UI_OPEN_ANOTHER_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_OPEN_ANOTHER_CONFIGURATION = new TextInstance (
        "UI_OPEN_ANOTHER_CONFIGURATION",
        "UI_OPEN_ANOTHER_CONFIGURATION",
        "Open another configuration",
        null );

    /// <summary>
    ///     EMessage for {UI_ACTIONS_FOR_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_ACTIONS_FOR_CONFIGURATION = new TextInstance (
        "UI_ACTIONS_FOR_CONFIGURATION",
        "UI_ACTIONS_FOR_CONFIGURATION",
        "Actions for this configuration.",
        null );

    /// <summary>
    ///     EMessage for {UI_REMOVE_FROM_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_REMOVE_FROM_CONFIGURATION = new TextInstance (
        "UI_REMOVE_FROM_CONFIGURATION",
        "UI_REMOVE_FROM_CONFIGURATION",
        "Remove from the configuration.",
        null );

    /// <summary>
    ///     EMessage for {UI_CREATE_FOLDER_IN_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_CREATE_FOLDER_IN_CONFIGURATION = new TextInstance (
        "UI_CREATE_FOLDER_IN_CONFIGURATION",
        "UI_CREATE_FOLDER_IN_CONFIGURATION",
        "Create a folder in the configuration.",
        null );

    /// <summary>
    ///     EMessage for {UI_MODEL}
    /// </summary>
    public static final TextInstance UI_MODEL = new TextInstance (
        "UI_MODEL",
        "UI_MODEL",
        "Model",
        null );

    /// <summary>
    ///     EMessage for {UI_CATALOG}
    /// </summary>
    public static final TextInstance UI_CATALOG = new TextInstance (
        "UI_CATALOG",
        "UI_CATALOG",
        "Catalog",
        null );

    /// <summary>
    ///     EMessage for {UI_SOURCE_TO_STITCH_FROM}
    /// </summary>
    public static final TextInstance UI_SOURCE_TO_STITCH_FROM = new TextInstance (
        "UI_SOURCE_TO_STITCH_FROM",
        "UI_SOURCE_TO_STITCH_FROM",
        "Source to stitch from:",
        null );

    /// <summary>
    ///     EMessage for {UI_DESTINATION_TO_STITCH_FROM}
    /// </summary>
    public static final TextInstance UI_DESTINATION_TO_STITCH_FROM = new TextInstance (
        "UI_DESTINATION_TO_STITCH_FROM",
        "UI_DESTINATION_TO_STITCH_FROM",
        "Destination to stitch to:",
        null );

    /// <summary>
    ///     EMessage for {UI_ADD_ABSTRACT_CONTENT}
    /// </summary>
    public static final TextInstance UI_ADD_ABSTRACT_CONTENT = new TextInstance (
        "UI_ADD_ABSTRACT_CONTENT",
        "UI_ADD_ABSTRACT_CONTENT",
        "Add an Abstract Content",
        null );

    /// <summary>
    ///     EMessage for {UI_ADD_ABSTRACT_CONTENT_TO_CONTENT}
    /// </summary>
    public static final TextInstance UI_ADD_ABSTRACT_CONTENT_TO_CONTENT = new TextInstance (
        "UI_ADD_ABSTRACT_CONTENT_TO_CONTENT",
        "UI_ADD_ABSTRACT_CONTENT_TO_CONTENT",
        "Add an Abstract Content to represent a high level concept.",
        null );

    /// <summary>
    ///     EMessage for {UI_BUSINESS_INTELLIGENCE}
    /// </summary>
    public static final TextInstance UI_BUSINESS_INTELLIGENCE = new TextInstance (
        "UI_BUSINESS_INTELLIGENCE",
        "UI_BUSINESS_INTELLIGENCE",
        "Business Intelligence",
        null );

    /// <summary>
    ///     EMessage for {UI_RELATIONAL_STORE}
    /// </summary>
    public static final TextInstance UI_RELATIONAL_STORE = new TextInstance (
        "UI_RELATIONAL_STORE",
        "UI_RELATIONAL_STORE",
        "Relational Store",
        null );

    /// <summary>
    ///     EMessage for {UI_FILE_STORE}
    /// </summary>
    public static final TextInstance UI_FILE_STORE = new TextInstance (
        "UI_FILE_STORE",
        "UI_FILE_STORE",
        "File Store",
        null );

    /// <summary>
    ///     EMessage for {UI_INTEGRATION_PROCESS}
    /// </summary>
    public static final TextInstance UI_INTEGRATION_PROCESS = new TextInstance (
        "UI_INTEGRATION_PROCESS",
        "UI_INTEGRATION_PROCESS",
        "Integration Process",
        null );

    /// <summary>
    ///     EMessage for {UI_DATA_MAPPING}
    /// </summary>
    public static final TextInstance UI_DATA_MAPPING = new TextInstance (
        "UI_DATA_MAPPING",
        "UI_DATA_MAPPING",
        "Data Mapping",
        null );

    /// <summary>
    ///     EMessage for {UI_LAYOUT_GRAPH}
    /// </summary>
    public static final TextInstance UI_LAYOUT_GRAPH = new TextInstance (
        "UI_LAYOUT_GRAPH",
        "UI_LAYOUT_GRAPH",
        "Layout the graph.",
        null );

    /// <summary>
    ///     EMessage for {UI_LAYOUT}
    /// </summary>
    public static final TextInstance UI_LAYOUT = new TextInstance (
        "UI_LAYOUT",
        "UI_LAYOUT",
        "Layout",
        null );

    /// <summary>
    ///     EMessage for {UI_PRINT_THE}
    /// </summary>
    public static final TextInstance UI_PRINT_THE = new TextInstance (
        "UI_PRINT_THE",
        "UI_PRINT_THE",
        "Print the ",
        null );

    /// <summary>
    ///     EMessage for {UI_BACK_TO_SELECT_MODE}
    /// </summary>
    public static final TextInstance UI_BACK_TO_SELECT_MODE = new TextInstance (
        "UI_BACK_TO_SELECT_MODE",
        "UI_BACK_TO_SELECT_MODE",
        "Back to select mode.",
        null );

    /// <summary>
    ///     EMessage for {UI_CONNECT_CONTENTS}
    /// </summary>
    public static final TextInstance UI_CONNECT_CONTENTS = new TextInstance (
        "UI_CONNECT_CONTENTS",
        "UI_CONNECT_CONTENTS",
        "Connect contents.",
        null );

    /// <summary>
    ///     EMessage for {UI_CONNECT}
    /// </summary>
    public static final TextInstance UI_CONNECT = new TextInstance (
        "UI_CONNECT",
        "UI_CONNECT",
        "Connect",
        null );

    /// <summary>
    ///     EMessage for {UI_OPEN_CONNECTION}
    /// </summary>
    public static final TextInstance UI_OPEN_CONNECTION = new TextInstance (
        "UI_OPEN_CONNECTION",
        "UI_OPEN_CONNECTION",
        "Open Connection",
        null );

    /// <summary>
    ///     EMessage for {UI_ANNOTATION_OPTIONS}
    /// </summary>
    public static final TextInstance UI_ANNOTATION_OPTIONS = new TextInstance (
        "UI_ANNOTATION_OPTIONS",
        "UI_ANNOTATION_OPTIONS",
        "Annotation Options",
        null );

    /// <summary>
    ///     EMessage for {UI_STITCHING_BROWSER}
    /// </summary>
    public static final TextInstance UI_STITCHING_BROWSER = new TextInstance (
        "UI_STITCHING_BROWSER",
        "UI_STITCHING_BROWSER",
        "Stitching Browser",
        null );

    /// <summary>
    ///     EMessage for {UI_LOADING}
    /// </summary>
    public static final TextInstance UI_LOADING = new TextInstance (
        "UI_LOADING",
        "UI_LOADING",
        "Loading...",
        null );

    /// <summary>
    ///     EMessage for {UI_CONNECTION_MODEL}
    /// </summary>
    public static final TextInstance UI_CONNECTION_MODEL = new TextInstance (
        "UI_CONNECTION_MODEL",
        "UI_CONNECTION_MODEL",
        "Connection Model",
        null );

    /// <summary>
    ///     EMessage for {UI_STORE_MODEL}
    /// </summary>
    public static final TextInstance UI_STORE_MODEL = new TextInstance (
        "UI_STORE_MODEL",
        "UI_STORE_MODEL",
        "Store Model",
        null );

    /// <summary>
    ///     EMessage for {UI_HIGHLIGHT}
    /// </summary>
    public static final TextInstance UI_HIGHLIGHT = new TextInstance (
        "UI_HIGHLIGHT",
        "UI_HIGHLIGHT",
        "Highlight",
        null );

    /// <summary>
    ///     EMessage for {UI_TRACING_TYPES}
    /// </summary>
    public static final TextInstance UI_TRACING_TYPES = new TextInstance (
        "UI_TRACING_TYPES",
        "UI_TRACING_TYPES",
        "Tracing Types",
        null );

    /// <summary>
    ///     EMessage for {UI_CONNECTION_EDITOR_FOR}
    /// </summary>
    public static final TextInstance UI_CONNECTION_EDITOR_FOR = new TextInstance (
        "UI_CONNECTION_EDITOR_FOR",
        "UI_CONNECTION_EDITOR_FOR",
        "Connection Editor for ",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_LINEAGE_GRAPH}
    /// </summary>
    public static final TextInstance UI_SHOW_LINEAGE_GRAPH = new TextInstance (
        "UI_SHOW_LINEAGE_GRAPH",
        "UI_SHOW_LINEAGE_GRAPH",
        "Show Lineage Graph",
        null );

    /// <summary>
    ///     EMessage for {UI_ULTIMATE_SOURCE}
    /// </summary>
    public static final TextInstance UI_ULTIMATE_SOURCE = new TextInstance (
        "UI_ULTIMATE_SOURCE",
        "UI_ULTIMATE_SOURCE",
        "Ultimate Source",
        null );

    /// <summary>
    ///     EMessage for {UI_PRINT_TRACE}
    /// </summary>
    public static final TextInstance UI_PRINT_TRACE = new TextInstance (
        "UI_PRINT_TRACE",
        "UI_PRINT_TRACE",
        "Print Trace.",
        null );

    /// <summary>
    ///     EMessage for {UI_DETAILS}
    /// </summary>
    public static final TextInstance UI_DETAILS = new TextInstance (
        "UI_DETAILS",
        "UI_DETAILS",
        "Details",
        null );

    /// <summary>
    ///     EMessage for {UI_SCHEMA_EDITOR_FOR}
    /// </summary>
    public static final TextInstance UI_SCHEMA_EDITOR_FOR = new TextInstance (
        "UI_SCHEMA_EDITOR_FOR",
        "UI_SCHEMA_EDITOR_FOR",
        "Schema Editor for ",
        null );

    /// <summary>
    ///     EMessage for {UI_NO_SCHEMAS}
    /// </summary>
    public static final TextInstance UI_NO_SCHEMAS = new TextInstance (
        "UI_NO_SCHEMAS",
        "UI_NO_SCHEMAS",
        "No Schemas",
        null );

    /// <summary>
    ///     EMessage for {UI_CLEAR_HIGHLIGHT}
    /// </summary>
    public static final TextInstance UI_CLEAR_HIGHLIGHT = new TextInstance (
        "UI_CLEAR_HIGHLIGHT",
        "UI_CLEAR_HIGHLIGHT",
        "Clear Highlight",
        null );

    /// <summary>
    ///     EMessage for {UI_OPEN_CONFIGURATION}
    /// </summary>
    public static final TextInstance UI_OPEN_CONFIGURATION = new TextInstance (
        "UI_OPEN_CONFIGURATION",
        "UI_OPEN_CONFIGURATION",
        "Open Configuration",
        null );

    /// <summary>
    ///     EMessage for {UI_SELECT_VERSION}
    /// </summary>
    public static final TextInstance UI_SELECT_VERSION = new TextInstance (
        "UI_SELECT_VERSION",
        "UI_SELECT_VERSION",
        "Select Version",
        null );

    /// <summary>
    ///     EMessage for {UI_COPY}
    /// </summary>
    public static final TextInstance UI_COPY = new TextInstance (
        "UI_COPY",
        "UI_COPY",
        "Copy",
        null );

    /// <summary>
    ///     EMessage for {UI_TOGGLE_MASTER_REF_DATA_STORE}
    /// </summary>
    public static final TextInstance UI_TOGGLE_MASTER_REF_DATA_STORE = new TextInstance (
        "UI_TOGGLE_MASTER_REF_DATA_STORE",
        "UI_TOGGLE_MASTER_REF_DATA_STORE",
        "Toggle master and reference data store.",
        null );

    /// <summary>
    ///     EMessage for {UI_SET_MASTER_DATA_STORE}
    /// </summary>
    public static final TextInstance UI_SET_MASTER_DATA_STORE = new TextInstance (
        "UI_SET_MASTER_DATA_STORE",
        "UI_SET_MASTER_DATA_STORE",
        "Set as master data store",
        null );

    /// <summary>
    ///     EMessage for {UI_SET_REF_DATA_STORE}
    /// </summary>
    public static final TextInstance UI_SET_REF_DATA_STORE = new TextInstance (
        "UI_SET_REF_DATA_STORE",
        "UI_SET_REF_DATA_STORE",
        "Set as reference data store",
        null );

    /// <summary>
    ///     EMessage for {UI_EDIT_STITCHING_RULES}
    /// </summary>
    public static final TextInstance UI_EDIT_STITCHING_RULES = new TextInstance (
        "UI_EDIT_STITCHING_RULES",
        "UI_EDIT_STITCHING_RULES",
        "Edit Stitching Rules",
        null );

    /// <summary>
    ///     EMessage for {UI_ADD_NEW_STITCHING_RULE}
    /// </summary>
    public static final TextInstance UI_ADD_NEW_STITCHING_RULE = new TextInstance (
        "UI_ADD_NEW_STITCHING_RULE",
        "UI_ADD_NEW_STITCHING_RULE",
        "Add a New Stitcing Rule",
        null );

    /// <summary>
    ///     EMessage for {UI_TOGGLE_OVERVIEW}
    /// </summary>
    public static final TextInstance UI_TOGGLE_OVERVIEW = new TextInstance (
        "UI_TOGGLE_OVERVIEW",
        "UI_TOGGLE_OVERVIEW",
        "Toggle the overview.",
        null );

    /// <summary>
    ///     EMessage for {UI_OVERVIEW}
    /// </summary>
    public static final TextInstance UI_OVERVIEW = new TextInstance (
        "UI_OVERVIEW",
        "UI_OVERVIEW",
        "Overview",
        null );

    /// <summary>
    ///     EMessage for {UI_ZOOM_OUT_TO_CONTEXT}
    /// </summary>
    public static final TextInstance UI_ZOOM_OUT_TO_CONTEXT = new TextInstance (
        "UI_ZOOM_OUT_TO_CONTEXT",
        "UI_ZOOM_OUT_TO_CONTEXT",
        "Zoom out to context.",
        null );

    /// <summary>
    ///     EMessage for {UI_ZOOM_OUT}
    /// </summary>
    public static final TextInstance UI_ZOOM_OUT = new TextInstance (
        "UI_ZOOM_OUT",
        "UI_ZOOM_OUT",
        "Zoom out",
        null );

    /// <summary>
    ///     EMessage for {UI_ZOOM_IN_TO_SEE_DETAILS}
    /// </summary>
    public static final TextInstance UI_ZOOM_IN_TO_SEE_DETAILS = new TextInstance (
        "UI_ZOOM_IN_TO_SEE_DETAILS",
        "UI_ZOOM_IN_TO_SEE_DETAILS",
        "Zoom in to see details.",
        null );

    /// <summary>
    ///     EMessage for {UI_ZOOM_IN}
    /// </summary>
    public static final TextInstance UI_ZOOM_IN = new TextInstance (
        "UI_ZOOM_IN",
        "UI_ZOOM_IN",
        "Zoom in",
        null );

    /// <summary>
    ///     EMessage for {UI_ZOOM_TO_FIT_CONTENTS}
    /// </summary>
    public static final TextInstance UI_ZOOM_TO_FIT_CONTENTS = new TextInstance (
        "UI_ZOOM_TO_FIT_CONTENTS",
        "UI_ZOOM_TO_FIT_CONTENTS",
        "Zoom to fit contents in the view.",
        null );

    /// <summary>
    ///     EMessage for {UI_FIT_CONTENTS}
    /// </summary>
    public static final TextInstance UI_FIT_CONTENTS = new TextInstance (
        "UI_FIT_CONTENTS",
        "UI_FIT_CONTENTS",
        "Fit Contents",
        null );

    /// <summary>
    ///     EMessage for {UI_RETURN_TO_SEARCH}
    /// </summary>
    public static final TextInstance UI_RETURN_TO_SEARCH = new TextInstance (
        "UI_RETURN_TO_SEARCH",
        "UI_RETURN_TO_SEARCH",
        "Return to Search",
        null );

    /// <summary>
    ///     EMessage for {UI_SWITCH_TO_EDIT_MODE}
    /// </summary>
    public static final TextInstance UI_SWITCH_TO_EDIT_MODE = new TextInstance (
        "UI_SWITCH_TO_EDIT_MODE",
        "UI_SWITCH_TO_EDIT_MODE",
        "Switch to Edit mode.",
        null );

    /// <summary>
    ///     EMessage for {UI_OPEN_SELECTED_OBJECT}
    /// </summary>
    public static final TextInstance UI_OPEN_SELECTED_OBJECT = new TextInstance (
        "UI_OPEN_SELECTED_OBJECT",
        "UI_OPEN_SELECTED_OBJECT",
        "Open selected object.",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_DOMAIN_TYPE_COLUMNS}
    /// </summary>
    public static final TextInstance UI_SHOW_DOMAIN_TYPE_COLUMNS = new TextInstance (
        "UI_SHOW_DOMAIN_TYPE_COLUMNS",
        "UI_SHOW_DOMAIN_TYPE_COLUMNS",
        "Show domain type columns.",
        null );

    /// <summary>
    ///     EMessage for {UI_SHOW_TYPES}
    /// </summary>
    public static final TextInstance UI_SHOW_TYPES = new TextInstance (
        "UI_SHOW_TYPES",
        "UI_SHOW_TYPES",
        "Show Types",
        null );

    /// <summary>
    ///     EMessage for {UI_EDIT_MULTIPLE}
    /// </summary>
    public static final TextInstance UI_EDIT_MULTIPLE = new TextInstance (
        "UI_EDIT_MULTIPLE",
        "UI_EDIT_MULTIPLE",
        "Edit Multiple",
        null );

    /// <summary>
    ///     EMessage for {UI_NEW}
    /// </summary>
    public static final TextInstance UI_NEW = new TextInstance (
        "UI_NEW",
        "UI_NEW",
        "New ",
        null );

    /// <summary>
    ///     EMessage for {UI_TERM_STATUS}
    /// </summary>
    public static final TextInstance UI_TERM_STATUS = new TextInstance (
        "UI_TERM_STATUS",
        "UI_TERM_STATUS",
        "Term Status",
        null );

    /// <summary>
    ///     EMessage for {UI_TERM_TYPE}
    /// </summary>
    public static final TextInstance UI_TERM_TYPE = new TextInstance (
        "UI_TERM_TYPE",
        "UI_TERM_TYPE",
        "Term Type",
        null );

    /// <summary>
    ///     EMessage for {UI_EDIT_PROP_SEL_OBJ}
    /// </summary>
    public static final TextInstance UI_EDIT_PROP_SEL_OBJ = new TextInstance (
        "UI_EDIT_PROP_SEL_OBJ",
        "UI_EDIT_PROP_SEL_OBJ",
        "Edit Properties for Selected Objects",
        null );

    /// <summary>
    ///     EMessage for {UI_DOCUMENTATION}
    /// </summary>
    public static final TextInstance UI_DOCUMENTATION = new TextInstance (
        "UI_DOCUMENTATION",
        "UI_DOCUMENTATION",
        "Documentation",
        null );

    /// <summary>
    ///     EMessage for {UI_STEWARD}
    /// </summary>
    public static final TextInstance UI_STEWARD = new TextInstance (
        "UI_STEWARD",
        "UI_STEWARD",
        "Steward",
        null );

    /// <summary>
    ///     EMessage for {UI_SELECT_STEWARDS}
    /// </summary>
    public static final TextInstance UI_SELECT_STEWARDS = new TextInstance (
        "UI_SELECT_STEWARDS",
        "UI_SELECT_STEWARDS",
        "Select steward(s)",
        null );

    /// <summary>
    ///     EMessage for {UI_DELETE_NOTE}
    /// </summary>
    public static final TextInstance UI_DELETE_NOTE = new TextInstance (
        "UI_DELETE_NOTE",
        "UI_DELETE_NOTE",
        "Delete note.",
        null );

    /// <summary>
    ///     EMessage for {UI_EDIT_NOTE}
    /// </summary>
    public static final TextInstance UI_EDIT_NOTE = new TextInstance (
        "UI_EDIT_NOTE",
        "UI_EDIT_NOTE",
        "Edit note.",
        null );

    /// <summary>
    ///     EMessage for {UI_EMAIL_AUTHOR}
    /// </summary>
    public static final TextInstance UI_EMAIL_AUTHOR = new TextInstance (
        "UI_EMAIL_AUTHOR",
        "UI_EMAIL_AUTHOR",
        "Email author.",
        null );

    /// <summary>
    ///     EMessage for {UI_FILE}
    /// </summary>
    public static final TextInstance UI_FILE = new TextInstance (
        "UI_FILE",
        "UI_FILE",
        "File",
        null );

    /// <summary>
    ///     EMessage for {UI_CATEGORY_NAME}
    /// </summary>
    public static final TextInstance UI_CATEGORY_NAME = new TextInstance (
        "UI_CATEGORY_NAME",
        "UI_CATEGORY_NAME",
        "Category Name",
        null );

    /// <summary>
    ///     EMessage for {UI_SEMANTIC_MAPPING_NAME}
    /// </summary>
    public static final TextInstance UI_SEMANTIC_MAPPING_NAME = new TextInstance (
        "UI_SEMANTIC_MAPPING_NAME",
        "UI_SEMANTIC_MAPPING_NAME",
        "Semantic Mapping Name",
        null );

}

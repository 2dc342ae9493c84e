/*
 * Holds, as static constants, the localizable texts of an IBM InfoSphere Information Server XML
 * import and export bridge: bridge descriptions, option definitions with their enumerations and
 * defaults, and the status, warning and error messages the bridge emits. Each constant is built
 * from a short global code, a name and a sample text, and messages also carry a log level and
 * string parameters. One nested class per argument count, from zero to four, formats a message,
 * wraps it in a LogEvent and hands it to a MIRLogger. The static block at the end registers every
 * constant in ALL_LITERALS, which listAllTextLiterals returns, and then loads localizations
 * through a new instance.
 */
package MITI.messages.MIRIbmWisCm9Xml;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Collection of this bridge's literals; all content is static, so any instance shares the same
 * constants and the same registry list.
 */
public class MBC_IBMCM extends TextLiteralsCollection
{
    /**
     * Registry of every constant below, filled only by the static block at the end of the class.
     * It is declared first because static initializers run in textual order, so the list already
     * exists when that final block appends to it.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * Shared by the static prefix() and the instance getPrefix(), so both report "MBC_IBMCM"; the
     * message classes write the same text, followed by an underscore, directly into getGlobalCode.
     */
    private static final String PREFIX = "MBC_IBMCM";

    /**
     * Static accessor, usable without creating an instance.
     */
    public static String prefix()
    {
        return PREFIX;
    }

    /**
     * Instance form of prefix(), returning the same constant.
     */
    public String getPrefix()
    {
        return PREFIX;
    }

    /**
     * Returns a fixed identifier, "MIRIbmWisCmXml", which is not the same text as PREFIX; how the
     * collection uses it is up to TextLiteralsCollection.
     */
    protected String getDocumentId()
    {
        return "MIRIbmWisCmXml";
    }


    // ------------- TEXT LITERALS ------------------

    public static class TextInstance extends ParameterizedTextLiteral
    {
        /**
         * Plain text literal used for the bridge descriptions and the option defaults; every
         * instance in this class passes null parameters, so its text takes no arguments.
         */
        public TextInstance(String globalCode, String name, String sampleText, TextLiteralParameter[] parameters)
        {
            super(globalCode, name, sampleText, parameters);
        }

        /**
         * The final toString renders the text through createParameterizedText with no arguments,
         * so concatenating a TextInstance into a string yields its formatted text.
         */
        @Override
        public final String toString()
        {
            return this.createParameterizedText();
        }
    }

    /**
     * The version 8 and version 9 descriptions share identical sample text for import and for
     * export; only the global code and the name tell them apart.
     */
    public static final TextInstance BRIDGE_SPEC_IBMWISCM8XML_IMPORT_DESCRIPTION = new TextInstance(
        "IbmWisCm8XmlImportDescription",
        "BRIDGE_SPEC_IBMWISCM8XML_IMPORT_DESCRIPTION",
        "Imports xml file from IBM InfoSphere Information Server.\n" +
        "It requires the path to the IBM InfoSphere Information Server installation directory or " +
        "the /ASBNode/lib/java directory where the IBM JAR files reside.\n" ,
        null);

    public static final TextInstance BRIDGE_SPEC_IBMWISCM8XML_EXPORT_DESCRIPTION = new TextInstance(
        "IbmWisCm8XmlExportDescription",
        "BRIDGE_SPEC_IBMWISCM8XML_EXPORT_DESCRIPTION",
        "Generates xml file for IBM InfoSphere Information Server from the source metadata.\n" +
        "It requires the path to the IBM InfoSphere Information Server installation directory or " +
        "the /ASBNode/lib/java directory where the IBM JAR files reside.\n" ,
        null);

    /**
     * Version 9 import description; its code "IbmWisCm9XmlImportDescription" is what separates it
     * from the version 8 entry above.
     */
    public static final TextInstance BRIDGE_SPEC_IBMWISCM9XML_IMPORT_DESCRIPTION = new TextInstance(
        "IbmWisCm9XmlImportDescription",
        "BRIDGE_SPEC_IBMWISCM9XML_IMPORT_DESCRIPTION",
        "Imports xml file from IBM InfoSphere Information Server.\n" +
        "It requires the path to the IBM InfoSphere Information Server installation directory or " +
        "the /ASBNode/lib/java directory where the IBM JAR files reside.\n" ,
        null);

    /**
     * Version 9 export counterpart, with the same text as the version 8 export description.
     */
    public static final TextInstance BRIDGE_SPEC_IBMWISCM9XML_EXPORT_DESCRIPTION = new TextInstance(
        "IbmWisCm9XmlExportDescription",
        "BRIDGE_SPEC_IBMWISCM9XML_EXPORT_DESCRIPTION",
        "Generates xml file for IBM InfoSphere Information Server from the source metadata.\n" +
        "It requires the path to the IBM InfoSphere Information Server installation directory or " +
        "the /ASBNode/lib/java directory where the IBM JAR files reside.\n" ,
        null);

    /**
     * Version enumeration value: the global code is the compact form "113", the sample text the
     * dotted form "11.3" shown to users.
     */
    public static final TextLiteral BP_IIS_VERSION_ENUM_113 = new TextLiteral(
        "113",
        "BP_IIS_VERSION_ENUM_113",
        "11.3");
    /**
     * Equals this value's position, 0, in the BP_IIS_VERSION_ENUM array below; keep the two in
     * step if the array is reordered.
     */
    public static final int _BP_IIS_VERSION_ENUM_113 = 0;
    /**
     * Second version value, "115" with sample text "11.5".
     */
    public static final TextLiteral BP_IIS_VERSION_ENUM_115 = new TextLiteral(
        "115",
        "BP_IIS_VERSION_ENUM_115",
        "11.5");
    /**
     * Position 1 in the array, after 11.3.
     */
    public static final int _BP_IIS_VERSION_ENUM_115 = 1;
    /**
     * Built from the two literals just above, with empty sample text. Static initializers run top
     * to bottom, so any literal an initializer uses must be declared earlier in the class or it
     * would not yet be set.
     */
    public static final BridgeOptionEnumerationLiteral BP_IIS_VERSION_ENUM = new BridgeOptionEnumerationLiteral(
        "BP_IIS_VERSION_ENUM",
        "BP_IIS_VERSION_ENUM",
        "",
        new TextLiteral[]
        {
             BP_IIS_VERSION_ENUM_113
            ,BP_IIS_VERSION_ENUM_115
        });

    /**
     * Each option is built from a global code, a name, a caption given twice, a kind such as
     * "Enumerated", "File", "Boolean", "String" or "Directory", a help text, an enumeration or
     * null, and a default literal. This one is enumerated over BP_IIS_VERSION_ENUM and defaults to
     * 11.3, the value at index 0.
     */
    public static final BridgeOptionLiteral BP_IIS_VERSION = new BridgeOptionLiteral(
        "BP_IIS_VERSION",
        "BP_IIS_VERSION",
    "IBM InfoSphere Information Server version",
    "IBM InfoSphere Information Server version",
        "Enumerated",
    "Specify version of IBM InfoSphere Information Server",
        BP_IIS_VERSION_ENUM,
        BP_IIS_VERSION_ENUM_113);

    /**
     * Empty sample text, so no input file is preset.
     */
    public static final TextInstance BP_FILE_I_DEFAULT = new TextInstance(
        "BP_FILE_I_DEFAULT",
        "BP_FILE_I_DEFAULT",
        "",
        null);

    /**
     * Kind "File" with a null enumeration: the value is free text, defaulting to the empty literal
     * above.
     */
    public static final BridgeOptionLiteral BP_FILE_I = new BridgeOptionLiteral(
        "BP_FILE_I",
        "BP_FILE_I",
    "File",
    "File",
        "File",
    "Input file name.",
        null,
        BP_FILE_I_DEFAULT);

    /**
     * Empty default for the installation directory option.
     */
    public static final TextInstance BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT = new TextInstance(
        "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT",
        "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT",
        "",
        null);

    /**
     * Kind "Directory"; the help text accepts either the installation root or its
     * /ASBNode/lib/java directory, the same two forms named in the bridge descriptions.
     */
    public static final BridgeOptionLiteral BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY = new BridgeOptionLiteral(
        "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY",
        "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY",
    "IBM InfoSphere Information Server installation directory",
    "IBM InfoSphere Information Server installation directory",
        "Directory",
    "The full path to the IBM  InfoSphere Information Server installation directory" +
    " or the /ASBNode/lib/java directory where the IBM JAR files reside. " +
    "If the installation directory is specified, it should contain the " +
    "/ASBNode/lib/java directory with JAR files that the bridge depends on.",
        null,
        BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT);

    /**
     * Empty default for the output file option.
     */
    public static final TextInstance BP_FILE_E_DEFAULT = new TextInstance(
        "BP_FILE_E_DEFAULT",
        "BP_FILE_E_DEFAULT",
        "",
        null);

    /**
     * Output-side twin of BP_FILE_I, differing only in code, name and help text.
     */
    public static final BridgeOptionLiteral BP_FILE_E = new BridgeOptionLiteral(
        "BP_FILE_E",
        "BP_FILE_E",
    "File",
    "File",
        "File",
    "Output file name.",
        null,
        BP_FILE_E_DEFAULT);

    /**
     * Boolean options reuse the shared MBCM.BOOLEAN_ENUM and default to its false value, which
     * agrees with the help text saying joins are not imported unless selected.
     */
    public static final BridgeOptionLiteral BP_EXPORT_JOINS = new BridgeOptionLiteral(
        "BP_EXPORT_JOINS",
        "BP_EXPORT_JOINS",
    "Import joins",
    "Import joins",
        "Boolean",
    "Select this option to import joins from Business Intelligence (BI) " +
    "tools. When the option is selected, joins that are defined in the BI " +
    "model are imported. By default, joins are not imported.",
        MBCM.BOOLEAN_ENUM,
        MBCM.BOOLEAN_ENUM_VALUE_FALSE);

    /**
     * Same Boolean pattern as BP_EXPORT_JOINS, also defaulting to false.
     */
    public static final BridgeOptionLiteral BP_EXPORT_LEVELS = new BridgeOptionLiteral(
        "BP_EXPORT_LEVELS",
        "BP_EXPORT_LEVELS",
    "Import levels",
    "Import levels",
        "Boolean",
    "Select this option to import levels and hierarcies from Business Intelligence (BI) " +
    "tools. When the option is selected, levels and hiearchies that are defined in the BI " +
    "model are imported. By default, they are not imported.",
        MBCM.BOOLEAN_ENUM,
        MBCM.BOOLEAN_ENUM_VALUE_FALSE);

    /**
     * The three override enumerations (schema, database name, DBMS) share the global codes
     * "Override" and "Replace empty"; only the name and the sample text tell their values apart.
     */
    public static final TextLiteral BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE = new TextLiteral(
        "Override",
        "BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE",
        "Use schema name to override bridge value");
    /**
     * 0 and 1 mirror the positions of these values in BP_SCHEMA_OVERRIDE_ENUM.
     */
    public static final int _BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE = 0;
    public static final TextLiteral BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY = new TextLiteral(
        "Replace empty",
        "BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY",
        "Use schema name if bridge value is empty");
    public static final int _BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY = 1;
    /**
     * Array order fixes override as value 0 and replace-if-empty as value 1.
     */
    public static final BridgeOptionEnumerationLiteral BP_SCHEMA_OVERRIDE_ENUM = new BridgeOptionEnumerationLiteral(
        "BP_SCHEMA_OVERRIDE_ENUM",
        "BP_SCHEMA_OVERRIDE_ENUM",
        "",
        new TextLiteral[]
        {
             BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE
            ,BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY
        });

    /**
     * Database-name counterpart of the schema override values, with the same codes and the same
     * 0/1 numbering.
     */
    public static final TextLiteral BP_DBNAME_OVERRIDE_ENUM_OVERRIDE = new TextLiteral(
        "Override",
        "BP_DBNAME_OVERRIDE_ENUM_OVERRIDE",
        "Use database name to override bridge value");
    public static final int _BP_DBNAME_OVERRIDE_ENUM_OVERRIDE = 0;
    public static final TextLiteral BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY = new TextLiteral(
        "Replace empty",
        "BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY",
        "Use database name if bridge value is empty");
    public static final int _BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY = 1;
    /**
     * Same order as the schema enumeration: override first, replace-if-empty second.
     */
    public static final BridgeOptionEnumerationLiteral BP_DBNAME_OVERRIDE_ENUM = new BridgeOptionEnumerationLiteral(
        "BP_DBNAME_OVERRIDE_ENUM",
        "BP_DBNAME_OVERRIDE_ENUM",
        "",
        new TextLiteral[]
        {
             BP_DBNAME_OVERRIDE_ENUM_OVERRIDE
            ,BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY
        });

    /**
     * DBMS counterpart; same codes and numbering as the schema and database-name enumerations.
     */
    public static final TextLiteral BP_DBMS_OVERRIDE_ENUM_OVERRIDE = new TextLiteral(
        "Override",
        "BP_DBMS_OVERRIDE_ENUM_OVERRIDE",
        "Use DBMS name to override bridge value");
    public static final int _BP_DBMS_OVERRIDE_ENUM_OVERRIDE = 0;
    public static final TextLiteral BP_DBMS_OVERRIDE_ENUM_IF_EMPTY = new TextLiteral(
        "Replace empty",
        "BP_DBMS_OVERRIDE_ENUM_IF_EMPTY",
        "Use DBMS name if bridge value is empty");
    public static final int _BP_DBMS_OVERRIDE_ENUM_IF_EMPTY = 1;
    public static final BridgeOptionEnumerationLiteral BP_DBMS_OVERRIDE_ENUM = new BridgeOptionEnumerationLiteral(
        "BP_DBMS_OVERRIDE_ENUM",
        "BP_DBMS_OVERRIDE_ENUM",
        "",
        new TextLiteral[]
        {
             BP_DBMS_OVERRIDE_ENUM_OVERRIDE
            ,BP_DBMS_OVERRIDE_ENUM_IF_EMPTY
        });

    /**
     * Empty default; per the option's help text an empty namespace leaves the repository namespace
     * as it is.
     */
    public static final TextInstance BP_MODEL_NAMESPACE_DEFAULT = new TextInstance(
        "BP_MODEL_NAMESPACE_DEFAULT",
        "BP_MODEL_NAMESPACE_DEFAULT",
        "",
        null);

    /**
     * Free-text option; the help text says it overwrites the LogicalModel and/or PhysicalModel
     * namespace only when not empty.
     */
    public static final BridgeOptionLiteral BP_MODEL_NAMESPACE = new BridgeOptionLiteral(
        "BP_MODEL_NAMESPACE",
        "BP_MODEL_NAMESPACE",
    "Model namespace",
    "Model namespace",
        "String",
    "Overwrites LogicalModel and/or PhysicalModel namespace in the repository if not empty.",
        null,
        BP_MODEL_NAMESPACE_DEFAULT);

    /**
     * Unlike the empty defaults elsewhere, the host, database and schema name defaults carry the
     * text "Unknown".
     */
    public static final TextInstance BP_HOST_SYSTEM_NAME_DEFAULT = new TextInstance(
        "BP_HOST_SYSTEM_NAME_DEFAULT",
        "BP_HOST_SYSTEM_NAME_DEFAULT",
        "Unknown",
        null);

    /**
     * Free-text option; the help text says the entered name is only a fallback when the import
     * itself cannot determine the host.
     */
    public static final BridgeOptionLiteral BP_HOST_SYSTEM_NAME = new BridgeOptionLiteral(
        "BP_HOST_SYSTEM_NAME",
        "BP_HOST_SYSTEM_NAME",
    "Host system name",
    "Host system name",
        "String",
    "Type the name of the computer that hosts the actual database that the design is for. " +
    "This value is important for reconciling the identity of the object in the " +
    "repository. The name that you enter is used if it cannot be determined from " +
    "the import.",
        null,
        BP_HOST_SYSTEM_NAME_DEFAULT);

    /**
     * Enumerated over BP_DBNAME_OVERRIDE_ENUM and defaulting to the override value. The help text
     * adds two exceptions: with several databases the name only fills empty values, and with no
     * database name given the bridge value is unchanged.
     */
    public static final BridgeOptionLiteral BP_DATABASE_NAME_OVERRIDE = new BridgeOptionLiteral(
        "BP_DATABASE_NAME_OVERRIDE",
        "BP_DATABASE_NAME_OVERRIDE",
    "Replace incorrect or missing database name",
    "Replace incorrect or missing database name",
        "Enumerated",
    "If you specify a value for the 'Database name' parameter, choose one of the following options: \n" +
    "- 'Use database name to override bridge value'. Replaces any value returned by the bridge with the database name that you specify. \n" +
    "- 'Use database name if bridge value is empty'. Uses the database name that you specify only if the bridge has returned no value for 'Database name'.\n\n" +
    "If 'Use database name to override bridge value' is selected and the import includes more than one database, the database name that you specify is used only to replace empty values.\n" +
    "If 'Use database name to override bridge value' is selected but you specify no value for 'Database name', the bridge value is not changed.",
        BP_DBNAME_OVERRIDE_ENUM,
        BP_DBNAME_OVERRIDE_ENUM_OVERRIDE);

    /**
     * Default for BP_DATABASE_NAME, "Unknown" rather than empty.
     */
    public static final TextInstance BP_DATABASE_NAME_DEFAULT = new TextInstance(
        "BP_DATABASE_NAME_DEFAULT",
        "BP_DATABASE_NAME_DEFAULT",
        "Unknown",
        null);

    /**
     * Free-text database name whose application depends on the mode chosen in
     * BP_DATABASE_NAME_OVERRIDE, according to that option's help text.
     */
    public static final BridgeOptionLiteral BP_DATABASE_NAME = new BridgeOptionLiteral(
        "BP_DATABASE_NAME",
        "BP_DATABASE_NAME",
    "Database name",
    "Database name",
        "String",
    "Type the name of the actual database that the design is for. " +
    "This value is important for reconciling the identity of the object in the " +
    "repository.",
        null,
        BP_DATABASE_NAME_DEFAULT);

    /**
     * Schema counterpart of BP_DATABASE_NAME_OVERRIDE, with the same default mode and the same two
     * exceptions in its help text.
     */
    public static final BridgeOptionLiteral BP_SCHEMA_NAME_OVERRIDE = new BridgeOptionLiteral(
        "BP_SCHEMA_NAME_OVERRIDE",
        "BP_SCHEMA_NAME_OVERRIDE",
    "Replace incorrect or missing schema name",
    "Replace incorrect or missing schema name",
        "Enumerated",
    "If you specify a value for the 'Schema name' parameter, choose one of the " +
    "following options: \n" +
    " - 'Use schema name to override bridge value'. Replaces any value returned by the " +
    "bridge with the schema name that you specify. \n" +
    " - 'Use schema name if bridge value is empty'. Uses the schema name that you " +
    "specify only if the bridge has returned no value for 'Schema name'.\n\n" +
    "If 'Use schema name to override bridge value' is selected and the import includes " +
    "more than one schema, the schema name that you specify is used only to " +
    "replace empty values.\n" +
    "If 'Use schema name to override bridge value' is selected but you specify " +
    "no value for 'Schema name', the bridge value is not changed.",
        BP_SCHEMA_OVERRIDE_ENUM,
        BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE);

    /**
     * Schema name default, "Unknown" like the database name default.
     */
    public static final TextInstance BP_SCHEMA_NAME_DEFAULT = new TextInstance(
        "BP_SCHEMA_NAME_DEFAULT",
        "BP_SCHEMA_NAME_DEFAULT",
        "Unknown",
        null);

    /**
     * Free-text schema name, applied according to BP_SCHEMA_NAME_OVERRIDE per that option's help
     * text.
     */
    public static final BridgeOptionLiteral BP_SCHEMA_NAME = new BridgeOptionLiteral(
        "BP_SCHEMA_NAME",
        "BP_SCHEMA_NAME",
    "Schema name",
    "Schema name",
        "String",
    "Type the name of the actual database schema that the " +
    "design is for. This value is important for reconciling the " +
    "identity of the object in the repository.",
        null,
        BP_SCHEMA_NAME_DEFAULT);

    /**
     * DBMS counterpart; its enumeration is BP_DBMS_OVERRIDE_ENUM and its default is the override
     * value.
     */
    public static final BridgeOptionLiteral BP_DBMS_NAME_OVERRIDE = new BridgeOptionLiteral(
        "BP_DBMS_NAME_OVERRIDE",
        "BP_DBMS_NAME_OVERRIDE",
    "Replace incorrect or missing DBMS name",
    "Replace incorrect or missing DBMS name",
        "Enumerated",
    "If you specify a value for the 'DBMS name' parameter, choose one of the " +
    "following options: \n" +
    " - 'Use DBMS name to override bridge value'. Replaces any value returned " +
    "by the bridge with the DBMS name that you specify. \n" +
    " - 'Use DBMS name if bridge value is empty'. Uses the DBMS name that you specify " +
    "only if the bridge has returned no value for 'DBMS name'.\n\n" +
    "If 'Use DBMS name to override bridge value' is selected and the import includes " +
    "more than one DBMS, the DBMS name that you specify is used only to " +
    "replace empty values.\n" +
    "If 'Use DBMS name to override bridge value' is selected, " +
    "but you specify no value for 'DBMS name', the bridge value will not change.",
        BP_DBMS_OVERRIDE_ENUM,
        BP_DBMS_OVERRIDE_ENUM_OVERRIDE);

    /**
     * Empty default, unlike the database and schema name defaults.
     */
    public static final TextInstance BP_DBMS_NAME_DEFAULT = new TextInstance(
        "BP_DBMS_NAME_DEFAULT",
        "BP_DBMS_NAME_DEFAULT",
        "",
        null);

    /**
     * Kind "String" with a null enumeration, so the value is free text; it defaults to the empty
     * literal above.
     */
    public static final BridgeOptionLiteral BP_DBMS_NAME = new BridgeOptionLiteral(
        "BP_DBMS_NAME",
        "BP_DBMS_NAME",
    "DBMS name",
    "DBMS name",
        "String",
    "Select the  name of the DBMS (database management system) that hosts the " +
    "actual database that the design is for. If you select 'Other', type the " +
    "name of the DBMS in the 'Other DBMS name' field.",
        null,
        BP_DBMS_NAME_DEFAULT);

    /**
     * Empty default for the server instance name.
     */
    public static final TextInstance BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT = new TextInstance(
        "BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT",
        "BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT",
        "",
        null);

    /**
     * Optional free-text instance name.
     */
    public static final BridgeOptionLiteral BP_DBMS_SERVER_INSTANCE_NAME = new BridgeOptionLiteral(
        "BP_DBMS_SERVER_INSTANCE_NAME",
        "BP_DBMS_SERVER_INSTANCE_NAME",
    "DBMS server instance name",
    "DBMS server instance name",
        "String",
    "If applicable, type the name of the DBMS server instance that hosts the " +
    "actual database that the design is for.",
        null,
        BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT);

    /**
     * Boolean option defaulting to false; the help text says the owner is prefixed as
     * owner_name.table_name only for tables whose source names an owner.
     */
    public static final BridgeOptionLiteral BP_QUALIFY_TABLE_NAMES = new BridgeOptionLiteral(
        "BP_QUALIFY_TABLE_NAMES",
        "BP_QUALIFY_TABLE_NAMES",
    "Qualify table names",
    "Qualify table names",
        "Boolean",
    "Select this option to add the owner name to the table name, in the form owner_name.table_name. " +
    "The owner name is added only for those tables where an owner name has been specified in the source file.",
        MBCM.BOOLEAN_ENUM,
        MBCM.BOOLEAN_ENUM_VALUE_FALSE);

    /**
     * Empty default, which per the option's help text leaves connections to be reconciled
     * manually.
     */
    public static final TextInstance BP_CONNECTIONS_DEFAULT = new TextInstance(
            "BP_CONNECTIONS_DEFAULT",
            "BP_CONNECTIONS_DEFAULT",
            "",
            null);

    /**
     * Free-text connection mapping. Per the help text the value is a comma-separated list of
     * "name"="database"."DBMS" entries, so "c1"="sample db"."DB2" maps connection c1 to database
     * sample db on DB2, while the value "?" asks for the available connections to be written to
     * the log.
     */
    public static final BridgeOptionLiteral BP_CONNECTIONS = new BridgeOptionLiteral(
            "BP_CONNECTIONS",
            "BP_CONNECTIONS",
            "Connections",
            "Connections",
            "String",
            "When importing metadata that connects to databases (and files) you can use this parameter to reconcile these connections with the actual database that the design is for.\n" +
            "\n" +
            "You can instruct the bridge to resolve connections against databases and files directly by " +
            "specifying their details, like database and DBMS names in the following format:\n" +
            "\n" +
            "\"Connection_name\"=\"Database Name\".\"DBMS Name\" When you specify multiple connections separate them with \u201c,\u201d comma.\n" +
            "\n" +
            "For example, \"c1\"=\"sample db\".\"DB2\",\"c2\"=\"localhost\".\"ORACLE\"\n" +
            "\n" +
            "When you leave the parameter empty (default) the bridge creates Data Connections that you can" +
            " reconcile manually by going to Lineage Administration/Data Connection Mappings.\n" +
            "\n" +
            "You can request the bridge to output all available connections in the log by specifying the \u201c?\u201d value.",
            null,
            BP_CONNECTIONS_DEFAULT);

    /**
     * Message taking two strings. Every method funnels into createParameterizedText(MP_0, MP_1):
     * toString returns the bare text, getMessage prefixes the bracketed global code,
     * generateLogEvent wraps the text in a LogEvent, and every log overload ends in log(logger,
     * throwable, MP_0, MP_1).
     */
    public static class MessageInstance_String_String extends MessageLiteral
    {
        /**
         * Arguments go unchanged to MessageLiteral; every constant in this class passes null
         * possible causes and a level string such as "ERROR".
         */
        public MessageInstance_String_String(String globalCode, String name, String sampleText, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCauses)
        {
            super(globalCode, name, sampleText, parameters, logLevel, possibleCauses);
        }

        /**
         * Qualifies the short code with the collection prefix: ERR_FAILED_TO_WRITE_FILE, declared
         * with code "1", reports "MBC_IBMCM_1"; log events and getMessage both use this qualified
         * form.
         */
        @Override
        public String getGlobalCode()
        {
            return "MBC_IBMCM_" + super.getGlobalCode();
        }

        /**
         * An overload, not an override, of toString: it needs both values, so the no-argument
         * toString() stays the inherited one.
         */
        public final String toString(String MP_0, String MP_1)
        {
            return this.createParameterizedText(MP_0,MP_1);
        }

        /**
         * Builds the event from the formatted text, this message's level and qualified code, with
         * null as the fourth argument.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String MP_0, String MP_1)
        {
            String sText = this.createParameterizedText(MP_0,MP_1);
            LogEvent ev = new LogEvent(sText, this.getLevel(), this.getGlobalCode(), null);
            // Also attaches the raw values as an array in placeholder order, index 0 for {0} and
            // index 1 for {1}.
            ev.setParameters(new String[]{MP_0, MP_1});
            // The stack trace is attached only for a non-null throwable, so callers without an
            // exception pass null.
            if (throwable != null)
                ev.setStackTrace(throwable);

            return ev;
        }

        /**
         * Central overload; the others supply MIRLogger.getLogger() when no logger is given and
         * null when no throwable is given, then land here.
         */
        public final void log(MIRLogger logger, Throwable throwable, String MP_0, String MP_1)
        {
            logger.log(this.generateLogEvent(throwable, MP_0,MP_1));
        }

        /**
         * Shortest form: default logger, no throwable.
         */
        public final void log(String MP_0, String MP_1)
        {
            log(MIRLogger.getLogger(), null, MP_0,MP_1);
        }

        public final void log(MIRLogger logger, String MP_0, String MP_1)
        {
            log(logger, null, MP_0,MP_1);
        }

        /**
         * Default logger with an exception whose stack trace goes on the event.
         */
        public final void log(Throwable throwable, String MP_0, String MP_1)
        {
            log(MIRLogger.getLogger(), throwable, MP_0,MP_1);
        }

        /**
         * For example, getMessage("out.xml", "disk full") on ERR_FAILED_TO_WRITE_FILE yields
         * "[MBC_IBMCM_1] " followed by the text formatted from those two values.
         */
        public final String getMessage(String MP_0, String MP_1)
        {
            return "[" + this.getGlobalCode() + "] " + createParameterizedText(MP_0,MP_1);
        }
    }

    /**
     * ERROR with two values: the output file name fills {0} and the failure detail fills {1}.
     */
    public static final MessageInstance_String_String
            ERR_FAILED_TO_WRITE_FILE = new MessageInstance_String_String(
        "1",
        "ERR_FAILED_TO_WRITE_FILE",
        "Failed to write output file \"{0}\": {1}",
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")},
            "ERROR",
        null);
    /**
     * One-argument variant with the same structure: a single MP_0 flows through
     * createParameterizedText, the LogEvent parameters array and every log overload.
     */
    public static class MessageInstance_String extends MessageLiteral
    {
        public MessageInstance_String(String globalCode, String name, String sampleText, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCauses)
        {
            super(globalCode, name, sampleText, parameters, logLevel, possibleCauses);
        }

        @Override
        public String getGlobalCode()
        {
            // Same "MBC_IBMCM_" qualification; MSG_START_PROCESSING_MODEL, code "3", becomes
            // "MBC_IBMCM_3".
            return "MBC_IBMCM_" + super.getGlobalCode();
        }

        public final String toString(String MP_0)
        {
            return this.createParameterizedText(MP_0);
        }

        /**
         * Single-element parameters array; otherwise identical to the two-argument event builder.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String MP_0)
        {
            String sText = this.createParameterizedText(MP_0);
            LogEvent ev = new LogEvent(sText, this.getLevel(), this.getGlobalCode(), null);
            ev.setParameters(new String[]{MP_0});
            // As in the other classes, no stack trace is set when throwable is null.
            if (throwable != null)
                ev.setStackTrace(throwable);

            return ev;
        }

        /**
         * Every shorter log overload below delegates here.
         */
        public final void log(MIRLogger logger, Throwable throwable, String MP_0)
        {
            logger.log(this.generateLogEvent(throwable, MP_0));
        }

        public final void log(String MP_0)
        {
            log(MIRLogger.getLogger(), null, MP_0);
        }

        public final void log(MIRLogger logger, String MP_0)
        {
            log(logger, null, MP_0);
        }

        public final void log(Throwable throwable, String MP_0)
        {
            log(MIRLogger.getLogger(), throwable, MP_0);
        }

        /**
         * ERR_WRONG_OUTPUT_FILE.getMessage("x") starts with "[MBC_IBMCM_24] ".
         */
        public final String getMessage(String MP_0)
        {
            return "[" + this.getGlobalCode() + "] " + createParameterizedText(MP_0);
        }
    }

    /**
     * STATUS-level progress message; the model name fills {0}.
     */
    public static final MessageInstance_String
            MSG_START_PROCESSING_MODEL = new MessageInstance_String(
        "3",
        "MSG_START_PROCESSING_MODEL",
        "Started processing \"{0}\" model.",
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
            "STATUS",
        null);
    /**
     * STATUS message whose one value is the output path.
     */
    public static final MessageInstance_String
            MSG_MODEL_PROCESSED = new MessageInstance_String(
        "4",
        "MSG_MODEL_PROCESSED",
        "Model processed. Writing output to \"{0}\"",
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
            "STATUS",
        null);
    /**
     * Argument-free variant: every constant built with it has null parameter definitions, so it
     * can override toString() itself and sets no parameters array on its log event.
     */
    public static class MessageInstance extends MessageLiteral
    {
        public MessageInstance(String globalCode, String name, String sampleText, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCauses)
        {
            super(globalCode, name, sampleText, parameters, logLevel, possibleCauses);
        }

        @Override
        public String getGlobalCode()
        {
            // Qualified like the other classes, so MSG_EXPORT_COMPLETED, code "5", reports
            // "MBC_IBMCM_5".
            return "MBC_IBMCM_" + super.getGlobalCode();
        }

        /**
         * Final override: the text needs no values, so plain toString() yields the formatted text.
         */
        @Override
        public final String toString()
        {
            return this.createParameterizedText();
        }

        /**
         * Same event shape as the argument-taking classes, minus the setParameters call.
         */
        public final LogEvent generateLogEvent(Throwable throwable)
        {
            String sText = this.createParameterizedText();
            LogEvent ev = new LogEvent(sText, this.getLevel(), this.getGlobalCode(), null);
            if (throwable != null)
                ev.setStackTrace(throwable);

            return ev;
        }

        public final void log(MIRLogger logger, Throwable throwable)
        {
            logger.log(this.generateLogEvent(throwable));
        }

        /**
         * log() goes to log(MIRLogger.getLogger(), null), which builds the event and logs it.
         */
        public final void log()
        {
            log(MIRLogger.getLogger(), null);
        }

        public final void log(MIRLogger logger)
        {
            log(logger, null);
        }

        public final void log(Throwable throwable)
        {
            log(MIRLogger.getLogger(), throwable);
        }

        /**
         * For ERR_IBM_DIRECTORY_IS_NOT_VALID this starts with "[MBC_IBMCM_26] ".
         */
        public final String getMessage()
        {
            return "[" + this.getGlobalCode() + "] " + createParameterizedText();
        }
    }

    /**
     * STATUS with no arguments.
     */
    public static final MessageInstance
            MSG_EXPORT_COMPLETED = new MessageInstance(
        "5",
        "MSG_EXPORT_COMPLETED",
        "Export completed.",
        null,
            "STATUS",
        null);
    /**
     * Three-argument variant, same structure as the two-argument class with one more value.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral
    {
        public MessageInstance_String_String_String(String globalCode, String name, String sampleText, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCauses)
        {
            super(globalCode, name, sampleText, parameters, logLevel, possibleCauses);
        }

        @Override
        public String getGlobalCode()
        {
            return "MBC_IBMCM_" + super.getGlobalCode();
        }

        public final String toString(String MP_0, String MP_1, String MP_2)
        {
            return this.createParameterizedText(MP_0,MP_1,MP_2);
        }

        public final LogEvent generateLogEvent(Throwable throwable, String MP_0, String MP_1, String MP_2)
        {
            String sText = this.createParameterizedText(MP_0,MP_1,MP_2);
            LogEvent ev = new LogEvent(sText, this.getLevel(), this.getGlobalCode(), null);
            // Three-element array in placeholder order.
            ev.setParameters(new String[]{MP_0, MP_1, MP_2});
            if (throwable != null)
                ev.setStackTrace(throwable);

            return ev;
        }

        public final void log(MIRLogger logger, Throwable throwable, String MP_0, String MP_1, String MP_2)
        {
            logger.log(this.generateLogEvent(throwable, MP_0,MP_1,MP_2));
        }

        public final void log(String MP_0, String MP_1, String MP_2)
        {
            log(MIRLogger.getLogger(), null, MP_0,MP_1,MP_2);
        }

        public final void log(MIRLogger logger, String MP_0, String MP_1, String MP_2)
        {
            log(logger, null, MP_0,MP_1,MP_2);
        }

        public final void log(Throwable throwable, String MP_0, String MP_1, String MP_2)
        {
            log(MIRLogger.getLogger(), throwable, MP_0,MP_1,MP_2);
        }

        /**
         * Bracketed qualified code, a space, then the text formatted from the three values.
         */
        public final String getMessage(String MP_0, String MP_1, String MP_2)
        {
            return "[" + this.getGlobalCode() + "] " + createParameterizedText(MP_0,MP_1,MP_2);
        }
    }

    /**
     * Both link warnings share one sample text and differ only in code (6 versus 7) and name, so
     * the logged code is what tells them apart.
     */
    public static final MessageInstance_String_String_String
            WRN_CANNOT_EXPORT_CLASSIFIER_MAP = new MessageInstance_String_String_String(
        "6",
        "WRN_CANNOT_EXPORT_CLASSIFIER_MAP",
        "Cannot export link from object '{0}' to '{1}'({2}).",
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "")},
            "WARNING",
        null);
    public static final MessageInstance_String_String_String
            WRN_CANNOT_EXPORT_FEATURE_MAP = new MessageInstance_String_String_String(
        "7",
        "WRN_CANNOT_EXPORT_FEATURE_MAP",
        "Cannot export link from object '{0}' to '{1}'({2}).",
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "")},
            "WARNING",
        null);
    /**
     * STATUS message; the file being imported fills {0}.
     */
    public static final MessageInstance_String
            MSG_START_PROCESSING_FILE = new MessageInstance_String(
        "9",
        "MSG_START_PROCESSING_FILE",
        "Started importing file: \"{0}\"",
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
            "STATUS",
        null);
    /**
     * ERROR level; its one value fills {0} after the colon.
     */
    public static final MessageInstance_String
            ERR_FAILED_TO_LOAD_FILE = new MessageInstance_String(
        "10",
        "ERR_FAILED_TO_LOAD_FILE",
        "Failed to load import file: {0}",
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
            "ERROR",
        null);
    /**
     * STATUS with no arguments, code 11.
     */
    public static final MessageInstance
            MSG_IMPORT_COMPLETED = new MessageInstance(
        "11",
        "MSG_IMPORT_COMPLETED",
        "Import completed.",
        null,
            "STATUS",
        null);
    /**
     * STATUS with no arguments, code 12.
     */
    public static final MessageInstance
            MSG_MDS_FILE_LOADED = new MessageInstance(
        "12",
        "MSG_MDS_FILE_LOADED",
        "Import file is loaded.",
        null,
            "STATUS",
        null);
    /**
     * WARNING; the unknown key type fills {0} and the text says it is skipped.
     */
    public static final MessageInstance_String
            WRN_UNKNOWN_KEY_TYPE = new MessageInstance_String(
        "13",
        "WRN_UNKNOWN_KEY_TYPE",
        "Found unknown key type {0}. Skipping it.",
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
            "WARNING",
        null);
    /**
     * Four-argument variant, same structure again; all four values go to createParameterizedText
     * and into the parameters array in order.
     */
    public static class MessageInstance_String_String_String_String extends MessageLiteral
    {
        public MessageInstance_String_String_String_String(String globalCode, String name, String sampleText, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCauses)
        {
            super(globalCode, name, sampleText, parameters, logLevel, possibleCauses);
        }

        @Override
        public String getGlobalCode()
        {
            return "MBC_IBMCM_" + super.getGlobalCode();
        }

        public final String toString(String MP_0, String MP_1, String MP_2, String MP_3)
        {
            return this.createParameterizedText(MP_0,MP_1,MP_2,MP_3);
        }

        public final LogEvent generateLogEvent(Throwable throwable, String MP_0, String MP_1, String MP_2, String MP_3)
        {
            String sText = this.createParameterizedText(MP_0,MP_1,MP_2,MP_3);
            LogEvent ev = new LogEvent(sText, this.getLevel(), this.getGlobalCode(), null);
            // Four-element array, index n for placeholder {n}.
            ev.setParameters(new String[]{MP_0, MP_1, MP_2, MP_3});
            if (throwable != null)
                ev.setStackTrace(throwable);

            return ev;
        }

        public final void log(MIRLogger logger, Throwable throwable, String MP_0, String MP_1, String MP_2, String MP_3)
        {
            logger.log(this.generateLogEvent(throwable, MP_0,MP_1,MP_2,MP_3));
        }

        public final void log(String MP_0, String MP_1, String MP_2, String MP_3)
        {
            log(MIRLogger.getLogger(), null, MP_0,MP_1,MP_2,MP_3);
        }

        public final void log(MIRLogger logger, String MP_0, String MP_1, String MP_2, String MP_3)
        {
            log(logger, null, MP_0,MP_1,MP_2,MP_3);
        }

        public final void log(Throwable throwable, String MP_0, String MP_1, String MP_2, String MP_3)
        {
            log(MIRLogger.getLogger(), throwable, MP_0,MP_1,MP_2,MP_3);
        }

        public final String getMessage(String MP_0, String MP_1, String MP_2, String MP_3)
        {
            return "[" + this.getGlobalCode() + "] " + createParameterizedText(MP_0,MP_1,MP_2,MP_3);
        }
    }

    /**
     * The sample text is two concatenated literals; four values fill two quoted names, each
     * followed by a bracketed value.
     */
    public static final MessageInstance_String_String_String_String
            WRN_UNSUPPORTED_LINK = new MessageInstance_String_String_String_String(
        "16",
        "WRN_UNSUPPORTED_LINK",
        "Found link from '{0}'[{1}] to '{2}'[{3}]. This link cannot be " +
        "exported because target tool does not support it." ,
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", ""),
            new TextLiteralParameter("3", "String", "")},
        "WARNING",
        null);
    /**
     * ERROR with one detail value.
     */
    public static final MessageInstance_String
        ERR_FAILED_TO_STITCH = new MessageInstance_String(
        "20",
        "ERR_FAILED_TO_STITCH",
        "Failed to match packages in connected models: {0}",
        new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")},
        "ERROR",
        null);
    /**
     * WARNING; {0} is the logical Entity and {1} the physical collection.
     */
    public static final MessageInstance_String_String
        WRN_ASSOCIATION_TO_PHYSICAL_CLASS = new MessageInstance_String_String(
        "21",
        "WRN_ASSOCIATION_TO_PHYSICAL_CLASS",
        "Found unsupported association between logical Entity '{0}' and physical collection '{1}'. Skipping it.",
        new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")},
        "WARNING",
        null);
    /**
     * {1} is the role count as a string, since every parameter here is declared "String"; passing
     * "3" gives "has 3 role(s), expected 2".
     */
    public static final MessageInstance_String_String
        WRN_ASSOCIATION_WRONG_ROLES = new MessageInstance_String_String(
        "22",
        "WRN_ASSOCIATION_WRONG_ROLES",
        "Association '{0}' has {1} role(s), expected 2. Skipping it.",
        new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")},
        "WARNING",
        null);
    /**
     * WARNING naming the model whose source is unknown.
     */
    public static final MessageInstance_String
        WRN_NO_MODEL_SOURCE = new MessageInstance_String(
        "23",
        "WRN_NO_MODEL_SOURCE",
        "Model '{0}' has unknown source model, traceability links to it will not be established.",
        new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")},
        "WARNING",
        null);
    /**
     * ERROR; the rejected file name fills {0}.
     */
    public static final MessageInstance_String
        ERR_WRONG_OUTPUT_FILE = new MessageInstance_String(
        "24",
        "ERR_WRONG_OUTPUT_FILE",
        "Filename '{0}' is not valid",
        new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")},
        "ERROR",
        null);
    /**
     * No-argument ERROR; as a MessageInstance it logs without a parameters array.
     */
    public static final MessageInstance
        ERR_IBM_DIRECTORY_IS_NOT_VALID = new MessageInstance(
        "26",
        "ERR_IBM_DIRECTORY_IS_NOT_VALID",
        "IBM directory is not valid",
        null,
        "ERROR",
        null);
    /**
     * STATUS; the connection count fills {0} as a string.
     */
    public static final MessageInstance_String
        CONNECTION_MAPPING_HELP = new MessageInstance_String(
        "27",
        "CONNECTION_MAPPING_HELP",
        "There are {0} store coonections. Use Connections parameter as specified bellow",
        new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")},
        "STATUS",
        null);
    /**
     * STATUS; one value after "Connections: ".
     */
    public static final MessageInstance_String
        CONNECTION_MAPPING_ENTRY = new MessageInstance_String(
        "28",
        "CONNECTION_MAPPING_ENTRY",
        "Connections: {0}",
        new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")},
        "STATUS",
        null);
    /**
     * ERROR; the specification text fills {0}.
     */
    public static final MessageInstance_String
        WRONG_CONNECTION_MAP_SPEC = new MessageInstance_String(
        "29",
        "WRONG_CONNECTION_MAP_SPEC",
        "Wrong connection map specification: {0}. Fix it and try again",
        new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")},
        "ERROR",
        null);
    /**
     * Four values: the raw value, the target type, the property type name and the name after "in",
     * matching the sample text's order.
     */
    public static final MessageInstance_String_String_String_String
            WRN_WRONG_PROPERTY_TYPE = new MessageInstance_String_String_String_String(
            "30",
            "WRN_WRONG_PROPERTY_TYPE",
            "Cannot convert value '{0}' to {1} for Property Type '{2}' in '{3}'. Skipping it.",
            new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),
               new TextLiteralParameter("1", "String", ""),
               new TextLiteralParameter("2", "String", ""),
               new TextLiteralParameter("3", "String", "")},
             "WARNING",
        null);
    // ------------- TEXT LITERALS ------------------


    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
       // Returns the shared static list itself, not a copy, so changes made through the result
       // affect every instance.
       return ALL_LITERALS;
    }

    /**
     * Runs once, at class initialization, after every field initializer because it comes last in
     * the text. It appends the constants in declaration order, then loads localizations; a
     * constant left out of these add calls is missing from listAllTextLiterals.
     */
    static
    {
        // Bridge descriptions, versions 8 and 9, import and export.
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM8XML_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM8XML_EXPORT_DESCRIPTION);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XML_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XML_EXPORT_DESCRIPTION);

        // Option literals; each enumeration's values are added before the enumeration and each
        // option's default before the option.
        ALL_LITERALS.add(BP_IIS_VERSION_ENUM_113);
        ALL_LITERALS.add(BP_IIS_VERSION_ENUM_115);
        ALL_LITERALS.add(BP_IIS_VERSION_ENUM);
        ALL_LITERALS.add(BP_IIS_VERSION);
        ALL_LITERALS.add(BP_FILE_I_DEFAULT);
        ALL_LITERALS.add(BP_FILE_I);
        ALL_LITERALS.add(BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT);
        ALL_LITERALS.add(BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY);
        ALL_LITERALS.add(BP_FILE_E_DEFAULT);
        ALL_LITERALS.add(BP_FILE_E);
        ALL_LITERALS.add(BP_EXPORT_JOINS);
        ALL_LITERALS.add(BP_EXPORT_LEVELS);
        ALL_LITERALS.add(BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE);
        ALL_LITERALS.add(BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY);
        ALL_LITERALS.add(BP_SCHEMA_OVERRIDE_ENUM);
        ALL_LITERALS.add(BP_DBNAME_OVERRIDE_ENUM_OVERRIDE);
        ALL_LITERALS.add(BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY);
        ALL_LITERALS.add(BP_DBNAME_OVERRIDE_ENUM);
        ALL_LITERALS.add(BP_DBMS_OVERRIDE_ENUM_OVERRIDE);
        ALL_LITERALS.add(BP_DBMS_OVERRIDE_ENUM_IF_EMPTY);
        ALL_LITERALS.add(BP_DBMS_OVERRIDE_ENUM);
        ALL_LITERALS.add(BP_MODEL_NAMESPACE_DEFAULT);
        ALL_LITERALS.add(BP_MODEL_NAMESPACE);
        ALL_LITERALS.add(BP_HOST_SYSTEM_NAME_DEFAULT);
        ALL_LITERALS.add(BP_HOST_SYSTEM_NAME);
        ALL_LITERALS.add(BP_DATABASE_NAME_OVERRIDE);
        ALL_LITERALS.add(BP_DATABASE_NAME_DEFAULT);
        ALL_LITERALS.add(BP_DATABASE_NAME);
        ALL_LITERALS.add(BP_SCHEMA_NAME_OVERRIDE);
        ALL_LITERALS.add(BP_SCHEMA_NAME_DEFAULT);
        ALL_LITERALS.add(BP_SCHEMA_NAME);
        ALL_LITERALS.add(BP_DBMS_NAME_OVERRIDE);
        ALL_LITERALS.add(BP_DBMS_NAME_DEFAULT);
        ALL_LITERALS.add(BP_DBMS_NAME);
        ALL_LITERALS.add(BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT);
        ALL_LITERALS.add(BP_DBMS_SERVER_INSTANCE_NAME);
        ALL_LITERALS.add(BP_QUALIFY_TABLE_NAMES);
        ALL_LITERALS.add(BP_CONNECTIONS_DEFAULT);
        ALL_LITERALS.add(BP_CONNECTIONS);

        // Messages, added in ascending code order from 1 to 30.
        ALL_LITERALS.add(ERR_FAILED_TO_WRITE_FILE);
        ALL_LITERALS.add(MSG_START_PROCESSING_MODEL);
        ALL_LITERALS.add(MSG_MODEL_PROCESSED);
        ALL_LITERALS.add(MSG_EXPORT_COMPLETED);
        ALL_LITERALS.add(WRN_CANNOT_EXPORT_CLASSIFIER_MAP);
        ALL_LITERALS.add(WRN_CANNOT_EXPORT_FEATURE_MAP);
        ALL_LITERALS.add(MSG_START_PROCESSING_FILE);
        ALL_LITERALS.add(ERR_FAILED_TO_LOAD_FILE);
        ALL_LITERALS.add(MSG_IMPORT_COMPLETED);
        ALL_LITERALS.add(MSG_MDS_FILE_LOADED);
        ALL_LITERALS.add(WRN_UNKNOWN_KEY_TYPE);
        ALL_LITERALS.add(WRN_UNSUPPORTED_LINK);
        ALL_LITERALS.add(ERR_FAILED_TO_STITCH);
        ALL_LITERALS.add(WRN_ASSOCIATION_TO_PHYSICAL_CLASS);
        ALL_LITERALS.add(WRN_ASSOCIATION_WRONG_ROLES);
        ALL_LITERALS.add(WRN_NO_MODEL_SOURCE);
        ALL_LITERALS.add(ERR_WRONG_OUTPUT_FILE);
        ALL_LITERALS.add(ERR_IBM_DIRECTORY_IS_NOT_VALID);
        ALL_LITERALS.add(CONNECTION_MAPPING_HELP);
        ALL_LITERALS.add(CONNECTION_MAPPING_ENTRY);
        ALL_LITERALS.add(WRONG_CONNECTION_MAP_SPEC);
        ALL_LITERALS.add(WRN_WRONG_PROPERTY_TYPE);

        // Placed after every add call, so ALL_LITERALS is complete when loadLocalizations runs;
        // the new instance is not kept.
        new MBC_IBMCM().loadLocalizations();
    }


}

/*
 * Holds the user-facing texts of a JDBC metadata import bridge: a bridge description, five
 * connection and filter options each paired with a default-value literal, and ten warning
 * messages. Every literal is a static constant built when the class loads. The static block at the
 * bottom then appends them all to one shared list, which listAllTextLiterals returns, and calls
 * loadLocalizations on a throwaway instance. Messages live in nested classes sized by argument
 * count, and each class offers toString, getMessage, generateLogEvent and log overloads that
 * render text through createParameterizedText and tag it with a global code starting with
 * MBI_JDBC4HANA_.
 */
package MITI.messages.MIRJdbcSAPHana;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

//~--- classes ----------------------------------------------------------------

/**
 * DESCRIPTION: The messages and other text strings for the 'MIRJdbc4HANA' bridge.
 */
public class MBI_JDBC4HANA extends TextLiteralsCollection
{
    /**
     * Class-wide registry of every literal in this class. Only the static block fills it, and
     * listAllTextLiterals returns it unchanged, so a constant that is declared but not added there
     * is missing from that list.
     */
    private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
    /**
     * Evaluates to "MBI_JDBC4HANA", the simple name of this class. It is declared above the static
     * block, so it is already set when that block constructs an instance.
     */
    private final static String PREFIX = MBI_JDBC4HANA.class.getSimpleName();

    //~--- get methods --------------------------------------------------------

    public static String prefix() { return PREFIX; }

    /**
     * Instance form of the same value the static prefix() gives, so code holding the class and
     * code holding an instance see one prefix.
     */
    @Override
    public String getPrefix() { return PREFIX; }

    //~--- methods ------------------------------------------------------------

    @Override
    protected String getDocumentId() { return "MIRJdbcSAPHanaImport"; }

    //~--- classes ------------------------------------------------------------

    public static class TextInstance extends ParameterizedTextLiteral
    {
        /**
         * Plain literal with no message level, used here for the bridge description and the option
         * defaults. Every instance in this class is built with a null parameter array.
         */
        public TextInstance(String name, String code, String text, TextLiteralParameter[] parameters)
        {
            // Hands name, code, text and parameters to ParameterizedTextLiteral unchanged; this
            // class adds only toString.
            super(name, code, text, parameters);
        }

        /**
         * Final, so the rendering of these literals cannot be overridden by a subclass.
         */
        public final String toString()
        {
            // Supplies no arguments at all, which fits the instances here because they declare no
            // parameters.
            return createParameterizedText(new String[0]);
        }
    }

    //
    //    DESCRIPTION: The Parameter instances.
    //

    //~--- fields -------------------------------------------------------------

    public final static TextInstance BRIDGE_SPEC_JDBCSAPHANA_IMPORT_DESCRIPTION = new TextInstance("JdbcSAPHanaImportDescription", "BRIDGE_SPEC_JDBCSAPHANA_IMPORT_DESCRIPTION", 

        " IMPORTING FROM A SAP HANA DATABASE USING JDBC.\n" +
        
        "\nThis bridge establishes a JDBC connection with a physical SAP Hana"+
        " database in order to extract the physical metadata.  "+       
        " It is critical that the parameters are filled correctly in order"+
        " to satisfy the local connection requirements on the client workstation"+
        " that runs the bridge.  "+
        " Please refer to the individual parameter's tool tips for more detailed examples.\n"+
        
        "\nNote about permissions:\n"+
        "The username specified must have the permission to select metadata of schemas imported.\n"+
        "CREATE USER user1 PASSWORD password1 NO FORCE_FIRST_PASSWORD_CHANGE;\n"+
        "GRANT SELECT METADATA ON SCHEMA schema1 TO user1;\n"+
        "GRANT SELECT METADATA ON SCHEMA schema2 TO user1;\n"+
        "Also the username specified must have the permission to select "+
        "on system table _SYS_REPO.ACTIVE_OBJECT and on system schemas _SYS_BI and _SYS_BIC.\n"+
        "GRANT SELECT ON _SYS_REPO.ACTIVE_OBJECT TO user1;\n"+	
        "GRANT SELECT ON SCHEMA _SYS_BI TO user1;\n"+
        "GRANT SELECT ON SCHEMA _SYS_BIC TO user1;\n"+
        
        "\n\nThis bridge will connect to the sys tables which exists in"+
        " SAP Hana environment when importing metadata.\n"+
        
        "\nDriver details:\n"+
        "- driver name: SAP (com.sap.db.jdbc.Driver)\n"+
        "- driver version 2.2.33.1510080117 \n"+
        "- file: ngdbc.jar (788,596 bytes)\n"+
        "- file location: ${MODEL_BRIDGE_HOME}/java/Jdbc/SapHana\n", 

null);
    /**
     * Default for BP_DRIVER_LOCATION. It must stay above that option, because the option receives
     * it as its last constructor argument, and Java rejects reading a static field by simple name
     * before its declaration.
     */
    public final static TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", 

        "", 

null);
    /**
     * The argument order used by every option in this class is name, code, two display labels, a
     * value type (here "Directory"), the tooltip text, null, and the default literal.
     */
    public final static BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("BP_DRIVER_LOCATION", "BP_DRIVER_LOCATION", "Driver location", "Driver location", "Directory", 

"\n" +
"This parameter is optional.\n"+
"\n"+
"By default, all necessary JARs will be loaded from:\n"+
"'${MODEL_BRIDGE_HOME}/java/Jdbc/SapHana'\n"+
"\n"+
"However, you may use this parameter to specify a different location.  All JARs"+
" found in the specified folder will be added to the CLASSPATH.\n"+
"\n"+"The 'com.sap.db.jdbc.Driver' JDBC driver with the 'SAP' name is required.\n", 

null, BP_DRIVER_LOCATION_DEFAULT);
    /**
     * Default host text "localhost", attached to BP_HOST below.
     */
    public final static TextInstance BP_HOST_DEFAULT = new TextInstance("BP_HOST_DEFAULT", "BP_HOST_DEFAULT", "localhost", 

null);
    /**
     * Typed "String"; its default is the BP_HOST_DEFAULT literal declared just above.
     */
    public final static BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("BP_HOST", "BP_HOST", "Host", "Host", "String", "Host name or IP address where SAP Hana server is running.\n", 

null, BP_HOST_DEFAULT);
    /**
     * The port default is stored as text, not as a number. The BP_PORT tooltip repeats the same
     * value, 39013, so changing one means changing the other by hand.
     */
    public final static TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT", "BP_PORT_DEFAULT", "39013", 

null);
    /**
     * Typed "Numeric" even though its default literal holds a string; only the type label marks
     * the value as a number.
     */
    public final static BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("BP_PORT", "BP_PORT", "Port", "Port", "Numeric", "SAP Hana server port number. Default value is 39013.\n", 

null, BP_PORT_DEFAULT);
    /**
     * Default for BP_DATABASE_NAME, declared first for the same forward-reference reason as the
     * other defaults.
     */
    public final static TextInstance BP_DATABASE_NAME_DEFAULT = new TextInstance("BP_DATABASE_NAME_DEFAULT", "BP_DATABASE_NAME_DEFAULT", 

        "", 

null);
    /**
     * Typed "String"; the display label "Database" serves as both the name and the description
     * label.
     */
    public final static BridgeOptionLiteral BP_DATABASE_NAME = new BridgeOptionLiteral("BP_DATABASE_NAME", "BP_DATABASE_NAME", 

    "Database", "Database", "String", "Database instance name.\n", 

null, BP_DATABASE_NAME_DEFAULT);
    /**
     * Default for BP_USER, passed as the last argument of that option.
     */
    public final static TextInstance BP_USER_DEFAULT = new TextInstance("BP_USER_DEFAULT", "BP_USER_DEFAULT", 

        "", 

null);
    /**
     * Typed "String". Apart from the user name itself, the long tooltip only explains permissions
     * and connection modes; nothing in this class acts on it.
     */
    public final static BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String", 

        "The database user name on whose behalf the connection is being made.\n"+
        "\n"+
        "Important note about permissions:\n"+
        "This bridge reads the metadata for a database, rather than the data.   Hence, " +
        "permission assignments need to be quite different than for a standard database user.   " +
        "The bridge requires access to the system tables, not the actual data tables, " +
        "thus it is highly recommended that one engages their DB Admin staff to ensure proper permissions for the " +
        "username entered here.\n"+
        "\n"+
        "We do not have any specific instructions as to what are the minimal set of "+
        "permissions required as it varies from database type to database type, " +
        "as well as from version to version.  " +
        " In order to ensure that the bridge is working properly, one must first "+
        "import using the bridge with a FULL Sys Admin type user name (all permissions), " +
        "i.e., the same type of user name that is used to create and maintain the DB.   "+
        "Once the bridge is working properly against a give DB, then the DB Admin "+
        "staff may create a user with lesser privileges that still produce a successful result.\n"+
        "\n"+
        "Note, this parameter is not required. In the case of Oracle and SQL Server "+
        "one can specify user credentials in the cHost bridge parameter.  In addtion, "+
        "many Microsoft Access databases allow one to connect without specifying user credentials. \n"+
        "Also, for the Microsoft SQL Server specific bridge, if this parameter is "+
        "empty, then it is assumed that integrated security is being used "+
        "(see http://msdn.microsoft.com/en-us/library/ms378428.aspx#Connectingintegrated).  "+
        "In this case, the bridge will attempt to connect with this type of signature:\n"+
        "\n"+
        "     jdbc:sqlserver://; integratedSecurity=true \n"+
        "  instead of\n"+
        "\n"+
        "  jdbc:sqlserver://; user=userid;password=userpassword\n"+
        "\n"+
        "However, in order for this to work, the user must the sqljdbc_auth.dll available "+
        "on the PATH environment variable.  "+
        "Also the version of the library must match the version of the sqljdbc4.jar that they are using.\n"+
        "\n", 

null, BP_USER_DEFAULT);
    /**
     * Default for BP_SAP_HANA_SCHEMA, declared above it like every other default.
     */
    public final static TextInstance BP_SCHEMA_DEFAULT = new TextInstance("BP_SCHEMA_DEFAULT", "BP_SCHEMA_DEFAULT", 

        "", 

        null);
    /**
     * Typed "Repository_Subset", the same type as the package option below. The tooltip describes
     * semicolon-separated LIKE patterns with NOT exclusions; for example, "A%; NOT %SYS" is
     * described as the filter (name like A%) and (name not like %SYS).
     */
    public static final BridgeOptionLiteral BP_SAP_HANA_SCHEMA = new BridgeOptionLiteral("BP_SAP_HANA_SCHEMA", "BP_SAP_HANA_SCHEMA", 

        "Schema", "Schema", "Repository_Subset", 

        " Description: you can specify a list of database schemas to import.\n"+
        " When the list is empty all available schemas are imported.\n"+
        "The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n"+
        "You can specify schema name patterns using SAP HANA SQL LIKE expressions syntax.\n"+
        "Patterns support inclusions and exclusions.\n"+
        "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n"+
        "- start with A or\n"+
        "- end with B or\n"+
        "- contain C or\n"+
        "- equal D\n"+
        "\n"+
        "Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n"+
        "\n"+
        "To exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n"+
        "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n"+
        "\n"+
        "System schemas (that start with SYS) and all objects they have are ignored by default. To import them specify '-s' option in Miscellaneous parameter.\n", 

        null, BP_SCHEMA_DEFAULT);
    /**
     * Default for BP_SAP_HANA_PACKAGE, the last option default in declaration order.
     */
    public final static TextInstance BP_PACKAGE_DEFAULT = new TextInstance("BP_PACKAGE_DEFAULT", "BP_PACKAGE_DEFAULT", 

        "",       

        null);
    /**
     * Second "Repository_Subset" option. Per its tooltip, names are semicolon-separated and nested
     * packages use dots, so "package1.sub1" selects that subpackage and its children.
     */
    public static final BridgeOptionLiteral BP_SAP_HANA_PACKAGE = new BridgeOptionLiteral("BP_SAP_HANA_PACKAGE", "BP_SAP_HANA_PACKAGE", 

        "Package", "Package", "Repository_Subset", 

        " Description: you can specify a list of database packages to import.\n"+
        " When the list is empty all available packages are imported.\n"+
        "The list can have one or more package names separated by semicolons (e.g. package1; package2).\n"+
        "You can specify subpackages using dot (e.g. package1.subpackage1_2.subsubpackage1_2_2).\n"+
        "If you specify a package then you import the package as well as all children subpackages.\n", 

        null, BP_PACKAGE_DEFAULT);


    //
    //    DESCRIPTION: The MessageInstance_String_String instances.
    //

    public static class MessageInstance_String_String extends MessageLiteral
    {
        /**
         * Message taking exactly two string arguments. The constructor forwards id, code,
         * template, parameter descriptors, level string and possible causes to MessageLiteral
         * without checking them.
         */
        public MessageInstance_String_String(String id, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
        {
            super(id, code, text, parameters, level, causes);
        }

        //~--- get methods ----------------------------------------------------

        public String getGlobalCode()
        {
            // Prefixes the base class's code with "MBI_JDBC4HANA_". The literal text equals PREFIX
            // only while the class keeps its current simple name.
            return  "MBI_JDBC4HANA" + "_" + super.getGlobalCode();
        }

        //~--- methods --------------------------------------------------------

        public final String toString(String param0, String param1)
        {
            // Builds the argument array in order, param0 first, matching the parameter ids "0" and
            // "1" declared on each instance.
            return createParameterizedText(new String[] {param0, param1});
        }

        /**
         * Central builder that every log overload reaches. It renders the text once and records
         * the raw arguments next to it on the event.
         */
        public final LogEvent generateLogEvent(Throwable cause, String param0, String param1)
        {
            String   text  = createParameterizedText(new String[] {param0, param1});
            // The event carries the rendered text, this literal's level string and the prefixed
            // global code; the fourth argument is always null here.
            LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);

            // A second, separate array holds the raw arguments, so the event keeps the values
            // apart from the rendered sentence.
            event.setParameters(new String[] {param0, param1});

            // A null cause is allowed and simply leaves the event without a stack trace.
            if (cause != null) {
                event.setStackTrace(cause);
            }

            return event;
        }

        //~--- methods --------------------------------------------------------

        public final void log(MIRLogger logger, Throwable cause, String param0,
                              String param1)
        {
            // The other three log overloads delegate here, each filling in a default logger or a
            // null cause.
            logger.log(generateLogEvent(cause, param0, param1));
        }

        public final void log(String param0, String param1)
        {
            // Shortest form: uses the shared MIRLogger.getLogger() logger and attaches no cause.
            log(MIRLogger.getLogger(), null, param0, param1);
        }

        public final void log(MIRLogger logger, String param0, String param1)
        {
            // Uses the caller's logger but attaches no cause.
            log(logger, null, param0, param1);
        }

        public final void log(Throwable cause, String param0, String param1)
        {
            // Keeps the cause but falls back to the shared logger.
            log(MIRLogger.getLogger(), cause, param0, param1);
        }

        public final String getMessage(String param0, String param1)
        {
            // Returns the rendered text with the global code in square brackets in front, as
            // "[MBI_JDBC4HANA_<base code>] <text>", without logging anything.
            return "[" + getGlobalCode() + "] "
                   + createParameterizedText(new String[] { param0, param1 });
        }
    }

    /**
     * Message id "1". Argument 0 fills the view slot and argument 1 fills the package slot; the
     * level is "WARNING" and no possible causes are given.
     */
    public final static MessageInstance_String_String WRN_IO_CALC_VIEW_XML = new MessageInstance_String_String("1", "WRN_IO_CALC_VIEW_XML", "xml can't be read for view '{0}' from package {1}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);

    //
    //    DESCRIPTION: The MessageInstance_String instances.
    //

    public static class MessageInstance_String extends MessageLiteral
    {
        /**
         * One-argument counterpart of the two-argument class, with the same constructor
         * pass-through.
         */
        public MessageInstance_String(String id, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
        {
            super(id, code, text, parameters, level, causes);
        }

        //~--- get methods ----------------------------------------------------

        public String getGlobalCode()
        {
            // Same prefixing rule as the other message classes, so codes from this class also
            // start with MBI_JDBC4HANA_.
            return  "MBI_JDBC4HANA" + "_" + super.getGlobalCode();
        }

        //~--- methods --------------------------------------------------------

        public final String toString(String param0)
        {
            // Wraps the single argument in a one-element array for createParameterizedText.
            return createParameterizedText(new String[] {param0});
        }

        /**
         * Same steps as the two-argument builder: render the text, build the event, copy the
         * argument, and attach a stack trace only when the cause is not null.
         */
        public final LogEvent generateLogEvent(Throwable cause, String param0)
        {
            String   text  = createParameterizedText(new String[] {param0});
            // Level and global code come from this literal, so every event logged through
            // WRN_SAX_PARSER_ERROR shares one code.
            LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);

            // Stores the raw argument in its own array, apart from the rendered text.
            event.setParameters(new String[] {param0});

            // Skips the stack trace when no cause is supplied.
            if (cause != null) {
                event.setStackTrace(cause);
            }

            return event;
        }

        //~--- methods --------------------------------------------------------

        public final void log(MIRLogger logger, Throwable cause, String param0)
        {
            // Sole overload that writes to a logger; the three below delegate here.
            logger.log(generateLogEvent(cause, param0));
        }

        public final void log(String param0)
        {
            // Defaults both the logger and the cause.
            log(MIRLogger.getLogger(), null, param0);
        }

        public final void log(MIRLogger logger, String param0)
        {
            // Caller chooses the logger; no cause is attached.
            log(logger, null, param0);
        }

        public final void log(Throwable cause, String param0)
        {
            // Caller supplies the cause; the default logger is used.
            log(MIRLogger.getLogger(), cause, param0);
        }

        public final String getMessage(String param0)
        {
            // Bracketed global code, one space, then the rendered one-argument text.
            return "[" + getGlobalCode() + "] "
                   + createParameterizedText(new String[] { param0 });
        }
    }

    /**
     * Message id "2", with a single placeholder for the view name.
     */
    public final static MessageInstance_String WRN_SAX_PARSER_ERROR = new MessageInstance_String("2", "WRN_SAX_PARSER_ERROR", "Xml for calculation view '{0}' isn't parsed.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

    //
    //    DESCRIPTION: The MessageInstance_String_String_String_String_String instances.
    //

    public static class MessageInstance_String_String_String_String_String extends MessageLiteral
    {
        /**
         * Five-argument message class. All its instances use argument slots 3 and 4 for labels
         * printed before a quoted name.
         */
        public MessageInstance_String_String_String_String_String(String id, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
        {
            super(id, code, text, parameters, level, causes);
        }

        //~--- get methods ----------------------------------------------------

        public String getGlobalCode()
        {
            // Same "MBI_JDBC4HANA_" prefixing as the smaller message classes.
            return  "MBI_JDBC4HANA" + "_" + super.getGlobalCode();
        }

        //~--- methods --------------------------------------------------------

        public final String toString(String param0, String param1, String param2, String param3,
                                     String param4)
        {
            // Passes all five arguments positionally. The templates below read them out of order,
            // so argument position, not reading order, decides which value fills which slot.
            return createParameterizedText(new String[] {param0, param1, param2, param3, param4});
        }

        /**
         * Five-argument version of the shared builder: render, create the event, record the
         * arguments, and attach a stack trace when one is given.
         */
        public final LogEvent generateLogEvent(Throwable cause, String param0,
                String param1, String param2, String param3, String param4)
        {
            String   text  =
                createParameterizedText(new String[] {param0, param1, param2, param3, param4});
            // Fourth LogEvent argument is null, as in every message class here.
            LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);

            // Raw arguments are kept in declaration order, not in the order the template prints
            // them.
            event.setParameters(new String[] {param0, param1, param2, param3, param4});

            // A null cause is tolerated and produces no stack trace.
            if (cause != null) {
                event.setStackTrace(cause);
            }

            return event;
        }

        //~--- methods --------------------------------------------------------

        public final void log(MIRLogger logger, Throwable cause, String param0,
                              String param1, String param2, String param3, String param4)
        {
            // Target of the other three log overloads in this class.
            logger.log(generateLogEvent(cause, param0, param1, param2, param3, param4));
        }

        public final void log(String param0, String param1, String param2, String param3,
                              String param4)
        {
            // Default logger and no cause.
            log(MIRLogger.getLogger(), null, param0, param1, param2, param3, param4);
        }

        public final void log(MIRLogger logger, String param0, String param1,
                              String param2, String param3, String param4)
        {
            // Explicit logger and no cause.
            log(logger, null, param0, param1, param2, param3, param4);
        }

        public final void log(Throwable cause, String param0, String param1, String param2,
                              String param3, String param4)
        {
            // Explicit cause and the default logger.
            log(MIRLogger.getLogger(), cause, param0, param1, param2, param3, param4);
        }

        public final String getMessage(String param0, String param1, String param2, String param3,
                                       String param4)
        {
            // Bracketed code followed by the five-argument rendering.
            return "[" + getGlobalCode() + "] "
                   + createParameterizedText(new String[] { param0, param1, param2, param3, param4 });
        }
    }

    /**
     * Message id "3". The template prints slot 3 first, then quoted slot 0, so in the call log(a,
     * b, c, d, e) the text begins with d followed by 'a'.
     */
    public final static MessageInstance_String_String_String_String_String WRN_SCHEMA_NOT_FOUND = new MessageInstance_String_String_String_String_String("3", "WRN_SCHEMA_NOT_FOUND", "{3} '{0}' not found. {4} '{1}', column '{2}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", ""),new TextLiteralParameter("3", "String", ""),new TextLiteralParameter("4", "String", "")}, "WARNING", null);
    /**
     * Message id "4". Mirrors id 3 with the slot pairs swapped: it prints slot 4 and quoted slot 1
     * first, then slot 3 with slot 0, then column slot 2.
     */
    public final static MessageInstance_String_String_String_String_String WRN_NAMESPACE_ELEMENT_NOT_FOUND = new MessageInstance_String_String_String_String_String("4", "WRN_NAMESPACE_ELEMENT_NOT_FOUND", "{4} '{1}' not found. {3} '{0}', column '{2}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", ""),new TextLiteralParameter("3", "String", ""),new TextLiteralParameter("4", "String", "")}, "WARNING", null);
    /**
     * Message id "5". The column name in slot 2 leads, followed by the pairs (3, 0) and (4, 1).
     */
    public final static MessageInstance_String_String_String_String_String WRN_FEATURE_NOT_FOUND = new MessageInstance_String_String_String_String_String("5", "WRN_FEATURE_NOT_FOUND", "Column '{2}' not found.  {3} '{0}'. {4} '{1}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", ""),new TextLiteralParameter("3", "String", ""),new TextLiteralParameter("4", "String", "")}, "WARNING", null);
    /**
     * Message id "6", two arguments: the calculation view name in slot 0 and the column in slot 1.
     */
    public final static MessageInstance_String_String WRN_LINEAGE_NOT_BUILT = new MessageInstance_String_String("6", "WRN_LINEAGE_NOT_BUILT", "Calculation view: '{0}'. The data lineage will not be built for the column '{1}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
    /**
     * Message id "7". It has the same argument layout as id 6 but reports a control link instead
     * of lineage.
     */
    public final static MessageInstance_String_String WRN_CONTROL_LINK_NOT_BUILT = new MessageInstance_String_String("7", "WRN_CONTROL_LINK_NOT_BUILT", "Calculation view: '{0}'. The control link will not be built for the column '{1}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);

    //
    //    DESCRIPTION: The MessageInstance_String_String_String_String instances.
    //

    public static class MessageInstance_String_String_String_String extends MessageLiteral
    {
        /**
         * Four-argument message class, used by ids 8 and 10.
         */
        public MessageInstance_String_String_String_String(String id, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
        {
            super(id, code, text, parameters, level, causes);
        }

        //~--- get methods ----------------------------------------------------

        public String getGlobalCode()
        {
            // Same code prefixing as the other message classes.
            return  "MBI_JDBC4HANA" + "_" + super.getGlobalCode();
        }

        //~--- methods --------------------------------------------------------

        public final String toString(String param0, String param1, String param2, String param3)
        {
            // Four arguments are passed positionally, param0 through param3.
            return createParameterizedText(new String[] {param0, param1, param2, param3});
        }

        /**
         * Four-argument builder, following the same steps as its siblings.
         */
        public final LogEvent generateLogEvent(Throwable cause, String param0,
                String param1, String param2, String param3)
        {
            String   text  =
                createParameterizedText(new String[] {param0, param1, param2, param3});
            // Event built from the rendered text, the level and the prefixed code.
            LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);

            // Raw argument copy is kept on the event.
            event.setParameters(new String[] {param0, param1, param2, param3});

            // The stack trace is attached only for a non-null cause.
            if (cause != null) {
                event.setStackTrace(cause);
            }

            return event;
        }

        //~--- methods --------------------------------------------------------

        public final void log(MIRLogger logger, Throwable cause, String param0,
                              String param1, String param2, String param3)
        {
            // The three log overloads below delegate here.
            logger.log(generateLogEvent(cause, param0, param1, param2, param3));
        }

        public final void log(String param0, String param1, String param2, String param3)
        {
            // Uses the shared logger with no cause.
            log(MIRLogger.getLogger(), null, param0, param1, param2, param3);
        }

        public final void log(MIRLogger logger, String param0, String param1,
                              String param2, String param3)
        {
            // Uses the given logger with no cause.
            log(logger, null, param0, param1, param2, param3);
        }

        public final void log(Throwable cause, String param0, String param1, String param2,
                              String param3)
        {
            // Uses the given cause with the shared logger.
            log(MIRLogger.getLogger(), cause, param0, param1, param2, param3);
        }

        public final String getMessage(String param0, String param1, String param2, String param3)
        {
            // Bracketed code followed by the four-argument text.
            return "[" + getGlobalCode() + "] "
                   + createParameterizedText(new String[] { param0, param1, param2, param3 });
        }
    }

    /**
     * Message id "8". Slot 3, the column, is printed first, and slots 0 and 1 are joined by a dot,
     * so log("P", "V", "T", "C") names the view as 'P.V'.
     */
    public final static MessageInstance_String_String_String_String WRN_DATA_SOURCE_FEATURE_NOT_FOUND = new MessageInstance_String_String_String_String("8", "WRN_DATA_SOURCE_FEATURE_NOT_FOUND", "Source column wasn't found for column '{3}' in data source. Calculation view '{0}.{1}'. Data source table or view '{2}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", ""),new TextLiteralParameter("3", "String", "")}, "WARNING", null);
    /**
     * Message id "9", reusing the two-argument class with slot 0 as the view and slot 1 as the
     * column.
     */
    public final static MessageInstance_String_String WRN_COLUMN_NOT_RESOLVED = new MessageInstance_String_String("9", "WRN_COLUMN_NOT_RESOLVED", "Source columns were not found for the column '{1}' of the calculation view '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
    /**
     * Message id "10". The slots print in order: package, view, column, then the order text.
     */
    public final static MessageInstance_String_String_String_String WRN_ORDER_NOT_PARSED = new MessageInstance_String_String_String_String("10", "WRN_ORDER_NOT_PARSED", "Order is not parsed: package '{0}', calculation view '{1}', column '{2}', order '{3}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", ""),new TextLiteralParameter("3", "String", "")}, "WARNING", null);

    //~--- static initializers ------------------------------------------------

    static
    {
        // Bridge parameters
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCSAPHANA_IMPORT_DESCRIPTION);
        // Runs after every static field above is initialized, because Java runs static
        // initializers in textual order. Each default is added just before its option, mirroring
        // declaration order.
        ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
        ALL_LITERALS.add(BP_DRIVER_LOCATION);
        ALL_LITERALS.add(BP_HOST_DEFAULT);
        ALL_LITERALS.add(BP_HOST);
        ALL_LITERALS.add(BP_PORT_DEFAULT);
        ALL_LITERALS.add(BP_PORT);
        ALL_LITERALS.add(BP_DATABASE_NAME_DEFAULT);
        ALL_LITERALS.add(BP_DATABASE_NAME);
        ALL_LITERALS.add(BP_USER_DEFAULT);
        ALL_LITERALS.add(BP_USER);
        ALL_LITERALS.add(BP_SCHEMA_DEFAULT);
        ALL_LITERALS.add(BP_SAP_HANA_SCHEMA);
        ALL_LITERALS.add(BP_PACKAGE_DEFAULT);
        ALL_LITERALS.add(BP_SAP_HANA_PACKAGE);

        // Messages
        ALL_LITERALS.add(WRN_IO_CALC_VIEW_XML);
        // Messages follow in ascending id order; this order is the order listAllTextLiterals
        // exposes.
        ALL_LITERALS.add(WRN_SAX_PARSER_ERROR);
        ALL_LITERALS.add(WRN_SCHEMA_NOT_FOUND);
        ALL_LITERALS.add(WRN_NAMESPACE_ELEMENT_NOT_FOUND);
        ALL_LITERALS.add(WRN_FEATURE_NOT_FOUND);
        ALL_LITERALS.add(WRN_LINEAGE_NOT_BUILT);
        ALL_LITERALS.add(WRN_CONTROL_LINK_NOT_BUILT);
        ALL_LITERALS.add(WRN_DATA_SOURCE_FEATURE_NOT_FOUND);
        ALL_LITERALS.add(WRN_COLUMN_NOT_RESOLVED);
        ALL_LITERALS.add(WRN_ORDER_NOT_PARSED);
        // Called last, only after the list holds every literal. The instance is used just for this
        // call and is not kept.
        new MBI_JDBC4HANA().loadLocalizations();
    }

    //~--- methods ------------------------------------------------------------

    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        // Returns the shared static list itself, not a copy, so every instance of this class
        // reports the same literals.
        return ALL_LITERALS;
    }
}

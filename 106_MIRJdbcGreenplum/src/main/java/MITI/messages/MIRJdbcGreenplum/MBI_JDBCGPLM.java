/*
 * Defines the text literals for a JDBC database import bridge: a description, the connection
 * options (driver location, host, port, database, user, schema) with their default values, and one
 * warning message that takes one parameter. Every literal is a static final field built once when
 * the class loads. The static block then gathers them into one shared list and loads
 * localizations. MessageInstance_String fills its single {0} placeholder and sends the text to a
 * string, a LogEvent or a logger.
 */
package MITI.messages.MIRJdbcGreenplum;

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

/**
 * Text Literal Collection
 */
public class MBI_JDBCGPLM extends TextLiteralsCollection {

    /**
     * Used both by prefix() and by MessageInstance_String.getGlobalCode, so all message codes from
     * this collection carry the same namespace.
     */
    private static final String PREFIX = "MBI_JDBCGPLM";

    /*
     * Prefix
     * -------------------------------------------------------------------------------------------------------
     */
    public static String prefix() {
        return PREFIX;
    }

    /**
     * Delegates to the static prefix() so instance callers and the static nested message class
     * always report the same value.
     */
    public String getPrefix() {
        return prefix();
    }

    /*
     * Document id
     * -------------------------------------------------------------------------------------------------------
     */
    protected String getDocumentId() {
        // Fixed identifier, separate from PREFIX; every instance returns the same constant.
        return "MIRJdbcGreenplumImport";
    }

    /**
     * Text instance class
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance(String id, String name, String text, TextLiteralParameter[] parameters) {
            super(id, name, text, parameters);
        }

        /**
         * Fills the text with an empty argument array; every TextInstance here is built with null
         * parameters, so there are no values to supply.
         */
        @Override public final String toString() {
            return createParameterizedText(new String[0]);
        }
    }

    /*
     * Text Literals
     */

    public static final TextInstance BRIDGE_SPEC_JDBCGREENPLUM_IMPORT_DESCRIPTION = new TextInstance(
        "JdbcGreenplumImportDescription",
        "BRIDGE_SPEC_JDBCGREENPLUM_IMPORT_DESCRIPTION", 
        "IMPORTING FROM A GREENPLUM DATABASE USING JDBC.\n\nBridge uses Greenplum JDBC driver.\nTo get it, please, visit https://network.pivotal.io/products/pivotal-gpdb#/releases/2146/file_groups/178 and download 'Greenplum Database 4.x - DataDirect JDBC Driver 32 and 64 bit'. ", 
        null);

    /**
     * An empty default fits this option, which its description marks as optional and which
     * otherwise falls back to the bridge's own driver folder.
     */
    public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance(
        "BP_DRIVER_LOCATION_DEFAULT",
        "BP_DRIVER_LOCATION_DEFAULT", 
        "", 
        null);

    /**
     * Takes BP_DRIVER_LOCATION_DEFAULT as its default; static fields initialize in textual order,
     * so that default must stay declared above this one or a null would be passed here.
     */
    public static final BridgeOptionLiteral       
        BP_DRIVER_LOCATION = new BridgeOptionLiteral(
        "BP_DRIVER_LOCATION",
        "BP_DRIVER_LOCATION",
        "Driver location",
        "Driver location",
        "Directory",
        "\nThis parameter is optional.\n\nTo get jdbc driver, please, visit https://network.pivotal.io/products/pivotal-gpdb#/releases/2146/file_groups/178 and download 'Greenplum Database 4.x - DataDirect JDBC Driver 32 and 64 bit'. \n\nBy default, all necessary JARs will be loaded from:\n'${MODEL_BRIDGE_HOME}/java/Jdbc/greenplum'\n However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\nThe 'com.pivotal.jdbc.GreenplumDriver' JDBC driver with the 'Greenplum' name is required.\n ",
        null,
        BP_DRIVER_LOCATION_DEFAULT);

    public static final TextInstance BP_HOST_DEFAULT = new TextInstance(
        "BP_HOST_DEFAULT",
        "BP_HOST_DEFAULT", 
        "localhost", 
        null);

    public static final BridgeOptionLiteral       
        BP_HOST = new BridgeOptionLiteral(
        "BP_HOST",
        "BP_HOST",
        "Host",
        "Host",
        "String",
        "Host name or IP address where the database server is running.\n",
        null,
        BP_HOST_DEFAULT);

    /**
     * The default is kept as text even though the option below is typed "Numeric".
     */
    public static final TextInstance BP_PORT_DEFAULT = new TextInstance(
        "BP_PORT_DEFAULT",
        "BP_PORT_DEFAULT", 
        "5432", 
        null);

    public static final BridgeOptionLiteral       
        BP_PORT = new BridgeOptionLiteral(
        "BP_PORT",
        "BP_PORT",
        "Port",
        "Port",
        "Numeric",
        "Database engine service port number. Default value is 5432.\n",
        null,
        BP_PORT_DEFAULT);

    /**
     * Database and user get a null default because no default literal is declared for them.
     */
    public static final BridgeOptionLiteral       
        BP_DATABASE = new BridgeOptionLiteral(
        "BP_DATABASE",
        "BP_DATABASE",
        "Database",
        "Database",
        "String",
        "Database.\n",
        null,
        null);

    public static final BridgeOptionLiteral       
        BP_USER = new BridgeOptionLiteral(
        "BP_USER",
        "BP_USER",
        "User",
        "User",
        "String",
        "The database username on whose behalf the connection is being made.\n",
        null,
        null);

    /**
     * Typed "Repository_Subset". The description sets the filter rules: for "A%; NOT %SYS",
     * inclusions are joined with OR and exclusions with AND, giving (name like A%) and (name not
     * like %SYS).
     */
    public static final BridgeOptionLiteral       
        BP_SCHEMA = new BridgeOptionLiteral(
        "BP_SCHEMA",
        "BP_SCHEMA",
        "Schema",
        "Schema",
        "Repository_Subset",
        " Description: you can specify a list of database schemas to import.\n When the list is empty all available schemas are imported.\nThe list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\nYou can specify schema name patterns by using SQL LIKE expressions syntax.\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\nthat contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n ",
        null,
        null);

    /**
     * Message literal with exactly one String parameter; each helper wraps the single value into a
     * one-element array for {0}.
     */
    public static class MessageInstance_String extends MessageLiteral {
        public MessageInstance_String(String id, String name, String text,
            TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
            super(id, name, text, parameters, level, causes);
        }

        @Override public String getGlobalCode() {
            // Namespaces the base code with the prefix; a base code X becomes "MBI_JDBCGPLM_X".
            return prefix() + "_" + super.getGlobalCode();
        }

        public final String toString(String value0) {
            return createParameterizedText(new String[] { value0 });
        }

        public final LogEvent generateLogEvent(Throwable throwable,
            String value0) {
            // The text is built first, and the raw value is also stored on the event as a
            // parameter, so the event keeps both the rendered message and its input.
            String text = createParameterizedText(new String[] { value0 });
            LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
            event.setParameters(new String[] {
                value0
            });
            // A stack trace is attached only when a throwable is given; the overloads without one
            // pass null and skip this step.
            if (throwable != null)
                event.setStackTrace(throwable);
            return event;
        }

        /**
         * Every log overload ends here, so event creation stays in generateLogEvent.
         */
        public final void log(MIRLogger logger, Throwable throwable,
            String value0) {
            logger.log(generateLogEvent(throwable, value0));
        }

        /**
         * Uses the logger returned by MIRLogger.getLogger() when the caller gives none.
         */
        public final void log(String value0) {
            log(MIRLogger.getLogger(), null, value0);
        }

        public final void log(MIRLogger logger, String value0) {
            log(logger, null, value0);
        }

        public final void log(Throwable throwable, String value0) {
            log(MIRLogger.getLogger(), throwable, value0);
        }

        /**
         * Puts the bracketed global code before the filled text, giving "[code] text".
         */
        public final String getMessage(String value0) {
            return "["+ getGlobalCode() +"] " + createParameterizedText(new String[] {
                value0
            });
        }
    }

    /**
     * Warning with id "1"; its single declared parameter "0" matches the {0} in the text and the
     * one-argument helpers.
     */
    public static final MessageInstance_String WRN_UNRECOGNIZED_NODE_TYPE = new MessageInstance_String(
            "1",
            "WRN_UNRECOGNIZED_NODE_TYPE",
            "The following JDBC error was thrown while loading SQL statements for the view objects: '{0}'.\nEach view definition will be processed separatelly. For some of the views lineage will not be available.",
        new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
        },
            "WARNING",
        null);

    // Creation of textilals list
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

    static {
        // Adds happen in declaration order, after all fields above are initialized, because the
        // static block comes after them in the source.
        ALL_LITERALS.add((TextLiteral)BRIDGE_SPEC_JDBCGREENPLUM_IMPORT_DESCRIPTION);
        ALL_LITERALS.add((TextLiteral)BP_DRIVER_LOCATION_DEFAULT);
        ALL_LITERALS.add((TextLiteral)BP_DRIVER_LOCATION);
        ALL_LITERALS.add((TextLiteral)BP_HOST_DEFAULT);
        ALL_LITERALS.add((TextLiteral)BP_HOST);
        ALL_LITERALS.add((TextLiteral)BP_PORT_DEFAULT);
        ALL_LITERALS.add((TextLiteral)BP_PORT);
        ALL_LITERALS.add((TextLiteral)BP_DATABASE);
        ALL_LITERALS.add((TextLiteral)BP_USER);
        ALL_LITERALS.add((TextLiteral)BP_SCHEMA);
        ALL_LITERALS.add(WRN_UNRECOGNIZED_NODE_TYPE);

        // Called last, once the list holds all eleven literals; the temporary instance is created
        // only for this call.
        new MBI_JDBCGPLM().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, so any change made through it would be seen by every
     * instance.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
}

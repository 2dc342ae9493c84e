/*
 * Holds the text and option literals for a JDBC import bridge: one description, six connection
 * options with labels, types and help text, and two default-value literals. Each literal is a
 * public static constant, and a static block collects all nine into one shared list that
 * listAllTextLiterals returns. Class loading sets the order: first the list field, then the
 * constants in textual order, then the static block that registers them and calls
 * loadLocalizations on a throwaway instance.
 */
package MITI.messages.MIRJdbcSnowflake;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * All state is static, so every instance, including the one built in the static block, answers
 * getPrefix, getDocumentId and listAllTextLiterals the same way.
 */
public class MBI_SNWFLK extends TextLiteralsCollection {
    /**
     * Declared before every constant so that it already exists when the static block adds to it;
     * each call to listAllTextLiterals returns this same list object.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

    private static final String PREFIX = "MBI_SNWFLK";
    /**
     * The static form gives the prefix without an instance, and getPrefix returns the same
     * constant through an instance.
     */
    public static String prefix() { return PREFIX; }
    public String getPrefix() { return PREFIX; }

    protected String getDocumentId() {
        return "MIRJdbcSnowflakeImport";
    }

    /**
     * Forwards all four arguments unchanged; every constant below passes null for
     * commonParameters.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance( String number, String key, String defaultText, TextLiteralParameter[] commonParameters ) {
            super( number, key, defaultText, commonParameters);
        }

        /**
         * Being final, printing or concatenating a constant always yields the result of
         * createParameterizedText, and no subclass can change that.
         */
        @Override
        public final String toString() {
            return createParameterizedText();
        }
    }

    /*
     * Bridge class description
     */
    public static final TextInstance BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT_DESCRIPTION
            = new TextInstance( "JdbcSnowflakeImportDescription", "BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT_DESCRIPTION",
            "IMPORTING FROM A POSTGRESQL DATABASE USING JDBC.\n"
                    + "Minimal supported database version is 8.4. ", null );


    public static final TextInstance BP_DRIVER_LOCATION_DEFAULT
            = new TextInstance( "BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", "", null ); // default is empty => don't override the CLASSPATH

    /**
     * The default literal is the last argument, which is why BP_DRIVER_LOCATION_DEFAULT is
     * declared above it; a static field read before its own initializer runs would still be null.
     */
    public static final BridgeOptionLiteral BP_DRIVER_LOCATION
            = new BridgeOptionLiteral(
            "BP_DRIVER_LOCATION",
            "BP_DRIVER_LOCATION",
            "Driver location",
            "Driver location",
            "Directory",
            "\nThis parameter is optional.\n\n"
                    + "By default, all necessary JARs will be loaded from:\n"
                    + "'${MODEL_BRIDGE_HOME}/java/Jdbc/postgresql'\n\n"
                    + "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\n"
                    + "The 'org.postgresql.Driver' JDBC driver with the 'Snowflake Native Driver' name is required.\n",
            null,
            BP_DRIVER_LOCATION_DEFAULT);

    public static final TextInstance BP_HOST_DEFAULT
            = new TextInstance( "BP_HOST_DEFAULT", "BP_HOST_DEFAULT",
            "localhost" , null );

    /**
     * Pairs with BP_HOST_DEFAULT the same way; the help text accepts either a bare host name or a
     * full JDBC connection string.
     */
    public static final BridgeOptionLiteral BP_HOST
            = new BridgeOptionLiteral(
            "BP_HOST",
            "BP_HOST",
            "Host",
            "Host",
            "String",
            "Host name, IP address where the database server is running\n  or full qualified JDBC connection string for Snowflake JDBC driver.\n  ",
            null,
            BP_HOST_DEFAULT);

    /**
     * Unlike host and driver location, warehouse, database, user and schema pass null in both
     * trailing slots, so none of them has a default literal.
     */
    public static final BridgeOptionLiteral BP_WAREHOUSE
            = new BridgeOptionLiteral(
            "BP_WAREHOUSE",
            "BP_WAREHOUSE",
            "Warehouse",
            "Warehouse",
            "String",
            "Warehouse.\n",
            null, null);

    public static final BridgeOptionLiteral BP_DATABASE
            = new BridgeOptionLiteral(
            "BP_DATABASE",
            "BP_DATABASE",
            "Database",
            "Database",
            "String",
            "Database.\n",
            null, null);

    public static final BridgeOptionLiteral BP_USER
            = new BridgeOptionLiteral(
            "BP_USER",
            "BP_USER",
            "User",
            "User",
            "String",
            "The database user name on whose behalf the connection is being made.\n",
            null, null);

    /**
     * Typed Repository_Subset rather than String; under the syntax in the help text, "A%; NOT
     * %SYS" keeps names that start with A unless they also end in SYS.
     */
    public static final BridgeOptionLiteral BP_SCHEMA
            = new BridgeOptionLiteral(
            "BP_SCHEMA",
            "BP_SCHEMA",
            "Schema",
            "Schema",
            "Repository_Subset",
            " Description: you can specify a list of database schemas to import.\n When the list is empty all available schemas are imported.\n"
                    + "The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n"
                    + "You can specify schema name patterns by using SQL LIKE expressions syntax.\n"
                    + "Patterns support inclusions and exclusions.\n"
                    + "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n"
                    + "- start with A or\n"
                    + "- end with B or\n"
                    + "- contain C or\n"
                    + "- equal D\n"
                    + "\n"
                    + "Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n"
                    + "\n"
                    + "To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n"
                    + "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n ",
            null, null);

    static {
        // Runs after every static field above has been initialized, so none of the nine references
        // added here is null; the list keeps the order in which they are added.
        ALL_LITERALS.add( BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT_DESCRIPTION );
        ALL_LITERALS.add( BP_DRIVER_LOCATION_DEFAULT );
        ALL_LITERALS.add( BP_DRIVER_LOCATION );

        ALL_LITERALS.add( BP_HOST_DEFAULT );
        ALL_LITERALS.add( BP_HOST );
        ALL_LITERALS.add( BP_WAREHOUSE );
        ALL_LITERALS.add( BP_DATABASE );
        ALL_LITERALS.add( BP_USER );
        ALL_LITERALS.add( BP_SCHEMA );

        // Called only once the list is complete, so anything it reads through listAllTextLiterals
        // sees all nine literals; the instance is not kept.
        new MBI_SNWFLK().loadLocalizations();
    }

    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
}

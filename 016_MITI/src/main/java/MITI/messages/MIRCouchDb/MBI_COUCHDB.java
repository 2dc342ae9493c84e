/*
 * Holds the text literals for the CouchDB import bridge: its description, its option definitions
 * with their default values, and one warning message. Every literal is a static final constant
 * created when the class loads. The static block then registers each constant in ALL_LITERALS,
 * which listAllTextLiterals hands to the TextLiteralsCollection base class. After the list is
 * complete, the same block builds an instance and calls loadLocalizations. Message codes carry the
 * MBI_COUCHDB prefix through getGlobalCode.
 */
package MITI.messages.MIRCouchDb;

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

public class MBI_COUCHDB extends TextLiteralsCollection
{
    /**
     * Static registry shared by all instances and filled only by the static block; the order of
     * the add calls sets the listing order.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    static private final String PREFIX = "MBI_COUCHDB";

    /**
     * Gives the prefix without an instance; getPrefix returns the same value for the base class.
     */
    static public String prefix()
    {
        return PREFIX;
    }

    @Override
    public String getPrefix()
    {
        return prefix();
    }

    @Override
    protected String getDocumentId()
    {
        return "MIRCouchDbImport";
    }
    
    /**
     * Literal used without parameters: toString always renders it with an empty argument array.
     */
    public static class TextInstance extends ParameterizedTextLiteral
    {
        public TextInstance(String id, String identifier, String text, TextLiteralParameter[] parameterDefinitionList)
        {
            super(id, identifier, text, parameterDefinitionList);
        }

        @Override
        public final String toString()
        {
            return super.createParameterizedText(new String[] {  });
        }
    }

    /**
     * The null parameter list matches the empty argument array that TextInstance.toString passes.
     */
    public final static TextInstance BRIDGE_SPEC_COUCHDB_IMPORT_DESCRIPTION = new TextInstance("CouchDbImportDescription", "BRIDGE_SPEC_COUCHDB_IMPORT_DESCRIPTION", " IMPORTING FROM COUCHDB"		
            + "\n"		
            + "\nThis bridge establishes a connection to the CouchDb server to extract the physical metadata. "		
            + "\n It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge. "		
            +  "  Please refer to the individual parameter's tool tips for more detailed examples."		
            + "\n"		
            + "\n", null);
    /**
     * Each default TextInstance is declared before the option that takes it, because static fields
     * initialize in textual order and the option's constructor needs the default object to exist.
     */
    public final static TextInstance BP_URL_DEFAULT = new TextInstance("BP_URL_DEFAULT", "BP_URL_DEFAULT", "http://192.168.56.61:5984", null);
    /**
     * Arguments are id, identifier, the display name twice, the value type, the tooltip text,
     * null, and the default literal defined just above.
     */
    public final static BridgeOptionLiteral BP_URL = new BridgeOptionLiteral("BP_URL", "BP_URL", "URL", "URL", "String", "CouchDb server URL"		
            + "\n"		
            + "\nExample: http://192.168.56.61:5984"		
            + "\n", null, BP_URL_DEFAULT);
    public final static TextInstance BP_HTTP_LIB_DIR_DEFAULT = new TextInstance("BP_HTTP_LIB_DIR_DEFAULT", "BP_HTTP_LIB_DIR_DEFAULT", "", null);
    public final static BridgeOptionLiteral BP_HTTP_LIB_DIR = new BridgeOptionLiteral("BP_HTTP_LIB_DIR", "BP_HTTP_LIB_DIR", "Http client location", "Http client location", "Directory", "Enter the directory containing the Apache HTTP Client lilbraries or left it blank if all required jars are located in the '${MODEL_BRIDGE_HOME}/java/rest' directory", null, BP_HTTP_LIB_DIR_DEFAULT);
    public final static TextInstance BP_JSON_LIB_DIR_DEFAULT = new TextInstance("BP_JSON_LIB_DIR_DEFAULT", "BP_JSON_LIB_DIR_DEFAULT", "", null);
    public final static BridgeOptionLiteral BP_JSON_LIB_DIR = new BridgeOptionLiteral("BP_JSON_LIB_DIR", "BP_JSON_LIB_DIR", "JSON lib location", "JSON lib location", "Directory", "Enter the directory containing the JSON Flex lilbraries or left it blank if all required jars are located in the '${MODEL_BRIDGE_HOME}/java/rest' directory", null, BP_JSON_LIB_DIR_DEFAULT);
    public final static TextInstance BP_HOST_DEFAULT = new TextInstance("BP_HOST_DEFAULT", "BP_HOST_DEFAULT", "localhost", null);
    public final static BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("BP_HOST", "BP_HOST", "Host", "Host", "String", "Host name or IP address where CouchDb is running "		
            + "\n", null, BP_HOST_DEFAULT);
    public final static TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT", "BP_PORT_DEFAULT", "5984", null);
    public final static BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("BP_PORT", "BP_PORT", "Port", "Port", "String", "PORT which CouchDb is using "		
            + "\n", null, BP_PORT_DEFAULT);
    public final static TextInstance BP_DATABASE_DEFAULT = new TextInstance("BP_DATABASE_DEFAULT", "BP_DATABASE_DEFAULT", "default", null);
    /**
     * CouchDbImportBridge reads this option as its database list, stores it raw and feeds it to
     * SqlFilterParser; its text describes semicolon-separated names and an empty list meaning all
     * databases.
     */
    public final static BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral("BP_DATABASE", "BP_DATABASE", "Database", "Database", "Repository_Subset", " Description: you can specify a list of databases to import."		
            + "\n When the list is empty all available databases are imported."		
            + "\nThe list can have one or more database names separated by semicolons (e.g. database1; database2)."		
            + "\n", null, BP_DATABASE_DEFAULT);
    public final static TextInstance BP_TABLES_DEFAULT = new TextInstance("BP_TABLES_DEFAULT", "BP_TABLES_DEFAULT", "*", null);
    public final static BridgeOptionLiteral BP_TABLES = new BridgeOptionLiteral("BP_TABLES", "BP_TABLES", "like", "like", "String", "Hive tables like option"		
            + "\n", null, BP_TABLES_DEFAULT);
    public final static TextInstance BP_USER_DEFAULT = new TextInstance("BP_USER_DEFAULT", "BP_USER_DEFAULT", "CouchDb", null);
    public final static BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String", "User name"		
            + "\n", null, BP_USER_DEFAULT);
    public final static TextInstance BP_PASSWORD_DEFAULT = new TextInstance("BP_PASSWORD_DEFAULT", "BP_PASSWORD_DEFAULT", "", null);
    /**
     * This option alone uses Password as its value type; every other option here uses String,
     * Directory or Repository_Subset.
     */
    public final static BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password", "The user's password", null, BP_PASSWORD_DEFAULT);
    /**
     * Message literal with one String parameter; every log overload ends in log(MIRLogger,
     * Throwable, String), which builds its LogEvent through generateLogEvent.
     */
    public static class MessageInstance_String extends MessageLiteral
    {
        public MessageInstance_String(String id, String name, String text, TextLiteralParameter[] parameterDefinitionList, String MessageLevel, PossibleCause[] PossibleCauseList)
        {
            super(id, name, text, parameterDefinitionList, MessageLevel, PossibleCauseList);
        }

        @Override
        public String getGlobalCode()
        {
            // Prepends MBI_COUCHDB_ to the base class's code, so each code from this collection
            // carries the collection prefix.
            return "MBI_COUCHDB" + "_" + super.getGlobalCode();
        }
        public final String toString(String parameter_0)
        {
            return this.createParameterizedText(new String[]
                    {
                        parameter_0
                    });
        }
        public final LogEvent generateLogEvent(Throwable exception, String parameter_0)
        {
            // The one parameter is both substituted into the text and stored on the event, and a
            // stack trace is attached only when an exception is given.
            String message = this.createParameterizedText(new String[]
                    {
                        parameter_0
                    });
            LogEvent le = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            le.setParameters(new String[]
                    {
                        parameter_0
                    });

            if (exception != null)
            {
                le.setStackTrace(exception);
            }

            return le;
        }
        public final void log(MIRLogger recipient, Throwable exception, String parameter_0)
        {
            LogEvent le = this.generateLogEvent(exception, parameter_0);
            recipient.log(le);
        }
        public final void log(String parameter_0)
        {
            // Overloads that take no logger fall back to MIRLogger.getLogger().
            MIRLogger log = MIRLogger.getLogger();
            this.log(log, null, parameter_0);
        }
        public final void log(MIRLogger recipient, String parameter_0)
        {
            this.log(recipient, null, parameter_0);
        }
        public final void log(Throwable exception, String parameter_0)
        {
            MIRLogger recipient = MIRLogger.getLogger();
            this.log(recipient, exception, parameter_0);
        }
        public final String getMessage(String parameter_0)
        {
            // For the warning below, a parameter of shop gives "[" + global code + "] The empty
            // database 'shop' is ignored."
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]
                    {
                        parameter_0
                    });
        }
    }
    /**
     * Warning with id 5 whose {0} takes a database name; the bridge's browse logs it when the
     * server lists no databases.
     */
    public final static MessageInstance_String WRN_EMPTY_DATASCHEMA = new MessageInstance_String("5", "WRN_EMPTY_DATASCHEMA", "The empty database '{0}' is ignored.", new TextLiteralParameter[]
    {
        new TextLiteralParameter("0", "String", "")
    }, "WARNING", null);

    static
    {
        // Option and message entries are added through a raw ArrayList cast, which bypasses the
        // compile-time TextLiteral element check.
        ALL_LITERALS.add(BRIDGE_SPEC_COUCHDB_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_URL_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_URL);
        ALL_LITERALS.add(BP_HTTP_LIB_DIR_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_HTTP_LIB_DIR);
        ALL_LITERALS.add(BP_JSON_LIB_DIR_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_JSON_LIB_DIR);
        ALL_LITERALS.add(BP_HOST_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_HOST);
        ALL_LITERALS.add(BP_PORT_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_PORT);
        ALL_LITERALS.add(BP_DATABASE_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_DATABASE);
        ALL_LITERALS.add(BP_TABLES_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_TABLES);
        ALL_LITERALS.add(BP_USER_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_USER);
        ALL_LITERALS.add(BP_PASSWORD_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_PASSWORD);
        ((ArrayList) ALL_LITERALS).add(WRN_EMPTY_DATASCHEMA);

        //Construction processing
        MBI_COUCHDB instance = new MBI_COUCHDB();
        // Runs only after every literal has been added, so the localization step sees the complete
        // list.
        instance.loadLocalizations();
    }

    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        // Returns the shared static list itself, so changes made through it affect every instance.
        return ALL_LITERALS;
    }
}

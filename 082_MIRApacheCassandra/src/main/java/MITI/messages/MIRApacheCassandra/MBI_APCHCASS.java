/*
 * Defines the localizable text for an Apache Cassandra metadata import: the bridge description,
 * the connection and import options users fill in with their defaults, and the status, warning and
 * error messages the import logs. Each message is a static instance of a nested class whose
 * argument count and types match its placeholders, so callers pass exactly the values the text
 * expects. Each of those classes can build a LogEvent, hand it to a MIRLogger, or format a
 * bracketed, coded string. When the class initializes, every literal is collected into one static
 * list in declaration order, and a new instance then loads localizations. The instance methods
 * give the inherited collection logic that list, the prefix and a document id.
 */
package MITI.messages.MIRApacheCassandra;

import MITI.messages.MIRModelBridge.MBCM;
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
 * Every literal is a public static constant. The few instance methods exist only so the inherited
 * TextLiteralsCollection logic can query this particular set of literals.
 */
public class MBI_APCHCASS extends TextLiteralsCollection {
    /**
     * Declared first, so it is already a non-null empty list when the static block at the bottom
     * of the class fills it. It is static, so every instance of this class shares the one list.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * Plain text literal with no typed arguments. Used here for the bridge description and for the
     * default values that options point to.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance(String localCode, String name, String text, TextLiteralParameter[] parameters) {
            super(localCode, name, text, parameters);
        }

        @Override
        public final String toString() {
            // Called with no arguments, which matches the null parameter arrays every TextInstance
            // in this class is built with.
            return createParameterizedText();
        }
    }

    /**
     * Long description text for the bridge as a whole; it declares no parameters, so nothing is
     * substituted into it.
     */
    public static final TextInstance BRIDGE_SPEC_APACHECASSANDRA_IMPORT_DESCRIPTION = new TextInstance(

    /* localCode */ "ApacheCassandraImportDescription",

    /* name */ "BRIDGE_SPEC_APACHECASSANDRA_IMPORT_DESCRIPTION",

    /* text */ " IMPORTING FROM CASSANDRA USING NATIVE JAVA DRIVER.\n" + "\n"
            + "This bridge establishes a connection to the Cassandra server using native Java driver in order to extract the physical metadata.  "
            + " It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge.  ",

    /* parameters */ null);

    /**
     * Default-value literal for the host option below. It must stay above BP_CASSANDRA_URL,
     * because Java rejects a simple-name forward reference inside a static field initializer.
     */
    public static final TextInstance BP_CASSANDRA_URL_DEFAULT = new TextInstance(

    /* localCode */ "BP_CASSANDRA_URL_DEFAULT",

    /* name */ "BP_CASSANDRA_URL_DEFAULT",

    /* text */ "",

    /* parameters */ null);

    /**
     * Bridge options take their arguments in this order: local code, name, label, short
     * description, value type, help text, allowed values and default. A null enumeration, as here,
     * leaves the value as free text rather than a fixed choice.
     */
    public static final BridgeOptionLiteral BP_CASSANDRA_URL = new BridgeOptionLiteral(

    /* localCode */ "BP_CASSANDRA_URL",

    /* name */ "BP_CASSANDRA_URL",

    /* label */ "Host",

    /* description */ "Host",

    /* type */ "String",

    /* desc */ "Enter the server address where Cassandra server is running.",

    /* enumeration */ null,

    /* defaultValue */ BP_CASSANDRA_URL_DEFAULT);

    /**
     * Default literal for the port option, declared ahead of it for the same forward-reference
     * reason as the host default.
     */
    public static final TextInstance BP_CASSANDRA_PORT_DEFAULT = new TextInstance(

    /* localCode */ "BP_CASSANDRA_PORT_DEFAULT",

    /* name */ "BP_CASSANDRA_PORT_DEFAULT",

    /* text */ "",

    /* parameters */ null);

    /**
     * Declared with type String, not a numeric type, so this option holds the port as text and
     * does not restrict it to digits.
     */
    public static final BridgeOptionLiteral BP_CASSANDRA_PORT = new BridgeOptionLiteral(

    /* localCode */ "BP_CASSANDRA_PORT",

    /* name */ "BP_CASSANDRA_PORT",

    /* label */ "Port",

    /* description */ "Port",

    /* type */ "String",

    /* desc */ "Enter the port Cassandra server uses.",

    /* enumeration */ null,

    /* defaultValue */ BP_CASSANDRA_PORT_DEFAULT);

    /**
     * Unlike host and port, the user option has a null default and no default literal of its own.
     */
    public static final BridgeOptionLiteral BP_CASSANDRA_USER = new BridgeOptionLiteral(

    /* localCode */ "BP_CASSANDRA_USER",

    /* name */ "BP_CASSANDRA_USER",

    /* label */ "User",

    /* description */ "User",

    /* type */ "String",

    /* desc */ "The Cassandra user name on whose behalf the connection is being made.\n" + "\n",

    /* enumeration */ null,

    /* defaultValue */ null);

    /**
     * Typed "Password" rather than "String", which sets it apart from the user option it pairs
     * with.
     */
    public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral(

    /* localCode */ "BP_PASSWORD",

    /* name */ "BP_PASSWORD",

    /* label */ "Password",

    /* description */ "Password",

    /* type */ "Password",

    /* desc */ "The Cassandra user's password on whose behalf the connection is being made",

    /* enumeration */ null,

    /* defaultValue */ null);

    /**
     * Truststore location. It is paired with the Password-typed BP_STOREPASS below, and both have
     * null defaults.
     */
    public static final BridgeOptionLiteral BP_CASSANDRA_TRUSTSTORE = new BridgeOptionLiteral(

    /* localCode */ "BP_CASSANDRA_TRUSTSTORE",

    /* name */ "BP_CASSANDRA_TRUSTSTORE",

    /* label */ "Truststore",

    /* description */ "Truststore",

    /* type */ "String",

    /* desc */ "The Cassandra truststore.\n" + "\n",

    /* enumeration */ null,

    /* defaultValue */ null);

    /**
     * Password for the truststore option above; like BP_PASSWORD it is declared with the
     * "Password" type.
     */
    public static final BridgeOptionLiteral BP_STOREPASS = new BridgeOptionLiteral(

    /* localCode */ "BP_STOREPASS",

    /* name */ "BP_STOREPASS",

    /* label */ "Truststore password",

    /* description */ "Truststore password",

    /* type */ "Password",

    /* desc */ "The Cassandra truststore password",

    /* enumeration */ null,

    /* defaultValue */ null);

    /**
     * Keystore location. It is paired with BP_KEYPASS, mirroring the truststore pair above, and it
     * too has a null default.
     */
    public static final BridgeOptionLiteral BP_CASSANDRA_KEYSTORE = new BridgeOptionLiteral(

    /* localCode */ "BP_CASSANDRA_KEYSTORE",

    /* name */ "BP_CASSANDRA_KEYSTORE",

    /* label */ "Keystore",

    /* description */ "Keystore",

    /* type */ "String",

    /* desc */ "The Cassandra keystore.\n" + "\n",

    /* enumeration */ null,

    /* defaultValue */ null);

    /**
     * Password for the keystore option above, typed "Password" with no default.
     */
    public static final BridgeOptionLiteral BP_KEYPASS = new BridgeOptionLiteral(

    /* localCode */ "BP_KEYPASS",

    /* name */ "BP_KEYPASS",

    /* label */ "Keystore password",

    /* description */ "Keystore password",

    /* type */ "Password",

    /* desc */ "The Cassandra keystore password",

    /* enumeration */ null,

    /* defaultValue */ null);

    /**
     * Default literal for the driver directory option, so it must stay above
     * BP_CASSANDRA_DRIVER_DIR.
     */
    public static final TextInstance BP_CASSANDRA_DRIVER_DIR_DEFAULT = new TextInstance(

    /* localCode */ "BP_CASSANDRA_DRIVER_DIR_DEFAULT",

    /* name */ "BP_CASSANDRA_DRIVER_DIR_DEFAULT",

    /* text */ "",

    /* parameters */ null);

    /**
     * Typed "Directory", the only option here with that type. Its help text refers users to a
     * library folder that holds the driver JAR files.
     */
    public static final BridgeOptionLiteral BP_CASSANDRA_DRIVER_DIR = new BridgeOptionLiteral(

    /* localCode */ "BP_CASSANDRA_DRIVER_DIR",

    /* name */ "BP_CASSANDRA_DRIVER_DIR",

    /* label */ "Java library directory",

    /* description */ "Java library directory",

    /* type */ "Directory",

    /* desc */
    "A directory containing the JAR files necessary to access Cassandra.\n    Typically it's located in Cassandra installation directory.\nExample: ~\\DataStax-DDC\\apache-cassandra\\lib \n    \"Shaded\" version of the driver JAR should be put to the directory also.\n    Example: cassandra-driver-core-3.4.0-shaded.jar",

    /* enumeration */ null,

    /* defaultValue */ BP_CASSANDRA_DRIVER_DIR_DEFAULT);

    /**
     * The only option typed "Repository_Subset"; every other free-text option in this class uses
     * "String".
     */
    public static final BridgeOptionLiteral BP_CASSANDRA_KEYSPACE = new BridgeOptionLiteral(

    /* localCode */ "BP_CASSANDRA_KEYSPACE",

    /* name */ "BP_CASSANDRA_KEYSPACE",

    /* label */ "Keyspace",

    /* description */ "Keyspace",

    /* type */ "Repository_Subset",

    /* desc */ "Cassandra keyspace to be imported.",

    /* enumeration */ null,

    /* defaultValue */ null);

    /**
     * Optional single-table filter with a null default. The help text tells users that leaving it
     * empty imports every table.
     */
    public static final BridgeOptionLiteral BP_CASSANDRA_TABLE = new BridgeOptionLiteral(

    /* localCode */ "BP_CASSANDRA_TABLE",

    /* name */ "BP_CASSANDRA_TABLE",

    /* label */ "Table",

    /* description */ "Table",

    /* type */ "String",

    /* desc */ "This option may be used to specify a specific Cassandra table to import.\n"
            + "\n"
            + "Otherwise, when the table name is empty, all available tables are imported. \n",

    /* enumeration */ null,

    /* defaultValue */ null);

    /**
     * Boolean options take their allowed values from MBCM.BOOLEAN_ENUM and their default from
     * MBCM.BOOLEAN_ENUM_VALUE_FALSE in the same class, so the default is always one of the allowed
     * values.
     */
    public static final BridgeOptionLiteral BP_CASSANDRA_IMPORT_INDEXES = new BridgeOptionLiteral(

    /* localCode */ "BP_CASSANDRA_IMPORT_INDEXES",

    /* name */ "BP_CASSANDRA_IMPORT_INDEXES",

    /* label */ "Import indexes",

    /* description */ "Import indexes",

    /* type */ "Boolean",

    /* desc */ "Specifies if the Indexes should be imported or not.\n\n- 'False' : Indexes are not imported(default)\n- 'True' : Indexes are imported\n",

    /* enumeration */ MBCM.BOOLEAN_ENUM,

    /* defaultValue */ MBCM.BOOLEAN_ENUM_VALUE_FALSE);

    /**
     * Same Boolean pattern as the index option, defaulting to false. The help text sends users to
     * the Miscellaneous option to pass JVM properties for certificate checks.
     */
    public static final BridgeOptionLiteral BP_USE_SSL = new BridgeOptionLiteral(

    /* localCode */ "BP_USE_SSL",

    /* name */ "BP_USE_SSL",

    /* label */ "Use SSL protocol to connect",

    /* description */ "Use SSL protocol to connect",

    /* type */ "Boolean",

    /* desc */ "Set this parameter to True when the Apache Cassandra uses TLS/SSL to encrypt Cassandra's network traffic.\n"
            + "\n"
            + "Cassandra uses SSL to encrypt connections between the server and clients\n\n"
            + "If you need to ensure that the bridge is able to validate the SSL certificate presented by the server you need to set several JVM system properties using the -j option in the Miscellaneous parameter\n"
            + "\n",

    /* enumeration */ MBCM.BOOLEAN_ENUM,

    /* defaultValue */ MBCM.BOOLEAN_ENUM_VALUE_FALSE);

    /**
     * Default literal for the Miscellaneous option, declared above it for the forward-reference
     * reason.
     */
    public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance(

    /* localCode */ "BP_MISCELLANEOUS_DEFAULT",

    /* name */ "BP_MISCELLANEOUS_DEFAULT",

    /* text */ "",

    /* parameters */ null);

    /**
     * Free-text switch string. Its help text says -j must come last, because everything after it
     * is passed on as Java command-line options.
     */
    public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(

    /* localCode */ "BP_MISCELLANEOUS",

    /* name */ "BP_MISCELLANEOUS",

    /* label */ "Miscellaneous",

    /* description */ "Miscellaneous",

    /* type */ "String",

    /* desc */ "Specify miscellaneous options identified with a -letter and value. \n"
            + "\n"
            + "For example, -j -Dname=value -Xms1G \n"
            + "\n"
            + "-j the last option that is followed by Java command line options (e.g. -j -Djavax.net.ssl.trustStore=[path to a trust store] -Djavax.net.ssl.trustStorePassword=[password] -Xms1G).\n",

    /* enumeration */ null,

    /* defaultValue */ BP_MISCELLANEOUS_DEFAULT);

    /**
     * Message taking exactly two String arguments, matching the two parameter declarations ("0"
     * and "1") of the messages built with it.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
        public MessageInstance_String_String(String localCode, String name, String text,
                TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
            super(localCode, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            // Prepends this collection's prefix and an underscore to the inherited code. For
            // example, an inherited code of 144 would become MBI_APCHCASS_144. The literal must
            // stay equal to PREFIX below.
            return "MBI_APCHCASS" + "_" + super.getGlobalCode();
        }

        public final String toString(String param0, String param1) {
            return createParameterizedText(param0, param1);
        }

        /**
         * The same two arguments feed both the message text and the event's parameter list, so the
         * formatted text and the recorded values always agree.
         */
        public final LogEvent generateLogEvent(Throwable t, String param0, String param1) {
            String message = createParameterizedText(param0, param1);
            // The level and global code come from this literal, and the context slot is left null.
            LogEvent ev = new LogEvent(message, getLevel(), getGlobalCode(), /* context */ null);
            // The raw argument values are stored in placeholder order, so index 0 corresponds to
            // {0} in the text.
            ev.setParameters(new String[] { param0, param1 });

            // A stack trace is attached only when a throwable is supplied; the overloads without
            // one pass null and skip this step.
            if (t != null) {
                ev.setStackTrace(t);
            }

            return ev;
        }

        /**
         * Every log overload of this class ends up here. Each one builds one fresh event and sends
         * it to the given logger.
         */
        public final void log(MIRLogger logger, Throwable t, String param0, String param1) {
            logger.log(generateLogEvent(t, param0, param1));
        }

        /**
         * Uses the default logger from MIRLogger.getLogger() and no throwable.
         */
        public final void log(String param0, String param1) {
            log(MIRLogger.getLogger(), /* t */null, param0, param1);
        }

        public final void log(MIRLogger logger, String param0, String param1) {
            log(logger, /* t */null, param0, param1);
        }

        public final void log(Throwable t, String param0, String param1) {
            log(MIRLogger.getLogger(), t, param0, param1);
        }

        /**
         * Adds the bracketed global code before the text. With a host "db1" and a reason
         * "timeout", MSG_CONNECTION_FAILED reads "[<global code>] Connection to the Cassandra
         * (with URL db1) failed: timeout".
         */
        public final String getMessage(String param0, String param1) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(param0, param1);
        }
    }

    /**
     * Fatal message: {0} takes the connection target and {1} takes the failure detail.
     */
    public static final MessageInstance_String_String MSG_CONNECTION_FAILED = new MessageInstance_String_String(

    /* localCode */ "144",

    /* name */ "MSG_CONNECTION_FAILED",

    /* text */ "Connection to the Cassandra (with URL {0}) failed: {1}",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "") },

    /* level */ "FATAL",

    /* causes */ null);

    /**
     * Message with no arguments. It overrides the no-argument toString, whereas the classes that
     * take arguments add toString overloads with parameters.
     */
    public static class MessageInstance extends MessageLiteral {
        public MessageInstance(String localCode, String name, String text, TextLiteralParameter[] parameters,
                String level, PossibleCause[] causes) {
            super(localCode, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return "MBI_APCHCASS" + "_" + super.getGlobalCode();
        }

        @Override
        public final String toString() {
            return createParameterizedText();
        }

        /**
         * No setParameters call here, since this kind of message carries no argument values.
         */
        public final LogEvent generateLogEvent(Throwable t) {
            String message = createParameterizedText();
            LogEvent ev = new LogEvent(message, getLevel(), getGlobalCode(), /* context */ null);
            if (t != null) {
                ev.setStackTrace(t);
            }

            return ev;
        }

        public final void log(MIRLogger logger, Throwable t) {
            logger.log(generateLogEvent(t));
        }

        /**
         * Shortcut that uses the default logger and no throwable, and funnels into log(logger, t)
         * like the other overloads.
         */
        public final void log() {
            log(MIRLogger.getLogger(), /* t */null);
        }

        public final void log(MIRLogger logger) {
            log(logger, /* t */null);
        }

        public final void log(Throwable t) {
            log(MIRLogger.getLogger(), t);
        }

        /**
         * Same bracketed form as the other message classes, but the text is rendered without
         * substitution.
         */
        public final String getMessage() {
            return "[" + getGlobalCode() + "] " + createParameterizedText();
        }
    }

    /**
     * The only DEBUG-level message in this class; the other messages use STATUS, INFO, WARNING or
     * FATAL.
     */
    public static final MessageInstance DBG_CONNECTED = new MessageInstance(

    /* localCode */ "145",

    /* name */ "DBG_CONNECTED",

    /* text */ "Connected to the Cassandra.",

    /* parameters */ null,

    /* level */ "DEBUG",

    /* causes */ null);

    public static final MessageInstance MSG_LOADING_CLASSIFIERS = new MessageInstance(

    /* localCode */ "147",

    /* name */ "MSG_LOADING_CLASSIFIERS",

    /* text */ "Loading classifiers",

    /* parameters */ null,

    /* level */ "STATUS",

    /* causes */ null);

    /**
     * Message taking one String argument, matching the single parameter "0" of the messages built
     * with it.
     */
    public static class MessageInstance_String extends MessageLiteral {
        public MessageInstance_String(String localCode, String name, String text, TextLiteralParameter[] parameters,
                String level, PossibleCause[] causes) {
            super(localCode, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return "MBI_APCHCASS" + "_" + super.getGlobalCode();
        }

        public final String toString(String param0) {
            return createParameterizedText(param0);
        }

        public final LogEvent generateLogEvent(Throwable t, String param0) {
            String message = createParameterizedText(param0);
            LogEvent ev = new LogEvent(message, getLevel(), getGlobalCode(), /* context */ null);
            // Records the single raw argument, so consumers of the event can read the value
            // without parsing the text.
            ev.setParameters(new String[] { param0 });

            if (t != null) {
                ev.setStackTrace(t);
            }

            return ev;
        }

        public final void log(MIRLogger logger, Throwable t, String param0) {
            logger.log(generateLogEvent(t, param0));
        }

        public final void log(String param0) {
            log(MIRLogger.getLogger(), /* t */null, param0);
        }

        public final void log(MIRLogger logger, String param0) {
            log(logger, /* t */null, param0);
        }

        public final void log(Throwable t, String param0) {
            log(MIRLogger.getLogger(), t, param0);
        }

        public final String getMessage(String param0) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(param0);
        }
    }

    /**
     * Status message whose {0} names the source that metadata is being loaded from.
     */
    public static final MessageInstance_String MSG_LOADING_METADATA_FROM_DBMS = new MessageInstance_String(

    /* localCode */ "148",

    /* name */ "MSG_LOADING_METADATA_FROM_DBMS",

    /* text */ "Loading metadata from '{0}'.",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },

    /* level */ "STATUS",

    /* causes */ null);

    /**
     * Message taking four String arguments, used where the text names both a parent object and a
     * child object.
     */
    public static class MessageInstance_String_String_String_String extends MessageLiteral {
        public MessageInstance_String_String_String_String(String localCode, String name, String text,
                TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
            super(localCode, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return "MBI_APCHCASS" + "_" + super.getGlobalCode();
        }

        public final String toString(String param0, String param1, String param2, String param3) {
            return createParameterizedText(param0, param1, param2, param3);
        }

        public final LogEvent generateLogEvent(Throwable t, String param0, String param1, String param2, String param3) {
            String message = createParameterizedText(param0, param1, param2, param3);
            LogEvent ev = new LogEvent(message, getLevel(), getGlobalCode(), /* context */ null);
            // All four values are recorded in argument order, even though the text uses them in a
            // different order.
            ev.setParameters(new String[] { param0, param1, param2, param3 });

            if (t != null) {
                ev.setStackTrace(t);
            }

            return ev;
        }

        public final void log(MIRLogger logger, Throwable t, String param0, String param1, String param2, String param3) {
            logger.log(generateLogEvent(t, param0, param1, param2, param3));
        }

        public final void log(String param0, String param1, String param2, String param3) {
            log(MIRLogger.getLogger(), /* t */null, param0, param1, param2, param3);
        }

        public final void log(MIRLogger logger, String param0, String param1, String param2, String param3) {
            log(logger, /* t */null, param0, param1, param2, param3);
        }

        public final void log(Throwable t, String param0, String param1, String param2, String param3) {
            log(MIRLogger.getLogger(), t, param0, param1, param2, param3);
        }

        public final String getMessage(String param0, String param1, String param2, String param3) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(param0, param1, param2, param3);
        }
    }

    /**
     * The text puts {2} and {3} before {0} and {1}. With arguments ("keyspace", "ks1", "table",
     * "t1") it reads "There already exists a table with the name 't1' in the parent keyspace
     * 'ks1'".
     */
    public static final MessageInstance_String_String_String_String ERR_NAME_COLLISION = new MessageInstance_String_String_String_String(

    /* localCode */ "150",

    /* name */ "ERR_NAME_COLLISION",

    /* text */ "There already exists a {2} with the name '{3}' in the parent {0} '{1}'",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""),
            new TextLiteralParameter("3", "String", "") },

    /* level */ "FATAL",

    /* causes */ null);

    public static final MessageInstance MSG_SET_MODELPROP = new MessageInstance(

    /* localCode */ "151",

    /* name */ "MSG_SET_MODELPROP",

    /* text */ "Setting model properties",

    /* parameters */ null,

    /* level */ "STATUS",

    /* causes */ null);

    public static final MessageInstance MSG_CREATING_METAORIGIN = new MessageInstance(

    /* localCode */ "152",

    /* name */ "MSG_CREATING_METAORIGIN",

    /* text */ "Creating meta origin",

    /* parameters */ null,

    /* level */ "STATUS",

    /* causes */ null);

    /**
     * Message taking one int argument. The number is converted to text before it reaches the
     * shared String-based formatting.
     */
    public static class MessageInstance_int extends MessageLiteral {
        public MessageInstance_int(String localCode, String name, String text, TextLiteralParameter[] parameters,
                String level, PossibleCause[] causes) {
            super(localCode, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return "MBI_APCHCASS" + "_" + super.getGlobalCode();
        }

        public final String toString(int param0) {
            // String.valueOf gives the decimal form, so 7 renders as "7" and -1 as "-1".
            return createParameterizedText(String.valueOf(param0));
        }

        public final LogEvent generateLogEvent(Throwable t, int param0) {
            String message = createParameterizedText(String.valueOf(param0));
            LogEvent ev = new LogEvent(message, getLevel(), getGlobalCode(), /* context */ null);
            // Uses the same conversion as the message text, so the recorded parameter always
            // matches what the reader sees.
            ev.setParameters(new String[] { String.valueOf(param0) });

            if (t != null) {
                ev.setStackTrace(t);
            }

            return ev;
        }

        public final void log(MIRLogger logger, Throwable t, int param0) {
            logger.log(generateLogEvent(t, param0));
        }

        public final void log(int param0) {
            log(MIRLogger.getLogger(), /* t */null, param0);
        }

        public final void log(MIRLogger logger, int param0) {
            log(logger, /* t */null, param0);
        }

        public final void log(Throwable t, int param0) {
            log(MIRLogger.getLogger(), t, param0);
        }

        public final String getMessage(int param0) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(String.valueOf(param0));
        }
    }

    /**
     * Its parameter is declared with type "int", matching this class. It logs at INFO, while the
     * sibling creation counters below log at STATUS.
     */
    public static final MessageInstance_int MSG_CREATING_CLASSFIERS = new MessageInstance_int(

    /* localCode */ "153",

    /* name */ "MSG_CREATING_CLASSFIERS",

    /* text */ "Creating classifiers ({0} items)",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") },

    /* level */ "INFO",

    /* causes */ null);

    public static final MessageInstance_int MSG_CREATING_FEATURES = new MessageInstance_int(

    /* localCode */ "154",

    /* name */ "MSG_CREATING_FEATURES",

    /* text */ "Creating features ({0} items)",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") },

    /* level */ "STATUS",

    /* causes */ null);

    public static final MessageInstance_int MSG_CREATING_INDEXES = new MessageInstance_int(

    /* localCode */ "155",

    /* name */ "MSG_CREATING_INDEXES",

    /* text */ "Creating indexes ({0} index members)",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") },

    /* level */ "STATUS",

    /* causes */ null);

    /**
     * Count message; {0} receives the number of items passed to whichever log overload is called.
     */
    public static final MessageInstance_int MSG_CREATING_STATEMENT = new MessageInstance_int(

    /* localCode */ "156",

    /* name */ "MSG_CREATING_STATEMENT",

    /* text */ "Init views statement ({0} items)",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") },

    /* level */ "STATUS",

    /* causes */ null);

    /**
     * Warning whose {0} names the schema that was skipped.
     */
    public static final MessageInstance_String WRN_EMPTY_DATASCHEMA = new MessageInstance_String(

    /* localCode */ "157",

    /* name */ "WRN_EMPTY_DATASCHEMA",

    /* text */ "The empty database schema '{0}' is ignored.",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },

    /* level */ "WARNING",

    /* causes */ null);

    public static final MessageInstance MSG_SCHEMAS_LIST_LOAD_FAILED = new MessageInstance(

    /* localCode */ "161",

    /* name */ "MSG_SCHEMAS_LIST_LOAD_FAILED",

    /* text */ "Could not load schema list.",

    /* parameters */ null,

    /* level */ "FATAL",

    /* causes */ null);

    public static final MessageInstance MSG_TEST_EXECUTED = new MessageInstance(

    /* localCode */ "162",

    /* name */ "MSG_TEST_EXECUTED",

    /* text */ "Testing the database connection",

    /* parameters */ null,

    /* level */ "STATUS",

    /* causes */ null);

    public static final MessageInstance MSG_CONNECTION_TEST_FAILED = new MessageInstance(

    /* localCode */ "163",

    /* name */ "MSG_CONNECTION_TEST_FAILED",

    /* text */ "Could not open the database driver connection.",

    /* parameters */ null,

    /* level */ "FATAL",

    /* causes */ null);

    /**
     * Same argument layout as ERR_NAME_COLLISION, with {0} and {1} naming the parent and {2} and
     * {3} the child, but logged as a WARNING instead of FATAL.
     */
    public static final MessageInstance_String_String_String_String WRN_DUPLICATE_ENTRY = new MessageInstance_String_String_String_String(

    /* localCode */ "168",

    /* name */ "WRN_DUPLICATE_ENTRY",

    /* text */ "There {2} with the name '{3}' is referenced multiple times in the {0} '{1}'",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""),
            new TextLiteralParameter("3", "String", "") },

    /* level */ "WARNING",

    /* causes */ null);

    public static final MessageInstance_int MSG_CREATING_PK = new MessageInstance_int(

    /* localCode */ "169",

    /* name */ "MSG_CREATING_PK",

    /* text */ "Creating Primary Keys ({0} columns)",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") },

    /* level */ "INFO",

    /* causes */ null);

    /**
     * Fatal message with no arguments, so it cannot say which keyspace names were rejected.
     */
    public static final MessageInstance WRN_WRONG_KEYSPACE_NAME = new MessageInstance(

    /* localCode */ "170",

    /* name */ "WRN_WRONG_KEYSPACE_NAME",

    /* text */ "Names of keyspaces are wrong",

    /* parameters */ null,

    /* level */ "FATAL",

    /* causes */ null);

    /**
     * This message and those after it each take one String, meant to carry the detail of the named
     * exception during certificate, SSL or keystore setup.
     */
    public static final MessageInstance_String MSG_TRUSTED_CA_CERTIFICATES_KSE = new MessageInstance_String(

    /* localCode */ "171",

    /* name */ "MSG_TRUSTED_CA_CERTIFICATES_KSE",

    /* text */ "Error initializing trusted CA certificates, KeyStoreException: {0}",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },

    /* level */ "FATAL",

    /* causes */ null);

    public static final MessageInstance_String MSG_TRUSTED_CA_CERTIFICATES_CE = new MessageInstance_String(

    /* localCode */ "172",

    /* name */ "MSG_TRUSTED_CA_CERTIFICATES_CE",

    /* text */ "Error initializing trusted CA certificates, CertificateException: {0}",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },

    /* level */ "FATAL",

    /* causes */ null);

    public static final MessageInstance_String MSG_SSL_SOCKET_FACTORY_KME = new MessageInstance_String(

    /* localCode */ "173",

    /* name */ "MSG_SSL_SOCKET_FACTORY_KME",

    /* text */ "Failed to create a SSL socket factory, KeyManagementException: {0}",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },

    /* level */ "FATAL",

    /* causes */ null);

    public static final MessageInstance_String MSG_SSL_SOCKET_FACTORY_NSAE = new MessageInstance_String(

    /* localCode */ "174",

    /* name */ "MSG_SSL_SOCKET_FACTORY_NSAE",

    /* text */ "Failed to create a SSL socket factory, NoSuchAlgorithmException: {0}",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },

    /* level */ "FATAL",

    /* causes */ null);

    public static final MessageInstance_String MSG_TRANSPORT_INIT_TE = new MessageInstance_String(

    /* localCode */ "175",

    /* name */ "MSG_TRANSPORT_INIT_TE",

    /* text */ "Error during transport initialization, TransportException: {0}",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },

    /* level */ "FATAL",

    /* causes */ null);

    public static final MessageInstance_String MSG_LOAD_KEYSTORE_IOE = new MessageInstance_String(

    /* localCode */ "176",

    /* name */ "MSG_LOAD_KEYSTORE_IOE",

    /* text */ "Error loading the KeyStore from the given input stream, IOException: {0}",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },

    /* level */ "FATAL",

    /* causes */ null);

    public static final MessageInstance_String MSG_KEYSTORE_RECOVERED_IOE = new MessageInstance_String(

    /* localCode */ "177",

    /* name */ "MSG_KEYSTORE_RECOVERED_IOE",

    /* text */ "Key in the keystore cannot be recovered, UnrecoverableKeyException: {0}",

    /* parameters */
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },

    /* level */ "FATAL",

    /* causes */ null);

    /**
     * Static access to the same value as getPrefix, so callers can get it without an instance.
     */
    public static String prefix() {
        return PREFIX;
    }

    /**
     * {@inheritDoc}
     */
    public String getPrefix() {
        // Instance form of prefix(); it returns the same constant.
        return PREFIX;
    }

    /**
     * Fixed identifier that this collection hands to the inherited logic.
     */
    protected String getDocumentId() {
        return "MIRApacheCassandraImport";
    }

    /**
     * Returns the shared static list itself rather than a copy, so any change made by a caller is
     * seen by every later caller.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }

    /**
     * A constant variable, so Java inlines it. The methods above that read it work even though it
     * is declared after them.
     */
    private static final String PREFIX = "MBI_APCHCASS";

    static {
        // The static block runs after all the field initializers above it, so none of these
        // constants is null here. Every literal declared in the class is added, in declaration
        // order.
        ALL_LITERALS.add(BRIDGE_SPEC_APACHECASSANDRA_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_CASSANDRA_URL_DEFAULT);
        ALL_LITERALS.add(BP_CASSANDRA_URL);
        ALL_LITERALS.add(BP_CASSANDRA_PORT_DEFAULT);
        ALL_LITERALS.add(BP_CASSANDRA_PORT);
        ALL_LITERALS.add(BP_CASSANDRA_USER);
        ALL_LITERALS.add(BP_PASSWORD);
        ALL_LITERALS.add(BP_CASSANDRA_TRUSTSTORE);
        ALL_LITERALS.add(BP_STOREPASS);
        ALL_LITERALS.add(BP_CASSANDRA_KEYSTORE);
        ALL_LITERALS.add(BP_KEYPASS);
        ALL_LITERALS.add(BP_CASSANDRA_DRIVER_DIR_DEFAULT);
        ALL_LITERALS.add(BP_CASSANDRA_DRIVER_DIR);
        ALL_LITERALS.add(BP_CASSANDRA_KEYSPACE);
        ALL_LITERALS.add(BP_CASSANDRA_TABLE);
        ALL_LITERALS.add(BP_CASSANDRA_IMPORT_INDEXES);
        ALL_LITERALS.add(BP_USE_SSL);
        ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
        ALL_LITERALS.add(BP_MISCELLANEOUS);
        ALL_LITERALS.add(MSG_CONNECTION_FAILED);
        ALL_LITERALS.add(DBG_CONNECTED);
        ALL_LITERALS.add(MSG_LOADING_CLASSIFIERS);
        ALL_LITERALS.add(MSG_LOADING_METADATA_FROM_DBMS);
        ALL_LITERALS.add(ERR_NAME_COLLISION);
        ALL_LITERALS.add(MSG_SET_MODELPROP);
        ALL_LITERALS.add(MSG_CREATING_METAORIGIN);
        ALL_LITERALS.add(MSG_CREATING_CLASSFIERS);
        ALL_LITERALS.add(MSG_CREATING_FEATURES);
        ALL_LITERALS.add(MSG_CREATING_INDEXES);
        ALL_LITERALS.add(MSG_CREATING_STATEMENT);
        ALL_LITERALS.add(WRN_EMPTY_DATASCHEMA);
        ALL_LITERALS.add(MSG_SCHEMAS_LIST_LOAD_FAILED);
        ALL_LITERALS.add(MSG_TEST_EXECUTED);
        ALL_LITERALS.add(MSG_CONNECTION_TEST_FAILED);
        ALL_LITERALS.add(WRN_DUPLICATE_ENTRY);
        ALL_LITERALS.add(MSG_CREATING_PK);
        ALL_LITERALS.add(WRN_WRONG_KEYSPACE_NAME);
        ALL_LITERALS.add(MSG_TRUSTED_CA_CERTIFICATES_KSE);
        ALL_LITERALS.add(MSG_TRUSTED_CA_CERTIFICATES_CE);
        ALL_LITERALS.add(MSG_SSL_SOCKET_FACTORY_KME);
        ALL_LITERALS.add(MSG_SSL_SOCKET_FACTORY_NSAE);
        ALL_LITERALS.add(MSG_TRANSPORT_INIT_TE);
        ALL_LITERALS.add(MSG_LOAD_KEYSTORE_IOE);
        // This is the last registration. The localization load that follows runs once, on a
        // throwaway instance, only after the list is complete, so a new literal must be added
        // above this point to take part.
        ALL_LITERALS.add(MSG_KEYSTORE_RECOVERED_IOE);

        (new MBI_APCHCASS()).loadLocalizations();
    }
}

/*
 * Defines the localizable text for the MongoDB import bridge: its description, each connection and
 * import option with its default and choice lists, and the log messages the bridge can emit. Each
 * constant is built by a static field initializer, and the static block then adds all of them to
 * one shared list. The class then creates one instance of itself so that localizations are loaded
 * while the class is being initialized. listAllTextLiterals hands that shared list to the
 * inherited TextLiteralsCollection machinery. Nested classes fix how many string arguments a text
 * or message takes and give it matching toString, getMessage and log methods.
 */
package MITI.messages.MIRMongoDB;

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

/**
 * Only the static members are declared here; the instance created in the static block exists only
 * to call the inherited loadLocalizations.
 */
public class MBI_MONGODB extends TextLiteralsCollection
{
	/**
	 * Static initializers run in textual order, so this list must stay declared above the static
	 * block. If it were moved below the block, add would be called on null while the class
	 * initializes. It is filled once and never cleared.
	 */
	private static final java.util.ArrayList<TextLiteral> ALL_LITERALS = new java.util.ArrayList<TextLiteral>();
	
	/**
	 * Shared by the static prefix() and the instance getPrefix(), so both always return the same
	 * value.
	 */
	private static final java.lang.String PREFIX = "MBI_MONGODB";

/**
* Returns: "MBI_MONGODB"
*/
	public static java.lang.String prefix() { return PREFIX; }

/**
* Returns: "MBI_MONGODB"
*/
	public java.lang.String getPrefix() { return PREFIX; }

/**
* Returns: "MIRMongoDbImport"
*/
	protected java.lang.String getDocumentId() { return "MIRMongoDbImport"; }
	/**
	 * A text that takes exactly one string argument. toString(parameter1) wraps that argument in a
	 * one-element array, so it can only fill slot {0}.
	 */
	public static class TextInstance_String extends ParameterizedTextLiteral
	{
		public TextInstance_String(java.lang.String code, java.lang.String name, java.lang.String text, TextLiteralParameter[] parameters)
		{
			super(code, name, text, parameters);
		
		}
		
		public final java.lang.String toString(java.lang.String parameter1)
		{
			return createParameterizedText(new java.lang.String[] { parameter1 });
		}
	}
		
	/**
	 * Declares one String parameter named "0", so callers format it through
	 * TextInstance_String.toString with a single argument.
	 */
	public static final TextInstance_String BRIDGE_SPEC_MONGODB_IMPORT_DESCRIPTION = 
		new TextInstance_String("MongoDBImportDescription", "BRIDGE_SPEC_MONGODB_IMPORT_DESCRIPTION", " IMPORTING FROM MONGODB USING NATIVE JAVA DRIVER.    This bridge establishes a connection to the MongoDB server using native Java driver in order to extract the physical metadata.   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.  \n\n\nBridge will assign a data type for each JSON attribute according to following samples: \n\"_id\" : { \"$oid\": \"50a9c951300493f64fbffdb6\" } STRING (SQL_VARCHAR) \n\"dateExample\" : { \"$date\" : \"2014-01-01T05:00:00.000Z\"} DATE_8 (SQL_DATE) \n\"isoDateExample\" : { \"$date\" : 1491461103897 } DATE_8 (SQL_DATE) \n\"timestampExample\" : { \"$timestamp\" : { \"t\" : 1412180887, \"i\" : 1 } } TIMESTAMP (SQL_TIMESTAMP) \n\"stringDateExample\" : \"Thu Apr 06 2017 09:41:51 GMT+0300 (FLE Standard Time)\" STRING (SQL_VARCHAR) \n\"numberLongExample\" : { \"$numberLong\": \"7494814965\" } LONG_8 (SQL_BIGINT) \n\"booleanSample\" : true BOOLEAN_1 (SQL_BOOLEAN) \n\"stringSample\" : \"some text\" STRING (SQL_VARCHAR) \n\"expNumberSample\" : 2.99792458e8 DOUBLE_10_5 (SQL_DOUBLE) \n\"smallNumberSample\" : -1 LONG_8 (SQL_BIGINT) \n\"numberSample\" : 3 LONG_8 (SQL_BIGINT) \n\"floatSample\" : 3.141592653589793238462643383279 DOUBLE_10_5 (SQL_DOUBLE) \n\"rfc7493bignumber\" : \"9007199254740992\" STRING (SQL_VARCHAR) \n\"expStringSample\" : \"2.99792458e8\" STRING (SQL_VARCHAR) \n\"arraySample\" : [1, 2, 3] array (SQL_ARRAY) \n\"objectEmptySample\" : {} STRING (SQL_VARCHAR) \n\"nullSample\" : null undefined \n\"nullStringSample\" : \"null\" STRING (SQL_VARCHAR) ", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") });
	
	/**
	 * A text with no arguments. toString() passes an empty argument array, so the stored text is
	 * formatted without substitutions.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(java.lang.String code, java.lang.String name, java.lang.String text, TextLiteralParameter[] parameters)
		{
			super(code, name, text, parameters);
		
		}
		
		public final java.lang.String toString()
		{
			return createParameterizedText(new java.lang.String[] {  });
		}
	}
		
	/**
	 * Default literals here and below are TextInstance objects with a null parameter array. They
	 * are passed as the last constructor argument of the option that follows them.
	 */
	public static final TextInstance BP_JAVA_DRIVER_DIR_DEFAULT = 
		new TextInstance("BP_JAVA_DRIVER_DIR_DEFAULT", "BP_JAVA_DRIVER_DIR_DEFAULT", "", null);
	/**
	 * The option arguments follow one pattern throughout the file: code, name, the label twice, a
	 * type word ("Directory", "String", "Numeric", "Enumerated", "Boolean", "Password",
	 * "Repository_Subset"), the help text, an enumeration or null, and a default or null.
	 */
	public static final BridgeOptionLiteral BP_JAVA_DRIVER_DIR = 
		new BridgeOptionLiteral("BP_JAVA_DRIVER_DIR", "BP_JAVA_DRIVER_DIR", "Java library directory", "Java library directory", "Directory", "Location of MongoDB Java driver and related libraries.\n\nBridge requires mongo-java-driver-3.2.2.jar\n\nThis jar can be downloaded at http://mongodb.github.io/mongo-java-driver/?_ga=1.91573146.1222805892.1458251338", null, BP_JAVA_DRIVER_DIR_DEFAULT);
	public static final TextInstance BP_MONGODB_URL_DEFAULT = 
		new TextInstance("BP_MONGODB_URL_DEFAULT", "BP_MONGODB_URL_DEFAULT", "jdbc:hive2://hostname:portNumber/", null);
	/**
	 * No default literal is passed here, unlike the port option, which does pass one.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_URL = 
		new BridgeOptionLiteral("BP_MONGODB_URL", "BP_MONGODB_URL", "Host", "Host", "String", "Name or IP address of MongoDB server host. If not specified the default value of localhost (127.0.0.1) will be used.", null, null);
	public static final TextInstance BP_DRIVER_DEFAULT = 
		new TextInstance("BP_DRIVER_DEFAULT", "BP_DRIVER_DEFAULT", "None", null);
	public static final TextLiteral BP_DRIVER_363 = 
		new TextLiteral("3.6.3", "BP_DRIVER_363", "3.6.3");
	/**
	 * These int constants give each choice's position in BP_DRIVER_ENUM's array, so 0 selects
	 * BP_DRIVER_363 and 1 selects BP_DRIVER_320. Reordering the array or inserting a choice means
	 * renumbering them.
	 */
	public static final int _BP_DRIVER_363 = 0;
	public static final TextLiteral BP_DRIVER_320 = 
		new TextLiteral("3.2.0", "BP_DRIVER_320", "3.2.0");
	public static final int _BP_DRIVER_320 = 1;
	/**
	 * The array order here defines the indexes that the _BP_DRIVER_* constants rely on.
	 */
	public static final BridgeOptionEnumerationLiteral BP_DRIVER_ENUM = 
		new BridgeOptionEnumerationLiteral("BP_DRIVER_ENUM", "BP_DRIVER_ENUM", "", new TextLiteral[] { BP_DRIVER_363, BP_DRIVER_320 });
	/**
	 * Enumerated option: BP_DRIVER_ENUM supplies the choices, and the default BP_DRIVER_363 is the
	 * same object as the enumeration's first entry.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_VERS = 
		new BridgeOptionLiteral("BP_DRIVER_VERS", "BP_DRIVER_VERS", "Driver version", "Driver version", "Enumerated", "Choose driver version according to database server requirements:\n", BP_DRIVER_ENUM, BP_DRIVER_363);
	public static final TextInstance BP_AUTH_MODE_DEFAULT = 
		new TextInstance("BP_AUTH_MODE_DEFAULT", "BP_AUTH_MODE_DEFAULT", "None", null);
	public static final TextLiteral BP_AUTH_MODE_NONE = 
		new TextLiteral("None", "BP_AUTH_MODE_NONE", "None");
	/**
	 * Index 0 in BP_AUTH_MODE_ENUM; _BP_AUTH_MODE_BASIC is index 1, matching the array on the
	 * enumeration line below.
	 */
	public static final int _BP_AUTH_MODE_NONE = 0;
	public static final TextLiteral BP_AUTH_MODE_BASIC = 
		new TextLiteral("Basic (MONGODB-CR or SCRAM-SHA-1)", "BP_AUTH_MODE_BASIC", "Basic (MONGODB-CR or SCRAM-SHA-1)");
	public static final int _BP_AUTH_MODE_BASIC = 1;
	public static final BridgeOptionEnumerationLiteral BP_AUTH_MODE_ENUM = 
		new BridgeOptionEnumerationLiteral("BP_AUTH_MODE_ENUM", "BP_AUTH_MODE_ENUM", "", new TextLiteral[] { BP_AUTH_MODE_NONE, BP_AUTH_MODE_BASIC });
	/**
	 * Defaults to BP_AUTH_MODE_NONE, the first choice of BP_AUTH_MODE_ENUM.
	 */
	public static final BridgeOptionLiteral BP_AUTH_MODE = 
		new BridgeOptionLiteral("BP_AUTH_MODE", "BP_AUTH_MODE", "Authentication Mode", "Authentication Mode", "Enumerated", "Specify Authentication Mode:\n", BP_AUTH_MODE_ENUM, BP_AUTH_MODE_NONE);
	public static final TextInstance BP_MONGODB_AUTHDATABASE_DEFAULT = 
		new TextInstance("BP_MONGODB_AUTHDATABASE_DEFAULT", "BP_MONGODB_AUTHDATABASE_DEFAULT", "admin", null);
	/**
	 * Free-text option whose default literal holds "admin", the database its help text names for
	 * an empty value.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_AUTHDATABASE = 
		new BridgeOptionLiteral("BP_MONGODB_AUTHDATABASE", "BP_MONGODB_AUTHDATABASE", "Authentication Database", "Authentication Database", "String", "Description: you can specify user authentication database.\n\nWhen the option is empty - will be used 'admin' database.\n\n", null, BP_MONGODB_AUTHDATABASE_DEFAULT);
	public static final TextInstance BP_MONGODB_DATABASE_DEFAULT = 
		new TextInstance("BP_MONGODB_DATABASE_DEFAULT", "BP_MONGODB_DATABASE_DEFAULT", "", null);
	/**
	 * Typed "Repository_Subset" rather than "String"; its default literal is an empty string,
	 * matching the help text's rule that an empty list imports every database.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_DATABASE = 
		new BridgeOptionLiteral("BP_MONGODB_DATABASE", "BP_MONGODB_DATABASE", "Databases", "Databases", "Repository_Subset", "Description: you can specify a list of MongoDB databases to be imported.\n\nThe list can have one or more database names separated by semicolons (e.g. database1; database2).\nWhen the list is empty - all accessible databases are imported.\n\n", null, BP_MONGODB_DATABASE_DEFAULT);
	public static final TextInstance BP_MONGODB_COLLECTIONS_DEFAULT = 
		new TextInstance("BP_MONGODB_COLLECTIONS_DEFAULT", "BP_MONGODB_COLLECTIONS_DEFAULT", "", null);
	/**
	 * The wildcard and NOT exclusion syntax is only described in this help text. Parsing it
	 * happens elsewhere.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_COLLECTIONS = 
		new BridgeOptionLiteral("BP_MONGODB_COLLECTIONS", "BP_MONGODB_COLLECTIONS", "Collections", "Collections", "Repository_Subset", " Description: you can specify a list of MongoDB collections to be imported.\n When the list is empty all available collections are imported.\nThe list can have one or more collection names separated by semicolons (e.g. collection1; collection2).\nYou can specify collection name patterns using wildcards expressions syntax.\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get collection names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\n To exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n", null, BP_MONGODB_COLLECTIONS_DEFAULT);
	public static final TextInstance BP_MONGODB_MISCELLANEOUS_DEFAULT = 
		new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MONGODB_MISCELLANEOUS_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_MONGODB_MISCELLANEOUS = 
		new BridgeOptionLiteral("BP_MONGODB_MISCELLANEOUS", "BP_MONGODB_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G -f 100 -j -Dname=value -Xms1G \n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -s import system objects that are skipped by default (e.g. -s) \n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-zip exportFolder folder to store MongoDb documents as Json files (e.g -zip c:/temp/mongodb-json)\n-j the last option that is followed by Java command line options (e.g. -j -Djavax.net.ssl.trustStore=[path to a trust store] -Djavax.net.ssl.trustStorePassword=[password] -Xms1G).\n-hadoop key1=val1;key2=val2 to manualy set hadoop configuration options\n-mask use it when do not want to provide data values, but metadata only\n", null, BP_MONGODB_MISCELLANEOUS_DEFAULT);
	/**
	 * Neither an enumeration nor a default is given, so both trailing arguments are null.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_USER = 
		new BridgeOptionLiteral("BP_MONGODB_USER", "BP_MONGODB_USER", "User", "User", "String", "The MongoDB user name on whose behalf the connection is being made. If not specified the anonymous will be used.", null, null);
	public static final TextInstance BP_MONGODB_PORT_DEFAULT = 
		new TextInstance("BP_MONGODB_PORT_DEFAULT", "BP_MONGODB_PORT_DEFAULT", "27017", null);
	/**
	 * The numeric default is still stored as text ("27017") in a TextInstance.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_PORT = 
		new BridgeOptionLiteral("BP_MONGODB_PORT", "BP_MONGODB_PORT", "Port", "Port", "Numeric", "MongoDB service port. If not specified the default value of 27017 will be used.", null, BP_MONGODB_PORT_DEFAULT);
	/**
	 * No default literal is passed. The number quoted in the help text exists only as prose.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_SAMPLE_DOCUMENTS = 
		new BridgeOptionLiteral("BP_MONGODB_SAMPLE_DOCUMENTS", "BP_MONGODB_SAMPLE_DOCUMENTS", "Number of sample documents", "Number of sample documents", "Numeric", "Number of sample documents to be analyzed. If not specified, the default value of 1000 will be used used.", null, null);
	/**
	 * Uses the "Password" type word in both the label and the type position. There is no default.
	 */
	public static final BridgeOptionLiteral BP_PASSWORD = 
		new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password", "The MongoDB user's password on whose behalf the connection is being made.", null, null);
	public static final TextInstance BP_MONGODB_DRIVER_DIR_DEFAULT = 
		new TextInstance("BP_MONGODB_DRIVER_DIR_DEFAULT", "BP_MONGODB_DRIVER_DIR_DEFAULT", "???", null);
	public static final BridgeOptionLiteral BP_MONGODB_DRIVER_DIR = 
		new BridgeOptionLiteral("BP_MONGODB_DRIVER_DIR", "BP_MONGODB_DRIVER_DIR", "MongoDB driver location", "MongoDB driver location", "Directory", "A directory containing the JAR files neccessary to access MongoDB.", null, BP_MONGODB_DRIVER_DIR_DEFAULT);
	/**
	 * Reuses the shared boolean enumeration from MBCM instead of declaring its own, with the false
	 * value as the default.
	 */
	public static final BridgeOptionLiteral BP_USE_SSL = 
		new BridgeOptionLiteral("BP_USE_SSL", "BP_USE_SSL", "Use SSL protocol to connect", "Use SSL protocol to connect", "Boolean", "Set this parameter to True when the MongoDB server uses TLS/SSL to encrypt MongoDB's network traffic.\n\nMongoDB uses SSL to encrypt connections between the server and clients. It does not use it for authenticating and authorizing clients. It the responsibility of the server to employ a valid certificate. The bridge accepts any server SSL certificate.\n\nIf you need to ensure that the bridge is able to validate the SSL certificate presented by the server you need to set several JVM system properties using the -j option in the Miscellaneous parameter according to:\nhttp://mongodb.github.io/mongo-java-driver/3.0/driver/reference/connecting/ssl/\n", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	/**
	 * A log message that takes two string arguments. Every log, format and getMessage overload
	 * here builds the same two-element array {parameter1, parameter2}.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(java.lang.String code, java.lang.String name, java.lang.String text, TextLiteralParameter[] parameters, java.lang.String level, PossibleCause[] causes)
		{
			super(code, name, text, parameters, level, causes);
		
		}
		
		/**
		 * Prefixes whatever code the base class reports with "MBI_MONGODB_", keeping this
		 * collection's codes apart from other message collections.
		 */
		public java.lang.String getGlobalCode()
		{
			return "MBI_MONGODB_" + super.getGlobalCode();
		}
		
		public final java.lang.String toString(java.lang.String parameter1, java.lang.String parameter2)
		{
			return createParameterizedText(new java.lang.String[] { parameter1, parameter2 });
		}
		
		/**
		 * Formats the text, then creates a LogEvent from it with the message level and prefixed
		 * code. The raw arguments are stored separately on the event. A stack trace is attached
		 * only when cause is not null, so passing null yields an event with no trace.
		 */
		public final LogEvent generateLogEvent(Throwable cause, java.lang.String parameter1, java.lang.String parameter2)
		{
			java.lang.String text = createParameterizedText(new java.lang.String[] { parameter1, parameter2 });
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new java.lang.String[]{ parameter1, parameter2 });
			if (cause != null)
				logEvent.setStackTrace(cause);
			return logEvent;
		}
		
		/**
		 * Every other log overload ends here. The overloads without a logger use
		 * MIRLogger.getLogger(), and those without a cause pass null.
		 */
		public final void log(MIRLogger logger, Throwable cause, java.lang.String parameter1, java.lang.String parameter2)
		{
			logger.log(generateLogEvent(cause, parameter1, parameter2));
		}
		
		public final void log(java.lang.String parameter1, java.lang.String parameter2)
		{
			log(MIRLogger.getLogger(), null, parameter1, parameter2);
		}
		
		public final void log(MIRLogger logger, java.lang.String parameter1, java.lang.String parameter2)
		{
			log(logger, null, parameter1, parameter2);
		}
		
		public final void log(Throwable cause, java.lang.String parameter1, java.lang.String parameter2)
		{
			log(MIRLogger.getLogger(), cause, parameter1, parameter2);
		}
		
		/**
		 * Produces "[" + global code + "] " + formatted text, so the prefixed code leads the
		 * returned string.
		 */
		public final java.lang.String getMessage(java.lang.String parameter1, java.lang.String parameter2)
		{
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new java.lang.String[] { parameter1, parameter2 });
		}
	}
	
	/**
	 * {0} receives the URL and {1} the failure reason, in that order, through the two-argument
	 * methods. Level "FATAL".
	 */
	public static final MessageInstance_String_String MSG_CONNECTION_FAILED = 
		new MessageInstance_String_String("144", "MSG_CONNECTION_FAILED", "Connection to the MongoDB (with URL {0}) failed: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "FATAL", null);
	/**
	 * Same structure as MessageInstance_String_String, but it takes exactly one argument, which
	 * fills slot {0}.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(java.lang.String code, java.lang.String name, java.lang.String text, TextLiteralParameter[] parameters, java.lang.String level, PossibleCause[] causes)
		{
			super(code, name, text, parameters, level, causes);
		
		}
		
		public java.lang.String getGlobalCode()
		{
			return "MBI_MONGODB_" + super.getGlobalCode();
		}
		
		public final java.lang.String toString(java.lang.String parameter1)
		{
			return createParameterizedText(new java.lang.String[] { parameter1 });
		}
		
		/**
		 * Same steps as the two-argument version, with a one-element parameter array.
		 */
		public final LogEvent generateLogEvent(Throwable cause, java.lang.String parameter1)
		{
			java.lang.String text = createParameterizedText(new java.lang.String[] { parameter1 });
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new java.lang.String[]{ parameter1 });
			if (cause != null)
				logEvent.setStackTrace(cause);
			return logEvent;
		}
		
		/**
		 * Every one-argument log overload ends here, using the default logger or a null cause when
		 * those are omitted.
		 */
		public final void log(MIRLogger logger, Throwable cause, java.lang.String parameter1)
		{
			logger.log(generateLogEvent(cause, parameter1));
		}
		
		public final void log(java.lang.String parameter1)
		{
			log(MIRLogger.getLogger(), null, parameter1);
		}
		
		public final void log(MIRLogger logger, java.lang.String parameter1)
		{
			log(logger, null, parameter1);
		}
		
		public final void log(Throwable cause, java.lang.String parameter1)
		{
			log(MIRLogger.getLogger(), cause, parameter1);
		}
		
		/**
		 * Same "[code] text" layout as the two-argument getMessage.
		 */
		public final java.lang.String getMessage(java.lang.String parameter1)
		{
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new java.lang.String[] { parameter1 });
		}
	}
	
	/**
	 * Logged at level "STATUS", unlike the two "FATAL" messages, with the server name as its
	 * single argument.
	 */
	public static final MessageInstance_String DBG_CONNECTED = 
		new MessageInstance_String("145", "DBG_CONNECTED", "Connected to the MongoDB server '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * {0} names the kind of list that failed to load, so one message covers several lists.
	 */
	public static final MessageInstance_String MSG_SCHEMAS_LIST_LOAD_FAILED = 
		new MessageInstance_String("161", "MSG_SCHEMAS_LIST_LOAD_FAILED", "Could not load {0} list.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);

	/**
	 * Returns the shared static list itself, not a copy, so any change a caller makes is seen by
	 * every instance.
	 */
	protected java.util.ArrayList<TextLiteral> listAllTextLiterals()
	{
		return MBI_MONGODB.ALL_LITERALS;
	}

/**
 * Runs after every static field initializer above it, so each constant added here is already
 * built. A new literal that is not added here will not appear in listAllTextLiterals. Creating an
 * instance inside the class's own static initialization works because the same thread is
 * initializing the class.
 */
static
	{
		// The order of the add calls follows the declaration order, and each literal is added
		// exactly once.
		ALL_LITERALS.add(BRIDGE_SPEC_MONGODB_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_JAVA_DRIVER_DIR_DEFAULT);
		ALL_LITERALS.add(BP_JAVA_DRIVER_DIR);
		ALL_LITERALS.add(BP_MONGODB_URL_DEFAULT);
		ALL_LITERALS.add(BP_MONGODB_URL);
		ALL_LITERALS.add(BP_DRIVER_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_363);
		ALL_LITERALS.add(BP_DRIVER_320);
		ALL_LITERALS.add(BP_DRIVER_ENUM);
		ALL_LITERALS.add(BP_DRIVER_VERS);
		ALL_LITERALS.add(BP_AUTH_MODE_DEFAULT);
		ALL_LITERALS.add(BP_AUTH_MODE_NONE);
		ALL_LITERALS.add(BP_AUTH_MODE_BASIC);
		ALL_LITERALS.add(BP_AUTH_MODE_ENUM);
		ALL_LITERALS.add(BP_AUTH_MODE);
		ALL_LITERALS.add(BP_MONGODB_AUTHDATABASE_DEFAULT);
		ALL_LITERALS.add(BP_MONGODB_AUTHDATABASE);
		ALL_LITERALS.add(BP_MONGODB_DATABASE_DEFAULT);
		ALL_LITERALS.add(BP_MONGODB_DATABASE);
		ALL_LITERALS.add(BP_MONGODB_COLLECTIONS_DEFAULT);
		ALL_LITERALS.add(BP_MONGODB_COLLECTIONS);
		ALL_LITERALS.add(BP_MONGODB_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MONGODB_MISCELLANEOUS);
		ALL_LITERALS.add(BP_MONGODB_USER);
		ALL_LITERALS.add(BP_MONGODB_PORT_DEFAULT);
		ALL_LITERALS.add(BP_MONGODB_PORT);
		ALL_LITERALS.add(BP_MONGODB_SAMPLE_DOCUMENTS);
		ALL_LITERALS.add(BP_PASSWORD);
		ALL_LITERALS.add(BP_MONGODB_DRIVER_DIR_DEFAULT);
		ALL_LITERALS.add(BP_MONGODB_DRIVER_DIR);
		ALL_LITERALS.add(BP_USE_SSL);
		ALL_LITERALS.add(MSG_CONNECTION_FAILED);
		ALL_LITERALS.add(DBG_CONNECTED);
		// Localizations are loaded only after this last add, so the list is complete when loading
		// runs.
		ALL_LITERALS.add(MSG_SCHEMAS_LIST_LOAD_FAILED);
		
		// instantiating a MBI_MONGODB class object in order to load external localizations

		(new MBI_MONGODB()).loadLocalizations();
	}
}

/*
 * Declares the localizable texts of the JSON import bridge: a bridge description, labels and
 * tooltips for each bridge option with some default-value literals, and two numbered log messages.
 * Each literal is a static final field that the static block later adds to ALL_LITERALS. Once the
 * list is filled, localizations are loaded on a throwaway instance. listAllTextLiterals hands the
 * same list to the base collection. The nested message class prefixes its codes with PREFIX and
 * routes every log overload to one method.
 */
package MITI.messages.MIRJson;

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
 * Text literals collection for the JSON import bridge.
 */
public class MBI_JSON extends TextLiteralsCollection {

	/**
	 * Static fields initialize in textual order, so this list and every literal field exist before
	 * the static block adds them.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/**
	 * Used both as the getPrefix result and as the leading part of every message global code.
	 */
	private static final String PREFIX = "MBI_JSON";

	/**
	 * Static, so callers can get the prefix without an instance; the getPrefix override delegates
	 * here.
	 */
	public static String prefix() {
		return PREFIX;
	}

	@Override
	public String getPrefix() {
		return prefix();
	}

	@Override
	protected String getDocumentId() {
		return "MIRJsonImport";
	}

	/**
	 * Literal with a single String parameter; toString(arg0) passes arg0 as the only argument to
	 * createParameterizedText.
	 */
	public static class TextInstance_String extends ParameterizedTextLiteral {
		public TextInstance_String(String name, String code, String defaultValue, TextLiteralParameter[] parameters) {
			super(name, code, defaultValue, parameters);
		}

		public final String toString(String arg0) {
			return createParameterizedText(new String[] {arg0});
		}
	}
	/**
	 * Declares one String parameter named "0". The text pairs sample JSON attribute forms with the
	 * data type the bridge assigns to each.
	 */
	public static final TextInstance_String BRIDGE_SPEC_JSON_IMPORT_DESCRIPTION = new TextInstance_String("JsonImportDescription", "BRIDGE_SPEC_JSON_IMPORT_DESCRIPTION", " IMPORTING METADATA FROM JSON FILES USING NATIVE JAVA API. This bridge loads Json files content and parse loaded documents in order to extract the physical metadata.   Please refer to the individual parameter's tool tips for more detailed examples.  \n\n\nBridge will assign a data type for each JSON attribute according to following samples: \n\"_id\" : { \"$oid\": \"50a9c951300493f64fbffdb6\" } STRING (SQL_VARCHAR) \n\"dateExample\" : { \"$date\" : \"2014-01-01T05:00:00.000Z\"} DATE_8 (SQL_DATE) \n\"isoDateExample\" : { \"$date\" : 1491461103897 } DATE_8 (SQL_DATE) \n\"timestampExample\" : { \"$timestamp\" : { \"t\" : 1412180887, \"i\" : 1 } } TIMESTAMP (SQL_TIMESTAMP) \n\"stringDateExample\" : \"Thu Apr 06 2017 09:41:51 GMT+0300 (FLE Standard Time)\" STRING (SQL_VARCHAR) \n\"numberLongExample\" : { \"$numberLong\": \"7494814965\" } LONG_8 (SQL_BIGINT) \n\"booleanSample\" : true BOOLEAN_1 (SQL_BOOLEAN) \n\"stringSample\" : \"some text\" STRING (SQL_VARCHAR) \n\"expNumberSample\" : 2.99792458e8 DOUBLE_10_5 (SQL_DOUBLE) \n\"smallNumberSample\" : -1 LONG_8 (SQL_BIGINT) \n\"numberSample\" : 3 LONG_8 (SQL_BIGINT) \n\"floatSample\" : 3.141592653589793238462643383279 DOUBLE_10_5 (SQL_DOUBLE) \n\"rfc7493bignumber\" : \"9007199254740992\" STRING (SQL_VARCHAR) \n\"expStringSample\" : \"2.99792458e8\" STRING (SQL_VARCHAR) \n\"arraySample\" : [1, 2, 3] array (SQL_ARRAY) \n\"objectEmptySample\" : {} STRING (SQL_VARCHAR) \n\"nullSample\" : null undefined \n\"nullStringSample\" : \"null\" STRING (SQL_VARCHAR) \n ",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")});

	/**
	 * Parameterless literal; toString() formats with an empty argument array.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String name, String code, String defaultValue, TextLiteralParameter[] parameters) {
			super(name, code, defaultValue, parameters);
		}

		@Override
		public final String toString() {
			return createParameterizedText(new String[] {});
		}
	}
	public static final TextInstance BP_JAVA_DRIVER_DIR_DEFAULT = new TextInstance("BP_JAVA_DRIVER_DIR_DEFAULT", "BP_JAVA_DRIVER_DIR_DEFAULT", "", null);
	/**
	 * Takes the literal declared just above as its last argument; the tooltip lists the libraries
	 * required in that directory.
	 */
	public static final BridgeOptionLiteral BP_JAVA_DRIVER_DIR = new BridgeOptionLiteral("BP_JAVA_DRIVER_DIR", "BP_JAVA_DRIVER_DIR", "Java library directory", "Java library directory", "Directory", "Location of Json Java driver and related libraries. Bridge requires:\n - mongodb-driver-3.2.2.jar or higher;\n - bson-3.2.2.jar or higher;\n - mongodb-driver-core-3.2.2.jar or higher;\n These jars can be downloaded at http://mongodb.github.io/mongo-java-driver/?_ga=1.91573146.1222805892.1458251338",null,BP_JAVA_DRIVER_DIR_DEFAULT);
	public static final TextInstance BP_JSON_URL_DEFAULT = new TextInstance("BP_JSON_URL_DEFAULT", "BP_JSON_URL_DEFAULT", "jdbc:hive2://hostname:portNumber/", null);
	public static final BridgeOptionLiteral BP_JSON_URL = new BridgeOptionLiteral("BP_JSON_URL", "BP_JSON_URL", "Host", "Host", "String", "Name or IP address of Json server host. If not specified the default value of localhost (127.0.0.1) will be used.",null,null);
	public static final BridgeOptionLiteral BP_JSON_DATABASE = new BridgeOptionLiteral("BP_JSON_DATABASE", "BP_JSON_DATABASE", "Database", "Database", "String", "Json Database name.",null,null);
	public static final BridgeOptionLiteral BP_JSON_COLLECTIONS = new BridgeOptionLiteral("BP_JSON_COLLECTIONS", "BP_JSON_COLLECTIONS", "Collections", "Collections", "String", "List of Json collections to be imported.",null,null);
	public static final BridgeOptionLiteral BP_JSON_USER = new BridgeOptionLiteral("BP_JSON_USER", "BP_JSON_USER", "User", "User", "String", "The Json user name on whose behalf the connection is being made. If not specified the anonymous will be used.",null,null);
	/**
	 * The tooltip of BP_JSON_PORT states the same port number as this text, so a change here means
	 * editing both.
	 */
	public static final TextInstance BP_JSON_PORT_DEFAULT = new TextInstance("BP_JSON_PORT_DEFAULT", "BP_JSON_PORT_DEFAULT", "27017", null);
	public static final BridgeOptionLiteral BP_JSON_PORT = new BridgeOptionLiteral("BP_JSON_PORT", "BP_JSON_PORT", "Port", "Port", "Numeric", "Json service port. If not specified the default value of 27017 will be used.",null,BP_JSON_PORT_DEFAULT);
	/**
	 * No default literal is passed here; the default of 100 appears only in the tooltip text.
	 */
	public static final BridgeOptionLiteral BP_JSON_SAMPLE_DOCUMENTS = new BridgeOptionLiteral("BP_JSON_SAMPLE_DOCUMENTS", "BP_JSON_SAMPLE_DOCUMENTS", "Number of sample documents", "Number of sample documents", "Numeric", "Number of sample documents to be analyzed. If not specified, the default value of 100 will be used used.",null,null);
	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password", "The Json user's password on whose behalf the connection is being made.",null,null);

	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(String number, String code, String defaultValue, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(number, code, defaultValue, parameters, level, causes);
		}

		@Override
		public String getGlobalCode() {
			// The global code becomes PREFIX, an underscore, then the base class's code.
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(String arg0) {
			return createParameterizedText(new String[] {arg0});
		}

		/**
		 * Builds a LogEvent from the formatted message, the level and the global code; a stack
		 * trace is attached only when e is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable e, String arg0) {
			String message = createParameterizedText(new String[] {arg0});
			LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] {arg0});
			if (e != null) logEvent.setStackTrace(e);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable e, String arg0) {
			// Every log overload ends here; the overloads without a logger use
			// MIRLogger.getLogger(), and those without a throwable pass null.
			logger.log(generateLogEvent(e,arg0));
		}

		public final void log(String arg0) {
			log(MIRLogger.getLogger(), null, arg0);
		}

		public final void log(MIRLogger logger, String arg0) {
			log(logger, null, arg0);
		}

		public final void log(Throwable e, String arg0) {
			log(MIRLogger.getLogger(), e, arg0);
		}

		public final String getMessage(String arg0) {
			// Produces "[" + global code + "] " followed by the formatted text.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {arg0});
		}
	}
	/**
	 * WARNING-level message whose single parameter is the file name placed at {0}.
	 */
	public static final MessageInstance_String WRN_FILE_NOT_PARSED = new MessageInstance_String("171", "WRN_FILE_NOT_PARSED", "The File '{0}' is not valid Json format and will be not imported.",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * STATUS-level message; {0} receives the location being loaded.
	 */
	public static final MessageInstance_String MSG_START_LOADING = new MessageInstance_String("172", "MSG_START_LOADING", "Loading Json files from {0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")}, "STATUS", null);

	static {
		// A literal must be added here to appear in listAllTextLiterals. The raw ArrayList casts
		// below add without generic type checks.
		ALL_LITERALS.add(BRIDGE_SPEC_JSON_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_JAVA_DRIVER_DIR_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_JAVA_DRIVER_DIR);
		ALL_LITERALS.add(BP_JSON_URL_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_JSON_URL);
		((ArrayList) ALL_LITERALS).add(BP_JSON_DATABASE);
		((ArrayList) ALL_LITERALS).add(BP_JSON_COLLECTIONS);
		((ArrayList) ALL_LITERALS).add(BP_JSON_USER);
		ALL_LITERALS.add(BP_JSON_PORT_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_JSON_PORT);
		((ArrayList) ALL_LITERALS).add(BP_JSON_SAMPLE_DOCUMENTS);
		((ArrayList) ALL_LITERALS).add(BP_PASSWORD);
		((ArrayList) ALL_LITERALS).add(WRN_FILE_NOT_PARSED);
		((ArrayList) ALL_LITERALS).add(MSG_START_LOADING);
		// Runs once, at class initialization, after every add above, so the whole list is in place
		// when localizations load.
		new MBI_JSON().loadLocalizations();
	}

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// Returns the shared static list itself, not a copy.
		return ALL_LITERALS;
	}
}

/*
 * Holds the localizable text for a WebIntelligence import bridge: a long bridge description, the
 * user-facing bridge options with their enumerations and defaults, and numbered log messages.
 * Every literal is a public static constant built during class initialization. A static block then
 * appends each of these constants to the shared ALL_LITERALS list and calls loadLocalizations on a
 * fresh instance, and listAllTextLiterals hands that same list to the base collection. Message
 * constants use one of four nested types, one per count of String arguments from zero to three.
 * Each type fills its template, prefixes its code with PREFIX, and builds or logs a LogEvent.
 */
package MITI.messages.MIRBoWebIntelligenceCommon;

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
 * The base class is driven through the protected overrides getPrefix, getDocumentId and
 * listAllTextLiterals, so all instances of this class share the same static catalogue; an instance
 * holds no literal state of its own.
 */
public class MBI_BOWEB extends TextLiteralsCollection {
	/**
	 * Declared before every literal constant and before the static block, so it is already a
	 * non-null empty list when the block appends to it. It is never replaced, only filled, and
	 * listAllTextLiterals returns it directly rather than a copy.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Used both as the collection prefix and as the leading part of every message global code, so
	 * changing it changes the codes attached to all logged events from this class.
	 */
	private static final String PREFIX = "MBI_BOWEB";
	/**
	 * Static twin of getPrefix, so callers can read the prefix without creating an instance.
	 */
	public static String prefix() { return PREFIX; }
	public String getPrefix() {
		return PREFIX;
	}
	/**
	 * The document id differs from the package and class names; it is a fixed string returned on
	 * every call.
	 */
	protected String getDocumentId() { return "MIRBoWebIntelligenceImport"; }
	/**
	 * Wraps plain and description text. The constructor passes its four arguments to
	 * ParameterizedTextLiteral unchanged, and toString renders the text with no arguments
	 * supplied.
	 */
	@SuppressWarnings("serial")
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String id, String code, String _text, TextLiteralParameter[] _paramters) {
			super(id, code, _text, _paramters);
		}
		/**
		 * Final, so subclasses cannot change what string concatenation or printing of a
		 * TextInstance produces.
		 */
		@Override
		public final String toString() { return createParameterizedText(); }
	}
	/**
	 * Message with no arguments. It prefixes the global code, renders its fixed text, and turns
	 * itself into a LogEvent; unlike the argument-taking variants, it never calls setParameters on
	 * the event.
	 */
	@SuppressWarnings("serial")
	public static class MessageInstance extends MessageLiteral {
		/**
		 * The level is stored as a plain string such as "ERROR" or "STATUS"; the constructor does
		 * not check it against any known set. Causes are passed through, and every constant in
		 * this class passes null for them.
		 */
		public MessageInstance(String id, String code, String _text, TextLiteralParameter[] _paramters, String level, PossibleCause[] _causes) {
			super(id, code, _text, _paramters, level, _causes);
		}
		/**
		 * For a base global code G, this returns "MBI_BOWEB_G". getMessage and generateLogEvent
		 * both read the code through this override, so logged events and formatted messages carry
		 * the same prefixed code.
		 */
		@Override 
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		@Override
		public final String toString() { return createParameterizedText(); }
		/**
		 * Builds the event without sending it, so callers can attach it elsewhere or log it later.
		 * The fourth LogEvent argument is always null here.
		 */
		public final LogEvent generateLogEvent(Throwable _t) {
			final String message = createParameterizedText();
			final LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// A stack trace is attached only for a non-null throwable; with null the event carries
			// just the message, level and code.
			if (_t != null)
				event.setStackTrace(_t);
			return event;
		}
		/**
		 * All four log overloads funnel into this one, so generateLogEvent is the single place
		 * where the event is assembled.
		 */
		public final void log(MIRLogger _logger, Throwable _t) {
			_logger.log(generateLogEvent(_t));
		}
		/**
		 * Uses the logger returned by MIRLogger.getLogger() at call time and attaches no
		 * throwable.
		 */
		public final void log() {
			this.log(MIRLogger.getLogger(), null);
		}
		/**
		 * Sends the event to the given logger instead of the default, with no throwable.
		 */
		public final void log(MIRLogger _logger) {
			this.log(_logger, null);
		}
		/**
		 * Default logger with a throwable, whose stack trace is then attached by generateLogEvent.
		 */
		public final void log(Throwable _t) {
			this.log(MIRLogger.getLogger(), _t);
		}
		/**
		 * The code goes first in square brackets, then one space, then the rendered text. For
		 * WI_I_POST_PROCESSING this gives "[" plus its prefixed code plus "] Post-processing the
		 * imported document...".
		 */
		public final String getMessage() {
			return "[" + getGlobalCode() + "] " + createParameterizedText();
		}
	}

	/**
	 * Message with one String argument. p0 fills the {0} placeholder, matching the single
	 * TextLiteralParameter with id "0" that the constants of this type declare.
	 */
	@SuppressWarnings("serial")
	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(String id, String code, String _text, TextLiteralParameter[] _paramters, String level, PossibleCause[] _causes) {
			super(id, code, _text, _paramters, level, _causes);
		}
		@Override 
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		/**
		 * Not an override of Object.toString, because it takes an argument; calling the
		 * no-argument toString on these constants falls back to whatever the base class provides.
		 */
		public final String toString(String p0) { return createParameterizedText(p0); }
		/**
		 * The same p0 both fills the rendered message text and is stored alone in the event's
		 * parameter array, so the raw value travels with the event apart from the text.
		 */
		public final LogEvent generateLogEvent(Throwable _t, String p0) {
			final String message = createParameterizedText(p0);
			final LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// The parameter array is built in argument order, so index 0 matches placeholder {0}.
			event.setParameters(new String[] {p0});
			if (_t != null)
				event.setStackTrace(_t);
			return event;
		}
		/**
		 * Core logging path for this type. The shorter overloads below supply the default logger
		 * and/or a null throwable, then call this one.
		 */
		public final void log(MIRLogger _logger, Throwable _t, String p0) {
			_logger.log(generateLogEvent(_t, p0));
		}
		/**
		 * For example, DETECTED_BO_JAVA_SDK.log(path) logs an INFO event whose text is "Detected
		 * BusinessObjects Java API path: " followed by path, through the default logger.
		 */
		public final void log(String p0) {
			this.log(MIRLogger.getLogger(), null, p0);
		}
		public final void log(MIRLogger _logger, String p0) {
			this.log(_logger, null, p0);
		}
		public final void log(Throwable _t, String p0) {
			this.log(MIRLogger.getLogger(), _t, p0);
		}
		/**
		 * Renders with p0 and prefixes the bracketed global code, the same layout as the
		 * no-argument variant.
		 */
		public final String getMessage(String p0) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(p0);
		}
	}
	/**
	 * Message with two String arguments. p0 and p1 fill {0} and {1} in order, matching the two
	 * declared parameters with ids "0" and "1".
	 */
	@SuppressWarnings("serial")
	public static class MessageInstance_String_String extends MessageLiteral {
		public MessageInstance_String_String(String id, String code, String _text, TextLiteralParameter[] _paramters, String level, PossibleCause[] _causes) {
			super(id, code, _text, _paramters, level, _causes);
		}
		@Override 
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		public final String toString(String p0, String p1) { return createParameterizedText(p0, p1); }
		/**
		 * Renders the text and records both raw arguments on the event. For ERR_LOGIN_FAILED,
		 * passing the arguments "admin" and "srv1" yields the text "Failed to login as admin on
		 * server srv1" and the parameter array {"admin", "srv1"}.
		 */
		public final LogEvent generateLogEvent(Throwable _t, String p0, String p1) {
			final String message = createParameterizedText(p0, p1);
			final LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// Array order must match placeholder order; swapping the arguments swaps them in both
			// the text and the parameters.
			event.setParameters(new String[] {p0, p1});
			if (_t != null)
				event.setStackTrace(_t);
			return event;
		}
		/**
		 * All two-argument logging routes through here, so every event built from this type
		 * carries the prefixed code and the level given at construction.
		 */
		public final void log(MIRLogger _logger, Throwable _t, String p0, String p1) {
			_logger.log(generateLogEvent(_t, p0, p1));
		}
		public final void log(String p0, String p1) {
			this.log(MIRLogger.getLogger(), null, p0, p1);
		}
		public final void log(MIRLogger _logger, String p0, String p1) {
			this.log(_logger, null, p0, p1);
		}
		public final void log(Throwable _t, String p0, String p1) {
			this.log(MIRLogger.getLogger(), _t, p0, p1);
		}
		/**
		 * Gives the same bracketed-code layout as the other variants, with both arguments
		 * substituted.
		 */
		public final String getMessage(String p0, String p1) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(p0, p1);
		}
	}

	/**
	 * Message with three String arguments. p0, p1 and p2 fill {0}, {1} and {2} in order, matching
	 * the three declared parameters.
	 */
	@SuppressWarnings("serial")
	public static class MessageInstance_String_String_String extends MessageLiteral {
		public MessageInstance_String_String_String(String id, String code, String _text, TextLiteralParameter[] _paramters, String level, PossibleCause[] _causes) {
			super(id, code, _text, _paramters, level, _causes);
		}
		@Override 
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		public final String toString(String p0, String p1, String p2) { return createParameterizedText(p0, p1, p2); }
		/**
		 * Builds the event with all three raw arguments stored in order. For STS_LOGIN_SUCCESS,
		 * passing "admin", "srv1" and "14.2" renders "Successfully logged in as admin on server
		 * srv1  (version 14.2)", keeping the double space from the template.
		 */
		public final LogEvent generateLogEvent(Throwable _t, String p0, String p1, String p2) {
			final String message = createParameterizedText(p0, p1, p2);
			final LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// Three entries, in the same order as the placeholders.
			event.setParameters(new String[] {p0, p1, p2});
			if (_t != null)
				event.setStackTrace(_t);
			return event;
		}
		/**
		 * The remaining three-argument overloads only fill in the logger or the throwable and then
		 * delegate here.
		 */
		public final void log(MIRLogger _logger, Throwable _t, String p0, String p1, String p2) {
			_logger.log(generateLogEvent(_t, p0, p1, p2));
		}
		public final void log(String p0, String p1, String p2) {
			this.log(MIRLogger.getLogger(), null, p0, p1, p2);
		}
		public final void log(MIRLogger _logger, String p0, String p1, String p2) {
			this.log(_logger, null, p0, p1, p2);
		}
		public final void log(Throwable _t, String p0, String p1, String p2) {
			this.log(MIRLogger.getLogger(), _t, p0, p1, p2);
		}
		public final String getMessage(String p0, String p1, String p2) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(p0, p1, p2);
		}
	}

	/**
	 * Long help text for the bridge, built from concatenated lines with embedded newlines. The
	 * final null means no parameters, so toString renders the text as written.
	 */
	public static final TextInstance BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT_DESCRIPTION = new TextInstance("BoWebIntelligenceImportDescription", "BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT_DESCRIPTION", "This bridge requires SAP BusinessObjects SDKs and a specific Java JRE as explained below. \n"
			+ "\n"
			+ "JAVA REQUIREMENTS \n"
			+ "BusinessObjects supports Java 8 only and is not compatible with any version of OpenJDK which may be the default JRE. \n"
			+ "Use the Miscellaneous parameter to point to a Java Environment supported by BusinessObjects: \n"
			+ "-JAVA_HOME \"C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\win32_x86\\jre8\" \n"
			+ "\n"
			+ "BUSINESS OBJECTS SDK REQUIREMENTS \n"
			+ "The bridge relies on the SAP BusinessObjects WebIntelligence Java API to import reporting metadata.  Therefore, the SAP BusinessObjects WebIntelligence API must be available on the machine executing this bridge.\n"
			+ "\n"
			+ "For XI versions 4.0 SP6 and newer, this bridges uses the WebIntelligence RESTful Web Service SDK.\n"
			+ "For XI versions 4.0 up to SP5, this bridge uses the deprecated WebIntelligence Report Engine (Rebean) SDK, which provides limited metadata.\n"
			+ "For XI versions up to 3.x, this bridge uses the WebIntelligence Report Engine (Rebean) SDK.\n"
			+ "\n"
			+ "To ensure the API is correctly installed and working, there must be a BusinessObjects client installation on this machine that is able to connect to the server.\n"
			+ "\n"
			+ "There is a tool available from SAP BusinessObjects which can test for some connectivity issues.  Go to Start -> All Programs -> Business Objects XI -> Diagnostic Tool.  You must login with the same credentials as you use with the MIMB bridge.  Then go to the menu Tests -> Run All Tests.  You should see that all tests 'Pass'.\n"
			+ "\n"
			+ "In addition, one may customize the configuration file used to control what tests are performed.  It is located at C:\\Program Files (x86)\\Business Objects\\common\\4.0\\java\\lib\\TestClasses.xml in the default SAP BusinessObjects client installation.\n"
			+ "\n"
			+ "If any of these tests fail, please contact the local SAP BusinessObjects Administrator to resolve these issues.  Please refer to Chapter 5, 'Working with Firewalls' in the SAP BusinessObjects Administration Guide.\n"
			+ "\n"
			+ "At runtime, the bridge requires the following SAP BusinessObjects 'servers' to be started and enabled on the SAP BusinessObjects environment:\n"
			+ " - for WebIntelligence Report Engine (Rebean) SDK: WebIntelligenceProcessingServer\n"
			+ " - for WebIntelligence RESTful Web Service SDK: WebApplicationContainerServer (applicable for version XI R4.x)\n"
			+ "\n"
			+ "Use the Central Management Console web application to check:\n"
			+ " - Under the 'Servers' menu: the above servers are available and running correctly\n"
			+ " - Under the 'Applications' menu: the 'RESTful Web Service' is available, it may not be installed by default.\n"
			+ "\n"
			+ "SUPPORT\n"
			+ "Q: How do I provide information to help the support team reproduce an issue?\n"
			+ " A:  - For BusinessObjects 11.x and 12.x (XI), create a Business Intelligence Archive file (*.BIAR) using the BusinessObjects Import Wizard utility (ImportWiz.exe) and include the document in it.\n"
			+ "- for BusinessObjects 14.x (XI R4): using the Lifecycle Management Console, create a promotion job that has the required Infoobjects in it. Export the job as BIAR file.  Below is the outline (for more details please see \"Lifecycle management console for SAP BusinessObjects Business Intelligence platform 4.0 User Guide\"):\n"
			+ " 1. Log into the lifecycle management console application. By default, you will be taken to the \"Promotion Jobs\" page.\n"
			+ " 2. Select New Job.\n"
			+ " 3. Enter the name, description, and keywords for the job in the appropriate fields.\n"
			+ " 4. In the \"Save Job in\" field, browse and select the repository folder where you want to save the job.\n"
			+ " 5. From the Source drop-down list, select the current system.\n"
			+ "    If the name of the current system is not listed, select the Login to a new CMS option. A new window is launched. Enter the name of the current system along with the username and password.\n"
			+ " 6. In the Destination drop-down list, select \"Output to LCMBIAR File\".\n"
			+ " 7. Click Create. A new job is created and stored in the CMS repository of the current system.\n"
			+ " 8. Add Infoobjects to the Job (including universes and connections of interest). You can also use the Manage Dependencies option to include the dependents of the selected Infoobjects.\n"
			+ " 9. Once done adding Infoobjects to the job, click Promote. The \"Promote\" window appears.\n"
			+ "10.Click Export. You can choose to save the resulting BIAR file to a File System or an FTP location.\n"
			+ "    Send the BIAR file to the support team.\n"
			+ "\n"
			+ "Q: Is there a way to test that the WebIntelligence RESTful Web Service is working correctly?\n"
			+ "A: It is possible to test the BusinessObjects 14.x (XI R4) WebIntelligence RESTful Web Service by connecting to the following URLs:\n"
			+ "Login api: http://boserver:6405/biprws/logon/long\n"
			+ "InfoStore api: http://boserver:6405/biprws/infostore/12345\n"
			+ "\n"
			+ "The developer documentation is available at:\n"
			+ "http://help.sap.com/businessobject/product_guides/boexir4/en/xi4sp9_webi_restful_ws_en.pdf\n"
			+ "The Curl command line utility allows automating such api calls as command line scripts:\n"
			+ "http://curl.haxx.se/\n"
			+ "", null);
	/**
	 * Each version literal takes three strings. The first is the value stored for the option
	 * ("14.2"), the second is the constant's code, and the third is the label shown to the user.
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_2 = new TextLiteral("14.2", "BP_VERSION_ENUM_14_2", "14.2 (XI R4.2)");
	/**
	 * Each underscore-prefixed int is the position of the matching literal in the BP_VERSION_ENUM
	 * array: 14.2 is at 0 and 11.0 is at 7. Reordering that array without updating these ints
	 * makes them point at the wrong entries.
	 */
	public static final int _BP_VERSION_ENUM_14_2 = 0;
	public static final TextLiteral BP_VERSION_ENUM_14_1 = new TextLiteral("14.1", "BP_VERSION_ENUM_14_1", "14.1 (XI R4.1)");
	public static final int _BP_VERSION_ENUM_14_1 = 1;
	public static final TextLiteral BP_VERSION_ENUM_14_0_6 = new TextLiteral("14.0.6", "BP_VERSION_ENUM_14_0_6", "14.0.6 (XI R4.0 SP6 and above)");
	public static final int _BP_VERSION_ENUM_14_0_6 = 2;
	public static final TextLiteral BP_VERSION_ENUM_14_0 = new TextLiteral("14.0", "BP_VERSION_ENUM_14_0", "14.0 (XI R4.0 up to SP5)");
	public static final int _BP_VERSION_ENUM_14_0 = 3;
	public static final TextLiteral BP_VERSION_ENUM_12_1 = new TextLiteral("12.1", "BP_VERSION_ENUM_12_1", "12.1 (XI R3.1)");
	public static final int _BP_VERSION_ENUM_12_1 = 4;
	public static final TextLiteral BP_VERSION_ENUM_12_0 = new TextLiteral("12.0", "BP_VERSION_ENUM_12_0", "12.0 (XI R3)");
	public static final int _BP_VERSION_ENUM_12_0 = 5;
	public static final TextLiteral BP_VERSION_ENUM_11_5 = new TextLiteral("11.5", "BP_VERSION_ENUM_11_5", "11.5 (XI R2)");
	public static final int _BP_VERSION_ENUM_11_5 = 6;
	public static final TextLiteral BP_VERSION_ENUM_11_0 = new TextLiteral("11.0", "BP_VERSION_ENUM_11_0", "11.0 (XI)");
	public static final int _BP_VERSION_ENUM_11_0 = 7;
	/**
	 * The array order fixes the positions that the _BP_VERSION_ENUM_* ints name, running from the
	 * newest version at 0 down to the oldest. The enumeration itself is created with empty
	 * description text.
	 */
	public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral("BP_VERSION_ENUM", "BP_VERSION_ENUM", "", new TextLiteral[] { BP_VERSION_ENUM_14_2, BP_VERSION_ENUM_14_1, BP_VERSION_ENUM_14_0_6, BP_VERSION_ENUM_14_0, BP_VERSION_ENUM_12_1, BP_VERSION_ENUM_12_0, BP_VERSION_ENUM_11_5, BP_VERSION_ENUM_11_0 });
	/**
	 * Enumerated option. It links BP_VERSION_ENUM as its allowed values, and its default is
	 * BP_VERSION_ENUM_14_2, which must be one of those values. The name and label are both
	 * "Version".
	 */
	public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral("BP_VERSION", "BP_VERSION", "Version", "Version", "Enumerated", "Select the version of BusinessObjects you want to connect to. This software version must be installed on the computer running this bridge.\n"
			+ "\n"
			+ "For all 14.2 (XI R4.2) Service Packs, select 14.2 as version.\n"
			+ "\n"
			+ "For all 14.1 (XI R4.1) Service Packs, select 14.1 as version.\n"
			+ "\n"
			+ "For 14.0 (XI R4.0) Service Pack 6 and above, select 14.0.6 as version.\n"
			+ "\n"
			+ "For 14.0 (XI R4.0) up to Service Pack 5, select 14.0 as version.\n"
			+ "\n"
			+ "For all 14.0 (XI R4) Service Packs, select 14.0 as version.\n"
			+ "\n"
			+ "For all 12.1 (XI R3.1) Service Packs, select 12.1 as version.\n"
			+ "\n"
			+ "For all 11.5 (XI R2) Service Packs, select 11.5 as version.\n"
			+ "\n"
			+ "For all 11.0 (XI) Service Packs, select 11.0 as version.", BP_VERSION_ENUM, BP_VERSION_ENUM_14_2);
	/**
	 * Default for the Java API path option. It is a TextInstance with empty text and no
	 * parameters, the same pattern used for the other free-text option defaults below.
	 */
	public static final TextInstance BP_JAVA_API_PATH_DEFAULT = new TextInstance("BP_JAVA_API_PATH_DEFAULT", "BP_JAVA_API_PATH_DEFAULT", "", null);
	/**
	 * Directory-typed option. Its enumeration argument is null because the value is free text, and
	 * it points to the empty default above.
	 */
	public static final BridgeOptionLiteral BP_JAVA_API_PATH = new BridgeOptionLiteral("BP_JAVA_API_PATH", "BP_JAVA_API_PATH", "Java API path", "Java API path", "Directory", "The bridge reads metadata from the BusinessObjects Enterprise Server using BusinessObjects remote access Java JAR libraries.\n"
			+ "\n"
			+ "Specify in this parameter the directory path where the JAR libraries are located.\n"
			+ "The client installation usually provides the libraries in the following directory:\n"
			+ "\n"
			+ "For BusinessObjects 14.x:\n"
			+ "C:\\Program Files\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\java\\lib\n"
			+ "\n"
			+ "For BusinessObjects 12.0 and 12.1:\n"
			+ "C:\\Program Files\\Business Objects\\common\\4.0\\java\\lib\n"
			+ "\n"
			+ "For BusinessObjects 11.5:\n"
			+ "C:\\Program Files\\Business Objects\\common\\3.5\\java\\lib\n"
			+ "\n"
			+ "For BusinessObjects 11.0:\n"
			+ "C:\\Program Files\\Common Files\\Business Objects\\3.0\\java\\lib\n"
			+ "", null, BP_JAVA_API_PATH_DEFAULT);
	/**
	 * Default for the System option, following the same empty-text TextInstance pattern.
	 */
	public static final TextInstance BP_REPOSITORY_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_NAME_DEFAULT", "BP_REPOSITORY_NAME_DEFAULT", "", null);
	/**
	 * String option for the repository name. It has no enumeration, and its default is the literal
	 * above.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_NAME = new BridgeOptionLiteral("BP_REPOSITORY_NAME", "BP_REPOSITORY_NAME", "System", "System", "String", "Enter here the name of the BusinessObjects repository to login to.\n"
			+ "\n"
			+ "For BusinessObjects version 11.x and 12.x (XI), it is the name of the Central Management Server. This server will be used to login, by default on port 6400. For example: localhost\n"
			+ "", null, BP_REPOSITORY_NAME_DEFAULT);
	/**
	 * Authentication mode values. The stored value and the label are the same string, and each is
	 * paired with its position index on the next line.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = new TextLiteral("Enterprise", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE", "Enterprise");
	/**
	 * The index constants follow the array order in BP_REPOSITORY_AUTHENTICATION_MODE_ENUM:
	 * Enterprise 0, LDAP 1, Windows AD 2.
	 */
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = 0;
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = new TextLiteral("LDAP", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP", "LDAP");
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = 1;
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = new TextLiteral("Windows AD", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD", "Windows AD");
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = 2;
	/**
	 * The order of this array defines the 0 to 2 indexes above.
	 */
	public static final BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM = new BridgeOptionEnumerationLiteral("BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "", new TextLiteral[] { BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD });
	/**
	 * Enumerated option whose default is the Enterprise literal, the first entry of its
	 * enumeration, in line with the help text that names Enterprise as the default mode.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE = new BridgeOptionLiteral("BP_REPOSITORY_AUTHENTICATION_MODE", "BP_REPOSITORY_AUTHENTICATION_MODE", "Authentication mode", "Authentication mode", "Enumerated", "Select the login authentication mode to be performed.\n"
			+ "\n"
			+ "'Enterprise' - BusinessObjects Enterprise login.\n"
			+ "'LDAP' - Login using an LDAP server.\n"
			+ "'Windows AD' - Login using a Windows Active Directory server.\n"
			+ "\n"
			+ "The default authentication mode is 'Enterprise'.\n"
			+ "\n"
			+ "Note: Windows AD authentication can be configured using Kerberos configuration files.\n"
			+ "Update the file $MetaIntegration/conf/conf.properties to specify the Java virtual machine parameters:\n"
			+ "M_JAVA_OPTIONS=-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf -Djava.security.krb5.conf=C:\\Windows\\krb5.ini\n"
			+ "\n"
			+ "For details, see SAP Note 1621106:\n"
			+ "http://service.sap.com/sap/support/notes/1621106", BP_REPOSITORY_AUTHENTICATION_MODE_ENUM, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
	/**
	 * This is the only option default in the class with non-empty text: the user name option
	 * starts as "Administrator".
	 */
	public static final TextInstance BP_REPOSITORY_USER_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_USER_NAME_DEFAULT", "BP_REPOSITORY_USER_NAME_DEFAULT", "Administrator", null);
	/**
	 * String option that uses the default above.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral("BP_REPOSITORY_USER_NAME", "BP_REPOSITORY_USER_NAME", "User name", "User name", "String", "BusinessObjects Web Intelligence requires the user to identify himself/herself by logging into the Central Management Server.  Enter the user name here.", null, BP_REPOSITORY_USER_NAME_DEFAULT);
	/**
	 * Default for the password option, built the same way as the other free-text defaults.
	 */
	public static final TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance("BP_REPOSITORY_USER_PASSWORD_DEFAULT", "BP_REPOSITORY_USER_PASSWORD_DEFAULT", "", null);
	/**
	 * The type string "Password" is distinct from "String", letting option consumers tell this
	 * value apart from plain text entries.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral("BP_REPOSITORY_USER_PASSWORD", "BP_REPOSITORY_USER_PASSWORD", "Password", "Password", "Password", "BusinessObjects Web Intelligence requires the user to identify himself/herself by logging into the Central Management Server.  Enter the user password here.", null, BP_REPOSITORY_USER_PASSWORD_DEFAULT);
	/**
	 * Default for the document id option.
	 */
	public static final TextInstance BP_WEBINTELLIGENCE_DOCUMENT_ID_DEFAULT = new TextInstance("BP_WEBINTELLIGENCE_DOCUMENT_ID_DEFAULT", "BP_WEBINTELLIGENCE_DOCUMENT_ID_DEFAULT", "", null);
	/**
	 * Numeric-typed option. Its validation is not done here; ERR_INVALID_DOCUMENT_ID exists for
	 * reporting a bad id.
	 */
	public static final BridgeOptionLiteral BP_WEBINTELLIGENCE_DOCUMENT_ID = new BridgeOptionLiteral("BP_WEBINTELLIGENCE_DOCUMENT_ID", "BP_WEBINTELLIGENCE_DOCUMENT_ID", "WebIntelligence Document ID", "WebIntelligence Document ID", "Numeric", "Specify here the ID number of the Web Intelligence document to retrieve", null, BP_WEBINTELLIGENCE_DOCUMENT_ID_DEFAULT);
	/**
	 * Default for the locale option.
	 */
	public static final TextInstance BP_WEBINTELLIGENCE_LOCALE_DEFAULT = new TextInstance("BP_WEBINTELLIGENCE_LOCALE_DEFAULT", "BP_WEBINTELLIGENCE_LOCALE_DEFAULT", "", null);
	/**
	 * String option for the locale in which object names are imported.
	 */
	public static final BridgeOptionLiteral BP_WEBINTELLIGENCE_LOCALE = new BridgeOptionLiteral("BP_WEBINTELLIGENCE_LOCALE", "BP_WEBINTELLIGENCE_LOCALE", "WebIntelligence locale", "WebIntelligence locale", "String", "BusinessObjects Web Intelligence can display metadata object names in different languages, based on a locale.\n"
			+ "You can control which language to use to import the document by typing the desired locale in this parameter.\n"
			+ "For example, if the universe the document depends on was originally designed in German (de_AT),  and later translated with the Translation Manager tool into English (en_US),  you can specify either of these locales to import the document in the preferred language.", null, BP_WEBINTELLIGENCE_LOCALE_DEFAULT);
	/**
	 * Message constants pass the number first and the code second; the number is what the
	 * constructor receives as id. Each declared TextLiteralParameter has an id that matches a
	 * placeholder index, and the chosen nested type's argument count must equal the number of
	 * placeholders.
	 */
	public static final MessageInstance_String_String ERR_QUERY_FAILED = new MessageInstance_String_String("1", "ERR_QUERY_FAILED", "The query execution failed {0}: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * STATUS-level, no arguments, so it uses the plain MessageInstance type.
	 */
	public static final MessageInstance WI_I_POST_PROCESSING = new MessageInstance("2", "WI_I_POST_PROCESSING", "Post-processing the imported document...", null, "STATUS", null);
	public static final MessageInstance WI_I_PARSING_EXPRESSIONS = new MessageInstance("3", "WI_I_PARSING_EXPRESSIONS", "Parsing expressions...", null, "STATUS", null);
	/**
	 * INFO-level, with one argument for the detected path.
	 */
	public static final MessageInstance_String DETECTED_BO_JAVA_SDK = new MessageInstance_String("4", "DETECTED_BO_JAVA_SDK", "Detected BusinessObjects Java API path: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "INFO", null);
	/**
	 * ERROR-level with fixed text, so it takes no arguments.
	 */
	public static final MessageInstance COULD_NOT_DETECT_BO_INSTALLATION = new MessageInstance("6", "COULD_NOT_DETECT_BO_INSTALLATION", "Could not detect BusinessObjects installation. Please verify the BusinessObjects client software is correctly installed.", null, "ERROR", null);
	/**
	 * The argument is the rejected authentication method name.
	 */
	public static final MessageInstance_String ERR_WRONG_AUTH_METHOD = new MessageInstance_String("9", "ERR_WRONG_AUTH_METHOD", "Login failed: the authentication method {0} is not supported", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance ERR_EXPIRED_PASSWORD = new MessageInstance("10", "ERR_EXPIRED_PASSWORD", "Login failed: password is expired", null, "ERROR", null);
	/**
	 * Argument order is user first, then server; calls must follow this order, because {0} and {1}
	 * appear in that order in the text.
	 */
	public static final MessageInstance_String_String ERR_LOGIN_FAILED = new MessageInstance_String_String("11", "ERR_LOGIN_FAILED", "Failed to login as {0} on server {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Three arguments in order: user, server, version.
	 */
	public static final MessageInstance_String_String_String STS_LOGIN_SUCCESS = new MessageInstance_String_String_String("12", "STS_LOGIN_SUCCESS", "Successfully logged in as {0} on server {1}  (version {2})", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "STATUS", null);
	public static final MessageInstance_String ERR_INIT_REPORT_ENGINE = new MessageInstance_String("13", "ERR_INIT_REPORT_ENGINE", "Failed to initialize ReportEngine: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String STS_OPEN_DOC_SUCCESS = new MessageInstance_String("15", "STS_OPEN_DOC_SUCCESS", "Successfully openned document: '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String STS_IMPORTING_UNIVERSE = new MessageInstance_String("17", "STS_IMPORTING_UNIVERSE", "Importing reference to universe '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String STS_IMPORTING_DATAPROVIDER = new MessageInstance_String("18", "STS_IMPORTING_DATAPROVIDER", "Importing data provider '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * The whole template is "{0}", so the logged text is exactly the caller's argument, combined
	 * with this constant's ERROR level and code.
	 */
	public static final MessageInstance_String ERR_LOGIN_ERROR = new MessageInstance_String("21", "ERR_LOGIN_ERROR", "{0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Arguments in order: universe name, data provider name, then a trailing detail sentence
	 * placed after the period.
	 */
	public static final MessageInstance_String_String_String ERR_ERROR_IMPORTING_UNIVERSE = new MessageInstance_String_String_String("22", "ERR_ERROR_IMPORTING_UNIVERSE", "Could not import reference to universe '{0}' for Data Provider '{1}'. {2}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "ERROR", null);
	public static final MessageInstance_String_String ERR_OPEN_DOCUMENT = new MessageInstance_String_String("24", "ERR_OPEN_DOCUMENT", "Failed to open document '{0}': {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String ERR_INVALID_DOCUMENT_ID = new MessageInstance_String("25", "ERR_INVALID_DOCUMENT_ID", "Invalid document ID: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Like ERR_LOGIN_ERROR, the text is only the caller's argument, but it carries its own
	 * prefixed code.
	 */
	public static final MessageInstance_String EXCEPTION = new MessageInstance_String("26", "EXCEPTION", "{0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * WARNING-level: the server name, then the detail text.
	 */
	public static final MessageInstance_String_String SERVER_NOT_RUNNING = new MessageInstance_String_String("27", "SERVER_NOT_RUNNING", "The server '{0}' may not be running correctly: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String NO_DATASOURCE_DETAILS = new MessageInstance_String_String("28", "NO_DATASOURCE_DETAILS", "Unable to retrieve details about data source '{0}' of Data Provider '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance_String NO_SERVER_FOUND = new MessageInstance_String("29", "NO_SERVER_FOUND", "Could not find any servers of type '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String DATAPROVIDER_PARSE_FAILED = new MessageInstance_String_String("30", "DATAPROVIDER_PARSE_FAILED", "Failed to parse data provider '{0}' for document '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String_String DATA_PROVIDER_COLUMN_NOT_FOUND_FOR_QUERY = new MessageInstance_String_String_String("31", "DATA_PROVIDER_COLUMN_NOT_FOUND_FOR_QUERY", "Unable to retrieve Column '{0}' of DataProvider '{1}' for query '{2}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String DATA_PROVIDER_COLUMN_NOT_FOUND = new MessageInstance_String_String("32", "DATA_PROVIDER_COLUMN_NOT_FOUND", "Unable to retrieve Column '{0}' of DataProvider '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String DATA_PROVIDER_COLUMN_WRONG_ORDER = new MessageInstance_String_String("33", "DATA_PROVIDER_COLUMN_WRONG_ORDER", "Data source objects order for data provider '{0}[{1}]' does not match any query. The lineage may be incorrect.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance_String CANNOT_RETRIEVE_REPORT_LAYOUT_SPECIFICATION = new MessageInstance_String("34", "CANNOT_RETRIEVE_REPORT_LAYOUT_SPECIFICATION", "Could not retrieve report '{0}' layout specification.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance_String STS_IMPORTING_REPORT = new MessageInstance_String("35", "STS_IMPORTING_REPORT", "Importing report '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Of the two FATAL-level messages, this one takes only the document argument.
	 */
	public static final MessageInstance_String CANNOT_RETRIEVE_DATA_PROVIDERS = new MessageInstance_String("36", "CANNOT_RETRIEVE_DATA_PROVIDERS", "Unable to retrieve data providers for document {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);
	/**
	 * FATAL-level, with the document and then the detail text.
	 */
	public static final MessageInstance_String_String CANNOT_PARSE_DATA_PROVIDERS = new MessageInstance_String_String("37", "CANNOT_PARSE_DATA_PROVIDERS", "Unable to parse data providers for document {0}: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "FATAL", null);
	/**
	 * INFO-level, with the detected version string as its only argument.
	 */
	public static final MessageInstance_String DETECTED_SERVER_VERSION = new MessageInstance_String("38", "DETECTED_SERVER_VERSION", "Detected server version {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "INFO", null);
	static {
			// The static block runs after every constant above has been built, because static
			// initializers run in textual order, so none of the added references is null. The list
			// order is the insertion order written here. Adds written with the raw ArrayList cast
			// skip the compile-time element-type check. The closing loadLocalizations call comes
			// last and uses a new instance created while the class is still initializing, which
			// the same thread is allowed to do. That way, any list read through
			// listAllTextLiterals during that call already holds every entry.
			ALL_LITERALS.add(BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT_DESCRIPTION);
			ALL_LITERALS.add(BP_VERSION_ENUM_14_2);
			ALL_LITERALS.add(BP_VERSION_ENUM_14_1);
			ALL_LITERALS.add(BP_VERSION_ENUM_14_0_6);
			ALL_LITERALS.add(BP_VERSION_ENUM_14_0);
			ALL_LITERALS.add(BP_VERSION_ENUM_12_1);
			ALL_LITERALS.add(BP_VERSION_ENUM_12_0);
			ALL_LITERALS.add(BP_VERSION_ENUM_11_5);
			ALL_LITERALS.add(BP_VERSION_ENUM_11_0);
			((ArrayList) ALL_LITERALS).add(BP_VERSION_ENUM);
			((ArrayList) ALL_LITERALS).add(BP_VERSION);
			ALL_LITERALS.add(BP_JAVA_API_PATH_DEFAULT);
			((ArrayList) ALL_LITERALS).add(BP_JAVA_API_PATH);
			ALL_LITERALS.add(BP_REPOSITORY_NAME_DEFAULT);
			((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_NAME);
			ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
			ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
			ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
			((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM);
			((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_AUTHENTICATION_MODE);
			ALL_LITERALS.add(BP_REPOSITORY_USER_NAME_DEFAULT);
			((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_USER_NAME);
			ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD_DEFAULT);
			((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_USER_PASSWORD);
			ALL_LITERALS.add(BP_WEBINTELLIGENCE_DOCUMENT_ID_DEFAULT);
			((ArrayList) ALL_LITERALS).add(BP_WEBINTELLIGENCE_DOCUMENT_ID);
			ALL_LITERALS.add(BP_WEBINTELLIGENCE_LOCALE_DEFAULT);
			((ArrayList) ALL_LITERALS).add(BP_WEBINTELLIGENCE_LOCALE);
			((ArrayList) ALL_LITERALS).add(ERR_QUERY_FAILED);
			((ArrayList) ALL_LITERALS).add(WI_I_POST_PROCESSING);
			((ArrayList) ALL_LITERALS).add(WI_I_PARSING_EXPRESSIONS);
			((ArrayList) ALL_LITERALS).add(DETECTED_BO_JAVA_SDK);
			((ArrayList) ALL_LITERALS).add(COULD_NOT_DETECT_BO_INSTALLATION);
			((ArrayList) ALL_LITERALS).add(ERR_WRONG_AUTH_METHOD);
			((ArrayList) ALL_LITERALS).add(ERR_EXPIRED_PASSWORD);
			((ArrayList) ALL_LITERALS).add(ERR_LOGIN_FAILED);
			((ArrayList) ALL_LITERALS).add(STS_LOGIN_SUCCESS);
			((ArrayList) ALL_LITERALS).add(ERR_INIT_REPORT_ENGINE);
			((ArrayList) ALL_LITERALS).add(STS_OPEN_DOC_SUCCESS);
			((ArrayList) ALL_LITERALS).add(STS_IMPORTING_UNIVERSE);
			((ArrayList) ALL_LITERALS).add(STS_IMPORTING_DATAPROVIDER);
			((ArrayList) ALL_LITERALS).add(ERR_LOGIN_ERROR);
			((ArrayList) ALL_LITERALS).add(ERR_ERROR_IMPORTING_UNIVERSE);
			((ArrayList) ALL_LITERALS).add(ERR_OPEN_DOCUMENT);
			((ArrayList) ALL_LITERALS).add(ERR_INVALID_DOCUMENT_ID);
			((ArrayList) ALL_LITERALS).add(EXCEPTION);
			((ArrayList) ALL_LITERALS).add(SERVER_NOT_RUNNING);
			((ArrayList) ALL_LITERALS).add(NO_DATASOURCE_DETAILS);
			((ArrayList) ALL_LITERALS).add(NO_SERVER_FOUND);
			((ArrayList) ALL_LITERALS).add(DATAPROVIDER_PARSE_FAILED);
			((ArrayList) ALL_LITERALS).add(DATA_PROVIDER_COLUMN_NOT_FOUND_FOR_QUERY);
			((ArrayList) ALL_LITERALS).add(DATA_PROVIDER_COLUMN_NOT_FOUND);
			((ArrayList) ALL_LITERALS).add(DATA_PROVIDER_COLUMN_WRONG_ORDER);
			((ArrayList) ALL_LITERALS).add(CANNOT_RETRIEVE_REPORT_LAYOUT_SPECIFICATION);
			((ArrayList) ALL_LITERALS).add(STS_IMPORTING_REPORT);
			((ArrayList) ALL_LITERALS).add(CANNOT_RETRIEVE_DATA_PROVIDERS);
			((ArrayList) ALL_LITERALS).add(CANNOT_PARSE_DATA_PROVIDERS);
			((ArrayList) ALL_LITERALS).add(DETECTED_SERVER_VERSION);
		(new MBI_BOWEB()).loadLocalizations();
	}
	/**
	 * Returns the shared static list itself, so all instances see one list and a caller that
	 * modifies the returned list changes it for every instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}

/*
 * Holds the text literals for a repository import bridge: two long descriptions, the option
 * definitions with their enumerated choices and defaults, and the numbered log messages. Each
 * literal is a public static final field built during class initialization, where static blocks
 * run top to bottom, so each enumeration is created after its members and each option after its
 * enumeration and default. The last static block puts every literal into ALL_LITERALS and only
 * then calls loadLocalizations on a throwaway instance. Message literals use nested classes chosen
 * by argument signature, and each turns its arguments into parameterized text, a LogEvent, or a
 * bracketed message whose code starts with MBI_BOREP_.
 */
package MITI.messages.MIRBoRepositoryCommon;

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
 * The class declares no instance fields, and its instance methods only return static values, so
 * every instance answers the same way. The single instance created here exists so that
 * loadLocalizations can be called from inside the static initializer.
 */
public class MBI_BOREP extends TextLiteralsCollection
{
	// text literals

	private static final ArrayList<TextLiteral> ALL_LITERALS;
	/**
	 * This is a compile-time constant, so it can be read at any point of static initialization
	 * even though it sits between ALL_LITERALS and the literals. Every nested message class puts
	 * it, plus an underscore, in front of its global code, so changing it renames every message
	 * code of this collection at once.
	 */
	private static final String PREFIX = "MBI_BOREP";
	
	/**
	 * The prefix is also exposed as a static method so that the nested static message classes can
	 * reach it without an instance of MBI_BOREP. getPrefix delegates here, which keeps the static
	 * and instance answers identical.
	 */
	public static String prefix ()
	{
		return PREFIX;
	}

	/**
	 * This instance override gives the same value as prefix(), so the base collection and the
	 * message classes always agree on MBI_BOREP.
	 */
	public String getPrefix ()
	{
		return prefix();
	}

	/**
	 * The identifier is a fixed string that does not depend on PREFIX, so changing one leaves the
	 * other as it was.
	 */
	protected String getDocumentId ()
	{
		return "MIRBoRepository";
	}

	// Parameterized text literal
	
	public static class TextInstance extends ParameterizedTextLiteral
	{
		/**
		 * All four arguments go straight to ParameterizedTextLiteral. Every TextInstance in this
		 * class is built with null parameters: the two descriptions and all of the option
		 * defaults.
		 */
		public TextInstance (String constantName, String resId, String resDefaultText, TextLiteralParameter[] parameters)
		{
			super(constantName, resId, resDefaultText, parameters);
		}

		/**
		 * The method is final, so subclasses cannot change how the text is produced. It calls
		 * createParameterizedText with no arguments, which fits every TextInstance here because
		 * each one is created without parameters.
		 */
		public final String toString ()
		{
			return createParameterizedText();
		}
	}
	
	// Bridge Description, Bridge Options
	
	public static final TextInstance BRIDGE_SPEC_BOREPOSITORY11_IMPORT_DESCRIPTION;
	/**
	 * This literal is built like BRIDGE_SPEC_BOREPOSITORY11_IMPORT_DESCRIPTION, as a TextInstance
	 * with null parameters, and it is registered directly after it in ALL_LITERALS.
	 */
	public static final TextInstance BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT_DESCRIPTION;
	
	/**
	 * These literals are the members of BP_VERSION56_ENUM. Each underscore-prefixed int below
	 * equals the member's position in that enumeration's array, so 6.5.1 is index 0 and 6.0 is
	 * index 4. If the array is reordered without renumbering these ints, they no longer match.
	 */
	public static final TextLiteral BP_VERSION_ENUM_6_5_1;
	/**
	 * The value is zero because BP_VERSION_ENUM_6_5_1 is the first element of the
	 * BP_VERSION56_ENUM array. This literal is also passed to BP_VERSION56 as its default member.
	 */
	public final static int _BP_VERSION_ENUM_6_5_1 = 0;
	
	/**
	 * 6.1.3 is the second element of the array, so its int is 1.
	 */
	public static final TextLiteral BP_VERSION_ENUM_6_1_3;
	public final static int _BP_VERSION_ENUM_6_1_3 = 1;
	
	/**
	 * 6.1b is the third element, so its int is 2. The suffix in the name is kept as it stands.
	 */
	public static final TextLiteral BP_VERSION_ENUM_6_1B;
	public final static int _BP_VERSION_ENUM_6_1B = 2;
	
	/**
	 * 6.1 comes after 6.1b in the array, so its int is 3.
	 */
	public static final TextLiteral BP_VERSION_ENUM_6_1;
	public final static int _BP_VERSION_ENUM_6_1 = 3;
	
	/**
	 * 6.0 is the last of the five elements, so its int is 4. A new 6.x entry has to be placed in
	 * the array and given a matching int.
	 */
	public static final TextLiteral BP_VERSION_ENUM_6_0;
	public final static int _BP_VERSION_ENUM_6_0 = 4;

	/**
	 * The enumeration is built from the five literals above, in the index order 0 to 4.
	 */
	public static final BridgeOptionEnumerationLiteral BP_VERSION56_ENUM;
	/**
	 * This is the version option for the 56 family. Its default is BP_VERSION_ENUM_6_5_1, the
	 * element whose int constant is 0.
	 */
	public static final BridgeOptionLiteral BP_VERSION56;
	
	/**
	 * This literal is the first member of BP_VERSION11_ENUM. The numbering starts again at 0
	 * because these ints index a different array from the 6.x ints, so _BP_VERSION_AUTO_DETECT and
	 * _BP_VERSION_ENUM_6_5_1 are both 0 without clashing.
	 */
	public static final TextLiteral BP_VERSION_AUTO_DETECT;
	/**
	 * Auto detect is at position 0 of BP_VERSION11_ENUM, and it is also the default that
	 * BP_VERSION11 receives.
	 */
	public final static int _BP_VERSION_AUTO_DETECT = 0;
	
	/**
	 * The explicit versions follow auto detect from newest to oldest, so 14.2 is index 1 and 11.0
	 * is index 8.
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_2;
	public final static int _BP_VERSION_ENUM_14_2 = 1;
	
	/**
	 * 14.1 is the third element of BP_VERSION11_ENUM, so its int is 2.
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_1;
	public final static int _BP_VERSION_ENUM_14_1 = 2;
	
	/**
	 * 14.0.6 at index 3 is placed before 14.0 at index 4. This keeps the two 14.0 entries distinct
	 * and keeps each int equal to its position in the array.
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_0_6;
	public final static int _BP_VERSION_ENUM_14_0_6 = 3;
	
	/**
	 * 14.0 is the fifth element, so its int is 4.
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_0;
	public final static int _BP_VERSION_ENUM_14_0 = 4;
	
	/**
	 * The 12.x entries take indices 5 and 6, in the same newest-first order.
	 */
	public static final TextLiteral BP_VERSION_ENUM_12_1;
	public final static int _BP_VERSION_ENUM_12_1 = 5;
	
	public static final TextLiteral BP_VERSION_ENUM_12_0;
	public final static int _BP_VERSION_ENUM_12_0 = 6;
	
	/**
	 * The 11.x entries take indices 7 and 8.
	 */
	public static final TextLiteral BP_VERSION_ENUM_11_5;
	public final static int _BP_VERSION_ENUM_11_5 = 7;
	
	/**
	 * 11.0 is the last element, so its int is 8. A version added in the middle means shifting
	 * every later int together with the array.
	 */
	public static final TextLiteral BP_VERSION_ENUM_11_0;
	public final static int _BP_VERSION_ENUM_11_0 = 8;

	/**
	 * The enumeration has nine members: auto detect plus eight versions, at indices 0 to 8.
	 */
	public static final BridgeOptionEnumerationLiteral BP_VERSION11_ENUM;
	/**
	 * This is the version option for the 11 family, and its default is auto detect.
	 */
	public static final BridgeOptionLiteral BP_VERSION11;
	
	/**
	 * The enumeration behind BP_ADD_SPECIFIC_OBJECTS has two members. None is at position 0 and is
	 * the option's default, and the universe-independent documents choice is at position 1.
	 */
	public static final TextLiteral BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE;
	public final static int _BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE = 0;
	
	public static final TextLiteral BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS;
	public final static int _BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS = 1;

	/**
	 * The enumeration holds None and the universe-independent documents choice, in the order given
	 * by their ints.
	 */
	public static final BridgeOptionEnumerationLiteral BP_ADD_SPECIFIC_OBJECTS_ENUM;
	/**
	 * This is an enumerated option whose default is BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE.
	 */
	public static final BridgeOptionLiteral BP_ADD_SPECIFIC_OBJECTS;

	/**
	 * This boolean option declares no enumeration of its own. Its initializer reuses the shared
	 * boolean enumeration and the true value from MBCM.
	 */
	public static final BridgeOptionLiteral BP_ADD_DEPENDENT_OBJECTS;
	
	/**
	 * Each option family gets its own default instance for the repository name, so the 56 default
	 * and the 11 default can be changed independently.
	 */
	public static final TextInstance BP_REPOSITORY56_NAME_DEFAULT;
	public static final TextInstance BP_REPOSITORY11_NAME_DEFAULT;
	/**
	 * These are string options. Their initializers pass null where enumerated options pass an
	 * enumeration, and they take a TextInstance as the default.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY56_NAME;
	public static final BridgeOptionLiteral BP_REPOSITORY11_NAME;

	/**
	 * As with the repository names, each option family has its own default user name.
	 */
	public static final TextInstance BP_REPOSITORY56_USER_NAME_DEFAULT;
	public static final TextInstance BP_REPOSITORY11_USER_NAME_DEFAULT;
	public static final BridgeOptionLiteral BP_REPOSITORY56_USER_NAME;
	public static final BridgeOptionLiteral BP_REPOSITORY11_USER_NAME;

	/**
	 * A single default literal serves both password options, so editing it changes the default of
	 * both.
	 */
	public static final TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT;
	public static final BridgeOptionLiteral BP_REPOSITORY56_USER_PASSWORD;
	public static final BridgeOptionLiteral BP_REPOSITORY11_USER_PASSWORD;

	/**
	 * Each of the three ODBC options has its own default instance.
	 */
	public static final TextInstance BP_REPOSITORY_ODBC_DSN_DEFAULT;
	public static final BridgeOptionLiteral BP_REPOSITORY_ODBC_DSN;

	public static final TextInstance BP_REPOSITORY_ODBC_USER_NAME_DEFAULT;
	public static final BridgeOptionLiteral BP_REPOSITORY_ODBC_USER_NAME;

	public static final TextInstance BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT;
	public static final BridgeOptionLiteral BP_REPOSITORY_ODBC_USER_PASSWORD;

	/**
	 * One default instance is shared by the 11 and 56 subset options, in the same way as the
	 * password default.
	 */
	public static final TextInstance BP_REPOSITORY_SUBSET_DEFAULT;
	public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET11;
	public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET56;

	/**
	 * These literals are the members of BP_REPOSITORY_BROWSING_MODE_ENUM. Universes-only is 0 and
	 * connections-only is 1.
	 */
	public static final TextLiteral BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES;
	public final static int _BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES = 0;

	public static final TextLiteral BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS;
	public final static int _BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS = 1;
	/**
	 * All is at position 2 and is the default of BP_REPOSITORY_BROWSING_MODE.
	 */
	public static final TextLiteral BP_REPOSITORY_BROWSING_MODE_ENUM_ALL;
	public final static int _BP_REPOSITORY_BROWSING_MODE_ENUM_ALL = 2;
	/**
	 * The enumeration lists the three browsing choices in the order 0, 1, 2.
	 */
	public static final BridgeOptionEnumerationLiteral BP_REPOSITORY_BROWSING_MODE_ENUM;
	public static final BridgeOptionLiteral BP_REPOSITORY_BROWSING_MODE;

	/**
	 * These literals are the members of the authentication enumeration. Enterprise is 0 and is the
	 * default, LDAP is 1, and Windows AD is 2.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE;
	public final static int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = 0;
	
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP;
	public final static int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = 1;
	
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD;
	public final static int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = 2;

	/**
	 * The authentication enumeration takes its three members in the same order as their ints.
	 */
	public static final BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM;
	public static final BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE;

	/**
	 * The Java API path option gets its own default instance.
	 */
	public static final TextInstance BP_JAVA_API_PATH_DEFAULT;
	public static final BridgeOptionLiteral BP_JAVA_API_PATH;
	
	/**
	 * In this block each constructor call reads fields assigned earlier in the same block. That is
	 * why the order is: descriptions, then each option's members, its enumeration and its default,
	 * and last the option itself. The compiler rejects reading a blank static final before it is
	 * assigned, so moving an option above the literals it uses will not compile.
	 */
	static
	{
		// This is the long help text for the 11 family. It is one concatenated constant wrapped in
		// a TextInstance with null parameters, so toString returns it through
		// createParameterizedText with no arguments. The first string is the constant name, and it
		// differs from the resource id string that follows.
		BRIDGE_SPEC_BOREPOSITORY11_IMPORT_DESCRIPTION = new TextInstance (
			"BoRepository11ImportDescription",
			"BRIDGE_SPEC_BOREPOSITORY11_IMPORT_DESCRIPTION",
			"This bridge requires SAP BusinessObjects SDKs and a specific Java JRE as explained below. \n\n" +
			"JAVA REQUIREMENTS \n" +
			"BusinessObjects supports Java 8 only and is not compatible with any version of OpenJDK which may be the default JRE. \n" +
			"Use the Miscellaneous parameter to point to a Java Environment supported by BusinessObjects: \n" +
			"-JAVA_HOME \"C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\win32_x86\\jre8\" \n" +
			"UNX Universes based on jdbc connections are supported with the default 64 bit JVM. \n" +
			"UNX Universes based on other types of connections (odbc, oledb, ...) are only supported if using a 32bit JVM. \n" +
			"You may specify the path to a 32 bit JVM root folder in this option, in order to support UNX universes based on an odbc connection. \n" +
			"\n" +
			"BUSINESS OBJECTS SDK REQUIREMENTS \n" +
			"The bridge relies on the SAP BusinessObjects Universe Designer OLE/COM API to import the Universe metadata.  Therefore, SAP BusinessObjects Universe Designer must be properly installed on the machine executing this bridge.\n" +
			"\n" +
			"The bridge relies on the SAP BusinessObjects Desktop Intelligence COM/OLE API to import the Report metadata.  Therefore, SAP BusinessObjects Desktop Intelligence must be properly installed on the machine executing this bridge.\n" +
			"\n" +
			"The bridge relies on the SAP BusinessObjects Web Intelligence SDK to import Report metadata.\n" +
			"For XI versions 4.0 SP6 and newer, the WebIntelligence import bridge uses the WebIntelligence RESTful Web Service SDK.\n" +
			"For XI versions 4.0 up to SP5, the WebIntelligence import bridge uses the deprecated WebIntelligence Report Engine (Rebean) SDK, which provides limited metadata.\n" +
			"For XI versions up to 3.x, the WebIntelligence import bridge uses the WebIntelligence Report Engine (Rebean) SDK.\n" +
			"\n" +
			"The bridge relies on the Semantic Layer Java SDK to import Information Design Tool (IDT) universe metadata.\n" +
			"For XI versions 4.1 and newer, the Semantic Layer Java SDK is supported.\n" +
			"For XI versions 4.0 and older, the Semantic Layer Java SDK is not supported.\n" +
			"\n" +
			"If unsure whether the Semantic Layer Java SDK is installed properly, be sure to check the following:\n" +
			"- BusinessObjects Information Design Tool can be started on the machine which the bridge runs on.  It generally is installed as part of the BusinessObjects client tools.\n" +
			"- In Windows Control Panel > Programs > Programs and Features, you see 'SAP BusinessObjects BI platform 4.1 Client Tools'.\n" +
			"- In the BusinessObjects client tools installation directory, you see a folder 'SL SDK'. For example: C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\SL SDK\n" +
			"\n" +
			"The required SL SDK is not installed by default. You need to install the SL SDK as an additional component to the Client Tools.\n" +
			"If the 'SL SDK' folder is not present in the client installation directory:\n" +
			"- click the button 'Uninstall/Change' on the 'SAP BusinessObjects BI platform 4.1 Client Tools' to run the installation wizard again,\n" +
			"- Select the Modify option and click Next twice.\n" +
			"- In the 'Select Features' screen, scroll down to Developer Components and check 'SAP BusinessObjects Semantic Layer Java SDK',\n" +
			"- Follow the remaining steps to install the Semantic Layer SDK resources on your machine. The 'SL SDK' folder should now be available.\n" +
			"\n" +
			"There is a tool available from SAP BusinessObjects which can test for some connectivity issues.   Go to Start -> All Programs -> Business Objects XI -> Diagnostic Tool.   You must login with the same credentials as you use with the bridge.   Then go to the menu Tests -> Run All Tests.  You should see that all tests 'Pass'.\n" +
			"\n" +
			"In addition, one may customize the configuration file used to control what tests are performed.   It is located at C:\\Program Files (x86)\\Business Objects\\common\\4.0\\java\\lib\\TestClasses.xml in the default SAP BusinessObjects client installation.\n" +
			"\n" +
			"If any of these tests fail, please contact the local SAP BusinessObjects Administrator to resolve these issues.   Please refer to Chapter 5, 'Working with Firewalls' in the SAP BusinessObjects Administration Guide.\n" +
			"\n" +
			"At runtime, the bridge requires the following SAP BusinessObjects 'servers' to be started and enabled on the SAP BusinessObjects environment:\n" + 
			" - for WebIntelligence Report Engine (Rebean) SDK: WebIntelligenceProcessingServer\n" +
			" - for WebIntelligence RESTful Web Service SDK: WebApplicationContainerServer (applicable for version XI R4.x)\n" +
			"\n" +
			"Use the Central Management Console web application to check:\n" +
			" - Under the 'Servers' menu: the above servers are available and running correctly\n" +
			" - Under the 'Applications' menu: the 'RESTful Web Service' is available, it may not be installed by default.\n" +
			"\n" +
			"" +
			"FREQUENTLY ASKED QUESTIONS\n" +
			"Q: What username and password should I supply as BO login?\n" +
			"A: Please provide a valid BO username and password, the same way you would login with Designer or Desktop Intelligence.\n" + 
			" For example: Administrator\n" + 
			"If you are not sure about which username and password to use, you should contact your BO system administrator.\n" + 
			"For version 11.x and 12.x (XI), the user should be a member of BusinessObjects groups:\n" +
			"- 'Universe Designer Users' to be able to open universes.\n" +
			"- 'Administrators' to be able to access favorite folders.\n" +
			"\n" +
			"Q: The bridge fails to import a UNV universe for an unknown reasons, what can I do ?\n" +
			"A: Please try running the BusinessObjects Designer bridge to import the UNV universe, and set the parameter 'Execution mode' to 'Interactive'. \n" +
			"The application may display an error in a popup window.\n" +
			"\n" +
			"Q: Why does the Crystal Report Application Server (RAS) fail to start?\n" +
			"A: Since version 12.0 (XI 3.0), one needs to configure the RAS manually, as follows:\n" +
			"- Using the CMS Administration web console, enable the Guest account.\n" +
			"   As of version XI 3.0, the Guest account is disabled by default.\n" +
			"- Using the CMS Administration web console, configure the RAS startup command line with a parameter -ipport to specify a port number that you know to be free.  For example, you can set the ipport switch to specify the default port 1566 with -ipport \"1566\".  For further details, see the BusinessObjects Enterprise Administrator's Guide. \n" +
			"For older versions 11.x, similar recommendations still apply, the Guest account must be enabled, and the RAS server must be running and enabled.  Use the Central Configuration Manager to check the status of the Report Application Server (RAS). \n" +
			"\n" +
			"Q: What report file formats does this bridge support?\n" +
			"A: This bridge can read the report formats supported by SAP BusinessObjects Desktop Intelligence:\n" +
			"- BusinessObjects documents (*.rep)\n" +
			"- BusinessObjects document templates (*.ret)\n" +
			"- BusinessQuery Files (*.bqy)\n" +
			"- WebIntelligence 2.x documents (*.wqy)\n" +
			"- Crystal reports (*.rpt) since version 11\n" +
			"\n" +
			"Q: What report file formats are not supported?\n" +
			"A: BusinessObjects Desktop Intelligence and this bridge do not support:\n" +
			"- WebIntelligence 6.x documents (*.wid)\n" +
			"- Crystal reports (*.rpt) prior to version 11\n" +
			"- Crystal OLAP Analysis reports (*.car)\n" +
			"\n" +
			"Q: Can this bridge run from an application server as a Windows service?\n" +
			"A: No, BO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.  Please make sure that if running from a remote bridge server, it is configured to run as a regular desktop application, not as a service.\n" +
			"\n" +
			"Q: What are the recommended firewall settings for running this bridge?\n" +
			"A: This bridge relies on the BusinessObjects client components to be able to communicate reliably with the BO server. \n" +
			"Designer, DesktopIntelligence, WebIntelligence and Crystal must be able to logon with the CMS, download and open universes and documents.  If your firewall is not properly configured, the bridge may hang indefinitely, or fail with no clear explanation.  For detailed firewall settings, please ask your system administrator and refer to the BusinessObjects documentation.  Alternatively, you can disable the firewall and check the bridge runs correctly without it.\n" +
			"\n" +
			"Q: Why some universe dependent report documents appear missing?\n" +
			"A: The subsetting by universe feature relies on the BO Repository metadata cache of dependency between universes and report documents,  and therefore works well on production environments where all reports are actively used.  However, in the context of BO Repositories in development and test environments,  some universes and/or report documents may have been redesigned or moved leaving inaccurate dependency information in the BO Repository cache.  In such case, all dependent report documents of a given universe may not be detected.  The BO repository cache can be refreshed by editing such document, refreshing the queries, and saving it back into the BO server.\n" +
			"In order to verify that a particular document is properly linked to its universes in the BO server cache, you can:\n" +
			"- Start the CMC administration web console (not InfoView)\n" +
			"- Navigate through the public folders and find the document you are interested in\n" +
			"- Display the properties of the document\n" +
			"- The tab labeled 'Universe' (in versions 11.x) or 'Report Universes' (in versions 12.x) shows the universe dependencies\n" +
			"\n" +
			"Q: What are the BO requirements to properly use the BO bridges?\n" +
			"A: Ensure all the following recommendations are met:\n" +
			"1. The bridge should be installed on a machine with the SAP BusinessObjects client installation only.  It should not be installed on a machine which has SAP BusinessObjects server.\n" +
			"2. The bridge should be run as a desktop application, not as a Windows service.\n" +
			"3. Do not use remote access technologies such as Microsoft Netmeeting, SharedView or Office LiveMeeting,  as COM-based remote access technologies have been known to interfere with the SAP BusinessObjects API's and thus bridge function.\n" +
		    "4. Ensure that there are no firewall restrictions for access to the SAP BusinessObjects API and server.   If the bridge is failing to connect properly, disable the firewall temporarily to ensure that it is not the cause of the failure.\n" +
			"5. Always use the SAP BusinessObjects user 'Administrator' when using this bridge,  as many of the API calls that the bridge uses provide complete information only if one connects as the user 'Administrator'.\n" +
			"6. Be sure that the latest SAP BusinessObjects service packs are installed, and that they are installed consistently on the server and client machines.\n" +
			"7. Clean up the temporary universe download directory, as some stale or locked files can prevent importing universes.  Delete all temporary files from this directory.  This directory path is configured in Designer: Tools menu -> Options -> Save -> Default Universe Folder.  This directory path may be saved in the registry in: HKEY_LOCAL_MACHINE\\SOFTWARE\\Business Objects\\Suite XXXX\\default\\Shared\\General\\Directories\\Universes\n" +
			"8. If there are any 'designer.exe' processes running on the system before running the bridge, terminate them using the task manager, as they could interfere with proper COM apis execution.\n" +
			"\n" +
			"Q: Why are some universes imported which are not in the folders specified for the import?\n" +
			"A: The bridge tries to harvest a self-contained set of BO objects.  If the bridge parameter 'Add dependent objects = True' the bridge will import all reports dependent on the specified universes and in case these reports depend on any other universes the bridge should import them as well, in order to be sure these reports are fully defined.\n" +
			"\n" +
			"SUPPORT\n" +
			"Q: How do I provide metadata to the support team to reproduce an issue?\n" +
			"A: Provide the following files:\n" +
			"- For BusinessObjects 6.x, save the universe(s) as UNV file(s) and document(s) as REP file(s) with check the check-box 'Save for all users' enabled.\n\n" +
			"- For BusinessObjects 11.x and 12.x (XI), it is no longer possible to exchange metadata as files between different Central Management Server repositories. \n" +
			"To exchange universe(s) and document(s) between two CMS repositories, create a Business Intelligence Archive file (*.BIAR) using the BusinessObjects Import Wizard utility (ImportWiz.exe)  and include the universe(s) and document(s) of interest in it.\n\n" +
			"- for BusinessObjects 14.x (XI R4): using the Lifecycle Management Console, create a promotion job that has the required Infoobjects in it. Export the job as BIAR file.  Below is the outline (for more details please see \"Lifecycle management console for SAP BusinessObjects Business Intelligence platform 4.0 User Guide\"):\n" + 
			" 1. Log into the lifecycle management console application. By default, you will be taken to the \"Promotion Jobs\" page.\n" + 
			" 2. Select New Job.\n" + 
			" 3. Enter the name, description, and keywords for the job in the appropriate fields.\n" + 
			" 4. In the \"Save Job in\" field, browse and select the repository folder where you want to save the job.\n" + 
			" 5. From the Source drop-down list, select the current system.\n" + 
			"    If the name of the current system is not listed, select the Login to a new CMS option. A new window is launched. Enter the name of the current system along with the username and password.\n" + 
			" 6. In the Destination drop-down list, select \"Output to LCMBIAR File\".\n" + 
			" 7. Click Create. A new job is created and stored in the CMS repository of the current system.\n" + 
			" 8. Add Infoobjects to the Job (including universes and connections of interest). You can also use the Manage Dependencies option to include the dependents of the selected Infoobjects.\n" + 
			" 9. Once done adding Infoobjects to the job, click Promote. The \"Promote\" window appears.\n" + 
			"10.Click Export. You can choose to save the resulting BIAR file to a File System or an FTP location.\n" + 
			"    Send the BIAR file to the support team.\n" + 
			"\n" +
			"Q: Is there a way to test that the WebIntelligence RESTful Web Service is working correctly?\n" +
			"A: It is possible to test the BusinessObjects 14.x (XI R4) WebIntelligence RESTful Web Service by connecting to the following URLs:\n" +
			"Login api: http://boserver:6405/biprws/logon/long\n" + 
			"InfoStore api: http://boserver:6405/biprws/infostore/12345\n" + 
			"\n" +
			"The developer documentation is available at:\n" +
			"http://help.sap.com/businessobject/product_guides/boexir4/en/xi4sp9_webi_restful_ws_en.pdf\n" +
			"The Curl command line utility allows automating such api calls as command line scripts:\n" +
			"http://curl.haxx.se/\n",
			null);
		// The shorter description text is built in the same way: a constant name, a resource id,
		// the default text and null parameters.
		BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT_DESCRIPTION = new TextInstance (
			"BoRepository5to6ImportDescription",
			"BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT_DESCRIPTION",
			"This bridge requires SAP BusinessObjects SDKs and a specific Java JRE as explained below. \n\n" +
			"JAVA REQUIREMENTS \n" +
			"BusinessObjects supports Java 8 only and is not compatible with any version of OpenJDK which may be the default JRE. \n" +
			"Use the Miscellaneous parameter to point to a Java Environment supported by BusinessObjects: \n" +
			"-JAVA_HOME \"C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\win32_x86\\jre8\" \n" +
			"\n" +
			"BUSINESS OBJECTS SDK REQUIREMENTS \n" +
			"The bridge relies on the BusinessObjects Designer OLE/COM API to import the Universe metadata.  Therefore, SAP BusinessObjects Designer must be properly installed on the machine executing this bridge.\n" +
			"\n" +
			"The bridge relies on the SAP BusinessObjects Desktop Intelligence COM/OLE API to import the Report metadata.  Therefore, SAP BusinessObjects Desktop Intelligence must be properly installed on the machine executing this bridge.\n" +
			"\n" +
			"FREQUENTLY ASKED QUESTIONS\n" +
			"Q: What username and password should I supply as BO login?\n" +
			"A: Please provide a valid BO username and password, the same way you would login with Designer or Desktop Intelligence. \n" + 
			"For example: supervisor (version 6.x)\n" + 
			"If you are not sure about which username and password to use, you should contact your BO system administrator.\n" + 
			"\n" +
			"Q: The bridge fails to import some universes or reports for an unknown reasons, what can I do ?\n" +
			"A: Please try to run the bridge again with parameter 'Execution mode' set to 'Interactive'.\n" +
			"The application may display an error in a popup window.\n" +
			"\n" +
			"Q: What report file formats does this bridge support?\n" +
			"A: This bridge can read the report formats supported by BusinessObjects Desktop Intelligence:\n" +
			"- BusinessObjects documents (*.rep)\n" +
			"- BusinessObjects document templates (*.ret)\n" +
			"- BusinessQuery Files (*.bqy)\n" +
			"- WebIntelligence 2.x documents (*.wqy)\n" +
			"\n" +
			"Q: What report file formats are not supported?\n" +
			"A: BusinessObjects Desktop Intelligence and this bridge do not support:\n" +
			"- WebIntelligence 6.x documents (*.wid)\n" +
			"- Crystal reports (*.rpt)\n" +
			"- Crystal OLAP Analysis reports (*.car)\n" +
			"\n" +
			"Q: Can this bridge run from an application server as a Windows service?\n" +
			"A: No, BO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.  Please make sure that if running from a remote bridge server, it is configured to run as a regular desktop application, not as a service.\n" +
			"\n" +
			"SUPPORT\n" +
			"Q: How do I provide metadata to the support team to reproduce an issue?\n" +
			"A: For BusinessObjects 6.x, save the universe(s) as UNV file(s) and document(s) as REP file(s) with check the check-box 'Save for all users' enabled.\n",
			null);

		// Each 6.x member passes the same string as its first argument and as its default text,
		// with the resource id in between.
		BP_VERSION_ENUM_6_5_1 = new TextLiteral (
			"6.5.1", "BP_VERSION_ENUM_6_5_1", "6.5.1");
			
		BP_VERSION_ENUM_6_1_3 = new TextLiteral (
			"6.1.3", "BP_VERSION_ENUM_6_1_3", "6.1.3");
			
		BP_VERSION_ENUM_6_1B = new TextLiteral (
			"6.1b", "BP_VERSION_ENUM_6_1B", "6.1b");
			
		BP_VERSION_ENUM_6_1 = new TextLiteral (
			"6.1", "BP_VERSION_ENUM_6_1", "6.1");
			
		BP_VERSION_ENUM_6_0 = new TextLiteral (
			"6.0", "BP_VERSION_ENUM_6_0", "6.0");

		// Element order here must match the _BP_VERSION_ENUM_ ints declared above: 6.5.1 first at
		// 0, down to 6.0 last at 4.
		BP_VERSION56_ENUM = new BridgeOptionEnumerationLiteral (
			"BP_VERSION56_ENUM", "BP_VERSION56_ENUM", "",
			new TextLiteral[] {
				BP_VERSION_ENUM_6_5_1, BP_VERSION_ENUM_6_1_3,
				BP_VERSION_ENUM_6_1B, BP_VERSION_ENUM_6_1,
				BP_VERSION_ENUM_6_0
			});
			
		// The Enumerated type tag is followed by BP_VERSION56_ENUM and then BP_VERSION_ENUM_6_5_1,
		// one of that enumeration's members, as the default.
		BP_VERSION56 = new BridgeOptionLiteral (
			"BP_VERSION56", "BP_VERSION56", "Version", "Version", "Enumerated",
			"Select here the version of BusinessObjects you want to connect to.\n " +
			"This software version must be installed on the computer that runs this bridge.\n",
			BP_VERSION56_ENUM, BP_VERSION_ENUM_6_5_1);
			
		// The auto-detect literal, like the 6.x entries, passes the same string as its first
		// argument and its default text.
		BP_VERSION_AUTO_DETECT = new TextLiteral (
			"Auto detect", "BP_VERSION_AUTO_DETECT", "Auto detect");
		
		// From 14.2 down to 11.0, the first argument is the bare version, while the default text
		// adds a label in parentheses. For example, "14.2" is paired with "14.2 (XI R4.2)".
		BP_VERSION_ENUM_14_2 = new TextLiteral (
			"14.2", "BP_VERSION_ENUM_14_2", "14.2 (XI R4.2)");

		BP_VERSION_ENUM_14_1 = new TextLiteral (
			"14.1", "BP_VERSION_ENUM_14_1", "14.1 (XI R4.1)");

		BP_VERSION_ENUM_14_0_6 = new TextLiteral (
			"14.0.6", "BP_VERSION_ENUM_14_0_6", "14.0.6 (XI R4.0 SP6 and above)");

		BP_VERSION_ENUM_14_0 = new TextLiteral (
			"14.0", "BP_VERSION_ENUM_14_0", "14.0 (XI R4.0 up to SP5)");

		BP_VERSION_ENUM_12_1 = new TextLiteral (
			"12.1", "BP_VERSION_ENUM_12_1", "12.1 (XI R3.1)");

		BP_VERSION_ENUM_12_0 = new TextLiteral (
			"12.0", "BP_VERSION_ENUM_12_0", "12.0 (XI R3)");
			
		BP_VERSION_ENUM_11_5 = new TextLiteral (
			"11.5", "BP_VERSION_ENUM_11_5", "11.5 (XI R2)");
			
		BP_VERSION_ENUM_11_0 = new TextLiteral (
			"11.0", "BP_VERSION_ENUM_11_0", "11.0 (XI)");

		// Auto detect comes first, followed by the versions from newest to oldest. Positions 0 to
		// 8 match _BP_VERSION_AUTO_DETECT and the _BP_VERSION_ENUM_ ints for the 14.x to 11.x
		// entries.
		BP_VERSION11_ENUM = new BridgeOptionEnumerationLiteral (
			"BP_VERSION11_ENUM", "BP_VERSION11_ENUM", "",
			new TextLiteral[] {
				BP_VERSION_AUTO_DETECT,
				BP_VERSION_ENUM_14_2,
				BP_VERSION_ENUM_14_1,
				BP_VERSION_ENUM_14_0_6,
				BP_VERSION_ENUM_14_0,
				BP_VERSION_ENUM_12_1,
				BP_VERSION_ENUM_12_0,
				BP_VERSION_ENUM_11_5,
				BP_VERSION_ENUM_11_0
			});
			
		// The option has the same display name, Version, as BP_VERSION56, but a different
		// enumeration and a different default, so only the constant names tell the two apart.
		BP_VERSION11 = new BridgeOptionLiteral (
			"BP_VERSION11", "BP_VERSION11", "Version", "Version", "Enumerated",
			"Select here the version of BusinessObjects you want to connect to.\n" +
			"This software version must be installed on the computer that runs this bridge.\n" +
			"Using 'Auto detect', the bridge will try to recognize the version of the BusinessObjects client software installed locally.\n" +
			"Note that applying different SAP BusinessObjects Service Packs may or may not change the version number.\n" +
			"\n" +
			"For all 14.2 (XI R4.2) Service Packs, select 14.2 as version.\n" +
			"\n" +
			"For all 14.1 (XI R4.1) Service Packs, select 14.1 as version.\n" +
			"\n" +
			"For 14.0 (XI R4.0) Service Pack 6 and above, select 14.0.6 as version.\n" +
			"\n" +
			"For 14.0 (XI R4.0) up to Service Pack 5, select 14.0 as version.\n" +
			"\n" +
			"For all 12.1 (XI R3.1) Service Packs, select 12.1 as version or 'Auto detect'.\n" +
			"\n" +
			"For all 11.5 (XI R2) Service Packs, select 11.5 as version or 'Auto detect'.\n" +
			"\n" +
			"For all 11.0 (XI) Service Packs, select 11.0 as version or 'Auto detect'.",
			BP_VERSION11_ENUM, BP_VERSION_AUTO_DETECT);

		// This option is initialized before the add-specific literals even though it is declared
		// after them. It reads none of them, so that order is allowed, and ALL_LITERALS registers
		// it in this same position.
		BP_ADD_DEPENDENT_OBJECTS = new BridgeOptionLiteral (
			"BP_ADD_DEPENDENT_OBJECTS",
			"BP_ADD_DEPENDENT_OBJECTS",
			"Add dependent objects",
			"Add dependent objects",
			"Boolean",
			"This parameter allows selection of documents that depend on the selected universes.\n" +
			"\n" +
			"'True' - The documents dependent on selected universes are imported. (default)\n" +
			"'False' - The documents dependent on selected universes are not imported.\n" +
			"\n" +
			"WARNING: This feature relies on the BO Repository metadata cache of dependency between universes and report documents,  and therefore works well on production environments where all reports are actively used.  However, in the context of BO Repositories in development and test environments,  some universes and/or report documents may have been redesigned or moved leaving inaccurate dependency information in the BO Repository cache.  In such case, all dependent report documents of a given universe may not be detected.  The BO repository cache can be refreshed by loading such modified or moved report documents and refreshing the queries. ",
			MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);

		// Position 0 in BP_ADD_SPECIFIC_OBJECTS_ENUM. BP_ADD_SPECIFIC_OBJECTS later passes this
		// literal as its default.
		BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE = new TextLiteral (
			"None",
			"BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE",
			"None");
		// Position 1. The first argument and the default text are the same string.
		BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS = new TextLiteral (
			"Universe independent Documents",
			"BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS",
			"Universe independent Documents");

		// Both members must already be assigned here, which is why they are created just above.
		BP_ADD_SPECIFIC_OBJECTS_ENUM = new BridgeOptionEnumerationLiteral (
			"BP_ADD_SPECIFIC_OBJECTS_ENUM",
			"BP_ADD_SPECIFIC_OBJECTS_ENUM",
			"",
			new TextLiteral[] {	
				BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE,
				BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS
			});

		// The option passes the enumeration and then its None member as the default.
		BP_ADD_SPECIFIC_OBJECTS = new BridgeOptionLiteral (
			"BP_ADD_SPECIFIC_OBJECTS",
			"BP_ADD_SPECIFIC_OBJECTS",
			"Add specific objects",
			"Add specific objects",
			"Enumerated",
			"This parameter allows selection of additional objects.\n" +
			"\n" +
			"'Universe independent Documents' - The documents that do not depend on any universe are imported.\n",
			BP_ADD_SPECIFIC_OBJECTS_ENUM,
			BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE);

		// A parameterless TextInstance used as the default of BP_REPOSITORY56_NAME.
		BP_REPOSITORY56_NAME_DEFAULT = new TextInstance (
			"BP_REPOSITORY56_NAME_DEFAULT",
			"BP_REPOSITORY56_NAME_DEFAULT",
			"bomain",
			null);
		
		// The default for BP_REPOSITORY11_NAME, kept separate from the 56 default.
		BP_REPOSITORY11_NAME_DEFAULT = new TextInstance (
			"BP_REPOSITORY11_NAME_DEFAULT",
			"BP_REPOSITORY11_NAME_DEFAULT",
			"localhost",
			null);
			
		// A string option passes null instead of an enumeration, and takes the TextInstance
		// created above as its default.
		BP_REPOSITORY56_NAME = new BridgeOptionLiteral (
			"BP_REPOSITORY56_NAME",
			"BP_REPOSITORY56_NAME",
			"Repository name",
			"Repository name",
			"String",
			"Enter here the name of the BusinessObjects repository to login to.\n" +
			"\n" +
			"For BusinessObjects version 6.x it is the name of the repository defined by the Supervisor application.  For example: bomain",
			null,
			BP_REPOSITORY56_NAME_DEFAULT);
			
		// The help text describes a cms:port@cluster form, but this literal only stores the names,
		// labels, help text and default; nothing here parses the value that is entered.
		BP_REPOSITORY11_NAME = new BridgeOptionLiteral (
			"BP_REPOSITORY11_NAME",
			"BP_REPOSITORY11_NAME",
			"System",
			"System",
			"String",
			"Enter here the name of the BusinessObjects repository to login to.\n" +
			"\n" +
			"For BusinessObjects version 11.x and 12.x (XI), it is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost  If the CMS server is configured in a Cluster environment, the cluster name can be specified with the following syntax: cms:port@cluster.  For example: localhost:6400@MYCLUSTER\n",
			null,
			BP_REPOSITORY11_NAME_DEFAULT);
			
		// The default user name for the 56 family.
		BP_REPOSITORY56_USER_NAME_DEFAULT = new TextInstance (
			"BP_REPOSITORY56_USER_NAME_DEFAULT",
			"BP_REPOSITORY56_USER_NAME_DEFAULT",
			"supervisor",
			null);
			
		// The default user name for the 11 family.
		BP_REPOSITORY11_USER_NAME_DEFAULT = new TextInstance (
			"BP_REPOSITORY11_USER_NAME_DEFAULT",
			"BP_REPOSITORY11_USER_NAME_DEFAULT",
			"Administrator",
			null);
			
		// Like the name options, this takes null for the enumeration and a family-specific
		// TextInstance as the default.
		BP_REPOSITORY56_USER_NAME = new BridgeOptionLiteral (
			"BP_REPOSITORY56_USER_NAME",
			"BP_REPOSITORY56_USER_NAME",
			"Repository user name",
			"Repository user name",
			"String",
			"A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login.\n" +
			"For example: supervisor (version 6.x)\n" +
			"If you are not sure about which username and password to use, you should contact your BO system administrator.\n\n" +
			"This import bridge is warrantied to be read only and will never affect the Repository contents. It is therefore safe to attempt the initial metadata harvesting  as 'Administrator' in order to ensure that the entire Repository content is extracted without any access permission issue. Eventually, the administrator can set up a 'read only' user.\n\n" +
			"Refer to the tool documentation on permissions and security for more details.",
			null,
			BP_REPOSITORY56_USER_NAME_DEFAULT);
			
		// The 11 user-name option, which uses BP_REPOSITORY11_USER_NAME_DEFAULT.
		BP_REPOSITORY11_USER_NAME = new BridgeOptionLiteral (
			"BP_REPOSITORY11_USER_NAME",
			"BP_REPOSITORY11_USER_NAME",
			"User name",
			"User name",
			"String",
			"A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login. \n" +
			"For example: Administrator (versions 11.x and 12.x)\n" +
			"If you are not sure about which username and password to use, you should contact your company BO system administrator (supervisor).\n" + 
			"For version 11.x and 12.x (XI), the user should be a member of BusinessObjects groups:\n" +
			"- 'Universe Designer Users' to be able to open universes.\n" +
			"- 'Administrators' to be able to access favorite folders.\n",
			null,
			BP_REPOSITORY11_USER_NAME_DEFAULT);
			
		// This default is shared by BP_REPOSITORY56_USER_PASSWORD and
		// BP_REPOSITORY11_USER_PASSWORD. It is created before either option so that both
		// constructors can read it.
		BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance (
			"BP_REPOSITORY_USER_PASSWORD_DEFAULT",
			"BP_REPOSITORY_USER_PASSWORD_DEFAULT",
			"",
			null);

		// The Password type tag separates this from the String options. The null-enumeration
		// pattern is the same.
		BP_REPOSITORY56_USER_PASSWORD = new BridgeOptionLiteral (
			"BP_REPOSITORY56_USER_PASSWORD",
			"BP_REPOSITORY56_USER_PASSWORD",
			"Repository user password",
			"Repository user password",
			"Password",
			"A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login. Enter the user password here.\n",
			null,
			BP_REPOSITORY_USER_PASSWORD_DEFAULT);
			
		// This option uses the same shared default literal as the 56 password option, with its own
		// labels.
		BP_REPOSITORY11_USER_PASSWORD = new BridgeOptionLiteral (
			"BP_REPOSITORY11_USER_PASSWORD",
			"BP_REPOSITORY11_USER_PASSWORD",
			"Password",
			"Password",
			"Password",
			"A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login. Enter the user password here.\n",
			null,
			BP_REPOSITORY_USER_PASSWORD_DEFAULT);

		// Default for the DSN option, created just before the option that reads it.
		BP_REPOSITORY_ODBC_DSN_DEFAULT = new TextInstance (
			"BP_REPOSITORY_ODBC_DSN_DEFAULT",
			"BP_REPOSITORY_ODBC_DSN_DEFAULT",
			"",
			null);

		// This string option and the two ODBC options below each get their own default instance.
		BP_REPOSITORY_ODBC_DSN = new BridgeOptionLiteral (
			"BP_REPOSITORY_ODBC_DSN",
			"BP_REPOSITORY_ODBC_DSN",
			"Repository ODBC DSN",
			"Repository ODBC DSN",
			"String",
			"This bridge can connect to the BusinessObjects repository database to retrieve   the list of domains, categories and documents.\n" +
			"\n" +
			"Specify here the ODBC Data Source Name (DSN) to connect to the repository database.\n" +
			"\n" +
			"Use the ODBC Administrator to configure the DSN for the repository database.\n",
			null,
			BP_REPOSITORY_ODBC_DSN_DEFAULT);

		// Default for the ODBC user-name option.
		BP_REPOSITORY_ODBC_USER_NAME_DEFAULT = new TextInstance (
			"BP_REPOSITORY_ODBC_USER_NAME_DEFAULT",
			"BP_REPOSITORY_ODBC_USER_NAME_DEFAULT",
			"",
			null);

		// The ODBC user-name option passes null for the enumeration and the default created just
		// above.
		BP_REPOSITORY_ODBC_USER_NAME = new BridgeOptionLiteral (
			"BP_REPOSITORY_ODBC_USER_NAME",
			"BP_REPOSITORY_ODBC_USER_NAME",
			"Repository ODBC user name",
			"Repository ODBC user name",
			"String",
			"This bridge can connect to the BusinessObjects repository database to retrieve the list of domains, categories and documents.\n" +
			"\n" +
			"Specify here the ODBC user to connect to the repository database.\n" +
			"\n" +
			"Use the ODBC Administrator to configure the DSN for the repository database.\n",
			null,
			BP_REPOSITORY_ODBC_USER_NAME_DEFAULT);

		// Default for the ODBC password option.
		BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT = new TextInstance (
			"BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT",
			"BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT",
			"",
			null);

		// The ODBC password option uses the Password type tag, like the repository password
		// options.
		BP_REPOSITORY_ODBC_USER_PASSWORD = new BridgeOptionLiteral (
			"BP_REPOSITORY_ODBC_USER_PASSWORD",
			"BP_REPOSITORY_ODBC_USER_PASSWORD",
			"Repository ODBC user password",
			"Repository ODBC user password",
			"Password",
			"This bridge can connect to the BusinessObjects repository database to retrieve the list of domains, categories and documents.\n" +
			"\n" +
			"Specify here the ODBC password to connect to the repository database.\n" +
			"\n" +
			"Use the ODBC Administrator to configure the DSN for the repository database.\n",
			null,
			BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT);

		// This default is shared by both subset options, so it has to be created before either of
		// them.
		BP_REPOSITORY_SUBSET_DEFAULT = new TextInstance (
			"BP_REPOSITORY_SUBSET_DEFAULT",
			"BP_REPOSITORY_SUBSET_DEFAULT",
			"",
			null);
			
		// The Repository_Subset type tag is used only by the two subset options. The help text of
		// this option describes IDs separated by semicolons.
		BP_REPOSITORY_SUBSET11 = new BridgeOptionLiteral (
			"BP_REPOSITORY_SUBSET11",
			"BP_REPOSITORY_SUBSET11",
			"Repository subset",
			"Repository subset",
			"Repository_Subset",
			"This option is used to access objects stored in a remote BusinessObjects Repository.\n" +
			"\n" +
			"You can specify here multiple IDs of universes, reports and/or folders, to be retrieved, separated by semicolon (;) character.\n",
			null,
			BP_REPOSITORY_SUBSET_DEFAULT);
			
		// Same type tag and shared default as BP_REPOSITORY_SUBSET11. Its help text describes
		// domain/name paths separated by semicolons instead of IDs.
		BP_REPOSITORY_SUBSET56 = new BridgeOptionLiteral (
			"BP_REPOSITORY_SUBSET56",
			"BP_REPOSITORY_SUBSET56",
			"Repository subset",
			"Repository subset",
			"Repository_Subset",
			"This option is used to access objects stored in a remote BusinessObjects Repository.\n" +
			"\n" +
			"You can specify here multiple paths of universes to be retrieved, separated by semicolon (;) characters.\n" +
			"\n" +
			"For BusinessObjects version 6.x, the format of universes path is: UniverseDomain/UniverseName. Example: Universe/beach; Universe/efashion\n",
			null,
			BP_REPOSITORY_SUBSET_DEFAULT);

		// Position 0 of the browsing enumeration, matching
		// _BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES.
		BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES = new TextLiteral (
			"Universes only",
			"BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES",
			"Universes only");
		// Position 1, matching _BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS.
		BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS = new TextLiteral (
			"Connections only",
			"BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS",
			"Connections only");
		// Position 2, which the option below also uses as its default.
		BP_REPOSITORY_BROWSING_MODE_ENUM_ALL = new TextLiteral (
			"All",
			"BP_REPOSITORY_BROWSING_MODE_ENUM_ALL",
			"All");
		// The array order UNIVERSES, CONNECTIONS, ALL must stay aligned with the three browsing
		// ints.
		BP_REPOSITORY_BROWSING_MODE_ENUM = new BridgeOptionEnumerationLiteral (
			"BP_REPOSITORY_BROWSING_MODE_ENUM",
			"BP_REPOSITORY_BROWSING_MODE_ENUM",
			"",
			new TextLiteral[] {
				BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES,
				BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS,
				BP_REPOSITORY_BROWSING_MODE_ENUM_ALL
			});
		// The option defaults to BP_REPOSITORY_BROWSING_MODE_ENUM_ALL, the last of the three
		// members.
		BP_REPOSITORY_BROWSING_MODE = new BridgeOptionLiteral (
			"BP_REPOSITORY_BROWSING_MODE",
			"BP_REPOSITORY_BROWSING_MODE",
			"Repository browsing mode",
			"Repository browsing mode",
			"Enumerated",
			"Specifies what will be retrieved when browsing for available objects in the BusinessObjects repository.\n" +
			"'Universes only' - The tree of Universes and Folders is retrieved. No documents are retrieved.\n" +
			"'Connections only' - The list of Connections is retrieved.\n" +
			"'All' - The tree of Universes, Folders and Documents is retrieved. This mode requires more time to complete on large repositories. This is the default.\n",
			BP_REPOSITORY_BROWSING_MODE_ENUM,
			BP_REPOSITORY_BROWSING_MODE_ENUM_ALL);

		// Position 0 of the authentication enumeration, and the option's default.
		BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = new TextLiteral (
			"Enterprise",
			"BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE",
			"Enterprise");
		// Position 1, matching _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.
		BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = new TextLiteral (
			"LDAP",
			"BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP",
			"LDAP");
		// Position 2, matching _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.
		BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = new TextLiteral (
			"Windows AD",
			"BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD",
			"Windows AD");
		// The members are in the order ENTERPRISE, LDAP, WINDOWS_AD, the same as their ints.
		BP_REPOSITORY_AUTHENTICATION_MODE_ENUM = new BridgeOptionEnumerationLiteral (
			"BP_REPOSITORY_AUTHENTICATION_MODE_ENUM",
			"BP_REPOSITORY_AUTHENTICATION_MODE_ENUM",
			"",
			new TextLiteral[] {
				BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE,
				BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP,
				BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD
			});
		// The option defaults to BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE, which agrees
		// with the default named in its help text.
		BP_REPOSITORY_AUTHENTICATION_MODE = new BridgeOptionLiteral (
			"BP_REPOSITORY_AUTHENTICATION_MODE",
			"BP_REPOSITORY_AUTHENTICATION_MODE",
			"Authentication mode",
			"Authentication mode",
			"Enumerated",
			"Select the login authentication mode to be performed.\n" +
			"\n" +
			"'Enterprise' - BusinessObjects Enterprise login.\n" +
			"'LDAP' - Login using an LDAP server.\n" +
			"'Windows AD' - Login using a Windows Active Directory server.\n" +
			"\n" +
			"The default authentication mode is 'Enterprise'.\n" +
			"\n" +
			"Note: Windows AD authentication can be configured using Kerberos configuration files.\n" +
			"Update the file $MetaIntegration/conf/conf.properties to specify the Java virtual machine parameters:\n" +
			"M_JAVA_OPTIONS=-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf -Djava.security.krb5.conf=C:\\Windows\\krb5.ini\n" +
			"\n" +
			"For details, see SAP Note 1621106:\n" +
			"http://service.sap.com/sap/support/notes/1621106",
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM,
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
	
		// Default for the Java API path option, created last among the option literals.
		BP_JAVA_API_PATH_DEFAULT = new TextInstance (
			"BP_JAVA_API_PATH_DEFAULT",
			"BP_JAVA_API_PATH_DEFAULT",
			"",
			null);
		
		// The Directory type tag is used only by this option. It passes a null enumeration and the
		// default created just above.
		BP_JAVA_API_PATH = new BridgeOptionLiteral (
			"BP_JAVA_API_PATH",
			"BP_JAVA_API_PATH",
			"Java API path",
			"Java API path",
			"Directory",
			"The bridge reads metadata from the BusinessObjects Enterprise Server using BusinessObjects remote access Java JAR libraries.\n" +
			"Specify in this parameter the directory path where the JAR libraries are located.\n" +
			"\n" +
			"This parameter is optional. If the value is left empty, the bridge will try to autodetect the location of the BusinessObjects JAR libraries.\n" +
			"\n" +
			"The client installation usually provides the libraries in the following directory:\n" +
			"\n" +
			"For BusinessObjects 14.x:\n" +
			"C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\java\\lib\n" + 
			"\n" +
			"For BusinessObjects 12.0 and 12.1:\n" +
			"C:\\Program Files\\Business Objects\\common\\4.0\\java\\lib\n" +
			"\n" +
			"For BusinessObjects 11.5:\n" +
			"C:\\Program Files\\Business Objects\\common\\3.5\\java\\lib\n" +
			"\n" +
			"For BusinessObjects 11.0:\n" +
			"C:\\Program Files\\Common Files\\Business Objects\\3.0\\java\\lib\n",
			null,
			BP_JAVA_API_PATH_DEFAULT);
	}

	// Message Literals
	
	public static class MessageInstance_String extends MessageLiteral
	{
		/**
		 * Every argument is forwarded to MessageLiteral unchanged: the number string, the names,
		 * the parameter descriptors, the level string such as ERROR or WARNING, and the possible
		 * causes, which are null for every message in this file.
		 */
		public MessageInstance_String (String messageNumber, String constantName, String resId, TextLiteralParameter[] parameters, String messageLevel, PossibleCause[] possibleCauses)
		{
			super(messageNumber, constantName, resId, parameters, messageLevel, possibleCauses);
		}
		/**
		 * The superclass code is prefixed with MBI_BOREP and an underscore, so a code C from
		 * MessageLiteral becomes MBI_BOREP_C. Each of the five nested message classes repeats this
		 * override.
		 */
		public String getGlobalCode()
		{
			return prefix() + "_" + super.getGlobalCode();
		}
		/**
		 * A typed one-argument form, so callers cannot pass the wrong number of strings; the value
		 * fills the template's single parameter.
		 */
		public final String toString (String string1)
		{
			return createParameterizedText(string1);
		}
		/**
		 * The event is built from the formatted text, the level and the prefixed global code, and
		 * the raw argument is stored separately as its parameters. A consumer therefore receives
		 * both the finished sentence and the original value.
		 */
		public final LogEvent generateLogEvent (Throwable exception, String string1)
		{
			String messageText = createParameterizedText(string1);
			// The fourth constructor argument is null in every message class here.
			LogEvent event = new LogEvent(
				messageText, getLevel(), getGlobalCode(), null);
			// A one-element array that mirrors the template's single parameter descriptor.
			event.setParameters(new String[] { string1 });
			// A stack trace is attached only when an exception is given. The overloads without an
			// exception pass null, so they skip this step.
			if ( exception != null )
			{
				event.setStackTrace(exception);
			}
			return event;
		}
		/**
		 * Every other log overload of this class ends up here, so event building and sending stay
		 * in one place.
		 */
		public final void log (MIRLogger logger, Throwable exception, String string1)
		{
			logger.log(generateLogEvent(exception, string1));
		}
		/**
		 * Logs through MIRLogger.getLogger() with no exception.
		 */
		public final void log (String string1)
		{
			log(MIRLogger.getLogger(), null, string1);
		}
		/**
		 * Logs through the given logger with no exception.
		 */
		public final void log (MIRLogger logger, String string1)
		{
			log(logger, null, string1);
		}
		/**
		 * Logs through the default logger and attaches the exception's stack trace.
		 */
		public final void log (Throwable exception, String string1)
		{
			log(MIRLogger.getLogger(), exception, string1);
		}
		/**
		 * The code goes in square brackets, followed by a space and the text. For example,
		 * OBJECT_NOT_FOUND.getMessage("Sales") gives [MBI_BOREP_ and the superclass code and ], a
		 * space, and then the template with Sales in its placeholder.
		 */
		public final String getMessage (String string1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(string1);
		}
	}

	/**
	 * Number 1, level ERROR, with one parameter descriptor whose name is "0" and whose type tag is
	 * String.
	 */
	public static final MessageInstance_String OBJECT_NOT_FOUND;
	static
	{
		OBJECT_NOT_FOUND = new MessageInstance_String (
			"1",
			"OBJECT_NOT_FOUND",
			"Could not find object '{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"ERROR", null);
	}

	/**
	 * The two-argument variant of MessageInstance_String. Its methods are the same, but they take
	 * a second string, and the parameters array holds both values in order.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		/**
		 * The constructor forwards its arguments to MessageLiteral, just as the one-argument class
		 * does.
		 */
		public MessageInstance_String_String (String messageNumber, String constantName, String resId, TextLiteralParameter[] parameters, String messageLevel, PossibleCause[] possibleCauses)
		{
			super(messageNumber, constantName, resId, parameters, messageLevel, possibleCauses);
		}
		/**
		 * Same MBI_BOREP_ prefixing as the other message classes.
		 */
		public String getGlobalCode()
		{
			return prefix() + "_" + super.getGlobalCode();
		}
		/**
		 * Argument order matters: string1 fills parameter 0 and string2 fills parameter 1.
		 */
		public final String toString (String string1, String string2)
		{
			return createParameterizedText(string1, string2);
		}
		/**
		 * Builds the event the same way as the one-argument class, with a two-element parameters
		 * array.
		 */
		public final LogEvent generateLogEvent (Throwable exception, String string1, String string2)
		{
			String messageText = createParameterizedText(string1, string2);
			LogEvent event = new LogEvent(
				messageText, getLevel(), getGlobalCode(), null);
			// The raw values are stored in template parameter order, which a log consumer can read
			// back without parsing the text.
			event.setParameters(new String[] { string1, string2 });
			if ( exception != null )
			{
				event.setStackTrace(exception);
			}
			return event;
		}
		/**
		 * The other three log overloads of this class delegate here.
		 */
		public final void log (MIRLogger logger, Throwable exception, String string1, String string2)
		{
			logger.log(generateLogEvent(exception, string1, string2));
		}
		public final void log (String string1, String string2)
		{
			log(MIRLogger.getLogger(), null, string1, string2);
		}
		public final void log (MIRLogger logger, String string1, String string2)
		{
			log(logger, null, string1, string2);
		}
		public final void log (Throwable exception, String string1, String string2)
		{
			log(MIRLogger.getLogger(), exception, string1, string2);
		}
		/**
		 * The same bracketed-code format as getMessage in MessageInstance_String, with both
		 * arguments filled in.
		 */
		public final String getMessage (String string1, String string2)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(string1, string2);
		}
	}

	/**
	 * A WARNING whose template ends with "Trying anyway". It takes the detected client version
	 * first and the specified version second.
	 */
	public static final MessageInstance_String_String CLIENT_VERSION_CONFLICT;
	static
	{
		CLIENT_VERSION_CONFLICT = new MessageInstance_String_String (
			"2",
			"CLIENT_VERSION_CONFLICT",
			"The detected BusinessObjects client version '{0}' does not match with the specified version '{1}'. Trying anyway.",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"WARNING", null);
	}

	/**
	 * A WARNING with the ambiguous name as its only argument.
	 */
	public static final MessageInstance_String MANY_UNIVERSES_WITH_NAME;
	static
	{
		MANY_UNIVERSES_WITH_NAME = new MessageInstance_String (
			"3",
			"MANY_UNIVERSES_WITH_NAME",
			"Detected ambiguity, there are 2 or more universes with name '{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"WARNING", null);
	}

	/**
	 * INFO level; the single argument is the detected path.
	 */
	public static final MessageInstance_String DETECTED_BO_JAVA_SDK;
	static
	{
		DETECTED_BO_JAVA_SDK = new MessageInstance_String (
			"4",
			"DETECTED_BO_JAVA_SDK",
			"Detected BusinessObjects Java API path: {0}",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"INFO", null);
	}

	/**
	 * The no-argument variant. Its generateLogEvent never calls setParameters, and every constant
	 * of this type passes null for its parameter array.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance (String messageNumber, String constantName, String resId, TextLiteralParameter[] parameters, String messageLevel, PossibleCause[] possibleCauses)
		{
			super(messageNumber, constantName, resId, parameters, messageLevel, possibleCauses);
		}
		/**
		 * Uses the same prefix rule as the classes with arguments.
		 */
		public String getGlobalCode()
		{
			return prefix() + "_" + super.getGlobalCode();
		}
		/**
		 * Overrides toString with no arguments and makes it final, returning the bare template
		 * text without the code.
		 */
		public final String toString ()
		{
			return createParameterizedText();
		}
		/**
		 * The same steps as the argument-taking variants, minus the parameters array.
		 */
		public final LogEvent generateLogEvent (Throwable exception)
		{
			String messageText = createParameterizedText();
			LogEvent event = new LogEvent(
				messageText, getLevel(), getGlobalCode(), null);
			// A null exception leaves the event without a stack trace.
			if ( exception != null )
			{
				event.setStackTrace(exception);
			}
			return event;
		}
		/**
		 * The three other log overloads of this class funnel into this one.
		 */
		public final void log (MIRLogger logger, Throwable exception)
		{
			logger.log(generateLogEvent(exception));
		}
		public final void log ()
		{
			log(MIRLogger.getLogger(), null);
		}
		public final void log (MIRLogger logger)
		{
			log(logger, null);
		}
		public final void log (Throwable exception)
		{
			log(MIRLogger.getLogger(), exception);
		}
		/**
		 * Returns the bracketed global code, a space, and the parameterless text.
		 */
		public final String getMessage ()
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText();
		}
	}

	// COULD_NOT_DETECT_BO_JAVA_SDK
	public static final MessageInstance COULD_NOT_DETECT_BO_JAVA_SDK;
	static
	{
		// Number 5, level ERROR. The template names the label of BP_JAVA_API_PATH, so renaming
		// that label would leave this text out of step.
		COULD_NOT_DETECT_BO_JAVA_SDK = new MessageInstance (
			"5",
			"COULD_NOT_DETECT_BO_JAVA_SDK",
			"Could not detect BusinessObjects installation. Please specify a value for the 'Java API path' parameter.",
			null, "ERROR", null);
	}

	// COULD_NOT_DETECT_BO_INSTALLATION
	public static final MessageInstance COULD_NOT_DETECT_BO_INSTALLATION;
	static
	{
		// Number 6 has the same opening sentence as number 5, but it points the user to the local
		// installation instead of the Java API path option.
		COULD_NOT_DETECT_BO_INSTALLATION = new MessageInstance (
			"6",
			"COULD_NOT_DETECT_BO_INSTALLATION",
			"Could not detect BusinessObjects installation. Please verify the BusinessObjects client software is correctly installed.",
			null, "ERROR", null);
	}

	// BOREPO_I_POST_PROCESSING
	public static final MessageInstance BOREPO_I_POST_PROCESSING;
	static
	{
		// STATUS level with no arguments, so it is logged through MessageInstance.log().
		BOREPO_I_POST_PROCESSING = new MessageInstance (
			"7",
			"BOREPO_I_POST_PROCESSING",
			"Post-processing the imported metadata...",
			null, "STATUS", null);
	}

	// COULD_NOT_DETECT_BO_VERSION
	public static final MessageInstance COULD_NOT_DETECT_BO_VERSION;
	static
	{
		// Only a WARNING, while BO_VERSION_NOT_SUPPORTED below is an ERROR.
		COULD_NOT_DETECT_BO_VERSION = new MessageInstance (
			"8",
			"COULD_NOT_DETECT_BO_VERSION",
			"Could not detect BusinessObjects client version.",
			null, "WARNING", null);
	}

	// DETECTED_BO_VERSION
	public static final MessageInstance_String DETECTED_BO_VERSION;
	static
	{
		// An INFO companion to COULD_NOT_DETECT_BO_VERSION that carries the detected version
		// string.
		DETECTED_BO_VERSION = new MessageInstance_String (
			"9",
			"DETECTED_BO_VERSION",
			"Detected BusinessObjects client version '{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"INFO", null);
	}

	// BO_VERSION_NOT_SUPPORTED
	public static final MessageInstance_String BO_VERSION_NOT_SUPPORTED;
	static
	{
		// The template asks for an explicit version, which in BP_VERSION11 means choosing a member
		// other than auto detect.
		BO_VERSION_NOT_SUPPORTED = new MessageInstance_String (
			"10",
			"BO_VERSION_NOT_SUPPORTED",
			"BusinessObjects version '{0}' is not recognized by this bridge. Please specify the version explicitly.",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"ERROR", null);
	}

	// SERVER_VERSION_CONFLICT
	public static final MessageInstance_String_String SERVER_VERSION_CONFLICT;
	static
	{
		// FATAL, while CLIENT_VERSION_CONFLICT with the same argument layout is only a WARNING.
		SERVER_VERSION_CONFLICT = new MessageInstance_String_String (
			"11",
			"SERVER_VERSION_CONFLICT",
			"The detected BusinessObjects server version '{0}' does not match with the expected version '{1}'",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"FATAL", null);
	}

	// BOREPO_I_DESIGNER_IMPORT
	public static final MessageInstance_String_String BOREPO_I_DESIGNER_IMPORT;
	static
	{
		// A STATUS progress message. It has the same two arguments, a name and a second value in
		// parentheses, as its ERROR partner below.
		BOREPO_I_DESIGNER_IMPORT = new MessageInstance_String_String (
			"12",
			"BOREPO_I_DESIGNER_IMPORT",
			"Importing universe: '{0}' ({1})...",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"STATUS", null);
	}
	
	// BOREPO_I_DESIGNER_IMPORT_ERROR
	public static final MessageInstance_String_String BOREPO_I_DESIGNER_IMPORT_ERROR;
	static
	{
		// The ERROR partner of BOREPO_I_DESIGNER_IMPORT, with the same argument order.
		BOREPO_I_DESIGNER_IMPORT_ERROR = new MessageInstance_String_String (
			"13",
			"BOREPO_I_DESIGNER_IMPORT_ERROR",
			"An error occurred while importing universe '{0}' ({1})",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"ERROR", null);
	}
	
	// BOREPO_I_REPORTER_IMPORT
	public static final MessageInstance_String_String BOREPO_I_REPORTER_IMPORT;
	static
	{
		// A STATUS progress message paired with BOREPO_I_REPORTER_IMPORT_ERROR; both take the same
		// two arguments.
		BOREPO_I_REPORTER_IMPORT = new MessageInstance_String_String (
			"14",
			"BOREPO_I_REPORTER_IMPORT",
			"Importing Desktop Intelligence document: '{0}' ({1})...",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"STATUS", null);
	}
	
	// BOREPO_I_REPORTER_IMPORT_ERROR
	public static final MessageInstance_String_String BOREPO_I_REPORTER_IMPORT_ERROR;
	static
	{
		// The ERROR partner of number 14.
		BOREPO_I_REPORTER_IMPORT_ERROR = new MessageInstance_String_String (
			"15",
			"BOREPO_I_REPORTER_IMPORT_ERROR",
			"An error occurred while importing Desktop Intelligence document '{0}' ({1})",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"ERROR", null);
	}
	
	// BOREPO_I_WEBI_IMPORT
	public static final MessageInstance_String_String BOREPO_I_WEBI_IMPORT;
	static
	{
		// A STATUS progress message; numbers 16 and 17 form the next STATUS/ERROR pair.
		BOREPO_I_WEBI_IMPORT = new MessageInstance_String_String (
			"16",
			"BOREPO_I_WEBI_IMPORT",
			"Importing Web Intelligence document: '{0}' ({1})...",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"STATUS", null);
	}
	
	// BOREPO_I_WEBI_IMPORT_ERROR
	public static final MessageInstance_String_String BOREPO_I_WEBI_IMPORT_ERROR;
	static
	{
		// The ERROR partner of BOREPO_I_WEBI_IMPORT.
		BOREPO_I_WEBI_IMPORT_ERROR = new MessageInstance_String_String (
			"17",
			"BOREPO_I_WEBI_IMPORT_ERROR",
			"An error occurred while importing Web Intelligence document '{0}' ({1})",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"ERROR", null);
	}
	
	// BOREPO_I_CRYSTAL_IMPORT
	public static final MessageInstance_String_String BOREPO_I_CRYSTAL_IMPORT;
	static
	{
		// A STATUS progress message, paired with number 19.
		BOREPO_I_CRYSTAL_IMPORT = new MessageInstance_String_String (
			"18",
			"BOREPO_I_CRYSTAL_IMPORT",
			"Importing Crystal Reports document: '{0}' ({1})...",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"STATUS", null);
	}
	
	// BOREPO_I_CRYSTAL_IMPORT_ERROR
	public static final MessageInstance_String_String BOREPO_I_CRYSTAL_IMPORT_ERROR;
	static
	{
		// The ERROR partner of BOREPO_I_CRYSTAL_IMPORT.
		BOREPO_I_CRYSTAL_IMPORT_ERROR = new MessageInstance_String_String (
			"19",
			"BOREPO_I_CRYSTAL_IMPORT_ERROR",
			"An error occurred while importing Crystal Reports document '{0}' ({1})",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"ERROR", null);
	}
	
	// BOREPO_I_FAILED_INITIALIZATION
	public static final MessageInstance BOREPO_I_FAILED_INITIALIZATION;
	static
	{
		// FATAL and parameterless; its constructor passes null for the parameter descriptors.
		BOREPO_I_FAILED_INITIALIZATION = new MessageInstance (
			"20",
			"BOREPO_I_FAILED_INITIALIZATION",
			"Failed during bridge initialization",
			null, "FATAL", null);
	}
	
	// BOREPO_I_DB_CONNECTION_FAILED
	public static final MessageInstance_String BOREPO_I_DB_CONNECTION_FAILED;
	static
	{
		// The template is only {0}, so the whole text comes from the argument, while the code and
		// the ERROR level still mark where it came from.
		BOREPO_I_DB_CONNECTION_FAILED = new MessageInstance_String (
			"21",
			"BOREPO_I_DB_CONNECTION_FAILED",
			"{0}",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"ERROR", null);
	}
	
	// BOREPO_I_DB_CONNECTION_SUCCESS
	public static final MessageInstance_String BOREPO_I_DB_CONNECTION_SUCCESS;
	static
	{
		// INFO message that takes the DSN as its only argument.
		BOREPO_I_DB_CONNECTION_SUCCESS = new MessageInstance_String (
			"22",
			"BOREPO_I_DB_CONNECTION_SUCCESS",
			"Successfully connected to the database via DSN '{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"INFO", null);
	}
	
	// BOREPO_I_DB_TRANSACTION_FAILED
	public static final MessageInstance BOREPO_I_DB_TRANSACTION_FAILED;
	static
	{
		// ERROR with no arguments, logged through a MessageInstance.
		BOREPO_I_DB_TRANSACTION_FAILED = new MessageInstance (
			"23",
			"BOREPO_I_DB_TRANSACTION_FAILED",
			"Could not create a transaction",
			null, "ERROR", null);
	}
	
	// BOREPO_I_DB_STATEMENT_FAILED
	public static final MessageInstance_String_String BOREPO_I_DB_STATEMENT_FAILED;
	static
	{
		// Takes the statement first and the failure text second.
		BOREPO_I_DB_STATEMENT_FAILED = new MessageInstance_String_String (
			"24",
			"BOREPO_I_DB_STATEMENT_FAILED",
			"Failed to execute statement {0}: {1}",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"ERROR", null);
	}
	
	/**
	 * The three-argument variant. It follows the same pattern as the other message classes, and
	 * its parameters array holds the three strings in order.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String (String messageNumber, String constantName, String resId, TextLiteralParameter[] parameters, String messageLevel, PossibleCause[] possibleCauses)
		{
			super(messageNumber, constantName, resId, parameters, messageLevel, possibleCauses);
		}
		public String getGlobalCode()
		{
			// Same MBI_BOREP_ prefix rule as the other nested classes.
			return prefix() + "_" + super.getGlobalCode();
		}
		public final String toString (String string1, String string2, String string3)
		{
			return createParameterizedText(string1, string2, string3);
		}
		public final LogEvent generateLogEvent (Throwable exception, String string1, String string2, String string3)
		{
			String messageText = createParameterizedText(string1, string2, string3);
			LogEvent event = new LogEvent(
				messageText, getLevel(), getGlobalCode(), null);
			// A three-element array in template parameter order.
			event.setParameters(new String[] { string1, string2, string3 });
			// The stack trace is attached only when an exception is given.
			if ( exception != null )
			{
				event.setStackTrace(exception);
			}
			return event;
		}
		/**
		 * The other three log overloads delegate here.
		 */
		public final void log (MIRLogger logger, Throwable exception, String string1, String string2, String string3)
		{
			logger.log(generateLogEvent(exception, string1, string2, string3));
		}
		public final void log (String string1, String string2, String string3)
		{
			log(MIRLogger.getLogger(), null, string1, string2, string3);
		}
		public final void log (MIRLogger logger, String string1, String string2, String string3)
		{
			log(logger, null, string1, string2, string3);
		}
		public final void log (Throwable exception, String string1, String string2, String string3)
		{
			log(MIRLogger.getLogger(), exception, string1, string2, string3);
		}
		public final String getMessage (String string1, String string2, String string3)
		{
			// Bracketed code, a space, and then the text with all three arguments filled in.
			return "[" + getGlobalCode() + "] " + createParameterizedText(string1, string2, string3);
		}
	}
	
	// BOREPO_I_DB_BIND_FAILED
	public static final MessageInstance_String_String_String BOREPO_I_DB_BIND_FAILED;
	static
	{
		// The first two arguments are joined by a dot in the text. For example, ("T", "C",
		// "timeout") gives Failed to retrieve column value 'T.C': timeout.
		BOREPO_I_DB_BIND_FAILED = new MessageInstance_String_String_String (
			"25",
			"BOREPO_I_DB_BIND_FAILED",
			"Failed to retrieve column value '{0}.{1}': {2}",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "") },
			"ERROR", null);
	}
	
	// BOREPO_I_DB_FETCH_FAILED
	public static final MessageInstance_String_String BOREPO_I_DB_FETCH_FAILED;
	static
	{
		// Takes the table first and the failure text second.
		BOREPO_I_DB_FETCH_FAILED = new MessageInstance_String_String (
			"26",
			"BOREPO_I_DB_FETCH_FAILED",
			"Failed to retrieve column values of table '{0}': {1}",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"ERROR", null);
	}

	// BOREPO_I_DB_UNIVERSE_DOMAIN_NOT_FOUND
	public static final MessageInstance BOREPO_I_DB_UNIVERSE_DOMAIN_NOT_FOUND;
	static
	{
		// ERROR with no arguments.
		BOREPO_I_DB_UNIVERSE_DOMAIN_NOT_FOUND = new MessageInstance (
			"27",
			"BOREPO_I_DB_UNIVERSE_DOMAIN_NOT_FOUND",
			"The repository does not contain any universe domain",
			null, "ERROR", null);
	}

	// BOREPO_I_DB_DOCUMENT_DOMAIN_NOT_FOUND
	public static final MessageInstance BOREPO_I_DB_DOCUMENT_DOMAIN_NOT_FOUND;
	static
	{
		// The document-side counterpart of number 27, also with no arguments.
		BOREPO_I_DB_DOCUMENT_DOMAIN_NOT_FOUND = new MessageInstance (
			"28",
			"BOREPO_I_DB_DOCUMENT_DOMAIN_NOT_FOUND",
			"The repository does not contain any document domain",
			null, "ERROR", null);
	}

	// BOREPO_I_UNIVERSE_NOT_FOUND
	public static final MessageInstance_String BOREPO_I_UNIVERSE_NOT_FOUND;
	static
	{
		// Takes one argument, the universe that could not be retrieved.
		BOREPO_I_UNIVERSE_NOT_FOUND = new MessageInstance_String (
			"29",
			"BOREPO_I_UNIVERSE_NOT_FOUND",
			"Could not retrieve universe '{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"ERROR", null);
	}

	// BOREPO_I_STITCHING_FAILED
	public static final MessageInstance_String_String_String BOREPO_I_STITCHING_FAILED;
	static
	{
		// The three arguments are a document, a value in parentheses, and the universe, in that
		// order.
		BOREPO_I_STITCHING_FAILED = new MessageInstance_String_String_String (
			"30",
			"BOREPO_I_STITCHING_FAILED",
			"Could not connect document '{0}' ({1}) with universe '{2}'",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "") },
			"ERROR", null);
	}

	// BOREPO_I_NO_UNIVERSE
	public static final MessageInstance_String BOREPO_I_NO_UNIVERSE;
	static
	{
		// The numbers jump from 30 to 34 here. This WARNING shares its wording about the subset
		// option with NO_UNIVERSE (number 62), which is FATAL.
		BOREPO_I_NO_UNIVERSE = new MessageInstance_String (
			"34",
			"BOREPO_I_NO_UNIVERSE",
			"No universes could be retrieved. Check parameter 'Repository subset'='{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"WARNING", null);
	}

	// BOREPO_I_INITIALIZATION
	public static final MessageInstance_String BOREPO_I_INITIALIZATION;
	static
	{
		// A STATUS message whose argument is the connection target.
		BOREPO_I_INITIALIZATION = new MessageInstance_String (
			"35",
			"BOREPO_I_INITIALIZATION",
			"Connecting to '{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"STATUS", null);
	}

	// BOREPO_I_BROWSING
	public static final MessageInstance BOREPO_I_BROWSING;
	static
	{
		// STATUS, no arguments.
		BOREPO_I_BROWSING = new MessageInstance (
			"36",
			"BOREPO_I_BROWSING",
			"Importing folder structure",
			null, "STATUS", null);
	}

	// BOREPO_I_IMPORTING_UNIVERSES
	public static final MessageInstance_String BOREPO_I_IMPORTING_UNIVERSES;
	static
	{
		// The count parameter is typed String, so the caller has to convert a number before
		// passing it.
		BOREPO_I_IMPORTING_UNIVERSES = new MessageInstance_String (
			"37",
			"BOREPO_I_IMPORTING_UNIVERSES",
			"Importing {0} universes",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"STATUS", null);
	}

	// BOREPO_I_IMPORTING_DOCUMENTS
	public static final MessageInstance_String BOREPO_I_IMPORTING_DOCUMENTS;
	static
	{
		// The document count is also a String parameter.
		BOREPO_I_IMPORTING_DOCUMENTS = new MessageInstance_String (
			"38",
			"BOREPO_I_IMPORTING_DOCUMENTS",
			"Importing {0} documents",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"STATUS", null);
	}

	// BOREPO_I_STITCHING
	public static final MessageInstance BOREPO_I_STITCHING;
	static
	{
		// STATUS, no arguments.
		BOREPO_I_STITCHING = new MessageInstance (
			"39",
			"BOREPO_I_STITCHING",
			"Connecting documents to universes",
			null, "STATUS", null);
	}

	// ERR_WRONG_AUTH_METHOD
	public static final MessageInstance_String ERR_WRONG_AUTH_METHOD;
	static
	{
		// An ERROR message that takes the unsupported method name.
		ERR_WRONG_AUTH_METHOD = new MessageInstance_String (
			"41",
			"ERR_WRONG_AUTH_METHOD",
			"Login failed: the authentication method {0} is not supported",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"ERROR", null);
	}

	// ERR_LOGIN_ERROR
	public static final MessageInstance_String ERR_LOGIN_ERROR;
	static
	{
		// Another pass-through template whose text is the argument alone.
		ERR_LOGIN_ERROR = new MessageInstance_String (
			"42",
			"ERR_LOGIN_ERROR",
			"{0}",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"ERROR", null);
	}

	// ERR_EXPIRED_PASSWORD
	public static final MessageInstance ERR_EXPIRED_PASSWORD;
	static
	{
		// ERROR with no arguments.
		ERR_EXPIRED_PASSWORD = new MessageInstance (
			"43",
			"ERR_EXPIRED_PASSWORD",
			"Login failed: password is expired",
			null, "ERROR", null);
	}

	// ERR_LOGIN_FAILED
	public static final MessageInstance_String_String ERR_LOGIN_FAILED;
	static
	{
		// The user comes first and the server second.
		ERR_LOGIN_FAILED = new MessageInstance_String_String (
			"44",
			"ERR_LOGIN_FAILED",
			"Failed to login as {0} on server {1}",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"ERROR", null);
	}

	// STS_LOGIN_SUCCESS
	public static final MessageInstance_String_String_String STS_LOGIN_SUCCESS;
	static
	{
		// An INFO message with three ordered arguments: user, server, version.
		STS_LOGIN_SUCCESS = new MessageInstance_String_String_String (
			"45",
			"STS_LOGIN_SUCCESS",
			"Successfully logged in as {0} on server {1} (version {2})",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "") },
			"INFO", null);
	}

	// EXCEPTION
	public static final MessageInstance_String EXCEPTION;
	static
	{
		// The pass-through template again, here under its own number 47 with ERROR level.
		EXCEPTION = new MessageInstance_String (
			"47",
			"EXCEPTION",
			"{0}",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"ERROR", null);
	}

	// SKIPPING_DESKI_DOCUMENT
	public static final MessageInstance_String SKIPPING_DESKI_DOCUMENT;
	static
	{
		// A WARNING that names the skipped document.
		SKIPPING_DESKI_DOCUMENT = new MessageInstance_String (
			"48",
			"SKIPPING_DESKI_DOCUMENT",
			"Skipping Desktop Intelligence document '{0}'. Its folder path has special characters.",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"WARNING", null);
	}

	// COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER
	public static final MessageInstance COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER;
	static
	{
		// FATAL.
		COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER = new MessageInstance (
			"51",
			"COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER",
			"Could not retrieve the root enterprise folder.",
			null, "FATAL", null);
	}

	// COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER
	public static final MessageInstance COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER;
	static
	{
		// This root-folder failure is only a WARNING, while the enterprise and universe root
		// failures are FATAL.
		COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER = new MessageInstance (
			"52",
			"COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER",
			"Could not retrieve the root favorite folder.",
			null, "WARNING", null);
	}

	// COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER
	public static final MessageInstance COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER;
	static
	{
		// FATAL, like number 51.
		COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER = new MessageInstance (
			"53",
			"COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER",
			"Could not retrieve the root universe folder.",
			null, "FATAL", null);
	}

	// DOCUMENT_STATISTICS
	public static final MessageInstance_String_String_String DOCUMENT_STATISTICS;
	static
	{
		// The third argument appears before the second in the text. For example, toString("10",
		// "2", "report") gives Imported 10 report documents successfully, 2 failed.
		DOCUMENT_STATISTICS = new MessageInstance_String_String_String (
			"55",
			"DOCUMENT_STATISTICS",
			"Imported {0} {2} documents successfully, {1} failed.",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "") },
			"STATUS", null);
	}

	// UNIVERSE_STATISTICS
	public static final MessageInstance_String_String_String UNIVERSE_STATISTICS;
	static
	{
		// Same argument layout as DOCUMENT_STATISTICS: success count, failure count, then the
		// kind.
		UNIVERSE_STATISTICS = new MessageInstance_String_String_String (
			"56",
			"UNIVERSE_STATISTICS",
			"Imported {0} {2} universes successfully, {1} failed.",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "") },
			"STATUS", null);
	}

	// TOTAL_EXECUTION_TIME
	public static final MessageInstance_String TOTAL_EXECUTION_TIME;
	static
	{
		// INFO message whose single argument is the formatted duration.
		TOTAL_EXECUTION_TIME = new MessageInstance_String (
			"57",
			"TOTAL_EXECUTION_TIME",
			"Total execution time: {0}",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"INFO", null);
	}

	/**
	 * The variant for a string and an int. Each method turns the int into a string with
	 * String.valueOf before it reaches the template or the parameters.
	 */
	public static class MessageInstance_String_int extends MessageLiteral
	{
		public MessageInstance_String_int (String messageNumber, String constantName, String resId, TextLiteralParameter[] parameters, String messageLevel, PossibleCause[] possibleCauses)
		{
			super(messageNumber, constantName, resId, parameters, messageLevel, possibleCauses);
		}
		/**
		 * Same prefix rule as the other message classes.
		 */
		public String getGlobalCode()
		{
			return prefix() + "_" + super.getGlobalCode();
		}
		public final String toString (String string1, int int1)
		{
			// The int is converted here, so 40 becomes "40" before it is substituted.
			return createParameterizedText(string1, String.valueOf(int1));
		}
		public final LogEvent generateLogEvent (Throwable exception, String string1, int int1)
		{
			String messageText = createParameterizedText(string1, String.valueOf(int1));
			LogEvent event = new LogEvent(
				messageText, getLevel(), getGlobalCode(), null);
			// The parameters hold the string form of the int, so log consumers see only strings.
			event.setParameters(new String[] { string1, String.valueOf(int1) });
			// The stack trace is attached only for a non-null exception.
			if ( exception != null )
			{
				event.setStackTrace(exception);
			}
			return event;
		}
		/**
		 * Every other log overload of this class ends here.
		 */
		public final void log (MIRLogger logger, Throwable exception, String string1, int int1)
		{
			logger.log(generateLogEvent(exception, string1, int1));
		}
		public final void log (String string1, int int1)
		{
			log(MIRLogger.getLogger(), null, string1, int1);
		}
		public final void log (MIRLogger logger, String string1, int int1)
		{
			log(logger, null, string1, int1);
		}
		public final void log (Throwable exception, String string1, int int1)
		{
			log(MIRLogger.getLogger(), exception, string1, int1);
		}
		public final String getMessage (String string1, int int1)
		{
			// The same bracketed-code format, with the int shown in decimal.
			return "[" + getGlobalCode() + "] " + createParameterizedText(string1, String.valueOf(int1));
		}
	}

	// QUERY_EXECUTION_TIME
	public static final MessageInstance_String_int QUERY_EXECUTION_TIME;
	static
	{
		// Its second parameter descriptor has the type tag int. For example, ("12s", 40) gives
		// Queries execution time: 12s (40%).
		QUERY_EXECUTION_TIME = new MessageInstance_String_int (
			"58",
			"QUERY_EXECUTION_TIME",
			"Queries execution time: {0} ({1}%)",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "int", "") },
			"INFO", null);
	}

	// MIMB_EXECUTION_TIME
	public static final MessageInstance_String_int MIMB_EXECUTION_TIME;
	static
	{
		// Same layout as QUERY_EXECUTION_TIME: a duration string and an int shown before a percent
		// sign.
		MIMB_EXECUTION_TIME = new MessageInstance_String_int (
			"59",
			"MIMB_EXECUTION_TIME",
			"MIMB execution time: {0} ({1}%)",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "int", "") },
			"INFO", null);
	}

	// DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE
	public static final MessageInstance_String_String DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE;
	static
	{
		// The first placeholder in the text is {1}, and {0} appears twice. The first argument is
		// the derived universe and the second is the core universe.
		DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE = new MessageInstance_String_String (
			"60",
			"DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE",
			"The core universe '{1}' has been updated more recently than the derived universe '{0}'. It is recommended that the derived universe '{0}' be updated to avoid inconsistencies.",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"WARNING", null);
	}

	// BOREPO_I_REPORTER_DOWNLOAD_ERROR
	public static final MessageInstance_String_String BOREPO_I_REPORTER_DOWNLOAD_ERROR;
	static
	{
		// The document comes first and the failure text second.
		BOREPO_I_REPORTER_DOWNLOAD_ERROR = new MessageInstance_String_String (
			"61",
			"BOREPO_I_REPORTER_DOWNLOAD_ERROR",
			"An error occurred while downloading Desktop Intelligence document '{0}': {1}",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"ERROR", null);
	}

	// NO_UNIVERSE
	public static final MessageInstance_String NO_UNIVERSE;
	static
	{
		// FATAL, unlike the WARNING BOREPO_I_NO_UNIVERSE, even though the two share the
		// check-subset wording.
		NO_UNIVERSE = new MessageInstance_String (
			"62",
			"NO_UNIVERSE",
			"No model(s) could be retrieved. Check parameter 'Repository subset'='{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"FATAL", null);
	}

	// OBJECT_NOT_SUPPORTED
	public static final MessageInstance_String OBJECT_NOT_SUPPORTED;
	static
	{
		// An ERROR message that names the object.
		OBJECT_NOT_SUPPORTED = new MessageInstance_String (
			"63",
			"OBJECT_NOT_SUPPORTED",
			"Object '{0}' is not supported",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"ERROR", null);
	}

	// BOREPO_I_ANALYTIC_DOWNLOAD_ERROR
	public static final MessageInstance_String_String BOREPO_I_ANALYTIC_DOWNLOAD_ERROR;
	static
	{
		// The document comes first and the failure text second, like number 61.
		BOREPO_I_ANALYTIC_DOWNLOAD_ERROR = new MessageInstance_String_String (
			"64",
			"BOREPO_I_ANALYTIC_DOWNLOAD_ERROR",
			"An error occurred while downloading Analytic document '{0}': {1}",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"ERROR", null);
	}

	// BOREPO_I_ANALYTIC_IMPORT
	public static final MessageInstance_String_String BOREPO_I_ANALYTIC_IMPORT;
	static
	{
		// A STATUS progress message, paired with number 66.
		BOREPO_I_ANALYTIC_IMPORT = new MessageInstance_String_String (
			"65",
			"BOREPO_I_ANALYTIC_IMPORT",			
			"Importing Analytic document: '{0}' ({1})...",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"STATUS", null);
	}

	// BOREPO_I_ANALYTIC_IMPORT_ERROR
	public static final MessageInstance_String_String BOREPO_I_ANALYTIC_IMPORT_ERROR;
	static
	{
		// The ERROR partner of BOREPO_I_ANALYTIC_IMPORT.
		BOREPO_I_ANALYTIC_IMPORT_ERROR = new MessageInstance_String_String (
			"66",
			"BOREPO_I_ANALYTIC_IMPORT_ERROR",
			"An error occurred while importing Analytic document '{0}' ({1})",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"ERROR", null);
	}

	// INVALID_PORT_NUMBER
	public static final MessageInstance_String INVALID_PORT_NUMBER;
	static
	{
		// FATAL; the port is passed as the text that was entered, not as a number.
		INVALID_PORT_NUMBER = new MessageInstance_String (
			"67",
			"INVALID_PORT_NUMBER",
			"The specified port number '{0}' is not valid.",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"FATAL", null);
	}

	// RETRIEVING_FILES
	public static final MessageInstance RETRIEVING_FILES;
	static
	{
		// STATUS, no arguments.
		RETRIEVING_FILES = new MessageInstance (
			"68",
			"RETRIEVING_FILES",
			"Retrieving files...",
			null, "STATUS", null);
	}
	
	// UNIVERSE_IDT_IMPORT
	public static final MessageInstance_String_String UNIVERSE_IDT_IMPORT;
	static
	{
		// A STATUS progress message paired with number 70.
		UNIVERSE_IDT_IMPORT = new MessageInstance_String_String (
			"69",
			"UNIVERSE_IDT_IMPORT",
			"Importing information design tool universe: '{0}' ({1})...",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"STATUS", null);
	}
	
	// UNIVERSE_IDT_IMPORT_ERROR
	public static final MessageInstance_String_String UNIVERSE_IDT_IMPORT_ERROR;
	static
	{
		// The ERROR partner of UNIVERSE_IDT_IMPORT.
		UNIVERSE_IDT_IMPORT_ERROR = new MessageInstance_String_String (
			"70",
			"UNIVERSE_IDT_IMPORT_ERROR",
			"An error occurred while importing information design tool universe '{0}' ({1})",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "") },
			"ERROR", null);
	}

	// COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER
	public static final MessageInstance COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER;
	static
	{
		// ERROR, which sits between the FATAL and WARNING levels used by the other root-folder
		// messages.
		COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER = new MessageInstance (
			"71",
			"COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER",
			"Could not retrieve the root connection folder.",
			null, "ERROR", null);
	}

	// WRN_CONNECTION_TYPE_UNKNOWN
	public static final MessageInstance_String WRN_CONNECTION_TYPE_UNKNOWN;
	static
	{
		// A WARNING that names the unrecognized connection type.
		WRN_CONNECTION_TYPE_UNKNOWN = new MessageInstance_String (
			"72",
			"WRN_CONNECTION_TYPE_UNKNOWN",
			"Unknown connection type '{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter ("0", "String", "") },
			"WARNING", null);
	}

	/**
	 * This block has to stay after every literal's initializer, because it reads them all. The
	 * compiler would reject reading any blank final here before it is assigned.
	 */
	static
	{
		// ALL_LITERALS is assigned only here. Code that reached it earlier in class initialization
		// would find it null.
		ALL_LITERALS = new ArrayList<TextLiteral>();

		// Each literal field of the class is added exactly once, in the order the literals were
		// initialized rather than the order they were declared.
		ALL_LITERALS.add(BRIDGE_SPEC_BOREPOSITORY11_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_VERSION_ENUM_6_5_1);
		ALL_LITERALS.add(BP_VERSION_ENUM_6_1_3);
		ALL_LITERALS.add(BP_VERSION_ENUM_6_1B);
		ALL_LITERALS.add(BP_VERSION_ENUM_6_1);
		ALL_LITERALS.add(BP_VERSION_ENUM_6_0);
		ALL_LITERALS.add(BP_VERSION56_ENUM);
		ALL_LITERALS.add(BP_VERSION56);
		ALL_LITERALS.add(BP_VERSION_AUTO_DETECT);
		ALL_LITERALS.add(BP_VERSION_ENUM_14_2);
		ALL_LITERALS.add(BP_VERSION_ENUM_14_1);
		ALL_LITERALS.add(BP_VERSION_ENUM_14_0_6);
		ALL_LITERALS.add(BP_VERSION_ENUM_14_0);
		ALL_LITERALS.add(BP_VERSION_ENUM_12_1);
		ALL_LITERALS.add(BP_VERSION_ENUM_12_0);
		ALL_LITERALS.add(BP_VERSION_ENUM_11_5);
		ALL_LITERALS.add(BP_VERSION_ENUM_11_0);
		ALL_LITERALS.add(BP_VERSION11_ENUM);
		ALL_LITERALS.add(BP_VERSION11);
		// Registered before the add-specific literals, following the initialization order rather
		// than the declaration order.
		ALL_LITERALS.add(BP_ADD_DEPENDENT_OBJECTS);
		ALL_LITERALS.add(BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE);
		ALL_LITERALS.add(BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS);
		ALL_LITERALS.add(BP_ADD_SPECIFIC_OBJECTS_ENUM);
		ALL_LITERALS.add(BP_ADD_SPECIFIC_OBJECTS);
		ALL_LITERALS.add(BP_REPOSITORY56_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY11_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY56_NAME);	
		ALL_LITERALS.add(BP_REPOSITORY11_NAME);
		ALL_LITERALS.add(BP_REPOSITORY56_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY11_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY56_USER_NAME);
		ALL_LITERALS.add(BP_REPOSITORY11_USER_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY56_USER_PASSWORD);
		ALL_LITERALS.add(BP_REPOSITORY11_USER_PASSWORD);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_DSN_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_DSN);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_USER_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_USER_PASSWORD);
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET11);
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET56);
		ALL_LITERALS.add(BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES);
		ALL_LITERALS.add(BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS);
		ALL_LITERALS.add(BP_REPOSITORY_BROWSING_MODE_ENUM_ALL);
		ALL_LITERALS.add(BP_REPOSITORY_BROWSING_MODE_ENUM);
		ALL_LITERALS.add(BP_REPOSITORY_BROWSING_MODE);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE);
		ALL_LITERALS.add(BP_JAVA_API_PATH_DEFAULT);
		ALL_LITERALS.add(BP_JAVA_API_PATH);

		// The messages follow, in the order their static blocks appear.
		ALL_LITERALS.add(OBJECT_NOT_FOUND);
		ALL_LITERALS.add(CLIENT_VERSION_CONFLICT);
		ALL_LITERALS.add(MANY_UNIVERSES_WITH_NAME);
		ALL_LITERALS.add(DETECTED_BO_JAVA_SDK);
		ALL_LITERALS.add(COULD_NOT_DETECT_BO_JAVA_SDK);
		ALL_LITERALS.add(COULD_NOT_DETECT_BO_INSTALLATION);
		ALL_LITERALS.add(BOREPO_I_POST_PROCESSING);
		ALL_LITERALS.add(COULD_NOT_DETECT_BO_VERSION);
		ALL_LITERALS.add(DETECTED_BO_VERSION);
		ALL_LITERALS.add(BO_VERSION_NOT_SUPPORTED);
		ALL_LITERALS.add(SERVER_VERSION_CONFLICT);
		ALL_LITERALS.add(BOREPO_I_DESIGNER_IMPORT);
		ALL_LITERALS.add(BOREPO_I_DESIGNER_IMPORT_ERROR);
		ALL_LITERALS.add(BOREPO_I_REPORTER_IMPORT);
		ALL_LITERALS.add(BOREPO_I_REPORTER_IMPORT_ERROR);
		ALL_LITERALS.add(BOREPO_I_WEBI_IMPORT);
		ALL_LITERALS.add(BOREPO_I_WEBI_IMPORT_ERROR);
		ALL_LITERALS.add(BOREPO_I_CRYSTAL_IMPORT);
		ALL_LITERALS.add(BOREPO_I_CRYSTAL_IMPORT_ERROR);
		ALL_LITERALS.add(BOREPO_I_FAILED_INITIALIZATION);
		ALL_LITERALS.add(BOREPO_I_DB_CONNECTION_FAILED);
		ALL_LITERALS.add(BOREPO_I_DB_CONNECTION_SUCCESS);
		ALL_LITERALS.add(BOREPO_I_DB_TRANSACTION_FAILED);
		ALL_LITERALS.add(BOREPO_I_DB_STATEMENT_FAILED);
		ALL_LITERALS.add(BOREPO_I_DB_BIND_FAILED);
		ALL_LITERALS.add(BOREPO_I_DB_FETCH_FAILED);
		ALL_LITERALS.add(BOREPO_I_DB_UNIVERSE_DOMAIN_NOT_FOUND);
		ALL_LITERALS.add(BOREPO_I_DB_DOCUMENT_DOMAIN_NOT_FOUND);
		ALL_LITERALS.add(BOREPO_I_UNIVERSE_NOT_FOUND);
		ALL_LITERALS.add(BOREPO_I_STITCHING_FAILED);
		ALL_LITERALS.add(BOREPO_I_NO_UNIVERSE);
		ALL_LITERALS.add(BOREPO_I_INITIALIZATION);
		ALL_LITERALS.add(BOREPO_I_BROWSING);
		ALL_LITERALS.add(BOREPO_I_IMPORTING_UNIVERSES);
		ALL_LITERALS.add(BOREPO_I_IMPORTING_DOCUMENTS);
		ALL_LITERALS.add(BOREPO_I_STITCHING);
		ALL_LITERALS.add(ERR_WRONG_AUTH_METHOD);
		ALL_LITERALS.add(ERR_LOGIN_ERROR);
		ALL_LITERALS.add(ERR_EXPIRED_PASSWORD);
		ALL_LITERALS.add(ERR_LOGIN_FAILED);
		ALL_LITERALS.add(STS_LOGIN_SUCCESS);
		ALL_LITERALS.add(EXCEPTION);
		ALL_LITERALS.add(SKIPPING_DESKI_DOCUMENT);
		ALL_LITERALS.add(COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER);
		ALL_LITERALS.add(COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER);
		ALL_LITERALS.add(COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER);
		ALL_LITERALS.add(DOCUMENT_STATISTICS);
		ALL_LITERALS.add(UNIVERSE_STATISTICS);
		ALL_LITERALS.add(TOTAL_EXECUTION_TIME);
		ALL_LITERALS.add(QUERY_EXECUTION_TIME);
		ALL_LITERALS.add(MIMB_EXECUTION_TIME);
		ALL_LITERALS.add(DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE);
		ALL_LITERALS.add(BOREPO_I_REPORTER_DOWNLOAD_ERROR);
		ALL_LITERALS.add(NO_UNIVERSE);
		ALL_LITERALS.add(OBJECT_NOT_SUPPORTED);
		ALL_LITERALS.add(BOREPO_I_ANALYTIC_DOWNLOAD_ERROR);
		ALL_LITERALS.add(BOREPO_I_ANALYTIC_IMPORT);
		ALL_LITERALS.add(BOREPO_I_ANALYTIC_IMPORT_ERROR);
		ALL_LITERALS.add(INVALID_PORT_NUMBER);
		ALL_LITERALS.add(RETRIEVING_FILES);
		ALL_LITERALS.add(UNIVERSE_IDT_IMPORT);
		ALL_LITERALS.add(UNIVERSE_IDT_IMPORT_ERROR);
		ALL_LITERALS.add(COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER);
		// A new literal has to be added to this list as well as declared and initialized.
		ALL_LITERALS.add(WRN_CONNECTION_TYPE_UNKNOWN);

		// loadLocalizations runs only after the list is complete, so anything it reaches through
		// listAllTextLiterals sees every literal. Because the call sits in the static initializer,
		// it runs once, before initialization of MBI_BOREP finishes.
		new MBI_BOREP().loadLocalizations();
	}

	/**
	 * Returns the shared static list itself, not a copy, so a caller that adds or removes entries
	 * changes it for every user of this collection.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals ()
	{
		return ALL_LITERALS;
	}
}

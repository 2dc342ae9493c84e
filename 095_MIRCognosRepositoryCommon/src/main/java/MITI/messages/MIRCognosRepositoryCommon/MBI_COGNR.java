/*
 * Declares, as static constants, the user-visible texts of a Cognos repository import bridge: the
 * bridge description, the option definitions with their enumerated values and defaults, and the
 * numbered log and error messages. A static initializer gathers all of these into one shared list,
 * which listAllTextLiterals returns, and then calls loadLocalizations on a fresh instance once
 * that list is full. The nested message classes differ only in how many arguments they take and of
 * what type. Each one turns its arguments into a String array, builds the text through the
 * inherited createParameterizedText, and wraps that text, the level and an MBI_COGNR-prefixed code
 * into a LogEvent. Callers log through the static logger or one they pass in, optionally with a
 * Throwable whose stack trace is attached.
 */
package MITI.messages.MIRCognosRepositoryCommon;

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
 * Text literals collection for the Cognos repository import bridges.
 */
public class MBI_COGNR extends TextLiteralsCollection
{
	/**
	 * PREFIX is the single source of the collection prefix. prefix(), getPrefix() and every nested
	 * getGlobalCode read it, so changing it changes the global code of every message at once: if
	 * the base class returned 6 for a message, its global code would go from MBI_COGNR_6 to the
	 * new prefix followed by _6.
	 */
	private static final String PREFIX = "MBI_COGNR";	
	/**
	 * Static accessor for callers that need the prefix without an instance of the collection. It
	 * returns the same constant as getPrefix.
	 */
	public static String prefix()	{	return PREFIX;	}
	/**
	 * Instance form of prefix(), returning the same constant, so both routes always agree.
	 */
	public String getPrefix()	{	return PREFIX;	}
	
	/**
	 * Identifier this collection reports as its document. It is a separate value from PREFIX, so
	 * changing one does not change the other.
	 */
	protected String getDocumentId()
	{
		return "MIRCognosRepositoryCommon";
	}
	
	/**
	 * Bridge description. Its literal name differs from its key, unlike the option defaults below,
	 * where name and key are the same string. It passes null parameters, so toString has nothing
	 * to insert. The text mixes a connection warning, FAQ entries and export steps; it is only
	 * data, so editing it changes wording but no behavior in this class.
	 */
	public static final TextInstance COGNOSRNMODELREPOSITORYIMPORT_DESCRIPTION = new TextInstance(
		"CognosRepositoryImportDescription",
		"COGNOSRNMODELREPOSITORYIMPORT_DESCRIPTION",
		"See bridge parameters for details on configuring this bridge.\n\n"+
		"WARNING: In order to access the Cognos Content Manager its web services"+
		" must be fully operational,  which may involve networking proxy and firewall setup."+
		"  Make sure you first try connecting to 'http://localhost/c8/cm_tester.htm', or"+
		" 'http://localhost:9300/p2pd/cm_tester.htm' in Cognos 10.2, where localhost is"+
		" substituted with the appropriate IP name and port,  a utility provided by Cognos"+
		" before attempting any use of this bridge.  Please read the 'Dispatcher URL'"+
		" parameter documentation for more details, and contact your Cognos administrator"+
		" or Cognos support, if necessary.  This bridge will not work if the cm_tester is"+
		" not fully operational.\n\n\n"+
		
		"FREQUENTLY ASKED QUESTIONS (FAQs) \n"+
		"Q: Why are there multiple versions of a given package extracted"+
		" from Content Manager?\n\n"+
		"A: Any given Cognos design model may be edited/updated in Cognos"+
		" Framework Manager (FM), and then published as a new version of"+
		" an FM Package in Content Manager (CM).  The full Cognos development"+
		" life cycle process requires one to then migrate any related reports to"+
		" use this new version of the FM package in CM."+
		"  If that migration is not completed for all such reports,"+
		" some reports may still use an old version of a package,"+
		" some old versions of a package may no longer be used (and therefore should be removed),"+
		" and /or some new versions of a package may not be used yet by any version.  "+
		" If so, multiple versions of a package might still be used by different reports"+
		" and thus imported.\n\n"+
		"Q: How can I extract only the latest version of a package from Content Manager?\n\n"+
		"A: One may extract only the latest version of a package by selecting a single package in the 'Content' parameter"+
		" (e.g. '/content/package[@name='GO Sales and Retailers']/model),"+
		" and by setting the 'Add dependent objects' parameter to 'False'.  In such a case, only the latest version of that package will be extracted.\n\n"+
		"In addition, one may use the FM Package bridge, which imports only one package at a time."+  
		"   In this case, only the latest version of that package will be imported.\n\n"+
		"Q: If the import log shows warnings 'Could not get model reference for Report XXX', what does it mean?\n\n"+
		"A: It is possible that repository report metadata may not have a valid reference to the report's or query's model.\n" +
		"It may help to open that report or query in Report or Query Studio and simply re-save it without making any changes.\n" +
		"That will update the metadata references in the repository. After re-saving," +
		" try to import the report or query in question again.\n" +
		"It is also possible that the model which the report or query is based upon is no longer accessible (i.e. got deleted, renamed etc.).\n"+ 
		"In this case try to have the report or the query fixed to refer to the correct model.\n"+
		"\nQ: What Cognos Java libraries are necessary at runtime?\n\n" +
		"A: The bridge uses Java libraries located in folder: MIMB_HOME/java/CognosRepository\n" +
		"Starting with Cognos version 10.2.x, the Java libraries are no longer mixed-version compatible:" +
		" they must exactly match the Cognos server version." +
		"\nIn case the default provided libraries do not work for your particular version of Cognos server, you should replace them:" +
		"\n* Download the 'IBM Cognos Software Development Kit' software package from the IBM web site, and make sure to select the exact version matching your server (e.g. 11.0.5) " +
		"\n* Install the Cognos SDK software package on the machine running the bridge" +
		"\n* Locate the Java libraries in the SDK, for example: /ibm/cognos/sdk/sdk/java/lib " +
		"\n* Configure the bridge parameter 'Cognos SDK directory' to point to this directory path. " +

		"\n\nSUPPORT\n\n" +
		"Q: How do I provide IBM Cognos metadata to support team to reproduce an issue?\n"   +
		"A: You need to export your metadata from IBM Cognos 8.4 or IBM Cognos 10 server into a ZIP archive following these steps:\n" +
		"1) Connect to the IBM Cognos Connection using Web browser.\n" +
		"2) Click 'Launch'->'IBM Cognos Administration'.\n" +
		"3) Click 'Configuration'. \n" +
		"4) Click 'Content Administration'.\n" +
		"5) Click on the 'New Export' icon. The New Export wizard appears.\n" +
		"6) Type a unique name and an optional description and screen tip for the deployment specification. Select the folder where you want to save it and click Next.\n" +
		"7) Choose whether to export the entire content store or to do a partial export of specific folders and directory content.\n" +
		"Note: please avoid exporting the whole content store as generally it is not needed, and because restoring this type of export may erase the destination server content store.\n" +  
		"To export specific folders and directory content, click Select public folders and directory content, and then click Next.\n" +
		"8) In the Select the 'Public folders' content page, click Add.\n" +
		"9) In the Select entries page, in the 'Available Entries' box, select the packages or folders that you want to export.\n" +
		"   You can browse the 'Public Folders' hierarchy and choose the packages and folders you want.\n" +
		"    Click the right arrow button to move the selected items to the 'Selected entries' box, and click 'OK'.\n" +
		"10) Under 'Options', select whether you want to include the report output versions (not required), run history (not required), and schedules (not required) and what to do with entries in case of a conflict. Click 'Next'.\n" +
		"11) In the 'Select the directory content' page, select whether you want to export Cognos groups and roles, distribution lists and contacts, and" + 
		" data sources and connections and what to do with the entries in case of a conflict. It is not required to export Cognos groups and roles and distrtibution lists and contacts.\n" + 
		"12) Click Next.\n" +
		"13) In the 'Specify the general options' page, select whether to include access permissions and references to namespaces other than IBM Cognos, and who should own the entries after they are imported in the target environment.\n" +
		"   It is highly recommended NOT to include access permissions and references to namespaces other than IBM Cognos.\n" +
		"   It is also recommended that Entry ownership is set to the user performing the import.\n" +
		"14) Specify the Recording Level for the deployment history. Default is Basic. 'Trace' saves all deployment details but requires the most memory. Click Next\n" +
		"15) In the Specify a deployment archive page, under Deployment archive, select an existing deployment archive from the list, or type a new name to create one.\n" +
		"    If you are typing a new name for the deployment archive, IBM Cognos recommends that you do not use spaces in the name.\n" +
		"     If the name of the new deployment specification matches the name of an existing deployment archive, the characters _1, _2, _3, etc. are added to the end of the name.\n" +
		"16) Click Next.\n" +
		"17) Review the summary information and click 'Next'. If you want to change information, click 'Back' and follow the instructions.\n" +
		"18) Once you are ready to export the archive, select the action you want:\n" +
		"    To run now or later, click Save and run once and click Finish. Specify the time and date for the run. Then click Run. Review the run time and click OK.\n"+
		"    To schedule at a recurring time, click Save and schedule and click Finish. Then, select frequency and start and end dates. Then click OK.\n" +
		"    To save without scheduling or running, click Save only, and then click Finish.\n" +		
		"19) After you run the export, send the produced ZIP archive to support team. The export can result in a single ZIP file or a multi-volume ZIP archive\n" +
		"    The exported archive is usually located on the server in 'C:\\Program Files\\cognos\\c8\\deployment' directory\n" +
		"    Please read IBM Cognos documentation for more details about exporting metadata from your version of Cognos. ",
		null
	);

	
	/**
	 * Each int constant in an enumeration group equals the position of its literal in the array
	 * handed to the matching BridgeOptionEnumerationLiteral. Here auto detect is 0 and ReportNet
	 * 1.x is 6, the last of seven entries. When adding or reordering a version, renumber these
	 * constants and the array together so the two stay in step.
	 */
	public static final int _BP_VERSION_ENUM_COGNOS_AUTO_DETECT = 0;
	/**
	 * A TextLiteral takes a name, a key and the display text. Here the display text equals the
	 * name, while later entries show that they can differ: the entry named Cognos 11 displays as
	 * Cognos 11.x.
	 */
	public static final TextLiteral BP_VERSION_ENUM_COGNOS_AUTO_DETECT = new TextLiteral(
			"Auto detect",
			"BP_VERSION_ENUM_COGNOS_AUTO_DETECT",
			"Auto detect");
	public static final int _BP_VERSION_ENUM_COGNOS_11 = 1;
	public static final TextLiteral BP_VERSION_ENUM_COGNOS_11 = new TextLiteral(
		"Cognos 11",
		"BP_VERSION_ENUM_COGNOS_11",
		"Cognos 11.x");
	public static final int _BP_VERSION_ENUM_COGNOS_10 = 2;
	public static final TextLiteral BP_VERSION_ENUM_COGNOS_10 = new TextLiteral(
		"Cognos 10",
		"BP_VERSION_ENUM_COGNOS_10",
		"Cognos 10.x");
	public static final int _BP_VERSION_ENUM_COGNOS_8_4 = 3;
	public static final TextLiteral BP_VERSION_ENUM_COGNOS_8_4 = new TextLiteral(
					"Cognos 8.4",
					"BP_VERSION_ENUM_COGNOS_8_4",
					"Cognos 8.4");
	public static final int _BP_VERSION_ENUM_COGNOS_8_3 = 4;
	public static final TextLiteral BP_VERSION_ENUM_COGNOS_8_3 = new TextLiteral(
					"Cognos 8.3",
					"BP_VERSION_ENUM_COGNOS_8_3",
					"Cognos 8.3");
	/**
	 * The entry named Cognos 8 displays as covering 8.1 to 8.2, which keeps it apart from the 8.3
	 * and 8.4 entries at indexes 4 and 3. Newer versions therefore sit at lower indexes, right
	 * after auto detect.
	 */
	public static final int _BP_VERSION_ENUM_COGNOS_8 = 5;
	public static final TextLiteral BP_VERSION_ENUM_COGNOS_8 = new TextLiteral(
					"Cognos 8",
					"BP_VERSION_ENUM_COGNOS_8",
					"Cognos 8.1 to 8.2");
	public static final int _BP_VERSION_ENUM_COGNOS_REPORTNET_1_X = 6;
	public static final TextLiteral BP_VERSION_ENUM_COGNOS_REPORTNET_1_X = new TextLiteral(
					"Cognos ReportNet 1.x",
					"BP_VERSION_ENUM_COGNOS_REPORTNET_1_X",
					"Cognos ReportNet 1.x");
	/**
	 * The array order fixes the index of each version value, and the _BP_VERSION_ENUM_* constants
	 * above mirror that order. Values run from auto detect, through the newest version, down to
	 * the oldest.
	 */
	public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral("BP_VERSION_ENUM",
		"BP_VERSION_ENUM","",
		new TextLiteral[]{
						BP_VERSION_ENUM_COGNOS_AUTO_DETECT,
						BP_VERSION_ENUM_COGNOS_11,
						BP_VERSION_ENUM_COGNOS_10,
            BP_VERSION_ENUM_COGNOS_8_4,
            BP_VERSION_ENUM_COGNOS_8_3,
            BP_VERSION_ENUM_COGNOS_8,
            BP_VERSION_ENUM_COGNOS_REPORTNET_1_X
		}
	);
	/**
	 * Version option with the Enumerated type tag, the enumeration above, and auto detect (index
	 * 0) as its default. DETECTED_VERSION and WRN_COULD_NOT_AUTO_DETECT_COGNOS_VERSION below hold
	 * the texts for a detected or an undetected version.
	 */
	public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral("BP_VERSION",
		"BP_VERSION","Version","Version",
		"Enumerated",
		"Select the version of Cognos server you want to import from.",
		BP_VERSION_ENUM,
		BP_VERSION_ENUM_COGNOS_AUTO_DETECT
	);
	/**
	 * Default dispatcher endpoint, wrapped as a TextInstance so the option can take it as its
	 * default. The same value appears as the example inside the option's help text, so a change
	 * here leaves the two out of agreement unless both are edited.
	 */
	public static final TextInstance BP_DISPATCHER_URL_DEFAULT = new TextInstance(
		"BP_DISPATCHER_URL_DEFAULT",
		"BP_DISPATCHER_URL_DEFAULT",
		"http://localhost:9300/p2pd/servlet/dispatch",
		null
	);
	/**
	 * Dispatcher option of type String, with no enumeration (null) and the TextInstance above as
	 * its default. Its long help text covers connection testing and SSL setup; as a plain string
	 * it affects no code path in this class.
	 */
	public static final BridgeOptionLiteral BP_DISPATCHER_URL = new BridgeOptionLiteral("BP_DISPATCHER_URL",
		"BP_DISPATCHER_URL","Dispatcher URL","Dispatcher URL",
		"String",
		"Enter the URI used by the Framework Manager, Metrics"
                        + " Designer or SDK to send requests to Cognos.\n\n"
                        + "This URI typically corresponds to the External dispatcher URI of one of"
                        + " the dispatchers in your installation.  It must use the real network host"
                        + " name or IP address instead of localhost."
                        + "  If Framework Manager, Metrics Designer or SDK clients connect to Cognos"
                        + " through an intermediary like a load balancer or proxy, "
                        + " specify the host and port of the intermediary."
                        + "   Cognos must be able to locate a gateway or dispatcher running on a Web"
                        + " server that supports chunking and attachments to handle large volumes of"
                        + " data."
                        + "  If there is no firewall between users and Cognos, components use the"
                        + " default setting."
                        + "  If there is a firewall, you must have access to at least one Web server"
                        + " that supports chunking outside of the firewall."
                        + "  The http or https protocol prefix indicates if SSL is required.  "
                        + " You can find the real value in the Cognos installation directory in"
                        + " configuration\\cogstartup.xml file. \n\n"
                        + "Example: \n"
                        + "<crn:parameter name='sdk'>\n"
                        + "<crn:value xsi:type='xsd:anyURI'>http://localhost:9300/p2pd/servlet/dispatch</crn:value>\n"
                        + "</crn:parameter>\n\n"
                        + "To test the connection please first connect to the Cognos Content Manager"
                        + " via a Web browser to make sure it is accessible from the client machine."
                        + "  If Cognos Content Manager is running and accessible, you will see"
                        + " a status page.   The state of the server must be 'running'."
                        + "  Example of the test URL: http://localhost:9300/p2pd/servlet\n\n"
                        + "To test if your authentication parameters work use the Web client based tool"
                        + " from Cognos which allows one to verify the connection and authentication"
                        + " availability.   Sample URL is: \n"
                        + "for version 8.x: http://localhost/c8/cm_tester.htm \n"
                        + "for version 10.x: http://localhost:9300/p2pd/cm_tester.htm \n"
                        + "for version 11.x: http://localhost:9300/p2pd/cm_tester.htm \n"
                        + "\n\n"
                        + "Accessing Cognos via SSL/HTTPS. \n\n"
                        + "In order to connect to Cognos via SSL you need to import SSL certificate"
                        + " from Cognos server onto the machine where MIMB is run.\n"
                        + "The procedure below provides the necessary steps.\n"
                        + "1. Export SSL certificate from Cognos server machine using ThirdPartyCertificateTool.\n"
                        + "On the Cognos server machine, go to <cognos_install>/bin directory and"
                        + " find ThirdPartyCertificateTool.bat on Windows machine, "
                        + "or ThirdPartyCertificateTool.sh on UNIX.\n"
                        + "<cognos_install> is the directory where Cognos server is installed, e.g."
                        + " for Cognos 10 it would be C:\\Program Files\\ibm\\cognos\\c10.\n"
                        + "The examples below are for Windows machine, for UNIX use equivalent commands.\n"
                        + "2. Run the tool to export certificate with the following command line:\n"
                        + "ThirdPartyCertificateTool.bat -E -T -r cogcert.cer -k \"<cognos_install>"
                        + "\\configuration\\signkeypair\\jCAKeystore\" -p password\n"
                        + "As value for the password provide the password which is defined in Cognos"
                        + " Configuration for 'Certificate Authority key store password'.\n"
                        + "If you have not changed this value, the default is \"NoPassWordSet\""
                        + " (without quotes).\n"
                        + "If you can't remember the password you can do an export of your"
                        + " configuration (described in KB 1030350) and open the exported"
                        + " configuration file in an editor.\n"
                        + "Search for 'certificateAuthorityKeyFilePassword' and you will find the"
                        + " value for this password.\n"
                        + "The cogcert.cer will contain the certificate we need. "
                        + "So copy it over to the machine where MIMB is run.\n"
                        + "3. On the MIMB machine, using the java keytool, create a private keystore"
                        + " by importing the certificate exported above:\n"
                        + "keytool -importcert -file cogcert.cer -alias Cognos10 -keystore "
                        + "\"${MODEL_BRIDGE_HOME}\\jre\\lib\\security\\cognos\" -storepass cognos\n"
                        + "When you are asked if you want to trust this certificate, confirm with"
                        + " 'yes'.\n"
                        + "The new keystore will be created under \"${MODEL_BRIDGE_HOME}"
                        + "\\jre\\lib\\security\" and named cognos.\n"
                        + "You can import multiple certificates into that same keystore"
                        + " (e.g. from multiple servers), and even from different versions of Cognos.\n"
                        + "Just give each new certificate a unique alias within that keystore.\n"
                        + "4. Now you should be able to run MIMB and connect to Cognos via SSL.\n"
                        + "\n\n"
                        + "Testing HTTPS/SSL connections.\n\n"
                        + "Connectivity to Cognos BI server can be tested with GUI-based Content"
                        + " Manager Browser diagnostic tool.\n"
                        + "The tool is available for download from IBM site free of charge:\n"
                        + "https://www-304.ibm.com/connections/blogs/basupportlink/entry/ibm_cognos_bi"
                        + "_content_manager_browser_diagnostic_tool2?lang=en_us\n"
                        + "The tool provides detailed information about all objects and properties in"
                        + " the Content Manager database and can work over both secure and non-secure"
                        + " HTTP connections.\n\n"
                        + "How to enable HTTPS/SSL in CM Browser.\n"
                        + "a. Download the CM browser archive according to your machine version"
                        + " (32bit or 64bit) and extract it into a separate directory"
                        + " (for example, you can name the directory CM_Browser).\n"
                        + "b. In the CM_Browser directory find the file that reads like this:"
                        + " IBMCognosBI_CMBrowser.ini\n"
                        + "c. Inside that file, below any existing lines, add 2 properties as follows" 
                        + " - place each property on a new line:\n"
                        + "-Djavax.net.ssl.trustStore=<mimb_home>jre\\lib\\security\\cognos\n"
                        + "-Djavax.net.ssl.trustStorePassword=cognos\n"
                        + "\nSee p.3 in the above description regarding the creation of the client certificate store.\n"
                        + "The first added property should simply point to that store.\n"
                        + "d. Run IBMCognosBI_CMBrowser.exe, click on the first yellow key icon and set"
                        + " up connection parameters for your Cognos server:\n"
                        + "Content Manager URL, Namespace, Username and Password.\n"
                        + "e. When you are done press Login button to connect to the server.\n"
                        + "If login is successful you will be able to browse the contents of the"
                        + " Content Manager database.\n"
                        + "If login failed correct any errors reported by the tool and try again.\n"
                        + "\n"
                        + "MIMB uses a similar mechanism to enable HTTPS/SSL connectivity,"
                        + " so if the CM Browser connection succeeds then MIMB will likely to"
                        + " be able to connect as well.  ",
		null,
		BP_DISPATCHER_URL_DEFAULT
	);	
	
	/**
	 * Empty default for the namespace. The help text tells users to leave the value blank when
	 * authentication is not configured, which this empty value matches.
	 */
	public static final TextInstance BP_LOGIN_NAMESPACE_DEFAULT = new TextInstance(
		"BP_LOGIN_NAMESPACE_DEFAULT",
		"BP_LOGIN_NAMESPACE_DEFAULT",
		"",
		null
	);	
	/**
	 * Namespace option: String type, no enumeration, blank default. Together with user and
	 * password it makes up the login data that ERR_LOGIN_DATA_INCOMPLETE refers to.
	 */
	public static final BridgeOptionLiteral BP_LOGIN_NAMESPACE = new BridgeOptionLiteral("BP_LOGIN_NAMESPACE",
		"BP_LOGIN_NAMESPACE","Namespace","Namespace",
		"String",
		"A namespace defines a collection of user accounts from an authentication provider.  "
                        +"See 'Authentication Providers' in the Cognos ReportNet Installation and Configuration"
                        +" Guide.  Leave this parameter blank if Cognos authentication has not been configured.\n",
		null,
		BP_LOGIN_NAMESPACE_DEFAULT
	);	
	
	/**
	 * Empty user default. MSG_CONNECTING_AS_ANONYMOUS holds the text for the case where the user
	 * name is not specified.
	 */
	public static final TextInstance BP_LOGIN_USER_DEFAULT = new TextInstance(
		"BP_LOGIN_USER_DEFAULT",
		"BP_LOGIN_USER_DEFAULT",
		"",
		null
	);
	/**
	 * User option, String typed and blank by default like the namespace. The long help text on
	 * permissions is only display text.
	 */
	public static final BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral("BP_LOGIN_USER",
		"BP_LOGIN_USER","User","User",
		"String",
		"Enter the username which the bridge will use to log in.  Be sure this user name has permissions to the objects you wish to import.  Leave blank if Cognos authentication has not been configured.\n\nThis import bridge is warrantied to be read only and will never affect the IBM Cognos contents. It is therefore safe to attempt the initial metadata harvesting  as 'Administrator' in order to ensure that the entire IBM Cognos content is extracted without any access permission issue. Eventually, the administrator can set up a 'read only' user or group as defined below.\n\nIBM Cognos has five types of permissions (Read, Execute, Traverse, Write and Set Policy) which may be assigned or restricted for a given user, group or role. Of these, it is necessary to assure that the userid has the three permissions (Read, Execute and Traverse) assigned for all entries (folders, reports, queries, analysis, packages, connections,etc.) which are included in the import. Such permissions are indeed 'read only' and will not make any changes to the Cognos contents. Remember, many entries depend upon others, e.g., packages use connections, reports use packages, and so on.\n\nNote, the common recommendation in the IBM Cognos documentation (Execute and Traverse) is not sufficient.\n\nData sources in IBM Cognos can be secured against multiple namespaces. In some environments, the namespace used to secure the data source is not the primary namespace used for access to IBM Cognos Connection. When the bridge tries to access an entry, such as a report, a query, or an analysis, that is associated with a data source secured against multiple namespaces, you must have specified a userid which has permissions for the required primary namespace.\n\nRefer to the IBM Cognos documentation on permissions and security for more details. ",
		null,
		BP_LOGIN_USER_DEFAULT
	);	
	
	
	/**
	 * Empty password default, paired with the option below.
	 */
	public static final TextInstance BP_LOGIN_PASSWORD_DEFAULT = new TextInstance(
		"BP_LOGIN_PASSWORD_DEFAULT",
		"BP_LOGIN_PASSWORD_DEFAULT",
		"",
		null
	);	
	/**
	 * The password option uses its own Password type tag instead of String, which sets it apart
	 * from the other text options. Its default is the empty TextInstance above.
	 */
	public static final BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral("BP_LOGIN_PASSWORD",
		"BP_LOGIN_PASSWORD","Password","Password",
		"Password",
		"Enter the password associated with the username which the bridge will use to log in.  Leave blank if Cognos authentication has not been configured.",
		null,
		BP_LOGIN_PASSWORD_DEFAULT
	);

	// Search path of a single Cognos model object
	public static final TextInstance BP_MODEL_DEFAULT = new TextInstance(
		"BP_MODEL_DEFAULT",
		"BP_MODEL_DEFAULT",
		"",
		null
	);
	/**
	 * Model option with the Repository_Model type tag, a tag that BP_REPORT also uses. Its help
	 * text requires the path to match exactly one model object, and the empty default above means
	 * no model is preselected.
	 */
	public static final BridgeOptionLiteral BP_MODEL = new BridgeOptionLiteral("BP_MODEL",
		"BP_MODEL","Model", "Model",
		"Repository_Model",
		"Model object search path. Path must specify a single model object.  Example:\n"
                        + "/content/package[@name='GO Data Warehouse']/model\n",
		null,
		BP_MODEL_DEFAULT
	);


	/**
	 * Folder representation indexes are ignore 0, flat 1 and hierarchical 2, matching the array
	 * order in BP_FOLDER_REPRESENTATION_ENUM.
	 */
	public static final int _BP_FOLDER_REPRESENTATION_ENUM_IGNORE = 0;
	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_IGNORE = new TextLiteral(
		"Ignore",
		"BP_FOLDER_REPRESENTATION_ENUM_IGNORE",
		"Ignore");
	public static final int _BP_FOLDER_REPRESENTATION_ENUM_FLAT = 1;
	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_FLAT = new TextLiteral(
		"Flat",
		"BP_FOLDER_REPRESENTATION_ENUM_FLAT",
		"Flat");
	public static final int _BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL = 2;
	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL = new TextLiteral(
	    "Hierarchical",
	    "BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL",
	    "Hierarchical");
	/**
	 * The order here fixes the indexes held by the three int constants above; reorder both
	 * together.
	 */
	public static final BridgeOptionEnumerationLiteral BP_FOLDER_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral("BP_FOLDER_REPRESENTATION_ENUM",
	    "BP_FOLDER_REPRESENTATION_ENUM","",
	    new TextLiteral[]{
	        BP_FOLDER_REPRESENTATION_ENUM_IGNORE,
	        BP_FOLDER_REPRESENTATION_ENUM_FLAT,
	        BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL
	    }
	);

	/**
	 * The default is the ignore value, index 0, which agrees with the help text that calls it the
	 * default. Changing the default means editing both the last argument and the help text.
	 */
	public static final BridgeOptionLiteral BP_FOLDER_REPRESENTATION = new BridgeOptionLiteral("BP_FOLDER_REPRESENTATION",
		"BP_FOLDER_REPRESENTATION","Folder representation","Folder representation",
		"Enumerated",
		"Specify how the folders from Cognos Framework Manager should be represented.\n"
                        + "'Ignore' - The folders are ignored - this is the default selection.\n"
                        + "'Flat' - The folders are represented as Diagrams. Their hierarchy is not preserved.\n"
                        + "'Hierarchical' - The folders are represented as Diagrams and their hierarchy is preserved.\n",
		BP_FOLDER_REPRESENTATION_ENUM,
		BP_FOLDER_REPRESENTATION_ENUM_IGNORE
	);
	
	/**
	 * Boolean option that reuses the shared MBCM boolean enumeration instead of defining its own.
	 * It defaults to that enumeration's true value, as the help text states.
	 */
	public static final BridgeOptionLiteral BP_REVERSE_ENGINEER_RELATIONSHIPS = new BridgeOptionLiteral("BP_REVERSE_ENGINEER_RELATIONSHIPS",
		"BP_REVERSE_ENGINEER_RELATIONSHIPS","Reverse engineer relationships","Reverse engineer relationships",
		"Boolean",
		"Specify whether the relationships between two dbQueries from Cognos Framework Manager should be reverse engineered as referential integrity constraints.  The default is to reverse engineer such relationships.",
		MBCM.BOOLEAN_ENUM,
		MBCM.BOOLEAN_ENUM_VALUE_TRUE
	);

	/**
	 * Tables design level indexes are physical 0 and logical and physical 1.
	 */
	public static final int _BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = 0;
	public static final TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = new TextLiteral(
		"Physical",
		"BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL",
		"Physical");
	public static final int _BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = 1;
	public static final TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = new TextLiteral(
		"Logical and physical",
		"BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL",
		"Logical and physical");
	/**
	 * Two-value enumeration; the constants above give each entry's position.
	 */
	public static final BridgeOptionEnumerationLiteral BP_TABLES_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral("BP_TABLES_DESIGN_LEVEL_ENUM",
		"BP_TABLES_DESIGN_LEVEL_ENUM","",
		new TextLiteral[]{
						BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL,
						BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL
		}
	);
	/**
	 * The default is physical (index 0), which the help text also marks as the default.
	 */
	public static final BridgeOptionLiteral BP_TABLES_DESIGN_LEVEL = new BridgeOptionLiteral("BP_TABLES_DESIGN_LEVEL",
		"BP_TABLES_DESIGN_LEVEL","Tables design level","Tables design level",
		"Enumerated",
		"This option controls the design level of the imported tables."
                        + "  It is particularly relevant when exporting metadata to a target tool, "
                        + "which supports two views of the model: a logical view and a physical view."
                        + "  Some Data Modeling tools support this concept, where you can decide if a"
                        + " table appears both as a physical table and as a logical entity.  "
                        + "Some Business Intelligence tools also support this concept,"
                        + " where you can decide if a table appears both in the physical model"
                        + " and in the business view of the model.\n\n"
                        + "'Logical and physical' - If you would like the tables to appear both"
                        + " in the logical view and in the physical view of the model.\n\n"
                        + "'Physical' - If you would like tables to appear only in the physical view"
                        + " of the model (default).\n",
		BP_TABLES_DESIGN_LEVEL_ENUM,
		BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL
	);
	
	/**
	 * Boolean option on the shared MBCM enumeration, defaulting to true, in the same way as the
	 * relationships option.
	 */
	public static final BridgeOptionLiteral BP_IGNORE_USAGE_PROPERTY = new BridgeOptionLiteral("BP_IGNORE_USAGE_PROPERTY",
			"BP_IGNORE_USAGE_PROPERTY","Ignore usage property","Ignore usage property",
			"Boolean",
			"Specify whether the usage property of a queryItem should be used."
	                        + "  A queryItem of usage attribute will be represented as a dimension attribute."
	                        + "  A queryItem of usage fact will be represented as a measure.",
			MBCM.BOOLEAN_ENUM,
			MBCM.BOOLEAN_ENUM_VALUE_TRUE
		);
	
	/**
	 * Empty report default, so no report is preselected.
	 */
	public static final TextInstance BP_REPORT_DEFAULT = new TextInstance(
		"BP_REPORT_DEFAULT",
		"BP_REPORT_DEFAULT",
		"",
		null
	);	
	/**
	 * The report option shares the Repository_Model type tag with BP_MODEL, although its help text
	 * points at a report object path rather than a model.
	 */
	public static final BridgeOptionLiteral BP_REPORT = new BridgeOptionLiteral("BP_REPORT",
		"BP_REPORT","Report","Report",
		"Repository_Model",
		"Specify the search path to a single report object. Example:\n"
                        + "/content/package[@name='GO Data Warehouse']/report[@name='Current Assets']",
		null,
		BP_REPORT_DEFAULT
	);

	/**
	 * Default content scope: a search path restricted to objects whose class is query, report or
	 * model. It is the narrower path that the option's help text recommends over a search for
	 * everything, so users who keep the default avoid the broad scan.
	 */
	public static final TextInstance BP_REPOSITORY_SUBSET_DEFAULT = new TextInstance(
		"BP_REPOSITORY_SUBSET_DEFAULT",
		"BP_REPOSITORY_SUBSET_DEFAULT",
		"//*[@objectClass='query' or @objectClass='report' or @objectClass='model']",
		null
	);
	/**
	 * Content option with the Repository_Subset type tag. Per its help text, the value is a
	 * semicolon-separated list of search paths in which ';' and '\' inside a path are escaped as
	 * '\;' and '\\'. For example, the paths /x and /y;z are joined as /x;/y\;z.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral("BP_REPOSITORY_SUBSET",
		"BP_REPOSITORY_SUBSET","Content","Content",
		"Repository_Subset",
		"Allows to reduce import scope to a set of objects smaller then the whole server"
                        + " content. The scope can be controlled by object type (e.g. Report)"
                        + " and location (e.g. Folder)."
                        + " The following object types are supported: "
                        + "Package, Folder, Model, Report, Query, Shortcut. "
                        + "The content string is a semicolon-separated list of individual"
                        + " Cognos search paths used to retrieve objects from Cognos.  "
                        + "See the Cognos Documentation for full search path syntax. \n"
                        + "Note that search paths that are trying to retrieve everything under a"
                        + " certain folder or even content root, are inefficient and may run for"
                        + " long time or even cause errors on Cognos server. It is recommended to"
                        + " use more specific search paths, like "
                        + "\"//*[@objectClass='query' or @objectClass='report' or @objectClass='model']\""
                        + " instead of \"//*\".   \n"
                        + "Note that all path items in the list have all ';' and '\\' characters"
                        + " replaced with '\\;' and '\\\\' respectively to make sure that these"
                        + " special characters will not interfere with the list parsing.\n\n" +
                        "Models may be retrieved using their package name.  In case of multiple"
                        + " published versions the latest will be imported "
                        + "(e.g. '/content/package[@name='GO Sales and Retailers']/model').\n\n"
                        + "Reports may be retrieved using their complete search path. "
                        + "A report path can be found using the 'View the search path' link on the"
                        + " report properties page.  \n"
                        + "Useful multi-query examples:\n"
                        + "'//report'  all reports\n"
                        + "'/content/package[@name='GO Sales and Retailers']//report' all reports in package ",
		null,
		BP_REPOSITORY_SUBSET_DEFAULT
	);
	
	/**
	 * Browsing mode indexes are packages only 0, connections only 1 and all 2.
	 */
	public static final int _BP_CONTENT_BROWSING_MODE_ENUM_PACKAGES = 0;
	public static final TextLiteral BP_CONTENT_BROWSING_MODE_ENUM_PACKAGES = new TextLiteral(
		"Packages only",
		"BP_CONTENT_BROWSING_MODE_ENUM_PACKAGES",
		"Packages only");
	public static final int _BP_CONTENT_BROWSING_MODE_ENUM_CONNECTIONS = 1;
	public static final TextLiteral BP_CONTENT_BROWSING_MODE_ENUM_CONNECTIONS = new TextLiteral(
		"Connections only",
		"BP_CONTENT_BROWSING_MODE_ENUM_CONNECTIONS",
		"Connections only");
	public static final int _BP_CONTENT_BROWSING_MODE_ENUM_ALL = 2;
	public static final TextLiteral BP_CONTENT_BROWSING_MODE_ENUM_ALL = new TextLiteral(
		"All",
		"BP_CONTENT_BROWSING_MODE_ENUM_ALL",
		"All");
	/**
	 * The array order sets the indexes held by the three constants above.
	 */
	public static final BridgeOptionEnumerationLiteral BP_CONTENT_BROWSING_MODE_ENUM = new BridgeOptionEnumerationLiteral("BP_CONTENT_BROWSING_MODE_ENUM",
		"BP_CONTENT_BROWSING_MODE_ENUM","",
		new TextLiteral[]{
						BP_CONTENT_BROWSING_MODE_ENUM_PACKAGES,
						BP_CONTENT_BROWSING_MODE_ENUM_CONNECTIONS,
						BP_CONTENT_BROWSING_MODE_ENUM_ALL
		}
	);
	/**
	 * The default is all, index 2, the last entry, matching the help text. Unlike the version,
	 * folder and tables options, this default is not index 0.
	 */
	public static final BridgeOptionLiteral BP_CONTENT_BROWSING_MODE = new BridgeOptionLiteral("BP_CONTENT_BROWSING_MODE",
		"BP_CONTENT_BROWSING_MODE","Content browsing mode","Content browsing mode",
		"Enumerated",
		"Specifies what will be retrieved when browsing for available content in the"
                        + " Cognos repository.\n"
                        + "'Packages only' - The tree of Packages and Folders is retrieved."
                        + " No reports are retrieved.\n"
                        + "'Connections only' - The list of Connections is retrieved.\n"
                        + "'All' - The tree of Packages, Folders, Queries and Reports is retrieved."
                        + " This mode requires more time to complete on large repositories."
                        + " This is the default.\n",
		BP_CONTENT_BROWSING_MODE_ENUM,
		BP_CONTENT_BROWSING_MODE_ENUM_ALL
	);

	/**
	 * Dependent objects indexes are none 0, packages referenced by selected reports 1, and all 2.
	 */
	public static final int _BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE = 0;
	public static final TextLiteral BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE = new TextLiteral(
		"None",
		"BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE",
		"None");
	public static final int _BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES = 1;
	public static final TextLiteral BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES = new TextLiteral(
		"Packages referenced by selected reports",
		"BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES",
		"Packages referenced by selected reports");
	public static final int _BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL = 2;
	public static final TextLiteral BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL = new TextLiteral(
		"All",
		"BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL",
		"All");
	/**
	 * The array order sets those indexes; keep it in step with the int constants.
	 */
	public static final BridgeOptionEnumerationLiteral BP_ADD_DEPENDENT_OBJECTS_ENUM = new BridgeOptionEnumerationLiteral("BP_ADD_DEPENDENT_OBJECTS_ENUM",
		"BP_ADD_DEPENDENT_OBJECTS_ENUM","",
		new TextLiteral[]{
						BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE,
						BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES,
						BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL
		}
	);
	/**
	 * The default is index 1, the middle value that adds the packages referenced by the selected
	 * reports.
	 */
	public static final BridgeOptionLiteral BP_ADD_DEPENDENT_OBJECTS = new BridgeOptionLiteral("BP_ADD_DEPENDENT_OBJECTS",
		"BP_ADD_DEPENDENT_OBJECTS","Add dependent objects","Add dependent objects",
		"Enumerated",
		"Add dependent objects to the initial selection of Cognos objects defined"
                        + " in Content.\n"
                        + "'None' - Only the selected Cognos objects are imported.\n"
                        + "'Packages referenced by selected reports' - When a report is selected,"
                        + " its source package is imported.\n"
                        + "'All' - When a report is selected, its source package is imported; and"
                        + " when a package is selected, its dependent reports are imported."
                        + "  Note that this requires a complete scan of reports dependencies on"
                        + " the Cognos server.\n",
		BP_ADD_DEPENDENT_OBJECTS_ENUM,
		BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES
	);


	/**
	 * Empty default for the transformer configuration file.
	 */
	public static final TextInstance BP_TRANSFORMER_CONFIG_DEFAULT = new TextInstance(
		"BP_TRANSFORMER_CONFIG_DEFAULT",
		"BP_TRANSFORMER_CONFIG_DEFAULT",
		"",
		null
	);
	/**
	 * File option naming an XML file. Its help text gives the format: one ImportConfiguration root
	 * with default database attributes, and any number of Model elements, each listing
	 * cmDataSource entries and optional iqd overrides. ERR_MISSING_TRANSFORMER_CONFIG,
	 * ERR_INVALID_TRANSFORMER_CONFIG and ERR_INVALID_TRANSFORMER_CONFIG_XML hold the texts for an
	 * absent or malformed file.
	 */
	public static final BridgeOptionLiteral BP_TRANSFORMER_CONFIG_FILE = new BridgeOptionLiteral("BP_TRANSFORMER_CONFIG_FILE",
		"BP_TRANSFORMER_CONFIG_FILE","Transformer import configuration","Transformer import configuration",
		"File",
		"XML file that describes mappings between Cognos Content Manager data sources and PowerPlay Transformer models.\n" +
		"Multiple Content Manager data sources may refer to the same PowerCube which is generated from a signle Transformer model.\n" +
		"The bridge assumes 1:1 mapping between a PowerCube and the Transformer model.\n" +
		"Each <Model> element corresponds to a single Transformer model (.mdl or pyj) file and lists" +
                " all Content Manager data sources that refer to that model's PowerCube.\n" +
		"Optionally it may list Impromptu Query Definition data sources (<iqd> child elements) that require" +
		" specific database type other than the default.\n" +
		"The configuration file may have multiple <Model> elements.\n\n" +
		"XML format example:\n\n" +
		"<ImportConfiguration database=\"Teradata\" dbVersion=\"1.0.0\">\n" +
		"  <!-- database: specifies default database for Impromptu Query Definition (IQD) SQL statements-->\n" +
		"  <!-- dbVersion format: major version.minor version.release-->\n" +
		"\n" +
		"   <Model path=\"some directory\\some model.mdl\">\n" +
		"  <!--Transformer model (.mdl or .pyj) -->\n" +
		" <cmDataSource name=\"some Cognos datasource name\" />\n" +
		"  <!-- List IQD data sources for databases other than default -->\n" +
		"  <iqd name=\"Customers\" database=\"Oracle\" dbVersion=\"11.1.0\"/>\n" +
		"  <iqd name=\"Products\" database=\"MS SQL Server\" dbVersion=\"8.0.0\"/>\n" +
		"  </Model>\n" +
	    "\n" +
		"</ImportConfiguration> ",
		null,
		BP_TRANSFORMER_CONFIG_DEFAULT
	);
	
	/**
	 * Empty SDK directory default.
	 */
	public static final TextInstance BP_SDK_DIRECTORY_DEFAULT = new TextInstance(
		"BP_SDK_DIRECTORY_DEFAULT",
		"BP_SDK_DIRECTORY_DEFAULT",
		"",
		null
	);
	/**
	 * Directory option pointing at a library folder. ERR_LIBRARIES_MISSING takes a directory path
	 * for the case where the libraries are absent.
	 */
	public static final BridgeOptionLiteral BP_SDK_DIRECTORY = new BridgeOptionLiteral("BP_SDK_DIRECTORY",
		"BP_SDK_DIRECTORY","Cognos SDK directory","Cognos SDK directory",
		"Directory",
		"Specify here the directory location of the Cognos SDK where to load Java libraries from. \n"
                        + "For example: \n"
                        + "C:\\Program Files\\ibm\\cognos\\sdk\\sdk\\java\\lib \n",
		null,
		BP_SDK_DIRECTORY_DEFAULT
	);

	/**
	 * Miscellaneous String option. Unlike the other String options it passes null as its default
	 * rather than an empty TextInstance, so ALL_LITERALS has no default entry for it. Its help
	 * text defines one switch, -r.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS",
				"BP_MISCELLANEOUS","Miscellaneous","Miscellaneous",
				"String",
				"Specify miscellaneous options identified with a -letter and, if applicable,"
                                        + " a value. \n-r to remove the report pages and their graphical structure",
				null,
				null
			);
	
	// MESSAGE LITERALS
	
	public static final MessageInstance MSG_CONNECTING = new MessageInstance(
			"1",
			"MSG_CONNECTING",
			"Initializing Cognos web services to access dispatcher URL...",
			null,
			"STATUS",
			null
		);
	
	/**
	 * Each message takes a code string, a key, the default text, parameter descriptors, a level
	 * and possible causes; every message here passes null causes. The codes are distinct but not
	 * contiguous (there is no 4, 12 or 14 to 16, for instance), and the highest is 101, so a new
	 * message needs a code not used anywhere in this class.
	 */
	public static final MessageInstance ERR_MALFORMED_URL = new MessageInstance(
		"2",
			"ERR_MALFORMED_URL",
			"Specified dispatcher URL is malformed.",
			null,
			"FATAL",
			null
		);
	
	/**
	 * One-argument messages use MessageInstance_String with a single descriptor, whose index 0 and
	 * type String match the {0} in the text. The wrapper's argument _0 is the value meant for {0}.
	 * This one is FATAL, like the malformed URL message above.
	 */
	public static final MessageInstance_String ERR_SERVICE_EXCEPTION = new MessageInstance_String(
		"3",
		"ERR_SERVICE_EXCEPTION",
		"General Cognos web service exception: {0}",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"FATAL",
		null
	);
	
	/**
	 * STATUS level with one String. The caller passes the user name meant for {0}, inside the
	 * quotes the text already supplies.
	 */
	public static final MessageInstance_String MSG_LOGGING_IN = new MessageInstance_String(
		"5",
		"MSG_LOGGING_IN",
		"Connecting to Cognos as '{0}' user ...",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"STATUS",
		null
	);
	
	/**
	 * The text spans several lines and ends with the server's message. A caller that passes, say,
	 * "timeout" as _0 has it placed after the Cognos message line. FATAL level.
	 */
	public static final MessageInstance_String ERR_CONNECT_FAILED = new MessageInstance_String(
		"6",
		"ERR_CONNECT_FAILED",
		"Could not connect to Cognos.\n"
                        + "Please verify the specified version, dispatcher URL, "
                        + "namespace, username, password and runtime java libraries are correct.\n"
                        + "Cognos message:\n{0}"
				,
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"FATAL",
		null
	);
	
	/**
	 * INFO level and argument-free, so the plain MessageInstance class serves it.
	 */
	public static final MessageInstance MSG_LOGON_SUCCESSFUL = new MessageInstance(
		"7",
		"MSG_LOGON_SUCCESSFUL",
		"Logon is successful.",
		null,
		"INFO",
		null
	);
	
	/**
	 * STATUS level with one String, the report being imported, which the text puts before the
	 * trailing dots.
	 */
	public static final MessageInstance_String MSG_IMPORTING_REPORT = new MessageInstance_String(
		"8",
		"MSG_IMPORTING_REPORT",
		"Importing report {0}...",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"STATUS",
		null
	);
	
	/**
	 * MSG_FETCHING_MODELS and MSG_FETCHING_COMPLETED form a pair. The first takes the search path;
	 * the second takes the elapsed time as a preformatted String, not a number, so the caller
	 * formats the duration itself.
	 */
	public static final MessageInstance_String MSG_FETCHING_MODELS = new MessageInstance_String(
		"9",
		"MSG_FETCHING_MODELS",
		"Retrieving objects using search path '{0}'...",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"INFO",
		null
	);
	
	public static final MessageInstance_String MSG_FETCHING_COMPLETED = new MessageInstance_String(
		"10",
		"MSG_FETCHING_COMPLETED",
		"Retrieving completed in {0}.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"INFO",
		null
	);
	
	/**
	 * STATUS counterpart of MSG_IMPORTING_REPORT for a single model, taking its name as a String.
	 */
	public static final MessageInstance_String MSG_IMPORTING_MODEL = new MessageInstance_String(
		"11",
		"MSG_IMPORTING_MODEL",
		"Importing model {0}...",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"STATUS",
		null
	);
	
	/**
	 * INFO level; _0 is the name of the other bridge, shown inside quotes.
	 */
	public static final MessageInstance_String MSG_IMPORTING_USING_OTHER_BRIDGE = new MessageInstance_String(
		"13",
		"MSG_IMPORTING_USING_OTHER_BRIDGE",
		"Importing objects using '{0}' bridge...",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"INFO",
		null
	);
	
	public static final MessageInstance MSG_IMPORT_COMPLETED = new MessageInstance(
		"17",
		"MSG_IMPORT_COMPLETED",
		"Import is completed.",
		null,
		"INFO",
		null
	);
	
	/**
	 * ERR_NO_OBJECTS_IN_SEARCH_PATH (ERROR) and MSG_NO_OBJECTS_IN_SEARCH_PATH (WARNING) take the
	 * same search path argument with nearly the same text. The level is fixed per instance and
	 * cannot be set at the call, so the choice between them is the choice of level.
	 */
	public static final MessageInstance_String ERR_NO_OBJECTS_IN_SEARCH_PATH = new MessageInstance_String(
		"18",
		"ERR_NO_OBJECTS_IN_SEARCH_PATH",
		"Could not find objects by the search path '{0}'. " +
		"Please verify the path exists and the user has privileges to access it.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"ERROR",
		null
	);
	
	/**
	 * FATAL and argument-free. It speaks of all content search paths together rather than naming
	 * one, unlike the per-path messages.
	 */
	public static final MessageInstance ERR_NO_OBJECTS_FOUND = new MessageInstance(
		"19",
		"ERR_NO_OBJECTS_FOUND",
		"Could not find any objects at the specified Content search path(s).",
		null,
		"FATAL",
		null
	);
	
	/**
	 * FATAL general error taking a String. A caller holding an exception can pass its text as _0
	 * and the Throwable itself, so the event also carries the stack trace.
	 */
	public static final MessageInstance_String ERR_GENERAL_EXCEPTION = new MessageInstance_String(
		"20",
		"ERR_GENERAL_EXCEPTION",
		"General error: {0}",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			)
		},
		"FATAL",
		null
	);
	
	/**
	 * STATUS and argument-free; it is the text for logging on when no user name is given.
	 */
	public static final MessageInstance MSG_CONNECTING_AS_ANONYMOUS = new MessageInstance(
		"22",
		"MSG_CONNECTING_AS_ANONYMOUS",
		"Connecting to Cognos as 'anonymous' because the username is not specified ...",
		null,
		"STATUS",
		null
	);
	
	/**
	 * ERROR rather than FATAL, with the failing search path as _0.
	 */
	public static final MessageInstance_String ERR_QUERY_FAILED = new MessageInstance_String(
		"23",
		"ERR_QUERY_FAILED",
		"The query to Cognos failed. Please verify content path syntax and access rights to objects: '{0}'",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"String",
			""
		)
	},
	"ERROR",
		null
	);
	
	/**
	 * MessageInstance_int converts the count with String.valueOf, so 3 yields "3" for {0}. A
	 * negative count passes through as "-3" with no check.
	 */
	public static final MessageInstance_int MSG_IMPORTING_MODELS = new MessageInstance_int(
		"24",
		"MSG_IMPORTING_MODELS",
		"Importing {0} model(s)...",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"int",
			""
		)
	},
	"STATUS",
		null
	);
	
	/**
	 * Same shape as the model count above, for reports.
	 */
	public static final MessageInstance_int MSG_IMPORTING_REPORTS = new MessageInstance_int(
		"25",
		"MSG_IMPORTING_REPORTS",
		"Importing {0} report(s)...",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"int",
			""
		)
	},
	"STATUS",
		null
	);
	
	/**
	 * Two Strings in a fixed order: _0 is the object kind and _1 its name, as the text reads.
	 * DEBUG level.
	 */
	public static final MessageInstance_String_String MSG_OBJECT_IGNORED = new MessageInstance_String_String(
		"26",
		"MSG_OBJECT_IGNORED",
		"Skipping '{0}' object '{1}'.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"String",
			""
			),
		new TextLiteralParameter(
			"1",
			"String",
			""
			)
	},
	"DEBUG",
		null
	);
	
	/**
	 * The order is the reverse of the skip message above: _0 is the object and _1 its search path.
	 */
	public static final MessageInstance_String_String MSG_FOUND_OBJECT = new MessageInstance_String_String(
		"31",
		"MSG_FOUND_OBJECT",
		"Found object '{0}' with search path '{1}'.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"String",
			""
			),
		new TextLiteralParameter(
			"1",
			"String",
			""
			)
	},
	"DEBUG",
		null
	);
	
	/**
	 * INFO level, while the folder, shortcut, connection and dynamic cube found messages are
	 * DEBUG, so packages show up at a lower log threshold.
	 */
	public static final MessageInstance_String MSG_FOUND_PACKAGE = new MessageInstance_String(
		"32",
		"MSG_FOUND_PACKAGE",
		"Found package with search path '{0}'.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"String",
			""
			)
	},
	"INFO",
		null
	);
	
	public static final MessageInstance_String MSG_FOUND_FOLDER = new MessageInstance_String(
		"33",
		"MSG_FOUND_FOLDER",
		"Found folder with search path '{0}'.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"String",
			""
			)
	},
	"DEBUG",
		null
	);
	
	/**
	 * STATUS and argument-free.
	 */
	public static final MessageInstance MSG_FETCHING_REPOSITORY_STRUCTURE = new MessageInstance(
		"34",
		"MSG_FETCHING_REPOSITORY_STRUCTURE",
		"Retrieving directory structure...",
		null,
		"STATUS",
		null
	);

	/**
	 * STATUS and argument-free, used for the dependent-objects step named by the Add dependent
	 * objects option.
	 */
	public static final MessageInstance MSG_FETCHING_DEPENDENT_OBJECTS = new MessageInstance(
		"35",
		"MSG_FETCHING_DEPENDENT_OBJECTS",
		"Retrieving dependent objects...",
		null,
		"STATUS",
		null
	);
	
	/**
	 * INFO pair with the reports-only message below; both are argument-free.
	 */
	public static final MessageInstance MSG_IMPORTING_MODELS_ONLY = new MessageInstance(
		"36",
		"MSG_IMPORTING_MODELS_ONLY",
		"Importing only models.",
		null,
		"INFO",
		null
	);

	public static final MessageInstance MSG_IMPORTING_REPORTS_ONLY = new MessageInstance(
		"37",
		"MSG_IMPORTING_REPORTS_ONLY",
		"Importing only reports.",
		null,
		"INFO",
		null
	);

	/**
	 * WARNING with the report name. The bridge description's FAQ quotes this same text.
	 */
	public static final MessageInstance_String WRN_REPORT_DOESNT_HAVE_MODEL_REF = new MessageInstance_String(
		"38",
		"WRN_REPORT_DOESNT_HAVE_MODEL_REF",
		"Could not get model reference for Report '{0}'." ,
		new TextLiteralParameter[] {
			new TextLiteralParameter(
					"0",
					"String",
					""
					)
		},
		"WARNING",
		null
	);
	
	/**
	 * INFO and argument-free, preceding the found-version or could-not-find messages.
	 */
	public static final MessageInstance STS_FETCHING_DISPATCHER_INFO = new MessageInstance(
		"39",
		"STS_FETCHING_DISPATCHER_INFO",
		"Retrieving dispatcher details...",
		null,
		"INFO",
		null
	);

	/**
	 * The text puts {1} before {0}: _0 is the dispatcher location and _1 the version. So log(url,
	 * "11.1") shows version 11.1 first and the location after it.
	 */
	public static final MessageInstance_String_String STS_FOUND_DISPATCHER_VERSION = new MessageInstance_String_String(
		"40",
		"STS_FOUND_DISPATCHER_VERSION",
		"Cognos version '{1}' dispatcher is at '{0}'",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			),
			new TextLiteralParameter(
				"1",
				"String",
				""
			)
		},
		"INFO",
		null
	);

	/**
	 * WARNING, not FATAL, and argument-free.
	 */
	public static final MessageInstance WRN_COULD_NOT_FIND_DISPATCHER_INFO = new MessageInstance(
		"41",
		"WRN_COULD_NOT_FIND_DISPATCHER_INFO",
		"Could not retrieve Cognos dispatcher information. Please verify the specified URL and Cognos server is accessible.",
		null,
		"WARNING",
		null
	);
	
	/**
	 * ERROR with the object path as _0.
	 */
	public static final MessageInstance_String ERR_CANNOT_GET_SPECIFICATION = new MessageInstance_String(
			"45",
			"ERR_CANNOT_GET_SPECIFICATION",
			"Cannot get Cognos object specification for '{0}'",
			new TextLiteralParameter[] {
				new TextLiteralParameter(
				"0",
				"String",
				""
				)
			},
			"ERROR",
			null
		);

	/**
	 * Two ints, models then reports. For example, (12, 40) gives "12" for {0} and "40" for {1}.
	 * INFO level.
	 */
	public static final MessageInstance_int_int MSG_REPOSITORY_STRUCTURE_STATISTICS = new MessageInstance_int_int(
		"46",
		"MSG_REPOSITORY_STRUCTURE_STATISTICS",
		"Cognos content manager has {0} models and {1} reports.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"int",
			""
			),
		new TextLiteralParameter(
			"1",
			"int",
			""
			)
	},
		"INFO",
		null
	);
	
	/**
	 * DEBUG, with the shortcut path.
	 */
	public static final MessageInstance_String MSG_FOUND_SHORTCUT = new MessageInstance_String(
		"47",
		"MSG_FOUND_SHORTCUT",
		"Found shortcut with search path '{0}'.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"String",
			""
			)
	},
	"DEBUG",
		null
	);
	
	/**
	 * DEBUG, with the connection path.
	 */
	public static final MessageInstance_String MSG_FOUND_CONNECTION = new MessageInstance_String(
		"51",
		"MSG_FOUND_CONNECTION",
		"Found connection with search path '{0}'.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"String",
			""
			)
	},
	"DEBUG",
		null
	);	
	
	/**
	 * DEBUG, with the dynamic cube data source path.
	 */
	public static final MessageInstance_String MSG_FOUND_ROLAP_DATASOURCE = new MessageInstance_String(
			"52",
			"MSG_FOUND_ROLAP_DATASOURCE",
			"Found Dynamic Cube Data Source with search path '{0}'.",
			new TextLiteralParameter[] {
				new TextLiteralParameter(
				"0",
				"String",
				""
				)
		},
		"DEBUG",
			null
	);
	
	/**
	 * _0 is the version the user specified and _1 the dispatcher's version. WARNING only, so
	 * nothing in this class stops the run.
	 */
	public static final MessageInstance_String_String VERSION_MISMATCH = new MessageInstance_String_String(
		"54",
		"VERSION_MISMATCH",
		"Specified Cognos version '{0}' may not work with the Cognos dispatcher version '{1}'.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"String",
				""
			),
			new TextLiteralParameter(
				"1",
				"String",
				""
			)
		},
		"WARNING",
		null
	);	
	
	/**
	 * FATAL and argument-free. It points users at the test page named in the option help.
	 */
	public static final MessageInstance ERR_GENERAL_COMMUNICATION_EXCEPTION = new MessageInstance(
		"56",
		"ERR_GENERAL_COMMUNICATION_EXCEPTION",
		"General error while calling Cognos. " +
		"Please verify that Cognos dispatcher is available at the specified URL using Cognos' cm_tester.htm tool.",
		null,
		"FATAL",
		null
	);
	
	/**
	 * WARNING whose text announces an incremental retry, with the parent object as _0.
	 */
	public static final MessageInstance_String WRN_FETCHING_ALL_LEVELS_FAILED = new MessageInstance_String(
		"57",
		"WRN_FETCHING_ALL_LEVELS_FAILED",
		"Could not get all children of '{0}' object. Trying to children incrementally.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"String",
			""
			)
		},
		"WARNING",
		null
	);
	
	/**
	 * WARNING twin of ERR_NO_OBJECTS_IN_SEARCH_PATH, with a shorter text.
	 */
	public static final MessageInstance_String MSG_NO_OBJECTS_IN_SEARCH_PATH = new MessageInstance_String(
		"58",
		"MSG_NO_OBJECTS_IN_SEARCH_PATH",
		"Could not find objects by search path '{0}'.",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"String",
			""
			)
		},
		"WARNING",
		null
	);
	
	/**
	 * _0 is the report and _1 the substituted latest model from the same package. INFO level.
	 */
	public static final MessageInstance_String_String MSG_REPORT_DOESNT_HAS_OLD_MODEL_REF = new MessageInstance_String_String(
		"59",
		"MSG_REPORT_DOESNT_HAS_OLD_MODEL_REF",
		"Report '{0}' refers to non existing model. Substituting with reference to the latest model from the same package: '{1}'",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
			"0",
			"String",
			""
			),
			new TextLiteralParameter(
			"1",
			"String",
			""
			)
		},
		"INFO",
		null
	);

	/**
	 * FATAL and argument-free. Its text asks for all three login parameters, while
	 * MSG_CONNECTING_AS_ANONYMOUS covers a blank user.
	 */
	public static final MessageInstance ERR_LOGIN_DATA_INCOMPLETE = new MessageInstance(
		"61",
		"ERR_LOGIN_DATA_INCOMPLETE",
		"Cognos login information is not complete. Please make sure Namespace, User and Password parameters are specified.",
		null,
		"FATAL",
		null
	);

    /**
     * ERROR; its text says the object is skipped, with the search path as _0.
     */
    public static final MessageInstance_String ERR_CONTENT_NOT_FOUND = new MessageInstance_String(
        "62",
        "ERR_CONTENT_NOT_FOUND",
        "Could not find content object for search path {0}. Skipping current object.",
        new TextLiteralParameter[] {
            new TextLiteralParameter(
            "0",
            "String",
            ""
            )
        },
        "ERROR",
        null
    );
    
    /**
     * The total time arrives as a preformatted String, so the caller picks the unit and format.
     */
    public static final MessageInstance_String TOTAL_EXECUTION_TIME = new MessageInstance_String(
        "63",
        "TOTAL_EXECUTION_TIME",
        "Total execution time: {0}",
        new TextLiteralParameter[] {
            new TextLiteralParameter(
            "0",
            "String",
            ""
            )
        },
        "INFO",
        null
    );

    /**
     * MessageInstance_String_int takes a duration String and an int share. For example, ("2 min",
     * 35) gives "2 min" for {0} and "35" for {1}. The percent sign is already in the text, so
     * callers pass 35, not "35%".
     */
    public static final MessageInstance_String_int MIMB_EXECUTION_TIME = new MessageInstance_String_int(
			"65",
			"MIMB_EXECUTION_TIME",
			"MIMB execution time: {0} ({1}%)",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    ),
			    new TextLiteralParameter(
			        "1",
			        "int",
			        ""
			        )
			},
			"INFO",
			null
		);
    
	/**
	 * ERROR level; the text itself tells the user that a replacement object is created, with the
	 * connection name as _0.
	 */
	public static final MessageInstance_String ERR_CONNECTION_NOT_FOUND = new MessageInstance_String(
			"67",
			"ERR_CONNECTION_NOT_FOUND",
			"The data source connection '{0}' could not be found. Creating missing object.",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"ERROR",
			null
		);
	
	/**
	 * Three ints (total, max and free) at DEBUG. Each must fit the int range, so a value above
	 * 2147483647 has to be reduced by the caller before the call.
	 */
	public static final MessageInstance_int_int_int DBG_MEMORY_STATUS = new MessageInstance_int_int_int(
			"68",
			"DBG_MEMORY_STATUS",
			"Memory status: total={0} max={1} free={2}.",
			new TextLiteralParameter[] {
		            new TextLiteralParameter(
		                "0",
		                "int",
		                ""
		                ),
		            new TextLiteralParameter(
	                    "1",
	                    "int",
	                    ""
	                    ),
		            new TextLiteralParameter(
	                    "2",
	                    "int",
	                    ""
	                    )
		        },
			"DEBUG",
			null
		);
	
	/**
	 * ERROR with the model path; ERR_NO_REPORT_FOUND below is its report counterpart.
	 */
	public static final MessageInstance_String ERR_NO_MODEL_FOUND = new MessageInstance_String(
			"69",
			"ERR_NO_MODEL_FOUND",
			"Could not import model at '{0}'",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"ERROR",
			null
		);
	
	/**
	 * ERROR with the report path.
	 */
	public static final MessageInstance_String ERR_NO_REPORT_FOUND = new MessageInstance_String(
			"70",
			"ERR_NO_REPORT_FOUND",
			"Could not import report at '{0}'",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"ERROR",
			null
		);
	
	/**
	 * WARNING with the unrecognized dynamic source as _0.
	 */
	public static final MessageInstance_String WRN_UNRECOGNIZED_DYN_SOURCE = new MessageInstance_String(
			"71",
			"WRN_UNRECOGNIZED_DYN_SOURCE",
			"Dynamic data source is not recognized: '{0}'",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"WARNING",
			null
		);
	
	/**
	 * ERROR with the configuration file path, for a file that cannot be used as a whole.
	 */
	public static final MessageInstance_String ERR_INVALID_TRANSFORMER_CONFIG = new MessageInstance_String(
			"72",
			"ERR_INVALID_TRANSFORMER_CONFIG",
			"Invalid PowerPlay Transformer import configuration file: '{0}'",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"ERROR",
			null
		);
	
	/**
	 * ERROR and argument-free, for the case where the transformer configuration option is left at
	 * its empty default.
	 */
	public static final MessageInstance ERR_MISSING_TRANSFORMER_CONFIG = new MessageInstance(
			"73",
			"ERR_MISSING_TRANSFORMER_CONFIG",
			"PowerPlay Transformer import configuration file is not specified.",
			null,
			"ERROR",
			null
		);
	
	/**
	 * WARNING: one unreadable transformer model file, named by _0.
	 */
	public static final MessageInstance_String WRN_INVALID_TRANSFORMER_MODEL = new MessageInstance_String(
			"74",
			"WRN_INVALID_TRANSFORMER_MODEL",
			"Cannot read PowerPlay Transformer model file: '{0}'",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"WARNING",
			null
		);
	
	/**
	 * STATUS with the transformer model name.
	 */
	public static final MessageInstance_String MSG_IMPORTING_TRANSFORMER_MODEL = new MessageInstance_String(
			"75",
			"MSG_IMPORTING_TRANSFORMER_MODEL",
			"Importing PowerPlay Transformer model '{0}'...",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"STATUS",
			null
		);
	
	/**
	 * Two Strings: _0 is the configuration file and _1 the missing element or attribute.
	 */
	public static final MessageInstance_String_String ERR_INVALID_TRANSFORMER_CONFIG_XML = new MessageInstance_String_String(
			"77",
			"ERR_INVALID_TRANSFORMER_CONFIG_XML",
			"PowerPlay Transformer import configuration file '{0}' is not valid. Missing: '{1}'.",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    ),
			    new TextLiteralParameter(
			    	"1",
			    	"String",
			    	""
			    	)
			},
			"ERROR",
			null
		);
	
	/**
	 * WARNING with the data source name that has no matching Model entry in the configuration.
	 */
	public static final MessageInstance_String WRN_NO_TRANSFORMER_MODEL_FOR_SOURCE = new MessageInstance_String(
			"79",
			"WRN_NO_TRANSFORMER_MODEL_FOR_SOURCE",
			"Datasource '{0}': No corresponding PowerPlay Transformer model is found.",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"WARNING",
			null
		);
	
	/**
	 * Two ints, model count then report count, at STATUS level.
	 */
	public static final MessageInstance_int_int MSG_IMPORTING_MODELS_AND_REPORTS = new MessageInstance_int_int(
			"81",
			"MSG_IMPORTING_MODELS_AND_REPORTS",
			"Importing {0} model(s) and {1} report(s)...",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
				        "0",
				        "int",
				        ""
				    ),
			    new TextLiteralParameter(
				        "1",
				        "int",
				        ""
				    )
			},
			"STATUS",
			null
		);
	
	/**
	 * Four ints in a fixed order: imported models, imported reports, skipped duplicates and failed
	 * objects. For example, (5, 20, 2, 1) fills {0} to {3} with "5", "20", "2" and "1".
	 */
	public static final MessageInstance_int_int_int_int MSG_IMPORT_STATISTICS = new MessageInstance_int_int_int_int(
			"82",
			"MSG_IMPORT_STATISTICS",
			"Imported {0} model(s) and {1} report(s) successfully, skipped {2} duplicated request(s), {3} object(s) failed to import.",
			new TextLiteralParameter[] {
				new TextLiteralParameter(
			        "0",
			        "int",
			        ""
			    ),
			    new TextLiteralParameter(
			        "1",
			        "int",
			        ""
			    ),
			    new TextLiteralParameter(
			            "2",
			            "int",
			            ""
			    ),
			    new TextLiteralParameter(
			            "3",
			            "int",
			            ""
			    )
			},
			"STATUS",
			null
		);
		
	/**
	 * INFO with the worker thread count as an int.
	 */
	public static final MessageInstance_int MSG_WORKER_THREADS = new MessageInstance_int(
		"83",
		"MSG_WORKER_THREADS",
		"Numer of worker threads: {0}",
		new TextLiteralParameter[] {
			new TextLiteralParameter(
				"0",
				"int",
				""
			)
		},
		"INFO",
		null
		);
		
	/**
	 * Same shape as MIMB_EXECUTION_TIME: a preformatted duration String, then an int percentage
	 * that the text follows with a percent sign.
	 */
	public static final MessageInstance_String_int XML_DOWNLOAD_TIME = new MessageInstance_String_int(
	    "84",
	    "XML_DOWNLOAD_TIME",
	    "XML specification download time: {0} ({1}%)",
	    new TextLiteralParameter[] {
	        new TextLiteralParameter(
	            "0",
	            "String",
	            ""
	            ), 
	        new TextLiteralParameter(
	            "1",
	            "int",
	            ""
	            )
    },
		"INFO",
		null
	);
	
	
    /**
     * INFO with the source of the download as _0.
     */
    public static final MessageInstance_String MSG_DOWNLOADING_XML_SPECIFICATION = new MessageInstance_String(
            "85",
            "MSG_DOWNLOADING_XML_SPECIFICATION",
            "Downloading object XML specification from {0}...",
            new TextLiteralParameter[] {
                new TextLiteralParameter(
                "0",
                "String",
                ""
                )
            },
            "INFO",
            null
    );

	/**
	 * WARNING with the model as _0.
	 */
	public static final MessageInstance_String WRN_NO_MODEL_PROPERTIES = new MessageInstance_String(
			"86",
			"WRN_NO_MODEL_PROPERTIES",
			"No model properties for {0}. The model may fail to stich.",
			new TextLiteralParameter[] {
				new TextLiteralParameter(
				"0",
				"String",
				""
				)
			},
			"WARNING",
			null
		);
	
	/**
	 * INFO and argument-free, marking the stitching step.
	 */
	public static final MessageInstance MSG_CREATING_STITCHINGS = new MessageInstance(
			"87",
			"MSG_CREATING_STITCHINGS",
			"Creating stitchings...",
			null,
			"INFO",
			null
		);
	
	/**
	 * The model path is wrapped in escaped double quotes inside the Java string, unlike the single
	 * quotes the other messages use. WARNING level.
	 */
	public static final MessageInstance_String MSG_DELETING_SHELL_MODEL = new MessageInstance_String(
			"88",
			"MSG_DELETING_SHELL_MODEL",
			"Model at \"{0}\" has unresolved dynamic content. Deleting it...",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"WARNING",
			null
		);
	
	/**
	 * WARNING with the expected certificate store location as _0.
	 */
	public static final MessageInstance_String WRN_NO_SSL_STORE = new MessageInstance_String(
			"89",
			"WRN_NO_SSL_STORE",
			"Cognos SSL certificate store is not available at '{0}'",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"WARNING",
			null
		);

	/**
	 * The trailing comma after the second descriptor is legal in a Java array initializer and adds
	 * no element, so the array still has two entries. _0 is the object kind and _1 its location.
	 */
	public static final MessageInstance_String_String WRN_NO_XML_SPECIFICATION = new MessageInstance_String_String(
			"90",
			"WRN_NO_XML_SPECIFICATION",
			"{0} at '{1}': XML specification is missing or invalid",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			        "0",
			        "String",
			        ""
			        ),
			    new TextLiteralParameter(
			        "1",
			        "String",
			        ""
			        ),
			},
			"WARNING",
			null
		);
	
	/**
	 * WARNING with the model as _0.
	 */
	public static final MessageInstance_String WRN_NO_PACKAGE_FOR_MODEL = new MessageInstance_String(
			"91",
			"WRN_NO_PACKAGE_FOR_MODEL",
			"Cannot determine the package name for model '{0}. The model will use default name.",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"WARNING",
			null
		);

	/**
	 * DEBUG with the old folder name as _0 and the new one as _1.
	 */
	public static final MessageInstance_String_String DBG_RENAMING_ACCOUNT_FOLDER = new MessageInstance_String_String(
			"92",
			"DBG_RENAMING_ACCOUNT_FOLDER",
			"Renaming account folder '{0}' to '{1}'.",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			        "0",
			        "String",
			        ""
			        ),
			    new TextLiteralParameter(
			        "1",
			        "String",
			        ""
			        ),
			},
			"DEBUG",
			null
		);
	
	/**
	 * WARNING with the parse problem as _0.
	 */
	public static final MessageInstance_String WRN_ERROR_PARSING_VIRTUAL_CUBE_METADATA = new MessageInstance_String(
			"93",
			"WRN_ERROR_PARSING_VIRTUAL_CUBE_METADATA",
			"Could not parse virtual cube metadata. '{0}'.",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			    "0",
			    "String",
			    ""
			    )
			},
			"WARNING",
			null
		);
	
	/**
	 * _0 is the virtual cube and _1 the source cube it depends on. INFO level.
	 */
	public static final MessageInstance_String_String INFO_VIRTUAL_CUBE_SOURCE = new MessageInstance_String_String(
			"94",
			"INFO_VIRTUAL_CUBE_SOURCE",
			"Virtual cube '{0}' depends on source cube '{1}'.",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			        "0",
			        "String",
			        ""
			    ),
			    new TextLiteralParameter(
                    "1",
                    "String",
                    ""
                ),
			},
			"INFO",
			null
		);

	/**
	 * The text is only {0}, so the message is whatever String the caller passes, always at ERROR
	 * level with this message's code.
	 */
	public static final MessageInstance_String ERR_GENERIC_ERROR = new MessageInstance_String(
			"95",
			"ERR_GENERIC_ERROR",
			"{0}",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			        "0",
			        "String",
			        ""
			    ),
			},
			"ERROR",
			null
		);
	
	/**
	 * STATUS with the detected version. WRN_COULD_NOT_AUTO_DETECT_COGNOS_VERSION below is the
	 * WARNING used when detection fails, naming the version used instead.
	 */
	public static final MessageInstance_String DETECTED_VERSION = new MessageInstance_String(
			"96",
			"DETECTED_VERSION",
			"Detected Cognos version '{0}'",		
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			        "0",
			        "String",
			        ""
			    ),
			},
			"STATUS",
			null
		);
	
	/**
	 * WARNING with the fallback version as _0.
	 */
	public static final MessageInstance_String WRN_COULD_NOT_AUTO_DETECT_COGNOS_VERSION = new MessageInstance_String(
			"97",
			"WRN_COULD_NOT_AUTO_DETECT_COGNOS_VERSION",
			"Could not auto detect Cognos version. Using version '{0}'",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			        "0",
			        "String",
			        ""
			    ),
			},
			"WARNING",
			null
		);
	
	/**
	 * STATUS with the data module name, alongside the model and report import messages.
	 */
	public static final MessageInstance_String MSG_IMPORTING_DATA_MODULE = new MessageInstance_String(
			"98",
			"MSG_IMPORTING_DATA_MODULE",
			"Importing data module {0}...",
			new TextLiteralParameter[] {
			        new TextLiteralParameter(
			            "0",
			            "String",
			            ""
			        )
			},
			"STATUS",
			null
		);

	/**
	 * ERROR with the directory into which the libraries are to be copied.
	 */
	public static final MessageInstance_String ERR_LIBRARIES_MISSING = new MessageInstance_String(
			"99",
			"ERR_LIBRARIES_MISSING",
			"The necessary Cognos libraries are missing. Please request them from the vendor and copy to directory '{0}'.",
			new TextLiteralParameter[] {
			    new TextLiteralParameter(
			        "0",
			        "String",
			        ""
			    ),
			},
			"ERROR",
			null
		);

	/**
	 * WARNING with the connection name whose connection string is missing or empty.
	 */
	public static final MessageInstance_String EMPTY_CONNECTION_STRING = new MessageInstance_String(
		"100",
		"EMPTY_CONNECTION_STRING",
		"The connection string for connection '{0}' is missing or empty.",
		new TextLiteralParameter[] {
		    new TextLiteralParameter(
		        "0",
		        "String",
		        ""
		        )
		},
		"WARNING",
		null
	);

	/**
	 * INFO with a version String.
	 */
	public static final MessageInstance_String COGNOS_VERSION = new MessageInstance_String(
		"101",
		"COGNOS_VERSION",
		"Cognos version '{0}'",
		new TextLiteralParameter[] {
		    new TextLiteralParameter(
		        "0",
		        "String",
		        ""
		    ),
		},
		"INFO",
		null
	);
	

	/**
	 * Returns the shared static list itself, not a copy. Every instance, including the one created
	 * in the static block, sees the same contents, and a change made by a caller is visible
	 * everywhere.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
	/**
	 * This list is declared before the static block that fills it. Java runs static initializers
	 * in textual order, so moving this line below the block would leave the list null at the first
	 * add and throw a NullPointerException during class initialization. Every literal the block
	 * adds is declared above this line and so is already built.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	
	/**
	 * Runs once, when the class is initialized. Each option's enumerated values and default go in
	 * ahead of the enumeration and the option, then all the messages follow in declaration order.
	 * The raw ArrayList casts let the generic list accept objects whatever their declared type, so
	 * the list holds several literal kinds. An element that is not a TextLiteral needs the same
	 * cast to compile, while TextInstance and TextLiteral entries go in without it. A literal
	 * declared above but never added here is absent from listAllTextLiterals.
	 */
	static
	{
		// The bridge description goes first, ahead of every option.
		ALL_LITERALS.add(COGNOSRNMODELREPOSITORYIMPORT_DESCRIPTION);
		
		// The seven version values are added in the same order as the enumeration array and the
		// int constants.
		ALL_LITERALS.add(BP_VERSION_ENUM_COGNOS_AUTO_DETECT);
		ALL_LITERALS.add(BP_VERSION_ENUM_COGNOS_11);
		ALL_LITERALS.add(BP_VERSION_ENUM_COGNOS_10);
		ALL_LITERALS.add(BP_VERSION_ENUM_COGNOS_8_4);
		ALL_LITERALS.add(BP_VERSION_ENUM_COGNOS_8_3);
		ALL_LITERALS.add(BP_VERSION_ENUM_COGNOS_8);
		ALL_LITERALS.add(BP_VERSION_ENUM_COGNOS_REPORTNET_1_X);
		((ArrayList) ALL_LITERALS).add(BP_VERSION_ENUM);
		
		((ArrayList) ALL_LITERALS).add(BP_VERSION);

		// The dispatcher default is added ahead of its option; the same pattern repeats for
		// namespace, user, password, model, report, content, transformer configuration and SDK
		// directory.
		ALL_LITERALS.add(BP_DISPATCHER_URL_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_DISPATCHER_URL);

		ALL_LITERALS.add(BP_LOGIN_NAMESPACE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_LOGIN_NAMESPACE);		
	
		ALL_LITERALS.add(BP_LOGIN_USER_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_LOGIN_USER);		
	
		ALL_LITERALS.add(BP_LOGIN_PASSWORD_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_LOGIN_PASSWORD);		
	
		ALL_LITERALS.add(BP_MODEL_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_MODEL);
		

		// Folder representation values, then their enumeration, then the option.
		ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_IGNORE);
        ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_FLAT);
        ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL);
        ((ArrayList) ALL_LITERALS).add(BP_FOLDER_REPRESENTATION_ENUM);
        ((ArrayList) ALL_LITERALS).add(BP_FOLDER_REPRESENTATION);
        
        
        ((ArrayList) ALL_LITERALS).add(BP_REVERSE_ENGINEER_RELATIONSHIPS);
        
		// Tables design level values, added in index order.
		ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL);
		ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
		((ArrayList) ALL_LITERALS).add(BP_TABLES_DESIGN_LEVEL_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_TABLES_DESIGN_LEVEL);
		
		
		((ArrayList) ALL_LITERALS).add(BP_IGNORE_USAGE_PROPERTY);
	
		// Report default and option; BP_MODEL's pair is just above.
		ALL_LITERALS.add(BP_REPORT_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_REPORT);
	
		// The content default, holding the narrower search path, goes in ahead of the content
		// option.
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_SUBSET);
		
		// Browsing mode values, added in index order.
		ALL_LITERALS.add(BP_CONTENT_BROWSING_MODE_ENUM_PACKAGES);
		ALL_LITERALS.add(BP_CONTENT_BROWSING_MODE_ENUM_CONNECTIONS);
		ALL_LITERALS.add(BP_CONTENT_BROWSING_MODE_ENUM_ALL);
		((ArrayList) ALL_LITERALS).add(BP_CONTENT_BROWSING_MODE_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_CONTENT_BROWSING_MODE);

		// Dependent objects values, added in index order.
		ALL_LITERALS.add(BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE);
		ALL_LITERALS.add(BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES);
		ALL_LITERALS.add(BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL);
		((ArrayList) ALL_LITERALS).add(BP_ADD_DEPENDENT_OBJECTS_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_ADD_DEPENDENT_OBJECTS);

		// Transformer configuration default ahead of its file option.
		ALL_LITERALS.add(BP_TRANSFORMER_CONFIG_DEFAULT);
            	((ArrayList) ALL_LITERALS).add(BP_TRANSFORMER_CONFIG_FILE);

            	// SDK directory default ahead of its option.
            	ALL_LITERALS.add(BP_SDK_DIRECTORY_DEFAULT);
            	((ArrayList) ALL_LITERALS).add(BP_SDK_DIRECTORY);

		((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);

		//  MESSAGE LITERALS
			
		((ArrayList) ALL_LITERALS).add(MSG_CONNECTING);
		((ArrayList) ALL_LITERALS).add(ERR_MALFORMED_URL);
		((ArrayList) ALL_LITERALS).add(ERR_SERVICE_EXCEPTION);
		((ArrayList) ALL_LITERALS).add(MSG_LOGGING_IN);
		((ArrayList) ALL_LITERALS).add(ERR_CONNECT_FAILED);
		((ArrayList) ALL_LITERALS).add(MSG_LOGON_SUCCESSFUL);
		((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_REPORT);
		((ArrayList) ALL_LITERALS).add(MSG_FETCHING_MODELS);
		((ArrayList) ALL_LITERALS).add(MSG_FETCHING_COMPLETED);
		((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_MODEL);
		((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_USING_OTHER_BRIDGE);
		((ArrayList) ALL_LITERALS).add(MSG_IMPORT_COMPLETED);
		((ArrayList) ALL_LITERALS).add(ERR_NO_OBJECTS_IN_SEARCH_PATH);
		((ArrayList) ALL_LITERALS).add(ERR_NO_OBJECTS_FOUND);
		((ArrayList) ALL_LITERALS).add(ERR_GENERAL_EXCEPTION);
		((ArrayList) ALL_LITERALS).add(MSG_CONNECTING_AS_ANONYMOUS);
		((ArrayList) ALL_LITERALS).add(ERR_QUERY_FAILED);
		((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_MODELS);
		((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_REPORTS);
		((ArrayList) ALL_LITERALS).add(MSG_OBJECT_IGNORED);
		((ArrayList) ALL_LITERALS).add(MSG_FOUND_OBJECT);
		((ArrayList) ALL_LITERALS).add(MSG_FOUND_PACKAGE);
		((ArrayList) ALL_LITERALS).add(MSG_FOUND_FOLDER);
		((ArrayList) ALL_LITERALS).add(MSG_FETCHING_REPOSITORY_STRUCTURE);
		((ArrayList) ALL_LITERALS).add(MSG_FETCHING_DEPENDENT_OBJECTS);
		((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_MODELS_ONLY);
		((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_REPORTS_ONLY);
		((ArrayList) ALL_LITERALS).add(WRN_REPORT_DOESNT_HAVE_MODEL_REF);
		((ArrayList) ALL_LITERALS).add(STS_FETCHING_DISPATCHER_INFO);
		((ArrayList) ALL_LITERALS).add(STS_FOUND_DISPATCHER_VERSION);
		((ArrayList) ALL_LITERALS).add(WRN_COULD_NOT_FIND_DISPATCHER_INFO);
		((ArrayList) ALL_LITERALS).add(ERR_CANNOT_GET_SPECIFICATION);
		((ArrayList) ALL_LITERALS).add(MSG_REPOSITORY_STRUCTURE_STATISTICS);
		((ArrayList) ALL_LITERALS).add(MSG_FOUND_SHORTCUT);
		((ArrayList) ALL_LITERALS).add(MSG_FOUND_CONNECTION);
		((ArrayList) ALL_LITERALS).add(MSG_FOUND_ROLAP_DATASOURCE);
		((ArrayList) ALL_LITERALS).add(VERSION_MISMATCH);
		((ArrayList) ALL_LITERALS).add(ERR_GENERAL_COMMUNICATION_EXCEPTION);
		((ArrayList) ALL_LITERALS).add(WRN_FETCHING_ALL_LEVELS_FAILED);
		((ArrayList) ALL_LITERALS).add(MSG_NO_OBJECTS_IN_SEARCH_PATH);
		((ArrayList) ALL_LITERALS).add(MSG_REPORT_DOESNT_HAS_OLD_MODEL_REF);
		((ArrayList) ALL_LITERALS).add(ERR_LOGIN_DATA_INCOMPLETE);
        ((ArrayList) ALL_LITERALS).add(ERR_CONTENT_NOT_FOUND);
        ((ArrayList) ALL_LITERALS).add(TOTAL_EXECUTION_TIME);
        ((ArrayList) ALL_LITERALS).add(MIMB_EXECUTION_TIME);
        ((ArrayList) ALL_LITERALS).add(ERR_CONNECTION_NOT_FOUND);
        ((ArrayList) ALL_LITERALS).add(DBG_MEMORY_STATUS);
        ((ArrayList) ALL_LITERALS).add(ERR_NO_MODEL_FOUND);
        ((ArrayList) ALL_LITERALS).add(ERR_NO_REPORT_FOUND);
        ((ArrayList) ALL_LITERALS).add(WRN_UNRECOGNIZED_DYN_SOURCE);
        ((ArrayList) ALL_LITERALS).add(ERR_INVALID_TRANSFORMER_CONFIG);
        ((ArrayList) ALL_LITERALS).add(ERR_MISSING_TRANSFORMER_CONFIG);
        ((ArrayList) ALL_LITERALS).add(WRN_INVALID_TRANSFORMER_MODEL);
        ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_TRANSFORMER_MODEL);
        ((ArrayList) ALL_LITERALS).add(ERR_INVALID_TRANSFORMER_CONFIG_XML);
        ((ArrayList) ALL_LITERALS).add(WRN_NO_TRANSFORMER_MODEL_FOR_SOURCE);
        ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_MODELS_AND_REPORTS);
        ((ArrayList) ALL_LITERALS).add(MSG_IMPORT_STATISTICS);
        ((ArrayList) ALL_LITERALS).add(MSG_WORKER_THREADS);
        ((ArrayList) ALL_LITERALS).add(XML_DOWNLOAD_TIME);
        ((ArrayList) ALL_LITERALS).add(MSG_DOWNLOADING_XML_SPECIFICATION);
        ((ArrayList) ALL_LITERALS).add(WRN_NO_MODEL_PROPERTIES);
        ((ArrayList) ALL_LITERALS).add(MSG_CREATING_STITCHINGS);
        ((ArrayList) ALL_LITERALS).add(MSG_DELETING_SHELL_MODEL);
        ((ArrayList) ALL_LITERALS).add(WRN_NO_SSL_STORE);
        ((ArrayList) ALL_LITERALS).add(WRN_NO_XML_SPECIFICATION);
        ((ArrayList) ALL_LITERALS).add(WRN_NO_PACKAGE_FOR_MODEL);
        ((ArrayList) ALL_LITERALS).add(DBG_RENAMING_ACCOUNT_FOLDER);
        ((ArrayList) ALL_LITERALS).add(WRN_ERROR_PARSING_VIRTUAL_CUBE_METADATA);
        ((ArrayList) ALL_LITERALS).add(INFO_VIRTUAL_CUBE_SOURCE);
        ((ArrayList) ALL_LITERALS).add(ERR_GENERIC_ERROR);
        ((ArrayList) ALL_LITERALS).add(DETECTED_VERSION);
        ((ArrayList) ALL_LITERALS).add(WRN_COULD_NOT_AUTO_DETECT_COGNOS_VERSION);
        ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_DATA_MODULE);
        ((ArrayList) ALL_LITERALS).add(ERR_LIBRARIES_MISSING);
        ((ArrayList) ALL_LITERALS).add(EMPTY_CONNECTION_STRING);
        ((ArrayList) ALL_LITERALS).add(COGNOS_VERSION);        
		// Runs last, after every add, on a throwaway instance. Because listAllTextLiterals returns
		// the static list, anything loadLocalizations reads through it sees all entries; moving
		// this call above the adds would expose only part of the list.
		new MBI_COGNR().loadLocalizations();
	}
	/**
	 * Wraps ParameterizedTextLiteral for texts without arguments: every TextInstance in this class
	 * passes null parameters, and toString supplies no argument values.
	 */
	public static class TextInstance	extends ParameterizedTextLiteral
	{
		public TextInstance(String literalName, String key, String defaultText, TextLiteralParameter[] parameters)
		{
			super(literalName, key, defaultText, parameters);
		}
		public final String toString()
		{
			// An empty array rather than null is passed, so createParameterizedText gets a valid
			// array with no values.
			return createParameterizedText(new String[0]);
		}
		
	}

	/**
	 * Used only for messages without placeholders: each instance here passes null parameters and
	 * has no {n} in its text. getMessage and toString return the text, and generateLogEvent builds
	 * the event. Every log overload funnels into log(MIRLogger, Throwable), which hands that event
	 * to the logger.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String code, String key, String defaultText, TextLiteralParameter[] parameters,
				String level,
				PossibleCause[] causes)
		{
			super(code, key, defaultText, parameters, level, causes);
		}

		/**
		 * Not final, and called by both generateLogEvent and getMessage. It joins PREFIX, an
		 * underscore and the base class's code, so every event and message from this class carries
		 * the same prefixed form.
		 */
		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		public final String toString()
		{
			// Argument-free text, the same text that getMessage shows after its bracketed code.
			return createParameterizedText(new String[0]);
		}

		public final LogEvent generateLogEvent(Throwable throwable)
		{
			String text = createParameterizedText(new String[0]);
			// The fourth LogEvent argument is always null here. Unlike the argument-taking
			// variants, no setParameters call follows, because there are no values to record.
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			// The stack trace is attached only for a non-null Throwable; with null the event
			// carries the text, level and code alone.
			if (throwable!=null)
				logEvent.setStackTrace(throwable);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable throwable)
		{
			// Every other log overload ends here. The logger is dereferenced directly, so a null
			// logger throws a NullPointerException.
			logger.log(generateLogEvent(throwable));
		}

		public final void log()
		{
			// Looks up MIRLogger.getLogger() at each call rather than caching it, and passes no
			// Throwable.
			log(MIRLogger.getLogger(), null);
		}

		public final void log(MIRLogger logger)
		{
			// Same as log() with a logger chosen by the caller.
			log(logger, null);
		}

		public final void log(Throwable throwable)
		{
			// Default logger plus a Throwable whose stack trace goes into the event.
			log(MIRLogger.getLogger(), throwable);
		}

		public final String getMessage()
		{
			// Gives the bracketed global code, a space, then the text. If the global code were
			// MBI_COGNR_7, the result would start with "[MBI_COGNR_7] " followed by the message
			// text.
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[0]);
		}

	}

	/**
	 * One-String-argument variant. _0 is placed in a single-element array both for building the
	 * text and for LogEvent.setParameters, so the event keeps the raw argument alongside the
	 * composed text. toString(String) is an overload and leaves the inherited no-argument toString
	 * in place.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String code, String key, String defaultText, TextLiteralParameter[] parameters,
				String level,
				PossibleCause[] causes)
		{
			super(code, key, defaultText, parameters, level, causes);
		}

		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		public final String toString(String _0)
		{
			// _0 sits at array index 0, the value meant for {0}.
			return createParameterizedText(new String[] { _0 });
		}

		public final LogEvent generateLogEvent(Throwable throwable, String _0)
		{
			// A fresh one-element array is built for the text and another for setParameters; both
			// hold the same _0.
			String text = createParameterizedText(new String[] { _0 });
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[] { _0 });
			// As in the argument-free class, the stack trace is attached only when a Throwable is
			// given.
			if (throwable!=null)
				logEvent.setStackTrace(throwable);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable throwable, String _0)
		{
			// Every overload of this class ends here, with the same null-logger rule as the
			// argument-free class.
			logger.log(generateLogEvent(throwable, _0));
		}

		public final void log(String _0)
		{
			// Default logger, no Throwable.
			log(MIRLogger.getLogger(), null, _0);
		}

		public final void log(MIRLogger logger, String _0)
		{
			// Caller's logger, no Throwable.
			log(logger, null, _0);
		}

		public final void log(Throwable throwable, String _0)
		{
			// Default logger with a Throwable.
			log(MIRLogger.getLogger(), throwable, _0);
		}

		public final String getMessage(String _0)
		{
			// Bracketed code, a space, then the text built with _0.
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] { _0 });
		}

	}

	/**
	 * int variant. String.valueOf runs before anything else, so 0 becomes "0" and -5 becomes "-5".
	 * Both the text and the event parameters get that string form, and the event never holds the
	 * int itself.
	 */
	public static class MessageInstance_int extends MessageLiteral
	{
		public MessageInstance_int(String code, String key, String defaultText, TextLiteralParameter[] parameters,
				String level,
				PossibleCause[] causes)
		{
			super(code, key, defaultText, parameters, level, causes);
		}

		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		public final String toString(int _0)
		{
			// The int is converted before the text is built; no range check applies.
			return createParameterizedText(new String[] { String.valueOf(_0) });
		}

		public final LogEvent generateLogEvent(Throwable throwable, int _0)
		{
			// The conversion happens twice, once for the text and once for the parameters, giving
			// equal strings.
			String text = createParameterizedText(new String[] { String.valueOf(_0) });
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[] { String.valueOf(_0) });
			if (throwable!=null)
				logEvent.setStackTrace(throwable);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable throwable, int _0)
		{
			// Every overload of this class ends here.
			logger.log(generateLogEvent(throwable, _0));
		}

		public final void log(int _0)
		{
			// Default logger, no Throwable.
			log(MIRLogger.getLogger(), null, _0);
		}

		public final void log(MIRLogger logger, int _0)
		{
			// Caller's logger, no Throwable.
			log(logger, null, _0);
		}

		public final void log(Throwable throwable, int _0)
		{
			// Default logger with a Throwable.
			log(MIRLogger.getLogger(), throwable, _0);
		}

		public final String getMessage(int _0)
		{
			// Bracketed code followed by the text with the converted int.
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] { String.valueOf(_0) });
		}

	}

	/**
	 * Two-String variant: _0 and _1 go to array indexes 0 and 1 in that order. For
	 * STS_FOUND_DISPATCHER_VERSION, whose text shows {1} first, the caller still passes the
	 * location as _0 and the version as _1.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String code, String key, String defaultText,
				TextLiteralParameter[] parameters,
				String level,
				PossibleCause[] causes)
		{
			super(code, key, defaultText, parameters, level, causes);
		}

		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		public final String toString(String _0, String _1)
		{
			// Argument order follows the array, not the order in which placeholders appear in the
			// text.
			return createParameterizedText(new String[] { _0, _1 });
		}

		public final LogEvent generateLogEvent(Throwable throwable, String _0, String _1)
		{
			// Both arrays carry the two Strings in the same order.
			String text = createParameterizedText(new String[] { _0, _1 });
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[] { _0, _1 });
			if (throwable!=null)
				logEvent.setStackTrace(throwable);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable throwable, String _0, String _1)
		{
			// Every overload of this class ends here.
			logger.log(generateLogEvent(throwable, _0, _1));
		}

		public final void log(String _0, String _1)
		{
			// Default logger, no Throwable.
			log(MIRLogger.getLogger(), null, _0, _1);
		}

		public final void log(MIRLogger logger, String _0, String _1)
		{
			// Caller's logger, no Throwable.
			log(logger, null, _0, _1);
		}

		public final void log(Throwable throwable, String _0, String _1)
		{
			// Default logger with a Throwable.
			log(MIRLogger.getLogger(), throwable, _0, _1);
		}

		public final String getMessage(String _0, String _1)
		{
			// Bracketed code followed by the two-argument text.
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] { _0, _1 });
		}

	}

	/**
	 * Two-int variant: both ints are converted with String.valueOf. For example, (12, 40) gives
	 * "12" and "40" in that order.
	 */
	public static class MessageInstance_int_int extends MessageLiteral
	{
		public MessageInstance_int_int(String code, String key, String defaultText, TextLiteralParameter[] parameters,
				String level,
				PossibleCause[] causes)
		{
			super(code, key, defaultText, parameters, level, causes);
		}

		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		public final String toString(int _0, int _1)
		{
			// Converted values in array order, _0 first.
			return createParameterizedText(new String[] { String.valueOf(_0), String.valueOf(_1) });
		}

		public final LogEvent generateLogEvent(Throwable throwable, int _0, int _1)
		{
			// The same conversion is done for the text and again for the event parameters.
			String text = createParameterizedText(new String[] { String.valueOf(_0), String.valueOf(_1) });
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[] { String.valueOf(_0), String.valueOf(_1) });
			if (throwable!=null)
				logEvent.setStackTrace(throwable);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable throwable, int _0, int _1)
		{
			// Every overload of this class ends here.
			logger.log(generateLogEvent(throwable, _0, _1));
		}

		public final void log(int _0, int _1)
		{
			// Default logger, no Throwable.
			log(MIRLogger.getLogger(), null, _0, _1);
		}

		public final void log(MIRLogger logger, int _0, int _1)
		{
			// Caller's logger, no Throwable.
			log(logger, null, _0, _1);
		}

		public final void log(Throwable throwable, int _0, int _1)
		{
			// Default logger with a Throwable.
			log(MIRLogger.getLogger(), throwable, _0, _1);
		}

		public final String getMessage(int _0, int _1)
		{
			// Bracketed code and the text with both counts.
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] { String.valueOf(_0), String.valueOf(_1) });
		}

	}

	/**
	 * Mixed variant: a String first, then an int, the order that both execution-time messages in
	 * this class declare. Only the int is converted, so ("3 s", 25) yields the array {"3 s",
	 * "25"}.
	 */
	public static class MessageInstance_String_int extends MessageLiteral
	{
		public MessageInstance_String_int(String code, String key, String defaultText, TextLiteralParameter[] parameters,
				String level,
				PossibleCause[] causes)
		{
			super(code, key, defaultText, parameters, level, causes);
		}

		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		public final String toString(String _0, int _1)
		{
			// The String passes through as given; only _1 goes through String.valueOf.
			return createParameterizedText(new String[] { _0, String.valueOf(_1) });
		}

		public final LogEvent generateLogEvent(Throwable throwable, String _0, int _1)
		{
			// Both arrays contain the String and the converted int, in that order.
			String text = createParameterizedText(new String[] { _0, String.valueOf(_1) });
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[] { _0, String.valueOf(_1) });
			if (throwable!=null)
				logEvent.setStackTrace(throwable);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable throwable, String _0, int _1)
		{
			// Every overload of this class ends here.
			logger.log(generateLogEvent(throwable, _0, _1));
		}

		public final void log(String _0, int _1)
		{
			// Default logger, no Throwable.
			log(MIRLogger.getLogger(), null, _0, _1);
		}

		public final void log(MIRLogger logger, String _0, int _1)
		{
			// Caller's logger, no Throwable.
			log(logger, null, _0, _1);
		}

		public final void log(Throwable throwable, String _0, int _1)
		{
			// Default logger with a Throwable.
			log(MIRLogger.getLogger(), throwable, _0, _1);
		}

		public final String getMessage(String _0, int _1)
		{
			// Bracketed code and the text with both values.
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] { _0, String.valueOf(_1) });
		}

	}

	/**
	 * Three-int variant, used here only by DBG_MEMORY_STATUS. Each value is converted with
	 * String.valueOf in argument order.
	 */
	public static class MessageInstance_int_int_int extends MessageLiteral
	{
		public MessageInstance_int_int_int(String code, String key, String defaultText,
				TextLiteralParameter[] parameters,
				String level,
				PossibleCause[] causes)
		{
			super(code, key, defaultText, parameters, level, causes);
		}

		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		public final String toString(int _0, int _1, int _2)
		{
			// Three converted values at indexes 0, 1 and 2.
			return createParameterizedText(new String[] { String.valueOf(_0), String.valueOf(_1), String.valueOf(_2) });
		}

		public final LogEvent generateLogEvent(Throwable throwable, int _0, int _1, int _2)
		{
			// The conversion is repeated for the text and for the parameters; the two arrays hold
			// equal strings.
			String text = createParameterizedText(new String[] { String.valueOf(_0), String.valueOf(_1), String.valueOf(_2) });
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[] { String.valueOf(_0), String.valueOf(_1), String.valueOf(_2) });
			if (throwable!=null)
				logEvent.setStackTrace(throwable);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable throwable, int _0, int _1, int _2)
		{
			// Every overload of this class ends here.
			logger.log(generateLogEvent(throwable, _0, _1, _2));
		}

		public final void log(int _0, int _1, int _2)
		{
			// Default logger, no Throwable.
			log(MIRLogger.getLogger(), null, _0, _1, _2);
		}

		public final void log(MIRLogger logger, int _0, int _1, int _2)
		{
			// Caller's logger, no Throwable.
			log(logger, null, _0, _1, _2);
		}

		public final void log(Throwable throwable, int _0, int _1, int _2)
		{
			// Default logger with a Throwable.
			log(MIRLogger.getLogger(), throwable, _0, _1, _2);
		}

		public final String getMessage(int _0, int _1, int _2)
		{
			// Bracketed code and the text with all three values.
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] { String.valueOf(_0), String.valueOf(_1), String.valueOf(_2) });
		}

	}

	/**
	 * Four-int variant, used here only by MSG_IMPORT_STATISTICS. For example, (5, 20, 2, 1)
	 * becomes {"5", "20", "2", "1"}: models, reports, skipped duplicates and failures.
	 */
	public static class MessageInstance_int_int_int_int extends MessageLiteral
	{
		public MessageInstance_int_int_int_int(String code, String key, String defaultText,
				TextLiteralParameter[] parameters,
				String level,
				PossibleCause[] causes)
		{
			super(code, key, defaultText, parameters, level, causes);
		}

		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		public final String toString(int _0, int _1, int _2, int _3)
		{
			// The values stay in argument order, so swapping two at the call swaps them in the
			// text.
			return createParameterizedText(new String[] { String.valueOf(_0), String.valueOf(_1), String.valueOf(_2),
					String.valueOf(_3) });
		}

		public final LogEvent generateLogEvent(Throwable throwable, int _0, int _1, int _2, int _3)
		{
			// The same four conversions are done for the text and again for the event parameters.
			String text = createParameterizedText(new String[] { String.valueOf(_0), String.valueOf(_1), String.valueOf(_2),
					String.valueOf(_3) });
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(new String[] { String.valueOf(_0), String.valueOf(_1), String.valueOf(_2),
					String.valueOf(_3) });
			if (throwable!=null)
				logEvent.setStackTrace(throwable);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable throwable, int _0, int _1, int _2, int _3)
		{
			// Every overload of this class ends here.
			logger.log(generateLogEvent(throwable, _0, _1, _2, _3));
		}

		public final void log(int _0, int _1, int _2, int _3)
		{
			// Default logger, no Throwable.
			log(MIRLogger.getLogger(), null, _0, _1, _2, _3);
		}

		public final void log(MIRLogger logger, int _0, int _1, int _2, int _3)
		{
			// Caller's logger, no Throwable.
			log(logger, null, _0, _1, _2, _3);
		}

		public final void log(Throwable throwable, int _0, int _1, int _2, int _3)
		{
			// Default logger with a Throwable.
			log(MIRLogger.getLogger(), throwable, _0, _1, _2, _3);
		}

		public final String getMessage(int _0, int _1, int _2, int _3)
		{
			// Bracketed code and the text with all four counts.
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] { String.valueOf(_0),
					String.valueOf(_1), String.valueOf(_2), String.valueOf(_3) });
		}

	}

}

/*
 * Holds the text catalog for a report-import bridge: the help text, the bridge options with their
 * defaults and enumerations, and the numbered log messages with their levels. Each message arity
 * has its own nested class, whose methods fill the template, wrap the text, level and a prefixed
 * global code in a LogEvent, and pass it to a MIRLogger. Static initializers run top to bottom, so
 * each enumeration and option is declared after the literals it reads. The static block at the end
 * puts every literal in one shared list and then calls loadLocalizations.
 */
package MITI.messages.MIRBoCrystalReportCommon;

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
 * Every literal is a static field, so loading the class runs all the initializers and the
 * registration block once. The only instance members are the prefix, document-id and literal-list
 * hooks at the bottom.
 */
public class MBI_BOCRST extends TextLiteralsCollection
{
	/**
	 * Declared before every literal so the list already exists when the static block fills it.
	 * listAllTextLiterals returns this same instance, so every caller shares its contents.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * Help text for the whole bridge, built by compile-time string concatenation. It has no
     * parameters, so TextInstance.toString passes it an empty argument array. It is the first
     * entry registered in the static block.
     */
    public static final TextInstance BOCRYSTALREPORTRASIMPORT_DESCRIPTION = new TextInstance (
		"BoCrystalReportRasImportDescription",
		"BOCRYSTALREPORTRASIMPORT_DESCRIPTION",
		"This bridge requires SAP BusinessObjects SDKs and a specific Java JRE as explained below. \n\n" +
		"JAVA REQUIREMENTS \n" +
		"BusinessObjects supports Java 8 only and is not compatible with any version of OpenJDK which may be the default JRE. \n" +
		"Use the Miscellaneous parameter to point to a Java Environment supported by BusinessObjects: \n" +
		"-JAVA_HOME \"C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\win32_x86\\jre8\" \n\n" +
		"BUSINESS OBJECTS SDK REQUIREMENTS \n" +
		"The bridge relies on the BusinessObjects Crystal Report RAS Java API" +
		" to import the Reports metadata.  Therefore, BusinessObjects Crystal Report must be properly " +
		"installed on the machine executing this bridge.\n\n" +
		"FREQUENTLY ASKED QUESTIONS\n" +
		"Q: What username and password should I supply as login?\n"+
		"A: If you are importing a Crystal Reports document from the BO CMS repository, provide a valid BO username and password, the same way you would open the document in Crystal Reports.\n" +
		"If you are not sure about which username and password to use, contact your BO system administrator.\n" +
		"If you are importing a Crystal Reports document from a local .RPT file, no login is required.  The 'Guest' account is used internally to connect and initiate a RAS session.\n\n"+


		"Q: Why does the Crystal Report Application Server (RAS) fail to start?\n"+
		"A: Since version 12.0 (XI 3.0), one need to configure the RAS manually, as follows:\n" +
		"- Using the CMS Administration web console, enable the Guest account.\n" +
		"   As of version XI 3.0, the Guest account is disabled by default.\n" +
		"- Using the CMS Administration web console, configure the RAS server startup command line with a parameter -ipport to specify a port number that you know to be free.  For example, you can set the ipport switch to specify the default port 1566 with -ipport \"1566\".  For further details, see the BusinessObjects Enterprise Administrator's Guide. \n"+
		"For older versions 11.x, similar recommendations still apply, the Guest account must be enabled, and the RAS server must be running and enabled.  Use the Central Configuration Manager to check the status of the Report Application Server (RAS). \n\n"+


		"Q: What are the recommended firewall settings for running this bridge?\n" +
		"A: This bridge relies on the BusinessObjects client components to be able to communicate reliably with the BO server. \n"+
		"Crystal must be able to logon with the CMS, download and open documents.  If your firewall is not properly configured, the bridge may hang "+
		"indefinitely, or fail with no clear explanation.  For detailed firewall settings, please ask your system administrator and refer to the BusinessObjects documentation.  Alternatively, you can disable the firewall and check the bridge runs correctly without it.\n\n" +


		"There is a tool available from SAP BusinessObjects which can test for some of these connectivity issues.  Go to Start -> All Programs -> " +
		"Business Objects XI -> Diagnostic Tool.  You must login with the same credentials as you use with the MIMB bridge.  Then go to the menu Tests -> Run All Tests.  You " +
		"should see that all tests 'Pass'.\n\n"+
		"In addition, one may customize the configuration file used to control what tests are performed.  It is located at " +
		"C:\\Program Files (x86)\\Business Objects\\common\\4.0\\java\\lib\\TestClasses.XML in the default SAP BusinessObjects client installation.\n\n" +


		"If any of these tests fail, please contact the local SAP BusinessObjects Administrator to resolve these issues.  Please refer to Chapter 5, 'Working with Firewalls' in the SAP BusinessObjects Administration Guide.\n\n" +

		"SUPPORT\n\n" +

		"Q: How do I provide metadata to the support team to reproduce an issue?\n" +
		"A: For BusinessObjects Crystal Reports 11.x and 12.x (XI), either save the document(s) in .rpt format,  or create a Business Intelligence Archive file (*.BIAR) using the BusinessObjects Import Wizard utility (ImportWiz.exe) and include documents of interest in it.\n\n"+


		"To save the report as a file in .RPT format:\n\n" +
		"1. Open the Crystal Report Viewer and import the report from the enterprise repository.\n\n" +
		"2. Under File -> Save, save the report locally.",
		null);
    

    /**
     * Declared before BP_REPOSITORY_NAME because that initializer reads this field. Moving it
     * below the option would hand the option a default that is not yet assigned.
     */
    public static final TextInstance BP_REPOSITORY_NAME_DEFAULT = new TextInstance (
		"BP_REPOSITORY_NAME_DEFAULT",
		"BP_REPOSITORY_NAME_DEFAULT",
		"",
		null);
    /**
     * The option arguments keep this order throughout: code, constant name, two identical labels,
     * value type, help text, enumeration and default literal. Free-form types such as "String"
     * pass null for the enumeration.
     */
    public static final BridgeOptionLiteral BP_REPOSITORY_NAME = new BridgeOptionLiteral (
		"BP_REPOSITORY_NAME",
		"BP_REPOSITORY_NAME",
		"System",
		"System",
		"String",
		"Enter here the name of the BusinessObjects repository to login to.\n\n" +
		"- For BusinessObjects version 11.x and 12.x (XI), this is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost.",
		null,
		BP_REPOSITORY_NAME_DEFAULT);
    
    /**
     * Enumeration entries take a code, a constant name and a display text, and all three are the
     * visible label here.
     */
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = new TextLiteral (
		"Enterprise", 
		"BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE", 
		"Enterprise");
    /**
     * Mirrors the entry's index in the array given to BP_REPOSITORY_AUTHENTICATION_MODE_ENUM:
     * Enterprise is element 0, LDAP 1, Windows AD 2. If that array is reordered, these ints must
     * be renumbered to match.
     */
    public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = 0;
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = new TextLiteral (
		"LDAP", 
		"BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP", 
		"LDAP");
    /**
     * Index 1, the second element of the enumeration array.
     */
    public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = 1;
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = new TextLiteral (
		"Windows AD", 
		"BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD", 
		"Windows AD");
    /**
     * Index 2, the last element of the enumeration array.
     */
    public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = 2;
    /**
     * Lists the three entries in index order, with an empty third argument. It must come after the
     * entries, because the array initializer reads those fields while the class is being
     * initialized.
     */
    public static final BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM = new BridgeOptionEnumerationLiteral(
		"BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", 
		"BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", 
		"", 
		new TextLiteral[] {
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE,
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP,
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD
		});
    
    /**
     * "Enumerated" option tied to the enumeration above. Its default is the Enterprise entry,
     * index 0, which is an element of that same array.
     */
    public static final BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE = new BridgeOptionLiteral (
		"BP_REPOSITORY_AUTHENTICATION_MODE",
		"BP_REPOSITORY_AUTHENTICATION_MODE",
		"Authentication mode",
		"Authentication mode",
		"Enumerated",
		"Select the login authentication mode to be performed.\n\n" +
		"This parameter is applicable to version 11.0 and later versions. \n\n" +
		"'Enterprise' - BusinessObjects Enterprise login.\n" +
		"'LDAP' - Login using an LDAP server.\n" +
		"'Windows AD' - Login using a Windows Active Directory server.\n\n" +
		"The default authentication mode is 'Enterprise'.\n\n" +
		"Note: Windows AD authentication can be configured using Kerberos configuration files.\n" +
		"Update the file $MetaIntegration/conf/conf.properties to specify the Java virtual machine parameters:\n" +
		"M_JAVA_OPTIONS=-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf -Djava.security.krb5.conf=C:\\Windows\\krb5.ini\n" +
		"\n" +
		"For details, see SAP Note 1621106:\n" +
		"http://service.sap.com/sap/support/notes/1621106",
		BP_REPOSITORY_AUTHENTICATION_MODE_ENUM,
		BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
    

    /**
     * The only option default here whose text is not empty. The user-name option starts with this
     * value.
     */
    public static final TextInstance BP_REPOSITORY_USER_NAME_DEFAULT = new TextInstance (
		"BP_REPOSITORY_USER_NAME_DEFAULT",
		"BP_REPOSITORY_USER_NAME_DEFAULT",
		"Administrator",
		null);
    /**
     * Plain string option that takes the literal above as its default.
     */
    public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral (
		"BP_REPOSITORY_USER_NAME",
		"BP_REPOSITORY_USER_NAME",
		"User name",
		"User name",
		"String",
		"BusinessObjects Crystal Reports requires the user to identify himself/herself by logging into the Central Management Server. Enter the username here.",
		null,
		BP_REPOSITORY_USER_NAME_DEFAULT);
    

    /**
     * Default for the password option below, declared first for the same ordering reason as the
     * other defaults.
     */
    public static final TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance (
		"BP_REPOSITORY_USER_PASSWORD_DEFAULT",
		"BP_REPOSITORY_USER_PASSWORD_DEFAULT",
		"",
		null);
    /**
     * The value type "Password" is what sets this option apart from the user-name option. The help
     * texts of the two options differ only in their last sentence.
     */
    public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral (
		"BP_REPOSITORY_USER_PASSWORD",
		"BP_REPOSITORY_USER_PASSWORD",
		"Password",
		"Password",
		"Password",
		"BusinessObjects Crystal Reports requires the user to identify himself/herself by logging into the Central Management Server. Enter the user password here.",
		null,
		BP_REPOSITORY_USER_PASSWORD_DEFAULT);
    

    /**
     * Default for the file option, declared before the option that reads it.
     */
    public static final TextInstance BP_FILE_DEFAULT = new TextInstance (
		"BP_FILE_DEFAULT",
		"BP_FILE_DEFAULT",
		"",
		null);
    /**
     * A "File" option holding the path of a report file to import. It takes no enumeration.
     */
    public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral (
		"BP_FILE",
		"BP_FILE",
		"File",
		"File",
		"File",
		"Specify here the Crystal Report file (*.rpt) to import",
		null,
		BP_FILE_DEFAULT);
    

    /**
     * Default for the JAR directory option below.
     */
    public static final TextInstance BP_JAVA_API_PATH_DEFAULT = new TextInstance (
		"BP_JAVA_API_PATH_DEFAULT",
		"BP_JAVA_API_PATH_DEFAULT",
		"",
		null);
    /**
     * A "Directory" option pointing at the client JAR libraries. Its help text lists one typical
     * location for each supported release.
     */
    public static final BridgeOptionLiteral BP_JAVA_API_PATH = new BridgeOptionLiteral (
		"BP_JAVA_API_PATH",
		"BP_JAVA_API_PATH",
		"Java API path",
		"Java API path",
		"Directory",
		"The bridge reads metadata from BusinessObjects Crystal Report using RAS remote access Java JAR libraries.\n\n" +
		"Specify in this parameter the directory path where the JAR libraries are located.\n" +
		"The client installation usually provides the libraries in the following directory:\n\n" +
		"For BusinessObjects 14.x:\n" +
		"C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\java\\lib\n\n" +
		"For BusinessObjects 12.0 and 12.1:\n" +
		"C:\\Program Files\\Business Objects\\common\\4.0\\java\\lib\n\n" +
		"For BusinessObjects 11.5:\n" +
		"C:\\Program Files\\Business Objects\\common\\3.5\\java\\lib\n\n" +
		"For BusinessObjects 11.0:\n" +
		"C:\\Program Files\\Common Files\\Business Objects\\3.0\\java\\lib\n", 
		null,
		BP_JAVA_API_PATH_DEFAULT);
    

    /**
     * Default for the document-id option. It is a TextInstance like the string defaults, even
     * though the option is numeric.
     */
    public static final TextInstance BP_CRYSTAL_REPORT_DOCUMENT_ID_DEFAULT = new TextInstance (
		"BP_CRYSTAL_REPORT_DOCUMENT_ID_DEFAULT",
		"BP_CRYSTAL_REPORT_DOCUMENT_ID_DEFAULT",
		"",
		null);
    /**
     * Declared "Numeric", yet its value is modeled like the other options: a text literal default
     * and no enumeration.
     */
    public static final BridgeOptionLiteral BP_CRYSTAL_REPORT_DOCUMENT_ID = new BridgeOptionLiteral (
		"BP_CRYSTAL_REPORT_DOCUMENT_ID",
		"BP_CRYSTAL_REPORT_DOCUMENT_ID",
		"Crystal Report Document ID",
		"Crystal Report Document ID",
		"Numeric",
		"Specify here the ID number of the Crystal Report document to retrieve",
		null,
		BP_CRYSTAL_REPORT_DOCUMENT_ID_DEFAULT);
    
    /**
     * Version entries use the bare version number as the code and add the release name in the
     * display text.
     */
    public static final TextLiteral BP_VERSION_ENUM_14_0 = new TextLiteral (
		"14.0", 
		"BP_VERSION_ENUM_14_0", 
		"14.x (XI R4)");
    /**
     * Index 0 in BP_VERSION_ENUM; the ints 0 to 4 follow the array order from newest to oldest.
     */
    public static final int _BP_VERSION_ENUM_14_0 = 0;

    public static final TextLiteral BP_VERSION_ENUM_12_1 = new TextLiteral (
		"12.1", 
		"BP_VERSION_ENUM_12_1", 
		"12.1 (XI R3.1)");
    /**
     * Index 1. This is also the entry BP_VERSION uses as its default.
     */
    public static final int _BP_VERSION_ENUM_12_1 = 1;

    public static final TextLiteral BP_VERSION_ENUM_12_0 = new TextLiteral (
		"12.0", 
		"BP_VERSION_ENUM_12_0", 
		"12.0 (XI R3)");
    /**
     * Index 2 in BP_VERSION_ENUM.
     */
    public static final int _BP_VERSION_ENUM_12_0 = 2;

    public static final TextLiteral BP_VERSION_ENUM_11_5 = new TextLiteral (
		"11.5", 
		"BP_VERSION_ENUM_11_5", 
		"11.5 (XI R2)");
    /**
     * Index 3 in BP_VERSION_ENUM.
     */
    public static final int _BP_VERSION_ENUM_11_5 = 3;

    public static final TextLiteral BP_VERSION_ENUM_11_0 = new TextLiteral (
		"11.0", 
		"BP_VERSION_ENUM_11_0", 
		"11.0 (XI)");
    /**
     * Index 4, the last element of the version array.
     */
    public static final int _BP_VERSION_ENUM_11_0 = 4;
    /**
     * Lists the versions newest first. Inserting a new version means shifting every following int
     * constant by one.
     */
    public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral(
		"BP_VERSION_ENUM", 
		"BP_VERSION_ENUM", 
		"", 
		new TextLiteral[] {
			BP_VERSION_ENUM_14_0,
			BP_VERSION_ENUM_12_1,
			BP_VERSION_ENUM_12_0,
			BP_VERSION_ENUM_11_5,
			BP_VERSION_ENUM_11_0
		});
    /**
     * Its default is BP_VERSION_ENUM_12_1, index 1, rather than the first entry. Code that reads
     * the default as an index therefore gets 1.
     */
    public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral (
		"BP_VERSION",
		"BP_VERSION",
		"Version",
		"Version",
		"Enumerated",
		"Select here the version of Crystal Reports you want to connect to.  " +
		"This software version must be installed on the computer running this bridge.\n\n" +
		"For all 14.x (XI R4.x) Service Packs, select 14.0 as version.\n\n" +
		"For all 12.1 (XI R3.1) Service Packs, select 12.1 as version.\n\n" +
		"For all 11.5 (XI R2) Service Packs, select 11.5 as version.\n\n" +
		"For all 11.0 (XI) Service Packs, select 11.0 as version.",
		BP_VERSION_ENUM,
		BP_VERSION_ENUM_12_1);
    
    /**
     * Unlike the options above, this one and the next pass null for both the enumeration and the
     * default. No default literal is registered for either of them.
     */
    public static final BridgeOptionLiteral BP_UNIVERSE_DIRECTORY = new BridgeOptionLiteral (
		"BP_UNIVERSE_DIRECTORY",
		"BP_UNIVERSE_DIRECTORY",
		"__Universes",
		"__Universes",
		"Directory",
		"Directory of xmi files corresponding to the universes the Crystal report may depend on.\n",
		null,
		null);
    /**
     * Numeric option with no default literal.
     */
    public static final BridgeOptionLiteral BP_CRYSTAL_CORBA_PORT = new BridgeOptionLiteral (
		"BP_CRYSTAL_CORBA_PORT",
		"BP_CRYSTAL_CORBA_PORT",
		"Crystal CORBA port",
		"Crystal CORBA port",
		"Numeric",
		"Specifies the client port number on which the Crystal SDK will communicate with the report application server (RAS)." +
		"  If no port is specified, the RAS server will randomly select a port for each execution.  " +
		" If specified, the RAS server will use that port to send metadata to the local client computer.  " +
		"Please make sure that the local Windows firewall is disabled, or allows receiving communication on this port.  " +
		"If using an enterprise firewall, configure it to allow communication from the RAS server to the client computer on this port.  " +
		"If a firewall is blocking communication, the client Crystal SDK will wait for metadata indefinitely.",
		null,
		null);

    
	/**
	 * Static access to PREFIX. PREFIX is a compile-time constant, so its value is inlined here
	 * even though it is declared near the end of the class.
	 */
	public static String prefix()
	{
		return PREFIX;
	}
	
	/**
	 * Instance form of prefix(), so code holding only a TextLiteralsCollection reference reaches
	 * the same value.
	 */
	public String getPrefix()
	{
		return prefix();
	}
	
	/**
	 * Message arguments: local code, constant name, template, parameters, level and possible
	 * causes, which are null for every message here. The parameters named "0", "1" and "2" line up
	 * with {0}, {1} and {2}, and with the three String arguments of this class's methods.
	 */
	public static final MessageInstance_String_String_String 
		STS_LOGIN_SUCCESS_VERSION = new MessageInstance_String_String_String (
		"1", //$NON-NLS-1$
		"STS_LOGIN_SUCCESS_VERSION", //$NON-NLS-1$
		"Successfully logged in as {0} on server {1} (version {2})", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		    new TextLiteralParameter ("1", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		    new TextLiteralParameter ("2", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"STATUS", //$NON-NLS-1$
		null);
	/**
	 * Local codes are not consecutive, but each message here uses a distinct one. A new message
	 * should take an unused code.
	 */
	public static final MessageInstance_String 
		ERR_WRONG_AUTH_METHOD = new MessageInstance_String (
		"4", //$NON-NLS-1$
		"ERR_WRONG_AUTH_METHOD", //$NON-NLS-1$
		"Login failed: the authentication method {0} is not supported", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"ERROR", //$NON-NLS-1$
		null);
	/**
	 * No parameters and no placeholders, so it goes through the zero-argument methods of
	 * MessageInstance.
	 */
	public static final MessageInstance 
		ERR_EXPIRED_PASSWORD = new MessageInstance (
		"5", //$NON-NLS-1$
		"ERR_EXPIRED_PASSWORD", //$NON-NLS-1$
		"Login failed: password is expired", //$NON-NLS-1$
		null,
		"ERROR", //$NON-NLS-1$
		null);
	/**
	 * Arguments go in the order user, then server, matching {0} and {1}.
	 */
	public static final MessageInstance_String_String 
		ERR_LOGIN_FAILED = new MessageInstance_String_String (
		"6", //$NON-NLS-1$
		"ERR_LOGIN_FAILED", //$NON-NLS-1$
		"Failed to login as {0} on server {1}", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		    new TextLiteralParameter ("1", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"ERROR", //$NON-NLS-1$
		null);
	/**
	 * Same as STS_LOGIN_SUCCESS_VERSION without the version argument, so it uses the two-argument
	 * class.
	 */
	public static final MessageInstance_String_String 
		STS_LOGIN_SUCCESS = new MessageInstance_String_String (
		"7", //$NON-NLS-1$
		"STS_LOGIN_SUCCESS", //$NON-NLS-1$
		"Successfully logged in as {0} on server {1}", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		    new TextLiteralParameter ("1", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"STATUS", //$NON-NLS-1$
		null);
	/**
	 * One placeholder that carries the failure detail into the text.
	 */
	public static final MessageInstance_String 
		ERR_INIT_REPORT_ENGINE = new MessageInstance_String (
		"8", //$NON-NLS-1$
		"ERR_INIT_REPORT_ENGINE", //$NON-NLS-1$
		"Failed to initialize ReportEngine: {0}", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"ERROR", //$NON-NLS-1$
		null);
	/**
	 * One placeholder for the document that failed to open.
	 */
	public static final MessageInstance_String 
		ERR_OPEN_DOCUMENT = new MessageInstance_String (
		"9", //$NON-NLS-1$
		"ERR_OPEN_DOCUMENT", //$NON-NLS-1$
		"Failed to open document {0}", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"ERROR", //$NON-NLS-1$
		null);
	/**
	 * Status counterpart of ERR_OPEN_DOCUMENT, taking the same single argument.
	 */
	public static final MessageInstance_String 
		STS_OPEN_DOC_SUCCESS = new MessageInstance_String (
		"10", //$NON-NLS-1$
		"STS_OPEN_DOC_SUCCESS", //$NON-NLS-1$
		"Successfully opened document: {0}", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"STATUS", //$NON-NLS-1$
		null);
	/**
	 * Error message that takes the rejected document id as a string.
	 */
	public static final MessageInstance_String 
		ERR_INVALID_DOCUMENT_ID = new MessageInstance_String (
		"11", //$NON-NLS-1$
		"ERR_INVALID_DOCUMENT_ID", //$NON-NLS-1$
		"Invalid document ID: {0}", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"ERROR", //$NON-NLS-1$
		null);
	/**
	 * Status message that takes the universe name as its only argument.
	 */
	public static final MessageInstance_String 
		STS_IMPORTING_UNIVERSE = new MessageInstance_String (
		"12", //$NON-NLS-1$
		"STS_IMPORTING_UNIVERSE", //$NON-NLS-1$
		"Importing reference to universe {0}...", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"STATUS", //$NON-NLS-1$
		null);
	/**
	 * The template is only {0}, so the logged text is exactly the string passed in, at ERROR
	 * level.
	 */
	public static final MessageInstance_String 
		ERR_LOGIN_ERROR = new MessageInstance_String (
		"16", //$NON-NLS-1$
		"ERR_LOGIN_ERROR", //$NON-NLS-1$
		"{0}", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"ERROR", //$NON-NLS-1$
		null);
	/**
	 * Only one placeholder, for the universe name.
	 */
	public static final MessageInstance_String
		WRN_ERROR_IMPORTING_UNIVERSE = new MessageInstance_String (
		"17", //$NON-NLS-1$
		"WRN_ERROR_IMPORTING_UNIVERSE", //$NON-NLS-1$
		"Error importing reference to universe {0}. The universe could not be retrieved",
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"ERROR", //$NON-NLS-1$
		null);
	/**
	 * Same one-parameter layout as the others, with the parameter array written on a single line.
	 */
	public static final MessageInstance_String
	RAS_I_PARSING_EXPRESSIONS = new MessageInstance_String (
		"20", //$NON-NLS-1$
		"RAS_I_PARSING_EXPRESSIONS", //$NON-NLS-1$
		"Parsing expressions of report '{0}'...", //$NON-NLS-1$ //$NON-NLS-2$
		new TextLiteralParameter[] {new TextLiteralParameter ("0", "String", "") }, //$NON-NLS-1$ //$NON-NLS-2$
		"STATUS", //$NON-NLS-1$
		null);
	  /**
	   * Parameterless status message, so it uses MessageInstance.
	   */
	  public static final MessageInstance 
	  RAS_I_POST_PROCESSING = new MessageInstance (
		"23", //$NON-NLS-1$
		"RAS_I_POST_PROCESSING", //$NON-NLS-1$
		"Post-processing the imported document...", //$NON-NLS-1$
		null,
		"STATUS", //$NON-NLS-1$
		null);
	  /**
	   * Like ERR_LOGIN_ERROR, the text is just {0}, but the level is FATAL.
	   */
	  public static final MessageInstance_String 
	  EXCEPTION = new MessageInstance_String (
		"24", //$NON-NLS-1$
		"EXCEPTION", //$NON-NLS-1$
		"{0}", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"FATAL", //$NON-NLS-1$
		null);
	  /**
	   * Status message with the document name in quotes.
	   */
	  public static final MessageInstance_String
	  STS_FOUND_DOCUMENT = new MessageInstance_String (
		"25", //$NON-NLS-1$
		"STS_FOUND_DOCUMENT", //$NON-NLS-1$
		"Successfully found document '{0}'", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"STATUS", //$NON-NLS-1$
		null);
	  /**
	   * Status text shown before a document is opened. The trailing dots are part of the template.
	   */
	  public static final MessageInstance_String
	  STS_OPENING_DOCUMENT = new MessageInstance_String (
		"26", //$NON-NLS-1$
		"STS_OPENING_DOCUMENT", //$NON-NLS-1$
		"Opening document '{0}'...", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"STATUS", //$NON-NLS-1$
		null);
	  /**
	   * Two arguments: the server name, then the detail text. Level WARNING.
	   */
	  public static final MessageInstance_String_String 
	  SERVER_NOT_RUNNING = new MessageInstance_String_String (
		"27", //$NON-NLS-1$
		"SERVER_NOT_RUNNING", //$NON-NLS-1$
		"The server '{0}' may not be running correctly: {1}", 
		new TextLiteralParameter[] {
			new TextLiteralParameter ("0", "String", ""),
			new TextLiteralParameter ("1", "String", "")
		},
		"WARNING", //$NON-NLS-1$
		null);
	  /**
	   * Single-argument status message for the report name.
	   */
	  public static final MessageInstance_String
	  STS_IMPORTING_REPORT = new MessageInstance_String (
		"28", //$NON-NLS-1$
		"STS_IMPORTING_REPORT", //$NON-NLS-1$
		"Importing report '{0}'...", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"STATUS", //$NON-NLS-1$
		null);
	  /**
	   * Same shape as STS_IMPORTING_REPORT, but for a subreport name.
	   */
	  public static final MessageInstance_String
	  STS_IMPORTING_SUBREPORT = new MessageInstance_String (
		"29", //$NON-NLS-1$
		"STS_IMPORTING_SUBREPORT", //$NON-NLS-1$
		"Importing subreport '{0}'...", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"STATUS", //$NON-NLS-1$
		null);
	  /**
	   * Callers must pass universe, query and report in that order, matching the inline notes on
	   * the parameters.
	   */
	  public static final MessageInstance_String_String_String 
	  ERR_UNIVERSE_NOT_FOUND = new MessageInstance_String_String_String (
		"30", //$NON-NLS-1$
		"ERR_UNIVERSE_NOT_FOUND", //$NON-NLS-1$
		"Universe '{0}' is referenced by query '{1}' in report '{2}', but it cannot be retrieved...", //$NON-NLS-1$
		new TextLiteralParameter[] {
			new TextLiteralParameter ("0", "String", ""), // universe name
			new TextLiteralParameter ("1", "String", ""), // query name
			new TextLiteralParameter ("2", "String", ""), // report name
		},
		"WARNING", //$NON-NLS-1$
		null);
	  /**
	   * DEBUG-level message that takes the configuration file name.
	   */
	  public static final MessageInstance_String
	  DBG_LOADING_CLIENT_SDK_OPTIONS = new MessageInstance_String (
		"31", //$NON-NLS-1$
		"DBG_LOADING_CLIENT_SDK_OPTIONS", //$NON-NLS-1$
		"Loading client configuration file '{0}'...", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"DEBUG", //$NON-NLS-1$
		null);
	  /**
	   * The timeout reaches this message as a String, so the caller converts the number of
	   * milliseconds to text.
	   */
	  public static final MessageInstance_String
	  DBG_TIMEOUT = new MessageInstance_String (
		"32", //$NON-NLS-1$
		"DBG_TIMEOUT", //$NON-NLS-1$
		"CORBARequestTimeout is set to '{0}' milliseconds.", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"DEBUG", //$NON-NLS-1$
		null);
	  /**
	   * One argument describing the directory problem, logged at DEBUG.
	   */
	  public static final MessageInstance_String
	  ERR_UNIVERSE_DIRECTORY_NOT_FOUND = new MessageInstance_String (
		"33", //$NON-NLS-1$
		"ERR_UNIVERSE_DIRECTORY_NOT_FOUND", //$NON-NLS-1$
		"The temporary Universe directory is not set correctly: {0}",
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"DEBUG", //$NON-NLS-1$
		null);
	  /**
	   * Single-argument WARNING message naming the reference that could not be resolved.
	   */
	  public static final MessageInstance_String
	  REFERENCE_NOT_FOUND = new MessageInstance_String (
		"34", //$NON-NLS-1$
		"REFERENCE_NOT_FOUND", //$NON-NLS-1$
		"Could not find object referenced as {0}.", //$NON-NLS-1$
		new TextLiteralParameter[] {
		    new TextLiteralParameter ("0", "String", ""), //$NON-NLS-1$ //$NON-NLS-2$
		},
		"WARNING", //$NON-NLS-1$
		null);


    /**
     * Text literal without arguments, used here for the help text and option defaults. Its
     * toString is final.
     */
    public static class TextInstance extends ParameterizedTextLiteral
    {
        public TextInstance (String pLocalCode, String pConstantName, String pDefaultText, TextLiteralParameter[] pParameters)
        {
            super (pLocalCode, pConstantName, pDefaultText, pParameters);
        }
        
        @Override
        public final String toString ()
        {
            // Every TextInstance in this class is built with null parameters and a template
            // without placeholders, so an empty argument array is enough.
            return createParameterizedText (new String[0]);
        }
    }

	/**
	 * Message without arguments. The three String classes below repeat its shape for one, two and
	 * three arguments.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance (String pLocalCode, String pConstantName, String pDefaultText, TextLiteralParameter[] pParameters, String pLevel, PossibleCause[] pCauses)
		{
			super (pLocalCode, pConstantName, pDefaultText, pParameters, pLevel, pCauses);
		}
		
		@Override
		public String getGlobalCode()
		{
			// Prepends "MBI_BOCRST_" to the code from the base class. The text matches PREFIX but
			// is spelled inline, so a change to PREFIX must be repeated in all four nested
			// classes.
			return "MBI_BOCRST" + "_" + super.getGlobalCode();
		}
		
		@Override
		public final String toString ()
		{
			return createParameterizedText (new String[0]);
		}
		
		/**
		 * Builds the event from the formatted text, the level and the prefixed global code, with
		 * null as the fourth argument. Unlike the String variants, it sets no parameter array.
		 */
		public final LogEvent generateLogEvent (Throwable pStack)
		{
			String lParametricText = toString ();
			LogEvent lLogEvent = new LogEvent (lParametricText, getLevel (), getGlobalCode(), null);
			// A stack is attached only when one is given. With null, the event carries no stack.
			if (pStack != null)
				lLogEvent.setStackTrace (pStack);
			return lLogEvent;
		}
		
		/**
		 * Every other log overload ends up here, so this is the single point that creates and
		 * sends the event.
		 */
		public final void log (MIRLogger pLogger, Throwable pStack)
		{
			pLogger.log (generateLogEvent (pStack));
		}

		public final void log ()
		{
			// Uses the logger from MIRLogger.getLogger when the caller passes none.
			log (MIRLogger.getLogger (), (Throwable)null);
		}

		public final void log (MIRLogger pLogger)
		{
			// The cast makes the chosen overload explicit. A caller writing log(null) would not
			// compile, because log(MIRLogger) and log(Throwable) would both match.
			log (pLogger, (Throwable)null);
		}
		
		public final void log (Throwable pStack)
		{
			// Passes the given stack on with the default logger.
			log (MIRLogger.getLogger (), pStack);
		}
		
		public final String getMessage ()
		{
			// For ERR_EXPIRED_PASSWORD the result is "[" + global code + "] Login failed: password
			// is expired".
			return "[" + getGlobalCode () + "] " + toString ();
		}
	}
	
	/**
	 * One-argument variant, shared by every single-placeholder message above.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String (String pLocalCode, String pConstantName, String pDefaultText, TextLiteralParameter[] pParameters, String pLevel, PossibleCause[] pCauses)
		{
			super (pLocalCode, pConstantName, pDefaultText, pParameters, pLevel, pCauses);
		}
		
		@Override
		public String getGlobalCode()
		{
			// Same prefixing as MessageInstance.getGlobalCode.
			return "MBI_BOCRST" + "_" + super.getGlobalCode();
		}
		
		public final String toString (String p0)
		{
			// The single argument goes into position 0 of the array, matching the parameter named
			// "0" and {0} in the template.
			return createParameterizedText (new String[] {p0});
		}
		
		public final LogEvent generateLogEvent (Throwable pStack, String p0)
		{
			String lParametricText = toString (p0);
			LogEvent lLogEvent = new LogEvent (lParametricText, getLevel (), getGlobalCode(), null);
            // The raw argument is stored on the event next to the formatted text, so both are
            // available to the logger.
            lLogEvent.setParameters(new String[] {p0});
			if (pStack != null)
				lLogEvent.setStackTrace (pStack);
			return lLogEvent;
		}
		
		public final void log (MIRLogger pLogger, Throwable pStack, String p0)
		{
			// Every logging overload of this class ends here.
			pLogger.log (generateLogEvent (pStack, p0));
		}

		public final void log (String p0)
		{
			// Default logger, no stack.
			log (MIRLogger.getLogger (), (Throwable)null, p0);
		}

		public final void log (MIRLogger pLogger, String p0)
		{
			log (pLogger, (Throwable)null, p0);
		}
		
		public final void log (Throwable pStack, String p0)
		{
			// Unlike log(pStack, p0) with a typed variable, a literal log(null, "x") would be
			// ambiguous with log(MIRLogger, String) and needs a cast.
			log (MIRLogger.getLogger (), pStack, p0);
		}

		
		public final String getMessage (String p0)
		{
			// For ERR_OPEN_DOCUMENT called with "Sales", this yields the bracketed global code
			// followed by "Failed to open document Sales".
			return "[" + getGlobalCode () + "] " + toString (p0);
		}
	}
	
	/**
	 * Two-argument variant, used by ERR_LOGIN_FAILED, STS_LOGIN_SUCCESS and SERVER_NOT_RUNNING.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String (String pLocalCode, String pConstantName, String pDefaultText, TextLiteralParameter[] pParameters, String pLevel, PossibleCause[] pCauses)
		{
			super (pLocalCode, pConstantName, pDefaultText, pParameters, pLevel, pCauses);
		}
		
		@Override
		public String getGlobalCode()
		{
			return "MBI_BOCRST" + "_" + super.getGlobalCode();
		}
		
		public final String toString (String p0, String p1)
		{
			// Argument positions 0 and 1 map to {0} and {1}, so the arguments must not be swapped.
			return createParameterizedText (new String[] {p0, p1});
		}
		
		public final LogEvent generateLogEvent (Throwable pStack, String p0, String p1)
		{
			String lParametricText = toString (p0, p1);
			LogEvent lLogEvent = new LogEvent (lParametricText, getLevel (), getGlobalCode(), null);
            // Keeps both raw arguments on the event in template order.
            lLogEvent.setParameters(new String[] {p0, p1});
			if (pStack != null)
				lLogEvent.setStackTrace (pStack);
			return lLogEvent;
		}
		
		public final void log (MIRLogger pLogger, Throwable pStack, String p0, String p1)
		{
			pLogger.log (generateLogEvent (pStack, p0, p1));
		}

		public final void log (String p0, String p1)
		{
			// Default logger and no stack for the common case.
			log (MIRLogger.getLogger (), (Throwable)null, p0, p1);
		}

		public final void log (MIRLogger pLogger, String p0, String p1)
		{
			log (pLogger, (Throwable)null, p0, p1);
		}
		
		public final void log (Throwable pStack, String p0, String p1)
		{
			// Default logger, with the given stack attached.
			log (MIRLogger.getLogger (), pStack, p0, p1);
		}

		
		public final String getMessage (String p0, String p1)
		{
			// ERR_LOGIN_FAILED with "admin" and "srv1" yields the bracketed code followed by
			// "Failed to login as admin on server srv1".
			return "[" + getGlobalCode () + "] " + toString (p0, p1);
		}
	}
	
	/**
	 * Three-argument variant, used only by STS_LOGIN_SUCCESS_VERSION and ERR_UNIVERSE_NOT_FOUND.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String (String pLocalCode, String pConstantName, String pDefaultText, TextLiteralParameter[] pParameters, String pLevel, PossibleCause[] pCauses)
		{
			super (pLocalCode, pConstantName, pDefaultText, pParameters, pLevel, pCauses);
		}
		
		@Override
		public String getGlobalCode()
		{
			return "MBI_BOCRST" + "_" + super.getGlobalCode();
		}
		
		public final String toString (String p0, String p1, String p2)
		{
			// Positions 0, 1 and 2 follow the template placeholders. For ERR_UNIVERSE_NOT_FOUND
			// they are universe, query and report.
			return createParameterizedText (new String[] {p0, p1, p2});
		}
		
		public final LogEvent generateLogEvent (Throwable pStack, String p0, String p1, String p2)
		{
			String lParametricText = toString (p0, p1, p2);
			LogEvent lLogEvent = new LogEvent (lParametricText, getLevel (), getGlobalCode(), null);
            // Stores the three raw arguments alongside the formatted text.
            lLogEvent.setParameters(new String[] {p0, p1, p2});
			if (pStack != null)
				lLogEvent.setStackTrace (pStack);
			return lLogEvent;
		}
		
		public final void log (MIRLogger pLogger, Throwable pStack, String p0, String p1, String p2)
		{
			pLogger.log (generateLogEvent (pStack, p0, p1, p2));
		}

		public final void log (String p0, String p1, String p2)
		{
			// Default logger, no stack.
			log (MIRLogger.getLogger (), (Throwable)null, p0, p1, p2);
		}

		public final void log (MIRLogger pLogger, String p0, String p1, String p2)
		{
			log (pLogger, (Throwable)null, p0, p1, p2);
		}
		
		public final void log (Throwable pStack, String p0, String p1, String p2)
		{
			// Default logger, with the given stack attached.
			log (MIRLogger.getLogger (), pStack, p0, p1, p2);
		}

		
		public final String getMessage (String p0, String p1, String p2)
		{
			// Same bracketed-code format as the other getMessage methods.
			return "[" + getGlobalCode () + "] " + toString (p0, p1, p2);
		}
	}
	
	
	/**
	 * Declared after the literals and nested classes. Because it is a constant variable, its value
	 * does not depend on when this line runs.
	 */
	private static final String PREFIX = "MBI_BOCRST";

    // option and message literals are stored in the same list through a raw view
    static
    {
    	// Registration follows declaration order, with each default added just before the option
    	// that uses it.
    	ALL_LITERALS.add (BOCRYSTALREPORTRASIMPORT_DESCRIPTION);

		// Default first, then its option.
		ALL_LITERALS.add (BP_REPOSITORY_NAME_DEFAULT);
		((ArrayList) ALL_LITERALS).add (BP_REPOSITORY_NAME);
    	// The enumeration entries come first, then the enumeration, then the option that refers to
    	// it.
    	ALL_LITERALS.add (BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
		ALL_LITERALS.add (BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
		ALL_LITERALS.add (BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
		((ArrayList) ALL_LITERALS).add (BP_REPOSITORY_AUTHENTICATION_MODE_ENUM);
		((ArrayList) ALL_LITERALS).add (BP_REPOSITORY_AUTHENTICATION_MODE);
		// The user name, password, file, Java path and document id pairs follow the same
		// default-then-option pattern.
		ALL_LITERALS.add (BP_REPOSITORY_USER_NAME_DEFAULT);
		((ArrayList) ALL_LITERALS).add (BP_REPOSITORY_USER_NAME);
		ALL_LITERALS.add (BP_REPOSITORY_USER_PASSWORD_DEFAULT);
		((ArrayList) ALL_LITERALS).add (BP_REPOSITORY_USER_PASSWORD);
		ALL_LITERALS.add (BP_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add (BP_FILE);
		ALL_LITERALS.add (BP_JAVA_API_PATH_DEFAULT);
		((ArrayList) ALL_LITERALS).add (BP_JAVA_API_PATH);
		ALL_LITERALS.add (BP_CRYSTAL_REPORT_DOCUMENT_ID_DEFAULT);
		((ArrayList) ALL_LITERALS).add (BP_CRYSTAL_REPORT_DOCUMENT_ID);
		// The five version entries, in the same order as in BP_VERSION_ENUM.
		ALL_LITERALS.add (BP_VERSION_ENUM_14_0);
		ALL_LITERALS.add (BP_VERSION_ENUM_12_1);
		ALL_LITERALS.add (BP_VERSION_ENUM_12_0);
		ALL_LITERALS.add (BP_VERSION_ENUM_11_5);
		ALL_LITERALS.add (BP_VERSION_ENUM_11_0);
		((ArrayList) ALL_LITERALS).add (BP_VERSION_ENUM);
		((ArrayList) ALL_LITERALS).add (BP_VERSION);
		((ArrayList) ALL_LITERALS).add (BP_UNIVERSE_DIRECTORY);
		((ArrayList) ALL_LITERALS).add (BP_CRYSTAL_CORBA_PORT);

		((ArrayList) ALL_LITERALS).add (STS_LOGIN_SUCCESS_VERSION);
		((ArrayList) ALL_LITERALS).add (ERR_WRONG_AUTH_METHOD);
		((ArrayList) ALL_LITERALS).add (ERR_EXPIRED_PASSWORD);
		((ArrayList) ALL_LITERALS).add (ERR_LOGIN_FAILED);
		((ArrayList) ALL_LITERALS).add (STS_LOGIN_SUCCESS);
		((ArrayList) ALL_LITERALS).add (ERR_INIT_REPORT_ENGINE);
		((ArrayList) ALL_LITERALS).add (ERR_OPEN_DOCUMENT);
		((ArrayList) ALL_LITERALS).add (STS_OPEN_DOC_SUCCESS);
		((ArrayList) ALL_LITERALS).add (ERR_INVALID_DOCUMENT_ID);
		((ArrayList) ALL_LITERALS).add (STS_IMPORTING_UNIVERSE);
		((ArrayList) ALL_LITERALS).add (ERR_LOGIN_ERROR);
		((ArrayList) ALL_LITERALS).add (WRN_ERROR_IMPORTING_UNIVERSE);
		((ArrayList) ALL_LITERALS).add (RAS_I_PARSING_EXPRESSIONS);
		((ArrayList) ALL_LITERALS).add (RAS_I_POST_PROCESSING);
		((ArrayList) ALL_LITERALS).add (EXCEPTION);
		((ArrayList) ALL_LITERALS).add (STS_FOUND_DOCUMENT);
		((ArrayList) ALL_LITERALS).add (STS_OPENING_DOCUMENT);
		((ArrayList) ALL_LITERALS).add (SERVER_NOT_RUNNING);
		((ArrayList) ALL_LITERALS).add (STS_IMPORTING_REPORT);
		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_SUBREPORT);
		((ArrayList) ALL_LITERALS).add(ERR_UNIVERSE_NOT_FOUND);
		((ArrayList) ALL_LITERALS).add(DBG_LOADING_CLIENT_SDK_OPTIONS);
		((ArrayList) ALL_LITERALS).add(DBG_TIMEOUT);
		((ArrayList) ALL_LITERALS).add(ERR_UNIVERSE_DIRECTORY_NOT_FOUND);
		((ArrayList) ALL_LITERALS).add(REFERENCE_NOT_FOUND);
		// Runs after every add, so the list is complete when loadLocalizations is called. The new
		// instance exists only to make that inherited call and is not stored.
		new MBI_BOCRST ().loadLocalizations ();
	}
	
	/**
	 * A fixed identifier for this collection. Note that it differs from PREFIX.
	 */
	protected String getDocumentId ()
	{
		// Unlike the global-code prefix, this string is not shared with any other member.
		return "MIRBoCrystalReportRas";
	}

	/**
	 * Returns the live static list rather than a copy, so anything added by a caller becomes
	 * visible to every instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals ()
	{
		return ALL_LITERALS;
	}

}

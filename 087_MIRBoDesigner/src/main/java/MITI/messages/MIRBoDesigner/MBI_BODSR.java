/*
 * Builds, for one universe import bridge, a static catalogue of texts: a long help description,
 * the user-settable options with their type tags, allowed values and defaults, and numbered log
 * messages with severities and {n} placeholders. Each literal is created by its own field
 * initializer. The first static block then appends it to ALL_LITERALS in declaration order, and
 * listAllTextLiterals hands that list to the base collection. The last static block builds an
 * instance and calls loadLocalizations, so it has to stay below the registration block. The nested
 * message classes differ only in how many String arguments they take; each renders text, wraps it
 * in a LogEvent and sends it to a logger.
 */
package MITI.messages.MIRBoDesigner;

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
 * Almost everything is reached through static fields; the three overrides below give the base
 * collection its prefix, its document id and its list of literals. The implicit no-argument
 * constructor is what the last static block uses to get an instance on which loadLocalizations can
 * run.
 */
public class MBI_BODSR extends TextLiteralsCollection
{
	/**
	 * Filled by the first static block and returned as-is by listAllTextLiterals, so it is one
	 * shared, mutable list for the whole class. It must stay declared above both static blocks:
	 * static initializers run in source order, and Java rejects reading a static field by simple
	 * name before its declaration.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
	/**
	 * Each nested message class spells "MBI_BODSR_" as its own literal in getGlobalCode instead of
	 * building it from this constant. Renaming the prefix therefore means editing those five
	 * strings as well.
	 */
	private static final String PREFIX = "MBI_BODSR";
	
	/**
	 * Static form of getPrefix for callers that hold no instance; both return the same field, so
	 * they cannot disagree.
	 */
	public static String prefix(){return PREFIX;}
	/**
	 * Instance override the base collection calls to learn the prefix.
	 */
	public String getPrefix(){return PREFIX;}
	/**
	 * Fixed identifier handed to the base collection; it is not derived from PREFIX, so the two
	 * can change independently.
	 */
	protected String getDocumentId() {return "MIRBoDesignerImport";}
	
	/**
	 * Plain text literal used for the help description and for the empty option defaults. Every
	 * instance here passes null parameter descriptors, so none of them has placeholders to fill.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		/**
		 * Forwards display name, id, text and parameter descriptors to ParameterizedTextLiteral in
		 * that same order.
		 */
		public TextInstance(String sName, String sID, String sText, TextLiteralParameter[] params) {super(sName, sID, sText, params);}
		/**
		 * Overrides Object.toString so that printing or concatenating an instance yields its
		 * rendered text instead of a class name and hash code; final keeps a subclass from
		 * changing that.
		 */
		public final String toString() {return createParameterizedText();}
	}
	
	/**
	 * Every piece of the help text is a string literal joined with +, so the whole expression is a
	 * compile-time constant folded into one string. Java escapes apply: \\ yields a single
	 * backslash in the registry path, \" an embedded quote, and each \n a line break in what the
	 * user reads. The descriptor array is null because the text has no {n} placeholders.
	 */
	public final static TextInstance BODESIGNER60IMPORT_DESCRIPTION = new TextInstance("BoDesignerImportDescription", "BODESIGNER60IMPORT_DESCRIPTION", 
		"This bridge relies on the Business Objects Designer OLE/COM API in order to import metadata from a Universe.  Therefore, SAP BusinessObjects Universe Designer must be properly installed on the computer executing this bridge."
		+ "\n\nIf unsure whether Designer is installed properly, be sure to check the following:"
		+ "\n- Designer must be executed as a windows application on the machine that runs the bridge.  It generally is installed as part of the BO \"desktop\" tools."
		+ "\n- for the API to work, Designer must be executed as a COM/ActiveX component, i.e., the Designer COM/ActiveX component must be properly registered.  You may check that a key exists in the windows registry in HKEY_CLASSES_ROOT\\Designer.Application."
		+ "\n\nAlso, at bridge runtime be sure that you have:"
		+ "\n- valid login access to a BO repository server (the bridge must login to the BO platform)"
		+ "\n- a valid database connection to the data warehouse for the model you want to convert."
		+ "\n\nThere is a tool available from SAP BusinessObjects which can test for some connectivity issues.  Go to Start -> All Programs -> Business Objects XI -> Diagnostic Tool.  You must login with the same credentials as you use with the MIMB bridge.  Then go to the menu Tests -> Run All Tests.  You should see that all tests 'Pass'."
		+ "\n\nIn addition, one may customize the configuration file used to control what tests are performed.  It is located at C:\\Program Files (x86)\\Business Objects\\common\\4.0\\java\\lib\\TestClasses.xml in the default SAP BusinessObjects  client installation."
		+ "\n\nIf any of these tests fail, please contact the local SAP BusinessObjects Administrator to resolve these issues.  Please refer to Chapter 5, 'Working with Firewalls' in the SAP BusinessObjects Administration Guide."
		+ "\n\nAdditional notes:"
		+ "\n- The database connection is used to detect the database type but it is not required."
		+ "\n- For BO 5.x, 6.x, 11.5, 12.x, 14.x there is the option of connecting to the server in standalone (no CMS) mode, if the bridge is running on the server."
		+ "\n- For BO 11.0 there is no standalone mode and you must have a valid login."
		+ "\n\n\nFREQUENTLY ASKED QUESTIONS"
		+ "\n\nQ: What username and password should I supply into the BO login window?"
		+ "\nA: If your company is using a network installation of Business Objects with a BO Repository managing users and access rights, please provide a BO username and password, the same way you would open the universe with BO Designer. "
		+ "\nFor example: supervisor (versions 5.x and 6.x) or Administrator (versions 11.x, 12.x, 14.x)"
		+ "\nIf you are not sure about which username and password to use, you should contact your company BO system administrator."
		+ "\nFor version 11.x (XI), 12.x (XI R3), 14.x (XI R4) the user should be a member of BusinessObjects groups:"
		+ "\n- 'Universe Designer Users' to be able to open universes."
		+ "\n\nQ: The bridge fails to complete for an unknown reason, what can I do ?"
		+ "\nA: Please try to run the bridge again with parameter 'Execution mode' set to 'Interactive'."
		+ "\nThe application may display an error in a pop-up window."
		+ "\n\nQ: How should I understand the warning message: The Connection 'DB' is not working?"
		+ "\nA: This indicates that the database connection specified for the universe is not working.  The bridge uses the connection to determine the universe's database type and the valid expressions functions associated to it."
		+ "\nPlease check the universe connection is working properly in Designer."
		+ "\n\nQ: Can this bridge run from an application server as a Windows service?"
		+ "\nA: No, BO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.  Please make sure that if running from a remote bridge server, it is configured to run as a regular desktop application, not as a service."
		+ "\n\nSUPPORT"
		+ "\n\nQ: How do I provide information to help the support team reproduce an issue?"
		+ "\n A: Provide the following files:"
		+ "\n - Business Objects Designer 5.x and 6.x: open the universe in Designer, select 'Save for all users', and save it as a UNV file."
		+ "\n\n  - Business Objects Designer 11.x and 12.x (XI): create a Business Intelligence Archive file (*.BIAR) using the Business Objects Import Wizard utility (ImportWiz.exe) and include the universe in it."
		+ "\n\n - Business Objects Designer 14.x  (XI R4):  using Lifecycle Management Console create promotion job that has the required Infoobjects in it. Export the job as BIAR file.  Below is the outline (for more details please see \"Lifecycle management console for SAP BusinessObjects Business Intelligence platform 4.0 User Guide\"):"
		+ "\n 1. Log into the lifecycle management console application. By default, you will be taken to the \"Promotion Jobs\" page."
		+ "\n 2. Select New Job."
		+ "\n 3. Enter the name, description, and keywords for the job in the appropriate fields."
		+ "\n 4. In the \"Save Job in\" field, browse and select the repository folder where you want to save the job."
		+ "\n 5. From the Source drop-down list, select the current system."
		+ "\n    If the name of the current system is not listed, select the Login to a new CMS option. A new window is launched. Enter the name of the current system along with the username and password."
		+ "\n 6. In the Destination drop-down list, select \"Output to LCMBIAR File\"."
		+ "\n 7. Click Create. A new job is created and stored in the CMS repository of the current system."
		+ "\n 8. Add Infoobjects to the Job (including universes and connections of interest). You can also use the Manage Dependencies option to include the dependents of the selected Infoobjects."
		+ "\n 9. Once done adding Infoobjects to the job, click Promote. The \"Promote\" window appears."
		+ "\n10.Click Export. You can choose to save the resulting BIAR file to a File System or an FTP location."
		+ "\n    Send the BIAR file to support team. ", null);
	
	/**
	 * Empty-text default for the repository name option. Each free-text option below gets its own
	 * *_DEFAULT instance of this kind, declared and registered just before the option that refers
	 * to it.
	 */
	public final static TextInstance BP_REPOSITORY_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_NAME_DEFAULT", "BP_REPOSITORY_NAME_DEFAULT","", null);
	
	/**
	 * Argument order for BridgeOptionLiteral as used throughout: internal name, id, two display
	 * labels, a type tag, help text, the allowed-values enumeration, then the default literal.
	 * Free-text options pass null for the enumeration and an empty TextInstance as default, so the
	 * option starts blank.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_NAME = new BridgeOptionLiteral("BP_REPOSITORY_NAME", "BP_REPOSITORY_NAME", "System", "System", "String",
		"Enter here the name of the Business Objects repository to login to."
		+ "\n\n- For Business Objects version 11.x and 12.x (XI), it is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost.  If the CMS server is configured in a Cluster environment, the cluster name may be specified with the following syntax: cms:port@cluster.  For example: localhost:6400@MYCLUSTER"
		+ "\n\n- For Business Objects version 5.x and 6.x, it is the name of the repository defined by the Supervisor application, for example: bomain.  If this parameter is empty, Designer will perform an Offline login.  A standalone installation of Business Objects does not require you to login."
		+ "\n", null, BP_REPOSITORY_NAME_DEFAULT);
	
	/**
	 * Empty default for the user name; like the other *_DEFAULT instances, it is added to
	 * ALL_LITERALS separately from the option that uses it.
	 */
	public final static TextInstance BP_REPOSITORY_USER_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_USER_NAME_DEFAULT", "BP_REPOSITORY_USER_NAME_DEFAULT","", null);
	/**
	 * Same free-text shape as the repository name option: type tag "String", null enumeration, and
	 * the empty default declared on the line above.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral("BP_REPOSITORY_USER_NAME", "BP_REPOSITORY_USER_NAME", "User name", "User name", "String",
		"A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login. "
		+ "\nA standalone installation of BO does not require such identification."
		+ "\nFor example: supervisor (versions 5.x and 6.x) or Administrator (versions 11.x and 12.x)"
		+ "\nIf you omit the username or password, a BO Login dialog box will be displayed, in which you should enter your usual BO login username and password."
		+ "\nIn order to avoid Designer to prompt the Login dialog box when running this bridge remotely on a server, you should fill this parameter value."
		+ "\nFor version 11.x and 12.x (XI), the user should be a member of BusinessObjects groups:"
		+ "\n- 'Universe Designer Users' to be able to open universes.",
		null, BP_REPOSITORY_USER_NAME_DEFAULT);
	
	/**
	 * Empty default for the password, so no password value is preset.
	 */
	public final static TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance("BP_REPOSITORY_USER_PASSWORD_DEFAULT", "BP_REPOSITORY_USER_PASSWORD_DEFAULT","", null);
	/**
	 * The only option in this class whose type tag is "Password"; otherwise it follows the
	 * free-text pattern of a null enumeration plus an empty default.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral("BP_REPOSITORY_USER_PASSWORD", "BP_REPOSITORY_USER_PASSWORD", "Password", "Password", "Password",
		"A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login.  A standalone installation of BO does not require such identification."
		+ "\n\nIf you omit the username or password, a BO Login dialog box will be displayed, in which you should enter your usual BO login username and password."
		+ "\n\nIn order to avoid Designer to prompt the Login dialog box when running this bridge remotely on a server, you should fill this parameter value.",
		null, BP_REPOSITORY_USER_PASSWORD_DEFAULT);
	
	/**
	 * Empty default for the universe path.
	 */
	public final static TextInstance	BP_UNIVERSE_REPOSITORY_PATH_DEFAULT = new TextInstance("BP_UNIVERSE_REPOSITORY_PATH_DEFAULT", "BP_UNIVERSE_REPOSITORY_PATH_DEFAULT","", null);
	/**
	 * Arguments are spread one per line but keep the usual order. "Repository_Model" is the type
	 * tag, and no other option in the class uses it. The help text describes two path formats, one
	 * for each version family it names.
	 */
	public final static BridgeOptionLiteral	BP_UNIVERSE_REPOSITORY_PATH	= new BridgeOptionLiteral(
		"BP_UNIVERSE_REPOSITORY_PATH",
		"BP_UNIVERSE_REPOSITORY_PATH",
		"Universe repository path",
		"Universe repository path",
		"Repository_Model",
		"This parameter is used to access a specific universe stored in a BusinessObjects Repository."
		+ "\n\nSpecify the path of the universe, and the bridge will connect to the Repository, import (download) the universe, and read its metadata."
		
		+ "\n\nFor Business Objects version 11.x and 12.x (XI), the format of universe path is: {/UniverseFolder}*/UniverseName.  Example: /Xtreme Sample Universe"
		
		+ "\n\nFor Business Objects version 5.x and 6.x, the format of universe path is: UniverseDomain/UniverseName. Example: Universe/efashion"
		+ "\n",
		null,
		BP_UNIVERSE_REPOSITORY_PATH_DEFAULT);
	
	/**
	 * Empty default for the universe file path.
	 */
	public final static TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT","", null);
	/**
	 * Type tag "File". The help text ends with a newline followed by a space, and both characters
	 * are part of the stored string.
	 */
	public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", 
			"The import path name corresponds to the name of the Universe FILE to import."
		+ "\n ", null, BP_FILE_DEFAULT);
	
	/**
	 * Pattern for every enumeration item below: a TextLiteral whose name and text are the label a
	 * user sees, plus an int constant. The int equals the item's position in its enumeration's
	 * array; this item is first, so its value is 0.
	 */
	public final static TextLiteral BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL = new TextLiteral("Physical", "BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL", "Physical");
	/**
	 * Must match the position of the Physical item in the array of BP_TABLE_DESIGN_LEVEL_ENUM.
	 * Reordering that array without renumbering would leave the int and the label pointing at
	 * different items.
	 */
	public static final int _BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL = 0;
	
	/**
	 * Second table design level item; it follows Physical in the array.
	 */
	public final static TextLiteral BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = new TextLiteral("Logical and physical", "BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL", "Logical and physical");
	public static final int _BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = 1;
	
	// description:	enumeration values
	public final static BridgeOptionEnumerationLiteral BP_TABLE_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral(
		"BP_TABLE_DESIGN_LEVEL_ENUM", "BP_TABLE_DESIGN_LEVEL_ENUM", "",
		new TextLiteral[] {
			BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL,
			BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL
		});
	
	/**
	 * Enumerated option. The enumeration argument supplies the allowed labels, and the last
	 * argument supplies the default as the item literal itself, not its int. That default has to
	 * be one of the enumeration's items; here it is Physical, which the help text also calls the
	 * default.
	 */
	public final static BridgeOptionLiteral BP_TABLE_DESIGN_LEVEL = new BridgeOptionLiteral(
		"BP_TABLE_DESIGN_LEVEL",
		"BP_TABLE_DESIGN_LEVEL",
		"Table design level",
		"Table design level",
		"Enumerated",
		"This parameter controls the design level of the imported tables."
		+ "\n\nIt is particularly relevant when exporting metadata to a target tool which supports two views of the model: a logical view and a physical view. Some Data Modeling tools support the concept where you can decide if a table appears both as a physical table and as a logical entity. Some Business Intelligence tools also support this concept, where you can decide if a table appears both in the physical model and in the business view of the model."
		+ "\n\nPlease set the parameter to:"
		+ "\n   'Logical and physical' - If you would like the tables to appear both in the logical view and in the physical view of the model."
		+ "\n   'Physical' - If you would like tables to appear only in the physical view of the model (default)."
		+ "\n",
		BP_TABLE_DESIGN_LEVEL_ENUM, BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL);
	
	/**
	 * First class representation item, at array position 0, and also the option's default.
	 */
	public final static TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE = new TextLiteral("As a flat structure", "BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE", "As a flat structure");
	public static final int _BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE = 0;
	
	/**
	 * Middle item; per the option's help text, a package is created only for classes that have
	 * subclasses.
	 */
	public final static TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE = new TextLiteral("As a simplified tree structure", "BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE", "As a simplified tree structure");
	public static final int _BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE = 1;
	
	/**
	 * Last of the three items; per the help text, one package per class.
	 */
	public final static TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE = new TextLiteral("As a full tree structure", "BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE", "As a full tree structure");
	/**
	 * The three ints run 0, 1, 2 in array order. A new item would take 3 and go last in the array,
	 * so no existing value changes.
	 */
	public static final int _BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE = 2;
	
	// description:	enumeration values
	public final static BridgeOptionEnumerationLiteral BP_CLASS_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral(
		"BP_CLASS_REPRESENTATION_ENUM", "BP_CLASS_REPRESENTATION_ENUM", "",
		new TextLiteral[] {
			BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE,
			BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE,
			BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE
		});
	
	/**
	 * Three-way enumerated option whose default is the flat structure item, matching "(default)"
	 * in its help text. Nothing ties the help wording to the default argument, so changing one
	 * means editing the other by hand.
	 */
	public final static BridgeOptionLiteral BP_CLASS_REPRESENTATION = new BridgeOptionLiteral(
		"BP_CLASS_REPRESENTATION",
		"BP_CLASS_REPRESENTATION",
		"Class representation",
		"Class representation",
		"Enumerated",
		"This parameter controls how the tree structure of Classes and subClasses should be imported.  The bridge will import each Class containing Objects as a Dimension (as defined by the CWM OLAP standard).  In addition, Classes and subClasses can also be imported as a tree of Packages (as defined by the CWM and UML standards)."
		+ "\n\n  'As a flat structure' - No Packages are created (default)."
		+ "\n  'As a simplified tree structure' - A Package is created for each Class with subClasses."
		+ "\n  'As a full tree structure' - A Package is created for each Class."
		+ "\n",
		BP_CLASS_REPRESENTATION_ENUM, BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE);
	
	/**
	 * Boolean options borrow the shared enumeration and its values from MBCM instead of declaring
	 * their own items, so no int constants are declared for them here. The default is MBCM's FALSE
	 * value, in line with the help text saying the list import is not enabled by default.
	 */
	public final static BridgeOptionLiteral BP_INCLUDE_LIST_OF_VALUES = new BridgeOptionLiteral(
		"BP_INCLUDE_LIST_OF_VALUES",
		"BP_INCLUDE_LIST_OF_VALUES",
		"Include List of Values",
		"Include List of Values",
		"Boolean",
		"This parameter controls how the bridge should import the List of Values associated to Objects.  Since the target tool may not be able to display such a list, this algorithm is not enabled by default.   Importing the List of Values via the Business Objects API also requires more time to perform the import."
		+ "\n",
		MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	
	/**
	 * First execution mode item, at position 0; it is also the default of BP_SILENT_EXECUTION.
	 */
	public final static TextLiteral BP_SILENT_EXECUTION_ENUM_SILENT = new TextLiteral("Silent", "BP_SILENT_EXECUTION_ENUM_SILENT", "Silent");
	public static final int _BP_SILENT_EXECUTION_ENUM_SILENT = 0;
	
	/**
	 * Second execution mode item, at position 1 of BP_SILENT_EXECUTION_ENUM.
	 */
	public final static TextLiteral BP_SILENT_EXECUTION_ENUM_INTERACTIVE = new TextLiteral("Interactive", "BP_SILENT_EXECUTION_ENUM_INTERACTIVE", "Interactive");
	public static final int _BP_SILENT_EXECUTION_ENUM_INTERACTIVE = 1;
	
	// description:	enumeration values
	public final static BridgeOptionEnumerationLiteral BP_SILENT_EXECUTION_ENUM = new BridgeOptionEnumerationLiteral(
		"BP_SILENT_EXECUTION_ENUM", "BP_SILENT_EXECUTION_ENUM", "",
		new TextLiteral[] {
			BP_SILENT_EXECUTION_ENUM_SILENT,
			BP_SILENT_EXECUTION_ENUM_INTERACTIVE
		});
	
	/**
	 * Two-item enumerated option defaulting to the Silent item, as its help text states.
	 */
	public final static BridgeOptionLiteral BP_SILENT_EXECUTION = new BridgeOptionLiteral(
		"BP_SILENT_EXECUTION",
		"BP_SILENT_EXECUTION",
		"Silent execution",
		"Silent execution",
		"Enumerated",
		"Specify here whether to execute in interactive or silent mode."
		+ "\n\n'Silent' - The application runs in silent mode, pop-up windows and message boxes are blocked.  This mode does not require user intervention, but may cause execution termination with unknown error."
		+ "\n\n'Interactive' - The application runs in interactive mode, allowing pop-up windows and message boxes.  This mode may require user intervention to acknowledge pop-up windows, and allows the user to resolve issues during execution."
		+ "\n\nThe default execution mode is 'Silent'."
		+ "\n",
		BP_SILENT_EXECUTION_ENUM, BP_SILENT_EXECUTION_ENUM_SILENT);
	
	/**
	 * Boolean option whose default is MBCM's TRUE value, in line with the help text's "By default
	 * the tool will be closed".
	 */
	public final static BridgeOptionLiteral BP_CLOSE_AFTER_EXECUTION = new BridgeOptionLiteral(
		"BP_CLOSE_AFTER_EXECUTION",
		"BP_CLOSE_AFTER_EXECUTION",
		"Close after execution",
		"Close after execution",
		"Boolean",
		"Close the Business Objects application after importing the model. By default the tool will be closed."
		+ "\n\n   'False' - The application is left open on the desktop after the bridge has run."
		+ "\n   'True' - The application is closed after the bridge has run."
		+ "\n\nNote that the application is started on the same machine where this bridge is running."
		+ "\n\nIf running this bridge remotely on a distant server, this parameter should be set to 'True', otherwise the application will be left running on the server.",
		MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	
	/**
	 * First authentication item, at position 0; it is also the default of the authentication
	 * option.
	 */
	public final static TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = new TextLiteral("Enterprise", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE", "Enterprise");
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = 0;
	
	/**
	 * Authentication item at position 1.
	 */
	public final static TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = new TextLiteral("LDAP", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP", "LDAP");
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = 1;
	
	/**
	 * Authentication item at position 2.
	 */
	public final static TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = new TextLiteral("Windows AD", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD", "Windows AD");
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = 2;
	
	/**
	 * Authentication item at position 3.
	 */
	public final static TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT = new TextLiteral("Windows NT", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT", "Windows NT");
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT = 3;
	
	/**
	 * Last authentication item, at position 4.
	 */
	public final static TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE = new TextLiteral("Standalone", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE", "Standalone");
	/**
	 * The five ints run 0 to 4 in array order. Inserting an item in the middle would mean
	 * renumbering every later constant and every place that compares against them.
	 */
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE = 4;
	
	// description:	enumeration values
	public final static BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM = new BridgeOptionEnumerationLiteral(
		"BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "",
		new TextLiteral[] {
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE,
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP,
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD,
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT,
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE
		});
	
	/**
	 * Five-way enumerated option whose default is the Enterprise item. The version limits in its
	 * help text are wording shown to the user; nothing in this class applies them.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE = new BridgeOptionLiteral(
		"BP_REPOSITORY_AUTHENTICATION_MODE",
		"BP_REPOSITORY_AUTHENTICATION_MODE",
		"Authentication mode",
		"Authentication mode",
		"Enumerated",
		"Select the login authentication mode to be performed."
		+ "\n\nThis parameter is only applicable to version 11.0 and greater. "
		+ "\nFor versions 5.x and 6.x, this parameter is ignored."
		+ "\n\n  'Enterprise' - Business Objects Enterprise login."
		+ "\n  'LDAP' - Login using an LDAP server."
		+ "\n  'Windows AD' - Login using a Windows Active Directory server."
		+ "\n  'Windows NT' - Login using a Windows NT domain server."
		+ "\n  'Standalone' - Standalone (no CMS), not available in version 11.0"
		+ "\n\nThe default authentication mode is 'Enterprise'.",
		BP_REPOSITORY_AUTHENTICATION_MODE_ENUM, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
	
	/**
	 * Boolean option defaulting to MBCM's TRUE value. Per its help text, this one flag covers both
	 * joins and contexts.
	 */
	public final static BridgeOptionLiteral BP_IMPORT_JOINS = new BridgeOptionLiteral(
		"BP_IMPORT_JOINS",
		"BP_IMPORT_JOINS",
		"Import joins",
		"Import joins",
		"Boolean",
		"Specify whether joins and contexts should be imported."
		+ "\n\n   'True' - The joins and contexts are imported. (Default)"
		+ "\n   'False' - The joins and contexts are not imported."
		+ "\n",
		MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	
	/**
	 * Boolean option defaulting to TRUE, set up the same way as the joins option.
	 */
	public final static BridgeOptionLiteral BP_IMPORT_HIERARCHIES = new BridgeOptionLiteral(
		"BP_IMPORT_HIERARCHIES",
		"BP_IMPORT_HIERARCHIES",
		"Import hierarchies",
		"Import hierarchies",
		"Boolean",
		"Specify whether hierarchies should be imported."
		+ "\n\n   'True' - The hierarchies are imported. (Default)"
		+ "\n   'False' - The hierarchies are not imported."
		+ "\n",
		MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	
	/**
	 * Message type for templates with exactly one placeholder, {0}. Its typed methods take one
	 * String, so a call with the wrong number of arguments does not compile. Codes 1, 2, 6, 7, 9
	 * and the other one-placeholder messages are built from this class.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		/**
		 * Forwards code, message name, template, parameter descriptors, severity word and possible
		 * causes to MessageLiteral unchanged. Every message built from it in this file passes null
		 * for the causes.
		 */
		public MessageInstance_String(String CODE, String SUBSYST, String MESSAGE, TextLiteralParameter[] PARAMETERS, String SEVERITY, PossibleCause[] cause) {super(CODE, SUBSYST, MESSAGE, PARAMETERS, SEVERITY, cause);}
		/**
		 * Qualifies the base code with the bridge prefix. Assuming the base returns the code
		 * string given to the constructor, message "2" reports MBI_BODSR_2.
		 */
		public String getGlobalCode() {return "MBI_BODSR_" + super.getGlobalCode();}
		/**
		 * An overload, not an override: a no-argument toString() call still goes to the inherited
		 * method, not this one.
		 */
		public final String toString(String Param1){return createParameterizedText(Param1);}
		
		/**
		 * Builds the event that the log methods send, without logging it: the rendered text, the
		 * message's level, the prefixed code, and the raw argument recorded separately.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String Param1) {
			MessageInstance_String msg = this;
			// The text is rendered once and reused as the event text. The code passed below comes
			// from the overridden getGlobalCode, so it carries the MBI_BODSR_ prefix.
			String text = msg.createParameterizedText(Param1);
			// The fourth LogEvent argument is null for every event built in this file.
			LogEvent logEvent = new LogEvent(text, msg.getLevel(), msg.getGlobalCode(), null);
			
			// Keeps the raw argument next to the rendered text; slot 0 corresponds to placeholder
			// {0}.
			String[] paramValues = new String[1];
			paramValues[0] = Param1;
			logEvent.setParameters(paramValues);
			// A null exception is allowed and leaves the event without a stack trace; the
			// convenience overloads that take no exception pass null here.
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		/**
		 * The one overload that actually logs. The three below only fill in a default logger, a
		 * null exception, or both, and then call this one.
		 */
		public final void log(MIRLogger logger, Throwable exception, String Param1){logger.log(generateLogEvent(exception, Param1));}
		/**
		 * Uses MIRLogger.getLogger() as the logger, with no exception.
		 */
		public final void log(String Param1){log(MIRLogger.getLogger(), null, Param1);}
		public final void log(MIRLogger logger, String Param1){log(logger, null, Param1);}
		/**
		 * Uses the default logger but keeps the exception, so its stack trace is attached.
		 */
		public final void log(Throwable exception, String Param1){log(MIRLogger.getLogger(), exception, Param1);}
		/**
		 * Puts the global code in brackets in front of the rendered text. Assuming the base code
		 * is the constructor's code, BODES_I_IMPORTING_UNIVERSE.getMessage("Sales") gives
		 * "[MBI_BODSR_9] Importing Universe 'Sales'...".
		 */
		public final String getMessage(String Param1){return "[" + getGlobalCode() + "] " + createParameterizedText(Param1);}
	}
	
	// code: 1
	// severity: ERROR
	// text: An exception was thrown while retrieving a table. {0}
	public final static MessageInstance_String BODES_I_TABLE_IMPORT_ERROR = new MessageInstance_String("1", "BODES_I_TABLE_IMPORT_ERROR", "An exception was thrown while retrieving a table. {0}",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	
	// code: 2
	// severity: FATAL
	// text: Cannot open Universe file '{0}'
	public final static MessageInstance_String BODES_I_UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String("2", "BODES_I_UNABLE_TO_OPEN_INPUT_FILE", "Cannot open Universe file '{0}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "FATAL", null);
	
	/**
	 * Same design for templates with two placeholders, {0} then {1}. Codes 3, 4, 23, 24, 28, 40
	 * and 43 to 46 are built from this class.
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
		public MessageInstance_String_String(String CODE, String SUBSYST, String MESSAGE, TextLiteralParameter[] PARAMETERS, String SEVERITY, PossibleCause[] cause) {super(CODE, SUBSYST, MESSAGE, PARAMETERS, SEVERITY, cause);}
		public String getGlobalCode() {return "MBI_BODSR_" + super.getGlobalCode();}
		/**
		 * Overload taking both arguments in placeholder order; the no-argument toString remains
		 * the inherited one.
		 */
		public final String toString(String Param1, String Param2){return createParameterizedText(Param1, Param2);}
		
		/**
		 * Builds the event the same way as the one-argument class, keeping the two raw values in a
		 * two-slot array.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String Param1, String Param2) {
			MessageInstance_String_String msg = this;
			String text = msg.createParameterizedText(Param1, Param2);
			LogEvent logEvent = new LogEvent(text, msg.getLevel(), msg.getGlobalCode(), null);
			
			// Slot i holds the value for placeholder {i}. Swapping the arguments swaps both the
			// rendered text and the recorded parameters.
			String[] paramValues = new String[2];
			paramValues[0] = Param1;
			paramValues[1] = Param2;
			logEvent.setParameters(paramValues);
			// The stack trace is attached only when an exception was passed.
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		/**
		 * Central logging overload; the other three delegate here.
		 */
		public final void log(MIRLogger logger, Throwable exception, String Param1, String Param2){logger.log(generateLogEvent(exception, Param1, Param2));}
		public final void log(String Param1, String Param2){log(MIRLogger.getLogger(), null, Param1, Param2);}
		public final void log(MIRLogger logger, String Param1, String Param2){log(logger, null, Param1, Param2);}
		public final void log(Throwable exception, String Param1, String Param2){log(MIRLogger.getLogger(), exception, Param1, Param2);}
		/**
		 * Assuming the base code is the constructor's code,
		 * BODES_I_DUPLICATE_COLUMN.getMessage("ID", "ORDERS") gives "[MBI_BODSR_28] Removing
		 * duplicate column 'ID' found in table 'ORDERS'".
		 */
		public final String getMessage(String Param1, String Param2){return "[" + getGlobalCode() + "] " + createParameterizedText(Param1, Param2);}
	}
	
	// code: 3
	// severity: ERROR
	// text: Error processing stored procedure query '{0}'. {1}
	public final static MessageInstance_String_String BODES_I_ERROR_PROCESSING_STORED_PROCEDURE_QUERY = new MessageInstance_String_String("3", "BODES_I_ERROR_PROCESSING_STORED_PROCEDURE_QUERY", "Error processing stored procedure query '{0}'. {1}",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "")}, "ERROR", null);
	
	// code: 4
	// severity: FATAL
	// text: Could not initialize Business Objects Designer API. Error code={0}. Message: {1}
	public final static MessageInstance_String_String BODES_I_CANNOT_START_BODESIGNER = new MessageInstance_String_String("4", "BODES_I_CANNOT_START_BODESIGNER", "Could not initialize Business Objects Designer API. Error code={0}. Message: {1}",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "")}, "FATAL", null);
	
	/**
	 * Message type for templates with no placeholders, such as the fixed status line for each
	 * import phase. Its methods take only an optional logger and an optional exception. Codes 5,
	 * 8, 10 to 14, 16, 17, 31, 32 and 39 use it.
	 */
	public static class MessageInstance extends MessageLiteral {
		public MessageInstance(String CODE, String SUBSYST, String MESSAGE, TextLiteralParameter[] PARAMETERS, String SEVERITY, PossibleCause[] cause) {super(CODE, SUBSYST, MESSAGE, PARAMETERS, SEVERITY, cause);}
		public String getGlobalCode() {return "MBI_BODSR_" + super.getGlobalCode();}
		/**
		 * Unlike in the parameterised classes, this is a real override of toString(), so printing
		 * one of these messages shows its rendered text.
		 */
		public final String toString(){return createParameterizedText();}
		
		/**
		 * No parameter array is set on the event, because there are no placeholder values to
		 * record.
		 */
		public final LogEvent generateLogEvent(Throwable exception) {
			MessageInstance msg = this;
			String text = msg.createParameterizedText();
			LogEvent logEvent = new LogEvent(text, msg.getLevel(), msg.getGlobalCode(), null);
			
			// The same null check as in the other classes: an absent exception just means no stack
			// trace.
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		/**
		 * Central overload; the three below delegate to it with the default logger, a null
		 * exception, or both.
		 */
		public final void log(MIRLogger logger, Throwable exception){logger.log(generateLogEvent(exception));}
		public final void log(){log(MIRLogger.getLogger(), null);}
		public final void log(MIRLogger logger){log(logger, null);}
		public final void log(Throwable exception){log(MIRLogger.getLogger(), exception);}
		/**
		 * Assuming the base code is the constructor's code, BODES_I_API_ERROR.getMessage() begins
		 * with "[MBI_BODSR_8] " followed by the fixed text.
		 */
		public final String getMessage(){return "[" + getGlobalCode() + "] " + createParameterizedText();}
	}
	
	// code: 5
	// severity: STATUS
	// text: Started Business Objects Designer API
	public final static MessageInstance BODES_I_STARTED_BODESIGNER = new MessageInstance("5", "BODES_I_STARTED_BODESIGNER", "Started Business Objects Designer API",
		null, "STATUS", null);
	
	// code: 6
	// severity: FATAL
	// text: Business Objects Designer could not open the Universe {0}
	public final static MessageInstance_String BODES_I_UNABLE_TO_OPEN_UNIVERSE = new MessageInstance_String("6", "BODES_I_UNABLE_TO_OPEN_UNIVERSE", "Business Objects Designer could not open the Universe {0}",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "FATAL", null);
	
	// code: 7
	// severity: WARNING
	// text: The Connection '{0}' is not working
	public final static MessageInstance_String BODES_I_CONNECTION_TEST_FAILED = new MessageInstance_String("7", "BODES_I_CONNECTION_TEST_FAILED", "The Connection '{0}' is not working",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	
	// code: 8
	// severity: FATAL
	// text: A Business Objects API error occurred, please try again after closing all instances of designer.exe
	public final static MessageInstance BODES_I_API_ERROR = new MessageInstance("8", "BODES_I_API_ERROR", "A Business Objects API error occurred, please try again after closing all instances of designer.exe",
		null, "FATAL", null);
	
	// code: 9
	// severity: STATUS
	// text: Importing Universe '{0}'...
	public final static MessageInstance_String BODES_I_IMPORTING_UNIVERSE = new MessageInstance_String("9", "BODES_I_IMPORTING_UNIVERSE", "Importing Universe '{0}'...",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	
	// code: 10
	// severity: STATUS
	// text: Importing Tables and Columns...
	public final static MessageInstance BODES_I_IMPORTING_TABLES = new MessageInstance("10", "BODES_I_IMPORTING_TABLES", "Importing Tables and Columns...",
		null, "STATUS", null);
	
	// code: 11
	// severity: STATUS
	// text: Importing Joins...
	public final static MessageInstance BODES_I_IMPORTING_JOINS = new MessageInstance("11", "BODES_I_IMPORTING_JOINS", "Importing Joins...",
		null, "STATUS", null);
	
	// code: 12
	// severity: STATUS
	// text: Importing Dimensions...
	public final static MessageInstance BODES_I_IMPORTING_DIMENSIONS = new MessageInstance("12", "BODES_I_IMPORTING_DIMENSIONS", "Importing Dimensions...",
		null, "STATUS", null);
	
	// code: 13
	// severity: STATUS
	// text: Importing Hierarchies...
	public final static MessageInstance BODES_I_IMPORTING_HIERARCHIES = new MessageInstance("13", "BODES_I_IMPORTING_HIERARCHIES", "Importing Hierarchies...",
		null, "STATUS", null);
	
	// code: 14
	// severity: STATUS
	// text: Importing Lists of Values...
	public final static MessageInstance BODES_I_IMPORTING_LOVS = new MessageInstance("14", "BODES_I_IMPORTING_LOVS", "Importing Lists of Values...",
		null, "STATUS", null);
	
	// code: 15
	// severity: WARNING
	// text: Could not decode list of values for type '{0}'
	public final static MessageInstance_String BODES_I_UNKNOWN_LOV_TYPE = new MessageInstance_String("15", "BODES_I_UNKNOWN_LOV_TYPE", "Could not decode list of values for type '{0}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	
	// code: 16
	// severity: STATUS
	// text: Post-processing the imported universe...
	public final static MessageInstance BODES_I_POST_PROCESSING = new MessageInstance("16", "BODES_I_POST_PROCESSING", "Post-processing the imported universe...",
		null, "STATUS", null);
	
	// code: 17
	// severity: STATUS
	// text: Parsing expressions...
	public final static MessageInstance BODES_I_PARSING_EXPRESSIONS = new MessageInstance("17", "BODES_I_PARSING_EXPRESSIONS", "Parsing expressions...",
		null, "STATUS", null);
	
	// code: 18
	// severity: STATUS
	// text: The universe's current schema is '{0}'
	public final static MessageInstance_String BODES_I_CURRENT_OWNER = new MessageInstance_String("18", "BODES_I_CURRENT_OWNER", "The universe's current schema is '{0}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	
	// code: 19
	// severity: STATUS
	// text: The universe's current qualifier is '{0}'
	public final static MessageInstance_String BODES_I_CURRENT_QUALIFIER = new MessageInstance_String("19", "BODES_I_CURRENT_QUALIFIER", "The universe's current qualifier is '{0}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	
	/**
	 * Four-placeholder variant. Code 20 is the only message that uses it; its template names a
	 * universe, a domain, a repository and an error detail, in that order.
	 */
	public static class MessageInstance_String_String_String_String extends MessageLiteral {
		public MessageInstance_String_String_String_String(String CODE, String SUBSYST, String MESSAGE, TextLiteralParameter[] PARAMETERS, String SEVERITY, PossibleCause[] cause) {super(CODE, SUBSYST, MESSAGE, PARAMETERS, SEVERITY, cause);}
		public String getGlobalCode() {return "MBI_BODSR_" + super.getGlobalCode();}
		public final String toString(String Param1, String Param2, String Param3, String Param4){return createParameterizedText(Param1, Param2, Param3, Param4);}
		
		/**
		 * Builds the event as the smaller variants do, but records four raw values.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String Param1, String Param2, String Param3, String Param4) {
			MessageInstance_String_String_String_String msg = this;
			String text = msg.createParameterizedText(Param1, Param2, Param3, Param4);
			LogEvent logEvent = new LogEvent(text, msg.getLevel(), msg.getGlobalCode(), null);
			
			// Four slots, with index i holding the value for placeholder {i}; the length matches
			// the four descriptors declared with code 20.
			String[] paramValues = new String[4];
			paramValues[0] = Param1;
			paramValues[1] = Param2;
			paramValues[2] = Param3;
			paramValues[3] = Param4;
			logEvent.setParameters(paramValues);
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		/**
		 * Central overload that the three convenience forms call.
		 */
		public final void log(MIRLogger logger, Throwable exception, String Param1, String Param2, String Param3, String Param4){logger.log(generateLogEvent(exception, Param1, Param2, Param3, Param4));}
		public final void log(String Param1, String Param2, String Param3, String Param4){log(MIRLogger.getLogger(), null, Param1, Param2, Param3, Param4);}
		public final void log(MIRLogger logger, String Param1, String Param2, String Param3, String Param4){log(logger, null, Param1, Param2, Param3, Param4);}
		public final void log(Throwable exception, String Param1, String Param2, String Param3, String Param4){log(MIRLogger.getLogger(), exception, Param1, Param2, Param3, Param4);}
		/**
		 * Assuming the base code is the constructor's code, code 20 with "Sales", "Universe",
		 * "bomain", "timeout" gives "[MBI_BODSR_20] Could not retrieve Universe 'Sales' from the
		 * domain 'Universe' of repository 'bomain'. timeout".
		 */
		public final String getMessage(String Param1, String Param2, String Param3, String Param4){return "[" + getGlobalCode() + "] " + createParameterizedText(Param1, Param2, Param3, Param4);}
	}
	
	// code: 20
	// severity: FATAL
	// text: Could not retrieve Universe '{0}' from the domain '{1}' of repository '{2}'. {3}
	public final static MessageInstance_String_String_String_String BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_DOMAIN_REPO = new MessageInstance_String_String_String_String("20", "BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_DOMAIN_REPO", "Could not retrieve Universe '{0}' from the domain '{1}' of repository '{2}'. {3}",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", ""),  new TextLiteralParameter("2", "String", ""),  new TextLiteralParameter("3", "String", "")}, "FATAL", null);
	
	/**
	 * Three-placeholder variant, used by codes 21 and 22. Code 23 reads much like 22 but has only
	 * two placeholders, so it is built from the two-argument class.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral {
		public MessageInstance_String_String_String(String CODE, String SUBSYST, String MESSAGE, TextLiteralParameter[] PARAMETERS, String SEVERITY, PossibleCause[] cause) {super(CODE, SUBSYST, MESSAGE, PARAMETERS, SEVERITY, cause);}
		public String getGlobalCode() {return "MBI_BODSR_" + super.getGlobalCode();}
		public final String toString(String Param1, String Param2, String Param3){return createParameterizedText(Param1, Param2, Param3);}
		
		/**
		 * The same construction as the other variants, with three recorded values.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String Param1, String Param2, String Param3) {
			MessageInstance_String_String_String msg = this;
			String text = msg.createParameterizedText(Param1, Param2, Param3);
			LogEvent logEvent = new LogEvent(text, msg.getLevel(), msg.getGlobalCode(), null);
			
			// Slots 0 to 2 hold the arguments in placeholder order.
			String[] paramValues = new String[3];
			paramValues[0] = Param1;
			paramValues[1] = Param2;
			paramValues[2] = Param3;
			logEvent.setParameters(paramValues);
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		/**
		 * Central overload that the three convenience forms delegate to.
		 */
		public final void log(MIRLogger logger, Throwable exception, String Param1, String Param2, String Param3){logger.log(generateLogEvent(exception, Param1, Param2, Param3));}
		public final void log(String Param1, String Param2, String Param3){log(MIRLogger.getLogger(), null, Param1, Param2, Param3);}
		public final void log(MIRLogger logger, String Param1, String Param2, String Param3){log(logger, null, Param1, Param2, Param3);}
		public final void log(Throwable exception, String Param1, String Param2, String Param3){log(MIRLogger.getLogger(), exception, Param1, Param2, Param3);}
		/**
		 * Under the same assumption about the base code, code 22 with "Sales", "Universe",
		 * "bomain" gives "[MBI_BODSR_22] Successfully retrieved Universe 'Sales' from the domain
		 * 'Universe' of repository 'bomain'".
		 */
		public final String getMessage(String Param1, String Param2, String Param3){return "[" + getGlobalCode() + "] " + createParameterizedText(Param1, Param2, Param3);}
	}
	
	// code: 21
	// severity: FATAL
	// text: Could not retrieve Universe '{0}' from the folder '{1}'. {2}
	public final static MessageInstance_String_String_String BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_FOLDER = new MessageInstance_String_String_String("21", "BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_FOLDER", "Could not retrieve Universe '{0}' from the folder '{1}'. {2}",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", ""),  new TextLiteralParameter("2", "String", "")}, "FATAL", null);
	
	// code: 22
	// severity: STATUS
	// text: Successfully retrieved Universe '{0}' from the domain '{1}' of repository '{2}'
	public final static MessageInstance_String_String_String BODES_I_DOWNLOADED_UNIVERSE_DOMAIN_REPO = new MessageInstance_String_String_String("22", "BODES_I_DOWNLOADED_UNIVERSE_DOMAIN_REPO", "Successfully retrieved Universe '{0}' from the domain '{1}' of repository '{2}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", ""),  new TextLiteralParameter("2", "String", "")}, "STATUS", null);
	
	// code: 23
	// severity: STATUS
	// text: Successfully retrieved Universe '{0}' from the folder '{1}'
	public final static MessageInstance_String_String BODES_I_DOWNLOADED_UNIVERSE_FOLDER = new MessageInstance_String_String("23", "BODES_I_DOWNLOADED_UNIVERSE_FOLDER", "Successfully retrieved Universe '{0}' from the folder '{1}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "")}, "STATUS", null);
	
	// code: 24
	// severity: FATAL
	// text: Failed to connect as '{0}', check the connection parameters including system, authentication, user name and password. {1}
	public final static MessageInstance_String_String BODES_I_LOGIN_FAILED = new MessageInstance_String_String("24", "BODES_I_LOGIN_FAILED", "Failed to connect as '{0}', check the connection parameters including system, authentication, user name and password. {1}",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "")}, "FATAL", null);
	
	// code: 25
	// severity: STATUS
	// text: Successfully logged in as '{0}'
	public final static MessageInstance_String BODES_I_LOGIN_SUCCESSFUL = new MessageInstance_String("25", "BODES_I_LOGIN_SUCCESSFUL", "Successfully logged in as '{0}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	
	// code: 26
	// severity: STATUS
	// text: Connected to Business Objects Designer version {0}
	public final static MessageInstance_String BODES_I_CONNECTED_VERSION = new MessageInstance_String("26", "BODES_I_CONNECTED_VERSION", "Connected to Business Objects Designer version {0}",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	
	// code: 27
	// severity: STATUS
	// text: Retrieving connection '{0}'...
	public final static MessageInstance_String BODES_I_LOOKUP_CONNECTION = new MessageInstance_String("27", "BODES_I_LOOKUP_CONNECTION", "Retrieving connection '{0}'...",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	
	// code: 28
	// severity: WARNING
	// text: Removing duplicate column '{0}' found in table '{1}'
	public final static MessageInstance_String_String BODES_I_DUPLICATE_COLUMN = new MessageInstance_String_String("28", "BODES_I_DUPLICATE_COLUMN", "Removing duplicate column '{0}' found in table '{1}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "")}, "WARNING", null);
	
	// code: 29
	// severity: ERROR
	// text: Could not find universe folder '{0}'
	public final static MessageInstance_String BODES_I_FOLDER_NOT_FOUND = new MessageInstance_String("29", "BODES_I_FOLDER_NOT_FOUND", "Could not find universe folder '{0}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	
	// code: 30
	// severity: STATUS
	// text: Testing connection '{0}'...
	public final static MessageInstance_String BODES_I_TESTING_CONNECTION = new MessageInstance_String("30", "BODES_I_TESTING_CONNECTION", "Testing connection '{0}'...",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	
	// code: 31
	// severity: ERROR
	// text: Could not detect Designer installation. Please verify the software is correctly installed.
	public final static MessageInstance COULD_NOT_DETECT_BO_INSTALLATION = new MessageInstance("31", "COULD_NOT_DETECT_BO_INSTALLATION", "Could not detect Designer installation. Please verify the software is correctly installed.",
		null, "ERROR", null);
	
	// code: 32
	// severity: WARNING
	// text: Could not detect Designer version.
	public final static MessageInstance COULD_NOT_DETECT_BO_VERSION = new MessageInstance("32", "COULD_NOT_DETECT_BO_VERSION", "Could not detect Designer version.",
		null, "WARNING", null);
	
	// code: 33
	// severity: STATUS
	// text: Detected Designer version '{0}'
	public final static MessageInstance_String DETECTED_BO_VERSION = new MessageInstance_String("33", "DETECTED_BO_VERSION", "Detected Designer version '{0}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	
	// code: 35
	// severity: ERROR
	// text: Designer version '{0}' is not recognized by this bridge. Please specify the version explicitly.
	public final static MessageInstance_String UNKNOWN_BO_VERSION = new MessageInstance_String("35", "UNKNOWN_BO_VERSION", "Designer version '{0}' is not recognized by this bridge. Please specify the version explicitly.",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	
	// code: 36
	// severity: WARNING
	// text: Class '{0}' contains an invalid object, skipping it.
	public final static MessageInstance_String INVALID_OBJECT_IN_CLASS = new MessageInstance_String("36", "INVALID_OBJECT_IN_CLASS", "Class '{0}' contains an invalid object, skipping it.",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	
	// code: 37
	// severity: WARNING
	// text: Could not find connection '{0}'
	public final static MessageInstance_String CONNECTION_NOT_FOUND = new MessageInstance_String("37", "CONNECTION_NOT_FOUND", "Could not find connection '{0}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	
	// code: 38
	// severity: INFO
	// text: The universe depends on linked universe '{0}'
	public final static MessageInstance_String FOUND_LINKED_UNIVERSE = new MessageInstance_String("38", "FOUND_LINKED_UNIVERSE", "The universe depends on linked universe '{0}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "INFO", null);
	
	// code: 39
	// severity: WARNING
	// text: Could not read dependency on a linked universe
	public final static MessageInstance LINKED_UNIVERSE_ERROR = new MessageInstance("39", "LINKED_UNIVERSE_ERROR", "Could not read dependency on a linked universe",
		null, "WARNING", null);
	
	// code: 40
	// severity: WARNING
	// text: The expression '{0}' of object '{1}' is not valid.
	public final static MessageInstance_String_String INVALID_EXPRESSION = new MessageInstance_String_String("40", "INVALID_EXPRESSION", "The expression '{0}' of object '{1}' is not valid.",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "")}, "WARNING", null);
	
	// code: 41
	// severity: DEBUG
	// text: Importing Lists of Values '{0}'
	public final static MessageInstance_String BODES_I_IMPORTING_LOV = new MessageInstance_String("41", "BODES_I_IMPORTING_LOV", "Importing Lists of Values '{0}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
	
	// code: 42
	// severity: WARNING
	// text: Could not recognize the connection type '{0}'
	public final static MessageInstance_String UNKNOWN_CONNECTION_TYPE = new MessageInstance_String("42", "UNKNOWN_CONNECTION_TYPE", "Could not recognize the connection type '{0}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	
	// code: 43
	// severity: DEBUG
	// text: An error occurred while importing Context '{0}': {1}
	public final static MessageInstance_String_String ERROR_IMPORTING_CONTEXT = new MessageInstance_String_String("43", "ERROR_IMPORTING_CONTEXT", "An error occurred while importing Context '{0}': {1}",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "")}, "DEBUG", null);
	
	// code: 44
	// severity: DEBUG
	// text: An error occurred while importing custom Hierarchy '{0}': {1}
	public final static MessageInstance_String_String ERROR_IMPORTING_CUSTOM_HIERARCHY = new MessageInstance_String_String("44", "ERROR_IMPORTING_CUSTOM_HIERARCHY", "An error occurred while importing custom Hierarchy '{0}': {1}",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "")}, "DEBUG", null);
	
	// code: 45
	// severity: DEBUG
	// text: An error occurred while importing default Hierarchy '{0}': {1}
	public final static MessageInstance_String_String ERROR_IMPORTING_DEFAULT_HIERARCHY = new MessageInstance_String_String("45", "ERROR_IMPORTING_DEFAULT_HIERARCHY", "An error occurred while importing default Hierarchy '{0}': {1}",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "")}, "DEBUG", null);
	
	// code: 46
	// severity: INFO
	// text: Detected connection '{0}' type: '{1}'
	public final static MessageInstance_String_String CONNECTION_TYPE = new MessageInstance_String_String("46", "CONNECTION_TYPE", "Detected connection '{0}' type: '{1}'",
		new TextLiteralParameter[] {  new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "")}, "INFO", null);
	
	static {
		// Registers each literal field in declaration order. This block runs after every field
		// initializer above it, so none of the added values is null. A new literal is reachable
		// through listAllTextLiterals only if it is also added here. The int index constants are
		// plain ints and are not registered.
		ALL_LITERALS.add(BODESIGNER60IMPORT_DESCRIPTION);
		// Each *_DEFAULT is added just before the option that refers to it, so the list order
		// follows the source order.
		ALL_LITERALS.add(BP_REPOSITORY_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_USER_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD);
		ALL_LITERALS.add(BP_UNIVERSE_REPOSITORY_PATH_DEFAULT);
		ALL_LITERALS.add(BP_UNIVERSE_REPOSITORY_PATH);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		// Enumeration items go in before their enumeration, and the enumeration goes in before the
		// option that uses it.
		ALL_LITERALS.add(BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL);
		ALL_LITERALS.add(BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
		ALL_LITERALS.add(BP_TABLE_DESIGN_LEVEL_ENUM);
		ALL_LITERALS.add(BP_TABLE_DESIGN_LEVEL);
		ALL_LITERALS.add(BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE);
		ALL_LITERALS.add(BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE);
		ALL_LITERALS.add(BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE);
		ALL_LITERALS.add(BP_CLASS_REPRESENTATION_ENUM);
		ALL_LITERALS.add(BP_CLASS_REPRESENTATION);
		// Boolean options have no items of their own to add, because their shared values belong to
		// MBCM.
		ALL_LITERALS.add(BP_INCLUDE_LIST_OF_VALUES);
		ALL_LITERALS.add(BP_SILENT_EXECUTION_ENUM_SILENT);
		ALL_LITERALS.add(BP_SILENT_EXECUTION_ENUM_INTERACTIVE);
		ALL_LITERALS.add(BP_SILENT_EXECUTION_ENUM);
		ALL_LITERALS.add(BP_SILENT_EXECUTION);
		ALL_LITERALS.add(BP_CLOSE_AFTER_EXECUTION);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE);
		ALL_LITERALS.add(BP_IMPORT_JOINS);
		ALL_LITERALS.add(BP_IMPORT_HIERARCHIES);
		// Log messages start here, in ascending code order, as they are declared.
		ALL_LITERALS.add(BODES_I_TABLE_IMPORT_ERROR);
		ALL_LITERALS.add(BODES_I_UNABLE_TO_OPEN_INPUT_FILE);
		ALL_LITERALS.add(BODES_I_ERROR_PROCESSING_STORED_PROCEDURE_QUERY);
		ALL_LITERALS.add(BODES_I_CANNOT_START_BODESIGNER);
		ALL_LITERALS.add(BODES_I_STARTED_BODESIGNER);
		ALL_LITERALS.add(BODES_I_UNABLE_TO_OPEN_UNIVERSE);
		ALL_LITERALS.add(BODES_I_CONNECTION_TEST_FAILED);
		ALL_LITERALS.add(BODES_I_API_ERROR);
		ALL_LITERALS.add(BODES_I_IMPORTING_UNIVERSE);
		ALL_LITERALS.add(BODES_I_IMPORTING_TABLES);
		ALL_LITERALS.add(BODES_I_IMPORTING_JOINS);
		ALL_LITERALS.add(BODES_I_IMPORTING_DIMENSIONS);
		ALL_LITERALS.add(BODES_I_IMPORTING_HIERARCHIES);
		ALL_LITERALS.add(BODES_I_IMPORTING_LOVS);
		ALL_LITERALS.add(BODES_I_UNKNOWN_LOV_TYPE);
		ALL_LITERALS.add(BODES_I_POST_PROCESSING);
		ALL_LITERALS.add(BODES_I_PARSING_EXPRESSIONS);
		ALL_LITERALS.add(BODES_I_CURRENT_OWNER);
		ALL_LITERALS.add(BODES_I_CURRENT_QUALIFIER);
		ALL_LITERALS.add(BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_DOMAIN_REPO);
		ALL_LITERALS.add(BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_FOLDER);
		ALL_LITERALS.add(BODES_I_DOWNLOADED_UNIVERSE_DOMAIN_REPO);
		ALL_LITERALS.add(BODES_I_DOWNLOADED_UNIVERSE_FOLDER);
		ALL_LITERALS.add(BODES_I_LOGIN_FAILED);
		ALL_LITERALS.add(BODES_I_LOGIN_SUCCESSFUL);
		ALL_LITERALS.add(BODES_I_CONNECTED_VERSION);
		ALL_LITERALS.add(BODES_I_LOOKUP_CONNECTION);
		ALL_LITERALS.add(BODES_I_DUPLICATE_COLUMN);
		ALL_LITERALS.add(BODES_I_FOLDER_NOT_FOUND);
		ALL_LITERALS.add(BODES_I_TESTING_CONNECTION);
		ALL_LITERALS.add(COULD_NOT_DETECT_BO_INSTALLATION);
		ALL_LITERALS.add(COULD_NOT_DETECT_BO_VERSION);
		ALL_LITERALS.add(DETECTED_BO_VERSION);
		ALL_LITERALS.add(UNKNOWN_BO_VERSION);
		ALL_LITERALS.add(INVALID_OBJECT_IN_CLASS);
		ALL_LITERALS.add(CONNECTION_NOT_FOUND);
		ALL_LITERALS.add(FOUND_LINKED_UNIVERSE);
		ALL_LITERALS.add(LINKED_UNIVERSE_ERROR);
		ALL_LITERALS.add(INVALID_EXPRESSION);
		ALL_LITERALS.add(BODES_I_IMPORTING_LOV);
		ALL_LITERALS.add(UNKNOWN_CONNECTION_TYPE);
		ALL_LITERALS.add(ERROR_IMPORTING_CONTEXT);
		ALL_LITERALS.add(ERROR_IMPORTING_CUSTOM_HIERARCHY);
		ALL_LITERALS.add(ERROR_IMPORTING_DEFAULT_HIERARCHY);
		ALL_LITERALS.add(CONNECTION_TYPE);
	}	
	
	/**
	 * Returns the shared static list itself, not a copy. Anything a caller adds or removes changes
	 * what every later call sees.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS;}
	
	static {
		// Placed after the registration block because static initializers run top to bottom: when
		// loadLocalizations runs, listAllTextLiterals already returns the full list. Moved above
		// the first static block, it would run while ALL_LITERALS is still empty.
		new MBI_BODSR().loadLocalizations();
	}
}

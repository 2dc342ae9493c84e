/*
 * Defines the text catalogue for the Informatica PowerCenter repository import: the bridge's
 * option literals with their defaults and enumerations, and the status, warning and error messages
 * the import reports. Every literal is a static final field built during class initialization.
 * After that, a static block appends each literal to ALL_LITERALS in declaration order, then
 * creates an instance and calls loadLocalizations once the list is complete. The nested message
 * classes differ only in the arguments they take: each packs its arguments into a String array,
 * renders text through createParameterizedText, and prefixes its code with MBI_IPCR.
 * listAllTextLiterals hands the shared list to the base class.
 */
package MITI.messages.MIRInformaticaPowerCenterRepository;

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
 * Holds no instance state of its own. Every member is static, so every instance reports the same
 * list, prefix and document id.
 */
public class MBI_IPCR extends TextLiteralsCollection 
{

/**
 * Declared before every literal, so it is already a live list when the static block fills it; the
 * block runs after all field initializers above it, in textual order. listAllTextLiterals returns
 * this list itself, not a copy.
 */
private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();


/**
 * Read by prefix(), getPrefix() and the getGlobalCode override of every nested message class.
 * Changing it renames every message code at once: each becomes MBI_IPCR, an underscore, then the
 * base class's code.
 */
private static final String PREFIX = "MBI_IPCR";
/**
 * Static form, so callers can read the prefix without an instance; getPrefix below returns the
 * same constant through the instance API.
 */
public static String prefix() { return PREFIX; }
public String getPrefix() { return PREFIX; }
/**
 * Constant identifier returned to the base class through this protected hook; it is independent of
 * PREFIX, which only tags message codes.
 */
protected String getDocumentId() { return "MIRInformaticaPowerCenterRepositoryImport"; }

/**
 * Literal for fixed text that takes no arguments. The bridge description and every option default
 * in this file use it, and each passes null as its parameter list.
 */
public static class TextInstance extends ParameterizedTextLiteral 
{
	public TextInstance(String name, String code, String text, TextLiteralParameter[] p) 
	{
		super (name, code, text, p);
	}

	/**
	 * Final, so subclasses cannot change how the text is produced. It renders with an empty
	 * argument array, so no placeholder receives a value.
	 */
	@Override
	public final String toString() 
	{ 
		// no parameters

		String[] noParameters = new String[]{};                
		return createParameterizedText(noParameters);  
	}
}


/**
 * The bridge's long help text, joined at class load from many string pieces. In the rendered text
 * each doubled backslash in the Windows paths becomes one backslash, and the blank lines separate
 * its paragraphs.
 */
public static final TextInstance
BRIDGE_INFORMATICAPOWERCENTERREPOSITORY_IMPORT_DESCRIPTION = new TextInstance(
		"InformaticaPowerCenterRepositoryImportDescription",
		"BRIDGE_INFORMATICAPOWERCENTERREPOSITORY_IMPORT_DESCRIPTION",
		"Imports directly from Informatica PowerCenter Repository. \n"
		+ "Before attempting to import from the Informatica PowerCenter Repository using this bridge please do the following:\n"
		+ "1. Confirm that the Informatica client software is installed on the machine where the bridge is to be run\n"
		+ "2. Use the username and password intended for the bridge to open Informatica Designer and view the specific metadata to be imported.\n\n"
		+ "\nNote about completeness of the Metadata Import for Lineage Presenation.\n"
			+ "\nWhen one asks for a lineage of a data warehouse column one expects to get an answer reflecting the run-time reality of the whole ETL process (execution plan). The process can involve multiple source systems, multiple phases and multiple increments."

			+ "\n\nIn the case of Informatica, an ETL process executes workflows. A workflow can be executed many time with different parameters. Not all types of parameters affect lineage. Connectivity or SQL overwrite parameters that change sources or targets affect lineage. Date parameters that control incremental loading do not affect lineage."

			+ "\n\nThe Informatica repository stores workflows in folders. The Informatica folder structure can be aligned with execution process structure but does not have to."

			+ "\n\nIt is recommended that one should import Informatica metadata according to the ETL execution process.  In order to do so, please consult with the data warehouse/ETL architect/administrator to find out a list of all workflow and corresponding parameters that make up the whole ETL process."

			+ "\n\nIncluded in this analysis may be:"
			+ "\n\n- multiple source systems - a single-source execution plan extracts data from a single instance of a single-source system. A multi-source execution plan extracts data from multiple instances of the same source system (Homogeneous), or multiple instances of dissimilar source systems (Heterogeneous). For example, a business might have an instance of ERP in one location and time zone and another instance of the same ERP in another location and time zone (Homogeneous). Or a business might have an instance of CRM in one location, an instance of ERP in another location, and a second instance of the ERP in yet a third location (Heterogeneous)."
			+ "\n\n- multiple phases - extraction, loading, post-proccesing"
			+ "\n\n- multiple increments - full, incremental and micro loads"

		+"\n\n\nFREQUENTLY ASKED QUESTIONS "
		+"\nQ: What PowerCenter transformations are supported by this bridge? "
				+ "A: The bridge currently supports these primary transformations: Readers, "
				+ "Writers, Expressions, Aggregations, Lookups, Joins, and Filters.  Any others will be undefined. "
		+"\n\nQ: How do I provide metadata to the support team to reproduce an issue?"
				+ "\n\nA: Create a backup of the Informatica PowerCenter metadata you are trying to import by using "
					+ "the pmrep command on the command line on a machine that has a full client installation of "
					+ "Informatica PowerCenter and is able to connect to the repository."
				+ "\n\n- Open a command line window on the app server and go to the directory where pmrep.exe is "
					+ "(same as for the 'Path to the Informatica binary files' parameter for the bridge)"
				+ "\n\n- Enter the following commands:"
				+ "\n  - pmrep.exe"
				+ "\n  - connect -r Repo_name -n user_name -x password -h host -o port "
					+ "\n      where these variables match the entries in the bridge for the PowerCenter Repository connection "
				+ "\n  - backup -o c:\\temp\\InfaBackup.dat "
				+ "\n\nThe backup file is written to the Informatica PowerCenter Server and may be retrieved there. "
		+ "\n"		
		+"\n\nQ: What is the cause of the error 'Failed to spawn process ...\\pmrep.exe'?"
				+"\nA: While there are several possibilities for this error, especially configuration issues already "
				+"discussed, one additional possibility is that for very large folders in the Informatica Repository the "
				+"utility (pmrep.exe) may not be able to take advantage of the sufficient memory because it is a 32-bit version, "
				+"if the bridge is running in a Windows environment. On the client side, Informatica always packages a 32-bit pmrep only, "
				+"and on the server side always a 64-bit pmrep whether its windows or Linux. "
				+"\n\nIf you need 64 bit pmrep for windows, please take it from below locations in the 64 bit installation:"
				+"\n Server :"
				+"\n tools/pcutils (64 bit)"
				+"\nClient :"
				+"\n source\\clients\\DeveloperClient\\pcutils\\[version] (64 bit)"
				+"\n", 
			null);


/**
 * Each option below is preceded by its _DEFAULT TextInstance. The option's constructor receives
 * that default as an argument, so the default has to be initialized first.
 */
public static final TextInstance
BP_INFORMATICA_DOMAIN_DEFAULT = new TextInstance(
		"BP_INFORMATICA_DOMAIN_DEFAULT",
		"BP_INFORMATICA_DOMAIN_DEFAULT",
		"",
		null);

/**
 * BridgeOptionLiteral arguments in order: name, code, two display labels, value type, help text,
 * the enumeration (null here, for free input) and the default literal.
 */
public static final BridgeOptionLiteral
BP_INFORMATICA_DOMAIN = new BridgeOptionLiteral(
		"BP_INFORMATICA_DOMAIN",
		"BP_INFORMATICA_DOMAIN",
		"Informatica Domain",
		"Informatica Domain",
		"String",
		"Informatica Domain Name. This parameter is not applicable for "
		+ "Informatica PowerCenter before 8.0."
		+ "For connecting to the PowerCenter 7.x or earlier use host name and "
		+"port number instead and keep this parameter empty.", 
		null,
		BP_INFORMATICA_DOMAIN_DEFAULT);

/**
 * Unlike the domain and gateway defaults, this default has non-empty text, Native, so the security
 * domain starts prefilled.
 */
public static final TextInstance
BP_SECURITY_DOMAIN_DEFAULT = new TextInstance(
		"BP_SECURITY_DOMAIN_DEFAULT",
		"BP_SECURITY_DOMAIN_DEFAULT",
		"Native",
		null);

/**
 * Uses the same argument layout as BP_INFORMATICA_DOMAIN. The ERR_MUST_SPECIFY_SECURITY_DOMAIN
 * message further down holds the text for a missing value.
 */
public static final BridgeOptionLiteral
BP_SECURITY_DOMAIN = new BridgeOptionLiteral(
		"BP_SECURITY_DOMAIN",
		"BP_SECURITY_DOMAIN",
		"Informatica Security Domain",
		"Informatica Security Domain",
		"String",
		"Informatica Security Domain Name. This parameter is not applicable for "
		+ "Informatica PowerCenter before 8.0."
		+ "For connecting to the PowerCenter 7.x or earlier use host name and "
		+"port number instead and keep this parameter empty.", 
		null,
		BP_SECURITY_DOMAIN_DEFAULT);

// BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT
public static final TextInstance
BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT = new TextInstance(
		"BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT",
		"BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT",
		"",
		null);

// BP_GATEWAY_HOST_NAME_OR_ADDRESS
public static final BridgeOptionLiteral
BP_GATEWAY_HOST_NAME_OR_ADDRESS = new BridgeOptionLiteral(
		"BP_GATEWAY_HOST_NAME_OR_ADDRESS",
		"BP_GATEWAY_HOST_NAME_OR_ADDRESS",
		"Gateway Host Name or Address",
		"Gateway Host Name or Address",
		"String",
		"This parameter is optional for  Informatica PowerCenter 8.0 or later, "
		+ "but is required for all versions before 8.0.\n\n"
		+ "For PowerCenter 8.0 and later enter the Informatica Gateway node address. If this parameter is not specified, Informatica will try to locate this address automatically.\n\n"
		+ "For PowerCenter 7.x and earlier enter the Informatica PowerCenter Repository Server address. ",		
		null,
		BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT);

// BP_GATEWAY_PORT_NUMBER_DEFAULT
public static final TextInstance
BP_GATEWAY_PORT_NUMBER_DEFAULT = new TextInstance(
		"BP_GATEWAY_PORT_NUMBER_DEFAULT",
		"BP_GATEWAY_PORT_NUMBER_DEFAULT",
		"",
		null);

// BP_GATEWAY_PORT_NUMBER
public static final BridgeOptionLiteral
BP_GATEWAY_PORT_NUMBER = new BridgeOptionLiteral(
		"BP_GATEWAY_PORT_NUMBER",
		"BP_GATEWAY_PORT_NUMBER",
		"Gateway Port Number",
		"Gateway Port Number",
		"Numeric",
		"This parameter is optional for the Informatica PowerCenter 8.0 or later but is "
		+ "required for all versions before 8.0.\n\n"
		+ "For PowerCenter 8.0 and later enter the Informatica Gateway node port number. If this parameter is not specified, Informatica will try to locate the port number automatically.\n\n"
		+ "For PowerCenter 7.x and earlier enter the Informatica PowerCenter Repository Server port number. ",		
		null,
		BP_GATEWAY_PORT_NUMBER_DEFAULT);

// BP_REPOSITORY_NAME_DEFAULT
public static final TextInstance
BP_REPOSITORY_NAME_DEFAULT = new TextInstance(
		"BP_REPOSITORY_NAME_DEFAULT",
		"BP_REPOSITORY_NAME_DEFAULT",
		"",
		null);

// BP_REPOSITORY_NAME
public static final BridgeOptionLiteral
BP_REPOSITORY_NAME = new BridgeOptionLiteral(
		"BP_REPOSITORY_NAME",
		"BP_REPOSITORY_NAME",
		"Repository Name",
		"Repository Name",
		"String",
		"For PowerCenter 8.0 and later enter the Repository Service name.\n\n"
		+ "For PowerCenter 7.x and earlier enter the Informatica PowerCenter Repository name.",		
		null,
		BP_REPOSITORY_NAME_DEFAULT);

// BP_REPOSITORY_USER_NAME_DEFAULT
public static final TextInstance
BP_REPOSITORY_USER_NAME_DEFAULT = new TextInstance(
		"BP_REPOSITORY_USER_NAME_DEFAULT",
		"BP_REPOSITORY_USER_NAME_DEFAULT",
		"Administrator",
		null);

// BP_REPOSITORY_USER_NAME
public static final BridgeOptionLiteral
BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral(
		"BP_REPOSITORY_USER_NAME",
		"BP_REPOSITORY_USER_NAME",
		"Repository User Name",
		"Repository User Name",
		"String",
		"Enter the Informatica PowerCenter Repository user name. "
		+ "If this parameter is not specified, default anonymous access is used to read and import repository objects. If this parameter is specified, a matching password must be specified as well. "
		+ "The user must have 'read' permission on PowerCenter folder(s) containing the metadata to import. Also the user must have "
		+ "'Access Repository Manager' privilege to access the PowerCenter repository content.",		
		null,
		BP_REPOSITORY_USER_NAME_DEFAULT);

// BP_REPOSITORY_USER_PASSWORD_DEFAULT
public static final TextInstance
BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance(
		"BP_REPOSITORY_USER_PASSWORD_DEFAULT",
		"BP_REPOSITORY_USER_PASSWORD_DEFAULT",
		"",
		null);

// BP_REPOSITORY_USER_PASSWORD
public static final BridgeOptionLiteral
BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral(
		"BP_REPOSITORY_USER_PASSWORD",
		"BP_REPOSITORY_USER_PASSWORD",
		"Repository User Password",
		"Repository User Password",
		"Password",
		"Enter the Informatica PowerCenter Repository user password. This parameter is required only if Repository user name is specified. The password can be either "
		+ "plain text or encrypted using Informatica 'pmpasswd' utility. Be "
		+ "sure to set the 'Repository User Password is Encrypted' bridge "
		+ "parameter to tell the system what type of password is used.\n\n"
		+ "This import bridge is warrantied to be 'read only' and will never affect the Repository contents. It is therefore safe to attempt the initial metadata harvesting  as 'Administrator' in order to ensure that the entire Repository content is extracted without any access permission issue. Eventually, the administrator can set up a 'read only' user.\n\nRefer to the tool documentation on permissions and security for more details. ",		
		null,
		BP_REPOSITORY_USER_PASSWORD_DEFAULT);

// BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED		
public static final BridgeOptionLiteral
BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED = new BridgeOptionLiteral(
		"BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED",
		"BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED",
		"Repository User Password is Encrypted",
		"Repository User Password is Encrypted",
		"Boolean",
		"Set this option to 'True' if you are using an encrypted password based upon the "
		+ "Informatica PowerCenter Repository 'pmpasswd' utility for extra "
		+ "security.  Otherwise set this parameter to 'false'",		
		MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_FALSE); 

/**
 * Boolean option with no separate default literal: MBCM.BOOLEAN_ENUM supplies the choices and
 * BOOLEAN_ENUM_VALUE_FALSE the initial value, the same pattern as the encrypted-password flag
 * above.
 */
public static final BridgeOptionLiteral
BP_USE_CACHE = new BridgeOptionLiteral(
		"BP_USE_CACHEN",
		"BP_USE_CACHE",
		"Cache control",
	"Cache control",
	"Boolean",
	"If true, the bridge will get changes from the last start. Otherwise all caches will be dropped and skipped.",		
	MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_FALSE);

   
/**
 * Empty default text, so the path to pmrep starts blank and has to be entered.
 */
public static final TextInstance
BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT = new TextInstance(
		"BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT",
		"BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT",
		"",
		null);

/**
 * Value type File. In the help text's examples each doubled backslash in the Java source renders
 * as a single one, giving an ordinary Windows path next to a Unix-style one.
 */
public static final BridgeOptionLiteral
BP_PATH_TO_THE_INFORMATICA_BINARY_FILES = new BridgeOptionLiteral(
		"BP_PATH_TO_THE_INFORMATICA_BINARY_FILES",
		"BP_PATH_TO_THE_INFORMATICA_BINARY_FILES",
		"Path to PMREP",
		"Path to PMREP",
		"File",
		"The path to the PMREP application file installed with a PowerCenter client."
        + " The client must be compatible with the source PowerCenter Repository server.\n\n"
        + "Examples:\n'c:\\Informatica\\9.6.1\\clients\\PowerCenterClient\\client\\bin\\pmrep.exe'\n"
        + "'etc/Informatica/bin/pmrep'    ",
		null,
		BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT);

/**
 * Empty default text, so no folder filter is preset.
 */
public static final TextInstance
BP_FOLDER_NAME_FILTER_DEFAULT = new TextInstance(
		"BP_FOLDER_NAME_FILTER_DEFAULT",
		"BP_FOLDER_NAME_FILTER_DEFAULT",
		"",
		null);

/**
 * Declares the same Repository_Subset value type as BP_REPOSITORY_SUBSET, although its help text
 * speaks of folder names rather than object paths.
 */
public static final BridgeOptionLiteral
BP_FOLDER_NAME_FILTER = new BridgeOptionLiteral(
		"BP_FOLDER_NAME_FILTER",
		"BP_FOLDER_NAME_FILTER",
		"Folder Name Filter",
		"Folder Name Filter",
		"Repository_Subset",
		"Enter the name of the 'filter' folders in the Informatica PowerCenter Repository. "
		+ " Use this parameter if you need to limit the scope of repository structure browsing.  "
		+ "If specifified, the bridge will only look in these folders and any children for metadata to import.",
		null,
		BP_FOLDER_NAME_FILTER_DEFAULT);

/**
 * Each object-type choice is a TextLiteral paired with an int constant. The int equals the
 * literal's position in the BP_OBJECT_TYPES_ENUM array below, from 0 for Sources only to 4 for All
 * supported objects, so reordering one side without the other breaks the pairing.
 */
public final static TextLiteral
BP_OBJECT_TYPES_ENUM_SOURCES_ONLY	= new TextLiteral("Sources only","BP_OBJECT_TYPES_ENUM_SOURCES_ONLY","Sources only");
/**
 * Position 0 in the BP_OBJECT_TYPES_ENUM array.
 */
public final static int
_BP_OBJECT_TYPES_ENUM_SOURCES_ONLY = 0;

public final static TextLiteral
BP_OBJECT_TYPES_ENUM_TARGETS_ONLY	= new TextLiteral("Targets only","BP_OBJECT_TYPES_ENUM_TARGETS_ONLY","Targets only");
public final static int
_BP_OBJECT_TYPES_ENUM_TARGETS_ONLY = 1;

public final static TextLiteral
BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS	= new TextLiteral("Mappings, sources and targets","BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS","Mappings, sources and targets");
/**
 * Position 2, after the two single-kind choices.
 */
public final static int
_BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS = 2;

public final static TextLiteral
BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY		= new TextLiteral("Workflows only","BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY","Workflows only");
public final static int
_BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY = 3;

public final static TextLiteral
BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS		= new TextLiteral("All supported objects","BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS","All supported objects");
/**
 * Position 4, the last slot; BP_OBJECT_TYPES below names this choice's literal as its default.
 */
public final static int
_BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS = 4;

/**
 * Declared after its five choices because the array reads those fields while this one initializes.
 * Its label argument is empty text.
 */
public final static BridgeOptionEnumerationLiteral
BP_OBJECT_TYPES_ENUM = new BridgeOptionEnumerationLiteral(
		"BP_OBJECT_TYPES_ENUM",
		"BP_OBJECT_TYPES_ENUM",
		"",
		new TextLiteral[] {	BP_OBJECT_TYPES_ENUM_SOURCES_ONLY,
		BP_OBJECT_TYPES_ENUM_TARGETS_ONLY,
		BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS,
		BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY,
		BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS}
);

/**
 * Enumerated option: instead of a TextInstance default, it takes the enumeration and one of its
 * member literals as the initial choice.
 */
public static final BridgeOptionLiteral
BP_OBJECT_TYPES = new BridgeOptionLiteral(
		"BP_OBJECT_TYPES",
		"BP_OBJECT_TYPES",
		"Object Types",
		"Object Types",
		"Enumerated",
		"Select the metadata object type(s) to import.\n"
		+ "'Sources only' - Source objects only\n"
		+ "'Targets only' - Target objects only\n"
		+ "'Workflows only' - Workflow objects only\n"
		+ "'Mappings, sources and targets' - Source objects, target objects and mappings\n"
		+ "'All supported objects' - All objects contains in a folder which are imported by this bridge. ", 
		BP_OBJECT_TYPES_ENUM,
		BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS);


/**
 * Empty default text, so no object paths are preset and nothing restricts the import.
 */
public static final TextInstance
BP_REPOSITORY_SUBSET_DEFAULT = new TextInstance(
	"BP_REPOSITORY_SUBSET_DEFAULT",
	"BP_REPOSITORY_SUBSET_DEFAULT",
	"",
	null);


public static final BridgeOptionLiteral
BP_REPOSITORY_SUBSET = new BridgeOptionLiteral(
	"BP_REPOSITORY_SUBSET",
	"BP_REPOSITORY_SUBSET",
	"Repository subset",
	"Repository subset",
	"Repository_Subset",
	"Enter a semicolon separated list of Informatica PowerCenter Repository object paths.  "
	+ "A path is defined as folder_name/object_type/object_name where:\n"
	+ "folder_name is the PowerCenter folder name.  The folder_name may be quoted or double "
	+ "quoted if it includes embedded spaces.\n"
	+ "object_type is one of the supported PowerCenter types: 'source', 'target', "
	+ "'mapping' or 'workflow'.\n"
	+ "object_name is the PowerCenter repository object name.  Use an asterisk (*) if you "
	+ "need all objects of specified type.\n"
	+ "\nExamples: 'Folder1'/source/account - import source table with name 'account' from the "
	+ "folder with name 'Folder1'\n"
	+ "'Folder1'/mapping/* - import all mappings from the folder with name 'Folder1'\n"
	+ "'Folder1'/source/*;'Folder2'/target/customer - import all source tables from the folder "
	+ "with name 'Folder1' and one target table with the name 'customer' from folder 'Folder2'.\n",
	null,
	BP_REPOSITORY_SUBSET_DEFAULT);


/**
 * Passes null for both the enumeration and the default. Unlike the other free-text options, it has
 * no _DEFAULT literal to register in the static block.
 */
public static final BridgeOptionLiteral
BP_MISCELLANEOUS = new BridgeOptionLiteral(
	"BP_MISCELLANEOUS",
	"BP_MISCELLANEOUS",
	"Miscellaneous",
	"Miscellaneous",
	"String",
	"Specify miscellaneous options identified with a -letter and value.\n"
	+ "\nFor example, -l -c -m 4G -j -Dname=value -Xms1G\n"
	+ " \n-l set INFA_HOME_PATH environment variable to the directory where PMREP is located."
	+ "\n-e allow any parameter file extensions. By default .TXT and .PRM file extensions for "
	+ "\"Parameter files directory\" are supported."
	+ "\n-i remove illegal xml characters.\n"
	+ "\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\")."
	+ "\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M )."
	+ "\n-p the file path to xml or directory imported by the bridge from the Informatica tool. Used for debug purposes."
	+ "\n-f use this option if the bridge should import each folder separately."
	+ "\n-cp code page value to use (e.g. -cp UTF-8). Specify when the INFA_CODEPAGENAME environment variable is not defined. Please reference the Informatica documentation for details about supported code page values of the variable."
	+ "\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G)."
	+ "\n-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n",
	null,
	null);

/**
 * Message that takes one String argument. Each rendering method builds its own one-element array,
 * so separate calls do not share argument storage.
 */
public static class MessageInstance_String extends MessageLiteral
{
	/**
	 * n is a numeric string in every instance below, c repeats the field name, t is the template,
	 * p declares the placeholders, l names the level and causes is null throughout.
	 */
	public MessageInstance_String(
			String n,
			String c,
			String t,
			TextLiteralParameter[] p,
			String l,
			PossibleCause[] causes)
		{
			super (n, c, t, p, l, causes);
		}
		/**
		 * Puts PREFIX and an underscore in front of the base code. getMessage and every LogEvent
		 * built here use this prefixed form.
		 */
		@Override
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		/**
		 * Returns the rendered text without the bracketed code; getMessage adds the code.
		 */
		public final String toString(String x0)
		{ 
			// One Parameter Message

			String[] p;
			
			p = new String[1];
									
			// p[0] supplies the template's {0}, which matches the single TextLiteralParameter
			// named 0 that each instance declares.
			p[0] = x0;
									
			return createParameterizedText(p); 
			}

		/**
		 * Renders the text first, then builds the event with the level and the prefixed global
		 * code, passing null as the fourth argument.
		 */
		public final LogEvent generateLogEvent(Throwable t, String x0)
		{
			String[] p;
				
			p = new String[1];
			
				p[0] = x0;
					
			// create the message
			String message = createParameterizedText(p);
			
			LogEvent l = new LogEvent(message, getLevel(), getGlobalCode(), null);
			
			// Attaches the raw argument array as well, so the value travels with the event apart
			// from the rendered text.
			l.setParameters(p);

			// The stack trace is set only for a non-null throwable, so the log overloads without
			// one produce events that carry no trace.
			if (t != null) 
				l.setStackTrace(t);
			
			return l;			
		}		
		
		/**
		 * Every other log overload in this class ends here; this is the only point where an event
		 * is built and handed to a logger.
		 */
		public final void log(MIRLogger logger, Throwable t, String x0)
		{
			logger.log(generateLogEvent(t, x0));
		}
		
		/**
		 * Uses the logger from MIRLogger.getLogger() and passes no throwable.
		 */
		public final void log(String x0)
		{
			log(MIRLogger.getLogger(), (Throwable)null, x0); 
		}

		public final void log(MIRLogger logger, String x0)
		{
			log(logger, (Throwable)null, x0); 
		}

		/**
		 * Keeps the throwable but falls back to the logger from MIRLogger.getLogger().
		 */
		public final void log(Throwable t, String x0)
		{
			log(MIRLogger.getLogger(), t, x0); 
		}
		
		/**
		 * Same rendering as toString(x0), with the bracketed global code in front. For
		 * MSG_DUPLICATE_OBJECT with x0 = "T1", the result is "[", the global code, "] ", then the
		 * rendered text.
		 */
		public final String getMessage(String x0)
		{ 
			// One Parameter Message

			String[] p;
			
			p = new String[1];
									
			p[0] = x0;
									
			return "[" + getGlobalCode() + "] " + createParameterizedText(p); 
		}

}
/**
 * The level string STATUS passed here is what getLevel later reports when the event is built.
 */
public static final MessageInstance_String
MSG_PROCESSING_DIRECTORY = new MessageInstance_String(
		"2",
		"MSG_PROCESSING_DIRECTORY",
		"Exporting the PowerCenter repository '{0}' directory...",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"STATUS",
		null);

public static final MessageInstance_String
MSG_PROCESSING_CONTENT = new MessageInstance_String(
		"3",
		"MSG_PROCESSING_CONTENT",
		"Processing the PowerCenter repository '{0}' content...",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"STATUS",
		null);
/**
 * The template is just {0}, so the rendered text equals the argument. DBG_PMREP_CMD_LINE,
 * DBG_PMREP_OUT_LINE and MSG_PMREP_VERSION use the same template and differ only in code and
 * level.
 */
public static final MessageInstance_String
MSG_LOG_LINE = new MessageInstance_String(
		"6",
		"MSG_LOG_LINE",
		"{0}",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"INFO",
		null);

/**
 * At level ERROR, the argument goes on its own line after a fixed header, so multi-line text
 * passed in stays in a block of its own.
 */
public static final MessageInstance_String
MSG_PROCESS_EVENTLOG = new MessageInstance_String(
		"10",
		"MSG_PROCESS_EVENTLOG",
		"Informatica pmrep tool loged the following Windows events: \n{0}",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"ERROR",
		null);
/**
 * Level FATAL, with the script file path as its one argument.
 */
public static final MessageInstance_String
EX_CANNOT_CREATE_PMREP_SCRIPT = new MessageInstance_String(
		"12",
		"EX_CANNOT_CREATE_PMREP_SCRIPT",
		"Cannot create  pmrep script file '{0}'.",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"FATAL",
		null);
public static final MessageInstance_String
WRN_FOLDER_NAME_CANT_BE_ACCESSED = new MessageInstance_String(
		"13",
		"WRN_FOLDER_NAME_CANT_BE_ACCESSED",
		"Folder with name '{0}' contains special characters and cannot be accessed.",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"WARNING",
		null);
/**
 * Message with no arguments. Unlike the one- and two-argument classes, its generateLogEvent does
 * not call setParameters, because there are no values to attach.
 */
public static class MessageInstance extends MessageLiteral
{
	public MessageInstance(
			String n,
			String c,
			String t,
			TextLiteralParameter[] p,
			String l,
			PossibleCause[] causes)
		{
			super (n, c, t, p, l, causes);
		}
		/**
		 * Same prefixing rule as in the other message classes, so every code in this file starts
		 * with MBI_IPCR and an underscore.
		 */
		@Override
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		/**
		 * Overrides the base toString with a final rendering that fills no placeholders.
		 */
		@Override
		public final String toString()
		{ 
			// no parameters

			String[] p = new String[]{};                
			return createParameterizedText(p); 			
		}

		/**
		 * Builds the event from the rendered text, level and prefixed code; the trace is attached
		 * only when t is not null.
		 */
		public final LogEvent generateLogEvent(Throwable t)
		{
			String[] p = new String[]{};		
			// create the message
			String message = createParameterizedText(p); 
			
			LogEvent l = new LogEvent(message, getLevel(), getGlobalCode(), null);
			
			if (t != null) 
				l.setStackTrace(t);
			
			return l;			
		}
		
		
		/**
		 * The single point where this class's log overloads create an event and pass it to a
		 * logger.
		 */
		public final void log(MIRLogger logger, Throwable t)
		{
			logger.log(generateLogEvent(t));
		}

		/**
		 * Logs through MIRLogger.getLogger() with no throwable.
		 */
		public final void log()
		{
			log(MIRLogger.getLogger(), (Throwable)null); 
		}

		public final void log(MIRLogger logger)
		{
			log(logger, (Throwable)null); 
		}

		public final void log(Throwable t)
		{
			log(MIRLogger.getLogger(), t); 
		}

		/**
		 * Rendered text with the bracketed global code in front, in the same format as the
		 * one-argument getMessage.
		 */
		public final String getMessage()
		{ 
			// no parameters

			String[] p = new String[]{};                
			return "[" + getGlobalCode() + "] " + createParameterizedText(p); 			
		}
}
/**
 * Messages of this class pass null for the parameter declarations, matching templates that have no
 * placeholders.
 */
public static final MessageInstance
EX_FAILED_TO_EXECUTE_PMREP = new MessageInstance(
		"15",
		"EX_FAILED_TO_EXECUTE_PMREP",
		"Failed to execute Informatica pmrep command.",
		null,
		"FATAL",
		null);

/**
 * Level WARNING; the argument is the rejected object path.
 */
public static final MessageInstance_String
WRN_CORRUPTED_PATH = new MessageInstance_String(
		"16",
		"WRN_CORRUPTED_PATH",
		"Corrupted object path '{0}'. Ignoring the path.",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"WARNING",
		null);

/**
 * Level WARNING rather than FATAL, unlike EX_NO_EXPORT_FOUND, which reports that nothing was
 * exported.
 */
public static final MessageInstance
WRN_OBJECT_LIST_IS_EMPTY = new MessageInstance(
		"17",
		"WRN_OBJECT_LIST_IS_EMPTY",
		"Object list is empty. Nothing to import.",
		null,
		"WARNING",
		null);

public static final MessageInstance
EX_NO_EXPORT_FOUND = new MessageInstance(
		"18",
		"EX_NO_EXPORT_FOUND",
		"No objects were exported from Informatica PowerCenter repository.",
		null,
		"FATAL",
		null);

public static final MessageInstance
WRN_PMREP_ERRORS_FOUND = new MessageInstance(
		"19",
		"WRN_PMREP_ERRORS_FOUND",
		"Execution of the pmrep completed but errors were found.",
		null,
		"WARNING",
		null);

public static final MessageInstance
ERR_CONNECTION_FAILED = new MessageInstance(
		"20",
		"ERR_CONNECTION_FAILED",
		"Informatica PowerCenter repository connection failed. Objects may not be accessible.",
		null,
		"WARNING",
		null);

public static final MessageInstance
MSG_PMREP_OUTPUT = new MessageInstance(
		"21",
		"MSG_PMREP_OUTPUT",
		"pmrep execution failed.",
		null,
		"WARNING",
		null);

/**
 * The DEBUG level separates this from MSG_LOG_LINE, which uses the same {0} template at INFO.
 */
public static final MessageInstance_String
DBG_PMREP_CMD_LINE = new MessageInstance_String(
		"22",
		"DBG_PMREP_CMD_LINE",
		"{0}",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"DEBUG",
		null);

public static final MessageInstance_String
DBG_PMREP_OUT_LINE = new MessageInstance_String(
		"23",
		"DBG_PMREP_OUT_LINE",
		"{0}",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"DEBUG",
		null);

public static final MessageInstance
ERR_MUST_SPECIFY_SECURITY_DOMAIN = new MessageInstance(
		"24",
		"ERR_MUST_SPECIFY_SECURITY_DOMAIN",
		"Missing security domain name parameter value.",
		null,
		"ERROR",
		null);

/**
 * This text and ERR_CANNOT_USE_DOAMIN_AND_GATEWAY below cover the two ways the domain and gateway
 * options can be misused: neither given, or both given.
 */
public static final MessageInstance
ERR_MUST_SPECIFY_DOMAIN_OR_GATEWAY = new MessageInstance(
		"26",
		"ERR_MUST_SPECIFY_DOMAIN_OR_GATEWAY",
		"Missing domain name or gateway host/port connectivity information.",
		null,
		"ERROR",
		null);

public static final MessageInstance
ERR_CANNOT_USE_DOAMIN_AND_GATEWAY = new MessageInstance(
		"27",
		"ERR_CANNOT_USE_DOAMIN_AND_GATEWAY",
		"Cannot use both, domain name and gateway host/port at the same time to connect. Please specify only one of them.",
		null,
		"ERROR",
		null);

/**
 * The argument is the export location that the -p option named, quoted into the text.
 */
public static final MessageInstance_String
MSG_EXPORT_DONE_WHITOUTIMPORTING = new MessageInstance_String(
		"28",
		"MSG_EXPORT_DONE_WHITOUTIMPORTING",
		"Export from Informatica repository to '{0}' completed successfully. Import has been interrupted because miscellaneous option '-p' is specified.",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"INFO",
		null);

/**
 * Message that takes one int argument, converted with String.valueOf before rendering. For
 * example, 3 becomes p = {"3"} and -1 becomes {"-1"}; every other step matches the one-String
 * class.
 */
public static class MessageInstance_int extends MessageLiteral
{	public MessageInstance_int(
			String n,
			String c,
			String t,
			TextLiteralParameter[] p,
			String l,
			PossibleCause[] causes)
		{
			super (n, c, t, p, l, causes);
		}
		/**
		 * Adds the same prefix as the other message classes.
		 */
		@Override
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }

		public final String toString(int x0)
		{ 
			// One Parameter Message

			String[] p;
			
			p = new String[1];
									
			p[0] = String.valueOf(x0);
									
			return createParameterizedText(p); 
			}

		public final LogEvent generateLogEvent(Throwable t, int x0)
		{
			String[] p;
				
			p = new String[1];
			
				p[0] = String.valueOf(x0);
					
			// create the message
			String message = createParameterizedText(p);
			
			LogEvent l = new LogEvent(message, getLevel(), getGlobalCode(), null);
			
			// Attaches the converted text form of the int, not the int itself, to the event.
			l.setParameters(p);

			if (t != null) 
				l.setStackTrace(t);
			
			return l;			
		}		
		
		public final void log(MIRLogger logger, Throwable t, int x0)
		{
			logger.log(generateLogEvent(t, x0));
		}
		
		public final void log(int x0)
		{
			log(MIRLogger.getLogger(), (Throwable)null, x0); 
		}

		public final void log(MIRLogger logger, int x0)
		{
			log(logger, (Throwable)null, x0); 
		}

		public final void log(Throwable t, int x0)
		{
			log(MIRLogger.getLogger(), t, x0); 
		}
		
		/**
		 * Bracketed code plus the rendered text. With WRN_PMREP_OUTPUT_ATTEMPT and x0 = 2, the
		 * array is {"2"}, and it fills {0} in the attempts-left template.
		 */
		public final String getMessage(int x0)
		{ 
			// One Parameter Message

			String[] p;
			
			p = new String[1];
									
			p[0] = String.valueOf(x0);
									
			return "[" + getGlobalCode() + "] " + createParameterizedText(p); 
		}

}
/**
 * Declares its one parameter with type int, matching the int-taking class it is built from.
 */
public static final MessageInstance_int
WRN_PMREP_OUTPUT_ATTEMPT = new MessageInstance_int(
		"29",
		"WRN_PMREP_OUTPUT_ATTEMPT",
		"Trying again... {0} attempts left.",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "int", "")
					},
		"WARNING",
		null);

/**
 * Level FATAL, with no arguments.
 */
public static final MessageInstance
EX_NO_CHANGES_FOUND = new MessageInstance(
		"30",
		"EX_NO_CHANGES_FOUND",
		"No changes was detected since last import from Informatica PowerCenter repository.",
		null,
		"FATAL",
		null);

/**
 * Level STATUS; the argument is inserted after the colon in the template.
 */
public static final MessageInstance_String
HARVESTING_CHANGES = new MessageInstance_String(
		"31",
		"HARVESTING_CHANGES",
		"Harvesting changes detected: {0}",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"STATUS",
		null);

/**
 * Message that takes two String arguments. Array index follows placeholder number, so swapping x0
 * and x1 at a call site swaps what appears in {0} and {1}.
 */
public static class MessageInstance_String_String extends MessageLiteral
{	public MessageInstance_String_String(
			String n,
			String c,
			String t,
			TextLiteralParameter[] p,
			String l,
			PossibleCause[] causes)
		{
			super (n, c, t, p, l, causes);
		}
		/**
		 * Adds the same prefix as the other message classes.
		 */
		@Override
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }

		public final String toString(String x0, String x1)
		{ 
			// Two Parameter Message

			String[] p;
			
			// Two slots: x0 fills index 0 and x1 fills index 1.
			p = new String[2];
									
			p[0] = x0;
									
										
			p[1] = x1;
									
			return createParameterizedText(p); 
			}

		public final LogEvent generateLogEvent(Throwable t, String x0, String x1)
		{
			String[] p;
				
			p = new String[2];
			
				p[0] = x0;
					
					p[1] = x1;
					
			// create the message
			String message = createParameterizedText(p);
			
			LogEvent l = new LogEvent(message, getLevel(), getGlobalCode(), null);
			
			// Both raw values are attached to the event, in placeholder order.
			l.setParameters(p);

			if (t != null) 
				l.setStackTrace(t);
			
			return l;			
		}		
		
		public final void log(MIRLogger logger, Throwable t, String x0, String x1)
		{
			logger.log(generateLogEvent(t, x0, x1));
		}
		
		public final void log(String x0, String x1)
		{
			log(MIRLogger.getLogger(), (Throwable)null, x0, x1); 
		}

		public final void log(MIRLogger logger, String x0, String x1)
		{
			log(logger, (Throwable)null, x0, x1); 
		}

		public final void log(Throwable t, String x0, String x1)
		{
			log(MIRLogger.getLogger(), t, x0, x1); 
		}
		
		/**
		 * Bracketed code plus the rendered two-argument text, built in the same way as
		 * toString(x0, x1).
		 */
		public final String getMessage(String x0, String x1)
		{ 
			// Two Parameter Message

			String[] p;
			
			p = new String[2];
									
			p[0] = x0;
									
										
			p[1] = x1;
									
			return "[" + getGlobalCode() + "] " + createParameterizedText(p); 
		}

}
/**
 * With ("PATH", "/opt/bin") the array is {"PATH", "/opt/bin"}, for the name and the value in the
 * template.
 */
public static final MessageInstance_String_String
MSG_LIBRARY_PATH = new MessageInstance_String_String(
		"32",
		"MSG_LIBRARY_PATH",
		"'{0}' is set to '{1}'",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", ""),
							new TextLiteralParameter("1", "String", "")
					},
		"INFO",
		null);

/**
 * No arguments; the text refers to the -p and -f miscellaneous options by name.
 */
public static final MessageInstance
ERR_P_OPTION_MUSTBEDIRECTORY = new MessageInstance(
		"33",
		"ERR_P_OPTION_MUSTBEDIRECTORY",
		"-p option's value should be a directory when -f is specified.",
		null,
		"ERROR",
		null);

public static final MessageInstance_String
MSG_PMREP_VERSION = new MessageInstance_String(
		"34",
		"MSG_PMREP_VERSION",
		"{0}",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"INFO",
		null);

/**
 * Level ERROR, although the text says the duplicate object is ignored.
 */
public static final MessageInstance_String
MSG_DUPLICATE_OBJECT = new MessageInstance_String(
		"35",
		"MSG_DUPLICATE_OBJECT",
		"Duplicate object - {0}. Ignored.",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", "")
					},
		"ERROR",
		null);

/**
 * Takes two arguments: the object name fills {0} and the description of the invalid character
 * fills {1}.
 */
public static final MessageInstance_String_String
ERR_INVALID_CHAR = new MessageInstance_String_String(
		"36",
		"ERR_INVALID_CHAR",
		"Invalid character in object name '{0}' - {1}. Object skipped.",
		new TextLiteralParameter[] {
						new TextLiteralParameter("0", "String", ""),
							new TextLiteralParameter("1", "String", "")
					},
		"ERROR",
		null);

static {
	 
	// Runs after every field initializer above, so each add receives a constructed literal; a
	// literal declared below this block would still be null when added. Each _DEFAULT literal is
	// added just before the option that uses it.
	ALL_LITERALS.add(BRIDGE_INFORMATICAPOWERCENTERREPOSITORY_IMPORT_DESCRIPTION);
	ALL_LITERALS.add(BP_INFORMATICA_DOMAIN_DEFAULT);
	((ArrayList) ALL_LITERALS).add(BP_INFORMATICA_DOMAIN);
	ALL_LITERALS.add(BP_SECURITY_DOMAIN_DEFAULT);
	((ArrayList) ALL_LITERALS).add(BP_SECURITY_DOMAIN);
	ALL_LITERALS.add(BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT);
	((ArrayList) ALL_LITERALS).add(BP_GATEWAY_HOST_NAME_OR_ADDRESS);
	ALL_LITERALS.add(BP_GATEWAY_PORT_NUMBER_DEFAULT);
	((ArrayList) ALL_LITERALS).add(BP_GATEWAY_PORT_NUMBER);
	ALL_LITERALS.add(BP_REPOSITORY_NAME_DEFAULT);
	((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_NAME);
	ALL_LITERALS.add(BP_REPOSITORY_USER_NAME_DEFAULT);
	((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_USER_NAME);
	ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD_DEFAULT);
	((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_USER_PASSWORD);
	((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED);
	((ArrayList) ALL_LITERALS).add(BP_USE_CACHE);
	ALL_LITERALS.add(BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT);
	((ArrayList) ALL_LITERALS).add(BP_PATH_TO_THE_INFORMATICA_BINARY_FILES);
	ALL_LITERALS.add(BP_FOLDER_NAME_FILTER_DEFAULT);
	((ArrayList) ALL_LITERALS).add(BP_FOLDER_NAME_FILTER);
	// The five enumeration choices are registered one by one, in addition to the enumeration that
	// groups them.
	ALL_LITERALS.add(BP_OBJECT_TYPES_ENUM_SOURCES_ONLY);
	ALL_LITERALS.add(BP_OBJECT_TYPES_ENUM_TARGETS_ONLY);
	ALL_LITERALS.add(BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS);
	ALL_LITERALS.add(BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY);
	ALL_LITERALS.add(BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS);
	((ArrayList) ALL_LITERALS).add(BP_OBJECT_TYPES_ENUM);
	((ArrayList) ALL_LITERALS).add(BP_OBJECT_TYPES);
	ALL_LITERALS.add(BP_REPOSITORY_SUBSET_DEFAULT);
	((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_SUBSET);
	((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
	((ArrayList) ALL_LITERALS).add(MSG_PROCESSING_DIRECTORY);
	((ArrayList) ALL_LITERALS).add(MSG_PROCESSING_CONTENT);
	((ArrayList) ALL_LITERALS).add(MSG_LOG_LINE);
	((ArrayList) ALL_LITERALS).add(MSG_PROCESS_EVENTLOG);
	((ArrayList) ALL_LITERALS).add(EX_CANNOT_CREATE_PMREP_SCRIPT);
	((ArrayList) ALL_LITERALS).add(WRN_FOLDER_NAME_CANT_BE_ACCESSED);
	((ArrayList) ALL_LITERALS).add(EX_FAILED_TO_EXECUTE_PMREP);
	((ArrayList) ALL_LITERALS).add(WRN_CORRUPTED_PATH);
	((ArrayList) ALL_LITERALS).add(WRN_OBJECT_LIST_IS_EMPTY);
	((ArrayList) ALL_LITERALS).add(EX_NO_EXPORT_FOUND);
	((ArrayList) ALL_LITERALS).add(WRN_PMREP_ERRORS_FOUND);
	((ArrayList) ALL_LITERALS).add(ERR_CONNECTION_FAILED);
	((ArrayList) ALL_LITERALS).add(MSG_PMREP_OUTPUT);
	((ArrayList) ALL_LITERALS).add(DBG_PMREP_CMD_LINE);
	((ArrayList) ALL_LITERALS).add(DBG_PMREP_OUT_LINE);
	((ArrayList) ALL_LITERALS).add(ERR_MUST_SPECIFY_SECURITY_DOMAIN);
	((ArrayList) ALL_LITERALS).add(ERR_MUST_SPECIFY_DOMAIN_OR_GATEWAY);
	((ArrayList) ALL_LITERALS).add(ERR_CANNOT_USE_DOAMIN_AND_GATEWAY);
	((ArrayList) ALL_LITERALS).add(MSG_EXPORT_DONE_WHITOUTIMPORTING);
	((ArrayList) ALL_LITERALS).add(WRN_PMREP_OUTPUT_ATTEMPT);
	((ArrayList) ALL_LITERALS).add(EX_NO_CHANGES_FOUND);
	((ArrayList) ALL_LITERALS).add(HARVESTING_CHANGES);
	((ArrayList) ALL_LITERALS).add(MSG_LIBRARY_PATH);
	((ArrayList) ALL_LITERALS).add(ERR_P_OPTION_MUSTBEDIRECTORY);
	((ArrayList) ALL_LITERALS).add(MSG_PMREP_VERSION);
	((ArrayList) ALL_LITERALS).add(MSG_DUPLICATE_OBJECT);
	((ArrayList) ALL_LITERALS).add(ERR_INVALID_CHAR);
	
	// The instance is created only after the list is complete, so loadLocalizations, through
	// listAllTextLiterals, can reach every literal.
	MBI_IPCR collection = new MBI_IPCR();
	collection.loadLocalizations();
}


/**
 * Returns the shared static list itself, so changes made through it affect every instance.
 */
@Override protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}

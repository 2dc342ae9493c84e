/*
 * Holds the user-facing texts of the Informatica PowerCenter import: a bridge description, bridge
 * option help texts with their defaults, and numbered log messages. Each message constant is an
 * instance of a nested class whose name fixes how many String arguments it takes: none, one, two,
 * three, four or nine. Callers use it to build the text, a bracketed message, or a LogEvent that
 * goes to a MIRLogger. The static initializer appends every constant to the shared ALL_LITERALS
 * list and then calls loadLocalizations; listAllTextLiterals hands that same list to the
 * TextLiteralsCollection parent. All message codes are qualified with the MBI_IPC prefix.
 */
package MITI.messages.MIRInformaticaPowerCenter;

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
 * Only static constants and small per-arity wrapper classes live here. The one instance method the
 * class itself adds beyond accessors is reached through the throwaway object created at the end of
 * the static initializer.
 */
public class MBI_IPC extends TextLiteralsCollection
{
	/**
	 * Shared by every instance, because listAllTextLiterals returns this same static list. It is
	 * declared before all constants, so it already exists when the static initializer fills it. A
	 * constant declared here but never added to it is left out of what listAllTextLiterals
	 * reports.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
	/**
	 * Plain text entry with no arguments, used for the bridge description, the format name and the
	 * option defaults.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		/**
		 * Forwards the id, name, symbol text and parameter array unchanged to
		 * ParameterizedTextLiteral. Every TextInstance in this class passes null as the parameter
		 * array.
		 */
		public TextInstance( String idStr , String name , String symbol ,  TextLiteralParameter[] parameters ) { super ( idStr,  name ,  symbol ,  parameters ); }
		/**
		 * Final, so no subclass can change it. It builds the text with an empty argument array,
		 * which fits symbols that contain no {n} markers.
		 */
		public final String toString()
		{
			return createParameterizedText(new String[]{});
		}
	}
	/**
	 * The parent collection reads the literals through this override. It returns the live static
	 * list rather than a copy, so anything that changes the returned list changes it for every
	 * caller.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
 	/**
 	 * Every message class in this file builds its getGlobalCode from this value through prefix(),
 	 * so changing it changes every code the bridge logs.
 	 */
 	private static final String PREFIX = "MBI_IPC"; 
	/**
	 * Static, so the nested message classes can call it without an MBI_IPC instance.
	 */
	public  static String prefix() {return PREFIX; }
	/**
	 * Instance form of prefix() for code that only holds a TextLiteralsCollection reference; both
	 * forms return the same constant.
	 */
	public String getPrefix() { return prefix(); }
	/**
	 * Returns a fixed identifier that differs from the MBI_IPC prefix. Unlike getPrefix it is
	 * protected, so it is meant for the parent class and subclasses only.
	 */
	protected String getDocumentId()  {return "MIRInformaticaPowerCenterImport"; }
 	/**
 	 * Long multi-paragraph help text built by string concatenation; the "\n\n" sequences separate
 	 * paragraphs. The string id given here is a word rather than a number, unlike the message ids,
 	 * and the parameter array is null, so toString formats it with no arguments.
 	 */
 	public static final TextInstance BRIDGE_INFORMATICAPOWERCENTER_IMPORT_DESCRIPTION = new TextInstance( "InformaticaPowerCenterImportDescription","BRIDGE_INFORMATICAPOWERCENTER_IMPORT_DESCRIPTION",
		"This bridge imports Informatica PowerCenter metadata objects from an XML file exported from Informatica.\n\n" +
		"\n" +
		"Note about completeness of the Metadata Import for Lineage Presenation.\n\n" +
		"When one asks for a lineage of a data warehouse column, one expects to get an answer reflecting the run-time reality of the whole ETL process (execution plan). The process can involve multiple source systems, multiple phases, and multiple increments.\n\n" +
		"In the case of Informatica, an ETL process executes workflows. A workflow can be executed many times with different parameters, but not every type of parameters affect lineage. Connectivity or SQL overwrite parameters that change sources or targets that affect lineage. Date parameters that control incremental loading do not affect lineage.\n\n" +
		"The Informatica repository stores workflows in folders. The Informatica folder structure can be aligned with execution process structure, but does not have to.\n\n" +
		"It is recommended that one should import Informatica metadata according to the ETL execution process.  In order to do so, please consult with the data warehouse/ETL architect/administrator to find out a list of all workflow and corresponding parameters that make up the whole ETL process.\n\n" +
		"Included in this analysis may be:\n" +
		"\n- multiple source systems - a single-source execution plan extracts data from a single instance of a single source system. A multi-source execution plan extracts data from multiple instances of the same source system, (Homogeneous) or multiple instances of dissimilar source systems (Heterogeneous). For example, a business might have an instance of ERP in one location and time zone and another instance of the same ERP in another location and time zone (Homogeneous). Or a business might have an instance of CRM in one location, an instance of ERP in another location, and a second instance of the ERP in yet a third location (Heterogeneous).\n\n"+
		"- multiple phases - extraction, loading, post-proccesing\n\n" +
		"- multiple increments - full, incremental and micro loads\n" +
		"\n" +
		"\n" +
		"SUPPORT\n" +
		"Q: How do I provide metadata to the support team to reproduce an issue?\n" +
		"\n" +
		"Create a backup of the Informatica PowerCenter metadata you are trying to import by using the pmrep command on the command line on a machine that has a full client installation of Informatica PowerCenter and is able to connect to the repository.\n" +
		"\n" +
		"- Open a command line window on the app server and go to the directory where pmrep.exe is (same as for the 'Path to the Informatica binary files' parameter for the bridge)\n" +
		"\n" +
		"- Enter the following commands:\n" +
		"  - pmrep.exe\n" +
		"  - connect -r Repo_name -n user_name -x password -h host -o port \n" +
		"      where these variables match the entries in the bridge for the PowerCenter Repository connection \n" +
		"  - backup -o c:\\temp\\InfaBackup.dat \n" +
		"\n" +
		"The backup file is written to the Informatica PowerCenter Server and may be retrieved there. \n" +
		"\n" +
		""
		, 
		null);
	/**
	 * Passed as the last constructor argument of BP_FILE below. It is registered in ALL_LITERALS
	 * on its own, separately from the option that uses it.
	 */
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance( "BP_FILE_DEFAULT" , "BP_FILE_DEFAULT" , "",  null  );
	/**
	 * The arguments are an id, a name, three short labels, the help text, a null, and the
	 * BP_FILE_DEFAULT text instance. The help text describes the XML export that this option
	 * points to.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(  "BP_FILE","BP_FILE","File","File","File","The bridge uses an XML file generated using Informatica PowerCenter object export. \n" +
		"\n" +
		"For example, to export one or more objects using PowerCenter Designer or Repository Manager into an XML file:\n" +
		"        1. Start the PowerCenter tool.\n" +
		"        2. Browse the repository and select the objects to be exported\n" +
		"        3. Choose 'Export Objects...' from the 'Repository' menu.\n" +
		"        4. Export the selected objects into an XML file.\n"+
		"\n"+
		"For more details about exporting and importing objects, see 'Exporting and Importing Objects' in the Informatica Repository Guide.\n" +
		"\n" +
		"This bridge will use the generated XML file as input.\n" +
		"\n" +
		"" ,  null  
		,
		BP_FILE_DEFAULT);
	/**
	 * Paired with BP_VARIABLE_VALUES_DIR in the same way that BP_FILE_DEFAULT is paired with
	 * BP_FILE.
	 */
	public static final TextInstance BP_VARIABLE_VALUES_DIR_DEFAULT = new TextInstance( "BP_VARIABLE_VALUES_DIR_DEFAULT" , "BP_VARIABLE_VALUES_DIR_DEFAULT" , "",  null  );
	/**
	 * The help text spells out the lookup order for substitution values: first the session path,
	 * then the workflow path, then a per-workflow file under this directory, then the root
	 * parameters.prm. It also covers group headers and the Connection.[name].DBTYPE, ALIAS and
	 * SCHEMA keys. MSG_PARSE_ERROR_ODBC points users back to the DBTYPE key described here.
	 */
	public static final BridgeOptionLiteral BP_VARIABLE_VALUES_DIR = new BridgeOptionLiteral(  "BP_VARIABLE_VALUES_DIR","BP_VARIABLE_VALUES_DIR","Parameter files directory","Parameter files directory","Directory","Directory containing Informatica PowerCenter parameters file(s). For detailed information about parameters files, please see the product documentation.\n" +
		"\n" +
		"\n" +
		"Informatica uses substitution parameters that are substituted with values at ETL execution (runtime).  Just like Informatica itself, the bridge looks for these values in parameter files available to the bridge.  This bridge parameter should be given a directory name, which is the root directory for all of these parameters files.\n" +
		"\n" +
		"If the bridge cannot find a name=value pair for a given substitution parameter, the bridge will generally fail to parse the metadata correctly and report warnings and errors accordingly. It will also report the name of the undefined substitution parameter. \n" +
		"There are several ways in which to define substitution parameters and place the parameter files in the directory referred to here:\n" +
		"- If you are importing one workflow that uses a parameter file please name it 'parameters.prm' and place the file in the directory.\n" +
		"\n" +
		"- If you are importing multiple workflows that re-use the same parameter file please name it 'parameters.prm' and place it in the directory.\n" +
		"\n" +
		"- If you are importing multiple workflows that use different parameter files please place these files under the directory in sub-directories. Each parameter file has a name of the workflow that uses it (with extension '.prm') and is placed in a sub-directory that has a name of the workflow's repository folder.\n" +
		"\n" +
		"\n" +
		"Path Prefix:\n" +
		"You can use a special substitution parameter (look at the variable definition section below) '$Static_Directory_Prefix@@' to prefix any relative paths for your parameter files. For example, if your session refers to a parameter file 'folder/subfolder/param.txt', then when this variable is defined, MIMB will prefix the value to the relative path and try to find the parameter file. You can also use this special substitution parameter to resolve any files, only if your Informatica server is running on Unix and the parameter files are based on Unix absolute paths. For example, if your parameter files are being referred to as '/opt/params/param.txt', then you can create this directory structure on the windows machine and specify the top directory as the value for the special substitution parameter '$Static_Directory_Prefix@@'.\n" +
		"\n" +
		"Groups: One may place group headers in the parameters.prm file in order to specify context for a name=value pair. Examples of groups:\n" +
		"[Global] - applies to all objects in the import.\n" +
		"[folder name.WF:workflow name.ST:session name] - applies to a specified session task in the specified workflow.\n" +
		"[folder name.WF:workflow name.WT:worklet name.ST:session name] - applies to a specified session tasks from a specified worklet in a specified workflow. If session path has more than one worklet, use additional '.WT:worklet' constructs.\n" +
		"[folder name.session name] - applies to all sessions in the specified folder.\n" +
		"[folder name.workflow name] - applies to all workflows in the specified folder.\n" +
		"[session name] - applies to all sessions with specified name.\n" +
		"\n" +
		"Examples of global vs. local group context:\n" +
		"- Defines source connection 'src1' name as 'customer_source_DB' for all imported objects:\n" +
		"[Global]\n" +
		"$DBConnection_src1=customer_source_DB\n" +
		"\n" +
		"- Defines variable 'MyVar' value for session task 'session1' in the worklet 'task1' of the workflow 'WF1' in the folder 'Folder1':\n" +
		"[Folder1.WF:WF1.WT:task1.ST:session1]\n" +
		"$$MyVar=TEST\n" +
		"\n" +
		"\n" +
		"The bridge looks for substitution parameter values in the following order:\n" +
		"1.) If a session in Informatica actually has defined a specific substitution parameter pathname, then the bridge first looks for that file and if found looks for that substitution parameter name and value\n" +
		"2.) Otherwise, if a workflow in Informatica actually has defined a specific substitution parameter pathname, then the bridge first looks for that file and if found looks for that substitution parameter name and value\n" +
		"3.) Otherwise, if there is a pathname in the directory specified here that matches the name of the workflow, the bridge then  looks for that substitution parameter name and value. It works its way 'up' the directory stucture (to a more general context) until it finds that substitution parameter name and value.  One may specify a group in this file to apply name=value pairs to specific sessions.\n" +
		"4.) Otherwise, if there is still not value assigned, the bridge looks in the parameters.prm file in the directory specified here for the substitution parameter name and value.\n" +
		"\n" +
		"\n" +
		"When the bridge reports that a particular substitution parameter value is not found, this situation may occur when either:\n" +
		"- You have not collected all of the proper parameter files used by Informatica when executing ETL\n" +
		"- There are additional substitution parameter assignments made globally through environment variables to Informatica when executing ETL.\n" +
		"\n" +
		"Obviously, if it is the first case, you should obtain the correct set of parameter files and not try to reproduce these assignments by hand. However, in the second case, here is the process one should follow to address this situation:\n" +
		"1.) Add the substitution parameter name=value pair to the parameters.prm file in the directory specified here.  This value will then apply globally  but be overridden if that same substitution parameter is defined in a narrower context.  Hence, it will address the missing substitution parameter issue but not disturb already defined values.\n" +
		"2.) If you need to provide different values depending upon the context (say different workflows have different substitution values),   add the substitution parameter name=value pair in a group (see above). This value will then apply only to the context defined in the group header, but again will be overridden if that same substitution parameter is defined in a narrower context. Hence, it will address the missing substitution parameter  issue but not disturb already defined values.\n" +
		"3.) If you need to provide different values depending upon the context (say different workflows have different substitution values), you may also add the substitution parameter name=value pair in a file in the sub-directory structure for that context. Again, this value will then apply only to the  context where you placed this name=value pair, however it is given precedence over any name=value pairs defined in a group in the root  parameters.prm file. Hence, it will address the missing substitution parameter issue and be the value substituted, unless the session in Informatica was defined with a specific pathname for the substitution parameters.\n" +
		"4.) There should be no need to update the files at pathnames defined within Informatica for specific sessions, as these should be collected properly and made available to the bridge.\n" +
		"\n" +
		"\n" +
		"Connection types:\n" +
		"You can define target DB types for the a connection (that is not properly defined in Informatica) with a substitution parameter name like:\n" +
		"  Connection.[name].DBTYPE\n" +
		"\n" +
		"For example if a connection with the name 'ODBC_Connections' is assigned the Oracle database type at runtime, you can use the 'DBTYPE' name=value pair (in this case the bridge will know that 'ODBC_Connection' is of type Oracle and will use the proper handler to parse its metadata):\n" +
		"  Connection.ODBC_Connection.DBTYPE=ORACLE\n" +
		"\n" +
		"The database type is case insensitive. The list of possible values: Oracle,ODBC,Netezza,Microsoft SQL Server,DB2,Sybase,Informix,SAP BW, SAP R/3,Teradata. \n" +
		"\n" +
		"Aliases:\n" +
		"When you know that two connections with different names target the same data in a database, one may use an 'ALIAS' to tell the bridge to treat them as the same data source in the lineage like this:\n" +
		"  Connection.ODBC_Connection.ALIAS=oracleDB\n" +
		"  Connection.Oracle_Connection.ALIAS=oracleDB\n" +
		"with these definitions, the names of the specified connections will be replaced with 'oracleDB' on runtime and linages will be computed accordingly. \n" +
		"\n" +
		"Schemas:\n" +
		"You can override default schema for connection with 'SCHEMA':\n" +
		"  Connection.DB_Conn.SCHEMA=dbo\n" +
		"empty schema for DB_Conn will be replaced with 'dbo' in this case. " +
		"",  null  
		,
		BP_VARIABLE_VALUES_DIR_DEFAULT);
	/**
	 * Unlike BP_FILE and BP_VARIABLE_VALUES_DIR, this option and BP_MISCELLANEOUS pass null where
	 * those two pass a *_DEFAULT text instance.
	 */
	public static final BridgeOptionLiteral BP_CACHE_ID = new BridgeOptionLiteral(  "BP_CACHE_ID","BP_CACHE_ID","CacheId","CacheId","String","Cache Id using by repository and file bridges" ,  null  
		,
		null);
	/**
	 * The help lists the -e, -i, -cpd, -v, -m and -j switches. ERROR_INVALID_XML_CHAR later tells
	 * users to set -i here, so the two texts must stay consistent if the switch is renamed.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(  "BP_MISCELLANEOUS","BP_MISCELLANEOUS","Miscellaneous","Miscellaneous","String","Specify miscellaneous options identified with a -letter and value.\n" +
		"\n" +
		"For example, -l -c -m 4G -j -Dname=value -Xms1G\n" +
		" \n" +
		"-e allow any parameter file extensions. By default .TXT and .PRM file extensions for \"Parameter files directory\" are supported.\n" +
		" -i remove illegal xml characters.\n" +
		"-cpd disable Cartesian product lineage for custom transformations with no port dependencies.\n" +
		" \n" +
		"-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
		"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
		" -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" +
		" " ,  null  
		,
		null);
	/**
	 * Wrapper for messages with exactly two String arguments. Every overload routes through
	 * generateLogEvent, so the text, the level, the code and the raw values stay consistent
	 * between logging and getMessage.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		/**
		 * Forwards all six values to MessageLiteral. The level string, for example "WARNING" or
		 * "DEBUG", is what getLevel later returns into each LogEvent; every constant in this file
		 * passes null for the causes.
		 */
		public MessageInstance_String_String( String idStr , String name , String symbol ,  TextLiteralParameter[] parameters , String level, PossibleCause[] causes ) { super ( idStr,  name ,  symbol ,  parameters , level , causes ); }
		/**
		 * Prepends prefix() and an underscore to the inherited code. For example, an inherited
		 * code of 6 would become MBI_IPC_6. Each per-arity class repeats this override, so all of
		 * them share the same scheme.
		 */
		public String getGlobalCode() { return prefix() + "_" + super.getGlobalCode(); }
		/**
		 * The arguments go into the array in order, which matches the parameter ids "0" and "1"
		 * and the {0} and {1} markers in the symbols that use this class.
		 */
		public final String toString(String _0,String _1)
		{
			return createParameterizedText(new String[]{_0,_1});
		}
		/**
		 * Builds the event from the formatted text, the level and the qualified code, with null as
		 * the fourth constructor argument. It then also stores the raw argument values, so the
		 * event carries both the merged text and the separate inputs.
		 */
		public final LogEvent generateLogEvent(Throwable t, String _0,String _1)
		{
			LogEvent event = new LogEvent(toString(_0,_1),this.getLevel(), this.getGlobalCode(), null);
			event.setParameters(new String[]{_0,_1});
			// The stack trace is attached only when a Throwable is given. Every log overload
			// without a Throwable parameter passes null, so those events never carry one.
			if (t!=null) event.setStackTrace(t);
			return event;
		}
		/**
		 * All other log overloads end up here. The given MIRLogger receives one fully built event
		 * per call.
		 */
		public final void log(MIRLogger l, Throwable t,String _0,String _1)
		{
			l.log(generateLogEvent(t,_0,_1));
		}
		/**
		 * Uses MIRLogger.getLogger() and no Throwable. It is the shortest way to emit, for
		 * example, MSG_PROCESSING_OBJECT.log(kind, name).
		 */
		public final void log(String _0,String _1)
		{
			log(MIRLogger.getLogger(), null,_0,_1);
		}
		/**
		 * Same as the default-logger form, but sends the event to a caller-supplied MIRLogger.
		 */
		public final void log(MIRLogger l, String _0,String _1)
		{
			log(l, null,_0,_1);
		}
		/**
		 * Default logger plus a Throwable, for logging from a catch block without choosing a
		 * logger.
		 */
		public final void log(Throwable t,String _0,String _1)
		{
			log(MIRLogger.getLogger(), t,_0,_1);
		}
		/**
		 * Returns text in the form "[code] text". It formats the text itself rather than calling
		 * toString, and it builds no LogEvent, so nothing is logged. This suits exception messages
		 * or UI text.
		 */
		public final String getMessage( String _0, String _1)
		{
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[]{_0,_1});
		}
	}
	/**
	 * One-argument variant; it matches the two-argument class member for member, only with a
	 * single-element array.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String( String idStr , String name , String symbol ,  TextLiteralParameter[] parameters , String level, PossibleCause[] causes ) { super ( idStr,  name ,  symbol ,  parameters , level , causes ); }
		/**
		 * Same prefixing rule as the other message classes, so codes from every arity share the
		 * MBI_IPC_ form.
		 */
		public String getGlobalCode() { return prefix() + "_" + super.getGlobalCode(); }
		public final String toString(String _0)
		{
			return createParameterizedText(new String[]{_0});
		}
		/**
		 * Stores a one-element parameter array next to the formatted text. A null argument is
		 * stored as a null array element, because the code performs no check.
		 */
		public final LogEvent generateLogEvent(Throwable t, String _0)
		{
			LogEvent event = new LogEvent(toString(_0),this.getLevel(), this.getGlobalCode(), null);
			event.setParameters(new String[]{_0});
			if (t!=null) event.setStackTrace(t);
			return event;
		}
		public final void log(MIRLogger l, Throwable t,String _0)
		{
			l.log(generateLogEvent(t,_0));
		}
		public final void log(String _0)
		{
			log(MIRLogger.getLogger(), null,_0);
		}
		public final void log(MIRLogger l, String _0)
		{
			log(l, null,_0);
		}
		public final void log(Throwable t,String _0)
		{
			log(MIRLogger.getLogger(), t,_0);
		}
		/**
		 * For ERR_VARS_DIR_NOT_FOUND and a directory argument, this yields the bracketed code
		 * followed by the "Parameter files directory does not exist" sentence with the path
		 * quoted.
		 */
		public final String getMessage( String _0)
		{
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[]{_0});
		}
	}
	/**
	 * The id "1" is the number the qualified code is built from, through getGlobalCode. The two
	 * TextLiteralParameter entries declare ids "0" and "1", matching the {0} and {1} markers in
	 * the symbol.
	 */
	public static final MessageInstance_String_String WRN_UNKNOWN_PROPERTY_VALUE = new MessageInstance_String_String( "1" , "WRN_UNKNOWN_PROPERTY_VALUE" , "The property '{0}' has an unknown value '{1}'. Ignoring it." ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "WARNING" ,
		null);
	/**
	 * A STATUS-level message that takes one argument, the file shown in quotes after "Parsing XML
	 * file".
	 */
	public static final MessageInstance_String MSG_PARSING_FILE = new MessageInstance_String( "2" , "MSG_PARSING_FILE" , "Parsing XML file '{0}'..." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
		} , "STATUS" ,
		null);
	/**
	 * The only constant here at FATAL level; the others use STATUS, DEBUG, INFO, WARNING or ERROR.
	 */
	public static final MessageInstance_String ERR_NOT_POWERCENTER_FILE = new MessageInstance_String( "4" , "ERR_NOT_POWERCENTER_FILE" , "File '{0}' is not Informatica PowerCenter XML" ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
		} , "FATAL" ,
		null);
	/**
	 * The zero-argument variant. Unlike the others, its generateLogEvent never calls
	 * setParameters, so its events carry no parameter array.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance( String idStr , String name , String symbol ,  TextLiteralParameter[] parameters , String level, PossibleCause[] causes ) { super ( idStr,  name ,  symbol ,  parameters , level , causes ); }
		public String getGlobalCode() { return prefix() + "_" + super.getGlobalCode(); }
		/**
		 * The argument array is empty because its only user, MSG_JAVAPROCESSING_MODEL, has a fixed
		 * symbol and a null parameter list.
		 */
		public final String toString()
		{
			return createParameterizedText(new String[]{});
		}
		/**
		 * The event holds the fixed text, the level and the qualified code; the stack trace is
		 * added only for a non-null Throwable, as in the other arities.
		 */
		public final LogEvent generateLogEvent(Throwable t)
		{
			LogEvent event = new LogEvent(toString(),this.getLevel(), this.getGlobalCode(), null);
			if (t!=null) event.setStackTrace(t);
			return event;
		}
		public final void log(MIRLogger l, Throwable t)
		{
			l.log(generateLogEvent(t));
		}
		public final void log()
		{
			log(MIRLogger.getLogger(), null);
		}
		public final void log(MIRLogger l)
		{
			log(l, null);
		}
		public final void log(Throwable t)
		{
			log(MIRLogger.getLogger(), t);
		}
		/**
		 * Gives the same "[code] text" form as the other arities; with no arguments, the result is
		 * fixed for a given code and text.
		 */
		public final String getMessage()
		{
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[]{});
		}
	}
	/**
	 * One of only two message constants that pass null instead of a TextLiteralParameter array; it
	 * is used through MessageInstance, which never supplies arguments.
	 */
	public static final MessageInstance MSG_JAVAPROCESSING_MODEL = new MessageInstance( "5" , "MSG_JAVAPROCESSING_MODEL" , "Processing Model..." ,  null , "STATUS" ,
		null);
	/**
	 * DEBUG level: the first argument is the object kind and the second its name, giving for
	 * instance "Processing mapping 'm_load'...".
	 */
	public static final MessageInstance_String_String MSG_PROCESSING_OBJECT = new MessageInstance_String_String( "6" , "MSG_PROCESSING_OBJECT" , "Processing {0} '{1}'..." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "DEBUG" ,
		null);
	/**
	 * Two arguments: the table holding the foreign key, then the primary key it failed to match.
	 * It is logged as a WARNING because the key is skipped rather than the import being stopped.
	 */
	public static final MessageInstance_String_String WRN_CANNOT_ACCEPT_FK = new MessageInstance_String_String( "20" , "WRN_CANNOT_ACCEPT_FK" , "Foreign key in table '{0}' is not matching primary key '{1}'. Foreign key is not imported." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "WARNING" ,
		null);
	/**
	 * Three-argument variant with the same structure; its array order maps to ids "0" to "2".
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String( String idStr , String name , String symbol ,  TextLiteralParameter[] parameters , String level, PossibleCause[] causes ) { super ( idStr,  name ,  symbol ,  parameters , level , causes ); }
		public String getGlobalCode() { return prefix() + "_" + super.getGlobalCode(); }
		public final String toString(String _0,String _1,String _2)
		{
			return createParameterizedText(new String[]{_0,_1,_2});
		}
		/**
		 * Stores the three raw values in the same order as they appear in the formatted text, so a
		 * consumer of the event can recover each value by position.
		 */
		public final LogEvent generateLogEvent(Throwable t, String _0,String _1,String _2)
		{
			LogEvent event = new LogEvent(toString(_0,_1,_2),this.getLevel(), this.getGlobalCode(), null);
			event.setParameters(new String[]{_0,_1,_2});
			if (t!=null) event.setStackTrace(t);
			return event;
		}
		public final void log(MIRLogger l, Throwable t,String _0,String _1,String _2)
		{
			l.log(generateLogEvent(t,_0,_1,_2));
		}
		public final void log(String _0,String _1,String _2)
		{
			log(MIRLogger.getLogger(), null,_0,_1,_2);
		}
		public final void log(MIRLogger l, String _0,String _1,String _2)
		{
			log(l, null,_0,_1,_2);
		}
		public final void log(Throwable t,String _0,String _1,String _2)
		{
			log(MIRLogger.getLogger(), t,_0,_1,_2);
		}
		public final String getMessage( String _0, String _1, String _2)
		{
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[]{_0,_1,_2});
		}
	}
	/**
	 * The symbol joins the first two arguments with a dot, so passing a table and an index name
	 * gives 'table.index', while the third argument names the missing field.
	 */
	public static final MessageInstance_String_String_String WRN_INCONSISTENT_INDEX_FIELD = new MessageInstance_String_String_String( "21" , "WRN_INCONSISTENT_INDEX_FIELD" , "Inconsistent index '{0}.{1}' definition. Index field '{2}' is not found." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
			,
			new TextLiteralParameter ("2" , "String" , "")
		} , "WARNING" ,
		null);
	/**
	 * A TextInstance with a numeric id, "22", in the same numbering as the messages, while the
	 * description above uses a word id.
	 */
	public static final TextInstance BRIDGE_FORMAT_NAME = new TextInstance( "22" , "BRIDGE_FORMAT_NAME" , "Informatica Export XML",  null  );
	/**
	 * The symbol states the fallback, using the 'undefined' type, so the caller must actually
	 * apply that fallback for the warning to be accurate.
	 */
	public static final MessageInstance_String WRN_UNSUPPORTED_TRANSFORMATION_TYPE = new MessageInstance_String( "23" , "WRN_UNSUPPORTED_TRANSFORMATION_TYPE" , "Unsupported transformation type '{0}'. Using 'undefined' type instead." ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "WARNING" ,
		null);
	/**
	 * ERROR level. The single argument is the path given in the BP_VARIABLE_VALUES_DIR option.
	 */
	public static final MessageInstance_String ERR_VARS_DIR_NOT_FOUND = new MessageInstance_String( "26" , "ERR_VARS_DIR_NOT_FOUND" , "Parameter files directory does not exist: '{0}'" ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "ERROR" ,
		null);
	public static final MessageInstance_String MSG_PROCESSING_FOLDER = new MessageInstance_String( "27" , "MSG_PROCESSING_FOLDER" , "Processing folder '{0}'..." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
		} , "STATUS" ,
		null);
	public static final MessageInstance_String ERR_CANNOT_FIND_SHORTCUT_FOLDER = new MessageInstance_String( "33" , "ERR_CANNOT_FIND_SHORTCUT_FOLDER" , "Cannot find folder '{0}' referred in a shortcut. Source metadata is not consistent." ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "ERROR" ,
		null);
	/**
	 * The doubled backslashes are Java escapes, so the text shows single backslashes between
	 * folder, type and name, for example 'F1\Source\S1'.
	 */
	public static final MessageInstance_String_String_String ERR_CANNOT_FIND_SHORTCUT_OBJECT = new MessageInstance_String_String_String( "34" , "ERR_CANNOT_FIND_SHORTCUT_OBJECT" , "Cannot find object '{0}\\{1}\\{2}' referred in a shortcut. Source metadata is not consistent." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
			,
			new TextLiteralParameter ("2" , "String" , "")
		} , "ERROR" ,
		null);
	public static final MessageInstance_String_String ERR_CANNOT_PROCESS_CONNECTOR = new MessageInstance_String_String( "36" , "ERR_CANNOT_PROCESS_CONNECTOR" , "Cannot find connector reference to '{0}\\{1}'. Import metadata is not consistent." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "ERROR" ,
		null);
	public static final MessageInstance_String ERR_CANNOT_FIND_SESSION = new MessageInstance_String( "37" , "ERR_CANNOT_FIND_SESSION" , "Cannot find session for task instance '{0}'. Import metadata is not consistent." ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "ERROR" ,
		null);
	/**
	 * Four-argument variant, used here only by WRN_PK_FIELD_IS_MISSING.
	 */
	public static class MessageInstance_String_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String_String( String idStr , String name , String symbol ,  TextLiteralParameter[] parameters , String level, PossibleCause[] causes ) { super ( idStr,  name ,  symbol ,  parameters , level , causes ); }
		public String getGlobalCode() { return prefix() + "_" + super.getGlobalCode(); }
		public final String toString(String _0,String _1,String _2,String _3)
		{
			return createParameterizedText(new String[]{_0,_1,_2,_3});
		}
		public final LogEvent generateLogEvent(Throwable t, String _0,String _1,String _2,String _3)
		{
			LogEvent event = new LogEvent(toString(_0,_1,_2,_3),this.getLevel(), this.getGlobalCode(), null);
			event.setParameters(new String[]{_0,_1,_2,_3});
			if (t!=null) event.setStackTrace(t);
			return event;
		}
		public final void log(MIRLogger l, Throwable t,String _0,String _1,String _2,String _3)
		{
			l.log(generateLogEvent(t,_0,_1,_2,_3));
		}
		public final void log(String _0,String _1,String _2,String _3)
		{
			log(MIRLogger.getLogger(), null,_0,_1,_2,_3);
		}
		public final void log(MIRLogger l, String _0,String _1,String _2,String _3)
		{
			log(l, null,_0,_1,_2,_3);
		}
		public final void log(Throwable t,String _0,String _1,String _2,String _3)
		{
			log(MIRLogger.getLogger(), t,_0,_1,_2,_3);
		}
		public final String getMessage( String _0, String _1, String _2, String _3)
		{
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[]{_0,_1,_2,_3});
		}
	}
	/**
	 * The arguments pair up as table and field for the primary key side and then for the foreign
	 * key side, giving text such as 'T1.ID' and 'T2.T1_ID'.
	 */
	public static final MessageInstance_String_String_String_String WRN_PK_FIELD_IS_MISSING = new MessageInstance_String_String_String_String( "43" , "WRN_PK_FIELD_IS_MISSING" , "Primary key field '{0}.{1}' for foreign key field '{2}.{3}' is missing. Import metadata is not consistent." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
			,
			new TextLiteralParameter ("2" , "String" , "")
			,
			new TextLiteralParameter ("3" , "String" , "")
		} , "WARNING" ,
		null);
	public static final MessageInstance_String ERR_MISSING_TRANSFORMATION_ELEMENT = new MessageInstance_String( "44" , "ERR_MISSING_TRANSFORMATION_ELEMENT" , "Missing transformation element for instance '{0}'. Import metadata is not consistent." ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "ERROR" ,
		null);
	public static final MessageInstance_String ERR_CORRUPTED_MAPPLET = new MessageInstance_String( "45" , "ERR_CORRUPTED_MAPPLET" , "Corrupted mapplet '{0}' definition." ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "ERROR" ,
		null);
	public static final MessageInstance_String ERR_CANT_FIND_REFERENCED_OBJECT = new MessageInstance_String( "46" , "ERR_CANT_FIND_REFERENCED_OBJECT" , "Cannot find referenced object: '{0}'. Import metadata is not consistent." ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "ERROR" ,
		null);
	public static final MessageInstance_String ERR_CORRUPTED_UNION_TRANSFORMATION = new MessageInstance_String( "47" , "ERR_CORRUPTED_UNION_TRANSFORMATION" , "Union transformation '{0}' metadata is corrupted in the Informatica object import/export XML file. Please contact Informatica tech support to resolve the issue." ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "ERROR" ,
		null);
	public static final MessageInstance_String_String WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS = new MessageInstance_String_String( "48" , "WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS" , "Found unsupported database connection type in parameter '{0}': '{1}'" ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "WARNING" ,
		null);
	public static final MessageInstance_String MSG_LOCATING_PARAMETER_FILE = new MessageInstance_String( "49" , "MSG_LOCATING_PARAMETER_FILE" , "Trying to find parameter file: '{0}'" ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "INFO" ,
		null);
	public static final MessageInstance_String MSG_FOUND_PARAMETER_FILE = new MessageInstance_String( "50" , "MSG_FOUND_PARAMETER_FILE" , "Found parameter file at: '{0}'" ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "INFO" ,
		null);
	public static final MessageInstance_String_String WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY = new MessageInstance_String_String( "51" , "WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY" , "Unsupported database connection type '{0}' for connection '{1}' was ignored. Default was applied instead." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "WARNING" ,
		null);
	public static final MessageInstance_String_String MSG_NOTFOUND_PARAMETER_FILE = new MessageInstance_String_String( "52" , "MSG_NOTFOUND_PARAMETER_FILE" , "Cannot find parameter file at: '{0}'.  object: '{1}'" ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "WARNING" ,
		null);
	public static final MessageInstance_String_String MSG_RESOLVED_PARAMETER_FILE = new MessageInstance_String_String( "53" , "MSG_RESOLVED_PARAMETER_FILE" , "Parameter file at: '{0}' resolved to '{1}'" ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "INFO" ,
		null);
	/**
	 * The symbol uses {0} twice, once in the description and once inside the suggested
	 * CONNECTION.{0}.DBTYPE line, yet only two parameters are declared. The caller passes the
	 * connection name once and it appears in both places.
	 */
	public static final MessageInstance_String_String MSG_PARSE_ERROR_ODBC = new MessageInstance_String_String( "54" , "MSG_PARSE_ERROR_ODBC" , "Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s). Try to resolve them by specifying appropriate database type in the parameter file (e.g. CONNECTION.{0}.DBTYPE=Teradata)" ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "ERROR" ,
		null);
	/**
	 * Same two arguments as MSG_PARSE_ERROR_ODBC, the connection and an error count passed as a
	 * String, but without the DBTYPE hint.
	 */
	public static final MessageInstance_String_String MSG_PARSE_ERROR = new MessageInstance_String_String( "55" , "MSG_PARSE_ERROR" , "Connection '{0}' encountered {1} expression parsing errors." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "ERROR" ,
		null);
	/**
	 * The three arguments are what was applied, then the old version and then the new version.
	 */
	public static final MessageInstance_String_String_String HARVESTING_USE_NEW = new MessageInstance_String_String_String( "57" , "HARVESTING_USE_NEW" , "Harvesting new content applied: {0}. Versions old - {1}, new - {2}." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
			,
			new TextLiteralParameter ("2" , "String" , "")
		} , "INFO" ,
		null);
	public static final MessageInstance_String_String_String WRN_DUPLICATE_OBJECT = new MessageInstance_String_String_String( "58" , "WRN_DUPLICATE_OBJECT" , "Duplicate object '{0}' of type '{1}' found in {2}. Ignoring..." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
			,
			new TextLiteralParameter ("2" , "String" , "")
		} , "WARNING" ,
		null);
	/**
	 * DEBUG level, with the symbol made only of the two arguments, so the caller supplies all of
	 * the wording.
	 */
	public static final MessageInstance_String_String DEBUG_LINE = new MessageInstance_String_String( "59" , "DEBUG_LINE" , "{0} '{1}'" ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "DEBUG" ,
		null);
	public static final MessageInstance_String_String ERROR_IMPORT_OBJECT = new MessageInstance_String_String( "60" , "ERROR_IMPORT_OBJECT" , "Failed to import '{0}': '{1}'." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "ERROR" ,
		null);
	public static final MessageInstance_String ERROR_INVALID_XML_CHAR = new MessageInstance_String( "61" , "ERROR_INVALID_XML_CHAR" , "The source file contains one or more invalid XML character(s). Please specify -i option in the Miscellaneous parameter to replace them. '{0}'" ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "ERROR" ,
		null);
	/**
	 * Shares its symbol pattern with DEBUG_LINE but is logged at ERROR level. Its id and code also
	 * differ, so a log filter can tell the two apart.
	 */
	public static final MessageInstance_String_String DEBUG_ERROR = new MessageInstance_String_String( "62" , "DEBUG_ERROR" , "'{0}' '{1}'" ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
		} , "ERROR" ,
		null);
	public static final MessageInstance_String DEBUG_LOCATING_PARAMETER_FILE = new MessageInstance_String( "63" , "DEBUG_LOCATING_PARAMETER_FILE" , "Looking for parameter file at: '{0}'..." ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "DEBUG" ,
		null);
	/**
	 * The single argument is inserted straight after the colon with no space, so the caller's list
	 * string must carry its own leading separator or line break.
	 */
	public static final MessageInstance_String ERROR_PARSE_EXPRESSION_PRM = new MessageInstance_String( "64" , "ERROR_PARSE_EXPRESSION_PRM" , "List of undefined parameters that could be the reason for failure to parse the expression(s):{0}" ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "ERROR" ,
		null);
	public static final MessageInstance_String_String_String ERR_CANT_FIND_INSTANCE_OBJECT = new MessageInstance_String_String_String( "65" , "ERR_CANT_FIND_INSTANCE_OBJECT" , "Cannot find instance object [{0}]: '{1}' for '{2}'. Import metadata is not consistent." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
			,
			new TextLiteralParameter ("2" , "String" , "")
		} , "ERROR" ,
		null);
	public static final MessageInstance_String WRN_MAX_FEATURE_COUNT_REACHED = new MessageInstance_String( "66" , "WRN_MAX_FEATURE_COUNT_REACHED" , "The features maximum number limit is reached for '{0}'." ,  new TextLiteralParameter[] {
			new TextLiteralParameter( "0","String" , "")
		} , "WARNING" ,
		null);
	/**
	 * Nine-argument variant, used only by MSG_HARVESTED. The counts must be passed as Strings
	 * because every parameter here is typed String.
	 */
	public static class MessageInstance_String_String_String_String_String_String_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String_String_String_String_String_String_String( String idStr , String name , String symbol ,  TextLiteralParameter[] parameters , String level, PossibleCause[] causes ) { super ( idStr,  name ,  symbol ,  parameters , level , causes ); }
		public String getGlobalCode() { return prefix() + "_" + super.getGlobalCode(); }
		public final String toString(String _0,String _1,String _2,String _3,String _4,String _5,String _6,String _7,String _8)
		{
			return createParameterizedText(new String[]{_0,_1,_2,_3,_4,_5,_6,_7,_8});
		}
		/**
		 * Builds a nine-element parameter array in argument order. Swapping two counts at the call
		 * site would mislabel them in both the text and the stored parameters.
		 */
		public final LogEvent generateLogEvent(Throwable t, String _0,String _1,String _2,String _3,String _4,String _5,String _6,String _7,String _8)
		{
			LogEvent event = new LogEvent(toString(_0,_1,_2,_3,_4,_5,_6,_7,_8),this.getLevel(), this.getGlobalCode(), null);
			event.setParameters(new String[]{_0,_1,_2,_3,_4,_5,_6,_7,_8});
			if (t!=null) event.setStackTrace(t);
			return event;
		}
		public final void log(MIRLogger l, Throwable t,String _0,String _1,String _2,String _3,String _4,String _5,String _6,String _7,String _8)
		{
			l.log(generateLogEvent(t,_0,_1,_2,_3,_4,_5,_6,_7,_8));
		}
		public final void log(String _0,String _1,String _2,String _3,String _4,String _5,String _6,String _7,String _8)
		{
			log(MIRLogger.getLogger(), null,_0,_1,_2,_3,_4,_5,_6,_7,_8);
		}
		public final void log(MIRLogger l, String _0,String _1,String _2,String _3,String _4,String _5,String _6,String _7,String _8)
		{
			log(l, null,_0,_1,_2,_3,_4,_5,_6,_7,_8);
		}
		public final void log(Throwable t,String _0,String _1,String _2,String _3,String _4,String _5,String _6,String _7,String _8)
		{
			log(MIRLogger.getLogger(), t,_0,_1,_2,_3,_4,_5,_6,_7,_8);
		}
		public final String getMessage( String _0, String _1, String _2, String _3, String _4, String _5, String _6, String _7, String _8)
		{
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[]{_0,_1,_2,_3,_4,_5,_6,_7,_8});
		}
	}
	/**
	 * The first argument is the total, and the next eight are per-kind counts in the order:
	 * workflows, worklets, sessions, mappings, mapplets, transformations, sources, targets.
	 */
	public static final MessageInstance_String_String_String_String_String_String_String_String_String MSG_HARVESTED = new MessageInstance_String_String_String_String_String_String_String_String_String( "67" , "MSG_HARVESTED" , "Imported {0} object(s) - workflows: {1} worklets: {2} sessions: {3} mappings: {4} mapplets: {5} transformations: {6} sources: {7} targets: {8}." ,  new TextLiteralParameter[] {
			new TextLiteralParameter ("0" , "String" , "")
			,
			new TextLiteralParameter ("1" , "String" , "")
			,
			new TextLiteralParameter ("2" , "String" , "")
			,
			new TextLiteralParameter ("3" , "String" , "")
			,
			new TextLiteralParameter ("4" , "String" , "")
			,
			new TextLiteralParameter ("5" , "String" , "")
			,
			new TextLiteralParameter ("6" , "String" , "")
			,
			new TextLiteralParameter ("7" , "String" , "")
			,
			new TextLiteralParameter ("8" , "String" , "")
		} , "STATUS" ,
		null);
	// Registers every literal (option and message literals go through the raw list type) and loads the localized texts.
	static
	{
		// The list is filled in declaration order. A new constant must be declared above this
		// block and also added here, or listAllTextLiterals will not report it.
		ALL_LITERALS.add(BRIDGE_INFORMATICAPOWERCENTER_IMPORT_DESCRIPTION);
		// Default text instances are registered as entries of their own, right before the option
		// that refers to them.
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_FILE);
		// The directory default goes in before BP_VARIABLE_VALUES_DIR, following the same pairing
		// order as the file option.
		ALL_LITERALS.add(BP_VARIABLE_VALUES_DIR_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_VARIABLE_VALUES_DIR);
		((ArrayList) ALL_LITERALS).add(BP_CACHE_ID);
		((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
		((ArrayList) ALL_LITERALS).add(WRN_UNKNOWN_PROPERTY_VALUE);
		((ArrayList) ALL_LITERALS).add(MSG_PARSING_FILE);
		((ArrayList) ALL_LITERALS).add(ERR_NOT_POWERCENTER_FILE);
		((ArrayList) ALL_LITERALS).add(MSG_JAVAPROCESSING_MODEL);
		((ArrayList) ALL_LITERALS).add(MSG_PROCESSING_OBJECT);
		((ArrayList) ALL_LITERALS).add(WRN_CANNOT_ACCEPT_FK);
		((ArrayList) ALL_LITERALS).add(WRN_INCONSISTENT_INDEX_FIELD);
		// Added directly like the other TextInstance constants, with no cast; it sits among the
		// messages in declaration order.
		ALL_LITERALS.add(BRIDGE_FORMAT_NAME);
		((ArrayList) ALL_LITERALS).add(WRN_UNSUPPORTED_TRANSFORMATION_TYPE);
		((ArrayList) ALL_LITERALS).add(ERR_VARS_DIR_NOT_FOUND);
		((ArrayList) ALL_LITERALS).add(MSG_PROCESSING_FOLDER);
		((ArrayList) ALL_LITERALS).add(ERR_CANNOT_FIND_SHORTCUT_FOLDER);
		((ArrayList) ALL_LITERALS).add(ERR_CANNOT_FIND_SHORTCUT_OBJECT);
		((ArrayList) ALL_LITERALS).add(ERR_CANNOT_PROCESS_CONNECTOR);
		((ArrayList) ALL_LITERALS).add(ERR_CANNOT_FIND_SESSION);
		((ArrayList) ALL_LITERALS).add(WRN_PK_FIELD_IS_MISSING);
		((ArrayList) ALL_LITERALS).add(ERR_MISSING_TRANSFORMATION_ELEMENT);
		((ArrayList) ALL_LITERALS).add(ERR_CORRUPTED_MAPPLET);
		((ArrayList) ALL_LITERALS).add(ERR_CANT_FIND_REFERENCED_OBJECT);
		((ArrayList) ALL_LITERALS).add(ERR_CORRUPTED_UNION_TRANSFORMATION);
		((ArrayList) ALL_LITERALS).add(WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS);
		((ArrayList) ALL_LITERALS).add(MSG_LOCATING_PARAMETER_FILE);
		((ArrayList) ALL_LITERALS).add(MSG_FOUND_PARAMETER_FILE);
		((ArrayList) ALL_LITERALS).add(WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY);
		((ArrayList) ALL_LITERALS).add(MSG_NOTFOUND_PARAMETER_FILE);
		((ArrayList) ALL_LITERALS).add(MSG_RESOLVED_PARAMETER_FILE);
		((ArrayList) ALL_LITERALS).add(MSG_PARSE_ERROR_ODBC);
		((ArrayList) ALL_LITERALS).add(MSG_PARSE_ERROR);
		((ArrayList) ALL_LITERALS).add(HARVESTING_USE_NEW);
		((ArrayList) ALL_LITERALS).add(WRN_DUPLICATE_OBJECT);
		((ArrayList) ALL_LITERALS).add(DEBUG_LINE);
		((ArrayList) ALL_LITERALS).add(ERROR_IMPORT_OBJECT);
		((ArrayList) ALL_LITERALS).add(ERROR_INVALID_XML_CHAR);
		((ArrayList) ALL_LITERALS).add(DEBUG_ERROR);
		((ArrayList) ALL_LITERALS).add(DEBUG_LOCATING_PARAMETER_FILE);
		((ArrayList) ALL_LITERALS).add(ERROR_PARSE_EXPRESSION_PRM);
		((ArrayList) ALL_LITERALS).add(ERR_CANT_FIND_INSTANCE_OBJECT);
		((ArrayList) ALL_LITERALS).add(WRN_MAX_FEATURE_COUNT_REACHED);
		((ArrayList) ALL_LITERALS).add(MSG_HARVESTED);
		// Runs last, once every literal has been added, on a fresh MBI_IPC whose
		// listAllTextLiterals returns the shared static list.
		new MBI_IPC().loadLocalizations();
	}
}

/*
 * Holds the fixed set of localizable texts for an import bridge: one description, eight
 * configurable options each paired with a default text, and ten numbered log messages. The
 * messages are split across three typed wrapper classes by how many string arguments their
 * templates take. Every literal is a static final field built at class load, then registered in
 * one shared list by the static block, which also creates an instance and calls loadLocalizations
 * on it. Message wrappers prefix the inherited global code with "MBI_QSS_", format their template
 * through the base class, and either return the text, build a LogEvent, or pass that event to a
 * logger.
 */
package MITI.messages.MIRQlikSenseServer;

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
 * Supplies the prefix, document id and literal list to the base collection through overrides;
 * because the list is static, every instance of this class reports the same literals.
 */
public class MBI_QSS extends TextLiteralsCollection {
	/**
	 * Declared before every literal and before the static block, so it is already non-null when
	 * the block fills it, since static initializers run in textual order. Literals are not added
	 * automatically: each new field needs its own add call in the static block or it is absent
	 * from this list.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Static so the nested message classes can call it without an instance; each of their
	 * getGlobalCode overrides builds "MBI_QSS" + "_" + the inherited code, so changing this string
	 * changes every message's global code and the bracketed tag in getMessage.
	 */
	public static String prefix() { return "MBI_QSS"; }
	/**
	 * Routes the instance-level prefix to the same static value, so base-class code and the nested
	 * classes always agree on it.
	 */
	@Override public String getPrefix() { return prefix(); }
	/**
	 * Fixed identifier handed to the base collection; it is the same for every instance.
	 */
	@Override protected String getDocumentId(){return "MIRQlikSenseServerImport";}
	
	/* ***********************************************************************************************************
	 *                                                 INSTANCE CLASS  
	 * ***********************************************************************************************************
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
			/**
			 * Passes the name, key, template and optional parameter array straight to the base;
			 * every TextInstance field here passes null parameters, so none of their templates has
			 * placeholders to fill.
			 */
			public TextInstance(String name, String key, String value,
					TextLiteralParameter[] parameters) {
			  super(name, key, value, parameters);
			}
			/**
			 * Formats the template with no arguments, so concatenating or printing a TextInstance
			 * yields its text instead of the default class-and-hash form; final, so subclasses
			 * cannot change this.
			 */
			@Override
			public final String toString() {
					 return this.createParameterizedText();
	 		 }
			
	}


	/****************************************************************************************************/
	/*                                               TEXTS                                              */
	/****************************************************************************************************/
	public static final TextInstance BRIDGE_SPEC_QLIKSENSESERVER_IMPORT_DESCRIPTION = new TextInstance("QlikSenseServerImportDescription", "BRIDGE_SPEC_QLIKSENSESERVER_IMPORT_DESCRIPTION","This bridge imports reporting metadata (QVF applications) from the Qlik Sense server using the Qlik Engine API (JSON over WebSocket).    \n\nFREQUENTLY ASKED QUESTIONS\n\nQ: When do I need to generate execution log files?\nA: Reports use data load scripts. The execution log files contain information that help the bridge understand the scripts' expressions.  Whenever the script contains variables, loops, or dynamic script statements, execution log files may be useful. \n\nQ: How do I provide information to help the support team reproduce an issue?\nA: Provide an archive of the files involved (QVF, QVD, execution logs, external scripts). \n",null);
	/**
	 * Each default is declared just before the option that uses it; an option referring to a
	 * default declared after it would receive null, because static fields are initialized in
	 * textual order. Of the eight defaults, only the engine URL and user directory defaults hold
	 * any text.
	 */
	public static final TextInstance BP_QLIKSENSE_LOG_LOCATION_DEFAULT = new TextInstance("BP_QLIKSENSE_LOG_LOCATION_DEFAULT", "BP_QLIKSENSE_LOG_LOCATION_DEFAULT","",null);
	/**
	 * Each option receives the field name twice, the same short title twice, a value kind, a help
	 * text, null, and its default literal.
	 */
	public static final BridgeOptionLiteral BP_QLIKSENSE_LOG_LOCATION = new BridgeOptionLiteral("BP_QLIKSENSE_LOG_LOCATION", "BP_QLIKSENSE_LOG_LOCATION","Log Folder","Log Folder","Directory","Path to Qlik Sense script log folder.\n   The script log files contain information that help the bridge understand the script expressions.\n   Whenever the script contains variables, loops, or dynamic script statements, execution log files may be useful. \n   This folder is located on Qlik Sense Server in Archive logs folder\n   and specified during installation of Qlik Sense Enterprise and has to be network folder.\n   For example \\\\server\\share\\ArchivedLogs\\computerName\\Script.\n",null, BP_QLIKSENSE_LOG_LOCATION_DEFAULT);
	public static final TextInstance BP_QLIKSENSE_QVD_LOCATION_DEFAULT = new TextInstance("BP_QLIKSENSE_QVD_LOCATION_DEFAULT", "BP_QLIKSENSE_QVD_LOCATION_DEFAULT","",null);
	public static final BridgeOptionLiteral BP_QLIKSENSE_QVD_LOCATION = new BridgeOptionLiteral("BP_QLIKSENSE_QVD_LOCATION", "BP_QLIKSENSE_QVD_LOCATION","Qvd Folder","Qvd Folder","Directory","Path to qvd folder.",null, BP_QLIKSENSE_QVD_LOCATION_DEFAULT);
	public static final TextInstance BP_QLIKSENSE_CERTIFICATE_LOCATION_DEFAULT = new TextInstance("BP_QLIKSENSE_CERTIFICATE_LOCATION_DEFAULT", "BP_QLIKSENSE_CERTIFICATE_LOCATION_DEFAULT","",null);
	/**
	 * The certificate option is the only one of kind "File"; the two folder options use
	 * "Directory" and the remaining five use "String".
	 */
	public static final BridgeOptionLiteral BP_QLIKSENSE_CERTIFICATE_LOCATION = new BridgeOptionLiteral("BP_QLIKSENSE_CERTIFICATE_LOCATION", "BP_QLIKSENSE_CERTIFICATE_LOCATION","Certificate","Certificate","File","Path to the client certificate file (e.g. client.pfx).     The client certificate is required for authenticating with the Qlik Sense server.\n You can export it using the Qlik Management Console(https://server.domain.com/qmc)\n To export the certificate please follow these steps:\n  1. Select Certificates on the QMC start page or from the menu.\n   The Export page for Certificates is displayed.\n  2. In the Machine name box, type the full computer name of the computer that you are creating the certificates for: MYMACHINE.mydomain.com or the IP address.\n  3. Using a password is optional.\n  4. Export file format for certificates has to be 'Windows format'.\n  5. Click Export certificates in the action bar.\n     The export of certificates is initiated and Exporting certificates is displayed.\n     When the export is finished, the dialog Certificates exported is displayed.\n     Certificates will be exported to this disk location displays the target directory where \n     one folder for each computer is added. In every folder the following certificates are created: \n     client.pfx, root.cer, server.pfx. If the export fails, the dialog displays Certificates export could not complete.\n",null, BP_QLIKSENSE_CERTIFICATE_LOCATION_DEFAULT);
	public static final TextInstance BP_CERTIFICATE_PASSWORD_DEFAULT = new TextInstance("BP_CERTIFICATE_PASSWORD_DEFAULT", "BP_CERTIFICATE_PASSWORD_DEFAULT","",null);
	public static final BridgeOptionLiteral BP_CERTIFICATE_PASSWORD = new BridgeOptionLiteral("BP_CERTIFICATE_PASSWORD", "BP_CERTIFICATE_PASSWORD","Certificate Password","Certificate Password","String","Password for client certificate.",null, BP_CERTIFICATE_PASSWORD_DEFAULT);
	public static final TextInstance BP_QLIKSENSE_ENGINE_API_URL_DEFAULT = new TextInstance("BP_QLIKSENSE_ENGINE_API_URL_DEFAULT", "BP_QLIKSENSE_ENGINE_API_URL_DEFAULT","wss://localhost:4747/app/",null);
	public static final BridgeOptionLiteral BP_QLIKSENSE_ENGINE_API_URL = new BridgeOptionLiteral("BP_QLIKSENSE_ENGINE_API_URL", "BP_QLIKSENSE_ENGINE_API_URL","Engine API URL","Engine API URL","String","URL of the Qlik Engine API.\n   To use the Qlik Engine API, you need to open a WebSocket to the engine using one of the following URIs:\n   wss://server.domain.com:4747/app/ or wss://server.domain.com[/virtual proxy]/app/",null, BP_QLIKSENSE_ENGINE_API_URL_DEFAULT);
	public static final TextInstance BP_USER_DIRECTORY_DEFAULT = new TextInstance("BP_USER_DIRECTORY_DEFAULT", "BP_USER_DIRECTORY_DEFAULT","Internal",null);
	public static final BridgeOptionLiteral BP_USER_DIRECTORY = new BridgeOptionLiteral("BP_USER_DIRECTORY", "BP_USER_DIRECTORY","User directory","User directory","String","To authenticate with Qlik Sense server you have to specify user directory.\nYou can see user directory on page Users of Qlik Management Console(https://server.domain.com/qmc).\n",null, BP_USER_DIRECTORY_DEFAULT);
	public static final TextInstance BP_USER_DEFAULT = new TextInstance("BP_USER_DEFAULT", "BP_USER_DEFAULT","",null);
	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER","User","User","String","To authenticate with Qlik Sense server you have to specify user name.\nYou can see user name on page Users of Qlik Management Console(https://server.domain.com/qmc).\n",null, BP_USER_DEFAULT);
	public static final TextInstance BP_CUSTOMIZATION_DEFAULT = new TextInstance("BP_CUSTOMIZATION_DEFAULT", "BP_CUSTOMIZATION_DEFAULT","",null);
	/**
	 * Only the help text for this option lives here; this class neither reads nor splits the
	 * option value.
	 */
	public static final BridgeOptionLiteral BP_CUSTOMIZATION = new BridgeOptionLiteral("BP_CUSTOMIZATION", "BP_CUSTOMIZATION","Miscellaneous","Miscellaneous","String","Specify the following miscellaneous options using a comma separated string:\n - ODBC connection database type\n - Replace DIRECTORY statement\n - Require script log\n\n\nODBC connection database type\nWhen Qlik Sense connects to a database using ODBC the database type is unknown. It is necessary to understand lineage through database specific SQL syntax.\nSpecify default database type using DatabaseType string (e.g. 'DatabaseType=Oracle'). When the Qlik Sense application connects to different database types, you may specify each type using the  associated connection name (e.g. for 'ODBC CONNECT TO ConnectionName' use 'DatabaseType:ConnectionName=Oracle'). It is possible to mix the default database type with connection database types (e.g. 'DatabaseType=Oracle, DatabaseType:ConnectionName= TERADATA').\n\nHere is a list of major supported database type:\nORACLE\nSQL SERVER\nDB2\nTERADATA\nSYBASE\nGREENPLUM\nNETEZZA\nPOSTGRESQL\nMYSQL\nHIVE\nACCESS\n\n\nDIRECTORY statement\nA Qlik Sense DIRECTORY statement is used to set the Directory path for subsequent LOAD statements. When this directory is inaccessible use a DIRECTORY statement to redirect it to another directory. \nTo do so, copy the DIRECTORY statement from a script log file, add '=' and specify the path to another directory.\nExample:\nDIRECTORY [c:\\folder1]=[d:\\folder2]\nIn this case, folder 'c:\\folder' is redirected to 'd:\\folder2' folder.\n\nWhen  the path after the DIRECTORY statement is empty, all DIRECTORY statements are  redirected to the specified directory.\nExample:\nDIRECTORY []=[d:\\folder2]\n\n\nScript log\nThe script execution logs are employed to understand what tables applications use and to determine the lineage to their sources (e.g. QVD or database). When the log is not available an error message is logged.   If the script execution log is not required, one may specify 'RequireLog=no'. \nNote: when a log file is missing, its original script is used. In this case, some or all metadata details could be lost as scripts are dynamic  because of loops, subroutines, variable definitions. \n\nFor example, the following will set the default database type to Oracle, asks to not require logs and redirects all DIRECTORY statements:\n'DatabaseType=Oracle, RequireLog=no, DIRECTORY []=[d:\\folder2]' \n\nFILEPATH \nQlik Sense's Include, Store, Load statements operate with file path. When the original file path is not accessible by the bridge it logs errors, like: \n'Unable to open Include file: '\\\\inaccessible\\scripts\\include.txt'' \n'Could not process the dependency because the source document '\\\\inaccessible\\QVDs\\file.qvd' is not accessible' \n\nYou can resolve the errors by copying inaccessible files to accessible paths. \n For example, when necessary files are located in \\\\inaccessible\\folder you can copy them to c:\\accessible\\folder and instruct the bridge to read them from the new location with: \nFILEPATH [\\\\inaccessible]=[c:\\accessible] \n\nThe FILEPATH option allows you to replace a portion of the original file path with a new one. \n\nYou can specify multiple FILEPATH options, like: \nFILEPATH [\\\\inaccessible]=[c:\\accessible], FILEPATH [\\\\inaccessible2]=[c:\\accessible2] \n\nThe bridge applies multiple FILEPATH options in order provided. \nWRONG - FILEPATH [\\\\a]=[c:\\a], FILEPATH [\\\\aa]=[c:\\aa] \nRIGHT - FILEPATH [\\\\aa]=[c:\\aa], FILEPATH [\\\\a]=[c:\\a] \n\nBe sure not to specify the FILEPATH be outside of the Directory path where you have the Qlik Sense documents you would like to import. \n\n",null, BP_CUSTOMIZATION_DEFAULT);
	
	
	/* ***********************************************************************************************************
	 *                                                 INSTANCE CLASS  
	 * ***********************************************************************************************************
	 */
	public static class MessageInstance_String extends MessageLiteral {
			/**
			 * Same constructor arguments as the base: code, name, template, parameter descriptors,
			 * level string and possible causes, which every message in this collection leaves
			 * null.
			 */
			public MessageInstance_String(String code, String name, String value,
					TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			  super(code, name, value, parameters, level, possibleCauses);
			}
			/**
			 * Qualifies the inherited code with the collection prefix; for example, if the base
			 * returns "1" for IMPORTING_FILE, this yields "MBI_QSS_1". The same override appears
			 * in all three message classes, so every message carries the prefix in its log events
			 * and getMessage output.
			 */
			@Override
			public String getGlobalCode(){ return prefix() + "_" + super.getGlobalCode(); }
			/**
			 * Fills the single placeholder {0} with param0; the argument is handed to the base
			 * formatter as given.
			 */
			public final String toString(String param0) {
					 return this.createParameterizedText(param0);
	 		 }
			 /**
			  * Builds the event in a fixed order: format the text, create the event with this
			  * message's level and prefixed code (fourth argument left null), record the raw
			  * argument alongside the formatted text, then attach a stack trace only when a
			  * throwable is given. Every log overload below ends up here.
			  */
			 public final LogEvent generateLogEvent(Throwable e,String param0) {
			        String msg = this.createParameterizedText(param0);
			        LogEvent le = new LogEvent(msg, this.getLevel(), this.getGlobalCode(), null );
			        // The parameter array mirrors the template arguments one for one, index 0 for
			        // {0}.
			        le.setParameters( new String[] {param0} ); 
			        // A null throwable simply leaves the event without a stack trace; the log
			        // overloads that take no throwable pass null here.
			        if( e != null ) { le.setStackTrace(e); }
			        return le;
			 }
					 /**
					  * The only overload that hands the event to a logger; the other three fill in
					  * the default logger and/or a null throwable and delegate here.
					  */
					 public final void log(MIRLogger log,Throwable e,String param0) {
							log.log(generateLogEvent(e,param0));	
					 }
						/**
						 * Shortest form: default logger, no throwable. For example,
						 * IMPORTING_FILE.log(path) sends a STATUS event whose text is the template
						 * with path in place of {0}.
						 */
						public final void log(String param0) {
							 // The default logger is fetched from MIRLogger.getLogger() on each
							 // call; this message does not keep it.
							 log(MIRLogger.getLogger(),null,param0);
						}
							public final void log(MIRLogger log,String param0) {
								 log(log,null,param0);
							}
							public final void log(Throwable e,String param0) {
								 log(MIRLogger.getLogger(),e,param0);
							}		
						/**
						 * Returns the prefixed code in square brackets followed by the formatted
						 * text, without logging anything; with the prefix from getGlobalCode, the
						 * result starts with "[MBI_QSS_".
						 */
						public final String getMessage(String param0){
							return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(param0);
						}
			
	}
	
	
	
	
	/****************************************************************************************************/
	/*                                               MESSAGE STRING                                     */
	/****************************************************************************************************/
	// MBI_QSS_IMPORTING_FILE
	public static final MessageInstance_String IMPORTING_FILE   = new MessageInstance_String(  "1", "IMPORTING_FILE" ,"Importing file '{0}' ...",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"STATUS",null);
	/**
	 * The template is just "{0}", so the argument becomes the whole message text, logged at ERROR.
	 */
	public static final MessageInstance_String EXCEPTION   = new MessageInstance_String(  "2", "EXCEPTION" ,"{0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
	/**
	 * Codes are plain strings numbered 1 to 10 across all three message classes in declaration
	 * order; keeping them distinct keeps the prefixed global codes distinct.
	 */
	public static final MessageInstance_String FILE_IMPORT_ERROR   = new MessageInstance_String(  "3", "FILE_IMPORT_ERROR" ,"An error occurred while importing file '{0}'",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
	
	
	
	/* ***********************************************************************************************************
	 *                                                 INSTANCE CLASS  
	 * ***********************************************************************************************************
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
			/**
			 * Two-argument counterpart of MessageInstance_String; only PROCESSING_MODEL_SOURCE
			 * uses it.
			 */
			public MessageInstance_String_String(String code, String name, String value,
					TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			  super(code, name, value, parameters, level, possibleCauses);
			}
			/**
			 * Same prefixing as the one-argument class, so codes from both classes share one
			 * namespace.
			 */
			@Override
			public String getGlobalCode(){ return prefix() + "_" + super.getGlobalCode(); }
			public final String toString(String param0 ,String param1) {
					 return this.createParameterizedText(param0 ,param1);
	 		 }
			 /**
			  * Same steps as the one-argument version, with a two-element parameter array in the
			  * order param0, param1 to match {0} and {1}; swapping the arguments swaps both the
			  * formatted text and the stored parameters.
			  */
			 public final LogEvent generateLogEvent(Throwable e,String param0 ,String param1) {
			        String msg = this.createParameterizedText(param0 ,param1);
			        LogEvent le = new LogEvent(msg, this.getLevel(), this.getGlobalCode(), null );
			        le.setParameters( new String[] {param0 ,param1} ); 
			        if( e != null ) { le.setStackTrace(e); }
			        return le;
			 }
					 /**
					  * Sole sink for the two-argument log overloads; the others default the logger
					  * and the throwable and delegate here.
					  */
					 public final void log(MIRLogger log,Throwable e,String param0 ,String param1) {
							log.log(generateLogEvent(e,param0 ,param1));	
					 }
						public final void log(String param0 ,String param1) {
							 log(MIRLogger.getLogger(),null,param0 ,param1);
						}
							public final void log(MIRLogger log,String param0 ,String param1) {
								 log(log,null,param0 ,param1);
							}
							public final void log(Throwable e,String param0 ,String param1) {
								 log(MIRLogger.getLogger(),e,param0 ,param1);
							}		
						/**
						 * Bracketed global code followed by the text with both placeholders
						 * filled.
						 */
						public final String getMessage(String param0 ,String param1){
							return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(param0 ,param1);
						}
			
	}
	
	/**
	 * Per the template, {0} names the dependent document and {1} the source document it depends
	 * on; logged at STATUS.
	 */
	public static final MessageInstance_String_String PROCESSING_MODEL_SOURCE   = new MessageInstance_String_String(  "4", "PROCESSING_MODEL_SOURCE" ,"Processing document '{0}' dependency on source document '{1}'",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"STATUS",null);
	/**
	 * These three use the one-argument class declared earlier and are all at WARNING level; their
	 * position after the two-argument class does not change their type or code.
	 */
	public static final MessageInstance_String MODEL_SOURCE_MISSING   = new MessageInstance_String(  "5", "MODEL_SOURCE_MISSING" ,"Could not process the dependency because the source document '{0}' was not imported",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);
	public static final MessageInstance_String MODIFICATION_TIME_MISSING   = new MessageInstance_String(  "6", "MODIFICATION_TIME_MISSING" ,"Could not retrieve last modification time for file '{0}'",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);
	public static final MessageInstance_String MODEL_SOURCE_NOT_READABLE   = new MessageInstance_String(  "7", "MODEL_SOURCE_NOT_READABLE" ,"Could not process the dependency because the source document '{0}' is not accessible",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);
	
	/* ***********************************************************************************************************
	 *                                                 INSTANCE CLASS  
	 * ***********************************************************************************************************
	 */
	public static class MessageInstance extends MessageLiteral {
			/**
			 * No-argument variant: its templates have no placeholders, and the messages built from
			 * it pass a null parameter array.
			 */
			public MessageInstance(String code, String name, String value,
					TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			  super(code, name, value, parameters, level, possibleCauses);
			}
			@Override
			public String getGlobalCode(){ return prefix() + "_" + super.getGlobalCode(); }
			/**
			 * Unlike the other two message classes, this one overrides the no-argument toString,
			 * so printing the message yields its text directly.
			 */
			public final String toString() {
					 return this.createParameterizedText();
	 		 }
			 /**
			  * Same as the argument-taking versions except there is no setParameters call, so the
			  * event carries no parameter array.
			  */
			 public final LogEvent generateLogEvent(Throwable e) {
			        String msg = this.createParameterizedText();
			        LogEvent le = new LogEvent(msg, this.getLevel(), this.getGlobalCode(), null );
			        if( e != null ) { le.setStackTrace(e); }
			        return le;
			 }
					 /**
					  * Delegation target for the three shorter log overloads.
					  */
					 public final void log(MIRLogger log,Throwable e) {
							log.log(generateLogEvent(e));	
					 }
						/**
						 * For example, MSG_LOADING_DRIVERS.log() sends a STATUS event through the
						 * default logger with no stack trace.
						 */
						public final void log() {
							 log(MIRLogger.getLogger(),null);
						}
							public final void log(MIRLogger log) {
								 log(log,null);
							}
							public final void log(Throwable e) {
								 log(MIRLogger.getLogger(),e);
							}		
						/**
						 * Returns "[" + prefixed code + "] " + text; nothing is logged.
						 */
						public final String getMessage(){
							return "[" + this.getGlobalCode() + "] " + this.createParameterizedText();
						}
			
	}
	
	/**
	 * The three no-argument messages use three different levels: WARNING, FATAL and STATUS.
	 */
	public static final MessageInstance NOTHIG_TO_IMPORT   = new MessageInstance(  "8", "NOTHIG_TO_IMPORT" ,"There are no Qlik Sense files in selected Directory.",null,"WARNING",null);
	/**
	 * The only FATAL message in this collection.
	 */
	public static final MessageInstance CANNOT_CONNECT   = new MessageInstance(  "9", "CANNOT_CONNECT" ,"Cannot connect to Qlik Sense Engine API. PLease check Engine API URL, certificate, certificate password, user directory and user bridge parameters.",null,"FATAL",null);
	public static final MessageInstance MSG_LOADING_DRIVERS   = new MessageInstance(  "10", "MSG_LOADING_DRIVERS" ,"Loading drivers...",null,"STATUS",null);
	
	
	
	
	/***********************************************************************************************************
	 *                                            LOCALIZATIONS
	 **********************************************************************************************************/
	static {
		// Registration follows declaration order, and that order is what listAllTextLiterals
		// returns. There are twenty-seven calls: the description, eight defaults, eight options
		// and ten messages. A literal left out of these calls still works as a field but is
		// missing from the list.
		ALL_LITERALS.add(BRIDGE_SPEC_QLIKSENSESERVER_IMPORT_DESCRIPTION); 
		ALL_LITERALS.add(BP_QLIKSENSE_LOG_LOCATION_DEFAULT); 
		ALL_LITERALS.add(BP_QLIKSENSE_LOG_LOCATION); 
		ALL_LITERALS.add(BP_QLIKSENSE_QVD_LOCATION_DEFAULT); 
		ALL_LITERALS.add(BP_QLIKSENSE_QVD_LOCATION); 
		ALL_LITERALS.add(BP_QLIKSENSE_CERTIFICATE_LOCATION_DEFAULT); 
		ALL_LITERALS.add(BP_QLIKSENSE_CERTIFICATE_LOCATION); 
		ALL_LITERALS.add(BP_CERTIFICATE_PASSWORD_DEFAULT); 
		ALL_LITERALS.add(BP_CERTIFICATE_PASSWORD); 
		ALL_LITERALS.add(BP_QLIKSENSE_ENGINE_API_URL_DEFAULT); 
		ALL_LITERALS.add(BP_QLIKSENSE_ENGINE_API_URL); 
		ALL_LITERALS.add(BP_USER_DIRECTORY_DEFAULT); 
		ALL_LITERALS.add(BP_USER_DIRECTORY); 
		ALL_LITERALS.add(BP_USER_DEFAULT); 
		ALL_LITERALS.add(BP_USER); 
		ALL_LITERALS.add(BP_CUSTOMIZATION_DEFAULT); 
		ALL_LITERALS.add(BP_CUSTOMIZATION); 
		ALL_LITERALS.add(IMPORTING_FILE); 
		ALL_LITERALS.add(EXCEPTION); 
		ALL_LITERALS.add(FILE_IMPORT_ERROR); 
		ALL_LITERALS.add(PROCESSING_MODEL_SOURCE); 
		ALL_LITERALS.add(MODEL_SOURCE_MISSING); 
		ALL_LITERALS.add(MODIFICATION_TIME_MISSING); 
		ALL_LITERALS.add(MODEL_SOURCE_NOT_READABLE); 
		ALL_LITERALS.add(NOTHIG_TO_IMPORT); 
		ALL_LITERALS.add(CANNOT_CONNECT); 
		ALL_LITERALS.add(MSG_LOADING_DRIVERS); 
		
		// Runs after every add above, so the list is complete before loadLocalizations is called
		// on this local instance, which is not kept. Moving these lines earlier would leave the
		// later literals out of anything the call reads through listAllTextLiterals.
		MBI_QSS literals = new MBI_QSS();
		literals.loadLocalizations();
	}
	/**
	 * Returns the shared static list itself, not a copy, so any change made through the returned
	 * list is seen by every instance and by later callers.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {		
		return ALL_LITERALS;
	}
	

}

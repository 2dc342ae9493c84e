package MITI.messages.MIRAmazonGlue;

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
 * Localizable texts and messages of the AWS Glue import bridge, all keyed under the prefix
 * "MBI_AWSGLUE".
 */
public class MBI_AWSGLUE extends TextLiteralsCollection {
	//------------------------------------------------------------------------------------
	/**List of Text Literal instances. See {@link MBI_AWSGLUE}*/
	private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();;
	
	//------------------------------------------------------------------------------------
	/**The collection key prefix*/
	private final static String PREFIX = "MBI_AWSGLUE";
	//------------------------------------------------------------------------------------
	/**
	 * The collection key prefix
	 * @return The key prefix, String
	 */
	public static String prefix(){
		return PREFIX;
	}
	@Override
	public String getPrefix(){
		return PREFIX;
	}
	@Override
	protected String getDocumentId(){
		// Identifier of the document these literals belong to. It is not the same string as the
		// prefix.
		return "MIRAmazonGlueImport";
	}
	//====================================================================================
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String keyName, String key, String text, TextLiteralParameter[] params){
			super(keyName, key, text, params);
		}
		@Override
		public final String toString() {
			// With no parameters this is the full text, for example "*" for BP_JOBS_LIST_DEFAULT.
			return createParameterizedText();
		}
	}
	//------------------------------------------------------------------------------------
	public final static TextInstance BRIDGE_SPEC_AMAZONGLUE_IMPORT_DESCRIPTION = new TextInstance(
		"AmazonGlueImportDescription","BRIDGE_SPEC_AMAZONGLUE_IMPORT_DESCRIPTION",
		" IMPORTING FROM Amazon Simple Storage Service.\n"
	+ "\n"
	+ "This bridge establishes a connection with a choosed bucket in order to extract the physical metadata. " 
	+ "  It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge.  "
	+ " Please refer to the individual parameter's tool tips for more detailed examples. \n"
	+ "\n",null);
	//------------------------------------------------------------------------------------
	public final static TextInstance BP_REGION_DEFAULT = new TextInstance(
		"BP_REGION_DEFAULT","BP_REGION_DEFAULT",
		"us-west-2",null);
	/**
	 * Each option takes as its default the TextInstance declared just above it. Static fields
	 * initialize in text order, so the default must stay above the option, or the option receives
	 * null.
	 */
	public final static BridgeOptionLiteral BP_REGION = new BridgeOptionLiteral(
		"BP_REGION", "BP_REGION",
		"Region", "Region", "String", "Specify region to browse buckets. Default is us-east-1",null,BP_REGION_DEFAULT);
	//------------------------------------------------------------------------------------
	public final static TextInstance BP_JOBS_LIST_DEFAULT = new TextInstance(
			"BP_JOBS_LIST_DEFAULT","BP_JOBS_LIST_DEFAULT",
			"*",null);
	/**
	 * Per the option's own help text, the default "*" selects all jobs.
	 */
	public final static BridgeOptionLiteral BP_JOBS_LIST = new BridgeOptionLiteral(
		"BP_JOBS_LIST", "BP_JOBS_LIST",
		"Jobs", "Jobs", "Repository_Subset", "Select jobs to import. * - import all jobs.",null,BP_JOBS_LIST_DEFAULT);
	//------------------------------------------------------------------------------------
	public final static TextInstance BP_ACCESS_KEY_DEFAULT = new TextInstance(
		"BP_ACCESS_KEY_DEFAULT","BP_ACCESS_KEY_DEFAULT",
		"YOUR_ACCESS_KEY_ID",null);
	public final static BridgeOptionLiteral BP_ACCESS_KEY = new BridgeOptionLiteral(
		"BP_ACCESS_KEY", "BP_ACCESS_KEY",
		"Access Key", "Access Key", "String", "Your access key id to sign programmatic requests to AWS services.",null,BP_ACCESS_KEY_DEFAULT);
	//------------------------------------------------------------------------------------
	public final static TextInstance BP_SECRET_KEY_DEFAULT = new TextInstance(
		"BP_SECRET_KEY_DEFAULT","BP_SECRET_KEY_DEFAULT",
		"YOUR_SECRET_ACCESS_KEY",null);
	/**
	 * Only the "Password" type sets this option apart from the "String" access key option above.
	 */
	public final static BridgeOptionLiteral BP_SECRET_KEY = new BridgeOptionLiteral(
		"BP_SECRET_KEY", "BP_SECRET_KEY",
		"Secret Key", "Secret Key", "Password", "Your secret key to sign programmatic requests to AWS services.",null,BP_SECRET_KEY_DEFAULT);
	//------------------------------------------------------------------------------------
	public final static TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance(
		"BP_MISCELLANEOUS_DEFAULT","BP_MISCELLANEOUS_DEFAULT",
		"",null);
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
		"BP_MISCELLANEOUS", "BP_MISCELLANEOUS",
		"Miscellaneous", "Miscellaneous", "String", 
		"Specify miscellaneous options identified with a -letter and value. \n"+
		"\n"+ 
		"For example, -m 4G -f 100 -j -Dname=value -Xms1G \n"+
		"\n"+ 
		"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"+
		" -s import system objects that are skipped by default (e.g. -s) \n"+
		"-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n"+
		"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n"+
		"-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n"+
		"-useGraph import using graph annotations instead of script.\n"
		,null,BP_MISCELLANEOUS_DEFAULT);
	//====================================================================================
	public static class MessageInstance extends MessageLiteral {
		public MessageInstance(String keyName, String key, String text, TextLiteralParameter[] params, String level, 
			PossibleCause[] causes){
			super(keyName, key, text, params, level, causes);
		}
		@Override
		public String getGlobalCode(){
			// Global codes carry the "MBI_AWSGLUE_" prefix in front of the inherited code.
			return "MBI_AWSGLUE_" + super.getGlobalCode();
		}
		@Override
		public final String toString() {
			return createParameterizedText();
		}
		/**Generates an instance of the {@link LogEvent} argument type*/
		public final LogEvent generateLogEvent(Throwable th) {
			final String message = createParameterizedText();
			// The LogEvent carries the formatted text, the message level and the prefixed global
			// code.
			final LogEvent le = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// A stack trace is attached only when a throwable is given, so null is allowed.
			if (th != null) le.setStackTrace(th);
			return le;
		}
		/**
		* Formats the message and logs it.
		* @param logger The MIRLogger instance to send a log message to
		* @param th The throwable object, if you need LogEvent.setStackTrace() to be called on the
		* produced LogEvent. Can be null if stack trace is not needed.
		*/
		public final void log(MIRLogger logger, Throwable th){
			logger.log(generateLogEvent(th));
		}
		/**
		* Formats the message and logs it.
		*/
		public final void log() { log(MIRLogger.getLogger(), null); }
		/**
		* Formats the message and logs it.
		* @param logger The MIRLogger instance to send a log message to
		*/
		public final void log(MIRLogger logger){ log(logger, null); }
		/**
		* Formats the message and logs it.
		* @param th The throwable object, if you need LogEvent.setStackTrace() to be called on the
		* produced LogEvent. Can be null if stack trace is not needed.
		*/
		public final void log(Throwable th){
			log(MIRLogger.getLogger(), th);
		}
		/**Format the message without parameters and print into string*/
		public final String getMessage() {
			// The output form is "[" + global code + "] " + text, for example "[<global code>]
			// Import failed." for FATAL_ERROR_IMPORT.
			return "[" + getGlobalCode() + "] " + createParameterizedText();
		}
	}
	//------------------------------------------------------------------------------------
	public final static MessageInstance ERROR_BROWSE_FAILED = new MessageInstance(
			"1","ERROR_BROWSE_FAILED",
			"Failed to browse jobs.",
			null,"ERROR",null);
	/**
	 * The keyName values run "1" to "5" across both message classes, in declaration order.
	 */
	public final static MessageInstance ERROR_TEST_FAILED = new MessageInstance(
			"2","ERROR_TEST_FAILED",
			"Bridge test failed.",
			null,"ERROR",null);
	public final static MessageInstance FATAL_ERROR_IMPORT = new MessageInstance(
			"3","FATAL_ERROR_IMPORT",
			"Import failed.",
			null,"FATAL",null);
	//------------------------------------------------------------------------------------
	public static class MessageInstance_String extends MessageLiteral {
		/**
		 * This message variant takes exactly one String parameter, which is substituted for {0}.
		 */
		public MessageInstance_String(String keyName, String key, String text, TextLiteralParameter[] params, String level, 
			PossibleCause[] causes){
			super(keyName, key, text, params, level, causes);
		}
		@Override
		public String getGlobalCode(){
			return "MBI_AWSGLUE_" + super.getGlobalCode();
		}
		/**Format the message with parameters and print into string*/
		public final String toString(java.lang.String p0) {
			return createParameterizedText(p0);
		}
		/**Generates an instance of the {@link LogEvent} argument type*/
		public final LogEvent generateLogEvent(Throwable th,java.lang.String p0){
			final String message = createParameterizedText(	p0);
			final LogEvent le = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// The raw parameter is stored on the event as well as formatted into its text.
			le.setParameters(new String[]{p0});
			if (th != null) le.setStackTrace(th);
			return le;
		}
		/**
		* Formats the message and logs it.
		* @param logger The MIRLogger instance to send a log message to
		* @param th The throwable object, if you need LogEvent.setStackTrace() to be called on the
		* produced LogEvent. Can be null if stack trace is not needed.
		*/
		public final void log(MIRLogger logger,Throwable th,java.lang.String p0){
			logger.log(generateLogEvent(th,p0));
		}
		/**
		* Formats the message and logs it.
		* @param th The throwable object, if you need LogEvent.setStackTrace() to be called on the
		* produced LogEvent. Can be null if stack trace is not needed.
		*/
		public final void log(Throwable th,java.lang.String p0){
			// Overloads that take no logger use MIRLogger.getLogger().
			log(MIRLogger.getLogger(), th,p0);
		}
		/**
		* Formats the message and logs it.
		*/
		public final void log(	java.lang.String p0) { log(MIRLogger.getLogger(), null,p0); }
		/**
		* Formats the message and logs it.
		* @param logger The MIRLogger instance to send a log message to
		*/
		public final void log(MIRLogger logger,java.lang.String p0){ log(logger, null,p0); }
		/**Format the message with parameters and print into string*/
		public final String getMessage(
				java.lang.String p0) {
			final String message = createParameterizedText(
					p0);
			return "[" + getGlobalCode() + "] " + message;
		}
	}
	//------------------------------------------------------------------------------------
	public final static MessageInstance_String WARN_UNDEFINED_TYPE_NAME = new MessageInstance_String(
			"4","WARN_UNDEFINED_TYPE_NAME",
			"Undefined type name {0}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}
			,"WARNING",null);
	/**
	 * AWSGlueImport.importJobUsingScript logs this message with the job name as {0}.
	 */
	public final static MessageInstance_String INFO_IMPORTING_SCRIPT = new MessageInstance_String(
			"5","INFO_IMPORTING_SCRIPT",
			"Importing script '{0}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}
			,"INFO",null);
	//------------------------------------------------------------------------------------
	static{
		// BRIDGE_SPEC
		ALL_LITERALS.add( BRIDGE_SPEC_AMAZONGLUE_IMPORT_DESCRIPTION );
		// bridge options
		ALL_LITERALS.add( BP_REGION_DEFAULT );
		// A literal is returned by listAllTextLiterals only if it is added here. This block
		// follows every field declaration, so each literal is already non-null when it is added.
		ALL_LITERALS.add( BP_REGION );
		ALL_LITERALS.add( BP_JOBS_LIST_DEFAULT );
		ALL_LITERALS.add( BP_JOBS_LIST );
		ALL_LITERALS.add( BP_ACCESS_KEY_DEFAULT );
		ALL_LITERALS.add( BP_ACCESS_KEY );
		ALL_LITERALS.add( BP_SECRET_KEY_DEFAULT );
		ALL_LITERALS.add( BP_SECRET_KEY );
		ALL_LITERALS.add( BP_MISCELLANEOUS_DEFAULT );
		ALL_LITERALS.add( BP_MISCELLANEOUS );
		// messages
		ALL_LITERALS.add(ERROR_BROWSE_FAILED);
		ALL_LITERALS.add(ERROR_TEST_FAILED);
		ALL_LITERALS.add(FATAL_ERROR_IMPORT);
		ALL_LITERALS.add(WARN_UNDEFINED_TYPE_NAME);
		ALL_LITERALS.add(INFO_IMPORTING_SCRIPT);

		// Load all localizations
		final MBI_AWSGLUE thisInstance = new MBI_AWSGLUE();
		// This instance exists only to call loadLocalizations, once ALL_LITERALS has been filled.
		thisInstance.loadLocalizations();		
	}
	//------------------------------------------------------------------------------------
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// This returns the shared static list itself, not a copy, so any change made through it
		// affects every instance.
		return ALL_LITERALS;
	}
}

/*
 * Holds the message and option texts for an Azure Data Lake Storage import bridge: the import
 * description, six connection options each paired with a default text, and two one-argument log
 * messages. Every constant is built when the class is loaded, and the static block at the end then
 * adds them all to ALL_LITERALS and calls loadLocalizations. The overrides hand the base
 * collection this file's prefix, document id and that list. MessageInstance_String turns a message
 * plus one string argument into display text or a LogEvent that it passes to a MIRLogger.
 */
package MITI.messages.MIRMicrosoftAzureDataLakeStorage;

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

public class MBI_MSAZDLS extends TextLiteralsCollection
{
	/**
	 * Registry returned by listAllTextLiterals; it starts empty and is filled only by the static
	 * block below, in declaration order.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	/**
	 * The same value is returned by the static prefix() and the instance getPrefix(), and is also
	 * put in front of every message's global code.
	 */
	private static final String PREFIX = "MBI_MSAZDLS";
	public static String prefix() { return PREFIX; }
	@Override
	public String getPrefix() { return PREFIX; }
	@Override
	protected String getDocumentId() { return "MIRMicrosoftAzureDataLakeStorage"; }
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }

	/**
	 * A text with parameters that is not a log message; toString fills it through
	 * createParameterizedText with no arguments.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String hint_, String code_, String text_, TextLiteralParameter[] parameters_)
			{ super(hint_, code_, text_, parameters_); }
		public final String toString() { return super.createParameterizedText(); }
	}
	
	/**
	 * A message that takes exactly one String argument, p0, which is used by every method below.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String value_, String hint_, String text_, TextLiteralParameter[] parameters_, String level_, PossibleCause[] causes_)
			{ super(value_, hint_, text_, parameters_, level_, causes_); }

		/**
		 * Builds PREFIX, an underscore, then the base class code, so a base code X becomes
		 * "MBI_MSAZDLS_X".
		 */
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }

		public final String toString(String p0)
			{ return super.createParameterizedText(p0); }
		/**
		 * Fills the template once and hands the LogEvent the level and global code. The raw p0 is
		 * also stored as the event's only parameter.
		 */
		public final LogEvent generateLogEvent(Throwable exception__, String p0)
		{
			String text__ = super.createParameterizedText(p0);
			LogEvent logEvent__ = new LogEvent(text__, super.getLevel(), getGlobalCode(), null);
			logEvent__.setParameters(new String[] {p0});
			// The stack trace is attached only when an exception was given, so the overloads that
			// pass null log the text alone.
			if (exception__ != null)
				logEvent__.setStackTrace(exception__);
			return logEvent__;
		}
		/**
		 * This three-argument form is the one all the shorter log overloads end in.
		 */
		public final void log(MIRLogger logger__, Throwable exception__, String p0)
			{ logger__.log(generateLogEvent(exception__, p0)); }
		/**
		 * Without a logger argument, the one from MIRLogger.getLogger() is used.
		 */
		public final void log(String p0) { log(MIRLogger.getLogger(), null, p0); }
		public final void log(MIRLogger logger__, String p0) { log(logger__, null, p0); }
		public final void log(Throwable exception__, String p0) { log(MIRLogger.getLogger(), exception__, p0); }
		/**
		 * Puts the bracketed global code before the filled text, for example "[" + code + "] "
		 * followed by the filled "{0}" template when MSG_DBG is used.
		 */
		public final String getMessage(String p0) { return "[" + getGlobalCode() + "] " + toString(p0); }
	}

	// --------------------------------------------------------------------------------------------------------------

	public static final TextInstance BRIDGE_SPEC_MSAZDLS_IMPORT_DESCRIPTION = new TextInstance(
		"MicrosoftAzureDataLakeStorageImportDescription",
		"BRIDGE_SPEC_MSAZDLS_IMPORT_DESCRIPTION",
		" IMPORTING FROM Microsoft Azure Data Lake Storage Service.\n" +
		"\n" +
		"This bridge establishes a connection with a choosed bucket in order to extract the physical metadata.   It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge.   \n" +
		"This bridge supports the following file formats:\n" +
		" - Flat File (CSV)\n" +
		" - Open Office Excel (XSLX)\n" +
		" - COBOL Copybook\n" +
		" - JSON (JavaScript Object Notation)\n" +
		" - Apache Avro\n" +
		" - Apache Parquet\n" +
		" - Apache ORC\n" +
		" - W3C XML\n" + 
		" \n" + 
		" as well as the compressed versions of the above formats:\n" +
		" - ZIP (as a compression format, not as archive format)\n" +
		" - BZIP\n" +
		" - GZIP\n" +
		" - LZ4\n" +
		" - Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n" + 
		" \n" +
		"Please refer to the individual parameter's tool tips for more detailed examples. ",
		null
	);

	/**
	 * Each BridgeOptionLiteral below takes its matching *_DEFAULT TextInstance as its last
	 * argument, so each default must be declared before its option.
	 */
	public static final TextInstance BP_STORAGE_ACCOUNT_DEFAULT = new TextInstance(
		"BP_STORAGE_ACCOUNT_DEFAULT",
		"BP_STORAGE_ACCOUNT_DEFAULT",
		"",
		null
	);
	/**
	 * The fifth argument gives the option's value type: "String" here and for Client Id and
	 * Miscellaneous, "Password" for Client key and Token endpoint, and "Repository_Subset" for
	 * Root directory.
	 */
	public static final BridgeOptionLiteral BP_STORAGE_ACCOUNT = new BridgeOptionLiteral(
		"BP_STORAGE_ACCOUNT",
		"BP_STORAGE_ACCOUNT",
		"Data Lake Storage Account",
		"Data Lake Storage Account",
		"String",
		"An Azure Data Lake Storage account provides a unique namespace in the cloud to store and access your data objects in Azure Data Lake Storage.",
		null,
		BP_STORAGE_ACCOUNT_DEFAULT
	);
		
	public static final TextInstance BP_CLIENT_ID_DEFAULT = new TextInstance(
		"BP_CLIENT_ID_DEFAULT",
		"BP_CLIENT_ID_DEFAULT",
		"",
		null
	);
	public static final BridgeOptionLiteral BP_CLIENT_ID = new BridgeOptionLiteral(
		"BP_CLIENT_ID",
		"BP_CLIENT_ID",
		"Client Id",
		"Client Id",
		"String",
		"A unique string representing the registration  information provided by the client. The client identifier is not a  secret; it is exposed to the resource owner and MUST NOT be used  alone for client authentication. The client identifier is unique to  the authorization server.",
		null,
		BP_CLIENT_ID_DEFAULT
	);
		
	public static final TextInstance BP_CLIENT_KEY_DEFAULT = new TextInstance(
		"BP_CLIENT_KEY_DEFAULT",
		"BP_CLIENT_KEY_DEFAULT",
		"",
		null
	);
	public static final BridgeOptionLiteral BP_CLIENT_KEY = new BridgeOptionLiteral(
		"BP_CLIENT_KEY",
		"BP_CLIENT_KEY",
		"Client key",
		"Client key",
		"Password",
		"The client credentials (or other forms of client authentication) can  be used as an authorization grant when the authorization scope is  limited to the protected resources under the control of the client,  or to protected resources previously arranged with the authorization  server. Client credentials are used as an authorization grant  typically when the client is acting on its own behalf (the client is  also the resource owner) or is requesting access to protected  resources based on an authorization previously arranged with the  authorization server. ",
		null,
		BP_CLIENT_KEY_DEFAULT
	);
		
	public static final TextInstance BP_TOKEN_ENDPOINT_DEFAULT = new TextInstance(
		"BP_TOKEN_ENDPOINT_DEFAULT",
		"BP_TOKEN_ENDPOINT_DEFAULT",
		"",
		null
	);
	public static final BridgeOptionLiteral BP_TOKEN_ENDPOINT = new BridgeOptionLiteral(
		"BP_TOKEN_ENDPOINT",
		"BP_TOKEN_ENDPOINT",
		"Token endpoint",
		"Token endpoint",
		"Password",
		"The token endpoint is used by the client to obtain an access token by    presenting its authorization grant or refresh token.  The token    endpoint is used with every authorization grant except for the    implicit grant type (since an access token is issued directly). ",
		null,
		BP_TOKEN_ENDPOINT_DEFAULT
	);
		
	public static final TextInstance BP_ROOT_DIR_DEFAULT = new TextInstance(
		"BP_ROOT_DIR_DEFAULT",
		"BP_ROOT_DIR_DEFAULT",
		"",
		null
	);

	/**
	 * The "Repository_Subset" type goes with the browsing described in the tooltip, which allows a
	 * depth of up to three levels.
	 */
	public static final BridgeOptionLiteral BP_ROOT_DIR = new BridgeOptionLiteral(
		"BP_ROOT_DIR",
		"BP_ROOT_DIR",
		"Root directory",
		"Root directory",
		"Repository_Subset",
		"Set directory containing metadata files or specify it using browsing tool. Bridge provides up to 3 level browsing depth.",
		null,
		BP_ROOT_DIR_DEFAULT
	);
	public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance(
		"BP_MISCELLANEOUS_DEFAULT",
		"BP_MISCELLANEOUS_DEFAULT",
		"",
		null
	);

	/**
	 * The tooltip lists flags -m, -s, -v and -j, and -j must come last because everything after it
	 * is treated as Java command line options.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
		"BP_MISCELLANEOUS",
		"BP_MISCELLANEOUS",
		"Miscellaneous",
		"Miscellaneous",
		"String",
		"Specify miscellaneous options identified with a -letter and value. \n" +
		"\n" +
		"For example, -m 4G -f 100 -j -Dname=value -Xms1G \n" +
		"\n" +
		"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
		" -s import system objects that are skipped by default (e.g. -s) \n" +
		"-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
		"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n",		
		null,
		BP_MISCELLANEOUS_DEFAULT
	);


	// --------------------------------------------------------------------------------------------------------------

	public static final MessageInstance_String MSG_DBG = new MessageInstance_String(
		"10",
		"MSG_DBG",
		"{0}",
		new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },
		"DEBUG",
		null
	);
	/**
	 * A STATUS-level message whose one argument goes in front of the word "container".
	 */
	public static final MessageInstance_String BP_LISTED_CONTAINER = new MessageInstance_String(
		"20",
		"BP_LISTED_CONTAINER",
		"List {0} container.",
		new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },
		"STATUS",
		null
	);

	// --------------------------------------------------------------------------------------------------------------

	static
	{
		// This block comes after every field declaration, so each constant is already built when
		// it is added. Each default text is added just before its option.
		ALL_LITERALS.add(BRIDGE_SPEC_MSAZDLS_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_STORAGE_ACCOUNT_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_STORAGE_ACCOUNT);
		ALL_LITERALS.add(BP_CLIENT_ID_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_CLIENT_ID);
		ALL_LITERALS.add(BP_CLIENT_KEY_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_CLIENT_KEY);
		ALL_LITERALS.add(BP_TOKEN_ENDPOINT_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_TOKEN_ENDPOINT);
		ALL_LITERALS.add(BP_ROOT_DIR_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_ROOT_DIR);
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
		
		((ArrayList) ALL_LITERALS).add(MSG_DBG);
		((ArrayList) ALL_LITERALS).add(BP_LISTED_CONTAINER);
		
		// This runs after the last add, so the list is complete when loadLocalizations is called
		// on a new instance that is not kept anywhere.
		new MBI_MSAZDLS().loadLocalizations();
	}
}

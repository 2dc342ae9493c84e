/*
 * Declares the message bundle for a server import bridge: a long bridge description, three bridge
 * options with their default literals, and thirteen numbered status and error messages. Three
 * nested message classes differ only in how many string arguments they pass to
 * createParameterizedText. Each message can return its formatted text, build a LogEvent, log to a
 * given or default MIRLogger, or return the text prefixed by its bracketed global code. The static
 * block registers every declared literal in ALL_LITERALS and then loads localizations, and
 * listAllTextLiterals hands that list to the base collection.
 */
package MITI.messages.MIRTibcoSpotfire;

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
 * Message bundle interface
 */
public class MBI_TSFS extends TextLiteralsCollection
{
	/**
	 * Holds every literal of this bundle in declaration order. It is filled only by the static
	 * block below and returned as is, not copied, by listAllTextLiterals.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * The nested classes spell out this same string in getGlobalCode instead of reading this
	 * field, so a change here must be made there too.
	 */
	private static final String PREFIX = "MBI_TSFS";
	public static String prefix() { return PREFIX; }
	public String getPrefix() { return PREFIX; }
	/**
	 * This identifier differs from PREFIX and is the only place it appears in this class.
	 */
	protected String getDocumentId() { return "MIRTibcoSpotfireServerImport"; }

	// TextInstance
	// ---------------------------------------------------------------------------------------------------

	/**
	 * a simple non-parameterized text literal
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		/**
		 * Every TextInstance in this bundle passes null parameters.
		 */
		public TextInstance(String id, String key, String text, TextLiteralParameter[] parameters)
		{ 
			super(id, key, text, parameters); 
		}
		/**
		 * Supplies an empty argument array, so the text is produced without any substitution;
		 * being final, subclasses cannot change this.
		 */
		public final @Override String toString()
		{
		    return createParameterizedText(new String[] { });
		}
	}


	// bridge literals
	// ==================================================================================================

	public static final TextInstance BRIDGE_SPEC_TIBCOSPOTFIRESERVER_IMPORT_DESCRIPTION = new TextInstance("TibcoSpotfireServerImportDescription", "BRIDGE_SPEC_TIBCOSPOTFIRESERVER_IMPORT_DESCRIPTION", "This bridge imports from Tibco Spotfire Server.\n\nThis bridge connects to Spotfire server using the WebService API and OAuth 2.0 protocol for authentication and authorization. \nBefore the API can be used, an OAuth 2.0 API client must be registered. \nYou must complete the following configuration steps to register an OAuth 2.0 API client in the Spotfire server: \n- On the computer running Spotfire Server, open a command line as an administrator \n- Change the directory to the location of the command line configuration tool (config.bat on Windows, config.sh on Linux). \nThe default location is $server installation dir$/tomcat/bin \n- Export the active server configuration from the Spotfire database into a local configuration.xml file by using the export-config command. \n Example: config export-config --tool-password=mypassword \n- Use the register-api-client command to register an OAuth API client. \nExample: config register-api-client -n OAuthClient1 -Sapi.soap.library-service \nAll information needed to use the client, including a client ID and a client secret, will be shown after successful completion of the command. \nFor example: \nClient ID: <CLIENT_ID>.oauth-clients.spotfire.tibco.com \nClient secret: <CLIENT_SECRET> \nTo view the full oauth client configuration, you can use the 'show-oauth2-client' command. \n\nTo verify that the server is up and running and check the server properties, you may point your web browser to URL: \nhttp://server:port/spotfire/manifest \n\nTo verify that the WebService API is available, you may point your web browser to URL: \nhttp://server:port/spotfire/api/soap/LibraryService/wsdl \nThis WebService API is available since Spotfire server version 7.13.0 \nOlder versions of the WebService API are deprecated, and therefore not supported.\n\n", null);

	/**
	 * Each default literal is declared before the option that receives it, so the field is already
	 * set when the option's constructor runs; swapping the order would hand the option a null
	 * default.
	 */
	public static final TextInstance BP_SERVER_URL_DEFAULT = new TextInstance("BP_SERVER_URL_DEFAULT", "BP_SERVER_URL_DEFAULT", "http://localhost:8080/spotfire", null);
	public static final BridgeOptionLiteral BP_SERVER_URL = new BridgeOptionLiteral("BP_SERVER_URL", "BP_SERVER_URL", "Server URL", "Server URL", "String", "Specify here the Tibco Spotfire Server URL.\n", null, BP_SERVER_URL_DEFAULT);

	/**
	 * An empty default, so no user name is filled in unless one is configured.
	 */
	public static final TextInstance BP_LOGIN_USER_DEFAULT = new TextInstance("BP_LOGIN_USER_DEFAULT", "BP_LOGIN_USER_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral("BP_LOGIN_USER", "BP_LOGIN_USER", "Login User", "Login User", "String", "Enter the username which the bridge will use to log in.  Be sure this user name has necessary permissions to access the objects you wish to import. \nThis corresponds to the Client ID for an OAuth 2.0 authentication method.", null, BP_LOGIN_USER_DEFAULT);

	public static final TextInstance BP_LOGIN_PASSWORD_DEFAULT = new TextInstance("BP_LOGIN_PASSWORD_DEFAULT", "BP_LOGIN_PASSWORD_DEFAULT", "", null);
	/**
	 * This option is typed "Password", while the other two options are typed "String".
	 */
	public static final BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral("BP_LOGIN_PASSWORD", "BP_LOGIN_PASSWORD", "Login Password", "Login Password", "Password", "Enter the password associated with the username which the bridge will use to log in. \nThis corresponds to the Client secret for an OAuth 2.0 authentication method.", null, BP_LOGIN_PASSWORD_DEFAULT);

	// messages
	// ==================================================================================================

	/**
	 * a message literal with a single string parameter
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		/**
		 * Passes the severity level and null possible causes straight to MessageLiteral; the
		 * instances below all use "ERROR" or "STATUS".
		 */
		public MessageInstance_String(String id, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{ 
			super(id, key, text, parameters, level, causes); 
		}
		/**
		 * Prepends the bundle prefix and an underscore to whatever code the base class derives, so
		 * codes from different bundles stay distinct.
		 */
		public @Override String getGlobalCode()
		{
			return "MBI_TSFS" + "_" + super.getGlobalCode();
		}
		public final String toString(String p0)
		{
		    return createParameterizedText(new String[] { p0 });
		}
		/**
		 * The formatted text, the raw argument array and an optional stack trace all go into one
		 * event; the trace is attached only when t is not null, and the fourth constructor
		 * argument is always null here.
		 */
		public final LogEvent generateLogEvent(Throwable t, String p0)
		{
		    String text = createParameterizedText(new String[] { p0 });
			LogEvent log = new LogEvent(text, getLevel(), getGlobalCode(), null);
			log.setParameters(new String[] { p0 });
			if (t != null) log.setStackTrace(t);
			return log;
		}
		/**
		 * Every other log overload funnels into this one, so a logger passed in must not be null.
		 */
		public final void log(MIRLogger logger, Throwable t, String p0)
		{
			logger.log(generateLogEvent(t, p0));
		}
		/**
		 * Uses the logger returned by MIRLogger.getLogger() and attaches no throwable.
		 */
		public final void log(String p0)
		{
			log(MIRLogger.getLogger(), null, p0);
		}
		public final void log(MIRLogger logger, String p0)
		{
			log(logger, null, p0);
		}
		public final void log(Throwable t, String p0)
		{
			log(MIRLogger.getLogger(), t, p0);
		}
		/**
		 * Produces the bracketed global code, one space, then the formatted text, the same text
		 * that toString returns for the same argument.
		 */
		public final String getMessage(String p0)
		{
		    String text = createParameterizedText(new String[] { p0 });
			return "[" + getGlobalCode() + "] " + text;
		}
	}
	/**
	 * Message ids run as strings from "1" to "13" across all three message classes, while each
	 * parameter descriptor is numbered from "0" within its own message.
	 */
	public static final MessageInstance_String ERR_ERROR_DOWNLOADING_FILE = new MessageInstance_String("1", "ERR_ERROR_DOWNLOADING_FILE", "An error occurred while downloading file from '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	public static final MessageInstance_String ERR_INVALID_URL = new MessageInstance_String("2", "ERR_INVALID_URL", "The specified URL is invalid: '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	/**
	 * Takes a single argument, the document named in the text.
	 */
	public static final MessageInstance_String ERR_ERROR_DOWNLOADING_DOCUMENT = new MessageInstance_String("3", "ERR_ERROR_DOWNLOADING_DOCUMENT", "Could not retrieve document '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	/**
	 * a message literal with two string parameters
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		/**
		 * Same as the single-argument class except that two strings are passed, in the order p0
		 * then p1.
		 */
		public MessageInstance_String_String(String id, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{ 
			super(id, key, text, parameters, level, causes); 
		}
		/**
		 * Same prefixing rule as the single-argument class.
		 */
		public @Override String getGlobalCode()
		{
			return "MBI_TSFS" + "_" + super.getGlobalCode();
		}
		public final String toString(String p0, String p1)
		{
		    return createParameterizedText(new String[] { p0, p1 });
		}
		/**
		 * p0 and p1 are stored as parameters in that order, matching their positions in the array
		 * passed to createParameterizedText.
		 */
		public final LogEvent generateLogEvent(Throwable t, String p0, String p1)
		{
		    String text = createParameterizedText(new String[] { p0, p1 });
			LogEvent log = new LogEvent(text, getLevel(), getGlobalCode(), null);
			log.setParameters(new String[] { p0, p1 });
			if (t != null) log.setStackTrace(t);
			return log;
		}
		public final void log(MIRLogger logger, Throwable t, String p0, String p1)
		{
			logger.log(generateLogEvent(t, p0, p1));
		}
		public final void log(String p0, String p1)
		{
			log(MIRLogger.getLogger(), null, p0, p1);
		}
		public final void log(MIRLogger logger, String p0, String p1)
		{
			log(logger, null, p0, p1);
		}
		public final void log(Throwable t, String p0, String p1)
		{
			log(MIRLogger.getLogger(), t, p0, p1);
		}
		public final String getMessage(String p0, String p1)
		{
		    String text = createParameterizedText(new String[] { p0, p1 });
			return "[" + getGlobalCode() + "] " + text;
		}
	}
	/**
	 * The second argument goes after a colon in the text, while the messages with ids 11 to 13
	 * place it after a period.
	 */
	public static final MessageInstance_String_String ERR_ERROR_CONNECTING_TO_SERVER = new MessageInstance_String_String("4", "ERR_ERROR_CONNECTING_TO_SERVER", "An error occurred while connecting to '{0}': {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	/**
	 * The "STATUS" level separates progress messages from the "ERROR" messages; the level is what
	 * generateLogEvent passes to LogEvent.
	 */
	public static final MessageInstance_String_String STS_CONNECTED_TO_SERVER = new MessageInstance_String_String("5", "STS_CONNECTED_TO_SERVER", "Detected server version {0} ({1})", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);

	public static final MessageInstance_String_String STS_IMPORTING_DOCUMENT = new MessageInstance_String_String("6", "STS_IMPORTING_DOCUMENT", "Importing document '{0}' ({1})", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);

	public static final MessageInstance_String_String ERR_IMPORTING_DOCUMENT = new MessageInstance_String_String("7", "ERR_IMPORTING_DOCUMENT", "An error occured while importing document '{0}' ({1})", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	/**
	 * a message literal without parameters
	 */
	public static class MessageInstance extends MessageLiteral
	{
		/**
		 * Used for messages without arguments; their parameters are passed as null.
		 */
		public MessageInstance(String id, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{ 
			super(id, key, text, parameters, level, causes); 
		}
		public @Override String getGlobalCode()
		{
			return "MBI_TSFS" + "_" + super.getGlobalCode();
		}
		/**
		 * Final, so a message without arguments always renders through an empty argument array.
		 */
		public final @Override String toString()
		{
		    return createParameterizedText(new String[] { });
		}
		/**
		 * Unlike the argument-taking classes, this never calls setParameters, since there is
		 * nothing to record.
		 */
		public final LogEvent generateLogEvent(Throwable t)
		{
		    String text = createParameterizedText(new String[] { });
			LogEvent log = new LogEvent(text, getLevel(), getGlobalCode(), null);
			if (t != null) log.setStackTrace(t);
			return log;
		}
		public final void log(MIRLogger logger, Throwable t)
		{
			logger.log(generateLogEvent(t));
		}
		/**
		 * Logs to the default logger without a throwable.
		 */
		public final void log()
		{
			log(MIRLogger.getLogger(), null);
		}
		public final void log(MIRLogger logger)
		{
			log(logger, null);
		}
		public final void log(Throwable t)
		{
			log(MIRLogger.getLogger(), t);
		}
		/**
		 * Same bracketed-code format as the argument-taking classes.
		 */
		public final String getMessage()
		{
		    String text = createParameterizedText(new String[] { });
			return "[" + getGlobalCode() + "] " + text;
		}
	}
	/**
	 * Declared with null parameters and null causes.
	 */
	public static final MessageInstance STS_BROWSING_LIBRARY = new MessageInstance("8", "STS_BROWSING_LIBRARY", "Browsing library...", null, "STATUS", null);

	public static final MessageInstance STS_DOWNLOADING_DOCUMENTS = new MessageInstance("9", "STS_DOWNLOADING_DOCUMENTS", "Downloading documents...", null, "STATUS", null);

	public static final MessageInstance STS_IMPORTING_DOCUMENTS = new MessageInstance("10", "STS_IMPORTING_DOCUMENTS", "Importing documents...", null, "STATUS", null);

	/**
	 * These last three use an "ERROR_" key prefix rather than "ERR_", but they are the same
	 * two-string class at the same level.
	 */
	public static final MessageInstance_String_String ERROR_LOADING_DOCUMENT = new MessageInstance_String_String("11", "ERROR_LOADING_DOCUMENT", "An error occured while loading document '{0}'. {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	public static final MessageInstance_String_String ERROR_AUTHENTICATION = new MessageInstance_String_String("12", "ERROR_AUTHENTICATION", "An error occured while authenticating with '{0}'. {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	public static final MessageInstance_String_String ERROR_PARSING_AUTHENTICATION_RESPONSE = new MessageInstance_String_String("13", "ERROR_PARSING_AUTHENTICATION_RESPONSE", "An error occured while processing authentication response '{0}'. {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);


	// accessing text literals
	// ---------------------------------------------------------------------------------------------------

	static
	{
		// Registration follows declaration order. A literal that is declared but not added here is
		// left out of the list returned by listAllTextLiterals.
		ALL_LITERALS.add(BRIDGE_SPEC_TIBCOSPOTFIRESERVER_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_SERVER_URL_DEFAULT);
		ALL_LITERALS.add(BP_SERVER_URL);
		ALL_LITERALS.add(BP_LOGIN_USER_DEFAULT);
		ALL_LITERALS.add(BP_LOGIN_USER);
		ALL_LITERALS.add(BP_LOGIN_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_LOGIN_PASSWORD);
		ALL_LITERALS.add(ERR_ERROR_DOWNLOADING_FILE);
		ALL_LITERALS.add(ERR_INVALID_URL);
		ALL_LITERALS.add(ERR_ERROR_DOWNLOADING_DOCUMENT);
		ALL_LITERALS.add(ERR_ERROR_CONNECTING_TO_SERVER);
		ALL_LITERALS.add(STS_CONNECTED_TO_SERVER);
		ALL_LITERALS.add(STS_IMPORTING_DOCUMENT);
		ALL_LITERALS.add(ERR_IMPORTING_DOCUMENT);
		ALL_LITERALS.add(STS_BROWSING_LIBRARY);
		ALL_LITERALS.add(STS_DOWNLOADING_DOCUMENTS);
		ALL_LITERALS.add(STS_IMPORTING_DOCUMENTS);
		ALL_LITERALS.add(ERROR_LOADING_DOCUMENT);
		ALL_LITERALS.add(ERROR_AUTHENTICATION);
		ALL_LITERALS.add(ERROR_PARSING_AUTHENTICATION_RESPONSE);
		// Runs after all static fields above are initialized and the list is complete, so the
		// throwaway instance sees every literal when loading localizations.
		new MBI_TSFS().loadLocalizations();
	}

	/**
	 * Returns the shared static list itself, so every instance reports the same literals.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}

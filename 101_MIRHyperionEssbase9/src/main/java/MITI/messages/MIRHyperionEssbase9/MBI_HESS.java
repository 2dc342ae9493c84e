/*
 * Defines the Hyperion Essbase import bridge's user-facing texts as static constants: a bridge
 * description, seven connection options each paired with a default-value literal, and six numbered
 * messages. Three nested message classes differ only in how many String arguments they take (none,
 * one or two). Each builds its text from those arguments, puts MBI_HESS_ in front of its code, and
 * can wrap the result in a LogEvent handed to a MIRLogger. The static block registers every
 * constant in ALL_LITERALS and then calls loadLocalizations on a throwaway instance.
 * listAllTextLiterals returns that same list, so a new constant belongs to the collection only
 * once it is also added in that block.
 */
package MITI.messages.MIRHyperionEssbase9;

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
 * Text literals, bridge options and messages of the Hyperion Essbase import bridge.
 */
public class MBI_HESS extends TextLiteralsCollection
{
	//__________________________________________________________________
	// ATTRIBUTES
	//__________________________________________________________________

	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Returned both by the static prefix() and by the instance getPrefix(), so callers with or
	 * without an instance see the same value; the message classes hard-code the matching
	 * "MBI_HESS_" code prefix separately.
	 */
	private static final String PREFIX = "MBI_HESS";

	//__________________________________________________________________
	// PREFIX
	//__________________________________________________________________

	public static String prefix(){ return PREFIX; }

	/**
	 * Instance override that delegates to the static prefix(), so the base collection gets the
	 * same string that static callers get.
	 */
	public String getPrefix()
	{
		return prefix();
	}

	/**
	 * Returns an identifier that differs from PREFIX, so the collection's document id and its
	 * literal prefix must not be assumed to be the same string.
	 */
	protected String getDocumentId()
	{
		return "MIRHyperionEssbaseImport";
	}


	//__________________________________________________________________
	// TEXT CLASS DEFINITION
	//__________________________________________________________________

	public static class TextInstance extends ParameterizedTextLiteral
	{
		/**
		 * A literal with no placeholders of its own; every constant of this type in the file
		 * passes null as parameters.
		 */
		public TextInstance(String codeName, String key, String textDefault, TextLiteralParameter[] parameters)
		{
			super(codeName, key, textDefault, parameters);
		}

		/**
		 * Formats with an empty argument array, which fits the null parameter list given to every
		 * TextInstance here.
		 */
		public final String toString()
		{ String[] parameters = new String[0]; return createParameterizedText(parameters); }
	}
	//----------------------------

	public static final MBI_HESS.TextInstance BRIDGE_SPEC_HYPERIONESSBASE_IMPORT_DESCRIPTION = new MBI_HESS.TextInstance("HyperionEssbaseImportDescription", "BRIDGE_SPEC_HYPERIONESSBASE_IMPORT_DESCRIPTION", "This bridge imports the Essbase Database Outline metadata from a remote Hyperion Essbase server.  The bridge relies on the Analytic Provider Services (APS) Java api to import the metadata.  Therefore, the Analytic Provider Services (APS) must be properly installed and configured on the Hyperion Essbase server machine, or another server on the network. \n" +
																																								  "\n" +
																																								  "SUPPORT\n" +
																																								  "\n" +
																																								  "Q: What Essbase version does this bridge support?\n" +
																																								  "A: Version 9.3 is supported. Version 11.x is not yet supported.\n" +
																																								  "\n" +
																																								  "Q: How do I provide metadata to the support team to reproduce an issue?\n" +
																																								  "A: Provide the following files:\n"+
																																								  "The Database Outline is located on the Essbase server in a .OTL file, deployed in a directory representing the Database's Application.\n"+
																																								  "For example, in version 9.x, it may be C:\\Hyperion\\AnalyticServices\\app\\Demo\\Basic\\Basic.otl\n"+
																																								  "", null);


	//______________________________________________________
	// Bridge preferences - Repository Connection

	public static final MBI_HESS.TextInstance BP_PROVIDER_DEFAULT = new MBI_HESS.TextInstance("BP_PROVIDER_DEFAULT",
																										 "BP_PROVIDER_DEFAULT",
																										 "http://localhost:13080/aps/JAPI",
																										 null);
	/**
	 * Takes the default literal declared just above it as its last argument. Each default must be
	 * declared before its option, because static fields initialize in textual order and the option
	 * needs an already-built default object.
	 */
	public static final BridgeOptionLiteral BP_PROVIDER = new BridgeOptionLiteral("BP_PROVIDER",
																						  "BP_PROVIDER",
																						  "Provider",
																						  "Provider",
																						  "String",
																						  "Specify here the URL of the Essbase Analytic Provider Services (APS).\n" +
																						  "\n" +
																						  "For example:\n" +
																						  "'Embedded' to connect directly to an Essbase Olap server,\n" +
																						  "'http://localhost:13080/aps/JAPI' to connect via the Provider Services middle tier.\n",
																						  null,
																						  BP_PROVIDER_DEFAULT);


	/**
	 * Default for BP_SERVER; like every default here, it is a separate literal and is also
	 * registered on its own in the static block.
	 */
	public static final MBI_HESS.TextInstance BP_SERVER_DEFAULT = new MBI_HESS.TextInstance("BP_SERVER_DEFAULT",
																										 "BP_SERVER_DEFAULT",
																										 "localhost",
																										 null);
	/**
	 * The help text gives a plain host name and a cluster URL as examples, so the value is kept as
	 * a free-form String rather than a host name.
	 */
	public static final BridgeOptionLiteral BP_SERVER = new BridgeOptionLiteral("BP_SERVER",
																						  "BP_SERVER",
																						  "Server",
																						  "Server",
																						  "String",
																						  "Specify here the Essbase Olap server name.\n" +
																						  "\n" +
																						  "For example:\n" +
																						  "'localhost',\n" +
																						  "'http://localhost:13080/aps/Essbase?ClusterName=CLUSTER1&SecureMode=yes' to connect via an Active/Passive Essbase Cluster.\n",
																						  null,
																						  BP_SERVER_DEFAULT);

	/**
	 * Default user name offered for BP_USER_NAME.
	 */
	public static final MBI_HESS.TextInstance BP_USER_NAME_DEFAULT = new MBI_HESS.TextInstance("BP_USER_NAME_DEFAULT",
																										 "BP_USER_NAME_DEFAULT",
																										 "admin",
																										 null);
	public static final BridgeOptionLiteral BP_USER_NAME = new BridgeOptionLiteral("BP_USER_NAME",
																						  "BP_USER_NAME",
																						  "User name",
																						  "User name",
																						  "String",
																						  "Specify here the user name to connect to the Olap server.",
																						  null,
																						  BP_USER_NAME_DEFAULT);

	/**
	 * Default for BP_PASSWORD, registered like the other defaults.
	 */
	public static final MBI_HESS.TextInstance BP_PASSWORD_DEFAULT = new MBI_HESS.TextInstance("BP_PASSWORD_DEFAULT",
																										 "BP_PASSWORD_DEFAULT",
																										 "",
																										 null);
	/**
	 * The only option whose type argument is "Password" instead of "String". Its label and
	 * description otherwise follow the same layout as the others.
	 */
	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD",
																						  "BP_PASSWORD",
																						  "Password",
																						  "Password",
																						  "Password",
																						  "Specify here the user password to connect to the Olap server.\n",
																						  null,
																						  BP_PASSWORD_DEFAULT);

	public static final MBI_HESS.TextInstance BP_APPLICATION_DEFAULT = new MBI_HESS.TextInstance("BP_APPLICATION_DEFAULT",
																								"BP_APPLICATION_DEFAULT",
																								"Demo",
																								null);
	/**
	 * Typed "Repository_Model" rather than "String", the same as BP_DATABASE. The two options
	 * together name which outline to import.
	 */
	public static final BridgeOptionLiteral BP_APPLICATION = new BridgeOptionLiteral("BP_APPLICATION",
																						 "BP_APPLICATION",
																						 "Application",
																						 "Application",
																						 "Repository_Model",
																						 "Specify here the Essbase Application name to import.",
																						 null,
																						 BP_APPLICATION_DEFAULT);

	public static final MBI_HESS.TextInstance BP_DATABASE_DEFAULT = new MBI_HESS.TextInstance("BP_DATABASE_DEFAULT",
																								"BP_DATABASE_DEFAULT",
																								"Basic",
																								null);
	/**
	 * Paired with BP_APPLICATION: the database is named inside the chosen application, so the two
	 * values are meant to be set together.
	 */
	public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral("BP_DATABASE",
																						 "BP_DATABASE",
																						 "Database",
																						 "Database",
																						 "Repository_Model",
																						 "Specify here the Essbase Database name to import.",
																						 null,
																						 BP_DATABASE_DEFAULT);


	/**
	 * Default for BP_API_PATH, the directory option declared next.
	 */
	public static final MBI_HESS.TextInstance BP_API_PATH_DEFAULT = new MBI_HESS.TextInstance("BP_API_PATH_DEFAULT",
																							  "BP_API_PATH_DEFAULT",
																							  "",
																							  null);
	/**
	 * Typed "Directory"; the description gives example library locations for two product lines.
	 */
	public static final BridgeOptionLiteral BP_API_PATH = new BridgeOptionLiteral("BP_API_PATH",
																						  "BP_API_PATH",
																						  "Essbase Api Path",
																						  "Essbase Api Path",
																						  "Directory",
																						  "Directory on the file system where the Essbase Analytic Provider Services (APS) libraries are located.\n" +
																						  "For example:\n" +
																						  "In version 11.x, it may be in C:\\oracle\\Middleware\\EPMSystem11R1\\common\\EssbaseJavaAPI\\11.1.2.0\\lib\n"+
																						  "In version 9.x, it may be in  C:\\Hyperion\\products\\Essbase\\aps\\lib\n"+
																						  "", null,
																						  BP_API_PATH_DEFAULT);

	//__________________________________________________________________
	// MESSAGE CLASS DEFINITION
	//__________________________________________________________________

	public static class MessageInstance extends MessageLiteral
	{
		/**
		 * Base message class for messages without placeholders; number, level and causes are
		 * passed straight to MessageLiteral.
		 */
		public MessageInstance(String number, String codeName, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(number, codeName, text, parameters, level, causes);
		}

		/**
		 * Prepends "MBI_HESS_" to whatever code the base class builds, so base code X becomes
		 * MBI_HESS_X. The two other message classes repeat this rule.
		 */
		public String getGlobalCode()
		{
			return "MBI_HESS_" + super.getGlobalCode();
		}

		/**
		 * No-argument formatting, matching CONNECTING_TO_SERVER, which declares no parameters.
		 */
		public final String toString()
		{ String[] parameters = new String[0]; return createParameterizedText(parameters); }

		/**
		 * Builds the LogEvent from the formatted text, this message's level and its prefixed
		 * global code.
		 */
		public final LogEvent generateLogEvent(Throwable e)
		{
			// Unlike the parameterized classes, this one never calls setParameters, since there
			// are no arguments to record.
			String[] parameters = new String[0]; String mess = createParameterizedText(parameters); LogEvent le = new LogEvent(mess, this.getLevel(), this.getGlobalCode(), null);
			// A null throwable is allowed and only skips setStackTrace, so the returned event
			// carries no stack trace.
			if(e!=null) le.setStackTrace(e); return le;
		}

		/**
		 * Every other log overload ends here; this is the one place the event is actually handed
		 * to a logger.
		 */
		public final void log(MIRLogger logger, Throwable e)
		{ logger.log(generateLogEvent(e)); }

		/**
		 * Uses the logger from MIRLogger.getLogger() and no throwable.
		 */
		public final void log()
		{ log(MIRLogger.getLogger(), null); }

		/**
		 * Caller-supplied logger, no throwable.
		 */
		public final void log(MIRLogger logger)
		{ log(logger, null); }

		/**
		 * Default logger plus the throwable's stack trace.
		 */
		public final void log(Throwable e)
		{ log(MIRLogger.getLogger(), e); }
		
		/**
		 * Unlike toString, puts the bracketed global code in front of the text, giving the form
		 * "[MBI_HESS_X] text".
		 */
		public final String getMessage()
		{	String[] params = new String[] {};	return "[" + getGlobalCode() + "] " + this.createParameterizedText(params);
		}
		
	}
	//----------------------------

	public static final MBI_HESS.MessageInstance CONNECTING_TO_SERVER = new MBI_HESS.MessageInstance("1", "CONNECTING_TO_SERVER", "Connecting to server...", null, "STATUS", null);

	/**
	 * Message class for texts with two placeholders. parameter1 and parameter2 fill array slots 0
	 * and 1, which line up with the parameters declared as "0" and "1" ({0}, {1} in the text).
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String number, String codeName, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(number, codeName, text, parameters, level, causes);
		}

		public String getGlobalCode()
		{
			return "MBI_HESS_" + super.getGlobalCode();
		}

		/**
		 * The argument order matters: swapping the arguments swaps what appears in {0} and {1}.
		 */
		public final String toString(String parameter1, String parameter2)
		{ String[] parameters = new String[] { parameter1, parameter2 }; return createParameterizedText(parameters); }

		public final LogEvent generateLogEvent(Throwable e, String parameter1, String parameter2)
		{
			// The same two-element array is used both to format the text and as the event's
			// recorded parameters.
			String[] parameters = new String[] { parameter1, parameter2 }; String mess = createParameterizedText(parameters); LogEvent le = new LogEvent(mess, this.getLevel(), this.getGlobalCode(), null);
			// Stores the raw arguments on the event next to the already formatted text, and adds a
			// stack trace only for a non-null throwable.
			le.setParameters(parameters); if(e!=null) le.setStackTrace(e); return le;
		}

		public final void log(MIRLogger logger, Throwable e, String parameter1, String parameter2)
		{ logger.log(generateLogEvent(e, parameter1, parameter2)); }

		public final void log(String parameter1, String parameter2)
		{ log(MIRLogger.getLogger(), null, parameter1, parameter2); }

		public final void log(MIRLogger logger, String parameter1, String parameter2)
		{ log(logger, null, parameter1, parameter2); }

		public final void log(Throwable e, String parameter1, String parameter2)
		{ log(MIRLogger.getLogger(), e, parameter1, parameter2); }
		
		/**
		 * For example, CONNECTION_ERROR.getMessage(s, r) yields "[" plus its global code plus "] "
		 * followed by the text filled with s as {0} and r as {1}.
		 */
		public final String getMessage(String parameter1, String parameter2)
		{	String[] params = new String[] { parameter1, parameter2 };	return "[" + getGlobalCode() + "] " + this.createParameterizedText(params);
		}
		
	}
	//----------------------------

	public static final MBI_HESS.MessageInstance_String_String CONNECTED_TO_SERVER  = new MBI_HESS.MessageInstance_String_String("2", "CONNECTED_TO_SERVER", "Successfully connected to server '{0}' version {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
	/**
	 * Logged at level "FATAL", while the lookup failures below use "ERROR". This lets the logging
	 * side tell a failed connection from a missing application or database.
	 */
	public static final MBI_HESS.MessageInstance_String_String CONNECTION_ERROR     = new MBI_HESS.MessageInstance_String_String("3", "CONNECTION_ERROR",     "Could not connect to server '{0}': {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "FATAL", null);

	/**
	 * One-placeholder version of the same pattern; parameter1 fills slot 0, which corresponds to
	 * {0}.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String number, String codeName, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(number, codeName, text, parameters, level, causes);
		}

		public String getGlobalCode()
		{
			return "MBI_HESS_" + super.getGlobalCode();
		}

		/**
		 * Wraps the single argument in a one-element array before formatting.
		 */
		public final String toString(String parameter1)
		{ String[] parameters = new String[] { parameter1 }; return createParameterizedText(parameters); }

		public final LogEvent generateLogEvent(Throwable e, String parameter1)
		{
			String[] parameters = new String[] { parameter1 }; String mess = createParameterizedText(parameters); LogEvent le = new LogEvent(mess, this.getLevel(), this.getGlobalCode(), null);
			// Records the one-element array as the event's parameters, so the event carries the
			// raw argument as well as the formatted text.
			le.setParameters(parameters); if(e!=null) le.setStackTrace(e); return le;
		}

		public final void log(MIRLogger logger, Throwable e, String parameter1)
		{ logger.log(generateLogEvent(e, parameter1)); }

		public final void log(String parameter1)
		{ log(MIRLogger.getLogger(), null, parameter1); }

		public final void log(MIRLogger logger, String parameter1)
		{ log(logger, null, parameter1); }

		public final void log(Throwable e, String parameter1)
		{ log(MIRLogger.getLogger(), e, parameter1); }
		
		/**
		 * Same bracketed-code form as the other getMessage methods, filled with one argument.
		 */
		public final String getMessage(String parameter1)
		{	String[] params = new String[] { parameter1 };	return "[" + getGlobalCode() + "] " + this.createParameterizedText(params);
		}
		
	}
	//----------------------------

	public static final MBI_HESS.MessageInstance_String ESSBASE_ERROR = new MBI_HESS.MessageInstance_String("4", "ESSBASE_ERROR", "An Essbase error occured: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Uses the two-argument class: {0} is the application name and {1} is the extra detail
	 * appended after the sentence.
	 */
	public static final MBI_HESS.MessageInstance_String_String COULD_NOT_FIND_APPLICATION = new MBI_HESS.MessageInstance_String_String("5", "COULD_NOT_FIND_APPLICATION", "Could not find application '{0}'. {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Same shape as COULD_NOT_FIND_APPLICATION, with message number "6".
	 */
	public static final MBI_HESS.MessageInstance_String_String COULD_NOT_FIND_DATABASE = new MBI_HESS.MessageInstance_String_String("6", "COULD_NOT_FIND_DATABASE", "Could not find database '{0}'. {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);


	//__________________________________________________________________
	// LOCALIZATIONS
	//__________________________________________________________________

	static
	{
		// Runs after every static field above it, so each constant added here is already built.
		// The block ends by calling loadLocalizations on a throwaway instance once the list is
		// complete, so any constant added after that call would be missed by it.
		ALL_LITERALS.add(BRIDGE_SPEC_HYPERIONESSBASE_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_PROVIDER_DEFAULT);
		ALL_LITERALS.add(BP_PROVIDER);
		
		ALL_LITERALS.add(BP_SERVER_DEFAULT);
		ALL_LITERALS.add(BP_SERVER);
		
		ALL_LITERALS.add(BP_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_USER_NAME);
		
		ALL_LITERALS.add(BP_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_PASSWORD);
		
		ALL_LITERALS.add(BP_APPLICATION_DEFAULT);
		ALL_LITERALS.add(BP_APPLICATION);
		
		ALL_LITERALS.add(BP_DATABASE_DEFAULT);
		ALL_LITERALS.add(BP_DATABASE);
		
		ALL_LITERALS.add(BP_API_PATH_DEFAULT);
		ALL_LITERALS.add(BP_API_PATH);

		// The message constants are registered in the same list as the options, so the collection
		// treats messages as text literals too.
		ALL_LITERALS.add(CONNECTING_TO_SERVER);
		ALL_LITERALS.add(CONNECTED_TO_SERVER);
		ALL_LITERALS.add(CONNECTION_ERROR);
		ALL_LITERALS.add(ESSBASE_ERROR);
		ALL_LITERALS.add(COULD_NOT_FIND_APPLICATION);
		// Last registration before localizations are loaded; a new constant must be added above
		// this point to be included.
		ALL_LITERALS.add(COULD_NOT_FIND_DATABASE);

		(new MBI_HESS()).loadLocalizations();
	}


	//__________________________________________________________________
	// TEXT LITERALS
	//__________________________________________________________________

	protected ArrayList<TextLiteral> listAllTextLiterals()
	{ return ALL_LITERALS; }

}

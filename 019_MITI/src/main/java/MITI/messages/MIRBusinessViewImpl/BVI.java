/*
 * Holds a fixed catalog of messages, most of them reporting invalid Explorer configuration XML or
 * unknown names and types. Each message is a static final instance of a nested MessageLiteral
 * subclass carrying a code, a name, a template with numbered placeholders, a level string and null
 * possible causes. The three nested classes differ only in how many String arguments they take
 * (none, one or two), and each turns those arguments into plain text, a bracketed message, or a
 * LogEvent sent to an MIRLogger. During class initialization the static block adds every constant
 * to one shared list and then calls loadLocalizations on a new BVI instance, so new constants must
 * be declared above that block.
 */
package MITI.messages.MIRBusinessViewImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Only the prefix, the document id and the shared literal list are specific to this subclass; the
 * constructor and these overrides hold no per-instance state, so every BVI instance sees the same
 * values.
 */
public class BVI extends TextLiteralsCollection
{
	/**
	 * Filled once, in the static block at the bottom of the class, with all thirty message
	 * constants in declaration order. It is declared before the constants, so under Java's textual
	 * initialization order it already exists when that block runs.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Joined with an underscore to every inherited global code by the three nested classes, and
	 * also returned by both prefix accessors, so changing it renames every code this class
	 * produces.
	 */
	private static final String PREFIX = "BVI";

	/**
	 * The static form lets callers read the prefix without creating an instance; it returns the
	 * same constant as getPrefix.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	//prefix
	public String getPrefix()
	{
		return PREFIX;
	}

	/**
	 * The returned id is a fixed string equal to the last segment of this package name, and it
	 * does not vary between instances.
	 */
	protected String getDocumentId()
	{
		return "MIRBusinessViewImpl";
	}

	//constructor
	public BVI()
	{
	}
	
	/**
	 * Returns the shared static list itself rather than a copy, so every instance exposes the same
	 * thirty entries, and anything that modifies the result modifies the catalog.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
	
	
	
	/**
	 * Message type for templates with one placeholder. Each method wraps its single argument in a
	 * one-element array before passing it on, which matches the one TextLiteralParameter that
	 * every constant of this type declares.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String code, String name, String content, TextLiteralParameter[] parameters, String category, PossibleCause[] possibleCauses)
		{
			super(code, name, content, parameters, category, possibleCauses);
		}
		/**
		 * Prepends the prefix to the inherited code; if the inherited code is 2, the result is
		 * BVI_2. The log events and bracketed messages built below both read this override.
		 */
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		/**
		 * This is an overload rather than an override of Object.toString, so concatenating the
		 * constant itself still uses the inherited no-argument toString and does not fill the
		 * placeholder.
		 */
		public final String toString(String arg0)
		{
			return createParameterizedText(new String[]{arg0});
		}
		/**
		 * Every log overload of this class reaches this method through log(MIRLogger, Throwable,
		 * String), so it is the single place where the event is assembled.
		 */
		public final LogEvent generateLogEvent(Throwable e, String arg0)
		{
			// The text is built from the same array that is later attached as parameters, so the
			// formatted message and the raw values always come from one argument.
			String message = createParameterizedText(new String[]{arg0});
			// The level comes from the inherited getLevel and the code from the prefixed override
			// above. The fourth constructor argument is always passed as null here.
			LogEvent logEvent = new LogEvent(message,getLevel(),getGlobalCode(),null);
			// The raw argument is kept on the event alongside the formatted text, so a consumer
			// can read the value without parsing the message.
			logEvent.setParameters(new String[]{arg0});
			// A null throwable is allowed and yields an event with no stack trace; the convenience
			// overloads below pass null on purpose when no exception is given.
			if (null != e)
			{
				logEvent.setStackTrace(e);
			}
			return logEvent;
		}
		/**
		 * A null logger passed here makes logger.log throw NullPointerException; the overloads
		 * without a logger argument avoid this by using MIRLogger.getLogger().
		 */
		public final void log(MIRLogger logger, Throwable e, String arg0)
		{
			logger.log(generateLogEvent(e, arg0));
		}
		/**
		 * Uses the default logger and no throwable. For example, ERR_UNKNOWN_CATEGORY.log("X")
		 * builds an event whose code is BVI_ followed by the inherited code, with "X" as its only
		 * parameter.
		 */
		public final void log(String arg0)
		{
			log(MIRLogger.getLogger(), null, arg0);
		}
		public final void log(MIRLogger logger, String arg0)
		{
			log(logger, null, arg0);
		}
		public final void log(Throwable e, String arg0)
		{
			log(MIRLogger.getLogger(), e, arg0);
		}
		/**
		 * The result is a square-bracketed global code, one space, and the filled template; for
		 * example, with an inherited code of 8, this starts with "[BVI_8] " before the text.
		 */
		public final String getMessage(String arg0)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{arg0});
		}

	}
	//2
	public static final MessageInstance_String ERR_INVALID_CONFIGURATION_UNKNOWN_PROFILE_NAME =
		new MessageInstance_String(
			"2",// code,
			"ERR_INVALID_CONFIGURATION_UNKNOWN_PROFILE_NAME", // name,
			"Invalid Explorer configuration XML format: Unknown profile name: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//4
	public static final MessageInstance_String ERR_INVALID_CONFIGURATION_UNKNOWN_SUB_CATEGORY_NAME =
		new MessageInstance_String(
			"4",// code,
			"ERR_INVALID_CONFIGURATION_UNKNOWN_SUB_CATEGORY_NAME", // name,
			"Invalid Explorer configuration XML format: Unknown sub category name: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	/**
	 * Message type for templates with two placeholders. The arguments are always packed as {arg0,
	 * arg1}, so arg0 fills {0} and arg1 fills {1}, matching the two parameters each constant
	 * declares.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String code, String name, String content, TextLiteralParameter[] parameters, String category, PossibleCause[] possibleCauses)
		{
			super(code, name, content, parameters, category, possibleCauses);
		}
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		public final String toString(String arg0, String arg1)
		{
			return createParameterizedText(new String[]{arg0, arg1});
		}
		/**
		 * Same steps as the one-argument version, with both values packed in order into the
		 * formatted text and again into the event parameters.
		 */
		public final LogEvent generateLogEvent(Throwable e, String arg0, String arg1)
		{
			String message = createParameterizedText(new String[]{arg0, arg1});
			LogEvent logEvent = new LogEvent(message,getLevel(),getGlobalCode(),null);
			logEvent.setParameters(new String[]{arg0, arg1});
			if (null != e)
			{
				logEvent.setStackTrace(e);
			}
			return logEvent;
		}
		public final void log(MIRLogger logger, Throwable e, String arg0, String arg1)
		{
			logger.log(generateLogEvent(e, arg0, arg1));
		}
		public final void log(String arg0, String arg1)
		{
			log(MIRLogger.getLogger(), null, arg0, arg1);
		}
		public final void log(MIRLogger logger, String arg0, String arg1)
		{
			log(logger, null, arg0, arg1);
		}
		public final void log(Throwable e, String arg0, String arg1)
		{
			log(MIRLogger.getLogger(), e, arg0, arg1);
		}
		/**
		 * Packs the two arguments in the same order as toString, so the bracketed message and the
		 * plain text fill {0} and {1} identically.
		 */
		public final String getMessage(String arg0, String arg1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{arg0, arg1});
		}

	}
	//5
	public static final MessageInstance_String_String ERR_INVALID_CONFIGURATION_UNKNOWN_PROFILE_ENTITY_NAME =
		new MessageInstance_String_String(
			"5",// code,
			"ERR_INVALID_CONFIGURATION_UNKNOWN_PROFILE_ENTITY_NAME", // name,
			"Invalid Explorer configuration XML format: Unknown profile entity name: {0} for profile {1}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
				new TextLiteralParameter("1","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//6
	public static final MessageInstance_String ERR_INVALID_CONFIGURATION =
		new MessageInstance_String(
			"6",// code,
			"ERR_INVALID_CONFIGURATION", // name,
			"Invalid Explorer configuration XML format: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//7
	public static final MessageInstance_String ERR_UNKNOWN_SUB_CATEGORY =
		new MessageInstance_String(
			"7",// code,
			"ERR_UNKNOWN_SUB_CATEGORY", // name,
			"Unknown Sub category: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//8
	public static final MessageInstance_String ERR_UNKNOWN_CATEGORY =
		new MessageInstance_String(
			"8",// code,
			"ERR_UNKNOWN_CATEGORY", // name,
			"Unknown Category: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	/**
	 * Message type for templates with no placeholders. Its constants pass null as the parameter
	 * array, and every method here formats with an empty argument array.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String code, String name, String content, TextLiteralParameter[] parameters, String category, PossibleCause[] possibleCauses)
		{
			super(code, name, content, parameters, category, possibleCauses);
		}
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		/**
		 * Unlike the argument-taking variants, this overrides Object.toString, so string
		 * concatenation with one of these constants yields the formatted template.
		 */
		public final String toString()
		{
			return createParameterizedText(new String[]{});
		}
		/**
		 * Unlike the argument-taking variants, no parameters are set on the event, so it carries
		 * only the formatted text, the level, the code and an optional stack trace.
		 */
		public final LogEvent generateLogEvent(Throwable e)
		{
			String message = createParameterizedText(new String[]{});
			LogEvent logEvent = new LogEvent(message,getLevel(),getGlobalCode(),null);
			// A null throwable leaves the event without a stack trace, which is what the
			// no-argument log() and log(MIRLogger) overloads rely on.
			if (null != e)
			{
				logEvent.setStackTrace(e);
			}
			return logEvent;
		}
		public final void log(MIRLogger logger, Throwable e)
		{
			logger.log(generateLogEvent(e));
		}
		/**
		 * Sends to the logger returned by MIRLogger.getLogger() with no throwable, for example
		 * INFO_NO_METADATA_EXPLORER_FILE.log(), which carries the STATUS level.
		 */
		public final void log()
		{
			log(MIRLogger.getLogger(), null);
		}
		public final void log(MIRLogger logger)
		{
			log(logger, null);
		}
		public final void log(Throwable e)
		{
			log(MIRLogger.getLogger(), e);
		}
		public final String getMessage()
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{});
		}

	}
	//9
	public static final MessageInstance ERR_INVALID_CONFIG_ID =
		new MessageInstance(
			"9",// code,
			"ERR_INVALID_CONFIG_ID", // name,
			"Invalid configuration id", // content,
			null,
			"ERROR", // level,
			null //possible causes
		);

	//15
	public static final MessageInstance_String ERR_INVALID_CONFIGURATION_PROFILE_ENTITY_NAME_CANNOT_BE_EMPTY =
		new MessageInstance_String(
			"15",// code,
			"ERR_INVALID_CONFIGURATION_PROFILE_ENTITY_NAME_CANNOT_BE_EMPTY", // name,
			"Invalid Explorer configuration XML format: Profile entity name cannot be empty for profile {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//17
	public static final MessageInstance_String ERR_UNKNOWN_ENTITY_TYPE =
		new MessageInstance_String(
			"17",// code,
			"ERR_UNKNOWN_ENTITY_TYPE", // name,
			"Unknown entity type: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//18
	public static final MessageInstance_String ERR_UNKNOWN_GROUP_NAME =
		new MessageInstance_String(
			"18",// code,
			"ERR_UNKNOWN_GROUP_NAME", // name,
			"Unknown group name: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//21
	public static final MessageInstance_String ERR_UNKNOWN_ACTION_TYPE =
		new MessageInstance_String(
			"21",// code,
			"ERR_UNKNOWN_ACTION_TYPE", // name,
			"Unknown action type: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//22
	public static final MessageInstance_String ERR_UNSUPPORTED_ACTION_TYPE_FOR_LINK =
		new MessageInstance_String(
			"22",// code,
			"ERR_UNSUPPORTED_ACTION_TYPE_FOR_LINK", // name,
			"Action type is not supported for Link: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//23
	public static final MessageInstance_String ERR_INVALID_CONFIGURATION_UNSPECIFIED_PROFILE_NAME_FOR_ENTITY =
		new MessageInstance_String(
			"23",// code,
			"ERR_INVALID_CONFIGURATION_UNSPECIFIED_PROFILE_NAME_FOR_ENTITY", // name,
			"Invalid Explorer configuration XML format: Unspecified profile name for entity {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//24
	public static final MessageInstance_String_String ERR_INVALID_CONFIGURATION_INVALID_PROFILE_NAME_FOR_ENTITY =
		new MessageInstance_String_String(
			"24",// code,
			"ERR_INVALID_CONFIGURATION_INVALID_PROFILE_NAME_FOR_ENTITY", // name,
			"Invalid Explorer configuration XML format: Invalid profile name for entity {0}: {1}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
				new TextLiteralParameter("1","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//25
	public static final MessageInstance ERR_EMPTY_CONFIGURATION_PATH =
		new MessageInstance(
			"25",// code,
			"ERR_EMPTY_CONFIGURATION_PATH", // name,
			"Invalid Explorer configuration XML format: Empty configuration path", // content,
			null,
			"ERROR", // level,
			null //possible causes
		);

	//26
	public static final MessageInstance_String ERR_INVALID_CONFIGURATION_PATH =
		new MessageInstance_String(
			"26",// code,
			"ERR_INVALID_CONFIGURATION_PATH", // name,
			"Invalid Explorer configuration XML format: Invalid configuration path: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//27
	public static final MessageInstance INFO_NO_METADATA_EXPLORER_FILE =
		new MessageInstance(
			"27",// code,
			"INFO_NO_METADATA_EXPLORER_FILE", // name,
			"Cannot find a MetadataExplorer.xml file in the configuration folder, loading default settings", // content,
			null,
			"STATUS", // level,
			null //possible causes
		);

	//28
	public static final MessageInstance ERR_INVALID_MENU_ITEM_TEXT =
		new MessageInstance(
			"28",// code,
			"ERR_INVALID_MENU_ITEM_TEXT", // name,
			"Invalid Explorer configuration XML format: MenuItem text cannot be empty. Menu Item will be ignored", // content,
			null,
			"ERROR", // level,
			null //possible causes
		);

	//29
	public static final MessageInstance_String_String ERR_INVALID_MENU_ITEM_TYPE =
		new MessageInstance_String_String(
			"29",// code,
			"ERR_INVALID_MENU_ITEM_TYPE", // name,
			"Invalid Explorer configuration XML format: Invalid MenuItem type: {0}. type must be one of the following values: {1}. Menu Item will be ignored", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
				new TextLiteralParameter("1","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//30
	public static final MessageInstance_String_String ERR_INVALID_MENU_ITEM_URL_TARGET_TYPE =
		new MessageInstance_String_String(
			"30",// code,
			"ERR_INVALID_MENU_ITEM_URL_TARGET_TYPE", // name,
			"Invalid Explorer configuration XML format: Invalid MenuItem urlTarget type: {0}. urlTarget must be one of the following values: {1}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
				new TextLiteralParameter("1","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//31
	public static final MessageInstance_String ERR_INVALID_MENU_ITEM_URL_EMPTY_URL =
		new MessageInstance_String(
			"31",// code,
			"ERR_INVALID_MENU_ITEM_URL_EMPTY_URL", // name,
			"Invalid Explorer configuration XML format: url attribute cannot be empty for MenuItem: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//32
	public static final MessageInstance ERR_EMPTY_ENV_CONFIGURATION_PATH =
		new MessageInstance(
			"32",// code,
			"ERR_EMPTY_ENV_CONFIGURATION_PATH", // name,
			"Invalid Explorer configuration XML format: Empty environment configuration path", // content,
			null,
			"ERROR", // level,
			null //possible causes
		);

	//33
	public static final MessageInstance_String ERR_INVALID_ENV_CONFIGURATION_PATH =
		new MessageInstance_String(
			"33",// code,
			"ERR_INVALID_ENV_CONFIGURATION_PATH", // name,
			"Invalid Explorer configuration XML format: Invalid environment configuration path: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//34
	public static final MessageInstance ERR_EMPTY_ENV_CONTENT_PATH =
		new MessageInstance(
			"34",// code,
			"ERR_EMPTY_ENV_CONTENT_PATH", // name,
			"Invalid Explorer configuration XML format: Empty environment content path", // content,
			null,
			"ERROR", // level,
			null //possible causes
		);

	//35
	public static final MessageInstance_String ERR_INVALID_ENV_CONTENT_PATH =
		new MessageInstance_String(
			"35",// code,
			"ERR_INVALID_ENV_CONTENT_PATH", // name,
			"Invalid Explorer configuration XML format: Invalid environment content path: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//37
	public static final MessageInstance_String ERR_INVALID_ENV_URL_PARAMETER_NAME =
		new MessageInstance_String(
			"37",// code,
			"ERR_INVALID_ENV_URL_PARAMETER_NAME", // name,
			"Invalid Explorer configuration XML format: Invalid URL Parameter name: {0}", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//38
	public static final MessageInstance_String ERR_INVALID_ENV_URL_PARAMETER_VALUE_BOOL =
		new MessageInstance_String(
			"38",// code,
			"ERR_INVALID_ENV_URL_PARAMETER_VALUE_BOOL", // name,
			"Invalid Explorer configuration XML format: Invalid URL Parameter: {0}. value must be a boolean (true|false)", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//39
	public static final MessageInstance_String ERR_INVALID_ENV_URL_PARAMETER_FORMAT =
		new MessageInstance_String(
			"39",// code,
			"ERR_INVALID_ENV_URL_PARAMETER_FORMAT", // name,
			"Invalid Explorer configuration XML format: Invalid URL Parameter format: {0}. Must be [ParameterName]=[ParameterValue]", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"ERROR", // level,
			null //possible causes
		);

	//40
	public static final MessageInstance_String ERR_INVALID_CONFIGURATION_UNKNOWN_DEFAULT_SEARCH_CATEGORY_NAME =
		new MessageInstance_String(
			"40",// code,
			"ERR_INVALID_CONFIGURATION_UNKNOWN_DEFAULT_SEARCH_CATEGORY_NAME", // name,
			"Invalid Explorer configuration XML format: Unknown default search category name: {0}, 'All' will be used as a default", // content,
			new TextLiteralParameter[]
			{
				new TextLiteralParameter("0","String",""),
			},
			"STATUS", // level,
			null //possible causes
		);

	//41
	public static final MessageInstance ERR_CANNOT_PARSE_PROFILING_INFO =
		new MessageInstance(
			"41",// code,
			"ERR_CANNOT_PARSE_PROFILING_INFO", // name,
			"Cannot parse profiling information", // content,
			null,
			"ERROR", // level,
			null //possible causes
		);


	// register every literal, then load their localizations
	static
	{
		// Each of the thirty constants is added exactly once, in declaration order. These names
		// may appear here only because every constant is declared above this block; a constant
		// declared below it could not be referenced here by its simple name.
		ALL_LITERALS.add(ERR_INVALID_CONFIGURATION_UNKNOWN_PROFILE_NAME);
		ALL_LITERALS.add(ERR_INVALID_CONFIGURATION_UNKNOWN_SUB_CATEGORY_NAME);
		ALL_LITERALS.add(ERR_INVALID_CONFIGURATION_UNKNOWN_PROFILE_ENTITY_NAME);
		ALL_LITERALS.add(ERR_INVALID_CONFIGURATION);
		ALL_LITERALS.add(ERR_UNKNOWN_SUB_CATEGORY);
		ALL_LITERALS.add(ERR_UNKNOWN_CATEGORY);
		ALL_LITERALS.add(ERR_INVALID_CONFIG_ID);
		ALL_LITERALS.add(ERR_INVALID_CONFIGURATION_PROFILE_ENTITY_NAME_CANNOT_BE_EMPTY);
		ALL_LITERALS.add(ERR_UNKNOWN_ENTITY_TYPE);
		ALL_LITERALS.add(ERR_UNKNOWN_GROUP_NAME);
		ALL_LITERALS.add(ERR_UNKNOWN_ACTION_TYPE);
		ALL_LITERALS.add(ERR_UNSUPPORTED_ACTION_TYPE_FOR_LINK);
		ALL_LITERALS.add(ERR_INVALID_CONFIGURATION_UNSPECIFIED_PROFILE_NAME_FOR_ENTITY);
		ALL_LITERALS.add(ERR_INVALID_CONFIGURATION_INVALID_PROFILE_NAME_FOR_ENTITY);
		ALL_LITERALS.add(ERR_EMPTY_CONFIGURATION_PATH);
		ALL_LITERALS.add(ERR_INVALID_CONFIGURATION_PATH);
		ALL_LITERALS.add(INFO_NO_METADATA_EXPLORER_FILE);
		ALL_LITERALS.add(ERR_INVALID_MENU_ITEM_TEXT);
		ALL_LITERALS.add(ERR_INVALID_MENU_ITEM_TYPE);
		ALL_LITERALS.add(ERR_INVALID_MENU_ITEM_URL_TARGET_TYPE);
		ALL_LITERALS.add(ERR_INVALID_MENU_ITEM_URL_EMPTY_URL);
		ALL_LITERALS.add(ERR_EMPTY_ENV_CONFIGURATION_PATH);
		ALL_LITERALS.add(ERR_INVALID_ENV_CONFIGURATION_PATH);
		ALL_LITERALS.add(ERR_EMPTY_ENV_CONTENT_PATH);
		ALL_LITERALS.add(ERR_INVALID_ENV_CONTENT_PATH);
		ALL_LITERALS.add(ERR_INVALID_ENV_URL_PARAMETER_NAME);
		ALL_LITERALS.add(ERR_INVALID_ENV_URL_PARAMETER_VALUE_BOOL);
		ALL_LITERALS.add(ERR_INVALID_ENV_URL_PARAMETER_FORMAT);
		ALL_LITERALS.add(ERR_INVALID_CONFIGURATION_UNKNOWN_DEFAULT_SEARCH_CATEGORY_NAME);
		ALL_LITERALS.add(ERR_CANNOT_PARSE_PROFILING_INFO);
		// Runs while the class is still initializing, which the same thread is allowed to do. By
		// this point ALL_LITERALS is fully populated, so any call through this instance's
		// listAllTextLiterals sees all thirty entries.
		new BVI().loadLocalizations();
	}
}

/*
 * Holds a fixed catalogue of server-operation texts: shell help lines and log or error messages,
 * each a public static final constant whose template may carry numbered placeholders. Each message
 * constant belongs to a nested class whose name lists the types of its placeholders, so the
 * compiler fixes how many values a call such as getMessage(int) or log(String, String) supplies,
 * and of what type. Every such class fills its template through the inherited
 * createParameterizedText, puts OPER and an underscore in front of the inherited code, and can
 * wrap the result in a LogEvent sent to an MIRLogger. During class initialization the static block
 * appends the constants to ALL_LITERALS and then loads localizations on a fresh instance; from
 * then on listAllTextLiterals returns that shared list.
 */
package MITI.messages.MIROperationImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Subclass of TextLiteralsCollection that fills in three hooks: getPrefix, getDocumentId and
 * listAllTextLiterals. It keeps no instance fields, so every instance, including the one the
 * static block creates, answers with the same static prefix, the same fixed document id and the
 * same shared list; making more instances does not make another catalogue. All constants are
 * public static final, so callers reach them as OPER.NAME without an instance, and loading the
 * class is enough to build and register them.
 */
public class OPER extends TextLiteralsCollection
{
	
	/**
	 * Shared registry of the literals declared below, filled once by the static block. It is
	 * declared before every constant, and Java runs static initializers in source order, so the
	 * list already exists when the block appends to it. The final modifier fixes only the
	 * reference: listAllTextLiterals returns this same list rather than a copy, so any change a
	 * receiver makes to it is seen by every later reader.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	/**
	 * Prefix that each message class joins with an underscore in front of the inherited global
	 * code, and that prefix() and getPrefix() return. Changing it changes every code shown in
	 * brackets by getMessage and every code stored in a LogEvent built here.
	 */
	private static final String PREFIX = "OPER";
	
	/**
	 * Static access to the prefix for callers that hold no instance; getPrefix delegates here, so
	 * the two can never disagree.
	 */
	public static String prefix()
	{
		return PREFIX;
	}
	
	/**
	 * Instance-level override of the base class hook; it returns exactly what the static prefix()
	 * returns.
	 */
	@Override
	public String getPrefix()
	{
		return prefix();
	}
	
	/**
	 * Fixed id handed to the base class through this override. It is a separate string from
	 * PREFIX, so changing one leaves the other untouched.
	 */
	@Override
	protected String getDocumentId()
	{
		return "MIROperationImpl";
	}
	
	/**
	 * Text literal for help lines. Every constant built from it passes null for the parameter
	 * array, so its text has no values to fill. Its toString is final and returns
	 * createParameterizedText called with no arguments, so printing a help constant, or
	 * concatenating it into a string, yields its text.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		/**
		 * Forwards id, name, text and parameters unchanged; each help constant in this file uses
		 * the same string for id and name and passes null for parameters.
		 */
		public TextInstance(String id, String name, String text, TextLiteralParameter[] parameters)
		{
			super(id, name, text, parameters);
		}
		
		/**
		 * Being an override of Object.toString, this is what string concatenation and
		 * String.valueOf call, so a help constant can be written straight into shell output. It is
		 * final, so no subclass can change how help text is rendered.
		 */
		public final String toString()
		{
			return createParameterizedText();
		}
	}
	
	/**
	 * Help texts come in pairs: the _HELP form starts with two spaces and gives the command name
	 * alone, fit for an indented listing, while the _DETAILED_HELP form shows the call signature,
	 * with square brackets marking an optional argument, as in exit([exitCode]). Unlike the
	 * message constants further down, whose ids are numbers, these use their own name as id.
	 */
	public static final TextInstance EXIT_HELP = new TextInstance("EXIT_HELP", "EXIT_HELP", "  exit -- close all opened resources and exit the shell environment.", null);
	public static final TextInstance EXIT_DETAILED_HELP = new TextInstance("EXIT_DETAILED_HELP", "EXIT_DETAILED_HELP", "exit([exitCode]) -- close all opened resources and exit the shell environment.", null);
	public static final TextInstance GETOPERATIONPARAMETERVALUE_HELP = new TextInstance("GETOPERATIONPARAMETERVALUE_HELP", "GETOPERATIONPARAMETERVALUE_HELP", "  getOperationParameterValue -- get operation parameter value by name.", null);
	public static final TextInstance GETOPERATIONPARAMETERVALUE_DETAILED_HELP = new TextInstance("GETOPERATIONPARAMETERVALUE_DETAILED_HELP", "GETOPERATIONPARAMETERVALUE_DETAILED_HELP", "getOperationParameterValue(name) -- get operation parameter value by name.", null);
	public static final TextInstance GETOPERATIONOBJECTID_HELP = new TextInstance("GETOPERATIONOBJECTID_HELP", "GETOPERATIONOBJECTID_HELP", "  getOperationObjectId -- get operation stating operation MIR object Id.", null);
	public static final TextInstance GETOPERATIONOBJECTID_DETAILED_HELP = new TextInstance("GETOPERATIONOBJECTID_DETAILED_HELP", "GETOPERATIONOBJECTID_DETAILED_HELP", "getOperationObjectId() -- get operation stating operation MIR object Id.", null);
	/**
	 * In the detailed forms a required argument is written bare, as in predefinedScriptCall(name),
	 * while an optional one is bracketed, as in setOperationObject([newId]).
	 */
	public static final TextInstance PREDEFINEDSCRIPTCALL_HELP = new TextInstance("PREDEFINEDSCRIPTCALL_HELP", "PREDEFINEDSCRIPTCALL_HELP", "  predefinedScriptCall -- execute server script resource by name.", null);
	public static final TextInstance PREDEFINEDSCRIPTCALL_DETAILED_HELP = new TextInstance("PREDEFINEDSCRIPTCALL_DETAILED_HELP", "PREDEFINEDSCRIPTCALL_DETAILED_HELP", "predefinedScriptCall(name) -- execute server script resource by name.", null);
	public static final TextInstance SETOPERATIONOBJECT_HELP = new TextInstance("SETOPERATIONOBJECT_HELP", "SETOPERATIONOBJECT_HELP", "  setOperationObject -- change current operation's main object.", null);
	public static final TextInstance SETOPERATIONOBJECT_DETAILED_HELP = new TextInstance("SETOPERATIONOBJECT_DETAILED_HELP", "SETOPERATIONOBJECT_DETAILED_HELP", "setOperationObject([newId]) -- change current operation's main object.", null);
	public static final TextInstance GETSCRIPTDEFINITION_HELP = new TextInstance("GETSCRIPTDEFINITION_HELP", "GETSCRIPTDEFINITION_HELP", "  getScriptDefinition -- get script metadata definition object.", null);
	/**
	 * The detailed text here adds a sentence about the null result that the short partner lacks;
	 * nothing ties the two texts of a pair together beyond the command name they share.
	 */
	public static final TextInstance GETSCRIPTDEFINITION_DETAILED_HELP = new TextInstance("GETSCRIPTDEFINITION_DETAILED_HELP", "GETSCRIPTDEFINITION_DETAILED_HELP", "getScriptDefinition() -- get script metadata definition object. Will return null if executed manually.", null);
	
	/**
	 * Message literal with one String placeholder. Each method sends its single value to
	 * createParameterizedText as the value for position 0, which fits templates whose parameter
	 * array lists one entry with id "0" and type "String", such as ERR_UNDEFINED_OPERATION. The
	 * same value also goes raw into LogEvent.setParameters, so an event carries both the finished
	 * sentence and the value on its own.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		/**
		 * Passes every argument to MessageLiteral unchanged. The level string (ERROR, STATUS,
		 * INFO, WARNING and DEBUG all occur in this file) is stored by the base class, and the
		 * inherited getLevel supplies it to each LogEvent; causes is null for every constant here.
		 */
		public MessageInstance_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}
		
		/**
		 * Puts PREFIX and an underscore before the inherited code. If the inherited getGlobalCode
		 * returned 3 for ERR_UNDEFINED_OPERATION, this would return OPER_3. Both getMessage and
		 * generateLogEvent call this method, so the code in brackets and the code stored in the
		 * event are the same string.
		 */
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Returns the filled template without the bracketed code. This overload takes the value as
		 * an argument, so it is not the toString that string concatenation or String.valueOf
		 * calls; to get the filled text a caller must pass the value explicitly.
		 */
		public final String toString(String param0)
		{
			return createParameterizedText(param0);
		}
		
		/**
		 * Builds a LogEvent but does not send it; each log overload below passes the result to a
		 * logger, and a caller may also build the event and route it elsewhere. The steps run in a
		 * fixed order: format the text, create the event with the level and prefixed code, attach
		 * the raw value, and attach the stack trace only when an exception was given.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String param0)
		{
			LogEvent logEvent = null;
			// The text comes from the same call that toString and getMessage use, so a logged
			// message and a displayed one differ only by the bracketed code that getMessage adds.
			String message = createParameterizedText(param0);
			logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// The unformatted value goes into a one-element array in placeholder order, so a
			// reader of the event has the value apart from the sentence it was placed in.
			logEvent.setParameters(
				new String[]
				{
					param0	
				});
			// Null is a normal input here: every log overload without a Throwable passes null, and
			// the event is then returned with no stack trace attached.
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		/**
		 * Every other log overload in this class ends here. The logger is used directly, so
		 * passing a null logger makes logger.log throw NullPointerException; the overloads that
		 * take no logger supply MIRLogger.getLogger() instead.
		 */
		public final void log(MIRLogger logger, Throwable exception, String param0)
		{
			logger.log(generateLogEvent(exception, param0));
		}
		
		/**
		 * Example: ERR_UNDEFINED_OPERATION.log("merge") goes to MIRLogger.getLogger() with no
		 * exception, so the event carries level ERROR, parameters {"merge"} and the template
		 * 'Undefined operation: {0}' with merge as the value for position 0.
		 */
		public final void log(String param0)
		{
			log(MIRLogger.getLogger(), null, param0);
		}
		
		/**
		 * Same as the core overload with a null exception, for callers that hold their own logger.
		 */
		public final void log(MIRLogger logger, String param0)
		{
			log(logger, null, param0);
		}
		
		/**
		 * Default logger plus a stack trace, for a catch block where only the exception and the
		 * value are at hand.
		 */
		public final void log(Throwable exception, String param0)
		{
			log(MIRLogger.getLogger(), exception, param0);
		}
		
		/**
		 * Returns "[" + code + "] " + filled text and logs nothing. Example:
		 * ERR_MISSING_MODEL_FILE.getMessage("a.xml") starts with the bracketed prefixed code of
		 * that constant, then one space, then 'Model file '{0}' does not exist.' with a.xml as the
		 * value for position 0.
		 */
		public final String getMessage(String param0)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(param0);
		}
	}
	
	/**
	 * Each message constant passes a numeric id string, a name equal to its field name, a
	 * template, a parameter array giving each placeholder's position and type, a level and null
	 * causes. The holder class has to match the parameter array: one String entry means
	 * MessageInstance_String, two int entries mean MessageInstance_int_int. Ids are unique in this
	 * file but not contiguous; after 2 and 3 the next are 7 and 10.
	 */
	public static final MessageInstance_String ERR_SCRIPT_EXIT_ERROR = new MessageInstance_String("2", "ERR_SCRIPT_EXIT_ERROR", "Script exiting error: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String ERR_UNDEFINED_OPERATION = new MessageInstance_String("3", "ERR_UNDEFINED_OPERATION", "Undefined operation: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	
	/**
	 * Message literal with no placeholders. Its methods take no values, so createParameterizedText
	 * is called with no arguments and generateLogEvent never calls setParameters; the event
	 * carries only text, level, code and an optional stack trace.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		/**
		 * Constants of this class pass null for parameters, matching templates that contain no
		 * placeholders.
		 */
		public MessageInstance(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}
		
		/**
		 * Same prefixing as the one-placeholder class; the inherited code is fetched on every call
		 * rather than stored here.
		 */
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Unlike the classes with placeholders, this toString takes no argument and so overrides
		 * Object.toString; concatenating one of these constants into a string yields its text
		 * directly.
		 */
		public final String toString()
		{
			return createParameterizedText();
		}
		
		/**
		 * No parameter array is attached, which is the only difference in event content from the
		 * one-value classes besides the text itself.
		 */
		public final LogEvent generateLogEvent(Throwable exception)
		{
			LogEvent logEvent = null;
			String message = createParameterizedText();
			logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		/**
		 * Core overload for this class; a null logger makes logger.log throw NullPointerException,
		 * and the other log methods here all end in this one.
		 */
		public final void log(MIRLogger logger, Throwable exception)
		{
			logger.log(generateLogEvent(exception));
		}
		
		/**
		 * log() with no arguments sends the event to MIRLogger.getLogger() at the level given in
		 * the constructor: ERROR for ERR_NOT_AUTHORIZED, STATUS for MSG_CREATING_FOLDER_STRUCTURE.
		 */
		public final void log()
		{
			log(MIRLogger.getLogger(), null);
		}
		
		public final void log(MIRLogger logger)
		{
			log(logger, null);
		}
		
		/**
		 * Default logger with a stack trace; passing null here behaves exactly like log().
		 */
		public final void log(Throwable exception)
		{
			log(MIRLogger.getLogger(), exception);
		}
		
		/**
		 * Example: ERR_ANOTHER_OPERATION_IS_RUNNING.getMessage() returns the bracketed prefixed
		 * code, one space, then the fixed sentence about another operation running on the same
		 * object.
		 */
		public final String getMessage()
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText();
		}
	}
	
	/**
	 * The holder class is chosen by the parameter array, not by level or name:
	 * MSG_GETTING_OPERATION_PARAMETERS has none and uses MessageInstance, while the constant below
	 * has one String entry and uses MessageInstance_String.
	 */
	public static final MessageInstance MSG_GETTING_OPERATION_PARAMETERS = new MessageInstance("7", "MSG_GETTING_OPERATION_PARAMETERS", "Retrieving operation parameters...", null, "STATUS", null);
	public static final MessageInstance_String MSG_STORING_MODEL_TO_REPOSITORY = new MessageInstance_String("10", "MSG_STORING_MODEL_TO_REPOSITORY", "Storing imported model to repository at: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	
	/**
	 * Message literal with one int placeholder. Every method turns the int into text with
	 * String.valueOf before formatting it and before storing it as a parameter, so -1 becomes "-1"
	 * and 1500 becomes "1500", with no grouping or locale formatting. Since the value is a
	 * primitive, callers cannot pass null for it.
	 */
	public static class MessageInstance_int extends MessageLiteral
	{
		public MessageInstance_int(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}
		
		/**
		 * Prefixing is the same as in the other message classes; only the argument types differ.
		 */
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Example: ERR_OPERATION_IS_NOT_RUNNING.toString(42) passes "42" as the value for position
		 * 0 of 'Operation with id={0} is not running.'.
		 */
		public final String toString(int param0)
		{
			return createParameterizedText(String.valueOf(param0));
		}
		
		/**
		 * Converts the int twice, once for the text and once for the parameter array; both calls
		 * give the same string, so the stored parameter matches the number shown in the sentence.
		 */
		public final LogEvent generateLogEvent(Throwable exception, int param0)
		{
			LogEvent logEvent = null;
			String message = createParameterizedText(String.valueOf(param0));
			logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			logEvent.setParameters(
				new String[]
				{
					String.valueOf(param0)	
				});
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		/**
		 * Core overload; the three shorter log methods below fill in the default logger, a null
		 * exception, or both.
		 */
		public final void log(MIRLogger logger, Throwable exception, int param0)
		{
			logger.log(generateLogEvent(exception, param0));
		}
		
		/**
		 * Example: DBG_ABORT_REQUESTED.log(7) sends a DEBUG-level event with parameters {"7"} to
		 * MIRLogger.getLogger().
		 */
		public final void log(int param0)
		{
			log(MIRLogger.getLogger(), null, param0);
		}
		
		public final void log(MIRLogger logger, int param0)
		{
			log(logger, null, param0);
		}
		
		public final void log(Throwable exception, int param0)
		{
			log(MIRLogger.getLogger(), exception, param0);
		}
		
		/**
		 * Example: ERR_CANT_PURGE_RUNNING_OPERATION.getMessage(9) returns the bracketed prefixed
		 * code, a space, then 'Cannot purge running operation (id={0}).' with "9" for position 0.
		 */
		public final String getMessage(int param0)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(String.valueOf(param0));
		}
	}
	
	/**
	 * Both constants declare one parameter of type int and so live in MessageInstance_int; if a
	 * template's parameter type were changed to String, its holder class would have to change to
	 * MessageInstance_String for the declared type and the method signatures to agree.
	 */
	public static final MessageInstance_int ERR_OPERATION_IS_NOT_RUNNING = new MessageInstance_int("12", "ERR_OPERATION_IS_NOT_RUNNING", "Operation with id={0} is not running.", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "ERROR", null);
	public static final MessageInstance_int ERR_CANT_PURGE_RUNNING_OPERATION = new MessageInstance_int("14", "ERR_CANT_PURGE_RUNNING_OPERATION", "Cannot purge running operation (id={0}).", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "ERROR", null);
	
	/**
	 * Two String placeholders, filled by position: the first value for position 0, the second for
	 * position 1. Swapping the values at a call site swaps them in the text; for
	 * MSG_RETRIEVING_MODEL the id comes first and the file name second.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}
		
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Example: MSG_RETRIEVING_MODEL.toString("12", "out.xml") gives 12 as the version id and
		 * out.xml as the quoted file name.
		 */
		public final String toString(String param0, String param1)
		{
			return createParameterizedText(param0, param1);
		}
		
		/**
		 * Same four steps as the one-value version; only the number of values in the text call and
		 * in the parameter array grows.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String param0, String param1)
		{
			LogEvent logEvent = null;
			String message = createParameterizedText(param0, param1);
			logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// The array keeps argument order, so index 0 and index 1 in the event line up with
			// positions 0 and 1 in the template.
			logEvent.setParameters(
				new String[]
				{
					param0	,
					param1	
				});
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		/**
		 * Core overload; a null logger fails here with NullPointerException, so the overloads
		 * without one supply MIRLogger.getLogger().
		 */
		public final void log(MIRLogger logger, Throwable exception, String param0, String param1)
		{
			logger.log(generateLogEvent(exception, param0, param1));
		}
		
		public final void log(String param0, String param1)
		{
			log(MIRLogger.getLogger(), null, param0, param1);
		}
		
		public final void log(MIRLogger logger, String param0, String param1)
		{
			log(logger, null, param0, param1);
		}
		
		public final void log(Throwable exception, String param0, String param1)
		{
			log(MIRLogger.getLogger(), exception, param0, param1);
		}
		
		/**
		 * Example: ERR_INVALID_OBJECT_TYPE.getMessage("X", "Table") returns the bracketed code, a
		 * space, then 'The object X is not of type Table' if the template's positions are filled
		 * as declared.
		 */
		public final String getMessage(String param0, String param1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(param0, param1);
		}
	}
	
	/**
	 * Three String placeholders, filled by position. DB_SIZE_WARN_THRESHOLD_REACHED uses it for a
	 * percentage and two sizes in MB, which callers must already have turned into strings, since
	 * no number conversion happens here; passing "80", "800" and "1000" fills the percentage, the
	 * used size and the maximum in that order.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}
		
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		public final String toString(String param0, String param1, String param2)
		{
			return createParameterizedText(param0, param1, param2);
		}
		
		/**
		 * Same build order as the other message classes: text, event with level and code,
		 * parameter array, then the optional stack trace.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String param0, String param1, String param2)
		{
			LogEvent logEvent = null;
			String message = createParameterizedText(param0, param1, param2);
			logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// Three entries in call order; index 2 in the event always holds the value given for
			// position 2.
			logEvent.setParameters(
				new String[]
				{
					param0	,
					param1	,
					param2	
				});
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		public final void log(MIRLogger logger, Throwable exception, String param0, String param1, String param2)
		{
			logger.log(generateLogEvent(exception, param0, param1, param2));
		}
		
		/**
		 * Example: WRN_TWO_SCRIPT_FILES_DEFINE_SAME_SCRIPT_NAME.log("f1", "f2", "load") logs a
		 * WARNING that names both files and the shared name, through MIRLogger.getLogger() with no
		 * stack trace.
		 */
		public final void log(String param0, String param1, String param2)
		{
			log(MIRLogger.getLogger(), null, param0, param1, param2);
		}
		
		public final void log(MIRLogger logger, String param0, String param1, String param2)
		{
			log(logger, null, param0, param1, param2);
		}
		
		public final void log(Throwable exception, String param0, String param1, String param2)
		{
			log(MIRLogger.getLogger(), exception, param0, param1, param2);
		}
		
		/**
		 * Formatting matches toString, with the bracketed prefixed code and a space put in front.
		 */
		public final String getMessage(String param0, String param1, String param2)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(param0, param1, param2);
		}
	}
	
	/**
	 * The version id here is declared as a String, so a caller holding a number converts it first;
	 * the template quotes the file name but not the id.
	 */
	public static final MessageInstance_String_String MSG_RETRIEVING_MODEL = new MessageInstance_String_String("38", "MSG_RETRIEVING_MODEL", "Retrieving model version with id={0} from repository to file '{1}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
	public static final MessageInstance_String ERR_CONTENT_ISNT_PREPARED_FOR_HARVESTING = new MessageInstance_String("52", "ERR_CONTENT_ISNT_PREPARED_FOR_HARVESTING", "Content {0} is not prepared for metadata harvesting.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String ERR_USER_DEFINED_SCRIPT_DOES_NOT_EXIST = new MessageInstance_String("58", "ERR_USER_DEFINED_SCRIPT_DOES_NOT_EXIST", "Cannot find user defined server script with name '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Logged at DEBUG; whether such an event is kept or shown depends on the logger it is sent to,
	 * not on anything in this class.
	 */
	public static final MessageInstance_int DBG_ABORT_REQUESTED = new MessageInstance_int("59", "DBG_ABORT_REQUESTED", "Operation {0} was requested to abort.", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "DEBUG", null);
	/**
	 * ERR_ANOTHER_OPERATION_IS_RUNNING and ERR_NOT_AUTHORIZED take no values, so callers use the
	 * no-argument getMessage() or log() forms.
	 */
	public static final MessageInstance ERR_ANOTHER_OPERATION_IS_RUNNING = new MessageInstance("60", "ERR_ANOTHER_OPERATION_IS_RUNNING", "Another operation is still running on the same object.", null, "ERROR", null);
	public static final MessageInstance ERR_NOT_AUTHORIZED = new MessageInstance("63", "ERR_NOT_AUTHORIZED", "User is not authorized.", null, "ERROR", null);
	public static final MessageInstance_String MSG_LOADING_SCRIPT_DEFINTION = new MessageInstance_String("64", "MSG_LOADING_SCRIPT_DEFINTION", "Loading script definition from: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "INFO", null);
	public static final MessageInstance_String WRN_DIDNT_FIND_SCRIPT_METADATA = new MessageInstance_String("65", "WRN_DIDNT_FIND_SCRIPT_METADATA", "Script '{0}' does not contain metadata definition inside.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	/**
	 * The two file names fill positions 0 and 1 and the shared name fills position 2, so the call
	 * order must follow the template: first file, second file, name.
	 */
	public static final MessageInstance_String_String_String WRN_TWO_SCRIPT_FILES_DEFINE_SAME_SCRIPT_NAME = new MessageInstance_String_String_String("66", "WRN_TWO_SCRIPT_FILES_DEFINE_SAME_SCRIPT_NAME", "Script '{0}' and '{1}' define the same name: '{2}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
	public static final MessageInstance MSG_CREATING_FOLDER_STRUCTURE = new MessageInstance("69", "MSG_CREATING_FOLDER_STRUCTURE", "Creating multi-model folder structure.", null, "STATUS", null);
	
	/**
	 * Three int placeholders, each converted with String.valueOf. Used for progress ranges:
	 * MSG_PROCESSING_MODEL.log(1, 50, 200) fills 'Processing models {0} to {1} of {2}...' with 1,
	 * 50 and 200. No check ties the three numbers together, so a start above the end or above the
	 * total is printed as given.
	 */
	public static class MessageInstance_int_int_int extends MessageLiteral
	{
		public MessageInstance_int_int_int(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}
		
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Example: MSG_BUILDING_SPEC_FOR.toString(101, 200, 350) yields the range 101 to 200 of
		 * 350 in the spec-building sentence.
		 */
		public final String toString(int param0, int param1, int param2)
		{
			return createParameterizedText(String.valueOf(param0), String.valueOf(param1), String.valueOf(param2));
		}
		
		/**
		 * Each int is turned into text separately, once for the message and once for the parameter
		 * array, with the same String.valueOf result both times.
		 */
		public final LogEvent generateLogEvent(Throwable exception, int param0, int param1, int param2)
		{
			LogEvent logEvent = null;
			String message = createParameterizedText(String.valueOf(param0), String.valueOf(param1), String.valueOf(param2));
			logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// Parameters are stored as strings, so a consumer of the event reads "1", "50", "200"
			// rather than numbers.
			logEvent.setParameters(
				new String[]
				{
					String.valueOf(param0)	,
					String.valueOf(param1)	,
					String.valueOf(param2)	
				});
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		public final void log(MIRLogger logger, Throwable exception, int param0, int param1, int param2)
		{
			logger.log(generateLogEvent(exception, param0, param1, param2));
		}
		
		/**
		 * Shortest form for progress lines: the default logger, no exception, and the three
		 * counters in template order.
		 */
		public final void log(int param0, int param1, int param2)
		{
			log(MIRLogger.getLogger(), null, param0, param1, param2);
		}
		
		public final void log(MIRLogger logger, int param0, int param1, int param2)
		{
			log(logger, null, param0, param1, param2);
		}
		
		public final void log(Throwable exception, int param0, int param1, int param2)
		{
			log(MIRLogger.getLogger(), exception, param0, param1, param2);
		}
		
		/**
		 * Example: MSG_PROCESSING_MODEL.getMessage(0, 0, 0) still produces a full sentence with
		 * zeros; an empty batch is printed, not rejected.
		 */
		public final String getMessage(int param0, int param1, int param2)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(String.valueOf(param0), String.valueOf(param1), String.valueOf(param2));
		}
	}
	
	/**
	 * Progress message with three int values, logged at STATUS; MSG_PROCESSING_MODELS on the next
	 * line is a separate constant with no values.
	 */
	public static final MessageInstance_int_int_int MSG_PROCESSING_MODEL = new MessageInstance_int_int_int("70", "MSG_PROCESSING_MODEL", "Processing models {0} to {1} of {2}...", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "int", ""), new TextLiteralParameter("2", "int", "") }, "STATUS", null);
	/**
	 * No placeholders, so this uses MessageInstance and is logged with the no-argument log().
	 */
	public static final MessageInstance MSG_PROCESSING_MODELS = new MessageInstance("71", "MSG_PROCESSING_MODELS", "Creating multi-model models.", null, "STATUS", null);
	public static final MessageInstance_String ERR_VERSION_ALREADY_HAS_CONTENT = new MessageInstance_String("76", "ERR_VERSION_ALREADY_HAS_CONTENT", "Version {0} already has imported content model.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * The server address is passed as a plain String; nothing in this class parses or checks it
	 * before placing it in the text.
	 */
	public static final MessageInstance_String MSG_MIMB_SERVER_URL = new MessageInstance_String("77", "MSG_MIMB_SERVER_URL", "Integration server: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "INFO", null);
	public static final MessageInstance_String MSG_NOT_GLOSSARY_CONTENT = new MessageInstance_String("94", "MSG_NOT_GLOSSARY_CONTENT", "The object {0} is not part of a glossary content.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String UPDATING_CONFIGURATION = new MessageInstance_String("97", "UPDATING_CONFIGURATION", "Updating configuration version {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "INFO", null);
	/**
	 * This constant and ONLY_ADMIN_CAN_IMPORT_LDAP_USERS share the same template, level and
	 * parameter; only their ids and names differ, so their prefixed codes are what tells them
	 * apart in logs.
	 */
	public static final MessageInstance_String ONLY_ADMIN_CAN_UPDATE_CONFIGURATION = new MessageInstance_String("98", "ONLY_ADMIN_CAN_UPDATE_CONFIGURATION", "Only admin is allowed to execute the {0} operation.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "INFO", null);
	public static final MessageInstance_String_String WRN_NONAUTHENTIC_MITI_SCRIPT = new MessageInstance_String_String("99", "WRN_NONAUTHENTIC_MITI_SCRIPT", "The script '{0}' in file '{1}' was not designed by Example Software.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance MSG_PROCESSING_CONNECTIONS = new MessageInstance("100", "MSG_PROCESSING_CONNECTIONS", "Saving model connections.", null, "STATUS", null);
	public static final MessageInstance_String ERR_MISSING_MODEL_FILE = new MessageInstance_String("101", "ERR_MISSING_MODEL_FILE", "Model file '{0}' does not exist.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Identical template to ONLY_ADMIN_CAN_UPDATE_CONFIGURATION; the operation name passed as the
	 * value is what makes the two sentences differ.
	 */
	public static final MessageInstance_String ONLY_ADMIN_CAN_IMPORT_LDAP_USERS = new MessageInstance_String("102", "ONLY_ADMIN_CAN_IMPORT_LDAP_USERS", "Only admin is allowed to execute the {0} operation.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "INFO", null);
	public static final MessageInstance LDAP_NOT_ENABLED = new MessageInstance("103", "LDAP_NOT_ENABLED", "LDAP Authentication mode is not enabled.", null, "INFO", null);
	/**
	 * Same three-value shape as DB_SIZE_ERROR_THRESHOLD_REACHED below, but logged at WARNING; the
	 * level, not the shape, separates the two.
	 */
	public static final MessageInstance_String_String_String DB_SIZE_WARN_THRESHOLD_REACHED = new MessageInstance_String_String_String("104", "DB_SIZE_WARN_THRESHOLD_REACHED", "Database capacity warning - More than {0}% ({1} MB) of the maximum database capacity {2} MB has been used.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
	/**
	 * Logged at ERROR with the same percentage and MB values, in the same order, as the warning
	 * above.
	 */
	public static final MessageInstance_String_String_String DB_SIZE_ERROR_THRESHOLD_REACHED = new MessageInstance_String_String_String("105", "DB_SIZE_ERROR_THRESHOLD_REACHED", "Cannot export metadata to the repository - More than {0}% ({1} MB) of the maximum database capacity {2} MB has been used.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "ERROR", null);
	public static final MessageInstance_String_String ERR_INVALID_OBJECT_TYPE = new MessageInstance_String_String("106", "ERR_INVALID_OBJECT_TYPE", "The object {0} is not of type {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String_String ERR_CANT_CREATE_OPERATION_CLASS = new MessageInstance_String_String("107", "ERR_CANT_CREATE_OPERATION_CLASS", "Cannot instantiate thread class '{0}' for operation '{1}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String ERR_UNSUPPORTED_OPERATION_CLASS = new MessageInstance_String("108", "ERR_UNSUPPORTED_OPERATION_CLASS", "Unsupported operation thread class '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String CONFIGURATION_IMMUTABLE = new MessageInstance_String("109", "CONFIGURATION_IMMUTABLE", "Configuration {0} is archived. You cannot change this configuration.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "INFO", null);
	public static final MessageInstance_String ERR_UNSUPPORTED_MAPPING_CONTENT = new MessageInstance_String("113", "ERR_UNSUPPORTED_MAPPING_CONTENT", "Destination content is not supported: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	
	/**
	 * Two int placeholders, each converted with String.valueOf before formatting and before being
	 * stored in the event.
	 */
	public static class MessageInstance_int_int extends MessageLiteral
	{
		public MessageInstance_int_int(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}
		
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Example: MSG_PROCESSING_ABBREVIATION.toString(4, 10) gives 'Processing abbreviation 4 of
		 * 10'.
		 */
		public final String toString(int param0, int param1)
		{
			return createParameterizedText(String.valueOf(param0), String.valueOf(param1));
		}
		
		/**
		 * Follows the same build order as the other classes; the two converted strings go into
		 * both the text and the parameter array.
		 */
		public final LogEvent generateLogEvent(Throwable exception, int param0, int param1)
		{
			LogEvent logEvent = null;
			String message = createParameterizedText(String.valueOf(param0), String.valueOf(param1));
			logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// Two entries in argument order; the first is the value for position 0.
			logEvent.setParameters(
				new String[]
				{
					String.valueOf(param0)	,
					String.valueOf(param1)	
				});
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		public final void log(MIRLogger logger, Throwable exception, int param0, int param1)
		{
			logger.log(generateLogEvent(exception, param0, param1));
		}
		
		/**
		 * Default logger and no stack trace; the ints pass through the core overload unchanged.
		 */
		public final void log(int param0, int param1)
		{
			log(MIRLogger.getLogger(), null, param0, param1);
		}
		
		public final void log(MIRLogger logger, int param0, int param1)
		{
			log(logger, null, param0, param1);
		}
		
		public final void log(Throwable exception, int param0, int param1)
		{
			log(MIRLogger.getLogger(), exception, param0, param1);
		}
		
		/**
		 * The bracketed code comes first, then a space, then the text with both ints converted to
		 * decimal strings.
		 */
		public final String getMessage(int param0, int param1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(String.valueOf(param0), String.valueOf(param1));
		}
	}
	
	/**
	 * Example: MSG_IMPORTED_OR_REUSED_VERSIONS.log(3, 2) logs 'Imported 3 new and reused 2
	 * existing models.' at STATUS.
	 */
	public static final MessageInstance_int_int MSG_IMPORTED_OR_REUSED_VERSIONS = new MessageInstance_int_int("114", "MSG_IMPORTED_OR_REUSED_VERSIONS", "Imported {0} new and reused {1} existing models.", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "int", "") }, "STATUS", null);
	/**
	 * The new model's type fills position 0 and the existing content's type position 1; passing
	 * them the other way round reverses the meaning of the sentence.
	 */
	public static final MessageInstance_String_String ERR_CANT_CHANGE_CONTENT_TYPE = new MessageInstance_String_String("115", "ERR_CANT_CHANGE_CONTENT_TYPE", "Cannot import new model of type '{0}' into a content of type '{1}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String_String ERR_RENAME_FILE = new MessageInstance_String_String("116", "ERR_RENAME_FILE", "Cannot rename model file '{0}' to '{1}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	
	/**
	 * Mixed placeholders: two Strings passed through as given and one int converted with
	 * String.valueOf. Only the third value is converted, so the first two are stored in the event
	 * exactly as the caller passed them.
	 */
	public static class MessageInstance_String_String_int extends MessageLiteral
	{
		public MessageInstance_String_String_int(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}
		
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Example: WRN_HARVESTING_IS_STILL_RUNNING.toString("import", "Sales", 17) names the
		 * operation, the object and the id 17.
		 */
		public final String toString(String param0, String param1, int param2)
		{
			return createParameterizedText(param0, param1, String.valueOf(param2));
		}
		
		/**
		 * Builds the text from two raw strings and one converted int, then the event, then the
		 * parameter array, then the optional stack trace.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String param0, String param1, int param2)
		{
			LogEvent logEvent = null;
			String message = createParameterizedText(param0, param1, String.valueOf(param2));
			logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// The int is stored as its decimal string next to the two raw strings, keeping
			// position order 0, 1, 2.
			logEvent.setParameters(
				new String[]
				{
					param0	,
					param1	,
					String.valueOf(param2)	
				});
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		public final void log(MIRLogger logger, Throwable exception, String param0, String param1, int param2)
		{
			logger.log(generateLogEvent(exception, param0, param1, param2));
		}
		
		/**
		 * Default logger, no exception; argument order must be operation, object, id to match the
		 * template.
		 */
		public final void log(String param0, String param1, int param2)
		{
			log(MIRLogger.getLogger(), null, param0, param1, param2);
		}
		
		public final void log(MIRLogger logger, String param0, String param1, int param2)
		{
			log(logger, null, param0, param1, param2);
		}
		
		public final void log(Throwable exception, String param0, String param1, int param2)
		{
			log(MIRLogger.getLogger(), exception, param0, param1, param2);
		}
		
		/**
		 * Same text as toString with the bracketed prefixed code in front.
		 */
		public final String getMessage(String param0, String param1, int param2)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(param0, param1, String.valueOf(param2));
		}
	}
	
	/**
	 * Logged at WARNING with the operation id as an int, the only constant here that uses this
	 * mixed holder class.
	 */
	public static final MessageInstance_String_String_int WRN_HARVESTING_IS_STILL_RUNNING = new MessageInstance_String_String_int("117", "WRN_HARVESTING_IS_STILL_RUNNING", "Operation '{0}' on '{1}' with ID={2} is still running.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "int", "") }, "WARNING", null);
	public static final MessageInstance ERR_FAILED_TO_START_DB_MAINTENANCE = new MessageInstance("118", "ERR_FAILED_TO_START_DB_MAINTENANCE", "Failed to start the database maintenance because harvesting operations are still running.", null, "ERROR", null);
	public static final MessageInstance ERR_FAILED_TO_START_IMPORT_BECAUSE_OF_DB_MAINTENANCE = new MessageInstance("119", "ERR_FAILED_TO_START_IMPORT_BECAUSE_OF_DB_MAINTENANCE", "Failed to start import operation because database maintenance operation is still running.", null, "ERROR", null);
	/**
	 * MSG_BUILDING_SPEC_FOR and MSG_BUILDING_LINEAGE_SPEC_FOR share the three-int shape for start,
	 * end and total; only their template words differ.
	 */
	public static final MessageInstance_int_int_int MSG_BUILDING_SPEC_FOR = new MessageInstance_int_int_int("120", "MSG_BUILDING_SPEC_FOR", "Building spec for objects {0} to {1} of {2}...", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "int", ""), new TextLiteralParameter("2", "int", "") }, "STATUS", null);
	public static final MessageInstance_String ERR_COMPARISON_DST_SPEC_COLUMN_IS_MISSING = new MessageInstance_String("121", "ERR_COMPARISON_DST_SPEC_COLUMN_IS_MISSING", "Destination specification root column cannot be found for source column with ID='{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance ERR_CANT_DETECT_SPEC_COLUMNS = new MessageInstance("122", "ERR_CANT_DETECT_SPEC_COLUMNS", "Cannot build specification report for because only one model is involved in the trace.", null, "ERROR", null);
	public static final MessageInstance_String MSG_CREATING_TABLE = new MessageInstance_String("124", "MSG_CREATING_TABLE", "Creating table [{0}].", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_CREATING_VIEW = new MessageInstance_String("125", "MSG_CREATING_VIEW", "Creating View [{0}].", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_int_int_int MSG_BUILDING_LINEAGE_SPEC_FOR = new MessageInstance_int_int_int("126", "MSG_BUILDING_LINEAGE_SPEC_FOR", "Building lineage spec for objects {0} to {1} of {2}...", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "int", ""), new TextLiteralParameter("2", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_EXISTING_ABBREVIATION = new MessageInstance_int("128", "MSG_EXISTING_ABBREVIATION", "Found {0} existing abbreviations in the naming standards", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_NEW_ABBREVIATION = new MessageInstance_int("129", "MSG_NEW_ABBREVIATION", "Found {0} new abbreviations in the model", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	/**
	 * Two int values: the current abbreviation number first, then the total.
	 */
	public static final MessageInstance_int_int MSG_PROCESSING_ABBREVIATION = new MessageInstance_int_int("130", "MSG_PROCESSING_ABBREVIATION", "Processing abbreviation {0} of {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "int", "") }, "STATUS", null);
	public static final MessageInstance_int_int MSG_PROCESSED_OBJECTS_ABBREVIATIONS = new MessageInstance_int_int("131", "MSG_PROCESSED_OBJECTS_ABBREVIATIONS", "Processed {0} objects from {1} abbreviations in the naming standards", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "int", "") }, "STATUS", null);
	/**
	 * The token count fills position 0 and the object count position 1.
	 */
	public static final MessageInstance_int_int MSG_REMAINING_TOKENS_OBJECTS = new MessageInstance_int_int("132", "MSG_REMAINING_TOKENS_OBJECTS", "Found {0} tokens on {1} objects that were not found in the naming standards", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "int", "") }, "STATUS", null);
	public static final MessageInstance ERR_MODEL_ISNOT_CONSISTENT = new MessageInstance("134", "ERR_MODEL_ISNOT_CONSISTENT", "Model is not consistent.", null, "ERROR", null);
	public static final MessageInstance MSG_GLSSR__RESTORING_SOURCE_MODEL = new MessageInstance("135", "MSG_GLSSR__RESTORING_SOURCE_MODEL", "Restoring source model.", null, "STATUS", null);
	public static final MessageInstance MSG_GLSSR__GENERATING_GLOSSARY_MODEL = new MessageInstance("136", "MSG_GLSSR__GENERATING_GLOSSARY_MODEL", "Generating glossary objects.", null, "STATUS", null);
	/**
	 * Both values are strings, so a count and a kind can be joined freely: ("12", "terms") gives
	 * 'Created 12 terms.'.
	 */
	public static final MessageInstance_String_String MSG_GLSSR__CREATED_GLOSSARY_ELEMENTS = new MessageInstance_String_String("137", "MSG_GLSSR__CREATED_GLOSSARY_ELEMENTS", "Created {0} {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
	public static final MessageInstance_String DBG_IMPORT_CONTENT_NOT_PROFILED = new MessageInstance_String("138", "DBG_IMPORT_CONTENT_NOT_PROFILED", "The content '{0}' is not part of the profile and will not be imported.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
	public static final MessageInstance CANNOT_RETRIEVE_MODEL_FROM_CACHE = new MessageInstance("139", "CANNOT_RETRIEVE_MODEL_FROM_CACHE", "The model could not be retrieved from the cache. Please, reimport the model.", null, "ERROR", null);
	public static final MessageInstance_String CANNOT_RETRIEVE_NAMED_MODEL_FROM_CACHE = new MessageInstance_String("140", "CANNOT_RETRIEVE_NAMED_MODEL_FROM_CACHE", "Model '{0}' could not be retrieved from the cache. Please, reimport the model.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance MSG_PROCESSING_STORE_MODEL = new MessageInstance("141", "MSG_PROCESSING_STORE_MODEL", "Processing store model...", null, "STATUS", null);
	public static final MessageInstance_String_String MSG_BACKINGUP_PDMODEL = new MessageInstance_String_String("142", "MSG_BACKINGUP_PDMODEL", "Downloading Physical Data Model with id={0} from repository into backup file '{1}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String_String MSG_CONVERTING_PDMODEL = new MessageInstance_String_String_String("143", "MSG_CONVERTING_PDMODEL", "Converting Physical Data Model with id={0} from backup file '{1}' into xmi '{2}' and then into a store model...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_CREATING_SMAPPING = new MessageInstance_String("144", "MSG_CREATING_SMAPPING", "Creating semantic mapping '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Counts in this group are declared as String parameters, so callers convert them first and
	 * the holder is MessageInstance_String rather than MessageInstance_int.
	 */
	public static final MessageInstance_String MSG_IDENTIFIED_SLINKS = new MessageInstance_String("145", "MSG_IDENTIFIED_SLINKS", "Identified {0} semantic links.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_PROCESSED_SLINKS = new MessageInstance_String("146", "MSG_PROCESSED_SLINKS", "Created {0} semantic links.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance MSG_SKIPPING_CHECKSUM = new MessageInstance("147", "MSG_SKIPPING_CHECKSUM", "Skipping checksum comparison: a new version will be created even if the content did not change.", null, "STATUS", null);
	/**
	 * The three checksum messages take no values and are logged at STATUS; which one is sent is
	 * decided by the caller.
	 */
	public static final MessageInstance MSG_EQUAL_CHECKSUM = new MessageInstance("148", "MSG_EQUAL_CHECKSUM", "The content did not change since the last import: a new version will not be created.", null, "STATUS", null);
	public static final MessageInstance MSG_DIFFERENT_CHECKSUM = new MessageInstance("149", "MSG_DIFFERENT_CHECKSUM", "The content has changed since the last import: a new version will be created.", null, "STATUS", null);
	public static final MessageInstance_String WRN_IMPORT_NOTIFICATION_NOT_SENT = new MessageInstance_String("150", "WRN_IMPORT_NOTIFICATION_NOT_SENT", "Import notification was not sent:{0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String WRN_GLOSSARY_NOTIFICATION_NOT_SENT = new MessageInstance_String_String("151", "WRN_GLOSSARY_NOTIFICATION_NOT_SENT", "Glossary {0} notifications were not sent:{1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	/**
	 * Success and failure counts are separate constants with separate ids, both taking the count
	 * as a String.
	 */
	public static final MessageInstance_String MSG_UPDATE_CONFIGURATION_SUCCEEDED_COUNT = new MessageInstance_String("152", "MSG_UPDATE_CONFIGURATION_SUCCEEDED_COUNT", "Successfully updated {0} configuration(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_UPDATE_CONFIGURATION_FAILED_COUNT = new MessageInstance_String("153", "MSG_UPDATE_CONFIGURATION_FAILED_COUNT", "Failed to update {0} configuration(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_UPDATING_CONFIGURATION_VERSION = new MessageInstance_String("154", "MSG_UPDATING_CONFIGURATION_VERSION", "Updating {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_CONFIGURATION_NOT_AUTO_UPDATE = new MessageInstance_String("155", "MSG_CONFIGURATION_NOT_AUTO_UPDATE", "{0} is not set up for automatic update. Check the Automatic Update checkbox of the configuration versioin for automatic update.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_UPDATE_CONFIGURATION_FAILED = new MessageInstance_String_String("156", "ERR_UPDATE_CONFIGURATION_FAILED", "Failed to update {0}: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_UPDATE_CONFIGURATION_SUCCEEDED = new MessageInstance_String("157", "MSG_UPDATE_CONFIGURATION_SUCCEEDED", "Successfully updated {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_DELETE_UNUSED_VERSION_COUNT = new MessageInstance_String("158", "MSG_DELETE_UNUSED_VERSION_COUNT", "Deleted {0} unused version(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_DELETING_UNUSED_VERSION = new MessageInstance_String("159", "MSG_DELETING_UNUSED_VERSION", "Deleting unused version {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_CANNOT_DELETE_VERSION_USED = new MessageInstance_String("160", "MSG_CANNOT_DELETE_VERSION_USED", "{0} is used. Cannot delete it.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_CANNOT_DELETE_VERSION_NEW = new MessageInstance_String("161", "MSG_CANNOT_DELETE_VERSION_NEW", "{0} is new. Cannot delete it.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_DELETE_VERSION_FAILED = new MessageInstance_String_String("162", "ERR_DELETE_VERSION_FAILED", "Failed to delete {0}: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_DELETE_VERSION_SUCCEEDED = new MessageInstance_String("163", "MSG_DELETE_VERSION_SUCCEEDED", "Successfully deleted {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_PURGE_FAILED_LOGS_FAILED = new MessageInstance_String_String("164", "ERR_PURGE_FAILED_LOGS_FAILED", "Delete failed operation logs for {0} failed: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_PURGE_FAILED_LOGS_COUNT = new MessageInstance_String("165", "MSG_PURGE_FAILED_LOGS_COUNT", "Deleted {0} failed operation logs.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * The template is only the placeholder, so the text is exactly the value passed; getMessage
	 * still adds the bracketed code in front.
	 */
	public static final MessageInstance_String MSG_GET_REPOSITORY_CONTENT_STATISTICS_OUTPUT = new MessageInstance_String("166", "MSG_GET_REPOSITORY_CONTENT_STATISTICS_OUTPUT", "{0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String ERR_GET_REPOSITORY_CONTENT_STATISTICS_FAILED = new MessageInstance_String("167", "ERR_GET_REPOSITORY_CONTENT_STATISTICS_FAILED", "Get repository content statistics failed: {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_IMPORT_NEW_VERSION_SUCCEEDED_COUNT = new MessageInstance_String("168", "MSG_IMPORT_NEW_VERSION_SUCCEEDED_COUNT", "Successfully imported {0} new version(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_IMORT_NEW_VERSION_FAILED_COUNT = new MessageInstance_String("169", "MSG_IMORT_NEW_VERSION_FAILED_COUNT", "Failed to import {0} new version(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_IMPORTING_NEW_VERSION = new MessageInstance_String("170", "MSG_IMPORTING_NEW_VERSION", "Importing new version of {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_IMPORT_NEWVERSION_SUCCEEDED = new MessageInstance_String("171", "MSG_IMPORT_NEWVERSION_SUCCEEDED", "Successfully imported new version of {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_IMPORT_NEW_VERSION_FAILED = new MessageInstance_String_String("172", "ERR_IMPORT_NEW_VERSION_FAILED", "Failed to import new version {0}: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Each of these four count messages takes a done count first and a failed count second, both
	 * as strings.
	 */
	public static final MessageInstance_String_String MSG_IMPORT_EXTERNAL_USER_CREATE_COUNTS = new MessageInstance_String_String("173", "MSG_IMPORT_EXTERNAL_USER_CREATE_COUNTS", "Created {0} new user(s). Failed to create {1} user(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String MSG_IMPORT_EXTERNAL_USER_UPDATE_COUNTS = new MessageInstance_String_String("174", "MSG_IMPORT_EXTERNAL_USER_UPDATE_COUNTS", "Updated {0} user(s). Failed to update {1} user(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String MSG_IMPORT_EXTERNAL_USER_DELETE_COUNTS = new MessageInstance_String_String("175", "MSG_IMPORT_EXTERNAL_USER_DELETE_COUNTS", "Deleted {0} user(s). Failed to delete {1} user(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String MSG_IMPORT_EXTERNAL_USER_ADD_USER_TO_GROUP_COUNTS = new MessageInstance_String_String("176", "MSG_IMPORT_EXTERNAL_USER_ADD_USER_TO_GROUP_COUNTS", "Added {0} user(s) to group(s). Failed to add {1} user(s) to group(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_IMPORT_EXTERNAL_USER_FILE = new MessageInstance_String("177", "MSG_IMPORT_EXTERNAL_USER_FILE", "Importing users from file: {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_IMPORT_EXTERNAL_USER_FILE_NOT_FOUND = new MessageInstance_String_String("178", "ERR_IMPORT_EXTERNAL_USER_FILE_NOT_FOUND", "Failed to open {0}: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String_String ERR_IMPORT_EXTERNAL_USER_READ_FILE_FAILED = new MessageInstance_String_String("179", "ERR_IMPORT_EXTERNAL_USER_READ_FILE_FAILED", "Failed to read {0}: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	
	/**
	 * Seven String placeholders, filled by position 0 to 6. Every method passes the seven values
	 * in the same order to the text call and to the parameter array, so a value's index in the
	 * event is its placeholder position.
	 */
	public static class MessageInstance_String_String_String_String_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String_String_String_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}
		
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Returns the filled text only; for a shorter list the caller has still to pass all seven
		 * values, since no overload takes fewer.
		 */
		public final String toString(String param0, String param1, String param2, String param3, String param4, String param5, String param6)
		{
			return createParameterizedText(param0, param1, param2, param3, param4, param5, param6);
		}
		
		/**
		 * Same build order as the other classes: text, event, parameters, optional stack trace.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String param0, String param1, String param2, String param3, String param4, String param5, String param6)
		{
			LogEvent logEvent = null;
			String message = createParameterizedText(param0, param1, param2, param3, param4, param5, param6);
			logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// Seven entries in call order, index 0 through 6 matching placeholders 0 through 6.
			logEvent.setParameters(
				new String[]
				{
					param0	,
					param1	,
					param2	,
					param3	,
					param4	,
					param5	,
					param6	
				});
			if(exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}
		
		public final void log(MIRLogger logger, Throwable exception, String param0, String param1, String param2, String param3, String param4, String param5, String param6)
		{
			logger.log(generateLogEvent(exception, param0, param1, param2, param3, param4, param5, param6));
		}
		
		/**
		 * Default logger and no exception, with all seven values forwarded unchanged.
		 */
		public final void log(String param0, String param1, String param2, String param3, String param4, String param5, String param6)
		{
			log(MIRLogger.getLogger(), null, param0, param1, param2, param3, param4, param5, param6);
		}
		
		public final void log(MIRLogger logger, String param0, String param1, String param2, String param3, String param4, String param5, String param6)
		{
			log(logger, null, param0, param1, param2, param3, param4, param5, param6);
		}
		
		public final void log(Throwable exception, String param0, String param1, String param2, String param3, String param4, String param5, String param6)
		{
			log(MIRLogger.getLogger(), exception, param0, param1, param2, param3, param4, param5, param6);
		}
		
		/**
		 * The bracketed prefixed code, a space, then the seven-value text.
		 */
		public final String getMessage(String param0, String param1, String param2, String param3, String param4, String param5, String param6)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(param0, param1, param2, param3, param4, param5, param6);
		}
	}
	
	/**
	 * Values in order: login id, full name, description, email, group name, distinguished name and
	 * steward flag; the flag is a String here, so the caller decides how true or false is written.
	 */
	public static final MessageInstance_String_String_String_String_String_String_String MSG_IMPORT_EXTERNAL_USER_INFO = new MessageInstance_String_String_String_String_String_String_String("180", "MSG_IMPORT_EXTERNAL_USER_INFO", "Read from file: User Login Id: {0}, User Full Name: {1}, User Description: {2}, User Email: {3}, User Group Name: {4}, User Distinguished Name: {5}, Is Steward: {6}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", ""), new TextLiteralParameter("4", "String", ""), new TextLiteralParameter("5", "String", ""), new TextLiteralParameter("6", "String", "") }, "STATUS", null);
	public static final MessageInstance_String ERR_IMPORT_EXTERNAL_USER_NO_USERS = new MessageInstance_String("181", "ERR_IMPORT_EXTERNAL_USER_NO_USERS", "There are no users in the file: {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String ERR_IMPORT_EXTERNAL_USER_GET_CURRENT_USER_OR_GROUP_ERROR = new MessageInstance_String("182", "ERR_IMPORT_EXTERNAL_USER_GET_CURRENT_USER_OR_GROUP_ERROR", "Failed to get existing users or user groups from the repository: {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_IMPORT_EXTERNAL_USER_DELETE_USER = new MessageInstance_String("183", "MSG_IMPORT_EXTERNAL_USER_DELETE_USER", "Deleting user: {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_IMPORT_EXTERNAL_USER_DELETE_USER_FAILED = new MessageInstance_String_String("184", "ERR_IMPORT_EXTERNAL_USER_DELETE_USER_FAILED", "Failed to delete user {0}: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_IMPORT_EXTERNAL_USER_UPDATE_USER = new MessageInstance_String("185", "MSG_IMPORT_EXTERNAL_USER_UPDATE_USER", "Updating user: {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_IMPORT_EXTERNAL_USER_UPDATE_USER_FAILED = new MessageInstance_String_String("186", "ERR_IMPORT_EXTERNAL_USER_UPDATE_USER_FAILED", "Failed to update user {0}: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String_String_String ERR_IMPORT_EXTERNAL_USER_ADD_USER_TO_GROUP_FAILED = new MessageInstance_String_String_String("187", "ERR_IMPORT_EXTERNAL_USER_ADD_USER_TO_GROUP_FAILED", "Failed to add user {0} to group {1}: {2}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_IMPORT_EXTERNAL_USER_CREATE_USER = new MessageInstance_String("188", "MSG_IMPORT_EXTERNAL_USER_CREATE_USER", "Creating user: {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_IMPORT_EXTERNAL_USER_CREATE_USER_FAILED = new MessageInstance_String_String("189", "ERR_IMPORT_EXTERNAL_USER_CREATE_USER_FAILED", "Failed to create user {0}: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * The skipped line's text is passed as the value and shown inside square brackets in the
	 * message.
	 */
	public static final MessageInstance_String WARN_IMPORT_EXTERNAL_USER_NOT_ALL_VALUES_SPECIFIED = new MessageInstance_String("190", "WARN_IMPORT_EXTERNAL_USER_NOT_ALL_VALUES_SPECIFIED", "The line [{0}] is skipped: not all values are specified.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance ERR_IMPORT_FROM_FOLDER_SETTING_DOES_NOT_EXIST = new MessageInstance("191", "ERR_IMPORT_FROM_FOLDER_SETTING_DOES_NOT_EXIST", "Cannot find the model called 'Settings' in the selected folder. Please create one and run the operation again.", null, "ERROR", null);
	public static final MessageInstance ERR_IMPORT_FROM_FOLDER_INVALID_FILE_PATH = new MessageInstance("192", "ERR_IMPORT_FROM_FOLDER_INVALID_FILE_PATH", "Path that has been specified in the 'File' parameter in the settings model is invalid.", null, "ERROR", null);
	public static final MessageInstance_String ERR_IMPORT_FROM_FOLDER_GET_FILE_EXTENSIONS = new MessageInstance_String("193", "ERR_IMPORT_FROM_FOLDER_GET_FILE_EXTENSIONS", "Failed to get file extensions using the content 'Settings': {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String ERROR_IMPORT_FROM_FOLDER_GET_INTEGRATION_SERVER = new MessageInstance_String("194", "ERROR_IMPORT_FROM_FOLDER_GET_INTEGRATION_SERVER", "Cannot find default integration server: {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_IMPORT_FROM_FOLDER_CREATING_CONTENT = new MessageInstance_String("195", "MSG_IMPORT_FROM_FOLDER_CREATING_CONTENT", "Creating new repository content {0} ...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_IMPORT_FROM_FOLDER_MODEL_UP_TO_DATE = new MessageInstance_String("196", "MSG_IMPORT_FROM_FOLDER_MODEL_UP_TO_DATE", "The model of the content {0} is up to date. No new version is imported.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_IMPORT_FROM_FOLDER_IMPORTING_MODEL = new MessageInstance_String("197", "MSG_IMPORT_FROM_FOLDER_IMPORTING_MODEL", "Importing the model of the content {0} ...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String ERR_IMPORT_FROM_FOLDER_IMPORT_MODEL_FAILED = new MessageInstance_String("198", "ERR_IMPORT_FROM_FOLDER_IMPORT_MODEL_FAILED", "Failed to import the model of the content {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_IMPORT_FROM_FOLDER_IMPORT_MODEL_SUCCEEDED = new MessageInstance_String("199", "MSG_IMPORT_FROM_FOLDER_IMPORT_MODEL_SUCCEEDED", "Successfully imported the model of the content {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_IMPORT_FROM_FOLDER_PROCESSING_FILE = new MessageInstance_String("200", "MSG_IMPORT_FROM_FOLDER_PROCESSING_FILE", "Processing file {0}...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Succeeded, failed and skipped counts for folder import are three constants, each with one
	 * String count.
	 */
	public static final MessageInstance_String MSG_IMPORT_FROM_FOLDER_SUCCEEDED_COUNT = new MessageInstance_String("201", "MSG_IMPORT_FROM_FOLDER_SUCCEEDED_COUNT", "Successfully imported {0} model(s)", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_IMPORT_FROM_FOLDER_FAILED_COUNT = new MessageInstance_String("202", "MSG_IMPORT_FROM_FOLDER_FAILED_COUNT", "Failed to import {0} model(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_IMPORT_FROM_FOLDER_SKIPPED_COUNT = new MessageInstance_String("203", "MSG_IMPORT_FROM_FOLDER_SKIPPED_COUNT", "Skipped to import {0} model(s)", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance ERR_REPOSITORY_EXPORT_DIRECTORY_NOT_SPECIFIED = new MessageInstance("204", "ERR_REPOSITORY_EXPORT_DIRECTORY_NOT_SPECIFIED", "A directory to backup to must be specified.", null, "ERROR", null);
	public static final MessageInstance_String ERR_REPOSITORY_EXPORT_FAILED = new MessageInstance_String("205", "ERR_REPOSITORY_EXPORT_FAILED", "Backup operation failed: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance ERR_REPOSITORY_IMPORT_DIRECTORY_NOT_SPECIFIED = new MessageInstance("206", "ERR_REPOSITORY_IMPORT_DIRECTORY_NOT_SPECIFIED", "A directory to restore from must be specified.", null, "ERROR", null);
	public static final MessageInstance_String ERR_REPOSITORY_IMPORT_FILE_NOT_FOUND = new MessageInstance_String("207", "ERR_REPOSITORY_IMPORT_FILE_NOT_FOUND", "Cannot find a valid backup to restore from {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String_String ERR_REPOSITORY_IMPORT_FAILED_TO_LOAD_SCRIPT = new MessageInstance_String_String("208", "ERR_REPOSITORY_IMPORT_FAILED_TO_LOAD_SCRIPT", "Failed to read from the script file {0}: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * The template appends a period to the value, so ("disk full") becomes 'disk full.'; the next
	 * constant has the same template at STATUS level.
	 */
	public static final MessageInstance_String ERR_PERFORMANCE_TEST_ERROR = new MessageInstance_String("209", "ERR_PERFORMANCE_TEST_ERROR", "{0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_PERFORMANCE_TEST_STATUS = new MessageInstance_String("210", "MSG_PERFORMANCE_TEST_STATUS", "{0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_FAILED_TO_LIST_ROOT_FOLDER_CONTENTS = new MessageInstance_String_String("211", "ERR_FAILED_TO_LIST_ROOT_FOLDER_CONTENTS", "Server operation failed: cannot list the contents of repository object {0} due to {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String_String ERR_FAILED_TO_GET_ROOT_DEFINITION = new MessageInstance_String_String("212", "ERR_FAILED_TO_GET_ROOT_DEFINITION", "Server operation failed: cannot get the definition of repository object {0} due to {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Same three-value shape as the ERR_ version on the next line; the WARNING level goes with
	 * skipping the object, the ERROR level with failing the operation.
	 */
	public static final MessageInstance_String_String_String WARN_OPERATION_ENCOUNTERED_ERROR = new MessageInstance_String_String_String("213", "WARN_OPERATION_ENCOUNTERED_ERROR", "Server operation {0} on object {1} encountered an error {2}. The operation skipped this object.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String_String ERR_OPERATION_ENCOUNTERED_ERROR = new MessageInstance_String_String_String("214", "ERR_OPERATION_ENCOUNTERED_ERROR", "Server operation {0} on object {1} failed due to {2}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "ERROR", null);
	public static final MessageInstance ERR_PDM_AUTOMAP_CORRUPTED_SM = new MessageInstance("215", "ERR_PDM_AUTOMAP_CORRUPTED_SM", "Cannot complete auto map operation using semantic mapping that doesn't include a glossary as a source model and the appropriate model as a destination.", null, "ERROR", null);
	public static final MessageInstance_String MSG_PDM_AUTOMAP_IDENTIFIED_SLINKS = new MessageInstance_String("217", "MSG_PDM_AUTOMAP_IDENTIFIED_SLINKS", "Identified {0} semantic links.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_PDM_AUTOMAP_PROCESSED_SLINKS = new MessageInstance_String("218", "MSG_PDM_AUTOMAP_PROCESSED_SLINKS", "Processed {0} semantic links.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String WRN_PDM_AUTOMAP_DOCUMENTER_ERROR = new MessageInstance_String("219", "WRN_PDM_AUTOMAP_DOCUMENTER_ERROR", "Documenter error: {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance ERR_SM_AUTOMAP_NOTEMPTY = new MessageInstance("220", "ERR_SM_AUTOMAP_NOTEMPTY", "Incrementally generated Semantic Links are not supported. The mapping must be empty.", null, "ERROR", null);
	public static final MessageInstance ERR_SM_AUTOMAP_NOTRESOLVED = new MessageInstance("221", "ERR_SM_AUTOMAP_NOTRESOLVED", "The mapping must have both source and destination models resolved.", null, "ERROR", null);
	public static final MessageInstance ERR_SM_AUTOMAP_NOTGLOSSARY = new MessageInstance("222", "ERR_SM_AUTOMAP_NOTGLOSSARY", "Automatically generated semantic links are supported only for the mappings where source model is a Glossary.", null, "ERROR", null);
	public static final MessageInstance_String MSG_SM_AUTOMAP_TRACE_SLINKS = new MessageInstance_String("223", "MSG_SM_AUTOMAP_TRACE_SLINKS", "Trace semantic definitions for {0} object(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance MSG_SM_AUTOMAP_CREATING_SLINKS = new MessageInstance("224", "MSG_SM_AUTOMAP_CREATING_SLINKS", "Start creating semantic links...", null, "STATUS", null);
	public static final MessageInstance_String MSG_SM_AUTOMAP_CREATED_SLINKS = new MessageInstance_String("225", "MSG_SM_AUTOMAP_CREATED_SLINKS", "Created {0} semantic links.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_READ_CSV_FILE = new MessageInstance_String_String("226", "ERR_READ_CSV_FILE", "Failed in reading CSV file {0}: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String_String ERR_ACCESS_CONFIGURATION = new MessageInstance_String_String("227", "ERR_ACCESS_CONFIGURATION", "Error occurred in accessing the configuration {0}: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String_String ERR_CONTENT_NOT_IN_CONFIGURATION = new MessageInstance_String_String("228", "ERR_CONTENT_NOT_IN_CONFIGURATION", "Content {0} is not part of the configuration {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Line number and line content are both Strings; the template's trailing text is fixed and
	 * does not change with the values.
	 */
	public static final MessageInstance_String_String WARN_WRONG_CSV_LINE = new MessageInstance_String_String("229", "WARN_WRONG_CSV_LINE", "Wrong CSV file: invalid content at line {0}: {1}. Line is ignored Please specify a connection name and a repository path to the store content. ", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String WARN_CONNECTION_DOES_NOT_EXIST = new MessageInstance_String_String("230", "WARN_CONNECTION_DOES_NOT_EXIST", "Connection with name {0} does not exist in the configuration {1}. Line is ignored.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String_String ERR_RESOLVE_CONFIGURATION_CONNECTION_FAILED = new MessageInstance_String_String_String("231", "ERR_RESOLVE_CONFIGURATION_CONNECTION_FAILED", "Configuration connection {0} cannot be resolved to store {1}: {2}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "ERROR", null);
	public static final MessageInstance_String WARN_STORE_CONTENT_DOES_NOT_EXIST = new MessageInstance_String("232", "WARN_STORE_CONTENT_DOES_NOT_EXIST", "Store content with repository path {0} does not exist. Line is ignored.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance_String WARN_PDM_AUTOMAP_DOCUMENTED = new MessageInstance_String("233", "WARN_PDM_AUTOMAP_DOCUMENTED", "Object '{0}' has been documented already.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	/**
	 * Range bounds and total are Strings here, unlike the int-based progress messages above.
	 */
	public static final MessageInstance_String_String_String MSG_SM_AUTOMAP_TRACE_SLINKS_RANGE = new MessageInstance_String_String_String("234", "MSG_SM_AUTOMAP_TRACE_SLINKS_RANGE", "Trace semantic definitions ({0} .. {1} out of {2} object(s)).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "STATUS", null);
	/**
	 * Despite the MSG_ name prefix, the level passed is WARNING, and that level is what the
	 * LogEvent carries.
	 */
	public static final MessageInstance MSG_SM_AUTOMAP_NO_SLINKS = new MessageInstance("235", "MSG_SM_AUTOMAP_NO_SLINKS", "There were no semantic links detected.", null, "WARNING", null);
	public static final MessageInstance_String MSG_SYNC_PDM_WITH_DATABASE_SUCCEEDED_COUNT = new MessageInstance_String("236", "MSG_SYNC_PDM_WITH_DATABASE_SUCCEEDED_COUNT", "Successfully synchronized {0} physical data model(s).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_SYNC_PDM_WITH_DATABASE_FAILED_COUNT = new MessageInstance_String("237", "MSG_SYNC_PDM_WITH_DATABASE_FAILED_COUNT", "Failed to synchronize {0} physical data model(s)", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_SYNC_PDM_WITH_DATABASE = new MessageInstance_String("238", "MSG_SYNC_PDM_WITH_DATABASE", "Synchronizing the physical data model {0} with the database.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_SYNC_PDM_WITH_DATABASE_SUCCEEDED = new MessageInstance_String("239", "MSG_SYNC_PDM_WITH_DATABASE_SUCCEEDED", "Successfully synchronized the physical data model {0} with the database.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_SYNC_PDM_WITH_DATABASE_FAILED = new MessageInstance_String_String("240", "ERR_SYNC_PDM_WITH_DATABASE_FAILED", "Failed to synchronize the physical data model {0} wit the database: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_UPDATING_MAPPING = new MessageInstance_String("241", "MSG_UPDATING_MAPPING", "Updating {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_UPDATE_MAPPING_FAILED = new MessageInstance_String_String("242", "ERR_UPDATE_MAPPING_FAILED", "Failed to update {0}: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String MSG_UPDATE_MAPPING_SUCCEEDED = new MessageInstance_String("243", "MSG_UPDATE_MAPPING_SUCCEEDED", "Successfully updated {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String WARN_UPDATING_MAPPING_WRONG_FILENAME = new MessageInstance_String("244", "WARN_UPDATING_MAPPING_WRONG_FILENAME", "Unexpected file '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String_String ERR_UPDATING_MAPPING = new MessageInstance_String_String_String("245", "ERR_UPDATING_MAPPING", "Error while upgrading mapping '{0}'. {1}: {2}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "ERROR", null);
	public static final MessageInstance MSG_SEARCH_INDEX_RUNNING_MAINTENANCE = new MessageInstance("246", "MSG_SEARCH_INDEX_RUNNING_MAINTENANCE", "Starting the search index maintenance: force merging of all segments that have deleted documents.", null, "INFO", null);
	public static final MessageInstance MSG_SEARCH_INDEX_MAINTENANCE_COMPLETE = new MessageInstance("247", "MSG_SEARCH_INDEX_MAINTENANCE_COMPLETE", "Completed running the search index maintenance.", null, "INFO", null);
	public static final MessageInstance_String ERR_SEARCH_INDEX_MAINTENANCE_FAILED = new MessageInstance_String("248", "ERR_SEARCH_INDEX_MAINTENANCE_FAILED", "Running the search index maintenance failed: [{0}].", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance MSG_BACKUP_SYSTEM = new MessageInstance("249", "MSG_BACKUP_SYSTEM", "Backing up system objects", null, "STATUS", null);
	public static final MessageInstance MSG_BACKUP_REPOSITORY = new MessageInstance("250", "MSG_BACKUP_REPOSITORY", "Backing up the repository structure", null, "STATUS", null);
	public static final MessageInstance MSG_BACKUP_CONTENTS = new MessageInstance("251", "MSG_BACKUP_CONTENTS", "Backing up the contents", null, "STATUS", null);
	public static final MessageInstance MSG_BACKUP_LOGS = new MessageInstance("252", "MSG_BACKUP_LOGS", "Backing up the logs", null, "STATUS", null);
	/**
	 * Object kind first, path second; the restore messages below use the same order.
	 */
	public static final MessageInstance_String_String MSG_BACKUP_OBJECT = new MessageInstance_String_String("253", "MSG_BACKUP_OBJECT", "Backing up the {0} at '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "INFO", null);
	public static final MessageInstance_String MSG_BACKUP_ROOT = new MessageInstance_String("254", "MSG_BACKUP_ROOT", "Backing up objects from '{0}' ", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_RESTORE_ROOT = new MessageInstance_String("255", "MSG_RESTORE_ROOT", "Restoring objects under '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String MSG_RESTORE_OBJECT_CREATE = new MessageInstance_String_String("256", "MSG_RESTORE_OBJECT_CREATE", "Restoring the {0} at '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "INFO", null);
	public static final MessageInstance_String_String MSG_RESTORE_OBJECT_REUSE = new MessageInstance_String_String("257", "MSG_RESTORE_OBJECT_REUSE", "Reusing the {0} at '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "INFO", null);
	public static final MessageInstance_String_String MSG_RESTORE_OBJECT_SKIP = new MessageInstance_String_String("258", "MSG_RESTORE_OBJECT_SKIP", "Skipping the {0} at '{1}' due to naming conflict", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "INFO", null);
	/**
	 * The level passed is INFO although the name starts with ERR_; the event level follows the
	 * constructor argument.
	 */
	public static final MessageInstance ERR_RESTORE_OBJECT_SECURITY = new MessageInstance("259", "ERR_RESTORE_OBJECT_SECURITY", "Could not restore all security grants", null, "INFO", null);
	public static final MessageInstance_String STS_CONVERTING_SEMANTIC_MAPPING = new MessageInstance_String("260", "STS_CONVERTING_SEMANTIC_MAPPING", "Converting semantic mapping '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String STS_CONVERTING_DATA_MAPPING = new MessageInstance_String("261", "STS_CONVERTING_DATA_MAPPING", "Converting data mapping '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String ERR_FAILED_TO_CONVERT_MAPPING = new MessageInstance_String("262", "ERR_FAILED_TO_CONVERT_MAPPING", "Failed to convert the mapping. Error: '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Two values joined as "Error: '{0}': {1}." and logged at DEBUG.
	 */
	public static final MessageInstance_String_String DBG_FAILED_TO_CONVERT_MAPPING = new MessageInstance_String_String("263", "DBG_FAILED_TO_CONVERT_MAPPING", "Error: '{0}': {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "DEBUG", null);
	public static final MessageInstance_String MSG_RESTORE__RESTORED_OBJECT = new MessageInstance_String("264", "MSG_RESTORE__RESTORED_OBJECT", "Restored object: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String MSG_RESTORE__FAILED_TO_RESTORE_OBJECT = new MessageInstance_String_String("265", "MSG_RESTORE__FAILED_TO_RESTORE_OBJECT", "Failed to restore object: {0}. Error: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String ERR_RESTORE_CONFIGURATIOIN_NO_CONFIGURATION = new MessageInstance_String("266", "ERR_RESTORE_CONFIGURATIOIN_NO_CONFIGURATION", "Cannot restore the backup into the configuration '{0}': Either no configuration content or no configuration version is found in the backup. Restore in the Metadata Manager UI.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String ERR_RESTORE_CONFIGURATIOIN_MORE_THAN_ONE_CONFIGURATION = new MessageInstance_String("267", "ERR_RESTORE_CONFIGURATIOIN_MORE_THAN_ONE_CONFIGURATION", "Cannot restore the backup into the configuration '{0}': More than one configuration content or version is found in the backup. Restore in the Metadata Manager UI.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String ERR_RESTORE_CONFIGURATIOIN_DIFFERENT_PATH = new MessageInstance_String("268", "ERR_RESTORE_CONFIGURATIOIN_DIFFERENT_PATH", "Cannot restore the backup into the configuration '{0}': The configuration from the backup has a different repository path. Restore in the Metadata Manager UI.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	public static final MessageInstance_String WRN_GLOSSARY_TERM_CHANGE_NOTIFICATION_NOT_SENT = new MessageInstance_String("269", "WRN_GLOSSARY_TERM_CHANGE_NOTIFICATION_NOT_SENT", "Glossary term changes notifications were not sent:{0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance_String MSG_IMPORT_NO_NEWVERSION_SUCCEEDED = new MessageInstance_String("270", "MSG_IMPORT_NO_NEWVERSION_SUCCEEDED", "Successfully imported {0}. Content did not change since the last import: a new version was not created.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String MSG_IMPORT_SUCCEEDED_NO_NEW_VERSION_COUNT = new MessageInstance_String("271", "MSG_IMPORT_SUCCEEDED_NO_NEW_VERSION_COUNT", "Successfully imported but contents did not change since the last import and no new version(s) were created: {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String_String ERR_UNRESOLVED_MAPPING_CONNECTION = new MessageInstance_String_String("272", "ERR_UNRESOLVED_MAPPING_CONNECTION", "Connection '{0}' inside mapping '{1}' cannot be resolved.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Object kind, id and new name fill positions 0, 1 and 2 in that order.
	 */
	public static final MessageInstance_String_String_String WRN_RESTORE_OBJECT_SLASH = new MessageInstance_String_String_String("273", "WRN_RESTORE_OBJECT_SLASH", "The {0} with id {1} to be restored contains a slash in its name. It will be renamed to {2}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
	/**
	 * This constant and the one after it start with ERR_ but pass WARNING as their level.
	 */
	public static final MessageInstance_String ERR_TALEND_CANNOT_LOGIN = new MessageInstance_String("274", "ERR_TALEND_CANNOT_LOGIN", "Cannot login to the Talend dictionary service ('{0}').", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance_String ERR_TALEND_CANNOT_QUERY_CATEGORIES = new MessageInstance_String("275", "ERR_TALEND_CANNOT_QUERY_CATEGORIES", "Cannot query categories ('{0}').", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance STS_TALEND_LOGINGIN = new MessageInstance("276", "STS_TALEND_LOGINGIN", "Login in to the Talend dictionary service...", null, "STATUS", null);
	public static final MessageInstance STS_TALEND_QUERYING_CATEGORIES = new MessageInstance("277", "STS_TALEND_QUERYING_CATEGORIES", "Retrieving the existing categories...", null, "STATUS", null);
	public static final MessageInstance STS_TALEND_UPLOAD_CATEGORY = new MessageInstance("278", "STS_TALEND_UPLOAD_CATEGORY", "Exporting the category...", null, "STATUS", null);
	public static final MessageInstance ERR_TALEND_CANNOT_EXPORT = new MessageInstance("279", "ERR_TALEND_CANNOT_EXPORT", "Cannot complete the export...", null, "ERROR", null);
	public static final MessageInstance_String ERR_TALEND_EXPORT = new MessageInstance_String("280", "ERR_TALEND_EXPORT", "There was an error during the export '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Logged at DEBUG, although the name starts with ERR_.
	 */
	public static final MessageInstance_String ERR_INVALID_SEMANTIC_TYPE = new MessageInstance_String("281", "ERR_INVALID_SEMANTIC_TYPE", "Semantic type {0} cannot be published to Talend dictionary service.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
	/**
	 * Generic pair: ("parse", "bad token") gives 'parse: bad token' at DEBUG.
	 */
	public static final MessageInstance_String_String DBG_ERROR = new MessageInstance_String_String("282", "DBG_ERROR", "{0}: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "DEBUG", null);
	/**
	 * The value follows the colon with no space, so any separator must be part of the value.
	 */
	public static final MessageInstance_String MSG_GET_MODEL_CONFIGURATION_USAGE_OUTPUT = new MessageInstance_String("283", "MSG_GET_MODEL_CONFIGURATION_USAGE_OUTPUT", "Copy the following content and paste into a new CSV file. Open the CSV file to view the repository configuration statistics. You may update the URL in A1 as needed:{0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	public static final MessageInstance_String ERR_GET_MODEL_CONFIGURATION_USAGE_FAILED = new MessageInstance_String("284", "ERR_GET_MODEL_CONFIGURATION_USAGE_FAILED", "Get repository configuration statistics failed: {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	
	/**
	 * Runs once, when OPER is initialized, after every constant above has been built, because Java
	 * runs static field initializers and static blocks in source order; if this block came before
	 * the constants it would append nulls. The add calls follow declaration order, so list order
	 * is file order. A new constant that is not added here can still be used directly but is
	 * absent from ALL_LITERALS and from whatever the base class reaches through
	 * listAllTextLiterals.
	 */
	static
	{
		// Help texts are added first, in their declared pair order.
		ALL_LITERALS.add(EXIT_HELP);
		ALL_LITERALS.add(EXIT_DETAILED_HELP);
		ALL_LITERALS.add(GETOPERATIONPARAMETERVALUE_HELP);
		ALL_LITERALS.add(GETOPERATIONPARAMETERVALUE_DETAILED_HELP);
		ALL_LITERALS.add(GETOPERATIONOBJECTID_HELP);
		ALL_LITERALS.add(GETOPERATIONOBJECTID_DETAILED_HELP);
		ALL_LITERALS.add(PREDEFINEDSCRIPTCALL_HELP);
		ALL_LITERALS.add(PREDEFINEDSCRIPTCALL_DETAILED_HELP);
		ALL_LITERALS.add(SETOPERATIONOBJECT_HELP);
		ALL_LITERALS.add(SETOPERATIONOBJECT_DETAILED_HELP);
		ALL_LITERALS.add(GETSCRIPTDEFINITION_HELP);
		ALL_LITERALS.add(GETSCRIPTDEFINITION_DETAILED_HELP);
		// Message constants follow the help texts, in the same order as their declarations.
		ALL_LITERALS.add(ERR_SCRIPT_EXIT_ERROR);
		ALL_LITERALS.add(ERR_UNDEFINED_OPERATION);
		ALL_LITERALS.add(MSG_GETTING_OPERATION_PARAMETERS);
		ALL_LITERALS.add(MSG_STORING_MODEL_TO_REPOSITORY);
		ALL_LITERALS.add(ERR_OPERATION_IS_NOT_RUNNING);
		ALL_LITERALS.add(ERR_CANT_PURGE_RUNNING_OPERATION);
		ALL_LITERALS.add(MSG_RETRIEVING_MODEL);
		ALL_LITERALS.add(ERR_CONTENT_ISNT_PREPARED_FOR_HARVESTING);
		ALL_LITERALS.add(ERR_USER_DEFINED_SCRIPT_DOES_NOT_EXIST);
		ALL_LITERALS.add(DBG_ABORT_REQUESTED);
		ALL_LITERALS.add(ERR_ANOTHER_OPERATION_IS_RUNNING);
		ALL_LITERALS.add(ERR_NOT_AUTHORIZED);
		ALL_LITERALS.add(MSG_LOADING_SCRIPT_DEFINTION);
		ALL_LITERALS.add(WRN_DIDNT_FIND_SCRIPT_METADATA);
		ALL_LITERALS.add(WRN_TWO_SCRIPT_FILES_DEFINE_SAME_SCRIPT_NAME);
		ALL_LITERALS.add(MSG_CREATING_FOLDER_STRUCTURE);
		ALL_LITERALS.add(MSG_PROCESSING_MODEL);
		ALL_LITERALS.add(MSG_PROCESSING_MODELS);
		ALL_LITERALS.add(ERR_VERSION_ALREADY_HAS_CONTENT);
		ALL_LITERALS.add(MSG_MIMB_SERVER_URL);
		ALL_LITERALS.add(MSG_NOT_GLOSSARY_CONTENT);
		ALL_LITERALS.add(UPDATING_CONFIGURATION);
		ALL_LITERALS.add(ONLY_ADMIN_CAN_UPDATE_CONFIGURATION);
		ALL_LITERALS.add(WRN_NONAUTHENTIC_MITI_SCRIPT);
		ALL_LITERALS.add(MSG_PROCESSING_CONNECTIONS);
		ALL_LITERALS.add(ERR_MISSING_MODEL_FILE);
		ALL_LITERALS.add(ONLY_ADMIN_CAN_IMPORT_LDAP_USERS);
		ALL_LITERALS.add(LDAP_NOT_ENABLED);
		ALL_LITERALS.add(DB_SIZE_WARN_THRESHOLD_REACHED);
		ALL_LITERALS.add(DB_SIZE_ERROR_THRESHOLD_REACHED);
		ALL_LITERALS.add(ERR_INVALID_OBJECT_TYPE);
		ALL_LITERALS.add(ERR_CANT_CREATE_OPERATION_CLASS);
		ALL_LITERALS.add(ERR_UNSUPPORTED_OPERATION_CLASS);
		ALL_LITERALS.add(CONFIGURATION_IMMUTABLE);
		ALL_LITERALS.add(ERR_UNSUPPORTED_MAPPING_CONTENT);
		ALL_LITERALS.add(MSG_IMPORTED_OR_REUSED_VERSIONS);
		ALL_LITERALS.add(ERR_CANT_CHANGE_CONTENT_TYPE);
		ALL_LITERALS.add(ERR_RENAME_FILE);
		ALL_LITERALS.add(WRN_HARVESTING_IS_STILL_RUNNING);
		ALL_LITERALS.add(ERR_FAILED_TO_START_DB_MAINTENANCE);
		ALL_LITERALS.add(ERR_FAILED_TO_START_IMPORT_BECAUSE_OF_DB_MAINTENANCE);
		ALL_LITERALS.add(MSG_BUILDING_SPEC_FOR);
		ALL_LITERALS.add(ERR_COMPARISON_DST_SPEC_COLUMN_IS_MISSING);
		ALL_LITERALS.add(ERR_CANT_DETECT_SPEC_COLUMNS);
		ALL_LITERALS.add(MSG_CREATING_TABLE);
		ALL_LITERALS.add(MSG_CREATING_VIEW);
		ALL_LITERALS.add(MSG_BUILDING_LINEAGE_SPEC_FOR);
		ALL_LITERALS.add(MSG_EXISTING_ABBREVIATION);
		ALL_LITERALS.add(MSG_NEW_ABBREVIATION);
		ALL_LITERALS.add(MSG_PROCESSING_ABBREVIATION);
		ALL_LITERALS.add(MSG_PROCESSED_OBJECTS_ABBREVIATIONS);
		ALL_LITERALS.add(MSG_REMAINING_TOKENS_OBJECTS);
		ALL_LITERALS.add(ERR_MODEL_ISNOT_CONSISTENT);
		ALL_LITERALS.add(MSG_GLSSR__RESTORING_SOURCE_MODEL);
		ALL_LITERALS.add(MSG_GLSSR__GENERATING_GLOSSARY_MODEL);
		ALL_LITERALS.add(MSG_GLSSR__CREATED_GLOSSARY_ELEMENTS);
		ALL_LITERALS.add(DBG_IMPORT_CONTENT_NOT_PROFILED);
		ALL_LITERALS.add(CANNOT_RETRIEVE_MODEL_FROM_CACHE);
		ALL_LITERALS.add(CANNOT_RETRIEVE_NAMED_MODEL_FROM_CACHE);
		ALL_LITERALS.add(MSG_PROCESSING_STORE_MODEL);
		ALL_LITERALS.add(MSG_BACKINGUP_PDMODEL);
		ALL_LITERALS.add(MSG_CONVERTING_PDMODEL);
		ALL_LITERALS.add(MSG_CREATING_SMAPPING);
		ALL_LITERALS.add(MSG_IDENTIFIED_SLINKS);
		ALL_LITERALS.add(MSG_PROCESSED_SLINKS);
		ALL_LITERALS.add(MSG_SKIPPING_CHECKSUM);
		ALL_LITERALS.add(MSG_EQUAL_CHECKSUM);
		ALL_LITERALS.add(MSG_DIFFERENT_CHECKSUM);
		ALL_LITERALS.add(WRN_IMPORT_NOTIFICATION_NOT_SENT);
		ALL_LITERALS.add(WRN_GLOSSARY_NOTIFICATION_NOT_SENT);
		ALL_LITERALS.add(MSG_UPDATE_CONFIGURATION_SUCCEEDED_COUNT);
		ALL_LITERALS.add(MSG_UPDATE_CONFIGURATION_FAILED_COUNT);
		ALL_LITERALS.add(MSG_UPDATING_CONFIGURATION_VERSION);
		ALL_LITERALS.add(MSG_CONFIGURATION_NOT_AUTO_UPDATE);
		ALL_LITERALS.add(ERR_UPDATE_CONFIGURATION_FAILED);
		ALL_LITERALS.add(MSG_UPDATE_CONFIGURATION_SUCCEEDED);
		ALL_LITERALS.add(MSG_DELETE_UNUSED_VERSION_COUNT);
		ALL_LITERALS.add(MSG_DELETING_UNUSED_VERSION);
		ALL_LITERALS.add(MSG_CANNOT_DELETE_VERSION_USED);
		ALL_LITERALS.add(MSG_CANNOT_DELETE_VERSION_NEW);
		ALL_LITERALS.add(ERR_DELETE_VERSION_FAILED);
		ALL_LITERALS.add(MSG_DELETE_VERSION_SUCCEEDED);
		ALL_LITERALS.add(ERR_PURGE_FAILED_LOGS_FAILED);
		ALL_LITERALS.add(MSG_PURGE_FAILED_LOGS_COUNT);
		ALL_LITERALS.add(MSG_GET_REPOSITORY_CONTENT_STATISTICS_OUTPUT);
		ALL_LITERALS.add(ERR_GET_REPOSITORY_CONTENT_STATISTICS_FAILED);
		ALL_LITERALS.add(MSG_IMPORT_NEW_VERSION_SUCCEEDED_COUNT);
		ALL_LITERALS.add(MSG_IMORT_NEW_VERSION_FAILED_COUNT);
		ALL_LITERALS.add(MSG_IMPORTING_NEW_VERSION);
		ALL_LITERALS.add(MSG_IMPORT_NEWVERSION_SUCCEEDED);
		ALL_LITERALS.add(ERR_IMPORT_NEW_VERSION_FAILED);
		ALL_LITERALS.add(MSG_IMPORT_EXTERNAL_USER_CREATE_COUNTS);
		ALL_LITERALS.add(MSG_IMPORT_EXTERNAL_USER_UPDATE_COUNTS);
		ALL_LITERALS.add(MSG_IMPORT_EXTERNAL_USER_DELETE_COUNTS);
		ALL_LITERALS.add(MSG_IMPORT_EXTERNAL_USER_ADD_USER_TO_GROUP_COUNTS);
		ALL_LITERALS.add(MSG_IMPORT_EXTERNAL_USER_FILE);
		ALL_LITERALS.add(ERR_IMPORT_EXTERNAL_USER_FILE_NOT_FOUND);
		ALL_LITERALS.add(ERR_IMPORT_EXTERNAL_USER_READ_FILE_FAILED);
		// The seven-value constant is added between the user-import messages, in its declared
		// place.
		ALL_LITERALS.add(MSG_IMPORT_EXTERNAL_USER_INFO);
		ALL_LITERALS.add(ERR_IMPORT_EXTERNAL_USER_NO_USERS);
		ALL_LITERALS.add(ERR_IMPORT_EXTERNAL_USER_GET_CURRENT_USER_OR_GROUP_ERROR);
		ALL_LITERALS.add(MSG_IMPORT_EXTERNAL_USER_DELETE_USER);
		ALL_LITERALS.add(ERR_IMPORT_EXTERNAL_USER_DELETE_USER_FAILED);
		ALL_LITERALS.add(MSG_IMPORT_EXTERNAL_USER_UPDATE_USER);
		ALL_LITERALS.add(ERR_IMPORT_EXTERNAL_USER_UPDATE_USER_FAILED);
		ALL_LITERALS.add(ERR_IMPORT_EXTERNAL_USER_ADD_USER_TO_GROUP_FAILED);
		ALL_LITERALS.add(MSG_IMPORT_EXTERNAL_USER_CREATE_USER);
		ALL_LITERALS.add(ERR_IMPORT_EXTERNAL_USER_CREATE_USER_FAILED);
		ALL_LITERALS.add(WARN_IMPORT_EXTERNAL_USER_NOT_ALL_VALUES_SPECIFIED);
		ALL_LITERALS.add(ERR_IMPORT_FROM_FOLDER_SETTING_DOES_NOT_EXIST);
		ALL_LITERALS.add(ERR_IMPORT_FROM_FOLDER_INVALID_FILE_PATH);
		ALL_LITERALS.add(ERR_IMPORT_FROM_FOLDER_GET_FILE_EXTENSIONS);
		ALL_LITERALS.add(ERROR_IMPORT_FROM_FOLDER_GET_INTEGRATION_SERVER);
		ALL_LITERALS.add(MSG_IMPORT_FROM_FOLDER_CREATING_CONTENT);
		ALL_LITERALS.add(MSG_IMPORT_FROM_FOLDER_MODEL_UP_TO_DATE);
		ALL_LITERALS.add(MSG_IMPORT_FROM_FOLDER_IMPORTING_MODEL);
		ALL_LITERALS.add(ERR_IMPORT_FROM_FOLDER_IMPORT_MODEL_FAILED);
		ALL_LITERALS.add(MSG_IMPORT_FROM_FOLDER_IMPORT_MODEL_SUCCEEDED);
		ALL_LITERALS.add(MSG_IMPORT_FROM_FOLDER_PROCESSING_FILE);
		ALL_LITERALS.add(MSG_IMPORT_FROM_FOLDER_SUCCEEDED_COUNT);
		ALL_LITERALS.add(MSG_IMPORT_FROM_FOLDER_FAILED_COUNT);
		ALL_LITERALS.add(MSG_IMPORT_FROM_FOLDER_SKIPPED_COUNT);
		ALL_LITERALS.add(ERR_REPOSITORY_EXPORT_DIRECTORY_NOT_SPECIFIED);
		ALL_LITERALS.add(ERR_REPOSITORY_EXPORT_FAILED);
		ALL_LITERALS.add(ERR_REPOSITORY_IMPORT_DIRECTORY_NOT_SPECIFIED);
		ALL_LITERALS.add(ERR_REPOSITORY_IMPORT_FILE_NOT_FOUND);
		ALL_LITERALS.add(ERR_REPOSITORY_IMPORT_FAILED_TO_LOAD_SCRIPT);
		ALL_LITERALS.add(ERR_PERFORMANCE_TEST_ERROR);
		ALL_LITERALS.add(MSG_PERFORMANCE_TEST_STATUS);
		ALL_LITERALS.add(ERR_FAILED_TO_LIST_ROOT_FOLDER_CONTENTS);
		ALL_LITERALS.add(ERR_FAILED_TO_GET_ROOT_DEFINITION);
		ALL_LITERALS.add(WARN_OPERATION_ENCOUNTERED_ERROR);
		ALL_LITERALS.add(ERR_OPERATION_ENCOUNTERED_ERROR);
		ALL_LITERALS.add(ERR_PDM_AUTOMAP_CORRUPTED_SM);
		ALL_LITERALS.add(MSG_PDM_AUTOMAP_IDENTIFIED_SLINKS);
		ALL_LITERALS.add(MSG_PDM_AUTOMAP_PROCESSED_SLINKS);
		ALL_LITERALS.add(WRN_PDM_AUTOMAP_DOCUMENTER_ERROR);
		ALL_LITERALS.add(ERR_SM_AUTOMAP_NOTEMPTY);
		ALL_LITERALS.add(ERR_SM_AUTOMAP_NOTRESOLVED);
		ALL_LITERALS.add(ERR_SM_AUTOMAP_NOTGLOSSARY);
		ALL_LITERALS.add(MSG_SM_AUTOMAP_TRACE_SLINKS);
		ALL_LITERALS.add(MSG_SM_AUTOMAP_CREATING_SLINKS);
		ALL_LITERALS.add(MSG_SM_AUTOMAP_CREATED_SLINKS);
		ALL_LITERALS.add(ERR_READ_CSV_FILE);
		ALL_LITERALS.add(ERR_ACCESS_CONFIGURATION);
		ALL_LITERALS.add(ERR_CONTENT_NOT_IN_CONFIGURATION);
		ALL_LITERALS.add(WARN_WRONG_CSV_LINE);
		ALL_LITERALS.add(WARN_CONNECTION_DOES_NOT_EXIST);
		ALL_LITERALS.add(ERR_RESOLVE_CONFIGURATION_CONNECTION_FAILED);
		ALL_LITERALS.add(WARN_STORE_CONTENT_DOES_NOT_EXIST);
		ALL_LITERALS.add(WARN_PDM_AUTOMAP_DOCUMENTED);
		ALL_LITERALS.add(MSG_SM_AUTOMAP_TRACE_SLINKS_RANGE);
		ALL_LITERALS.add(MSG_SM_AUTOMAP_NO_SLINKS);
		ALL_LITERALS.add(MSG_SYNC_PDM_WITH_DATABASE_SUCCEEDED_COUNT);
		ALL_LITERALS.add(MSG_SYNC_PDM_WITH_DATABASE_FAILED_COUNT);
		ALL_LITERALS.add(MSG_SYNC_PDM_WITH_DATABASE);
		ALL_LITERALS.add(MSG_SYNC_PDM_WITH_DATABASE_SUCCEEDED);
		ALL_LITERALS.add(ERR_SYNC_PDM_WITH_DATABASE_FAILED);
		ALL_LITERALS.add(MSG_UPDATING_MAPPING);
		ALL_LITERALS.add(ERR_UPDATE_MAPPING_FAILED);
		ALL_LITERALS.add(MSG_UPDATE_MAPPING_SUCCEEDED);
		ALL_LITERALS.add(WARN_UPDATING_MAPPING_WRONG_FILENAME);
		ALL_LITERALS.add(ERR_UPDATING_MAPPING);
		ALL_LITERALS.add(MSG_SEARCH_INDEX_RUNNING_MAINTENANCE);
		ALL_LITERALS.add(MSG_SEARCH_INDEX_MAINTENANCE_COMPLETE);
		ALL_LITERALS.add(ERR_SEARCH_INDEX_MAINTENANCE_FAILED);
		ALL_LITERALS.add(MSG_BACKUP_SYSTEM);
		ALL_LITERALS.add(MSG_BACKUP_REPOSITORY);
		ALL_LITERALS.add(MSG_BACKUP_CONTENTS);
		ALL_LITERALS.add(MSG_BACKUP_LOGS);
		ALL_LITERALS.add(MSG_BACKUP_OBJECT);
		ALL_LITERALS.add(MSG_BACKUP_ROOT);
		ALL_LITERALS.add(MSG_RESTORE_ROOT);
		ALL_LITERALS.add(MSG_RESTORE_OBJECT_CREATE);
		ALL_LITERALS.add(MSG_RESTORE_OBJECT_REUSE);
		ALL_LITERALS.add(MSG_RESTORE_OBJECT_SKIP);
		ALL_LITERALS.add(ERR_RESTORE_OBJECT_SECURITY);
		ALL_LITERALS.add(STS_CONVERTING_SEMANTIC_MAPPING);
		ALL_LITERALS.add(STS_CONVERTING_DATA_MAPPING);
		ALL_LITERALS.add(ERR_FAILED_TO_CONVERT_MAPPING);
		ALL_LITERALS.add(DBG_FAILED_TO_CONVERT_MAPPING);
		ALL_LITERALS.add(MSG_RESTORE__RESTORED_OBJECT);
		ALL_LITERALS.add(MSG_RESTORE__FAILED_TO_RESTORE_OBJECT);
		ALL_LITERALS.add(ERR_RESTORE_CONFIGURATIOIN_NO_CONFIGURATION);
		ALL_LITERALS.add(ERR_RESTORE_CONFIGURATIOIN_MORE_THAN_ONE_CONFIGURATION);
		ALL_LITERALS.add(ERR_RESTORE_CONFIGURATIOIN_DIFFERENT_PATH);
		ALL_LITERALS.add(WRN_GLOSSARY_TERM_CHANGE_NOTIFICATION_NOT_SENT);
		ALL_LITERALS.add(MSG_IMPORT_NO_NEWVERSION_SUCCEEDED);
		ALL_LITERALS.add(MSG_IMPORT_SUCCEEDED_NO_NEW_VERSION_COUNT);
		ALL_LITERALS.add(ERR_UNRESOLVED_MAPPING_CONNECTION);
		ALL_LITERALS.add(WRN_RESTORE_OBJECT_SLASH);
		ALL_LITERALS.add(ERR_TALEND_CANNOT_LOGIN);
		ALL_LITERALS.add(ERR_TALEND_CANNOT_QUERY_CATEGORIES);
		ALL_LITERALS.add(STS_TALEND_LOGINGIN);
		ALL_LITERALS.add(STS_TALEND_QUERYING_CATEGORIES);
		ALL_LITERALS.add(STS_TALEND_UPLOAD_CATEGORY);
		ALL_LITERALS.add(ERR_TALEND_CANNOT_EXPORT);
		ALL_LITERALS.add(ERR_TALEND_EXPORT);
		ALL_LITERALS.add(ERR_INVALID_SEMANTIC_TYPE);
		ALL_LITERALS.add(DBG_ERROR);
		ALL_LITERALS.add(MSG_GET_MODEL_CONFIGURATION_USAGE_OUTPUT);
		// Last add; the localization step below needs every constant already in the list.
		ALL_LITERALS.add(ERR_GET_MODEL_CONFIGURATION_USAGE_FAILED);
	
		// Called on a fresh instance only after the list is complete, so if loadLocalizations
		// reads the literals back through listAllTextLiterals, it sees every constant added above.
		new OPER().loadLocalizations();
	}
	/**
	 * Returns the shared static list itself, not a copy; the base class and any other caller
	 * receive the same object that the static block filled.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}

}

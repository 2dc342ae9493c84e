/*
 * Defines the message catalogue for glossary operations and the typed wrappers used to format and
 * log those messages. Each constant pairs a numeric code and name with a text template, a
 * parameter list and a level string such as "ERROR", "WARNING", "STATUS" or "DEBUG". Each nested
 * MessageInstance class fixes how many arguments a message takes and of what Java type, and
 * funnels them through createParameterizedText, inherited from MessageLiteral, so the text is
 * built the same way for toString, getMessage and logging. The static block collects every
 * constant into ALL_LITERALS before localizations are loaded, and listAllTextLiterals hands that
 * list to the inherited collection machinery.
 */
package MITI.messages.MIRGlossaryImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/** 
 * Message literals of the glossary implementation.
 */
public class GLSSR extends TextLiteralsCollection {

    /**
     * Shared by the static prefix() and the instance getPrefix(), so both report the same value;
     * the nested classes' getGlobalCode hard-codes "GLSSR_" separately and would need changing by
     * hand if this value changed.
     */
    private final static String PREFIX = "GLSSR";

    /**
     * Static accessor so callers can read the prefix without creating a GLSSR instance.
     */
    public static String prefix() {
	return PREFIX;
    }


    /**
     * Instance form of prefix(), returning the same constant for code that works through a
     * TextLiteralsCollection reference.
     */
    public String getPrefix() {
	return PREFIX;
    }

    /**
     * Returns the same string as the last segment of this package's name; the inherited collection
     * code decides how it is used.
     */
    protected String getDocumentId() {
       return "MIRGlossaryImpl";
    }

    /**
     * Wrapper for messages whose template takes exactly one String argument, placed at index 0 of
     * the array passed to createParameterizedText. The constructor only forwards its six arguments
     * to MessageLiteral, so each constant below chooses its code, name, template, parameter
     * descriptors, level and causes.
     */
    public static class MessageInstance_String extends MessageLiteral {
	public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
	    super(code, name, text, parameters, level, causes);
	}

	/**
	 * Prepends "GLSSR_" to whatever code the inherited method returns, so the code carried in log
	 * events and in getMessage output includes the catalogue prefix; for
	 * ERR_NOT_A_GLOSSARY_OBJECT, built with code "1", the inherited value is prefixed rather than
	 * replaced.
	 */
	@Override
	public String getGlobalCode() {
	    return "GLSSR_" + super.getGlobalCode();
	}

	/**
	 * An overload taking one argument, not an override of Object.toString; calling the no-argument
	 * toString on this type reaches the inherited version instead of this one.
	 */
	public final String toString(String param0) {
	    return createParameterizedText(new String[]{param0});
	}

	/**
	 * Builds the event in one place for all four log overloads: the formatted text, the literal's
	 * level and the prefixed global code go to the LogEvent constructor, and the raw argument is
	 * stored separately so the event keeps it apart from the finished text.
	 */
	public final LogEvent generateLogEvent(Throwable e, String param0) {
	    String text = createParameterizedText(new String[]{param0});
	    LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
	    // A fresh one-element array is created here rather than reusing the array passed to
	    // createParameterizedText, so the text builder and the event each hold their own array.
	    event.setParameters(new String[]{param0});
	    // A null throwable is allowed and simply leaves the event without a stack trace; the
	    // shorter log overloads depend on this by passing null.
	    if (e != null) {
		event.setStackTrace(e);
	    }
	    return event;
	}

	/**
	 * Every other log overload ends here, so a change to how events reach a logger needs to be
	 * made only in this method and generateLogEvent.
	 */
	public final void log(MIRLogger logger, Throwable e, String param0) {
	    logger.log(generateLogEvent(e, param0));
	}

	/**
	 * Uses the logger returned by MIRLogger.getLogger() and no throwable, the usual call for a
	 * plain status or warning line.
	 */
	public final void log(String param0) {
	    log(MIRLogger.getLogger(), null, param0);
	}

	public final void log(MIRLogger logger, String param0) {
	    log(logger, null, param0);
	}

	/**
	 * Keeps the default logger but attaches the throwable's stack trace to the event.
	 */
	public final void log(Throwable e, String param0) {
	    log(MIRLogger.getLogger(), e, param0);
	}

	/**
	 * Returns the text with the bracketed global code in front, so a caller can show or throw a
	 * message that still carries its code without logging it.
	 */
	public final String getMessage(String param0) {
	    return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0});
	}
    }

    /**
     * Wrapper for messages with no arguments: every call passes an empty array to
     * createParameterizedText, and the constants using it pass null for their parameter
     * descriptors.
     */
    public static class MessageInstance extends MessageLiteral {
	public MessageInstance(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
	    super(code, name, text, parameters, level, causes);
	}

	@Override
	public String getGlobalCode() {
	    return "GLSSR_" + super.getGlobalCode();
	}

	/**
	 * Unlike the other wrappers, this one overrides Object.toString, so string concatenation or
	 * printing of these constants yields the formatted message text.
	 */
	@Override
	public final String toString() {
	    return createParameterizedText(new String[0]);
	}

	/**
	 * Differs from the argument-taking variants in not calling setParameters, so events from these
	 * messages carry only the text, level and code.
	 */
	public final LogEvent generateLogEvent(Throwable e) {
	    String text = createParameterizedText(new String[0]);
	    LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
	    if (e != null) {
		event.setStackTrace(e);
	    }
	    return event;
	}

	/**
	 * The single path through which the other three log overloads reach a logger for parameterless
	 * messages.
	 */
	public final void log(MIRLogger logger, Throwable e) {
	    logger.log(generateLogEvent(e));
	}

	public final void log() {
	    log(MIRLogger.getLogger(), null);
	}

	public final void log(MIRLogger logger) {
	    log(logger, null);
	}

	public final void log(Throwable e) {
	    log(MIRLogger.getLogger(), e);
	}

	/**
	 * Same "[code] text" layout as in the other wrappers, built from an empty argument array.
	 */
	public final String getMessage() {
	    return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
	}
    }

    /**
     * Wrapper for messages taking an int followed by two Strings; the int is turned into text with
     * String.valueOf before it enters the argument array, so the template only ever receives
     * Strings.
     */
    public static class MessageInstance_int_String_String extends MessageLiteral {
	public MessageInstance_int_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
	    super(code, name, text, parameters, level, causes);
	}

	@Override
	public String getGlobalCode() {
	    return "GLSSR_" + super.getGlobalCode();
	}

	/**
	 * The int goes in first as index 0, so for ERR_NOT_VALID_RELATE_TYPE a call toString(5, "A",
	 * "B") passes {"5", "A", "B"}, filling the template's {0}, {1} and {2} in that order.
	 */
	public final String toString(int param0, String param1, String param2) {
	    return createParameterizedText(new String[]{String.valueOf(param0), param1, param2});
	}

	/**
	 * The int is converted twice, once for the text and once for the stored parameters; both use
	 * String.valueOf, so the two copies always match.
	 */
	public final LogEvent generateLogEvent(Throwable e, int param0, String param1, String param2) {
	    String text = createParameterizedText(new String[]{String.valueOf(param0), param1, param2});
	    LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
	    event.setParameters(new String[]{String.valueOf(param0), param1, param2});
	    if (e != null) {
		event.setStackTrace(e);
	    }
	    return event;
	}

	/**
	 * All other log overloads of this wrapper delegate here, keeping the logger call in one place.
	 */
	public final void log(MIRLogger logger, Throwable e, int param0, String param1, String param2) {
	    logger.log(generateLogEvent(e, param0, param1, param2));
	}

	/**
	 * Default logger and no throwable; the order of arguments must match the template's markers,
	 * int first.
	 */
	public final void log(int param0, String param1, String param2) {
	    log(MIRLogger.getLogger(), null, param0, param1, param2);
	}

	public final void log(MIRLogger logger, int param0, String param1, String param2) {
	    log(logger, null, param0, param1, param2);
	}

	public final void log(Throwable e, int param0, String param1, String param2) {
	    log(MIRLogger.getLogger(), e, param0, param1, param2);
	}

	/**
	 * Builds the same argument array as toString, so the text after the bracketed code is
	 * identical to what toString returns for the same values.
	 */
	public final String getMessage(int param0, String param1, String param2) {
	    return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{String.valueOf(param0), param1, param2});
	}
    }

    /**
     * Wrapper for three-String messages, used mostly by the CSV import errors and warnings that
     * name an object type, an identifier and a name.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {
	public MessageInstance_String_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
	    super(code, name, text, parameters, level, causes);
	}

	@Override
	public String getGlobalCode() {
	    return "GLSSR_" + super.getGlobalCode();
	}

	/**
	 * Arguments are placed at indexes 0, 1 and 2 regardless of where the template shows them;
	 * several templates below print {2} before {1}.
	 */
	public final String toString(String param0, String param1, String param2) {
	    return createParameterizedText(new String[]{param0, param1, param2});
	}

	/**
	 * Same construction as the other variants: formatted text, level and prefixed code into the
	 * LogEvent, the raw three arguments stored beside it, and a stack trace only for a non-null
	 * throwable.
	 */
	public final LogEvent generateLogEvent(Throwable e, String param0, String param1, String param2) {
	    String text = createParameterizedText(new String[]{param0, param1, param2});
	    LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
	    event.setParameters(new String[]{param0, param1, param2});
	    if (e != null) {
		event.setStackTrace(e);
	    }
	    return event;
	}

	/**
	 * Central log method for three-String messages; the default-logger and no-throwable overloads
	 * below all reach the logger through it.
	 */
	public final void log(MIRLogger logger, Throwable e, String param0, String param1, String param2) {
	    logger.log(generateLogEvent(e, param0, param1, param2));
	}

	public final void log(String param0, String param1, String param2) {
	    log(MIRLogger.getLogger(), null, param0, param1, param2);
	}

	public final void log(MIRLogger logger, String param0, String param1, String param2) {
	    log(logger, null, param0, param1, param2);
	}

	public final void log(Throwable e, String param0, String param1, String param2) {
	    log(MIRLogger.getLogger(), e, param0, param1, param2);
	}

	/**
	 * Prefixes the bracketed global code to the formatted text, using the same three-element array
	 * as toString.
	 */
	public final String getMessage(String param0, String param1, String param2) {
	    return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0, param1, param2});
	}
    }

    /**
     * Wrapper for two-String messages, such as the invalid-object-type error and the "Identified
     * {0} {1}." status.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
	public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
	    super(code, name, text, parameters, level, causes);
	}

	@Override
	public String getGlobalCode() {
	    return "GLSSR_" + super.getGlobalCode();
	}

	/**
	 * param0 fills index 0 and param1 index 1; for STS_IDENTIFIED, toString("12", "terms")
	 * supplies the count and the noun in that order.
	 */
	public final String toString(String param0, String param1) {
	    return createParameterizedText(new String[]{param0, param1});
	}

	/**
	 * Builds and returns the event without logging it, for callers that want to inspect or route
	 * the event themselves.
	 */
	public final LogEvent generateLogEvent(Throwable e, String param0, String param1) {
	    String text = createParameterizedText(new String[]{param0, param1});
	    LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
	    event.setParameters(new String[]{param0, param1});
	    if (e != null) {
		event.setStackTrace(e);
	    }
	    return event;
	}

	/**
	 * All two-String log overloads reach the logger through this one call.
	 */
	public final void log(MIRLogger logger, Throwable e, String param0, String param1) {
	    logger.log(generateLogEvent(e, param0, param1));
	}

	public final void log(String param0, String param1) {
	    log(MIRLogger.getLogger(), null, param0, param1);
	}

	public final void log(MIRLogger logger, String param0, String param1) {
	    log(logger, null, param0, param1);
	}

	public final void log(Throwable e, String param0, String param1) {
	    log(MIRLogger.getLogger(), e, param0, param1);
	}

	/**
	 * Same "[code] text" layout as the other wrappers, so log output and thrown messages can be
	 * matched by code.
	 */
	public final String getMessage(String param0, String param1) {
	    return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0, param1});
	}
    }

    /**
     * Wrapper for four-String messages; only WRN_CSV_PARENT_PATH_DOESNOT_EXIST uses it, adding the
     * name of the category that was created.
     */
    public static class MessageInstance_String_String_String_String extends MessageLiteral {
	public MessageInstance_String_String_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
	    super(code, name, text, parameters, level, causes);
	}

	@Override
	public String getGlobalCode() {
	    return "GLSSR_" + super.getGlobalCode();
	}

	/**
	 * The fourth argument sits at index 3, matching the {3} marker that only this wrapper's
	 * template uses.
	 */
	public final String toString(String param0, String param1, String param2, String param3) {
	    return createParameterizedText(new String[]{param0, param1, param2, param3});
	}

	public final LogEvent generateLogEvent(Throwable e, String param0, String param1, String param2, String param3) {
	    String text = createParameterizedText(new String[]{param0, param1, param2, param3});
	    LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
	    // Stores all four raw arguments on the event, in the same order as they were passed to the
	    // text builder.
	    event.setParameters(new String[]{param0, param1, param2, param3});
	    if (e != null) {
		event.setStackTrace(e);
	    }
	    return event;
	}

	/**
	 * The other four-String log overloads delegate here with either the default logger, a null
	 * throwable or both.
	 */
	public final void log(MIRLogger logger, Throwable e, String param0, String param1, String param2, String param3) {
	    logger.log(generateLogEvent(e, param0, param1, param2, param3));
	}

	public final void log(String param0, String param1, String param2, String param3) {
	    log(MIRLogger.getLogger(), null, param0, param1, param2, param3);
	}

	public final void log(MIRLogger logger, String param0, String param1, String param2, String param3) {
	    log(logger, null, param0, param1, param2, param3);
	}

	public final void log(Throwable e, String param0, String param1, String param2, String param3) {
	    log(MIRLogger.getLogger(), e, param0, param1, param2, param3);
	}

	/**
	 * Builds the bracketed-code form from the same four-element array used for the text.
	 */
	public final String getMessage(String param0, String param1, String param2, String param3) {
	    return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0, param1, param2, param3});
	}
    }

    /**
     * Each constant below passes a code, its own name, a template, descriptors whose names "0",
     * "1" and so on match the template's markers, a level string, and null for the causes; every
     * constant here passes null causes.
     */
    public static final MessageInstance_String ERR_NOT_A_GLOSSARY_OBJECT = 
	new MessageInstance_String("1","ERR_NOT_A_GLOSSARY_OBJECT","{0} is not a valid glossary object.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);
    /**
     * No-argument message, so the descriptor array is null and the wrapper's calls always pass an
     * empty argument array.
     */
    public static final MessageInstance ERR_RELATE_ACCROSS_MODELS = 
	new MessageInstance("2","ERR_RELATE_ACCROSS_MODELS","Glossary relationships can only be created within the same model.",null,"ERROR",null);
    /**
     * The only constant whose first descriptor is typed "int", matching the wrapper that converts
     * an int with String.valueOf.
     */
    public static final MessageInstance_int_String_String ERR_NOT_VALID_RELATE_TYPE = 
	new MessageInstance_int_String_String("3","ERR_NOT_VALID_RELATE_TYPE","{0} is not a valid relationship type between \'{1}\' and \'{2}\'.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","int",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    /**
     * Codes 4 and 5 are skipped between this constant and the previous one; numbering is not
     * contiguous, so a new message cannot safely take the next free number without checking the
     * whole list.
     */
    public static final MessageInstance ERR_CATEGORY_LOOP = 
	new MessageInstance("6","ERR_CATEGORY_LOOP","Cannot add the category to one of its sub-categories.",null,"ERROR",null);
    /**
     * Level "STATUS" rather than "ERROR" or "WARNING"; the level string is passed straight to the
     * LogEvent through getLevel.
     */
    public static final MessageInstance_String STS_CREATING_CATEGORY = 
	new MessageInstance_String("7","STS_CREATING_CATEGORY","Creating category \'{0}\'.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);
    public static final MessageInstance_String ERR_CSV_ENTITY_MISSING_ATTRIBUTES = 
	new MessageInstance_String("9","ERR_CSV_ENTITY_MISSING_ATTRIBUTES","Input csv file must contain at least attribute {0}.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);
    public static final MessageInstance_String WRN_CSV_DUPLICATED_COLUMN = 
	new MessageInstance_String("10","WRN_CSV_DUPLICATED_COLUMN","Column with name \'{0}\' has been defined more than once in the input csv file.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"WARNING",null);
    public static final MessageInstance_String WRN_CSV_CORRUPTED_COLUMN = 
	new MessageInstance_String("11","WRN_CSV_CORRUPTED_COLUMN","Column {0} is neither a glossary standard attribute nor a user defined property.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"WARNING",null);
    /**
     * The template is "Finished import process." followed by the whole of {0}, so the caller
     * supplies the summary text.
     */
    public static final MessageInstance_String MSG_CSV_ENTITY_SUCCEDED = 
	new MessageInstance_String("12","MSG_CSV_ENTITY_SUCCEDED","Finished import process. {0}",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);
    public static final MessageInstance ERR_CSV_EXCEL_ISNOT_SUPPORTED = 
	new MessageInstance("13","ERR_CSV_EXCEL_ISNOT_SUPPORTED","Binary Microsoft Excel file cannot be imported into glossary. It must be saved in the CSV format first.",null,"ERROR",null);
    /**
     * The template prints {2} before {1}: toString("Term", "id1", "Sales") passes "Term", "id1"
     * and "Sales" at indexes 0, 1 and 2, and the text shows the type, then 'Sales', then ('id1').
     * The same ordering applies to the other three-String CSV messages below.
     */
    public static final MessageInstance_String_String_String ERR_CSV_INVALID_MODELID = 
	new MessageInstance_String_String_String("14","ERR_CSV_INVALID_MODELID","{0} \'{2}\' (\'{1}\') has model Id that does not match current Glossary. Please either update the id or remove it to create a new object.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    public static final MessageInstance_String_String_String WRN_CSV_INVALID_OBJECTID = 
	new MessageInstance_String_String_String("15","WRN_CSV_INVALID_OBJECTID","{0} \'{2}\' (\'{1}\') has specified id that doesn\'t exist. Will create a new one.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"WARNING",null);
    public static final MessageInstance_String_String_String WRN_CSV_OBJECTID_ALREADY_DEFINED = 
	new MessageInstance_String_String_String("16","WRN_CSV_OBJECTID_ALREADY_DEFINED","{0} \'{2}\' (\'{1}\') has specified id that has been already defined in the file. It will be updated.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"WARNING",null);
    public static final MessageInstance_String_String ERR_CSV_INVALID_OBJECTTYPE = 
	new MessageInstance_String_String("17","ERR_CSV_INVALID_OBJECTTYPE","\'{0}\' (\'{1}\') has Unknown object type",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"ERROR",null);
    public static final MessageInstance_String_String_String ERR_CSV_TERM_UNDER_MODEL = 
	new MessageInstance_String_String_String("18","ERR_CSV_TERM_UNDER_MODEL","{0} \'{2}\' (\'{1}\') Cannot be created directly under the Glossary model.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    public static final MessageInstance_String_String_String ERR_CSV_PATH_CORRUPTED = 
	new MessageInstance_String_String_String("19","ERR_CSV_PATH_CORRUPTED","{0} \'{2}\' (\'{1}\') has been already renamed, moved or deleted in one of the previous operations.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    public static final MessageInstance_String_String_String ERR_CSV_WRONG_CONTAINER = 
	new MessageInstance_String_String_String("20","ERR_CSV_WRONG_CONTAINER","{0} \'{2}\' (\'{1}\') can be created only under category.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    public static final MessageInstance_String_String_String ERR_CSV_RECURSIVE_MOVE = 
	new MessageInstance_String_String_String("21","ERR_CSV_RECURSIVE_MOVE","{0} \'{2}\' (\'{1}\') produces recursive link.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    public static final MessageInstance_String_String_String ERR_CSV_PARENT_PATH_DOESNOT_EXIST = 
	new MessageInstance_String_String_String("22","ERR_CSV_PARENT_PATH_DOESNOT_EXIST","{0} \'{2}\' (\'{1}\') has an invalid path.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    /**
     * Shares its name after the prefix with the ERROR-level ERR_CSV_PARENT_PATH_DOESNOT_EXIST but
     * uses the four-argument wrapper and level "WARNING", adding {3} for the created category.
     */
    public static final MessageInstance_String_String_String_String WRN_CSV_PARENT_PATH_DOESNOT_EXIST = 
	new MessageInstance_String_String_String_String("23","WRN_CSV_PARENT_PATH_DOESNOT_EXIST","{0} \'{2}\' (\'{1}\') created missing category \'{3}\'.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String",""),new MITI.util.text.TextLiteralParameter("3","String","")},"WARNING",null);
    public static final MessageInstance_String_String_String ERR_CSV_OBJECT_ALREADY_DEFINED_BY_PATH = 
	new MessageInstance_String_String_String("24","ERR_CSV_OBJECT_ALREADY_DEFINED_BY_PATH","{0} \'{2}\' (\'{1}\') must be unique.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    public static final MessageInstance_String_String_String WRN_CSV_OBJECT_ALREADY_DEFINED = 
	new MessageInstance_String_String_String("25","WRN_CSV_OBJECT_ALREADY_DEFINED","{0} \'{2}\' (\'{1}\') has been defined already.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"WARNING",null);
    public static final MessageInstance_String_String_String ERR_CSV_OBJECT_ALREADY_EXIST_BY_PATH = 
	new MessageInstance_String_String_String("26","ERR_CSV_OBJECT_ALREADY_EXIST_BY_PATH","{0} \'{2}\' (\'{1}\') already exists.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    public static final MessageInstance_String WRN_CSV_LNK_SOURCE_CORRUPTED = 
	new MessageInstance_String("27","WRN_CSV_LNK_SOURCE_CORRUPTED","Could not find source object \'{0}\'. The link won\'t be created.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"WARNING",null);
    public static final MessageInstance_String WRN_CSV_LNK_DESTINATION_CORRUPTED = 
	new MessageInstance_String("28","WRN_CSV_LNK_DESTINATION_CORRUPTED","Could not find destination object \'{0}\'. The link won\'t be created.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"WARNING",null);
    public static final MessageInstance_String WRN_CSV_LNK_TYPE_CORRUPTED = 
	new MessageInstance_String("29","WRN_CSV_LNK_TYPE_CORRUPTED","Relationship type \'{0}\' is corrupted. The link won\'t be created.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"WARNING",null);
    /**
     * No-argument error whose template names the three columns itself rather than taking them as
     * parameters.
     */
    public static final MessageInstance ERR_CSV_LNK_MISSING_ATTRIBUTES = 
	new MessageInstance("30","ERR_CSV_LNK_MISSING_ATTRIBUTES","Input csv file must contain at least attributes \'Link type\', \'Source path\' and \'Destination path\'.",null,"ERROR",null);
    public static final MessageInstance_String_String_String ERR_CSV_LNK_CORRUPTED = 
	new MessageInstance_String_String_String("31","ERR_CSV_LNK_CORRUPTED","Link \'{0}\' betwen objects \'{1}\' and \'{2}\' is corrupted or already exists. The link won\'t be created.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    /**
     * The count is typed "String", so callers pass the number already converted to text.
     */
    public static final MessageInstance_String MSG_CSV_LNK_SUCCEDED = 
	new MessageInstance_String("32","MSG_CSV_LNK_SUCCEDED","Finished import process. Created {0} link(s).",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);
    /**
     * Here {0}, {1} and {2} appear in index order, unlike the object messages above that swap the
     * last two.
     */
    public static final MessageInstance_String_String_String ERR_CSV_ENTITY_TYPE_CORRUPTED_BY_NAME = 
	new MessageInstance_String_String_String("33","ERR_CSV_ENTITY_TYPE_CORRUPTED_BY_NAME","Type \'{0}\' doesn\'t match with {1} that has the same name \'{2}\'.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    public static final MessageInstance_String_String_String ERR_CSV_ENTITY_TYPE_CORRUPTED_BY_ID = 
	new MessageInstance_String_String_String("34","ERR_CSV_ENTITY_TYPE_CORRUPTED_BY_ID","Type \'{0}\' doesn\'t match with {1} that has the same id \'{2}\'.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"ERROR",null);
    public static final MessageInstance ERR_CSV_ENTITY_TYPE_CORRUPTED = 
	new MessageInstance("35","ERR_CSV_ENTITY_TYPE_CORRUPTED","Object type is corrupted.",null,"ERROR",null);
    public static final MessageInstance_String ERR_CSV_ENTITY_NAME_CORRUPTED = 
	new MessageInstance_String("36","ERR_CSV_ENTITY_NAME_CORRUPTED","Parameter {0} cannot be empty",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);
    public static final MessageInstance_String ERR_CSV_ENTITY_PATH_CORRUPTED = 
	new MessageInstance_String("37","ERR_CSV_ENTITY_PATH_CORRUPTED","Parent path \'{0}\' does not exist",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);
    /**
     * Has the same template as MSG_CSV_ENTITY_PROCESSED but its own code and name, so the two can
     * still be told apart by global code.
     */
    public static final MessageInstance_String MSG_CSV_LNK_PROCESSED = 
	new MessageInstance_String("38","MSG_CSV_LNK_PROCESSED","Processed {0} line(s).",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);
    public static final MessageInstance_String MSG_CSV_ENTITY_PROCESSED = 
	new MessageInstance_String("39","MSG_CSV_ENTITY_PROCESSED","Processed {0} line(s).",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);
    public static final MessageInstance_String_String WRN_CSV_ENTITY_ATTRIBUTE_TYPE_CORRUPTED = 
	new MessageInstance_String_String("40","WRN_CSV_ENTITY_ATTRIBUTE_TYPE_CORRUPTED","Attribute \'{0}\' is not applicable for entity \'{1}\'.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"WARNING",null);
    /**
     * The template itself contains the quoted property name '_Id_'; only the other property named
     * in {0} comes from the caller.
     */
    public static final MessageInstance_String ERR_CSV_ENTITY_CORRUPTED = 
	new MessageInstance_String("41","ERR_CSV_ENTITY_CORRUPTED","The object that has been marked for deletion (property \'_Id_\' is set but \'{0}\' is empty) must have all the properties to be empty.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);
    /**
     * Codes jump from 41 to 50 here.
     */
    public static final MessageInstance ERR_ADMIN_STEWARD = 
	new MessageInstance("50","ERR_ADMIN_STEWARD","Only an Adminisrator can change the steward.",null,"ERROR",null);
    public static final MessageInstance_String ERR_CSV_INVALID_VALUE = 
	new MessageInstance_String("51","ERR_CSV_INVALID_VALUE","Invalid value in column \'{0}\'.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);
    /**
     * The workflow condition is part of the fixed text; callers pass only the object type,
     * identifier and name.
     */
    public static final MessageInstance_String_String_String WRN_CSV_INVALID_COMMAND = 
	new MessageInstance_String_String_String("52","WRN_CSV_INVALID_COMMAND","{0} \'{2}\' (\'{1}\') cannot be neither updated, moved nor deleted through CSV import for glossary models with workflow enabled.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"WARNING",null);
    public static final MessageInstance WRN_CSV_ENTITY_CANNOT_DELETE_NONEMPTY = 
	new MessageInstance("53","WRN_CSV_ENTITY_CANNOT_DELETE_NONEMPTY","Cannot delete non empty object. Please delete all its children first.",null,"WARNING",null);
    /**
     * Codes 54 and 55 are not used; this constant moves to 56.
     */
    public static final MessageInstance_String_String STS_IDENTIFIED = 
	new MessageInstance_String_String("56","STS_IDENTIFIED","Identified {0} {1}.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"STATUS",null);
    public static final MessageInstance_String STS_PROCESSED = 
	new MessageInstance_String("57","STS_PROCESSED","Processed {0} items.",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);
    public static final MessageInstance ERR_WRONG_SYNONYM = 
	new MessageInstance("58","ERR_WRONG_SYNONYM","The synonym term can be added only once.",null,"ERROR",null);
    public static final MessageInstance ERR_CANNOT_CREATE_SELF_REFERENCE = 
	new MessageInstance("59","ERR_CANNOT_CREATE_SELF_REFERENCE","Cannot create a reference between a term and itself.",null,"ERROR",null);
    public static final MessageInstance ERR_NOT_EDITABLE = 
	new MessageInstance("60","ERR_NOT_EDITABLE","The current version of the Glossary is not editable.",null,"ERROR",null);
    /**
     * The template is only the {0} marker, so the caller's string makes up the whole message;
     * DBG_GENERAL and WRN_GENERAL differ only in level and code.
     */
    public static final MessageInstance_String DBG_GENERAL = 
	new MessageInstance_String("61","DBG_GENERAL","{0}",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"DEBUG",null);
    public static final MessageInstance_String WRN_GENERAL = 
	new MessageInstance_String("62","WRN_GENERAL","{0}",new TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0","String","")},"WARNING",null);

    /**
     * Holds every constant in declaration order; it is declared after them so that, by Java's
     * textual order of static initialization, all constants exist when the block below adds them.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

    static {
	// A new constant must be added both as a field above and here; a field left out of this list
	// is not returned by listAllTextLiterals.
	ALL_LITERALS.add(ERR_NOT_A_GLOSSARY_OBJECT);
	ALL_LITERALS.add(ERR_RELATE_ACCROSS_MODELS);
	ALL_LITERALS.add(ERR_NOT_VALID_RELATE_TYPE);
	ALL_LITERALS.add(ERR_CATEGORY_LOOP);
	ALL_LITERALS.add(STS_CREATING_CATEGORY);
	ALL_LITERALS.add(ERR_CSV_ENTITY_MISSING_ATTRIBUTES);
	ALL_LITERALS.add(WRN_CSV_DUPLICATED_COLUMN);
	ALL_LITERALS.add(WRN_CSV_CORRUPTED_COLUMN);
	ALL_LITERALS.add(MSG_CSV_ENTITY_SUCCEDED);
	ALL_LITERALS.add(ERR_CSV_EXCEL_ISNOT_SUPPORTED);
	ALL_LITERALS.add(ERR_CSV_INVALID_MODELID);
	ALL_LITERALS.add(WRN_CSV_INVALID_OBJECTID);
	ALL_LITERALS.add(WRN_CSV_OBJECTID_ALREADY_DEFINED);
	ALL_LITERALS.add(ERR_CSV_INVALID_OBJECTTYPE);
	ALL_LITERALS.add(ERR_CSV_TERM_UNDER_MODEL);
	ALL_LITERALS.add(ERR_CSV_PATH_CORRUPTED);
	ALL_LITERALS.add(ERR_CSV_WRONG_CONTAINER);
	ALL_LITERALS.add(ERR_CSV_RECURSIVE_MOVE);
	ALL_LITERALS.add(ERR_CSV_PARENT_PATH_DOESNOT_EXIST);
	ALL_LITERALS.add(WRN_CSV_PARENT_PATH_DOESNOT_EXIST);
	ALL_LITERALS.add(ERR_CSV_OBJECT_ALREADY_DEFINED_BY_PATH);
	ALL_LITERALS.add(WRN_CSV_OBJECT_ALREADY_DEFINED);
	ALL_LITERALS.add(ERR_CSV_OBJECT_ALREADY_EXIST_BY_PATH);
	ALL_LITERALS.add(WRN_CSV_LNK_SOURCE_CORRUPTED);
	ALL_LITERALS.add(WRN_CSV_LNK_DESTINATION_CORRUPTED);
	ALL_LITERALS.add(WRN_CSV_LNK_TYPE_CORRUPTED);
	ALL_LITERALS.add(ERR_CSV_LNK_MISSING_ATTRIBUTES);
	ALL_LITERALS.add(ERR_CSV_LNK_CORRUPTED);
	ALL_LITERALS.add(MSG_CSV_LNK_SUCCEDED);
	ALL_LITERALS.add(ERR_CSV_ENTITY_TYPE_CORRUPTED_BY_NAME);
	ALL_LITERALS.add(ERR_CSV_ENTITY_TYPE_CORRUPTED_BY_ID);
	ALL_LITERALS.add(ERR_CSV_ENTITY_TYPE_CORRUPTED);
	ALL_LITERALS.add(ERR_CSV_ENTITY_NAME_CORRUPTED);
	ALL_LITERALS.add(ERR_CSV_ENTITY_PATH_CORRUPTED);
	ALL_LITERALS.add(MSG_CSV_LNK_PROCESSED);
	ALL_LITERALS.add(MSG_CSV_ENTITY_PROCESSED);
	ALL_LITERALS.add(WRN_CSV_ENTITY_ATTRIBUTE_TYPE_CORRUPTED);
	ALL_LITERALS.add(ERR_CSV_ENTITY_CORRUPTED);
	ALL_LITERALS.add(ERR_ADMIN_STEWARD);
	ALL_LITERALS.add(ERR_CSV_INVALID_VALUE);
	ALL_LITERALS.add(WRN_CSV_INVALID_COMMAND);
	ALL_LITERALS.add(WRN_CSV_ENTITY_CANNOT_DELETE_NONEMPTY);
	ALL_LITERALS.add(STS_IDENTIFIED);
	ALL_LITERALS.add(STS_PROCESSED);
	ALL_LITERALS.add(ERR_WRONG_SYNONYM);
	ALL_LITERALS.add(ERR_CANNOT_CREATE_SELF_REFERENCE);
	ALL_LITERALS.add(ERR_NOT_EDITABLE);
	ALL_LITERALS.add(DBG_GENERAL);
	ALL_LITERALS.add(WRN_GENERAL);
	// Load the localized texts of the literals
	GLSSR msgs = new GLSSR();
	// Runs on a new instance created during GLSSR's own class initialization and after every
	// constant has been added, so any call it makes to listAllTextLiterals sees the full list.
	msgs.loadLocalizations();
    }
    /**
     * Returns the static list itself rather than a copy, so all GLSSR instances share it and a
     * change made through the returned list would be seen by every later caller.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
	return ALL_LITERALS;
    }
}

/*
 * Defines the localizable messages and parameter descriptions for the model comparison utility,
 * each as a static constant grouped by how many String arguments its text takes. Four message
 * classes, one each for no, one, two and four arguments, share one pattern: every log overload
 * funnels into log(logger, throwable, args), which builds a LogEvent through generateLogEvent and
 * hands it to the logger, while getMessage and toString format the same text without logging. The
 * static block registers every constant in ALL_LITERALS, which listAllTextLiterals exposes, and
 * then calls loadLocalizations on a new instance, so that call runs only once all constants exist.
 */
package MITI.messages.MIRComparisonUtil;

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
 * Holds one shared set of literals: the constants and ALL_LITERALS are static, so every CMPU
 * instance, including the one built in the static block, reports the same list and prefix.
 */
public class CMPU extends TextLiteralsCollection
{
    /**
     * Registry of every constant in this class, filled once by the static block. It is initialized
     * before any constant because static initializers run in textual order, so the adds never meet
     * a null list. A new literal must also be added there, or listAllTextLiterals will not return
     * it.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    /**
     * Joined with "_" onto the global code of every message literal; TextInstance does not
     * override getGlobalCode, so for those constants the prefix is reported only through prefix()
     * and getPrefix().
     */
    private static final String PREFIX = "CMPU";

    /**
     * Static access to the prefix for callers without an instance; returns the same value as
     * getPrefix().
     */
    public static String prefix()
    {
        return PREFIX;
    }


    /**
     * Holds no state of its own; the static block creates one instance only to call
     * loadLocalizations.
     */
    public CMPU() {}

    /**
     * Instance form of prefix() for code that works through the TextLiteralsCollection base type.
     */
    public String getPrefix()
    {
        return PREFIX;
    }


    /**
     * Identifier handed to the base class for this collection; it is a fixed string separate from
     * PREFIX.
     */
    protected String getDocumentId()
    {
        return "MIRComparisonUtil";
    }

    /**
     * Plain text literal with no log level and no logging methods, used for the parameter
     * descriptions below; its constants pass null parameters, so toString formats with an empty
     * argument array.
     */
    public static class TextInstance
        extends ParameterizedTextLiteral
    {
        public TextInstance(String key,
                        String globalCode,
                        String defaultText,
                        TextLiteralParameter[] parameters)
        {
            super(key, globalCode, defaultText, parameters);
        }

        /**
         * Final, so subclasses cannot change how the text is rendered; the empty array suits texts
         * that contain no placeholders.
         */
        public final String toString()
        {
            return this.createParameterizedText(new String[0]);
        }
    }

    /**
     * Key and global code are both the constant's own name, unlike the message literals below,
     * whose keys are sequential numbers.
     */
    public final static TextInstance PARAM_DESCR_H = new TextInstance("PARAM_DESCR_H",
                                                                    "PARAM_DESCR_H",
                                                                    "MetaIntegration model comparison tool",
                                                                    null);
    public final static TextInstance PARAM_DESCR_SRC_MODEL = new TextInstance("PARAM_DESCR_SRC_MODEL",
                                                                    "PARAM_DESCR_SRC_MODEL",
                                                                    "path to a file or directory containing source model in MIR XMI format.",
                                                                    null);
    public final static TextInstance PARAM_DESCR_DST_MODEL = new TextInstance("PARAM_DESCR_DST_MODEL",
                                                                    "PARAM_DESCR_DST_MODEL",
                                                                    "path to a file or directory containing destination model in MIR XMI format.",
                                                                    null);
    public final static TextInstance PARAM_DESCR_ATTRIBUTE_ID = new TextInstance("PARAM_DESCR_ATTRIBUTE_ID",
                                                                    "PARAM_DESCR_ATTRIBUTE_ID",
                                                                    "attribute identifier string or ID.",
                                                                    null);

    /**
     * Message taking four String arguments; the method signatures fix that count, matching the
     * four TextLiteralParameter entries and the placeholders {0} to {3} of its constant.
     */
    public static class MessageInstance_String_String_String_String
        extends MessageLiteral
    {
        public MessageInstance_String_String_String_String(String key,
                        String globalCode,
                        String defaultText,
                        TextLiteralParameter[] parameters,
                        String level,
                        PossibleCause[] causes)
        {
            super(key, globalCode, defaultText, parameters, level, causes);
        }

        /**
         * Dynamic dispatch means generateLogEvent and getMessage also use this prefixed code; if
         * the base class returns the globalCode passed in, MSG_STARTING_JVM reports
         * CMPU_MSG_STARTING_JVM.
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Formats without logging; argN lands at array index N, the position of the parameter
         * named N.
         */
        public final String toString(String arg0, String arg1, String arg2, String arg3)
        {
            return this.createParameterizedText(new String[] {arg0, arg1, arg2, arg3});
        }

        /**
         * Builds the event without sending it, so a caller can inspect or route it; the throwable
         * may be null.
         */
        public final LogEvent generateLogEvent(Throwable t, String arg0, String arg1, String arg2, String arg3)
        {
            String formattedText = this.createParameterizedText(new String[] {arg0, arg1, arg2, arg3});
            // The level string comes from the constant, INFO for MSG_STARTING_JVM, and the code is
            // the prefixed one from getGlobalCode; the fourth argument is passed as null.
            LogEvent logEvent = new LogEvent(formattedText,
                                             this.getLevel(),
                                             this.getGlobalCode(),
                                             null);
            // The raw arguments are stored in a fresh array beside the formatted text, so the
            // event carries both forms.
            logEvent.setParameters(new String[] {arg0, arg1, arg2, arg3});
            // A null throwable leaves the event without a stack trace; every log overload that
            // takes no Throwable reaches this point with null.
            if (t != null)
                logEvent.setStackTrace(t);
            return logEvent;
        }

        /**
         * Core overload that the other three log methods delegate to; logger is dereferenced
         * directly, so it must not be null.
         */
        public final void log(MIRLogger logger, Throwable t, String arg0, String arg1, String arg2, String arg3)
        {
            logger.log(this.generateLogEvent(t, arg0, arg1, arg2, arg3));
        }

        /**
         * Uses the default logger from MIRLogger.getLogger() and no throwable.
         */
        public final void log(String arg0, String arg1, String arg2, String arg3)
        {
            this.log(MIRLogger.getLogger(), null, arg0, arg1, arg2, arg3);
        }

        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger logger, String arg0, String arg1, String arg2, String arg3)
        {
            this.log(logger, null, arg0, arg1, arg2, arg3);
        }

        /**
         * Default logger with the given throwable attached as a stack trace.
         */
        public final void log(Throwable t, String arg0, String arg1, String arg2, String arg3)
        {
            this.log(MIRLogger.getLogger(), t, arg0, arg1, arg2, arg3);
        }

        /**
         * Returns the code in brackets, a space, then the formatted text, without logging; with
         * code CMPU_X the result starts with "[CMPU_X] ".
         */
        public final String getMessage(String arg0, String arg1, String arg2, String arg3)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {arg0, arg1, arg2, arg3});
        }
    }

    /**
     * Key "1" starts the numeric key sequence that runs to "18" across the message constants; the
     * four parameters line up with {0} to {3} in the default text, and the level is INFO.
     */
    public final static MessageInstance_String_String_String_String MSG_STARTING_JVM = new MessageInstance_String_String_String_String("1", "MSG_STARTING_JVM", "Started {0} in '{1}' using {2}. Custom options: {3}", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 ""),
                                                        new TextLiteralParameter("1",
                                                                                 "String",
                                                                                 ""),
                                                        new TextLiteralParameter("2",
                                                                                 "String",
                                                                                 ""),
                                                        new TextLiteralParameter("3",
                                                                                 "String",
                                                                                 "")
                                                      }, "INFO", null);

    /**
     * Single-argument variant of the same pattern; its constants declare one parameter and the one
     * placeholder {0}.
     */
    public static class MessageInstance_String
        extends MessageLiteral
    {
        public MessageInstance_String(String key,
                        String globalCode,
                        String defaultText,
                        TextLiteralParameter[] parameters,
                        String level,
                        PossibleCause[] causes)
        {
            super(key, globalCode, defaultText, parameters, level, causes);
        }

        /**
         * Same prefixing as the four-argument class; if the base returns the given code,
         * ERR_GENERAL_FAILURE reports CMPU_ERR_GENERAL_FAILURE.
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String arg0)
        {
            return this.createParameterizedText(new String[] {arg0});
        }

        /**
         * Same steps as the four-argument version with a one-element array; a null arg0 is passed
         * unchanged to both the formatting call and the stored parameters.
         */
        public final LogEvent generateLogEvent(Throwable t, String arg0)
        {
            String formattedText = this.createParameterizedText(new String[] {arg0});
            LogEvent logEvent = new LogEvent(formattedText,
                                             this.getLevel(),
                                             this.getGlobalCode(),
                                             null);
            logEvent.setParameters(new String[] {arg0});
            if (t != null)
                logEvent.setStackTrace(t);
            return logEvent;
        }

        /**
         * All other one-argument log overloads end here.
         */
        public final void log(MIRLogger logger, Throwable t, String arg0)
        {
            logger.log(this.generateLogEvent(t, arg0));
        }

        public final void log(String arg0)
        {
            this.log(MIRLogger.getLogger(), null, arg0);
        }

        public final void log(MIRLogger logger, String arg0)
        {
            this.log(logger, null, arg0);
        }

        public final void log(Throwable t, String arg0)
        {
            this.log(MIRLogger.getLogger(), t, arg0);
        }

        /**
         * For ERR_GENERAL_FAILURE with argument boom, the result begins with the bracketed
         * prefixed code, followed by text built from "General failure: '{0}'" with boom as
         * argument 0.
         */
        public final String getMessage(String arg0)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {arg0});
        }
    }

    /**
     * ERROR-level message whose single argument is quoted inside the default text.
     */
    public final static MessageInstance_String ERR_UNSUPPORTED_ATTRIBUTE_TYPE = new MessageInstance_String("2", "ERR_UNSUPPORTED_ATTRIBUTE_TYPE", "Unsupported attribute type '{0}'.", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 "")
                                                      }, "ERROR", null);

    public final static MessageInstance_String ERR_GENERAL_FAILURE = new MessageInstance_String("3", "ERR_GENERAL_FAILURE", "General failure: '{0}'", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 "")
                                                      }, "ERROR", null);

    /**
     * The default text is just {0}, so the whole message comes from the caller's argument; it is
     * logged at WARNING rather than ERROR.
     */
    public final static MessageInstance_String XML_PARSING_ERROR = new MessageInstance_String("4", "XML_PARSING_ERROR", "{0}", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 "")
                                                      }, "WARNING", null);

    /**
     * Two-argument variant; argument order matters because the texts below place {0} before {1},
     * for example the location then the detail in ERROR_LOADING_OPTIONS.
     */
    public static class MessageInstance_String_String
        extends MessageLiteral
    {
        public MessageInstance_String_String(String key,
                        String globalCode,
                        String defaultText,
                        TextLiteralParameter[] parameters,
                        String level,
                        PossibleCause[] causes)
        {
            super(key, globalCode, defaultText, parameters, level, causes);
        }

        /**
         * Prefixes the base code with "CMPU_" as the other variants do.
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String arg0, String arg1)
        {
            return this.createParameterizedText(new String[] {arg0, arg1});
        }

        /**
         * Stores arg0 and arg1 in the event in the same order used for formatting.
         */
        public final LogEvent generateLogEvent(Throwable t, String arg0, String arg1)
        {
            String formattedText = this.createParameterizedText(new String[] {arg0, arg1});
            LogEvent logEvent = new LogEvent(formattedText,
                                             this.getLevel(),
                                             this.getGlobalCode(),
                                             null);
            logEvent.setParameters(new String[] {arg0, arg1});
            if (t != null)
                logEvent.setStackTrace(t);
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable t, String arg0, String arg1)
        {
            logger.log(this.generateLogEvent(t, arg0, arg1));
        }

        public final void log(String arg0, String arg1)
        {
            this.log(MIRLogger.getLogger(), null, arg0, arg1);
        }

        public final void log(MIRLogger logger, String arg0, String arg1)
        {
            this.log(logger, null, arg0, arg1);
        }

        public final void log(Throwable t, String arg0, String arg1)
        {
            this.log(MIRLogger.getLogger(), t, arg0, arg1);
        }

        /**
         * Bracketed code, a space, then the text with both arguments applied.
         */
        public final String getMessage(String arg0, String arg1)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {arg0, arg1});
        }
    }

    /**
     * WARNING whose {0} is printed before the skipped tag name given as {1}.
     */
    public final static MessageInstance_String_String UNKNOWN_TAG = new MessageInstance_String_String("5", "UNKNOWN_TAG", "{0} : Skipping the unknown tag '{1}'", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 ""),
                                                        new TextLiteralParameter("1",
                                                                                 "String",
                                                                                 "")
                                                      }, "WARNING", null);

    /**
     * ERROR_LOADING_OPTIONS and ERROR_SAVING_OPTIONS share one shape: a quoted location as {0} and
     * the failure detail as {1}.
     */
    public final static MessageInstance_String_String ERROR_LOADING_OPTIONS = new MessageInstance_String_String("6", "ERROR_LOADING_OPTIONS", "Error loading options from '{0}': {1}", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 ""),
                                                        new TextLiteralParameter("1",
                                                                                 "String",
                                                                                 "")
                                                      }, "ERROR", null);

    public final static MessageInstance_String_String ERROR_SAVING_OPTIONS = new MessageInstance_String_String("7", "ERROR_SAVING_OPTIONS", "Error saving options to '{0}': {1}", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 ""),
                                                        new TextLiteralParameter("1",
                                                                                 "String",
                                                                                 "")
                                                      }, "ERROR", null);

    /**
     * No-argument variant; unlike the others, its generateLogEvent never calls setParameters, so
     * its events carry only text, level, code and an optional stack trace.
     */
    public static class MessageInstance
        extends MessageLiteral
    {
        public MessageInstance(String key,
                        String globalCode,
                        String defaultText,
                        TextLiteralParameter[] parameters,
                        String level,
                        PossibleCause[] causes)
        {
            super(key, globalCode, defaultText, parameters, level, causes);
        }

        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Overrides Object.toString with the formatted text, so concatenating one of these
         * constants into a string yields its message text.
         */
        public final String toString()
        {
            return this.createParameterizedText(new String[0]);
        }

        /**
         * With no arguments, formatting uses an empty array, just as toString does.
         */
        public final LogEvent generateLogEvent(Throwable t)
        {
            String formattedText = this.createParameterizedText(new String[0]);
            LogEvent logEvent = new LogEvent(formattedText,
                                             this.getLevel(),
                                             this.getGlobalCode(),
                                             null);
            if (t != null)
                logEvent.setStackTrace(t);
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable t)
        {
            logger.log(this.generateLogEvent(t));
        }

        /**
         * Logs to the default logger with no throwable.
         */
        public final void log()
        {
            this.log(MIRLogger.getLogger(), null);
        }

        public final void log(MIRLogger logger)
        {
            this.log(logger, null);
        }

        public final void log(Throwable t)
        {
            this.log(MIRLogger.getLogger(), t);
        }

        /**
         * Same bracketed format as the other variants, with no arguments to substitute.
         */
        public final String getMessage()
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[0]);
        }
    }

    /**
     * STATUS progress messages take no arguments, hence the null parameter array; keys 8 through
     * 13 continue the numeric sequence.
     */
    public final static MessageInstance PARSING_OPTIONS = new MessageInstance("8", "PARSING_OPTIONS", "Parsing options...", null, "STATUS", null);

    public final static MessageInstance PARSING_PROFILES = new MessageInstance("9", "PARSING_PROFILES", "Parsing profiles...", null, "STATUS", null);

    public final static MessageInstance PARSING_MODELS = new MessageInstance("10", "PARSING_MODELS", "Parsing models...", null, "STATUS", null);

    public final static MessageInstance COMPARING_MODELS = new MessageInstance("11", "COMPARING_MODELS", "Comparing models...", null, "STATUS", null);

    public final static MessageInstance GENERATING_OUTPUT = new MessageInstance("12", "GENERATING_OUTPUT", "Generating output...", null, "STATUS", null);

    public final static MessageInstance COMPLETED = new MessageInstance("13", "COMPLETED", "Comparison completed.", null, "STATUS", null);

    /**
     * DEBUG-level; the value is passed as a String, so the caller decides how the megabyte figure
     * is formatted.
     */
    public final static MessageInstance_String MEMORY_USED = new MessageInstance_String("14", "MEMORY_USED", "Memory used: {0} MB", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 "")
                                                      }, "DEBUG", null);

    /**
     * Source and target parse failures are separate constants, keys 15 and 16, each taking the
     * file name as {0}.
     */
    public final static MessageInstance_String ERROR_PARSING_SRC_FILE = new MessageInstance_String("15", "ERROR_PARSING_SRC_FILE", "Could not parse source model file '{0}'", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 "")
                                                      }, "ERROR", null);

    public final static MessageInstance_String ERROR_PARSING_DST_FILE = new MessageInstance_String("16", "ERROR_PARSING_DST_FILE", "Could not parse target model file: '{0}'", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 "")
                                                      }, "ERROR", null);

    /**
     * INFO messages for the source and target file sizes; both name and size are Strings, so any
     * rounding of the MB value happens in the caller.
     */
    public final static MessageInstance_String_String SRC_FILE_SIZE = new MessageInstance_String_String("17", "SRC_FILE_SIZE", "The source model file '{0}' size is {1} MB", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 ""),
                                                        new TextLiteralParameter("1",
                                                                                 "String",
                                                                                 "")
                                                      }, "INFO", null);

    public final static MessageInstance_String_String DST_FILE_SIZE = new MessageInstance_String_String("18", "DST_FILE_SIZE", "The target model file '{0}' size is {1} MB", new TextLiteralParameter[] {
                                                        new TextLiteralParameter("0",
                                                                                 "String",
                                                                                 ""),
                                                        new TextLiteralParameter("1",
                                                                                 "String",
                                                                                 "")
                                                      }, "INFO", null);

    /**
     * Runs after every constant above because it comes later in the file; a constant declared
     * below this block would still be null when added here.
     */
    static
    {
        // The order of the adds sets the order of the list that listAllTextLiterals returns; all
        // 22 constants are registered, text literals first, then the messages in declaration
        // order.
        ALL_LITERALS.add(PARAM_DESCR_H);
        ALL_LITERALS.add(PARAM_DESCR_SRC_MODEL);
        ALL_LITERALS.add(PARAM_DESCR_DST_MODEL);
        ALL_LITERALS.add(PARAM_DESCR_ATTRIBUTE_ID);
        ALL_LITERALS.add(MSG_STARTING_JVM);
        ALL_LITERALS.add(ERR_UNSUPPORTED_ATTRIBUTE_TYPE);
        ALL_LITERALS.add(ERR_GENERAL_FAILURE);
        ALL_LITERALS.add(XML_PARSING_ERROR);
        ALL_LITERALS.add(UNKNOWN_TAG);
        ALL_LITERALS.add(ERROR_LOADING_OPTIONS);
        ALL_LITERALS.add(ERROR_SAVING_OPTIONS);
        ALL_LITERALS.add(PARSING_OPTIONS);
        ALL_LITERALS.add(PARSING_PROFILES);
        ALL_LITERALS.add(PARSING_MODELS);
        ALL_LITERALS.add(COMPARING_MODELS);
        ALL_LITERALS.add(GENERATING_OUTPUT);
        ALL_LITERALS.add(COMPLETED);
        ALL_LITERALS.add(MEMORY_USED);
        ALL_LITERALS.add(ERROR_PARSING_SRC_FILE);
        ALL_LITERALS.add(ERROR_PARSING_DST_FILE);
        ALL_LITERALS.add(SRC_FILE_SIZE);
        ALL_LITERALS.add(DST_FILE_SIZE);

        // Comes after every add, so by the time loadLocalizations runs on this throwaway instance,
        // listAllTextLiterals already returns the full list; the instance itself is not kept.
        new CMPU().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, not a copy, so any change made through the result is
     * seen by every instance.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        return ALL_LITERALS;
    }

}

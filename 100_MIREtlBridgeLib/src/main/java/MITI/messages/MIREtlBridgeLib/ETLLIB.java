package MITI.messages.MIREtlBridgeLib;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class ETLLIB extends TextLiteralsCollection {
    /**
     * This list is shared by all ETLLIB instances and filled once in the static block at the
     * bottom. It must be declared before that block, since static fields are initialized in
     * textual order and the block calls add on it.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    /**
     * Each nested message class joins this prefix with an underscore to its inherited code, so
     * every global code from this file starts with "ETLLIB_".
     */
    private static final String PREFIX = "ETLLIB";
    
    /**
     * Static form of the prefix, for callers without an ETLLIB instance. It returns the same
     * constant as getPrefix().
     */
    public static String prefix()
    {
    	return PREFIX;
    } 
    
    /**
     * Instance form of prefix(). Both read PREFIX, so they cannot disagree.
     */
    public String getPrefix() 
    {
    	return PREFIX;
    }
    
    /**
     * Fixed for every instance. The text equals the last segment of this class's package name.
     */
    protected String getDocumentId()
    {
        return "MIREtlBridgeLib";
    }
    
    /**
     * Message that takes exactly one String argument. The text of each constant of this type has a
     * single {0} placeholder, and one TextLiteralParameter named "0".
     */
    public static class MessageInstance_String extends MessageLiteral
    {
        public MessageInstance_String(final String subPrefix, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes) {
            super(subPrefix, name, text, parameters, level, causes);
        }
        
        /**
         * This wraps the inherited code with the file prefix. If the base class returns C, the
         * result is "ETLLIB_C". All four nested classes repeat this same rule.
         */
        public String getGlobalCode() {
            return ETLLIB.PREFIX + "_" + super.getGlobalCode();
        }
        
        // facility to instantiate the raw text
        public final String toString(final String param0)
        {
            // The single argument is passed at index 0, matching the parameter name "0" declared
            // on the constants.
            return this.createParameterizedText(new String[] { param0 });
        }
        
        // facility to create a LogEvent
        public final LogEvent generateLogEvent(final Throwable exception, final String param0)
        {
            // The event carries the filled-in text, the literal's level and the prefixed global
            // code. The fourth constructor argument is always null here.
            final String parameterizedText = this.createParameterizedText(new String[] { param0 });
            final LogEvent event = new LogEvent(parameterizedText, this.getLevel(), this.getGlobalCode(), (String)null);
            // The raw argument is stored on the event as well as being merged into its text, so
            // both forms are kept.
            event.setParameters(new String[] { param0 });
            // A null exception is allowed. It only means the event gets no stack trace.
            if (exception != null)
                event.setStackTrace(exception);
            return event;
        }
        
        // facility to log and optional exception
        public final void log(final MIRLogger logger, final Throwable exception, final String param0)
        {
            // A null logger causes a NullPointerException here. The overloads without a logger use
            // MIRLogger.getLogger() instead.
            logger.log( generateLogEvent(exception, param0) );
        }
        
        // facility to log (no exception)
        public final void log(final String param0)
        {
            // Uses the logger from MIRLogger.getLogger() and passes no exception.
            log(MIRLogger.getLogger(), null, param0);
        }
        
        // facility to log with logger (no exception)
        public final void log(final MIRLogger logger, final String param0)
        {
            log(logger, null, param0);            
        }
        
        // facility to log with exception
        public final void log(final Throwable exception, final String param0)
        {
            // Uses the logger from MIRLogger.getLogger() with the given exception, which may be
            // null.
            log(MIRLogger.getLogger(), exception, param0);
        }
        
        // facility to generate a message string
        public final String getMessage(final String param0) 
        {
            // The bracketed code is added only here, not in toString. Example: if the base code is
            // C, the result starts with "[ETLLIB_C] " followed by the filled-in text.
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] { param0 });
        }
    }
    
    /**
     * Debug message: '{0}', params = [{0}]
     * 
     *
     */
    public static final MessageInstance_String MSG_DBG = new MessageInstance_String(
        "1",                        /* subPrefix */    "MSG_DBG",
        /* text         */          "{0}",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "DEBUG",
        /* possible causes */     null
    );
    
    /**
     * Found undefined variables while processing [{0}]:
     * 
     */
    public static final MessageInstance_String MSG_UNDEFINED_VARIABLES = new MessageInstance_String(
        "3",                        /* subPrefix */    "MSG_UNDEFINED_VARIABLES",
        /* text         */          "Found undefined variables while processing [{0}]:",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "INFO",
        /* possible causes */     null
    );
    
    /**
     * Undefined variable line: '    {0}='
     * 
     */
    public static final MessageInstance_String MSG_UNDEFINED_VARIABLE = new MessageInstance_String(
        "5",                        /* subPrefix */    "MSG_UNDEFINED_VARIABLE",
        /* text         */          "    {0}=",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "INFO",
        /* possible causes */     null
    );
    
    /**
     * Found unsupported object: \'{0}\'
     * 
     */
    public static final MessageInstance_String ERR_UNSUPPORTED_ETL_OBJECT = new MessageInstance_String(
        "7",                        /* subPrefix */    "ERR_UNSUPPORTED_ETL_OBJECT",
        /* text         */          "Found unsupported object: \'{0}\'",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "ERROR",
        /* possible causes */     null
    );
    
    /**
     * Found unsupported store model type in content: \'{0}\'
     * 
     */
    public static final MessageInstance_String ERR_UNSUPPORTED_MODEL_TYPE = new MessageInstance_String(
        "8",                        /* subPrefix */    "ERR_UNSUPPORTED_MODEL_TYPE",
        /* text         */          "Found unsupported store model type in content: \'{0}\'",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "ERROR",
        /* possible causes */     null
    );
    
    /**
     * Found unsupported operation in transformation: \'{0}\'
     * 
     */
    public static final MessageInstance_String ERR_UNSUPPORTED_OPERATION_IN_TRANSFORMATION = new MessageInstance_String(
        "9",                        /* subPrefix */    "ERR_UNSUPPORTED_OPERATION_IN_TRANSFORMATION",
        /* text         */          "Found unsupported operation in transformation: \'{0}\'",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "ERROR",
        /* possible causes */     null
    );
    
    /**
     * Found store connection with unsupported type: \'{0}\'
     * 
     */
    public static final MessageInstance_String ERR_UNSUPPORTED_STORE_CONNECTION_TYPE = new MessageInstance_String(
        "10",                        /* subPrefix */    "ERR_UNSUPPORTED_STORE_CONNECTION_TYPE",
        /* text         */          "Found store connection with unsupported type: \'{0}\'",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "ERROR",
        /* possible causes */     null
    );

    /**
     * Unsupported embedding \'{0}\'.
     * 
     */
    public static final MessageInstance_String ERR_UNSUPPORTED_EMBEDDING = new MessageInstance_String(
        "14",                        /* subPrefix */    "ERR_UNSUPPORTED_EMBEDDING",
        /* text         */          "Unsupported embedding \'{0}\'.",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "FATAL",
        /* possible causes */     null
    );
    
    /**
     * Parameterless message
     * 
     */
    public static class MessageInstance extends MessageLiteral
    {
        /**
         * Parameterless variant. Constants of this type pass null for parameters, and their text
         * has no placeholders.
         */
        public MessageInstance(final String subPrefix, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes) {
            super(subPrefix, name, text, parameters, level, causes);
        }
        
        /**
         * The same prefix rule as the other classes: a base code C becomes "ETLLIB_C".
         */
        public String getGlobalCode() {
            return ETLLIB.PREFIX + "_" + super.getGlobalCode();
        }
        
        // facility to instantiate the raw text
        public final String toString()
        {
            // This overrides the inherited no-argument toString(), so string concatenation or
            // String.valueOf on these constants yields the message text. The toString overloads
            // with arguments in the other classes are overloads only and do not replace the
            // no-argument form. Being final, it cannot be replaced in a subclass.
            return this.createParameterizedText(new String[] { });
        }
        
        // facility to create a LogEvent
        public final LogEvent generateLogEvent(final Throwable exception)
        {
            // An empty argument array is passed, since there is nothing to fill.
            final String parameterizedText = this.createParameterizedText(new String[] { });
            final LogEvent event = new LogEvent(parameterizedText, this.getLevel(), this.getGlobalCode(), (String)null);
            // Unlike the classes with arguments, this variant never calls setParameters, so its
            // events carry no parameters.
            if (exception != null)
                event.setStackTrace(exception);
            return event;
        }
        
        // facility to log and optional exception
        public final void log(final MIRLogger logger, final Throwable exception)
        {
            // A null logger causes a NullPointerException here. The other log overloads use
            // MIRLogger.getLogger().
            logger.log( generateLogEvent(exception) );
        }
        
        // facility to log (no exception)
        public final void log()
        {
            // Uses the logger from MIRLogger.getLogger() and passes no exception.
            log(MIRLogger.getLogger(), null);
        }
        
        // facility to log with logger (no exception)
        public final void log(final MIRLogger logger)
        {
            log(logger, null);            
        }
        
        // facility to log with exception
        public final void log(final Throwable exception)
        {
            log(MIRLogger.getLogger(), exception);
        }
        
        // facility to generate a message string
        public final String getMessage() 
        {
            // Example: if the base code is C, MSG_STARTED_POST_PROCESSOR gives a result that
            // starts with "[ETLLIB_C] ".
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] { });
        }
    }
    
    
    /**
     * Parameterless literals use the MessageInstance class declared just above. Like every
     * constant here, each one must also be added in the static block to be listed.
     */
    public static final MessageInstance MSG_STARTED_POST_PROCESSOR = new MessageInstance(
            "22",                        /* subPrefix */    "MSG_STARTED_POST_PROCESSOR",
            /* text         */          "Started ETL postprocessor.",
            /* parameters   */          null,
            /* level        */          "STATUS",
            /* possible causes */     null
        );
    
    public static final MessageInstance MSG_GENERATE_RT_TREE = new MessageInstance(
            "23",                        /* subPrefix */    "MSG_GENERATE_RT_TREE",
            /* text         */          "Generating runtime tree structure.",
            /* parameters   */          null,
            /* level        */          "STATUS",
            /* possible causes */     null
        );
    
    public static final MessageInstance LOADING_CONNECTION_MODELS = new MessageInstance(
            "24",                        /* subPrefix */    "LOADING_CONNECTION_MODELS",
            /* text         */          "Loading connection models.",
            /* parameters   */          null,
            /* level        */          "STATUS",
            /* possible causes */     null
        );
    
    public static final MessageInstance MSG_PROCESS_TRANSFORMATION_TASKS = new MessageInstance(
            "26",                        /* subPrefix */    "MSG_PROCESS_TRANSFORMATION_TASKS",
            /* text         */          "Processing transformation tasks.",
            /* parameters   */          null,
            /* level        */          "STATUS",
            /* possible causes */     null
        );
    
    public static final MessageInstance MSG_SUMMARIZE_ACTIVITIES = new MessageInstance(
            "27",                        /* subPrefix */    "MSG_SUMMARIZE_ACTIVITIES",
            /* text         */          "Summarizing transformation activities.",
            /* parameters   */          null,
            /* level        */          "STATUS",
            /* possible causes */     null
        );
    
    public static final MessageInstance MSG_SAVE_CONNECTION_MODELS = new MessageInstance(
            "28",                        /* subPrefix */    "MSG_SAVE_CONNECTION_MODELS",
            /* text         */          "Saving connection models.",
            /* parameters   */          null,
            /* level        */          "STATUS",
            /* possible causes */     null
        );
    
    public static final MessageInstance MSG_SAVE_DIRECTORY_STRUCTURE = new MessageInstance(
            "29",                        /* subPrefix */    "MSG_SAVE_DIRECTORY_STRUCTURE",
            /* text         */          "Saving directory structure.",
            /* parameters   */          null,
            /* level        */          "STATUS",
            /* possible causes */     null
        );
    
    /**
     * This constant uses the one-argument class declared earlier, with a single {0} in its text.
     */
    public static final MessageInstance_String MSG_PROCESS_DESIGN_TASK = new MessageInstance_String(
            "30",                        /* subPrefix */    "MSG_PROCESS_DESIGN_TASK",
            /* text         */          "Processing design transformation task: {0}",
            /* parameters   */          new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            },
            /* level        */          "INFO",
            /* possible causes */     null
        );
    
    /**
     * Two-argument variant. The text of each constant uses {0} and {1}, and declares two
     * TextLiteralParameter entries named "0" and "1", in that order.
     */
    public static class MessageInstance_String_String extends MessageLiteral
    {
        public MessageInstance_String_String(final String subPrefix, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes) {
            super(subPrefix, name, text, parameters, level, causes);
        }
        
        /**
         * The same prefix rule: a base code C becomes "ETLLIB_C".
         */
        public String getGlobalCode() {
            return ETLLIB.PREFIX + "_" + super.getGlobalCode();
        }
        
        // facility to instantiate the raw text
        public final String toString(final String param0, final String param1)
        {
            // param0 is passed at index 0 and param1 at index 1, matching the parameter names "0"
            // and "1". Swapping the arguments at a call site swaps their places in the text.
            return this.createParameterizedText(new String[] { param0, param1 });
        }
        
        // facility to create a LogEvent
        public final LogEvent generateLogEvent(final Throwable exception, final String param0, final String param1)
        {
            final String parameterizedText = this.createParameterizedText(new String[] { param0, param1 });
            final LogEvent event = new LogEvent(parameterizedText, this.getLevel(), this.getGlobalCode(), (String)null);
            // The parameters are stored in the same order as they were passed into the text.
            event.setParameters(new String[] { param0, param1 });
            // A null exception only skips the stack trace.
            if (exception != null)
                event.setStackTrace(exception);
            return event;
        }
        
        // facility to log and optional exception
        public final void log(final MIRLogger logger, final Throwable exception, final String param0, final String param1)
        {
            // A null logger causes a NullPointerException here. The overloads without a logger use
            // MIRLogger.getLogger().
            logger.log( generateLogEvent(exception, param0, param1) );
        }
        
        // facility to log (no exception)
        public final void log(final String param0, final String param1)
        {
            // Uses the logger from MIRLogger.getLogger() and passes no exception.
            log(MIRLogger.getLogger(), null, param0, param1);
        }
        
        // facility to log with logger (no exception)
        public final void log(final MIRLogger logger, final String param0, final String param1)
        {
            log(logger, null, param0, param1);            
        }
        
        // facility to log with exception
        public final void log(final Throwable exception, final String param0, final String param1)
        {
            log(MIRLogger.getLogger(), exception, param0, param1);
        }
        
        // facility to generate a message string
        public final String getMessage(final String param0, final String param1) 
        {
            // The result is "[" + global code + "] " + text. With a base code C, it starts with
            // "[ETLLIB_C] ".
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] { param0, param1 });
        }
    }

    /**
     * The first argument is the runtime task and the second the design task location, in that
     * order, as the text reads.
     */
    public static final MessageInstance_String_String MSG_PROCESS_RT_TASK = new MessageInstance_String_String(
            "31",                        /* subPrefix */    "MSG_PROCESS_RT_TASK",
            /* text         */          "Processing runtime transformation task: '{0}' based on design task at '{1}'",
            /* parameters   */          new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")
            },
            /* level        */          "INFO",
            /* possible causes */     null
        );
    
    /**
     * Three-argument variant. The text of each constant uses {0}, {1} and {2}, declared as
     * parameters named "0", "1" and "2".
     */
    public static class MessageInstance_String_String_String extends MessageLiteral
    {
        public MessageInstance_String_String_String(final String subPrefix, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes) {
            super(subPrefix, name, text, parameters, level, causes);
        }
        
        /**
         * The same prefix rule: a base code C becomes "ETLLIB_C".
         */
        public String getGlobalCode() {
            return ETLLIB.PREFIX + "_" + super.getGlobalCode();
        }
        
        // facility to instantiate the raw text
        public final String toString(final String param0, final String param1, final String param2)
        {
            // Argument positions 0, 1 and 2 match the parameter names "0", "1" and "2" on the
            // constants.
            return this.createParameterizedText(new String[] { param0, param1, param2 });
        }
        
        // facility to create a LogEvent
        public final LogEvent generateLogEvent(final Throwable exception, final String param0, final String param1, final String param2)
        {
            final String parameterizedText = this.createParameterizedText(new String[] { param0, param1, param2 });
            final LogEvent event = new LogEvent(parameterizedText, this.getLevel(), this.getGlobalCode(), (String)null);
            // The parameters are stored in the same order as they were passed into the text.
            event.setParameters(new String[] { param0, param1, param2 });
            // A null exception is accepted in every variant, and only skips the stack trace.
            if (exception != null)
                event.setStackTrace(exception);
            return event;
        }
        
        // facility to log and optional exception
        public final void log(final MIRLogger logger, final Throwable exception, final String param0, final String param1, final String param2)
        {
            // A null logger causes a NullPointerException here. The overloads without a logger use
            // MIRLogger.getLogger().
            logger.log( generateLogEvent(exception, param0, param1, param2) );
        }
        
        // facility to log (no exception)
        public final void log(final String param0, final String param1, final String param2)
        {
            log(MIRLogger.getLogger(), null, param0, param1, param2);
        }
        
        // facility to log with logger (no exception)
        public final void log(final MIRLogger logger, final String param0, final String param1, final String param2)
        {
            log(logger, null, param0, param1, param2);            
        }
        
        // facility to log with exception
        public final void log(final Throwable exception, final String param0, final String param1, final String param2)
        {
            // Uses the logger from MIRLogger.getLogger() with the given exception, which may be
            // null.
            log(MIRLogger.getLogger(), exception, param0, param1, param2);
        }
        
        // facility to generate a message string
        public final String getMessage(final String param0, final String param1, final String param2) 
        {
            // With a base code C, the result starts with "[ETLLIB_C] ", followed by the text with
            // all three arguments merged in.
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] { param0, param1, param2 });
        }
    }
    
    /**
     * Cannot parse a design level expression in \'{0}\'.
     * Parser message: {1}
     * Expression text: {2}
     * This is a design-level error and has no impact on the lineage. While design metadata often contains incomplete expressions, they will often be parsed successfully in the run-time environment where database type and all parameters are resolved.
     * 
     */
    public static final MessageInstance_String_String_String MSG_FAILED_TO_PARSE_DESIGN_EXPRESSION = new MessageInstance_String_String_String(
        "32",                        /* subPrefix */    "MSG_FAILED_TO_PARSE_DESIGN_EXPRESSION",
        /* text         */          "Cannot parse a design level expression in \'{0}\'.\nParser message: {1}\nExpression text: {2}\nThis is a design-level error and has no impact on the lineage. While design metadata often contains incomplete expressions, they will often be parsed successfully in the run-time environment where database type and all parameters are resolved.",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "")
        },
        /* level        */          "DEBUG",
        /* possible causes */     null
    );
    
    /**
     * Unsupported source attribute \'{0}\' in operation defined in {1}
     * 
     */
    public static final MessageInstance_String_String WRN_UNSUPPORTED_SOURCE_COLUMN = new MessageInstance_String_String(
        "33",                        /* subPrefix */    "WRN_UNSUPPORTED_SOURCE_COLUMN",
        /* text         */          "Unsupported source attribute \'{0}\' in operation defined in {1}",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        /* level        */          "WARNING",
        /* possible causes */     null
    );
    
    /**
     * Original expression text is: {0}
     * 
     */
    public static final MessageInstance_String MSG_ORIGINAL_EXPRESSION_TEXT = new MessageInstance_String(
        "34",                        /* subPrefix */    "MSG_ORIGINAL_EXPRESSION_TEXT",
        /* text         */          "Original expression text is: {0}",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "INFO",
        /* possible causes */     null
    );
    
    /**
     * Possible reason for failure to parse the expression above is due to an empty parameter value for \'{0}\'.
     * 
     */
    public static final MessageInstance_String WRN_CANT_PARSE_EMPTY_PARAM = new MessageInstance_String(
        "37",                        /* subPrefix */    "WRN_CANT_PARSE_EMPTY_PARAM",
        /* text         */          "Possible reason for failure to parse the expression above is due to an empty parameter value for \'{0}\'.",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "ERROR",
        /* possible causes */     null
    );
    
    /**
     * Mapping attribute name \'{0}\' is ambiguous in expression for {1}.
     * 
     */
    public static final MessageInstance_String_String WRN_AMBIGOUS_MAPING_ATTRIBUTE_NAME = new MessageInstance_String_String(
        "40",                        /* subPrefix */    "WRN_AMBIGOUS_MAPING_ATTRIBUTE_NAME",
        /* text         */          "Mapping attribute name \'{0}\' is ambiguous in expression for {1}.",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        /* level        */          "WARNING",
        /* possible causes */     null
    );
    
    /**
     * Cannot resolve mapping attribute with name \'{0}\' in expression for {1}.
     * 
     */
    public static final MessageInstance_String_String WRN_MISSING_MAPING_ATTRIBUTE = new MessageInstance_String_String(
        "41",                        /* subPrefix */    "WRN_MISSING_MAPING_ATTRIBUTE",
        /* text         */          "Cannot resolve mapping attribute with name \'{0}\' in expression for {1}.",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        /* level        */          "WARNING",
        /* possible causes */     null
    );
    
    /**
     * Design store \'{0}\' cannot be converted into connection, because connection with the same name already exists.
     * 
     */
    public static final MessageInstance_String WRN_DUPLICATE_DESIGN_CONNECTION = new MessageInstance_String(
        "46",                        /* subPrefix */    "WRN_DUPLICATE_DESIGN_CONNECTION",
        /* text         */          "Design store \'{0}\' cannot be converted into connection, because connection with the same name already exists.",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "WARNING",
        /* possible causes */     null
    );
    
    /**
     * Connection \'{0}\' encountered {1} expression parsing errors.
     * 
     */
    public static final MessageInstance_String_String MSG_PARSE_ERROR = new MessageInstance_String_String(
        "50",                        /* subPrefix */    "MSG_PARSE_ERROR",
        /* text         */          "Connection \'{0}\' encountered {1} expression parsing errors.",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        /* level        */          "ERROR",
        /* possible causes */     null
    );
    
    /**
     * Parameter [{0}] has been found, but with an empty value, this may affect the parsing of expressions where this variable is used.
     * 
     */
    public static final MessageInstance_String MSG_EMPTY_VARIABLE_VALUE = new MessageInstance_String(
        "53",                        /* subPrefix */    "MSG_EMPTY_VARIABLE_VALUE",
        /* text         */          "Parameter [{0}] has been found, but with an empty value, this may affect the parsing of expressions where this variable is used.",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "ERROR",
        /* possible causes */     null
    );
    
    /**
     * Can not complete operation. Encountered exception: {0}
     * 
     */
    public static final MessageInstance_String ERR_ENCOUNTERED_EXCEPTION = new MessageInstance_String(
        "54",                        /* subPrefix */    "ERR_ENCOUNTERED_EXCEPTION",
        /* text         */          "Can not complete operation. Encountered exception: {0}",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "ERROR",
        /* possible causes */     null
    );
    
    /**
     * Unsupported database connection type \'{0}\' was ignored. Default was applied instead.
     * 
     */
    public static final MessageInstance_String WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY = new MessageInstance_String(
        "57",                        /* subPrefix */    "WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY",
        /* text         */          "Unsupported database connection type \'{0}\' was ignored. Default was applied instead.",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "WARNING",
        /* possible causes */     null
    );
    
    /**
     * Cannot parse a expression in \'{0}\'.
     * Parser message: Table name cannot be empty.
     * Expression text: {1}
     * 
     */
    public static final MessageInstance_String_String WRN_CLASSIFIER_NAME_EMPTY = new MessageInstance_String_String(
        "58",                        /* subPrefix */    "WRN_CLASSIFIER_NAME_EMPTY",
        /* text         */          "Cannot parse a expression in \'{0}\'.\nParser message: Table name cannot be empty.\nExpression text: {1}",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        /* level        */          "WARNING",
        /* possible causes */     null
    );
    
    /**
     * Design level parameter [{0}] has been found, but with an empty value, this may affect the parsing of expressions where this variable is used, but will not affect the lineage that is calculated.
     * 
     */
    public static final MessageInstance_String MSG_EMPTY_DESIGN_VARIABLE_VALUE = new MessageInstance_String(
        "59",                        /* subPrefix */    "MSG_EMPTY_DESIGN_VARIABLE_VALUE",
        /* text         */          "Design level parameter [{0}] has been found, but with an empty value, this may affect the parsing of expressions where this variable is used, but will not affect the lineage that is calculated.",
        /* parameters   */          new TextLiteralParameter[] { 
        	new TextLiteralParameter("0","String","")
        },
        /* level        */          "DEBUG",
        /* possible causes */     null
    );
    
    /**
     * Connection: \'{0}\'. Store Type: \'{1}\'. System Type: \'{2}\'.
     * 
     */
    public static final MessageInstance_String_String_String MSG_CONNECTION_DETAILS = new MessageInstance_String_String_String(
        "70",                        /* subPrefix */    "MSG_CONNECTION_DETAILS",
        /* text         */          "Connection: \'{0}\'. Store Type: \'{1}\'. System Type: \'{2}\'.",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "")
        },
        /* level        */          "INFO",
        /* possible causes */     null
    );
    
    /**
     * Fail to create embedding \'{0}\': {1}
     * 
     */
    public static final MessageInstance_String_String ERR_EMBEDING_PROCESS = new MessageInstance_String_String(
        "71",                        /* subPrefix */    "ERR_EMBEDING_PROCESS",
        /* text         */          "Fail to create embedding \'{0}\': {1}",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        /* level        */          "ERROR",
        /* possible causes */     null
    );
    
    /**
     * Fail to create runtime \'{0}\' for embedding \'{1}\'
     * 
     */
    public static final MessageInstance_String_String ERR_RUNTIME_PROCESS = new MessageInstance_String_String(
        "72",                        /* subPrefix */    "ERR_RUNTIME_PROCESS",
        /* text         */          "Fail to create runtime \'{0}\' for embedding \'{1}\'",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        /* level        */          "ERROR",
        /* possible causes */     null
    );
    
    /**
     * Runtime is reused for \'{0}\' using existing \'{1}\' because no parameters changes are detected.
     * 
     */
    public static final MessageInstance_String_String MSG_REUSE_RUNTIME = new MessageInstance_String_String(
        "73",                        /* subPrefix */    "MSG_REUSE_RUNTIME",
        /* text         */          "Runtime is reused for \'{0}\' using existing \'{1}\' because no parameters changes are detected.",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        /* level        */          "DEBUG",
        /* possible causes */     null
    );
    
    /**
     * Processing embedded object \'{0}\' contnent \'{1}\'.
     * 
     */
    public static final MessageInstance_String_String MSG_PROCESS_EMBEDDING_TASK = new MessageInstance_String_String(
        "74",                        /* subPrefix */    "MSG_PROCESS_EMBEDDING_TASK",
        /* text         */          "Processing embedded object \'{0}\' contnent \'{1}\'.",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        /* level        */          "DEBUG",
        /* possible causes */     null
    );
    
    /**
     * Processing executable content: {0}
     * 
     */
    public static final MessageInstance_String MSG_PROCESS_ACTIVITY_TASK = new MessageInstance_String(
        "75",                        /* subPrefix */    "MSG_PROCESS_ACTIVITY_TASK",
        /* text         */          "Processing executable content: {0}",
        /* parameters   */          new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
        },
        /* level        */          "STATUS",
        /* possible causes */     null
    );
    
    /**
     * Static initializers run in textual order, so this block must stay below every constant it
     * adds. Moved above them, each add would store null, because the fields would not yet be
     * assigned. It also relies on ALL_LITERALS, declared at the top, already holding its list.
     */
    static
    {
        // Only constants added here are returned by listAllTextLiterals. A constant that is
        // declared but not added is left out of that list. Keep one add per constant, because an
        // ArrayList accepts a second add of the same object and would list it twice.
        ALL_LITERALS.add(MSG_DBG);
        ALL_LITERALS.add(MSG_UNDEFINED_VARIABLES);
        ALL_LITERALS.add(MSG_UNDEFINED_VARIABLE);
        ALL_LITERALS.add(ERR_UNSUPPORTED_ETL_OBJECT);
        ALL_LITERALS.add(ERR_UNSUPPORTED_MODEL_TYPE);
        ALL_LITERALS.add(ERR_UNSUPPORTED_OPERATION_IN_TRANSFORMATION);
        ALL_LITERALS.add(ERR_UNSUPPORTED_STORE_CONNECTION_TYPE);
        ALL_LITERALS.add(ERR_UNSUPPORTED_EMBEDDING);

        ALL_LITERALS.add(MSG_STARTED_POST_PROCESSOR);
        ALL_LITERALS.add(MSG_GENERATE_RT_TREE);
        ALL_LITERALS.add(LOADING_CONNECTION_MODELS);
        ALL_LITERALS.add(MSG_PROCESS_TRANSFORMATION_TASKS);
        ALL_LITERALS.add(MSG_SUMMARIZE_ACTIVITIES);
        ALL_LITERALS.add(MSG_SAVE_CONNECTION_MODELS);
        ALL_LITERALS.add(MSG_SAVE_DIRECTORY_STRUCTURE);
        ALL_LITERALS.add(MSG_PROCESS_DESIGN_TASK);
        ALL_LITERALS.add(MSG_PROCESS_RT_TASK);
        ALL_LITERALS.add(MSG_FAILED_TO_PARSE_DESIGN_EXPRESSION);
        ALL_LITERALS.add(WRN_UNSUPPORTED_SOURCE_COLUMN);
        ALL_LITERALS.add(MSG_ORIGINAL_EXPRESSION_TEXT);
        ALL_LITERALS.add(WRN_CANT_PARSE_EMPTY_PARAM);
        ALL_LITERALS.add(WRN_AMBIGOUS_MAPING_ATTRIBUTE_NAME);
        ALL_LITERALS.add(WRN_MISSING_MAPING_ATTRIBUTE);
        ALL_LITERALS.add(WRN_DUPLICATE_DESIGN_CONNECTION);
        ALL_LITERALS.add(MSG_PARSE_ERROR);
        ALL_LITERALS.add(MSG_EMPTY_VARIABLE_VALUE);
        ALL_LITERALS.add(ERR_ENCOUNTERED_EXCEPTION);
        ALL_LITERALS.add(WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY);
        ALL_LITERALS.add(WRN_CLASSIFIER_NAME_EMPTY);
        ALL_LITERALS.add(MSG_EMPTY_DESIGN_VARIABLE_VALUE);
        ALL_LITERALS.add(MSG_CONNECTION_DETAILS);
        ALL_LITERALS.add(ERR_EMBEDING_PROCESS);
        ALL_LITERALS.add(ERR_RUNTIME_PROCESS);
        ALL_LITERALS.add(MSG_REUSE_RUNTIME);
        ALL_LITERALS.add(MSG_PROCESS_EMBEDDING_TASK);
        ALL_LITERALS.add(MSG_PROCESS_ACTIVITY_TASK);
        
        // This runs last in class initialization, after every add above, so this instance, which
        // is not kept, sees the complete list through listAllTextLiterals. Moved above the adds,
        // it would see only part of the literals, or none.
        new ETLLIB().loadLocalizations();
    }
    
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        // This returns the shared list itself, not a copy, so a caller that adds or removes
        // entries changes what every ETLLIB instance reports.
        return ALL_LITERALS;
    }
}

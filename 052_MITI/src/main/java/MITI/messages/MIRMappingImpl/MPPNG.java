/*
 * Defines the message catalogue for the mapping module. Each message is a constant that holds a
 * numeric code, a symbolic name, a template with numbered placeholders, and a severity level. Four
 * nested classes cover templates that take zero, one, two or three String arguments. Each class
 * formats the text, builds a LogEvent from it and sends that event to a logger. A static block
 * registers every constant in one shared list and then loads localizations through a throwaway
 * instance. Callers pick the constant that fits and call log, getMessage or toString with exactly
 * the arguments its class demands.
 */
package MITI.messages.MIRMappingImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Collection of all MPPNG text literals. The constants are static, so the class works as a
 * namespace. Instances exist only so the collection's instance methods can reach the shared
 * prefix, document id and literal list.
 */
public class MPPNG extends TextLiteralsCollection {

    /**
     * All literal constants get stored into this collection.
     */
    private static final java.util.ArrayList<TextLiteral> ALL_LITERALS = new java.util.ArrayList<TextLiteral>();
    
    /**
     * Prefix for the global codes of this collection. The nested getGlobalCode methods write
     * "MPPNG" as a literal instead of reading this field. If the prefix is renamed, every one of
     * those copies must change with it, or codes and prefix will disagree.
     */
    private static final String PREFIX = "MPPNG";
    
    /**
     * Static access to the prefix, so it can be read without an instance. getPrefix below
     * delegates here, which keeps both paths returning the same value.
     */
    public static String prefix()
    {
        return PREFIX;
    }
    
    /**
     * Instance form of prefix() for callers that only hold a TextLiteralsCollection reference; it
     * returns the same constant as the static method.
     */
    public String getPrefix()
    {
        return prefix();
    }
    
    /**
     * Identifier of the document this collection belongs to. It is a fixed string that matches the
     * last segment of the package name.
     */
    protected String getDocumentId()
    {
        return "MIRMappingImpl";
    }

    /**
     * Message type whose template has one placeholder, {0}. Every formatting and logging method
     * takes exactly one String. Numeric values such as line counts must be converted to text by
     * the caller first.
     */
    public static class MessageInstance_String extends MessageLiteral {

        public MessageInstance_String(String code, String message, String text,
                TextLiteralParameter[] parameters, String level,
                PossibleCause[] possibleCauses) {
            super(code, message, text, parameters, level, possibleCauses);
        }
        
        /**
         * Qualifies the inherited code with the collection prefix and an underscore. For example,
         * if the inherited code of MSG_CSV_READ is "15", the result is "MPPNG_15". This global
         * code is what LogEvent and getMessage carry, so it must stay unique across collections.
         */
        public String getGlobalCode()
        {
            return "MPPNG" + "_" + super.getGlobalCode();
        }
        
        /**
         * Returns the filled-in text with no code prefix. This is an overload taking one argument,
         * so it is not used by implicit string conversion; callers must call it explicitly to get
         * formatted text.
         */
        public final String toString(String p0)
        {
            return this.createParameterizedText(new String[] {p0});
        }
        
        /**
         * Builds a log event from the formatted text, this literal's level and its global code.
         * The raw argument is also attached separately, so consumers of the event can read the
         * parameter without parsing the message.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String p0)
        {
            String formattedMessage = this.createParameterizedText(new String[] {p0});
            LogEvent le = new LogEvent(formattedMessage, this.getLevel(),
                    this.getGlobalCode(), null);
            // Stores the unformatted argument in a fresh one-element array, in the same position
            // as the {0} placeholder it fills.
            le.setParameters(new String[] {p0});
            // A null throwable is allowed and simply means no stack trace is attached; every
            // overload without a Throwable passes null through this path.
            if (throwable != null)
                le.setStackTrace(throwable);
            return le;
        }
        
        /**
         * Central logging path for this type. Every other log overload ends here, so any change to
         * how events are built or sent belongs in generateLogEvent or this method.
         */
        public final void log(MIRLogger logger, Throwable throwable, String p0)
        {
            logger.log(this.generateLogEvent(throwable, p0));
        }
        
        /**
         * Uses the logger returned by MIRLogger.getLogger() and no throwable; it is the shortest
         * form for plain status or warning output.
         */
        public final void log(String p0)
        {
            this.log(MIRLogger.getLogger(), null, p0);
        }
        
        /**
         * Sends to a caller-chosen logger without a stack trace, by passing null as the throwable.
         */
        public final void log(MIRLogger logger, String p0)
        {
            this.log(logger, null, p0);
        }
        
        /**
         * Sends to the logger from MIRLogger.getLogger() with the given throwable, whose stack
         * trace is then attached to the event.
         */
        public final void log(Throwable throwable, String p0)
        {
            this.log(MIRLogger.getLogger(), throwable, p0);
        }
        
        /**
         * Formats the text and prefixes it with the bracketed global code. For example,
         * WRN_MAPPING_EXISTS.getMessage("Sales") gives "[MPPNG_21] Mapping 'Sales' already exists.
         * It will not be imported." when the inherited code is "21".
         */
        public final String getMessage(String p0)
        {
            String formattedMessage = this.createParameterizedText(new String[] {p0});
            return "["+this.getGlobalCode()+"] "+formattedMessage;
        }
                
    }
    
    /** 
     * MSG_CREATING_PHYSICAL_MAPPING. Creating data mapping design '{0}'.<br/><br/> 
     */
    public static final MessageInstance_String MSG_CREATING_PHYSICAL_MAPPING = 
        new MessageInstance_String(
        "1", 
        "MSG_CREATING_PHYSICAL_MAPPING", 
        "Creating data mapping design '{0}'.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "STATUS",
        null
    );

    /** 
     * MSG_GENERATING_PHYSICAL_MAPPING. Generating data mapping design from the data mapping specification '{0}'.<br/><br/> 
     */
    public static final MessageInstance_String MSG_GENERATING_PHYSICAL_MAPPING = 
        new MessageInstance_String(
        "2", 
        "MSG_GENERATING_PHYSICAL_MAPPING", 
        "Generating data mapping design from the data mapping specification '{0}'.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "STATUS",
        null
    );

    /** 
     * WRN_CANNOT_IDENTIFY_COLUMN. Cannot identify a column by path '{0}'.<br/><br/> 
     */
    public static final MessageInstance_String WRN_CANNOT_IDENTIFY_COLUMN = 
        new MessageInstance_String(
        "3", 
        "WRN_CANNOT_IDENTIFY_COLUMN", 
        "Cannot identify a column by path '{0}'.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "WARNING",
        null
    );

    
    /**
     * Message type whose template has no placeholders. Its constants are declared with a null
     * parameter array, and its formatting calls pass an empty argument array.
     */
    public static class MessageInstance extends MessageLiteral
    {

        public MessageInstance(String code, String message, String text,
                TextLiteralParameter[] parameters, String level,
                PossibleCause[] possibleCauses) {
            super(code, message, text, parameters, level, possibleCauses);
        }
        
        public String getGlobalCode()
        {
            return "MPPNG" + "_" + super.getGlobalCode();
        }
        
        /**
         * Unlike the parameterized classes, this no-argument override replaces toString, so string
         * concatenation or printing of these constants yields the formatted message text. Being
         * final, it cannot be changed by subclasses.
         */
        public final String toString()
        {
            return this.createParameterizedText(new String[] {});
        }
        
        /**
         * Same construction as the parameterized versions except that setParameters is never
         * called, because there are no arguments to record on the event.
         */
        public final LogEvent generateLogEvent(Throwable throwable)
        {
            String formattedMessage = this.createParameterizedText(new String[] {});
            LogEvent le = new LogEvent(formattedMessage, this.getLevel(),
                    this.getGlobalCode(), null);
            if (throwable != null)
                le.setStackTrace(throwable);
            return le;
        }
        
        public final void log(MIRLogger logger, Throwable throwable)
        {
            logger.log(this.generateLogEvent(throwable));
        }
        
        /**
         * Logs at this literal's level to the logger from MIRLogger.getLogger(), with no stack
         * trace. For example, ERR_NO_MAPPING_TO_IMPORT.log() emits an ERROR event.
         */
        public final void log()
        {
            this.log(MIRLogger.getLogger(), null);
        }
        
        public final void log(MIRLogger logger)
        {
            this.log(logger, null);
        }
        
        public final void log(Throwable throwable)
        {
            this.log(MIRLogger.getLogger(), throwable);
        }
        
        /**
         * Returns the fixed text behind the bracketed global code. For example,
         * WRN_COMPLEX_JOIN.getMessage() gives "[MPPNG_26] Cannot import a join that references
         * more than two columns." when the inherited code is "26".
         */
        public final String getMessage()
        {
            String formattedMessage = this.createParameterizedText(new String[] {});
            return "["+this.getGlobalCode()+"] "+formattedMessage;
        }
        
    }

     /** 
     * ERR_LM_CANNOT_EDIT_CONNECTION. Cannot edit connections for the data mapping specification that is used to document data mapping designs.<br/><br/> 
     */
    public static final MessageInstance ERR_LM_CANNOT_EDIT_CONNECTION = 
        new MessageInstance(
        "4", 
        "ERR_LM_CANNOT_EDIT_CONNECTION", 
        "Cannot edit connections for the data mapping specification that is used to document data mapping designs.", 
        null, 
        "ERROR",
        null
    );


    /** 
     * ERR_LIGHTWEIGHT_MODEL. Lightweight models cannot be used in the current mapping.<br/><br/> 
     */
    public static final MessageInstance ERR_LIGHTWEIGHT_MODEL = 
        new MessageInstance(
        "5", 
        "ERR_LIGHTWEIGHT_MODEL", 
        "Lightweight models cannot be used in the current mapping.", 
        null, 
        "ERROR",
        null
    );


    /** 
     * ERR_CSV_CANNOT_IMPORT. CSV file cannot be imported into a Semantic Mapping that doesn't have either source or destination model resolved.<br/><br/> 
     */
    public static final MessageInstance ERR_CSV_CANNOT_IMPORT = 
        new MessageInstance(
        "6", 
        "ERR_CSV_CANNOT_IMPORT", 
        "CSV file cannot be imported into a Semantic Mapping that doesn't have either source or destination model resolved.", 
        null, 
        "ERROR",
        null
    );


    /** 
     * ERR_CSV_CANNOT_EXPORT. Mapping model that has unresolved either source or destination connection cannot be exported into a CSV file.<br/><br/> 
     */
    public static final MessageInstance ERR_CSV_CANNOT_EXPORT = 
        new MessageInstance(
        "7", 
        "ERR_CSV_CANNOT_EXPORT", 
        "Mapping model that has unresolved either source or destination connection cannot be exported into a CSV file.", 
        null, 
        "ERROR",
        null
    );


    /**
     * Message type with two placeholders, {0} and {1}. Argument order matters: p0 fills {0} and p1
     * fills {1}, whatever order they appear in the template text.
     */
    public static class MessageInstance_String_String extends MessageLiteral {

        public MessageInstance_String_String(String code, String message, String text,
                TextLiteralParameter[] parameters, String level,
                PossibleCause[] possibleCauses) {
            super(code, message, text, parameters, level, possibleCauses);
        }
        
        public String getGlobalCode()
        {
            return "MPPNG" + "_" + super.getGlobalCode();
        }
        
        public final String toString(String p0, String p1)
        {
            return this.createParameterizedText(new String[] {p0,p1});
        }
        
        /**
         * Formats with both arguments and records them as a two-element parameter array in the
         * same order. The throwable may be null, in which case no stack trace is attached.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String p0, String p1)
        {
            String formattedMessage = this.createParameterizedText(new String[] {p0,p1});
            LogEvent le = new LogEvent(formattedMessage, this.getLevel(),
                    this.getGlobalCode(), null);
            // Records both raw arguments in placeholder order, so index 0 always matches {0} and
            // index 1 matches {1}.
            le.setParameters(new String[] {p0,p1});
            if (throwable != null)
                le.setStackTrace(throwable);
            return le;
        }
        
        public final void log(MIRLogger logger, Throwable throwable, String p0, String p1)
        {
            logger.log(this.generateLogEvent(throwable, p0, p1));
        }
        
        public final void log(String p0, String p1)
        {
            this.log(MIRLogger.getLogger(), null, p0, p1);
        }
        
        public final void log(MIRLogger logger, String p0, String p1)
        {
            this.log(logger, null, p0, p1);
        }
        
        public final void log(Throwable throwable, String p0, String p1)
        {
            this.log(MIRLogger.getLogger(), throwable, p0, p1);
        }
        
        /**
         * Some templates join placeholders with no separator. For example,
         * ERR_CANNOT_RETREIVE_HASH.getMessage("T", "1") gives "[MPPNG_16] Cannot retrieve hash for
         * object T1." when the code is "16". Callers that need spacing must put it inside the
         * arguments themselves.
         */
        public final String getMessage(String p0, String p1)
        {
            String formattedMessage = this.createParameterizedText(new String[] {p0,p1});
            return "["+this.getGlobalCode()+"] "+formattedMessage;
        }
                
    }

    /** 
     * WRN_CSV_CANNOT_RESOLVE_SRC. {0}Cannot resolve a source object identified as: {1}<br/><br/> 
     */
    public static final MessageInstance_String_String WRN_CSV_CANNOT_RESOLVE_SRC = 
        new MessageInstance_String_String(
        "8", 
        "WRN_CSV_CANNOT_RESOLVE_SRC", 
        "{0}Cannot resolve a source object identified as: {1}", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")
,new TextLiteralParameter("1", "String","")}, 
        "WARNING",
        null
    );

    /** 
     * WRN_CSV_CANNOT_RESOLVE_DST. {0}Cannot resolve a destination object identified as: {1}<br/><br/> 
     */
    public static final MessageInstance_String_String WRN_CSV_CANNOT_RESOLVE_DST = 
        new MessageInstance_String_String(
        "9", 
        "WRN_CSV_CANNOT_RESOLVE_DST", 
        "{0}Cannot resolve a destination object identified as: {1}", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")
,new TextLiteralParameter("1", "String","")}, 
        "WARNING",
        null
    );

    /** 
     * ERR_NOT_MAPPING_OBJECT. Object with id '{0}' is not editable or not supported.<br/><br/> 
     */
    public static final MessageInstance_String ERR_NOT_MAPPING_OBJECT = 
        new MessageInstance_String(
        "10", 
        "ERR_NOT_MAPPING_OBJECT", 
        "Object with id '{0}' is not editable or not supported.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "ERROR",
        null
    );

    /** 
     * ERR_NOT_MAPPING_ATTRIBUTE. Attribute id '{0}' for Object '{1}' is not editable or not supported.<br/><br/> 
     */
    public static final MessageInstance_String_String ERR_NOT_MAPPING_ATTRIBUTE = 
        new MessageInstance_String_String(
        "11", 
        "ERR_NOT_MAPPING_ATTRIBUTE", 
        "Attribute id '{0}' for Object '{1}' is not editable or not supported.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")
,new TextLiteralParameter("1", "String","")}, 
        "ERROR",
        null
    );

    /**
     * Message type with three placeholders. The only constant of this type, ERR_RECURSIVE_MOVE,
     * uses them out of order ({0}, then {2}, then {1}), so arguments must be passed by placeholder
     * index, not by reading position in the sentence.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {

        public MessageInstance_String_String_String(String code, String message, String text,
                TextLiteralParameter[] parameters, String level,
                PossibleCause[] possibleCauses) {
            super(code, message, text, parameters, level, possibleCauses);
        }
        
        public String getGlobalCode()
        {
            return "MPPNG" + "_" + super.getGlobalCode();
        }
        
        public final String toString(String p0, String p1, String p2)
        {
            return this.createParameterizedText(new String[] {p0,p1,p2});
        }
        
        /**
         * Formats with all three arguments and attaches them as a three-element parameter array.
         * The level and global code come from the literal, and a stack trace is added only when
         * the throwable is non-null.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String p0, String p1, String p2)
        {
            String formattedMessage = this.createParameterizedText(new String[] {p0,p1,p2});
            LogEvent le = new LogEvent(formattedMessage, this.getLevel(),
                    this.getGlobalCode(), null);
            le.setParameters(new String[] {p0,p1,p2});
            if (throwable != null)
                le.setStackTrace(throwable);
            return le;
        }
        
        public final void log(MIRLogger logger, Throwable throwable, String p0, String p1, String p2)
        {
            logger.log(this.generateLogEvent(throwable, p0, p1, p2));
        }
        
        public final void log(String p0, String p1, String p2)
        {
            this.log(MIRLogger.getLogger(), null, p0, p1, p2);
        }
        
        public final void log(MIRLogger logger, String p0, String p1, String p2)
        {
            this.log(logger, null, p0, p1, p2);
        }
        
        public final void log(Throwable throwable, String p0, String p1, String p2)
        {
            this.log(MIRLogger.getLogger(), throwable, p0, p1, p2);
        }
        
        /**
         * Traced with ERR_RECURSIVE_MOVE: getMessage("Folder", "id7", "Sales") gives "[MPPNG_12]
         * Folder 'Sales' ('id7') produces recursive link.", because p2 lands in the first quotes
         * and p1 in the parentheses.
         */
        public final String getMessage(String p0, String p1, String p2)
        {
            String formattedMessage = this.createParameterizedText(new String[] {p0,p1,p2});
            return "["+this.getGlobalCode()+"] "+formattedMessage;
        }
                
    }

    /** 
     * ERR_RECURSIVE_MOVE. {0} '{2}' ('{1}') produces recursive link.<br/><br/> 
     */
    public static final MessageInstance_String_String_String ERR_RECURSIVE_MOVE = 
        new MessageInstance_String_String_String(
        "12", 
        "ERR_RECURSIVE_MOVE", 
        "{0} '{2}' ('{1}') produces recursive link.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")
,new TextLiteralParameter("1", "String","")
,new TextLiteralParameter("2", "String","")}, 
        "ERROR",
        null
    );

    /** 
     * MSG_CSV_PROCESSING. Start Processing {0} link(s).<br/><br/> 
     */
    public static final MessageInstance_String MSG_CSV_PROCESSING = 
        new MessageInstance_String(
        "13", 
        "MSG_CSV_PROCESSING", 
        "Start Processing {0} link(s).", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "STATUS",
        null
    );

    /** 
     * MSG_CSV_PROCESSED. Processed {0} link(s).<br/><br/> 
     */
    public static final MessageInstance_String MSG_CSV_PROCESSED = 
        new MessageInstance_String(
        "14", 
        "MSG_CSV_PROCESSED", 
        "Processed {0} link(s).", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "STATUS",
        null
    );

    /** 
     * MSG_CSV_READ. Read {0} line(s).<br/><br/> 
     */
    public static final MessageInstance_String MSG_CSV_READ = 
        new MessageInstance_String(
        "15", 
        "MSG_CSV_READ", 
        "Read {0} line(s).", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "STATUS",
        null
    );

    /** 
     * ERR_CANNOT_RETREIVE_HASH. Cannot retrieve hash for object {0}{1}.<br/><br/> 
     */
    public static final MessageInstance_String_String ERR_CANNOT_RETREIVE_HASH = 
        new MessageInstance_String_String(
        "16", 
        "ERR_CANNOT_RETREIVE_HASH", 
        "Cannot retrieve hash for object {0}{1}.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")
,new TextLiteralParameter("1", "String","")}, 
        "ERROR",
        null
    );

    /** 
     * MSG_CONVERTING_LINKS. Start Processing {0} link(s).<br/><br/> 
     */
    public static final MessageInstance_String MSG_CONVERTING_LINKS = 
        new MessageInstance_String(
        "17", 
        "MSG_CONVERTING_LINKS", 
        "Start Processing {0} link(s).", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "STATUS",
        null
    );

    /** 
     * MSG_CONVERTING_NAME. The name of the newely created mapping is: '{0}'.<br/><br/> 
     */
    public static final MessageInstance_String MSG_CONVERTING_NAME = 
        new MessageInstance_String(
        "18", 
        "MSG_CONVERTING_NAME", 
        "The name of the newely created mapping is: '{0}'.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "STATUS",
        null
    );

    /** 
     * WRN_CONVERTING_CORRUPTED_LINK. One of the end of the link between '{0}' and '{1}' cannot be resolved. The semantic link will not be created.<br/><br/> 
     */
    public static final MessageInstance_String_String WRN_CONVERTING_CORRUPTED_LINK = 
        new MessageInstance_String_String(
        "19", 
        "WRN_CONVERTING_CORRUPTED_LINK", 
        "One of the end of the link between '{0}' and '{1}' cannot be resolved. The semantic link will not be created.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")
,new TextLiteralParameter("1", "String","")}, 
        "WARNING",
        null
    );

    /** 
     * WRN_UNRESOLVED_CONNECTION. Cannot resolve connection '{0}'. Mapping '{1}' will not be imported.<br/><br/> 
     */
    public static final MessageInstance_String_String WRN_UNRESOLVED_CONNECTION = 
        new MessageInstance_String_String(
        "20", 
        "WRN_UNRESOLVED_CONNECTION", 
        "Cannot resolve connection '{0}'. Mapping '{1}' will not be imported.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")
,new TextLiteralParameter("1", "String","")}, 
        "WARNING",
        null
    );

    /** 
     * WRN_MAPPING_EXISTS. Mapping '{0}' already exists. It will not be imported.<br/><br/> 
     */
    public static final MessageInstance_String WRN_MAPPING_EXISTS = 
        new MessageInstance_String(
        "21", 
        "WRN_MAPPING_EXISTS", 
        "Mapping '{0}' already exists. It will not be imported.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "WARNING",
        null
    );

    /** 
     * WRN_CONFIGURATION_NAME_COLLISION. Context configuration contains multiple models with named '{0}'. It may lead to the unexpected results.<br/><br/> 
     */
    public static final MessageInstance_String WRN_CONFIGURATION_NAME_COLLISION = 
        new MessageInstance_String(
        "22", 
        "WRN_CONFIGURATION_NAME_COLLISION", 
        "Context configuration contains multiple models with named '{0}'. It may lead to the unexpected results.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "WARNING",
        null
    );

    /** 
     * ERR_NO_MAPPING_TO_IMPORT. Imported metadata does not have any data mappings. There is nothing to import.<br/><br/> 
     */
    public static final MessageInstance ERR_NO_MAPPING_TO_IMPORT = 
        new MessageInstance(
        "23", 
        "ERR_NO_MAPPING_TO_IMPORT", 
        "Imported metadata does not have any data mappings. There is nothing to import.", 
        null, 
        "ERROR",
        null
    );

    /** 
     * WRN_MAPPING_EMPTY. Mapping '{0}' is empty. It will not be imported.<br/><br/> 
     */
    public static final MessageInstance_String WRN_MAPPING_EMPTY = 
        new MessageInstance_String(
        "24", 
        "WRN_MAPPING_EMPTY", 
        "Mapping '{0}' is empty. It will not be imported.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "WARNING",
        null
    );

    /** 
     * STS_CREATING_MAPPING. Creating mapping {0}.<br/><br/> 
     */
    public static final MessageInstance_String STS_CREATING_MAPPING = 
        new MessageInstance_String(
        "25", 
        "STS_CREATING_MAPPING", 
        "Creating mapping {0}.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "STATUS",
        null
    );

    /** 
     * WRN_COMPLEX_JOIN. Cannot import a join that references more than two columns.<br/><br/> 
     */
    public static final MessageInstance WRN_COMPLEX_JOIN = 
        new MessageInstance(
        "26", 
        "WRN_COMPLEX_JOIN", 
        "Cannot import a join that references more than two columns.", 
        null, 
        "WARNING",
        null
    );

    /** 
     * WRN_FAILED_IMPORT_MAPPING. Failed to import the mapping due to the following error: '{0}'.<br/><br/> 
     */
    public static final MessageInstance_String WRN_FAILED_IMPORT_MAPPING = 
        new MessageInstance_String(
        "27", 
        "WRN_FAILED_IMPORT_MAPPING", 
        "Failed to import the mapping due to the following error: '{0}'.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")}, 
        "WARNING",
        null
    );

    /** 
     * DBG_ERROR. Error: '{0}': {1}.<br/><br/> 
     */
    public static final MessageInstance_String_String DBG_ERROR = 
        new MessageInstance_String_String(
        "28", 
        "DBG_ERROR", 
        "Error: '{0}': {1}.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")
,new TextLiteralParameter("1", "String","")}, 
        "DEBUG",
        null
    );

    /** 
     * WRN_INCONSISTENT_JOIN. One of the joins uses columns from more than two tables. It is not supported and such a join will not be imported.<br/><br/> 
     */
    public static final MessageInstance WRN_INCONSISTENT_JOIN = 
        new MessageInstance(
        "29", 
        "WRN_INCONSISTENT_JOIN", 
        "One of the joins uses columns from more than two tables. It is not supported and such a join will not be imported.", 
        null, 
        "WARNING",
        null
    );

    /** 
     * WRN_BULKMAPPING_CORRUPTED. Bulk mapping cannot contain more than one pair of the source and destination packages.<br/><br/> 
     */
    public static final MessageInstance WRN_BULKMAPPING_CORRUPTED = 
        new MessageInstance(
        "30", 
        "WRN_BULKMAPPING_CORRUPTED", 
        "Bulk mapping cannot contain more than one pair of the source and destination packages.", 
        null, 
        "WARNING",
        null
    );

    /** 
     * ERR_CONFIGURATION_READONLY. Configuration '{0}' that uses logical Mapping '{1}' is marked as read only. Please either enable it for being edited or remove the dependency.<br/><br/> 
     */
    public static final MessageInstance_String_String ERR_CONFIGURATION_READONLY = 
        new MessageInstance_String_String(
        "31", 
        "ERR_CONFIGURATION_READONLY", 
        "Configuration '{0}' that uses logical Mapping '{1}' is marked as read only. Please either enable it for being edited or remove the dependency.", 
        new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")
,new TextLiteralParameter("1", "String","")}, 
        "ERROR",
        null
    );


    
    static {
        // Static initializers run in textual order. ALL_LITERALS and every constant above are
        // already set when this block runs. A constant declared below this block would still be
        // null when added here, so new literals must be declared above it and then registered.
        ALL_LITERALS.add(MSG_CREATING_PHYSICAL_MAPPING);
        ALL_LITERALS.add(MSG_GENERATING_PHYSICAL_MAPPING);
        ALL_LITERALS.add(WRN_CANNOT_IDENTIFY_COLUMN);
        ALL_LITERALS.add(ERR_LM_CANNOT_EDIT_CONNECTION);
        ALL_LITERALS.add(ERR_LIGHTWEIGHT_MODEL);
        ALL_LITERALS.add(ERR_CSV_CANNOT_IMPORT);
        ALL_LITERALS.add(ERR_CSV_CANNOT_EXPORT);
        ALL_LITERALS.add(WRN_CSV_CANNOT_RESOLVE_SRC);
        ALL_LITERALS.add(WRN_CSV_CANNOT_RESOLVE_DST);
        ALL_LITERALS.add(ERR_NOT_MAPPING_OBJECT);
        ALL_LITERALS.add(ERR_NOT_MAPPING_ATTRIBUTE);
        ALL_LITERALS.add(ERR_RECURSIVE_MOVE);
        ALL_LITERALS.add(MSG_CSV_PROCESSING);
        ALL_LITERALS.add(MSG_CSV_PROCESSED);
        ALL_LITERALS.add(MSG_CSV_READ);
        ALL_LITERALS.add(ERR_CANNOT_RETREIVE_HASH);
        ALL_LITERALS.add(MSG_CONVERTING_LINKS);
        ALL_LITERALS.add(MSG_CONVERTING_NAME);
        ALL_LITERALS.add(WRN_CONVERTING_CORRUPTED_LINK);
        ALL_LITERALS.add(WRN_UNRESOLVED_CONNECTION);
        ALL_LITERALS.add(WRN_MAPPING_EXISTS);
        ALL_LITERALS.add(WRN_CONFIGURATION_NAME_COLLISION);
        ALL_LITERALS.add(ERR_NO_MAPPING_TO_IMPORT);
        ALL_LITERALS.add(WRN_MAPPING_EMPTY);
        ALL_LITERALS.add(STS_CREATING_MAPPING);
        ALL_LITERALS.add(WRN_COMPLEX_JOIN);
        ALL_LITERALS.add(WRN_FAILED_IMPORT_MAPPING);
        ALL_LITERALS.add(DBG_ERROR);
        ALL_LITERALS.add(WRN_INCONSISTENT_JOIN);
        ALL_LITERALS.add(WRN_BULKMAPPING_CORRUPTED);
        // The registered codes run from "1" to "31" without gaps or repeats, and each constant is
        // added once. A new literal would take code "32" and must get its own add line here, or it
        // will not be listed or localized.
        ALL_LITERALS.add(ERR_CONFIGURATION_READONLY);
        // Load localizations for the registered literals.
        (new MPPNG()).loadLocalizations();
    }
    
    /**
     * Returns the shared static list itself rather than a copy. Every MPPNG instance, including
     * the one used for localization, sees the same 31 registered literals, and any change made
     * through the returned reference affects them all.
     */
    protected java.util.ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
}

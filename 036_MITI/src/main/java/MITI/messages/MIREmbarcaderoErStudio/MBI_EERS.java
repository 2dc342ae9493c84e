/*
 * Declares the localizable texts for the Embarcadero ER/Studio DM1 import: the bridge description,
 * the import options with their enumerated choices and defaults, and the numbered log messages.
 * Every literal is a static constant, and the static block at the end adds each one to one shared
 * list that listAllTextLiterals returns, then loads localizations. Messages are grouped into four
 * nested classes by how many String arguments their text takes, from none to three. In each class,
 * toString, getMessage, generateLogEvent and the log overloads all build their text through
 * createParameterizedText. Every global code carries the MBI_EERS prefix.
 */
package MITI.messages.MIREmbarcaderoErStudio;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Holds only static literals and reports them through the TextLiteralsCollection hooks getPrefix,
 * getDocumentId and listAllTextLiterals, so an instance has no state of its own.
 */
public class MBI_EERS extends TextLiteralsCollection
{

    /**
     * Registry shared by every instance. It is declared before all the literal fields, so static
     * initialization creates it first and it is not null when the static block at the end fills
     * it.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS =
        new ArrayList<TextLiteral>();

    /**
     * Prefix placed in front of every message's global code and returned by both prefix() and
     * getPrefix().
     */
    private static final String PREFIX= "MBI_EERS";

    /**
     * Static form of getPrefix, so callers can read the prefix without creating an instance.
     */
    public static String prefix()
    {
        return PREFIX;
    }

	public String getPrefix()
    {
        return PREFIX;
    }

    /**
     * Fixed identifier for this collection. It differs from PREFIX and is returned unchanged for
     * every instance.
     */
    protected String getDocumentId()
    {
        return "MIREmbarcaderoErStudioImport";
    }

    /**
     * Plain text literal with no arguments. It is used for the bridge description and for option
     * defaults, all of which pass null parameters.
     */
    public static class TextInstance extends ParameterizedTextLiteral
    {
        
        public TextInstance(String key, String id, String text, TextLiteralParameter[] parameters)
        {
            
            super(key, id, text, parameters);
        }

        /**
         * Passes an empty argument array, so the result is the stored text with nothing
         * substituted. It is final, so subclasses cannot change how these texts print.
         */
        public final String toString()
        {
            
            return createParameterizedText(new String[]{});
        }

     
    }

    /**
     * Description of the bridge itself. Like every constant below, it has effect only once the
     * static block registers it.
     */
    public static final TextInstance BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT_DESCRIPTION=new TextInstance("EmbarcaderoErStudioImportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT_DESCRIPTION", "This bridge imports an Embarcadero ER/Studio DM1 file.", null);
    /**
     * Default for the file option is an empty text, meaning no file is preset.
     */
    public static final TextInstance BP_FILE_DEFAULT=new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
    /**
     * File-typed option. The null argument means it has no enumeration, and BP_FILE_DEFAULT
     * supplies its default.
     */
    public static final BridgeOptionLiteral BP_FILE=new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "Specify the DM1 file to import.",  null, BP_FILE_DEFAULT );
    /**
     * Each enumeration choice has a TextLiteral paired with an int constant. The int is the
     * choice's index in the BP_MODEL_SELECTION_ENUM array: logical is 0, physical is 1 and all
     * models is 2.
     */
    public static final TextLiteral BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL=new TextLiteral("Logical model", "BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL", "Logical model");
    public static final int _BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL=0;
    public static final TextLiteral BP_MODEL_SELECTION_ENUM_PHYSICAL_MODEL=new TextLiteral("Physical model", "BP_MODEL_SELECTION_ENUM_PHYSICAL_MODEL", "Physical model");
    public static final int _BP_MODEL_SELECTION_ENUM_PHYSICAL_MODEL=1;
    public static final TextLiteral BP_MODEL_SELECTION_ENUM_ALL_MODELS=new TextLiteral("All models", "BP_MODEL_SELECTION_ENUM_ALL_MODELS", "All models");
    public static final int _BP_MODEL_SELECTION_ENUM_ALL_MODELS=2;
    /**
     * The order of this array must match the int constants above. Swapping two entries would make
     * _BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL (0) point at a different choice.
     */
    public static final BridgeOptionEnumerationLiteral BP_MODEL_SELECTION_ENUM=new BridgeOptionEnumerationLiteral("BP_MODEL_SELECTION_ENUM", "BP_MODEL_SELECTION_ENUM", "", new TextLiteral[]{BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL, BP_MODEL_SELECTION_ENUM_PHYSICAL_MODEL, BP_MODEL_SELECTION_ENUM_ALL_MODELS});
    /**
     * Enumerated option. The last argument sets the default to the logical-model literal, which
     * matches the "(Default)" marker in its help text.
     */
    public static final BridgeOptionLiteral BP_MODEL_SELECTION=new BridgeOptionLiteral("BP_MODEL_SELECTION", "BP_MODEL_SELECTION", "Model selection", "Model selection", "Enumerated", "DM1 files are composed of multiple independent models.  Select which model the bridge should import:\n\n'All models' - The logical and physical models are imported.\n'Logical model' - The logical model is imported. (Default)\n'Physical model' - A physical model is imported. Use the parameter 'Physical model name' to select which one.\n\nNote - Selecting 'All models' means that the bridge will create a multi-model construct which is not compatible with many data modeling and design tools. Please only use this option if one intends to load the result in a tool which can consume it. ",  BP_MODEL_SELECTION_ENUM,  BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL );
    /**
     * Empty default for the physical model name. Its help text ties it to 'Model selection' being
     * 'Physical model'.
     */
    public static final TextInstance BP_PHYSICAL_MODEL_NAME_DEFAULT=new TextInstance("BP_PHYSICAL_MODEL_NAME_DEFAULT", "BP_PHYSICAL_MODEL_NAME_DEFAULT", "", null);
    public static final BridgeOptionLiteral BP_PHYSICAL_MODEL_NAME=new BridgeOptionLiteral("BP_PHYSICAL_MODEL_NAME", "BP_PHYSICAL_MODEL_NAME", "Physical model name", "Physical model name", "String", "DM1 files are composed of multiple independent models.  To choose which physical model should be imported, set the parameter 'Model selection' to 'Physical model', and enter the name of the physical model to import in this parameter.",  null, BP_PHYSICAL_MODEL_NAME_DEFAULT );
    /**
     * The four UDP choices follow the same scheme as model selection, with indexes 0 to 3 in array
     * order. The double underscore in the longer names stands for the comma in the display text.
     */
    public static final TextLiteral BP_IMPORT_UDPS_ENUM_AS_METADATA=new TextLiteral("As metadata", "BP_IMPORT_UDPS_ENUM_AS_METADATA", "As metadata");
    public static final int _BP_IMPORT_UDPS_ENUM_AS_METADATA=0;
    public static final TextLiteral BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES=new TextLiteral("As metadata, migrate default values", "BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES", "As metadata, migrate default values");
    public static final int _BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES=1;
    public static final TextLiteral BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES=new TextLiteral("In description, migrate default values", "BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES", "In description, migrate default values");
    public static final int _BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES=2;
    public static final TextLiteral BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES=new TextLiteral("Both, migrate default values", "BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES", "Both, migrate default values");
    public static final int _BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES=3;
    /**
     * Keep this array in the same order as the int constants 0 to 3 above, because the constants
     * are positions in it.
     */
    public static final BridgeOptionEnumerationLiteral BP_IMPORT_UDPS_ENUM=new BridgeOptionEnumerationLiteral("BP_IMPORT_UDPS_ENUM", "BP_IMPORT_UDPS_ENUM", "", new TextLiteral[]{BP_IMPORT_UDPS_ENUM_AS_METADATA, BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES, BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES, BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES});
    /**
     * Defaults to 'As metadata', index 0, which is the choice the help text marks as default.
     */
    public static final BridgeOptionLiteral BP_IMPORT_UDPS=new BridgeOptionLiteral("BP_IMPORT_UDPS", "BP_IMPORT_UDPS", "Import UDPs", "Import UDPs", "Enumerated", "This parameter defines how an Attachment, also called a User Defined Property, or UDP, is imported from ERStudio. An Attachement usually has a default value, and the objects bound to the Attachement may override it with an explicit value, or reuse the Attachment default value.\n\n'As metadata' - Import an explicit value as Property Value, default values are not imported, the default value is kept on the Property Type only (default)\n\n'As metadata, migrate default values' - Import explicit and default values as Property Value objects\n\n'In description, migrate default values' - Append the property name and value, even if implicit, to the object's description and/or comment (depending upon the design level). This allows you to export the UDP values to another tool which does not support the notion of UDP\n\n'Both, migrate default values' - Import the UDP value, even if implicit, both as metadata and in the object's description and/or comment (depending upon the design level).\n",  BP_IMPORT_UDPS_ENUM,  BP_IMPORT_UDPS_ENUM_AS_METADATA );
    /**
     * Boolean options reuse the shared boolean enumeration from MBCM instead of defining their own
     * true and false literals. This one defaults to true.
     */
    public static final BridgeOptionLiteral BP_IMPORT_OWNER_SCHEMAS=new BridgeOptionLiteral("BP_IMPORT_OWNER_SCHEMAS", "BP_IMPORT_OWNER_SCHEMAS", "Import owner schemas", "Import owner schemas", "Boolean", "Specifies if owner schemas should be imported.\n\n'True' - The owner schema for Tables, Views and other database objects is imported.  This is the default value.\n\n'False' - The owner schema for Tables, Views and other database objects is ignored.  This option may be useful for models where physical names are not unique,  to indicate the model should be treated as a logical model (not ready for SQL DDL generation)  while physical information is still maintained the model.",  MBCM.BOOLEAN_ENUM,  MBCM.BOOLEAN_ENUM_VALUE_TRUE );
    /**
     * Also defaults to true, so RTF removal is on unless the user turns it off.
     */
    public static final BridgeOptionLiteral BP_REMOVE_TEXT_FORMATTING=new BridgeOptionLiteral("BP_REMOVE_TEXT_FORMATTING", "BP_REMOVE_TEXT_FORMATTING", "Remove text formatting", "Remove text formatting", "Boolean", "Select to remove Rich Text Formatting (RTF) from definitions and notes. ER/Studio versions 5.1 to 16.0 store definitions and notes as plain text, while versions 16.5 and later use RTF, and many tool you may export to do not support RTF text.\n\nSet this option to 'False' :\n- if the model was generated by ER/Studio 5.1 to 16.0,\n- or if your target tool is capable of displaying RTF text\n\nSet this option to 'True' :\n- if the model was generated by ER/Studio 16.5 or greater\n- and your target tool is not capable of displaying RTF text\n",  MBCM.BOOLEAN_ENUM,  MBCM.BOOLEAN_ENUM_VALUE_TRUE );
    /**
     * Defaults to true. Its display name begins with two underscores, unlike the other options.
     */
    public static final BridgeOptionLiteral BP_IMPORT_MAPPINGS=new BridgeOptionLiteral("BP_IMPORT_MAPPINGS", "BP_IMPORT_MAPPINGS", "__Import mappings", "__Import mappings", "Boolean", "This parameter specifies whether the data mapping specifications are imported from ER/Studio.\n\n'True' - Data mapping specifications are imported from ER/Studio. (default)\n'False' - No data mapping specifications are imported.",  MBCM.BOOLEAN_ENUM,  MBCM.BOOLEAN_ENUM_VALUE_TRUE );  

    /**
     * Message whose text has one placeholder, {0}. Every method takes exactly one String, so the
     * arity is fixed by the type and not checked at run time.
     */
    public static class MessageInstance_String extends MessageLiteral
    {
        
        public MessageInstance_String(String code, String id, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
        {
            super(code, id, text, parameters, level, causes);
        }

        /**
         * Adds the file's prefix and an underscore in front of the base class's code. getMessage
         * and generateLogEvent both use this value, so every log entry and message string carries
         * the MBI_EERS_ prefix.
         */
        public String getGlobalCode()
        {    
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Wraps the single argument in a one-element array, which createParameterizedText uses to
         * fill {0}.
         */
        public final String toString(String parameter_0)
        {
            return createParameterizedText(new String[]{parameter_0});
        }

        /**
         * Builds the event that every log overload eventually sends. The level comes from the
         * constructor's level string, such as FATAL or WARNING.
         */
        public final LogEvent generateLogEvent(Throwable t, String parameter_0)
        {
            // The formatted text is built here, apart from the raw argument array stored on the
            // event below, so the event holds both the finished message and the values that went
            // into it.
            String text= createParameterizedText(new String[]{parameter_0});
            // The fourth constructor argument is always null in this class.
            LogEvent event= new LogEvent(text, this.getLevel(), getGlobalCode(), null);
            event.setParameters(new String[]{parameter_0});
            // A stack trace is attached only when a throwable is given. The log overloads without
            // a throwable pass null, so their events carry no trace.
            if(t!=null)
            {
                event.setStackTrace(t);
            }
            return event;
        }

        /**
         * Main logging path. The other three overloads fill in MIRLogger.getLogger() and/or a null
         * throwable and then call this one.
         */
        public final void log(MIRLogger logger, Throwable t, String parameter_0)
        {
            logger.log(generateLogEvent(t, parameter_0));
        }

        /**
         * Uses the default logger from MIRLogger.getLogger() and no throwable.
         */
        public final void log(String parameter_0)
        {
            log(MIRLogger.getLogger(), null, parameter_0);
        }

        /**
         * Logs to the given logger without a stack trace.
         */
        public final void log(MIRLogger logger, String parameter_0)
        {
            log(logger, null, parameter_0);
        }

        /**
         * Logs to the default logger and attaches the throwable's stack trace.
         */
        public final void log(Throwable t, String parameter_0)
        {
            log(MIRLogger.getLogger(), t, parameter_0);
        }

        /**
         * Returns the text prefixed by the global code in brackets and a space. For
         * ERS_I_UNABLE_TO_OPEN_INPUT_FILE called with "a.dm1", this gives "[" plus the global code
         * plus "] Unable to open Input file : 'a.dm1'".
         */
        public final String getMessage(String parameter_0)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{parameter_0});
        }

    }  

    /**
     * The code string "1" is passed to the base class. The level FATAL is carried into every
     * LogEvent this message produces.
     */
    public static final MessageInstance_String ERS_I_UNABLE_TO_OPEN_INPUT_FILE=new MessageInstance_String("1", "ERS_I_UNABLE_TO_OPEN_INPUT_FILE", "Unable to open Input file : '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null );

    /**
     * Two-placeholder version of MessageInstance_String. It has the same methods, and the
     * arguments fill {0} and {1} in the order given.
     */
    public static class MessageInstance_String_String extends MessageLiteral
    {
        
        public MessageInstance_String_String(String code, String id, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
        {
            super(code, id, text, parameters, level, causes);
        }

        public String getGlobalCode()
        {    
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String parameter_0, String parameter_1)
        {
            return createParameterizedText(new String[]{parameter_0, parameter_1});
        }

        /**
         * Same steps as the one-argument version. The stored parameters keep argument order, so
         * parameters[0] is the value for {0}.
         */
        public final LogEvent generateLogEvent(Throwable t, String parameter_0, String parameter_1)
        {
            String text= createParameterizedText(new String[]{parameter_0, parameter_1});
            LogEvent event= new LogEvent(text, this.getLevel(), getGlobalCode(), null);
            event.setParameters(new String[]{parameter_0, parameter_1});
            if(t!=null)
            {
                event.setStackTrace(t);
            }
            return event;
        }

        public final void log(MIRLogger logger, Throwable t, String parameter_0, String parameter_1)
        {
            logger.log(generateLogEvent(t, parameter_0, parameter_1));
        }

        public final void log(String parameter_0, String parameter_1)
        {
            log(MIRLogger.getLogger(), null, parameter_0, parameter_1);
        }

        public final void log(MIRLogger logger, String parameter_0, String parameter_1)
        {
            log(logger, null, parameter_0, parameter_1);
        }

        public final void log(Throwable t, String parameter_0, String parameter_1)
        {
            log(MIRLogger.getLogger(), t, parameter_0, parameter_1);
        }

        public final String getMessage(String parameter_0, String parameter_1)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{parameter_0, parameter_1});
        }

    }  

    /**
     * FATAL, unlike the WARNING-level code 3 below, which has the same placeholders.
     */
    public static final MessageInstance_String_String ERS_I_BAD_INPUT_FILE_VERSION=new MessageInstance_String_String("2", "ERS_I_BAD_INPUT_FILE_VERSION", "The version '{0}' of the input file '{1}' is not supported", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "FATAL", null );

    /**
     * Same two placeholders as code 2, but logged at WARNING, so the text says "may not be
     * supported".
     */
    public static final MessageInstance_String_String ERS_I_UNSUPPORTED_INPUT_FILE_VERSION=new MessageInstance_String_String("3", "ERS_I_UNSUPPORTED_INPUT_FILE_VERSION", "The version '{0}' of the input file '{1}' may not be supported", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null );

    /**
     * Message with no placeholders. Its methods take no text arguments, and it never sets
     * parameters on the LogEvent.
     */
    public static class MessageInstance extends MessageLiteral
    {
        
        public MessageInstance(String code, String id, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
        {
            super(code, id, text, parameters, level, causes);
        }

        public String getGlobalCode()
        {    
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString()
        {
            return createParameterizedText(new String[]{});
        }

        /**
         * Formats with an empty array, so the result is the stored text as written. Unlike the
         * other message classes, it makes no setParameters call.
         */
        public final LogEvent generateLogEvent(Throwable t)
        {
            String text= createParameterizedText(new String[]{});
            LogEvent event= new LogEvent(text, this.getLevel(), getGlobalCode(), null);
            if(t!=null)
            {
                event.setStackTrace(t);
            }
            return event;
        }

        public final void log(MIRLogger logger, Throwable t)
        {
            logger.log(generateLogEvent(t));
        }

        /**
         * Default logger and no throwable, routed through log(MIRLogger, Throwable).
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
         * Same bracketed global-code format as the classes with arguments, followed by the plain
         * text.
         */
        public final String getMessage()
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{});
        }

    }  

    /**
     * Built with null parameters, which matches MessageInstance taking no arguments.
     */
    public static final MessageInstance ERS_I_INVALID_FILE_FORMAT=new MessageInstance("5", "ERS_I_INVALID_FILE_FORMAT", "Input file format not supported", null, "FATAL", null );

    /**
     * Codes 6 to 10 are FATAL messages about model elements that cannot be resolved or connected.
     * The single argument is the name of the element concerned.
     */
    public static final MessageInstance_String ERS_I_NO_PARENT_ENTITY=new MessageInstance_String("6", "ERS_I_NO_PARENT_ENTITY", "Parent entity of relationship '{0}' not found", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null );

    public static final MessageInstance_String ERS_I_NO_CHILD_ENTITY=new MessageInstance_String("7", "ERS_I_NO_CHILD_ENTITY", "Child entity of relationship '{0}' not found", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null );

    public static final MessageInstance_String ERS_I_NO_SUPERTYPE=new MessageInstance_String("8", "ERS_I_NO_SUPERTYPE", "Supertype entity of generalization '{0}' not found", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null );

    public static final MessageInstance_String ERS_I_NO_PK_ATTRIBUTE=new MessageInstance_String("9", "ERS_I_NO_PK_ATTRIBUTE", "One attribute of primary key '{0}' cannot be found", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null );

    public static final MessageInstance_String ERS_I_UNABLE_TO_CONNECT_PACKAGE=new MessageInstance_String("10", "ERS_I_UNABLE_TO_CONNECT_PACKAGE", "Failed to connect the Package '{0}' to the Model", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null );

    /**
     * WARNING with entity name and column name, in that order. The text says the attribute is
     * renamed.
     */
    public static final MessageInstance_String_String COLUMN_NAME_UNICITY=new MessageInstance_String_String("13", "COLUMN_NAME_UNICITY", "The entity '{0}' already contains an attribute with column name '{1}'. Renaming it.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null );

    public static final MessageInstance_String ERS_I_UNABLE_TO_CONNECT_TO_PARENT=new MessageInstance_String("15", "ERS_I_UNABLE_TO_CONNECT_TO_PARENT", "Failed to connect the SQL View Attribute '{0}' to a parent. Skipping the attribute...", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null );

    public static final MessageInstance_String ERS_I_RENAME_ENTITY=new MessageInstance_String("17", "ERS_I_RENAME_ENTITY", "The Class '{0}' is renamed: a Class with the same name already exists", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null );

    public static final MessageInstance_String ERS_I_RENAME_VIEW=new MessageInstance_String("18", "ERS_I_RENAME_VIEW", "The SQL View Entity '{0}' is renamed: a View with the same name already exists", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null );

    public static final MessageInstance_String ERS_I_RENAME_VIEW_ATTRIBUTE=new MessageInstance_String("19", "ERS_I_RENAME_VIEW_ATTRIBUTE", "The SQL View Attribute '{0}' is renamed: a View Attribute with the same name already exists", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null );

    /**
     * Codes 20 to 28 are STATUS messages with no arguments, suited to reporting progress through
     * the import stages.
     */
    public static final MessageInstance ERS_I_PARSING_FILE=new MessageInstance("20", "ERS_I_PARSING_FILE", "Parsing the file...", null, "STATUS", null );

    public static final MessageInstance ERS_I_CREATING_PACKAGES=new MessageInstance("21", "ERS_I_CREATING_PACKAGES", "Creating packages...", null, "STATUS", null );

    public static final MessageInstance ERS_I_CREATING_DIAGRAMS=new MessageInstance("22", "ERS_I_CREATING_DIAGRAMS", "Creating diagrams...", null, "STATUS", null );

    public static final MessageInstance ERS_I_CREATING_ENTITIES=new MessageInstance("23", "ERS_I_CREATING_ENTITIES", "Creating classes...", null, "STATUS", null );

    public static final MessageInstance ERS_I_CREATING_RELATIONSHIPS=new MessageInstance("24", "ERS_I_CREATING_RELATIONSHIPS", "Creating relationships...", null, "STATUS", null );

    public static final MessageInstance ERS_I_CREATING_TYPES=new MessageInstance("25", "ERS_I_CREATING_TYPES", "Creating types...", null, "STATUS", null );

    public static final MessageInstance ERS_I_CREATING_ATTRIBUTES=new MessageInstance("26", "ERS_I_CREATING_ATTRIBUTES", "Creating attributes...", null, "STATUS", null );

    public static final MessageInstance ERS_I_CREATING_KEYS=new MessageInstance("27", "ERS_I_CREATING_KEYS", "Creating keys...", null, "STATUS", null );

    public static final MessageInstance ERS_I_CREATING_VIEW_OBJECTS=new MessageInstance("28", "ERS_I_CREATING_VIEW_OBJECTS", "Creating SQL view objects...", null, "STATUS", null );

    /**
     * WARNING. The text states the datatype is set to 'undefined' after this is reported.
     */
    public static final MessageInstance_String ERS_I_UNKNOWN_DATATYPE=new MessageInstance_String("31", "ERS_I_UNKNOWN_DATATYPE", "The datatype '{0}' is unknown. Setting datatype to 'undefined'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null );

    /**
     * Three-placeholder version with the same methods as the other message classes. It is used
     * here only by ERS_I_UNKNOWN_DATABASE.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral
    {
        
        public MessageInstance_String_String_String(String code, String id, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
        {
            super(code, id, text, parameters, level, causes);
        }

        public String getGlobalCode()
        {    
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String parameter_0, String parameter_1, String parameter_2)
        {
            return createParameterizedText(new String[]{parameter_0, parameter_1, parameter_2});
        }

        /**
         * Stores all three raw arguments on the event in order, alongside the formatted text.
         */
        public final LogEvent generateLogEvent(Throwable t, String parameter_0, String parameter_1, String parameter_2)
        {
            String text= createParameterizedText(new String[]{parameter_0, parameter_1, parameter_2});
            LogEvent event= new LogEvent(text, this.getLevel(), getGlobalCode(), null);
            event.setParameters(new String[]{parameter_0, parameter_1, parameter_2});
            if(t!=null)
            {
                event.setStackTrace(t);
            }
            return event;
        }

        public final void log(MIRLogger logger, Throwable t, String parameter_0, String parameter_1, String parameter_2)
        {
            logger.log(generateLogEvent(t, parameter_0, parameter_1, parameter_2));
        }

        public final void log(String parameter_0, String parameter_1, String parameter_2)
        {
            log(MIRLogger.getLogger(), null, parameter_0, parameter_1, parameter_2);
        }

        public final void log(MIRLogger logger, String parameter_0, String parameter_1, String parameter_2)
        {
            log(logger, null, parameter_0, parameter_1, parameter_2);
        }

        public final void log(Throwable t, String parameter_0, String parameter_1, String parameter_2)
		{
            log(MIRLogger.getLogger(), t, parameter_0, parameter_1, parameter_2);
        }

        public final String getMessage(String parameter_0, String parameter_1, String parameter_2)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{parameter_0, parameter_1, parameter_2});
        }

    }  

    /**
     * The arguments are, in order, the unrecognized database type, the model name and the database
     * used in its place.
     */
    public static final MessageInstance_String_String_String ERS_I_UNKNOWN_DATABASE=new MessageInstance_String_String_String("32", "ERS_I_UNKNOWN_DATABASE", "The database type '{0}' for model '{1}' could not be recognized; using '{2}' database instead.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", "")}, "WARNING", null );

    /**
     * FATAL. Its one argument is the model name that was asked for.
     */
    public static final MessageInstance_String ERS_I_MODEL_NOT_FOUND=new MessageInstance_String("34", "ERS_I_MODEL_NOT_FOUND", "Selected model '{0}' could not be found.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null );

    /**
     * STATUS messages 35 and 39 to 42 report what the importer found or is working on.
     */
    public static final MessageInstance_String ERS_I_DETECTED_INPUT_FILE_VERSION=new MessageInstance_String("35", "ERS_I_DETECTED_INPUT_FILE_VERSION", "Detected file version '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null );

    /**
     * WARNING. The text says the sequence is skipped, not that the import stops.
     */
    public static final MessageInstance_String ERS_I_INVALID_SEQUENCE=new MessageInstance_String("36", "ERS_I_INVALID_SEQUENCE", "Failed to parse DDL for sequence '{0}'. Skipping it..", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null );

    public static final MessageInstance_String_String ERS_I_NOT_ADD_OBJECT_TO_SCHEMA=new MessageInstance_String_String("37", "ERS_I_NOT_ADD_OBJECT_TO_SCHEMA", "Could not add '{0}' to owner schema '{1}' because it already contains an object with the same name.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null );

    public static final MessageInstance_String ERS_I_SYNONYM_REFERS_TO_UNKNOWN_OBJECT_TYPE=new MessageInstance_String("38", "ERS_I_SYNONYM_REFERS_TO_UNKNOWN_OBJECT_TYPE", "The Synonym '{0}' refers to unknown object type. Skipping it...", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null );

    public static final MessageInstance_String ERS_I_FOUND_MODEL=new MessageInstance_String("39", "ERS_I_FOUND_MODEL", "Found model '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null );

    public static final MessageInstance_String ERS_I_AVAILABLE_PHYSICAL_MODELS=new MessageInstance_String("40", "ERS_I_AVAILABLE_PHYSICAL_MODELS", "The current file contains the following physical models: {0}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null );

    public static final MessageInstance_String ERS_I_IMPORTING_MODEL=new MessageInstance_String("41", "ERS_I_IMPORTING_MODEL", "Importing model '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null );

    public static final MessageInstance_String ERS_I_IMPORTING_TRANSFORMATION=new MessageInstance_String("42", "ERS_I_IMPORTING_TRANSFORMATION", "Importing transformation '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null );

    public static final MessageInstance ERS_I_CREATING_DATA_STREAMS=new MessageInstance("43", "ERS_I_CREATING_DATA_STREAMS", "Creating data streams...", null, "STATUS", null );

    public static final MessageInstance_String ERS_I_ERROR_PARSING_XML=new MessageInstance_String("44", "ERS_I_ERROR_PARSING_XML", "An error occured while parsing datatype mapping xml. {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null );

    public static final MessageInstance_String SAVING_MODEL=new MessageInstance_String("45", "SAVING_MODEL", "Saving model '{0}'...", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null );

    public static final MessageInstance_String SAVING_MAPPING=new MessageInstance_String("46", "SAVING_MAPPING", "Saving mapping '{0}'...", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null );

    /**
     * WARNING. The arguments are the identifier first and the object second.
     */
    public static final MessageInstance_String_String ERS_I_IDENTIFIER_ALREADY_EXISTS=new MessageInstance_String_String("47", "ERS_I_IDENTIFIER_ALREADY_EXISTS", "The identifier '{0}' for the object '{1}' already exists in the model. Skipping this identifier...", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null );

    public static final MessageInstance_String_String ERS_I_MISSING_NAME_ON_TABLE=new MessageInstance_String_String("48", "ERS_I_MISSING_NAME_ON_TABLE", "Missing name on table '{0}', creating it as '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null );
  

    /**
     * Returns the static list itself, not a copy, so every instance and caller sees the same
     * registry.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        return ALL_LITERALS;
    }
    
    // Registers every literal, then loads the localizations
    static
    {
        // Bridge options
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT_DESCRIPTION);
		// Option literals are registered in their declaration order, from the description through
		// BP_IMPORT_MAPPINGS, with each enumeration's choices added before the enumeration and its
		// option.
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL);
		ALL_LITERALS.add(BP_MODEL_SELECTION_ENUM_PHYSICAL_MODEL);
		ALL_LITERALS.add(BP_MODEL_SELECTION_ENUM_ALL_MODELS);
		ALL_LITERALS.add(BP_MODEL_SELECTION_ENUM);
		ALL_LITERALS.add(BP_MODEL_SELECTION);
		ALL_LITERALS.add(BP_PHYSICAL_MODEL_NAME_DEFAULT);
		ALL_LITERALS.add(BP_PHYSICAL_MODEL_NAME);
        ALL_LITERALS.add(BP_IMPORT_UDPS_ENUM_AS_METADATA);
        ALL_LITERALS.add(BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES);
        ALL_LITERALS.add(BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES);
        ALL_LITERALS.add(BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES);
        ALL_LITERALS.add(BP_IMPORT_UDPS_ENUM);
        ALL_LITERALS.add(BP_IMPORT_UDPS);
        ALL_LITERALS.add(BP_IMPORT_OWNER_SCHEMAS);
        ALL_LITERALS.add(BP_REMOVE_TEXT_FORMATTING);
        ALL_LITERALS.add(BP_IMPORT_MAPPINGS);
        // Messages
        ALL_LITERALS.add(ERS_I_UNABLE_TO_OPEN_INPUT_FILE); //1
        // Message literals are added in code order. The trailing comments give each message's code
        // string. A constant left out of this block is not in the list that listAllTextLiterals
        // returns.
        ALL_LITERALS.add(ERS_I_BAD_INPUT_FILE_VERSION); //2
        ALL_LITERALS.add(ERS_I_UNSUPPORTED_INPUT_FILE_VERSION); //3
        ALL_LITERALS.add(ERS_I_INVALID_FILE_FORMAT); //5
        ALL_LITERALS.add(ERS_I_NO_PARENT_ENTITY); //6
        ALL_LITERALS.add(ERS_I_NO_CHILD_ENTITY); //7
        ALL_LITERALS.add(ERS_I_NO_SUPERTYPE); //8
        ALL_LITERALS.add(ERS_I_NO_PK_ATTRIBUTE); //9
        ALL_LITERALS.add(ERS_I_UNABLE_TO_CONNECT_PACKAGE); //10
        ALL_LITERALS.add(COLUMN_NAME_UNICITY); //13
        ALL_LITERALS.add(ERS_I_UNABLE_TO_CONNECT_TO_PARENT); //15
        ALL_LITERALS.add(ERS_I_RENAME_ENTITY); //17
        ALL_LITERALS.add(ERS_I_RENAME_VIEW); //18
        ALL_LITERALS.add(ERS_I_RENAME_VIEW_ATTRIBUTE); //19
        ALL_LITERALS.add(ERS_I_PARSING_FILE); //20
        ALL_LITERALS.add(ERS_I_CREATING_PACKAGES); //21
        ALL_LITERALS.add(ERS_I_CREATING_DIAGRAMS); //22
        ALL_LITERALS.add(ERS_I_CREATING_ENTITIES); //23
        ALL_LITERALS.add(ERS_I_CREATING_RELATIONSHIPS); //24
        ALL_LITERALS.add(ERS_I_CREATING_TYPES); //25
        ALL_LITERALS.add(ERS_I_CREATING_ATTRIBUTES); //26
        ALL_LITERALS.add(ERS_I_CREATING_KEYS); //27
        ALL_LITERALS.add(ERS_I_CREATING_VIEW_OBJECTS); //28
        ALL_LITERALS.add(ERS_I_UNKNOWN_DATATYPE); //31
        ALL_LITERALS.add(ERS_I_UNKNOWN_DATABASE); //32
        ALL_LITERALS.add(ERS_I_MODEL_NOT_FOUND); //34
        ALL_LITERALS.add(ERS_I_DETECTED_INPUT_FILE_VERSION); //35
        ALL_LITERALS.add(ERS_I_INVALID_SEQUENCE); //36
        ALL_LITERALS.add(ERS_I_NOT_ADD_OBJECT_TO_SCHEMA); //37
        ALL_LITERALS.add(ERS_I_SYNONYM_REFERS_TO_UNKNOWN_OBJECT_TYPE); //38
        ALL_LITERALS.add(ERS_I_FOUND_MODEL); //39
        ALL_LITERALS.add(ERS_I_AVAILABLE_PHYSICAL_MODELS); //40
        ALL_LITERALS.add(ERS_I_IMPORTING_MODEL); //41
        ALL_LITERALS.add(ERS_I_IMPORTING_TRANSFORMATION); //42
        ALL_LITERALS.add(ERS_I_CREATING_DATA_STREAMS); //43
        ALL_LITERALS.add(ERS_I_ERROR_PARSING_XML); //44
        ALL_LITERALS.add(SAVING_MODEL); //45
        ALL_LITERALS.add(SAVING_MAPPING); //46
		ALL_LITERALS.add(ERS_I_IDENTIFIER_ALREADY_EXISTS); //47
		ALL_LITERALS.add(ERS_I_MISSING_NAME_ON_TABLE); //48
        // Runs last, once every literal has been added, so the list reachable through
        // listAllTextLiterals is complete when loadLocalizations is called. Creating an instance
        // here is allowed because all static fields are already set when the static block runs.
        new MBI_EERS().loadLocalizations();
    }    
}

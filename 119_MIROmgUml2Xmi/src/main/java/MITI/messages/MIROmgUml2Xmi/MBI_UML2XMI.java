/*
 * Defines the text literals of a UML XMI import bridge: two long bridge descriptions, two bridge
 * options with empty defaults, and numbered log messages at STATUS, WARNING or FATAL level. Three
 * nested message classes share one pattern and differ only in how many string arguments they
 * accept. Each builds its text through createParameterizedText, wraps it in a LogEvent carrying a
 * global code prefixed with MBI_UML2XMI_, and sends it to a given or default MIRLogger. A static
 * block registers every literal in ALL_LITERALS and then loads localizations, and
 * listAllTextLiterals hands that list to the base collection.
 */
package MITI.messages.MIROmgUml2Xmi;

import MITI.util.text.BridgeOptionLiteral;

/** 
 * Messages for MIROmgUml2Xmi Bridge
 */
public class MBI_UML2XMI extends MITI.util.text.TextLiteralsCollection {
    /**
     * Shared registry that the static block fills with every literal of this class; it is declared
     * first so it already exists when that block runs.
     */
    private static final java.util.ArrayList<MITI.util.text.TextLiteral> ALL_LITERALS = new java.util.ArrayList<MITI.util.text.TextLiteral>();

    /**
     * Namespace returned by prefix and getPrefix; the message classes below hard-code the same
     * text plus an underscore in getGlobalCode, so renaming it means changing those too.
     */
    private static final String PREFIX = "MBI_UML2XMI";

    /**
     * Static form of getPrefix, usable without creating an instance.
     */
    public static String prefix()
    {
        return PREFIX;
    }

    /**
     * Instance form of prefix; both return the same constant.
     */
    public String getPrefix()
    {
        return PREFIX;
    }

    /**
     * Fixed id returned to the base collection; it is not built from PREFIX, so the two can change
     * independently.
     */
    protected String getDocumentId()
    {
        return "MIROmgUml2XmiImport";
    }

    /**
     * Defines a TextLiteral with parameters.
     */
    public static class TextInstance extends MITI.util.text.ParameterizedTextLiteral
    {
        /**
         * Passes all four values unchanged to ParameterizedTextLiteral; every TextInstance in this
         * class is built with null parameters.
         */
        public TextInstance(String achievement, String name, String text, MITI.util.text.TextLiteralParameter[] parameters)
        {
            super(achievement, name, text, parameters);
        }

        /**
         * Renders the text with an empty argument array, so no substitution values are supplied;
         * final, so subclasses cannot change it.
         */
        public final String toString()
        {
            String [] textParms = {};
            return createParameterizedText(textParms);
        }
    }

    /**
     * Description for the variant of the import that reads one tool's UML 2.5 XMI export; it lists
     * the export steps and the extra data read, such as diagrams and key stereotypes.
     */
    public static final TextInstance BRIDGE_SPEC_OMGUML2XMINOMAGICMAGICDRAW_IMPORT_DESCRIPTION =
        new TextInstance(
            "OmgUml2XmiNoMagicMagicDrawImportDescription",
            "BRIDGE_SPEC_OMGUML2XMINOMAGICMAGICDRAW_IMPORT_DESCRIPTION",
            "This bridge imports an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML) 2.x XML Metadata Interchange (XMI) 2.x file format. While the OMG specification is clear on some metadata concepts, some concepts are not fully defined.\n\n" +

            "\nGenerating a supported OMG 2.x XMI file:\n\n" +

            "1. Open the project with the model to export in MagicDraw\n\n" +

            "2. Go to the File menu and select Export To -> UML 2.5 XMI File\n\n" +

            "3. Specify a file to export to\n\n" +

            "\nThe bridge imports MagicDraw specific info like:\n\n" +
            "- Diagram information including objects contained, object placement, color, font and other graphical information\n\n" +
            "- The 'PrimaryKey' and 'ForeignKey' stereotypes (Cameo Data Modeler plugin)\n\n" +
            "- Database schema details (Cameo Data Modeler plugin)\n\n" +
            "",
            null);

    /**
     * General description covering several source tools, each with export steps and known
     * limitations; lines are joined with + and a trailing empty string ends the chain, so a new
     * section can be appended before it without touching the last line's +.
     */
    public static final TextInstance BRIDGE_SPEC_OMGUML2XMI_IMPORT_DESCRIPTION =
        new TextInstance(
            "OmgUml2XmiImportDescription",
            "BRIDGE_SPEC_OMGUML2XMI_IMPORT_DESCRIPTION",
            "This bridge imports an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML) 2.x XML Metadata Interchange (XMI)  2.x file format.  While the OMG specification is clear on some metadata concepts, some concepts are not fully defined, including:\n\n" +

            "- Diagram information including objects contained, object placement, color, font and other graphical information\n\n" +

            "- Data type information including standard native data type information that may be mapped consistently to the MIR metamodel\n\n" +

            "Because of this flexibility, potential non-conformities exist between XMI exported from various design tools which support the 2.x format.  Three tools are explicitly supported: Borland Together, IBM Rational Software Architect, and Sparx Enterprise Architect.  These tools vary in their support for the specification and the way in which they vary from it, thus it is important that one always refer to the bridge mapping specs for the specific tool in order to determine what metadata is migrated and to what extent.\n\n" +

            "\nTHIRD-PARTY TOOL SPECIFIC INFORMATION\n\n" +

            "\nBORLAND TOGETHER\n\n" +

            "Generating a supported OMG 2.x XMI file:\n\n" +

            "1. Open the project with the model to export in Borland Together\n\n" +

            "2. Right-click on the Project in the Project Browser\n\n" +

            "3. Select 'Export Model to XMI'  \n\n" +

            "\nSummary of Known limitations:\n\n" +

            "1. Diagramming information is not imported\n\n" +

            "\nIBM RATIONAL SOFTWARE ARCHITECT (RSA)\n\n" +

            "Generating a supported OMG 2.x XMI file:\n\n" +

            "1. Open the model to export in IBM RSA\n\n" +

            "2. Go to the 'File' menu and select 'Export'\n\n" +

            "3. Inside the dialog box be select 'Other' -> 'UML 2.1 XMI Interchange Model'\n\n" +

            "4. Browse to the model you wish to export and select it\n\n" +

            "5. Specify a file to export to \n\n" +

            "\nSummary of Known limitations:\n\n" +

            "1. Diagramming information is not exported to XMI and thus not imported\n\n" +

            "2. User defined properties (UDPs) are not exported to XMI and thus not imported\n\n" +

            "\nSPARX ENTERPRISE ARCHITECT\n\n" +

            "Generating a supported OMG 2.x XMI file:\n\n" +

            "1. Open the project with the model to export in Sparx EA\n\n" +

            "2. Right-click on the Project in the Project Browser\n\n" +

            "3. Select 'Export Model to XMI'\n\n" +

            "4. Inside the 'Export Package to XMI' dialog box be sure to select 'XMI 2.1' in the 'XMI Type' combo box\n\n" +

            "\nSummary of Known limitations:\n\n" +

            "1. Diagramming information is not exported to XMI and thus not imported\n\n" +

            "\nVISUAL PARADIGM FOR UML\n\n" +

            "Generating a supported OMG 2.x UML XMI file:\n\n" +

            "1. Open the project with the model to export in the tool\n\n" +

            "2. Go to the File menu and select Export -> XMI\n\n" +

            "3. Inside the 'Export XMI' dialog box be sure to select the following items (in the 'XMI Version' section):\n" +
            " - 'XMI 2.1' \n" +
            " - 'Export to for UML2'\n" +
            " - 'Export Data Type to: UML Primitive Type'\n" +
            " - 'Export ... to Interface'\n" +
            " - 'Export Interface Realization'\n\n" +

            "\nSummary of Known limitations:\n\n" +

            "1. Diagramming information is not exported to XMI and thus not imported\n\n" +

            "",
            null);

    /**
     * Empty default for BP_FILE; it stays declared above BP_FILE because static fields initialise
     * top to bottom and BP_FILE's constructor receives it.
     */
    public static final TextInstance BP_FILE_DEFAULT =
        new TextInstance(
            "BP_FILE_DEFAULT",
            "BP_FILE_DEFAULT",
            "",
            null);

    /**
     * The fifth argument is "File" here but "String" for BP_ROOT_PACKAGE; the last argument links
     * this option to BP_FILE_DEFAULT.
     */
    public static final BridgeOptionLiteral BP_FILE =
        new BridgeOptionLiteral(
            "BP_FILE",
            "BP_FILE",
            "File",
            "File",
            "File",
            "This bridge imports an XML file compliant to the Object Management Group (OMG) Unified Modeling Language (UML) XML Metadata Interchange (XMI) file format. The bridge imports versions of the UML 2.1 metamodel and XMI 2.1 format, therefore make sure you identify the exact OMG UML XMI version produced by your source tool.",
             null,
            BP_FILE_DEFAULT);

    /**
     * Empty default for BP_ROOT_PACKAGE, placed before it for the same initialisation-order reason
     * as BP_FILE_DEFAULT.
     */
    public static final TextInstance BP_ROOT_PACKAGE_DEFAULT =
        new TextInstance(
            "BP_ROOT_PACKAGE_DEFAULT",
            "BP_ROOT_PACKAGE_DEFAULT",
            "",
            null);

    /**
     * Per its help text, the package named by this option both holds elements that have no package
     * and, when a single top-level package matches, is marked optional.
     */
    public static final BridgeOptionLiteral BP_ROOT_PACKAGE =
        new BridgeOptionLiteral(
            "BP_ROOT_PACKAGE",
            "BP_ROOT_PACKAGE",
            "Top Package",
            "Top Package",
            "String",
            "This option is used for two purposes:\n\nFirst, the Repository metamodel requires that all model elements (Classes, Associations...) belong to a Package. So whenever an Object is not explicitly associated to a Package it is stored in a special Package and this option specifies the name of the Package.\n\nSecond, if there is a single top level Package by that name in the Model, we mark the Package as optional so that it will not appear in the destination Model if the destination tool does not require all objects to be in a Package. ",
             null,
            BP_ROOT_PACKAGE_DEFAULT);

    /**
     * Message taking two string arguments; the message classes in this file repeat the same
     * members and differ only in how many arguments they pass on to createParameterizedText.
     */
    public static class MessageInstance_String_String extends MITI.util.text.MessageLiteral
    {
        public MessageInstance_String_String(String achievement, String name, String text, MITI.util.text.TextLiteralParameter[] parameters, String level, MITI.util.text.PossibleCause[] possibleCauses)
        {
            super(achievement, name, text, parameters, level, possibleCauses);
        }

        /**
         * Prepends the bridge namespace to the base code, so a base code X becomes MBI_UML2XMI_X;
         * every log event and getMessage result from this class carries the longer code.
         */
        public String getGlobalCode() 
        {
            return "MBI_UML2XMI_" + super.getGlobalCode();
        }

        /**
         * Fills the text without logging; parameter1 sits at index 0 and parameter2 at index 1,
         * matching the ids "0" and "1" declared on each two-argument literal.
         */
        public final String toString(String parameter1, String parameter2)
        {
            String [] textParms = {parameter1, parameter2};
            return createParameterizedText(textParms);
        }

        /**
         * This function creates a LogEvent with all the information from the message instance
         */
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable throwable, String param1, String param2)
        {
            // The same array feeds both the text and setParameters below, so the event's stored
            // arguments match what was rendered.
            String [] messageParms = {param1, param2};
            String message = createParameterizedText(messageParms);
            // The level comes from the literal's constructor and the code from the overridden
            // getGlobalCode, so the event carries the prefixed code rather than the base one.
            MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(messageParms);
            // A null throwable is allowed and leaves the event without a stack trace.
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            // Returns the event without logging it, so callers can inspect or route it themselves.
            return logEvent;
        }

        /**
         * Logs the message into the logger
         */
        public final void log(MITI.util.log.MIRLogger logger, Throwable throwable, String param1, String param2)
        {
            // Every other log overload of this class ends here; the event is fully built before
            // the logger receives it.
            logger.log(generateLogEvent(throwable, param1, param2));
        }

        /**
         * Shortest form: default logger and no throwable.
         */
        public final void log(String param1, String param2)
        {
            // Uses the logger from MIRLogger.getLogger and passes null for the throwable.
            log(MITI.util.log.MIRLogger.getLogger(), null, param1, param2);
        }

        /**
         * Logs the message into the logger
         */
        public final void log(MITI.util.log.MIRLogger logger, String param1, String param2)
        {
            // No throwable is attached when the logger is supplied this way.
            log(logger, null, param1, param2);
        }

        /**
         * Logs the message into the logger
         */
        public final void log(Throwable throwable, String param1, String param2)
        {
            // Default logger with a throwable, which becomes the event's stack trace.
            log(MITI.util.log.MIRLogger.getLogger(), throwable, param1, param2);
        }

        /** 
         * Returns the message text prefixed with its global code
         */
        public final String getMessage(String param1, String param2)
        {
            String [] textParms = {param1, param2};
            // Produces "[code] text"; UML2_W_COULD_NOT_ADD_OBJECT_TO_SCHEMA with "T1" and "S1"
            // gives the bracketed code, a space, then Could not add 'T1' to owner schema 'S1'
            // because it already contains an object with the same name.
            return ("[" + getGlobalCode() + "] " + createParameterizedText(textParms));
        }
        
    }

    /**
     * Two-argument warning: param1 fills {0} before the colon and param2 fills the quoted tag name
     * {1}.
     */
    public static final MessageInstance_String_String UML2_I_UNKNOWN_TAG =
        new MessageInstance_String_String(
            "1",
            "UML2_I_UNKNOWN_TAG",
            "{0} : Skipping the unknown tag '{1}'",
            new MITI.util.text.TextLiteralParameter[] {
                            new MITI.util.text.TextLiteralParameter("0", "String", ""),
                            new MITI.util.text.TextLiteralParameter("1", "String", "")
            },
            "WARNING",
            null);

    /**
     * Single-argument counterpart of MessageInstance_String_String; the array passed on always has
     * length one.
     */
    public static class MessageInstance_String extends MITI.util.text.MessageLiteral
    {
        public MessageInstance_String(String achievement, String name, String text, MITI.util.text.TextLiteralParameter[] parameters, String level, MITI.util.text.PossibleCause[] possibleCauses)
        {
            super(achievement, name, text, parameters, level, possibleCauses);
        }

        /**
         * Same prefixing as in the two-argument class, so codes from both classes share the
         * MBI_UML2XMI_ namespace.
         */
        public String getGlobalCode() 
        {
            return "MBI_UML2XMI_" + super.getGlobalCode();
        }

        public final String toString(String parameter1)
        {
            String [] textParms = {parameter1};
            return createParameterizedText(textParms);
        }

        /**
         * This function creates a LogEvent with all the information from the message instance
         */
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable throwable, String param1)
        {
            // One-element array shared by the text and the event's parameters.
            String [] messageParms = {param1};
            String message = createParameterizedText(messageParms);
            MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(messageParms);
            // As in the other classes, a null throwable just skips the stack trace.
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        /**
         * Logs the message into the logger
         */
        public final void log(MITI.util.log.MIRLogger logger, Throwable throwable, String param1)
        {
            // Sole place where this class touches a logger; the three overloads below all delegate
            // here.
            logger.log(generateLogEvent(throwable, param1));
        }

        public final void log(String param1)
        {
            // Default logger, no throwable.
            log(MITI.util.log.MIRLogger.getLogger(), null, param1);
        }

        /**
         * Logs the message into the logger
         */
        public final void log(MITI.util.log.MIRLogger logger, String param1)
        {
            log(logger, null, param1);
        }

        /**
         * Logs the message into the logger
         */
        public final void log(Throwable throwable, String param1)
        {
            log(MITI.util.log.MIRLogger.getLogger(), throwable, param1);
        }

        /** 
         * Returns the message text prefixed with its global code
         */
        public final String getMessage(String param1)
        {
            String [] textParms = {param1};
            // Returns "[code] text"; UML2_S_PARSING_FILE with "model.xmi" yields the bracketed
            // code followed by Parsing file 'model.xmi'.
            return ("[" + getGlobalCode() + "] " + createParameterizedText(textParms));
        }
        
    }

    /**
     * WARNING with one argument, the file name placed inside the quotes.
     */
    public static final MessageInstance_String UML2_I_COULD_NOT_PARSE_FILE =
        new MessageInstance_String(
            "3",
            "UML2_I_COULD_NOT_PARSE_FILE",
            "Could not parse file '{0}'",
            new MITI.util.text.TextLiteralParameter[] {
                            new MITI.util.text.TextLiteralParameter("0", "String", "")
            },
            "WARNING",
            null);

    /**
     * FATAL level, unlike the WARNING before it; the level string travels unchanged into each
     * LogEvent.
     */
    public static final MessageInstance_String UML2_I_DBG_HANDLER_ERROR =
        new MessageInstance_String(
            "4",
            "UML2_I_DBG_HANDLER_ERROR",
            "Could not add a handler for \"{0}\"",
            new MITI.util.text.TextLiteralParameter[] {
                            new MITI.util.text.TextLiteralParameter("0", "String", "")
            },
            "FATAL",
            null);

    /**
     * FATAL; param1 fills the quoted {0}.
     */
    public static final MessageInstance_String UML2_I_RELATIONSHIP_CREATING_ERROR_DETAILED =
        new MessageInstance_String(
            "5",
            "UML2_I_RELATIONSHIP_CREATING_ERROR_DETAILED",
            "An error occurred while creating a relationship: '{0}'",
            new MITI.util.text.TextLiteralParameter[] {
                            new MITI.util.text.TextLiteralParameter("0", "String", "")
            },
            "FATAL",
            null);

    /**
     * FATAL; param1 is inserted inside the quotes before the sentence about the file not being
     * valid XML.
     */
    public static final MessageInstance_String UML2_I_XML_ERROR =
        new MessageInstance_String(
            "7",
            "UML2_I_XML_ERROR",
            "An XML parsing error occurred '{0}'. This file may not be a valid XML file",
            new MITI.util.text.TextLiteralParameter[] {
                            new MITI.util.text.TextLiteralParameter("0", "String", "")
            },
            "FATAL",
            null);

    /**
     * Argument-free message class; its literals are built with a null parameter array and render
     * their text with an empty argument array.
     */
    public static class MessageInstance extends MITI.util.text.MessageLiteral
    {
        public MessageInstance(String achievement, String name, String text, MITI.util.text.TextLiteralParameter[] parameters, String level, MITI.util.text.PossibleCause[] possibleCauses)
        {
            super(achievement, name, text, parameters, level, possibleCauses);
        }

        /**
         * Same prefixing rule as the other two message classes.
         */
        public String getGlobalCode() 
        {
            return "MBI_UML2XMI_" + super.getGlobalCode();
        }

        /**
         * No arguments exist, so the text is rendered with an empty array.
         */
        public final String toString()
        {
            String [] textParms = {};
            return createParameterizedText(textParms);
        }

        /**
         * This function creates a LogEvent with all the information from the message instance
         */
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable throwable)
        {
            // Unlike the other two message classes, this method never calls setParameters, since
            // there are no arguments to record.
            String [] messageParms = {};
            String message = createParameterizedText(messageParms);
            MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        /**
         * Logs the message into the logger
         */
        public final void log(MITI.util.log.MIRLogger logger, Throwable throwable)
        {
            // All log overloads of this class funnel into this one.
            logger.log(generateLogEvent(throwable));
        }

        public final void log()
        {
            // Default logger and no throwable.
            log(MITI.util.log.MIRLogger.getLogger(), null);
        }

        /**
         * Logs the message into the logger
         */
        public final void log(MITI.util.log.MIRLogger logger)
        {
            log(logger, null);
        }

        /**
         * Logs the message into the logger
         */
        public final void log(Throwable throwable)
        {
            log(MITI.util.log.MIRLogger.getLogger(), throwable);
        }

        /** 
         * Returns the message text prefixed with its global code
         */
        public final String getMessage()
        {
            // Returns "[code] text" with the text unchanged, because there is nothing to
            // substitute.
            String [] textParms = {};
            return ("[" + getGlobalCode() + "] " + createParameterizedText(textParms));
        }
        
    }

    /**
     * FATAL message with no arguments, built on MessageInstance.
     */
    public static final MessageInstance UML2_I_BAD_HEADERUML2_ERROR =
        new MessageInstance(
            "8",
            "UML2_I_BAD_HEADERUML2_ERROR",
            "This file may not be a valid UML2 file.",
             null,
            "FATAL",
            null);

    /**
     * STATUS message; param1 fills {0} and param2 fills the quoted {1}.
     */
    public static final MessageInstance_String_String UML2_I_TARGET_TOOL =
        new MessageInstance_String_String(
            "9",
            "UML2_I_TARGET_TOOL",
            "This file follows {0} '{1}' conventions",
            new MITI.util.text.TextLiteralParameter[] {
                            new MITI.util.text.TextLiteralParameter("0", "String", ""),
                            new MITI.util.text.TextLiteralParameter("1", "String", "")
            },
            "STATUS",
            null);

    /**
     * STATUS message; param1 fills {0} and param2 the value after "version".
     */
    public static final MessageInstance_String_String UML2_I_DETECTED_VERSION =
        new MessageInstance_String_String(
            "10",
            "UML2_I_DETECTED_VERSION",
            "Detected {0} version {1}",
            new MITI.util.text.TextLiteralParameter[] {
                            new MITI.util.text.TextLiteralParameter("0", "String", ""),
                            new MITI.util.text.TextLiteralParameter("1", "String", "")
            },
            "STATUS",
            null);

    /**
     * The STATUS messages from here to UML2_S_PROCESSING_RELATIONSHIPS take no arguments, so
     * callers log them with log() or log(logger).
     */
    public static final MessageInstance UML2_S_PARSING_EXTENSIONS =
        new MessageInstance(
            "11",
            "UML2_S_PARSING_EXTENSIONS",
            "Parsing tool specific extensions",
             null,
            "STATUS",
            null);

    public static final MessageInstance UML2_S_PROCESSING_EXTENSIONS =
        new MessageInstance(
            "12",
            "UML2_S_PROCESSING_EXTENSIONS",
            "Importing tool specific extensions",
             null,
            "STATUS",
            null);

    public static final MessageInstance UML2_S_PROCESSING_ELEMENTS =
        new MessageInstance(
            "13",
            "UML2_S_PROCESSING_ELEMENTS",
            "Importing elements...",
             null,
            "STATUS",
            null);

    public static final MessageInstance UML2_S_PROCESSING_TYPES =
        new MessageInstance(
            "14",
            "UML2_S_PROCESSING_TYPES",
            "Importing types...",
             null,
            "STATUS",
            null);

    public static final MessageInstance UML2_S_PROCESSING_RELATIONSHIPS =
        new MessageInstance(
            "15",
            "UML2_S_PROCESSING_RELATIONSHIPS",
            "Importing relations...",
             null,
            "STATUS",
            null);

    /**
     * WARNING whose single argument names what could not be detected.
     */
    public static final MessageInstance_String UML2_I_CAN_NOT_DETECT =
        new MessageInstance_String(
            "16",
            "UML2_I_CAN_NOT_DETECT",
            "Can not detect the {0} version",
            new MITI.util.text.TextLiteralParameter[] {
                            new MITI.util.text.TextLiteralParameter("0", "String", "")
            },
            "WARNING",
            null);

    /**
     * STATUS message; param1 is the file name shown inside the quotes.
     */
    public static final MessageInstance_String UML2_S_PARSING_FILE =
        new MessageInstance_String(
            "17",
            "UML2_S_PARSING_FILE",
            "Parsing file '{0}'",
            new MITI.util.text.TextLiteralParameter[] {
                            new MITI.util.text.TextLiteralParameter("0", "String", "")
            },
            "STATUS",
            null);

    public static final MessageInstance UML2_S_CREATING_DIAGRAMS =
        new MessageInstance(
            "18",
            "UML2_S_CREATING_DIAGRAMS",
            "Importing diagrams...",
             null,
            "STATUS",
            null);

    /**
     * Two-argument WARNING: param1 names the object and param2 the owner schema.
     */
    public static final MessageInstance_String_String UML2_W_COULD_NOT_ADD_OBJECT_TO_SCHEMA =
        new MessageInstance_String_String(
            "19",
            "UML2_W_COULD_NOT_ADD_OBJECT_TO_SCHEMA",
            "Could not add '{0}' to owner schema '{1}' because it already contains an object with the same name.",
            new MITI.util.text.TextLiteralParameter[] {
                            new MITI.util.text.TextLiteralParameter("0", "String", ""),
                            new MITI.util.text.TextLiteralParameter("1", "String", "")
            },
            "WARNING",
            null);

    /**
     * Last literal; any literal added to this class must also be added to the static block below,
     * or listAllTextLiterals will not return it.
     */
    public static final MessageInstance UML2_S_CREATING_KEYS =
        new MessageInstance(
            "20",
            "UML2_S_CREATING_KEYS",
            "Importing keys...",
             null,
            "STATUS",
            null);

    // prepare the ALL_LITERALS
    static
    {
        // Load all TextLiterals in the class
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMINOMAGICMAGICDRAW_IMPORT_DESCRIPTION);
        // The adds run after all the field initialisers above, because a static block executes in
        // its textual place, so every add sees an initialised field; the list order follows
        // declaration order.
        ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMI_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_FILE_DEFAULT);
        ALL_LITERALS.add(BP_FILE);
        ALL_LITERALS.add(BP_ROOT_PACKAGE_DEFAULT);
        ALL_LITERALS.add(BP_ROOT_PACKAGE);
        ALL_LITERALS.add(UML2_I_UNKNOWN_TAG);
        ALL_LITERALS.add(UML2_I_COULD_NOT_PARSE_FILE);
        ALL_LITERALS.add(UML2_I_DBG_HANDLER_ERROR);
        ALL_LITERALS.add(UML2_I_RELATIONSHIP_CREATING_ERROR_DETAILED);
        ALL_LITERALS.add(UML2_I_XML_ERROR);
        ALL_LITERALS.add(UML2_I_BAD_HEADERUML2_ERROR);
        ALL_LITERALS.add(UML2_I_TARGET_TOOL);
        ALL_LITERALS.add(UML2_I_DETECTED_VERSION);
        ALL_LITERALS.add(UML2_S_PARSING_EXTENSIONS);
        ALL_LITERALS.add(UML2_S_PROCESSING_EXTENSIONS);
        ALL_LITERALS.add(UML2_S_PROCESSING_ELEMENTS);
        ALL_LITERALS.add(UML2_S_PROCESSING_TYPES);
        ALL_LITERALS.add(UML2_S_PROCESSING_RELATIONSHIPS);
        ALL_LITERALS.add(UML2_I_CAN_NOT_DETECT);
        ALL_LITERALS.add(UML2_S_PARSING_FILE);
        ALL_LITERALS.add(UML2_S_CREATING_DIAGRAMS);
        ALL_LITERALS.add(UML2_W_COULD_NOT_ADD_OBJECT_TO_SCHEMA);
        // Last add; the loadLocalizations call that follows runs on a throwaway instance only
        // after the list is complete.
        ALL_LITERALS.add(UML2_S_CREATING_KEYS);

        // load the locale
        new MBI_UML2XMI().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, so any change a caller makes to it is seen through
     * every MBI_UML2XMI instance.
     */
    protected java.util.ArrayList<MITI.util.text.TextLiteral> listAllTextLiterals()
    {
        return ALL_LITERALS;
    }
}

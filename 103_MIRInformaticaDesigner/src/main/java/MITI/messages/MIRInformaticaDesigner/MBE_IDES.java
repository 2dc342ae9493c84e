/*
 * Defines the text and message literals of a bridge: a description, three bridge options (an
 * enumerated version, an output file and an installation directory) with their defaults, and three
 * log messages. The static initializer adds each literal to the shared ALL_LITERALS list, then
 * calls loadLocalizations on a new instance; listAllTextLiterals hands that same list to the
 * inherited TextLiteralsCollection code. Nested classes render these literals with either zero or
 * one argument. They prefix each global code and turn a message into a LogEvent. Every log
 * overload funnels into one method that passes that event to a MIRLogger.
 */
package MITI.messages.MIRInformaticaDesigner;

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
 * Message collection of text for the MIRInformaticaDeveloperExport Bridge. 
 */
public class MBE_IDES extends TextLiteralsCollection {


    /**
     * Array containing all text literals of that collection
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * Shared by the static prefix() and the instance getPrefix(); the "MBE_IDES_" strings in both
     * getGlobalCode methods are separate literals, so changing this value does not change message
     * codes.
     */
    private static final String PREFIX = "MBE_IDES";

    /**
     * Static form of the prefix, readable without creating an instance (which would also trigger
     * class loading and the static initializer).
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
     * Returns a fixed identifier that differs from PREFIX; neither value is derived from the
     * other.
     */
    protected String getDocumentId()
    {
        return "MIRInformaticaDeveloperExport";
    }

    /**
     * Literal type for plain strings such as the description and the option defaults, all built
     * here with a null parameter list.
     */
    public static class TextInstance extends ParameterizedTextLiteral {

        public TextInstance(final String name, final String id, final String text, final TextLiteralParameter[] parameters) {
            super(name, id, text, parameters);
        }

        public final String toString() {
            // An empty argument array is passed because none of the literals built with this class
            // declare parameters.
            return createParameterizedText(new String[] {});
        }
    }

    /** 
     * Localized string (String)
     * -- InformaticaDeveloperExportDescription --
     */
    public static final TextInstance BRIDGE_INFORMATICADEVELOPER_EXPORT_DESCRIPTION = new TextInstance(
        "InformaticaDeveloperExportDescription",
        "BRIDGE_INFORMATICADEVELOPER_EXPORT_DESCRIPTION",
        "Importing Informatica Developer metadata objects exported into XML format.\n" +
        "This bridge requires a java JVM version 1.6.\n" +
        "\n" +
        "FREQUENTLY ASKED QUESTIONS \n",
        null
    );

    /** 
     * -- Latest --
     */
    public static final TextLiteral BP_VERSION_ENUM_LATEST = new TextLiteral("Latest", "BP_VERSION_ENUM_LATEST", "Latest");
    /**
     * Each int constant mirrors its literal's position in the BP_VERSION_ENUM array: LATEST is 0,
     * 10.1 is 1, and so on down to 9.0 at 6; reordering the array without renumbering these breaks
     * the match.
     */
    public static final int _BP_VERSION_ENUM_LATEST = 0;
    /** 
     * -- 10.1 --
     */
    public static final TextLiteral BP_VERSION_ENUM_10_1 = new TextLiteral("10.1", "BP_VERSION_ENUM_10_1", "10.1");
    public static final int _BP_VERSION_ENUM_10_1 = 1;
    /** 
     * -- 10.0 --
     */
    public static final TextLiteral BP_VERSION_ENUM_10_0 = new TextLiteral("10.0", "BP_VERSION_ENUM_10_0", "10.0");
    public static final int _BP_VERSION_ENUM_10_0 = 2;
    /** 
     * -- 9.6 --
     */
    public static final TextLiteral BP_VERSION_ENUM_9_6 = new TextLiteral("9.6", "BP_VERSION_ENUM_9_6", "9.6");
    public static final int _BP_VERSION_ENUM_9_6 = 3;
    /** 
     * -- 9.5 --
     */
    public static final TextLiteral BP_VERSION_ENUM_9_5 = new TextLiteral("9.5", "BP_VERSION_ENUM_9_5", "9.5");
    public static final int _BP_VERSION_ENUM_9_5 = 4;
    /** 
     * -- 9.1 --
     */
    public static final TextLiteral BP_VERSION_ENUM_9_1 = new TextLiteral("9.1", "BP_VERSION_ENUM_9_1", "9.1");
    public static final int _BP_VERSION_ENUM_9_1 = 5;
    /** 
     * -- 9.0 --
     */
    public static final TextLiteral BP_VERSION_ENUM_9_0 = new TextLiteral("9.0", "BP_VERSION_ENUM_9_0", "9.0");
    /**
     * 9.0 is the seventh and last array entry, hence index 6.
     */
    public static final int _BP_VERSION_ENUM_9_0 = 6;

    /**
     * The array order here fixes the positions that the _BP_VERSION_ENUM_* constants assume; the
     * third argument is an empty string.
     */
    public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral(
        "BP_VERSION_ENUM",
        "BP_VERSION_ENUM",
        "",
        new TextLiteral[] {
            BP_VERSION_ENUM_LATEST,
            BP_VERSION_ENUM_10_1,
            BP_VERSION_ENUM_10_0,
            BP_VERSION_ENUM_9_6,
            BP_VERSION_ENUM_9_5,
            BP_VERSION_ENUM_9_1,
            BP_VERSION_ENUM_9_0
        }
    );
    /**
     * The "Enumerated" option takes its choices from BP_VERSION_ENUM and defaults to
     * BP_VERSION_ENUM_LATEST, the entry at index 0.
     */
    public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral(
        "BP_VERSION",
        "BP_VERSION",
        "Version",
        "Version",
        "Enumerated",
        "Select here the version of the tool you want to connect to.\n" +
        "\n" +
        "This software version must be installed on the computer that is running this bridge.\n",
        BP_VERSION_ENUM,
        BP_VERSION_ENUM_LATEST
    );
    /** 
     * Localized string (String)
     * -- BP_FILE_DEFAULT --
     */
    public static final TextInstance BP_FILE_DEFAULT = new TextInstance(
        "BP_FILE_DEFAULT",
        "BP_FILE_DEFAULT",
        "",
        null
    );
    /**
     * A "File" option passes null where BP_VERSION passes its enumeration, and uses the empty-text
     * BP_FILE_DEFAULT as its default.
     */
    public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(
        "BP_FILE",
        "BP_FILE",
        "File",
        "File",
        "File",
        "This bridge generates an XML file. \n" +
        "\n" +
        "In order to load the converted model into the Informatica Developer:\n" +
        "\n" +
        "For example, to export one or more data model using Informatica Developer into an XML file:\n" +
        "1. Start the Developer tool.\n" +
        "2. From the 'File' menu, select the 'Import' menu item.\n" +
        "3. From the Import wizard, select 'Informatica', then 'Objects'.\n" +
        "4. Then, select the XML file, and the target project.\n" +
        "5. Finally, click the 'Finish' button.\n" +
        "\n" +
        "For more details about exporting and importing objects, refer to the Informatica documentation.\n",
        null,
        BP_FILE_DEFAULT
    );
    /** 
     * Localized string (String)
     * -- BP_INSTALL_DIRECTORY_DEFAULT --
     */
    public static final TextInstance BP_INSTALL_DIRECTORY_DEFAULT = new TextInstance(
        "BP_INSTALL_DIRECTORY_DEFAULT",
        "BP_INSTALL_DIRECTORY_DEFAULT",
        "",
        null
    );
    /**
     * Same shape as BP_FILE but typed "Directory", with its own empty-text default literal.
     */
    public static final BridgeOptionLiteral BP_INSTALL_DIRECTORY = new BridgeOptionLiteral(
        "BP_INSTALL_DIRECTORY",
        "BP_INSTALL_DIRECTORY",
        "Installation directory",
        "Installation directory",
        "Directory",
        "The full path to the Informatica Developer installation directory.  The directory is used to search for proper JAR files used by the bridge at runtime.\n",
        null,
        BP_INSTALL_DIRECTORY_DEFAULT
    );

    /**
     * Message type for texts without placeholders, used by the two STATUS messages.
     */
    public static class MessageInstance extends MessageLiteral {

        public MessageInstance(final String name, final String id, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes) {
            super(name, id, text, parameters, level, causes);
        }

        public String getGlobalCode() {
            // Prepends the collection's code to whatever the superclass returns, so getMessage and
            // every LogEvent carry the prefixed code.
            return "MBE_IDES_" + super.getGlobalCode();
        }

        /**
         * Return that message in the default, with no parameters values substituted.
         */
        public final String toString() {
            return createParameterizedText(new String[] {});
        }

        /**
         * Builds the event from the rendered text, the message level and the prefixed code; the
         * fourth constructor argument is null.
         */
        public final LogEvent generateLogEvent(final Throwable t) {

            // No arguments are substituted, so the text is the literal as written.
            final String text = createParameterizedText(new String[] {});

            final LogEvent logEvent = new LogEvent(
                text,
                this.getLevel(),
                this.getGlobalCode(),
                null
            );

            // Associate the stacktrace of the throwable, if one is given
            if (t != null) {
                logEvent.setStackTrace(t);
            }
            return logEvent;
        }

        /**
         * Log that message with the given logger, with no parameters values substituted.
         */
        public final void log(final MIRLogger logger, final Throwable t) {
            // Every log overload of this class ends here, so the event is built the same way
            // whichever overload is called.
            logger.log(
                this.generateLogEvent(t)
            );
        }

        /**
         * Log that message in the default log file, with no parameters values substituted.
         */
        public final void log() {
            // Uses the default logger from MIRLogger.getLogger() and passes no throwable, so no
            // stack trace is attached.
            this.log(
                MIRLogger.getLogger(),
                null
            );
        }

        /**
         * Log that message with the given logger, with no parameters values substituted.
         */
        public final void log(final MIRLogger logger) {
            // Passes a null throwable so generateLogEvent skips the stack trace.
            this.log(
                logger,
                null
            );
        }

        /**
         * Log that message in the default log file, with no parameters values substituted.
         */
        public final void log(final Throwable t) {
            // Logs to the default logger, with the stack trace of t when t is non-null.
            this.log(
                MIRLogger.getLogger(),
                t
            );
        }

        /**
         * Return that message in the default message, with no parameters values substituted.
         */
        public final String getMessage() {
            // Format is "[" + prefixed code + "] " + text, the same code that the LogEvent
            // carries.
            return
                "[" +
                this.getGlobalCode() +
                "] "+
                createParameterizedText(new String[] {});
        }
    }

    /** 
     * -- 1 --
     * UserLevel:STATUS
     * --- [STS_EXPORTING] ---
     * Exporting model...
     */
    public static final MessageInstance STS_EXPORTING = new MessageInstance(
        "1",
        "STS_EXPORTING",
        "Exporting model...",
        null,
        "STATUS",
        null
    );
    /** 
     * -- 2 --
     * UserLevel:STATUS
     * --- [STS_WRITING_EXPORT_FILE] ---
     * Saving as XML file...
     */
    public static final MessageInstance STS_WRITING_EXPORT_FILE = new MessageInstance(
        "2",
        "STS_WRITING_EXPORT_FILE",
        "Saving as XML file...",
        null,
        "STATUS",
        null
    );

    /**
     * Message type for texts with one placeholder, {0}, filled from a single String argument;
     * ERROR_WRITING_EXPORT_FILE declares exactly one parameter, named "0".
     */
    public static class MessageInstance_String extends MessageLiteral {

        public MessageInstance_String(final String name, final String id, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes) {
            super(name, id, text, parameters, level, causes);
        }

        public String getGlobalCode() {
            return "MBE_IDES_" + super.getGlobalCode();
        }

        /**
         * Return that message in the default, with parameters values substituted.
         */
        public final String toString(final String exception) {
            // The argument is wrapped in a one-element array, so it fills position 0, the only
            // declared parameter.
            return createParameterizedText(new String[] { exception });
        }

        /**
         * Mirrors the parameterless generateLogEvent, but substitutes the argument into the text
         * and also stores it on the event.
         */
        public final LogEvent generateLogEvent(final Throwable t, final String exception) {

            final String text = createParameterizedText(new String[] { exception });

            final LogEvent logEvent = new LogEvent(
                text,
                this.getLevel(),
                this.getGlobalCode(),
                null
            );
            // Unlike MessageInstance, the raw argument is attached to the event as well as being
            // substituted into the text.
            logEvent.setParameters(new String[] { exception });

            // Associate the stacktrace of the throwable, if one is given
            if (t != null) {
                logEvent.setStackTrace(t);
            }
            return logEvent;
        }

        /**
         * Log that message with the given logger, with parameters values substituted.
         */
        public final void log(final MIRLogger logger, final Throwable t, final String exception) {
            // All log overloads of this class funnel here, so the argument is substituted the same
            // way in each path.
            logger.log(
                this.generateLogEvent(t, exception)
            );
        }

        /**
         * Log that message in the default log file, with parameters values substituted.
         */
        public final void log(final String exception) {
            // Default logger and no throwable; only the argument is supplied.
            this.log(
                MIRLogger.getLogger(),
                null,
                exception
            );
        }

        /**
         * Log that message with the given logger, with parameters values substituted.
         */
        public final void log(final MIRLogger logger, final String exception) {
            // Caller-chosen logger, with a null throwable so no stack trace is attached.
            this.log(
                logger,
                null,
                exception
            );
        }

        /**
         * Log that message in the default log file, with parameters values substituted.
         */
        public final void log(final Throwable t, final String exception) {
            // Default logger, with the stack trace of t when t is non-null, plus the argument.
            this.log(
                MIRLogger.getLogger(),
                t,
                exception
            );
        }

        /**
         * Return that message in the default message, with parameters values substituted.
         */
        public final String getMessage(final String exception) {
            // Same "[code] text" format as the parameterless getMessage, with the argument
            // substituted into the text.
            return
                "[" +
                this.getGlobalCode() +
                "] "+
                createParameterizedText(new String[] { exception });
        }
    }

    /** 
     * -- 3 --
     * UserLevel:FATAL
     * --- [ERROR_WRITING_EXPORT_FILE] ---
     * An error occured when saving as XML: {0}
     */
    public static final MessageInstance_String ERROR_WRITING_EXPORT_FILE = new MessageInstance_String(
        "3",
        "ERROR_WRITING_EXPORT_FILE",
        "An error occured when saving as XML: {0}",
        new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },
        "FATAL",
        null
    );

    /** 
     * The static initializer of that class ensures that the file is loaded upon class loading. 
     */
    static {
        // Java runs static initializers in textual order, so every field above is already assigned
        // here; moving this block above the field declarations would add nulls to the list.
        ALL_LITERALS.add(BRIDGE_INFORMATICADEVELOPER_EXPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_VERSION_ENUM_LATEST);
        ALL_LITERALS.add(BP_VERSION_ENUM_10_1);
        ALL_LITERALS.add(BP_VERSION_ENUM_10_0);
        ALL_LITERALS.add(BP_VERSION_ENUM_9_6);
        ALL_LITERALS.add(BP_VERSION_ENUM_9_5);
        ALL_LITERALS.add(BP_VERSION_ENUM_9_1);
        ALL_LITERALS.add(BP_VERSION_ENUM_9_0);
        ((ArrayList) ALL_LITERALS).add(BP_VERSION_ENUM);
        ((ArrayList) ALL_LITERALS).add(BP_VERSION);
        // Each default literal is added just before the option that uses it, following the order
        // of the field declarations.
        ALL_LITERALS.add(BP_FILE_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_FILE);
        // The last default literal; the option that uses it and the three messages follow through
        // raw-typed adds, which the compiler does not check against TextLiteral.
        ALL_LITERALS.add(BP_INSTALL_DIRECTORY_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_INSTALL_DIRECTORY);
        ((ArrayList) ALL_LITERALS).add(STS_EXPORTING);
        ((ArrayList) ALL_LITERALS).add(STS_WRITING_EXPORT_FILE);
        ((ArrayList) ALL_LITERALS).add(ERROR_WRITING_EXPORT_FILE);

        // Install localized messages
        new MBE_IDES().loadLocalizations();
    }

   /**
    * List of all text literals of that collection.
    */
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        // Returns the single static list, so every instance, including the one created in the
        // static initializer, sees the same entries.
        return ALL_LITERALS;
    }
}

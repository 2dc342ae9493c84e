/*
 * Defines the text literals for an Oracle FSAA Reporting importer: two bridge options with their
 * defaults, a description, and numbered status messages. Each is a static constant that appends
 * itself to a shared list right after its declaration, and listAllTextLiterals exposes that list
 * to the TextLiteralsCollection base class. Three nested message classes differ only in the number
 * and type of argument they take. Each builds its text with createParameterizedText, prefixes its
 * code with "MBI_OFSAAR_", and sends every log overload through one method that wraps the text in
 * a LogEvent. Localizations load in a final static block, after every constant is in the list.
 */
package MITI.messages.MIROracleFSAAReporting;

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

// -----------------------------------------------------------------------------------------------
// OracleFSAAReporting importer messages and Log Events
// -----------------------------------------------------------------------------------------------
public class MBI_OFSAAR extends TextLiteralsCollection
{
    /**
     * Every static block below adds to this list, so it must stay declared above them, since
     * static initialisers run top to bottom in textual order.
     */
    private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    private final static String PREFIX = "MBI_OFSAAR";
    /**
     * The static accessor and the instance override both return PREFIX, so static callers and the
     * base class see the same value.
     */
    public static String prefix() { return PREFIX; }
    @Override public String getPrefix() { return PREFIX; }
    @Override protected String getDocumentId() { return "MIROracleFSAAReportingImport"; }

    // -----------------------------------------------------------------------------------------------
    // BridgeSpec TextInstances and BridgeOptions
    // -----------------------------------------------------------------------------------------------

    public static class TextInstance extends ParameterizedTextLiteral
    {
        /**
         * All TextInstance constants in this class pass null parameters, because their texts have
         * no placeholders.
         */
        public TextInstance(String aId, String aName, String aText, TextLiteralParameter[] someParameters)
        { super(aId, aName, aText, someParameters); }

        /**
         * The no-argument render lets a TextInstance be concatenated straight into a string.
         */
        @Override public final String toString() { return createParameterizedText(); }
    }

    public static final TextInstance BRIDGE_SPEC_ORACLEFSAA_REPORTING_IMPORT_DESCRIPTION = new TextInstance(
        "OracleFSAAReportingImportDescription", "BRIDGE_SPEC_ORACLEFSAA_REPORTING_IMPORT_DESCRIPTION", "\n", null);
    static { ALL_LITERALS.add(BRIDGE_SPEC_ORACLEFSAA_REPORTING_IMPORT_DESCRIPTION); }

    /**
     * This default must be declared above BP_DIRECTORY_PATH, because that option's initialiser
     * reads it.
     */
    public static final TextInstance BP_DIRECTORY_PATH_DEFAULT = new TextInstance("BP_DIRECTORY_PATH_DEFAULT",
    "BP_DIRECTORY_PATH_DEFAULT", "", null);
    static { ALL_LITERALS.add(BP_DIRECTORY_PATH_DEFAULT); }

    /**
     * The arguments are id, name, three label strings, description, null, and the default literal
     * declared just above.
     */
    public static final BridgeOptionLiteral BP_DIRECTORY_PATH = new BridgeOptionLiteral("BP_DIRECTORY_PATH",
        "BP_DIRECTORY_PATH", "Directory", "Directory", "Directory",
        "Select a directory with xml files that contain EDD, ADI, Connector to import", null,
        BP_DIRECTORY_PATH_DEFAULT
    );
    static { ALL_LITERALS.add(BP_DIRECTORY_PATH); }

    /**
     * This is declared before BP_MISC for the same ordering reason as BP_DIRECTORY_PATH_DEFAULT.
     */
    public static final TextInstance BP_MISC_DEFAULT = new TextInstance("BP_MISC_DEFAULT",
    "BP_MISC_DEFAULT", "", null);
    static { ALL_LITERALS.add(BP_MISC_DEFAULT); }

    public static final BridgeOptionLiteral BP_MISC = new BridgeOptionLiteral("BP_MISC",
        "BP_MISC", "Miscellaneous", "Miscellaneous", "String",
        "Miscellaneous parameters", null,
        BP_MISC_DEFAULT
    );
    static { ALL_LITERALS.add(BP_MISC); }

    // --------------------------------------------------------------------------------------------------------------
    // Messages & Log Events
    // --------------------------------------------------------------------------------------------------------------

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Messages and their definitions
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static class MessageInstance extends MessageLiteral
    {
        /**
         * The code string, such as "1", is kept by the base class; getGlobalCode below prepends
         * the importer prefix to whatever the base returns.
         */
        public MessageInstance(String aCode, String aName, String someText, TextLiteralParameter[] someParameters, String aCategory, PossibleCause[] aPossibleCauses)
        { super(aCode, aName, someText, someParameters, aCategory, aPossibleCauses); }

        /**
         * Each of the three message classes applies this same prefix, so every message here shares
         * one namespace in logs.
         */
        @Override public String getGlobalCode() { return "MBI_OFSAAR_" + super.getGlobalCode(); }
        @Override public final String toString() { return createParameterizedText(); }

        /**
         * Creates a LogEvent instance
         *
         * @param aThrowable the exception to report in the logs
         * @return a LogEvent instance
         */
        public final LogEvent generateLogEvent(Throwable aThrowable)
        {
            String aMessage = createParameterizedText();
            // The level comes from the inherited getLevel, and the fourth argument is always null
            // here.
            LogEvent e = new LogEvent(aMessage, getLevel(), getGlobalCode(), null);
            // A stack trace is attached only when a throwable is given, so log() and log(aLogger)
            // produce events without one.
            if (aThrowable != null)
                e.setStackTrace(aThrowable);
            return e;
        }

        /** Logs the message (with calling exception) using a custom MIRLogger
         * @param aLogger the MIRLogger instance that will be used to log the message
         * @param aThrowable the exception to report in the logs */
        public final void log(MIRLogger aLogger, Throwable aThrowable)
        { aLogger.log(generateLogEvent(aThrowable)); }

        /** Logs the message using the default MIRLogger. */
        public final void log() { log(MIRLogger.getLogger(), null); }

        /** Logs the message using a custom MIRLogger.
         * @param aLogger the custom MIRLogger that will log the message */
        public final void log(MIRLogger aLogger) { log(aLogger, null); }

        /** Logs the message (with calling exception) using the default MIRLogger
         * @param aThrowable the exception to report in the logs */
        public final void log(Throwable aThrowable) { log(MIRLogger.getLogger(), aThrowable); }

        /** Returns the message formatted with its global code: (format: "[&lt;GLOBAL_CODE&gt;] &lt;MESSAGE_TEXT&gt;" */
        public final String getMessage() { return "[" + getGlobalCode() + "] " + createParameterizedText(); }
    }

    /**
     * The message codes "1" to "8" are distinct across the constants; a new message needs a fresh
     * one.
     */
    public static final MessageInstance STATUS_LOADING_DASHBOARDS =
        new MessageInstance("1",
            "STATUS_LOADING_DASHBOARDS",
            "Loading dashboards...", null,
            "STATUS", null
        );
    static { ALL_LITERALS.add(STATUS_LOADING_DASHBOARDS); }

    /**
     * Unlike MessageInstance, this takes one int as template parameter 0, converts it with
     * String.valueOf, and also records it on the LogEvent.
     */
    public static class MessageInstance_int extends MessageLiteral
    {
        public MessageInstance_int(String aCode, String aName, String someText, TextLiteralParameter[] someParameters, String aCategory, PossibleCause[] aPossibleCauses)
        { super(aCode, aName, someText, someParameters, aCategory, aPossibleCauses); }

        @Override public String getGlobalCode() { return "MBI_OFSAAR_" + super.getGlobalCode(); }
        /**
         * For example, STATUS_DASHBOARDS_LOADED.toString(12) passes "12" to
         * createParameterizedText for the {0} slot.
         */
        public final String toString(int i0) { return createParameterizedText(String.valueOf(i0)); }

        public final LogEvent generateLogEvent(Throwable aThrowable, int i0)
        {
            String aMessage = createParameterizedText(String.valueOf(i0));
            LogEvent e = new LogEvent(aMessage, getLevel(), getGlobalCode(), null);
            // The raw argument travels with the event as a parameter array, separately from the
            // rendered text; MessageInstance has no argument and skips this step.
            e.setParameters(new String[]{String.valueOf(i0)});
            if (aThrowable != null)
                e.setStackTrace(aThrowable);
            return e;
        }

        /**
         * Every other log overload in this class funnels here, and aLogger must be non-null
         * because it is dereferenced directly.
         */
        public final void log(MIRLogger aLogger, Throwable aThrowable, int i0)
        { aLogger.log(generateLogEvent(aThrowable, i0)); }

        /**
         * This uses the default logger from MIRLogger.getLogger() with no throwable, so the event
         * carries no stack trace.
         */
        public final void log(int i0) { log(MIRLogger.getLogger(), null, i0); }

        public final void log(MIRLogger aLogger, int i0) { log(aLogger, null, i0); }

        public final void log(Throwable aThrowable, int i0) { log(MIRLogger.getLogger(), aThrowable, i0); }

        /**
         * For example, getMessage(3) on STATUS_DASHBOARDS_LOADED returns "[" plus the prefixed
         * global code plus "] " plus the text built from "3".
         */
        public final String getMessage(int i0) { return "[" + getGlobalCode() + "] " + createParameterizedText(String.valueOf(i0)); }
    }

    public static final MessageInstance_int STATUS_DASHBOARDS_LOADED =
        new MessageInstance_int("2",
            "STATUS_DASHBOARDS_LOADED",
            "{0} Dashboards loaded", new TextLiteralParameter[]{new TextLiteralParameter("0", "int", "")},
            "STATUS", null
        );
    static { ALL_LITERALS.add(STATUS_DASHBOARDS_LOADED); }

    /**
     * This mirrors MessageInstance_int, except that s0 is passed on unconverted, so a null
     * argument reaches both createParameterizedText and the parameter array as null.
     */
    public static class MessageInstance_String extends MessageLiteral
    {
        public MessageInstance_String(String aCode, String aName, String someText, TextLiteralParameter[] someParameters, String aCategory, PossibleCause[] aPossibleCauses)
        { super(aCode, aName, someText, someParameters, aCategory, aPossibleCauses); }

        @Override public String getGlobalCode() { return "MBI_OFSAAR_" + super.getGlobalCode(); }
        public final String toString(String s0) { return createParameterizedText(s0); }

        public final LogEvent generateLogEvent(Throwable aThrowable, String s0)
        {
            String aMessage = createParameterizedText(s0);
            LogEvent e = new LogEvent(aMessage, getLevel(), getGlobalCode(), null);
            // The single-element array holds the caller's string exactly as given, for consumers
            // of the LogEvent.
            e.setParameters(new String[]{s0});
            if (aThrowable != null)
                e.setStackTrace(aThrowable);
            return e;
        }

        /**
         * This is the one place this class hands an event to a logger; the other three log
         * overloads only fill in a default logger or a null throwable.
         */
        public final void log(MIRLogger aLogger, Throwable aThrowable, String s0)
        { aLogger.log(generateLogEvent(aThrowable, s0)); }

        public final void log(String s0) { log(MIRLogger.getLogger(), null, s0); }

        public final void log(MIRLogger aLogger, String s0) { log(aLogger, null, s0); }

        public final void log(Throwable aThrowable, String s0) { log(MIRLogger.getLogger(), aThrowable, s0); }

        public final String getMessage(String s0) { return "[" + getGlobalCode() + "] " + createParameterizedText(s0); }
    }

    /**
     * The template wraps {0} in single quotes, so log("Sales") passes "Sales" as parameter 0 of
     * "Importing dashboard '{0}'".
     */
    public static final MessageInstance_String STATUS_IMPORING_DASHBOARD =
        new MessageInstance_String("3",
            "STATUS_IMPORING_DASHBOARD",
            "Importing dashboard \'{0}\'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")},
            "STATUS", null
        );
    static { ALL_LITERALS.add(STATUS_IMPORING_DASHBOARD); }

    /**
     * Status messages without parameters, such as this one and the hierarchy, measure, processor
     * and derived-entity messages below, use MessageInstance, so they log with no parameter array.
     */
    public static final MessageInstance STATUS_IMPORTING_FOLDER_STRUCTURE =
        new MessageInstance("4",
            "STATUS_IMPORTING_FOLDER_STRUCTURE",
            "Importing folder structure", null,
            "STATUS", null
        );
    static { ALL_LITERALS.add(STATUS_IMPORTING_FOLDER_STRUCTURE); }

    public static final MessageInstance STATUS_IMPORTING_HIERARCHIES =
        new MessageInstance("5",
            "STATUS_IMPORTING_HIERARCHIES",
            "Importing hierarchies...", null,
            "STATUS", null
        );
    static { ALL_LITERALS.add(STATUS_IMPORTING_HIERARCHIES); }

    public static final MessageInstance STATUS_IMPORTING_MEASURES =
        new MessageInstance("6",
            "STATUS_IMPORTING_MEASURES",
            "Importing measures...", null,
            "STATUS", null
        );
    static { ALL_LITERALS.add(STATUS_IMPORTING_MEASURES); }

    public static final MessageInstance STATUS_IMPORTING_BUSINESS_PROCESSORS =
        new MessageInstance("7",
            "STATUS_IMPORTING_BUSINESS_PROCESSORS",
            "Importing business processors...", null,
            "STATUS", null
        );
    static { ALL_LITERALS.add(STATUS_IMPORTING_BUSINESS_PROCESSORS); }

    /**
     * A new message goes above the end marker with its own static add, so that it is already in
     * ALL_LITERALS when the final static block loads localizations.
     */
    public static final MessageInstance STATUS_IMPORTING_DERIVED_ENTITIES =
        new MessageInstance("8",
            "STATUS_IMPORTING_DERIVED_ENTITIES",
            "Importing derived entities...", null,
            "STATUS", null
        );
    static { ALL_LITERALS.add(STATUS_IMPORTING_DERIVED_ENTITIES); }

    // --------------------------------------------------------------------------------------------------------------
    // End of messages & Log Events
    // --------------------------------------------------------------------------------------------------------------

    // load all localizations immediately
    static { new MBI_OFSAAR().loadLocalizations(); }
    /**
     * This returns the live static list, not a copy; the static block just above runs last, so
     * every add has already happened when it creates the instance and calls loadLocalizations.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}
// -----------------------------------------------------------------------------------------------
// End of MBI_OFSAAR class
// -----------------------------------------------------------------------------------------------

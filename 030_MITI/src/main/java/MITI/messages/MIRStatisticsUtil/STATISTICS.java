/*
 * Defines the statistics message catalogue: one parameterized log message and a set of fixed
 * labels. Each is a static constant registered in a shared list that the inherited collection
 * logic reads through listAllTextLiterals. The message's logging helpers all funnel into
 * generateLogEvent, which formats the text, stamps it with the prefixed global code and level, and
 * hands the event to a logger. The static block at the end must stay below every constant so that
 * it registers initialized values, and only then does it call loadLocalizations.
 */
package MITI.messages.MIRStatisticsUtil;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class STATISTICS extends TextLiteralsCollection {

    /**
     * Shared by every instance and filled once by the static block. listAllTextLiterals returns it
     * as is, so its insertion order is the order the collection sees.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList <>();
    private static final String PREFIX = "STATISTICS";



    /**
     * Static so that MessageInstance_String can build its global code without an instance of the
     * outer class.
     */
    public static String prefix(){
        return PREFIX;
    }

    public STATISTICS() {
        super();
    }

    @Override
    public String getPrefix() {
        return PREFIX;
    }

    @Override
    protected String getDocumentId() {
        return "MIRStatistics";
    }

    /**
     * Message literal taking exactly one string argument. Each helper wraps that argument in a
     * one-element array for the inherited createParameterizedText.
     */
    public static class MessageInstance_String extends MessageLiteral{

        public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters,
                                      String logLevel, PossibleCause[] possibleCauses){
            super(code, name, text, parameters, logLevel, possibleCauses);
        }

        @Override
        public String getGlobalCode() {
            // A base code X becomes STATISTICS_X, so the logged code carries this collection's
            // prefix.
            return STATISTICS.prefix()+"_"+super.getGlobalCode();
        }

        public final String toString(String init_string) {
            return createParameterizedText(new String[]{init_string});
        }

        /**
         * Formats the text, then records the same single argument as the event's parameters. The
         * stack trace is attached only when t is non-null, so passing null yields an event without
         * one.
         */
        public final LogEvent generateLogEvent(Throwable t, String init_string) {
            String text = createParameterizedText(new String[]{init_string});
            LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(),null);
            logEvent.setParameters(new String[]{init_string});
            if(t!=null)
                logEvent.setStackTrace(t);
            return logEvent;
        }

        /**
         * Every other log overload ends here. Those without a logger use MIRLogger.getLogger(),
         * and those without a throwable pass null.
         */
        public final void log(MIRLogger logger, Throwable t, String init_string) {
            logger.log(generateLogEvent(t, init_string));
        }

        public final void log(String init_string) {
            log(MIRLogger.getLogger(), null, init_string);
        }

        public final void log(MIRLogger logger, String init_string) {
            log(logger, null, init_string);
        }

        public final void log(Throwable t, String init_string) {
            log(MIRLogger.getLogger(), t, init_string);
        }

        public final String getMessage(String init_string) {
            // The result is the global code in square brackets, a space, then the formatted text,
            // e.g. starting with [STATISTICS_X] when the base code is X.
            return '['+getGlobalCode()+"] "+createParameterizedText(new String[]{init_string});
        }

    }

    /**
     * Code 1 has a single String parameter named 0, matching the {0} in its text, and is logged at
     * INFO with no possible causes. SimpleStatistics.print sends its whole summary through this
     * message.
     */
    public static final MessageInstance_String  SIMPLE_STATISTICS = new MessageInstance_String (
            "1", "SIMPLE_STATISTICS", "Metadata statistics: {0}", new TextLiteralParameter[]{
            new TextLiteralParameter("0", "String", "")
    }, "INFO", null);

    /**
     * Label with no arguments. toString formats with an empty array, which fits every instance
     * below because each declares null parameters.
     */
    public static class TextInstance extends ParameterizedTextLiteral{

        public TextInstance(String code, String name, String value, TextLiteralParameter[] parameters){
            super(code, name, value, parameters);
        }

        @Override
        public final String toString() {
            return createParameterizedText(new String[0]);
        }
    }

    public static final TextInstance  ETL_BI_STATISTICS = new TextInstance (
            "30", "ETL_BI_STATISTICS", "Statistics", null);

    public static final TextInstance  ETL_BI_STAT_IMPORT_TOOL = new TextInstance (
            "32", "ETL_BI_STAT_IMPORT_TOOL", "Import tool", null);

    public static final TextInstance  ETL_BI_STAT_IMPORT_BRIDGE = new TextInstance (
            "33", "ETL_BI_STAT_IMPORT_BRIDGE", "Import bridge", null);

    public static final TextInstance  ETL_BI_STAT_IMPORT_MODEL = new TextInstance (
            "34", "ETL_BI_STAT_IMPORT_MODEL", "Import Model", null);

    public static final TextInstance  ETL_BI_STAT_UNKNOWN = new TextInstance (
            "35", "ETL_BI_STAT_UNKNOWN", "unknown", null);

    public static final TextInstance  ETL_BI_STAT_NAME = new TextInstance (
            "40", "ETL_BI_STAT_NAME", "$ tool name", null);

    public static final TextInstance  ETL_BI_STAT_PATH = new TextInstance (
            "41", "ETL_BI_STAT_PATH", "Path", null);

    public static final TextInstance  ETL_BI_STAT_TOOL_TYPE = new TextInstance (
            "42", "ETL_BI_STAT_TOOL_TYPE", "Tool type", null);

    public static final TextInstance  ETL_BI_STAT_SYSTEM_TYPE = new TextInstance (
            "43", "ETL_BI_STAT_SYSTEM_TYPE", "System type", null);

    public static final TextInstance  ETL_BI_STAT_ERRORS = new TextInstance (
            "44", "ETL_BI_STAT_ERRORS", "Errors", null);

    public static final TextInstance  ETL_BI_STAT_WARNINGS = new TextInstance (
            "45", "ETL_BI_STAT_WARNINGS", "Warnings", null);

    public static final TextInstance  ETL_BI_STAT_LINKS = new TextInstance (
            "46", "ETL_BI_STAT_LINKS", "Links", null);

    public static final TextInstance  ETL_BI_STAT_SQL = new TextInstance (
            "47", "ETL_BI_STAT_SQL", "SQL", null);

    public static final TextInstance  ETL_BI_STAT_COLUMNS = new TextInstance (
            "48", "ETL_BI_STAT_COLUMNS", "Columns", null);

    public static final TextInstance  ETL_BI_STAT_TABLES = new TextInstance (
            "49", "ETL_BI_STAT_TABLES", "Tables", null);

    public static final TextInstance  ETL_BI_STAT_COMPONENTS = new TextInstance (
            "50", "ETL_BI_STAT_COMPONENTS", "Components", null);

    public static final TextInstance  ETL_BI_STAT_$_TOOL_TYPE = new TextInstance (
            "51", "ETL_BI_STAT_$_TOOL_TYPE", "$ tool type", null);

    public static final TextInstance  ETL_BI_STAT_$_TOOL_TYPE_GROUP = new TextInstance (
            "52", "ETL_BI_STAT_$_TOOL_TYPE_GROUP", "$ tool type group", null);

    public static final TextInstance  ETL_BI_STAT_$_SYSTEM_TYPE = new TextInstance (
            "53", "ETL_BI_STAT_$_SYSTEM_TYPE", "$ system type", null);

    public static final TextInstance  ETL_BI_STAT_$_TARGET_TOOL_TYPE = new TextInstance (
            "54", "ETL_BI_STAT_$_TARGET_TOOL_TYPE", "$ target tool type", null);

    public static final TextInstance  ETL_BI_STAT_TOTAL = new TextInstance (
            "55", "ETL_BI_STAT_TOTAL", "Total", null);


    /**
     * Returns the shared static list itself, so every instance sees the same literals.
     */
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }



    static{
        // Static initializers run in source order, so this block sees every constant above already
        // built. Moved above their declarations, it would add nulls to the list.
        ALL_LITERALS.add(SIMPLE_STATISTICS);
        ALL_LITERALS.add(ETL_BI_STATISTICS);
        ALL_LITERALS.add(ETL_BI_STAT_IMPORT_TOOL);
        ALL_LITERALS.add(ETL_BI_STAT_IMPORT_BRIDGE);
        ALL_LITERALS.add(ETL_BI_STAT_IMPORT_MODEL);
        ALL_LITERALS.add(ETL_BI_STAT_UNKNOWN);
        ALL_LITERALS.add(ETL_BI_STAT_NAME);
        ALL_LITERALS.add(ETL_BI_STAT_PATH);
        ALL_LITERALS.add(ETL_BI_STAT_TOOL_TYPE);
        ALL_LITERALS.add(ETL_BI_STAT_SYSTEM_TYPE);
        ALL_LITERALS.add(ETL_BI_STAT_ERRORS);
        ALL_LITERALS.add(ETL_BI_STAT_WARNINGS);
        ALL_LITERALS.add(ETL_BI_STAT_LINKS);
        ALL_LITERALS.add(ETL_BI_STAT_SQL);
        ALL_LITERALS.add(ETL_BI_STAT_COLUMNS);
        ALL_LITERALS.add(ETL_BI_STAT_TABLES);
        ALL_LITERALS.add(ETL_BI_STAT_COMPONENTS);
        ALL_LITERALS.add(ETL_BI_STAT_$_TOOL_TYPE);
        ALL_LITERALS.add(ETL_BI_STAT_$_TOOL_TYPE_GROUP);
        ALL_LITERALS.add(ETL_BI_STAT_$_SYSTEM_TYPE);
        ALL_LITERALS.add(ETL_BI_STAT_$_TARGET_TOOL_TYPE);
        ALL_LITERALS.add(ETL_BI_STAT_TOTAL);
        // Created only after the list is complete, so loadLocalizations runs with all literals
        // registered.
        new STATISTICS().loadLocalizations();
    }

}

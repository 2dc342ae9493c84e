/*
 * Defines a fixed catalog of named texts for one message document, made of plain text literals for
 * command-line parameter descriptions and headings, and leveled log messages that take typed
 * positional arguments. Each argument shape (none, one String, seven ints and so on) has its own
 * nested subclass of MessageLiteral, whose typed toString, getMessage, generateLogEvent and log
 * overloads turn the arguments into a String array and hand it to the inherited
 * createParameterizedText. Every text is a static final instance built at class load. The static
 * block runs after all of them exist: it registers each one in ALL_LITERALS and then calls
 * loadLocalizations on a new instance. listAllTextLiterals exposes that shared list, and every
 * message's global code is PREFIX, an underscore and the inherited code.
 */
package MITI.messages.Mimb;

import java.util.ArrayList;

/**
 * The collection is used through its static constants, so instances carry no state of their own.
 * The members that vary per collection are the prefix, the document id and the literal list, and
 * each is answered here from a static value. Any new literal needs three things: a static final
 * declaration, registration in the static block, and a nested class with the right argument shape
 * if none of the existing ones fits.
 */
public class MIMB extends  MITI.util.text.TextLiteralsCollection {
    //  all text literal for this class
    private static final    ArrayList<MITI.util.text.TextLiteral> ALL_LITERALS = new ArrayList<MITI.util.text.TextLiteral>();

    
    
    
    /**
     * A text that is never logged. It has no level, no causes and no global code, only an id, a
     * name and a default text. Every instance declared here passes null parameters, because none
     * of the texts contains a {n} marker.
     */
    public static class TextInstance extends MITI.util.text.ParameterizedTextLiteral {
        /**
         * The params array is forwarded unchanged. Each constant of this type passes null, so the
         * only argument list toString can supply is the empty one it uses.
         */
        public TextInstance(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params) {
            super(messageLiteralId, name, defaultText, params);
        }
        
        /**
         * This overrides Object.toString and is final, so printing a TextInstance or concatenating
         * it into a String yields its text built with an empty argument array, and no subclass can
         * change that. To get the text, callers simply use the constant wherever a String is
         * expected.
         */
        public final String toString() { 
            return createParameterizedText(new String[] { }); 
        }
    }    
    
    
    /**
     * This is a compile-time constant. It is read by prefix, by getPrefix and by the getGlobalCode
     * override in every nested message class, so changing it changes the visible code of every
     * message at once.
     */
    private static final String PREFIX = "MIMB";
    /**
     * This static form lets callers read the prefix without an instance. getPrefix returns the
     * same constant for code that holds an instance.
     */
    public static String prefix() { return PREFIX; }
    public String getPrefix() { return PREFIX; }
    /**
     * The document id is a separate literal that happens to equal PREFIX. Editing PREFIX does not
     * change it, and the reverse is also true, so the two must be edited together if they are
     * meant to stay equal.
     */
    protected String getDocumentId() { return "MIMB"; }
            
    
    /**
     * The parameter descriptions use the constant's own name as both messageLiteralId and name,
     * unlike the messages further down, whose ids are numbers. Each description is a fixed phrase
     * with no markers, so null parameters are enough.
     */
    public static final MIMB.TextInstance PARAM_DESCR_L = new MIMB.TextInstance(
                            "PARAM_DESCR_L", // messageLiteralId
                            "PARAM_DESCR_L", // name
                            "log file: stderr by default", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_R = new MIMB.TextInstance(
                            "PARAM_DESCR_R", // messageLiteralId
                            "PARAM_DESCR_R", // name
                            "request XML File", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_Y = new MIMB.TextInstance(
                            "PARAM_DESCR_Y", // messageLiteralId
                            "PARAM_DESCR_Y", // name
                            " reply  XML File", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_I = new MIMB.TextInstance(
                            "PARAM_DESCR_I", // messageLiteralId
                            "PARAM_DESCR_I", // name
                            "import bridge name: CaErwin3Erx, ...", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_F = new MIMB.TextInstance(
                            "PARAM_DESCR_F", // messageLiteralId
                            "PARAM_DESCR_F", // name
                            "file or directory to import from", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_O = new MIMB.TextInstance(
                            "PARAM_DESCR_O", // messageLiteralId
                            "PARAM_DESCR_O", // name
                            "import bridge option: name=value", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_E = new MIMB.TextInstance(
                            "PARAM_DESCR_E", // messageLiteralId
                            "PARAM_DESCR_E", // name
                            "export bridge name: IbmRationalRose98, ...", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_T = new MIMB.TextInstance(
                            "PARAM_DESCR_T", // messageLiteralId
                            "PARAM_DESCR_T", // name
                            "file or directory to export to", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_P = new MIMB.TextInstance(
                            "PARAM_DESCR_P", // messageLiteralId
                            "PARAM_DESCR_P", // name
                            "export bridge option: name=value", 
                            null); // parameters
    /**
     * Two validation-level descriptions exist side by side, one listing numeric levels and one
     * listing named levels. Both are registered in the static block, so any list of parameter
     * descriptions built from ALL_LITERALS will contain both.
     */
    public static final MIMB.TextInstance PARAM_DESCR_C = new MIMB.TextInstance(
                            "PARAM_DESCR_C", // messageLiteralId
                            "PARAM_DESCR_C", // name
                            "validation level <Deprecated>: 0, 1 ,2", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_V = new MIMB.TextInstance(
                            "PARAM_DESCR_V", // messageLiteralId
                            "PARAM_DESCR_V", // name
                            "validation level: NONE, BASIC, ADVANCED", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_X = new MIMB.TextInstance(
                            "PARAM_DESCR_X", // messageLiteralId
                            "PARAM_DESCR_X", // name
                            "print process ID in the first output line of STDOUT", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_M = new MIMB.TextInstance(
                            "PARAM_DESCR_M", // messageLiteralId
                            "PARAM_DESCR_M", // name
                            "file to save the metamodel mapping to: xml or csv", 
                            null); // parameters
    public static final MIMB.TextInstance PARAM_DESCR_J = new MIMB.TextInstance(
                            "PARAM_DESCR_J", // messageLiteralId
                            "PARAM_DESCR_J", // name
                            "metamodel mapping join type: INNER,OUTER_EXPORT,OUTER_IMPORT,FULL_OUTER", 
                            null); // parameters
    /**
     * These headings follow the same pattern as the parameter descriptions. The id and name equal
     * the constant name, and the uppercase default text carries no markers.
     */
    public static final MIMB.TextInstance BRIDGE_INFORMATION = new MIMB.TextInstance(
                            "BRIDGE_INFORMATION", // messageLiteralId
                            "BRIDGE_INFORMATION", // name
                            "BRIDGE INFORMATION", 
                            null); // parameters
    public static final MIMB.TextInstance BRIDGE_DISCLAIMER = new MIMB.TextInstance(
                            "BRIDGE_DISCLAIMER", // messageLiteralId
                            "BRIDGE_DISCLAIMER", // name
                            "BRIDGE DISCLAIMER", 
                            null); // parameters
    /**
     * The default text is joined at compile time from four string literals into one constant. The
     * first three pieces end in a space and a newline, so the text spans four lines, and the first
     * line has no leading space while each following line begins with one. Editing the wording
     * means editing these pieces while keeping each "+" between them.
     */
    public static final MIMB.TextInstance MAVEN_DOWNLOAD_DISCLAIMER = new MIMB.TextInstance(
                            "MAVEN_DOWNLOAD_DISCLAIMER", // messageLiteralId
                            "MAVEN_DOWNLOAD_DISCLAIMER", // name
                            "This bridge requires internet access to https://repo.maven.apache.org/maven2/ (and exceptionally a few other tool sites) \n"+
                            " in order to download the necessary third party software libraries into $HOME/data/download/MIMB/ \n"+
                            " (such directory can be copied from another MIMB server with internet access). \n"+
                            " By running this bridge, you hereby acknowledge responsibility for the license terms and any potential security vulnerabilities from these downloaded third party software libraries. ", 
                            null); // parameters
    public static final MIMB.TextInstance BRIDGE_DOCUMENTATION = new MIMB.TextInstance(
                            "BRIDGE_DOCUMENTATION", // messageLiteralId
                            "BRIDGE_DOCUMENTATION", // name
                            "BRIDGE DOCUMENTATION", 
                            null); // parameters

    
    
    
    /**
     * A logged message with exactly one String argument, filling the {0} marker. The other
     * MessageInstance_* classes repeat this layout and differ only in the number and type of
     * arguments. Every typed method builds a fresh String[] in argument order and passes it to the
     * inherited createParameterizedText.
     */
    public static class MessageInstance_String extends MITI.util.text.MessageLiteral {
        /**
         * The level travels as a String such as "ERROR" or "INFO", and the causes array is
         * forwarded as given. Each constant declared here passes null causes.
         */
        public MessageInstance_String(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        /**
         * The inherited code is returned with PREFIX and an underscore put in front of it. If the
         * inherited code is C, the result is "MIMB_C". Both generateLogEvent and getMessage call
         * this override, so the prefixed form is what appears in log events and in bracketed
         * messages.
         */
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        /**
         * This is an overload, not an override. Calling the plain no-argument toString on one of
         * these constants still runs the inherited version. Only this one-argument form passes p0
         * along as the value for {0}.
         */
        public final String toString(String p0) { 
            return createParameterizedText(new String[] { p0 }); 
        }
        
        /**
         * An event is built in three steps. First the text is rendered from p0. Then a LogEvent is
         * created with that text, this literal's level and its prefixed global code. Finally the
         * raw argument array is attached with setParameters, so the event carries both the
         * rendered text and the original value.
         */
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t, String p0) {
            String message = createParameterizedText(new String[] { p0 });
            // The fourth constructor argument is always null at this call site. Nothing else is
            // set on the event here except its parameters and the optional stack trace.
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            evt.setParameters(new String[] { p0 });
            // With a null throwable, setStackTrace is skipped entirely. This is the path taken by
            // every log overload that has no Throwable parameter.
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        /**
         * This is the only log overload that does any work. The three shorter forms below fill in
         * the default logger from MIRLogger.getLogger(), a null throwable, or both, and then call
         * this one. It builds the event with generateLogEvent and hands it to the given logger.
         */
        public final void log(MITI.util.log.MIRLogger log, Throwable t, String p0) { log.log(generateLogEvent(t, p0)); }
        /**
         * The shortest form takes the default logger and no throwable. A call such as
         * TOOL_CANNOT_OPEN_LOG_FILE.log(path) therefore ends in generateLogEvent(null, path) sent
         * to MIRLogger.getLogger().
         */
        public final void log(String p0) { log(MITI.util.log.MIRLogger.getLogger(), null, p0); }
        public final void log(MITI.util.log.MIRLogger log, String p0) { log(log, null, p0); }
        public final void log(Throwable t, String p0) { log(MITI.util.log.MIRLogger.getLogger(), t, p0); }
        
        /**
         * The global code is put in square brackets, followed by one space and then the rendered
         * text. For TOOL_CANNOT_OPEN_LOG_FILE.getMessage("a.log"), the result starts with "[MIMB_"
         * plus the inherited code and "] ", and the rest is built from that literal's text with
         * "a.log" passed for {0}. A null p0 is put into the array as it is.
         */
        public final String getMessage(String p0) { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p0 }); 
        }
    }
    /**
     * Each message constant gives a numeric string id, the constant name, a default text with {n}
     * markers, one TextLiteralParameter per marker (its name, its declared type and an empty third
     * value), a level and null causes. This one is the only literal here with level "FATAL".
     */
    public static final MIMB.MessageInstance_String TOOL_UNEXPECTED_ERROR = new MIMB.MessageInstance_String(
                    "1", // messageLiteralId
                    "TOOL_UNEXPECTED_ERROR", // name
                    "Unexpected application error in {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "FATAL", //level,
                    null); //causes
    
    /**
     * The shape for seven int arguments. Each int is turned into text with String.valueOf before
     * rendering, so 1234 becomes "1234" with no grouping separators, and -5 becomes "-5".
     */
    public static class MessageInstance_int_int_int_int_int_int_int extends MITI.util.text.MessageLiteral {
        public MessageInstance_int_int_int_int_int_int_int(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        /**
         * The seven values are converted in argument order, so p0 ends up as {0} and p6 as {6}.
         * Swapping two arguments at a call site swaps the two counts in the output, and the
         * compiler cannot catch it because all seven are ints.
         */
        public final String toString(int p0, int p1, int p2, int p3, int p4, int p5, int p6) { 
            return createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6) }); 
        }
        
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t, int p0, int p1, int p2, int p3, int p4, int p5, int p6) {
            // The converted array is built twice, once for rendering and once for setParameters,
            // so the event stores the same seven strings that were used to fill the text.
            String message = createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6) });
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            evt.setParameters(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6) });
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        /**
         * As in every message class, all other log overloads end here. The int arguments are
         * passed through unchanged and only converted inside generateLogEvent.
         */
        public final void log(MITI.util.log.MIRLogger log, Throwable t, int p0, int p1, int p2, int p3, int p4, int p5, int p6) { log.log(generateLogEvent(t, p0, p1, p2, p3, p4, p5, p6)); }
        public final void log(int p0, int p1, int p2, int p3, int p4, int p5, int p6) { log(MITI.util.log.MIRLogger.getLogger(), null, p0, p1, p2, p3, p4, p5, p6); }
        public final void log(MITI.util.log.MIRLogger log, int p0, int p1, int p2, int p3, int p4, int p5, int p6) { log(log, null, p0, p1, p2, p3, p4, p5, p6); }
        public final void log(Throwable t, int p0, int p1, int p2, int p3, int p4, int p5, int p6) { log(MITI.util.log.MIRLogger.getLogger(), t, p0, p1, p2, p3, p4, p5, p6); }
        
        public final String getMessage(int p0, int p1, int p2, int p3, int p4, int p5, int p6) { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6) }); 
        }
    }
    /**
     * The seven counts fill, in order, models, packages, diagrams, classifiers, features,
     * relationships and types. For example, log(1, 3, 0, 12, 40, 5, 7) builds an INFO event whose
     * parameters are "1", "3", "0", "12", "40", "5" and "7".
     */
    public static final MIMB.MessageInstance_int_int_int_int_int_int_int TOOL_MODEL_STATS = new MIMB.MessageInstance_int_int_int_int_int_int_int(
                    "4", // messageLiteralId
                    "TOOL_MODEL_STATS", // name
                    "Imported Model Elements: {0} Models, {1} Packages, {2} Diagrams, {3} Classifiers, {4} Features, {5} Relationships, {6} Types", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "int", ""), new MITI.util.text.TextLiteralParameter("1", "int", ""), new MITI.util.text.TextLiteralParameter("2", "int", ""), new MITI.util.text.TextLiteralParameter("3", "int", ""), new MITI.util.text.TextLiteralParameter("4", "int", ""), new MITI.util.text.TextLiteralParameter("5", "int", ""), new MITI.util.text.TextLiteralParameter("6", "int", "") }, // params
                    "INFO", //level,
                    null); //causes
    /**
     * An ERROR-level message whose one String argument is the log file path. It is rendered into
     * "Cannot open log file: {0}" in the default text.
     */
    public static final MIMB.MessageInstance_String TOOL_CANNOT_OPEN_LOG_FILE = new MIMB.MessageInstance_String(
                    "5", // messageLiteralId
                    "TOOL_CANNOT_OPEN_LOG_FILE", // name
                    "Cannot open log file: {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    /**
     * The import and export "not supported" messages share the same shape and wording, except for
     * the name of the operation. They are told apart by their ids, "6" and "7".
     */
    public static final MIMB.MessageInstance_String TOOL_IMPORT_TOOL_NOT_SUPPORTED = new MIMB.MessageInstance_String(
                    "6", // messageLiteralId
                    "TOOL_IMPORT_TOOL_NOT_SUPPORTED", // name
                    "{0} tool is not currently supported for 'Import' operation. Please check file /conf/ModelBridgeList.xml", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String TOOL_EXPORT_TOOL_NOT_SUPPORTED = new MIMB.MessageInstance_String(
                    "7", // messageLiteralId
                    "TOOL_EXPORT_TOOL_NOT_SUPPORTED", // name
                    "{0} tool is not currently supported for 'Export' operation. Please check file /conf/ModelBridgeList.xml", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    /**
     * This one is logged at WARNING rather than ERROR. TOOL_INVALID_BRIDGE_OPTION_VALUE just below
     * uses the same level but takes a second argument for the rejected value.
     */
    public static final MIMB.MessageInstance_String TOOL_INVALID_BRIDGE_OPTION = new MIMB.MessageInstance_String(
                    "11", // messageLiteralId
                    "TOOL_INVALID_BRIDGE_OPTION", // name
                    "Invalid bridge parameter ({0})", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "WARNING", //level,
                    null); //causes
    
    /**
     * The shape for two String arguments, which fill {0} and {1} in that order.
     * TOOL_INVALID_BRIDGE_OPTION_VALUE, TOOL_BRIDGE_PARAMETER, the CANNOT_GET messages and others
     * are built from it.
     */
    public static class MessageInstance_String_String extends MITI.util.text.MessageLiteral {
        public MessageInstance_String_String(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        public final String toString(String p0, String p1) { 
            return createParameterizedText(new String[] { p0, p1 }); 
        }
        
        /**
         * The same three-step build as the single-String form. Both strings are copied into new
         * arrays for rendering and for setParameters, so later changes made by the caller do not
         * reach the event.
         */
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t, String p0, String p1) {
            String message = createParameterizedText(new String[] { p0, p1 });
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            evt.setParameters(new String[] { p0, p1 });
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        public final void log(MITI.util.log.MIRLogger log, Throwable t, String p0, String p1) { log.log(generateLogEvent(t, p0, p1)); }
        public final void log(String p0, String p1) { log(MITI.util.log.MIRLogger.getLogger(), null, p0, p1); }
        public final void log(MITI.util.log.MIRLogger log, String p0, String p1) { log(log, null, p0, p1); }
        public final void log(Throwable t, String p0, String p1) { log(MITI.util.log.MIRLogger.getLogger(), t, p0, p1); }
        
        /**
         * For TOOL_BRIDGE_PARAMETER.getMessage("a", "b"), the bracketed prefixed code comes first,
         * then a space, then the text built from "    {0} = {1}" with "a" and "b" passed in that
         * order.
         */
        public final String getMessage(String p0, String p1) { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p0, p1 }); 
        }
    }
    /**
     * The first argument is the parameter name and the second is its rejected value, matching
     * "({0}: {1})" in the default text.
     */
    public static final MIMB.MessageInstance_String_String TOOL_INVALID_BRIDGE_OPTION_VALUE = new MIMB.MessageInstance_String_String(
                    "12", // messageLiteralId
                    "TOOL_INVALID_BRIDGE_OPTION_VALUE", // name
                    "Invalid bridge parameter value ({0}: {1})", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "WARNING", //level,
                    null); //causes
    
    /**
     * The shape for three String arguments in {0}, {1}, {2} order. It is shared by the import and
     * export interface messages, hardware info and EXECUTING_PROCESS.
     */
    public static class MessageInstance_String_String_String extends MITI.util.text.MessageLiteral {
        public MessageInstance_String_String_String(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        public final String toString(String p0, String p1, String p2) { 
            return createParameterizedText(new String[] { p0, p1, p2 }); 
        }
        
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t, String p0, String p1, String p2) {
            String message = createParameterizedText(new String[] { p0, p1, p2 });
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            evt.setParameters(new String[] { p0, p1, p2 });
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        public final void log(MITI.util.log.MIRLogger log, Throwable t, String p0, String p1, String p2) { log.log(generateLogEvent(t, p0, p1, p2)); }
        public final void log(String p0, String p1, String p2) { log(MITI.util.log.MIRLogger.getLogger(), null, p0, p1, p2); }
        public final void log(MITI.util.log.MIRLogger log, String p0, String p1, String p2) { log(log, null, p0, p1, p2); }
        public final void log(Throwable t, String p0, String p1, String p2) { log(MITI.util.log.MIRLogger.getLogger(), t, p0, p1, p2); }
        
        public final String getMessage(String p0, String p1, String p2) { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p0, p1, p2 }); 
        }
    }
    /**
     * Import and export interface messages use ids "13" and "15". Their "completed" counterparts
     * use "14" and "16" with level "STATUS", so each start and end pair can be matched by id.
     */
    public static final MIMB.MessageInstance_String_String_String TOOL_MODEL_IMPORT = new MIMB.MessageInstance_String_String_String(
                    "13", // messageLiteralId
                    "TOOL_MODEL_IMPORT", // name
                    "Import interface: {0} from {1} {2}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", ""), new MITI.util.text.TextLiteralParameter("2", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    /**
     * "STATUS" is a separate level string from "INFO". Whatever logger handles the event sees the
     * level that getLevel returns.
     */
    public static final MIMB.MessageInstance_String TOOL_MODEL_IMPORTED = new MIMB.MessageInstance_String(
                    "14", // messageLiteralId
                    "TOOL_MODEL_IMPORTED", // name
                    "Import completed successfully {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "STATUS", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String_String_String TOOL_MODEL_EXPORT = new MIMB.MessageInstance_String_String_String(
                    "15", // messageLiteralId
                    "TOOL_MODEL_EXPORT", // name
                    "Export interface: {0} to {1} {2}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", ""), new MITI.util.text.TextLiteralParameter("2", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String TOOL_MODEL_EXPORTED = new MIMB.MessageInstance_String(
                    "16", // messageLiteralId
                    "TOOL_MODEL_EXPORTED", // name
                    "Export completed successfully {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "STATUS", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String TOOL_CANNOT_OPEN_REPLY_FILE = new MIMB.MessageInstance_String(
                    "18", // messageLiteralId
                    "TOOL_CANNOT_OPEN_REPLY_FILE", // name
                    "Cannot open reply file: {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    
    /**
     * The no-argument shape differs from the others in two ways. Its toString() does override
     * Object.toString, so it can be printed directly, and its generateLogEvent never calls
     * setParameters.
     */
    public static class MessageInstance extends MITI.util.text.MessageLiteral {
        public MessageInstance(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        public final String toString() { 
            return createParameterizedText(new String[] { }); 
        }
        
        /**
         * With no arguments, the text is rendered from an empty array and no parameter list is
         * attached to the event. Code reading an event's parameters should therefore expect none
         * to have been set for these messages.
         */
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t) {
            String message = createParameterizedText(new String[] { });
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        public final void log(MITI.util.log.MIRLogger log, Throwable t) { log.log(generateLogEvent(t)); }
        /**
         * The shortest overload takes neither a logger nor a throwable, so DBG_MIMB_STARTED.log()
         * sends a DEBUG event to MIRLogger.getLogger().
         */
        public final void log() { log(MITI.util.log.MIRLogger.getLogger(), null); }
        public final void log(MITI.util.log.MIRLogger log) { log(log, null); }
        public final void log(Throwable t) { log(MITI.util.log.MIRLogger.getLogger(), t); }
        
        /**
         * The bracketed prefixed code is followed by the text rendered from an empty array.
         */
        public final String getMessage() { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { }); 
        }
    }
    /**
     * Constants of the no-argument shape pass null instead of an empty TextLiteralParameter array,
     * since their texts have no markers.
     */
    public static final MIMB.MessageInstance TOOL_MISSING_USER_NAME = new MIMB.MessageInstance(
                    "20", // messageLiteralId
                    "TOOL_MISSING_USER_NAME", // name
                    "A user name is required. Parameters will not be saved.", 
                    null, // params
                    "ERROR", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String TOOL_SUBSET_OBJECT_NOT_FOUND = new MIMB.MessageInstance_String(
                    "21", // messageLiteralId
                    "TOOL_SUBSET_OBJECT_NOT_FOUND", // name
                    "While performing the subset operation, could not find the object {0} in the model.", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "WARNING", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String TOOL_NO_MAPPING_SPECIFICATION_FILE = new MIMB.MessageInstance_String(
                    "22", // messageLiteralId
                    "TOOL_NO_MAPPING_SPECIFICATION_FILE", // name
                    "The bridge {0} does not have mapping specification.", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    /**
     * The second argument of each CANNOT_GET message is an error text supplied by the caller,
     * which is placed after "Error message:" in the default text.
     */
    public static final MIMB.MessageInstance_String_String TOOL_CANNOT_GET_SPECS = new MIMB.MessageInstance_String_String(
                    "24", // messageLiteralId
                    "TOOL_CANNOT_GET_SPECS", // name
                    "Cannot retrieve specifications for the bridge {0}. Error message: {1}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String_String TOOL_CANNOT_GET_OPTS = new MIMB.MessageInstance_String_String(
                    "25", // messageLiteralId
                    "TOOL_CANNOT_GET_OPTS", // name
                    "Cannot retrieve options for the bridge {0}. Error message: {1}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String_String TOOL_CANNOT_GET_MAPPING_SPECS = new MIMB.MessageInstance_String_String(
                    "26", // messageLiteralId
                    "TOOL_CANNOT_GET_MAPPING_SPECS", // name
                    "Cannot create mapping specification between {0} and {1}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    
    /**
     * The shape for four String arguments. It is used only by the import and export specification
     * messages, whose fourth value goes inside the parentheses.
     */
    public static class MessageInstance_String_String_String_String extends MITI.util.text.MessageLiteral {
        public MessageInstance_String_String_String_String(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        public final String toString(String p0, String p1, String p2, String p3) { 
            return createParameterizedText(new String[] { p0, p1, p2, p3 }); 
        }
        
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t, String p0, String p1, String p2, String p3) {
            String message = createParameterizedText(new String[] { p0, p1, p2, p3 });
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            evt.setParameters(new String[] { p0, p1, p2, p3 });
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        public final void log(MITI.util.log.MIRLogger log, Throwable t, String p0, String p1, String p2, String p3) { log.log(generateLogEvent(t, p0, p1, p2, p3)); }
        public final void log(String p0, String p1, String p2, String p3) { log(MITI.util.log.MIRLogger.getLogger(), null, p0, p1, p2, p3); }
        public final void log(MITI.util.log.MIRLogger log, String p0, String p1, String p2, String p3) { log(log, null, p0, p1, p2, p3); }
        public final void log(Throwable t, String p0, String p1, String p2, String p3) { log(MITI.util.log.MIRLogger.getLogger(), t, p0, p1, p2, p3); }
        
        public final String getMessage(String p0, String p1, String p2, String p3) { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p0, p1, p2, p3 }); 
        }
    }
    public static final MIMB.MessageInstance_String_String_String_String TOOL_IMPORT_SPECIFICATION = new MIMB.MessageInstance_String_String_String_String(
                    "27", // messageLiteralId
                    "TOOL_IMPORT_SPECIFICATION", // name
                    "Import tool: {0} {1} {2} ({3})", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", ""), new MITI.util.text.TextLiteralParameter("2", "String", ""), new MITI.util.text.TextLiteralParameter("3", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    /**
     * The first argument is placed inside single quotes by the default text itself, so callers
     * pass the bare bridge name.
     */
    public static final MIMB.MessageInstance_String_String TOOL_IMPORT_BRIDGE = new MIMB.MessageInstance_String_String(
                    "28", // messageLiteralId
                    "TOOL_IMPORT_BRIDGE", // name
                    "Import bridge: '{0}' {1}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String_String_String_String TOOL_EXPORT_SPECIFICATION = new MIMB.MessageInstance_String_String_String_String(
                    "29", // messageLiteralId
                    "TOOL_EXPORT_SPECIFICATION", // name
                    "Export tool: {0} {1} {2} ({3})", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", ""), new MITI.util.text.TextLiteralParameter("2", "String", ""), new MITI.util.text.TextLiteralParameter("3", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String_String TOOL_EXPORT_BRIDGE = new MIMB.MessageInstance_String_String(
                    "30", // messageLiteralId
                    "TOOL_EXPORT_BRIDGE", // name
                    "Export bridge: '{0}' {1}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    /**
     * The four leading spaces are part of the default text, so every rendered name and value line
     * starts indented under the bridge line logged before it.
     */
    public static final MIMB.MessageInstance_String_String TOOL_BRIDGE_PARAMETER = new MIMB.MessageInstance_String_String(
                    "31", // messageLiteralId
                    "TOOL_BRIDGE_PARAMETER", // name
                    "    {0} = {1}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String_String_String TOOL_HARDWARE_INFO = new MIMB.MessageInstance_String_String_String(
                    "32", // messageLiteralId
                    "TOOL_HARDWARE_INFO", // name
                    "System Hardware: {0} at {1} with {2} RAM", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", ""), new MITI.util.text.TextLiteralParameter("2", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    
    /**
     * The shape for five String arguments, used only by TOOL_SOFTWARE_INFO. Its values fill {0}
     * through {4} in argument order.
     */
    public static class MessageInstance_String_String_String_String_String extends MITI.util.text.MessageLiteral {
        public MessageInstance_String_String_String_String_String(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        public final String toString(String p0, String p1, String p2, String p3, String p4) { 
            return createParameterizedText(new String[] { p0, p1, p2, p3, p4 }); 
        }
        
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t, String p0, String p1, String p2, String p3, String p4) {
            String message = createParameterizedText(new String[] { p0, p1, p2, p3, p4 });
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            evt.setParameters(new String[] { p0, p1, p2, p3, p4 });
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        public final void log(MITI.util.log.MIRLogger log, Throwable t, String p0, String p1, String p2, String p3, String p4) { log.log(generateLogEvent(t, p0, p1, p2, p3, p4)); }
        public final void log(String p0, String p1, String p2, String p3, String p4) { log(MITI.util.log.MIRLogger.getLogger(), null, p0, p1, p2, p3, p4); }
        public final void log(MITI.util.log.MIRLogger log, String p0, String p1, String p2, String p3, String p4) { log(log, null, p0, p1, p2, p3, p4); }
        public final void log(Throwable t, String p0, String p1, String p2, String p3, String p4) { log(MITI.util.log.MIRLogger.getLogger(), t, p0, p1, p2, p3, p4); }
        
        public final String getMessage(String p0, String p1, String p2, String p3, String p4) { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p0, p1, p2, p3, p4 }); 
        }
    }
    public static final MIMB.MessageInstance_String_String_String_String_String TOOL_SOFTWARE_INFO = new MIMB.MessageInstance_String_String_String_String_String(
                    "33", // messageLiteralId
                    "TOOL_SOFTWARE_INFO", // name
                    "System Software: {0} {1} {2} on {3} with Office: {4}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", ""), new MITI.util.text.TextLiteralParameter("2", "String", ""), new MITI.util.text.TextLiteralParameter("3", "String", ""), new MITI.util.text.TextLiteralParameter("4", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    /**
     * An ERROR-level message with one String argument. The default text wraps that argument in
     * single quotes.
     */
    public static final MIMB.MessageInstance_String TOOL_INVALID_MANDATORY_OPTION = new MIMB.MessageInstance_String(
                    "37", // messageLiteralId
                    "TOOL_INVALID_MANDATORY_OPTION", // name
                    "Mandatory bridge parameter '{0}' is not set", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String_String_String EXECUTING_PROCESS = new MIMB.MessageInstance_String_String_String(
                    "38", // messageLiteralId
                    "EXECUTING_PROCESS", // name
                    "Executing {0} from {1} with {2}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", ""), new MITI.util.text.TextLiteralParameter("2", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    /**
     * The parent and grandparent messages share one two-String shape and differ only in id and
     * text, so the same caller arguments can be logged for each level of the process tree.
     */
    public static final MIMB.MessageInstance_String_String PARENT_PROCESS = new MIMB.MessageInstance_String_String(
                    "39", // messageLiteralId
                    "PARENT_PROCESS", // name
                    "Parent process is {0} executing from {1}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String_String GRANDPARENT_PROCESS = new MIMB.MessageInstance_String_String(
                    "40", // messageLiteralId
                    "GRANDPARENT_PROCESS", // name
                    "Grandparent process is {0} executing from {1}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance CANT_READ_ABBREVIATION_FILE = new MIMB.MessageInstance(
                    "41", // messageLiteralId
                    "CANT_READ_ABBREVIATION_FILE", // name
                    "Could not read the abbreviation file. Please check its path, access rights and content.", 
                    null, // params
                    "ERROR", //level,
                    null); //causes
    /**
     * The default text is only the marker {0}, so the rendered text is exactly what the caller
     * passes. The message still gets the prefixed code and ERROR level, which lets free-form
     * errors carry a stable code.
     */
    public static final MIMB.MessageInstance_String GENERAL_ERROR = new MIMB.MessageInstance_String(
                    "42", // messageLiteralId
                    "GENERAL_ERROR", // name
                    "{0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    /**
     * The default text starts with a newline before {0}, so the passed content begins on its own
     * line, below whatever prefix the logger writes.
     */
    public static final MIMB.MessageInstance_String BUFFERED_LOG_CONTENT = new MIMB.MessageInstance_String(
                    "43", // messageLiteralId
                    "BUFFERED_LOG_CONTENT", // name
                    "\n{0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    
    /**
     * The shape for nine int arguments, used by TOOL_MODEL_REL_STATS. As with every int shape,
     * each value goes through String.valueOf, so 0 becomes "0" and is still printed.
     */
    public static class MessageInstance_int_int_int_int_int_int_int_int_int extends MITI.util.text.MessageLiteral {
        public MessageInstance_int_int_int_int_int_int_int_int_int(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        public final String toString(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) { 
            return createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7), String.valueOf(p8) }); 
        }
        
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t, int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {
            String message = createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7), String.valueOf(p8) });
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            evt.setParameters(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7), String.valueOf(p8) });
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        public final void log(MITI.util.log.MIRLogger log, Throwable t, int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) { log.log(generateLogEvent(t, p0, p1, p2, p3, p4, p5, p6, p7, p8)); }
        public final void log(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) { log(MITI.util.log.MIRLogger.getLogger(), null, p0, p1, p2, p3, p4, p5, p6, p7, p8); }
        public final void log(MITI.util.log.MIRLogger log, int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) { log(log, null, p0, p1, p2, p3, p4, p5, p6, p7, p8); }
        public final void log(Throwable t, int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) { log(MITI.util.log.MIRLogger.getLogger(), t, p0, p1, p2, p3, p4, p5, p6, p7, p8); }
        
        public final String getMessage(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7), String.valueOf(p8) }); 
        }
    }
    /**
     * The nine counts run from catalogs through stored procedures in the order of the default
     * text. A call with all zeros still logs the full sentence with nine "0" values.
     */
    public static final MIMB.MessageInstance_int_int_int_int_int_int_int_int_int TOOL_MODEL_REL_STATS = new MIMB.MessageInstance_int_int_int_int_int_int_int_int_int(
                    "46", // messageLiteralId
                    "TOOL_MODEL_REL_STATS", // name
                    "Imported Relational Elements: {0} Catalogs, {1} Schemas, {2} Entities/Tables, {3} Views, {4} Attributes/Columns, {5} Keys, {6} Indexes, {7} BusinessRules, {8} Stored procedures.", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "int", ""), new MITI.util.text.TextLiteralParameter("1", "int", ""), new MITI.util.text.TextLiteralParameter("2", "int", ""), new MITI.util.text.TextLiteralParameter("3", "int", ""), new MITI.util.text.TextLiteralParameter("4", "int", ""), new MITI.util.text.TextLiteralParameter("5", "int", ""), new MITI.util.text.TextLiteralParameter("6", "int", ""), new MITI.util.text.TextLiteralParameter("7", "int", ""), new MITI.util.text.TextLiteralParameter("8", "int", "") }, // params
                    "INFO", //level,
                    null); //causes
    
    /**
     * The shape for five int arguments, used by TOOL_MODEL_ETL_STATS. The values are converted and
     * placed in argument order, like the other int shapes.
     */
    public static class MessageInstance_int_int_int_int_int extends MITI.util.text.MessageLiteral {
        public MessageInstance_int_int_int_int_int(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        public final String toString(int p0, int p1, int p2, int p3, int p4) { 
            return createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4) }); 
        }
        
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t, int p0, int p1, int p2, int p3, int p4) {
            String message = createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4) });
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            evt.setParameters(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4) });
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        public final void log(MITI.util.log.MIRLogger log, Throwable t, int p0, int p1, int p2, int p3, int p4) { log.log(generateLogEvent(t, p0, p1, p2, p3, p4)); }
        public final void log(int p0, int p1, int p2, int p3, int p4) { log(MITI.util.log.MIRLogger.getLogger(), null, p0, p1, p2, p3, p4); }
        public final void log(MITI.util.log.MIRLogger log, int p0, int p1, int p2, int p3, int p4) { log(log, null, p0, p1, p2, p3, p4); }
        public final void log(Throwable t, int p0, int p1, int p2, int p3, int p4) { log(MITI.util.log.MIRLogger.getLogger(), t, p0, p1, p2, p3, p4); }
        
        public final String getMessage(int p0, int p1, int p2, int p3, int p4) { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4) }); 
        }
    }
    public static final MIMB.MessageInstance_int_int_int_int_int TOOL_MODEL_ETL_STATS = new MIMB.MessageInstance_int_int_int_int_int(
                    "47", // messageLiteralId
                    "TOOL_MODEL_ETL_STATS", // name
                    "Imported Transformation Elements: {0} Transformation Tasks, {1} Transformations, {2} DataSets, {3} ClassifierMaps, {4} FeaturesMaps.", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "int", ""), new MITI.util.text.TextLiteralParameter("1", "int", ""), new MITI.util.text.TextLiteralParameter("2", "int", ""), new MITI.util.text.TextLiteralParameter("3", "int", ""), new MITI.util.text.TextLiteralParameter("4", "int", "") }, // params
                    "INFO", //level,
                    null); //causes
    
    /**
     * The shape for ten int arguments, the largest one here. {9} is the last marker, so p9 fills
     * the prompts count in TOOL_MODEL_OLAP_STATS.
     */
    public static class MessageInstance_int_int_int_int_int_int_int_int_int_int extends MITI.util.text.MessageLiteral {
        public MessageInstance_int_int_int_int_int_int_int_int_int_int(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        public final String toString(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) { 
            return createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7), String.valueOf(p8), String.valueOf(p9) }); 
        }
        
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t, int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) {
            String message = createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7), String.valueOf(p8), String.valueOf(p9) });
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            evt.setParameters(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7), String.valueOf(p8), String.valueOf(p9) });
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        public final void log(MITI.util.log.MIRLogger log, Throwable t, int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) { log.log(generateLogEvent(t, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9)); }
        public final void log(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) { log(MITI.util.log.MIRLogger.getLogger(), null, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
        public final void log(MITI.util.log.MIRLogger log, int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) { log(log, null, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
        public final void log(Throwable t, int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) { log(MITI.util.log.MIRLogger.getLogger(), t, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
        
        public final String getMessage(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2), String.valueOf(p3), String.valueOf(p4), String.valueOf(p5), String.valueOf(p6), String.valueOf(p7), String.valueOf(p8), String.valueOf(p9) }); 
        }
    }
    /**
     * The ten counts fill, in order, OLAP schemas, cubes, dimensions, dimension attributes,
     * measures, aliases, joins, hierarchies, filters and prompts.
     */
    public static final MIMB.MessageInstance_int_int_int_int_int_int_int_int_int_int TOOL_MODEL_OLAP_STATS = new MIMB.MessageInstance_int_int_int_int_int_int_int_int_int_int(
                    "48", // messageLiteralId
                    "TOOL_MODEL_OLAP_STATS", // name
                    "Imported BI Design Elements: {0} OLAPSchemas, {1} Cubes, {2} Dimensions, {3} DimensionAttributes, {4} Measures, {5} Aliases, {6} Joins, {7} Hierarchies, {8} Filters, {9} Prompts.", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "int", ""), new MITI.util.text.TextLiteralParameter("1", "int", ""), new MITI.util.text.TextLiteralParameter("2", "int", ""), new MITI.util.text.TextLiteralParameter("3", "int", ""), new MITI.util.text.TextLiteralParameter("4", "int", ""), new MITI.util.text.TextLiteralParameter("5", "int", ""), new MITI.util.text.TextLiteralParameter("6", "int", ""), new MITI.util.text.TextLiteralParameter("7", "int", ""), new MITI.util.text.TextLiteralParameter("8", "int", ""), new MITI.util.text.TextLiteralParameter("9", "int", "") }, // params
                    "INFO", //level,
                    null); //causes
    
    /**
     * The shape for three int arguments, used by TOOL_MODEL_REPORT_STATS for report, report data
     * set and report page counts.
     */
    public static class MessageInstance_int_int_int extends MITI.util.text.MessageLiteral {
        public MessageInstance_int_int_int(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        public final String toString(int p0, int p1, int p2) { 
            return createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2) }); 
        }
        
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t, int p0, int p1, int p2) {
            String message = createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2) });
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            evt.setParameters(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2) });
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        public final void log(MITI.util.log.MIRLogger log, Throwable t, int p0, int p1, int p2) { log.log(generateLogEvent(t, p0, p1, p2)); }
        public final void log(int p0, int p1, int p2) { log(MITI.util.log.MIRLogger.getLogger(), null, p0, p1, p2); }
        public final void log(MITI.util.log.MIRLogger log, int p0, int p1, int p2) { log(log, null, p0, p1, p2); }
        public final void log(Throwable t, int p0, int p1, int p2) { log(MITI.util.log.MIRLogger.getLogger(), t, p0, p1, p2); }
        
        public final String getMessage(int p0, int p1, int p2) { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(p0), String.valueOf(p1), String.valueOf(p2) }); 
        }
    }
    public static final MIMB.MessageInstance_int_int_int TOOL_MODEL_REPORT_STATS = new MIMB.MessageInstance_int_int_int(
                    "49", // messageLiteralId
                    "TOOL_MODEL_REPORT_STATS", // name
                    "Imported BI Report Elements: {0} Reports, {1} ReportDataSets, {2} ReportPages.", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "int", ""), new MITI.util.text.TextLiteralParameter("1", "int", ""), new MITI.util.text.TextLiteralParameter("2", "int", "") }, // params
                    "INFO", //level,
                    null); //causes
    /**
     * These DEBUG messages take no arguments, and each names one step of a run, such as started,
     * options processed, request parsed, ready, executed and reply printed. Each has its own id
     * from "50" to "57".
     */
    public static final MIMB.MessageInstance DBG_MIMB_STARTED = new MIMB.MessageInstance(
                    "50", // messageLiteralId
                    "DBG_MIMB_STARTED", // name
                    "MIMB executable has started.", 
                    null, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance DBG_MIMB_COMMAND_LINE_OPTIONS_PROCESSED = new MIMB.MessageInstance(
                    "51", // messageLiteralId
                    "DBG_MIMB_COMMAND_LINE_OPTIONS_PROCESSED", // name
                    "MIMB command line options are processed.", 
                    null, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance DBG_MIMB_REQUEST_PARSED = new MIMB.MessageInstance(
                    "52", // messageLiteralId
                    "DBG_MIMB_REQUEST_PARSED", // name
                    "MIMB request is parsed.", 
                    null, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance DBG_MIMB_IS_READY_TO_EXECUTE = new MIMB.MessageInstance(
                    "53", // messageLiteralId
                    "DBG_MIMB_IS_READY_TO_EXECUTE", // name
                    "MIMB is ready to execute request.", 
                    null, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance DBG_MIMB_EXECUTED = new MIMB.MessageInstance(
                    "54", // messageLiteralId
                    "DBG_MIMB_EXECUTED", // name
                    "MIMB executed request.", 
                    null, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance DBG_MIMB_PRINTED_REPLY = new MIMB.MessageInstance(
                    "55", // messageLiteralId
                    "DBG_MIMB_PRINTED_REPLY", // name
                    "MIMB printed reply.", 
                    null, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance DBG_MIMB_VALIDATING_REQUEST = new MIMB.MessageInstance(
                    "56", // messageLiteralId
                    "DBG_MIMB_VALIDATING_REQUEST", // name
                    "MIMB is validating request.", 
                    null, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance DBG_MIMB_CHECKING_LICENSE = new MIMB.MessageInstance(
                    "57", // messageLiteralId
                    "DBG_MIMB_CHECKING_LICENSE", // name
                    "MIMB is checking the license.", 
                    null, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String TOOL_ENCODING_INFO = new MIMB.MessageInstance_String(
                    "58", // messageLiteralId
                    "TOOL_ENCODING_INFO", // name
                    "System encoding: {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String TOOL_BROWSE_TOOL_NOT_SUPPORTED = new MIMB.MessageInstance_String(
                    "60", // messageLiteralId
                    "TOOL_BROWSE_TOOL_NOT_SUPPORTED", // name
                    "{0} tool is not currently supported for 'Browse' operation", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String TOOL_INVALID_BROWSE_PARAMETER = new MIMB.MessageInstance_String(
                    "61", // messageLiteralId
                    "TOOL_INVALID_BROWSE_PARAMETER", // name
                    "{0} is not a valid browse bridge parameter", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    /**
     * The error code is declared as a String parameter even though the text calls it a code, so a
     * caller with an int must convert it first, or use a MessageInstance_int literal instead.
     */
    public static final MIMB.MessageInstance_String TOOL_FAILED = new MIMB.MessageInstance_String(
                    "62", // messageLiteralId
                    "TOOL_FAILED", // name
                    "The tool failed with error code {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    
    /**
     * The shape for a single int argument. The value is rendered with String.valueOf, so the same
     * digits appear in the text and in the event parameters.
     */
    public static class MessageInstance_int extends MITI.util.text.MessageLiteral {
        public MessageInstance_int(String messageLiteralId, String name, String defaultText, MITI.util.text.TextLiteralParameter[] params, String level, MITI.util.text.PossibleCause[] causes) {
            super(messageLiteralId, name, defaultText, params, level, causes);
        }
        
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }
                
        public final String toString(int p0) { 
            return createParameterizedText(new String[] { String.valueOf(p0) }); 
        }
        
        public final MITI.server.services.common.LogEvent generateLogEvent(Throwable t, int p0) {
            String message = createParameterizedText(new String[] { String.valueOf(p0) });
            MITI.server.services.common.LogEvent evt = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
            evt.setParameters(new String[] { String.valueOf(p0) });
            if (t != null) evt.setStackTrace(t);
            return evt;
        }
        
        public final void log(MITI.util.log.MIRLogger log, Throwable t, int p0) { log.log(generateLogEvent(t, p0)); }
        public final void log(int p0) { log(MITI.util.log.MIRLogger.getLogger(), null, p0); }
        public final void log(MITI.util.log.MIRLogger log, int p0) { log(log, null, p0); }
        public final void log(Throwable t, int p0) { log(MITI.util.log.MIRLogger.getLogger(), t, p0); }
        
        public final String getMessage(int p0) { 
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(p0) }); 
        }
    }
    /**
     * For MSG_PID.getMessage(4711), the value passed for {0} is "4711". The result begins with the
     * bracketed prefixed code and then the text built from "MIMB process ID={0}".
     */
    public static final MIMB.MessageInstance_int MSG_PID = new MIMB.MessageInstance_int(
                    "64", // messageLiteralId
                    "MSG_PID", // name
                    "MIMB process ID={0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "int", "") }, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String LOG_LEVEL = new MIMB.MessageInstance_String(
                    "65", // messageLiteralId
                    "LOG_LEVEL", // name
                    "Setting the MIMB log level to {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String OEM_CODE = new MIMB.MessageInstance_String(
                    "66", // messageLiteralId
                    "OEM_CODE", // name
                    "Using OEM license {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance DBG_NO_CONVERTER = new MIMB.MessageInstance(
                    "67", // messageLiteralId
                    "DBG_NO_CONVERTER", // name
                    "No model converter could be created", 
                    null, // params
                    "DEBUG", //level,
                    null); //causes
    /**
     * One of the few WARNING messages. The argument is the directory where the kept temporary
     * files remain.
     */
    public static final MIMB.MessageInstance_String WRN_KEPT_TEMP_EXPORT_FILES = new MIMB.MessageInstance_String(
                    "68", // messageLiteralId
                    "WRN_KEPT_TEMP_EXPORT_FILES", // name
                    "Temporary MIMB files were not deleted and are kept at: {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "WARNING", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String_String DBG_MOVING_FILES = new MIMB.MessageInstance_String_String(
                    "69", // messageLiteralId
                    "DBG_MOVING_FILES", // name
                    "Moving files from '{0}' to '{1}'", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String DBG_CREATED_TMP_DIR = new MIMB.MessageInstance_String(
                    "70", // messageLiteralId
                    "DBG_CREATED_TMP_DIR", // name
                    "Created temporary directory: '{0}'", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String DBG_REMOVING_TMP_DIR = new MIMB.MessageInstance_String(
                    "71", // messageLiteralId
                    "DBG_REMOVING_TMP_DIR", // name
                    "Deleting temporary directory: '{0}'", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "DEBUG", //level,
                    null); //causes
    /**
     * The first argument is the bridge name, which the text places in quotes, and the second is
     * the operating system name.
     */
    public static final MIMB.MessageInstance_String_String BRIDGE_NOT_AVAILABLE_FOR_OPERATING_SYSTEM = new MIMB.MessageInstance_String_String(
                    "72", // messageLiteralId
                    "BRIDGE_NOT_AVAILABLE_FOR_OPERATING_SYSTEM", // name
                    "The bridge '{0}' is not available for operating system '{1}'", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "ERROR", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String DBG_HOSTID = new MIMB.MessageInstance_String(
                    "73", // messageLiteralId
                    "DBG_HOSTID", // name
                    "The hostid is {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance CALLING_RUN_METHOD = new MIMB.MessageInstance(
                    "74", // messageLiteralId
                    "CALLING_RUN_METHOD", // name
                    "Running bridge...", 
                    null, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance CALLING_TEST_METHOD = new MIMB.MessageInstance(
                    "75", // messageLiteralId
                    "CALLING_TEST_METHOD", // name
                    "Testing bridge...", 
                    null, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String CALLING_BROWSE_METHOD = new MIMB.MessageInstance_String(
                    "76", // messageLiteralId
                    "CALLING_BROWSE_METHOD", // name
                    "Browsing bridge parameter '{0}'...", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String DBG_MAC_ADDRESS = new MIMB.MessageInstance_String(
                    "77", // messageLiteralId
                    "DBG_MAC_ADDRESS", // name
                    "The mac address is {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "DEBUG", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String TOOL_DATA_DIRECTORY = new MIMB.MessageInstance_String(
                    "78", // messageLiteralId
                    "TOOL_DATA_DIRECTORY", // name
                    "Data directory: {0}", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    public static final MIMB.MessageInstance_String_String TOOL_USER_INFO = new MIMB.MessageInstance_String_String(
                    "79", // messageLiteralId
                    "TOOL_USER_INFO", // name
                    "Running as {0} on behalf of '{1}'", 
                    new MITI.util.text.TextLiteralParameter[] { new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "") }, // params
                    "INFO", //level,
                    null); //causes
    
    
    //  static constructor
    static {
        
        // The static block is placed after every constant declaration, so each reference added
        // here is already initialized. Because the references are qualified with MIMB., the
        // compiler would not reject a forward reference, and a constant declared below this block
        // would be added as null. The text literals are registered first, each once and in
        // declaration order.
        ALL_LITERALS.add(MIMB.PARAM_DESCR_L);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_R);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_Y);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_I);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_F);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_O);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_E);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_T);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_P);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_C);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_V);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_X);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_M);
        ALL_LITERALS.add(MIMB.PARAM_DESCR_J);
        ALL_LITERALS.add(MIMB.BRIDGE_INFORMATION);
        ALL_LITERALS.add(MIMB.BRIDGE_DISCLAIMER);
        ALL_LITERALS.add(MIMB.MAVEN_DOWNLOAD_DISCLAIMER);
        ALL_LITERALS.add(MIMB.BRIDGE_DOCUMENTATION);
        

        // The message literals follow, also once each and in declaration order. A message that is
        // declared but not added here is left out of the list that listAllTextLiterals returns.
        ALL_LITERALS.add(MIMB.TOOL_UNEXPECTED_ERROR);
        ALL_LITERALS.add(MIMB.TOOL_MODEL_STATS);
        ALL_LITERALS.add(MIMB.TOOL_CANNOT_OPEN_LOG_FILE);
        ALL_LITERALS.add(MIMB.TOOL_IMPORT_TOOL_NOT_SUPPORTED);
        ALL_LITERALS.add(MIMB.TOOL_EXPORT_TOOL_NOT_SUPPORTED);
        ALL_LITERALS.add(MIMB.TOOL_INVALID_BRIDGE_OPTION);
        ALL_LITERALS.add(MIMB.TOOL_INVALID_BRIDGE_OPTION_VALUE);
        ALL_LITERALS.add(MIMB.TOOL_MODEL_IMPORT);
        ALL_LITERALS.add(MIMB.TOOL_MODEL_IMPORTED);
        ALL_LITERALS.add(MIMB.TOOL_MODEL_EXPORT);
        ALL_LITERALS.add(MIMB.TOOL_MODEL_EXPORTED);
        ALL_LITERALS.add(MIMB.TOOL_CANNOT_OPEN_REPLY_FILE);
        ALL_LITERALS.add(MIMB.TOOL_MISSING_USER_NAME);
        ALL_LITERALS.add(MIMB.TOOL_SUBSET_OBJECT_NOT_FOUND);
        ALL_LITERALS.add(MIMB.TOOL_NO_MAPPING_SPECIFICATION_FILE);
        ALL_LITERALS.add(MIMB.TOOL_CANNOT_GET_SPECS);
        ALL_LITERALS.add(MIMB.TOOL_CANNOT_GET_OPTS);
        ALL_LITERALS.add(MIMB.TOOL_CANNOT_GET_MAPPING_SPECS);
        ALL_LITERALS.add(MIMB.TOOL_IMPORT_SPECIFICATION);
        ALL_LITERALS.add(MIMB.TOOL_IMPORT_BRIDGE);
        ALL_LITERALS.add(MIMB.TOOL_EXPORT_SPECIFICATION);
        ALL_LITERALS.add(MIMB.TOOL_EXPORT_BRIDGE);
        ALL_LITERALS.add(MIMB.TOOL_BRIDGE_PARAMETER);
        ALL_LITERALS.add(MIMB.TOOL_HARDWARE_INFO);
        ALL_LITERALS.add(MIMB.TOOL_SOFTWARE_INFO);
        ALL_LITERALS.add(MIMB.TOOL_INVALID_MANDATORY_OPTION);
        ALL_LITERALS.add(MIMB.EXECUTING_PROCESS);
        ALL_LITERALS.add(MIMB.PARENT_PROCESS);
        ALL_LITERALS.add(MIMB.GRANDPARENT_PROCESS);
        ALL_LITERALS.add(MIMB.CANT_READ_ABBREVIATION_FILE);
        ALL_LITERALS.add(MIMB.GENERAL_ERROR);
        ALL_LITERALS.add(MIMB.BUFFERED_LOG_CONTENT);
        ALL_LITERALS.add(MIMB.TOOL_MODEL_REL_STATS);
        ALL_LITERALS.add(MIMB.TOOL_MODEL_ETL_STATS);
        ALL_LITERALS.add(MIMB.TOOL_MODEL_OLAP_STATS);
        ALL_LITERALS.add(MIMB.TOOL_MODEL_REPORT_STATS);
        ALL_LITERALS.add(MIMB.DBG_MIMB_STARTED);
        ALL_LITERALS.add(MIMB.DBG_MIMB_COMMAND_LINE_OPTIONS_PROCESSED);
        ALL_LITERALS.add(MIMB.DBG_MIMB_REQUEST_PARSED);
        ALL_LITERALS.add(MIMB.DBG_MIMB_IS_READY_TO_EXECUTE);
        ALL_LITERALS.add(MIMB.DBG_MIMB_EXECUTED);
        ALL_LITERALS.add(MIMB.DBG_MIMB_PRINTED_REPLY);
        ALL_LITERALS.add(MIMB.DBG_MIMB_VALIDATING_REQUEST);
        ALL_LITERALS.add(MIMB.DBG_MIMB_CHECKING_LICENSE);
        ALL_LITERALS.add(MIMB.TOOL_ENCODING_INFO);
        ALL_LITERALS.add(MIMB.TOOL_BROWSE_TOOL_NOT_SUPPORTED);
        ALL_LITERALS.add(MIMB.TOOL_INVALID_BROWSE_PARAMETER);
        ALL_LITERALS.add(MIMB.TOOL_FAILED);
        ALL_LITERALS.add(MIMB.MSG_PID);
        ALL_LITERALS.add(MIMB.LOG_LEVEL);
        ALL_LITERALS.add(MIMB.OEM_CODE);
        ALL_LITERALS.add(MIMB.DBG_NO_CONVERTER);
        ALL_LITERALS.add(MIMB.WRN_KEPT_TEMP_EXPORT_FILES);
        ALL_LITERALS.add(MIMB.DBG_MOVING_FILES);
        ALL_LITERALS.add(MIMB.DBG_CREATED_TMP_DIR);
        ALL_LITERALS.add(MIMB.DBG_REMOVING_TMP_DIR);
        ALL_LITERALS.add(MIMB.BRIDGE_NOT_AVAILABLE_FOR_OPERATING_SYSTEM);
        ALL_LITERALS.add(MIMB.DBG_HOSTID);
        ALL_LITERALS.add(MIMB.CALLING_RUN_METHOD);
        ALL_LITERALS.add(MIMB.CALLING_TEST_METHOD);
        ALL_LITERALS.add(MIMB.CALLING_BROWSE_METHOD);
        ALL_LITERALS.add(MIMB.DBG_MAC_ADDRESS);
        ALL_LITERALS.add(MIMB.TOOL_DATA_DIRECTORY);
        ALL_LITERALS.add(MIMB.TOOL_USER_INFO);
        
        // This runs last, after the list is complete and on a new instance created only for this
        // call. Inside class initialization, that instance sees every static constant and the
        // filled ALL_LITERALS.
        new MIMB().loadLocalizations();
    }
    
    
    
    /**
     * This returns the static list itself, with its text literals first and then its messages.
     * Every instance returns the same object.
     */
    protected ArrayList<MITI.util.text.TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
}

/*
 * OPERI is a fixed catalog of six operation status and error messages built on MessageLiteral. It
 * has two kinds of message: one with a single string placeholder {0}, and one with no
 * placeholders. Each kind fills its text through createParameterizedText and adds the "OPERI_"
 * prefix to its global code. It can return the text, build a LogEvent, or pass that event to an
 * MIRLogger. The static block registers every constant in a shared list and then calls
 * loadLocalizations.
 */
package MITI.messages.MIROperation;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class OPERI extends TextLiteralsCollection{
    /**
     * Shared by all instances and filled once by the static block. listAllTextLiterals returns
     * this same list object, not a copy.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    private static final String PREFIX="OPERI";

    /**
     * The static and instance accessors return the same prefix, so callers without an instance can
     * still get it.
     */
    public static String prefix(){
        return PREFIX;
    }
    public String getPrefix(){
        return PREFIX;
    }

    @Override
    protected String getDocumentId() {
        return "MIROperation";
    }

    /**
     * Message type whose template has exactly one placeholder; every method wraps its single
     * argument into a one-element array.
     */
    public static class MessageInstance_String extends MessageLiteral{
        public MessageInstance_String( String key,  String instanceName,  String description,  TextLiteralParameter[] parameters, String level, PossibleCause[] causes){
            super(key,instanceName,description,parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            // Adds the collection prefix to the base code, so codes from this catalog carry
            // "OPERI_" in front.
            return PREFIX+"_"+super.getGlobalCode();
        }

        public final String toString(String param1){
            return createParameterizedText(new String[]{param1});
        }

        /**
         * The argument is stored on the event as a parameter as well as being merged into the
         * text. A stack trace is attached only when t is non-null.
         */
        public final LogEvent generateLogEvent(Throwable t, String param1){
            String message = createParameterizedText(new String[]{param1});
            LogEvent event = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            event.setParameters(new String[]{param1});
            if(t!=null) {
                event.setStackTrace(t);
            }
            return event;
        }

        /**
         * All the log overloads below end up here. The default-logger variants look up
         * MIRLogger.getLogger() again on each call.
         */
        public final void log(MIRLogger logger,Throwable t, String param1){
            logger.log(this.generateLogEvent(t,param1));
        }

        /**
        * Writes this message to the log file with the default logger and no associated exception
        */
        public final void log(String param1){
            log(MIRLogger.getLogger(), null, param1);
        }

        /**
        * Writes this message to the log file with the given logger and no associated exception
        */
        public final void log(MIRLogger logger, String param1){
            log(logger, null, param1);
        }

        /**
        * Writes this message to the log file with the default logger and an associated exception
        */
        public final void log(Throwable t, String param1){
            log(MIRLogger.getLogger(),t, param1);
        }

        public final String getMessage(String param1){
          // Unlike toString, this puts the bracketed global code in front of the filled text.
          return "["+getGlobalCode()+"] "+createParameterizedText(new String[]{param1});
        }
    }

    /**
     * Arguments are key, instance name, template, one String parameter named "0", level, and no
     * possible causes.
     */
    public static final MessageInstance_String ERR_SCRIPT_EXIT_ERROR = new MessageInstance_String("1","ERR_SCRIPT_EXIT_ERROR","Script exiting error: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "ERROR", null);
    public static final MessageInstance_String MSG_STARTED_OPERATION = new MessageInstance_String("2","MSG_STARTED_OPERATION","Started operation: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "STATUS", null);

    /**
     * Message type with no placeholders; an empty argument array is passed when the text is
     * filled.
     */
    public static class MessageInstance extends MessageLiteral{
        public MessageInstance( String key,  String instanceName,  String description,  TextLiteralParameter[] parameters, String level, PossibleCause[] causes){
            super(key,instanceName,description,parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return PREFIX+"_"+super.getGlobalCode();
        }

        public final String toString(){
            return createParameterizedText(new String[]{});
        }

        /**
         * Same event construction as the one-string variant, except that no parameters are set on
         * the event.
         */
        public final LogEvent generateLogEvent(Throwable t){
            String message = createParameterizedText(new String[]{});
            LogEvent event = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            if(t!=null) {
                event.setStackTrace(t);
            }
            return event;
        }

        public final void log(MIRLogger logger,Throwable t){
            logger.log(this.generateLogEvent(t));
        }

        /**
        * Writes this message to the log file with the default logger and no associated exception
        */
        public final void log(){
            log(MIRLogger.getLogger(), null);
        }

        /**
        * Writes this message to the log file with the given logger and no associated exception
        */
        public final void log(MIRLogger logger){
            log(logger, null);
        }

        /**
        * Writes this message to the log file with the default logger and an associated exception
        */
        public final void log(Throwable t){
            log(MIRLogger.getLogger(),t);
        }

        public final String getMessage(){
          return "["+getGlobalCode()+"] "+createParameterizedText(new String[]{});
        }
    }

    /**
     * Parameterless messages pass null for their parameter list, while the one-string messages
     * declare one entry.
     */
    public static final MessageInstance MSG_OPERATION_COMPLETED = new MessageInstance("3","MSG_OPERATION_COMPLETED","Operation completed.",null, "STATUS", null);
    public static final MessageInstance MSG_OPERATION_ABORTED = new MessageInstance("4","MSG_OPERATION_ABORTED","Operation was aborted.",null, "STATUS", null);
    public static final MessageInstance_String ERR_OPERATION_STARTING = new MessageInstance_String("5","ERR_OPERATION_STARTING","Operation starting error: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "ERROR", null);
    public static final MessageInstance ERR_OPERATION_FAILED = new MessageInstance("6","ERR_OPERATION_FAILED","Operation failed: please contact your system administrator",null, "ERROR", null);

    static{
        ALL_LITERALS.add(ERR_SCRIPT_EXIT_ERROR);
        ALL_LITERALS.add(MSG_STARTED_OPERATION);
        ALL_LITERALS.add(MSG_OPERATION_COMPLETED);
        ALL_LITERALS.add(MSG_OPERATION_ABORTED);
        ALL_LITERALS.add(ERR_OPERATION_STARTING);
        ALL_LITERALS.add(ERR_OPERATION_FAILED);
        OPERI literals = new OPERI();
        literals.loadLocalizations();
    }
    /**
     * Returns the live shared list, so any change a caller makes to it changes what this
     * collection reports.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals(){
        return ALL_LITERALS;
    }
}

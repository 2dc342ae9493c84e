package MITI.messages.MIRLicenseImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Messages of the license implementation.
 */
@SuppressWarnings("all")
public class LIC extends TextLiteralsCollection {

    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    private static final String PREFIX = "LIC";

    public static String prefix() {
        return PREFIX;
    }

    public String getPrefix() {
        return PREFIX;
    }

    /**
     * Creates a new instance of class LIC.
     */
    public LIC() {

    }
    @Override
    protected String getDocumentId() {
        return "MIRLicenseImpl";
    }





    /**
     * Message without parameters.
     */
    public static class MessageInstance extends MessageLiteral {
        /**
         * Creates new message instance.
         *
         * @param code message code
         * @param name message name
         * @param text message text
         * @param params message parameters
         * @param level message level
         * @param causes message causes
         */
        public MessageInstance(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes)  {
            super(code, name, text, params, level, causes);
        }

        /** {@inheritDoc}.
         */
        @Override
        public String getGlobalCode() {
            return "LIC_" + super.getGlobalCode();
        }

        /**
         * Returns formatted message text.
         *
         * @return text
         */
        @SuppressWarnings("all")
        public final String toString() {
            return createParameterizedText(new String[0]);
        }

        /**
         * Generates log event.
         *
         * @param th optional exception to include as log event stack trace
         * @return log event
         */
        public final LogEvent generateLogEvent(Throwable th)  {
            String text = createParameterizedText(new String[0]);
            LogEvent e= new LogEvent(text, getLevel(), getGlobalCode(), null);
            if (th != null)
                e.setStackTrace(th);
            return e;
        }

        /**
         * Logs this message.
         *
         * @param log logger to log this message
         * @param th optional exception to include as log event stack trace
         */
        public final void log(final MIRLogger log, Throwable th)  {
            log.log(generateLogEvent(th));
        }

        /**
         * Logs this message.
         *
         */
        public final void log() {
            log(MIRLogger.getLogger(), null);
        }

        /**
         * Logs this message with provided logger.
         *
         * @param log logger to log this message
         */
        public final void log(final MIRLogger log) {
            log(log, null);
        }

        /**
         * Logs this message to singltone logger.
         *
         * @param th optional exception to include as log event stack trace
         */
        public final void log(Throwable th) {
            log(MIRLogger.getLogger(), th);
        }

        /**
         * Returns fully formatted message <code>[code] text</code>.
         *
         * @return message with code
         */
        public final String getMessage() {
            return '[' + getGlobalCode() + ']' + " " + createParameterizedText(new String[0]);
        }

    }

    public static final MessageInstance ERR_ADMIN_ONLY = new MessageInstance("1","ERR_ADMIN_ONLY","Only the Administrator can set or update the license key",null,"ERROR",null);

    /**
     * Message with three int parameters.
     */
    public static class MessageInstance_int_int_int extends MessageLiteral {
        /**
         * Creates new message instance.
         *
         * @param code message code
         * @param name message name
         * @param text message text
         * @param params message parameters
         * @param level message level
         * @param causes message causes
         */
        public MessageInstance_int_int_int(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes)  {
            super(code, name, text, params, level, causes);
        }

        /** {@inheritDoc}.
         */
        @Override
        public String getGlobalCode() {
            return "LIC_" + super.getGlobalCode();
        }

        /**
         * Returns formatted message text.
         *
         * @param param1 parameter {0}
         * @param param2 parameter {1}
         * @param param3 parameter {2}
         * @return text
         */
        @SuppressWarnings("all")
        public final String toString(int param1, int param2, int param3) {
            return createParameterizedText(new String[]{String.valueOf(param1), String.valueOf(param2), String.valueOf(param3)});
        }

        /**
         * Generates log event.
         *
         * @param param1 parameter {0}
         * @param param2 parameter {1}
         * @param param3 parameter {2}
         * @param th optional exception to include as log event stack trace
         * @return log event
         */
        public final LogEvent generateLogEvent(Throwable th, int param1, int param2, int param3)  {
            String text = createParameterizedText(new String[]{String.valueOf(param1), String.valueOf(param2), String.valueOf(param3)});
            LogEvent e= new LogEvent(text, getLevel(), getGlobalCode(), null);
            e.setParameters(new String[]{String.valueOf(param1), String.valueOf(param2), String.valueOf(param3)});
            if (th != null)
                e.setStackTrace(th);
            return e;
        }

        /**
         * Logs this message.
         *
         * @param log logger to log this message
         * @param param1 parameter {0}
         * @param param2 parameter {1}
         * @param param3 parameter {2}
         * @param th optional exception to include as log event stack trace
         */
        public final void log(final MIRLogger log, Throwable th, int param1, int param2, int param3)  {
            log.log(generateLogEvent(th, param1, param2, param3));
        }

        /**
         * Logs this message.
         *
         * @param param1 parameter {0}
         * @param param2 parameter {1}
         * @param param3 parameter {2}
         */
        public final void log(int param1, int param2, int param3) {
            log(MIRLogger.getLogger(), null, param1, param2, param3);
        }

        /**
         * Logs this message with provided logger.
         *
         * @param log logger to log this message
         * @param param1 parameter {0}
         * @param param2 parameter {1}
         * @param param3 parameter {2}
         */
        public final void log(final MIRLogger log, int param1, int param2, int param3) {
            log(log, null, param1, param2, param3);
        }

        /**
         * Logs this message to singltone logger.
         *
         * @param th optional exception to include as log event stack trace
         * @param param1 parameter {0}
         * @param param2 parameter {1}
         * @param param3 parameter {2}
         */
        public final void log(Throwable th, int param1, int param2, int param3) {
            log(MIRLogger.getLogger(), th, param1, param2, param3);
        }

        /**
         * Returns fully formatted message <code>[code] text</code>.
         *
         * @param param1 parameter {0}
         * @param param2 parameter {1}
         * @param param3 parameter {2}
         * @return message with code
         */
        public final String getMessage(int param1, int param2, int param3) {
            return '[' + getGlobalCode() + ']' + " " + createParameterizedText(new String[]{String.valueOf(param1), String.valueOf(param2), String.valueOf(param3)});
        }

    }

    public static final MessageInstance_int_int_int ERR_LICENSE_HAS_LESS_USERS = new MessageInstance_int_int_int("9","ERR_LICENSE_HAS_LESS_USERS","The new license allows for {0} named users only. The system has {1} named users and {2} floating users. Please delete unnecessary users to make sure the system has {0} or less users.",new TextLiteralParameter[]{new TextLiteralParameter("0","int",""), new TextLiteralParameter("1","int",""), new TextLiteralParameter("2","int","")},"ERROR",null);
    public static final MessageInstance ERR_FEATURE_NOT_LICENSED = new MessageInstance("11","ERR_FEATURE_NOT_LICENSED","The license does not allow this operation",null,"ERROR",null);

    static {
        ALL_LITERALS.add(ERR_ADMIN_ONLY);
        ALL_LITERALS.add(ERR_LICENSE_HAS_LESS_USERS);
        ALL_LITERALS.add(ERR_FEATURE_NOT_LICENSED);
        new LIC().loadLocalizations();
    }

    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }

}

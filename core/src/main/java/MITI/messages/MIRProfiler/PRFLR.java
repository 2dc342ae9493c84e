package MITI.messages.MIRProfiler;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Message and log literals collection of message document MIRProfiler.
 */

public class PRFLR extends TextLiteralsCollection
{
    /**
     * Registry that listAllTextLiterals returns as is, without a copy. The static block at the end
     * of the class fills it.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    private static final String PREFIX = "PRFLR";

    // Prefix part of this collection's text literals
    public static String prefix()
    {
        // Used with an underscore to build every global code of this collection, so changing it
        // changes every logged code.
        return PREFIX;
    }

    public String getPrefix()
    {
        return prefix();
    }

    protected String getDocumentId()
    {
        return "MIRProfiler";
    }

    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        return ALL_LITERALS;
    }

    /**
     * Message literal whose text takes exactly one argument, placeholder {0}.
     */
    public static class MessageInstance_String extends MessageLiteral
    {
        public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
        {
            super(code, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode()
        {
            // Adds the collection prefix to the base code. If the base returned "4", this would
            // give "PRFLR_4".
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String arg0)
        {
            // The one argument is wrapped in a one-element array, and its index 0 fills
            // placeholder {0}.
            return createParameterizedText(new String[]{arg0});
        }

        public final LogEvent generateLogEvent(Throwable exception, String arg0)
        {
            // The event keeps both the formatted text and the raw argument. A null exception
            // leaves the event without a stack trace.
            String message = createParameterizedText(new String[]{arg0});
            LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
            event.setParameters(new String[]{arg0});
            if (exception != null)
            {
                event.setStackTrace(exception);
            }
            return event;
        }

        public final void log(MIRLogger logger, Throwable exception, String arg0)
        {
            logger.log(generateLogEvent(exception, arg0));
        }

        public final void log(String arg0)
        {
            // Uses the default logger from MIRLogger.getLogger() and attaches no exception.
            log(MIRLogger.getLogger(), null, arg0);
        }

        public final void log(MIRLogger logger, String arg0)
        {
            log(logger, null, arg0);
        }

        public final void log(Throwable exception, String arg0)
        {
            log(MIRLogger.getLogger(), exception, arg0);
        }

        public final String getMessage(String arg0)
        {
            // The global code in square brackets, a space, then the formatted text.
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{arg0});
        }
    }

    /**
     * Message literal with two arguments. arg0 fills {0} and arg1 fills {1}, in that order.
     */
    public static class MessageInstance_String_String extends MessageLiteral
    {
        public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
        {
            super(code, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String arg0, String arg1)
        {
            return createParameterizedText(new String[]{arg0, arg1});
        }

        public final LogEvent generateLogEvent(Throwable exception, String arg0, String arg1)
        {
            // The array order must match the placeholder indexes, or the values land in the wrong
            // places.
            String message = createParameterizedText(new String[]{arg0, arg1});
            LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
            event.setParameters(new String[]{arg0, arg1});
            if (exception != null)
            {
                event.setStackTrace(exception);
            }
            return event;
        }

        public final void log(MIRLogger logger, Throwable exception, String arg0, String arg1)
        {
            logger.log(generateLogEvent(exception, arg0, arg1));
        }

        public final void log(String arg0, String arg1)
        {
            log(MIRLogger.getLogger(), null, arg0, arg1);
        }

        public final void log(MIRLogger logger, String arg0, String arg1)
        {
            log(logger, null, arg0, arg1);
        }

        public final void log(Throwable exception, String arg0, String arg1)
        {
            log(MIRLogger.getLogger(), exception, arg0, arg1);
        }

        public final String getMessage(String arg0, String arg1)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{arg0, arg1});
        }
    }

    // 1 ERR_MODEL_NOT_IN_PROFILE The model of '{0}' has no entity in the profile.
    public static final MessageInstance_String ERR_MODEL_NOT_IN_PROFILE = new MessageInstance_String(
        "1",
        "ERR_MODEL_NOT_IN_PROFILE",
        "The model of '{0}' has no entity in the profile.",
        new TextLiteralParameter[]{
            new TextLiteralParameter("0", "String", "")},
        "ERROR",
        null);

    // 2 ERR_STITCHING_ERROR Cannot stitch '{0}': {1}
    public static final MessageInstance_String_String ERR_STITCHING_ERROR = new MessageInstance_String_String(
        "2",
        "ERR_STITCHING_ERROR",
        "Cannot stitch '{0}': {1}",
        new TextLiteralParameter[]{
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")},
        "ERROR",
        null);

    /**
     * Java runs static initializers in textual order. This block must stay below the literal
     * fields, or it would add nulls to the list.
     */
    static
    {
        // register all text literals of this collection
        ALL_LITERALS.add(ERR_MODEL_NOT_IN_PROFILE);
        ALL_LITERALS.add(ERR_STITCHING_ERROR);

        // ensure that localizations have been loaded
        new PRFLR().loadLocalizations();
    }
}

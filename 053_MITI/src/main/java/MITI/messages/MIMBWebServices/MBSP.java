/*
 * Defines the localizable messages of the MIMB service provider and small typed wrappers that
 * format and log them. Each nested class extends MessageLiteral and fixes how many arguments its
 * messages take and of what type, turning them into a String array that feeds
 * createParameterizedText, a LogEvent, or a message with the global code in brackets. The public
 * constants are built when the class is first loaded, in declaration order. A static block then
 * gathers them into ALL_LITERALS and ends by creating one MBSP instance and calling
 * loadLocalizations. listAllTextLiterals returns that same list.
 */
package MITI.messages.MIMBWebServices;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * <b>MBSP</b> containts localizable literals
 */
public class MBSP extends TextLiteralsCollection
{
    /**
     * Returned by getPrefix and prefix; the "MBSP_" in each getGlobalCode is a separate literal,
     * so changing this value does not change the global codes.
     */
    private static final java.lang.String PREFIX = "MBSP";

    /**
     * The instance accessor delegates to the static one, so both always give the same value.
     */
    public String getPrefix()
    {
        return MBSP.prefix();
    }

    public static String prefix()
    {
        return PREFIX;
    }

    /**
     * Document identifier of this collection, which differs from the prefix; keep it unchanged for
     * the localizations to stay tied to it.
     */
    protected String getDocumentId()
    {
        return "MimbServiceProvider";
    }

/**
 * Wrapper for messages without arguments, so every method passes an empty parameter array.
 */
public static class MessageInstance extends MessageLiteral
{
    public MessageInstance( java.lang.String code, java.lang.String name, java.lang.String text,
                 TextLiteralParameter params[],
                 java.lang.String level, PossibleCause causes[] )
    {
        super( code, name, text, params, level, causes );
    }

    /**
     * Puts "MBSP_" in front of whatever code the base class returns; every wrapper in this class
     * does the same, so all MBSP codes share that prefix.
     */
    @Override
    public String getGlobalCode()
    {
        return "MBSP_" + super.getGlobalCode();
    }

    /**
     * This no-argument form overrides Object.toString, so string concatenation of a
     * MessageInstance yields the formatted message text.
     */
    public final String toString()
    {
        String parameters[] = {  };
        return createParameterizedText( parameters );
    }
    /**
     * No parameters exist here, so unlike the other wrappers it does not call setParameters on the
     * event.
     */
    public final LogEvent generateLogEvent(Throwable t)
    {
        String parameters[] = {  };
        String messageText = createParameterizedText( parameters );
        LogEvent e = new LogEvent( messageText, getLevel(), getGlobalCode(), null );
        // A stack trace is attached only when a throwable is given; the shorter log overloads pass
        // null, so they never attach one.
        if (t != null)
            e.setStackTrace(t);
        return e;
    }
    /**
     * Every log overload ends here, building the event first and then handing it to the given
     * logger.
     */
    public final void log(MIRLogger logger, Throwable t)
    {
        logger.log(generateLogEvent(t));
    }
    /**
     * Shorthands that fill in the default logger from MIRLogger.getLogger() and/or a null
     * throwable.
     */
    public final void log() { log( MIRLogger.getLogger(), null ); }
    public final void log(MIRLogger logger) { log( logger, null ); }
    public final void log(Throwable t) { log( MIRLogger.getLogger(), t ); }
    /**
     * Gives "[" + global code + "] " + the formatted text, so the code can be read in front of the
     * message.
     */
    public final String getMessage()
    {
        String parameters[] = {  };
        return "[" + getGlobalCode() + "] " + createParameterizedText( parameters );
    }
}
/**
 * A WARNING with no parameters and no possible causes, logged through the no-argument wrapper.
 */
public static final MessageInstance MIMB_PATH_ISNT_DEFINED = new MessageInstance(
    "3",
    "MIMB_PATH_ISNT_DEFINED",
    "MIMB path is not defined. Will search for binaries using the system path environment variable.",
    null,
    "WARNING",
    null
);
/**
 * Wrapper for messages with one String argument placed at index 0, matching the {0} placeholder in
 * the text.
 */
public static class MessageInstance_String extends MessageLiteral
{
    public MessageInstance_String( java.lang.String code, java.lang.String name, java.lang.String text,
                 TextLiteralParameter params[],
                 java.lang.String level, PossibleCause causes[] )
    {
        super( code, name, text, params, level, causes );
    }

    @Override
    public String getGlobalCode()
    {
        return "MBSP_" + super.getGlobalCode();
    }

    /**
     * This is an overload with a parameter, not an override of Object.toString, so concatenating
     * this object does not use it.
     */
    public final String toString( java.lang.String p0 )
    {
        String parameters[] = { p0 };
        return createParameterizedText( parameters );
    }
    public final LogEvent generateLogEvent(Throwable t, java.lang.String p0 )
    {
        String parameters[] = { p0 };
        String messageText = createParameterizedText( parameters );
        LogEvent e = new LogEvent( messageText, getLevel(), getGlobalCode(), null );
        // The raw argument array is stored on the event as well as the formatted text, so a reader
        // of the event can get at the value itself.
        e.setParameters(parameters);
        if (t != null)
            e.setStackTrace(t);
        return e;
    }
    public final void log(MIRLogger logger, Throwable t, java.lang.String p0 )
    {
        logger.log(generateLogEvent(t, p0));
    }
    public final void log( java.lang.String p0 ) { log( MIRLogger.getLogger(), null, p0 ); }
    public final void log(MIRLogger logger, java.lang.String p0 ) { log( logger, null, p0 ); }
    public final void log(Throwable t, java.lang.String p0 ) { log( MIRLogger.getLogger(), t, p0 ); }
    public final String getMessage( java.lang.String p0 )
    {
        String parameters[] = { p0 };
        return "[" + getGlobalCode() + "] " + createParameterizedText( parameters );
    }
}
/**
 * Its single TextLiteralParameter "0" of type "String" describes the {0} placeholder in the text.
 */
public static final MessageInstance_String MIMB_PATH = new MessageInstance_String(
    "4",
    "MIMB_PATH",
    "MIMB installation is found at: {0}",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "String", "" ),
    },
    "INFO",
    null
);

/**
 * Wrapper for one int argument; each method converts it with String.valueOf before formatting, so
 * log(8) passes the array {"8"}.
 */
public static class MessageInstance_int extends MessageLiteral
{
    public MessageInstance_int( java.lang.String code, java.lang.String name, java.lang.String text,
                 TextLiteralParameter params[],
                 java.lang.String level, PossibleCause causes[] )
    {
        super( code, name, text, params, level, causes );
    }

    @Override
    public String getGlobalCode()
    {
        return "MBSP_" + super.getGlobalCode();
    }

    public final String toString( int p0 )
    {
        String parameters[] = { String.valueOf(p0) };
        return createParameterizedText( parameters );
    }
    public final LogEvent generateLogEvent(Throwable t, int p0 )
    {
        String parameters[] = { String.valueOf(p0) };
        String messageText = createParameterizedText( parameters );
        LogEvent e = new LogEvent( messageText, getLevel(), getGlobalCode(), null );
        e.setParameters(parameters);
        if (t != null)
            e.setStackTrace(t);
        return e;
    }
    public final void log(MIRLogger logger, Throwable t, int p0 )
    {
        logger.log(generateLogEvent(t, p0));
    }
    public final void log( int p0 ) { log( MIRLogger.getLogger(), null, p0 ); }
    public final void log(MIRLogger logger, int p0 ) { log( logger, null, p0 ); }
    public final void log(Throwable t, int p0 ) { log( MIRLogger.getLogger(), t, p0 ); }
    public final String getMessage( int p0 )
    {
        String parameters[] = { String.valueOf(p0) };
        return "[" + getGlobalCode() + "] " + createParameterizedText( parameters );
    }
}
/**
 * THREAD_POOL_SIZE and MONITORING_POOL_SIZE share the int wrapper, and both are INFO messages.
 */
public static final MessageInstance_int THREAD_POOL_SIZE = new MessageInstance_int(
    "5",
    "THREAD_POOL_SIZE",
    "MIMB Thread pool size is set to {0}.",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "int", "" ),
    },
    "INFO",
    null
);
public static final MessageInstance_int MONITORING_POOL_SIZE = new MessageInstance_int(
    "6",
    "MONITORING_POOL_SIZE",
    "MIMB executions monitoring pool size is set to {0}.",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "int", "" ),
    },
    "INFO",
    null
);
public static final MessageInstance_String WRONG_POOL_PARAMS = new MessageInstance_String(
    "7",
    "WRONG_POOL_PARAMS",
    "Error processing thread pool parameters: {0}",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "String", "" ),
    },
    "ERROR",
    null
);
public static final MessageInstance WRONG_LOG_RESPONSE = new MessageInstance(
    "8",
    "WRONG_LOG_RESPONSE",
    "Log service response was not recognized.",
    null,
    "ERROR",
    null
);
public static final MessageInstance_String CANT_CREATE_LOG_FILE = new MessageInstance_String(
    "9",
    "CANT_CREATE_LOG_FILE",
    "Cannot create log file: {0}",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "String", "" ),
    },
    "ERROR",
    null
);
public static final MessageInstance CANT_FIND_MIMB_REQUEST_ELEMENT = new MessageInstance(
    "10",
    "CANT_FIND_MIMB_REQUEST_ELEMENT",
    "Cannot find MIMB request element.",
    null,
    "ERROR",
    null
);
public static final MessageInstance MIMB_START_TIMED_OUT = new MessageInstance(
    "11",
    "MIMB_START_TIMED_OUT",
    "Time out during executing MIMB process.",
    null,
    "ERROR",
    null
);
public static final MessageInstance_String MIMB_THREADE_IS_LOST = new MessageInstance_String(
    "12",
    "MIMB_THREADE_IS_LOST",
    "MIMB execution thread ({0}) was not found.",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "String", "" ),
    },
    "ERROR",
    null
);

/**
 * Wrapper for two int arguments, kept in order at indexes 0 and 1 for the {0} and {1}
 * placeholders.
 */
public static class MessageInstance_int_int extends MessageLiteral
{
    public MessageInstance_int_int( java.lang.String code, java.lang.String name, java.lang.String text,
                 TextLiteralParameter params[],
                 java.lang.String level, PossibleCause causes[] )
    {
        super( code, name, text, params, level, causes );
    }

    @Override
    public String getGlobalCode()
    {
        return "MBSP_" + super.getGlobalCode();
    }

    public final String toString( int p0, int p1 )
    {
        // For example, toString(12, 10) builds {"12", "10"}, so 12 fills the current count and 10
        // fills the limit in MAX_THREAD_OVERFLOW.
        String parameters[] = { String.valueOf(p0), String.valueOf(p1) };
        return createParameterizedText( parameters );
    }
    public final LogEvent generateLogEvent(Throwable t, int p0, int p1 )
    {
        String parameters[] = { String.valueOf(p0), String.valueOf(p1) };
        String messageText = createParameterizedText( parameters );
        LogEvent e = new LogEvent( messageText, getLevel(), getGlobalCode(), null );
        e.setParameters(parameters);
        if (t != null)
            e.setStackTrace(t);
        return e;
    }
    public final void log(MIRLogger logger, Throwable t, int p0, int p1 )
    {
        logger.log(generateLogEvent(t, p0, p1));
    }
    public final void log( int p0, int p1 ) { log( MIRLogger.getLogger(), null, p0, p1 ); }
    public final void log(MIRLogger logger, int p0, int p1 ) { log( logger, null, p0, p1 ); }
    public final void log(Throwable t, int p0, int p1 ) { log( MIRLogger.getLogger(), t, p0, p1 ); }
    public final String getMessage( int p0, int p1 )
    {
        String parameters[] = { String.valueOf(p0), String.valueOf(p1) };
        return "[" + getGlobalCode() + "] " + createParameterizedText( parameters );
    }
}
/**
 * The only MBSP literal that carries a possible cause, with one cause and its suggested action.
 */
public static final MessageInstance_int_int MAX_THREAD_OVERFLOW = new MessageInstance_int_int(
    "13",
    "MAX_THREAD_OVERFLOW",
    "Count of parallel MIMB threads ({0}) exceeded the limit of {1}.",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "int", "Current count of running threads." ),
        new TextLiteralParameter( "1", "int", "Max allowed count of running threads." ),
    },
    "ERROR",
    new PossibleCause[]
    {
        new PossibleCause( "1", "Too many parallel MIMB processes are running.", "Increase MIMB thread pool size." ),
    }
);
/**
 * Wrapper for two String arguments in order, used by CANT_REMOVE_LOG_FILE for the file name and
 * then the error message.
 */
public static class MessageInstance_String_String extends MessageLiteral
{
    public MessageInstance_String_String( java.lang.String code, java.lang.String name, java.lang.String text,
                 TextLiteralParameter params[],
                 java.lang.String level, PossibleCause causes[] )
    {
        super( code, name, text, params, level, causes );
    }

    @Override
    public String getGlobalCode()
    {
        return "MBSP_" + super.getGlobalCode();
    }

    public final String toString( java.lang.String p0, java.lang.String p1 )
    {
        String parameters[] = { p0, p1 };
        return createParameterizedText( parameters );
    }
    public final LogEvent generateLogEvent(Throwable t, java.lang.String p0, java.lang.String p1 )
    {
        String parameters[] = { p0, p1 };
        String messageText = createParameterizedText( parameters );
        LogEvent e = new LogEvent( messageText, getLevel(), getGlobalCode(), null );
        e.setParameters(parameters);
        if (t != null)
            e.setStackTrace(t);
        return e;
    }
    public final void log(MIRLogger logger, Throwable t, java.lang.String p0, java.lang.String p1 )
    {
        logger.log(generateLogEvent(t, p0, p1));
    }
    public final void log( java.lang.String p0, java.lang.String p1 ) { log( MIRLogger.getLogger(), null, p0, p1 ); }
    public final void log(MIRLogger logger, java.lang.String p0, java.lang.String p1 ) { log( logger, null, p0, p1 ); }
    public final void log(Throwable t, java.lang.String p0, java.lang.String p1 ) { log( MIRLogger.getLogger(), t, p0, p1 ); }
    public final String getMessage( java.lang.String p0, java.lang.String p1 )
    {
        String parameters[] = { p0, p1 };
        return "[" + getGlobalCode() + "] " + createParameterizedText( parameters );
    }
}
public static final MessageInstance_String_String CANT_REMOVE_LOG_FILE = new MessageInstance_String_String(
    "14",
    "CANT_REMOVE_LOG_FILE",
    "Cannot remove log file '{0}'. Error message: {1}",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "String", "" ),
        new TextLiteralParameter( "1", "String", "" ),
    },
    "ERROR",
    null
);
/**
 * The text breaks the line before {0}, so the response appears below the heading.
 */
public static final MessageInstance_String MIMB_ERROR_RESPONSE = new MessageInstance_String(
    "15",
    "MIMB_ERROR_RESPONSE",
    "MIMB error response:\n{0}",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "String", "" ),
    },
    "ERROR",
    null
);
public static final MessageInstance ERR_MIMB_THREAD_IS_STILL_RUNNING = new MessageInstance(
    "16",
    "ERR_MIMB_THREAD_IS_STILL_RUNNING",
    "Previous MIMB process is still running.",
    null,
    "ERROR",
    null
);
public static final MessageInstance MSG_WAITING_FOR_OTHER_MIMB = new MessageInstance(
    "17",
    "MSG_WAITING_FOR_OTHER_MIMB",
    "Waiting for another MIMB process to exit...",
    null,
    "INFO",
    null
);
    /**
     * Order of insertion follows the declarations above; a new constant must be both declared and
     * added in the static block, or it is absent from listAllTextLiterals.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    /**
     * Static initializers run in the order they appear in the text, so every constant above is
     * already built when these add calls run.
     */
    static
    {
        ALL_LITERALS.add( MIMB_PATH_ISNT_DEFINED );
        ALL_LITERALS.add( MIMB_PATH );
        ALL_LITERALS.add( THREAD_POOL_SIZE );
        ALL_LITERALS.add( MONITORING_POOL_SIZE );
        ALL_LITERALS.add( WRONG_POOL_PARAMS );
        ALL_LITERALS.add( WRONG_LOG_RESPONSE );
        ALL_LITERALS.add( CANT_CREATE_LOG_FILE );
        ALL_LITERALS.add( CANT_FIND_MIMB_REQUEST_ELEMENT );
        ALL_LITERALS.add( MIMB_START_TIMED_OUT );
        ALL_LITERALS.add( MIMB_THREADE_IS_LOST );
        ALL_LITERALS.add( MAX_THREAD_OVERFLOW );
        ALL_LITERALS.add( CANT_REMOVE_LOG_FILE );
        ALL_LITERALS.add( MIMB_ERROR_RESPONSE );
        ALL_LITERALS.add( ERR_MIMB_THREAD_IS_STILL_RUNNING );
        ALL_LITERALS.add( MSG_WAITING_FOR_OTHER_MIMB );
        // Load messages from resource
        MBSP mbsp = new MBSP();
        // Runs last, after the list is complete, so the list that listAllTextLiterals returns
        // already holds every literal when the loading starts.
        mbsp.loadLocalizations();
    }

    /**
     * Returns the shared static list itself, so every MBSP instance sees the same literals.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        return ALL_LITERALS;
    }
}

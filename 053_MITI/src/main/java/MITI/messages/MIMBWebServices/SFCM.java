/*
 * Defines the common messages of the service framework, such as unknown services, internal
 * failures and bad file handles, and the typed wrappers that format and log them. It follows the
 * same pattern as MBSP: each wrapper turns its arguments into a String array and can return the
 * formatted text, a LogEvent, or a bracketed message with a code starting "SFCM_". When the class
 * loads, a static block collects the four constants into ALL_LITERALS and then calls
 * loadLocalizations on a new SFCM instance.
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
 * <b>SFCM</b> containts localizable literals
 */
public class SFCM extends TextLiteralsCollection
{
    /**
     * Returned by getPrefix and prefix; the "SFCM_" in getGlobalCode is typed separately, so the
     * two must be kept in step by hand.
     */
    private static final java.lang.String PREFIX = "SFCM";

    public String getPrefix()
    {
        return SFCM.prefix();
    }

    public static String prefix()
    {
        return PREFIX;
    }

    protected String getDocumentId()
    {
        // Document identifier of this collection, different from the "MimbServiceProvider" that
        // MBSP uses.
        return "SfCommon";
    }

/**
 * Wrapper for messages without arguments; its log overloads fall back to MIRLogger.getLogger() and
 * a null throwable.
 */
public static class MessageInstance extends MessageLiteral
{
    public MessageInstance( java.lang.String code, java.lang.String name, java.lang.String text,
                 TextLiteralParameter params[],
                 java.lang.String level, PossibleCause causes[] )
    {
        super( code, name, text, params, level, causes );
    }

    @Override
    public String getGlobalCode()
    {
        // Puts "SFCM_" in front of the base class's code, which sets these codes apart from the
        // MBSP ones.
        return "SFCM_" + super.getGlobalCode();
    }

    public final String toString()
    {
        String parameters[] = {  };
        return createParameterizedText( parameters );
    }
    /**
     * No arguments exist, so the event gets no parameter array, and a stack trace is added only
     * when t is not null.
     */
    public final LogEvent generateLogEvent(Throwable t)
    {
        String parameters[] = {  };
        String messageText = createParameterizedText( parameters );
        LogEvent e = new LogEvent( messageText, getLevel(), getGlobalCode(), null );
        if (t != null)
            e.setStackTrace(t);
        return e;
    }
    public final void log(MIRLogger logger, Throwable t)
    {
        logger.log(generateLogEvent(t));
    }
    public final void log() { log( MIRLogger.getLogger(), null ); }
    public final void log(MIRLogger logger) { log( logger, null ); }
    public final void log(Throwable t) { log( MIRLogger.getLogger(), t ); }
    public final String getMessage()
    {
        String parameters[] = {  };
        return "[" + getGlobalCode() + "] " + createParameterizedText( parameters );
    }
}
/**
 * The only FATAL literal in these two collections; it lists one possible cause with its suggested
 * action.
 */
public static final MessageInstance SERVICE_ISNT_INITIALIZED = new MessageInstance(
    "1",
    "SERVICE_ISNT_INITIALIZED",
    "Service is not initialized.",
    null,
    "FATAL",
    new PossibleCause[]
    {
        new PossibleCause( "1", "Internal error.", "Call Example Vendor technical support." ),
    }
);
/**
 * Wrapper for one String argument placed at index 0 for the {0} placeholder in the text.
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
        return "SFCM_" + super.getGlobalCode();
    }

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
        // The raw argument is stored on the event next to the formatted text.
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
 * Its possible cause ties the message to a version mismatch between client and service provider.
 */
public static final MessageInstance_String UNKNOWN_SERVICE = new MessageInstance_String(
    "2",
    "UNKNOWN_SERVICE",
    "Unknown service name: {0}",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "String", "" ),
    },
    "ERROR",
    new PossibleCause[]
    {
        new PossibleCause( "1", "Client making call to a service that is not supported by this version of service provider.", "Make sure both the client and the service provider versions are compatible." ),
    }
);
public static final MessageInstance_String INTERNAL_SERVICE_ERROR = new MessageInstance_String(
    "3",
    "INTERNAL_SERVICE_ERROR",
    "Service provider failed: {0}",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "String", "" ),
    },
    "ERROR",
    null
);
public static final MessageInstance_String INVALID_FILE_HANDLE = new MessageInstance_String(
    "5",
    "INVALID_FILE_HANDLE",
    "Invalid file handle: {0}.",
    new TextLiteralParameter[]
    {
        new TextLiteralParameter( "0", "String", "" ),
    },
    "ERROR",
    null
);
    /**
     * Shared by every SFCM instance through listAllTextLiterals; it is filled only in the static
     * block below.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    static
    {
        // Every constant is declared above this block, so none of the references is null when it
        // is added.
        ALL_LITERALS.add( SERVICE_ISNT_INITIALIZED );
        ALL_LITERALS.add( UNKNOWN_SERVICE );
        ALL_LITERALS.add( INTERNAL_SERVICE_ERROR );
        ALL_LITERALS.add( INVALID_FILE_HANDLE );
        // Load messages from resource
        SFCM sfcm = new SFCM();
        // Called after all four adds, so the list that listAllTextLiterals returns is complete
        // when the loading runs.
        sfcm.loadLocalizations();
    }

    /**
     * Returns the static list itself rather than a new list.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        return ALL_LITERALS;
    }
}

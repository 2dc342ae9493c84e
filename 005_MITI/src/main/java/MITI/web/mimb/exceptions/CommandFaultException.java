package MITI.web.mimb.exceptions;

/**
 * Generic exception throws when something went wrong during any action's
 * execution.
 */
public class CommandFaultException extends AbstractFaultException {
    private static final long serialVersionUID = 6193144119594269307L;

    /** The direction specified in the request is no valid. **/
    public static final String _INVALID_DIRECTION = "The direction specified in the request is no valid.";

    /**
     * Wraps a caught exception.
     * 
     * @param exp
     *            caught exception.
     */
    public CommandFaultException(Exception exp) {
        // The message and stack trace are taken from exp, and no standard cause is set.
        super(exp);
    }

    /**
     * Creates the exception with a message.
     * 
     * @param string
     *            error message.
     */
    public CommandFaultException(String string) {
        super(string);
    }

    /**
     * Here the given text is the message and exp is the standard cause, so getMessage() returns
     * string, not exp's message.
     */
    public CommandFaultException(String string, Exception exp) {
        super(string, exp);
    }

}

package MITI.web.mimb.exceptions;

/**
 * A command stopped for a reason the user must be told as it is; its message is sent back as
 * the error.
 */
public class CommandAlertException extends Exception {
    private static final long serialVersionUID = 1L;

    public CommandAlertException(String message) {
        super(message);
    }
}

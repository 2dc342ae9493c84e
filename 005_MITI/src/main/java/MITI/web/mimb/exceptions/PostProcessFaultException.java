/*
 * Reports a postprocessing failure by prefixing the wrapped message: a root message "disk full"
 * becomes "Error when postprocessing files", a newline, then "[disk full]".
 */
package MITI.web.mimb.exceptions;

/**
 * Thrown when postprocessing files fails.
 */
public class PostProcessFaultException extends AbstractFaultException {
    private static final String MSG_POSTPROCESSING_ERROR = "Error when postprocessing files";

    public PostProcessFaultException(Exception exp) {
        super(exp);
    }

    @Override
    public String getMessage() {
        StringBuffer message = new StringBuffer();
        message.append(MSG_POSTPROCESSING_ERROR);
        message.append("\n[");
        message.append(super.getMessage());
        message.append("]");

        return message.toString();
    }
}

/*
 * Reports a preprocessing failure by prefixing the wrapped message: a root message "disk full"
 * becomes "Error when preprocessing files", a newline, then "[disk full]".
 */
package MITI.web.mimb.exceptions;

/**
 * Thrown when preprocessing files fails.
 */
public class PreProcessFaultException extends AbstractFaultException {
    private static final String MSG_PREPROCESSING_ERROR = "Error when preprocessing files";

    public PreProcessFaultException(Exception exp) {
        super(exp);
    }

    @Override
    public String getMessage() {
        StringBuffer message = new StringBuffer();
        message.append(MSG_PREPROCESSING_ERROR);
        message.append("\n[");
        message.append(super.getMessage());
        message.append("]");

        return message.toString();
    }
}

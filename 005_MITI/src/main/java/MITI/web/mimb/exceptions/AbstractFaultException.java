/*
 * Base for the web layer's fault exceptions. When built around a caught exception, that exception
 * is kept as rootException, and getMessage and printStackTrace report it instead of this wrapper;
 * a MimbAgentFault's text is read from its error message.
 */
package MITI.web.mimb.exceptions;

import MITI.sf.client.axis.gen.MimbAgentFault;

public abstract class AbstractFaultException extends Exception {
    private static final long serialVersionUID = 1L;

    private Exception rootException = null;

    public AbstractFaultException(String string, Exception exception) {
        super(string, exception);
    }

    public AbstractFaultException(String string) {
        super(string);
    }

    public AbstractFaultException(Exception exception) {
        // The wrapped exception is not handed to super, so this constructor leaves getCause unset;
        // the overrides below are what surface it.
        this.rootException = exception;
    }

    @Override
    public void printStackTrace() {
        if (rootException != null) {
            rootException.printStackTrace();
        } else {
            super.printStackTrace();
        }
    }

    @Override
    public String getMessage() {
        if (rootException != null) {

            // Faults coming from the MIMB server carry their message as the
            // fault's error message.
            if (rootException instanceof MimbAgentFault) {
                return ((MimbAgentFault)this.rootException).getErrorMessage();
            }
            return rootException.getMessage();
        } else {
            return super.getMessage();
        }
    }

}

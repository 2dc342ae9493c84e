package MITI.web.common.exceptions;

import java.util.ArrayList;

/**
 * Base for web-layer exceptions that report a category through getErrorType in addition to their
 * message.
 */
public abstract class AbstractException extends Exception {
	private static final long serialVersionUID = 2418784788474572886L;

    protected ArrayList<String> _removedCodes; // Stores the removed codes

    /**
     *  Provides a more descriptive exception type
     *  for reporting
     */
    
    public AbstractException(String ex, Exception inner) {
        super(ex, inner);
    }
    
    public AbstractException(String ex) {
        super(ex);
    }
    
    public AbstractException(Throwable t) {
        // The message is copied from the cause, so it is null when the cause has no message.
        super(t.getMessage(), t);
    }
    
    /**
     * The message in the given language; subclasses with localized texts override it.
     */
    public String getMessage(String language) {
        return getMessage();
    }

    /**
     *  Returns the name of the exception,
     *  for reporting.
     */
    public abstract String getErrorType();
}

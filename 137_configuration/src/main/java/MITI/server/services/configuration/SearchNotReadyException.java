package MITI.server.services.configuration;

import MITI.server.services.common.ServiceException;

/**
 * Indicate that search was accessed before it was ready.
 *
 */
public class SearchNotReadyException extends ServiceException {
    private static final long serialVersionUID = 1L;

    public SearchNotReadyException(String message) {
        super(message);
    }

    /**
     * Carries the underlying failure as the cause, so its stack trace survives the rethrow.
     */
    public SearchNotReadyException(String message, Throwable th) {
        super(message, th);
    }

}

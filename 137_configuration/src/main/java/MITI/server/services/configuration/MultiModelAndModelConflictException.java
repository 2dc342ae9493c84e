package MITI.server.services.configuration;

import MITI.server.services.common.ServiceException;

/**
 * Indicate that the current configuration already has multimodel support and cannot contain other model types
 *
 */
public class MultiModelAndModelConflictException extends ServiceException {
    private static final long serialVersionUID = 1L;

    public MultiModelAndModelConflictException(String message) {
        super(message);
    }

    /**
     * Keeps the failure that exposed the conflict as the cause, so its stack trace is not lost.
     */
    public MultiModelAndModelConflictException(String message, Throwable th) {
        super(message, th);
    }

}

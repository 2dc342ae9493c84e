package MITI.server.services.configuration;

import MITI.server.services.common.ServiceException;

/**
 * Indicate that a version already exists for saving a configuration to the MIR.
 *
 */
public class VersionAlreadyExistsException extends ServiceException {
    private static final long serialVersionUID = 1L;

    public VersionAlreadyExistsException(String message) {
        super(message);
    }

    /**
     * Keeps the originating exception as the cause, so the duplicate-version failure can be traced
     * back.
     */
    public VersionAlreadyExistsException(String message, Throwable th) {
        super(message, th);
    }
}

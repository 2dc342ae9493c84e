package MITI.server.services.schedule;

import MITI.server.services.common.ServiceException;

/**
 * Exception that is thrown when the cron string specified by the user is
 * invalid.
 *
 */
public class InvalidCronException extends ServiceException {

    private static final long serialVersionUID = 1L;

    /**
     * Declared by scheduleScript and updateScheduledScript, the two service calls that take a cron
     * string.
     */
    public InvalidCronException(String message) {
        super(message);
    }

    public InvalidCronException(String message, Throwable cause) {
        super(message, cause);
    }

}

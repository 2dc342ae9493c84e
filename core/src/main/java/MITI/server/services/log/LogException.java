package MITI.server.services.log;

/**
 * Reading or writing the log of operations failed.
 */
public class LogException extends MITI.MIRException {
	private static final long serialVersionUID = 1L;

	public LogException(String message) {
		super(message);
	}

	public LogException(String message, Throwable cause) {
		super(message, cause);
	}
}

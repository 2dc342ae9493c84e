package MITI.server.events;

/**
 * An event could not be started.
 */
public class EventException extends Exception {
	private static final long serialVersionUID = 1L;

	public EventException(String message) {
		super(message);
	}

	public EventException(String message, Throwable cause) {
		super(message, cause);
	}
}

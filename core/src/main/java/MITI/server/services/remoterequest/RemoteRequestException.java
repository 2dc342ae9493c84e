package MITI.server.services.remoterequest;

/**
 * A request could not be exchanged with a remote agent.
 */
public class RemoteRequestException extends Exception {
	private static final long serialVersionUID = 1L;

	public RemoteRequestException(String message) {
		super(message);
	}

	public RemoteRequestException(String message, Throwable cause) {
		super(message, cause);
	}
}

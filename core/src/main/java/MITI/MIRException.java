package MITI;

/**
 * The program's own checked exception: a message, and the cause when there is one.
 */
public class MIRException extends Exception {
	private static final long serialVersionUID = 1L;

	public MIRException(String message) {
		super(message);
	}

	public MIRException(String message, Throwable cause) {
		super(message, cause);
	}

	public MIRException(Throwable cause) {
		super(cause);
	}
}

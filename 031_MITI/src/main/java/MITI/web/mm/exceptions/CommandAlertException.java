/*
 * Checked exception that carries only a message; it extends Exception directly, not
 * AbstractException.
 */
package MITI.web.mm.exceptions;

public class CommandAlertException extends Exception {
	private static final long serialVersionUID = 3663114838951851901L;

	public CommandAlertException(String message) {
		super(message);
	}
}

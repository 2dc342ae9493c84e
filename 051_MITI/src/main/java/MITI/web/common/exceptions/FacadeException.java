/*
 * Checked exception for facade errors. throwException always throws, using the cause's message, or
 * its toString when that message is null or empty.
 */
package MITI.web.common.exceptions;

public class FacadeException extends Exception {
	private static final long serialVersionUID = 1L;

	public FacadeException(String s, Throwable ex) {
		super(s, ex);
	}
	public FacadeException(Throwable t) {
		super(t.getMessage(), t);
	}
	
	public static final void throwException(Exception e) throws FacadeException {
		String msg = e.getMessage();
		if (msg == null || msg.length() == 0) {
			msg = e.toString();
		}
		throw new FacadeException(msg, e);
	}
}

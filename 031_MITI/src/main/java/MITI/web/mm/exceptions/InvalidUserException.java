/*
 * Authentication failure for a bad user; because it extends AuthException, callers handling
 * authentication errors also catch it.
 */
package MITI.web.mm.exceptions;

import MITI.web.common.exceptions.AuthException;

@SuppressWarnings("serial")
public class InvalidUserException extends AuthException {

	public InvalidUserException(Exception causeException) {
		super(causeException);
	}
	
	public InvalidUserException(String message) {
		super(message);
	}	
}

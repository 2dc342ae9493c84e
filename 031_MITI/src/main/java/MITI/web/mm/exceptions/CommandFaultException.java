/*
 * Wraps a command failure, given as a message, a cause or both, in an AbstractException. Its error
 * type text comes from the MIRWEB.ERR_COMMAND_ERROR catalog entry.
 */
package MITI.web.mm.exceptions;

import MITI.messages.MM.MIRWEB;
import MITI.web.common.exceptions.AbstractException;

public class CommandFaultException extends AbstractException {
	private static final long serialVersionUID = -953575533121166966L;

	public CommandFaultException(String message) {
		super(message);
	}

	public CommandFaultException(String message, Exception causeException) {
		super(message, causeException);
	}

	public CommandFaultException(Exception causeException) {
		super(causeException);
	}

	/**
	 * Supplies only the command-error category text; the message itself is still handled by the
	 * superclass.
	 */
	@Override
	public String getErrorType() {
		return MIRWEB.ERR_COMMAND_ERROR.getText();
	}
}

/*
 * Signals a failed object deletion, built from either a cause or a plain message, and labelled
 * with the delete-object error type text.
 */
package MITI.web.mm.exceptions;

import MITI.messages.MM.MIRWEB;
import MITI.web.common.exceptions.AbstractException;

@SuppressWarnings("serial")
public class DeleteObjectException extends AbstractException {

	public DeleteObjectException(Exception causeException)
	{
		super(causeException);
	}

	public DeleteObjectException(String message)	{
		super(message);
	}

	@Override
	public String getErrorType() {
		return MIRWEB.ERR_DELETEOBJECT_ERROR.getText();
	}
}

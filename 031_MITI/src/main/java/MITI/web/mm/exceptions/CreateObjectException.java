/*
 * Wraps the cause of a failed object creation and classifies it with the
 * MIRWEB.ERR_CREATEOBJECT_ERROR text as its error type.
 */
package MITI.web.mm.exceptions;

import MITI.messages.MM.MIRWEB;
import MITI.web.common.exceptions.AbstractException;

@SuppressWarnings("serial")
public class CreateObjectException extends AbstractException {
	public CreateObjectException(Exception causeException) {
		super(causeException);
	}

	public CreateObjectException(String message, Exception causeException) {
		super(causeException);
	}

	@Override
	public String getErrorType() {
		return MIRWEB.ERR_CREATEOBJECT_ERROR.getText();
	}
}

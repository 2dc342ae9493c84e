/*
 * Wraps the cause of a failed attribute value update and reports the set-value error type text
 * from the message catalog.
 */
package MITI.web.mm.exceptions;

import MITI.messages.MM.MIRWEB;
import MITI.web.common.exceptions.AbstractException;

@SuppressWarnings("serial")
public class SetValueException extends AbstractException {

	public SetValueException(Exception causeException) {
		super(causeException);
	}
	
	@Override
	public String getErrorType() {
		return MIRWEB.ERR_SETVALUE_ERROR.getText();
	}
}

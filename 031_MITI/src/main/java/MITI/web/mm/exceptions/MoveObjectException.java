/*
 * Wraps the cause of a failed object move and reports the move-object error type text from the
 * message catalog.
 */
package MITI.web.mm.exceptions;

import MITI.messages.MM.MIRWEB;
import MITI.web.common.exceptions.AbstractException;

@SuppressWarnings("serial")
public class MoveObjectException extends AbstractException {
	public MoveObjectException(Exception causeException) {
		super(causeException);
	}
	
	@Override
	public String getErrorType() {
		return MIRWEB.ERR_MOVEOBJECT_ERROR.getText();
	}
}

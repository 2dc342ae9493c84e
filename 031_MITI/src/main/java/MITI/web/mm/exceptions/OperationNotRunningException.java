/*
 * Wraps a cause when an operation is expected to be running but is not. It replaces the plain
 * message with a fixed catalog text.
 */
package MITI.web.mm.exceptions;

import MITI.messages.MM.MIRWEB;
import MITI.messages.WebCommon.WBCMN;
import MITI.web.common.exceptions.AbstractException;

@SuppressWarnings("serial")
public class OperationNotRunningException extends AbstractException {

	public OperationNotRunningException(Exception causeException){
		super(causeException);
	}
	
	/**
	 * The cause's text is dropped; this no-argument getMessage returns the same catalog entry
	 * every time.
	 */
	@Override
	public String getMessage(){
		return MIRWEB.ERR_OPERATION_NOTRUNNING.getMessage();
	}

	@Override
	public String getErrorType() {
		return WBCMN.MSG_ERROR.getText();
	}
}

/*
 * Wraps a cause for a duplicate-name conflict and reports fixed duplicate-name text in the
 * requested language.
 */
package MITI.web.mm.exceptions;

import MITI.messages.MM.MIRWEB;
import MITI.messages.WebCommon.WBCMN;
import MITI.web.common.exceptions.AbstractException;

@SuppressWarnings("serial")
public class DuplicateException extends AbstractException {
	
	public DuplicateException(Exception causeException) {
		super(causeException);
		
	}

	/**
	 * The wrapped cause is not consulted; the language code alone selects the wording.
	 */
	@Override
	public String getMessage(String language)	{
		return MIRWEB.ERR_DUPLICATE_NAME.getMessage(language);
	}

	@Override
	public String getErrorType() {
		return WBCMN.MSG_ERROR.getText();
	}
}

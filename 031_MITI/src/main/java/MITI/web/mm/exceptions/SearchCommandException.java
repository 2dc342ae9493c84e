/*
 * Wraps the cause of a failed search command and classifies it with the MIRWEB.ERR_SEARCH_ERROR
 * text as its error type.
 */
package MITI.web.mm.exceptions;

import MITI.messages.MM.MIRWEB;
import MITI.web.common.exceptions.AbstractException;

@SuppressWarnings("serial")
public class SearchCommandException extends AbstractException {
	public SearchCommandException(Exception causeException) {
		super(causeException);
	}

	public SearchCommandException(String message, Exception causeException) {
		super(causeException);
	}

	@Override
	public String getErrorType() {
		return MIRWEB.ERR_SEARCH_ERROR.getText();
	}
}

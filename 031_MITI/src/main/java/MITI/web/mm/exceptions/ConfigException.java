/*
 * Reports a configuration failure that wraps a cause. It carries a public integer type, which
 * callers read to tell which kind of configuration problem occurred.
 */
package MITI.web.mm.exceptions;

import MITI.messages.MM.MIRWEB;
import MITI.web.common.exceptions.AbstractException;

@SuppressWarnings("serial")
public class ConfigException extends AbstractException {
	/**
	 * Codes for the type field. Only the two-argument constructor taking a type sets anything
	 * other than CONFIG_ERROR (0).
	 */
	public static int CONFIG_ERROR = 0;
	public static int MULTIMODEL_NO_MIXMATCH = 1;
	public static int EMPTY_VERSION = 2;
	public int type = CONFIG_ERROR;
	
	public ConfigException(Exception causeException, int type) {
		super(causeException);
		this.type = type;
	}

	public ConfigException(Exception causeException) {
		super(causeException);
	}

	public ConfigException(String message, Exception causeException) {
		super(causeException);
	}

	@Override
	public String getErrorType() {
		return MIRWEB.ERR_CONFIGURATION_ERROR.getText();
	}
}

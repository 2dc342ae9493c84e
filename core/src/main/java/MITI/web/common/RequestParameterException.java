package MITI.web.common;

/**
 * A request parameter is missing or holds a value the request cannot use. The message names the
 * parameter, e.g. "Invalid value 'Folder' for parameter 'objectType'".
 */
public class RequestParameterException extends Exception {
	private static final long serialVersionUID = 1L;

	public RequestParameterException(String parameterName, String parameterValue) {
		super(invalidValue(parameterName, parameterValue));
	}

	protected RequestParameterException(String message, Throwable cause) {
		super(message, cause);
	}

	static String invalidValue(String parameterName, String parameterValue) {
		return "Invalid value '" + parameterValue + "' for parameter '" + parameterName + "'";
	}
}

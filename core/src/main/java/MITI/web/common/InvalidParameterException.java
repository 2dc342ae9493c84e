package MITI.web.common;

/**
 * A request parameter holds a value that cannot be read as the request needs it; the message
 * tells the parameter, the value and, when given, what the value must be or why it failed.
 */
public class InvalidParameterException extends RequestParameterException {
	private static final long serialVersionUID = 1L;

	public InvalidParameterException(String parameterName, String parameterValue) {
		super(parameterName, parameterValue);
	}

	public InvalidParameterException(String parameterName, String parameterValue, String reason) {
		super(invalidValue(parameterName, parameterValue) + ". " + reason, (Throwable) null);
	}

	public InvalidParameterException(String parameterName, String parameterValue, Throwable cause) {
		super(invalidValue(parameterName, parameterValue) + ": " + cause.getMessage(), cause);
	}
}

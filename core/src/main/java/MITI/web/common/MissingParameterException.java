package MITI.web.common;

/**
 * A required request parameter is absent or empty.
 */
public class MissingParameterException extends RequestParameterException {
	private static final long serialVersionUID = 1L;

	public MissingParameterException(String parameterName) {
		super("Missing required parameter '" + parameterName + "'", (Throwable) null);
	}
}

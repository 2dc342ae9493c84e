package MITI.bridges.metaintegration.mirapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The envelope of an answer of the repository's REST API: its result, or its error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class APIResponseObject {

	/** The error of a failed call. */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Error {
		@JsonProperty("message")
		private String message;

		public String getMessage() {
			return message;
		}
	}

	@JsonProperty("result")
	private Object result;

	@JsonProperty("error")
	private Error error;

	public Object getResult() {
		return result;
	}

	public Error getError() {
		return error;
	}
}

package MITI.mimb.executable.responses;

import MITI.server.services.common.LogEvent;

import java.util.List;

/**
 * The result of a bridge request that failed: the error, and the log of the run.
 */
public class ErrorResponse extends Response {
	private final String message;

	public ErrorResponse(String message, List<LogEvent> log) {
		super(null, log);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}

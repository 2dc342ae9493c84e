package MITI.mimb.executable.responses;

import MITI.sdk.MIRModel;
import MITI.server.services.common.LogEvent;

import java.util.Collections;
import java.util.List;

/**
 * The result of a bridge request: the model it imported (or the structure it browsed), none for
 * a test or an export, and the log of the run.
 */
public class Response {
	private final MIRModel model;
	private final List<LogEvent> log;

	public Response(MIRModel model, List<LogEvent> log) {
		this.model = model;
		this.log = Collections.unmodifiableList(log);
	}

	public MIRModel getModel() {
		return model;
	}

	public List<LogEvent> getLog() {
		return log;
	}
}

/*
 * Holds one error log entry as four strings (context, time, code and text), set by the constructor
 * and exposed both as public fields and through getters.
 */
package MITI.server.services.operation.impl.thread;

public class ErrorLogEvent {
	public String getText() {
		return text;
	}

	public String getCode() {
		return code;
	}

	public String getTime() {
		return time;
	}

	public String getContext() {
		return context;
	}

	public String text = null;
	public String code = null;
	public String time;
	public String context;

	public ErrorLogEvent(String context, String time, String code, String text) {
		this.context = context;
		this.time = time;
		this.code = code;
		this.text = text;

	}

}

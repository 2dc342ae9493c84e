/*
 * Holds one log message as plain mutable fields with no checks. LocalMimbDriver fills all six
 * fields from each log event within the log level and hands the messages to the log in a LogType.
 */
package MITI.sf.client.axis.gen;

import java.util.Calendar;

/**
 * A message of a log: its level (type), time, code, thread, stack trace and text.
 */
public class MessageType {

	private MessageLevelType type;
	/**
	 * LocalMimbDriver sets this to a UTC calendar built from the event's time in milliseconds.
	 */
	private Calendar timestamp;
	private String code;
	private String threadId;
	private String stackTrace;
	private String _value;

	public MessageLevelType getType() {
		return type;
	}

	public void setType(MessageLevelType type) {
		this.type = type;
	}

	public Calendar getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Calendar timestamp) {
		this.timestamp = timestamp;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getThreadId() {
		return threadId;
	}

	public void setThreadId(String threadId) {
		this.threadId = threadId;
	}

	public String getStackTrace() {
		return stackTrace;
	}

	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}

	/** The text of the message. */
	public String get_value() {
		return _value;
	}

	public void set_value(String _value) {
		this._value = _value;
	}
}

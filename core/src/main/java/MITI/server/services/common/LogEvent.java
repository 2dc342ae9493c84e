package MITI.server.services.common;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import MITI.util.log.LogContext;

/**
 * One logged message: its text, level, code, context, the time and thread it was made in, and
 * optionally its raw parameters and a stack trace.
 */
public class LogEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	private String text;
	private int level;
	private String code;
	private String context;
	private long time;
	private String threadId;
	private String stackTrace;
	private String[] parameters;
	private SessionHandle sessionId;
	private long sequenceNumber;
	private int logObjectModelId;
	private int logObjectId;

	/** An empty event, filled by its setters (an event read back from the log). */
	public LogEvent() {
	}

	/** An event made now, on this thread, in the session of this thread's log context. */
	public LogEvent(String text, int level, String code, String context) {
		this.text = text;
		this.level = level;
		this.code = code;
		this.context = context;
		this.time = System.currentTimeMillis();
		this.threadId = Thread.currentThread().getName();
		this.sessionId = LogContext.getLogContext().getSessionId();
	}

	public static String formatLogEventTime(long time) {
		return new SimpleDateFormat(TIME_FORMAT).format(new Date(time));
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getContext() {
		return context;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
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

	public void setStackTrace(Throwable exception) {
		StringWriter writer = new StringWriter();
		exception.printStackTrace(new PrintWriter(writer));
		this.stackTrace = writer.toString();
	}

	public String[] getParameters() {
		return parameters;
	}

	public void setParameters(String... parameters) {
		this.parameters = parameters;
	}

	public SessionHandle getSessionId() {
		return sessionId;
	}

	public void setSessionId(SessionHandle sessionId) {
		this.sessionId = sessionId;
	}

	public long getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	/** The model of the repository object the event is about, 0 when none. */
	public int getLogObjectModelId() {
		return logObjectModelId;
	}

	public void setLogObjectModelId(int logObjectModelId) {
		this.logObjectModelId = logObjectModelId;
	}

	public int getLogObjectId() {
		return logObjectId;
	}

	public void setLogObjectId(int logObjectId) {
		this.logObjectId = logObjectId;
	}

	@Override
	public String toString() {
		return formatLogEventTime(time) + " " + MITI.util.text.MessageLiteral.LEVEL_TEXT[level] + " " + (code == null ? "" : code + " ") + text;
	}
}

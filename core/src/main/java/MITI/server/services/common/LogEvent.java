package MITI.server.services.common;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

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

	public LogEvent(String text, int level, String code, String context) {
		this.text = text;
		this.level = level;
		this.code = code;
		this.context = context;
		this.time = System.currentTimeMillis();
		this.threadId = Thread.currentThread().getName();
	}

	public static String formatLogEventTime(long time) {
		return new SimpleDateFormat(TIME_FORMAT).format(new Date(time));
	}

	public String getText() {
		return text;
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

	public String getContext() {
		return context;
	}

	public long getTime() {
		return time;
	}

	public String getThreadId() {
		return threadId;
	}

	public String getStackTrace() {
		return stackTrace;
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

	@Override
	public String toString() {
		return formatLogEventTime(time) + " " + MITI.util.text.MessageLiteral.LEVEL_TEXT[level] + " " + (code == null ? "" : code + " ") + text;
	}
}

package MITI.util.log;

import MITI.server.services.common.LogEvent;
import MITI.util.DateUtil;
import MITI.util.text.MessageLiteral;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes each event as one line of XML: a Message element with the event's level (type), time
 * (timestamp, UTC), code, thread id and stack trace as attributes and its text as content. Line
 * breaks inside the values are written as character references, so that every event stays on
 * its own line. Each event is flushed, so that a reader of the log sees it at once.
 */
public class XmlLogEventHandler extends LogEventHandler {
	private final PrintStream out;

	public XmlLogEventHandler(PrintStream out) {
		this.out = out;
	}

	@Override
	public void log(LogEvent event) {
		try {
			writeLogEventXml(event, out);
			out.flush();
		} catch (IOException e) {
			// a print stream reports no failure
		}
	}

	@Override
	public void flush() {
		out.flush();
	}

	/** Writes the event's line, in UTF-8. */
	public static void writeLogEventXml(LogEvent event, OutputStream os) throws IOException {
		StringBuilder sb = new StringBuilder("<Message");
		int level = event.getLevel();
		appendAttribute(sb, "type", level >= 0 && level < MessageLiteral.LEVEL_TEXT.length ? MessageLiteral.LEVEL_TEXT[level] : null);
		appendAttribute(sb, "timestamp", DateUtil.formatUtcDate(event.getTime()));
		appendAttribute(sb, "code", event.getCode());
		appendAttribute(sb, "threadId", event.getThreadId());
		appendAttribute(sb, "stackTrace", event.getStackTrace());
		sb.append('>');
		escape(sb, event.getText());
		sb.append("</Message>\n");
		os.write(sb.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void appendAttribute(StringBuilder sb, String name, String value) {
		if (value == null)
			return;
		sb.append(' ').append(name).append("=\"");
		escape(sb, value);
		sb.append('"');
	}

	private static void escape(StringBuilder sb, String text) {
		if (text == null)
			return;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\n': sb.append("&#10;"); break;
			case '\r': sb.append("&#13;"); break;
			case '\t': sb.append("&#9;"); break;
			default:
				if (c >= 0x20 || Character.isSurrogate(c))
					sb.append(c);
			}
		}
	}
}

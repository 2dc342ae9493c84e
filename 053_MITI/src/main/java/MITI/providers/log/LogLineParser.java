package MITI.providers.log;

import MITI.messages.MIMBWebServices.LOGS;
import MITI.server.services.common.LogEvent;
import MITI.util.DateUtil;
import MITI.util.text.MessageLiteral;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that fills the one LogEvent passed in from a single log-line element and its text.
 */
public class LogLineParser extends DefaultHandler {
	
	// Private variables
	private LogEvent event;
	
	// Constants
    private static final long MAX_LOG_EVENT_TIMESTAMP = DateUtil.parseUtcDate("2050-01-01T00:00:00Z").getTime();
    
	public LogLineParser(LogEvent event) {
		this.event = event;
	}

	/**
	 * Every element start overwrites the event's attributes. The time always ends up set: a
	 * missing or blank timestamp, or one outside the accepted range, becomes the current time.
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrs) throws SAXException {
		// Set the thread ID
		this.event.setThreadId(attrs.getValue("threadId"));
		// Set the code
		this.event.setCode(attrs.getValue("code"));
		// Set the log level
		this.event.setLevel(MessageLiteral.parseLevel(attrs.getValue("type")));
		// Set the stack trace
		this.event.setStackTrace(attrs.getValue("stackTrace"));
		// Check the timestamp
		String timestamp = attrs.getValue("timestamp");
		if (timestamp != null && timestamp.length() > 0) {
			// Set the timestamp
			this.event.setTime(DateUtil.parseUtcDate(timestamp).getTime());
			// Negative values or values past the 2050-01-01 cap are logged and replaced by the
			// current time.
			if (this.event.getTime() < 0 || this.event.getTime() > MAX_LOG_EVENT_TIMESTAMP) {
				// Event timestamp is invalid, set to the current time
				LOGS.WRONG_EVENT_TIMESTAMP.log(attrs.getValue("timestamp"));
				this.event.setTime(System.currentTimeMillis());
			}
		}
		else {
			// No timestamp set current
			LOGS.WRONG_EVENT_TIMESTAMP.log(attrs.getValue("timestamp"));
			this.event.setTime(System.currentTimeMillis());
		}

	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (length <= 0) {
			return;
		}
		String data = new String(ch, start, length);
		// Set value
		String text = this.event.getText();
		// SAX may split one text node across several calls, so later chunks are appended rather
		// than replacing the text.
		if (text == null) {
			text = data;
		}
		else {
			text += data;
		}
		this.event.setText(text);
	}
	
}

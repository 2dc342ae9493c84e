/*
 * Each public log method fills a fresh StringBuffer through the matching append method, passes it
 * to call, and hands the checked root element to the matching parse method. Requests are written
 * by string concatenation, and every attribute value is escaped. Responses are read from DOM
 * attributes and from Message child elements. An IOException from the post, or an answer whose
 * root has the wrong name or namespace, becomes a LogException. Number-parsing errors pass through
 * unchanged. flush does nothing, and the two statistics methods always throw.
 */
package MITI.server.services.log.rest;

import MITI.messages.MIMBWebServices.LOGS;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;
import MITI.server.services.log.OperationStatus;
import MITI.server.services.log.RepositoryObjectRecord;
import MITI.server.services.log.SessionStatistics;
import MITI.sf.client.rest.MimbRestUtil;
import MITI.util.DateUtil;
import MITI.util.XmlUtil;
import MITI.util.text.MessageLiteral;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * The log of the bridge runs of a bridge agent, read through the agent's log service. An
 * operation is a bridge run, told by its process id. Each call posts its request (an element of
 * the MIR log namespace, its arguments as attributes) to the service and reads the answer; the
 * request and answer forms are built and read by the static methods, which the agent's clients
 * share.
 */
public class LogRest extends Log {

	/**
	 * open writes this as the default xmlns of every request, and call rejects any answer whose
	 * root is outside it.
	 */
	public static final String NS_MIR_LOG = "urn:MITI:services:mirlog";

	// Requests and responses
	public static final String GET_OPERATION_STATUS_REQUEST = "getOperationStatusRequest";
	/**
	 * call compares each response name with the local name of the answer's root, so it must match
	 * exactly what the service returns.
	 */
	public static final String GET_OPERATION_STATUS_RESPONSE = "getOperationStatusResponse";
	public static final String LOG_EVENTS_REQUEST = "logEventsRequest";
	public static final String LOG_EVENTS_RESPONSE = "logEventsResponse";
	public static final String GET_EVENTS_PAGE_REQUEST = "getEventsPageRequest";
	public static final String GET_EVENTS_PAGE_RESPONSE = "getEventsPageResponse";
	public static final String GET_NEXT_EVENTS_REQUEST = "getNextEventsRequest";
	public static final String GET_NEXT_EVENTS_RESPONSE = "getNextEventsResponse";
	public static final String GET_EVENT_POSITION_REQUEST = "getEventPositionRequest";
	public static final String GET_EVENT_POSITION_RESPONSE = "getEventPositionResponse";
	public static final String GET_EVENTS_COUNT_REQUEST = "getEventsCountRequest";
	public static final String GET_EVENTS_COUNT_RESPONSE = "getEventsCountResponse";
	public static final String PURGE_LOG_EVENTS_REQUEST = "purgeLogEventsRequest";
	public static final String PURGE_LOG_EVENTS_RESPONSE = "purgeLogEventsResponse";

	// Attributes
	public static final String ATTR_OPERATION_ID = "operationId";
	/**
	 * The same attribute names are read back from answers: parseEventPositionResponse reads
	 * position and parseOperationStatusResponse reads operationId.
	 */
	public static final String ATTR_LEVELS = "levels";
	public static final String ATTR_POSITION = "position";
	public static final String ATTR_MAX_COUNT = "maxCount";
	public static final String ATTR_PROCESS_ID = "processId";
	public static final String ATTR_PAGE_BEGIN = "pageBegin";
	public static final String ATTR_PAGE_SIZE = "pageSize";
	public static final String ATTR_TIMESTAMP = "timestamp";
	public static final String ATTR_STATUS_CODE = "statusCode";
	public static final String ATTR_HAS_MORE = "hasMore";
	public static final String ATTR_COUNT = "count";

	/**
	 * Fixed at construction, this is the one endpoint that every call posts to.
	 */
	private final URL url;

	/** The log of the agent whose log service has the URL. */
	public LogRest(URL url) {
		this.url = url;
	}

	// ---------------------------------------------------------------- requests

	public static void appendOperationStatusRequest(StringBuffer buf, SessionHandle sessionHandle, int operationId, int levels, long position,
			int maxCount, int processId) {
		// open leaves the start tag unclosed, so each append method adds its own attributes and
		// then closes it. For example, operationId 5, levels 3, position 0, maxCount 100 and
		// processId 42 give getOperationStatusRequest with xmlns, operationId="5", levels="3",
		// position="0", maxCount="100" and processId="42", then "/>". The session handle takes no
		// part in the body.
		open(buf, GET_OPERATION_STATUS_REQUEST, operationId);
		attribute(buf, ATTR_LEVELS, levels);
		attribute(buf, ATTR_POSITION, position);
		attribute(buf, ATTR_MAX_COUNT, maxCount);
		attribute(buf, ATTR_PROCESS_ID, processId);
		buf.append("/>");
	}

	public static void appendLogEventsRequest(StringBuffer buf, SessionHandle sessionHandle, int operationId, LogEvent[] logEvents) {
		open(buf, LOG_EVENTS_REQUEST, operationId);
		buf.append('>');
		// A null array throws NullPointerException. An empty one gives an open and close element
		// with no Message children.
		for (LogEvent event : logEvents) {
			buf.append("<Message");
			int level = event.getLevel();
			// A level below 0 or at or past LEVEL_TEXT.length falls back to entry 0. With a
			// three-entry table, for example, level 5 is written as LEVEL_TEXT[0].
			attribute(buf, "type", level >= 0 && level < MessageLiteral.LEVEL_TEXT.length ? MessageLiteral.LEVEL_TEXT[level] : MessageLiteral.LEVEL_TEXT[0]);
			attribute(buf, "timestamp", DateUtil.formatUtcDate(event.getTime()));
			// Optional attributes are left out when null, and parseEvents sets them only when
			// present, so a null value stays null after a round trip.
			if (event.getCode() != null)
				attribute(buf, "code", event.getCode());
			if (event.getThreadId() != null)
				attribute(buf, "threadId", event.getThreadId());
			if (event.getStackTrace() != null)
				attribute(buf, "stackTrace", event.getStackTrace());
			// The text is escaped as element content. The parse side reads it back as the element
			// value.
			buf.append('>').append(XmlUtil.escapeXml(event.getText())).append("</Message>");
		}
		buf.append("</").append(LOG_EVENTS_REQUEST).append('>');
	}

	public static void appendGetEventsPageRequest(StringBuffer buf, SessionHandle sessionHandle, int operationId, int levels, int pageBegin,
			int pageSize) {
		open(buf, GET_EVENTS_PAGE_REQUEST, operationId);
		attribute(buf, ATTR_LEVELS, levels);
		attribute(buf, ATTR_PAGE_BEGIN, pageBegin);
		attribute(buf, ATTR_PAGE_SIZE, pageSize);
		buf.append("/>");
	}

	public static void appendGetNextEventsRequest(StringBuffer buf, SessionHandle sessionHandle, int operationId, int levels, long position,
			int maxCount) {
		open(buf, GET_NEXT_EVENTS_REQUEST, operationId);
		attribute(buf, ATTR_LEVELS, levels);
		attribute(buf, ATTR_POSITION, position);
		attribute(buf, ATTR_MAX_COUNT, maxCount);
		buf.append("/>");
	}

	public static void appendGetEventPositionRequest(StringBuffer buf, SessionHandle sessionHandle, int operationId, int levels, long timestamp) {
		open(buf, GET_EVENT_POSITION_REQUEST, operationId);
		attribute(buf, ATTR_LEVELS, levels);
		attribute(buf, ATTR_TIMESTAMP, timestamp);
		buf.append("/>");
	}

	public static void appendGetEventCountRequest(StringBuffer buf, SessionHandle sessionHandle, int operationId, int levels) {
		open(buf, GET_EVENTS_COUNT_REQUEST, operationId);
		attribute(buf, ATTR_LEVELS, levels);
		buf.append("/>");
	}

	public static void appendPurgeLogEventsRequest(StringBuffer buf, SessionHandle sessionHandle, int operationId) {
		open(buf, PURGE_LOG_EVENTS_REQUEST, operationId);
		buf.append("/>");
	}

	private static void open(StringBuffer buf, String name, int operationId) {
		// Because the namespace is declared as the default rather than with a prefix, the nested
		// Message elements fall in it too.
		buf.append('<').append(name).append(" xmlns=\"").append(NS_MIR_LOG).append('"');
		attribute(buf, ATTR_OPERATION_ID, operationId);
	}

	private static void attribute(StringBuffer buf, String name, Object value) {
		// String.valueOf writes a null value as the text "null". Escaping every value keeps a
		// quote or ampersand from breaking the attribute.
		buf.append(' ').append(name).append("=\"").append(XmlUtil.escapeXml(String.valueOf(value))).append('"');
	}

	// ---------------------------------------------------------------- responses

	public static OperationStatus parseOperationStatusResponse(Element response) {
		OperationStatus status = new OperationStatus();
		// A missing attribute reads as an empty string, which Integer.parseInt and
		// Short.parseShort reject with NumberFormatException rather than LogException.
		// Boolean.parseBoolean is true only for "true" in any case, so a missing hasMore means no
		// more events.
		status.setOperationId(Integer.parseInt(response.getAttribute(ATTR_OPERATION_ID)));
		status.setStatusCode(Short.parseShort(response.getAttribute(ATTR_STATUS_CODE)));
		status.setThereMoreLogEvents(Boolean.parseBoolean(response.getAttribute(ATTR_HAS_MORE)));
		status.setLogEvents(parseEvents(response));
		return status;
	}

	/** The answer to logging events; it carries nothing. */
	public static void parseLogEventsResponse(Element response) {
	}

	public static LogEvent[] parseEventPageResponse(Element response) {
		return parseEvents(response);
	}

	public static LogEvent[] parseNextEventsResponse(Element response) {
		return parseEvents(response);
	}

	public static int parseEventPositionResponse(Element response) {
		// Position is read as an int here, while the requests send position as a long.
		return Integer.parseInt(response.getAttribute(ATTR_POSITION));
	}

	public static int parseEventsCountResponse(Element response) {
		return Integer.parseInt(response.getAttribute(ATTR_COUNT));
	}

	/** The answer to purging the events; it carries nothing. */
	public static void parsePurgeLogEventsResponse(Element response) {
	}

	/*
	 * The events of the Message elements of the response.
	 */
	private static LogEvent[] parseEvents(Element response) {
		ArrayList<LogEvent> events = new ArrayList<LogEvent>();
		// Each Message element that XmlUtil returns becomes one event, in the order given.
		for (Element m : XmlUtil.getChildElements(response, "Message")) {
			// The level comes from the type attribute, which the append side writes from
			// LEVEL_TEXT.
			LogEvent event = new LogEvent(XmlUtil.getElementValue(m), MessageLiteral.parseLevel(m.getAttribute("type")), null, null);
			if (m.hasAttribute("code"))
				event.setCode(m.getAttribute("code"));
			if (m.hasAttribute("threadId"))
				event.setThreadId(m.getAttribute("threadId"));
			if (m.hasAttribute("stackTrace"))
				event.setStackTrace(m.getAttribute("stackTrace"));
			// The time is set only when the timestamp parses. Otherwise the event keeps whatever
			// time its constructor gave.
			Date time = DateUtil.parseUtcDate(m.getAttribute("timestamp"));
			if (time != null)
				event.setTime(time.getTime());
			// sequenceNumber is read when present, though appendLogEventsRequest never writes it.
			if (m.hasAttribute("sequenceNumber"))
				event.setSequenceNumber(Long.parseLong(m.getAttribute("sequenceNumber")));
			events.add(event);
		}
		// An answer with no Message elements yields an empty array, never null.
		return events.toArray(new LogEvent[events.size()]);
	}

	// ---------------------------------------------------------------- the log over the service

	/*
	 * Posts the request to the log service and gives the root of the answer, which must be the
	 * named response.
	 */
	private Element call(StringBuffer request, String responseName) throws LogException {
		try {
			Element response = MimbRestUtil.postXmlRequest(url, request.toString(), null);
			// Both namespace and local name must match, so a fault or error answer with another
			// root fails here.
			if (!XmlUtil.isElementNode(response, NS_MIR_LOG, responseName))
				throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(response.getLocalName()));
			return response;
		} catch (IOException e) {
			// Only IOException is wrapped, with its cause kept. Runtime exceptions from the post
			// or the parse escape unwrapped.
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(e.getMessage()), e);
		}
	}

	@Override
	public OperationStatus getOperationStatus(SessionHandle sessionHandle, int operationId, int levels, long position, int maxCount, int processId)
			throws AuthenticationException, AuthorizationException, LogException {
		StringBuffer buf = new StringBuffer();
		appendOperationStatusRequest(buf, sessionHandle, operationId, levels, position, maxCount, processId);
		// The request is built, posted and checked before parsing, so a parse method only ever
		// sees the expected response element.
		return parseOperationStatusResponse(call(buf, GET_OPERATION_STATUS_RESPONSE));
	}

	@Override
	public void logEvents(SessionHandle sessionHandle, int operationId, LogEvent[] logEvents) throws AuthenticationException, AuthorizationException, LogException {
		StringBuffer buf = new StringBuffer();
		appendLogEventsRequest(buf, sessionHandle, operationId, logEvents);
		parseLogEventsResponse(call(buf, LOG_EVENTS_RESPONSE));
	}

	/** Nothing is kept here: each call is sent at once. */
	@Override
	public void flush() throws AuthenticationException, LogException {
	}

	@Override
	public SessionStatistics[] getUserStatistics(SessionHandle sessionHandle, long dateMin, long dateMax) throws AuthenticationException,
			AuthorizationException, LogException {
		// This is not available over the service: the method always throws without sending
		// anything.
		throw new LogException(LOGS.ERR_NOT_IMPLEMENTED.getMessage());
	}

	@Override
	public LogEvent[] getEventsPage(SessionHandle sessionHandle, int operationId, int levels, int pageBegin, int pageSize)
			throws AuthenticationException, AuthorizationException, LogException {
		StringBuffer buf = new StringBuffer();
		appendGetEventsPageRequest(buf, sessionHandle, operationId, levels, pageBegin, pageSize);
		return parseEventPageResponse(call(buf, GET_EVENTS_PAGE_RESPONSE));
	}

	@Override
	public LogEvent[] getNextEvents(SessionHandle sessionHandle, int operationId, int levels, long position, int maxCount)
			throws AuthenticationException, AuthorizationException, LogException {
		StringBuffer buf = new StringBuffer();
		appendGetNextEventsRequest(buf, sessionHandle, operationId, levels, position, maxCount);
		return parseNextEventsResponse(call(buf, GET_NEXT_EVENTS_RESPONSE));
	}

	@Override
	public int getEventPosition(SessionHandle sessionHandle, int operationId, int levels, long timeStamp) throws AuthenticationException,
			AuthorizationException, LogException {
		StringBuffer buf = new StringBuffer();
		appendGetEventPositionRequest(buf, sessionHandle, operationId, levels, timeStamp);
		return parseEventPositionResponse(call(buf, GET_EVENT_POSITION_RESPONSE));
	}

	@Override
	public int getEventsCount(SessionHandle sessionHandle, int operationId, int levels) throws AuthenticationException, AuthorizationException,
			LogException {
		StringBuffer buf = new StringBuffer();
		appendGetEventCountRequest(buf, sessionHandle, operationId, levels);
		return parseEventsCountResponse(call(buf, GET_EVENTS_COUNT_RESPONSE));
	}

	@Override
	public void purgeLogEvents(SessionHandle sessionHandle, int operationId) throws AuthenticationException, AuthorizationException, LogException {
		// The answer carries nothing, but call still checks its root, so an unexpected answer
		// surfaces as a LogException.
		StringBuffer buf = new StringBuffer();
		appendPurgeLogEventsRequest(buf, sessionHandle, operationId);
		parsePurgeLogEventsResponse(call(buf, PURGE_LOG_EVENTS_RESPONSE));
	}

	@Override
	public RepositoryObjectRecord getRepositoryObjectsStatistic(SessionHandle sessionHandle, int operationId) throws AuthenticationException,
			AuthorizationException, LogException {
		// Like getUserStatistics, this always throws and never contacts the service.
		throw new LogException(LOGS.ERR_NOT_IMPLEMENTED.getMessage());
	}
}

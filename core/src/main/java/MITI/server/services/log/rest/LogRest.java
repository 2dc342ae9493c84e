package MITI.server.services.log.rest;

<<<<<<< HEAD
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

=======
import MITI.messages.MIMBWebServices.LOGS;
>>>>>>> agent
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;
import MITI.server.services.log.OperationStatus;
import MITI.server.services.log.RepositoryObjectRecord;
import MITI.server.services.log.SessionStatistics;
<<<<<<< HEAD
import MITI.util.XmlUtil;
import MITI.util.rest.RestUtil;

/**
 * The log service of a remote agent over XML requests, and the form of these requests and of
 * their responses. A request is an element of the namespace NS_MIR_LOG named after the Log
 * method, with the method's values as attributes and the session as a Session element; its
 * response is the element of the same name followed by "Response":
 * <ul>
 * <li>getOperationStatusResponse: operationId, statusCode, thereMoreLogEvents, and LogEvent
 * elements;</li>
 * <li>getEventsPageResponse and getNextEventsResponse: LogEvent elements;</li>
 * <li>getEventPositionResponse: position; getEventsCountResponse: count;</li>
 * <li>logEventsResponse and purgeLogEventsResponse: nothing.</li>
 * </ul>
 * A LogEvent element has the level, code, context, time, threadId, sequenceNumber,
 * logObjectModelId and logObjectId of the event as attributes and its Text, StackTrace and
 * Parameter elements. A failure is answered by a Fault element whose text is the message.
 * <p>
 * As a Log, this class sends the requests to the URL it is given; the user and repository object
 * statistics are not available this way.
 */
public class LogRest extends Log
{
	public static final String NS_MIR_LOG = "urn:MITI:services:log";

	private final URL url;

	public LogRest(URL url)
	{
		this.url = url;
	}

	// Requests

	public static void appendOperationStatusRequest(StringBuffer buf, SessionHandle handle, int operationCode, int logEventSequenceNumber, long operationId,
			int firstTransactionCPSequenceNumber, int lastTransactionCPSequenceNumber)
	{
		request(buf, "getOperationStatus", handle, "operationCode", operationCode, "logEventSequenceNumber", logEventSequenceNumber, "operationId", operationId,
				"firstTransactionCPSequenceNumber", firstTransactionCPSequenceNumber, "lastTransactionCPSequenceNumber", lastTransactionCPSequenceNumber);
	}

	public static void appendLogEventsRequest(StringBuffer buf, SessionHandle handle, int operationCode, LogEvent[] logEvents)
	{
		open(buf, "logEvents", handle, "operationCode", operationCode);
		if (logEvents != null)
			for (LogEvent e : logEvents)
				appendLogEvent(buf, e);
		buf.append("</logEvents>");
	}

	public static void appendGetEventsPageRequest(StringBuffer buf, SessionHandle handle, int operationCode, int operationId, int transactionCPSequenceNumber,
			int eventsCount)
	{
		request(buf, "getEventsPage", handle, "operationCode", operationCode, "operationId", operationId, "transactionCPSequenceNumber",
				transactionCPSequenceNumber, "eventsCount", eventsCount);
	}

	public static void appendGetNextEventsRequest(StringBuffer buf, SessionHandle handle, int operationCode, int operationId, long eventSequenceNumber, int eventsCount)
	{
		request(buf, "getNextEvents", handle, "operationCode", operationCode, "operationId", operationId, "eventSequenceNumber", eventSequenceNumber,
				"eventsCount", eventsCount);
	}

	public static void appendGetEventPositionRequest(StringBuffer buf, SessionHandle handle, int sessionId, int eventType, long eventId)
	{
		request(buf, "getEventPosition", handle, "sessionId", sessionId, "eventType", eventType, "eventId", eventId);
	}

	public static void appendGetEventCountRequest(StringBuffer buf, SessionHandle handle, int operationCode, int operationId)
	{
		request(buf, "getEventsCount", handle, "operationCode", operationCode, "operationId", operationId);
	}

	public static void appendPurgeLogEventsRequest(StringBuffer buf, SessionHandle handle, int operationCode)
	{
		request(buf, "purgeLogEvents", handle, "operationCode", operationCode);
	}

	private static void request(StringBuffer buf, String name, SessionHandle handle, Object... values)
	{
		open(buf, name, handle, values);
		buf.append("</").append(name).append('>');
	}

	private static void open(StringBuffer buf, String name, SessionHandle handle, Object... values)
	{
		buf.append('<').append(name).append(" xmlns=\"").append(NS_MIR_LOG).append('"');
		for (int i = 0; i + 1 < values.length; i += 2)
			attribute(buf, (String) values[i], values[i + 1]);
		buf.append('>');
		if (handle != null)
		{
			buf.append("<Session");
			attribute(buf, "sessionId", handle.getSessionId());
			attribute(buf, "parentSessionId", handle.getParentSessionId());
			attribute(buf, "userId", handle.getUserId());
			attribute(buf, "userName", handle.getUserName());
			buf.append("/>");
		}
	}

	private static void appendLogEvent(StringBuffer buf, LogEvent e)
	{
		buf.append("<LogEvent");
		attribute(buf, "level", e.getLevel());
		attribute(buf, "code", e.getCode());
		attribute(buf, "context", e.getContext());
		attribute(buf, "time", e.getTime());
		attribute(buf, "threadId", e.getThreadId());
		attribute(buf, "sequenceNumber", e.getSequenceNumber());
		attribute(buf, "logObjectModelId", e.getLogObjectModelId());
		attribute(buf, "logObjectId", e.getLogObjectId());
		buf.append('>');
		element(buf, "Text", e.getText());
		element(buf, "StackTrace", e.getStackTrace());
		if (e.getParameters() != null)
			for (String p : e.getParameters())
				element(buf, "Parameter", p == null ? "" : p);
		buf.append("</LogEvent>");
	}

	private static void attribute(StringBuffer buf, String name, Object value)
	{
		if (value != null)
			buf.append(' ').append(name).append("=\"").append(XmlUtil.escapeXml(String.valueOf(value))).append('"');
	}

	private static void element(StringBuffer buf, String name, String text)
	{
		if (text != null)
			buf.append('<').append(name).append('>').append(XmlUtil.escapeXml(text)).append("</").append(name).append('>');
	}

	// Responses

	public static OperationStatus parseOperationStatusResponse(Element response)
	{
		OperationStatus status = new OperationStatus();
		status.setOperationId((int) number(response, "operationId"));
		status.setStatusCode((short) number(response, "statusCode"));
		status.setThereMoreLogEvents(Boolean.parseBoolean(response.getAttribute("thereMoreLogEvents")));
		status.setLogEvents(parseLogEvents(response));
		return status;
	}

	public static void parseLogEventsResponse(Element response)
	{
		// the response holds nothing
	}

	public static LogEvent[] parseEventPageResponse(Element response)
	{
		return parseLogEvents(response);
	}

	public static LogEvent[] parseNextEventsResponse(Element response)
	{
		return parseLogEvents(response);
	}

	public static int parseEventPositionResponse(Element response)
	{
		return (int) number(response, "position");
	}

	public static int parseEventsCountResponse(Element response)
	{
		return (int) number(response, "count");
	}

	public static void parsePurgeLogEventsResponse(Element response)
	{
		// the response holds nothing
	}

	private static LogEvent[] parseLogEvents(Element parent)
	{
		List<LogEvent> events = new ArrayList<LogEvent>();
		for (Element e : XmlUtil.getChildElements(parent, "LogEvent"))
		{
			LogEvent event = new LogEvent(text(e, "Text"), (int) number(e, "level"), e.hasAttribute("code") ? e.getAttribute("code") : null,
					e.hasAttribute("context") ? e.getAttribute("context") : null);
			event.setTime(number(e, "time"));
			event.setThreadId(e.hasAttribute("threadId") ? e.getAttribute("threadId") : null);
			event.setSequenceNumber(number(e, "sequenceNumber"));
			event.setLogObjectModelId((int) number(e, "logObjectModelId"));
			event.setLogObjectId((int) number(e, "logObjectId"));
			event.setStackTrace(text(e, "StackTrace"));
			List<Element> parameters = XmlUtil.getChildElements(e, "Parameter");
			if (!parameters.isEmpty())
			{
				String[] values = new String[parameters.size()];
				for (int i = 0; i < values.length; i++)
					values[i] = parameters.get(i).getTextContent();
				event.setParameters(values);
			}
=======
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

	public static final String NS_MIR_LOG = "urn:MITI:services:mirlog";

	// Requests and responses
	public static final String GET_OPERATION_STATUS_REQUEST = "getOperationStatusRequest";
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

	private final URL url;

	/** The log of the agent whose log service has the URL. */
	public LogRest(URL url) {
		this.url = url;
	}

	// ---------------------------------------------------------------- requests

	public static void appendOperationStatusRequest(StringBuffer buf, SessionHandle sessionHandle, int operationId, int levels, long position,
			int maxCount, int processId) {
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
		for (LogEvent event : logEvents) {
			buf.append("<Message");
			int level = event.getLevel();
			attribute(buf, "type", level >= 0 && level < MessageLiteral.LEVEL_TEXT.length ? MessageLiteral.LEVEL_TEXT[level] : MessageLiteral.LEVEL_TEXT[0]);
			attribute(buf, "timestamp", DateUtil.formatUtcDate(event.getTime()));
			if (event.getCode() != null)
				attribute(buf, "code", event.getCode());
			if (event.getThreadId() != null)
				attribute(buf, "threadId", event.getThreadId());
			if (event.getStackTrace() != null)
				attribute(buf, "stackTrace", event.getStackTrace());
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
		buf.append('<').append(name).append(" xmlns=\"").append(NS_MIR_LOG).append('"');
		attribute(buf, ATTR_OPERATION_ID, operationId);
	}

	private static void attribute(StringBuffer buf, String name, Object value) {
		buf.append(' ').append(name).append("=\"").append(XmlUtil.escapeXml(String.valueOf(value))).append('"');
	}

	// ---------------------------------------------------------------- responses

	public static OperationStatus parseOperationStatusResponse(Element response) {
		OperationStatus status = new OperationStatus();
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
		for (Element m : XmlUtil.getChildElements(response, "Message")) {
			LogEvent event = new LogEvent(XmlUtil.getElementValue(m), MessageLiteral.parseLevel(m.getAttribute("type")), null, null);
			if (m.hasAttribute("code"))
				event.setCode(m.getAttribute("code"));
			if (m.hasAttribute("threadId"))
				event.setThreadId(m.getAttribute("threadId"));
			if (m.hasAttribute("stackTrace"))
				event.setStackTrace(m.getAttribute("stackTrace"));
			Date time = DateUtil.parseUtcDate(m.getAttribute("timestamp"));
			if (time != null)
				event.setTime(time.getTime());
			if (m.hasAttribute("sequenceNumber"))
				event.setSequenceNumber(Long.parseLong(m.getAttribute("sequenceNumber")));
>>>>>>> agent
			events.add(event);
		}
		return events.toArray(new LogEvent[events.size()]);
	}

<<<<<<< HEAD
	private static String text(Element parent, String name)
	{
		Element e = XmlUtil.getFirstElement(parent, name);
		return e == null ? null : e.getTextContent();
	}

	private static long number(Element e, String name)
	{
		String value = e.getAttribute(name).trim();
		if (value.isEmpty())
			return 0;
		try
		{
			return Long.parseLong(value);
		}
		catch (NumberFormatException x)
		{
			return 0;
		}
	}

	// The Log of the remote agent

	private Element call(StringBuffer request, String responseName) throws LogException
	{
		try
		{
			HttpURLConnection connection = RestUtil.openConnection(url);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream())
			{
				out.write(request.toString().getBytes(StandardCharsets.UTF_8));
			}
			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			if (in == null)
				throw new LogException(url + ": HTTP " + code);
			Element response;
			try (InputStream stream = in)
			{
				response = XmlUtil.getDocumentBuilder().parse(stream).getDocumentElement();
			}
			if (XmlUtil.isElementNode(response, null, "Fault") || "Fault".equals(response.getLocalName()))
				throw new LogException(response.getTextContent().trim());
			if (!XmlUtil.isElementNode(response, NS_MIR_LOG, responseName))
				throw new LogException(url + ": unexpected response " + response.getNodeName());
			return response;
		}
		catch (IOException | GeneralSecurityException | org.xml.sax.SAXException e)
		{
			throw new LogException(e.getMessage(), e);
=======
	// ---------------------------------------------------------------- the log over the service

	/*
	 * Posts the request to the log service and gives the root of the answer, which must be the
	 * named response.
	 */
	private Element call(StringBuffer request, String responseName) throws LogException {
		try {
			Element response = MimbRestUtil.postXmlRequest(url, request.toString(), null);
			if (!XmlUtil.isElementNode(response, NS_MIR_LOG, responseName))
				throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(response.getLocalName()));
			return response;
		} catch (IOException e) {
			throw new LogException(LOGS.ERR_OPERATION_FAILED.getMessage(e.getMessage()), e);
>>>>>>> agent
		}
	}

	@Override
<<<<<<< HEAD
	public OperationStatus getOperationStatus(SessionHandle sessionHandle, int operationCode, int logEventSequenceNumber, long operationId,
			int firstTransactionCPSequenceNumber, int lastTransactionCPSequenceNumber) throws AuthenticationException, AuthorizationException, LogException
	{
		StringBuffer buf = new StringBuffer();
		appendOperationStatusRequest(buf, sessionHandle, operationCode, logEventSequenceNumber, operationId, firstTransactionCPSequenceNumber,
				lastTransactionCPSequenceNumber);
		return parseOperationStatusResponse(call(buf, "getOperationStatusResponse"));
	}

	@Override
	public void logEvents(SessionHandle sessionHandle, int operationCode, LogEvent[] logEvents) throws AuthenticationException, AuthorizationException, LogException
	{
		StringBuffer buf = new StringBuffer();
		appendLogEventsRequest(buf, sessionHandle, operationCode, logEvents);
		parseLogEventsResponse(call(buf, "logEventsResponse"));
	}

	/** Each call is sent at once, so nothing waits to be sent. */
	@Override
	public void flush() throws AuthenticationException, LogException
	{
	}

	/** Not available from a remote agent: always null. */
	@Override
	public SessionStatistics[] getUserStatistics(SessionHandle sessionHandle, long loginTimeFrom, long loginTimeTo)
			throws AuthenticationException, AuthorizationException, LogException
	{
		return null;
	}

	@Override
	public LogEvent[] getEventsPage(SessionHandle sessionHandle, int operationCode, int operationId, int transactionCPSequenceNumber, int eventsCount)
			throws AuthenticationException, AuthorizationException, LogException
	{
		StringBuffer buf = new StringBuffer();
		appendGetEventsPageRequest(buf, sessionHandle, operationCode, operationId, transactionCPSequenceNumber, eventsCount);
		return parseEventPageResponse(call(buf, "getEventsPageResponse"));
	}

	@Override
	public LogEvent[] getNextEvents(SessionHandle sessionHandle, int operationCode, int operationId, long eventSequenceNumber, int eventsCount)
			throws AuthenticationException, AuthorizationException, LogException
	{
		StringBuffer buf = new StringBuffer();
		appendGetNextEventsRequest(buf, sessionHandle, operationCode, operationId, eventSequenceNumber, eventsCount);
		return parseNextEventsResponse(call(buf, "getNextEventsResponse"));
	}

	@Override
	public int getEventPosition(SessionHandle sessionHandle, int sessionId, int eventType, long eventId)
			throws AuthenticationException, AuthorizationException, LogException
	{
		StringBuffer buf = new StringBuffer();
		appendGetEventPositionRequest(buf, sessionHandle, sessionId, eventType, eventId);
		return parseEventPositionResponse(call(buf, "getEventPositionResponse"));
	}

	@Override
	public int getEventsCount(SessionHandle sessionHandle, int operationCode, int operationId) throws AuthenticationException, AuthorizationException, LogException
	{
		StringBuffer buf = new StringBuffer();
		appendGetEventCountRequest(buf, sessionHandle, operationCode, operationId);
		return parseEventsCountResponse(call(buf, "getEventsCountResponse"));
	}

	@Override
	public void purgeLogEvents(SessionHandle sessionHandle, int operationCode) throws AuthenticationException, AuthorizationException, LogException
	{
		StringBuffer buf = new StringBuffer();
		appendPurgeLogEventsRequest(buf, sessionHandle, operationCode);
		parsePurgeLogEventsResponse(call(buf, "purgeLogEventsResponse"));
	}

	/** Not available from a remote agent: always null. */
	@Override
	public RepositoryObjectRecord getRepositoryObjectsStatistic(SessionHandle sessionHandle, int limit)
			throws AuthenticationException, AuthorizationException, LogException
	{
		return null;
=======
	public OperationStatus getOperationStatus(SessionHandle sessionHandle, int operationId, int levels, long position, int maxCount, int processId)
			throws AuthenticationException, AuthorizationException, LogException {
		StringBuffer buf = new StringBuffer();
		appendOperationStatusRequest(buf, sessionHandle, operationId, levels, position, maxCount, processId);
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
		StringBuffer buf = new StringBuffer();
		appendPurgeLogEventsRequest(buf, sessionHandle, operationId);
		parsePurgeLogEventsResponse(call(buf, PURGE_LOG_EVENTS_RESPONSE));
	}

	@Override
	public RepositoryObjectRecord getRepositoryObjectsStatistic(SessionHandle sessionHandle, int operationId) throws AuthenticationException,
			AuthorizationException, LogException {
		throw new LogException(LOGS.ERR_NOT_IMPLEMENTED.getMessage());
>>>>>>> agent
	}
}

package MITI.providers.log;

import MITI.messages.MIMBWebServices.LOGS;
import MITI.messages.MIMBWebServices.SFCM;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.log.LogException;
import MITI.server.services.log.OperationStatus;
import MITI.server.services.log.rest.LogRest;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.DateUtil;
import MITI.util.XmlUtil;
import MITI.util.text.MessageLiteral;
import MITI.util.xml.SoapUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Log service provider: keeps the log files of the bridge runs in its log directory (a file is
 * told by its handle, its name there) and reads their events. Each event of a log file is a line
 * of XML (see XmlLogEventHandler); lines of plain text between them are read as one error event.
 * An event's position is its number in the file, from 1.
 * <p>
 * It serves the log file requests (create, delete, read lines) and the requests of the server's
 * log (LogRest), for the log of a bridge run told by its process id.
 */
public class LogServiceProvider extends ServiceProvider
{
   // Requests
   public static final String CREATE_LOG_FILE_REQUEST = "CreateLogFileRequest";
   public static final String DELETE_LOG_FILE_REQUEST = "DeleteLogFileRequest";
   public static final String GET_LOG_LINES_REQUEST = "GetLogLinesRequest";
   // Responses
   public static final String CREATE_LOG_FILE_RESPONSE = "CreateLogFileResponse";
   public static final String DELETE_LOG_FILE_RESPONSE = "DeleteLogFileResponse";

   // Attributes
   public static final String ATTR_LOG_FILE_HANDLE = "LogFileHandle";
   public static final String ATTR_POSITION = "Position";
   public static final String ATTR_MAX_COUNT = "MaxCount";
   public static final String ATTR_LOG_LEVEL = "LogLevel";
   public static final String ATTR_HAS_MORE = "HasMore";
   // Elements
   public static final String ELM_LOG = "Log";
   public static final String ELM_MESSAGE = "Message";

   /** Lines returned by a log lines request that gives no count. */
   private static final int DEFAULT_MAX_COUNT = 1000;

   // Directory of the log files
   private File logDir = null;
   // The server's log over the log files of the bridge runs
   private MimbLogImpl mimbLog = null;

   @Override
   public String getName()
   {
      return this.getClass().getSimpleName();
   }

   /**
    * The log directory is MIMBWebServices/log in the temporary directory (the java.io.tmpdir
    * parameter).
    */
   @Override
   protected void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException
   {
      String tmpDir = environment.getParameter("java.io.tmpdir");
      if (tmpDir == null || tmpDir.isEmpty())
         tmpDir = System.getProperty("java.io.tmpdir");
      File dir = new File(new File(tmpDir, "MIMBWebServices"), "log");
      if (!dir.isDirectory() && !dir.mkdirs())
         throw new ServiceFaultException(SFCM.INTERNAL_SERVICE_ERROR.getMessage(dir.getAbsolutePath()));
      logDir = dir;
      mimbLog = new MimbLogImpl(this);
   }

   @Override
   public void executeServiceCall(Element request, HttpServletRequest req, Document response, String userContext) throws ServiceFaultException
   {
      if (logDir == null)
         throw new ServiceFaultException(SFCM.SERVICE_ISNT_INITIALIZED.getMessage());

      String method = request.getLocalName();
      try
      {
         if (CREATE_LOG_FILE_REQUEST.equals(method))
         {
            File file = createLogFile();
            Element rsp = appendResponse(response, SoapUtil.NS_LOG, CREATE_LOG_FILE_RESPONSE);
            rsp.setAttribute(ATTR_LOG_FILE_HANDLE, file.getName());
         }
         else if (DELETE_LOG_FILE_REQUEST.equals(method))
         {
            deleteLogFile(request.getAttribute(ATTR_LOG_FILE_HANDLE));
            appendResponse(response, SoapUtil.NS_LOG, DELETE_LOG_FILE_RESPONSE);
         }
         else if (GET_LOG_LINES_REQUEST.equals(method))
         {
            ArrayList<LogEvent> events = new ArrayList<LogEvent>();
            boolean hasMore = getLogLines(request.getAttribute(ATTR_LOG_FILE_HANDLE), 0, getLong(request, ATTR_POSITION, 0),
                  getInt(request, ATTR_MAX_COUNT, DEFAULT_MAX_COUNT), getInt(request, ATTR_LOG_LEVEL, MessageLiteral.DEBUG), events);
            Element log = appendResponse(response, SoapUtil.NS_LOG, ELM_LOG);
            log.setAttribute(ATTR_HAS_MORE, String.valueOf(hasMore));
            appendMessages(log, SoapUtil.NS_LOG, events);
         }
         else
         {
            executeLogCall(request, response);
         }
      }
      catch (IOException e)
      {
         throw new ServiceFaultException(LOGS.ERR_OPERATION_FAILED.getMessage(e.getMessage()), e);
      }
   }

   /*
    * Serves a request of the server's log: the operation id is the process id of a bridge run.
    */
   private void executeLogCall(Element request, Document response) throws ServiceFaultException
   {
      String method = request.getLocalName();
      int operationId = getInt(request, LogRest.ATTR_OPERATION_ID, 0);
      int levels = getInt(request, LogRest.ATTR_LEVELS, MessageLiteral.DEBUG);
      try
      {
         if (LogRest.GET_OPERATION_STATUS_REQUEST.equals(method))
         {
            OperationStatus status = mimbLog.getOperationStatus(null, operationId, levels, getLong(request, LogRest.ATTR_POSITION, 0),
                  getInt(request, LogRest.ATTR_MAX_COUNT, DEFAULT_MAX_COUNT), getInt(request, LogRest.ATTR_PROCESS_ID, 0));
            Element rsp = appendResponse(response, LogRest.NS_MIR_LOG, LogRest.GET_OPERATION_STATUS_RESPONSE);
            rsp.setAttribute(LogRest.ATTR_OPERATION_ID, String.valueOf(status.getOperationId()));
            rsp.setAttribute(LogRest.ATTR_STATUS_CODE, String.valueOf(status.getStatusCode()));
            rsp.setAttribute(LogRest.ATTR_HAS_MORE, String.valueOf(status.isThereMoreLogEvents()));
            appendMessages(rsp, LogRest.NS_MIR_LOG, toList(status.getLogEvents()));
         }
         else if (LogRest.LOG_EVENTS_REQUEST.equals(method))
         {
            ArrayList<LogEvent> events = new ArrayList<LogEvent>();
            for (Element m : XmlUtil.getChildElements(request, ELM_MESSAGE))
               events.add(readMessage(m));
            mimbLog.logEvents(null, operationId, events.toArray(new LogEvent[events.size()]));
            appendResponse(response, LogRest.NS_MIR_LOG, LogRest.LOG_EVENTS_RESPONSE);
         }
         else if (LogRest.GET_EVENTS_PAGE_REQUEST.equals(method))
         {
            LogEvent[] events = mimbLog.getEventsPage(null, operationId, levels, getInt(request, LogRest.ATTR_PAGE_BEGIN, 0),
                  getInt(request, LogRest.ATTR_PAGE_SIZE, DEFAULT_MAX_COUNT));
            appendMessages(appendResponse(response, LogRest.NS_MIR_LOG, LogRest.GET_EVENTS_PAGE_RESPONSE), LogRest.NS_MIR_LOG, toList(events));
         }
         else if (LogRest.GET_NEXT_EVENTS_REQUEST.equals(method))
         {
            LogEvent[] events = mimbLog.getNextEvents(null, operationId, levels, getLong(request, LogRest.ATTR_POSITION, 0),
                  getInt(request, LogRest.ATTR_MAX_COUNT, DEFAULT_MAX_COUNT));
            appendMessages(appendResponse(response, LogRest.NS_MIR_LOG, LogRest.GET_NEXT_EVENTS_RESPONSE), LogRest.NS_MIR_LOG, toList(events));
         }
         else if (LogRest.GET_EVENT_POSITION_REQUEST.equals(method))
         {
            int position = mimbLog.getEventPosition(null, operationId, levels, getLong(request, LogRest.ATTR_TIMESTAMP, 0));
            appendResponse(response, LogRest.NS_MIR_LOG, LogRest.GET_EVENT_POSITION_RESPONSE).setAttribute(LogRest.ATTR_POSITION, String.valueOf(position));
         }
         else if (LogRest.GET_EVENTS_COUNT_REQUEST.equals(method))
         {
            int count = mimbLog.getEventsCount(null, operationId, levels);
            appendResponse(response, LogRest.NS_MIR_LOG, LogRest.GET_EVENTS_COUNT_RESPONSE).setAttribute(LogRest.ATTR_COUNT, String.valueOf(count));
         }
         else if (LogRest.PURGE_LOG_EVENTS_REQUEST.equals(method))
         {
            mimbLog.purgeLogEvents(null, operationId);
            appendResponse(response, LogRest.NS_MIR_LOG, LogRest.PURGE_LOG_EVENTS_RESPONSE);
         }
         else
         {
            throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(method));
         }
      }
      catch (LogException | AuthenticationException | AuthorizationException e)
      {
         throw new ServiceFaultException(e.getMessage(), e);
      }
   }

   /**
    * Creates a new, empty log file in the log directory; its name is its handle.
    */
   public File createLogFile() throws ServiceFaultException
   {
      try
      {
         return File.createTempFile("mimb", ".log", logDir);
      }
      catch (IOException e)
      {
         throw new ServiceFaultException(LOGS.ERR_OPERATION_FAILED.getMessage(e.getMessage()), e);
      }
   }

   /**
    * The log file of the handle, which must name a file in the log directory.
    */
   public File getLogFile(String logHandle) throws ServiceFaultException
   {
      validateFileHandle(logDir, logHandle);
      return new File(logDir, logHandle);
   }

   public void deleteLogFile(String logHandle) throws ServiceFaultException, IOException
   {
      File file = getLogFile(logHandle);
      if (file.exists() && !file.delete())
         throw new IOException(LOGS.ERR_OPERATION_FAILED.getMessage(file.getName()));
   }

   /**
    * Reads the events of the log up to the level (FATAL ... DEBUG) that come after the position
    * (0 for the start), skips the first pageBegin of them and adds at most maxCount to the list.
    * 
    * @return True when more such events follow.
    */
   public boolean getLogLines(String logHandle, int pageBegin, long position, int maxCount, int levels, ArrayList<LogEvent> logEvents)
         throws ServiceFaultException, IOException
   {
      int skipped = 0;
      for (LogEvent event : readLogEvents(logHandle, levels))
      {
         if (event.getSequenceNumber() <= position)
            continue;
         if (skipped < pageBegin)
         {
            skipped++;
            continue;
         }
         if (logEvents.size() >= maxCount)
            return true;
         logEvents.add(event);
      }
      return false;
   }

   /**
    * The count of the events of the log up to the level.
    */
   public int getLogLinesCount(String logHandle, int levels) throws ServiceFaultException, IOException
   {
      return readLogEvents(logHandle, levels).size();
   }

   /**
    * The index, among the events of the log up to the level, of the first one logged at or after
    * the time; the count of those events when there is none.
    */
   public int getLogEventPosition(String logHandle, long timeStamp, int levels) throws ServiceFaultException, IOException
   {
      List<LogEvent> events = readLogEvents(logHandle, levels);
      for (int i = 0; i < events.size(); i++)
      {
         if (events.get(i).getTime() >= timeStamp)
            return i;
      }
      return events.size();
   }

   /*
    * The events of the log file up to the level, in file order, numbered by their place in the file.
    */
   private List<LogEvent> readLogEvents(String logHandle, int levels) throws ServiceFaultException, IOException
   {
      File file = getLogFile(logHandle);
      List<LogEvent> events = new ArrayList<LogEvent>();
      if (!file.exists())
         return events;

      SAXParser parser;
      try
      {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
         parser = factory.newSAXParser();
      }
      catch (ParserConfigurationException | SAXException e)
      {
         throw new IOException(e.getMessage(), e);
      }

      long number = 0;
      long lastTime = file.lastModified();
      StringBuilder text = null;
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)))
      {
         String line;
         while ((line = reader.readLine()) != null)
         {
            LogEvent event = null;
            if (line.startsWith("<"))
            {
               event = new LogEvent();
               try
               {
                  parser.parse(new InputSource(new StringReader(line)), new LogLineParser(event));
               }
               catch (SAXException e)
               {
                  event = null;
               }
            }
            if (event == null)
            {
               // plain text: part of a text event
               if (text == null)
                  text = new StringBuilder(line);
               else
                  text.append('\n').append(line);
               continue;
            }
            if (text != null)
            {
               number = addEvent(events, textEvent(text.toString(), lastTime), number, levels);
               text = null;
            }
            lastTime = event.getTime();
            number = addEvent(events, event, number, levels);
         }
      }
      if (text != null)
         addEvent(events, textEvent(text.toString(), lastTime), number, levels);
      return events;
   }

   private static long addEvent(List<LogEvent> events, LogEvent event, long number, int levels)
   {
      event.setSequenceNumber(++number);
      if (event.getLevel() <= levels)
         events.add(event);
      return number;
   }

   private static LogEvent textEvent(String text, long time)
   {
      LogEvent event = new LogEvent(text, MessageLiteral.ERROR, null, null);
      event.setTime(time);
      return event;
   }

   /**
    * Appends a Message element of the event to the parent: its level (type), time (timestamp),
    * code, thread id, stack trace and position (sequenceNumber) as attributes, its text as
    * content.
    */
   public static Element appendMessage(Element parent, String namespace, LogEvent event)
   {
      Element m = XmlUtil.appendNewElement(parent, namespace, ELM_MESSAGE);
      int level = event.getLevel();
      m.setAttribute("type", level >= 0 && level < MessageLiteral.LEVEL_TEXT.length ? MessageLiteral.LEVEL_TEXT[level] : MessageLiteral.LEVEL_TEXT[0]);
      m.setAttribute("timestamp", DateUtil.formatUtcDate(event.getTime()));
      if (event.getCode() != null)
         m.setAttribute("code", event.getCode());
      if (event.getThreadId() != null)
         m.setAttribute("threadId", event.getThreadId());
      if (event.getStackTrace() != null)
         m.setAttribute("stackTrace", event.getStackTrace());
      if (event.getSequenceNumber() > 0)
         m.setAttribute("sequenceNumber", String.valueOf(event.getSequenceNumber()));
      XmlUtil.setElementValue(m, event.getText() == null ? "" : event.getText());
      return m;
   }

   public static void appendMessages(Element parent, String namespace, List<LogEvent> events)
   {
      for (LogEvent event : events)
         appendMessage(parent, namespace, event);
   }

   /*
    * The event of a Message element.
    */
   private static LogEvent readMessage(Element m)
   {
      LogEvent event = new LogEvent(XmlUtil.getElementValue(m), MessageLiteral.parseLevel(m.getAttribute("type")), null, null);
      if (m.hasAttribute("code"))
         event.setCode(m.getAttribute("code"));
      if (m.hasAttribute("threadId"))
         event.setThreadId(m.getAttribute("threadId"));
      if (m.hasAttribute("stackTrace"))
         event.setStackTrace(m.getAttribute("stackTrace"));
      java.util.Date time = DateUtil.parseUtcDate(m.getAttribute("timestamp"));
      event.setTime(time != null ? time.getTime() : System.currentTimeMillis());
      return event;
   }

   private static List<LogEvent> toList(LogEvent[] events)
   {
      List<LogEvent> list = new ArrayList<LogEvent>();
      if (events != null)
         for (LogEvent e : events)
            list.add(e);
      return list;
   }

   private static Element appendResponse(Document response, String namespace, String name)
   {
      Element rsp = XmlUtil.appendNewElement(response, namespace, name);
      SoapUtil.addNamespaceAttribute(rsp, namespace);
      return rsp;
   }

   private static int getInt(Element request, String name, int defaultValue)
   {
      String value = request.getAttribute(name);
      return value.isEmpty() ? defaultValue : Integer.parseInt(value);
   }

   private static long getLong(Element request, String name, long defaultValue)
   {
      String value = request.getAttribute(name);
      return value.isEmpty() ? defaultValue : Long.parseLong(value);
   }
}

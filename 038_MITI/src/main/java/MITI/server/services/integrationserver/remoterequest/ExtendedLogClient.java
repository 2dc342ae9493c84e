/*
 * Implements the Log service for a remote agent by building XML requests with LogRest and sending
 * them straight to the agent's "log" service with RemoteRequestImpl.sendRequest. Only the agent id
 * is taken from the given AbstractClient; parsing uses this object's own DocumentBuilder. Each
 * remote method repeats one pattern: append a request to a buffer, send it, run it through
 * parseXmlResponse to turn error replies into exceptions, then decode it only if the root is the
 * expected element in the LogRest.NS_MIR_LOG namespace. RemoteException from sending or parsing is
 * rethrown as LogException.
 */
package MITI.server.services.integrationserver.remoterequest;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;
import MITI.server.services.log.OperationStatus;
import MITI.server.services.log.RepositoryObjectRecord;
import MITI.server.services.log.SessionStatistics;
import MITI.server.services.log.rest.LogRest;
import MITI.server.services.remoterequest.impl.RemoteRequestImpl;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.rest.MimbRestUtil;
import MITI.util.XmlUtil;

import java.io.IOException;
import java.io.StringReader;
import java.rmi.RemoteException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** Log service of a remote agent, called through the given client */
public class ExtendedLogClient
extends Log
{

  /**
   * Used only for getAgentId; its serviceCall is not used here.
   */
  private AbstractClient client = null;
  
  private String serviceName = null;
  
  /**
   * Separate from the client's builder and locked while parsing, so calls from several threads do
   * not overlap on it.
   */
  private DocumentBuilder documentBuilder;
       
  
  /**
   * Constructor
   * @param agentId
   * @param client
   * @throws ParserConfigurationException 
   */
  public ExtendedLogClient(String agentId, AbstractClient client)
  throws ParserConfigurationException
  {
    super();
    this.serviceName = "log";
    this.client = client;
    
    documentBuilder = XmlUtil.getDocumentBuilder();
  }

  
  /**
   * Returns the root element of a non-error reply. It throws RemoteException for unreadable XML
   * and MimbErrorResponse for a missing root or an error root, using the same checks and
   * first-ERROR-message rule as AbstractClient.serviceCall.
   */
  private Element parseXmlResponse(String xmlResponse)
  throws RemoteException {
    Element responseElement;
    Document document = null;
    
      InputSource src = new InputSource(new StringReader(xmlResponse));
      // Parsing errors are wrapped inside the lock and keep the original exception as the cause.
      synchronized(documentBuilder)
      {
        try {
          document = documentBuilder.parse(src);
        }
        catch ( IOException e)
        {
          throw new RemoteException(e.getMessage(), e);
        }        
        catch (SAXException e)
        {
          throw new RemoteException(e.getMessage(), e);
        }
      }

      responseElement = document.getDocumentElement();
      if (responseElement==null)
      {
        throw new MimbErrorResponse();
      }
      
      if (XmlUtil.isElementNode(responseElement, null, "Fault"))
      {
        MimbRestUtil.parseFaultResponse(responseElement);
      }
     
      if (AbstractClient.MIMB_ERROR_RESPONSE.equals(responseElement.getNodeName()))
      {
        String errorCode = responseElement.getAttribute("errorCode");
        Element logResponseElement = responseElement;
        LogType log = new LogType();
        
        // use the first ERROR message of the log as the error text
        NodeList lgl = logResponseElement.getElementsByTagName("Log");
        if (lgl.getLength()>0) {
          Element logElement = (Element) lgl.item(0);
          NodeList mml =  logElement.getElementsByTagName("Message");
          for (int mi=0 ; mi<mml.getLength() ; ++mi) {
            Element me = (Element) mml.item(mi);
            String type = me.getAttribute("type");
            if ("ERROR".equals(type)) {
              String msg = XmlUtil.getElementValue(me);
              errorCode = msg;
              break;
            }
          }
        }
        
        throw new MimbErrorResponse(errorCode, log);
      }

      return responseElement;
  }
  

                                                  
  /**
   * Returns null when the reply root is not getOperationStatusResponse.
   */
  public OperationStatus getOperationStatus(SessionHandle handle, int opId, int operationNum, long lastEventTime,
                                            int lastEventPosition, int flags)
  throws AuthenticationException, AuthorizationException, LogException
  {
    try {
     
      // LogRest writes the complete request document into this buffer.
      StringBuffer buf = new StringBuffer();
      LogRest.appendOperationStatusRequest(buf, handle, opId, operationNum, lastEventTime, lastEventPosition, flags);
      String xmlRequest = buf.toString();
      // Log requests never carry an OEM licence token.
      String xmlResponse = RemoteRequestImpl.sendRequest(client.getAgentId(), serviceName, xmlRequest, null).getText();

      Element response = parseXmlResponse(xmlResponse);
      
      if (XmlUtil.isElementNode(response, LogRest.NS_MIR_LOG, "getOperationStatusResponse"))
      {
        OperationStatus os = LogRest.parseOperationStatusResponse(response);
        return os;
      }
      else
      {
        return null;
      }
    } catch (RemoteException x) {
      throw new LogException(x.getMessage(), x);
    }
      
  }
  
  
  /**
   * Returns normally whether or not the root is logEventsResponse; the reply is decoded only when
   * it matches.
   */
  public void logEvents(SessionHandle handle, int operationId, LogEvent[] logEvents)
  throws AuthenticationException, AuthorizationException, LogException
  {
    try {
      
      StringBuffer buf = new StringBuffer();
      LogRest.appendLogEventsRequest(buf, handle, operationId, logEvents);
      String xmlRequest = buf.toString();
      String xmlResponse = RemoteRequestImpl.sendRequest(client.getAgentId(), serviceName, xmlRequest, null).getText();

      Element response = parseXmlResponse(xmlResponse);
      
      // Decoding is still done for the expected root, so any error LogRest reports from the reply
      // reaches the caller.
      if (XmlUtil.isElementNode(response, LogRest.NS_MIR_LOG, "logEventsResponse"))
      {
        LogRest.parseLogEventsResponse(response);

        return;
      }
      else
      {
        return;
      }
    } catch (RemoteException x) {
      throw new LogException(x.getMessage(), x);
    }
    
  }
  

  
  /**
   * Pages are selected by the limit, from and filter values passed on to LogRest; returns null for
   * an unexpected root.
   */
  public LogEvent[] getEventsPage(SessionHandle handle, int opId, int limit, int from, int filter)
  throws AuthenticationException, AuthorizationException, LogException
  {
    try {
     
      StringBuffer buf = new StringBuffer();
      LogRest.appendGetEventsPageRequest(buf, handle, opId, limit, from, filter);
      String xmlRequest = buf.toString();
      String xmlResponse = RemoteRequestImpl.sendRequest(client.getAgentId(), serviceName, xmlRequest, null).getText();

      Element response = parseXmlResponse(xmlResponse);
      
      if (XmlUtil.isElementNode(response, LogRest.NS_MIR_LOG, "getEventsPageResponse"))
      {
        LogEvent[] events = LogRest.parseEventPageResponse(response);
        return events;
      }
      else
      {
        return null;
      }
    } catch (RemoteException x) {
      throw new LogException(x.getMessage(), x);
    }
    
  }
  

  /**
   * Asks for events after the given timestamp and position, up to limit; returns null for an
   * unexpected root.
   */
  public LogEvent[] getNextEvents(final SessionHandle handle, final int opId, final int limit, final long timestamp, final int eventPosition)
                                  throws AuthenticationException, AuthorizationException, LogException
  {
    try {
      
      StringBuffer buf = new StringBuffer();
      LogRest.appendGetNextEventsRequest(buf, handle, opId, limit, timestamp, eventPosition);
      String xmlRequest = buf.toString();
      String xmlResponse = RemoteRequestImpl.sendRequest(client.getAgentId(), serviceName, xmlRequest, null).getText();

      Element response = parseXmlResponse(xmlResponse);
      
      if (XmlUtil.isElementNode(response, LogRest.NS_MIR_LOG, "getNextEventsResponse"))
      {
        LogEvent[] events = LogRest.parseNextEventsResponse(response);
        return events;
      }
      else
      {
        return null;
      }
      
    } catch (RemoteException x) {
      throw new LogException(x.getMessage(), x);
    }

  }
  
  
  /**
   * Returns 0 for an unexpected root, so the caller cannot tell that case from a decoded position
   * of 0.
   */
  public int getEventPosition(final SessionHandle handle, final int opId, final int limit, final long timestamp)
  throws AuthenticationException, AuthorizationException, LogException
  {
    try {
      
      StringBuffer buf = new StringBuffer();
      LogRest.appendGetEventPositionRequest(buf, handle, opId, limit, timestamp);
      String xmlRequest = buf.toString();
      String xmlResponse = RemoteRequestImpl.sendRequest(client.getAgentId(), serviceName, xmlRequest, null).getText();

      Element response = parseXmlResponse(xmlResponse);
      
      if (XmlUtil.isElementNode(response, LogRest.NS_MIR_LOG, "getEventPositionResponse"))
      {
        int pos = LogRest.parseEventPositionResponse(response);
        return pos;
      }
      else
      {
        return 0;
      }
      
    } catch (RemoteException x) {
      throw new LogException(x.getMessage(), x);
    }

  }
  
  
  /**
   * Returns 0 for an unexpected root, so the caller cannot tell that case from an empty count.
   */
  public int getEventsCount(final SessionHandle handle, final int opId, final int eventFilter)
  throws AuthenticationException, AuthorizationException, LogException
  {
    try {
      
      StringBuffer buf = new StringBuffer();
      LogRest.appendGetEventCountRequest(buf, handle, opId, eventFilter);
      String xmlRequest = buf.toString();
      String xmlResponse = RemoteRequestImpl.sendRequest(client.getAgentId(), serviceName, xmlRequest, null).getText();

      Element response = parseXmlResponse(xmlResponse);
      
      if (XmlUtil.isElementNode(response, LogRest.NS_MIR_LOG, "getEventsCountResponse"))
      {
        int count = LogRest.parseEventsCountResponse(response);
        return count;
      }
      else
      {
        return 0;
      }
      
    } catch (RemoteException x) {
      throw new LogException(x.getMessage(), x);
    }

  }
  

  /**
   * Does nothing, because logEvents sends its events at once and nothing is buffered locally.
   */
  public void flush()
  throws LogException, AuthenticationException
  {
    return;
  }
  
  
  /**
   * Like logEvents, it returns normally whatever the reply root is, and decodes the reply only
   * when the root is purgeLogEventsResponse.
   */
  public void purgeLogEvents(SessionHandle handle, int opId)
  throws AuthenticationException, AuthorizationException, LogException
  {
    try {
     
      StringBuffer buf = new StringBuffer();
      LogRest.appendPurgeLogEventsRequest(buf, handle, opId);
      String xmlRequest = buf.toString();
      String xmlResponse = RemoteRequestImpl.sendRequest(client.getAgentId(), serviceName, xmlRequest, null).getText();

      Element response = parseXmlResponse(xmlResponse);
      
      if (XmlUtil.isElementNode(response, LogRest.NS_MIR_LOG, "purgeLogEventsResponse"))
      {
        LogRest.parsePurgeLogEventsResponse(response);

        return;
      }
      else
      {
        return;
      }
    } catch (RemoteException x) {
      throw new LogException(x.getMessage(), x);
    }
    
  }
  
  
  /**
   * User statistics are not available through this client.
   * @param handle    Session handle
   * @param from      start date
   * @param to        end date
   * @return always null
   */
  public SessionStatistics[] getUserStatistics(SessionHandle handle, long from, long to)
  throws AuthenticationException, AuthorizationException, LogException {
    return null;
  }


  /**
   * Repository object statistics are not available through this client.
   * @param handle
   * @param sessionId
   * @return always null
   */
  public RepositoryObjectRecord getRepositoryObjectsStatistic(SessionHandle handle, int sessionId)
  throws AuthenticationException, AuthorizationException, LogException {
    return null;
  }
  
  
}

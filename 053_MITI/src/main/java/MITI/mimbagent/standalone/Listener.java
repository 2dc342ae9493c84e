/*
 * Long-polls a server for remote requests, queues them for a consumer thread, and posts responses
 * back to the server. run() loops until its thread is interrupted. On each pass it sends the agent
 * id and version to the getRequest URL, then either queues a parsed RequestMessage or handles an
 * Error reply. getRequest() waits on that same queue, so run() must execute on another thread, or
 * the caller would wait forever. sendResponse() opens its own connection for each call. The URLs,
 * id and version are fixed in the constructor, and the queue is the only state that changes.
 */
package MITI.mimbagent.standalone;

import MITI.messages.MIMBWebServices.AGNT;
import MITI.server.services.remoterequest.RemoteRequestException;
import MITI.server.services.remoterequest.RequestMessage;
import MITI.server.services.remoterequest.ResponseMessage;
import MITI.util.XmlUtil;
import MITI.util.rest.RestUtil;
import MITI.util.rest.RestUtil.Parameter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Connects to the web server and listens for remote requests and submits those to the <code>RemoteAgent</code>.
 */
public class Listener
   implements Runnable
{
   /**
    * Multiplied by 1000 for the millisecond connect and read timeouts, so each wait is capped at
    * 40 000 ms.
    */
   private static final int MAX_TIMEOUT = 40;//in seconds
   /**
    * Matched against the code attribute of an Error reply. Every code here except NO_REQUEST_YET
    * makes run() log a connection error and pause five seconds before polling again.
    */
   private static final String ERROR_MISSING_AGENTID = "MISSING_AGENTID";
   private static final String ERROR_MM_UNAVAILABLE = "MM_NOT_INITIALIZED";
   private static final String ERROR_AUTHENTICATION = "AUTHENTICATION_FAILED";
   private static final String ERROR_INCOMPATIBLE_VERSION = "INCOMPATIBLE_VERSION";
   private static final String NO_REQUEST_YET = "NO_REQUEST_YET";
   private static final String ERROR_CANNOT_GET_REQUEST = "ERROR_CANNOT_GET_REQUEST";

   private String agentId = null;
   private String agentVersion = null;

   private URL getRequestUrl = null;
   private URL putResponseUrl = null;

   /**
    * Shared between run() (producer) and getRequest() (consumer). All access is synchronized on
    * the list itself, which is also the wait/notify monitor. It has no size limit.
    */
   private LinkedList<RequestMessage> requestQueue = new LinkedList<RequestMessage>();

   public Listener(String serverUrl, String agentId, String agentVersion) throws MalformedURLException
   {
      // The path is appended directly, so serverUrl is expected without a trailing slash. An
      // invalid URL makes the constructor throw MalformedURLException.
      this.getRequestUrl = new URL(serverUrl+"/rest/v1/RemoteRequest/getRequest");
      this.putResponseUrl = new URL(serverUrl+"/rest/v1/RemoteRequest/putResponse");

      this.agentId = agentId;
      this.agentVersion = agentVersion;
   }

   public void run()
   {
      while (!Thread.currentThread().isInterrupted())
      {
         HttpURLConnection conn = null;

         try
         {
            List<Parameter> params = new ArrayList<Parameter>();

            Parameter parameter = new Parameter("AgentID", this.agentId);
            params.add(parameter);

            parameter = new Parameter("AgentVersion", this.agentVersion);
            params.add(parameter);

            conn = (HttpURLConnection)this.getRequestUrl.openConnection();
            conn.setConnectTimeout(MAX_TIMEOUT * 1000);
            conn.setReadTimeout(MAX_TIMEOUT * 1000);

            // Any exception from this call, such as a timeout, is handled by the catch below, and
            // the loop then starts a fresh poll.
            Document response =  RestUtil.callRestXmlApi(conn, params);
            Element root = response.getDocumentElement();

            // The root element decides the action: RequestMessage is parsed and queued, Error is
            // handled by its code, and any other root is ignored.
            if (XmlUtil.isElementNode(root, null, "RequestMessage"))
            {
               RequestMessage request = new RequestMessage();
               request.parseXml(root);

               synchronized(this.requestQueue)
               {
                  this.requestQueue.addLast(request);
                  // Wakes one thread waiting in getRequest(), matching the one request just added.
                  this.requestQueue.notify();
               }
            }
            else if (XmlUtil.isElementNode(root, null, "Error"))
            {
               String code = root.getAttribute("code");
               String reason = root.getAttribute("data");
               String stackTrace = root.getAttribute("cause");

               if (code.equals(ERROR_MISSING_AGENTID) ||
                   code.equals(ERROR_MM_UNAVAILABLE)  ||
                   code.equals(ERROR_AUTHENTICATION)  ||
                   code.equals(ERROR_CANNOT_GET_REQUEST) ||
                   code.equals(ERROR_INCOMPATIBLE_VERSION))
               {
                  AGNT.ERR_CONNECTION_ERROR.log(code+" "+reason+" "+stackTrace);
                  // Pauses before retrying a persistent server-side error. An interrupt during the
                  // sleep is swallowed here.
                  try{Thread.sleep(5000);}catch (InterruptedException e) {}
               }
               else if (code.equals(NO_REQUEST_YET))
               {
                  //Normal thing to happen when server times out
                  AGNT.DBG_TIMEOUT_WAITING_FOR_REQUESTS.log();
               }
            }
         }
         catch (Throwable e)
         {
            // Catching Throwable keeps the polling thread alive even on unchecked errors. Unlike
            // the error-code branch, no pause is taken before the next poll.
            AGNT.ERR_CONNECTION_ERROR.log(e, e.getMessage());
         }
         finally
         {
            if (conn != null)
            {
               // Each poll uses and releases its own connection.
               conn.disconnect();
            }
         }
      }
   }

   /**
    * Returns the oldest queued request (FIFO) and never returns null. It blocks until run()
    * supplies one. Interrupts are ignored and waiting resumes, so interrupting the caller does not
    * end this call.
    */
   public RequestMessage getRequest()
   {
      while (true)
      {
         synchronized(this.requestQueue)
         {
            // The size is rechecked on every loop pass after wait(), so a wakeup with an empty
            // queue just waits again.
            if (this.requestQueue.size() > 0)
            {
               return this.requestQueue.removeFirst();
            }

            try
            {
               this.requestQueue.wait();
            }
            catch (InterruptedException e)
            {
            }
         }
      }
   }

   /**
    * Sends the response's id, text and expiration as string parameters alongside the agent id and
    * version. An IOException is rethrown as RemoteException with the original as its cause.
    */
   public void sendResponse(ResponseMessage response) throws RemoteException, RemoteRequestException
   {
      HttpURLConnection conn = null;

      try
      {
         List<Parameter> params = new ArrayList<Parameter>();

         Parameter parameter = new Parameter("AgentID", this.agentId);
         params.add(parameter);

         parameter = new Parameter("AgentVersion", this.agentVersion);
         params.add(parameter);

         // Numbers travel as decimal text, for example id 42 becomes "42".
         parameter = new Parameter("MessageID", new Long(response.getId()).toString());
         params.add(parameter);

         parameter = new Parameter("Text", response.getText());
         params.add(parameter);

         parameter = new Parameter("Expiration", new Long(response.getExpirationTime()).toString());
         params.add(parameter);

         conn = (HttpURLConnection)this.putResponseUrl.openConnection();
         conn.setConnectTimeout(MAX_TIMEOUT * 1000);
         conn.setReadTimeout(MAX_TIMEOUT * 1000);

         RestUtil.callRestApi(conn, params);
      }
      catch (IOException e)
      {
         throw new RemoteException(e.getMessage(), e);
      }
      finally
      {
         if (conn != null){conn.disconnect();}
      }
   }
}

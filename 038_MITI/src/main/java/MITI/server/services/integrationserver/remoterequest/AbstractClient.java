/*
 * Sends a typed request to a named service on one remote agent as XML and fills a caller-supplied
 * response object from the XML reply. serviceCall picks a per-service Rest helper by name to
 * serialize the request, sends it with RemoteRequestImpl.sendRequest and this client's agent id,
 * and parses the reply with a per-instance DocumentBuilder held under a lock. Fault roots and
 * MimbErrorResponse roots are turned into exceptions before the per-service helper decodes the
 * reply into the response object. The agent-specific service clients delegate to this class.
 */
package MITI.server.services.integrationserver.remoterequest;

import MITI.server.services.remoterequest.impl.RemoteRequestImpl;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.sf.client.rest.ConfigurationRest;
import MITI.sf.client.rest.DataQualityRest;
import MITI.sf.client.rest.FileAccessRest;
import MITI.sf.client.rest.FileBrowseRest;
import MITI.sf.client.rest.LicenseRest;
import MITI.sf.client.rest.LogRest;
import MITI.sf.client.rest.MimbRest;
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

/** Client used for webservice calls to a remote agent */
public class AbstractClient {

  /**
   * Root element name that marks an error reply; ExtendedLogClient checks it too.
   */
  public static final String MIMB_ERROR_RESPONSE = "MimbErrorResponse";

  private DocumentBuilder documentBuilder;

  {
    // Instance initializer, so every client owns its own builder; parsing locks on it because a
    // DocumentBuilder is not guaranteed to be thread-safe.
    documentBuilder = XmlUtil.getDocumentBuilder();
  }
  
  /**
   * Code that uses the returned builder should lock on it the same way serviceCall does.
   */
  protected DocumentBuilder getDocumentBuilder() {
    return documentBuilder;
  }
       
  
  /** Agent ID for this client */
  private final String agentId;

  protected AbstractClient(String agentId)
  throws ParserConfigurationException
  {
    super();
    // Every request sent through serviceCall goes to this agent id.
    this.agentId = agentId;
  }

  public String getAgentId() { return agentId;}

  protected <RequestClass,ResponseClass> ResponseClass serviceCall(final String serviceName, RequestClass soapRequest, ResponseClass soapResponse, String operationName)
  throws RemoteException, MimbAgentFault {
  	// Sends no OEM licence token.
  	return serviceCall(serviceName, soapRequest, soapResponse, operationName, null);
  }
  
	/** Generic method which calls web service from agent, as XML REST/HTTP service  */
  protected <RequestClass,ResponseClass> ResponseClass serviceCall(final String serviceName, // "mimb", "configuration"
        RequestClass soapRequest, ResponseClass soapResponse, String operationName, OEMLicenseToken oemLicence)
  throws RemoteException, MimbAgentFault {
    Document document = null;
    String xmlResponse = "";
    try {
      // Stays null when soapRequest is null or the service name matches no branch; the null is
      // then sent as the request body.
      String xmlRequest = null;

      if (soapRequest!=null)
      {
        // Names are compared exactly and case-sensitively, and serviceName must not be null.
        if (serviceName.equals("configuration"))
        {
          xmlRequest = ConfigurationRest.createXmlRequest(soapRequest);
        }
        else
        if (serviceName.equals("log"))
        {
          xmlRequest = LogRest.createXmlRequest(soapRequest);
        }
        else
        if (serviceName.equals("license"))
        {
          xmlRequest = LicenseRest.createXmlRequest(soapRequest);
        }
        else
        if (serviceName.equals("filebrowse"))
        {
          xmlRequest = FileBrowseRest.createXmlRequest(soapRequest);
        }
        else
        if (serviceName.equals("fileaccess"))
        {
          xmlRequest = FileAccessRest.createXmlRequest(soapRequest);
        }
        else        
        if (serviceName.equals("mimb"))
        {
          xmlRequest = MimbRest.createXmlRequest(soapRequest);
        }
        else
        if (serviceName.equals("dataquality"))
        {
          xmlRequest = DataQualityRest.createXmlRequest(soapRequest);
        }
      }
      
      // The reply text is read before any parsing, so transport failures surface here, ahead of
      // the XML checks.
      xmlResponse = RemoteRequestImpl.sendRequest(agentId, serviceName, xmlRequest, oemLicence).getText();

      InputSource src = new InputSource(new StringReader(xmlResponse));
      // Serializes parse calls on the shared builder across threads using this client.
      synchronized(documentBuilder)
      {
        document = documentBuilder.parse(src);
      }

      Element responseElement = document.getDocumentElement();
      // A reply without a root element becomes an error with no code or log.
      if (responseElement==null)
      {
        throw new MimbErrorResponse();
      }

      // The fault parser runs first; if it returns instead of throwing, the checks below still
      // run.
      if (XmlUtil.isElementNode(responseElement, null, "Fault"))
      {
        MimbRestUtil.parseFaultResponse(responseElement);
      }
     
      if (MIMB_ERROR_RESPONSE.equals(responseElement.getNodeName()))
      {
        // The errorCode attribute is only a fallback. getElementsByTagName searches all
        // descendants, so with a first Log holding a WARNING then an ERROR message "load failed",
        // the thrown error text becomes "load failed".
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

      // Decoding covers six service names; for any other name, soapResponse is returned as it was
      // passed in.
      if (serviceName.equals("configuration"))
      {
        ConfigurationRest.parseXmlResponse(responseElement, soapResponse);
      }
      else
      if (serviceName.equals("log"))
      {
        LogRest.parseXmlResponse(responseElement, soapResponse);
      }
      else
      if (serviceName.equals("license"))
      {
        LicenseRest.parseXmlResponse(responseElement, soapResponse);
      }
      else
      if (serviceName.equals("filebrowse"))
      {
        FileBrowseRest.parseXmlResponse(responseElement, soapResponse);
      }
      else
      if (serviceName.equals("fileaccess"))
      {
        FileAccessRest.parseXmlResponse(responseElement, soapResponse);
      }
      else
      if (serviceName.equals("mimb"))
      {
        MimbRest.parseXmlResponse(responseElement, soapResponse);
      }
      
      // Returns the same object the caller passed in, now filled.
      return soapResponse;
    }
    catch (SAXException e)
    {
      // Parse and I/O failures are wrapped as RemoteException and keep the cause; MimbAgentFault
      // passes through unwrapped.
      throw new RemoteException(e.getMessage(), e);
    }
    catch (IOException e)
    {
      throw new RemoteException(e.getMessage(), e);
    }
  }

}

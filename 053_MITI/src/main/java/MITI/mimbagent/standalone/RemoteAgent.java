/*
 * Takes requests from a Listener one at a time, routes each by service name to a service provider,
 * and sends the serialized result back through the same Listener. Providers are looked up once in
 * the constructor. An XML builder is created at the start of run() and reused to parse request
 * text and to create each response document. A failure while routing, parsing, checking an OEM
 * token or executing becomes a SOAP fault document, so the request is still answered. A failed
 * send is only logged before the loop takes the next request.
 */
package MITI.mimbagent.standalone;

import MITI.messages.MIMBWebServices.AGNT;
import MITI.providers.config.ConfigServiceProvider;
import MITI.providers.fileaccess.FileAccessServiceProvider;
import MITI.providers.filebrowse.FileBrowseServiceProvider;
import MITI.providers.license.LicenseServiceProvider;
import MITI.providers.log.LogServiceProvider;
import MITI.providers.mimb.MimbServiceProvider;
import MITI.server.services.remoterequest.RemoteRequestException;
import MITI.server.services.remoterequest.RequestMessage;
import MITI.server.services.remoterequest.ResponseMessage;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.Uddi;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;
import MITI.util.xml.SoapUtil;

import java.io.StringReader;
import java.rmi.RemoteException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Dispatches incoming remote requests to the matching service provider and sends back the responses.
 */
public class RemoteAgent
   implements Runnable
{
   private MIRLogger logger = null;
   private Listener listener = null;

   private ConfigServiceProvider configService;
   private LogServiceProvider logService;
   private LicenseServiceProvider licenseService;
   private FileAccessServiceProvider fileAccessService;
   private FileBrowseServiceProvider fileBrowseService;
   private MimbServiceProvider mimbService;

   /**
    * Used both to parse request text and to create response documents. It is touched only by the
    * thread executing run().
    */
   private DocumentBuilder builder = null;

   public RemoteAgent(Listener listener, MIRLogger logger)
   {
      this.listener = listener;
      this.logger = logger;
      // Each registry result is cast to its provider type. A null lookup leaves the field null,
      // which run() then treats as an unsupported service.
      this.configService = (ConfigServiceProvider)Uddi.getServiceProvider("ConfigServiceProvider");
      this.logService = (LogServiceProvider)Uddi.getServiceProvider("LogServiceProvider");
      this.licenseService = (LicenseServiceProvider)Uddi.getServiceProvider("LicenseServiceProvider");
      this.fileAccessService = (FileAccessServiceProvider)Uddi.getServiceProvider("FileAccessServiceProvider");
      this.fileBrowseService = (FileBrowseServiceProvider)Uddi.getServiceProvider("FileBrowseServiceProvider");
      this.mimbService = (MimbServiceProvider)Uddi.getServiceProvider("MimbServiceProvider");
   }

   public void run()
   {
      try
      {
         this.builder = XmlUtil.getDocumentBuilder();
      }
      catch (ParserConfigurationException e)
      {
         AGNT.ERR_GENERAL_FAILURE.log(this.logger, e, e.getMessage());
      }

      while (!Thread.currentThread().isInterrupted())
      {
         // Blocks until the Listener has queued a request.
         RequestMessage request = this.listener.getRequest();
         AGNT.MSG_RECEIVED_REQUEST.log(this.logger, (int)request.getId(), request.getServiceName(), request.getText());

         //Invoke the service provider
         Document mimbResponse = null;
         Document mimbRequest = null;

         // A fresh empty document for each request, so a provider never appends to a previous
         // request's output.
         mimbResponse = this.builder.newDocument();

         try
         {
            String serviceName = request.getServiceName();
            ServiceProvider provider = null;

            // Maps the request's service name to a provider. A name not listed leaves provider
            // null.
            if ("configuration".equals(serviceName)) 
            {
               provider = this.configService;
            }
            else if ("fileaccess".equals(serviceName)) 
            {
               provider = this.fileAccessService;
            }
            else if ("filebrowse".equals(serviceName)) 
            {
               provider = this.fileBrowseService;
            }
            else if ("log".equals(serviceName)) 
            {
               provider = this.logService;
            }
            else if ("license".equals(serviceName)) 
            {
               provider = this.licenseService;
            }
            else if ("mimb".equals(serviceName)) 
            {
               provider = this.mimbService;
            }

            if (provider == null)
            {
               // Thrown into the catch below, so an unknown service name is answered with a fault.
               throw new RemoteRequestException(AGNT.ERR_UNSUPPORTED_REQUEST.getMessage(serviceName));
            }

            // The request text must be an XML document, and its document element is what the
            // provider receives.
            InputSource is = new InputSource(new StringReader(request.getText()));
            mimbRequest = this.builder.parse(is);

            String oemToken = request.getOemPartnerToken();
            // The license check runs only for a non-empty OEM token. If verification throws, the
            // provider is not called and a fault is returned instead.
            if(oemToken != null && oemToken.length() > 0)
            {
               String licenseToken = request.getLicenseToken();
               licenseService.verifyOemLicenseToken(oemToken, licenseToken);
            }

            // No servlet request exists in this standalone path, so null is passed. The OEM token
            // is passed as the user context.
            provider.executeServiceCall(mimbRequest.getDocumentElement(), null, mimbResponse, oemToken);
         }
         catch (Throwable e)
         {
            // Replaces the response document entirely, discarding anything a provider had appended
            // before failing.
            mimbResponse = SoapUtil.prepareFaultMessage(e, "MimbAgentException", "MimbAgentException");
         }



         ResponseMessage response = new ResponseMessage();
         // Copies the request id so the server can pair the response with its request.
         response.setId(request.getId());
         // If no document is available, the response is sent without text set.
         if (mimbResponse != null)
         {
            StringBuffer text = new StringBuffer();
            XmlUtil.printXml(mimbResponse.getDocumentElement(), text);
            response.setText(text.toString());
         }

         //Send response
         try
         {
            this.listener.sendResponse(response);
            AGNT.MSG_SENT_RESPONSE.log(this.logger, (int)response.getId(), response.getText());
         }
         catch (RemoteException | RemoteRequestException e)
         {
            // The failure is logged and not retried. The response is dropped and the loop
            // continues with the next request.
            AGNT.ERR_SENDING_RESPONSE.log(this.logger, e, (int)response.getId(), e.toString());
         }
      }
   }
}

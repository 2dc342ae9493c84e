/*
 * Runs a semantic-type export as a web service call and reports its result in a SOAP-style
 * response. executeServiceCall sends the one known request name to exportSemanticTypes and turns
 * any other name, or an IOException, into a ServiceFaultException. exportSemanticTypes copies an
 * optional uploaded "File" part into a temporary XML file and passes that file's path to
 * DataQualityUtil.exportSemanticTypes. It then writes a response element with a Log child, in
 * which failures appear as Message elements. The provider holds no state, and its init and deinit
 * methods do nothing.
 */
package MITI.providers.dataquality;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityUtil;
import MITI.messages.MIMBWebServices.FACS;
import MITI.messages.MIMBWebServices.SFCM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.DateUtil;
import MITI.util.XmlUtil;
import MITI.util.text.MessageLiteral;
import MITI.util.xml.SoapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DataQualityServiceProvider extends ServiceProvider
{
    // ********************************************************************************************************************************
    // *************************************************** Public Constants ***********************************************************
    public static final String SERVICE_PROVIDER_NAME = "DataQuality";

    /*------------------------------------------------------------------------*/
    /** Service Requests/Responses.
    */
    public static final String EXPORT_SEMANTIC_TYPES_REQUEST = "ExportSemanticTypesRequest";
    /**
     * Local name of the element that exportSemanticTypes appends to the response document.
     */
    public static final String EXPORT_SEMANTIC_TYPES_RESPONSE = "ExportSemanticTypesResponse";

    /*------------------------------------------------------------------------*/
    /** Response XML tags.
    */
    private static final String ELM_LOG = "Log";

    // ********************************************************************************************************************************
    // *************************************************** Public Methods *************************************************************
    @Override
    public void initProvider (ServiceProviderEnvironment environment) throws ServiceFaultException
    {
        // do nothing
    }

    /*========================================================================*/
    @Override
    public void deinit ()
    {
        // do nothing
    }

    /*========================================================================*/
    @Override
    public void executeServiceCall (Element requestElement, HttpServletRequest request, Document responseDocument, String serviceId)
    throws ServiceFaultException
    {
        // Dispatch uses only the local name, so the namespace prefix does not matter; a node with
        // a null local name falls through to the unknown-service fault.
        String requestName = requestElement.getLocalName();
        try
        {
            if (EXPORT_SEMANTIC_TYPES_REQUEST.equals(requestName))
            {
                exportSemanticTypes(request, requestElement, responseDocument);
            }
            else
            {
                throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(requestName));
            }
        }
        catch (IOException exception)
        {
            // Wraps IOExceptions from temp file creation or upload copying with the cause kept; a
            // ServiceFaultException thrown inside the try propagates unchanged.
            throw new ServiceFaultException(exception.getMessage(), exception);
        }
    }

    /*========================================================================*/
    @Override
    public String getName ()
    {
        return SERVICE_PROVIDER_NAME;
    }

    // ********************************************************************************************************************************
    // ********************************************** Semantic Types ******************************************************************
    protected void exportSemanticTypes (HttpServletRequest request, Element requestElement, Document responseDocument)
    throws IOException, ServiceFaultException
    {
        // With a null request no part is read, and the export still runs, on an empty temporary
        // file.
        Part filePart = null;
        if (request != null)
        {
            try
            {
                // The Servlet API returns null when no part has this name, so a missing upload
                // leaves the config file empty instead of raising a fault; a ServletException,
                // such as from a non-multipart request, becomes a MISSING_FILE_DATA fault.
                filePart = request.getPart("File");
            }
            catch (ServletException exception)
            {
                throw new ServiceFaultException(FACS.MISSING_FILE_DATA.getMessage(), exception);
            }
        }

        // Created before the part check so the export always receives an existing path in the
        // default temporary directory.
        File configFile = File.createTempFile("semantictypes_", ".xml");
        if (filePart != null)
        {
            try (InputStream fileStream = filePart.getInputStream())
            {
                try (OutputStream configFileStream = new FileOutputStream(configFile))
                {
                    // Copies in 8 KB chunks and writes only count bytes each time, so a 10000-byte
                    // upload is written as 8192 bytes and then 1808 bytes.
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = fileStream.read(buffer)) != -1)
                    {
                        configFileStream.write(buffer, 0, count);
                    }
                }
            }
        }
        // The response element and both namespace declarations are added before the export runs,
        // so they are present whether or not it fails.
        Element rspElement = XmlUtil.appendNewElement(responseDocument, SoapUtil.NS_DATAQUALITY, EXPORT_SEMANTIC_TYPES_RESPONSE);
        SoapUtil.addNamespaceAttribute(rspElement, SoapUtil.NS_DATAQUALITY);
        XmlUtil.addNamespaceAttribute(rspElement, SoapUtil.NS_COMMON);
        // Log is always appended, so a successful export yields an empty Log element.
        Element logElement = XmlUtil.appendNewElement(rspElement, SoapUtil.NS_DATAQUALITY, ELM_LOG);
        try
        {
            try (ByteArrayOutputStream stdout = new ByteArrayOutputStream())
            {
                try (ByteArrayOutputStream stderr = new ByteArrayOutputStream())
                {
                    // run the export; output is only reported when it fails
                    if (DataQualityUtil.exportSemanticTypes(configFile.getAbsolutePath(), new PrintStream(stdout), new PrintStream(stderr)) != 0)
                    {
                        // Each captured stream adds its own Message, and only when it holds
                        // output; both are typed ERROR and differ only in their code.
                        if (stdout.size() > 0)
                        {
                            Element msgElement = XmlUtil.appendNewElement(logElement, SoapUtil.NS_COMMON, "Message");
                            msgElement.setAttribute("type", MessageLiteral.convertLevelToText(MessageLiteral.ERROR));
                            msgElement.setAttribute("timestamp", DateUtil.formatUtcDate((new Date()).getTime()));
                            msgElement.setAttribute("code", BLIB.MSG_PROCESS_STDOUT.getCode());
                            // ByteArrayOutputStream.toString decodes with the platform default
                            // charset.
                            XmlUtil.setElementValue(msgElement, stdout.toString());
                        }
                        if (stderr.size() > 0)
                        {
                            Element msgElement = XmlUtil.appendNewElement(logElement, SoapUtil.NS_COMMON, "Message");
                            msgElement.setAttribute("type", MessageLiteral.convertLevelToText(MessageLiteral.ERROR));
                            msgElement.setAttribute("timestamp", DateUtil.formatUtcDate((new Date()).getTime()));
                            msgElement.setAttribute("code", BLIB.MSG_PROCESS_STDERR.getCode());
                            XmlUtil.setElementValue(msgElement, stderr.toString());
                        }
                    }
                }
            }
        }
        catch (IOException | MIRException exception)
        {
            // An exception from the export is logged under the stderr code, so the call still
            // returns a normal response rather than a fault.
            Element msgElement = XmlUtil.appendNewElement(logElement, SoapUtil.NS_COMMON, "Message");
            msgElement.setAttribute("type", MessageLiteral.convertLevelToText(MessageLiteral.ERROR));
            msgElement.setAttribute("timestamp", DateUtil.formatUtcDate((new Date()).getTime()));
            msgElement.setAttribute("code", BLIB.MSG_PROCESS_STDERR.getCode());
            StringWriter writer = new StringWriter();
            exception.printStackTrace(new PrintWriter(writer));
            msgElement.setAttribute("stackTrace", writer.toString());
            // The text is the exception class name plus ": " and its message when there is one,
            // for example "java.io.IOException: Stream closed", or just "java.io.IOException" when
            // the message is null.
            XmlUtil.setElementValue(msgElement, BLIB.ERR_OPERATION_FAILED.getMessage(exception.getClass().getName() + ((exception.getMessage() != null) ? ": " + exception.getMessage() : "")));
        }
        // Removes the temporary file once the export has run, whether it succeeded or its failure
        // was logged; the boolean result is not checked.
        configFile.delete();
    }
}

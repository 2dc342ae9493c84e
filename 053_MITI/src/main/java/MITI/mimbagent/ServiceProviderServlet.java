/*
 * Base for servlets that each wrap one ServiceProvider. init builds an environment from the
 * servlet config, registers the provider with Uddi and the servlet in a static list, initializes
 * configuration, and then initializes the provider. service answers non-multipart requests with an
 * HTML statistics page. For multipart requests it reads the optional token and XML parts, verifies
 * an OEM license token when one is given, and lets the provider fill a response document, or
 * builds a SOAP fault, which is then written back as XML. The statistics object and the servlet
 * list are static and shared by all subclasses, so printAllHtmlStatistics can report on every
 * registered servlet in one call.
 */
package MITI.mimbagent;

import MITI.messages.MIMBWebServices.SVLT;
import MITI.providers.license.LicenseServiceProvider;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.sf.common.Uddi;
import MITI.util.VersionInfo;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;
import MITI.util.rest.RestUtil;
import MITI.util.text.MessageLiteral;
import MITI.util.xml.SoapUtil;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

/** Generic superclass for all servlets that run a service provider and respond to XML requests. */
public abstract class ServiceProviderServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	
	/**
	 * One ExecutionStatistics instance shared by every subclass, collecting call times for all
	 * providers together.
	 */
	private static ExecutionStatistics statistics = new ExecutionStatistics();
	/**
	 * Gains one entry per servlet init through registerServiceProviderServlet and is read by
	 * printAllHtmlStatistics.
	 */
	private static ArrayList<ServiceProviderServlet> registeredServlets = new ArrayList<ServiceProviderServlet>();
	
	/**
	 * Created in init before initProvider runs, because the provider's init receives it.
	 */
	private ServletServiceProviderEnvironment environment = null;

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		environment = new ServletServiceProviderEnvironment(config);
		// Registering with Uddi makes the provider findable by name, which service relies on to
		// look up "LicenseServiceProvider".
		Uddi.registerProvider(getServiceProvider());
		registerServiceProviderServlet(this);
		MetaIntegrationConfiguration.init(getServletContext());
		initProvider();
	}
	
	/**
	 * Any Throwable from the provider's init, Errors included, is logged and rethrown as a
	 * ServletException, so the container does not put the servlet into service.
	 */
	public void initProvider() throws ServletException {
		ServiceProvider sp = getServiceProvider();
		SVLT.INITIALIZING.log(sp.getName());
		// The debug notice is logged only when the global level is DEBUG or above.
		if (MIRLogger.getGlobalLevel() >= MessageLiteral.DEBUG)
			SVLT.DEBUG_IS_ON.log();
		try {
			sp.init(environment);
		} catch (Throwable e) {
			SVLT.FAILED_TO_INIT.log(MIRLogger.getLogger(), e, sp.getName(), e.getMessage());
			throw new ServletException(e.getMessage(), e);
		}
		SVLT.INITIALIZED.log(sp.getName());
	}
	
    /** @see javax.servlet.GenericServlet#destroy() */
	@Override
	public void destroy() {
		super.destroy();
		ServiceProvider sp = getServiceProvider();
		sp.deinit();
	}

	/** Serves multipart requests carrying an XML request; other requests get HTML statistics. */
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Runs first, so every request, including plain statistics-page hits, updates the last
		// request time.
		ServiceProviderEnvironment.updateLastRequestTime();
		Document responseMessage = null;

		DocumentBuilder documentBuilder = null;
		try {
			// A builder is obtained per request; it both parses the XmlRequest part and creates
			// the empty response document.
			documentBuilder = XmlUtil.getDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new ServletException(e.getMessage(), e);
		}

		final ServiceProvider serviceProvider = getServiceProvider();

		// Assemble response message.
		responseMessage = documentBuilder.newDocument();
		// Timing starts before the content-type check, so recorded times include reading parts,
		// license checks and, further down, serialization.
		long executionStartTime = System.currentTimeMillis();
		try {
			String contentType = request.getContentType();
			// Only content types containing multipart/form-data or "multipart/mixed stream" are
			// treated as service calls. Anything else, including a missing type as on a plain GET,
			// gets the HTML statistics and returns without writing XML or recording statistics.
			if(contentType == null || (!contentType.contains("multipart/form-data") 
			  && !contentType.contains("multipart/mixed stream"))) {
	        	response.setContentType("text/html");
	    		PrintWriter out = new PrintWriter(response.getOutputStream());
	    		printHtmlStatistics(out);
	            out.flush();
	            out.close();
	            return;
			}

			// Each part is optional; getPart returns null when the request lacks it.
			Part oemPartnerTokenPart = request.getPart("oemPartnerToken");			
			Part temporaryLicenseTokenPart = request.getPart("temporaryLicenseToken");			
			Part xmlRequestPart = request.getPart("XmlRequest");			
			
			// Both tokens are read fully as UTF-8 text, and each stream is closed in finally even
			// when reading fails.
			String oemPartnerToken = null;
			if(oemPartnerTokenPart != null) {
				InputStream is = null;
				try {		        
					is = oemPartnerTokenPart.getInputStream();
			        oemPartnerToken = RestUtil.readStream(is, "UTF-8");
				} finally {
					if(is != null)
						is.close();
				}
			}
			String temporaryLicenseToken = null;
			if(temporaryLicenseTokenPart != null) {
				InputStream is = null;
				try {
					is = temporaryLicenseTokenPart.getInputStream();
			        temporaryLicenseToken = RestUtil.readStream(is, "UTF-8");
				} finally {
					if(is != null)
						is.close();
				}
			}
				
			// License verification runs only for a non-empty OEM token, and the temporary token
			// may still be null. A failure here skips the call: a ServiceFaultException becomes
			// its own fault message, and any other exception becomes a generic fault.
			if(oemPartnerToken != null && oemPartnerToken.length() > 0) {
				LicenseServiceProvider licenseProvider = (LicenseServiceProvider) Uddi.getServiceProvider("LicenseServiceProvider");
				licenseProvider.verifyOemLicenseToken(oemPartnerToken, temporaryLicenseToken);
			}
			
			Document xmlRequestDocument = null;
			if(xmlRequestPart != null) {
				InputStream is = null;
				try {
					is = xmlRequestPart.getInputStream();
					xmlRequestDocument = documentBuilder.parse(is);
				} finally {
					if(is != null)
						is.close();
				}				
			} else if (MIRLogger.getGlobalLevel() >= MessageLiteral.DEBUG)
				SVLT.REQUEST_PARAMETER_MISSING.log("XmlRequest");

			// The OEM token is passed on to the provider together with the request root element
			// and the HTTP request.
			if(xmlRequestDocument != null)
				serviceProvider.executeServiceCall(xmlRequestDocument.getDocumentElement(), request, responseMessage, oemPartnerToken);
			else
				responseMessage = SoapUtil.prepareFaultMessage(new IllegalStateException(), 
						"No Xml request found", "MimbAgentException");				
		} catch (ServiceFaultException e) {
			// A ServiceFaultException supplies its own fault document, and the failed call is
			// recorded with the time elapsed so far.
			SVLT.RETURNED_FAILURE.log(MIRLogger.getLogger(), e, serviceProvider.getName(), e.getMessage());
			responseMessage = e.generateFaultMessage();
			long executionTime = System.currentTimeMillis() - executionStartTime;
			statistics.registerFailedCall(serviceProvider, request, executionTime);
		} catch (Throwable e) {
			// Any other failure, Errors included, becomes a generic fault with a fixed code.
			SVLT.FAILED.log(MIRLogger.getLogger(), e, serviceProvider.getName(), e.getMessage());
			responseMessage = SoapUtil.prepareFaultMessage(e, "MimbAgentException", "MimbAgentException");
			long executionTime = System.currentTimeMillis() - executionStartTime;
			statistics.registerFailedCall(serviceProvider, request, executionTime);
		}

		// Serialize response message to output stream.
		try {
			// Normal responses and faults alike are sent as text/xml encoded in UTF-8.
			response.setContentType("text/xml");
			PrintStream printStream = new PrintStream(response.getOutputStream(), false, "utf-8");
			printXml(responseMessage, printStream);
			// Closing the PrintStream flushes the buffered text and closes the response stream.
			printStream.close();
		} catch (TransformerException e) {
			throw new ServletException(e.getMessage(), e);
		}
		long executionTime = System.currentTimeMillis() - executionStartTime;
		statistics.registerSuccessCall(serviceProvider, request, executionTime);
	}

	/** Prints execution statistics in HTML format. */
	public static void printAllHtmlStatistics(PrintWriter writer) {
		// The shared statistics are printed once, followed by each registered servlet's own
		// section in registration order.
		statistics.printHtmlStatistics(writer);
		for (ServiceProviderServlet servlet : registeredServlets)
			servlet.printHtmlStatistics(writer);
	}
	
	/** Gets a service provider serviced in this servlet. */
	protected abstract ServiceProvider getServiceProvider();

	/** Prints out execution statistics specific for this servlet, typically simple version information. */
	protected void printHtmlStatistics(PrintWriter writer) {
		// The version is looked up from the jar that contains the provider's class; nothing is
		// printed when it is unavailable.
		VersionInfo versionInfo = VersionInfo.loadMitiJar(getServiceProvider().getClass());
		if (versionInfo != null)
            writer.println("<h3>" + versionInfo.toString() + "</h3>");
	}

	private void printXml(Document document, PrintStream printStream) throws TransformerException {
		StringBuffer buffer = new StringBuffer();
		// The whole document is rendered into a buffer first and then written in a single print
		// call.
		XmlUtil.printXml(document.getDocumentElement(), buffer);
		printStream.print(buffer.toString());
	}

	protected static void registerServiceProviderServlet(ServiceProviderServlet servlet) {
		// Locks on the list itself, because several servlets may run init concurrently.
		synchronized (registeredServlets) {
			registeredServlets.add(servlet);			
		}
	}	
}

package MITI.mimbagent;

import MITI.providers.license.LicenseServiceProvider;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.util.XmlUtil;
import MITI.util.xml.SoapUtil;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The license servlet of the bridge agent for the tests only (it stands in front of the program's
 * class on the tests' class path): its provider issues an OEM license token to every caller and
 * accepts the tokens it issued, so that the main application's calls to the agent start past the
 * license. Any other token is refused as the program's provider refuses it.
 */
public class LicenseServlet extends ServiceProviderServlet {

	private static final long serialVersionUID = 1L;

	/** The start of the tokens issued. */
	static final String TOKEN = "test-token:";

	private final LicenseServiceProvider provider = new LicenseServiceProvider() {
		@Override
		public String getName() {
			return "LicenseServiceProvider";
		}

		@Override
		public void executeServiceCall(Element request, HttpServletRequest req, Document response, String userContext) throws ServiceFaultException {
			String method = request.getLocalName();
			if (GET_OEM_LICENSE_TOKEN_REQUEST.equals(method)) {
				Element token = XmlUtil.appendNewElement(response, SoapUtil.NS_LICENSE, GET_OEM_LICENSE_TOKEN_RESPONSE);
				token.setAttribute(ATTR_OEM_PARTNER_TOKEN, TOKEN + request.getAttribute("CallerId"));
				token.setAttribute(ATTR_TEMPORARY_LICENSE_TOKEN, "temporary");
			} else {
				super.executeServiceCall(request, req, response, userContext);
			}
		}

		@Override
		public void verifyOemLicenseToken(String oemPartnerToken, String temporaryLicenseToken) throws ServiceFaultException {
			if (oemPartnerToken == null || !oemPartnerToken.startsWith(TOKEN))
				super.verifyOemLicenseToken(oemPartnerToken, temporaryLicenseToken);
		}
	};

	@Override
	protected ServiceProvider getServiceProvider() {
		return provider;
	}
}

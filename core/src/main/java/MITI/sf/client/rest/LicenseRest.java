/*
 * Encodes four license requests (version, OEM token challenge, OEM token and token verification)
 * as XML elements in the license namespace. It reads the version, challenge and token answers back
 * into their result objects. Faults are screened for before the result type is looked at, so every
 * answer passes through that step first.
 */
package MITI.sf.client.rest;

import MITI.providers.license.LicenseServiceProvider;
import MITI.sf.client.axis.gen.GetOemLicenseTokenChallengeRequest;
import MITI.sf.client.axis.gen.GetOemLicenseTokenChallengeResponse;
import MITI.sf.client.axis.gen.GetOemLicenseTokenRequest;
import MITI.sf.client.axis.gen.GetOemLicenseTokenResponse;
import MITI.sf.client.axis.gen.GetVersionRequest;
import MITI.sf.client.axis.gen.GetVersionResponse;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.sf.client.axis.gen.VerifyOemLicenseTokenRequest;
import MITI.util.xml.SoapUtil;

import java.rmi.RemoteException;

import org.w3c.dom.Element;

/**
 * The requests of the license service of a bridge agent as XML, and its answers read back (see
 * LicenseServiceProvider, which refuses the OEM license token requests of an agent without a
 * license key with a fault).
 */
public class LicenseRest {

	private LicenseRest() {
	}

	/**
	 * Both token requests name their caller in a CallerId attribute. A null request throws
	 * NullPointerException at getClass(), and an unlisted type throws IllegalArgumentException.
	 */
	public static String createXmlRequest(Object request) {
		String ns = SoapUtil.NS_LICENSE;
		Element e;
		if (request instanceof GetVersionRequest) {
			e = MimbRestUtil.newRequest(ns, LicenseServiceProvider.GET_VERSION_REQUEST);
		} else if (request instanceof GetOemLicenseTokenChallengeRequest) {
			e = MimbRestUtil.newRequest(ns, LicenseServiceProvider.GET_OEM_LICENSE_TOKEN_CHALLENGE_REQUEST);
			MimbRestUtil.setAttribute(e, "CallerId", ((GetOemLicenseTokenChallengeRequest) request).getCallerId());
		} else if (request instanceof GetOemLicenseTokenRequest) {
			e = MimbRestUtil.newRequest(ns, LicenseServiceProvider.GET_OEM_LICENSE_TOKEN_REQUEST);
			MimbRestUtil.setAttribute(e, "CallerId", ((GetOemLicenseTokenRequest) request).getCallerId());
		} else if (request instanceof VerifyOemLicenseTokenRequest) {
			VerifyOemLicenseTokenRequest r = (VerifyOemLicenseTokenRequest) request;
			e = MimbRestUtil.newRequest(ns, LicenseServiceProvider.VERIFY_OEM_LICENSE_TOKEN_REQUEST);
			// With no token, the verify request goes out with neither token attribute; with one,
			// both its partner part and its temporary part are sent.
			if (r.getOemLicenseToken() != null) {
				MimbRestUtil.setAttribute(e, LicenseServiceProvider.ATTR_OEM_PARTNER_TOKEN, r.getOemLicenseToken().getOemPartnerToken());
				MimbRestUtil.setAttribute(e, LicenseServiceProvider.ATTR_TEMPORARY_LICENSE_TOKEN, r.getOemLicenseToken().getTemporaryLicenseToken());
			}
		} else {
			throw new IllegalArgumentException(request.getClass().getName());
		}
		return MimbRestUtil.toXml(e);
	}

	/**
	 * Reads the version, the challenge or the OEM license token answered; a refusal is a fault,
	 * which is thrown.
	 */
	public static void parseXmlResponse(Element response, Object result) throws RemoteException {
		// This runs before the type dispatch, so it also covers the verify request, whose result
		// has no branch below and is otherwise left untouched.
		MimbRestUtil.parseFaultResponse(response);
		if (result instanceof GetVersionResponse) {
			MimbRestUtil.checkResponse(response, LicenseServiceProvider.GET_VERSION_RESPONSE);
			((GetVersionResponse) result).setVersion(response.getAttribute(LicenseServiceProvider.ATTR_VERSION));
			((GetVersionResponse) result).setBuildDate(response.getAttribute(LicenseServiceProvider.ATTR_BUILD_DATE));
		} else if (result instanceof GetOemLicenseTokenChallengeResponse) {
			MimbRestUtil.checkResponse(response, LicenseServiceProvider.GET_OEM_LICENSE_TOKEN_CHALLENGE_RESPONSE);
			((GetOemLicenseTokenChallengeResponse) result).setChallenge(MimbRestUtil.getAttribute(response, LicenseServiceProvider.ATTR_CHALLENGE));
		} else if (result instanceof GetOemLicenseTokenResponse) {
			// The two token parts are read separately and combined into a new OEMLicenseToken,
			// which replaces any token the result held.
			MimbRestUtil.checkResponse(response, LicenseServiceProvider.GET_OEM_LICENSE_TOKEN_RESPONSE);
			((GetOemLicenseTokenResponse) result).setOemLicenseToken(new OEMLicenseToken(
					MimbRestUtil.getAttribute(response, LicenseServiceProvider.ATTR_OEM_PARTNER_TOKEN),
					MimbRestUtil.getAttribute(response, LicenseServiceProvider.ATTR_TEMPORARY_LICENSE_TOKEN)));
		}
	}
}

package MITI.providers.license;

import MITI.messages.MIMBWebServices.LICS;
import MITI.messages.MIMBWebServices.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.util.VersionInfo;
import MITI.util.XmlUtil;
import MITI.util.xml.SoapUtil;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * License service provider: tells the version of the bridge agent, and answers the OEM license
 * token requests. An OEM license token can be neither issued nor verified here, for this agent
 * holds no license key: every token request, and every call that carries a token, is refused with
 * an ERROR_LICENSE fault.
 */
public class LicenseServiceProvider extends ServiceProvider
{
   // Requests
   public static final String GET_VERSION_REQUEST = "GetVersionRequest";
   public static final String GET_OEM_LICENSE_TOKEN_CHALLENGE_REQUEST = "GetOemLicenseTokenChallengeRequest";
   public static final String GET_OEM_LICENSE_TOKEN_REQUEST = "GetOemLicenseTokenRequest";
   public static final String VERIFY_OEM_LICENSE_TOKEN_REQUEST = "VerifyOemLicenseTokenRequest";
   // Responses
   public static final String GET_VERSION_RESPONSE = "GetVersionResponse";
   public static final String GET_OEM_LICENSE_TOKEN_CHALLENGE_RESPONSE = "GetOemLicenseTokenChallengeResponse";
   public static final String GET_OEM_LICENSE_TOKEN_RESPONSE = "GetOemLicenseTokenResponse";

   // Attributes
   public static final String ATTR_VERSION = "Version";
   public static final String ATTR_BUILD_DATE = "BuildDate";
   public static final String ATTR_OEM_PARTNER_TOKEN = "OemPartnerToken";
   public static final String ATTR_TEMPORARY_LICENSE_TOKEN = "TemporaryLicenseToken";
   public static final String ATTR_CHALLENGE = "Challenge";

   /** The fault code of a refused license. */
   public static final String ERROR_LICENSE = "ERROR_LICENSE";

   @Override
   public String getName()
   {
      return this.getClass().getSimpleName();
   }

   /** The version of the bridge agent, empty when unknown. */
   public static String getMimbVersion()
   {
      String version = VersionInfo.loadMitiJar(LicenseServiceProvider.class).getVersionString();
      return version != null ? version : "";
   }

   /** The build date of the bridge agent, empty when unknown. */
   public static String getMimbBuildDate()
   {
      String date = VersionInfo.loadMitiJar(LicenseServiceProvider.class).getDate();
      return date != null ? date : "";
   }

   @Override
   public void executeServiceCall(Element request, HttpServletRequest req, Document response, String userContext) throws ServiceFaultException
   {
      String method = request.getLocalName();
      if (GET_VERSION_REQUEST.equals(method))
      {
         Element rsp = XmlUtil.appendNewElement(response, SoapUtil.NS_LICENSE, GET_VERSION_RESPONSE);
         SoapUtil.addNamespaceAttribute(rsp, SoapUtil.NS_LICENSE);
         rsp.setAttribute(ATTR_VERSION, getMimbVersion());
         rsp.setAttribute(ATTR_BUILD_DATE, getMimbBuildDate());
      }
      else if (GET_OEM_LICENSE_TOKEN_CHALLENGE_REQUEST.equals(method) || GET_OEM_LICENSE_TOKEN_REQUEST.equals(method))
      {
         throw new ServiceFaultException(LICS.ERR_OEM_TOKEN_REFUSED.getMessage(), ERROR_LICENSE);
      }
      else if (VERIFY_OEM_LICENSE_TOKEN_REQUEST.equals(method))
      {
         verifyOemLicenseToken(request.getAttribute(ATTR_OEM_PARTNER_TOKEN), request.getAttribute(ATTR_TEMPORARY_LICENSE_TOKEN));
      }
      else
      {
         throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(method));
      }
   }

   /**
    * Verifies the OEM partner token (with its temporary license token) of a call: without a
    * license key no token can be verified, so every token is refused.
    */
   public void verifyOemLicenseToken(String oemPartnerToken, String temporaryLicenseToken) throws ServiceFaultException
   {
      throw new ServiceFaultException(LICS.ERR_OEM_TOKEN_REFUSED.getMessage(), ERROR_LICENSE);
   }
}

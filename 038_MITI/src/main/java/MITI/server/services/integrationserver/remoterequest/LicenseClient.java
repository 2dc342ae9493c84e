/*
 * Exposes the License operations of the remote "license" service by routing each one through a
 * shared AbstractClient. Every method has the same shape: it passes serviceCall the request, a new
 * empty response of the expected type and an operation label, then casts the returned object back
 * to that type. Unlike most MimbClient methods, these calls never pass an OEMLicenseToken header.
 */
package MITI.server.services.integrationserver.remoterequest;

import MITI.sf.client.axis.gen.GetOemLicenseTokenChallengeRequest;
import MITI.sf.client.axis.gen.GetOemLicenseTokenChallengeResponse;
import MITI.sf.client.axis.gen.GetOemLicenseTokenRequest;
import MITI.sf.client.axis.gen.GetOemLicenseTokenResponse;
import MITI.sf.client.axis.gen.GetVersionRequest;
import MITI.sf.client.axis.gen.GetVersionResponse;
import MITI.sf.client.axis.gen.License;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.VerifyOemLicenseTokenRequest;
import MITI.sf.client.axis.gen.VerifyOemLicenseTokenResponse;

import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

public class LicenseClient implements License {
    private AbstractClient client = null;
    /**
     * Assigned once in the constructor and shared by all four operations, so only the label
     * argument tells them apart.
     */
    private String serviceName = null;
    
    public LicenseClient(String url, AbstractClient client) throws ParserConfigurationException{
        serviceName = "license";
        this.client = client;
    }
    public GetVersionResponse getVersion(GetVersionRequest arg) throws RemoteException, MimbAgentFault {
        return (GetVersionResponse) client.serviceCall(serviceName, arg, new GetVersionResponse(), "GetVersionRequest");
    }
    /**
     * Each label here matches its request class name, for example
     * GetOemLicenseTokenChallengeRequest for GetOemLicenseTokenChallengeRequest.
     */
    public GetOemLicenseTokenChallengeResponse getOemLicenseTokenChallenge(GetOemLicenseTokenChallengeRequest arg) throws RemoteException, MimbAgentFault {
        return (GetOemLicenseTokenChallengeResponse) client.serviceCall(serviceName, arg, new GetOemLicenseTokenChallengeResponse(), "GetOemLicenseTokenChallengeRequest");
    }
    public GetOemLicenseTokenResponse getOemLicenseToken(GetOemLicenseTokenRequest arg) throws RemoteException, MimbAgentFault {
        return (GetOemLicenseTokenResponse) client.serviceCall(serviceName, arg, new GetOemLicenseTokenResponse(), "GetOemLicenseTokenRequest");
    }
    /**
     * If serviceCall returns anything other than a VerifyOemLicenseTokenResponse, the cast throws
     * ClassCastException rather than one of the declared exceptions.
     */
    public VerifyOemLicenseTokenResponse verifyOemLicenseToken(VerifyOemLicenseTokenRequest arg) throws RemoteException, MimbAgentFault {
        return (VerifyOemLicenseTokenResponse) client.serviceCall(serviceName, arg, new VerifyOemLicenseTokenResponse(), "VerifyOemLicenseTokenRequest");
    }
}

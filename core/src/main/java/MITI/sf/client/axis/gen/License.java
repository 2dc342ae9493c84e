/*
 * Declares the four calls of the license service: a version lookup and the OEM token steps of
 * challenge, fetch and verify. Each call takes one request object and may fail with
 * RemoteException or MimbAgentFault.
 */
package MITI.sf.client.axis.gen;

import java.rmi.RemoteException;

/**
 * The operations of the license service of a bridge agent.
 */
public interface License {

	GetVersionResponse getVersion(GetVersionRequest arg) throws RemoteException, MimbAgentFault;

	GetOemLicenseTokenChallengeResponse getOemLicenseTokenChallenge(GetOemLicenseTokenChallengeRequest arg) throws RemoteException, MimbAgentFault;

	GetOemLicenseTokenResponse getOemLicenseToken(GetOemLicenseTokenRequest arg) throws RemoteException, MimbAgentFault;

	VerifyOemLicenseTokenResponse verifyOemLicenseToken(VerifyOemLicenseTokenRequest arg) throws RemoteException, MimbAgentFault;
}

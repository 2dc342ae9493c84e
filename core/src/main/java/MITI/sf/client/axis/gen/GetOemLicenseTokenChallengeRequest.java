package MITI.sf.client.axis.gen;

/**
 * A request for the challenge an OEM caller answers to get a license token.
 */
public class GetOemLicenseTokenChallengeRequest {

	private String callerId;

	public GetOemLicenseTokenChallengeRequest() {
	}

	public GetOemLicenseTokenChallengeRequest(String callerId) {
		this.callerId = callerId;
	}

	public String getCallerId() {
		return callerId;
	}

	public void setCallerId(String callerId) {
		this.callerId = callerId;
	}

}

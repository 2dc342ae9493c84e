package MITI.sf.client.axis.gen;

/**
 * A request for the OEM license token of a caller.
 */
public class GetOemLicenseTokenRequest {

	private String callerId;

	public GetOemLicenseTokenRequest() {
	}

	public GetOemLicenseTokenRequest(String callerId) {
		this.callerId = callerId;
	}

	public String getCallerId() {
		return callerId;
	}

	public void setCallerId(String callerId) {
		this.callerId = callerId;
	}

}

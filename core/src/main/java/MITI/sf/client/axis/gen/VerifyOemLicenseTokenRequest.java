/*
 * Wraps the OEM license token to verify; the no-argument constructor leaves it null until
 * setOemLicenseToken is called.
 */
package MITI.sf.client.axis.gen;

/**
 * A request to verify an OEM license token.
 */
public class VerifyOemLicenseTokenRequest {

	private OEMLicenseToken oemLicenseToken;

	public VerifyOemLicenseTokenRequest() {
	}

	public VerifyOemLicenseTokenRequest(OEMLicenseToken oemLicenseToken) {
		this.oemLicenseToken = oemLicenseToken;
	}

	public OEMLicenseToken getOemLicenseToken() {
		return oemLicenseToken;
	}

	public void setOemLicenseToken(OEMLicenseToken oemLicenseToken) {
		this.oemLicenseToken = oemLicenseToken;
	}

}

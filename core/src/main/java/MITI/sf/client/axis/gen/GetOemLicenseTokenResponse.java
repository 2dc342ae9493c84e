package MITI.sf.client.axis.gen;

/**
 * The OEM license token of a caller.
 */
public class GetOemLicenseTokenResponse {

	private OEMLicenseToken oemLicenseToken;

	public OEMLicenseToken getOemLicenseToken() {
		return oemLicenseToken;
	}

	public void setOemLicenseToken(OEMLicenseToken oemLicenseToken) {
		this.oemLicenseToken = oemLicenseToken;
	}

}

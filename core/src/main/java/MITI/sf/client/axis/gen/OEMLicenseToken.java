package MITI.sf.client.axis.gen;

/**
 * The OEM license token a client sends with its calls: the OEM partner token and the temporary
 * license token it was given with it.
 */
public class OEMLicenseToken {

	private String oemPartnerToken;
	private String temporaryLicenseToken;

	public OEMLicenseToken(String oemPartnerToken, String temporaryLicenseToken) {
		this.oemPartnerToken = oemPartnerToken;
		this.temporaryLicenseToken = temporaryLicenseToken;
	}

	public String getOemPartnerToken() {
		return oemPartnerToken;
	}

	public String getTemporaryLicenseToken() {
		return temporaryLicenseToken;
	}
}

package MITI.sf.client.axis.gen;

/**
 * The challenge of an OEM license token.
 */
public class GetOemLicenseTokenChallengeResponse {

	private String challenge;

	public String getChallenge() {
		return challenge;
	}

	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}

}

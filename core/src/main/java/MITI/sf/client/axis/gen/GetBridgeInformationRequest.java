/*
 * Asks for the description and parameters of one bridge, picked by identifier and direction, for a
 * user, in a language and country. The five-argument constructor fills every field at once, and
 * the setters change one field at a time.
 */
package MITI.sf.client.axis.gen;

/**
 * A request for the description and parameters of a bridge, in the language (and country)
 * of the user.
 */
public class GetBridgeInformationRequest {

	private String bridgeIdentifier;
	private DirectionType direction;
	private String userIdentity;
	private String language;
	private String country;

	public GetBridgeInformationRequest() {
	}

	/**
	 * Stores each argument as given; direction is a DirectionType, so its value can only be
	 * IMPORT, EXPORT or null.
	 */
	public GetBridgeInformationRequest(String bridgeIdentifier, DirectionType direction, String userIdentity, String language, String country) {
		this.bridgeIdentifier = bridgeIdentifier;
		this.direction = direction;
		this.userIdentity = userIdentity;
		this.language = language;
		this.country = country;
	}

	public String getBridgeIdentifier() {
		return bridgeIdentifier;
	}

	public void setBridgeIdentifier(String bridgeIdentifier) {
		this.bridgeIdentifier = bridgeIdentifier;
	}

	public DirectionType getDirection() {
		return direction;
	}

	public void setDirection(DirectionType direction) {
		this.direction = direction;
	}

	public String getUserIdentity() {
		return userIdentity;
	}

	public void setUserIdentity(String userIdentity) {
		this.userIdentity = userIdentity;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

}

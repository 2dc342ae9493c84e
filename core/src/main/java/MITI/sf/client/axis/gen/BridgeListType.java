/*
 * Asks for the bridges of one direction, for a user and in a language, limited to enabled ones
 * when asked. Each field is set through the constructor or the setters and read back as is.
 */
package MITI.sf.client.axis.gen;

/**
 * A request for the bridges of a direction.
 */
public class BridgeListType {

	private DirectionType direction;
	/**
	 * A Boolean, so it may be null, unlike a primitive flag; code reading it must allow for that.
	 */
	private Boolean enabledOnly;
	private String userIdentity;
	private String language;

	public BridgeListType() {
	}

	public BridgeListType(DirectionType direction, Boolean enabledOnly, String userIdentity, String language) {
		this.direction = direction;
		this.enabledOnly = enabledOnly;
		this.userIdentity = userIdentity;
		this.language = language;
	}

	public DirectionType getDirection() {
		return direction;
	}

	public void setDirection(DirectionType direction) {
		this.direction = direction;
	}

	public Boolean getEnabledOnly() {
		return enabledOnly;
	}

	public void setEnabledOnly(Boolean enabledOnly) {
		this.enabledOnly = enabledOnly;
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

}

/*
 * Pairs a user id with that user's Preferences element for a save; both fields stay null after the
 * no-argument constructor until the setters fill them.
 */
package MITI.sf.client.axis.gen;

/**
 * A request to save the preferences of a user (a Preferences element).
 */
public class SaveUserPreferencesRequest {

	private String userId;
	private org.w3c.dom.Element preferences;

	public SaveUserPreferencesRequest() {
	}

	public SaveUserPreferencesRequest(String userId, org.w3c.dom.Element preferences) {
		this.userId = userId;
		this.preferences = preferences;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public org.w3c.dom.Element getPreferences() {
		return preferences;
	}

	public void setPreferences(org.w3c.dom.Element preferences) {
		this.preferences = preferences;
	}

}

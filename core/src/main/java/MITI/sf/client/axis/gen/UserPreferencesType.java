package MITI.sf.client.axis.gen;

/**
 * The preferences of a user: their Preferences element, null when none are saved.
 */
public class UserPreferencesType {

	private org.w3c.dom.Element preferences;

	public org.w3c.dom.Element getPreferences() {
		return preferences;
	}

	public void setPreferences(org.w3c.dom.Element preferences) {
		this.preferences = preferences;
	}

}

/*
 * Holds the server's version and build date as text; both are null until set.
 */
package MITI.server.services.authentication;

/**
 * The version and build date of the server.
 */
public class Version {
	private String version;
	private String buildDate;

	public Version() {
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getBuildDate() {
		return buildDate;
	}

	public void setBuildDate(String buildDate) {
		this.buildDate = buildDate;
	}

	@Override
	public String toString() {
		// A null field prints as "null", so an unset instance gives "null (null)", and "10.1" with
		// "B" gives "10.1 (B)".
		return version + " (" + buildDate + ")";
	}
}

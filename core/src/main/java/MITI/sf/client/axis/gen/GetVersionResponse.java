package MITI.sf.client.axis.gen;

/**
 * The version and build date of the bridge agent.
 */
public class GetVersionResponse {

	private String version;
	private String buildDate;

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

}

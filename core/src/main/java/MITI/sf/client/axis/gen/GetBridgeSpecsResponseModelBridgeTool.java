/*
 * Names the tool a bridge connects to, with its earlier name, its supported versions and a web
 * reference. All four are free-text strings that stay null until set.
 */
package MITI.sf.client.axis.gen;

/**
 * The tool of a bridge.
 */
public class GetBridgeSpecsResponseModelBridgeTool {

	private String name;
	private String previousName;
	/**
	 * A single string, not a list, so how several versions are separated is left to its text.
	 */
	private String versions;
	private String web;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPreviousName() {
		return previousName;
	}

	public void setPreviousName(String previousName) {
		this.previousName = previousName;
	}

	public String getVersions() {
		return versions;
	}

	public void setVersions(String versions) {
		this.versions = versions;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

}

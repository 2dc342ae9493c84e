package MITI.sf.client.axis.gen;

/**
 * The configuration directory of the bridge agent.
 */
public class GetConfigurationDirectoryResponse {

	private String confDirPath;

	public String getConfDirPath() {
		return confDirPath;
	}

	public void setConfDirPath(String confDirPath) {
		this.confDirPath = confDirPath;
	}

}

package MITI.server.services.common;

/**
 * The machine the server runs on, as a licence request names it.
 */
public class HostInfo {
	private String hostName;
	private String hostId;
	private String macAddress;

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getHostId() {
		return hostId;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
}

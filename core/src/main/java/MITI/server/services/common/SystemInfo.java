/*
 * Holds four independent text properties of the server, each written and read only through its own
 * setter and getter, with no checks, defaults or derived values, so each stays null until its
 * setter is called.
 */
package MITI.server.services.common;

/**
 * The hardware, operating system, encoding and Java of the server.
 */
public class SystemInfo {
	private String hardware;
	private String software;
	private String encoding;
	private String java;

	public String getHardware() {
		return hardware;
	}

	public void setHardware(String hardware) {
		this.hardware = hardware;
	}

	public String getSoftware() {
		return software;
	}

	public void setSoftware(String software) {
		this.software = software;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getJava() {
		return java;
	}

	public void setJava(String java) {
		this.java = java;
	}
}

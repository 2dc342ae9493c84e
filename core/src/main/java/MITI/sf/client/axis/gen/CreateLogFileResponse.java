package MITI.sf.client.axis.gen;

/**
 * A new log file, told by its handle.
 */
public class CreateLogFileResponse {

	private String logFileHandle;

	public String getLogFileHandle() {
		return logFileHandle;
	}

	public void setLogFileHandle(String logFileHandle) {
		this.logFileHandle = logFileHandle;
	}

}

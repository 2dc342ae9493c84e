/*
 * Names the log file to delete by its handle, the same kind of handle that CreateLogFileResponse
 * carries.
 */
package MITI.sf.client.axis.gen;

/**
 * A request to delete a log file.
 */
public class DeleteLogFileRequest {

	private String logFileHandle;

	public DeleteLogFileRequest() {
	}

	public DeleteLogFileRequest(String logFileHandle) {
		this.logFileHandle = logFileHandle;
	}

	public String getLogFileHandle() {
		return logFileHandle;
	}

	public void setLogFileHandle(String logFileHandle) {
		this.logFileHandle = logFileHandle;
	}

}

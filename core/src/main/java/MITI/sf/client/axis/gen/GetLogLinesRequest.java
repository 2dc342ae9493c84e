/*
 * Asks the log service for a batch of lines. The handle names the log file, position marks where
 * reading resumes, maxCount caps the batch and logLevel filters by severity. The four-argument
 * constructor fills every field. The empty one leaves the handle null and the numbers zero.
 */
package MITI.sf.client.axis.gen;

/**
 * A request for the lines of a log file up to a level that follow a position.
 */
public class GetLogLinesRequest {

	private String logFileHandle;
	private long position;
	private int maxCount;
	private int logLevel;

	public GetLogLinesRequest() {
	}

	public GetLogLinesRequest(String logFileHandle, long position, int maxCount, int logLevel) {
		this.logFileHandle = logFileHandle;
		this.position = position;
		this.maxCount = maxCount;
		this.logLevel = logLevel;
	}

	public String getLogFileHandle() {
		return logFileHandle;
	}

	public void setLogFileHandle(String logFileHandle) {
		this.logFileHandle = logFileHandle;
	}

	public long getPosition() {
		return position;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public int getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

}

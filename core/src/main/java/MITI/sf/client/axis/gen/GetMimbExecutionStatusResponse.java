package MITI.sf.client.axis.gen;

/**
 * The status of a process and the lines its log got since the last status.
 */
public class GetMimbExecutionStatusResponse {

	private String mimbProcessId;
	private MimbExecutionStatusType status;
	private LogType log;

	public String getMimbProcessId() {
		return mimbProcessId;
	}

	public void setMimbProcessId(String mimbProcessId) {
		this.mimbProcessId = mimbProcessId;
	}

	public MimbExecutionStatusType getStatus() {
		return status;
	}

	public void setStatus(MimbExecutionStatusType status) {
		this.status = status;
	}

	public LogType getLog() {
		return log;
	}

	public void setLog(LogType log) {
		this.log = log;
	}

}

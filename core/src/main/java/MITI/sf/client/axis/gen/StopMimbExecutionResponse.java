package MITI.sf.client.axis.gen;

/**
 * The status of a process that was told to stop.
 */
public class StopMimbExecutionResponse {

	private String mimbProcessId;
	private MimbExecutionStatusType status;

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

}

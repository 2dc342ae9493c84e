package MITI.sf.client.axis.gen;

/**
 * A request to stop the run of a process.
 */
public class StopMimbExecutionRequest {

	private String mimbProcessId;

	public StopMimbExecutionRequest() {
	}

	public StopMimbExecutionRequest(String mimbProcessId) {
		this.mimbProcessId = mimbProcessId;
	}

	public String getMimbProcessId() {
		return mimbProcessId;
	}

	public void setMimbProcessId(String mimbProcessId) {
		this.mimbProcessId = mimbProcessId;
	}

}

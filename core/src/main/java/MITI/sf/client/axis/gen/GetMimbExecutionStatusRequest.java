package MITI.sf.client.axis.gen;

/**
 * A request for the status of a process and the lines its log got since the last one.
 */
public class GetMimbExecutionStatusRequest {

	private String mimbProcessId;

	public GetMimbExecutionStatusRequest() {
	}

	public GetMimbExecutionStatusRequest(String mimbProcessId) {
		this.mimbProcessId = mimbProcessId;
	}

	public String getMimbProcessId() {
		return mimbProcessId;
	}

	public void setMimbProcessId(String mimbProcessId) {
		this.mimbProcessId = mimbProcessId;
	}

}

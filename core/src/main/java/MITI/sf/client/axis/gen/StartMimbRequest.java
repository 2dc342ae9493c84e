package MITI.sf.client.axis.gen;

/**
 * A bridge run to start as a process (the next run of the given process, else a new one).
 */
public class StartMimbRequest {

	private RunMimbType runMimb;
	private String mimbProcessId;

	public StartMimbRequest() {
	}

	public StartMimbRequest(RunMimbType runMimb, String mimbProcessId) {
		this.runMimb = runMimb;
		this.mimbProcessId = mimbProcessId;
	}

	public RunMimbType getRunMimb() {
		return runMimb;
	}

	public void setRunMimb(RunMimbType runMimb) {
		this.runMimb = runMimb;
	}

	public String getMimbProcessId() {
		return mimbProcessId;
	}

	public void setMimbProcessId(String mimbProcessId) {
		this.mimbProcessId = mimbProcessId;
	}

}

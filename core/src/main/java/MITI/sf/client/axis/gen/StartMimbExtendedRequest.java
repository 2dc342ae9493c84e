package MITI.sf.client.axis.gen;

/**
 * A subset run to start as a process (the next run of the given process, else a new one).
 */
public class StartMimbExtendedRequest {

	private RunMimbExtendedRequest runMimbExtended;
	private String mimbProcessId;

	public StartMimbExtendedRequest() {
	}

	public StartMimbExtendedRequest(RunMimbExtendedRequest runMimbExtended, String mimbProcessId) {
		this.runMimbExtended = runMimbExtended;
		this.mimbProcessId = mimbProcessId;
	}

	public RunMimbExtendedRequest getRunMimbExtended() {
		return runMimbExtended;
	}

	public void setRunMimbExtended(RunMimbExtendedRequest runMimbExtended) {
		this.runMimbExtended = runMimbExtended;
	}

	public String getMimbProcessId() {
		return mimbProcessId;
	}

	public void setMimbProcessId(String mimbProcessId) {
		this.mimbProcessId = mimbProcessId;
	}

}

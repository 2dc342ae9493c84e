package MITI.sf.client.axis.gen;

/**
 * The process a run was started as.
 */
public class StartMimbResponse {

	private String mimbProcessId;

	public String getMimbProcessId() {
		return mimbProcessId;
	}

	public void setMimbProcessId(String mimbProcessId) {
		this.mimbProcessId = mimbProcessId;
	}

}

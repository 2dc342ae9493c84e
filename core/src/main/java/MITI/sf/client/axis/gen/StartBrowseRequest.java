package MITI.sf.client.axis.gen;

/**
 * A browse to start as a process (the next run of the given process, else a new one).
 */
public class StartBrowseRequest {

	private BrowseType browse;
	private String mimbProcessId;

	public StartBrowseRequest() {
	}

	public StartBrowseRequest(BrowseType browse, String mimbProcessId) {
		this.browse = browse;
		this.mimbProcessId = mimbProcessId;
	}

	public BrowseType getBrowse() {
		return browse;
	}

	public void setBrowse(BrowseType browse) {
		this.browse = browse;
	}

	public String getMimbProcessId() {
		return mimbProcessId;
	}

	public void setMimbProcessId(String mimbProcessId) {
		this.mimbProcessId = mimbProcessId;
	}

}

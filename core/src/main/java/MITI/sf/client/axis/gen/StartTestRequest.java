package MITI.sf.client.axis.gen;

/**
 * A bridge test to start as a process (the next run of the given process, else a new one).
 */
public class StartTestRequest {

	private TestType test;
	private String mimbProcessId;

	public StartTestRequest() {
	}

	public StartTestRequest(TestType test, String mimbProcessId) {
		this.test = test;
		this.mimbProcessId = mimbProcessId;
	}

	public TestType getTest() {
		return test;
	}

	public void setTest(TestType test) {
		this.test = test;
	}

	public String getMimbProcessId() {
		return mimbProcessId;
	}

	public void setMimbProcessId(String mimbProcessId) {
		this.mimbProcessId = mimbProcessId;
	}

}

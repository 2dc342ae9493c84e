package MITI.server.services.integrationserver;

/**
 * Whether the data of imported models is profiled, how many rows are profiled and how many
 * sample rows are kept.
 */
public class DataProfilingParameters {
	private final boolean enabled;
	private final int profilingRowCount;
	private final int sampleRowCount;

	public DataProfilingParameters(boolean enabled, int profilingRowCount, int sampleRowCount) {
		this.enabled = enabled;
		this.profilingRowCount = profilingRowCount;
		this.sampleRowCount = sampleRowCount;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getProfilingRowCount() {
		return profilingRowCount;
	}

	public int getSampleRowCount() {
		return sampleRowCount;
	}
}

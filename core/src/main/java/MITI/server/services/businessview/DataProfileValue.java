package MITI.server.services.businessview;

/**
 * A value found in profiled data and how often it was found.
 */
public class DataProfileValue {
	private String value;
	private long count;

	public DataProfileValue(String value, long count) {
		this.value = value;
		this.count = count;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}
}

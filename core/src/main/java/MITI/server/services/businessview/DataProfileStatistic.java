package MITI.server.services.businessview;

/**
 * A statistic of profiled data, as a name and its value, a text or a number ("Row count", "1200").
 */
public class DataProfileStatistic {
	private String name;
	private Object value;

	public DataProfileStatistic(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}

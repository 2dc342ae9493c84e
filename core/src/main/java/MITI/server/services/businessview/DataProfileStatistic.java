package MITI.server.services.businessview;

/**
 * A statistic of profiled data, as a name and a value text ("Row count", "1200").
 */
public class DataProfileStatistic {
	private String name;
	private String value;

	public DataProfileStatistic(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

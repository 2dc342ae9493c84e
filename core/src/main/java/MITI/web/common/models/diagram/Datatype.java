package MITI.web.common.models.diagram;

/**
 * A data type a diagram's model offers, with the name of its logical kind.
 */
public class Datatype {
	private String name;
	private String logicalType;

	public Datatype(String name, String logicalType) {
		this.name = name;
		this.logicalType = logicalType;
	}

	public String getName() {
		return name;
	}

	public String getLogicalType() {
		return logicalType;
	}
}

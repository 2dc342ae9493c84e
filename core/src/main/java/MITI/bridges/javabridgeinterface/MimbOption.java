package MITI.bridges.javabridgeinterface;

/**
 * One option of a MIMB call: the parameter id and its value.
 */
public class MimbOption {
	private final String id;
	private String value;

	public MimbOption(String id, String value) {
		this.id = id;
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

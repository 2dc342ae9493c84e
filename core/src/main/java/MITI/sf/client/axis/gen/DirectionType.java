package MITI.sf.client.axis.gen;

/**
 * The direction of a bridge: import or export.
 */
public enum DirectionType {
	IMPORT("IMPORT"),
	EXPORT("EXPORT");

	private final String value;

	private DirectionType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/** The value of the text; an unknown text is refused. */
	public static DirectionType fromValue(String value) {
		for (DirectionType v : values()) {
			if (v.value.equals(value))
				return v;
		}
		throw new IllegalArgumentException(value);
	}

	@Override
	public String toString() {
		return value;
	}
}

package MITI.sf.client.axis.gen;

/**
 * The direction of a bridge: import or export. Each value is a single instance, so values compare by identity.
 */
public class DirectionType {

	public static final DirectionType IMPORT = new DirectionType("IMPORT");
	public static final DirectionType EXPORT = new DirectionType("EXPORT");

	private static final DirectionType[] VALUES = { IMPORT, EXPORT };

	private final String value;

	private DirectionType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/** The value of the text; an unknown text is refused. */
	public static DirectionType fromValue(String value) {
		for (DirectionType v : VALUES) {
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

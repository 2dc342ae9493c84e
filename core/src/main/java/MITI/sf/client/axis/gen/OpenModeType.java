package MITI.sf.client.axis.gen;

/**
 * How a bridge opens the file or directory of a parameter; DEFAULT follows the direction of the bridge. Each value is a single instance, so values compare by identity.
 */
public class OpenModeType {

	public static final OpenModeType DEFAULT = new OpenModeType("DEFAULT");
	public static final OpenModeType READ = new OpenModeType("READ");
	public static final OpenModeType WRITE = new OpenModeType("WRITE");
	public static final OpenModeType READWRITE = new OpenModeType("READWRITE");

	private static final OpenModeType[] VALUES = { DEFAULT, READ, WRITE, READWRITE };

	private final String value;

	private OpenModeType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/** The value of the text; an unknown text is refused. */
	public static OpenModeType fromValue(String value) {
		for (OpenModeType v : VALUES) {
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

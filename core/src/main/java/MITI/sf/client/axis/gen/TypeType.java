package MITI.sf.client.axis.gen;

/**
 * The type of a bridge parameter. Each value is a single instance, so values compare by identity.
 */
public class TypeType {

	public static final TypeType STRING = new TypeType("STRING");
	public static final TypeType ENUMERATED = new TypeType("ENUMERATED");
	public static final TypeType BOOLEAN = new TypeType("BOOLEAN");
	public static final TypeType NUMERIC = new TypeType("NUMERIC");
	public static final TypeType PASSWORD = new TypeType("PASSWORD");
	public static final TypeType FILE = new TypeType("FILE");
	public static final TypeType DIRECTORY = new TypeType("DIRECTORY");
	public static final TypeType DATE = new TypeType("DATE");
	public static final TypeType REPOSITORY_MODEL = new TypeType("REPOSITORY_MODEL");
	public static final TypeType REPOSITORY_SUBSET = new TypeType("REPOSITORY_SUBSET");

	private static final TypeType[] VALUES = { STRING, ENUMERATED, BOOLEAN, NUMERIC, PASSWORD, FILE, DIRECTORY, DATE, REPOSITORY_MODEL, REPOSITORY_SUBSET };

	private final String value;

	private TypeType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/** The value of the text; an unknown text is refused. */
	public static TypeType fromValue(String value) {
		for (TypeType v : VALUES) {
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

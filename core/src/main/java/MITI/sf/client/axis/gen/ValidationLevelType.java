package MITI.sf.client.axis.gen;

/**
 * How far a bridge run validates the model it imported. Each value is a single instance, so values compare by identity.
 */
public class ValidationLevelType {

	public static final ValidationLevelType NONE = new ValidationLevelType("NONE");
	public static final ValidationLevelType BASIC = new ValidationLevelType("BASIC");
	public static final ValidationLevelType ADVANCED = new ValidationLevelType("ADVANCED");

	private static final ValidationLevelType[] VALUES = { NONE, BASIC, ADVANCED };

	private final String value;

	private ValidationLevelType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/** The value of the text; an unknown text is refused. */
	public static ValidationLevelType fromValue(String value) {
		for (ValidationLevelType v : VALUES) {
			if (v.value.equals(value))
				return v;
		}
		throw new IllegalArgumentException(value);
	}

	/** The value of the text. */
	public static ValidationLevelType fromString(String value) {
		return fromValue(value);
	}

	@Override
	public String toString() {
		return value;
	}
}

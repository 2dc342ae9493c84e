package MITI.sf.client.axis.gen;

/**
 * Which metamodel elements a metamodel mapping lists: those both bridges map (INNER), all, or all of one side. Each value is a single instance, so values compare by identity.
 */
public class MappingTypeType {

	public static final MappingTypeType INNER = new MappingTypeType("INNER");
	public static final MappingTypeType FULL_OUTER = new MappingTypeType("FULL_OUTER");
	public static final MappingTypeType OUTER_IMPORT = new MappingTypeType("OUTER_IMPORT");
	public static final MappingTypeType OUTER_EXPORT = new MappingTypeType("OUTER_EXPORT");

	private static final MappingTypeType[] VALUES = { INNER, FULL_OUTER, OUTER_IMPORT, OUTER_EXPORT };

	private final String value;

	private MappingTypeType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/** The value of the text; an unknown text is refused. */
	public static MappingTypeType fromValue(String value) {
		for (MappingTypeType v : VALUES) {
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

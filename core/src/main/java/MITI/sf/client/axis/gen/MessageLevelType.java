package MITI.sf.client.axis.gen;

/**
 * The level of a log message. Each value is a single instance, so values compare by identity.
 */
public class MessageLevelType {

	public static final MessageLevelType FATAL = new MessageLevelType("FATAL");
	public static final MessageLevelType ERROR = new MessageLevelType("ERROR");
	public static final MessageLevelType WARNING = new MessageLevelType("WARNING");
	public static final MessageLevelType STATUS = new MessageLevelType("STATUS");
	public static final MessageLevelType INFO = new MessageLevelType("INFO");
	public static final MessageLevelType DEBUG = new MessageLevelType("DEBUG");

	private static final MessageLevelType[] VALUES = { FATAL, ERROR, WARNING, STATUS, INFO, DEBUG };

	private final String value;

	private MessageLevelType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/** The value of the text; an unknown text is refused. */
	public static MessageLevelType fromValue(String value) {
		for (MessageLevelType v : VALUES) {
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

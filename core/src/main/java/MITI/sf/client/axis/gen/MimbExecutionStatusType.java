package MITI.sf.client.axis.gen;

/**
 * The status of a process of the bridge agent. Each value is a single instance, so values compare by identity.
 */
public class MimbExecutionStatusType {

	public static final MimbExecutionStatusType RUNNING = new MimbExecutionStatusType("RUNNING");
	public static final MimbExecutionStatusType SUCCESSFUL = new MimbExecutionStatusType("SUCCESSFUL");
	public static final MimbExecutionStatusType FAILED = new MimbExecutionStatusType("FAILED");
	public static final MimbExecutionStatusType STOPPED = new MimbExecutionStatusType("STOPPED");

	private static final MimbExecutionStatusType[] VALUES = { RUNNING, SUCCESSFUL, FAILED, STOPPED };

	private final String value;

	private MimbExecutionStatusType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/** The value of the text; an unknown text is refused. */
	public static MimbExecutionStatusType fromValue(String value) {
		for (MimbExecutionStatusType v : VALUES) {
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

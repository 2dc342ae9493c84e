package MITI.mimb.executable.oem;

/**
 * The OEM caller a bridge process runs for, as its environment names it (MITI_OEM_CALLER_ID, set
 * by the process that starts the bridges).
 */
public class OEM {
	private final String callerId;

	private OEM(String callerId) {
		this.callerId = callerId;
	}

	/** The caller of this process's environment; an empty id when none is set. */
	public static OEM getEnvOemCode() {
		String id = System.getenv("MITI_OEM_CALLER_ID");
		return new OEM(id == null ? "" : id);
	}

	public String getCallerId() {
		return callerId;
	}
}

package MITI.util.text;

/**
 * A possible cause of a message, with the action that remedies it.
 */
public class PossibleCause {
	private final String number;
	private final String cause;
	private final String action;

	public PossibleCause(String number, String cause, String action) {
		this.number = number;
		this.cause = cause;
		this.action = action;
	}

	public String getNumber() {
		return number;
	}

	public String getCause() {
		return cause;
	}

	public String getAction() {
		return action;
	}
}

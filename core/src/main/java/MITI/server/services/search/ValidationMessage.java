package MITI.server.services.search;

/**
 * A message about a search text or query, at a message level. Messages sort by level, the most
 * severe first, then by text.
 */
public class ValidationMessage implements Comparable<ValidationMessage> {
	private int level;
	private String message;

	public ValidationMessage(int level, String message) {
		this.level = level;
		this.message = message;
	}

	public int getLevel() {
		return level;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public int compareTo(ValidationMessage o) {
		int c = Integer.compare(level, o.level);
		if (c != 0)
			return c;
		return message == null ? (o.message == null ? 0 : -1) : (o.message == null ? 1 : message.compareTo(o.message));
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof ValidationMessage) && compareTo((ValidationMessage) o) == 0;
	}

	@Override
	public int hashCode() {
		return 31 * level + (message == null ? 0 : message.hashCode());
	}

	@Override
	public String toString() {
		return message;
	}
}

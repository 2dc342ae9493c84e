package MITI.server.services.glossary;

/**
 * How many terms a steward (user or group) has that changed.
 */
public class StewardshipStatistics {
	private final int userId;
	private final int terms;

	public StewardshipStatistics(int userId, int terms) {
		this.userId = userId;
		this.terms = terms;
	}

	public int getUserId() {
		return userId;
	}

	public int getTerms() {
		return terms;
	}
}

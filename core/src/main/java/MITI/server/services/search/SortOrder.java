package MITI.server.services.search;

/**
 * How search results are sorted; its text is the MQL order-by clause.
 */
public enum SortOrder {
	NONE(""), NAME_ASC("[Name] ASC"), NAME_DESC("[Name] DESC"), RELEVANCE("RELEVANCE");

	private final String text;

	SortOrder(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}

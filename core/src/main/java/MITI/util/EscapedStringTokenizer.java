package MITI.util;

/**
 * Splits a text at a separator character that is not preceded by the escape character; the
 * escape character makes the character after it plain and is dropped. "/a/b\/c" with '/' and '\'
 * gives "", "a" and "b/c".
 */
public class EscapedStringTokenizer {
	private final String text;
	private final char separator;
	private final char escape;
	private int position = 0;

	public EscapedStringTokenizer(String text, char separator, char escape) {
		this.text = text;
		this.separator = separator;
		this.escape = escape;
	}

	/**
	 * The next token; null when there are no more.
	 */
	public String getNextToken() {
		if (text == null || position > text.length())
			return null;
		StringBuilder sb = new StringBuilder();
		while (position < text.length()) {
			char c = text.charAt(position++);
			if (c == escape && position < text.length()) {
				sb.append(text.charAt(position++));
			}
			else if (c == separator) {
				return sb.toString();
			}
			else {
				sb.append(c);
			}
		}
		position++;
		return sb.toString();
	}

	/**
	 * The remaining tokens.
	 */
	public String[] getAllTokens() {
		java.util.List<String> tokens = new java.util.ArrayList<String>();
		String token;
		while ((token = getNextToken()) != null)
			tokens.add(token);
		return tokens.toArray(new String[tokens.size()]);
	}

	/**
	 * The text with the escape character put before each separator and each escape character.
	 */
	public static String escapeChar(String text, char separator, char escape) {
		if (text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length() + 8);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == separator || c == escape)
				sb.append(escape);
			sb.append(c);
		}
		return sb.toString();
	}
}

/*
 * Fills the literal's current text, localized once loaded, by replacing each {name} placeholder
 * with the value at that parameter's position. A null parameter array is stored as empty, so fill
 * can index it.
 */
package MITI.util.text;

/**
 * A text with placeholders {name}, one for each of its parameters, filled in order by the values
 * given to createParameterizedText.
 */
public class ParameterizedTextLiteral extends TextLiteral {
	private final TextLiteralParameter[] parameters;

	public ParameterizedTextLiteral(String id, String code, String defaultText, TextLiteralParameter[] parameters) {
		super(id, code, defaultText);
		this.parameters = parameters == null ? new TextLiteralParameter[0] : parameters;
	}

	public TextLiteralParameter[] getParameters() {
		return parameters;
	}

	protected String createParameterizedText(String... values) {
		return fill(getText(), values);
	}

	String fill(String text, String[] values) {
		if (values == null || values.length == 0) {
			return text;
		}
		StringBuilder result = new StringBuilder(text);
		for (int i = 0; i < values.length; i++) {
			String name = i < parameters.length ? parameters[i].getName() : Integer.toString(i);
			String placeholder = "{" + name + "}";
			String value = String.valueOf(values[i]);
			// Each search resumes after the inserted value, so a value is not rescanned: "{a}-{a}"
			// with a = "{a}!" gives "{a}!-{a}!". A null value is inserted as "null".
			for (int at = result.indexOf(placeholder); at >= 0; at = result.indexOf(placeholder, at + value.length())) {
				result.replace(at, at + placeholder.length(), value);
			}
		}
		return result.toString();
	}
}

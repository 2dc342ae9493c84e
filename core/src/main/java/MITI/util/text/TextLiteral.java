package MITI.util.text;

/**
 * A text of the program: its id (the name it is looked up by), its key (the constant's name) and
 * its text, English by default and replaced by the localized text when one is loaded.
 */
public class TextLiteral {
	private final String id;
	private final String code;
	private final String defaultText;
	private String text;

	public TextLiteral(String id, String code, String defaultText) {
		this.id = id;
		this.code = code;
		this.defaultText = defaultText == null ? "" : defaultText;
		this.text = this.defaultText;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getDefaultText() {
		return defaultText;
	}

	public String getText() {
		return text;
	}

	void setLocalizedText(String localizedText) {
		this.text = localizedText;
	}

	@Override
	public String toString() {
		return getText();
	}
}

package MITI.util.text;

/**
 * One parameter of a parameterized text: its name is the placeholder it fills ({name}).
 */
public class TextLiteralParameter {
	private final String name;
	private final String type;
	private final String description;

	public TextLiteralParameter(String name, String type, String description) {
		this.name = name;
		this.type = type;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}
}

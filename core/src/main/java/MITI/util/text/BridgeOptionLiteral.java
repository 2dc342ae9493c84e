package MITI.util.text;

/**
 * A bridge option: its display name (the text), description, type editor, short description
 * (tool tip), its list of values for an enumerated option, and its default value.
 */
public class BridgeOptionLiteral extends TextLiteral {
	private final String description;
	private final String typeEditor;
	private final String shortDescription;
	private final BridgeOptionEnumerationLiteral listOfValues;
	private final TextLiteral defaultValue;

	public BridgeOptionLiteral(String id, String code, String displayName, String description, String typeEditor,
			String shortDescription, BridgeOptionEnumerationLiteral listOfValues, TextLiteral defaultValue) {
		super(id, code, displayName);
		this.description = description;
		this.typeEditor = typeEditor;
		this.shortDescription = shortDescription;
		this.listOfValues = listOfValues;
		this.defaultValue = defaultValue;
	}

	public String getDisplayName() {
		return getText();
	}

	/** The id under which the option's value is given to a bridge (the same in every language). */
	public String getParameterId() {
		return description;
	}

	public String getDescription() {
		return description;
	}

	public String getTypeEditor() {
		return typeEditor;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public BridgeOptionEnumerationLiteral getListOfValues() {
		return listOfValues;
	}

	public TextLiteral getDefaultValue() {
		return defaultValue;
	}
}

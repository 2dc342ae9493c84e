package MITI.util.text;

/**
 * The list of values a bridge option may take, in the order that fixes their indices.
 */
public class BridgeOptionEnumerationLiteral extends TextLiteral {
	private final TextLiteral[] items;

	public BridgeOptionEnumerationLiteral(String id, String code, String defaultText, TextLiteral[] items) {
		super(id, code, defaultText);
		this.items = items == null ? new TextLiteral[0] : items;
	}

	public TextLiteral[] getItems() {
		return items;
	}
}

package MITI.sf.client.axis.gen;

/**
 * A value offered for a bridge parameter: its identifier and display text.
 */
public class GetBridgeInformationResponseBridgeParameterPossibleValue {

	private String identifier;
	private String _value;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String get_value() {
		return _value;
	}

	public void set_value(String _value) {
		this._value = _value;
	}

}

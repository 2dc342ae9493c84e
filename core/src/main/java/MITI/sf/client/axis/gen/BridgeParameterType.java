package MITI.sf.client.axis.gen;

/**
 * The value given to a bridge parameter, with the text the client gave for it (such as the
 * name of a local file whose copy the value names).
 */
public class BridgeParameterType {

	private String bridgeParameterIdentifier;
	private String clientSpecifiedText;
	private String _value;

	public String getBridgeParameterIdentifier() {
		return bridgeParameterIdentifier;
	}

	public void setBridgeParameterIdentifier(String bridgeParameterIdentifier) {
		this.bridgeParameterIdentifier = bridgeParameterIdentifier;
	}

	public String getClientSpecifiedText() {
		return clientSpecifiedText;
	}

	public void setClientSpecifiedText(String clientSpecifiedText) {
		this.clientSpecifiedText = clientSpecifiedText;
	}

	public String get_value() {
		return _value;
	}

	public void set_value(String _value) {
		this._value = _value;
	}

}

/*
 * Wraps one value of a bridge parameter, used for both the default value and the historical values
 * of a bridge parameter.
 */
package MITI.sf.client.axis.gen;

/**
 * A value of a bridge parameter.
 */
public class BridgeParameterValue {

	private String _value;

	public BridgeParameterValue() {
	}

	public BridgeParameterValue(String _value) {
		this._value = _value;
	}

	public String get_value() {
		return _value;
	}

	public void set_value(String _value) {
		this._value = _value;
	}

}

/*
 * Describes one bridge of a run: which bridge, its display name, a nullable flag to leave its log
 * out, and its parameter values, each a BridgeParameterType pairing an identifier with a value and
 * the client's text.
 */
package MITI.sf.client.axis.gen;

/**
 * A bridge of a run: its id, display name, whether its log is left out, and its parameter
 * values.
 */
public class BridgeRunConfigurationType {

	private String bridgeIdentifier;
	private String bridgeDisplayName;
	private Boolean disableLog;
	/**
	 * Starts as an empty array, so a configuration with no parameters yields none rather than
	 * null.
	 */
	private BridgeParameterType[] bridgeParameter = new BridgeParameterType[0];

	public String getBridgeIdentifier() {
		return bridgeIdentifier;
	}

	public void setBridgeIdentifier(String bridgeIdentifier) {
		this.bridgeIdentifier = bridgeIdentifier;
	}

	public String getBridgeDisplayName() {
		return bridgeDisplayName;
	}

	public void setBridgeDisplayName(String bridgeDisplayName) {
		this.bridgeDisplayName = bridgeDisplayName;
	}

	public Boolean getDisableLog() {
		return disableLog;
	}

	public void setDisableLog(Boolean disableLog) {
		this.disableLog = disableLog;
	}

	public BridgeParameterType[] getBridgeParameter() {
		return bridgeParameter;
	}

	public void setBridgeParameter(BridgeParameterType[] bridgeParameter) {
		this.bridgeParameter = bridgeParameter;
	}

}

/*
 * Holds the settings of a bridge test as mutable fields. StartTestRequest wraps it to start the
 * test as a process, and the drivers fill its direction, bridge id and parameters from an option
 * map.
 */
package MITI.sf.client.axis.gen;

/**
 * A test of a bridge with its parameter values.
 */
public class TestType {

	private DirectionType direction;
	private String userIdentity;
	private String bridgeIdentifier;
	private Integer logLevel;
	/**
	 * Starts as an empty array, so it is null only if the setter is given null.
	 */
	private BridgeParameterType[] bridgeParameter = new BridgeParameterType[0];

	public DirectionType getDirection() {
		return direction;
	}

	public void setDirection(DirectionType direction) {
		this.direction = direction;
	}

	public String getUserIdentity() {
		return userIdentity;
	}

	public void setUserIdentity(String userIdentity) {
		this.userIdentity = userIdentity;
	}

	public String getBridgeIdentifier() {
		return bridgeIdentifier;
	}

	public void setBridgeIdentifier(String bridgeIdentifier) {
		this.bridgeIdentifier = bridgeIdentifier;
	}

	public Integer getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(Integer logLevel) {
		this.logLevel = logLevel;
	}

	public BridgeParameterType[] getBridgeParameter() {
		return bridgeParameter;
	}

	public void setBridgeParameter(BridgeParameterType[] bridgeParameter) {
		this.bridgeParameter = bridgeParameter;
	}

}

/*
 * Gathers what the agent needs to browse a bridge parameter: the bridge and its direction, the
 * user, the parameter to browse, the other parameter values, the file the browsed structure is
 * saved to, and a log level. There is no constructor beyond the default, so every field is set
 * through its setter.
 */
package MITI.sf.client.axis.gen;

/**
 * A browse of a bridge: the bridge and its parameter values, the parameter whose values are
 * browsed, and the file the structure browsed is saved to.
 */
public class BrowseType {

	private DirectionType direction;
	private String userIdentity;
	private String bridgeIdentifier;
	private String browseParameterIdentifier;
	private String file;
	/**
	 * An Integer rather than an int, so it may be left null.
	 */
	private Integer logLevel;
	/**
	 * Starts as an empty array, so a browse with no parameter values sends none rather than null.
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

	public String getBrowseParameterIdentifier() {
		return browseParameterIdentifier;
	}

	public void setBrowseParameterIdentifier(String browseParameterIdentifier) {
		this.browseParameterIdentifier = browseParameterIdentifier;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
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

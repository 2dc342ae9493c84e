/*
 * Holds the identifier and description of one bridge, with one
 * GetBridgeInformationResponseBridgeParameter for each of its parameters.
 */
package MITI.sf.client.axis.gen;

/**
 * The description and parameters of a bridge.
 */
public class GetBridgeInformationResponse {

	private String bridgeIdentifier;
	private String description;
	/**
	 * Starts as an empty array, so a bridge with no parameters reads as zero entries rather than
	 * null; a setter given null still stores null.
	 */
	private GetBridgeInformationResponseBridgeParameter[] bridgeParameter = new GetBridgeInformationResponseBridgeParameter[0];

	public String getBridgeIdentifier() {
		return bridgeIdentifier;
	}

	public void setBridgeIdentifier(String bridgeIdentifier) {
		this.bridgeIdentifier = bridgeIdentifier;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public GetBridgeInformationResponseBridgeParameter[] getBridgeParameter() {
		return bridgeParameter;
	}

	public void setBridgeParameter(GetBridgeInformationResponseBridgeParameter[] bridgeParameter) {
		this.bridgeParameter = bridgeParameter;
	}

}

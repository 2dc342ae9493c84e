package MITI.sf.client.axis.gen;

/**
 * A request for the specifications of the bridges: of all, or of those of the given id and
 * direction.
 */
public class GetBridgeSpecsRequest {

	private String bridgeIdentifier;
	private DirectionType direction;

	public GetBridgeSpecsRequest() {
	}

	public GetBridgeSpecsRequest(String bridgeIdentifier, DirectionType direction) {
		this.bridgeIdentifier = bridgeIdentifier;
		this.direction = direction;
	}

	public String getBridgeIdentifier() {
		return bridgeIdentifier;
	}

	public void setBridgeIdentifier(String bridgeIdentifier) {
		this.bridgeIdentifier = bridgeIdentifier;
	}

	public DirectionType getDirection() {
		return direction;
	}

	public void setDirection(DirectionType direction) {
		this.direction = direction;
	}

}

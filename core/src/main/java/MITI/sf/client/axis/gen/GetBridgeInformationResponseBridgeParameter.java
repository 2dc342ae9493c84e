/*
 * Describes one parameter of a bridge as the agent reports it: identifier, display name and
 * description, type, whether it is mandatory and transferable, open mode, a default value, earlier
 * values, values to choose from, and file extensions. The three arrays start empty, so a parameter
 * without them reads as zero entries rather than null.
 */
package MITI.sf.client.axis.gen;

/**
 * A parameter of a bridge.
 */
public class GetBridgeInformationResponseBridgeParameter {

	private String bridgeParameterIdentifier;
	private String displayName;
	private String description;
	private TypeType type;
	/**
	 * Primitive flags, so a parameter read without them being set reports false.
	 */
	private boolean mandatory;
	private boolean transferable;
	private OpenModeType openMode;
	/**
	 * Null when none is set; unlike the arrays, it has no empty starting value.
	 */
	private BridgeParameterValue defaultValue;
	private BridgeParameterValue[] historicalValue = new BridgeParameterValue[0];
	/**
	 * Each entry pairs an identifier with its display text.
	 */
	private GetBridgeInformationResponseBridgeParameterPossibleValue[] possibleValue = new GetBridgeInformationResponseBridgeParameterPossibleValue[0];
	private String[] fileExtension = new String[0];

	public String getBridgeParameterIdentifier() {
		return bridgeParameterIdentifier;
	}

	public void setBridgeParameterIdentifier(String bridgeParameterIdentifier) {
		this.bridgeParameterIdentifier = bridgeParameterIdentifier;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public TypeType getType() {
		return type;
	}

	public void setType(TypeType type) {
		this.type = type;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public boolean isTransferable() {
		return transferable;
	}

	public void setTransferable(boolean transferable) {
		this.transferable = transferable;
	}

	public OpenModeType getOpenMode() {
		return openMode;
	}

	public void setOpenMode(OpenModeType openMode) {
		this.openMode = openMode;
	}

	public BridgeParameterValue getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(BridgeParameterValue defaultValue) {
		this.defaultValue = defaultValue;
	}

	public BridgeParameterValue[] getHistoricalValue() {
		return historicalValue;
	}

	/**
	 * Indexes the array directly, so an index outside 0 to length minus 1 throws
	 * ArrayIndexOutOfBoundsException; on the empty starting array, any index throws.
	 */
	public BridgeParameterValue getHistoricalValue(int i) {
		return historicalValue[i];
	}

	public void setHistoricalValue(BridgeParameterValue[] historicalValue) {
		this.historicalValue = historicalValue;
	}

	public GetBridgeInformationResponseBridgeParameterPossibleValue[] getPossibleValue() {
		return possibleValue;
	}

	public void setPossibleValue(GetBridgeInformationResponseBridgeParameterPossibleValue[] possibleValue) {
		this.possibleValue = possibleValue;
	}

	public String[] getFileExtension() {
		return fileExtension;
	}

	public void setFileExtension(String[] fileExtension) {
		this.fileExtension = fileExtension;
	}

}

/*
 * Holds the identity and capability flags of one bridge as plain fields with getters and setters,
 * with nothing computed. The booleans default to false and the strings and direction to null until
 * set. An unset specification therefore reads as a disabled bridge with no id.
 */
package MITI.sf.client.axis.gen;

/**
 * A bridge of a specification.
 */
public class GetBridgeSpecsResponseModelBridgeBridge {

	private String id;
	private String displayName;
	/**
	 * The same DirectionType that GetBridgeSpecsRequest uses to choose which bridges to return.
	 */
	private DirectionType direction;
	private boolean isEnabled;
	private boolean isWindowsOnly;
	private boolean isToolRequired;
	private boolean isRepositoryBrowsable;
	private boolean isRepositoryMultiModel;
	/**
	 * Free text, unlike direction, so no set of allowed values is checked here.
	 */
	private String partnershipLevel;
	private boolean isIncrementallyHarvestable;
	private boolean isDataProfile;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DirectionType getDirection() {
		return direction;
	}

	public void setDirection(DirectionType direction) {
		this.direction = direction;
	}

	/**
	 * By JavaBeans naming, isIsEnabled gives the property isEnabled, matching the field; a getter
	 * named isEnabled would give the property enabled instead. The same holds for every boolean
	 * getter below.
	 */
	public boolean isIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public boolean isIsWindowsOnly() {
		return isWindowsOnly;
	}

	public void setIsWindowsOnly(boolean isWindowsOnly) {
		this.isWindowsOnly = isWindowsOnly;
	}

	public boolean isIsToolRequired() {
		return isToolRequired;
	}

	public void setIsToolRequired(boolean isToolRequired) {
		this.isToolRequired = isToolRequired;
	}

	public boolean isIsRepositoryBrowsable() {
		return isRepositoryBrowsable;
	}

	public void setIsRepositoryBrowsable(boolean isRepositoryBrowsable) {
		this.isRepositoryBrowsable = isRepositoryBrowsable;
	}

	public boolean isIsRepositoryMultiModel() {
		return isRepositoryMultiModel;
	}

	public void setIsRepositoryMultiModel(boolean isRepositoryMultiModel) {
		this.isRepositoryMultiModel = isRepositoryMultiModel;
	}

	public String getPartnershipLevel() {
		return partnershipLevel;
	}

	public void setPartnershipLevel(String partnershipLevel) {
		this.partnershipLevel = partnershipLevel;
	}

	public boolean isIsIncrementallyHarvestable() {
		return isIncrementallyHarvestable;
	}

	public void setIsIncrementallyHarvestable(boolean isIncrementallyHarvestable) {
		this.isIncrementallyHarvestable = isIncrementallyHarvestable;
	}

	public boolean isIsDataProfile() {
		return isDataProfile;
	}

	public void setIsDataProfile(boolean isDataProfile) {
		this.isDataProfile = isDataProfile;
	}

}

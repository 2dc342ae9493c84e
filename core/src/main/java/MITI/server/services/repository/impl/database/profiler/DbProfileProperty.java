package MITI.server.services.repository.impl.database.profiler;

/**
 * A property of an object of a model as the repository keeps it (a row of attribute): its system
 * type (none for an attribute without one), its technical and business types, its position and
 * its value.
 */
public class DbProfileProperty {
	private final Integer systemType;
	private final Integer propertyId;
	private final Integer businessId;
	private final int position;
	private final String val;

	public DbProfileProperty(Integer systemType, Integer propertyId, Integer businessId, int position, String val) {
		this.systemType = systemType;
		this.propertyId = propertyId;
		this.businessId = businessId;
		this.position = position;
		this.val = val;
	}

	public Integer getSystemType() {
		return systemType;
	}

	public Integer getPropertyId() {
		return propertyId;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public int getPosition() {
		return position;
	}

	public String getVal() {
		return val;
	}
}

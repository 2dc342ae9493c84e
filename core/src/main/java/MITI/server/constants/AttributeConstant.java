package MITI.server.constants;

import MITI.server.services.common.external.AttributeSystemType;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbType;
import MITI.server.services.repository.profiles.RepositoryProfiles;

/**
 * An attribute type of a profile: its profile id, its system type (the system attribute it is,
 * such as the name, else 0) and the name it is shown with.
 */
public class AttributeConstant {
	private final int id;
	private final int systemType;
	private final String displayName;

	public AttributeConstant(int id, int systemType) {
		this(id, systemType, null);
	}

	/**
	 * @param displayName the name the attribute is shown with; null for the name of its system
	 *            attribute, else the one its profile gives it
	 */
	public AttributeConstant(int id, int systemType, String displayName) {
		this.id = id;
		this.systemType = systemType;
		this.displayName = displayName;
	}

	/**
	 * The constant of the attribute of a profile given by its id within the profile (0 for an
	 * attribute that is only a system attribute).
	 */
	public static AttributeConstant build(int profileId, int localId, int systemType, String displayName) {
		return new AttributeConstant(localId == 0 ? 0 : MIRProfileId.getId(profileId, localId), systemType, displayName);
	}

	/**
	 * The constant of a system attribute (name, description, operation ...), under the id of its
	 * attribute in the metamodel (the name 174, the description 65, the physical name 206, the
	 * position 66), else 0.
	 */
	public static AttributeConstant build(AttributeSystemType type) {
		int systemType = type.getSystemType();
		int id = systemType == AttributeType.NAME ? 174 : systemType == AttributeType.DESCRIPTION ? 65
				: systemType == AttributeType.PHYSICAL_NAME ? 206 : systemType == AttributeType.POSITION ? 66 : 0;
		return new AttributeConstant(id, systemType);
	}

	public int getId() {
		return id;
	}

	public int getSystemType() {
		return systemType;
	}

	/** The stored type; an attribute without id (0) is stored by its system type alone. */
	public DbType getDbType() {
		return new DbType(id != 0 ? Integer.valueOf(id) : null, systemType);
	}

	public AttributeType getAttributeType() {
		AttributeType type = new AttributeType(id, systemType);
		type.setDisplayName(getDisplayName());
		return type;
	}

	public String getDisplayName() {
		if (displayName != null)
			return displayName;
		AttributeSystemType system = systemType != 0 ? AttributeSystemType.get(systemType) : null;
		return system != null ? system.getDisplayName() : RepositoryProfiles.getPropertyName(id);
	}

	/** The value (as text; null stays null) of the attribute at the position. */
	public DbAttribute build(Object value, int position) {
		return new DbAttribute(getDbType(), position, value == null ? null : String.valueOf(value));
	}
}

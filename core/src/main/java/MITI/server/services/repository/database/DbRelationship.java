package MITI.server.services.repository.database;

/**
 * A relationship between objects of editable content: its type, the group it is listed under,
 * and, for a relationship that data flows along, its lineage type and lineage flags.
 */
public class DbRelationship extends DbType {
	private int groupType;
	private Byte lineageType;
	private int lineageFlags;

	public DbRelationship(DbType type, int groupType, Byte lineageType) {
		this(type, groupType, lineageType, 0);
	}

	public DbRelationship(DbType type, int groupType, Byte lineageType, int lineageFlags) {
		super(type.getTechnicalType(), type.getSystemType());
		this.groupType = groupType;
		this.lineageType = lineageType;
		this.lineageFlags = lineageFlags;
	}

	/**
	 * A copy of the relationship with other lineage flags.
	 */
	public DbRelationship(DbRelationship relationship, int lineageFlags) {
		this(relationship, relationship.groupType, relationship.lineageType, lineageFlags);
	}

	public int getGroupType() {
		return groupType;
	}

	/**
	 * Null when no data flows along the relationship.
	 */
	public Byte getLineageType() {
		return lineageType;
	}

	public void setLineageType(byte lineageType) {
		this.lineageType = lineageType;
	}

	public int getLineageFlags() {
		return lineageFlags;
	}
}

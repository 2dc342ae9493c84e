package MITI.server.services.search.impl.lucene;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An entity to be indexed, as the database reads it: its id, its technical (entity) and business
 * types, its system type, its parent, when it was last modified, and how its tags rank it.
 * <p>
 * The boost ranks an entity by the opinions of its users: each certification counts 2, each
 * endorsement 1 and each warning -2. It is 0 (no boost) for an entity nobody tagged so.
 */
public class IndexEntity
{
	private ObjectIdentifier id;
	private int entityType;
	private int businessType;
	private int systemType;
	private ObjectIdentifier parentId;
	private long lastModifiedDate;
	private long boost;

	/**
	 * @param parentId null when the entity has no parent
	 * @param lastModifiedDate milliseconds since the epoch, 0 when unknown
	 */
	public IndexEntity(ObjectIdentifier id, int entityType, int businessType, int systemType, ObjectIdentifier parentId,
			int certificationCount, int endorsementCount, int warningCount, long lastModifiedDate)
	{
		this.id = id;
		this.entityType = entityType;
		this.businessType = businessType;
		this.systemType = systemType;
		this.parentId = parentId;
		this.lastModifiedDate = lastModifiedDate;
		this.boost = 2L * certificationCount + endorsementCount - 2L * warningCount;
	}

	public ObjectIdentifier getId()
	{
		return id;
	}

	public int getEntityType()
	{
		return entityType;
	}

	public int getBusinessType()
	{
		return businessType;
	}

	public int getSystemType()
	{
		return systemType;
	}

	public ObjectIdentifier getParentId()
	{
		return parentId;
	}

	public long getLastModifiedDate()
	{
		return lastModifiedDate;
	}

	public long getBoost()
	{
		return boost;
	}
}

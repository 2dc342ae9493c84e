package MITI.server.services.repository;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.database.DbRelationship;

/**
 * A relationship from a restored version to an object outside it, to be linked again once the
 * version is restored.
 */
public class ExternalRelationship {
	private ObjectIdentifier srcId;
	private DbRelationship relationshipType;
	private ObjectIdentifier dstId;

	public ExternalRelationship(ObjectIdentifier srcId, DbRelationship relationshipType, ObjectIdentifier dstId) {
		this.srcId = srcId;
		this.relationshipType = relationshipType;
		this.dstId = dstId;
	}

	public ObjectIdentifier getSrcId() {
		return srcId;
	}

	public DbRelationship getRelationshipType() {
		return relationshipType;
	}

	public ObjectIdentifier getDstId() {
		return dstId;
	}
}

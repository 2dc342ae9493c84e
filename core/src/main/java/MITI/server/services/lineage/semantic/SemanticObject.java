package MITI.server.services.lineage.semantic;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An object found by a semantic lookup (a definition or a usage of another object): its entity,
 * how it was found and the semantic mapping that links them (none for a classification).
 */
public class SemanticObject {
	/** How a semantic object relates to the object looked up. */
	public enum SemanticObjectType {
		/** Linked by a semantic mapping. */
		MAPPED,
		/** Reached through the lineage of an object linked by a semantic mapping. */
		INFERRED,
		/** Linked by a classification (a semantic type or a term assigned to the object). */
		CLASSIFIED
	}

	private final Entity entity;
	private final SemanticObjectType type;
	private final ObjectIdentifier semanticMappingId;

	public SemanticObject(Entity entity, SemanticObjectType type, ObjectIdentifier semanticMappingId) {
		this.entity = entity;
		this.type = type;
		this.semanticMappingId = semanticMappingId;
	}

	public Entity getEntity() {
		return entity;
	}

	public SemanticObjectType getType() {
		return type;
	}

	public ObjectIdentifier getSemanticMappingId() {
		return semanticMappingId;
	}
}

package MITI.server.services.repository;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A model of a configuration in which a business entity appears, with the entity as it stands
 * there.
 */
public class EntityContext {
	private ObjectIdentifier modelId;
	private Entity entity;

	public EntityContext(ObjectIdentifier modelId, Entity entity) {
		this.modelId = modelId;
		this.entity = entity;
	}

	public ObjectIdentifier getModelId() {
		return modelId;
	}

	public Entity getEntity() {
		return entity;
	}
}

package MITI.web.mm.models.entity;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * navigator entity that also keeps the id of the entity it was reached from
 */
public class UIRelatedDiagramNavigatorEntity extends UINavigatorEntity {
	
	private ObjectIdentifier startingEntityId;
	
	
	/**
	 * The UINavigatorEntity constructor wraps and converts attributes first. startingEntityId is
	 * stored as given, null included.
	 */
	public UIRelatedDiagramNavigatorEntity(Entity entity, ObjectIdentifier startingEntityId) {
		super(entity);
		this.startingEntityId = startingEntityId;
	}

	/**
	 * @return the startingEntityId
	 */
	public ObjectIdentifier getStartingEntityId() {
		return startingEntityId;
	}

	/**
	 * @param startingEntityId the startingEntityId to set
	 */
	public void setStartingEntityId(ObjectIdentifier startingEntityId) {
		this.startingEntityId = startingEntityId;
	}
	
}

package MITI.web.mm.models.entity;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.RelationshipType;

/**
 * A relationship type paired with one entity and an integer position.
 */
public class UIRelationship extends UIRelationshipType {

	private UIEntity entity;
	
	private int position;
	
	public UIRelationship(RelationshipType relationshipType, Entity entity, int position) {
		super(relationshipType);
		// A null entity leaves the field null instead of failing, so getEntity can return null.
		if (entity != null) {
			this.entity = new UIEntity(entity);
		}
		this.position = position;
	}

	/**
	 * @return the entity
	 */
	public UIEntity getEntity() {
		return entity;
	}

	/**
	 * @param entity the entity to set
	 */
	public void setEntity(UIEntity entity) {
		this.entity = entity;
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}
}

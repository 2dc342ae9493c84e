package MITI.server.services.common.tag.user;

import MITI.server.services.common.external.Entity;

/**
 * A comment of a user on an entity.
 */
public class Comment extends UserTag {
	private Entity entity;

	public Comment(int id) {
		super(id, -4);
	}

	/**
	 * The commented entity.
	 */
	public Entity getEntity() {
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}
}

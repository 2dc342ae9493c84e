package MITI.web.common.models.diagram;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An object drawn on a diagram, as the diagram pages show and send it: its id and name.
 */
public abstract class DiagramObject {
	private ObjectIdentifier entityId;
	private String name;

	public ObjectIdentifier getEntityId() {
		return entityId;
	}

	public void setEntityId(ObjectIdentifier entityId) {
		this.entityId = entityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

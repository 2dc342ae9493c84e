package MITI.web.common.models.lineage;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * An object (a transformation) defined in a script: where it is in the script, and the places
 * in other scripts it depends on.
 */
public class UILineageScriptEntity {
	private ObjectIdentifier entityId;
	private UITextPosition position;
	private List<UITextPosition> dependencyPositions = new ArrayList<UITextPosition>();

	public ObjectIdentifier getEntityId() {
		return entityId;
	}

	public void setEntityId(ObjectIdentifier entityId) {
		this.entityId = entityId;
	}

	public UITextPosition getPosition() {
		return position;
	}

	public void setPosition(UITextPosition position) {
		this.position = position;
	}

	public List<UITextPosition> getDependencyPositions() {
		return dependencyPositions;
	}
}

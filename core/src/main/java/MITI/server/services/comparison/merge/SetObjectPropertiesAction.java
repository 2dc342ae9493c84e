package MITI.server.services.comparison.merge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Sets on an object of the destination model the attributes that differ in the matching object of
 * the source model.
 */
public class SetObjectPropertiesAction extends MergeAction {
	private final Entity target;
	private final List<Attribute> attributes;

	public SetObjectPropertiesAction(ObjectIdentifier sourceId, int sourceType, ObjectIdentifier targetId, int targetType, Collection<Attribute> attributes) {
		super(entity(sourceId, sourceType));
		this.target = entity(targetId, targetType);
		this.attributes = attributes == null ? new ArrayList<Attribute>() : new ArrayList<Attribute>(attributes);
	}

	public Entity getSourceObject() {
		return getObject();
	}

	public Entity getTargetObject() {
		return target;
	}

	public Collection<Attribute> getAttributes() {
		return attributes;
	}
}

package MITI.server.services.comparison.merge;

import java.util.Collection;
import java.util.Collections;

import MITI.comparison.complete.Relationship;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Creates in the destination model an object of the source model, with the given attributes
 * (null for those of the source object), with or without the objects below it, and with the
 * objects it depends on given by the compare (null to read them from the source model).
 */
public class CreateObjectAction extends MergeAction {
	private final Collection<Attribute> attributes;
	private final boolean withChildren;
	private final Relationship[] dependents;

	public CreateObjectAction(ObjectIdentifier sourceId, int sourceType, Collection<Attribute> attributes, boolean withChildren, Relationship[] dependents) {
		super(entity(sourceId, sourceType));
		this.attributes = attributes;
		this.withChildren = withChildren;
		this.dependents = dependents;
	}

	public Entity getSourceObject() {
		return getObject();
	}

	/** The attributes to give the new object; null for those of the source object. */
	public Collection<Attribute> getAttributes() {
		return attributes == null ? null : Collections.unmodifiableCollection(attributes);
	}

	public boolean getWithChildren() {
		return withChildren;
	}

	/** The relationships the compare gives the object; null when they are read from the source model. */
	public Relationship[] getDependents() {
		return dependents;
	}
}

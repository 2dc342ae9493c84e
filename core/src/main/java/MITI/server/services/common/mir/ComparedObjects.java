package MITI.server.services.common.mir;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;

/**
 * The result of comparing an object of a source model with the matching object of a destination
 * model: both objects (one of them null when it exists on one side only), the attributes whose
 * values differ and the compared children.
 */
public class ComparedObjects {
	private Entity srcObject;
	private Entity dstObject;
	private AttributeType[] differentAttributes;
	private ComparedObjects[] childObjects;
	private ComparedObjects owner;

	public ComparedObjects() {
	}

	public Entity getSrcObject() {
		return srcObject;
	}

	public void setSrcObject(Entity srcObject) {
		this.srcObject = srcObject;
	}

	public Entity getDstObject() {
		return dstObject;
	}

	public void setDstObject(Entity dstObject) {
		this.dstObject = dstObject;
	}

	public AttributeType[] getDifferentAttributes() {
		return differentAttributes;
	}

	public void setDifferentAttributes(AttributeType[] differentAttributes) {
		this.differentAttributes = differentAttributes;
	}

	public ComparedObjects[] getChildObjects() {
		return childObjects;
	}

	public void setChildObjects(ComparedObjects[] childObjects) {
		this.childObjects = childObjects;
	}

	public ComparedObjects getOwner() {
		return owner;
	}

	public void setOwner(ComparedObjects owner) {
		this.owner = owner;
	}

	/**
	 * True when the object is on one side only, an attribute differs, or a child differs.
	 */
	public boolean hasDifference() {
		return srcObject == null || dstObject == null
				|| (differentAttributes != null && differentAttributes.length > 0)
				|| (childObjects != null && childObjects.length > 0);
	}
}

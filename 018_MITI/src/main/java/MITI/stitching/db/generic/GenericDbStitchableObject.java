/*
 * Adds length, default, generated and referenced state and a cached synonym target to the database
 * stitching object. Instances come from a bare identifier, from a data packaging node, or from a
 * copy of another object under a dotted, prefixed name; keepChild drops children that carry any
 * query-condition flag.
 */
package MITI.stitching.db.generic;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.DataPackagingNode;
import MITI.stitching.db.DbStitchableObject;
import MITI.stitching.generic.GenericStitchingObject;

/**
 * Base class for all stitchable objects
 */
public class GenericDbStitchableObject extends DbStitchableObject<GenericDbStitchableObject> implements GenericStitchingObject {
	protected int length = 0;
	private boolean isDefault = false;
	/**
	 * Boxed, so a keepChild override can tell null apart from true and false; it starts as FALSE,
	 * and a node's value is copied in by the node constructor.
	 */
	private Boolean isGenerated = Boolean.FALSE;
	private boolean isReferenced = false;
	
	/**
	 * Cache for GenericDbStitcher.getResolvedSynonym; null means not yet resolved, so a synonym
	 * that resolves to null is looked up again on every call.
	 */
	private GenericDbStitchableObject resolvedSynonym = null;
	
	protected GenericDbStitchableObject(ObjectIdentifier objId, String name, int type, int flags) {
		super(objId, name, type, flags);
	}

	public GenericDbStitchableObject(ObjectIdentifier objId, String name, int type) {
		super(objId, name, type, 0);
	}
	
	public GenericDbStitchableObject(DataPackagingNode node) {
		super(node.getObjectId(), node.getName(), node.getType(), node.getFlags());
		this.position = node.getPosition();
		this.length = node.getLength();
		this.isDefault = node.isDefault();
		this.isGenerated = node.isGenerated();
		this.isReferenced = node.isReferenced();
	}
	
	public GenericDbStitchableObject(String name, GenericDbStitchableObject rhs) {
		// Keeps rhs's identifier but joins the names with a dot, so prefix "A" and rhs name "B"
		// give "A.B"; GenericDbStitcher uses this to flatten sub-classifier children onto their
		// parent.
		super(rhs.objId, name + "." + rhs.name, rhs.type, rhs.flags);
		this.position = rhs.position;
		this.length = rhs.length;
		this.isDefault = rhs.isDefault;
		this.isGenerated = rhs.isGenerated;
		this.isReferenced = rhs.isReferenced;
	}

	@Override
	public boolean isDefault() {
		return isDefault;
	}
	
	public Boolean isGenerated() {
		return isGenerated;
	}
	
	@Override
	public boolean isReferenced() {
		return isReferenced;
	}

	public int getLength() {
		return length;
	}

	public GenericDbStitchableObject getResolvedSynonym() {
		return resolvedSynonym;
	}
	
	public void setResolvedSynonym(GenericDbStitchableObject resolvedSynonym) {
		this.resolvedSynonym = resolvedSynonym;
	}
	
	public boolean isQueryCondition() {
		// True when any one of the 8, 16, 32 or 64 flag bits is set.
		return hasFlag(64) || hasFlag(32) 
				|| hasFlag(8) || hasFlag(16);
	}

	protected boolean keepChild(GenericDbStitchableObject child) {
		// Ignore query condition objects
		return !child.isQueryCondition();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()	{
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append("\nObjectId=");
		sb.append(objId);
		return sb.toString();
	}
}

/*
 * Holds the identifier, name, position, numeric type and bit flags shared by database stitching
 * objects, and answers type tests by comparing the stored type code with fixed values. Subclasses
 * set position, and they may override isDefault and isReferenced, which return false here.
 */
package MITI.stitching.db;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.stitching.StitchingObject;

/**
 * Base class for objects to stitch in database
 */
public class DbStitchableObject<T extends StitchingObject<T>> extends StitchingObject<T> {
	protected ObjectIdentifier objId;
	protected String name;
	/**
	 * Stays -1 unless a subclass assigns a position.
	 */
	protected int position = -1;
	protected int type;
	protected int flags;

	protected DbStitchableObject(ObjectIdentifier id, String name, int type, int flags) {
		objId = id;
		// A null name becomes the empty string, so callers can call isEmpty on getName directly.
		this.name = name == null ? "" : name; 
		this.type = type;	    
		this.flags = flags;
	}

	@Override
	public ObjectIdentifier getObjectId() {
		return objId;
	}

	public String getName() {
		return name;
	}

	public int getPosition() {
		return position;
	}

	public int getType() {
		// The cast keeps only the low 16 bits, so for a type of 65541 this returns 5 while
		// isSchema, which tests the raw field, returns false.
		return (short)type;
	}

	public boolean isNamespace() {
		return type == 10; 
	}

	public boolean isSchema() {
		return type == 5;
	}

	public boolean isHierarchy() {
		return type == 8;
	}

	public boolean isClassifier() {
		return type == 1;
	}

	public boolean isFeature() {
		return type == 2;
	}

	public boolean isDefault() {
		return false;
	}

	public boolean isSynonym() {
		return type == 7;
	}
	
	public boolean isReferenced() {
		return false;
	}
	
	public int getFlags() {
		return flags;
	}
	
	protected boolean hasFlag(int flag) {
		// True only when every bit of flag is set, so a mask of 24 needs both the 8 and the 16
		// bits.
		return (flags & flag) == flag;
	}
}

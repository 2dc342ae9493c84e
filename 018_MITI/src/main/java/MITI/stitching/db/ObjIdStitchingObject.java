/*
 * Wraps an identifier and name with type 0 and no flags, so no inherited type test returns true.
 */
package MITI.stitching.db;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Stitching object based on ObjectIdentifier
 */
public class ObjIdStitchingObject extends DbStitchableObject<ObjIdStitchingObject> {
	public ObjIdStitchingObject(ObjectIdentifier objId, String name) {
		super(objId, name, 0, 0);
	}
}

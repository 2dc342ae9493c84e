package MITI.stitching.db.hashId;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.stitching.db.DbStitchableObject;

/**
 * Object to be stitched when comparing models by hash ids.
 */
public class HashIdStitchableObject extends DbStitchableObject<HashIdStitchableObject> {

	/**
	 * This is the key used to look up the supplier entity. All children expanded from one entity
	 * share it.
	 */
	protected HashId hashId;

	/**
	 * Creates an <code>HashIdStitchableObject</code> for the Stitcher.
	 *
	 * @param objectId The object id.
	 * @param name The node name.
	 * @param type The node type identifier.
	 * @param hashId The hash id.
	 */
	public HashIdStitchableObject(ObjectIdentifier objectId, String name, int type, HashId hashId) {
		// Flags are always zero for hash-id objects.
		super(objectId, name, type, 0);
		this.hashId = hashId;
	}

	/**
	 * Return the <code>HashID</code>.
	 *
	 * @return The <code>HashID</code>.
	 */
	public HashId getHashId() {
		return hashId;
	}
}

package MITI.stitching.db.nativeId;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.DataPackagingNode;
import MITI.stitching.db.DbStitchableObject;
import MITI.stitching.nativeId.NativeIdStitchingObject;

/**
 * Object to be stitched when using native ids to gather data from models.
 */
public class NativeIdStitchableObject extends DbStitchableObject<NativeIdStitchableObject> implements NativeIdStitchingObject {

	// The object's native ID.
	protected String nativeId;

	/**
	 * Constructor for <code>NativeIdStitchableObject</code> class.
	 *
	 * @param dpNode The <code>DataPackagingNode</code>.
	 */
	public NativeIdStitchableObject(DataPackagingNode dpNode) {
		// Objects built from a node keep their node flags but leave the native id null.
		super(dpNode.getObjectId(), dpNode.getName(), dpNode.getType(), dpNode.getFlags());
	}

	/**
	 * Constructor for <code>NativeIdStitchableObject</code> class.
	 *
	 * @param objectId The object id.
	 * @param name The object name.
	 * @param type The object type.
	 * @param nativeId The object native id.
	 */
	public NativeIdStitchableObject(ObjectIdentifier objectId, String name, int type, String nativeId) {
		// Flags are always zero here.
		super(objectId, name, type, 0);
		this.nativeId = nativeId;
	}

	@Override
	public String getNativeId() {
		return nativeId;
	}
}

package MITI.stitching.db.microstrategy;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.stitching.db.DbStitchableObject;
import MITI.stitching.microstrategy.MicrostrategyStitchingObject;

/**
 * Database stitchable object use by the <code>MicrostrategyDbStitcher</code>.
 */
public class MicrostrategyDbStitchableObject extends DbStitchableObject<MicrostrategyDbStitchableObject> implements MicrostrategyStitchingObject {

	// The third party bridge profile object alternate name.
	protected String alternateName = "";
	// The third party bridge profile external ID.
	protected String externalId = "";

	/**
	 * Constructor for <code>MicrostrategyDbStitchableObject</code> class.
	 *
	 * @param objectId The object id.
	 * @param name The object name.
	 * @param type The object type.
	 * @param alternateName The third party bridge profile object alternate name.
	 * @param externalId The third party bridge profile external ID.
	 * @param flags The object flags.
	 */
	public MicrostrategyDbStitchableObject(ObjectIdentifier objectId, String name, int type, String alternateName, String externalId, int flags) {
		// Null arguments replace the empty-string defaults. The supplier listing passes null as
		// the external id, and the client listing passes null as the alternate name.
		super(objectId, name, type, flags);
		this.alternateName = alternateName;
		this.externalId = externalId;
	}

	/**
	 * Constructor for <code>MicrostrategyDbStitchableObject</code> class
	 * that uses the physical name when it is not empty.
	 *
	 * @param objectId The object id
	 * @param name The object name.
	 * @param type The object type.
	 * @param physicalName The object physical name.
	 */
	public MicrostrategyDbStitchableObject(ObjectIdentifier objectId, String name, int type, String physicalName) {
		// physicalName must not be null. With this constructor the alternate name and external id
		// keep their empty defaults and the flags are zero. For example, physical name "" with
		// name "Sales" gives "Sales".
		super(objectId, physicalName.isEmpty() ? name : physicalName, type, 0);
	}

	@Override
	public String getAlternateName() {
		return alternateName;
	}

	@Override
	public String getExternalId() {
		return externalId;
	}

}

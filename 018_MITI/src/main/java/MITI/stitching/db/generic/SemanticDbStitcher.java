package MITI.stitching.db.generic;

import MITI.server.services.Services;
import MITI.server.services.common.SessionHandle;
import MITI.stitching.StitchingLink;
import MITI.stitching.base.StitchingOptions;

/**
 * Extends GenericStitcher to provide semantic matching against a database
 */
public class SemanticDbStitcher extends GenericDbStitcher {

	public SemanticDbStitcher(Services services, SessionHandle sessionId, StitchingOptions stitchingOptions) {
		super(services, sessionId, stitchingOptions);
	}

	/* (non-Javadoc)
	 * @see MITI.stitching.generic.GenericStitcher#match(MITI.stitching.generic.GenericStitchingObject, MITI.stitching.generic.GenericStitchingObject)
	 */
	@Override
	protected StitchingLink match(GenericDbStitchableObject client, GenericDbStitchableObject supplier) {
		StitchingLink link = super.match(client, supplier);
		// Both directions are forced to link type 1, overriding whatever the base match set.
		link.setClientToSupplierLinkType((byte)1);
		link.setSupplierToClientLinkType((byte)1);
		return link;
	}

	/**
	 * Replaces the default filter, so query-condition children are no longer dropped. A child is
	 * dropped only when isGenerated is FALSE.
	 */
	protected boolean keepChild(GenericDbStitchableObject child) {
		// Keep only generated features when the generated state is known
		if (child.isGenerated() != null) {
			return child.isGenerated();
		}
		return true;
	}
}

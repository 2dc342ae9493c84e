/*
 * Builds a RepositoryViewFacade from one service bundle, with search and lineage scoped to the
 * given resource id.
 */
package MITI.web.mm.facades;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.mm.MMServices;

public class MMRepositoryViewFacade extends RepositoryViewFacade {

	public MMRepositoryViewFacade(MMServices services, ObjectIdentifier resourceId) {
		super(services.getSessionId(), services.getRepositoryView(), services.getSearch(resourceId), services.getLineage(resourceId));
	}
}

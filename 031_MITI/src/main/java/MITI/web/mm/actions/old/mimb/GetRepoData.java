/*
 * Returns the repository display objects for one node as JSON. The node identifier from the "node"
 * parameter selects the search and lineage services. Together with the session's cached repository
 * view, these back a RepositoryViewFacade. The facade's display objects for that node are
 * serialized directly. Its auth, listing and web-service errors become CommandFaultException.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetRepoData extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response,
			RequestParameters params,
			MMServices services,
			SessionHandle handle,
			MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Used both to choose the services and as the node whose objects are listed.
        DisplayObjectIdentifier doi = params.getDisplayObjectIdentifier( "node" );

        RepositoryViewFacade repoViewFac;
        try {

			repoViewFac = new RepositoryViewFacade( handle,
			                                        session.getMimbCache().getRepositoryView(),
			                                        services.getSearch( doi ),
			                                        services.getLineage( doi ) );

			// The three boolean flags are fixed, so every request lists with the same options.
			return JsonUtil.serializeToJson( repoViewFac.getDisplayObjects( doi, true, false, true ) );

		} catch (final AuthException aE) {
			throw new CommandFaultException(aE);
		} catch (final ListObjectException loE) {
			throw new CommandFaultException(loE);
		} catch (final WebServiceException wsE) {
			throw new CommandFaultException(wsE);
		}
	}
}

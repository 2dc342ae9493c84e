/*
 * Tells the client whether search can run for an object, and returns the search profile tree
 * instead of a bare boolean when it can. The repository root counts as ready without asking any
 * service. For any other object, the search service obtained for that object decides. When ready,
 * SearchFacade.buildUIProfileTree fills a list that is returned as a JSON array of
 * UISearchStatistic. Otherwise the reply is the text "false", so the client must handle two reply
 * shapes.
 */
package MITI.web.mm.actions.old.search;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.SearchFacade;
import MITI.web.mm.models.UISearchStatistic;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IsSearchReady extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle, MMSession mmSession)
					throws CommandFaultException, RequestParameterException, CommandAlertException {

		ObjectIdentifier objId = params.getRequiredObjectIdentifier("objId");
		boolean isBizUI = params.getBoolean("isBizUI", false);


		// The facade is built without an identifier, and only buildUIProfileTree is called on it.
		SearchFacade searchFacade = new SearchFacade(services, null);
		boolean isSearchReady;
		try {
			// Root shortcut: no search service call is made for Repository.ROOT.
			if(Repository.ROOT.equals(objId)) {
				isSearchReady = true;
			} else {
				isSearchReady = services.getSearch(objId).isSearchReady(sessionHandle, objId);
			}
			if ( isSearchReady ){
				List<UISearchStatistic> uiTree = new ArrayList();
				// buildUIProfileTree adds to the list passed in rather than returning one, so the
				// list must exist before the call.
				searchFacade.buildUIProfileTree( objId, uiTree, mmSession, isBizUI);
				return AppHelper.createJson( uiTree, UISearchStatistic.keys);
			}
			// This line is reached only when the search is not ready, so it always returns
			// "false".
			return String.valueOf(isSearchReady);
		} catch (WebServiceException | AuthException | ServiceException | AuthenticationException | AuthorizationException e) {
			throw new CommandFaultException( e );
		}
	}		

}

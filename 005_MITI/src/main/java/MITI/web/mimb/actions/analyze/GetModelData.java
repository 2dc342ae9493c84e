/*
 * Lists the display objects for a tree node as JSON built with UIDisplayObject keys. The action
 * parameter picks which of the session's repository views to use, while search and lineage get
 * null. Facade failures come back as JSON error strings returned as the normal result, not as
 * thrown exceptions.
 */
package MITI.web.mimb.actions.analyze;

import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetModelData extends AbstractJsonAction {

	@Override
	public String  runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MIMBApplication application, MIMBSession session) 
	throws CommandFaultException, RequestParameterException {
            // A null session yields the standard null-session JSON error before any session method
            // is called.
            if (session == null) {
                return AppHelper.createJsonizedError(MIMBSession.getNullMessage());
            }
		DisplayObjectIdentifier nodeId = (DisplayObjectIdentifier) params.getDisplayObjectIdentifier("node");

        // action stays null when the parameter is absent, and that null is passed to
        // getRepositoryView just as the other lookups receive null.
        String action = null;
        if(params.getString("action") != null){
           action = params.getString("action");
        }
        RepositoryViewFacade viewFacade = new RepositoryViewFacade(null, session.getRepositoryView(action), session.getSearch(null), session.getLineage(null));
		List list;
		try {
			list = viewFacade.getDisplayObjects(nodeId, false, false, false);
		} catch (AuthException e) {
			return AppHelper.createJsonizedError(e, params);
		} catch (ListObjectException e) {
			return AppHelper.createJsonizedError(e, params);
		} catch (WebServiceException e) {
			return AppHelper.createJsonizedError(e, params);
		}
		String returnString = AppHelper.createJson(list, UIDisplayObject.keys);
		return returnString;
	}
}

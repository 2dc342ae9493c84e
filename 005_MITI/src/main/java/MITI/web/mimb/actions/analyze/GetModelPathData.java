/*
 * Looks up the path of a repository object, optionally relative to a root id, and returns a JSON
 * object with objPath, contentId and contentType. When the facade finds nothing the response is
 * the empty object {}. Every failure, including JSON building errors, is wrapped in
 * CommandFaultException.
 */
package MITI.web.mimb.actions.analyze;

import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetModelPathData extends AbstractJsonAction {

	@Override
	public String  runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, 
	                              MIMBApplication application, MIMBSession session) 
	throws CommandFaultException, RequestParameterException {
		DisplayObjectIdentifier objectId = (DisplayObjectIdentifier) params.getDisplayObjectIdentifier("objectId");
		// rootId is optional, and a null value is passed through to the facade unchanged.
		String rootId = params.getString("rootId");

		RepositoryViewFacade viewFacade = new RepositoryViewFacade(null, session.getRepositoryView(null), session.getSearch(null), session.getLineage(null));
		UIMIRObject mirObj;
		// JSONStringer must see object() before any key and endObject() last. Its toString gives
		// the text only once the object is closed.
		JSONStringer jsonString = new JSONStringer();

		try {
			mirObj = viewFacade.getPathById(objectId, rootId, false, true, false);
			
			jsonString.object();
			// With no match the keys are left out, so the answer is {} rather than keys with null
			// values.
			if (mirObj != null) {
				jsonString.key("objPath").value(mirObj.objectPath);
				jsonString.key("contentId").value(mirObj.cName);
				jsonString.key("contentType").value(mirObj.cType);
			}
			jsonString.endObject();
		} catch (WebServiceException e) {
			throw new CommandFaultException(e);
		} catch (AuthException e) {
			throw new CommandFaultException(e);
		} catch (ListObjectException e) {
			throw new CommandFaultException(e);
		} catch (JSONException e) {
			throw new CommandFaultException(e);
		}
		
		return jsonString.toString();
	}
}

/*
 * Counts the objects matching word and filter criteria without returning them. It reads the same
 * kinds of parameters as Search, minus the page and result count, and calls
 * SearchFacade.searchCount. Unlike the other search actions, it does not throw on a facade
 * failure: the exception message is kept, and the reply becomes an error object written by
 * AppHelper.appendJsonizedError. On success the reply is {"resultCount": n}. The reply is written
 * with an org.json JSONStringer.
 */
package MITI.web.mm.actions.old.search;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.SearchFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class SearchCount extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle, MMSession mmSession)
					throws CommandFaultException, RequestParameterException, CommandAlertException {
		String fullWords[] = params.getStringArray("fullWords");
		String exactWords[] = params.getStringArray("exactWords");
		String anyWords[] = params.getStringArray("anyWords");
		String notWords[] = params.getStringArray("notWords");
		String objId[] = params.getStringArray("objId");
		String objTypes[] = params.getStringArray("objTypes");
		String attrTypes[] = params.getStringArray("attrTypes");
		String[]versionContentTypes = params.getStringArray("versionContentType");
		ObjectIdentifier configId = params.getObjectIdentifier("configId");
		boolean useVersions = params.getBoolean("useVersions", false);
		
        boolean isBizUI = params.getBoolean("isBizUI", false);
        
		// The null check only copies the value, so profile ends up equal to the parameter whether
		// or not the parameter is null.
		String profile = null;
        
        String profileStr = params.getString("profile");
        if (profileStr != null) {
        	profile = profileStr;
        }

		int count = 0;

		// errorMessage doubles as the success signal. If an exception carries a null message, the
		// reply still takes the resultCount branch, with count left at 0.
		String errorMessage = null;

		try {
			SearchFacade searchFacade = new SearchFacade(services, configId);
			count = searchFacade.searchCount(fullWords, exactWords, anyWords, notWords, objId,
							objTypes, attrTypes, useVersions, isBizUI,mmSession,versionContentTypes,configId,profile);
		} catch (Exception e) {
			errorMessage = e.getMessage();
		}

        // JSONStringer requires object() and endObject() to be balanced; the object is opened and
        // closed once around either branch.
        JSONStringer js = new JSONStringer();
        try {
			js.object();//responseObj
			if( errorMessage != null ){
				AppHelper.appendJsonizedError(js, errorMessage);
			} else {
				js.key("resultCount").value(count);
			}
			js.endObject();
		} catch (JSONException e) {
			ServerLogUtil.logCriticalError(e);
		}

        return js.toString();
    }
}

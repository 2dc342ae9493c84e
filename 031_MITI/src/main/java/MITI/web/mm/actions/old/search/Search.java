/*
 * Runs a word search and returns the matches as JSON of the form {"total": n, "results": [...]}.
 * The request supplies four word lists (full, exact, any, not), scope object ids, object and
 * attribute type filters, a page, a result count, version content types, a configuration id,
 * version and business UI flags, and a profile. All of these go to SearchFacade.search, with the
 * facade constructed on the configuration id. Any exception raised during the search or
 * serialization is wrapped in a CommandFaultException.
 */
package MITI.web.mm.actions.old.search;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.models.UISearchResult;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.SearchFacade;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Search extends AbstractJsonAuthenticatedAction {


	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services,
			SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException 
	{
        String [] fullWords = params.getStringArray("fullWords");
        String [] exactWords = params.getStringArray("exactWords");
        String [] anyWords = params.getStringArray("anyWords");
        String [] notWords = params.getStringArray("notWords");
        String [] objIdStr = params.getStringArray("objId");
        String [] objTypes = params.getStringArray("objTypes");
        String [] attrTypes = params.getStringArray("attrTypes");
        String page = params.getString("page");
        // When resultCount is absent it defaults to Integer.MAX_VALUE, so this layer imposes no
        // cap on the number of results.
        int resultCount = params.getInt("resultCount", Integer.MAX_VALUE);
        String []versionContentTypes = params.getStringArray("versionContentType");
        ObjectIdentifier configId = params.getObjectIdentifier("configId");
        boolean useVersions = params.getBoolean("useVersions", false);
       
        boolean isBizUI = params.getBoolean("isBizUI", false);
        String profile = params.getString("profile");
		
		try {
			SearchFacade searchFacade= new SearchFacade(services, configId);
			List<UISearchResult> res = searchFacade.search(fullWords, exactWords, anyWords, notWords, objIdStr,
					objTypes, attrTypes, page, resultCount, useVersions, isBizUI, mmSession, versionContentTypes,
					configId, profile);
	
			// total is the size of the list the facade returned; no separate counting query is
			// made here.
			int total = res.size();
			
			// The reply text is built by hand around the array produced by AppHelper.createJson
			// with the UISearchResult keys.
			StringBuffer buff = new StringBuffer();
			buff.append("{");
			buff.append("\"total\"").append(":").append(total).append(",");
			buff.append("\"results\"").append(":").append(AppHelper.createJson(res, UISearchResult.keys));
			buff.append("}");
			return buff.toString();
		}
		catch( Exception e) {
			throw new CommandFaultException(e);
		}
		
	}
}

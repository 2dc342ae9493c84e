/*
 * Runs a search scoped to one displayed object and answers with a JSON object of the form
 * {"results": [...]}. It reads the query text, the target object, the profile, the view type and
 * six filter flags from the request. These go to a SearchFacade built for that same object. The
 * list it returns is serialized with the glossary search result key set. Any of the listed
 * exceptions from the facade call is rethrown as a CommandFaultException, so no partial reply is
 * produced.
 */
package MITI.web.mm.actions.old.search;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UISearchResult;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.SearchCommandException;
import MITI.web.mm.facades.SearchFacade;
import MITI.web.mm.models.UIGlossasrySearchResult;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FindInObject extends AbstractJsonAuthenticatedAction {
	
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle, MMSession mmSession)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		String query = params.getString("query");
		DisplayObjectIdentifier objId = params.getDisplayObjectIdentifier("objId");
		String profile = params.getString("profile");
		String viewType = params.getString("viewType");
		List<UISearchResult> res = null;
		// The object identifier is given twice: once to the facade constructor and again as an
		// argument to findInObject.
		SearchFacade searchFacade = new SearchFacade(services, objId);
		
		try {
			// The flags arrive as strings. Boolean.parseBoolean yields true only for "true" in any
			// letter case, so a null value or any other text, such as "1" or "yes", switches that
			// filter off.
			String fVersions = params.getString("fVersions");
			String fModels = params.getString("fModels");
			String fDataMappings = params.getString("fDataMappings");
			String fConfigs = params.getString("fConfigs");
			String fGlossarys = params.getString("fGlossarys");
			String fSemanticMappings = params.getString("fSemanticMappings");
			
			res = searchFacade.findInObject(query, objId, viewType, profile, 
					Boolean.parseBoolean(fVersions), 
					Boolean.parseBoolean(fModels), 
					Boolean.parseBoolean(fDataMappings), 
					Boolean.parseBoolean(fConfigs), 
					Boolean.parseBoolean(fGlossarys), 
					Boolean.parseBoolean(fSemanticMappings));
			
		} catch (SearchCommandException | NumberFormatException | WebServiceException | 
				AuthException | ListObjectException e) {
			throw new CommandFaultException(e);
		}
		
		// The reply is assembled by hand, and the array text from AppHelper.createJson is inserted
		// unchanged between the fixed braces.
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("\"results\":");
		sb.append(AppHelper.createJson(res, UIGlossasrySearchResult.keys));
		sb.append("}");
		return sb.toString();
	}

}

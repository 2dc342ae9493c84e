/*
 * Computes search statistics of one requested type for the given word and filter criteria. The
 * reply is a bare JSON array of UISearchStatistic produced by SearchFacade.searchStats. Compared
 * with Search, no full-word list, page or profile is read. Any exception from the facade or the
 * serialization is wrapped in a CommandFaultException.
 */
package MITI.web.mm.actions.old.search;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.SearchFacade;
import MITI.web.mm.models.UISearchStatistic;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SearchStats extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services,
			SessionHandle sessionHandle, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException 
	{
		 String [] exactWords = params.getStringArray("exactWords");
	     String [] anyWords = params.getStringArray("anyWords");
	     String [] notWords = params.getStringArray("notWords");
	     String [] objIdStr = params.getStringArray("objId");
	     String [] objTypes = params.getStringArray("objTypes");
	     String [] attrTypes = params.getStringArray("attrTypes");
	     // statType must supply at least one value, and only the first is used. This line runs
	     // before the try block, so a failure here is not wrapped in CommandFaultException.
	     String statType = params.getStringArray("statType")[0];
	     String []versionContentTypes = params.getStringArray("versionContentType");
	     ObjectIdentifier configId = params.getObjectIdentifier("configId");
	     boolean useVersions = params.getBoolean("useVersions", false);
	     boolean isBizUI = params.getBoolean("isBizUI", false);
	        
		try {
	        // configId is passed both to the facade constructor and as the last argument of
	        // searchStats.
	        SearchFacade searchFacade = new SearchFacade(services, configId);
	        List<UISearchStatistic> res= searchFacade.searchStats( exactWords, anyWords, notWords, objIdStr, objTypes, attrTypes, statType, useVersions, isBizUI,mmSession,versionContentTypes,configId);
	        // Unlike Search, the array is returned without an enclosing object or a total.
	        return AppHelper.createJson(res, UISearchStatistic.keys);
		}
		catch( Exception e) {
			throw new CommandFaultException(e);
		}
	}

}

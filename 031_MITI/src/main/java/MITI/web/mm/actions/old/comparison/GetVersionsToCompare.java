/*
 * Lists the content versions that can be compared, given one or two object ids and a comparison
 * type. All three are read as raw strings and passed to ComparisonFacade.getVersionsToCompare, and
 * the result is serialized as JSON with the UIContentVersionObject key list.
 */
package MITI.web.mm.actions.old.comparison;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.ComparisonFacade;
import MITI.web.mm.models.UIContentVersionObject;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetVersionsToCompare extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest req,
			HttpServletResponse resp, RequestParameters req_params,
			MMServices services, SessionHandle session_handle,
			MMSession session) throws CommandFaultException,
			RequestParameterException, CommandAlertException {
		String objectId = req_params.getString("objectId");
		String objectId2= req_params.getString("objectId2");
		String compareVersionType = req_params.getString("compareType");
		
	
		ComparisonFacade comparisonFacade = new ComparisonFacade(services);
		String res = "";
		try{
			res = AppHelper.createJson(comparisonFacade.getVersionsToCompare(objectId, 
																			objectId2, 
																			compareVersionType),
										UIContentVersionObject.keys);
		}catch(NumberFormatException | ListObjectException | WebServiceException exc){
			throw new CommandFaultException(exc);
		}catch(AuthException exc){
			res = AppHelper.createJsonizedError(exc);
		}
		return res; 
	}
}

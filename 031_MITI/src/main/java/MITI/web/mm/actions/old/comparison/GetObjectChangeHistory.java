/*
 * Returns the change history of one object within a model version as JSON. It uses the same
 * ComparisonFacade lookup as the CSV download but reads the version from the modelVersionId
 * parameter, and it serializes the rows with the UIObjectChangeInfo key list.
 */
package MITI.web.mm.actions.old.comparison;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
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
import MITI.web.mm.models.UIObjectChangeInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetObjectChangeHistory extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
	HttpServletRequest req, 
	HttpServletResponse resp,
	RequestParameters req_params,
	MMServices services, 
	SessionHandle session_handle, 
	MMSession session)
    throws CommandFaultException, RequestParameterException, CommandAlertException {
	DisplayObjectIdentifier objectId = req_params.getDisplayObjectIdentifier("objectId");
	DisplayObjectIdentifier versionId = req_params.getDisplayObjectIdentifier("modelVersionId");
	
	ComparisonFacade comparisonFacade = new ComparisonFacade(services);
	String res = "";
	try{
	    res = AppHelper.createJson(comparisonFacade.getObjectChangeHistory(objectId, versionId), UIObjectChangeInfo.keys);
	}catch(NumberFormatException | WebServiceException | ListObjectException exc){
	    throw new CommandFaultException(exc);
	}catch(AuthException exc){
	    res = AppHelper.createJsonizedError(exc);
	}
	return res;
    }
}

/*
 * Fetches the help description of one bridge from a MIMB service. It resolves the service URL from
 * the "url" parameter and the session, initializes a MimbFacade client for it, and asks for the
 * bridge description by id and type. The reply is {"helpText":"..."}.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.messages.MM.MIRWEB;
import MITI.messages.WebCommon.WBCMN;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MimbFacade;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * JsonCommand class for getting help string for specified bridge.
 */
public class GetBridgeInfo extends AbstractJsonAuthenticatedAction
{
    /*
     * (non-Javadoc)
     * 
     * @see MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction#runJsonCommand(javax.servlet.http.
     * HttpServletRequest, javax.servlet.http.HttpServletResponse, MITI.web.common.RequestParameters,
     * MITI.web.mm.MMServices, MITI.server.services.common.SessionHandle,MITI.web.mm.MMSession)
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
        RequestParameters parameters, MMServices services, SessionHandle session, MMSession webSession)
        throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        String bridgeId = parameters.getString("bridgeId");
        String linkUrl;
        try
        {
            linkUrl = Helper.getMimbServiceUrl(parameters.getString("url"), webSession);
            // Check that URL for MIMB wasn't empty
            if (linkUrl == null)
            {
                // A null URL from Helper is answered with the ERR_NO_URL JSON error.
                return AppHelper.createJsonizedError(MIRWEB.ERR_NO_URL.getText());
            }
        }
        catch (WebServiceException | AuthException e1)
        {
            // Here authentication failures during URL lookup are faults, whereas ExecuteTest
            // returns them as a JSON error.
            throw new CommandFaultException(e1);
        }
        String helpText = null;
        JSONStringer jstr = new JSONStringer();
        try
        {
            MimbFacade mimbFac = new MimbFacade(services);
            // The client must be initialized for linkUrl before getBridgeDescription is called.
            mimbFac.initMimbClient(linkUrl);
            // The second argument is passed as null, and the bridge type comes from the "type"
            // parameter.
            helpText = mimbFac.getBridgeDescription(bridgeId, null, parameters.getString("type"));
            jstr.object();
            jstr.key("helpText").value(helpText);
            jstr.endObject();
        }
        catch (MimbException | WebServiceException | CommandFaultException | JSONException e)
        {
            // A CommandFaultException from the facade is wrapped again in a new
            // CommandFaultException, together with MIMB, web service and JSON failures.
            throw new CommandFaultException(e);
        }
        catch (RemoteException e)
        {
            // A RemoteException becomes a JSON error that includes the URL and the remote message.
            return AppHelper.createJsonizedError(WBCMN.ERR_REMOTE_ERROR.getMessage(linkUrl, e.getMessage()));
        }
        return jstr.toString();
    }

}

/*
 * Runs a bridge test on a MIMB service. It first resolves the service URL from the "url" parameter
 * and the web session, then initializes a MimbFacade client for that URL and starts the test with
 * the bridge id, type and all request parameters. It returns the process identifier as the reply
 * text.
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
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * JsonCommand class classed for executing test instance.
 */
public class ExecuteTest extends AbstractJsonAuthenticatedAction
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

        String linkUrl;
        try
        {
            // When Helper cannot supply a URL it returns null, which is answered with the
            // ERR_NO_URL JSON error.
            linkUrl = Helper.getMimbServiceUrl(parameters.getString("url"), webSession);
            // Check that URL for MIMB wasn't empty
            if (linkUrl == null)
            {
                return AppHelper.createJsonizedError(MIRWEB.ERR_NO_URL.getText());
            }
        }
        catch (WebServiceException e)
        {
            throw new CommandFaultException(e);
        }
        catch (AuthException e)
        {
            // Authentication failures during URL lookup become a JSON error reply. Web service
            // failures are faults.
            return AppHelper.createJsonizedError(e);
        }
        String bridgeId = parameters.getString("bridgeId");
        String bridType = parameters.getString("type");
        Map<String, String[]> bridgeParameters = parameters.getParametersMap();
        String processId = null;
        try
        {
            // initMimbClient must run before startTest so the facade talks to the resolved URL.
            MimbFacade mimbFaf = new MimbFacade(services);
            // Initialize the MIMB client for the URL
            mimbFaf.initMimbClient(linkUrl);
            // start the test
            processId = mimbFaf.startTest(bridgeId, bridgeParameters, webSession, bridType);
        }
        catch (MimbException e)
        {
            // MIMB and web service failures are rethrown as CommandFaultException.
            throw new CommandFaultException(e);
        }
        catch (WebServiceException e)
        {
            throw new CommandFaultException(e);
        }
        catch (RemoteException e)
        {
            // A RemoteException is reported as a JSON error naming the URL and the remote message.
            return AppHelper.createJsonizedError(WBCMN.ERR_REMOTE_ERROR.getMessage(linkUrl, e.getMessage()));
        }
        // The process identifier is returned as bare text, not wrapped in a JSON object like the
        // export and import replies.
        return processId;
    }

}

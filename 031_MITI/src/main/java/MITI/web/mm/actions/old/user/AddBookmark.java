package MITI.web.mm.actions.old.user;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.AuthenticationFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Implementation of the <i>addBookmark</i> command
 */
public class AddBookmark extends AbstractJsonAuthenticatedAction
{
    /**
     * Run the 'addBookmark' command.
     * 
     * @param request
     *            the HTTP request
     * @param response
     *            the HTTP response
     * @param requestParameters
     *            the request parameters
     * @param services
     *            the MMServices instance for this request
     * @param sessionHandle
     *            the {@link SessionHandle} instance for this request
     * @param session
     *            the custom UI object for this web session
     * 
     * @throws CommandFaultException
     *             runtime exception, triggers a 500 status code
     * @throws RequestParameterException
     *             parameter validation exception, triggers a 400 status code
     * @throws CommandAlertException
     *             alert exception, defines the exception message to display in the UI
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters requestParameters, MMServices services, SessionHandle sessionHandle, MMSession session)
                    throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // All three values are passed to the facade as read, with no checks here.
        String objectName = requestParameters.getString("objectName");
        String link = requestParameters.getString("link");
        String group = requestParameters.getString("group");
        
        //Add bookmark
        String newId;
        AuthenticationFacade authFacade = new AuthenticationFacade(services);

        try
        {
            newId = authFacade.addBookmark(objectName, link, group);
            
            JSONStringer result = new JSONStringer();
            try
            {
                result.object();
                // The newId key is written only when the facade returns an id; otherwise the reply
                // is the empty object {}.
                if (newId != null)
                {
                    result.key("newId").value(newId);
                }
                result.endObject();
            }
            catch (JSONException e)
            {
                // A JSON build failure is only logged, not thrown. The stringer is then left
                // unfinished, and org.json's JSONStringer.toString() returns null in that state.
                ServerLogUtil.logCriticalError(e);
            }
            return result.toString();
            
        }
        catch (WebServiceException we)
        {
            // Service failures surface as a 500 fault through CommandFaultException.
            throw new CommandFaultException(we);
        }
        catch (AuthException e)
        {
            // Authentication failures are not thrown; they go back to the client as a JSON error
            // body built by AppHelper.
            return AppHelper.createJsonizedError(e);
        }
    }
}

package MITI.web.mm.actions.old.user;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.SimpleException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.SetValueException;
import MITI.web.mm.facades.AuthenticationFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementation of the <i>updateBookmarkGroupName</i> command
 */
public class UpdateBookmarkGroupName extends AbstractJsonAuthenticatedAction
{
   /**
     * Run the 'updateBookmarkGroupName' command.
     * 
     * @param httpServletRequest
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
    public String runJsonCommand(HttpServletRequest httpServletRequest, HttpServletResponse response,
            RequestParameters requestParameters, MMServices services, SessionHandle sessionHandle, MMSession session)
                    throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // Both names are passed to the facade as read, with no checks here.
        String oldName = requestParameters.getString("oldName");
        String newName = requestParameters.getString("newName");
        
        AuthenticationFacade facade = new AuthenticationFacade(services);

        try
        {
            facade.updateBookmarkGroupName(oldName, newName);
        }
        catch (WebServiceException e)
		{
			// Service failures become a 500 fault.
			throw new CommandFaultException(e);
		}
		catch (AuthException e)
		{
            // Authentication failures go back as a JSON error body instead of being thrown.
            return AppHelper.createJsonizedError(e);
		}
		catch (SetValueException e)
		{
			// A SetValueException is also treated as a server fault, not as a message for the
			// user.
			throw new CommandFaultException(e);
		}
        catch (SimpleException e)
        {
            // A SimpleException is returned as a JSON error body, like an authentication failure.
            return AppHelper.createJsonizedError(e);
        }
        
        // Success sends an empty string, not a JSON object, so the client gets no payload. This
        // also differs in shape from the error bodies above.
        return "";
    }
}

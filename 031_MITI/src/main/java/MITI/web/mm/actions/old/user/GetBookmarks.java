package MITI.web.mm.actions.old.user;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.common.models.UIMIRObjectComparator;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.AuthenticationFacade;

import java.util.ArrayList;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementation of the <i>getBookmarks</i> command
 */
public class GetBookmarks extends AbstractJsonAuthenticatedAction
{
   /**
     * Run the 'getBookmarks' command.
     * 
     * @param httpServletRequest
     *            the HTTP request
     * @param httpServletResponse
     *            the HTTP response
     * @param requestParameters
     *            the request parameters
     * @param services
     *            the MMServices instance for this request
     * @param sessionHandle
     *            the {@link SessionHandle} instance for this request
     * @param ui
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
    public String runJsonCommand(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse,
            RequestParameters requestParameters, MMServices services, SessionHandle sessionHandle, MMSession ui)
                    throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        AuthenticationFacade facade = new AuthenticationFacade(services);

        // This stays null only if the facade returns null, because the error paths below leave the
        // method before it is read.
        ArrayList<UIMIRObject> bookmark = null;
        try
        {
            bookmark = facade.getBookmarks();
        }
        catch (WebServiceException we)
        {
            throw new CommandFaultException(we);
        }
        catch (AuthException e)
        {
            // Authentication failures return a JSON error body instead of throwing, so no sort or
            // list serialization happens.
            return AppHelper.createJsonizedError(e);
        }

        // A null list skips the sort and is handed to createJson as is.
        if (bookmark != null)
        {
            // Sorts in place with UIMIRObjectComparator, so the client receives bookmarks in that
            // comparator's order rather than the facade's.
            Collections.sort(bookmark, new UIMIRObjectComparator());
        }

        // Each bookmark is serialized with the field names listed in UIMIRObject.keys.
        return AppHelper.createJson(bookmark, UIMIRObject.keys);
    }
}

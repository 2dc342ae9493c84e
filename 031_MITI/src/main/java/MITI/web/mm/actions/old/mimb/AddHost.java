/*
 * Creates an import/export server connection from request parameters through RepositoryFacade. It
 * replies with a JSON object holding the new server's identifier. Facade, authentication and JSON
 * failures become a CommandAlertException carrying only the failure's message.
 */
package MITI.web.mm.actions.old.mimb;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * This class implements a MetadataCommand that creates import/export server connection.
 */
public class AddHost extends AbstractJsonAuthenticatedAction
{
    /*
     * (non-Javadoc)
     * @see MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction#runJsonCommand(javax.servlet.http.HttpServletRequest
     * , javax.servlet.http.HttpServletResponse, MITI.web.common.RequestParameters, MITI.web.mm.MMServices,
     * MITI.server.services.common.SessionHandle, MITI.web.mm.MMSession)
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters parameters, MMServices services, SessionHandle session, MMSession webSession)
        throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        String name = parameters.getString("name");
        String serviceURL = parameters.getString("url");
        String desc = parameters.getString("desc");
        String isDefault = parameters.getString("isDefault");
        String hostType = parameters.getString("hostType");
        // The "compress" request parameter supplies the value passed as the last createServer
        // argument.
        String isLocked = parameters.getString("compress");
        RepositoryFacade repFacade = new RepositoryFacade(services);
        JSONStringer jstr = new JSONStringer();
        try
        {
            // Boolean.parseBoolean yields true only for "true" in any letter case; a missing or
            // other value gives false. For example, "TRUE" becomes true and "yes" becomes false.
            String hostId = repFacade.createServer(name, serviceURL, desc, Boolean.parseBoolean(isDefault),
                hostType, Boolean.parseBoolean(isLocked));
            // On success the reply is {"id":"<hostId>"}.
            jstr.object();
            jstr.key("id").value(hostId);
            jstr.endObject();
        }
        catch (WebServiceException | JSONException | AuthException e)
        {
            // Only the message text is kept, so the original exception is not attached to the
            // alert.
            throw new CommandAlertException(e.getMessage());
        }
        return jstr.toString();
    }
}

/*
 * Applies the connection, store, ignore and stitching-rule choices sent by the client to a
 * configuration and model version through ConfigurationFacade.setConfigConnections. It then
 * replies with the integer state the facade returns, in the form {"newState": n}. Web service and
 * configuration errors become a CommandFaultException, and an AuthException is answered with a
 * JSON error body instead of a state.
 */
package MITI.web.mm.actions.old.configmanager;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.ConfigException;
import MITI.web.mm.facades.ConfigurationFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Set the configuration based on the connections listing.
 *
 */
public class SetConfigConnections extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest req, HttpServletResponse res, RequestParameters params,
            MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, 
            RequestParameterException, CommandAlertException
    {
        ObjectIdentifier oid = params.getObjectIdentifier("configId");
        ObjectIdentifier modelVersionId = params.getObjectIdentifier("modelVersionId");
        
        // The four arrays are passed on as read, with no check of their lengths, in the order
        // connections, stores, ignored connections, stitching rules.
        String[] connections = params.getStringArray("connectionIds");
        String[] stores = params.getStringArray("storeIds");
        String[] ignrCnx = params.getStringArray("ignoreCnx");
        String[] stitchingRules = params.getStringArray("stitchingRules");
        
        ConfigurationFacade cf = new ConfigurationFacade(services);
        
        // state is assigned only inside the try, and every catch branch leaves the method, so it
        // is always set by the time the JSON below is built.
        int state;
        try
        {
            state = cf.setConfigConnections(
                oid, 
                modelVersionId,
                connections, 
                stores, 
                ignrCnx,
                stitchingRules
            );   
        }
        catch (WebServiceException | ConfigException e)
        {
            throw new CommandFaultException(e);
        }
        catch (AuthException e)
        {
            // Because this branch returns early, an authentication failure reply never contains a
            // "newState" key.
            return AppHelper.createJsonizedError(e);
        }
        
        JSONStringer j = new JSONStringer();
        try
        {
            j.object();
            // For example, a facade result of 2 gives the reply {"newState":2}.
            j.key("newState").value(state);
            j.endObject();
        }
        catch (JSONException e1)
        {
            // A JSONException from building the reply is wrapped, so the caller sees a command
            // fault rather than a partial string.
            throw new CommandFaultException(e1);
        }
        
        return j.toString();
    }
}

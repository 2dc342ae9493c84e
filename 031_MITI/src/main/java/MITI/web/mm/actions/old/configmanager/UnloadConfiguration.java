/*
 * Unloads a configuration by passing its "configId" display identifier to
 * ConfigurationFacade.closeConfiguration, and replies with an empty body. Only AuthException is
 * caught, and it is wrapped in a CommandFaultException rather than returned as JSON.
 */
package MITI.web.mm.actions.old.configmanager;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.ConfigurationFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Unloads a configuration
 * 
 */
public class UnloadConfiguration extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest req, HttpServletResponse res, RequestParameters params,
            MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, 
            RequestParameterException, CommandAlertException
    {   
        DisplayObjectIdentifier doid = params.getDisplayObjectIdentifier("configId");
        
        ConfigurationFacade cf = new ConfigurationFacade(services);
        try
        {
            // Nothing is read back after closing, unlike RemoveObjectFromConfig, so the client
            // receives no updated state from this call.
            cf.closeConfiguration(doid);
        }
        catch (AuthException e)
        {
            throw new CommandFaultException(e);
        }
        
        // An empty string is the success reply, as in MigrateConfiguration.
        return "";
    }
}

/*
 * Migrates one configuration version, named by the "configVersionId" display identifier, through
 * ConfigurationFacade.migrateConfiguration. On success the response body is an empty string rather
 * than JSON. Authentication and configuration errors are both wrapped in a CommandFaultException.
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
import MITI.web.mm.exceptions.ConfigException;
import MITI.web.mm.facades.ConfigurationFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Migrate a configuration
 *
 */
public class MigrateConfiguration extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest req, HttpServletResponse res, RequestParameters params,
            MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, 
            RequestParameterException, CommandAlertException
    {
        // The parameter names a configuration version, unlike the other actions in this package,
        // which read "configId".
        DisplayObjectIdentifier doid = params.getDisplayObjectIdentifier("configVersionId");
        
        ConfigurationFacade cf = new ConfigurationFacade(services);
        try
        {
            cf.migrateConfiguration(doid);
        }
        catch (AuthException | ConfigException e)
        {
            throw new CommandFaultException(e);
        }
        
        // An empty string is the success reply, so callers must not expect a JSON document to
        // parse.
        return "";
    }
}

/*
 * Removes the objects named by the "objId" values from a configuration and answers with the
 * configuration's items as they stand afterwards. Removal and the re-read go through the same
 * ConfigurationFacade, in that order. If either call fails with one of the four listed exceptions,
 * it is wrapped in a CommandFaultException and no list is returned.
 */
package MITI.web.mm.actions.old.configmanager;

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
import MITI.web.mm.exceptions.ConfigException;
import MITI.web.mm.facades.ConfigurationFacade;
import MITI.web.mm.models.UIConfigObject;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Remove an object from the configuration manager and return a list
 * of the current config items
 *
 */
public class RemoveObjectFromConfig extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest req, HttpServletResponse res, RequestParameters params,
            MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, 
            RequestParameterException, CommandAlertException
    {
        DisplayObjectIdentifier doid = params.getDisplayObjectIdentifier("configId");
        // All "objId" values are read as one array and handed to the facade as a whole.
        String[] expToRemoveFromModels = params.getStringArray("objId");
        
        ConfigurationFacade cf = new ConfigurationFacade(services);
        try
        {
            // Removal must run before getConfigItems; swapping the two would return the list as it
            // was before the change.
            cf.removeObjects(doid, expToRemoveFromModels);
            // Here getConfigItems receives the display identifier, whereas GetConfigItems passes
            // it a plain ObjectIdentifier.
            return AppHelper.createJson(cf.getConfigItems(doid), UIConfigObject.keys);
        }
        catch (WebServiceException | ConfigException | AuthException | ListObjectException e)
        {
            throw new CommandFaultException(e);
        }
    }
}

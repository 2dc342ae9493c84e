/*
 * Handles an authenticated JSON request that reads the "configId" parameter, asks a
 * ConfigurationFacade built from the request's services for that configuration's items, and
 * returns them as JSON using the UIConfigObject.keys field list.
 */
package MITI.web.mm.actions.old.configmanager;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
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

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Get the configuration items
 *
 */
public class GetConfigItems extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest req, HttpServletResponse res, RequestParameters params,
            MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, 
            RequestParameterException, CommandAlertException
    {   
        ObjectIdentifier oid = params.getObjectIdentifier("configId");
        
        ConfigurationFacade cf = new ConfigurationFacade(services);
        ArrayList<UIConfigObject> list;
        try
        {
            // The facade is a local object created for each request from the services passed in,
            // so nothing it holds carries over between calls.
            list = cf.getConfigItems(oid);
        }
        catch (WebServiceException | ListObjectException | ConfigException | AuthException e)
        {
            // AuthException is wrapped here along with the other three failures, whereas
            // GetConfigTreeNodes answers it with a JSON error body instead.
            throw new CommandFaultException(e);
        }
        
        return AppHelper.createJson(list, UIConfigObject.keys);
    }
}

/*
 * Returns, as JSON, the stitching rules that ConfigurationFacade.getStitchingRules computes for
 * one connection and store within a configuration, together with a default schema name from the
 * request. All three identifiers and the name are read before the facade is created, so any
 * RequestParameterException from reading them propagates before any service call. Web service,
 * listing and configuration errors become a CommandFaultException, while an AuthException is
 * answered with a JSON error body.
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
import MITI.web.mm.models.UIStitchingRule;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Get the stitching rules for an operation in a configuration
 *
 */
public class GetStitchingRules extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest req, HttpServletResponse res, RequestParameters params,
            MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, 
            RequestParameterException, CommandAlertException
    {
        ObjectIdentifier configId = params.getObjectIdentifier("configId");
        ObjectIdentifier conId = params.getObjectIdentifier("connectionId");
        ObjectIdentifier storeId = params.getObjectIdentifier("storeId");
        String defaultSchemaName = params.getString("defaultSchemaName");
        
        ConfigurationFacade cf = new ConfigurationFacade(services);
        
        try
        {
            // Arguments go in the order configuration, connection, store, schema name, and the
            // facade's result is serialized with UIStitchingRule.keys.
            return AppHelper.createJson(cf.getStitchingRules(
                    configId, conId, storeId, defaultSchemaName), UIStitchingRule.keys);
        }
        catch (WebServiceException | ListObjectException | ConfigException e)
        {
            // AuthException is deliberately absent from this list, so it reaches the separate
            // handler below rather than being wrapped.
            throw new CommandFaultException(e);
        }
        catch (AuthException e)
        {
            return AppHelper.createJsonizedError(e);
        }
    }
}

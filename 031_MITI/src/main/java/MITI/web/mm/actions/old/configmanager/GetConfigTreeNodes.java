/*
 * Feeds a tree view with the children of one node in a configuration tree. It passes the "node"
 * and "configId" strings and a hide flag to ConfigurationFacade.getConfigChildren and serializes
 * the returned nodes with UITreeNode.keys. Authentication failures come back as a JSON error
 * string, while the other listed failures are wrapped in a CommandFaultException.
 */
package MITI.web.mm.actions.old.configmanager;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UITreeNode;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.ConfigurationFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * This is the backing for the ExtJS tree reader to get 
 * an exempler configuration manager tree
 */
public class GetConfigTreeNodes extends AbstractJsonAuthenticatedAction
{
    /* (non-Javadoc)
     * @see MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction#runJsonCommand(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, MITI.web.common.RequestParameters, MITI.web.mm.MMServices, MITI.server.services.common.SessionHandle, MITI.web.mm.MMSession)
     */
    @Override
    public String runJsonCommand(HttpServletRequest req, HttpServletResponse res, RequestParameters params,
            MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, 
            RequestParameterException, CommandAlertException
    {
        String node = params.getString("node");
        // The configuration id is kept as a raw string here rather than parsed into an
        // ObjectIdentifier; the facade takes it in that form.
        String sessId = params.getString("configId");
        // Any non-empty value, even "false", turns hiding on, and only an empty string leaves it
        // off; if getString returned null, length() would throw here.
        boolean hideSem = params.getString("hideSemanticMapping").length() > 0;
        
        ConfigurationFacade cf = new ConfigurationFacade(services);
        
        try
        {
            return AppHelper.createJson(cf.getConfigChildren(sessId, node, hideSem), UITreeNode.keys);
        }
        catch (NumberFormatException | WebServiceException | ListObjectException e)
        {
            // NumberFormatException is unchecked but is listed here so that it, too, becomes a
            // CommandFaultException instead of escaping unwrapped.
            throw new CommandFaultException(e);
        }
        catch (AuthException e)
        {
            // An AuthException does not fail the command: the error is turned into JSON and
            // returned as the normal response body.
            return AppHelper.createJsonizedError(e);
        }
    }
}

/*
 * Changes a configuration's contents using the objects named by "objId", either replacing them or,
 * when "addDependents" is present, adding them together with their dependents, and then returns
 * the updated configuration items as JSON. When the facade raises AnotherObjectExistsException,
 * the reply is instead a small JSON object describing the conflict, which the client can tell
 * apart from an item list. All other listed failures are wrapped in a CommandFaultException.
 */
package MITI.web.mm.actions.old.configmanager;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.AnotherVersionExistsException;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.AnotherObjectExistsException;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.ConfigException;
import MITI.web.mm.exceptions.DuplicateException;
import MITI.web.mm.facades.ConfigurationFacade;
import MITI.web.mm.models.UIConfigObject;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Replace an object in a config
 *
 */
public class ReplaceObjectInConfig extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest req, HttpServletResponse res, RequestParameters params,
            MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, 
            RequestParameterException, CommandAlertException
    {   
        ObjectIdentifier oid = params.getObjectIdentifier("configId");
        
        /* Which ones to add to model(s) */ 
        String[] expToAddToModels = params.getStringArray("objId");
        
        /* 
         * Only its presence is checked: when given, the objects are
         * added with their dependents instead of being replaced.
         */ 
        String[] addDependents = params.getStringArray("addDependents");
        
        ConfigurationFacade cf = new ConfigurationFacade(services);
        
        try
        {
            // Only null versus non-null is tested; the contents of the addDependents array are
            // never read.
            if(addDependents != null)
                cf.addDependents(oid, expToAddToModels);
            else
                cf.replaceObjects(oid, expToAddToModels);
            
            // The item list is read again after either branch, so the client always receives the
            // configuration's current contents.
            return AppHelper.createJson(cf.getConfigItems(oid), UIConfigObject.keys);   
        }
        catch (WebServiceException | AnotherVersionExistsException | ConfigException | ListObjectException | AuthException | DuplicateException e)
        {
            throw new CommandFaultException(e);
        }
        catch (AnotherObjectExistsException e)
        {
            // This exception is not treated as a failure: it becomes an ordinary JSON reply so the
            // client can react to the conflict.
            JSONStringer j = new JSONStringer();
            try
            {
                j.object();
                // With an object id the reply is
                // {"duplicate":true,"objectName":...,"objectId":...}; without one it is just
                // {"exists":true}, so the client must check which key is present.
                if(e.getObjectId() != null)
                {
                    j.key("duplicate").value(true);
                    j.key("objectName").value(e.getObjectName());
                    j.key("objectId").value(e.getObjectId());
                }
                else
                    j.key("exists").value(true);
                
                j.endObject();
            }
            catch (JSONException e1)
            {
                // A JSONException while building the conflict reply is wrapped like the other
                // failures.
                throw new CommandFaultException(e1);
            }
            // In the conflict case no item list is returned; this object is the whole response.
            return j.toString();
        }
    }
}

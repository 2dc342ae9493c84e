/*
 * Adds one or more objects to a configuration under a target folder and answers with JSON.
 * ConfigurationFacade.addObjects does the work, and its result is returned when it is not null;
 * otherwise the configuration's full item list is read back and returned. Configuration errors
 * become user alerts, an existing-object conflict becomes a small JSON object describing it, and
 * all other failures become faults.
 */
package MITI.web.mm.actions.old.configmanager;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.SearchNotReadyException;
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
import MITI.web.mm.models.UIContentVersionObject;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/** API Name: AddObjectToConfig
 *  SubType: CREATE
 *  Parameters:
 *   configId : ObjectIdentifier : The configuration to add to
 *   objId : ObjectIdentifier[] : Objects to add to the configuration
 *   folderId : ObjectIdentifier : Target folder
 *  Returns:
 *   The UIContentVersionObjects returned by the add, if any;
 *   otherwise all UIConfigObjects of the configuration
 */
public class AddObjectToConfig extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(
        HttpServletRequest req,
        HttpServletResponse resp,
        RequestParameters params,
        MMServices services,
        SessionHandle handle,
        MMSession session)
            throws CommandFaultException,
            RequestParameterException,
            CommandAlertException
    {
        String json_reval = "";
        ObjectIdentifier configid = params.getObjectIdentifier("configId");
        ObjectIdentifier[] objectid_v = params.getObjectIdentifierArray("objId");
        ObjectIdentifier folderid = params.getObjectIdentifier("folderId");
        ConfigurationFacade facade = new ConfigurationFacade(services);
        ArrayList<UIContentVersionObject> nested = null;
        ArrayList<UIConfigObject> flat = null;
        try {
            nested = facade.addObjects(configid, objectid_v, folderid, null);
            // A null result falls through to reading the configuration's items, so on success the
            // client receives a list either way, just with different key sets.
            if (nested != null) {
                json_reval = AppHelper.createJson(nested, UIContentVersionObject.keys);
            } 
            else {
                flat = facade.getConfigItems(configid);
                json_reval = AppHelper.createJson(flat, UIConfigObject.keys);
            }
        }
        catch (AuthException ex) {
            throw new CommandFaultException(ex);
        }
        catch (DuplicateException ex) {
            throw new CommandFaultException(ex);
        }
        catch (ListObjectException ex) {
            throw new CommandFaultException(ex);
        }
        catch (ConfigException ex) {
            // An empty-version error is replaced by the localized MIRWEB message, and any other
            // configuration error passes its own message through. Both are raised as alerts rather
            // than faults, so the user sees the text.
            if (ex.type == ConfigException.EMPTY_VERSION) {
                String message = MIRWEB.ERR_CONFIG_EMPTY_VERSION.toString();
                throw new CommandAlertException(message);
            }
            else {
                throw new CommandAlertException(ex.getMessage());
            }
        }
        catch (SearchNotReadyException ex) {
            throw new CommandFaultException(ex);
        }
        catch (WebServiceException ex) {
            throw new CommandFaultException(ex);
        }
        catch (AnotherObjectExistsException ex) {
            // The conflict is answered as a normal JSON reply instead of an exception. When the
            // exception carries an object id, the reply is
            // {"duplicate":true,"objectName":...,"objectId":...}; otherwise it is just
            // {"exists":true}, so the client can tell the two cases apart.
            try {
                JSONStringer jsenc = new JSONStringer();
                jsenc.object();
                if (ex.getObjectId() != null) {
                    jsenc.key("duplicate").value(true);
                    jsenc.key("objectName").value(ex.getObjectName());
                    jsenc.key("objectId").value(ex.getObjectId());
                }
                else {
                    jsenc.key("exists").value(true);
                }
                jsenc.endObject();
                json_reval = jsenc.toString();
            }
            catch (org.json.JSONException ex2) {
                throw new CommandFaultException(ex2);
            }
        }
        return json_reval;
    }
}

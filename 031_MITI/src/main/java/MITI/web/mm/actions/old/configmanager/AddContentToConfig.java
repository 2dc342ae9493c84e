package MITI.web.mm.actions.old.configmanager;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.ConfigException;
import MITI.web.mm.facades.ConfigurationFacade;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/** API Name: AddContentToConfig
 *  SubType: CREATE
 *  Parameters:
 *  	scrId ; ObjectIdentifier ; ContentId of the source config
 *  	dstId ; ObjectIdentifier ; ContentId of the dest config
 *  Returns:
 *   	JSON object with a "warnings" array of strings
 *  Description:
 *  	Copies the contents of the source config into the destination
 *  config and returns the warnings reported by the copy.
*/
public class AddContentToConfig
    extends AbstractJsonAuthenticatedAction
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
        String reval = "";
        // The source parameter name is spelled "scrId", and clients must send exactly that name.
        ObjectIdentifier src_id = params.getObjectIdentifier("scrId");
        ObjectIdentifier dst_id = params.getObjectIdentifier("dstId");
        ConfigurationFacade facade = new ConfigurationFacade(services);

        try {
            List<String> warns = facade.copyContents(src_id, dst_id);

            // String list to json object list
            //
            JSONStringer j = new JSONStringer();
            try {
                j.object();
                j.key("warnings").array();
                // The "warnings" array is always written, and it is empty when the copy reports no
                // warnings.
                if (warns.size() > 0) {
                    for (String warn : warns) {
                        j.value(warn);
                    }
                }
                j.endArray();
                j.endObject();
            }
            catch (JSONException ex) {
                // A JSON building failure is only logged, and the request still returns normally.
                ServerLogUtil.logCriticalError(ex);
            }

            reval = j.toString();
        }
        catch (AuthException ex) {
            // Authentication failures become a JSON error body, while configuration failures
            // become faults.
            reval = AppHelper.createJsonizedError(ex);
        }
        catch (ConfigException ex) {
            throw new CommandFaultException(ex);
        }

        return reval;
    }
}

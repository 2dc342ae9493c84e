/*
 * Reports as a JSON object how many parts of the configuration configId are still unbuilt. The
 * force flag selects the listUnBuiltIds overload with ValidationLevel.COMPLETE_VALIDATION;
 * otherwise the two-argument overload is used.
 */
package MITI.web.mm.actions.old.biz;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.Configuration;
import MITI.server.services.configuration.ValidationLevel;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetLineageProgress extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
        HttpServletRequest request,
        HttpServletResponse response,
        RequestParameters parameters,
        MMServices services,
        SessionHandle handle,
        MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
        boolean forceProcess = parameters.getBoolean("force", false);

        Configuration configurationService = services.getConfiguration();
        JSONStringer stringer = new JSONStringer();
        try {
            stringer.object();
            ObjectIdentifier[] unBuiltConfiguration = null;
            if (forceProcess) {
                unBuiltConfiguration = configurationService.listUnBuiltIds(handle, configId, ValidationLevel.COMPLETE_VALIDATION);
            } else {
                unBuiltConfiguration = configurationService.listUnBuiltIds(handle, configId);
            }
            // When the result is null, the object is closed with no keys and the response is {}.
            if (unBuiltConfiguration != null) {
                // totalCount and progressCount both carry the same unbuilt count. For three
                // unbuilt ids the output is {"totalCount":3,"progressCount":3}.
                stringer.key("totalCount").value(unBuiltConfiguration.length);
                stringer.key("progressCount").value(unBuiltConfiguration.length);
                // completed is written only when nothing is left unbuilt, giving
                // {"totalCount":0,"progressCount":0,"completed":true}. Its absence means work
                // remains or no list came back.
                if (unBuiltConfiguration.length == 0)
                    stringer.key("completed").value(true);
            }
            stringer.endObject();
        } catch (JSONException | ServiceException | AuthenticationException | AuthorizationException e) {
            ServerLogUtil.logCriticalError(e);
        }
        return stringer.toString();
    }
}

package MITI.web.mm.actions.users;

import MITI.license.info.FeatureCode;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.operation.ScriptDefinition;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIScript;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Retrieves the menu scripts for an object type and returns the data in a JSON object.
 */
public class ListScriptsByObjectType
    extends AbstractJsonAuthenticatedAction
{

    /**
     * Retrieves the menu scripts for an object type, sorted by name, and returns the data in a
     * JSON object.
     * 
     * @param request - The servlet request.
     * @param response - The servlet response.
     * @param params - The command parameters.
     * @param services - The services session.
     * @param handle - The session handle.
     * @param mm - The MM session.
     * @throws CommandFaultException - unable to process the request
     * @throws RequestParameterException - error processing request parameters
     * @throws CommandAlertException - An error that should be displayed to the user.
     */
    @Override
    public String runJsonCommand(final HttpServletRequest request,
            final HttpServletResponse response, final RequestParameters params,
            final MMServices services, final SessionHandle handle,
            final MMSession mm) throws CommandFaultException,
            RequestParameterException, CommandAlertException {
        // get parameters
        final int entityType = params.getRequiredInt("entityType");

        try
        {
            // check whether automation scripts are licensed
            final boolean isLicensedFeature =
                services.getLicense().isLicensedFeature(
                    handle, FeatureCode.REPOSITORY_AUTOMATION_SCRIPTS.getId());

            final List<UIScript> list = new ArrayList<UIScript>();
            // entityType is narrowed from int to short, so out-of-range values wrap; 65537 becomes
            // 1. Application admins get "AdminMenu" scripts in place of "Menu".
            final ScriptDefinition[] roles =
                services.getOperation().listUserDefinedScripts(
                    handle, (short) entityType, services.getAuthorization().isApplicationAdmin(handle) ?
                            "AdminMenu" : "Menu");
            for (int i = 0; i < roles.length; i++)
            {
                final ScriptDefinition script = roles[i];

                // only include if MITI scripts or automation scripts are licensed
                if (!script.isMitiScript() && !isLicensedFeature)
                    continue;

                final UIScript r = new UIScript(script);
                list.add(r);
            }

            // sort list
            Collections.sort(list, new Comparator<UIScript>()
            {

                @Override
                public int compare(final UIScript i1, final UIScript i2)
                {
                    // Collator.getInstance() is looked up on every comparison and uses the default
                    // locale. Names are therefore ordered by language rules, not by raw character
                    // codes.
                    return Collator.getInstance().compare(
                        i1.getName(), i2.getName());
                }
            });

            // When no scripts qualify, this returns an empty JSON array.
            return JsonUtil.serializeToJson(list);
        }
        catch (AuthenticationException | AuthorizationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}

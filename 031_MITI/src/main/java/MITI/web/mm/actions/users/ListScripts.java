package MITI.web.mm.actions.users;

import MITI.license.info.FeatureCode;
import MITI.sdk.MIRElementType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.operation.ScriptDefinition;
import MITI.util.DateUtil;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.UIBaseObjectComparator;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UIScriptInfo;

import java.util.ArrayList;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lists the scripts matching the event type and object type passed in.
 *
 */
public class ListScripts extends AbstractJsonAuthenticatedAction
{

    /**
     * Lists the scripts matching the event type and object type passed in.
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
        final String eventTypeStr = params.getString("eventType");
        final String objectTypeStr = params.getString("objectType");

        final ArrayList<UIScriptInfo> scriptList = new ArrayList<>(1);
        try
        {
            // check whether automation scripts are licensed
            final boolean isLicensedFeature =
                services.getLicense().isLicensedFeature(
                    handle, FeatureCode.REPOSITORY_AUTOMATION_SCRIPTS.getId());

            // "Menu" is matched case-insensitively and ignores objectType; the lookup uses type 0.
            // Application admins are given the "AdminMenu" scripts in place of "Menu".
            if ("Menu".equalsIgnoreCase(eventTypeStr)) {
                final ScriptDefinition[] defs =
                    services.getOperation().listUserDefinedScripts(handle,
                        (short) 0, services.getAuthorization().isApplicationAdmin(handle) ?
                            "AdminMenu" : "Menu");

                for (int i = 0; i < defs.length; i++) {
                    // Without the automation license, only MITI scripts are listed.
                    if (!isLicensedFeature && !defs[i].isMitiScript())
                        continue;

                    // A script with declared object types yields one entry per type. A script with
                    // null types yields a single entry with no object type.
                    if (defs[i].getObjectTypes() == null) {
                        //for menu, "objectType" is null then it means it holds good for all objectType
                        final UIScriptInfo info = new UIScriptInfo(defs[i]);
                        info.setEventType("Menu");

                        // MITI scripts get no last-modified date.
                        if (!defs[i].isMitiScript()) {
                            info.setLastModified(
                                    DateUtil.formatSimpleDate(defs[i].getLastModificationTime(),
                                        false));
                        }
                        scriptList.add(info);
                    } else {
                        for (short objectType : defs[i].getObjectTypes()) {
                            final UIScriptInfo info = new UIScriptInfo(defs[i]);
                            info.setEventType("Menu");
                            info.setObjectType(Helper.getMitiType(objectType));
                            if (!defs[i].isMitiScript()) {
                                info.setLastModified(
                                        DateUtil.formatSimpleDate(defs[i].getLastModificationTime(),
                                            false));
                            }
                            scriptList.add(info);
                        }
                    }
                }
            } else {
                // parse objectType
                short objectTypeInt = 0;
                // A missing objectType, or one that parses to a negative value, is queried as type
                // 0.
                if (objectTypeStr != null)
                {
                    objectTypeInt = MIRElementType.parseString(objectTypeStr);
                    if (objectTypeInt < 0)
                        objectTypeInt = 0;
                }

                // get list
                final ScriptDefinition[] defs =
                    services.getOperation().listUserDefinedScripts(
                        handle, objectTypeInt, eventTypeStr);

                for (int i = 0; i < defs.length; i++)
                {
                    // only include if MITI scripts or automation scripts are licensed
                    if (isLicensedFeature || defs[i].isMitiScript())
                    {
                        final UIScriptInfo i1 = new UIScriptInfo(defs[i]);
                        i1.setEventType(eventTypeStr);
                        // The raw request strings are echoed back, not the parsed type, so an
                        // unparsable objectType still appears in the output.
                        i1.setObjectType(objectTypeStr);
                        scriptList.add(i1);
                    }
                }
            }
        }
        catch (AuthenticationException | AuthorizationException | ServiceException e) {
            throw new CommandFaultException(e);
        }

        // scriptList is never null here, so this always sorts, using UIBaseObjectComparator.
        if (scriptList != null) {
            Collections.sort(scriptList, new UIBaseObjectComparator());
        }

        return JsonUtil.serializeToJson(scriptList);
    }
}

/*
 * Creates a list of UIDashboard entries, orders it by name with a locale-sensitive Collator, then
 * serializes it to a JSON string that becomes the command result. The request, parameters,
 * services and sessions are not consulted, so every call yields the same output.
 */
package MITI.web.mm.actions.dashboards;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIDashboard;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * User interface command to get all the public dashboards.
 */
public class ListPublicDashboards extends AbstractJsonAuthenticatedAction
{
    /**
     * Runs once per command call, and each call works on its own new list.
     */
    @Override
    public String runJsonCommand(final HttpServletRequest request,
                                 final HttpServletResponse response,
                                 final RequestParameters parameters,
                                 final MMServices mmServices,
                                 final SessionHandle session,
                                 final MMSession emfSession)
    throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // Nothing adds to this list before sorting, so the comparator is never invoked and the
        // JSON holds no entries.
        List<UIDashboard> UIDashboards = new ArrayList<UIDashboard>();
        // The sort happens before serialization, so the JSON array follows the sorted order; equal
        // names keep their prior order because Collections.sort is stable.
        Collections.sort(UIDashboards, new Comparator<UIDashboard>(){
            @Override
            public int compare(final UIDashboard dashboard1, final UIDashboard dashboard2)
            {
                // The comparator obtains the default-locale collator on each comparison, so order
                // can change with the server's locale; letters differing only in case or accent
                // are weighed by that locale's rules, not by char values.
                return Collator.getInstance().compare(dashboard1.getName(), dashboard2.getName());
            }//compare
        });

        // The JSON string from JsonUtil is returned unchanged to the caller.
        return JsonUtil.serializeToJson(UIDashboards);
    }//runJsonCommand
}//ListPublicDashboards

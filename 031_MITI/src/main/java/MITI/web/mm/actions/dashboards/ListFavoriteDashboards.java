/*
 * Returns the JSON form of a list of UIDashboard entries as the result of an authenticated
 * command. The list is built inside the method and never filled from the request, the parameters
 * or either session, so each call serializes a fresh, empty list. Unlike the sorted list commands,
 * no ordering step is applied before serialization.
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

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * User interface command to get all the favorite dashboards of the current user.
 */
public class ListFavoriteDashboards extends AbstractJsonAuthenticatedAction
{
    /**
     * The base class signature is kept, but the only call made here is to JsonUtil.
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
        // A new list is made on each call, so no result is shared between requests; it holds zero
        // elements when serialized.
        List<UIDashboard> UIDashboards = new ArrayList<UIDashboard>();
        
        // The string from JsonUtil.serializeToJson is passed straight back as the command result.
        return JsonUtil.serializeToJson(UIDashboards);
    }//runJsonCommand
}//ListFavoriteDashboards

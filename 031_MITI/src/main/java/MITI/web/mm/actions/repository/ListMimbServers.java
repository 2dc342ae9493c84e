/*
 * Answers an authenticated JSON request with every server listed by the integration server
 * service. No request parameters are read. Each server is wrapped in a UIMimbServer and the list
 * is serialized to JSON, while authorization, authentication and service failures are rethrown as
 * CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.integrationserver.MimbServer;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIMimbServer;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Retrieves all MIMB servers.
 */
public class ListMimbServers extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle,
            MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        try {
            List<UIMimbServer> serversList = new ArrayList<UIMimbServer>();
            // The list is neither filtered nor sorted here, so the client sees the service's own
            // order, and an empty result serializes as an empty list.
            for (MimbServer server : services.getIntegrationServer().listServers()) {
                serversList.add(new UIMimbServer(server));
            }

            return JsonUtil.serializeToJson(serversList);
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);
        } catch (ServiceException e) {
            throw new CommandFaultException(e);
        }
    }

}

/*
 * Returns the connections of one content within a configuration as UI objects. Each is paired with
 * its stitching status and, when the connection has a stitching id, with the id of an operation
 * session for it. The connections are listed first, then their ids are gathered into a parallel
 * array for a single bulk status call. A second pass walks the connections in the same order, so
 * status byte i belongs to connection i. Service failures become CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.configuration.ConfigConnection;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIConfigConnection;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListContentConnections extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest request,
            HttpServletResponse response,
            RequestParameters params,
            MMServices services,
            SessionHandle sid,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
        ObjectIdentifier contentId = params.getRequiredObjectIdentifier("contentId");

        try {
            ConfigConnection[] connections = services.getConfiguration().getConnections(sid, configId, contentId);
            // connIds keeps the order of the connections array; the second loop relies on that
            // order to pick each connection's status by position.
            ObjectIdentifier[] connIds = new ObjectIdentifier[connections.length];
            int idx = 0;
            for (ConfigConnection conn : connections) {
                connIds[idx++] = conn.getConnectionId();
            }
            // One call returns the status of every connection at once, one byte per id, in the
            // order of connIds.
            byte[] connectionStatus = services.getConfiguration().getStitchingStatus(sid, configId, connIds);

            // idx is reset so it again walks positions 0 to n-1 in step with the connections.
            idx = 0;
            List<UIConfigConnection> uiConnections = new ArrayList<UIConfigConnection>();
            for (ConfigConnection conn : connections) {
                UIConfigConnection uiConn = new UIConfigConnection(conn, connectionStatus[idx++]);

                // Only connections with a stitching id are looked up for operation sessions; the
                // others are added with no operation id set.
                if (conn.getStitchingId() != null) {
                    SessionInfo[] sessionInfo = services.getAuthentication().listOperationSessions(
                            sid, null, new ObjectIdentifier[] { conn.getStitchingId() });
                    // When several sessions come back, only the first one's id is used; a null or
                    // empty result leaves the operation id unset.
                    if (sessionInfo != null && sessionInfo.length > 0) {
                        uiConn.setOperationId(sessionInfo[0].getSessionId());
                    }
                }
                uiConnections.add(uiConn);
            }
            return JsonUtil.serializeToJson(uiConnections);
        } catch (AuthenticationException | AuthorizationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }

}

/*
 * Describes one connection of a configuration as a UIStitchingConnection for the stitching UI. The
 * connection is read from the configuration service. When it has a supplier, a source node is
 * built from the supplier content. A target node is built from the store connection or the client
 * content's store entry. The id of the first operation session tied to its stitching is added. An
 * unknown connection yields an empty connection object instead of an error.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConfigContent;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UIStitchingConnection;
import MITI.web.mm.models.entity.UIEntityNode;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetConfigConnection extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parms,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException {
		ObjectIdentifier configId = parms.getObjectIdentifier("configId");
		ObjectIdentifier connectionId = parms.getObjectIdentifier("connectionId");
		try {
			ConfigConnection configConnection = services.getConfiguration().getConfigConnection(handle, configId, connectionId);

            //
            // create the response object
            //
			UIStitchingConnection uiConnection = new UIStitchingConnection();

			if (configConnection != null) {
				// set source node: a connection not stitched yet has no supplier, nor a source node
				if (configConnection.getSupplierExternalContentId() != null) {
					// The supplier version id serves as both entity id and parent id of the source
					// node; its name costs one repository lookup of the supplier content.
					UIEntityNode srcNode = new UIEntityNode();
					srcNode.setEntityId(configConnection.getSupplierVersionId());
					srcNode.setName(services.getRepository().getMirEntity(handle, configConnection.getSupplierExternalContentId(), null).getName());
					srcNode.setParentEntityId(configConnection.getSupplierVersionId());
					uiConnection.setSrcNode(srcNode);
				}

				// set target node
				UIEntityNode tgtNode = new UIEntityNode();

				// if no new store connection exists, then use the store entry
				ObjectIdentifier storeConnectionId = services.getConfiguration().getStoreConnectionId(handle, configId, configConnection.getConnectionId());
				if (storeConnectionId != null) {
					tgtNode.setEntityId(storeConnectionId);
				}
				else {
					tgtNode.setEntityId(services.getConfiguration().getStoreInfo(handle, configId, configConnection.getClientConfigContentId()).getVersionId());
				}
				tgtNode.setName(configConnection.getName());
				tgtNode.setType(configConnection.getType());
				// set parent target content Id
				for (ConfigContent cc : services.getConfiguration().listEntities(handle, configId)) {
					if (ObjectIdentifier.equals(cc.getObjId(), configConnection.getClientConfigContentId())) {
						tgtNode.setParentEntityId(cc.getVersionId());
						break;
					}
				}
				uiConnection.setTgtNode(tgtNode);

				// BEGIN set other connection info & params
				uiConnection.setStitchingId(configConnection.getStitchingId());
				uiConnection.setConnectionId(configConnection.getConnectionId());
				uiConnection.setConnectionName(configConnection.getName());
				uiConnection.setConnectionType(configConnection.getType());
				// END set other connection info

				// A connection not stitched yet has no stitching, nor sessions of one.
				SessionInfo[] sessions = configConnection.getStitchingId() == null ? null
						: services.getAuthentication().listOperationSessions(handle, null, new ObjectIdentifier[] { configConnection.getStitchingId() });
				// Only the first listed session is used; with none, no operation id is set.
				if (sessions != null && sessions.length > 0) {
					uiConnection.setOperationId(sessions[0].getSessionId());
				}
			}

			// Also reached when configConnection was null, which serializes the default fields of
			// a new UIStitchingConnection.
			return JsonUtil.serializeToJson(uiConnection);
		}
		catch (AuthenticationException e) {
			throw new CommandFaultException(e);
		}
		catch (AuthorizationException e) {
			throw new CommandFaultException(e);
		}
		catch (ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}

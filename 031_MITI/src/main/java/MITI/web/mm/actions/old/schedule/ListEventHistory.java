/*
 * Returns the run history the UI shows for one object as a JSON list of UIEventHistory rows,
 * choosing the source by the "type" request parameter. "event" and "script" ask the operation
 * service for runs of a scheduled event or a user-defined script on the object. "connection"
 * reports the latest stitching run for one connection of a configuration, together with its
 * stitching status. Any other value, including a missing one, lists the operation sessions of the
 * object and, for content, of its related entities.
 */
package MITI.web.mm.actions.old.schedule;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.configuration.ConfigConnection;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UIEventHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListEventHistory extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest request,
            HttpServletResponse response,
            RequestParameters parameters,
            MMServices services,
            SessionHandle sessionHandle,
            MMSession session)
        throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        // get the object identifier from passed-in data
        ObjectIdentifier id = parameters.getObjectIdentifier("objId");

        // get the type from passed-in data
        String type = parameters.getString("type");

        // prepare the output
        try {
            List<UIEventHistory> result = new ArrayList<>(1);

            // Calling equalsIgnoreCase on the constant keeps a null type from throwing and sends
            // it to the final branch.
            if ("event".equalsIgnoreCase(type)) {
                ObjectIdentifier eventId = parameters.getObjectIdentifier("eventId");
                SessionInfo[] history = services.getOperation().listScheduledOperations(sessionHandle, id, eventId);

                for (SessionInfo row : history) {
                    result.add(new UIEventHistory(row));
                }
            }
            else if ("script".equalsIgnoreCase(type)) {
                // Here "eventId" is read as a plain string and passed as the script identifier,
                // unlike the event branch, which parses it as an ObjectIdentifier.
                String scriptId = parameters.getString("eventId");
                SessionInfo[] history = services.getOperation().listUserDefinedScriptOperations(sessionHandle, id, scriptId);

                for (SessionInfo row : history) {
                    result.add(new UIEventHistory(row));
                }
            }
            else if ("connection".equalsIgnoreCase(type)) {
                ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
                ObjectIdentifier modelVersionId = parameters.getObjectIdentifier("modelVersionId");

                ConfigConnection[] connections = services.getConfiguration().getConnections(
                        sessionHandle, configId, modelVersionId);

                // The ids are collected in connection order so the stitching status array can be
                // matched to connections by position.
                ObjectIdentifier[] ids = new ObjectIdentifier[connections.length];
                int ii = 0;
                for (ConfigConnection connection : connections) {
                    ids[ii++] = connection.getConnectionId();
                }

                byte[] stitchingStatus = services
                        .getConfiguration()
                        .getStitchingStatus(sessionHandle, configId, ids);

                // The index advances for every connection, matched or not, so stitchingStatus[i]
                // stays paired with connections[i].
                ii = 0;
                for (ConfigConnection connection : connections) {
                    byte status = stitchingStatus[ii++];

                    // Only the connection whose id equals objId and which has a stitching id is
                    // reported. The break after it means at most one row, and none when its
                    // stitching has no sessions.
                    if (connection.getConnectionId().equals(id) && connection.getStitchingId() != null) {
                        SessionInfo[] history = services.getAuthentication().listOperationSessions(
                                sessionHandle,
                                null,
                                new ObjectIdentifier[] { connection.getStitchingId() });

                        if (history.length > 0) {
                            // Only the first session returned is used.
                            UIEventHistory resultRow = new UIEventHistory(history[0]);
                            // The source side is named after the supplier's external content
                            // entity, and the target side after the connection itself.
                            resultRow.setConnFrom(
                                    services
                                        .getRepository().getMirEntity(sessionHandle, connection.getSupplierExternalContentId(), null)
                                        .getName());
                            resultRow.setConnTo(connection.getName());
                            resultRow.setStatus((short) status);

                            result.add(resultRow);
                        }
                        break;
                    }
                }
            }
            else {
                // The TreeMap drops duplicate ids between the object and its related entities and
                // orders keys by ObjectIdentifier's natural ordering. It also serves as the name
                // lookup for each session below.
                TreeMap<ObjectIdentifier, Entity> inputs = new TreeMap<>();

                Entity entity = services.getRepository().getMirEntity(sessionHandle, id, null);
                inputs.put(entity.getId(), entity);
                // include the related entities, if this is a content
                if (Helper.isContent((short) entity.getEntityType().getId())) {
                    // Related entities are those reached through relationships with the listed
                    // type id; their sessions are listed together with the object's own.
                    for (Relationship rel : services.getRepository().listMirRelationships(sessionHandle, entity.getId(), new int[] { 395 }, null)) {
                        inputs.put(rel.getEntity().getId(), rel.getEntity());
                    }
                }

                SessionInfo[] history = services.getAuthentication().listOperationSessions(
                        sessionHandle,
                        null,
                        inputs.keySet().toArray(new ObjectIdentifier[inputs.size()]));

                for (SessionInfo row : history) {
                    UIEventHistory resultRow = new UIEventHistory(row);

                    ObjectIdentifier mainObjId = row.getMainObjectId();
                    // Sessions whose main object is missing or not among the inputs keep no object
                    // name.
                    if (mainObjId != null) {
                        Entity objEntity = inputs.get(mainObjId);
                        if (objEntity != null) {
                            String objName = objEntity.getName();
                            // Versions are marked in the name, so a version named "Sales" shows as
                            // "Sales (Version)".
                            if (Helper.isVersion((short) objEntity.getEntityType().getId())) {
                                objName += " (Version)";
                            }
                            resultRow.setObjName(objName);
                        }
                    }

                    result.add(resultRow);
                }
            }

            return JsonUtil.serializeToJson(result);
        }
        catch (AuthenticationException ex) {
            // Error in authentication for this service
            throw new CommandFaultException(ex);
        }
        catch (AuthorizationException ex) {
            // Error in authorization for this service
            throw new CommandFaultException(ex);
        }
        catch (ServiceException ex) {
            // Service exception from MIR
            throw new CommandFaultException(ex);
        }
    }
}

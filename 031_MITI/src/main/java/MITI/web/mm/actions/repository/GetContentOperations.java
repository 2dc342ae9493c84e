/*
 * Lists the operation sessions tied to one content item and to each entity linked to it by the
 * given relationship type, and returns them as a JSON array. The id list is built first and passed
 * in one call to the authentication service. Each returned session is then wrapped in a
 * UIOperation and given its main object's entity whenever the repository returns one.
 * Authorization, authentication and service failures all surface as CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIBaseEntity;
import MITI.web.mm.models.entity.UIOperation;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetContentOperations extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters requestParameters, MMServices mmServices, SessionHandle sessionHandle,
            MMSession session)

            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Read before the try block, so a missing or malformed contentId fails with
        // RequestParameterException rather than being wrapped as a command fault.
        ObjectIdentifier contentId = requestParameters.getRequiredObjectIdentifier("contentId");

        try {
            // The content item itself goes first, so its sessions are requested even when it has
            // no related entities.
            List<ObjectIdentifier> parentIds = new ArrayList<ObjectIdentifier>();
            parentIds.add(contentId);


            // related entities (relationship type 395) whose operations are listed as well
            Relationship[] relns = mmServices.getRepository().listMirRelationships(sessionHandle,
                contentId,
                new int[] { 395 },
                null);

            // Ids are appended in the order they are returned, and the list does no
            // de-duplication, so an entity listed twice is passed twice.
            for (Relationship reln : relns) {
                parentIds.add(reln.getEntity().getId());
            }
            SessionInfo[] infos;

            infos = mmServices.getAuthentication().listOperationSessions(
                sessionHandle, null,
                (ObjectIdentifier[]) (parentIds.toArray(new ObjectIdentifier[parentIds.size()])));

            List<UIOperation> uiOperations = new ArrayList<UIOperation>();

            for (SessionInfo info : infos) {
                UIOperation uiOperation = new UIOperation(info);

                ObjectIdentifier mainObjectId = info.getMainObjectId();
                // One repository call is made for each session that has a main object; sessions
                // without one skip the lookup and get no entity.
                Entity entity = (mainObjectId != null)
                    ? mmServices.getRepository().getMirEntity(sessionHandle, mainObjectId, null)
                    : null;

                if (entity != null) {
                    uiOperation.setEntity(new UIBaseEntity(entity));
                }

                uiOperations.add(uiOperation);
            }

            // The JSON array keeps the order of the sessions returned by listOperationSessions.
            return JsonUtil.serializeToJson(uiOperations);
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);

        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);

        } catch (ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}

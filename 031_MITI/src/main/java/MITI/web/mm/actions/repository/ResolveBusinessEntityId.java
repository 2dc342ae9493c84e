/*
 * Maps a repository entity id to its business entity and returns that entity as JSON, or null when
 * there is none. The id is first looked up as a technical entity, and the command stops if none is
 * found. For entity types whose system type is 6, the id is swapped for the content model id
 * before the business lookup. A business entity that is found is wrapped in a UIEntity, given its
 * stable id and serialized.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIEntity;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ResolveBusinessEntityId extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle,
            MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Read the data attributes.
        ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");

        try {
            // Get the technical entity.
            Entity technicalEntity = services.getRepository().getTechnicalEntity(sessionHandle, entityId, null);
            if (technicalEntity == null) {
                return null;
            }

            // For system type 6, resolve to the content model ID.
            if (technicalEntity.getEntityType().getSystemType() == 6) {
                // Only the business lookup sees the replaced id; the technical lookup above used
                // the id from the request.
                entityId = services.getRepository().getContentModelId(sessionHandle, entityId);
            }

            // Find the corresponding business entity.
            Entity businessEntity = services.getRepository().getBusinessEntity(sessionHandle, entityId, null);

            // Business entity exists?
            if (businessEntity != null) {
                UIEntity uiEntity = new UIEntity(businessEntity);
                // The stable id is resolved from the UIEntity's entity id, i.e. the business
                // entity, not from the requested id.
                uiEntity.setStableId(RepositoryHelper.getStableId(sessionHandle, uiEntity.getEntityId()));
                return JsonUtil.serializeToJson(uiEntity);
            }

        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);
        } catch (ServiceException e) {
            throw new CommandFaultException(e);
        }

        // No business entity exists.
        return null;
    }

}

/*
 * Builds the chain of business entities that leads to one object inside a configuration and
 * returns it as a JSON list of UIBaseEntity items. The object may be given as a plain object
 * identifier or as a stable identifier, which is resolved within the configuration named by
 * configId. For each path entity of system type 9, the configuration service maps it to external
 * content, and that content's name replaces the entity's name before conversion. Service failures
 * are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIBaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetBusinessEntityPath extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(final HttpServletRequest req, final HttpServletResponse resp, final RequestParameters params, final MMServices servicesHandle, final SessionHandle sessionHandle, final MMSession mmSession)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        final ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
        // Read with getString rather than a required getter, so both resolution attempts below
        // work from this raw string.
        final String objectIdentifier = params.getString("objectId");
        try {
            // The string is first parsed as a direct identifier. Only when that yields null is it
            // treated as a stable id and resolved against configId.
            ObjectIdentifier objId = ObjectIdentifierHelper.getObjectIdentifier(objectIdentifier);
            if (objId == null) {
                objId = RepositoryHelper.resolveStableId(sessionHandle, configId, objectIdentifier);
            }
            if (objId == null) {
                // not found
                return null;
            }
            final List<UIBaseEntity> result = new ArrayList<UIBaseEntity>();
            // Arrays.asList wraps the returned array without copying it, and the loop keeps the
            // array's order in the JSON output.
            final List<Entity> path = java.util.Arrays.asList(servicesHandle.getRepository().getBusinessEntityPath(sessionHandle, configId, objId, true));
            for(Entity e : path) {
                // system type 9: show the name of the referenced external content instead
                if(e.getEntityType().getSystemType() == 9) {
                    ConfigContent configContent = servicesHandle.getConfiguration().getEntityByModelId(sessionHandle, configId, e.getId());
                    // When the configuration has no entry for this model id, the entity keeps its
                    // own name.
                    if(configContent != null) {
                        Entity mirEntity = servicesHandle.getRepository().getMirEntity(sessionHandle, configContent.getExternalContentId(), null);
                        // Renames the entity object in place, so the UIBaseEntity built from it
                        // just below carries the external content's name.
                        e.setName(mirEntity.getName());
                    }
                }
                result.add(new UIBaseEntity(e));
            }
            return JsonUtil.serializeToJson(result);
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}

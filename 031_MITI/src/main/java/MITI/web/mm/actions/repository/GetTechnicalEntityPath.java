/*
 * Returns the chain of technical entities that leads to the given entity, as a JSON list of
 * UIEntity objects. The repository's path is copied in the order it is returned, with the
 * repository root left out, so the list holds only entities below the root.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIEntity;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns the technical path of a given entity, without the repository root.
 *
 */
public class GetTechnicalEntityPath extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle sHandle, MMSession session) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    {
        // The required entityId is read before the try block, so a missing value surfaces as a
        // RequestParameterException, not as a command fault.
        ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");
        try {
            Entity[] entities = services.getRepository().getTechnicalEntityPath(sHandle, entityId);
            List<UIEntity> uiEntities = new ArrayList<UIEntity>();
            // Any path element whose id equals Repository.ROOT is skipped and the rest keep their
            // order; for example, root, folder, model gives folder, model.
            for (Entity entity : entities) {
                // Filter root
                if (!Repository.ROOT.equals(entity.getId()))
                    uiEntities.add(new UIEntity(entity));
            }
            // A path made only of the root serializes as an empty JSON list.
            return JsonUtil.serializeToJson(uiEntities);

        } catch (ServiceException | AuthenticationException | AuthorizationException e) {
            // Repository failures are rethrown as a CommandFaultException, keeping the original
            // exception as its cause.
            throw new CommandFaultException(e);
        }
    }
}

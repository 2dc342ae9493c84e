/*
 * Finds the content model attached to a content object and returns its id, name, object type and
 * type display name as a JSON UIEntity. Resolution takes two steps: the repository maps the
 * content id to a content model id, then the repository view service supplies display data for
 * that model. If either step yields null, the result is null. Authorization, authentication and
 * service failures become CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repositoryview.DisplayEntity;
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

public class GetContentModel extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(final HttpServletRequest req, final HttpServletResponse resp, final RequestParameters params, final MMServices servicesHandle, final SessionHandle sessionHandle, final MMSession mmSession)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        final ObjectIdentifier contentId = params.getRequiredObjectIdentifier("contentId");
        try {
            // A content object without a content model yields null here, and the action stops
            // before any view lookup.
            final ObjectIdentifier contentModelId = servicesHandle.getRepository().getContentModelId(sessionHandle, contentId);
            if (contentModelId == null) {
                // not found
                return null;
            }
            // The display data comes from the repository view service rather than the repository.
            // Its fields are copied one by one instead of handing the whole object to UIEntity.
            final DisplayEntity pdmEntity = servicesHandle.getRepositoryView().getEntity(sessionHandle, contentModelId);
            if (pdmEntity == null) {
                return null;
            }
            final UIEntity result = new UIEntity(pdmEntity.getId(), pdmEntity.getName(), pdmEntity.getObjectType());
            // The constructor call above receives only id, name and object type, so the type's
            // display name is added here as a separate step.
            result.setDisplayType(pdmEntity.getObjectTypeName());
            return JsonUtil.serializeToJson(result);
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}

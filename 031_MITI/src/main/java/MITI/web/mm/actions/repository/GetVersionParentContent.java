/*
 * Looks up the entity that contains a given version and returns it as a JSON UIEntity, or null
 * when the repository reports no parent.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Finds the parent entity of a version in the repository
 *
 */
public class GetVersionParentContent extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle sHandle, MMSession session) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    {
        // A missing versionId is reported as a RequestParameterException by the parameter helper.
        ObjectIdentifier versionId = params.getRequiredObjectIdentifier("versionId");
        
        Repository repo = services.getRepository();
        try {
            // An empty attribute array is passed, so the parent is fetched without any extra
            // attribute values and the UIEntity carries only what the entity itself provides.
            Entity parentEntity = repo.getParentMirEntity(sHandle, versionId, new AttributeType[] {});
            if (parentEntity != null) {
                return JsonUtil.serializeToJson(new UIEntity(parentEntity));
            }

            // No parent gives a null result rather than an error, so the caller must handle an
            // empty response.
            return null;

        } catch (ServiceException | AuthenticationException | AuthorizationException e) {
            // Service, authentication and authorization failures are all wrapped as
            // CommandFaultException.
            throw new CommandFaultException(e);
        }
    }
}

/*
 * Returns one version of a content object as JSON, chosen by the versionType parameter: the latest
 * version, the default version, or the repository's default-or-latest choice. The content is
 * fetched first and must have system type 6. A missing content, another system type, or a null
 * version identifier all give a null result. The chosen identifier is turned into its JSON form by
 * MMRepositoryHelper.getVersion, and service failures become CommandFaultException.
 */
package MITI.web.mm.actions.repository;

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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetContentDefaultOrLatestVersion extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(final HttpServletRequest req, final HttpServletResponse resp, final RequestParameters params, final MMServices servicesHandle, final SessionHandle sessionHandle, final MMSession mmSession)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        final ObjectIdentifier contentId = params.getRequiredObjectIdentifier("contentId");
        // The three values listed here are exactly the three the if chain below handles. A value
        // matching none of them would leave versionId null and so return null.
        final String versionType = params.getRequiredString("versionType", new String[] { "LATEST", "DEFAULT", "DEFAULT_OR_LATEST" });
        try {
            // The entity is fetched only for the existence and type check; its other data is not
            // used.
            final Entity contentEntity = servicesHandle.getRepository().getMirEntity(sessionHandle, contentId, null);
            // only content objects (system type 6) have versions
            if (contentEntity == null || contentEntity.getEntityType().getSystemType() != 6) {
                return null;
            }
            // The identifier stays null unless one of the branches sets it, which the null check
            // below relies on.
            ObjectIdentifier versionId = null;
            if ("LATEST".equals(versionType)) {
                versionId = servicesHandle.getRepository().getLatestVersion(sessionHandle, contentId);
            }
            else if ("DEFAULT".equals(versionType)) {
                versionId = servicesHandle.getRepository().getDefaultVersion(sessionHandle, contentId);
            }
            else if ("DEFAULT_OR_LATEST".equals(versionType)) {
                versionId = servicesHandle.getRepository().getDefaultOrLatestVersion(sessionHandle, contentId);
            }
            if (versionId == null) {
                return null;
            }
            // Only the identifier is passed on; MMRepositoryHelper.getVersion builds the
            // serialized version object from it using the session.
            return JsonUtil.serializeToJson(MMRepositoryHelper.getVersion(sessionHandle, versionId));
        }
        catch (AuthenticationException | AuthorizationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}

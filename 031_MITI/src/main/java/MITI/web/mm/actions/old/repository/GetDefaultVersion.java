/*
 * Returns as JSON one version object under the content named by the required contentId parameter,
 * chosen through RepositoryFacade. When a cherry parameter is present, the latest multi-model
 * version is used; otherwise isDefault picks the default version, or the latest version when it is
 * false. A ListObjectException fails the command as a CommandFaultException, while an
 * AuthException is returned to the client as a JSON error string.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetDefaultVersion extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier _parentId = requestParameters.getRequiredObjectIdentifier("contentId");
        // When isDefault is absent it counts as true, so a bare request asks for the default
        // version.
        boolean _default = requestParameters.getBoolean("isDefault", true);

        try {
            RepositoryFacade repFacade = new RepositoryFacade(services);

            UIMIRObject result = null;
            // Any non-null cherry value takes precedence, and isDefault is then ignored.
            if (requestParameters.getString("cherry") != null) {
                result = repFacade.getLatestMultiModelVersion(_parentId);
            } else {
                if (_default) {
                    result = repFacade.getDefault(_parentId);
                } else {
                    result = repFacade.getLatest(_parentId);
                }
            }
            return AppHelper.createJson(result, UIMIRObject.keys);
        } catch (ListObjectException ex) {
            throw new CommandFaultException(ex);
        } catch (AuthException ex) {
            // An authorization problem is reported in the response body instead of failing the
            // command.
            return AppHelper.createJsonizedError(ex);
        }
    }
}

/*
 * Attaches a named semantic type to one entity and answers with that entity's semantic types, as
 * they stand after the change, serialized to JSON. Both request values come from Required getters,
 * so a missing one escapes as RequestParameterException before the repository is ever called.
 */
package MITI.web.mm.actions.semantictypes;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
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

public class AddEntitySemanticType extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle handle, MMSession mmSession)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");
        String stName = parameters.getRequiredString("semanticTypeName");

        try {

            // The write comes before the read below, so the returned list already includes the
            // type just added.
            services.getRepository().addSemanticType(handle, stName, entityId);

            return JsonUtil.serializeToJson(RepositoryHelper.getEntitySemanticTypes(handle, entityId));

        } catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e) {

            // Service, login, permission and license failures all become one CommandFaultException
            // for the caller.
            throw new CommandFaultException(e);
        }
    }
}

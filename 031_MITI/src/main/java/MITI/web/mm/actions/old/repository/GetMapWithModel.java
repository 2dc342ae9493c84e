/*
 * Passes the raw versionId and type parameters to RepositoryFacade.getMappingWithModel and returns
 * the resulting UIMIRObject list as JSON. Both listing and authorization failures are returned as
 * a JSON error body, and only a WebServiceException fails the command with CommandFaultException.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetMapWithModel extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        // Both values are read as plain strings and handed to the facade unparsed and unchecked,
        // so all validation happens inside the facade.
        String versionId = requestParameters.getString("versionId");
        String type = requestParameters.getString("type");
        RepositoryFacade repFacade = new RepositoryFacade(services);

        try {
            List<UIMIRObject> uiObj = repFacade.getMappingWithModel(versionId, type);
            return AppHelper.createJson(uiObj, UIMIRObject.keys);
        } catch (ListObjectException ex) {
            // Unlike GetDefaultVersion, a listing failure here does not fail the command but goes
            // back to the client as a JSON error.
            return AppHelper.createJsonizedError(ex);
        } catch (WebServiceException ex) {
            throw new CommandFaultException(ex);
        } catch (AuthException ex) {
            return AppHelper.createJsonizedError(ex);
        }
    }
}

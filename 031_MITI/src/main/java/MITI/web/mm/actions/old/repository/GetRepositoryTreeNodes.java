/*
 * Lists the repository tree children of the node named by the node parameter through
 * RepositoryFacade.getRepositoryObjects and returns them as UIRepoDisplayObject JSON. The
 * fVersions flag, true by default, is passed on to the facade. The unchecked NumberFormatException
 * is caught together with listing and web service failures, and all become CommandFaultException,
 * while an AuthException is returned as a JSON error.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.models.UIRepoDisplayObject;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetRepositoryTreeNodes extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        // The node id stays a raw string and is parsed, if at all, inside the facade.
        String parentId = requestParameters.getString("node");
        boolean fVersions = requestParameters.getBoolean("fVersions", true);
        RepositoryFacade repFacade = new RepositoryFacade(services);

        ArrayList<UIRepoDisplayObject> list;
        try {
            list = repFacade.getRepositoryObjects(parentId, fVersions);
        } catch (NumberFormatException ex) {
            throw new CommandFaultException(ex);
        } catch (ListObjectException ex) {
            throw new CommandFaultException(ex);
        } catch (WebServiceException ex) {
            throw new CommandFaultException(ex);
        } catch (AuthException ex) {
            return AppHelper.createJsonizedError(ex);
        }

        // This line is reached only after a successful lookup, so the list is always assigned
        // here.
        return AppHelper.createJson(list, UIRepoDisplayObject.keys);
    }
}

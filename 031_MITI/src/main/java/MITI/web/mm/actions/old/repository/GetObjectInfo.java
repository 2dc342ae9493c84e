/*
 * Looks up a display object for each id in the objId array parameter through
 * RepositoryFacade.getObject and returns the collected list as UIDisplayObject JSON. Empty id
 * strings and lookups that return null are skipped, so the output can be shorter than the input
 * while keeping its order. Listing and web service failures fail the command, while an
 * AuthException becomes a JSON error.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetObjectInfo extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        String[] objectIdsStrings = requestParameters.getStringArray("objId");
        RepositoryFacade repositoryFacade = new RepositoryFacade(services);
        ArrayList<UIDisplayObject> list = new ArrayList<>();
        UIDisplayObject displayObj = null;
        try {
            // A failure on any id ends the loop, and objects already collected are discarded,
            // because the catch blocks never reach the list output.
            for (String objectIdString : objectIdsStrings) {
                // Empty strings are skipped without calling the facade. For example, ids ["a", "",
                // "b"] lead to at most two lookups.
                if (objectIdString.length() != 0) {
                    displayObj = repositoryFacade.getObject(objectIdString);
                    if (displayObj != null) {
                        list.add(displayObj);
                    }
                }
            }
        } catch (ListObjectException ex) {
            throw new CommandFaultException(ex);
        } catch (WebServiceException ex) {
            throw new CommandFaultException(ex);
        } catch (AuthException ex) {
            return AppHelper.createJsonizedError(ex);
        }

        // When every id is empty or unresolved, this returns JSON for an empty list rather than an
        // error.
        return AppHelper.createJson(list, UIDisplayObject.keys);
    }
}

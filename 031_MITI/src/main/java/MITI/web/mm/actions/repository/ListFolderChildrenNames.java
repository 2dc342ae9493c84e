/*
 * Returns the names of a folder's children as a JSON list of strings. It lists the folder's
 * relationships of types 893 and 890 and takes the name of the entity on each relationship, in the
 * order the repository returns them. Failures of the lookup are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListFolderChildrenNames extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
        HttpServletRequest request, HttpServletResponse response, RequestParameters params,
        MMServices services, SessionHandle sid, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

        ObjectIdentifier folderId = params.getRequiredObjectIdentifier("folderId");

        try {
            List<String> childNames = new ArrayList<String>();
            // Only relationships of these two types are listed. No attribute list is passed, and
            // only each related entity's name is read.
            Relationship[] rels = services.getRepository().listMirRelationships(sid, folderId,
                new int[] { 893, 890 },
                null);
            for (Relationship rel : rels) {
                // Names are added as returned, so duplicates are kept and nothing is sorted.
                childNames.add(rel.getEntity().getName());
            }
            return JsonUtil.serializeToJson(childNames);
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }

}

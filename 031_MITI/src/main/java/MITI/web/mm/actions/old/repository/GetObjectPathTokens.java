/*
 * Returns a list of path tokens for an object as UIMIRObject JSON. With a mappingId, the semantic
 * mapping service supplies the entities along the object's path inside that mapping, and each
 * token is built here with cumulative name and id paths. Without a mappingId, the whole list comes
 * from RepositoryFacade.getObjectPathTokens. Every service, listing or authorization failure
 * becomes a CommandFaultException.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetObjectPathTokens extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        DisplayObjectIdentifier objId = requestParameters.getDisplayObjectIdentifier("objectId");
        DisplayObjectIdentifier mappingId = requestParameters.getDisplayObjectIdentifier("mappingId");
        // This list is filled in the mapping branch and replaced outright by the facade's list in
        // the other branch.
        ArrayList<UIMIRObject> uiRes = new ArrayList<>(1);

        try {
            if (mappingId != null) {
                // The flag is true only for where=Source in any letter case; a missing or other
                // value gives false.
                boolean back = "Source".equalsIgnoreCase(requestParameters.getString("where"));

                // These buffers grow across iterations, so each token's paths are the prefix up to
                // and including itself. With separator S and names A, B, C, the tokens get SA,
                // SASB and SASBSC.
                StringBuffer paths = new StringBuffer();
                StringBuffer idPaths = new StringBuffer();
                for (MappingEntity entity : services.getSemanticMapping().getObjectPath(session, mappingId, objId, objId.getGroupId(), back)) {
                    DisplayObjectIdentifier entityId = new DisplayObjectIdentifier(entity.getId());
                    // entities of system types -2 and -1 are grouped by their entity type
                    if (entity.getEntityType().getSystemType() == -2
                            || entity.getEntityType().getSystemType() == -1) {
                        entityId.setGroupId(entity.getEntityType().getId());
                    }

                    // The token id is the serialized display identifier, so a group id set above
                    // also appears in the id path.
                    UIMIRObject object = new UIMIRObject(ObjectIdentifierHelper.serializeDisplayObjectIdentifier(entityId));
                    // The name is passed through processName together with the entity type before
                    // it is used and escaped.
                    object.objectName = AppHelper.processName(entity.getPhysicalNameOrName(), entity.getEntityType());
                    object.objectType = Helper.getMitiType(entity.getEntityType());

                    // A separator inside a name is replaced by &#47; so it cannot be read as a
                    // token boundary in the joined path.
                    paths.append(AppHelper.CONST_UI_PATH_SEPARATOR + object.objectName.replace(AppHelper.CONST_UI_PATH_SEPARATOR, "&#47;"));
                    // Ids are appended without escaping, unlike names.
                    idPaths.append(AppHelper.CONST_UI_PATH_SEPARATOR + object.objectId);

                    object.objectPath = paths.toString();
                    object.objectIdPath = idPaths.toString();

                    uiRes.add(object);
                }
            } else {
                RepositoryFacade repository = new RepositoryFacade(services);
                uiRes = repository.getObjectPathTokens(objId);
            }
        } catch (ListObjectException | WebServiceException | AuthException | AuthenticationException
                | AuthorizationException | ServiceException ex) {
            // Each listed exception ends the request with a fault; no partial list is returned.
            throw new CommandFaultException(ex);
        }

        return AppHelper.createJson(uiRes, UIMIRObject.keys);
    }
}

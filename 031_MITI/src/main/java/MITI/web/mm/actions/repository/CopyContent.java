/*
 * Copies a content object under a new name and returns the new content's identifier as JSON of the
 * form {"newId": ...}. It loads the content as a MIR entity to read its entity type. Harvestable
 * content is then copied by the repository service and documentable content by the physical data
 * model service. If the entity is missing, its type matches neither branch, or the copy yields no
 * id, null is returned instead of JSON.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Copies a content to a new model.
 *
 */
public class CopyContent extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle handle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // command parameters
        ObjectIdentifier contentId = parameters.getRequiredObjectIdentifier("contentId");
        // The name is required and is passed unchanged to whichever copy call runs.
        String name = parameters.getRequiredString("name");


        Repository repository = services.getRepository();
        // Stays null unless one of the two type branches below assigns it, and that null is
        // checked after the branches.
        ObjectIdentifier newContentId = null;

        // work
        try {
            // get the target as MIR entity to get its entity type
            Entity entity = repository.getMirEntity(handle, contentId, null);
            // A content id that yields no entity ends the command with a null result rather than a
            // fault.
            if (null == entity) {
                return null;
            }
            // 308: harvestable content, 350: documentable content
            if (308 == entity.getEntityType().getId()) {
                // The copy uses entity.getId(), the id the repository returned, rather than the
                // raw request parameter.
                newContentId = services.getRepository().copyHarvestableContent(handle, entity.getId(), name);
            } else if (350 == entity.getEntityType().getId()) {
                newContentId = services.getPhysicalDataModel().copyDocumentableContent(handle, entity.getId(), name);
            }
            // Reached with null when the type matched neither branch; for example type 168 skips
            // both branches and returns here.
            if (null == newContentId) {
                return null;
            }

            // prepare json response
            JSONStringer stringer = new JSONStringer();
            // Builds {"newId":"<id>"}, with the identifier text produced by
            // ObjectIdentifierHelper.
            stringer.object();
            stringer.key("newId").value(ObjectIdentifierHelper.serializeObjectIdentifier(newContentId));
            stringer.endObject();

            return stringer.toString();

        } catch (AuthenticationException | AuthorizationException | LicenseException | JSONException | ServiceException  e) {
            // A JSONException from the stringer is handled the same way as the service errors.
            throw new CommandFaultException(e);
        }

    }
}

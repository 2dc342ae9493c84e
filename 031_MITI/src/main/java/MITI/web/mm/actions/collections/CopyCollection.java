/*
 * Creates a new user collection holding the same entities as an existing one, resolved within a
 * given configuration, and returns the new collection as JSON. It first lists the source
 * collection's content identifiers and resolves each against configId. It then creates the
 * collection by name, optionally applies a description, adds the resolved entities and converts
 * the result with ExplorerHelper.createUICollection. Resolving happens before creation, so an
 * error there leaves nothing created.
 */
package MITI.web.mm.actions.collections;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UICollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CopyCollection extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(
            HttpServletRequest req,
            HttpServletResponse resp,
            RequestParameters params,
            MMServices services,
            SessionHandle sessionHandle,
            MMSession session)
                    throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");
        int collectionId = params.getRequiredInt("collectionId");
        String name = params.getRequiredString("name");
        String description = params.getString("description");
        try {
            List<ObjectIdentifier> entityIds = new ArrayList<>();
            // The raw double cast retypes what listCollection returns as ContentIdentifier items.
            // It is unchecked, so an element of another type would fail with ClassCastException
            // inside the loop.
            for (ContentIdentifier contentId: (Collection<ContentIdentifier>) (Collection)
                    services.getRepository().listCollection(sessionHandle, collectionId)) {
                ObjectIdentifier entityId = RepositoryHelper.resolveContentIdentifier(sessionHandle, configId, contentId);
                // Contents that do not resolve in this configuration come back null and are
                // dropped, so the copy can be smaller than the source: five items with two
                // unresolved give three entities.
                if (entityId != null) {
                    entityIds.add(entityId);
                }
            }
            UserCollection newUserCollection =
                    services.getRepository().addCollection(sessionHandle, name, null);
            // A null or empty description skips the extra updateCollection round trip; the
            // collection is created with a null third argument either way.
            if (description != null && !description.isEmpty()) {
                newUserCollection.setDescription(description);
                services.getRepository().updateCollection(sessionHandle, newUserCollection);
            }
            for (ObjectIdentifier entityId: entityIds) {
                services.getRepository().addToCollection(sessionHandle, newUserCollection.getId(), entityId);
            }
            UICollection uiCollection = ExplorerHelper.createUICollection(services, newUserCollection);
            return JsonUtil.serializeToJson(uiCollection);
        } catch (IllegalNameException e) {
            throw new CommandAlertException(e.getMessage());
        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}

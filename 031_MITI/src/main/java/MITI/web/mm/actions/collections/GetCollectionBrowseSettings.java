/*
 * Resolves a user collection's contents within a configuration and returns the resolved entity ids
 * together with browse settings for the distinct entity types among them. Content identifiers from
 * listCollection are resolved through RepositoryHelper and unresolved ones are dropped. The
 * business entities are then fetched for the rest, and their distinct type ids are passed to the
 * business view's getBrowseSettings. The result is a UICollectionBrowseSettings serialized to
 * JSON; an empty resolved list skips the entity and settings lookups.
 */
package MITI.web.mm.actions.collections;

import MITI.server.services.businessview.BrowseSettings;
import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UICollectionBrowseSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetCollectionBrowseSettings extends AbstractJsonAuthenticatedAction {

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
        try {
            List<ObjectIdentifier> entityIds = new ArrayList<>();
            // Unchecked raw cast of the listing, followed by the same resolve-and-drop-null step
            // as CopyCollection, so ids that do not resolve in configId never reach the entity
            // lookup.
            for (ContentIdentifier contentId: (Collection<ContentIdentifier>) (Collection)
                    services.getRepository().listCollection(sessionHandle, collectionId)) {
                ObjectIdentifier entityId = RepositoryHelper.resolveContentIdentifier(sessionHandle, configId, contentId);
                if (entityId != null) {
                    entityIds.add(entityId);
                }
            }
            if (entityIds.size() > 0) {
                // The same array is both passed to getBusinessEntities and returned to the client
                // as entityIds, so the reported ids are exactly those whose types were used.
                ObjectIdentifier[] values = entityIds.toArray(new ObjectIdentifier[entityIds.size()]);
                // Being a TreeSet, the returned set has no duplicates and iterates in ascending
                // order, so the int array built below is sorted: a set holding 7 and 3 becomes 3,
                // 7.
                TreeSet<Integer> typeIds = ProfileHelper.getDistinctEntityTypeIds(
                        services.getRepository().getBusinessEntities(sessionHandle, values, null));
                // Unboxes into a primitive array sized to the set, filling it in iteration order
                // with idx as the next free slot.
                int[] typeValues = new int[typeIds.size()];
                int idx = 0;
                for (Integer typeId: typeIds) {
                    typeValues[idx++] = typeId;
                }
                BrowseSettings browseSettings = services.getBusinessView().getBrowseSettings(
                        sessionHandle,
                        configId,
                        typeValues,
                        null);
                UICollectionBrowseSettings uiCollectionBrowseSettings = new UICollectionBrowseSettings();
                uiCollectionBrowseSettings.setEntityIds(values);
                uiCollectionBrowseSettings.setBrowseSettings(browseSettings);
                return JsonUtil.serializeToJson(uiCollectionBrowseSettings);
            } else {
                // With no resolved entities, entityIds is set to an empty array rather than left
                // unset, and browseSettings is never set.
                UICollectionBrowseSettings uiCollectionBrowseSettings = new UICollectionBrowseSettings();
                uiCollectionBrowseSettings.setEntityIds(new ObjectIdentifier[0]);
                return JsonUtil.serializeToJson(uiCollectionBrowseSettings);
            }
        } catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}

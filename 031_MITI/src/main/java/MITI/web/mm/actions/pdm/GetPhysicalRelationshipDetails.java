/*
 * Builds the column-level detail of a physical relationship for display and returns it as JSON. It
 * looks up the relationship's group key through its business-group relationships. When exactly one
 * is found, the source side lists that key's columns and the result is flagged as having a column
 * mapping. Otherwise the source side falls back to all children of the source entity. The target
 * side always lists the target entity's children, and both sides travel with the relationship
 * operation into UIRelationshipDetails.
 */
package MITI.web.mm.actions.pdm;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.RelationshipOperation;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIRelationshipDetails;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetPhysicalRelationshipDetails extends AbstractJsonAuthenticatedAction {

    public GetPhysicalRelationshipDetails() { }

    @Override
    public String runJsonCommand(HttpServletRequest request,
            HttpServletResponse response,
            RequestParameters requestParams,
            MMServices services,
            SessionHandle sessionHandle,
            MMSession session) throws
        CommandFaultException,
        RequestParameterException,
        CommandAlertException
    {
        ObjectIdentifier relationshipId = requestParams.getRequiredObjectIdentifier("relationshipId");

        try
        {
            // Reads all group relationships of the relationship under the group-relationship key
            // in one call, using Page.ALL.
            Relationship[] groupRelationships = services.getRepository().listBusinessGroupRelationships(
                    sessionHandle,
                    relationshipId,
                    ProfileHelper.PDM_GROUP_RELATIONSHIP_KEY,
                    null,
                    null,
                    Page.ALL);

            List fromEntities;
            // The relationship operation supplies the from and to entities and is also passed
            // whole into the result.
            RelationshipOperation operation = services.getPhysicalDataModel().getRelationshipOperation(sessionHandle, relationshipId);
            // Starts true and is cleared only in the fallback branch. It marks whether
            // fromEntities holds the key's grouped columns.
            boolean hasColumnMapping = true;
            // Exactly one group is needed to choose the key; zero groups, or two or more, take the
            // fallback path.
            if (groupRelationships.length == 1)
            {
                // The single group relationship points at the key entity. The key's own
                // column-group relationships then yield the columns on the source side.
                ObjectIdentifier groupKey = groupRelationships[0].getEntity().getId();
                Relationship[] columnRelationships = services.getRepository().listBusinessGroupRelationships(
                        sessionHandle,
                        groupKey,
                        ProfileHelper.PDM_GROUP_COLUMNS,
                        null,
                        null,
                        Page.ALL);
                fromEntities = RepositoryHelper.getEntities(columnRelationships);
            }
            else
            {
                // Without a single key, every child of the source entity is listed instead, and no
                // column mapping is claimed.
                fromEntities = ExplorerHelper.listClassifierChildren(
                        services,
                        operation.getFromEntity().getId(),
                        null,
                        false);
                hasColumnMapping = false;
            }

            // The target side is computed the same way whichever branch ran above.
            List toEntities = ExplorerHelper.listClassifierChildren(
                    services,
                    operation.getToEntity().getId(),
                    null,
                    false);

            UIRelationshipDetails uiEntities = new UIRelationshipDetails(
                    operation,
                    fromEntities,
                    toEntities,
                    hasColumnMapping);
            return JsonUtil.serializeToJson(uiEntities);
        }
        catch (
                AuthenticationException |
                AuthorizationException |
                LicenseException |
                ServiceException e)
        {
            // Every listed service failure becomes a command fault; there is no alert path here.
            throw new CommandFaultException(e);
        }
    }
}

/*
 * Lists, one page at a time, the entities that are related to a given entity through a business
 * group type, and returns each one as a UIEntity tagged with its relationship type. Optional
 * request parameters choose the attribute types to load, filter by entity type, set the page and
 * page size, and set the sort direction.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.navigator.NavigatorHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIEntity;
import MITI.web.mm.models.entity.UIRelationshipType;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lists the entities related to a business group, one page at a time.
 */
public class ListBusinessRelationshipEntities extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle sHandle, MMSession session) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    {
        try {
            ObjectIdentifier objectId = params.getRequiredObjectIdentifier("entityId");
            // Each attribute type id is wrapped as an AttributeType; when none are given,
            // attrTypeArray stays null and is passed on as null.
            int[] attrIdArray = params.getIntArray("attributeTypes");
            AttributeType[] attrTypeArray = null;

            if (attrIdArray != null && attrIdArray.length > 0) {
                attrTypeArray = new AttributeType[attrIdArray.length];
                for (int i = 0; i < attrIdArray.length; i++)
                    attrTypeArray[i] = new AttributeType(attrIdArray[i]);
            }

            EntityType groupType = params.getRequiredEntityType("groupType");
            int[] entityTypes = params.getIntArray("entityTypes");
            // Page numbers in the request start at 1. Without "page" or "limit", the first page is
            // used with Integer.MAX_VALUE rows.
            int pageNumber = params.getInt("page", 1);
            int rowsPerPage = params.getInt("limit", Integer.MAX_VALUE);
            String strOrder = params.getString("sortDirection", "ASC");
            boolean bOrderAsc = "ASC".equalsIgnoreCase(strOrder);
            // The page index is one less than the request's page number, and the sort flag is 0
            // for ascending and 1 otherwise. For example, page=3, limit=50 and sortDirection=desc
            // give Page(50, 2, 1). Any value other than "ASC", compared ignoring case, sorts
            // descending.
            Page page = new Page(rowsPerPage, pageNumber - 1, bOrderAsc ? 0 : 1);
            // The filter is built only from the entity type ids; the two null arguments add no
            // further conditions.
            String where = NavigatorHelper.buildWhere(null, null, entityTypes);
            Relationship[] paths = services.getRepository().listBusinessGroupRelationships(sHandle, objectId, groupType,
                    where, attrTypeArray, page, false);

            List<UIEntity> uiEntities = new ArrayList<UIEntity>();
            // Each relationship contributes its entity plus its relationship type, in the order
            // the repository returned them.
            for (Relationship path : paths) {
                UIEntity entity = new UIEntity(path.getEntity());
                entity.setRelationshipType(new UIRelationshipType(path.getRelationshipType()));
                uiEntities.add(entity);
            }
            return JsonUtil.serializeToJson(uiEntities);

        } catch (AuthorizationException | AuthenticationException | ServiceException e) {
            // Service, authentication and authorization failures are rethrown as
            // CommandFaultException.
            throw new CommandFaultException(e);
        }
    }
}

/*
 * Runs a worksheet's saved query and returns the first page of matching entities for a dashboard
 * block. The columns come from the request, or from the worksheet's own select columns when none
 * are given. They are joined into an MQL select list, and the worksheet's sort order becomes an
 * order-by clause. The parsed query runs with `limit`. Each hit gets a patched name, is wrapped as
 * a `UINavigatorEntity` with a stable id from a repository hash lookup, and the list is decorated
 * with the same columns. A separate count query runs only when the page is full. An unknown
 * worksheet gives JSON null.
 */
package MITI.web.mm.actions.dashboard;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.server.services.search.Search;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.actions.navigator.NavigatorHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UINavigatorEntity;
import MITI.web.mm.models.entity.UIWorksheet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetDashboardWorksheetBlock extends AbstractJsonAuthenticatedAction {
    public GetDashboardWorksheetBlock() {
    }

    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices mmServices, SessionHandle sh, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier configId = parameters.getRequiredObjectIdentifier("configId");
        int worksheetId = parameters.getRequiredInt("worksheetId");
        // `size()` is read from this list without a null check, so an absent parameter must come
        // back as an empty list.
        List<String> selectColumns = parameters.getStringList("selectColumns");
        // `limit` defaults to 50; it caps the query and also decides below whether a full count is
        // needed.
        int limit = parameters.getInt("limit", 50);
        List<UINavigatorEntity> entities = new ArrayList();

        try {
            Worksheet worksheetRequested = mmServices.getRepository().getWorksheet(sh, worksheetId);
            if (worksheetRequested != null) {
                UIWorksheet worksheet = ExplorerHelper.createUIWorksheet(mmServices, configId, worksheetRequested, false);
                Search search = mmServices.getSearch(configId);
                // An empty column request falls back to the worksheet's columns. The chosen list
                // is reused for decoration, so the query and the decoration agree.
                if (selectColumns.size() == 0) {
                    selectColumns = worksheet.getSelectColumnNames();
                }

                // The columns are joined with a comma and a space, so `["name","owner"]` becomes
                // "name, owner".
                String selectList = String.join(", ", selectColumns);
                // The clause stays an empty string when the sort order matches none of the three
                // cases below.
                String orderBy = "";
                if (UIWorksheet.SortOrder.ASCENDING == worksheet.getSortOrder()) {
                    orderBy = "name asc";
                }

                if (UIWorksheet.SortOrder.DESCENDING == worksheet.getSortOrder()) {
                    orderBy = "name desc";
                }

                if (UIWorksheet.SortOrder.RELEVANCE == worksheet.getSortOrder()) {
                    orderBy = "relevance";
                }

                // The query is parsed against the worksheet's stored where clause and run for at
                // most `limit` entities.
                Entity[] entitiesFound = search.executeMQLQuery(sh, configId, search.parseMQLQuery(sh, configId, selectList, worksheetRequested.getWhere(), orderBy, true), limit, 0);
                // The repository hash maps each found object id to its content identifier, which
                // is then turned into a stable id per entity. It is keyed by the session id from
                // `mmServices`, not by `sh`.
                Map<ObjectIdentifier, ContentIdentifier> ids = mmServices.getRepository().getObjectsHash(mmServices.getSessionId(), RepositoryHelper.getEntityIds(entitiesFound));
                Entity[] businessEntities = entitiesFound;
                int totalNumberOfEntities = entitiesFound.length;

                for(int i = 0; i < totalNumberOfEntities; ++i) {
                    Entity businessEntity = businessEntities[i];
                    // The name is patched before wrapping so the UI entity carries the patched
                    // name.
                    NavigatorHelper.patchEntityName(mmServices, configId, businessEntity);
                    UINavigatorEntity entity = new UINavigatorEntity(businessEntity);
                    // An entity missing from the hash gives a null identifier to `getStableId`.
                    ContentIdentifier stableId = (ContentIdentifier)ids.get(businessEntity.getId());
                    entity.setStableId(RepositoryHelper.getStableId(stableId));
                    entities.add(entity);
                }

                NavigatorHelper.decorateNavigatorEntities(mmServices, configId, entities, selectColumns);
                int totalCount = 0;
                // A full page may hide more matches, so the count query runs. Example: with a
                // limit of 50, receiving 50 entities triggers the count, while receiving 37 means
                // 37 is the total. Exactly 50 matches still runs the count, which returns 50.
                if (entities.size() == limit) {
                    totalCount = search.countBusinessEntities(sh, configId, worksheetRequested.getWhere());
                } else {
                    totalCount = entities.size();
                }

                return JsonUtil.serializeToJson(new UIDashboardWorksheet(worksheet, entities, totalCount));
            } else {
                return JsonUtil.serializeToJson((Object)null);
            }
        } catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException e) {
            throw new CommandFaultException(e);
        }
    }
}

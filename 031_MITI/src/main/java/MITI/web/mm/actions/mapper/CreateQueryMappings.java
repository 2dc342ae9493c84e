/*
 * Creates one query mapping per selected business entity inside a folder, each targeting its own
 * entity, and returns the new ids as a JSON list. Names are made unique against the mappings the
 * folder already holds and against those created earlier in the same request. Each mapping is
 * created first and then given its target table in a second call.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.query.QueryMapping;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Create QueryMapping object for each selected business entities in parent group
 **/
public class CreateQueryMappings extends AbstractJsonAuthenticatedAction
{

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier parentId = params.getRequiredObjectIdentifier("folderId");
        ObjectIdentifier[] businessEntityIds = params.getRequiredObjectIdentifierArray("targetTableIds");        

        try
        {                
            Entity[] businessEntities = services.getRepository().getBusinessEntities(sh, businessEntityIds, null);
            // names of the mappings already in the folder
            List<String> existingNames = ExplorerHelper.getNames(services.getRepository().listBusinessGroupRelationships(sh, parentId, ProfileHelper.DATA_MAPPING_GROUP_MAPPINGS, null, null, Page.ALL));
            List<ObjectIdentifier> idList = new ArrayList<ObjectIdentifier>();

            for(Entity entity: businessEntities){
                // create unique name for mapping
                String name = ExplorerHelper.getUniqueName(existingNames, entity.getName());
                // Adding each new name to the list stops later entities with the same name from
                // getting a duplicate. For example, two tables both named ORDERS produce two
                // different mapping names.
                existingNames.add(name);
                // create mapping
                ObjectIdentifier target = services.getDataMapping().createQueryMapping(sh, parentId, name, "");
                QueryMapping queryMapping = new QueryMapping();
                // The target is the query id built from the entity's id and name.
                queryMapping.setTargetTable(RepositoryHelper.getQueryId(sh, entity.getId(), entity.getName()));
                services.getDataMapping().setQueryMapping(sh, target, queryMapping);
                // If a later entity fails, the mappings already created stay in place, and the ids
                // gathered so far are not returned.
                idList.add(target);
            }
            // The result holds one mapping id per entity, in the order the repository returned the
            // entities.
            return JsonUtil.serializeToJson(idList);            
        }
        catch (AuthorizationException | AuthenticationException | ServiceException e)
        {
            throw new CommandFaultException(e);
        }
    }
}

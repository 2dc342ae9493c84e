/*
 * Creates a folder, query mapping or bulk mapping under a parent in a data mapping, and returns
 * the new object as a UI entity in JSON. The requested object type decides which creation call on
 * the data mapping service runs. A query mapping can also be pointed at a target table straight
 * after it is created. A rejected name becomes an alert, and the other caught service errors
 * become faults.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.data.DataMapping;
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateDataMappingObject extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier parentId = params.getRequiredObjectIdentifier("parentEntityId");
        // The accepted values are passed along with the parameter. The branches below compare
        // these strings exactly, so the spelling and case here must match them.
        String objectType = params.getRequiredString("objectType", new String[] {"Folder", "Query Mapping", "Bulk Mapping"});                
        String name = params.getRequiredString("name");
        String description = params.getString("description");

        try
        {
            DataMapping mapping = services.getDataMapping();

            if ("Folder".equals(objectType))
            {
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, mapping.createFolder(sh, parentId, name, description)));
            }

            if ("Query Mapping".equals(objectType))
            {
                ObjectIdentifier createdId = mapping.createQueryMapping(sh, parentId, name, description);                
                // The target table is optional and is read only for query mappings.
                ObjectIdentifier targetTableId = params.getObjectIdentifier("targetTableId");
                
                if(targetTableId != null)
                {
                    // If the table id does not resolve to a business entity, the mapping is kept
                    // but has no target table.
                    Entity table = services.getRepository().getBusinessEntity(sh, targetTableId, null);
                    if(table != null)
                    {
                        QueryMapping queryMapping = new QueryMapping();
                        // The target is stored as the query id built from the table's id and name,
                        // not as the raw repository id.
                        queryMapping.setTargetTable(RepositoryHelper.getQueryId(sh, table.getId(), table.getName()));
                        services.getDataMapping().setQueryMapping(sh, createdId, queryMapping);
                    }
                }
                // The id of the new mapping is returned, not the table's, whether or not a target
                // was set.
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, createdId));
            }

            if ("Bulk Mapping".equals(objectType))
            {
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, mapping.createBulkMapping(sh, parentId, name, description)));
            }
            // This is reached only when the type matches none of the three branches, and the
            // client then receives no payload.
            return null;
        }
        catch (IllegalNameException e)
        {
            throw new CommandAlertException(e.getMessage());
        }        
        catch (AuthorizationException | AuthenticationException | ServiceException e)
        {
            throw new CommandFaultException(e);
        }

    }
}

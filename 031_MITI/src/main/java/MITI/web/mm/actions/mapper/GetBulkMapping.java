/*
 * Serves a bulk mapping as JSON for one configuration: it loads the mapping by id and resolves its
 * source and destination query ids against the configuration. For each schema that resolves, it
 * fills in the schema entity and that schema's physical tables through
 * GetSchemaTables.getSchemaTables. Each link pair becomes a table mapping that keeps both names
 * and whichever ids resolved. A missing bulk mapping yields an empty UIBulkMapping rather than an
 * error. Authentication, authorization and service failures surface as CommandFaultException.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.data.BulkMapping;
import MITI.server.services.mapping.data.DataMapping;
import MITI.server.services.mapping.query.QueryId;
import MITI.util.Pair;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIBaseEntity;
import MITI.web.mm.models.mapping.UIBulkMapping;
import MITI.web.mm.models.mapping.UITableMapping;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns bulk mapping information
 */
public class GetBulkMapping extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
		RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession sessionInfo)
		throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// Arguments
		ObjectIdentifier configId = requestParameters.getRequiredObjectIdentifier("configId");
		// Both identifiers are required, so a missing one raises RequestParameterException before
		// any service is called.
		ObjectIdentifier bulkMappingId = requestParameters.getRequiredObjectIdentifier("bulkMappingId");

		// Services
		DataMapping mapping = services.getDataMapping();

		try
		{
			UIBulkMapping result = new UIBulkMapping();

			// A null bulk mapping is not treated as an error: the untouched result object is
			// serialized as it stands.
			BulkMapping bulkMapping = mapping.getBulkMapping(session, bulkMappingId);
			if (bulkMapping != null)
			{
				if (bulkMapping.getSourceId() != null)
				{
					// Resolution uses the session id held by services, and a source query id that
					// does not resolve in this configuration leaves the source schema and source
					// tables unset.
					ObjectIdentifier sourceId = RepositoryHelper.resolveQueryId(services.getSessionId(), configId, bulkMapping.getSourceId());
					if (sourceId != null)
					{
						Entity sourceEntity = services.getRepository().getBusinessEntity(session, sourceId, null);
						if (sourceEntity != null)
						{
							result.setSourceSchema(new UIBaseEntity(sourceEntity));
							// The table list is looked up by the id of the fetched entity, not by
							// the resolved identifier passed to the repository.
							result.getSourceTables().addAll(GetSchemaTables.getSchemaTables(session, sourceEntity.getId()));
						}
					}
				}

				if (bulkMapping.getDestinationId() != null)
				{
					// The same steps as the source side; each side is filled independently, so a
					// result can carry a target schema with no source schema.
					ObjectIdentifier targetId = RepositoryHelper.resolveQueryId(services.getSessionId(), configId, bulkMapping.getDestinationId());
					if (targetId != null)
					{
						Entity targetEntity = services.getRepository().getBusinessEntity(session, targetId, null);
						if (targetEntity != null)
						{
							result.setTargetSchema(new UIBaseEntity(targetEntity));
							result.getTargetTables().addAll(GetSchemaTables.getSchemaTables(session, targetEntity.getId()));
						}
					}
				}

				// Pairs where either query id is null are skipped outright; for the rest, an
				// unresolved side is kept with a null id but with its name. For example, a pair
				// whose source resolves and whose target does not yields
				// UITableMapping(leftFileId, sourceName, null, targetName).
				for (Pair<QueryId, QueryId> values : bulkMapping.getLinks())
				{
					QueryId sourceId = values.obj1;
					QueryId targetId = values.obj2;

					if (sourceId != null && targetId != null)
					{
						ObjectIdentifier leftFileId = RepositoryHelper.resolveQueryId(services.getSessionId(), configId, sourceId);
						ObjectIdentifier rightFileId = RepositoryHelper.resolveQueryId(services.getSessionId(), configId, targetId);

						// At least one must exist
						if (leftFileId != null || rightFileId != null)
							result.getTableMappings().add(new UITableMapping(leftFileId, sourceId.getName(), rightFileId, targetId.getName()));
					}
				}
			}

			return JsonUtil.serializeToJson(result);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException e)
		{
			throw new CommandFaultException(e);
		}
	}
}

/*
 * Handles a JSON request that stores a bulk mapping. It reads the required bulk mapping id,
 * optional source and target schema entities and a tableMappings array from the request. Each
 * table and schema reference is resolved to a QueryId through RepositoryHelper, and the table
 * pairs and schema ids are handed to the data mapping service in one setBulkMapping call. Service
 * and JSON failures are rethrown as CommandFaultException, and success yields a null, empty
 * response.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.data.BulkMapping;
import MITI.server.services.mapping.data.DataMapping;
import MITI.server.services.mapping.query.QueryId;
import MITI.util.Pair;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIBaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a bulk mapping
 * 
 */
public class SaveBulkMapping extends AbstractJsonAuthenticatedAction {

	/**
	 * All QueryIds are built before anything is written, so if resolving any table throws, this
	 * call never reaches setBulkMapping.
	 */
	@Override
	public String runJsonCommand(HttpServletRequest httpRequest, HttpServletResponse httpResponse,
			RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {

		ObjectIdentifier bulkMappingId = parameters.getRequiredObjectIdentifier("bulkMappingId");
		UIBaseEntity uiSourceSchema = parameters.getObject("sourceSchema", UIBaseEntity.class);
		UIBaseEntity uiTargetSchema = parameters.getObject("targetSchema", UIBaseEntity.class);
		DataMapping dataMappingService = services.getDataMapping();

		try {

			// The schema entities are optional: when either one is null, its QueryId stays null
			// and is passed into the BulkMapping as null instead of causing a failure.
			QueryId sourceSchemaQueryId = uiSourceSchema != null
					? RepositoryHelper.getQueryId(sessionHandle, uiSourceSchema.getEntityId(), uiSourceSchema.getName()) : null;

			QueryId targetSchemaQueryId = uiTargetSchema != null
					? RepositoryHelper.getQueryId(sessionHandle, uiTargetSchema.getEntityId(), uiTargetSchema.getName()) : null;

			List<Pair<QueryId, QueryId>> transformationQueryIds = new ArrayList<Pair<QueryId, QueryId>>();
			// Each element must carry sourceTableId, sourceTableName, targetTableId and
			// targetTableName strings; a missing key makes getString throw JSONException, which
			// ends up as a CommandFaultException.
			JSONArray jsonTransformations = parameters.getJSONArray("tableMappings");
			// One pair is added per array element, in array order, with the source table first and
			// the target second; an empty array saves a bulk mapping with no table pairs.
			for (int i = 0; i < jsonTransformations.length(); i++) {

				JSONObject jsonTransformation = jsonTransformations.getJSONObject(i);

				/* Build transformation query id */
				QueryId sourceTableQueryId = RepositoryHelper.getQueryId(sessionHandle,
						ObjectIdentifierHelper.getObjectIdentifier(jsonTransformation.getString("sourceTableId")),
						jsonTransformation.getString("sourceTableName"));
				QueryId targetTableQueryId = RepositoryHelper.getQueryId(sessionHandle,
						ObjectIdentifierHelper.getObjectIdentifier(jsonTransformation.getString("targetTableId")),
						jsonTransformation.getString("targetTableName"));

				/* Add mapping id */
				transformationQueryIds.add(new Pair<QueryId, QueryId>(sourceTableQueryId, targetTableQueryId));
			}

			/* Save bulk mapping */
			dataMappingService.setBulkMapping(sessionHandle, bulkMappingId, new BulkMapping(transformationQueryIds,
					sourceSchemaQueryId, targetSchemaQueryId));

		} catch (AuthorizationException | AuthenticationException | ServiceException | JSONException e) {
			// Wrapping every checked failure lets the command declare only the command exception
			// types.
			throw new CommandFaultException(e);
		}

		/* The command returns an empty response */
		return null;
	}

}

/*
 * Serves a query mapping as JSON in two parts. A UIQueryMapping describes the source tables,
 * target table, column mappings, filter, group-by, order-by and joins. A GetQueryMappingResponse
 * wraps it and carries full UITable details for the source and target tables that resolve in the
 * given configuration. The mapping is only loaded when the repository reports the model type
 * checked below; otherwise, or when the load returns null, the response holds an empty
 * UIQueryMapping. Every query id is resolved against configId through RepositoryHelper, and each
 * section treats unresolved ids in its own way.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.data.DataMapping;
import MITI.server.services.mapping.query.QueryColumnMap;
import MITI.server.services.mapping.query.QueryExpression;
import MITI.server.services.mapping.query.QueryId;
import MITI.server.services.mapping.query.QueryJoin;
import MITI.server.services.mapping.query.QueryMapping;
import MITI.server.services.mapping.query.QueryOrderedColumn;
import MITI.server.services.repository.Repository;
import MITI.util.Pair;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIBaseEntity;
import MITI.web.mm.models.mapping.GetQueryMappingResponse;
import MITI.web.mm.models.mapping.UIColumnMapping;
import MITI.web.mm.models.mapping.UIExpression;
import MITI.web.mm.models.mapping.UIGroupByField;
import MITI.web.mm.models.mapping.UIJoin;
import MITI.web.mm.models.mapping.UIJoinColumnPair;
import MITI.web.mm.models.mapping.UIOrderByField;
import MITI.web.mm.models.mapping.UIQueryMapping;
import MITI.web.mm.models.mapping.UISourceTable;
import MITI.web.mm.models.mapping.UITable;
import MITI.web.mm.models.mapping.UITargetTable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns query mapping information
 */
public class GetQueryMapping extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
		RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession sessionInfo)
		throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// Arguments
		ObjectIdentifier configId = requestParameters.getRequiredObjectIdentifier("configId");
		ObjectIdentifier queryMappingId = requestParameters.getRequiredObjectIdentifier("queryMappingId");

		// Services
		Repository repository = services.getRepository();
		DataMapping mapping = services.getDataMapping();

		try
		{
			// This stays null unless the type check passes, which sends execution down the
			// empty-mapping path.
			QueryMapping queryMapping = null;

			// 409 is the query mapping model type
			if (repository.getModelInfo(session, queryMappingId).getType() == 409)
				queryMapping = mapping.getQueryMapping(session, queryMappingId);

			// A local variable cannot reuse the name of the response parameter; this object wraps
			// result together with the table details collected below.
			GetQueryMappingResponse response2 = new GetQueryMappingResponse();
			UIQueryMapping result = new UIQueryMapping();

			if (queryMapping != null)
			{
				// Source tables
				for (QueryId sourceTable : queryMapping.getSourceTables())
				{
					UISourceTable sourceTableEntry = new UISourceTable();
					// The entry is added even when the id does not resolve, keeping the name; only
					// the detail lookup depends on a resolved id. So result.getSourceTables() can
					// be longer than response2.getSourceTables(): three source tables with one
					// unresolved give three entries but at most two details.
					sourceTableEntry.setTableId(RepositoryHelper.resolveQueryId(session, configId, sourceTable));
					sourceTableEntry.setName(sourceTable.getName());
					result.getSourceTables().add(sourceTableEntry);

					if (sourceTableEntry.getTableId() != null)
					{
						UITable table = ExplorerHelper.getTable(services, sourceTableEntry.getTableId(), true, true);
						if (table != null)
							response2.getSourceTables().add(table);
					}
				}

				// Target table
				if (queryMapping.getTargetTable() != null)
				{
					UITargetTable targetTable = new UITargetTable();
					// This follows the source table handling: an unresolved id still sets the
					// target entry with its name, but no table details are attached.
					targetTable.setTableId(RepositoryHelper.resolveQueryId(session, configId, queryMapping.getTargetTable()));
					targetTable.setName(queryMapping.getTargetTable().getName());
					result.setTargetTable(targetTable);

					if (targetTable.getTableId() != null)
					{
						UITable table = ExplorerHelper.getTable(services, targetTable.getTableId(), true, true);
						if (table != null)
							response2.setTargetTable(table);
					}
				}

				// Column mappings
				for (QueryColumnMap columnMap : queryMapping.getFeatureMappings())
				{
					// Unlike tables, a column map whose target column does not resolve is dropped
					// entirely, so every column mapping sent has a target column id.
					ObjectIdentifier targetColumnId = RepositoryHelper.resolveQueryId(session, configId, columnMap.getTargetColumn());
					if (targetColumnId != null)
					{
						UIExpression expression = new UIExpression();
						expression.setText(columnMap.getExpression().getOperation());

						UIColumnMapping columnMapping = new UIColumnMapping(targetColumnId, expression);
						columnMapping.setDescription(columnMap.getDescription());
						// The aggregation and simple flags and the description are copied as they
						// are, next to the expression text.
						columnMapping.setAggregation(columnMap.isAggregation());
						columnMapping.setSimple(columnMap.isSimple());
						result.getColumnMappings().add(columnMapping);
					}
				}

				// Filter expression
				if (queryMapping.getFilterExpression() != null)
				{
					UIExpression filterExpression = new UIExpression();
					filterExpression.setText(queryMapping.getFilterExpression().getOperation());
					result.setFilterExpression(filterExpression);
				}

				// Group by fields
				for (QueryExpression groupByField : queryMapping.getGroupByExpressions())
				{
					// Group-by entries keep only the expression operation text, in the order the
					// mapping returns them, with no id resolution.
					UIExpression expression = new UIExpression(groupByField.getOperation());
					UIGroupByField groupByEntry = new UIGroupByField(expression);
					result.getGroupByFields().add(groupByEntry);
				}

				// Order by fields
				for (QueryOrderedColumn orderedColumn : queryMapping.getOrderBy())
				{
					UIExpression expression = new UIExpression(orderedColumn.getExpression().getOperation());
					// Order-by entries pair the expression text with the ordering type copied from
					// the stored column.
					UIOrderByField orderByField = new UIOrderByField(expression, orderedColumn.getType());
					result.getOrderByFields().add(orderByField);
				}

				// Joins
				for (QueryJoin join : queryMapping.getJoins())
				{
					UIJoin table = new UIJoin();
					// Each join is added even when neither table is set; the left and right tables
					// are filled only when present, with a null id if they do not resolve.
					table.setJoinType(join.getType());

					if (join.getLeftTable() != null)
					{
						UISourceTable uiTable = new UISourceTable();
						uiTable.setTableId(RepositoryHelper.resolveQueryId(session, configId, join.getLeftTable()));
						uiTable.setName(join.getLeftTable().getName());
						table.setLeftTable(uiTable);
					}

					if (join.getRightTable() != null)
					{
						UISourceTable uiTable = new UISourceTable();
						uiTable.setTableId(RepositoryHelper.resolveQueryId(session, configId, join.getRightTable()));
						uiTable.setName(join.getRightTable().getName());
						table.setRightTable(uiTable);
					}

					for (Pair<QueryId, QueryId> columnPair : join.getColumnPairs())
					{
						// Join columns are resolved as entities, and a pair is kept only when both
						// sides resolve, so a join can end up with fewer column pairs than the
						// stored mapping.
						Entity leftField = RepositoryHelper.resolveQueryIdAsEntity(session, configId, columnPair.obj1);
						Entity rightField = RepositoryHelper.resolveQueryIdAsEntity(session, configId, columnPair.obj2);

						if (leftField != null && rightField != null)
							table.getColumnPairs().add(new UIJoinColumnPair(new UIBaseEntity(leftField), new UIBaseEntity(rightField)));
					}

					result.getJoins().add(table);
				}
			}

			// This is set after every section is filled, so the serialized response carries the
			// complete mapping.
			response2.setQueryMapping(result);

			return JsonUtil.serializeToJson(response2);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException e)
		{
			throw new CommandFaultException(e);
		}
	}
}

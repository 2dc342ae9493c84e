/*
 * Converts a UI query mapping model into a server QueryMapping and stores it. runJsonCommand reads
 * the target model id and the UIQueryMapping from the request, checks the model's type, and passes
 * the result of getQueryMapping to setQueryMapping. getQueryMapping walks source tables, target
 * table, column mappings, filter, group-by, order-by and joins in turn, resolving each table or
 * column reference to a QueryId through RepositoryHelper. Every expression is converted by
 * getQueryExpression. Both helpers are public and static and need only a session handle, apart
 * from the services argument.
 */
package MITI.web.mm.actions.mapper;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.data.DataMapping;
import MITI.server.services.mapping.query.QueryColumnMap;
import MITI.server.services.mapping.query.QueryExpression;
import MITI.server.services.mapping.query.QueryId;
import MITI.server.services.mapping.query.QueryJoin;
import MITI.server.services.mapping.query.QueryMapping;
import MITI.server.services.mapping.query.QueryOrderedColumn;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.mapping.UIColumnMapping;
import MITI.web.mm.models.mapping.UIExpression;
import MITI.web.mm.models.mapping.UIGroupByField;
import MITI.web.mm.models.mapping.UIJoin;
import MITI.web.mm.models.mapping.UIJoinColumnPair;
import MITI.web.mm.models.mapping.UIOrderByField;
import MITI.web.mm.models.mapping.UIQualifiedEntity;
import MITI.web.mm.models.mapping.UIQueryMapping;
import MITI.web.mm.models.mapping.UISourceTable;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SaveQueryMapping extends AbstractJsonAuthenticatedAction {
	
	/**
	 * Fills a new QueryMapping by appending to its collections in the order the UI lists give
	 * them, so the stored order of source tables, column mappings, group-by, order-by and joins
	 * matches the UI model.
	 */
	public static QueryMapping getQueryMapping(MMServices services, SessionHandle sessionHandle, UIQueryMapping uiQueryMapping) throws ServiceException, AuthenticationException, AuthorizationException {
		
		QueryMapping mapping  = new QueryMapping();
		
		for (UISourceTable uiSourceTable: uiQueryMapping.getSourceTables()) {
			QueryId queryId = RepositoryHelper.getQueryId(sessionHandle, uiSourceTable.getTableId(), uiSourceTable.getName());
			mapping.getSourceTables().add(queryId);
		}
		
		// The target table is optional; without one the mapping's target is simply left unset.
		if (uiQueryMapping.getTargetTable() != null) {
			mapping.setTargetTable(RepositoryHelper.getQueryId(sessionHandle, uiQueryMapping.getTargetTable().getTableId(), uiQueryMapping.getTargetTable().getName()));
		}
		
		// Each column mapping becomes one QueryColumnMap holding the column's QueryId, its
		// description, the aggregation and simple flags, and the converted expression.
		for (UIColumnMapping columnMappper: uiQueryMapping.getColumnMappings()) {
			QueryId columnQueryId = RepositoryHelper.getQueryId(sessionHandle, columnMappper.getColumnId(), columnMappper.getColumnName());
			QueryExpression queryExpr = getQueryExpression(sessionHandle, columnMappper.getExpression());  
			QueryColumnMap colMap = new QueryColumnMap(columnQueryId, columnMappper.getDescription(), columnMappper.isAggregation(), columnMappper.isSimple(), queryExpr);
			mapping.getFeatureMappings().add(colMap);
		}
		
		/* Filter */
		if (uiQueryMapping.getFilterExpression() != null) {
			// The filter is set only when the UI model has one, so an absent filter leaves the
			// mapping without a filter expression.
			mapping.setFilterExpression(getQueryExpression(sessionHandle, uiQueryMapping.getFilterExpression()));
		}
		
		/* Groups by */
		for (UIGroupByField uiGroupByField: uiQueryMapping.getGroupByFields()) {
			QueryExpression groupByExpr = getQueryExpression(sessionHandle, uiGroupByField.getExpression());
			// Only non-null expressions are added as group-by entries; the same check guards the
			// order-by entries below.
			if (groupByExpr != null) {
			mapping.addGroupByExpression(groupByExpr);
		}
		}
		
		/* Orders by */
		for (UIOrderByField uiOrderByField: uiQueryMapping.getOrderByFields()) {
			QueryExpression orderByExpr = getQueryExpression(sessionHandle, uiOrderByField.getExpression());
			if (orderByExpr != null) {
				mapping.addOrderBy(new QueryOrderedColumn(orderByExpr, uiOrderByField.getOrderType()));
		}
		}
		
		/* Joins */
		for (UIJoin uiJoin: uiQueryMapping.getJoins()) {
			// A join side without a table gets a null QueryId instead of failing, while its column
			// pairs are still resolved from both left and right column entities.
			QueryId leftTableQueryId = uiJoin.getLeftTable() != null ? RepositoryHelper.getQueryId(sessionHandle, uiJoin.getLeftTable().getTableId(), uiJoin.getLeftTable().getName()) : null;
			QueryId rightTableQueryId = uiJoin.getRightTable() != null ? RepositoryHelper.getQueryId(sessionHandle, uiJoin.getRightTable().getTableId(), uiJoin.getRightTable().getName()) : null;
			QueryJoin queryJoin = new QueryJoin(uiJoin.getJoinType(), leftTableQueryId, rightTableQueryId);
			for (UIJoinColumnPair uiColumnPair: uiJoin.getColumnPairs()) {
				queryJoin.addColumnPair(RepositoryHelper.getQueryId(sessionHandle, uiColumnPair.getLeftColumn().getEntityId(), uiColumnPair.getLeftColumn().getName()),
										RepositoryHelper.getQueryId(sessionHandle, uiColumnPair.getRightColumn().getEntityId(), uiColumnPair.getRightColumn().getName()));
			}
			mapping.getJoins().add(queryJoin);
		}
		
		return mapping;
	}
	
	/**
	 * Keeps the expression text unchanged and lists one QueryId per referenced column, in the
	 * order given; unlike the table lookups, each column is resolved with its qualified name as
	 * well as its id and name.
	 */
	public static QueryExpression getQueryExpression(SessionHandle sessionHandle, UIExpression uiExpression) throws ServiceException, AuthenticationException, AuthorizationException {
		List<QueryId> columnIds = new ArrayList<QueryId>();
		for (UIQualifiedEntity column: uiExpression.getColumns()) {
			columnIds.add(RepositoryHelper.getQueryId(sessionHandle, column.getEntityId(), column.getName(), column.getQualifiedName()));
		}
		return new QueryExpression(uiExpression.getText(), columnIds, null);
	}
	
	@Override
	public String runJsonCommand(HttpServletRequest httpRequest, HttpServletResponse httpResponse,
			RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		
		ObjectIdentifier queryMappingId = parameters.getRequiredObjectIdentifier("queryMappingId");
		UIQueryMapping uiQueryMapping = parameters.getObject("queryMapping", UIQueryMapping.class);
		Repository repositoryService = services.getRepository();
		
		DataMapping dataMappingService = services.getDataMapping();
		try {
			/* Only save when the model is a query mapping */
			if (repositoryService.getModelInfo(sessionHandle, queryMappingId).getType() == 409) {
				// The mapping is written only when the model's type code equals 409; for any other
				// type nothing is saved and the command still returns null, the same as on
				// success.
				dataMappingService.setQueryMapping(sessionHandle, queryMappingId, getQueryMapping(services, sessionHandle, uiQueryMapping));
			} 
		} catch (AuthorizationException | AuthenticationException | ServiceException e) {
			// Failures raised while converting the UI model are wrapped too, since getQueryMapping
			// runs inside this try block.
			throw new CommandFaultException(e);
		} 
		
		/* The command returns an empty response */
		return null;
	}

}

/*
 * Mutable holder filled through its add and set methods, as QueryMappingReader does, and read by
 * QueryMappingWriter and MIRQueryMappingPrinter. The list getters hand out the live lists, so
 * changing a returned list changes the mapping. The lists start empty and are never null, while
 * the target table and filter start null. No order of calls is required.
 */
package MITI.server.services.mapping.query;

import java.util.ArrayList;
import java.util.List;

/**
 * How a target table is computed from source tables: column mappings, joins, a filter, group by
 * expressions and sort order. The lists returned are the mapping's own.
 */
public class QueryMapping {
	private QueryId targetTable;
	/**
	 * Keeps insertion order and duplicates; the printer lists each table once, while the writer
	 * writes each entry.
	 */
	private List<QueryId> sourceTables = new ArrayList<QueryId>();
	private List<QueryColumnMap> featureMappings = new ArrayList<QueryColumnMap>();
	private List<QueryJoin> joins = new ArrayList<QueryJoin>();
	/**
	 * Null means no filter: the writer then writes no filter element and the printer no WHERE
	 * clause.
	 */
	private QueryExpression filterExpression;
	private List<QueryExpression> groupByExpressions = new ArrayList<QueryExpression>();
	private List<QueryOrderedColumn> orderBy = new ArrayList<QueryOrderedColumn>();

	public QueryId getTargetTable() {
		return targetTable;
	}

	public void setTargetTable(QueryId targetTable) {
		this.targetTable = targetTable;
	}

	public List<QueryId> getSourceTables() {
		return sourceTables;
	}

	public void addSourceTables(QueryId table) {
		sourceTables.add(table);
	}

	public List<QueryColumnMap> getFeatureMappings() {
		return featureMappings;
	}

	public void addFeatureMapping(QueryColumnMap map) {
		featureMappings.add(map);
	}

	public List<QueryJoin> getJoins() {
		return joins;
	}

	public void addJoin(QueryJoin join) {
		joins.add(join);
	}

	public QueryExpression getFilterExpression() {
		return filterExpression;
	}

	public void setFilterExpression(QueryExpression filterExpression) {
		this.filterExpression = filterExpression;
	}

	public List<QueryExpression> getGroupByExpressions() {
		return groupByExpressions;
	}

	public void addGroupByExpression(QueryExpression expression) {
		groupByExpressions.add(expression);
	}

	public List<QueryOrderedColumn> getOrderBy() {
		return orderBy;
	}

	public void addOrderBy(QueryOrderedColumn column) {
		orderBy.add(column);
	}
}

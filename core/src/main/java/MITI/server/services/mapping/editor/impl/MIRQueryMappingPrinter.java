/*
 * Builds the SQL text in one pass over the mapping: the select list, then FROM from the joins plus
 * the remaining source tables, then WHERE, GROUP BY and ORDER BY. Each clause is added only when
 * it has content. clause puts the separator chosen by lineBreaks before each keyword. getName and
 * getText turn a null id or expression into "", so missing parts drop out of the text instead of
 * failing.
 */
package MITI.server.services.mapping.editor.impl;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.query.JoinType;
import MITI.server.services.mapping.query.OrderType;
import MITI.server.services.mapping.query.QueryColumnMap;
import MITI.server.services.mapping.query.QueryExpression;
import MITI.server.services.mapping.query.QueryId;
import MITI.server.services.mapping.query.QueryJoin;
import MITI.server.services.mapping.query.QueryMapping;
import MITI.server.services.mapping.query.QueryOrderedColumn;
import MITI.util.Pair;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Prints a query mapping as the SQL query that fills its target table: the expression of each
 * mapped column named after the column, the source tables (joined as the joins of the mapping
 * tell), its filter, groupings and order. Objects are named by the last level of their physical
 * name (their own name in their path), else their name; an expression is printed as written.
 */
public class MIRQueryMappingPrinter {
	/**
	 * Set once at construction and read only by clause.
	 */
	private final boolean lineBreaks;

	/**
	 * @param lineBreaks whether each clause starts on a new line
	 */
	public MIRQueryMappingPrinter(boolean lineBreaks) {
		this.lineBreaks = lineBreaks;
	}

	/**
	 * @param configId the configuration the mapping is seen in
	 */
	public String getSql(SessionHandle session, QueryMapping mapping, ObjectIdentifier configId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Only a null mapping is refused; an empty mapping still prints as "SELECT *".
		if (mapping == null)
			throw new ServiceException("There is no query mapping to print.");
		StringBuilder sql = new StringBuilder("SELECT ");
		boolean first = true;
		for (QueryColumnMap map : mapping.getFeatureMappings()) {
			if (!first)
				sql.append(", ");
			first = false;
			String expression = getText(map.getExpression());
			// A column map without expression text prints NULL so the select list stays valid; for
			// example, an empty expression for target column X gives "NULL AS X".
			sql.append(expression.isEmpty() ? "NULL" : expression);
			if (map.getTargetColumn() != null)
				sql.append(" AS ").append(getName(map.getTargetColumn()));
		}
		if (first)
			sql.append("*");

		// Insertion-ordered set of the tables already placed in FROM. The join loop and the
		// source-table loop share it, so a source table that a join already named is not listed
		// again.
		Set<QueryId> joined = new LinkedHashSet<QueryId>();
		StringBuilder from = new StringBuilder();
		for (QueryJoin join : mapping.getJoins()) {
			// A join missing either table is skipped entirely, with no keyword and no ON.
			if (join.getLeftTable() == null || join.getRightTable() == null)
				continue;
			// The first join starts the list with its left table; a later join whose left table is
			// new adds it as a comma item before its own join. For example, joins A-B and C-D give
			// "A INNER JOIN B ON 1=1, C INNER JOIN D ON 1=1".
			if (from.length() == 0) {
				from.append(getName(join.getLeftTable()));
				joined.add(join.getLeftTable());
			} else if (joined.add(join.getLeftTable())) {
				from.append(", ").append(getName(join.getLeftTable()));
			}
			joined.add(join.getRightTable());
			// A join with no type prints as an inner join.
			JoinType type = join.getType() == null ? JoinType.INNER : join.getType();
			from.append(' ').append(getJoinKeyword(type)).append(' ').append(getName(join.getRightTable()));
			// Only a cross join omits ON; every other join gets one, with "1=1" when it has no
			// column pairs, because those keywords require a condition.
			if (type != JoinType.CROSS) {
				StringBuilder on = new StringBuilder();
				for (Pair<QueryId, QueryId> pair : join.getColumnPairs()) {
					if (on.length() > 0)
						on.append(" AND ");
					// The left column is qualified with the left table and the right column with
					// the right table; pair (ID, CUST_ID) on ORDERS and CUSTOMER gives "ORDERS.ID
					// = CUSTOMER.CUST_ID".
					on.append(getName(join.getLeftTable())).append('.').append(getName(pair.obj1)).append(" = ")
							.append(getName(join.getRightTable())).append('.').append(getName(pair.obj2));
				}
				from.append(" ON ").append(on.length() > 0 ? on : "1=1");
			}
		}
		// Source tables that no join names are appended in list order as comma items.
		for (QueryId table : mapping.getSourceTables()) {
			if (joined.add(table))
				from.append(from.length() > 0 ? ", " : "").append(getName(table));
		}
		if (from.length() > 0)
			clause(sql, "FROM ").append(from);

		String filter = getText(mapping.getFilterExpression());
		if (!filter.isEmpty())
			clause(sql, "WHERE ").append(filter);

		StringBuilder groupBy = new StringBuilder();
		for (QueryExpression expression : mapping.getGroupByExpressions()) {
			String text = getText(expression);
			if (!text.isEmpty())
				groupBy.append(groupBy.length() > 0 ? ", " : "").append(text);
		}
		if (groupBy.length() > 0)
			clause(sql, "GROUP BY ").append(groupBy);

		StringBuilder orderBy = new StringBuilder();
		for (QueryOrderedColumn column : mapping.getOrderBy()) {
			String text = getText(column.getExpression());
			// An ordering with empty expression text is skipped, so it adds no stray direction.
			if (text.isEmpty())
				continue;
			orderBy.append(orderBy.length() > 0 ? ", " : "").append(text);
			// NONE and a null type print no direction keyword.
			if (column.getType() == OrderType.ASCENDING)
				orderBy.append(" ASC");
			else if (column.getType() == OrderType.DESCENDING)
				orderBy.append(" DESC");
		}
		if (orderBy.length() > 0)
			clause(sql, "ORDER BY ").append(orderBy);
		return sql.toString();
	}

	/**
	 * Returns the builder so the caller can chain the clause body onto the keyword.
	 */
	private StringBuilder clause(StringBuilder sql, String keyword) {
		return sql.append(lineBreaks ? "\n" : " ").append(keyword);
	}

	/**
	 * INNER has no case of its own and falls to the default branch.
	 */
	private static String getJoinKeyword(JoinType type) {
		switch (type) {
		case LEFT_OUTER:
			return "LEFT OUTER JOIN";
		case RIGHT_OUTER:
			return "RIGHT OUTER JOIN";
		case FULL_OUTER:
			return "FULL OUTER JOIN";
		case CROSS:
			return "CROSS JOIN";
		default:
			return "INNER JOIN";
		}
	}

	private static String getText(QueryExpression expression) {
		// Trimming makes whitespace-only text count as empty for the callers' isEmpty checks.
		return expression == null || expression.getOperation() == null ? "" : expression.getOperation().trim();
	}

	private static String getName(QueryId id) {
		if (id == null)
			return "";
		if (id.getPhysicalName() != null && !id.getPhysicalName().isEmpty())
			return id.getPhysicalName().substring(id.getPhysicalName().lastIndexOf('\u2028') + 1);
		// Without a physical name the plain name is used, or "" when that is null too.
		return id.getName() == null ? "" : id.getName();
	}
}

package MITI.server.services.mapping.query;

/**
 * An expression the query result is sorted by, with its order.
 */
public class QueryOrderedColumn {
	private QueryExpression expression;
	private OrderType type;

	public QueryOrderedColumn(QueryExpression expression, OrderType type) {
		this.expression = expression;
		this.type = type;
	}

	public QueryExpression getExpression() {
		return expression;
	}

	public OrderType getType() {
		return type;
	}
}

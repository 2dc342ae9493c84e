package MITI.server.services.mapping.query;

/**
 * How a target column is computed: its expression, whether it aggregates and whether it is a
 * plain copy (simple) of its source column.
 */
public class QueryColumnMap {
	private QueryId targetColumn;
	private String description;
	private boolean aggregation;
	private boolean simple;
	private QueryExpression expression;

	public QueryColumnMap(QueryId targetColumn, String description, boolean aggregation, boolean simple, QueryExpression expression) {
		this.targetColumn = targetColumn;
		this.description = description;
		this.aggregation = aggregation;
		this.simple = simple;
		this.expression = expression;
	}

	public QueryId getTargetColumn() {
		return targetColumn;
	}

	public String getDescription() {
		return description;
	}

	public boolean isAggregation() {
		return aggregation;
	}

	public boolean isSimple() {
		return simple;
	}

	public QueryExpression getExpression() {
		return expression;
	}
}

package MITI.bridges.sqlfilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the conditions of a parsed filter to the names of one kind of object (schema, table or
 * procedure): tells whether a name passes, and writes the filter as an SQL condition on a column.
 * LIKE patterns use % as the wildcard; REGEXP patterns are regular expressions.
 */
public class SqlFilterPrinter {

	public enum TargetType {
		Schema, Table, Procedure
	}

	protected List<SqlFilterParser.FilterItem> filters;
	protected final TargetType targetType;
	protected final boolean isCaseSensitive;

	public SqlFilterPrinter(SqlFilterParser parser, TargetType targetType) {
		this(parser, targetType, true);
	}

	public SqlFilterPrinter(SqlFilterParser parser, TargetType targetType, boolean caseSensitive) {
		this.filters = parser.getFilterNodes();
		this.targetType = targetType;
		this.isCaseSensitive = caseSensitive;
	}

	public SqlFilterPrinter(String filter, TargetType targetType) {
		this(new SqlFilterParser(filter), targetType, true);
	}

	/**
	 * True when no exclusion matches the name and, if there are inclusions, one of them matches
	 * it.
	 */
	public boolean isPrinted(String name) {
		boolean hasInclusion = false;
		boolean included = false;
		for (SqlFilterParser.FilterItem filter : filters) {
			boolean matches = matches(filter, name);
			switch (filter.getOperator()) {
			case NOT_IN:
			case NOT_LIKE:
			case NOT_REGEXP:
				if (matches) {
					return false;
				}
				break;
			default:
				hasInclusion = true;
				included |= matches;
			}
		}
		return !hasInclusion || included;
	}

	private boolean matches(SqlFilterParser.FilterItem filter, String name) {
		String condition = filter.getCondition();
		switch (filter.getOperator()) {
		case IN:
		case NOT_IN:
			return isCaseSensitive ? condition.equals(name) : condition.equalsIgnoreCase(name);
		case LIKE:
		case NOT_LIKE:
			StringBuilder regex = new StringBuilder(isCaseSensitive ? "" : "(?i)");
			String[] parts = condition.split("%", -1);
			for (int i = 0; i < parts.length; i++) {
				if (i > 0) {
					regex.append(".*");
				}
				regex.append(java.util.regex.Pattern.quote(parts[i]));
			}
			return name.matches(regex.toString());
		default:
			return name.matches(isCaseSensitive ? condition : "(?i)" + condition);
		}
	}

	/**
	 * The filter as an SQL condition on the column, with every name written as a quoted literal:
	 * the inclusions joined by OR, then each exclusion joined by AND. REGEXP conditions have no
	 * portable SQL form and are left to {@link #isPrinted}. Empty when there is nothing to write.
	 */
	public String getSQLFilter(String column) {
		List<String> in = new ArrayList<String>();
		List<String> notIn = new ArrayList<String>();
		List<String> inclusions = new ArrayList<String>();
		List<String> exclusions = new ArrayList<String>();
		for (SqlFilterParser.FilterItem filter : filters) {
			String literal = literal(filter.getCondition());
			switch (filter.getOperator()) {
			case IN:
				in.add(literal);
				break;
			case NOT_IN:
				notIn.add(literal);
				break;
			case LIKE:
				inclusions.add(column + " LIKE " + literal);
				break;
			case NOT_LIKE:
				exclusions.add(column + " NOT LIKE " + literal);
				break;
			default:
				break;
			}
		}
		if (!in.isEmpty()) {
			inclusions.add(0, column + " IN (" + String.join(", ", in) + ")");
		}
		if (!notIn.isEmpty()) {
			exclusions.add(0, column + " NOT IN (" + String.join(", ", notIn) + ")");
		}
		List<String> parts = new ArrayList<String>();
		if (!inclusions.isEmpty()) {
			parts.add("(" + String.join(" OR ", inclusions) + ")");
		}
		parts.addAll(exclusions);
		return String.join(" AND ", parts);
	}

	private static String literal(String value) {
		return "'" + value.replace("'", "''") + "'";
	}
}

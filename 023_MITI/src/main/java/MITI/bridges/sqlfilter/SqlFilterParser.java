package MITI.bridges.sqlfilter;

import MITI.messages.MIRModelBridge.BLIB;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SqlFilterParser {
	public SqlFilterParser(String dbmsFilter) {
		input = dbmsFilter.trim();
		initRegex();
		// dbmsFilter must be non-null. A lone "%" means no filters, which the printer treats as
		// printing everything. Syntax errors escape this constructor as unchecked exceptions.
		if (input.equalsIgnoreCase("%")==false) {
			filters = parse();
		}
		else
			filters = new ArrayList<>();
	}
	
	/**
	 * This form leaves input null and the filter list empty; it only sets the delimiters used by
	 * splitFilterItems.
	 */
	public SqlFilterParser(String separator, boolean isMultiSplit) {
		this.delimiters = separator;
		initRegex();
	}
	
	/* regular expressions:
	 * 		- search substrings: delimited by whitespaces and not including single quotes (which should match as a group)
	 * 		- single quotes can be escaped: by doubling (i.e. 'O''Connel')
	 */
	String regex = null;
	Pattern pattern = null;
	
	private void initRegex() {
		String delims = this.delimiters.replaceFirst("\\.", "\\\\.");
		// Group 1 takes a quoted item with '' allowed inside, such as 'O''Connel'. Group 2 takes a
		// run of characters that are not whitespace, delimiters or quotes. Whitespace and
		// delimiters between matches are skipped, so "A, NOT 'B C'" gives A, NOT and 'B C'.
		this.regex = String.format("('(?:[^']|'')+')|(?:([^\\s%s']+)\\.?)|([^\\s%s']+)\\s", delims, delims);
		this.pattern = Pattern.compile(this.regex, Pattern.CASE_INSENSITIVE);
	}
	
	/**
	 * Split input query filter to parts
	 * @param queryText query filter text
	 * @return list of parts
	 */
	public List<String> splitFilterItems(String queryText) {
		List<String> result = new ArrayList<>();
		// apply regex
		Matcher matcher = pattern.matcher(queryText);
		// and store result search
		while (matcher.find()) {
			// Only one group is non-null per match, so each match adds exactly one token.
			for (int i = 1; i <= matcher.groupCount(); i++) {
				String item = matcher.group(i);
				if (item != null) {
					result.add(item);
				}
			}
		}
		debugFilterParts(result);
		return result;
	}
	
	/**
	 * Debug text of the last split tokens
	 */
	StringBuilder dbgTokens = null;
	
	private void debugFilterParts(List<String> tokens) {
		dbgTokens = new StringBuilder();
		for (int i = 0; i < tokens.size(); i++) {
			String token = tokens.get(i).trim();
			dbgTokens.append("["+token+"]");
			if (i != tokens.size() - 1) {
				dbgTokens.append(", ");
			}
		}
		// Nothing is logged when no tokens were found.
		if (dbgTokens.length() != 0) {
			BLIB.DBG_DEBUG.log("The Filter tokens: " + dbgTokens);
		}
	}

	
	public String getFilterPartsDebugText() {
		return (dbgTokens == null) ? "" : dbgTokens.toString();
	}
	
	/**
	 * filter type
	 */
	public enum FilterOperatorType {
		IN,		// full name
		NOT_IN, // full name
		LIKE,	// wildcard expression
		NOT_LIKE,
		REGEXP,
		NOT_REGEXP;
	}
	
	/**
	 * Filter parts delimiters
	 */
	private String delimiters = ",;";

	/**
	 * class represents single filter condition
	 */
	public class FilterItem {
		private FilterOperatorType operator;
		private boolean quoted;
		private String condition;
		
		public FilterItem(FilterOperatorType operator, boolean quoted, String condition) {
			super();
			this.operator = operator;
			this.quoted = quoted;
			this.condition = condition;
		}
		
		/**
		 * This overloads rather than overrides Object.equals, so callers of equals(Object) never
		 * reach it. It compares only the operator.
		 */
		public boolean equals(FilterOperatorType type) {
			return operator.equals(type);
		}

		public String getCondition() {
			return condition;
		}
		
		public boolean isQuoted() {
			return quoted;
		}

		public FilterOperatorType getOperator() {
			return operator;
		}
		
		@Override
		public String toString() {
			return String.format("%s:{%s}", operator, condition);
		}
	}
	
	String input = null;
	private List<FilterItem> filters = new ArrayList<>(); 

	/**
	 * Parse input string split it to to parts, isolate filters conditions
	 */
	protected List<FilterItem> parse() {
		List<FilterItem> filterList = new ArrayList<>();
		if (input.isEmpty() == false) {
			List<String> splitList = splitFilterItems(input);
			BLIB.DBG_DEBUG.log("The Filter items:");
			for (int i = 0; i < splitList.size(); i++) {
				List<String> params = new ArrayList<>();
				String keyword = splitList.get(i);
				params.add(keyword);
				// NOT takes the next token with it, and NOT REGEXP_LIKE also takes the one after
				// that, so NOT REGEXP_LIKE '^A' yields one NOT_REGEXP item. A trailing NOT with
				// nothing after it becomes an IN item for the name NOT.
				if ("NOT".equalsIgnoreCase(keyword)) {
					if (i + 1 < splitList.size()) {
						String nextKeyword = splitList.get(i + 1);
						params.add(nextKeyword);
						i++;
						if ("REGEXP_LIKE".equalsIgnoreCase(nextKeyword) && i + 1 < splitList.size()) {
							params.add(splitList.get(i + 1));
							i++;
						}
					}
				} else if ("REGEXP_LIKE".equalsIgnoreCase(keyword) && i + 1 < splitList.size()) {
					params.add(splitList.get(i + 1));
					i++;
				}
				FilterItem item = createFilterItem(params);
				if (item != null) {
					BLIB.DBG_DEBUG.log("\tOperator '" + item.operator + "' Condition [" + item.getCondition() + "] Items:" + params);
					filterList.add(item);
				} else {
					// skip unknown filters and log not empty
					if (keyword.isEmpty() == false) {
						BLIB.DBG_DEBUG.log("\tCan't create a Filter from [" + keyword + "]");
					}
				}
			}
		}
		return filterList;
	}
	
	protected boolean isQuoted(String keyword) {
		return keyword.startsWith("'") && keyword.endsWith("'");
	}
	
	/**
	 * Make filter item from parameter arguments. Parameter list should has from one to three items: 'operator' 'condition'. Examples:  REGEXP_LIKE
	 * 'operator' 'condition' NOT REGEXP_LIKE 'condition'
	 * 
	 * condition item is quoted then this item is escaped by sigle quotes
	 */
	protected FilterItem createFilterItem(List<String> itemParams) {
		FilterItem item = null;
		FilterOperatorType operator = null;
		int itemParamsLength = itemParams.size();
		if (itemParamsLength > 0 && itemParamsLength < 4) {
			// Extract condition text and check if it contains quotation marks
			String lastParam = itemParams.get(itemParamsLength - 1);
			boolean quoted = isQuoted(lastParam);
			// Only one quote is stripped at each end; doubled quotes inside stay as ''.
			String condition = lastParam.replaceFirst("^'", "").replaceFirst("'$", "");
			if ((itemParamsLength > 1) && (("REGEXP_LIKE".equalsIgnoreCase(itemParams.get(0))) || "REGEXP_LIKE".equalsIgnoreCase(itemParams.get(1)))) {
				// Three parameters mean the negated form.
				operator = (itemParamsLength == 3) ? FilterOperatorType.NOT_REGEXP : FilterOperatorType.REGEXP;
				item = new FilterItem(operator, quoted, condition);
			} else {
				// extract condition
				boolean containsWildcard = condition.matches(".*[%].*");
				if (containsWildcard) {
					if (itemParams.size() > 1) {
						String key = itemParams.get(0);
						if (key.equalsIgnoreCase("NOT")) {
							String condition2 = itemParams.get(1);
							// With two parameters the second one is the condition itself, so NOT
							// X% becomes NOT_LIKE.
							if (condition2.equalsIgnoreCase(lastParam)) {
								operator = FilterOperatorType.NOT_LIKE;
								item = new FilterItem(operator, quoted, condition);
							} else {
								throw new IllegalStateException("Wrong filter syntax [" + key + "]");
							}
						} else {
							throw new IllegalStateException("Wrong operator [" + key + "]");
						}
					} else {
						operator = FilterOperatorType.LIKE;
						item = new FilterItem(operator, quoted, condition);
					}
				} else {
					if (itemParams.size() > 2) {
						throw new IllegalStateException("Wrong table or schema name structure [" + itemParams + "]");
					}
					// Without a wildcard, one parameter is IN and NOT plus a name is NOT_IN; more
					// parameters are rejected.
					operator = (itemParams.size() > 1) ? FilterOperatorType.NOT_IN : FilterOperatorType.IN;
					item = new FilterItem(operator, quoted, condition);
				}
			}
		} else {
			throw new IllegalArgumentException("Wrong filter structure [" + itemParams + "]");
		}
		return item;
	}
	 
	/**
	 * Returns result filter conditions
	 */
	public List<FilterItem> getFilterNodes() {
		return filters;
	}
}

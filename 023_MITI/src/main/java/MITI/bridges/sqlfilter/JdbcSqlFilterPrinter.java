/*
 * Sorts the parser's filter items into four lists by operator and then decides, for each table,
 * schema or database name, whether it passes. Exact-name conditions are compared as strings,
 * ignoring case when the printer is not case sensitive. Wildcard and regexp conditions are turned
 * into anchored regular expressions, grouped by where the % sat, and tested against the name.
 * isPrinted combines the four results through a fixed chain of rules.
 */
package MITI.bridges.sqlfilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Import filter for creating SQL queries
 */
public class JdbcSqlFilterPrinter extends SqlFilterPrinter {

	/**
	 * init fills these once from the parser's items. IN and NOT_IN keep only the condition text,
	 * while LIKE/REGEXP and their negations keep the whole item; isPrinted reads all four.
	 */
	private List<String> fullNames = new ArrayList<>();
	private List<String> fullNamesNot = new ArrayList<>();
	private List<SqlFilterParser.FilterItem> likeNames = new ArrayList<>();
	private List<SqlFilterParser.FilterItem> likeNamesNot = new ArrayList<>();

	public JdbcSqlFilterPrinter(SqlFilterParser parser, TargetType targetType) {
		this(parser, targetType, true);
	}

	public JdbcSqlFilterPrinter(SqlFilterParser parser, TargetType targetType, boolean caseSensitive) {
		super(parser, targetType, caseSensitive);
		// filters must be assigned before init runs, since init reads it to fill the four lists.
		filters = parser.getFilterNodes();
		init();
	}

	private void init() {
		for (SqlFilterParser.FilterItem filter : filters) {
			SqlFilterParser.FilterOperatorType type = filter.getOperator();
			if (type == SqlFilterParser.FilterOperatorType.IN) {
				fullNames.add(filter.getCondition());
			} else if (type == SqlFilterParser.FilterOperatorType.NOT_IN) {
				fullNamesNot.add(filter.getCondition());
			} else if (type == SqlFilterParser.FilterOperatorType.LIKE || type == SqlFilterParser.FilterOperatorType.REGEXP) {
				likeNames.add(filter);
			} else if (type == SqlFilterParser.FilterOperatorType.NOT_LIKE || type == SqlFilterParser.FilterOperatorType.NOT_REGEXP) {
				likeNamesNot.add(filter);
			}
		}
	}

	/**
	 * Returns list of FULL names (without wildcards)
	 * 
	 * @return list of full names
	 */
	public List<String> getFullNamesNodes() {
		// Returns the live list rather than a copy, so changes made by callers also change what
		// isPrinted sees.
		return fullNames;
	}

	/**
	 * Returns true if some table/shema/database must be printed
	 * 
	 * @param name - table/schema/database name
	 * @return true if name must be printed
	 */
	@Override
	public boolean isPrinted(String name) {
		// With no filter items at all, every name passes.
		if ((this.likeNames.size() + this.likeNamesNot.size() + this.fullNames.size() + this.fullNamesNot.size()) == 0) {
			return true;
		}
		boolean findInFullNames = this.doesListContainName(this.fullNames, name);
		boolean findInFullNamesNot = this.doesListContainName(this.fullNamesNot, name);
		boolean findInLikes = this.findLikePattern(this.likeNames, name);
		boolean findInLikesNot = this.findLikePattern(this.likeNamesNot, name);

		if (findInFullNames && this.fullNamesNot.size() > 0 && !findInFullNamesNot) {
			// table must be printed
			return true;
		}
		// Example: with only NOT_IN 'X', the name Y passes here, while X fails every rule and ends
		// at false.
		if (this.fullNames.size() == 0 && this.likeNames.size() == 0 && !findInFullNamesNot && !findInLikesNot) {
			// table must be printed
			return true;
		}
		// Example: with only IN 'T1', the name T1 passes here, while T2 fails every rule and
		// returns false.
		if (findInFullNames && !findInFullNamesNot && this.likeNamesNot.size() == 0) {
			// table must be printed
			return true;
		}
		if (findInLikes && this.likeNamesNot.size() == 0) {
			// table must be printed
			return true;
		}
		if (findInLikes && !findInLikesNot) {
			// table must be printed
			return true;
		}
		if (this.fullNamesNot.size() > 0 && !findInFullNamesNot && this.likeNamesNot.size() == 0) {
			// table must be printed
			return true;
		}
		return false;
	}

	/**
	 * Non-static, so it reads the outer printer's isCaseSensitive flag when storing each regex.
	 */
	class FilterItemConcatenator {
		private List<String> startWith = new ArrayList<>();

		private List<String> contains = new ArrayList<>();

		private List<String> endWith = new ArrayList<>();

		public FilterItemConcatenator() {
		}

		public void addStartWith(String value) {
			this.startWith.add(this.addCaseSensitive(value));
		}

		public void addContains(String value) {
			this.contains.add(this.addCaseSensitive(value));
		}

		public void addEndWith(String value) {
			this.endWith.add(this.addCaseSensitive(value));
		}

		List<String> getStartWith() {
			return startWith;
		}

		List<String> getContains() {
			return contains;
		}

		List<String> getEndWith() {
			return endWith;
		}

		private String addCaseSensitive(String value) {
			// The (?i) prefix makes the whole pattern match ignoring case.
			return isCaseSensitive == true ? value : "(?i)" + value;
		}
	}

	private boolean findLikePattern(final List<SqlFilterParser.FilterItem> filterList, String name) {
		FilterItemConcatenator conc = new FilterItemConcatenator();
		filterList.forEach(value -> {
			String condition = value.getCondition();
			// '%x%' becomes contains, '%x' becomes ends-with, and anything else becomes
			// starts-with after a trailing % is stripped. The condition is inserted unescaped, so
			// regex characters in it keep their meaning, and a REGEXP item without % is treated as
			// a prefix.
			if (condition.startsWith("%")) {
				if (condition.endsWith("%")) {
					condition = condition.replaceAll("^%|%$", "");
					conc.addContains("^.*" + condition + ".*$");
				} else {
					// '%.' - ends with
					condition = condition.replaceFirst("^%", "");
					conc.addEndWith("^.*" + condition + "$");
				}
			} else {
				// '.%' - starts with
				condition = condition.replaceFirst("%$", "");
				conc.addStartWith("^" + condition + ".*$");
			}
		});
		// test
		boolean isTestStartWithFalse = false;
		boolean isTestContainsFalse = false;
		boolean isTestEndWithFalse = false;
		// startWith first
		boolean isTestStartWithTrue = testEquals(conc.getStartWith(), name);
		if (isTestStartWithTrue == false) {
			isTestStartWithFalse = true;
		}
		// contains second
		boolean isTestContainsTrue = testEquals(conc.getContains(), name);
		if (isTestContainsTrue == false) {
			isTestContainsFalse = true;
		}
		// endWith third
		boolean isTestEndWithTrue = testEquals(conc.getEndWith(),name);
		if (isTestEndWithTrue == false) {
			isTestEndWithFalse = true;
		}
		// An empty group never matches, so an empty filter list also returns false here.
		if (isTestStartWithFalse == true && isTestContainsFalse == true && isTestEndWithFalse == true) {
			return false;
		}
		// object must be printed
		if ((conc.getStartWith().size() == 0 || isTestStartWithTrue == true) && (conc.getContains().size() == 0 || isTestContainsTrue == true)
				&& (conc.getEndWith().size() == 0 || isTestEndWithTrue == true)) {
			// Patterns are ORed inside a group and ANDed across groups. With 'A%' and '%Z', ABZ
			// passes, but AB fails because the non-empty end-with group has no match.
			return true;
		}
		return false;
	}

	private boolean testEquals(List<String> filterList, String name) {
		for (String value : filterList) {
			// String.matches needs the whole name to match the pattern.
			if (name.matches(value) == true) {
				return true;
			}
		}
		return false;
	}

	private boolean doesListContainName(List<String> filterList, String name) {
		// The case-sensitive branch relies on exact equals through contains; the other branch
		// compares each entry ignoring case.
		if (isCaseSensitive == true) {
			return filterList.contains(name);
		} else {
			for (String value : filterList) {
				if (value.equalsIgnoreCase(name)) {
					return true;
				}
			}
		}
		return false;
	}
}

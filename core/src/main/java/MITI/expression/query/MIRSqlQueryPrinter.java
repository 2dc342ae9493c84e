package MITI.expression.query;

/**
 * Prints the names of a SQL query of a mapping model.
 */
public class MIRSqlQueryPrinter {
	private MIRSqlQueryPrinter() {
	}

	/**
	 * The name as a SQL identifier: as it is when it is a plain one (a letter or underscore, then
	 * letters, digits or underscores), else in double quotes, a quote in it doubled.
	 */
	public static String escapeName(String name) {
		if (name == null || name.isEmpty())
			return "\"\"";
		if (name.matches("[A-Za-z_][A-Za-z0-9_]*"))
			return name;
		return '"' + name.replace("\"", "\"\"") + '"';
	}
}

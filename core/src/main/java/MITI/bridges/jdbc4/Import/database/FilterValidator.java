package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Checks a schema filter against the schemas of the database: tells which names the filter asks
 * for that the database does not have, and which schemas it keeps.
 */
public class FilterValidator
{
	/**
	 * Gives the names of the schemas of the database.
	 */
	public interface ISchemaNamesProvider
	{
		Set<String> getAllSchemaNames() throws MIRException;
	}

	private final String filterText;
	private final SqlFilterPrinter printer;

	/**
	 * The filter in its text form (names, LIKE patterns with %, NOT, REGEXP_LIKE; empty or % for
	 * every schema).
	 */
	public FilterValidator(String filterText)
	{
		this(filterText, new JdbcSqlFilterPrinter(new SqlFilterParser(filterText == null ? "" : filterText), SqlFilterPrinter.TargetType.Schema));
	}

	/**
	 * The filter as parsed (null for every schema), with the text it was given in.
	 */
	public FilterValidator(String filterText, SqlFilterPrinter printer)
	{
		this.filterText = filterText == null ? "" : filterText;
		this.printer = printer;
	}

	/**
	 * The schemas the filter keeps, written as a filter: their names joined by commas, a name
	 * quoted when it is not a plain word. Each name the filter asks for that the database lacks is
	 * reported. When the database shows no schema, or the filter keeps none, the answer is empty;
	 * when the filter keeps none and the check is strict, the import is refused.
	 */
	public String validateSchema(ISchemaNamesProvider provider, boolean strict) throws MIRException
	{
		Set<String> names = provider.getAllSchemaNames();
		if (names == null || names.isEmpty())
		{
			MBI_JDBC4.WRN_NO_AVAILABLE_SCHEMES.log();
			return "";
		}
		if (printer instanceof JdbcSqlFilterPrinter)
		{
			for (String name : ((JdbcSqlFilterPrinter) printer).getFullNamesNodes())
			{
				if (!names.contains(name))
				{
					MBI_JDBC4.WRN_BAD_USER_SCHEMA_NAME.log(name);
				}
			}
		}
		List<String> kept = new ArrayList<String>();
		for (String name : new TreeSet<String>(names))
		{
			if (printer == null || printer.isPrinted(name))
			{
				kept.add(ImportBridge.quote(name));
			}
		}
		if (kept.isEmpty())
		{
			if (strict)
			{
				throw new MIRException(MBI_JDBC4.MSG_SCHEMES_FILTER_DOESNT_MATCH.getMessage(filterText));
			}
			MBI_JDBC4.MSG_SCHEMES_FILTER_DOESNT_MATCH.log(filterText);
			return "";
		}
		return String.join(", ", kept);
	}
}

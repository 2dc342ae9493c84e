package MITI.bridges.bridgelib.parsers;

import MITI.bridges.bridgelib.parsers.SqlLexer.Token;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads the structure of SQL statements for the analyzers of expressions: of each query (SELECT,
 * UNION ..., with its common table expressions) the SELECTs it is made of, and of each SELECT its
 * columns (name, expression text and the column references in it), the tables and subqueries it
 * reads and the references of its conditions; of an INSERT the table it fills and its column list.
 */
public class SqlStatementReader
{
	/** A name with its qualifiers (table.column, schema.table ...), or a parameter. */
	public static class Reference
	{
		public final List<String> parts;
		public final boolean parameter;

		Reference(List<String> parts, boolean parameter)
		{
			this.parts = Collections.unmodifiableList(new ArrayList<String>(parts));
			this.parameter = parameter;
		}
	}

	/** A column of a SELECT, at a position from 1. */
	public static class Column
	{
		public String name;
		public String expression = "";
		public int position;
		/** True for * or qualifier.*. */
		public boolean star;
		public final List<String> starQualifier = new ArrayList<String>();
		/** True when the expression is a lone column reference. */
		public boolean simple;
		public final List<Reference> references = new ArrayList<Reference>();
	}

	/** A table (its name with qualifiers) or a subquery a SELECT reads, with its alias. */
	public static class Source
	{
		public List<String> table;
		public String alias;
		/** The SELECTs of a subquery (or of the common table expression the table names). */
		public List<Select> subquery;
	}

	public static class Select
	{
		public final List<Column> columns = new ArrayList<Column>();
		public final List<Source> sources = new ArrayList<Source>();
		/** The references of the joins, WHERE, GROUP BY, HAVING and ORDER BY. */
		public final List<Reference> conditionReferences = new ArrayList<Reference>();
	}

	/** A statement: the SELECTs of its query, and for an INSERT its table and columns. */
	public static class Statement
	{
		public List<String> insertTable;
		public List<String> insertColumns;
		public final List<Select> selects = new ArrayList<Select>();
	}

	private SqlStatementReader()
	{
	}

	/**
	 * The statements of the SQL text with a query (a query, or an INSERT of a query), in order; the
	 * others are left out. With several false, the text is one statement.
	 */
	public static List<Statement> read(String sql, boolean doubleQuoteStrings, boolean several)
	{
		List<Statement> statements = new ArrayList<Statement>();
		SqlLexer lexer = new SqlLexer(sql, doubleQuoteStrings);
		List<Token> tokens = lexer.tokens;
		int start = 0;
		while (start < tokens.size())
		{
			int end = several ? statementEnd(tokens, start) : tokens.size();
			Statement statement = readStatement(lexer, start, end);
			if (statement != null)
				statements.add(statement);
			start = end + 1;
		}
		return statements;
	}

	/** The index of the ; ending the statement from start at depth 0; the end when there is none. */
	private static int statementEnd(List<Token> tokens, int start)
	{
		int depth = 0;
		for (int i = start; i < tokens.size(); i++)
		{
			Token t = tokens.get(i);
			if (t.isSymbol("("))
				depth++;
			else if (t.isSymbol(")"))
				depth--;
			else if (depth == 0 && t.isSymbol(";"))
				return i;
		}
		return tokens.size();
	}

	private static Statement readStatement(SqlLexer lexer, int start, int end)
	{
		SqlQueryParser parser = new SqlQueryParser(lexer);
		parser.pos = start;
		parser.limit = end;
		Statement statement = new Statement();
		if (parser.isWord(0, "INSERT"))
		{
			parser.pos++;
			if (parser.isWord(0, "INTO") || parser.isWord(0, "OVERWRITE"))
				parser.pos++;
			if (parser.isWord(0, "TABLE"))
				parser.pos++;
			List<String> table = new ArrayList<String>();
			while (parser.peek(0) != null && parser.peek(0).isName())
			{
				table.add(parser.peek(0).text);
				parser.pos++;
				if (!parser.isSymbol(0, ".") || parser.peek(1) == null || !parser.peek(1).isName())
					break;
				parser.pos++;
			}
			if (table.isEmpty())
				return null;
			statement.insertTable = table;
			if (parser.isSymbol(0, "(") && !parser.isQueryStart(0))
				statement.insertColumns = parser.readNameList();
		}
		if (!parser.isQueryStart(0))
			return statement.insertTable == null ? null : statement;
		if (parser.isSymbol(0, "("))
		{
			int close = parser.matching(parser.pos);
			parser.pos++;
			parser.limit = Math.min(end, close);
		}
		SqlQueryParser.Query query = parser.parseQuery();
		addSelects(query, statement.selects, Collections.<String, SqlQueryParser.Query> emptyMap());
		return statement;
	}

	/** The SELECTs of the query (those of its parenthesized parts included), in order. */
	private static void addSelects(SqlQueryParser.Query query, List<Select> selects, Map<String, SqlQueryParser.Query> outerCtes)
	{
		Map<String, SqlQueryParser.Query> ctes = new java.util.HashMap<String, SqlQueryParser.Query>(outerCtes);
		ctes.putAll(query.ctes);
		for (Object part : query.parts)
		{
			if (part instanceof SqlQueryParser.Query)
				addSelects((SqlQueryParser.Query) part, selects, ctes);
			else
				selects.add(toSelect((SqlQueryParser.Select) part, ctes));
		}
	}

	private static Select toSelect(SqlQueryParser.Select select, Map<String, SqlQueryParser.Query> ctes)
	{
		Select result = new Select();
		int position = 1;
		for (SqlQueryParser.SelectColumn column : select.columns)
		{
			if (column.assignment)
				continue;
			Column c = new Column();
			c.name = column.name;
			c.position = position++;
			c.star = column.star;
			c.starQualifier.addAll(column.starQualifier);
			c.simple = column.simple;
			if (column.expression != null)
			{
				c.expression = column.expression.text;
				addReferences(column.expression, c.references);
			}
			result.columns.add(c);
		}
		for (SqlQueryParser.FromItem item : select.from)
		{
			Source source = new Source();
			source.alias = item.alias;
			if (item.subquery != null)
			{
				source.subquery = new ArrayList<Select>();
				addSelects(item.subquery, source.subquery, ctes);
			}
			else if (item.table != null)
			{
				SqlQueryParser.Query cte = item.table.size() == 1 ? ctes.get(item.table.get(0).toUpperCase()) : null;
				if (cte != null)
				{
					source.subquery = new ArrayList<Select>();
					Map<String, SqlQueryParser.Query> others = new java.util.HashMap<String, SqlQueryParser.Query>(ctes);
					others.remove(item.table.get(0).toUpperCase());
					addSelects(cte, source.subquery, others);
					if (source.alias == null)
						source.alias = item.table.get(0);
				}
				else
					source.table = item.table;
			}
			else
				continue;
			result.sources.add(source);
		}
		addReferences(select.conditions, result.conditionReferences);
		return result;
	}

	/** The references of the expression and of the SELECT columns of its subqueries. */
	private static void addReferences(SqlQueryParser.Expression expression, List<Reference> references)
	{
		for (SqlQueryParser.ColumnRef ref : expression.refs)
			references.add(new Reference(ref.parts, ref.parameter));
	}
}

package MITI.bridges.bridgelib.parsers;

import MITI.bridges.bridgelib.parsers.SqlLexer.Kind;
import MITI.bridges.bridgelib.parsers.SqlLexer.Token;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the structure of queries from SQL tokens: the common table expressions, the SELECTs
 * joined by UNION, INTERSECT or EXCEPT, and of each SELECT its columns (name, expression and the
 * column references in it, * for all columns) and the tables and subqueries it reads, with their
 * aliases. The other clauses are read for the column references and subqueries they hold.
 */
class SqlQueryParser
{
	/** A column reference: the name with its qualifiers (table, schema, catalog), or a parameter. */
	static class ColumnRef
	{
		final List<String> parts;
		final boolean parameter;

		ColumnRef(List<String> parts, boolean parameter)
		{
			this.parts = parts;
			this.parameter = parameter;
		}

		String getName()
		{
			return parts.get(parts.size() - 1);
		}

		List<String> getQualifier()
		{
			return parts.subList(0, parts.size() - 1);
		}
	}

	/** The column references and the subqueries of an expression. */
	static class Expression
	{
		final String text;
		final List<ColumnRef> refs = new ArrayList<ColumnRef>();
		final List<Query> subqueries = new ArrayList<Query>();

		Expression(String text)
		{
			this.text = text;
		}
	}

	static class SelectColumn
	{
		/** The column's name; null when the expression has none. */
		String name;
		Expression expression;
		/** True for * (all columns) or qualifier.* (all columns of one source). */
		boolean star;
		List<String> starQualifier = new ArrayList<String>();
		/** True when the expression is a lone column reference. */
		boolean simple;
		/** True for a T-SQL assignment of a variable (SELECT @v = expression). */
		boolean assignment;
	}

	static class FromItem
	{
		/** The table name with its qualifiers; null for a subquery or a table function. */
		List<String> table;
		Query subquery;
		String alias;
	}

	static class Select
	{
		final List<SelectColumn> columns = new ArrayList<SelectColumn>();
		final List<FromItem> from = new ArrayList<FromItem>();
		/** The references of the join conditions, WHERE, GROUP BY and HAVING. */
		final Expression conditions = new Expression("");
		boolean into;
	}

	static class Query
	{
		final Map<String, Query> ctes = new LinkedHashMap<String, Query>();
		/** The queries joined by set operators, each a Select or a parenthesized Query. */
		final List<Object> parts = new ArrayList<Object>();
		/** The column names given with the query (a view's or a common table expression's). */
		List<String> columnNames;
	}

	/** Words that are never column references. */
	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("SELECT", "FROM", "WHERE", "AND", "OR", "NOT", "NULL", "IS", "IN",
			"LIKE", "ILIKE", "BETWEEN", "CASE", "WHEN", "THEN", "ELSE", "END", "AS", "ON", "JOIN", "TRUE", "FALSE", "DISTINCT", "ALL", "ANY", "SOME",
			"EXISTS", "INTERVAL", "DATE", "TIME", "TIMESTAMP", "YEAR", "MONTH", "DAY", "HOUR", "MINUTE", "SECOND", "ZONE", "AT", "WITH", "WITHOUT",
			"OVER", "PARTITION", "BY", "ORDER", "ASC", "DESC", "NULLS", "FIRST", "LAST", "ROWS", "RANGE", "UNBOUNDED", "PRECEDING", "FOLLOWING", "CURRENT",
			"ROW", "ESCAPE", "COLLATE", "LEADING", "TRAILING", "BOTH", "FOR", "CURRENT_DATE", "CURRENT_TIMESTAMP", "CURRENT_TIME", "CURRENT_USER",
			"SESSION_USER", "SYSDATE", "SYSTIMESTAMP", "LOCALTIME", "LOCALTIMESTAMP", "DEFAULT", "VALUES", "UNKNOWN", "SIMILAR", "TO", "SEPARATOR",
			"WITHIN", "GROUP", "FILTER", "USING", "IGNORE", "RESPECT", "ROWNUM", "LEVEL", "PRIOR", "SET"));

	/** Words that end a clause of a SELECT. */
	private static final Set<String> CLAUSES = new HashSet<String>(Arrays.asList("FROM", "INTO", "WHERE", "GROUP", "HAVING", "ORDER", "UNION",
			"INTERSECT", "EXCEPT", "MINUS", "LIMIT", "OFFSET", "FETCH", "WINDOW", "QUALIFY", "FOR", "RETURNING"));

	/** Words that start another statement of a procedure, ending the query before them. */
	private static final Set<String> STATEMENTS = new HashSet<String>(Arrays.asList("INSERT", "UPDATE", "DELETE", "MERGE", "IF", "ELSE", "ELSIF",
			"ELSEIF", "END", "BEGIN", "RETURN", "DECLARE", "EXEC", "EXECUTE", "WHILE", "LOOP", "COMMIT", "ROLLBACK", "GO", "PRINT", "RAISE", "RAISERROR",
			"CREATE", "DROP", "ALTER", "TRUNCATE", "OPEN", "CLOSE", "CALL", "PERFORM", "GRANT", "EXCEPTION", "THROW"));

	private static final Set<String> JOINS = new HashSet<String>(Arrays.asList("INNER", "LEFT", "RIGHT", "FULL", "OUTER", "CROSS", "NATURAL", "JOIN",
			"STRAIGHT_JOIN", "APPLY", "LATERAL"));

	final SqlLexer lexer;
	final List<Token> tokens;
	int pos;
	/** The index of the token the parser stops before. */
	int limit = Integer.MAX_VALUE;

	SqlQueryParser(SqlLexer lexer)
	{
		this.lexer = lexer;
		this.tokens = lexer.tokens;
	}

	Token peek(int ahead)
	{
		int i = pos + ahead;
		return i < Math.min(tokens.size(), limit) ? tokens.get(i) : null;
	}

	boolean atEnd()
	{
		return pos >= Math.min(tokens.size(), limit);
	}

	boolean isWord(int ahead, String word)
	{
		Token t = peek(ahead);
		return t != null && t.is(word);
	}

	boolean isSymbol(int ahead, String symbol)
	{
		Token t = peek(ahead);
		return t != null && t.isSymbol(symbol);
	}

	/** True when the token at the position starts a query (SELECT, WITH, or ( with one of them). */
	boolean isQueryStart(int ahead)
	{
		if (isWord(ahead, "SELECT") || (isWord(ahead, "WITH") && peek(ahead + 1) != null && peek(ahead + 1).isName() && !isSymbol(ahead + 1, "(")))
			return true;
		return isSymbol(ahead, "(") && isQueryStart(ahead + 1);
	}

	/** The index of the ) closing the ( at the index; the end when it is not closed. */
	int matching(int open)
	{
		int depth = 0;
		for (int i = open; i < tokens.size(); i++)
		{
			Token t = tokens.get(i);
			if (t.isSymbol("("))
				depth++;
			else if (t.isSymbol(")"))
			{
				depth--;
				if (depth == 0)
					return i;
			}
		}
		return tokens.size();
	}

	/** True when the token ends a clause at depth 0: ; ) a clause or a statement keyword. */
	private boolean isClauseEnd(Token t, boolean endAtSelect)
	{
		if (t == null || t.isSymbol(";") || t.isSymbol(")"))
			return true;
		if (t.kind != Kind.WORD)
			return false;
		String w = t.text.toUpperCase();
		return CLAUSES.contains(w) || STATEMENTS.contains(w) || (endAtSelect && w.equals("SELECT"));
	}

	/**
	 * Reads a query at the position: common table expressions, SELECTs joined by set operators,
	 * and the ORDER BY, LIMIT and like clauses after them (read for their references only).
	 */
	Query parseQuery()
	{
		Query query = new Query();
		if (isWord(0, "WITH"))
		{
			pos++;
			if (isWord(0, "RECURSIVE"))
				pos++;
			while (!atEnd() && peek(0).isName())
			{
				String name = peek(0).text;
				pos++;
				List<String> columns = null;
				if (isSymbol(0, "("))
				{
					columns = readNameList();
				}
				if (isWord(0, "AS"))
					pos++;
				while (isWord(0, "NOT") || isWord(0, "MATERIALIZED"))
					pos++;
				if (!isSymbol(0, "("))
					break;
				int close = matching(pos);
				pos++;
				Query cte = parseQuery();
				cte.columnNames = columns;
				query.ctes.put(name.toUpperCase(), cte);
				pos = close + 1;
				if (!isSymbol(0, ","))
					break;
				pos++;
			}
		}
		query.parts.add(parseQueryPart());
		while (isWord(0, "UNION") || isWord(0, "INTERSECT") || isWord(0, "EXCEPT") || isWord(0, "MINUS"))
		{
			pos++;
			if (isWord(0, "ALL") || isWord(0, "DISTINCT"))
				pos++;
			query.parts.add(parseQueryPart());
		}
		// ORDER BY, LIMIT, OFFSET, FETCH and the like
		Select last = query.parts.get(query.parts.size() - 1) instanceof Select ? (Select) query.parts.get(query.parts.size() - 1) : null;
		while (!atEnd() && !isSymbol(0, ")") && !isSymbol(0, ";") && !isStatementWord(peek(0)) && !(isWord(0, "SELECT")))
		{
			Expression tail = readExpression(true);
			if (last != null)
			{
				last.conditions.refs.addAll(tail.refs);
				last.conditions.subqueries.addAll(tail.subqueries);
			}
			if (tail.text.isEmpty())
				pos++;
		}
		return query;
	}

	private boolean isStatementWord(Token t)
	{
		return t != null && t.kind == Kind.WORD && STATEMENTS.contains(t.text.toUpperCase());
	}

	private Object parseQueryPart()
	{
		if (isSymbol(0, "("))
		{
			int close = matching(pos);
			pos++;
			Query inner = parseQuery();
			pos = Math.min(close + 1, tokens.size());
			return inner;
		}
		return parseSelect();
	}

	/** Reads (name, name, ...) at the position. */
	List<String> readNameList()
	{
		List<String> names = new ArrayList<String>();
		int close = matching(pos);
		for (int i = pos + 1; i < close; i++)
		{
			if (tokens.get(i).isName())
				names.add(tokens.get(i).text);
		}
		pos = Math.min(close + 1, tokens.size());
		return names;
	}

	private Select parseSelect()
	{
		Select select = new Select();
		if (!isWord(0, "SELECT"))
			return select;
		pos++;
		// DISTINCT, DISTINCT ON (...), ALL, TOP n [PERCENT] [WITH TIES]
		while (true)
		{
			if (isWord(0, "DISTINCT") || isWord(0, "ALL") || isWord(0, "UNIQUE"))
			{
				pos++;
				if (isWord(0, "ON") && isSymbol(1, "("))
				{
					pos = matching(pos + 1) + 1;
				}
			}
			else if (isWord(0, "TOP"))
			{
				pos++;
				if (isSymbol(0, "("))
					pos = matching(pos) + 1;
				else
					pos++;
				if (isWord(0, "PERCENT"))
					pos++;
				if (isWord(0, "WITH") && isWord(1, "TIES"))
					pos += 2;
			}
			else
				break;
		}
		// the columns
		while (!atEnd() && !isClauseEnd(peek(0), false))
		{
			int start = pos;
			Expression expression = readExpression(false);
			select.columns.add(toColumn(start, pos, expression));
			if (isSymbol(0, ","))
				pos++;
			else if (pos == start)
				break;
		}
		if (isWord(0, "INTO"))
		{
			// SELECT ... INTO variables or a new table
			select.into = true;
			pos++;
			while (!atEnd() && !isClauseEnd(peek(0), true))
				pos++;
		}
		if (isWord(0, "FROM"))
		{
			pos++;
			readFromList(select);
		}
		// WHERE, GROUP BY, HAVING, WINDOW, QUALIFY
		while (isWord(0, "WHERE") || isWord(0, "GROUP") || isWord(0, "HAVING") || isWord(0, "WINDOW") || isWord(0, "QUALIFY"))
		{
			pos++;
			if (isWord(0, "BY") || isWord(0, "WITH"))
				pos++;
			while (!atEnd() && !isClauseEnd(peek(0), true))
			{
				Expression condition = readExpression(true);
				select.conditions.refs.addAll(condition.refs);
				select.conditions.subqueries.addAll(condition.subqueries);
				if (isSymbol(0, ","))
					pos++;
				else if (condition.text.isEmpty())
					break;
			}
		}
		return select;
	}

	/** The select column of the tokens from start to end, read as the expression. */
	private SelectColumn toColumn(int start, int end, Expression expression)
	{
		SelectColumn column = new SelectColumn();
		int exprStart = start;
		int exprEnd = end;
		Token first = tokens.get(start);
		if (end - start == 1 && first.isSymbol("*"))
		{
			column.star = true;
			return column;
		}
		if (end - start >= 3 && tokens.get(end - 1).isSymbol("*") && tokens.get(end - 2).isSymbol("."))
		{
			boolean qualified = true;
			for (int i = start; i < end - 2; i++)
			{
				Token t = tokens.get(i);
				if (!(((i - start) % 2 == 0) ? t.isName() : t.isSymbol(".")))
					qualified = false;
			}
			if (qualified)
			{
				column.star = true;
				for (int i = start; i < end - 2; i += 2)
					column.starQualifier.add(tokens.get(i).text);
				return column;
			}
		}
		if (end - start > 2 && tokens.get(start + 1).isSymbol("=") && (first.isName() || first.kind == Kind.PARAM))
		{
			// name = expression (T-SQL), or a variable assignment
			column.name = first.text;
			column.assignment = first.kind == Kind.PARAM;
			exprStart = start + 2;
		}
		else if (end - start > 2 && tokens.get(end - 2).is("AS") && tokens.get(end - 1).kind != Kind.SYMBOL)
		{
			column.name = tokens.get(end - 1).text;
			exprEnd = end - 2;
		}
		else if (end - start >= 2 && isAlias(tokens.get(end - 1), tokens.get(end - 2)))
		{
			column.name = tokens.get(end - 1).text;
			exprEnd = end - 1;
		}
		if (exprStart == start && exprEnd == end)
		{
			column.expression = expression;
		}
		else
		{
			// the expression without the alias
			SqlQueryParser inner = new SqlQueryParser(lexer);
			inner.pos = exprStart;
			inner.limit = exprEnd;
			column.expression = inner.readExpression(false);
		}
		if (column.expression.refs.size() == 1 && column.expression.subqueries.isEmpty() && isChain(exprStart, exprEnd))
		{
			column.simple = true;
			if (column.name == null)
				column.name = column.expression.refs.get(0).getName();
		}
		return column;
	}

	/** True when the tokens are a lone name with its qualifiers. */
	private boolean isChain(int from, int to)
	{
		if (to <= from)
			return false;
		for (int i = from; i < to; i++)
		{
			Token t = tokens.get(i);
			boolean ok = (i - from) % 2 == 0 ? (t.isName() || t.kind == Kind.PARAM) : t.isSymbol(".");
			if (!ok)
				return false;
		}
		return (to - from) % 2 == 1;
	}

	/** True when the last token of a column is its alias written without AS. */
	private boolean isAlias(Token last, Token before)
	{
		if (!(last.kind == Kind.QUOTED || (last.kind == Kind.WORD && !KEYWORDS.contains(last.text.toUpperCase()))))
			return false;
		if (before.kind == Kind.SYMBOL)
			return before.isSymbol(")");
		if (before.kind == Kind.WORD)
			return !KEYWORDS.contains(before.text.toUpperCase()) || before.is("END") || before.is("NULL") || before.is("TRUE") || before.is("FALSE");
		return true;
	}

	/**
	 * Reads an expression up to a comma or the end of the clause at depth 0, gathering its column
	 * references and subqueries.
	 */
	Expression readExpression(boolean endAtSelect)
	{
		int start = pos;
		List<ColumnRef> refs = new ArrayList<ColumnRef>();
		List<Query> subqueries = new ArrayList<Query>();
		int depth = 0;
		int caseDepth = 0;
		while (!atEnd())
		{
			Token t = peek(0);
			boolean call = t.kind == Kind.WORD && STATEMENTS.contains(t.text.toUpperCase()) && isSymbol(1, "(");
			if (depth == 0 && caseDepth == 0 && !call && (t.isSymbol(",") || isClauseEnd(t, endAtSelect)))
				break;
			if (t.is("CASE"))
				caseDepth++;
			else if (t.is("END") && caseDepth > 0)
				caseDepth--;
			if (t.isSymbol("("))
			{
				if (isQueryStart(1))
				{
					int close = matching(pos);
					pos++;
					int save = pos;
					SqlQueryParser inner = new SqlQueryParser(lexer);
					inner.pos = save;
					subqueries.add(inner.parseQuery());
					pos = Math.min(close + 1, tokens.size());
					continue;
				}
				depth++;
				pos++;
				continue;
			}
			if (t.isSymbol(")"))
			{
				depth--;
				pos++;
				continue;
			}
			if (t.is("AS") && depth > 0)
			{
				// CAST(x AS type(n, m)): the type is no reference
				pos++;
				while (!atEnd() && !isSymbol(0, ")") && !isSymbol(0, ","))
				{
					if (isSymbol(0, "("))
						pos = matching(pos) + 1;
					else
						pos++;
				}
				continue;
			}
			if (t.isSymbol("::"))
			{
				// PostgreSQL cast: the type is no reference
				pos++;
				while (!atEnd() && peek(0).isName())
				{
					pos++;
					if (isSymbol(0, "("))
						pos = matching(pos) + 1;
					if (!(peek(0) != null && peek(0).kind == Kind.WORD && (peek(0).is("VARYING") || peek(0).is("PRECISION") || peek(0).is("ZONE"))))
						break;
				}
				continue;
			}
			if (t.kind == Kind.PARAM)
			{
				refs.add(new ColumnRef(Arrays.asList(t.text), true));
				pos++;
				continue;
			}
			if (t.isName())
			{
				List<String> parts = new ArrayList<String>();
				parts.add(t.text);
				int i = pos + 1;
				boolean star = false;
				while (i + 1 < tokens.size() && tokens.get(i).isSymbol(".") && (tokens.get(i + 1).isName() || tokens.get(i + 1).isSymbol("*")))
				{
					if (tokens.get(i + 1).isSymbol("*"))
					{
						star = true;
						i += 2;
						break;
					}
					parts.add(tokens.get(i + 1).text);
					i += 2;
				}
				boolean function = i < tokens.size() && tokens.get(i).isSymbol("(");
				boolean keyword = t.kind == Kind.WORD && parts.size() == 1 && (KEYWORDS.contains(t.text.toUpperCase()) || CLAUSES.contains(t.text.toUpperCase()));
				if (!function && !keyword && !star)
					refs.add(new ColumnRef(parts, false));
				pos = i;
				continue;
			}
			pos++;
		}
		Expression expression = new Expression(lexer.text(start, pos));
		expression.refs.addAll(refs);
		expression.subqueries.addAll(subqueries);
		return expression;
	}

	private void readFromList(Select select)
	{
		while (!atEnd())
		{
			readFromItem(select);
			if (isSymbol(0, ","))
			{
				pos++;
				continue;
			}
			if (!atEnd() && peek(0).kind == Kind.WORD && JOINS.contains(peek(0).text.toUpperCase()))
			{
				while (!atEnd() && peek(0).kind == Kind.WORD && JOINS.contains(peek(0).text.toUpperCase()))
					pos++;
				readFromItem(select);
				readJoinCondition(select);
				while (!atEnd() && peek(0).kind == Kind.WORD && JOINS.contains(peek(0).text.toUpperCase()))
				{
					while (!atEnd() && peek(0).kind == Kind.WORD && JOINS.contains(peek(0).text.toUpperCase()))
						pos++;
					readFromItem(select);
					readJoinCondition(select);
				}
				if (isSymbol(0, ","))
				{
					pos++;
					continue;
				}
			}
			break;
		}
	}

	private void readJoinCondition(Select select)
	{
		if (isWord(0, "ON"))
		{
			pos++;
			while (!atEnd() && !isClauseEnd(peek(0), true) && !isSymbol(0, ",")
					&& !(peek(0).kind == Kind.WORD && JOINS.contains(peek(0).text.toUpperCase())))
			{
				Expression condition = readExpression(true);
				select.conditions.refs.addAll(condition.refs);
				select.conditions.subqueries.addAll(condition.subqueries);
				if (condition.text.isEmpty())
					break;
			}
		}
		else if (isWord(0, "USING") && isSymbol(1, "("))
		{
			pos = matching(pos + 1) + 1;
		}
	}

	private void readFromItem(Select select)
	{
		if (atEnd())
			return;
		if (isWord(0, "ONLY"))
			pos++;
		FromItem item = new FromItem();
		if (isSymbol(0, "("))
		{
			int close = matching(pos);
			if (isQueryStart(1))
			{
				pos++;
				SqlQueryParser inner = new SqlQueryParser(lexer);
				inner.pos = pos;
				item.subquery = inner.parseQuery();
				pos = Math.min(close + 1, tokens.size());
			}
			else
			{
				// (a JOIN b ON ...): the tables inside are read as the tables of the SELECT
				pos++;
				readFromList(select);
				pos = Math.min(close + 1, tokens.size());
				readAlias(item);
				return;
			}
		}
		else if (peek(0).isName())
		{
			List<String> parts = new ArrayList<String>();
			parts.add(peek(0).text);
			pos++;
			while (isSymbol(0, ".") && peek(1) != null && peek(1).isName())
			{
				parts.add(peek(1).text);
				pos += 2;
			}
			if (isSymbol(0, "("))
			{
				// a table function
				pos = matching(pos) + 1;
			}
			else
			{
				item.table = parts;
			}
		}
		else
		{
			return;
		}
		readAlias(item);
		select.from.add(item);
	}

	private void readAlias(FromItem item)
	{
		if (isWord(0, "AS"))
			pos++;
		Token t = peek(0);
		if (t != null && (t.kind == Kind.QUOTED || (t.kind == Kind.WORD && !KEYWORDS.contains(t.text.toUpperCase()) && !CLAUSES.contains(t.text.toUpperCase())
				&& !STATEMENTS.contains(t.text.toUpperCase()) && !JOINS.contains(t.text.toUpperCase()) && !t.is("USING") && !t.is("TABLESAMPLE"))))
		{
			item.alias = t.text;
			pos++;
			if (isSymbol(0, "(") && !(peek(1) != null && peek(1).is("NOLOCK")))
			{
				readNameList();
			}
		}
		// table hints: WITH (NOLOCK), (NOLOCK)
		if (isWord(0, "WITH") && isSymbol(1, "("))
			pos = matching(pos + 1) + 1;
		if (isSymbol(0, "(") && peek(1) != null && peek(1).is("NOLOCK"))
			pos = matching(pos) + 1;
	}
}

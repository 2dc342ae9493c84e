/*
 * Builds column lineage for each stored procedure that has code. processOperations makes one
 * parser per procedure; its constructor tokenizes the code once, and parse walks the tokens in a
 * single pass. parse first copies the procedure's arguments into its parameters data set so that
 * statements can read them. It then hands each INSERT, UPDATE and top-level SELECT or WITH to
 * insert, update or result. Each of these moves the shared SqlQueryParser position past what it
 * read, resolves sources through the one SqlLineage made for the procedure, and records column
 * maps and then a table-level map.
 */
package MITI.bridges.bridgelib.parsers;

import MITI.MIRException;
import MITI.bridges.bridgelib.parsers.SqlLexer.Kind;
import MITI.bridges.bridgelib.parsers.SqlLexer.Token;
import MITI.bridges.bridgelib.parsers.SqlLineage.OutColumn;
import MITI.bridges.bridgelib.parsers.SqlQueryParser.Expression;
import MITI.bridges.bridgelib.parsers.SqlQueryParser.Query;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the lineage of stored procedures from their code. The arguments of a procedure become
 * the columns of its parameters data set, which its statements may read. The statements read:
 * INSERT [INTO] table [(columns)] with a query or VALUES (each column of the table is computed
 * from its value, by the names given or by position), UPDATE table SET column = expression
 * [FROM ...], and a SELECT at the top of the code, which gives the procedure's result (the
 * columns of its result data set). Tables the model lacks are created in schemas of native type
 * "Candidate" when their schema is missing too.
 */
public class OperationParser
{
	/**
	 * Lets the caller decide, per procedure, whether double-quoted text is lexed as a string
	 * literal rather than as a quoted name.
	 */
	public interface OperationParserParams
	{
		boolean supportDoubleQuoteStrings(MIROperation operation);
	}

	/** Words after which a SELECT is a cursor's or a loop's, not the procedure's result. */
	private static final Set<String> NOT_RESULT = new LinkedHashSet<String>(Arrays.asList("IN", "IS", "FOR", "EXISTS"));

	private final MIRLogger logger;
	private final MIRStoreModel model;
	private final MIRStoredProcedure procedure;
	private final SqlLexer lexer;
	/**
	 * Set at the start of parse, so insert, update and result all work on this procedure's
	 * lineage; null before parse runs.
	 */
	private SqlLineage lineage;

	private OperationParser(MIRLogger logger, MIRStoreModel model, MIRStoredProcedure procedure, boolean doubleQuoteStrings)
	{
		this.logger = logger;
		this.model = model;
		this.procedure = procedure;
		// The code is tokenized here once; parse and its SqlQueryParser both read the same
		// lexer.tokens list.
		this.lexer = new SqlLexer(procedure.getSemantics(), doubleQuoteStrings);
	}

	/**
	 * Builds the lineage of every stored procedure of the model. The SQL read is that of the
	 * common databases (sqlDialect 0), with no parse options (0).
	 */
	public static void processOperations(MIRLogger logger, MIRStoreModel model, int sqlDialect, int parseOptions, OperationParserParams params)
			throws MIRException
	{
		BLIB.STS_PARSING_PROCEDURES.log(logger);
		for (MIRStoredProcedure procedure : new ObjectCollector<MIRStoredProcedure>(new short[] { 67 }).collect(model))
		{
			String semantics = procedure.getSemantics();
			// Procedures with null or blank code get no lineage and are not logged as parsed.
			if (semantics == null || semantics.trim().isEmpty())
				continue;
			BLIB.DBG_PARSING_PROCEDURE.log(logger, procedure.getName());
			try
			{
				new OperationParser(logger, model, procedure, params.supportDoubleQuoteStrings(procedure)).parse();
			}
			catch (RuntimeException e)
			{
				// A RuntimeException is logged against the procedure and the loop goes on, so one
				// statement that cannot be read does not stop the other procedures.
				BLIB.ERR_CANNOT_PARSE_EXPRESSION.log(logger, e, procedure.getName() + ": " + e);
			}
		}
	}

	private void parse()
	{
		// The flag SQLViewParser fills from createSrc is always true here, so tables the model
		// lacks may be created.
		lineage = new SqlLineage(logger, model, procedure, true, null);
		MIRDataSet parameters = procedure.getParametersDataSet();
		if (parameters != null)
		{
			for (MIRArgument argument : procedure.getArgumentByPosition())
			{
				// An argument whose name is already a column is left as is, so existing columns
				// are not duplicated; new columns keep the argument's position and type.
				if (parameters.getFeature(argument.getName()) == null)
				{
					MIRDataAttribute attribute = new MIRDataAttribute();
					attribute.setName(argument.getName());
					attribute.setPosition(argument.getPosition());
					if (argument.getType() != null)
						attribute.addType(argument.getType());
					parameters.addFeature(attribute);
				}
			}
			lineage.setParameters(parameters);
		}
		List<Token> tokens = lexer.tokens;
		SqlQueryParser parser = new SqlQueryParser(lexer);
		// Counts parentheses among the tokens the loop visits. Only a SELECT at depth 0 can be the
		// result, so the one in IF EXISTS (SELECT ...) is skipped.
		int depth = 0;
		int i = 0;
		while (i < tokens.size())
		{
			Token t = tokens.get(i);
			Token before = i > 0 ? tokens.get(i - 1) : null;
			if (t.isSymbol("("))
				depth++;
			else if (t.isSymbol(")"))
				depth--;
			if (t.is("INSERT"))
			{
				parser.pos = i + 1;
				insert(parser);
				// insert only moves the parser forward, and Math.max makes the loop advance by at
				// least one token even when insert reads nothing, for example INSERT followed by
				// no name.
				i = Math.max(parser.pos, i + 1);
				continue;
			}
			// UPDATE after FOR, ON, OR, BEFORE, AFTER, OF or a comma is part of a clause, as in
			// SELECT ... FOR UPDATE or AFTER INSERT OR UPDATE ON t, not a statement.
			if (t.is("UPDATE") && (before == null || !(before.is("FOR") || before.is("ON") || before.is("OR") || before.is("BEFORE") || before.is("AFTER")
					|| before.is("OF") || before.isSymbol(","))))
			{
				parser.pos = i + 1;
				update(parser);
				i = Math.max(parser.pos, i + 1);
				continue;
			}
			// isQueryStart(0) reads from parser.pos, so the position must be set before the test.
			parser.pos = i;
			// WITH counts only when it begins a query. A SELECT right after IN, IS, FOR or EXISTS
			// is not the result: in FOR r IN SELECT ..., the word before SELECT is IN.
			if (depth == 0 && (t.is("SELECT") || (t.is("WITH") && parser.isQueryStart(0))) && !(before != null && before.kind == Kind.WORD
					&& NOT_RESULT.contains(before.text.toUpperCase())))
			{
				Query query = parser.parseQuery();
				result(query);
				i = Math.max(parser.pos, i + 1);
				continue;
			}
			i++;
		}
	}

	/**
	 * Turns a dotted name such as dbo.orders into [dbo, orders] and moves past it. The list is
	 * empty, with the position unchanged, when the next token is not a name; a dot not followed by
	 * a name is left unread.
	 */
	private List<String> readName(SqlQueryParser parser)
	{
		List<String> parts = new ArrayList<String>();
		if (parser.peek(0) == null || !parser.peek(0).isName())
			return parts;
		parts.add(parser.peek(0).text);
		parser.pos++;
		while (parser.isSymbol(0, ".") && parser.peek(1) != null && parser.peek(1).isName())
		{
			parts.add(parser.peek(1).text);
			parser.pos += 2;
		}
		return parts;
	}

	private void insert(SqlQueryParser parser)
	{
		if (parser.isWord(0, "INTO") || parser.isWord(0, "OVERWRITE"))
			parser.pos++;
		if (parser.isWord(0, "TABLE"))
			parser.pos++;
		List<String> target = readName(parser);
		if (target.isEmpty())
			return;
		List<String> columns = null;
		// A parenthesis that opens a query, as in INSERT INTO t (SELECT ...), is the source and
		// not a column list.
		if (parser.isSymbol(0, "(") && !parser.isQueryStart(0))
			columns = parser.readNameList();
		List<OutColumn> values = new ArrayList<OutColumn>();
		if (parser.isQueryStart(0))
		{
			values = lineage.resolve(parser.parseQuery());
		}
		else if (parser.isWord(0, "VALUES") && parser.isSymbol(1, "("))
		{
			// Only this first parenthesised row is read; each comma-separated expression becomes
			// one value. Whatever the loop does, the parser ends just past the row's closing
			// parenthesis, and later rows are left to the main loop.
			parser.pos += 2;
			int close = parser.matching(parser.pos - 1);
			while (parser.pos < close)
			{
				Expression expression = parser.readExpression(false);
				OutColumn value = new OutColumn();
				value.expression = expression.text;
				// The table and alias lists are empty because VALUES has no FROM clause to resolve
				// names against.
				value.features.addAll(lineage.resolve(expression, new ArrayList<MIRClassifier>(), new ArrayList<String>()));
				values.add(value);
				if (parser.isSymbol(0, ","))
					parser.pos++;
				else
					break;
			}
			parser.pos = close + 1;
		}
		else
		{
			return;
		}
		MIRClassifier table = lineage.findClassifier(target);
		if (table == null)
			return;
		List<MIRFeature> byPosition = table.getFeatureByPosition();
		// Value i goes to the i-th named column when a column list was given, else to the table's
		// i-th column. For INSERT INTO t VALUES (a, b, c) on a two-column table, a and b are
		// mapped and the third is logged. Values beyond a given column list are dropped without a
		// log.
		for (int i = 0; i < values.size(); i++)
		{
			MIRFeature column = null;
			if (columns != null)
			{
				if (i < columns.size())
					column = feature(table, columns.get(i));
			}
			else if (i < byPosition.size())
			{
				column = byPosition.get(i);
			}
			else
			{
				BLIB.WRN_CANNOT_FIND_FEATURE_BY_POSITION.log(logger, String.valueOf(i + 1), table.getName(), procedure.getName());
			}
			if (column != null)
				SqlLineage.map(column, values.get(i).features, values.get(i).expression);
		}
		lineage.mapClassifier(table);
	}

	/** The column of the table; created when the table is a candidate the parser created. */
	private MIRFeature feature(MIRClassifier table, String name)
	{
		MIRFeature feature = SqlLineage.findFeature(table, name);
		if (feature == null && SqlLineage.isCandidate(table))
		{
			feature = new MIRAttribute();
			feature.setName(name);
			// A created column goes last: in a table with 3 columns it gets position 4.
			feature.setPosition((short) (table.getFeatureCount() + 1));
			table.addFeature(feature);
		}
		return feature;
	}

	/**
	 * Reads UPDATE target [AS] [alias] SET col = expr, ... [FROM source [alias], ...]. A target
	 * that is not a name, or a missing SET, ends the statement with no mapping.
	 */
	private void update(SqlQueryParser parser)
	{
		List<String> target = readName(parser);
		if (target.isEmpty())
			return;
		String alias = null;
		if (parser.isWord(0, "AS"))
			parser.pos++;
		// Any name after the target other than SET is its alias, as o in UPDATE orders o SET ...
		if (parser.peek(0) != null && parser.peek(0).isName() && !parser.isWord(0, "SET"))
		{
			alias = parser.peek(0).text;
			parser.pos++;
		}
		if (!parser.isWord(0, "SET"))
			return;
		parser.pos++;
		List<String> columns = new ArrayList<String>();
		List<Expression> expressions = new ArrayList<Expression>();
		while (!parser.atEnd())
		{
			List<String> column = readName(parser);
			if (column.isEmpty() || !parser.isSymbol(0, "="))
				break;
			parser.pos++;
			// Only the last part of a qualified column is kept, so o.total becomes total.
			columns.add(column.get(column.size() - 1));
			expressions.add(parser.readExpression(true));
			if (parser.isSymbol(0, ","))
				parser.pos++;
			else
				break;
		}
		MIRClassifier table = lineage.findClassifier(target);
		if (table == null)
			return;
		// Parallel lists, with the target first and its alias, which may be null; both are handed
		// to resolve for every SET expression.
		List<MIRClassifier> tables = new ArrayList<MIRClassifier>();
		List<String> aliases = new ArrayList<String>();
		tables.add(table);
		aliases.add(alias);
		if (parser.isWord(0, "FROM"))
		{
			parser.pos++;
			while (!parser.atEnd() && parser.peek(0).isName())
			{
				List<String> name = readName(parser);
				MIRClassifier source = lineage.findClassifier(name);
				String sourceAlias = null;
				if (parser.isWord(0, "AS"))
					parser.pos++;
				// A following name is the source's alias unless it is WHERE, JOIN, INNER or LEFT.
				// The loop stops at the first source not followed by a comma, so JOIN clauses are
				// not read as sources.
				if (parser.peek(0) != null && parser.peek(0).kind != Kind.SYMBOL && parser.peek(0).isName() && !parser.isWord(0, "WHERE")
						&& !parser.isWord(0, "JOIN") && !parser.isWord(0, "INNER") && !parser.isWord(0, "LEFT"))
				{
					sourceAlias = parser.peek(0).text;
					parser.pos++;
				}
				// A source the lineage cannot find is left out of the lists, but its name and
				// alias have still been read.
				if (source != null)
				{
					lineage.sourceClassifiers.add(source);
					tables.add(source);
					aliases.add(sourceAlias);
				}
				if (!parser.isSymbol(0, ","))
					break;
				parser.pos++;
			}
		}
		for (int i = 0; i < columns.size(); i++)
		{
			// A column the target lacks is created only when the target is a candidate table;
			// otherwise that SET item gets no map.
			MIRFeature column = feature(table, columns.get(i));
			if (column != null)
			{
				Set<MIRFeature> sources = lineage.resolve(expressions.get(i), tables, aliases);
				SqlLineage.map(column, sources, expressions.get(i).text);
			}
		}
		lineage.mapClassifier(table);
	}

	/**
	 * A query giving rows to the caller: its columns become those of the result data set.
	 */
	private void result(Query query)
	{
		List<OutColumn> columns = lineage.resolve(query);
		// A SELECT ... INTO returns no rows to the caller, so it adds no result columns; a query
		// with no parts is not a result either.
		boolean isResult = !query.parts.isEmpty() && !(query.parts.get(0) instanceof SqlQueryParser.Select && ((SqlQueryParser.Select) query.parts.get(0)).into);
		MIRDataSet result = procedure.getResultDataSet();
		if (!isResult || result == null || columns.isEmpty())
			return;
		// New columns continue after the existing ones. With 2 already present, the first new
		// column gets position 3, and if unnamed it is called column3.
		int position = result.getFeatureCount();
		for (OutColumn column : columns)
		{
			position++;
			String name = column.name;
			if (name == null || name.isEmpty())
			{
				BLIB.DBG_ATTRIBUTE_NO_NAME_OP.log(logger, procedure.getName(), procedure.getSemantics());
				name = "column" + position;
			}
			MIRDataAttribute attribute = new MIRDataAttribute();
			attribute.setName(name);
			attribute.setPosition((short) position);
			// Several top-level SELECTs may add columns with the same name, so the unique-name add
			// is used.
			result.addFeatureUniqueName(attribute);
			SqlLineage.map(attribute, column.features, column.expression);
		}
		lineage.mapClassifier(result);
	}
}

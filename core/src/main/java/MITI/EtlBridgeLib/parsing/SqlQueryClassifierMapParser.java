/*
 * Parses a classifier map's SQL statement into input tables, source classifiers and feature maps.
 * parse tokenizes the operation, takes the first SELECT, and finds the FROM that follows it
 * outside parentheses. readFrom turns each FROM table into an input table through getInputTable
 * and keys it by lower-cased alias. split cuts the SELECT list into items, and mapColumn resolves
 * each item's names against those aliases, creating missing input columns through getColumn. Call
 * init before parse when new input tables must go into a connection package.
 */
package MITI.EtlBridgeLib.parsing;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIREtlBridgeLib.ETLLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRTransformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the lineage of a classifier map from the SQL statement in its operation (INSERT ...
 * SELECT, CREATE TABLE ... AS SELECT, or the query alone): each table of the FROM clause becomes
 * an input table of the map's transformation (in the connection package given, when it has
 * none) and a source classifier of the map; each column of the SELECT list becomes a feature map
 * to the destination column of its name (else of its position), from the input columns it reads,
 * created as the statement names them. Hive statements (split point type 11) take double-quoted
 * text as strings.
 */
public class SqlQueryClassifierMapParser
{
	/**
	 * Words that stop the FROM scan in readFrom; isClauseWord also uses them so that such a word
	 * is never read as a table alias.
	 */
	private static final Set<String> END_OF_FROM = new HashSet<String>(Arrays.asList("WHERE", "GROUP", "HAVING", "ORDER", "UNION", "INTERSECT",
			"EXCEPT", "MINUS", "LIMIT", "CLUSTER", "DISTRIBUTE", "SORT", "WINDOW", "LATERAL"));
	/**
	 * Any of these words in the FROM clause means the next name is a table.
	 */
	private static final Set<String> JOIN_WORDS = new HashSet<String>(Arrays.asList("JOIN", "INNER", "LEFT", "RIGHT", "FULL", "OUTER", "CROSS",
			"NATURAL", "SEMI", "ANTI"));

	private MIRDiModel imvModel;
	/**
	 * Null until init sets it; while it is null, new input tables are put in no connection
	 * package.
	 */
	private MIRConnectionPackage imvPackage;
	private final int imvDbType;
	private final int imvSplitPointType;

	public SqlQueryClassifierMapParser(MIRDiModel aModel, int aDbType, int aSplitPointType)
	{
		imvModel = aModel;
		imvDbType = aDbType;
		imvSplitPointType = aSplitPointType;
	}

	/** The model and the connection package the input tables the statement names are created in. */
	public void init(MIRDiModel aModel, MIRConnectionPackage aPackage)
	{
		imvModel = aModel;
		imvPackage = aPackage;
	}

	public void parse(MIRClassifierMap aMap)
	{
		String sql = aMap.getOperation();
		MIRTransformation transformation = aMap.getTransformation();
		if (sql == null || sql.trim().isEmpty() || transformation == null)
			return;
		// Double quotes mark string literals only for split point type 11; otherwise they quote
		// names.
		EtlLexer lexer = new EtlLexer(sql, imvSplitPointType == 11);
		List<EtlLexer.Token> tokens = lexer.tokens;
		// Skips any INSERT INTO or CREATE TABLE prefix: the first SELECT token, wherever it
		// stands, starts the query.
		int select = -1;
		for (int i = 0; i < tokens.size() && select < 0; i++)
			if (tokens.get(i).is("SELECT"))
				select = i;
		if (select < 0)
		{
			ETLLIB.MSG_DBG.log("No query in the operation of " + aMap.getPath() + " (database type " + imvDbType + ")");
			return;
		}
		// Depth is counted from just after SELECT, so the FROM of a subquery in the select list,
		// as in (SELECT x FROM y), is passed over.
		int from = find(tokens, select + 1, "FROM");
		if (from < 0)
			return;
		Map<String, MIRQueryTable> tables = readFrom(lexer, from + 1, transformation, aMap);
		if (tables.isEmpty())
			return;
		// Each item is a token range; c + 1 is its 1-based position, which mapColumn falls back to
		// when the destination has no column of the item's name.
		List<int[]> columns = split(tokens, select + 1, from);
		MIRClassifier destination = aMap.getDestinationClassifier();
		for (int c = 0; c < columns.size(); c++)
			mapColumn(lexer, columns.get(c)[0], columns.get(c)[1], c + 1, tables, destination, aMap);
	}

	/** The first token at or after the position, outside parentheses, that is the word. */
	private static int find(List<EtlLexer.Token> tokens, int start, String word)
	{
		int depth = 0;
		for (int i = start; i < tokens.size(); i++)
		{
			EtlLexer.Token t = tokens.get(i);
			if (t.isSymbol("("))
				depth++;
			else if (t.isSymbol(")"))
				depth--;
			else if (depth == 0 && t.is(word))
				return i;
		}
		return -1;
	}

	/** The tables of the FROM clause by their alias (or name), made inputs of the transformation. */
	private Map<String, MIRQueryTable> readFrom(EtlLexer lexer, int start, MIRTransformation transformation, MIRClassifierMap aMap)
	{
		Map<String, MIRQueryTable> tables = new LinkedHashMap<String, MIRQueryTable>();
		List<EtlLexer.Token> tokens = lexer.tokens;
		int[] next = new int[1];
		int i = start;
		boolean expectTable = true;
		// Works as a small state machine: a comma or join word sets expectTable, and ON or USING
		// clears it. In "a x JOIN b ON x.id = b.id", only a (alias x) and b are read as tables.
		while (i < tokens.size())
		{
			EtlLexer.Token t = tokens.get(i);
			// && binds before ||, so any ";" or ")" ends the scan; the ")" closes a parenthesized
			// query.
			if (t.kind == EtlLexer.Kind.WORD && END_OF_FROM.contains(t.text.toUpperCase()) || t.isSymbol(";") || t.isSymbol(")"))
				break;
			if (t.isSymbol(","))
			{
				expectTable = true;
				i++;
			}
			else if (t.kind == EtlLexer.Kind.WORD && JOIN_WORDS.contains(t.text.toUpperCase()))
			{
				expectTable = true;
				i++;
			}
			else if (t.is("ON") || t.is("USING"))
			{
				expectTable = false;
				i++;
			}
			else if (t.isSymbol("("))
			{
				// A derived table (subquery) is skipped together with its alias, and none of its
				// tables is recorded.
				i = skipParentheses(tokens, i);
				i = skipAlias(tokens, i);
				expectTable = false;
			}
			else if (expectTable && t.isName())
			{
				List<String> name = lexer.readName(i, next);
				i = next[0];
				// Without an alias, the key is the last part of the name, so s.orders is keyed as
				// orders.
				String alias = name.get(name.size() - 1);
				if (i < tokens.size() && tokens.get(i).is("AS"))
					i++;
				if (i < tokens.size() && tokens.get(i).isName() && !isClauseWord(tokens.get(i)))
					alias = tokens.get(i++).text;
				// Keys are lower-cased, and mapColumn lower-cases qualifiers, so aliases match
				// regardless of case. A repeated alias replaces the earlier entry.
				tables.put(alias.toLowerCase(), getInputTable(name.get(name.size() - 1), transformation, aMap));
				expectTable = false;
			}
			else
				i++;
		}
		return tables;
	}

	private static boolean isClauseWord(EtlLexer.Token t)
	{
		String word = t.text.toUpperCase();
		return t.kind == EtlLexer.Kind.WORD && (END_OF_FROM.contains(word) || JOIN_WORDS.contains(word) || word.equals("ON") || word.equals("USING"));
	}

	private static int skipParentheses(List<EtlLexer.Token> tokens, int open)
	{
		// The token at open is "(", so depth becomes 1 there. The result is the index after the
		// matching ")", or the token count when the parentheses never close.
		int depth = 0;
		for (int i = open; i < tokens.size(); i++)
		{
			if (tokens.get(i).isSymbol("("))
				depth++;
			else if (tokens.get(i).isSymbol(")") && --depth == 0)
				return i + 1;
		}
		return tokens.size();
	}

	private static int skipAlias(List<EtlLexer.Token> tokens, int i)
	{
		if (i < tokens.size() && tokens.get(i).is("AS"))
			i++;
		if (i < tokens.size() && tokens.get(i).isName() && !isClauseWord(tokens.get(i)))
			i++;
		return i;
	}

	private MIRQueryTable getInputTable(String name, MIRTransformation transformation, MIRClassifierMap aMap)
	{
		// Looks the table up by the last part of its name only. A new table is added to imvPackage
		// only when init has set one.
		MIRQueryTable table = (MIRQueryTable) transformation.getInputTransformationDataSet(name);
		if (table == null)
		{
			table = new MIRQueryTable();
			table.setName(name);
			table.setNativeType("InputTable");
			transformation.addInputTransformationDataSet(table);
			if (imvPackage != null && table.getConnectionDataPackage() == null)
				imvPackage.addClassifier(table);
		}
		// A source classifier is added once per name, even if several aliases name the same table.
		if (aMap.getSourceClassifier(name) == null)
			aMap.addSourceClassifier(table);
		return table;
	}

	/** The token ranges [start, end) of the comma-separated items between the positions. */
	private static List<int[]> split(List<EtlLexer.Token> tokens, int start, int end)
	{
		List<int[]> items = new ArrayList<int[]>();
		int depth = 0;
		int itemStart = start;
		// A leading DISTINCT or ALL is not part of the first item.
		if (start < end && tokens.get(start).is("DISTINCT") || start < end && tokens.get(start).is("ALL"))
			itemStart++;
		for (int i = itemStart; i < end; i++)
		{
			EtlLexer.Token t = tokens.get(i);
			if (t.isSymbol("("))
				depth++;
			else if (t.isSymbol(")"))
				depth--;
			else if (depth == 0 && t.isSymbol(","))
			{
				// Commas inside parentheses do not split: "a, f(b, c) x" gives two items, [a] and
				// [f ( b , c ) x].
				items.add(new int[] { itemStart, i });
				itemStart = i + 1;
			}
		}
		// A trailing comma adds no empty item, and an empty range gives an empty list.
		if (itemStart < end)
			items.add(new int[] { itemStart, end });
		return items;
	}

	private void mapColumn(EtlLexer lexer, int start, int end, int position, Map<String, MIRQueryTable> tables, MIRClassifier destination,
			MIRClassifierMap aMap)
	{
		List<EtlLexer.Token> tokens = lexer.tokens;
		int exprEnd = end;
		String outName = null;
		EtlLexer.Token last = tokens.get(end - 1);
		// Finds an alias at the end of the item. "f(b) x" and "a b" yield x and b; in "t.b", the
		// "." before b means b is no alias.
		if (end - start >= 2 && last.isName() && !isKeyword(last))
		{
			EtlLexer.Token before = tokens.get(end - 2);
			if (before.is("AS"))
			{
				outName = last.text;
				exprEnd = end - 2;
			}
			else if (before.isName() || before.isSymbol(")") || before.kind == EtlLexer.Kind.NUMBER || before.kind == EtlLexer.Kind.STRING)
			{
				outName = last.text;
				exprEnd = end - 1;
			}
		}
		// Cuts the expression from the source text, so its spacing and any comment within it are
		// kept.
		String expression = lexer.text.substring(tokens.get(start).start, tokens.get(exprEnd - 1).end);
		List<MIRFeature> sources = new ArrayList<MIRFeature>();
		int[] next = new int[1];
		int i = start;
		List<String> lastName = null;
		int names = 0;
		while (i < exprEnd)
		{
			EtlLexer.Token t = tokens.get(i);
			// A leading * reads the "*" column of each table in the FROM clause.
			if (t.isSymbol("*") && (i == start))
			{
				for (MIRQueryTable table : tables.values())
					sources.add(getColumn(table, "*"));
				lastName = Arrays.asList("*");
				names++;
				i++;
				continue;
			}
			if (!t.isName())
			{
				i++;
				continue;
			}
			List<String> name = lexer.readName(i, next);
			i = next[0];
			// A name followed by "(" is a function. i has already moved past the name, so continue
			// does not loop forever.
			if (i < exprEnd && tokens.get(i).isSymbol("("))
				continue;
			if (name.size() == 1 && isKeyword(t))
				continue;
			names++;
			lastName = name;
			String column = name.get(name.size() - 1);
			if (name.size() > 1)
			{
				// A qualifier that matches no alias adds no source.
				MIRQueryTable table = tables.get(name.get(name.size() - 2).toLowerCase());
				if (table != null)
				{
					if (column.equals("*"))
						sources.add(getColumn(table, "*"));
					else
						sources.add(getColumn(table, column));
				}
			}
			else
			{
				// Takes the first table that has the column. Only when there is just one table is
				// a missing column created in it; with several tables, the name adds nothing.
				MIRFeature found = null;
				for (MIRQueryTable table : tables.values())
					if ((found = MappingExpressionParser.findFeature(table, column)) != null)
						break;
				if (found == null && tables.size() == 1)
					found = getColumn(tables.values().iterator().next(), column);
				if (found != null)
					sources.add(found);
			}
		}
		// Names the output after a lone column reference: a name of n parts spans 2n - 1 tokens.
		// "t.amount" (3 tokens, 2 parts) gives amount, "t.*" gives "*", and "amount + 1" (3
		// tokens, 1 part) gives none.
		if (outName == null && names == 1 && lastName != null && exprEnd - start == lastName.size() * 2 - 1)
			outName = lastName.get(lastName.size() - 1);
		// Without a destination, the columns created above stay, but no feature map is made.
		if (destination == null)
			return;
		MIRFeature target = null;
		if (outName != null)
			target = destination.getFeature(outName) != null ? destination.getFeature(outName) : MappingExpressionParser.findFeature(destination, outName);
		if (target == null && !"*".equals(outName))
			target = MIRBridgeLib.getFeatureByPosition(destination, (short) position);
		if (target == null && "*".equals(outName))
			target = destination.getFeature("*");
		if (target == null)
			return;
		MIRFeatureMap featureMap = new MIRFeatureMap();
		featureMap.setName(target.getName());
		featureMap.setOperation(expression);
		for (MIRFeature source : sources)
			MIRBridgeLib.addSourceFeature(featureMap, source);
		featureMap.addDestinationFeature(target);
		// When the map does not accept the feature map, its name gets the position appended, as
		// amount_3, and it is added again.
		if (!aMap.addFeatureMap(featureMap))
		{
			featureMap.setName(target.getName() + "_" + position);
			aMap.addFeatureMap(featureMap);
		}
	}

	private static boolean isKeyword(EtlLexer.Token t)
	{
		String word = t.text.toUpperCase();
		// A shorter list than the parser of expressions uses. It decides whether a last token may
		// be an alias and which single words are not column names.
		return t.kind == EtlLexer.Kind.WORD && (word.equals("CASE") || word.equals("WHEN") || word.equals("THEN") || word.equals("ELSE") || word.equals("END")
				|| word.equals("AND") || word.equals("OR") || word.equals("NOT") || word.equals("NULL") || word.equals("IS") || word.equals("IN")
				|| word.equals("LIKE") || word.equals("AS") || word.equals("BETWEEN") || word.equals("DISTINCT") || word.equals("TRUE") || word.equals("FALSE"));
	}

	/** The column of the input table, created when the table lacks it. */
	private static MIRFeature getColumn(MIRQueryTable table, String name)
	{
		// Matches the name exactly first, then ignoring case. A new column takes the position
		// after the table's last feature, counting from 1.
		MIRFeature feature = MappingExpressionParser.findFeature(table, name);
		if (feature == null)
		{
			feature = new MIRQueryColumn();
			feature.setName(name);
			feature.setPosition((short) (table.getFeatureCount() + 1));
			table.addFeature(feature);
		}
		return feature;
	}
}

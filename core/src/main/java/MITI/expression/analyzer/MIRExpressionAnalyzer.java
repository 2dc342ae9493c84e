package MITI.expression.analyzer;

import MITI.MIRException;
import MITI.bridges.bridgelib.parsers.SqlStatementReader;
import MITI.bridges.bridgelib.parsers.SqlStatementReader.Column;
import MITI.bridges.bridgelib.parsers.SqlStatementReader.Reference;
import MITI.bridges.bridgelib.parsers.SqlStatementReader.Select;
import MITI.bridges.bridgelib.parsers.SqlStatementReader.Source;
import MITI.bridges.bridgelib.parsers.SqlStatementReader.Statement;
import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Analyzes the operation of a classifier map (a query, an INSERT of a query, or a DAX query): each
 * column the query gives becomes a feature map into the feature of the destination classifier it
 * fills, with its expression as operation and the source features it reads as sources. The names
 * of the query (its tables, its columns) are looked up by the methods a subclass overrides to find
 * them in its model, or make them: getSrcElements for what a name reads, getDstFeature for the
 * feature a column fills, getOutput for the table an INSERT fills, getDstCondition for the feature
 * holding the conditions of a query.
 */
public class MIRExpressionAnalyzer
{
	/** The database types of the expressions, by words of the data store types that give them. */
	private static final Object[][] DATABASE_TYPES = { { 1, "ORACLE" }, { 2, "SQL SERVER", "MSSQL", "AZURE" }, { 3, "DB2" }, { 4, "SYBASE" },
			{ 5, "TERADATA" }, { 6, "INFORMIX" }, { 8, "MYSQL", "MARIADB", "AURORA" }, { 9, "POSTGRE", "GREENPLUM", "REDSHIFT" }, { 10, "NETEZZA" },
			{ 11, "HIVE", "IMPALA", "SPARK" }, { 12, "SNOWFLAKE" }, { 13, "HANA", "SAP" }, { 14, "VERTICA" }, { 15, "BIGQUERY" } };

	/** The database types whose SQL reads double-quoted text as a string. */
	private static final Set<Integer> DOUBLE_QUOTE_STRINGS = new LinkedHashSet<Integer>(Arrays.asList(8, 11, 15));

	/** A DAX reference: 'Table'[Column], Table[Column] or [Column]. */
	private static final Pattern DAX_REFERENCE = Pattern.compile("(?:'((?:[^']|'')+)'|([A-Za-z_][\\w]*))?\\[([^\\]]+)\\]");

	protected MIRLogger log;
	protected int databaseType;
	protected int parseOptions;
	/** The classifier map being analyzed. */
	protected MIRClassifierMap cm;
	/** The feature map being made, while the names of its expression are looked up. */
	protected MIRFeatureMap fm;

	public MIRExpressionAnalyzer(MIRLogger log, int databaseType, int parseOptions)
	{
		this.log = log;
		this.databaseType = databaseType;
		this.parseOptions = parseOptions;
	}

	/** The database type of the expressions of a data store type (0 for a generic SQL). */
	public static int getExpressionDatabaseType(String dataStoreType)
	{
		String type = dataStoreType == null ? "" : dataStoreType.toUpperCase(Locale.ROOT);
		for (Object[] entry : DATABASE_TYPES)
			for (int i = 1; i < entry.length; i++)
				if (type.contains((String) entry[i]))
					return (Integer) entry[0];
		return 0;
	}

	public void setDatabaseType(int databaseType)
	{
		this.databaseType = databaseType;
	}

	public int getDatabaseType()
	{
		return databaseType;
	}

	/**
	 * Analyzes the operation of the classifier map; false when it has none, or it could not be
	 * read (the error is logged).
	 */
	public boolean parse(MIRClassifierMap map) throws MIRException
	{
		cm = map;
		fm = null;
		String text = map.getOperation();
		if (text == null || text.trim().isEmpty())
			return false;
		try
		{
			String start = text.trim().toUpperCase(Locale.ROOT);
			if (start.startsWith("EVALUATE") || start.startsWith("DEFINE"))
				parseDax(text);
			else
				parseSql(text);
			return true;
		}
		catch (RuntimeException e)
		{
			BLIB.ERR_CANNOT_PARSE_EXPRESSION.log(log, e, e.toString());
			return false;
		}
		finally
		{
			fm = null;
		}
	}

	// ---------------------------------------------------------------------------------------
	// what a subclass overrides

	/** Adds to srcElements the elements of the objects the node names (see the LookupOptions form). */
	public void getSrcElements(MIRElementNode src, Collection<MIRClassifier> objects, Collection<MIRElement> srcElements)
	{
		List<String> parts = new ArrayList<String>();
		for (MIRElementNamePart part : src.getElementNamePartByPosition())
			parts.add(part.getName());
		getSrcElements(new LookupOptions(parts, src.getPosition(), src.getDestinationElementType()), objects, srcElements);
	}

	/**
	 * Adds to srcElements the element the name reads among the objects: the classifier of the
	 * name (75), or the feature (77) of the name of the classifier its qualifier names (else of the
	 * first one having it); names are compared in any case.
	 */
	public void getSrcElements(LookupOptions options, Collection<MIRClassifier> objects, Collection<MIRElement> srcElements)
	{
		if (options.getElementType() == 75)
		{
			for (MIRClassifier classifier : objects)
				if (classifier.getName().equalsIgnoreCase(options.getName()))
				{
					srcElements.add(classifier);
					return;
				}
			return;
		}
		List<MIRClassifier> candidates = new ArrayList<MIRClassifier>();
		for (MIRClassifier classifier : objects)
			if (classifier.getName().equalsIgnoreCase(options.getQualifier()))
				candidates.add(classifier);
		if (candidates.isEmpty())
			candidates.addAll(objects);
		for (MIRClassifier classifier : candidates)
		{
			MIRFeature feature = findFeature(classifier, options.getName());
			if (feature != null)
			{
				srcElements.add(feature);
				return;
			}
		}
	}

	/** The feature of the destination a column fills: at the position, or of the name (in any case); null when there is none. */
	public MIRFeature getDstFeature(MIRClassifier dst, LookupOptions options)
	{
		if (options.isPositionBased())
		{
			for (Iterator<MIRFeature> i = dst.getFeatureIterator(); i.hasNext();)
			{
				MIRFeature feature = i.next();
				if (feature.getPosition() == options.getPosition())
					return feature;
			}
			return null;
		}
		return findFeature(dst, options.getName());
	}

	/** True when the destination has features of its own (a query's * then fills them by name). */
	public boolean isClassifierDefined(MIRClassifier dst)
	{
		return dst != null && dst.getFeatureCount() > 0;
	}

	/** True for a source feature a * of a query reads (its conditions are not). */
	public boolean isStarCandidate(MIRFeature feature, boolean xform)
	{
		return !feature.isInstanceOf((short) 84);
	}

	/** The classifier map filling the table an INSERT names (targetType 2); null for none. */
	public MIRClassifierMap getOutput(MIRElementNode src, Collection<MIRClassifier> objects, byte targetType)
	{
		return null;
	}

	/** The feature of the destination the conditions of a query go to; null for none. */
	public MIRFeature getDstCondition(MIRClassifier dst)
	{
		return null;
	}

	/** True when the operation may hold several statements (separated by ;). */
	public boolean isMultiStatement()
	{
		return false;
	}

	/** True when each query of several statements fills the destination, not only the first. */
	public boolean isMultiStatementQuery()
	{
		return false;
	}

	// ---------------------------------------------------------------------------------------
	// SQL

	private void parseSql(String text)
	{
		boolean queried = false;
		for (Statement statement : SqlStatementReader.read(text, DOUBLE_QUOTE_STRINGS.contains(databaseType), isMultiStatement()))
		{
			MIRClassifierMap map = cm;
			if (statement.insertTable != null)
			{
				MIRClassifierMap output = getOutput(node((short) 75, statement.insertTable, 0), new ArrayList<MIRClassifier>(cm.getSourceClassifiers()), (byte) 2);
				if (output != null)
					map = output;
			}
			else
			{
				if (queried && !isMultiStatementQuery())
					continue;
				queried = true;
			}
			for (Select select : statement.selects)
				mapSelect(select, map, statement.insertColumns);
		}
	}

	/** What a name of a query reads: a table, or the columns of a subquery by name. */
	private static class Scope
	{
		final Map<String, MIRClassifier> tables = new LinkedHashMap<String, MIRClassifier>();
		final Map<String, Map<String, Set<MIRFeature>>> subqueries = new LinkedHashMap<String, Map<String, Set<MIRFeature>>>();
	}

	/** The tables and subqueries the SELECT reads, under their aliases (else their names). */
	private Scope readSources(Select select, MIRClassifierMap map)
	{
		Scope scope = new Scope();
		List<MIRClassifier> known = map == null ? new ArrayList<MIRClassifier>() : new ArrayList<MIRClassifier>(map.getSourceClassifiers());
		for (Source source : select.sources)
		{
			if (source.subquery != null)
			{
				scope.subqueries.put(key(source.alias == null ? "" : source.alias), readColumns(source.subquery));
				continue;
			}
			MIRElementNode node = node((short) 75, source.table, 0);
			List<MIRElement> found = new ArrayList<MIRElement>();
			getSrcElements(node, known, found);
			for (MIRElement element : found)
				if (element instanceof MIRClassifier)
				{
					MIRClassifier table = (MIRClassifier) element;
					MIRDecorUtil.setReference(node, table);
					scope.tables.put(key(source.alias != null ? source.alias : source.table.get(source.table.size() - 1)), table);
					if (map != null && table != map.getDestinationClassifier() && !map.getSourceClassifiers().contains(table))
						map.addSourceClassifier(table);
					break;
				}
		}
		return scope;
	}

	/** The columns a subquery gives, with the source features each reads. */
	private Map<String, Set<MIRFeature>> readColumns(List<Select> selects)
	{
		Map<String, Set<MIRFeature>> columns = new LinkedHashMap<String, Set<MIRFeature>>();
		for (Select select : selects)
		{
			Scope scope = readSources(select, null);
			for (Column column : select.columns)
			{
				if (column.star)
				{
					for (MIRClassifier table : starTables(scope, column))
						for (Iterator<MIRFeature> i = table.getFeatureIterator(); i.hasNext();)
						{
							MIRFeature feature = i.next();
							if (isStarCandidate(feature, false))
								columns.computeIfAbsent(key(feature.getName()), k -> new LinkedHashSet<MIRFeature>()).add(feature);
						}
					continue;
				}
				String name = column.name != null ? column.name : "#" + column.position;
				columns.computeIfAbsent(key(name), k -> new LinkedHashSet<MIRFeature>()).addAll(readReferences(column.references, scope));
			}
		}
		return columns;
	}

	private List<MIRClassifier> starTables(Scope scope, Column column)
	{
		if (column.starQualifier.isEmpty())
			return new ArrayList<MIRClassifier>(scope.tables.values());
		MIRClassifier table = scope.tables.get(key(column.starQualifier.get(column.starQualifier.size() - 1)));
		return table == null ? Collections.<MIRClassifier> emptyList() : Collections.singletonList(table);
	}

	/** Maps the columns of the SELECT into the destination of the map, and its conditions. */
	private void mapSelect(Select select, MIRClassifierMap map, List<String> insertColumns)
	{
		Scope scope = readSources(select, map);
		MIRClassifier dst = map.getDestinationClassifier();
		if (dst == null)
			return;
		boolean defined = isClassifierDefined(dst);
		for (Column column : select.columns)
		{
			if (column.star)
			{
				if (!defined)
					continue;
				int position = column.position;
				for (MIRClassifier table : starTables(scope, column))
					for (Iterator<MIRFeature> i = table.getFeatureIterator(); i.hasNext();)
					{
						MIRFeature feature = i.next();
						if (!isStarCandidate(feature, false))
							continue;
						MIRFeature destination = getDstFeature(dst, new LookupOptions(Collections.singletonList(feature.getName()), position++, (short) 77));
						if (destination != null)
							map(map, destination, feature.getName(), Collections.singleton(feature));
					}
				if (column.starQualifier.isEmpty())
					for (Map<String, Set<MIRFeature>> subquery : scope.subqueries.values())
						for (Map.Entry<String, Set<MIRFeature>> entry : subquery.entrySet())
						{
							MIRFeature destination = getDstFeature(dst, new LookupOptions(Collections.singletonList(entry.getKey()), position++, (short) 77));
							if (destination != null)
								map(map, destination, entry.getKey(), entry.getValue());
						}
				continue;
			}
			String name = insertColumns != null && column.position <= insertColumns.size() ? insertColumns.get(column.position - 1) : column.name;
			LookupOptions options = name != null ? new LookupOptions(Collections.singletonList(name), column.position, (short) 77)
					: LookupOptions.byPosition(column.position, (short) 77);
			MIRFeature destination = getDstFeature(dst, options);
			if (destination == null)
				continue;
			MIRFeatureMap featureMap = open(map, destination, column.expression);
			addSources(featureMap, readReferences(column.references, scope));
		}
		if (!select.conditionReferences.isEmpty())
		{
			MIRFeature condition = getDstCondition(dst);
			if (condition != null)
			{
				MIRFeatureMap featureMap = open(map, condition, "");
				addSources(featureMap, readReferences(select.conditionReferences, scope));
			}
		}
		fm = null;
	}

	/** The feature map into the destination (made when it has none), as the map being made. */
	private MIRFeatureMap open(MIRClassifierMap map, MIRFeature destination, String operation)
	{
		MIRFeatureMap featureMap = destination.getDestinationOfFeatureMap();
		if (featureMap == null)
		{
			featureMap = new MIRFeatureMap();
			featureMap.addDestinationFeature(destination);
			map.addFeatureMap(featureMap);
		}
		if (featureMap.getOperation().isEmpty() && operation != null)
			featureMap.setOperation(operation);
		fm = featureMap;
		return featureMap;
	}

	private void map(MIRClassifierMap map, MIRFeature destination, String operation, Collection<MIRFeature> sources)
	{
		addSources(open(map, destination, operation), sources);
	}

	private static void addSources(MIRFeatureMap featureMap, Collection<MIRFeature> sources)
	{
		for (MIRFeature source : sources)
			if (source != featureMap.getDestinationFeature() && !featureMap.getSourceFeatures().contains(source))
				featureMap.addSourceFeature(source);
	}

	/** The source features the references read. */
	private Set<MIRFeature> readReferences(List<Reference> references, Scope scope)
	{
		Set<MIRFeature> features = new LinkedHashSet<MIRFeature>();
		for (Reference reference : references)
		{
			List<String> parts = reference.parts;
			String name = parts.get(parts.size() - 1);
			String qualifier = parts.size() >= 2 ? parts.get(parts.size() - 2) : null;
			if (qualifier != null && scope.subqueries.containsKey(key(qualifier)))
			{
				Set<MIRFeature> columns = scope.subqueries.get(key(qualifier)).get(key(name));
				if (columns != null)
					features.addAll(columns);
				continue;
			}
			Collection<MIRClassifier> objects = scope.tables.values();
			List<String> lookup = parts;
			MIRClassifier table = qualifier == null ? null : scope.tables.get(key(qualifier));
			if (table != null)
			{
				objects = Collections.singletonList(table);
				lookup = Arrays.asList(table.getName(), name);
			}
			MIRElementNode node = node((short) 77, lookup, 0);
			List<MIRElement> found = new ArrayList<MIRElement>();
			getSrcElements(node, new ArrayList<MIRClassifier>(objects), found);
			boolean resolved = false;
			for (MIRElement element : found)
				if (element instanceof MIRFeature)
				{
					MIRDecorUtil.setReference(node, element);
					features.add((MIRFeature) element);
					resolved = true;
				}
			if (!resolved && qualifier == null)
				for (Map<String, Set<MIRFeature>> subquery : scope.subqueries.values())
					if (subquery.containsKey(key(name)))
						features.addAll(subquery.get(key(name)));
		}
		return features;
	}

	// ---------------------------------------------------------------------------------------
	// DAX

	/**
	 * Each reference of a DAX query ('Table'[Column], Table[Column], [Measure]) is a column the
	 * query gives, named as written ("Table[Column]", "[Measure]"), read from the column of the table.
	 */
	private void parseDax(String text)
	{
		MIRClassifier dst = cm.getDestinationClassifier();
		List<MIRClassifier> tables = new ArrayList<MIRClassifier>(cm.getSourceClassifiers());
		Matcher m = DAX_REFERENCE.matcher(text);
		int position = 1;
		Set<String> seen = new LinkedHashSet<String>();
		while (m.find())
		{
			String table = m.group(1) != null ? m.group(1).replace("''", "'") : m.group(2);
			String column = m.group(3);
			String output = (table == null ? "" : table) + "[" + column + "]";
			if (!seen.add(output))
				continue;
			if (table != null)
			{
				List<MIRElement> found = new ArrayList<MIRElement>();
				getSrcElements(node((short) 75, Collections.singletonList(table), position), tables, found);
				for (MIRElement element : found)
					if (element instanceof MIRClassifier && !tables.contains(element))
						tables.add((MIRClassifier) element);
			}
			MIRFeature destination = dst == null ? null
					: getDstFeature(dst, new LookupOptions(Collections.singletonList(output), position, (short) 77));
			if (destination != null)
				open(cm, destination, output);
			List<MIRElement> found = new ArrayList<MIRElement>();
			getSrcElements(node((short) 77, table == null ? Collections.singletonList(column) : Arrays.asList(table, column), position), tables, found);
			if (fm != null)
				for (MIRElement element : found)
					if (element instanceof MIRFeature)
						addSources(fm, Collections.singleton((MIRFeature) element));
			fm = null;
			position++;
		}
	}

	// ---------------------------------------------------------------------------------------

	/** A node of an expression naming an element of the type with the parts of its name. */
	private static MIRElementNode node(short elementType, List<String> parts, int position)
	{
		MIRElementNode node = new MIRElementNode();
		node.setDestinationElementType(elementType);
		node.setPosition((short) position);
		short index = 0;
		for (String part : parts)
		{
			MIRElementNamePart namePart = new MIRElementNamePart();
			namePart.setName(part);
			namePart.setPosition(index++);
			node.addElementNamePart(namePart);
		}
		return node;
	}

	private static MIRFeature findFeature(MIRClassifier classifier, String name)
	{
		MIRFeature feature = classifier.getFeature(name);
		if (feature != null)
			return feature;
		for (Iterator<MIRFeature> i = classifier.getFeatureIterator(); i.hasNext();)
		{
			MIRFeature f = i.next();
			if (f.getName().equalsIgnoreCase(name))
				return f;
		}
		return null;
	}

	private static String key(String name)
	{
		return name.toUpperCase(Locale.ROOT);
	}
}

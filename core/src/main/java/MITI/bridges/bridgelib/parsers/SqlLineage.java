/*
 * Resolves parsed queries against a store model and writes their lineage into it. The caller may
 * call setParameters first, then calls resolve once or more, then writes the results with map and
 * mapClassifier. Each query becomes a chain of Scopes: FROM items turn into Sources (a common
 * table expression, a subquery's resolved columns, or a model classifier found by findClassifier),
 * and each column reference is looked up through that chain to model features. Every classifier
 * read is gathered in sourceClassifiers across all resolve calls. When createSources is set,
 * lookups may add schemas, tables and attributes to the model.
 */
package MITI.bridges.bridgelib.parsers;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.parsers.SqlQueryParser.ColumnRef;
import MITI.bridges.bridgelib.parsers.SqlQueryParser.Expression;
import MITI.bridges.bridgelib.parsers.SqlQueryParser.FromItem;
import MITI.bridges.bridgelib.parsers.SqlQueryParser.Query;
import MITI.bridges.bridgelib.parsers.SqlQueryParser.Select;
import MITI.bridges.bridgelib.parsers.SqlQueryParser.SelectColumn;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSynonym;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Resolves the parsed queries of one object of a model (a view, a procedure) against the model:
 * the tables they read (in the object's schema when not qualified; in a schema created as a
 * candidate, when asked, for a schema the model lacks), the columns each column of a query is
 * computed from, and writes the lineage as the maps of the model.
 */
class SqlLineage
{
	/** The native type of a schema the parser created for the sources a model lacks. */
	static final String CANDIDATE = "Candidate";

	/** A column a query gives: its name, its expression and the columns it is computed from. */
	static class OutColumn
	{
		String name;
		String expression;
		/**
		 * True for a lone column reference or a column expanded from *; set to false once a set
		 * operator merges another branch into the column.
		 */
		boolean simple;
		/**
		 * Ordered and free of duplicates, so a feature read twice is mapped once.
		 */
		final Set<MIRFeature> features = new LinkedHashSet<MIRFeature>();
	}

	/** A table, view or subquery a query reads, with its alias. */
	private static class Source
	{
		/**
		 * Null when the FROM item has none; an aliased source is then matched only by its alias
		 * (see matches).
		 */
		String alias;
		String name;
		String schema;
		/**
		 * Set only for a model table; when columns is set instead, columns and allColumns read
		 * columns and ignore the classifier.
		 */
		MIRClassifier classifier;
		List<OutColumn> columns;
		/**
		 * Marks the parameters source, which qualified lookups and the single-table candidate
		 * fallback skip.
		 */
		boolean parameters;
	}

	/**
	 * One level of name lookup: the sources of one SELECT, or the CTEs of one WITH; lookups walk
	 * the parent chain outward, so a subquery in a condition can read the columns of outer
	 * sources.
	 */
	private static class Scope
	{
		final Scope parent;
		final List<Source> sources = new ArrayList<Source>();
		/**
		 * Keyed by upper-cased name, as the parser stores them and findCte looks them up.
		 */
		final Map<String, Query> ctes = new HashMap<String, Query>();
		/**
		 * Caches each CTE's columns, so a CTE read several times is resolved once and its features
		 * are shared.
		 */
		final Map<String, List<OutColumn>> resolvedCtes = new HashMap<String, List<OutColumn>>();

		Scope(Scope parent)
		{
			this.parent = parent;
		}
	}

	/** Told of each classifier a query reads before its columns are read. */
	interface SourceListener
	{
		void reading(MIRClassifier classifier);
	}

	private final MIRLogger logger;
	private final MIRStoreModel model;
	private final MIRDataPackage schema;
	private final String objectName;
	private final boolean createSources;
	private final SourceListener listener;
	/**
	 * Filled by resolve(Select) in first-read order and never cleared; mapClassifier writes all of
	 * it.
	 */
	final Set<MIRClassifier> sourceClassifiers = new LinkedHashSet<MIRClassifier>();
	/**
	 * Null until setParameters; once set, it is added to each root scope, so parameters are
	 * visible at any depth.
	 */
	private Source parameters = null;

	SqlLineage(MIRLogger logger, MIRStoreModel model, MIRModelObject object, boolean createSources, SourceListener listener)
	{
		this.logger = logger;
		this.model = model;
		// Null when no ancestor is a data package; unqualified table names then go straight to the
		// model-wide search in findClassifier.
		this.schema = getSchema(object);
		this.objectName = object.getName();
		this.createSources = createSources;
		this.listener = listener;
	}

	/** The data package holding the object (through the classes holding it). */
	private static MIRDataPackage getSchema(MIRObject object)
	{
		MIRObject parent = object.getParent();
		while (parent != null && !(parent instanceof MIRDataPackage))
		{
			parent = parent.getParent();
		}
		return (MIRDataPackage) parent;
	}

	/**
	 * Makes the features of the classifier the parameters the queries may read.
	 */
	void setParameters(MIRClassifier classifier)
	{
		parameters = new Source();
		parameters.classifier = classifier;
		parameters.parameters = true;
	}

	// ---------------------------------------------------------------------------------------
	// Queries

	List<OutColumn> resolve(Query query)
	{
		Scope root = new Scope(null);
		if (parameters != null)
			root.sources.add(parameters);
		return resolve(query, root);
	}

	/**
	 * A new scope is opened only when the query declares CTEs, so every part of a set operation
	 * sees them. Parts merge by position: for SELECT a FROM t UNION SELECT b FROM u the result is
	 * one column named a, with the features of a and b, expression "a | b" and simple false. Extra
	 * columns in the longer part are dropped.
	 */
	private List<OutColumn> resolve(Query query, Scope parent)
	{
		Scope scope = parent;
		if (!query.ctes.isEmpty())
		{
			scope = new Scope(parent);
			scope.ctes.putAll(query.ctes);
		}
		List<OutColumn> result = null;
		for (Object part : query.parts)
		{
			List<OutColumn> columns = part instanceof Select ? resolve((Select) part, scope) : resolve((Query) part, scope);
			if (result == null)
			{
				result = columns;
			}
			else
			{
				for (int i = 0; i < result.size() && i < columns.size(); i++)
				{
					result.get(i).features.addAll(columns.get(i).features);
					result.get(i).simple = false;
					result.get(i).expression = result.get(i).expression + " | " + columns.get(i).expression;
				}
			}
		}
		if (result == null)
			result = new ArrayList<OutColumn>();
		// Names given with a view or CTE replace the positional ones: WITH c(x, y) AS (SELECT a, b
		// FROM t) yields columns x and y.
		if (query.columnNames != null)
		{
			for (int i = 0; i < result.size() && i < query.columnNames.size(); i++)
				result.get(i).name = query.columnNames.get(i);
		}
		return result;
	}

	private List<OutColumn> resolve(Select select, Scope parent)
	{
		// FROM subqueries are resolved in the parent scope, not this one, so they cannot see their
		// sibling FROM items.
		Scope scope = new Scope(parent);
		for (FromItem item : select.from)
		{
			Source source = new Source();
			source.alias = item.alias;
			if (item.subquery != null)
			{
				source.columns = resolve(item.subquery, parent);
			}
			else if (item.table != null)
			{
				source.name = item.table.get(item.table.size() - 1);
				source.schema = item.table.size() > 1 ? item.table.get(item.table.size() - 2) : null;
				// Only an unqualified name can be a CTE, and a CTE shadows a model table of the
				// same name.
				List<OutColumn> cte = item.table.size() == 1 ? findCte(parent, source.name) : null;
				if (cte != null)
				{
					source.columns = cte;
				}
				else
				{
					source.classifier = findClassifier(item.table);
					if (source.classifier != null)
					{
						sourceClassifiers.add(source.classifier);
					}
				}
			}
			scope.sources.add(source);
		}
		// Subqueries of WHERE, joins and the like see this SELECT's sources; they are resolved for
		// the classifiers they read and the candidate columns they create, and give no output
		// columns.
		for (Query subquery : select.conditions.subqueries)
		{
			resolve(subquery, scope);
		}
		List<OutColumn> columns = new ArrayList<OutColumn>();
		for (SelectColumn column : select.columns)
		{
			// SELECT @v = expression sets a variable and gives no output column.
			if (column.assignment)
				continue;
			if (column.star)
			{
				for (Source source : scope.sources)
				{
					// Stars expand over this SELECT's own sources only, in FROM order; an empty
					// qualifier takes every one, the parameters source included when it is in this
					// scope.
					if (column.starQualifier.isEmpty() || matches(source, column.starQualifier))
						columns.addAll(allColumns(source));
				}
				continue;
			}
			OutColumn out = new OutColumn();
			out.name = column.name;
			out.expression = column.expression.text;
			out.simple = column.simple;
			out.features.addAll(resolve(column.expression, scope));
			columns.add(out);
		}
		return columns;
	}

	/** The columns the expression reads, those of its subqueries included. */
	Set<MIRFeature> resolve(Expression expression, Scope scope)
	{
		Set<MIRFeature> features = new LinkedHashSet<MIRFeature>();
		for (ColumnRef ref : expression.refs)
		{
			features.addAll(resolve(ref, scope));
		}
		for (Query subquery : expression.subqueries)
		{
			for (OutColumn column : resolve(subquery, scope))
			{
				features.addAll(column.features);
			}
		}
		return features;
	}

	/** The columns of the expression, read in the scope of the tables given. */
	Set<MIRFeature> resolve(Expression expression, List<MIRClassifier> tables, List<String> aliases)
	{
		// The two lists are parallel, and aliases must be at least as long as tables. A null table
		// gives a source with no name and no classifier, which contributes no columns. Parameters
		// come last, so a table column wins an unqualified lookup.
		Scope scope = new Scope(null);
		for (int i = 0; i < tables.size(); i++)
		{
			Source source = new Source();
			source.classifier = tables.get(i);
			source.name = tables.get(i) == null ? null : tables.get(i).getName();
			source.alias = aliases.get(i);
			scope.sources.add(source);
		}
		if (parameters != null)
			scope.sources.add(parameters);
		return resolve(expression, scope);
	}

	/**
	 * Walks outward and resolves the first scope that declares the name, in that scope, so the CTE
	 * sees the other CTEs of its WITH and the outer sources.
	 */
	private List<OutColumn> findCte(Scope scope, String name)
	{
		for (Scope s = scope; s != null; s = s.parent)
		{
			Query cte = s.ctes.get(name.toUpperCase());
			if (cte != null)
			{
				List<OutColumn> columns = s.resolvedCtes.get(name.toUpperCase());
				if (columns == null)
				{
					// a recursive reference reads the columns resolved so far
					s.resolvedCtes.put(name.toUpperCase(), new ArrayList<OutColumn>());
					// Without the empty placeholder put first, a CTE that reads itself would
					// recurse without end. For WITH r AS (SELECT a FROM t UNION SELECT a FROM r),
					// the inner r has no columns, so only t.a reaches the result.
					columns = resolve(cte, s.parent == null ? new Scope(null) : s);
					s.resolvedCtes.put(name.toUpperCase(), columns);
				}
				return columns;
			}
		}
		return null;
	}

	private Set<MIRFeature> resolve(ColumnRef ref, Scope scope)
	{
		Set<MIRFeature> result = new LinkedHashSet<MIRFeature>();
		String name = ref.getName();
		// Tried by the full name, then without its first character, so a parameter written @id or
		// :id finds a feature named id.
		if (ref.parameter)
		{
			if (parameters != null)
			{
				MIRFeature feature = findFeature(parameters.classifier, name);
				if (feature == null && name.length() > 1)
					feature = findFeature(parameters.classifier, name.substring(1));
				if (feature != null)
					result.add(feature);
			}
			return result;
		}
		List<String> qualifier = ref.getQualifier();
		for (Scope s = scope; s != null; s = s.parent)
		{
			// The innermost source matching the qualifier ends the search even when it lacks the
			// column, and it gets the column created if it is a candidate.
			if (!qualifier.isEmpty())
			{
				for (Source source : s.sources)
				{
					if (!source.parameters && matches(source, qualifier))
						return columns(source, name, true);
				}
			}
			else
			{
				for (Source source : s.sources)
				{
					Set<MIRFeature> found = columns(source, name, false);
					if (!found.isEmpty())
						return found;
				}
				// Unknown unqualified names are created only when exactly one table of this scope
				// is in a candidate schema; otherwise the search moves to the parent scope and
				// ends empty.
				List<Source> tables = new ArrayList<Source>();
				for (Source source : s.sources)
				{
					if (!source.parameters)
						tables.add(source);
				}
				if (tables.size() == 1 && isCandidate(tables.get(0).classifier))
					return columns(tables.get(0), name, true);
			}
		}
		return result;
	}

	/** True when the qualifier names the source: its alias, else its name (with its schema). */
	private static boolean matches(Source source, List<String> qualifier)
	{
		String last = qualifier.get(qualifier.size() - 1);
		if (source.alias != null && source.alias.equalsIgnoreCase(last))
			return true;
		if (source.name == null || !source.name.equalsIgnoreCase(last))
			return false;
		if (source.alias != null && qualifier.size() == 1)
			return false;
		return qualifier.size() < 2 || source.schema == null || source.schema.equalsIgnoreCase(qualifier.get(qualifier.size() - 2));
	}

	private Set<MIRFeature> columns(Source source, String name, boolean create)
	{
		Set<MIRFeature> result = new LinkedHashSet<MIRFeature>();
		if (source.columns != null)
		{
			for (OutColumn column : source.columns)
			{
				// First case-insensitive match only; unnamed columns are never matched.
				if (column.name != null && column.name.equalsIgnoreCase(name))
				{
					result.addAll(column.features);
					break;
				}
			}
		}
		else if (source.classifier != null)
		{
			MIRFeature feature = findFeature(source.classifier, name);
			// A candidate table with 3 features gets the new attribute at position 4.
			if (feature == null && create && isCandidate(source.classifier))
			{
				feature = new MIRAttribute();
				feature.setName(name);
				feature.setPosition((short) (source.classifier.getFeatureCount() + 1));
				source.classifier.addFeature(feature);
			}
			if (feature != null)
				result.add(feature);
		}
		return result;
	}

	/**
	 * Copies are made so that merging by a set operator, which changes features, simple and
	 * expression, leaves the source's own column lists unchanged.
	 */
	private List<OutColumn> allColumns(Source source)
	{
		List<OutColumn> result = new ArrayList<OutColumn>();
		if (source.columns != null)
		{
			for (OutColumn column : source.columns)
			{
				OutColumn copy = new OutColumn();
				copy.name = column.name;
				// A column of a subquery or CTE is named by its bare name, since such a source may
				// have no alias.
				copy.expression = column.name;
				copy.simple = true;
				copy.features.addAll(column.features);
				result.add(copy);
			}
		}
		else if (source.classifier != null)
		{
			for (MIRFeature feature : source.classifier.getFeatureByPosition())
			{
				OutColumn column = new OutColumn();
				column.name = feature.getName();
				column.expression = (source.alias != null ? source.alias : source.name) + "." + feature.getName();
				column.simple = true;
				column.features.add(feature);
				result.add(column);
			}
		}
		return result;
	}

	// ---------------------------------------------------------------------------------------
	// The model

	static MIRFeature findFeature(MIRClassifier classifier, String name)
	{
		// Exact lookup first, then a case-insensitive scan returning the first match; the
		// classifier must not be null.
		MIRFeature feature = classifier.getFeature(name);
		if (feature == null)
		{
			for (MIRFeature f : classifier.getFeatures())
			{
				if (f.getName().equalsIgnoreCase(name))
					return f;
			}
		}
		return feature;
	}

	private static MIRNamespaceElement findElement(MIRNamespace namespace, String name)
	{
		MIRNamespaceElement element = namespace.getNamespaceElement(name);
		if (element == null)
		{
			for (MIRNamespaceElement e : namespace.getNamespaceElements())
			{
				if (e.getName().equalsIgnoreCase(name))
				{
					element = e;
					break;
				}
			}
		}
		// Elements imported into a data package are tried only after its own elements.
		if (element == null && namespace instanceof MIRDataPackage)
		{
			for (MIRNamespaceElement e : ((MIRDataPackage) namespace).getImportedNamespaceElements())
			{
				if (e.getName().equalsIgnoreCase(name))
				{
					element = e;
					break;
				}
			}
		}
		// a synonym stands for its object
		Set<MIRObject> seen = new LinkedHashSet<MIRObject>();
		// The seen set stops a synonym loop; the loop then ends on a synonym, which findClassifier
		// does not accept as a classifier. A synonym whose target is not a namespace element gives
		// null.
		while (element instanceof MIRSynonym && seen.add(element))
		{
			MIRModelObject target = ((MIRSynonym) element).getModelObject();
			element = target instanceof MIRNamespaceElement ? (MIRNamespaceElement) target : null;
		}
		return element;
	}

	private MIRDataPackage findPackage(String name)
	{
		for (MIRDataPackage p : model.getDataPackages())
		{
			if (p.getName().equalsIgnoreCase(name))
				return p;
		}
		return null;
	}

	static boolean isCandidate(MIRClassifier classifier)
	{
		// Only a classifier held directly by a data package of native type Candidate counts; null
		// is false.
		return classifier != null && classifier.getParent() instanceof MIRDataPackage
				&& CANDIDATE.equalsIgnoreCase(((MIRDataPackage) classifier.getParent()).getNativeType());
	}

	/**
	 * The classifier the name (table, schema.table or catalog.schema.table) stands for; null when
	 * the model lacks it and it cannot be created.
	 */
	MIRClassifier findClassifier(List<String> parts)
	{
		String name = parts.get(parts.size() - 1);
		String schemaName = parts.size() > 1 ? parts.get(parts.size() - 2) : null;
		MIRNamespaceElement element = null;
		// With three or more parts and a first part other than the model's name, the table is
		// looked for in the store connection named by the first part, under the package named by
		// the schema. When that fails, the schema is looked up among the model's data packages.
		if (parts.size() > 2 && !parts.get(0).equalsIgnoreCase(model.getName()))
		{
			MIRStoreConnection connection = model.getStoreConnection(parts.get(0));
			MIRConnectionPackage connectionPackage = connection == null ? null : connection.getConnectionPackage(schemaName);
			if (connectionPackage != null)
				element = findElement(connectionPackage, name);
		}
		MIRDataPackage pack = null;
		if (element == null && schemaName == null)
		{
			pack = schema;
			element = pack == null ? null : findElement(pack, name);
			if (element == null)
			{
				// The model-wide search stops at the first classifier, in package order; an
				// element found that is not a classifier is kept only if no later package holds a
				// classifier.
				for (MIRDataPackage p : model.getDataPackages())
				{
					element = findElement(p, name);
					if (element instanceof MIRClassifier)
						break;
				}
			}
		}
		else if (element == null)
		{
			pack = findPackage(schemaName);
			if (pack == null)
			{
				if (!createSources)
				{
					BLIB.WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW.log(logger, schemaName, objectName);
					return null;
				}
				BLIB.MSG_NEW_SCHEMA_CREATED_FROM_SQL.log(logger, schemaName, objectName);
				pack = new MIRDatabaseSchema();
				pack.setName(schemaName);
				pack.setNativeType(CANDIDATE);
				model.addDataPackage(pack);
			}
			element = findElement(pack, name);
		}
		if (element instanceof MIRClassifier)
		{
			// The listener hears only of classifiers found in the model, never of tables created
			// below.
			if (listener != null)
				listener.reading((MIRClassifier) element);
			return (MIRClassifier) element;
		}
		if (element == null && pack != null && createSources && CANDIDATE.equalsIgnoreCase(pack.getNativeType()))
		{
			BLIB.MSG_NEW_CLASSIFIER_CREATED_FROM_SQL.log(logger, name, objectName);
			MIRClass table = new MIRClass();
			table.setName(name);
			// On a name clash the table gets a unique name, which the warning reports.
			if (!pack.addNamespaceElement(table))
			{
				pack.addNamespaceElementUniqueName(table);
				BLIB.WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED.log(logger, name, table.getName());
			}
			return table;
		}
		// Reached when the element is missing, or found but not a classifier, and no candidate
		// table can be created.
		BLIB.WRN_VIEW_CANNOT_FIND_SOURCE.log(logger, name, schemaName != null ? schemaName : (schema == null ? "" : schema.getName()), objectName);
		return null;
	}

	/**
	 * Writes that the feature is computed from the columns by the expression, and that its
	 * classifier reads their classifiers.
	 */
	static void map(MIRFeature destination, Set<MIRFeature> sources, String expression)
	{
		// The operation is set only for a non-empty expression. The destination is never added as
		// its own source, so SELECT a FROM the object's own table writes no self-map.
		MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(destination, true);
		if (expression != null && !expression.isEmpty())
			featureMap.setOperation(expression);
		for (MIRFeature source : sources)
		{
			if (source != destination)
				MIRBridgeLib.addSourceFeature(featureMap, source);
		}
	}

	/** Writes that the classifier reads the sources of the queries resolved. */
	void mapClassifier(MIRClassifier destination)
	{
		// Call after every resolve whose sources belong to this classifier; sourceClassifiers also
		// holds the tables read by condition subqueries.
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(destination, true);
		for (MIRClassifier source : sourceClassifiers)
		{
			MIRBridgeLib.addSourceClassifier(classifierMap, source);
		}
	}
}

/*
 * Builds one SQL query model for an ELT output component by walking back one link to the ELT map
 * that feeds it, and from the map to its inputs. traceSqlQuery makes the output a target query
 * table holding its flow columns, and each map input a source query table. It then reads the map's
 * nodeData: the entries of the map output table named after the link become feature maps (column
 * expressions and filters), and the map input tables that have a join type become a chain of
 * joins. The tracer keeps its results across calls: the components visited, the input and output
 * tables with their components, and the map of the latest trace that found one.
 */
package MITI.bridges.Talend.Import.Processor.elt;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ElementParameterTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Traces the SQL statement an ELT output component (tELT...Output) runs in its database: the ELT
 * map feeding it (tELT...Map) gives the expression of each column of the output table, its joins
 * and its conditions; the ELT inputs (tELT...Input) feeding the map give the tables read. The
 * statement becomes an SQL query (native type ELT) from the tables read to the table written.
 */
public class EltTracer
{
	private final MIRDiModel model;
	private final ContextProcessor context;
	/**
	 * Filled by every traceSqlQuery call and never cleared, so one tracer collects the components
	 * of all the outputs it traced. The output is added even when no map feeds it.
	 */
	private final Set<INodeType> processedNodes = new LinkedHashSet<INodeType>();
	/**
	 * Keyed by the query tables made during tracing; each call makes new tables, so the entries of
	 * earlier traces stay alongside.
	 */
	private final Map<MIRClassifier, INodeType> inputClassifiers = new LinkedHashMap<MIRClassifier, INodeType>();
	private final Map<MIRClassifier, INodeType> outputClassifiers = new LinkedHashMap<MIRClassifier, INodeType>();
	/**
	 * Set by each trace that finds a map; a later trace without a map leaves the previous value in
	 * place.
	 */
	private INodeType connectionNode;

	public EltTracer(MIRDiModel model, ContextProcessor context)
	{
		this.model = model;
		this.context = context;
	}

	/** The components the traces went through. */
	public Set<INodeType> getProcessedNodes()
	{
		return processedNodes;
	}

	/** The ELT map of the traced statement (it holds the connection to the database), or null. */
	public INodeType getConnectionNode()
	{
		return connectionNode;
	}

	/** The tables read, with their ELT input components. */
	public Map<MIRClassifier, INodeType> getInputClassifierMap()
	{
		return inputClassifiers;
	}

	/** The tables written, with their ELT output components. */
	public Map<MIRClassifier, INodeType> getOutputClassifierMap()
	{
		return outputClassifiers;
	}

	/** The query of the statement of the ELT output; null when no ELT map feeds it. */
	public MIRSqlQuery traceSqlQuery(INodeType output)
	{
		processedNodes.add(output);
		ConnectionTypeWrapper link = null;
		// Only the first input link whose source component name matches tELT followed by word
		// characters and Map, e.g. tELTOracleMap, is used; the output's other inputs are ignored.
		for (ConnectionTypeWrapper connection : output.getInputDataConnections())
			if (connection.getSourceNode() != null && connection.getSourceNode().getComponentName().matches("tELT\\w*Map"))
			{
				link = connection;
				break;
			}
		if (link == null)
			return null;
		INodeType map = link.getSourceNode();
		processedNodes.add(map);
		connectionNode = map;

		MIRSqlQuery query = new MIRSqlQuery();
		// Named by the output's label, falling back to its id when the label is null.
		query.setName(output.getLabel() != null ? output.getLabel() : output.getId());
		query.setNativeId(output.getId());
		query.setNativeType("ELT");

		MIRQueryTable target = new MIRQueryTable();
		// The link's label is the fallback table name, and it also names the map output table
		// whose entries are read below.
		target.setName(tableName(output, link.getLabel()));
		AbstractComponentConverter.convertToDataSetStatic(model, true, output.getOutputMetadataType("FLOW") != null ? output.getOutputMetadataType("FLOW").getColumns()
				: new ArrayList<>(), target);
		query.addOutputTransformationDataSet(target);
		outputClassifiers.put(target, output);

		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.setName(target.getName());
		classifierMap.addDestinationClassifier(target);
		query.addClassifierMap(classifierMap);

		// Map input tables by link label, used to look up the map's inputTables by name; a
		// repeated label keeps the last table.
		Map<String, MIRQueryTable> inputs = new LinkedHashMap<String, MIRQueryTable>();
		for (ConnectionTypeWrapper connection : map.getInputDataConnections())
		{
			INodeType input = connection.getSourceNode();
			if (input == null)
				continue;
			processedNodes.add(input);
			MIRQueryTable table = new MIRQueryTable();
			// The logical name is the link label, which join conditions below use as the table
			// alias; the physical name comes from the input's table parameter.
			table.setName(connection.getLabel());
			table.setPhysicalName(tableName(input, connection.getLabel()));
			AbstractComponentConverter.convertToDataSetStatic(model, true, input.getOutputMetadataType("FLOW") != null ? input.getOutputMetadataType("FLOW").getColumns()
					: new ArrayList<>(), table);
			query.addInputTransformationDataSetUniqueName(table);
			classifierMap.addSourceClassifier(table);
			inputClassifiers.put(table, input);
			inputs.put(connection.getLabel(), table);
		}

		ElementParameterTypeWrapper data = null;
		// When there are several nodeData elements, the last one is used. With none, the query
		// keeps its tables but gets no feature maps or joins.
		for (INodeParameter nodeData : map.getElementsByTag("nodeData"))
			data = (ElementParameterTypeWrapper) nodeData;
		if (data == null)
			return query;

		// The columns, conditions and joins of the output table of the map named after the link.
		for (INodeParameter outputTable : data.getSubElementsByTagName("outputTables"))
		{
			if (!outputTable.getAttribute("name").equals(link.getLabel()))
				continue;
			for (INodeParameter entry : entries(outputTable))
			{
				String name = entry.getAttribute("name");
				String expression = entry.getAttribute("expression");
				// Entries with a blank expression map nothing and are skipped.
				if (expression.trim().isEmpty())
					continue;
				// An entry whose XML tag contains "filter", in any case, becomes a new filter
				// feature, named Filter when unnamed. Any other entry maps only onto an existing
				// target column of that name, so entries naming unknown columns are dropped.
				if (((ElementParameterTypeWrapper) entry).getElement().getTagName().toLowerCase().contains("filter"))
				{
					MIRQueryFilter filter = new MIRQueryFilter();
					filter.setName(name.isEmpty() ? "Filter" : name);
					target.addFeatureUniqueName(filter);
					map(classifierMap, filter, expression);
				}
				else
				{
					MIRFeature column = target.getFeature(name);
					if (column != null)
						map(classifierMap, column, expression);
				}
			}
		}
		// joins numbers the join names from 1. previous is the last join made, and each new join
		// takes it as its left side, building a left-deep chain.
		int joins = 1;
		MIRQueryJoin previous = null;
		MIRQueryTable first = null;
		for (INodeParameter inputTable : data.getSubElementsByTagName("inputTables"))
		{
			MIRQueryTable table = inputs.get(inputTable.getAttribute("name"));
			if (table == null)
				continue;
			String joinType = inputTable.getAttribute("joinType");
			// The first known input table starts the chain whatever its join type; later tables
			// with no join type or with NO_JOIN add no join.
			if (first == null || joinType.isEmpty() || joinType.equals("NO_JOIN"))
			{
				if (first == null)
					first = table;
				continue;
			}
			String condition = "";
			// Each entry flagged join with a non-blank expression adds one clause, and clauses are
			// joined by AND. For example, expression row1.id with no operator, on table row2 with
			// entry cust_id, gives "row1.id = row2.cust_id". The condition may stay empty.
			for (INodeParameter entry : entries(inputTable))
				if (Boolean.parseBoolean(entry.getAttribute("join")) && !entry.getAttribute("expression").trim().isEmpty())
				{
					String operator = entry.getAttribute("operator").isEmpty() ? "=" : entry.getAttribute("operator");
					condition += (condition.isEmpty() ? "" : " AND ") + entry.getAttribute("expression") + " " + operator + " " + table.getName() + "."
							+ entry.getAttribute("name");
				}
			MIRQueryJoin join = new MIRQueryJoin();
			join.setName("Join " + joins++);
			// A join type containing INNER gives type 0; any other gives 2.
			join.setJoinType(joinType.contains("INNER") ? (byte) 0 : (byte) 2);
			join.addRightQueryTable(table);
			// For example, inputs A, B (INNER) and C (LEFT_OUTER_JOIN) give Join 1 with A left and
			// B right, then Join 2 with Join 1 left and C right.
			if (previous == null)
				join.addLeftQueryTable(first);
			else
				join.addLeftQueryJoin(previous);
			previous = join;
			target.addFeatureUniqueName(join);
			map(classifierMap, join, condition);
		}
		return query;
	}

	/**
	 * Wraps each direct child element of the table's XML element, in document order; the parameter
	 * has to be an ElementParameterTypeWrapper for the cast to hold.
	 */
	private static List<INodeParameter> entries(INodeParameter table)
	{
		List<INodeParameter> entries = new ArrayList<INodeParameter>();
		for (org.w3c.dom.Element child : MITI.util.XmlUtil.getChildElements(((ElementParameterTypeWrapper) table).getElement()))
			entries.add(new ElementParameterTypeWrapper(child));
		return entries;
	}

	/**
	 * Adds one feature map to the classifier map, with the raw expression as its operation; no
	 * source features are set here.
	 */
	private static void map(MIRClassifierMap classifierMap, MIRFeature destination, String expression)
	{
		MIRFeatureMap featureMap = new MIRFeatureMap();
		featureMap.addDestinationFeature(destination);
		featureMap.setOperation(expression);
		classifierMap.addFeatureMap(featureMap);
	}

	/** The table of an ELT input or output (TABLE_NAME, else ELT_TABLE_NAME), without quotes; else the name given. */
	private String tableName(INodeType node, String otherwise)
	{
		for (String parameter : new String[] { "TABLE_NAME", "ELT_TABLE_NAME" })
			if (node.isParameterExists(parameter))
			{
				String value = node.getParameter(parameter).getValue();
				value = context == null ? value : context.parseContextEntries(node, value);
				value = value.trim();
				// Requiring at least two characters keeps a value that is a lone quote from being
				// stripped.
				if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
					value = value.substring(1, value.length() - 1);
				if (!value.isEmpty())
					return value;
			}
		return otherwise;
	}
}

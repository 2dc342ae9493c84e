/*
 * Converts a JSON field extraction node into a generic connected transformation.
 * internalConvertGeneric runs first: it builds the non-REJECT output datasets and the input
 * datasets, and feeds each output from all inputs by matching feature names. internalConvert then
 * adds a connection dataset named after JSONFIELD and reads each mapping entry for the READ_BY
 * mode. It resolves each query against the loop query into an absolute path, creates one
 * string-typed connection attribute per distinct path, and maps it to every output feature of the
 * target column. JSONPath does the JSONPath parsing and path joining; XPath mode uses
 * tExtractXMLField.XMLPath instead.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.LoaderLog;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.Processor.JSONPostProcessor;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

/**
 * Maps input datasets to output datasets and adds a connection dataset named after
 * the JSON field, whose features are the mapped JSON/XPath query paths, with lineage
 * traced from the JSON field.
 */
public class tExtractJSONFields extends AbstractComponentConverter
{
	@Override
	protected MIRTransformation createMirTransformation(INodeType node)
	{
		return new MIRGenericConnectedTransformation();
	}

	/**
	 * Holds a path as an ordered list of plain node names that parseJsonLoopQuery or
	 * buildAbsolutePath fill in.
	 */
	public static class JSONPath
		{
		List<String> nodes = new ArrayList<>();

		/**
		 * Splits a JSON path loop query into its plain node names.
		 *
		 * @param loopQuery
		 */
		public static JSONPath parseJsonLoopQuery(String loopQuery)
			{
			// Split the string by dots
			JSONPath jsonpath = new JSONPath();
			// A segment holding "$", "@" or "*" is dropped whole. So "$.store.book[*].title" keeps
			// only store and title, because "book[*]" contains "*".
			String[] pathNodes = loopQuery.split("\\.");

			for (String pathNode : pathNodes)
				{
				// skip structural elements containing "$", "@" or "*"
				if (!pathNode.contains("$") && !pathNode.contains("@") && !pathNode.contains("*"))
					{
					// remove all index references
					int index = pathNode.indexOf("[");
					// An index suffix is cut off, so "title[0]" becomes "title" and a bare "[0]"
					// becomes empty.
					if (index >= 0)
						{
						pathNode = pathNode.substring(0, index);
						}

					// Empty segments are dropped: "a..b" splits into "a", "" and "b" and yields
					// [a, b].
					if (!pathNode.isEmpty())
						{
						// remove quotes: "glossary" => glossary
						String clearNode = pathNode.replaceAll("\"", "");
						jsonpath.nodes.add(clearNode);
						}
					}
				}

			return jsonpath;
			}

		public String getRootNodeName()
			{
			// Returns an empty string when the path has no nodes.
			String rootNodeName = "";

			if (nodes.size() > 0)
				{
				rootNodeName = nodes.get(0);
				}

			return rootNodeName;
			}

		public String encodePathToString()
			{
			// Joins the nodes with dots, so [glossary, title] gives "glossary.title" and no nodes
			// give "".
			String result = "";
			for (int i = 0; i < nodes.size(); i++)
				{
				if (result.isEmpty())
					result = nodes.get(i);
				else
					result += "." + nodes.get(i);
				}
			return result;
			}

		/**
		 * Writes the parent's nodes first and then this path's nodes. For example, parent [store]
		 * and query [book, title] give [store, book, title]. Neither input list is modified.
		 */
		public JSONPath buildAbsolutePath(JSONPath parent)
			{
			List<String> absPath = new ArrayList<>();

			for (String node : parent.nodes)
				{
				// parent node "."
				if (node.equals("."))
					{
					continue;
					}
				// parent node ".."
				if (node.equals("..") && absPath.size() > 0)
					{
					// remove last element
					absPath.remove(absPath.size() - 1);
					continue;
					}
				absPath.add(node);
				}

			for (String node : nodes)
				{
				// parent node ".."
				if (node.equals(".."))
					{
					if (absPath.size() > 0)
						{
						// remove last element
						absPath.remove(absPath.size() - 1);
						}
					}
				// parent node "."
				if (node.equals(".") || node.isEmpty())
					{
					continue;
					}
				absPath.add(node);
				}

			JSONPath jsonPath = new JSONPath();
			jsonPath.nodes = absPath;

			return jsonPath;
			}
		}

	@Override
	protected void internalConvert(MIRTransformation trans, INodeType node, MIRDiModel mirDiModel)
	{
		// Must run first, because the code below reads the input and output datasets it creates.
		internalConvertGeneric(trans, node, mirDiModel);

    	String element = node.getParameter("JSONFIELD").getValue();
		String readBy = node.getParameter("READ_BY").getValue();

		MIRGenericConnectedTransformation mirGenericTrans = (MIRGenericConnectedTransformation) trans;


		MIRConnectionDataSet connectionDataSet = new MIRConnectionDataSet();// create connection dataset
		// One connection dataset is shared by all mapping entries of this node.
		mirGenericTrans.addConnectionDataSet(connectionDataSet);
		connectionDataSet.setName(element);

		JSONPostProcessor postProcessor = JSONPostProcessor.getInstance();
		JSONPostProcessor.TraceToPackage ttp1 = new JSONPostProcessor.TraceToPackage(node.getLabel(), mirGenericTrans);
		ttp1.addInheritedDataSet(connectionDataSet); // copy level

		// Direct lookups for entries with an empty query use only the first input dataset.
		MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet) trans.getInputTransformationDataSets().first();

		// Only "JSONPATH" and "XPATH" are handled; any other value leaves the connection dataset
		// empty and registers no trace package.
		if (readBy.equals("JSONPATH"))
			{
			String jsonLoopQuery = node.getParameter("JSON_LOOP_QUERY").getValue();
			jsonLoopQuery = contextProcessor.removeQuotes(node, jsonLoopQuery);

			JSONPath jsonPath = JSONPath.parseJsonLoopQuery(jsonLoopQuery);

			MIRFeature dataEntryPoint = ((MIRTransformationDataSet) trans.getInputTransformationDataSets().first()).getFeature(element);
			ttp1.addTraceFeatureFrom(dataEntryPoint);

			List<INodeParameter> mappingElements = node.getParameter("MAPPING_4_JSONPATH").getSubElementsByTagName("elementValue");
			// MAPPING_4_JSONPATH entries come in pairs: target column name, then query.
			for (int i=0; i<mappingElements.size(); i+=2)
				{
				INodeParameter mappingTargetSchemaColumn = mappingElements.get(i);

				INodeParameter mappingQueryAsElementPosition = mappingElements.get(i + 1);
				String mappingQuery = mappingQueryAsElementPosition.getValue();
				mappingQuery = contextProcessor.removeQuotes(node, mappingQuery);

				MIRFeature mirConnectionDataAttribute = null;

				// With an empty query, the same-named input column is the source. If it is absent,
				// the source stays null: the connection dataset is still added as a source
				// classifier, but no feature map is made.
				if (mappingQuery.isEmpty())
					{
					// no query: map directly from the input column
					mirConnectionDataAttribute = inputDataSet.getFeature(mappingTargetSchemaColumn.getValue());
					}
				else
					{
					JSONPath queryPath = JSONPath.parseJsonLoopQuery(mappingQuery);
					// For example, loop query "$.store.book[*]" parses to [store] and query
					// "title" to [title], which gives the path "store.title".
					JSONPath fullPath = queryPath.buildAbsolutePath(jsonPath);

					String path = fullPath.encodePathToString();
					// An existing attribute is reused, so entries that resolve to the same path
					// share one feature.
					mirConnectionDataAttribute = connectionDataSet.getFeature(path);

					if (mirConnectionDataAttribute == null)
						{  //add feature to connection dataset
						mirConnectionDataAttribute = new MIRConnectionDataAttribute();
						mirConnectionDataAttribute.setName(path);
						mirConnectionDataAttribute.setLineageOption(8192);

						// add type and dataAttribute to transformation
						mirConnectionDataAttribute.addType(TypeImporter.importType(MIRTalendImport.mirTypeConverter, mirDiModel, "id_String", 0L, 0L, null));

						connectionDataSet.addFeature(mirConnectionDataAttribute);
						}
					}

				// A target column can match a feature in several output datasets, and each match
				// gets its own feature map.
				Set<MIRFeature> outFeature = findOutputFeature(mappingTargetSchemaColumn.getValue(), trans );

				for(MIRFeature outFeat : outFeature)
					{
					MIRClassifierMap outClassifierMap = ((MIRClassifier)outFeat.getParent()).getDestinationOfClassifierMap();

					// The check keeps the connection dataset from being added twice as a source of
					// the same map.
					if(!outClassifierMap.containsSourceClassifier(connectionDataSet))
						outClassifierMap.addSourceClassifier(connectionDataSet);

					// map feature to transformation
					if (mirConnectionDataAttribute != null)
						{
						MIRFeatureMap fmap = new MIRFeatureMap();
						fmap.addDestinationFeature(outFeat);
						outClassifierMap.addFeatureMap(fmap);

						fmap.addSourceFeature(mirConnectionDataAttribute);
						}
					}
				}

			// trace to source
			postProcessor = JSONPostProcessor.getInstance();
			// Registration hands the trace from the JSONFIELD feature to the post processor for
			// later resolution.
			postProcessor.addTracePackage(ttp1);
			}
		else if (readBy.equals("XPATH"))
			{
			String loopQuery = node.getParameter("LOOP_QUERY").getValue();
			loopQuery = contextProcessor.removeQuotes(node, loopQuery);

			tExtractXMLField.XMLPath xmlPath = tExtractXMLField.XMLPath.parseXpathLoopQuery(loopQuery);

			MIRFeature dataEntryPoint = ((MIRTransformationDataSet) trans.getInputTransformationDataSets().first()).getFeature(element);
			ttp1.addTraceFeatureFrom(dataEntryPoint);

			// MAPPING entries come in groups of four: target column, query, the prefix flag, and a
			// fourth entry not read here.
			List<INodeParameter> mappingElements = node.getParameter("MAPPING").getSubElementsByTagName("elementValue");
			for (int i=0; i<mappingElements.size(); i+=4)
				{
				INodeParameter mappingTargetSchemaColumn = mappingElements.get(i);
				INodeParameter mappingQueryAsElementPosition = mappingElements.get(i + 1); // query as "element positioning"
				String mappingQuery = mappingQueryAsElementPosition.getValue();
				mappingQuery = contextProcessor.removeQuotes(node, mappingQuery);

				INodeParameter mappingItemAsElementValue = mappingElements.get(i + 2); // flag prefixing the query with "^/"
				boolean mappingValue = mappingItemAsElementValue.asBool();
				// For example, query "name" with the flag set becomes "^/name" before it is
				// resolved against the loop query.
				if (mappingValue)
					mappingQuery = "^/" + mappingQuery;

				MIRFeature mirConnectionDataAttribute = null;

				if (mappingQuery.isEmpty())
					{
					// no query: map directly from the input column
					mirConnectionDataAttribute = inputDataSet.getFeature(mappingTargetSchemaColumn.getValue());
					}
				else
					{
					//mapping operation if there is some query
					tExtractXMLField.XMLPath mappingQueryPath = tExtractXMLField.XMLPath.parseXpathLoopQuery(mappingQuery);
					tExtractXMLField.XMLPath absQueryPath = mappingQueryPath.buildAbsolutePath(xmlPath);

					//find (if exists) or create the feature of connectionDataSet used in lineage
					String path = absQueryPath.encodePathToString();
					// As in the JSONPATH branch, one attribute is created per distinct resolved
					// path.
					mirConnectionDataAttribute = connectionDataSet.getFeature(path);

					if (mirConnectionDataAttribute == null)
						{  //add feature to connection dataset
						mirConnectionDataAttribute = new MIRConnectionDataAttribute();
						mirConnectionDataAttribute.setName(path);
						mirConnectionDataAttribute.setLineageOption(8192);

						// add type and dataAttribute to transformation
						mirConnectionDataAttribute.addType(TypeImporter.importType(MIRTalendImport.mirTypeConverter, mirDiModel, "id_String", 0L, 0L, null));

						connectionDataSet.addFeature(mirConnectionDataAttribute);
						}
					}

				Set<MIRFeature> outFeature = findOutputFeature(mappingTargetSchemaColumn.getValue(), trans );

				for(MIRFeature outFeat : outFeature)
					{
					MIRClassifierMap outClassifierMap = ((MIRClassifier)outFeat.getParent()).getDestinationOfClassifierMap();

					if(!outClassifierMap.containsSourceClassifier(connectionDataSet))
						outClassifierMap.addSourceClassifier(connectionDataSet);

					// map feature to transformation
					if (mirConnectionDataAttribute != null)
						{
						MIRFeatureMap fmap = new MIRFeatureMap();
						fmap.addDestinationFeature(outFeat);
						outClassifierMap.addFeatureMap(fmap);

						fmap.addSourceFeature(mirConnectionDataAttribute);
						}
					}
				}

			// trace to source
			postProcessor = JSONPostProcessor.getInstance();
			// Registered only after every mapping entry has been processed.
			postProcessor.addTracePackage(ttp1);
			}
		}

	private Set<MIRFeature> findOutputFeature(String outputWordName, MIRTransformation trans)
		{
		Set<MIRFeature> result = new HashSet<>();

		// The double cast through raw SortedSet gives a typed view of the output datasets. The
		// result is empty when no output has a feature of that name.
		SortedSet<MIRTransformationDataSet> targetSets = (SortedSet<MIRTransformationDataSet>) (SortedSet) trans.getOutputTransformationDataSets();
		for(MIRTransformationDataSet ds : targetSets)
			{
			MIRFeature feat = (MIRFeature) ds.getFeature(outputWordName);
			if (feat != null)
				result.add(feat);
			}

		return result;
		}

    private void internalConvertGeneric(MIRTransformation trans, INodeType node, MIRDiModel mirDiModel)
	{
		MIRGenericConnectedTransformation connectedTransformation = (MIRGenericConnectedTransformation) trans;

		LoaderLog.getInstance().LogComponent(node.getComponentName());


		// list of output datasets
		List<IMetadata> outputMetadataList = node.getOutputMetadataList();
		for (int i=0; i<outputMetadataList.size(); i++)
		{
			IMetadata output = outputMetadataList.get(i);
			// Output metadata named "REJECT" gets no dataset.
			if(!output.getName().equals("REJECT"))
			{
				MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet)convertToDataSet(mirDiModel, false, new MIRTransformationDataSet(), output, node);
				if (outputDataSet != null)
					connectedTransformation.addOutputTransformationDataSetUniqueName(outputDataSet);
			}
		}

		// input datasets
		List<IMetadata> inputMetadataList = node.getInputMetadataList();

		List<MIRTransformationDataSet> outInputDataSets = new ArrayList<>();
		for (int i=0; i<inputMetadataList.size(); i++)
		{
			IMetadata input = inputMetadataList.get(i);

			MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet)convertToDataSet(mirDiModel, false, new MIRTransformationDataSet(), input, node);

			if (inputDataSet != null)
				{
				connectedTransformation.addInputTransformationDataSetUniqueName(inputDataSet);
				outInputDataSets.add(inputDataSet);
				}
		}

		// add classifier maps
		if(connectedTransformation.getInputTransformationDataSetCount() > 0)
			{
			// one classifier map for each output dataset
			SortedSet<MIRTransformationDataSet> outputDatasets  = (SortedSet<MIRTransformationDataSet>) (SortedSet) connectedTransformation.getOutputTransformationDataSets();
			// This runs only when at least one input dataset exists; otherwise no classifier map
			// is created.
			for(MIRTransformationDataSet outputDataset : outputDatasets)
				{
				// create classifier map
				MIRClassifierMap classifierMap = new MIRClassifierMap();
				classifierMap.setName(connectedTransformation.getName());

				classifierMap.addDestinationClassifier(outputDataset);

				// all input datasets are participants
				SortedSet<MIRTransformationDataSet> inputDatasets  = (SortedSet<MIRTransformationDataSet>) (SortedSet) connectedTransformation.getInputTransformationDataSets();
				// Every input dataset is a source classifier of each output's map.
				for(MIRTransformationDataSet inputDataset : inputDatasets)
					classifierMap.addSourceClassifier(inputDataset);

				// create classifier mapping
				SortedSet<MIRFeature> outputFeatures  = (SortedSet<MIRFeature>) (SortedSet) outputDataset.getFeatures();
				for(MIRFeature outputFeature : outputFeatures)
					{
					MIRFeature inputFeature = null;
					// The first input dataset in iteration order that has a feature of the same
					// name supplies the source; output features without a match get no feature
					// map.
					for(MIRTransformationDataSet inputDataset : inputDatasets)
					 	{
						inputFeature = inputDataset.getFeature(outputFeature.getName());
						if(inputFeature != null)
							break;
						}

					if(inputFeature != null)
						{
						MIRFeatureMap fm_in = new MIRFeatureMap();
						fm_in.addDestinationFeature(outputFeature);
						fm_in.addSourceFeature(inputFeature);
						classifierMap.addFeatureMap(fm_in);
						}
					}

				connectedTransformation.addClassifierMap(classifierMap);
				}
			}
		}
}

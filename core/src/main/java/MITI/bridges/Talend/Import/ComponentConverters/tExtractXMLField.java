package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.Processor.JSONPostProcessor;
import MITI.bridges.Talend.Import.TypeImporter;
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
import java.util.Iterator;
import java.util.List;

/**
 * Converts a tExtractXMLField: the input columns pass to the outputs by name, and the output
 * columns its MAPPING reads from the XML column (XMLFIELD) come from a connection data set named
 * after that column, whose attributes are the paths read, made absolute against the loop query.
 */
public class tExtractXMLField extends AbstractComponentConverter
{
	/**
	 * An XPath kept as its node names: "/a/b[1]/@c" has the nodes a, b and @c. "." and ".." stay as
	 * nodes until the path is made absolute; a leading "^" (the value of a node rather than its text)
	 * is a node of its own.
	 */
	public static class XMLPath
	{
		public List<String> nodes = new ArrayList<String>();

		public static XMLPath parseXpathLoopQuery(String query)
		{
			XMLPath path = new XMLPath();
			if (query == null)
				return path;
			for (String node : query.trim().split("/"))
			{
				int index = node.indexOf('[');
				if (index >= 0)
					node = node.substring(0, index);
				node = node.replace("\"", "").trim();
				if (!node.isEmpty())
					path.nodes.add(node);
			}
			return path;
		}

		/**
		 * This path under the parent: the parent's nodes then this path's, "." dropped and ".."
		 * removing the node before it. Neither path is changed.
		 */
		public XMLPath buildAbsolutePath(XMLPath parent)
		{
			List<String> absolute = new ArrayList<String>();
			for (List<String> part : List.of(parent.nodes, nodes))
				for (String node : part)
				{
					if (node.equals("."))
						continue;
					if (node.equals(".."))
					{
						if (!absolute.isEmpty())
							absolute.remove(absolute.size() - 1);
						continue;
					}
					absolute.add(node);
				}
			XMLPath path = new XMLPath();
			path.nodes = absolute;
			return path;
		}

		/** The nodes joined by "/"; empty for no nodes. */
		public String encodePathToString()
		{
			return String.join("/", nodes);
		}

		public String getRootNodeName()
		{
			return nodes.isEmpty() ? "" : nodes.get(0);
		}

		public String getLastNodeName()
		{
			return nodes.isEmpty() ? "" : nodes.get(nodes.size() - 1);
		}
	}

	@Override
	protected MIRTransformation createMirTransformation(INodeType node)
	{
		return new MIRGenericConnectedTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
	{
		MIRGenericConnectedTransformation connected = (MIRGenericConnectedTransformation) transformation;
		MIRTransformationDataSet input = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), node.getInputMetadata(), node);
		if (input == null)
			return;
		connected.addInputTransformationDataSet(input);
		List<MIRTransformationDataSet> outputs = new ArrayList<MIRTransformationDataSet>();
		for (IMetadata metadata : node.getOutputMetadataList())
		{
			MIRTransformationDataSet output = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), metadata, node);
			connected.addOutputTransformationDataSetUniqueName(output);
			MIRClassifierMap classifierMap = new MIRClassifierMap();
			classifierMap.setName(connected.getName());
			classifierMap.addSourceClassifier(input);
			classifierMap.addDestinationClassifier(output);
			connected.addClassifierMap(classifierMap);
			outputs.add(output);
		}

		String field = node.getParameter("XMLFIELD").getValue();
		MIRConnectionDataSet document = new MIRConnectionDataSet();
		document.setName(field);
		connected.addConnectionDataSet(document);

		JSONPostProcessor.TraceToPackage trace = new JSONPostProcessor.TraceToPackage(node.getLabel(), connected);
		trace.addInheritedDataSet(document);
		trace.addTraceFeatureFrom(input.getFeature(field));

		XMLPath loopPath = XMLPath.parseXpathLoopQuery(contextProcessor.removeQuotes(node, node.getParameter("LOOP_QUERY").getValue()));
		// MAPPING rows: schema column, query, whether the node itself is read.
		List<INodeParameter> mapping = node.getParameter("MAPPING").getSubElementsByTagName("elementValue");
		for (int i = 0; i + 1 < mapping.size(); i += 3)
		{
			String column = mapping.get(i).getValue();
			String query = contextProcessor.removeQuotes(node, mapping.get(i + 1).getValue());
			if (i + 2 < mapping.size() && mapping.get(i + 2).asBool())
				query = "^/" + query;

			MIRFeature source;
			if (query.isEmpty())
				source = input.getFeature(column);
			else
			{
				String path = XMLPath.parseXpathLoopQuery(query).buildAbsolutePath(loopPath).encodePathToString();
				source = document.getFeature(path);
				if (source == null)
				{
					source = new MIRConnectionDataAttribute();
					source.setName(path);
					source.setLineageOption(8192);
					source.addType(TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, "id_String", 0L, 0L, null));
					document.addFeature(source);
				}
			}
			if (source == null)
				continue;
			for (MIRTransformationDataSet output : outputs)
			{
				MIRFeature destination = output.getFeature(column);
				if (destination == null)
					continue;
				MIRClassifierMap classifierMap = output.getDestinationOfClassifierMap();
				if (!classifierMap.containsSourceClassifier(document))
					classifierMap.addSourceClassifier(document);
				MIRFeatureMap featureMap = destination.getDestinationOfFeatureMap();
				if (featureMap == null)
				{
					featureMap = new MIRFeatureMap();
					featureMap.addDestinationFeature(destination);
					classifierMap.addFeatureMap(featureMap);
				}
				featureMap.addSourceFeature(source);
			}
		}
		// The output columns the mapping leaves out pass from the input columns of the same name.
		for (MIRTransformationDataSet output : outputs)
			for (Iterator<MIRFeature> i = output.getFeatureIterator(); i.hasNext();)
			{
				MIRFeature destination = i.next();
				MIRFeature source = input.getFeature(destination.getName());
				if (destination.getDestinationOfFeatureMap() == null && source != null)
				{
					MIRFeatureMap featureMap = new MIRFeatureMap();
					featureMap.addDestinationFeature(destination);
					featureMap.addSourceFeature(source);
					output.getDestinationOfClassifierMap().addFeatureMap(featureMap);
				}
			}
		JSONPostProcessor.getInstance().addTracePackage(trace);
	}
}

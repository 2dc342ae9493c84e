/*
 * Converts an MDM output node into a writer transformation. Its input data set comes from the
 * incoming schema, and its outputs are connection data sets built from the ROOT, GROUP and LOOP
 * XML mapping tables. internalConvert stores the model and the virtual-component flag in fields,
 * then builds the input data set and, when needed, the reject data set. It then gets the ""
 * package of the MDM store connection and calls proccesXMLTree once per table, which reads those
 * fields. Each kept mapping row becomes a connection feature, under a data set named after its
 * XPath root, and is linked to a source feature by a feature map.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MDMConnection;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class tMDMOutput extends AbstractComponentConverter
{
	private AbstractConnectionProperties _connectionProperties = null;

	/**
	 * Set from IS_VIRTUAL_COMPONENT only when that parameter exists; otherwise it keeps false or
	 * whatever an earlier conversion on this instance stored. proccesXMLTree uses it to choose
	 * between a synthesized XML field feature and a direct column lookup.
	 */
	private boolean isVirtualComponent = false;
	/**
	 * Kept so proccesXMLTree imports feature types into the same model that internalConvert
	 * received; internalConvert must set it first.
	 */
	MIRDiModel model = null;
	
	/**
	 * Creates a Database connection configuration object for this component
	 * 
	 * @param nodeType
	 * @return a new MDMConnection for this component
	 */
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter compConverter, INodeType nodeType)
	{
		return new MDMConnection(compConverter);
	}

	/**
	 * Creates and returns an MIRTransformation object.
	 * 
	 * @param nodeType
	 * @return an MIRTransformationobject.
	 */
	@Override
	protected MIRTransformation createMirTransformation(INodeType nodeType)
	{
		return new MIRWriterTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation mirTransformation, INodeType nodeType, MIRDiModel model)
	{		
		this.model = model;
		
		// create a Database connection properties object
		_connectionProperties = this.getConnectionProperties(this, nodeType);

		// get the isVirtualComponent flag from parameters
		if (nodeType.isParameterExists("IS_VIRTUAL_COMPONENT"))
		{
			isVirtualComponent = nodeType.getParameter("IS_VIRTUAL_COMPONENT").asBool();
		}

		MIRWriterTransformation mirWriterTransformation = (MIRWriterTransformation) mirTransformation;

		MIRTransformationDataSet mirInputTds = null;		
		
		// Get the input metadata, falling back to the flow output metadata
		IMetadata inputMetadata = nodeType.getInputMetadata();
		// With no input metadata, the node's own FLOW schema describes the incoming rows. If both
		// are absent, no input data set exists and proccesXMLTree adds no feature for any row.
		if(inputMetadata == null) {
			inputMetadata = nodeType.getOutputMetadataType("FLOW");
		}
		if (inputMetadata != null)
		{
			mirInputTds = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), inputMetadata, nodeType);
			if(mirInputTds != null){
				mirWriterTransformation.addInputTransformationDataSet(mirInputTds);
			}
		}
		else
		{
			MBI_TALEND.WARN_COULD_NOT_FIND_INPUT_METADATA.log(nodeType.getLabel() + " (" + nodeType.getId() + ")");
		}

		MIRStoreConnection storeConnection = _connectionProperties.getStoreConnection(model);
		// All connection data sets of this component go into the package named "", which is
		// created here on first use so later conversions on the same store connection reuse it.
		MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage("");
		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName("");
			storeConnection.addConnectionPackage(connectionPackage);
		}

		boolean useReject = true;
		// The reject data set is built only when a REJECT target exists and is enabled; its schema
		// is the node's REJECT output metadata, and it is registered as the error data set.
		INodeType rejectTargetNode = nodeType.getTargetNode("REJECT", -1);
		if (rejectTargetNode != null && rejectTargetNode.isEnabled())
		{
			IMetadata rejectOutputMetadata = nodeType.getOutputMetadataType("REJECT");
			MIRTransformationDataSet mirReject = (MIRTransformationDataSet) convertToDataSet(model, useReject,
					new MIRTransformationDataSet(), rejectOutputMetadata, nodeType);
			if (mirReject != null)
			{
				mirWriterTransformation.addErrorTransformationDataSet(mirReject);
			}
		}

		// Whichever table first names a given XPath root creates that root's data set and
		// classifier map. Later rows with the same root, from any of the three tables, reuse them.
		proccesXMLTree(nodeType, mirWriterTransformation, mirInputTds, connectionPackage, "ROOT");
		proccesXMLTree(nodeType, mirWriterTransformation, mirInputTds, connectionPackage, "GROUP");
		proccesXMLTree(nodeType, mirWriterTransformation, mirInputTds, connectionPackage, "LOOP");
	}

	/**
	 * Groups the element values of an XML tree into maps of five consecutive parameters,
	 * keyed by their elementRef attribute. A group is dropped when the last node of its path
	 * is the parent node of the next group's path.
	 */
	private static List<Map<String, INodeParameter>> filterComplexColumns(List<INodeParameter> elementValues)
	{
		// every column is described by five consecutive parameters
		List<Map<String, INodeParameter>> maps = new ArrayList<Map<String, INodeParameter>>();
		// Ten parameters give two maps, from indexes 0 to 4 and 5 to 9. Each map is keyed by
		// elementRef, such as PATH and COLUMN, and a repeated elementRef inside a group overwrites
		// the earlier entry.
		for (int i = 0; i < elementValues.size(); i += 5)
		{
			Map<String, INodeParameter> map = new HashMap<String, INodeParameter>();
			for (int k = 0; k < 5; k++)
			{
				INodeParameter parameter = elementValues.get(i + k);
				String xmlAttribute = parameter.getAttribute("elementRef");
				map.put(xmlAttribute, parameter);
			}
			maps.add(map);
		}

		// drop a column whose path is the parent of the next column's path
		for (int i = 0; i < maps.size() - 1; i++)
		{
			Map<String, INodeParameter> map = maps.get(i);
			Map<String, INodeParameter> nextMap = maps.get(i + 1);
			tExtractXMLField.XMLPath path = tExtractXMLField.XMLPath.parseXpathLoopQuery(map.get("PATH").getValue());
			tExtractXMLField.XMLPath nextPath = tExtractXMLField.XMLPath.parseXpathLoopQuery(nextMap.get("PATH").getValue());
			// Example: a group whose PATH ends in node Address, followed by a group with nodes
			// Customer, Address, City. The next path's second-last node equals Address, so the
			// first group is dropped as the container of the next.
			if (nextPath.nodes.size() >= 2
					&& path.getLastNodeName().equals(nextPath.nodes.get(nextPath.nodes.size() - 2)))
			{
				// The decrement cancels the loop increment, so the map that moved into index i is
				// compared with its new successor while the bound shrinks by one.
				maps.remove(map);
				i--;
			}
		}
		return maps;
	}

	private void proccesXMLTree(INodeType nodeType, MIRWriterTransformation mirWriterTransformation, 
			MIRTransformationDataSet mirInputTds, MIRConnectionPackage connectionPackage, String treeName)
	{
		INodeParameter parameter = nodeType.getParameter(treeName);
		List<Map<String, INodeParameter>> columns = filterComplexColumns(parameter.getSubElementsByTagName("elementValue"));
		
		for(int  i = 0; i < columns.size(); i++)
		{
			INodeParameter MDMColumn = columns.get(i).get("COLUMN");
			String mdmName = MDMColumn.getValue();
			if ((mdmName == null) || mdmName.isEmpty())
			{
				continue;
			}
			String xpath = columns.get(i).get("PATH").getValue();
			if (xpath.isEmpty())
			{
				continue;
			}
			tExtractXMLField.XMLPath		path = tExtractXMLField.XMLPath.parseXpathLoopQuery(xpath);
			// The first XPath node names the connection data set and the remaining nodes,
			// re-encoded, name the feature. For nodes Customer, Name the data set is Customer and
			// the feature is the encoding of Name alone.
			String	absolutePath = path.getRootNodeName();
			path.nodes.remove(0);
			String	relativePath = path.encodePathToString();
			
			MIRConnectionDataSet mirOutputTds	= mirWriterTransformation.getConnectionDataSet( absolutePath );
			MIRClassifierMap	classifierMap	= null;
			
			// A new data set gets its own classifier map fed by the input data set. An existing
			// one returns the classifier map it is the destination of, which may be null.
			if (mirOutputTds == null)
			{
				classifierMap = new MIRClassifierMap();
				mirWriterTransformation.addClassifierMap(classifierMap);
				if (mirInputTds != null)
				{
					classifierMap.addSourceClassifier(mirInputTds);
				}
				mirOutputTds = new MIRConnectionDataSet();
				
				mirOutputTds.setName(absolutePath);
				mirWriterTransformation.addConnectionDataSet(mirOutputTds);
				classifierMap.addDestinationClassifier(mirOutputTds);
				connectionPackage.addClassifier(mirOutputTds);
			}
			else
				classifierMap = mirOutputTds.getDestinationOfClassifierMap();
			
			// Without an input data set or a classifier map there is nothing to map from, so this
			// row adds no feature.
			if (mirInputTds == null || classifierMap == null)
			{
				continue;
			}
			// get the mapped field.
			MIRFeature mirAttributeOnlineOutput 		= null;
			MIRFeature sourceFeature					= null;

			String mdmMappedColumn = MDMColumn.getValue();
			if (!isVirtualComponent)
			{
				String xmlField = nodeType.getParameter("XMLFIELD").getValue();
				mirInputTds.getFeature(mdmMappedColumn);

				// If XMLFIELD is xml, the root is Customer and the encoded rest is Name, the
				// source feature is named xml.Customer.Name. It is created once as a string type
				// and reused by later rows with the same path.
				String field = xmlField + "." + absolutePath + "." + relativePath;
				sourceFeature = mirInputTds.getFeature(field);
				if (sourceFeature == null)
				{
					sourceFeature = new MIRTransformationDataAttribute();
					sourceFeature.setName(field);
					mirInputTds.addFeature(sourceFeature);
					// importing the type for this feature
					sourceFeature.addType(TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, "id_String", 0L, 0L, null));
				}

			}
			else
			{
				// A virtual component maps straight from the input column named in COLUMN; when
				// that column is absent, no feature or map is added.
				sourceFeature = mirInputTds.getFeature(mdmMappedColumn);
			}

			if (sourceFeature != null)
			{
				mirAttributeOnlineOutput = mirOutputTds.getFeature(relativePath);
				if (mirAttributeOnlineOutput == null)
				{
					mirAttributeOnlineOutput = new MIRConnectionDataAttribute();
					mirAttributeOnlineOutput.setName(relativePath);
					mirAttributeOnlineOutput.addType( sourceFeature.getType() );
					
					mirOutputTds.addFeatureUniqueName(mirAttributeOnlineOutput);
				}

				// mapping
				if (sourceFeature.getSourceOfFeatureMapCount() == 0 || sourceFeature.getSourceOfFeatureMap(relativePath) == null)
				{
					// create a feature map
					MIRFeatureMap fm = new MIRFeatureMap();
					// add it to the classifier map
					classifierMap.addFeatureMap(fm);
					// add the transformation data set feature - source feature - to it
					fm.addSourceFeature(sourceFeature);
					// add the connection data set feature - destination feature - to it
					fm.addDestinationFeature(mirAttributeOnlineOutput);
				}
			}
		}
	}

 
}

/*
 * Converts an MDM input node into a reader transformation. The FLOW output metadata becomes the
 * output data set. The resolved CONCEPT names a source connection data set in the package named ""
 * of the MDM store connection. Each MAPPING row's element path is made absolute against the
 * LOOP_QUERY path and stripped of its first node, then encoded as the name of a connection
 * attribute. A feature map runs from that attribute to the schema column of the same name.
 * processComplexFields then takes the path-to-attribute map built here and rewires maps from a
 * top-level attribute to its deeper sub-path attributes.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MDMConnection;
import MITI.bridges.Talend.Import.ComponentConverters.tExtractXMLField.XMLPath;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class tMDMInput extends AbstractComponentConverter 
{
	/**
	 * Reassigned at the start of every internalConvert and read only within that call.
	 */
	private AbstractConnectionProperties _connectionProperties = null;
	
	public tMDMInput() {
	}
	
	/**
	 * Factory for the connection properties; the node argument is not used here.
	 */
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter p_componentConverter, INodeType node)
	{
		return new MDMConnection(p_componentConverter);
	}
	
	@Override
	protected MIRTransformation createMirTransformation(INodeType p_node) {
		return new MIRReaderTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation p_mirTransformation, INodeType p_node, MIRDiModel p_dmiModel)
	{
		this._connectionProperties = this.getConnectionProperties(this, p_node);
		
		MIRReaderTransformation transformation = (MIRReaderTransformation) p_mirTransformation;

		IMetadata metadata = p_node.getOutputMetadataType(getConnectorName());
		
		// When tds is null, the classifier map gets no destination and no feature maps are built,
		// but the connection data set is still created.
		MIRTransformationDataSet tds = (MIRTransformationDataSet) convertToDataSet(p_dmiModel,true, new MIRTransformationDataSet(), metadata, p_node);
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		if (tds != null) 
		{
			transformation.addOutputTransformationDataSet(tds);
			classifierMap.addDestinationClassifier(tds);
		}

		transformation.addClassifierMap(classifierMap);
		
		MIRStoreConnection storeConnection = this._connectionProperties.getStoreConnection(p_dmiModel);
		
		// The package named "" is created when missing, so later conversions on the same store
		// connection share it.
		MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage("");
		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName("");
			storeConnection.addConnectionPackage(connectionPackage);
		}
		
		String concept = this.contextProcessor.parseContextEntries(p_node,p_node.getParameter("CONCEPT").getValue());
		
		// An existing data set with the concept's name on the transformation is reused; only a new
		// one is linked as source and added to the package.
		MIRConnectionDataSet dataSet = transformation.getConnectionDataSet(concept);
		if (dataSet == null)
		{
			dataSet = new MIRConnectionDataSet();
			dataSet.setName(concept);
			transformation.addConnectionDataSet(dataSet);
			classifierMap.addSourceClassifier(dataSet);
			connectionPackage.addClassifier(dataSet);
		}
		
		String loopQuery = this.contextProcessor.parseContextEntries(p_node, p_node.getParameter("LOOP_QUERY").getValue());
		tExtractXMLField.XMLPath loopPath = tExtractXMLField.XMLPath.parseXpathLoopQuery(loopQuery);
		
		Map<tExtractXMLField.XMLPath, MIRFeature> mapFeatures = new HashMap<tExtractXMLField.XMLPath, MIRFeature>();
		
		java.util.List<INodeParameter> mappingValues = p_node.getParameter("MAPPING").getSubElementsByTagName("elementValue");
		
		// each mapping row spans three element values: schema column, element path, ...
		for (int i=0;i<mappingValues.size();i+=3)
		{
			INodeParameter mDMSchemaColumn = mappingValues.get(i);
			String columnName = mDMSchemaColumn.getValue();
			
			if (columnName == null || columnName.isEmpty())
				continue;
			
			INodeParameter elementPath = mappingValues.get(i+1);
			String query = this.contextProcessor.parseContextEntries(p_node, elementPath.getValue());
			
			if (query.isEmpty())
				continue;
			
			tExtractXMLField.XMLPath xmlPath = tExtractXMLField.XMLPath.parseXpathLoopQuery(query);
			// Element paths are relative to the loop path, so they are resolved against it before
			// encoding.
			xmlPath = xmlPath.buildAbsolutePath(loopPath);
			
			// The first node is dropped, so the encoded attribute name starts below it.
			xmlPath.nodes.remove(0);
			
			String audtDataSetFeatureName = xmlPath.encodePathToString();
		
			if (tds != null)
			{				
				MIRFeature tdsFeature = tds.getFeature(mDMSchemaColumn.getValue());  
				if (tdsFeature != null)
				{
					
					// A path that encodes to an empty string produces no attribute and no map.
					if (!audtDataSetFeatureName.isEmpty())
					{
						MIRFeature connectionDataSetFeature = dataSet.getFeature(audtDataSetFeatureName);
						// Rows whose paths encode to the same name share one attribute, added
						// under a unique name.
						if (connectionDataSetFeature == null)
						{
							connectionDataSetFeature = new MIRConnectionDataAttribute();
							connectionDataSetFeature.setName(audtDataSetFeatureName);
							connectionDataSetFeature.addType(tdsFeature.getType());
							dataSet.addFeatureUniqueName(connectionDataSetFeature);
						}
						
						// Later rows with an equal path replace the earlier entry in the map.
						mapFeatures.put(xmlPath, connectionDataSetFeature);
						
						// A new map is built unless the column is already fed by a source feature
						// with this attribute name, which prevents duplicate maps for repeated
						// rows.
						if (tdsFeature.getDestinationOfFeatureMap() == null || tdsFeature.getDestinationOfFeatureMap().getSourceFeature(audtDataSetFeatureName) == null)
						{
							MIRFeatureMap ff = new MIRFeatureMap();
							classifierMap.addFeatureMap(ff);
							ff.addSourceFeature(connectionDataSetFeature);
							ff.addDestinationFeature(tdsFeature);
						}
					}				
				}
				
			}
		}
		
		processComplexFields(mapFeatures);
	}
	
	// replaces a top-level feature that has sub-paths by its sub-path features in the feature maps
	private void processComplexFields(Map<XMLPath, MIRFeature> mapFeatures) 
	{
		// Groups the mapped paths by their first node, for example "address" holding [address],
		// [address, city] and [address, zip].
		Map<String,List<XMLPath>> tree = new HashMap<String,List<XMLPath>>();
		
		for (Map.Entry<XMLPath, MIRFeature> feature : mapFeatures.entrySet())
		{
			XMLPath fpath = feature.getKey();
			
			String key = fpath.nodes.get(0);
			
			List<XMLPath> list = tree.get(key);

			if (list == null)
			{
				list = new ArrayList<XMLPath>();
				tree.put(key, list);
			}
			
			list.add(fpath);
		}
		
		
		for (Entry<String, List<XMLPath>> pair : tree.entrySet())
		{
			
			XMLPath parent = null;
			
			List<XMLPath> items = pair.getValue();
			
			// A parent exists only in a group with more than one path and a path of exactly one
			// node; in the example [address] becomes the parent.
			if (items.size() > 1)
			{			
				for (XMLPath item : items)
				{
					if (item.nodes.size() == 1)
					{
						parent = item;
						break;
					}
				}
			}
			
			if (parent == null)
				continue;
			
			MIRFeature parentFeature = mapFeatures.get(parent);
			// Removing the parent from both collections leaves only its sub-paths for the rewiring
			// below.
			items.remove(parent);
			mapFeatures.remove(parent);
			
			
			// The iteration runs over a copy, so removing the parent from each map does not alter
			// the collection being traversed.
			Set<MIRFeatureMap> sourceFeatureMaps = new HashSet<MIRFeatureMap>();
			sourceFeatureMaps.addAll(parentFeature.getSourceOfFeatureMaps());
			
			for (MIRFeatureMap featureMap : sourceFeatureMaps)
			{
				featureMap.removeSourceFeature(parentFeature);
				
				for (XMLPath item : items)
				{
					MIRFeature subItem = mapFeatures.get(item);
					// Each map the parent fed now takes every sub-path attribute instead; in the
					// example, address→column becomes city and zip→column.
					featureMap.addSourceFeature(subItem);
				}		
			}
			// The parent attribute is deleted only after all of its maps have been rewired.
			parentFeature.delete();
		}
	}

	private String getConnectorName()
	{
		// The connector whose output metadata becomes the output data set.
		return "FLOW";
	}

}

/*
 * Converts an XML file input component. The connection is HDFS when the parent job sits in a
 * MapReduce job folder and a plain file otherwise. createConnectionDataSets builds one FILE data
 * set holding a string attribute for each distinct absolute path in the MAPPING table, resolved
 * against LOOP_QUERY. Each row whose output column exists gets its own feature map. Rows with a
 * blank column name or blank path contribute nothing.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnection;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.List;

public class tFileInputXML extends GenericFileReader
{
	
	/**
	 * collect delimitedFileDescriptor
	 * @param node
	 * @return
	 */
	protected MIRDelimitedFileDescriptor collectDelimitedFileDescriptor(INodeType node)
	{
		MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();
    	return descriptor;
	}
	
	@Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
    	return collectDelimitedFileDescriptor(node);
    }
	
	/**
	 * Collect Connection properties
	 * @param converter
	 * @param node
	 * @return
	 */
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node)
	{
		// The choice depends on the folder type of the converter's parent job item, not on any
		// node parameter.
		if (converter.parentJobItem.getFolder().getFolderType() == DirectoryProcessor.TalendFolderType.MapReduceJob) {
			return new HDFSConnection(converter);
		} return new FileConnection(converter);
   	}
	
	@Override
	protected MIRConnectionDataSet createConnectionDataSets(MIRReaderTransformation transformation)
	{
		INodeType node = this._node;
		MIRTransformationDataSet transformationDataSet = transformation.getOutputTransformationDataSet();
		
		MIRClassifierMap classifierMap = transformationDataSet.getDestinationOfClassifierMap();
		
		String loopQuery = node.getParameter("LOOP_QUERY").getValue();
		loopQuery = contextProcessor.removeQuotes(node,loopQuery);
		// The loop path is parsed once, before the rows, and serves as the base for every row's
		// absolute path.
		tExtractXMLField.XMLPath loopPath = tExtractXMLField.XMLPath.parseXpathLoopQuery(loopQuery);
		
		MIRConnectionDataSet connectionDataSet = new MIRConnectionDataSet();
		connectionDataSet.setNativeType("FILE");
		transformation.addConnectionDataSet(connectionDataSet);
		classifierMap.addSourceClassifier(connectionDataSet);

		
		List<INodeParameter> pairs = node.getParameter("MAPPING").getSubElementsByTagName("elementValue");
		short position = 1;
		// MAPPING rows are three elementValue entries long; only the first two, column name and
		// path, are read.
		for (int i = 0; i < pairs.size(); i+=3) {
			String columnName = pairs.get(i).getValue();
			// A row with a blank column name is skipped before any attribute is created, so it
			// uses no position.
			if (columnName == null || columnName.isEmpty())
			{
				continue;
			}
			MIRFeature destinationFeature = transformationDataSet.getFeature(columnName);
			
			INodeParameter xpath = pairs.get(i + 1);
			String targetQuery = contextProcessor.removeQuotes(node,xpath.getValue());//remove quotes around paths
			// Quotes are stripped first, so a path consisting only of quotes also counts as empty
			// and is skipped.
			if (targetQuery.isEmpty())
			{
				continue;
			}
			tExtractXMLField.XMLPath elementPath = tExtractXMLField.XMLPath.parseXpathLoopQuery(targetQuery).buildAbsolutePath(loopPath);

			// Attributes are keyed by encoded absolute path, and a position is assigned only when
			// an attribute is created, so positions number the distinct paths in first-seen order.
			MIRFeature sourceFeature = connectionDataSet.getFeature(elementPath.encodePathToString());
			//todo: does it still make sense to have a special MIRFeature type??
			if (null == sourceFeature)
			{
				sourceFeature = new MIRConnectionDataAttribute();
				sourceFeature.setName(elementPath.encodePathToString());
				sourceFeature.setLineageOption(8192);
			
				//todo: assuming string for now
				sourceFeature.addType(TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, "id_String", 0, 0, null));
				connectionDataSet.addFeature(sourceFeature);
				sourceFeature.setPosition(position++);
			}
			
			// A new feature map is made for every row, even when the column already has one. A row
			// whose column is not found still leaves its attribute in the data set, unmapped.
			if (null != destinationFeature)
			{
				MIRFeatureMap featureMap = new MIRFeatureMap();
				classifierMap.addFeatureMap(featureMap);
				featureMap.addDestinationFeature(destinationFeature);
				featureMap.addSourceFeature(sourceFeature);
			}
		}
		
		return connectionDataSet;
	}
}

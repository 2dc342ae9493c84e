/*
 * Converts a Hive create-table component into a connected transformation. A Hive store connection
 * is registered as a destination, and a data set named after TABLE is built from the FLOW metadata
 * and set as the classifier map destination. For an external TEXTFILE table, the same node is also
 * converted by an HDFS file reader reading FILE_LOCATION. That reader's first output feeds a new
 * input data set, which is linked to the table data set.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnectionEx;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tHiveConnection;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

public class tHiveCreateTable extends AbstractComponentConverter 
{
	@Override
	protected MIRTransformation createMirTransformation(INodeType source)
	{
		return new MIRGenericConnectedTransformation();
	}
	
	@Override
	protected void internalConvert(MIRTransformation targetObject, INodeType source, MIRDiModel diModel)
	{
		MIRGenericConnectedTransformation compCast = (MIRGenericConnectedTransformation) targetObject;
		
		IMetadata metaData = source.getOutputMetadataType("FLOW");
		
		String name = source.getParameter("TABLE").getValue();
		
    	// The connection is added to the model's destination connections, and the transformation
    	// refers to it by name.
    	MIRStoreConnection connection = new tHiveConnection(this).getStoreConnection(diModel);
    	diModel.addDestinationStoreConnection(connection);
    	compCast.setConnectionName(connection.getName());
    	
    	// The cast result is used without a null check, so the FLOW metadata must produce a data
    	// set.
    	MIRConnectionDataSet dataSet = (MIRConnectionDataSet) convertToDataSet(diModel, true, new MIRConnectionDataSet(), metaData, source);
    	dataSet.setName(name);
    	compCast.addConnectionDataSet(dataSet);
    	
    	MIRClassifierMap classifierMap = new MIRClassifierMap();
    	compCast.addClassifierMap(classifierMap);
    	classifierMap.addDestinationClassifier(dataSet);
		classifierMap.setOperation(name);
		
		// The table's classifier map uses the table name as its operation rather than a
		// user-defined query.
		compCast.setUserDefinedQuery(false);
		
		//Check if we have external table create operation to HDFS
		if (source.isParameterExists("STORAGE_FORMAT") && source.getParameter("STORAGE_FORMAT").getValue().equals("TEXTFILE"))
			if (source.getParameter("CREATE_EXTERNAL").asBool() == true)
			{
				// Reuses the generic file reader with an empty delimited descriptor and a path
				// that ends with FILE_LOCATION.
				GenericFileReader reader = new GenericFileReader()
				{
					@Override
					protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType nodeType)
					{
						return new MIRDelimitedFileDescriptor();
					}
					
					//add file info from file location
					protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter,INodeType _node){
				    	return new HDFSConnectionEx(this){
				    		public String getPathInfo(){
				    			String super_connectionString = super.getPathInfo();
				    	        return super_connectionString
				    	        		+ " + \"/\"" 
				    	        		+ " + " + _node.getParameter("FILE_LOCATION").getValue();
				    		}

				    	};
					}
				};
				
				// Converts the same node a second time, which yields a separate reader
				// transformation; its native type is then changed so it appears as an HDFS input.
				MIRTransformation targetReader = reader.Convert(parentJobItem, new JobComponent(source), diModel, contextProcessor, getProjectStructure());
				
				targetReader.setNativeType("tHDFSInput");
				
				// The second data set comes from the same FLOW metadata; it is linked to the table
				// data set below, so data runs from the reader's output into this set and then
				// into the table.
				MIRTransformationDataSet readDataSet = (MIRTransformationDataSet) convertToDataSet(diModel, true, new MIRTransformationDataSet(), metaData, source);
				compCast.addInputTransformationDataSet(readDataSet);
				
				//link tables together
				MIRClassifierMap map = TalendHelper.connectDataset(readDataSet, dataSet, null);
				compCast.addClassifierMap(map);
				
				//Link both readers together
				MIRClassifier outputData = (MIRClassifier) targetReader.getOutputTransformationDataSets().first();
				// This map crosses two transformations, so it is added to the model rather than to
				// either transformation.
				MIRClassifierMap map_join = TalendHelper.connectDataset(outputData, readDataSet, null);
				diModel.addClassifierMap(map_join);
			}
	}
}

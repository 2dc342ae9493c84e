/*
 * Converts an XML file output component into a file writer. Its flat file descriptor is a
 * delimited descriptor that gets a decimal separator only when ADVANCED_SEPARATOR is true. Its
 * connection is an HDFS connection when the parent job item lives in a MapReduce job folder, and a
 * file connection otherwise.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnection;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileOutputXML extends GenericFileWriter
{	
	/**
	 * Collects job information to DelimitedFileDescriptor
	 * @param nodeType a Talend job node
	 * @return Collected information object
	 */
	protected MIRDelimitedFileDescriptor collectDelimitedFileDescriptor(INodeType nodeType)
	{
		MIRDelimitedFileDescriptor result = new MIRDelimitedFileDescriptor();
		// Unlike the positional writer, this reads the parameter without an existence check, so
		// the node must carry ADVANCED_SEPARATOR.
		INodeParameter advancedSeparator = nodeType.getParameter("ADVANCED_SEPARATOR");
		
		if (advancedSeparator.asBool())
			result.setDecimalSeparator(nodeType.getParameter("DECIMAL_SEPARATOR").getValue());
		
		return result;
	}
    
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter,INodeType _node){
    	AbstractConnectionProperties ifc;
    	// The choice depends only on the folder type of the converter's parent job item, not on
    	// any node parameter.
    	if(converter.parentJobItem.getFolder().getFolderType()==DirectoryProcessor.TalendFolderType.MapReduceJob)
    		ifc =  new HDFSConnection(converter);
    	else{
    		ifc =  new FileConnection(converter);
    	}
    	return ifc;
    }
    
    @Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType nodeType)
    {
    	// The flat file descriptor is the delimited descriptor built above.
    	return collectDelimitedFileDescriptor(nodeType);
    }
}

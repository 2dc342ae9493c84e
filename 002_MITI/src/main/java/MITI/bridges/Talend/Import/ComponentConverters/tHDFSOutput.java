/*
 * Converts an HDFS output component into a file writer. It uses a delimited descriptor and an HDFS
 * connection whose path expression ends with the node's FILENAME. Unlike the HDFS input, it sets
 * no header skip.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnectionEx;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tHDFSOutput extends GenericFileWriter 
{
	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType nodeType)
	{
		MIRDelimitedFileDescriptor result = new MIRDelimitedFileDescriptor();
		
		// FIELDSEPARATOR is read without an existence check, so the node must define it.
		result.setDelimiter(nodeType.getParameter("FIELDSEPARATOR").getValue());
		
		if ((nodeType.isParameterExists("ADVANCED_SEPARATOR") && nodeType.getParameter("ADVANCED_SEPARATOR").asBool() == true))
			result.setDecimalSeparator(nodeType.getParameter("DECIMAL_SEPARATOR").getValue());
		
		return result;
	}
	
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter,INodeType _node){
    	// Appends " + "/" + FILENAME" to the base path text, forming one concatenation expression.
    	return new HDFSConnectionEx(this){
    		public String getPathInfo(){
    			String super_connectionString = super.getPathInfo();
    	        return super_connectionString
    	        		+ " + \"/\"" 
    	        		+ " + " + _node.getParameter("FILENAME").getValue();
    		}

    	};
	}
}

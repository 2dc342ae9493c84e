/*
 * Converts an HDFS input component into a file reader. It uses a delimited descriptor built from
 * the separator and header parameters, and an HDFS connection whose path is extended with the
 * node's file name.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnectionEx;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tHDFSInput extends GenericFileReader
{
	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType nodeType)
	{
		MIRDelimitedFileDescriptor result = new MIRDelimitedFileDescriptor();
		
		result.setDelimiter(nodeType.getParameter("FIELDSEPARATOR").getValue());
		
		// The decimal separator is set only when ADVANCED_SEPARATOR exists and is true.
		if ((nodeType.isParameterExists("ADVANCED_SEPARATOR") && nodeType.getParameter("ADVANCED_SEPARATOR").asBool() == true))
			result.setDecimalSeparator(nodeType.getParameter("DECIMAL_SEPARATOR").getValue());
		
		// HEADER gives the number of rows to skip. If it is absent, the mere presence of
		// INCLUDEHEADER skips one row, whatever its value.
		if (nodeType.isParameterExists("HEADER"))
			result.setFirstRowsToSkip(nodeType.getParameter("HEADER").asInteger());
		else
			if (nodeType.isParameterExists("INCLUDEHEADER"))
				result.setFirstRowsToSkip(1);
		
		return result;
	}
	
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter,INodeType _node){
    	// The path is built as expression text: if the base path is P and FILENAME is F, the
    	// result is P + "/" + F.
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

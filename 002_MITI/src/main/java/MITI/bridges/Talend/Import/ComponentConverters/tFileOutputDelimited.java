/*
 * Converts a delimited file output component into a writer. The connection reads the file from a
 * parameter chosen at construction, FILENAME by default. The descriptor takes its delimiter,
 * decimal separator and escape character only from parameters that exist and are enabled, so
 * missing ones leave defaults.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public final class tFileOutputDelimited extends GenericFileWriter {
    /**
     * Names the node parameter passed to FileConnection; the one-argument constructor lets a
     * caller choose a parameter other than FILENAME.
     */
    String fileProperty = null;
	
	public tFileOutputDelimited() {
		this("FILENAME");
	} 

	public tFileOutputDelimited(String fileProperty) {
		this.fileProperty = fileProperty;
		
	}

	private MIRDelimitedFileDescriptor collectDemilitedFileDescriptor(INodeType node) {
    	MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();
        if (node.isParameterExists("FIELDSEPARATOR")) {
            descriptor.setDelimiter(node.getParameter("FIELDSEPARATOR").getValue());
        }

        // All three conditions are needed: the flag exists, it is true, and DECIMAL_SEPARATOR
        // exists.
        if (node.isParameterExists("ADVANCED_SEPARATOR") && node.getParameter("ADVANCED_SEPARATOR").asBool() && node.isParameterExists("DECIMAL_SEPARATOR")) {
            descriptor.setDecimalSeparator(node.getParameter("DECIMAL_SEPARATOR").getValue());
        }

        // An escape character is recorded only in CSV mode, and only when ESCAPE_CHAR is present.
        if (node.isParameterExists("CSV_OPTION") && node.getParameter("CSV_OPTION").asBool() && node.isParameterExists("ESCAPE_CHAR")) {
            descriptor.setEscapeCharacter(node.getParameter("ESCAPE_CHAR").getValue());
        }

        return descriptor;
    }
    

	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
		if (node.getProcess().getJobType() == ProcessTypeWrapper.JobType.Big_Data_Batch){
	    	if (node.getParameter("DEFINE_STORAGE_CONFIGURATION").asBool()){
	    		// TODO: get clusterConnnectionProperties
	    	}
		}
		
		// Whatever the job type, the result is a file connection built on fileProperty.
		return new FileConnection(converter, fileProperty);
	}

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
		return collectDemilitedFileDescriptor(node);
	}
}

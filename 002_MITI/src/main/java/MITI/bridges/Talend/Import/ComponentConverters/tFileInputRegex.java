/*
 * Converts a regex file input component into a reader with a plain file connection. The delimited
 * descriptor records only the header rows to skip.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileInputRegex extends GenericFileReader {
	
    protected MIRDelimitedFileDescriptor collectDelimitedFileDescriptor(INodeType node) {
        MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();
        // An empty HEADER value is not parsed and falls through to the INCLUDEHEADER check, which
        // skips exactly one row when that parameter exists.
        if (node.isParameterExists("HEADER") && !node.getParameter("HEADER").getValue().isEmpty()) {
            descriptor.setFirstRowsToSkip(node.getParameter("HEADER").asInteger());
        } else if (node.isParameterExists("INCLUDEHEADER")) {
            descriptor.setFirstRowsToSkip(1);
        }

        return descriptor;
    }

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        return new FileConnection(converter);
    }

    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return this.collectDelimitedFileDescriptor(node);
    }
}

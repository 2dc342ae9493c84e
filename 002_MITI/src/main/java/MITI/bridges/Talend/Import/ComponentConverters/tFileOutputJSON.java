/*
 * Supplies a JSON file writer with a plain file connection. Its flat-file descriptor comes from
 * collectDelimitedFileDescriptor, which returns a new delimited descriptor with no settings read
 * from the node.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileOutputJSON extends GenericFileWriter {

    protected MIRDelimitedFileDescriptor collectDelimitedFileDescriptor(INodeType node) {
        return new MIRDelimitedFileDescriptor();
    }

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        return new FileConnection(converter);
    }

    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return this.collectDelimitedFileDescriptor(node);
    }
}

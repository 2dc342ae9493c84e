/*
 * Supplies a raw file reader with a plain file connection and an empty delimited descriptor,
 * relying on GenericFileReader for the rest of the conversion.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileInputRaw extends GenericFileReader {
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        return new FileConnection(converter);
    }

    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return new MIRDelimitedFileDescriptor();
    }
}

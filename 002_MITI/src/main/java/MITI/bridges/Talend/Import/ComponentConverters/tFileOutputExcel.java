/*
 * Supplies an Excel file writer with a plain file connection and an empty delimited descriptor,
 * leaving the rest of the conversion to GenericFileWriter.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public final class tFileOutputExcel extends GenericFileWriter {

    protected FileConnection getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        return new FileConnection(converter);
    }

    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return new MIRDelimitedFileDescriptor();
    }
}

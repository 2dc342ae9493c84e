/*
 * Gives a Parquet file reader a plain file connection and an empty delimited descriptor, leaving
 * all other conversion steps to GenericFileReader.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileInputParquet extends GenericFileReader {
    @Override
    protected FileConnection getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        return new FileConnection(converter);
    }

    @Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return new MIRDelimitedFileDescriptor();
    }
}

/*
 * Converts a raw file output component into a file writer that uses a plain file connection and an
 * empty delimited descriptor, with no node parameters read into it.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileOutputRaw extends GenericFileWriter
{
	protected FileConnection getConnectionProperties(AbstractComponentConverter converter, INodeType _node)
	{
		return new FileConnection(converter);
	}
	
	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType nodeType)
	{
		return new MIRDelimitedFileDescriptor();
	}
}

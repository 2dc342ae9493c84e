/*
 * Reads an Excel file as a reader on a file connection built with FileConnection's one-argument
 * constructor. Its descriptor records only how many header rows are skipped.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

/**
 * Excel file reader: a plain file connection, and the header rows it skips.
 */
public class tFileInputExcel extends GenericFileReader
{
	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node)
	{
		return new FileConnection(converter);
	}

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node)
	{
		MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();
		// HEADER is read as a number only when present and not blank, so "" or "  " leaves the
		// skip count unset, while "2" skips two rows.
		if (node.isParameterExists("HEADER") && !node.getParameter("HEADER").getValue().trim().isEmpty())
			descriptor.setFirstRowsToSkip(node.getParameter("HEADER").asInteger());
		return descriptor;
	}
}

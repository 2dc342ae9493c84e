/*
 * Gives the generic file reader an S3 connection and a delimited file descriptor. The connection's
 * path expression has the BUCKET and KEY parameter values appended. The descriptor takes its
 * delimiter from FIELDSEPARATOR and the number of rows to skip from HEADER.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AmazonS3Connection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

/**
 * Reader of a delimited file of an Amazon S3 bucket: the path is the bucket and key of the
 * component after the S3 end point.
 */
public class tS3Input extends GenericFileReader
{
	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, final INodeType node)
	{
		return new AmazonS3Connection(converter)
		{
			@Override
			public String getPathInfo()
			{
				// Builds the text of an expression, not a resolved path: if the end point gives X,
				// BUCKET gives B and KEY gives K, the result is X + "/" + B + "/" + K, with each
				// value inserted as it stands.
				return super.getPathInfo() + " + \"/\" + " + node.getParameter("BUCKET").getValue() + " + \"/\" + " + node.getParameter("KEY").getValue();
			}
		};
	}

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node)
	{
		MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();
		if (node.isParameterExists("FIELDSEPARATOR"))
			descriptor.setDelimiter(node.getParameter("FIELDSEPARATOR").getValue());
		// A missing or blank HEADER leaves the rows to skip unset, so asInteger is only called on
		// non-blank text.
		if (node.isParameterExists("HEADER") && !node.getParameter("HEADER").getValue().trim().isEmpty())
			descriptor.setFirstRowsToSkip(node.getParameter("HEADER").asInteger());
		return descriptor;
	}
}

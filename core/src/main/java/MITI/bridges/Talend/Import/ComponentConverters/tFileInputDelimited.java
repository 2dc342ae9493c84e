/*
 * Reads a delimited file. The file connection is built on the node parameter named at
 * construction, FILENAME by default. The descriptor copies the field separator, decimal separator,
 * escape character and header row count from the node when they are set.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

/**
 * Delimited file reader. The node parameter that holds the file name is chosen when the converter
 * is built.
 */
public class tFileInputDelimited extends GenericFileReader
{
	/**
	 * Name of the node parameter holding the file path, handed to FileConnection on each
	 * conversion.
	 */
	private final String fileProperty;

	public tFileInputDelimited()
	{
		this("FILENAME");
	}

	public tFileInputDelimited(String fileProperty)
	{
		this.fileProperty = fileProperty;
	}

	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node)
	{
		return new FileConnection(converter, fileProperty);
	}

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node)
	{
		MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();
		if (node.isParameterExists("FIELDSEPARATOR"))
			descriptor.setDelimiter(node.getParameter("FIELDSEPARATOR").getValue());
		// The decimal separator is taken only when ADVANCED_SEPARATOR is true and
		// DECIMAL_SEPARATOR exists. Likewise, the escape character below needs CSV_OPTION true and
		// ESCAPE_CHAR present.
		if (node.isParameterExists("ADVANCED_SEPARATOR") && node.getParameter("ADVANCED_SEPARATOR").asBool() && node.isParameterExists("DECIMAL_SEPARATOR"))
			descriptor.setDecimalSeparator(node.getParameter("DECIMAL_SEPARATOR").getValue());
		if (node.isParameterExists("CSV_OPTION") && node.getParameter("CSV_OPTION").asBool() && node.isParameterExists("ESCAPE_CHAR"))
			descriptor.setEscapeCharacter(node.getParameter("ESCAPE_CHAR").getValue());
		// A blank HEADER leaves the skip count unset instead of being parsed; HEADER "1" skips one
		// row.
		if (node.isParameterExists("HEADER") && !node.getParameter("HEADER").getValue().trim().isEmpty())
			descriptor.setFirstRowsToSkip(node.getParameter("HEADER").asInteger());
		return descriptor;
	}
}

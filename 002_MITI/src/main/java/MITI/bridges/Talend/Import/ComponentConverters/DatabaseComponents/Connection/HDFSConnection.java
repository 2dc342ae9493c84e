/*
 * Treats an HDFS component as a file connection with the HDFS native type, whose path loses one
 * trailing slash or backslash.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class HDFSConnection extends FileConnection
{	
	public HDFSConnection(AbstractComponentConverter loader)
	{
		super(loader);
	}
	
	@Override
	public String getNativeType()
	{
		return "HDFS";
	}

	@Override
	public String getSystemType()
	{
		return "FILE"; //$NON-NLS-1$
	}

	@Override
	public byte getStoreType()
	{
		return 2;
	}
	
	@Override
	public String getPathInfo()
	{
		String filename = "";
		String propertyName = "FILENAME";
		// Picks FILENAME when the resolved connection node has it and FOLDER otherwise, then reads
		// the chosen parameter from the component node.
		if (_connectionNode.isParameterExists("FILENAME"))
			propertyName = "FILENAME";
		else
			propertyName = "FOLDER";
		
		filename = _node.getParameter(propertyName).getValue();
		// Removes only one character, so /data/in/ becomes /data/in.
		if (filename.endsWith("/") || filename.endsWith("\\"))
			filename = filename.substring(0, filename.length() - 1);
		return filename;
	}
}

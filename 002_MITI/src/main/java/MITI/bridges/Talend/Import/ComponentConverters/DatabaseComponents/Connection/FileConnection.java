/*
 * Describes a file source or target: the path comes from a configurable parameter, falling back to
 * FOLDER, and that same parameter also serves as the schema property. Its name mask is
 * CUSTOM_CALL, its store type is 2 and its system type is FILE, a prefix that getConnectionName
 * leaves out of names.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class FileConnection extends AbstractConnectionProperties implements IPathInfo
{
	/**
	 * Name of the component parameter that holds the path; a constructor argument can replace it.
	 */
	protected String filePropertyName = "FILENAME";

	public FileConnection(AbstractComponentConverter converter, String filePropertyName)
	{
		super(converter);
		this.filePropertyName = filePropertyName;
	}

	public FileConnection(AbstractComponentConverter converter) {
		this(converter, "FILENAME");
	}

	public String getPathInfo()
	{
		String filename = "";
		// Returns an empty string when neither the path parameter nor FOLDER exists on the
		// component node.
		if (_node.isParameterExists(filePropertyName))
			filename = _node.getParameter(filePropertyName).getValue();
		else if (_node.isParameterExists("FOLDER"))
			filename = _node.getParameter("FOLDER").getValue();
		return filename;
	}

	public String getNativeType()
	{
		return "LocalFileSystem";
	}

	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap map = new PropertyMap();
		map.Schema = new Property(filePropertyName);

		return map;
	}

	@Override
	protected int getConnectionNameMask()
	{
		return CUSTOM_CALL;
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
}

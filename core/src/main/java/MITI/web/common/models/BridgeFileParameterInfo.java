package MITI.web.common.models;

/**
 * A bridge parameter that names a file or directory, and whether the bridge reads it, writes it
 * or both.
 */
public class BridgeFileParameterInfo extends BridgeParameterInfo
{
	public BridgeFileParameterInfo()
	{
	}

	/**
	 * A file parameter.
	 */
	public BridgeFileParameterInfo(String paramId, String name, String value, boolean isForWriting, boolean isForReading)
	{
		this(paramId, name, value, isForWriting, isForReading, _FILE);
	}

	/**
	 * type is _FILE or _DIRECTORY.
	 */
	public BridgeFileParameterInfo(String paramId, String name, String value, boolean isForWriting, boolean isForReading, String type)
	{
		super(paramId, name, value, type);
		this.isForReading = isForReading;
		this.isForWriting = isForWriting;
	}

	/**
	 * The handle of the file on the bridge server, for its transfer: the file as the parameter
	 * names it there.
	 */
	public String getRemoteFileHandle()
	{
		return getValue();
	}
}

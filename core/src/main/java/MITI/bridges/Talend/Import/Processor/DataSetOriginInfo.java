package MITI.bridges.Talend.Import.Processor;

/**
 * Where a data set of a transformation comes from: the component that owns it (ownerId), and the
 * schema it is built from: the component owning the schema, its connector and its name. A data set
 * keeps this as its comment, so the connections of a job can find the data set they carry.
 */
public class DataSetOriginInfo
{
	private static final String SEPARATOR = "|";

	private final String ownerId;
	private final String metadataOwnerId;
	private final String metadataConnector;
	private final String metadataName;

	public DataSetOriginInfo(String ownerId, String metadataOwnerId, String metadataConnector, String metadataName)
	{
		this.ownerId = ownerId == null ? "" : ownerId;
		this.metadataOwnerId = metadataOwnerId == null ? "" : metadataOwnerId;
		this.metadataConnector = metadataConnector == null ? "" : metadataConnector;
		this.metadataName = metadataName == null ? "" : metadataName;
	}

	/** Reads the text toString writes; any other text gives empty values. */
	public static DataSetOriginInfo fromString(String text)
	{
		String[] parts = text == null ? new String[0] : text.split("\\" + SEPARATOR, -1);
		if (parts.length != 4)
			return new DataSetOriginInfo("", "", "", "");
		return new DataSetOriginInfo(parts[0], parts[1], parts[2], parts[3]);
	}

	public String getOwnerId()
	{
		return ownerId;
	}

	public String getMetadataOwnerId()
	{
		return metadataOwnerId;
	}

	public String getMetadataConnector()
	{
		return metadataConnector;
	}

	public String getMetadataName()
	{
		return metadataName;
	}

	@Override
	public String toString()
	{
		return ownerId + SEPARATOR + metadataOwnerId + SEPARATOR + metadataConnector + SEPARATOR + metadataName;
	}
}

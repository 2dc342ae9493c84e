package MITI.sdk;

/**
 * A connection from a client content to the store content it reads or writes.
 */
public class MIRConnection extends MIRExternalContentComponent
{
	public MIRConnection()
	{
	}

	public boolean addClientContent(MIRFolderContent value)
	{
		return addLink("ClientContent", value);
	}

	public boolean addSupplierStoreContent(MIRStoreContent value)
	{
		return addLink("SupplierStoreContent", value);
	}

	public MIRContent getClientContent()
	{
		return (MIRContent) getLink("ClientContent");
	}

	public short getMatchingRule()
	{
		return getShort("MatchingRule");
	}

	public String getRules()
	{
		return getString("Rules");
	}

	public MIRStoreContent getSupplierStoreContent()
	{
		return (MIRStoreContent) getLink("SupplierStoreContent");
	}

	public byte getUsage()
	{
		return getByte("Usage");
	}

	public boolean setMatchingRule(short value)
	{
		return set("MatchingRule", value);
	}

	public boolean setUsage(byte value)
	{
		return set("Usage", value);
	}

	/**
	 * A new connection with the attribute values of another; its links are not copied.
	 */
	public MIRConnection(MIRConnection other)
	{
		copyValues(other);
	}
}

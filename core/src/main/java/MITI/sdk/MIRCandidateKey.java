package MITI.sdk;

/**
 * A candidate key: the primary key or a unique key.
 */
public class MIRCandidateKey extends MIRKey
{
	public MIRCandidateKey()
	{
	}

	public boolean addPrimaryOfClass(MIRClass value)
	{
		return addLink("PrimaryOfClass", value);
	}

	public MIRClass getPrimaryOfClass()
	{
		return (MIRClass) getLink("PrimaryOfClass");
	}

	public boolean getUniqueKey()
	{
		return getBoolean("UniqueKey");
	}

	public boolean setUniqueKey(boolean value)
	{
		return set("UniqueKey", value);
	}
}

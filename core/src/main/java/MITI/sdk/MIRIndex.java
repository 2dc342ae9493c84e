/*
 * An index with Clustered, Generate and Unique flags, its members and a key. Members come back as
 * a list ordered by position rather than as a sorted set.
 */
package MITI.sdk;

import java.util.List;

/**
 * An index of a class.
 */
public class MIRIndex extends MIRModelObject
{
	public MIRIndex()
	{
	}

	public boolean getClustered()
	{
		return getBoolean("Clustered");
	}

	public boolean getGenerate()
	{
		return getBoolean("Generate");
	}

	public List<MIRIndexMember> getIndexMemberByPosition()
	{
		return getLinksByPosition("IndexMember");
	}

	public int getIndexMemberCount()
	{
		return getLinkCount("IndexMember");
	}

	public MIRKey getKey()
	{
		return (MIRKey) getLink("Key");
	}

	public boolean getUnique()
	{
		return getBoolean("Unique");
	}

	public boolean removeKey()
	{
		// Fetches the current key first, because removeLink takes the linked object.
		return removeLink("Key", getLink("Key"));
	}

	public boolean setClustered(boolean value)
	{
		return set("Clustered", value);
	}

	public boolean setGenerate(boolean value)
	{
		return set("Generate", value);
	}

	public boolean setUnique(boolean value)
	{
		return set("Unique", value);
	}
}

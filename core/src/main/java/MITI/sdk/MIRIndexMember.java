/*
 * One member of an index: it links to an attribute and to its index and holds a byte SortOrder.
 */
package MITI.sdk;

/**
 * A column of an index.
 */
public class MIRIndexMember extends MIRModelObject
{
	public MIRIndexMember()
	{
	}

	public boolean addAttribute(MIRAttribute value)
	{
		return addLink("Attribute", value);
	}

	public boolean addIndex(MIRIndex value)
	{
		return addLink("Index", value);
	}

	public MIRAttribute getAttribute()
	{
		return (MIRAttribute) getLink("Attribute");
	}

	public byte getSortOrder()
	{
		return getByte("SortOrder");
	}

	public boolean setSortOrder(byte value)
	{
		return set("SortOrder", value);
	}
}

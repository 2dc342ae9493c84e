/*
 * Joins two sides of a query, each side linking either a query table or another join, so joins can
 * nest into a tree. The join type is kept as a byte attribute.
 */
package MITI.sdk;

/**
 * A join of a query.
 */
public class MIRQueryJoin extends MIRFeature
{
	public MIRQueryJoin()
	{
	}

	public boolean addLeftQueryJoin(MIRQueryJoin value)
	{
		return addLink("LeftQueryJoin", value);
	}

	public boolean addLeftQueryTable(MIRQueryTable value)
	{
		return addLink("LeftQueryTable", value);
	}

	public boolean addRightQueryJoin(MIRQueryJoin value)
	{
		return addLink("RightQueryJoin", value);
	}

	public boolean addRightQueryTable(MIRQueryTable value)
	{
		return addLink("RightQueryTable", value);
	}

	/**
	 * Returns the stored byte, or the attribute's default when none was set.
	 */
	public byte getJoinType()
	{
		return getByte("JoinType");
	}

	public MIRQueryJoin getLeftQueryJoin()
	{
		return (MIRQueryJoin) getLink("LeftQueryJoin");
	}

	public MIRQueryTable getLeftQueryTable()
	{
		return (MIRQueryTable) getLink("LeftQueryTable");
	}

	public MIRQueryJoin getRightQueryJoin()
	{
		return (MIRQueryJoin) getLink("RightQueryJoin");
	}

	public MIRQueryTable getRightQueryTable()
	{
		return (MIRQueryTable) getLink("RightQueryTable");
	}

	/**
	 * Only the table sides have remove methods. Each one passes the currently linked table, so it
	 * returns false when none is set.
	 */
	public boolean removeLeftQueryTable()
	{
		return removeLink("LeftQueryTable", getLink("LeftQueryTable"));
	}

	public boolean removeRightQueryTable()
	{
		return removeLink("RightQueryTable", getLink("RightQueryTable"));
	}

	public boolean setJoinType(byte value)
	{
		return set("JoinType", value);
	}
}

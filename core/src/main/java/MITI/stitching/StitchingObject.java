package MITI.stitching;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An object a stitching matches: its identifier and name, and the flags that tell how it takes
 * part in lineage. A subclass that keeps its own identifier, name and flags overrides their
 * getters.
 */
public abstract class StitchingObject<T extends StitchingObject<T>>
{
	/** Flag of an object that stands for all the columns of its table ("*"). */
	public static final int FLAG_STAR = 1;
	/** Flag of an object referred to by name only. */
	public static final int FLAG_BY_NAME = 2;
	/** Flag of an object whose owner could not be told for sure. */
	public static final int FLAG_AMBIGUOUS = 4;
	/** Flags of the objects of a query condition (join, filter, group, order). */
	public static final int FLAGS_CONDITION = 8 | 16 | 32 | 64;
	/** Flag of a temporary object. */
	public static final int FLAG_TEMPORARY = 128;
	/** Flag of a partitioned object (a folder of files read as one table). */
	public static final int FLAG_PARTITIONED = 256;

	private ObjectIdentifier objectId;
	private String name;

	protected StitchingObject()
	{
	}

	protected StitchingObject(ObjectIdentifier objectId, String name)
	{
		this.objectId = objectId;
		this.name = name;
	}

	public ObjectIdentifier getObjectId()
	{
		return objectId;
	}

	public String getName()
	{
		return name;
	}

	/** The lineage flags of the object; none by default. */
	public int getFlags()
	{
		return 0;
	}

	public boolean isSchema()
	{
		return false;
	}

	public boolean isStar()
	{
		return (getFlags() & FLAG_STAR) != 0;
	}

	public boolean isByName()
	{
		return (getFlags() & FLAG_BY_NAME) != 0;
	}

	public boolean isAmbiguous()
	{
		return (getFlags() & FLAG_AMBIGUOUS) != 0;
	}

	public boolean isCondition()
	{
		return (getFlags() & FLAGS_CONDITION) != 0;
	}

	public boolean isTemporary()
	{
		return (getFlags() & FLAG_TEMPORARY) != 0;
	}

	public boolean isPartitioned()
	{
		return (getFlags() & FLAG_PARTITIONED) != 0;
	}
}

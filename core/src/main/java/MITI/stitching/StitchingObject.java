package MITI.stitching;

import java.util.Collection;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An object a stitching matches: its identifier and name, and the flags that tell how it takes
 * part in lineage. The flags are the lineage options the bridges give classifiers and features
 * (MIRClassifier/MIRFeature LineageOptions: 1 for a column whose table could not be told among
 * several candidates, 256 for "*", 8192 for a field known by its name only, 2048 for a table a
 * query makes, 512 for a column of a partitioned file set) with the condition bits of the query
 * objects. A subclass that keeps its own identifier, name and flags overrides their getters.
 */
public abstract class StitchingObject<T extends StitchingObject<T>>
{
	/** Flag of an object whose owner could not be told for sure. */
	public static final int FLAG_AMBIGUOUS = 1;
	/** Flags of the objects of a query condition (join, union, filter, group). */
	public static final int FLAGS_CONDITION = 8 | 16 | 32 | 64;
	/** Flag of an object that stands for all the columns of its table ("*"). */
	public static final int FLAG_STAR = 256;
	/** Flag of a partitioned object (a set of files read as one table). */
	public static final int FLAG_PARTITIONED = 512;
	/** Flag of a temporary object (a table a query makes). */
	public static final int FLAG_TEMPORARY = 2048;
	/** Flag of an object referred to by name only (its type and length are not known). */
	public static final int FLAG_BY_NAME = 8192;

	private ObjectIdentifier objectId;
	private String name;
	private Collection<T> children;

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

	/**
	 * The children the object was given when it was made (see setChildren); null when the
	 * stitcher must list them.
	 */
	public Collection<T> getChildren()
	{
		return children;
	}

	/** Gives the object its children, which the stitcher then takes instead of listing them. */
	public void setChildren(Collection<T> children)
	{
		this.children = children;
	}

	/** The path of the object, for messages; its name unless the object knows its path. */
	public String getPath()
	{
		return getName();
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

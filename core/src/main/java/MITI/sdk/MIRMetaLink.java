package MITI.sdk;

/**
 * The description of one end of an association between two element types: its id (the
 * association type), name, owner and destination classes, type and reverse end.
 * <p>
 * Type 3 owns its destination and type 2 is its reverse, leading to the owner; type 0 is a
 * reference, kept in that direction, and type 1 its reverse.
 */
public class MIRMetaLink
{
	private final short id;
	private final String name;
	private final short destinationId;
	private final byte type;
	private final boolean many;
	private final short reverseId;
	private final MIRMetaClass owner;
	private MIRMetaClass destination;
	private MIRMetaLink reverse;
	private int index;

	MIRMetaLink(short id, String name, short destinationId, byte type, boolean many, short reverseId, MIRMetaClass owner)
	{
		this.id = id;
		this.name = name;
		this.destinationId = destinationId;
		this.type = type;
		this.many = many;
		this.reverseId = reverseId;
		this.owner = owner;
	}

	void resolve()
	{
		destination = MIRMetaModel.CLASSES[destinationId];
		reverse = MIRMetaModel.LINKS.get(reverseId);
		if (destination == null || reverse == null || reverse.reverseId != id)
			throw new IllegalStateException(toString());
	}

	void setIndex(int index)
	{
		this.index = index;
	}

	int getIndex()
	{
		return index;
	}

	public static MIRMetaLink getByAssociationType(short associationType)
	{
		return MIRMetaModel.LINKS.get(associationType);
	}

	public short getID()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public byte getType()
	{
		return type;
	}

	public MIRMetaClass getOwner()
	{
		return owner;
	}

	public MIRMetaClass getDestinationMetaClass()
	{
		return destination;
	}

	public MIRMetaLink getReverse()
	{
		return reverse;
	}

	boolean isMany()
	{
		return many;
	}

	/**
	 * True when the link leads to one object at most.
	 */
	public boolean isUnary()
	{
		return !many;
	}

	/**
	 * The objects the source object leads to through this end.
	 */
	public java.util.List<MIRObject> get(MIRObject source)
	{
		if (!source.getMetaClass().isSubClassOf(owner.getID()))
			return java.util.Collections.emptyList();
		return source.linked(this);
	}

	/**
	 * Links the destination object to the source object through this end, and the source to the
	 * destination through the reverse end. See MIRObject.addLink for when it refuses.
	 */
	public boolean add(MIRObject source, MIRObject destination)
	{
		return source.addLink(this, destination);
	}

	@Override
	public String toString()
	{
		return owner.getName() + "." + name;
	}
}

package MITI.sdk.profiles;

/**
 * A property of a profile entity: one attribute of the model objects the entity stands for.
 */
public class MIRProfileProperty
{
	private final int id;
	private final String name;
	private final short attributeType;

	public MIRProfileProperty(int id, String name, short attributeType)
	{
		this.id = id;
		this.name = name;
		this.attributeType = attributeType;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * The attribute type of the metamodel the property reads.
	 */
	public short getAttributeType()
	{
		return attributeType;
	}
}

package MITI.sdk;

/**
 * The attribute types of the metamodel by number.
 */
public final class MIRAttributeType
{
	private MIRAttributeType()
	{
	}

	/**
	 * The display name of the attribute type, after that of the element type that has it (e.g.
	 * "Element Description"); "" when there is no such attribute.
	 */
	public static String toString(short attributeType)
	{
		MIRMetaAttribute a = MIRMetaAttribute.getByAttributeType(attributeType);
		return a == null ? "" : MIRElementType.toString(a.getOwner().getID()) + " " + MIRElementType.display(a.getName());
	}

	/**
	 * The attribute type of a name or display name, with or without that of the element type that
	 * has it, without regard to case or spaces; -1 when
	 * there is none. A name several element types give their own attribute gives the lowest
	 * number.
	 */
	public static short parseString(String text)
	{
		if (text == null)
			return -1;
		String t = text.replace(" ", "");
		short result = -1;
		for (MIRMetaAttribute a : MIRMetaModel.ATTRIBUTES.values())
			if ((a.getName().equalsIgnoreCase(t) || (a.getOwner().getName() + a.getName()).equalsIgnoreCase(t)) && (result < 0 || a.getID() < result))
				result = a.getID();
		return result;
	}
}

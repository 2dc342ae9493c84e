package MITI.sdk;

/**
 * The element types of the metamodel by number: a type's name (as in "DesignPackage"), its
 * display name (as in "Design Package"), and the number of a name.
 */
public final class MIRElementType
{
	private MIRElementType()
	{
	}

	/**
	 * The name of the element type, "" when there is no such type.
	 */
	public static String getName(short elementType)
	{
		MIRMetaClass c = MIRMetaClass.getByElementType(elementType);
		return c == null ? "" : c.getName();
	}

	public static String toCppString(short elementType)
	{
		return getName(elementType);
	}

	/**
	 * The display name of the element type: its name with a space before each word, so
	 * "SQLViewEntity" reads "SQL View Entity"; "" when there is no such type.
	 */
	public static String toString(short elementType)
	{
		return display(getName(elementType));
	}

	/**
	 * The element type of a name, -1 when there is none.
	 */
	public static short getByName(String name)
	{
		MIRMetaClass c = name == null ? null : MIRMetaClass.getByName(name);
		return c == null ? -1 : c.getID();
	}

	/**
	 * The element type of a name or display name, without regard to case or spaces; -1 when there
	 * is none.
	 */
	public static short parseString(String text)
	{
		if (text == null)
			return -1;
		String t = text.replace(" ", "");
		for (MIRMetaClass c : MIRMetaModel.CLASSES)
			if (c != null && c.getName().equalsIgnoreCase(t))
				return c.getID();
		return -1;
	}

	static String display(String name)
	{
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			if (i > 0 && Character.isUpperCase(c) && (Character.isLowerCase(name.charAt(i - 1)) || (i + 1 < name.length() && Character.isLowerCase(name.charAt(i + 1)))))
				b.append(' ');
			b.append(c);
		}
		return b.toString();
	}
}

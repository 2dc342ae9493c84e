package MITI.sdk;

import java.util.TreeMap;

/**
 * One enumeration of the metamodel: numbers with their names (the form files and code use) and
 * their display names.
 */
final class MIREnumeration
{
	private final String name;
	private final TreeMap<Short, String[]> values = new TreeMap<Short, String[]>();

	MIREnumeration(String name)
	{
		this.name = name;
	}

	static MIREnumeration get(String name)
	{
		return MIRMetaModel.ENUMERATIONS.get(name);
	}

	String getName()
	{
		return name;
	}

	void add(short number, String name, String display)
	{
		values.put(number, new String[] {name, display});
	}

	boolean contains(short number)
	{
		return values.containsKey(number);
	}

	/**
	 * The name of a number, or "" when the enumeration has no such number.
	 */
	String getName(short number)
	{
		String[] v = values.get(number);
		return v == null ? "" : v[0];
	}

	String toString(short number)
	{
		String[] v = values.get(number);
		return v == null ? "" : v[1];
	}

	/**
	 * The number of a name or display name, compared without case; -1 when none matches. A text
	 * holding a number is read as that number when the enumeration has it.
	 */
	short parseString(String text)
	{
		if (text == null)
			return -1;
		String t = text.trim();
		for (java.util.Map.Entry<Short, String[]> e : values.entrySet())
			if (e.getValue()[0].equalsIgnoreCase(t) || e.getValue()[1].equalsIgnoreCase(t))
				return e.getKey();
		try
		{
			short n = Short.parseShort(t);
			if (values.containsKey(n))
				return n;
		}
		catch (NumberFormatException e)
		{
		}
		return -1;
	}

	String[] getDisplayNames()
	{
		String[] result = new String[values.size()];
		int i = 0;
		for (String[] v : values.values())
			result[i++] = v[1];
		return result;
	}
}

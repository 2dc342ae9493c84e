package MITI.sdk;

import java.util.Iterator;

/**
 * The element type a set of property types applies to.
 */
public class MIRPropertyElementTypeScope extends MIRElement
{
	public MIRPropertyElementTypeScope()
	{
	}

	public <T> Iterator<T> getPropertyTypeIterator()
	{
		return getLinkIterator("PropertyType");
	}

	public short getScope()
	{
		return getShort("Scope");
	}

	public boolean setScope(short value)
	{
		return set("Scope", value);
	}
}

/*
 * Gives a business rule its Type and Value attributes and reaches the model objects and type
 * values linked to it.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * A business rule.
 */
public class MIRBusinessRule extends MIRModelObject
{
	public MIRBusinessRule()
	{
	}

	public int getModelObjectCount()
	{
		return getLinkCount("ModelObject");
	}

	public SortedSet<MIRModelObject> getModelObjects()
	{
		return getLinks("ModelObject");
	}

	public byte getType()
	{
		// Reads back the byte setType stores.
		return getByte("Type");
	}

	public <T> Iterator<T> getTypeValueIterator()
	{
		return getLinkIterator("TypeValue");
	}

	public boolean setType(byte value)
	{
		return set("Type", value);
	}

	public boolean setValue(String value)
	{
		return set("Value", value);
	}
}

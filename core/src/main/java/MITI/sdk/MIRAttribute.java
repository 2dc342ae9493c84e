package MITI.sdk;

import java.util.Iterator;

/**
 * An attribute of a class: a column.
 */
public class MIRAttribute extends MIRStructuralFeature
{
	public MIRAttribute()
	{
	}

	public <T> Iterator<T> getKeyIterator()
	{
		return getLinkIterator("Key");
	}
}

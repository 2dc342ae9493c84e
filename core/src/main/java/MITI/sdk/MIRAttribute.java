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

	public Iterator getKeyIterator()
	{
		return getLinkIterator("Key");
	}
}

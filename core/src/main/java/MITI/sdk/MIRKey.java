/*
 * Abstract key of a class, with links to the class, its attributes and an index. containsAttribute
 * tests one attribute, while getAttributeCount and getAttributes cover all of them. Each method
 * forwards its role name to inherited link methods.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A key of a class.
 */
public abstract class MIRKey extends MIRModelObject
{
	protected MIRKey()
	{
	}

	public boolean addAssociatedClass(MIRClass value)
	{
		return addLink("AssociatedClass", value);
	}

	public boolean addAttribute(MIRAttribute value)
	{
		return addLink("Attribute", value);
	}

	public boolean addIndex(MIRIndex value)
	{
		return addLink("Index", value);
	}

	public boolean containsAttribute(MIRAttribute value)
	{
		return containsLink("Attribute", value);
	}

	public MIRClass getAssociatedClass()
	{
		return (MIRClass) getLink("AssociatedClass");
	}

	public int getAttributeCount()
	{
		return getLinkCount("Attribute");
	}

	public SortedSet<MIRAttribute> getAttributes()
	{
		return getLinks("Attribute");
	}
}

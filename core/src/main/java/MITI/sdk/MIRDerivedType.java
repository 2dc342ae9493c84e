/*
 * A type derived from another concrete type, with array element type, type values, pattern and
 * user-defined flag as links or attributes. setFrom copies shared attribute values from any type.
 */
package MITI.sdk;

import java.util.Iterator;

/**
 * A type derived from another.
 */
public class MIRDerivedType extends MIRConcreteType
{
	public MIRDerivedType()
	{
	}

	public boolean addArrayOfType(MIRType value)
	{
		return addLink("ArrayOfType", value);
	}

	public boolean addDerivedFromConcreteType(MIRConcreteType value)
	{
		return addLink("DerivedFromConcreteType", value);
	}

	public boolean addTypeValue(MIRTypeValue value)
	{
		return addLink("TypeValue", value);
	}

	public MIRType getArrayOfType()
	{
		return (MIRType) getLink("ArrayOfType");
	}

	public MIRConcreteType getDerivedFromConcreteType()
	{
		return (MIRConcreteType) getLink("DerivedFromConcreteType");
	}

	public int getTypeValueCount()
	{
		return getLinkCount("TypeValue");
	}

	public <T> Iterator<T> getTypeValueIterator()
	{
		return getLinkIterator("TypeValue");
	}

	public boolean getUserDefined()
	{
		return getBoolean("UserDefined");
	}

	public boolean setPattern(String value)
	{
		return set("Pattern", value);
	}

	public boolean setUserDefined(boolean value)
	{
		return set("UserDefined", value);
	}

	/**
	 * Takes the values of the attributes the type shares with this one: name, data type, length,
	 * scale and the others of a type.
	 */
	public boolean setFrom(MIRType type)
	{
		// A null type copies nothing and gives false.
		if (type == null)
			return false;
		// An attribute is copied when its owner is a superclass of element type 3, this type's
		// metaclass is a subclass of that owner, and its ID is not 172.
		for (MIRMetaAttribute attribute : type.getMetaClass().getAttributes())
			if (attribute.getOwner().isSuperClassOf((short) 3) && getMetaClass().isSubClassOf(attribute.getOwner().getID()) && attribute.getID() != 172)
				setValue(attribute, type.getValue(attribute));
		// True even when no attribute was copied.
		return true;
	}
}

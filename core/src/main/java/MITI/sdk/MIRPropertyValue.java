/*
 * Ties a string value to the element it belongs to and to the property type that defines it.
 */
package MITI.sdk;

/**
 * The value of a property of an element.
 */
public class MIRPropertyValue extends MIRElement
{
	public MIRPropertyValue()
	{
	}

	public boolean addPropertyType(MIRPropertyType value)
	{
		return addLink("PropertyType", value);
	}

	public MIRElement getElement()
	{
		return (MIRElement) getLink("Element");
	}

	public MIRPropertyType getPropertyType()
	{
		return (MIRPropertyType) getLink("PropertyType");
	}

	public String getValue()
	{
		return getString("Value");
	}

	/**
	 * Returns false when no property type is linked; otherwise both ends of the link are cleared.
	 */
	public boolean removePropertyType()
	{
		return removeLink("PropertyType", getLink("PropertyType"));
	}

	public boolean setValue(String value)
	{
		return set("Value", value);
	}
}

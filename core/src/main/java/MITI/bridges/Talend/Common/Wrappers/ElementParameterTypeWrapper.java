package MITI.bridges.Talend.Common.Wrappers;

import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * An element of a Talend item file taken as a parameter: an elementParameter (its value is the
 * value attribute), an elementValue of a table parameter, or any other element of a component
 * (nodeData, metadata ...). A parameter a component lacks wraps no element: its value is empty.
 */
public class ElementParameterTypeWrapper implements INodeParameter
{
	protected final Element element;

	public ElementParameterTypeWrapper(Element element)
	{
		this.element = element;
	}

	public Element getElement()
	{
		return element;
	}

	public String getName()
	{
		return getAttribute("name");
	}

	@Override
	public String getValue()
	{
		return getAttribute("value");
	}

	/** The attribute, empty when the element lacks it. */
	@Override
	public String getAttribute(String name)
	{
		return element == null ? "" : element.getAttribute(name);
	}

	@Override
	public boolean asBool()
	{
		return Boolean.parseBoolean(getValue().trim());
	}

	/** The value as a number; 0 (with a warning) when it is none. */
	@Override
	public int asInteger()
	{
		String value = getValue().trim();
		try
		{
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			MBI_TALEND.WARN_NODETYPE_PARAMETER_TYPE_MISMATCH.log(getName(), value);
			return 0;
		}
	}

	@Override
	public boolean isInteger()
	{
		return getValue().trim().matches("[-+]?\\d+");
	}

	/** The first child element with the tag name, null when there is none. */
	@Override
	public INodeParameter getSubElement(String name)
	{
		Element child = XmlUtil.getFirstElement(element, name);
		return child == null ? null : new ElementParameterTypeWrapper(child);
	}

	/** The child elements with the tag name, in document order. */
	@Override
	public List<INodeParameter> getSubElementsByTagName(String name)
	{
		List<INodeParameter> result = new ArrayList<INodeParameter>();
		for (Element child : XmlUtil.getChildElements(element, name))
			result.add(new ElementParameterTypeWrapper(child));
		return result;
	}
}

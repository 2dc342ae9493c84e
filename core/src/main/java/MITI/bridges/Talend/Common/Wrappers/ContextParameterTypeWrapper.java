package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/**
 * A contextParameter element of a context: a context variable, its Talend type and its value as
 * written.
 */
public class ContextParameterTypeWrapper
{
	private final Element element;

	public ContextParameterTypeWrapper(Element element)
	{
		this.element = element;
	}

	public String getName()
	{
		return element.getAttribute("name");
	}

	public String getType()
	{
		return element.getAttribute("type");
	}

	public String getRawValue()
	{
		return element.getAttribute("value");
	}
}

package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/**
 * An input table of a tMap: the main flow or a lookup, named after its incoming connection.
 */
public class InputTableWrapper extends VarTableImplWrapper
{
	public InputTableWrapper(Element element)
	{
		super(element);
	}

	public boolean isInnerJoin()
	{
		return Boolean.parseBoolean(element.getAttribute("innerJoin"));
	}
}

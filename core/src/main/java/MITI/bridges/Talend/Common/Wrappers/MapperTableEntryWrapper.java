package MITI.bridges.Talend.Common.Wrappers;

import org.w3c.dom.Element;

/**
 * A column of a table of a tMap (a mapperTableEntries element): its name, Talend type and the
 * expression it is computed from.
 */
public class MapperTableEntryWrapper
{
	private final Element element;

	public MapperTableEntryWrapper(Element element)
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

	public String getExpression()
	{
		return element.getAttribute("expression");
	}
}

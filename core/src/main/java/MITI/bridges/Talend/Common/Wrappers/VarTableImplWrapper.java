package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A table of a tMap (its variables table, and the base of its input and output tables): its name
 * and its columns.
 */
public class VarTableImplWrapper
{
	protected final Element element;

	public VarTableImplWrapper(Element element)
	{
		this.element = element;
	}

	public String getName()
	{
		return element.getAttribute("name");
	}

	public List<MapperTableEntryWrapper> getColumn()
	{
		List<MapperTableEntryWrapper> result = new ArrayList<MapperTableEntryWrapper>();
		for (Element entry : XmlUtil.getChildElements(element, "mapperTableEntries"))
			result.add(new MapperTableEntryWrapper(entry));
		return result;
	}

	/** The filter expression of the table when it is active, else null. */
	public String getExpressionFilter()
	{
		if (!Boolean.parseBoolean(element.getAttribute("activateExpressionFilter")))
			return null;
		return element.getAttribute("expressionFilter");
	}
}

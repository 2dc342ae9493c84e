package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A context element of a job: a named set of values of the context variables.
 */
public class ContextTypeWrapper
{
	private final Element element;

	public ContextTypeWrapper(Element element)
	{
		this.element = element;
	}

	public String getName()
	{
		return element.getAttribute("name");
	}

	public List<ContextParameterTypeWrapper> getContextParameter()
	{
		List<ContextParameterTypeWrapper> result = new ArrayList<ContextParameterTypeWrapper>();
		for (Element parameter : XmlUtil.getChildElements(element, "contextParameter"))
			result.add(new ContextParameterTypeWrapper(parameter));
		return result;
	}
}

/*
 * Wraps the nodeData element of a tMap and gives its inputTables, outputTables and varTables
 * children as table wrappers, in document order. Each getter builds new wrappers on every call,
 * and nothing is cached.
 */
package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * The mapping of a tMap (its nodeData element of type MapperData): its input, output and variable
 * tables.
 */
public class MapperDataWrapper
{
	private final Element element;

	public MapperDataWrapper(ElementParameterTypeWrapper nodeData)
	{
		// Only the DOM element is kept. It is null when the given parameter wraps no element.
		this.element = nodeData.getElement();
	}

	/** The input tables, in document order. */
	public Set<InputTableWrapper> getInputTables()
	{
		// Neither InputTableWrapper nor VarTableImplWrapper overrides equals, so the set keeps
		// every table. The LinkedHashSet also keeps document order.
		Set<InputTableWrapper> result = new LinkedHashSet<InputTableWrapper>();
		for (Element table : XmlUtil.getChildElements(element, "inputTables"))
			result.add(new InputTableWrapper(table));
		return result;
	}

	public List<OutputTableWrapper> getOutputTables()
	{
		List<OutputTableWrapper> result = new ArrayList<OutputTableWrapper>();
		for (Element table : XmlUtil.getChildElements(element, "outputTables"))
			result.add(new OutputTableWrapper(table));
		return result;
	}

	public List<VarTableImplWrapper> getVarTables()
	{
		List<VarTableImplWrapper> result = new ArrayList<VarTableImplWrapper>();
		for (Element table : XmlUtil.getChildElements(element, "varTables"))
			result.add(new VarTableImplWrapper(table));
		return result;
	}
}

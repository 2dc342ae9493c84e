/*
 * Wraps a metadata element together with the component that owns it. getColumns reads the
 * element's column children afresh on each call, in document order, and wraps each one as a
 * ColumnTypeWrapper.
 */
package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A metadata element of a component: the schema the component gives on one of its connectors.
 */
public class MetadataTypeWrapper implements IMetadata
{
	private final Element element;
	/**
	 * The component that owns the schema. convertToDataSetStatic compares its id with the
	 * converted component's id and, when they differ, names the data set after the connection
	 * between them.
	 */
	private final INodeType owner;

	public MetadataTypeWrapper(Element element, INodeType owner)
	{
		this.element = element;
		this.owner = owner;
	}

	@Override
	public String getName()
	{
		return element.getAttribute("name");
	}

	@Override
	public String getConnector()
	{
		return element.getAttribute("connector");
	}

	@Override
	public String getAttribute(String name)
	{
		return element.getAttribute(name);
	}

	@Override
	public List<IColumn> getColumns()
	{
		List<IColumn> columns = new ArrayList<IColumn>();
		for (Element column : XmlUtil.getChildElements(element, "column"))
			columns.add(new ColumnTypeWrapper(column));
		return columns;
	}

	@Override
	public INodeType getOwnerNode()
	{
		return owner;
	}
}

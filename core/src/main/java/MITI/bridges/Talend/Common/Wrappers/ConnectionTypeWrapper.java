package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import org.w3c.dom.Element;

/**
 * A connection element of a job: a link from a source component to a target component on a
 * connector (FLOW, REJECT, SUBJOB_OK ...), with the name of the source's schema it carries
 * (metaname) and its own elementParameters.
 */
public class ConnectionTypeWrapper
{
	private final Element element;
	private final ProcessTypeWrapper process;

	public ConnectionTypeWrapper(Element element, ProcessTypeWrapper process)
	{
		this.element = element;
		this.process = process;
	}

	public String getConnectorName()
	{
		return element.getAttribute("connectorName");
	}

	public String getLabel()
	{
		return element.getAttribute("label");
	}

	public String getMetaname()
	{
		return element.getAttribute("metaname");
	}

	public String getSource()
	{
		return element.getAttribute("source");
	}

	public String getTarget()
	{
		return element.getAttribute("target");
	}

	/** The line style (0 for a main flow, 8 for a lookup ...); -1 when not given. */
	public int getLineStyle()
	{
		try
		{
			return Integer.parseInt(element.getAttribute("lineStyle").trim());
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	public INodeType getSourceNode()
	{
		return process.getNode(getSource());
	}

	public INodeType getTargetNode()
	{
		return process.getNode(getTarget());
	}

	/** The UNIQUE_NAME parameter of the connection, its label when it has none. */
	public String getUniqueName()
	{
		Element parameter = findParameter("UNIQUE_NAME");
		return parameter == null || parameter.getAttribute("value").isEmpty() ? getLabel() : parameter.getAttribute("value");
	}

	public String getId()
	{
		return getUniqueName();
	}

	public boolean isParameterExists(String name)
	{
		return findParameter(name) != null;
	}

	/** False for a parameter the connection lacks. */
	public boolean getParameterAsBool(String name)
	{
		Element parameter = findParameter(name);
		return parameter != null && Boolean.parseBoolean(parameter.getAttribute("value").trim());
	}

	/** A connection is enabled unless its ACTIVATE parameter is false. */
	public boolean isEnabled()
	{
		return !isParameterExists("ACTIVATE") || getParameterAsBool("ACTIVATE");
	}

	private Element findParameter(String name)
	{
		for (Element parameter : XmlUtil.getChildElements(element, "elementParameter"))
			if (name.equals(parameter.getAttribute("name")))
				return parameter;
		return null;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ConnectionTypeWrapper && ((ConnectionTypeWrapper) o).element == element;
	}

	@Override
	public int hashCode()
	{
		return element.hashCode();
	}

	@Override
	public String toString()
	{
		return getSource() + " -" + getConnectorName() + "-> " + getTarget();
	}
}

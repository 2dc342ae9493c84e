/*
 * Reads a job component from its DOM element: settings from the elementParameter children found by
 * name, and output schemas from the metadata children. Connections come from the shared
 * ProcessTypeWrapper, matched on this node's id (its UNIQUE_NAME). They are split into activity
 * and data connections by connector name. Input schemas are found by following each incoming data
 * connection to its source node and asking it for the output schema the connection names. Wrappers
 * are equal when they wrap the same element.
 */
package MITI.bridges.Talend.Common.Wrappers;

import MITI.bridges.Talend.Import.Processor.ETLProcessor2;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A node element of a job: a component, its elementParameters, its metadata (schemas) and the
 * connection elements of its process that start or end at it. {@link NodeTypeWrapper} is a node
 * whose settings are all elementParameters, {@link NodeTypeWrapperJson} one whose settings are
 * JSON properties.
 */
public abstract class AbstractNodeTypeWrapper implements INodeType
{
	/**
	 * Captures the word between double underscores, so "__UNIQUE_NAME__" yields UNIQUE_NAME.
	 */
	private static final Pattern PLACEHOLDER = Pattern.compile("__(\\w+)__");

	protected final Element element;
	protected final ProcessTypeWrapper process;

	protected AbstractNodeTypeWrapper(Element element, ProcessTypeWrapper process)
	{
		this.element = element;
		this.process = process;
	}

	public Element getElement()
	{
		return element;
	}

	@Override
	public String getComponentName()
	{
		return element.getAttribute("componentName");
	}

	@Override
	public String getId()
	{
		// The process's connections name nodes by this id, so every connection lookup below
		// depends on it.
		Element parameter = findParameter("UNIQUE_NAME");
		return parameter == null ? "" : parameter.getAttribute("value");
	}

	/**
	 * The LABEL parameter with the names of parameters between double underscores replaced by their
	 * values ("__UNIQUE_NAME__" by the id); null when it is missing or empty.
	 */
	@Override
	public String getLabel()
	{
		Element parameter = findParameter("LABEL");
		if (parameter == null || parameter.getAttribute("value").isEmpty())
			return null;
		String label = parameter.getAttribute("value");
		// appendReplacement and appendTail write into this buffer in match order.
		StringBuffer result = new StringBuffer();
		Matcher m = PLACEHOLDER.matcher(label);
		while (m.find())
		{
			Element value = findParameter(m.group(1));
			// quoteReplacement keeps a $ or \ in a value literal. For example, "__UNIQUE_NAME__
			// out" with UNIQUE_NAME tMap_1 gives "tMap_1 out", while "__FOO__" with no FOO
			// parameter stays "__FOO__".
			m.appendReplacement(result, Matcher.quoteReplacement(value == null ? m.group() : value.getAttribute("value")));
		}
		m.appendTail(result);
		return result.toString();
	}

	/** A component is enabled unless its ACTIVATE parameter is false. */
	@Override
	public boolean isEnabled()
	{
		Element parameter = findParameter("ACTIVATE");
		// The value is trimmed and compared ignoring case, so " FALSE " disables the component; an
		// empty or any other value leaves it enabled.
		return parameter == null || !"false".equalsIgnoreCase(parameter.getAttribute("value").trim());
	}

	@Override
	public ProcessTypeWrapper getProcess()
	{
		return process;
	}

	@Override
	public boolean isParameterExists(String name)
	{
		return findParameter(name) != null;
	}

	/** The elementParameter with the name; a missing one is logged and has an empty value. */
	@Override
	public INodeParameter getParameter(String name)
	{
		Element parameter = findParameter(name);
		if (parameter == null)
			MBI_TALEND.WARN_NODETYPE_PARAMETER_NOT_FOUND.log(name, getId());
		return new ElementParameterTypeWrapper(parameter);
	}

	protected Element findParameter(String name)
	{
		// Only direct children are searched, and the first one with the name wins.
		for (Element parameter : XmlUtil.getChildElements(element, "elementParameter"))
			if (name.equals(parameter.getAttribute("name")))
				return parameter;
		return null;
	}

	@Override
	public List<INodeParameter> getElementsByTag(String tagName)
	{
		List<INodeParameter> result = new ArrayList<INodeParameter>();
		// getElementsByTagName searches all descendants in document order, not just direct
		// children as findParameter does.
		NodeList list = element.getElementsByTagName(tagName);
		for (int i = 0; i < list.getLength(); i++)
			result.add(new ElementParameterTypeWrapper((Element) list.item(i)));
		return result;
	}

	@Override
	public IMetadata getInputMetadata()
	{
		List<IMetadata> list = getInputMetadataList();
		// Null when no incoming data connection yields a schema.
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * For each data connection into the component, the schema its source gives on the
	 * connection's connector under the connection's metadata name (else the first on the
	 * connector).
	 */
	@Override
	public List<IMetadata> getInputMetadataList()
	{
		List<IMetadata> result = new ArrayList<IMetadata>();
		for (ConnectionTypeWrapper connection : getInputDataConnections())
		{
			// A connection whose source id names no node of the process gives no schema.
			INodeType source = connection.getSourceNode();
			if (source == null)
				continue;
			// Schemas are tried in three steps: the one on the connection's connector with its
			// metaname, then any of the source's schemas with that name, then the first schema on
			// the connector.
			IMetadata metadata = source.getOutputMetadataType(connection.getConnectorName(), connection.getMetaname());
			if (metadata == null)
				for (IMetadata m : source.getOutputMetadataList())
					if (m.getName().equals(connection.getMetaname()))
					{
						metadata = m;
						break;
					}
			if (metadata == null)
				metadata = source.getOutputMetadataType(connection.getConnectorName());
			if (metadata != null)
				result.add(metadata);
		}
		return result;
	}

	@Override
	public IMetadata getOutputMetadataType(String connector)
	{
		List<IMetadata> list = getOutputMetadataList(connector);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public IMetadata getOutputMetadataType(String connector, String name)
	{
		for (IMetadata metadata : getOutputMetadataList(connector))
			if (metadata.getName().equals(name))
				return metadata;
		return null;
	}

	@Override
	public List<IMetadata> getOutputMetadataList()
	{
		List<IMetadata> result = new ArrayList<IMetadata>();
		// New wrappers and a new list on every call, so changing the list does not affect the
		// node.
		for (Element metadata : XmlUtil.getChildElements(element, "metadata"))
			result.add(new MetadataTypeWrapper(metadata, this));
		return result;
	}

	@Override
	public List<IMetadata> getOutputMetadataList(String connector)
	{
		List<IMetadata> result = new ArrayList<IMetadata>();
		for (IMetadata metadata : getOutputMetadataList())
			if (metadata.getConnector().equals(connector))
				result.add(metadata);
		return result;
	}

	@Override
	public List<ConnectionTypeWrapper> getInputDataConnections()
	{
		List<ConnectionTypeWrapper> result = new ArrayList<ConnectionTypeWrapper>();
		// Connections the process lists with this node's id as target; those with an activity
		// connector are dropped.
		for (ConnectionTypeWrapper connection : process.getConnections(null, null, getId()))
			if (!isActivity(connection))
				result.add(connection);
		return result;
	}

	@Override
	public List<ConnectionTypeWrapper> getOutputDataConnections()
	{
		List<ConnectionTypeWrapper> result = new ArrayList<ConnectionTypeWrapper>();
		for (ConnectionTypeWrapper connection : process.getConnections(null, getId(), null))
			if (!isActivity(connection))
				result.add(connection);
		return result;
	}

	@Override
	public List<ConnectionTypeWrapper> getOutputActivityConnections()
	{
		List<ConnectionTypeWrapper> result = new ArrayList<ConnectionTypeWrapper>();
		for (ConnectionTypeWrapper connection : process.getConnections(null, getId(), null))
			if (isActivity(connection))
				result.add(connection);
		return result;
	}

	private static boolean isActivity(ConnectionTypeWrapper connection)
	{
		// Any connector name outside ETLProcessor2.ACTIVITY_CONNECTIONS counts as data, including
		// an unknown one.
		return ETLProcessor2.ACTIVITY_CONNECTIONS.contains(connection.getConnectorName());
	}

	@Override
	public INodeType getTargetNode(String connectorName)
	{
		// -1 is also the value ConnectionTypeWrapper.getLineStyle gives when no style is set.
		return getTargetNode(connectorName, -1);
	}

	@Override
	public INodeType getTargetNode(String connectorName, int lineStyle)
	{
		ConnectionTypeWrapper connection = process.getConnection(connectorName, getId(), null, lineStyle);
		// Null when no matching connection leaves this node.
		return connection == null ? null : connection.getTargetNode();
	}

	@Override
	public boolean equals(Object o)
	{
		// Identity of the DOM element, so two wrappers of one element are equal even when built
		// separately; hashCode agrees with this.
		return o instanceof AbstractNodeTypeWrapper && ((AbstractNodeTypeWrapper) o).element == element;
	}

	@Override
	public int hashCode()
	{
		return element.hashCode();
	}

	@Override
	public String toString()
	{
		// Empty when the node has no UNIQUE_NAME.
		return getId();
	}
}

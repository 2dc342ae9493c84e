package MITI.bridges.Talend.Common.Wrappers;

import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The process of a job (the ProcessType element of its item file): its components (node
 * elements), the connections between them, its contexts and its notes. Each element is wrapped
 * once, so the same component is always the same object.
 */
public class ProcessTypeWrapper
{
	/** The kind of a job, as its jobType attribute tells ("Big Data Batch" ...). */
	public enum JobType
	{
		Standard, Big_Data_Batch, Big_Data_Streaming
	}

	protected final Element element;
	private List<INodeType> nodes;
	private List<ConnectionTypeWrapper> connections;

	public ProcessTypeWrapper(Element element)
	{
		this.element = element;
	}

	public Element getElement()
	{
		return element;
	}

	public JobType getJobType()
	{
		String jobType = element.getAttribute("jobType").trim();
		if (jobType.equalsIgnoreCase("Big Data Batch") || jobType.equalsIgnoreCase("Big_Data_Batch"))
			return JobType.Big_Data_Batch;
		if (jobType.equalsIgnoreCase("Big Data Streaming") || jobType.equalsIgnoreCase("Big_Data_Streaming"))
			return JobType.Big_Data_Streaming;
		return JobType.Standard;
	}

	/** The components of the job, in document order. */
	public List<INodeType> getNodes()
	{
		if (nodes == null)
		{
			nodes = new ArrayList<INodeType>();
			for (Element node : XmlUtil.getChildElements(element, "node"))
				nodes.add(NodeTypeWrapperJson.isJsonNode(node) ? new NodeTypeWrapperJson(node, this) : new NodeTypeWrapper(node, this));
		}
		return nodes;
	}

	/** The component with the unique name, null when there is none. */
	public INodeType getNode(String id)
	{
		if (id == null)
			return null;
		for (INodeType node : getNodes())
			if (id.equals(node.getId()))
				return node;
		return null;
	}

	/** The component labelled with the name (a reference made by label), null when there is none. */
	public INodeType getNodeAlternate(String id)
	{
		if (id == null)
			return null;
		for (INodeType node : getNodes())
			if (id.equals(node.getLabel()))
				return node;
		return null;
	}

	private List<ConnectionTypeWrapper> getAllConnections()
	{
		if (connections == null)
		{
			connections = new ArrayList<ConnectionTypeWrapper>();
			for (Element connection : XmlUtil.getChildElements(element, "connection"))
				connections.add(new ConnectionTypeWrapper(connection, this));
		}
		return connections;
	}

	/** The connections with the connector, source and target given (any for null). */
	public List<ConnectionTypeWrapper> getConnections(String connectorName, String source, String target)
	{
		List<ConnectionTypeWrapper> result = new ArrayList<ConnectionTypeWrapper>();
		for (ConnectionTypeWrapper connection : getAllConnections())
			if ((connectorName == null || connectorName.equals(connection.getConnectorName())) && (source == null || source.equals(connection.getSource()))
					&& (target == null || target.equals(connection.getTarget())))
				result.add(connection);
		return result;
	}

	/**
	 * The first connection with the connector, source and target given (any for null) and the line
	 * style (any for -1); null when there is none.
	 */
	public ConnectionTypeWrapper getConnection(String connectorName, String source, String target, int lineStyle)
	{
		for (ConnectionTypeWrapper connection : getConnections(connectorName, source, target))
			if (lineStyle == -1 || connection.getLineStyle() == lineStyle)
				return connection;
		return null;
	}

	public ConnectionTypeWrapper getConnectionByUniqueName(String uniqueName)
	{
		for (ConnectionTypeWrapper connection : getAllConnections())
			if (connection.getUniqueName().equals(uniqueName))
				return connection;
		return null;
	}

	public List<JobNoteWrapper> getNotes()
	{
		List<JobNoteWrapper> result = new ArrayList<JobNoteWrapper>();
		for (Element note : XmlUtil.getChildElements(element, "notes"))
			result.add(new JobNoteWrapper(note));
		return result;
	}

	/** The context of the job with the name, null when there is none. */
	public ContextTypeWrapper getContext(String name)
	{
		for (Element context : XmlUtil.getChildElements(element, "context"))
			if (context.getAttribute("name").equals(name))
				return new ContextTypeWrapper(context);
		return null;
	}

	/** The context the job names as its default, else its first one; null when it has none. */
	public ContextTypeWrapper getDefaultContext()
	{
		ContextTypeWrapper context = getContext(element.getAttribute("defaultContext"));
		if (context == null)
		{
			Element first = XmlUtil.getFirstElement(element, "context");
			if (first != null)
				context = new ContextTypeWrapper(first);
		}
		return context;
	}
}

package MITI.bridges.Talend.Common.Wrappers;

import java.util.List;

/**
 * A component of a job (a node of its process): its parameters, its schemas (metadata) and the
 * connections from and to it.
 */
public interface INodeType
{
	String getComponentName();

	/** The unique name of the component in its job. */
	String getId();

	/** The label shown for the component, null when it has none. */
	String getLabel();

	boolean isEnabled();

	ProcessTypeWrapper getProcess();

	boolean isParameterExists(String name);

	INodeParameter getParameter(String name);

	/** The elements of the component with the tag name, at any depth. */
	List<INodeParameter> getElementsByTag(String tagName);

	/** The schema of the first data connection into the component, null when there is none. */
	IMetadata getInputMetadata();

	/** The schemas of the data connections into the component. */
	List<IMetadata> getInputMetadataList();

	/** The first schema of the component with the connector, null when there is none. */
	IMetadata getOutputMetadataType(String connector);

	/** The schema of the component with the connector and the name, null when there is none. */
	IMetadata getOutputMetadataType(String connector, String name);

	List<IMetadata> getOutputMetadataList();

	List<IMetadata> getOutputMetadataList(String connector);

	List<ConnectionTypeWrapper> getInputDataConnections();

	List<ConnectionTypeWrapper> getOutputDataConnections();

	List<ConnectionTypeWrapper> getOutputActivityConnections();

	/** The target of the first connection from the component with the connector, or null. */
	INodeType getTargetNode(String connectorName);

	/**
	 * The target of the first connection from the component with the connector and line style (any
	 * line style for -1), or null.
	 */
	INodeType getTargetNode(String connectorName, int lineStyle);
}

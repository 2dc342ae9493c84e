package MITI.bridges.Talend.Common.Wrappers;

import java.util.List;

/**
 * A schema of a component: its columns, the connector it is for and the component owning it.
 */
public interface IMetadata
{
	String getName();

	String getConnector();

	String getAttribute(String name);

	List<IColumn> getColumns();

	INodeType getOwnerNode();
}

/*
 * Describes an HBase connection named from the ZooKeeper quorum and client port. At construction
 * it splits the component's TABLE parameter into a namespace and a table. The overridden
 * getTableName and getSchema return those parsed values instead of reading the property map.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class HBaseConnection extends AbstractConnectionProperties
{
	/**
	 * Both stay empty when the node has no TABLE parameter.
	 */
	String tableName = "";
	String schemaName = "";
	
	public HBaseConnection(INodeType node, INodeType connectionNode, ProjectStructure projectStructure,ContextProcessor contextProcessor)
	{
		super(node,connectionNode, projectStructure,contextProcessor);
		// Table may be given as "namespace:table"
		if (node.isParameterExists("TABLE"))
		{
			tableName = node.getParameter("TABLE").getValue();
			// The value goes through the context processor before splitting, so the colon search
			// sees its output.
			tableName = contextProcessor.parseContextEntries(node, tableName);
			
			// Splits at the first colon: ns1:orders gives schema ns1 and table orders; a value
			// with no colon leaves the schema empty.
			int index = tableName.indexOf(':');
			if (index >= 0)
			{
				schemaName = tableName.substring(0, index); // namespace
				tableName = tableName.substring(index + 1);
			}
		}
	}
	
	public HBaseConnection(AbstractComponentConverter loader)
	{
		this(loader.getNode(),loader.getNode(), loader.getProjectStructure(), loader.getContextProcessor());
	}

	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap map = new PropertyMap();
		map.Server = new Property("ZOOKEEPER_QUORUM");
		map.Port = new Property("ZOOKEEPER_CLIENT_PORT");
		map.Table = new Property("TABLE", Property.Scope.Node);

		return map;
	}

	@Override
	protected int getConnectionNameMask()
	{
		return SERVER | PORT;
	}

	@Override
	public String getSystemType()
	{
		return "HBase";
	}

	@Override
	public byte getStoreType()
	{
		return 0;
	}

	@Override
	public String getTableName()
	{
		return tableName;
	}
	
	@Override
	public String getSchema()
	{
		return schemaName;
	}
}

/*
 * Maps Greenplum component parameters to connection properties and names the connection from host
 * and database after the TALEND.GREENPLUM prefix.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class GreenplumConnection extends AbstractConnectionProperties
{
	public GreenplumConnection(AbstractComponentConverter loader)
	{
		super(loader);
	}

	public GreenplumConnection(INodeType node,ProjectStructure pStructure,ContextProcessor contextProcessor)
	{
		super(node,pStructure,contextProcessor);
	}
	
	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap map = new PropertyMap();
		map.Server = new Property("HOST");
		map.Port = new Property("PORT");
		map.Database = new Property("DBNAME");
		map.Schema = new Property("SCHEMA_DB");
		map.User = new Property("USER");
		// The table is read from the component node; every other part is read from the resolved
		// connection node.
		map.Table = new Property("TABLE", Property.Scope.Node);

		return map;
	}

	@Override
	protected int getConnectionNameMask()
	{
		return SERVER | DATABASE;
	}

	@Override
	public String getSystemType()
	{
		return "TALEND.GREENPLUM";
	}
}

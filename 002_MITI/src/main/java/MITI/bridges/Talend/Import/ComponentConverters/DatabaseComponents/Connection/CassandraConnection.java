/*
 * Maps Cassandra component parameters to connection name parts, naming the connection from host
 * and keyspace after the APACHE CASSANDRA prefix.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class CassandraConnection extends AbstractConnectionProperties
{
	public CassandraConnection(AbstractComponentConverter loader)
	{
		super(loader);
	}

	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap map = new PropertyMap();
		map.Server = new Property("HOST");
		// Keyspace and column family come from the component node itself; host and port come from
		// the resolved connection node.
		map.Database = new Property("KEY_SPACE", Property.Scope.Node);
		map.Port = new Property("PORT");
		map.Table = new Property("COLUMN_FAMILY", Property.Scope.Node);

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
		return "APACHE CASSANDRA";
	}
}

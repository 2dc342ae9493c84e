/*
 * Supplies the MySQL-specific pieces an ImportBridgeInterface asks for through its overridden
 * hooks: the bridge specification, the message prefix, the driver location option, the classes to
 * run for a single model and for several models, and the connection parameters.
 */
package MITI.bridges.jdbc4.Import.database.mysql;

import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.ImportBridgeInterface;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcMySQL.MBI_JDBCMSQL;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeSpecificationLiteral;

/**
 * The MIMB side of the mysql0 import bridge (JdbcMySQLImport): the runs of {@link MySqlImportBridge}.
 */
public class MySqlImportBridgeInterface extends ImportBridgeInterface
{
	@Override
	protected BridgeSpecificationLiteral getSpecificationLiteral()
	{
		return MBLST.BRIDGE_SPEC_JDBCMYSQL_IMPORT;
	}

	@Override
	protected String getMessagesPrefix()
	{
		return MBI_JDBCMSQL.prefix();
	}

	@Override
	protected BridgeOptionLiteral getDriverLocation()
	{
		return MBI_JDBCMSQL.BP_DRIVER_LOCATION;
	}

	@Override
	protected Class<?> getSingleModelBridge()
	{
		return MySqlImportBridge.MySqlImportBridgeSingleModel.class;
	}

	@Override
	protected Class<?> getMultiModelBridge()
	{
		return MySqlImportBridge.MySqlImportBridgeMultiModel.class;
	}

	@Override
	protected void addConnectionParameters(Parameters parameters)
	{
		// Host and port are added with the second argument true, and user and schema with false.
		parameters.addParameter(MBI_JDBCMSQL.BP_HOST_MYSQL, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_PORT_MYSQL, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCMSQL.BP_MYSQL_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
	}
}

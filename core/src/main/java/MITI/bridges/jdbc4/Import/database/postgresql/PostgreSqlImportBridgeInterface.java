/*
 * Declares the PostgreSQL import bridge to MIMB. It names the messages prefix, the driver location
 * option and the two run classes, one per model mode. All of its options are declared as
 * connection parameters, including the schema.
 */
package MITI.bridges.jdbc4.Import.database.postgresql;

import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.ImportBridgeInterface;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcPostgreSql.MBI_JDBCPOST;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeSpecificationLiteral;

/**
 * The MIMB side of the postgresql0 import bridge (JdbcPostgreSqlImport): the runs of {@link PostgreSqlImportBridge}.
 */
public class PostgreSqlImportBridgeInterface extends ImportBridgeInterface
{
	@Override
	protected BridgeSpecificationLiteral getSpecificationLiteral()
	{
		return MBLST.BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT;
	}

	@Override
	protected String getMessagesPrefix()
	{
		return MBI_JDBCPOST.prefix();
	}

	@Override
	protected BridgeOptionLiteral getDriverLocation()
	{
		// This option says where the driver's jars are looked for.
		return MBI_JDBCPOST.BP_DRIVER_LOCATION;
	}

	@Override
	protected Class<?> getSingleModelBridge()
	{
		return PostgreSqlImportBridge.PostgreSqlImportBridgeSingleModel.class;
	}

	@Override
	protected Class<?> getMultiModelBridge()
	{
		return PostgreSqlImportBridge.PostgreSqlImportBridgeMultiModel.class;
	}

	@Override
	protected void addConnectionParameters(Parameters parameters)
	{
		// Only the host is declared with true as the second argument, the same option that
		// createOptions reads with getValue(..., true).
		parameters.addParameter(MBI_JDBCPOST.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCPOST.BP_PORT, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCPOST.BP_DATABASE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCPOST.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		// The schema is declared here among the connection parameters and read by createOptions as
		// BP_SCHEMA.
		parameters.addParameter(MBI_JDBCPOST.BP_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
	}
}

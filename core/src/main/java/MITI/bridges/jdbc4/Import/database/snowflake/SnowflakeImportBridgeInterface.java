/*
 * Declares the Snowflake import bridge to MIMB. It names the messages prefix, the driver location
 * option and the two run classes of SnowflakeImportBridge. All of its options, warehouse and
 * schema included, are declared as connection parameters.
 */
package MITI.bridges.jdbc4.Import.database.snowflake;

import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.ImportBridgeInterface;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcSnowflake.MBI_SNWFLK;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeSpecificationLiteral;

/**
 * The MIMB side of the snowflake0 import bridge (JdbcSnowflakeImport): the runs of {@link SnowflakeImportBridge}.
 */
public class SnowflakeImportBridgeInterface extends ImportBridgeInterface
{
	@Override
	protected BridgeSpecificationLiteral getSpecificationLiteral()
	{
		return MBLST.BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT;
	}

	@Override
	protected String getMessagesPrefix()
	{
		return MBI_SNWFLK.prefix();
	}

	@Override
	protected BridgeOptionLiteral getDriverLocation()
	{
		// This option says where the driver's jars are looked for.
		return MBI_SNWFLK.BP_DRIVER_LOCATION;
	}

	@Override
	protected Class<?> getSingleModelBridge()
	{
		return SnowflakeImportBridge.SnowflakeImportBridgeSingleModel.class;
	}

	@Override
	protected Class<?> getMultiModelBridge()
	{
		return SnowflakeImportBridge.SnowflakeImportBridgeMultiModel.class;
	}

	@Override
	protected void addConnectionParameters(Parameters parameters)
	{
		// Host and warehouse are declared with true as the second argument, the same two options
		// that createOptions reads with getValue(..., true).
		parameters.addParameter(MBI_SNWFLK.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SNWFLK.BP_WAREHOUSE, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SNWFLK.BP_DATABASE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SNWFLK.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		// The schema is declared among the connection parameters and read by createOptions as
		// BP_SCHEMA.
		parameters.addParameter(MBI_SNWFLK.BP_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
	}
}

/*
 * Declares the Redshift import bridge to MIMB. It names the messages prefix, the driver location
 * option and the single-model and multi-model run classes of RedShiftImportBridge. Its options,
 * including the schema, are all declared as connection parameters from the Redshift message set.
 */
package MITI.bridges.jdbc4.Import.database.redshift;

import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.ImportBridgeInterface;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcRedShift.MBI_JDBCREDS;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeSpecificationLiteral;

/**
 * The MIMB side of the redshift0 import bridge (JdbcRedShiftImport): the runs of {@link RedShiftImportBridge}.
 */
public class RedShiftImportBridgeInterface extends ImportBridgeInterface
{
	@Override
	protected BridgeSpecificationLiteral getSpecificationLiteral()
	{
		return MBLST.BRIDGE_SPEC_JDBCREDSHIFT_IMPORT;
	}

	@Override
	protected String getMessagesPrefix()
	{
		return MBI_JDBCREDS.prefix();
	}

	@Override
	protected BridgeOptionLiteral getDriverLocation()
	{
		// This option says where the driver's jars are looked for.
		return MBI_JDBCREDS.BP_DRIVER_LOCATION;
	}

	@Override
	protected Class<?> getSingleModelBridge()
	{
		return RedShiftImportBridge.RedShiftImportBridgeSingleModel.class;
	}

	@Override
	protected Class<?> getMultiModelBridge()
	{
		return RedShiftImportBridge.RedShiftImportBridgeMultiModel.class;
	}

	@Override
	protected void addConnectionParameters(Parameters parameters)
	{
		// Host and port are both declared with true as the second argument; the other three
		// options are declared with false.
		parameters.addParameter(MBI_JDBCREDS.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCREDS.BP_PORT, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCREDS.BP_DATABASE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCREDS.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		// The schema is declared among the connection parameters, as in the PostgreSQL interface.
		parameters.addParameter(MBI_JDBCREDS.BP_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
	}
}

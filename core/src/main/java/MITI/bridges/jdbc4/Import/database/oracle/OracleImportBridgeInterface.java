/*
 * Declares the Oracle import bridge to MIMB and names the two classes that run it, one per model
 * mode. It also names the messages prefix and the option literals for the driver location and the
 * miscellaneous text. It splits its parameters into connection ones (host, port, service, user)
 * and content ones (schemas, tables), all taken from the Oracle message set.
 */
package MITI.bridges.jdbc4.Import.database.oracle;

import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.ImportBridgeInterface;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcOracle.MBI_JDBCORCL;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeSpecificationLiteral;

/**
 * The MIMB interface of the Oracle import bridge; the driver's jars are taken from the driver
 * location when one is given, else from the program's class path. Its schema and tables options,
 * and its miscellaneous option, are Oracle's own.
 */
public class OracleImportBridgeInterface extends ImportBridgeInterface
{
	@Override
	protected BridgeSpecificationLiteral getSpecificationLiteral()
	{
		return MBLST.BRIDGE_SPEC_JDBCORACLE_IMPORT;
	}

	@Override
	protected String getMessagesPrefix()
	{
		return MBI_JDBCORCL.prefix();
	}

	@Override
	protected BridgeOptionLiteral getDriverLocation()
	{
		// This option says where the driver's jars are looked for.
		return MBI_JDBCORCL.BP_DRIVER_LOCATION;
	}

	@Override
	protected Class<?> getSingleModelBridge()
	{
		// Single-model runs go to this class and multi-model runs go to the next one; both are
		// nested in OracleImportBridge.
		return OracleImportBridge.OracleImportBridgeSingleModel.class;
	}

	@Override
	protected Class<?> getMultiModelBridge()
	{
		return OracleImportBridge.OracleImportBridgeMultiModel.class;
	}

	@Override
	protected void addConnectionParameters(Parameters parameters)
	{
		// Only the host is declared with true as the second argument, the same option that
		// createOptions reads with getValue(..., true).
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_PORT, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_SERVICE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_USER, false, null, Parameter.OpenMode.DEFAULT, false);
	}

	@Override
	protected void addContentParameters(Parameters parameters)
	{
		// These two options feed the schema and table filters that
		// OracleImportBridge.createOptions builds.
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBCORCL.BP_ORACLE_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
	}

	@Override
	protected BridgeOptionLiteral getMiscellaneous()
	{
		return MBI_JDBCORCL.BP_MISCELLANEOUS;
	}
}

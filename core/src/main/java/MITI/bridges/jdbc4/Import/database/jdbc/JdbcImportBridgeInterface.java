/*
 * Supplies the generic JDBC bridge's pieces to the base class: its specification, message prefix,
 * driver location option, the two bridge classes and its parameters. The base getParameters lists
 * the driver location, then calls addConnectionParameters, adds the password, then calls
 * addContentParameters, so the order of the calls here sets the order in which the bridge's
 * parameters appear. The base class picks one of the two bridge classes from whether the
 * specification is multi-model and runs it with the driver location's JARs on the class path.
 */
package MITI.bridges.jdbc4.Import.database.jdbc;

import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.ImportBridgeInterface;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcGeneric.MBI_JDBC4GEN;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeSpecificationLiteral;

/**
 * The MIMB side of the generic JDBC import bridge (JdbcImport): its parameters, and the runs of
 * {@link JdbcImportBridge} (its multi-model form when the bridge's specification is multi-model)
 * with the JARs of the driver location on the class path.
 */
public class JdbcImportBridgeInterface extends ImportBridgeInterface
{
	@Override
	protected BridgeSpecificationLiteral getSpecificationLiteral()
	{
		return MBLST.BRIDGE_SPEC_JDBC_IMPORT;
	}

	@Override
	protected String getMessagesPrefix()
	{
		return MBI_JDBC4GEN.prefix();
	}

	@Override
	protected BridgeOptionLiteral getDriverLocation()
	{
		return MBI_JDBC4GEN.BP_DRIVER_LOCATION;
	}

	@Override
	protected Class<?> getSingleModelBridge()
	{
		return JdbcImportBridge.JdbcImportBridgeSingleModel.class;
	}

	@Override
	protected Class<?> getMultiModelBridge()
	{
		return JdbcImportBridge.JdbcImportBridgeMultiModel.class;
	}

	@Override
	protected void addConnectionParameters(Parameters parameters)
	{
		// Driver class and URL are the only parameters passing true as the second argument; all
		// others, here and in the base class, pass false.
		parameters.addParameter(MBI_JDBC4GEN.BP_DRIVER_CLASS, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4GEN.BP_URL_JDBC, true, null, Parameter.OpenMode.DEFAULT, false);
		// The base class adds the password right after this method returns, so user and password
		// end up next to each other.
		parameters.addParameter(MBI_JDBC4GEN.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
	}

	@Override
	protected void addContentParameters(Parameters parameters)
	{
		parameters.addParameter(MBI_JDBC4GEN.BP_CATALOG_GENERIC, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_SCHEMA_GENERIC, false, null, Parameter.OpenMode.DEFAULT, false);
		// Calling the base method here puts its tables parameter between the schema and the case
		// sensitivity option; moving this call moves it in the list.
		super.addContentParameters(parameters);
		parameters.addParameter(MBI_JDBC4GEN.BP_IS_CASE_SENSITIVE_DATABASE, false, null, Parameter.OpenMode.DEFAULT, false);
		// The view, synonym and procedure query options follow every other content parameter.
		parameters.addParameter(MBI_JDBC4GEN.BP_VIEW_DEFINITION_EXTRACTING_SQL, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4GEN.BP_SYNONYM_EXTRACTING_SQL, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4GEN.BP_PROCEDURES_EXTRACTING_SQL, false, null, Parameter.OpenMode.DEFAULT, false);
	}
}
